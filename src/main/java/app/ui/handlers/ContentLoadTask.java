package app.ui.handlers;

import android.content.Context;

import java.util.List;

import tasks.BaseLoadTask;
import urban.city.stories.guide.Activities.ActivityContent;

/** Task that loads content data in background. */
public class ContentLoadTask extends BaseLoadTask {

    public final ActivityContent content;

    /**
     * Instantiates new {@link ContentLoadTask}.
     *
     * @param content Parent {@link ActivityContent}
     * @param context Context
     * @param name    Data type name
     */
    public ContentLoadTask(ActivityContent content, Context context, String name) {
        super(context, name);
        this.content = content;
    }

    /**
     * State is compared without regard to case; any value other than "done" shows the error and
     * leaves the loading indicator as it was.
     */
    @Override
    public void onLoadFinished(String name, List<Object> data, String state) {
        if (state.equalsIgnoreCase("done")) {
            // Content is shown before loading is cleared, so the indicator stays up until the data
            // is in place.
            ActivityContent.showContent(content, data);
            ActivityContent.setLoading(content, false);
        } else {
            ActivityContent.showError(content);
        }
    }

    @Override
    public void onLoadStarted() {
        ActivityContent.setLoading(content, true);
    }
}
