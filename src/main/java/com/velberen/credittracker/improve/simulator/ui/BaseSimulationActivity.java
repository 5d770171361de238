/*
 * Runs the credit score simulator screen. onCreate loads a credit report and the current
 * VantageScore, either from intent extras or from FCRSingleton, and shows that score as the
 * baseline. Subclasses call submitModifiers with SimulatorModifier items, which builds a
 * SimulatedCreditScoreRequest, keeps it for a network retry, shows a progress dialog and sends it
 * through RestClient. SimulatedScoreCallback then dismisses the dialog and either animates to the
 * simulated score, stores it and shows the difference, or shows an error dialog. Button changes
 * and submission go through the static dispatch, which picks its action from the sum of its first
 * two int arguments.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditReport;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.VantageScore;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreResponse;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier;
import com.velberen.credittracker.improve.simulator.util.SimulatorUtils;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;

import cipher.CipherState;
import o.MediaBrowserCompat;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * This is the base class for all simulation activities.
 */
public abstract class BaseSimulationActivity extends Hilt_BaseSimulationActivity {

    /**
     * Receives the text from formatScoreDifference after each successful simulation.
     */
    TextView statusTextView;

    Button primaryButton;

    /**
     * Shows the baseline score from onCreate and is not changed by a simulation result.
     */
    TextView scoreTextView;

    Button secondaryButton;

    /**
     * Set in onCreate from an intent extra or from FCRSingleton; subclasses read it through this
     * protected field.
     */
    protected CreditReport creditReport;

    /**
     * Starts with the same text as scoreTextView; animateScore parses its current text as the
     * animation's start value, so the text must stay a plain integer between animations.
     */
    TextView animatedScoreView;

    /**
     * Replaced by a new animator on each successful response; the previous animator is not
     * cancelled here.
     */
    protected ValueAnimator scoreAnimator;
    /**
     * Used only as scrambleKey & 5 in decodeString, which is 203 & 5 = 1.
     */
    private static final int scrambleKey = 203;
    private static final byte[] scrambleData = {};
    private static int stateA = 0;
    private static int stateB = 1;
    CreditWiseToolbar toolbar;

    static int guardCounter;
    static int guardIndex = 1;

    /**
     * Last request built by submitModifiers; onRetryOnNetworkError sends it again, so it is null
     * until a first submission.
     */
    private SimulatedCreditScoreRequest request;

    private final RestClient apiService = new RestClient();

    /**
     * Baseline score that formatScoreDifference subtracts from a simulated score.
     */
    private VantageScore vantageScore;

    /**
     * Mixed into decodeString twice: XORed with a constant for CipherState.prepare, and passed as
     * the third argument of the per-character call.
     */
    private static long permuteKey = -6030584139568538814L;

    /**
     * Declares checked reflection exceptions but has an empty body beyond the superclass
     * constructor.
     */
    public BaseSimulationActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * Layout inflated by onCreate; it must contain the toolbar, both buttons and the three text
     * views looked up there, or the fields stay null.
     */
    protected abstract int getLayoutId();

