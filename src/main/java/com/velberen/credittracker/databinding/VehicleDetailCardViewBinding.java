/*
 * Binds a card layout whose root is a LinearLayout to four TextViews. inflate inflates the layout,
 * appends it to the given parent and hands it to bindView. bindView looks up the children in a
 * fixed order, tracking in i the id it is looking for. A missing child sends control to a tail
 * that throws NullPointerException naming that resource, with a prefix produced by decryptString.
 * decryptString permutes the input with CharCipher and then rewrites each char after the first
 * four through reflected helpers fetched from MethodCache. getRoot, getLinearLayout, inflate and
 * bindView advance the shared static cursor pair.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import internal.CharCipher;
import internal.MethodCache;

/**
 * Instances come only from bindView, so each field is fixed at construction.
 */
public final class VehicleDetailCardViewBinding implements ViewBinding {
    /**
     * The same object as innerLayout, because bindView passes the root view for both.
     */
    private final LinearLayout rootLayout;
    public final TextView labelView;
    private LinearLayout innerLayout;
    public final TextView footerView;
    private TextView titleView;
    public final TextView valueView;

    /**
     * Returns rootLayout and advances the cursor pair % 128. With cursor 0, p = 17 is odd, the
     * char test selects the return path, and cursor becomes (17 + 67) % 128 = 84.
     */
    private LinearLayout getLinearLayout() {

        int a = 2 % 2;
        int p = cursor + 17;
        cursorNext = p % 128;
        if ((p % 2 == 0 ? '$' : '\'') != '$') {
            LinearLayout linearLayout = rootLayout;
            cursor = (cursorNext + 67) % 128;
            return linearLayout;
        }

        throw null;
    }

    /**
     * Meets the ViewBinding contract through getLinearLayout. With the starting cursorNext of 1, p
     * = 12 and a2 = 0, so the root is returned.
     */
    @Override
    public final View getRoot() {
        int a = 2 % 2;
        int p = cursorNext + 11;
        cursor = p % 128;
        int a2 = p % 2;
        LinearLayout linearLayout = getLinearLayout();
        if (a2 == 0) {
            return linearLayout;
        }

        Object o = null;
        o.hashCode();
        throw null;
    }

