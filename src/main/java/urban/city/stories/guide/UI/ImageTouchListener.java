package urban.city.stories.guide.UI;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener that dims a view while it is pressed. */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * This is the view that gets dimmed, which need not be the touched view.
     */
    public final View view;

    public ImageTouchListener(View view) {
        this.view = view;
    }

    /**
     * Returns false, so the view's own click handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The view is drawn at 60% opacity while pressed.
                view.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also restores full opacity, so a gesture taken away by a parent does not
            // leave the view dimmed.
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                break;
        }
        return false;
    }
}
