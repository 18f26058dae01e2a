/*
 * Shows the user's media history in a Compose screen hosted by a fragment, with a shelf tab, a
 * favorites list tab, a scan button and confirmation dialogs. Data flows from HistoryViewModel's
 * entries, publications and groupedEntries flows into the composables through lifecycle-aware
 * collection, and user actions go back either to view model methods or to this fragment's dialog
 * helpers. Requests to open an entry come back as events on openEvents, which onViewCreated
 * collects while the view is STARTED; each event is reported to analytics and then opened.
 * Scanning starts ScannerActivity with request code 999, and onActivityResult passes the returned
 * MediaEntry to the view model.
 */
package com.galdevia.moremedia.ui.history

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import collections.StableList
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galdevia.moremedia.R
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import com.galdevia.moremedia.ui.history.HistoryViewModel.HistoryEvent.OpenMediaEntry
import com.galdevia.moremedia.ui.scanner.ScannerActivity
import components.EmptyHistoryView
import components.HistoryTabRow
import ui.tabs.TabItem
import components.animateAlignmentAsState
import events.Event
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import media.ui.createInputDialog
import media.ui.openMedia

/**
 * Both properties are lazy delegates, so the view model and the tracker are resolved on first
 * access: the view model during the first composition, and the tracker when the first open event
 * arrives.
 */
