package com.galdevia.moremedia.ui.optout

import app.base.BaseActivity
import databinding.ActivityOptOutBinding

/**
 * Supplies only the layout binding; everything else comes from BaseActivity.
 */
internal class OptOutActivity : BaseActivity<ActivityOptOutBinding>() {

    private val bindingInflater: () -> ActivityOptOutBinding =
        { ActivityOptOutBinding.inflate(layoutInflater) }

    override val bindingFactory: () -> ActivityOptOutBinding
        get() = bindingInflater
}
