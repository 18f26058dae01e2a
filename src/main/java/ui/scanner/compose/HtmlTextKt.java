package ui.scanner.compose;

import H5.M_2;

import O.M0_2;
import O.Y0_2;
import O.m_2;

import V5.l_2;

import W5.t_2;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.ui.e_2;

import m1.b_2;

public abstract class HtmlTextKt {
    public static final void HtmlText(final String html, e_2 modifier, m_2 $composer, final int $changed, final int $default) {
        int $dirty;
        m_2 $composer2;
        int i;
        t_2.e(html, "html");
        // The composer returned by A is used for the rest of the function, not the one passed in.
        m_2 $composer3 = $composer.A(-173371383);
        // Collect which parameters changed so the composition can be skipped
        if (($default & 1) != 0) {
            // With default bit 1 set, html gets bits 6 and is never compared through Q.
            $dirty = $changed | 6;
        } else {
            $dirty = $changed;
            if (($changed & 6) == 0) {
                $dirty |= $composer3.Q(html) ? 4 : 2;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            if ($composer3.Q(modifier)) {
                i = 32;
            } else {
                i = 16;
            }
            $dirty |= i;
        }
        // Skip check: html 2 plus modifier 16 gives 18, so recomposition may be skipped; html 4
        // gives 20 and always runs.
        if (((19 & $dirty) == 18) && $composer3.F()) {
            $composer3.f();
            $composer2 = $composer3;
        } else {
            if (($default & 2) != 0) {
                // The default modifier is applied only on this path, and finalModifier later
                // captures the replaced value.
                modifier = e_2.c;
            }
            if (O.p_2.H()) {
                O.p_2.Q(-173371383, $dirty, -1, "com.galdevia.moremedia.ui.scanner.compose.HtmlText (HtmlText.kt:9)");
            }
            $composer3.R(-1309409057);
            Object rememberedValue = $composer3.i();
            m_2.a_2 companion = m_2.a;
            if (rememberedValue == companion.a()) {
                rememberedValue = (l_2) given -> createTextView((Context) given);
                $composer3.D(rememberedValue);
            }
            l_2 createTextView = (l_2) rememberedValue;
            $composer3.C();
            $composer3.R(-1309407383);
            // The update callback captures the html text, so rebuild it when that changes
            boolean invalid$iv = ($dirty & 14) == 4;
            Object it$iv = $composer3.i();
            if (invalid$iv || it$iv == companion.a()) {
                it$iv = (l_2) given -> setHtml(html, (TextView) given);
                $composer3.D(it$iv);
            }
            l_2 setHtml = (l_2) it$iv;
            $composer3.C();
            // Only the modifier's bits (& 112) are passed on from $dirty, with 6 added.
            androidx.compose.ui.viewinterop.e_2.a(createTextView, modifier, setHtml, $composer3, ($dirty & 112) | 6, 0);
            if (O.p_2.H()) {
                O.p_2.P();
                $composer2 = $composer3;
            } else {
                $composer2 = $composer3;
            }
        }
        Y0_2 endRestartGroup = $composer2.T();
        // A restart callback is registered only when T() returns a non-null scope.
        if (endRestartGroup != null) {
            e_2 finalModifier = modifier;
            endRestartGroup.a((given0, given1) -> recompose(html, finalModifier, $changed, $default, (m_2) given0, (Integer) given1));
        }
    }

    private static final M_2 recompose(String $html, e_2 $modifier, int $changed, int $default, m_2 $composer, int $changed1) {
        // The $changed1 argument is ignored; the original $changed with bit 1 set is passed on.
        HtmlText($html, $modifier, $composer, M0_2.a($changed | 1), $default);
        return M_2.a;
    }

    private static final TextView createTextView(Context it) {
        t_2.e(it, "context");
        // Each call creates a new TextView for the given Context.
        return new TextView(it);
    }

    private static final M_2 setHtml(String $html, TextView it) {
        t_2.e(it, "it");
        // The whole html string is parsed and set again on every update.
        it.setText(b_2.a($html, 63));
        return M_2.a;
    }
}
