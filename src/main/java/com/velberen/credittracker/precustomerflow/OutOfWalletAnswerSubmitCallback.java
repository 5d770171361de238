/*
 * Handles the result of submitting out-of-wallet answers for the questions fragment and turns it
 * into navigation or an alert. onError dismisses the progress dialog, logs the error and picks a
 * screen or alert by status code; onSuccess goes through the static dispatch selector to compare
 * the status code or show a failure dialog. Each alert gets one of the six listener classes, whose
 * clicks come back through static helpers into the private methods here. The enrollment and
 * server-error alerts store the enrollment response on the fragment first, because the question
 * methods their buttons reach read it.
 */
package com.velberen.credittracker.precustomerflow;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;
import com.velberen.credittracker.api.model.login.SessionHeader;
import com.velberen.credittracker.shared.util.AnalyticsUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodCache;

import org.parceler.Parcels;

class OutOfWalletAnswerSubmitCallback implements ApiCallback<Object> {

    /**
     * The fragment whose fields this callback reads and writes: progressDialog,
     * enrollmentResponse, currentQuestionIndex, questionIdMarker and the prospect, session and
     * token keys, plus its view, context and activity.
     */
    private final OutOfWalletQuestionsFragment questionsFragment;

    OutOfWalletAnswerSubmitCallback(final OutOfWalletQuestionsFragment fragment) {
        questionsFragment = fragment;
    }

