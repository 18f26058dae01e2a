/*
 * Implements SettingsStore over the app's default SharedPreferences, which are opened lazily. The
 * language is stored under a fixed key as its enum name and parsed back with valueOf, with a
 * default when it is absent. First launch is signalled by a missing key, so after markFirstLaunch,
 * isFirstLaunch stays false. The analytics and crash-report switches use keys from string
 * resources and read as true until written. Every write goes through apply, which saves to disk
 * asynchronously.
 */
package app.media.repository;

import com.galdevia.moremedia.R;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.language.AppLanguage;
import app.language.LanguageDefaults;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SharedPreferencesSettingsStore implements SettingsStore {
    private final Context context;
    private final Lazy prefs$delegate;
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private final CoroutineScope scope;

    public SharedPreferencesSettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs$delegate = LazyKt.lazy(() -> prefs_delegate$lambda$0(this));
        // IO dispatcher with a supervisor job, so the failure of one child does not cancel the
        // others.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = (sharedPreferences, key) -> preferenceListener$lambda$1(sharedPreferences, key);
        // Kept in a field because SharedPreferences holds its listeners weakly, and a lambda that
        // nothing else refers to could be garbage-collected.
        this.preferenceListener = onSharedPreferenceChangeListener;
        // Calling getPrefs here makes the lazy preferences load during construction rather than on
        // first access.
        getPrefs().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    private final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }

    private static final SharedPreferences prefs_delegate$lambda$0(SharedPreferencesSettingsStore store) {
        return PreferenceManager.getDefaultSharedPreferences(store.context);
    }

    private static final void preferenceListener$lambda$1(SharedPreferences sharedPreferences, String key) {
        // Preference changes trigger no action.
    }

    @Override
    public void setLanguage(AppLanguage value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = getPrefs().edit();
        // Stores name(), which getLanguage parses with AppLanguage.valueOf, so renaming an enum
        // constant stops saved values from being read.
        editor.putString("SelectedLanguage", value.name());
        // apply makes the new value visible to reads at once and queues the disk write without
        // blocking.
        editor.apply();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        // Defaults to true until set; the key comes from a string resource and must match the one
        // setAnalyticsEnabled writes.
        return getPrefs().getBoolean(context.getString(R.string.pref_key_features), true);
    }

    @Override
    public void setCrashReportsEnabled(boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(context.getString(R.string.pref_key_crash_reports), value);
        editor.apply();
    }

    @Override
    public boolean isFirstLaunch() {
        // Only the key's presence matters; the stored boolean is never read.
        return !getPrefs().contains("FirstLaunch");
    }

    @Override
    public boolean isCrashReportsEnabled() {
        // Defaults to true until set; uses the same resource key as setCrashReportsEnabled.
        return getPrefs().getBoolean(context.getString(R.string.pref_key_crash_reports), true);
    }

    @Override
    public void setAnalyticsEnabled(boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(context.getString(R.string.pref_key_features), value);
        editor.apply();
    }

    @Override
    public boolean hasSelectedLanguage() {
        return getPrefs().contains("SelectedLanguage");
    }

    @Override
    public void markFirstLaunch() {
        SharedPreferences.Editor editor = getPrefs().edit();
        // The value written is irrelevant because isFirstLaunch only checks contains.
        editor.putBoolean("FirstLaunch", true);
        editor.apply();
    }

    @Override
    public AppLanguage getLanguage() {
        String languageName = getPrefs().getString("SelectedLanguage", null);
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        return languageName == null ? LanguageDefaults.defaultLanguage() : AppLanguage.valueOf(languageName);
    }
}
