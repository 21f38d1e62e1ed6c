package app.ui.handlers;

import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import urban.city.stories.guide.Activities.MainActivity;

/** Click listener that accepts personalized ads and continues. */
public class ConsentAcceptClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Instantiates new {@link ConsentAcceptClickListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public ConsentAcceptClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog before storing personalized consent and continuing to ads.
        activity.consentDialog.cancel();
        ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        MainActivity.proceedWithAds(activity);
    }
}
