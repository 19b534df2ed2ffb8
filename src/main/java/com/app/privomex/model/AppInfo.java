/*
 * Holds app-wide settings and links as one row of the AppInfo table through ActiveAndroid, with
 * static helpers to wipe or load every stored row. Annotated fields are persisted, but contacts
 * has no column annotation, so it lives only on the in-memory object. Most accessors pass values
 * straight through. The force-update flag is the exception: it is stored as text and read back as
 * a boolean.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "AppInfo")
public class AppInfo extends Model implements Serializable, Cloneable {

    @Column
    String Copyright;
    @Column
    String Version;
    @Column
    int notificationCount;
    @Column
    int sessionOutInseconds;
    @Column
    String website_url;
    @Column
    String facebook_url;
    @Column
    String instragram_url;
    @Column
    String twitter_url;
    @Column
    String linkedin_url;
    @Column
    String youtube_url;
    @Column
    String tiktok_url;
    @Column
    String forceUpdate;
    @Column
    boolean showChatWindow;
    /**
     * ActiveAndroid does not store this field, so callers must set it again on objects loaded from
     * the table.
     */
    List<AppContacts> contacts;

    public static void deleteAll() {
        // Removes every AppInfo row in a single statement and leaves other tables untouched.
        new Delete().from(AppInfo.class).execute();
    }

    public static List<AppInfo> getAll() {
        // Loads every row with no filter or ordering, and each returned object has contacts left
        // null because that field is never stored.
        return new Select().from(AppInfo.class).execute();

    }

    public Object clone() throws
            CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same contacts list and any
        // change to that list shows in both objects.
        return super.clone();
    }

    public List<AppContacts> getContacts() {
        return contacts;
    }

    public void setContacts(List<AppContacts> contacts) {
        this.contacts = contacts;
    }

    public String getCopyright() {
        return Copyright;
    }

    public void setCopyright(String copyright) {
        Copyright = copyright;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public int getSessionOutInSeconds() {
        return sessionOutInseconds;
    }

    public void setSessionOutInSeconds(int sessionOutInseconds) {
        this.sessionOutInseconds = sessionOutInseconds;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public void setWebsite_url(String website_url) {
        this.website_url = website_url;
    }

    public String getFacebook_url() {
        return facebook_url;
    }

    public void setFacebook_url(String facebook_url) {
        this.facebook_url = facebook_url;
    }

    public String getInstragram_url() {
        return instragram_url;
    }

    public void setInstragram_url(String instragram_url) {
        this.instragram_url = instragram_url;
    }

    public String getTwitter_url() {
        return twitter_url;
    }

    public void setTwitter_url(String twitter_url) {
        this.twitter_url = twitter_url;
    }

    public String getLinkedin_url() {
        return linkedin_url;
    }

    public void setLinkedin_url(String linkedin_url) {
        this.linkedin_url = linkedin_url;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    public String getTiktok_url() {
        return tiktok_url;
    }

    public void setTiktok_url(String tiktok_url) {
        this.tiktok_url = tiktok_url;
    }

    public Boolean getForceUpdate() {
        // The comparison ignores case, so "TRUE" or "true" gives true, while null, empty or any
        // other text gives false. Calling equalsIgnoreCase on the literal avoids a null pointer
        // when the column is empty.
        return "true".equalsIgnoreCase(forceUpdate);
    }

    /**
     * The raw text is stored as given, and only getForceUpdate interprets it.
     */
    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isShowChatWindow() {
        return showChatWindow;
    }

    public void setShowChatWindow(boolean showChatWindow) {
        this.showChatWindow = showChatWindow;
    }
}
