/*
 * Shows how to improve a credit score. On each resume it asks AuthenticationManager for the credit
 * view and, when a score is present, fills in a date line, an optional high-score summary card and
 * one card per score factor. Views come from the generated binding in onCreateView and are kept in
 * fields that the response handler writes to. The log tag, the date pattern and the FAQ intent's
 * extra key are not stored as literals but rebuilt at runtime by decryptString and decryptMessage.
 * Both fetch helper methods through ReflectionCache and unwrap reflective failures with
 * rethrowCause.
 */
package com.velberen.credittracker.improve.suggestion.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ScoreFactor;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.databinding.FragmentScoreImprovementBinding;
import com.velberen.credittracker.faq.ui.FAQActivity;
import com.velberen.credittracker.improve.suggestion.ui.view.ScoreImprovementCardView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import runtime.DecoderState;
import runtime.ReflectionCache;
import runtime.StringCipher;

public class ScoreImprovementFragment extends Hilt_ScoreImprovementFragment {

    /**
     * Byte sources for decodeMethodName and decodeMessageMethodName, which walk them by index once
     * the first output byte is written.
     */
    private static final byte[] METHOD_NAME_DATA = {};
    private static final byte[] MESSAGE_METHOD_NAME_DATA = {};
    /**
     * XOR mask that decryptMessage applies to its three int keys and to every entry it reads from
     * messageBytes or messageShorts before using it.
     */
    private static final long MESSAGE_MASK = 0x386a4e3d0bf406c7L;

    /**
     * Key for decryptString; it is XORed with a second constant before StringCipher.prepare and
     * also passed raw to the per-character helper. It must be set by initStringKey before any
     * decryptString call.
     */
    private static long stringKey;

    /**
     * Tables read by decryptMessage: messageBytes is used whenever it is non-null, otherwise
     * messageShorts is indexed instead. The three int keys are offsets XORed with MESSAGE_MASK at
     * the point of use.
     */
    private static short[] messageShorts;
    private static int messageIndexKey = -570810334;
    private static int messageLengthKey = 200541859;
    private static int messageStepKey = 1053068453;
    private static byte[] messageBytes = new byte[]{};

    /**
     * Tag for every error log in this class, built once during class initialisation and interned.
     */
    public static final String logTag;

