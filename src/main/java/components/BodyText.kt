/*
 * Wraps Text so callers get the theme's body1 style without passing it; text and modifier pass
 * through unchanged.
 */
package components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Running text in the theme's body style. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.body1)
}
