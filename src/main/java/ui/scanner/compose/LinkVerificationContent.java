/*
 * Draws the body of the link verification card: a padded column holding a title, an explanatory
 * caption, the pending link, and a row of two buttons at the end. Each instance carries the
 * editing flag, the shared link text state, and the dismiss and confirm callbacks it was built
 * with. Compose calls it through invoke with a composer and change flags. In editing mode the link
 * is an outlined text field whose edits are written back into the shared state; otherwise it is
 * shown as read-only text. The confirm button reads the state when it is clicked, so whatever text
 * is current at that moment is what gets submitted.
 */
package ui.scanner.compose;

import com.galdevia.moremedia.R;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import androidx.compose.material.ButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.OutlinedTextFieldKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import ui.interop.ComposeJava;

/**
 * Implements Function2 so an instance can be handed to rememberComposableLambda as the card's
 * content; Compose passes a Composer and boxed change flags and expects Unit back.
 */
final class LinkVerificationContent implements Function2 {
    final boolean isEditing;
    /**
     * The same state object that LinkVerificationDialogInner remembers, seeded with the detected
     * link; the text field and the confirm action both go through it, so edits outlive
     * recomposition of this content.
     */
    final MutableState linkText;
    final Function0 onDismissRequest;
    final Function1 onConfirm;

    LinkVerificationContent(boolean isEditing, MutableState linkText, Function0 onDismissRequest, Function1 onConfirm) {
        this.isEditing = isEditing;
        this.linkText = linkText;
        this.onDismissRequest = onDismissRequest;
        this.onConfirm = onConfirm;
    }

    /**
     * Change handler for the text field: stores each value the field reports into the shared
     * state, and the field shows it on the next recomposition. A null text fails the check before
     * it reaches the state.
     */
    private static final Unit updateLinkText(MutableState linkState, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ScannerComposeOverlayKt.setLinkText(linkState, text);
        return Unit.INSTANCE;
    }

