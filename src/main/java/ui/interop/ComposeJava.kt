@file:JvmName("ComposeJava")

package ui.interop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Java-legal forms of Compose calls whose JVM names hold '-' or are `$default` bridges.
// Dp values are passed as Float, colours as the raw Long bits (Color.Unspecified is 16L).

fun <T, V> set(c: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(c).set(value, block)
fun padding(m: Modifier, allDp: Float): Modifier = m.padding(allDp.dp)
fun paddingBottom(m: Modifier, bottomDp: Float): Modifier = m.padding(bottom = bottomDp.dp)
fun defaultMinHeight(m: Modifier, minHeightDp: Float): Modifier = m.defaultMinSize(minHeight = minHeightDp.dp)
fun clickable(m: Modifier, onClick: () -> Unit): Modifier = m.clickable(onClick = onClick)
fun spacedBy(spaceDp: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(spaceDp.dp, alignment)
fun withAlpha(colorBits: Long, alpha: Float): Long = Color(colorBits.toULong()).copy(alpha = alpha).value.toLong()
fun onSurface(c: Colors): Long = c.onSurface.value.toLong()
fun surface(c: Colors): Long = c.surface.value.toLong()
fun withPlatformStyle(s: TextStyle, p: PlatformTextStyle): TextStyle = s.copy(platformStyle = p)
fun withWeightItalic(s: TextStyle, w: FontWeight?): TextStyle = s.copy(fontWeight = w, fontStyle = FontStyle.Italic)

@Composable fun Text(text: String, modifier: Modifier, colorBits: Long, fontWeight: FontWeight?, centered: Boolean, maxLines: Int, style: TextStyle) =
    androidx.compose.material.Text(text, modifier, color = Color(colorBits.toULong()), fontWeight = fontWeight, textAlign = if (centered) TextAlign.Center else null, maxLines = maxLines, style = style)

@Composable fun Card(modifier: Modifier, shape: Shape, colorBits: Long, elevationDp: Float, content: @Composable () -> Unit) =
    androidx.compose.material.Card(modifier, shape, Color(colorBits.toULong()), elevation = elevationDp.dp, content = content)
