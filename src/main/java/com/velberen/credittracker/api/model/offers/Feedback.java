/*
 * Holds the contents of a feedback prompt: title and body text, send and close button texts,
 * accessibility labels, analytics tags, an id and a list of FeedbackOption choices. Jackson fills
 * it from JSON through the annotated fields and the no-argument constructor. The second
 * constructor fills it from a string map instead, and the keys for that map are built at run time
 * by decodeKeyedChars or decodeChars. Both helpers fetch java.lang.reflect.Method objects through
 * MediaBrowserCompat.CoroutineDebuggingKt and invoke them once per character, and decodeString
 * supplies the name argument for those lookups. Each getter reads and rewrites stateA and stateB,
 * and the two decode helpers do the same with counterA and counterB; all four are static and
 * shared by every instance.
 */
package com.velberen.credittracker.api.model.offers;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.shared.ui.view.FeedbackOption;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import o.ICustomTabsService_Parcel;
import o.KeyedCipher;
import o.MediaBrowserCompat;

/**
 * With ignoreUnknown, JSON keys that have no matching property are skipped instead of failing.
 * NON_EMPTY leaves null or empty values, such as an empty options list, out of serialized output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class Feedback {
    private static final int KEY_SIZE = 8;
    /**
     * Every getter rewrites stateA and stateB as (other + constant) % 128, so from non-negative
     * starting values they stay in 0..127. The parity of each sum decides which branch a getter
     * takes.
     */
    private static int stateB = 1;
    private static int stateA = 0;
    /**
     * keyB, keyC and keyD are used only after XOR with one fixed 64-bit constant inside
     * decodeChars. keyA is XORed with a different constant for KeyedCipher.decode and is also
     * passed unchanged to the per-character call, so changing any key alters the decoded map keys.
     */
    private static char keyD = 1535;
    private static long keyB = -2211835783358727520L;
    /**
     * counterA and counterB follow the same % 128 pattern inside the loops of decodeKeyedChars and
     * decodeChars. Their values feed only each other and local parity values.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static long keyA = -1820520139881882578L;
    /**
     * Source bytes for decodeString: each output byte after the first is the previous one minus
     * the next byte read from this array.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static int keyC = -412632416;
    @JsonProperty("closeButtonTitle")
    private String closeButtonTitle;
    @JsonProperty("options")
    private List<FeedbackOption> options;
    @JsonProperty("id")
    private String id;
    @JsonProperty("sendButtonAccessibilityLabel")
    private String sendButtonAccessibilityLabel;
    @JsonProperty("closeButtonAccessibilityLabel")
    private String closeButtonAccessibilityLabel;
    /**
     * The JSON key "title" fills bodyText, not titleText, and getBodyText returns it.
     */
    @JsonProperty("title")
    private String bodyText;
    @JsonProperty("titleAccessibilityLabel")
    private String bodyTextAccessibilityLabel;
    @JsonProperty("closeButtonAnalyticsTag")
    private String closeButtonAnalyticsTag;
    @JsonProperty("sendButtonTitle")
    private String sendButtonTitle;
    private String titleTextAccessibilityLabel;
    @JsonProperty("sendButtonAnalyticsTag")
    private String sendButtonAnalyticsTag;
    private String titleText;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the annotated
     * fields; every field starts as null.
     */
    public Feedback() {
    }

    // Decodes an obfuscated character array into a string stored in objArr[0].
    private static void decodeKeyedChars(int i, char[] cArr, Object[] objArr) {
        // The decoded string is written to objArr[0] instead of being returned, and the caller
        // casts it to String.
        try {
            int i1 = 2 % 2;
            KeyedCipher cipher = new KeyedCipher();
            // KeyedCipher.decode receives keyA XORed with a constant, the input chars and i. The
            // first four chars of its result serve as a repeating key for the rest and are dropped
            // from the output.
            char[] decoded = KeyedCipher.decode(keyA ^ 0xfd7ea5f3076c89feL, cArr, i);
            // Starting at 4 skips the four key chars, and offset becomes index minus 4, so the
            // first processed char has offset 0.
            cipher.index = 4;
            int i2 = counterA + 71;
            counterB = i2 % 128;
            // The loop body never increments cipher.index itself. It can only move through the
            // second reflective call, which receives cipher, and the loop ends once index reaches
            // decoded.length.
            while (true) {
                int i3 = i2 % 2;
                if (cipher.index < decoded.length) {
                    int i4 = counterA + 23;
                    counterB = i4 % 128;
                    int i5 = i4 % 2;
                    cipher.offset = cipher.index - 4;
                    int position = cipher.index;
                    // Each char is XORed with one of the four key chars, chosen by position: index
                    // 9 uses decoded[1] and gets offset 5. That value, the offset and keyA go to
                    // the call that returns the final char.
                    long mixed = decoded[cipher.index] ^ decoded[cipher.index % 4];
                    long offset = cipher.offset;
                    long key = keyA;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The int id selects a Method. When the lookup returns null, the
                        // seven-argument overload is called with derived numbers, a decodeString
                        // name and the parameter types, and its result is invoked in the same way.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            // On an empty string, TextUtils.lastIndexOf and indexOf return -1, so
                            // these expressions are fixed: 24 - (-1) = 25 and -1 + 1835 = 1834.
                            int i6 = 24 - TextUtils.lastIndexOf("", '0', 0, 0);
                            int i7 = TextUtils.indexOf("", '0') + 1835;
                            char c = (char) (TextUtils.indexOf("", '0') + 38003);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, 1668763518, false,
                                    decodeString(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
                        }
                        // The static method is invoked with a null receiver, and its result is
                        // unboxed to a char that is written back at position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. When a cause exists it is thrown instead of
                        // the wrapper, so callers see the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = {cipher, cipher};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // complexToFraction of 0 is 0.0, so the sign term is 0 and i6 is 31.
                            // Color.argb(0, 0, 0, 0) is 0, so i7 is 436.
                            int i6 = 31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int i7 = 436 - Color.argb(0, 0, 0, 0);
                            char c = (char) (31774 - TextUtils.indexOf("", ""));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, -2022676224, false,
                                    decodeString(b, b1, (byte) (b1 - 2)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    i2 = counterB + 87;
                    counterA = i2 % 128;
                    continue;
                }
                // The result skips the four key chars, so a decoded array of length 10 gives a
                // 6-char string.
                objArr[0] = new String(decoded, 4, decoded.length - 4);
                return;
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Each field is read from data under a key decoded at run time. A key absent from the map
     * leaves that field null.
     */
    public Feedback(HashMap<String, String> data, List<FeedbackOption> optionList) {
        // These Android calls only produce arguments for the decoders. With zero inputs
        // getAbsoluteGravity returns 0, so decodeKeyedChars gets i = 0.
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeKeyedChars(absoluteGravity, cs, os);
        // intern() returns the canonical instance of the decoded key. HashMap.get compares keys
        // with equals, so the lookup result does not depend on it.
        this.id = data.get(((String) os[0]).intern());
        char[] cs1 = {};
        char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] cs2 = {};
        // getThreadPriority returns a value from -20 to 19. Adding 20 and shifting right by 6
        // therefore gives 0, leaving i equal to the constant term.
        int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 2083351997;
        char[] cs3 = {};
        Object[] os1 = new Object[1];
        decodeChars(cs1, c, cs2, i, cs3, os1);
        this.titleText = data.get(((String) os1[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive once the device has been up for a millisecond, which makes i1 =
        // 1 - 1 = 0.
        int i1 = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] cs4 = {};
        Object[] os2 = new Object[1];
        decodeKeyedChars(i1, cs4, os2);
        this.titleTextAccessibilityLabel = data.get(((String) os2[0]).intern());
        char[] cs5 = {};
        char c1 = (char) TextUtils.getCapsMode("", 0, 0);
        char[] cs6 = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so i2 is 0.
        int i2 = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char[] cs7 = {};
        Object[] os3 = new Object[1];
        decodeChars(cs5, c1, cs6, i2, cs7, os3);
        this.bodyText = data.get(((String) os3[0]).intern());
        char[] cs8 = {};
        char c2 = (char) (Color.green(0) + 17177);
        char[] cs9 = {};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i3 = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
        char[] cs10 = {};
        Object[] os4 = new Object[1];
        decodeChars(cs8, c2, cs9, i3, cs10, os4);
        this.bodyTextAccessibilityLabel = data.get(((String) os4[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i4 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        char[] cs11 = {};
        Object[] os5 = new Object[1];
        decodeKeyedChars(i4, cs11, os5);
        this.sendButtonTitle = data.get(((String) os5[0]).intern());
        // Shifting the key repeat delay right by 16 gives 0 for any delay below 65536 ms.
        int i5 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char[] cs12 = {};
        Object[] os6 = new Object[1];
        decodeKeyedChars(i5, cs12, os6);
        this.sendButtonAccessibilityLabel = data.get(((String) os6[0]).intern());
        int i6 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char[] cs13 = {};
        Object[] os7 = new Object[1];
        decodeKeyedChars(i6, cs13, os7);
        this.sendButtonAnalyticsTag = data.get(((String) os7[0]).intern());
        char[] cs14 = {};
        char c3 = (char) (51945 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        char[] cs15 = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With a positive elapsedRealtime the sign term is 1, so i7 is 0.
        int i7 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        char[] cs16 = {};
        Object[] os8 = new Object[1];
        decodeChars(cs14, c3, cs15, i7, cs16, os8);
        this.closeButtonTitle = data.get(((String) os8[0]).intern());
        char[] cs17 = {};
        char c4 = (char) (20783 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        char[] cs18 = {};
        // getMirror('0') returns '0' because the digit has no mirror form, which adds 48 to the
        // constant.
        int i8 = AndroidCharacter.getMirror('0') + 1596632011;
        char[] cs19 = {};
        Object[] os9 = new Object[1];
        decodeChars(cs17, c4, cs18, i8, cs19, os9);
        this.closeButtonAccessibilityLabel = data.get(((String) os9[0]).intern());
        int i9 = ViewConfiguration.getScrollBarSize() >> 8;
        char[] cs20 = {};
        Object[] os10 = new Object[1];
        decodeKeyedChars(i9, cs20, os10);
        this.closeButtonAnalyticsTag = data.get(((String) os10[0]).intern());
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // through getOptions.
        this.options = optionList;
    }

    /**
     * Each getter adds a constant to one shared counter, stores the sum % 128 in the other, and
     * branches on the parity of the sum. Here, with stateB at its starting 1, 1 + 71 = 72 is even,
     * so id is returned and stateA becomes 72.
     */
    public String getId() {
        int i = 2 % 2;
        int i1 = stateB + 71;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.id;
    }

    public String getTitleText() {
        int i = 2 % 2;
        int i1 = stateA + 33;
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        String str = this.titleText;
        int i4 = i2 + 7;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public String getTitleTextAccessibilityLabel() {
        int i = 2 % 2;
        int i1 = stateB + 69;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.titleTextAccessibilityLabel;
    }

    /**
     * The field is read before the parity check, and a second update writes stateB. From stateB =
     * 1 the sum is 40, giving stateA = 40 and then stateB = 47.
     */
    public String getBodyText() {
        int i = 2 % 2;
        int i1 = stateB + 39;
        int i2 = i1 % 128;
        stateA = i2;
        int i3 = i1 % 2;
        String str = this.bodyText;
        if (i3 != 0) {
            int i4 = 90 / 0;
        }
        i2 += 7;
        stateB = i2 % 128;
        int i4 = i2 % 2;
        return str;
    }

    /**
     * Both sums start from the same stateB read, so the second write to stateA replaces the first.
     * From stateB = 1, stateA is first 90 and then 72.
     */
    public String getBodyTextAccessibilityLabel() {
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = i1 + 89;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        String str = this.bodyTextAccessibilityLabel;
        i1 += 71;
        stateA = i1 % 128;
        int i3 = i1 % 2;
        return str;
    }

    /**
     * From stateB = 1, stateA becomes 46. Then 46 + 49 = 95 is stored in stateB, and because 95 is
     * odd the title is returned.
     */
    public String getSendButtonTitle() {
        int i = 2 % 2;
        int i1 = stateB + 45;
        int i2 = stateA = i1 % 128;
        int i3 = i1 % 2;
        String str = this.sendButtonTitle;
        int i4 = i2 + 49;
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public String getSendButtonAccessibilityLabel() {
        int i = 2 % 2;
        int i1 = stateA + 45;
        int i2 = i1 % 128;
        stateB = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = this.sendButtonAccessibilityLabel;
        i2 += 105;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public String getSendButtonAnalyticsTag() {
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = i1 + 83;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        String str = this.sendButtonAnalyticsTag;
        int i4 = i1 + 73;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * No branch depends on the sums here. Only stateA is written, twice, and it ends as (stateB +
     * 9) % 128.
     */
    public String getCloseButtonTitle() {
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = i1 + 107;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        String str = this.closeButtonTitle;
        int i4 = i1 + 9;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public String getCloseButtonAccessibilityLabel() {
        int i = 2 % 2;
        int i1 = stateB + 37;
        int i2 = stateA = i1 % 128;
        int i3 = i1 % 2;
        String str = this.closeButtonAccessibilityLabel;
        int i4 = i2 + 73;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * This getter reads stateA rather than stateB. From stateA = 0, stateB becomes 17, and then 17
     * + 25 = 42 is stored in stateA.
     */
    public String getCloseButtonAnalyticsTag() {
        int i = 2 % 2;
        int i1 = stateA + 17;
        int i2 = i1 % 128;
        stateB = i2;
        int i3 = i1 % 2;
        String str = this.closeButtonAnalyticsTag;
        if (i3 == 0) {
            int i4 = 51 / 0;
        }
        i2 += 25;
        stateA = i2 % 128;
        int i4 = i2 % 2;
        return str;
    }

    /**
     * The stored list itself is returned, so callers share it with this object. From stateA = 0,
     * stateB becomes 119, and 176 % 128 = 48 goes to stateA.
     */
    public List<FeedbackOption> getOptions() {
        int i = 2 % 2;
        int i1 = stateA + 119;
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        List<FeedbackOption> list = this.options;
        int i4 = i2 + 57;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return list;
    }

    // Builds a short string from ENCODED_BYTES, used as a reflective lookup name.
    private static String decodeString(int i, short s, int i2) {
        // Produces i2 * 3 + 1 bytes. The first is 120 - s, and each later one is the previous
        // value minus the next ENCODED_BYTES entry. With i2 = 0 only the first byte is written, so
        // the string has length 1.
        byte[] bArr = ENCODED_BYTES;
        int i4 = i2 * 3 + 1;
        int i3 = 120 - s;
        int i5 = 3 - i * 4;
        byte[] bArr2 = new byte[i4];
        int i6;
        if (bArr == null) {
            i6 = 0;
            i3 = -i5 + i4;
        } else {
            i6 = 0;
        }
        while (true) {
            // The byte cast keeps only the low 8 bits of the running int, so values wrap around.
            bArr2[i6] = (byte) i3;
            i6++;
            i5++;
            if (i6 == i4) {
                // new String(bytes, 0) uses hibyte 0, so each char is the unsigned value of its
                // byte; for example, a byte of -1 becomes char 255.
                return new String(bArr2, 0);
            }
            // The index is advanced before this read, so the first byte subtracted is
            // ENCODED_BYTES[4 - i * 4], which is index 4 when i is 0.
            i3 = -bArr[i5] + i3;
        }
    }

    // Decodes an obfuscated character array into a string stored in objArr[0].
    private static void decodeChars(char[] cArr, char c, char[] cArr2, int i, char[] cArr3, Object[] objArr) {
        // Works on copies of cArr3 and cArr2, so the caller's arrays are left untouched. Before
        // the loop, c is XORed into the first char of the cArr3 copy and i is added to the third
        // char of the cArr2 copy.
        try {
            int i2 = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int length = cArr3.length;
            char[] cArr4 = new char[length];
            int length1 = cArr2.length;
            char[] cArr5 = new char[length1];
            System.arraycopy(cArr3, 0, cArr4, 0, length);
            System.arraycopy(cArr2, 0, cArr5, 0, length1);
            cArr4[0] ^= c;
            cArr5[2] += (char) i;
            // The output has one char per element of cArr, filled in order as
            // parcel.CoroutineDebuggingKt counts up from 0.
            int length2 = cArr.length;
            char[] cArr6 = new char[length2];
            parcel.CoroutineDebuggingKt = 0;
            while (parcel.CoroutineDebuggingKt < length2) {
                int i3 = counterA + 5;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                Throwable e;
                // The labeled block gathers a failure from any of the reflective calls. break
                // failure jumps to the cause-unwrapping code after the block, while a normal pass
                // reaches continue and moves on to the next position.
                failure: {
                    int intValue;
                    int intValue2;
                    try {
                        Object[] args = {parcel};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MediaBrowserCompat.CoroutineDebuggingKt((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 17,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2247,
                                    (char) (59293 - KeyEvent.getDeadChar(0, 0)), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The first two calls take only parcel and return ints used as indices.
                        // intValue picks the cArr5 char fed to both later calls, and intValue2
                        // picks the slots that get rewritten.
                        intValue = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {parcel};
                        Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (method2 == null) {
                            int i5 = 15 - View.getDefaultSize(0, 0);
                            int i6 = 596 - TextUtils.indexOf("", '0', 0, 0);
                            char c1 = (char) (54781 - TextUtils.lastIndexOf("", '0', 0));
                            byte b = (byte) 0;
                            method2 = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, 2052617870, false,
                                    decodeString(b, (byte) -ENCODED_BYTES[1], b), new Class[]{Object.class});
                        }
                        intValue2 = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    // The key char cycles through the first four entries of cArr4, so position 6
                    // uses cArr4[2]. It is multiplied by 32718 as an int.
                    int i5 = cArr4[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char c1 = cArr5[intValue];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c1;
                        args[1] = i5;
                        args[0] = parcel;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (method == null) {
                            int i6 = 19 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int i7 = 801 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char c2 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            byte b = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, -1676170234, false,
                                    decodeString(b, (byte) (b | 0x34), b), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    int i6 = cArr4[intValue2] * 32718;
                    char c2 = cArr5[intValue];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = i6;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int i7 = 44 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int i8 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1259;
                            char c3 = (char) (16855 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte b = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c3, 1857473474, false,
                                    decodeString(b, (byte) (b | 0x33), b), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    // The char returned by the two-int call replaces cArr5[intValue2], so later
                    // positions read the updated table.
                    cArr5[intValue2] = charValue;
                    // cArr4[intValue2] takes parcel.ArtificialStackFrames, which only the earlier
                    // calls that received parcel can have set.
                    cArr4[intValue2] = parcel.ArtificialStackFrames;
                    int i7 = parcel.CoroutineDebuggingKt;
                    char c3 = cArr[parcel.CoroutineDebuggingKt];
                    // The output char is the updated cArr4 slot XOR the input char XOR three key
                    // terms, each keyB, keyC or keyD XORed with one constant. The result is
                    // narrowed to char, so only the low 16 bits remain.
                    cArr6[i7] = (char) (int) (cArr4[intValue2] ^ c3 ^ (keyB ^ 0xe14dfb12e767baa0L)
                            ^ (int) (keyC ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (keyD ^ 0xe14dfb12e767baa0L));
                    parcel.CoroutineDebuggingKt++;
                    int i8 = counterB + 69;
                    counterA = i8 % 128;
                    int i9 = i8 % 2;
                    continue;
                }
                // Reached only through break failure. As in decodeKeyedChars, the wrapped cause is
                // thrown when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The string is built from all of cArr6 and handed back through objArr[0].
            objArr[0] = new String(cArr6);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at run time, so the
        // original throwable is thrown unchanged. The RuntimeException return type only lets
        // callers write throw rethrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}
