package com.galdevia.moremedia.content

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseActivity
import com.galdevia.moremedia.R
import com.galdevia.moremedia.databinding.ActivityWebContentBinding
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.MediaType
import media.ui.download
import media.ui.shareLink
import java.net.URLEncoder

/** Presents websites, PDFs and other documents of a media entry. */
class WebContentActivity : BaseActivity<ActivityWebContentBinding>() {

    override fun getBindingFactory(): () -> ActivityWebContentBinding = { ActivityWebContentBinding.inflate(layoutInflater) }

    /** The media entry for which the web content is presented. */
    private val mediaEntry: MediaEntry by lazy { extractMediaEntry() }

    /** Invoked when the activity is initially created. */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup the toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Prefer the user given title over the entry's title, unless it is blank
        title = mediaEntry.userTitle?.takeIf { it.isNotBlank() } ?: mediaEntry.title

        // JavaScript is enabled for every entry type, including the document viewer pages.
        binding.webView.settings.javaScriptEnabled = true

        // Show progress for websites and load links over https
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // The progress bar is only switched for websites. For other types it keeps its
                // layout visibility.
                if (mediaEntry.mediaType == MediaType.Website) binding.webcontentProgressbar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (mediaEntry.mediaType == MediaType.Website) binding.webcontentProgressbar.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                if (url.startsWith("http://")) {
                    view.loadUrl(url.replace("http://", "https://"))
                } else {
                    view.loadUrl(url)
                }
                // Returning true stops the WebView's own navigation. Every link, whatever its
                // scheme, is loaded only through the loadUrl calls above.
                return true
            }
        }

        // Listen for fullscreen requests and present the fullscreen view
        binding.webView.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null
            private var originalOrientation: Int? = null
            private var originalSystemUiVisibility: Int? = null

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // A second show request while a view is up dismisses the current one instead of
                // stacking another on top, and the new view is declined through its own callback.
                if (customView != null) {
                    onHideCustomView()
                    callback.onCustomViewHidden()
                    return
                }

                // Bookkeep for clean restoration
                customView = view
                // These values are captured before anything is changed, so onHideCustomView can
                // restore them.
                originalSystemUiVisibility = window.decorView.systemUiVisibility
                originalOrientation = requestedOrientation
                customViewCallback = callback

                // Cover the original content and enable fullscreen
                (window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            }

            // Blank poster for videos while a custom view is shown
            override fun getDefaultVideoPoster(): Bitmap? {
                if (customView == null) {
                    return null
                }

                // A new bitmap starts fully transparent, so the default video poster shows as an
                // empty 50x50 image.
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            }

            override fun onHideCustomView() {
                (window.decorView as ViewGroup).removeView(customView)
                customView = null
                // The !! assumes onShowCustomView ran first. A hide before any show throws
                // NullPointerException.
                window.decorView.systemUiVisibility = originalSystemUiVisibility!!
                requestedOrientation = originalOrientation!!
                // The WebView is notified only after the window state has been restored.
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }
        }


        // Use Google docs as online reader for Pdf, Office
        val url = when (mediaEntry.mediaType) {
            MediaType.Website -> mediaEntry.url
            MediaType.Pdf -> "https://docs.google.com/viewer?embedded=true&url=${URLEncoder.encode(mediaEntry.url, "utf-8")}"
            else -> "https://drive.google.com/viewerng/viewer?embedded=true&url=${URLEncoder.encode(mediaEntry.url, "utf-8")}"
        }


        // This first load skips shouldOverrideUrlLoading, so an http website URL is loaded as
        // given.
        binding.webView.loadUrl(url)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_content_detail, menu)

        // When Website, share options is only available
        when (mediaEntry.mediaType) {
            // Download is hidden only for websites. Every other type keeps both download and
            // share.
            MediaType.Website -> menu.findItem(R.id.content_download).isVisible = false
            else -> {}
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }

        R.id.content_download -> {
            download(mediaEntry)
            true
        }

        R.id.content_share -> {
            shareLink(mediaEntry)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /** Extracts the media entry passed to the activity. */
    private fun extractMediaEntry() = checkNotNull(intent?.getParcelableExtra<MediaEntry>("media_entry")) {
        "No Media Entry passed"
    }
}
