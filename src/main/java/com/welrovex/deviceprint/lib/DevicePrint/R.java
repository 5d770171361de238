package com.welrovex.deviceprint.lib.DevicePrint;

public final class R {

    public static final class string {
        public static int keyOne = 2132018061;
        public static int keyThree = 2132018062;
        public static int keyTwo = 2132018063;
    }
}
