/*
 * Holds 2D points as a matrix of two-channel 32-bit float elements, one element per point. The
 * point constructor and setPoints size the matrix through reserve, then flatten the points into an
 * interleaved x,y float array. The Mat constructor shares another matrix over its full range and,
 * when its check fails, builds the exception message with the static decode routine. decode
 * resolves character and key transforms by id through MethodCache, invokes them reflectively and
 * assembles a string from charTable. The counter pairs flowCount/flowTick and
 * decodeCount/decodeTick are shared static fields, rewritten modulo 128 on every call, and their
 * parity chooses between branches.
 */
package com.velberen.android.identity.govid.opencv.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodCache;

public class MatOfPoint2f extends Mat {
    /**
     * Supplies the deltas that buildName adds, one per step, to its running byte value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * The four counters stay in 0..127 because every update takes the result modulo 128. Their
     * parity, not their size, selects branches.
     */
    private static int decodeCount;
    private static int decodeTick;
    private static int flowCount;
    private static int flowTick;
    /**
     * Indexed by decode; each entry may first be remapped by a reflective transform, then lowered
     * by the decoded key.
     */
    private static char[] charTable;
    /**
     * Passed through a reflective transform in decode; the returned int is subtracted from every
     * output character.
     */
    private static int tableKey;
    /**
     * decode reads byteIndexes when decodeBytes is set, otherwise charIndexes when decodeChars is
     * set, otherwise intIndexes.
     */
    private static boolean decodeChars;
    private static boolean decodeBytes;

    static {
        nameSeed = 102;
        decodeCount = 0;
        decodeTick = 1;
        flowCount = 0;
        flowTick = 1;
        charTable = new char[]{};
        tableKey = 2080593990;
        decodeChars = true;
        decodeBytes = true;
    }

    // 32FC2
    public MatOfPoint2f() {
        super();
    }

    /**
     * When count is positive, calls super.a with count and a CV_32F type of two channels, so each
     * point gets one element holding x and y. A zero or negative count allocates nothing. The tick
     * updates only advance the shared counters.
     */
    private void reserve(int count) {
        int zero = 2 % 2;
        int tick = flowTick + 49;
        flowCount = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        if (count > 0) {
            super.a(count, CvType.makeType(CvType.CV_32F, 2));
            int next = flowCount + 25;
            flowTick = next % 128;
            int parity = next % 2;
        }
        int next = flowTick + 105;
        flowCount = next % 128;
        if (next % 2 != 0) {
            int trap = 43 / 0;
        }
    }

    /**
     * A null or empty argument returns without touching the matrix. Example: (1.5, 2) and (3, 4)
     * give count 2, an eight-byte-per-pair array {1.5, 2, 3, 4}, with point i written at offsets
     * 2i and 2i+1. Coordinates are narrowed to float.
     */
    public final void setPoints(Point... pointArray) {
        int zero = 2 % 2;
        if (pointArray != null && pointArray.length != 0) {
            int tick = flowCount + 63;
            flowTick = tick % 128;
            int parity = tick % 2;
            int count = pointArray.length;
            // Sizing happens before the values array is built, so the matrix already holds count
            // elements when the array is passed on at the end.
            reserve(count);
            float[] values = new float[count << 1];
            int next = flowTick + 75;
            flowCount = next % 128;
            int nextParity = next % 2;
            for (int index = 0; index < count; index++) {
                Point point = pointArray[index];
                int offset = index << 1;
                values[offset] = (float) point.x;
                values[offset + 1] = (float) point.y;
            }
            // Receives the complete interleaved array, of length twice the point count.
            ICustomTabsCallbackStub(values);
        }
    }

