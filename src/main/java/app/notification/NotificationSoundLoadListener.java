/*
 * Plays a sound as soon as SoundPool finishes loading it, then records on the shared notifications
 * helper that a sound has loaded and the time it was last played.
 */
package app.notification;

import android.media.SoundPool;

import com.synevik.library.utils.notifications.HcNotificationsHelper;

public final class NotificationSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final HcNotificationsHelper helper;

    public NotificationSoundLoadListener(HcNotificationsHelper hcNotificationsHelper) {
        this.helper = hcNotificationsHelper;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        HcNotificationsHelper hcNotificationsHelper = this.helper;
        hcNotificationsHelper.soundLoaded = true;
        // Arguments are left and right volume 1.0, priority 1, loop 0 (play once) and playback
        // rate 1.0.
        soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
        // Wall-clock milliseconds, taken after play has been requested.
        hcNotificationsHelper.lastSoundTime = System.currentTimeMillis();
    }
}
