package com.google.ads.consent;

/** Stand-in for Google's consent SDK (not served here): the answer to a consent update. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
