/*
 * Shows an HTML string in Compose by hosting a plain Android TextView through AndroidView.
 * HtmlText checks which of its two parameters changed and skips when neither did. Otherwise it
 * remembers a factory that builds the TextView and an update callback that parses the html and
 * sets it as the view's text. It then registers recompose, which calls HtmlText again with the
 * same arguments.
 */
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
    /**
     * $changed carries flags per parameter above bit 0: html in mask 14 (2 unchanged, 4 changed)
     * and modifier in mask 112 (16 unchanged, 32 changed). $default bit 2 means modifier was
     * omitted.
     */
    public static final void HtmlText(final String html, Modifier modifier, Composer parentComposer, final int $changed, final int $default) {
        int $dirty;
        int modifierFlag;
        Intrinsics.checkNotNullParameter(html, "html");
        // The composer from startRestartGroup is used for the rest of the function, not the one passed in.
        Composer composer = parentComposer.startRestartGroup(-173371383);
        // Collect which parameters changed so the composition can be skipped
        if (($default & 1) != 0) {
            // With default bit 1 set, html gets bits 6 and is never compared through changed.
            $dirty = $changed | 6;
        } else {
            $dirty = $changed;
            if (($changed & 6) == 0) {
                $dirty |= composer.changed(html) ? 4 : 2;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            if (composer.changed(modifier)) {
                modifierFlag = 32;
            } else {
                modifierFlag = 16;
            }
            $dirty |= modifierFlag;
        }
        // 19 covers bit 0 plus the unchanged bits 2 and 16, so the test holds only when nothing is
        // forced and both parameters are unchanged. If html changed, $dirty has 4 instead of 2,
        // the test fails and the body runs.
        if (((19 & $dirty) == 18) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (($default & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-173371383, $dirty, -1, "com.galdevia.moremedia.ui.scanner.compose.HtmlText (HtmlText.kt:9)");
            }
            composer.startReplaceGroup(-1309409057);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The factory captures nothing, so it is built only while the slot is empty, and that
            // one instance is reused afterwards.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = (Function1) given -> createTextView((Context) given);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 createTextView = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1309407383);
            // The update callback captures the html text, so rebuild it when that changes
            boolean htmlChanged = ($dirty & 14) == 4;
            Object rememberedSetter = composer.rememberedValue();
            // Example: html goes from "<b>a</b>" to "<b>b</b>", composer.changed reports it, and
            // $dirty gets 4. Since 4 & 14 equals 4, a new setter capturing the new string replaces
            // the remembered one.
            if (htmlChanged || rememberedSetter == companion.getEmpty()) {
                rememberedSetter = (Function1) given -> setHtml(html, (TextView) given);
                composer.updateRememberedValue(rememberedSetter);
            }
            Function1 setHtml = (Function1) rememberedSetter;
            composer.endReplaceGroup();
            // Modifier's change bits keep their position (mask 112), and the factory slot gets 6,
            // the value this code also gives a defaulted html.
            AndroidView_androidKt.AndroidView(createTextView, modifier, setHtml, composer, ($dirty & 112) | 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A restart callback is registered only when endRestartGroup() returns a non-null scope.
        if (endRestartGroup != null) {
            // A final copy is needed because modifier may be reassigned above, and a Java lambda
            // captures only effectively final locals.
            Modifier finalModifier = modifier;
            endRestartGroup.updateScope((scopeComposer, scopeChanged) -> recompose(html, finalModifier, $changed, $default, scopeComposer, scopeChanged));
        }
    }

    private static final Unit recompose(String html, Modifier modifier, int $changed, int $default, Composer $composer, int scopeChanged) {
        // The scopeChanged argument is ignored; the original $changed with bit 1 set is passed on.
        HtmlText(html, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    private static final TextView createTextView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new TextView(context);
    }

    private static final Unit setHtml(String html, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "it");
        // Each update call parses the string again with FROM_HTML_MODE_COMPACT, and setText
        // replaces the earlier text, so the view shows only the latest html.
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        return Unit.INSTANCE;
    }
}
