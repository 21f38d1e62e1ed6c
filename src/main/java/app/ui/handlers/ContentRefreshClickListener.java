package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivityContent;

/** Click listener that shows the current content item again. */
public class ContentRefreshClickListener implements View.OnClickListener {

    public final ActivityContent content;

    /**
     * Instantiates new {@link ContentRefreshClickListener}.
     *
     * @param content Parent {@link ActivityContent}
     */
    public ContentRefreshClickListener(ActivityContent content) {
        this.content = content;
    }

    /**
     * Clears the status first, then redraws the item at the current index without changing index
     * or step.
     */
    @Override
    public void onClick(View v) {
        ActivityContent.clearStatus(content);
        content.showIndex(content.index);
    }
}
