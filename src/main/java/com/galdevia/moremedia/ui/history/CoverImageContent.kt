/*
 * Renders a publication's cover so it fills its container, cropped. A cover URL, when present, is
 * loaded asynchronously; with no URL, a local placeholder is drawn on a light gray background
 * instead.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galdevia.moremedia.R
import com.galdevia.moremedia.models.Publication

class CoverImageContent(
    private val publication: Publication,
) {
    @Composable
    operator fun invoke() {
        val coverUrl = publication.coverImageUrl
        when {
            // Any non-null URL takes this branch, and the placeholder drawable is shown while the
            // request is pending.
            coverUrl != null ->
                AsyncImage(
                    model = coverUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(id = R.drawable.placeholder_cover),
                    contentScale = ContentScale.Crop,
                )
            else ->
                Image(
                    painter = painterResource(id = R.drawable.placeholder_cover),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .background(Color.LightGray)
                            .fillMaxSize()
                            .padding(16.dp),
                    contentScale = ContentScale.Crop,
                )
        }
    }
}
