package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.MainActivity;

/** Click listener that runs the main screen's second action. */
public class MainSecondActionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link MainSecondActionClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public MainSecondActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the click straight to performSecondAction on the main activity.
     */
    @Override
    public void onClick(View v) {
        MainActivity.performSecondAction(activity);
    }
}
