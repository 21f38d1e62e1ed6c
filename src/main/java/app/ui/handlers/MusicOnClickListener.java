/*
 * Turns music on on the settings screen. It swaps the visible icon to music-on and stores true
 * under the "musicPref" key in default shared preferences, the same key the music-off listener
 * writes.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to turn on music. */
public class MusicOnClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link MusicOnClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public MusicOnClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {

        // The visibility of the music-off icon stands for the current state, so a tap while music
        // is already on changes nothing.
        final boolean enabled = ActivitySetting.isViewVisible(setting, setting.musicOffIcon);

        if (enabled) {
            ActivitySetting.setViewVisible(setting, setting.musicOffIcon, false);
            ActivitySetting.setViewVisible(setting, setting.musicOnIcon, true);
            SharedPreferences.Editor editor =
                    PreferenceManager
                            .getDefaultSharedPreferences(setting.getApplicationContext())
                            .edit();
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so the click handler never waits on storage.
            editor.putBoolean("musicPref", true);
            editor.apply();
        }
    }
}
