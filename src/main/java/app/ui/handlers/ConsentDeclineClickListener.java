package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.MainActivity;

/** Click listener that declines personalized ads and continues. */
public class ConsentDeclineClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link ConsentDeclineClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public ConsentDeclineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the click straight to declineConsent on the main activity.
     */
    @Override
    public void onClick(View v) {
        // declineConsent cancels consentDialog, so showConsentForm must have run before this
        // listener can fire.
        MainActivity.declineConsent(activity);
    }
}
