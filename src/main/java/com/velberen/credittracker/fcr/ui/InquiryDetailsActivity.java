/*
 * Shows the details of one credit inquiry passed in through the launching intent. onCreate
 * inflates the view binding and enables edge-to-edge drawing. When the intent carries the inquiry
 * extra, onCreate unwraps it with Parceler and binds it into the fields view and the
 * lender-remarks view. Intent keys, and the two strings given to the report screen, are built at
 * runtime by decode from a base offset, a reflective per-character transform, an optional rotation
 * and an optional reversal. A tap on the "see something wrong" row goes through the static
 * dispatch to startSeeSomethingWrong, which tracks an analytics event and starts
 * SeeSomethingWrongActivity. Every method shares the static counters and keeps them modulo 128.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.InquiryList;
import com.velberen.credittracker.databinding.ActivityInquiryDetailsBinding;
import com.velberen.credittracker.fcr.ui.view.FCRInquiryDetailsFields;
import com.velberen.credittracker.fcr.ui.view.FCRLenderInfoRemarksView;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.LaunchDialerEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import o.MediaBrowserCompat;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import runtime.DecodeCursor;

public class InquiryDetailsActivity extends Hilt_InquiryDetailsActivity {
    /**
     * Set from the binding in onCreate and null before it; the remarks view receives the inquiry's
     * creditor info.
     */
    private FCRLenderInfoRemarksView remarksView;
    /**
     * Also set in onCreate; it is handed to FCRInquiryDetailsFields.dispatch together with the
     * unwrapped inquiry.
     */
    private FCRInquiryDetailsFields fieldsView;

    /**
     * Does nothing; all setup happens in onCreate.
     */
    public InquiryDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            // Must run before setContentView so the generated Hilt base class can inject
            // dependencies and the activity is initialised.
            super.onCreate(savedInstanceState);
            // Transparent bars in both light and dark mode let content draw behind the system
            // bars, which is why the inset views are handed on below.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));

            ActivityInquiryDetailsBinding binding = ActivityInquiryDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setComposeView(binding.composeView);
            remarksView = binding.lenderInfoRemarks.getRoot();
            fieldsView = binding.inquiryDetailsInfo.getRoot();
            // The listener goes through the static onSeeSomethingWrongClick rather than calling
            // startSeeSomethingWrong directly.
            binding.seeSomethingWrong.getRoot().setOnClickListener(view -> onSeeSomethingWrongClick(this));

            // Hands the top and bottom inset views to Utils.dispatch; the last argument is the
            // current time truncated to an int.
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());

            setScreenTitle(getString(R.string.setPrecomputedText));

            Intent intent = getIntent();
            // The extra's key is decoded at runtime
            int keyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 13;
            char[] keyEncoded = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            // The sign of the uptime is 1 once the device has been up for any time, so keyBase is
            // 113.
            int keyBase = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 112;
            // getThreadPriority returns a nice value in -20..19; adding 20 gives 0..39, and
            // shifting right by 6 gives 0, so keyShift is 14.
            int keyShift = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14;
            Object[] keyResult = new Object[1];
            decode(keyLength, keyEncoded, keyBase, keyShift, false, keyResult);
            // Without this extra, neither view is bound and the screen keeps its empty layout.
            if (intent.hasExtra(((String) keyResult[0]).intern())) {
                int counter = offset + 125;
                stepCounter = counter % 128;
                int parity = counter % 2;
                Object[] bindArgs = new Object[2];
                Intent extrasIntent = getIntent();
                int extraLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) - 93;
                char[] extraEncoded = {};
                int extraBase = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 78;
                int extraShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020186)
                        .substring(0, 5).codePointAt(1) - 87;
                Object[] extraKey = new Object[1];
                decode(extraLength, extraEncoded, extraBase, extraShift, false, extraKey);
                // Parcels.unwrap turns the Parceler wrapper stored in the extra back into the
                // InquiryList.
                InquiryList inquiry = (InquiryList) Parcels.unwrap(extrasIntent.getParcelableExtra(((String) extraKey[0])
                        .intern()));
                // The identity hash of this same view is passed as the last argument below.
                FCRInquiryDetailsFields fields = (FCRInquiryDetailsFields) (bindArgs[0] = fieldsView);
                bindArgs[1] = inquiry;
                FCRInquiryDetailsFields.dispatch(bindArgs, 1015773674, -1015773674, System.identityHashCode(fields));
                // Binds a title string and the inquiry's creditor info; the third argument is
                // null.
                remarksView.bind(getString(R.string.onLayout), inquiry.getCreditorInfo(), null);
                int next = offset + 1;
                stepCounter = next % 128;
                int nextParity = next % 2;
            }

            // Tracked whether or not the inquiry extra was present.
            AnalyticsWrapper.trackEventResource(R.string.FeatureCombinationQueryImplCompanionNO_OP_CALLBACK1);
            int finalCounter = offset + 109;
            stepCounter = finalCounter % 128;
            if (finalCounter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            // Rethrows any checked reflective exception unchanged rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int counter = stepCounter + 121;
        int updated = offset = counter % 128;
        int parity = counter % 2;
        int next = updated + 39;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return true;
    }

    private void reportProblem() {
        // Makes the same call as onSeeSomethingWrongClick.
        dispatch(new Object[]{this}, 342182987, -342182987, System.identityHashCode(this));
    }

    /**
     * dispatch ignores its int arguments, so each branch reduces to openSeeSomethingWrong with the
     * activity.
     */
    public static void onSeeSomethingWrongClick(InquiryDetailsActivity activity) {
        int zero = 2 % 2;
        int counter = offset + 103;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            dispatch(new Object[]{activity}, 342182987, -342182987, System.identityHashCode(activity));
            ((Object) null).hashCode();
            throw null;
        }
        dispatch(new Object[]{activity}, 342182987, -342182987, System.identityHashCode(activity));
    }

    @Subscribe
    public void onLaunchDialerEvent(LaunchDialerEvent event) {
        int zero = 2 % 2;
        int counter = offset + 19;
        stepCounter = counter % 128;
        int parity = counter % 2;
        Utils.dispatch(new Object[]{this, event.getPhoneNum()}, 2047552565, -2047552553, (int) System.currentTimeMillis());
        int next = stepCounter + 57;
        offset = next % 128;
        int nextParity = next % 2;
    }

    /**
     * unscramble reads this byte table.
     */
    private static final byte[] scrambleKey = {};
    private static final int keyLength = 44;
    /**
     * decode writes decodeIndex from decodeStep.
     */
    private static int decodeIndex = 0;
    private static int decodeStep = 1;
    private static int stepCounter = 0;
    private static int offset = 1;
    /**
     * Passed as the second argument to the reflective transform for every character that decode
     * produces.
     */
    private static int seed = 1474948426;

    /**
     * Writes 1 - 2*b3 bytes. The first byte is b2*2 + 112, and each later byte subtracts the next
     * table entry from its predecessor. With b3 = 0 the result is a one-character string. The
     * single-argument-offset String constructor used here makes each byte the low half of a char.
     */
    private static String unscramble(byte b, byte b2, byte b3) {
        int len = b3 * 2;
        byte[] key = scrambleKey;
        int descOffset = 3 - b * 2;
        int localSeed = b2 * 2 + 112;
        byte[] result = new byte[1 - len];
        int resultIndex = 0 - len;
        int position;
        // scrambleKey is a final non-null array, so the else branch runs.
        if (key == null) {
            localSeed = descOffset + -localSeed;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) localSeed;
            // resultIndex is -len, so the loop stops right after the byte at that position is
            // written.
            if (position == resultIndex) {
                return new String(result, 0);
            }
            position++;
            descOffset++;
            localSeed += -key[descOffset];
        }
    }

    static {
        // Sets the statics to the same values as their initializers.
        seed = 1474948426;
        offset = 1;
        stepCounter = 0;
        decodeIndex = 0;
        decodeStep = 1;
    }

    /**
     * Decodes an obfuscated string and stores it in {@code result[0]}.
     */
    private static void decode(int len, char[] encrypted, int base, int shift, boolean reverse, Object[] result) {
        try {
            int zero = 2 % 2;
            // The cursor holds index, value and count. Nothing in this loop changes index except
            // the reflective advance call, which the loop needs in order to terminate.
            DecodeCursor parser = new DecodeCursor();
            char[] buffer = new char[len];
            parser.index = 0;
            Throwable failure;
            decoding:
            while (true) {
                // After all len characters are built, the buffer is rotated, optionally reversed,
                // and then turned into the result string.
                if (parser.index >= len) {
                    if (shift > 0) {
                        int counter = decodeStep + 97;
                        decodeIndex = counter % 128;
                        int parity = counter % 2;
                        parser.count = shift;
                        char[] rotated = new char[len];
                        System.arraycopy(buffer, 0, rotated, 0, len);
                        // Together these two copies rotate left by shift. For example, with len 5
                        // and shift 2, "abcde" becomes "cdeab". shift must not exceed len, or
                        // arraycopy throws.
                        System.arraycopy(rotated, 0, buffer, len - parser.count, parser.count);
                        System.arraycopy(rotated, parser.count, buffer, 0, len - parser.count);
                    }
                    if (reverse) {
                        int counter = decodeStep + 51;
                        decodeIndex = counter % 128;
                        int parity = counter % 2;
                        char[] reversed = new char[len];
                        parser.index = 0;
                        while (parser.index < len) {
                            int loopCounter = decodeStep + 79;
                            decodeIndex = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            // Position i takes the character at len - 1 - i, with the cursor
                            // advanced through the same reflective method as in the main loop.
                            reversed[parser.index] = buffer[len - parser.index - 1];
                            try {
                                Object[] advanceArgs = {parser, parser};
                                // The Method is fetched by id; on null it is resolved through the
                                // longer overload, using a name from unscramble and (Object,
                                // Object) parameter types.
                                Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (advance == null) {
                                    int nameLength = 33 - KeyEvent.keyCodeFromString("");
                                    // Process ids are below 2^22, so the shift yields 0 and
                                    // nameOffset is 2064.
                                    int nameOffset = (android.os.Process.myPid() >> 22) + 2064;
                                    char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20751);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    advance = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            -108810886, false, unscramble(low, high, (byte) (high - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                // The labelled break leaves the outer loop so the failure is
                                // rethrown below.
                                failure = thrown;
                                break decoding;
                            }
                        }
                        buffer = reversed;
                    }
                    String decoded = new String(buffer);
                    int counter = decodeStep + 19;
                    decodeIndex = counter % 128;
                    if (counter % 2 != 0) {
                        int crash = 33 / 0;
                        result[0] = decoded;
                        return;
                    }
                    result[0] = decoded;
                    return;
                }
                parser.value = encrypted[parser.index];
                // Each output character starts as base plus the encoded value; the transform then
                // maps it together with seed.
                buffer[parser.index] = (char) (base + parser.value);
                int pos = parser.index;
                char current = buffer[pos];
                int key = seed;
                char charValue;
                try {
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    transformArgs[0] = (int) current;
                    Object transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (transform == null) {
                        // The default maximum drawing cache size is below 2^24, so the shift
                        // yields 0 and nameLength is 68.
                        int nameLength = 68 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        // indexOf of an empty string in an empty range returns 0, so nameOffset is
                        // 1150.
                        int nameOffset = 1150 - TextUtils.indexOf("", "", 0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        char nameKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 41096);
                        byte low = (byte) 0;
                        byte same = (byte) low;
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -107704919,
                                false, unscramble(low, same, (byte) same), new Class[]{int.class, int.class});
                    }
                    // The transform takes (int, int) and returns a boxed Character, which replaces
                    // the buffer entry.
                    charValue = (Character) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                buffer[pos] = charValue;
                try {
                    Object[] advanceArgs = {parser, parser};
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (advance == null) {
                        // These three lines give 33, 2064 and 20751, the same values as the lookup
                        // in the reverse loop.
                        int nameLength = TextUtils.indexOf("", "") + 33;
                        int nameOffset = 2064 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char nameKey = (char) (20750 - TextUtils.indexOf("", '0', 0));
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886,
                                false, unscramble(low, high, (byte) (high - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // Moves on to the next character only after the cursor has advanced.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // An InvocationTargetException from a reflective call is unwrapped so that the
            // underlying exception surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tracks an analytics event, then decodes two strings and passes them to
     * SeeSomethingWrongActivity.createIntent.
     */
    private void startSeeSomethingWrong() {
        try {
            int zero = 2 % 2;
            int counter = stepCounter + 19;
            offset = counter % 128;
            int parity = counter % 2;
            AnalyticsWrapper.trackEventResource(R.string.Camera2CapturePipelineScreenFlashTaskExternalSyntheticLambda6);
            int firstLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018651).substring(9, 17)
                    .codePointAt(3) - 63;
            char[] firstEncoded = {};
            int firstBase = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 72;
            int firstShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020456).substring(0, 2)
                    .length() + 19;
            Object[] firstResult = new Object[1];
            // The first string is the only one decoded with reversal.
            decode(firstLength, firstEncoded, firstBase, firstShift, true, firstResult);
            String firstArgument = ((String) firstResult[0]).intern();
            int secondLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 7;
            char[] secondEncoded = {};
            int secondBase = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017289).substring(36, 38)
                    .codePointAt(0) + 7;
            // indexOf returns 0 here, so secondShift is 4.
            int secondShift = TextUtils.indexOf("", "", 0, 0) + 4;
            Object[] secondResult = new Object[1];
            decode(secondLength, secondEncoded, secondBase, secondShift, false, secondResult);
            startActivity(SeeSomethingWrongActivity.createIntent(this, firstArgument, ((String) secondResult[0]).intern()));
            int next = stepCounter + 3;
            offset = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * magic1, magic2 and callerHash are ignored; the call always forwards args to
     * openSeeSomethingWrong and returns null.
     */
    public static Object dispatch(Object[] args, int magic1, int magic2, int callerHash) {
        return openSeeSomethingWrong(args);
    }

    private static Object openSeeSomethingWrong(Object[] args) {
        // args[0] must be an InquiryDetailsActivity, otherwise a ClassCastException is thrown.
        InquiryDetailsActivity activity = (InquiryDetailsActivity) args[0];
        int zero = 2 % 2;
        int counter = offset + 65;
        stepCounter = counter % 128;
        int parity = counter % 2;
        activity.startSeeSomethingWrong();
        if (parity != 0) {
            int crash = 83 / 0;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
