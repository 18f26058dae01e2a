/*
 * Hosts the main screen around a navigation drawer. The toolbar toggle is tied to the drawer, and
 * open or closed state is mirrored into MainViewModel. Drawer menu items open web pages, settings,
 * language, sharing or a recreate. On a fresh start, the user is sent to language selection or the
 * opt-out screen, and crash-report collection is applied from the stored setting on every
 * creation.
 */
package com.galdevia.moremedia.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.base.BaseActivity
import app.config.BuildConfig
import app.main.MainViewModel
import app.media.repository.SettingsStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galdevia.moremedia.R
import com.galdevia.moremedia.databinding.ActivityMainBinding
import com.galdevia.moremedia.ui.language.SwitchLanguageActivity
import com.galdevia.moremedia.ui.optout.OptOutActivity
import com.galdevia.moremedia.ui.settings.SettingsActivity
import com.galdevia.moremedia.ui.web.WebviewActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Inflates ActivityMainBinding with this activity's inflater; onCreate reads the toolbar,
     * drawer and nav view from the result.
     */
    override fun getBindingFactory(): () -> ActivityMainBinding = { ActivityMainBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<MainViewModel>()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var toggle: ActionBarDrawerToggle

    private val settingsStore: SettingsStore by inject()

    /**
     * Looks the drawer up by id, and the !! throws if the current layout has no drawer_layout
     * view.
     */
    fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(GravityCompat.START)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        val toolbar = binding.appBarMain.toolbar
        setSupportActionBar(toolbar)
        // Cleared so the toolbar shows no activity title.
        title = ""
        val drawerLayout = binding.drawerLayout
        val navView = binding.navView

        // Ties the toolbar's navigation icon to the drawer; the two strings are the accessibility
        // descriptions for opening and closing.
        toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        // Registered as a listener so the icon follows the drawer's slide; the second listener
        // only reports full open or close to the view model.
        drawerLayout.addDrawerListener(toggle)
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                viewModel.setDrawerOpen(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                viewModel.setDrawerOpen(false)
            }
        })

        // Closes the drawer before launching anything, so it is shut when the user returns.
        // Returning true marks the item as handled, including ids not matched below.
        navView.setNavigationItemSelectedListener { menuItem ->
            closeDrawer()
            when (menuItem.itemId) {
                R.id.nav_privacy_policy -> {
                    val intent = Intent(this, WebviewActivity::class.java)
                    // All three web entries pass a WebviewRequest (title, URL) under the
                    // "intent_request" key, the same key used for the language request at first
                    // launch.
                    intent.putExtra(
                        "intent_request",
                        WebviewActivity.WebviewRequest(
                            getString(R.string.privacy_policy_title),
                            getString(R.string.privacy_policy_url)
                        )
                    )
                    startActivity(intent)
                }
                R.id.nav_imprint -> {
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtra(
                        "intent_request",
                        WebviewActivity.WebviewRequest(
                            getString(R.string.imprint_title),
                            getString(R.string.imprint_url)
                        )
                    )
                    startActivity(intent)
                }
                R.id.nav_language -> {
                    startActivity(Intent(this, SwitchLanguageActivity::class.java))
                }
                R.id.nav_settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                }
                R.id.nav_share -> {
                    // Starting the chooser can throw; the exception is only printed, and nothing
                    // else happens.
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "https://play.google.com/store/apps/details?id=com.springer.multimediaapp"
                            )
                        }
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                resources.getString(R.string.recommend_more_media)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.nav_help -> {
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtra(
                        "intent_request",
                        WebviewActivity.WebviewRequest(
                            getString(R.string.help_and_feedback_title),
                            getString(R.string.help_and_feedback_url)
                        )
                    )
                    startActivity(intent)
                }
                R.id.nav_recreate -> {
                    // After recreation savedInstanceState is non-null, so the first-launch
                    // redirects at the end of onCreate are skipped.
                    recreate()
                }
            }

            true
        }
        // Called after registering the listeners so the icon matches the drawer's current state.
        toggle.syncState()
        ViewCompat.setOnApplyWindowInsetsListener(navView.getHeaderView(0)) { v, insets ->
            v.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }

        // The developer menu group is visible only in dev builds.
        navView.menu.setGroupVisible(R.id.dev_group, BuildConfig.isDevBuild)
        // Re-applied on every creation, so a changed setting takes effect the next time this
        // activity is created.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(settingsStore.isCrashReportsEnabled())

        // First launch: the language screen (which opens MainActivity again), then the opt-out.
        if (savedInstanceState == null) when {
            // Only the first true branch runs: a missing language wins over the first-launch
            // check, and finish() drops this instance.
            !settingsStore.hasSelectedLanguage() -> {
                startActivity(Intent(this, SwitchLanguageActivity::class.java)
                    .putExtra("intent_request", SwitchLanguageActivity.Request(fromFirstLaunch = true)))
                finish()
            }
            // The opt-out screen opens on top of this activity, which stays in the back stack.
            settingsStore.isFirstLaunch() -> startActivity(Intent(this, OptOutActivity::class.java))
        }
    }

}
