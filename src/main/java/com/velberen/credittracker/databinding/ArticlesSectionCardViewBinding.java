/*
 * Binds the child views of a card layout to fields and returns the card as the root view. inflate
 * inflates the layout, adds it to the given parent and passes it to bind. bind looks up each child
 * by id in a fixed order and stops at the first lookup that returns null. On that path it throws a
 * NullPointerException whose message is decoded text joined with the missing id's resource name.
 * decodeString and decodeText build that text by invoking looked-up static methods through
 * reflection, once per character. The static counters are stepped modulo 128 on most calls and are
 * shared across all instances.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class ArticlesSectionCardViewBinding implements ViewBinding {
    /**
     * Deltas that decodeText adds one at a time to its running byte value, read from the position
     * that its offset argument sets.
     */
    private static final byte[] textTable = {};
    private static final int textSeed;
    /**
     * The % 128 updates keep these counters in 0..127. decodeString steps decodeCounter and
     * decodeTicker. The other methods read callSeed and write callCount.
     */
    private static int decodeCounter;
    private static int decodeTicker;
    private static int callCount;
    private static int callSeed;
    /**
     * Source characters that decodeString reads at offset + position.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument of the per-character reflective call in decodeString.
     */
    private static long decodeKey;
    /**
     * The constructor sets these views. Only bind calls it, and only after every lookup returned
     * non-null, so none of them is null. footerLayout and iconView are kept but not exposed.
     */
    public final LinearLayout contentLayout;
    private AppCompatImageView iconView;
    public final TextView captionView;
    private RelativeLayout footerLayout;
    private final CardView rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        textSeed = 181;
        decodeCounter = 0;
        decodeTicker = 1;
        callCount = 0;
        callSeed = 1;
        encodedChars = new char[]{};
        decodeKey = 3141738921199328403L;
    }

    /**
     * Returns the card that bind stored, by way of getRootView. With callSeed at 1, callCount ends
     * at (1 + 119) % 128 = 120.
     */
    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        int step = callSeed + 85;
        callCount = step % 128;
        int parity = step % 2;
        CardView rootView = getRootView();
        if (parity != 0) {
            int trap = 36 / 0;
        }
        int nextStep = callSeed + 119;
        callCount = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootView;
    }

    /**
     * The argument order follows bind's lookup order, from the title text to the caption text.
     */
    private ArticlesSectionCardViewBinding(CardView cardView, TextView textView, TextView textView2, LinearLayout linearLayout, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, TextView textView3) {
        this.rootView = cardView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.contentLayout = linearLayout;
        this.footerLayout = relativeLayout;
        this.iconView = appCompatImageView;
        this.captionView = textView3;
    }

    /**
     * Reads callSeed once into seed and reuses it for both steps. With seed 1, step is 106 and the
     * later value is 4, so callCount ends at 4.
     */
    private CardView getRootView() {
        int zero = 2 % 2;
        int seed = ArticlesSectionCardViewBinding.callSeed;
        int step = seed + 105;
        callCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        CardView cardView = this.rootView;
        seed += 3;
        callCount = seed % 128;
        if (seed % 2 != 0) {
            int trap = 95 / 0;
        }
        return cardView;
    }

    /**
     * attachToRoot is false, so inflate returns the layout's own root, which is then added to
     * viewGroup by hand. viewGroup must therefore be non-null, because addView is called on it.
     */
    public static ArticlesSectionCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int zero = 2 % 2;
        int step = callSeed + 59;
        callCount = step % 128;
        int parity = step % 2;
        View inflate = layoutInflater.inflate(R.layout.PlaybackStateCompat1, viewGroup, false);
        viewGroup.addView(inflate);
        // bind casts the inflated root to CardView, so the layout's root element must be a
        // CardView.
        ArticlesSectionCardViewBinding bind = bind(inflate);
        int nextStep = callSeed + 75;
        callCount = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind;
    }

    // Decodes length chars of encodedChars starting at offset and stores the text in result[0].
    private static void decodeString(char key, int length, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // The loop index lives in intBox.value. This method never increments it; each pass
            // relies on the reflected call that takes intBox as both arguments to move it forward.
            IntBox intBox = new IntBox();
            long[] decoded = new long[length];
            intBox.value = 0;
            while (intBox.value < length) {
                int step = decodeCounter + 101;
                decodeTicker = step % 128;
                int parity = step % 2;
                int position = intBox.value;
                char encoded = encodedChars[offset + position];
                Throwable failure;
                failed: {
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Each lookup first asks for a cached Method by number. Only on null does
                        // it build one from the lookup values, a name from decodeText and the
                        // parameter types. invoke(null, ...) then calls it as a static method.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int lookupSize = 30 - (ViewConfiguration.getTouchSlop() >> 8);
                            int lookupStart = TextUtils.lastIndexOf("", '0', 0) + 772;
                            char lookupKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 38418);
                            byte offsetByte = (byte) 0;
                            byte lengthByte = (byte) offsetByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupStart, lookupKey, -1012313643, false,
                                    decodeText(offsetByte, lengthByte, (byte) lengthByte), new Class[]{int.class});
                        }
                        // The first call maps the encoded char to a long.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    long positionValue = position;
                    long keyValue = decodeKey;
                    long decodedValue;
                    try {
                        // The arguments are filled last to first, but their order still matches
                        // the parameter types long, long, long, int: the mixed value, the
                        // position, decodeKey and the key.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(31 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 193, (char) (Color.alpha(0) + 65160),
                                    1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Storing the result at decoded[position] keeps the output in input order.
                    decoded[position] = decodedValue;
                    try {
                        Object[] args = {intBox, intBox};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int lookupSize = 17 - Color.argb(0, 0, 0, 0);
                            int lookupStart = (byte) KeyEvent.getModifierMetaStateMask() + 2184;
                            char lookupKey = (char) (32849 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte offsetByte = (byte) 0;
                            byte lengthByte = (byte) offsetByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupStart, lookupKey, 1853807807, false,
                                    decodeText(offsetByte, lengthByte, (byte) (lengthByte + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the failure handling below, so reaching the code after
                        // the labeled block means one of the three calls threw.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps an exception thrown by the called method, so the cause is
                // rethrown when present. A lookup failure that has no cause is rethrown unchanged.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The second pass casts each long to char, keeping only its low 16 bits.
            char[] chars = new char[length];
            intBox.value = 0;
            while (intBox.value < length) {
                chars[intBox.value] = (char) (int) decoded[intBox.value];
                try {
                    Object[] args = {intBox, intBox};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int lookupSize = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17;
                        int lookupStart = 2183 - View.resolveSize(0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char lookupKey = (char) (32850
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte offsetByte = (byte) 0;
                        byte lengthByte = (byte) offsetByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupStart, lookupKey, 1853807807, false,
                                decodeText(offsetByte, lengthByte, (byte) (lengthByte + 1)), new Class[]{Object.class, Object.class});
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
            String text = new String(chars);
            int finalStep = decodeTicker + 25;
            decodeCounter = finalStep % 128;
            int finalParity = finalStep % 2;
            // The text comes back through result[0] because the method returns void.
            result[0] = text;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked throwable leave without a throws clause. Its return type
            // lets the call be written after throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the children in the order title, subtitle, content, footer, icon, caption. Before
     * each lookup, id is set to the id about to be looked up, so when a lookup returns null, id
     * names the missing view.
     */
    private static ArticlesSectionCardViewBinding bind(View view) {
        int zero = 2 % 2;
        int id = R.id.IResultReceiverStubProxy;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.IResultReceiverStubProxy);
        if (textView != null) {
            int step = callSeed + 3;
            callCount = step % 128;
            int parity = step % 2;
            id = R.id.IResultReceiverStub;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.IResultReceiverStub);
            if (textView2 != null) {
                id = R.id.ResultReceiverMyResultReceiver;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ResultReceiverMyResultReceiver);
                if (linearLayout != null) {
                    int trapStep = callSeed + 25;
                    callCount = trapStep % 128;
                    if (trapStep % 2 != 0) {
                        int trapId = R.id.ResultReceiver1;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ResultReceiver1);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    id = R.id.ResultReceiver1;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ResultReceiver1);
                    if (relativeLayout2 != null) {
                        id = R.id.initializeViewTreeOwners;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.initializeViewTreeOwners);
                        if (appCompatImageView != null) {
                            id = R.id.BaseMenuWrapper;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.BaseMenuWrapper);
                            if (textView3 != null) {
                                // Throws ClassCastException if the given view is not a CardView.
                                CardView cardView = (CardView) view;
                                return new ArticlesSectionCardViewBinding(cardView, textView, textView2, linearLayout, relativeLayout2, appCompatImageView, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. For example, if the title is found but the
        // subtitle is missing, id is R.id.IResultReceiverStub and its resource name ends the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int length = 31 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        // complexToFloat(0) is 0.0, so offset is 0 and decoding starts at encodedChars[0].
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // The decoded prefix is interned and the resource name is appended to it to form the
        // exception message.
        String concat = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    /**
     * Writes length * 2 + 1 bytes. The first byte is 117 - base * 52, and each later byte adds the
     * next table delta to the previous value, read from position 4 - offset * 4 onward. For
     * example, length 2 gives last 4, so five bytes are written and four deltas are read.
     */
    private static String decodeText(byte offset, int length, short base) {
        int value = 117 - base * 52;
        byte[] table = textTable;
        int last = length * 2;
        int position = 4 - offset * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no table, the start value gains the starting position and reading begins one step
        // later.
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = position + value;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor takes 0 as the high byte, so each byte becomes a char in
                // 0..255.
                return new String(bytes, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast does nothing at run time and the throwable is thrown
        // as is.
        throw (T) thrown;
    }
}
