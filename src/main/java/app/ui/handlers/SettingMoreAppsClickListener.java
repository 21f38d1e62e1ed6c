package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to open more apps page. */
public class SettingMoreAppsClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link SettingMoreAppsClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public SettingMoreAppsClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    /**
     * Opens the more apps page, then animates the more apps text.
     */
    @Override
    public void onClick(View v) {
        ActivitySetting.openMoreApps(setting);
        // The animation runs after the open attempt, so the text scales even when no app can show
        // the page and a toast appears.
        ActivitySetting.animateClick(setting, setting.moreAppsText);
    }
}
