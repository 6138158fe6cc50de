package com.zalnezo.wallpapers.reels.helper;

/**
 * Gives the wallpaper server's address. Nothing is decoded: every call returns the one setting
 * "wallreels.server", which points at this machine.
 */
public class Dev {

    public static String taiyab(String text, int key) {
        return System.getProperty("wallreels.server", "http://127.0.0.1:8086/");
    }
}
