/*
 * Handles the outcome of an asynchronous app-version check for a BaseActivity. onSuccess casts the
 * result to ApiResponse. onFailure posts the throwable to the activity's UI thread, where
 * handleFailure records a version-check-failed event and picks a reaction from the exception
 * message. The message is matched first by hashCode and then by equals against text built by
 * decodeString. The match leads to a force-update dialog, an error log plus an alert dispatch, an
 * optional-update dialog, or, when nothing matches, an error log that carries the throwable. The
 * static counters are shared by every instance and are stepped modulo 128 on each call.
 */
package com.velberen.credittracker.coreapp.ui;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.google.common.util.concurrent.FutureCallback;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * Callback for the app version check; failures are handled on the UI thread.
 */
class BaseActivity$6 implements FutureCallback {


    /**
     * The owning activity, set once by the constructor; its UI thread runs the failure handling,
     * and its logEvent and dialog methods carry out the reaction.
     */
    private BaseActivity activity;
    /**
     * Source array that decodeBytes walks as running deltas; with the zero seeds decodeString
     * passes, decodeBytes returns before reading from it.
     */
    private static final byte[] encodedBytes = new byte[]{};
    private static final int decodeSeed = 14;
    /**
     * decodeString reads decodeCounter and writes decodeState, reducing each new value modulo 128.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * The callbacks write callbackState and callbackCounter alternately, each new value being the
     * other counter plus a constant, reduced modulo 128.
     */
    private static int callbackState = 0;
    private static int callbackCounter = 1;
    private static long charKey;

    static {
        // Assigned once at class initialisation; decodeString XORs it with a second constant to
        // mask every value it stores.
        BaseActivity$6.charKey = -7244518449023537694L;
    }

