package app.media.repository;

import app.language.AppLanguage;

/**
 * Settings for the app language, two on/off options and a first-launch marker.
 */
public interface SettingsStore {
    void setLanguage(AppLanguage appLanguage);

    boolean isFirstOptionEnabled();

    void setSecondOptionEnabled(boolean enabled);

    boolean isFirstLaunch();

    boolean isSecondOptionEnabled();

    void setFirstOptionEnabled(boolean enabled);

    boolean hasSelectedLanguage();

    void markFirstLaunch();

    AppLanguage getLanguage();
}
