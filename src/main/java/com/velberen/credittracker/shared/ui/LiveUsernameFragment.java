/*
 * Manages a username text field that checks the input locally on every edit and asks the server
 * whether the name is free once the field loses focus with a valid entry. A TextWatcher drives
 * three check rows (length, required pattern, invalid pattern) under the field and passes each new
 * text to registered listeners. Focus loss either shows an error, runs the same local checks, or
 * starts a RestClient username check. The callback of that check sets availabilityStatus, and
 * every status change is passed to the listeners. Several helpers are reached only through the
 * static dispatch method, and the two regex patterns and the two server status strings are built
 * at run time by the decode helpers.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.CheckUsernameResponse;
import com.velberen.credittracker.api.model.shared.UsernameAvailabilityStatus;
import com.velberen.credittracker.databinding.FragmentLiveUsernameBinding;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * The fragment registers itself as the TextWatcher of its own EditText, so the three TextWatcher
 * methods below run on every edit of the username field.
 */
public class LiveUsernameFragment extends Hilt_LiveUsernameFragment implements TextWatcher {
    /**
     * Delta table read by decodeReflectionName; each entry is added to the running byte value to
     * produce the next character.
     */
    private static final byte[] NAME_TABLE = {};
    /**
     * Mutable seed that decodeString XORs with a fixed constant to form the mask applied to every
     * decoded value.
     */
    private static long stringKey = 8046730463114743382L;
    /**
     * Compiled case-insensitively in the constructor; a full match fails the third check and makes
     * isInputValid return false.
     */
    private Pattern invalidInputPattern;
    private FragmentLiveUsernameBinding binding;
    private LinearLayout checkContainer;
    /**
     * Check rows bound in createChecks to children 0, 1 and 2 of checkContainer; they stay null
     * until onCreateView has run.
     */
    private LiveInputValidationCheck firstCheck;
    private TextInputLayout inputLayout;
    /**
     * Receives both username-text and status events; it is cleared in onDestroyView, so listeners
     * must be added again when the view is recreated.
     */
    private ArrayList<LiveUsernameFragmentListener> listeners;
    /**
     * Compiled case-insensitively in the constructor; the input must match it in full to pass the
     * second check and isInputValid.
     */
    private Pattern requiredInputPattern;
    private LinearLayout rootLayout;
    private LiveInputValidationCheck secondCheck;
    private RestClient restClient;
    /**
     * Starts as NOT_CHECKED, is reset to NOT_CHECKED on every text change, and is set by
     * checkUsername and its callbacks; isAvailabilityResolved reads it.
     */
    private UsernameAvailabilityStatus availabilityStatus;
    private LiveInputValidationCheck thirdCheck;

