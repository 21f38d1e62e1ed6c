package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to open privacy policy. */
public class SettingMusicLevelClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link SettingMusicLevelClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public SettingMusicLevelClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    /**
     * Despite the class name, this opens the privacy policy and then animates the privacy text.
     */
    @Override
    public void onClick(View v) {
        ActivitySetting.openPrivacyPolicy(setting);
        ActivitySetting.animateClick(setting, setting.privacyText);
    }
}
