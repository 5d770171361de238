/*
 * Holds a webview configuration (a Bundle of extras, a list of accepted domains, and string maps
 * of headers and cookies) and carries it across processes as a Parcelable or flattens it into a
 * Bundle. writeToParcel and the Parcel constructor must agree on one order: the bundle, the domain
 * list, then a header count with key/value pairs, then a cookie count with key/value pairs. copy()
 * duplicates the static EMPTY prototype, so each result owns its own containers. toBundle gets the
 * header map's key from decode, which rebuilds a string from the static key table that initDecoder
 * fills in during class initialization.
 */
package com.velberen.android.common.webview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

public class Configuration implements Parcelable {

    /**
     * Used by decode only when useByteIndices is false; it then selects the char-index path over
     * the int-index path.
     */
    private static boolean useCharIndices;
    /**
     * Table that decode indexes into. decode first maps each of its chars through a reflective
     * call, so the stored chars are not used directly.
     */
    private static char[] keyChars;
    /**
     * decode checks this flag first. When it is true, only byteIndices is read and the other index
     * arrays are ignored.
     */
    private static boolean useByteIndices;
    /**
     * Passed to a reflective call whose Integer result is subtracted from every char that decode
     * produces.
     */
    private static int keyShift;
    /**
     * Source bytes for decodeString. A result length of 1 returns before any byte is read from
     * here.
     */
    private static final byte[] nameBytes = {};
    private static final int NAME_SEED;
    /**
     * These counters are reassigned as some step modulo 128 on many paths, so after their first
     * update they stay within 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;

    /**
     * Free-form extras. The Parcel constructor replaces this Bundle wholesale with the one read
     * from the parcel.
     */
    private Bundle bundle;

    private List<String> acceptedDomains;

    private Map<String, String> headers;

    private Map<String, String> cookies;

    /**
     * Prototype that copy() duplicates. Nothing in this class writes to it after construction, so
     * each copy starts out empty.
     */
    private static final Configuration EMPTY;
    /**
     * Parcelable requires this creator; Android calls it to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Configuration> CREATOR;

    static {
        NAME_SEED = 130;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        // Runs before any instance method can call decode, so the key table and flags are already
        // set when toBundle first needs them.
        initDecoder();
        EMPTY = new Configuration();
        CREATOR = new Parcelable.Creator<Configuration>() {
            @Override // android.os.Parcelable.Creator
            public Configuration createFromParcel(Parcel in) {
                return new Configuration(in);
            }

            @Override // android.os.Parcelable.Creator
            public Configuration[] newArray(int size) {
                return new Configuration[size];
            }
        };
        int step = flowCounterA + 79;
        flowCounterB = step % 128;
        if (step % 2 == 0) {
            int trap = 31 / 0;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The default containers
     * created first are then replaced by what is read.
     */
    protected Configuration(Parcel in) {
        this.bundle = new Bundle();
        this.acceptedDomains = new ArrayList();
        this.headers = new HashMap();
        this.cookies = new HashMap();
        this.bundle = in.readBundle();
        this.acceptedDomains = in.createStringArrayList();
        int headerSize = in.readInt();
        // The count read from the parcel becomes the initial capacity. A negative count would make
        // HashMap throw IllegalArgumentException.
        this.headers = new HashMap(headerSize);
        int unused = 2 % 2;
        int i = 0;
        while (i < headerSize) {
            int step = flowCounterB + 49;
            flowCounterA = step % 128;
            int parity = step % 2;
            // Java evaluates arguments left to right, so the key is read before the value, which
            // matches the write order.
            this.headers.put(in.readString(), in.readString());
            i++;
            int nextStep = flowCounterB + 21;
            flowCounterA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        int cookieSize = in.readInt();
        this.cookies = new HashMap(cookieSize);
        // Pairs are put in read order, so if a key repeats, the later value wins.
        for (int i2 = 0; i2 < cookieSize; i2++) {
            this.cookies.put(in.readString(), in.readString());
        }
    }

    public Configuration() {
        this.bundle = new Bundle();
        this.acceptedDomains = new ArrayList();
        this.headers = new HashMap();
        this.cookies = new HashMap();
    }

    /**
     * Copies the entries of each container into new containers. The strings and bundle values
     * themselves are shared, not cloned.
     */
    private Configuration(Configuration proto) {
        this.bundle = new Bundle();
        this.acceptedDomains = new ArrayList();
        this.headers = new HashMap();
        this.cookies = new HashMap();
        this.bundle.putAll(proto.bundle);
        this.acceptedDomains.addAll(proto.acceptedDomains);
        this.headers.putAll(proto.headers);
        this.cookies.putAll(proto.cookies);
    }

    /**
     * Returns a new instance built from EMPTY rather than from any receiver. The result's
     * containers are independent of EMPTY, so mutating them leaves the prototype unchanged.
     */
    public static Configuration copy() {
        int unused = 2 % 2;
        Configuration configuration = new Configuration(EMPTY);
        int step = flowCounterB + 59;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            int trap = 22 / 0;
        }
        return configuration;
    }

