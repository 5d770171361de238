/*
 * Shows the details of one credit alert and starts a problem-report screen chosen by alert type.
 * The activity's restoreState passes through dispatchCall to handleRetry, which inflates the
 * layout, reads the alert from intent extras into an AlertDetailViewModel and binds the header,
 * field view, list, footer and rater. For an alert not yet read, refresh sends a feature-state
 * update whose handler callbacks record the read state, and onPause unbinds that request. Both
 * onReportIssueClicked and openIssueReport go through dispatchCall to loadEnrollment and
 * checkEnrollmentStatus, which turn the alert type and the stored enrollment flag into one report
 * intent. Extra keys, log text and report topics come from decodeString, which reads slices of the
 * static charTable, so initCharTable must fill that table before any decoding.
 */
package com.velberen.credittracker.alert.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velberen.credittracker.alert.data.AlertDetailViewModel;
import com.velberen.credittracker.alert.ui.view.CyberAgentFieldValueView;
import com.velberen.credittracker.alert.ui.view.TuExperianAlertDetailsHeaderView;
import com.velberen.credittracker.alert.ui.view.TuExperianAlertDetailsListView;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.databinding.ActvityTuExperianAlertDetailsBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.pushnotifications.BadgeNotification;
import com.velberen.credittracker.shared.data.Unbinder;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongActivity;
import com.velberen.credittracker.shared.ui.view.ContentRater;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import o.IntBox;
import runtime.ReflectionCache;

/**
 * handleRetry fills the instance fields in layout order. viewModel stays null when the intent
 * lacks the checked extra, and setupToolbar, refresh and checkEnrollmentStatus each test for that
 * case before using it.
 */
public class TuExperianAlertDetailsActivity extends Hilt_TuExperianAlertDetailsActivity {

    /**
     * Holds the encoded characters that decodeString reads by offset. initCharTable fills it once
     * from the static initializer.
     */
    private static char[] charTable;
    /**
     * A table-wide value passed, together with each character, into the final per-character
     * transform in decodeString.
     */
    private static long charKey;
    /**
     * Byte source for decodeName. Every call in this class asks for a single-byte name, so no
     * entry of this array is read.
     */
    private static final byte[] nameBytes = {};
    /**
     * Set to 137 in the static initializer. Its low three bits, 137 & 7 = 1, are the seed that
     * decodeString passes to decodeName.
     */
    private static final int nameSeed;
    /**
     * Step counter written inside decodeString. Every write stores some step % 128, so the value
     * stays in 0..127.
     */
    private static int decodeCounter;
    /**
     * Mirror of decodeCounter, written as (decodeCounter + constant) % 128 on each copy-phase pass
     * of decodeString.
     */
    private static int decodeCounterMirror;
    /**
     * Shared step counter that most methods read and write. Every write is another counter plus a
     * constant, reduced mod 128.
     */
    private static int stateA;
    /**
     * Partner counter to stateA. Methods alternate between the two, each computing one from the
     * other plus a constant, mod 128.
     */
    private static int stateB;
    /**
     * Log tag decoded once in the static initializer and interned. getLogTag hands it to the
     * feature-state handler, and handleRetry logs its start-up message under it.
     */
    private static final String logTag;

    private CreditWiseToolbar toolbar;
    private TuExperianAlertDetailsHeaderView headerView;
    /**
     * Lazy layout slot. It is inflated only when the view model has a non-empty details list, and
     * then imageView is shown with it.
     */
    private ViewStub stubView;
    private TuExperianAlertDetailsListView listView;
    private ImageView imageView;
    /**
     * Root of the report-problem footer. handleRetry attaches its click listener and makes it
     * visible only for an alert already read.
     */
    private LinearLayout footerView;
    /**
     * Message text inside the footer. It is set to the alternate footer text when the alert
     * category matches one of two decoded names.
     */
    private TextView titleView;
    private ContentRater rater;
    /**
     * Built in handleRetry from a string intent extra. It is null until then, and stays null when
     * the checked extra is absent.
     */
    private AlertDetailViewModel viewModel;
    /**
     * Footer text. It starts as the default footer string and may switch to the alternate one.
     * checkEnrollmentStatus sends its current value as an extra with several report intents.
     */
    private String screenTitle;
    /**
     * Result of the last updateFeatureState call, released in onPause. It is replaced on each
     * refresh that starts a load and is not cleared after unbinding.
     */
    private Unbinder unbinder;
    /**
     * Copied from the Experian summary of the shared credit response when that summary exists.
     * Otherwise it keeps false, which sends checkEnrollmentStatus down its createIntent branches.
     */
    private boolean enrolledInNonCreditAlerts;

