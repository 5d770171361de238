/*
 * Converts between Java lists and single-column OpenCV Mat objects. A list of Point becomes a
 * float Mat holding two values per point, a list of Mat becomes an int Mat holding each element's
 * long native handle split into two ints, and such a handle Mat is unpacked back into Mat objects
 * and then wrapped as MatOfPoint. Public entry points delegate to private workers, and unpacking
 * passes through a four-argument dispatcher that takes the Mat and target list packed in an Object
 * array. Error messages are built at run time by b from static tables, using Method objects
 * fetched through MediaBrowserCompatItemCallback. Two static int pairs are advanced modulo 128 by
 * many methods and shared across all of them.
 */
package com.velberen.android.identity.govid.opencv.utils;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.android.identity.govid.opencv.core.CvType;
import com.velberen.android.identity.govid.opencv.core.Mat;
import com.velberen.android.identity.govid.opencv.core.MatOfPoint;
import com.velberen.android.identity.govid.opencv.core.Point;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.MediaBrowserCompatItemCallback;
import o.RemoteActionCompatParcelizer;

/**
 *  convert common arrays and structures to OpenCV supported type
 */
public class Converters {

    /**
     * Short table that b reads backwards when the byte table ArtificialStackFrames is null.
     */
    private static short[] ICustomTabsCallbackStub;
    /**
     * Byte table read by $$c; each entry is subtracted from the running value to form the next
     * byte of a method name.
     */
    private static final byte[] $$a = {};
    /**
     * Masked with 0xb or 1 inside b to derive the seeds that b passes to $$c.
     */
    private static final int $$b;
    /**
     * Counter pair updated modulo 128 inside b's loops.
     */
    private static int $10;
    private static int $11;
    /**
     * Counter pair updated modulo 128 by the conversion methods.
     */
    private static int ICustomTabsServiceStubProxy;
    private static int ICustomTabsServiceStub;
    /**
     * Key values that b hands to its reflective helpers or mixes into table indexes and
     * characters.
     */
    private static int a;
    private static int CoroutineDebuggingKt;
    private static int ICustomTabsCallback;
    /**
     * Byte table used by b; when it is non-null, b reads characters from it instead of from the
     * short table.
     */
    private static byte[] ArtificialStackFrames;

    static {
        $$b = 135;
        $10 = 0;
        $11 = 1;
        ICustomTabsServiceStubProxy = 0;
        ICustomTabsServiceStub = 1;
        a = -1274399593;
        CoroutineDebuggingKt = -1621053895;
        ICustomTabsCallback = 76749992;
        ArtificialStackFrames = new byte[]{};
    }

    /** convert List of Point to OpenCV supported type
     */
    private static Mat ArtificialStackFrames(List<Point> list) {
        int zero = 2 % 2;
        int index = 0;
        int size;
        // A null list counts as size 0, so it yields an empty Mat rather than throwing.
        if (list != null) {
            int counter = ICustomTabsServiceStubProxy + 33;
            ICustomTabsServiceStub = counter % 128;
            int branch = counter % 2;
            size = list.size();
        } else {
            size = 0;
        }
        if (size > 0) {
            // One row per point and one column; values holds two floats per row, so its length is
            // size * 2.
            Mat mat = new Mat(size, 1, CvType.ArtificialStackFrames);
            float[] values = new float[size << 1];
            while (index < size) {
                int counter = ICustomTabsServiceStub + 73;
                ICustomTabsServiceStubProxy = counter % 128;
                if (counter % 2 != 0) {
                    Point point = list.get(index);
                    int position = index >>> 1;
                    values[position] = (float) point.CoroutineDebuggingKt;
                    values[position >> 1] = (float) point.ICustomTabsCallback;
                    index += 102;
                    continue;
                }
                Point point = list.get(index);
                // Point i fills slots 2i and 2i+1. For example, the third point (index 2) writes
                // its CoroutineDebuggingKt field to values[4] and its ICustomTabsCallback field to
                // values[5].
                int position = index << 1;
                values[position] = (float) point.CoroutineDebuggingKt;
                values[position + 1] = (float) point.ICustomTabsCallback;
                index++;
            }
            // The whole array is written into the Mat in a single call after the loop.
            mat.ICustomTabsCallbackStub(values);
            return mat;
        }
        // Reached for a null or empty list.
        return new Mat();
    }

