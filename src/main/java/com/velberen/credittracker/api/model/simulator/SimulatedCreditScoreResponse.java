/*
 * Jackson-mapped response carrying one simulated credit score, ignoring unknown JSON properties.
 * toString joins two text fragments produced by decode around the score. decode runs two passes
 * over a shared RemoteActionCompatParcelizer whose field a is the index. The first pass maps each
 * char through a reflectively obtained method into a long XORed with decodeKey; the second narrows
 * those longs to chars. decodeName builds the lookup name for one method, and rethrow lets any
 * throwable escape.
 */
package com.velberen.credittracker.api.model.simulator;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimulatedCreditScoreResponse {
    /**
     * Byte source for decodeName, which reads it from index s + 5 onward and subtracts each byte
     * it reads from a running value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters driving the opaque branch checks.
    private static int decodeCounter;
    private static int decodeParity;
    private static int counter;
    private static int parity;
    /**
     * Mixed with a fixed mask in decode and XORed into every long produced in the first pass.
     */
    private static long decodeKey;

    @JsonProperty("simulatedCreditScore")
    private Integer simulatedCreditScore;

    static {
        nameSeed = 225;
        decodeCounter = 0;
        decodeParity = 1;
        counter = 0;
        parity = 1;
        decodeKey = 1200288120026626783L;
    }

    public Integer getSimulatedCreditScore() {
        int i = 2 % 2;
        // From the initial parity 1 this is 104, so counter becomes 104 and the check falls
        // through. 104 + 41 = 145 then sets parity to 17, and 145 is odd, so the division is
        // skipped.
        int i1 = parity + 103;
        int i2 = i1 % 128;
        counter = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        Integer simulatedCreditScore = this.simulatedCreditScore;
        i2 += 41;
        parity = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 20 / 0;
        }
        return simulatedCreditScore;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        // Color.alpha(0) is 0, so the seed stored into the parcelizer is 28723.
        int i1 = 28723 - Color.alpha(0);
        char[] cs = {};
        Object[] os = new Object[1];
        decode(i1, cs, os);
        String s = ((String) os[0]).intern();
        // The score goes between the two decoded fragments. StringBuilder appends a null score as
        // text.
        StringBuilder builder = new StringBuilder(s).append(simulatedCreditScore);
        int i2 = Color.green(0) + 787;
        char[] cs1 = {'\u31a2'};
        Object[] os1 = new Object[1];
        decode(i2, cs1, os1);
        String s1 = builder.append(((String) os1[0]).intern()).toString();
        int i3 = counter + 47;
        parity = i3 % 128;
        int i4 = i3 % 2;
        return s1;
    }

    // Decodes an obfuscated character sequence through reflectively resolved helpers; the result goes to os[0].
    private static void decode(int i, char[] cs, Object[] os) {
        try {
            int i1 = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = i;
            int length = cs.length;
            long[] ls = new long[length];
            parcelizer.a = 0;
            int i2 = decodeParity + 33;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            Throwable e;
            while (true) {
                // Once the index passes the end, the first pass is done and the second pass
                // restarts at index 0 on the same parcelizer.
                if (parcelizer.a >= cs.length) {
                    char[] cs1 = new char[length];
                    parcelizer.a = 0;
                    while (true) {
                        if (parcelizer.a >= cs.length) {
                            // The result goes back through os[0] because the method returns void.
                            os[0] = new String(cs1);
                            return;
                        }
                        int i4 = decodeParity + 85;
                        decodeCounter = i4 % 128;
                        int i5 = i4 % 2;
                        cs1[parcelizer.a] = (char) (int) ls[parcelizer.a];
                        try {
                            Object[] os1 = {parcelizer, parcelizer};
                            // A null from this single-int lookup falls back to the longer lookup
                            // call. Either result is cast to Method and invoked statically with
                            // the parcelizer twice.
                            Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (o1 == null) {
                                int i6 = 21 - Gravity.getAbsoluteGravity(0, 0);
                                int i7 = AndroidCharacter.getMirror('0') + 612;
                                char c = (char) (23601 - TextUtils.indexOf("", "", 0));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, -930504990, false,
                                        decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i4 = decodeCounter + 101;
                decodeParity = i4 % 128;
                int i5 = i4 % 2;
                // The index is captured before the call that receives the parcelizer, so the
                // result lands at the position of the character that produced it.
                int index = parcelizer.a;
                char c = cs[parcelizer.a];
                long longValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = parcelizer;
                    os1[1] = parcelizer;
                    os1[0] = (int) c;
                    Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (o1 == null) {
                        int i6 = 37 - TextUtils.indexOf("", "", 0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(i6,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 282,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                ls[index] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] os1 = {parcelizer, parcelizer};
                    Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (o1 == null) {
                        int i6 = TextUtils.indexOf("", '0', 0) + 22;
                        int i7 = TextUtils.indexOf("", '0', 0, 0) + 661;
                        char c1 = (char) (23600 - TextUtils.lastIndexOf("", '0', 0));
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c1, -930504990, false,
                                decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) o1).invoke(null, os1);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A reflective invoke wraps the target's exception in InvocationTargetException, so
            // the cause is thrown when present and the caught throwable otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line end in
            // throw.
            throw rethrow(thrown);
        }
    }

    // Builds a name string from nameBytes for the reflective lookup.
    private static String decodeName(short s, int i, int i1) {
        int i2 = s + 4;
        int i3 = 100 - i * 3;
        int i4 = i1 * 3;
        byte[] bs = nameBytes;
        // The array is sized 1 - 3*i1. The loop fills positions 0 through -3*i1 and returns when
        // i6 reaches i5, so every element is written exactly once.
        byte[] bs1 = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6 = -1;
        if (bs == null) {
            i6 = -1;
            i3 = -i2 + i3;
        }
        while (true) {
            i2++;
            i6++;
            // Each byte is the running value truncated to 8 bits. It starts from 100 - 3*i and
            // decreases by each nameBytes entry read.
            bs1[i6] = (byte) i3;
            if (i6 == i5) {
                // String(byte[], int) uses the second argument as every char's high byte, so each
                // stored byte becomes one char.
                return new String(bs1, 0);
            }
            i3 = -bs[i2] + i3;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged without a throws
        // clause naming its checked type.
        throw (T) thrown;
    }
}
