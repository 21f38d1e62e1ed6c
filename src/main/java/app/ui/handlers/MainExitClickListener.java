package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.MainActivity;
import urban.city.stories.guide.R;

/** Click listener used to exit the app. */
public class MainExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link MainExitClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public MainExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The exit button animates before showExitDialog is called.
        MainActivity.animateButton(activity, activity.exitButton, R.drawable.btn_exit, R.drawable.btn_exit_pressed);
        activity.showExitDialog();
    }
}
