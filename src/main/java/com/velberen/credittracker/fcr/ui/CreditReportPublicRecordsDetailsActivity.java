/*
 * Shows one public record from the full credit report. onCreate logs a message, lays out the
 * screen, reads a record index from the launching intent, gets the report through FCRSingleton,
 * sets the title from that record and hands the record to PublicRecordBuilder. The row's click
 * listener calls delegateLaunch, which runs launchSeeSomethingWrong and then openSeeSomethingWrong
 * to start SeeSomethingWrongActivity. Every intent key, log text and screen string comes from
 * decodeString, which turns int arrays into strings using cipherKey. Static branch counters shared
 * by all methods are advanced modulo 128 along the way.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.api.model.fullcreditreport.PublicRecordsList;
import com.velberen.credittracker.databinding.PublicRecordDetailsBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

public class CreditReportPublicRecordsDetailsActivity extends Hilt_CreditReportPublicRecordsDetailsActivity {
    /**
     * Key words for decodeString, set by initCipherKey in the static initializer; decodeString
     * uses them both to size and to fill its round key.
     */
    private static int[] cipherKey;
    /**
     * Read by buildMethodName only when the name it builds is longer than one char.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Branch counters used by the string decoder.
    private static int decodeState;
    private static int decodeCounter;
    // Branch counters used by the screen logic.
    private static int branchState;
    private static int branchCounter;
    /**
     * Log tag, decoded once in the static initializer and interned.
     */
    private final static String TAG;
    /**
     * The record on screen; it stays null unless onCreate finds it in the report, and
     * PublicRecordBuilder runs only when it is set.
     */
    private PublicRecordsList record;

    static {
        NAME_SEED = 203;
        decodeState = 0;
        decodeCounter = 1;
        branchState = 0;
        branchCounter = 1;
        // This must run before any decodeString call, because decoding reads cipherKey.
        initCipherKey();
        // Color.alpha(0) is 0, so the tag is decoded to 40 chars.
        int tagLength = 40 - Color.alpha(0);
        int[] encodedTag = {};
        Object[] tag = new Object[1];
        decodeString(tagLength, encodedTag, tag);
        TAG = ((String) tag[0]).intern();
        // Starting from branchCounter 1 this gives 70, which is even, so the throwing branch is
        // skipped during class setup.
        int next = branchCounter + 69;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Declares the reflective checked exceptions but does no work; all setup happens in onCreate.
     */
    public CreditReportPublicRecordsDetailsActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any throwable, checked or not, leaves onCreate unchanged through rethrow.
        try {
            int i = 2 % 2;
            super.onCreate(savedInstanceState);

            String tag = TAG;
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The sign of the thread time is added to 27, so a positive time gives a 28-char
            // message and exactly zero gives 27.
            int messageLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 27;
            int[] encodedMessage = {};
            Object[] message = new Object[1];
            decodeString(messageLength, encodedMessage, message);
            LogInstrumentation.d(tag, ((String) message[0]).intern());

            // Draws the screen behind transparent status and navigation bars; the top and bottom
            // inset views are handed to Utils.dispatch further down.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            PublicRecordDetailsBinding binding = PublicRecordDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setComposeView(binding.composeView);

            // A click goes through the lambda class to delegateLaunch and from there on to
            // SeeSomethingWrongActivity.
            binding.seeSomethingWrongBinding.getRoot()
                    .setOnClickListener(new CreditReportPublicRecordsDetailsActivity$$ExternalSyntheticLambda0(this));

            Intent intent=getIntent();
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            // The key length is the app's targetSdkVersion minus 18; for example, a target of 34
            // gives a 16-char key.
            int extraKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
            int[] encodedExtraKey = {};
            Object[] extraKey = new Object[1];
            decodeString(extraKeyLength, encodedExtraKey, extraKey);
            // Without this extra, no lookup happens, record stays null and the title is not set
            // here.
            if (intent.hasExtra(((String) extraKey[0]).intern())) {
                int next = branchCounter + 15;
                branchState = next % 128;
                int parity = next % 2;
                int indexKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
                int[] encodedIndexKey = {};
                Object[] indexKey = new Object[1];
                decodeString(indexKeyLength, encodedIndexKey, indexKey);
                // The value defaults to 0 and is used directly as a position in the report's
                // public-records list.
                int publiceRecordID=intent.getIntExtra(((String) indexKey[0]).intern(), 0);
                Object[] reportArgs = new Object[1];
                // The inner dispatch returns the FCRSingleton instance and stores it in
                // reportArgs[0] while the salt argument is computed, so the outer dispatch
                // receives it and returns the FullCreditReport.
                FullCreditReport fullCreditReport= (FullCreditReport) FCRSingleton.dispatch(reportArgs,
                        -657901263, 657901268,
                        System.identityHashCode(reportArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                        -2073462488, 2073462490, (int) System.currentTimeMillis())));
                record = (PublicRecordsList) fullCreditReport.getPublicRecordsList().get(publiceRecordID);
                // A null entry at that position falls back to the default title resource.
                if (record != null) {
                    int titleNext = branchCounter + 113;
                    branchState = titleNext % 128;
                    int titleParity = titleNext % 2;
                    setScreenTitle(record.getClassificationDisplay());
                    int afterNext = branchState + 105;
                    branchCounter = afterNext % 128;
                    int afterParity = afterNext % 2;
                } else {
                    setScreenTitle(getString(R.string.public_record_default_title));
                }
            }

            if (record!=null) {
                Object[] recordBld = new Object[1];
                // The builder is created and stored in recordBld[0] while the salt argument is
                // computed, so dispatch finds it, together with the record and this activity, in
                // its args.
                PublicRecordBuilder.dispatch(recordBld, -434997766, 434997774,
                        System.identityHashCode(recordBld[0] = new PublicRecordBuilder(record, this)));
            }

            // This event is tracked on every onCreate that gets this far, whether or not a record
            // was found.
            AnalyticsWrapper.trackEventResource(R.string.analytics_public_record_details);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached from delegateLaunch. The parity is taken before openSeeSomethingWrong runs, so when
     * it is even the method throws only after the activity has already been started.
     */
    private void launchSeeSomethingWrong() {
        int i = 2 % 2;
        int next = branchState + 41;
        branchCounter = next % 128;
        int parity = next % 2;
        openSeeSomethingWrong();
        if (parity == 0) {
            throw null;
        }
        int after = branchState + 113;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Tracks the report-issue analytics event, then starts SeeSomethingWrongActivity with two
     * decoded strings: a screen name and a detail text.
     */
    private void openSeeSomethingWrong() {
        try {
            int i = 2 % 2;
            int next = branchCounter + 53;
            branchState = next % 128;
            int parity = next % 2;
            AnalyticsWrapper.trackEventResource(R.string.analytics_public_record_report_issue);
            // The length is the code point at index 9 of the installed package name minus 45, so
            // it depends on that name.
            int sourceLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) - 45;
            int[] encodedSource = {};
            Object[] source = new Object[1];
            decodeString(sourceLength, encodedSource, source);
            String screen = ((String) source[0]).intern();
            // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the detail text
            // is 28 chars.
            int detailLength = TextUtils.indexOf("", '0', 0, 0) + 29;
            int[] encodedDetail = {};
            Object[] detail = new Object[1];
            decodeString(detailLength, encodedDetail, detail);
            startActivity(SeeSomethingWrongActivity.createIntent(this, screen, ((String) detail[0]).intern()));
            int after = branchState + 21;
            branchCounter = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes the encrypted words into a string of resultLength chars, stored in out[0].
    private static void decodeString(int resultLength, int[] encoded, Object[] out) {
        // Runs a 16-round Feistel block cipher. Each pair of ints in encoded is one 64-bit block
        // split into two 32-bit halves; it goes through the rounds with an 18-word round key and
        // is written out as four chars. That yields encoded.length * 2 chars, of which the first
        // resultLength are kept.
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            decode: {
                // Each key word is first passed through a static int-to-int method taken from
                // MethodCache; if the lookup returns null, the method is loaded with
                // MethodCache.load.
                if (key != null) {
                    int keyLength = key.length;
                    int[] decodedKey = new int[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        int word = key[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                // These system calls only contribute a sign or a value that shifts
                                // down to zero, giving offset 15, count 597 and seed 54782, the
                                // same arguments as in the second key loop.
                                float minVolume = AudioTrack.getMinVolume();
                                int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
                                int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 597;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char seed = (char) (54783
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodCache.load(offset, count, seed, 1512481468, false,
                                        buildMethodName(first, second, (byte) second), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failure on any single word abandons the whole decode; the failure
                            // is rethrown after the labelled block, unwrapped to its cause if it
                            // has one.
                            break decode;
                        }
                        decodedKey[k] = value;
                    }
                    // From here on, only the length of key is used, to size roundKey.
                    key = decodedKey;
                }
                int roundKeyLength = key.length;
                int[] roundKey = new int[roundKeyLength];
                // key and source both start from cipherKey, so they have the same length, and the
                // rounds below read roundKey up to index 17, which needs at least 18 words.
                int[] source = cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    int next = decodeState + 33;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    for (int k = 0; k < sourceLength; k++) {
                        int step = decodeCounter + 59;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        int word = source[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                // A zero spec size, a scroll bar size shifted by 8 and the sign of
                                // a zero fraction are all 0, so this also loads with offset 15,
                                // count 597 and seed 54782.
                                int offset = 15 - View.MeasureSpec.getSize(0);
                                int count = 597 - (ViewConfiguration.getScrollBarSize() >> 8);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char seed = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                        + 54782);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodCache.load(offset, count, seed, 1512481468, false,
                                        buildMethodName(first, second, (byte) second), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedSource[k] = value;
                    }
                    source = decodedSource;
                }
                // roundKey is reversed before and after each block, so every block starts from the
                // same word order.
                System.arraycopy(source, 0, roundKey, 0, roundKeyLength);
                state.index = 0;
                int start = decodeState + 3;
                decodeCounter = start % 128;
                int startParity = start % 2;
                // Nothing in this loop sets state.index directly; the reflective call after each
                // block receives state and has to move the index forward, otherwise the same block
                // is decoded again.
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        // Each int holds two chars, high 16 bits first, so encoded[index] and
                        // encoded[index + 1] together give the four chars of one block.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.reverse(roundKey);
                        int round = 0;
                        while (round < 16) {
                            int step = decodeCounter + 69;
                            decodeState = step % 128;
                            // Both branches run the same round: XOR the left half with
                            // roundKey[round], pass it through roundFunction and a reflectively
                            // loaded method, then shift the halves. They differ in how a failure
                            // is rethrown and in how far round advances.
                            if (step % 2 != 0) {
                                state.left ^= roundKey[round];
                                int mixed = CipherState.roundFunction(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodCache.lookup(-359089511);
                                    if (method == null) {
                                        // A positive uptime makes offset 29; together with count
                                        // 1754 and seed 0 this matches the arguments built in the
                                        // other branch.
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int offset = 30 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                        int count = 1754 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        char seed = (char) TextUtils.getTrimmedLength("");
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = MethodCache.load(offset, count, seed, 240249545, false,
                                                buildMethodName(first, second, (byte) (second + 5)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Unwraps the cause, such as the target of an
                                    // InvocationTargetException, before throwing it.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 120;
                                continue;
                            }
                            state.left ^= roundKey[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.lookup(-359089511);
                                if (method == null) {
                                    int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29;
                                    int count = View.MeasureSpec.getMode(0) + 1754;
                                    char seed = (char) TextUtils.getOffsetBefore("", 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MethodCache.load(offset, count, seed, 240249545, false,
                                            buildMethodName(first, second, (byte) (second + 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // Undoes the last swap, then XORs roundKey[16] into the right half and
                        // roundKey[17] into the left half before splitting both back into four
                        // chars.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKey[16];
                        state.left ^= roundKey[17];
                        int leftHalf = state.left;
                        int rightHalf = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverse(roundKey);
                        // Each block's output starts at chars[index * 2], matching the
                        // two-chars-per-int layout of the input.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.lookup(-2047896294);
                            if (method == null) {
                                // For thread IDs below 2^22 the shift gives 0;
                                // keyCodeFromString("") and the type of packed position 0 are also
                                // 0, so offset is 24, count 914 and seed 51742.
                                int offset = (android.os.Process.myTid() >> 22) + 24;
                                int count = 914 - KeyEvent.keyCodeFromString("");
                                char seed = (char) (51742 - ExpandableListView.getPackedPositionType(0L));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodCache.load(offset, count, seed, 1629930826, false,
                                        buildMethodName(first, second, (byte) (second | 6)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Chars beyond resultLength, for example from the tail of the last block, are
                    // dropped.
                    out[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // Reached only by a break, after a key conversion, a round call or the index-advancing
            // call has failed.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores selector, check and salt and returns whether branchCounter + 21 is even, updating
     * branchState as it goes; isUpdateRequired returns this boolean.
     */
    public static Object dispatch(Object[] args, int selector, int check, int salt) {
        CreditReportPublicRecordsDetailsActivity activity = (CreditReportPublicRecordsDetailsActivity) args[0];
        int i = 2 % 2;
        int counter = CreditReportPublicRecordsDetailsActivity.branchCounter;
        int next = counter + 21;
        branchState = next % 128;
        boolean result = next % 2 == 0;
        counter += 81;
        branchState = counter % 128;
        int parity = counter % 2;
        return result;
    }

    /**
     * Fills cipherKey; the static initializer calls it before the first decode.
     */
    static void initCipherKey() {
        cipherKey = new int[]{};
    }

    @Override
    public final boolean isUpdateRequired() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // dispatch ignores the salt built from one char of a string resource, so only the branch
        // counter decides the result.
        return (Boolean) dispatch(new Object[]{this}, 966305884, -966305884,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019425).substring(2, 3)
                .length() - 1049364197);
    }

    /**
     * Entry point used by the click lambda. It advances the counters, calls
     * launchSeeSomethingWrong, and throws when branchCounter + 5 is odd, which happens only after
     * the launch.
     */
    public static void delegateLaunch(CreditReportPublicRecordsDetailsActivity activity) {
        int i = 2 % 2;
        int next = branchCounter + 5;
        branchState = next % 128;
        int parity = next % 2;
        activity.launchSeeSomethingWrong();
        if (parity != 0) {
            throw null;
        }
    }

    // Builds a reflective method name from the name byte table.
    private static String buildMethodName(byte lengthSeed, byte indexSeed, byte valueSeed) {
        // Every caller in this class passes zero seeds, which gives index 3, length 1 and value
        // 110 plus valueSeed. The name is therefore one char, and NAME_BYTES is read only from the
        // second char on.
        int index = 3 - indexSeed * 2;
        byte[] source = NAME_BYTES;
        int length = 1 - lengthSeed * 4;
        int value = valueSeed + 110;
        byte[] name = new byte[length];
        int position;
        // A null table subtracts index from the first value; otherwise the first char is value
        // unchanged.
        if (source == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            if (++position == length) {
                // The hibyte-0 String constructor maps each byte b to the char b & 0xff.
                return new String(name, 0);
            }
            index++;
            value = -source[index] + value;
        }
    }

    /**
     * Throws any throwable without wrapping it. Because T is erased, checked exceptions pass
     * through callers that do not declare them, and the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
