/*
 * Draws a horizontal row of pill-shaped icon tabs inside a box, with the row's alignment taken
 * from animateAlignmentAsState. IconTabRow works out which arguments changed, skips its body when
 * none did, and otherwise fills in omitted arguments. It then emits nested layout nodes: an outer
 * box, a row, and for each TabItem an inner row holding its icon and, through AnimatedVisibility,
 * its title. A tab is selected when its position equals selectedIndex, which changes its fill,
 * shadow, padding and colors, and clicks report the position through a remembered lambda. Groups
 * and nodes open and close in matching pairs, and a restart scope lets the function rerun alone.
 */
package ui.tabs;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import components.AlignmentAnimationKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.interop.ComposeJava;

/**
 * Abstract and holding only static members; IconTabRow is the entry point, and the private methods
 * below serve its lambdas and its restart scope.
 */
public abstract class IconTabRowKt {

    /**
     * Bits in defaults mark omitted arguments: 1 modifier, 2 selectedIndex, 4 tabs, 8
     * onTabSelected, 16 enabled. Omitted ones become Modifier.Companion, 0, CollectionsKt.emptyList(), a callback that ignores
     * the index, and false.
     */
    public static final void IconTabRow(
            Modifier modifier,
            int selectedIndex,
            List<TabItem> tabs,
            Function1 onTabSelected,
            boolean enabled,
            Composer composer,
            final int $changed,
            final int defaults) {
        // $dirty starts from the caller's bits and gains a 3-bit slot per parameter. The lower
        // value (2, 16, 128, 1024, 8192) means unchanged, the next bit up (4, 32, 256, 2048,
        // 16384) means changed, and both together mark an omitted argument. A slot the caller
        // already filled in $changed is not checked again.
        int $dirty = $changed;

        // Opens the restart group that endRestartGroup closes near the end; both the skip path and
        // the run path reach that call.
        composer = composer.startRestartGroup(-396318260);

        // boxModifier and the other parameter variables are what the restart lambda captures, so
        // on the run path they hold the resolved defaults.
        Modifier boxModifier = modifier;

        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= composer.changed(modifier) ? 4 : 2;
        }

        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composer.changed(selectedIndex) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            // changedInstance compares by identity rather than equals, so a new list holding equal
            // items still counts as changed.
            $dirty |= composer.changedInstance(tabs) ? 256 : 128;
        }

        Function1 resolvedOnTabSelected = onTabSelected;

        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composer.changedInstance(onTabSelected) ? 2048 : 1024;
        }

        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.changed(enabled) ? 16384 : 8192;
        }

        // tabs_ is the list that the loop and the restart lambda read: the caller's list, or an
        // empty list when omitted.
        List<TabItem> tabs_;

        // Skip the body when no argument changed since the last composition
        if (($dirty & 9363) == 9362 && composer.getSkipping()) {
            // With every slot unchanged, $dirty & 9363 is 2|16|128|1024|8192 = 9362. A changed
            // tabs slot gives 256 instead of 128, which yields 9234, and the force bit 1 also
            // breaks the match; in either case the body runs.
            composer.skipToGroupEnd();
            // Skipping leaves the arguments as passed; the restart lambda still receives the
            // defaults bits, so a later run resolves omitted arguments again.
            tabs_ = tabs;
        } else {
            if ((defaults & 1) != 0) {
                boxModifier = Modifier.Companion;
            }

            if ((defaults & 2) != 0) {
                selectedIndex = 0;
            }

            if ((defaults & 4) != 0) {
                // An omitted list yields an empty list, so the loop emits no tabs, but the box and
                // row nodes are still created.
                tabs_ = CollectionsKt.emptyList();
            } else {
                tabs_ = tabs;
            }

            // The fallback callback is built once and then read back through composer.rememberedValue(). Later
            // passes reuse the same instance, so the click check below does not see a new callback
            // each time.
            if ((defaults & 8) != 0) {
                composer.startReplaceGroup(954420387);

                Object rememberedLambda = composer.rememberedValue();

                // Empty marks a slot with no stored value, as on the first composition of this
                // group.
                if (rememberedLambda == Composer.Companion.getEmpty()) {
                    rememberedLambda = (Function1) tabIndex -> ignoreTabSelection((Integer) tabIndex);

                    composer.updateRememberedValue(rememberedLambda);
                }

                // The stored lambda stands in for the parameter for the rest of the body and for
                // the restart lambda.
                resolvedOnTabSelected = (Function1) rememberedLambda;

                composer.endReplaceGroup();
            }

            if ((defaults & 16) != 0) {
                // An omitted enabled becomes false, which also sends TopCenter to the alignment
                // animation.
                enabled = false;
            }

            // Every ComposerKt.traceEventStart call is matched by a ComposerKt.traceEventEnd() under the same ComposerKt.isTraceInProgress() test before the
            // function returns.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -396318260,
                        $dirty,
                        -1,
                        "com.example.app.ui.composables.IconTabRow (IconTabRow.kt:42)"
                );
            }

            final Alignment.Companion alignments = Alignment.Companion;

            // The target alignment switches with enabled: TopEnd when enabled, TopCenter otherwise.
            // readAlignment reads the current value on every pass, so the row follows the
            // animation as it runs.
            final State rowAlignment =
                    AlignmentAnimationKt.animateAlignmentAsState(enabled
                            ? alignments.getTopEnd()
                            : alignments.getTopCenter(), composer, 0);

            // The box measures with TopStart and does not pass its minimum constraints down; the
            // row is positioned by its own align modifier instead.
            final MeasurePolicy boxMeasurePolicy =
                    BoxKt.maybeCachedBoxMeasurePolicy(
                            Alignment.Companion.getTopStart(),
                            false
                    );

            // The box, the row, each tab row and each label row are opened with the same
            // sequence. First read the hash and map, then call composer.startReusableNode(), create or reuse the
            // node, and set policy, map, hash and modifier. Each composer.startReusableNode() needs a matching
            // composer.endNode() later.
            final int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            final Modifier finalModifier =
                    ComposedModifierKt.materializeModifier(composer, boxModifier);

            final ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;

            final Function0 factory = nodeFactory.getConstructor();

            // invalidApplier is reached only when the composer has no applier to receive the new
            // node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();

            // Inserting means this node slot is new, so a node is built from the constructor; on
            // later passes useNode keeps the existing node.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            final Composer boxComposer = composer;

            set(boxComposer, boxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            set(boxComposer, localMap, nodeFactory.getSetResolvedCompositionLocals());

            final Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();

            // The key hash sits in its own remembered slot and is applied on first insert or when
            // it differs; for example, a stored 17 and a current 23 writes 23.
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), currentCompositeKeyHash)) {
                boxComposer.updateRememberedValue(currentCompositeKeyHash);
                boxComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }

            set(boxComposer, finalModifier, nodeFactory.getSetModifier());

            // align is BoxScope's modifier, so the row's place inside the box comes from the
            // animated alignment read here, not from the box's TopStart.
            final Modifier containerModifier =
                    BoxScopeInstance.INSTANCE.align(
                            Modifier.Companion,
                            readAlignment(rowAlignment)
                    );

            // The same 8 serves as the padding around the row and as the value passed to the shadow for
            // unselected tabs.
            final float spacing = 8;

            final Modifier finalContainerModifier =
                    ComposeJava.padding(containerModifier, spacing);

            // The outer row lays tabs left to right and top-aligned; space between them comes from
            // the 4 passed to each tab's paddingHorizontal.
            final MeasurePolicy rowPolicy =
                    RowKt.rowMeasurePolicy(
                            Arrangement.INSTANCE.getStart(),
                            Alignment.Companion.getTop(),
                            composer,
                            0
                    );

            final int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

            final CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();

            final Modifier rowModifier =
                    ComposedModifierKt.materializeModifier(composer, finalContainerModifier);

            final Function0 rowFactory = nodeFactory.getConstructor();

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }

            final Composer rowComposer = composer;

            set(rowComposer, rowPolicy, nodeFactory.getSetMeasurePolicy());
            set(rowComposer, rowLocalMap, nodeFactory.getSetResolvedCompositionLocals());

            final Function2 setRowHash = nodeFactory.getSetCompositeKeyHash();

            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowHash)) {
                rowComposer.updateRememberedValue(rowHash);
                rowComposer.apply(rowHash, setRowHash);
            }

            set(rowComposer, rowModifier, nodeFactory.getSetModifier());

            // Wraps everything the loop emits in one replace group, which is closed right after
            // the loop.
            composer.startReplaceGroup(-155724453);

            // index only goes negative after int overflow past Integer.MAX_VALUE items, which is
            // the only case that calls CollectionsKt.throwIndexOverflow().
            int index = 0;

            for (TabItem tabItem : tabs_) {
                final int nextIndex = index + 1;

                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // Read once per item; both are captured by painterResource and by the title lambda
                // below.
                final String title = tabItem.getTitle();
                final int icon = tabItem.getIcon();

                final boolean tabSelected;

                // Only the item at position selectedIndex is selected; a selectedIndex outside
                // 0..size-1, such as -1 or 5 with three tabs, leaves every tab unselected.
                if (selectedIndex == index) {
                    tabSelected = true;
                } else {
                    tabSelected = false;
                }

                // The same test as an int; the visibility condition below reads it as isSelected
                // != 0.
                final int isSelected = index == selectedIndex ? 1 : 0;

                final Modifier.Companion modifierCompanion = Modifier.Companion;

                // Modifiers apply outer to inner. First comes the 4 of horizontal spacing, then a
                // circle-shaped shadow that gets 0 on the selected tab and 8 on the others, then a
                // clip to the same circle shape.
                final Modifier tabModifier =
                        ClipKt.clip(
                                ComposeJava.shadow(
                                        ComposeJava.paddingHorizontal(modifierCompanion, 4),
                                        tabSelected ? 0 : spacing,
                                        RoundedCornerShapeKt.getCircleShape()
                                ),
                                RoundedCornerShapeKt.getCircleShape()
                        );

                composer.startReplaceGroup(-2107226794);

                // 0x1c00 (7168) is the onTabSelected slot, and 2048 is its higher value. The
                // single | makes composer.changed(index) run on every pass, whatever the first test
                // gives.
                final boolean clickChanged = ($dirty & 0x1c00) == 2048 | composer.changed(index);

                Object rememberedClick = composer.rememberedValue();

                // A new click lambda is stored on the first composition or when clickChanged;
                // otherwise the stored one is reused, so clickable gets the same instance.
                if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                    // Copied into finals for the lambda to capture, because index changes on each
                    // pass of the loop.
                    final Function1 tabSelectedCallback = resolvedOnTabSelected;
                    final int clickedIndex = index;

                    rememberedClick = (Function0) () -> selectTab(tabSelectedCallback, clickedIndex);

                    composer.updateRememberedValue(rememberedClick);
                }

                final Function0 onTabClick = (Function0) rememberedClick;

                composer.endReplaceGroup();

                final Modifier interactableModifier =
                        ComposeJava.clickable(tabModifier, onTabClick);

                final float borderWidth = 2;

                final MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                // MaterialTheme.$stable is passed as the changed value for each color and
                // typography read.
                final int themeIndex = MaterialTheme.$stable;

                // Every tab gets a border of width 2 in primary with a circle shape, whether it is
                // selected or not.
                final Modifier borderedModifier =
                        ComposeJava.border(
                                interactableModifier,
                                borderWidth,
                                ComposeJava.primary(materialTheme.getColors(composer, themeIndex)),
                                RoundedCornerShapeKt.getCircleShape()
                        );

                // Both branches close at the shared composer.endReplaceGroup() below, so each must open exactly
                // one group. The selected tab fills with primary, the same color as every
                // tab's border, and the others fill with surface.
                final long backgroundColor;

                if (tabSelected) {
                    composer.startReplaceGroup(-2107219963);
                    backgroundColor = ComposeJava.primary(materialTheme.getColors(composer, themeIndex));
                } else {
                    composer.startReplaceGroup(-2107218875);
                    backgroundColor = ComposeJava.surface(materialTheme.getColors(composer, themeIndex));
                }

                composer.endReplaceGroup();

                final Modifier filledModifier =
                        ComposeJava.background(
                                borderedModifier,
                                backgroundColor,
                                RoundedCornerShapeKt.getCircleShape()
                        );

                // paddingHV receives 24 for the selected tab and 12 for the others as its first
                // value, and 12 as its second.
                final Modifier paddedModifier =
                        ComposeJava.paddingHV(
                                filledModifier,
                                tabSelected ? 24 : 12,
                                12
                        );

                final Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();

                // Centers the icon and title vertically inside the tab; 48 is the changed value
                // passed with it.
                final MeasurePolicy tabRowPolicy =
                        RowKt.rowMeasurePolicy(
                                Arrangement.INSTANCE.getStart(),
                                alignment,
                                composer,
                                48
                        );

                final int tabRowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

                final CompositionLocalMap tabRowLocalMap = composer.getCurrentCompositionLocalMap();

                final Modifier tabRowModifier =
                        ComposedModifierKt.materializeModifier(composer, paddedModifier);

                final ComposeUiNode.Companion tabRowNodeFactory = ComposeUiNode.Companion;

                final Function0 tabRowFactory = tabRowNodeFactory.getConstructor();

                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }

                composer.startReusableNode();

                if (composer.getInserting()) {
                    composer.createNode(tabRowFactory);
                } else {
                    composer.useNode();
                }

                final Composer tabRowComposer = composer;

                set(tabRowComposer, tabRowPolicy, tabRowNodeFactory.getSetMeasurePolicy());
                set(tabRowComposer, tabRowLocalMap, tabRowNodeFactory.getSetResolvedCompositionLocals());

                final Function2 setTabRowHash = tabRowNodeFactory.getSetCompositeKeyHash();

                if (tabRowComposer.getInserting()
                        || !Intrinsics.areEqual(tabRowComposer.rememberedValue(), tabRowCompositeKeyHash)) {
                    tabRowComposer.updateRememberedValue(tabRowCompositeKeyHash);
                    tabRowComposer.apply(tabRowCompositeKeyHash, setTabRowHash);
                }

                set(tabRowComposer, tabRowModifier, tabRowNodeFactory.getSetModifier());

                final RowScopeInstance tabRowScope = RowScopeInstance.INSTANCE;

                // icon serves as the resource id for painterResource.
                final Painter iconPainter = PainterResources_androidKt.painterResource(icon, composer, 0);

                final long imageTint;

                // The icon tint is onPrimary on the selected tab and primary on the others. The label text
                // below uses the same pair.
                if (tabSelected) {
                    composer.startReplaceGroup(2123670022);
                    imageTint = ComposeJava.onPrimary(materialTheme.getColors(composer, themeIndex));
                } else {
                    composer.startReplaceGroup(2123671172);
                    imageTint = ComposeJava.primary(materialTheme.getColors(composer, themeIndex));
                }

                composer.endReplaceGroup();

                // The icon has no content description, a size of 16 and the tint chosen above; 432
                // is its changed value.
                ComposeJava.Icon(
                        iconPainter,
                        null,
                        ComposeJava.size(modifierCompanion, 16),
                        imageTint,
                        composer,
                        432
                );

                // The title is only shown next to the icon of the selected tab while the row is not enabled
                AnimatedVisibilityKt.AnimatedVisibility(
                        tabRowScope,
                        !enabled && isSelected != 0,
                        null,
                        null,
                        null,
                        null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1961138495, true, new Function3() {
                            // Builds the title row shown inside AnimatedVisibility: an 8-wide
                            // spacer, then the title as bold caption text. The call passes 30 as
                            // its defaults, which by the convention used for IconTabRow marks the
                            // four null arguments after the visible flag as omitted.
                            public final void content(AnimatedVisibilityScope visibilityScope, Composer contentComposer, int contentChanged) {
                                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");

                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(
                                            1961138495,
                                            contentChanged,
                                            -1,
                                            "com.example.app.ui.composables.IconTabRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IconTabRow.kt:86)"
                                    );
                                }

                                // Copies of this tab's loop values; each tab's lambda keeps its
                                // own.
                                final boolean selected = tabSelected;
                                final String label = title;

                                final Modifier.Companion labelModifier = Modifier.Companion;

                                final MeasurePolicy labelRowPolicy =
                                        RowKt.rowMeasurePolicy(
                                                Arrangement.INSTANCE.getStart(),
                                                Alignment.Companion.getTop(),
                                                contentComposer,
                                                0
                                        );

                                final int labelRowHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);

                                final CompositionLocalMap labelLocalMap = contentComposer.getCurrentCompositionLocalMap();

                                final Modifier labelRowModifier =
                                        ComposedModifierKt.materializeModifier(contentComposer, labelModifier);

                                final ComposeUiNode.Companion labelNodeFactory = ComposeUiNode.Companion;

                                final Function0 labelFactory = labelNodeFactory.getConstructor();

                                if (contentComposer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }

                                contentComposer.startReusableNode();

                                if (contentComposer.getInserting()) {
                                    contentComposer.createNode(labelFactory);
                                } else {
                                    contentComposer.useNode();
                                }

                                final Composer labelComposer = contentComposer;

                                set(labelComposer, labelRowPolicy, labelNodeFactory.getSetMeasurePolicy());
                                set(labelComposer, labelLocalMap, labelNodeFactory.getSetResolvedCompositionLocals());

                                final Function2 setLabelRowHash = labelNodeFactory.getSetCompositeKeyHash();

                                if (labelComposer.getInserting() || !Intrinsics.areEqual(labelComposer.rememberedValue(), labelRowHash)) {
                                    labelComposer.updateRememberedValue(labelRowHash);
                                    labelComposer.apply(labelRowHash, setLabelRowHash);
                                }

                                set(labelComposer, labelRowModifier, labelNodeFactory.getSetModifier());

                                // The spacer separates the title from the icon by 8 and is emitted
                                // only while the content is visible.
                                SpacerKt.Spacer(ComposeJava.width(labelModifier, 8), contentComposer, 6);

                                final MaterialTheme labelTheme = MaterialTheme.INSTANCE;
                                final int labelThemeIndex = MaterialTheme.$stable;

                                final TextStyle textStyle = labelTheme.getTypography(contentComposer, labelThemeIndex).getCaption();

                                final FontWeight fontWeight = FontWeight.Companion.getBold();

                                final long textColor;

                                // The same onPrimary and primary pair as the icon tint, so the
                                // text color matches the icon on either fill.
                                if (selected) {
                                    contentComposer.startReplaceGroup(1353124644);
                                    textColor = ComposeJava.onPrimary(labelTheme.getColors(contentComposer, labelThemeIndex));
                                } else {
                                    contentComposer.startReplaceGroup(1353125794);
                                    textColor = ComposeJava.primary(labelTheme.getColors(contentComposer, labelThemeIndex));
                                }

                                contentComposer.endReplaceGroup();

                                ComposeJava.Text(label, labelModifier, textColor, fontWeight, true, Integer.MAX_VALUE, textStyle,
                                        contentComposer, 0);

                                // Closes the label row opened with startReusableNode above; the
                                // trace end follows under the same trace test.
                                contentComposer.endNode();

                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }

                            // Adapts the generic three-argument call to content by casting each
                            // argument. It always returns Unit.INSTANCE.
                            @Override
                            public Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                                content((AnimatedVisibilityScope) scope, (Composer) innerComposer, ((Number) innerChanged).intValue());
                                return Unit.INSTANCE;
                            }
                        }, composer, 54),
                        composer,
                        1572870,
                        30
                );

                // Closes this tab's row, which was opened with composer.startReusableNode() above.
                composer.endNode();

                // index advances only after the body, so the selection test and the click lambda
                // used this item's own position.
                index = nextIndex;
            }

            // Closes, innermost first, the loop's replace group, then the row node, then the box
            // node.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns null when there is no scope to restart; otherwise the lambda
        // registered below lets this function rerun alone with the captured values.
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            final Modifier restartModifier = boxModifier;
            final int restartSelectedIndex = selectedIndex;
            final List<TabItem> restartTabs = tabs_;
            final Function1 restartOnTabSelected = resolvedOnTabSelected;
            final boolean restartEnabled = enabled;

            // The original $changed and defaults are passed instead of $dirty, so a rerun checks
            // the arguments afresh and fills in omitted ones the same way.
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartIconTabRow(
                    restartModifier,
                    restartSelectedIndex,
                    restartTabs,
                    restartOnTabSelected,
                    restartEnabled,
                    $changed,
                    defaults,
                    restartComposer,
                    restartChanged
            ));
        }
    }

    /** Updater.set (its JVM name holds '-'): applies value to the node when it changed. */
    private static void set(Composer composer, Object value, Function2 block) {
        // The remembered slot holds the last applied value. On insert, or when it differs (for
        // example, last modifier A and now B), the value is stored and block runs on the node;
        // otherwise nothing is applied.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * Fallback for an omitted onTabSelected: it takes the index and does nothing with it.
     */
    private static final Unit ignoreTabSelection(
            int tabIndex) {

        return Unit.INSTANCE;
    }

    /**
     * Reading the State's value during composition ties the calling scope to later changes of that
     * value.
     */
    private static final Alignment readAlignment(State alignmentState) {
        return (Alignment) alignmentState.getValue();
    }

    /**
     * Passes the tab's position to onTabSelected; the int is boxed for the generic invoke.
     */
    private static final Unit selectTab(
            Function1 onTabSelected,
            int tabIndex) {

        onTabSelected.invoke(tabIndex);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. It calls IconTabRow again with $changed | 1 passed through updateChangedFlags and the
     * same defaults bits.
     */
    private static final Unit restartIconTabRow(
            Modifier modifier,
            int selectedIndex,
            List tabs,
            Function1 onTabSelected,
            boolean enabled,
            int $changed,
            int defaults,
            Composer composer,
            int scopeChanged) {

        // $changed | 1 sets the force bit, which updateChangedFlags keeps. Because that bit is
        // inside the 9363 mask, the skip test fails and the body runs even when no argument
        // changed.
        IconTabRowKt.IconTabRow(
                modifier,
                selectedIndex,
                tabs,
                onTabSelected,
                enabled,
                composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                defaults
        );

        return Unit.INSTANCE;
    }
}
