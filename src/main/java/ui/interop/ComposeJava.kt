/*
 * Wraps Compose modifier calls, colour reads and three Material composables as top-level functions
 * that Java sees as static methods of class ComposeJava. Each one turns Float into Dp and Long
 * bits into Color at the boundary.
 */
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

/**
 * Updater.set runs block on the node only when it is being inserted or when value differs from the
 * one remembered at this slot, then remembers value.
 */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
fun padding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)
fun paddingHV(modifier: Modifier, horizontalDp: Float, verticalDp: Float): Modifier = modifier.padding(horizontal = horizontalDp.dp, vertical = verticalDp.dp)
fun paddingHorizontal(modifier: Modifier, horizontalDp: Float): Modifier = modifier.padding(horizontal = horizontalDp.dp)
fun paddingBottom(modifier: Modifier, bottomDp: Float): Modifier = modifier.padding(bottom = bottomDp.dp)
fun defaultMinHeight(modifier: Modifier, minHeightDp: Float): Modifier = modifier.defaultMinSize(minHeight = minHeightDp.dp)
fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)
fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
/**
 * toULong keeps the bits, so colorBits must be a packed Color.value, such as primary() or
 * withAlpha() return, not an ARGB int; this holds for every colorBits and tintBits below.
 */
fun border(modifier: Modifier, widthDp: Float, colorBits: Long, shape: Shape): Modifier = modifier.border(widthDp.dp, Color(colorBits.toULong()), shape)
fun background(modifier: Modifier, colorBits: Long, shape: Shape): Modifier = modifier.background(Color(colorBits.toULong()), shape)
fun shadow(modifier: Modifier, elevationDp: Float, shape: Shape): Modifier = modifier.shadow(elevationDp.dp, shape)
fun spacedBy(spaceDp: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(spaceDp.dp, alignment)
/**
 * copy keeps the colour's channels and colour space and swaps only alpha, so
 * withAlpha(primary(colors), 0.5f) is primary at half opacity, again as packed bits.
 */
fun withAlpha(colorBits: Long, alpha: Float): Long = Color(colorBits.toULong()).copy(alpha = alpha).value.toLong()
/**
 * value.toLong keeps all 64 bits, so Color(bits.toULong()) gives back the same colour.
 */
fun primary(colors: Colors): Long = colors.primary.value.toLong()
fun onPrimary(colors: Colors): Long = colors.onPrimary.value.toLong()
fun onSurface(colors: Colors): Long = colors.onSurface.value.toLong()
fun surface(colors: Colors): Long = colors.surface.value.toLong()
fun withPlatformStyle(style: TextStyle, platformStyle: PlatformTextStyle): TextStyle = style.copy(platformStyle = platformStyle)
/**
 * Always sets italic; a null fontWeight clears any weight the style had.
 */
fun withWeightItalic(style: TextStyle, fontWeight: FontWeight?): TextStyle = style.copy(fontWeight = fontWeight, fontStyle = FontStyle.Italic)

/**
 * When centered is false, textAlign is null, and a null fontWeight is passed on as null, so the
 * style's own alignment and weight apply; Color.Unspecified likewise leaves the colour to the
 * style.
 */
@Composable
fun Text(text: String, modifier: Modifier, colorBits: Long, fontWeight: FontWeight?, centered: Boolean, maxLines: Int, style: TextStyle) =
    androidx.compose.material.Text(text, modifier, color = Color(colorBits.toULong()), fontWeight = fontWeight, textAlign = if (centered) TextAlign.Center else null, maxLines = maxLines, style = style)

/**
 * The fourth positional argument of Material Icon is its tint, applied over the painter.
 */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tintBits: Long) =
    androidx.compose.material.Icon(painter, contentDescription, modifier, Color(tintBits.toULong()))

/**
 * The third positional argument is the card's background colour; the content colour stays
 * Material's default, derived from it.
 */
@Composable
fun Card(modifier: Modifier, shape: Shape, colorBits: Long, elevationDp: Float, content: @Composable () -> Unit) =
    androidx.compose.material.Card(modifier, shape, Color(colorBits.toULong()), elevation = elevationDp.dp, content = content)
