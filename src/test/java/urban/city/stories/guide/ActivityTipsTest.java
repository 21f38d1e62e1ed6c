/*
 * Robolectric tests of the tip list screen: its rows against the titles in tips.json, the failed
 * panel and its try-again button, the tap that opens the reader with an interstitial, the back
 * icon and the banner's lifetime. The tests read the rows straight from the RecyclerView's
 * children.
 */
package urban.city.stories.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.handlers.TipsLoadTask;
import urban.city.stories.guide.Activities.ActivityContent;
import urban.city.stories.guide.Activities.ActivityTips;

@RunWith(RobolectricTestRunner.class)
public class ActivityTipsTest {

    private static ActivityTips openTips() {
        return Screens.open(ActivityTips.class, null).get();
    }

    private static List<String> rowTitles(ActivityTips tips) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so the comparisons hold only while every row of the
        // data fits on screen.
        for (int i = 0; i < tips.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) tips.recyclerView.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsEveryTipOfTheDataInOrder() throws Exception {
        // Reads the asset directly, apart from the screen's own load, so the expected titles do
        // not depend on the code under test.
        JSONArray data = new JSONArray(new String(Screens.app().getAssets().open("tips.json").readAllBytes(), "UTF-8"));
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            expected.add(data.getJSONObject(i).getString("title"));
        }

        ActivityTips tips = openTips();

        assertEquals(expected, rowTitles(tips));
        assertEquals(View.VISIBLE, tips.recyclerView.getVisibility());
        assertEquals(View.GONE, tips.searchingLayout.getVisibility());
    }

    @Test
    public void failedLoadShowsTheFailedPanelAndTryAgainLoadsTheList() {
        ActivityTips tips = openTips();
        // Gives the four-argument callback an empty list with state "failed", as a failed load
        // would deliver it.
        new TipsLoadTask(tips, tips.getApplicationContext()).onLoadFinished("tips", new ArrayList<>(), "failed", 0);
        assertEquals(View.VISIBLE, tips.failedLayout.getVisibility());
        assertEquals(View.GONE, tips.recyclerView.getVisibility());

        tips.tryAgainButton.performClick();
        // idle runs the reload the button started, so its rows are bound before the checks.
        Screens.idle();

        assertEquals(View.GONE, tips.failedLayout.getVisibility());
        assertEquals(View.VISIBLE, tips.recyclerView.getVisibility());
        assertEquals(5, rowTitles(tips).size());
    }

    @Test
    public void tappingARowOpensTheReaderAtThatTipAndShowsAnInterstitial() {
        ActivityTips tips = openTips();
        List<String> events = Screens.interstitialEvents();

        tips.recyclerView.getChildAt(2).performClick();

        Intent opened = shadowOf(tips).getNextStartedActivity();
        assertEquals(ActivityContent.class.getName(), opened.getComponent().getClassName());
        // The extra is the zero-based row, 2 for the third row; the reader turns it into index 3.
        assertEquals(2, opened.getIntExtra("position", -1));
        assertEquals(Screens.SHOWN_AND_RELOADED, events);
    }

    @Test
    public void backClosesTheScreen() {
        ActivityTips tips = openTips();
        tips.backIcon.performClick();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void bannerSitsInTheScreenWhileItLivesAndLeavesWithIt() {
        Screens.assertBannerLivesWith(ActivityTips.class);
    }
}
