/*
 * Start screen: it wires the start, setting and exit image buttons, prepares a click sound and
 * asks the consent SDK for the current consent status through ConsentUpdateListener. The consent
 * path runs showConsentForm, then accept or decline; declineConsent closes the dialog, and
 * proceedWithAds places a banner in adView. The exit path runs showExitDialog, after which
 * confirmExit ends the app and closeDialog only dismisses. The static helpers get the activity
 * from the listener classes and dereference its dialogs, so each one needs its dialog created
 * first.
 */
package urban.city.stories.guide.Activities;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import base.BaseActivity;

import app.ui.handlers.ConsentAcceptClickListener;
import app.ui.handlers.ConsentDeclineClickListener;
import app.ui.handlers.ConsentUpdateListener;
import app.ui.handlers.ImageResourceRunnable;
import app.ui.handlers.MainDialogClickListener;
import app.ui.handlers.MainExitClickListener;
import app.ui.handlers.MainExitConfirmClickListener;
import app.ui.handlers.MainSettingClickListener;
import app.ui.handlers.MainStartClickListener;

import utils.AudioSettings;

import urban.city.stories.guide.Applications.MyApplication;
import urban.city.stories.guide.R;
import urban.city.stories.guide.UI.ImageViews;

public class MainActivity extends BaseActivity {

    public ImageViews startButton;
    public ImageViews settingButton;
    public ImageViews exitButton;
    /**
     * Null until proceedWithAds stores the application here.
     */
    public MyApplication application;
    public Dialog consentDialog;
    public Dialog exitDialog;
    /**
     * Created in onCreate and released in onDestroy; animateButton must not play it after the
     * release.
     */
    public MediaPlayer clickSound;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startButton = findViewById(R.id.start);
        settingButton = findViewById(R.id.setting);
        exitButton = findViewById(R.id.exit);
        clickSound = MediaPlayer.create(this, R.raw.click);

        startButton.setOnClickListener(new MainStartClickListener(this));
        settingButton.setOnClickListener(new MainSettingClickListener(this));
        exitButton.setOnClickListener(new MainExitClickListener(this));

        // The answer arrives later through the listener, so onCreate itself places no ad.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                new String[]{"YOUR_PUBLISHER_ID"}, new ConsentUpdateListener(this));
    }

    public static void proceedWithAds(MainActivity activity) {
        activity.application = (MyApplication) activity.getApplicationContext();
        RelativeLayout banner = activity.findViewById(R.id.adView);
        activity.application.showBannerIn("facebook", banner);
    }

    public static void showConsentForm(MainActivity activity) {
        activity.consentDialog = new Dialog(activity);
        activity.consentDialog.setContentView(R.layout.dialog_consent);
        activity.consentDialog.findViewById(R.id.accept).setOnClickListener(new ConsentAcceptClickListener(activity));
        activity.consentDialog.findViewById(R.id.decline).setOnClickListener(new ConsentDeclineClickListener(activity));
        activity.consentDialog.show();
    }

    // Declining stores non-personalized ads, which the consent update keeps on later starts, and continues to ads.
    public static void declineConsent(MainActivity activity) {
        activity.consentDialog.cancel();
        ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.NON_PERSONALIZED, "programmatic");
        proceedWithAds(activity);
    }

    public void showExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.yes).setOnClickListener(new MainExitConfirmClickListener(this));
        exitDialog.findViewById(R.id.no).setOnClickListener(new MainDialogClickListener(this));
        exitDialog.show();
    }

    public static void confirmExit(MainActivity activity) {
        // Dismisses before finishing so no dialog stays attached to a closing activity;
        // finishAffinity ends this activity and those below it in the same task.
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }

    public static void closeDialog(MainActivity activity) {
        activity.exitDialog.dismiss();
    }

    // Shows the pressed image at once and the normal one 100 ms later; clicks while sound is on.
    public static void animateButton(MainActivity activity, ImageViews views, int imageRes, int pressedRes) {
        views.setImageResource(pressedRes);
        // The Handler binds to the calling thread's looper, the main thread for a click, so the
        // runnable restores imageRes there 100 ms later.
        new Handler().postDelayed(new ImageResourceRunnable(activity, views, imageRes), 100L);
        if (AudioSettings.isSoundEnabled(activity.getApplicationContext())) {
            // Rewinding first makes a quick second click replay the sound from its start.
            activity.clickSound.seekTo(0);
            activity.clickSound.start();
        }
    }


    @Override
    public void onDestroy() {
        clickSound.release();
        super.onDestroy();
    }

}
