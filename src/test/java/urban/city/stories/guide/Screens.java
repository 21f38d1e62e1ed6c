package urban.city.stories.guide;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.facebook.ads.InterstitialAdListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import urban.city.stories.guide.Applications.MyApplication;

/** What the tests share: the app, its screens with their load tasks run, and its interstitial. */
final class Screens {

    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Builds, shows and resumes a screen; its load tasks run in place and report at once. Frames
     * run only as the test moves the clock on: unpaused, the particles' endless animation would
     * keep the looper busy for ever.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return open(type, intent, new InlineExecutorService());
    }

    /** As above, with the screen's load tasks run by the given executor. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent, ExecutorService loads) {
        // Set before the screen is built, since setup may already start its load tasks.
        ShadowPausedAsyncTask.overrideExecutor(loads);
        // Paused before setup, so no frame runs while the screen is being built.
        ShadowChoreographer.setPaused(true);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        idle();
        return controller;
    }

    /** Runs three frames and what falls due: a load's result waits for a frame, its rows for a later one. */
    static void idle() {
        for (int frame = 0; frame < 3; frame++) {
            // Each pass moves the clock one frame delay, just enough for the next frame to fall
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    /** Records the names of the events that the app's interstitial listener receives from now on. */
    static List<String> interstitialEvents() {
        // The app's own listener is kept, so every call still reaches it after being recorded.
        InterstitialAdListener appListener = app().interstitialAd.listener;
        List<String> events = new ArrayList<>();
        // Records each method name in call order, then forwards it. This holds only while the app
        // reloads through loadAd() with no config, because the config form replaces this field.
        app().interstitialAd.listener = (InterstitialAdListener) Proxy.newProxyInstance(
                InterstitialAdListener.class.getClassLoader(), new Class<?>[]{InterstitialAdListener.class},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    return method.invoke(appListener, args);
                });
        return events;
    }

    /** The banner sits in the screen's adView while the screen lives, and leaves with it. */
    static void assertBannerLivesWith(Class<? extends Activity> type) {
        ActivityController<? extends Activity> controller = open(type, null);
        // The banner's parent is the adView itself, not a view inside it.
        assertSame(controller.get().findViewById(R.id.adView), app().facebookBanner.getParent());

        // A view can have only one parent, so the screen must release the banner by destroy for
        // the next screen to add it.
        controller.pause().stop().destroy();
        assertNull(app().facebookBanner.getParent());
    }

    /** Lets an app that views the address be found, as a browser or a store would. */
    static void registerViewer(String address) {
        // The package and class names are made up; resolving only needs some match.
        registerActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), "viewer", "viewer.View");
    }

    /** Lets the package's activity be found for the intent. */
    static void registerActivity(Intent intent, String packageName, String className) {
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = packageName;
        activity.activityInfo.name = className;
        // Without this, Robolectric's package manager resolves no activity for the intent.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, activity);
    }

    static final List<String> SHOWN_AND_RELOADED =
            List.of("onInterstitialDisplayed", "onInterstitialDismissed", "onAdLoaded");
}
