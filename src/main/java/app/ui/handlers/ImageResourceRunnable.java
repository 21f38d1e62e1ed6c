package app.ui.handlers;

import urban.city.stories.guide.Activities.MainActivity;
import urban.city.stories.guide.UI.ImageViews;

/** Task that delays setting view drawable resource. */
public class ImageResourceRunnable implements Runnable {

    public final MainActivity activity;
    public final ImageViews views;
    public final int imageRes;

    /**
     * Instantiates new {@link ImageResourceRunnable}.
     *
     * @param activity Parent {@link MainActivity}
     * @param views    View to update
     * @param imageRes Drawable resource to set
     */
    public ImageResourceRunnable(MainActivity activity, ImageViews views, int imageRes) {
        this.activity = activity;
        this.views = views;
        this.imageRes = imageRes;
    }

    /**
     * Run later through a handler so the image change happens after a delay, typically for a
     * pressed-button look.
     */
    @Override
    public void run() {
        views.setImageResource(imageRes);
    }
}
