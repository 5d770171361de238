/*
 * Installs a LinkMovementMethod whose initialize replaces every URLSpan in a TextView's text with
 * a URLSpanForAnalytics over the same range and flags, then lets the base class handle link
 * navigation. getInstance reaches the shared instance through create and getOrCreate, which build
 * it on first use and hand it back afterward. When a replacement span is clicked it first runs the
 * inherited click handling, then builds a prefix with decode and passes the URL to
 * AnalyticsWrapper.trackEvent only if the URL starts with that prefix. Static counters such as
 * sequence and lastSequence are stepped on each call, shared by every caller, and decide which
 * branch runs.
 */
package com.velberen.credittracker.shared.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velberen.text.span.URLSpanNoUnderline;

import java.lang.reflect.Method;

import decoder.DecoderState;
import decoder.MethodCache;

public class AnalyticsLinkMovementMethod extends LinkMovementMethod {
    /**
     * Shared instance, set on the first getOrCreate call and returned by later calls.
     */
    private static AnalyticsLinkMovementMethod instance;
    /**
     * Both counters stay in 0..127 because each update takes the new value % 128; sequence starts
     * at 1 and lastSequence at 0.
     */
    private static int sequence = 1;
    private static int lastSequence;

    /**
     * getOrCreate ignores args, and seed, seedComplement and timestamp are never read, so the
     * result depends only on the shared instance.
     */
    public static Object create(Object[] args, int seed, int seedComplement, int timestamp) {
        return getOrCreate(args);
    }

    // Lazily creates the shared instance.
    private static Object getOrCreate(Object[] args) {
        int i = 2 % 2;
        // (a & b) + (a | b) equals a + b, so i5 is lastSequence + 111; from lastSequence 0 this
        // sets sequence to 111.
        int i5 = (lastSequence & 111) + (lastSequence | 111);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        // Only the first call constructs the instance; later calls skip straight to returning it.
        if (instance == null) {
            instance = new AnalyticsLinkMovementMethod();
            int i7 = (lastSequence & 55) + (lastSequence | 55);
            sequence = i7 % 128;
            int i8 = i7 % 2;
        }
        AnalyticsLinkMovementMethod analyticsLinkMovementMethod = instance;
        // (s & 37) - ~(37 | s) - 1 equals s + 37, so from sequence 111 this gives 148 and
        // lastSequence becomes 20.
        int i9 = ((sequence & 37) - (~(37 | sequence))) - 1;
        lastSequence = i9 % 128;
        int i10 = i9 % 2;
        return analyticsLinkMovementMethod;
    }

