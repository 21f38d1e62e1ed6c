/*
 * Checks the application's start-up (an interstitial loaded, a banner made and looping background
 * music), then runs ActivitySplash to completion and checks that it reached 100 and opened
 * MainActivity.
 */
package urban.city.stories.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import urban.city.stories.guide.Activities.ActivitySplash;
import urban.city.stories.guide.Activities.MainActivity;
import urban.city.stories.guide.Applications.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationPreparesAdsAndMusicThenSplashCountsToHundredAndOpensMainScreen() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.interstitialAd.isAdLoaded());
        assertNotNull(app.facebookBanner);
        assertTrue(MyApplication.backgroundMusic.isLooping());

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        splash.stepDelay = 1; // the splash thread sleeps this many ms a step
        // The splash counts on another thread, so the test polls every 10 ms, for at most 1000
        // rounds, until the splash finishes.
        for (int i = 0; i < 1000 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
        }
        // Runs the UI updates that the splash thread posted to the main looper before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100, splash.progressBar.getProgress());
        // The text holds two spaces between the word and the number.
        assertEquals("Loading  100", splash.loadingText.getText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
