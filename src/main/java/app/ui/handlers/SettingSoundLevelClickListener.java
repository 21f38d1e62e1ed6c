package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to open more apps page. */
public class SettingSoundLevelClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link SettingSoundLevelClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public SettingSoundLevelClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    /**
     * Despite the class name, this opens the more apps page and then animates the more apps text.
     */
    @Override
    public void onClick(View v) {
        ActivitySetting.openMoreApps(setting);
        ActivitySetting.animateClick(setting, setting.moreAppsText);
    }
}
