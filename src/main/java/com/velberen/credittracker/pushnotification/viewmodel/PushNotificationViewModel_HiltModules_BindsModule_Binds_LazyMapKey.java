/*
 * Computes the public static field value once, when the class is initialised. The static block
 * resets the index counters, loads the salts through initConstants, and passes char arrays, a mask
 * and an adjust value to methodarg_delay, which writes its text into result[0] to be interned. For
 * each character, methodarg_delay obtains Method objects from
 * MediaBrowserCompat.CoroutineDebuggingKt, using names built by decodeString, and folds their
 * results and the salts together by XOR.
 */
package com.velberen.credittracker.pushnotification.viewmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class PushNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    private static long saltLong;
    private static int keySalt;
    private static char saltChar;
    private static int nextIndex;
    private static int prevIndex;
    private static final int rounds;
    public static String value;
    private static final byte[] cipherBytes = {};
    private static int stepB;
    private static int stepA;

    static {
        rounds = 94;
        prevIndex = 0;
        nextIndex = 1;
        stepA = 0;
        stepB = 1;
        // This must run before methodarg_delay, which XORs every output char with saltLong,
        // keySalt and saltChar.
        initConstants();
        int i = ImageFormat.getBitsPerPixel(0) - 1661305187;
        char[] encoded = {};
        char mask = (char) (44727 - (android.os.Process.myTid() >> 22));
        char[] table = {};
        char[] seeds = {};
        Object[] result = new Object[1];
        methodarg_delay(i, encoded, mask, table, seeds, result);
        // Any exception thrown inside methodarg_delay escapes this static block, so it surfaces as
        // an initialisation error of this class.
        value = ((String) result[0]).intern();
        int i1 = stepA + 35;
        stepB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Sets the three salts that methodarg_delay folds into each output char.
     */
    static void initConstants() {
        saltChar = '\u4e85';
        saltLong = -2211835783358727520L;
        keySalt = -412632416;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Throws any Throwable, checked or not, without declaring it, because the cast to T is
        // erased; callers write throw rethrow(th) so the compiler treats the call as a throw.
        throw (T) th;
    }

    // Builds a short string from the byte table, starting at the given offsets.
    private static String decodeString(byte b, short s, byte b2) {
        // With arguments b, s and b2, the read index into cipherBytes starts at 3 - 2b, the output
        // length is 1 - 3s, and the first byte is 69 - b2. Each later byte is the previous byte
        // minus the next table byte.
        int i = 3 - (b * 2);
        int i2 = s * 3;
        int i3 = 69 - b2;
        byte[] source = cipherBytes;
        byte[] out = new byte[(1 - i2)];
        int i4 = 0 - i2;
        int i5 = 0;
        // For a null table the first byte would instead be the start index plus 3s; cipherBytes is
        // a final, non-null array, so this branch is not taken.
        if (source == null) {
            i3 = i + (-i4);
        } else {
            i5 = 0;
        }
        while (true) {
            i++;
            out[i5] = (byte) i3;
            int i6 = i5 + 1;
            // The check comes after the write, so with s = 0 (i4 = 0) the loop writes one byte and
            // returns without reading cipherBytes. All three callers pass s = 0 and so get
            // one-character strings.
            if (i5 == i4) {
                return new String(out, 0);
            }
            i3 += (-source[i]);
            i5 = i6;
        }
    }

    // Decodes the given chars through reflectively loaded helpers and stores the text in result[0].
    private static void methodarg_delay(int adjust, char[] encoded, char mask, char[] table, char[] seeds, Object[] result) {
        try {
            int i = 2 % 2;
            ICustomTabsService_Parcel cursor = new ICustomTabsService_Parcel();
            // Working copies leave the caller's seeds and table unchanged while the loop rewrites
            // their slots.
            char[] seedCopy = new char[seeds.length];
            char[] tableCopy = new char[table.length];
            System.arraycopy(seeds, 0, seedCopy, 0, seedCopy.length);
            System.arraycopy(table, 0, tableCopy, 0, tableCopy.length);
            // seedCopy needs at least one element and tableCopy at least three; otherwise these
            // writes throw ArrayIndexOutOfBoundsException, which rethrow passes on.
            seedCopy[0] = (char) (seedCopy[0] ^ mask);
            tableCopy[2] = (char) (tableCopy[2] + ((char) adjust));
            char[] decoded = new char[encoded.length];
            // cursor.CoroutineDebuggingKt serves as the loop position, and cursor is the argument
            // of each reflected call below.
            cursor.CoroutineDebuggingKt = 0;
            while (cursor.CoroutineDebuggingKt < decoded.length) {
                // prevIndex and nextIndex are static counters updated on each pass; they never
                // feed into decoded.
                prevIndex = (nextIndex + 45) % 128;
                int i2 = prevIndex % 2;
                int intValue;
                try {
                    Object[] callArgs = {cursor};
                    // A non-null result from the one-argument lookup is used directly; only a null
                    // triggers the longer lookup with a name and parameter types.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(17
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                2248 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (View.getDefaultSize(0, 0) + 59293), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    // intValue indexes tableCopy below, so it must be within the table's length.
                    intValue = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the original exception, or the wrapper itself when it has no
                    // cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue2;
                try {
                    Object[] callArgs = {cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        int first = Gravity.getAbsoluteGravity(0, 0) + 15;
                        int second = Color.blue(0) + 597;
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char third = (char) ((quartSecDegrees > 0.0 ? 1
                                : quartSecDegrees == 0.0 ? 0 : -1) + 54782);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
                                decodeString(b, b1, (byte) (b1 + 2)), new Class[]{Object.class});
                    }
                    intValue2 = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Seeds are picked by position modulo 4, so seedCopy needs four entries once the
                // position passes 3.
                int i3 = seedCopy[cursor.CoroutineDebuggingKt % 4] * 32718;
                char c1 = tableCopy[intValue];
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = (int) c1;
                    callArgs[1] = i3;
                    callArgs[0] = cursor;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int first = 19 - TextUtils.getCapsMode("", 0, 0);
                        int second = (byte) KeyEvent.getModifierMetaStateMask() + 802;
                        char third = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
                                decodeString(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // intValue2 indexes both seedCopy and tableCopy, so it must fit within both
                // arrays.
                int i4 = seedCopy[intValue2] * 32718;
                char c2 = tableCopy[intValue];
                char charValue;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = (int) c2;
                    callArgs[0] = i4;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int first = 43 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int second = ExpandableListView.getPackedPositionType(0L) + 1259;
                        char third = (char) (TextUtils.lastIndexOf("", '0', 0) + 16856);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
                                decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The returned char overwrites the table slot and cursor.ArtificialStackFrames
                // overwrites the seed slot, so later positions see the updated state.
                tableCopy[intValue2] = charValue;
                seedCopy[intValue2] = cursor.ArtificialStackFrames;
                int index = cursor.CoroutineDebuggingKt;
                char c3 = encoded[cursor.CoroutineDebuggingKt];
                // Each salt is XORed with the same 64-bit constant before it is folded in, and the
                // combined value is narrowed to a char.
                decoded[index] = (char) (int) (seedCopy[intValue2] ^ c3 ^ (saltLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (keySalt ^ 0xe14dfb12e767baa0L) ^ (char) (int) (saltChar ^ 0xe14dfb12e767baa0L));
                cursor.CoroutineDebuggingKt++;
            }
            String str = new String(decoded);
            int i5 = prevIndex + 41;
            nextIndex = i5 % 128;
            int i6 = i5 % 2;
            // result[0] is written only after every position has been processed.
            result[0] = str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
