/*
 * Cancels the wrapped coroutine job when its Compose effect is disposed.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

internal class JobDisposable(
    private val job: Job,
) : DisposableEffectResult {
    override fun dispose() = job.cancel()
}