    /**
     * Binds views, chooses the data source, then seeds both score views. Any Throwable, including
     * the checked reflection exceptions, is rethrown unchecked through sneakyThrow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            int i1 = guardIndex + 113;
            guardCounter = i1 % 128;
            int i2 = i1 % 2;
            super.onCreate(savedInstanceState);
            setContentView(getLayoutId());
            toolbar = findViewById(R.id.ParcelableVolumeInfo);
            primaryButton = findViewById(R.id.access101);
            secondaryButton = findViewById(R.id.access701);
            scoreTextView = findViewById(R.id.access201);
            animatedScoreView = findViewById(R.id.getEmojiTextViewHelper);
            statusTextView = findViewById(R.id.access001);
            // getExtras returns null when the intent has no extras, and that case falls through to
            // FCRSingleton.
            Bundle bundle = getIntent().getExtras();
            loadData: {
                if (bundle != null) {
                    int i3 = guardIndex + 75;
                    guardCounter = i3 % 128;
                    int i4 = i3 % 2;
                    // The seed for decodeString comes from a character of an app string resource,
                    // so the extra keys used below depend on those resources.
                    int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020465)
                            .substring(1, 2).codePointAt(0) - 78;
                    char[] cArr = {};
                    Object[] objArr = new Object[1];
                    decodeString(i5, cArr, objArr);
                    // Extras are read only when this boolean extra is absent or false; when it is
                    // true the code skips to the FCRSingleton path, the same as having no extras.
                    if (!bundle.getBoolean(((String) objArr[0]).intern(), false)) {
                        int i6 = guardIndex + 79;
                        guardCounter = i6 % 128;
                        int i7 = i6 % 2;
                        int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 28;
                        char[] cArr2 = {};
                        Object[] objArr2 = new Object[1];
                        decodeString(i8, cArr2, objArr2);
                        // The report and the score come from two separate parcelable extras, each
                        // with its own decoded key.
                        creditReport = Parcels.unwrap(bundle.getParcelable(((String) objArr2[0]).intern()));
                        int i9 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018516)
                                .substring(33, 42).codePointAt(3) - 32;
                        char[] cArr3 = {};
                        Object[] objArr3 = new Object[1];
                        decodeString(i9, cArr3, objArr3);
                        vantageScore = Parcels.unwrap(bundle.getParcelable(((String) objArr3[0]).intern()));
                        // Leaves the labelled block so the FCRSingleton fallback below does not
                        // overwrite the values from the extras.
                        break loadData;
                    }
                }
                Object[] objArr4 = new Object[1];
                // The inner dispatch returns an FCRSingleton, which is passed to the outer
                // dispatch. The outer call returns the CreditViewResponse that supplies the
                // report, and the same pair of calls is repeated for the score.
                creditReport = ((CreditViewResponse) FCRSingleton.dispatch(objArr4, -3677818, 3677822,
                        System.identityHashCode(objArr4[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                        -2073462488, 2073462490, (int) System.currentTimeMillis())))).getCreditReport();
                Object[] objArr5 = new Object[1];
                vantageScore = ((CreditViewResponse) FCRSingleton.dispatch(objArr5, -3677818, 3677822,
                        System.identityHashCode(objArr5[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                        -2073462488, 2073462490, (int) System.currentTimeMillis())))).getVantageScore();
            }
            // With no score or a null credit score, both views keep their layout text, and a later
            // animateScore then depends on that text parsing as an integer.
            VantageScore vantageScore2 = vantageScore;
            if (vantageScore2 != null) {
                Integer creditScore = vantageScore2.getCreditScore();
                if (creditScore != null) {
                    int i7 = guardIndex + 91;
                    guardCounter = i7 % 128;
                    int i8 = i7 % 2;
                    // Both views get the same value, so the first animation starts from the
                    // baseline. For example, a score of 700 sets both to "700".
                    scoreTextView.setText(String.valueOf(creditScore));
                    animatedScoreView.setText(String.valueOf(creditScore));
                }
            }
            int i9 = guardIndex + 13;
            guardCounter = i9 % 128;
            int i10 = i9 % 2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Shows a new progress dialog and sends the request asynchronously. SimulatedScoreCallback
     * later dismisses whatever dialog the progressDialog field holds when the response arrives.
     */
    private void submitSimulation(String str, SimulatedCreditScoreRequest simulatedCreditScoreRequest) {
        int i = 2 % 2;
        // progressDialog is inherited. Each call replaces the reference, so only the newest dialog
        // is reachable from the callback.
        progressDialog = new CustomProgressDialog(this, R.style.MediaDescriptionCompatApi21Builder);
        progressDialog.show();
        Object[] args = new Object[2];
        CustomProgressDialog dialog = (CustomProgressDialog) (args[0] = progressDialog);
        args[1] = getResources().getString(R.string.SuggestionsAdapterChildViewCache);
        // Hands the dialog and a string resource to CustomProgressDialog.dispatch, with the
        // dialog's identity hash as the last argument.
        CustomProgressDialog.dispatch(args, -511018870, 511018870, System.identityHashCode(dialog));
        // The flag argument has no effect, because the callback's constructor always stores false.
        apiService.simulateCreditScore(str, simulatedCreditScoreRequest, new SimulatedScoreCallback(this, false));
        int i1 = guardIndex + 27;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 36 / 0;
        }
    }

    /**
     * Animates animatedScoreView from its current number to i over 2000 ms. For example, text
     * "700" and i = 735 gives frames counting from 700 up to 735. A non-integer current text makes
     * parseInt throw NumberFormatException before the animator starts.
     */
    private void animateScore(int i) {
        int i1 = 2 % 2;
        this.scoreAnimator = new ValueAnimator();
        this.scoreAnimator.setObjectValues(Integer.valueOf(Integer.parseInt(this.animatedScoreView.getText().toString())), Integer.valueOf(i));
        this.scoreAnimator.setDuration(2000);
        this.scoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Frames go through the static onScoreAnimationUpdate, which calls updateScoreText
                // on this activity.
                onScoreAnimationUpdate(BaseSimulationActivity.this, valueAnimator);
            }
        });
        this.scoreAnimator.start();
        int i2 = guardCounter + 123;
        guardIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 82 / 0;
        }
    }

    /**
     * Writes the animator's current value into animatedScoreView as text, once for each animation
     * frame.
     */
    private void updateScoreText(ValueAnimator valueAnimator) {
        int i = 2 % 2;
        int i2 = guardIndex + 17;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        TextView view = this.animatedScoreView;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (i3 != 0) {
            view.setText(String.valueOf(animatedValue));
            ((Object) null).hashCode();
            throw null;
        }
        view.setText(String.valueOf(animatedValue));
        int i4 = guardIndex + 123;
        guardCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Static bridge that the anonymous update listener calls with the owning activity, forwarding
     * to updateScoreText.
     */
    public static void onScoreAnimationUpdate(BaseSimulationActivity activity, ValueAnimator valueAnimator) {
        int i = 2 % 2;
        int i1 = guardIndex + 111;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.updateScoreText(valueAnimator);
        if (i2 != 0) {
            int i3 = 78 / 0;
        }
        int i3 = guardIndex + 9;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns true whenever it returns normally.
     */
    @Override
    public final boolean isUpdateRequired() {
        int i = 2 % 2;
        int i1 = guardCounter;
        int i2 = i1 + 5;
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 21;
        guardIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Subtracts the baseline credit score from num and formats the result with a DecimalFormat
     * pattern built at runtime. For example, num = 735 and baseline 700 format 35. num must be
     * non-null when a baseline exists, or intValue throws.
     */
    protected final String formatScoreDifference(Integer num) {
        try {
            int i = 2 % 2;
            VantageScore vantageScore2 = vantageScore;
            if (vantageScore2 != null) {
                int i1 = guardIndex + 87;
                guardCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    vantageScore2.getCreditScore();
                    throw null;
                }
                if (vantageScore2.getCreditScore() != null) {
                    // The decodeString seed is derived from the app's targetSdkVersion, so the
                    // pattern text depends on that build setting.
                    int i2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
                    char[] cArr = {};
                    Object[] objArr = new Object[1];
                    decodeString(i2, cArr, objArr);
                    String pattern = ((String) objArr[0]).intern();
                    String format = new DecimalFormat(pattern).format(num.intValue() - vantageScore.getCreditScore().intValue());
                    int i3 = guardIndex + 91;
                    guardCounter = i3 % 128;
                    int i4 = i3 % 2;
                    return format;
                }
            }
            // With no baseline, the code decodes from the same targetSdkVersion-based seed and
            // returns that text, the same string used as the pattern above, instead of a number.
            int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
            char[] cArr2 = {};
            Object[] objArr2 = new Object[1];
            decodeString(i1, cArr2, objArr2);
            return ((String) objArr2[0]).intern();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * dispatch action 1: args[0] must be the activity; turns both buttons on and returns null to
     * fit dispatch's Object result.
     */
    private static Object enableButtons(Object[] args) {
        BaseSimulationActivity activity = (BaseSimulationActivity) args[0];
        int i = 2 % 2;
        int i1 = guardIndex + 75;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        activity.secondaryButton.setEnabled(true);
        activity.primaryButton.setEnabled(true);
        int i3 = guardCounter + 17;
        guardIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * dispatch action 2: args[0] must be the activity. It always turns the primary button off,
     * while the secondary button's state depends on a static counter's parity.
     */
    private static Object disableButtons(Object[] args) {
        BaseSimulationActivity activity = (BaseSimulationActivity) args[0];
        int i = 2 % 2;
        int i1 = guardCounter + 15;
        guardIndex = i1 % 128;
        if (i1 % 2 == 0) {
            activity.secondaryButton.setEnabled(true);
        } else {
            activity.secondaryButton.setEnabled(false);
        }
        activity.primaryButton.setEnabled(false);
        int i2 = guardCounter + 59;
        guardIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 63 / 0;
        }
        return null;
    }

    /**
     * Turns off only the primary button and leaves the secondary button unchanged.
     */
    protected final void disablePrimaryButton() {
        int i = 2 % 2;
        int i1 = guardIndex + 105;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        this.primaryButton.setEnabled(false);
        int i3 = guardCounter + 69;
        guardIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * EventBus handler that resends this.request with a string built by decodeString. If no
     * submission has happened yet, null is passed as the request.
     */
    @Subscribe
    public void onRetryOnNetworkError(RetryOnNetworkErrorEvent retryOnNetworkErrorEvent) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        int i1 = guardCounter + 33;
        guardIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132021251).substring(84, 86)
                .codePointAt(1) - 97;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(i3, cArr, objArr);
        submitSimulation(((String) objArr[0]).intern(), this.request);
        int i4 = guardIndex + 79;
        guardCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Calls dispatch with -1650304252 + 1650304252 = 0, which selects the submission branch; the
     * identity hash argument does not affect the choice.
     */
    protected final void submitModifiers(List<SimulatorModifier> list) {
        dispatch(new Object[]{this, list}, -1650304252, 1650304252, System.identityHashCode(this));
    }

    /**
     * The arithmetic on i, i1 and i2 reduces to i + i1 in 32-bit math. A truth-table check shows
     * each bit contributes a + b whatever i2 holds. A result of 1 enables the buttons, 2 runs
     * disableButtons, and anything else expects args = {activity, list of modifiers} and submits.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i1;
        int i5 = ~i2;
        int i6 = i * 69 + i1 * -67 + (~(i | i1) | ~(i3 | i4 | i5) | ~(i2 | i1)) * -68 + ~(i3 | i5 | i1) * -68
                + (~(i4 | i5) | i3) * 68;
        Object result;
        if (i6 != 1) {
            if (i6 != 2) {
                BaseSimulationActivity activity = (BaseSimulationActivity) args[0];
                List list = (List) args[1];
                int i7 = 2 % 2;
                int i8 = guardIndex + 61;
                guardCounter = i8 % 128;
                SimulatedCreditScoreRequest request;
                Object decoded;
                if (i8 % 2 != 0) {
                    // SimulatorUtils.dispatch turns the modifier list into the request. It is
                    // stored on the activity before sending so a network-error retry can resend
                    // the same request.
                    request = (SimulatedCreditScoreRequest) SimulatorUtils.dispatch(new Object[]{list},
                            1857051498, -1857051497, (int) System.currentTimeMillis());
                    activity.request = request;
                    // The two branches build and store the request the same way and differ only in
                    // the integer handed to decodeString.
                    int i9 = ViewConfiguration.getLongPressTimeout() * 43;
                    char[] cArr = {};
                    Object[] objArr = new Object[1];
                    decodeString(i9, cArr, objArr);
                    decoded = objArr[0];
                } else {
                    request = (SimulatedCreditScoreRequest) SimulatorUtils.dispatch(new Object[]{list},
                            1857051498, -1857051497, (int) System.currentTimeMillis());
                    activity.request = request;
                    int i9 = ViewConfiguration.getLongPressTimeout() >> 16;
                    char[] cArr = {};
                    Object[] objArr = new Object[1];
                    decodeString(i9, cArr, objArr);
                    decoded = objArr[0];
                }
                // The decoded string is the first argument of simulateCreditScore.
                activity.submitSimulation(((String) decoded).intern(), request);
                result = null;
            } else {
                result = disableButtons(args);
            }
        } else {
            result = enableButtons(args);
        }
        return result;
    }

    /**
     * Calls dispatch with -11379727 + 11379728 = 1, so this runs enableButtons. The
     * targetSdkVersion-based third argument does not affect the choice, and reflection failures
     * are rethrown unchecked.
     */
    protected final void onSubmitClicked() {
        try {
            dispatch(new Object[]{this}, -11379727, 11379728,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1036379718);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Calls dispatch with -1256896949 + 1256896951 = 2, so this runs disableButtons.
     */
    protected final void updateButtons() {
        dispatch(new Object[]{this}, -1256896949, 1256896951, System.identityHashCode(this));
    }

    /**
     * Rebuilds a string and returns it through objArr[0] as an out parameter. CipherState.prepare
     * expands the seed and cArr into a char array whose first four chars serve as a repeating
     * mask, and every later char is rewritten in place by a method looked up reflectively.
     */
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = CipherState.prepare(permuteKey ^ 0xfd7ea5f3076c89feL, cArr, i);
            // Starts after the four mask chars, which are read through index position % 4 and left
            // out of the output.
            state.position = 4;
            while (state.position < chars.length) {
                int i2 = stateB + 17;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                // offset counts output characters from zero. For example, position 6 gives offset
                // 2.
                state.offset = state.position - 4;
                int i4 = state.position;
                // Mixes the current char with a mask char. For example, position 5 uses chars[5] ^
                // chars[1].
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = permuteKey;
                char charValue;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = key;
                    callArgs[1] = offset;
                    callArgs[0] = mixed;
                    // First looks up a cached Method by integer id. If that returns null, it
                    // builds the Method from a name given by unscrambleString and a (long, long,
                    // long) signature.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i5 = 26 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int i6 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1833;
                        char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 38002);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1668763518, false,
                                unscrambleString(b, b1, (byte) (b1 - 1)), new Class[]{long.class, long.class, long.class});
                    }
                    // The returned Character replaces the char at index i4. i4 is captured before
                    // this call because the next call may change state.position.
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Reflection wraps the target's exception, so the cause is rethrown when
                    // present, keeping the original exception type for the caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[i4] = charValue;
                try {
                    Object[] callArgs = {state, state};
                    // Passes the state as both arguments. The loop body does not otherwise change
                    // state.position, so the loop ends only if this call advances it.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i5 = 32 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i6 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 436;
                        char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 31775);
                        byte b = (byte) (scrambleKey & 5);
                        byte b1 = (byte) (b - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, -2022676224, false,
                                unscrambleString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i5 = stateB + 51;
                stateA = i5 % 128;
                int i6 = i5 % 2;
            }
            // Drops the four mask chars. An array of exactly four chars yields an empty string.
            objArr[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a byte array of i * 3 + 1 bytes. The first byte is 120 - 2 * s, and each later byte
     * subtracts the next scrambleData entry from the previous one. Both callers pass i = 0: s = 0
     * gives one byte of 120 and s = 1 gives one byte of 118, and the loop returns before reading
     * scrambleData.
     */
    private static String unscrambleString(short s, int i, byte b) {
        int i2 = 120 - (s * 2);
        int i3 = i * 3;
        int i4 = b + 4;
        byte[] bArr = scrambleData;
        byte[] bArr2 = new byte[i3 + 1];
        int i5 = -1;
        if (bArr == null) {
            i2 += -i4;
            i5 = -1;
        }
        while (true) {
            i5++;
            bArr2[i5] = (byte) i2;
            i4++;
            if (i5 == i3) {
                // This String constructor takes a high byte of 0, so each byte becomes the char
                // with that low byte.
                return new String(bArr2, 0);
            }
            i2 += -bArr[i4];
        }
    }

    /**
     * Throws any Throwable, including checked exceptions, without declaring it, because the cast
     * to T is erased at runtime. The RuntimeException return type only lets callers write throw
     * sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the RestClient response for one submission and keeps a reference to the activity
     * until then.
     */
    static class SimulatedScoreCallback implements ApiCallback<SimulatedCreditScoreResponse> {
        private static int stateCounter = 1;
        private static int stateIndex;
        private BaseSimulationActivity activity;
        private boolean flag;

        /**
         * Uses the same kind of bitwise identity as the outer dispatch and reduces to i + i1. A
         * sum of 1 runs onSuccessImpl, and any other sum runs onErrorImpl.
         */
        public static Object dispatchCallback(Object[] args, int i, int i1, int i2) {
            int i3 = ~i1;
            int i4 = ~i2;
            return i * 50 + i1 * -97 + (~(i3 | i4) | ~(i3 | i)) * 98 + (~(i4 | ~i) | i3 | ~(i | i2)) * -49
                    + (~(i | i1) | ~(i2 | i3)) * 49 != 1 ? onErrorImpl(args) : onSuccessImpl(args);
        }

        SimulatedScoreCallback(BaseSimulationActivity activity, boolean flag) {
            this.activity = activity;
            // The flag parameter is ignored and the field always starts false, so onSuccessImpl
            // takes the store-score branch.
            this.flag = false;
        }

        /**
         * args = {callback, response}. Dismisses the progress dialog, then handles a non-200
         * status or a simulated score, and finally re-enables the buttons.
         */
        private static Object onSuccessImpl(Object[] args) {
            SimulatedScoreCallback callback = (SimulatedScoreCallback) args[0];
            ApiResponse response = (ApiResponse) args[1];
            int i = 2 % 2;
            int i1 = stateIndex;
            int i2 = i1 & 0x47;
            int i3 = i1 ^ 0x47 | i2;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            stateCounter = i4 % 128;
            if (i4 % 2 == 0) {
                callback.activity.progressDialog.dismiss();
                response.getStatusCode();
                throw null;
            }
            // Dismissal happens before the status check so the dialog closes on both the error and
            // the success path.
            callback.activity.progressDialog.dismiss();
            // A status other than 200 shows the server's error title, content and code key, then
            // returns before the button updates at the end, so the buttons keep their current
            // state.
            if (response.getStatusCode() != 200) {
                CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.activity);
                int i5 = stateCounter;
                int i6 = (i5 & 0x21) + (i5 | 0x21);
                stateIndex = i6 % 128;
                if (i6 % 2 != 0) {
                    builder.setTitle(response.getErrorTitle())
                            .setMessage(response.getErrorContent());
                    ((Object) null).hashCode();
                    throw null;
                }
                builder.setTitle(response.getErrorTitle()).setMessage(response.getErrorContent())
                        .setErrorCodeKey(response.getErrorCodeKey()).create().show();
                int i7 = stateCounter;
                int i8 = i7 & 0xb;
                int i9 = -(-(i7 ^ 0xb | i8));
                int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                stateIndex = i10 % 128;
                if (i10 % 2 != 0) {
                    throw null;
                }
                return null;
            }
            // A null response object or a null simulated score skips the animation and the status
            // text but still reaches the button updates.
            SimulatedCreditScoreResponse responseObject = (SimulatedCreditScoreResponse) response.getResponseObject();
            if (responseObject != null) {
                int i5 = stateCounter + 35;
                stateIndex = i5 % 128;
                int i6 = i5 % 2;
                if (responseObject.getSimulatedCreditScore() != null) {
                    int i7 = stateIndex;
                    int i8 = i7 & 0x2d;
                    int i9 = -(-(i7 | 0x2d));
                    int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                    stateCounter = i10 % 128;
                    if (i10 % 2 == 0) {
                        Number simulatedCreditScore = responseObject.getSimulatedCreditScore();
                        BaseSimulationActivity activity = callback.activity;
                        simulatedCreditScore.intValue();
                        throw null;
                    }
                    Integer simulatedCreditScore = responseObject.getSimulatedCreditScore();
                    BaseSimulationActivity activity = callback.activity;
                    int intValue = simulatedCreditScore.intValue();
                    int i11 = stateCounter + 63;
                    stateIndex = i11 % 128;
                    int i12;
                    updateScore: {
                        if (i11 % 2 != 0) {
                            activity.animateScore(intValue);
                            boolean z = callback.flag;
                            int i13 = 97 / 0;
                            if (!z) {
                                SharedPreferenceUtils.INSTANCE.putIntValue(simulatedCreditScore.intValue());
                                i12 = stateIndex + 53;
                                stateCounter = i12 % 128;
                                break updateScore;
                            }
                        } else {
                            // Animates from the displayed value to the new score; the baseline in
                            // vantageScore stays unchanged.
                            activity.animateScore(intValue);
                            if (!callback.flag) {
                                // Stores the simulated score in SharedPreferenceUtils and jumps
                                // past the color change.
                                SharedPreferenceUtils.INSTANCE.putIntValue(simulatedCreditScore.intValue());
                                i12 = stateIndex + 53;
                                stateCounter = i12 % 128;
                                break updateScore;
                            }
                        }
                        // Reached only when flag is true; it recolors animatedScoreView with a
                        // color resource instead of storing the score.
                        TextView scoreView = callback.activity.animatedScoreView;
                        Resources resources = callback.activity.getResources();
                        int i13 = R.color.ICustomTabsCallbackStub;
                        int i14 = stateIndex;
                        int i15 = i14 ^ 0x59;
                        int i16 = (i14 & 0x59 | i15) << 1;
                        int i17 = -i15;
                        int i18 = ((i16 | i17) << 1) - (i16 ^ i17);
                        stateCounter = i18 % 128;
                        int i19 = i18 % 2;
                        scoreView.setTextColor(resources.getColor(i13));
                        i12 = stateCounter + 3;
                        stateIndex = i12 % 128;
                    }
                    int i13 = i12 % 2;
                    TextView view = callback.activity.statusTextView;
                    BaseSimulationActivity activity1 = callback.activity;
                    int i14 = stateIndex;
                    int i15 = i14 & 0x6d;
                    int i16 = -(-(i14 ^ 0x6d | i15));
                    int i17 = (i15 ^ i16) + ((i16 & i15) << 1);
                    stateCounter = i17 % 128;
                    if (i17 % 2 == 0) {
                        view.setText(activity1.formatScoreDifference(simulatedCreditScore));
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Shows the simulated score minus the baseline. For example, 735 against 700
                    // shows 35 formatted by the runtime pattern.
                    view.setText(activity1.formatScoreDifference(simulatedCreditScore));
                }
            }
            // Runs after any 200 response, with or without a simulated score.
            callback.activity.primaryButton.setEnabled(true);
            BaseSimulationActivity activity = callback.activity;
            int i5 = stateIndex + 120;
            int i6 = ~i5 + (i5 << 1);
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            // findViewById returns null when the layout lacks the view, so the secondary button is
            // updated only if it was found.
            if (activity.secondaryButton != null) {
                int i8 = stateIndex;
                int i9 = i8 & 0x7b;
                int i10 = ((i8 ^ 0x7b | i9) << 1) - ((i8 | 0x7b) & ~i9);
                stateCounter = i10 % 128;
                if (i10 % 2 == 0) {
                    callback.activity.secondaryButton.setEnabled(false);
                } else {
                    callback.activity.secondaryButton.setEnabled(true);
                }
            }
            int i8 = stateCounter;
            int i9 = i8 & 0x67;
            int i10 = i9 + (i8 ^ 0x67 | i9);
            stateIndex = i10 % 128;
            if (i10 % 2 != 0) {
                int i11 = 92 / 0;
            }
            return null;
        }

        /**
         * args = {callback, response}. Dismisses the dialog, re-enables the buttons, then shows
         * one of two error dialogs depending on the status code.
         */
        private static Object onErrorImpl(Object[] args) {
            try {
                Object[] activityArgs = new Object[1];
                SimulatedScoreCallback callback = (SimulatedScoreCallback) args[0];
                ApiResponse response = (ApiResponse) args[1];
                int i = 2 % 2;
                int i1 = stateCounter;
                int i2 = (i1 & 0x29) + (i1 | 0x29);
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
                callback.activity.progressDialog.dismiss();
                int i4 = stateIndex;
                int i5 = (i4 ^ 0x5d) + ((i4 & 0x5d) << 1);
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
                activityArgs[0] = callback.activity;
                // Sum -11379727 + 11379728 = 1 selects enableButtons, so the user can submit again
                // after a failure.
                BaseSimulationActivity.dispatch(activityArgs, -11379727, 11379728,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1036379718);
                // Status 1000 hands the activity to AlertDialogUtil.dispatch and returns, skipping
                // the generic dialog.
                if (response.getStatusCode() == 1000) {
                    int i7 = stateIndex;
                    int i8 = (i7 & ~0x25 | ~i7 & 0x25) + ((i7 & 0x25) << 1);
                    stateCounter = i8 % 128;
                    if (i8 % 2 == 0) {
                        AlertDialogUtil.dispatch(new Object[]{callback.activity}, -179852622,
                                179852624, (int) System.currentTimeMillis());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    AlertDialogUtil.dispatch(new Object[]{callback.activity}, -179852622, 179852624,
                            (int) System.currentTimeMillis());
                    return null;
                }
                CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(callback.activity);
                BaseSimulationActivity activity = callback.activity;
                System.identityHashCode(callback);
                System.identityHashCode(callback);
                // The generic dialog uses the app name as its title and the network error message
                // as its text, with an error code key taken from a string resource.
                CreditWiseDialogBuilder builder1 = builder.setTitle(activity.getString(R.string.app_name))
                        .setMessage(callback.activity.getString(R.string.network_error_message));
                int i7 = stateCounter;
                int i8 = i7 & 0x15;
                int i9 = -(-(i7 ^ 0x15 | i8));
                int i10 = (i8 & i9) + (i9 | i8);
                stateIndex = i10 % 128;
                int i11 = i10 % 2;
                Dialog dialog = builder1.setErrorCodeKey(callback.activity.getString(R.string.MetadataImageReader))
                        .create();
                int i12 = stateCounter;
                int i13 = ((i12 | 0x26) << 1) - (i12 ^ 0x26) - 1;
                stateIndex = i13 % 128;
                if (i13 % 2 != 0) {
                    dialog.show();
                    throw null;
                }
                dialog.show();
                int i14 = -2 - ~(stateCounter + 20);
                stateIndex = i14 % 128;
                int i15 = i14 % 2;
                return null;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        @Override
        public final void onSuccess(ApiResponse<SimulatedCreditScoreResponse> apiResponse) {
            // 1401083048 + -1401083047 = 1, so dispatchCallback runs onSuccessImpl.
            dispatchCallback(new Object[]{this, apiResponse}, 1401083048, -1401083047, System.identityHashCode(this));
        }

        @Override
        public final void onError(ApiResponse<SimulatedCreditScoreResponse> apiResponse) {
            // -1512012726 + 1512012726 = 0, so dispatchCallback runs onErrorImpl.
            dispatchCallback(new Object[]{this, apiResponse}, -1512012726, 1512012726, System.identityHashCode(this));
        }
    }

}
