/*
 * Sorts each emitted list of media entries into favorite, today, yesterday and older groups, and
 * turns epoch-millisecond timestamps into relative-date labels. Every date check reads the current
 * clock and system time zone when called, converts the timestamp to local time and compares it
 * with midnight boundaries. Groups are recomputed only when the upstream flow emits, so an entry
 * stays under today until a new list arrives.
 */
package com.galdevia.moremedia.ui.history

import android.content.Context
import com.galdevia.moremedia.R
import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

fun Flow<List<MediaEntry>>.groupEntries(): Flow<List<HistoryViewModel.MediaEntryGroup>> {
    return flow {
        this@groupEntries.collect { entries ->
            val favorites = mutableListOf<MediaEntry>()
            val today = mutableListOf<MediaEntry>()
            val yesterday = mutableListOf<MediaEntry>()
            val older = mutableListOf<MediaEntry>()

            // Each entry lands in exactly one list. Favorites win over any date bucket, and the
            // branch order matters because isYesterday is also true for times today.
            entries.forEach { entry ->
                when {
                    entry.isFavorite -> favorites.add(entry)
                    entry.lastVisitedDate.isToday() -> today.add(entry)
                    entry.lastVisitedDate.isYesterday() -> yesterday.add(entry)
                    else -> older.add(entry)
                }
            }

            // All four groups are emitted in this fixed order, even when some are empty.
            val groups = listOf(
                HistoryViewModel.MediaEntryGroup(
                    labelResId = R.string.history_group_favorites,
                    items = favorites
                ),
                HistoryViewModel.MediaEntryGroup(
                    labelResId = R.string.history_group_today,
                    items = today
                ),
                HistoryViewModel.MediaEntryGroup(
                    labelResId = R.string.history_group_yesterday,
                    items = yesterday
                ),
                HistoryViewModel.MediaEntryGroup(
                    labelResId = R.string.history_group_older,
                    items = older
                )
            )

            emit(groups)
        }
    }
}


internal fun Long.isYesterday(): Boolean {
    // The boundary is midnight at the start of yesterday, so if today is the 10th, any time from
    // the 9th at 00:00 onward counts, including later days.
    val today = LocalDate.now().atStartOfDay()
    return LocalDateTime
        .ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
        .isBefore(today.minusDays(1L)).not()
}

internal fun Long.isToday(): Boolean {
    val today = LocalDate.now().atStartOfDay()
    return LocalDateTime
        .ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
        .isBefore(today).not()
}


internal fun Long.formatRelativeDate(context: Context): String {

    val today = LocalDateTime.now()
    val epochDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

    return when {
        !epochDate.isBefore(today.toLocalDate().atStartOfDay()) -> {
            context.getString(R.string.history_group_today)
        }

        // Moves to Monday of the current ISO week, so on a Wednesday, entries from Monday or
        // Tuesday show as this week.
        !epochDate.isBefore(today.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay()) -> {
            context.getString(R.string.history_group_date_this_week)
        }

        !epochDate.isBefore(today.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay().minusDays(1L)) -> {
            context.getString(R.string.history_group_date_last_week)
        }

        else -> {
            // Anything older uses the locale's medium date style.
            epochDate.format(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            )
        }
    }
}
