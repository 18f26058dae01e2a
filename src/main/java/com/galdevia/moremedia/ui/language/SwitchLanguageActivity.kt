/*
 * Shows every AppLanguage value in a list, stores the tapped one, applies it as the locale and
 * closes. An optional "intent_request" Request extra picks the mode: first launch shows the logo
 * and subtitle with no title and nothing preselected, while settings mode shows a title, an up
 * button and the stored language ticked. Tapping an item runs applyLanguage, which saves the
 * language, sets the locale, raises the BaseActivity flag and finishes. In first-launch mode the
 * tap then also opens MainActivity.
 */
package com.galdevia.moremedia.ui.language

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.media.repository.SettingsStore
import com.galdevia.moremedia.R
import com.galdevia.moremedia.main.MainActivity
import com.galdevia.moremedia.databinding.ActivitySwitchLanguageBinding
import languages.LanguageAdapter
import languages.LanguageItem
import app.language.AppLanguage
import localization.LocaleManager
import org.koin.android.ext.android.inject

class SwitchLanguageActivity : BaseActivity<ActivitySwitchLanguageBinding>() {

    private val bindingInflater: () -> ActivitySwitchLanguageBinding =
        { ActivitySwitchLanguageBinding.inflate(layoutInflater) }

    private val settingsStore: SettingsStore by inject()

    /**
     * Built at field initialisation, but the lambda only runs on a tap, so the intent extra is
     * read then rather than here. applyLanguage has already called finish by the time MainActivity
     * is started.
     */
    private val adapter = LanguageAdapter(
        handleItemClick = { item ->
            val request = intent?.getParcelableExtra<Request>(
                "intent_request"
            )
            val fromFirstLaunch = request?.fromFirstLaunch
            applyLanguage(item.language)

            if (fromFirstLaunch == true) {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    )

    private val preferences: SettingsStore
        get() = settingsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        val request = intent?.getParcelableExtra<Request>("intent_request")
        // A missing extra or a null Request counts as settings mode, not first launch.
        val fromFirstLaunch = request?.fromFirstLaunch == true

        if (fromFirstLaunch) {
            title = ""
            binding.languageLogo.isVisible = true
            binding.languageSubtitle.isVisible = true
        } else {
            title = getString(R.string.language_title)
            binding.languageLogo.isVisible = false
            binding.languageSubtitle.isVisible = false
            // The up arrow appears only in settings mode and is handled by onOptionsItemSelected.
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
        }

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(this@SwitchLanguageActivity, R.drawable.divider)!!)
        })

        // Only the stored language is ticked, and only in settings mode; in first-launch mode
        // every item starts with isSelected false.
        val currentLanguage = preferences.language
        val initialItems = AppLanguage.values().map { language ->
            LanguageItem(
                language = language,
                isSelected = !fromFirstLaunch && language == currentLanguage
            )
        }
        adapter.submitList(initialItems)
    }

    /**
     * Order matters: the choice is persisted before the locale changes, and finish runs last so
     * nothing else happens on this screen afterwards.
     */
    fun applyLanguage(newLanguage: AppLanguage) {
        preferences.setLanguage(newLanguage)
        LocaleManager.setLocale(this, newLanguage)
        BaseActivity.setLocaleApplied(true)
        finish()
    }

    override fun onDestroy() {
        // Detaches the adapter from the RecyclerView before the activity's own teardown runs.
        binding.list.adapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar up arrow behaves exactly like the back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun getBindingFactory(): () -> ActivitySwitchLanguageBinding = bindingInflater

    /**
     * Parcels its single flag as an int, writing 1 for true and 0 for false. On read, any nonzero
     * value counts as true.
     */
    data class Request(val fromFirstLaunch: Boolean) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (fromFirstLaunch) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * Named CREATOR because Android's Parcelable unmarshalling looks up a static field of that
         * name.
         */
        companion object CREATOR : Parcelable.Creator<Request> {
            override fun createFromParcel(parcel: Parcel): Request {
                return Request(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Request?> {
                return arrayOfNulls(size)
            }
        }
    }
}
