/*
 * Wraps an inflated layout whose root is a LinearLayout holding a RadioGroup and two
 * CreditWiseRadioButton children, and exposes them as fields. inflate passes the inflated view to
 * bind, which looks up each child by id in turn and builds the binding only when all three are
 * found. If a lookup returns null, bind asks decodeChars for a text prefix and joins it to the
 * missing view's resource name in a NullPointerException. Every method also updates the shared
 * static counters, whose parity picks among branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseRadioButton;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class PreferenceLanguageLayoutBinding implements ViewBinding {
    /**
     * Byte source that buildName reads from, one byte per output position after the first.
     */
    private static final byte[] emptyBytes = {};
    private static final int keyLength = 175;
    // Rolling counters that steer the branches below.
    private static int tokenA = 0;
    /**
     * tokenA and tokenB are paired in decodeChars, and tokenC and tokenD in the binding methods.
     * Each update adds a constant and keeps the result below 128 with % 128.
     */
    private static int tokenB = 1;
    private static int tokenC = 0;
    private static int tokenD = 1;
    /**
     * Source chars for decodeChars. Each entry is mapped first, then params[0] and params[1] pick
     * the slice that is kept.
     */
    private static char[] charTable = new char[]{};
    /**
     * The inflated view itself, cast to LinearLayout in bind. getRoot returns it through
     * getRootLayout.
     */
    private final LinearLayout rootLayout;
    /**
     * Held for the binding's lifetime but not exposed through any accessor.
     */
    private RadioGroup radioGroup;
    /**
     * Public so callers can reach the buttons directly. bind constructs the binding only after
     * both lookups return non-null views.
     */
    public final CreditWiseRadioButton firstButton;
    public final CreditWiseRadioButton secondButton;

    @Override
    public final View getRoot() {
        // Advances tokenD from tokenC and then tokenC from tokenD around the delegated call. For
        // example, tokenC 0 gives tokenD 123, and then tokenC becomes (123 + 15) % 128 = 10.
        int i = 2 % 2;
        int check = tokenC + 123;
        tokenD = check % 128;
        int parity = check % 2;
        LinearLayout root = getRootLayout();
        int check2 = tokenD + 15;
        tokenC = check2 % 128;
        int parity2 = check2 % 2;
        return root;
    }

    /**
     * Only bind creates instances, after every child lookup has succeeded.
     */
    private PreferenceLanguageLayoutBinding(LinearLayout rootLayout, RadioGroup radioGroup, CreditWiseRadioButton firstButton,
            CreditWiseRadioButton secondButton) {
        this.rootLayout = rootLayout;
        this.radioGroup = radioGroup;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Shared accessor for the root; getRoot calls it between its own counter updates.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int check = tokenC + 7;
        tokenD = check % 128;
        int parity = check % 2;
        LinearLayout root = rootLayout;
        if (parity == 0) {
            int crash = 73 / 0;
        }
        return root;
    }

    /**
     * Inflates with attachToRoot false, so the view is not added to parent, which only supplies
     * layout params. bind then checks the children and builds the binding.
     */
    public static PreferenceLanguageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = 2 % 2;
        int check = tokenD + 81;
        tokenC = check % 128;
        int parity = check % 2;
        PreferenceLanguageLayoutBinding binding = bind(inflater.inflate(R.layout.ComponentActivityactivityResultRegistry1ExternalSyntheticLambda1,
                parent, false));
        int check2 = tokenC + 29;
        tokenD = check2 % 128;
        int parity2 = check2 % 2;
        return binding;
    }

    /**
     * Tries the three child lookups in order and sets missingId before each one. When a lookup
     * returns null, the labeled break reaches the failure path with the id of the view that was
     * absent.
     */
    private static PreferenceLanguageLayoutBinding bind(View view) {
        int i = 2 % 2;
        int check = tokenD + 107;
        tokenC = check % 128;
        int parity = check % 2;
        int missingId = R.id.isEnabled;
        // The lookup passes a numeric id, while missingId holds an R.id constant that is used only
        // for the error message.
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131362333);
        lookup: {
            if (radioGroup != null) {
                int check2 = tokenD + 81;
                tokenC = check2 % 128;
                CreditWiseRadioButton firstButton;
                if (check2 % 2 != 0) {
                    missingId = R.id.AppCompatDelegateImplPanelFeatureState;
                    firstButton = (CreditWiseRadioButton) ViewBindings.findChildViewById(view, 2131363432);
                    int crash = 90 / 0;
                    if (firstButton == null) {
                        break lookup;
                    }
                } else {
                    // Looks up the first button; a null result leaves the labeled block with
                    // missingId already naming this view.
                    missingId = R.id.AppCompatDelegateImplPanelFeatureState;
                    firstButton = (CreditWiseRadioButton) ViewBindings.findChildViewById(view, 2131363432);
                    if (firstButton == null) {
                        break lookup;
                    }
                }
                // missingId is switched before the call so the error path reports the second
                // button if it is absent.
                missingId = R.id.setBackgroundResource;
                CreditWiseRadioButton secondButton = (CreditWiseRadioButton) ViewBindings.findChildViewById(view,
                        2131363433);
                if (secondButton != null) {
                    // bind is called only from inflate with the layout's root, so this cast relies
                    // on that root being a LinearLayout; any other root type would throw
                    // ClassCastException here.
                    LinearLayout root = (LinearLayout) view;
                    PreferenceLanguageLayoutBinding binding = new PreferenceLanguageLayoutBinding(root, radioGroup,
                            firstButton, secondButton);
                    int check3 = tokenD + 3;
                    tokenC = check3 % 128;
                    if (check3 % 2 != 0) {
                        int crash = 32 / 0;
                    }
                    return binding;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its full
        // package:type/entry name.
        String resourceName = view.getResources().getResourceName(missingId);
        byte[] mask = {};
        int[] params = {};
        // decodeChars reports its output through this one-slot array instead of a return value.
        Object[] result = new Object[1];
        decodeChars(mask, true, params, result);
        // The decoded prefix is interned and the resource name appended, so the exception message
        // identifies the missing view.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string from charTable into result[0].
    private static void decodeChars(byte[] mask, boolean reverse, int[] params, Object[] result) {
        // params supplies offset, count, delta and rotation in slots 0 to 3, and slot 4 is read as
        // the amount added in the shift pass.
        try {
            int i = 2 % 2;
            // cursor's ArtificialStackFrames field is the loop index for the unmask and reverse
            // passes. The unmask loop has no local increment, so it advances only if the
            // reflectively invoked step method changes that field on the cursor it receives.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            int offset = params[0];
            int count = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = PreferenceLanguageLayoutBinding.charTable;
            Throwable failure;
            // Labeled block: a reflective failure stores the throwable in failure and breaks out,
            // which skips all later steps and goes to the rethrow at the end.
            decode: {
                // When charTable is non-null, each char is replaced by the result of a
                // reflectively fetched one-int method, so the slice below reads mapped values
                // rather than raw ones.
                if (table != null) {
                    int check = tokenA + 67;
                    tokenB = check % 128;
                    int parity = check % 2;
                    int length = table.length;
                    char[] decoded = new char[length];
                    for (int j = 0; j < length; j++) {
                        int check2 = tokenA + 61;
                        tokenB = check2 % 128;
                        int parity2 = check2 % 2;
                        char source = table[j];
                        char value;
                        try {
                            Object[] args = {(int) source};
                            // A cached Method is fetched by key first. Only when that returns null
                            // is it resolved with the longer call, whose arguments include values
                            // read from platform getters.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int lookupStart = (ViewConfiguration.getFadingEdgeLength() >> 16) + 40;
                                int lookupSize = 118 - View.MeasureSpec.getMode(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSize,
                                        (char) (31113
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decoded[j] = value;
                    }
                    table = decoded;
                }
                // Copies count chars starting at offset; for example, offset 3 and count 4 take
                // table[3] to table[6]. If offset + count runs past the table end, arraycopy
                // throws.
                char[] chars = new char[count];
                System.arraycopy(table, offset, chars, 0, count);
                // Masked mode: each char goes through one of two two-int methods, chosen by
                // whether mask[i] is 1. Each call receives the current char and the previously
                // produced char, so every output depends on the one before it. mask must hold at
                // least count entries.
                if (mask != null) {
                    char[] unmasked = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (cursor.ArtificialStackFrames < count) {
                        if (mask[cursor.ArtificialStackFrames] == 1) {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int lookupStart = Color.blue(0) + 36;
                                    int lookupSize = AndroidCharacter.getMirror('0') + 484;
                                    char lookupKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    byte zero = (byte) 0;
                                    byte zero2 = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSize, lookupKey,
                                            1183427351, false, buildName(zero, zero2, (byte) zero2),
                                            new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = value;
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = chars[cursor.ArtificialStackFrames];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int lookupStart = (android.os.Process.myPid() >> 22) + 24;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int lookupSize = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 345;
                                    char lookupKey = (char) (3705 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSize, lookupKey,
                                            -602303692, false, buildName(zero, one, (byte) (one - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = value;
                            int check = tokenB + 49;
                            tokenA = check % 128;
                            int parity = check % 2;
                        }
                        // previous carries the char just produced into the next position's call,
                        // starting from '\0' for the first.
                        previous = unmasked[cursor.ArtificialStackFrames];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                int lookupStart = 30 - Color.red(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 252, (char) Color.blue(0),
                                        783396860, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    int check = tokenA + 107;
                    tokenB = check % 128;
                    int parity = check % 2;
                    chars = unmasked;
                }
                // Rotates left by rotation. For example, count 5 and rotation 2 give split 3;
                // copy[0..1] land at index 3 and copy[2..4] at index 0, so abcde becomes cdeab. A
                // rotation larger than count makes split negative, and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the chars: index i takes chars[count - i - 1], so abc becomes cba.
                if (reverse) {
                    int check = tokenA + 9;
                    tokenB = check % 128;
                    int parity = check % 2;
                    char[] reversed = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        reversed[cursor.ArtificialStackFrames] = chars[count - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    chars = reversed;
                }
                // The parity of tokenB + 77 chooses the step. An odd value adds params[4] and
                // leaves the index unchanged, while an even value subtracts params[2] and moves to
                // the next char.
                if (delta > 0) {
                    int check = tokenA + 87;
                    tokenB = check % 128;
                    int parity = check % 2;
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        int step = tokenB + 77;
                        tokenA = step % 128;
                        int next;
                        if (step % 2 != 0) {
                            chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] + params[4]);
                            next = cursor.ArtificialStackFrames;
                        } else {
                            chars[cursor.ArtificialStackFrames] = (char) (chars[cursor.ArtificialStackFrames] - params[2]);
                            next = cursor.ArtificialStackFrames + 1;
                        }
                        cursor.ArtificialStackFrames = next;
                    }
                }
                // The finished chars become the result string that the caller reads from
                // result[0].
                result[0] = new String(chars);
                return;
            }
            // Method.invoke wraps errors thrown by the target in InvocationTargetException, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // Every throwable, including checked ones from reflection, leaves through rethrow with
            // its type unchanged.
            throw rethrow(e);
        }
    }

    // Builds a reflective lookup name from emptyBytes.
    private static String buildName(short first, short second, short third) {
        // Writes size = third * 2 + 1 bytes. The first byte is 106 - second, and each later byte
        // subtracts the next source byte, with reading starting at index 4 - first * 2. When third
        // is 0, size is 1 and the method returns before touching source.
        int index = 3 - first * 2;
        byte[] source = emptyBytes;
        int size = third * 2 + 1;
        int value = 106 - second;
        byte[] bytes = new byte[size];
        int pos;
        if (source == null) {
            pos = 0;
            value = -index + size;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor sets each char's high byte to 0 and its low
                // byte to the stored byte.
                return new String(bytes, 0);
            }
            index++;
            byte b = source[index];
            pos = next;
            value = -b + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return type lets callers write throw rethrow(e), so the
        // compiler treats the call site as ending the method.
        throw (T) thrown;
    }
}
