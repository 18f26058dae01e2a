/*
 * Activity whose only behaviour is inflating ActivityOptOutBinding through the BaseActivity
 * binding factory.
 */
package com.galdevia.moremedia.ui.optout

import app.base.BaseActivity
import com.galdevia.moremedia.databinding.ActivityOptOutBinding

internal class OptOutActivity : BaseActivity<ActivityOptOutBinding>() {

    private val bindingInflater: () -> ActivityOptOutBinding =
        { ActivityOptOutBinding.inflate(layoutInflater) }

    override fun getBindingFactory(): () -> ActivityOptOutBinding = bindingInflater
}
