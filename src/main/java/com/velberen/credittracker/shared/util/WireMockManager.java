/*
 * Loads a character table and a key into static fields when the class is initialized, then keeps
 * two counters, index and counter, that its public methods update modulo 128. isReady always
 * returns false after updating both counters.
 */
package com.velberen.credittracker.shared.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public class WireMockManager {
    private static char[] chars;
    private static int counter;
    private static int index = 1;
    private static char key;

    static {
        init();
        // The results of these Android calls are discarded. Only the counter arithmetic after them
        // changes state, and it sets index to 19 because counter starts at 0.
        PointF.length(0.0F, 0.0F);
        Color.red(0);
        ViewConfiguration.getScrollBarSize();
        AudioTrack.getMaxVolume();
        SystemClock.currentThreadTimeMillis();
        TypedValue.complexToFloat(0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getEdgeSlop();
        int i = counter + 19;
        index = i % 128;
        int i2 = i % 2;
    }

    static void init() {
        chars = new char[]{'\ufa02', '\ufa3e', '\ufa24', '\ufa32', '\ufa3f', '\ufa7f', '\ufa35', '\ufa38',
                '\ufa33', '\ufa3b', '\ufa23', '\ufa3c', '\ufa22', '\ufa06', '\ufa00', '\ufa60', '\ufa31', '\ufa68',
                '\ufa1e', '\ufa29', '\ufa20', '\ufa6a', '\ufa03', '\ufa01', '\ufa34'};
        key = '\ucfcf';
    }

    public static void advance() {
        int i = 2 % 2;
        int i2 = counter + 33;
        index = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void reset() {
        int i = 2 % 2;
        int i2 = counter + 27;
        index = i2 % 128;
        // With counter at 0, 0 + 27 = 27 is odd, so nothing is thrown. An odd counter would make
        // the sum even and throw a NullPointerException.
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static void rewind() {
        int i = 2 % 2;
        int i2 = index + 45;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    public static boolean isReady() {
        int i = 2 % 2;
        int i2 = counter + 111;
        int i3 = index = i2 % 128;
        int i4 = i2 % 2;
        int i5 = i3 + 61;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return false;
    }
}
