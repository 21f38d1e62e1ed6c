package app.ui.handlers;

import android.content.Context;

import java.util.List;

import tasks.BaseLoadTaskWithProgress;
import urban.city.stories.guide.Activities.ActivityTips;

/** Task that loads tips data in background. */
public class TipsLoadTask extends BaseLoadTaskWithProgress {

    public final ActivityTips tips;

    /**
     * Instantiates new {@link TipsLoadTask}.
     *
     * @param tips    Parent {@link ActivityTips}
     * @param context Context
     */
    public TipsLoadTask(ActivityTips tips, Context context) {
        super(context);
        this.tips = tips;
    }

    @Override
    public void onLoadFinished(String name, List<Object> data, String state, int count) {
        // Any state other than "done", in any case, shows the failed state and leaves searching
        // on.
        if (state.equalsIgnoreCase("done")) {
            ActivityTips.loadTips(tips, data, count);
            tips.setSearching(false);
        } else {
            ActivityTips.showFailedState(tips);
        }
    }

    @Override
    public void onLoadStarted() {
        ActivityTips.setSearchingState(tips, true);
    }


}
