/*
 * Extension helpers that name an object instance or a fragment's class for logs.
 */
package util

import androidx.fragment.app.Fragment
import media.ui.ObjectIdentity

/** Names this object instance in log lines, as ObjectIdentity.idString does. */
fun Any.identity(): String = ObjectIdentity.idString(this)

fun Fragment.fragmentName(): String = javaClass.simpleName
