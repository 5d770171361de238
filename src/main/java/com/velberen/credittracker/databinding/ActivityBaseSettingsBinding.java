/*
 * Connects the activity_base_settings layout to a typed holder for its root and two child views.
 * inflate and dispatch pass a LayoutInflater to inflateInternal, which inflates the layout and
 * hands the root view to bind. bind looks up the ComposeView and RecyclerView children by id and,
 * when both are found, wraps them with the root in a new instance. If a child is missing, bind
 * builds a message with decode and throws NullPointerException. decode rebuilds text from the
 * static encodedChars through reflectively resolved character mappings, then a rotation, an
 * optional reversal and a shift; the static counter pairs are rewritten on most calls and shared
 * by all methods.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

/**
 * Implements ViewBinding so callers reach the inflated hierarchy through getRoot; instances come
 * only from bind, through the private constructor.
 */
public final class ActivityBaseSettingsBinding implements ViewBinding {
    /**
     * Increment table for buildName: each output byte after the first adds the next entry to a
     * running value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int SEED;
    /**
     * decodeCounter and decodeSeed are updated only inside decode, each time as (the other + a
     * constant) % 128, so both stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * flowCounter and flowSeed are shared by getRoot, getRootLayout, inflate, inflateInternal and
     * bind; every write is a sum taken % 128, keeping them in 0..127.
     */
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Source characters for decode: each is first passed through a reflective mapping, then
     * params[0] and params[1] pick the range that is kept.
     */
    private static char[] encodedChars;
    /**
     * Returned through getRootLayout and getRoot; bind casts the inflated root view to
     * LinearLayout before storing it here.
     */
    private final LinearLayout rootLayout;
    /**
     * Public so screens can use the child views directly; bind sets both only after checking them
     * for null.
     */
    public final ComposeView composeView;
    public final RecyclerView recyclerView;

    static {
        SEED = 13;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
    }

