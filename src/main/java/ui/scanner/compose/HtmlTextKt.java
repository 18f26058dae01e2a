package ui.scanner.compose;

import kotlin.Unit;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import androidx.core.text.HtmlCompat;

public abstract class HtmlTextKt {
    public static final void HtmlText(final String html, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        Composer $composer2;
        int i;
        Intrinsics.checkNotNullParameter(html, "html");
        // The composer from startRestartGroup is used for the rest of the function, not the one passed in.
        Composer $composer3 = $composer.startRestartGroup(-173371383);
        // Collect which parameters changed so the composition can be skipped
        if (($default & 1) != 0) {
            // With default bit 1 set, html gets bits 6 and is never compared through changed.
            $dirty = $changed | 6;
        } else {
            $dirty = $changed;
            if (($changed & 6) == 0) {
                $dirty |= $composer3.changed(html) ? 4 : 2;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            if ($composer3.changed(modifier)) {
                i = 32;
            } else {
                i = 16;
            }
            $dirty |= i;
        }
        // Skip check: html 2 plus modifier 16 gives 18, so recomposition may be skipped; html 4
        // gives 20 and always runs.
        if (((19 & $dirty) == 18) && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            $composer2 = $composer3;
        } else {
            if (($default & 2) != 0) {
                // The default modifier is applied only on this path, and finalModifier later
                // captures the replaced value.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-173371383, $dirty, -1, "com.galdevia.moremedia.ui.scanner.compose.HtmlText (HtmlText.kt:9)");
            }
            $composer3.startReplaceGroup(-1309409057);
            Object rememberedValue = $composer3.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = (Function1) given -> createTextView((Context) given);
                $composer3.updateRememberedValue(rememberedValue);
            }
            Function1 createTextView = (Function1) rememberedValue;
            $composer3.endReplaceGroup();
            $composer3.startReplaceGroup(-1309407383);
            // The update callback captures the html text, so rebuild it when that changes
            boolean invalid$iv = ($dirty & 14) == 4;
            Object it$iv = $composer3.rememberedValue();
            if (invalid$iv || it$iv == companion.getEmpty()) {
                it$iv = (Function1) given -> setHtml(html, (TextView) given);
                $composer3.updateRememberedValue(it$iv);
            }
            Function1 setHtml = (Function1) it$iv;
            $composer3.endReplaceGroup();
            // Only the modifier's bits (& 112) are passed on from $dirty, with 6 added.
            AndroidView_androidKt.AndroidView(createTextView, modifier, setHtml, $composer3, ($dirty & 112) | 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                $composer2 = $composer3;
            } else {
                $composer2 = $composer3;
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A restart callback is registered only when endRestartGroup() returns a non-null scope.
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier;
            endRestartGroup.updateScope((given0, given1) -> recompose(html, finalModifier, $changed, $default, (Composer) given0, (Integer) given1));
        }
    }

    private static final Unit recompose(String $html, Modifier $modifier, int $changed, int $default, Composer $composer, int $changed1) {
        // The $changed1 argument is ignored; the original $changed with bit 1 set is passed on.
        HtmlText($html, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    private static final TextView createTextView(Context it) {
        Intrinsics.checkNotNullParameter(it, "context");
        // Each call creates a new TextView for the given Context.
        return new TextView(it);
    }

    private static final Unit setHtml(String $html, TextView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The whole html string is parsed and set again on every update.
        it.setText(HtmlCompat.fromHtml($html, 63));
        return Unit.INSTANCE;
    }
}
