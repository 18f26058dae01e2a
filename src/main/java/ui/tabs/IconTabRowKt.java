package ui.tabs;

import G0.S_2;

import H5.M_2;

import I5.q_2;

import J.I0_2;
import J.Q_2;
import J.X_2;

import O.A1_2;
import O.F1_2;
import O.M0_2;
import O.Y0_2;
import O.j_2;
import O.m_2;
import O.p_2;
import O.y_2;

import V5.a_2;
import V5.l_2;

import W5.t_2;

import a0.c_2;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.ui.e_2;

import e0.k_2;

import java.util.List;

import x.B_2;
import x.E_2;

import x0.F_2;

import z0.g_2;

/**
 * Tab row composable. All layout and per-tab state is rebuilt from the arguments on each pass, and
 * only the callback lambdas are cached.
 */
public abstract class IconTabRowKt {

    /**
     * Bits in defaults mark omitted arguments: 1 modifier, 2 selectedIndex, 4 tabs, 8
     * onTabSelected, 16 enabled. Omitted ones become e_2.c, 0, q_2.k(), a callback that ignores
     * the index, and false.
     */
    public static final void IconTabRow(
            e_2 modifier,
            int selectedIndex,
            List<TabItem> tabs,
            l_2 onTabSelected,
            boolean enabled,
            m_2 composer,
            final int $changed,
            final int defaults) {
        // Each parameter owns a three-bit slot, shifted by 3 per parameter, with masks 6, 48, 384,
        // 3072 and 24576. An omitted argument sets both bits of its slot. Otherwise a slot still
        // empty in $changed takes its higher value (4, 32, 256, 2048, 16384) or its lower one (2,
        // 16, 128, 1024, 8192) from the composer check.
        int $dirty = $changed;

        composer = composer.A(-396318260);

        e_2 tabModifier = modifier;

        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= composer.Q(modifier) ? 4 : 2;
        }

        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composer.l(selectedIndex) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer.o(tabs) ? 256 : 128;
        }

        l_2 selectTabSelected = onTabSelected;

        if ((defaults & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composer.o(onTabSelected) ? 2048 : 1024;
        }

        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.d(enabled) ? 16384 : 8192;
        }

        // Holds tabs after defaults are applied. The restart lambda captures it so a rerun sees
        // the same list.
        List<TabItem> tabs_;

        // Skip the body when no argument changed since the last composition
        if (($dirty & 9363) == 9362 && composer.F()) {
            // The mask 9363 keeps bit 0 and the low bit of every slot, and 9362 =
            // 2+16+128+1024+8192. Any slot at its higher value, or bit 0 set, takes the full path.
            composer.f();
            tabs_ = tabs;
        } else {
            // Defaults are filled in only on this path. On the skip path the arguments stay as
            // passed, and the restart lambda captures them that way.
            if ((defaults & 1) != 0) {
                tabModifier = e_2.c;
            }

            if ((defaults & 2) != 0) {
                selectedIndex = 0;
            }

            if ((defaults & 4) != 0) {
                tabs_ = q_2.k();
            } else {
                tabs_ = tabs;
            }

            // The fallback callback is built once and then read back through composer.i(). Later
            // passes reuse the same instance, so the click check below does not see a new callback
            // each time.
            if ((defaults & 8) != 0) {
                composer.R(954420387);

                Object rememberedLambda = composer.i();

                if (rememberedLambda == m_2.a.a()) {
                    rememberedLambda = (l_2) tabIndex -> ignoreTabSelection((Integer) tabIndex);

                    composer.D(rememberedLambda);
                }

                selectTabSelected = (l_2) rememberedLambda;

                composer.C();
            }

            if ((defaults & 16) != 0) {
                enabled = false;
            }

            // Every p_2.Q call is matched by a p_2.P() under the same p_2.H() test before the
            // function returns.
            if (p_2.H()) {
                p_2.Q(
                        -396318260,
                        $dirty,
                        -1,
                        "com.example.app.ui.composables.IconTabRow (IconTabRow.kt:42)"
                );
            }

            final c_2.a_2 alignments = c_2.a;

            // The target alignment switches with enabled: m() when enabled, l() otherwise.
            // readAlignment reads the current value on every pass, so the row follows the
            // animation as it runs.
            final A1_2 rowAlignment =
                    AlignmentAnimationKt.animateAlignmentAsState(enabled
                            ? alignments.m()
                            : alignments.l(), composer, 0);

            final F_2 boxMeasurePolicy =
                    f_2.h(
                            c_2.a.n(),
                            false
                    );

            // The box, the row, each tab column and each label row are opened with the same
            // sequence. First read the hash and map, then call composer.E(), create or reuse the
            // node, and set policy, map, hash and modifier. Each composer.E() needs a matching
            // composer.L() later.
            final int currentCompositeKeyHash = j_2.a(composer, 0);

            final y_2 localMap = composer.u();

            final e_2 finalModifier =
                    androidx.compose.ui.c_2.e(composer, tabModifier);

            final g_2.a_2 nodeFactory = g_2.t;

            final a_2 factory = nodeFactory.a();

            if (composer.O() == null) {
                j_2.c();
            }

            composer.E();

            if (composer.r()) {
                composer.s(factory);
            } else {
                composer.x();
            }

            final m_2 composer2 = F1_2.a(composer);

            F1_2.b(composer2, boxMeasurePolicy, nodeFactory.e());
            F1_2.b(composer2, localMap, nodeFactory.g());

            final V5.p_2 setCompositeKeyHash = nodeFactory.b();

            // The hash is written only on the first pass or when the stored value differs.
            if (composer2.r() || !t_2.a(composer2.i(), currentCompositeKeyHash)) {
                composer2.D(currentCompositeKeyHash);
                composer2.h(currentCompositeKeyHash, setCompositeKeyHash);
            }

            F1_2.b(composer2, finalModifier, nodeFactory.f());

            final e_2 containerModifier =
                    androidx.compose.foundation.layout.h_2.a.a(
                            e_2.c,
                            readAlignment(rowAlignment)
                    );

            // The same 8 serves as the padding around the row and as the value passed to k_2.b for
            // unselected tabs.
            final float spacing = 8;

            final e_2 finalContainerModifier =
                    o_2.h(containerModifier, S0.h_2.k(spacing));

            final F_2 rowPolicy =
                    B_2.b(
                            x.a_2.a.f(),
                            c_2.a.k(),
                            composer,
                            0
                    );

            final int rowHash = j_2.a(composer, 0);

            final y_2 rowLocalMap = composer.u();

            final e_2 rowModifier =
                    androidx.compose.ui.c_2.e(composer, finalContainerModifier);

            final a_2 rowFactory = nodeFactory.a();

            if (composer.O() == null) {
                j_2.c();
            }

            composer.E();

            if (composer.r()) {
                composer.s(rowFactory);
            } else {
                composer.x();
            }

            final m_2 rowComposer = F1_2.a(composer);

            F1_2.b(rowComposer, rowPolicy, nodeFactory.e());
            F1_2.b(rowComposer, rowLocalMap, nodeFactory.g());

            final V5.p_2 setRowHash = nodeFactory.b();

            if (rowComposer.r() || !t_2.a(rowComposer.i(), rowHash)) {
                rowComposer.D(rowHash);
                rowComposer.h(rowHash, setRowHash);
            }

            F1_2.b(rowComposer, rowModifier, nodeFactory.f());

            final E_2 rowScope = E_2.a;

            composer.R(-155724453);

            // index only goes negative after int overflow past Integer.MAX_VALUE items, which is
            // the only case that calls q_2.s().
            int index = 0;

            for (Object item : tabs_) {
                final int nextIndex = index + 1;

                if (index < 0) {
                    q_2.s();
                }

                final TabItem tabItem = (TabItem) item;

                final String title = tabItem.getTitle();
                final int icon = tabItem.getIcon();

                final boolean tabSelected;

                // A selectedIndex that is negative or not below tabs_.size() leaves every tab
                // unselected.
                if (selectedIndex == index) {
                    tabSelected = true;
                } else {
                    tabSelected = false;
                }

                final int isSelected = index == selectedIndex ? 1 : 0;

                final e_2.a_2 modifierCompanion = e_2.c;

                final e_2 tabModifier2 =
                        e0.e_2.a(
                                k_2.b(
                                        o_2.j(
                                                modifierCompanion,
                                                S0.h_2.k(4),
                                                0.0F,
                                                2,
                                                null
                                        ),
                                        tabSelected ? S0.h_2.k(0) : S0.h_2.k(spacing),
                                        B.g_2.d(),
                                        false,
                                        0L,
                                        0L,
                                        28,
                                        null
                                ),
                                B.g_2.d()
                        );

                composer.R(-2107226794);

                // 0x1c00 (7168) is the onTabSelected slot, and 2048 is its higher value. The
                // single | makes composer.l(index) run on every pass, whatever the first test
                // gives.
                final boolean clickChanged = ($dirty & 0x1c00) == 2048 | composer.l(index);

                Object rememberedClick = composer.i();

                if (clickChanged || rememberedClick == m_2.a.a()) {
                    final l_2 tabSelectedCallback = selectTabSelected;
                    // Copied into final locals so each lambda calls back with its own tab's index,
                    // not a later value of the loop variable.
                    final int clickedIndex = index;

                    rememberedClick = (a_2) () -> selectTab(tabSelectedCallback, clickedIndex);

                    composer.D(rememberedClick);
                }

                final a_2 onClick_2 = (a_2) rememberedClick;

                composer.C();

                final e_2 interactableModifier =
                        androidx.compose.foundation.d_2.d(
                                tabModifier2,
                                false,
                                null,
                                null,
                                onClick_2,
                                7,
                                null
                        );

                final float padding = S0.h_2.k(2);

                final X_2 themedColors = X_2.a;
                final int themeIndex = X_2.b;

                final e_2 finalInteractableModifier =
                        t.e_2.f(
                                interactableModifier,
                                padding,
                                themedColors.a(composer, themeIndex).j(),
                                B.g_2.d()
                        );

                // Both branches close at the shared composer.C() below, so each must open exactly
                // one group. The selected tab fills with j(), the same color as every tab's
                // border, and the others fill with n().
                final long backgroundColor;

                if (tabSelected) {
                    composer.R(-2107219963);
                    backgroundColor = themedColors.a(composer, themeIndex).j();
                } else {
                    composer.R(-2107218875);
                    backgroundColor = themedColors.a(composer, themeIndex).n();
                }

                composer.C();

                final e_2 borderedModifier =
                        androidx.compose.foundation.b_2.a(
                                finalInteractableModifier,
                                backgroundColor,
                                B.g_2.d()
                        );

                // The first value is 24 for the selected tab and 12 for the others, so the
                // selected tab is wider. The second value is always 12.
                final e_2 paddedBorderedModifier =
                        o_2.i(
                                borderedModifier,
                                S0.h_2.k(tabSelected ? (float) 24 : 12),
                                S0.h_2.k(12)
                        );

                final c_2.c_3 alignment = c_2.a.h();

                final F_2 columnPolicy =
                        B_2.b(
                                x.a_2.a.f(),
                                alignment,
                                composer,
                                48
                        );

                final int columnCompositeKeyHash = j_2.a(composer, 0);

                final y_2 columnLocalMap = composer.u();

                final e_2 columnModifier =
                        androidx.compose.ui.c_2.e(composer, paddedBorderedModifier);

                final g_2.a_2 columnNodeFactory = g_2.t;

                final a_2 columnFactory = columnNodeFactory.a();

                if (composer.O() == null) {
                    j_2.c();
                }

                composer.E();

                if (composer.r()) {
                    composer.s(columnFactory);
                } else {
                    composer.x();
                }

                final m_2 columnComposer = F1_2.a(composer);

                F1_2.b(columnComposer, columnPolicy, columnNodeFactory.e());
                F1_2.b(columnComposer, columnLocalMap, columnNodeFactory.g());

                final V5.p_2 setColumnHash = columnNodeFactory.b();

                if (columnComposer.r()
                        || !t_2.a(columnComposer.i(), columnCompositeKeyHash)) {
                    columnComposer.D(columnCompositeKeyHash);
                    columnComposer.h(columnCompositeKeyHash, setColumnHash);
                }

                F1_2.b(columnComposer, columnModifier, columnNodeFactory.f());

                final E_2 columnScope = E_2.a;

                // The painter is loaded from the int id kept in TabItem.getIcon().
                final m0.c_2 iconPainter = C0.c_2.c(icon, composer, 0);

                final long imageTint;

                // The icon tint is g() on the selected tab and j() on the others. The label text
                // below uses the same pair.
                if (tabSelected) {
                    composer.R(2123670022);
                    imageTint = themedColors.a(composer, themeIndex).g();
                } else {
                    composer.R(2123671172);
                    imageTint = themedColors.a(composer, themeIndex).j();
                }

                composer.C();

                Q_2.a(
                        iconPainter,
                        null,
                        r_2.n(modifierCompanion, S0.h_2.k(16)),
                        imageTint,
                        composer,
                        432,
                        0
                );

                // The title is only shown next to the icon of the selected tab while the row is not enabled
                r.c_2.d(
                        columnScope,
                        !enabled && isSelected != 0,
                        null,
                        null,
                        null,
                        null,
                        W.c_2.d(1961138495, true, new V5.q_2() {
                            public final void content(r.d_2 $this$AnimatedVisibility, m_2 composer3, int $changed3) {
                                t_2.e($this$AnimatedVisibility, "$this$AnimatedVisibility");

                                if (p_2.H()) {
                                    p_2.Q(
                                            1961138495,
                                            $changed3,
                                            -1,
                                            "com.example.app.ui.composables.IconTabRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IconTabRow.kt:86)"
                                    );
                                }

                                // Copied so the content lambda reads this tab's selection and
                                // title, not a later iteration's.
                                final boolean selected = tabSelected;
                                final String label = title;

                                final e_2.a_2 labelModifier = e_2.c;

                                final F_2 labelRowPolicy =
                                        B_2.b(
                                                x.a_2.a.f(),
                                                c_2.a.k(),
                                                composer3,
                                                0
                                        );

                                final int labelRowHash = j_2.a(composer3, 0);

                                final y_2 labelLocalMap = composer3.u();

                                final e_2 labelRowModifier =
                                        androidx.compose.ui.c_2.e(composer3, labelModifier);

                                final g_2.a_2 labelNodeFactory = g_2.t;

                                final a_2 labelFactory = labelNodeFactory.a();

                                if (composer3.O() == null) {
                                    j_2.c();
                                }

                                composer3.E();

                                if (composer3.r()) {
                                    composer3.s(labelFactory);
                                } else {
                                    composer3.x();
                                }

                                final m_2 labelComposer = F1_2.a(composer3);

                                F1_2.b(labelComposer, labelRowPolicy, labelNodeFactory.e());
                                F1_2.b(labelComposer, labelLocalMap, labelNodeFactory.g());

                                final V5.p_2 setLabelRowHash = labelNodeFactory.b();

                                if (labelComposer.r() || !t_2.a(labelComposer.i(), labelRowHash)) {
                                    labelComposer.D(labelRowHash);
                                    labelComposer.h(labelRowHash, setLabelRowHash);
                                }

                                F1_2.b(labelComposer, labelRowModifier, labelNodeFactory.f());

                                final E_2 labelRowScope = E_2.a;

                                // An element of width 8 sits before the text in the label row.
                                x.F_2.a(r_2.r(labelModifier, S0.h_2.k(8)), composer3, 6);

                                final int textAlign = R0.j_2.b.a();

                                final X_2 labelTheme = X_2.a;
                                final int labelThemeIndex = X_2.b;

                                final S_2 textStyle = labelTheme.c(composer3, labelThemeIndex).f();

                                final L0.B_2 fontWeight = L0.B_2.w.a();

                                final long textColor;

                                if (selected) {
                                    composer3.R(1353124644);
                                    textColor = labelTheme.a(composer3, labelThemeIndex).g();
                                } else {
                                    composer3.R(1353125794);
                                    textColor = labelTheme.a(composer3, labelThemeIndex).j();
                                }

                                composer3.C();

                                I0_2.b(label, labelModifier, textColor, 0L, null, fontWeight, null, 0L, null,
                                        R0.j_2.h(textAlign), 0L, 0, false, 0, 0, null, textStyle,
                                        composer3, 196656, 0, 64984);

                                composer3.L();

                                if (p_2.H()) {
                                    p_2.P();
                                }
                            }

                            // Adapts the generic three-argument call to content by casting each
                            // argument. It always returns M_2.a.
                            @Override
                            public Object i(Object scope, Object innerComposer, Object innerChanged) {
                                content((r.d_2) scope, (m_2) innerComposer, ((Number) innerChanged).intValue());
                                return M_2.a;
                            }
                        }, composer, 54),
                        composer,
                        1572870,
                        30
                );

                // Closes this tab's column, which was opened with composer.E() above.
                composer.L();

                index = nextIndex;
            }

            // Closes, in reverse order of opening, the -155724453 group and the row and box nodes.
            composer.C();
            composer.L();
            composer.L();

            if (p_2.H()) {
                p_2.P();
            }
        }

        // A rerun calls the function with the resolved arguments, the original defaults bits, and
        // $changed with bit 0 set.
        final Y0_2 endRestartGroup = composer.T();

        if (endRestartGroup != null) {
            final e_2 restartModifier = tabModifier;
            final int restartSelectedIndex = selectedIndex;
            final List<TabItem> restartTabs = tabs_;
            final l_2 restartOnTabSelected = selectTabSelected;
            final boolean restartEnabled = enabled;

            endRestartGroup.a((restartComposer, restartChanged) -> updateIconTabRow(
                    restartModifier,
                    restartSelectedIndex,
                    restartTabs,
                    restartOnTabSelected,
                    restartEnabled,
                    $changed,
                    defaults,
                    (m_2) restartComposer,
                    (Integer) restartChanged
            ));
        }
    }

    /**
     * Default callback for onTabSelected. The index is dropped.
     */
    private static final M_2 ignoreTabSelection(
            int tabIndex) {

        return M_2.a;
    }

    /**
     * Reads the animated state's current value on every call.
     */
    private static final c_2 readAlignment(A1_2 alignment$delegate) {
        return (c_2) alignment$delegate.getValue();
    }

    /**
     * Click handler for one tab. It passes that tab's index to onTabSelected.
     */
    private static final M_2 selectTab(
            l_2 onTabSelected,
            int tabIndex) {

        onTabSelected.m(tabIndex);
        return M_2.a;
    }

    /**
     * Restart entry. It calls IconTabRow again with $changed | 1 passed through M0_2.a and the
     * same defaults bits.
     */
    private static final M_2 updateIconTabRow(
            e_2 modifier,
            int selectedIndex,
            List tabs,
            l_2 onTabSelected,
            boolean enabled,
            int $changed,
            int defaults,
            m_2 composer,
            int changed2) {

        IconTabRowKt.IconTabRow(
                modifier,
                selectedIndex,
                tabs,
                onTabSelected,
                enabled,
                composer,
                M0_2.a($changed | 1),
                defaults
        );

        return M_2.a;
    }
}
