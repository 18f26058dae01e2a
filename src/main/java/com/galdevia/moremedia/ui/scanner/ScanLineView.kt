/*
 * Draws a dashed green line across the vertical centre of the view, with a glow band above it and
 * one below. onDraw resizes the dashes so a whole number of them fills the width between the
 * margins. It then calls drawGradient twice, the first time reversed, so both bands are brightest
 * at the line and fade outward. All sizes are dp values converted to pixels once at construction.
 */
package com.galdevia.moremedia.ui.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.floor

internal class ScanLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Converted with the display density, so 20dp becomes 40px at density 2.
     */
    private val dashLength = dpToPx(20f)
    private val dashGap = dpToPx(10f)
    private val strokeWidth = dpToPx(1f)
    private val dashColor = Color.parseColor("#00ff00")
    private val dashAlpha = 0.7f
    private val horizontalMargin = dpToPx(32f)
    private val horizontalInset = dpToPx(0f)
    private val gradientHeight = dpToPx(48f)
    private val gradientMaxAlpha = 0.2f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = dashColor
        // 0.7 of 255 is 178.5, truncated to 178.
        alpha = (255 * dashAlpha).toInt()
    }

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    private fun drawGradient(canvas: Canvas, top: Float, bottom: Float, reverse: Boolean) {
        val red = Color.red(dashColor)
        val green = Color.green(dashColor)
        val blue = Color.blue(dashColor)

        // Alpha stops truncate to 51, 40, 20 and 0 (0.2, 0.16 and 0.08 of 255, then fully
        // transparent).
        val colors = intArrayOf(
            Color.argb((gradientMaxAlpha * 255).toInt(), red, green, blue),
            Color.argb((gradientMaxAlpha * 0.8f * 255).toInt(), red, green, blue),
            Color.argb((gradientMaxAlpha * 0.4f * 255).toInt(), red, green, blue),
            Color.argb(0, red, green, blue)
        )

        val positions = floatArrayOf(0f, 0.2f, 0.8f, 1f)
        // Reversed, the gradient starts at the bottom edge, so the upper band is strongest where
        // it touches the line.
        val shader = when (reverse) {
            true -> LinearGradient(
                /* x0 = */ width / 2f,
                /* y0 = */ bottom,
                /* x1 = */ width / 2f,
                /* y1 = */ top,
                /* colors = */ colors,
                /* positions = */ positions,
                /* tile = */ Shader.TileMode.CLAMP
            )

            false -> LinearGradient(
                /* x0 = */ width / 2f,
                /* y0 = */ top,
                /* x1 = */ width / 2f,
                /* y1 = */ bottom,
                /* colors = */ colors,
                /* positions = */ positions,
                /* tile = */ Shader.TileMode.CLAMP

            )
        }

        // The shared paint's shader is replaced on each call, twice per frame.
        gradientPaint.shader = shader
        // At 0 the glow spans the full width.
        canvas.drawRect(horizontalInset, top, width - horizontalInset, bottom, gradientPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f

        val availableWidth = width - (2 * horizontalMargin)
        val itemLength = dashLength + dashGap

        // Fit a whole number of dashes into the available width and center the line
        val calculatedDashCount =
            floor((availableWidth + dashGap) / itemLength)

        // The leftover width is spread across the dashes: (336 - 10*10)/11 ≈ 21.45px each.
        val adjustedDashLength = (availableWidth - (dashGap * (calculatedDashCount - 1))) / calculatedDashCount


        val totalDashLength = (calculatedDashCount * adjustedDashLength) + ((calculatedDashCount - 1) * dashGap)
        // The total works out to the available width, so the offset equals horizontalMargin:
        // (400-336)/2 = 32.
        val offset = (width - totalDashLength) / 2

        paint.strokeWidth = strokeWidth
        // Phase 0 makes the line start with a full dash at offset.
        paint.pathEffect = DashPathEffect(floatArrayOf(adjustedDashLength, dashGap), 0f)

        canvas.drawLine(
            offset,
            centerY,
            width - offset,
            centerY,
            paint
        )

        if (gradientHeight > 0) {
                // The band above runs from the line upward and the band below from the line
                // downward, each gradientHeight tall.
                drawGradient(canvas, centerY - gradientHeight, centerY, true)
                drawGradient(canvas, centerY, centerY + gradientHeight, false)
        }
    }
}