    public MatOfPoint2f(Mat mat) {
        // Range.all() selects every row of mat.
        super(mat, Range.all());
        if (!ICustomTabsCallback() && CoroutineDebuggingKt(5) < 0) {
            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
            byte[] indexes = {};
            Object[] result = new Object[1];
            // decode fills result[0]; the offset, the empty index array and the null arrays follow
            // the byte path because decodeBytes is set in the static block.
            decode(offset, indexes, null, null, result);
            // Interning returns the canonical instance of the decoded message before it is thrown.
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }
        int tick = flowCount + 59;
        flowTick = tick % 128;
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Starts empty and delegates to setPoints, so passing no points leaves an empty matrix.
     */
    public MatOfPoint2f(Point... points) {
        super();
        setPoints(points);
    }

    // Builds a string from the character table, using transform methods resolved through reflection
    private static void decode(int offset, byte[] byteIndexes, int[] intIndexes, char[] charIndexes, Object[] result) {
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable error;
            // Each failing reflective call stores its Throwable in error and leaves this block.
            // Control then reaches the unwrap-and-rethrow at its end, skipping every return.
            failed: {
                // Builds a remapped copy of the table, feeding each character as an int to the
                // method cached under id 1692488487. On a cache miss, MethodCache.load resolves it
                // using a name from buildName. charTable itself is left unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int tick = decodeTick + 11;
                        decodeCount = tick % 128;
                        if (tick % 2 != 0) {
                            char original = table[position];
                            char converted;
                            try {
                                Object[] arguments = {(int) original};
                                Object method = MethodCache.lookup(1692488487);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 18;
                                    char nameKey = (char) (TextUtils.indexOf("", "", 0) + 64253);
                                    int nameStart = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1974;
                                    byte base = (byte) 1;
                                    byte start = (byte) (base - 1);
                                    method = MethodCache.load(nameLength, nameKey, nameStart, -245092910, false,
                                            buildName(base, start, (byte) start), new Class[]{int.class});
                                }
                                // The transform is invoked as a static method (null receiver) and
                                // its result is unboxed as a Character.
                                converted = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            mapped[position] = converted;
                            position--;
                            continue;
                        }
                        char original = table[position];
                        char converted;
                        try {
                            Object[] arguments = {(int) original};
                            Object method = MethodCache.lookup(1692488487);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
                                char nameKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 64253);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int nameStart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1973;
                                byte base = (byte) 1;
                                byte start = (byte) (base - 1);
                                method = MethodCache.load(nameLength, nameKey, nameStart, -245092910, false,
                                        buildName(base, start, (byte) start), new Class[]{int.class});
                            }
                            converted = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mapped[position] = converted;
                        position++;
                    }
                    int tick = decodeTick + 13;
                    decodeCount = tick % 128;
                    int parity = tick % 2;
                    // From here on, table refers to the remapped copy.
                    table = mapped;
                }
                int key = tableKey;
                int keyValue;
                try {
                    Object[] arguments = {key};
                    // Same lookup-then-load pattern as above, but the result is unboxed as the
                    // Integer key that every output character is lowered by.
                    Object method = MethodCache.lookup(822141630);
                    if (method == null) {
                        int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 34;
                        char nameKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int nameStart = 1838 - TextUtils.indexOf("", "", 0);
                        byte base = (byte) 0;
                        byte start = (byte) base;
                        method = MethodCache.load(nameLength, nameKey, nameStart, -1534747573, false,
                                buildName(base, start, (byte) start), new Class[]{int.class});
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // Reads byteIndexes from last to first, adding offset to each index. Example with
                // indexes {5, 9} and offset 0: output[0] = table[9] - key and output[1] = table[5]
                // - key.
                if (decodeBytes) {
                    int tick = decodeTick + 57;
                    decodeCount = tick % 128;
                    char[] output;
                    if (tick % 2 != 0) {
                        cursor.length = byteIndexes.length;
                        output = new char[cursor.length];
                        cursor.index = 1;
                    } else {
                        cursor.length = byteIndexes.length;
                        output = new char[cursor.length];
                        cursor.index = 0;
                    }
                    // The loop body never changes cursor.index itself. The reflectively invoked
                    // method receives the cursor twice, and the loop can finish only through what
                    // that call does to it.
                    while (cursor.index < cursor.length) {
                        int step = decodeCount + 121;
                        decodeTick = step % 128;
                        int parity = step % 2;
                        output[cursor.index] = (char) (table[byteIndexes[cursor.length - 1
                                - cursor.index] + offset] - keyValue);
                        try {
                            Object[] arguments = {cursor, cursor};
                            Object method = MethodCache.lookup(26935733);
                            if (method == null) {
                                int nameLength = ImageFormat.getBitsPerPixel(0) + 43;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = MethodCache.load(nameLength,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 156, -1809940672, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Same reversed walk as the byte path, except offset is subtracted from each index
                // rather than added.
                if (!!decodeChars) {
                    int tick = decodeTick + 77;
                    decodeCount = tick % 128;
                    int parity = tick % 2;
                    cursor.length = charIndexes.length;
                    char[] output = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        output[cursor.index] = (char) (table[charIndexes[cursor.length - 1
                                - cursor.index] - offset] - keyValue);
                        try {
                            Object[] arguments = {cursor, cursor};
                            Object method = MethodCache.lookup(26935733);
                            if (method == null) {
                                method = MethodCache.load(42 - Color.red(0),
                                        (char) Gravity.getAbsoluteGravity(0, 0), ImageFormat.getBitsPerPixel(0) + 157,
                                        -1809940672, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // This path makes no reflective call per character and advances position itself,
                // one step per output character, subtracting offset as the char path does.
                int position = 0;
                cursor.length = intIndexes.length;
                char[] output = new char[cursor.length];
                while (true) {
                    cursor.index = position;
                    if (cursor.index >= cursor.length) {
                        break;
                    }
                    output[cursor.index] = (char) (table[intIndexes[cursor.length - 1
                            - cursor.index] - offset] - keyValue);
                    position = cursor.index + 1;
                }
                result[0] = new String(output);
                return;
            }
            // Reflective invocation wraps a target's exception, so the cause is thrown when
            // present and the original error otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable unchanged, checked or not, through the generic helper.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a byte array of length 1 - 3*size, seeds it with 116 - 4*base, and reads nameBytes
     * from index 4*start + 4. With size 0 the length is 1, so only the seed byte is written and
     * nameBytes is never read.
     */
    private static String buildName(int base, short start, int size) {
        byte[] source = nameBytes;
        int length = 1 - size * 3;
        int position = start * 4 + 4;
        int value = 116 - base * 4;
        byte[] chars = new byte[length];
        int written;
        // With no source array, the seed becomes length plus position, and reading starts one
        // index later.
        if (source == null) {
            value = length + position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            chars[written] = (byte) value;
            if (++written == length) {
                // The hibyte-0 String constructor turns each byte into a char whose upper eight
                // bits are zero.
                return new String(chars, 0);
            }
            value += source[position];
            position++;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates unwrapped. The
     * RuntimeException return type lets callers write throw rethrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