    /**
     * Ignores key, inverseKey and time and forwards args to inflateInternal, so args[0] must be a
     * LayoutInflater or the cast there fails.
     */
    public static Object dispatch(Object[] args, int key, int inverseKey, int time) {
        return inflateInternal(args);
    }

    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        // Stores (flowSeed + 9) % 128 into flowCounter; with the initial flowSeed of 1 that is 10.
        int step = flowSeed + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // The root comes from getRootLayout, which also advances flowSeed on the way.
        return getRootLayout();
    }

    /**
     * Receives views that bind has already found and null-checked, so the fields are never null.
     */
    private ActivityBaseSettingsBinding(LinearLayout rootLayout, ComposeView composeView, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
    }

    public final LinearLayout getRootLayout() {
        int zero = 2 % 2;
        // Writes (flowCounter + 85) % 128 into flowSeed; a flowCounter of 10 gives 95.
        int step = flowCounter + 85;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    /**
     * Public entry point: the inflater goes into a one-element array, the form that dispatch and
     * inflateInternal expect.
     */
    public static ActivityBaseSettingsBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int step = flowSeed + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        Object[] args = {inflater};
        // Truncated to int and passed as dispatch's time argument, which dispatch does not read.
        long currentTimeMillis = System.currentTimeMillis();
        ActivityBaseSettingsBinding binding;
        if (parity != 0) {
            binding = (ActivityBaseSettingsBinding) dispatch(args, 979159798, -979159798,
                    (int) currentTimeMillis);
            int trap = 35 / 0;
        } else {
            binding = (ActivityBaseSettingsBinding) dispatch(args, 979159798, -979159798,
                    (int) currentTimeMillis);
        }
        return binding;
    }

    private static Object inflateInternal(Object[] args) {
        // args[0] is read without a length check, so the array must hold at least one element.
        LayoutInflater inflater = (LayoutInflater) args[0];
        int zero = 2 % 2;
        int step = flowSeed + 95;
        flowCounter = step % 128;
        int parity = step % 2;
        // A null parent with attachToRoot false returns a detached root, leaving it to the caller
        // to place the view, usually through setContentView(getRoot()).
        ActivityBaseSettingsBinding binding = bind(inflater.inflate(R.layout.activity_base_settings,
                null, false));
        int nextStep = flowSeed + 1;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return binding;
    }

    private static ActivityBaseSettingsBinding bind(View view) {
        int zero = 2 % 2;
        int step = flowCounter + 81;
        flowSeed = step % 128;
        int parity = step % 2;
        // id is reassigned before each lookup, so after a failure it still holds the id of the
        // child that was not found, and the message names that child.
        int id = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
        // Breaking out of this labeled block on either missing child skips construction and lands
        // on the error path below.
        lookup: {
            if (composeView != null) {
                int nextStep = flowSeed + 29;
                flowCounter = nextStep % 128;
                RecyclerView recyclerView;
                if (nextStep % 2 != 0) {
                    id = R.id.recycler_view;
                    recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    int trap = 24 / 0;
                    if (recyclerView == null) {
                        break lookup;
                    }
                } else {
                    id = R.id.recycler_view;
                    recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView == null) {
                        break lookup;
                    }
                }
                // The cast expects the layout's root element to be a LinearLayout; any other root
                // type throws ClassCastException here.
                LinearLayout rootLayout = (LinearLayout) view;
                return new ActivityBaseSettingsBinding(rootLayout, composeView, recyclerView);
            }
        }
        // A required child view is missing: report the resource name of the id that failed
        String resourceName = view.getResources().getResourceName(id);
        byte[] flags = {};
        int[] params = {};
        Object[] out = new Object[1];
        decode(flags, true, params, out);
        // The text decode places in out[0] is interned and then followed by the full resource name
        // of the failing id.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rebuilds an obfuscated string from encodedChars and stores it in out[0]
    private static void decode(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Everything sits in one try, so any Throwable, checked ones included, leaves through
        // sneakyThrow without a throws clause.
        try {
            int zero = 2 % 2;
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // params holds four values in order: start offset, length, shift amount and rotation
            // count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decoding: {
                // When encodedChars is set, every character goes through a one-argument reflective
                // method; a null from the single-key lookup triggers the longer lookup with an
                // explicit parameter signature.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char original = source[index];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) original};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(MotionEvent.axisFromString("") + 41,
                                        Color.argb(0, 0, 0, 0) + 118,
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31112),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            // The reflective result is cast to Character and unboxed; any failure
                            // is stored in failure and handled after the labeled block.
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    source = mapped;
                }
                // Keeps length characters starting at offset; offset + length beyond the source
                // length throws ArrayIndexOutOfBoundsException.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // flags picks, position by position, which of two two-argument mappings applies;
                // both get the current character and the previous decoded one, so each output
                // depends on the one before it.
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    // The loop index lives in cursor's field, not a local, and the loop ends only
                    // when that field reaches length.
                    while (cursor.ArtificialStackFrames < length) {
                        if (flags[cursor.ArtificialStackFrames] == 1) {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char decodedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int methodIndex = 84 - AndroidCharacter.getMirror('0');
                                    int methodOffset = 532 - ExpandableListView.getPackedPositionGroup(0L);
                                    char methodKey = (char) KeyEvent.getDeadChar(0, 0);
                                    byte nameSeed = (byte) 0;
                                    byte nameLength = (byte) nameSeed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(methodIndex, methodOffset, methodKey,
                                            1183427351, false, buildName(nameSeed, nameLength, (byte) (nameLength + 1)),
                                            new Class[]{int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[position] = decodedChar;
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char decodedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int methodIndex = 24 - TextUtils.indexOf("", "");
                                    int methodOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 345;
                                    char methodKey = (char) (Color.green(0) + 3705);
                                    byte nameSeed = (byte) 0;
                                    byte nameLength = (byte) nameSeed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(methodIndex, methodOffset, methodKey,
                                            -602303692, false, buildName(nameSeed, nameLength, (byte) nameLength),
                                            new Class[]{int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[position] = decodedChar;
                        }
                        // The character just produced becomes the second argument for the next
                        // position, chaining the positions in order.
                        previous = decoded[cursor.ArtificialStackFrames];
                        try {
                            // cursor is passed as both arguments; any exception is unwrapped to
                            // its cause before being rethrown.
                            Object[] callArgs = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                int methodIndex = TextUtils.lastIndexOf("", '0') + 31;
                                int methodOffset = ExpandableListView.getPackedPositionType(0L) + 253;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(methodIndex, methodOffset,
                                        (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            // Method.invoke wraps errors in InvocationTargetException, so the
                            // cause, when present, is what propagates.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int step = decodeCounter + 83;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                    }
                    int step = decodeSeed + 43;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    chars = decoded;
                }
                // Rotates left by rotation places: with length 5, rotation 2 and "abcde", split is
                // 3, so "ab" moves to the end and "cde" to the front, giving "cdeab"; rotation
                // must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // reversed[i] takes chars[length - 1 - i], so "cdeab" becomes "baedc".
                if (reverse) {
                    int step = decodeSeed + 113;
                    decodeCounter = step % 128;
                    char[] reversed;
                    if (step % 2 != 0) {
                        reversed = new char[length];
                        cursor.ArtificialStackFrames = 1;
                    } else {
                        reversed = new char[length];
                        cursor.ArtificialStackFrames = 0;
                    }
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                        int loopStep = decodeCounter + 125;
                        decodeSeed = loopStep % 128;
                        int parity = loopStep % 2;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every character; with shift
                // 3, 'f' becomes 'c'.
                if (shift > 0) {
                    int step = decodeCounter + 109;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] - params[2]);
                        cursor.ArtificialStackFrames++;
                    }
                }
                // Callers read the result from out[0]; bind casts it to String.
                out[0] = new String(chars);
                return;
            }
            // Reached only through a stored failure; its cause, when present, is thrown in its
            // place, as in the loop above.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the same route to inflateInternal as inflate, but without updating flowSeed or
     * flowCounter first.
     */
    private static ActivityBaseSettingsBinding inflateDirect(LayoutInflater inflater) {
        return (ActivityBaseSettingsBinding) dispatch(new Object[]{inflater}, 979159798, -979159798,
                (int) System.currentTimeMillis());
    }

    // Builds a short name from NAME_BYTES, used as a reflective lookup key
    private static String buildName(byte seed, int length, byte start) {
        // The result holds 2 * length + 1 bytes; with length 0 the loop stores only the first byte
        // and returns before reading NAME_BYTES.
        int lastIndex = length * 2;
        // index starts at 3 - 3 * seed and is incremented before each read, so the first increment
        // comes from position 4 - 3 * seed.
        int index = 3 - seed * 3;
        byte[] bytes = NAME_BYTES;
        int value = start + 105;
        byte[] result = new byte[lastIndex + 1];
        int position = -1;
        // If the table is null the starting value is index + lastIndex instead of start + 105.
        if (bytes == null) {
            value = index + lastIndex;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            index++;
            if (position == lastIndex) {
                // The String(byte[], int) constructor takes each char's high byte from the second
                // argument, so with 0 every char equals its byte's unsigned value.
                return new String(result, 0);
            }
            value += bytes[index];
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
     * being declared; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
