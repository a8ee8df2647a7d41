package com.renlavex.flowershairstylephotoeditor;

import android.graphics.Bitmap;

/**
 * Bitmaps and counters shared between the screens: the camera screen sets captureimage and
 * suitimage for the save screen, the folder screen sets bmp and position for the full-image
 * screen, and ads counts the ad chances.
 */
public class Globle {
    public static Bitmap captureimage, suitimage, bmp;
    /**
     * Static, so these values last until a screen overwrites them or the process ends.
     */
    public static int position, ads;
}
