/*
 * Account-creation screen of the pre-customer flow. onCreateView inflates the layout and wires the
 * submit click listener and the username and password child fragments. It also reads the email,
 * phone and session header from the arguments and prepares a progress dialog. Callbacks from the
 * child fragments re-check whether the submit button is enabled. A click sends a pre-enrollment
 * request through RestClient with a CreateAccountFragment$1 callback; the result either starts a
 * session and opens CreditViewActivity, or shows an error dialog. Most hops between these steps go
 * through the static dispatch, which picks a handler from the sum of its first two keys. Most
 * methods also step the shared static flowCounter/flowState pair.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.CustomerPhoneNumber;
import com.velberen.credittracker.api.model.enrollment.PreCustomerEnrollmentRequest;
import com.velberen.credittracker.api.model.login.LoginResponse;
import com.velberen.credittracker.api.model.login.SessionHeader;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.databinding.FragmentCreateAccountBinding;
import com.velberen.credittracker.shared.ui.LivePasswordFragment;
import com.velberen.credittracker.shared.ui.LiveUsernameFragment;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsUtils;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.UserInfoUtils;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import runtime.CipherState;
import runtime.MethodCache;

import org.parceler.Parcels;

/**
 * Implements both child listener interfaces so the username and password fragments can report
 * changes back to this screen.
 */
public class CreateAccountFragment extends Hilt_CreateAccountFragment implements LiveUsernameFragment.LiveUsernameFragmentListener, LivePasswordFragment.LivePasswordFragmentListener {

    /**
     * Key table read by decrypt. It is set by initCipherKey in the static initializer, so it is
     * assigned before any instance can decode a string.
     */
    private static int[] cipherKey;
    /**
     * Byte table whose entries methodName subtracts from its running value.
     */
    private static final byte[] nameData = {};
    private static final int nameSeed;
    /**
     * Stepped inside decrypt. The parity of cipherCounterNext + 39 picks which of two branches
     * handles each entry in the second key loop.
     */
    private static int cipherCounter;
    private static int cipherCounterNext;
    /**
     * Package-private statics shared by all instances. Each step adds a constant to one counter
     * and stores the result % 128 in the other, and the parity of some steps chooses between
     * branches.
     */
    static int flowCounter;
    static int flowState;

    /**
     * One client per fragment instance, passed as the target of the pre-enrollment call.
     */
    private final RestClient restClient = new RestClient();

    /**
     * Assigned in onCreateView; the submit button and the root view are taken from it.
     */
    private FragmentCreateAccountBinding binding;

    /**
     * Filled from the fragment arguments by readArguments and copied unchanged into the enrollment
     * request.
     */
    private String email;
    private String phoneNumber;
    private String phoneType;

    /**
     * Unwrapped from the arguments with Parceler and sent alongside the request.
     */
    private SessionHeader sessionHeader;

    private Button submitButton;

    /**
     * Child fragments found by id in the inflated layout. They are null until bindUsernameFragment
     * and bindPasswordFragment run, and onCreateView runs both before any listener callback can
     * read them.
     */
    private LiveUsernameFragment usernameFragment;
    private LivePasswordFragment passwordFragment;

    /**
     * Created in createProgressDialog; showProgress and hideProgress dereference it without a null
     * check.
     */
    private CustomProgressDialog progressDialog;

    static {
        nameSeed = 221;
        cipherCounter = 0;
        cipherCounterNext = 1;
        flowCounter = 0;
        flowState = 1;
        // Must run before decrypt is first used, because decrypt reads cipherKey.
        initCipherKey();
        TextUtils.indexOf("", '0', 0);
        KeyEvent.getMaxKeyCode();
        // flowCounter was just set to 0, so this step is 51 and flowState becomes 51.
        int step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Routes a call to one of the handlers below, selected by the key arguments.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notY = ~y;
        // For any inputs this equals x + y, and z has no effect. Bit by bit, (y & ~z | x) minus
        // (~x & y & ~z | x & ~y) is exactly x & y. Since (x | y) + (x & y) = x + y, everything
        // cancels except x + y. Example: onUsernameChanged passes -870122367 and 870122371, giving
        // target 4.
        int target = x * 367 + y * 367 + (x | y) * -366 + (~(notY | z) | x) * -366 + (~(x | notY | z) | ~(y | ~x)) * 366;
        // Target 1 runs showErrorDialog, 2 refreshButton, 3 deliverResponse and 4
        // handleUsernameChanged. Any other sum, such as 0 from onSubmitClicked, runs clickSubmit.
        return target != 1
                ? target != 2 ? target != 3 ? target != 4 ? clickSubmit(args) : handleUsernameChanged(args) : deliverResponse(args)
                : refreshButton(args) : showErrorDialog(args);
    }

