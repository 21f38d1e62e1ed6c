package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivityTips;

/** Click listener used to load the tips again. */
public class TipsReloadClickListener implements View.OnClickListener {

    public final ActivityTips tips;

    /**
     * Instantiates new {@link TipsReloadClickListener}.
     *
     * @param tips Parent {@link ActivityTips}
     */
    public TipsReloadClickListener(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View v) {
        // Calls checkTips before starting a new load task each time, so repeated clicks start more
        // loads.
        ActivityTips.checkTips(tips);
        // An AsyncTask can be executed only once, so each click builds a new task.
        new TipsLoadTask(tips, tips.getApplicationContext()).execute();
    }
}
