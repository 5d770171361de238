/*
 * Handles the API reply to a submitted one-time passcode for the OneTimePasscodeFragment held from
 * construction, reading its progress dialog, code input and session and contact fields. onSuccess
 * branches on the status code: 200 navigates on with a bundle of session data, 290 marks the code
 * input with an error that a RemoveErrorOnUserInteract watcher clears on the next edit, 297 shows
 * a dialog whose button pops two screens via navigateBackFrom, and any other code shows a dialog
 * built from the response. Bundle keys come from decryptString, which resolves helper methods
 * reflectively and writes its text into a one-slot array. onError shows a fixed error dialog.
 */
package com.velberen.credittracker.precustomerflow;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.SessionHeader;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import decoding.DecodeState;
import o.MediaBrowserCompat;

import org.parceler.Parcels;

class OneTimePasscodeSubmitCodeCallback implements ApiCallback<Object> {

    /**
     * The fragment must still have a view when a success reply or dialog click arrives, because
     * navigation looks the controller up from fragment.getView().
     */
    private final OneTimePasscodeFragment fragment;

    OneTimePasscodeSubmitCodeCallback(OneTimePasscodeFragment oneTimePasscodeFragment) {
        fragment = oneTimePasscodeFragment;
    }

    @Override
    public final void onSuccess(ApiResponse<Object> data) {
        flowCounterB = (flowCounterA + 11) % 128;
        // Dismissed before the switch, so every status code, including unknown ones, clears the
        // spinner.
        fragment.progressDialog.dismiss();
        switch (data.getStatusCode()) {
            case 200:
                // Built from the response headers and passed on through Parcels.wrap, so the next
                // destination has to unwrap it with Parceler.
                SessionHeader sessionHeader = new SessionHeader(data.getHeaders());

                Bundle bundle = new Bundle();
                Object[] headerKey = new Object[1];
                // Each decryptString call writes its result to slot 0 of a fresh one-element
                // array; the arguments are assembled from platform calls, and the result is
                // interned and used as a bundle key.
                decryptString((byte) (TextUtils.indexOf("", '0', 0) + 1),
                        2102686020 + (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (short) (-38 - View.resolveSizeAndState(0, 0, 0)),
                        Color.rgb(0, 0, 0) + 464502690,
                        ExpandableListView.getPackedPositionType(0L) - 17, headerKey);
                bundle.putParcelable(((String) headerKey[0]).intern(), Parcels.wrap(sessionHeader));
                Object[] sessionIdKey = new Object[1];
                decryptString((byte) (ViewConfiguration.getTouchSlop() >> 8),
                        2102686029 + (ViewConfiguration.getTouchSlop() >> 8),
                        (short) (TextUtils.indexOf("", '0', 0, 0) - 62),
                        447725471 - TextUtils.getOffsetBefore("", 0),
                        -11 - TextUtils.indexOf("", ""), sessionIdKey);
                bundle.putString(((String) sessionIdKey[0]).intern(), fragment.sessionId);
                Object[] phoneNumberKey = new Object[1];
                decryptString((byte) Drawable.resolveOpacity(0, 0),
                        2102686044 + (KeyEvent.getMaxKeyCode() >> 16),
                        (short) (111 - TextUtils.getOffsetBefore("", 0)),
                        TextUtils.indexOf("", "", 0, 0) + 447725482,
                        Long.signum(SystemClock.uptimeMillis()) - 12, phoneNumberKey);
                bundle.putString(((String) phoneNumberKey[0]).intern(), fragment.phoneNumber);
                Object[] emailAddressKey = new Object[1];
                decryptString((byte) TextUtils.indexOf("", "", 0, 0),
                        2102686059 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (short) ((KeyEvent.getMaxKeyCode() >> 16) + 109),
                        447725481 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (ViewConfiguration.getTouchSlop() >> 8) - 6, emailAddressKey);
                bundle.putString(((String) emailAddressKey[0]).intern(), fragment.contactValue);
                // Navigation.findNavController throws IllegalStateException if the fragment's view
                // has no NavController attached.
                NavController navController = Navigation.findNavController(fragment.getView());
                navController.navigate(R.id.MediaBrowserCompatApi23ItemCallbackProxy, bundle);
                break;
            case 290:
                AnalyticsWrapper.dispatch(new Object[]{R.string.AuthenticationCallbackProvider1, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.AuthenticationCallbackProvider1);
                // Shows the message on the code input and attaches a watcher that removes the
                // error and itself at the user's next edit, so each 290 reply adds one watcher
                // that lasts for only one edit.
                fragment.codeInput.setError(fragment.getString(R.string.RgbaImageProxy));
                fragment.codeInput.setErrorEnabled(true);
                fragment.codeInput.getEditText().addTextChangedListener(new RemoveErrorOnUserInteract());
                break;
            case 297:
                AnalyticsWrapper.dispatch(new Object[]{R.string.AuthenticationCallbackProvider, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.AuthenticationCallbackProvider);
                // The builder, a string resource and a listener go through the builder's dispatch;
                // the listener, on click, pops two destinations through navigateBackFrom(this).
                CreditWiseDialogBuilder deviceChangedDialogBuilder = (CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(new Object[]{(new CreditWiseDialogBuilder(fragment.getContext(), data)), R.string.ImageProxy, new OneTimePasscodeSubmitCodeCallback$$ExternalSyntheticLambda0(this)}, -1043033450, 1043033453, R.string.ImageProxy);
                deviceChangedDialogBuilder.create().show();
                break;
            default:
                // Any other status, including other 2xx codes, gets a dialog built from the
                // response itself.
                CreditWiseDialogBuilder creditWiseDialogBuilder = new CreditWiseDialogBuilder(fragment.getContext(), data);
                creditWiseDialogBuilder.create().show();
                flowCounterB = (flowCounterA + 7) % 128;
        }
    }

    private static short[] encodedShorts;
    private static final byte[] encodedBytes = {};
    private static final int keySeed = 216;
    /**
     * counterA and counterB are stepped modulo 128 inside decryptString, and the decoding loop
     * there reads counterA.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * flowCounterA and flowCounterB start at 0 and 1 and are only set to a non-negative sum % 128,
     * so they stay within 0..127.
     */
    private static int flowCounterA = 0;
    private static int flowCounterB = 1;
    /**
     * keyC, keyMask and seedOffset feed decryptString's reflective calls and its index and length
     * arithmetic.
     */
    private static int keyC = -1990227845;
    private static int keyMask = 200541916;
    private static int seedOffset = -291224063;
    private static byte[] cipherBytes = new byte[] { };

    /**
     * Returns the fragment of the callback in objectArray[0]; key, negatedKey and stamp are not
     * read, so any values work.
     */
    public static Object dispatch(Object[] objectArray, int key, int negatedKey, int stamp) {
        OneTimePasscodeSubmitCodeCallback callback = (OneTimePasscodeSubmitCodeCallback) objectArray[0];
        int state = flowCounterB;
        flowCounterA = (state + 51) % 128;
        OneTimePasscodeFragment fragment = callback.fragment;
        flowCounterA = (state + 41) % 128;
        return fragment;
    }

    /**
     * Lets the inner watcher reach the fragment; the current time goes only into the unread stamp
     * argument.
     */
    static OneTimePasscodeFragment access$1100(OneTimePasscodeSubmitCodeCallback callback) {
        return (OneTimePasscodeFragment) dispatch(new Object[]{callback}, -1433507020, 1433507020,
                (int) System.currentTimeMillis());
    }

    // Decodes an obfuscated string and stores it in res[0].
    private static void decryptString(byte b1, int startIndex, short s, int seed, int encodedLength, Object[] res) {
        try {
            // state carries the read index, the running count and the previous and current
            // characters between the reflective step and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            Object[] vals = new Object[]{encodedLength, keyMask};
            // Method handles are fetched by numeric id from
            // MediaBrowserCompat.CoroutineDebuggingKt; a null reply means no handle is available
            // yet, so the longer overload is called to build one with the given parameter types.
            Object methodHandle = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
            if (methodHandle == null) {
                int pidPart = (android.os.Process.myPid() >> 22) + 41;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                methodHandle = MediaBrowserCompat.CoroutineDebuggingKt(pidPart,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1217,
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        1993533228,
                        false,
                        decryptLiteral((byte) 0, 0, 0),
                        new Class[]{int.class, int.class});
            }
            // The first handle maps (encodedLength, keyMask) to the output length; -1 means the
            // length must instead be read from the encoded arrays below.
            int length = (Integer) ((Method) methodHandle).invoke(null, vals);
            // lengthMissing is 1 only in that case, and it is later added into the start value of
            // state.index.
            int lengthMissing = length == -1 ? 1 : 0;
            if (lengthMissing != 0) {
                byte[] chunks = cipherBytes;
                if (chunks != null) {
                    int chunkCount = chunks.length;
                    byte[] copiedChunk = new byte[chunkCount];
                    // Each byte goes through a single-int reflective method, and the returned Byte
                    // is stored at the same position.
                    for (int i = 0; i < chunkCount; ++i) {
                        byte chunk = chunks[i];
                        Object[] byteArgs = new Object[]{(int) chunk};
                        Object byteHandle = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                        if (byteHandle == null) {
                            byteHandle = MediaBrowserCompat.CoroutineDebuggingKt(33 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    1983 - TextUtils.indexOf("", "", 0, 0),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 8567),
                                    -734731147,
                                    false,
                                    decryptLiteral((byte) 1, 0, 0),
                                    new Class[]{int.class});
                        }
                        copiedChunk[i] = (Byte) ((Method) byteHandle).invoke(null, byteArgs);
                    }
                    chunks = copiedChunk;
                }
                if (chunks != null) {
                    byte[] source = cipherBytes;
                    Object[] positionArgs = new Object[]{startIndex, keyC};
                    Object positionHandle = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (positionHandle == null) {
                        positionHandle = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0', 0, 0) + 42,
                                1218 - TextUtils.indexOf("", "", 0),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                1993533228,
                                false,
                                decryptLiteral((byte) 0, 0, 0),
                                new Class[]{int.class, int.class});
                    }
                    int position = (Integer) ((Method) positionHandle).invoke(null, positionArgs);
                    // The length is the cipherBytes element at the position the handle computes,
                    // combined with keyMask; the byte cast keeps only the low eight bits, so the
                    // length lies in -128..127 and a non-positive value leaves builder empty and
                    // res[0] an empty string.
                    length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                            + (int) (keyMask ^ 0x386a4e3d0bf406c7L));
                    counterB = (counterA + 75) % 128;
                } else {
                    // Without byte data, the length comes from encodedShorts instead and is
                    // truncated to a short.
                    length = (short) ((short) (int) (encodedShorts[startIndex
                            + (int) (keyC ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                            + (int) (keyMask ^ 0x386a4e3d0bf406c7L));
                    counterA = (counterB + 89) % 128;
                }
            }
            if (length > 0) {
                // Reading starts at the far end of the encoded run and moves backwards, since the
                // loop decrements state.index.
                state.index = startIndex + length - 2 + (int) (keyC ^ 0x386a4e3d0bf406c7L) + lengthMissing;
                // The third handle receives state, seed, seedOffset and builder and returns the
                // builder, which then gets state.currentChar as the first output character.
                vals = new Object[]{state, seed, seedOffset, builder};
                methodHandle = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                if (methodHandle == null) {
                    methodHandle = MediaBrowserCompat.CoroutineDebuggingKt(21 - TextUtils.getCapsMode("", 0, 0),
                            Long.signum(SystemClock.elapsedRealtimeNanos()) + 2042,
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12290),
                            -1074284560,
                            false,
                            decryptLiteral((byte) 3, 0, 0),
                            new Class[]{Object.class, int.class, int.class, Object.class});
                }
                ((StringBuilder) ((Method) methodHandle).invoke(null, vals)).append(state.currentChar);
                // Each later character is the previous one plus a decoded element, so secondChar
                // must hold the prior output before the loop starts.
                state.secondChar = state.currentChar;
                byte[] decoded = cipherBytes;
                if (decoded != null) {
                    counterB = (counterA + 37) % 128;
                    int decodedLength = decoded.length;
                    byte[] copy = new byte[decodedLength];
                    for (int i = 0; i < decodedLength; i++) {
                        // useBytes below depends only on whether this copy is non-null; the loop
                        // itself indexes cipherBytes.
                        copy[i] = (byte) (int) (decoded[i] ^ 0x386a4e3d0bf406c7L);
                    }
                    decoded = copy;
                }
                boolean useBytes = decoded != null;
                // count starts at 1 because the first character is already in builder, so the loop
                // emits length - 1 more.
                state.count = 1;
                while (state.count < length) {
                    int step = counterA + 55;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (useBytes) {
                        byte value = (byte) (int) (cipherBytes[state.index--] ^ 0x386a4e3d0bf406c7L);
                        // Each element is XORed, added to s, XORed with b1 and added to the
                        // previous character, so the text is a running sum and a change in one
                        // element shifts every later character.
                        state.currentChar = (char) (state.secondChar + ((byte) (value + s) ^ b1));
                    } else {
                        short value = (short) (int) (encodedShorts[state.index--] ^ 0x386a4e3d0bf406c7L);
                        state.currentChar = (char) (state.secondChar + ((short) (value + s) ^ b1));
                    }
                    builder.append(state.currentChar);
                    state.secondChar = state.currentChar;
                    ++state.count;
                }
            }
            res[0] = builder.toString();
        }
        catch (Throwable failure) {
            // Failures from Method.invoke arrive wrapped in InvocationTargetException, so the
            // cause is rethrown when present to surface the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(failure);
        }

    }

    private static String decryptLiteral(byte base, int offset, int count) {
        // Builds bytes as a running difference: the first is base + 108 and each next one
        // subtracts the following source byte; with count 0, as in each call shown, only that
        // first byte is written.
        int value = base + 108;
        int last = count * 4;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[last + 1];
        int position = offset * 4 + 4;
        int index = 0;
        if (source == null) {
            value = -value + position;
            ++position;
        }

        while (true) {
            bytes[index] = ((byte) value);
            if (index == last) {
                break;
            }
            value = -source[position] + value;
            ++index;
            ++position;
        }

        // The hibyte constructor with 0 turns each byte into a char of its unsigned value, so the
        // string has count * 4 + 1 characters.
        return new String(bytes, 0);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable, checked or not, propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Static entry used by the dialog listener, which holds the callback and calls through here to
     * reach the private navigateBack.
     */
    public static void navigateBackFrom(OneTimePasscodeSubmitCodeCallback objRef) {
        flowCounterB = (flowCounterA + 47) % 128;
        objRef.navigateBack();
        flowCounterA = (flowCounterB + 113) % 128;
    }

    // Pops the back stack twice.
    private void navigateBack() {
        flowCounterB = (flowCounterA + 83) % 128;
        NavController navController = Navigation.findNavController(fragment.getView());
        // A NavHostController is popped through NavigationController.popBackStack, and any other
        // controller directly; the check is made once and reused for both pops.
        boolean isInstanceNHC = navController instanceof NavHostController;
        if (!isInstanceNHC) {
            flowCounterA = (flowCounterB + 77) % 128;
            navController.popBackStack();
        } else {
            NavigationController.popBackStack((NavHostController) navController);
        }
        if (!isInstanceNHC) {
            navController.popBackStack();
            return;
        }
        NavigationController.popBackStack((NavHostController) navController);
        flowCounterA = (flowCounterB + 45) % 128;
    }

    /**
     * Clears the code input's error on the first edit after a 290 reply; afterTextChanged
     * unregisters the watcher first, so later edits do not repeat the work.
     */
    class RemoveErrorOnUserInteract implements TextWatcher {
        private static int guardState = 1;
        private static int guardCounter = 0;
        private OneTimePasscodeSubmitCodeCallback outer = OneTimePasscodeSubmitCodeCallback.this;

        @Override
        public void afterTextChanged(Editable editable) {
            guardState = (guardCounter + 43) % 128;
            ((OneTimePasscodeFragment) OneTimePasscodeSubmitCodeCallback.dispatch(new Object[]{outer}, -1433507020, 1433507020, (int) System.currentTimeMillis())).codeInput.getEditText().removeTextChangedListener(this);
            // Both the enabled flag and the message are reset, so the input goes back to its
            // normal look until another 290 reply sets them again.
            guardState = (guardCounter + 101) % 128;
            ((OneTimePasscodeFragment) OneTimePasscodeSubmitCodeCallback.dispatch(new Object[]{outer}, -1433507020, 1433507020, (int) System.currentTimeMillis())).codeInput.setErrorEnabled(false);
            OneTimePasscodeSubmitCodeCallback callback = outer;
            guardCounter = (guardState + 51) % 128;
            ((OneTimePasscodeFragment) OneTimePasscodeSubmitCodeCallback.dispatch(new Object[]{callback}, -1433507020, 1433507020, (int) System.currentTimeMillis())).codeInput.setError(null);
            // Check derived from this watcher's identity hash; throws when it fails.
            int hash = System.identityHashCode(this);
            int left = (((hash & ~0x8c540e5a) | 0x40231025 | ~(hash | 0x73aff3fd)) * -252 + 0xb78b159a) + 0x1ecbd2f4
                    + ((hash & ~(0x8c540e5a | 0x4027127d)) | ~(hash | 0x73aff3fd)) * 252;
            int right = (((hash & ~0x59430786) | 0xc9fd1b35) * -235 + 0x56e21e0f)
                    + (~(hash | 0x59430786) | 0xc9fd1b35) * -470
                    + (~(hash | 0xd9ff1fb7) | 0x49410304) * 235;
            if (left > right) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * The other TextWatcher methods only step the modulo-128 counters; the real work happens
         * in afterTextChanged.
         */
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            guardState = (guardCounter + 9) % 128;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            guardCounter = (guardState + 55) % 128;
        }
    }

    @Override
    public final void onError(ApiResponse<Object> apiResponse) {
        // Also dismisses the progress dialog first, then shows a fixed title and message;
        // apiResponse is not read.
        fragment.progressDialog.dismiss();
        CreditWiseDialogBuilder creditWiseDialogBuilder = new CreditWiseDialogBuilder(fragment.getContext())
                .setTitle(R.string.ViewPropertyAnimatorCompatSet)
                .setMessage(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener);
        creditWiseDialogBuilder.create().show();
        flowCounterA = (flowCounterB + 13) % 128;
    }
}
