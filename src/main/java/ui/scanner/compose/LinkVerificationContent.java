package ui.scanner.compose;

import G0.C_2;
import G0.S_2;

import H5.M_2;

import J.I0_2;
import J.X_2;
import J.e0_2;

import L0.B_2;

import O.F1_2;
import O.j_2;
import O.m_2;
import O.r0_2;
import O.y_2;

import S0.h_2;

import V5.l_2;
import V5.p_2;

import W5.t_2;

import a0.c_2;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.e_2;

import x.E_2;
import x.f_2;
import x.i_2;

import x0.F_2;

import z0.g_2;

/**
 * Dialog body, built top to bottom: title, description, the link (editable or plain), then a row
 * with the dismiss and confirm buttons. Each instance captures the state of one
 * LinkVerificationDialogInner call.
 */
final class LinkVerificationContent implements p_2 {
    final boolean isEditing;
    final r0_2 linkText;
    final V5.a_2 onDismissRequest;
    final l_2 onConfirm;

    LinkVerificationContent(boolean isEditing, r0_2 linkText, V5.a_2 onDismissRequest, l_2 onConfirm) {
        this.isEditing = isEditing;
        this.linkText = linkText;
        this.onDismissRequest = onDismissRequest;
        this.onConfirm = onConfirm;
    }

    private static final M_2 updateLinkText(r0_2 linkState, String it) {
        t_2.e(it, "it");
        ScannerComposeOverlayKt.setLinkText(linkState, it);
        return M_2.a;
    }

    /**
     * linkState is read at click time, so the confirmed value is the current edited text rather
     * than the link first detected.
     */
    private static final M_2 confirmLink(l_2 confirmCallback, r0_2 linkState) {
        confirmCallback.m(ScannerComposeOverlayKt.getLinkText(linkState));
        return M_2.a;
    }

    @Override
    public Object j(Object composerArg, Object changedArg) {
        renderLinkDialog((m_2) composerArg, ((Number) changedArg).intValue());
        return M_2.a;
    }

