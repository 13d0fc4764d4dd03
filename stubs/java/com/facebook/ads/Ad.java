package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad: any ad handed to a listener.
 */
public interface Ad {
}
