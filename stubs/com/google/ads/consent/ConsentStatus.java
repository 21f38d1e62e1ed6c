package com.google.ads.consent;

/** Stand-in for Google's consent SDK (not served here): the user's choice of ads. */
public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
