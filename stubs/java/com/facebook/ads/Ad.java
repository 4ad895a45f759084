package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: an ad, as the
 * listeners are handed it.
 */
public interface Ad {
}
