/*
 * Binds an inflated layout to typed fields: inflate builds the view tree and passes its root to
 * bind, which looks up a TextView child and a second child that
 * SimulatorCheckboxLayoutBinding.bind wraps. The results are stored with the LinearLayout root in
 * a new instance. If either child is absent, bind builds a message by running decodeString over a
 * char array, appends the resource entry name of the missing id, and throws NullPointerException.
 * Most methods also rewrite the static counters stateCounter and stateCounterNext, so their values
 * are shared by every instance and every call. decodeString transforms two-char blocks over
 * sixteen rounds, and each half-round calls a method fetched through MediaBrowserCompat and
 * invoked by reflection.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class FragmentMiniSimOldestLineBinding implements ViewBinding {
    /**
     * Source bytes for decodeBytes, which subtracts successive entries from a running value
     * starting at index 3 - offset * 2 + 1.
     */
    private static final byte[] nameBytes = {};
    private static final int byteSeed;
    /**
     * Every write to these counters has the form (other counter + constant) % 128, which keeps
     * them in 0..127 while the inputs are non-negative.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int stateCounter;
    private static int stateCounterNext;
    /**
     * The four round keys are each XORed with the same long constant in decodeString and cast to
     * char, so only the low 16 bits of that XOR take part in the mix.
     */
    private static char roundKey2;
    private static char roundKey3;
    private static char roundKey0;
    private static char roundKey1;
    /**
     * Returned by getRoot through getRootView; set once in the constructor.
     */
    private final LinearLayout rootView;
    public final TextView textView;
    public final SimulatorCheckboxLayoutBinding simulatorCheckbox;

    static {
        // Only byteSeed & 1 is read, and with 111 that is 1, so decodeString passes offset 1 and
        // count 0 to decodeBytes.
        byteSeed = 111;
        decodeCounter = 0;
        decodeCounterNext = 1;
        stateCounter = 0;
        stateCounterNext = 1;
        roundKey2 = '\uf5a0';
        roundKey3 = '\u016d';
        roundKey0 = '\u7c56';
        roundKey1 = '\u4200';
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // Example: with stateCounterNext at its initial 1, this stores 106 in stateCounter; the
        // parity values are not read afterwards.
        int next = stateCounterNext + 105;
        stateCounter = next % 128;
        int parity = next % 2;
        LinearLayout layout = getRootView();
        int after = stateCounter + 69;
        stateCounterNext = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    /**
     * The only caller is bind, so inflate is the only way to obtain an instance.
     */
    private FragmentMiniSimOldestLineBinding(LinearLayout linearLayout, TextView textView, SimulatorCheckboxLayoutBinding simulatorCheckboxLayoutBinding) {
        this.rootView = linearLayout;
        this.textView = textView;
        this.simulatorCheckbox = simulatorCheckboxLayoutBinding;
    }

    private LinearLayout getRootView() {
        int unused = 2 % 2;
        // stateCounter is read once; both later writes go to stateCounterNext, so the second
        // overwrites the first and the field ends as (stateCounter + 105) % 128.
        int current = stateCounter;
        int next = current + 101;
        stateCounterNext = next % 128;
        int parity = next % 2;
        LinearLayout layout = this.rootView;
        int after = current + 105;
        stateCounterNext = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    /**
     * The parent is passed with attachToRoot false, so the tree is not added to it; the caller
     * must attach getRoot() itself.
     */
    public static FragmentMiniSimOldestLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int unused = 2 % 2;
        int next = stateCounterNext + 79;
        stateCounter = next % 128;
        int parity = next % 2;
        FragmentMiniSimOldestLineBinding bind = bind(layoutInflater.inflate(R.layout.addOnConfigurationChangedListener,
                viewGroup, false));
        int after = stateCounter + 69;
        stateCounterNext = after % 128;
        int afterParity = after % 2;
        return bind;
    }

    /**
     * Looks up both children by id before building the binding, and tracks in missingId which
     * lookup is being attempted so that a failure names the right resource.
     */
    private static FragmentMiniSimOldestLineBinding bind(View rootView) {
        int unused = 2 % 2;
        int next = stateCounter + 5;
        stateCounterNext = next % 128;
        if (next % 2 == 0) {
            int missingId = R.id.ViewPropertyAnimatorCompatSet1;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363550);
            ((Object) null).hashCode();
            throw null;
        }
        // missingId starts as the text view id and is switched to the checkbox id only after the
        // text view is found.
        int missingId = R.id.ViewPropertyAnimatorCompatSet1;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363550);
        if (textView != null) {
            int checkNext = stateCounter + 9;
            stateCounterNext = checkNext % 128;
            if (checkNext % 2 == 0) {
                int checkboxId = R.id.access1201;
                ViewBindings.findChildViewById(rootView, 2131364040);
                throw null;
            }
            missingId = R.id.access1201;
            // The child is returned as a plain View and handed to the nested binding, which does
            // its own lookups inside it.
            View checkboxView = ViewBindings.findChildViewById(rootView, 2131364040);
            if (checkboxView != null) {
                SimulatorCheckboxLayoutBinding checkboxBinding = SimulatorCheckboxLayoutBinding.bind(checkboxView);
                // The cast requires the inflated root to be a LinearLayout; any other root type
                // raises ClassCastException here.
                LinearLayout layout = (LinearLayout) rootView;
                FragmentMiniSimOldestLineBinding fragmentMiniSimOldestLineBinding = new FragmentMiniSimOldestLineBinding(layout, textView,
                        checkboxBinding);
                int doneNext = stateCounterNext + 25;
                stateCounter = doneNext % 128;
                if (doneNext % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return fragmentMiniSimOldestLineBinding;
            }
        }
        // A required child view is missing: report it by resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The sign of the maximum volume, +1, 0 or -1, is added to 30. If it is positive, the
        // length is 31.
        float maxVolume = AudioTrack.getMaxVolume();
        int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString returns nothing directly; it writes its String into result[0], which is
        // read on the next line.
        decodeString(messageLength, encoded, result);
        // The decoded prefix is interned and the resource entry name, for example of the missing
        // text view id, is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded char array in two-char blocks over 16 rounds; the result is stored in out[0].
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            int unused = 2 % 2;
            // proxy.a is the block index into both arrays. This method only sets it to 0, so
            // moving it to the next block is left to the reflected call made after each block with
            // proxy as both arguments.
            ICustomTabsCallbackStubProxy proxy = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            proxy.a = 0;
            char[] block = new char[2];
            // Every block reads proxy.a + 1 as well, so encoded needs an even length for the last
            // pair to be in range.
            while (proxy.a < encoded.length) {
                int next = decodeCounter + 91;
                decodeCounterNext = next % 128;
                int parity = next % 2;
                // sum is reset for each block and falls by 40503 per round. Example: after the
                // first round it is 58224 - 40503 = 17721, and it keeps going down (as an int) for
                // the remaining rounds.
                int sum = 58224;
                int round;
                if (parity == 0) {
                    block[0] = encoded[proxy.a];
                    int index = proxy.a;
                    block[0] = encoded[0];
                    round = 1;
                } else {
                    block[0] = encoded[proxy.a];
                    block[1] = encoded[proxy.a + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    roundBlock: {
                        // Each round first replaces block[1] using block[0], then replaces
                        // block[0] using the new block[1]; swapping these steps would mix with a
                        // stale half and give a different result.
                        if (round < 16) {
                            char oldHigh = block[1];
                            char oldLow = block[0];
                            // Java gives + higher precedence than ^, so this is (oldLow + sum) ^
                            // ((oldLow << 4) + key), not a left-to-right chain.
                            int firstMix = oldLow + sum ^ (oldLow << 4) + (char) (int) (roundKey0 ^ 0x234a556318e91bf6L);
                            int firstShift = oldLow >>> 5;
                            char firstKey = roundKey1;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = firstShift;
                                args[1] = firstMix;
                                args[0] = (int) oldHigh;
                                // The int key is looked up first. Only when that returns null is
                                // the longer overload called, with arguments computed from
                                // platform calls, to produce the Method.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int first = 35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int second = ExpandableListView.getPackedPositionType(0L) + 695;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char third = (char) (10529 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    byte offset = (byte) 0;
                                    byte count = (byte) offset;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                            decodeBytes(offset, count, (byte) count),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The method is static, so it is invoked with a null receiver and
                                // four boxed ints, and its result must unbox to a Character.
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            block[1] = newHigh;
                            char currentLow = block[0];
                            int secondMix = newHigh + sum
                                    ^ (newHigh << 4) + (char) (int) (roundKey2 ^ 0x234a556318e91bf6L);
                            int secondShift = newHigh >>> 5;
                            char secondKey = roundKey3;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = secondShift;
                                args[1] = secondMix;
                                args[0] = (int) currentLow;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int first = KeyEvent.normalizeMetaState(0) + 35;
                                    int second = 695 - View.MeasureSpec.getMode(0);
                                    char third = (char) (AndroidCharacter.getMirror('0') + 10480);
                                    byte offset = (byte) 0;
                                    byte count = (byte) offset;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                            decodeBytes(offset, count, (byte) count),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            block[0] = newLow;
                            sum -= 40503;
                            round++;
                            int roundNext = decodeCounter + 119;
                            decodeCounterNext = roundNext % 128;
                            int roundParity = roundNext % 2;
                            continue;
                        }
                        // After sixteen rounds, the finished pair is written to the same positions
                        // in decoded that it was read from in encoded.
                        decoded[proxy.a] = block[0];
                        decoded[proxy.a + 1] = block[1];
                        try {
                            Object[] args = {proxy, proxy};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (method == null) {
                                int first = (KeyEvent.getMaxKeyCode() >> 16) + 25;
                                int second = 1809 - KeyEvent.keyCodeFromString("");
                                char third = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                byte offset = (byte) (byteSeed & 1);
                                byte count = (byte) (offset - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -301187311, false,
                                        decodeBytes(offset, count, (byte) count), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Ends the round loop for this block and returns to the outer loop,
                            // which checks proxy.a against encoded.length again.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // An InvocationTargetException carries the invoked method's own exception as
                    // its cause, and that cause is rethrown instead of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The result is cut to the requested length; a length larger than encoded.length makes
            // the String constructor throw IndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables from the reflective calls pass through this
            // method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds count * 3 + 1 bytes. With count 0, as in every call here, the loop writes one byte
     * holding base + 98 and returns immediately.
     */
    private static String decodeBytes(int base, byte offset, byte count) {
        int index = 3 - offset * 2;
        int value = base + 98;
        int last = count * 3;
        byte[] source = nameBytes;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            value = index + -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // This String constructor makes each char from the high byte 0 and the unsigned
                // byte, so every char falls in 0..255.
                return new String(result, 0);
            }
            index++;
            value += -source[index];
            position = nextPosition;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and never fails, and the RuntimeException
        // return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
