package com.galdevia.moremedia.ui.history

import app.base.BaseActivity
import com.galdevia.moremedia.databinding.ActivityHistoryBinding

class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {
    // Inflates the screen's binding from this activity's layout inflater when invoked
    private val bindingFactory: () -> ActivityHistoryBinding = { ActivityHistoryBinding.inflate(layoutInflater) }
    /**
     * Hands back the same lambda each call, but every invocation inflates a fresh binding.
     */
    override fun getBindingFactory(): () -> ActivityHistoryBinding = bindingFactory
}
