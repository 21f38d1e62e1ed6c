/*
 * Turns music off on the settings screen. It swaps the visible icon to music-off and stores false
 * under the "musicPref" key in default shared preferences, the same key the music-on listener
 * writes.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to turn off music. */
public class MusicOffClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link MusicOffClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public MusicOffClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {

        // The visibility of the music-on icon stands for the current state, so a tap while music
        // is already off changes nothing.
        final boolean enabled = ActivitySetting.isViewVisible(setting, setting.musicOnIcon);

        if (enabled) {
            ActivitySetting.setViewVisible(setting, setting.musicOffIcon, true);
            ActivitySetting.setViewVisible(setting, setting.musicOnIcon, false);
            SharedPreferences.Editor editor =
                    PreferenceManager
                            .getDefaultSharedPreferences(setting.getApplicationContext())
                            .edit();
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so the click handler never waits on storage.
            editor.putBoolean("musicPref", false);
            editor.apply();
        }
    }
}
