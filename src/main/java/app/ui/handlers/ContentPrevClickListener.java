/*
 * Moves the content screen one item back and updates the navigation buttons. The step counter is
 * the same field the next-item listener advances, so taps on both buttons count toward each
 * resetStep call.
 */
package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivityContent;

/** Click listener used to navigate to previous content. */
public class ContentPrevClickListener implements View.OnClickListener {

    public final ActivityContent content;

    /**
     * Instantiates new {@link ContentPrevClickListener}.
     *
     * @param content Parent {@link ActivityContent}
     */
    public ContentPrevClickListener(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (content.step < 2) {
            content.step++;
        } else {
            content.step = 0;
            content.resetStep();
        }
        content.index--;

        // Worked example: going from index 2 to 1 shows next, shows item 1, then hides prev. Going
        // from 1 to 0 only hides prev, and no item is shown.
        if (content.index > 0) {
            ActivityContent.setButtonVisible(content, content.nextButton, true);
            content.showIndex(content.index);

            if (content.index == 1) {
                ActivityContent.setButtonVisible(content, content.prevButton, false);
                ActivityContent.setButtonVisible(content, content.nextButton, true);
            }
        } else {
            ActivityContent.setButtonVisible(content, content.prevButton, false);
        }
    }
}
