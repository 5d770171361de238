/*
 * Holds one credit offer as read from JSON by Jackson and wrapped for Android parcels by Parceler,
 * on top of the shared Component base, with plain accessors for its text, image, colour, analytics
 * and button fields. Every accessor also advances the two static counters guardState and
 * guardSeed, so a call on any instance changes the values that later accessors test. Two values
 * are derived. getSeenOfferId builds a pattern string through decode, which calls methods obtained
 * reflectively through MediaBrowserCompat and methodName, then formats the program and product
 * types into it. getImageByteArray Base64-decodes the inline image, and failures inside decode
 * surface unchecked through rethrow.
 */
package com.velberen.credittracker.api.model.offers;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.page.Component;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import obfuscation.CipherState;

import org.parceler.Parcel;

/**
 * Parceler's annotation lets the class be wrapped into an Android Parcel; on output Jackson omits
 * null and empty values, and on input it skips JSON keys that have no matching property instead of
 * failing.
 */
@Parcel
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferV2 extends Component {
    /**
     * Byte steps read by methodName: after the first byte of a built name, each byte is the
     * previous one plus the next entry here.
     */
    private static final byte[] METHOD_NAME_BYTES = {};
    private static final int METHOD_NAME_SEED = 14;
    // Counters driving the opaque branches of the string decoder
    private static int decodeGuardSeed = 0;
    private static int decodeGuardState = 1;
    // Counters driving the opaque branches of the accessors
    private static int guardState = 0;
    private static int guardSeed = 1;
    /**
     * Passed as the second argument, alongside each shifted character, to the per-character
     * reflective transform in decode; the same value is used for every character.
     */
    private static int charKey = 1474948449;

    @JsonProperty("variation")
    private String variation;
    @JsonProperty("title")
    private String title;
    @JsonProperty("subtitle")
    private String subtitle;
    @JsonProperty("tertiaryTitle")
    private String tertiaryTitle;
    @JsonProperty("imageUrl")
    private String imageUrl;
    @JsonProperty("imageBase64")
    private String imageBase64;
    @JsonProperty("featuredImageUrl")
    private String featuredImageUrl;
    /**
     * Colour strings are kept as received; the getter hands out this same array, so a caller's
     * changes to it show up in the offer.
     */
    @JsonProperty("separatorGradient")
    private String[] separatorGradient;
    @JsonProperty("headerBackgroundColor")
    private String headerBackgroundColor;
    @JsonProperty("bodyHTML")
    private String bodyHTML;
    @JsonProperty("presentedAnalyticsTag")
    private String presentedAnalyticsTag;
    /**
     * Kept as the raw JSON string; nothing in this class parses or checks its format.
     */
    @JsonProperty("expirationDate")
    private String expirationDate;
    @JsonProperty("spanishDisclaimerText")
    private String spanishDisclaimerText;
    @JsonProperty("closeButtonTitle")
    private String closeButtonTitle;
    @JsonProperty("closeButtonAccessibilityLabel")
    private String closeButtonAccessibilityLabel;
    @JsonProperty("closeButtonAnalyticsTag")
    private String closeButtonAnalyticsTag;
    @JsonProperty("viewDetailsButtonTitle")
    private String viewDetailsButtonTitle;
    @JsonProperty("viewDetailsButtonAccessibilityLabel")
    private String viewDetailsButtonAccessibilityLabel;
    @JsonProperty("viewDetailsButtonAnalyticsTag")
    private String viewDetailsButtonAnalyticsTag;
    @JsonProperty("applicationUrl")
    private String applicationUrl;
    @JsonProperty("programType")
    private String programType;
    @JsonProperty("productType")
    private String productType;
    /**
     * Nested object bound by Jackson from the details key; it stays null when the key is absent.
     */
    @JsonProperty("details")
    private OfferDetails details;
    /**
     * Primitive flags read false when their JSON keys are missing, since Jackson leaves them at
     * the Java default.
     */
    @JsonProperty("displayNew")
    private boolean displayNew;
    @JsonProperty("englishOnly")
    private boolean englishOnly;
    @JsonProperty("spanishDisclaimerAnalyticsTag")
    private String spanishDisclaimerAnalyticsTag;
    @JsonProperty("personalizationRankId")
    private String personalizationRankId;

    /**
     * The counters start at guardState 0 and guardSeed 1, and every update stores a non-negative
     * sum mod 128, so both stay within 0 to 127.
     */
    public boolean isEnglishOnly() {
        int next = guardState + 27;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return englishOnly;
    }

    /**
     * Only counter updates come before the return here; e.g. guardSeed 1 gives guardState 106 and
     * then guardSeed 15.
     */
    public String getSpanishDisclaimerAnalyticsTag() {
        int next = guardSeed + 105;
        int state = guardState = next % 128;
        guardSeed = (state + 37) % 128;
        return spanishDisclaimerAnalyticsTag;
    }

    public String getProgramType() {
        int next = guardSeed + 53;
        guardState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return programType;
    }

    /**
     * guardState is written twice from the same seed, and only the second value, seed plus 97 mod
     * 128, remains.
     */
    public String getProductType() {
        int seed = guardSeed;
        guardState = (seed + 23) % 128;
        int next = seed + 97;
        guardState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return productType;
    }

    public String getSpanishDisclaimerText() {
        int seed = guardSeed;
        int next = seed + 117;
        guardState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        seed += 69;
        guardState = seed % 128;
        if (seed % 2 != 0) {
            int fault = 25 / 0;
        }
        return spanishDisclaimerText;
    }

    public boolean isDisplayNew() {
        int next = guardSeed + 15;
        guardState = next % 128;
        if (next % 2 != 0) {
            int fault = 58 / 0;
        }
        return displayNew;
    }

    /**
     * Builds an identifier by passing the program type and product type, in that order, into a
     * format pattern that decode produces.
     */
    public String getSeenOfferId() {
        guardState = (guardSeed + 31) % 128;
        Object[] args = {programType, productType};
        // rotation, length and offset come from platform calls rather than literals; decode needs
        // rotation to be no larger than length, because its array copies use length minus
        // rotation.
        int rotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
        char[] encoded = {};
        int length = 5 - ExpandableListView.getPackedPositionType(0L);
        int offset = 118 - View.MeasureSpec.makeMeasureSpec(0, 0);
        // decode returns nothing and writes the built string into result[0], so this one-slot
        // array must exist before the call.
        Object[] result = new Object[1];
        decode(rotation, encoded, length, false, offset, result);
        // intern returns the canonical pooled instance of the pattern before formatting; the two
        // arguments fill its placeholders in order.
        String seenOfferId = String.format(((String) result[0]).intern(), args);
        guardSeed = (guardState + 59) % 128;
        return seenOfferId;
    }

    public String getVariation() {
        int next = guardSeed + 65;
        int state = next % 128;
        guardState = state;
        if (next % 2 != 0) {
            throw null;
        }
        state += 59;
        guardSeed = state % 128;
        if (state % 2 == 0) {
            int fault = 94 / 0;
        }
        return variation;
    }

    public String getTitle() {
        int seed = guardSeed;
        int next = seed + 109;
        guardState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        guardState = (seed + 113) % 128;
        return title;
    }

    public String getSubtitle() {
        int next = guardSeed + 69;
        int state = next % 128;
        guardState = state;
        if (next % 2 != 0) {
            int fault = 73 / 0;
        }
        guardSeed = (state + 93) % 128;
        return subtitle;
    }

    public String getTertiaryTitle() {
        int next = guardSeed + 41;
        int state = guardState = next % 128;
        guardSeed = (state + 89) % 128;
        return tertiaryTitle;
    }

    /**
     * Returns the inline image as bytes, or null when imageBase64 is null or empty;
     * TextUtils.isEmpty covers both cases.
     */
    public byte[] getImageByteArray() {
        int next = guardSeed + 67;
        guardState = next % 128;
        if (next % 2 != 0) {
            TextUtils.isEmpty(imageBase64);
            ((Object) null).hashCode();
            throw null;
        }
        // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
        // IllegalArgumentException rather than return null.
        if (!TextUtils.isEmpty(imageBase64)) return Base64.decode(imageBase64, 0);
        // Only the empty-image path reaches this update, so a successful decode leaves guardSeed
        // unchanged.
        guardSeed = (guardState + 85) % 128;
        return null;
    }

    public String getFeaturedImageUrl() {
        int next = guardState + 73;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            int fault = 49 / 0;
        }
        return featuredImageUrl;
    }

    /**
     * Example of the counter pair: guardSeed 15 gives guardState 120 and then guardSeed 35.
     */
    public String[] getSeparatorGradient() {
        int next = guardSeed + 105;
        int state = guardState = next % 128;
        guardSeed = (state + 43) % 128;
        return separatorGradient;
    }

    public String getHeaderBackgroundColor() {
        int next = guardSeed + 111;
        int state = guardState = next % 128;
        int after = state + 103;
        guardSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return headerBackgroundColor;
    }

    public String getBodyHTML() {
        int next = guardSeed + 83;
        int state = guardState = next % 128;
        int after = state + 29;
        guardSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bodyHTML;
    }

    /**
     * With guardSeed 1 this sets guardState to 24 and guardSeed to 89.
     */
    public String getPresentedAnalyticsTag() {
        int next = guardSeed + 23;
        int state = guardState = next % 128;
        guardSeed = (state + 65) % 128;
        return presentedAnalyticsTag;
    }

    /**
     * Both writes start from the same guardState, so the first is overwritten; guardState 0 leaves
     * guardSeed at 77.
     */
    public String getExpirationDate() {
        int state = guardState;
        guardSeed = (state + 89) % 128;
        guardSeed = (state + 77) % 128;
        return expirationDate;
    }

    public String getCloseButtonTitle() {
        int seed = guardSeed;
        guardState = (seed + 41) % 128;
        guardState = (seed + 111) % 128;
        return closeButtonTitle;
    }

    public String getCloseButtonAccessibilityLabel() {
        int seed = guardSeed;
        int next = seed + 69;
        guardState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        guardState = (seed + 75) % 128;
        return closeButtonAccessibilityLabel;
    }

    public String getCloseButtonAnalyticsTag() {
        int next = guardState + 111;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return closeButtonAnalyticsTag;
    }

    public String getViewDetailsButtonTitle() {
        int next = guardState + 21;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return viewDetailsButtonTitle;
    }

    public String getViewDetailsButtonAccessibilityLabel() {
        int next = guardSeed + 3;
        int state = guardState = next % 128;
        guardSeed = (state + 97) % 128;
        return viewDetailsButtonAccessibilityLabel;
    }

    public String getViewDetailsButtonAnalyticsTag() {
        int state = guardState;
        guardSeed = (state + 91) % 128;
        int next = state + 53;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return viewDetailsButtonAnalyticsTag;
    }

    public String getApplicationUrl() {
        int seed = guardSeed;
        int next = seed + 79;
        guardState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        seed += 67;
        guardState = seed % 128;
        if (seed % 2 != 0) {
            int fault = 80 / 0;
        }
        return applicationUrl;
    }

    public OfferDetails getDetails() {
        int state = guardState;
        guardSeed = (state + 115) % 128;
        int next = state + 11;
        guardSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return details;
    }

    /**
     * Only the second write to guardState survives, so guardSeed 1 leaves guardState at 50.
     */
    public String getPersonalizationRankId() {
        int seed = guardSeed;
        guardState = (seed + 13) % 128;
        guardState = (seed + 49) % 128;
        return personalizationRankId;
    }

    // Decodes an obfuscated string (shift, per-char transform, rotation, optional reversal) into result[0]
    private static void decode(int rotation, char[] source, int length, boolean reverse, int offset, Object[] result) {
        try {
            CipherState state = new CipherState();
            // decoded holds the output; length sets both its size and the number of source
            // characters read, so source must have at least length entries.
            char[] decoded = new char[length];
            // state carries the loop index, the current character and the rotation, and is handed
            // to the reflective calls below.
            state.index = 0;
            Throwable failure;
            // The label lets the reversal loop's failure path leave both loops at once; a plain
            // break from this loop lands in the same place, after the loop, where failure is
            // rethrown.
            decoding:
            while (true) {
                if (state.index < length) {
                    decodeGuardState = (decodeGuardSeed + 121) % 128;
                    state.current = source[state.index];
                    // Each character is first shifted by offset, e.g. offset 10 and source value 5
                    // give 15, before the key-based transform replaces it.
                    decoded[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char encoded = decoded[position];
                    int key = charKey;
                    char plain;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) encoded;
                        // The method is looked up by a numeric id; when that yields null, the
                        // longer overload builds it from computed arguments, a name from
                        // methodName and a parameter list of two ints.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int first = 68 - ExpandableListView.getPackedPositionType(0L);
                            int second = TextUtils.getTrimmedLength("") + 1150;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char salt = (char) (41096
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, salt, -107704919, false,
                                    methodName(zero, same, (byte) same), new Class[]{int.class, int.class});
                        }
                        // The shifted character and charKey go in as ints, and the invoked static
                        // method's Character result is unboxed into plain.
                        plain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The transformed character overwrites the shifted one at the same position.
                    decoded[position] = plain;
                    try {
                        Object[] args = {state, state};
                        // Nothing in this loop changes state.index directly; this call receives
                        // state twice and is the only step that can move the index forward, so the
                        // loop relies on it to end.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            long elapsed = SystemClock.elapsedRealtime();
                            int first = 34 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                            int second = 2064 - Color.red(0);
                            char salt = (char) (20751 - TextUtils.getTrimmedLength(""));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, salt, -108810886, false,
                                    methodName(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decodeGuardState = (decodeGuardSeed + 107) % 128;
                    continue;
                }
                // Rotates left by state.rotation: with length 5 and rotation 2, abcde becomes
                // cdeab, the first two characters moving to the end.
                if (rotation > 0) {
                    decodeGuardState = (decodeGuardSeed + 1) % 128;
                    state.rotation = rotation;
                    // The copy is needed because both arraycopy calls write into decoded while
                    // reading characters that would otherwise already be overwritten.
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                    System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                }
                // Optional reversal of the rotated text, e.g. cdeab becomes baedc; as in the first
                // loop, advancing the index relies on the reflective call.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    decodeGuardState = (decodeGuardSeed + 3) % 128;
                    while (state.index < length) {
                        reversed[state.index] = decoded[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int first = (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 33;
                                int second = 2063 - ExpandableListView.getPackedPositionChild(0L);
                                char salt = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20751);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, salt, -108810886, false,
                                        methodName(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    // decoded now points at the reversed array, so result[0] receives the reversed
                    // text.
                    decoded = reversed;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is rethrown when present to surface the exception that actually
            // occurred.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow always throws; the throw keyword here only tells the compiler that this path
            // does not complete, and the same throwable object propagates.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from METHOD_NAME_BYTES
    private static String methodName(int start, byte value, int count) {
        // The first byte of the name is value * 2 + 112; each later byte adds the next
        // METHOD_NAME_BYTES entry to the running total, truncated to a byte when stored.
        int current = value * 2 + 112;
        // position starts at 3 - 3 * start and is incremented before each read, so the first entry
        // read is at 4 - 3 * start.
        int position = 3 - start * 3;
        // The name has 1 - 4 * count bytes, so count 0 gives one byte and a negative count a
        // longer name; the loop returns as soon as that many bytes are written.
        int size = 1 - count * 4;
        byte[] source = METHOD_NAME_BYTES;
        byte[] bytes = new byte[size];
        int written;
        // When source is null, current is replaced by position + size before the first write;
        // otherwise it keeps value * 2 + 112.
        if (source == null) {
            written = 0;
            current = position + size;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) current;
            if (next == size) {
                // String(byte[], int hibyte) builds each char from the byte's low 8 bits with a
                // high byte of 0, so each byte maps to a char from 0 to 255.
                return new String(bytes, 0);
            }
            position++;
            byte step = source[position];
            written = next;
            current += step;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked, so checked exceptions pass through
        // without a throws clause on callers; the method never returns normally.
        throw (T) thrown;
    }
}
