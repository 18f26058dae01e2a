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

/**
 * Stores every setting in the default SharedPreferences of the given context.
 */
public final class SharedPreferencesSettingsStore implements SettingsStore {
    private final Context context;
    private final Lazy prefs$delegate;
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private final CoroutineScope scope;

    public SharedPreferencesSettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs$delegate = LazyKt.lazy(() -> prefs_delegate$lambda$0(this));
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = (sharedPreferences, str) -> preferenceListener$lambda$1(sharedPreferences, str);
        // Kept in a field because SharedPreferences holds registered listeners only weakly;
        // without a strong reference the listener could be collected and silently stop receiving
        // changes.
        this.preferenceListener = onSharedPreferenceChangeListener;
        getPrefs().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    private final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }

    private static final SharedPreferences prefs_delegate$lambda$0(SharedPreferencesSettingsStore this$0) {
        return PreferenceManager.getDefaultSharedPreferences(this$0.context);
    }

    private static final void preferenceListener$lambda$1(SharedPreferences sharedPreferences, String str) {
        // Preference changes trigger no action.
    }

    @Override
    public void setLanguage(AppLanguage value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editorEdit = getPrefs().edit();
        // Stores the enum constant name, which getLanguage reads back with valueOf, so renaming a
        // constant makes an already stored value throw IllegalArgumentException on read.
        editorEdit.putString("SelectedLanguage", value.name());
        // apply() persists in the background but updates the in-memory values at once, so a
        // following read sees the new value.
        editorEdit.apply();
    }

    @Override
    public boolean isFirstOptionEnabled() {
        // Defaults to true until set; the key comes from a string resource and must match the one
        // setFirstOptionEnabled writes.
        return getPrefs().getBoolean(context.getString(R.string.pref_key_features), true);
    }

    @Override
    public void setSecondOptionEnabled(boolean value) {
        SharedPreferences.Editor editorEdit = getPrefs().edit();
        editorEdit.putBoolean(context.getString(R.string.pref_key_crash_reports), value);
        editorEdit.apply();
    }

    @Override
    public boolean isFirstLaunch() {
        // Only the key's presence counts; the stored boolean is never read, so this stays true
        // until markFirstLaunch runs.
        return !getPrefs().contains("FirstLaunch");
    }

    @Override
    public boolean isSecondOptionEnabled() {
        // Defaults to true until set; uses the same resource key as setSecondOptionEnabled.
        return getPrefs().getBoolean(context.getString(R.string.pref_key_crash_reports), true);
    }

    @Override
    public void setFirstOptionEnabled(boolean value) {
        SharedPreferences.Editor editorEdit = getPrefs().edit();
        editorEdit.putBoolean(context.getString(R.string.pref_key_features), value);
        editorEdit.apply();
    }

    @Override
    public boolean hasSelectedLanguage() {
        // Presence only; when absent, getLanguage falls back to the default language.
        return getPrefs().contains("SelectedLanguage");
    }

    @Override
    public void markFirstLaunch() {
        SharedPreferences.Editor editorEdit = getPrefs().edit();
        editorEdit.putBoolean("FirstLaunch", true);
        editorEdit.apply();
    }

    @Override
    public AppLanguage getLanguage() {
        String string = getPrefs().getString("SelectedLanguage", null);
        return string == null ? LanguageDefaults.defaultLanguage() : AppLanguage.valueOf(string);
    }
}
