package ui.scanner.compose;

import H5.M_2;

import J.I0_2;

import C0.g_2;

import O.m_2;

import V5.a_2;
import V5.l_2;
import V5.p_2;
import V5.q_2;

import W.c_2;

import W5.t_2;

import x.D_2;

/**
 * A single shared instance; the lambda fields below are static, so they are built once when the
 * class initialises, each from its own integer key and content singleton.
 */
public final class ScannerOverlayLambdas {
    public static final ScannerOverlayLambdas instance = new ScannerOverlayLambdas();
    public static q_2 textButtonLambda = c_2.b(1699740898, false, TextButtonContent.instance);

    public final q_2 getTextButtonLambda() {
        return textButtonLambda;
    }

    public static q_2 buttonLambda = c_2.b(434954325, false, ButtonContent.instance);
    public static p_2 doiLinkLambdaFalse = c_2.b(262952157, false, DoiLinkContentFalse.instance);

    public final q_2 getButtonLambda() {
        return buttonLambda;
    }
    /**
     * Only the two link lambdas have no getter, and the two differ only in the boolean they pass
     * to the dialog.
     */
    public static p_2 doiLinkLambdaTrue = c_2.b(-916013245, false, DoiLinkContentTrue.instance);

    static final class TextButtonContent implements q_2 {
        public static final TextButtonContent instance = new TextButtonContent();

        TextButtonContent() {
        }

