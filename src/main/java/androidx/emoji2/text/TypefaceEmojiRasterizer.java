/*
 * Wraps one emoji glyph held in a MetadataRepo, reads its metadata and draws it onto a Canvas with
 * the repo's typeface. Every metadata getter goes through getMetadataItem, which fills a
 * per-thread MetadataItem for this glyph's index and returns it. Drawing and the isDrawable query
 * both go through invokeDraw, which picks a branch from its integer arguments. A per-instance
 * flags field keeps variant bits written by setVariantFlag and updateVariantFlags and read by
 * getFlagBits and hasDrawFlag. decodeString and decodeBytes turn encoded char and byte data into
 * strings for toString and for the reflective method loads.
 */
package androidx.emoji2.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

public class TypefaceEmojiRasterizer {
    private static final byte[] encodedData = {};
    private static final int cipherSalt = 67;
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    /**
     * This and the next two key fields are XOR keys read by decodeString; initStatics sets them.
     */
    private static long xorKeyLong;
    private static char xorKeyChar;
    private static int guardIndexA = 0;
    private static int guardIndexB = 1;
    private static int xorKeyInt;
    /**
     * Holds one reusable MetadataItem per thread, so metadata reads do not allocate on each call.
     */
    private static final ThreadLocal<MetadataItem> itemCache;

    /**
     * Index of this glyph in the repo; it selects the metadata entry and the text offset used when
     * drawing.
     */
    private final int glyphIndex;
    private final MetadataRepo metadataRepo;
    /**
     * Bits 1 and 2 are read through getFlagBits (mask 3), and bit 4 through hasDrawFlag.
     */
    private volatile int variantFlags = 0;

    static {
        // Runs before itemCache is assigned, so the XOR keys are set before any string is decoded.
        initStatics();
        itemCache = new ThreadLocal<>();
        guardIndexA = (guardIndexB + 7) % 128;
    }

    public static Object invokeDraw(Object[] objArr, int i, int i2, int parentHash) {
        Object result;
        // The expression works out to i + i2: the first and last terms together give 501 times (i
        // XOR i2), and adding 1002 times (i AND i2) minus 500(i + i2) leaves i + i2, so parentHash
        // cancels out. draw passes -1785768384 and 1785768385, which sum to 1 and take this
        // branch; isDrawable passes 213939196 and -213939196, which sum to 0 and go to
        // checkItemFlag.
        if ((~((~i2) | i) | ~((~i) | i2 | parentHash)) * 501 + (i * -500) + (i2 * -500) + (~((~i) | (~i2)) * 1002) + (~((~i) | ~parentHash | i2) * 501) == 1) {
            TypefaceEmojiRasterizer rasterizer = (TypefaceEmojiRasterizer) objArr[0];
            Canvas canvas = (Canvas) objArr[1];
            float floatValue = ((Number) objArr[2]).floatValue();
            float floatValue2 = ((Number) objArr[3]).floatValue();
            Paint paint = (Paint) objArr[4];
            int i5 = 2 % 2;
            guardIndexA = (guardIndexB + 23) % 128;
            Typeface emojiTypeface = rasterizer.metadataRepo.ArtificialStackFrames();
            // The caller's typeface is saved here and put back after drawing, so the Paint is left
            // as it was passed in.
            Typeface typeface = paint.getTypeface();
            paint.setTypeface(emojiTypeface);
            // The text offset is twice glyphIndex, so glyph 3 starts at 6, and the length argument
            // is 2.
            canvas.drawText(rasterizer.metadataRepo.ICustomTabsCallbackStub(), rasterizer.glyphIndex << 1, 2, floatValue, floatValue2, paint);
            paint.setTypeface(typeface);
            guardIndexB = (guardIndexA + 47) % 128;
            result = null;
        } else {
            // Returns a Boolean, which is what isDrawable casts the result to.
            result = checkItemFlag(objArr);
        }
        return result;
    }

