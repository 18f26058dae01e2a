/*
 * Holds four Compose lambda singletons for a scanner overlay: two button labels and two renderings
 * of a link verification dialog with a fixed link. Each static field wraps a stateless content
 * object with composableLambdaInstance under its own key. The untyped invoke of each content
 * object casts its arguments and calls a typed method. That method skips when the change flags and
 * the composer allow it, and otherwise draws. The label lambdas show a string resource through
 * ComposeJava.Text. The dialog lambdas remember three do-nothing callbacks and pass them to
 * LinkVerificationDialogInner, differing only in the boolean flag.
 */
package ui.scanner.compose;

import com.galdevia.moremedia.R;
import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import ui.interop.ComposeJava;

public final class ScannerOverlayLambdas {
    /**
     * The getters are instance methods that return static fields, so they give the same objects
     * through this instance or any other.
     */
    public static final ScannerOverlayLambdas instance = new ScannerOverlayLambdas();
    /**
     * Built once at class load with key 1699740898, the same key TextButtonContent passes to
     * traceEventStart.
     */
    public static Function3 textButtonLambda = ComposableLambdaKt.composableLambdaInstance(1699740898, false, TextButtonContent.instance);

    public final Function3 getTextButtonLambda() {
        return textButtonLambda;
    }

    /**
     * buttonLambda and both dialog lambdas follow the same pattern, and each key matches the one
     * its content object traces with.
     */
    public static Function3 buttonLambda = ComposableLambdaKt.composableLambdaInstance(434954325, false, ButtonContent.instance);
    /**
     * These are Function2 rather than Function3 because the dialog content takes no receiver
     * scope, only the composer and the change flags.
     */
    public static Function2 doiLinkLambdaFalse = ComposableLambdaKt.composableLambdaInstance(262952157, false, DoiLinkContentFalse.instance);

    public final Function3 getButtonLambda() {
        return buttonLambda;
    }
    /**
     * Uses the same link and callbacks as doiLinkLambdaFalse; only the boolean passed to the
     * dialog differs.
     */
    public static Function2 doiLinkLambdaTrue = ComposableLambdaKt.composableLambdaInstance(-916013245, false, DoiLinkContentTrue.instance);

    /**
     * Content for textButtonLambda, whose first argument is the button's RowScope. It keeps no
     * state, so one shared instance serves every call.
     */
    static final class TextButtonContent implements Function3 {
        public static final TextButtonContent instance = new TextButtonContent();

        TextButtonContent() {
        }

