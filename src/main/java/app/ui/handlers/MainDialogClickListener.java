package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.MainActivity;

/** Click listener used to close dialog. */
public class MainDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link MainDialogClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog through the main activity.
     */
    @Override
    public void onClick(View v) {
        MainActivity.closeDialog(activity);
    }
}
