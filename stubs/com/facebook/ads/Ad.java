package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK (not served here): an ad that a listener reports on. */
public interface Ad {
}
