/*
 * Pairs a data holder of place likelihoods with a Status and an optional attribution string, and
 * exposes them through the Result interface. The constructor builds the Status from the holder's
 * zzb() code and reads the attributions from the holder's zzc() extras. writeAttributionsToBundle
 * stores a string under that same key literal, so it is the write side of the entry the
 * constructor reads. toString lists both values through the zzkg helper, using a label that
 * decodeString produces at run time from routines found via ReflectionCache and names built by
 * decodeName. All instances share the static counters flowCounter and flowState.
 */
package com.google.android.libraries.places.compat;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.internal.zzkb;
import com.google.android.libraries.places.compat.internal.zzkd;
import com.google.android.libraries.places.compat.internal.zzkf;
import com.google.android.libraries.places.compat.internal.zzkg;

import java.lang.reflect.Method;

import decoder.CharPairCursor;
import decoder.ReflectionCache;

@Deprecated
public class PlaceLikelihoodBuffer extends zzkb<PlaceLikelihood> implements Result {
    /**
     * Holds the same text as the key literal written inline in the constructor and in
     * writeAttributionsToBundle, which keeps reads and writes on one extras entry.
     */
    private static final String ATTRIBUTIONS_EXTRA_KEY = "com.google.android.gms.location.places.PlaceLikelihoodBuffer.ATTRIBUTIONS_EXTRA_KEY";
    /**
     * decodeName reads from this array only when asked for more than one byte; every call shown
     * asks for exactly one.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_KEY;
    /**
     * Shared step counters: each update stores a sum modulo 128, so they stay in 0..127, and the
     * parity of that sum picks a branch.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * The mask/char pairs feed the two half-rounds of decodeString: firstKey* for the first half
     * and secondKey* for the second.
     */
    private static char secondKeyMask;
    private static char secondKeyChar;
    private static char firstKeyMask;
    private static char firstKeyChar;

    /**
     * Null when the holder or its extras are null; otherwise it is whatever getString returned for
     * the key.
     */
    private final String attributions;
    private final Status status;

    static {
        // Runs once at class load, before any constructor or static method can read these values.
        NAME_KEY = 229;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        secondKeyMask = '\u2226';
        secondKeyChar = '\uf70b';
        firstKeyMask = '\u1065';
        firstKeyChar = '\u17bd';
    }

    protected PlaceLikelihoodBuffer(zzkd<PlaceLikelihood> dataHolder) {
        super(dataHolder);
        // The Status is derived only from the holder's zzb() code through
        // PlacesStatusCodes.createStatus, and it is set before the attributions are read.
        this.status = PlacesStatusCodes.createStatus(dataHolder.zzb());
        String value;
        // Attributions are optional, so a missing holder or missing extras leaves value null
        // instead of failing.
        if (dataHolder != null && dataHolder.zzc() != null) {
            int step = flowCounter + 41;
            flowState = step % 128;
            if (step % 2 == 0) {
                dataHolder.zzc()
                        .getString("com.google.android.gms.location.places.PlaceLikelihoodBuffer.ATTRIBUTIONS_EXTRA_KEY");
                ((Object) null).hashCode();
                throw null;
            }
            // The lookup uses the same key literal that writeAttributionsToBundle writes with.
            value = dataHolder.zzc()
                    .getString("com.google.android.gms.location.places.PlaceLikelihoodBuffer.ATTRIBUTIONS_EXTRA_KEY");
            int nextStep = flowState + 55;
            flowCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int ignored = 5 / 4;
            } else {
                int ignored = 2 % 2;
            }
        } else {
            value = null;
        }
        this.attributions = value;
        int finalStep = flowState + 47;
        flowCounter = finalStep % 128;
        if (finalStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes str into bundle under the attribution key that the constructor later reads from a
     * holder's extras, replacing any earlier value under that key.
     */
    public static void writeAttributionsToBundle(Bundle bundle, String str) {
        int ignored = 2 % 2;
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        bundle.putString("com.google.android.gms.location.places.PlaceLikelihoodBuffer.ATTRIBUTIONS_EXTRA_KEY", str);
        if (parity != 0) {
            throw null;
        }
        int nextStep = flowState + 17;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 80 / 0;
        }
    }

    @Override
    public String toString() {
        int ignored = 2 % 2;
        int step = flowState + 81;
        flowCounter = step % 128;
        zzkf builder;
        Object label;
        if (step % 2 != 0) {
            builder = zzkg.zza(this);
            // The two branches differ only in how they derive from the tap timeout the length
            // passed to decodeString; the label is the string that decodeString returns.
            int length = 41 - (ViewConfiguration.getTapTimeout() - 88);
            char[] encoded = {};
            Object[] result = new Object[1];
            decodeString(length, encoded, result);
            label = result[0];
        } else {
            builder = zzkg.zza(this);
            int length = 6 - (ViewConfiguration.getTapTimeout() >> 16);
            char[] encoded = {};
            Object[] result = new Object[1];
            decodeString(length, encoded, result);
            label = result[0];
        }
        // The status is read through getStatus, so building the text also advances the shared
        // counters.
        builder.zza(((String) label).intern(), getStatus());
        builder.zza("attributions", this.attributions);
        String text = builder.toString();
        int nextStep = flowCounter + 37;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
        return text;
    }