    /**
     * Both patterns are built here, before any view exists. Each is decoded from a seed and an
     * encoded char array into a one-slot result array. The sign expression around elapsedRealtime
     * adds -1, 0 or 1 to the seed.
     */
    public LiveUsernameFragment() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] firstResult = new Object[1];
        decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 36712, new char[] {},
                firstResult);
        // The flag value 2 is Pattern.CASE_INSENSITIVE. intern() returns the canonical String
        // instance for the decoded text.
        this.invalidInputPattern = Pattern.compile(((String) firstResult[0]).intern(), 2);
        Object[] secondResult = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 31063, new char[] {}, secondResult);
        this.requiredInputPattern = Pattern.compile(((String) secondResult[0]).intern(), 2);
        this.restClient = new RestClient();
        this.availabilityStatus = UsernameAvailabilityStatus.NOT_CHECKED;
        this.listeners = new ArrayList<>();
    }

    /** Routes a call to one of the helpers below by a selector computed from the two keys */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // The bitwise terms cancel bit by bit, so selector always equals first + second; seed has
        // no effect on it. For example, -114602704 + 114602708 gives 4, which is createChecks.
        // Each caller picks its key pair so that the sum names its helper.
        int notSecond = ~second;
        int notSeed = ~seed;
        int mixed = ~(notSeed | second);
        int notFirst = ~first;
        int selector = first * -515 + second * 517 + (~(notSecond | seed) | ~(notSeed | first) | mixed) * -516
                + (~(seed | (notSecond | notFirst)) | ~(notFirst | notSeed | second)) * 516
                + (~(notFirst | second) | mixed) * 516;
        // Sums 1 to 5 pick a named helper. Any other sum, including 0 from isAvailabilityResolved,
        // falls through to checkStatusResolved.
        if (selector == 1) {
            return matchRequiredPattern(args);
        } else if (selector == 2) {
            return deliverResponse(args);
        } else if (selector == 3) {
            return checkBelowMinLength(args);
        } else if (selector == 4) {
            return createChecks(args);
        } else if (selector == 5) {
            return checkEmpty(args);
        }
        return checkStatusResolved(args);
    }

    /** Decodes an obfuscated string into result[0] */
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            // The state object carries the seed in ArtificialStackFrames and the loop index in a.
            // Both reflective calls below receive it, and the loops depend on them to move that
            // index.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.a = 0;
            // Nothing in this method increments state.a. The loop ends only because the second
            // reflective call advances it, so removing that call would loop forever.
            while (state.a < encoded.length) {
                int index = state.a;
                char c = encoded[state.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The Method is looked up by a numeric id. If that lookup returns null, the
                    // longer overload is called with extra parameters to obtain it. The result is
                    // then invoked statically with the char and the state.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", '0', 0, 0) + 38,
                                283 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) TextUtils.getOffsetBefore("", 0), 871061962, false, "",
                                new Class[] {int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException. Rethrowing getCause surfaces the original
                    // exception, and the outer catch passes it on unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each value returned for a char is XORed with the mask stringKey ^
                // 0x63ac783c8156cb00L and stored at the index read before the call.
                decoded[index] = value ^ (stringKey ^ 0x63ac783c8156cb00L);
                try {
                    // Same reflective step as at the end of the first loop; it receives the state
                    // twice and is the only code here that moves the loop index.
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int nameLength = 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int nameOffset = 660 - Color.red(0);
                        char nameKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 23601);
                        byte offsetSeed = (byte) 0;
                        byte lengthSeed = offsetSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -930504990,
                                false, decodeReflectionName(offsetSeed, lengthSeed, lengthSeed),
                                new Class[] {Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass resets the index and narrows each decoded long to a char, which
            // keeps only its low 16 bits.
            char[] chars = new char[length];
            state.a = 0;
            while (state.a < encoded.length) {
                chars[state.a] = (char) (int) decoded[state.a];
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int nameLength = TextUtils.getOffsetAfter("", 0) + 21;
                        int nameOffset = 660 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char nameKey = (char) (23601 - TextUtils.indexOf("", ""));
                        byte offsetSeed = (byte) 0;
                        byte lengthSeed = offsetSeed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -930504990,
                                false, decodeReflectionName(offsetSeed, lengthSeed, lengthSeed),
                                new Class[] {Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught Throwable unchanged. The "throw" in front only lets
            // the compiler accept this as the end of the method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the binding is nulled in onDestroyView. inputLayout, checkContainer and rootLayout
        // keep the views cached here.
        this.binding = FragmentLiveUsernameBinding.inflate(inflater, container);
        this.inputLayout = this.binding.inputLayout;
        this.checkContainer = this.binding.checksBinding.getLayout();
        this.rootLayout = this.binding.getRootLayout();

        // Focus changes go straight to updateValidationState. Gaining focus clears the error, and
        // losing it validates or starts the availability check.
        this.binding.usernameInput.setOnFocusChangeListener(
                (v, hasFocus) -> this.onValidationChanged(hasFocus));

        // The filter and watcher are attached before the checks are created. The checks still
        // exist before the view is returned, so later afterTextChanged calls find firstCheck,
        // secondCheck and thirdCheck set.
        configureInput();
        initValidationChecks();

        return this.rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing listeners here means the listener list starts empty for the next view, even
        // though the fragment object is reused.
        this.binding = null;
        this.listeners.clear();
    }

    private void configureInput() {
        // Every inserted text passes through UsernameInputFilter first, so matches of its pattern
        // never reach the field or the TextWatcher.
        this.inputLayout.getEditText().setFilters(
                new InputFilter[] {new LiveUsernameFragment.UsernameInputFilter()});

        // Registers this fragment, so onTextChanged resets the status and afterTextChanged
        // validates and notifies on each edit.
        this.inputLayout.getEditText().addTextChangedListener(this);
    }

    private void initValidationChecks() {
        // The keys sum to 4, so dispatch runs createChecks with this fragment as args[0].
        dispatch(new Object[] {this}, -114602704, 114602708, System.identityHashCode(this));
    }

    /** Creates the three checks shown under the input, each in its initial state 0 */
    private static Object createChecks(Object[] args) {
        LiveUsernameFragment fragment = (LiveUsernameFragment) args[0];
        Object[] firstArgs = new Object[2];
        // Assumes checkContainer has at least three children, each a LinearLayout. Child 0 becomes
        // the length row, child 1 the required-pattern row and child 2 the invalid-pattern row.
        firstArgs[0] = fragment.firstCheck = new LiveInputValidationCheck(
                (LinearLayout) fragment.checkContainer.getChildAt(0), fragment.rootLayout.getContext());
        // Every row starts in state 0, a state the evaluate methods never set again; they use only
        // 1 and 2.
        firstArgs[1] = 0;
        LiveInputValidationCheck.dispatch(firstArgs, -427821452, 427821453, 0);
        Object[] secondArgs = new Object[2];
        secondArgs[0] = fragment.secondCheck = new LiveInputValidationCheck(
                (LinearLayout) fragment.checkContainer.getChildAt(1), fragment.rootLayout.getContext());
        secondArgs[1] = 0;
        LiveInputValidationCheck.dispatch(secondArgs, -427821452, 427821453, 0);
        Object[] thirdArgs = new Object[2];
        thirdArgs[0] = fragment.thirdCheck = new LiveInputValidationCheck(
                (LinearLayout) fragment.checkContainer.getChildAt(2), fragment.rootLayout.getContext());
        thirdArgs[1] = 0;
        LiveInputValidationCheck.dispatch(thirdArgs, -427821452, 427821453, 0);
        return null;
    }

    /** Sets the length check: state 2 when empty, too short or too long, else 1 */
    private void evaluateInputState() {
        String text = this.getUsernameText();

        // Empty text is tested first. All three failing branches set the same state 2, so the
        // order only decides which test is evaluated.
        if (isEmptyUsername(text)) {
            LiveInputValidationCheck.dispatch(new Object[] {this.firstCheck, 2}, -427821452, 427821453, 2);
        } else if (isBelowMinLength(text)) {
            LiveInputValidationCheck.dispatch(new Object[] {this.firstCheck, 2}, -427821452, 427821453, 2);
        } else if (exceedsMaxLength(text)) {
            LiveInputValidationCheck.dispatch(new Object[] {this.firstCheck, 2}, -427821452, 427821453, 2);
        } else {
            LiveInputValidationCheck.dispatch(new Object[] {this.firstCheck, 1}, -427821452, 427821453, 1);
        }
    }

    /** Sets the second check by whether the input matches the required pattern */
    private void evaluateRequiredPatternState() {
        if (matchesRequiredPattern(this.getUsernameText())) {
            LiveInputValidationCheck.dispatch(new Object[] {this.secondCheck, 1}, -427821452, 427821453, 1);
        } else {
            LiveInputValidationCheck.dispatch(new Object[] {this.secondCheck, 2}, -427821452, 427821453, 2);
        }
    }

    /** Sets the third check: state 2 when the input matches the invalid pattern or is empty */
    private void evaluateInvalidPatternState() {
        String text = this.getUsernameText();

        // An empty string fails this row even when it does not match the invalid pattern. The
        // first row likewise never shows state 1 for empty input.
        if (matchesInvalidPattern(text)) {
            LiveInputValidationCheck.dispatch(new Object[] {this.thirdCheck, 2}, -427821452, 427821453, 2);
        } else if (isEmptyUsername(text)) {
            LiveInputValidationCheck.dispatch(new Object[] {this.thirdCheck, 2}, -427821452, 427821453, 2);
        } else {
            LiveInputValidationCheck.dispatch(new Object[] {this.thirdCheck, 1}, -427821452, 427821453, 1);
        }
    }

    public final boolean isAvailabilityResolved() {
        // The keys sum to 0, so dispatch reaches its default branch, checkStatusResolved.
        return (Boolean) dispatch(new Object[] {this}, 916831068, -916831068, System.identityHashCode(this));
    }

    private static Object checkStatusResolved(Object[] args) {
        LiveUsernameFragment fragment = (LiveUsernameFragment) args[0];
        // CANNOT_DETERMINE counts as resolved just like AVAILABLE. A failed server call therefore
        // ends in resolved, while NOT_CHECKED, CHECKING and NOT_AVAILABLE do not.
        return fragment.availabilityStatus == UsernameAvailabilityStatus.AVAILABLE
                || fragment.availabilityStatus == UsernameAvailabilityStatus.CANNOT_DETERMINE;
    }

    private boolean isBelowMinLength(String inputText) {
        // The keys sum to 3, which routes to checkBelowMinLength with the fragment and the text.
        return (Boolean) dispatch(new Object[] {this, inputText}, -1060779707, 1060779710,
                System.identityHashCode(this));
    }

    private static Object checkBelowMinLength(Object[] args) {
        LiveUsernameFragment fragment = (LiveUsernameFragment) args[0];
        String inputText = (String) args[1];
        // The minimum is read from resources on every call. getResources needs the fragment to be
        // attached, or it throws.
        int min = fragment.getResources().getInteger(R.integer.RemoteActionCompatParcelizer);
        return inputText.length() < min;
    }

    private static boolean isEmptyUsername(String inputText) {
        // The keys sum to 5, routing to checkEmpty. The truncated time value is only the unused
        // seed, so the result does not depend on the clock.
        return (Boolean) dispatch(new Object[] {inputText}, -614263181, 614263186, (int) System.currentTimeMillis());
    }

    private static Object checkEmpty(Object[] args) {
        String inputText = (String) args[0];
        // TextUtils.isEmpty returns true for both null and a zero-length string. Whitespace-only
        // input therefore counts as not empty.
        return TextUtils.isEmpty(inputText);
    }

    private boolean exceedsMaxLength(String input) {
        // Unlike the minimum check, this reads its own integer resource directly without going
        // through dispatch. The comparison is strict, so a length equal to the maximum passes.
        int maxLength = this.getResources().getInteger(R.integer.IconCompatParcelizer);
        return input.length() > maxLength;
    }

    private boolean matchesRequiredPattern(String inputText) {
        // The keys sum to 1, which selects matchRequiredPattern.
        return (Boolean) dispatch(new Object[] {this, inputText}, 525048028, -525048027,
                System.identityHashCode(this));
    }

    private static Object matchRequiredPattern(Object[] args) {
        LiveUsernameFragment fragment = (LiveUsernameFragment) args[0];
        String inputText = (String) args[1];
        // matches() requires the whole input to fit the pattern, not just a substring, and ignores
        // case because of the compile flag.
        return fragment.requiredInputPattern.matcher(inputText).matches();
    }

    private boolean matchesInvalidPattern(String inputText) {
        Matcher matcher = this.invalidInputPattern.matcher(inputText);
        return matcher.matches();
    }

    public final boolean isInputValid() {
        String input = this.getUsernameText();
        // Uses the same tests as the three rows, in short-circuit order. For example, if the
        // minimum resource were 4, "abc" would stop at isBelowMinLength and the later tests would
        // not run. Only input that passes all five tests returns true.
        if (!isEmptyUsername(input)
                && !isBelowMinLength(input)
                && !exceedsMaxLength(input)
                && matchesRequiredPattern(input)) {
            return !matchesInvalidPattern(input);
        }
        return false;
    }

    /** Displays validation error for empty username */
    private void showError() {
        this.inputLayout.setErrorEnabled(true);

        // The message comes from a string resource through the root view's context, so it follows
        // the device locale.
        String errorMessage = this.rootLayout.getContext().getString(R.string.RequestMonitorExternalSyntheticLambda1);

        this.inputLayout.setError(errorMessage);
    }

    /** Displays error for a username that is not available */
    private void showNotAvailableError() {
        this.inputLayout.setErrorEnabled(true);

        String errorMessage =
                this.rootLayout.getContext().getString(R.string.FeatureGroupResolutionResult);

        this.inputLayout.setError(errorMessage);
    }

    /** Clears any active error state for the username field */
    private void clearError() {
        // Disabling error mode and nulling the text together removes both the message and the
        // space reserved for it.
        inputLayout.setErrorEnabled(false);
        inputLayout.setError(null);
    }

    /** Reacts to a focus change of the username field */
    private void onValidationChanged(boolean hasFocus) {
        this.updateValidationState(hasFocus);
    }

    /** Clears errors on focus; on focus loss shows an error, checks availability or re-validates */
    private void updateValidationState(boolean hasFocus) {
        // Gaining focus only clears any shown error. Status and check rows are left as they are.
        if (hasFocus) {
            this.clearError();
            return;
        }

        String input = this.getUsernameText();

        // Empty input gets the error text. Valid input triggers the network check. Any other
        // invalid input only refreshes the three rows and shows no error text.
        if (isEmptyUsername(input)) {
            this.showError();
        } else if (this.isInputValid()) {
            this.checkUsername();
        } else {
            this.validateInput();
        }
    }

    private void checkUsername() {
        // CHECKING is set before the request starts, so listeners learn of the pending check at
        // once. Any earlier error text is removed.
        this.clearError();
        this.setAvailabilityStatus(UsernameAvailabilityStatus.CHECKING);

        // The text is read again at call time rather than passed in. Edits made during the request
        // reset the status to NOT_CHECKED, but the callback still sets a final status afterwards.
        this.restClient.checkUsername(
                this.getUsernameText(),
                new ApiCallback<CheckUsernameResponse>() {
                    @Override
                    public void onSuccess(ApiResponse<CheckUsernameResponse> response) {
                        LiveUsernameFragment.this.handleResponse(response);
                    }

                    @Override
                    public void onError(ApiResponse<CheckUsernameResponse> response) {
                        // An error response is treated like an undetermined answer. The status
                        // becomes CANNOT_DETERMINE, which isAvailabilityResolved accepts, and no
                        // error text is shown.
                        setAvailabilityStatus(UsernameAvailabilityStatus.CANNOT_DETERMINE);
                    }
                });
    }

    private static Object deliverResponse(Object[] args) {
        LiveUsernameFragment fragment = (LiveUsernameFragment) args[0];
        ApiResponse response = (ApiResponse) args[1];
        fragment.handleResponse(response);
        return null;
    }

    private void handleResponse(ApiResponse<CheckUsernameResponse> response) {
        // The response status string is compared first with the decoded "available" value and then
        // with the "not available" value. Any other string, including null, leads to
        // showUndetermined.
        if (isAvailableStatus(response.getResponseObject())) {
            showAvailable();
        } else if (isNotAvailableStatus(response.getResponseObject())) {
            showUnavailable();
        } else {
            showUndetermined();
        }
    }

    private static boolean isAvailableStatus(CheckUsernameResponse response) {
        Object[] result = new Object[1];
        // The expected status string is decoded again on every call from a fixed seed and char
        // array, then interned.
        decodeString(TextUtils.getTrimmedLength("") + 55331, new char[] {}, result);
        String status = ((String) result[0]).intern();

        // The decoded constant is the receiver of equals, so a null status from the response
        // simply gives false.
        return status.equals(response.getUsernameStatus());
    }

    private static boolean isNotAvailableStatus(CheckUsernameResponse response) {
        Object[] result = new Object[1];
        decodeString((byte) KeyEvent.getModifierMetaStateMask() + 42854, new char[] {}, result);
        String status = ((String) result[0]).intern();

        return status.equals(response.getUsernameStatus());
    }

    /** Displays undetermined state message */
    private void showUndetermined() {
        this.clearError();
        // Only showUnavailable sets error text. The undetermined and available outcomes both clear
        // it and differ only in the status they store.
        this.setAvailabilityStatus(UsernameAvailabilityStatus.CANNOT_DETERMINE);
    }

    /** Displays unavailable state message */
    private void showUnavailable() {
        this.showNotAvailableError();
        this.setAvailabilityStatus(UsernameAvailabilityStatus.NOT_AVAILABLE);
    }

    /** Displays availability state message */
    private void showAvailable() {
        this.clearError();
        this.setAvailabilityStatus(UsernameAvailabilityStatus.AVAILABLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /** Resets the availability status when field content changes */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit before afterTextChanged. Any earlier server answer is therefore
        // dropped and status listeners are notified even while typing.
        this.setAvailabilityStatus(UsernameAvailabilityStatus.NOT_CHECKED);
    }

    /**
     * Performs validation actions after input text has been modified
     *
     * @param s Editable input content after text modifications
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The rows are refreshed before the listeners are told about the new text, so a listener
        // that reads isInputValid sees the same state as the rows.
        this.validateInput();
        this.notifyListeners(this.getUsernameText());
    }

    /** Updates all three validation checks from the current input */
    private void validateInput() {
        this.evaluateInputState();
        this.evaluateRequiredPatternState();
        this.evaluateInvalidPatternState();
    }

    /**
     * Notifies all registered listeners about username changes
     *
     * @param username Current input text
     */
    private void notifyListeners(String username) {
        // Iterating over an array copy lets a listener call addListener during notification
        // without a ConcurrentModificationException. Listeners added this way are first notified
        // on the next event.
        LiveUsernameFragmentListener[] currentListeners = this.listeners.toArray(
                new LiveUsernameFragmentListener[0]);

        for (LiveUsernameFragmentListener listener : currentListeners) {
            listener.onUsernameChanged(username);
        }
    }

    private void notifyStatusListeners() {
        LiveUsernameFragmentListener[] currentListeners = this.listeners.toArray(
                new LiveUsernameFragmentListener[0]);

        for (LiveUsernameFragmentListener listener : currentListeners) {
            listener.onAvailabilityStatusChanged();
        }
    }

    /**
     * Retrieves current input content from layout editor
     *
     * @return String representation of input text
     */
    public final String getUsernameText() {
        // Reads the field through the TextInputLayout, not the binding, so it keeps working after
        // onDestroyView nulls the binding.
        EditText editText = this.inputLayout.getEditText();
        String text = editText.getText().toString();
        return text;
    }

    /**
     * Adds a listener to receive username change events
     *
     * @param listener Listener implementation to register
     */
    public final void addListener(LiveUsernameFragmentListener listener) {
        // ArrayList.add allows duplicates, so the same listener added twice is notified twice per
        // event.
        this.listeners.add(listener);
    }

    public final void setAvailabilityStatus(UsernameAvailabilityStatus newStatus) {
        // Listeners are notified even when the new status equals the old one, for example on every
        // keystroke while it is already NOT_CHECKED.
        this.availabilityStatus = newStatus;
        this.notifyStatusListeners();
    }

    /** Builds a reflection method name from the name table */
    private static String decodeReflectionName(int offsetSeed, byte lengthSeed, int valueSeed) {
        // Starting values come from the three seeds: value 100 - valueSeed*4, length 1 -
        // lengthSeed*2, and start index offsetSeed*3 + 4. Each output byte is the running value,
        // and each next one adds the table entry at the current index.
        int value = 100 - valueSeed * 4;
        byte[] table = NAME_TABLE;
        int length = 1 - lengthSeed * 2;
        int index = offsetSeed * 3 + 4;
        byte[] out = new byte[length];
        int position;
        // With a null table the start value is shifted by the start index and the index moves
        // ahead by one. In both branches position starts at 0.
        if (table == null) {
            position = 0;
            int next = index;
            next++;
            value = index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == length) {
                // The String(byte[], int) constructor uses its second argument as the high byte of
                // each char. With 0, every byte becomes a char in the range 0 to 255.
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    /** Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave methods that do not declare it.
        // Callers write "throw sneakyThrow(e)" so that the compiler sees the path end.
        throw (T) thrown;
    }

    /** Receives changes of the username and of its availability status */
    public interface LiveUsernameFragmentListener {
        /**
         * Called on every status change, including the NOT_CHECKED reset on each keystroke and the
         * CHECKING state before a request.
         */
        void onAvailabilityStatusChanged();

        void onUsernameChanged(String username);
    }

    /** Removes from typed input the parts matched by the filter pattern */
    protected class UsernameInputFilter implements InputFilter {
        /**
         * Delta table for decodeFilterMethodName. Its entries are subtracted from the running
         * value to form each next character.
         */
        private static final byte[] FILTER_NAME_TABLE = {};
        /**
         * Source characters for decodePattern. When it is non-null, every char is first mapped
         * through a reflective call before key[0] and key[1] cut the slice to use.
         */
        private static char[] charTable = new char[] {};
        /**
         * Compiled case-insensitively from the decoded text in the constructor. Each match is cut
         * out of inserted text.
         */
        private Pattern pattern;

        /** Decodes an obfuscated string into result[0] */
        private static void decodePattern(byte[] mask, boolean reverse, int[] key, Object[] result) {
            try {
                IconCompatParcelizer state = new IconCompatParcelizer();
                // The key array holds, in order, the offset and length of the slice taken from the
                // mapped table, a value subtracted from every char, and a left-rotation count.
                int offset = key[0];
                int length = key[1];
                int shift = key[2];
                int rotation = key[3];
                char[] table = charTable;
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int nameLength = 40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 118,
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31112),
                                        -1142533773, false, "", new Class[] {int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // System.arraycopy throws if offset + length goes past the table, so the key must
                // describe a slice that lies inside it.
                System.arraycopy(table, offset, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    state.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (state.ArtificialStackFrames < length) {
                        // A mask entry of 1 picks one reflective transform and any other value
                        // picks the second. Both receive the current char and the previously
                        // produced char, so each output depends on the one before it.
                        if (mask[state.ArtificialStackFrames] == 1) {
                            int index = state.ArtificialStackFrames;
                            char c = chars[state.ArtificialStackFrames];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int nameLength = TextUtils.lastIndexOf("", '0') + 37;
                                    int nameOffset = 532 - TextUtils.getOffsetAfter("", 0);
                                    char nameKey = (char) View.combineMeasuredStates(0, 0);
                                    byte lengthSeed = (byte) 0;
                                    byte valueSeed = lengthSeed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            1183427351, false,
                                            decodeFilterMethodName(lengthSeed, valueSeed, (byte) (valueSeed - 1)),
                                            new Class[] {int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[index] = decodedChar;
                        } else {
                            int index = state.ArtificialStackFrames;
                            char c = chars[state.ArtificialStackFrames];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int nameLength = TextUtils.getCapsMode("", 0, 0) + 24;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int nameOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 344;
                                    char nameKey = (char) (KeyEvent.normalizeMetaState(0) + 3705);
                                    byte lengthSeed = (byte) 0;
                                    byte valueSeed = (byte) (lengthSeed + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            -602303692, false,
                                            decodeFilterMethodName(lengthSeed, valueSeed, (byte) -valueSeed),
                                            new Class[] {int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[index] = decodedChar;
                        }
                        // The produced char becomes the "previous" input for the next position, so
                        // positions must be processed strictly left to right.
                        previous = masked[state.ArtificialStackFrames];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 30, 253 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) ExpandableListView.getPackedPositionType(0L), 783396860, false, "",
                                        new Class[] {Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    chars = masked;
                }
                // Rotates the array left by rotation places. For length 5 and rotation 2, split is
                // 3 and the result is copy[2], copy[3], copy[4], copy[0], copy[1].
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation and before the shift, so the steps must be undone
                // in the opposite order to rebuild an input.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.ArtificialStackFrames = 0;
                    while (state.ArtificialStackFrames < length) {
                        reversed[state.ArtificialStackFrames] = chars[length - state.ArtificialStackFrames - 1];
                        state.ArtificialStackFrames++;
                    }
                    chars = reversed;
                }
                // key[2] is subtracted from every char only when it is positive; zero or negative
                // values leave the chars unchanged.
                if (shift > 0) {
                    state.ArtificialStackFrames = 0;
                    while (state.ArtificialStackFrames < length) {
                        chars[state.ArtificialStackFrames] = (char) (chars[state.ArtificialStackFrames] - key[2]);
                        state.ArtificialStackFrames++;
                    }
                }
                result[0] = new String(chars);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        protected UsernameInputFilter() {
            byte[] mask = {};
            int[] key = {};
            Object[] result = new Object[1];
            decodePattern(mask, false, key, result);
            // The flag 2 makes the filter pattern case-insensitive, like both patterns of the
            // fragment.
            this.pattern = Pattern.compile(((String) result[0]).intern(), 2);
        }

        @Override
        public CharSequence filter(
                CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the newly inserted range of source is split, never the existing text in dest.
            // Joining the pieces gives the insertion with every match of the pattern removed.
            String[] parts = this.pattern.split(source.subSequence(start, end));
            StringBuilder filteredResult = new StringBuilder();

            for (String part : parts) {
                filteredResult.append(part);
            }

            String filtered = filteredResult.toString();
            // A String is always returned, never null. Android therefore always replaces the
            // insertion with this result, and any spans on the inserted text are dropped.
            return filtered;
        }

        /** Builds a reflection method name from the filter's name table */
        private static String decodeFilterMethodName(byte lengthSeed, short valueSeed, byte indexSeed) {
            // Starting values: index indexSeed + 4, length lengthSeed*3 + 1, and value 106 -
            // valueSeed. Because index is incremented before each write, the first table entry
            // read is at indexSeed + 5.
            int index = indexSeed + 4;
            int length = lengthSeed * 3 + 1;
            byte[] table = FILTER_NAME_TABLE;
            int value = 106 - valueSeed;
            byte[] out = new byte[length];
            int position;
            if (table == null) {
                // With a null table the start value is negated and the length is added to it
                // before the first byte is written.
                value = -value + length;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                out[position] = (byte) value;
                if (++position == length) {
                    return new String(out, 0);
                }
                // Each following byte is the previous value minus the table entry at the advanced
                // index. The output ends after length bytes, and the high byte of every char is 0.
                value = -table[index] + value;
            }
        }
    }

    /**
     * This and the overrides below only call the superclass version and add no behaviour of their
     * own.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }
}
