/*
 * Binds the views of a dialog item layout, whose root is a ScrollView, into typed public fields so
 * callers reach each child without repeated lookups. inflate inflates the layout, attaches it to
 * the given parent and hands it to bind, which looks up each child by id in a fixed order and
 * stops at the first one not found. A nested included layout is bound through
 * ViewScoreChangeDialogYesShareBinding.bind. When a lookup fails, bind prefixes the resource name
 * of the missing id with a string built by decodeString and throws NullPointerException. getRoot
 * returns the ScrollView through root, and these methods advance static counters shared by every
 * instance.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.SpannedTextView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once
 * there.
 */
public final class ViewScoreChangeDialogItemBinding implements ViewBinding {
    /**
     * Byte table read by buildName as successive increments; the calls shown never reach it,
     * because each asks for a one-byte name.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_OFFSET;
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Together with flowCounter, a pair of counters kept in 0..127 by % 128 that getRoot, root,
     * inflate and bind advance; the parity of an advanced value selects a branch in those methods.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Source characters that decodeString reads starting at its offset argument, one per output
     * character.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character reflected call in decodeString.
     */
    private static long decodeKey;
    /**
     * bind passes the same ScrollView for both rootView and scrollView, since the layout root is
     * itself the scroll container.
     */
    private final ScrollView rootView;
    public final LinearLayout linearLayout;
    public final TextView firstTextView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    private ScrollView scrollView;
    public final AppCompatImageView imageView;
    /**
     * Binding for the included child layout that bind finds under its own id.
     */
    public final ViewScoreChangeDialogYesShareBinding yesShareBinding;
    public final SpannedTextView spannedTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    static {
        NAME_OFFSET = 136;
        decodeCounter = 0;
        decodeSeed = 1;
        flowState = 0;
        flowCounter = 1;
        encodedChars = new char[]{};
        decodeKey = -8014388213067167233L;
    }

