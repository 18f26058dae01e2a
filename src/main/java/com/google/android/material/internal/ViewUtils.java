/*
 * Static view helpers: window-inset handling that gives each dispatch the padding captured at
 * setup, deferred inset and keyboard requests, tint-mode parsing, dp conversion, and background
 * colour and parent elevation lookup. doOnApplyWindowInsets captures the padding, installs a
 * listener and then calls requestApplyInsetsWhenAttached so that a dispatch is requested.
 * requestFocusAndShowKeyboard takes focus first and then posts showKeyboard to run later.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.drawable.DrawableUtils;

public abstract class ViewUtils {

    /**
     * Padding in start and end terms, which follow the layout direction, plus top and bottom. The
     * fields are public and mutable, which is why callers get copies.
     */
    public static class RelativePadding {
        public int bottom;
        public int end;
        public int start;
        public int top;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * The copy constructor lets each inset dispatch change its own padding without touching
         * the captured original.
         */
        public RelativePadding(RelativePadding other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }
    }

    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }

    public static void doOnApplyWindowInsets(View view, final OnApplyWindowInsetsListener listener) {
        // The padding is captured once, when doOnApplyWindowInsets is called. Each dispatch hands
        // the listener a fresh copy, so changes it makes never carry over to later insets.
        final RelativePadding relativePadding = new RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View insetsView, WindowInsetsCompat insets) {
                return listener.onApplyWindowInsets(insetsView, insets, new RelativePadding(relativePadding));
            }
        });
        // Asks for a dispatch now, or on first attach when the view is not yet attached, so the
        // new listener gets insets without another caller having to request them.
        requestApplyInsetsWhenAttached(view);
    }

    public static float dpToPx(Context context, int dp) {
        // Converts through the display metrics of the context's resources and returns an unrounded
        // float.
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static Integer getBackgroundColor(View view) {
        // A result comes only from a background that yields a ColorStateList, and it is that
        // list's default colour. Any other background gives null, hence the boxed return type.
        ColorStateList colorStateList = DrawableUtils.getColorStateListOrNull(view.getBackground());
        if (colorStateList != null) {
            return Integer.valueOf(colorStateList.getDefaultColor());
        }
        return null;
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
    }

    // Maps an attribute value to a PorterDuff mode, falling back to the given mode.
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode mode) {
        // Example: value 9 returns SRC_ATOP and 14 returns MULTIPLY, while an unlisted value such
        // as 7 returns the given mode unchanged.
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return mode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    // Sums the elevation of all parent views.
    public static float getParentAbsoluteElevation(View view) {
        float sum = 0.0F;
        // The loop stops at the first parent that is not a View, and the view's own elevation is
        // not counted. Example: parents at 2 and 4 give 6.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            sum += ViewCompat.getElevation((View) parent);
        }
        return sum;
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    public static void requestApplyInsetsWhenAttached(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attachedView) {
                    // The listener removes itself on first attach, so at most one request is made
                    // through it.
                    attachedView.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(attachedView);
                }

                @Override
                public void onViewDetachedFromWindow(View detachedView) {
                }
            });
        }
    }

    public static void requestFocusAndShowKeyboard(final View view, final boolean useController) {
        view.requestFocus();
        // Posting defers showKeyboard to a later pass of the view's message queue, after the focus
        // request above.
        view.post(() -> showKeyboard(view, useController));
    }

    public static void showKeyboard(View view, boolean useController) {
        // The insets controller is tried only when requested. If it is not requested, or
        // getWindowInsetsController returns null, the code falls back to InputMethodManager below.
        if (useController) {
            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime());
                return;
            }
        }
        getInputMethodManager(view).showSoftInput(view, 1);
    }
}
