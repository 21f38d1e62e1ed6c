/*
 * Tests of the main screen under Robolectric, each opening a fresh MainActivity through
 * Screens.open and then clicking its views directly. The helpers read the screen's adView
 * container, read the consent status that ConsentInformation keeps in SharedPreferences, and write
 * the default SharedPreferences that the screen reads for sound and music. The tests check the
 * consent dialog and banner, the interstitial shown when moving to another screen, the exit
 * dialog, the pressed button image, and the sound and music switches.
 */
package urban.city.stories.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import urban.city.stories.guide.Activities.ActivitySetting;
import urban.city.stories.guide.Activities.ActivityTips;
import urban.city.stories.guide.Activities.MainActivity;
import urban.city.stories.guide.Applications.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Screens.open also runs a few frames, so the consent dialog and the banner are already in
     * place when this returns.
     */
    private static MainActivity openMain() {
        return Screens.open(MainActivity.class, null).get();
    }

    /**
     * The container the banner is added to; a child count of 0 means no banner has been attached
     * yet.
     */
    private static ViewGroup banner(MainActivity main) {
        return main.findViewById(R.id.adView);
    }

    /**
     * Reads the status stored in SharedPreferences, which is UNKNOWN while nothing has been
     * stored.
     */
    private static ConsentStatus storedConsent() {
        return ConsentInformation.getInstance(Screens.app()).getConsentStatus();
    }

    private static void setPreference(String key, boolean value) {
        // commit writes the value before returning, so the next click or opening sees it.
        PreferenceManager.getDefaultSharedPreferences(Screens.app()).edit().putBoolean(key, value).commit();
    }

    @Test
    public void firstStartAsksForConsentAndAcceptStoresPersonalizedAndShowsBanner() {
        MainActivity main = openMain();
        // With no consent stored, opening the screen asks first and holds the banner back until
        // the user answers.
        assertTrue(main.consentDialog.isShowing());
        assertEquals(0, banner(main).getChildCount());

        main.consentDialog.findViewById(R.id.accept).performClick();

        assertFalse(main.consentDialog.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, storedConsent());
        // assertSame checks that the application's single banner view is moved into this screen,
        // rather than a new one being created.
        assertSame(Screens.app().facebookBanner, banner(main).getChildAt(0));
    }

    @Test
    public void declineStoresNonPersonalizedAndShowsTheBanner() {
        MainActivity main = openMain();
        main.consentDialog.findViewById(R.id.decline).performClick();

        assertFalse(main.consentDialog.isShowing());
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedConsent());
        assertSame(Screens.app().facebookBanner, banner(main).getChildAt(0));
    }

    @Test
    public void storedConsentDecidesTheNextStartWithoutAsking() {
        // With a status already stored, the screen skips the dialog, leaving consentDialog null,
        // and shows the banner at once.
        ConsentInformation.getInstance(Screens.app()).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        MainActivity main = openMain();
        assertNull(main.consentDialog);
        assertSame(Screens.app().facebookBanner, banner(main).getChildAt(0));

        ConsentInformation.getInstance(Screens.app()).setConsentStatus(ConsentStatus.NON_PERSONALIZED, "test");
        // The first screen is still alive here. A view can have only one parent, so this passing
        // means the app detaches the shared banner before adding it to the new screen.
        main = openMain();
        assertNull(main.consentDialog);
        assertSame(Screens.app().facebookBanner, banner(main).getChildAt(0));
    }

    @Test
    public void startAndSettingOpenTheirScreensAndShowAnInterstitial() {
        MainActivity main = openMain();
        // The list keeps filling as the wrapped listener receives events, so clearing it between
        // clicks restarts the record.
        List<String> events = Screens.interstitialEvents();

        main.startButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // setting screen's intent.
        assertEquals(ActivityTips.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The stub's show reports displayed and then dismissed, and the trailing onAdLoaded shows
        // that the app loads a new ad after each showing.
        assertEquals(Screens.SHOWN_AND_RELOADED, events);

        events.clear();
        main.settingButton.performClick();
        assertEquals(ActivitySetting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Screens.SHOWN_AND_RELOADED, events);
    }

    @Test
    public void exitAsksFirstThenNoClosesTheDialogAndYesEndsTheApp() {
        MainActivity main = openMain();
        main.exitButton.performClick();
        assertTrue(main.exitDialog.isShowing());

        main.exitDialog.findViewById(R.id.no).performClick();
        assertFalse(main.exitDialog.isShowing());
        // No only closes the dialog; the screen keeps running.
        assertFalse(main.isFinishing());

        main.exitButton.performClick();
        main.exitDialog.findViewById(R.id.yes).performClick();
        assertFalse(main.exitDialog.isShowing());
        // isFinishing turns true once Yes has called finish on the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void pressedButtonShowsItsPressedImageThenTheNormalOne() {
        MainActivity main = openMain();
        main.exitButton.performClick();
        // The pressed image is set during the click itself; getCreatedFromResId names the resource
        // the current drawable came from.
        assertEquals(R.drawable.btn_exit_pressed, shadowOf(main.exitButton.getDrawable()).getCreatedFromResId());

        // Moving the main looper's clock on by 100 ms runs the posted switch back to the normal
        // image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.drawable.btn_exit, shadowOf(main.exitButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clickSoundPlaysOnlyWhileSoundIsOn() {
        // Sound is off before the screen opens and is then turned on while it stays open, so the
        // screen must read the preference at each click.
        setPreference("soundPref", false);
        MainActivity main = openMain();
        main.exitButton.performClick();
        assertFalse(main.clickSound.isPlaying());

        setPreference("soundPref", true);
        main.exitButton.performClick();
        assertTrue(main.clickSound.isPlaying());
    }

    @Test
    public void backgroundMusicPlaysOnResumeOnlyWhileMusicIsOnAndPausesWithTheScreen() {
        // The controller is kept so the test can pause and resume the screen; setup has already
        // resumed it, so the music is playing.
        ActivityController<MainActivity> main = Screens.open(MainActivity.class, null);
        assertTrue(MyApplication.backgroundMusic.isPlaying());
        main.pause();
        assertFalse(MyApplication.backgroundMusic.isPlaying());

        // The preference changes while the screen is paused, and resume reads it again, so the
        // music stays silent.
        setPreference("musicPref", false);
        main.resume();
        assertFalse(MyApplication.backgroundMusic.isPlaying());
    }
}