    /**
     * Starts from a copy of the extras and then adds the domain array, headers and cookies. Any
     * extra already stored under one of those three keys is overwritten.
     */
    public final Bundle toBundle() {
        int unused = 2 % 2;
        Bundle bundle = new Bundle(this.bundle);
        bundle.putStringArray("acceptedDomains", this.acceptedDomains.toArray(new String[0]));
        int headersKeyShift = Drawable.resolveOpacity(0, 0) + 127;
        byte[] headersKeyIndices = {};
        Object[] headersKey = new Object[1];
        // decode writes its string into headersKey[0]. The call gets a null int array and a null
        // char array, which only the non-byte paths would dereference.
        decode(headersKeyShift, null, headersKeyIndices, null, headersKey);
        // The HashMap cast always holds, because every constructor assigns a HashMap to headers
        // and no other code shown reassigns it. intern() yields the canonical String instance for
        // the key.
        bundle.putSerializable(((String) headersKey[0]).intern(), (HashMap) this.headers);
        bundle.putSerializable("cookies", (HashMap) this.cookies);
        int step = flowCounterB + 117;
        flowCounterA = step % 128;
        int parity = step % 2;
        return bundle;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int unused = 2 % 2;
        int counter = flowCounterA;
        int step = counter + 87;
        flowCounterB = step % 128;
        int parity = step % 2;
        int nextStep = counter + 117;
        flowCounterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        int unused = 2 % 2;
        int step = flowCounterB + 11;
        flowCounterA = step % 128;
        int parity = step % 2;
        out.writeBundle(this.bundle);
        out.writeStringList(this.acceptedDomains);
        out.writeInt(this.headers.size());
        for (Map.Entry<String, String> pair : this.headers.entrySet()) {
            int loopStep = flowCounterA + 123;
            flowCounterB = loopStep % 128;
            int loopParity = loopStep % 2;
            out.writeString(pair.getKey());
            out.writeString(pair.getValue());
        }
        out.writeInt(this.cookies.size());
        for (Map.Entry<String, String> pair2 : this.cookies.entrySet()) {
            out.writeString(pair2.getKey());
            out.writeString(pair2.getValue());
        }
    }

    /**
     * Since both flags are set to true here, decode always takes the byte-index path.
     */
    static void initDecoder() {
        keyChars = new char[]{};
        keyShift = 1089839229;
        useCharIndices = true;
        useByteIndices = true;
    }

