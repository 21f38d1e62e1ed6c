package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivitySetting;

/** Task that delays setting original view scale. */
public class ViewScaleResetRunnable implements Runnable {

    public final ActivitySetting setting;
    public final View view;

    /**
     * Instantiates new {@link ViewScaleResetRunnable}.
     *
     * @param setting Parent {@link ActivitySetting}
     * @param view    View to reset
     */
    public ViewScaleResetRunnable(ActivitySetting setting, View view) {
        this.setting = setting;
        this.view = view;
    }

    /**
     * Restores the scale to 1.0 on both axes; meant to be posted after a click animation has
     * shrunk the view.
     */
    @Override
    public void run() {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
