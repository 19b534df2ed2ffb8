package app.settings;

/** What the settings screen shows: its theme, locale and account. */
public final class SettingsModel {
    public static final class Theme {}
    public static final class Locale {}
    public static final class Account {}
}
