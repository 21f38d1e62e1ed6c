/*
 * Robolectric tests of the reader screen. Each test opens ActivityContent through Screens with a
 * position extra, drives its buttons and checks the shown tip, button visibility, started intents,
 * toasts and interstitial events. The third tip of the bundled data carries a web link; two tests
 * rewrite that link in place to try a package target and a disabled link, and the last test runs a
 * load that fails.
 */
package urban.city.stories.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.ui.handlers.ContentLoadTask;
import models.LinkInfo;
import urban.city.stories.guide.Activities.ActivityContent;

@RunWith(RobolectricTestRunner.class)
public class ActivityContentTest {

    // The third tip of the data links to a web address; the others have no link.
    private static final int LINKED_POSITION = 2;

    private static Intent intentAt(int position) {
        // The extra is read by onCreate, which adds 1: position 2 gives index 3.
        return new Intent(Screens.app(), ActivityContent.class).putExtra("position", position);
    }

    private static ActivityContent openAt(int position) {
        return Screens.open(ActivityContent.class, intentAt(position)).get();
    }

    private static String title(ActivityContent content) {
        return content.titleText.getText().toString();
    }

    private static String tipTitle(ActivityContent content, int position) {
        // position is zero-based, one less than ActivityContent.index.
        return content.tips.get(position).title;
    }

    private static void clickLink(ActivityContent content, String target, String enabled) {
        // showIndex built the link listener with this same LinkInfo object, so changing its fields
        // here alters what the next click reads.
        LinkInfo link = content.tips.get(LINKED_POSITION).link;
        link.target = target;
        link.enabled = enabled;
        content.linkButton.performClick();
    }

    @Test
    public void opensAtTheTappedTipWithItsLink() {
        ActivityContent content = openAt(LINKED_POSITION);

        assertEquals(LINKED_POSITION + 1, content.index);
        assertEquals(tipTitle(content, LINKED_POSITION), title(content));
        assertEquals(content.tips.get(LINKED_POSITION).text, content.contentText.getText().toString());
        assertEquals(View.VISIBLE, content.linkButton.getVisibility());
        // At index 3 previous shows; next shows only because the data has more than three tips.
        assertEquals(View.VISIBLE, content.prevButton.getVisibility());
        assertEquals(View.VISIBLE, content.nextButton.getVisibility());
        assertEquals(View.INVISIBLE, content.loading.getVisibility());
    }

    @Test
    public void nextAndPreviousWalkTheTipsAndHideTheirButtonAtTheEnds() {
        ActivityContent content = openAt(0);
        assertEquals(View.INVISIBLE, content.prevButton.getVisibility());
        assertEquals(View.INVISIBLE, content.linkButton.getVisibility());

        // From the first tip, count - 1 clicks reach the last: with 5 tips, four clicks move index
        // from 1 to 5.
        int last = content.count - 1;
        for (int i = 0; i < last; i++) {
            content.nextButton.performClick();
        }
        assertEquals(tipTitle(content, last), title(content));
        assertEquals(View.INVISIBLE, content.nextButton.getVisibility());
        assertEquals(View.VISIBLE, content.prevButton.getVisibility());

        for (int i = 0; i < last; i++) {
            content.prevButton.performClick();
        }
        assertEquals(tipTitle(content, 0), title(content));
        assertEquals(View.INVISIBLE, content.prevButton.getVisibility());
        assertEquals(View.VISIBLE, content.nextButton.getVisibility());
    }

    @Test
    public void everyThirdMoveShowsAnInterstitial() {
        ActivityContent content = openAt(1);
        List<String> events = Screens.interstitialEvents();

        // Opening at position 1 (index 2) lets both moves go through; next then previous are two
        // moves and must not show an interstitial yet.
        content.nextButton.performClick();
        content.prevButton.performClick();
        assertTrue(events.isEmpty());

        // The third move triggers resetStep, which records the interstitial as shown and reloaded
        // and leaves step at 0.
        content.nextButton.performClick();
        assertEquals(Screens.SHOWN_AND_RELOADED, events);
        assertEquals(0, content.step);
    }

