/*
 * Writes an ExperianSummary into an Android Parcel and rebuilds it from one, so the summary can
 * travel between components. `writeToParcel` and `CREATOR.createFromParcel` each start a fresh
 * IdentityCollection and hand it to the static `write` or `read`. Those two methods must emit and
 * consume ints in the same order: identity key, two flags, alert count and alerts, then five
 * flags. Each field is reached by reflection through InjectionUtil, using a name that
 * `decryptInto` rebuilds at run time. `decryptInto` depends on the keys `initStatics` sets, and on
 * methods it fetches reflectively through MediaBrowserCompat.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements both Parcelable for the platform and ParcelWrapper, so Parceler callers can get the
 * wrapped ExperianSummary back through `getParcel`.
 */
public class ExperianSummary$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * The platform uses this factory to rebuild instances. It is assigned in the static
     * initializer after `initStatics`, so the decode keys are in place before any parcel work
     * starts.
     */
    public static final Parcelable.Creator<ExperianSummary$$Parcelable> CREATOR;
    private static final byte[] encodedTable = {};
    private static final int tableLength = 165;
    // Counters stirred by the branch arithmetic throughout this class.
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    /**
     * These decode keys are all set by `initStatics`. `decryptInto` reads `encodedBytes`,
     * `offsetBase`, `xorKey` and `xorSeed` for every field name it rebuilds.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static int offsetBase;
    private static int xorKey;
    private static int xorSeed;
    /**
     * The wrapped summary. It is set once by the constructor and returned by `getExperianSummary`
     * and `getParcel`.
     */
    private ExperianSummary experianSummary;

    static {
        // This must run before `CREATOR` is built and before any `write` or `read` call, because
        // `decryptInto` reads the keys it sets.
        initStatics();
        CREATOR = new Parcelable.Creator() {
            private static int creatorCounter;
            private static int creatorToggle = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                // `~x` equals `-x-1`, so `-2 - ~(t+60)` reduces to `t+59`. For example, with
                // `creatorToggle` at 1 the step is 60 and `creatorCounter` becomes 60.
                int step = -2 - ~(creatorToggle + 60);
                creatorCounter = step % 128;
                int parity = step % 2;
                // Delegates to `deserializeFromParcel`, which reads the whole object graph with a
                // new identity map.
                ExperianSummary$$Parcelable parcelable = deserializeFromParcel(parcel);
                int toggle = creatorToggle;
                int masked = toggle & 0x21;
                int next = ((toggle | 0x21) & ~masked) + (masked << 1);
                creatorCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 63 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int counter = creatorCounter;
                // `(c^k | c&k)` is `c|k`, and the negated term is `-(c^k)`. `(d&n)+(d|n)` equals
                // `d+n`, so the sum reduces to `c+59`. For example, a counter of 0 gives 59.
                int doubled = (counter ^ 0x3b | counter & 0x3b) << 1;
                int negated = -(~counter & 0x3b | counter & ~0x3b);
                int sum = (doubled & negated) + (negated | doubled);
                creatorToggle = sum % 128;
                if (sum % 2 == 0) {
                    createArray(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The array the platform asks for. It is filled with nulls, so the platform
                // supplies the elements.
                ExperianSummary$$Parcelable[] parcelables = createArray(size);
                int current = creatorCounter;
                int next = (current ^ 0x72) + ((current & 0x72) << 1) - 1;
                creatorToggle = next % 128;
                if (next % 2 == 0) {
                    int trap = 97 / 0;
                }
                return parcelables;
            }

            // Each top-level parcel gets its own IdentityCollection, so keys written by one
            // `writeToParcel` call are resolved only within the same read.
            public ExperianSummary$$Parcelable deserializeFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                ExperianSummary$$Parcelable parcelable = new ExperianSummary$$Parcelable(ExperianSummary$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int step = creatorToggle + 97;
                creatorCounter = step % 128;
                if (step % 2 != 0) {
                    int trap = 6 / 0;
                }
                return parcelable;
            }

            public ExperianSummary$$Parcelable[] createArray(int size) {
                int zero = 2 % 2;
                int counter = creatorCounter;
                // By the same identity as in `newArray`, `2*(c|k) - (c^k)` equals `c+k`, so this
                // sum is `counter+27`.
                int doubled = (counter | 0x1b) << 1;
                int negated = -(counter & ~0x1b | ~counter & 0x1b);
                int sum = (doubled & negated) + (doubled | negated);
                creatorToggle = sum % 128;
                int parity = sum % 2;
                // A size of zero gives an empty array. A negative size throws
                // NegativeArraySizeException.
                ExperianSummary$$Parcelable[] parcelables = new ExperianSummary$$Parcelable[size];
                int next = counter + 73;
                creatorToggle = next % 128;
                int nextParity = next % 2;
                return parcelables;
            }
        };
        int step = flowToggle + 117;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int step = flowCounter + 93;
        flowToggle = step % 128;
        int parity = step % 2;
        // Returns the same reference the constructor stored. No copy is made.
        ExperianSummary summary = getExperianSummary();
        int next = flowCounter + 65;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return summary;
    }

    /**
     * Sets the decode keys that `decryptInto` reads.
     */
    static void initStatics() {
        offsetBase = 1138159424;
        xorKey = -1487527762;
        xorSeed = -337264972;
        encodedBytes = new byte[]{};
    }

    // Decodes an obfuscated literal and stores it in result[0].
    private static void decryptInto(byte mask, int start, short shift, int salt, int lengthCode, Object[] result) {
        // Every Throwable, including checked ones thrown by reflective calls, ends up in the outer
        // catch and is rethrown unchanged through `sneakyThrow`.
        try {
            int zero = 2 % 2;
            // The cursor carries the decode state across the loop: the current read position, the
            // loop index and the last character produced.
            ICustomTabsCallback_Parcel cursor = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int key = xorKey;
            int charCount;
            try {
                Object[] arguments = new Object[2];
                arguments[1] = key;
                arguments[0] = lengthCode;
                // Looks up a cached Method by numeric id. On a null result it builds the Method
                // from a lookup offset, length, key and a one-character literal from
                // `decodeLiteral`, with the parameter types given.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                if (method == null) {
                    int lookupOffset = 41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int lookupLength = ExpandableListView.getPackedPositionGroup(0L) + 1218;
                    char lookupKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    byte literalStart = (byte) 3;
                    byte literalIndex = (byte) (literalStart - 3);
                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1993533228, false,
                            decodeLiteral(literalStart, literalIndex, (byte) literalIndex),
                            new Class[]{int.class, int.class});
                }
                // The invoked method receives `lengthCode` and `xorKey` and returns the character
                // count. If it throws, the cause is unwrapped from the reflection wrapper so the
                // real exception propagates.
                charCount = (Integer) ((Method) method).invoke(null, arguments);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int useTable;
            // The table path is taken only when the first lookup returns -1 and the counter step
            // is odd. Every other case uses the count already returned.
            if (charCount == -1) {
                int step = decodeCounter + 11;
                decodeToggle = step % 128;
                if (step % 2 != 0) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
            } else {
                useTable = 0;
            }
            Throwable failure;
            decode: {
                // On the table path, each byte of `encodedBytes` is first passed through a
                // reflectively invoked mapping method. The character count is then read from the
                // table at an index computed by another reflective call from `start` and
                // `offsetBase`.
                if (useTable != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeCounter + 35;
                        decodeToggle = step % 128;
                        int byteCount;
                        byte[] mapped;
                        int index;
                        if (step % 2 == 0) {
                            byteCount = bytes.length;
                            mapped = new byte[byteCount];
                            index = 1;
                        } else {
                            byteCount = bytes.length;
                            mapped = new byte[byteCount];
                            index = 0;
                        }
                        // The starting index depends on the step's parity. An index of 1 leaves
                        // `mapped[0]` at zero.
                        for (; index < byteCount; index++) {
                            byte current = bytes[index];
                            byte mappedValue;
                            try {
                                Object[] arguments = {(int) current};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int lookupOffset = 34 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int lookupLength = 1983 - KeyEvent.keyCodeFromString("");
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char lookupKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8566);
                                    byte literalStart = (byte) 2;
                                    byte literalIndex = (byte) (literalStart - 2);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, -734731147,
                                            false, decodeLiteral(literalStart, literalIndex, (byte) literalIndex),
                                            new Class[]{int.class});
                                }
                                // A failure here leaves the labelled block with `failure` set. The
                                // code after the block unwraps and rethrows it.
                                mappedValue = (Byte) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = mappedValue;
                        }
                        bytes = mapped;
                    }
                    if (bytes != null) {
                        int step = decodeToggle + 71;
                        decodeCounter = step % 128;
                        int value;
                        if (step % 2 != 0) {
                            byte[] table = encodedBytes;
                            int offset = offsetBase;
                            int tableIndex;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = offset;
                                arguments[0] = start;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int lookupOffset = 41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int lookupLength = 1219 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char lookupKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    byte literalStart = (byte) 3;
                                    byte literalIndex = (byte) (literalStart - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1993533228,
                                            false, decodeLiteral(literalStart, literalIndex, (byte) literalIndex),
                                            new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] & 0x386a4e3d0bf406c7L)
                                    / (int) (xorKey ^ 0x386a4e3d0bf406c7L);
                        } else {
                            byte[] table = encodedBytes;
                            int offset = offsetBase;
                            int tableIndex;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = offset;
                                arguments[0] = start;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int lookupOffset = AndroidCharacter.getMirror('0') - 7;
                                    int lookupLength = (android.os.Process.myPid() >> 22) + 1218;
                                    char lookupKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    byte literalStart = (byte) 3;
                                    byte literalIndex = (byte) (literalStart - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1993533228,
                                            false, decodeLiteral(literalStart, literalIndex, (byte) literalIndex),
                                            new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (xorKey ^ 0x386a4e3d0bf406c7L);
                        }
                        // Narrowing to byte keeps the derived count within -128..127. A zero or
                        // negative count skips decoding and yields an empty string.
                        charCount = (byte) value;
                    } else {
                        charCount = (short) ((short) (int) (encodedShorts[start + (int) (offsetBase ^ 0x386a4e3d0bf406c7L)]
                                ^ 0x386a4e3d0bf406c7L) + (int) (xorKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                if (charCount > 0) {
                    // The position starts near the end of the encoded run, because the loop below
                    // walks backwards through the data. The table path shifts it one step further.
                    int position = start + charCount - 2 + (int) (offsetBase ^ 0x386a4e3d0bf406c7L);
                    int adjust;
                    if (useTable != 0) {
                        int counter = decodeCounter;
                        int step = counter + 1;
                        decodeToggle = step % 128;
                        int parity = step % 2;
                        int next = counter + 13;
                        decodeToggle = next % 128;
                        if (next % 2 == 0) {
                            int one = 4 / 4;
                        }
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    cursor.ArtificialStackFrames = position + adjust;
                    int seed = xorSeed;
                    Object appended;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = builder;
                        arguments[2] = seed;
                        arguments[1] = salt;
                        arguments[0] = cursor;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int lookupOffset = Gravity.getAbsoluteGravity(0, 0) + 21;
                            int lookupLength = View.combineMeasuredStates(0, 0) + 2043;
                            char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 12291);
                            byte literalStart = (byte) 0;
                            byte literalIndex = (byte) literalStart;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, -1074284560, false,
                                    decodeLiteral(literalStart, literalIndex, (byte) literalIndex),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The reflective call receives the cursor, `salt`, `xorSeed` and the
                        // builder. It returns the StringBuilder that the first decoded character
                        // is appended to.
                        appended = ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cursor.ICustomTabsCallbackStub);
                    // Each character is decoded relative to the previous one, so the first
                    // character seeds that chain.
                    cursor.a = cursor.ICustomTabsCallbackStub;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] mapped = new byte[byteCount];
                        // Each byte is XORed with the low byte of the long constant. Only the low
                        // 8 bits survive the byte cast.
                        for (int index = 0; index < byteCount; index++) {
                            mapped[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = mapped;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int step = decodeCounter + 9;
                        decodeToggle = step % 128;
                        int parity = step % 2;
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    // The loop starts at 1 because one character was appended before it, so the
                    // result ends with `charCount` characters in total.
                    cursor.ICustomTabsCallback = 1;
                    while (cursor.ICustomTabsCallback < charCount) {
                        if (fromBytes != 0) {
                            int step = decodeCounter + 65;
                            decodeToggle = step % 128;
                            int parity = step % 2;
                            // Reads one encoded value and moves the position back by one.
                            byte raw = (byte) (int) (encodedBytes[cursor.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each next char is the previous char plus `((raw + shift) ^ mask)`,
                            // cast to char. For example, a previous value of 65, raw 3, shift 2
                            // and mask 1 give `(5 ^ 1) = 4`, so the next value is 69.
                            cursor.ICustomTabsCallbackStub = (char) (cursor.a + ((byte) (raw + shift) ^ mask));
                        } else {
                            short raw = (short) (int) (encodedShorts[cursor.ArtificialStackFrames--] ^ 0x386a4e3d0bf406c7L);
                            cursor.ICustomTabsCallbackStub = (char) (cursor.a + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(cursor.ICustomTabsCallbackStub);
                        cursor.a = cursor.ICustomTabsCallbackStub;
                        cursor.ICustomTabsCallback++;
                    }
                }
                // The decoded text goes back through the one-slot array, and callers read it from
                // index 0.
                result[0] = builder.toString();
                return;
            }
            // Reflection errors usually arrive wrapped, so the cause is rethrown when present and
            // the original Throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // The static return type lets callers write `throw sneakyThrow(...)` so the compiler
            // treats the path as ending. The call itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the wrapped summary stored by the constructor.
     */
    public ExperianSummary getExperianSummary() {
        int zero = 2 % 2;
        int step = flowToggle + 61;
        flowCounter = step % 128;
        int parity = step % 2;
        ExperianSummary summary = this.experianSummary;
        if (parity != 0) {
            int trap = 57 / 0;
        }
        return summary;
    }

    /**
     * Stores the reference as given. No copy is made and no null check is done.
     */
    public ExperianSummary$$Parcelable(ExperianSummary summary) {
        this.experianSummary = summary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // A new IdentityCollection per call means shared references are detected only within this
        // one write.
        write(this.experianSummary, parcel, flags, new IdentityCollection());
        int step = flowToggle + 33;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the identity key, then every field of the summary in a fixed order that `read`
     * mirrors. Alerts are delegated to `ExperianAlert$$Parcelable.write` with the same identity
     * map.
     */
    public static void write(ExperianSummary summary, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        // `getKey` returns -1 for an object not yet written. Any other key means the same instance
        // is already in this parcel.
        int existingKey = identityCollection.getKey(summary);
        if (existingKey != -1) {
            int step = flowCounter + 3;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                parcel.writeInt(existingKey);
                ((Object) null).hashCode();
                throw null;
            }
            // A repeated instance is written as its key alone. `read` recognises the key and
            // returns the earlier object instead of building a second one.
            parcel.writeInt(existingKey);
            int next = flowCounter + 11;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                int trap = 7 / 0;
            }
            return;
        }
        // `put` registers the object and returns its new key. Writing that key first lets nested
        // references back to this summary resolve during `read`.
        parcel.writeInt(identityCollection.put(summary));
        // Each group of five values feeds `decryptInto` to rebuild the name of the field written
        // next. The same expressions must stay in step with the matching slot in `read`.
        byte mask = (byte) (19 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int start = -1210247391 + (ViewConfiguration.getTapTimeout() >> 16);
        short shift = (short) (61 - View.getDefaultSize(0, 0));
        int salt = 535709682 - Color.argb(0, 0, 0, 0);
        int lengthCode = Color.argb(0, 0, 0, 0) + 1398659504;
        Object[] decoded = new Object[1];
        decryptInto(mask, start, shift, salt, lengthCode, decoded);
        // Reads the named field reflectively, unboxes it as Boolean and writes 1 for true and 0
        // for false.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                ((String) decoded[0]).intern())).booleanValue() ? 1 : 0);
        byte mask2 = (byte) (-47 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int start2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1210247367;
        short shift2 = (short) (-75 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int salt2 = 535709692 - ExpandableListView.getPackedPositionChild(0L);
        int lengthCode2 = 1398659508 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] decoded2 = new Object[1];
        decryptInto(mask2, start2, shift2, salt2, lengthCode2, decoded2);
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                ((String) decoded2[0]).intern())).booleanValue() ? 1 : 0);
        new InjectionUtil.GenericType<>();
        byte mask3 = (byte) (-81 - TextUtils.indexOf("", '0', 0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int start3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1210247339;
        short shift3 = (short) (-122 - View.MeasureSpec.getSize(0));
        int salt3 = 535709682 - TextUtils.getOffsetAfter("", 0);
        int lengthCode3 = 1398659493 - View.resolveSize(0, 0);
        Object[] decoded3 = new Object[1];
        decryptInto(mask3, start3, shift3, salt3, lengthCode3, decoded3);
        // A null alert list is written as the single int -1. `read` turns any negative count back
        // into null.
        if (InjectionUtil.getField(Object.class, ExperianSummary.class, summary, ((String) decoded3[0]).intern()) == null) {
            int step = flowToggle + 5;
            flowCounter = step % 128;
            int parity = step % 2;
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            byte mask4 = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 79);
            int start4 = (ViewConfiguration.getTapTimeout() >> 16) - 1210247339;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short shift4 = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 123);
            int salt4 = ExpandableListView.getPackedPositionGroup(0L) + 535709682;
            int lengthCode4 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1398659493;
            Object[] decoded4 = new Object[1];
            decryptInto(mask4, start4, shift4, salt4, lengthCode4, decoded4);
            // Writes the list size first, so `read` knows how many alerts to consume.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                    ((String) decoded4[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            byte mask5 = (byte) (-80 - (ViewConfiguration.getTouchSlop() >> 8));
            int start5 = -1210247339 - (ViewConfiguration.getEdgeSlop() >> 16);
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            short shift5 = (short) (-122
                    - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int salt5 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 535709681;
            int lengthCode5 = (android.os.Process.myPid() >> 22) + 1398659493;
            Object[] decoded5 = new Object[1];
            decryptInto(mask5, start5, shift5, salt5, lengthCode5, decoded5);
            for (ExperianAlert alert : (List<ExperianAlert>) (List) InjectionUtil.getField(Object.class, ExperianSummary.class,
                    summary, ((String) decoded5[0]).intern())) {
                // Passing the shared identity map lets an alert that appears twice be written once
                // and referenced by key afterwards.
                ExperianAlert$$Parcelable.write(alert, parcel, flags, identityCollection);
            }
        }
        // The five remaining boolean fields follow the list, each written as 1 or 0 in the order
        // `read` consumes them.
        byte mask6 = (byte) (-16 - KeyEvent.keyCodeFromString(""));
        int start6 = ImageFormat.getBitsPerPixel(0) - 1210247325;
        short shift6 = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int salt6 = 535709693 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int lengthCode6 = android.os.Process.getGidForName("") + 1398659497;
        Object[] decoded6 = new Object[1];
        decryptInto(mask6, start6, shift6, salt6, lengthCode6, decoded6);
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                ((String) decoded6[0]).intern())).booleanValue() ? 1 : 0);
        byte mask7 = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42);
        int start7 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1210247310;
        short shift7 = (short) (-11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int salt7 = 535709680 - View.MeasureSpec.getMode(0);
        int lengthCode7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1398659499;
        Object[] decoded7 = new Object[1];
        decryptInto(mask7, start7, shift7, salt7, lengthCode7, decoded7);
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                ((String) decoded7[0]).intern())).booleanValue() ? 1 : 0);
        byte mask8 = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 83);
        int start8 = -1210247291 - (KeyEvent.getMaxKeyCode() >> 16);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short shift8 = (short) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 89);
        int salt8 = 535709690 - TextUtils.lastIndexOf("", '0', 0);
        int lengthCode8 = 1398659502 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded8 = new Object[1];
        decryptInto(mask8, start8, shift8, salt8, lengthCode8, decoded8);
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                ((String) decoded8[0]).intern())).booleanValue() ? 1 : 0);
        byte mask9 = (byte) (-22 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int start9 = -1210247269 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short shift9 = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 91);
        int salt9 = 535709696 - (ViewConfiguration.getTapTimeout() >> 16);
        long packedGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int lengthCode9 = 1398659493 - (packedGroupPosition < 0L ? -1 : packedGroupPosition == 0L ? 0 : 1);
        Object[] decoded9 = new Object[1];
        decryptInto(mask9, start9, shift9, salt9, lengthCode9, decoded9);
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                ((String) decoded9[0]).intern())).booleanValue() ? 1 : 0);
        byte mask10 = (byte) (AndroidCharacter.getMirror('0') - 87);
        float maxVolume = AudioTrack.getMaxVolume();
        int start10 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1210247257;
        short shift10 = (short) (Drawable.resolveOpacity(0, 0) + 77);
        int salt10 = ImageFormat.getBitsPerPixel(0) + 535709692;
        int lengthCode10 = 1398659492 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded10 = new Object[1];
        decryptInto(mask10, start10, shift10, salt10, lengthCode10, decoded10);
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianSummary.class, summary,
                ((String) decoded10[0]).intern())).booleanValue() ? 1 : 0);
    }

    /**
     * Rebuilds a summary from the stream written by `write`. A key already in the identity map is
     * resolved without reading any more data.
     */
    public static ExperianSummary read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        // This is the identity key written first by `write`, either for a new object or as a
        // back-reference.
        int identity = parcel.readInt();
        boolean known = identityCollection.containsKey(identity);
        AbstractCollection alerts = null;
        if (known) {
            int step = flowCounter + 57;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                identityCollection.isReserved(identity);
                ((Object) null).hashCode();
                throw null;
            }
            // A key that maps to a finished object returns that same instance, so shared
            // references stay shared after the round trip.
            if (!identityCollection.isReserved(identity)) {
                return (ExperianSummary) identityCollection.get(identity);
            }
            byte mask = (byte) ((android.os.Process.myTid() >> 22) - 53);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1210247560;
            short shift = (short) (30 - View.MeasureSpec.getMode(0));
            int salt = TextUtils.getCapsMode("", 0, 0) + 535709646;
            int lengthCode = 1398659648 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] decoded = new Object[1];
            decryptInto(mask, start, shift, salt, lengthCode, decoded);
            String message = ((String) decoded[0]).intern();
            // A key that is still reserved stops the read with ParcelerRuntimeException, using a
            // message rebuilt by `decryptInto`.
            throw new ParcelerRuntimeException(message);
        }
        // The new instance is registered under a reserved key before its fields are read.
        int reserved = identityCollection.reserve();
        ExperianSummary summary = new ExperianSummary();
        identityCollection.put(reserved, summary);
        // Only the exact value 1 reads as true. Any other int, such as 2 or -1, reads as false.
        boolean flag1 = !(parcel.readInt() != 1);
        byte mask2 = (byte) (18 - TextUtils.lastIndexOf("", '0'));
        int start2 = -1210247391 - View.resolveSizeAndState(0, 0, 0);
        short shift2 = (short) (61 - (ViewConfiguration.getScrollBarSize() >> 8));
        int salt2 = 535709682 - Color.alpha(0);
        int lengthCode2 = 1398659504 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded2 = new Object[1];
        decryptInto(mask2, start2, shift2, salt2, lengthCode2, decoded2);
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded2[0]).intern(), flag1);
        boolean flag2;
        if (parcel.readInt() == 1) {
            int step = flowCounter + 1;
            flowToggle = step % 128;
            int parity = step % 2;
            flag2 = true;
        } else {
            flag2 = false;
        }
        float maxVolume = AudioTrack.getMaxVolume();
        byte mask3 = (byte) (-46 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int start3 = -1210247367 - Color.green(0);
        float minVolume = AudioTrack.getMinVolume();
        short shift3 = (short) (-75 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int salt3 = 535709693 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int lengthCode3 = 1398659508 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] decoded3 = new Object[1];
        decryptInto(mask3, start3, shift3, salt3, lengthCode3, decoded3);
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded3[0]).intern(), flag2);
        // A count of -1 marks a null list. A count of 0 gives an empty list, and a positive count
        // reads that many alerts in order.
        int alertCount = parcel.readInt();
        if (alertCount >= 0) {
            // The rebuilt list is an ArrayList sized to the count, whatever List type the field
            // held before it was written.
            alerts = new ArrayList<>(alertCount);
            for (int index = 0; index < alertCount; index++) {
                int step = flowCounter + 109;
                flowToggle = step % 128;
                int parity = step % 2;
                // Nested reads share the identity map, so an alert written as a back-reference
                // resolves to the instance read earlier.
                alerts.add(ExperianAlert$$Parcelable.read(parcel, identityCollection));
            }
        }
        byte mask4 = (byte) (-80 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int start4 = TextUtils.indexOf("", "", 0) - 1210247339;
        short shift4 = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 122);
        int salt4 = 535709682 - View.resolveSize(0, 0);
        int lengthCode4 = 1398659493 - View.resolveSize(0, 0);
        Object[] decoded4 = new Object[1];
        decryptInto(mask4, start4, shift4, salt4, lengthCode4, decoded4);
        // When the count was negative, `alerts` is still null here, and the field is set to null.
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded4[0]).intern(), alerts);
        boolean flag3 = parcel.readInt() == 1;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte mask5 = (byte) (-16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int start5 = (ViewConfiguration.getEdgeSlop() >> 16) - 1210247326;
        short shift5 = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 18);
        int salt5 = 535709693 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int lengthCode5 = 1381882280 - Color.rgb(0, 0, 0);
        Object[] decoded5 = new Object[1];
        decryptInto(mask5, start5, shift5, salt5, lengthCode5, decoded5);
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded5[0]).intern(), flag3);
        boolean flag4;
        if (parcel.readInt() == 1) {
            int step = flowCounter + 53;
            flowToggle = step % 128;
            if (step % 2 != 0) {
                flag4 = true;
            } else {
                flag4 = true;
            }
        } else {
            flag4 = false;
        }
        byte mask6 = (byte) (KeyEvent.getDeadChar(0, 0) + 42);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int start6 = -1210247310 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        short shift6 = (short) (-11 - ExpandableListView.getPackedPositionGroup(0L));
        int salt6 = 535709680 + (ViewConfiguration.getPressedStateDuration() >> 16);
        double secondQuartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int lengthCode6 = 1398659499 - (secondQuartSecDegrees > 0.0 ? 1 : secondQuartSecDegrees == 0.0 ? 0 : -1);
        Object[] decoded6 = new Object[1];
        decryptInto(mask6, start6, shift6, salt6, lengthCode6, decoded6);
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded6[0]).intern(), flag4);
        boolean flag5 = parcel.readInt() == 1;
        byte mask7 = (byte) (-84 - TextUtils.indexOf("", '0', 0));
        int start7 = TextUtils.getTrimmedLength("") - 1210247291;
        short shift7 = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 89);
        int salt7 = 535709691 - (ViewConfiguration.getScrollBarSize() >> 8);
        int lengthCode7 = 1398659502 - TextUtils.indexOf("", "", 0, 0);
        Object[] decoded7 = new Object[1];
        decryptInto(mask7, start7, shift7, salt7, lengthCode7, decoded7);
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded7[0]).intern(), flag5);
        boolean flag6 = parcel.readInt() == 1;
        byte mask8 = (byte) (TextUtils.indexOf("", '0', 0, 0) - 21);
        int start8 = TextUtils.lastIndexOf("", '0', 0) - 1210247268;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short shift8 = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 90);
        int salt8 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 535709696;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int lengthCode8 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1398659492;
        Object[] decoded8 = new Object[1];
        decryptInto(mask8, start8, shift8, salt8, lengthCode8, decoded8);
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded8[0]).intern(), flag6);
        boolean flag7 = parcel.readInt() == 1;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte mask9 = (byte) (-40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        int start9 = -1210247256 + (ViewConfiguration.getLongPressTimeout() >> 16);
        short shift9 = (short) (77 - View.getDefaultSize(0, 0));
        int salt9 = View.combineMeasuredStates(0, 0) + 535709691;
        int lengthCode9 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1398659492;
        Object[] decoded9 = new Object[1];
        decryptInto(mask9, start9, shift9, salt9, lengthCode9, decoded9);
        InjectionUtil.setField(ExperianSummary.class, summary, ((String) decoded9[0]).intern(), flag7);
        // Registers the finished summary under the key from the stream, so later back-references
        // written as that key return it.
        identityCollection.put(identity, summary);
        return summary;
    }

    /**
     * Returns 0, telling the platform that this parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int step = flowToggle + 65;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        int next = counter + 83;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return 0;
    }

    // Builds a short literal from encodedTable.
    private static String decodeLiteral(short base, int count, byte offset) {
        // With `count` at 0 (the only value passed in this class), `bytes` has length 1 and `last`
        // is 0. The loop stores one byte and returns before it reads the table.
        int scaled = count * 4;
        int value = 111 - base;
        byte[] table = encodedTable;
        int position = 3 - offset * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // `new String(bytes, 0)` uses zero as the high byte, so each byte becomes one char in
            // the range 0..255.
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            position++;
            value += table[position];
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none. The
     * caller's `throw` statement is never reached.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
