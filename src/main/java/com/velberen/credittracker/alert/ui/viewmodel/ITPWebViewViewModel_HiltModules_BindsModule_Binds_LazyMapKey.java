package com.velberen.credittracker.alert.ui.viewmodel;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoding.DecodeState;
import decoding.MethodLookup;

public final class ITPWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    private static int key;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int flowState;
    private static int flowToggle;
    private static int initState;
    private static int initToggle;
    public static String decodedValue;

    static {
        nameSeed = 65;
        flowState = 0;
        flowToggle = 1;
        initState = 0;
        initToggle = 1;
        initKey();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int rotation = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49;
        char[] encoded = {};
        int length = android.os.Process.getGidForName("") + 68;
        int offset = 104 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        decode(rotation, encoded, length, true, offset, result);
        decodedValue = ((String) result[0]).intern();
        int step = initState + 3;
        initToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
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
                        int lookupOffset = 116 - AndroidCharacter.getMirror('0');
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int lookupLength = 1150 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        float minVolume = AudioTrack.getMinVolume();
                        char lookupChar = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41096);
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) nameStart;
                        method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, -107704919, false,
                                buildName(nameStart, nameShift, (byte) nameShift), new Class[]{int.class, int.class});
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
                        int lookupOffset = MotionEvent.axisFromString("") + 34;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int lookupLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2064;
                        char lookupChar = (char) ((android.os.Process.myTid() >> 22) + 20751);
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) (nameStart + 1);
                        method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, -108810886, false,
                                buildName(nameStart, nameShift, (byte) (nameShift - 1)), new Class[]{Object.class, Object.class});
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
            if (rotation > 0) {
                int step = flowState + 51;
                flowToggle = step % 128;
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
                    int step = flowToggle + 89;
                    flowState = step % 128;
                    int parity = step % 2;
                    reversed[state.index] = chars[length - state.index - 1];
                    // advances state.index
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.findMethod(491453738);
                        if (method == null) {
                            int lookupOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33;
                            int lookupLength = KeyEvent.normalizeMetaState(0) + 2064;
                            char lookupChar = (char) (TextUtils.indexOf("", "", 0) + 20751);
                            byte nameStart = (byte) 0;
                            byte nameShift = (byte) (nameStart + 1);
                            method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupChar, -108810886, false,
                                    buildName(nameStart, nameShift, (byte) (nameShift - 1)), new Class[]{Object.class, Object.class});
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
                chars = reversed;
            }
            String decoded = new String(chars);
            int step = flowState + 71;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        key = 1474948424;
    }

    private static String buildName(int start, int shift, short count) {
        int sourceIndex = start * 3 + 4;
        byte[] data = nameBytes;
        int last = count * 4;
        int current = shift * 2 + 112;
        byte[] out = new byte[last + 1];
        int outIndex;
        if (data == null) {
            outIndex = 0;
            current += last;
            sourceIndex++;
        } else {
            outIndex = 0;
        }
        while (true) {
            out[outIndex] = (byte) current;
            if (outIndex == last) {
                return new String(out, 0);
            }
            byte delta = data[sourceIndex];
            outIndex++;
            current += delta;
            sourceIndex++;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
