/*
 * Wraps content in MaterialTheme with three colours overriding lightColors; every other colour,
 * and the typography and shapes, keep their Material defaults.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Compose Material theme, in the colours of its view theme (values/themes.xml). */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = Color(0xFF1E5AA8),
            primaryVariant = Color(0xFF123D73),
            secondary = Color(0xFFE8711A),
        ),
        content = content,
    )
}
