/*
 * JvmName makes AlignmentAnimationKt the Java class that holds animateAlignmentAsState.
 */
@file:JvmName("AlignmentAnimationKt")

package components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/** Animates between two alignments through their biases; the value follows the animation. */
@Composable
fun animateAlignmentAsState(targetAlignment: Alignment): State<Alignment> {
    // Only BiasAlignment values are accepted; any other Alignment fails this cast with
    // ClassCastException.
    val biased = targetAlignment as BiasAlignment
    val horizontal by animateFloatAsState(biased.horizontalBias, label = "horizontalBias")
    val vertical by animateFloatAsState(biased.verticalBias, label = "verticalBias")
    // The remembered derived state reads both animated floats, so going from TopStart (-1, -1) to
    // Center (0, 0) passes BiasAlignment(-0.5, -0.5) midway.
    return remember { derivedStateOf { BiasAlignment(horizontal, vertical) } }
}
