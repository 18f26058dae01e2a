/*
 * Draws the content first, then a half-transparent grey thumb 4 dp wide over it.
 */
package components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Draws a thumb at the right edge showing where [state] is scrolled; nothing when all fits. */
fun Modifier.scrollbar(state: ScrollState): Modifier = drawWithContent {
    drawContent()
    // 0 means everything fits, and Int.MAX_VALUE is ScrollState's value before layout sets it;
    // neither draws a thumb.
    if (state.maxValue in 1 until Int.MAX_VALUE) {
        // The thumb takes the viewport's share of the total height: a height of 1000 px with
        // maxValue 3000 gives 250 px, and at value 1500 its top sits at 375 px.
        val thumb = size.height * size.height / (size.height + state.maxValue)
        val top = (size.height - thumb) * state.value / state.maxValue
        val width = 4.dp.toPx()
        drawRect(Color(0x80808080), Offset(size.width - width, top), Size(width, thumb))
    }
}
