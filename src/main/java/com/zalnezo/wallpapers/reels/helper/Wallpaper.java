package com.zalnezo.wallpapers.reels.helper;

/**
 * The server's answer to a view update.
 */
public class Wallpaper {
}
