/*
 * Centers the history_empty text in the theme's primary colour and body1 style, with centered
 * lines, inside a box padded by 32 dp on every side.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galdevia.moremedia.R

/** Shown instead of the tabs while the history holds no entry and no publication. */
@Composable
fun EmptyHistoryView(modifier: Modifier = Modifier) {
    // The padding follows the caller's modifier, so any size or background the caller sets lies
    // outside the 32 dp inset.
    Box(modifier = modifier.padding(32.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.history_empty),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
