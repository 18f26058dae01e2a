/*
 * Keeps the drawer's open state in a ViewModel so it survives configuration changes; only
 * setDrawerOpen writes it.
 */
package app.main

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** MainActivity's state: whether its navigation drawer is open. */
class MainViewModel : ViewModel() {
    private val drawerOpen = MutableStateFlow(false)
    /**
     * Read-only view of drawerOpen; setting the same value again emits nothing.
     */
    val isDrawerOpen: StateFlow<Boolean> = drawerOpen

    fun setDrawerOpen(open: Boolean) {
        drawerOpen.value = open
    }
}
