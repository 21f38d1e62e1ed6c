/*
 * Opens the settings screen from the main screen. It plays the settings button's pressed
 * animation, starts the settings activity, and then asks the application object to show an
 * interstitial.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;
import urban.city.stories.guide.Activities.MainActivity;
import urban.city.stories.guide.Applications.MyApplication;
import urban.city.stories.guide.R;

/** Click listener used to open setting screen. */
public class MainSettingClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link MainSettingClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public MainSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.animateButton(activity, activity.settingButton, R.drawable.btn_setting, R.drawable.btn_setting_pressed);
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySetting.class));
        // The application context is cast to MyApplication and stored on the activity on each tap,
        // replacing any earlier value; the cast fails if the application is of another type.
        activity.application = (MyApplication) activity.getApplicationContext();
        activity.application.showInterstitial("facebook");
    }
}
