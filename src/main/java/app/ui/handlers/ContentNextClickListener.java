/*
 * Moves the content screen one item forward and keeps the previous and next buttons in step with
 * the new position. It shares the step, index and count fields with the previous-item listener, so
 * taps on either button advance the same counters.
 */
package app.ui.handlers;

import android.view.View;

import urban.city.stories.guide.Activities.ActivityContent;

/** Click listener used to navigate to next content. */
public class ContentNextClickListener implements View.OnClickListener {

    public final ActivityContent content;

    /**
     * Instantiates new {@link ContentNextClickListener}.
     *
     * @param content Parent {@link ActivityContent}
     */
    public ContentNextClickListener(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // step cycles 0, 1, 2, 0; resetStep runs on each tap that finds step at 2, which is every
        // third tap when counting from 0.
        if (content.step < 2) {
            content.step++;
        } else {
            content.step = 0;
            content.resetStep();
        }
        content.index++;

        // Worked example with count 5: going from index 4 to 5 shows item 5, shows prev and hides
        // next; a later tap from 5 to 6 only hides next and shows nothing.
        if (content.count < content.index) { // past the last item
            ActivityContent.setButtonVisible(content, content.nextButton, false);
        } else {
            ActivityContent.setButtonVisible(content, content.prevButton, true);

            if (content.index == content.count) {
                ActivityContent.setButtonVisible(content, content.prevButton, true);
                ActivityContent.setButtonVisible(content, content.nextButton, false);
            }
            content.showIndex(content.index);
        }
    }
}