    public final void renderLinkDialog(m_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.F()) {
            composer.f();
            return;
        }
        if (O.p_2.H()) {
            O.p_2.Q(-984102261, changed, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialogInner.<anonymous>.<anonymous> (ScannerComposeOverlay.kt:116)");
        }
        e_2.a_2 modifierCompanion = e_2.c;
        float padding = 24;
        e_2 columnModifier = r_2.f(o_2.h(modifierCompanion, h_2.k(padding)), 0.0f, 1, null);
        boolean editing = this.isEditing;
        final r0_2 linkState = this.linkText;
        V5.a_2 dismissCallback = this.onDismissRequest;
        final l_2 confirmCallback = this.onConfirm;
        x.a_2 arrangement = x.a_2.a;
        x.a_2.m_2 verticalArrangement = arrangement.g();
        c_2.a_2 alignmentCompanion = c_2.a;
        F_2 columnPolicy = f_2.a(verticalArrangement, alignmentCompanion.j(), composer, 0);
        int columnKeyHash = j_2.a(composer, 0);
        y_2 columnLocals = composer.u();
        e_2 columnMaterialized = androidx.compose.ui.c_2.e(composer, columnModifier);
        g_2.a_2 node = g_2.t;
        V5.a_2 columnFactory = node.a();
        if (composer.O() == null) {
            j_2.c();
        }
        composer.E();
        if (composer.r()) {
            composer.s(columnFactory);
        } else {
            composer.x();
        }
        m_2 columnUpdater = F1_2.a(composer);
        F1_2.b(columnUpdater, columnPolicy, node.e());
        F1_2.b(columnUpdater, columnLocals, node.g());
        p_2 setColumnKeyHash = node.b();
        // The key hash is written only when r() is true or when it differs from the stored value.
        // The row below repeats the same order: policy, locals, key hash, modifier.
        if (columnUpdater.r() || !t_2.a(columnUpdater.i(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.D(Integer.valueOf(columnKeyHash));
            columnUpdater.h(Integer.valueOf(columnKeyHash), setColumnKeyHash);
        }
        F1_2.b(columnUpdater, columnMaterialized, node.f());
        i_2 columnScope = i_2.a;
        String title = C0.g_2.b(2131951813, composer, 6);
        X_2 materialTheme = X_2.a;
        int themeKey = X_2.b;
        S_2 titleStyle = S_2.c(materialTheme.c(composer, themeKey).g(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new C_2(false), null, 0, 0, null, 16252927, null);
        e_2 titleModifier = r_2.f(modifierCompanion, 0.0f, 1, null);
        float smallSpacing = (float) 8;
        I0_2.b(title, o_2.l(titleModifier, 0.0f, 0.0f, 0.0f, h_2.k(smallSpacing), 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532);
        String body = C0.g_2.b(2131951814, composer, 6);
        S_2 bodyStyle = S_2.c(materialTheme.c(composer, themeKey).d(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new C_2(false), null, 0, 0, null, 16252927, null);
        long bodyColor = h0.r0_2.m(materialTheme.a(composer, themeKey).i(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
        e_2 bodyModifier = r_2.f(modifierCompanion, 0.0f, 1, null);
        I0_2.b(body, o_2.l(bodyModifier, 0.0f, 0.0f, 0.0f, h_2.k(32), 7, null), bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
        // In editing mode the link is shown in an editable text field, otherwise as plain text.
        if (editing) {
            composer.R(-418579638);
            // Both branches read the same linkState, so switching between field and plain text
            // keeps any edits.
            String editableLink = ScannerComposeOverlayKt.getLinkText(linkState);
            composer.R(1094892770);
            Object linkChange = composer.i();
            // Built once, since it captures only linkState, the cached object passed in from
            // LinkVerificationDialogInner.
            if (linkChange == m_2.a.a()) {
                linkChange = (l_2) given -> updateLinkText(linkState, (String) given);
                composer.D(linkChange);
            }
            composer.C();
            e0_2.a(editableLink, (l_2) linkChange, o_2.l(r_2.b(r_2.f(modifierCompanion, 0.0f, 1, null), 0.0f, h_2.k(100), 1, null), 0.0f, 0.0f, 0.0f, h_2.k(32), 7, null), false, false, S_2.c(materialTheme.c(composer, themeKey).c(), 0L, 0L, B_2.w.a(), L0.w_2.c(L0.w_2.b.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777203, null), null, null, null, null, false, null, null, null, false, 5, 0, null, null, null, composer, 432, 196608, 1015768);
            composer.C();
        } else {
            composer.R(-417073441);
            String shownLink = ScannerComposeOverlayKt.getLinkText(linkState);
            S_2 linkStyle = S_2.c(materialTheme.c(composer, themeKey).c(), 0L, 0L, B_2.w.a(), L0.w_2.c(L0.w_2.b.a()), null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777203, null);
            I0_2.b(shownLink, o_2.l(r_2.f(modifierCompanion, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, h_2.k(32), 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 5, 0, null, linkStyle, composer, 48, 3072, 57340);
            composer.C();
        }
        e_2 rowModifier = r_2.f(modifierCompanion, 0.0f, 1, null);
        F_2 rowPolicy = x.B_2.b(arrangement.o(h_2.k(smallSpacing), alignmentCompanion.i()), alignmentCompanion.k(), composer, 6);
        int rowKeyHash = j_2.a(composer, 0);
        y_2 rowLocals = composer.u();
        e_2 rowMaterialized = androidx.compose.ui.c_2.e(composer, rowModifier);
        V5.a_2 rowFactory = node.a();
        if (composer.O() == null) {
            j_2.c();
        }
        composer.E();
        if (composer.r()) {
            composer.s(rowFactory);
        } else {
            composer.x();
        }
        m_2 rowUpdater = F1_2.a(composer);
        F1_2.b(rowUpdater, rowPolicy, node.e());
        F1_2.b(rowUpdater, rowLocals, node.g());
        p_2 setRowKeyHash = node.b();
        if (rowUpdater.r() || !t_2.a(rowUpdater.i(), Integer.valueOf(rowKeyHash))) {
            rowUpdater.D(Integer.valueOf(rowKeyHash));
            rowUpdater.h(Integer.valueOf(rowKeyHash), setRowKeyHash);
        }
        F1_2.b(rowUpdater, rowMaterialized, node.f());
        E_2 rowScope = E_2.a;
        LinkDialogButtons buttons = LinkDialogButtons.INSTANCE;
        J.i_2.c(dismissCallback, null, false, null, null, null, null, null, null, buttons.getTextButtonLambda(), composer, 805306368, 510);
        composer.R(1373163111);
        // Only confirmCallback is a key. linkState need not be one because confirmLink reads it
        // when invoked.
        boolean confirmChanged = composer.Q(confirmCallback);
        Object confirmAction = composer.i();
        if (confirmChanged || confirmAction == m_2.a.a()) {
            confirmAction = (V5.a_2) () -> confirmLink(confirmCallback, linkState);
            composer.D(confirmAction);
        }
        composer.C();
        J.i_2.a((V5.a_2) confirmAction, null, false, null, null, null, null, null, null, buttons.getButtonLambda(), composer, 805306368, 510);
        // These two L() calls close the row and then the column, the reverse of the two E() calls
        // above.
        composer.L();
        composer.L();
        if (O.p_2.H()) {
            O.p_2.P();
        }
    }
}
