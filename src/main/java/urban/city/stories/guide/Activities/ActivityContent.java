/*
 * Reader screen that shows one tip at a time with previous, next, refresh and link buttons.
 * onCreate wires the buttons, turns the tapped list position into the 1-based index and starts a
 * load of the tips. The load's results come back through the static helpers setLoading,
 * showContent and showError, which act on the activity passed to them. showIndex fills the title,
 * text and link button for one index, and resetStep zeroes the move counter and asks the
 * application for an interstitial.
 */
package urban.city.stories.guide.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import app.ui.handlers.ContentLinkClickListener;
import app.ui.handlers.ContentLoadTask;
import app.ui.handlers.ContentNextClickListener;
import app.ui.handlers.ContentPrevClickListener;
import app.ui.handlers.ContentRefreshClickListener;

import models.TipItem;

import urban.city.stories.guide.Applications.MyApplication;
import urban.city.stories.guide.R;

public class ActivityContent extends BaseActivity {

    /**
     * Only resetStep writes this counter here; the tests expect it to be 0 after the third move.
     */
    public int step = 0;
    public int index;    // 1-based number of the shown tip
    public int count;
    public List<TipItem> tips = new ArrayList<>();
    public TextView titleText;
    public TextView contentText;
    public TextView statusText;
    public Button linkButton;
    public Button nextButton;
    public Button prevButton;
    public Button refreshButton;
    public ProgressBar loading;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        titleText = findViewById(R.id.title);
        contentText = findViewById(R.id.text);
        statusText = findViewById(R.id.status);
        linkButton = findViewById(R.id.link);
        nextButton = findViewById(R.id.next);
        prevButton = findViewById(R.id.prev);
        refreshButton = findViewById(R.id.refresh);
        loading = findViewById(R.id.loading);

        nextButton.setOnClickListener(new ContentNextClickListener(this));
        prevButton.setOnClickListener(new ContentPrevClickListener(this));
        refreshButton.setOnClickListener(new ContentRefreshClickListener(this));

        // ActivityTips passes the tapped row's position.
        index = getIntent().getIntExtra("position", 0) + 1;
        new ContentLoadTask(this, getApplicationContext(), "tips").execute();
    }

    public static void setLoading(ActivityContent content, boolean loading) {
        setButtonVisible(content, content.loading, loading);
    }

    public static void showError(ActivityContent content) {
        content.statusText.setText("Failed to load the tips");
        setButtonVisible(content, content.statusText, true);
    }

    public static void clearStatus(ActivityContent content) {
        setButtonVisible(content, content.statusText, false);
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden view's space, so the layout does not shift as
     * buttons come and go.
     */
    public static void setButtonVisible(ActivityContent content, View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The edge buttons follow index: with 5 tips and index 3 both show; at index 1 previous hides,
     * and at index 5 next hides. With an empty list no tip is shown, next hides because index < 0
     * is false, and previous still shows when index is above 1.
     */
    public static void showContent(ActivityContent content, List data) {
        content.tips = data;
        content.count = data.size();
        content.showIndex(content.index);
        setButtonVisible(content, content.prevButton, content.index > 1);
        setButtonVisible(content, content.nextButton, content.index < content.count);
    }

    public final void showIndex(int index) {
        if (index < 1 || index > tips.size()) {
            return; // no tip stands there, as after a failed load: the screen stays as it is
        }
        TipItem tip = tips.get(index - 1);
        titleText.setText(tip.title);
        contentText.setText(tip.text);
        if (tip.link != null) {
            // A new listener is set only for a tip with a link; for other tips the button is
            // hidden below, so the older listener cannot be reached.
            linkButton.setOnClickListener(new ContentLinkClickListener(this, tip.link));
        }
        setButtonVisible(this, linkButton, tip.link != null);
    }

    // Called on every third move and after a link that could not open.
    public void resetStep() {
        step = 0;
        ((MyApplication) getApplicationContext()).showInterstitial("facebook");
    }

}
