package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import decoding.DecodeState;
import decoding.MethodLookup;

public final class ITPWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    private static int key;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int flowState;
    private static int flowToggle;
    private static int initToggle;
    private static int initState;
    public static String decodedValue;

    static {
        nameSeed = 77;
        flowState = 0;
        flowToggle = 1;
        initToggle = 0;
        initState = 1;
        initKey();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int rotation = 39 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char[] encoded = {};
        float minVolume = AudioTrack.getMinVolume();
        int length = 67 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int offset = 135 - TextUtils.getCapsMode("", 0, 0);
        Object[] result = new Object[1];
        decode(rotation, encoded, length, false, offset, result);
        decodedValue = ((String) result[0]).intern();
        int step = initState + 69;
        initToggle = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Shifts each char by offset, transforms it through a looked-up method,
    // then optionally rotates and reverses the result.
    private static void decode(int rotation, char[] encoded, int length, boolean reverse, int offset, Object[] result) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = encoded[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = chars[position];
                int currentKey = key;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentKey;
                    args[0] = (int) shifted;
                    Object method = MethodLookup.findMethod(492690937);
                    if (method == null) {
                        int lookupOffset = 68 - KeyEvent.keyCodeFromString("");
                        int lookupLength = View.combineMeasuredStates(0, 0) + 1150;
                        char lookupChar = (char) (41096 - View.resolveSizeAndState(0, 0, 0));
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) nameStart;
                        method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, -107704919, false,
                                buildName(nameStart, nameShift, (byte) (nameShift + 1)), new Class[]{int.class, int.class});
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = transformed;
                // advances state.index
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.findMethod(491453738);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int lookupOffset = 34 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int lookupLength = 2064 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char lookupChar = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 20751);
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) nameStart;
                        method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, -108810886, false,
                                buildName(nameStart, nameShift, (byte) nameShift), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = flowToggle + 53;
                flowState = step % 128;
                int parity = step % 2;
            }
            if (rotation > 0) {
                int step = flowToggle + 11;
                flowState = step % 128;
                int parity = step % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    // advances state.index
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.findMethod(491453738);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int lookupOffset = 34 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int lookupLength = 2064 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char lookupChar = (char) (-16756465 - Color.rgb(0, 0, 0));
                            byte nameStart = (byte) 0;
                            byte nameShift = (byte) nameStart;
                            method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, -108810886, false,
                                    buildName(nameStart, nameShift, (byte) nameShift), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int step = flowToggle + 7;
                flowState = step % 128;
                int parity = step % 2;
                chars = reversed;
            }
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        key = 1474948458;
    }

    private static String buildName(int start, byte shift, byte count) {
        int doubledShift = shift * 2;
        int sourceIndex = 3 - start * 2;
        int current = 114 - count * 2;
        byte[] data = nameBytes;
        byte[] out = new byte[1 - doubledShift];
        int last = 0 - doubledShift;
        int outIndex;
        if (data == null) {
            current += -last;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            sourceIndex++;
            out[outIndex] = (byte) current;
            int next = outIndex + 1;
            if (outIndex == last) {
                return new String(out, 0);
            }
            current += -data[sourceIndex];
            outIndex = next;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
