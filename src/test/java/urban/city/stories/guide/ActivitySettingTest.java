/*
 * Robolectric tests of the settings screen: the music and sound toggles and their stored state,
 * the more-apps and privacy links with their press animation, the back icon, the banner's lifetime
 * and the drifting particles. Each test opens a fresh ActivitySetting through Screens, and the
 * toggle test relies on the stored preferences carrying over between two openings.
 */
package urban.city.stories.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import urban.city.stories.guide.Activities.ActivitySetting;
import urban.city.stories.guide.UI.Particles;
import utils.AudioSettings;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

    private static final String MORE_APPS = "https://play.google.com/store/apps/developer?id=ExampleStudio";

    private static ActivitySetting openSettings() {
        return Screens.open(ActivitySetting.class, null).get();
    }

    /**
     * Checks that one icon of a pair is visible and the other is GONE, so the pair takes up only
     * one icon's space.
     */
    private static void assertShows(View shown, View hidden) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
    }

    @Test
    public void musicAndSoundTogglesSwapTheirIconsAndStoreTheirStateForTheNextVisit() {
        ActivitySetting setting = openSettings();
        assertShows(setting.musicOnIcon, setting.musicOffIcon);
        assertShows(setting.soundOnIcon, setting.soundOffIcon);

        setting.musicOnIcon.performClick();
        setting.soundOnIcon.performClick();
        assertShows(setting.musicOffIcon, setting.musicOnIcon);
        assertShows(setting.soundOffIcon, setting.soundOnIcon);
        // AudioSettings defaults to true, so false here proves the clicks wrote musicPref and
        // soundPref.
        assertFalse(AudioSettings.isMusicEnabled(setting));
        assertFalse(AudioSettings.isSoundEnabled(setting));

        // A new instance must show the off icons, read back from the stored preferences.
        setting = openSettings();
        assertShows(setting.musicOffIcon, setting.musicOnIcon);
        assertShows(setting.soundOffIcon, setting.soundOnIcon);

        setting.musicOffIcon.performClick();
        setting.soundOffIcon.performClick();
        assertShows(setting.musicOnIcon, setting.musicOffIcon);
        assertShows(setting.soundOnIcon, setting.soundOffIcon);
        assertTrue(AudioSettings.isMusicEnabled(setting));
        assertTrue(AudioSettings.isSoundEnabled(setting));
    }

    @Test
    public void moreAppsAndPrivacyOpenAViewerWhenThereIsOneElseToast() {
        ActivitySetting setting = openSettings();
        setting.moreAppsText.performClick();
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());
        // The click shrinks the text to 0.9 at once; after 50 ms of main-looper time it is back at
        // 1.
        assertEquals(0.9f, setting.moreAppsText.getScaleX(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1f, setting.moreAppsText.getScaleX(), 0f);

        // With a viewer registered for the address, the second click starts it instead of
        // toasting.
        Screens.registerViewer(MORE_APPS);
        setting.moreAppsText.performClick();
        assertEquals(MORE_APPS, shadowOf(setting).getNextStartedActivity().getDataString());

        // Clearing the toasts keeps the earlier one from satisfying the privacy assertion.
        ShadowToast.reset();
        setting.privacyText.performClick();
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreen() {
        ActivitySetting setting = openSettings();
        setting.backIcon.performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void bannerSitsInTheScreenWhileItLivesAndLeavesWithIt() {
        Screens.assertBannerLivesWith(ActivitySetting.class);
    }

    @Test
    public void particlesDriftUpAndStartAgainBelowTheBottomOnceAboveTheTop() {
        Particles particles = openSettings().particles;
        Particles.Particle particle = particles.particles[0];
        float startY = particle.y;
        // Running the main looper lets the particles advance, so the first one rises.
        Screens.idle();
        assertTrue(particle.y < startY);

        // With the particle placed one view height above the top, a single updateParticles call
        // must move it past the bottom edge.
        particle.y = -particles.getHeight();
        Particles.updateParticles(particles, 16);
        assertTrue(particle.y > particles.getHeight());
    }
}