    /**
     * parent must be non-null because addView is called on it. The layout is inflated with
     * attachToRoot false and then added explicitly, so each call appends one more card as the
     * parent's last child.
     */
    public static VehicleDetailCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        int a = 2 % 2;
        int p = cursorNext + 103;
        cursor = p % 128;
        int a2 = p % 2;
        View inflate = layoutInflater.inflate(R.layout.OnBackPressedDispatcherKt, parent, false);
        parent.addView(inflate);
        VehicleDetailCardViewBinding vehicleDetailCardViewBinding = bindView(inflate);
        int q = cursor + 111;
        cursorNext = q % 128;
        int a3 = q % 2;
        return vehicleDetailCardViewBinding;
    }

    /**
     * The lookups run in the order titleView, valueView, labelView, footerView, and i holds the id
     * being looked for. The root is cast to LinearLayout before the second lookup, so a root of
     * another type fails there with ClassCastException rather than with the NullPointerException
     * below.
     */
    private static VehicleDetailCardViewBinding bindView(View view) {
        int a = 2 % 2;
        int p = cursor + 111;
        cursorNext = p % 128;
        int a2 = p % 2;
        // Id of the child view being looked up, reported when it is missing
        int i = R.id.setThreshold;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364375);
        if (textView != null) {
            int q = cursor + 125;
            cursorNext = q % 128;
            // Breaking out of the block labelled missing jumps to the error tail with i naming the
            // view that was not found.
            missing: {
                LinearLayout linearLayout;
                TextView textView2;
                if (q % 2 == 0) {
                    linearLayout = (LinearLayout) view;
                    i = R.id.SearchViewSearchAutoComplete;
                    textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364377);
                    int i4 = 21 / 0;
                    if (textView2 == null) {
                        break missing;
                    }
                } else {
                    linearLayout = (LinearLayout) view;
                    i = R.id.SearchViewSearchAutoComplete;
                    textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364377);
                    if (textView2 == null) {
                        break missing;
                    }
                }
                i = R.id.SuggestionsAdapter;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364378);
                if (textView3 != null) {
                    int r = cursorNext + 5;
                    cursor = r % 128;
                    if (r % 2 != 0) {
                        int i5 = R.id.SearchViewUpdatableTouchDelegate;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364379);
                        throw null;
                    }
                    i = R.id.SearchViewUpdatableTouchDelegate;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364379);
                    if (textView4 != null) {
                        // Arguments map to root, titleView, innerLayout, valueView, labelView,
                        // footerView. The root view is passed for both LinearLayout slots.
                        return new VehicleDetailCardViewBinding(linearLayout, textView, linearLayout, textView2, textView3, textView4);
                    }
                }
            }
        }

        // Runs only after a failed lookup. getResourceName turns the id in i into the name used in
        // the message.
        String l = view.getResources().getResourceName(i);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot. Once it is positive its signum is 1, so
        // the key is 0.
        int key = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        // The result comes back through objArr[0], which the next line reads and prefixes to the
        // resource name.
        decryptString(key, cArr, objArr);
        String c = ((String) objArr[0]).intern().concat(l);
        throw new NullPointerException(c);
    }

    /**
     * Only stores references. The third parameter is stored as innerLayout and the fourth as
     * valueView.
     */
    private VehicleDetailCardViewBinding(LinearLayout linearLayout, TextView titleView, LinearLayout linearLayout2, TextView textView, TextView labelView, TextView footerView) {
        this.rootLayout = linearLayout;
        this.titleView = titleView;
        this.innerLayout = linearLayout2;
        this.valueView = textView;
        this.labelView = labelView;
        this.footerView = footerView;
    }

    private static final int keyLength;
    /**
     * Written only by decryptString, always reduced % 128.
     */
    private static int callCounter;
    private static int callCounterNext;
    /**
     * Advanced by getLinearLayout, getRoot, inflate and bindView, starting from 0 and 1.
     */
    private static int cursor;
    private static int cursorNext;
    /**
     * XORed with 0xfd7ea5f3076c89feL as the permutation key, and passed unchanged to the per-char
     * mapping.
     */
    private static long mask;
    private static final byte decryptKey[] = {};

    static {
        keyLength = 135;
        callCounter = 0;
        callCounterNext = 1;
        cursor = 0;
        cursorNext = 1;
        mask = -8628412477977477384L;
    }

    /**
     * Produces 3*s2 + 1 bytes, so s2 = 1 gives 4. The first byte is 2*s + 118, and each later byte
     * adds decryptKey at an index that starts at 4 - 4*b, because i is incremented before the
     * read. The chars come from the hibyte String constructor, which gives each char the byte's
     * low 8 bits.
     */
    private static String decodeBytes(short s, byte b, short s2) {
        int value = s * 2 + 118; // byte value
        byte[] key = decryptKey;
        int i = 3 - b * 4; // key index
        int last = s2 * 3;
        byte bArr[] = new byte[last + 1];
        int i3 = -1;
        if (key == null) {
            value = i + last;
        }
        while (true) {
            i++;
            i3++;
            bArr[i3] = (byte) value;
            if (i3 == last) {
                return new String(bArr, 0);
            }
            value += key[i];
        }
    }

    /**
     * CharCipher.permute first reorders or transforms cArr using the key i. The first four chars
     * of its result seed the rest: each later char is XORed with seed char position % 4 and then
     * mapped through a reflected method. For example, position 6 gives offset 2 and is XORed with
     * cArr1[2]. The loop never increments position itself; it moves only through the reflected
     * call on (cipher, cipher).
     */
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            CharCipher cipher = new CharCipher();
            char[] cArr1 = CharCipher.permute(mask ^ 0xfd7ea5f3076c89feL, cArr, i);
            cipher.position = 4;
            int i3 = callCounter + 25;
            callCounterNext = i3 % 128;
            int i4 = i3 % 2;
            // The first four characters are the seed and are not part of the result
            while (cipher.position < cArr1.length) {
                cipher.offset = cipher.position - 4;
                int i_1 = cipher.position;
                // Both operands are read before cArr1[i_1] is overwritten, and the seed chars are
                // never rewritten, so later positions still XOR against the original four.
                long j = cArr1[cipher.position] ^ cArr1[cipher.position % 4];
                long offset = cipher.offset;
                long key = mask;
                Throwable e;
                failed: {
                    char charValue;
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[2] = key;
                        objArr2[1] = offset;
                        objArr2[0] = j;
                        Object b = MethodCache.get(-2017583314);
                        // resolve is reached only when MethodCache.get has nothing for this id.
                        if (b == null) {
                            int i6 = 25 - TextUtils.indexOf("", "", 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            int i7 = 1834 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            double quartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char b2 = (char) (38002 - (quartSecToDecDegrees > 0.0 ? 1
                                    : quartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte b3 = (byte) decryptKey[1];
                            byte b4 = (byte) (b3 - 1);
                            b = MethodCache.resolve(i6, i7, b2, 1668763518, false,
                                    decodeBytes(b3, b4, (byte) b4), new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) b).invoke(null, objArr2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    // Written back to the index captured before the calls, because the reflected
                    // call that follows may change cipher.position.
                    cArr1[i_1] = charValue;
                    try {
                        Object[] objArr3 = {cipher, cipher};
                        Object b = MethodCache.get(1673083216);
                        if (b == null) {
                            int i6 = 31 - Color.alpha(0);
                            double quartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i7 = (quartSecToDecDegrees > 0.0 ? 1
                                    : quartSecToDecDegrees == 0.0 ? 0 : -1) + 436;
                            char b2 = (char) (31774 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte b3 = (byte) (decryptKey[1] - 1);
                            byte b4 = (byte) b3;
                            b = MethodCache.resolve(i6, i7, b2, -2022676224, false,
                                    decodeBytes(b3, b4, (byte) b4), new Class[]{Object.class, Object.class});
                        }
                        ((Method) b).invoke(null, objArr3);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    int i5 = callCounter + 57;
                    callCounterNext = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                // Invoke failures arrive wrapped in InvocationTargetException, and getCause
                // rethrows the target's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four seed chars, keeping cArr1.length - 4 chars from index 4.
            objArr[0] = new String(cArr1, 4, cArr1.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws th unchanged, checked or not, through an unchecked cast to the inferred T. No value
     * is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
