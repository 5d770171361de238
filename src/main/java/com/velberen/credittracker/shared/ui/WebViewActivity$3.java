/*
 * Handles the string result of an API request made from WebViewActivity. When onError sees the
 * status code chosen by its parity check, it pulls a payload out of the response body with
 * NetworkUtils.extractString and loads it into the activity's WebView, with the base URL, MIME
 * type and encoding rebuilt by decryptText. Any other status in onError dismisses an activity
 * dialog and shows the response's error title and content. onSuccess dismisses another dialog,
 * then either calls AlertDialogUtil.dispatch or shows a dialog built from activity data. Static
 * counters shared by every instance choose between paired branches, and the extraction key and
 * WebView strings are rebuilt at run time from the static tables.
 */
package com.velberen.credittracker.shared.ui;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.NetworkUtils;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

class WebViewActivity$3
implements ApiCallback<String> {
    /**
     * Fallback table of 16-bit entries that decryptText reads when encodedBytes is null; each
     * entry is XORed with the same 64-bit mask as the byte table, truncated by the cast.
     */
    private static short[] encodedShorts;
    /**
     * Difference bytes for decodeLookupName: each one is subtracted from the running value to form
     * the next byte.
     */
    private static final byte[] lookupNameData = {};
    /**
     * Its low bits (& 1 and & 3) give the seed and start arguments for two of the decodeLookupName
     * calls in decryptText.
     */
    private static final int lookupNameSeed;
    /**
     * Parity counters for decryptText: each visit adds an odd constant to one counter, stores the
     * sum mod 128 in the other, and may use the sum's parity to pick a branch.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Difference bytes for fillDecodedText; each step subtracts one entry plus 8 from the running
     * value.
     */
    private static final byte[] textData;
    private static final int textSeed;
    /**
     * Parity counters shared by onError and onSuccess; a traced example is in onError.
     */
    private static int callbackCounterA;
    private static int callbackCounterB;
    /**
     * Each of these three keys is XORed with the same 64-bit mask before use: indexKey offsets
     * positions, lengthKey shifts the decoded length, and builderKey goes to the four-argument
     * helper.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int builderKey;
    /**
     * Primary table: when it is non-null, decryptText reads characters from it, otherwise from
     * encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * Owning activity; both callbacks reach its WebView and dialogs through this reference.
     */
    private WebViewActivity activity;

    static {
        lookupNameSeed = 175;
        decodeCounterA = 0;
        decodeCounterB = 1;
        textData = new byte[]{};
        textSeed = 84;
        callbackCounterA = 0;
        callbackCounterB = 1;
        indexKey = 19669614;
        lengthKey = 200541893;
        builderKey = -1004027022;
        encodedBytes = new byte[]{};
    }

    // Decodes a string from the encoded tables, resolving helper methods by reflection.
    private static void decryptText(byte mask, int start, short delta, int seed, int count, Object[] out) {
        // Any failure breaks out of the decode block to the tail below, which rethrows it
        // unchecked. On success the decoded text is placed in out[0]; the method returns nothing.
        try {
            int unused = 2 % 2;
            // The state object carries the read index, the loop counter and the latest character
            // between the reflective helpers and the loop.
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = count;
                    // Fetches the two-int helper; when this yields null, the branch below obtains
                    // it with a name from decodeLookupName and the parameter types int, int.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int nameOffset = Drawable.resolveOpacity(0, 0) + 41;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1217;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char nameChar = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        byte nameSeed = (byte) 0;
                        byte nameStart = (byte) nameSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameKey, nameChar, 1993533228, false,
                                decodeLookupName(nameSeed, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
                    }
                    // The helper maps count and lengthKey to the text length; a result of -1 makes
                    // the code derive the length from the tables instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // Table path: runs each encodedBytes entry through a one-int helper, then derives
                // the length from one table entry plus the unmasked lengthKey.
                if (fromTable != 0) {
                    // Example: with decodeCounterA at 0, step is 7, which is odd, so the second
                    // branch reads encodedBytes.
                    int step = decodeCounterA + 7;
                    decodeCounterB = step % 128;
                    byte[] bytes;
                    convert: {
                        if (step % 2 == 0) {
                            bytes = encodedBytes;
                            int unusedDivision = 78 / 0;
                            if (bytes == null) {
                                break convert;
                            }
                        } else {
                            bytes = encodedBytes;
                            if (bytes == null) {
                                break convert;
                            }
                        }
                        int byteCount = bytes.length;
                        byte[] converted = new byte[byteCount];
                        for (int index = 0; index < byteCount; index++) {
                            byte current = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int nameOffset = 34 - View.resolveSize(0, 0);
                                    int nameKey = (ViewConfiguration.getTouchSlop() >> 8) + 1983;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char nameChar = (char) (8568
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    byte nameSeed = (byte) (lookupNameSeed & 1);
                                    byte nameStart = (byte) (nameSeed - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameKey, nameChar, -734731147, false,
                                            decodeLookupName(nameSeed, nameStart, (byte) nameStart), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[index] = byteValue;
                        }
                        bytes = converted;
                    }
                    // A non-null byte table is read at a position that the two-int helper computes
                    // from start and indexKey. Otherwise the short table is indexed at start plus
                    // the unmasked indexKey.
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int indexKeyValue = indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = start;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int nameOffset = 41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int nameKey = View.resolveSize(0, 0) + 1218;
                                char nameChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                byte nameSeed = (byte) 0;
                                byte nameStart = (byte) nameSeed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameKey, nameChar, 1993533228, false,
                                        decodeLookupName(nameSeed, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The table entry and lengthKey are both unmasked, and the outer byte cast
                        // wraps their sum into -128..127. The short path below wraps into
                        // -32768..32767.
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[start
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips the loop, so out[0] receives an empty string.
                if (length > 0) {
                    // Example: decodeCounterA 0 gives step 49, which is odd, so the second branch
                    // sets the read index.
                    int step = decodeCounterA + 49;
                    decodeCounterB = step % 128;
                    int basePosition;
                    int adjustment;
                    if (step % 2 == 0) {
                        basePosition = (start >>> length) % 5 >> (int) (indexKey | 0x386a4e3d0bf406c7L);
                        if (fromTable == 0) {
                            adjustment = 0;
                        } else {
                            adjustment = 1;
                        }
                    } else {
                        // Puts the read index at start + length - 2 plus the unmasked indexKey;
                        // the table path adds one more. The loop then walks backwards from there.
                        basePosition = start + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                        if (fromTable == 0) {
                            adjustment = 0;
                        } else {
                            adjustment = 1;
                        }
                    }
                    // ArtificialStackFrames is the read index that the loop decrements after each
                    // character.
                    state.ArtificialStackFrames = basePosition + adjustment;
                    int builderKeyValue = builderKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKeyValue;
                        args[1] = seed;
                        args[0] = state;
                        // The four-argument helper gets the state, seed, builderKey and builder
                        // and returns the builder. The character it leaves in
                        // ICustomTabsCallbackStub is then appended as the first character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
                            int nameKey = 2043 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char nameChar = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12290);
                            byte nameSeed = (byte) (lookupNameSeed & 3);
                            byte nameStart = (byte) (nameSeed - 3);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameKey, nameChar, -1074284560, false,
                                    decodeLookupName(nameSeed, nameStart, (byte) nameStart),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
                    // Keeps the first character so that each later one is formed as an offset from
                    // its predecessor.
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] converted = new byte[byteCount];
                        for (int index = 0; index < byteCount; index++) {
                            converted[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = converted;
                    }
                    // Whether encodedBytes exists sets useBytes, which decides the table the loop
                    // reads; the counter updates only move the parity state.
                    int useBytes;
                    if (bytes != null) {
                        int counter = decodeCounterB + 111;
                        decodeCounterA = counter % 128;
                        int unusedParity = counter % 2;
                        useBytes = 1;
                    } else {
                        int counter = decodeCounterA + 79;
                        decodeCounterB = counter % 128;
                        int unusedParity = counter % 2;
                        useBytes = 0;
                    }
                    // Counting starts at 1 because the helper already produced the first
                    // character. Example: length 4 gives three loop passes, four characters in
                    // all.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        if (useBytes != 0) {
                            int counter = decodeCounterB + 33;
                            decodeCounterA = counter % 128;
                            int unusedParity = counter % 2;
                            byte value = (byte) (int) (encodedBytes[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Next character = previous + ((entry + delta) ^ mask), with the entry
                            // unmasked first. Example: previous 65, entry 3, delta 0, mask 0 gives
                            // 68.
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + delta) ^ mask));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; throwing the
            // cause, when present, surfaces the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    WebViewActivity$3(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    /**
     * Loads the page only when the status equals the code chosen by the parity check. Any other
     * status ends in the error dialog.
     */
    @Override
    public final void onError(ApiResponse<String> apiResponse) {
        int unused = 2 % 2;
        // First call: callbackCounterA is 0 and step is 75, which is odd, so the status must be
        // 200. The branch value 75 + 39 = 114 is stored in callbackCounterA and is even, so the
        // second block runs.
        int step = callbackCounterA + 75;
        callbackCounterB = step % 128;
        if (step % 2 == 0 ? apiResponse.getStatusCode() == 28113 : apiResponse.getStatusCode() == 200) {
            int branch = callbackCounterB + 39;
            callbackCounterA = branch % 128;
            load: {
                String data;
                if (branch % 2 != 0) {
                    String responseObject = apiResponse.getResponseObject();
                    byte textStart = (byte) 0;
                    byte textSeedValue = (byte) textStart;
                    Object[] text = new Object[1];
                    fillDecodedText(textStart, textSeedValue, (byte) textSeedValue, text);
                    data = NetworkUtils.extractString(responseObject, (String) text[0]);
                    int unusedDivision = 52 / 0;
                    if (data == null) {
                        break load;
                    }
                } else {
                    String responseObject = apiResponse.getResponseObject();
                    byte textStart = (byte) 0;
                    byte textSeedValue = (byte) textStart;
                    Object[] text = new Object[1];
                    // fillDecodedText with start, seed and count all zero yields a 22-byte key.
                    // extractString uses it on the response body, and a null result skips the
                    // WebView load.
                    fillDecodedText(textStart, textSeedValue, (byte) textSeedValue, text);
                    data = NetworkUtils.extractString(responseObject, (String) text[0]);
                    if (data == null) {
                        break load;
                    }
                }
                // The WebView receives the extracted data. The base URL, MIME type and encoding
                // each come from decryptText, with arguments made of fixed constants offset by
                // platform calls.
                WebView webView = this.activity.webView;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Each sign expression yields -1, 0 or 1, so each argument differs from its
                // constant by at most a small offset.
                byte baseUrlMask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                float pointLength = PointF.length(0.0F, 0.0F);
                int baseUrlStart = -181937321 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                short baseUrlDelta = (short) (View.MeasureSpec.getMode(0) - 80);
                int baseUrlSeed = ImageFormat.getBitsPerPixel(0) + 808204978;
                int baseUrlCount = -3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] baseUrlOut;
                Object[] baseUrlResult = baseUrlOut = new Object[1];
                decryptText(baseUrlMask, baseUrlStart, baseUrlDelta, baseUrlSeed, baseUrlCount, baseUrlOut);
                // intern returns the pooled canonical instance of the decoded string.
                String baseUrl = ((String) baseUrlResult[0]).intern();
                byte mimeTypeMask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
                int mimeTypeStart = -181937299 + (ViewConfiguration.getScrollBarSize() >> 8);
                short mimeTypeDelta = (short) (Color.green(0) - 89);
                int mimeTypeSeed = View.MeasureSpec.getSize(0) + 808204991;
                int mimeTypeCount = ExpandableListView.getPackedPositionType(0L) - 3;
                Object[] mimeTypeOut;
                Object[] mimeTypeResult = mimeTypeOut = new Object[1];
                decryptText(mimeTypeMask, mimeTypeStart, mimeTypeDelta, mimeTypeSeed, mimeTypeCount, mimeTypeOut);
                String mimeType = ((String) mimeTypeResult[0]).intern();
                byte encodingMask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int encodingStart = TextUtils.indexOf("", "") - 181937290;
                short encodingDelta = (short) (TextUtils.lastIndexOf("", '0') + 45);
                int encodingSeed = TextUtils.getOffsetBefore("", 0) + 808204992;
                long uptimeMillis = SystemClock.uptimeMillis();
                int encodingCount = -2 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] encodingOut = new Object[1];
                decryptText(encodingMask, encodingStart, encodingDelta, encodingSeed, encodingCount, encodingOut);
                // The final null is the history URL argument of loadDataWithBaseURL.
                webView.loadDataWithBaseURL(baseUrl, data, mimeType, ((String) encodingOut[0]).intern(), null);
            }
            int counter = callbackCounterA + 81;
            callbackCounterB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return;
        }
        // Non-matching status: dismisses the activity dialog reached through access$1100, then
        // shows the response's error title and content in a new dialog.
        WebViewActivity.access$1100(this.activity).dismiss();
        new CreditWiseDialogBuilder(this.activity).setTitle(apiResponse.getErrorTitle())
                .setMessage(apiResponse.getErrorContent()).create().show();
    }

    /**
     * Dismisses the dialog from access$1300 in both branches, so it closes whatever the status.
     */
    @Override
    public final void onSuccess(ApiResponse<String> apiResponse) {
        int unused = 2 % 2;
        // With callbackCounterA at 0, step is 1, which is odd, so the status compared is 1000.
        int step = callbackCounterA + 1;
        callbackCounterB = step % 128;
        seed: {
            if (step % 2 == 0) {
                WebViewActivity.access$1300(this.activity).dismiss();
                if (apiResponse.getStatusCode() != 15790) {
                    break seed;
                }
            } else {
                WebViewActivity.access$1300(this.activity).dismiss();
                if (apiResponse.getStatusCode() != 1000) {
                    break seed;
                }
            }
            // Matching status: AlertDialogUtil.dispatch receives the activity and true; the last
            // argument is the current time cut down to an int.
            AlertDialogUtil.dispatch(new Object[]{this.activity, Boolean.valueOf(true)}, 101742289, -101742289,
                    (int) System.currentTimeMillis());
            int counter = callbackCounterA + 111;
            callbackCounterB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return;
        }
        // Any other status: the dialog title comes from WebViewActivity.dispatch on the activity,
        // and the message from access$1200.
        new CreditWiseDialogBuilder(this.activity)
                .setTitle((String) WebViewActivity.dispatch(new Object[]{this.activity}, 1526151251,
                -1526151251, (int) System.currentTimeMillis())).setMessage(WebViewActivity.access$1200(this.activity))
                .create().show();
    }

    // Builds the name used to look up a reflective helper method.
    private static String decodeLookupName(short seed, short start, short count) {
        // Builds count * 4 + 1 bytes. The first byte is seed + 108, and each later one subtracts
        // the table byte at position, which starts at 4 - start * 4 and advances by one. Example:
        // count 0 gives a single byte and no table read.
        int value = seed + 108;
        int lastIndex = count * 4;
        byte[] data = lookupNameData;
        int position = 4 - start * 4;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (data == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == lastIndex) {
                // new String(bytes, 0) sets the high byte of each char to 0, so each byte becomes
                // one char in 0..255.
                return new String(result, 0);
            }
            value += -data[position];
            position++;
            index = next;
        }
    }

    /**
     * Builds 22 - count * 2 bytes, starting from 84 - seed * 4. Each later byte subtracts the next
     * table byte and 8. Position starts at 3 - start * 4 and is advanced before each read.
     * Example: count 0 gives 22 bytes, and start 0 makes the first read index 4.
     */
    private static void fillDecodedText(byte start, byte seed, int count, Object[] out) {
        int length = 22 - count * 2;
        byte[] data = textData;
        int value = 84 - seed * 4;
        int position = 3 - start * 4;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            index = 0;
            value = value + -position - 8;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte current = data[position];
            index = next;
            value = value + -current - 8;
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable propagates without a throws clause.
     * The RuntimeException return type lets callers write throw rethrow(...) so flow analysis sees
     * the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