    /** convert OpenCV Mat object to a list of MatOfPoint
     */
    public static void CoroutineDebuggingKt(Mat mat, List<MatOfPoint> list) {
        int zero = 2 % 2;
        int counter = ICustomTabsServiceStubProxy + 59;
        ICustomTabsServiceStub = counter % 128;
        int branch = counter % 2;
        // A null target list skips unpacking and throws IllegalArgumentException with a message
        // built by b.
        if (list != null) {
            Object[] args = new Object[2];
            args[0] = mat;
            // The row count sizes the temporary list, since each row of mat holds one native
            // handle.
            int rows = mat.ICustomTabsCallbackStubProxy();
            ArrayList<Mat> mats = new ArrayList<>(rows);
            args[1] = mats;
            // The dispatcher clears mats and adds one Mat per handle row. It throws if mat is not
            // a handle Mat.
            ICustomTabsCallbackStub(args, -776792441, 776792441, (int) System.currentTimeMillis());
            for (Mat item : mats) {
                // ICustomTabsServiceStubProxy is called on the temporary Mat only after the
                // MatOfPoint has been built from it.
                list.add(new MatOfPoint(item));
                item.ICustomTabsServiceStubProxy();
                int next = ICustomTabsServiceStub + 105;
                ICustomTabsServiceStubProxy = next % 128;
                int nextBranch = next % 2;
            }
            // Empties the temporary list once every element has been wrapped.
            mats.clear();
            return;
        }
        // Five seeds are computed from platform calls and passed to b, which stores the message
        // string in result[0].
        int decodeCount = (ViewConfiguration.getFadingEdgeLength() >> 16) - 79;
        byte decodeXor = (byte) (-77 - ExpandableListView.getPackedPositionGroup(0L));
        short decodeAdd = (short) (-20 - (KeyEvent.getMaxKeyCode() >> 16));
        int decodeOffset = -728406673 - TextUtils.indexOf("", "", 0, 0);
        int decodeKey = 1678527855 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        b(decodeCount, decodeXor, decodeAdd, decodeOffset, decodeKey, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /** convert a list of OpenCV Mat objects to a single Mat of native handles
     */
    public static Mat ICustomTabsCallback(List<Mat> list) {
        int zero = 2 % 2;
        int counter = ICustomTabsServiceStub + 21;
        ICustomTabsServiceStubProxy = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int index = 0;
        int size;
        // As with points, a null list counts as size 0 and gives an empty Mat.
        if (list != null) {
            size = list.size();
        } else {
            size = 0;
        }
        if (size > 0) {
            Mat mat = new Mat(size, 1, CvType.ICustomTabsCallback);
            // Two ints per handle: the high word first, then the low word.
            int[] values = new int[size << 1];
            for (; index < size; index++) {
                int next = ICustomTabsServiceStubProxy + 43;
                ICustomTabsServiceStub = next % 128;
                int nextBranch = next % 2;
                // Each Mat's long handle field is split into words. For example,
                // 0x0000000100000002 at index i puts 1 in values[2i] and 2 in values[2i+1].
                long handle = list.get(index).CoroutineDebuggingKt;
                int position = index << 1;
                values[position] = (int) (handle >> 32);
                values[position + 1] = (int) handle;
            }
            // Fills the int Mat in one call with all handle words.
            mat.ArtificialStackFrames(values);
            return mat;
        }
        // Returned for a null or empty list.
        Mat mat = new Mat();
        int next = ICustomTabsServiceStub + 55;
        ICustomTabsServiceStubProxy = next % 128;
        int nextBranch = next % 2;
        return mat;
    }

    /** convert List of Point to OpenCV supported type
     */
    public static Mat ICustomTabsCallbackStub(List<Point> list) {
        int zero = 2 % 2;
        int counter = ICustomTabsServiceStub + 69;
        ICustomTabsServiceStubProxy = counter % 128;
        int branch = counter % 2;
        // The conversion itself happens in the private worker, which returns a new Mat on every
        // call.
        Mat mat = ArtificialStackFrames(list);
        if (branch != 0) {
            int trap = 64 / 0;
        }
        int next = ICustomTabsServiceStub + 29;
        ICustomTabsServiceStubProxy = next % 128;
        if (next % 2 != 0) {
            int trap = 47 / 0;
        }
        return mat;
    }

    /** split a single-column Mat of native handles into a list of Mat
     */
    private static Object ICustomTabsCallbackStub(Object[] args) {
        // args must hold the source Mat at index 0 and a mutable List at index 1, the layout the
        // dispatcher passes through unchanged.
        Mat mat = (Mat) args[0];
        List list = (List) args[1];
        int zero = 2 % 2;
        int rows = mat.ICustomTabsCallbackStubProxy();
        // Unpacking happens only when the Mat's type equals CvType.ICustomTabsCallback and Mat.a
        // reports 1 for it. Any other Mat falls through to the exception below.
        if (CvType.ICustomTabsCallback == mat.ICustomTabsCallback_Parcel()) {
            int counter = ICustomTabsServiceStub + 61;
            ICustomTabsServiceStubProxy = counter % 128;
            int branch = counter % 2;
            if (((Integer) Mat.a(new Object[]{mat}, -684839637, 684839637, System.identityHashCode(mat))).intValue()
                    == 1) {
                int next = ICustomTabsServiceStubProxy + 79;
                ICustomTabsServiceStub = next % 128;
                int nextBranch = next % 2;
                // Clearing first makes the list hold exactly one Mat per row, replacing whatever
                // it held before.
                list.clear();
                int[] values = new int[rows << 1];
                // Copies all row values into the array; rows * 2 ints fit two per row.
                mat.a(values);
                for (int index = 0; index < rows; index++) {
                    int position = index << 1;
                    // The low word is masked with 0xffffffffL so its sign bit does not spread into
                    // the high word. For example, ints 1 and -1 rebuild 0x00000001FFFFFFFF rather
                    // than -1.
                    long handle = (long) values[position] << 32 | values[position + 1] & 0xffffffffL;
                    list.add(new Mat(handle));
                }
                int last = ICustomTabsServiceStubProxy + 121;
                ICustomTabsServiceStub = last % 128;
                if (last % 2 == 0) {
                    int trap = 59 / 0;
                }
                // Results go through the list argument; the return value is always null on
                // success.
                return null;
            }
        }
        // The message prefix comes from b, and the offending Mat's string form is appended after
        // it.
        int decodeCount = -79 - Color.red(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        byte decodeXor = (byte) (59 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        short decodeAdd = (short) (157 - AndroidCharacter.getMirror('0'));
        int decodeOffset = (ViewConfiguration.getTapTimeout() >> 16) - 728406752;
        int decodeKey = TextUtils.lastIndexOf("", '0', 0, 0) + 1678527845;
        Object[] result = new Object[1];
        b(decodeCount, decodeXor, decodeAdd, decodeOffset, decodeKey, result);
        String prefix = ((String) result[0]).intern();
        String message = new StringBuilder(prefix).append(mat).toString();
        throw new IllegalArgumentException(message);
    }

    // Dispatcher; the extra int arguments are ignored.
    public static Object ICustomTabsCallbackStub(Object[] args, int ignored1, int ignored2, int ignored3) {
        // Forwards only args, so callers pack the Mat and list into a two-element array.
        return ICustomTabsCallbackStub(args);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void b(int lengthSeed, byte xorKey, short addKey, int indexSeed, int charSeed, Object[] out) {
        try {
            int zero = 2 % 2;
            // parcelizer holds the decoding state. Its CoroutineDebuggingKt field is the table
            // read position, a is the loop count, ArtificialStackFrames is the current char and
            // ICustomTabsCallbackStub is the previous char.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            StringBuilder builder = new StringBuilder();
            int offsetKey = CoroutineDebuggingKt;
            Throwable error;
            // Any reflective failure inside this labelled block sets error and breaks out. The
            // failure is then rethrown below instead of producing a string.
            decode: {
                int length;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = offsetKey;
                    callArgs[0] = lengthSeed;
                    // Helpers are cached by key in MediaBrowserCompatItemCallback. Only on a null
                    // result is the Method resolved, using a name built by $$c and the listed
                    // parameter types.
                    Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040);
                    if (method == null) {
                        int nameLength = 20 - MotionEvent.axisFromString("");
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char firstChar = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                        int nameOffset = android.os.Process.getGidForName("") + 1992;
                        byte nameBase = (byte) ($$b & 0xb);
                        byte nameSeed = (byte) (nameBase - 3);
                        method = MediaBrowserCompatItemCallback.a(nameLength, firstChar, nameOffset, 1090996021, false,
                                $$c(nameBase, nameSeed, (byte) nameSeed), new Class[]{int.class, int.class});
                    }
                    // The first helper maps lengthSeed and offsetKey to the output length. A
                    // result of -1 means the length is read from a table instead.
                    length = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                int lengthUnknown;
                if (length == -1) {
                    lengthUnknown = 1;
                } else {
                    lengthUnknown = 0;
                }
                if (lengthUnknown != 0) {
                    int counter = $10 + 29;
                    $11 = counter % 128;
                    int branch = counter % 2;
                    // Each byte of the static table goes through a second helper into a fresh
                    // array. After this, table is non-null exactly when the static byte table is.
                    byte[] table = ArtificialStackFrames;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int next = $10 + 31;
                            $11 = next % 128;
                            int nextBranch = next % 2;
                            byte raw = table[index];
                            byte byteValue;
                            try {
                                Object[] callArgs = {(int) raw};
                                Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-427550175);
                                if (method == null) {
                                    int nameLength = 35 - TextUtils.indexOf("", '0', 0, 0);
                                    char firstChar = (char) ExpandableListView.getPackedPositionType(0L);
                                    int nameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 374;
                                    byte nameBase = (byte) 0;
                                    byte nameSeed = (byte) nameBase;
                                    method = MediaBrowserCompatItemCallback.a(nameLength, firstChar, nameOffset,
                                            1929471188, false, $$c(nameBase, nameSeed, (byte) nameSeed),
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[index] = byteValue;
                        }
                        table = decoded;
                    }
                    // In this case the length is read either from the byte table, at an index the
                    // first helper returns, or from the short table at indexSeed offset by a key.
                    if (table != null) {
                        byte[] source = ArtificialStackFrames;
                        int lengthKey = Converters.a;
                        int tableIndex;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = lengthKey;
                            callArgs[0] = indexSeed;
                            Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040);
                            if (method == null) {
                                int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
                                char firstChar = (char) View.resolveSize(0, 0);
                                int nameOffset = 1991 - View.getDefaultSize(0, 0);
                                byte nameBase = (byte) ($$b & 0xb);
                                byte nameSeed = (byte) (nameBase - 3);
                                method = MediaBrowserCompatItemCallback.a(nameLength, firstChar, nameOffset,
                                        1090996021, false, $$c(nameBase, nameSeed, (byte) nameSeed),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd630b6129f60ae77L)
                                + (int) (CoroutineDebuggingKt ^ 0xd630b6129f60ae77L));
                    } else {
                        length = (short) ((short) (int) (ICustomTabsCallbackStub[indexSeed
                                + (int) (Converters.a ^ 0xd630b6129f60ae77L)] ^ 0xd630b6129f60ae77L)
                                + (int) (CoroutineDebuggingKt ^ 0xd630b6129f60ae77L));
                    }
                }
                // A length of zero or less appends no characters, leaving the builder empty.
                if (length > 0) {
                    // Sets the starting read position. Entries are then consumed backwards, one
                    // per character, through the post-decrement below.
                    parcelizer.CoroutineDebuggingKt = indexSeed + length - 2
                            + (int) (Converters.a ^ 0xd630b6129f60ae77L) + lengthUnknown;
                    int builderKey = ICustomTabsCallback;
                    Object appended;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = builder;
                        callArgs[2] = builderKey;
                        callArgs[1] = charSeed;
                        callArgs[0] = parcelizer;
                        // A third helper receives the state, charSeed, a key and the builder. Its
                        // result is treated as a StringBuilder and the current char is appended to
                        // it.
                        Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-122676799);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int nameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 36;
                            char firstChar = (char) KeyEvent.normalizeMetaState(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int nameOffset = 339 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            byte nameBase = (byte) ($$b & 1);
                            byte nameSeed = (byte) (nameBase - 1);
                            method = MediaBrowserCompatItemCallback.a(nameLength, firstChar, nameOffset, 1832216372,
                                    false, $$c(nameBase, nameSeed, (byte) nameSeed),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    ((StringBuilder) appended).append(parcelizer.ArtificialStackFrames);
                    // The char just produced becomes the base for the next one.
                    parcelizer.ICustomTabsCallbackStub = parcelizer.ArtificialStackFrames;
                    byte[] table = ArtificialStackFrames;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            decoded[index] = (byte) (int) (table[index] ^ 0xd630b6129f60ae77L);
                            index++;
                            int next = $10 + 121;
                            $11 = next % 128;
                            int nextBranch = next % 2;
                        }
                        table = decoded;
                    }
                    // Evaluates to 1 when the byte table is present, selecting the byte branch in
                    // the loop.
                    int useByteTable = (table != null ? 0 : 1) ^ 1;
                    parcelizer.a = 1;
                    // a starts at 1, so the loop runs length - 1 times.
                    while (parcelizer.a < length) {
                        int next = $10 + 65;
                        $11 = next % 128;
                        int nextBranch = next % 2;
                        if (useByteTable != 0) {
                            byte value = (byte) (int) (ArtificialStackFrames[parcelizer.CoroutineDebuggingKt--]
                                    ^ 0xd630b6129f60ae77L);
                            // Each char is the previous char plus the table entry after adding
                            // addKey and xoring xorKey. Every output character therefore depends
                            // on the one before it.
                            parcelizer.ArtificialStackFrames = (char) (parcelizer.ICustomTabsCallbackStub
                                    + ((byte) (value + addKey) ^ xorKey));
                            int after = $10 + 95;
                            $11 = after % 128;
                            int afterBranch = after % 2;
                        } else {
                            short value = (short) (int) (ICustomTabsCallbackStub[parcelizer.CoroutineDebuggingKt--]
                                    ^ 0xd630b6129f60ae77L);
                            parcelizer.ArtificialStackFrames = (char) (parcelizer.ICustomTabsCallbackStub
                                    + ((short) (value + addKey) ^ xorKey));
                        }
                        builder.append(parcelizer.ArtificialStackFrames);
                        parcelizer.ICustomTabsCallbackStub = parcelizer.ArtificialStackFrames;
                        parcelizer.a++;
                        int last = $11 + 69;
                        $10 = last % 128;
                        int lastBranch = last % 2;
                    }
                }
                // The string is returned through out[0] because the method itself returns nothing.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the
            // underlying cause is thrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes every Throwable through unchanged without needing a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Same unpacking the dispatcher call in CoroutineDebuggingKt performs, with the argument array
     * built here.
     */
    private static void a(Mat mat, List<Mat> list) {
        ICustomTabsCallbackStub(new Object[]{mat, list}, -776792441, 776792441, (int) System.currentTimeMillis());
    }

    // Builds a string from the $$a table.
    private static String $$c(byte base, int offsetSeed, int lengthSeed) {
        // The output has 1 - 2 * lengthSeed bytes, so lengthSeed -1 gives 3. The first byte is 71
        // - base, and each later byte subtracts the next $$a entry from the one before.
        int length = 1 - lengthSeed * 2;
        int value = 71 - base;
        int index = offsetSeed * 3 + 4;
        byte[] table = $$a;
        byte[] chars = new byte[length];
        int position;
        if (table == null) {
            value = length + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            // Stops after writing the last byte, so length must be at least 1.
            if (next == length) {
                // The String constructor taking a high byte of 0 maps each byte directly to a char
                // in the range 0 to 255.
                return new String(chars, 0);
            }
            value += -table[index];
            index++;
            position = next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // sees the branch end, even though the method never returns normally.
        throw (T) thrown;
    }
}
