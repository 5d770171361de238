/*
 * Runs a signup screen made of three form views: personal info, address, and terms acceptance.
 * Each form reports to this fragment through FormEventListener callbacks. The fragment tracks one
 * completion flag per form and enables the continue button when all three are set. Clicks,
 * callbacks and the retry event all pass through the static dispatch switch, whose selector picks
 * one of five actions: submission, the state picker, the address search, or one of two routes to a
 * web view screen. Submission fills a Subscriber from both forms and hands it to the host's
 * SignupOnContinueClickListener. Bundle keys, the log tag and log messages are built at runtime by
 * decryptString and decryptChars. Both decoders depend on static state that the static initializer
 * prepares first.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.api.model.enrollment.USStatesTerritoriesArmedForcesResources;
import com.velberen.credittracker.api.model.shared.FormEventFormType;
import com.velberen.credittracker.databinding.SignupFormFragmentBinding;
import com.velberen.credittracker.shared.ui.view.AcceptTermConditionView;
import com.velberen.credittracker.shared.ui.view.AddressFormView;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.ui.view.FormEventListener;
import com.velberen.credittracker.shared.ui.view.PersonalInfoFormView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import runtime.CipherState;
import runtime.DecoderState;
import runtime.MethodCache;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class SignupFragment extends Hilt_SignupFragment implements StateListDialogFragment.OnStateSelectedListener,
        FormEventListener, AddressFormView.AddressFormListener {

    /**
     * Static keys that decryptChars mixes into every output character. initXorKeys sets them, and
     * the static initializer runs it before any decoding.
     */
    private static long xorKeyLong;
    /**
     * Source characters for decryptString. Each one goes through a reflective one-argument
     * transform before the requested slice is copied out.
     */
    private static char[] stringChars;
    private static int xorKeyInt;
    private static char xorKeyChar;
    /**
     * Byte table read by decodeString for its step values. Its first entry also seeds the
     * arguments that several resolve calls derive.
     */
    private static final byte[] stringTable = {};
    private static final int stringTableSeed;
    /**
     * Set once in the static initializer. Shared by logAndFocus and by the default branches of
     * onFormSubmitted and onFormDismissed.
     */
    private static final String LOG_TAG;

    private SignupFormFragmentBinding binding;
    private Button continueButton;
    private TextView errorView;
    private TextView tertiaryView;
    private TextView secondaryView;

    private PersonalInfoFormView personalInfoForm;
    private AddressFormView addressForm;
    private AcceptTermConditionView termsView;
    private CustomProgressDialog progressDialog;
    private StateListDialogFragment stateDialog;

    /**
     * Captured in onAttach only when the host implements the interface. While it is null,
     * submitEnrollment neither fills the subscriber nor fires analytics.
     */
    private SignupOnContinueClickListener continueListener;

    private RestClient restClient;
    /**
     * Built up across submissions. Each submit hands the previous instance to both forms'
     * fillSubscriber, starting from the field's default of null.
     */
    private Subscriber subscriber;

    /**
     * One completion flag per form: this one for personal info, stepTwoDone for address, and
     * personalInfoValid for terms. onFormSubmitted sets one flag and enables continue only when
     * all three are true. onFormDismissed clears one flag and disables continue.
     */
    private boolean stepOneDone;
    private boolean stepTwoDone;
    private boolean personalInfoValid;
    /**
     * Set in onActivityCreated whenever arguments exist. It decides whether submitEnrollment sends
     * one of its two analytics events.
     */
    private boolean hasMissingInfo;
    /**
     * Both this flag and wasRestored start in createWithMissingInfo. They survive recreation
     * through onSaveInstanceState and onCreateView, and onResume reacts to each.
     */
    private boolean analyticsPending;
    private boolean wasRestored;

    static {
        // The seed and initXorKeys must come before decryptString runs, because the decoder reads
        // stringChars. Only then can LOG_TAG be produced.
        stringTableSeed = 114;
        initXorKeys();
        Object[] tagResult = new Object[1];
        decryptString(new byte[]{}, false, new int[]{}, tagResult);
        LOG_TAG = ((String) tagResult[0]).intern();
    }

    /**
     * Builds the fragment for a subscriber whose personal info has gaps. Each of the two flags is
     * set only when getMissingData holds exactly one entry and that entry equals the key decoded
     * for that flag. A null list, an empty list or a list of two entries leaves both flags false.
     * The info is stored as a Parceler-wrapped parcelable under a key that onActivityCreated
     * decodes with the same bytes.
     */
    public static SignupFragment createWithMissingInfo(MissingPersonalInfo missingInfo) {
        SignupFragment fragment = new SignupFragment();
        fragment.wasRestored = false;
        if (missingInfo.getMissingData() != null && missingInfo.getMissingData().size() == 1) {
            Object[] firstKey = new Object[1];
            decryptChars((char) (android.os.Process.myTid() >> 22), new char[]{}, new char[]{},
                    -1 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, firstKey);
            if (missingInfo.getMissingData().get(0).equals(((String) firstKey[0]).intern())) {
               fragment.wasRestored = true;
            }
        }

        fragment.analyticsPending = false;
        if (missingInfo.getMissingData() != null && missingInfo.getMissingData().size() == 1) {
            Object[] secondKey = new Object[1];
            decryptString(new byte[]{0, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1}, false, new int[]{}, secondKey);
            if (missingInfo.getMissingData().get(0).equals(((String) secondKey[0]).intern())) {
                fragment.analyticsPending = true;
            }
        }

        // A capacity of one matches the single entry this bundle receives.
        Bundle bundle = new Bundle(1);
        Object[] infoKey = new Object[1];
        decryptString(new byte[]{0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0}, true, new int[]{}, infoKey);
        bundle.putParcelable(((String) infoKey[0]).intern(), Parcels.wrap(missingInfo));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment with no MissingPersonalInfo. The arguments hold only a boolean set to
     * true under a decoded key, but because they are non-null, onActivityCreated still takes its
     * arguments branch.
     */
    public static SignupFragment newInstance() {
        SignupFragment fragment = new SignupFragment();
        Bundle bundle = new Bundle(1);
        Object[] flagKey = new Object[1];
        decryptChars((char) (TextUtils.indexOf("", '0', 0, 0) + 38956), new char[]{}, new char[]{},
                1632677635 + (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, flagKey);
        bundle.putBoolean(((String) flagKey[0]).intern(), true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static accessors like the ones below let the lambdas in onCreateView and the static dispatch
     * targets reach private members.
     */
    static CustomProgressDialog getProgressDialog(SignupFragment fragment) {
        return fragment.progressDialog;
    }

    public static void applyLocaleTo(SignupFragment fragment) {
        fragment.refreshLocale();
    }

    public static void openWebViewOf(SignupFragment fragment) {
        // Selector 912772513 + (-912772512) = 1 picks routeToWebView, which dispatches again into
        // case 4 to start the web view screen.
        dispatch(new Object[]{fragment}, 912772513, -912772512, System.identityHashCode(fragment));
    }

    public static void notifyStateChangedOf(SignupFragment fragment) {
        fragment.notifyStateChanged();
    }

    public static void logAndFocusOf(SignupFragment fragment) {
        fragment.logAndFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setting the options-menu flag makes onCreateOptionsMenu run, which sets the title and
        // shows the action bar.
        setHasOptionsMenu(true);

        // The three form views are taken from the binding here. onActivityCreated later registers
        // this fragment as their listener.
        binding = SignupFormFragmentBinding.inflate(inflater, container);
        personalInfoForm = binding.personalInfo.getFormView();
        addressForm = binding.addressForm.getRootView();
        termsView = binding.acceptTermCondition.getRoot();

        continueButton = binding.button;
        // Continue routes through selector 2 to submitEnrollment. The subtitle routes to the web
        // view, and the hint routes to applyLocale's link.
        continueButton.setOnClickListener(v -> notifyStateChangedOf(this));

        secondaryView = binding.subtitleText;
        secondaryView.setOnClickListener(v -> openWebViewOf(this));

        tertiaryView = binding.hintText;
        tertiaryView.setOnClickListener(v -> applyLocaleTo(this));

        errorView = binding.footerText;
        new RestClient.Builder();
        restClient = RestClient.Builder.create();

        // Gives the first personal-info field the initial focus.
        personalInfoForm.findViewById(R.id.AlertControllerAlertParams3).requestFocus();
        // Restores both flags from keys that onSaveInstanceState writes with the same decoder
        // input. A restored flag also moves focus, to the email field or the phone field.
        if (savedInstanceState != null) {
            Object[] restoredKey = new Object[1];
            decryptString(new byte[]{0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0}, true,
                    new int[]{}, restoredKey);
            if (savedInstanceState.getBoolean(((String) restoredKey[0]).intern())) {
                wasRestored = true;
                personalInfoForm.focusEmailField();
            }
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] pendingKey = new Object[1];
            // The seed expression reduces to the sign of elapsedRealtimeNanos minus one. The
            // offset comes from the same constant that onSaveInstanceState uses for this flag.
            decryptChars((char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                    new char[]{}, new char[]{}, TextUtils.indexOf("", "", 0) + 1304300259, new char[]{}, pendingKey);
            if (savedInstanceState.getBoolean(((String) pendingKey[0]).intern())) {
                analyticsPending = true;
                personalInfoForm.focusPhoneField();
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Continue stays disabled until onFormSubmitted reports all three forms done. Before then,
        // setContinueEnabled dims the button to 0.54 alpha.
        setContinueEnabled(false);
        // Keeping the instance across configuration changes preserves the subscriber, the step
        // flags and the dialogs.
        setRetainInstance(true);
        // Registering these listeners routes form events into onFormSubmitted, onFormDismissed and
        // the address callbacks. Without them, continue would never enable.
        personalInfoForm.setFormEventListener(this);
        addressForm.setFormEventListener(this);
        addressForm.setOnAddressFormListener(this);
        termsView.setFormEventListener(this);

        // Any arguments enter this branch, including those from newInstance. A null unwrapped
        // value is handled by applyMissingInfo's null check, which only resets the step flags.
        if (getArguments() != null) {
            Object[] infoKey = new Object[1];
            decryptString(new byte[]{0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0}, true, new int[]{}, infoKey);
            applyMissingInfo((MissingPersonalInfo) Parcels.unwrap(
                    getArguments().getParcelable(((String) infoKey[0]).intern())));
            hasMissingInfo = true;
            personalInfoForm.setIsMissingPersonalInfo(true);
            addressForm.setIsMissingPersonalInfo(true);
            Object[] flagKey = new Object[1];
            decryptChars((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38955), new char[]{},
                    new char[]{}, 1632677635 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, flagKey);
            // When the boolean is true, the terms view and both links are hidden.
            // hideSecondaryViews also counts terms as done.
            if (getArguments().getBoolean(((String) flagKey[0]).intern())) {
                hideSecondaryViews();
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After recreation, focus returns to the email field once the view is live again.
        if (wasRestored) {
            personalInfoForm.focusEmailField();
        }

        // The analytics event fires on every resume while the flag stays true, not just once.
        if (analyticsPending) {
            int eventId = R.string.Camera2CapturePipelineCameraCapturePipelineImplExternalSyntheticLambda0;
            AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]},
                    -1391956110, 1391956110, eventId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes both flags under the keys onCreateView reads back. Both keys use the same decoder
        // arguments as there.
        Object[] restoredKey = new Object[1];
        decryptString(new byte[]{0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0}, true,
                new int[]{}, restoredKey);
        outState.putBoolean(((String) restoredKey[0]).intern(), wasRestored);
        Object[] pendingKey = new Object[1];
        decryptChars((char) (-16777216 - Color.rgb(0, 0, 0)), new char[]{}, new char[]{},
                1304300259 - Drawable.resolveOpacity(0, 0), new char[]{}, pendingKey);
        outState.putBoolean(((String) pendingKey[0]).intern(), analyticsPending);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views. Clearing stateDialog makes
        // showStateDialog build a fresh dialog for the new view.
        binding = null;
        stateDialog = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads capture the listener, so it is set whichever overload the
        // framework calls.
        if (context instanceof SignupOnContinueClickListener) {
            continueListener = (SignupOnContinueClickListener) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SignupOnContinueClickListener) {
            continueListener = (SignupOnContinueClickListener) activity;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared so the host shows no items from this screen. The casts require an
        // AppCompatActivity host with a support action bar.
        menu.clear();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.MeteringRegionCorrection);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Builds a string from the given arrays through the reflective cipher steps and stores it in out[0].
    private static String decodeString(byte lengthSeed, int valueSeed, short indexSeed) {
        // Builds a byte string from stringTable. The length is 1 - 4*lengthSeed; for example,
        // lengthSeed -1 gives 5. Reading starts at index 4 - 4*indexSeed; for example, indexSeed 0
        // gives 4. The first byte is valueSeed + 67, and each later byte subtracts the next table
        // entry from the running value.
        int length = 1 - lengthSeed * 4;
        int index = 4 - indexSeed * 4;
        byte[] table = stringTable;
        int value = valueSeed + 67;
        byte[] result = new byte[length];
        build: {
            int step;
            int position;
            if (table == null) {
                step = length;
                position = 0;
            } else {
                int start = 0;
                position = start + 1;
                result[start] = (byte) value;
                if (position == length) {
                    break build;
                }
                step = table[index];
            }
            while (true) {
                value += -step;
                index++;
                int current = position;
                position = current + 1;
                result[current] = (byte) value;
                if (position == length) {
                    break;
                }
                step = table[index];
            }
        }
        // The hibyte constructor with 0 turns each byte into the char (byte & 0xFF).
        return new String(result, 0);
    }

    /**
     * Must run before decryptChars reads the three keys and before decryptString reads
     * stringChars. The static initializer calls it first.
     */
    static void initXorKeys() {
        stringChars = new char[]{};
        xorKeyLong = -5283420857051941787L;
        xorKeyInt = -412632416;
        xorKeyChar = '\ubaa0';
    }

    /**
     * Decodes input into a String and stores it in out[0]. It works on copies of keyChars and
     * tableChars, so the caller's arrays are not changed. For each position, reflective calls on a
     * shared CipherState produce a table index and a key index, update the state, and compute a
     * new table character. The output character XORs the updated key, the input character and the
     * three static keys.
     */
    private static void decryptChars(char seed, char[] input, char[] keyChars, int offset, char[] tableChars,
                                     Object[] out) {
        try {
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // Seed and offset perturb the copies before the loop starts. The XOR reads keys[0] and
            // the addition writes table[2].
            keys[0] ^= seed;
            table[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            state.index = 0;
            while (state.index < length) {
                int tableIndex;
                try {
                    Object[] callArgs = {state};
                    // Methods are fetched from MethodCache by numeric id. When the cache returns
                    // null, resolve supplies a Method built from the listed arguments.
                    Object method = MethodCache.get(-753666793);
                    if (method == null) {
                        method = MethodCache.resolve(KeyEvent.normalizeMetaState(0) + 16,
                                2247 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (59293 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 937076039, false,
                                "", new Class[]{Object.class});
                    }
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Unwrapping the cause rethrows the target's own exception instead of the
                    // wrapper.
                    tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] callArgs = {state};
                    Object method = MethodCache.get(-1634654498);
                    if (method == null) {
                        byte tableByte = (byte) (stringTable[0] - 1);
                        method = MethodCache.resolve(14 - (byte) KeyEvent.getModifierMetaStateMask(),
                                597 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (TextUtils.indexOf("", "") + 54782), 2052617870, false,
                                decodeString(tableByte, tableByte, tableByte), new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key is chosen by index modulo 4, then scaled. For example, a key char of 2
                // gives 2 * 32718 = 65436.
                int keyProduct = keys[state.index % 4] * 32718;
                char tableChar = table[tableIndex];
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = (int) tableChar;
                    callArgs[1] = keyProduct;
                    callArgs[0] = state;
                    Object method = MethodCache.get(2027879510);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        byte tableByte = stringTable[0];
                        method = MethodCache.resolve((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18,
                                801 - View.MeasureSpec.getSize(0), (char) Color.argb(0, 0, 0, 0), -1676170234, false,
                                decodeString((byte) (tableByte - 1), tableByte, (byte) (tableByte - 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedKey = keys[keyIndex] * 32718;
                char mixedChar = table[tableIndex];
                char charValue;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = (int) mixedChar;
                    callArgs[0] = mixedKey;
                    Object method = MethodCache.get(-1971348590);
                    if (method == null) {
                        byte tableByte = (byte) (stringTable[0] - 1);
                        byte valueByte = (byte) (tableByte + 2);
                        method = MethodCache.resolve(42 - TextUtils.lastIndexOf("", '0', 0),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1260,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 16855), 1857473474, false,
                                decodeString(tableByte, valueByte, (byte) (valueByte - 2)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both arrays are updated in place, so later positions see keys and table entries
                // changed by earlier ones.
                table[keyIndex] = charValue;
                keys[keyIndex] = state.value;
                int position = state.index;
                char inputChar = input[state.index];
                // Each static key is XORed with the same 64-bit mask before it joins the
                // per-character XOR. The result is narrowed to a char.
                output[position] = (char) (int) (keys[keyIndex] ^ inputChar ^ (xorKeyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
                state.index++;
            }
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // Passes any Throwable out unchanged, including checked ones, through the rethrow
            // helper.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes into out[0] using params as offset, length, shift and rotation, in that order. First
     * each char of stringChars is transformed reflectively and the slice is copied out. Then every
     * char passes through one of two transforms chained on the previous result, as chosen by mask.
     * Finally the slice is optionally rotated, reversed and shifted. Any failure exits the labeled
     * block and is rethrown with the invoke wrapper removed.
     */
    private static void decryptString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        try {
            DecoderState state = new DecoderState();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = stringChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] converted = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char sourceChar = source[i];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) sourceChar};
                            Object method = MethodCache.get(1596916003);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MethodCache.resolve((elapsedCpuTime < 0L ? -1
                                        : elapsedCpuTime == 0L ? 0 : 1) + 39,
                                        118 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 31112), -1142533773, false,
                                        "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        converted[i] = charValue;
                    }
                    source = converted;
                }
                char[] chars = new char[length];
                // Copies the requested slice, length characters starting at offset, from the
                // converted source.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (state.index >= length) {
                            chars = decoded;
                            break;
                        }
                        // A mask value of 1 picks one two-argument transform, and any other value
                        // picks the second. Both receive the current char and the previously
                        // decoded one.
                        if (mask[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.get(-1572799673);
                                if (method == null) {
                                    byte tableByte = stringTable[0];
                                    byte lengthByte = (byte) (tableByte - 1);
                                    method = MethodCache.resolve(36 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            532 - (KeyEvent.getMaxKeyCode() >> 16),
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)), 1183427351, false,
                                            decodeString(lengthByte, (byte) (lengthByte | 0x27), (byte) (tableByte - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    byte tableByte = stringTable[0];
                                    byte lengthByte = (byte) (tableByte - 1);
                                    method = MethodCache.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24,
                                            345 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (char) (3705 - TextUtils.indexOf("", "", 0)), -602303692, false,
                                            decodeString(lengthByte, (byte) (lengthByte | 0x26), (byte) (tableByte - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The next step's input is the char just decoded, which makes each output
                        // depend on all earlier ones.
                        previous = decoded[state.index];
                        try {
                            // This loop has no increment of its own. It relies on the invoked
                            // method to advance state.index; otherwise the while (true) would
                            // never reach its exit test.
                            Object[] callArgs = {state, state};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                method = MethodCache.resolve(30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        253 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (-16777216 - Color.rgb(0, 0, 0)), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places. For example, "abcde" with rotation 2 has split
                // 3 and becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so the order of these two steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1];
                        state.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char. For example, 'd' (100) with a shift of 3
                // becomes 'a' (97).
                if (shift > 0) {
                    state.index = 0;
                    while (state.index < length) {
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        state.index = state.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through break decode. It rethrows the wrapped cause when one exists,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The selector works out to tag + num.
    public static Object dispatch(Object[] args, int tag, int num, int random) {
        // These terms reduce to tag + num bit by bit, so random never changes the case chosen.
        // Examples: -539055595 + 539055597 = 2 submits; 872139591 - 872139588 = 3 opens the state
        // picker; 1176864423 - 1176864423 = 0 falls to the default and starts the address search.
        int tagAndNotNum = ~(~tag | num);
        int notNum = ~num;
        int notRandom = ~random;
        switch (tag * -1975 + num * 989 + (random | tagAndNotNum) * 988
                + (~(tag | notRandom) | ~(notNum | tag)) * -1976
                + (~(notNum | random) | tagAndNotNum | ~(num | notRandom)) * 988) {
            case 1:
                return routeToWebView(args);
            case 3:
                return showStateDialog(args);
            case 2:
                return submitEnrollment(args);
            case 4:
                // Case 4 starts WebViewActivity with an int extra of 1 stored under a decoded key.
                SignupFragment fragment = ((SignupFragment) args[0]);
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                Object[] extraKey = new Object[1];
                decryptChars((char) KeyEvent.keyCodeFromString(""), new char[]{}, new char[]{},
                        Drawable.resolveOpacity(0, 0), new char[]{}, extraKey);
                int flags = 1;
                intent.putExtra(((String) extraKey[0]).intern(), flags);
                fragment.startActivity(intent);
                return null;
            default:
                return startRequest(args);
        }
    }

    /**
     * Selector 2 runs submitEnrollment. refreshForm and onRetryNetworkError use the same pair of
     * arguments.
     */
    private void notifyStateChanged() {
        dispatch(new Object[]{this}, -539055595, 539055597, System.identityHashCode(this));
    }

    /**
     * Forwards the same fragment in a fresh one-element array. Its selector -1259376241 +
     * 1259376245 = 4 starts the web view.
     */
    private static Object routeToWebView(Object[] args) {
        Object[] forwarded = new Object[1];
        SignupFragment fragment = (SignupFragment) (forwarded[0] = (SignupFragment) args[0]);
        dispatch(forwarded, -1259376241, 1259376245, System.identityHashCode(fragment));
        return null;
    }

    private void refreshLocale() {
        applyLocale();
    }

    /**
     * Opens an external link whose address comes from decryptString, using the fragment's current
     * context. That context must not be null when the hint is clicked.
     */
    private void applyLocale() {
        Context context = getContext();
        getResources();
        String language = LocaleHelper.getCurrentLocale().getLanguage();
        Object[] languageResult = new Object[1];
        decryptString(new byte[]{0, 1}, false, new int[]{}, languageResult);
        language.equals(((String) languageResult[0]).intern());
        Object[] linkResult = new Object[1];
        decryptString(new byte[]{1, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0,
                0, 1, 1, 1, 0, 0, 0}, true, new int[]{}, linkResult);
        Utils.openLink(context, ((String) linkResult[0]).intern());
    }

    /**
     * Runs 150 ms after applySmartyStreetsAddress accepts a non-empty zip. It logs a message, then
     * moves focus into the terms view.
     */
    private void logAndFocus() {
        Object[] message = new Object[1];
        decryptString(new byte[]{0, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0}, true, new int[]{}, message);
        LogInstrumentation.d(LOG_TAG, ((String) message[0]).intern());
        termsView.findViewById(R.id.genericViewId).requestFocus();
    }

    private void refreshForm() {
        dispatch(new Object[]{this}, -539055595, 539055597, System.identityHashCode(this));
    }

    /**
     * Selector 1 goes through routeToWebView. openWebView below uses selector 4 to reach the same
     * screen directly.
     */
    private void notifyAddressChanged() {
        dispatch(new Object[]{this}, 912772513, -912772512, System.identityHashCode(this));
    }

    private void openWebView() {
        dispatch(new Object[]{this}, -1259376241, 1259376245, System.identityHashCode(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return super.getContext();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory, androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    /**
     * Merges both forms into the subscriber, personal info first and then address, and passes it
     * to the host. Only when arguments were applied is an analytics event sent: one event when
     * analyticsPending is true, another otherwise.
     */
    private static Object submitEnrollment(Object[] args) {
        SignupFragment fragment = (SignupFragment) args[0];
        if (fragment.continueListener != null) {
            fragment.subscriber = fragment.personalInfoForm.fillSubscriber(fragment.subscriber);
            fragment.subscriber = fragment.addressForm.fillSubscriber(fragment.subscriber);
            fragment.continueListener.onContinueClick(fragment.subscriber);
            if (fragment.hasMissingInfo) {
                if (fragment.analyticsPending) {
                    int eventId = R.string.Camera2CaptureOptionUnpacker;
                    AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]},
                            -1391956110, 1391956110, eventId);
                } else {
                    int eventId = R.string.Camera2CameraInfoImplExternalSyntheticLambda0;
                    AnalyticsWrapper.dispatch(new Object[]{eventId, new AbstractMap.SimpleEntry[0]},
                            -1391956110, 1391956110, eventId);
                }
            }
        }
        return null;
    }

    /**
     * Reads street, city, state and zip from args[1] to args[4], the order onAddressSelected packs
     * them. The progress dialog is created once and reused across calls. The search result comes
     * back through the SignupFragment$1 callback, which receives the fragment, street, city and
     * state.
     */
    private static Object startRequest(Object[] args) {
        SignupFragment fragment = (SignupFragment) args[0];
        String street = (String) args[1];
        String city = (String) args[2];
        String state = (String) args[3];
        String zip = (String) args[4];
        if (getProgressDialog(fragment) == null) {
            fragment.progressDialog = new CustomProgressDialog(fragment.requireActivity(), R.style.MediaDescriptionCompatApi21Builder);
        }
        getProgressDialog(fragment).show();
        Object[] dialogArgs = new Object[2];
        dialogArgs[0] = fragment.progressDialog;
        int drawableResId = R.drawable.MediaSessionCompatQueueItem;
        dialogArgs[1] = drawableResId;
        CustomProgressDialog.dispatch(dialogArgs, 762446450, -762446448, drawableResId);
        fragment.restClient.searchAddress(street, city, state, zip,
                new SignupFragment$1(fragment, street, city, state));
        return null;
    }

    /**
     * Creates the state picker on first use and keeps it until onDestroyView clears it. New
     * dialogs are passed with this fragment to StateListDialogFragment.dispatch before they are
     * shown.
     */
    private static Object showStateDialog(Object[] args) {
        SignupFragment fragment = (SignupFragment) args[0];
        if (fragment.stateDialog == null) {
            fragment.stateDialog = new StateListDialogFragment();
            StateListDialogFragment.dispatch(new Object[]{fragment.stateDialog, fragment},
                    278035860, -278035859, System.identityHashCode(fragment.stateDialog));
        }
        Object[] dialogTag = new Object[1];
        decryptString(new byte[]{}, true, new int[]{}, dialogTag);
        fragment.stateDialog.show(fragment.getChildFragmentManager(), ((String) dialogTag[0]).intern());
        return null;
    }

    /**
     * Marks the last input field with IME_ACTION_DONE so the keyboard shows a finish action. The
     * address form's field is used when it has one, otherwise the personal info form's; when
     * neither has one, nothing changes.
     */
    private void configureImeOptions() {
        TextView lastInputView = addressForm.getLastInputView();
        if (lastInputView == null) {
            lastInputView = personalInfoForm.getLastInputView();
        }

        if (lastInputView != null) {
            lastInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /**
     * Hides terms and both links. Because terms can no longer be submitted, the terms flag is set
     * to true so the other two forms alone decide whether continue enables.
     */
    private void hideSecondaryViews() {
        termsView.setVisibility(View.GONE);
        secondaryView.setVisibility(View.GONE);
        tertiaryView.setVisibility(View.GONE);
        personalInfoValid = true;
    }

    /**
     * Disabled state also dims the button to 0.54 alpha. Enabling restores full opacity.
     */
    private void setContinueEnabled(boolean shouldBeEnabled) {
        if (shouldBeEnabled) {
            continueButton.setEnabled(true);
            continueButton.setAlpha(1.0f);
            return;
        }
        continueButton.setEnabled(false);
        continueButton.setAlpha(0.54f);
    }

    /**
     * Resets the personal-info and address flags, then applies the missing fields to both forms.
     * When the instance was restored and an existing email is present, a message shows in the
     * footer and continue enables at once. In every other case with info present, the footer is
     * hidden.
     */
    private void applyMissingInfo(MissingPersonalInfo missingInfo) {
        stepOneDone = false;
        stepTwoDone = false;
        if (missingInfo != null) {
            personalInfoForm.setMissingPersonalInfo(missingInfo.getMissingData(), missingInfo.getExistingEmailAddress());
            addressForm.setMissingPersonalInfo(missingInfo.getMissingData());
            hideSecondaryViews();
            configureImeOptions();
            if (wasRestored && missingInfo.getExistingEmailAddress() != null) {
                errorView.setText(R.string.ToolbarWidgetWrapper2);
                setContinueEnabled(true);
                return;
            }
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the chosen state, then moves focus to the postal code field.
     */
    @Override
    public final void onStateSelected(USStatesTerritoriesArmedForcesResources selectedState) {
        addressForm.setState(selectedState);
        addressForm.focusEmptyPostalCode();
    }

    /**
     * Focus-in-touch-mode is switched on only long enough for requestFocus to succeed. It is then
     * switched back off, so later touches don't make the form focusable.
     */
    @Override
    public final void onSelectionCanceled() {
        if (stateDialog != null) {
            stateDialog.dismiss();
        }
        addressForm.setFocusableInTouchMode(true);
        addressForm.requestFocus();
        addressForm.setFocusableInTouchMode(false);
    }

    /**
     * Moves focus back to the first focusable personal-info field once the address is filled in.
     */
    @Override
    public final void onAddressComplete() {
        personalInfoForm.findFirstFocusable().requestFocus();
    }

    @Override
    public final void onValidationStarted() {
        // Selector 872139591 + (-872139588) = 3 opens the state picker dialog.
        dispatch(new Object[]{this}, 872139591, -872139588, System.identityHashCode(this));
    }

    @Override
    public final void onAddressSelected(String street, String city, String state, String zip) {
        // Selector 0 falls to dispatch's default, startRequest, with args in the order street,
        // city, state, zip.
        dispatch(new Object[]{this, street, city, state, zip}, 1176864423, -1176864423, System.identityHashCode(this));
    }

    @Override
    public final void onFormSubmitted(FormEventFormType formEventFormType) {
        // Each form sets its own flag and checks the other two. For example, with address and
        // terms already done, a personal-info submit enables continue; with only terms done, it
        // leaves continue disabled.
        switch (formEventFormType) {
            case PERSONAL_INFO:
                stepOneDone = true;
                boolean shouldEnableForm1 = false;
                if (stepTwoDone && personalInfoValid) {
                    shouldEnableForm1 = true;
                }
                setContinueEnabled(shouldEnableForm1);
                return;
            case ADDRESS_INFO:
                stepTwoDone = true;
                boolean shouldEnableForm2 = false;
                if (stepOneDone && personalInfoValid) {
                    shouldEnableForm2 = true;
                }
                setContinueEnabled(shouldEnableForm2);
                return;
            case TERMS_CONDITION:
                personalInfoValid = true;
                boolean shouldEnableForm3 = false;
                if (stepOneDone && stepTwoDone) {
                    shouldEnableForm3 = true;
                }
                setContinueEnabled(shouldEnableForm3);
                return;
            // Any other form type changes no flag. It only logs a decoded error message.
            default:
                Object[] message = new Object[1];
                decryptString(new byte[]{}, true, new int[]{}, message);
                LogInstrumentation.e(LOG_TAG, ((String) message[0]).intern());
                return;
        }
    }

    @Override
    public final void onFormDismissed(FormEventFormType formEventFormType) {
        // Clears the flag for the dismissed form. Continue is disabled after every case, including
        // the default, which only logs.
        switch (formEventFormType) {
            case PERSONAL_INFO:
                stepOneDone = false;
                break;
            case ADDRESS_INFO:
                stepTwoDone = false;
                break;
            case TERMS_CONDITION:
                personalInfoValid = false;
                break;
            default:
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] message = new Object[1];
                decryptChars((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), new char[]{},
                        new char[]{},
                        -669743387 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        new char[]{}, message);
                LogInstrumentation.e(LOG_TAG, ((String) message[0]).intern());
                break;
        }
        setContinueEnabled(false);
    }

    @Subscribe
    public void onRetryNetworkError(RetryOnNetworkErrorEvent event) {
        dispatch(new Object[]{this}, -539055595, 539055597, System.identityHashCode(this));
    }

    /**
     * Writes the validated address into the address form. With an empty or null zip, focus stays
     * where it is. Otherwise the terms view becomes focusable and logAndFocus is posted after 150
     * ms.
     */
    public final void applySmartyStreetsAddress(String street, String city, String state, String zip) {
        addressForm.setSmartyStreetsAddress(street, city, state, zip);
        if (!TextUtils.isEmpty(zip)) {
            termsView.setFocusable(true);
            addressForm.findViewById(R.id.ThemeUtils)
                    .postDelayed(() -> logAndFocusOf(this), 150L);
        }
    }

    /**
     * Generic erasure lets any Throwable, including checked ones, escape without being wrapped.
     * The declared return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the host activity and captured in onAttach. submitEnrollment calls it with
     * the filled subscriber.
     */
    @FunctionalInterface
    public interface SignupOnContinueClickListener {
        void onContinueClick(Subscriber subscriber);
    }
}
