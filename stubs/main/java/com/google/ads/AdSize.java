package com.google.ads;

/**
 * Stand-in for the ad SDK's banner size: only the size that Principal asks for.
 */
public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
