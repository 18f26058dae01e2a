/*
 * Draws a Material top app bar whose only content is the history_title string, read during
 * composition.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galdevia.moremedia.R

@Composable
fun HistoryTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.history_title)) })
}
