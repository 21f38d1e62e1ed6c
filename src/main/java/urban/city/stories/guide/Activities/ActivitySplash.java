/*
 * Splash screen that shows a progress bar and loading text and passes the loading work to
 * SplashLoadingThread, which receives this activity and can reach its public fields.
 */
package urban.city.stories.guide.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import app.ui.handlers.SplashLoadingThread;

import urban.city.stories.guide.R;

public class ActivitySplash extends BaseActivity {

    public TextView loadingText;
    public ProgressBar progressBar;
    public int progress = 0;
    /**
     * Created together with the activity on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    public Handler handler = new Handler();
    public int stepDelay = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.loading);

        new SplashLoadingThread(this).start();



    }

}
