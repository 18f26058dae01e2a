// STAND-IN for Firebase Crashlytics, which Maven Central does not serve: it reports nothing and
// only records the collection setting it is given.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var collectionEnabled: Boolean? = null
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
