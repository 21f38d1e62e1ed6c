package base;

import android.app.Activity;

import urban.city.stories.guide.Applications.MyApplication;
import utils.AudioSettings;

/** Base of every screen: plays the background music while a screen is in front. */
public class BaseActivity extends Activity {

    /**
     * Plays the music prepared by MyApplication only while the music setting is on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AudioSettings.isMusicEnabled(getApplicationContext())) {
            // The one player lives in MyApplication, so each resuming screen continues it from
            // where the last screen paused it.
            MyApplication.backgroundMusic.start();
        }
    }

    @Override
    public void onPause() {
        // The player is paused only while playing, which is only the case when music was on at
        // resume.
        if (MyApplication.backgroundMusic.isPlaying()) {
            MyApplication.backgroundMusic.pause();
        }
        super.onPause();
    }
}
