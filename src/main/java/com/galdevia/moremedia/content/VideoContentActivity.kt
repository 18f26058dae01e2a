/*
 * Plays a media entry's URL in an ExoPlayer shown by the layout's player view, under a toolbar
 * that offers back and share. The entry is read lazily from the "media_entry" intent extra, and
 * checkNotNull throws IllegalStateException if the extra is absent. The player exists only between
 * onStart and onStop: each start builds, prepares and plays a new one, and each stop detaches and
 * releases it. Orientation changes switch between full screen in landscape, with the toolbar gone
 * and the system bars hidden, and the normal layout in portrait.
 */
package com.galdevia.moremedia.content

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.base.BaseActivity
import com.galdevia.moremedia.R
import com.galdevia.moremedia.databinding.ActivityVideoContentBinding
import com.galdevia.moremedia.models.MediaEntry
import media.ui.shareLink

/** Presents the content of a video. */
class VideoContentActivity : BaseActivity<ActivityVideoContentBinding>() {

    override fun getBindingFactory(): () -> ActivityVideoContentBinding = { ActivityVideoContentBinding.inflate(layoutInflater) }

    /** The media entry for which the video is presented. */
    private val mediaEntry: MediaEntry by lazy { extractMediaEntry() }

    /** The player that is released when the activity stops. */
    lateinit var player: ExoPlayer

    /** Invoked when the activity is initially created. */
    @OptIn(UnstableApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup the toolbar
        setSupportActionBar(binding.videocontentToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // An empty title keeps the toolbar blank even though title display is enabled above.
        title = ""
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_content_detail, menu)

        // There is no downloading option for videos
        menu.findItem(R.id.content_download).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The toolbar's up arrow behaves exactly like the back button.
            onBackPressed()
            true
        }

        R.id.content_share -> {
            // The first read of mediaEntry happens here or in onStart, and it throws if the intent
            // carried no entry.
            shareLink(mediaEntry)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Created on every start because onStop releases it.
        player = ExoPlayer.Builder(this).build().apply { setMediaItem(MediaItem.fromUri(mediaEntry.url)); prepare(); play() }
        // The view is pointed at the new instance each time because the previous player was
        // released in onStop.
        binding.playerView.player = player
    }

    override fun onStop() {
        super.onStop()
        // The view is detached before release so that it no longer references a released player.
        binding.playerView.player = null
        player.release()
    }

    /** Extracts the media entry passed to the activity. */
    private fun extractMediaEntry() = checkNotNull(intent?.getParcelableExtra<MediaEntry>("media_entry")) {
        "No Media Entry passed"
    }

    private fun hideSystemUi() {
        // The sticky immersive flag hides the bars, lets a swipe show them briefly, and then hides
        // them again; the layout flags let the video extend beneath them.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun showSystemUi() {
        // Leaving only LAYOUT_STABLE clears the hide and fullscreen flags set by hideSystemUi.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any other orientation value, such as undefined, leaves the toolbar and system bars as
        // they are.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.videocontentToolbar.visibility = View.GONE
                hideSystemUi()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                binding.videocontentToolbar.visibility = View.VISIBLE
                showSystemUi()
            }
        }
    }
}
