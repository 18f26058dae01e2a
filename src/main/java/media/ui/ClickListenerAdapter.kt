/*
 * Adapts a Kotlin lambda to View.OnClickListener by passing each clicked view to it.
 */
package media.ui

import android.view.View

class ClickListenerAdapter(
    private val function: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        function(v)
    }
}
