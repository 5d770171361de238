/*
 * Supplies an autocomplete dropdown with place predictions fetched through a Places GeoDataClient.
 * The Filter's performFiltering runs on the filter's worker thread: it blocks for up to one second
 * on a prediction request narrowed by country and type filter, then copies each prediction's full
 * text into the shared predictions list. publishResults copies that list into results, which
 * getCount and getItem read. Constant strings such as the log tag and the country code are
 * produced at run time by static routines built from a key schedule, byte tables and round steps
 * looked up through MethodCache. The static initialiser must run initKeySchedule before
 * decryptString, because decryptString reads keySchedule.
 */
package com.velberen.credittracker.shared.data.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Places;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import guard.CipherState;
import guard.DecryptionCursor;
import guard.MethodCache;

public class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {

    /**
     * Assigned by initKeySchedule in the static block and read twice by decryptString, once to
     * size the round keys and once to fill them.
     */
    private static int[] keySchedule;
    /**
     * Byte table that decodeMethodName walks from index 4 when it builds a name longer than one
     * byte.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Set once in the static block from decryptString's output; getLogTag and
     * accessPlacesPropertyNative return it as the tag for error logging.
     */
    private static final String LOG_TAG;

    /**
     * Filled on the filtering thread and cleared at the start of every performFiltering call; it
     * is handed to FilterResults as the same list object, not a copy.
     */
    private final ArrayList<String> predictions = new ArrayList<>();
    /**
     * The list the adapter actually exposes; it changes only when a filter pass produces at least
     * one prediction.
     */
    private final ArrayList<String> results = new ArrayList<String>();
    /**
     * Field initialisers run after the super constructor returns, so getContext() already holds
     * the context passed to the constructor here.
     */
    private final GeoDataClient geoDataClient = Places.getGeoDataClient(getContext());

    static {
        initKeySchedule();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The length is 30 plus the sign of the elapsed CPU time, so a positive CPU time gives 31;
        // it is the number of decoded chars kept as the string.
        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30;
        int[] encrypted = {};
        Object[] out = new Object[1];
        decryptString(length, encrypted, out);
        // Interning makes the tag the shared canonical instance of that string.
        LOG_TAG = ((String) out[0]).intern();
    }

    /**
     * The resource id goes to ArrayAdapter; both of this class's lists start empty, so the count
     * is 0 until a filter pass publishes results.
     */
    public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public int getCount() {
        // The count comes from results rather than ArrayAdapter's own list, so only what
        // publishResults copied in is shown.
        return results.size();
    }

