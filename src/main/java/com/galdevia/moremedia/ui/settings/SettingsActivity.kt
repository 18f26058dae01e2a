/*
 * Hosts the preference screen. onCreate sets the title and, on first creation only, places a
 * SettingsFragment into settings_container, which builds its switches from R.xml.preferences.
 */
package com.galdevia.moremedia.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.base.BaseActivity
import com.galdevia.moremedia.R
import com.galdevia.moremedia.databinding.ActivitySettingsBinding

/** The two options SettingsStore reads, as switches on the default SharedPreferences. */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    override fun getBindingFactory(): () -> ActivitySettingsBinding = { ActivitySettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_title)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard the restored fragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings_container, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }
    }
}
