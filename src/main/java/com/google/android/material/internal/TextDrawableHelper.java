/*
 * Measures and styles text for a drawable through one TextPaint, caching its width and height
 * until they are marked dirty. setTextAppearance applies measure and draw state to the paint and
 * notifies the weakly held delegate. The font callback marks the cache dirty and notifies the
 * delegate again when a font arrives asynchronously or cannot be retrieved. getTextWidth
 * remeasures only while the dirty flag is set; setTextWidthDirty, a new appearance or a font event
 * can raise that flag.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class TextDrawableHelper {
    private TextAppearance textAppearance;
    private float textHeight;
    private float textWidth;
    /**
     * One paint serves both measuring and drawing and is handed out by getTextPaint, so a caller's
     * changes to it affect later measurements.
     */
    private final TextPaint textPaint = new TextPaint(1);
    private final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
            TextDrawableHelper.this.textSizeDirty = true;
            TextDrawableDelegate textDrawableDelegate = (TextDrawableDelegate) TextDrawableHelper.this.delegate.get();
            if (textDrawableDelegate != null) {
                textDrawableDelegate.onTextSizeChange();
            }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean isSynchronous) {
            // Synchronous results are ignored here, because setTextAppearance marks the cache
            // dirty and notifies the delegate itself after its update calls.
            if (isSynchronous) {
                return;
            }
            TextDrawableHelper.this.textSizeDirty = true;
            TextDrawableDelegate textDrawableDelegate = (TextDrawableDelegate) TextDrawableHelper.this.delegate.get();
            if (textDrawableDelegate != null) {
                textDrawableDelegate.onTextSizeChange();
            }
        }
    };
    // The delegate is held weakly.
    private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);
    // Set when the cached text metrics have to be measured again.
    private boolean textSizeDirty = true;

    public interface TextDrawableDelegate {
        int[] getState();

        boolean onStateChange(int[] state);

        void onTextSizeChange();
    }

    public TextDrawableHelper(TextDrawableDelegate textDrawableDelegate) {
        setDelegate(textDrawableDelegate);
    }

    private float calculateTextHeight(String text) {
        // Height is the absolute font ascent, so it does not depend on which characters the text
        // holds and excludes descent. Null text gives 0.
        return text == null ? 0.0F : Math.abs(this.textPaint.getFontMetrics().ascent);
    }

    private float calculateTextWidth(CharSequence text) {
        return text == null ? 0.0F : this.textPaint.measureText(text, 0, text.length());
    }

    private void refreshTextDimens(String text) {
        // Width and height are refreshed together and then the flag is cleared, so the two cached
        // values always come from the same paint state.
        this.textWidth = calculateTextWidth(text);
        this.textHeight = calculateTextHeight(text);
        this.textSizeDirty = false;
    }

    public TextAppearance getTextAppearance() {
        return this.textAppearance;
    }

    public TextPaint getTextPaint() {
        return this.textPaint;
    }

    /**
     * The cache is not keyed by text. While textSizeDirty is false, a different string still
     * returns the previous width, so callers must call setTextWidthDirty(true) when the text
     * changes.
     */
    public float getTextWidth(String text) {
        if (!this.textSizeDirty) {
            return this.textWidth;
        }
        refreshTextDimens(text);
        return this.textWidth;
    }

    public void setDelegate(TextDrawableDelegate textDrawableDelegate) {
        this.delegate = new WeakReference<>(textDrawableDelegate);
    }

    public void setTextAppearance(TextAppearance textAppearance, Context context) {
        // This is an identity check, so passing the same instance again does nothing, even if its
        // fields have changed.
        if (this.textAppearance == textAppearance) {
            return;
        }
        this.textAppearance = textAppearance;
        if (textAppearance != null) {
            textAppearance.updateMeasureState(context, this.textPaint, this.fontCallback);
            TextDrawableDelegate textDrawableDelegate = this.delegate.get();
            if (textDrawableDelegate != null) {
                // Copies the delegate's current drawable state into the paint between the measure
                // and draw updates, so updateDrawState sees that state.
                this.textPaint.drawableState = textDrawableDelegate.getState();
            }
            textAppearance.updateDrawState(context, this.textPaint, this.fontCallback);
            this.textSizeDirty = true;
        }
        // This also runs when the appearance is cleared to null. The delegate is still told to
        // remeasure, although the cached metrics are not marked dirty in that case.
        TextDrawableDelegate textDrawableDelegate2 = this.delegate.get();
        if (textDrawableDelegate2 != null) {
            textDrawableDelegate2.onTextSizeChange();
            textDrawableDelegate2.onStateChange(textDrawableDelegate2.getState());
        }
    }

    public void setTextWidthDirty(boolean dirty) {
        this.textSizeDirty = dirty;
    }

    public void updateTextPaintDrawState(Context context) {
        this.textAppearance.updateDrawState(context, this.textPaint, this.fontCallback);
    }
}
