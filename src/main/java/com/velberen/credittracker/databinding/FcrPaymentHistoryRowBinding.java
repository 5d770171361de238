/*
 * Binds a payment history row layout that holds twelve PaymentHistoryTileView children, each
 * paired with a TextView, plus one more TextView. inflate inflates the layout into an optional
 * parent and passes the resulting view to bind. bind looks up each child by id and, once all are
 * found, wraps them with the root LinearLayout in a new instance. If any lookup returns null, bind
 * takes the resource name of the id it was looking for and throws NullPointerException with a
 * message built by decode. Static counters, shared by all instances, are advanced modulo 128 as
 * methods run, and several branches are chosen by their parity.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.PaymentHistoryTileView;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.ReflectionCache;

/**
 * Implements ViewBinding, so callers get the inflated row through getRoot and read its children
 * through the fields.
 */
public final class FcrPaymentHistoryRowBinding implements ViewBinding {
    // Byte table from which reflective method names are built.
    private static final byte[] nameTable = {};
    private static final int nameTableSeed;
    // Counters that steer the string decoder's branches.
    private static int decodeCounter;
    private static int decodeState;
    // Counters that steer the branches of the binding methods.
    private static int flowCounter;
    private static int flowState;
    /**
     * Mixed into every value decode produces: it is added after a remainder on one branch and
     * XORed with a fixed long on the other.
     */
    private static long decodeKey;

    static {
        nameTableSeed = 44;
        // Starting values for the counters; the first parity test in each method depends on them.
        // For example, inflate first sees flowCounter 0.
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        decodeKey = -6663446894037506772L;
    }

    /**
     * The view handed to bind, cast to LinearLayout; getRootLayout and getRoot both return it.
     */
    private final LinearLayout rootLayout;

    /**
     * The only public child field; it holds the TextView found under R.id.SwitchCompat1, the last
     * id bind looks up, and is the constructor's final argument.
     */
    public final TextView lastLabel;

    /**
     * Tiles and labels are numbered in pairs; bind finds tile N just before label N, so a missing
     * tile is reported before its label.
     */
    private PaymentHistoryTileView tile1;

    /**
     * Label paired with tile1; it is the second view bind resolves.
     */
    private TextView firstLabel;

    private PaymentHistoryTileView tile2;

    private TextView label2;

    private PaymentHistoryTileView tile3;

    private TextView label3;

    private PaymentHistoryTileView tile4;

    private TextView label4;

    private PaymentHistoryTileView tile5;

    private TextView label5;

    private PaymentHistoryTileView tile6;

    private TextView label6;

    private PaymentHistoryTileView tile7;

    private TextView label7;

    private PaymentHistoryTileView tile8;

    private TextView label8;

    private PaymentHistoryTileView tile9;

    private TextView label9;

    private PaymentHistoryTileView tile10;

    private TextView label10;

    private PaymentHistoryTileView tile11;

    private TextView label11;

    private PaymentHistoryTileView tile12;

    private TextView label12;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup returned a non-null view. Argument order is the root, then tile and label for pairs 1
     * through 12, then the extra TextView; swapping any two of them would silently mis-wire the
     * fields.
     */
    private FcrPaymentHistoryRowBinding(LinearLayout linearLayout, PaymentHistoryTileView tile1, TextView firstLabel, PaymentHistoryTileView tile2, TextView label2, PaymentHistoryTileView tile3, TextView label3, PaymentHistoryTileView tile4, TextView label4, PaymentHistoryTileView tile5, TextView label5, PaymentHistoryTileView tile6, TextView label6, PaymentHistoryTileView tile7, TextView label7, PaymentHistoryTileView tile8, TextView label8, PaymentHistoryTileView tile9, TextView label9, PaymentHistoryTileView tile10, TextView label10, PaymentHistoryTileView tile11, TextView label11, PaymentHistoryTileView tile12, TextView label12, TextView textView) {
        this.rootLayout = linearLayout;
        this.tile1 = tile1;
        this.firstLabel = firstLabel;
        this.tile2 = tile2;
        this.label2 = label2;
        this.tile3 = tile3;
        this.label3 = label3;
        this.tile4 = tile4;
        this.label4 = label4;
        this.tile5 = tile5;
        this.label5 = label5;
        this.tile6 = tile6;
        this.label6 = label6;
        this.tile7 = tile7;
        this.label7 = label7;
        this.tile8 = tile8;
        this.label8 = label8;
        this.tile9 = tile9;
        this.label9 = label9;
        this.tile10 = tile10;
        this.label10 = label10;
        this.tile11 = tile11;
        this.label11 = label11;
        this.tile12 = tile12;
        this.label12 = label12;
        this.lastLabel = textView;
    }

