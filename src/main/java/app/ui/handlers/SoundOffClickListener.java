/*
 * Turns sound off on the settings screen. It swaps the visible icon to sound-off and stores false
 * under the "soundPref" key in default shared preferences, the same key the sound-on listener
 * writes.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to turn off sound. */
public class SoundOffClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link SoundOffClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public SoundOffClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {

        // The visibility of the sound-on icon stands for the current state, so a tap while sound
        // is already off changes nothing.
        final boolean enabled = ActivitySetting.isViewVisible(setting, setting.soundOnIcon);

        if (enabled) {
            ActivitySetting.setViewVisible(setting, setting.soundOffIcon, true);
            ActivitySetting.setViewVisible(setting, setting.soundOnIcon, false);
            SharedPreferences.Editor editor =
                    PreferenceManager
                            .getDefaultSharedPreferences(setting.getApplicationContext())
                            .edit();
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so the click handler never waits on storage.
            editor.putBoolean("soundPref", false);
            editor.apply();
        }
    }
}