    // Decodes pairs of chars in 16 rounds through reflectively resolved mixing routines.
    private static void decodeString(int length, char[] encoded, Object[] result) {
        // Works on two chars at a time, reading index and index+1, so encoded must have even
        // length; an odd length indexes past the end, and the exception is rethrown unchecked
        // below.
        try {
            int ignored = 2 % 2;
            CharPairCursor cursor = new CharPairCursor();
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while (cursor.index < encoded.length) {
                int outerStep = decodeState + 123;
                decodeCounter = outerStep % 128;
                int outerParity = outerStep % 2;
                pair[0] = encoded[cursor.index];
                pair[1] = encoded[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so it is
                // 17721 after round one and -22782 after round two; int arithmetic lets it go
                // negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            int innerStep = decodeCounter + 121;
                            decodeState = innerStep % 128;
                            int innerParity = innerStep % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Java binds + tighter than ^, so this is (low + sum) ^ ((low << 4) +
                            // c), where c is the low 16 bits of the mask XOR the long constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (firstKeyMask ^ 0x234a556318e91bf6L);
                            int shifted = low >>> 5;
                            char key = firstKeyChar;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // The routine is fetched by id. Only on a cache miss is it
                                // resolved from a four-int signature and a name from decodeName.
                                // It is then invoked statically with a null receiver and must
                                // return a Character.
                                Object method = ReflectionCache.lookup(-20413153);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so
                                    // nameLength is 35, the same value the second half-round
                                    // computes.
                                    int nameLength = Color.rgb(0, 0, 0) + 16777251;
                                    int nameOffset = 695 - KeyEvent.getDeadChar(0, 0);
                                    char nameKey = (char) (Drawable.resolveOpacity(0, 0) + 10528);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeName(zero, one, (byte) -one),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any reflective failure leaves the labelled block, so the
                                // unwrapping code after it is reached only on error.
                                error = thrown;
                                break failure;
                            }
                            // The new high char feeds the second half-round straight away, so the
                            // two half-rounds must run in this order.
                            pair[1] = charValue;
                            char first = pair[0];
                            int mixedSecond = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (secondKeyMask ^ 0x234a556318e91bf6L);
                            int shiftedSecond = charValue >>> 5;
                            char secondKey = secondKeyChar;
                            char charValueSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) first;
                                Object method = ReflectionCache.lookup(-20413153);
                                if (method == null) {
                                    // For any tap timeout below 65536 the shift yields 0, so this
                                    // is 35. With lastIndexOf returning -1 the offset is 695, so
                                    // both half-rounds resolve with the same parameters.
                                    int nameLength = 35 - (ViewConfiguration.getTapTimeout() >> 16);
                                    int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 696;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char nameKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10527);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 436327759, false,
                                            decodeName(zero, one, (byte) -one),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValueSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            pair[0] = charValueSecond;
                            // Each round ends by lowering sum and counting up; after round 16 the
                            // pair is stored.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Writes the mixed pair back to the position it was read from, so decoded
                        // lines up with encoded.
                        decoded[cursor.index] = pair[0];
                        decoded[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            // Nothing in this method moves cursor.index past its reset to 0, so
                            // the outer loop depends on this routine to advance it and end.
                            Object method = ReflectionCache.lookup(180711233);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", "") + 25;
                                int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 1809;
                                char nameKey = (char) ExpandableListView.getPackedPositionType(0L);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, -301187311, false,
                                        decodeName(zero, same, (byte) (same - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Exceptions thrown by a routine arrive wrapped by reflection, so the
                    // underlying cause is thrown when present and the throwable itself otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length decoded chars form the result, so length must not exceed
            // encoded.length.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Passes checked throwables on without declaring them.
            throw rethrow(thrown);
        }
    }

    @Override // com.google.android.gms.common.api.Result
    public Status getStatus() {
        int ignored = 2 % 2;
        int step = flowCounter + 45;
        int state = flowState = step % 128;
        int parity = step % 2;
        Status result = this.status;
        int nextStep = state + 43;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Returns the attribution string read in the constructor, which is null when the holder or its
     * extras were absent.
     */
    public CharSequence getAttributions() {
        int ignored = 2 % 2;
        int step = flowCounter + 115;
        int state = flowState = step % 128;
        int parity = step % 2;
        String str = this.attributions;
        int nextStep = state + 45;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return str;
    }

    /**
     * Builds a string of 1 - 2*lengthSeed bytes. The first byte is 99 - valueSeed, and each later
     * byte adds the next source byte, starting at source index indexSeed + 5. The calls shown pass
     * lengthSeed 0, so it returns one byte without touching source.
     */
    private static String decodeName(byte lengthSeed, int valueSeed, byte indexSeed) {
        int value = 99 - valueSeed;
        byte[] source = NAME_BYTES;
        int sourceIndex = indexSeed + 4;
        int doubled = lengthSeed * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (source == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            sourceIndex++;
            if (position == last) {
                // This String constructor takes 0 as the high byte, so each byte becomes a char in
                // 0..255 (negative bytes map to 128..255).
                return new String(out, 0);
            }
            byte next = source[sourceIndex];
            position++;
            value += next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // and no RuntimeException is ever returned; callers write throw rethrow(...) only so the
        // compiler accepts it.
        throw (T) thrown;
    }
}
