package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Click listener used to open privacy policy. */
public class SettingPrivacyClickListener implements View.OnClickListener {

    public final ActivitySetting setting;

    /**
     * Instantiates new {@link SettingPrivacyClickListener}.
     *
     * @param setting Parent {@link ActivitySetting}
     */
    public SettingPrivacyClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    /**
     * Opens the privacy policy, then animates the privacy text.
     */
    @Override
    public void onClick(View v) {
        ActivitySetting.openPrivacyPolicy(setting);
        // The animation follows the open attempt, so the text scales whether or not an app could
        // show the policy.
        ActivitySetting.animateClick(setting, setting.privacyText);
    }
}
