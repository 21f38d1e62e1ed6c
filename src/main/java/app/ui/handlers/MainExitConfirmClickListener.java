package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.MainActivity;

/** Click listener that confirms leaving the app. */
public class MainExitConfirmClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link MainExitConfirmClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public MainExitConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the click straight to confirmExit on the main activity.
     */
    @Override
    public void onClick(View v) {
        // confirmExit dismisses exitDialog, so showExitDialog must have run first. It then
        // finishes every activity of the task.
        MainActivity.confirmExit(activity);
    }
}
