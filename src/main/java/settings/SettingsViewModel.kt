package settings

import androidx.lifecycle.ViewModel

/** The settings screen's view model; the options themselves live in SettingsStore. */
class SettingsViewModel : ViewModel()