    static {
        // Must run first, because decryptString on the next lines reads stringKey.
        initStringKey();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] out = new Object[1];
        // The seed is the sign of the maximum volume (1, 0 or -1), reduced by the nested ternary
        // to an int before being passed on.
        decryptString(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, new char[]{}, out);
        logTag = ((String) out[0]).intern();
    }

    /**
     * References taken from the binding in onCreateView and written by bindScoreDetails when a
     * response arrives.
     */
    private CardView summaryCard;
    private NestedScrollView scrollView;
    private TextView scoreValueView;
    private TextView scoreText;
    private LinearLayout cardContainer;

    /**
     * Cleared in onDestroyView so the fragment does not hold the view hierarchy after its view is
     * gone.
     */
    private FragmentScoreImprovementBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view fields below are copied out once here, so later code reaches views through them
        // rather than through binding.
        binding = FragmentScoreImprovementBinding.inflate(inflater, container);

        cardContainer = binding.linearLayout;
        summaryCard = binding.cardView;
        scoreValueView = binding.textView1;
        scrollView = binding.scrollView;
        scoreText = binding.textView2;

        scrollView.requestLayout();

        setHasOptionsMenu(false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the fragment refetches and rebinds. With
        // directExecutor the callback runs on whichever thread completes the future.
        Futures.addCallback(
                AuthenticationManager.getInstance().fetchCreditView(),
                new FutureCallback<ApiResponse<CreditViewResponse>>() {

            @Override
            public void onSuccess(ApiResponse<CreditViewResponse> result) {
                handleResponse(result);
            }

            private void handleResponse(ApiResponse<CreditViewResponse> result) {
                // Binds only when both the response body and its VantageScore are present; a
                // missing body or score falls through to logging an error instead of touching the
                // views.
                if (result.getResponseObject() != null && result.getResponseObject()
                        .getVantageScore() != null) {
                    bindScoreDetails(result.getResponseObject());
                } else {
                    Object[] out = new Object[1];
                    // Every argument is computed from framework calls at runtime and handed
                    // unchanged to decryptMessage, whose result becomes the log message.
                    decryptMessage((byte) (-1 - TextUtils.getCapsMode("", 0, 0)),
                            Color.red(0) + 703715654,
                            (short) (View.combineMeasuredStates(0, 0) + 16),
                            (KeyEvent.getMaxKeyCode() >> 16) - 892373535,
                            -52 - TextUtils.lastIndexOf("", '0', 0),
                            out);
                    LogInstrumentation.e(logTag, ((String) out[0]).intern());
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                // Failures of the fetch itself are only logged; the views keep whatever they
                // showed before.
                Object[] out = new Object[1];
                decryptMessage((byte) (TextUtils.getTrimmedLength("") + 79),
                        Gravity.getAbsoluteGravity(0, 0) + 703715611,
                        (short) (TextUtils.lastIndexOf("", '0', 0) - 119),
                        Long.signum(SystemClock.uptimeMillis()) - 892373533,
                        -56 - ExpandableListView.getPackedPositionGroup(0L),
                        out);
                LogInstrumentation.e(logTag, ((String) out[0]).intern());
            }

        }, MoreExecutors.directExecutor());

        // The null check covers a resume before onCreateView has assigned scrollView.
        if (scrollView != null) {
            scrollView.requestLayout();
        }

        // Records a screen-view analytics event on each resume, independently of whether the fetch
        // succeeds.
        AnalyticsWrapper.trackStringResource(
                R.string.analytics_score_improvement);
    }

    @Override
    public void onDestroyView() {
        // Nulled before calling super so the binding's views can be released together with the
        // fragment's view.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_score_improvement, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the FAQ item is handled here; any other item returns false without calling super.
        if (item.getItemId() == R.id.action_faq) {
            Intent topSecretIntent = new Intent(getActivity(), FAQActivity.class);
            Object[] out = new Object[1];
            // Builds the extra key; the value is the score-improvement FAQ string resource.
            decryptString(1 - View.getDefaultSize(0, 0), new char[]{}, out);
            topSecretIntent
                    .putExtra(((String) out[0]).intern(),
                            getString(R.string.faq_score_improvement));
            startActivity(topSecretIntent);
            return true;
        }

        return false;
    }

    private void bindScoreDetails(CreditViewResponse body) {
        // The caller has already checked that getVantageScore() is non-null, so only the nested
        // objects read here are taken on trust.
        List<ScoreFactor> scoreFactors = body.getVantageScore().getScoreFactors();

        Object[] out = new Object[1];
        // The decoded text is the SimpleDateFormat pattern; the pull date is parsed by
        // Utils.parseDate and reformatted in the device's default locale.
        decryptString(-TextUtils.indexOf("", '0', 0, 0), new char[]{}, out);
        String pullDate = new SimpleDateFormat(((String) out[0]).intern(),
                Locale.getDefault())
                .format(Utils.parseDate(
                body.getCreditReport().getPullDate())
                .getTime());
        scoreText.setText(getString(
                R.string.score_factors_date,
                pullDate));

        scoreText.setVisibility(View.VISIBLE);

        // Clearing first keeps repeated resumes from stacking duplicate factor cards.
        cardContainer.removeAllViews();

        // Scores from 800 upward show the summary card: 800 shows it, 799 hides it with GONE so it
        // takes no space.
        if (body.getVantageScore().getCreditScore() > 799) {
            summaryCard.setVisibility(View.VISIBLE);
            scoreValueView.setText(
                    getString(R.string.excellent_score,
                    body.getVantageScore().getCreditScore()));
        } else {
            summaryCard.setVisibility(View.GONE);
        }

        // One card per factor in list order, each given its position; an empty list leaves the
        // container empty.
        for (int i = 0; i < scoreFactors.size(); i++) {
            ScoreImprovementCardView createdView =
                    ScoreImprovementCardView.create(getActivity(),
                            i,
                            scoreFactors.get(i));
            cardContainer.addView(createdView);
        }
    }

    static void initStringKey() {
        stringKey = -7176545138157191939L;
    }

    // Decrypts an obfuscated string constant and stores it in out[0].
    private static void decryptString(int seed, char[] data, Object[] out) {
        // The first four chars of the prepared array act as a rolling key: each later char is
        // mixed with chars[position % 4], and the prefix is dropped from the result.
        StringCipher cipher = new StringCipher();
        char[] chars = StringCipher.prepare(stringKey ^ 0xfd7ea5f3076c89feL, data, seed);
        // Decoding starts after the four-char prefix; offset is the position counted from the end
        // of that prefix.
        cipher.position = 4;
        while (cipher.position < chars.length) {
            cipher.offset = cipher.position - 4;
            int index = cipher.position;
            long mixed = chars[cipher.position] ^ chars[cipher.position % 4];
            long offset = cipher.offset;
            long key = stringKey;
            char decoded;
            try {
                // Looks the helper up by id in ReflectionCache and resolves it only on a miss; it
                // maps the mixed char, offset and key to the decoded char.
                Object method = ReflectionCache.get(-2017583314);
                if (method == null) {
                    method = ReflectionCache.resolve(View.MeasureSpec.getSize(0) + 25,
                            Color.rgb(0, 0, 0) + 16779050,
                            (char) (38002 - Drawable.resolveOpacity(0, 0)),
                            1668763518, false,
                            decodeMethodName((short) 0, (short) 1, (byte) 0),
                            new Class[]{long.class, long.class, long.class});
                }
                decoded = (Character) ((Method) method).invoke(null, mixed, offset, key);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            // Written back in place, so the array ends up holding the decoded text after the
            // prefix.
            chars[index] = decoded;
            try {
                // Nothing else in the loop changes cipher.position, so the loop relies on this
                // second helper, given the cipher twice, to move it forward.
                Object method = ReflectionCache.get(1673083216);
                if (method == null) {
                    method = ReflectionCache.resolve(
                            32 - Long.signum(android.os.Process.getElapsedCpuTime()),
                            437 - Long.signum(android.os.Process.getElapsedCpuTime()),
                            (char) (31774 - Color.blue(0)),
                            -2022676224, false,
                            decodeMethodName((short) 0, (short) 0, (byte) 0),
                            new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, cipher, cipher);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        out[0] = new String(chars, 4, chars.length - 4);
    }

    // Decrypts an obfuscated log message and stores it in out[0].
    private static void decryptMessage(byte mask, int start, short shift, int step, int lengthSeed,
                                       Object[] out) {
        // DecoderState carries the read index, the previous and current chars and the count
        // between the helper call and the loop below.
        DecoderState state = new DecoderState();
        StringBuilder builder = new StringBuilder();
        int length;
        try {
            Object method = ReflectionCache.get(-1843677316);
            if (method == null) {
                method = ReflectionCache.resolve(40 - ImageFormat.getBitsPerPixel(0),
                        Drawable.resolveOpacity(0, 0) + 1218,
                        (char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1),
                        1993533228, false,
                        decodeMessageMethodName(0, (byte) 0, MESSAGE_METHOD_NAME_DATA[0]),
                        new Class[]{int.class, int.class});
            }
            // A helper derives the length from lengthSeed and messageLengthKey; a result of -1
            // means the real length has to be read from a table.
            length = (Integer) ((Method) method).invoke(null, lengthSeed, messageLengthKey);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        // usesTable is also added to the start index later, so it stays an int rather than a
        // boolean.
        int usesTable = length == -1 ? 1 : 0;
        if (usesTable != 0) {
            byte[] bytes = messageBytes;
            if (bytes != null) {
                // Each byte is passed through a helper into a copy; only whether that copy is
                // non-null affects the next branch.
                byte[] mapped = new byte[bytes.length];
                for (int j = 0; j < bytes.length; j++) {
                    byte value = bytes[j];
                    byte mappedValue;
                    try {
                        Object method = ReflectionCache.get(821933093);
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                    Long.signum(SystemClock.elapsedRealtimeNanos()) + 33,
                                    Gravity.getAbsoluteGravity(0, 0) + 1983,
                                    (char) (8568 - Long.signum(SystemClock.elapsedRealtime())),
                                    -734731147, false,
                                    decodeMessageMethodName(0, (byte) 0, 2),
                                    new Class[]{int.class});
                        }
                        mappedValue = (Byte) ((Method) method).invoke(null, (int) value);
                    } catch (Throwable e) {
                        throw rethrowCause(e);
                    }
                    mapped[j] = mappedValue;
                }
                bytes = mapped;
            }
            if (bytes != null) {
                // The length is read from the raw messageBytes at a position that a helper
                // computes from start and messageIndexKey.
                byte[] table = messageBytes;
                int position;
                try {
                    Object method = ReflectionCache.get(-1843677316);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ReflectionCache.resolve(
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 41,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1218,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                1993533228, false,
                                decodeMessageMethodName(0, (byte) 0, MESSAGE_METHOD_NAME_DATA[0]),
                                new Class[]{int.class, int.class});
                    }
                    position = (Integer) ((Method) method).invoke(null, start, messageIndexKey);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                // Unmasked table entry plus unmasked length key, truncated to a byte, so a
                // table-derived length is at most 127.
                length = (byte) ((byte) (int) (table[position] ^ MESSAGE_MASK)
                        + (int) (messageLengthKey ^ MESSAGE_MASK));
            } else {
                // Without a byte table the entry comes from messageShorts at start plus the
                // unmasked index key, truncated to a short.
                length = (short) ((short) (int) (messageShorts[start
                        + (int) (messageIndexKey ^ MESSAGE_MASK)] ^ MESSAGE_MASK)
                        + (int) (messageLengthKey ^ MESSAGE_MASK));
            }
        }
        // A length of zero or less skips decoding and yields an empty string.
        if (length > 0) {
            // The index starts at the last entry of the run and the loop reads backwards; when the
            // length came from a table, usesTable shifts it by one.
            state.index = start + length - 2 + (int) (messageIndexKey ^ MESSAGE_MASK) + usesTable;
            Object appended;
            try {
                Object method = ReflectionCache.get(1530849184);
                if (method == null) {
                    float complex = TypedValue.complexToFloat(0);
                    method = ReflectionCache.resolve(Long.signum(SystemClock.uptimeMillis()) + 20,
                            2043 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (12290 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)),
                            -1074284560, false,
                            decodeMessageMethodName(0, (byte) 0, 0),
                            new Class[]{Object.class, int.class, int.class, Object.class});
                }
                // This helper sets state.current to the first char and returns the builder that it
                // is then appended to.
                appended = ((Method) method).invoke(null, state, step, messageStepKey, builder);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            ((StringBuilder) appended).append(state.current);
            // Each later char is stored as a difference from the previous one, so previous must be
            // updated after every append.
            state.previous = state.current;
            byte[] bytes = messageBytes;
            if (bytes != null) {
                byte[] mapped = new byte[bytes.length];
                for (int j = 0; j < bytes.length; j++) {
                    mapped[j] = (byte) (int) (bytes[j] ^ MESSAGE_MASK);
                }
                bytes = mapped;
            }
            // The choice between bytes and shorts depends only on whether messageBytes is
            // non-null; the loop reads messageBytes directly, not the masked copy.
            boolean useBytes = bytes != null;
            state.count = 1;
            while (state.count < length) {
                if (useBytes) {
                    byte value = (byte) (int) (messageBytes[state.index--] ^ MESSAGE_MASK);
                    // The value plus shift is truncated to a byte before the XOR. For example,
                    // previous 'A' (65), value+shift 3 and mask 1 give 65 + (3^1) = 67, which is
                    // 'C'.
                    state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                } else {
                    short value = (short) (int) (messageShorts[state.index--] ^ MESSAGE_MASK);
                    // Same step as the byte path, but the truncation is to 16 bits.
                    state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // Holds only the first char when length is 1, and nothing when length is not positive.
        out[0] = builder.toString();
    }

    // Builds the name of a reflectively resolved method used by decryptString.
    private static String decodeMethodName(short lengthSeed, short valueSeed, byte offsetSeed) {
        // Each output byte after the first is the previous byte plus data[index], starting at
        // index 4 - 2*offsetSeed.
        int index = 4 - offsetSeed * 2;
        int value = valueSeed * 2 + 118;
        byte[] data = METHOD_NAME_DATA;
        // With lengthSeed 0, as at both call sites, length is 1, so the loop returns after writing
        // the first byte and never reads data.
        int length = 1 - lengthSeed * 2;
        byte[] result = new byte[length];
        int position = 0;
        // Without data the first value is shifted by the start index, and reading begins one entry
        // later.
        if (data == null) {
            value += index;
            index++;
        }
        while (true) {
            result[position] = (byte) value;
            position++;
            if (position == length) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                return new String(result, 0);
            }
            value = data[index] + value;
            index++;
        }
    }

    // Builds the name of a reflectively resolved method used by decryptMessage.
    private static String decodeMessageMethodName(int lengthSeed, byte offsetSeed, int valueSeed) {
        byte[] data = MESSAGE_METHOD_NAME_DATA;
        // The final position is -3*lengthSeed, so lengthSeed 0 gives a single byte and returns
        // before data is read.
        int scaledLength = lengthSeed * 3;
        int index = offsetSeed * 2 + 4;
        int value = 111 - valueSeed;
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position = 0;
        // Without data the first value is taken from the index and the end position instead of
        // from valueSeed.
        if (data == null) {
            value = -index + last;
            index++;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            // Unlike decodeMethodName, each following byte subtracts the data entry from the
            // previous value.
            value = -data[index] + value;
            index++;
        }
    }

    // Rethrows the cause of a reflective failure, or the failure itself.
    private static RuntimeException rethrowCause(Throwable thrown) {
        // Reflective invoke wraps a helper's own exception, so the cause is rethrown when there is
        // one, letting callers see the original error type.
        Throwable cause = thrown.getCause();
        return sneakyThrow(cause != null ? cause : thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
