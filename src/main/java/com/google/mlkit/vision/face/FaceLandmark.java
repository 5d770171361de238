package com.google.mlkit.vision.face;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.mlkit_vision_face.zzv;
import com.google.android.gms.internal.mlkit_vision_face.zzw;

import java.lang.reflect.Method;

import guard.MethodCache;
import guard.PairCursor;

public class FaceLandmark {
    private static int decodeCounter = 0;
    private static int decodeStep = 1;
    private static int flowCounter = 0;
    private static int flowStep = 1;
    private static char keySecondAdd = '\ubb34';
    private static char keySecondArg = '\u51cd';
    private static char keyFirstAdd = '\ua2be';
    private static char keyFirstArg = '\ua2cf';
    private static final int NAME_SEED = 251;
    private static final byte[] NAME_BYTES = {};
    private final PointF point;
    private final int type;

    FaceLandmark(int type, PointF point) {
        this.type = type;
        this.point = point;
    }

    @Override
    public String toString() {
        int opaque = 2 % 2;
        int next = flowStep + 93;
        flowCounter = next % 128;
        int parity = next % 2;
        zzv helper = zzw.a("FaceLandmark");
        helper.add("type", this.type);
        PointF pointF = this.point;
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final int length = 9 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
        final char[] encoded = {};
        final Object[] out = new Object[1];
        decodeString(length, encoded, out);
        helper.add(((String) out[0]).intern(), pointF);
        String text = helper.toString();
        int after = flowCounter + 73;
        flowStep = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Decodes an embedded string two characters at a time, 16 rounds per pair,
    // through methods resolved at runtime.
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            int opaque = 2 % 2;
            PairCursor cursor = new PairCursor();
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while (cursor.index < encoded.length) {
                pair[0] = encoded[cursor.index];
                pair[1] = encoded[cursor.index + 1];
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    pass: {
                        if (round < 16) {
                            int next = decodeStep + 13;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            char second = pair[1];
                            char first = pair[0];
                            int mixed = first + sum ^ (first << 4) + (char) (int) (keyFirstAdd ^ 0x234a556318e91bf6L);
                            int shifted = first >>> 5;
                            char roundKey = keyFirstArg;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34;
                                    int start = 695 - ExpandableListView.getPackedPositionGroup(0L);
                                    float friction = ViewConfiguration.getScrollFriction();
                                    char key = (char) (10529
                                            - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                                    byte seed = (byte) 0;
                                    byte seedCopy = seed;
                                    method = MethodCache.load(count, start, key, 436327759, false,
                                            decodeName(seed, seedCopy, seedCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break pass;
                            }
                            pair[1] = secondValue;
                            char firstChar = pair[0];
                            int mixedBack = secondValue + sum
                                    ^ (secondValue << 4) + (char) (int) (keySecondAdd ^ 0x234a556318e91bf6L);
                            int shiftedBack = secondValue >>> 5;
                            char backKey = keySecondArg;
                            char firstValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) backKey;
                                args[2] = shiftedBack;
                                args[1] = mixedBack;
                                args[0] = (int) firstChar;
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    int count = 35 - Color.green(0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int start = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 694;
                                    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 10528);
                                    byte seed = (byte) 0;
                                    byte seedCopy = seed;
                                    method = MethodCache.load(count, start, key, 436327759, false,
                                            decodeName(seed, seedCopy, seedCopy),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                firstValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break pass;
                            }
                            pair[0] = firstValue;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        decoded[cursor.index] = pair[0];
                        decoded[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(180711233);
                            if (method == null) {
                                int count = TextUtils.lastIndexOf("", '0', 0) + 26;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int start = 1810 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte seed = (byte) (NAME_SEED & 5);
                                byte seedNext = (byte) (seed - 1);
                                method = MethodCache.load(count, start, key, -301187311, false,
                                        decodeName(seed, seedNext, seedNext), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break pass;
                        }
                        int next = decodeCounter + 85;
                        decodeStep = next % 128;
                        int parity = next % 2;
                        break;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from NAME_BYTES as a running sum of bytes.
    private static String decodeName(short valueSeed, byte lengthSeed, int indexSeed) {
        int length = 1 - lengthSeed * 4;
        byte[] source = NAME_BYTES;
        int value = valueSeed + 98;
        int index = 4 - indexSeed * 4;
        byte[] result = new byte[length];
        int written;
        if (source == null) {
            int start = index;
            written = 0;
            index++;
            value = start + length;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            if (++written == length) {
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