    /**
     * Decodes an obfuscated string through reflectively resolved helpers and
     * stores it in {@code result[0]}.
     */
    private static void decodeString(
            final int seed,
            final char[] encoded,
            final Object[] result) {
        // Any throwable, checked or not, is passed to rethrow, so the method needs no throws
        // clause and the caller receives the original exception.
        try {
            int zero = 2 % 2;
            // state carries the seed and the loop index a into the reflected helpers, which
            // receive it as both object arguments.
            final RemoteActionCompatParcelizer state =
                    new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = encoded.length;
            final long[] decoded = new long[length];
            state.a = 0;
            // The loop body never assigns state.a, so each pass relies on the second reflected
            // call to move the index forward.
            while (state.a < encoded.length) {
                // The index is captured before the helpers run so the stored value lands at the
                // position being read, even though the calls can change state.a.
                final int index = state.a;
                char current = encoded[state.a];
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // The helper Method is looked up by an int key; when that returns null, it is
                    // resolved through the longer overload, which also takes a parameter-type
                    // list.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(37 - TextUtils.getOffsetAfter("", 0),
                                ImageFormat.getBitsPerPixel(0) + 284, (char) TextUtils.getOffsetBefore("", 0),
                                871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps the helper's own exception in an
                    // InvocationTargetException; throwing its cause surfaces the real failure
                    // instead of the wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Each value from the helper is masked by XOR with charKey combined with a fixed
                // constant, and the result is kept in decoded at the captured index.
                decoded[index] = mixed ^ (BaseActivity$6.charKey ^ 0x63AC783C8156CB00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int lookupLength = 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int lookupOffset = 660 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char lookupKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 23601);
                        byte zeroByte = (byte) 0;
                        byte zeroCopy = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                -930504990, false, decodeBytes(zeroByte, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            // The second pass turns each masked long into a char and again depends on the
            // reflected call to advance state.a.
            final char[] chars = new char[length];
            state.a = 0;
            while (state.a < encoded.length) {
                int next = BaseActivity$6.decodeCounter + 3;
                BaseActivity$6.decodeState = next % 128;
                int parity = next % 2;
                // Narrowing through int to char keeps only the low 16 bits of the long.
                chars[state.a] = (char) (int) decoded[state.a];
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int lookupLength = 21 - TextUtils.getCapsMode("", 0, 0);
                        int lookupOffset = 660 - TextUtils.indexOf("", "", 0, 0);
                        char lookupKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23601);
                        byte zeroByte = (byte) 0;
                        byte zeroCopy = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey,
                                -930504990, false, decodeBytes(zeroByte, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int after = BaseActivity$6.decodeCounter + 91;
                BaseActivity$6.decodeState = after % 128;
                int afterParity = after % 2;
            }

            final String text = new String(chars);
            int last = BaseActivity$6.decodeCounter + 11;
            BaseActivity$6.decodeState = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            // The text goes back through a one-element array because the method returns void.
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    BaseActivity$6(final BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast below throws ClassCastException if the future completes with anything other than an
     * ApiResponse.
     */
    @Override
    public void onSuccess(final Object result) {
        int zero = 2 % 2;
        int next = BaseActivity$6.callbackCounter + 13;
        BaseActivity$6.callbackState = next % 128;
        int parity = next % 2;
        final ApiResponse response = (ApiResponse) result;
        if (parity != 0) {
            int trap = 42 / 0;
        }
    }

    @Override
    public void onFailure(final Throwable throwable) {
        int zero = 2 % 2;
        // runOnUiThread runs the lambda at once when already on the UI thread and otherwise queues
        // it. The dialogs therefore open on the UI thread, and onFailure can return before the
        // handling finishes.
        this.activity.runOnUiThread(new BaseActivity$6$$ExternalSyntheticLambda0(this, throwable));
        int next = BaseActivity$6.callbackState + 119;
        BaseActivity$6.callbackCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Works in two stages: the first maps the message to messageIndex 0, 1, 2 or -1, and the
     * second chain of checks acts on that index.
     */
    private void handleFailure(final Throwable e) {
        int zero = 2 % 2;
        String msg = e.getMessage();
        // The event is recorded for every failure, before the message is examined.
        NewRelicUtils.recordAppEvent(NewRelicAppEvent.VERSION_CHECK_FAILED);
        // A missing message matches none of the known cases below.
        int messageHash = msg != null ? msg.hashCode() : 0;
        int messageIndex;
        // A hash match only narrows the candidates, because different strings can share a hash.
        // Each branch therefore confirms with equals before setting an index, and a hash hit whose
        // text differs falls back to -1.
        if (messageHash != -1406254655) {
            if (messageHash != -1256993328) {
                if (messageHash == 2089397055) {
                    int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 58657;
                    char[] encoded = {};
                    Object[] decoded = new Object[1];
                    decodeString(seed, encoded, decoded);
                    // For example, a message with hash 2089397055 whose text equals the decoded
                    // string gets index 2. The checks below then skip past 0 and 1 and show the
                    // optional-update dialog.
                    if (msg.equals(((String) decoded[0]).intern())) {
                        int next = BaseActivity$6.callbackState + 115;
                        BaseActivity$6.callbackCounter = next % 128;
                        int parity = next % 2;
                        messageIndex = 2;
                    } else {
                        messageIndex = -1;
                    }
                } else {
                    messageIndex = -1;
                }
            } else {
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int seed = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 22614;
                char[] encoded = {};
                Object[] decoded = new Object[1];
                decodeString(seed, encoded, decoded);
                // equals compares content, so calling intern on the decoded text does not change
                // the outcome.
                if (msg.equals(((String) decoded[0]).intern())) {
                    int next = BaseActivity$6.callbackCounter + 113;
                    BaseActivity$6.callbackState = next % 128;
                    int parity = next % 2;
                    messageIndex = 1;
                } else {
                    messageIndex = -1;
                }
            }
        } else {
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int seed = 13367 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(seed, encoded, decoded);
            if (msg.equals(((String) decoded[0]).intern())) {
                messageIndex = 0;
            } else {
                messageIndex = -1;
            }
        }

        // Index 0 leads to the force-update dialog, 1 to an error log plus an alert dispatch, 2 to
        // the optional-update dialog, and -1 to an error log.
        if (messageIndex != 0) {
            if (messageIndex != 1) {
                if (messageIndex != 2) {
                    String tag = BaseActivity.getTag();
                    int seed = View.resolveSize(0, 0) + 6551;
                    char[] encoded = {};
                    Object[] decoded = new Object[1];
                    decodeString(seed, encoded, decoded);
                    // Only the unmatched case passes the throwable to the logger, so only this
                    // path keeps the stack trace.
                    LogInstrumentation.e(tag, ((String) decoded[0]).intern(), e);
                    return;
                }
                // The event is logged by string resource id before the dialog opens, as it is for
                // index 0 below.
                this.activity.logEvent(R.string.setSwitchTextAppearance);
                this.activity.showOptionalUpdateDialog();
                return;
            }
            String tag = BaseActivity.getTag();
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int seed = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 34591;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(seed, encoded, decoded);
            LogInstrumentation.e(tag, ((String) decoded[0]).intern());
            // The activity is passed in an Object array along with two int keys and the current
            // time in milliseconds truncated to int.
            AlertDialogUtil.dispatch(new Object[]{this.activity}, -179852622, 179852624,
                    (int) System.currentTimeMillis());
            int next = BaseActivity$6.callbackState + 43;
            BaseActivity$6.callbackCounter = next % 128;
            int parity = next % 2;
            return;
        }
        this.activity.logEvent(R.string.setThumbTintList);
        // Index 0 is the first check that fails above, so it reaches this point only after
        // skipping both earlier branches.
        this.activity.showForceUpdateDialog();
    }

    /**
     * Entry point used by the UI-thread runnable posted from {@link #onFailure(Throwable)}.
     */
    public static void handleFailureOnUiThread(BaseActivity$6 callback, Throwable e) {
        int zero = 2 % 2;
        int next = BaseActivity$6.callbackCounter + 119;
        BaseActivity$6.callbackState = next % 128;
        int parity = next % 2;
        // The counters are stepped on both sides of the delegation, so they change on every
        // failure, whatever the message.
        callback.handleFailure(e);
        int after = BaseActivity$6.callbackCounter + 89;
        BaseActivity$6.callbackState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Builds a string of 1 - 2*lengthSeed bytes. Each byte after the first adds the next delta
     * from source, starting at index 4 - 4*offsetSeed. With all seeds zero, out has length 1 and
     * last is 0, so the loop returns after storing a single byte.
     */
    private static String decodeBytes(final byte offsetSeed, final short lengthSeed, final short valueSeed) {
        int value = valueSeed * 3 + 100;
        final byte[] source = encodedBytes;
        final int doubled = lengthSeed * 2;
        int position = 4 - offsetSeed * 4;
        final byte[] out = new byte[1 - doubled];
        final int last = 0 - doubled;
        int index;
        if (source == null) {
            int start = position;
            position++;
            value = start + last;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            out[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This String constructor fills each char with the byte's low 8 bits and uses the
                // given 0 as the high byte.
                return new String(out, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = nextIndex;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable propagates unchanged. The declared
     * RuntimeException return lets callers write throw rethrow(t), which tells the compiler the
     * path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
