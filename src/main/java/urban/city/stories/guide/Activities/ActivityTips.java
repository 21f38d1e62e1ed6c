/*
 * List screen that loads tips in the background and shows one of three states: a searching layout,
 * the tip list, or a failure layout with a retry button. onCreate sets up a vertical RecyclerView
 * and starts TipsLoadTask with this activity. The static helpers take the activity as a parameter,
 * so outside code can build the adapter, switch states or show the failure view. Tapping a tip
 * opens ActivityContent with its position and then requests an interstitial. A banner is shown on
 * every resume and released on destroy.
 */
package urban.city.stories.guide.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import models.TipItem;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.TipsCloseClickListener;
import app.ui.handlers.TipsLoadTask;
import app.ui.handlers.TipsReloadClickListener;

import adapters.TipsAdapter;

import urban.city.stories.guide.Applications.MyApplication;
import urban.city.stories.guide.R;
import urban.city.stories.guide.UI.ImageViews;
import urban.city.stories.guide.UI.Particles;

public class ActivityTips extends BaseActivity {

    public RecyclerView recyclerView;
    public List<TipItem> tips = new ArrayList<>();
    public TipsAdapter tipsAdapter;
    public MyApplication app;
    public ImageViews backIcon;
    public LinearLayout searchingLayout;
    public LinearLayout failedLayout;
    public Button tryAgainButton;
    public Particles particles;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        recyclerView = findViewById(R.id.recyclerviewTips);

        backIcon = findViewById(R.id.ic_back);
        
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass when they happen.
        recyclerView.setHasFixedSize(true);
        
        searchingLayout = findViewById(R.id.searching);
        failedLayout = findViewById(R.id.failed);
        tryAgainButton = findViewById(R.id.tryAgain);
        particles = findViewById(R.id.particles);

        app = (MyApplication) this.getApplicationContext();

        particles.pauseAnimation();
        particles.setVisibility(View.VISIBLE);

        new TipsLoadTask(this,getApplicationContext()).execute();


        backIcon.setOnClickListener(new TipsCloseClickListener(this));

    }



    public static void loadTips(ActivityTips activity, List tips, int count) {
        activity.setupAdapter(tips, count);
    }

    public final void setupAdapter(List<TipItem> tips, int count) {

        // Each call builds a new adapter from the given list and replaces any earlier one. The
        // listener is assigned in the same call, before any tap can reach the adapter.
        tipsAdapter = new TipsAdapter(getApplicationContext(), tips);
        recyclerView.setAdapter(tipsAdapter);
        tipsAdapter.listener = new TipsAdapter.TipsAdapterListener() {

            @Override
            public void botOnclick(TipItem tipItem, int position) {
                // The tapped position is passed as the "position" extra, and the interstitial is
                // requested after the new activity has been started.
                startActivity(new Intent(ActivityTips.this, ActivityContent.class).putExtra("position", position));
                displayInterstitial(ActivityTips.this);
            }

        };
    }

    /**
     * Hides the list and the searching layout, shows the failure layout, and attaches a new retry
     * listener each time it runs.
     */
    public static void showFailedState(ActivityTips activity) {
        activity.setVisible(activity.recyclerView, false);
        activity.setVisible(activity.searchingLayout, false);
        activity.setVisible(activity.failedLayout, true);

        activity.tryAgainButton.setOnClickListener(new TipsReloadClickListener(activity));
    }

    public static void setSearchingState(ActivityTips activity, boolean searching) {
        activity.setSearching(searching);
    }

    public static void displayInterstitial(ActivityTips activity) {
        activity.app = (MyApplication) activity.getApplicationContext();
        activity.app.showInterstitial("facebook");
    }



    public final void setVisible(View v, boolean visible) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }


    /**
     * Searching shows only the searching layout; otherwise only the list is shown. Both branches
     * hide the failure layout, so switching to searching clears a shown failure view.
     */
    public final void setSearching(boolean searching) {
        if (searching) {
            setVisible(recyclerView, false);
            setVisible(searchingLayout, true);
            setVisible(failedLayout, false);
        } else {
            setVisible(recyclerView, true);
            setVisible(searchingLayout, false);
            setVisible(failedLayout, false);
        }
    }


    public static void checkTips(ActivityTips activity) {

    }



    @Override
    public void onResume() {
        // The banner is requested on every resume, not only once in onCreate.
        app = (MyApplication) this.getApplicationContext();
        RelativeLayout banner = findViewById(R.id.adView);
        app.showBannerIn("facebook", banner);
        super.onResume();
    }



    @Override
    public void onDestroy() {
        app.onBannerDestroy();
        super.onDestroy();
    }





}
