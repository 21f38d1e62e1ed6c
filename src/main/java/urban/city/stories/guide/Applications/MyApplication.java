/*
 * Keeps app-wide state for the process: on start it stores the application context statically,
 * starts loading a Facebook Audience Network banner and interstitial, and prepares a looping
 * background music player. Banner views live on this instance and are moved into whatever
 * RelativeLayout a screen passes to showBannerIn; a Facebook banner that finishes loading goes
 * straight into adContainer if one is set. showInterstitial shows an ad only when the chosen
 * network reports one loaded, and the Facebook interstitial reloads itself after each dismissal.
 * onBannerDestroy detaches the Facebook banner again.
 */
package urban.city.stories.guide.Applications;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import u2.Log;

import urban.city.stories.guide.R;

import y2.AdServiceProxy;

import z1.BannerView;
import z1.InterstitialHolder;

public class MyApplication extends Application {

    /**
     * Not assigned in this class; while it stays null, showInterstitial("admob") does nothing.
     */
    public InterstitialHolder interstitialHolder;
    /**
     * Not assigned in this class; while it stays null, showBannerIn("admob", ...) returns without
     * changing the container.
     */
    public BannerView admobBanner;
    public InterstitialAd interstitialAd;
    public AdView facebookBanner;

    public String admobBannerId = "";
    public String admobInterstitialId = "";

    public String facebookBannerId = "";
    public String facebookInterstitialId = "";

    /**
     * Holds the application context rather than a screen's context, so keeping it static does not
     * hold a screen; onCreate sets it before playBackgroundMusic reads it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static MediaPlayer backgroundMusic;

    /**
     * If this is non-null when the Facebook banner finishes loading, the banner is placed here;
     * otherwise it stays detached until showBannerIn is called.
     */
    public RelativeLayout adContainer;

    /**
     * Creates a looping full-volume player from R.raw.music_bg on appContext, so it must run after
     * onCreate has set appContext. Each call releases the previous player before replacing it.
     */
    public static void playBackgroundMusic() {
        // Only prepares the player; nothing in this method calls start().
        try {
            if (backgroundMusic != null) {
                backgroundMusic.release();
            }
            // MediaPlayer.create returns a player that is already prepared, so the setters below
            // can be applied at once.
            backgroundMusic = MediaPlayer.create(appContext, R.raw.music_bg);
            backgroundMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
            backgroundMusic.setLooping(true);
            backgroundMusic.setVolume(1.0f, 1.0f);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both loads are asynchronous, so this returns before either ad is ready and results arrive
     * only through the listeners; the arguments are placement IDs for the two ad units.
     */
    public void loadAds(String FacebookBannerId, String FacebookInterstitialId) {
        // ad network SDK initialization
        AudienceNetworkAds.initialize(this);
        facebookBanner = new AdView(MyApplication.this, FacebookBannerId, AdSize.BANNER_HEIGHT_50);
        // Only onAdLoaded acts; on an error the banner is simply never shown.
        AdView.AdViewLoadConfig loadAdConfig = facebookBanner.buildLoadAdConfig().withAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {}
            public void onAdLoaded(Ad ad) {
                if(adContainer != null)
                    showBannerIn("facebook", adContainer);
            }
            public void onAdClicked(Ad ad) {}
            public void onLoggingImpression(Ad ad) {}
        }).build();
        facebookBanner.loadAd(loadAdConfig);

        interstitialAd = new InterstitialAd(this, FacebookInterstitialId);
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }


            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starts loading the next ad as soon as one is dismissed, so a later
                // showInterstitial can find a loaded ad.
                interstitialAd.loadAd();
            }


        }).build();
        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    /**
     * network must be exactly "admob" or "facebook"; any other string leaves the container
     * untouched, and a null network throws NullPointerException at equals.
     */
    public final void showBannerIn(String network, RelativeLayout containerView) {
        if (network.equals("admob")) {
            if (admobBanner == null) {
                return;
            }

            // A view may have only one parent, and addView throws IllegalStateException otherwise,
            // so the banner is taken out of the screen that last showed it before it moves here.
            if (admobBanner.getParent() != null) {
                ((ViewGroup) admobBanner.getParent()).removeView(admobBanner);
            }

            // Clears any banner already in the container, so switching from one network to the
            // other leaves only one banner shown.
            containerView.removeAllViews();
            containerView.addView(admobBanner);
            containerView.invalidate();
        } else if (network.equals("facebook")) {
            if (facebookBanner == null) {
                return;
            }

            if (facebookBanner.getParent() != null) {
                ((ViewGroup) facebookBanner.getParent()).removeView(facebookBanner);
            }

            containerView.removeAllViews();
            containerView.addView(facebookBanner);
            containerView.invalidate();
        }
    }

    public final void showInterstitial(String network) {
        if (network.equals("admob")) {
            if (interstitialHolder != null) {
                AdServiceProxy proxy = interstitialHolder.proxy;
                boolean loaded = false;
                try {
                    // Readiness is read through the proxy's adManager; a RemoteException is logged
                    // and counts as not loaded, so nothing is shown.
                    if (proxy.adManager != null) {
                        loaded = proxy.adManager.isLoaded();
                    }
                } catch (RemoteException e) {
                    Log.warn("#007 Could not call remote method.", e);
                }
                if (loaded) {
                    interstitialHolder.show();
                }
            }
        } else if (network.equals("facebook")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Called as a screen with a banner is destroyed: takes the banner out of that screen's container.
     */
    public final void onBannerDestroy() {
        // Only the Facebook banner is detached; the other banner stays in its parent until a later
        // showBannerIn moves it.
        if (facebookBanner != null && facebookBanner.getParent() != null) {
            ((ViewGroup) facebookBanner.getParent()).removeView(facebookBanner);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        // Any exception from ad setup is swallowed so startup still reaches the music setup below.
        try {

            loadAds("YOUR_FACEBOOK_BANNER_PLACEMENT_ID", "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

        }
        catch (Exception e){}

        backgroundMusic = new MediaPlayer();
        playBackgroundMusic();
    }

}
