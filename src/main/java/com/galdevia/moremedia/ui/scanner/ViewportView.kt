/*
 * Draws a light grey rectangle outline with rounded corners. Two CLEAR rectangles then erase the
 * middle of every edge, leaving four corner brackets. Each bracket arm reaches cornerDimensions in
 * from the view's edges.
 */
package com.galdevia.moremedia.ui.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.google.android.material.internal.ViewUtils.dpToPx

internal class ViewportView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val cornerRadius = dpToPx(context, 20)
    /**
     * Twice the radius, so each bracket arm is the rounded curve plus a straight run. A 20dp
     * radius at density 2 gives 40px, and arms reach 80px from each corner.
     */
    private val cornerDimensions = cornerRadius * 2f
    private val strokeWidth = dpToPx(context, 2)
    /**
     * A stroke is centred on its path, so the outline is inset by half its width to keep it inside
     * the view bounds.
     */
    private val baseline = strokeWidth * 0.5f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#efefef")
        style = Paint.Style.STROKE
        strokeWidth = this@ViewportView.strokeWidth
        // Rounds the rectangle's corners with cornerRadius.
        pathEffect = CornerPathEffect(cornerRadius)
    }

    /**
     * CLEAR mode sets the covered pixels to transparent regardless of the paint colour.
     */
    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(
            baseline,
            baseline,
            width.toFloat() - baseline,
            height.toFloat() - baseline,
            paint
        )

        // Erases the top and bottom edges between the corner zones.
        canvas.drawRect(
            cornerDimensions,
            0f,
            width.toFloat() - cornerDimensions,
            height.toFloat(),
            clearPaint
        )

        // Erases the left and right edges between the corner zones, leaving only the four corner
        // pieces.
        canvas.drawRect(
            0f,
            cornerDimensions,
            width.toFloat(),
            height.toFloat() - cornerDimensions,
            clearPaint
        )
    }
}