    @Override
    public void initialize(TextView textView, Spannable spannable) {
        int i = 2 % 2;
        int i2 = sequence;
        // By the same sum identity, i3 is sequence + 115; both branches of the next line call
        // getUrls, so the parity does not change which spans are read.
        int i3 = (i2 & 115) + (i2 | 115);
        lastSequence = i3 % 128;
        // getUrls reads the TextView's own text, while the loop looks up and changes spans in the
        // spannable parameter, so both must be the same text object for getSpanStart and
        // getSpanEnd to find each span.
        URLSpan[] urls = i3 % 2 == 0 ? textView.getUrls() : textView.getUrls();
        int length = urls.length;
        int i4 = 0;
        while (i4 < length) {
            URLSpan urlSpan = urls[i4];
            // The replacement carries over only the URL string; its range and flags are copied
            // separately below.
            URLSpanForAnalytics analyticsSpan = new URLSpanForAnalytics(urlSpan.getURL());
            int i5 = sequence;
            int i6 = -2 - (~((i5 & 66) + (i5 | 66)));
            lastSequence = i6 % 128;
            if (i6 % 2 != 0) {
                spannable.getSpanStart(urlSpan);
                ((Object) null).hashCode();
                throw null;
            }
            // Start, end and flags are all read before removeSpan, because a span that has been
            // removed no longer reports its positions.
            int spanStart = spannable.getSpanStart(urlSpan);
            // Consistency check on this instance's identity hash; aborts on mismatch.
            int identityHashCode = System.identityHashCode(this);
            int i7 = 0xab380cc1 ^ identityHashCode;
            int i8 = ~identityHashCode;
            int i9 = 0xab380cc1 & identityHashCode;
            int i10 = ~(i7 ^ i9 | i7 & i9);
            int i11 = 0x54c4f02c ^ i10;
            int i12 = i10 & 0x54c4f02c;
            int i13 = (i11 ^ i12 | i11 & i12) * 992;
            int i14 = 0x743314db & i13;
            int i15 = (~i14 & (0x743314db | i13)) + (i14 << 1);
            int i16 = 0xab380cc1 ^ identityHashCode;
            int i17 = 0xab380cc1 & identityHashCode;
            int i18 = i16 ^ i17 | i16 & i17;
            int i19 = (i18 | ~i18) & ~i18;
            int i20 = 0x54c4f02c ^ i19;
            int i21 = i19 & 0x54c4f02c;
            int i22 = i21 & i20 | i20 ^ i21;
            int i23 = ~identityHashCode & (i8 | identityHashCode);
            int i24 = 0xab380cc1 & i23 | ~i23 & 0x54c7f33e;
            int i25 = i23 & 0x54c7f33e;
            int i26 = i25 & i24 | i24 ^ i25;
            int i27 = ~(i26 & 0x5decf4ed | i26 ^ 0x5decf4ed);
            int i28 = i15 - ~((i22 & i27 | (~i27 & i22 | ~i22 & i27)) * -496) - 1;
            int i29 = 0x5decf4ed & i8 | 0xa2130b12 & identityHashCode;
            int i30 = 0x5decf4ed & identityHashCode;
            int i31 = (i29 & i30 | i29 ^ i30) * 496;
            int i32 = (i28 | i31) << 1;
            int i33 = -(~i28 & i31 | ~i31 & i28);
            int i34 = (i32 ^ i33) + ((i33 & i32) << 1);
            int identityHashCode1 = System.identityHashCode(this);
            int i35 = ~identityHashCode1;
            int i36 = ~(i35 & 0xa2f344a5 | (0x5d0cbb5a & i35 | ~i35 & 0xa2f344a5));
            int i37 = 0x771c463e & i36;
            int i38 = (i36 | 0x771c463e) & ~i37;
            int i39 = -(-((i38 & i37 | i38 ^ i37) * 764));
            int i40 = 0x774d253f & i39;
            int i41 = ((i39 | 0x774d253f) & ~i40) - ~(i40 << 1) - 1;
            int i42 = ~identityHashCode1;
            int i43 = i42 & 0x771c463e;
            int i44 = (0x771c463e | i42) & ~i43;
            int i45 = i44 & i43 | i44 ^ i43;
            int i46 = (i45 | ~i45) & ~i45;
            int i47 = 0x80e30081 & i46;
            int i48 = (i46 | 0x80e30081) & ~i47;
            int i49 = -~-(-((i48 & i47 | i48 ^ i47) * -1528));
            int i50 = (i41 & i49) + (i41 | i49) - 1;
            int i51 = (~(i42 & 0xa2f344a5 | i42 ^ 0xa2f344a5) | 0xd5ef029b) * 764;
            int i52 = i50 & i51;
            if (i34 > ((i50 ^ i51 | i52) << 1) - ~-((i51 | i50) & ~i52) - 1) {
                spannable.getSpanEnd(urlSpan);
                ((Object) null).hashCode();
                throw null;
            }
            int spanEnd = spannable.getSpanEnd(urlSpan);
            int identityHashCode2 = System.identityHashCode(this);
            int i53 = ~identityHashCode2;
            int i54 = ~i53 & 0xeadecc96 | i53 & 0x15213369;
            int i55 = 0xeadecc96 & i53;
            int i56 = ~(i54 & i55 | i54 ^ i55);
            int i57 = 0xf5728033 & i56;
            int i58 = (i56 | 0xf5728033) & ~i57;
            int i59 = i58 & i57 | i58 ^ i57;
            int i60 = ~(0x15213369 & identityHashCode2 | 0x15213369 ^ identityHashCode2);
            int i61 = i59 ^ i60;
            int i62 = i59 & i60;
            int i63 = (i62 & i61 | i61 ^ i62) * -564;
            int i64 = 0x6d166919 & i63;
            int i65 = -(-(i63 ^ 0x6d166919 | i64));
            int i66 = ((i64 | i65) << 1) - (i65 ^ i64);
            int i67 = identityHashCode2 & 0xf573b37b | 0xf573b37b ^ identityHashCode2;
            int i68 = ((i67 | ~i67) & ~i67) * 1128;
            int i69 = i66 ^ i68;
            int i70 = ((i68 & i66 | i69) << 1) - ~-i69 - 1;
            int i71 = 0xf5728033 & i53;
            int i72 = (i53 | 0xf5728033) & ~i71;
            int i73 = ~(i72 & i71 | i72 ^ i71);
            int i74 = (i73 & 0xe0528012 | i73 ^ 0xe0528012) * 564;
            int i75 = i70 & i74;
            int i76 = (i70 | i74) & ~i75;
            int i77 = i75 << 1;
            int i78 = (i76 & i77) + (i76 | i77);
            int identityHashCode3 = System.identityHashCode(this);
            int i79 = ~identityHashCode3;
            int i80 = ~(i79 & 0xc2fb71b1 | 0xc2fb71b1 ^ i79);
            int i81 = ~(0xbfc79fee | identityHashCode3);
            int i82 = (i80 & i81 | i80 ^ i81) * -831;
            int i83 = (0x654fcad0 ^ i82 | 0x654fcad0 & i82) << 1;
            int i84 = -(i82 & 0x9ab0352f | 0x654fcad0 & ~i82);
            int i85 = (i83 ^ i84) + ((i84 & i83) << 1);
            int i86 = -~-(-(~(~identityHashCode3 & 0xceff77b9 | 0x31008846 & identityHashCode3
                    | 0xceff77b9 & identityHashCode3) * -1662));
            int i87 = ((i85 | i86) << 1) - (i86 ^ i85) - 1;
            int i88 = ~identityHashCode3;
            int i89 = ~(i88 & 0x7138e857 | 0x7138e857 ^ i88);
            int i90 = ~(0x8ec717a8 | identityHashCode3);
            int i91 = i89 & i90;
            int i92 = (i89 | i90) & ~i91;
            int i93 = i92 & i91 | i92 ^ i91;
            int i94 = 0x3d048e4e ^ identityHashCode3;
            int i95 = identityHashCode3 & 0x3d048e4e;
            int i96 = i95 & i94 | i94 ^ i95;
            int i97 = (i96 | ~i96) & ~i96;
            int i98 = ~i97 & i93 | ~i93 & i97;
            int i99 = i97 & i93;
            int i100 = (i99 & i98 | i98 ^ i99) * 831;
            int i101 = ~i100 & i87 | ~i87 & i100;
            int i102 = (i100 & i87) << 1;
            if (i78 <= ((i101 | i102) << 1) - (i102 ^ i101)) {
                spannable.getSpanFlags(urlSpan);
                spannable.removeSpan(urlSpan);
                throw null;
            }
            // Copying the flags keeps the replacement's edge behaviour, such as whether it grows
            // when text is typed at its ends, the same as the original's.
            int spanFlags = spannable.getSpanFlags(urlSpan);
            spannable.removeSpan(urlSpan);
            // The new span covers exactly the old one's characters, so the base class's
            // hit-testing on touch finds it where the link was.
            spannable.setSpan(analyticsSpan, spanStart, spanEnd, spanFlags);
            int i103 = lastSequence + 19;
            sequence = i103 % 128;
            // i103 is lastSequence + 19; when it is even the index grows by 19, since (i4 & 20) +
            // (i4 | 20) - 1 equals i4 + 19, and when it is odd the index grows by 1.
            i4 = i103 % 2 == 0 ? (i4 & 20) + (i4 | 20) - 1 : i4 + 1;
        }
        // Called after the loop so the base class works on the rewritten spans.
        super.initialize(textView, spannable);
        int i61 = lastSequence;
        int i62 = ((i61 & 39) - (~(i61 | 39))) - 1;
        sequence = i62 % 128;
        if (i62 % 2 == 0) {
            int i63 = 72 / 0;
        }
    }

