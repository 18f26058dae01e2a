/*
 * Composes the scanner overlay: a full-screen box centred inside the app theme that watches the
 * view model's URL events and, whenever one is non-null, shows a modal dialog asking the user to
 * verify the link. The dialog keeps two pieces of remembered state: an editing flag that flips
 * when the card is tapped, and a copy of the link text seeded from the link it first receives.
 * LinkVerificationContent reads and writes that text through getLinkText and setLinkText.
 * Dismissing calls resetDebounce on the view model, and confirming calls submitUrl with the
 * current text. Each composable opens a restart group, compares its arguments to decide whether it
 * may skip, and registers a lambda that re-enters it with the same arguments.
 */
package ui.scanner.compose;

import kotlin.Unit;

import androidx.compose.material.MaterialTheme;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import ocr.OcrViewModel;

import theme.ThemeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import ui.interop.ComposeJava;

public abstract class ScannerComposeOverlayKt {
    /**
     * Must be called during composition with the caller's composer; viewModel supplies both the
     * link stream and the two actions the dialog triggers.
     */
    public static final void ScannerComposeOverlay(final OcrViewModel viewModel, Composer parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = parentComposer.startRestartGroup(-1719328671);
        // Bits 1–2 of changed describe viewModel. When the caller left them 0, this sets 4 if
        // composer.changedInstance(viewModel) returns true and 2 if it returns false.
        int dirty = (changed & 6) == 0 ? (composer.changedInstance(viewModel) ? 4 : 2) | changed : changed;
        // The body runs unless the low two bits of dirty equal 2 and the composer allows skipping;
        // in that case skipToGroupEnd below keeps the previous output.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1719328671, dirty, -1, "com.example.app.ui.scanner.compose.ScannerComposeOverlay (ScannerComposeOverlay.kt:49)");
            }
            // The content lambda is remembered with this composer, so the same instance is reused
            // across recompositions; its body is renderOverlay.
            ThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1824601768, true, new Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    renderOverlay((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                private static final String readLinkState(State linkState) {
                    return (String) linkState.getValue();
                }

                // Dismissing does not clear the link here; it only calls resetDebounce, and the
                // dialog stays composed for as long as urlEvents holds a non-null value.
                private static final Unit dismissLinkDialog(OcrViewModel ocrViewModel) {
                    ocrViewModel.resetDebounce();
                    return Unit.INSTANCE;
                }

                // Confirm path: forwards the possibly edited text to submitUrl; a null string
                // fails the check before the view model is called.
                private static final Unit submitLink(OcrViewModel ocrViewModel, String url) {
                    Intrinsics.checkNotNullParameter(url, "url");
                    ocrViewModel.submitUrl(url);
                    return Unit.INSTANCE;
                }

                public final void renderOverlay(Composer contentComposer, int contentChanged) {
                    // Same skip rule as the outer function: 2 in the low bits plus a skipping
                    // composer keeps the previous content.
                    if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1824601768, contentChanged, -1, "com.example.app.ui.scanner.compose.ScannerComposeOverlay.<anonymous> (ScannerComposeOverlay.kt:51)");
                    }
                    Modifier boxModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Alignment contentAlignment = Alignment.Companion.getCenter();
                    final OcrViewModel ocrViewModel = viewModel;
                    // Children are centred, and false means the box does not pass its minimum
                    // constraints on to them.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                    int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                    CompositionLocalMap boxLocals = contentComposer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(contentComposer, boxModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 boxFactory = node.getConstructor();
                    if (contentComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(boxFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    Composer boxUpdater = contentComposer;
                    ComposeJava.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                    ComposeJava.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
                    Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
                    if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                        boxUpdater.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
                    }
                    ComposeJava.set(boxUpdater, boxMaterialized, node.getSetModifier());
                    // Collects urlEvents in a lifecycle-aware way and reads the value at once, so
                    // each new emission recomposes this lambda and may show or remove the dialog.
                    String link = readLinkState(FlowExtKt.collectAsStateWithLifecycle(ocrViewModel.getUrlEvents(), null, (LifecycleOwner) null, null, null, contentComposer, 48, 14));
                    // Every startReplaceGroup in this file is matched by an endReplaceGroup on each
                    // path. A new branch or early return must stay inside its pair.
                    contentComposer.startReplaceGroup(982751341);
                    // The verification dialog is only shown while a detected link is pending.
                    if (link != null) {
                        contentComposer.startReplaceGroup(1831445399);
                        // Both callbacks are remembered and rebuilt only when the view model
                        // instance changes, so the dialog receives the same lambdas across
                        // recompositions and can skip.
                        boolean dismissChanged = contentComposer.changedInstance(ocrViewModel);
                        Object dismissAction = contentComposer.rememberedValue();
                        if (dismissChanged || dismissAction == Composer.Companion.getEmpty()) {
                            dismissAction = (Function0) () -> dismissLinkDialog(ocrViewModel);
                            contentComposer.updateRememberedValue(dismissAction);
                        }
                        Function0 onDismiss = (Function0) dismissAction;
                        contentComposer.endReplaceGroup();
                        contentComposer.startReplaceGroup(1831447665);
                        boolean confirmChanged = contentComposer.changedInstance(ocrViewModel);
                        Object confirmAction = contentComposer.rememberedValue();
                        if (confirmChanged || confirmAction == Composer.Companion.getEmpty()) {
                            confirmAction = (Function1) given -> submitLink(ocrViewModel, (String) given);
                            contentComposer.updateRememberedValue(confirmAction);
                        }
                        contentComposer.endReplaceGroup();
                        // Passing 0 as the flags makes LinkVerificationDialog compare every
                        // argument itself.
                        ScannerComposeOverlayKt.LinkVerificationDialog(link, onDismiss, (Function1) confirmAction, contentComposer, 0);
                    }
                    contentComposer.endReplaceGroup();
                    // Closes the box opened by startReusableNode() above and must come after the dialog.
                    contentComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup() returns null, nothing is registered. Otherwise the lambda re-enters
        // with the original changed.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, scopeChanged) -> restartScannerComposeOverlay(viewModel, changed, scopeComposer, scopeChanged));
        }
    }

