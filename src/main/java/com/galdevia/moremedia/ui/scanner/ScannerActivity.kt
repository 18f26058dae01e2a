/*
 * Activity that inflates ActivityScannerBinding and slides up from the bottom when opened and back
 * down when it closes. Both transitions pair with a no_animation resource for the other screen, so
 * that screen stays still.
 */
package com.galdevia.moremedia.ui.scanner

import android.os.Bundle
import app.base.BaseActivity
import com.galdevia.moremedia.R
import com.galdevia.moremedia.databinding.ActivityScannerBinding

internal class ScannerActivity : BaseActivity<ActivityScannerBinding>() {

    private val bindingInflater: () -> ActivityScannerBinding =
        { ActivityScannerBinding.inflate(layoutInflater) }

    override fun getBindingFactory(): () -> ActivityScannerBinding = bindingInflater

    override fun finish() {
        super.finish()
        // Placed after super.finish so the slide-down exit replaces the default closing
        // transition.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the slide-up entry replaces the default opening transition.
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation)
        super.onCreate(savedInstanceState)
    }
}
