/*
 * Small UI helpers for converting dp, showing and hiding the soft keyboard, showing long toasts
 * and reading the current time in milliseconds.
 */
package media.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

/**
 * The result is truncated: 10 dp at density 2.625 gives 26.25, which becomes 26.
 */
fun Context.dpToPx(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()

fun Activity.hideKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View supplies the window token; any exception is
        // swallowed.
        imm.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
    } catch (_: Exception) {}
}

fun EditText.showKeyboard() {
    // The nested posts request focus first and ask for the keyboard on a later pass of the view's
    // message queue.
    post {
        requestFocus()
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.showSoftInput(this@showKeyboard, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * Returns null without showing anything when the message is null, and Unit otherwise.
 */
fun Context.showToast(message: CharSequence?): Unit? {
    return if (message != null) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    } else {
        null
    }
}

fun androidx.fragment.app.Fragment.showFragmentToast(message: CharSequence?): Unit? {
    return activity?.showToast(message)
}

fun now(): Long = System.currentTimeMillis()
