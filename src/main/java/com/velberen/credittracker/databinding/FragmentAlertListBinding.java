/*
 * Holds the views of an alert list layout and builds them from an inflated view tree. inflate
 * inflates the layout without attaching it and passes the root to bind. bind looks up each
 * required child by ID, binds the nested alert indicator and constructs the binding. If any lookup
 * fails, bind throws a NullPointerException whose message is a prefix produced by decodeString
 * followed by the missing view's resource name. decodeString runs a 16-round pairwise cipher whose
 * mixing steps are methods resolved by reflection, with decodeBytes supplying a lookup argument.
 * The static counter pairs offsetA/offsetB and stateA/stateB are shared by all instances and
 * updated modulo 128 as the methods run.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardProgressBar;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class FragmentAlertListBinding implements ViewBinding {
    /**
     * Table read by decodeBytes, which adds its entries one after another to a running byte value.
     */
    private static final byte[] encodedBytes;
    /**
     * decodeString passes cipherKey & 7 as the first decodeBytes argument; with 185 that is 1, so
     * the length argument becomes 0.
     */
    private static final int cipherKey;
    /**
     * stateA and stateB are written only by decodeString, always as a sum taken modulo 128, so
     * they stay within 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * offsetA and offsetB are written by the binding methods in the same modulo 128 way.
     */
    private static int offsetA;
    private static int offsetB;
    /**
     * keyA to keyD are round keys for decodeString. keyC and keyA are XORed with a 64-bit constant
     * and cut to a char before being added. keyD and keyB go to the reflected helper unchanged.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * Built by AlertIndicatorRedesignBinding.bind from the child view that bind finds.
     */
    public final AlertIndicatorRedesignBinding alertIndicator;

    public final RecyclerView alertList;

    /**
     * This is the same object as container: bind passes the cast root view as both arguments.
     */
    private final LinearLayout rootView;

    public final RelativeLayout contentLayout;

    public final ViewStub emptyStub;

    public final LinearLayout container;

    /**
     * progressBar and titleView are private and are set only in the constructor, with no accessor
     * in this class.
     */
    private StandardProgressBar progressBar;

    private TextView titleView;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private FragmentAlertListBinding(LinearLayout rootView, AlertIndicatorRedesignBinding alertIndicator, RecyclerView alertList, ViewStub emptyStub, StandardProgressBar progressBar, RelativeLayout contentLayout, TextView titleView, LinearLayout container) {
        this.rootView = rootView;
        this.alertIndicator = alertIndicator;
        this.alertList = alertList;
        this.emptyStub = emptyStub;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        int n = 2 % 2;
        // Reads one counter, adds a constant and stores the result modulo 128 in the other.
        // Example: offsetA 0 gives 81, so offsetB becomes 81.
        int n2 = offsetA + 81;
        offsetB = n2 % 128;
        int n3 = n2 % 2;
        // Delegates to getRootView, so getRoot and getRootView return the same LinearLayout.
        LinearLayout linearLayout = getRootView();
        int n4 = offsetB + 15;
        offsetA = n4 % 128;
        if (n4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return linearLayout;
    }

    public final LinearLayout getRootView() {
        int n = 2 % 2;
        int n2 = offsetB;
        int n3 = n2 + 117;
        offsetA = n3 % 128;
        int n4 = n3 % 2;
        // The counter updates around this read do not affect the returned view.
        LinearLayout linearLayout = rootView;
        int n5 = n2 + 5;
        offsetA = n5 % 128;
        int n6 = n5 % 2;
        return linearLayout;
    }

    public static FragmentAlertListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int n;
        int n3 = 2 % 2;
        int n4 = offsetA + 95;
        offsetB = n4 % 128;
        // Both branches choose the same layout, so the counter's parity does not change what is
        // inflated.
        if (n4 % 2 != 0) {
            n = R.layout.accessaddObserverForBackInvoker;
        } else {
            n = R.layout.accessaddObserverForBackInvoker;
        }
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the returned root itself.
        return FragmentAlertListBinding.bind(inflater.inflate(n, parent, false));
    }

    private static FragmentAlertListBinding bind(View rootView) {
        int n = 2 % 2;
        // n2 holds the R.id of the view being looked up and is reassigned before each
        // findChildViewById call, so on failure it names the missing view. The lookups themselves
        // use numeric literals.
        int n2 = R.id.MediaControllerCompat;
        View view = ViewBindings.findChildViewById(rootView, 2131361967);
        // Any null lookup breaks out of this labeled block to the error path below instead of
        // returning.
        missingView: {
            if (view != null) {
                // The nested binding is built before the remaining lookups, so it is created even
                // when a later view turns out to be missing.
                AlertIndicatorRedesignBinding alertIndicatorRedesignBinding = AlertIndicatorRedesignBinding.bind(view);
                n2 = R.id.MediaControllerCompatMediaControllerImplApi21;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131361971);
                if (recyclerView != null) {
                    n2 = R.id.LocalOnBackPressedDispatcherOwnerLocalOnBackPressedDispatcherOwner1;
                    ViewStub viewStub = (ViewStub)ViewBindings.findChildViewById(rootView, 2131362454);
                    if (viewStub != null) {
                        n2 = R.id.TwilightManagerTwilightState;
                        StandardProgressBar standardProgressBar = (StandardProgressBar)ViewBindings.findChildViewById(rootView, 2131363484);
                        if (standardProgressBar != null) {
                            int n3 = offsetB + 25;
                            offsetA = n3 % 128;
                            RelativeLayout relativeLayout;
                            if (n3 % 2 != 0) {
                                n2 = R.id.AppCompatResources;
                                relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363486);
                                int n4 = 24 / 0;
                                if (relativeLayout == null) break missingView;
                            } else {
                                n2 = R.id.AppCompatResources;
                                relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363486);
                                if (relativeLayout == null) break missingView;
                            }
                            n2 = R.id.DrawableWrapperCompat;
                            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131363487);
                            if (textView != null) {
                                LinearLayout linearLayout;
                                // The root view is cast to LinearLayout; a layout whose root is
                                // another type fails here with ClassCastException.
                                linearLayout = (LinearLayout)rootView;
                                FragmentAlertListBinding fragmentAlertListBinding = new FragmentAlertListBinding(linearLayout, alertIndicatorRedesignBinding, recyclerView, viewStub, standardProgressBar, relativeLayout, textView, linearLayout);
                                int n6 = offsetA + 67;
                                offsetB = n6 % 128;
                                if (n6 % 2 == 0) {
                                    throw null;
                                }
                                return fragmentAlertListBinding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID, or throws
        // Resources.NotFoundException for an unknown ID.
        String string = rootView.getResources().getResourceName(n2);
        // getPackedPositionType(0L) returns 0, the group type, so n5 is 31, the number of chars
        // requested from decodeString.
        int n5 = ExpandableListView.getPackedPositionType(0L) + 31;
        char[] cArray = new char[0];
        Object[] objectArray = new Object[1];
        FragmentAlertListBinding.decodeString(n5, cArray, objectArray);
        // Interning lets equal messages share a single String instance.
        String string2 = ((String)objectArray[0]).intern();
        // The message is the decoded prefix followed by the resource name.
        throw new NullPointerException(string2.concat(string));
    }

    // Decodes the chars pair by pair through 16 rounds of reflectively resolved helpers.
    private static void decodeString(int n, char[] cArray, Object[] objectArray) {
        try {
            int n2 = 2 % 2;
            // cursor.a is the index of the current char pair, set to 0 just below.
            ICustomTabsCallbackStubProxy cursor = new ICustomTabsCallbackStubProxy();
            // The output has the input's length. Each pass reads indices a and a+1, so the input
            // is handled two chars at a time.
            char[] cArray2 = new char[cArray.length];
            cursor.a = 0;
            char[] cArray3 = new char[2];
            // The loop ends only when cursor.a reaches the input length. No line here advances it;
            // the cursor is handed to a reflected helper after each pair.
            while (cursor.a < cArray.length) {
                cArray3[0] = cArray[cursor.a];
                cArray3[1] = cArray[cursor.a + 1];
                int n5 = stateB + 67;
                stateA = n5 % 128;
                int n6 = n5 % 2;
                // sum starts at 58224 and drops by 40503 each round, giving 17721 after the first
                // round and -22782 after the second. Together with 16 rounds and shift-4/shift-5
                // mixing, this follows the TEA decryption layout.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    invokeFailed: {
                        if (round < 16) {
                            char c2 = cArray3[1];
                            char c3 = cArray3[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + key char).
                            int n17 = c3 + sum ^ (c3 << 4) + (char) (int) (keyC ^ 0x234a556318e91bf6L);
                            int n18 = c3 >>> 5;
                            char c6 = keyD;
                            char charValue;
                            try {
                                Object[] objectArray2 = new Object[4];
                                objectArray2[3] = (int) c6;
                                objectArray2[2] = n18;
                                objectArray2[1] = n17;
                                objectArray2[0] = (int) c2;
                                // The method is looked up by a cached ID first. Only when that
                                // returns null is it resolved from computed arguments and a
                                // four-int signature.
                                Object object = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (object == null) {
                                    // myPid() >> 22 is 0 for PIDs below 4194304, giving 35. A
                                    // positive scroll friction gives 695, and a tap timeout below
                                    // 65536 gives the char 10528.
                                    int n9 = 35 - (android.os.Process.myPid() >> 22);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int n10 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 694;
                                    char c = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 10528);
                                    byte by = (byte) (cipherKey & 7);
                                    byte by2 = (byte) (by - 1);
                                    object = MediaBrowserCompat.CoroutineDebuggingKt(n9, n10, c, 436327759, false,
                                            FragmentAlertListBinding.decodeBytes(by, by2, (byte) by2),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The static helper returns a boxed Character, which replaces the
                                // right half of the pair.
                                charValue = (Character) ((Method) object).invoke(null, objectArray2);
                            } catch (Throwable caught) {
                                failure = caught;
                                break invokeFailed;
                            }
                            // The updated right half then drives the second step, which updates
                            // the left half, as in a Feistel round.
                            cArray3[1] = charValue;
                            char c7 = cArray3[0];
                            int n20 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (keyA ^ 0x234a556318e91bf6L);
                            int n21 = charValue >>> 5;
                            char c10 = keyB;
                            char charValue1;
                            try {
                                Object[] objectArray2 = new Object[4];
                                objectArray2[3] = (int) c10;
                                objectArray2[2] = n21;
                                objectArray2[1] = n20;
                                objectArray2[0] = (int) c7;
                                Object object = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (object == null) {
                                    // getMirror('0') returns '0' (48), giving 35, and
                                    // getDefaultSize(0, 0) returns 0, giving 10528, the same
                                    // values as the first lookup.
                                    int n11 = AndroidCharacter.getMirror('0') - 13;
                                    int n12 = 695 - TextUtils.getOffsetAfter("", 0);
                                    char c = (char) (View.getDefaultSize(0, 0) + 10528);
                                    byte by = (byte) (cipherKey & 7);
                                    byte by4 = (byte) (by - 1);
                                    object = MediaBrowserCompat.CoroutineDebuggingKt(n11, n12, c, 436327759, false,
                                            FragmentAlertListBinding.decodeBytes(by, by4, (byte) by4),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) object).invoke(null, objectArray2);
                            } catch (Throwable caught) {
                                failure = caught;
                                break invokeFailed;
                            }
                            cArray3[0] = charValue1;
                            // The sum advances only after both halves are updated, so both steps
                            // in a round use the same sum.
                            sum -= 40503;
                            round++;
                            int n22 = stateA + 117;
                            stateB = n22 % 128;
                            if (n22 % 2 == 0) {
                                int n23 = 5 % 3;
                            }
                            continue;
                        }
                        // After 16 rounds the pair is written back at the cursor's index.
                        cArray2[cursor.a] = cArray3[0];
                        cArray2[cursor.a + 1] = cArray3[1];
                        try {
                            // The second helper receives the cursor as both of its arguments.
                            Object[] objectArray3 = {cursor, cursor};
                            Object object = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (object == null) {
                                // getMaxVolume returns 1.0, giving 25. The edge slop shifted right
                                // by 16 is 0, giving 1809, and argb(0, 0, 0, 0) is 0.
                                float maxVolume = AudioTrack.getMaxVolume();
                                int n7 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24;
                                int n8 = 1809 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char c = (char) Color.argb(0, 0, 0, 0);
                                byte by6 = (byte) 0;
                                byte by7 = (byte) by6;
                                object = MediaBrowserCompat.CoroutineDebuggingKt(n7, n8, c, -301187311, false,
                                        FragmentAlertListBinding.decodeBytes(by6, by7, (byte) by7),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) object).invoke(null, objectArray3);
                        } catch (Throwable caught) {
                            failure = caught;
                            break invokeFailed;
                        }
                        int n24 = stateA + 27;
                        stateB = n24 % 128;
                        int n25 = n24 % 2;
                        break;
                    }
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown when present and the caller sees the helper's own
                    // exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Builds the result from the first n output chars.
            objectArray[0] = new String(cArray2, 0, n);
        } catch (Throwable thrown) {
            // Lets checked exceptions escape although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    private static String decodeBytes(short n, int n2, short n3) {
        // The output holds 2*n2+1 bytes and table reading starts at index 3*n3+4. The first byte
        // is 99-n, and each later byte adds the next table entry. Example: with n2 = 0 the loop
        // writes one byte and returns before reading the table.
        int n4 = n2 * 2;
        int n6 = n3 * 3 + 4;
        int n7 = 99 - n;
        byte[] byArray = encodedBytes;
        byte[] byArray2 = new byte[n4 + 1];
        int n8 = -1;
        if (byArray == null) {
            n7 += n6++;
            n8 = -1;
        }
        while (true) {
            n8++;
            byArray2[n8] = (byte) n7;
            if (n8 == n4) {
                // With a high byte of 0, each char of the result is the zero-extended value of one
                // output byte.
                return new String(byArray2, 0);
            }
            byte by = byArray[n6];
            n6++;
            n7 = by + n7;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchecked. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        // Counters start at 0 and 1 in each pair, so the first sums differ by one.
        encodedBytes = new byte[]{};
        cipherKey = 185;
        stateA = 0;
        stateB = 1;
        offsetA = 0;
        offsetB = 1;
        keyA = '\ua265';
        keyB = '\u1789';
        keyC = '\u0a20';
        keyD = '\u54b4';
    }
}
