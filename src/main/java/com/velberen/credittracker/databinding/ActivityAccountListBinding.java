/*
 * Builds the binding for the account-list layout. inflate inflates the layout without a parent,
 * and bind looks up a ComposeView, a ViewStub and a RecyclerView under the root LinearLayout. If
 * one of them is not found, bind throws a NullPointerException that names the first missing child.
 * getRoot and getRootLayout both reach the root through dispatch and rootViewFrom. Several methods
 * also step the shared counters flowState and flowStep, and decryptChars steps decodeState and
 * decodeStep, while it builds the error message prefix through two reflectively resolved methods.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.write;

public final class ActivityAccountListBinding implements ViewBinding {

    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Stepped only by decryptChars; each update takes a sum modulo 128, so from these non-negative
     * starting values it stays in 0..127.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Stepped by getRoot, rootViewFrom, inflate, inflateInternal and bind, always modulo 128, so
     * the values stay in 0..127.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Used twice in decryptChars: XORed with a constant for write.prepare, and passed as the third
     * argument of each per-character reflective call.
     */
    private static long decodeKey;

    private final LinearLayout rootView;

    public final ComposeView composeView;

    public final ViewStub viewStub;

    public final RecyclerView recyclerView;

    static {
        nameSeed = 159;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        decodeKey = -7295203916387989286L;
    }

    /**
     * The three int arguments are ignored; args[0] must hold the binding, which rootViewFrom casts
     * and reads.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return rootViewFrom(args);
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // With the initial flowStep of 1, next is 40 and flowState becomes 40; both branches fetch
        // the root through dispatch.
        int next = flowStep + 39;
        flowState = next % 128;
        LinearLayout root;
        if (next % 2 != 0) {
            root = (LinearLayout) dispatch(new Object[]{this}, 942979329, -942979329,
                    System.identityHashCode(this));
            int trap = 24 / 0;
        } else {
            root = (LinearLayout) dispatch(new Object[]{this}, 942979329, -942979329,
                    System.identityHashCode(this));
        }
        return root;
    }

    private ActivityAccountListBinding(LinearLayout rootView, ComposeView composeView, ViewStub viewStub,
                                       RecyclerView recyclerView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.viewStub = viewStub;
        this.recyclerView = recyclerView;
    }

    private static Object rootViewFrom(Object[] args) {
        // A caller passing anything other than this binding in args[0] gets a ClassCastException
        // here.
        ActivityAccountListBinding binding = (ActivityAccountListBinding) args[0];
        int unused = 2 % 2;
        int next = flowStep + 5;
        // flowState is taken from flowStep + 5, then flowStep from that new state + 5, so a
        // flowStep of 1 gives a state of 6 and a flowStep of 11.
        int state = flowState = next % 128;
        int parity = next % 2;
        LinearLayout root = binding.rootView;
        int after = state + 5;
        flowStep = after % 128;
        int afterParity = after % 2;
        return root;
    }

    public static ActivityAccountListBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = flowState + 79;
        flowStep = next % 128;
        int parity = next % 2;
        ActivityAccountListBinding binding = inflateInternal(layoutInflater);
        if (parity == 0) {
            int trap = 52 / 0;
        }
        int after = flowState + 47;
        flowStep = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    // Decodes the given characters and stores the resulting string in out[0].
    private static void decryptChars(int mode, char[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            write cursor = new write();
            // The working array comes from write.prepare, given the data, the mode and a key
            // derived from decodeKey; the first four chars serve as a repeating mask, and the text
            // starts at index 4.
            char[] chars = write.prepare(decodeKey ^ 0xfd7ea5f3076c89feL, data, mode);
            cursor.position = 4;
            while (cursor.position < chars.length) {
                int next = decodeStep + 91;
                decodeState = next % 128;
                int parity = next % 2;
                cursor.offset = cursor.position - 4;
                int target = cursor.position;
                // Each char from index 4 on is XORed with one of the first four chars (position %
                // 4); the reflective call then receives that value, its offset from index 4, and
                // decodeKey.
                long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
                long offset = cursor.offset;
                long key = decodeKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = offset;
                        callArgs[0] = mixed;
                        // Looks up a cached Method by id; on null it is resolved from
                        // platform-derived numbers and a name built by buildName, with parameter
                        // types matching the three long arguments.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int first = ExpandableListView.getPackedPositionChild(0L) + 26;
                            int second = ExpandableListView.getPackedPositionType(0L) + 1834;
                            char tag = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 38002);
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 1668763518, false,
                                    buildName(base, shift, (byte) shift), new Class[]{long.class, long.class, long.class});
                        }
                        // The returned Character replaces the char at the position recorded before
                        // the call, so the write does not depend on what the cursor holds
                        // afterward.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    chars[target] = charValue;
                    try {
                        // Passes the cursor as both arguments of the second reflective method; the
                        // loop bound is re-read from cursor.position on each pass.
                        Object[] callArgs = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int first = 31 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 436;
                            char tag = (char) (31774 - KeyEvent.normalizeMetaState(0));
                            byte base = (byte) (nameSeed & 1);
                            byte shift = (byte) (base - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, -2022676224, false,
                                    buildName(base, shift, (byte) shift), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        // Success skips the error handling below; the labeled block is only left
                        // by a failed call.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // A reflective failure arrives wrapped, so its cause is rethrown when present,
                // otherwise the throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four mask chars; when data prepares to four or fewer chars, the loop never
            // runs.
            String result = new String(chars, 4, chars.length - 4);
            int after = decodeState + 35;
            decodeStep = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private static ActivityAccountListBinding inflateInternal(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = flowStep + 75;
        flowState = next % 128;
        int parity = next % 2;
        // The view is inflated with a null parent and attachToRoot false, so it stays detached and
        // bind treats it as the root.
        ActivityAccountListBinding binding = bind(layoutInflater.inflate(R.layout.activity_account_list, null,
                false));
        int after = flowStep + 37;
        flowState = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    private static ActivityAccountListBinding bind(View view) {
        int unused = 2 % 2;
        int next = flowStep + 121;
        flowState = next % 128;
        int parity = next % 2;
        // missingId always holds the id of the last lookup attempted, so the error names the first
        // child not found; for example, with compose_view found but view_stub absent, it names
        // view_stub.
        int missingId = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            int second = flowStep + 15;
            flowState = second % 128;
            int secondParity = second % 2;
            missingId = R.id.view_stub;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.view_stub);
            if (viewStub != null) {
                int third = flowState + 13;
                flowStep = third % 128;
                int thirdParity = third % 2;
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    // The inflated root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    return new ActivityAccountListBinding(root, composeView, viewStub, recyclerView);
                }
            }
        }
        // Reports which required view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        float minVolume = AudioTrack.getMinVolume();
        // Maps the sign of the minimum volume to a mode of 1, 0 or -1 for decryptChars.
        int mode = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        char[] data = {};
        Object[] out = new Object[1];
        decryptChars(mode, data, out);
        // The decoded prefix is interned and followed by the full resource name of the missing
        // view.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    public final LinearLayout getRootLayout() {
        return (LinearLayout) dispatch(new Object[]{this}, 942979329, -942979329,
                System.identityHashCode(this));
    }

    // Builds a reflective member name from the encoded byte table.
    private static String buildName(int base, short offset, byte count) {
        // A count of 0 gives a length of 1; both callers pass shift 0 (base 0, or 159 & 1 minus
        // 1).
        int length = 1 - count * 3;
        byte[] source = nameBytes;
        // Each unit of offset skips three table entries past a start of 4; value starts at 120
        // minus twice base.
        int position = offset * 3 + 4;
        int value = 120 - base * 2;
        byte[] result = new byte[length];
        int written;
        // When the table is absent, the start index and first value are moved forward by one and
        // by the length.
        if (source == null) {
            position++;
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        // Writes the running value, then adds the next table delta; with a length of 1 it returns
        // before reading the table.
        while (true) {
            int nextWritten = written + 1;
            result[written] = (byte) value;
            if (nextWritten == length) {
                // The high-byte constructor maps each byte to a char with 0 as its upper byte.
                return new String(result, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
            written = nextWritten;
        }
    }

    /**
     * The cast to T is erased, so any Throwable propagates unchecked; the RuntimeException return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
