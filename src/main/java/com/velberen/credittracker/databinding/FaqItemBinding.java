package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class FaqItemBinding implements ViewBinding {
    private static final byte[] sKey = {};
    private static final int sSalt;
    private static int sCounterA;
    private static int sCounterB;
    private static int stateIndex;
    private static int stateIndexNext;
    private static char[] encodedChars;
    private final LinearLayout rootLayout;
    public final TextView question;
    public final TextView answer;

    static {
        sSalt = 56;
        sCounterA = 0;
        sCounterB = 1;
        stateIndex = 0;
        stateIndexNext = 1;
        encodedChars = new char[]{};
    }

    @Override
    public final View getRoot() {
        int n = 2 % 2;
        int stateIndexNext2 = stateIndex + 33;
        stateIndexNext = stateIndexNext2 % 128;
        if (stateIndexNext2 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    private FaqItemBinding(LinearLayout rootLayout, TextView question, TextView answer) {
        this.rootLayout = rootLayout;
        this.question = question;
        this.answer = answer;
    }

    private LinearLayout getRootLayout() {
        int n = 2 % 2;
        int stateIndexNext2 = stateIndexNext + 63;
        int stateIndex2 = stateIndexNext2 % 128;
        stateIndex = stateIndex2;
        if (stateIndexNext2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout layout = rootLayout;
        stateIndex2 += 45;
        stateIndexNext = stateIndex2 % 128;
        if (stateIndex2 % 2 == 0) {
            throw null;
        }
        return layout;
    }

    public static FaqItemBinding bind(View rootView) {
        int n = 2 % 2;
        int stateIndexNext2 = stateIndex + 75;
        stateIndexNext = stateIndexNext2 % 128;
        if (stateIndexNext2 % 2 == 0) {
            int id = R.id.ParcelableVolumeInfo1;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            throw null;
        }
        int id = R.id.ParcelableVolumeInfo1;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.setKeyListener;
            TextView answerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (answerView != null) {
                LinearLayout layout = (LinearLayout) rootView;
                FaqItemBinding binding = new FaqItemBinding(layout, textView, answerView);
                int counter = stateIndexNext + 69;
                stateIndex = counter % 128;
                int parity = counter % 2;
                return binding;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        byte[] mask = {};
        int[] params = {};
        Object[] out = new Object[1];
        decodeChars(mask, false, params, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a slice of encodedChars through reflectively resolved helpers; the result is stored in rawData[0].
    private static void decodeChars(byte[] key, boolean reverse, int[] params, Object[] rawData) {
        try {
            int n = 2 % 2;
            IconCompatParcelizer holder = new IconCompatParcelizer();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char ch = source[index];
                        char result;
                        try {
                            Object[] args = {(int) ch};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = MediaBrowserCompat.CoroutineDebuggingKt((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) + 39, -16777098 - Color.rgb(0, 0, 0),
                                        (char) (31112 - View.getDefaultSize(0, 0)), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[index] = result;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (key != null) {
                    int counter = sCounterB + 77;
                    sCounterA = counter % 128;
                    char[] decoded;
                    char previous;
                    if (counter % 2 != 0) {
                        decoded = new char[length];
                        holder.ArtificialStackFrames = 0;
                        previous = '\u0001';
                    } else {
                        decoded = new char[length];
                        holder.ArtificialStackFrames = 0;
                        previous = '\0';
                    }
                    while (holder.ArtificialStackFrames < length) {
                        if (key[holder.ArtificialStackFrames] == 1) {
                            int position = holder.ArtificialStackFrames;
                            char current = chars[holder.ArtificialStackFrames];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int first = 36 - View.getDefaultSize(0, 0);
                                    int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 532;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char third = (char) (1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte base = (byte) -1;
                                    byte step = (byte) -base;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351,
                                            false, decodeString(base, step, (byte) (step - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = result;
                        } else {
                            int position = holder.ArtificialStackFrames;
                            char current = chars[holder.ArtificialStackFrames];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int first = (ViewConfiguration.getScrollBarSize() >> 8) + 24;
                                    int second = 345 - ExpandableListView.getPackedPositionGroup(0L);
                                    char third = (char) (3704 - ImageFormat.getBitsPerPixel(0));
                                    byte base = (byte) -1;
                                    byte step = (byte) (base + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692,
                                            false, decodeString(base, step, (byte) step),
                                            new Class[]{int.class, int.class});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = result;
                        }
                        previous = decoded[holder.ArtificialStackFrames];
                        try {
                            Object[] args = {holder, holder};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                int first = View.getDefaultSize(0, 0) + 30;
                                int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 253;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    int tail = sCounterB + 39;
                    sCounterA = tail % 128;
                    int tailParity = tail % 2;
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.ArtificialStackFrames = 0;
                    while (holder.ArtificialStackFrames < length) {
                        int before = sCounterA + 43;
                        sCounterB = before % 128;
                        int beforeParity = before % 2;
                        reversed[holder.ArtificialStackFrames] = chars[length - holder.ArtificialStackFrames - 1];
                        holder.ArtificialStackFrames++;
                        int after = sCounterA + 37;
                        sCounterB = after % 128;
                        int afterParity = after % 2;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int counter = sCounterB + 43;
                    sCounterA = counter % 128;
                    int parity = counter % 2;
                    holder.ArtificialStackFrames = 0;
                    while (holder.ArtificialStackFrames < length) {
                        chars[holder.ArtificialStackFrames] = (char) (chars[holder.ArtificialStackFrames] - params[2]);
                        holder.ArtificialStackFrames++;
                    }
                }
                rawData[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from sKey for the reflective lookups.
    private static String decodeString(short keyOffset, short dataLen, byte hdrLen) {
        int index = keyOffset + 4;
        int count = hdrLen * 3;
        int value = dataLen + 105;
        byte[] table = sKey;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                return new String(out, 0);
            }
            position++;
            value = -table[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
