package com.galdevia.moremedia.ui.history

import O.m_2
import O.p_2

import com.galdevia.moremedia.models.MediaEntry

import androidx.compose.foundation.layout.r_2
import androidx.compose.ui.e_2

import y.c_2

class MediaEntryItemContent(
    private val entries: List<MediaEntry>,
    private val clickAction: Function1<MediaEntry, Unit>,
    private val actionTwo: (MediaEntry) -> Unit,
    private val actionThree: (MediaEntry) -> Unit,
    private val actionFour: (MediaEntry) -> Unit,
    private val extraContent: Function2<m_2, Int, Unit>,
) : Function4<c_2, Int, m_2, Int, Unit> {
    override fun invoke(scope: c_2, index: Int, composer: m_2, flags: Int) {
        ItemContent(scope, index, composer, flags)
    }

    fun ItemContent(scope: c_2, index: Int, composer: m_2, flags: Int) {
        // Record which inputs changed; the item is skipped when none did
        var dirty = flags
        // When flags sets neither bit 2 nor bit 4, composer.Q(scope) decides which one is added.
        if (dirty and 6 == 0) dirty = dirty or if (composer.Q(scope)) 4 else 2
        // Same rule for index with bits 16 and 32; flags 0 may become 4, then 20.
        if (dirty and 48 == 0) dirty = dirty or if (composer.l(index)) 32 else 16
        // 147 keeps bits 1, 2, 16 and 128. The else branch is taken only when exactly 2, 16 and
        // 128 are set and composer.F() holds. With dirty 20 the mask gives 16, so the body runs.
        if (dirty and 147 != 146 || !composer.F()) {
            if (p_2.H()) p_2.Q(-632812321, dirty, -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            // An index outside entries throws IndexOutOfBoundsException here.
            val entry: MediaEntry = entries[index]
            composer.R(-1781704412)
            composer.R(-1165850604)
            val changed: Boolean =
                composer.Q(clickAction) or composer.Q(entry)
            var onClick: Any? = composer.i()
            // A new wrapper is built when either check is true or the read value equals m_2.a.a().
            if (changed || onClick == m_2.a.a()) {
                onClick = EntryClickAction(clickAction, entry)
                composer.D(onClick)
            }
            composer.C()
            composer.R(-1165848590)
            val changed1: Boolean =
                composer.Q(actionTwo) or composer.Q(entry)
            var onActionTwo: Any? = composer.i()
            if (changed1 || onActionTwo == m_2.a.a()) {
                onActionTwo = EntryActionTwoFunction(actionTwo, entry)
                composer.D(onActionTwo)
            }
            composer.C()
            composer.R(-1165846638)
            val changed2: Boolean =
                composer.Q(actionThree) or composer.Q(entry)
            var onActionThree: Any? = composer.i()
            if (changed2 || onActionThree == m_2.a.a()) {
                onActionThree = EntryActionThreeFunction(actionThree, entry)
                composer.D(onActionThree)
            }
            composer.C()
            composer.R(-1165844752)
            val changed3: Boolean =
                composer.Q(actionFour) or composer.Q(entry)
            var onActionFour: Any? = composer.i()
            if (changed3 || onActionFour == m_2.a.a()) {
                onActionFour = EntryActionFourFunction(actionFour, entry)
                composer.D(onActionFour)
            }
            composer.C()
            HistoryEntryItem(entry,
                onClick as () -> Unit,
                onActionTwo as () -> Unit,
                onActionThree as () -> Unit,
                onActionFour as () -> Unit,
                extraContent,
                c_2.a(scope,
                    r_2.f(e_2.c, 0.0f, 1, null), null, null, null, 7, null),
                composer,
                0,
                0)
            composer.C()
            if (p_2.H()) {
                p_2.P()
            }
        } else {
            composer.f()
        }
    }
}
