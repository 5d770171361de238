/*
 * Binds the child views of an inflated layout rooted at a RelativeLayout into fields, in the style
 * of a ViewBinding. inflate inflates the layout, adds the result to the given parent and passes it
 * to bind. bind looks up five children one after another and builds the binding only if every
 * lookup returns a view. When one is missing, it throws a NullPointerException whose message is a
 * string produced by decodeString, followed by the resource name of the missing child. The static
 * counter pairs rollingSeed/rollingCount and decodeSeed/decodeCount are read and rewritten on most
 * calls, so they are shared by all instances and threads without synchronization.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import reflection.DecoderState;
import reflection.MethodCache;

public final class ArticleViewBinding implements ViewBinding {
    private static short[] shortTable;
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decodeCount and decodeSeed feed each other inside decodeString: one is advanced by a fixed
     * step and reduced mod 128 into the other. Starting from 0 and 1, both stay in 0..127.
     */
    private static int decodeCount;
    private static int decodeSeed;
    /**
     * rollingCount and rollingSeed work the same way for the view methods. For example, getRoot
     * sets rollingCount to (1 + 33) % 128 = 34 from the initial seed.
     */
    private static int rollingCount;
    private static int rollingSeed;
    /**
     * These keys are either passed as-is to the reflected helpers or XORed with a 64-bit constant
     * and cut to int before they are added to offsets and lengths.
     */
    private static int tableOffsetKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * decodeString reads this table backwards, one entry per character, when it is non-null;
     * otherwise it falls back to shortTable.
     */
    private static byte[] byteTable;
    public final TextView bodyView;
    private View footerView;
    private final RelativeLayout rootView;
    public final TextView subtitleView;
    private View subtitleView1;
    public final TextView titleView;

    static {
        nameSeed = 57;
        decodeCount = 0;
        decodeSeed = 1;
        rollingCount = 0;
        rollingSeed = 1;
        tableOffsetKey = 1094894625;
        lengthKey = 200541825;
        charKey = 1245651399;
        byteTable = new byte[]{};
    }

    /**
     * The parameters arrive in the order bind finds them. The first, third and fifth lookups fill
     * the public TextView fields, and the two plain View children go to the private fields.
     */
    private ArticleViewBinding(RelativeLayout rootView, TextView bodyView, View footerView, TextView subtitleView,
            View subtitleView1, TextView titleView) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.subtitleView1 = subtitleView1;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // The counter updates here do not change the result; the view itself comes from
        // getRootLayout.
        int i = 2 % 2;
        int i2 = rollingSeed + 33;
        rollingCount = i2 % 128;
        int i3 = i2 % 2;
        RelativeLayout relativeLayout = getRootLayout();
        int i4 = rollingSeed + 27;
        rollingCount = i4 % 128;
        int i5 = i4 % 2;
        return relativeLayout;
    }

    private RelativeLayout getRootLayout() {
        int i = 2 % 2;
        // rollingSeed becomes (rollingCount + 83) % 128, and its parity picks the branch. For
        // example, rollingCount 34 gives 117, which is odd, so rootView is returned.
        int i2 = rollingCount + 83;
        rollingSeed = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return this.rootView;
    }

    public static ArticleViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate;
        int i = 2 % 2;
        // The parity of rollingSeed + 93 sets attachToRoot. For example, rollingSeed 117 gives
        // 210, which is even, so the layout is inflated unattached and added by the following
        // addView call. viewGroup must be non-null because addView is called on it.
        int i2 = rollingSeed + 93;
        rollingCount = i2 % 128;
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.PlaybackStateCompat, viewGroup, true);
        } else {
            inflate = layoutInflater.inflate(R.layout.PlaybackStateCompat, viewGroup, false);
        }
        viewGroup.addView(inflate);
        ArticleViewBinding bind = bind(inflate);
        int i3 = rollingSeed + 29;
        rollingCount = i3 % 128;
        int i4 = i3 % 2;
        return bind;
    }

    /**
     * The order of the lookups matters: the first null result stops the chain, and only that child
     * is reported in the exception.
     */
    private static ArticleViewBinding bind(View view) {
        int i = 2 % 2;
        int i2 = rollingCount + 25;
        rollingSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = R.id.PlaybackStateCompatApi22;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362039);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // Before each lookup, i4 is set to the resource id of the child about to be searched for.
        // If a lookup returns null, i4 still names that child when the message is built below.
        int i4 = R.id.PlaybackStateCompatApi22;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362039);
        if (textView2 != null) {
            i4 = R.id.PlaybackStateCompatApi21CustomAction;
            View findChildViewById = ViewBindings.findChildViewById(view, 2131362041);
            if (findChildViewById != null) {
                i4 = R.id.IResultReceiver;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362043);
                if (textView3 != null) {
                    i4 = R.id.getDefaultViewModelCreationExtras;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, 2131362170);
                    if (findChildViewById2 != null) {
                        int i5 = rollingSeed + 41;
                        rollingCount = i5 % 128;
                        if (i5 % 2 != 0) {
                            int i6 = R.id.setSupportCompoundDrawablesTintMode;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363876);
                            throw null;
                        }
                        i4 = R.id.setSupportCompoundDrawablesTintMode;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363876);
                        if (textView5 != null) {
                            // view is cast to RelativeLayout here, so binding any other root type
                            // fails with a ClassCastException rather than the NullPointerException
                            // below.
                            ArticleViewBinding articleViewBinding = new ArticleViewBinding((RelativeLayout) view, textView2, findChildViewById, textView3, findChildViewById2, textView5);
                            int i7 = rollingCount + 55;
                            rollingSeed = i7 % 128;
                            int i8 = i7 % 2;
                            return articleViewBinding;
                        }
                    }
                }
            }
        }
        // The message is an encoded string followed by the missing view's resource name.
        String resourceName = view.getResources().getResourceName(i4);
        // Each argument combines a constant with a platform call on fixed inputs. decodeString
        // reads these as xorKey, tableOffset, addend, charSeed and lengthSeed and writes its
        // string into objArr[0].
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b = (byte) ((-88) - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        int indexOf = (-1253491431) - TextUtils.indexOf((CharSequence) "", '0', 0, 0);
        short makeMeasureSpec = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int packedPositionGroup = (-1103832755) + ExpandableListView.getPackedPositionGroup(0L);
        int indexOf2 = TextUtils.indexOf((CharSequence) "", '0') - 38;
        Object[] objArr = new Object[1];
        decodeString(b, indexOf, makeMeasureSpec, packedPositionGroup, indexOf2, objArr);
        // The decoded prefix is interned and then joined to the resource name.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    // Decodes an encoded string with reflectively resolved helpers and stores it in out[0].
    private static void decodeString(byte xorKey, int tableOffset, short addend, int charSeed, int lengthSeed, Object[] out) {
        try {
            int i = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            // The character count comes from a helper taking (lengthSeed, lengthKey). The helper
            // is fetched from MethodCache by id, and on a cache miss it is resolved with a name
            // built by decodeName and the parameter types int, int.
            int lengthKeyValue = lengthKey;
            Throwable failure;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int i5 = 41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int i6 = 1218 - View.resolveSize(0, 0);
                        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 3);
                        method = MethodCache.resolve(i5, i6, c, 1993533228, false,
                                decodeName(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int useTable;
                // A count of -1 means the length was not given directly, so it is read from a
                // table below, and the table also becomes the character source.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    int i6 = decodeSeed + 75;
                    decodeCount = i6 % 128;
                    byte[] table;
                    copied: {
                        if (i6 % 2 != 0) {
                            table = byteTable;
                            int i7 = 10 / 0;
                            if (table == null) {
                                break copied;
                            }
                        } else {
                            table = byteTable;
                            if (table == null) {
                                break copied;
                            }
                        }
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each entry of byteTable goes through a one-int helper that returns a
                        // Byte, producing a converted copy. That copy is used only to test whether
                        // a table exists.
                        for (int i7 = 0; i7 < tableLength; i7++) {
                            byte value = table[i7];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int i8 = Color.rgb(0, 0, 0) + 16777250;
                                    int i9 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1983;
                                    char c = (char) (8615 - AndroidCharacter.getMirror('0'));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) (b2 + 2);
                                    method = MethodCache.resolve(i8, i9, c, -734731147, false,
                                            decodeName(b2, b3, (byte) (b3 - 2)), new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[i7] = decodedByte;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        // The table index comes from the same two-int helper as the length, here
                        // fed tableOffset and tableOffsetKey. The byte at that index, adjusted by
                        // lengthKey, becomes the length.
                        int offsetKeyValue = tableOffsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKeyValue;
                            args[0] = tableOffset;
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                int i8 = Gravity.getAbsoluteGravity(0, 0) + 41;
                                int i9 = Color.alpha(0) + 1218;
                                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 3);
                                method = MethodCache.resolve(i8, i9, c, 1993533228, false,
                                        decodeName(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        length = (byte) ((byte) (int) (rawTable[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (shortTable[tableOffset
                                + (int) (tableOffsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips decoding, so out[0] receives an empty string.
                if (length > 0) {
                    // Reading starts near the end of the span and moves toward lower indexes. When
                    // a table is in use, an odd decode counter shifts the start by one.
                    int start = tableOffset + length - 2 + (int) (tableOffsetKey ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (useTable != 0) {
                        int i8 = decodeCount + 63;
                        decodeSeed = i8 % 128;
                        if (i8 % 2 != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.position = start + extra;
                    int charKeyValue = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = charSeed;
                        args[0] = state;
                        // The first character comes from a four-argument helper that gets the
                        // shared state, charSeed, charKey and the builder. Its return value is
                        // cast to StringBuilder, and state.current is appended to it.
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int i9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20;
                            int i10 = 2043 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 12290);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            method = MethodCache.resolve(i9, i10, c, -1074284560, false,
                                    decodeName(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // hasTable only records whether byteTable is present. It decides whether the
                    // loop reads bytes from byteTable or shorts from shortTable.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i9 = 0; i9 < tableLength; i9++) {
                            int i10 = decodeCount + 3;
                            decodeSeed = i10 % 128;
                            int i11 = i10 % 2;
                            decoded[i9] = (byte) (int) (table[i9] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decoded;
                    }
                    int hasTable;
                    if (table != null) {
                        int i10 = decodeCount + 25;
                        decodeSeed = i10 % 128;
                        int i11 = i10 % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // count starts at 1 because the helper already supplied the first character,
                    // so the loop adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        if (hasTable != 0) {
                            int i10 = decodeCount + 21;
                            decodeSeed = i10 % 128;
                            int i11 = i10 % 2;
                            byte b1 = (byte) (int) (byteTable[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous one plus ((entry + addend) ^ xorKey),
                            // so any error carries into every later character. For example, a
                            // previous value of 100 and a mixed term of 5 give 105.
                            state.current = (char) (state.previous + ((byte) (b1 + addend) ^ xorKey));
                        } else {
                            short s1 = (short) (int) (shortTable[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (s1 + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a helper method name from the name table.
    private static String decodeName(byte count, short start, short offset) {
        // The first byte is 111 - start. Each later byte subtracts the next table entry from the
        // running value, and reading begins at index offset * 2 + 4.
        int value = 111 - start;
        int index = offset * 2 + 4;
        byte[] table = nameTable;
        // The name has count * 4 + 1 bytes. A count of zero returns after writing only the first
        // byte, so no table entry is read.
        int last = count * 4;
        byte[] chars = new byte[last + 1];
        int position;
        // With no table, the start value is also reduced by the starting index, and the index is
        // advanced once.
        if (table == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to a
                // char with the byte's unsigned value, so no charset is involved.
                return new String(chars, 0);
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable is thrown as-is. The
        // RuntimeException return type lets callers write "throw rethrow(e)" so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }
}
