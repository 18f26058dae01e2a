package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextDrawableHelper {
    private S3.d_2 textAppearance;
    private float textHeight;
    private float textWidth;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    private final TextPaint textPaint = new TextPaint(1);
    private final S3.f_2 fontCallback = new S3.f_2() {
        @Override
        public void a(int reason) {
            TextDrawableHelper.this.e = true;
            TextDrawableDelegate textDrawableDelegate = (TextDrawableDelegate) TextDrawableHelper.this.f.get();
            if (textDrawableDelegate != null) {
                textDrawableDelegate.a();
            }
        }

        @Override
        public void b(Typeface typeface, boolean isSynchronous) {
            // A typeface delivered synchronously neither marks the metrics stale nor notifies the
            // delegate. Only later deliveries do.
            if (isSynchronous) {
                return;
            }
            TextDrawableHelper.this.e = true;
            TextDrawableDelegate textDrawableDelegate = (TextDrawableDelegate) TextDrawableHelper.this.f.get();
            if (textDrawableDelegate != null) {
                textDrawableDelegate.a();
            }
        }
    };
    // The delegate is held weakly.
    private WeakReference<TextDrawableDelegate> f = new WeakReference<>(null);
    // Set when the cached text metrics have to be measured again.
    private boolean e = true;

    public interface TextDrawableDelegate {
        int[] getState();

        boolean onStateChange(int[] state);

        void a();
    }

    public TextDrawableHelper(TextDrawableDelegate textDrawableDelegate) {
        setDelegate(textDrawableDelegate);
    }

    private float c(String text) {
        // Height is the font's ascent, not the text's own bounds, so every non-null string gives
        // the same value. Ascent is negative, hence abs: -11.5 becomes 11.5.
        return text == null ? 0.0F : Math.abs(this.textPaint.getFontMetrics().ascent);
    }

    private float d(CharSequence text) {
        return text == null ? 0.0F : this.textPaint.measureText(text, 0, text.length());
    }

    private void h(String text) {
        this.textWidth = d(text);
        this.textHeight = c(text);
        this.e = false;
    }

    public S3.d_2 getTextAppearance() {
        return this.textAppearance;
    }

    public TextPaint getTextPaint() {
        return this.textPaint;
    }

    /**
     * The cache is not keyed by text. While e is false, a different string still returns the
     * previous width, so callers must call k(true) when the text changes.
     */
    public float getTextWidth(String text) {
        if (!this.e) {
            return this.textWidth;
        }
        h(text);
        return this.textWidth;
    }

    public void setDelegate(TextDrawableDelegate textDrawableDelegate) {
        this.f = new WeakReference<>(textDrawableDelegate);
    }

    public void setTextAppearance(S3.d_2 textAppearance, Context context) {
        // Only the same reference returns early. Passing null still clears the appearance and
        // notifies the delegate, and the paint keeps its previous styling.
        if (this.textAppearance == textAppearance) {
            return;
        }
        this.textAppearance = textAppearance;
        if (textAppearance != null) {
            textAppearance.o(context, this.textPaint, this.fontCallback);
            TextDrawableDelegate textDrawableDelegate = this.f.get();
            if (textDrawableDelegate != null) {
                this.textPaint.drawableState = textDrawableDelegate.getState();
            }
            textAppearance.n(context, this.textPaint, this.fontCallback);
            this.e = true;
        }
        TextDrawableDelegate textDrawableDelegate2 = this.f.get();
        if (textDrawableDelegate2 != null) {
            textDrawableDelegate2.a();
            textDrawableDelegate2.onStateChange(textDrawableDelegate2.getState());
        }
    }

    public void k(boolean dirty) {
        this.e = dirty;
    }

    public void l(Context context) {
        this.textAppearance.n(context, this.textPaint, this.fontCallback);
    }
}
