/*
 * Text helpers for strings and spans. They compare trimmed strings case-insensitively, test for
 * five digits or a leading nine, strip the matches of ten patterns compiled at class load, and
 * join a list into newline-separated lines. They also turn the links of a LinkifiedTextBuilder, or
 * the URLSpans of a text, into ClickableSpans that report clicks to an OnClickableSpanListener.
 * Pattern texts are built at runtime by decodeString and decodeCipher from static tables that
 * initConstants fills, using helper methods fetched through MethodCache and invoked by reflection,
 * so initConstants must run before any decode. Most methods step the shared static counters modulo
 * 128 and let the parity of each step pick a branch. dispatch routes containsMatch and joinLines
 * by the sum of their keys.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

import decoder.ByteCipherState;
import decoder.CharCipherState;
import decoder.MethodCache;

/**
 * A class containing utility methods related to a TextView.
 */

public class CTTextUtils {

    /**
     * Key set by initConstants. decodeString passes it to the cached count method, and XORs it
     * with a fixed long before adding it to each table value it reads.
     */
    private static int keySeedA;

    /**
     * Character table that decodeCipher converts entry by entry through a cached method into a
     * local copy, then indexes as a grid of rows, each width characters long.
     */
    private static char[] cipherChars;

    /**
     * Key set by initConstants. decodeString passes it to the cached index method, and also XORs
     * it with the fixed long and adds it to start to find the table entry it reads first.
     */
    private static int keySeedB;

    /**
     * Table of short values that decodeString reads in place of cipherBytes whenever cipherBytes
     * is null.
     */
    private static short[] cipherShorts;

    /**
     * Byte table that decodeString reads ahead of cipherShorts whenever it is non-null; each entry
     * is XORed with a fixed long before use.
     */
    private static byte[] cipherBytes;

    /**
     * Passed unchanged as one of the four arguments of the cached append method in decodeString.
     */
    private static int keyOffsetC;

    /**
     * Sent through the same cached char method as the table entries; the result is the grid width
     * decodeCipher uses for row and column indexing.
     */
    private static char defaultChar;

    /**
     * Byte deltas that decodeMethodName adds one after another to build a member name. The field
     * is final, so its array reference cannot be replaced.
     */
    private static final byte[] keyBytes = {};

    private static final int keyMagic;

    /**
     * stateA and stateB are the step counters of the two decoders. Each step adds a constant to
     * one of them and stores the result modulo 128 in the other.
     */
    private static int stateA;

    private static int stateB;

    /**
     * counterA and counterB are stepped the same way by the public methods. They are plain statics
     * with no synchronization, so calls from several threads share and overwrite them.
     */
    private static int counterA;

    private static int counterB;

    /**
     * The ten patterns from the static initializer. stripPatterns applies them in index order, so
     * the order of the slots changes the result.
     */
    private static Pattern[] patterns;

