/*
 * Turns sound on on the settings screen. It swaps the visible icon to sound-on and stores true
 * under the "soundPref" key in default shared preferences, the same key the sound-off listener
 * writes.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to turn on sound. */
public class SoundOnClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link SoundOnClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public SoundOnClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {

        // The visibility of the sound-off icon stands for the current state, so a tap while sound
        // is already on changes nothing.
        final boolean enabled = ActivitySetting.isViewVisible(setting, setting.soundOffIcon);

        if (enabled) {
            ActivitySetting.setViewVisible(setting, setting.soundOffIcon, false);
            ActivitySetting.setViewVisible(setting, setting.soundOnIcon, true);
            SharedPreferences.Editor editor =
                    PreferenceManager
                            .getDefaultSharedPreferences(setting.getApplicationContext())
                            .edit();
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so the click handler never waits on storage.
            editor.putBoolean("soundPref", true);
            editor.apply();
        }
    }
}
