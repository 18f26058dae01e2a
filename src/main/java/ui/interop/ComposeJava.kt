@file:JvmName("ComposeJava")
// Java-legal forms of the Compose calls whose JVM names hold '-' (Dp, Color, TextAlign parameters).
// Dp values are passed as Float, colours as the raw Long the Java code carries.
package ui.interop

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

fun padding(m: Modifier, allDp: Float): Modifier = m.padding(allDp.dp)
fun paddingHV(m: Modifier, horizontalDp: Float, verticalDp: Float): Modifier = m.padding(horizontal = horizontalDp.dp, vertical = verticalDp.dp)
fun paddingHorizontal(m: Modifier, horizontalDp: Float): Modifier = m.padding(horizontal = horizontalDp.dp)
fun size(m: Modifier, dp: Float): Modifier = m.size(dp.dp)
fun width(m: Modifier, dp: Float): Modifier = m.width(dp.dp)
fun clickable(m: Modifier, onClick: () -> Unit): Modifier = m.clickable(onClick = onClick)
fun border(m: Modifier, widthDp: Float, colorBits: Long, shape: Shape): Modifier = m.border(widthDp.dp, Color(colorBits.toULong()), shape)
fun background(m: Modifier, colorBits: Long, shape: Shape): Modifier = m.background(Color(colorBits.toULong()), shape)
fun shadow(m: Modifier, elevationDp: Float, shape: Shape): Modifier = m.shadow(elevationDp.dp, shape)
fun primary(c: Colors): Long = c.primary.value.toLong()
fun onPrimary(c: Colors): Long = c.onPrimary.value.toLong()
fun surface(c: Colors): Long = c.surface.value.toLong()

@Composable
fun Text(text: String, modifier: Modifier, colorBits: Long, fontWeight: FontWeight?, centered: Boolean, maxLines: Int, style: TextStyle) =
    androidx.compose.material.Text(text, modifier, color = Color(colorBits.toULong()), fontWeight = fontWeight, textAlign = if (centered) TextAlign.Center else null, maxLines = maxLines, style = style)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tintBits: Long) =
    androidx.compose.material.Icon(painter, contentDescription, modifier, Color(tintBits.toULong()))
