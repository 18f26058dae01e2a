/*
 * Configuration holder built from a script source and a settings store. Both arguments must be
 * non-null, and only the settings store is kept in a field.
 */
package app.aldabex;

import kotlin.jvm.internal.Intrinsics;

import app.media.repository.SettingsStore;

import api.ScriptinatorSource;

public final class ServiceConfig {
    private final SettingsStore appPreferences;

    public ServiceConfig(ScriptinatorSource scriptinatorService, SettingsStore appPreferences) {
        Intrinsics.checkNotNullParameter(scriptinatorService, "scriptinatorService");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.appPreferences = appPreferences;
    }
}
