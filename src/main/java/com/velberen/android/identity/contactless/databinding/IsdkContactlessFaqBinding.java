/*
 * Binds the views of the isdk_contactless_faq layout. inflate inflates the layout, optionally adds
 * it to the parent, and passes the root to bind, which looks up the divider, recycler_view and
 * title_text children and builds the binding, or throws a NullPointerException naming the first
 * missing id. The message prefix comes from decode, a 16-round Feistel decryption over packed ints
 * whose key-transform and round steps are Method objects obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt, with names assembled in buildName. Static counters
 * shared by all methods are advanced on each call, and their parity chooses between branches.
 */
package com.velberen.android.identity.contactless.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.android.identity.contactless.R;
import com.velberen.android.identity.stylable.views.IdentityTextView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public final class IsdkContactlessFaqBinding implements ViewBinding {
    /**
     * Delta table read by buildName; each name character is the running sum of a start value and
     * successive entries.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 131;
    /**
     * decodeCounter is only read, so it stays 0; decode writes its sums into decodeCounterMirror.
     */
    private static int decodeCounter = 0;
    private static int decodeCounterMirror = 1;
    /**
     * bindCounter and bindCounterMirror feed each other: each step adds a constant to one, stores
     * the result modulo 128 in the other, and uses its parity to pick a branch.
     */
    private static int bindCounterMirror = 0;
    private static int bindCounter = 1;
    /**
     * Key words for decode; each entry is passed through a reflectively invoked int-to-int method
     * before use, both for the round key length and for the round key values.
     */
    private static int[] cipherKey = {};
    /**
     * Root of the inflated layout, returned by getRoot; the other three fields are the required
     * children found by bind.
     */
    private final ConstraintLayout constraintRoot;
    private View divider;
    private RecyclerView recyclerView;
    private IdentityTextView titleText;

    // Decodes the packed int blocks in data into a string of outLength chars, stored in out[0].
    private static void decode(int outLength, int[] data, Object[] out) {
        try {
            int i1 = 2 % 2;
            // state carries the block index in ICustomTabsCallback and the left and right 32-bit
            // halves in ArtificialStackFrames and a; it is also handed to the reflective round and
            // end-of-block methods.
            ICustomTabsServiceStub state = new ICustomTabsServiceStub();
            char[] block = new char[4];
            // Each int of data yields two chars, so chars has room for every 16-bit half.
            char[] chars = new char[data.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            setup: {
                if (key != null) {
                    int i2 = decodeCounter + 95;
                    decodeCounterMirror = i2 % 128;
                    int length;
                    int[] decodedKey;
                    if (i2 % 2 == 0) {
                        length = key.length;
                        decodedKey = new int[length];
                    } else {
                        length = key.length;
                        decodedKey = new int[length];
                    }
                    int i3 = 0;
                    // With decodeCounter at 0, i4 is 39 and odd, so each element takes the second
                    // path below, which advances i3.
                    while (i3 < length) {
                        int i4 = decodeCounter + 39;
                        decodeCounterMirror = i4 % 128;
                        if (i4 % 2 == 0) {
                            int i5 = key[i3];
                            int intValue;
                            try {
                                Object[] args = {i5};
                                Object target = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (target == null) {
                                    int i6 = android.os.Process.getGidForName("") + 16;
                                    int i7 = TextUtils.indexOf("", '0', 0, 0) + 598;
                                    char ch = (char) (View.getDefaultSize(0, 0) + 54782);
                                    byte first = (byte) (nameBytes[3] - 1);
                                    byte second = (byte) first;
                                    target = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, ch, 1512481468, false,
                                            buildName(first, second, (byte) second), new Class[]{int.class});
                                }
                                // The Method is static (invoked with a null receiver) and maps one
                                // int key word to another; any Throwable is kept in failure and
                                // control leaves setup to rethrow it.
                                intValue = (Integer) ((Method) target).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break setup;
                            }
                            decodedKey[i3] = intValue;
                            continue;
                        }
                        int i5 = key[i3];
                        int intValue;
                        try {
                            Object[] args = {i5};
                            Object target = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (target == null) {
                                int i6 = TextUtils.getTrimmedLength("") + 15;
                                int i7 = Color.red(0) + 597;
                                char ch = (char) (54782 - TextUtils.getTrimmedLength(""));
                                byte first = (byte) (nameBytes[3] - 1);
                                byte second = (byte) first;
                                target = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, ch, 1512481468, false,
                                        buildName(first, second, (byte) second), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) target).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break setup;
                        }
                        decodedKey[i3] = intValue;
                        i3++;
                    }
                    key = decodedKey;
                }
                // roundKeys is sized from the transformed key but filled from a second
                // transformation of cipherKey; both arrays have cipherKey's length, so the
                // arraycopy covers it exactly.
                int length = key.length;
                int[] roundKeys = new int[length];
                int[] source = cipherKey;
                if (source != null) {
                    int length1 = source.length;
                    int[] decodedSource = new int[length1];
                    for (int i2 = 0; i2 < length1; i2++) {
                        int i3 = source[i2];
                        int intValue;
                        try {
                            Object[] args = {i3};
                            Object target = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                            if (target == null) {
                                int i4 = TextUtils.indexOf("", '0', 0) + 16;
                                int i5 = 597 - (android.os.Process.myPid() >> 22);
                                char ch = (char) (54781 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte first = (byte) (nameBytes[3] - 1);
                                byte second = (byte) first;
                                target = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, ch, 1512481468, false,
                                        buildName(first, second, (byte) second), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) target).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break setup;
                        }
                        decodedSource[i2] = intValue;
                    }
                    source = decodedSource;
                }
                System.arraycopy(source, 0, roundKeys, 0, length);
                state.ICustomTabsCallback = 0;
                blocks: while (true) {
                    // Processes data two ints at a time until the block index reaches data.length;
                    // only the reflective call at the end of each block changes
                    // state.ICustomTabsCallback, so the loop relies on it to move forward.
                    if (state.ICustomTabsCallback < data.length) {
                        int i2 = decodeCounter + 79;
                        decodeCounterMirror = i2 % 128;
                        int i3 = i2 % 2;
                        block[0] = (char) (data[state.ICustomTabsCallback] >> 16);
                        block[1] = (char) data[state.ICustomTabsCallback];
                        block[2] = (char) (data[state.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) data[state.ICustomTabsCallback + 1];
                        // Rebuilds each 32-bit half from its two 16-bit chars; chars are unsigned,
                        // so 0x00010002 splits into 1 and 2 and rebuilds to 65538.
                        state.ArtificialStackFrames = (block[0] << 16) + block[1];
                        state.a = (block[2] << 16) + block[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Sixteen Feistel rounds: XOR the left half with roundKeys[i4], derive a
                        // value from it, let the reflective method compute the new right half, and
                        // move the old right half to the left.
                        for (int i4 = 0; i4 < 16; i4++) {
                            state.ArtificialStackFrames ^= roundKeys[i4];
                            int i5 = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = i5;
                                args[0] = state;
                                Object target = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (target == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i6 = 29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int i7 = ExpandableListView.getPackedPositionChild(0L) + 1755;
                                    char ch = (char) (android.os.Process.myPid() >> 22);
                                    byte first = (byte) (nameBytes[3] - 1);
                                    byte second = (byte) first;
                                    target = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, ch, 240249545, false,
                                            buildName(first, second, (byte) (second + 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // The method receives state three times along with the derived
                                // value; a Throwable here breaks out of blocks to the rethrow
                                // path.
                                intValue = (Integer) ((Method) target).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            state.ArtificialStackFrames = state.a;
                            state.a = intValue;
                        }
                        // Undoes the swap made by the last round, then XORs the halves with
                        // roundKeys[16] and [17], so roundKeys needs at least 18 entries.
                        int i4 = state.ArtificialStackFrames;
                        state.ArtificialStackFrames = state.a;
                        state.a = i4;
                        state.a ^= roundKeys[16];
                        state.ArtificialStackFrames ^= roundKeys[17];
                        int left = state.ArtificialStackFrames;
                        int right = state.a;
                        block[0] = (char) (state.ArtificialStackFrames >>> 16);
                        block[1] = (char) state.ArtificialStackFrames;
                        block[2] = (char) (state.a >>> 16);
                        block[3] = (char) state.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // Writes the four decoded chars at twice the block index, matching the
                        // two-chars-per-int layout of chars.
                        chars[state.ICustomTabsCallback * 2] = block[0];
                        chars[state.ICustomTabsCallback * 2 + 1] = block[1];
                        chars[state.ICustomTabsCallback * 2 + 2] = block[2];
                        chars[state.ICustomTabsCallback * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object target = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (target == null) {
                                int i6 = 23 - ImageFormat.getBitsPerPixel(0);
                                int i7 = TextUtils.getCapsMode("", 0, 0) + 914;
                                char ch = (char) (TextUtils.indexOf("", '0', 0, 0) + 51743);
                                byte first = (byte) (nameBytes[3] - 1);
                                byte second = (byte) first;
                                target = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, ch, 1629930826, false,
                                        buildName(first, second, (byte) (second | 6)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) target).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first outLength chars become the result, so outLength must not
                    // exceed chars.length.
                    out[0] = new String(chars, 0, outLength);
                    return;
                }
            }
            // Reflective calls wrap the target's exception, so the cause is rethrown when present,
            // otherwise the caught Throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape without a throws clause on decode.
            throw rethrow(undeclared);
        }
    }

    /**
     * Only bind calls this, after checking that all four views exist.
     */
    private IsdkContactlessFaqBinding(ConstraintLayout constraintLayout, View view, RecyclerView recyclerView, IdentityTextView identityTextView) {
        this.constraintRoot = constraintLayout;
        this.divider = view;
        this.recyclerView = recyclerView;
        this.titleText = identityTextView;
    }

    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = bindCounter + 85;
        bindCounterMirror = i1 % 128;
        int i2 = i1 % 2;
        // Delegates to rootLayout, which returns constraintRoot; both advance the bind counters.
        ConstraintLayout root = rootLayout();
        int i3 = bindCounter + 9;
        bindCounterMirror = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 6 / 0;
        }
        return root;
    }

    public static IsdkContactlessFaqBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Inflates with attachToRoot false so bind receives the layout's own root; when z is true
        // the view is then added to viewGroup, which must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.isdk_contactless_faq, viewGroup, false);
        if (z) {
            int i1 = bindCounter + 99;
            bindCounterMirror = i1 % 128;
            if (i1 % 2 != 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind throws NullPointerException if a required child is absent, after any addView above
        // has already run.
        IsdkContactlessFaqBinding binding = bind(inflate);
        int i1 = bindCounterMirror + 105;
        bindCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    private ConstraintLayout rootLayout() {
        int i = 2 % 2;
        // Reads bindCounter once and adds 27 and then 65 to that same value, writing each sum
        // modulo 128 to bindCounterMirror; from 1, the sums are 28 and 66.
        int i1 = bindCounter;
        int i2 = i1 + 27;
        bindCounterMirror = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        ConstraintLayout root = constraintRoot;
        i1 += 65;
        bindCounterMirror = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    private static IsdkContactlessFaqBinding bind(View view) {
        int i = 2 % 2;
        int i1 = bindCounter + 87;
        bindCounterMirror = i1 % 128;
        if (i1 % 2 != 0) {
            int id = R.id.divider;
            ViewBindings.findChildViewById(view, R.id.divider);
            ((Object) null).hashCode();
            throw null;
        }
        // id always holds the id being looked up, so a failed lookup leaves it naming the first
        // missing child for the error below.
        int id = R.id.divider;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
        if (findChildViewById != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                int i3 = bindCounterMirror + 39;
                bindCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = R.id.title_text;
                    IdentityTextView identityTextView = (IdentityTextView) ViewBindings.findChildViewById(view, R.id.title_text);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.title_text;
                IdentityTextView identityTextView = (IdentityTextView) ViewBindings.findChildViewById(view, R.id.title_text);
                if (identityTextView != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // one.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new IsdkContactlessFaqBinding(constraintLayout, findChildViewById, recyclerView, identityTextView);
                }
            }
        }
        // Reached when any required child is missing; getResourceName turns id into its full
        // resource name, which is appended to the decoded message prefix.
        String resourceName = view.getResources().getResourceName(id);
        int i3 = 31 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int[] encoded = {};
        Object[] out = new Object[1];
        // decode writes its result into out[0]; the int i3 sets the decoded length.
        decode(i3, encoded, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflective name from the packed byte table, starting at the given offset.
    private static String buildName(int offset, short count, byte base) {
        // Reading starts at offset * 4 + 4, and the result has 1 - count * 3 bytes; count -1 gives
        // 4 bytes and count -2 gives 7.
        int index = offset * 4 + 4;
        int length = 1 - count * 3;
        byte[] source = nameBytes;
        // The first byte is base + 110, and each later byte adds the next table entry to the
        // previous byte, with byte arithmetic wrapping.
        int value = base + 110;
        byte[] result = new byte[length];
        int pos;
        if (source == null) {
            int next = index;
            next++;
            pos = 0;
            value = index + length;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) uses 0 as every char's high byte, so each byte b becomes
                // the char b & 0xff without charset decoding.
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            pos = next;
            value = delta + value;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without being declared or wrapped; the
     * RuntimeException return type lets callers write throw rethrow(...), which never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
