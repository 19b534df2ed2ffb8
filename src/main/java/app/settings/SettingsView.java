/*
 * Contract a settings screen implements: display calls for phone, avatar, profile name, headings,
 * toasts, errors and confirmations; setters for language, dark mode, sync, vibration and
 * notifications; getters for theme, locale, account, preferences and login state; and navigation
 * calls that return ListenerList values.
 */
package app.settings;

import java.util.Map;

import util.observable.ListenerList;

public interface SettingsView {

    void showPhone(String phone);
    void logout();

    ListenerList openDetail(String detail, boolean isOpen);
    void showConfirmation(String title, String content);

    void onRetry();
    void showEmpty();

    void showToast(String message);
    SettingsModel.Theme getTheme();

    void setLanguage(String lang);
    void setNotificationsEnabled(boolean checked);

    void finishScreen();


    void showAvatar(String avatar);

    void showProfileName(String name);

    boolean isLoggedIn();

    ListenerList getCurrentScreen();
    void refreshList();
    SettingsModel.Locale getLocale();

    SettingsModel.Account getAccount();
    Map getPreferences();
    ListenerList navigateTo(String title, boolean isEditing);
    void setDarkMode(boolean enabled);
    void setSyncEnabled(boolean enabled);

    void resetDefaults();

    void close();

    String getLanguageCode();
    void setVibration(boolean enabled);

    void showErrorMessage(String errorMessage);

    void showHeading(String heading);
    boolean isBusy();
    String getUserName();
    String getAvatarUrl();

    /**
     * Declares no members, and no method of this interface refers to it.
     */
    public static final class Holder {}
}
