package z1;

import y2.AdServiceProxy;

/** Stand-in for the other ad SDK's interstitial (not served here): nothing to show. */
public class InterstitialHolder {

    public AdServiceProxy proxy;

    public void show() {
    }
}
