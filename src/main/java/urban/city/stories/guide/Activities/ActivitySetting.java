/*
 * Settings screen that shows the stored music and sound preferences as paired on/off icons, hands
 * every control to a handler object, and shows a banner while the screen exists. onCreate reads
 * AudioSettings once and shows one icon of each pair. The handlers receive this activity, so they
 * can reach its public fields and static helpers. External links are checked with canHandleIntent
 * first, so a missing viewer produces a toast instead of an exception. The banner shown in
 * onCreate is released in onDestroy.
 */
package urban.city.stories.guide.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import app.ui.handlers.MusicOffClickListener;
import app.ui.handlers.MusicOnClickListener;
import app.ui.handlers.SettingCloseClickListener;
import app.ui.handlers.SettingMoreAppsClickListener;
import app.ui.handlers.SettingPrivacyClickListener;
import app.ui.handlers.SoundOffClickListener;
import app.ui.handlers.SoundOnClickListener;
import app.ui.handlers.ViewScaleResetRunnable;

import utils.AudioSettings;

import urban.city.stories.guide.Applications.MyApplication;
import urban.city.stories.guide.R;
import urban.city.stories.guide.UI.ImageViews;
import urban.city.stories.guide.UI.Particles;

public class ActivitySetting extends BaseActivity {

    public ImageViews backIcon;
    public ImageViews musicOnIcon;
    public ImageViews musicOffIcon;
    public ImageViews soundOnIcon; // sound icon
    public ImageViews soundOffIcon; // sound icon
    public TextView privacyText;
    public TextView moreAppsText;
    public TextView versionText;
    public Particles particles;
    public MyApplication app;


    /**
     * Sends a VIEW intent for the privacy URI only after canHandleIntent confirms that some
     * activity resolves it. Without that check startActivity would throw
     * ActivityNotFoundException, so a short toast is shown instead.
     */
    public static void openPrivacyPolicy(ActivitySetting setting) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
        if (setting.canHandleIntent(intent)) {
            setting.startActivity(intent);
        } else {
            Toast.makeText(setting.getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
        }
    }

    // Shrinks the pressed view; the runnable resets it after 50 ms.
    public static void animateClick(ActivitySetting setting, View view) {
        // 0.9 shrinks the view to 90% of its size around its pivot. Handler() with no argument
        // binds to the calling thread's Looper, so this must run on a thread that has one, such as
        // the UI thread.
        view.setScaleX(0.9F);
        view.setScaleY(0.9F);
        new Handler().postDelayed(new ViewScaleResetRunnable(setting, view), 50L);
    }

    /**
     * Uses the same guard as openPrivacyPolicy, applied to the store's developer page built from
     * the fixed developer id.
     */
    public static void openMoreApps(ActivitySetting setting) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + "ExampleStudio"));
        if (setting.canHandleIntent(intent)) {
            setting.startActivity(intent);
        } else {
            Toast.makeText(setting.getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isViewVisible(ActivitySetting setting, View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space; the instance method
     * setVisible does the same.
     */
    public static void setViewVisible(ActivitySetting setting, View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        app = (MyApplication) this.getApplicationContext();

        musicOnIcon = findViewById(R.id.music_on);
        musicOffIcon = findViewById(R.id.music_off);
        soundOnIcon = findViewById(R.id.sound_on); // sound icon
        soundOffIcon = findViewById(R.id.sound_off); // sound icon
        versionText = findViewById(R.id.version_text);
        privacyText = findViewById(R.id.privacy_text);
        moreAppsText = findViewById(R.id.moreapps);
        particles = findViewById(R.id.particles); // particles
        backIcon = findViewById(R.id.ic_back);

        // The animation is paused while the view itself stays visible.
        particles.pauseAnimation();
        particles.setVisibility(View.VISIBLE);

        // Only the icon that matches the stored preference is shown. Each branch makes its own
        // icon visible before hiding the other one.
        if (AudioSettings.isMusicEnabled(getApplicationContext())) {

            try {
                setVisible(musicOnIcon, true);
                setVisible(musicOffIcon, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        } else {
            try {
                setVisible(musicOffIcon, true);
                setVisible(musicOnIcon, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }

        if (AudioSettings.isSoundEnabled(getApplicationContext())) {
            try {
                setVisible(soundOnIcon, true);
                setVisible(soundOffIcon, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        } else {
            try {
                setVisible(soundOffIcon, true);
                setVisible(soundOnIcon, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }


        backIcon.setOnClickListener(new SettingCloseClickListener(this));
        privacyText.setOnClickListener(new SettingPrivacyClickListener(this));
        moreAppsText.setOnClickListener(new SettingMoreAppsClickListener(this));

        // Each icon gets the listener named for the opposite state: the on icon takes
        // MusicOffClickListener and the off icon takes MusicOnClickListener, and the sound icons
        // are paired the same way.
        musicOnIcon.setOnClickListener(new MusicOffClickListener(this));
        musicOffIcon.setOnClickListener(new MusicOnClickListener(this));
        soundOnIcon.setOnClickListener(new SoundOffClickListener(this));
        soundOffIcon.setOnClickListener(new SoundOnClickListener(this));

        // The banner goes into the adView container, and onDestroy releases it.
        RelativeLayout banner = findViewById(R.id.adView);
        app.showBannerIn("facebook", banner);
    }


    @Override
    public void onDestroy() {
        // Releases the banner shown in onCreate before the activity itself is torn down.
        app.onBannerDestroy();
        super.onDestroy();
    }

    public boolean canHandleIntent(Intent intent) {

        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which are
        // the ones an implicit startActivity can reach. One or more matches returns true, and an
        // empty list returns false.
        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {

            return true;
        } else return false;

    }

    /**
     * An overload that takes a View, separate from Activity.setVisible(boolean); true gives
     * VISIBLE and false gives GONE.
     */
    public final void setVisible(View v, boolean visible) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }



}
