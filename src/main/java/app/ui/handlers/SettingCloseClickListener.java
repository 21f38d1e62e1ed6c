package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to close Setting screen. */
public class SettingCloseClickListener implements View.OnClickListener {

    public final ActivitySetting activity;

    /**
     * Instantiates new {@link SettingCloseClickListener}.
     *
     * @param activity Parent {@link ActivitySetting}
     */
    public SettingCloseClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    /**
     * Closes the settings screen without saving anything itself.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