        /**
         * 17 & $changed equals 16 only when bit 4 is set and bit 0 is clear. For example, $changed
         * = 16 may skip, while 17 or 0 always draws.
         */
        public final void content(RowScope textButtonScope, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
            // Recompose unless nothing changed and the composer allows skipping
            if ((($changed & 17) != 16) || !$composer.getSkipping()) {
                // traceEventStart and traceEventEnd are both guarded by isTraceInProgress(), so the
                // opening and closing calls stay paired. Keep the two checks identical.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1699740898, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-1.<anonymous> (ScannerComposeOverlay.kt:205)");
                }
                // The dismiss string and the current LocalTextStyle are read from the composer
                // each time the body runs, not cached between passes.
                ComposeJava.Text(StringResources_androidKt.stringResource(R.string.scanner_link_dismiss, $composer, 6), Modifier.Companion, 16L, null, false, Integer.MAX_VALUE, $composer.consume(TextKt.getLocalTextStyle()), $composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // This bridges the untyped three-argument call to content(). A wrong argument type
            // throws ClassCastException, and changed must be a Number.
            content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as TextButtonContent except for its key, the receiver name in the null check and the
     * confirm string it shows.
     */
    static final class ButtonContent implements Function3 {
        public static final ButtonContent instance = new ButtonContent();

        ButtonContent() {
        }

        public final void content(RowScope buttonScope, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
            // Recompose unless nothing changed and the composer allows skipping
            if ((($changed & 17) != 16) || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(434954325, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-2.<anonymous> (ScannerComposeOverlay.kt:208)");
                }
                // Confirm label, drawn with the same arguments as the dismiss label except for the
                // string resource.
                ComposeJava.Text(StringResources_androidKt.stringResource(R.string.scanner_link_confirm, $composer, 6), Modifier.Companion, 16L, null, false, Integer.MAX_VALUE, $composer.consume(TextKt.getLocalTextStyle()), $composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // Same casts as TextButtonContent.invoke, so a changed argument that is not a Number
            // fails here.
            content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Draws LinkVerificationDialogInner with flag false. The three private static methods are the
     * bodies of the callbacks it hands to the dialog.
     */
    static final class DoiLinkContentFalse implements Function2 {
        public static final DoiLinkContentFalse instance = new DoiLinkContentFalse();

        DoiLinkContentFalse() {
        }

        /**
         * Takes the dialog's boolean callback value and drops it.
         */
        private static final Unit ignoreFlag(boolean it) {
            return Unit.INSTANCE;
        }

        private static final Unit noop() {
            return Unit.INSTANCE;
        }

        /**
         * Fails in checkNotNullParameter if given null; otherwise the string is ignored.
         */
        private static final Unit consumeLink(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        /**
         * Only bits 0 and 1 are tested: 3 & $changed equals 2 when bit 1 is set and bit 0 is
         * clear. So $changed = 2 may skip, while 3 or 0 always draws.
         */
        public final void drawDoiLink(Composer $composer, int $changed) {
            if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(262952157, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-3.<anonymous> (ScannerComposeOverlay.kt:237)");
                }
                // Remembered callbacks are created once and reused across recompositions
                $composer.startReplaceGroup(-770149665);
                Object rememberedValue = $composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // A callback is built and stored with updateRememberedValue only when the stored
                // value is the companion's sentinel, so later passes reuse the first instance.
                if (rememberedValue == companion.getEmpty()) {
                    // The cast to Boolean is unboxed for ignoreFlag, so a null argument throws
                    // NullPointerException before ignoreFlag runs.
                    rememberedValue = (Function1) given -> ignoreFlag((Boolean) given);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function1 ignoreFlag = (Function1) rememberedValue;
                $composer.endReplaceGroup();
                // Each callback has its own replace group and key, so the remembered slots are
                // read back in the same order on every pass. Reordering or adding groups changes
                // which slot each read sees.
                $composer.startReplaceGroup(-770151777);
                Object rememberedNoop = $composer.rememberedValue();
                if (rememberedNoop == companion.getEmpty()) {
                    rememberedNoop = (Function0) () -> noop();
                    $composer.updateRememberedValue(rememberedNoop);
                }
                Function0 noop = (Function0) rememberedNoop;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(-770148769);
                Object rememberedConsumeLink = $composer.rememberedValue();
                if (rememberedConsumeLink == companion.getEmpty()) {
                    // The String cast lets null through, which then fails in consumeLink's null
                    // check.
                    rememberedConsumeLink = (Function1) given -> consumeLink((String) given);
                    $composer.updateRememberedValue(rememberedConsumeLink);
                }
                Function1 consumeLink = (Function1) rememberedConsumeLink;
                $composer.endReplaceGroup();
                // Fixed sample link with flag false. All three callbacks discard their argument
                // and return Unit.INSTANCE.
                ScannerComposeOverlayKt.LinkVerificationDialogInner("https://doi.org/10.1007/978-3-030-54032-6_1123_2345345", false, ignoreFlag, noop, consumeLink, $composer, 28086);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Takes two untyped arguments, composer then change flags, and changed must be a
            // Number.
            drawDoiLink((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Mirrors DoiLinkContentFalse with its own group and trace keys and passes true as the dialog
     * flag.
     */
    static final class DoiLinkContentTrue implements Function2 {
        public static final DoiLinkContentTrue instance = new DoiLinkContentTrue();

        DoiLinkContentTrue() {
        }

        private static final Unit ignoreFlag(boolean it) {
            return Unit.INSTANCE;
        }

        private static final Unit noop() {
            return Unit.INSTANCE;
        }

        private static final Unit consumeLink(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }

        public final void drawDoiLink(Composer $composer, int $changed) {
            // Same skip rule as DoiLinkContentFalse.drawDoiLink: the body is skipped only for bit
            // 1 set and bit 0 clear while the composer is skipping.
            if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-916013245, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-4.<anonymous> (ScannerComposeOverlay.kt:251)");
                }
                // Remembered callbacks are created once and reused across recompositions
                $composer.startReplaceGroup(737414048);
                Object rememberedValue = $composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (rememberedValue == companion.getEmpty()) {
                    // As in DoiLinkContentFalse, a null Boolean throws NullPointerException on
                    // unboxing before ignoreFlag runs.
                    rememberedValue = (Function1) given -> ignoreFlag((Boolean) given);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function1 ignoreFlag = (Function1) rememberedValue;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(737411968);
                Object rememberedNoop = $composer.rememberedValue();
                if (rememberedNoop == companion.getEmpty()) {
                    rememberedNoop = (Function0) () -> noop();
                    $composer.updateRememberedValue(rememberedNoop);
                }
                Function0 noop = (Function0) rememberedNoop;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(737414944);
                Object rememberedConsumeLink = $composer.rememberedValue();
                if (rememberedConsumeLink == companion.getEmpty()) {
                    rememberedConsumeLink = (Function1) given -> consumeLink((String) given);
                    $composer.updateRememberedValue(rememberedConsumeLink);
                }
                Function1 consumeLink = (Function1) rememberedConsumeLink;
                $composer.endReplaceGroup();
                // Matches the call in DoiLinkContentFalse except for true. The callbacks again
                // discard what the dialog passes them.
                ScannerComposeOverlayKt.LinkVerificationDialogInner("https://doi.org/10.1007/978-3-030-54032-6_1123_2345345", true, ignoreFlag, noop, consumeLink, $composer, 28086);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Bridges to drawDoiLink the same way as the false variant, with the same cast rules.
            drawDoiLink((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
