/*
 * Jetpack Compose building blocks for the history screen, shown either as a flat list grouped
 * under sticky section headers or as a bookshelf of publications, each with its media entries laid
 * out as wrapping link chips. ListScreen renders one ListHistoryItem row per entry, and each row
 * fetches its own publication through the suspend getPublication callback. BookShelfScreen renders
 * one BookshelfItem per publication, collecting that publication's entries from a Flow tied to the
 * lifecycle, and adds a trailing shelf for entries with no publication. A highlight uid drives
 * both an auto-scroll to the matching shelf and a timed background fade on that shelf. All edits
 * go out through callbacks, so these composables hold only local UI state such as open menus and
 * loaded data.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import collections.StableList
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.galdevia.moremedia.R
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import com.galdevia.moremedia.ui.history.HistoryViewModel.MediaEntryGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import theme.DividerColor
import theme.HighlightColor
import theme.LinkItemBackgroundColor

/**
 * Row of pill-shaped text tabs. Tapping a tab only reports its index through onTabSelected, so the
 * caller must feed the new index back as selectedIndex before the highlight moves.
 */
@Composable
fun CustomTabRow(
    selectedIndex: Int,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit,
    isScrollable: Boolean,
    modifier: Modifier = Modifier
) {
    // Elevation is 4.dp while isScrollable is true and 0.dp otherwise, which lifts the bar above
    // content scrolling beneath it.
    Surface(
        modifier = modifier,
        elevation = if (isScrollable) 4.dp else 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each title gets its own index, so duplicate titles are still told apart by position.
            tabs.forEachIndexed { index, title ->
                val selected = selectedIndex == index
                // Modifier order matters here: clip comes before clickable and background, so both
                // the ripple and the fill are cut to the circle shape, and padding comes last so
                // the fill also covers the padded area.
                Text(
                    text = title,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onTabSelected(index) }
                        .background(
                            if (selected) {
                                // The selected tab gets a dark translucent fill with full-strength
                                // primary text. Unselected tabs use the surface colour with
                                // primary text at 60% alpha.
                                Color.Black.copy(alpha = 0.6f)
                            } else {
                                MaterialTheme.colors.surface
                            }
                        )
                        .padding(horizontal = 8.dp)
                        .padding(4.dp),
                    color = if (selected) {
                        MaterialTheme.colors.primary
                    } else {
                        MaterialTheme.colors.primary.copy(alpha = 0.6f)
                    },
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * One entry row: a favourite toggle, a title that may wrap to two lines, an optional publication
 * title in italics, and an overflow menu with edit and delete. A tap anywhere else on the row
 * calls onOpen.
 */
@Composable
fun ListHistoryItem(
    entry: MediaEntry,
    onToggleFavorite: () -> Unit = {},
    onRename: () -> Unit = {},
    onDelete: () -> Unit = {},
    onOpen: () -> Unit = {},
    getPublication: suspend (String) -> Publication? = { null },
    modifier: Modifier = Modifier
) {
    // Wrapping the loader in rememberUpdatedState lets the effect below call the newest lambda
    // without restarting whenever the caller passes a new instance.
    val currentGetPublication by rememberUpdatedState(getPublication)

    // Starts as null, so the publication line stays hidden until the lookup returns a non-null
    // result.
    var publication by remember { mutableStateOf<Publication?>(null) }

    // Loads the publication the entry belongs to, if any.
    LaunchedEffect(entry) {
        // The effect is keyed on entry and restarts only when the entry changes. No lookup runs
        // when publicationId is null.
        val publicationId = entry.publicationId
        if (publicationId != null) {
            publication = currentGetPublication(publicationId)
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onOpen)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The favourite button takes its own clicks, so tapping the heart toggles the favourite
        // without also firing the row's onOpen.
        IconButton(onClick = onToggleFavorite) {
            Icon(
                painter = painterResource(if (entry.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border),
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
        }
        // weight(1f) lets the text column take all width left over after the two icon buttons, so
        // long titles ellipsize instead of pushing the menu off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = entry.displayTitle,
                color = MaterialTheme.colors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.subtitle1
            )
            // The title is wrapped in <i> tags and parsed with fromHtml, so it renders in italics.
            publication?.let { pub ->
                Text(
                    text = AnnotatedString.fromHtml("<i>${pub.title}</i>"),
                    color = MaterialTheme.colors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        // The menu flag lives inside this Box, so every row has its own menu, and the DropdownMenu
        // is anchored to the overflow button.
        Box {
            var menuExpanded by remember { mutableStateOf(false) }
            IconButton(onClick = { menuExpanded = true }) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = { menuExpanded = false }
            ) {
                // Both menu items run their callback first and then close the menu.
                DropdownMenuItem(onClick = { onRename(); menuExpanded = false }) {
                    Text(stringResource(R.string.edit))
                }
                DropdownMenuItem(onClick = { onDelete(); menuExpanded = false }) {
                    Text(stringResource(R.string.delete))
                }
            }
        }
    }
}

/**
 * Flat history list. Each MediaEntryGroup becomes a sticky header followed by its entries. The
 * getPublication loader is passed unchanged to every row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListScreen(
    listState: LazyListState = rememberLazyListState(),
    groups: List<MediaEntryGroup> = emptyList(),
    onOpen: (MediaEntry) -> Unit = {},
    onToggleFavorite: (MediaEntry) -> Unit = {},
    onDelete: (MediaEntry) -> Unit = {},
    onRename: (MediaEntry) -> Unit = {},
    getPublication: suspend (String) -> Publication? = { null },
    modifier: Modifier = Modifier
) {
    // The 48.dp top padding keeps the first item clear of anything the caller places over the top
    // of the list.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(start = 8.dp, top = 48.dp, end = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Groups with no items are dropped, so no header is shown above an empty section.
        groups
            .filter { it.items.isNotEmpty() }
            .forEach { group ->
                stickyHeader(key = group.labelResId) {
                    ListSectionItem(
                        text = stringResource(group.labelResId)
                    )
                }
                // Keying rows by uid keeps each row's remembered publication and menu state
                // attached to the same entry when the list reorders.
                items(group.items, key = { it.uid }) { item ->
                    ListHistoryItem(
                        entry = item,
                        onToggleFavorite = { onToggleFavorite(item) },
                        onRename = { onRename(item) },
                        onDelete = { onDelete(item) },
                        onOpen = { onOpen(item) },
                        getPublication = getPublication
                    )
                }
            }
    }
}

/**
 * Header label for a list section.
 */
@Composable
fun ListSectionItem(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The opaque white fill lets the header, while pinned as a sticky header, hide the rows that
    // scroll under it.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * Round scan action button that reports a tap through onClick and a long press through
 * onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScanButton(
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The shadow is applied first with CircleShape, so it follows the circular outline drawn by
    // the later clip and background.
    Row(
        modifier = modifier
            .shadow(
                elevation = 16.dp,
                shape = CircleShape,
                ambientColor = MaterialTheme.colors.secondary.copy(alpha = 0.6f)
            )
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick
            )
            .clip(CircleShape)
            .background(MaterialTheme.colors.secondary, CircleShape)
            .padding(horizontal = 24.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_qr_code_scan),
            contentDescription = null,
            tint = MaterialTheme.colors.onSecondary
        )
        // enabled only shows or hides the label, with an animation. The icon and both click
        // handlers stay active either way.
        AnimatedVisibility(visible = enabled) {
            Text(
                text = stringResource(R.string.scan),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colors.onSecondary
            )
        }
    }
}

/**
 * One shelf: a cover card, the publication title, when it was last visited, a count of entries,
 * and the entries themselves as wrapping chips. A null publication gives the uncategorized shelf,
 * which has a grey cover, a fallback title and no menu or last-visited line.
 */
@Composable
fun BookshelfItem(
    isExpanded: Boolean = false,
    publication: Publication?,
    mediaEntries: List<MediaEntry>,
    onOpen: (MediaEntry) -> Unit = {},
    onToggleFavorite: (MediaEntry) -> Unit = {},
    onRename: (MediaEntry) -> Unit = {},
    onDelete: (MediaEntry) -> Unit = {},
    onPublicationClick: (Publication) -> Unit = {},
    highlighted: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Animatable holds the current background colour across recompositions, so a new target starts
    // from whatever colour is on screen.
    val backgroundColor = remember { Animatable(Color.White) }

    // Fades the highlight in quickly and out slowly.
    LaunchedEffect(highlighted) {
        if (!highlighted) {
            // When highlighted changes, the effect restarts, which cancels any running animation.
            // For example, if highlighted flips to false halfway through the 1000 ms fade-in, the
            // 3000 ms fade-out starts from the half-faded colour.
            backgroundColor.animateTo(Color.White, animationSpec = tween(3000))
        } else {
            backgroundColor.animateTo(HighlightColor, animationSpec = tween(1000))
        }
    }

    // backgroundColor.value is read during composition, so the card recomposes on every animation
    // frame.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        backgroundColor = backgroundColor.value,
        elevation = 0.dp
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 36.dp)
                .padding(start = 36.dp)
                .padding(end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row {
                // Both cover variants share the same size: one third of the row width at aspect
                // ratio 0.75, so for example a 120.dp wide cover is 160.dp tall.
                if (publication != null) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.33f)
                            .aspectRatio(0.75f),
                        elevation = 0.dp
                    ) {
                        Text(
                            text = publication.title,
                            modifier = Modifier.padding(8.dp),
                            style = MaterialTheme.typography.caption
                        )
                    }
                } else {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.33f)
                            .aspectRatio(0.75f),
                        elevation = 0.dp
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.LightGray)
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // Read outside the derivedStateOf below, because reading a CompositionLocal
                    // needs a composable scope.
                    val context = LocalContext.current
                    val lastVisitedDate = publication?.lastVisitedDate
                    // Recomputed when lastVisitedDate changes. A date of zero or below is treated
                    // as never visited and yields null.
                    val lastVisited by remember(lastVisitedDate) {
                        derivedStateOf {
                            publication?.lastVisitedDate
                                ?.takeIf { it > 0L }
                                ?.let { it.formatRelativeDate(context) }
                        }
                    }
                    // A null publication yields null here, which the Text below shows as the
                    // uncategorized label. A publication with a blank title shows the untitled
                    // label instead.
                    val title = if (publication == null) {
                        null
                    } else {
                        publication.title.takeUnless { it.isBlank() }
                            ?: stringResource(R.string.untitled_publication)
                    }
                    Text(
                        text = title ?: stringResource(R.string.uncategorized),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h6.copy(
                            lineBreak = LineBreak.Paragraph,
                            hyphens = Hyphens.Auto
                        )
                    )
                    // When a date exists, the line reads as a bold label, a line break, then the
                    // date. Otherwise it reads as the bold label followed by the never-visited
                    // text on the same line.
                    if (publication != null) {
                        val lastVisitedHtml = lastVisited?.let {
                            "<b>" + stringResource(R.string.last_visited) + "</b><br/>" + it
                        }
                        Text(
                            text = AnnotatedString.fromHtml(
                                lastVisitedHtml
                                    ?: ("<b>" + stringResource(R.string.last_visited) + "</b> " +
                                        stringResource(R.string.last_visited_never))
                            ),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.body2
                        )
                    }
                    // The count is passed both as the plural quantity and as the format argument,
                    // so the number appears in the text and picks the plural form.
                    Text(
                        text = pluralStringResource(
                            R.plurals.media_entries_count,
                            mediaEntries.size,
                            mediaEntries.size
                        ),
                        color = MaterialTheme.colors.primary,
                        fontStyle = FontStyle.Italic,
                        style = MaterialTheme.typography.body2
                    )
                }
                // The menu appears only for a real publication. Its single item, labelled with the
                // delete string, passes the publication to onPublicationClick and then closes the
                // menu.
                if (publication != null) {
                    Box {
                        var menuExpanded by remember { mutableStateOf(false) }
                        IconButton(
                            onClick = { menuExpanded = true },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(
                            expanded = menuExpanded,
                            onDismissRequest = { menuExpanded = false }
                        ) {
                            DropdownMenuItem(onClick = { onPublicationClick(publication); menuExpanded = false }) {
                                Text(stringResource(R.string.delete))
                            }
                        }
                    }
                }
            }
            // FlowRow wraps the chips onto new lines with 8.dp gaps in both directions, so a shelf
            // grows taller as it gains entries.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(end = 8.dp),
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 8.dp,
                crossAxisAlignment = FlowCrossAxisAlignment.Start,
                crossAxisSpacing = 8.dp
            ) {
                // Every chip closure captures its own entry, so each callback reports the entry it
                // was built for.
                mediaEntries.forEach { entry ->
                    BookshelfLinkItem(
                        entry = entry,
                        onOpen = { onOpen(entry) },
                        onToggleFavorite = { onToggleFavorite(entry) },
                        onRename = { onRename(entry) },
                        onDelete = { onDelete(entry) }
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped chip for one entry. A tap calls onOpen, a long press opens an edit/delete menu, and
 * the heart icon toggles the favourite.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BookshelfLinkItem(
    entry: MediaEntry,
    onOpen: () -> Unit = {},
    onToggleFavorite: () -> Unit = {},
    onRename: () -> Unit = {},
    onDelete: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The menu flag is held outside the Box, and the DropdownMenu sits in the same Box as the
    // chip, so the menu is anchored to the chip.
    var menuExpanded by remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.Center) {
        // The clip comes after the shaped background and before combinedClickable, so the press
        // ripple is confined to the pill.
        Row(
            modifier = modifier
                .background(LinkItemBackgroundColor, CircleShape)
                .clip(CircleShape)
                .combinedClickable(
                    onLongClick = { menuExpanded = true },
                    onClick = onOpen
                )
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The nested IconButton consumes its own taps, so the heart toggles the favourite
            // without also opening the entry.
            IconButton(onClick = onToggleFavorite, modifier = Modifier.size(24.dp)) {
                Icon(
                    painter = painterResource(if (entry.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onPrimary
                )
            }
            Text(
                text = entry.displayTitle,
                color = MaterialTheme.colors.onPrimary,
                textDecoration = TextDecoration.Underline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Each item runs its callback and then closes the menu.
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            DropdownMenuItem(onClick = { onRename(); menuExpanded = false }) { Text(stringResource(R.string.edit)) }
            DropdownMenuItem(onClick = { onDelete(); menuExpanded = false }) { Text(stringResource(R.string.delete)) }
        }
    }
}

/**
 * Bookshelf view: one item per publication, in list order, then a single uncategorized item when
 * there are loose entries. List indexes therefore match publication indexes, and the uncategorized
 * shelf sits at index publications.size.
 */
@Composable
fun BookShelfScreen(
    listState: LazyListState = rememberLazyListState(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    publications: StableList<Publication> = StableList.empty(),
    uncategorizedEntries: StableList<MediaEntry> = StableList.empty(),
    onOpen: (MediaEntry) -> Unit = {},
    onToggleFavorite: (MediaEntry) -> Unit = {},
    onDelete: (MediaEntry) -> Unit = {},
    onRename: (MediaEntry) -> Unit = {},
    onPublicationClick: (Publication) -> Unit = {},
    getEntriesForPublication: (String) -> Flow<List<MediaEntry>?> = { emptyFlow() },
    highlightUid: String? = null,
    modifier: Modifier = Modifier
) {
    // Scrolls are launched in this composition-scoped coroutine rather than in the effect itself,
    // so a scroll already running is not cancelled when the effect restarts.
    val coroutineScope = rememberCoroutineScope()

    // Scrolls to the bookshelf that contains the highlighted entry.
    LaunchedEffect(highlightUid, publications, uncategorizedEntries) {
        val uid = highlightUid ?: return@LaunchedEffect
        // indexOfFirst is inline, so the suspending firstOrNull call is allowed inside it. Each
        // publication's Flow is read for its first value in turn, and the search stops at the
        // first shelf that holds the uid. An empty flow gives null and counts as no match.
        val publicationIndex = publications.indexOfFirst { publication ->
            val entries = getEntriesForPublication(publication.id).firstOrNull()
            entries != null && entries.any { it.uid == uid }
        }
        // With 3 publications and the uid found in none of them but present in the uncategorized
        // entries, the target is index 3, which is the uncategorized item.
        if (publicationIndex != -1) {
            coroutineScope.launch { listState.animateScrollToItem(publicationIndex) }
        } else if (uncategorizedEntries.any { it.uid == uid }) {
            coroutineScope.launch { listState.animateScrollToItem(publications.size) }
        }
    }

    // Recomputed only when publications changes. It feeds the divider check in each item.
    val publicationCount by remember(publications) { derivedStateOf { publications.size } }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(start = 0.dp, top = 48.dp, end = 0.dp, bottom = 88.dp)
    ) {
        // Keying items by publication.id keeps each shelf's collected entries and effects attached
        // to the same publication when the list reorders.
        itemsIndexed(publications, key = { _, publication -> publication.id }) { index, publication ->
            var entries by remember { mutableStateOf<List<MediaEntry>>(emptyList()) }
            // Collects this publication's entries only while the lifecycle is at least STARTED,
            // which is flowWithLifecycle's default, and restarts collection when it returns to
            // STARTED. A null emission is stored as an empty list.
            LaunchedEffect(publication.id) {
                getEntriesForPublication(publication.id)
                    .flowWithLifecycle(lifecycleOwner.lifecycle)
                    .collect { entries = it.orEmpty() }
            }
            // derivedStateOf reads the entries state, so the flag updates as new entries arrive,
            // as well as when highlightUid changes.
            val highlighted by remember(highlightUid) {
                derivedStateOf { entries.any { it.uid == highlightUid } }
            }
            BookshelfItem(
                publication = publication,
                mediaEntries = entries,
                onOpen = onOpen,
                onToggleFavorite = onToggleFavorite,
                onRename = onRename,
                onDelete = onDelete,
                onPublicationClick = onPublicationClick,
                highlighted = highlighted
            )
            // Dividers go only between publication shelves. The uncategorized item draws its own
            // divider above itself, so for example 3 publications plus uncategorized entries get
            // dividers after shelves 0 and 1 and one above the uncategorized shelf, three in all.
            if (index < publicationCount - 1) {
                BookShelfDivider()
            }
        }
        if (uncategorizedEntries.isNotEmpty()) {
            // The fixed string key cannot collide with the publication keys as long as no
            // publication id equals "Uncategorized".
            item(key = "Uncategorized") {
                if (publications.isNotEmpty()) {
                    BookShelfDivider()
                }
                BookshelfItem(
                    publication = null,
                    mediaEntries = uncategorizedEntries,
                    onOpen = onOpen,
                    onToggleFavorite = onToggleFavorite,
                    onRename = onRename,
                    onDelete = onDelete,
                    onPublicationClick = onPublicationClick,
                    highlighted = uncategorizedEntries.any { it.uid == highlightUid }
                )
            }
        }
    }
}

/**
 * Thin centred separator between shelves.
 */
@Composable
fun BookShelfDivider(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // The line spans 90% of the row width and is 1.dp tall, drawn as a filled shape with 2.dp
        // corner rounding.
        Spacer(
            modifier = modifier
                .fillMaxWidth(0.9f)
                .height(1.dp)
                .background(DividerColor, RoundedCornerShape(2.dp))
        )
    }
}
