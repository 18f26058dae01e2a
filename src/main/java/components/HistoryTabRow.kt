/*
 * Forwards the modifier, the selection, the tabs, the click callback and the enabled flag
 * unchanged to IconTabRow, adding the current composer so the Java function draws within this
 * composition.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ui.tabs.IconTabRowKt
import ui.tabs.TabItem

/** The history's tab row: IconTabRowKt.IconTabRow (Java, takes the composer) called from Kotlin. */
@Composable
fun HistoryTabRow(modifier: Modifier, selectedIndex: Int, tabs: List<TabItem>, onTabSelected: (Int) -> Unit, enabled: Boolean) {
    IconTabRowKt.IconTabRow(modifier, selectedIndex, tabs, onTabSelected, enabled, currentComposer, 0, 0)
}
