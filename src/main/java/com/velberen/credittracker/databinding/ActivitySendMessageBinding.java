/*
 * Builds and binds a layout made of a LinearLayout root that holds a CreditWiseToolbar and a
 * StandardEditText, and exposes the two children as public fields. inflate passes the inflater
 * through dispatch to inflateNew, which inflates the layout without a parent and hands the result
 * to bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException that names the absent view. The binding methods advance the shared static
 * counters predicateState and predicateSeed modulo 128, and their parity picks which branch runs,
 * so each outcome depends on the order of earlier calls. The prefix of the failure message comes
 * from decodeString, which transforms char pairs through methods fetched by reflection.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardEditText;
import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class ActivitySendMessageBinding implements ViewBinding {
    /**
     * Byte deltas that buildName adds one by one to its running value; the calls in this class ask
     * for a count of zero, so they never read it.
     */
    private static final byte[] nameData = {};
    private static final int nameSeed = 146;
    // Counters that drive the opaque branch checks of the string decoder.
    private static int decodeState = 0;
    private static int decodeSeed = 1;
    // Counters that drive the opaque branch checks of the binding methods.
    private static int predicateState = 0;
    private static int predicateSeed = 1;
    // Key parts of the string decoder.
    private static char secondRoundKey = '\uf129';
    private static char secondRoundShiftKey = '\ue769';
    private static char firstRoundKey = '\u8fd3';
    private static char firstRoundShiftKey = '\u113a';
    /**
     * Set once in the constructor from the view bind found by id; it is never null in a built
     * binding, because bind throws instead.
     */
    public final StandardEditText editText;
    private final LinearLayout rootLayout;
    public final CreditWiseToolbar toolbar;

    /**
     * Ignores selector, check and timestamp and forwards args to inflateNew, so args[0] must be
     * the LayoutInflater.
     */
    public static Object dispatch(Object[] args, int selector, int check, int timestamp) {
        return inflateNew(args);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int unused = 2 % 2;
        // From the initial counters, predicateState becomes (1 + 103) % 128 = 104 here;
        // getRootLayout then sets predicateSeed to 47, and the next check yields 47 + 99 = 146,
        // whose even parity skips the branch.
        int next = predicateSeed + 103;
        predicateState = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = predicateSeed + 99;
        predicateState = after % 128;
        if (after % 2 != 0) {
            int trap = 3 / 0;
        }
        return root;
    }

    private ActivitySendMessageBinding(LinearLayout linearLayout, CreditWiseToolbar toolbar, StandardEditText editText) {
        this.rootLayout = linearLayout;
        this.toolbar = toolbar;
        this.editText = editText;
    }

    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        // next and state + 71 are the same value, so both updates store the same predicateSeed;
        // from a predicateState of 0 that is 71, which is odd and passes the check.
        int state = predicateState;
        int next = state + 71;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        LinearLayout linearLayout = this.rootLayout;
        state += 71;
        predicateSeed = state % 128;
        int parity = state % 2;
        return linearLayout;
    }

    public static ActivitySendMessageBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        // From a predicateSeed of 1, next is 32, its parity is 0, and the second dispatch runs;
        // inflateNew then sees 82, bind sees 24 and then 56, inflateNew's closing check gets 133
        // and returns, and predicateSeed ends at (56 + 23) % 128 = 79.
        int next = predicateSeed + 31;
        predicateState = next % 128;
        int parity = next % 2;
        Object[] args = {layoutInflater};
        if (parity != 0) {
            ActivitySendMessageBinding binding = (ActivitySendMessageBinding) dispatch(args, 413137740,
                    -413137740, (int) System.currentTimeMillis());
            throw null;
        }
        ActivitySendMessageBinding binding = (ActivitySendMessageBinding) dispatch(args, 413137740, -413137740,
                (int) System.currentTimeMillis());
        int after = predicateState + 23;
        predicateSeed = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    private static Object inflateNew(Object[] args) {
        LayoutInflater layoutInflater = (LayoutInflater) args[0];
        int unused = 2 % 2;
        int next = predicateSeed + 81;
        predicateState = next % 128;
        // Both branches inflate the same layout with a null parent; with no parent, the attach
        // flag has no effect, so either branch returns the layout's own root view.
        ActivitySendMessageBinding bind = bind(next % 2 != 0
                ? layoutInflater.inflate(R.layout.MediaMetadataCompat1, null, true)
                : layoutInflater.inflate(R.layout.MediaMetadataCompat1, null, false));
        int after = predicateState + 77;
        predicateSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    private static ActivitySendMessageBinding bind(View view) {
        int unused = 2 % 2;
        int next = predicateSeed + 23;
        predicateState = next % 128;
        // missingId is set before each findChildViewById call, so whenever a lookup fails it holds
        // the id being looked up, and the error path names the absent child.
        int missingId;
        // Breaking out of this labelled block, or falling through when the edit text is null, both
        // lead to the failure path after it.
        lookup: {
            CreditWiseToolbar toolbar;
            if (next % 2 != 0) {
                missingId = R.id.ParcelableVolumeInfo;
                toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view, R.id.ParcelableVolumeInfo);
                int trap = 82 / 0;
                if (toolbar == null) {
                    break lookup;
                }
            } else {
                missingId = R.id.ParcelableVolumeInfo;
                toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view, R.id.ParcelableVolumeInfo);
                if (toolbar == null) {
                    break lookup;
                }
            }
            int after = predicateSeed + 55;
            predicateState = after % 128;
            if (after % 2 != 0) {
                int editTextId = R.id.ViewPropertyAnimatorCompatSet;
                StandardEditText standardEditText = (StandardEditText) ViewBindings.findChildViewById(view,
                        R.id.ViewPropertyAnimatorCompatSet);
                ((Object) null).hashCode();
                throw null;
            }
            missingId = R.id.ViewPropertyAnimatorCompatSet;
            StandardEditText standardEditText = (StandardEditText) ViewBindings.findChildViewById(view,
                    R.id.ViewPropertyAnimatorCompatSet);
            if (standardEditText != null) {
                // The inflated root must be a LinearLayout; any other type fails this cast with
                // ClassCastException.
                LinearLayout root = (LinearLayout) view;
                return new ActivitySendMessageBinding(root, toolbar, standardEditText);
            }
        }
        // The error text is the decoded prefix followed by the full resource name of missingId;
        // getResourceName throws Resources.NotFoundException if that id has no name.
        String resourceName = view.getResources().getResourceName(missingId);
        int length = TextUtils.getTrimmedLength("") + 31;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString writes its result into result[0] and does not return it.
        decodeString(length, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the char array two chars at a time and stores the first length chars in out[0].
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            int unused = 2 % 2;
            // position carries the index into encoded; apart from the reset to zero, the loop body
            // changes it only by passing it to the reflected call that ends each pair.
            ICustomTabsCallbackStubProxy position = new ICustomTabsCallbackStubProxy();
            char[] decoded = new char[encoded.length];
            position.a = 0;
            char[] pair = new char[2];
            int next = decodeSeed + 35;
            decodeState = next % 128;
            int parity = next % 2;
            // encoded is read in pairs, so an odd length makes the second read run past the array
            // and throw ArrayIndexOutOfBoundsException.
            while (position.a < encoded.length) {
                pair[0] = encoded[position.a];
                pair[1] = encoded[position.a + 1];
                // Each pair runs 16 rounds. sum starts at 58224 and drops by 40503 after every
                // round. Each round first replaces the right char using the left one, then
                // replaces the left char using the new right one.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            int roundNext = decodeState + 47;
                            decodeSeed = roundNext % 128;
                            int roundParity = roundNext % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // By operator precedence this is (left + sum) ^ ((left << 4) + key),
                            // where key is the low 16 bits of firstRoundKey XORed with the long
                            // constant.
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x234a556318e91bf6L);
                            int shifted = left >>> 5;
                            char shiftKey = firstRoundShiftKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) shiftKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Looks up the transform method by a numeric key; only when that
                                // returns null does it resolve the method from the values built
                                // below and a name from buildName. It is invoked statically with
                                // four ints, and its result is unboxed as a Character.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int first = View.MeasureSpec.getSize(0) + 35;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int second = 696 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char third = (char) (10528 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte start = (byte) 1;
                                    byte offset = (byte) -start;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759,
                                            false, buildName(start, offset, (byte) (offset + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failure;
                            }
                            pair[1] = newRight;
                            char leftAgain = pair[0];
                            // Mirrors the first half with the second key pair and the new right
                            // char, so the two chars alternate within each round.
                            int mixedAgain = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0x234a556318e91bf6L);
                            int shiftedAgain = newRight >>> 5;
                            char shiftKeyAgain = secondRoundShiftKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) shiftKeyAgain;
                                args[2] = shiftedAgain;
                                args[1] = mixedAgain;
                                args[0] = (int) leftAgain;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (method == null) {
                                    int first = 35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int second = 695 - ExpandableListView.getPackedPositionGroup(0L);
                                    char third = (char) (10527 - MotionEvent.axisFromString(""));
                                    byte start = (byte) 1;
                                    byte offset = (byte) -start;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759,
                                            false, buildName(start, offset, (byte) (offset + 1)),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failure;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the 16th round the pair is stored at the index it was read from,
                        // so decoded matches encoded in length.
                        decoded[position.a] = pair[0];
                        decoded[position.a + 1] = pair[1];
                        try {
                            Object[] args = {position, position};
                            // This reflected method receives position twice and is the only other
                            // place the index can move to the next pair; break then leaves the
                            // round loop.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (method == null) {
                                int first = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                                int second = Color.argb(0, 0, 0, 0) + 1809;
                                char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte start = (byte) 0;
                                byte offset = (byte) (start - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -301187311,
                                        false, buildName(start, offset, (byte) (offset + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                    // A reflected method's own exception arrives wrapped in
                    // InvocationTargetException, so its cause is thrown instead of the wrapper
                    // when present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept; a length above decoded.length makes this
            // constructor throw IndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs the same inflation as inflate but skips the counter updates and the parity branch.
     */
    private static ActivitySendMessageBinding inflateDirect(LayoutInflater layoutInflater) {
        return (ActivitySendMessageBinding) dispatch(new Object[]{layoutInflater}, 413137740, -413137740,
                (int) System.currentTimeMillis());
    }

    /**
     * Returns a string of count * 2 + 1 chars. The first char is 99 - start, and each later char
     * adds the next nameData byte to the running value, starting at index offset + 5. Every call
     * here passes start 1 with offset -1, or start 0 with offset -1, so count is 0, size is 1, and
     * the loop returns after one char without reading nameData.
     */
    private static String buildName(short start, short offset, int count) {
        int current = 99 - start;
        int index = offset + 4;
        byte[] data = nameData;
        int size = count * 2 + 1;
        byte[] bytes = new byte[size];
        int pos;
        if (data == null) {
            current = size + current;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int nextPos = pos + 1;
            bytes[pos] = (byte) current;
            if (nextPos == size) {
                // With hibyte 0, the String(byte[], int) constructor maps each byte to the char
                // with its unsigned value.
                return new String(bytes, 0);
            }
            current += data[index];
            pos = nextPos;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unwrapped; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
