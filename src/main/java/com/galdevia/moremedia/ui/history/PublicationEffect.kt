/*
 * The effect body passed to DisposableEffect launches entry collection for one publication and
 * returns a handle that cancels it. Compose runs it on entering composition and on key changes,
 * and disposes the previous result first.
 */
package com.galdevia.moremedia.ui.history

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class PublicationEffect(
    private val owner: LifecycleOwner,
    private val loader: (String) -> Flow<List<MediaEntry>>,
    private val publication: Publication,
    private val entries: MutableState<List<MediaEntry>>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Collects the publication's entries until the effect is disposed.
        val job =
            owner.lifecycleScope.launch {
                PublicationCollectEffect(loader, publication, entries)
            }
        return JobDisposable(job)
    }
}
