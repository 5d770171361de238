/*
 * Handles the reply of an API call whose body is a string, for the web view screen. On status 200,
 * onSuccess uses a key built by decodeInto to pull content from the response. It builds the base
 * URL, MIME type and encoding with decodeChars and loads the content into the activity's web view.
 * Any other status in onSuccess shows a dialog with the response's own error title and text.
 * onError either hands the activity to AlertDialogUtil for one status code, or shows a dialog with
 * the activity's error texts and a dismiss button. Static counters are stepped on each call, and
 * the parity of each step picks a branch.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.NetworkUtils;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

class WebViewActivity$4 implements ApiCallback<String> {
    /**
     * Key bytes read by decodeString, where each step subtracts the next byte from the running
     * value.
     */
    private static final byte[] nameKey = {};
    private static final int nameSeed;
    /**
     * decodeChars steps these two counters, each set from the other plus a constant modulo 128, so
     * both stay in 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Key bytes read by decodeInto, where each step subtracts the next byte plus 11 from the
     * running value.
     */
    private static final byte[] stringKey;
    private static final int stringSeed;
    /**
     * Stepped by onSuccess and onError like the decode counters; the parity of each step selects
     * which branch runs.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for decodeChars; the whole table is remapped entry by entry on every call
     * before a slice of it is taken.
     */
    private static char[] charTable;
    /**
     * Screen whose web view, dialogs and error texts the callbacks use; set once by the
     * constructor.
     */
    private WebViewActivity activity;

    static {
        nameSeed = 109;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stringKey = new byte[]{};
        stringSeed = 29;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
    }

    // Builds a string from a slice of the character table, transformed by the flags and params.
    private static void decodeChars(byte[] flags, boolean obfuscate, int[] params, Object[] out) {
        try {
            int unused = 2 % 2;
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // params holds offset, length, shift and rotation in that order; offset plus length
            // must fit inside the table, or System.arraycopy throws IndexOutOfBoundsException.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When a table exists, every character is first mapped through a reflectively
                // invoked static method that takes an int and returns a Character, and the mapped
                // copy replaces the table for this call only.
                if (table != null) {
                    int tick = decodeCounterA + 17;
                    decodeCounterB = tick % 128;
                    int parity = tick % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int loopTick = decodeCounterB + 91;
                        decodeCounterA = loopTick % 128;
                        int loopParity = loopTick % 2;
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The method is looked up by a numeric id first; on a null result the
                            // longer overload is called with sizes, a name and parameter types,
                            // and the result is cast to Method and invoked with a null receiver.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(40 - Color.green(0),
                                        117 - android.os.Process.getGidForName(""),
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 31112),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the decode block; the code after it rethrows the failure's
                            // cause when it has one, otherwise the failure itself.
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int endTick = decodeCounterA + 73;
                        decodeCounterB = endTick % 128;
                        int endParity = endTick % 2;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // With flags, each character is mapped by one of two methods: flag 1 picks the
                // first, any other value the second. Both get the current char and the previously
                // decoded char, so each output depends on the one before it, and the first
                // position uses 0 as previous.
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (cursor.ArtificialStackFrames < length) {
                        // flags must have at least length entries, since it is indexed by the same
                        // cursor as chars.
                        if (flags[cursor.ArtificialStackFrames] == 1) {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int first = 36 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    int second = 532 - View.getDefaultSize(0, 0);
                                    char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                                            decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflective invocation wraps exceptions thrown by the target, so
                                // the cause is rethrown when present to surface the target's own
                                // error.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int first = ExpandableListView.getPackedPositionChild(0L) + 25;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 345;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char third = (char) (3705
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    // nameSeed is 109 and 109 & 3 = 1, so decodeString gets
                                    // keyOffset 1 while bufferLen and stringLen are 1 - 1 = 0.
                                    byte b = (byte) (nameSeed & 3);
                                    byte b1 = (byte) (b - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                                            decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The just-decoded char becomes the previous value for the next position.
                        previous = decoded[cursor.ArtificialStackFrames];
                        try {
                            // After each position the cursor is passed twice to a third reflective
                            // method; nothing else in this loop advances
                            // cursor.ArtificialStackFrames, so the loop relies on this call to
                            // move it forward.
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(31
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        KeyEvent.normalizeMetaState(0) + 253, (char) View.MeasureSpec.getSize(0),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    chars = decoded;
                }
                // Rotation moves characters left: with length 5 and rotation 2, "abcde" becomes
                // "cdeab", since the first 2 move to the end and the other 3 move to the front.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (obfuscate) {
                    char[] reversed = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    chars = reversed;
                }
                // Each char is lowered by the shift, so shift 3 turns 'd' into 'a'; char
                // arithmetic wraps modulo 65536.
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] - params[2]);
                        cursor.ArtificialStackFrames++;
                    }
                }
                // The result is returned through out[0], which acts as a one-element holder.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables, including rethrown causes, leave this method
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the owning activity, which both callbacks need.
     */
    WebViewActivity$4(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public final void onSuccess(ApiResponse<String> apiResponse) {
        int unused = 2 % 2;
        // Only 200 counts as success; any other code in this success callback falls through to the
        // error dialog at the end.
        if (apiResponse.getStatusCode() == 200) {
            int tick = stateA + 45;
            stateB = tick % 128;
            int parity = tick % 2;
            String responseObject = apiResponse.getResponseObject();
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] decodedKey = new Object[1];
            // decodeInto with all-zero arguments builds the key that NetworkUtils.extractString
            // uses to pull the content out of the response body.
            decodeInto(b, b1, (byte) b1, decodedKey);
            String content = NetworkUtils.extractString(responseObject, (String) decodedKey[0]);
            // A null extraction result leaves the web view untouched, returns and shows no dialog.
            if (content != null) {
                int branchTick = stateA + 73;
                stateB = branchTick % 128;
                WebView view;
                String baseUrl;
                String mimeType;
                Object encoding;
                // The counter's parity picks a branch; the two differ only in whether decodeChars
                // reverses the MIME type string.
                if (branchTick % 2 == 0) {
                    view = activity.webView;
                    byte[] baseUrlFlags = {0, 1, 1, 1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1};
                    int[] baseUrlParams = {};
                    Object[] baseUrlOut = new Object[1];
                    decodeChars(baseUrlFlags, false, baseUrlParams, baseUrlOut);
                    baseUrl = ((String) baseUrlOut[0]).intern();
                    byte[] mimeTypeFlags = {};
                    int[] mimeTypeParams = {};
                    Object[] mimeTypeOut = new Object[1];
                    decodeChars(mimeTypeFlags, true, mimeTypeParams, mimeTypeOut);
                    mimeType = ((String) mimeTypeOut[0]).intern();
                    byte[] encodingFlags = {0, 1, 1, 1, 1};
                    int[] encodingParams = {};
                    Object[] encodingOut = new Object[1];
                    decodeChars(encodingFlags, false, encodingParams, encodingOut);
                    encoding = encodingOut[0];
                } else {
                    view = activity.webView;
                    byte[] baseUrlFlags = {0, 1, 1, 1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 1};
                    int[] baseUrlParams = {};
                    Object[] baseUrlOut = new Object[1];
                    decodeChars(baseUrlFlags, false, baseUrlParams, baseUrlOut);
                    baseUrl = ((String) baseUrlOut[0]).intern();
                    byte[] mimeTypeFlags = {};
                    int[] mimeTypeParams = {};
                    Object[] mimeTypeOut = new Object[1];
                    decodeChars(mimeTypeFlags, false, mimeTypeParams, mimeTypeOut);
                    mimeType = ((String) mimeTypeOut[0]).intern();
                    byte[] encodingFlags = {0, 1, 1, 1, 1};
                    int[] encodingParams = {};
                    Object[] encodingOut = new Object[1];
                    decodeChars(encodingFlags, false, encodingParams, encodingOut);
                    encoding = encodingOut[0];
                }
                // loadDataWithBaseURL is passed a null history URL; the base URL decides how
                // relative links inside the content resolve.
                view.loadDataWithBaseURL(baseUrl, content, mimeType, ((String) encoding).intern(), null);
            }
            return;
        }
        // The title and message come from the response itself, unlike onError, which uses texts
        // from the activity.
        new CreditWiseDialogBuilder(activity).setTitle(apiResponse.getErrorTitle())
                .setMessage(apiResponse.getErrorContent()).create().show();
    }

    @Override
    public final void onError(ApiResponse<String> apiResponse) {
        int unused = 2 % 2;
        int tick = WebViewActivity$4.stateB + 53;
        stateA = tick % 128;
        // The parity of the stepped counter decides whether 7680 or 1000 is the status that sends
        // the activity and true to AlertDialogUtil.dispatch instead of showing a dialog; the
        // current time is passed truncated to int.
        if (tick % 2 != 0 ? apiResponse.getStatusCode() == 7680 : apiResponse.getStatusCode() == 1000) {
            AlertDialogUtil.dispatch(new Object[]{activity, Boolean.valueOf(true)}, 101742289, -101742289,
                    (int) System.currentTimeMillis());
            return;
        }
        // args holds the builder, the button text resource and the click listener for the
        // builder's dispatch call, whose result is cast back to the builder before create and
        // show.
        Object[] args = new Object[3];
        args[0] = new CreditWiseDialogBuilder(activity).setTitle(WebViewActivity.access$1500(activity))
                .setMessage(WebViewActivity.access$1600(activity));
        int buttonText = R.string.dialog_button;
        WebViewActivity$4 self = this;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            private static int clickStateB = 1;
            private static int clickStateA;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int unused = 2 % 2;
                int current = clickStateA;
                // This computes current + 0x41, since xor plus twice the and of two values equals
                // their sum.
                int clickTick = (current & ~0x41 | ~current & 0x41) - ~((current & 0x41) << 1) - 1;
                clickStateB = clickTick % 128;
                int parity = clickTick % 2;
                // Dismisses the dialog that was clicked.
                dialog.dismiss();
                if (parity == 0) {
                    throw null;
                }
            }
        };
        args[1] = buttonText;
        args[2] = listener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, buttonText))
                .create().show();
        // The counter is stepped again after the dialog is shown.
        int endTick = WebViewActivity$4.stateB + 49;
        stateA = endTick % 128;
        if (endTick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Builds a string from the name key, used as a method name for the reflective lookup.
    private static String decodeString(byte keyOffset, byte bufferLen, short stringLen) {
        // Output is bufferLen*3 + 1 bytes; the first is 106 - keyOffset, and each later byte
        // subtracts the next key byte, read from stringLen*3 + 4 onward. With bufferLen 0, as in
        // decodeChars, only the first byte is written and the key is never read.
        int last = bufferLen * 3;
        int keyIndex = stringLen * 3 + 4;
        byte[] key = nameKey;
        int value = 106 - keyOffset;
        byte[] result = new byte[last + 1];
        int index;
        // With a null key, the start value is lowered by the starting key index and reading begins
        // one slot later.
        if (key == null) {
            int step = keyIndex;
            index = 0;
            keyIndex++;
            value += -step;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) is the high-byte constructor, so each byte becomes a char
                // whose high byte is 0.
                return new String(result, 0);
            }
            index++;
            byte delta = key[keyIndex];
            keyIndex++;
            value += -delta;
        }
    }

    // Builds a string from the string key and stores it in out[0].
    private static void decodeInto(short buildCursor, byte keySlot, short stringLen, Object[] out) {
        // Builds stringLen*2 + 17 bytes: the first is keySlot*3 + 80, and each next one subtracts
        // the next key byte plus 11. With the all-zero arguments from onSuccess, 17 bytes are
        // built from key slots 4 through 19.
        int value = keySlot * 3 + 80;
        int keyIndex = buildCursor * 2 + 4;
        int doubled = stringLen * 2;
        byte[] key = stringKey;
        byte[] result = new byte[doubled + 17];
        int last = doubled + 16;
        build: {
            int delta;
            int next;
            // With a null key, the first delta is the start value itself and the start value
            // becomes the key index.
            if (key == null) {
                delta = value;
                next = 0;
                value = keyIndex;
            } else {
                int index = 0;
                result[index] = (byte) value;
                next = index + 1;
                if (index == last) {
                    break build;
                }
                delta = key[keyIndex];
            }
            while (true) {
                keyIndex++;
                value = value + -delta - 11;
                int index = next;
                result[index] = (byte) value;
                next = index + 1;
                if (index == last) {
                    break;
                }
                delta = key[keyIndex];
            }
        }
        // Uses the same high-byte String constructor as decodeString.
        out[0] = new String(result, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(x) so the compiler sees control end
        // there.
        throw (T) thrown;
    }
}
