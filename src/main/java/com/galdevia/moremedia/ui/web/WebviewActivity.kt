/*
 * A caller must put a WebviewRequest, a parcelable title and URL pair, under the intent_request
 * extra before starting this activity; onCreate reads it once.
 */
package com.galdevia.moremedia.ui.web

import android.os.Bundle
import android.os.Parcelable
import app.base.BaseActivity
import com.galdevia.moremedia.databinding.ActivityWebviewBinding
import kotlinx.parcelize.Parcelize

/** Shows one web page: the request's title in the toolbar, its URL in a WebView. */
class WebviewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun getBindingFactory(): () -> ActivityWebviewBinding = { ActivityWebviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without that extra the !! throws NullPointerException and the activity fails to start.
        val request = intent.getParcelableExtra<WebviewRequest>("intent_request")!!
        setSupportActionBar(binding.toolbar)
        title = request.title
        binding.webview.loadUrl(request.url)
    }

    @Parcelize
    data class WebviewRequest(val title: String, val url: String) : Parcelable
}
