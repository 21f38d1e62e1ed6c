package app.ui.handlers;

import android.content.Intent;

import urban.city.stories.guide.Activities.ActivitySplash;
import urban.city.stories.guide.Activities.MainActivity;
import urban.city.stories.guide.R;

/** Thread that runs the main splashing process. */
public class SplashLoadingThread extends Thread {

    public final ActivitySplash splash;

    /**
     * Instantiates new {@link SplashLoadingThread}.
     *
     * @param splash Parent {@link ActivitySplash}
     */
    public SplashLoadingThread(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            // 100 steps, each sleeping stepDelay milliseconds; at 100 the splash lasts about 10
            // seconds.
            while (splash.progress < 100) {
                ++splash.progress;

                // UI updates are posted to the handler because this runs off the main thread; the
                // posted code reads progress when it runs, so it may show a later value.
                splash.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        splash.progressBar.setProgress(splash.progress);
                        splash.loadingText.setText(splash.getString(R.string.splash_loading) + "  " + splash.progress);
                    }
                });

                Thread.sleep(splash.stepDelay);
            }
        } catch (InterruptedException e) {
        } finally {
            Intent intent = new Intent(splash.getApplicationContext(), MainActivity.class);
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
