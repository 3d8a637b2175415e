package com.google.ads;

/**
 * Stand-in for the ad SDK's request: it carries nothing, since the stand-in AdView loads nothing.
 */
public class AdRequest {
}