    @Override
    public final void onError(final ApiResponse<Object> apiResponse) {
        int i = 2 % 2;
        int i1 = stateCounter + 113;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // The progress dialog is dismissed before any branch, so every outcome below starts with
        // it closed.
        questionsFragment.progressDialog.dismiss();
        AnalyticsUtils.trackError(apiResponse.getErrorCodeKey(), questionsFragment.getString(R.string.Camera2CapturePipelineAePreCaptureTaskExternalSyntheticLambda1), R.array.read);

        // Status codes map as follows: 200 goes to navigateToNextScreen, 282 or 285 to
        // showNetworkErrorAlert, 290 to showServerErrorAlert, 292 to showEnrollmentAlert, 297 to
        // showLockedOutAlert, and any other code to a dialog built from the response whose button
        // closes the activity.
        int statusCode = apiResponse.getStatusCode();
        if (statusCode != 200) {
            if (statusCode != 282 && statusCode != 285) {
                if (statusCode != 290) {
                    int i3 = stateIndex + 25;
                    stateCounter = i3 % 128;
                    int i4 = i3 % 2;
                    if (statusCode != 292) {
                        if (statusCode != 297) {
                            // CreditWiseDialogBuilder.dispatch receives the builder, a string
                            // resource id and the listener, and its result is cast back to a
                            // builder before create and show.
                            Object[] args = new Object[3];
                            args[0] = new CreditWiseDialogBuilder(questionsFragment.getContext(), apiResponse);
                            args[1] = R.string.OutputConfigurationCompat;
                            args[2] = new OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda3(this);
                            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450,
                                    1043033453, R.string.OutputConfigurationCompat)).create().show();
                            return;
                        }
                        showLockedOutAlert(apiResponse);
                        return;
                    }
                    showEnrollmentAlert(apiResponse);
                    return;
                }
                showServerErrorAlert(apiResponse);
                return;
            }
            showNetworkErrorAlert();
            int i3 = stateCounter + 29;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        navigateToNextScreen(apiResponse);
    }

    @Override
    public final void onSuccess(final ApiResponse<Object> apiResponse) {
        // The keys 422871555 and -422871553 sum to 2, which selects the status check in dispatch;
        // the identity hash only fills the fourth argument, which the selector ignores.
        dispatch(new Object[]{this, apiResponse}, 422871555, -422871553, System.identityHashCode(this));
    }

    /**
     * Ends the fragment's hosting activity; reached from the generic error dialog through
     * closeActivity, so the fragment must still be attached when that button is clicked, since
     * getActivity returns null after detach.
     */
    private void finishActivity() {
        int i = 2 % 2;
        int i1 = stateCounter + 57;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        questionsFragment.getActivity().finish();
        int i3 = stateCounter + 91;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 12 / 0;
        }
    }

    /**
     * Records a LOCKED_OUT event, then shows an alert with title and message from resources,
     * tagged with the response's error code key; its button, through the Lambda0 listener,
     * restarts sign-up.
     */
    private void showLockedOutAlert(ApiResponse<Object> apiResponse) {
        int i = 2 % 2;
        NewRelicUtils.recordEvent(NewRelicAppEvent.LOCKED_OUT);
        Object[] args = new Object[3];
        args[0] = (new CreditWiseDialogBuilder(questionsFragment.getContext()))
                .setTitle(R.string.CamcorderProfileResolutionQuirk)
                .setMessageText(questionsFragment.getString(R.string.CaptureNoResponseQuirk))
                .setErrorCodeKey(apiResponse.getErrorCodeKey());
        args[1] = R.string.AppCompatRatingBar;
        args[2] = new OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda0(this);
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, R.string.AppCompatRatingBar))
                .create()
                .show();
        int i4 = stateIndex + 17;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Restarts sign-up on the hosting activity; the cast requires the fragment to sit in a
     * SignUpActivity, otherwise it throws ClassCastException.
     */
    private void navigateToSignUp() {
        int i = 2 % 2;
        int i1 = stateIndex + 37;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        ((SignUpActivity) questionsFragment.getActivity()).restartSignUp();
        int i3 = stateCounter + 55;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 58 / 0;
        }
    }

    /**
     * Converts the response body into an EnrollmentVerificationResponse and stores it on the
     * fragment before showing the alert, so the button's later call to showNextQuestion finds the
     * new question list.
     */
    private void showEnrollmentAlert(ApiResponse<Object> apiResponse) {
        int i = 2 % 2;
        questionsFragment.enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(apiResponse.getResponseObject(), EnrollmentVerificationResponse.class);
        Object[] args = new Object[3];
        args[0] = (new CreditWiseDialogBuilder(questionsFragment.getContext()))
                .setTitle(R.string.CameraQuirks)
                .setMessageText(questionsFragment.getString(R.string.CameraNoResponseWhenEnablingFlashQuirk))
                .setErrorCodeKey(apiResponse.getErrorCodeKey());
        args[1] = R.string.AppCompatRatingBar;
        args[2] = new OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda2(this);
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, R.string.AppCompatRatingBar))
                .create()
                .show();
        int i4 = stateIndex + 57;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores the converted enrollment response the same way as showEnrollmentAlert, but its button
     * routes to showFirstQuestion instead.
     */
    private void showServerErrorAlert(ApiResponse<Object> apiResponse) {
        int i = 2 % 2;
        questionsFragment.enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(apiResponse.getResponseObject(), EnrollmentVerificationResponse.class);
        Object[] args = new Object[3];
        args[0] = (new CreditWiseDialogBuilder(questionsFragment.getContext()))
                .setTitle(R.string.SessionConfigurationCompat)
                .setMessageText(questionsFragment.getString(R.string.SessionConfigurationCompatSessionConfigurationCompatImpl))
                .setErrorCodeKey(apiResponse.getErrorCodeKey());
        args[1] = R.string.AppCompatRatingBar;
        args[2] = new OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda5(this);
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, R.string.AppCompatRatingBar))
                .create()
                .show();
        int i4 = stateCounter + 97;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Shows a dialog with title and message text from resources and no error code key; its button
     * pops the back stack twice through navigateBack.
     */
    private void showNetworkErrorAlert() {
        int i = 2 % 2;
        Object[] args = new Object[3];
        args[0] = (new CreditWiseDialogBuilder(questionsFragment.getContext()))
                .setTitleText(questionsFragment.getString(R.string.SearchViewSavedState))
                .setMessageText(questionsFragment.getString(R.string.ShowableListMenu));
        args[1] = R.string.OutputConfigurationCompat;
        args[2] = new OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda4(this);
        ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, R.string.OutputConfigurationCompat))
                .create()
                .show();
        int i4 = stateIndex + 91;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Restarts sign-up like navigateToSignUp; reached from the success handler's failure dialog
     * through resetSignUp.
     */
    private void performSignUpReset() {
        int i = 2 % 2;
        int i1 = stateIndex + 33;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        ((SignUpActivity) questionsFragment.getActivity()).restartSignUp();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = stateCounter + 35;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds the arguments for the next screen: the response headers wrapped in a SessionHeader
     * through Parceler, plus the fragment's prospect, session and token keys, each stored under a
     * key name produced by decryptString, then navigates to the destination with them.
     */
    private void navigateToNextScreen(final ApiResponse<Object> apiResponse) {
        int i = 2 % 2;
        final SessionHeader sessionHeader = new SessionHeader(apiResponse.getHeaders());
        final Bundle navigationParams = new Bundle();

        byte[] keyFlags = {};
        int[] keyParams = {};
        Object[] keyResult = new Object[1];
        // decryptString writes its result into element 0 of the out array, which is cast to String
        // and interned before use as the bundle key.
        decryptString(keyFlags, false, keyParams, keyResult);
        navigationParams.putParcelable(((String) keyResult[0]).intern(), Parcels.wrap(sessionHeader));

        byte[] keyFlags1 = {};
        int[] keyParams1 = {};
        Object[] keyResult1 = new Object[1];
        decryptString(keyFlags1, false, keyParams1, keyResult1);
        navigationParams.putString(((String) keyResult1[0]).intern(), questionsFragment.prospectKey);

        byte[] keyFlags2 = {};
        int[] keyParams2 = {};
        Object[] keyResult2 = new Object[1];
        // The last two key names are built with reverse set, the first two without.
        decryptString(keyFlags2, true, keyParams2, keyResult2);
        navigationParams.putString(((String) keyResult2[0]).intern(), questionsFragment.sessionKey);

        byte[] keyFlags3 = {};
        int[] keyParams3 = {};
        Object[] keyResult3 = new Object[1];
        decryptString(keyFlags3, true, keyParams3, keyResult3);
        navigationParams.putString(((String) keyResult3[0]).intern(), questionsFragment.tokenKey);

        // The navigation controller is found from the fragment's view, so the fragment must still
        // have a view when this runs.
        Navigation.findNavController(questionsFragment.getView()).navigate(R.id.MediaDescriptionCompatApi21Builder, navigationParams);
        int i1 = stateIndex + 119;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    // Pops the back stack twice, going through the New Relic wrapper for host controllers.
    private void popBackStack() {
        int i = 2 % 2;
        NavController controller = Navigation.findNavController(questionsFragment.getView());
        // The type test is done once and reused, so both pops take the same route.
        boolean isHostController = controller instanceof NavHostController;
        if (!isHostController) {
            int i1 = stateIndex + 109;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                controller.popBackStack();
                ((Object) null).hashCode();
                throw null;
            }
            controller.popBackStack();
        } else {
            NavigationController.popBackStack((NavHostController) controller);
        }
        if (!isHostController) {
            int i1 = stateCounter + 39;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            controller.popBackStack();
            if (i2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        NavigationController.popBackStack((NavHostController) controller);
        int i1 = stateIndex + 89;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    private void showFirstQuestion() {
        int i = 2 % 2;
        int i1 = stateIndex + 9;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // The fragment's enrollmentResponse must already be set; an empty question list makes
        // get(0) throw IndexOutOfBoundsException.
        questionsFragment.currentQuestionIndex = 0;
        questionsFragment.showQuestion(questionsFragment.enrollmentResponse.getEnrollmentVerificationQuestions()
                .get(questionsFragment.currentQuestionIndex));
        int i3 = stateCounter + 71;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void showNextQuestion() {
        int i = 2 % 2;
        int i1 = stateIndex + 3;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        questionsFragment.currentQuestionIndex = 0;
        // Records the id of the last question in the list as questionIdMarker, then shows question
        // 0; for a list of three, the id of element 2 is stored. An empty list makes get(-1)
        // throw.
        questionsFragment.questionIdMarker = questionsFragment.enrollmentResponse.getEnrollmentVerificationQuestions()
                .get(questionsFragment.enrollmentResponse.getEnrollmentVerificationQuestions().size() -1)
                .getQuestionId();
        questionsFragment.showQuestion(questionsFragment.enrollmentResponse.getEnrollmentVerificationQuestions()
                .get(questionsFragment.currentQuestionIndex));
        int i3 = stateIndex + 91;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * decodeKey feeds the byte arguments that decryptString passes to decodeString when loading
     * its per-character methods.
     */
    private static final int decodeKey = 3;
    /**
     * stateOne and stateTwo are used only by decryptString.
     */
    private static int stateOne = 0;
    private static int stateTwo = 1;
    /**
     * stateIndex and stateCounter are shared by all instances and updated by the instance methods
     * and static helpers alike, each result kept modulo 128.
     */
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * decodeChars is the source table for decryptString; decodeTable is the byte table read by
     * decodeString.
     */
    private static char[] decodeChars = new char[]{};
    private static final byte[] decodeTable = new byte[]{};

    // Builds a string from the shared character table using the given flags and parameters.
    private static void decryptString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // params holds four ints: the start offset in the table, the output length, a value
            // subtracted from each char, and a rotation count; fewer than four elements throw
            // ArrayIndexOutOfBoundsException.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeChars;
            Throwable error;
            decode: {
                if (table != null) {
                    int i5 = stateTwo + 25;
                    stateOne = i5 % 128;
                    int i6 = i5 % 2;
                    // Each table char is first passed through a static method fetched from
                    // MethodCache by id, or loaded on a miss, and invoked reflectively; the mapped
                    // copy stays local, so decodeChars itself is not changed.
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = MethodCache.getCached(1596916003);
                            if (method == null) {
                                method = MethodCache.load((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 40, 118 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 31112),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            // Any failure in a reflective call leaves the labeled block and is
                            // rethrown after its cause is unwrapped.
                            break decode;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Takes length chars starting at offset; offset + length past the table end makes
                // System.arraycopy throw.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] result = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // Each position is transformed by one of two reflective methods, chosen by
                    // whether its flag byte is 1, with the previous output char as the second
                    // argument, so each output depends on the one before it; flags must be at
                    // least length long.
                    while (cursor.index < length) {
                        int i5 = stateTwo + 101;
                        stateOne = i5 % 128;
                        int i6 = i5 % 2;
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.getCached(-1572799673);
                                if (method == null) {
                                    int i8 = View.MeasureSpec.getMode(0) + 36;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int i9 = 533 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char c2 = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    byte b = (byte) (decodeKey - 2);
                                    byte b1 = (byte) (b - 1);
                                    method = MethodCache.load(i8, i9, c2, 1183427351, false,
                                            decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            result[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodCache.getCached(953205604);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int i8 = 24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int i9 = View.resolveSize(0, 0) + 345;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char c2 = (char) (3706 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1));
                                    byte b = (byte) (decodeKey - 3);
                                    byte b1 = (byte) b;
                                    method = MethodCache.load(i8, i9, c2, -602303692, false,
                                            decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            result[position] = charValue;
                        }
                        // The just-written char becomes the chaining input for the next position,
                        // and the cursor is passed to a third reflective call before the loop test
                        // reads cursor.index again.
                        previous = result[cursor.index];
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = MethodCache.getCached(-898039892);
                            if (method == null) {
                                method = MethodCache.load(KeyEvent.normalizeMetaState(0) + 30,
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 253,
                                        (char) View.MeasureSpec.getSize(0), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                    chars = result;
                }
                if (rotation > 0) {
                    int i5 = stateTwo + 111;
                    stateOne = i5 % 128;
                    int i6 = i5 % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Moves the first rotation chars to the end: for length 5 and rotation 2,
                    // abcde becomes cdeab; rotation must not exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    int i5 = stateOne + 13;
                    stateTwo = i5 % 128;
                    int i6 = i5 % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        // Index k takes the char from length - k - 1, so abc becomes cba.
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int i5 = stateTwo + 115;
                    stateOne = i5 % 128;
                    // The start index depends on the parity of stateTwo + 115; when it is 1 the
                    // first char is left unshifted.
                    if (i5 % 2 != 0) {
                        cursor.index = 1;
                    } else {
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        // params[2] is the same value as shift; each char drops by it, so with
                        // shift 3 the char d becomes a.
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps the called method's exception in InvocationTargetException, so
            // the cause is thrown when present, otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Routes to a handler selected by the sum of the two key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The selector equals i + i1 with int wraparound and does not depend on i2: 1 runs
        // showFirstQuestion, 2 runs the status check on the ApiResponse in args[1], and any other
        // value runs onNextClicked; for example reloadStep's -296934754 and 296934754 give 0.
        int i3 = ~(~i1 | i);
        int i4 = ~(i | i2);
        int i5 = i * 659 + i1 * -657 + (~(~i | i1) | i3 | i4) * -658 + i3 * 658 + (i4 | i3) * 658;
        Object result = null;
        if (i5 != 1) {
            if (i5 != 2) {
                result = onNextClicked(args);
            } else {
                OutOfWalletAnswerSubmitCallback callback = (OutOfWalletAnswerSubmitCallback) args[0];
                ApiResponse response = (ApiResponse) args[1];
                int i6 = 2 % 2;
                int i7 = stateIndex + 103;
                stateCounter = i7 % 128;
                // Which status counts depends on the parity of stateIndex + 103; from the initial
                // 0 it is 103, odd, so the test is for 1000, which hands the activity to
                // AlertDialogUtil.dispatch.
                if (i7 % 2 == 0 ? response.getStatusCode() == 8169 : response.getStatusCode() == 1000) {
                    AlertDialogUtil.dispatch(new Object[]{callback.questionsFragment.requireActivity()},
                            -179852622, 179852624, (int) System.currentTimeMillis());
                    int i8 = stateIndex + 51;
                    stateCounter = i8 % 128;
                    int i9 = i8 % 2;
                } else {
                    // Any other status shows a dialog with fixed resource title, message and error
                    // code key, whose button restarts sign-up through the Lambda1 listener.
                    Object[] dialogArgs = new Object[3];
                    dialogArgs[0] = (new CreditWiseDialogBuilder(callback.questionsFragment.getContext()))
                            .setTitle(R.string.ViewPropertyAnimatorCompatSet)
                            .setMessage(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)
                            .setErrorCodeKey(callback.questionsFragment.getString(R.string.MenuItemWrapperICS));
                    dialogArgs[1] = R.string.OutputConfigurationCompat;
                    dialogArgs[2] = new OutOfWalletAnswerSubmitCallback$$ExternalSyntheticLambda1(callback);
                    ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(dialogArgs, -1043033450,
                            1043033453, R.string.OutputConfigurationCompat)).create().show();
                }
            }
        } else {
            // In this case args holds only the callback, in element 0.
            OutOfWalletAnswerSubmitCallback callback = (OutOfWalletAnswerSubmitCallback) args[0];
            int i6 = 2 % 2;
            int i7 = stateCounter + 43;
            stateIndex = i7 % 128;
            int i8 = i7 % 2;
            callback.showFirstQuestion();
            int i9 = stateCounter + 125;
            stateIndex = i9 % 128;
            int i10 = i9 % 2;
        }
        return result;
    }

    /**
     * Reached when the dispatch selector is neither 1 nor 2; shows the next question via
     * showNextQuestion.
     */
    private static Object onNextClicked(Object[] args) {
        OutOfWalletAnswerSubmitCallback callback = (OutOfWalletAnswerSubmitCallback) args[0];
        int i = 2 % 2;
        int i1 = stateIndex + 79;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        callback.showNextQuestion();
        int i3 = stateIndex + 65;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 96 / 0;
        }
        return null;
    }

    /**
     * Static entry used by the Lambda1 listener; forwards to performSignUpReset.
     */
    public static void resetSignUp(final OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        int i = 2 % 2;
        int i1 = stateIndex + 13;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        outOfWalletAnswerSubmitCallback.performSignUpReset();
        if (i2 == 0) {
            int i3 = 55 / 0;
        }
    }

    /**
     * Static entry used by the Lambda0 listener; forwards to navigateToSignUp.
     */
    public static void goToSignUp(final OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        int i = 2 % 2;
        int i1 = stateIndex + 67;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        outOfWalletAnswerSubmitCallback.navigateToSignUp();
        int i3 = stateIndex + 7;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Static entry used by the Lambda3 listener; forwards to finishActivity.
     */
    public static void closeActivity(final OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        int i = 2 % 2;
        int i1 = stateIndex + 89;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        outOfWalletAnswerSubmitCallback.finishActivity();
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * The keys sum to 1, so this routes to showFirstQuestion, not showNextQuestion.
     */
    public static void nextQuestion(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        dispatch(new Object[]{outOfWalletAnswerSubmitCallback}, -844003426, 844003427, (int) System.currentTimeMillis());
    }

    /**
     * Static entry used by the Lambda4 listener; forwards to popBackStack.
     */
    public static void navigateBack(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        int i = 2 % 2;
        int i1 = stateIndex + 57;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        outOfWalletAnswerSubmitCallback.popBackStack();
        int i3 = stateIndex + 51;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The keys sum to 0, so the selector falls through to onNextClicked and showNextQuestion.
     */
    public static void reloadStep(OutOfWalletAnswerSubmitCallback outOfWalletAnswerSubmitCallback) {
        dispatch(new Object[]{outOfWalletAnswerSubmitCallback}, -296934754, 296934754, (int) System.currentTimeMillis());
    }

    /**
     * Builds b * 4 + 1 bytes, starting from s + 105 and subtracting successive decodeTable entries
     * read from position 4 - i * 2 onward; the null-table case shifts the start value and position
     * once first. new String(bytes, 0) uses each byte as the low eight bits of a char with a zero
     * high byte.
     */
    private static String decodeString(short s, byte b, int i) {
        byte[] table = decodeTable;
        int value = s + 105;
        int size = b * 4 + 1;
        int position = 4 - i * 2;
        byte[] bytes = new byte[size];
        int count;
        if (table == null) {
            value += -position;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            bytes[count] = (byte) value;
            if (next == size) {
                return new String(bytes, 0);
            }
            value += -table[position];
            position++;
            count = next;
        }
    }

    /**
     * Throws the given Throwable unchanged; the unchecked cast to T lets checked exceptions escape
     * without being declared, and the RuntimeException return type lets callers write throw before
     * the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
