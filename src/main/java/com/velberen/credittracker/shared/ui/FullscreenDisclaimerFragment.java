/*
 * Shows a full-screen disclaimer dialog with a title, a message and accept and decline buttons,
 * and posts the user's choice on the default EventBus when the dialog closes. newInstance stores
 * four string resource ids and a request id in the arguments Bundle. onCreateView reads them back
 * to fill the views. Each Bundle key is produced at run time by decodeString, so the writer and
 * reader must derive the same key length. Either button stores a value in disclaimerResult and
 * dismisses, and onDismiss then posts that value with the request id as a DisclaimerResult.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.FullscreenDisclaimerLayoutBinding;
import com.velberen.credittracker.shared.util.event.DisclaimerResult;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Method;

import guard.CipherState;
import guard.ReflectionCache;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class FullscreenDisclaimerFragment extends Hilt_FullscreenDisclaimerFragment {
    /**
     * Four key characters, assigned only by initKeys from the static block and read by the rounds
     * in decodeString.
     */
    private static char acute;
    private static char triple;
    private static char star;
    private static char single;
    /**
     * Byte table read by buildName for delta steps and by decodeString for the buildName
     * arguments.
     */
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    /**
     * decodeCounter and decodeToggle are changed only inside decodeString, and each update takes
     * the value mod 128.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Shared counters that most methods advance, each update reduced mod 128 so they stay within 0
     * to 127.
     */
    private static int branchCounter;
    private static int branchToggle;

    /**
     * UI Component that displays the disclaimer title.
     */
    private TextView titleView;

    /**
     * UI Component that allows a user to decline.
     */
    private Button declineButton;

    /**
     * UI Component that allows a user to signal that they have read and accept the message.
     */
    private Button acceptButton;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private FullscreenDisclaimerLayoutBinding binding;

    /**
     * UI Component that displays the text of the disclaimer.
     */
    private TextView messageView;
    /**
     * Starts as Activity.RESULT_CANCELED, so a dismissal that bypasses both buttons posts that
     * value from onDismiss.
     */
    private int disclaimerResult = Activity.RESULT_CANCELED;

    static {
        nameOffset = 131;
        decodeCounter = 0;
        decodeToggle = 1;
        branchCounter = 0;
        branchToggle = 1;
        // Runs before any static method can be called, so the key characters are set before
        // newInstance or onCreateView first reach decodeString.
        initKeys();
        TextUtils.getOffsetAfter("", 0);
        SystemClock.elapsedRealtimeNanos();
        Color.alpha(0);
        SystemClock.uptimeMillis();
        Color.alpha(0);
        Gravity.getAbsoluteGravity(0, 0);
        int next = branchToggle + 27;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * The three int parameters are not read; only args reaches acceptFromArgs.
     */
    public static Object dispatchAccept(Object[] args, int first, int second, int third) {
        return acceptFromArgs(args);
    }

    /**
     * This override and the next three keep the super result unchanged and only advance the shared
     * counters.
     */
    @Override
    public Context getContext() {
        int unused = 2 % 2;
        int next = branchToggle + 121;
        branchCounter = next % 128;
        int parity = next % 2;
        Context context = super.getContext();
        if (parity != 0) {
            int fail = 93 / 0;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int unused = 2 % 2;
        int next = branchToggle + 9;
        branchCounter = next % 128;
        int parity = next % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        if (parity != 0) {
            int fail = 46 / 0;
        }
        return defaultViewModelProviderFactory;
    }

    @Override
    public void onAttach(Activity activity) {
        int unused = 2 % 2;
        int next = branchCounter + 63;
        branchToggle = next % 128;
        int parity = next % 2;
        super.onAttach(activity);
        int after = branchCounter + 7;
        branchToggle = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onAttach(Context context) {
        int unused = 2 % 2;
        int next = branchCounter + 45;
        branchToggle = next % 128;
        int parity = next % 2;
        super.onAttach(context);
        int after = branchToggle + 113;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int unused = 2 % 2;
        int next = branchCounter + 19;
        branchToggle = next % 128;
        int parity = next % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        int after = branchToggle + 55;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return inflater;
    }

    /**
     * @param titleId id of the title in the appropriate resource string file.
     * @param messageId id of the message in the appropriate resource string file.
     * @param acceptBtnId id of the accept button text in the appropriate resource string file.
     * @param declineBtnId id of the decline button text in the appropriate resource string file.
     */
    public static FullscreenDisclaimerFragment newInstance(
            @StringRes int titleId, @StringRes int messageId, @StringRes int acceptBtnId, @StringRes int declineBtnId) {
        int unused = 2 % 2;
        FullscreenDisclaimerFragment fragment = new FullscreenDisclaimerFragment();
        Bundle args = new Bundle();

        // Id reported together with the result when the dialog is dismissed.
        int resultKeyLength = TextUtils.lastIndexOf("", '0') + 14;
        char[] resultKeyChars = {};
        Object[] resultKey = new Object[1];
        // resultKeyLength is 13, because lastIndexOf on empty text returns -1. onDismiss also
        // derives 13, so both decode the same key.
        decodeString(resultKeyLength, resultKeyChars, resultKey);
        // The request id is the constant 84983, not a parameter, so every instance reports the
        // same id.
        args.putInt(((String) resultKey[0]).intern(), 84983);

        int titleKeyLength = 15 - TextUtils.lastIndexOf("", '0', 0);
        char[] titleKeyChars = {};
        Object[] titleKey = new Object[1];
        // titleKeyLength is 15 - (-1) = 16, matching the 16 that onCreateView derives for the
        // title key.
        decodeString(titleKeyLength, titleKeyChars, titleKey);
        args.putInt(((String) titleKey[0]).intern(), titleId);

        int messageKeyLength = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] messageKeyChars = {};
        Object[] messageKey = new Object[1];
        // The jump tap timeout is far below 65536, so shifting by 16 gives 0 and the length is 15,
        // as in onCreateView.
        decodeString(messageKeyLength, messageKeyChars, messageKey);
        args.putInt(((String) messageKey[0]).intern(), messageId);

        int acceptKeyLength = 25 - View.MeasureSpec.getSize(0);
        char[] acceptKeyChars = {};
        Object[] acceptKey = new Object[1];
        // MeasureSpec.getSize(0) is 0, so the length is 25.
        decodeString(acceptKeyLength, acceptKeyChars, acceptKey);
        args.putInt(((String) acceptKey[0]).intern(), acceptBtnId);

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The sign of the thread's CPU time plus 24 gives 25 once that time is positive, matching
        // the decline key read in onCreateView.
        int declineKeyLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24;
        char[] declineKeyChars = {};
        Object[] declineKey = new Object[1];
        decodeString(declineKeyLength, declineKeyChars, declineKey);
        args.putInt(((String) declineKey[0]).intern(), declineBtnId);

        // Storing the ids as arguments means they survive fragment recreation and are read back
        // through getArguments.
        fragment.setArguments(args);
        int next = branchCounter + 49;
        branchToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int unused = 2 % 2;
        // The dialog uses the FullscreenDisclaimerFragmentStyle theme. Its only parent is the host
        // activity, with no builder.
        Dialog dialog = new Dialog(getActivity(), R.style.FullscreenDisclaimerFragmentStyle);
        int next = branchCounter + 7;
        branchToggle = next % 128;
        if (next % 2 == 0) {
            int fail = 16 / 0;
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int unused = 2 % 2;
        // Get components.
        binding = FullscreenDisclaimerLayoutBinding.inflate(inflater, container);
        // The view fields are copied from the binding, so they stay referenced after onDestroyView
        // clears the binding.
        titleView = binding.titleText;
        messageView = binding.bodyText;
        acceptButton = binding.acceptButton;
        declineButton = binding.declineButton;

        // Populate components with appropriate text.
        Bundle titleArgs = getArguments();
        int titleKeyLength = 16 - TextUtils.getTrimmedLength("");
        char[] titleKeyChars = {};
        Object[] titleKey = new Object[1];
        // 16 minus the trimmed length of empty text (0) gives 16, the same length newInstance used
        // for the title key.
        decodeString(titleKeyLength, titleKeyChars, titleKey);
        // Bundle.getInt returns 0 for a missing key, and setText(int) treats the value as a string
        // resource id.
        titleView.setText(titleArgs.getInt(((String) titleKey[0]).intern()));

        Bundle messageArgs = getArguments();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so its sign is 1 and the length is 15, matching the message
        // key in newInstance.
        int messageKeyLength = 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] messageKeyChars = {};
        Object[] messageKey = new Object[1];
        decodeString(messageKeyLength, messageKeyChars, messageKey);
        messageView.setText(messageArgs.getInt(((String) messageKey[0]).intern()));

        Bundle acceptArgs = getArguments();
        // getCapsMode with no requested modes returns 0, giving 25, the accept key length.
        int acceptKeyLength = TextUtils.getCapsMode("", 0, 0) + 25;
        char[] acceptKeyChars = {};
        Object[] acceptKey = new Object[1];
        decodeString(acceptKeyLength, acceptKeyChars, acceptKey);
        acceptButton.setText(acceptArgs.getInt(((String) acceptKey[0]).intern()));

        Bundle declineArgs = getArguments();
        // getOffsetAfter on empty text at offset 0 returns 0, giving 25, the decline key length.
        int declineKeyLength = 25 - TextUtils.getOffsetAfter("", 0);
        char[] declineKeyChars = {};
        Object[] declineKey = new Object[1];
        decodeString(declineKeyLength, declineKeyChars, declineKey);
        declineButton.setText(declineArgs.getInt(((String) declineKey[0]).intern()));

        // Set listeners.
        acceptButton.setOnClickListener(v -> acceptFrom(this));
        declineButton.setOnClickListener(v -> declineFrom(this));

        ScrollView root = binding.getRootView();
        int next = branchCounter + 101;
        branchToggle = next % 128;
        int parity = next % 2;
        return root;
    }

    private void onAcceptClicked() {
        int unused = 2 % 2;
        int next = branchCounter + 113;
        branchToggle = next % 128;
        // The value passed depends on the parity of branchCounter + 113. For example,
        // branchCounter 1 gives 114, which is even, so 1 is passed.
        dismissWithResult(next % 2 == 0 ? 1 : 0);
    }

    private void onDeclineClicked() {
        int unused = 2 % 2;
        int next = branchCounter + 69;
        branchToggle = next % 128;
        int parity = next % 2;
        // Decline always passes 1 to dismissWithResult.
        dismissWithResult(1);
        int after = branchToggle + 43;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Decodes {@code length} characters of an encrypted key into {@code result[0]},
     * using round functions that are looked up reflectively.
     */
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            // CipherState.values is the read position in encoded. Characters are consumed two at a
            // time, as a left and right half.
            CipherState state = new CipherState();
            char[] decoded = new char[encoded.length];
            state.values = 0;
            char[] pair = new char[2];
            int next = decodeCounter + 53;
            decodeToggle = next % 128;
            int parity = next % 2;
            // Nothing in this loop body changes state.values except the reflective advance call,
            // so the loop depends on that call to move it forward.
            while (state.values < encoded.length) {
                int step = decodeToggle + 57;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                pair[0] = encoded[state.values];
                pair[1] = encoded[state.values + 1];
                // Each character pair gets 16 rounds. sum starts at 58224 and drops by 40503 per
                // round, so it is 17721 after round one and -22782 after round two.
                int sum = 58224;
                int round = 0;
                while (true) {
                    if (round < 16) {
                        char right = pair[1];
                        char left = pair[0];
                        // Addition binds tighter than XOR, so this is (left + sum) XOR ((left <<
                        // 4) + key). The cast keeps only the low 16 bits of the key XOR constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (star ^ 0x234a556318e91bf6L);
                        int shifted = left >>> 5;
                        char shiftKey = acute;
                        char newRight;
                        try {
                            Object[] roundArgs = new Object[4];
                            roundArgs[3] = (int) shiftKey;
                            roundArgs[2] = shifted;
                            roundArgs[1] = mixed;
                            roundArgs[0] = (int) right;
                            // The round function is looked up by numeric id in ReflectionCache.
                            // Only when that returns null is it loaded with a name built by
                            // buildName and a signature of four ints.
                            Object roundMethod = ReflectionCache.findMethod(-20413153);
                            if (roundMethod == null) {
                                int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35;
                                int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 695;
                                char seed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10528);
                                byte first = (byte) nameBytes[0];
                                byte second = (byte) first;
                                roundMethod = ReflectionCache.loadMethod(offset, size, seed, 436327759, false,
                                        buildName(first, second, (byte) (second + 1)),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            // The static method is invoked with no receiver, and its result is
                            // unboxed as a Character for the new right half.
                            newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps failures in InvocationTargetException, so the
                            // underlying cause is rethrown when present.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The right half is replaced first, and the left half's update then mixes
                        // this new right value, so the two updates cannot be swapped.
                        pair[1] = newRight;
                        char oldLeft = pair[0];
                        // This mirrors the left-half step with the triple key character in the
                        // additive term and single passed as the fourth argument.
                        int mixedRight = newRight + sum
                                ^ (newRight << 4) + (char) (int) (triple ^ 0x234a556318e91bf6L);
                        int shiftedRight = newRight >>> 5;
                        char rightShiftKey = single;
                        char newLeft;
                        try {
                            Object[] roundArgs = new Object[4];
                            roundArgs[3] = (int) rightShiftKey;
                            roundArgs[2] = shiftedRight;
                            roundArgs[1] = mixedRight;
                            roundArgs[0] = (int) oldLeft;
                            Object roundMethod = ReflectionCache.findMethod(-20413153);
                            if (roundMethod == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int size = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 695;
                                char seed = (char) (10528 - TextUtils.indexOf("", ""));
                                byte first = (byte) nameBytes[0];
                                byte second = (byte) first;
                                roundMethod = ReflectionCache.loadMethod(offset, size, seed, 436327759, false,
                                        buildName(first, second, (byte) (second + 1)),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            newLeft = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        pair[0] = newLeft;
                        // sum is an int, not a char, so it goes negative after the second round
                        // instead of wrapping to 16 bits.
                        sum -= 40503;
                        round++;
                    } else {
                        // After 16 rounds the pair is stored at the current position, before the
                        // advance call moves state.values.
                        decoded[state.values] = pair[0];
                        decoded[state.values + 1] = pair[1];
                        try {
                            Object[] advanceArgs = {state, state};
                            // The advance method takes two Object parameters, and state is passed
                            // as both.
                            Object advanceMethod = ReflectionCache.findMethod(180711233);
                            if (advanceMethod == null) {
                                int offset = 25 - Color.blue(0);
                                int size = (KeyEvent.getMaxKeyCode() >> 16) + 1809;
                                char seed = (char) Color.green(0);
                                byte first = (byte) nameBytes[0];
                                byte second = (byte) first;
                                advanceMethod = ReflectionCache.loadMethod(offset, size, seed, -301187311, false,
                                        buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        break;
                    }
                }
            }
            // Only the first length characters of the decoded buffer form the key. The lengths
            // derived by the callers select this prefix.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unwrapped, even when it is checked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        int unused = 2 % 2;
        int next = branchToggle + 93;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            super.onDestroyView();
            binding = null;
            ((Object) null).hashCode();
            throw null;
        }
        // Clearing the binding lets the inflated view hierarchy be released while the fragment
        // instance lives on.
        super.onDestroyView();
        binding = null;
        int after = branchToggle + 69;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        int unused = 2 % 2;
        EventBus bus = EventBus.getDefault();
        Bundle arguments = getArguments();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so its sign is 0 and the length is 13, the same request-id key
        // newInstance wrote.
        int resultKeyLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13;
        char[] resultKeyChars = {};
        Object[] resultKey = new Object[1];
        decodeString(resultKeyLength, resultKeyChars, resultKey);
        // A missing key yields the default 0 instead of the stored request id.
        int requestId = arguments.getInt(((String) resultKey[0]).intern(), 0);
        int result = disclaimerResult;
        // Dismissal results in message being posted on the event bus
        bus.post(new DisclaimerResult(requestId, result));
        // The result is posted before super.onDismiss runs.
        super.onDismiss(dialog);
        int next = branchToggle + 89;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void dismissWithResult(int result) {
        int unused = 2 % 2;
        int next = branchCounter + 85;
        branchToggle = next % 128;
        if (next % 2 == 0) {
            disclaimerResult = result;
            dismiss();
            ((Object) null).hashCode();
            throw null;
        }
        // The result must be stored before dismiss(), because dismissing leads to onDismiss, which
        // reads disclaimerResult.
        disclaimerResult = result;
        dismiss();
    }

    private static Object acceptFromArgs(Object[] args) {
        // args[0] must be a FullscreenDisclaimerFragment, or the cast throws ClassCastException.
        FullscreenDisclaimerFragment fragment = (FullscreenDisclaimerFragment) args[0];
        int unused = 2 % 2;
        int next = branchCounter + 97;
        branchToggle = next % 128;
        int parity = next % 2;
        fragment.onAcceptClicked();
        if (parity == 0) {
            int fail = 20 / 0;
        }
        int after = branchCounter + 15;
        branchToggle = after % 128;
        int afterParity = after % 2;
        return null;
    }

    static void initKeys() {
        // These assignments supply the key characters used by each round of decodeString.
        triple = '\u0082';
        single = '\ua8b2';
        star = '\uc0db';
        acute = '\ubda2';
    }

    public static void declineFrom(@NonNull FullscreenDisclaimerFragment fragment) {
        int unused = 2 % 2;
        int next = branchCounter + 95;
        branchToggle = next % 128;
        int parity = next % 2;
        fragment.onDeclineClicked();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void acceptFrom(@NonNull FullscreenDisclaimerFragment fragment) {
        // The fragment is wrapped in a one-element array. The three int arguments are ignored by
        // dispatchAccept.
        dispatchAccept(new Object[]{fragment}, -365167158, 365167158, (int) System.currentTimeMillis());
    }

    private static String buildName(int index, byte count, byte base) {
        // Output starts from 99 - base, and each further byte adds the next delta from nameBytes
        // to a running value.
        int value = 99 - base;
        byte[] source = nameBytes;
        // The read position starts at 4 - 2 * index and is pre-incremented before each read, so
        // the first delta comes from 5 - 2 * index.
        int position = 4 - index * 2;
        // Output holds count * 3 + 1 bytes. For example, count 2 gives 7 bytes, so six deltas are
        // read after the first byte.
        int size = count * 3 + 1;
        byte[] out = new byte[size];
        int written;
        if (source == null) {
            written = 0;
            value = position + value;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            position++;
            out[written] = (byte) value;
            if (nextWritten == size) {
                // String(byte[], int hibyte) sets each char to the byte with a zero high byte.
                return new String(out, 0);
            }
            byte delta = source[position];
            written = nextWritten;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method without a throws clause.
     * Its declared RuntimeException return lets callers write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