class HistoryFragment : Fragment() {
    private val viewModel: HistoryViewModel by viewModel()
    private val analyticsTracker : AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is built from requireContext, which throws if the fragment is not attached, so
        // this relies on onCreateView running only while attached.
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle rather than the
            // fragment's, so when the view is recreated from the back stack a fresh composition
            // starts and the old one does not leak.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        Scaffold(
                            topBar = { HistoryTopBar() },
                            content = { paddingValues ->
                                var selectedTabIndex by remember { mutableIntStateOf(0) }
                                val listState = rememberLazyListState()
                                val fabThreshold = with(LocalDensity.current) { 200.dp.toPx() }
                                val tabsThreshold = with(LocalDensity.current) { 80.dp.toPx() }
                                // The FAB and the tab row react to how far the list has been scrolled
                                val showFab by remember(listState) {
                                    // With derivedStateOf, readers recompose only when the boolean
                                    // flips, not on every scrolled pixel. At density 2,
                                    // fabThreshold is 400px: offset 399 in item 0 gives true, 400
                                    // gives false, and any first visible index above 0 gives
                                    // false.
                                    derivedStateOf {
                                        listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset < fabThreshold
                                    }
                                }
                                val showTabs by remember(listState) {
                                    // The 80dp threshold is lower than the FAB's 200dp, so this
                                    // turns false first while scrolling down. At density 2 it is
                                    // 160px; the negated value is passed as the tab row's last
                                    // argument.
                                    derivedStateOf {
                                        listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset < tabsThreshold
                                    }
                                }
                                val fabAlignment by animateAlignmentAsState(
                                    if (showFab) Alignment.BottomCenter else Alignment.BottomEnd
                                )
                                val entries by viewModel.entries.collectAsStateWithLifecycle()
                                val publications by viewModel.publications.collectAsStateWithLifecycle()
                                val isEmpty = entries.isEmpty() && publications.isEmpty()

                                if (!viewModel.isLoading) {
                                    // While viewModel.isLoading is true the content area is left
                                    // blank, so the empty-history view does not flash before the
                                    // first data arrives.
                                    Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                                        // The screen counts as empty only when both lists are
                                        // empty; a user with only publications still gets the
                                        // tabs.
                                        if (!isEmpty) {
                                            // zIndex 1 draws the tab row above the Column that the
                                            // Box lays out after it. The label order here must
                                            // match the 0 and 1 branches of the when below.
                                            HistoryTabRow(
                                                Modifier.padding(top = 4.dp).fillMaxWidth().zIndex(1f),
                                                selectedTabIndex,
                                                listOf(
                                                    TabItem(getString(R.string.dashboard_history_tab), R.drawable.ic_tab_history),
                                                    TabItem(getString(R.string.dashboard_favorites_tab), R.drawable.ic_tab_favorites)
                                                ),
                                                { selectedTabIndex = it },
                                                !showTabs
                                            )
                                            Column(modifier = Modifier.fillMaxSize()) {
                                                // selectedTabIndex is held with remember, not
                                                // rememberSaveable, so it goes back to 0 whenever
                                                // the composition is recreated.
                                                when (selectedTabIndex) {
                                                    0 -> {
                                                        // Both tabs share one listState, so the scroll
                                                        // position and the FAB and tab thresholds carry over
                                                        // when switching tabs. The lists are wrapped in new
                                                        // StableList instances on each recomposition.
                                                        BookShelfScreen(
                                                            listState = listState,
                                                            uncategorizedEntries = StableList(entries),
                                                            publications = StableList(publications),
                                                            onOpen = viewModel::openMediaEntry,
                                                            onToggleFavorite = viewModel::toggleFavorite,
                                                            onRename = this@HistoryFragment::onRenameClick,
                                                            onDelete = this@HistoryFragment::onDeleteClick,
                                                            onPublicationClick = { publication: Publication ->
                                                                MaterialAlertDialogBuilder(requireContext())
                                                                    .setTitle(R.string.delete_publication_title)
                                                                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                                                                        dialog.dismiss()
                                                                    }
                                                                    .setPositiveButton(R.string.delete_publication_confirm) { dialog, _ ->
                                                                        viewModel.deletePublication(publication)
                                                                        dialog.dismiss()
                                                                    }
                                                                    .show()
                                                            },
                                                            getEntriesForPublication = viewModel::observeEntriesForPublication,
                                                            highlightUid = viewModel.highlightedItemId,
                                                            modifier = Modifier.fillMaxSize()
                                                        )
                                                    }

                                                    // Delete and rename go through the same fragment
                                                    // dialogs as tab 0. This tab gets
                                                    // viewModel::fetchPublication, where tab 0 gets
                                                    // observeEntriesForPublication.
                                                    1 -> {
                                                        // The groups are collected only while tab 1 is
                                                        // composed. Switching back to tab 0 stops this
                                                        // collection.
                                                        val entryGroups by viewModel.groupedEntries.collectAsStateWithLifecycle()
                                                        ListScreen(
                                                            listState,
                                                            entryGroups,
                                                            viewModel::openMediaEntry,
                                                            viewModel::toggleFavorite,
                                                            this@HistoryFragment::onDeleteClick,
                                                            this@HistoryFragment::onRenameClick,
                                                            viewModel::fetchPublication,
                                                            Modifier.fillMaxSize()
                                                        )
                                                    }

                                                    else -> {}
                                                }
                                            }
                                        } else {
                                            // The 126dp bottom padding keeps the empty view's
                                            // content above the bottom area, where the scan button
                                            // is aligned.
                                            EmptyHistoryView(Modifier.fillMaxSize().padding(bottom = 126.dp))
                                        }

                                        var showOptions by remember { mutableStateOf(false) }
                                        // The button sits outside the isEmpty branch, so scanning
                                        // is possible even with no history. Its alignment animates
                                        // between BottomCenter and BottomEnd as showFab changes.
                                        ScanButton(
                                            showFab,
                                            {
                                                // Request code 999 is the value onActivityResult
                                                // matches. The intent uses the ComposeView's
                                                // context, captured through this@apply.
                                                this@HistoryFragment.startActivityForResult(
                                                    Intent(this@apply.context, ScannerActivity::class.java),
                                                    999
                                                )
                                            },
                                            { showOptions = true },
                                            Modifier.align(fabAlignment).padding(32.dp)
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The view model is told before super.onPause, and onResume tells it after super.onResume, so
     * its hooks run while the fragment is still or already resumed.
     */
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The collector is tied to viewLifecycleOwner, so it ends when the view is destroyed even if
     * the fragment survives on the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and relaunches
            // it on the next start, so no events are handled while the screen is in the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The when has one branch, for OpenMediaEntry; any other event type would be
                    // ignored.
                    viewModel.openEvents.collect { event ->
                        when (event) {
                            is OpenMediaEntry -> {
                                // The open is reported to analyticsTracker before the media is opened,
                                // so it is recorded even if opening it fails.
                                analyticsTracker.send(Event.OpenEvent(event.entry))
                                // requireContext does not throw here because collection only runs
                                // while the view is at least STARTED, and so still attached.
                                requireContext().openMedia(event.entry)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request code 999 is handled here; every other code goes to super. resultCode is only
     * logged, so a result carrying a MediaEntry is used whatever its code, while a missing intent
     * or extra does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 999){
            Log.d("DashboardFragment", "Scanner result: $resultCode")
            data?.getParcelableExtra<MediaEntry>("mediaEntry")?.let {
                Log.d("DashboardFragment", "Scanner result: $it")
                viewModel.handleScannerResult(mediaEntry = it)
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The entry is deleted only through the positive button. The negative button, back press or
     * tapping outside closes the dialog with no change.
     */
    private fun onDeleteClick(entry: MediaEntry){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.history_remove_alert_title)
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.history_remove_alert_positive_button) { dialog, _ ->
                viewModel.deleteEntry(entry)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The dialog opens on the hosting activity, pre-filled with entry.userTitle. The title the
     * user confirms is passed unchanged to viewModel.renameEntry.
     */
    private fun onRenameClick(entry: MediaEntry){
        requireActivity().createInputDialog(
            title = getString(R.string.history_rename_alert_title),
            initialText = entry.userTitle,
            focusable = true,
        ){ title ->
            viewModel.renameEntry(entry, title)
        }
    }
}