    @Test
    public void refreshShowsTheCurrentTipAgain() {
        ActivityContent content = openAt(1);
        // Blanking the title and showing the status first make both changes of the refresh
        // observable.
        content.titleText.setText("");
        content.statusText.setVisibility(View.VISIBLE);

        content.refreshButton.performClick();

        assertEquals(tipTitle(content, 1), title(content));
        assertEquals(View.INVISIBLE, content.statusText.getVisibility());
    }

    @Test
    public void webLinkOpensAViewerWhenThereIsOneElseToastsAndShowsAnInterstitial() {
        ActivityContent content = openAt(LINKED_POSITION);
        String address = content.tips.get(LINKED_POSITION).link.target;
        List<String> events = Screens.interstitialEvents();

        // No app is registered for the address yet, so opening fails, a toast appears and the
        // interstitial events are recorded.
        content.linkButton.performClick();
        assertNull(shadowOf(content).getNextStartedActivity());
        assertEquals("Failed to open the link", ShadowToast.getTextOfLatestToast());
        assertEquals(Screens.SHOWN_AND_RELOADED, events);

        Screens.registerViewer(address);
        content.linkButton.performClick();
        Intent opened = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(address, opened.getDataString());
    }

    @Test
    public void packageLinkLaunchesTheAppWhenInstalledElseToasts() {
        ActivityContent content = openAt(LINKED_POSITION);
        // A package name as target with enabled "true"; while no such package is installed the
        // click only toasts.
        clickLink(content, "com.example.game", "true");
        assertNull(shadowOf(content).getNextStartedActivity());
        assertEquals("The Game not installed", ShadowToast.getTextOfLatestToast());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // Installing the package and registering its launcher activity let the next click find it
        // and start it.
        shadowOf(content.getPackageManager()).installPackage(game);
        Screens.registerActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.example.game"), "com.example.game", "com.example.game.Main");

        content.linkButton.performClick();
        Intent launched = shadowOf(content).getNextStartedActivity();
        assertEquals("com.example.game.Main", launched.getComponent().getClassName());
        // The launched intent also carries a market details address for the package as its data.
        assertEquals("market://details?id=com.example.game", launched.getDataString());
    }

    @Test
    public void linkThatIsNotEnabledDoesNothing() {
        ActivityContent content = openAt(LINKED_POSITION);
        Screens.registerViewer(content.tips.get(LINKED_POSITION).link.target);
        // Even with a viewer registered, enabled set to "false" prevents both the start and the
        // toast.
        clickLink(content, content.tips.get(LINKED_POSITION).link.target, "false");

        assertNull(shadowOf(content).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedLoadShowsTheStatusText() {
        ActivityContent content = openAt(0);
        failLoad(content);

        assertEquals(View.VISIBLE, content.statusText.getVisibility());
        assertEquals("Failed to load the tips", content.statusText.getText().toString());

        // When the reader's own first load fails, no button on it stops the app.
        for (int position = 0; position < 2; position++) {
            // The paused executor keeps the activity's own load from running, so failLoad's failed
            // result is the only one delivered. Positions 0 and 1 give index 1 and index 2, the
            // two cases for the previous button.
            content = Screens.open(ActivityContent.class, intentAt(position), new PausedExecutorService()).get();
            failLoad(content);
            assertEquals(View.VISIBLE, content.statusText.getVisibility());
            for (Button button : List.of(content.prevButton, content.refreshButton, content.nextButton)) {
                if (button.getVisibility() == View.VISIBLE) {
                    button.performClick();
                }
            }
        }
    }

    private static void failLoad(ActivityContent content) {
        // The inline executor runs the background part at once, and idle then delivers the result
        // on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        new ContentLoadTask(content, content.getApplicationContext(), "missing").execute();
        Screens.idle();
    }
}
