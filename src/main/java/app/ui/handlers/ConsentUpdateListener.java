package app.ui.handlers;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import urban.city.stories.guide.Activities.MainActivity;

/** Listener that decides how to continue once the consent status is known. */
public class ConsentUpdateListener implements ConsentInfoUpdateListener {


    public final MainActivity activity;

    /**
     * Instantiates new {@link ConsentUpdateListener}.
     *
     * @param activity Parent {@link MainActivity}
     */
    public ConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // A stored choice continues to ads; unknown shows the form only inside the EEA or when the
        // location is unknown.
        switch (consentStatus) {
            case PERSONALIZED:
                ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
                MainActivity.proceedWithAds(activity);
                break;
            case NON_PERSONALIZED:
                MainActivity.proceedWithAds(activity);
                break;
            case UNKNOWN:
                if (ConsentInformation.getInstance(activity.getBaseContext()).f().isRequestLocationInEeaOrUnknown) {
                    MainActivity.showConsentForm(activity);
                } else {
                    MainActivity.proceedWithAds(activity);
                }
        }
    }

    /**
     * On failure, ads proceed anyway without showing any form.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String string) {
        MainActivity.proceedWithAds(activity);
    }
}
