/*
 * Runs the one-time passcode step of enrollment verification: onCreateView inflates the layout,
 * reads the verification response, session, transaction, phone and contact values from the
 * argument bundle, and wires the resend text and the main button. The button goes through
 * submitCode, dispatchSubmit, invokeSubmit and performSubmit, which either requests a code or
 * submits the typed code, depending on the ViewAnimator's current page. Both requests send answers
 * built by buildAnswers from the first question and the typed text, and both show the shared
 * progress dialog first. The bundle keys come from decodeString, which builds each key from the
 * shared static table encodedChars, so initChars must run before any key is read. Nearly every
 * method also updates the static flowCounter and flowShadow counters.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.enrollment.AnswerChoice;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswer;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswers;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;
import com.velberen.credittracker.databinding.ActivityOneTimePasscodeBinding;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

import org.parceler.Parcels;

public class OneTimePasscodeFragment extends Hilt_OneTimePasscodeFragment {

    /**
     * Shared source table for every decodeString call, assigned by initChars from the static
     * initializer; when it is non-null, each of its chars is passed through a reflected
     * int-to-char method before slicing.
     */
    private static char[] encodedChars;

    /**
     * Step table read by decodeLiteral, which indexes it from position 4 - 3*b onward when the
     * requested literal is longer than one byte.
     */
    private static final byte[] keyBytes = {};

    /**
     * Only its low three bits are used: decodeString takes keySeed & 7 as the first decodeLiteral
     * argument and one less than that as the others, so 97 gives 1 and 0.
     */
    private static final int keySeed;

    // Counters used by the string decoder; their parity selects a branch.
    private static int decodeCounter;
    private static int decodeShadow;

    // Counters used by the fragment's methods; their parity selects a branch.
    private static int flowCounter;
    private static int flowShadow;

    /**
     * Unwrapped with Parceler in onCreateView; supplies the question list and the authentication
     * and prospect ids that buildAnswers copies into every request.
     */
    EnrollmentVerificationResponse verificationResponse;

    /**
     * Read from the argument bundle in onCreateView under a decoded key.
     */
    String sessionId;

    /**
     * Its displayed child index decides the button's action in performSubmit: index 0 requests a
     * code, and any other index submits the entered code.
     */
    ViewAnimator animator;

    Button submitButton;

    /**
     * The text of its EditText becomes the user input answer in buildAnswers, including when a
     * code is only being requested.
     */
    TextInputLayout codeInput;

    /**
     * Its last four characters are formatted into the destination text, so a value shorter than
     * four characters makes substring throw in onCreateView.
     */
    String phoneNumber;

    String contactValue;

    TextView destinationText;

    /**
     * Created in onCreateView and shown before each network request, so no click may reach
     * performSubmit or showResendStatus before onCreateView has run.
     */
    CustomProgressDialog progressDialog;

    /**
     * Tapping it routes through sendCode and dispatchSend to showResendStatus, which requests a
     * fresh code.
     */
    private TextView resendText;

    /**
     * Only index 0 and its first answer choice are read, so an empty list or a question with no
     * choices makes buildAnswers throw.
     */
    List<EnrollmentVerificationQuestion> questions;

    /**
     * Holds the inflated views from onCreateView until onDestroyView clears it.
     */
    private ActivityOneTimePasscodeBinding binding;

    /**
     * Read from the argument bundle and sent as the first value of both the send-code and the
     * submit-code request.
     */
    private String transactionId;

    /**
     * Built once in the constructor and shared by both request paths.
     */
    private final RestClient restClient;

    static {
        keySeed = 97;
        decodeCounter = 0;
        decodeShadow = 1;
        flowCounter = 0;
        flowShadow = 1;
        // Fills encodedChars after the counters are set, so decodeString can read the table from
        // the first key lookup onward.
        initChars();
        // With flowShadow at 1 here, i is 22, which is even, so the initializer finishes normally
        // and flowCounter starts at 22.
        int i = flowShadow + 21;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards the argument array to performSubmit and ignores the three int values; args[0] must
     * be the fragment whose button was pressed.
     */
    public static Object invokeSubmit(Object[] args, int i, int i1, int i2) {
        return performSubmit(args);
    }

    /**
     * Returns the superclass context unchanged while stepping the shared counters.
     */
    @Override
    public Context getContext() {
        int i = 2 % 2;
        int i1 = flowCounter + 101;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        Context context = super.getContext();
        int i3 = flowShadow + 47;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i1 = flowShadow + 53;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        int i3 = flowCounter + 5;
        flowShadow = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return defaultViewModelProviderFactory;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i1 = flowShadow + 111;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(activity);
        if (i2 != 0) {
            throw null;
        }
        int i3 = flowShadow + 23;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 99 / 0;
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = 2 % 2;
        int i1 = flowCounter + 85;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(context);
        if (i2 == 0) {
            throw null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i1 = flowCounter + 95;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        int i3 = flowShadow + 119;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 96 / 0;
        }
        return onGetLayoutInflater;
    }

    /**
     * The Builder created on the first line is discarded; the client used later comes from the
     * static RestClient.Builder.create.
     */
    public OneTimePasscodeFragment() {
        new RestClient.Builder();
        this.restClient = RestClient.Builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = 2 % 2;
        super.onCreate(bundle);
        // The binding must exist before the fields below are read from it, because each view field
        // is taken from its sub-bindings.
        this.binding = ActivityOneTimePasscodeBinding.inflate(layoutInflater, viewGroup);
        this.animator = this.binding.viewAnimator;
        this.destinationText = this.binding.sendCodeBinding.sendCodeText;
        this.codeInput = this.binding.enterCodeBinding.codeLayout;
        this.resendText = this.binding.enterCodeBinding.hintText;
        this.resendText.setOnClickListener(view -> sendCode(this));
        this.submitButton = this.binding.button;
        // Every button press goes through submitCode, which chooses between requesting and
        // submitting by the animator page.
        this.submitButton.setOnClickListener(view -> submitCode(this));
        Bundle arguments = getArguments();
        Object[] responseKey = new Object[1];
        // Each bundle key is produced into a one-element array and interned before lookup; the
        // same pattern repeats for all five arguments.
        decodeString(new byte[]{}, false, new int[]{}, responseKey);
        // The parcelable under this key must hold a Parceler-wrapped
        // EnrollmentVerificationResponse, because the cast and the later
        // getEnrollmentVerificationQuestions call depend on it.
        this.verificationResponse = (EnrollmentVerificationResponse) Parcels.unwrap(arguments.getParcelable(((String) responseKey[0]).intern()));
        Bundle arguments1 = getArguments();
        Object[] sessionKey = new Object[1];
        decodeString(null, true, new int[]{}, sessionKey);
        this.sessionId = arguments1.getString(((String) sessionKey[0]).intern());
        Bundle arguments2 = getArguments();
        Object[] transactionKey = new Object[1];
        decodeString(new byte[]{0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 1}, false, new int[]{}, transactionKey);
        this.transactionId = arguments2.getString(((String) transactionKey[0]).intern());
        // Read once here; buildAnswers later uses this stored list rather than reading the
        // response again.
        this.questions = this.verificationResponse.getEnrollmentVerificationQuestions();
        Object[] formatArgs = new Object[1];
        Bundle arguments3 = getArguments();
        Object[] phoneKey = new Object[1];
        decodeString(new byte[]{}, true, new int[]{}, phoneKey);
        String string = arguments3.getString(((String) phoneKey[0]).intern());
        this.phoneNumber = string;
        Bundle arguments4 = getArguments();
        Object[] contactKey = new Object[1];
        decodeString(new byte[]{}, true, new int[]{}, contactKey);
        this.contactValue = arguments4.getString(((String) contactKey[0]).intern());
        TextView textView = this.destinationText;
        int i1 = R.string.otp_code_sent_to;
        // The phone value is kept in a local as well as the field, so the formatted message always
        // uses the same string that was stored; a null value throws here.
        formatArgs[0] = string.substring(string.length() - 4);
        textView.setText(getString(2132020523, formatArgs));
        TextView textView2 = this.destinationText;
        Object[] drawableArgs = new Object[3];
        drawableArgs[0] = getResources();
        int i2 = R.drawable.ic_otp_destination;
        Resources.Theme theme = getActivity().getTheme();
        drawableArgs[1] = i2;
        drawableArgs[2] = theme;
        // The vector drawable is created with the activity theme, and requireNonNull throws if
        // creation returns null; the wrapped drawable is placed at the start edge of the
        // destination text.
        textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableCompat.wrap(Objects.requireNonNull(VectorDrawableCompat.create((Resources) drawableArgs[0], i2, theme))), null, null, null);
        Object[] dialogArgs = new Object[2];
        // The dialog is themed here and then passed with a color resource id to
        // CustomProgressDialog.dispatch before any request can show it.
        dialogArgs[0] = this.progressDialog = new CustomProgressDialog(requireActivity(),
                R.style.ProgressDialogTheme);
        int i3 = R.color.progress_dialog_color;
        dialogArgs[1] = i3;
        CustomProgressDialog.dispatch(dialogArgs, 307575086, -307575085, i3);
        // Records the screen name once per view creation, before the title is set on the host
        // activity.
        AnalyticsWrapper.trackScreenName(getString(R.string.analytics_otp_page));
        getActivity().setTitle(R.string.otp_title);
        LinearLayout root = this.binding.getRootLayout();
        int i4 = flowCounter + 35;
        flowShadow = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Resend path: the listener reaches here through sendCode and hands off to showResendStatus.
     */
    private void dispatchSend() {
        int i = 2 % 2;
        int i1 = flowShadow + 25;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        showResendStatus();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = flowShadow + 23;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Wraps this fragment in a one-element array, matching the args[0] cast in performSubmit, and
     * passes its identity hash as the last value.
     */
    private void dispatchSubmit() {
        int i = 2 % 2;
        int i1 = flowShadow + 93;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        invokeSubmit(new Object[]{this}, 1740529397, -1740529397, System.identityHashCode(this));
        int i3 = flowShadow + 59;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 84 / 0;
        }
    }

    /**
     * Both branches call the superclass and drop the binding, so the fragment no longer holds the
     * old views once they are destroyed.
     */
    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        int i1 = flowCounter + 65;
        flowShadow = i1 % 128;
        if (i1 % 2 == 0) {
            super.onDestroyView();
            this.binding = null;
            ((Object) null).hashCode();
            throw null;
        }
        super.onDestroyView();
        this.binding = null;
    }

    // On the first page the button sends a code; otherwise it submits the entered code.
    private static Object performSubmit(Object[] args) {
        OneTimePasscodeFragment fragment = (OneTimePasscodeFragment) args[0];
        int i = 2 % 2;
        // Page 0 is the send-code page, where pressing the button logs the send event, sets the
        // sending message on the dialog and requests a code.
        if (fragment.animator.getDisplayedChild() == 0) {
            int i1 = flowShadow + 67;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            Object[] analyticsArgs = new Object[2];
            int i3 = R.string.analytics_send_code;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            analyticsArgs[0] = i3;
            analyticsArgs[1] = entries;
            // The analytics event carries an empty entry array, so only the resource id identifies
            // it.
            AnalyticsWrapper.dispatch(analyticsArgs, -1391956110, 1391956110, i3);
            Object[] dialogArgs = new Object[2];
            CustomProgressDialog customProgressDialog = (CustomProgressDialog) (dialogArgs[0] = fragment.progressDialog);
            dialogArgs[1] = fragment.getString(R.string.sending_code);
            CustomProgressDialog.dispatch(dialogArgs, -511018870, 511018870, System.identityHashCode(customProgressDialog));
            // requestNewCode shows the dialog itself, so this path does not call show directly.
            fragment.requestNewCode();
            return null;
        }
        // Any page other than 0 logs the verify event and submits the typed code.
        Object[] analyticsArgs = new Object[2];
        int i1 = R.string.analytics_verify_code;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        analyticsArgs[0] = i1;
        analyticsArgs[1] = entries;
        AnalyticsWrapper.dispatch(analyticsArgs, -1391956110, 1391956110, i1);
        fragment.progressDialog.show();
        // The answers are built at click time, so they carry whatever text the code field holds at
        // that moment; the callback receives the fragment.
        fragment.restClient.submitVerificationAnswers(fragment.transactionId, fragment.buildAnswers(),
                new OneTimePasscodeSubmitCodeCallback(fragment));
        int i2 = flowCounter + 125;
        flowShadow = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Both branches log the resend event and put the resending message on the dialog, differing
     * only in the length of the entry array passed to analytics; either way a new code is
     * requested afterwards.
     */
    private void showResendStatus() {
        int i = 2 % 2;
        int i1 = flowCounter + 1;
        flowShadow = i1 % 128;
        if (i1 % 2 == 0) {
            Object[] analyticsArgs = new Object[2];
            int i2 = R.string.analytics_resend_code;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[1];
            analyticsArgs[0] = i2;
            analyticsArgs[1] = entries;
            AnalyticsWrapper.dispatch(analyticsArgs, -1391956110, 1391956110, i2);
            Object[] dialogArgs = new Object[2];
            CustomProgressDialog customProgressDialog = (CustomProgressDialog) (dialogArgs[0] = this.progressDialog);
            dialogArgs[1] = getString(R.string.resending_code);
            CustomProgressDialog.dispatch(dialogArgs, -511018870, 511018870, System.identityHashCode(customProgressDialog));
        } else {
            int i2 = R.string.analytics_resend_code;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(i2), entries}, -1391956110, 1391956110, i2);
            Object[] dialogArgs = new Object[2];
            CustomProgressDialog customProgressDialog = (CustomProgressDialog) (dialogArgs[0] = this.progressDialog);
            dialogArgs[1] = getString(R.string.resending_code);
            CustomProgressDialog.dispatch(dialogArgs, -511018870, 511018870, System.identityHashCode(customProgressDialog));
        }
        requestNewCode();
        int i2 = flowShadow + 125;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Shows the dialog, then packs the client, transaction id, freshly built answers and a
     * send-code callback into one array in that order for RestClient.dispatch, with the client's
     * identity hash as the last value.
     */
    private void requestNewCode() {
        int i = 2 % 2;
        this.progressDialog.show();
        Object[] requestArgs = new Object[4];
        RestClient client = (RestClient) (requestArgs[0] = this.restClient);
        requestArgs[1] = this.transactionId;
        requestArgs[2] = buildAnswers();
        requestArgs[3] = new OneTimePasscodeSendCodeCallback(this);
        RestClient.dispatch(requestArgs, -862043295, 862043302, System.identityHashCode(client));
        int i1 = flowShadow + 11;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Builds a single answer from the typed code, the first question's id and the id of that
     * question's first choice, then adds the authentication and prospect ids from the verification
     * response.
     */
    private EnrollmentVerificationAnswers buildAnswers() {
        int i = 2 % 2;
        EnrollmentVerificationAnswers enrollmentVerificationAnswers = new EnrollmentVerificationAnswers();
        EnrollmentVerificationAnswer enrollmentVerificationAnswer = new EnrollmentVerificationAnswer();
        // getEditText must return a non-null field; an empty field still yields an answer with
        // empty input.
        enrollmentVerificationAnswer.setUserInputAnswer(this.codeInput.getEditText().getText().toString());
        // Unboxing with longValue throws if the choice id is null; the same holds for the question
        // id below.
        enrollmentVerificationAnswer.setAnswerChoiceId(((AnswerChoice) this.questions.get(0).getAnswerChoices().get(0)).getAnswerChoiceId().longValue());
        enrollmentVerificationAnswer.setQuestionId(this.questions.get(0).getQuestionId().longValue());
        // The answer list always holds exactly one element, wrapped with
        // Collections.singletonList.
        enrollmentVerificationAnswers.setAnswers(Collections.singletonList(enrollmentVerificationAnswer));
        enrollmentVerificationAnswers.setAuthenticationId(this.verificationResponse.getAuthenticationId());
        enrollmentVerificationAnswers.setProspectId(this.verificationResponse.getProspectId());
        int i1 = flowCounter + 41;
        flowShadow = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return enrollmentVerificationAnswers;
    }

    // Decodes an encoded string literal and stores it in out[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        try {
            int i = 2 % 2;
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // params holds offset, length, shift and rotation in that order, so it must have at
            // least four elements.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                // When the table is present, each char is replaced by the result of a reflected
                // static method, looked up by key and resolved from its descriptor values when the
                // lookup returns null.
                if (source != null) {
                    int i5 = decodeCounter + 51;
                    decodeShadow = i5 % 128;
                    int i6 = i5 % 2;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int i7 = 0; i7 < sourceLength; i7++) {
                        char c = source[i7];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(40
                                        - ExpandableListView.getPackedPositionType(0L),
                                        118 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (31112 - TextUtils.indexOf("", "", 0)), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        mapped[i7] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Takes the slice of length chars starting at offset; offset plus length must not
                // exceed the table size.
                System.arraycopy(source, offset, chars, 0, length);
                // Each position is decoded by one of two reflected methods, chosen by whether the
                // mask byte there is 1, and each method receives the current char and the
                // previously decoded one, so every output char depends on the one before it.
                if (mask != null) {
                    int i5 = decodeShadow + 17;
                    decodeCounter = i5 % 128;
                    int i6 = i5 % 2;
                    char[] decoded = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (cursor.ArtificialStackFrames < length) {
                        int i7 = decodeCounter + 37;
                        decodeShadow = i7 % 128;
                        int i8 = i7 % 2;
                        if (mask[cursor.ArtificialStackFrames] == 1) {
                            int i9 = decodeCounter + 111;
                            decodeShadow = i9 % 128;
                            if (i9 % 2 == 0) {
                                int index = cursor.ArtificialStackFrames;
                                char current = chars[cursor.ArtificialStackFrames];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                    if (method == null) {
                                        int i11 = 36 - TextUtils.indexOf("", "", 0, 0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        int i12 = 532 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        char c2 = (char) Color.green(0);
                                        byte b = (byte) (keySeed & 7);
                                        byte b1 = (byte) (b - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(i11, i12, c2, 1183427351, false,
                                                decodeLiteral(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                                decoded[index] = charValue;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int index = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int i11 = 36 - View.combineMeasuredStates(0, 0);
                                    int i12 = 532 - TextUtils.indexOf("", "", 0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char c2 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    byte b = (byte) (keySeed & 7);
                                    byte b1 = (byte) (b - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i11, i12, c2, 1183427351, false,
                                            decodeLiteral(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int i10 = 24 - View.getDefaultSize(0, 0);
                                    int i11 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 345;
                                    char c2 = (char) (TextUtils.indexOf("", '0', 0) + 3706);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i10, i11, c2, -602303692, false,
                                            decodeLiteral(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // The loop index lives in cursor.ArtificialStackFrames, and inside this
                        // loop only the reflected call below changes it, so the loop ends only
                        // when that call advances it.
                        previous = decoded[cursor.ArtificialStackFrames];
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(30 - View.getDefaultSize(0, 0),
                                        253 - TextUtils.indexOf("", "", 0),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 783396860, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                // A positive rotation moves the first rotation chars to the end; on the branch
                // below, for example, length 5 and rotation 2 turn abcde into cdeab.
                if (rotation > 0) {
                    int i5 = decodeCounter + 3;
                    decodeShadow = i5 % 128;
                    if (i5 % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 1, chars, length % rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length << rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int i6 = length - rotation;
                        System.arraycopy(copy, 0, chars, i6, rotation);
                        System.arraycopy(copy, rotation, chars, 0, i6);
                    }
                }
                // Reverses the whole slice, so abc becomes cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    int i5 = decodeCounter + 21;
                    decodeShadow = i5 % 128;
                    int i6 = i5 % 2;
                    chars = reversed;
                }
                // Subtracts the shift from every char, so with shift 3 a d becomes an a.
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] - params[2]);
                        cursor.ArtificialStackFrames++;
                    }
                }
                // The result always goes into out[0]; callers read and intern it from there.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any caught throwable, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the shared table that decodeString slices; it must run before the first decode.
     */
    static void initChars() {
        encodedChars = new char[]{};
    }

    /**
     * Makes the same call as dispatchSubmit but leaves the counters untouched.
     */
    private void dispatchSubmitRaw() {
        invokeSubmit(new Object[]{this}, 1740529397, -1740529397, System.identityHashCode(this));
    }

    /**
     * Static target of the submit button's listener; it forwards to dispatchSubmit.
     */
    public static void submitCode(OneTimePasscodeFragment fragment) {
        int i = 2 % 2;
        int i1 = flowShadow + 99;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.dispatchSubmit();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = flowCounter + 107;
        flowShadow = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Static target of the resend text's listener; it forwards to dispatchSend.
     */
    public static void sendCode(OneTimePasscodeFragment fragment) {
        int i = 2 % 2;
        int i1 = flowCounter + 101;
        flowShadow = i1 % 128;
        int i2 = i1 % 2;
        fragment.dispatchSend();
        int i3 = flowCounter + 81;
        flowShadow = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a byte array of length 1 - 2*i whose first byte is s + 105 and whose later bytes each
     * add the next keyBytes entry, then makes a string with a zero high byte per char; with i
     * equal to 0, as in every call shown, the array has one byte, the loop returns after its first
     * write, and keyBytes is never read.
     */
    private static String decodeLiteral(short s, byte b, int i) {
        int i1 = s + 105;
        byte[] bArr = keyBytes;
        int i2 = i * 2;
        int i3 = 4 - b * 3;
        byte[] bArr2 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5;
        if (bArr == null) {
            i5 = 0;
            i1 = i4 + i1;
            i3++;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i1;
            if (i5 == i4) {
                return new String(bArr2, 0);
            }
            i5++;
            i1 += bArr[i3];
            i3++;
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is; the declared
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
