/*
 * Shared Compose colours for dividers, highlighted items and link-item backgrounds.
 */
package theme

import androidx.compose.ui.graphics.Color

val DividerColor = Color(0xFFD6D6D6)
val HighlightColor = Color(0xFFFFF3C4)
val LinkItemBackgroundColor = Color(0xFF2C5F7C)
