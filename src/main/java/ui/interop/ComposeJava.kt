@file:JvmName("ComposeJava")
// Java-legal forms of Compose calls whose JVM names hold '-' (Dp, Color, TextAlign parameters) or
// are `$default` bridges. Dp values are passed as Float, colours as the raw Long bits the Java code
// carries (Color.Unspecified is 16L).
package ui.interop

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

fun <T, V> set(c: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(c).set(value, block)
fun padding(m: Modifier, allDp: Float): Modifier = m.padding(allDp.dp)
fun paddingHV(m: Modifier, horizontalDp: Float, verticalDp: Float): Modifier = m.padding(horizontal = horizontalDp.dp, vertical = verticalDp.dp)
fun paddingHorizontal(m: Modifier, horizontalDp: Float): Modifier = m.padding(horizontal = horizontalDp.dp)
fun paddingBottom(m: Modifier, bottomDp: Float): Modifier = m.padding(bottom = bottomDp.dp)
fun defaultMinHeight(m: Modifier, minHeightDp: Float): Modifier = m.defaultMinSize(minHeight = minHeightDp.dp)
fun size(m: Modifier, dp: Float): Modifier = m.size(dp.dp)
fun width(m: Modifier, dp: Float): Modifier = m.width(dp.dp)
fun clickable(m: Modifier, onClick: () -> Unit): Modifier = m.clickable(onClick = onClick)
fun border(m: Modifier, widthDp: Float, colorBits: Long, shape: Shape): Modifier = m.border(widthDp.dp, Color(colorBits.toULong()), shape)
fun background(m: Modifier, colorBits: Long, shape: Shape): Modifier = m.background(Color(colorBits.toULong()), shape)
fun shadow(m: Modifier, elevationDp: Float, shape: Shape): Modifier = m.shadow(elevationDp.dp, shape)
fun spacedBy(spaceDp: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(spaceDp.dp, alignment)
fun withAlpha(colorBits: Long, alpha: Float): Long = Color(colorBits.toULong()).copy(alpha = alpha).value.toLong()
fun primary(c: Colors): Long = c.primary.value.toLong()
fun onPrimary(c: Colors): Long = c.onPrimary.value.toLong()
fun onSurface(c: Colors): Long = c.onSurface.value.toLong()
fun surface(c: Colors): Long = c.surface.value.toLong()
fun withPlatformStyle(s: TextStyle, p: PlatformTextStyle): TextStyle = s.copy(platformStyle = p)
fun withWeightItalic(s: TextStyle, w: FontWeight?): TextStyle = s.copy(fontWeight = w, fontStyle = FontStyle.Italic)

@Composable
fun Text(text: String, modifier: Modifier, colorBits: Long, fontWeight: FontWeight?, centered: Boolean, maxLines: Int, style: TextStyle) =
    androidx.compose.material.Text(text, modifier, color = Color(colorBits.toULong()), fontWeight = fontWeight, textAlign = if (centered) TextAlign.Center else null, maxLines = maxLines, style = style)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tintBits: Long) =
    androidx.compose.material.Icon(painter, contentDescription, modifier, Color(tintBits.toULong()))

@Composable
fun Card(modifier: Modifier, shape: Shape, colorBits: Long, elevationDp: Float, content: @Composable () -> Unit) =
    androidx.compose.material.Card(modifier, shape, Color(colorBits.toULong()), elevation = elevationDp.dp, content = content)
