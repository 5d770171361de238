/*
 * Binds the credit summary layout. inflate inflates the layout without attaching it and passes the
 * root to bind, which looks up a banner and two LinearLayouts by id and stores them, with the root
 * ScrollView, in one holder. When a view is missing, bind builds a message through decodeText and
 * throws a NullPointerException ending with that view's resource name. decodeText assembles text
 * from charTable using character transforms it loads and calls by reflection, and makeString
 * supplies text for those lookups from stringTable. inflate, bind, getScrollRoot and getRoot also
 * advance the static flowState and flowCounter counters, whose parity picks branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.AnnouncementBanner;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

/**
 * One instance holds the views of one inflated layout; instances are only built by bind.
 */
public final class FragmentCreditSummaryBinding implements ViewBinding {

    /**
     * Same object as scrollView, because bind passes the cast root view for both parameters.
     */
    private final ScrollView scrollRoot;

    public final AnnouncementBanner banner;

    /**
     * Holds the view found under R.id.AppCompatToggleButton; the view found under
     * R.id.WindowDecorActionBar goes to contentLayout.
     */
    public final LinearLayout linearLayout;

    public final ScrollView scrollView;

    /**
     * Holds the view with id R.id.WindowDecorActionBar; it is assigned only in the constructor.
     */
    private LinearLayout contentLayout;

