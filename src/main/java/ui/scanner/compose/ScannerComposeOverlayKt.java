package ui.scanner.compose;

import H5.M_2;

import J.X_2;

import O.A1_2;
import O.F1_2;
import O.M0_2;
import O.Y0_2;
import O.m_2;
import O.p1_2;
import O.p_2;
import O.r0_2;
import O.y_2;

import S0.h_2;

import V5.l_2;

import W.c_2;

import W5.t_2;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.h0_2;
import androidx.compose.ui.platform.j1_2;
import androidx.compose.ui.window.i_2;

import ocr.OcrViewModel;

import theme.ThemeKt;

import x0.F_2;

import z0.g_2;

/**
 * Scanner overlay. Whenever the view model's URL stream holds a non-null link, it shows a
 * confirmation dialog and routes dismiss and confirm back to the view model.
 */
public abstract class ScannerComposeOverlayKt {
    public static final void ScannerComposeOverlay(final OcrViewModel viewModel, m_2 parentComposer, final int changed) {
        t_2.e(viewModel, "viewModel");
        m_2 composer = parentComposer.A(-1719328671);
        // Bits 1–2 of changed describe viewModel. When the caller left them 0, this sets 4 if
        // composer.o(viewModel) returns true and 2 if it returns false.
        int dirty = (changed & 6) == 0 ? (composer.o(viewModel) ? 4 : 2) | changed : changed;
        // The body is skipped only when (dirty & 3) is exactly 2: the viewModel slot holds 2 and
        // bit 0 is clear. A restart passes changed | 1, so (dirty & 3) is then 1 or 3 and the body
        // always reruns.
        if ((dirty & 3) != 2 || !composer.F()) {
            if (p_2.H()) {
                p_2.Q(-1719328671, dirty, -1, "com.example.app.ui.scanner.compose.ScannerComposeOverlay (ScannerComposeOverlay.kt:49)");
            }
            ThemeKt.AppTheme(c_2.d(1824601768, true, new V5.p_2() {
                @Override
                public Object j(Object composerArg, Object changedArg) {
                    renderOverlay((m_2) composerArg, ((Number) changedArg).intValue());
                    return M_2.a;
                }

                private static final String readLinkState(A1_2 linkState) {
                    return (String) linkState.getValue();
                }

                private static final M_2 dismissLinkDialog(OcrViewModel ocrViewModel) {
                    ocrViewModel.resetDebounce();
                    return M_2.a;
                }

                private static final M_2 submitLink(OcrViewModel ocrViewModel, String it) {
                    t_2.e(it, "it");
                    ocrViewModel.submitUrl(it);
                    return M_2.a;
                }

                public final void renderOverlay(m_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 3) == 2 && contentComposer.F()) {
                        contentComposer.f();
                        return;
                    }
                    if (p_2.H()) {
                        p_2.Q(1824601768, contentChanged, -1, "com.example.app.ui.scanner.compose.ScannerComposeOverlay.<anonymous> (ScannerComposeOverlay.kt:51)");
                    }
                    e_2 boxModifier = r_2.d(e_2.c, 0.0f, 1, null);
                    a0.c_2 contentAlignment = a0.c_2.a.d();
                    final OcrViewModel ocrViewModel = viewModel;
                    F_2 boxPolicy = f_2.h(contentAlignment, false);
                    int boxKeyHash = O.j_2.a(contentComposer, 0);
                    y_2 boxLocals = contentComposer.u();
                    e_2 boxMaterialized = androidx.compose.ui.c_2.e(contentComposer, boxModifier);
                    g_2.a_2 node = g_2.t;
                    V5.a_2 boxFactory = node.a();
                    if (contentComposer.O() == null) {
                        O.j_2.c();
                    }
                    contentComposer.E();
                    if (contentComposer.r()) {
                        contentComposer.s(boxFactory);
                    } else {
                        contentComposer.x();
                    }
                    m_2 boxUpdater = F1_2.a(contentComposer);
                    F1_2.b(boxUpdater, boxPolicy, node.e());
                    F1_2.b(boxUpdater, boxLocals, node.g());
                    V5.p_2 setBoxKeyHash = node.b();
                    if (boxUpdater.r() || !t_2.a(boxUpdater.i(), Integer.valueOf(boxKeyHash))) {
                        boxUpdater.D(Integer.valueOf(boxKeyHash));
                        boxUpdater.h(Integer.valueOf(boxKeyHash), setBoxKeyHash);
                    }
                    F1_2.b(boxUpdater, boxMaterialized, node.f());
                    androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                    // link is null while nothing is pending, and any non-null value opens the
                    // dialog below.
                    String link = readLinkState(J1.a_2.b(ocrViewModel.getUrlEvents(), null, null, null, null, contentComposer, 48, 14));
                    // Every R(...) in this file is matched by a C() on each path. A new branch or
                    // early return must stay inside its pair.
                    contentComposer.R(982751341);
                    // The verification dialog is only shown while a detected link is pending.
                    if (link != null) {
                        contentComposer.R(1831445399);
                        boolean dismissChanged = contentComposer.o(ocrViewModel);
                        Object dismissAction = contentComposer.i();
                        // The dismiss lambda is rebuilt when viewModel changes or when the slot
                        // returns the sentinel, so it never calls into an earlier view model.
                        if (dismissChanged || dismissAction == m_2.a.a()) {
                            dismissAction = (V5.a_2) () -> dismissLinkDialog(ocrViewModel);
                            contentComposer.D(dismissAction);
                        }
                        V5.a_2 onDismiss = (V5.a_2) dismissAction;
                        contentComposer.C();
                        contentComposer.R(1831447665);
                        // The confirm lambda follows the same rule. submitUrl receives the text
                        // the dialog confirms, which can differ from link after editing.
                        boolean confirmChanged = contentComposer.o(ocrViewModel);
                        Object confirmAction = contentComposer.i();
                        if (confirmChanged || confirmAction == m_2.a.a()) {
                            confirmAction = (l_2) given -> submitLink(ocrViewModel, (String) given);
                            contentComposer.D(confirmAction);
                        }
                        contentComposer.C();
                        ScannerComposeOverlayKt.LinkVerificationDialog(link, onDismiss, (l_2) confirmAction, contentComposer, 0);
                    }
                    contentComposer.C();
                    // Closes the box opened by E() above and must come after the dialog.
                    contentComposer.L();
                    if (p_2.H()) {
                        p_2.P();
                    }
                }
            }, composer, 54), composer, 6);
            if (p_2.H()) {
                p_2.P();
            }
        } else {
            composer.f();
        }
        // When T() returns null, nothing is registered. Otherwise the lambda re-enters with the
        // original changed.
        Y0_2 restartScope = composer.T();
        if (restartScope != null) {
            restartScope.a((scopeComposer, scopeChanged) -> restartScannerComposeOverlay(viewModel, changed, (m_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    // Re-runs the composable when its restart scope is recomposed.
    private static final M_2 restartScannerComposeOverlay(OcrViewModel ocrViewModel, int changed, m_2 composer, int scopeChanged) {
        ScannerComposeOverlay(ocrViewModel, composer, M0_2.a(changed | 1));
        return M_2.a;
    }

    /**
     * Keeps the editing flag for one pending link and hands it to LinkVerificationDialogInner as
     * isEditing.
     */
    public static final void LinkVerificationDialog(final String link, final V5.a_2 onDismissRequest, final l_2 onConfirm, m_2 parentComposer, final int changed) {
        int dirty;
        t_2.e(link, "link");
        t_2.e(onDismissRequest, "onDismissRequest");
        t_2.e(onConfirm, "onConfirm");
        m_2 composer = parentComposer.A(-349048422);
        if ((changed & 6) == 0) {
            dirty = (composer.Q(link) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.o(onDismissRequest) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.o(onConfirm) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128, which is bit 0 plus the low flag of link, onDismissRequest and
        // onConfirm. Only 146 (all three reported 2, bit 0 clear) allows skipping, and a 4, 32 or
        // 256 in any slot forces the body to run.
        if ((dirty & 147) == 146 && composer.F()) {
            composer.f();
        } else {
            if (p_2.H()) {
                p_2.Q(-349048422, dirty, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialog (ScannerComposeOverlay.kt:222)");
            }
            composer.R(-776941050);
            Object cachedState = composer.i();
            m_2.a_2 composerCompanion = m_2.a;
            // The flag is created false only when the slot returns the sentinel. So the link first
            // appears as read-only text, and the chosen mode then survives recomposition.
            if (cachedState == composerCompanion.a()) {
                cachedState = p1_2.f(Boolean.FALSE, null, 2, null);
                composer.D(cachedState);
            }
            final r0_2 visibleState = (r0_2) cachedState;
            composer.C();
            final boolean dialogVisible = isDialogVisible(visibleState);
            composer.R(-776936362);
            Object visibleCallback = composer.i();
            // This callback captures only visibleState, which is the same cached object every
            // time, so it is built once and never rebuilt.
            if (visibleCallback == composerCompanion.a()) {
                visibleCallback = (l_2) given -> updateDialogVisible(visibleState, (Boolean) given);
                composer.D(visibleCallback);
            }
            composer.C();
            // Flags are moved into the inner call's 3-bit slots. link keeps its bits (& 14).
            // onDismissRequest's 16/32 shift by << 6 to 1024/2048 (mask 7168), and onConfirm's
            // 128/256 shift to 8192/16384 (mask 57344). 384 sets both bits of the onEditingChanged
            // slot, and isEditing's slot stays 0 so the inner call checks it itself.
            LinkVerificationDialogInner(link, dialogVisible, (l_2) visibleCallback, onDismissRequest, onConfirm, composer, (dirty & 14) | 384 | ((dirty << 6) & 7168) | ((dirty << 6) & 57344));
            if (p_2.H()) {
                p_2.P();
            }
        }
        Y0_2 restartScope = composer.T();
        if (restartScope != null) {
            restartScope.a((scopeComposer, scopeChanged) -> restartLinkVerificationDialog(link, onDismissRequest, onConfirm, changed, (m_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final M_2 restartLinkVerificationDialog(String link, V5.a_2 onDismissRequest, l_2 onConfirm, int changed, m_2 composer, int scopeChanged) {
        LinkVerificationDialog(link, onDismissRequest, onConfirm, composer, M0_2.a(changed | 1));
        return M_2.a;
    }

    private static final boolean isDialogVisible(r0_2 visibleState) {
        return ((Boolean) visibleState.getValue()).booleanValue();
    }

    private static final void setDialogVisible(r0_2 visibleState, boolean visible) {
        visibleState.setValue(Boolean.valueOf(visible));
    }

    private static final M_2 updateDialogVisible(r0_2 visibleState, boolean visible) {
        setDialogVisible(visibleState, visible);
        return M_2.a;
    }

    /**
     * Shows the dialog for link. isEditing chooses between a text field and plain text, and a
     * click on the surface sends the opposite value to onEditingChanged.
     */
    public static final void LinkVerificationDialogInner(final String link, final boolean isEditing, final l_2 onEditingChanged, final V5.a_2 onDismissRequest, final l_2 onConfirm, m_2 parentComposer, final int changed) {
        int dirty;
        t_2.e(link, "link");
        t_2.e(onEditingChanged, "onEditingChanged");
        t_2.e(onDismissRequest, "onDismissRequest");
        t_2.e(onConfirm, "onConfirm");
        m_2 composer = parentComposer.A(977300625);
        if ((changed & 6) == 0) {
            dirty = (composer.Q(link) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(isEditing) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.o(onEditingChanged) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.o(onDismissRequest) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.o(onConfirm) ? 16384 : 8192;
        }
        // 9363 = 1 + 2 + 16 + 128 + 1024 + 8192, which is bit 0 plus the low flag of each of the
        // five parameters. Skipping requires exactly 9362.
        if ((dirty & 9363) == 9362 && composer.F()) {
            composer.f();
        } else {
            if (p_2.H()) {
                p_2.Q(977300625, dirty, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialogInner (ScannerComposeOverlay.kt:74)");
            }
            composer.R(-379677741);
            Object cachedText = composer.i();
            // linkText is seeded from link only when the slot returns the sentinel. A later,
            // different link does not reset it while this call stays in place, and edits survive
            // switching modes.
            if (cachedText == m_2.a.a()) {
                cachedText = p1_2.f(link, null, 2, null);
                composer.D(cachedText);
            }
            final r0_2 linkText = (r0_2) cachedText;
            composer.C();
            j1_2 keyboardController = (j1_2) composer.w(h0_2.o());
            androidx.compose.ui.window.a_2.a(onDismissRequest, new i_2(true, true, false), c_2.d(-1109042712, true, new V5.p_2() {
                @Override
                public Object j(Object composerArg, Object changedArg) {
                    renderContent((m_2) composerArg, ((Number) changedArg).intValue());
                    return M_2.a;
                }

                public final void renderContent(m_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 3) == 2 && contentComposer.F()) {
                        contentComposer.f();
                        return;
                    }
                    if (p_2.H()) {
                        p_2.Q(-1109042712, contentChanged, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialogInner.<anonymous> (ScannerComposeOverlay.kt:105)");
                    }
                    X_2 materialTheme = X_2.a;
                    int themeKey = X_2.b;
                    B.a_2 surfaceShape = materialTheme.b(contentComposer, themeKey).b();
                    long surfaceColor = materialTheme.a(contentComposer, themeKey).n();
                    float elevation = h_2.k((float) 8);
                    e_2.a_2 modifierCompanion = e_2.c;
                    contentComposer.R(273393237);
                    // The toggle lambda captures editing, so it must be rebuilt when isEditing
                    // changes. Otherwise every later click would send the same value again.
                    boolean toggleChanged = contentComposer.Q(onEditingChanged) | contentComposer.d(isEditing);
                    final l_2 editingCallback = onEditingChanged;
                    final boolean editing = isEditing;
                    Object toggleAction = contentComposer.i();
                    if (toggleChanged || toggleAction == m_2.a.a()) {
                        toggleAction = (V5.a_2) () -> toggleEditing(editingCallback, editing);
                        contentComposer.D(toggleAction);
                    }
                    contentComposer.C();
                    J.j_2.a(o_2.h(r_2.f(d_2.d(modifierCompanion, false, null, null, (V5.a_2) toggleAction, 7, null), 0.0f, 1, null), h_2.k(16)), surfaceShape, surfaceColor, 0L, null, elevation, c_2.d(-984102261, true, new LinkVerificationContent(isEditing, linkText, onDismissRequest, onConfirm), contentComposer, 54), contentComposer, 1769472, 24);
                    if (p_2.H()) {
                        p_2.P();
                    }
                }

                // Clicking the dialog surface flips the editing mode.
                private static final M_2 toggleEditing(l_2 editingCallback, boolean editing) {
                    editingCallback.m(Boolean.valueOf(!editing));
                    return M_2.a;
                }
            }, composer, 54), composer, ((dirty >> 9) & 14) | 432, 0);
            if (p_2.H()) {
                p_2.P();
            }
        }
        Y0_2 restartScope = composer.T();
        if (restartScope != null) {
            restartScope.a((scopeComposer, scopeChanged) -> restartLinkVerificationDialogInner(link, isEditing, onEditingChanged, onDismissRequest, onConfirm, changed, (m_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final String readLinkText(r0_2 linkText) {
        return (String) linkText.getValue();
    }

    private static final void writeLinkText(r0_2 linkText, String value) {
        linkText.setValue(value);
    }

    private static final M_2 restartLinkVerificationDialogInner(String link, boolean isEditing, l_2 onEditingChanged, V5.a_2 onDismissRequest, l_2 onConfirm, int changed, m_2 composer, int scopeChanged) {
        LinkVerificationDialogInner(link, isEditing, onEditingChanged, onDismissRequest, onConfirm, composer, M0_2.a(changed | 1));
        return M_2.a;
    }

    /**
     * These are public so LinkVerificationContent, a separate class, can read and write the cached
     * text.
     */
    public static final String getLinkText(r0_2 linkText) {
        return readLinkText(linkText);
    }

    public static final void setLinkText(r0_2 linkText, String value) {
        writeLinkText(linkText, value);
    }
}
