// STAND-IN for Firebase Analytics, which Maven Central does not serve: it sends nothing anywhere and
// only records the events it is given, in order, for a person or a test to read.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics internal constructor() {
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }
}

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
