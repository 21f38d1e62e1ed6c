package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK (not served here): why an ad failed. */
public class AdError {
}