    @Override
    public Context getContext() {
        // Apart from the counter steps, returns the context from the superclass.
        int unused = 2 % 2;
        int step = flowState + 115;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            super.getContext();
            throw null;
        }
        Context context = super.getContext();
        int exitStep = flowState + 107;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 96 / 0;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the superclass factory; the surrounding lines only step the counters.
        int unused = 2 % 2;
        int step = flowCounter + 89;
        flowState = step % 128;
        int parity = step % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        if (parity == 0) {
            int fault = 4 / 0;
        }
        return defaultViewModelProviderFactory;
    }

    @Override
    public void onAttach(Activity activity) {
        // Forwards to the superclass so the base class's own attach logic still runs.
        int unused = 2 % 2;
        int step = flowState + 3;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onAttach(activity);
        int exitStep = flowState + 99;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public void onAttach(Context context) {
        // Context overload of onAttach; it also forwards to the superclass.
        int unused = 2 % 2;
        int step = flowCounter + 3;
        flowState = step % 128;
        int parity = step % 2;
        super.onAttach(context);
        if (parity == 0) {
            int fault = 92 / 0;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int unused = 2 % 2;
        int step = flowState + 49;
        flowCounter = step % 128;
        int parity = step % 2;
        // The inflater from the base class is returned unchanged.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        int exitStep = flowCounter + 57;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int unused = 2 % 2;
        super.onCreate(savedInstanceState);

        // The binding must exist before the button and the child fragments can be read from it.
        binding = FragmentCreateAccountBinding.inflate(inflater, container);

        submitButton = binding.button;
        // Clicks go through CreateAccountFragment$$ExternalSyntheticLambda0 to onSubmitClicked,
        // then clickSubmit, trackScreen and finally submitPreEnrollment.
        submitButton.setOnClickListener(new CreateAccountFragment$$ExternalSyntheticLambda0(this));

        // Arguments are read before any request can be built. The children are bound before a
        // listener callback can reach refreshButton, which dereferences both of them.
        readArguments();
        bindUsernameFragment();
        bindPasswordFragment();
        // Created here so every later submit reuses the same dialog through showProgress.
        createProgressDialog();

        setActivityTitle();

        // Records a create-account screen event each time the view is created.
        AnalyticsWrapper.trackStringResource(R.string.analytics_create_account);
        ScrollView view = binding.getRootView();
        int step = flowState + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        return view;
    }

    private static Object clickSubmit(Object[] args) {
        // Default dispatch target (keys summing to 0): logs the submit event and sends the request
        // through trackScreen.
        CreateAccountFragment fragment = (CreateAccountFragment) args[0];
        int unused = 2 % 2;
        int step = flowState + 63;
        flowCounter = step % 128;
        int parity = step % 2;
        fragment.trackScreen();
        int exitStep = flowCounter + 31;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int fault = 49 / 0;
        }
        return null;
    }

    private void trackScreen() {
        int unused = 2 % 2;
        int step = flowState + 7;
        flowCounter = step % 128;
        // The parity of flowState + 7 picks the overload. Odd passes a one-element array holding
        // null; even passes no entries. Either way submitPreEnrollment follows.
        if (step % 2 != 0) {
            AnalyticsWrapper.trackStringResource(R.string.analytics_create_account_submit, new AbstractMap.SimpleEntry[1]);
        } else {
            AnalyticsWrapper.trackStringResource(R.string.analytics_create_account_submit);
        }
        submitPreEnrollment();
    }

    private void readArguments() {
        int unused = 2 % 2;
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        // getArguments() is used without a null check, so the fragment must be created with a
        // bundle holding all four entries.
        Bundle arguments = getArguments();
        // Each argument key is produced by decrypt. This length is 16 minus the thread id shifted
        // right by 22, so it is 16 for any id below 4194304.
        int emailKeyLength = 16 - (android.os.Process.myTid() >> 22);
        int[] emailKeyData = {};
        Object[] emailKey = new Object[1];
        decrypt(emailKeyLength, emailKeyData, emailKey);
        email = arguments.getString(((String) emailKey[0]).intern());
        // lastIndexOf finds no '0' in an empty string and returns -1, so this length is 15 - (-1)
        // = 16.
        int phoneNumberKeyLength = 15 - TextUtils.lastIndexOf("", '0', 0);
        int[] phoneNumberKeyData = {};
        Object[] phoneNumberKey = new Object[1];
        decrypt(phoneNumberKeyLength, phoneNumberKeyData, phoneNumberKey);
        phoneNumber = arguments.getString(((String) phoneNumberKey[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is subtracted, giving 21 when it is positive and 22 when
        // it is zero.
        int phoneTypeKeyLength = 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int[] phoneTypeKeyData = {};
        Object[] phoneTypeKey = new Object[1];
        decrypt(phoneTypeKeyLength, phoneTypeKeyData, phoneTypeKey);
        phoneType = arguments.getString(((String) phoneTypeKey[0]).intern());
        // indexOf on an empty string returns -1, so this key is 10 chars long.
        int headerKeyLength = TextUtils.indexOf("", '0', 0) + 11;
        int[] headerKeyData = {};
        Object[] headerKey = new Object[1];
        decrypt(headerKeyLength, headerKeyData, headerKey);
        // The header is stored as a Parceler-wrapped Parcelable. It is unwrapped and cast to
        // SessionHeader, so any other stored type fails the cast.
        sessionHeader = (SessionHeader) Parcels.unwrap(arguments.getParcelable(((String) headerKey[0]).intern()));
        int exitStep = flowCounter + 101;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private void bindUsernameFragment() {
        int unused = 2 % 2;
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        // The layout must declare username_fragment. findFragmentById returns null otherwise, and
        // the next line would then throw.
        usernameFragment = (LiveUsernameFragment) getChildFragmentManager().findFragmentById(R.id.username_fragment);
        usernameFragment.addListener(this);
        int exitStep = flowCounter + 37;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    // Decodes the packed characters in data into a string of the given length, stored in out[0].
    private static void decrypt(int length, int[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            // state carries the two 32-bit halves and the block index across the round loop and
            // the reflective calls.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each data int yields two chars, so chars is twice data.length; out later keeps only
            // the first length chars.
            char[] chars = new char[data.length * 2];
            int[] key = CreateAccountFragment.cipherKey;
            Throwable failure;
            l1: {
                // When cipherKey is set, each entry goes through a resolved int-to-int method to
                // form the working key. A failure is stored in failure and rethrown after the
                // labelled block.
                if (key != null) {
                    int keyLength = key.length;
                    int[] decoded = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int step = cipherCounterNext + 7;
                        cipherCounter = step % 128;
                        int parity = step % 2;
                        int value = key[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // The method is fetched from MethodCache by id. Only when that returns
                            // null is it resolved from the computed offset, position and marker
                            // and a one-character name from methodName.
                            Object method = MethodCache.getCachedMethod(-1091570964);
                            if (method == null) {
                                // Shifting a value below 65536 right by 16 gives 0, so offset is
                                // 15. complexToFraction of zero is zero, so its sign term is 0 and
                                // position is 597.
                                int offset = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int position = 597 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                char marker = (char) (54782 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodCache.resolveMethod(offset, position, marker, 1512481468, false,
                                        methodName(zero, minusOne, (byte) (minusOne & 6)), new Class[]{int.class});
                            }
                            // Invoked statically with a null receiver. The boxed Integer result is
                            // unboxed, so a null return would throw.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break l1;
                        }
                        decoded[index] = intValue;
                    }
                    key = decoded;
                }
                // schedule takes its size from the first transformed copy and its contents from a
                // second copy of cipherKey. Both come from the same array, so their lengths agree
                // for the arraycopy.
                int keyLength = key.length;
                int[] schedule = new int[keyLength];
                int[] source = CreateAccountFragment.cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decoded = new int[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        int step = cipherCounterNext + 39;
                        cipherCounter = step % 128;
                        // Both branches resolve the same method id and store the converted value
                        // at index.
                        if (step % 2 != 0) {
                            int value = source[index];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Object method = MethodCache.getCachedMethod(-1091570964);
                                if (method == null) {
                                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 15;
                                    int position = 597 - Color.alpha(0);
                                    char marker = (char) (54782 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodCache.resolveMethod(offset, position, marker, 1512481468, false,
                                            methodName(zero, minusOne, (byte) (minusOne & 6)), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // Reflection wraps exceptions thrown by the target, so the cause
                                // is rethrown when present to surface the original error.
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            decoded[index] = intValue;
                            index %= 1;
                        } else {
                            int value = source[index];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Object method = MethodCache.getCachedMethod(-1091570964);
                                if (method == null) {
                                    int offset = 15 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int position = 597 - TextUtils.indexOf("", "", 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char marker = (char) (54782
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodCache.resolveMethod(offset, position, marker, 1512481468, false,
                                            methodName(zero, minusOne, (byte) (minusOne & 6)), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            decoded[index] = intValue;
                            index++;
                        }
                    }
                    source = decoded;
                }
                // The round loop reads schedule entries 0 through 17, so the key needs at least 18
                // entries.
                System.arraycopy(source, 0, schedule, 0, keyLength);
                state.index = 0;
                l2: while (true) {
                    // The loop ends when state.index reaches data.length. The body never assigns
                    // state.index itself, so moving on depends on the reflective calls that
                    // receive state.
                    if (state.index < data.length) {
                        int step = cipherCounter + 85;
                        cipherCounterNext = step % 128;
                        int parity = step % 2;
                        // Each block reads data[index] and data[index + 1], so data needs an even
                        // length. Each int is split into its high and low 16 bits.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        // The four chars are rejoined into two 32-bit halves; chars are unsigned,
                        // so each half equals its source int.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The schedule is rotated before and after each block, so consecutive
                        // blocks see the key in different orders.
                        CipherState.rotateKey(schedule);
                        // Each of the sixteen rounds XORs the left half with schedule[round],
                        // mixes it, and combines it through the resolved four-argument method. It
                        // then shifts the halves so the result becomes the new right half.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= schedule[round];
                            int mixed = CipherState.mix(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.getCachedMethod(-359089511);
                                if (method == null) {
                                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29;
                                    int position = 1754 - TextUtils.indexOf("", "");
                                    char marker = (char) Drawable.resolveOpacity(0, 0);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MethodCache.resolveMethod(offset, position, marker, 240249545, false,
                                            methodName(zero, minusOne, (byte) -minusOne),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break l2;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // After the rounds the halves are swapped back, and each is XORed with one
                        // of the last two schedule entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= schedule[16];
                        state.left ^= schedule[17];
                        int left = state.left;
                        int right = state.right;
                        // The unsigned shift takes the high 16 bits without sign extension when
                        // the halves are split back into chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.rotateKey(schedule);
                        // Each block writes four chars starting at index * 2.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.getCachedMethod(-2047896294);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23;
                                int position = 914 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char marker = (char) (View.resolveSize(0, 0) + 51742);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MethodCache.resolveMethod(offset, position, marker, 1629930826, false,
                                        methodName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Trims the output to the requested length, dropping surplus chars from the
                    // last block; a length above chars.length would throw.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reached only through the breaks: the stored failure's cause is rethrown if present,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the Throwable unchecked, so callers get the original exception
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private void bindPasswordFragment() {
        int unused = 2 % 2;
        int step = flowCounter + 7;
        flowState = step % 128;
        if (step % 2 == 0) {
            passwordFragment = (LivePasswordFragment) getChildFragmentManager().findFragmentById(R.id.password_fragment);
            passwordFragment.addListener(this);
            int fault = 89 / 0;
        } else {
            // As with the username child, password_fragment must exist in the layout, and this
            // screen registers itself as its listener.
            passwordFragment = (LivePasswordFragment) getChildFragmentManager().findFragmentById(R.id.password_fragment);
            passwordFragment.addListener(this);
        }
        int exitStep = flowState + 85;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void createProgressDialog() {
        int unused = 2 % 2;
        // A new dialog replaces any earlier one each time the view is created.
        CustomProgressDialog dialog = progressDialog = new CustomProgressDialog(requireActivity(), R.style.ProgressDialogTheme);
        int colorRes = R.color.progress_dialog_color;
        // Hands the dialog and progress_dialog_color to CustomProgressDialog.dispatch; the color
        // id also serves as the last key.
        CustomProgressDialog.dispatch(new Object[]{dialog, Integer.valueOf(colorRes)}, 307575086, -307575085, colorRes);
        int step = flowCounter + 95;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void setActivityTitle() {
        int unused = 2 % 2;
        int step = flowCounter + 97;
        flowState = step % 128;
        if (step % 2 == 0) {
            getActivity().setTitle(getString(R.string.create_account_title));
            throw null;
        }
        // getActivity() has no null check, so this must run while the fragment is attached, as it
        // is during onCreateView.
        getActivity().setTitle(getString(R.string.create_account_title));
        int exitStep = flowState + 85;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 63 / 0;
        }
    }

    private static Object handleUsernameChanged(Object[] args) {
        // Dispatch target 4: the password fragment gets the current username as its hint. The
        // button state is then re-evaluated through target 2, since 1734965083 - 1734965081 = 2.
        CreateAccountFragment fragment = (CreateAccountFragment) args[0];
        String username = (String) args[1];
        int unused = 2 % 2;
        int step = flowState + 49;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            fragment.passwordFragment.setHint(username);
            dispatch(new Object[]{fragment}, 1734965083, -1734965081, System.identityHashCode(fragment));
            throw null;
        }
        fragment.passwordFragment.setHint(username);
        dispatch(new Object[]{fragment}, 1734965083, -1734965081, System.identityHashCode(fragment));
        int exitStep = flowCounter + 99;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    @Override
    public final void onAvailabilityStatusChanged() {
        int unused = 2 % 2;
        int step = flowCounter + 89;
        flowState = step % 128;
        if (step % 2 == 0) {
            dispatch(new Object[]{this}, 1734965083, -1734965081, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        // Re-evaluates the submit button through target 2 whenever a child reports an availability
        // change.
        dispatch(new Object[]{this}, 1734965083, -1734965081, System.identityHashCode(this));
        int exitStep = flowCounter + 47;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onValidityChanged() {
        int unused = 2 % 2;
        int step = flowState + 67;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            dispatch(new Object[]{this}, 1734965083, -1734965081, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        // Same refresh through target 2, triggered by validity changes.
        dispatch(new Object[]{this}, 1734965083, -1734965081, System.identityHashCode(this));
        int exitStep = flowState + 55;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onUsernameChanged(String username) {
        // The keys sum to 4, so the username goes to handleUsernameChanged.
        dispatch(new Object[]{this, username}, -870122367, 870122371, System.identityHashCode(this));
    }

    private void refreshState() {
        // Private shortcut for dispatch target 2, refreshButton.
        dispatch(new Object[]{this}, 1734965083, -1734965081, System.identityHashCode(this));
    }

    private void requestSubmit() {
        // Shortcut for the default target, clickSubmit, since the keys sum to 0.
        dispatch(new Object[]{this}, 2130483077, -2130483077, System.identityHashCode(this));
    }

    public static void onSubmitClicked(CreateAccountFragment fragment) {
        int unused = 2 % 2;
        int step = flowCounter + 97;
        flowState = step % 128;
        if (step % 2 == 0) {
            // Entry point used by the click listener; it routes to clickSubmit with keys summing
            // to 0.
            dispatch(new Object[]{fragment}, 2130483077, -2130483077, System.identityHashCode(fragment));
            int fault = 21 / 0;
        } else {
            dispatch(new Object[]{fragment}, 2130483077, -2130483077, System.identityHashCode(fragment));
        }
    }

    private static Object refreshButton(Object[] args) {
        // Starts false, so the button stays disabled unless every check below passes.
        boolean enabled = false;
        CreateAccountFragment fragment = (CreateAccountFragment) args[0];
        int unused = 2 % 2;
        int step = flowState + 73;
        flowCounter = step % 128;
        int parity = step % 2;
        Button submit = fragment.submitButton;
        // Three checks run in order and stop at the first false one: the username fragment's
        // isInputValid, then the boolean from LiveUsernameFragment.dispatch for that fragment,
        // then the password fragment's isValid.
        if (fragment.usernameFragment.isInputValid()) {
            int innerStep = flowCounter + 97;
            flowState = innerStep % 128;
            if (innerStep % 2 == 0) {
                Object[] check = new Object[1];
                ((Boolean) LiveUsernameFragment.dispatch(check, 916831068, -916831068,
                        System.identityHashCode(check[0] = fragment.usernameFragment))).booleanValue();
                ((Object) null).hashCode();
                throw null;
            }
            Object[] check = new Object[1];
            if ((Boolean) LiveUsernameFragment.dispatch(check, 916831068, -916831068,
                    System.identityHashCode(check[0] = fragment.usernameFragment))
                    && fragment.passwordFragment.isValid()) {
                enabled = true;
            }
        }
        // Applied on every call, so a check that turns false disables the button again.
        submit.setEnabled(enabled);
        int exitStep = flowCounter + 73;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    private void submitPreEnrollment() {
        int unused = 2 % 2;
        // Progress is shown before the request is built and sent; handleResponse or
        // showStatusDialog hides it again.
        showProgress();

        Object[] args = new Object[4];
        PreCustomerEnrollmentRequest request = new PreCustomerEnrollmentRequest();
        // Username and password pass through Utils.sanitize, while email and phone come unchanged
        // from the arguments.
        request.setUsername(getEncodedUsername());
        request.setPassword(getEncodedPassword());
        request.setEmailAddress(email);

        CustomerPhoneNumber customerPhoneNumber = new CustomerPhoneNumber();
        customerPhoneNumber.setPhoneNumber(phoneNumber);
        customerPhoneNumber.setPhoneType(phoneType);
        request.setCustomerPhoneNumber(customerPhoneNumber);

        // In order, args holds the client, the session header, the request and a callback bound to
        // this fragment, as RestClient.dispatch receives them.
        RestClient client = (RestClient) (args[0] = restClient);
        args[1] = sessionHeader;
        args[2] = request;
        // The callback routes onSuccess to handleResponse and onError to showStatusDialog.
        args[3] = new CreateAccountFragment$1(this);
        RestClient.dispatch(args, 612338430, -612338430, System.identityHashCode(client));
        int step = flowCounter + 31;
        flowState = step % 128;
        if (step % 2 == 0) {
            int fault = 64 / 0;
        }
    }

    private void showProgress() {
        int unused = 2 % 2;
        int step = flowCounter + 33;
        flowState = step % 128;
        int parity = step % 2;
        // Shows the dialog first, then passes it with the create_account_progress text to
        // CustomProgressDialog.dispatch.
        progressDialog.show();
        Object[] args = new Object[2];
        CustomProgressDialog dialog = (CustomProgressDialog) (args[0] = progressDialog);
        args[1] = getString(R.string.create_account_progress);
        CustomProgressDialog.dispatch(args, -511018870, 511018870, System.identityHashCode(dialog));
        int exitStep = flowState + 51;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }

    private void hideProgress() {
        int unused = 2 % 2;
        int step = flowState + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        // Dismisses the dialog from createProgressDialog; both response paths call this first.
        progressDialog.dismiss();
        int exitStep = flowState + 27;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private void handleResponse(ApiResponse<LoginResponse> response) {
        int unused = 2 % 2;
        int step = flowCounter + 13;
        flowState = step % 128;
        int parity = step % 2;
        hideProgress();

        // Only status 200 counts as success. Any other code, for example 409, goes to
        // showErrorDialog through target 1, since 1161745067 - 1161745066 = 1.
        if (response.getStatusCode() == 200) {
            navigateToCreditView();
            return;
        }
        dispatch(new Object[]{this, response}, 1161745067, -1161745066, System.identityHashCode(this));
        int exitStep = flowState + 45;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private void navigateToCreditView() {
        int unused = 2 % 2;
        // The session starts before UserInfoUtils receives the context, the raw username and the
        // sanitized username, and before the next screen opens.
        AuthenticationManager.getInstance().startSession();
        UserInfoUtils.dispatch(new Object[]{getContext(), getUsername(),
                getEncodedUsername()}, 1417674118, -1417674118, (int) System.currentTimeMillis());

        Intent intent = new Intent(getContext(), CreditViewActivity.class);
        // The intent action is decoded at runtime in the same way as the argument keys.
        int actionLength = MotionEvent.axisFromString("") + 41;
        int[] actionData = {};
        Object[] action = new Object[1];
        decrypt(actionLength, actionData, action);
        intent.setAction(((String) action[0]).intern());
        startActivity(intent);
        // Finishing the host activity takes this flow off the back stack once the credit view
        // starts.
        getActivity().finish();
        int step = flowState + 9;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    private static Object showErrorDialog(Object[] args) {
        // Dispatch target 1 records the response's error code under the create-account analytics
        // name, with the tracked_error_codes array. It then shows a dialog built from the
        // response's title, content and error code key.
        Fragment fragment = (CreateAccountFragment) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int unused = 2 % 2;
        AnalyticsUtils.trackError(response.getErrorCodeKey(), fragment.getString(R.string.analytics_create_account),
                R.array.tracked_error_codes);
        new CreditWiseDialogBuilder(fragment.getContext())
                .setTitle(response.getErrorTitle())
                .setMessage(response.getErrorContent())
                .setErrorCodeKey(response.getErrorCodeKey())
                .create().show();
        int step = flowCounter + 55;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private void showStatusDialog(ApiResponse<LoginResponse> response) {
        int unused = 2 % 2;
        int step = flowState + 67;
        flowCounter = step % 128;
        // Counter parity decides whether status 32128 or 1000 is the special case. A match hands
        // the activity to AlertDialogUtil.dispatch and skips the generic dialog.
        if (step % 2 != 0) {
            hideProgress();
            if (response.getStatusCode() == 32128) {
                AlertDialogUtil.dispatch(new Object[]{requireActivity()}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
                return;
            }
        } else {
            hideProgress();
            if (response.getStatusCode() == 1000) {
                AlertDialogUtil.dispatch(new Object[]{requireActivity()}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
                return;
            }
        }
        // Any other status shows the generic enrollment error dialog. args holds the preconfigured
        // builder, an integer and the dismiss listener for CreditWiseDialogBuilder.dispatch, whose
        // result is cast back to a builder.
        Object[] args = new Object[3];
        CreateAccountFragment self = this;
        // The button listener only dismisses the dialog; its counters belong to the anonymous
        // class alone.
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
            private static int clickCounter = 1;
            private static int clickState;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int unused = 2 % 2;
                int current = clickState;
                int step = ((current ^ 5 | current & 5) << 1) - (~current & 5 | current & ~5);
                clickCounter = step % 128;
                int parity = step % 2;
                dialog.dismiss();
                int exitStep = clickState + 91;
                clickCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        };
        args[0] = new CreditWiseDialogBuilder(getContext())
                .setTitle(getString(R.string.enrollment_error_title))
                .setMessage(getString(R.string.enrollment_error_message))
                .setErrorCodeKey(getString(R.string.enrollment_error_code));
        int okLabel = R.string.dialog_ok;
        args[1] = 2132020456;
        args[2] = dismissListener;
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, 2132020456))
                .create().show();
        int exitStep = flowCounter + 37;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private String getUsername() {
        int unused = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        LiveUsernameFragment fragment = usernameFragment;
        if (parity != 0) {
            fragment.getUsernameText();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the unsanitized username text; getEncodedUsername is the version sent in the
        // request.
        String username = fragment.getUsernameText();
        int exitStep = flowCounter + 125;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return username;
    }

    private String getPassword() {
        int unused = 2 % 2;
        int step = flowState + 7;
        flowCounter = step % 128;
        int parity = step % 2;
        Object[] args = new Object[1];
        // The child fragment goes in args[0] and doubles as the identity-hash key; the result is
        // cast to String.
        String password = (String) LivePasswordFragment.dispatch(args, -1769979761, 1769979765,
                System.identityHashCode(args[0] = passwordFragment));
        int exitStep = flowState + 19;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return password;
    }

    private String getEncodedUsername() {
        int unused = 2 % 2;
        int step = flowState + 93;
        flowCounter = step % 128;
        int parity = step % 2;
        // Runs the raw username through Utils.sanitize for the request and the stored user info.
        String encoded = Utils.sanitize(getUsername());
        int exitStep = flowState + 121;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return encoded;
    }

    private String getEncodedPassword() {
        int unused = 2 % 2;
        int step = flowCounter + 55;
        flowState = step % 128;
        int parity = step % 2;
        String password = getPassword();
        if (parity == 0) {
            Utils.sanitize(password);
            ((Object) null).hashCode();
            throw null;
        }
        // Password counterpart of getEncodedUsername: sanitizes the text from getPassword.
        return Utils.sanitize(password);
    }

    private static Object deliverResponse(Object[] args) {
        // Dispatch target 3, reached from the callback's onSuccess: unpacks the fragment and the
        // response and calls handleResponse.
        CreateAccountFragment fragment = (CreateAccountFragment) args[0];
        ApiResponse response = (ApiResponse) args[1];
        int unused = 2 % 2;
        int step = flowState + 1;
        flowCounter = step % 128;
        int parity = step % 2;
        fragment.handleResponse(response);
        int exitStep = flowCounter + 107;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    static void initCipherKey() {
        // Sets the key table read by decrypt; only the static initializer calls this.
        cipherKey = new int[]{};
    }

    private void showError(ApiResponse<LoginResponse> response) {
        // Shortcut for target 1, showErrorDialog.
        dispatch(new Object[]{this, response}, 1161745067, -1161745066, System.identityHashCode(this));
    }

    static void access$1100(CreateAccountFragment fragment, ApiResponse response) {
        // Same route as the callback's forwardError: the keys sum to 3, which selects
        // deliverResponse.
        dispatch(new Object[]{fragment, response}, -1971256922, 1971256925, (int) System.currentTimeMillis());
    }

    static void access$1200(CreateAccountFragment fragment, ApiResponse response) {
        int unused = 2 % 2;
        int step = flowState + 103;
        flowCounter = step % 128;
        int parity = step % 2;
        // Entry from the callback's onError path into showStatusDialog.
        fragment.showStatusDialog(response);
        int exitStep = flowCounter + 89;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Builds a reflective method name from nameData.
    private static String methodName(int count, short start, int base) {
        // Starts from 116 - base. Each further byte subtracts the next nameData entry from the
        // running value, and the loop stops when index reaches -3 * count. Every call here passes
        // count 0, so exactly one byte is written before returning.
        int value = 116 - base;
        byte[] table = nameData;
        int position = start + 4;
        int size = count * 3;
        byte[] bytes = new byte[1 - size];
        int last = 0 - size;
        int index;
        if (table == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so each byte becomes
                // one char.
                return new String(bytes, 0);
            }
            index++;
            value = -table[position] + value;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is not checked at runtime, so any Throwable escapes as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
