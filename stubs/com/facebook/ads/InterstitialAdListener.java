package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK (not served here): an interstitial's events. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