    /**
     * Returns rootLayout unchanged; the counter arithmetic around it does not affect the result.
     */
    public final LinearLayout getRootLayout() {
        // Both writes to flowState below start from this same base, so the second one wins. With
        // flowCounter 5, flowState ends at (5 + 115) % 128 = 120.
        int base = flowCounter;
        int step = base + 97;
        flowState = step % 128;
        LinearLayout root = this.rootLayout;
        int next = base + 115;
        flowState = next % 128;
        return root;
    }

    /**
     * ViewBinding's root accessor, answered by delegating to getRootLayout.
     */
    @Override
    public final View getRoot() {
        int step = flowCounter + 117;
        flowState = step % 128;
        LinearLayout root = getRootLayout();
        // Reads the flowState that getRootLayout has just written. With flowCounter 0,
        // getRootLayout leaves flowState at 115, so next is 204 and flowCounter becomes 76.
        int next = flowState + 89;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 61 / 0;
        }
        return root;
    }

    /**
     * Inflates the row and binds it. root may be null, in which case the view is inflated without
     * layout params from a parent.
     */
    public static FcrPaymentHistoryRowBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Both branches pick the same layout and differ only in whether the view is attached to
        // root. With flowCounter 0, step is 35 (odd), so attach is false. With flowCounter 1, step
        // is 36 (even), so attach is true.
        int step = flowCounter + 35;
        flowState = step % 128;
        int layout;
        boolean attach;
        if (step % 2 == 0) {
            layout = R.layout._init_lambda2;
            attach = true;
        } else {
            layout = R.layout._init_lambda2;
            attach = false;
        }
        // With attach true and a non-null root, LayoutInflater.inflate returns root itself rather
        // than the inflated row, so bind then searches and casts root.
        return bind(inflater.inflate(layout, root, attach));
    }

    /**
     * Resolves every child in a fixed order. Before each lookup, id is set to the id being
     * searched for, so when any lookup returns null, control falls out of the nested ifs with id
     * naming exactly the missing view.
     */
    private static FcrPaymentHistoryRowBinding bind(View view) {
        int step = flowCounter + 73;
        flowState = step % 128;
        int id = R.id.PlaybackStateCompatCustomAction1;
        // findChildViewById returns null when no matching child is found; a cast fails with
        // ClassCastException if the id belongs to a view of another type.
        PaymentHistoryTileView paymentHistoryTileView = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.PlaybackStateCompatCustomAction1);
        if (paymentHistoryTileView != null) {
            id = R.id.PlaybackStateCompat;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.PlaybackStateCompat);
            if (textView != null) {
                id = R.id.ResultReceiver;
                PaymentHistoryTileView paymentHistoryTileView2 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.ResultReceiver);
                if (paymentHistoryTileView2 != null) {
                    // Counter updates between lookups do not change which views are found; they
                    // only feed later parity tests.
                    int step2 = flowState + 31;
                    flowCounter = step2 % 128;
                    id = R.id.IResultReceiver_Parcel;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.IResultReceiver_Parcel);
                    if (textView2 != null) {
                        id = R.id.handleOnBackPressed;
                        PaymentHistoryTileView paymentHistoryTileView3 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.handleOnBackPressed);
                        if (paymentHistoryTileView3 != null) {
                            id = R.id.handleOnBackProgressed;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.handleOnBackProgressed);
                            if (textView3 != null) {
                                id = R.id.Rstyle;
                                PaymentHistoryTileView paymentHistoryTileView4 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.Rstyle);
                                if (paymentHistoryTileView4 != null) {
                                    int step3 = flowState + 17;
                                    flowCounter = step3 % 128;
                                    id = R.id.ActionBarDrawerToggle;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.ActionBarDrawerToggle);
                                    if (textView4 != null) {
                                        id = R.id.AppCompatDelegateImplApi21Impl;
                                        PaymentHistoryTileView paymentHistoryTileView5 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImplApi21Impl);
                                        if (paymentHistoryTileView5 != null) {
                                            id = R.id.AppCompatDelegateImplApi26Impl;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImplApi26Impl);
                                            if (textView5 != null) {
                                                int step4 = flowState + 1;
                                                flowCounter = step4 % 128;
                                                if (step4 % 2 != 0) {
                                                    ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImplAutoNightModeManager1);
                                                    throw null;
                                                }
                                                id = R.id.AppCompatDelegateImplAutoNightModeManager1;
                                                PaymentHistoryTileView paymentHistoryTileView6 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImplAutoNightModeManager1);
                                                if (paymentHistoryTileView6 != null) {
                                                    id = R.id.AppCompatDelegateImplAutoBatteryNightModeManager;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImplAutoBatteryNightModeManager);
                                                    if (textView6 != null) {
                                                        int step5 = flowCounter + 81;
                                                        flowState = step5 % 128;
                                                        id = R.id.AppCompatDelegateImplAppCompatWindowCallback;
                                                        PaymentHistoryTileView paymentHistoryTileView7 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImplAppCompatWindowCallback);
                                                        if (paymentHistoryTileView7 != null) {
                                                            id = R.id.AppCompatDelegateImplApi33ImplExternalSyntheticLambda0;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatDelegateImplApi33ImplExternalSyntheticLambda0);
                                                            if (textView7 != null) {
                                                                id = R.id.ActionBarPolicy;
                                                                PaymentHistoryTileView paymentHistoryTileView8 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.ActionBarPolicy);
                                                                if (paymentHistoryTileView8 != null) {
                                                                    id = R.id.CollapsibleActionView;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.CollapsibleActionView);
                                                                    if (textView8 != null) {
                                                                        id = R.id.SupportActionModeWrapper;
                                                                        PaymentHistoryTileView paymentHistoryTileView9 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.SupportActionModeWrapper);
                                                                        if (paymentHistoryTileView9 != null) {
                                                                            id = R.id.ContextThemeWrapper;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.ContextThemeWrapper);
                                                                            if (textView9 != null) {
                                                                                int step6 = flowState + 99;
                                                                                flowCounter = step6 % 128;
                                                                                id = R.id.MenuItemWrapperICS;
                                                                                PaymentHistoryTileView paymentHistoryTileView10 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.MenuItemWrapperICS);
                                                                                if (paymentHistoryTileView10 != null) {
                                                                                    id = R.id.MenuItemImpl;
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.MenuItemImpl);
                                                                                    if (textView10 != null) {
                                                                                        int step7 = flowState + 17;
                                                                                        flowCounter = step7 % 128;
                                                                                        if (step7 % 2 != 0) {
                                                                                            ViewBindings.findChildViewById(view, R.id.MenuDialogHelper);
                                                                                            throw null;
                                                                                        }
                                                                                        id = R.id.MenuDialogHelper;
                                                                                        PaymentHistoryTileView paymentHistoryTileView11 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.MenuDialogHelper);
                                                                                        if (paymentHistoryTileView11 != null) {
                                                                                            int step8 = flowCounter + 79;
                                                                                            flowState = step8 % 128;
                                                                                            id = R.id.MenuItemWrapperICSOnMenuItemClickListenerWrapper;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.MenuItemWrapperICSOnMenuItemClickListenerWrapper);
                                                                                            if (textView11 != null) {
                                                                                                int step9 = flowCounter + 69;
                                                                                                flowState = step9 % 128;
                                                                                                if (step9 % 2 == 0) {
                                                                                                    ViewBindings.findChildViewById(view, R.id.AppCompatSpinner2);
                                                                                                    throw null;
                                                                                                }
                                                                                                id = R.id.AppCompatSpinner2;
                                                                                                PaymentHistoryTileView paymentHistoryTileView12 = (PaymentHistoryTileView) ViewBindings.findChildViewById(view, R.id.AppCompatSpinner2);
                                                                                                if (paymentHistoryTileView12 != null) {
                                                                                                    id = R.id.AppCompatSpinnerDropdownPopup2;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.AppCompatSpinnerDropdownPopup2);
                                                                                                    if (textView12 != null) {
                                                                                                        id = R.id.SwitchCompat1;
                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.SwitchCompat1);
                                                                                                        if (textView13 != null) {
                                                                                                            // Every lookup succeeded. The cast requires the
                                                                                                            // layout's root element to be a LinearLayout, and
                                                                                                            // the argument order must match the constructor's
                                                                                                            // pairs.
                                                                                                            return new FcrPaymentHistoryRowBinding((LinearLayout) view, paymentHistoryTileView, textView, paymentHistoryTileView2, textView2, paymentHistoryTileView3, textView3, paymentHistoryTileView4, textView4, paymentHistoryTileView5, textView5, paymentHistoryTileView6, textView6, paymentHistoryTileView7, textView7, paymentHistoryTileView8, textView8, paymentHistoryTileView9, textView9, paymentHistoryTileView10, textView10, paymentHistoryTileView11, textView11, paymentHistoryTileView12, textView12, textView13);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified name of the missing id, and it throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String resourceName = view.getResources().getResourceName(id);
        // Only the sign of the elapsed CPU time matters below.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The key is 17492 minus the sign of the CPU time: 17491 for any positive time, 17492 for
        // zero, 17493 for a negative value.
        int key = 17492 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] result = new Object[1];
        // decode writes its string into result[0] instead of returning it.
        decode(key, encoded, result);
        // The decoded prefix is interned and joined directly to the resource name, so the message
        // ends with the id that could not be found.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes the given characters with the key and stores the resulting string in out[0].
    private static void decode(int key, char[] encoded, Object[] out) {
        // Runs in two phases over one CipherState. First, each input char is passed to a
        // reflectively loaded method and the returned long is stored in mixed. Then each long is
        // narrowed into a char. Any throwable from a reflective call ends both phases and is
        // rethrown.
        try {
            // Carries key and index into every reflective call, so the key must be set before the
            // first call. The calls receive the same state object twice.
            CipherState state = new CipherState();
            state.key = key;
            int length = encoded.length;
            // One slot per input char; for an empty input, both arrays have length zero and the
            // second phase is reached at once.
            long[] mixed = new long[length];
            // Shown code only resets index and never increments it. Progress through the input
            // relies on the call cached under 742444722, which runs after each char in both
            // phases.
            state.index = 0;
            Throwable error;
            outer: while (true) {
                // All input chars are mixed, so reset index and start narrowing.
                if (state.index >= encoded.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (state.index < encoded.length) {
                        // Casting through int to char keeps only the low 16 bits of each mixed
                        // long.
                        decoded[state.index] = (char) (int) mixed[state.index];
                        try {
                            Object[] args = {state, state};
                            // ReflectionCache.get returns null on a miss, and only then is the
                            // method loaded. The load arguments are built from platform calls on
                            // fixed inputs.
                            Object method = ReflectionCache.get(742444722);
                            if (method == null) {
                                int first = 21 - (KeyEvent.getMaxKeyCode() >> 16);
                                int second = ExpandableListView.getPackedPositionGroup(0L) + 660;
                                char third = (char) (ExpandableListView.getPackedPositionChild(0L) + 23602);
                                byte zero = (byte) 0;
                                // methodName with three zeros supplies the name passed to load;
                                // the declared parameter types must match the target's signature,
                                // or invoke fails.
                                method = ReflectionCache.load(first, second, third, -930504990, false,
                                        methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure in the narrowing phase leaves the outer loop through the
                            // label and reaches the rethrow path below.
                            error = e1;
                            break outer;
                        }
                        int next = decodeCounter + 69;
                        decodeState = next % 128;
                    }
                    // Built only after every slot has been narrowed; if an exception occurs first,
                    // out[0] is left untouched.
                    out[0] = new String(decoded);
                    return;
                }
                // The parity of decodeCounter + 31 picks one of two branches. Both perform the
                // same steps and differ only in how decodeKey is combined with the returned long.
                int step = decodeCounter + 31;
                decodeState = step % 128;
                if (step % 2 == 0) {
                    int position = state.index;
                    char current = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The char is widened to int and passed first, followed by the state
                        // twice; the returned Long is unboxed, which requires the method to return
                        // a non-null Long.
                        args[0] = (int) current;
                        Object method = ReflectionCache.get(-685635174);
                        if (method == null) {
                            method = ReflectionCache.load(37
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 283,
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // decodeKey's magnitude is below the divisor, and Java's % keeps the
                    // dividend's sign, so the remainder equals decodeKey itself and this line adds
                    // decodeKey to the returned long.
                    mixed[position] = longValue + decodeKey % 7182247707012418304L;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.get(742444722);
                        if (method == null) {
                            int first = 21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int second = View.getDefaultSize(0, 0) + 660;
                            char third = (char) (android.os.Process.getGidForName("") + 23602);
                            byte zero = (byte) 0;
                            method = ReflectionCache.load(first, second, third, -930504990, false,
                                    methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Moves to the next char; the catch below records the failure instead and
                        // falls through to the shared break.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    int position = state.index;
                    char current = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionCache.get(-685635174);
                        if (method == null) {
                            // Same lookup as the other branch, with load arguments computed from
                            // different platform calls.
                            int first = 36 - ImageFormat.getBitsPerPixel(0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The ternary yields 1 for any thread time of zero or more, so the
                            // second argument is 283 in that case.
                            method = ReflectionCache.load(first,
                                    284 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The XOR mask decodeKey ^ 0x63ac783c8156cb00L is a fixed long, recomputed for
                    // each char.
                    mixed[position] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.get(742444722);
                        if (method == null) {
                            int first = 21 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int second = 660 - KeyEvent.keyCodeFromString("");
                            char third = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 23601);
                            byte zero = (byte) 0;
                            method = ReflectionCache.load(first, second, third, -930504990, false,
                                    methodName(zero, zero, zero), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                // Reached only after a call in the mixing phase has failed.
                break;
            }
            // invoke wraps exceptions thrown by the target in InvocationTargetException;
            // unwrapping lets the caller see the target's own exception. Throwables without a
            // cause, such as a failed lookup, are rethrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every throwable, including checked ones and the unwrapped cause, leaves decode
            // through rethrow without any wrapper.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table.
    private static String methodName(int offset, short start, byte base) {
        // The first output byte is 100 - 2 * base, and each later byte subtracts the next table
        // entry from the running value.
        int value = 100 - base * 2;
        // Reads start one past this position, because position is incremented before each table
        // access.
        int position = 3 - start * 2;
        byte[] table = nameTable;
        int doubled = offset * 2;
        // The result holds 1 - 2 * offset bytes, so offset must be zero or negative; with offset
        // 1, the length is -1 and the allocation throws NegativeArraySizeException.
        byte[] result = new byte[1 - doubled];
        // The loop stops after writing the byte at index last; with offset 0, last is 0, so the
        // method returns after one byte without reading the table.
        int last = 0 - doubled;
        int index = -1;
        if (table == null) {
            value += -last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                // The two-argument String constructor uses 0 as the high byte, so each char is the
                // byte's value masked to 0 through 255.
                return new String(result, 0);
            }
            // Wrapped in byte arithmetic at the store above, so running values outside the byte
            // range wrap around.
            value += -table[position];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(x) so the compiler sees the statement end the method; the
        // cast to T is erased at runtime, so checked throwables pass through undeclared.
        throw (T) thrown;
    }
}
