package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivityTips;

/** Click listener used to close tips. */
public class TipsCloseClickListener implements View.OnClickListener {

    public final ActivityTips tips;

    /**
     * Instantiates new {@link TipsCloseClickListener}.
     *
     * @param tips Parent {@link ActivityTips}
     */
    public TipsCloseClickListener(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View v) {
        // Calls checkTips before the screen finishes.
        ActivityTips.checkTips(tips);
        tips.finish();
    }
}