    /**
     * The link is read when the button is clicked, not when it was composed, so an edit made after
     * the button was drawn is still the value passed to onConfirm.
     */
    private static final Unit confirmLink(Function1 confirmCallback, MutableState linkState) {
        confirmCallback.invoke(ScannerComposeOverlayKt.getLinkText(linkState));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The second argument arrives as a boxed Number and is unboxed to the int flags
        // renderLinkDialog expects.
        renderLinkDialog((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void renderLinkDialog(Composer composer, int changed) {
        // A value of 2 in the low two bits means the caller reports nothing changed; only then,
        // and only if the composer allows skipping, is the earlier output kept untouched.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-984102261, changed, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialogInner.<anonymous>.<anonymous> (ScannerComposeOverlay.kt:116)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier columnModifier = SizeKt.fillMaxWidth(ComposeJava.padding(modifierCompanion, 24), 1.0f);
        // Fields are copied to locals so the lambdas created below capture these values rather
        // than this instance.
        boolean editing = this.isEditing;
        final MutableState linkState = this.linkText;
        Function0 dismissCallback = this.onDismissRequest;
        final Function1 confirmCallback = this.onConfirm;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignmentCompanion.getStart(), composer, 0);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnFactory = node.getConstructor();
        // A layout node can only be emitted when an applier is attached; invalidApplier throws
        // otherwise.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On the first pass a new node is created; on later passes the node already at this
        // position is reused and only its properties are refreshed below.
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = composer;
        ComposeJava.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        ComposeJava.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the stored value.
        // The row below repeats the same order: policy, locals, key hash, modifier.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
            columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
        }
        ComposeJava.set(columnUpdater, columnMaterialized, node.getSetModifier());
        String title = StringResources_androidKt.stringResource(R.string.scanner_link_title, composer, 6);
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int themeKey = MaterialTheme.$stable;
        // PlatformTextStyle(false) turns off Android font padding, so the text box is not taller
        // than the subtitle style's line height.
        TextStyle titleStyle = ComposeJava.withPlatformStyle(materialTheme.getTypography(composer, themeKey).getSubtitle2(), new PlatformTextStyle(false));
        Modifier titleModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        // One 8-unit value serves both as the gap under the title and as the spacing between the
        // two buttons in the row.
        float smallSpacing = 8;
        ComposeJava.Text(title, ComposeJava.paddingBottom(titleModifier, smallSpacing), 16L, null, false, Integer.MAX_VALUE, titleStyle, composer, 48);
        String body = StringResources_androidKt.stringResource(R.string.scanner_link_text, composer, 6);
        TextStyle bodyStyle = ComposeJava.withPlatformStyle(materialTheme.getTypography(composer, themeKey).getCaption(), new PlatformTextStyle(false));
        // The caption uses the theme's onSurface colour at 60% alpha, so it reads as secondary to
        // the title and the link.
        long bodyColor = ComposeJava.withAlpha(ComposeJava.onSurface(materialTheme.getColors(composer, themeKey)), 0.6f);
        Modifier bodyModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        ComposeJava.Text(body, ComposeJava.paddingBottom(bodyModifier, 32), bodyColor, null, false, Integer.MAX_VALUE, bodyStyle, composer, 48);
        // In editing mode the link is shown in an editable text field, otherwise as plain text.
        if (editing) {
            composer.startReplaceGroup(-418579638);
            String editableLink = ScannerComposeOverlayKt.getLinkText(linkState);
            composer.startReplaceGroup(1094892770);
            // This handler captures only linkState, the same remembered object on every pass, so
            // it is built once and no changed() check is needed.
            Object linkChange = composer.rememberedValue();
            if (linkChange == Composer.Companion.getEmpty()) {
                linkChange = (Function1) given -> updateLinkText(linkState, (String) given);
                composer.updateRememberedValue(linkChange);
            }
            composer.endReplaceGroup();
            // The field uses the same bold-italic button style as the read-only branch, so
            // switching modes keeps the link's look; its value comes from the shared state and its
            // edits go back through linkChange.
            OutlinedTextFieldKt.OutlinedTextField(editableLink, (Function1) linkChange, ComposeJava.paddingBottom(ComposeJava.defaultMinHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 100), 32), false, false, ComposeJava.withWeightItalic(materialTheme.getTypography(composer, themeKey).getButton(), FontWeight.Companion.getBold()), null, null, null, null, false, null, null, null, false, 5, 0, null, null, null, composer, 432, 196608, 1015768);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-417073441);
            String shownLink = ScannerComposeOverlayKt.getLinkText(linkState);
            TextStyle linkStyle = ComposeJava.withWeightItalic(materialTheme.getTypography(composer, themeKey).getButton(), FontWeight.Companion.getBold());
            ComposeJava.Text(shownLink, ComposeJava.paddingBottom(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 32), 16L, null, false, 5, linkStyle, composer, 48);
            composer.endReplaceGroup();
        }
        Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        // Buttons are spaced 8 apart and packed toward the end of the row, with both aligned to
        // its top.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeJava.spacedBy(smallSpacing, alignmentCompanion.getEnd()), alignmentCompanion.getTop(), composer, 6);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
        Function0 rowFactory = node.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = composer;
        ComposeJava.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        ComposeJava.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 setRowKeyHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
            rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
            rowUpdater.apply(Integer.valueOf(rowKeyHash), setRowKeyHash);
        }
        ComposeJava.set(rowUpdater, rowMaterialized, node.getSetModifier());
        ScannerOverlayLambdas buttons = ScannerOverlayLambdas.instance;
        // The dismiss callback is passed through unchanged, so tapping it calls whatever the
        // dialog's caller supplied; its label comes from the shared ScannerOverlayLambdas
        // instance.
        ButtonKt.TextButton(dismissCallback, null, false, null, null, null, null, null, null, buttons.getTextButtonLambda(), composer, 805306368, 510);
        composer.startReplaceGroup(1373163111);
        // The confirm action is rebuilt only when confirmCallback changes; linkState needs no
        // check because it is the same remembered object on every pass.
        boolean confirmChanged = composer.changed(confirmCallback);
        Object confirmAction = composer.rememberedValue();
        if (confirmChanged || confirmAction == Composer.Companion.getEmpty()) {
            confirmAction = (Function0) () -> confirmLink(confirmCallback, linkState);
            composer.updateRememberedValue(confirmAction);
        }
        composer.endReplaceGroup();
        // When clicked, this button calls confirmLink, which passes the current text to onConfirm.
        ButtonKt.Button((Function0) confirmAction, null, false, null, null, null, null, null, null, buttons.getButtonLambda(), composer, 805306368, 510);
        // These two endNode() calls close the row and then the column, the reverse of the two
        // startReusableNode() calls above.
        composer.endNode();
        composer.endNode();
        // Closes the trace section opened near the top, and only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