    // Rebuilds an encoded string from the key table and stores it in result[0].
    private static void decode(int shift, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] result) {
        // Any Throwable, including checked exceptions from reflective invokes, is rethrown
        // unchecked through sneakyThrow.
        try {
            int unused = 2 % 2;
            ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
            char[] table = keyChars;
            Throwable error;
            decoding: {
                // When a table exists, each char is replaced by a reflective static method's
                // result. The method is looked up by an id first, with a fuller lookup as fallback
                // when that returns null.
                if (table != null) {
                    int step = decodeCounterA + 49;
                    decodeCounterB = step % 128;
                    int parity = step % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(26
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        Color.red(0) + 2200, (char) (55234 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        350973864, false, "", new Class[]{int.class});
                            }
                            // invoke is given a null receiver, so the looked-up method must be
                            // static.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // delta is obtained the same way, from a reflective call on keyShift, and is
                // subtracted from every output char below.
                int seed = keyShift;
                int delta;
                try {
                    Object[] args = {seed};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    delta = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(Color.blue(0) + 40,
                            TextUtils.getOffsetAfter("", 0) + 118, (char) (31112 - KeyEvent.getDeadChar(0, 0)),
                            -1142432620, false, "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // Output position i reads index array element a-1-i, so the indices are consumed
                // back to front. For example, with three indices, position 0 uses byteIndices[2].
                // Each char is table[index + shift] - delta.
                if (useByteIndices) {
                    int step = decodeCounterB + 75;
                    decodeCounterA = step % 128;
                    char[] decoded;
                    // The starting position of the loop depends on the parity of the counter step.
                    if (step % 2 != 0) {
                        cursor.a = byteIndices.length;
                        decoded = new char[cursor.a];
                        cursor.ICustomTabsCallback = 1;
                    } else {
                        cursor.a = byteIndices.length;
                        decoded = new char[cursor.a];
                        cursor.ICustomTabsCallback = 0;
                    }
                    // The loop body never increments ICustomTabsCallback directly; the reflective
                    // call that receives cursor twice is the only step that can advance it.
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        int loopStep = decodeCounterA + 123;
                        decodeCounterB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        decoded[cursor.ICustomTabsCallback] = (char) (table[byteIndices[cursor.a - 1 - cursor.ICustomTabsCallback] + shift]
                                - delta);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = MotionEvent.axisFromString("") + 35;
                                int second = View.getDefaultSize(0, 0) + 1983;
                                char third = (char) (8566 - MotionEvent.axisFromString(""));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Same back-to-front scheme as the byte path, but shift is subtracted from the
                // index instead of added.
                if (useCharIndices) {
                    cursor.a = charIndices.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        decoded[cursor.ICustomTabsCallback] = (char) (table[charIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - shift]
                                - delta);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = 34 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int second = -16775233 - Color.rgb(0, 0, 0);
                                char third = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8567);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Int-index path. It uses the same formula as the char path but advances the
                // cursor directly instead of through a reflective call.
                cursor.a = intIndices.length;
                char[] decoded = new char[cursor.a];
                cursor.ICustomTabsCallback = 0;
                while (cursor.ICustomTabsCallback < cursor.a) {
                    decoded[cursor.ICustomTabsCallback] = (char) (table[intIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - shift]
                            - delta);
                    cursor.ICustomTabsCallback++;
                }
                result[0] = new String(decoded);
                return;
            }
            // A failed reflective invoke usually wraps the real exception, so the cause is
            // rethrown when present; otherwise the caught throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a byte array of length 1 - 2*lengthSeed whose first byte is valueSeed*3 + 104. Each
     * later byte is the previous value minus the next source byte, read from position 4 -
     * 4*indexSeed. For example, lengthSeed 0 gives length 1, so the loop writes one byte and
     * returns before reading source.
     */
    private static String decodeString(short indexSeed, byte valueSeed, short lengthSeed) {
        byte[] source = nameBytes;
        int index = 4 - indexSeed * 4;
        int length = 1 - lengthSeed * 2;
        int value = valueSeed * 3 + 104;
        byte[] out = new byte[length];
        int written;
        if (source == null) {
            int next = index;
            next++;
            written = 0;
            value = -index + value;
            index = next;
        } else {
            written = 0;
        }
        while (true) {
            int count = written + 1;
            out[written] = (byte) value;
            if (count == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte maps to one char.
                return new String(out, 0);
            }
            byte current = source[index];
            index++;
            written = count;
            value = -current + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, escapes without being
     * declared. The RuntimeException return type lets callers write "throw sneakyThrow(...)" to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
