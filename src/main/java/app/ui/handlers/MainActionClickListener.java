package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.MainActivity;

/** Click listener that runs the main screen's first action. */
public class MainActionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link MainActionClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the click straight to performAction on the main activity.
     */
    @Override
    public void onClick(View v) {
        MainActivity.performAction(activity);
    }
}