    static {
        // The counters get their starting values before initConstants and the first decode,
        // because the decoders read stateA and stateB from their first step.
        keyMagic = 185;
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        // Must come before the first decodeCipher or decodeString call, because both read the
        // tables, seeds and defaultChar that only this method sets.
        initConstants();
        // Each decode argument is a constant adjusted by a platform call on zero or empty input.
        // View.MeasureSpec.getMode(0) masks the mode bits of 0 and gives 0, so firstLength is 22.
        int firstLength = 22 - View.MeasureSpec.getMode(0);
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so firstKey is
        // 38.
        byte firstKey = (byte) (android.text.TextUtils.lastIndexOf("", '0') + 39);
        char[] firstChars = {};
        Pattern[] compiled = new Pattern[10];
        Object[] firstResult = new Object[1];
        decodeCipher(firstLength, firstKey, firstChars, firstResult);
        // Flag 2 is Pattern.CASE_INSENSITIVE. intern() makes equal decoded texts share one String
        // instance.
        compiled[0] = Pattern.compile(((String) firstResult[0]).intern(), 2);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of complexToFraction(0, 0, 0) is 0, so secondStart is the constant itself,
        // 1083723885.
        int secondStart = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1083723885;
        // A long-press timeout below 65536 milliseconds shifts down to 0, so secondOffset is 0.
        short secondOffset = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        // AndroidCharacter.getMirror('0') returns '0' (48) because digits have no mirror form.
        // That makes secondSeed the constant minus 48 and secondLength 69 - 48 = 21.
        int secondSeed = -1625218982 - AndroidCharacter.getMirror('0');
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so the sign test makes secondMask 0.
        byte secondMask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int secondLength = 69 - AndroidCharacter.getMirror('0');
        Object[] secondResult = new Object[1];
        decodeString(secondStart, secondOffset, secondSeed, secondMask, secondLength, secondResult);
        // Flag 42 is CASE_INSENSITIVE (2), MULTILINE (8) and DOTALL (32) together, so ^ and $
        // match at line breaks and . also matches newlines.
        compiled[1] = Pattern.compile(((String) secondResult[0]).intern(), 42);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int thirdStart = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1083723907;
        short thirdOffset = (short) ExpandableListView.getPackedPositionGroup(0L);
        float otherFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int thirdSeed = -1625219030 - (otherFraction > 0.0F ? 1 : otherFraction == 0.0F ? 0 : -1);
        byte thirdMask = (byte) KeyEvent.getDeadChar(0, 0);
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Time since boot is positive on a running device, so the sign is 1 and thirdLength is 21.
        int thirdLength = 22 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
        Object[] thirdResult = new Object[1];
        decodeString(thirdStart, thirdOffset, thirdSeed, thirdMask, thirdLength, thirdResult);
        // The third to tenth patterns stay in locals until every one is compiled and are put into
        // compiled afterwards. Their slot numbers still follow the order they are decoded in.
        Pattern thirdPattern = Pattern.compile(((String) thirdResult[0]).intern(), 42);
        int fourthStart = (ViewConfiguration.getScrollBarSize() >> 8) + 1083723929;
        short fourthOffset = (short) View.MeasureSpec.getSize(0);
        int fourthSeed = (ViewConfiguration.getLongPressTimeout() >> 16) - 1625219085;
        byte fourthMask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        // View.resolveSize(0, 0) gives back the desired size 0 because the spec mode is
        // UNSPECIFIED, so fourthLength is 7.
        int fourthLength = View.resolveSize(0, 0) + 7;
        Object[] fourthResult = new Object[1];
        decodeString(fourthStart, fourthOffset, fourthSeed, fourthMask, fourthLength, fourthResult);
        Pattern fourthPattern = Pattern.compile(((String) fourthResult[0]).intern(), 2);
        int fifthLength = KeyEvent.keyCodeFromString("") + 13;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so fifthKey is 13.
        byte fifthKey = (byte) (13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        char[] fifthChars = {};
        Object[] fifthResult = new Object[1];
        decodeCipher(fifthLength, fifthKey, fifthChars, fifthResult);
        Pattern fifthPattern = Pattern.compile(((String) fifthResult[0]).intern(), 42);
        // Color.red(0) and Color.blue(0) pick channels of the colour value 0, so sixthStart is
        // 1083723937 and sixthOffset is 0.
        int sixthStart = 1083723937 - Color.red(0);
        short sixthOffset = (short) Color.blue(0);
        int sixthSeed = -1625219044 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte sixthMask = (byte) android.text.TextUtils.getOffsetBefore("", 0);
        int sixthLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
        Object[] sixthResult = new Object[1];
        decodeString(sixthStart, sixthOffset, sixthSeed, sixthMask, sixthLength, sixthResult);
        Pattern sixthPattern = Pattern.compile(((String) sixthResult[0]).intern(), 42);
        float otherPointLength = PointF.length(0.0F, 0.0F);
        int seventhStart = (otherPointLength > 0.0F ? 1 : otherPointLength == 0.0F ? 0 : -1) + 1083723949;
        short seventhOffset = (short) (KeyEvent.getMaxKeyCode() >> 16);
        int seventhSeed = -1625219045 - android.text.TextUtils.indexOf("", '0');
        byte seventhMask = (byte) android.text.TextUtils.getCapsMode("", 0, 0);
        int seventhLength = 16 - ImageFormat.getBitsPerPixel(0);
        Object[] seventhResult = new Object[1];
        decodeString(seventhStart, seventhOffset, seventhSeed, seventhMask, seventhLength, seventhResult);
        Pattern seventhPattern = Pattern.compile(((String) seventhResult[0]).intern(), 42);
        int eighthStart = android.text.TextUtils.getOffsetBefore("", 0) + 1083723967;
        short eighthOffset = (short) (android.os.Process.getGidForName("") + 1);
        int eighthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1625219039;
        byte eighthMask = (byte) View.MeasureSpec.getSize(0);
        long realtime = SystemClock.elapsedRealtime();
        int eighthLength = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 8;
        Object[] eighthResult = new Object[1];
        decodeString(eighthStart, eighthOffset, eighthSeed, eighthMask, eighthLength, eighthResult);
        Pattern eighthPattern = Pattern.compile(((String) eighthResult[0]).intern(), 2);
        int ninthLength = KeyEvent.getDeadChar(0, 0) + 9;
        byte ninthKey = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 115);
        char[] ninthChars = {};
        Object[] ninthResult = new Object[1];
        decodeCipher(ninthLength, ninthKey, ninthChars, ninthResult);
        Pattern ninthPattern = Pattern.compile(((String) ninthResult[0]).intern(), 2);
        int tenthStart = 1083723976 - android.text.TextUtils.indexOf("", '0', 0);
        short tenthOffset = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int tenthSeed = MotionEvent.axisFromString("") - 1625219033;
        byte tenthMask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        int tenthLength = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] tenthResult = new Object[1];
        decodeString(tenthStart, tenthOffset, tenthSeed, tenthMask, tenthLength, tenthResult);
        Pattern tenthPattern = Pattern.compile(((String) tenthResult[0]).intern(), 42);
        // The slots are filled in decode order. Moving a pattern to another slot changes which
        // text stripPatterns sees when that pattern runs.
        compiled[2] = thirdPattern;
        compiled[3] = fourthPattern;
        compiled[4] = fifthPattern;
        compiled[5] = sixthPattern;
        compiled[6] = seventhPattern;
        compiled[7] = eighthPattern;
        compiled[8] = ninthPattern;
        compiled[9] = tenthPattern;
        // Assigned only after all ten slots hold a compiled pattern, so stripPatterns reads a
        // complete array.
        patterns = compiled;
        int step = counterA + 83;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Routes a call either to a pattern search on a string or to joining a list of strings,
     * depending on the given keys.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // For every third value, the key expression equals first + second. Checking the eight bit
        // cases of (first, second, third) shows that each bit adds f + s. containsMatch passes
        // keys that sum to 0 and gets the pattern search. joinLines passes keys that sum to 1 and
        // gets joinListEntries.
        int notFirst = ~first;
        int notSecond = ~second;
        int eitherNot = notFirst | notSecond;
        int notThird = ~third;
        Object result;
        if (first * -1529 + second * -764 + (~(second | notFirst | third) | ~(eitherNot | notThird) | ~(notSecond | first | third)) * 765 + (~eitherNot | ~(notFirst | notThird)) * 1530
                + (~(first | (notSecond | notThird)) | ~(notFirst | third)) * 765 != 1) {
            // args[0] must be a String; any other type throws ClassCastException here.
            String text = (String) args[0];
            int zero = 2 % 2;
            // Steps the shared counters: counterA + 57 is kept modulo 128 in counterB. The parity
            // is computed but no branch uses it.
            int step = counterA + 57;
            counterB = step % 128;
            int parity = step % 2;
            int start = 1083723988 - android.text.TextUtils.indexOf("", "");
            short offset = (short) (-1 - ImageFormat.getBitsPerPixel(0));
            int seed = -1625219051 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
            int length = Color.green(0) + 82;
            Object[] decoded = new Object[1];
            // The pattern text is decoded again on every call and is not cached like the ten
            // static patterns.
            decodeString(start, offset, seed, mask, length, decoded);
            // Compiled without flags, so the search is case-sensitive. find(0) reports a match
            // anywhere in text, not only a match of the whole string.
            boolean find = Pattern.compile(((String) decoded[0]).intern()).matcher(text).find(0);
            int nextStep = counterB + 85;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            // The Boolean is boxed into the Object result, and containsMatch casts it back.
            result = find;
        } else {
            result = joinListEntries(args);
        }
        return result;
    }

    /**
     * Checks whether the two strings are equal disregarding case sensitivity and irrespective of
     * padded space characters.
     *
     * @param stringToCheck  the string to check.
     * @param stringToBeSame the string to compare.
     * @return true if the two strings are equal.
     */

    public static boolean equalsIgnoreTrim(String stringToCheck, String stringToBeSame) {
        // A null stringToCheck returns false straight away. A null stringToBeSame with a non-null
        // stringToCheck throws NullPointerException at its trim call.
        int zero = 2 % 2;
        if (stringToCheck != null) {
            // counterB + 15 is stored modulo 128 in counterA, and its parity picks which of the
            // two compare branches runs.
            int step = counterB + 15;
            counterA = step % 128;
            int parity = step % 2;
            // trim drops leading and trailing characters up to and including the space, so " Abc "
            // and "aBC" count as equal.
            String trimmedCheck = stringToCheck.trim();
            String trimmedSame = stringToBeSame.trim();
            if (parity != 0) {
                boolean equalsIgnoreCase = trimmedCheck.equalsIgnoreCase(trimmedSame);
                int crash = 79 / 0;
                if (!equalsIgnoreCase) {
                    return false;
                }
            } else if (!trimmedCheck.equalsIgnoreCase(trimmedSame)) {
                return false;
            }
            // Only a match reaches this step: counterA + 79 goes modulo 128 into counterB before
            // true is returned.
            int nextStep = counterA + 79;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            return true;
        }
        return false;
    }

    /**
     * Checks whether the string is the correct format for a five digit number.
     *
     * @param stringToCheck the string to check.
     * @return true if the string is a five digit number.
     */
    public static boolean isFiveDigits(String stringToCheck) {
        // A null argument throws NullPointerException at trim. The length is tested on the trimmed
        // text, but the digit test below runs on the untrimmed one.
        int zero = 2 % 2;
        int step = counterA + 47;
        counterB = step % 128;
        // Both parity branches run the same test: exactly five characters after trimming, so
        // "1234" and "123456" fail here.
        if (step % 2 == 0 ? stringToCheck.trim().length() == 5 : stringToCheck.trim().length() == 5) {
            int nextStep = counterB + 55;
            counterA = nextStep % 128;
            if (nextStep % 2 != 0) {
                android.text.TextUtils.isDigitsOnly(stringToCheck);
                throw null;
            }
            // isDigitsOnly checks every character of the untrimmed string, so "12345" passes,
            // while "1234a" and " 12345" fail even though " 12345" trims to five characters.
            if (android.text.TextUtils.isDigitsOnly(stringToCheck)) {
                int lastStep = counterB + 17;
                counterA = lastStep % 128;
                if (lastStep % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Remove patterns for certain characters in a string.
     *
     * @param number the string to remove patterns from.
     * @return the string without the removed patterns.
     */
    public static String stripPatterns(String number) {
        // TextUtils.isEmpty is true for null and for "", so both come back unchanged.
        int zero = 2 % 2;
        int step = counterB + 103;
        counterA = step % 128;
        int parity = step % 2;
        if (!android.text.TextUtils.isEmpty(number)) {
            int current = counterB;
            int nextStep = current + 7;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            // The array is read through a local copy of the static reference.
            Pattern[] allPatterns = patterns;
            int length = allPatterns.length;
            int lastStep = current + 23;
            counterA = lastStep % 128;
            if (lastStep % 2 != 0) {
                int remainder = 5 % 4;
            }
            // Each pattern runs on the output of the one before it, and every match is replaced by
            // the empty string. A later pattern therefore sees text that earlier ones have already
            // stripped.
            for (int i = 0; i < length; i++) {
                number = allPatterns[i].matcher(number).replaceAll("");
            }
        }
        return number;
    }

    /**
     * Decodes an obfuscated string from the byte or short tables and stores it in result[0].
     */
    private static void decodeString(int start, short offset, int seed, byte mask, int length, Object[] result) {
        try {
            // The state carries the read index, the character position and the previous and
            // current characters from one step to the next.
            int zero = 2 % 2;
            ByteCipherState state = new ByteCipherState();
            StringBuilder builder = new StringBuilder();
            int seedA = keySeedA;
            Throwable error;
            // Labelled block. A Throwable from any reflective call is stored in error and breaks
            // out to the rethrow after the block, so result[0] is set only when every step
            // succeeds.
            decode: {
                int count;
                try {
                    Object[] countArgs = new Object[2];
                    countArgs[1] = seedA;
                    countArgs[0] = length;
                    // When MethodCache.get gives null for this key, the method is loaded by name
                    // from decodeMethodName with two int parameters. It is then invoked statically
                    // with length and keySeedA.
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        int lookupLength = 40 - ExpandableListView.getPackedPositionChild(0L);
                        int lookupOffset = android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 1219;
                        char lookupKey = (char) Drawable.resolveOpacity(0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodCache.load(lookupLength, lookupOffset, lookupKey, 1993533228, false,
                                decodeMethodName(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // The returned count is the number of characters to produce. The value -1
                    // switches to the table path below, which reads the count from the tables
                    // instead.
                    count = (Integer) ((Method) method).invoke(null, countArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int flag;
                // flag is 1 only on the table path, and it is also added to the start index at
                // state.index below.
                if (count == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    // Fills a local copy of cipherBytes through the cached byte method. The parity
                    // of stateA + 21 sets the first index to convert, 1 or 0. The static
                    // cipherBytes itself is left unchanged.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int current = stateA;
                        int step = current + 21;
                        stateB = step % 128;
                        int size;
                        byte[] converted;
                        int index;
                        if (step % 2 == 0) {
                            size = bytes.length;
                            converted = new byte[size];
                            index = 1;
                        } else {
                            size = bytes.length;
                            converted = new byte[size];
                            index = 0;
                        }
                        current += 113;
                        stateB = current % 128;
                        int parity = current % 2;
                        for (; index < size; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int lookupLength = 34 - (KeyEvent.getMaxKeyCode() >> 16);
                                    int lookupOffset = 1982 - android.text.TextUtils.lastIndexOf("", '0');
                                    char lookupKey = (char) (ExpandableListView.getPackedPositionType(0L) + 8567);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    method = MethodCache.load(lookupLength, lookupOffset, lookupKey, -734731147, false,
                                            decodeMethodName(first, second, (byte) (second - 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            converted[index] = byteValue;
                        }
                        bytes = converted;
                    }
                    // The cached index method maps start and keySeedB to a position in
                    // cipherBytes. That entry, XORed with the fixed long, plus keySeedA XORed the
                    // same way, becomes the count.
                    if (bytes != null) {
                        byte[] source = cipherBytes;
                        int seedB = keySeedB;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = seedB;
                            indexArgs[0] = start;
                            Object method = MethodCache.get(-1843677316);
                            if (method == null) {
                                int lookupLength = Color.green(0) + 41;
                                int lookupOffset = 1218 - android.text.TextUtils.indexOf("", "");
                                char lookupKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodCache.load(lookupLength, lookupOffset, lookupKey, 1993533228, false,
                                        decodeMethodName(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // The (int) and (byte) casts keep only low bits, so the count ends up
                        // between -128 and 127. A sum above 127 wraps negative, and the loop below
                        // is skipped.
                        count = (byte) ((byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keySeedA ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without a byte table, the count comes from cipherShorts at start plus
                        // the keyed offset, narrowed to a short.
                        count = (short) ((short) (int) (cipherShorts[start
                                + (int) (keySeedB ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keySeedA ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less leaves the builder empty, so result[0] is "".
                if (count > 0) {
                    int step = stateB + 3;
                    stateA = step % 128;
                    int parity = step % 2;
                    // Reading starts at start + count - 2 plus the keyed offset and flag. The loop
                    // below moves this index down by one per character, so the tables are read
                    // backwards.
                    state.index = start + count - 2
                            + (int) (keySeedB ^ 0x386a4e3d0bf406c7L) + flag;
                    int offsetC = keyOffsetC;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = offsetC;
                        appendArgs[1] = seed;
                        appendArgs[0] = state;
                        // The four-argument cached method gets the state, seed, keyOffsetC and the
                        // builder. Its return value is cast to StringBuilder, and state.current is
                        // appended to it as the first character.
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            int lookupLength = Color.rgb(0, 0, 0) + 16777237;
                            int lookupOffset = View.combineMeasuredStates(0, 0) + 2043;
                            char lookupKey = (char) (12290 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 3);
                            method = MethodCache.load(lookupLength, lookupOffset, lookupKey, -1074284560, false,
                                    decodeMethodName(first, second, (byte) (second - 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous must hold the first character before the loop, because each later
                    // character is built from the one before it.
                    state.previous = state.current;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int nextStep = stateA + 67;
                        stateB = nextStep % 128;
                        int nextParity = nextStep % 2;
                        int size = bytes.length;
                        byte[] converted = new byte[size];
                        for (int i = 0; i < size; i++) {
                            int loopStep = stateB + 119;
                            stateA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            converted[i] = (byte) (int) (bytes[i] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = converted;
                    }
                    // useBytes is 1 whenever cipherBytes is non-null, so the loop reads the byte
                    // table. Otherwise it reads cipherShorts.
                    int useBytes;
                    if (bytes != null) {
                        int lastStep = stateB + 97;
                        stateA = lastStep % 128;
                        int lastParity = lastStep % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // position starts at 1 because one character is already appended, so count - 1
                    // more follow. Each is the previous character plus ((table value + offset) XOR
                    // mask). Example: previous 'a' (97), value + offset 1, mask 0 gives 98, 'b'.
                    state.position = 1;
                    while (state.position < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (cipherBytes[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (value + offset) ^ mask));
                        } else {
                            short value = (short) (int) (cipherShorts[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The method returns void, so the string goes back through the one-slot result
                // array.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // When the cause is present it is rethrown, so callers see the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Marks every occurrence of the builder's links as a clickable span.
     */
    public static SpannableString linkifyBuilder(LinkifiedTextBuilder builder) {
        // The builder's dispatch with keys 983587229/-983587228 supplies the text to span. Keys
        // -1455532771/1455532775 supply the String[] of links, fetched again at each use rather
        // than kept in a local.
        int zero = 2 % 2;
        SpannableString linkifiedString = new SpannableString((CharSequence) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                983587229, -983587228, System.identityHashCode(builder)));
        for (int i = 0; i < ((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                -1455532771, 1455532775, System.identityHashCode(builder))).length; i++) {
            // counterB + 21 is kept modulo 128 in counterA, and its parity picks one of two
            // branches for the first search of link i.
            int step = counterB + 21;
            counterA = step % 128;
            int index;
            if (step % 2 != 0) {
                index = linkifiedString.toString()
                        .indexOf(((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                        -1455532771, 1455532775, System.identityHashCode(builder)))[i]);
                int crash = 54 / 0;
            } else {
                // indexOf returns -1 when link i does not occur, and then no span is added for it.
                index = linkifiedString.toString()
                        .indexOf(((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                        -1455532771, 1455532775, System.identityHashCode(builder)))[i]);
            }
            // One span is added per occurrence. The next search starts one character after the
            // match start, so overlapping occurrences get spans too. Example: link "aa" in "aaa"
            // gets spans at 0 and 1, then the search from 2 returns -1.
            while (index >= 0) {
                // i changes on every pass, so this copy gives the anonymous span a fixed index
                // into the link array.
                int linkIndex = i;
                // The span covers index up to index plus the link length. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join
                // the span.
                linkifiedString.setSpan(new ClickableSpan() {
                    // Static counters of an anonymous class are shared by every span this
                    // expression creates, across all calls.
                    private static int spanCounterA;
                    private static int spanCounterB = 1;

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        int zero = 2 % 2;
                        int step = spanCounterA + 77;
                        spanCounterB = step % 128;
                        if (step % 2 == 0) {
                            Object[] args = new Object[1];
                            ((Integer) LinkifiedTextBuilder.dispatch(args, -894587981, 894587981,
                                    System.identityHashCode(args[0] = builder))).intValue();
                            throw null;
                        }
                        Object[] args = new Object[1];
                        int color;
                        int nextStep;
                        int nextCounter;
                        // The builder's Integer under keys -894587981/894587981 is the colour
                        // resource. When it is 0, R.color.colorId is used; otherwise the returned
                        // value is used.
                        if (((Integer) LinkifiedTextBuilder.dispatch(args, -894587981, 894587981,
                                System.identityHashCode(args[0] = builder))).intValue() == 0) {
                            // -2 - ~(x + 56) works out to x + 55, because ~y is -y - 1.
                            // spanCounterA 10 gives 65.
                            int inner = -2 - ~(spanCounterA + 56);
                            spanCounterB = inner % 128;
                            int innerParity = inner % 2;
                            color = R.color.colorId;
                            int current = spanCounterA;
                            // These bit steps add XOR and twice AND, which is plain addition, so
                            // nextStep is spanCounterA + 35. For example, 10 becomes 45.
                            int xored = current & ~0x23 | ~current & 0x23;
                            int carry = (current & 0x23) << 1;
                            nextStep = (xored ^ carry) + ((carry & xored) << 1);
                            nextCounter = nextStep % 128;
                        } else {
                            Object[] colorArgs = new Object[1];
                            color = ((Integer) LinkifiedTextBuilder.dispatch(colorArgs, -894587981, 894587981,
                                    System.identityHashCode(colorArgs[0] = builder))).intValue();
                            int current = spanCounterA;
                            // 2 × (x OR c) minus (x XOR c) equals x + c, so nextStep is
                            // spanCounterA + 47.
                            int xored = current ^ 0x2f;
                            int carry = -(-((current & 0x2f) << 1));
                            nextStep = ((xored | carry) << 1) - (carry ^ xored);
                            nextCounter = nextStep % 128;
                        }
                        spanCounterB = nextCounter;
                        int parity = nextStep % 2;
                        Object[] contextArgs = new Object[1];
                        // The colour resource is resolved with the Context from keys
                        // 1598423737/-1598423735. ContextCompat.getColor throws
                        // Resources.NotFoundException for an id it cannot find.
                        paint.setColor(ContextCompat.getColor((Context) LinkifiedTextBuilder.dispatch(contextArgs,
                                1598423737, -1598423735, System.identityHashCode(contextArgs[0] = builder)), color));
                        int afterColor = spanCounterB;
                        // 2 × (a OR 9) minus (a XOR 9) is a + 9, so underlineStep is spanCounterB
                        // + 9, and its parity picks the branch.
                        int orShift = (afterColor | 9) << 1;
                        int negXor = -(afterColor ^ 9);
                        int underlineStep = (orShift ^ negXor) + ((negXor & orShift) << 1);
                        spanCounterA = underlineStep % 128;
                        if (underlineStep % 2 != 0) {
                            Object[] underlineArgs = new Object[1];
                            paint.setUnderlineText(((Boolean) LinkifiedTextBuilder.dispatch(underlineArgs, 1805151709,
                                    -1805151703, System.identityHashCode(underlineArgs[0] = builder))).booleanValue());
                            throw null;
                        }
                        Object[] underlineArgs = new Object[1];
                        // Whether the link is underlined comes from the builder's Boolean under
                        // keys 1805151709/-1805151703. No super call is made, so this sets the
                        // underline directly.
                        paint.setUnderlineText(((Boolean) LinkifiedTextBuilder.dispatch(underlineArgs, 1805151709,
                                -1805151703, System.identityHashCode(underlineArgs[0] = builder))).booleanValue());
                        int afterUnderline = spanCounterB;
                        // andBits is a subset of orBits, so their AND plus their OR is andBits +
                        // orBits, which is spanCounterB + 23.
                        int andBits = afterUnderline & 0x17;
                        int orBits = -(-(afterUnderline | 0x17));
                        int boldStep = (andBits & orBits) + (orBits | andBits);
                        spanCounterA = boldStep % 128;
                        int boldParity = boldStep % 2;
                        LinkifiedTextBuilder source = builder;
                        if (boldParity != 0) {
                            paint.setFakeBoldText((Boolean) LinkifiedTextBuilder.dispatch(new Object[]{source},
                                    -1489794918, 1489794923, System.identityHashCode(source)));
                            int crash = 94 / 0;
                        } else {
                            // Fake bold follows the builder's Boolean under keys
                            // -1489794918/1489794923.
                            paint.setFakeBoldText((Boolean) LinkifiedTextBuilder.dispatch(new Object[]{source},
                                    -1489794918, 1489794923, System.identityHashCode(source)));
                        }
                        int afterBold = spanCounterB;
                        // doubled plus negated is 2 × (a OR 61) minus (a XOR 61), which equals
                        // spanCounterB + 61.
                        int doubled = (afterBold | 0x3d) << 1;
                        int negated = -(~afterBold & 0x3d | afterBold & ~0x3d);
                        int lastStep = (doubled & negated) + (negated | doubled);
                        spanCounterA = lastStep % 128;
                        if (lastStep % 2 != 0) {
                            int lastCrash = 42 / 0;
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        int zero = 2 % 2;
                        int step = spanCounterA + 7;
                        spanCounterB = step % 128;
                        int parity = step % 2;
                        Object[] args = new Object[1];
                        // The listener under keys 744016457/-744016454 may be null. In that case a
                        // click only steps the counters.
                        if ((OnClickableSpanListener) LinkifiedTextBuilder.dispatch(args, 744016457,
                                -744016454, System.identityHashCode(args[0] = builder)) != null) {
                            int current = spanCounterB;
                            // orBits is spanCounterB OR 89. Twice (andBits OR orBits) minus
                            // (orBits XOR andBits) gives spanCounterB + 89.
                            int andBits = current & 0x59;
                            int orBits = current ^ 0x59 | andBits;
                            int nextStep = ((andBits | orBits) << 1) - (orBits ^ andBits);
                            spanCounterA = nextStep % 128;
                            int nextParity = nextStep % 2;
                            Object[] listenerArgs = new Object[1];
                            OnClickableSpanListener listener = (OnClickableSpanListener) LinkifiedTextBuilder.dispatch(listenerArgs,
                                    744016457, -744016454, System.identityHashCode(listenerArgs[0] = builder));
                            Object[] linksArgs = new Object[1];
                            String[] links = (String[]) LinkifiedTextBuilder.dispatch(linksArgs, -1455532771,
                                    1455532775, System.identityHashCode(linksArgs[0] = builder));
                            int clickStep = spanCounterA + 111;
                            spanCounterB = clickStep % 128;
                            int clickParity = clickStep % 2;
                            // The string passed on is the link at this span's index, not the
                            // clicked text, so every occurrence of a link reports the same string.
                            int clickedIndex = linkIndex;
                            if (clickParity == 0) {
                                listener.onLinkClick(view, links[clickedIndex]);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The listener gets the clicked view and the link string, and acts
                            // after the span has done its counter steps.
                            listener.onLinkClick(view, links[clickedIndex]);
                        }
                        int current = spanCounterB;
                        // XOR plus twice AND is addition, so spanCounterA becomes spanCounterB +
                        // 49 modulo 128.
                        int lastStep = (current ^ 0x31) + ((current & 0x31) << 1);
                        spanCounterA = lastStep % 128;
                        int lastParity = lastStep % 2;
                    }
                }, index,
                        ((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                        -1455532771, 1455532775, System.identityHashCode(builder)))[i].length() + index,
                        33);
                String text = linkifiedString.toString();
                String link = ((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                        -1455532771, 1455532775, System.identityHashCode(builder)))[i];
                index++;
                // Searches from one past the previous match start. This ends the loop once indexOf
                // returns -1.
                index = text.indexOf(link, index);
                int nextStep = counterA + 67;
                counterB = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int remainder = 5 % 5;
                }
            }
        }
        return linkifiedString;
    }

    /**
     * Decodes an obfuscated string through the character table and stores it in result[0].
     */
    private static void decodeCipher(int length, byte key, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            // The state holds the pair position, the two pair characters and their rows and
            // columns in the grid.
            CharCipherState state = new CharCipherState();
            char[] table = cipherChars;
            Throwable error;
            decode: {
                // When the table exists, each entry goes through the cached single-int char method
                // into a local copy. The static cipherChars is left unchanged.
                if (table != null) {
                    int size = table.length;
                    char[] converted = new char[size];
                    int i = 0;
                    while (i < size) {
                        int step = stateA + 51;
                        stateB = step % 128;
                        if (step % 2 == 0) {
                            char value = table[i];
                            char decodedChar;
                            try {
                                Object[] charArgs = {(int) value};
                                Object method = MethodCache.get(-1302920988);
                                if (method == null) {
                                    int lookupLength = KeyEvent.getDeadChar(0, 0) + 41;
                                    int lookupOffset = 1266 - AndroidCharacter.getMirror('0');
                                    char lookupKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 5);
                                    method = MethodCache.load(lookupLength, lookupOffset, lookupKey, 1453215924, false,
                                            decodeMethodName(first, second, (byte) (second - 5)), new Class[]{int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, charArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            converted[i] = decodedChar;
                            i >>= 1;
                            continue;
                        }
                        // For odd steps, entry i is converted and the walk moves on to i + 1.
                        char value = table[i];
                        char decodedChar;
                        try {
                            Object[] charArgs = {(int) value};
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int lookupLength = 41 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1);
                                int lookupOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1218;
                                char lookupKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 5);
                                method = MethodCache.load(lookupLength, lookupOffset, lookupKey, 1453215924, false,
                                        decodeMethodName(first, second, (byte) (second - 5)), new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, charArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        converted[i] = decodedChar;
                        i++;
                    }
                    // The converted copy replaces the local table reference only; later decodes
                    // convert cipherChars again.
                    int doneStep = stateA + 99;
                    stateB = doneStep % 128;
                    int doneParity = doneStep % 2;
                    table = converted;
                }
                // The grid width comes from defaultChar passed through the same cached method. A
                // flat index is row × width + column.
                char keyChar = defaultChar;
                char width;
                try {
                    Object[] widthArgs = {(int) keyChar};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        int lookupLength = 41 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int lookupOffset = 1218 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char lookupKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 5);
                        method = MethodCache.load(lookupLength, lookupOffset, lookupKey, 1453215924, false,
                                decodeMethodName(first, second, (byte) (second - 5)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, widthArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // For an odd length, the last character is decoded alone by subtracting key and
                // the rest go in pairs. Length 5 decodes index 4 directly, then pairs (0,1) and
                // (2,3).
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - key);
                } else {
                    pairLength = length;
                }
                // A length of 0 or 1 leaves pairLength at most 1, so no pairs are read.
                if (pairLength > 1) {
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        if (state.first == state.second) {
                            int step = stateA + 107;
                            stateB = step % 128;
                            if (step % 2 == 0) {
                                decoded[state.position] = (char) (state.first << key);
                                decoded[state.position >>> 1] = (char) (state.second + key);
                            } else {
                                // On this branch, equal pair characters each have key subtracted
                                // instead of going through the grid.
                                decoded[state.position] = (char) (state.first - key);
                                decoded[state.position + 1] = (char) (state.second - key);
                            }
                        } else {
                            int columnCheck;
                            try {
                                Object[] checkArgs = new Object[13];
                                checkArgs[12] = state;
                                checkArgs[11] = (int) width;
                                checkArgs[10] = state;
                                checkArgs[9] = state;
                                checkArgs[8] = (int) width;
                                checkArgs[7] = state;
                                checkArgs[6] = state;
                                checkArgs[5] = (int) width;
                                checkArgs[4] = state;
                                checkArgs[3] = state;
                                checkArgs[2] = (int) width;
                                checkArgs[1] = state;
                                checkArgs[0] = state;
                                // The 13-argument cached method gets the state and width and
                                // returns a value that is compared with state.secondColumn. A
                                // match picks the path through the index method; otherwise the
                                // rows are compared.
                                Object method = MethodCache.get(655524774);
                                if (method == null) {
                                    int lookupLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 23;
                                    int lookupOffset = Color.rgb(0, 0, 0) + 16779142;
                                    char lookupKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 4345);
                                    byte first = (byte) 0;
                                    method = MethodCache.load(lookupLength, lookupOffset, lookupKey, -1009003530, false,
                                            decodeMethodName(first, (byte) (first | 0xb), first),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                columnCheck = (Integer) ((Method) method).invoke(null, checkArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            if (columnCheck == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] indexArgs = new Object[11];
                                    indexArgs[10] = state;
                                    indexArgs[9] = (int) width;
                                    indexArgs[8] = state;
                                    indexArgs[7] = (int) width;
                                    indexArgs[6] = (int) width;
                                    indexArgs[5] = state;
                                    indexArgs[4] = state;
                                    indexArgs[3] = (int) width;
                                    indexArgs[2] = (int) width;
                                    indexArgs[1] = state;
                                    indexArgs[0] = state;
                                    Object method = MethodCache.get(41266691);
                                    if (method == null) {
                                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int lookupLength = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)
                                                + 67;
                                        int lookupOffset = 1150 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        char lookupKey = (char) (android.os.Process.getGidForName("") + 41097);
                                        byte first = (byte) 0;
                                        method = MethodCache.load(lookupLength, lookupOffset, lookupKey, -423821741, false,
                                                decodeMethodName(first, (byte) (first | 0xd), first),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    // The 11-argument cached method returns the grid index for the
                                    // first character.
                                    firstIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                // The second index is row × width + column. With width 5, row 2
                                // and column 3 give 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // For a pair in the same row, both columns move one place left and
                                // wrap around. Adding width - 1 before % keeps the result
                                // non-negative: column 0 with width 5 becomes 4.
                                state.firstColumn = (state.firstColumn + width
                                        - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                // For pairs in different rows and columns, each character takes
                                // the other's column in its own row, which are the opposite
                                // corners of the rectangle the pair spans.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width
                                        + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; for odd lengths the loop stops before the single
                        // character already decoded.
                        state.position += 2;
                    }
                }
                // Every decoded character, including the odd last one, is XORed with 0x359a as the
                // final step.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Rethrows the wrapped cause when there is one, so reflection failures surface as the
            // underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Marks every occurrence of the builder's links as a clickable span drawn in bold.
     */
    public static SpannableString linkifyBuilderAlt(LinkifiedTextBuilder builder) {
        int zero = 2 % 2;
        // Same text and link sources as linkifyBuilder. Its spans differ: bold is always on and
        // the builder's colour is used with no fallback.
        SpannableString linkifiedString = new SpannableString((CharSequence) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                983587229, -983587228, System.identityHashCode(builder)));
        // counterA + 57 goes modulo 128 into counterB before the loop over the links.
        int step = counterA + 57;
        counterB = step % 128;
        int parity = step % 2;
        for (int i = 0; i < ((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                -1455532771, 1455532775, System.identityHashCode(builder))).length; i++) {
            // counterB + 73 is stored in counterA on each link, and its parity picks a branch.
            int loopStep = counterB + 73;
            counterA = loopStep % 128;
            if (loopStep % 2 != 0) {
                linkifiedString.toString()
                        .indexOf(((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                        -1455532771, 1455532775, System.identityHashCode(builder)))[i]);
                ((Object) null).hashCode();
                throw null;
            }
            String text;
            String link;
            // Same walk as linkifyBuilder: after each span, index moves one past the match start
            // and the search resumes there. text and link are declared outside the loop and
            // assigned at the end of each pass, because the update clause reads them.
            for (int index = linkifiedString.toString()
                    .indexOf(((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                    -1455532771, 1455532775, System.identityHashCode(builder)))[i]); index >= 0; index++, index = text.indexOf(link,
                    index)) {
                int linkIndex = i;
                linkifiedString.setSpan(new ClickableSpan() {
                    private static int spanCounterA;
                    private static int spanCounterB = 1;

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        int zero = 2 % 2;
                        int current = spanCounterA;
                        // (c AND NOT 0x21) OR (NOT c AND 0x21) is c XOR 33. Adding twice the AND
                        // gives spanCounterA + 33.
                        int step = (current & ~0x21 | ~current & 0x21) + ((current & 0x21) << 1);
                        spanCounterB = step % 128;
                        Context context;
                        int color;
                        if (step % 2 == 0) {
                            Object[] contextArgs = new Object[1];
                            context = (Context) LinkifiedTextBuilder.dispatch(contextArgs, 1598423737, -1598423735,
                                    System.identityHashCode(contextArgs[0] = builder));
                            Object[] colorArgs = new Object[1];
                            color = ((Integer) LinkifiedTextBuilder.dispatch(colorArgs, -894587981, 894587981,
                                    System.identityHashCode(colorArgs[0] = builder))).intValue();
                            int crash = 77 / 0;
                        } else {
                            // The Context and the colour resource both come from the builder for
                            // every draw.
                            Object[] contextArgs = new Object[1];
                            context = (Context) LinkifiedTextBuilder.dispatch(contextArgs, 1598423737, -1598423735,
                                    System.identityHashCode(contextArgs[0] = builder));
                            Object[] colorArgs = new Object[1];
                            color = ((Integer) LinkifiedTextBuilder.dispatch(colorArgs, -894587981, 894587981,
                                    System.identityHashCode(colorArgs[0] = builder))).intValue();
                        }
                        int afterLookup = spanCounterB;
                        int andBits = afterLookup & 7;
                        // andBits minus ~(spanCounterB OR 7) minus 1 works out to spanCounterB +
                        // 7.
                        int nextStep = andBits - ~-(-(afterLookup ^ 7 | andBits)) - 1;
                        spanCounterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        // The colour is resolved without the zero check linkifyBuilder makes.
                        // super is not called and underline is not set here, so the paint keeps
                        // whatever underline it already has.
                        paint.setColor(ContextCompat.getColor(context, color));
                        paint.setFakeBoldText(true);
                        int afterBold = spanCounterB;
                        // AND plus OR is a sum, so lastStep is spanCounterB + 116 - 1, which is
                        // spanCounterB + 115.
                        int lastStep = (afterBold & 0x74) + (afterBold | 0x74) - 1;
                        spanCounterA = lastStep % 128;
                        int lastParity = lastStep % 2;
                    }

                    @Override
                    public void onClick(View view) {
                        int zero = 2 % 2;
                        int current = spanCounterA;
                        int xored = current ^ 0x4b;
                        int doubled = (current & 0x4b | xored) << 1;
                        int negated = -xored;
                        // doubled is 2 × (c OR 75) and negated is -(c XOR 75); their sum is
                        // spanCounterA + 75.
                        int step = (doubled ^ negated) + ((doubled & negated) << 1);
                        spanCounterB = step % 128;
                        if (step % 2 == 0) {
                            Object[] listenerArgs = new Object[1];
                            OnClickableSpanListener listener = (OnClickableSpanListener) LinkifiedTextBuilder.dispatch(listenerArgs,
                                    744016457, -744016454, System.identityHashCode(listenerArgs[0] = builder));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        Object[] args = new Object[1];
                        // With no listener set, a click does nothing beyond the counter steps.
                        if ((OnClickableSpanListener) LinkifiedTextBuilder.dispatch(args, 744016457,
                                -744016454, System.identityHashCode(args[0] = builder)) != null) {
                            Object[] listenerArgs = new Object[1];
                            OnClickableSpanListener listener = (OnClickableSpanListener) LinkifiedTextBuilder.dispatch(listenerArgs,
                                    744016457, -744016454, System.identityHashCode(listenerArgs[0] = builder));
                            Object[] linksArgs = new Object[1];
                            LinkifiedTextBuilder source = (LinkifiedTextBuilder) (linksArgs[0] = builder);
                            int afterCheck = spanCounterB;
                            int andBits = afterCheck & 0x4f;
                            int doubledOr = (afterCheck ^ 0x4f | andBits) << 1;
                            int negatedOr = -((afterCheck | 0x4f) & ~andBits);
                            // Twice (doubledOr OR negatedOr) minus their XOR is their sum, 2 × (a
                            // OR 79) minus (a XOR 79), which is spanCounterB + 79.
                            int clickStep = ((doubledOr | negatedOr) << 1) - (negatedOr ^ doubledOr);
                            spanCounterA = clickStep % 128;
                            int clickParity = clickStep % 2;
                            // Reports the link at this span's index, read from the builder again
                            // when the click happens.
                            listener.onLinkClick(view,
                                    ((String[]) LinkifiedTextBuilder.dispatch(linksArgs, -1455532771, 1455532775,
                                    System.identityHashCode(source)))[linkIndex]);
                            int afterClick = spanCounterB;
                            // 2 × (a OR 50) minus (a XOR 50) minus 1 gives spanCounterB + 49.
                            int doneStep = ((afterClick | 0x32) << 1) - (afterClick ^ 0x32) - 1;
                            spanCounterA = doneStep % 128;
                            int doneParity = doneStep % 2;
                        }
                        int afterAll = spanCounterB;
                        int andBits = afterAll & 0x2b;
                        int orBits = (afterAll | 0x2b) & ~andBits;
                        int doubledAnd = -(-(andBits << 1));
                        // orBits is a XOR 43 and doubledAnd is twice a AND 43, so their sum is
                        // spanCounterB + 43.
                        int lastStep = (orBits ^ doubledAnd) + ((orBits & doubledAnd) << 1);
                        spanCounterA = lastStep % 128;
                        int lastParity = lastStep % 2;
                    }
                }, index,
                        ((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                        -1455532771, 1455532775, System.identityHashCode(builder)))[i].length() + index,
                        33);
                text = linkifiedString.toString();
                link = ((String[]) LinkifiedTextBuilder.dispatch(new Object[]{builder},
                        -1455532771, 1455532775, System.identityHashCode(builder)))[i];
            }
        }
        return linkifiedString;
    }

    /**
     * Converts all String urls to clickable links.
     *
     * @param text   the text containing the links.
     * @param clickR the listener to be used when clicking on links.
     * @return a SpannableStringBuilder with the clickable links.
     */
    public static SpannableStringBuilder linkifyUrls(CharSequence text, OnClickableSpanListener clickR) {
        int zero = 2 % 2;
        // text must be non-null. When text is Spanned, the builder copy carries its spans,
        // including the URLSpans replaced below.
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        int length = text.length();
        // getSpans returns an array, so removing spans from s inside the loop does not affect the
        // iteration.
        for (URLSpan span : s.getSpans(0, length, URLSpan.class)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // The range and flags are copied, so the ClickableSpan behaves at its edges like the
            // URLSpan it replaces.
            int flags = s.getSpanFlags(span);
            s.setSpan(new ClickableSpan() {
                private static int spanCounterA;
                private static int spanCounterB = 1;

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    int zero = 2 % 2;
                    int current = spanCounterA;
                    // XOR plus twice AND is addition, so step is spanCounterA + 71.
                    int step = (current ^ 0x47) + ((current & 0x47) << 1);
                    spanCounterB = step % 128;
                    if (step % 2 == 0) {
                        super.updateDrawState(textPaint);
                        ContextCompat.getColor(CreditTrackerApplication.getInstance(), R.color.colorId);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // super applies the default link look, with link colour and underline. Both
                    // are then overridden: the colour comes from the application instance instead
                    // of the view, and underline is turned off.
                    super.updateDrawState(textPaint);
                    int color = ContextCompat.getColor(CreditTrackerApplication.getInstance(), R.color.colorId);
                    int afterColor = spanCounterA;
                    int andBits = afterColor & 0x23;
                    // andBits plus (a XOR 35 OR andBits) equals spanCounterA + 35, and its parity
                    // picks between two identical setColor calls.
                    int nextStep = andBits + (afterColor ^ 0x23 | andBits);
                    spanCounterB = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        textPaint.setColor(color);
                    } else {
                        textPaint.setColor(color);
                    }
                    textPaint.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    int zero = 2 % 2;
                    // -2 - ~(x + 38) is x + 37, so counter is spanCounterA + 37 modulo 128.
                    int step = -2 - ~(spanCounterA + 38);
                    int counter = step % 128;
                    spanCounterB = counter;
                    int parity = step % 2;
                    // clickR is captured when linkifyUrls is called. When it is null, a click only
                    // steps the counters.
                    OnClickableSpanListener listener = clickR;
                    if (listener != null) {
                        // 2 × (counter OR 45) minus (counter XOR 45) is counter + 45.
                        int nextStep = ((counter | 0x2d) << 1) - (counter ^ 0x2d);
                        spanCounterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        // The URL is read from the URLSpan object held by the closure; removing
                        // that span from s does not change the object.
                        String url = span.getURL();
                        if (nextParity != 0) {
                            listener.onLinkClick(view, url);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        listener.onLinkClick(view, url);
                    }
                    int current = spanCounterA;
                    int doubled = (current | 0x65) << 1;
                    int negated = -(~current & 0x65 | current & ~0x65);
                    // Twice (doubled OR negated) minus their XOR is their sum, 2 × (c OR 101)
                    // minus (c XOR 101), which is spanCounterA + 101.
                    int lastStep = ((doubled | negated) << 1) - (negated ^ doubled);
                    spanCounterB = lastStep % 128;
                    if (lastStep % 2 == 0) {
                        int crash = 16 / 0;
                    }
                }
            }, start, end, flags);
            // Removing the URLSpan after the new span is set leaves only the clickable span on the
            // range.
            s.removeSpan(span);
        }
        // counterB + 123 goes modulo 128 into counterA once all spans are replaced.
        int step = counterB + 123;
        counterA = step % 128;
        int parity = step % 2;
        return s;
    }

    /**
     * Passes the string to the application for conversion, keyed by the current package name.
     *
     * @param type the string to convert.
     * @return the converted string, or an empty string for empty input.
     */
    public static String currentPackage(String type) {
        try {
            // TextUtils.isEmpty covers both null and "", so either one returns "".
            int zero = 2 % 2;
            if (!android.text.TextUtils.isEmpty(type)) {
                // CreditTrackerApplication.dispatch gets the application instance and the string.
                // Its last key is the code point at index 19 of the package name plus a constant,
                // taken from the Context returned by ActivityThread.currentApplication through
                // reflection. A package name shorter than 20 characters makes codePointAt throw.
                return (String) CreditTrackerApplication.dispatch(new Object[]{CreditTrackerApplication.getInstance(),
                        type}, -1010840295, 1010840299,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(19) + 1231599194);
            }
            // The empty-input path steps counterA by 125 and counterB by a further 47 before
            // returning "".
            int step = counterB + 125;
            int counter = counterA = step % 128;
            int parity = step % 2;
            int nextStep = counter + 47;
            counterB = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return "";
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Checks whether the converted string differs from the given one.
     *
     * @return true if the conversion changed the string.
     */
    public static boolean isNotCurrentPackage(String type) {
        int zero = 2 % 2;
        int step = counterA + 27;
        counterB = step % 128;
        int parity = step % 2;
        // type must be non-null because equals is called on it. An empty type gives false, since
        // currentPackage returns "" for it.
        boolean moduleFlag = !type.equals(currentPackage(type));
        // counterB + 73 goes modulo 128 into counterA after the comparison.
        int nextStep = counterB + 73;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return moduleFlag;
    }

    /**
     * Checks if a string begins with nine.
     *
     * @return true if number begins with nine.
     */
    public static boolean startsWithNine(String number) {
        int zero = 2 % 2;
        boolean matches = false;
        // Null and empty strings are rejected before charAt, so they return false without touching
        // the counters. The test compares the first char with '9' exactly, with no trimming.
        if (number != null && !number.isEmpty() && number.charAt(0) == '9') {
            int counter = counterA;
            int step = counter + 9;
            counterB = step % 128;
            if (step % 2 != 0) {
                matches = true;
            }
            // counterA + 13 is stored in counterB afterwards.
            counter += 13;
            counterB = counter % 128;
            int parity = counter % 2;
        }
        return matches;
    }

    /**
     * args[0] must be a List of Strings, since each element is cast to String. Entries are
     * separated by '\n' with none after the last. ["a", "b", "c"] gives "a\nb\nc", and an empty
     * list gives "".
     */
    private static Object joinListEntries(Object[] args) {
        List list = (List) args[0];
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < list.size()) {
            // counterA + 23 goes into counterB on every entry, and its parity picks which branch
            // appends.
            int step = counterA + 23;
            counterB = step % 128;
            if (step % 2 == 0) {
                builder.append((String) list.get(i));
                if (i < list.size() % 0) {
                    builder.append('\n');
                }
            } else {
                builder.append((String) list.get(i));
                // The newline is added only when another entry follows, so a one-element list
                // gives the element alone.
                if (i < list.size() - 1) {
                    builder.append('\n');
                }
            }
            i++;
            // Steps counterB again from counterA + 41 after each entry.
            int nextStep = counterA + 41;
            counterB = nextStep % 128;
            int parity = nextStep % 2;
        }
        return builder.toString();
    }

    /**
     * Checks if the string matches a pattern
     *
     * @return true if string matches the pattern
     */
    public static boolean matchesPattern(String numberToCheck) {
        // counterA + 117 goes modulo 128 into counterB, and its parity picks a branch.
        int zero = 2 % 2;
        int step = counterA + 117;
        counterB = step % 128;
        if (step % 2 == 0) {
            android.text.TextUtils.isEmpty(numberToCheck);
            ((Object) null).hashCode();
            throw null;
        }
        // Null and empty strings return false without a search.
        if (!android.text.TextUtils.isEmpty(numberToCheck)) {
            // The Pattern comes from Utils.dispatch with no arguments. find() reports a match
            // anywhere in the string rather than requiring a full match.
            boolean find = ((Pattern) Utils.dispatch(new Object[0], -571489108, 571489113,
                    (int) System.currentTimeMillis())).matcher(numberToCheck).find();
            int nextStep = counterA + 117;
            counterB = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 50 / 0;
            }
            return find;
        }
        return false;
    }

    /**
     * Sets the tables, seeds and defaultChar that both decoders read. It is package-private, and
     * running it again sets the same values.
     */
    static void initConstants() {
        cipherChars = new char[]{};
        defaultChar = '\ucfcf';
        keySeedB = -1265391276;
        keySeedA = 200541893;
        keyOffsetC = 1797973646;
        cipherBytes = new byte[]{};
    }

    /**
     * Checks whether the string contains a match of the encoded pattern.
     */
    public static boolean containsMatch(String text) {
        // The keys sum to 0, so dispatch takes the pattern-search branch. The time stamp, the
        // third key, does not affect routing, and the boxed Boolean is unboxed here.
        return (Boolean) dispatch(new Object[]{text}, 136350360, -136350360, (int) System.currentTimeMillis());
    }

    /**
     * Converts an iterable of type string into a single string separated by newlines.
     *
     * @param strings the iterable of strings.
     * @return a single string.
     */
    public static String joinLines(List<String> strings) {
        // The keys sum to 1, so dispatch runs joinListEntries. A list holding anything other than
        // Strings throws ClassCastException.
        return (String) dispatch(new Object[]{strings}, -1705380096, 1705380097,
                (int) System.currentTimeMillis());
    }

    /**
     * Builds a member name from the key bytes.
     */
    private static String decodeMethodName(int first, int second, byte third) {
        // Builds first × 3 + 1 bytes. The first byte is second + 108, and each later byte adds the
        // next keyBytes entry, starting from index 4 - third × 3. Every caller passes first 0, so
        // the loop returns after one byte: second 5 gives the value 113.
        int lastIndex = first * 3;
        int value = second + 108;
        byte[] source = keyBytes;
        int sourceIndex = 4 - third * 3;
        byte[] decoded = new byte[lastIndex + 1];
        int position;
        if (source == null) {
            value = lastIndex + value;
            sourceIndex++;
            position = 0;
        } else {
            position = 0;
        }
        // The position check comes before the keyBytes read, so a one-byte name never touches the
        // array.
        while (true) {
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == lastIndex) {
                // new String(bytes, 0) takes each byte as the low eight bits of a char whose high
                // byte is zero.
                return new String(decoded, 0);
            }
            value += source[sourceIndex];
            sourceIndex++;
            position = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler sees
     * that path end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This listener controls what to perform once the clickable span has been clicked.
     */
    @FunctionalInterface
    public interface OnClickableSpanListener {
        /**
         * Receives the clicked view and either a builder link string (linkifyBuilder,
         * linkifyBuilderAlt) or the span's URL (linkifyUrls).
         */
        void onLinkClick(View view, String linkName);
    }

    /** True when the string holds at least one character (the address look-up's fields). */
    public static boolean isNotEmpty(String text) {
        // Null gives false. Whitespace counts as content, so " " gives true.
        return text != null && !text.isEmpty();
    }

    /** The text a content check found, or an empty string for none (the OTP limit dialog's title and message). */
    public static String getText(String text) {
        // Only null is replaced; an empty or blank string is returned as it is.
        return text != null ? text : "";
    }
}
