package com.jalmeno.keeptheballup;


public final class BuildConfig {
    public final static boolean DEBUG = false;
}