    /**
     * Fulfils the ViewBinding contract; the value returned is the rootView field, read through
     * root.
     */
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int next = flowState + 75;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            root();
            throw null;
        }
        return root();
    }

    /**
     * Stores references as given and checks none for null, because bind has already rejected every
     * missing view before calling it.
     */
    private ViewScoreChangeDialogItemBinding(ScrollView rootView, LinearLayout linearLayout, TextView firstTextView,
            AppCompatButton firstButton, AppCompatButton secondButton, ScrollView scrollView,
            AppCompatImageView imageView, ViewScoreChangeDialogYesShareBinding yesShareBinding,
            SpannedTextView spannedTextView, TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.firstTextView = firstTextView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.yesShareBinding = yesShareBinding;
        this.spannedTextView = spannedTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    // Decodes an obfuscated string from the character table through reflectively resolved helpers.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // The outer try funnels every Throwable, checked or not, through sneakyThrow, so the
        // method needs no throws clause.
        try {
            int i = 2 % 2;
            // IntBox carries the loop index so the reflected increment call can advance it in
            // place; neither loop adds to index.value itself.
            IntBox index = new IntBox();
            long[] decoded = new long[length];
            index.value = 0;
            // First pass: each source char becomes a long through two reflected calls, and the
            // result is stored in decoded.
            while (index.value < length) {
                int step = decodeSeed + 77;
                decodeCounter = step % 128;
                int parity = step % 2;
                int position = index.value;
                char encoded = encodedChars[offset + position];
                Throwable e;
                decode: {
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Each reflected Method is first looked up by a numeric key; when that
                        // yields null, the longer overload of CoroutineDebuggingKt is called with
                        // computed arguments and a parameter type list to obtain it.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30;
                            int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 771;
                            char marker = (char) (TextUtils.getCapsMode("", 0, 0) + 38418);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1012313643, false,
                                    buildName(zero, one, (byte) (one - 1)), new Class[]{int.class});
                        }
                        // The target method is static, so invoke receives null as its receiver;
                        // the Long result is unboxed into mixed.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break decode;
                    }
                    long positionValue = position;
                    long keyValue = decodeKey;
                    long decodedValue;
                    try {
                        // Filled in reverse, but the slots end in declared order: mixed, position,
                        // decodeKey, key, matching the long, long, long, int types given to the
                        // fallback lookup.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            int first = Color.alpha(0) + 32;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 191,
                                    (char) (65160 - Color.alpha(0)), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break decode;
                    }
                    // Indexed by position, captured before the increment call, so each slot is
                    // written exactly once.
                    decoded[position] = decodedValue;
                    try {
                        // The box is passed as both arguments of the reflected increment; if that
                        // call did not advance index.value the loop would never end.
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int first = TextUtils.indexOf("", '0') + 18;
                            int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2183;
                            char marker = (char) (32849 - View.MeasureSpec.getSize(0));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1853807807, false,
                                    buildName(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the rethrow below; only a break out of the labelled
                        // block, after a failed call, reaches it.
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // Method.invoke wraps a failure of the invoked method in
                // InvocationTargetException, so its cause is rethrown when present to surface the
                // original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Second pass: narrow each long to a char, keeping only its low 16 bits, and advance
            // the index with the same reflected increment.
            char[] chars = new char[length];
            index.value = 0;
            while (index.value < length) {
                chars[index.value] = (char) (int) decoded[index.value];
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int first = ExpandableListView.getPackedPositionChild(0L) + 18;
                        int second = MotionEvent.axisFromString("") + 2184;
                        char marker = (char) (32849 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1853807807, false,
                                buildName(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = decodeSeed + 69;
                decodeCounter = step % 128;
                int parity = step % 2;
            }
            // The result leaves through the single array slot because the method returns void.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Private accessor behind getRoot that returns the rootView field.
     */
    private ScrollView root() {
        int i = 2 % 2;
        int next = flowCounter + 125;
        int state = flowState = next % 128;
        int parity = next % 2;
        ScrollView view = rootView;
        int after = state + 99;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 89 / 0;
        }
        return view;
    }

    /**
     * Passing group lets the inflater build layout params for it, while attachToRoot false leaves
     * attachment to the explicit addView call, so a null group fails there.
     */
    public static ViewScoreChangeDialogItemBinding inflate(LayoutInflater inflater, ViewGroup group) {
        int i = 2 % 2;
        int next = flowCounter + 39;
        flowState = next % 128;
        int parity = next % 2;
        View view = inflater.inflate(R.layout.LocalOnBackPressedDispatcherOwner, group, false);
        group.addView(view);
        ViewScoreChangeDialogItemBinding binding = bind(view);
        int after = flowState + 85;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 68 / 0;
        }
        return binding;
    }

    private static ViewScoreChangeDialogItemBinding bind(View view) {
        int i = 2 % 2;
        int next = flowState + 117;
        flowCounter = next % 128;
        int parity = next % 2;
        // Each step records its id in missingId before searching, so when any search returns null
        // the error names exactly that id.
        int missingId = R.id.accessaddObserverForBackInvoker;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.accessaddObserverForBackInvoker);
        if (linearLayout != null) {
            missingId = R.id.accessgetReportFullyDrawnExecutorp;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, R.id.accessgetReportFullyDrawnExecutorp);
            if (firstTextView != null) {
                int step = flowState + 81;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    int buttonId = R.id.getOnBackPressedDispatcherannotations;
                    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.getOnBackPressedDispatcherannotations);
                    ((Object) null).hashCode();
                    throw null;
                }
                missingId = R.id.getOnBackPressedDispatcherannotations;
                AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.getOnBackPressedDispatcherannotations);
                if (firstButton != null) {
                    missingId = R.id.menuHostHelperlambda0;
                    AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.menuHostHelperlambda0);
                    if (secondButton != null) {
                        // The root is cast, not searched, so view must be a ScrollView or a
                        // ClassCastException is thrown; this one reference fills both ScrollView
                        // parameters.
                        ScrollView scrollView = (ScrollView) view;
                        missingId = R.id.AppCompatDelegateImplApi24Impl;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.AppCompatDelegateImplApi24Impl);
                        if (imageView != null) {
                            int imageStep = flowCounter + 79;
                            flowState = imageStep % 128;
                            int imageParity = imageStep % 2;
                            missingId = R.id.AppCompatCheckedTextView;
                            View yesShareView = ViewBindings.findChildViewById(view, R.id.AppCompatCheckedTextView);
                            if (yesShareView != null) {
                                // The included layout's root view is handed to its own binding
                                // class, which performs its own child lookups.
                                ViewScoreChangeDialogYesShareBinding yesShareBinding = ViewScoreChangeDialogYesShareBinding.bind(yesShareView);
                                missingId = R.id.PopupMenu2;
                                SpannedTextView spannedTextView = (SpannedTextView) ViewBindings.findChildViewById(view,
                                        R.id.PopupMenu2);
                                if (spannedTextView != null) {
                                    int textStep = flowState + 83;
                                    flowCounter = textStep % 128;
                                    int textParity = textStep % 2;
                                    missingId = R.id.ResourceManagerInternalResourceManagerHooks;
                                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, R.id.ResourceManagerInternalResourceManagerHooks);
                                    if (secondTextView != null) {
                                        missingId = R.id.RtlSpacingHelper;
                                        TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, R.id.RtlSpacingHelper);
                                        if (thirdTextView != null) {
                                            // Reached only when all nine child lookups succeeded.
                                            return new ViewScoreChangeDialogItemBinding(scrollView, linearLayout, firstTextView, firstButton,
                                                    secondButton, scrollView, imageView, yesShareBinding, spannedTextView, secondTextView, thirdTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/entry name, which becomes the tail of
        // the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // key, length and offset are computed from library calls with fixed inputs and passed
        // straight to decodeString.
        char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 50939);
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
        int offset = -1 - ImageFormat.getBitsPerPixel(0);
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        // intern returns the canonical copy of the decoded prefix, and concat then appends the
        // resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a name byte by byte: the first byte comes from base, each later one adds the next
     * table entry to the previous. Both calls pass 0 for start and extra, so length is 1, position
     * starts at 3, and the loop returns after one byte, before indexing the table.
     */
    private static String buildName(short start, short base, int extra) {
        int value = base * 52 + 65;
        int length = 1 - extra * 3;
        byte[] table = NAME_TABLE;
        int position = 3 - start * 2;
        byte[] out = new byte[length];
        int count;
        if (table == null) {
            count = 0;
            value = position + value;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            int nextCount = count + 1;
            out[count] = (byte) value;
            if (nextCount == length) {
                // The String(byte[], int) constructor puts each byte in the low half of a char and
                // the given value, here zero, in the high half.
                return new String(out, 0);
            }
            byte delta = table[position];
            count = nextCount;
            value += delta;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes without a
     * throws clause; the erased cast checks nothing at run time, and the RuntimeException return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