    /**
     * Writes the decoded string into oArr[0] rather than returning it. cArr3 must hold at least
     * one char and cArr2 at least three, since the copies are indexed at 0 and 2. The copies keep
     * the caller's arrays unchanged while the loop rewrites them.
     */
    private static void decodeString(int i, char[] cArr, char c, char[] cArr2, char[] cArr3, Object[] oArr) {
        try {
            int i2 = 2 % 2;
            CipherState state = new CipherState();
            char[] keyCopy = new char[cArr3.length];
            char[] copyOf = new char[cArr2.length];
            System.arraycopy(cArr3, 0, keyCopy, 0, keyCopy.length);
            System.arraycopy(cArr2, 0, copyOf, 0, copyOf.length);
            keyCopy[0] = (char) (keyCopy[0] ^ c);
            copyOf[2] = (char) (copyOf[2] + ((char) i));
            char[] cArr4 = new char[cArr.length];
            state.index = 0;
            stateCounterB = (stateCounterA + 101) % 128;
            while (state.index < cArr4.length) {
                stateCounterB = (stateCounterA + 83) % 128;
                int intValue;
                int intValue2;
                char charValue;
                try {
                    // Each reflective method is first looked up in MethodCache by id and loaded
                    // only when the cache has no entry.
                    Object method = MethodCache.lookup(-753666793);
                    if (method == null) {
                        method = MethodCache.load(16 - View.resolveSizeAndState(0, 0, 0), TextUtils.getOffsetBefore("", 0) + 2247, (char) (59293 - Color.red(0)), 937076039, false, "", new Class[]{Object.class});
                    }
                    // The first two invoked methods each return an index from the shared state;
                    // the first index selects from copyOf and the second from keyCopy.
                    intValue = (Integer) ((Method) method).invoke(null, new Object[]{state});
                    Object method2 = MethodCache.lookup(-1634654498);
                    if (method2 == null) {
                        int tidPart = (android.os.Process.myTid() >> 22) + 15;
                        int capsPart = TextUtils.getCapsMode("", 0, 0) + 597;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method2 = MethodCache.load(tidPart, capsPart, (char) (54782 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), 2052617870, false, decodeBytes(0, 0, 0), new Class[]{Object.class});
                    }
                    intValue2 = (Integer) ((Method) method2).invoke(null, new Object[]{state});
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char keyChar = copyOf[intValue];
                    Object method3 = MethodCache.lookup(2027879510);
                    if (method3 == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float friction = ViewConfiguration.getScrollFriction();
                        method3 = MethodCache.load(19 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), 802 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1676170234, false, decodeBytes(0, 1, 0), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method3).invoke(null, new Object[]{state, mixed, (int) keyChar});
                    int mixed2 = keyCopy[intValue2] * 32718;
                    char keyChar2 = copyOf[intValue];
                    Object method4 = MethodCache.lookup(-1971348590);
                    if (method4 == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method4 = MethodCache.load(44 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), 1258 - MotionEvent.axisFromString(""), (char) (16855 - Color.argb(0, 0, 0, 0)), 1857473474, false, decodeBytes(0, 2, 0), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method4).invoke(null, new Object[]{mixed2, (int) keyChar2});
                } catch (Throwable th) {
                    // Method.invoke wraps whatever the target throws, so the cause is rethrown to
                    // surface the original error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The key arrays are updated before the output char is computed, so each position
                // depends on the chars decoded before it.
                copyOf[intValue2] = charValue;
                keyCopy[intValue2] = state.current;
                int i4 = state.index;
                char encoded = cArr[state.index];
                // Each output char is the updated key char XORed with the encoded char and with
                // the three static keys, each of which is first XORed with the same long constant.
                cArr4[i4] = (char) (int) (keyCopy[intValue2] ^ encoded ^ (xorKeyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
                state.index++;
                stateCounterA = (stateCounterB + 125) % 128;
            }
            String str2 = new String(cArr4);
            stateCounterA = (stateCounterB + 107) % 128;
            if (stateCounterA % 2 != 0) {
                int i5 = 70 / 0;
            }
            oArr[0] = str2;
        } catch (Throwable th) {
            // Rethrows any failure unchecked, so the method declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * Stores the repo and glyph index that every metadata read and every draw call use.
     */
    TypefaceEmojiRasterizer(MetadataRepo metadataRepo2, int i) {
        this.metadataRepo = metadataRepo2;
        this.glyphIndex = i;
    }

    /**
     * The returned item is the same object for every call on one thread and is overwritten by the
     * next call there, so callers read its fields at once and keep none of them.
     */
    private MetadataItem getMetadataItem() {
        int i = 2 % 2;
        guardIndexA = (guardIndexB + 81) % 128;
        if (!(guardIndexA % 2 != 0)) {
            ThreadLocal<MetadataItem> threadLocal = itemCache;
            MetadataItem metadataItem = threadLocal.get();
            if (metadataItem == null) {
                metadataItem = new MetadataItem();
                threadLocal.set(metadataItem);
                guardIndexB = (guardIndexA + 23) % 128;
            }
            // Fills the thread's item with the metadata at glyphIndex.
            this.metadataRepo.ICustomTabsCallback().CoroutineDebuggingKt(metadataItem, this.glyphIndex);
            guardIndexA = (guardIndexB + 27) % 128;
            if (guardIndexA % 2 != 0) {
                int i3 = 5 / 0;
            }
            return metadataItem;
        }
        MetadataItem metadataItem2 = itemCache.get();
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public final int getId() {
        int i = 2 % 2;
        guardIndexB = (guardIndexA + 3) % 128;
        int a = getMetadataItem().a();
        guardIndexA = (guardIndexB + 51) % 128;
        return a;
    }

    public final int getWidth() {
        int i = 2 % 2;
        guardIndexA = (guardIndexB + 39) % 128;
        short width = getMetadataItem().ICustomTabsServiceStub();
        guardIndexA = (guardIndexB + 101) % 128;
        return width;
    }

    public final int getHeight() {
        int i = 2 % 2;
        guardIndexA = (guardIndexB + 35) % 128;
        short height = getMetadataItem().ArtificialStackFrames();
        guardIndexB = (guardIndexA + 89) % 128;
        return height;
    }

    public final short getLeft() {
        int i = 2 % 2;
        guardIndexA = (guardIndexB + 55) % 128;
        short left = getMetadataItem().ICustomTabsCallbackStub();
        guardIndexA = (guardIndexB + 15) % 128;
        if (guardIndexA % 2 != 0) {
            int i4 = 19 / 0;
        }
        return left;
    }

    public final int getFlagBits() {
        int i = 2 % 2;
        guardIndexB = (guardIndexA + 79) % 128;
        // Keeps only the two low variant bits, so a value of 6 reads as 2.
        int i2 = this.variantFlags & 3;
        guardIndexB = (guardIndexA + 35) % 128;
        if (guardIndexB % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return i2;
    }

    public final void setVariantFlag(boolean z) {
        int i;
        int i2 = 2 % 2;
        guardIndexB = (guardIndexA + 77) % 128;
        int i3 = 4;
        if ((guardIndexB % 2 == 0 ? (char) '#' : '*') != '*') {
            i3 = 5;
        }
        // Keeps bit 4 of the old flags (mask 4, or 5 in the other branch), so a draw flag set
        // earlier survives.
        int flagBits = this.variantFlags & i3;
        // false sets bit 1 and true sets bit 2; with old flags 4 and true, the result is 4 | 2 =
        // 6.
        if (!z) {
            i = flagBits | 1;
        } else {
            i = flagBits | 2;
        }
        this.variantFlags = i;
        guardIndexA = (guardIndexB + 85) % 128;
        if (guardIndexA % 2 != 0) {
            throw null;
        }
    }

    public final void updateVariantFlags() {
        int i = 2 % 2;
        guardIndexB = (guardIndexA + 115) % 128;
        // Rebuilds the flags from the two low bits plus either bit 2 or bit 4; any other bits are
        // dropped.
        this.variantFlags = guardIndexB % 2 == 0 ? 2 | getFlagBits() : getFlagBits() | 4;
    }

    public final boolean hasDrawFlag() {
        int i = 2 % 2;
        // True only when bit 4 is set, as updateVariantFlags can do.
        if ((this.variantFlags & 4) > 0) {
            guardIndexA = (guardIndexB + 27) % 128;
            guardIndexB = (guardIndexA + 85) % 128;
            return true;
        }
        return false;
    }

    /**
     * Reached from invokeDraw when i + i2 is not 1; objArr holds only the rasterizer.
     */
    private static Object checkItemFlag(Object[] objArr) {
        TypefaceEmojiRasterizer rasterizer = (TypefaceEmojiRasterizer) objArr[0];
        int i = 2 % 2;
        guardIndexB = (guardIndexA + 9) % 128;
        boolean flag = rasterizer.getMetadataItem().ICustomTabsCallback();
        guardIndexB = (guardIndexA + 99) % 128;
        if (guardIndexB % 2 == 0) {
            throw null;
        }
        return Boolean.valueOf(flag);
    }

    public final int getCodepointAt(int i) {
        int i2 = 2 % 2;
        guardIndexB = (guardIndexA + 79) % 128;
        int i3 = guardIndexB % 2;
        // The index is passed straight to the metadata item; its range is bounded by
        // getCodepointCount.
        int codepoint = getMetadataItem().ICustomTabsCallbackStub(i);
        if (i3 == 0) {
            int i5 = 52 / 0;
        }
        return codepoint;
    }

    public final int getCodepointCount() {
        int i = 2 % 2;
        guardIndexB = (guardIndexA + 81) % 128;
        int count = getMetadataItem().CoroutineDebuggingKt();
        guardIndexA = (guardIndexB + 121) % 128;
        return count;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        // The id is printed in hex.
        sb.append(Integer.toHexString(getId()));
        sb.append(", codepoints:");
        int codepointCount = getCodepointCount();
        guardIndexA = (guardIndexB + 109) % 128;
        // Each codepoint is appended in hex and followed by a separator decoded by decodeString.
        for (int i3 = 0; i3 < codepointCount; i3++) {
            guardIndexB = (guardIndexA + 27) % 128;
            sb.append(Integer.toHexString(getCodepointAt(i3)));
            int i4 = -106767826 - TextUtils.lastIndexOf("", '0', 0, 0);
            char[] cArr = {'\uac02'};
            long threadTime = SystemClock.currentThreadTimeMillis();
            char c = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 44527);
            Object[] objArr = new Object[1];
            decodeString(i4, cArr, c, new char[0], new char[0], objArr);
            sb.append(((String) objArr[0]).intern());
        }
        return sb.toString();
    }

    /**
     * Called from the static initializer; decodeString relies on these values.
     */
    static void initStatics() {
        xorKeyLong = -2211835783358727520L;
        xorKeyInt = 905657801;
        xorKeyChar = '\ubaa0';
    }

    public final boolean isDrawable() {
        // The identity hash has no effect on which branch invokeDraw takes.
        return ((Boolean) invokeDraw(new Object[]{this}, 213939196, -213939196, System.identityHashCode(this))).booleanValue();
    }

    public final void draw(Canvas canvas, float f, float f2, Paint paint) {
        Canvas canvas2 = canvas;
        invokeDraw(new Object[]{this, canvas2, Float.valueOf(f), Float.valueOf(f2), paint}, -1785768384, 1785768385, System.identityHashCode(this));
    }

    /**
     * Builds a byte array of length 1 - 3i, where each byte is a running sum that starts from i2
     * plus cipherSalt. The loop stops once the index reaches -3i, and the bytes become chars with
     * a zero high byte.
     */
    private static String decodeBytes(int i, int i2, int i3) {
        int i4 = i * 3;
        int i5 = i2 + cipherSalt;
        byte[] bArr = encodedData;
        int i6 = 3 - i3 * 4;
        byte[] bArr2 = new byte[1 - i4];
        int i7 = 0 - i4;
        int i8 = 0;
        if (bArr == null) {
            i5 += i6;
        }
        while (true) {
            bArr2[i8] = (byte) i5;
            i6++;
            int i9 = i8 + 1;
            if (i8 == i7) {
                return new String(bArr2, 0);
            }
            i5 = bArr[i6] + i5;
            i8 = i9;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(th) and the
        // compiler treats the path as ending in a throw.
        throw (T) thrown;
    }
}
