/*
 * Binds the views of a layout holding a title, a button, a description and an image, for a screen
 * shown when information is missing. inflate builds the view tree without attaching it and passes
 * the root to bind, which looks up the four child views in a fixed order and either wraps them in
 * a binding or throws a NullPointerException naming the first absent view. To build that message,
 * bind calls decodeString, which turns packed int data into characters by resolving helper methods
 * through reflection, with member names built by buildMemberName. Every method also advances the
 * shared static counters callState, callTurn, decodeState and decodeTurn.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

/**
 * Holds direct references to the child views so callers can reach them without repeated lookups;
 * instances come only from the private constructor, through inflate or bind.
 */
public final class FragmentMissingInfoInterstitialBinding implements ViewBinding {
    public final AppCompatButton button;
    public final TextView descriptionView;
    private final RelativeLayout rootLayout;
    /**
     * Unlike the other views, the image is kept private and not final, so callers cannot reach it
     * through this binding.
     */
    private AppCompatImageView imageView;
    public final TextView titleView;

    /**
     * Supplies the per-byte deltas that buildMemberName adds while building a member name.
     */
    private static final byte[] nameBytes = {};
    /**
     * Set once in the static block; its low two bits give the shift and start index for one of the
     * name lookups in decodeString.
     */
    private static final int nameSeed;
    /**
     * These four counters are shared by all methods here and changed on every call; each update
     * adds a constant and reduces modulo 128, so the stored values stay within 0 to 127.
     */
    private static int decodeState;
    private static int decodeTurn;
    private static int callState;
    private static int callTurn;
    /**
     * Raw key values; decodeString maps each one through a reflective helper before using them as
     * round keys.
     */
    private static int[] keySchedule;

    static {
        nameSeed = 101;
        decodeState = 0;
        decodeTurn = 1;
        callState = 0;
        callTurn = 1;
        keySchedule = new int[]{};
    }

    /**
     * Stores the views exactly as bind found them; no lookup or null check happens here, so bind
     * must check every view first.
     */
    private FragmentMissingInfoInterstitialBinding(RelativeLayout relativeLayout, TextView textView, AppCompatButton appCompatButton, TextView descriptionTextView, AppCompatImageView appCompatImageView) {
        this.rootLayout = relativeLayout;
        this.titleView = textView;
        this.button = appCompatButton;
        this.descriptionView = descriptionTextView;
        this.imageView = appCompatImageView;
    }