    /**
     * Intended for TextView.setMovementMethod; the numbers passed to create go unused, so callers
     * receive the shared instance.
     */
    public static MovementMethod getInstance() {
        return (MovementMethod) create(new Object[0], -633446467, 633446467, (int) System.currentTimeMillis());
    }

    /**
     * A non-static inner class, so each span keeps a reference to the enclosing
     * AnalyticsLinkMovementMethod.
     */
    class URLSpanForAnalytics extends URLSpanNoUnderline {
        private static final byte[] NAME_BYTES = {};
        private static final int NAME_SEED;
        /**
         * Counters stepped inside decode and onClick; each update is reduced % 128.
         */
        private static int lastDecodeSequence;
        private static int decodeSequence;
        private static int clickSequence;
        private static int lastClickSequence;
        /**
         * These three constants are each XORed with the same 64-bit mask inside decode's
         * per-character step.
         */
        private static long decodeKey;
        private static int decodeMask;
        private static char decodeChar;

        static {
            NAME_SEED = 218;
            lastDecodeSequence = 0;
            decodeSequence = 1;
            clickSequence = 0;
            lastClickSequence = 1;
            decodeKey = 4684552425210938603L;
            decodeMask = 610746453;
            decodeChar = '\u4055';
        }

        /**
         * getURL later returns this string for both the prefix test and the tracking call.
         */
        URLSpanForAnalytics(String url) {
            super(url);
        }