    static {
        // The counters get their start values before initCharTable and the tag decode run, because
        // decodeString updates decodeCounterMirror from decodeCounter.
        nameSeed = 137;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        stateA = 0;
        stateB = 1;
        // Must run before decodeString, which indexes charTable. Called any later, the table would
        // still be null when the log tag is decoded below.
        initCharTable();
        // Color.red(0) is 0, so the tag starts at the beginning of the table. The length is 29
        // plus the sign of the zoom-controls timeout, which is 30 for a positive timeout. The key
        // is 65051, because makeMeasureSpec(0, 0) is 0.
        int offset = Color.red(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
        char key = (char) (65051 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        // Interning makes the tag the same String instance as any equal literal or interned
        // string.
        logTag = ((String) out[0]).intern();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getTapTimeout();
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.getMaxKeyCode();
        TextUtils.indexOf("", "", 0, 0);
        // With stateA still 0, the step is 83, which is odd, so stateB becomes 83 and class
        // initialization completes.
        int exitStep = stateA + 83;
        stateB = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Declares the reflective exceptions but does no work of its own. All screen setup happens
     * later, in restoreState.
     */
    public TuExperianAlertDetailsActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {}

    // Routes to the screen setup or to the report flow depending on the mixed arguments
    public static Object dispatchCall(Object[] args, int first, int second, int third) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int notSecond = ~second;
        int notThird = ~third;
        // Bit by bit, the whole expression reduces to first + second in 32-bit arithmetic, and
        // third never changes it. Checking all eight bit combinations of first, second and third
        // gives 0, 1 or 2, which is exactly the number of set bits among first and second.
        // restoreState passes 1813907681 and -1813907681, which sum to 0, so handleRetry runs.
        // onReportIssueClicked and openIssueReport pass -1962057717 and 1962057718, which sum to
        // 1, so loadEnrollment runs.
        return first * 46 + second * 46 + (~(notSecond | notThird) | first) * -90
                + (~(second | first) | ~(notSecond | third)) * -45
                + (~(first | notThird) | (~(~first | third) | notSecond)) * 45 != 1 ? handleRetry(args)
                : loadEnrollment(args);
    }

    // Decodes a string from the shared char table into out[0]
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Every throwable, checked or not, leaves through rethrow at the end. Callers therefore
        // see the original exception type even though this method has no throws clause.
        try {
            int zero = 2 % 2;
            // The index lives in a mutable box because the reflective call below receives it. No
            // statement in either loop advances index.value itself, so that call is what moves the
            // loops forward.
            IntBox index = new IntBox();
            // Holds one long per output character. Phase one fills it, and phase two narrows each
            // entry to a char.
            long[] codes = new long[length];
            index.value = 0;
            // The loop runs in two phases inside one labeled block. While index < length, each
            // pass decodes one table character; once index reaches length, the codes are copied
            // into chars and the method returns. Any failure in a reflective call breaks out of
            // the block to the unwrapping code after it.
            while (true) {
                Throwable error;
                decode: {
                    // Reaching length switches to the copy phase. For length 0 this happens on the
                    // first pass, and out[0] receives an empty string.
                    if (index.value >= length) {
                        char[] chars = new char[length];
                        // Reset so that the copy phase walks the codes from the start again.
                        index.value = 0;
                        int step = decodeCounter + 113;
                        decodeCounterMirror = step % 128;
                        int parity = step % 2;
                        while (index.value < length) {
                            int loopStep = decodeCounter + 55;
                            decodeCounterMirror = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                chars[index.value] = (char) (int) codes[index.value];
                                try {
                                    Object[] callArgs = {index, index};
                                    Object method = ReflectionCache.get(-1967682321);
                                    if (method == null) {
                                        int lookupLength = 17 - View.MeasureSpec.getMode(0);
                                        int lookupOffset = 2183 - (ViewConfiguration.getScrollBarSize() >> 8);
                                        char lookupKey = (char) (32848 - (byte) KeyEvent.getModifierMetaStateMask());
                                        byte seedBits = (byte) (nameSeed & 7);
                                        byte negatedBits = (byte) -seedBits;
                                        method = ReflectionCache.resolve(lookupLength, lookupOffset, lookupKey,
                                                1853807807, false,
                                                decodeName(seedBits, negatedBits, (byte) (negatedBits + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int trap = 20 / 0;
                                continue;
                            }
                            // The cast keeps only the low 16 bits of the decoded long.
                            chars[index.value] = (char) (int) codes[index.value];
                            try {
                                Object[] callArgs = {index, index};
                                Object method = ReflectionCache.get(-1967682321);
                                if (method == null) {
                                    int lookupLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
                                    int lookupOffset = 2182 - MotionEvent.axisFromString("");
                                    float minVolume = AudioTrack.getMinVolume();
                                    char lookupKey = (char) (32849
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    byte seedBits = (byte) (nameSeed & 7);
                                    byte negatedBits = (byte) -seedBits;
                                    method = ReflectionCache.resolve(lookupLength, lookupOffset, lookupKey, 1853807807,
                                            false, decodeName(seedBits, negatedBits, (byte) (negatedBits + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // This is the only successful exit. The caller reads the string from
                        // out[0] and, at every call site in this class, interns it.
                        out[0] = new String(chars);
                        return;
                    }
                    // The position is captured before the advancing call, so the code is stored in
                    // the slot it was computed for.
                    int position = index.value;
                    // Reads charTable[offset + position]. offset + length must stay within the
                    // table's 1361 entries, or this throws and the outer catch rethrows it.
                    char encoded = charTable[offset + position];
                    long charCode;
                    try {
                        Object[] callArgs = {(int) encoded};
                        // First transform: a reflected static method that takes the table char as
                        // an int and returns a Long, looked up by a fixed id. When the lookup
                        // yields null, the method is resolved from computed lookup values, a name
                        // from decodeName and the single int parameter type.
                        Object method = ReflectionCache.get(660603269);
                        if (method == null) {
                            int lookupLength = 29 - android.os.Process.getGidForName("");
                            int lookupOffset = 771 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char lookupKey = (char) (38417 - MotionEvent.axisFromString(""));
                            byte zeroBits = (byte) 0;
                            byte minusOne = (byte) (zeroBits - 1);
                            method = ReflectionCache.resolve(lookupLength, lookupOffset, lookupKey, -1012313643, false,
                                    decodeName(zeroBits, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                        }
                        // The unboxing expects a non-null Long. A null result would throw
                        // NullPointerException, which the catch below treats like any other
                        // failure.
                        charCode = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // The second transform combines four inputs: the first transform's code, the
                    // position as a long, charKey, and the caller's key widened to int. The array
                    // is filled from the last slot down, but each slot matches the declared
                    // parameter order long, long, long, int.
                    long positionValue = position;
                    long tableKey = charKey;
                    long decoded;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = (int) key;
                        callArgs[2] = tableKey;
                        callArgs[1] = positionValue;
                        callArgs[0] = charCode;
                        Object method = ReflectionCache.get(-2045371220);
                        if (method == null) {
                            // The lookup values come to 32, 192 and 65160. An empty string trims
                            // to length 0, resolveOpacity returns its argument when both arguments
                            // agree, and the key-repeat timeout is far below 65536, so shifting it
                            // right by 16 gives 0.
                            method = ReflectionCache.resolve(32 - TextUtils.getTrimmedLength(""),
                                    192 - Drawable.resolveOpacity(0, 0),
                                    (char) (65160 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 1658801404, false,
                                    "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // The decoded value is stored at the captured position, and then the next call
                    // advances the box.
                    codes[position] = decoded;
                    try {
                        // This call receives the index box twice and is what advances it. Without
                        // it, the phase-one loop would keep decoding the same position.
                        Object[] callArgs = {index, index};
                        Object method = ReflectionCache.get(-1967682321);
                        if (method == null) {
                            int lookupLength = (android.os.Process.myPid() >> 22) + 17;
                            int lookupOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2183;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char lookupKey = (char) (32849
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte seedBits = (byte) (nameSeed & 7);
                            byte negatedBits = (byte) -seedBits;
                            method = ReflectionCache.resolve(lookupLength, lookupOffset, lookupKey, 1853807807, false,
                                    decodeName(seedBits, negatedBits, (byte) (negatedBits + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        // Returns to the top, either to decode the next character or to switch to
                        // the copy phase.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps the invoked method's own exception in
                // InvocationTargetException, so its cause is thrown when present. Otherwise the
                // throwable itself is thrown, for example a lookup failure or a failed cast.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the whole screen for the activity in args[0] with the saved state in args[1]. It is
     * reached from restoreState through dispatchCall and returns null whenever it completes.
     */
    private static Object handleRetry(Object[] args) {
        try {
            TuExperianAlertDetailsActivity activity = (TuExperianAlertDetailsActivity) args[0];
            Bundle bundle = (Bundle) args[1];
            int zero = 2 % 2;
            // prepare the activity
            activity.superOnCreateContent(bundle);
            // Logs a start-up message under the class tag. The offset is 1 + 56 = 57, because
            // substring(14, 15) always has length 1, and the key is 0, because Color.green(0) is
            // 0.
            String tag = logTag;
            int messageOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020993).substring(14, 15)
                    .length() + 56;
            int messageLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) - 86;
            char messageKey = (char) Color.green(0);
            Object[] messageOut = new Object[1];
            decodeString(messageOffset, messageLength, messageKey, messageOut);
            LogInstrumentation.d(tag, ((String) messageOut[0]).intern());
            // Both the light and the dark system bar style get a transparent scrim.
            EdgeToEdge.enable(activity, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            // The binding gives typed access to every view below. Only its root goes to
            // setContentView.
            ActvityTuExperianAlertDetailsBinding binding = ActvityTuExperianAlertDetailsBinding.inflate(activity.getLayoutInflater());
            activity.setContentView(binding.getRoot());

            // obtain view references
            activity.toolbar = binding.toolbar;
            // The header and the list are unwrapped from included layouts through getters, while
            // the icon is taken directly from the binding.
            activity.headerView = binding.alertDetailsHeader.getHeaderView();
            activity.stubView = binding.detailsStub;
            activity.listView = binding.alertDetailsList.getView();
            activity.imageView = binding.alertDetailsIcon;
            activity.footerView = binding.seeSomethingWrong.getRootLayout();
            // The listener holds this activity. The click handling itself lives in the generated
            // lambda class.
            activity.footerView.setOnClickListener(new TuExperianAlertDetailsActivity$$ExternalSyntheticLambda0(activity));

            activity.titleView = binding.seeSomethingWrong.messageView;
            activity.rater = binding.contentRater.getRootRater();
            // Default footer text. The category check below may replace it, and the report intents
            // in checkEnrollmentStatus carry whichever value is current.
            activity.screenTitle = activity.getString(com.velberen.credittracker.R.string.alert_details_footer_text);

            // load data and update ui
            Intent intent = activity.getIntent();
            // The extra name is decoded at runtime with offset targetSdkVersion + 7.
            // keyCodeFromString("") gives 0, so the key is 58525.
            int checkedExtraOffset = ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo()
                    .targetSdkVersion + 7;
            int checkedExtraLength = 9 - KeyEvent.getDeadChar(0, 0);
            char checkedExtraKey = (char) (58525 - KeyEvent.keyCodeFromString(""));
            Object[] checkedExtraOut = new Object[1];
            decodeString(checkedExtraOffset, checkedExtraLength, checkedExtraKey, checkedExtraOut);
            // If this extra is missing, the whole block is skipped: viewModel stays null, and only
            // setupToolbar runs, so the screen gets no title and no content.
            if (intent.hasExtra(((String) checkedExtraOut[0]).intern())) {
                // The offset is 1 + 41 = 42, since a one-character substring has length 1. The
                // length is 9, because the quarter-second conversion of 0 yields 0.0 with sign 0.
                // The key is 3 + 58522 = 58525, from a three-character substring.
                int readExtraOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132020633).substring(0, 1).length() + 41;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int readExtraLength = 9
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                char readExtraKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132018125).substring(16, 19).length() + 58522);
                Object[] readExtraOut = new Object[1];
                decodeString(readExtraOffset, readExtraLength, readExtraKey, readExtraOut);
                String stringExtra = intent.getStringExtra(((String) readExtraOut[0]).intern());
                // The view model is built from this string and the activity, and everything below
                // reads from it.
                activity.viewModel = new AlertDetailViewModel(activity, stringExtra);
                int screenNameRes = com.velberen.credittracker.R.string.alert_details_screen_name;
                Object[] screenNameArgs = new Object[1];
                Object[] viewModelArgs = new Object[1];
                // The screen-name argument comes from AlertDetailViewModel.dispatch with the view
                // model in the single-slot array. The assignment inside identityHashCode fills
                // that slot before dispatch runs, so the last argument is the view model's
                // identity hash.
                screenNameArgs[0] = (String) AlertDetailViewModel.dispatch(viewModelArgs, -1905253012, 1905253013,
                        System.identityHashCode(viewModelArgs[0] = activity.viewModel));
                // Formats resource 2132020095 with that argument. Both screen-name tracking calls
                // below use the result.
                String screenName = activity.getString(2132020095, screenNameArgs);
                // Offset 2 + 28 = 30, from a two-character substring, together with a length and a
                // key taken from resource characters, selects the optional analytics extra name.
                int analyticsCheckOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132017329).substring(0, 2).length() + 28;
                int analyticsCheckLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132017541).substring(3, 4).codePointAt(0) - 91;
                char analyticsCheckKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132020284).substring(209, 216).codePointAt(1) - 114);
                Object[] analyticsCheckOut = new Object[1];
                decodeString(analyticsCheckOffset, analyticsCheckLength, analyticsCheckKey, analyticsCheckOut);
                // When this extra exists, an additional screen-name event is sent first: the
                // formatted prefix, a colon, and the screen name.
                if (intent.hasExtra(((String) analyticsCheckOut[0]).intern())) {
                    int analyticsReadOffset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion - 5;
                    // A seven-character substring gives length 7 + 5 = 12.
                    int analyticsReadLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132020610).substring(58, 65).length() + 5;
                    char analyticsReadKey = (char) KeyEvent.getDeadChar(0, 0);
                    Object[] analyticsReadOut = new Object[1];
                    decodeString(analyticsReadOffset, analyticsReadLength, analyticsReadKey, analyticsReadOut);
                    String analyticsExtra = intent.getStringExtra(((String) analyticsReadOut[0]).intern());
                    int fallbackRes = com.velberen.credittracker.R.string.alert_details_analytics_fallback;
                    // A missing analytics value falls back to a decoded 14-character string.
                    // indexOf("", "") is 0, and Color.argb(0, 0, 0, 0) is 0, so the key is 45053.
                    if (analyticsExtra == null) {
                        int fallbackOffset = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 50;
                        int fallbackLength = TextUtils.indexOf("", "") + 14;
                        char fallbackKey = (char) (Color.argb(0, 0, 0, 0) + 45053);
                        Object[] fallbackOut = new Object[1];
                        decodeString(fallbackOffset, fallbackLength, fallbackKey, fallbackOut);
                        analyticsExtra = ((String) fallbackOut[0]).intern();
                    }
                    Object[] analyticsArgs = {analyticsExtra};
                    // Resource 2132019859 is formatted with the extra, then ':' and the screen
                    // name are appended. For a prefix P and a screen name S, the tracked name is
                    // "P:S".
                    AnalyticsWrapper.trackScreenName(new StringBuilder(activity.getString(2132019859, analyticsArgs))
                            .append(':').append(screenName).toString());
                }
                Object[] summaryArgs = new Object[1];
                // There are two dispatch calls on FCRSingleton. The inner call, with no arguments,
                // yields the FCRSingleton object stored in summaryArgs, and the outer call yields
                // the CreditViewResponse. The Experian summary is fetched twice, once here for the
                // null check and again for the flag, each time through a fresh pair of calls.
                if (((CreditViewResponse) FCRSingleton.dispatch(summaryArgs, -3677818, 3677822,
                        System.identityHashCode(summaryArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                        -2073462488, 2073462490, (int) System.currentTimeMillis())))).getExperianSummary() != null) {
                    Object[] enrollmentArgs = new Object[1];
                    // Without a summary, the flag keeps its previous value, which is false on a
                    // new instance.
                    activity.enrolledInNonCreditAlerts = ((CreditViewResponse) FCRSingleton.dispatch(enrollmentArgs,
                            -3677818, 3677822,
                            System.identityHashCode(enrollmentArgs[0] = (FCRSingleton) FCRSingleton.dispatch(
                            new Object[0], -2073462488, 2073462490, (int) System.currentTimeMillis()))))
                            .getExperianSummary().isEnrolledInNonCreditAlerts();
                }
                Object[] headerArgs = new Object[2];
                TuExperianAlertDetailsHeaderView header = (TuExperianAlertDetailsHeaderView) (headerArgs[0] = activity.headerView);
                headerArgs[1] = activity.viewModel;

                // The header binds directly to the view model. The array only stages the header
                // and the model.
                header.bind((AlertDetailViewModel) headerArgs[1]);

                // The field view is inflated only for a details list that is non-null and
                // non-empty.
                if (activity.viewModel.getDetails() != null) {
                    int fieldStep = stateB + 97;
                    stateA = fieldStep % 128;
                    if (fieldStep % 2 != 0) {
                        activity.viewModel.getDetails().isEmpty();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!activity.viewModel.getDetails().isEmpty()) {
                        Object[] fieldArgs = new Object[2];
                        // Inflating the stub replaces it in the layout with a
                        // CyberAgentFieldValueView, whose label gets a start icon below.
                        View fieldView = (CyberAgentFieldValueView) activity.stubView.inflate();
                        fieldArgs[0] = fieldView;
                        TextView label = (TextView) fieldView.findViewById(com.velberen.credittracker.R.id.MediaDescriptionCompatBuilder);
                        Object[] iconArgs = new Object[3];
                        iconArgs[0] = activity.getResources();
                        int iconRes = com.velberen.credittracker.R.drawable.ic_field_value;
                        Resources.Theme theme = activity.getTheme();
                        iconArgs[1] = iconRes;
                        iconArgs[2] = theme;

                        // The vector icon is created with the activity theme so that its theme
                        // attributes resolve. DrawableCompat wraps it before it goes into the left
                        // slot with its intrinsic bounds.
                        label.setCompoundDrawablesWithIntrinsicBounds(DrawableCompat.wrap(VectorDrawableCompat.create((Resources) iconArgs[0],
                                iconRes, (Resources.Theme) iconArgs[2])), null, null, null);
                        fieldArgs[1] = activity.viewModel;
                        // Binds the field view to the view model passed in fieldArgs[1]. The
                        // identity hash of the field view is the last argument.
                        CyberAgentFieldValueView.dispatchBindDetails(fieldArgs, -522856183, 522856183,
                                System.identityHashCode(fieldView));
                        // 0 is View.VISIBLE, so the alert icon appears only together with the
                        // details field.
                        activity.imageView.setVisibility(0);
                    }
                }

                // Decodes the first category name. indexOf("", '0', 0, 0) is -1, so the offset is
                // 99. The length is 7 + 9 = 16, and the key is 55289, since the quarter-second
                // conversion of 0 has sign 0.
                int categoryOffset = 98 - TextUtils.indexOf("", '0', 0, 0);
                int categoryLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132018306).substring(6, 13).length() + 9;
                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char categoryKey = (char) ((convertQuartSecToDecDegrees1 > 0.0 ? 1
                        : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 55289);
                Object[] categoryOut = new Object[1];
                decodeString(categoryOffset, categoryLength, categoryKey, categoryOut);
                String footerText;
                // Either category name selects the alternate footer text, which is written both to
                // screenTitle and to the footer message. Any other category keeps the default text
                // and leaves the message view as the layout set it.
                if (!((String) categoryOut[0]).intern().equals(activity.viewModel.getCategory())) {
                    int categoryStep = stateB + 51;
                    stateA = categoryStep % 128;
                    int categoryParity = categoryStep % 2;
                    // Second category name: the offset is targetSdkVersion + 80. The length is 17,
                    // because complexToFloat(0) is 0, and the key is 0, because the edge slop
                    // shifted right by 16 is 0.
                    int otherCategoryOffset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 80;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int otherCategoryLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17;
                    char otherCategoryKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] otherCategoryOut = new Object[1];
                    decodeString(otherCategoryOffset, otherCategoryLength, otherCategoryKey, otherCategoryOut);
                    if (((String) otherCategoryOut[0]).intern().equals(activity.viewModel.getCategory())) {
                        footerText = activity.screenTitle = activity.getString(com.velberen.credittracker.R.string.alert_details_footer_text_alternate);
                        activity.titleView.setText(footerText);
                    }
                } else {
                    footerText = activity.screenTitle = activity.getString(com.velberen.credittracker.R.string.alert_details_footer_text_alternate);
                    activity.titleView.setText(footerText);
                }

                Object[] listArgs = new Object[2];
                TuExperianAlertDetailsListView list = (TuExperianAlertDetailsListView) (listArgs[0] = activity.listView);
                listArgs[1] = activity.viewModel;

                // The list is bound through its static dispatch, with the list and the view model
                // in listArgs and the list's identity hash last.
                TuExperianAlertDetailsListView.dispatch(listArgs, 286611086, -286611086,
                        System.identityHashCode(list));

                // The report footer is shown only for alerts already marked read. Otherwise it
                // keeps the visibility set by the layout.
                if (activity.viewModel.isRead()) {
                    int footerStep = stateB + 79;
                    stateA = footerStep % 128;
                    int footerParity = footerStep % 2;
                    activity.footerView.setVisibility(0);
                    int footerExitStep = stateB + 45;
                    stateA = footerExitStep % 128;
                    if (footerExitStep % 2 != 0) {
                        int remainder = 3 % 5;
                    }
                }

                // The plain screen name is tracked on every load that has content, in addition to
                // the prefixed event sent above.
                AnalyticsWrapper.trackScreenName(screenName);
                ContentRater rater = activity.rater;
                // The rater feature name is decoded with offset targetSdkVersion + 97 and length
                // targetSdkVersion - 2. The packed position of group 0 is 0, so the key is 5263.
                int featureOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion + 97;
                int featureLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 2;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char featureKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                        + 5263);
                Object[] featureOut = new Object[1];
                decodeString(featureOffset, featureLength, featureKey, featureOut);
                String feature = ((String) featureOut[0]).intern();
                Object[] ratingArgs = new Object[1];

                // The rater gets the feature, the same view-model value used as the screen-name
                // argument, and the view model's array names.
                rater.setReasonsAndAnalyticsTagsByFeature(feature,
                        (String) AlertDetailViewModel.dispatch(ratingArgs, -1905253012, 1905253013,
                        System.identityHashCode(ratingArgs[0] = activity.viewModel)),
                        activity.viewModel.getArrayNames());
            }
            // Runs whether or not the extras were present, so the action bar always gets its up
            // button.
            activity.setupToolbar();
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Entry from dispatchCall for the report flow. It casts args[0] to the activity, runs
     * checkEnrollmentStatus on it and returns null. Apart from that call, only the shared counters
     * change.
     */
    private static Object loadEnrollment(Object[] args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        TuExperianAlertDetailsActivity activity = (TuExperianAlertDetailsActivity) args[0];
        int zero = 2 % 2;
        int entryStep = stateB + 33;
        stateA = entryStep % 128;
        int entryParity = entryStep % 2;
        // Checked exceptions from the decoding inside checkEnrollmentStatus propagate through this
        // method's throws clause.
        activity.checkEnrollmentStatus();
        int exitStep = stateA + 83;
        stateB = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    /**
     * Installs the toolbar as the support action bar with an up button. It sets the title from the
     * view model only when a view model exists.
     */
    private void setupToolbar() {
        int zero = 2 % 2;
        int entryStep = stateB + 85;
        stateA = entryStep % 128;
        int entryParity = entryStep % 2;
        // getSupportActionBar on the next line depends on the toolbar installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // viewModel is null when the intent lacked the checked extra, and in that case the title
        // stays as it was.
        if (viewModel != null) {
            setTitle(viewModel.getTitle());
        }
        int exitStep = stateA + 47;
        stateB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Calls the superclass refresh first. It then starts a feature-state update only when a view
     * model exists and its alert is not yet read; a read alert returns early.
     */
    @Override
    public final void refresh() {
        int zero = 2 % 2;
        int entryStep = stateA + 109;
        stateB = entryStep % 128;
        int entryParity = entryStep % 2;
        super.refresh();
        AlertDetailViewModel model = viewModel;
        if (model != null) {
            int checkStep = stateA + 53;
            stateB = checkStep % 128;
            if (checkStep % 2 == 0) {
                boolean acknowledged = model.isAlertRead();
                int trap = 38 / 0;
                if (acknowledged) {
                    return;
                }
            } else if (model.isAlertRead()) {
                return;
            }
            // Passes the field, which at this point is the same object as model.
            loadAccountFeatures(viewModel);
        }
    }

    /**
     * Releases the pending feature-state request before the superclass pause runs.
     */
    @Override
    public void onPause() {
        int zero = 2 % 2;
        int entryStep = stateA + 37;
        stateB = entryStep % 128;
        int entryParity = entryStep % 2;
        // Read once into a local. Nothing happens if no request was ever started.
        Unbinder current = unbinder;
        if (current != null) {
            current.unbind();
            int exitStep = stateA + 31;
            stateB = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        super.onPause();
    }

    /**
     * Builds the update body for one alert. A marker carries a decoded feature name and a
     * one-element list with the alert's watch id, and it is stored in a new AccountFeatureState
     * under a decoded marker name.
     */
    private static AccountFeatureState buildFeatureState(AlertDetailViewModel model) {
        try {
            int zero = 2 % 2;
            AccountFeatureState state = new AccountFeatureState();
            FeatureStateMarker marker = new FeatureStateMarker();
            List<String> ids = new ArrayList<>();

            // The list holds exactly one id. A null watch id is added to the list as null.
            ids.add(model.getWatchAlertId());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The offset is 51 whenever elapsedRealtimeNanos is positive, as it is once the device
            // has booted. The length is targetSdkVersion - 29 and the key is targetSdkVersion +
            // 23589.
            int featureOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 50;
            int featureLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
            char featureKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo()
                    .targetSdkVersion + 23589);
            Object[] featureOut = new Object[1];
            decodeString(featureOffset, featureLength, featureKey, featureOut);
            marker.setFeature(((String) featureOut[0]).intern());
            marker.setIds(ids);
            // getMirror('0') returns '0' (48) because digits have no mirror, so the offset is 51.
            // getSize(0) is 0, so the length is 6. indexOf("", '0', 0) is -1, so the key is 23624.
            int markerNameOffset = 99 - AndroidCharacter.getMirror('0');
            int markerNameLength = 6 - View.MeasureSpec.getSize(0);
            char markerNameKey = (char) (23623 - TextUtils.indexOf("", '0', 0));
            Object[] markerNameOut = new Object[1];
            decodeString(markerNameOffset, markerNameLength, markerNameKey, markerNameOut);
            // Inside the state object, the marker is keyed by the second decoded string.
            state.setFeatureStateMarker(((String) markerNameOut[0]).intern(), marker);
            int exitStep = stateB + 115;
            stateA = exitStep % 128;
            if (exitStep % 2 != 0) {
                int trap = 41 / 0;
            }

            return state;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Starts the repository update for this alert and keeps its Unbinder so that onPause can
     * release it. The anonymous handler captures model and this activity.
     */
    private void loadAccountFeatures(AlertDetailViewModel model) {
        int zero = 2 % 2;
        // A named local, so the anonymous handler can refer to the activity.
        TuExperianAlertDetailsActivity activity = this;
        // buildFeatureState runs first, so a decode failure there throws before the repository is
        // called.
        unbinder = AccountFeaturesRepository.getInstance()
                .updateFeatureState(buildFeatureState(model),
                new AccountFeaturesResponseHandler() {
            // The handler keeps its own byte table, seed, counters, char table and key, separate
            // from the activity's, and decodes its messages with them.
            private static final byte[] handlerNameBytes = {};
            private static final int handlerNameSeed;
            private static int handlerDecodeCounter;
            private static int handlerDecodeCounterMirror;
            private static int handlerStateA;
            private static int handlerStateB;
            private static char[] handlerCharTable;
            private static long handlerCharKey;

            static {
                // Seed and counters start at fixed values. The table and key are set in this
                // block, before any callback can run decodeHandlerString.
                handlerNameSeed = 121;
                handlerDecodeCounter = 0;
                handlerDecodeCounterMirror = 1;
                handlerStateA = 0;
                handlerStateB = 1;
                handlerCharTable = new char[]{};
                handlerCharKey = -6028646249911484487L;
            }

            // Decodes a string from this handler's char table into out[0]
            private static void decodeHandlerString(char key, int length, int offset, Object[] out) {
                // Uses the same two-phase scheme as decodeString, but with the handler's table and
                // key, and with parameters ordered key, length, offset. Each failure is unwrapped
                // and rethrown on the spot instead of through a labeled block.
                try {
                    int zero = 2 % 2;
                    IntBox index = new IntBox();
                    long[] codes = new long[length];
                    index.value = 0;
                    int entryStep = handlerDecodeCounterMirror + 37;
                    handlerDecodeCounter = entryStep % 128;
                    int entryParity = entryStep % 2;
                    // Phase one transforms each table character into a long. The box moves only
                    // through the third reflective call in each pass.
                    while (index.value < length) {
                        int position = index.value;
                        char encoded = handlerCharTable[offset + position];
                        long charCode;
                        try {
                            Object[] callArgs = {(int) encoded};
                            Object method = ReflectionCache.get(660603269);
                            if (method == null) {
                                // lastIndexOf("", '0', 0, 0) is -1, so the lookup length is 30.
                                // The offset is 770 plus the sign of the global-action key
                                // timeout.
                                int lookupLength = TextUtils.lastIndexOf("", '0', 0, 0) + 31;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int lookupOffset = (globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 770;
                                char lookupKey = (char) ((android.os.Process.myPid() >> 22) + 38418);
                                byte zeroBits = (byte) 0;
                                byte sameBits = (byte) zeroBits;
                                method = ReflectionCache.resolve(lookupLength, lookupOffset, lookupKey, -1012313643,
                                        false, decodeHandlerName(zeroBits, sameBits, (byte) sameBits),
                                        new Class[]{int.class});
                            }
                            // Same int-to-Long transform id, 660603269, as the first step in
                            // decodeString.
                            charCode = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long positionValue = position;
                        long tableKey = handlerCharKey;
                        long decoded;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = (int) key;
                            callArgs[2] = tableKey;
                            callArgs[1] = positionValue;
                            callArgs[0] = charCode;
                            // Same four-argument transform id, -2045371220, as the second step in
                            // decodeString.
                            Object method = ReflectionCache.get(-2045371220);
                            if (method == null) {
                                // getPackedPositionChild(0L) is -1 for a group position, so the
                                // length is 32. getOffsetBefore("", 0) is 0, giving offset 192.
                                // indexOf returns -1, giving key 65160. These are the same three
                                // values as in decodeString.
                                method = ReflectionCache.resolve(31
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        TextUtils.getOffsetBefore("", 0) + 192,
                                        (char) (65159 - TextUtils.indexOf("", '0', 0, 0)), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        codes[position] = decoded;
                        try {
                            // Advances the box. Without this call, phase one would stay on one
                            // position.
                            Object[] callArgs = {index, index};
                            Object method = ReflectionCache.get(-1967682321);
                            if (method == null) {
                                int lookupLength = 17 - Color.green(0);
                                int lookupOffset = 2183 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char lookupKey = (char) (TextUtils.getOffsetAfter("", 0) + 32849);
                                byte zeroBits = (byte) 0;
                                byte sameBits = (byte) zeroBits;
                                method = ReflectionCache.resolve(lookupLength, lookupOffset, lookupKey, 1853807807,
                                        false, decodeHandlerName(zeroBits, sameBits, (byte) (sameBits + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Phase two narrows each long to its low 16 bits, in order.
                    char[] chars = new char[length];
                    index.value = 0;
                    while (index.value < length) {
                        int loopStep = handlerDecodeCounterMirror + 125;
                        handlerDecodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        chars[index.value] = (char) (int) codes[index.value];
                        try {
                            Object[] callArgs = {index, index};
                            Object method = ReflectionCache.get(-1967682321);
                            if (method == null) {
                                int lookupLength = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int lookupOffset = 2183 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char lookupKey = (char) (32849 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte zeroBits = (byte) 0;
                                byte sameBits = (byte) zeroBits;
                                method = ReflectionCache.resolve(lookupLength, lookupOffset, lookupKey, 1853807807,
                                        false, decodeHandlerName(zeroBits, sameBits, (byte) (sameBits + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The result is written to out[0], and each caller interns it.
                    out[0] = new String(chars);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Callback that receives the returned state. It logs a decoded 37-character message,
            // marks the view model read, and asks the badge singleton to refresh with the
            // application context and false.
            @Override
            public final void dispatch(AccountFeatureState state) {
                int zero = 2 % 2;
                int entryStep = handlerStateA + 67;
                handlerStateB = entryStep % 128;
                int entryParity = entryStep % 2;
                // The tag comes through getLogTag, which returns the value decoded in the
                // activity's static block.
                String tag = TuExperianAlertDetailsActivity.getLogTag();
                // makeMeasureSpec(0, 0) is 0, so the key is 0; normalizeMetaState(0) is 0, so the
                // length is 37.
                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                int length = 37 - KeyEvent.normalizeMetaState(0);
                int offset = TextUtils.getCapsMode("", 0, 0);
                Object[] messageOut = new Object[1];
                decodeHandlerString(key, length, offset, messageOut);
                LogInstrumentation.d(tag, ((String) messageOut[0]).intern());
                // The view model is marked read before the badge refresh is requested.
                model.markRead(true);
                Object[] badgeArgs = new Object[3];
                // The badge is refreshed with the application context rather than the activity.
                BadgeNotification notification = (BadgeNotification) (badgeArgs[0] = BadgeNotification.getInstance());
                badgeArgs[1] = activity.getApplicationContext();
                badgeArgs[2] = false;
                notification.refresh((Context) badgeArgs[1], (Boolean) badgeArgs[2]);
                int exitStep = handlerStateB + 71;
                handlerStateA = exitStep % 128;
                if (exitStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // The other callback logs and marks the view model. Which branch runs, and so whether
            // markRead receives true or false, depends only on the parity of handlerStateA + 113.
            // With handlerStateA at 0, the step is 113, which is odd, so the second branch runs
            // and passes false.
            @Override
            public final void flush() {
                int zero = 2 % 2;
                int entryStep = handlerStateA + 113;
                handlerStateB = entryStep % 128;
                if (entryStep % 2 == 0) {
                    String tag = TuExperianAlertDetailsActivity.getLogTag();
                    char key = (char) View.MeasureSpec.getSize(1);
                    int length = 58 / (ViewConfiguration.getScrollBarFadeDuration() >>> 7);
                    int offset = 106 - TextUtils.lastIndexOf("", '|');
                    Object[] messageOut = new Object[1];
                    decodeHandlerString(key, length, offset, messageOut);
                    LogInstrumentation.d(tag, ((String) messageOut[0]).intern());
                    model.markRead(true);
                } else {
                    String tag = TuExperianAlertDetailsActivity.getLogTag();
                    char key = (char) View.MeasureSpec.getSize(0);
                    // The length is 32, since the fade duration shifted right by 16 is 0. The
                    // offset is 37, because lastIndexOf("", '0') is -1. The key is 0.
                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32;
                    int offset = 36 - TextUtils.lastIndexOf("", '0');
                    Object[] messageOut = new Object[1];
                    decodeHandlerString(key, length, offset, messageOut);
                    LogInstrumentation.d(tag, ((String) messageOut[0]).intern());
                    model.markRead(false);
                }
            }

            // Builds a reflection member name from this handler's byte table
            private static String decodeHandlerName(int count, byte start, short seed) {
                // The first byte is 117 - seed * 52, and the output has count * 2 + 1 bytes. Each
                // later byte adds the table entry at position, which starts at 4 - start * 4. Both
                // callers pass count 0, so the result is the single seed byte and the table is
                // never read.
                int value = 117 - seed * 52;
                int last = count * 2;
                byte[] source = handlerNameBytes;
                int position = 4 - start * 4;
                byte[] bytes = new byte[last + 1];
                int index = -1;
                if (source == null) {
                    value = last + value;
                    position++;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        // new String(bytes, 0) gives each char the value b & 0xff.
                        return new String(bytes, 0);
                    }
                    value += source[position];
                    position++;
                }
            }
        });
        int exitStep = stateB + 53;
        stateA = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Opens the problem-report screen for the current alert. The alert type chooses a topic string
     * and whether screenTitle travels along, and for most types the enrollment flag picks between
     * createIntentWithExtra and createIntent.
     */
    private void checkEnrollmentStatus() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int zero = 2 % 2;
        // This report tag is shared by every intent below. The offset is 483, since
        // keyCodeFromString("") is 0. The length is 2 + 18 = 20, from a two-character substring.
        // The key is 0, because indexOf("", "") is 0.
        int tagOffset = 483 - KeyEvent.keyCodeFromString("");
        int tagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019076).substring(41, 43)
                .length() + 18;
        char tagKey = (char) TextUtils.indexOf("", "");
        Object[] tagOut = new Object[1];
        decodeString(tagOffset, tagLength, tagKey, tagOut);
        String reportTag = ((String) tagOut[0]).intern();
        // Both values are read once, so the switches work on a single snapshot.
        boolean enrolled = enrolledInNonCreditAlerts;
        AlertDetailViewModel model = viewModel;
        // With no view model, nothing is started, although the report tag was still decoded above.
        if (model != null) {
            int entryStep = stateB + 101;
            stateA = entryStep % 128;
            int entryParity = entryStep % 2;
            String alertType = model.getAlertType();
            // getAlertType must return non-null. hashCode on null throws NullPointerException,
            // which propagates to the caller.
            alertType.hashCode();
            int typeHash = alertType.hashCode();
            // Starts at 16, so that the one case that sets nothing on a match, hash 1814745484,
            // ends with index 16.
            int typeIndex = 16;
            // Branches on hashCode first, then confirms with equals against the decoded name,
            // because different strings can share a hash. A hash hit whose equals check fails, or
            // any unknown hash, gives -1.
            switch (typeHash) {
                case -2115791524:
                    {
                        // The offset is 6 + 397 = 403, from a six-character substring. The length
                        // is a resource character's code point minus 46.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017222)
                                .substring(0, 6).length() + 397;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017220)
                                .substring(0, 1).codePointAt(0) - 46;
                        char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 39934);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 0;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case -2091377222:
                    {
                        // The offset is 1 + 387 = 388. The length is 15 while the minimum fling
                        // velocity is below 65536. The key is 0, because a one-character substring
                        // has length 1.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018356)
                                .substring(20, 21).length() + 387;
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132020446).substring(2, 3).length() - 1);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 1;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case -1993425254:
                    {
                        // The offset is targetSdkVersion + 341 and the length is 1 + 11 = 12.
                        // normalizeMetaState(0) is 0, so the key is 1551.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 341;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020372)
                                .substring(8, 9).length() + 11;
                        char key = (char) (1551 - KeyEvent.normalizeMetaState(0));
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 2;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case -1671924455:
                    {
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 328;
                        // The length is 13 while elapsedRealtimeNanos is positive. The key is
                        // targetSdkVersion - 35.
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 12;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 3;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case -1048247489:
                    {
                        // The offset is 1 + 343 = 344. The length is 19 while the maximum fling
                        // velocity shifted right by 16 is 0. The key is 49833, since Color.red(0)
                        // is 0.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020274)
                                .substring(0, 1).length() + 343;
                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                        char key = (char) (49833 - Color.red(0));
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 4;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case -698423463:
                    {
                        // The offset is 11 + 319 = 330, from an eleven-character substring.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017781)
                                .substring(0, 11).length() + 319;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132021099)
                                .substring(11, 12).codePointAt(0) - 87;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            int matchStep = stateB + 71;
                            stateA = matchStep % 128;
                            if (matchStep % 2 != 0) {
                                typeIndex = 4;
                                break;
                            }
                            typeIndex = 5;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case -418500093:
                    {
                        // The offset is 314 while the edge slop is under 65536. The length is the
                        // package name length minus 12.
                        int offset = 314 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 12;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132019186).substring(0, 5).codePointAt(1) + 1346);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 6;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case -361513855:
                    {
                        // The offset is 1 + 298 = 299. The key is 0, because getMirror('0')
                        // returns 48.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017467)
                                .substring(58, 59).length() + 298;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017628)
                                .substring(0, 5).codePointAt(3) - 100;
                        char key = (char) (AndroidCharacter.getMirror('0') - 48);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (!alertType.equals(((String) out[0]).intern())) {
                            typeIndex = -1;
                            break;
                        }
                        int matchStep = stateA + 89;
                        stateB = matchStep % 128;
                        int matchParity = matchStep % 2;
                        typeIndex = 7;
                        break;
                    }
                case -139373272:
                    {
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132019403)
                                .substring(1, 2).codePointAt(0) + 175;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 14;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132018898).substring(19, 20).length() + 27123);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 8;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 82363046:
                    {
                        // currentThreadTimeMillis is never negative, so the comparison with -1
                        // yields 1 and the offset is 270. The key is 5474, because
                        // resolveOpacity(0, 0) is 0.
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int offset = 271 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                        char key = (char) (Drawable.resolveOpacity(0, 0) + 5474);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 9;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 248987687:
                    {
                        // The offset is 1 + 259 = 260, and the length is 2 + 8 = 10.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020446)
                                .substring(2, 3).length() + 259;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017508)
                                .substring(1, 3).length() + 8;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(5) + 17951);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (!alertType.equals(((String) out[0]).intern())) {
                            typeIndex = -1;
                            break;
                        }
                        typeIndex = 10;
                        break;
                    }
                case 736513590:
                    {
                        // The offset is 243 once the process has used CPU time, and 242 at zero.
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 242;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() + 25883);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 11;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 764140643:
                    {
                        // indexOf("", "", 0, 0) is 0, so the offset is 227. The length is 1 + 15 =
                        // 16.
                        int offset = 227 - TextUtils.indexOf("", "", 0, 0);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018685)
                                .substring(24, 25).length() + 15;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 12;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 1244250892:
                    {
                        // getOffsetAfter("", 0) is 0, so the offset is 212. The key is 1 - 1 = 0,
                        // from a one-character substring.
                        int offset = TextUtils.getOffsetAfter("", 0) + 212;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(26) - 86;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132019734).substring(9, 10).length() - 1);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 13;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 1410875533:
                    {
                        // The offset is 202 and the length is 10 while the delay and the velocity
                        // stay under 65536. The key is the package name length plus 57391.
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 202;
                        int length = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() + 57391);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            typeIndex = 14;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 1440502356:
                    {
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017546)
                                .substring(11, 12).codePointAt(0) + 87;
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132019108).substring(10, 11).length() + 40975);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            int matchStep = stateB + 97;
                            stateA = matchStep % 128;
                            int matchParity = matchStep % 2;
                            typeIndex = 15;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 1814745484:
                    {
                        // The offset is 179 while the jump-tap timeout is under 65536. The length
                        // is 1 + 12 = 13. The key is targetSdkVersion + 39596.
                        int offset = 179 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020657)
                                .substring(5, 6).length() + 12;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 39596);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        // On a match, typeIndex is left at its starting 16, which selects the
                        // case-16 branch below.
                        if (alertType.equals(((String) out[0]).intern())) {
                            int matchStep = stateB + 1;
                            stateA = matchStep % 128;
                            int matchParity = matchStep % 2;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                case 1983358300:
                    {
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(23) + 68;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020312)
                                .substring(24, 26).codePointAt(1) - 86;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        if (alertType.equals(((String) out[0]).intern())) {
                            int matchStep = stateB + 105;
                            stateA = matchStep % 128;
                            typeIndex = matchStep % 2 != 0 ? 72 : 17;
                            break;
                        }
                        typeIndex = -1;
                        break;
                    }
                default:
                    // Unknown alert types end as -1 and reach the default of the second switch,
                    // which starts nothing.
                    typeIndex = -1;
                    break;
            }

            // Maps indexes to report intents. Indexes 0, 2, 4, 6, 8, 12 and 17 always use
            // createIntentWithExtra with screenTitle. Indexes 1, 3, 5, 7, 9 to 11 and 13 to 16 use
            // it only when enrolled, and otherwise call createIntent without the title. Each
            // branch decodes its own topic string and starts exactly one activity.
            switch (typeIndex) {
                case 0:
                case 4:
                case 6:
                    {
                        // getMode(0) is 0, so the offset is 1306. The length is the package name
                        // length plus 27. Color.alpha(0) is 0, so the key is 38235.
                        int offset = 1306 - View.MeasureSpec.getMode(0);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 27;
                        char key = (char) (38235 - Color.alpha(0));
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        // This group ends with break instead of return. Nothing follows the
                        // switch, so the effect is the same.
                        startActivity(SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                reportTag, screenTitle));
                        break;
                    }
                case 1:
                    {
                        Intent intent;
                        // Enrolled users get the topic together with the current footer text.
                        // Others get a different topic string and no title.
                        if (enrolled) {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(12) + 1133;
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 35;
                            // indexOf("", '0', 0) is -1, so the key is 0.
                            char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                    reportTag, screenTitle);
                        } else {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132020291).substring(10, 12).length() + 1133;
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 24;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 45270);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 2:
                    {
                        // The length is 56 while the fade duration is under 65536. The key is
                        // targetSdkVersion + 10778.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020671)
                                .substring(26, 28).codePointAt(1) + 1071;
                        int length = 56 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 10778);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        startActivity(SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                reportTag, screenTitle));
                        return;
                    }
                case 3:
                    {
                        Intent intent;
                        if (enrolled) {
                            int branchStep = stateB + 49;
                            stateA = branchStep % 128;
                            int branchParity = branchStep % 2;
                            // Color.blue(0) is 0, so the offset is 1075. A one-character substring
                            // makes the length 60.
                            int offset = Color.blue(0) + 1075;
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017934).substring(1, 2).length() + 59;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 25503);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                    reportTag, screenTitle);
                        } else {
                            // lastIndexOf gives -1, so the offset is 1135. The length is the first
                            // package-name code point minus 47.
                            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1136;
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(0) - 47;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 45277);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 5:
                case 11:
                    {
                        Intent intent;
                        if (enrolled) {
                            // Scroll friction is positive, so the offset is 1010. The length is 65
                            // while elapsedRealtimeNanos is positive.
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int offset = 1011 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 64;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132019769).substring(5, 7).codePointAt(1) - 112);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                    reportTag, screenTitle);
                        } else {
                            // argb(0, 0, 0, 0) is 0, so the offset is 732. The key is 2 - 2 = 0,
                            // from a two-character substring.
                            int offset = 732 - Color.argb(0, 0, 0, 0);
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(25) - 54;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018149).substring(44, 46).length() - 2);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 7:
                    {
                        Intent intent;
                        if (enrolled) {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132019766).substring(33, 34).codePointAt(0) + 916;
                            // A nine-character substring makes the enrolled length 9 + 53 = 62.
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018415).substring(0, 9).length() + 53;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 36085);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                    reportTag, screenTitle);
                        } else {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 704;
                            // The length is 53. Thread priority plus 20 lies in 0..39, so after
                            // the shift by 6 the key is 0.
                            int length = 53 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 8:
                case 12:
                    {
                        // The thread id shifted right by 22 is 0 for ids below 4194304, giving
                        // offset 890. The length is 2 + 56 = 58.
                        int offset = 890 - (android.os.Process.myTid() >> 22);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018635)
                                .substring(32, 34).length() + 56;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132018916).substring(17, 19).codePointAt(1) + 54295);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        startActivity(SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                reportTag, screenTitle));
                        return;
                    }
                case 9:
                case 10:
                    {
                        Intent intent;
                        if (enrolled) {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 757;
                            int length = 58 - KeyEvent.getDeadChar(0, 0);
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 35);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                    reportTag, screenTitle);
                        } else {
                            // The global-action key timeout is positive, so the offset is 843. The
                            // length is targetSdkVersion + 12.
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int offset = 844 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 12;
                            // The key is 30248 while the double-tap timeout is under 65536.
                            char key = (char) (30248 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 13:
                case 14:
                    {
                        Intent intent;
                        if (enrolled) {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 639;
                            // The length is 58 for thread ids below 4194304.
                            int length = 58 - (android.os.Process.myTid() >> 22);
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132019341).substring(0, 1).codePointAt(0) + 2289);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                    reportTag, screenTitle);
                        } else {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(10) + 624;
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 25;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017605).substring(0, 2).codePointAt(1) - 105);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 15:
                    {
                        Intent intent;
                        if (enrolled) {
                            // indexOf("", "", 0, 0) is 0, giving offset 617.
                            int offset = 617 - TextUtils.indexOf("", "", 0, 0);
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018206).substring(54, 55).codePointAt(0) + 25;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017859).substring(52, 65).codePointAt(6) + 359);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                    reportTag, screenTitle);
                        } else {
                            // The offset is 5 + 558 = 563, and the length is 2 + 52 = 54.
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132018513).substring(0, 5).length() + 558;
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132019330).substring(46, 48).length() + 52;
                            // getBitsPerPixel(0) is -1 for the unknown format, so the key is
                            // 32321.
                            char key = (char) (32320 - ImageFormat.getBitsPerPixel(0));
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 16:
                    {
                        Intent intent;
                        if (enrolled) {
                            int branchStep = stateB + 1;
                            stateA = branchStep % 128;
                            Object decoded;
                            if (branchStep % 2 != 0) {
                                int offset = 12309 - (ViewConfiguration.getKeyRepeatTimeout() << 116);
                                int length = 69 >> ExpandableListView.getPackedPositionType(0L);
                                char key = (char) (ViewConfiguration.getScrollBarSize() / 18 * 55290);
                                Object[] out = new Object[1];
                                decodeString(offset, length, key, out);
                                decoded = out[0];
                            } else {
                                // The offset is 503 while the key-repeat timeout is under 65536.
                                // The packed type of position 0 is 0, the group type, so the
                                // length is 60. The key is 55290 when the scroll bar size is under
                                // 256.
                                int offset = 503 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int length = ExpandableListView.getPackedPositionType(0L) + 60;
                                char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 55290);
                                Object[] out = new Object[1];
                                decodeString(offset, length, key, out);
                                decoded = out[0];
                            }
                            intent = SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) decoded).intern(),
                                    reportTag, screenTitle);
                        } else {
                            int offset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 528;
                            // A three-character substring makes the length 3 + 51 = 54.
                            int length = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132020583).substring(0, 3).length() + 51;
                            char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 32286);
                            Object[] out = new Object[1];
                            decodeString(offset, length, key, out);
                            intent = SeeSomethingWrongActivity.createIntent(this, ((String) out[0]).intern(), reportTag);
                        }
                        startActivity(intent);
                        return;
                    }
                case 17:
                    {
                        // The offset is 4 + 418 = 422, and the length is targetSdkVersion + 26.
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017942)
                                .substring(0, 4).length() + 418;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 26;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132019493).substring(15, 16).codePointAt(0) - 99);
                        Object[] out = new Object[1];
                        decodeString(offset, length, key, out);
                        startActivity(SeeSomethingWrongActivity.createIntentWithExtra(this, ((String) out[0]).intern(),
                                reportTag, screenTitle));
                        return;
                    }
                default:
                    // Indexes without a branch, including -1, start nothing.
                    return;
            }
        }
    }

    /**
     * Fills charTable with 1361 chars and sets charKey, which every decodeString call reads.
     * ISO-8859-1 encoding turns each source character into one byte, and each table char is built
     * from two bytes in big-endian order, ByteBuffer's default.
     */
    static void initCharTable() {
        try {
            char[] table = new char[1361];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1361);
            // The table is assigned only after the copy succeeds, so a failed copy leaves
            // charTable null.
            charTable = table;
            charKey = -8509205412182458655L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The answer depends only on the shared counter. With stateA at 0, the step is 105, which is
     * odd, so the method returns true and stateB becomes 105.
     */
    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int step = stateA + 105;
        stateB = step % 128;
        return step % 2 != 0;
    }

    /**
     * Sends the saved state to handleRetry. The first two arguments sum to 0, which is not 1. The
     * third argument adds 1, from a one-character substring, but does not affect the branch.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        try {
            // args[0] is this and args[1] is the bundle, which is the layout handleRetry expects.
            dispatchCall(new Object[]{this, bundle}, 1813907681, -1813907681,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018883).substring(0, 1)
                    .length() + 1768993081);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Starts the report flow for this activity. -1962057717 + 1962057718 = 1, so dispatchCall
     * picks loadEnrollment.
     */
    private void openIssueReport() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatchCall(new Object[]{this}, -1962057717, 1962057718,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 995910832);
    }

    /**
     * Returns logTag and steps the shared counters on the way. The anonymous handler uses it for
     * its log calls.
     */
    static String getLogTag() {
        int zero = 2 % 2;
        int step = stateB + 77;
        int next = step % 128;
        stateA = next;
        String tag;
        if (step % 2 != 0) {
            tag = logTag;
            int trap = 15 / 0;
        } else {
            tag = logTag;
        }
        next += 79;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return tag;
    }

    /**
     * Static entry for the report flow, with the same arguments as openIssueReport, so it also
     * ends in checkEnrollmentStatus. Checked exceptions are rethrown unchanged.
     */
    public static void onReportIssueClicked(TuExperianAlertDetailsActivity activity) {
        try {
            int zero = 2 % 2;
            int entryStep = stateB + 37;
            stateA = entryStep % 128;
            int entryParity = entryStep % 2;
            dispatchCall(new Object[]{activity}, -1962057717, 1962057718,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 995910832);
            int exitStep = stateB + 71;
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflection member name from the byte table
    private static String decodeName(short seed, byte start, int count) {
        // The first output byte is 117 - seed * 52, and there are count * 3 + 1 bytes. position
        // starts at start + 4 and moves before each read, so later bytes subtract nameBytes[start
        // + 5] onward. Every caller passes count 0, so the result is just the seed byte and
        // nameBytes is not read.
        int position = start + 4;
        int last = count * 3;
        byte[] source = nameBytes;
        int value = 117 - seed * 52;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = -value + last;
            index = -1;
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) gives each char the value b & 0xff.
                return new String(bytes, 0);
            }
            value = -source[position] + value;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
        // that path as ended.
        throw (T) thrown;
    }

    /**
     * Lets the static handleRetry reach the superclass restoreState, which a static method cannot
     * call through super. handleRetry calls it before any layout work.
     */
    private void superOnCreateContent(Bundle bundle) {
        super.restoreState(bundle);
    }
}
