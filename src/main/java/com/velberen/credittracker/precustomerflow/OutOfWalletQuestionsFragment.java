package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswer;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationAnswers;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion;
import com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse;
import com.velberen.credittracker.databinding.ActivityOowquestionsBinding;
import com.velberen.credittracker.shared.ui.view.CreditWiseRadioButton;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.NetworkUtils;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;

import runtime.DecodeState;
import runtime.MethodCache;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * Out of wallet question screen.
 * <p>
 * The {@link OutOfWalletQuestionsFragment} is a subclass of {@link Hilt_OutOfWalletQuestionsFragment} for use in
 * this application.
 * <p/>
 */
public class OutOfWalletQuestionsFragment extends Hilt_OutOfWalletQuestionsFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Created in the constructor and used only by submitAnswers to send the collected answers.
     */
    private RestClient restClient;
    /**
     * Unwrapped from the arguments in onCreateView and the source of the questions, authentication
     * id and prospect id. When it is null, answers and questionIdMarker are never set, so
     * advanceQuestion must not run past the intro.
     */
    EnrollmentVerificationResponse enrollmentResponse;
    /**
     * Read in onCreateView as string arguments, each under a key built at runtime rather than a
     * literal.
     */
    String prospectKey;
    String sessionKey;
    String tokenKey;
    private ViewAnimator viewAnimator;
    private RadioGroup answerGroup;
    private TextView questionText;
    private Button nextButton;
    /**
     * The question on screen, set by showQuestion; advanceQuestion reads its id and its answer
     * choices.
     */
    private EnrollmentVerificationQuestion currentQuestion;
    /**
     * One entry per answered question, in answering order, sized to the question count in
     * onCreateView.
     */
    private ArrayList<EnrollmentVerificationAnswer> answers;
    /**
     * Zero-based position in the question list, starting at 0, and raised once for each answer
     * recorded.
     */
    int currentQuestionIndex;
    /**
     * Id of the last question in the response, so advanceQuestion can tell when the current
     * question is the final one.
     */
    long questionIdMarker;
    CustomProgressDialog progressDialog;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding lives only as long as the
     * fragment's view.
     */
    private ActivityOowquestionsBinding binding;
    /**
     * Sends this fragment down the same dispatch path as a Next click, which ends in
     * advanceQuestion.
     */
    private void notifyInit() {
        dispatch(new Object[]{this}, 1325867503, -1325867503, System.identityHashCode(this));
    }

    /**
     * Unpacks the fragment from args[0] and runs advanceQuestion on it; the return value is always
     * null on the normal path.
     */
    private static Object invokeAdvance(Object[] args) {
        OutOfWalletQuestionsFragment fragment = (OutOfWalletQuestionsFragment) args[0];
        int zero = 2 % 2;
        int step = stateIndexB + 33;
        stateIndex = step % 128;
        int parity = step % 2;
        fragment.advanceQuestion();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
    private static final int SEED_VALUE = 195;
    private static int decodeKeyC;
    private static byte[] decodeByteTable;
    private static int decodeKeyA;
    private static int decodeKeyB;
    private static short[] decodeShortTable;
    private static final byte[] ENCODED = {};
    /**
     * Shared static counters; every update in the class takes the new value % 128, so each stays
     * in the range 0 to 127.
     */
    private static int stateOne = 0;
    private static int stateTwo = 1;
    private static int stateIndex = 0;
    private static int stateIndexB = 1;

    // Routes the packed argument array to the question advance.
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        // Every call reaches invokeAdvance whatever key, mask and hash are, and args[0] must be an
        // OutOfWalletQuestionsFragment because invokeAdvance casts it.
        return invokeAdvance(args);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeObfuscated(int index, short shift, int seed, byte mask, int lengthKey, Object[] out) {
        // First gets a length from a reflectively resolved method. A result of -1 means the length
        // is read from the byte table or the short table instead. It then appends the first
        // character through a second resolved method and builds the rest in a loop, leaving the
        // text in out[0].
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyB = decodeKeyB;
            int length;
            try {
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = keyB;
                lengthArgs[0] = lengthKey;
                // Resolved methods are looked up by a fixed id in MethodCache, and resolve is
                // called only when the cache has no entry for that id.
                Object method = MethodCache.getCached(-1843677316);
                if (method == null) {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int methodKey = 42 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    int methodOffset = 1266 - AndroidCharacter.getMirror('0');
                    char methodChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    byte base = (byte) 0;
                    byte baseMinusOne = (byte) (base - 1);
                    method = MethodCache.resolve(methodKey, methodOffset, methodChar, 1993533228, false,
                            decodeLiteral(base, baseMinusOne, (byte) (baseMinusOne + 4)), new Class[]{int.class, int.class});
                }
                length = (Integer) ((Method) method).invoke(null, lengthArgs);
            } catch (Throwable th) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so the cause is rethrown to surface the target's own exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int lengthMissing;
            // lengthMissing also adds 1 to the start index computed further down, so the two
            // length sources start reading at positions one apart.
            if (length == -1) {
                lengthMissing = 1;
            } else {
                lengthMissing = 0;
            }
            Throwable failure;
            decode: {
                if (lengthMissing != 0) {
                    int step = stateTwo + 59;
                    stateOne = step % 128;
                    byte[] table;
                    tableCopy: {
                        if (step % 2 != 0) {
                            table = decodeByteTable;
                            int crash = 71 / 0;
                            if (table == null) {
                                break tableCopy;
                            }
                        } else {
                            table = decodeByteTable;
                            if (table == null) {
                                break tableCopy;
                            }
                        }
                        // Builds a transformed copy of the byte table, one resolved-method call
                        // per byte; a failure in any call aborts the whole decode through the
                        // failure path.
                        int tableLength = table.length;
                        byte[] copy = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            byte value = table[i];
                            byte decoded;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = MethodCache.getCached(821933093);
                                if (method == null) {
                                    int methodKey = TextUtils.lastIndexOf("", '0', 0, 0) + 35;
                                    int methodOffset = Color.argb(0, 0, 0, 0) + 1983;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char methodChar = (char) (8568
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte base = (byte) 0;
                                    byte baseMinusOne = (byte) (base - 1);
                                    method = MethodCache.resolve(methodKey, methodOffset, methodChar, -734731147, false,
                                            decodeLiteral(base, baseMinusOne, (byte) (baseMinusOne + 3)), new Class[]{int.class});
                                }
                                decoded = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            copy[i] = decoded;
                        }
                        table = copy;
                    }
                    // A byte table, when present, supplies the length at a position computed by
                    // the resolved method. Without one, the short table supplies it at index
                    // offset by decodeKeyC.
                    if (table != null) {
                        int next = stateTwo + 25;
                        stateOne = next % 128;
                        int nextParity = next % 2;
                        byte[] source = decodeByteTable;
                        int keyC = decodeKeyC;
                        int position;
                        try {
                            Object[] positionArgs = new Object[2];
                            positionArgs[1] = keyC;
                            positionArgs[0] = index;
                            Object method = MethodCache.getCached(-1843677316);
                            if (method == null) {
                                int methodKey = Drawable.resolveOpacity(0, 0) + 41;
                                int methodOffset = TextUtils.getTrimmedLength("") + 1218;
                                char methodChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte base = (byte) 0;
                                byte baseMinusOne = (byte) (base - 1);
                                method = MethodCache.resolve(methodKey, methodOffset, methodChar, 1993533228, false,
                                        decodeLiteral(base, baseMinusOne, (byte) (baseMinusOne + 4)), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, positionArgs);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (decodeKeyB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (decodeShortTable[index
                                + (int) (decodeKeyC ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (decodeKeyB ^ 0x386a4e3d0bf406c7L));
                        int next = stateOne + 93;
                        stateTwo = next % 128;
                        int nextParity = next % 2;
                    }
                }
                // A length of zero or less skips all character work, and out[0] receives the empty
                // builder's text.
                if (length > 0) {
                    // Start position for reading table entries; the loop below walks backwards
                    // from here with state.index--.
                    state.index = index + length - 2
                            + (int) (decodeKeyC ^ 0x386a4e3d0bf406c7L) + lengthMissing;
                    int keyA = decodeKeyA;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = keyA;
                        appendArgs[1] = seed;
                        appendArgs[0] = state;
                        Object method = MethodCache.getCached(1530849184);
                        if (method == null) {
                            int methodKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21;
                            int methodOffset = 2042 - MotionEvent.axisFromString("");
                            char methodChar = (char) (12290 - KeyEvent.normalizeMetaState(0));
                            byte base = (byte) 0;
                            byte baseMinusOne = (byte) (base - 1);
                            method = MethodCache.resolve(methodKey, methodOffset, methodChar, -1074284560, false,
                                    decodeLiteral(base, baseMinusOne, (byte) (baseMinusOne + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable th) {
                        failure = th;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    state.previousChar = state.currentChar;
                    byte[] table = decodeByteTable;
                    if (table != null) {
                        int step = stateOne + 119;
                        stateTwo = step % 128;
                        int tableLength;
                        byte[] copy;
                        int i;
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            copy = new byte[tableLength];
                            i = 1;
                        } else {
                            tableLength = table.length;
                            copy = new byte[tableLength];
                            i = 0;
                        }
                        while (i < tableLength) {
                            int base = stateOne;
                            int next = base + 83;
                            stateTwo = next % 128;
                            int nextParity = next % 2;
                            copy[i] = (byte) (int) (table[i] ^ 0x386a4e3d0bf406c7L);
                            i++;
                            int after = base + 23;
                            stateTwo = after % 128;
                            int afterParity = after % 2;
                        }
                        table = copy;
                    }
                    int useBytes = table != null ? 1 : 0;
                    // Counting starts at 1 because the first character is already in the builder,
                    // so the text ends up exactly length characters long. Each further character
                    // is the previous one plus the table entry, with shift added and then XORed
                    // with mask.
                    state.position = 1;
                    while (state.position < length) {
                        int step = stateOne + 33;
                        stateTwo = step % 128;
                        int parity = step % 2;
                        // useBytes picks the table the loop reads from: the byte table when one
                        // exists, the short table otherwise.
                        if (useBytes != 0) {
                            byte value = (byte) (int) (decodeByteTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.previousChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (decodeShortTable[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.previousChar + ((short) (value + shift) ^ mask));
                            int next = stateOne + 67;
                            stateTwo = next % 128;
                            int nextParity = next % 2;
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.position++;
                    }
                }
                // Callers read the text back from out[0]; the array works as an output slot.
                out[0] = builder.toString();
                return;
            }
            // Reached only through a break decode from a failed reflective call; the cause is
            // preferred so the target's own exception propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow lets checked exceptions leave this method unchanged without a throws clause.
            throw OutOfWalletQuestionsFragment.rethrow(th);
        }
    }

    static void decodeInit() {
        decodeKeyC = 1382883056;
        decodeKeyB = 200541855;
        decodeKeyA = 1222725216;
        decodeByteTable = new byte[]{};
    }

    static {
        // Runs at class load, so the keys are set before onCreateView or submitAnswers build any
        // argument key.
        decodeInit();
        TextUtils.lastIndexOf("", '0', 0, 0);
        AndroidCharacter.getMirror('0');
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getGlobalActionKeyTimeout();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int step = stateIndexB + 85;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Each fragment instance gets its own client from RestClient.Builder.create.
     */
    public OutOfWalletQuestionsFragment() {
        new RestClient.Builder();
        restClient = RestClient.Builder.create();
    }

    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int step = stateIndexB + 87;
        stateIndex = step % 128;
        int parity = step % 2;
        Context context = super.getContext();
        step = stateIndex + 101;
        stateIndexB = step % 128;
        parity = step % 2;
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int step = stateIndex + 51;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            super.getDefaultViewModelProviderFactory();
            ((Object) null).hashCode();
            throw null;
        }
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        step = stateIndexB + 119;
        stateIndex = step % 128;
        int parity = step % 2;
        return factory;
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        int step = stateIndex + 55;
        stateIndexB = step % 128;
        int parity = step % 2;
        super.onAttach(activity);
        step = stateIndexB + 69;
        stateIndex = step % 128;
        parity = step % 2;
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int step = stateIndexB + 7;
        stateIndex = step % 128;
        int parity = step % 2;
        super.onAttach(context);
        step = stateIndex + 15;
        stateIndexB = step % 128;
        parity = step % 2;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = stateIndexB + 77;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            super.onGetLayoutInflater(savedInstanceState);
            throw null;
        }
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int zero = 2 % 2;
        binding = ActivityOowquestionsBinding.inflate(inflater, container);
        viewAnimator = binding.viewAnimator;
        answerGroup = binding.questionBinding.radioGroup;
        questionText = binding.questionBinding.subtitleView;
        nextButton = binding.button;
        // Clicks go through advanceFromClick and dispatch rather than calling advanceQuestion
        // directly.
        nextButton.setOnClickListener(view -> advanceFromClick(this));

        // Without arguments, enrollmentResponse stays null and answers is never created.
        if (getArguments() != null) {
            int step = stateIndexB + 91;
            stateIndex = step % 128;
            int parity = step % 2;
            Bundle arguments = getArguments();
            long threadTime = SystemClock.currentThreadTimeMillis();
            int keyIndex = -1503205430 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            short keyShift = (short) (-60 - TextUtils.indexOf("", '0'));
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            Object[] result = new Object[1];
            decodeObfuscated(keyIndex, keyShift, -1125468215 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
                    (byte) (TextUtils.indexOf("", '0') - 120), -66 - KeyEvent.getDeadChar(0, 0), result);
            // The response arrives as a Parcelable that Parcels.unwrap turns back into the model.
            // The key is the string the decoder leaves in result[0], interned before lookup.
            enrollmentResponse = (EnrollmentVerificationResponse) Parcels.unwrap(arguments.getParcelable(((String) result[0])
                    .intern()));

            arguments = getArguments();
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            keyIndex = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 1503205410;
            keyShift = (short) (-119 - (KeyEvent.getMaxKeyCode() >> 16));
            int keySeed = -1125468226 - (android.os.Process.myTid() >> 22);
            byte keyMask = (byte) (ImageFormat.getBitsPerPixel(0) - 9);
            int keyLength = -72 - Color.blue(0);
            result = new Object[1];
            decodeObfuscated(keyIndex, keyShift, keySeed, keyMask, keyLength, result);
            prospectKey = arguments.getString(((String) result[0]).intern());

            arguments = getArguments();
            long uptime = SystemClock.uptimeMillis();
            keyIndex = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1503205396;
            keyShift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 68);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            keySeed = -1125468214 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            keyMask = (byte) (96 - TextUtils.lastIndexOf("", '0', 0));
            keyLength = -72 - TextUtils.indexOf("", "", 0);
            result = new Object[1];
            decodeObfuscated(keyIndex, keyShift, keySeed, keyMask, keyLength, result);
            sessionKey = arguments.getString(((String) result[0]).intern());

            arguments = getArguments();
            keyIndex = Color.blue(0) - 1503205380;
            keyShift = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 19);
            keySeed = -1125468215 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            keyMask = (byte) (-29 - (ViewConfiguration.getTouchSlop() >> 8));
            keyLength = -67 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            result = new Object[1];
            decodeObfuscated(keyIndex, keyShift, keySeed, keyMask, keyLength, result);
            tokenKey = arguments.getString(((String) result[0]).intern());
            // The list capacity matches the question count, so with three questions it holds three
            // answers without growing.
            if (enrollmentResponse != null) {
                answers = new ArrayList<>(enrollmentResponse.getEnrollmentVerificationQuestions().size());
                // Takes the id of the final question in the list; advanceQuestion compares it with
                // the current question's id to detect the last step.
                questionIdMarker = enrollmentResponse.getEnrollmentVerificationQuestions()
                        .get(enrollmentResponse.getEnrollmentVerificationQuestions().size() - 1).getQuestionId();
            }
        }
        // Registered after the views are bound, so each selection can enable Next through
        // onCheckedChanged.
        answerGroup.setOnCheckedChangeListener(this);
        // The dialog is created here but shown only when answers are submitted. The dialog and the
        // progress color resource are passed together to CustomProgressDialog.dispatch.
        progressDialog = new CustomProgressDialog(requireActivity(), R.style.MediaDescriptionCompatApi21Builder);
        int colorRes = R.color.progress_dialog_color;
        CustomProgressDialog.dispatch(new Object[]{progressDialog, colorRes}, 307575086, -307575085, colorRes);
        getActivity().setTitle(R.string.oow_screen_title);
        AnalyticsWrapper.trackStringResource(R.string.analytics_oow_intro);
        // The binding's root layout becomes the fragment's view.
        LinearLayout root = binding.getRootLayout();
        int step = stateIndexB + 5;
        stateIndex = step % 128;
        int parity = step % 2;
        return root;
    }

    @Override
    public void onDestroyView() {
        int zero = 2 % 2;
        int step = stateIndexB + 69;
        stateIndex = step % 128;
        int parity = step % 2;
        super.onDestroyView();
        binding = null;
        step = stateIndex + 45;
        stateIndexB = step % 128;
        parity = step % 2;
    }


    /**
     * Static entry point for the Next button; on the path that returns, it routes the fragment
     * through dispatch to advanceQuestion.
     */
    public static void advanceFromClick(OutOfWalletQuestionsFragment fragment) {
        int zero = 2 % 2;
        int step = stateIndexB + 119;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            dispatch(new Object[]{fragment}, 1325867503, -1325867503, System.identityHashCode(fragment));
            int crash = 29 / 0;
        } else {
            dispatch(new Object[]{fragment}, 1325867503, -1325867503, System.identityHashCode(fragment));
        }
    }

    /**
     * Drives the screen one step per Next click. It leaves the intro, blocks a final submit while
     * offline, and otherwise records the checked choice before showing the next question or
     * submitting.
     */
    private void advanceQuestion() {
        int zero = 2 % 2;
        // Child 0 of the animator is the intro page; the first click only flips to the question
        // page and shows the question at currentQuestionIndex, which is still 0.
        if (viewAnimator.getDisplayedChild() == 0) {
            viewAnimator.showNext();
            nextButton.setText(com.velberen.core.ui.ux.R.string.next_button_text);
            showQuestion(enrollmentResponse.getEnrollmentVerificationQuestions().get(currentQuestionIndex));
            AnalyticsWrapper.trackStringResource(R.string.analytics_oow_question);
            return;
        }
        // Going offline blocks only the step on the last question; answers to earlier questions
        // are still recorded offline.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            int step = stateIndexB + 99;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                currentQuestion.getQuestionId().longValue();
                throw null;
            }
            // Submitting after the last question needs a connection.
            if (questionIdMarker == currentQuestion.getQuestionId()) {
                // Returning before the answer is recorded means a later click, once connected,
                // adds the last answer only once.
                AlertDialogUtil.dispatch(new Object[]{getContext()}, -179852622, 179852624,
                        (int) System.currentTimeMillis());
                step = stateIndexB + 47;
                stateIndex = step % 128;
                int parity = step % 2;
                return;
            }
        }
        // Radio button ids are choice positions, so the checked id indexes the choice list
        // directly. Next stays disabled until a choice is checked, so a choice is selected
        // whenever this runs.
        EnrollmentVerificationAnswer questionAnswer = new EnrollmentVerificationAnswer();
        questionAnswer.setQuestionId(currentQuestion.getQuestionId());
        questionAnswer.setAnswerChoiceId(currentQuestion.getAnswerChoices()
                .get(answerGroup.getCheckedRadioButtonId()).getAnswerChoiceId());
        answers.add(questionAnswer);
        // With three questions, answering index 2 raises the index to 3, which is above 2, so
        // control falls through to submitAnswers instead of showing another question.
        if (++currentQuestionIndex <= enrollmentResponse.getEnrollmentVerificationQuestions().size() - 1) {
            int step = stateIndexB + 125;
            stateIndex = step % 128;
            int parity = step % 2;
            answerGroup.clearCheck();
            answerGroup.removeAllViews();
            showQuestion(enrollmentResponse.getEnrollmentVerificationQuestions().get(currentQuestionIndex));
            int questionRes = R.string.analytics_oow_question;
            // The screen name carries the 1-based question number, so moving to index 1 reports 2.
            AnalyticsWrapper.trackScreenName(getString(2132020073, currentQuestionIndex + 1));
            return;
        }
        // Reached only after the last question's answer has been added to answers.
        submitAnswers();
    }

    /**
     * Shows the progress dialog, then sends the collected answers with a string argument read
     * under a runtime-built key. OutOfWalletAnswerSubmitCallback receives the result.
     */
    private void submitAnswers() {
        int zero = 2 % 2;
        AnalyticsWrapper.trackStringResource(R.string.analytics_oow_submit);
        // The dialog goes up before the request starts, so it is already visible when the callback
        // runs.
        progressDialog.show();

        RestClient client = restClient;
        Bundle arguments = getArguments();
        int keyIndex = View.MeasureSpec.getMode(0) - 1503205360;
        short keyShift = (short) (-97 - Gravity.getAbsoluteGravity(0, 0));
        int keySeed = -1125468211 - View.MeasureSpec.getSize(0);
        byte keyMask = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 54);
        int keyLength = -75 - TextUtils.getCapsMode("", 0, 0);
        Object[] result = new Object[1];
        decodeObfuscated(keyIndex, keyShift, keySeed, keyMask, keyLength, result);
        // Each call sends the answers held at that moment, so a retry resends the same answers.
        client.submitVerificationAnswers(arguments.getString(((String) result[0]).intern()), buildAnswers(),
                new OutOfWalletAnswerSubmitCallback(this));
        int step = stateIndexB + 101;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Combines the recorded answers with the authentication and prospect ids from the response;
     * enrollmentResponse must be non-null here.
     */
    private EnrollmentVerificationAnswers buildAnswers() {
        int zero = 2 % 2;
        EnrollmentVerificationAnswers verificationAnswers = new EnrollmentVerificationAnswers();
        verificationAnswers.setAnswers(answers);
        verificationAnswers.setAuthenticationId(enrollmentResponse.getAuthenticationId());
        verificationAnswers.setProspectId(enrollmentResponse.getProspectId());
        int step = stateIndexB + 29;
        stateIndex = step % 128;
        int parity = step % 2;
        return verificationAnswers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int zero = 2 % 2;
        int step = stateIndexB + 57;
        stateIndex = step % 128;
        int parity = step % 2;
        // A clearCheck on a group with a selection reports -1, which also matches the group's
        // now-empty checked id, so this branch enables Next then too.
        if (group.getCheckedRadioButtonId() == checkedId) {
            step = stateIndexB + 7;
            stateIndex = step % 128;
            parity = step % 2;
            nextButton.setEnabled(true);
            step = stateIndex + 111;
            stateIndexB = step % 128;
            parity = step % 2;
        }
    }

    @Subscribe
    public void onRetryOnNetworkErrorEvent(RetryOnNetworkErrorEvent reLoginEvent) {
        int zero = 2 % 2;
        int step = stateIndex + 61;
        stateIndexB = step % 128;
        int parity = step % 2;
        submitAnswers();
        if (parity == 0) {
            int crash = 63 / 0;
        }
        step = stateIndexB + 117;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 36 / 0;
        }
    }

    /**
     * Replaces the radio group's contents with one inflated button per answer choice, records the
     * question as current, and leaves Next disabled until a choice is made.
     */
    final void showQuestion(EnrollmentVerificationQuestion question) {
        int zero = 2 % 2;
        // Clearing before removing the views means the old selection is reported once, and no
        // stale id survives into the new set of buttons.
        answerGroup.clearCheck();
        answerGroup.removeAllViews();
        currentQuestion = question;
        questionText.setText(question.getQuestionText());
        int step = stateIndexB + 5;
        stateIndex = step % 128;
        int parity = step % 2;
        int index = 0;
        CreditWiseRadioButton checkboxView;
        while (index < question.getAnswerChoices().size()) {
            checkboxView = (CreditWiseRadioButton) getLayoutInflater().inflate(R.layout.oow_answer_choice, answerGroup, false);
            checkboxView.setText(question.getAnswerChoices().get(index).getAnswerText());
            // The view id is the answer's position, read back when the answer is saved.
            checkboxView.setId(index);
            // Buttons are added in list order, so visual order matches choice order.
            answerGroup.addView(checkboxView);
            index++;
            step = stateIndexB + 33;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                int remainder = 5 % 4;
            }
        }
        // This must come after the clearCheck calls, since their change callbacks can enable Next;
        // disabling last keeps it off until a real selection.
        nextButton.setEnabled(false);
        step = stateIndexB + 79;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 40 / 0;
        }
    }


    /**
     * Builds a byte array of length*2+1 entries. The first entry is 111 minus offset, and each
     * later entry subtracts the next ENCODED byte, starting at start+5. The deprecated
     * String(byte[], int) constructor with high byte 0 turns each byte into a char.
     */
    private static String decodeLiteral(byte length, byte start, byte offset) {
        int size = length * 2 + 1;
        int value = 111 - offset;
        byte[] source = ENCODED;
        int cursor = start + 4;
        byte[] values = new byte[size];
        int filled;
        if (source == null) {
            filled = 0;
            value = cursor + -value;
        } else {
            filled = 0;
        }
        while (true) {
            cursor++;
            int next = filled + 1;
            values[filled] = (byte) value;
            if (next == size) {
                return new String(values, 0);
            }
            byte delta = source[cursor];
            filled = next;
            value += -delta;
        }
    }

    /**
     * Casting to the unchecked type parameter lets any Throwable escape without a throws clause.
     * The RuntimeException return type lets callers write throw rethrow(th), so the compiler
     * treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