    @Override
    public Object getItem(final int index) {
        // Delegates to getPlaceName, so a null entry is returned as an empty string.
        return getPlaceName(index);
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new Filter, but every instance reads and writes the same predictions
        // and results lists of this adapter.
        Filter filter = new Filter() {
            // Each key below is XORed with the same long and cast to char, which keeps only the
            // low 16 bits of the result.
            private static final byte[] FILTER_NAME_BYTES = {};
            private static final char SECOND_ADD_KEY = '\u02bc';
            private static final char SECOND_SHIFT_KEY = '\u0560';
            private static final char FIRST_ADD_KEY = '\ud1d1';
            private static final char FIRST_SHIFT_KEY = '\u9239';

            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults filterResults = new FilterResults();
                // Clearing first means a null constraint, or a failed request, publishes a count
                // of 0.
                predictions.clear();
                if (constraint != null) {
                    AutocompletePredictionBufferResponse autocompletePredictions = null;
                    try {
                        char[] encryptedCountry = {'\u650c', '\u6e31'};
                        Object[] country = new Object[1];
                        // With a meta state of zero the length argument is 2, the whole two-char
                        // input.
                        decryptChars(2 - KeyEvent.normalizeMetaState(0), encryptedCountry, country);
                        // Tasks.await blocks this thread for up to 1000 ms; this is acceptable
                        // only because performFiltering runs off the UI thread. The bounds
                        // argument is null.
                        autocompletePredictions = Tasks.await(
                                geoDataClient.getAutocompletePredictions(
                                        constraint.toString(),
                                        null,
                                        new AutocompleteFilter.Builder()
                                                .setCountry(((String) country[0]).intern())
                                                .setTypeFilter(2).build()
                                ), 1000L, TimeUnit.MILLISECONDS
                        );
                    } catch (ExecutionException | InterruptedException | TimeoutException e) {
                        // On failure or timeout the error is logged and autocompletePredictions
                        // stays null, so this pass yields no predictions. getLogTag ignores its
                        // int arguments.
                        String tag = (String) GooglePlacesAutocompleteAdapter.getLogTag(new Object[0],
                                -2027157830, 2027157830, (int) System.currentTimeMillis());
                        char[] encryptedMessage = {};
                        Object[] message = new Object[1];
                        // Shifting the pressed-state duration right by 16 gives 0 for any value
                        // below 65536, so the length is 35.
                        decryptChars((ViewConfiguration.getPressedStateDuration() >> 16) + 35, encryptedMessage, message);
                        LogInstrumentation.e(tag, ((String) message[0]).intern(), e);
                    }

                    if (autocompletePredictions != null) {
                        for (AutocompletePrediction prediction : autocompletePredictions) {
                            // The StyleSpan is the style for matched text; toString drops all
                            // spans, so only the plain full text is kept.
                            predictions.add(prediction.getFullText(new StyleSpan(Typeface.NORMAL)).toString());
                        }
                    }
                }
                // values and count describe the same predictions list that the next pass will
                // clear.
                filterResults.values = predictions;
                filterResults.count = predictions.size();
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // An empty pass calls notifyDataSetInvalidated but leaves results untouched, so
                // getCount still reports the previous suggestions.
                if (results != null && results.count > 0) {
                    GooglePlacesAutocompleteAdapter.this.results.clear();
                    // Copying rather than keeping the reference stops the next performFiltering,
                    // which clears predictions, from emptying the visible list.
                    GooglePlacesAutocompleteAdapter.this.results.addAll((List) results.values);
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            // Decrypts pairs of chars over 16 rounds, resolving the round step reflectively.
            private static void decryptChars(int length, char[] input, Object[] out) {
                // Works on two chars at a time, so the input length must be even; an odd length
                // would read past the end at index + 1. Each pair goes through 16 rounds in which
                // sum starts at 58224 and drops by 40503, giving 17721 after one round and -22782
                // after two.
                try {
                    DecryptionCursor cursor = new DecryptionCursor();
                    char[] output = new char[input.length];
                    cursor.index = 0;
                    char[] pair = new char[2];
                    // The loop never advances cursor.index itself; progress depends on the method
                    // invoked with the cursor after each pair is written.
                    while (cursor.index < input.length) {
                        pair[0] = input[cursor.index];
                        pair[1] = input[cursor.index + 1];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            char high = pair[1];
                            char low = pair[0];
                            // Addition binds tighter than XOR, so this is (low + sum) XOR ((low <<
                            // 4) + key).
                            int mixed = low + sum
                                    ^ (low << 4) + (char) (int) (FIRST_ADD_KEY ^ 0x234a556318e91bf6L);
                            int shifted = low >>> 5;
                            char firstValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) FIRST_SHIFT_KEY;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // A cache miss resolves the method from three seeds, a fixed id, a
                                // name from decodeName and a four-int signature; the null receiver
                                // at invoke means it is static.
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    // convertQuartSecToDecDegrees(0) is 0.0, whose sign is 0, so
                                    // first is 35.
                                    int first = 35 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                    // getCapsMode with requested modes 0 returns 0, so second is
                                    // 695.
                                    int second = TextUtils.getCapsMode("", 0, 0) + 695;
                                    // The fling velocity shifted right by 16 is 0 for values below
                                    // 65536, giving 10528.
                                    char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10528);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = MethodCache.resolve(first, second, third, 436327759, false,
                                            decodeName(one, zero, (byte) zero),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The invoked method returns a boxed Character, which unboxes into
                                // firstValue.
                                firstValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Order matters: pair[1] takes the first result before the second half
                            // step, because mixedAgain and shiftedAgain are both computed from
                            // firstValue.
                            pair[1] = firstValue;
                            char current = pair[0];
                            int mixedAgain = firstValue + sum
                                    ^ (firstValue << 4) + (char) (int) (SECOND_ADD_KEY ^ 0x234a556318e91bf6L);
                            int shiftedAgain = firstValue >>> 5;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) SECOND_SHIFT_KEY;
                                args[2] = shiftedAgain;
                                args[1] = mixedAgain;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-20413153);
                                if (method == null) {
                                    // These seeds match the first branch: touch slop shifted right
                                    // by 8 gives 35, indexOf on empty strings gives 695, and a
                                    // non-negative thread time gives 10529 - 1 = 10528.
                                    int first = 35 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int second = 695 - TextUtils.indexOf("", "", 0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char third = (char) (10529 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = MethodCache.resolve(first, second, third, 436327759, false,
                                            decodeName(one, zero, (byte) zero),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            pair[0] = secondValue;
                            sum -= 40503;
                        }
                        // The pair is written back at the same offsets it was read from.
                        output[cursor.index] = pair[0];
                        output[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(180711233);
                            if (method == null) {
                                // getDefaultSize(0, 0) is 0, so first is 25; a non-negative thread
                                // time makes second 1809, and a positive CPU time makes third 0.
                                int first = View.getDefaultSize(0, 0) + 25;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int second = 1810 - (threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char third = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte alsoZero = (byte) zero;
                                method = MethodCache.resolve(first, second, third, -301187311, false,
                                        decodeName(zero, alsoZero, (byte) alsoZero), new Class[]{Object.class, Object.class});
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
                    // Only the first length chars become the string; a length larger than the
                    // input throws, and that exception goes through sneakyThrow.
                    out[0] = new String(output, 0, length);
                } catch (Throwable thrown) {
                    throw GooglePlacesAutocompleteAdapter.sneakyThrow(thrown);
                }
            }

            // Builds a reflective method name from the encoded byte table.
            private static String decodeName(int lengthSeed, short countSeed, short offsetSeed) {
                // The result is 1 - 2 * countSeed bytes long and starts at 99 - lengthSeed. Every
                // later byte subtracts data[position] from the running value, starting at index
                // offsetSeed * 4 + 4. For both calls here countSeed is 0, so the name has one byte
                // and the empty table is never indexed; a longer name would fail at data[4].
                byte[] data = FILTER_NAME_BYTES;
                int value = 99 - lengthSeed;
                int position = offsetSeed * 4 + 4;
                int length = 1 - countSeed * 2;
                byte[] result = new byte[length];
                int index = 0;
                // Applies only when the table is null, which the initialised field here never is.
                if (data == null) {
                    value += -position;
                    position++;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (++index == length) {
                        // The hibyte String constructor with 0 turns each byte into a char whose
                        // high byte is zero.
                        return new String(result, 0);
                    }
                    value += -data[position];
                    position++;
                }
            }
        };
        return filter;
    }

    private String getPlaceName(final int index) {
        // An index outside results throws from ArrayList.get; only a null entry is mapped to "".
        return results.get(index) == null ? "" : results.get(index);
    }

    /**
     * All four int arguments and the array are ignored; the result is always LOG_TAG.
     */
    public static Object getLogTag(Object[] args, int first, int second, int third) {
        return accessPlacesPropertyNative(args);
    }

    private static void initKeySchedule() {
        // decryptString sizes its round keys from this array, and its block loop reads roundKeys
        // up to index 17, so a non-empty input needs at least 18 entries here.
        keySchedule = new int[]{};
    }

    // Block decryption of the packed int data using the key schedule and reflective round steps.
    private static void decryptString(int length, int[] input, Object[] out) {
        // Reads input as pairs of ints, each pair forming one block with a left and a right half,
        // and writes four chars per pair. The key schedule is passed word by word through the same
        // reflective method twice: the first result only gives the key length, and the second
        // fills roundKeys.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] output = new char[input.length * 2];
            int[] keys = keySchedule;
            if (keys != null) {
                int count = keys.length;
                int[] decoded = new int[count];
                for (int index = 0; index < count; index++) {
                    int word = keys[index];
                    try {
                        Object[] args = {word};
                        Object method = MethodCache.get(-1091570964);
                        if (method == null) {
                            int first = android.os.Process.getGidForName("") + 16;
                            // Color.green(0) is 0, so second is 597; touch slop shifted right by 8
                            // adds 0 to 54782 for small slops.
                            int second = 597 - Color.green(0);
                            char third = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54782);
                            byte zero = (byte) 0;
                            method = MethodCache.resolve(first, second, third, 1512481468, false,
                                    decodeMethodName(zero, (byte) (zero | 6), zero), new Class[]{int.class});
                        }
                        decoded[index] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                keys = decoded;
            }
            int keyLength = keys.length;
            int[] roundKeys = new int[keyLength];
            int[] source = keySchedule;
            if (source != null) {
                int count = source.length;
                int[] decoded = new int[count];
                for (int index = 0; index < count; index++) {
                    int word = source[index];
                    try {
                        Object[] args = {word};
                        Object method = MethodCache.get(-1091570964);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "", 0) + 15;
                            // getMirror('0') returns '0', which is 48, giving 597, and
                            // complexToFloat(0) is 0.0, giving 54782, the same seeds as the first
                            // loop.
                            int second = AndroidCharacter.getMirror('0') + 549;
                            float complex = TypedValue.complexToFloat(0);
                            char third = (char) (54782 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            method = MethodCache.resolve(first, second, third, 1512481468, false,
                                    decodeMethodName(zero, (byte) (zero | 6), zero), new Class[]{int.class});
                        }
                        decoded[index] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                source = decoded;
            }
            // Both arrays come from keySchedule, so the source holds exactly keyLength words.
            System.arraycopy(source, 0, roundKeys, 0, keyLength);
            state.index = 0;
            while (state.index < input.length) {
                // Each int is split into unsigned high and low chars and then rebuilt, so the int
                // 0x00010002 gives chars 1 and 2 and rebuilds to 65538.
                block[0] = (char) (input[state.index] >> 16);
                block[1] = (char) input[state.index];
                block[2] = (char) (input[state.index + 1] >> 16);
                block[3] = (char) input[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // prepareKeys is called on roundKeys before the rounds of each block and again
                // after the block is written.
                CipherState.prepareKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        // The resolved step receives the mixed value and the state; its int result
                        // becomes the new right half while the old right half moves left.
                        Object method = MethodCache.get(-359089511);
                        if (method == null) {
                            // Color.blue(0) is 0, so first is 29; the double-tap timeout shifted
                            // right by 16 gives 1754, and the sign of 0.0 makes third 0.
                            int first = Color.blue(0) + 29;
                            int second = 1754 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char third = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodCache.resolve(first, second, third, 240249545, false,
                                    decodeMethodName(zero, one, (byte) (one - 1)),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // Undoes the final round's swap, then whitens the halves with the last two round
                // keys, 16 and 17.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.prepareKeys(roundKeys);
                // state.index counts ints, so the four chars of a block start at twice that index.
                output[state.index * 2] = block[0];
                output[state.index * 2 + 1] = block[1];
                output[state.index * 2 + 2] = block[2];
                output[state.index * 2 + 3] = block[3];
                try {
                    // As in decryptChars, advancing state.index to the next pair is left to this
                    // invoked method.
                    Object[] args = {state, state};
                    Object method = MethodCache.get(-2047896294);
                    if (method == null) {
                        // indexOf and getCapsMode on empty input both return 0, and
                        // MeasureSpec.getSize(0) is 0, giving seeds 24, 914 and 51742.
                        int first = TextUtils.indexOf("", "", 0) + 24;
                        int second = 914 - TextUtils.getCapsMode("", 0, 0);
                        char third = (char) (View.MeasureSpec.getSize(0) + 51742);
                        byte zero = (byte) 0;
                        byte alsoZero = (byte) zero;
                        method = MethodCache.resolve(first, second, third, 1629930826, false,
                                decodeMethodName(zero, alsoZero, (byte) alsoZero), new Class[]{Object.class, Object.class});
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
            // The output holds two chars per input int; only the first length of them become the
            // string.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object accessPlacesPropertyNative(Object[] objArr) {
        // The array is ignored; this only hands back the tag set in the static block.
        return LOG_TAG;
    }

    // Builds a reflective method name from the encoded byte table.
    private static String decodeMethodName(byte lengthSeed, short valueSeed, byte offsetSeed) {
        // The name has lastIndex + 1 bytes, where lastIndex is 3 * lengthSeed, and it starts at
        // 116 - valueSeed. Each further byte subtracts the next NAME_BYTES entry, starting at
        // index 4 - 3 * offsetSeed. Every call here passes lengthSeed 0, so the name is one byte
        // (110, 115 or 116) and the table is never read.
        int value = 116 - valueSeed;
        int last = lengthSeed * 3;
        byte[] data = NAME_BYTES;
        int position = 4 - offsetSeed * 3;
        byte[] result = new byte[last + 1];
        int index = 0;
        if (data == null) {
            int previous = position;
            position++;
            value = -value + previous;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            // The check uses index before it is advanced, so the loop writes exactly lastIndex + 1
            // bytes.
            if (index == last) {
                return new String(result, 0);
            }
            byte delta = data[position];
            position++;
            value = -delta + value;
            index = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
