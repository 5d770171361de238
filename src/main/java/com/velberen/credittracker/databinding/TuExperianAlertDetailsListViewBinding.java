/*
 * Binds the alert details list layout to its root view. When bind is given null, it builds the
 * exception message by decoding packed ints with a 16-round Feistel-style block loop. inflate
 * inflates the layout, attaches it to the given parent and passes it to bind, which wraps it in a
 * binding that getRoot and getView return. Every method also moves two shared static counters
 * modulo 128; the counters are read only to update each other and to test parity. decryptPayload
 * maps each cipherKey entry through a reflectively fetched method into round keys, then decodes
 * two ints per block into four chars.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.TuExperianAlertDetailsListView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public final class TuExperianAlertDetailsListViewBinding implements ViewBinding {
    /**
     * Byte table read by decodeName; each byte after the first is subtracted from the running
     * value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 84;
    /**
     * decodeSeed and decodeStep are changed only inside decryptPayload; flowCounter and flowParity
     * are changed by the public methods.
     */
    private static int decodeSeed = 0;
    private static int decodeStep = 1;
    private static int flowCounter = 0;
    private static int flowParity = 1;
    /**
     * Read twice per decode call, and every entry is passed through the reflective int-to-int
     * method before being used as a round key.
     */
    private static int[] cipherKey = {};
    /**
     * The inflated or bound root that getRoot and getView both return.
     */
    private final TuExperianAlertDetailsListView rootView;

    @Override
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = flowCounter + 109;
        flowParity = next % 128;
        if (next % 2 == 0) {
            getView();
            throw null;
        }
        // Returns through getView, so the counters are updated a second time.
        return getView();
    }

    private TuExperianAlertDetailsListViewBinding(TuExperianAlertDetailsListView rootView2) {
        this.rootView = rootView2;
    }

    public final TuExperianAlertDetailsListView getView() {
        int ignored = 2 % 2;
        int next = flowParity + 5;
        // The chained assignment stores into flowCounter and reuses the value for the next step.
        // For example, flowParity 1 gives next 6, so flowCounter becomes 6 and flowParity becomes
        // 127.
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        TuExperianAlertDetailsListView tuExperianAlertDetailsListView = this.rootView;
        int after = counter + 121;
        flowParity = after % 128;
        int afterParity = after % 2;
        return tuExperianAlertDetailsListView;
    }

    public static TuExperianAlertDetailsListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int ignored = 2 % 2;
        int next = flowCounter + 75;
        flowParity = next % 128;
        int parity = next % 2;
        // attachToRoot is false, so the call returns the inflated view itself rather than the
        // parent, which is what bind needs; the parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.tu_experian_alert_details_list_view, viewGroup, false);
        // The view is attached here explicitly because inflation did not attach it.
        viewGroup.addView(inflate);
        TuExperianAlertDetailsListViewBinding bind = bind(inflate);
        int after = flowCounter + 99;
        flowParity = after % 128;
        int afterParity = after % 2;
        return bind;
    }

    public static TuExperianAlertDetailsListViewBinding bind(View view) {
        int ignored = 2 % 2;
        int next = flowCounter + 83;
        flowParity = next % 128;
        int parity = next % 2;
        // A non-null view of any other type fails with ClassCastException at the cast.
        if (view != null) {
            TuExperianAlertDetailsListView tuExperianAlertDetailsListView = (TuExperianAlertDetailsListView) view;
            TuExperianAlertDetailsListViewBinding binding = new TuExperianAlertDetailsListViewBinding(tuExperianAlertDetailsListView);
            int after = flowParity + 113;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return binding;
        }
        // indexOf on an empty string finds nothing and returns -1, so length is 8. That matches
        // the buffer built from the four ints, two chars per int.
        int length = TextUtils.indexOf("", '0', 0, 0) + 9;
        int[] iArr = {-2000838649, -881120675, 501343630, 1870663365};
        Object[] objArr = new Object[1];
        decryptPayload(length, iArr, objArr);
        // The decoded text is interned and used as the NullPointerException message.
        String message = ((String) objArr[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an encrypted message block by block; the cipher steps are resolved reflectively on first use.
    private static void decryptPayload(int length, int[] iArr, Object[] objArr) {
        try {
            int ignored = 2 % 2;
            // state carries the block index (ICustomTabsCallback) and the two block halves that
            // the rounds and reflective calls update.
            ICustomTabsServiceStub state = new ICustomTabsServiceStub();
            char[] cArr = new char[4];
            // Each int yields two 16-bit chars, so four ints give an eight-char buffer.
            char[] cArr2 = new char[iArr.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            decode: {
                if (key != null) {
                    int keyLength = key.length;
                    int[] resolved = new int[keyLength];
                    // decodeStep is set here and at each later step from decodeSeed, which this
                    // method never changes.
                    int step = decodeSeed + 67;
                    decodeStep = step % 128;
                    int stepParity = step % 2;
                    for (int index = 0; index < keyLength; index++) {
                        int entry = key[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            // When the lookup by id returns null, the method is fetched by a name
                            // from decodeName with signature (int).
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                // Thread ids stay below 2^22, so the shift gives 0 and nameLength
                                // is 15.
                                int nameLength = (android.os.Process.myTid() >> 22) + 15;
                                int nameOffset = 597 - ExpandableListView.getPackedPositionGroup(0L);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // The packed position for group 0 is 0, so its sign term is 0 and
                                // nameKey stays at the base value.
                                char nameKey = (char) (54782
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure in the mapping leaves the whole decode block and is
                            // rethrown below.
                            failure = e;
                            break decode;
                        }
                        resolved[index] = value;
                    }
                    int after = decodeSeed + 107;
                    decodeStep = after % 128;
                    if (after % 2 == 0) {
                        int one = 3 / 3;
                    }
                    // Only the length of this mapped array is used afterwards; it sizes roundKeys.
                    key = resolved;
                }
                int roundKeyLength = key.length;
                int[] roundKeys = new int[roundKeyLength];
                // cipherKey is mapped a second time, and this copy supplies the actual round key
                // values.
                int[] source = cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] copy = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int entry = source[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (method == null) {
                                int nameLength = 15 - Drawable.resolveOpacity(0, 0);
                                int nameOffset = 597 - View.resolveSize(0, 0);
                                char nameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54782);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1512481468, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        copy[index] = value;
                    }
                    int step = decodeSeed + 11;
                    decodeStep = step % 128;
                    int stepParity = step % 2;
                    source = copy;
                }
                // Both arrays come from the same cipherKey, so this copies every entry.
                System.arraycopy(source, 0, roundKeys, 0, roundKeyLength);
                state.ICustomTabsCallback = 0;
                rounds: while (true) {
                    // Decoding continues while the block index stored in state is still inside
                    // iArr; once it is not, the buffer is returned.
                    if (state.ICustomTabsCallback < iArr.length) {
                        cArr[0] = (char) (iArr[state.ICustomTabsCallback] >> 16);
                        cArr[1] = (char) iArr[state.ICustomTabsCallback];
                        cArr[2] = (char) (iArr[state.ICustomTabsCallback + 1] >> 16);
                        cArr[3] = (char) iArr[state.ICustomTabsCallback + 1];
                        // Rejoining two unsigned chars rebuilds the original int exactly. For
                        // example, 0x00010002 splits into chars 1 and 2 and rejoins as 65538.
                        state.ArtificialStackFrames = (cArr[0] << 16) + cArr[1];
                        state.a = (cArr[2] << 16) + cArr[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Each round XORs the left half with a round key and mixes it. The
                        // reflective call then returns the new right half, and the halves shift:
                        // old right becomes left.
                        for (int round = 0; round < 16; round++) {
                            state.ArtificialStackFrames ^= roundKeys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    int nameLength = Color.green(0) + 29;
                                    int nameOffset = 1753 - TextUtils.lastIndexOf("", '0', 0);
                                    char nameKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 240249545, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // The call receives state three times along with the mixed value;
                                // its Integer result becomes the new right half.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            state.ArtificialStackFrames = state.a;
                            state.a = value;
                        }
                        // The final swap undoes the last round's shift. Keys 16 and 17 are then
                        // applied, so roundKeys must hold at least 18 entries.
                        int swap = state.ArtificialStackFrames;
                        state.ArtificialStackFrames = state.a;
                        state.a = swap;
                        state.a ^= roundKeys[16];
                        state.ArtificialStackFrames ^= roundKeys[17];
                        int left = state.ArtificialStackFrames;
                        int right = state.a;
                        // Unsigned shifts split each half back into two 16-bit chars.
                        cArr[0] = (char) (state.ArtificialStackFrames >>> 16);
                        cArr[1] = (char) state.ArtificialStackFrames;
                        cArr[2] = (char) (state.a >>> 16);
                        cArr[3] = (char) state.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // The block whose first int is at index i fills chars 2i to 2i+3, matching
                        // the ints read at i and i+1.
                        cArr2[state.ICustomTabsCallback * 2] = cArr[0];
                        cArr2[state.ICustomTabsCallback * 2 + 1] = cArr[1];
                        cArr2[state.ICustomTabsCallback * 2 + 2] = cArr[2];
                        cArr2[state.ICustomTabsCallback * 2 + 3] = cArr[3];
                        try {
                            Object[] args = {state, state};
                            // After each block, state is passed twice to another reflectively
                            // fetched method before the loop rechecks the block index.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int nameLength = 23 - (byte) KeyEvent.getModifierMetaStateMask();
                                float distance = PointF.length(0.0F, 0.0F);
                                int nameOffset = 914 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char nameKey = (char) (51741
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1629930826, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            // This plain break and the labeled one both exit the loop, which lands
                            // on the rethrow after the decode block.
                            break;
                        }
                    }
                    // Only the first length chars become the message, so any unused buffer tail is
                    // dropped.
                    String text = new String(cArr2, 0, length);
                    int step = decodeSeed + 47;
                    decodeStep = step % 128;
                    int stepParity = step % 2;
                    objArr[0] = text;
                    return;
                }
            }
            // Reflective calls wrap thrown exceptions, so the cause, when present, is rethrown
            // instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a short string from NAME_BYTES. The first byte is 116 - base, and each later byte
     * subtracts the next table byte. Every call here passes count 0, so size is 1 and only the
     * base-derived byte is produced before the table is read.
     */
    private static String decodeName(int offset, int count, byte base) {
        int size = 1 - count * 4;
        byte[] source = NAME_BYTES;
        int value = 116 - base;
        int position = 4 - offset * 3;
        byte[] out = new byte[size];
        int index;
        if (source == null) {
            value = -value + size;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == size) {
                // The hibyte constructor makes each char from its byte with a high byte of 0.
                return new String(out, 0);
            }
            value = -source[position] + value;
            position++;
            index = next;
        }
    }

    /**
     * The cast is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