        public final void content(D_2 TextButton, m_2 $composer, int $changed) {
            t_2.e(TextButton, "$this$TextButton");
            // Recompose unless nothing changed and the composer allows skipping
            if ((($changed & 17) != 16) || !$composer.F()) {
                // Q and P are both guarded by H(), so the opening and closing calls stay paired.
                // Keep the two checks identical.
                if (O.p_2.H()) {
                    O.p_2.Q(1699740898, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-1.<anonymous> (ScannerComposeOverlay.kt:205)");
                }
                I0_2.b(g_2.b(2131951679, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                if (O.p_2.H()) {
                    O.p_2.P();
                }
            } else {
                $composer.f();
            }
        }

        @Override
        public Object i(Object obj, Object obj2, Object obj3) {
            // This bridges the untyped three-argument call to content(). A wrong argument type
            // throws ClassCastException, and obj3 must be a Number.
            content((D_2) obj, (m_2) obj2, ((Number) obj3).intValue());
            return M_2.a;
        }
    }

    static final class ButtonContent implements q_2 {
        public static final ButtonContent instance = new ButtonContent();

        ButtonContent() {
        }

        public final void content(D_2 Button, m_2 $composer, int $changed) {
            t_2.e(Button, "$this$Button");
            // Recompose unless nothing changed and the composer allows skipping
            if ((($changed & 17) != 16) || !$composer.F()) {
                if (O.p_2.H()) {
                    O.p_2.Q(434954325, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-2.<anonymous> (ScannerComposeOverlay.kt:208)");
                }
                I0_2.b(g_2.b(2131951812, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                if (O.p_2.H()) {
                    O.p_2.P();
                }
            } else {
                $composer.f();
            }
        }

        @Override
        public Object i(Object obj, Object obj2, Object obj3) {
            content((D_2) obj, (m_2) obj2, ((Number) obj3).intValue());
            return M_2.a;
        }
    }

    static final class DoiLinkContentFalse implements p_2 {
        public static final DoiLinkContentFalse instance = new DoiLinkContentFalse();

        DoiLinkContentFalse() {
        }

        private static final M_2 ignoreFlag(boolean it) {
            return M_2.a;
        }

        private static final M_2 noop() {
            return M_2.a;
        }

        private static final M_2 consumeLink(String it) {
            t_2.e(it, "it");
            return M_2.a;
        }

        public final void drawDoiLink(m_2 $composer, int $changed) {
            // Lambdas with no parameters test the mask 3 instead: $changed = 2 may skip, while 3
            // always runs.
            if ((($changed & 3) != 2) || !$composer.F()) {
                if (O.p_2.H()) {
                    O.p_2.Q(262952157, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-3.<anonymous> (ScannerComposeOverlay.kt:237)");
                }
                // Remembered callbacks are created once and reused across recompositions
                $composer.R(-770149665);
                Object rememberedValue = $composer.i();
                m_2.a_2 companion = m_2.a;
                // A callback is built and stored with D only when the stored value is the
                // companion's sentinel, so later passes reuse the first instance.
                if (rememberedValue == companion.a()) {
                    rememberedValue = (l_2) given -> ignoreFlag((Boolean) given);
                    $composer.D(rememberedValue);
                }
                l_2 ignoreFlag = (l_2) rememberedValue;
                $composer.C();
                $composer.R(-770151777);
                Object rememberedValue2 = $composer.i();
                if (rememberedValue2 == companion.a()) {
                    rememberedValue2 = (a_2) () -> noop();
                    $composer.D(rememberedValue2);
                }
                a_2 noop = (a_2) rememberedValue2;
                $composer.C();
                $composer.R(-770148769);
                Object rememberedValue3 = $composer.i();
                if (rememberedValue3 == companion.a()) {
                    rememberedValue3 = (l_2) given -> consumeLink((String) given);
                    $composer.D(rememberedValue3);
                }
                l_2 consumeLink = (l_2) rememberedValue3;
                $composer.C();
                // Fixed sample link with flag false. All three callbacks discard their argument
                // and return M_2.a.
                ScannerComposeOverlayKt.access$LinkVerificationDialogInner("https://doi.org/10.1007/978-3-030-54032-6_1123_2345345", false, ignoreFlag, noop, consumeLink, $composer, 28086);
                if (O.p_2.H()) {
                    O.p_2.P();
                }
            } else {
                $composer.f();
            }
        }

        @Override
        public Object j(Object obj, Object obj2) {
            drawDoiLink((m_2) obj, ((Number) obj2).intValue());
            return M_2.a;
        }
    }

    static final class DoiLinkContentTrue implements p_2 {
        public static final DoiLinkContentTrue instance = new DoiLinkContentTrue();

        DoiLinkContentTrue() {
        }

        private static final M_2 ignoreFlag(boolean it) {
            return M_2.a;
        }

        private static final M_2 noop() {
            return M_2.a;
        }

        private static final M_2 consumeLink(String it) {
            t_2.e(it, "it");
            return M_2.a;
        }

        public final void drawDoiLink(m_2 $composer, int $changed) {
            if ((($changed & 3) != 2) || !$composer.F()) {
                if (O.p_2.H()) {
                    O.p_2.Q(-916013245, $changed, -1, "com.galdevia.moremedia.ui.scanner.compose.ComposableSingletons$ScannerComposeOverlayKt.lambda-4.<anonymous> (ScannerComposeOverlay.kt:251)");
                }
                // Remembered callbacks are created once and reused across recompositions
                $composer.R(737414048);
                Object rememberedValue = $composer.i();
                m_2.a_2 companion = m_2.a;
                if (rememberedValue == companion.a()) {
                    rememberedValue = (l_2) given -> ignoreFlag((Boolean) given);
                    $composer.D(rememberedValue);
                }
                l_2 ignoreFlag = (l_2) rememberedValue;
                $composer.C();
                $composer.R(737411968);
                Object rememberedValue2 = $composer.i();
                if (rememberedValue2 == companion.a()) {
                    rememberedValue2 = (a_2) () -> noop();
                    $composer.D(rememberedValue2);
                }
                a_2 noop = (a_2) rememberedValue2;
                $composer.C();
                $composer.R(737414944);
                Object rememberedValue3 = $composer.i();
                if (rememberedValue3 == companion.a()) {
                    rememberedValue3 = (l_2) given -> consumeLink((String) given);
                    $composer.D(rememberedValue3);
                }
                l_2 consumeLink = (l_2) rememberedValue3;
                $composer.C();
                ScannerComposeOverlayKt.access$LinkVerificationDialogInner("https://doi.org/10.1007/978-3-030-54032-6_1123_2345345", true, ignoreFlag, noop, consumeLink, $composer, 28086);
                if (O.p_2.H()) {
                    O.p_2.P();
                }
            } else {
                $composer.f();
            }
        }

        @Override
        public Object j(Object obj, Object obj2) {
            drawDoiLink((m_2) obj, ((Number) obj2).intValue());
            return M_2.a;
        }
    }
}