    // Re-runs the composable when its restart scope is recomposed.
    private static final Unit restartScannerComposeOverlay(OcrViewModel ocrViewModel, int changed, Composer composer, int scopeChanged) {
        // Setting the lowest bit before updateChangedFlags marks the re-entered call as forced, so
        // it runs even though its stored flags may say nothing changed.
        ScannerComposeOverlay(ocrViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Each argument gets a pair of bits in dirty, one meaning changed and the other meaning
     * unchanged: 4 or 2 for link, 32 or 16 for onDismissRequest, 256 or 128 for onConfirm. A pair
     * the caller already filled in is left as it is.
     */
    public static final void LinkVerificationDialog(final String link, final Function0 onDismissRequest, final Function1 onConfirm, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer composer = parentComposer.startRestartGroup(-349048422);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(link) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        // 147 is 1+2+16+128, the force bit plus the unchanged bit of each argument; 146 means all
        // three are unchanged and the call is not forced, so skipping is allowed.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-349048422, dirty, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialog (ScannerComposeOverlay.kt:222)");
            }
            composer.startReplaceGroup(-776941050);
            Object cachedState = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (cachedState == composerCompanion.getEmpty()) {
                // Starts out not editing; being remembered, the flag survives recomposition but
                // starts again at false whenever the dialog leaves and re-enters composition.
                cachedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedState);
            }
            final MutableState editingState = (MutableState) cachedState;
            composer.endReplaceGroup();
            // The flag's value is read here, which subscribes this scope to it, so a toggle
            // recomposes the dialog with the new value.
            final boolean isEditing = isEditing(editingState);
            composer.startReplaceGroup(-776936362);
            Object onEditingChanged = composer.rememberedValue();
            // This callback captures only editingState, which is the same cached object every
            // time, so it is built once and never rebuilt.
            if (onEditingChanged == composerCompanion.getEmpty()) {
                onEditingChanged = (Function1) given -> updateEditing(editingState, (Boolean) given);
                composer.updateRememberedValue(onEditingChanged);
            }
            composer.endReplaceGroup();
            // The flags are remapped to the inner function's slots. For example,
            // onDismissRequest's 32 shifted left by 6 becomes 2048, its changed bit there, and
            // onConfirm's 128 becomes 8192. 384 marks onEditingChanged as fixed, and isEditing's
            // slot is left at 0 so the inner function compares it itself.
            LinkVerificationDialogInner(link, isEditing, (Function1) onEditingChanged, onDismissRequest, onConfirm, composer, (dirty & 14) | 384 | ((dirty << 6) & 7168) | ((dirty << 6) & 57344));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, scopeChanged) -> restartLinkVerificationDialog(link, onDismissRequest, onConfirm, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Called by the restart lambda with the arguments captured when it was registered.
     */
    private static final Unit restartLinkVerificationDialog(String link, Function0 onDismissRequest, Function1 onConfirm, int changed, Composer composer, int scopeChanged) {
        LinkVerificationDialog(link, onDismissRequest, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The unboxing relies on the state holding a non-null Boolean, as the FALSE it is seeded with
     * does.
     */
    private static final boolean isEditing(MutableState editingState) {
        return ((Boolean) editingState.getValue()).booleanValue();
    }

    private static final void setEditing(MutableState editingState, boolean editing) {
        editingState.setValue(Boolean.valueOf(editing));
    }

    private static final Unit updateEditing(MutableState editingState, boolean editing) {
        setEditing(editingState, editing);
        return Unit.INSTANCE;
    }

    /**
     * Owns the editable copy of the link and shows it in a modal dialog. The dirty slots are 4 or
     * 2 for link, 32 or 16 for isEditing, 256 or 128 for onEditingChanged, 2048 or 1024 for
     * onDismissRequest, and 16384 or 8192 for onConfirm.
     */
    public static final void LinkVerificationDialogInner(final String link, final boolean isEditing, final Function1 onEditingChanged, final Function0 onDismissRequest, final Function1 onConfirm, Composer parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(onEditingChanged, "onEditingChanged");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer composer = parentComposer.startRestartGroup(977300625);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(link) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(isEditing) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onEditingChanged) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        // 9363 is 1+2+16+128+1024+8192; a result of 9362 means all five arguments are unchanged
        // and the call is not forced.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(977300625, dirty, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialogInner (ScannerComposeOverlay.kt:74)");
            }
            composer.startReplaceGroup(-379677741);
            Object cachedText = composer.rememberedValue();
            if (cachedText == Composer.Companion.getEmpty()) {
                // The state is seeded from link only on the first pass; a different link passed
                // later does not replace it, so the text stays at the first link plus any edits
                // until the dialog leaves composition.
                cachedText = SnapshotStateKt.mutableStateOf(link, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedText);
            }
            final MutableState linkText = (MutableState) cachedText;
            composer.endReplaceGroup();
            SoftwareKeyboardController keyboardController = composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // The dialog calls onDismissRequest when it is asked to close. Its flags come from
            // dirty shifted right by 9 and masked with 14: onDismissRequest's 2048 becomes 4, the
            // changed bit of the dialog's first parameter.
            AndroidDialog_androidKt.Dialog(onDismissRequest, new DialogProperties(true, true, false), (Function2) ComposableLambdaKt.rememberComposableLambda(-1109042712, true, new Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    renderContent((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void renderContent(Composer contentComposer, int contentChanged) {
                    if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1109042712, contentChanged, -1, "com.example.app.ui.scanner.compose.LinkVerificationDialogInner.<anonymous> (ScannerComposeOverlay.kt:105)");
                    }
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int themeKey = MaterialTheme.$stable;
                    CornerBasedShape surfaceShape = materialTheme.getShapes(contentComposer, themeKey).getMedium();
                    long surfaceColor = ComposeJava.surface(materialTheme.getColors(contentComposer, themeKey));
                    float elevation = 8;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    contentComposer.startReplaceGroup(273393237);
                    // The toggle captures the flag's value, so it is rebuilt whenever the callback
                    // or the flag changes; otherwise it would keep flipping from an old value.
                    boolean toggleChanged = contentComposer.changed(onEditingChanged) | contentComposer.changed(isEditing);
                    final Function1 editingCallback = onEditingChanged;
                    final boolean editing = isEditing;
                    Object toggleAction = contentComposer.rememberedValue();
                    if (toggleChanged || toggleAction == Composer.Companion.getEmpty()) {
                        toggleAction = (Function0) () -> toggleEditing(editingCallback, editing);
                        contentComposer.updateRememberedValue(toggleAction);
                    }
                    contentComposer.endReplaceGroup();
                    // The whole card is the click target for the toggle; its content is a
                    // remembered LinkVerificationContent built from the current flag, the shared
                    // text state and both callbacks.
                    ComposeJava.Card(ComposeJava.padding(SizeKt.fillMaxWidth(ComposeJava.clickable(modifierCompanion, (Function0) toggleAction), 1.0f), 16), surfaceShape, surfaceColor, elevation, (Function2) ComposableLambdaKt.rememberComposableLambda(-984102261, true, new LinkVerificationContent(isEditing, linkText, onDismissRequest, onConfirm), contentComposer, 54), contentComposer, 27648);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                // Clicking the dialog surface flips the editing mode.
                private static final Unit toggleEditing(Function1 editingCallback, boolean editing) {
                    // Sends the negation of the captured value, not of the state's live value,
                    // which is why toggleAction is rebuilt whenever isEditing changes.
                    editingCallback.invoke(Boolean.valueOf(!editing));
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, ((dirty >> 9) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, scopeChanged) -> restartLinkVerificationDialogInner(link, isEditing, onEditingChanged, onDismissRequest, onConfirm, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * The cast relies on the state holding a String, as the one created in
     * LinkVerificationDialogInner does.
     */
    private static final String readLinkText(MutableState linkText) {
        return (String) linkText.getValue();
    }

    private static final void writeLinkText(MutableState linkText, String value) {
        linkText.setValue(value);
    }

    /**
     * Called by the restart lambda with the arguments captured when it was registered.
     */
    private static final Unit restartLinkVerificationDialogInner(String link, boolean isEditing, Function1 onEditingChanged, Function0 onDismissRequest, Function1 onConfirm, int changed, Composer composer, int scopeChanged) {
        LinkVerificationDialogInner(link, isEditing, onEditingChanged, onDismissRequest, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public so that LinkVerificationContent, in the same package, can read the shared text; it
     * and setLinkText are the only ways the content touches the state.
     */
    public static final String getLinkText(MutableState linkText) {
        return readLinkText(linkText);
    }

    public static final void setLinkText(MutableState linkText, String value) {
        writeLinkText(linkText, value);
    }
}