    /**
     * The parent is passed with attachToRoot false, so the root gets layout params suited to the
     * parent, but the caller must add it to the parent.
     */
    public static FragmentCreditSummaryBinding inflate(LayoutInflater inflater, ViewGroup root) {
        int unused = 2 % 2;
        // Counters stay in 0..127 because of the modulo, e.g. flowState 1 gives step 62 and
        // flowCounter 62.
        int step = flowState + 61;
        flowCounter = step % 128;
        int parity = step % 2;
        FragmentCreditSummaryBinding binding = bind(inflater.inflate(R.layout.addObserverForBackInvoker, root, false));
        int nextStep = flowState + 107;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    public final ScrollView getScrollRoot() {
        int unused = 2 % 2;
        int step = flowState + 61;
        // The chained assignment stores the new flowCounter and uses it as the base for the next
        // flowState update.
        int current = flowCounter = step % 128;
        int parity = step % 2;
        ScrollView root = this.scrollRoot;
        int nextStep = current + 33;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * The parameter order differs from the field order; bind relies on this order, so swapping
     * arguments silently swaps contentLayout and linearLayout.
     */
    private FragmentCreditSummaryBinding(ScrollView scrollRoot, AnnouncementBanner banner, LinearLayout contentLayout, ScrollView scrollView, LinearLayout linearLayout) {
        this.scrollRoot = scrollRoot;
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;
    }

    /**
     * Checks the children in a fixed order (banner, then R.id.WindowDecorActionBar, then
     * R.id.AppCompatToggleButton) and stops at the first one that is missing.
     */
    private static FragmentCreditSummaryBinding bind(View rootView) {
        int unused = 2 % 2;
        int step = flowState + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int id = R.id.MediaSessionCompatToken;
            AnnouncementBanner banner = (AnnouncementBanner) ViewBindings.findChildViewById(rootView, R.id.MediaSessionCompatToken);
            ((Object) null).hashCode();
            throw null;
        }
        // id always holds the last id looked up, so the error message names the first view that
        // was not found.
        int id = R.id.MediaSessionCompatToken;
        AnnouncementBanner banner = (AnnouncementBanner) ViewBindings.findChildViewById(rootView, R.id.MediaSessionCompatToken);
        if (banner != null) {
            id = R.id.WindowDecorActionBar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.WindowDecorActionBar);
            if (linearLayout != null) {
                // The root itself is used as the ScrollView, so a layout whose root is another
                // view type fails here with a ClassCastException.
                ScrollView scrollView = (ScrollView) rootView;
                id = R.id.AppCompatToggleButton;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.AppCompatToggleButton);
                if (linearLayout2 != null) {
                    // Arguments map to scrollRoot, banner, contentLayout, scrollView and
                    // linearLayout in that order.
                    FragmentCreditSummaryBinding binding = new FragmentCreditSummaryBinding(scrollView, banner, linearLayout, scrollView, linearLayout2);
                    int nextStep = flowCounter + 35;
                    flowState = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return binding;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] flags = {};
        int[] settings = {};
        Object[] decoded = new Object[1];
        decodeText(flags, false, settings, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Builds a string from charTable using the offsets in params and stores it in outArgs[0].
    private static void decodeText(byte[] src, boolean internal, int[] params, Object[] outArgs) {
        // params holds the start offset in the table, the character count, a value subtracted from
        // each char and a rotation amount, in that order.
        try {
            int unused = 2 % 2;
            IconCompatParcelizer iconCompatParcelizer = new IconCompatParcelizer();
            int offset = params[0];
            int index = params[1];
            int decodeRotation = params[2];
            int shiftDegree = params[3];
            char[] source = charTable;
            Throwable failure;
            decoding: {
                // A null table skips the mapping; the empty table built in the static block is not
                // null, so the loop below runs zero times.
                if (source != null) {
                    int step = textCounterLow + 81;
                    textCounterHigh = step % 128;
                    int length;
                    char[] mapped;
                    int position;
                    if (step % 2 == 0) {
                        length = source.length;
                        mapped = new char[length];
                        position = 1;
                    } else {
                        length = source.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    // Each table char goes through a reflective one-argument transform into a
                    // fresh array, so charTable itself is never modified.
                    for (; position < length; position++) {
                        char original = source[position];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // A lookup by a single key is tried first, and the longer lookup with
                            // platform-derived keys runs only when it returns null.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int firstKey = (ViewConfiguration.getScrollBarSize() >> 8) + 40;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(firstKey,
                                        118 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            // The Method is invoked with a null receiver, so it must be static.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decoding;
                        }
                        mapped[position] = charValue;
                    }
                    source = mapped;
                }
                // offset plus index must not exceed the table length, or arraycopy throws
                // IndexOutOfBoundsException.
                char[] cArr3 = new char[index];
                System.arraycopy(source, offset, cArr3, 0, index);
                // With flags present, each char is transformed together with the previous output
                // char, so every result depends on all chars before it.
                if (src != null) {
                    char[] decoded = new char[index];
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    char c2 = '\0';
                    while (true) {
                        if (iconCompatParcelizer.ArtificialStackFrames >= index) {
                            cArr3 = decoded;
                            break;
                        }
                        // A flag byte of 1 selects the first transform for that position; any
                        // other value selects the second.
                        if (src[iconCompatParcelizer.ArtificialStackFrames] == 1) {
                            int position = iconCompatParcelizer.ArtificialStackFrames;
                            char current = cArr3[iconCompatParcelizer.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int firstKey = 37 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    int secondKey = 532 - View.resolveSizeAndState(0, 0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char keyChar = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(firstKey, secondKey, keyChar, 1183427351, false,
                                            makeString(low, high, (byte) high), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Failures in this branch are rethrown as their cause, which for a
                                // reflective call is the exception thrown by the invoked method
                                // itself.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = iconCompatParcelizer.ArtificialStackFrames;
                            char current = cArr3[iconCompatParcelizer.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int firstKey = 24 - ExpandableListView.getPackedPositionGroup(0L);
                                    int secondKey = (android.os.Process.myTid() >> 22) + 345;
                                    char keyChar = (char) (3705 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(firstKey, secondKey, keyChar, -602303692, false,
                                            makeString(low, high, (byte) (high - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // The char just produced becomes the second argument of the next
                        // position's transform; the first position uses the zero char.
                        c2 = decoded[iconCompatParcelizer.ArtificialStackFrames];
                        try {
                            // The loop never increments ArtificialStackFrames itself; the helper
                            // is passed twice to this reflective call, and the loop only ends once
                            // that counter reaches index.
                            Object[] args = {iconCompatParcelizer, iconCompatParcelizer};
                            Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method2 == null) {
                                method2 = MediaBrowserCompat.CoroutineDebuggingKt(30
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8), 253 - View.resolveSize(0, 0),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), 783396860, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method2).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decoding;
                        }
                    }
                }
                // Rotates left by shiftDegree, which must not exceed index: with "abcde" and
                // shiftDegree 2, split is 3 and the result is "cdeab".
                if (shiftDegree > 0) {
                    char[] copy = new char[index];
                    System.arraycopy(cArr3, 0, copy, 0, index);
                    int split = index - shiftDegree;
                    System.arraycopy(copy, 0, cArr3, split, shiftDegree);
                    System.arraycopy(copy, shiftDegree, cArr3, 0, split);
                    int step = textCounterHigh + 1;
                    textCounterLow = step % 128;
                    int parity = step % 2;
                }
                // Reverses the text when internal is true, so "abc" becomes "cba".
                if (internal) {
                    char[] cArr4 = new char[index];
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    while (iconCompatParcelizer.ArtificialStackFrames < index) {
                        cArr4[iconCompatParcelizer.ArtificialStackFrames] = cArr3[index - iconCompatParcelizer.ArtificialStackFrames - 1];
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                    cArr3 = cArr4;
                }
                // Subtracts params[2] from every char, so with a value of 3 the char 'd' becomes
                // 'a'.
                if (decodeRotation > 0) {
                    int step = textCounterHigh + 29;
                    textCounterLow = step % 128;
                    int parity = step % 2;
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    while (iconCompatParcelizer.ArtificialStackFrames < index) {
                        cArr3[iconCompatParcelizer.ArtificialStackFrames] = (char) (cArr3[iconCompatParcelizer.ArtificialStackFrames] - params[2]);
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                }
                // The result is handed back through outArgs because the method returns void.
                outArgs[0] = new String(cArr3);
                return;
            }
            // Reached only through a labeled break after a reflective failure; the cause is thrown
            // in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes every throwable, checked or not, out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces 2*b2+1 chars: the first byte is 106-b, and each further byte subtracts the next
     * stringTable entry, starting at index 4*i+4; for example, from 100 with an entry of 3 the
     * next byte is 97.
     */
    private static String makeString(int i, int b, short b2) {
        int i2 = i * 4 + 4;
        int i3 = b2 * 2;
        byte[] bArr = stringTable;
        int value = 106 - b;
        byte[] bArr2 = new byte[i3 + 1];
        int i5;
        if (bArr == null) {
            int next = i2;
            next++;
            i5 = 0;
            value = -i2 + value;
            i2 = next;
        } else {
            i5 = 0;
        }
        // When b2 is 0 the loop returns after writing the first byte, without reading the table.
        while (true) {
            bArr2[i5] = (byte) value;
            if (i5 == i3) {
                // The high-byte constructor with 0 turns each byte into a char equal to that byte
                // and 0xff.
                return new String(bArr2, 0);
            }
            byte current = bArr[i2];
            i5++;
            i2++;
            value = -current + value;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable passes
        // without a throws clause; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Read by makeString at increasing indexes from 4*i+4 onward.
     */
    private static final byte[] stringTable;

    private static final int seed;

    /**
     * textCounterLow and textCounterHigh are advanced only inside decodeText; the parity of
     * textCounterLow+81 sets where the charTable mapping starts.
     */
    private static int textCounterLow = 0;

    private static int textCounterHigh = 1;

    /**
     * flowCounter and flowState are shared by all instances and by the static inflate and bind,
     * and are updated without synchronization.
     */
    private static int flowCounter = 0;

    private static int flowState = 1;

    /**
     * Source of the chars decodeText reads; it starts empty.
     */
    private static char[] charTable = new char[0];

    @Override
    public final View getRoot() {
        // Returns the same ScrollView as getScrollRoot, so the root is also the object held in
        // scrollView.
        int i2 = 2 % 2;
        int i3 = flowCounter + 1;
        flowState = i3 % 128;
        int parity = i3 % 2;
        ScrollView view = getScrollRoot();
        int i4 = flowCounter + 41;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return view;
    }

    static {
        stringTable = new byte[]{};
        seed = 73;
    }
}