        @Override
        public void onClick(View view) {
            int i = 2 % 2;
            // i1 is lastClickSequence + 77; from the starting value 1 it is 78, which is even, so
            // the first click takes the else branch and clickSequence becomes 78.
            int i1 = lastClickSequence + 77;
            clickSequence = i1 % 128;
            // break primaryPrefix skips the tracking below and falls through to the second prefix
            // test after this block, so a URL that fails the first prefix can still be reported.
            primaryPrefix: {
                if (i1 % 2 != 0) {
                    super.onClick(view);
                    String url = getURL();
                    char[] key = {};
                    // For packed position 0, getPackedPositionType returns the group type, 0, so
                    // offset is 0 here and in the other branch.
                    int offset = ExpandableListView.getPackedPositionType(0L);
                    // getDefaultSize returns the size itself for an unspecified-mode spec, so
                    // keyMask is 290 in this branch and 14059 in the other.
                    char keyMask = (char) (View.getDefaultSize(1, 1) + 289);
                    char[] encoded = {};
                    char[] table = {};
                    Object[] result = new Object[1];
                    decode(key, offset, keyMask, encoded, table, result);
                    // decode hands its output back in result[0]; intern returns the canonical copy
                    // of that string before startsWith compares it with the URL.
                    if (!url.startsWith(((String) result[0]).intern())) {
                        break primaryPrefix;
                    }
                } else {
                    super.onClick(view);
                    String url = getURL();
                    char[] key = {};
                    int offset = ExpandableListView.getPackedPositionType(0L);
                    char keyMask = (char) (View.getDefaultSize(0, 0) + 14059);
                    char[] encoded = {};
                    char[] table = {};
                    Object[] result = new Object[1];
                    decode(key, offset, keyMask, encoded, table, result);
                    if (!url.startsWith(((String) result[0]).intern())) {
                        break primaryPrefix;
                    }
                }
                // Reached only when the URL starts with this branch's prefix, and the method
                // returns right after, so one click is reported at most once.
                AnalyticsWrapper.trackEvent(getURL());
                // Continuing the first-click trace, 78 + 109 is 187, so lastClickSequence becomes
                // 59, and 187 is odd.
                int i2 = clickSequence + 109;
                lastClickSequence = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 71 / 0;
                }
                return;
            }
            // Fallback test reached only after the first prefix check fails, with its own offset
            // and key mask.
            String url = getURL();
            char[] key = {};
            // The right shifts push small framework values down to 0, so offset and keyMask come
            // out as their literals whenever those values fit below 256 and 65536.
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 491955955;
            char keyMask = (char) (56076 - (KeyEvent.getMaxKeyCode() >> 16));
            char[] encoded = {};
            char[] table = {};
            Object[] result = new Object[1];
            decode(key, offset, keyMask, encoded, table, result);
            if (url.startsWith(((String) result[0]).intern())) {
                AnalyticsWrapper.trackEvent(getURL());
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private static void decode(char[] key, int offset, char keyMask, char[] encoded, char[] table, Object[] result) {
            int i1 = 2 % 2;
            // state is handed to every reflected helper; the loop relies on it for state.index,
            // the output position, and state.value, the next key entry.
            DecoderState state = new DecoderState();
            int keyLength = key.length;
            // Working on copies keeps the XOR and += below from changing the caller's key and
            // table arrays.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // keyCopy[0] and tableCopy[2] are written directly, so key needs at least one entry
            // and table at least three.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            while (state.index < encodedLength) {
                Throwable error;
                step: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // MethodCache.get returns a stored Method for the id; on a miss,
                        // MethodCache.resolve is called with values computed from framework calls,
                        // and the result is invoked as a static method, hence the null receiver.
                        Object method = MethodCache.get(-191625897);
                        if (method == null) {
                            int i2 = 60 - (android.os.Process.myTid() >> 22);
                            char c1 = (char) Color.green(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1407;
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 3);
                            method = MethodCache.resolve(i2, c1, i3, 1628535714, false,
                                    decodeName(b, b1, (byte) (b1 - 3)), new Class[]{Object.class});
                        }
                        // invoke boxes the helper's int result, so the Integer cast and unboxing
                        // here fail if it returns anything else.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = MethodCache.get(694307626);
                        if (method2 == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int i2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41;
                            char c1 = (char) (5445 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            int i3 = 1488 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            method2 = MethodCache.resolve(i2, c1, i3, -1125698081, false,
                                    decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // The key copy is indexed modulo 4, so a key of four entries is reused for
                    // every fourth output character.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = MethodCache.get(-1554994236);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = MethodCache.resolve((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 31,
                                    (char) (18189 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    19 - MotionEvent.axisFromString(""), 919983409, false, "",
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = MethodCache.get(-565855552);
                        if (method == null) {
                            int i4 = android.text.TextUtils.indexOf("", '0') + 22;
                            char c3 = (char) Color.argb(0, 0, 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i5 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1897;
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MethodCache.resolve(i4, c3, i5, 1270924341, false, decodeName(b, b1, (byte) b1),
                                    new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Writing back into tableCopy and keyCopy at secondIndex makes each later
                    // character depend on the ones before it.
                    tableCopy[secondIndex] = charValue;
                    keyCopy[secondIndex] = state.value;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The final character is the updated key entry XOR the encoded character XOR
                    // the three unmasked constants; the cast to char keeps only the low 16 bits.
                    decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encodedChar ^ (decodeKey ^ 0x7362222b24674055L)
                            ^ (int) (decodeMask ^ 0x7362222b24674055L)
                            ^ (char) (int) (decodeChar ^ 0x7362222b24674055L));
                    state.index++;
                    int i5 = lastDecodeSequence + 83;
                    decodeSequence = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause, when present, is rethrown to show callers the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }
            String s = new String(decoded);
            int i2 = decodeSequence + 105;
            lastDecodeSequence = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The method returns void, so the caller reads the finished string from result[0].
            result[0] = s;
        }

        // Rethrows any throwable unchanged, checked or not.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The cast to T is erased at run time, so the throwable leaves unchanged; declaring a
            // RuntimeException return lets callers write throw sneakyThrow(e).
            throw (T) throwable;
        }

        // Builds a method name from the byte table.
        private static String decodeName(short count, int start, int offset) {
            // Writes count * 2 + 1 bytes: the first is 111 - start, and each later one is the
            // running sum after adding the next source byte, starting from position 3 - offset *
            // 2.
            int value = 111 - start;
            byte[] source = NAME_BYTES;
            int last = count * 2;
            int position = 3 - offset * 2;
            byte[] out = new byte[last + 1];
            int index;
            if (source == null) {
                value += position;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                out[index] = (byte) value;
                position++;
                if (index == last) {
                    // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte
                    // into the char holding those low 8 bits, with no charset involved.
                    return new String(out, 0);
                }
                index++;
                value += source[position];
            }
        }
    }
}
