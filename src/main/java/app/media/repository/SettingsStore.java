/*
 * Contract for reading and writing app settings: the chosen language, the analytics and
 * crash-report switches, and a first-launch flag.
 */
package app.media.repository;

import app.language.AppLanguage;

public interface SettingsStore {
    void setLanguage(AppLanguage appLanguage);

    boolean isAnalyticsEnabled();

    void setCrashReportsEnabled(boolean enabled);

    boolean isFirstLaunch();

    boolean isCrashReportsEnabled();

    void setAnalyticsEnabled(boolean enabled);

    boolean hasSelectedLanguage();

    void markFirstLaunch();

    AppLanguage getLanguage();
}
