/*
 * Opens the tips screen from the main screen. It animates the start button, starts the tips
 * activity, and then requests an interstitial through the application object.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import urban.city.stories.guide.Activities.ActivityTips;
import urban.city.stories.guide.Activities.MainActivity;
import urban.city.stories.guide.Applications.MyApplication;
import urban.city.stories.guide.R;

/** Click listener used to open tips screen. */
public class MainStartClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link MainStartClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public MainStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.animateButton(activity, activity.startButton, R.drawable.btn_start, R.drawable.btn_start_pressed);
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivityTips.class));
        // Each tap reassigns the activity's application field by casting the application context
        // to MyApplication; an application of any other type throws ClassCastException here.
        activity.application = (MyApplication) activity.getApplicationContext();
        activity.application.showInterstitial("facebook");
    }
}
