/*
 * A single shared function that ignores its argument and always returns null.
 */
package com.galdevia.moremedia.ui.history

object NullResultFunction : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
