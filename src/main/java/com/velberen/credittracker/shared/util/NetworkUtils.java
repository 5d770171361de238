/*
 * Provides network helpers: checking whether the active network is connected, finding a
 * non-loopback local IP address, classifying connection failures, reading values from a retrofit2
 * Response's headers or from a JSON string, and building a labelled string. The fixed text these
 * helpers use comes from decryptString, which runs sixteen rounds over packed int pairs using a
 * key schedule taken from cipherKeys through reflectively resolved methods. The static initializer
 * calls initKeys before decryptString produces TAG, and that order must hold. Most helpers advance
 * the shared counters slotB and slotC, each kept in 0..127, and some branch on their parity. The
 * nested Error class reads a trace id, a header value and a body value from a Response once, when
 * it is constructed.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

import okhttp3.Headers;

import retrofit2.Response;

public class NetworkUtils {
    /**
     * Key words read by decryptString. It must be non-null before any decryption runs, because
     * decryptString takes its length even when the per-word transform is skipped.
     */
    private static int[] cipherKeys;
    /**
     * Table whose entries decodeBytes subtracts one by one to build names. decryptString also
     * reads its entry 2 when it resolves its per-block method.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Advanced by decryptString for each key word, round and block. Each step sets one of
     * cipherCounter and cipherToggle to the other plus a constant, modulo 128, so both stay in
     * 0..127.
     */
    private static int cipherCounter;
    private static int cipherToggle;
    /**
     * Counter pair shared by the public helpers and the static initializer. Each step sets one to
     * (the other + constant) % 128, and the parity of the sum picks a branch in some helpers.
     */
    private static int slotB;
    private static int slotC;
    /**
     * Log tag. Within this class it is read only by getLocalIpAddress when it logs a failure.
     */
    private static final String TAG;

    static {
        nameSeed = 194;
        cipherCounter = 0;
        cipherToggle = 1;
        slotB = 0;
        slotC = 1;
        // Must run before decryptString: the decryption below reads cipherKeys, so TAG depends on
        // this call.
        initKeys();
        // decryptString returns its text through the one-slot array; the first argument is how
        // many of the produced chars are kept.
        int i = 12 - android.text.TextUtils.getCapsMode("", 0, 0);
        int[] is = {};
        Object[] os = new Object[1];
        decryptString(i, is, os);
        // intern() returns the pooled canonical instance, so every use of TAG shares one String
        // object.
        TAG = ((String) os[0]).intern();
        // With slotB starting at 0, the sum is 11, so slotC becomes 11 before any helper runs.
        int i1 = slotB + 11;
        slotC = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * The three int arguments are ignored, and the array is forwarded unchanged. objArr[0] must be
     * a Throwable or null, and the result is a boxed Boolean.
     */
    public static Object dispatchIsConnectionError(Object[] objArr, int j, int i, int i2) {
        return isConnectionErrorImpl(objArr);
    }

    // Decrypts packed string data (two ints per four chars) and stores the result in result[0].
    private static void decryptString(int charCount, int[] packed, Object[] result) {
        try {
            int i1 = 2 % 2;
            // stub carries the block state between the static calls. ICustomTabsCallback is the
            // current index into packed, ArtificialStackFrames receives the first 32-bit half, and
            // a receives the second.
            ICustomTabsServiceStub stub = new ICustomTabsServiceStub();
            char[] cs = new char[4];
            // Two chars are produced per packed int, so at most 2 * packed.length chars exist. A
            // charCount larger than that makes the final String constructor throw.
            char[] cs1 = new char[packed.length * 2];
            int[] is1 = cipherKeys;
            Throwable e;
            l1: {
                // When keys exist, each key word is replaced by the int a reflected one-int static
                // method returns for it.
                if (is1 != null) {
                    int length = is1.length;
                    int[] is2 = new int[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = cipherCounter + 107;
                        cipherToggle = i3 % 128;
                        int i4 = i3 % 2;
                        int i5 = is1[i2];
                        int intValue;
                        try {
                            Object[] os1 = {i5};
                            // An integer id looks up a Method. If the lookup returns null, the
                            // Method is resolved from the further numeric arguments, a name from
                            // decodeBytes and the int parameter type.
                            Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (o1 == null) {
                                int i6 = 15 - KeyEvent.getDeadChar(0, 0);
                                int i7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 597;
                                char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54783);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, 1512481468, false,
                                        decodeBytes(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            // The Method is invoked as static with a null receiver, and its result
                            // is unboxed. Any failure jumps straight to the rethrow at the end of
                            // decryptString.
                            intValue = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is2[i2] = intValue;
                    }
                    is1 = is2;
                }
                // is2 is the working schedule the rounds index. It receives the first length words
                // of the second transformed copy of cipherKeys.
                int length = is1.length;
                int[] is2 = new int[length];
                int[] is3 = cipherKeys;
                if (is3 != null) {
                    int i2 = cipherCounter + 29;
                    cipherToggle = i2 % 128;
                    int length1;
                    int[] is4;
                    int i3;
                    if (i2 % 2 == 0) {
                        length1 = is3.length;
                        is4 = new int[length1];
                        i3 = 1;
                    } else {
                        length1 = is3.length;
                        is4 = new int[length1];
                        i3 = 0;
                    }
                    for (; i3 < length1; i3++) {
                        int i4 = cipherCounter + 113;
                        cipherToggle = i4 % 128;
                        int i5 = i4 % 2;
                        int i6 = is3[i3];
                        int intValue;
                        try {
                            Object[] os1 = {i6};
                            Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (o1 == null) {
                                int i7 = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
                                int i8 = 597 - KeyEvent.normalizeMetaState(0);
                                char c = (char) (View.MeasureSpec.getMode(0) + 54782);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 1512481468, false,
                                        decodeBytes(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is4[i3] = intValue;
                    }
                    is3 = is4;
                }
                System.arraycopy(is3, 0, is2, 0, length);
                stub.ICustomTabsCallback = 0;
                // Each pass handles the int pair at packed[k] and packed[k+1], where k is
                // stub.ICustomTabsCallback. The loop body never changes k itself; the next pass
                // starts only after the reflected call at the end of the block returns.
                l2: while (true) {
                    if (stub.ICustomTabsCallback < packed.length) {
                        int i2 = cipherToggle + 17;
                        cipherCounter = i2 % 128;
                        int i3 = i2 % 2;
                        // Each int splits into its high and low 16 bits. For example, 0x00410042
                        // gives 0x0041 and 0x0042.
                        cs[0] = (char) (packed[stub.ICustomTabsCallback] >> 16);
                        cs[1] = (char) packed[stub.ICustomTabsCallback];
                        cs[2] = (char) (packed[stub.ICustomTabsCallback + 1] >> 16);
                        cs[3] = (char) packed[stub.ICustomTabsCallback + 1];
                        // chars are unsigned 16-bit values, so (high << 16) + low restores the
                        // original int. For example, 0x1234 and 0x5678 give 0x12345678.
                        stub.ArtificialStackFrames = (cs[0] << 16) + cs[1];
                        stub.a = (cs[2] << 16) + cs[3];
                        // The schedule is passed to this static method before the rounds of every
                        // block and again after them.
                        ICustomTabsServiceStub.ICustomTabsCallback(is2);
                        int i4 = 0;
                        // Each round XORs the first half with key word i4 and passes the result
                        // through ICustomTabsServiceStub.ICustomTabsCallback and a reflected
                        // four-argument method. It then rotates: the first half takes the second
                        // half's value, and the second half takes the method's result.
                        while (i4 < 16) {
                            int i5 = cipherToggle + 59;
                            cipherCounter = i5 % 128;
                            if (i5 % 2 != 0) {
                                stub.ArtificialStackFrames ^= is2[i4];
                                int i6 = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames);
                                int intValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = stub;
                                    os1[2] = stub;
                                    os1[1] = i6;
                                    os1[0] = stub;
                                    Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                    if (o1 == null) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int i7 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 29;
                                        int i8 = 1754 - android.text.TextUtils.getTrimmedLength("");
                                        char c = (char) (android.os.Process.myPid() >> 22);
                                        byte b = (byte) 5;
                                        byte b1 = (byte) (b - 5);
                                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 240249545, false,
                                                decodeBytes(b, b1, (byte) b1),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                stub.ArtificialStackFrames = stub.a;
                                stub.a = intValue;
                                i4 += 127;
                                continue;
                            }
                            // Same round as the branch above, but with its Method resolved from
                            // different platform-call arguments.
                            stub.ArtificialStackFrames ^= is2[i4];
                            int i6 = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames);
                            int intValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = stub;
                                os1[2] = stub;
                                os1[1] = i6;
                                os1[0] = stub;
                                Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (o1 == null) {
                                    int i7 = 29 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int i8 = ImageFormat.getBitsPerPixel(0) + 1755;
                                    char c = (char) View.resolveSize(0, 0);
                                    byte b = (byte) 5;
                                    byte b1 = (byte) (b - 5);
                                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 240249545, false,
                                            decodeBytes(b, b1, (byte) b1),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            stub.ArtificialStackFrames = stub.a;
                            stub.a = intValue;
                            i4++;
                        }
                        // After the rounds, the halves are swapped back and XORed with key words
                        // 16 and 17, so the schedule must hold at least 18 words.
                        int i5 = stub.ArtificialStackFrames;
                        stub.ArtificialStackFrames = stub.a;
                        stub.a = i5;
                        stub.a ^= is2[16];
                        stub.ArtificialStackFrames ^= is2[17];
                        int i6 = stub.ArtificialStackFrames;
                        int rightHalf = stub.a;
                        // >>> shifts in zeros, and the char cast keeps only the low 16 bits, so
                        // each half yields exactly two chars.
                        cs[0] = (char) (stub.ArtificialStackFrames >>> 16);
                        cs[1] = (char) stub.ArtificialStackFrames;
                        cs[2] = (char) (stub.a >>> 16);
                        cs[3] = (char) stub.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(is2);
                        // Block k writes cs1[2k] through cs1[2k + 3], which lines up with the two
                        // chars per int read from packed[k] and packed[k + 1].
                        cs1[stub.ICustomTabsCallback * 2] = cs[0];
                        cs1[stub.ICustomTabsCallback * 2 + 1] = cs[1];
                        cs1[stub.ICustomTabsCallback * 2 + 2] = cs[2];
                        cs1[stub.ICustomTabsCallback * 2 + 3] = cs[3];
                        try {
                            Object[] os1 = {stub, stub};
                            // Reflected two-argument call that receives stub twice. Any failure
                            // leaves the loop and is rethrown below.
                            Object o1 = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (o1 == null) {
                                int i7 = 24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int i8 = 914 - View.MeasureSpec.getSize(0);
                                char c = (char) (51742 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte b = (byte) (nameBytes[2] - 1);
                                byte b1 = (byte) 0;
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 1629930826, false,
                                        decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first charCount chars are kept, so the last block may be used only
                    // in part.
                    result[0] = new String(cs1, 0, charCount);
                    return;
                }
            }
            // Method.invoke wraps what the target throws in an InvocationTargetException. Its
            // cause is rethrown so that callers see the original throwable.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked throwable escape although decryptString declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns true only when an active network exists and its state is exactly CONNECTED;
     * CONNECTING, SUSPENDED or no network all give false. context must be non-null, and the
     * service is named by a decryptString result.
     */
    public static boolean isNetworkConnected(Context context) {
        int i = 2 % 2;
        // For example, with slotC at 11 the sum is 24, so slotB becomes 24.
        int i2 = slotC + 13;
        slotB = i2 % 128;
        int i3 = i2 % 2;
        int i4 = View.MeasureSpec.getSize(0) + 12;
        int[] is = {};
        Object[] os = new Object[1];
        decryptString(i4, is, os);
        // The cast assumes the named system service is a ConnectivityManager. getActiveNetworkInfo
        // may return null, which is handled below.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(((String) os[0]).intern()))
                .getActiveNetworkInfo();
        if (networkInfo != null) {
            int i5 = slotB + 15;
            slotC = i5 % 128;
            int i6 = i5 % 2;
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks every interface and every address on it, skips loopback addresses and returns the
     * first remaining host address, upper-cased in the default locale. IPv6 zone suffixes are cut
     * off. It returns null when nothing qualifies, and also after logging any exception.
     */
    public static String getLocalIpAddress() {
        int i = 2 % 2;
        int i1 = slotC + 113;
        slotB = i1 % 128;
        int i2 = i1 % 2;
        Exception e;
        l1: {
            Iterator iterator;
            try {
                // Collections.list takes a snapshot of the enumeration. A SocketException from the
                // interface query lands on the logging path below.
                iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            } catch (Exception e1) {
                e = e1;
                break l1;
            }
            l2: while (true) {
                Iterator iterator1;
                try {
                    // Running out of interfaces without a match returns null with nothing logged,
                    // so callers cannot tell this case from a failure.
                    if (!iterator.hasNext()) {
                        return null;
                    }
                    iterator1 = Collections.list(((NetworkInterface) iterator.next()).getInetAddresses()).iterator();
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
                int i3 = slotC + 47;
                slotB = i3 % 128;
                int i4 = i3 % 2;
                while (true) {
                    try {
                        if (!iterator1.hasNext()) {
                            break;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                    int i5 = slotC + 97;
                    slotB = i5 % 128;
                    int i6 = i5 % 2;
                    InetAddress inetAddress;
                    l4: {
                        boolean loopbackAddress;
                        try {
                            if (i6 == 0) {
                                inetAddress = (InetAddress) iterator1.next();
                                if (!inetAddress.isLoopbackAddress()) {
                                    break l4;
                                }
                                continue;
                            }
                            inetAddress = (InetAddress) iterator1.next();
                            loopbackAddress = inetAddress.isLoopbackAddress();
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                        try {
                            try {
                                int i7 = 93 / 0;
                            } catch (Exception e1) {
                                e = e1;
                                break l2;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (loopbackAddress) {
                            continue;
                        }
                    }
                    int i7 = slotC + 65;
                    slotB = i7 % 128;
                    int i8 = i7 % 2;
                    String hostAddress;
                    l5: {
                        try {
                            if (i8 == 0) {
                                // Upper-casing happens before the zone is cut. For example,
                                // "fe80::1%wlan0" becomes "FE80::1%WLAN0".
                                hostAddress = inetAddress.getHostAddress().toUpperCase(Locale.getDefault());
                                break l5;
                            }
                            inetAddress.getHostAddress().toUpperCase(Locale.getDefault());
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                        boolean z = inetAddress instanceof Inet4Address;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // For a non-IPv4 address, the text is cut at the first '%' (char 37), so
                    // "FE80::1%WLAN0" gives "FE80::1". An IPv6 address without '%' falls through
                    // and is returned whole.
                    if (!(inetAddress instanceof Inet4Address)) {
                        try {
                            // Strip the IPv6 zone suffix
                            int indexOf = hostAddress.indexOf(37);
                            if (indexOf >= 0) {
                                return hostAddress.substring(0, indexOf);
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                    }
                    int i9 = slotC + 33;
                    slotB = i9 % 128;
                    if (i9 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return hostAddress;
                }
            }
        }
        // Any exception from the enumeration is logged with TAG, a decryptString message and the
        // exception itself, and the method then returns null.
        String tag = TAG;
        int i3 = 54 - KeyEvent.keyCodeFromString("");
        int[] is = {};
        Object[] os = new Object[1];
        decryptString(i3, is, os);
        LogInstrumentation.e(tag, ((String) os[0]).intern(), e);
        return null;
    }

    /** The text at the key of the JSON object in the response body; null where it has none. */
    public static String extractString(String json, String key) {
        // A null input returns null without calling the parser.
        if (json == null) {
            return null;
        }
        try {
            // readTree parses the whole text. get returns null both for an absent key and for a
            // root that is not a JSON object.
            com.fasterxml.jackson.databind.JsonNode node = com.velberen.credittracker.api.RestClient.OBJECT_MAPPER.readTree(json).get(key);
            // A JSON null and a missing key both give null. Scalars come back as text, so
            // {"code":42} with key "code" gives "42".
            return node == null || node.isNull() ? null : node.asText();
        } catch (java.io.IOException e) {
            // Malformed JSON gives null, the same as a missing key.
            return null;
        }
    }

    /**
     * Returns null for a null value. Otherwise it joins prefix + label + middle + value + suffix,
     * where the three fixed pieces come from decryptString. For example, label "Limit" and value
     * "500" yield prefix, "Limit", middle, "500" and suffix in that order. label must be non-null,
     * because String.concat throws NullPointerException on null.
     */
    public static String formatLabeledValue(String value, String label) {
        int i = 2 % 2;
        // Reads slotB once; the same local then feeds both updates of slotC.
        int step = slotB;
        int i1 = step + 101;
        slotC = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (value == null) {
            step += 121;
            slotC = step % 128;
            int i2 = step % 2;
            return null;
        }
        android.os.Process.getElapsedCpuTime();
        int i2 = View.MeasureSpec.getSize(0) + 24;
        int[] is = {};
        Object[] os = new Object[1];
        decryptString(i2, is, os);
        String s2 = ((String) os[0]).intern().concat(label);
        int i3 = 79 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int[] is1 = {};
        Object[] os1 = new Object[1];
        decryptString(i3, is1, os1);
        String s3 = s2.concat(((String) os1[0]).intern()).concat(value);
        int i4 = 14 - android.text.TextUtils.indexOf("", "");
        int[] is2 = {};
        Object[] os2 = new Object[1];
        decryptString(i4, is2, os2);
        return s3.concat(((String) os2[0]).intern());
    }

    /**
     * Returns true for a ConnectException or an UnknownHostException, including subclasses,
     * because the test uses instanceof. A null, any other type, or a wrapper whose cause is one of
     * these gives false. A non-Throwable in objArr[0] throws ClassCastException.
     */
    private static Object isConnectionErrorImpl(Object[] objArr) {
        Boolean result = false;
        Throwable th = (Throwable) objArr[0];
        int i = 2 % 2;
        int step = slotB;
        // slotC becomes (slotB + 3) % 128.
        int i1 = step + 3;
        int i2 = i1 % 128;
        slotC = i2;
        if (i1 % 2 == 0) {
            boolean z = th instanceof ConnectException;
            throw null;
        }
        if (!(th instanceof ConnectException) && !(th instanceof UnknownHostException)) {
            step += 123;
            slotC = step % 128;
            int i3 = step % 2;
            return result;
        }
        i2 += 63;
        slotB = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    /**
     * Returns null for a null response or null headers. Otherwise it reads the header named by a
     * decryptString result; okhttp3 Headers.get matches the name case-insensitively, returns the
     * last value when the header repeats, and returns null when it is absent.
     */
    public static String getHeaderValue(Response response) {
        int i = 2 % 2;
        if (response != null) {
            int i1 = slotC + 91;
            slotB = i1 % 128;
            if (i1 % 2 != 0) {
                Headers headers = response.headers();
                int i2 = 53 / 0;
                if (headers == null) {
                    return null;
                }
            } else if (response.headers() == null) {
                return null;
            }
            int i2 = slotC + 109;
            slotB = i2 % 128;
            int i3 = i2 % 2;
            Headers headers = response.headers();
            int i4 = 9 - Drawable.resolveOpacity(0, 0);
            int[] is = {};
            Object[] os = new Object[1];
            decryptString(i4, is, os);
            String str = headers.get(((String) os[0]).intern());
            int i5 = slotB + 113;
            slotC = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 52 / 0;
            }
            return str;
        }
        return null;
    }

    /**
     * Reads the header named by a decryptString result, or null when the response or its headers
     * are null. The value, even when null, is then always passed to mapTraceId, so the application
     * instance must exist even for a null response.
     */
    public static String getTraceId(Response response) {
        int i = 2 % 2;
        String str;
        if (response != null) {
            int i1 = slotC + 103;
            slotB = i1 % 128;
            int i2 = i1 % 2;
            if (response.headers() != null) {
                int i3 = slotC + 17;
                slotB = i3 % 128;
                int i4 = i3 % 2;
                Headers headers = response.headers();
                int i5 = android.text.TextUtils.getOffsetBefore("", 0) + 10;
                int[] is = {};
                Object[] os = new Object[1];
                decryptString(i5, is, os);
                str = headers.get(((String) os[0]).intern());
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        return CreditTrackerApplication.getInstance().mapTraceId(str);
    }

    /**
     * Reads one response header, not the body, named by a decryptString result. The value, or null
     * when the response or its headers are absent, is then always passed to mapBodyValue on the
     * application instance.
     */
    public static String getBodyValue(Response response) {
        int i = 2 % 2;
        int step = slotB;
        int i1 = step + 65;
        slotC = i1 % 128;
        int i2 = i1 % 2;
        String str = null;
        int i3;
        if (response != null) {
            step += 45;
            slotC = step % 128;
            if (step % 2 == 0) {
                response.headers();
                ((Object) null).hashCode();
                throw null;
            }
            if (response.headers() != null) {
                Headers headers = response.headers();
                int i4 = android.text.TextUtils.indexOf("", '0', 0) + 13;
                int[] is = {};
                Object[] os = new Object[1];
                decryptString(i4, is, os);
                str = headers.get(((String) os[0]).intern());
                i3 = slotB + 107;
                slotC = i3 % 128;
            } else {
                i3 = slotC + 99;
                slotB = i3 % 128;
            }
        } else {
            i3 = slotC + 99;
            slotB = i3 % 128;
        }
        int i4 = i3 % 2;
        return CreditTrackerApplication.getInstance().mapBodyValue(str);
    }

    /**
     * The three int arguments are ignored downstream, and the boxed Boolean is unboxed here.
     */
    public static boolean isConnectionError(Throwable e) {
        return (Boolean) dispatchIsConnectionError(new Object[]{e}, 1385976107, -1385976107,
                (int) System.currentTimeMillis());
    }

    /**
     * Reads three strings from a Response once, in the constructor, and hands them back through
     * getters that route through dispatch.
     */
    public static class Error {
        /**
         * Counter pair updated by the private readers. Each update takes the other counter plus a
         * constant, modulo 128.
         */
        private static int readCounter;
        private static int readToggle = 1;

        private String traceId;
        private String headerValue;
        private String responseBody;

        /**
         * The selector reduces to i + j for any i4. Bit by bit, the weighted terms always equal
         * bit(i) + bit(j), so the third argument cancels out. Each public getter passes constants
         * whose sum picks the case.
         */
        public static Object dispatch(Object[] objArr, int i, int j, int i4) {
            int notI = ~i;
            int notJ = ~j;
            int notIOrNotJ = notI | notJ;
            int notI4 = ~i4;
            int selector = i * -1529 + j * -764 + (~(j | notI | i4) | ~(notIOrNotJ | notI4) | ~(notJ | i | i4)) * 765
                    + (~notIOrNotJ | ~(notI | notI4)) * 1530 + (~(i | (notJ | notI4)) | ~(notI | i4)) * 765;
            switch (selector) {
                case 1:
                    return getHeaderValue(objArr);
                case 2:
                    return getTraceId(objArr);
                default:
                    return getResponseBody(objArr);
            }
        }

        /**
         * Each value comes from an independent NetworkUtils call. traceId and responseBody need
         * the application instance even when response is null.
         */
        public Error(Response response) {
            traceId = NetworkUtils.getTraceId(response);
            responseBody = NetworkUtils.getBodyValue(response);
            headerValue = NetworkUtils.getHeaderValue(response);
        }

        /**
         * -772206116 + 772206117 = 1, so dispatch takes case 1 and this call returns the
         * headerValue field.
         */
        public final String getTraceId() {
            return (String) dispatch(new Object[]{this}, -772206116, 772206117, System.identityHashCode(this));
        }

        /**
         * i4 equals readCounter + 77, because x - ~y - 1 equals x + y and (a & b) + (a | b) equals
         * a + b. readToggle then gets that sum % 128.
         */
        private static Object getTraceId(Object[] objArr) {
            Error error = (Error) objArr[0];
            int i = 2 % 2;
            int i2 = readCounter;
            int i3 = i2 & 0x4d;
            int i4 = i3 - ~(i2 ^ 0x4d | i3) - 1;
            readToggle = i4 % 128;
            int i5 = i4 % 2;
            String str = error.traceId;
            if (i5 == 0) {
                int i6 = 7 / 0;
            }
            // By the same identity this is readCounter + 95.
            int i6 = (i2 & 0x5f) + (i2 | 0x5f);
            readToggle = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return str;
        }

        /**
         * -1745497499 + 1745497499 = 0, so dispatch takes its default and this call returns the
         * responseBody field.
         */
        public final String getHeaderValue() {
            return (String) dispatch(new Object[]{this}, -1745497499, 1745497499, System.identityHashCode(this));
        }

        /**
         * i5 equals readToggle + 47, since 2(a | b) - (a ^ b) = a + b. The second computation
         * gives readToggle + 19, which overwrites readCounter.
         */
        private static Object getHeaderValue(Object[] objArr) {
            Error error = (Error) objArr[0];
            int i = 2 % 2;
            int i2 = readToggle;
            int i3 = (i2 | 0x2f) << 1;
            int i4 = -(i2 & ~0x2f | ~i2 & 0x2f);
            int i5 = (i3 & i4) + (i3 | i4);
            readCounter = i5 % 128;
            int i6 = i5 % 2;
            String str = error.headerValue;
            int i7 = i2 ^ 0x13;
            int i8 = (i2 & 0x13) << 1;
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            readCounter = i9 % 128;
            int i10 = i9 % 2;
            return str;
        }

        /**
         * 1127721952 - 1127721950 = 2, so dispatch takes case 2 and this call returns the traceId
         * field.
         */
        public final String getResponseBody() {
            return (String) dispatch(new Object[]{this}, 1127721952, -1127721950, System.identityHashCode(this));
        }

        /**
         * i3 equals readCounter + 47 by the same identities, and i6 equals the new readToggle +
         * 73.
         */
        private static Object getResponseBody(Object[] objArr) {
            Error error = (Error) objArr[0];
            int i = 2 % 2;
            int i2 = readCounter;
            int i3 = ((i2 ^ 0x2f | i2 & 0x2f) << 1) - ~-(~i2 & 0x2f | i2 & ~0x2f) - 1;
            int i4 = i3 % 128;
            readToggle = i4;
            int i5 = i3 % 2;
            String str = error.responseBody;
            if (i5 == 0) {
                int i6 = 74 / 0;
            }
            int i6 = (i4 & 0x49) + (i4 | 0x49);
            readCounter = i6 % 128;
            int i7 = i6 % 2;
            return str;
        }
    }

    // Builds a string from the running sum of the byte table, starting at the given offsets.
    private static String decodeBytes(int i, short s, short s1) {
        // The first output byte is i + 110. Each later byte is the previous running value minus
        // the next table entry.
        int i1 = i + 110;
        byte[] bs = nameBytes;
        // The output length is 1 - 3 * s1, so s1 = 0 gives one byte and s1 = -2 gives seven. The
        // table is read from index 3 * s + 4.
        int i2 = 1 - s1 * 3;
        int i3 = s * 3 + 4;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
            i1 += -i3;
            i3++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i1;
            if (i5 == i2) {
                // String(byte[], hibyte) with hibyte 0 maps each byte b to the char b & 0xff. The
                // byte cast above keeps only the low 8 bits of the running value.
                return new String(bs1, 0);
            }
            i1 += -bs[i3];
            i3++;
            i4 = i5;
        }
    }

    static void initKeys() {
        // The schedule decryptString reads. The static initializer calls this before producing
        // TAG.
        cipherKeys = new int[]{};
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable propagates as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