    /**
     * Passing false as the attach flag leaves the new root detached, so the caller must add
     * getRoot() to a parent itself; viewGroup supplies only the layout parameters.
     */
    public static FragmentMissingInfoInterstitialBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int unused = 2 % 2;
        // For example, with callTurn at its initial 1, step is 76 and callState becomes 76.
        int step = callTurn + 75;
        callState = step % 128;
        int parity = step % 2;
        FragmentMissingInfoInterstitialBinding binding = FragmentMissingInfoInterstitialBinding.bind(layoutInflater.inflate(R.layout.fragment_missing_info_interstitial, viewGroup, false));
        int nextStep = callTurn + 15;
        callState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 93 / 0;
        }
        return binding;
    }

    /**
     * Each required view is checked in turn, and missingId is moved forward before each lookup, so
     * when a lookup returns null the id left in missingId names the view that failed.
     */
    private static FragmentMissingInfoInterstitialBinding bind(View view) {
        int unused = 2 % 2;
        // With callState at 0, step is 47, which is odd, so the normal lookup path below runs and
        // callTurn becomes 47.
        int step = callState + 47;
        callTurn = step % 128;
        if (step % 2 == 0) {
            int missingId = R.id.missing_info_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362911);
            throw null;
        }
        // missingId holds the id reported when a required view is absent
        int missingId = R.id.missing_info_title;
        // The lookup uses a numeric literal id, while missingId is set from the R.id constant;
        // both must refer to the title view for the error message to name the right view.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362911);
        if (textView != null) {
            int innerStep = callTurn + 125;
            callState = innerStep % 128;
            int innerParity = innerStep % 2;
            missingId = R.id.missing_info_button;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362912);
            if (appCompatButton != null) {
                missingId = R.id.missing_info_description;
                TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, 2131362913);
                if (descriptionTextView != null) {
                    missingId = R.id.missing_info_image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363552);
                    if (appCompatImageView != null) {
                        // The cast assumes the layout's root is a RelativeLayout; a different root
                        // type would throw ClassCastException here rather than the
                        // NullPointerException below.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        FragmentMissingInfoInterstitialBinding binding = new FragmentMissingInfoInterstitialBinding(relativeLayout,
                                textView, appCompatButton, descriptionTextView, appCompatImageView);
                        int finalStep = callTurn + 25;
                        callState = finalStep % 128;
                        if (finalStep % 2 != 0) {
                            int trap = 54 / 0;
                        }
                        return binding;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view, which is
        // appended to the decoded prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        // The decoded prefix length is this library result plus 31; decodeString keeps exactly
        // that many leading characters of its output.
        int messageLength = TextUtils.getOffsetBefore("", 0) + 31;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(messageLength, encoded, decoded);
        // intern() returns the shared pooled copy of the decoded prefix, and concat appends the
        // resource name to it.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Returns the RelativeLayout root that bind received, typed more precisely than getRoot.
     */
    public final RelativeLayout getRootLayout() {
        int unused = 2 % 2;
        int step = callTurn + 87;
        int next = step % 128;
        callState = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        RelativeLayout root = this.rootLayout;
        next += 105;
        callTurn = next % 128;
        if (next % 2 == 0) {
            int trap = 52 / 0;
        }
        return root;
    }

    /**
     * Fulfils the ViewBinding contract by delegating to getRootLayout, so both methods return the
     * same root view.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int step = callState + 107;
        callTurn = step % 128;
        if (step % 2 == 0) {
            this.getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        RelativeLayout root = this.getRootLayout();
        int nextStep = callState + 27;
        callTurn = nextStep % 128;
        int parity = nextStep % 2;
        return root;
    }

    // Decodes the encoded characters in data and stores the resulting string in out[0].
    private static void decodeString(int length, int[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            ICustomTabsServiceStub state = new ICustomTabsServiceStub();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // The loop below assigns a new mapped array to keys, leaving keySchedule itself
            // untouched.
            int[] keys = keySchedule;
            Throwable failure;
            decode: {
                // When a key array exists, each entry is passed to a reflective helper that takes
                // an int and returns an Integer, and the results replace the raw keys.
                if (keys != null) {
                    int step = decodeState + 37;
                    decodeTurn = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int loopStep = decodeState + 65;
                        decodeTurn = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int key = keys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // The lookup by number returns a cached Method if one exists; on null,
                            // the method is resolved by a generated name and parameter types
                            // instead.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int nameLength = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 597;
                                char nameKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54782);
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                        buildMemberName((byte) 6, zero, (byte) zero), new Class[]{int.class});
                            }
                            // Method.invoke with a null receiver requires a static helper; the
                            // returned object is unboxed to the mapped key.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure, including the InvocationTargetException that wraps an
                            // exception thrown inside the helper, ends the labelled block and
                            // moves to the rethrow logic below.
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = intValue;
                        index++;
                        int endStep = decodeState + 75;
                        decodeTurn = endStep % 128;
                        int endParity = endStep % 2;
                    }
                    keys = mapped;
                }
                // The round-key count comes from the mapped array, but the values copied below
                // come from a second mapping of keySchedule, so both arrays must have the same
                // length for the copy to fit.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = keySchedule;
                if (source != null) {
                    int step = decodeTurn + 31;
                    decodeState = step % 128;
                    int sourceCount;
                    int[] converted;
                    if (step % 2 != 0) {
                        sourceCount = source.length;
                        converted = new int[sourceCount];
                    } else {
                        sourceCount = source.length;
                        converted = new int[sourceCount];
                    }
                    for (int index = 0; index < sourceCount; index++) {
                        int key = source[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int nameLength = 15 - Color.green(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int nameOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 597;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char nameKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54781);
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                        buildMemberName((byte) 6, zero, (byte) zero), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[index] = intValue;
                    }
                    source = converted;
                }
                // Copies keyCount mapped values into roundKeys; the rounds below read indices 0 to
                // 17, so at least 18 keys are needed.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.ICustomTabsCallback = 0;
                blocks: while (true) {
                    // Data is read two ints at a time, so an odd data.length would read past the
                    // end at index + 1.
                    if (state.ICustomTabsCallback < data.length) {
                        // Each int carries two 16-bit characters: the high half comes from a
                        // signed shift and the low half from a narrowing cast.
                        block[0] = (char) (data[state.ICustomTabsCallback] >> 16);
                        block[1] = (char) data[state.ICustomTabsCallback];
                        block[2] = (char) (data[state.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) data[state.ICustomTabsCallback + 1];
                        // The four chars are rejoined into two 32-bit halves, held in the shared
                        // state object as its left and right values.
                        state.ArtificialStackFrames = (block[0] << 16) + block[1];
                        state.a = (block[2] << 16) + block[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Runs 16 rounds; in each, the left half is mixed with one round key,
                        // passed through a static function, and then combined by a reflective
                        // helper whose result becomes the new right half while the old right half
                        // moves to the left.
                        for (int round = 0; round < 16; round++) {
                            state.ArtificialStackFrames ^= roundKeys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int nameLength = TextUtils.indexOf("", "", 0) + 29;
                                    int nameOffset = 1754 - (KeyEvent.getMaxKeyCode() >> 16);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char nameKey = (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 1);
                                    // With nameSeed at 101, the shift is 101 & 3 = 1 and the start
                                    // index is 0.
                                    byte shift = (byte) (nameSeed & 3);
                                    byte start = (byte) (shift - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 240249545, false,
                                            buildMemberName(shift, start, (byte) start),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.ArtificialStackFrames = state.a;
                            state.a = intValue;
                        }
                        // Undoes the final half-swap of the last round before the two closing
                        // round keys are applied.
                        int swap = state.ArtificialStackFrames;
                        state.ArtificialStackFrames = state.a;
                        state.a = swap;
                        // Keys 16 and 17 are applied after the rounds, one to each half.
                        state.a ^= roundKeys[16];
                        state.ArtificialStackFrames ^= roundKeys[17];
                        int leftHalf = state.ArtificialStackFrames;
                        int rightHalf = state.a;
                        // Unsigned shifts split each half back into two chars, so the sign bit
                        // cannot spread into the high char.
                        block[0] = (char) (state.ArtificialStackFrames >>> 16);
                        block[1] = (char) state.ArtificialStackFrames;
                        block[2] = (char) (state.a >>> 16);
                        block[3] = (char) state.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Output chars go to twice the input index, since each input int produces
                        // two chars.
                        chars[state.ICustomTabsCallback * 2] = block[0];
                        chars[state.ICustomTabsCallback * 2 + 1] = block[1];
                        chars[state.ICustomTabsCallback * 2 + 2] = block[2];
                        chars[state.ICustomTabsCallback * 2 + 3] = block[3];
                        // The block loop never increments the index itself, so moving to the next
                        // pair depends on this helper changing the shared state.
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int nameLength = ImageFormat.getBitsPerPixel(0) + 25;
                                int nameOffset = TextUtils.lastIndexOf("", '0') + 915;
                                char nameKey = (char) (51742 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1629930826, false,
                                        buildMemberName(zero, start, (byte) start), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Skips the final-string step and returns to the index check for the
                            // next block.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only once the index is no longer below data.length; the string keeps
                    // only the first length chars, so length cannot exceed twice data.length.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // A reflective failure usually wraps the helper's own exception, so that cause is
            // thrown when present, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable, including checked ones, without decodeString
            // declaring them; its return value is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a member name for reflective lookup from the bytes in nameBytes.
    private static String buildMemberName(byte seedShift, byte startIndex, short halfLength) {
        // The name holds halfLength * 2 + 1 bytes; for example, halfLength 2 gives 5 bytes and
        // reads 4 deltas.
        int lastIndex = halfLength * 2;
        // The first byte is 116 minus seedShift; each later byte adds the next delta from the
        // source to the previous value.
        int value = 116 - seedShift;
        byte[] source = nameBytes;
        int position = startIndex * 3 + 4;
        byte[] result = new byte[lastIndex + 1];
        int written = -1;
        // With no source array the start shifts by one and lastIndex is added to the starting
        // value; the loop below would still index source.
        if (source == null) {
            position++;
            value = lastIndex + value;
        }
        while (true) {
            written++;
            result[written] = (byte) value;
            if (written == lastIndex) {
                // The hibyte constructor with 0 maps each byte to a char whose high byte is zero,
                // so bytes become chars 0 to 255.
                return new String(result, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable, including checked
     * exceptions, without a throws clause at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
