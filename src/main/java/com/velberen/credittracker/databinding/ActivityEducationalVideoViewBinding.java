/*
 * Binds the views of the activity_educational_video_view layout into one object that holds the
 * root ConstraintLayout, a CreditWiseToolbar, a NestedScrollView, a LinearLayout and a
 * FrameLayout. inflate hands the inflater to inflateBinding, which inflates the layout without a
 * parent and passes the resulting view through bindViews to createBinding; bind sends an existing
 * view down the same route. createBinding looks children up by id in a fixed order and, on the
 * first one absent, throws a NullPointerException whose text is built by decodeString and ends
 * with that id's resource name. Several methods also step the shared static counters flowState and
 * flowCounter modulo 128 and branch on the parity of the new value.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import internal.DecodeCursor;
import internal.ReflectionCache;

/**
 * Implements ViewBinding, so getRoot must hand back the top-level view of the inflated layout,
 * here the ConstraintLayout given to the constructor.
 */
public final class ActivityEducationalVideoViewBinding implements ViewBinding {
    /**
     * Byte table that buildMethodName reads backwards from, subtracting each byte from a running
     * value to produce a reflective method name.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    // Counters that only drive the branch obfuscation of decodeString
    private static int decodeState;
    private static int decodeCounter;
    // Counters that only drive the branch obfuscation of the other members
    private static int flowState;
    private static int flowCounter;
    /**
     * Character table that decodeString first maps one char at a time through a reflective call
     * and then indexes to rebuild text; a null table skips the mapping step.
     */
    private static char[] alphabet;
    /**
     * Passed through a reflective call in decodeString to get the key that is subtracted from
     * every looked-up table char.
     */
    private static int alphabetKey;
    /**
     * Read only when useByteIndices is false: false selects the int-array path of decodeString,
     * true the char-array path.
     */
    private static boolean useCharIndices;
    /**
     * When true, decodeString reads the byte array and returns before the other two paths are
     * reached.
     */
    private static boolean useByteIndices;
    private final ConstraintLayout rootView;
    public final CreditWiseToolbar toolbar;
    private NestedScrollView scrollView;
    public final LinearLayout linearLayout;
    /**
     * When built through createBinding this refers to the same object as rootView, since the root
     * is passed for both parameters.
     */
    private ConstraintLayout constraintLayout;
    private FrameLayout frameLayout;

    static {
        methodNameSeed = 160;
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        alphabet = new char[]{};
        alphabetKey = 1089839164;
        useCharIndices = true;
        useByteIndices = true;
    }

    /**
     * Entry point used by both inflateBinding and bind; it returns createBinding(args), so args[0]
     * must be the View to bind, and the three int arguments play no part in the result.
     */
    public static Object bindViews(Object[] args, int seed, int negatedSeed, int timestamp) {
        return createBinding(args);
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // With the initial flowCounter of 1 this gives 42, so flowState becomes 42 before the root
        // is fetched.
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        // Delegates to getRootView so both accessors return the same ConstraintLayout.
        ConstraintLayout root = getRootView();
        int nextStep = flowCounter + 13;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    private ActivityEducationalVideoViewBinding(ConstraintLayout rootView,
               CreditWiseToolbar toolbar, NestedScrollView scrollView,
               LinearLayout linearLayout, ConstraintLayout constraintLayout,
               FrameLayout frameLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
    }

    public final ConstraintLayout getRootView() {
        int unused = 2 % 2;
        int state = flowState;
        int step = state + 69;
        // Writes flowCounter from flowState rather than from itself; with flowState at 0 it
        // becomes 69, then 15 after the second step.
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout root = this.rootView;
        int nextStep = state + 15;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 16 / 0;
        }
        return root;
    }

    /**
     * Public factory for a new layout; the result carries its own root view, which the caller is
     * expected to attach, because inflateBinding inflates without a parent.
     */
    public static ActivityEducationalVideoViewBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int step = flowCounter + 89;
        flowState = step % 128;
        if (step % 2 != 0) {
            inflateBinding(inflater);
            throw null;
        }
        ActivityEducationalVideoViewBinding binding = inflateBinding(inflater);
        int nextStep = flowCounter + 45;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 31 / 0;
        }
        return binding;
    }

    private static ActivityEducationalVideoViewBinding inflateBinding(LayoutInflater inflater) {
        int unused = 2 % 2;
        // With flowCounter at 1 the step is 116, which becomes the new flowState.
        int step = flowCounter + 115;
        flowState = step % 128;
        int parity = step % 2;
        // A null parent and attachToRoot false make inflate return the layout's own root view,
        // which createBinding later casts to ConstraintLayout.
        ActivityEducationalVideoViewBinding binding = (ActivityEducationalVideoViewBinding) bindViews(new Object[]{inflater.inflate(R.layout.activity_educational_video_view,
                null, false)}, 449905823, -449905823, (int) System.currentTimeMillis());
        int nextStep = flowState + 57;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 13 / 0;
        }
        return binding;
    }

    private static Object createBinding(Object[] args) {
        // The caller must put the view to bind in the first array slot; it is cast without a
        // check.
        View view = (View) args[0];
        int unused = 2 % 2;
        // missingId always holds the id of the lookup in progress, so the exception at the end
        // names the first child that was not found.
        int missingId = R.id.toolbar;
        CreditWiseToolbar toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            // From the state left by inflateBinding (flowCounter 1) this yields 26, even, so the
            // lookup continues below.
            int step = flowCounter + 25;
            flowState = step % 128;
            if (step % 2 != 0) {
                int scrollViewId = R.id.scrollView;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                ((Object) null).hashCode();
                throw null;
            }
            // Updated before each lookup so a null result falls through to the shared error path
            // with the matching id.
            missingId = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
            if (scrollView != null) {
                missingId = R.id.linearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                if (linearLayout != null) {
                    // Continuing the trace, 26 + 89 = 115, odd, so control moves on to the frame
                    // layout lookup.
                    int layoutStep = flowState + 89;
                    flowCounter = layoutStep % 128;
                    if (layoutStep % 2 == 0) {
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        int frameLayoutId = R.id.frameLayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
                        throw null;
                    }
                    // The root view itself must be a ConstraintLayout; it is the view whose
                    // children were searched.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    missingId = R.id.frameLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
                    if (frameLayout != null) {
                        // rootView fills both the root and constraintLayout parameters, so the two
                        // fields share one object.
                        ActivityEducationalVideoViewBinding binding = new ActivityEducationalVideoViewBinding(rootView,
                                toolbar, scrollView, linearLayout, rootView, frameLayout);
                        // In the same trace 26 + 99 = 125, odd, so the finished binding is
                        // returned.
                        int bindStep = flowState + 99;
                        flowCounter = bindStep % 128;
                        if (bindStep % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return binding;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the absent id, e.g. the
        // scrollView id when only that child is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        int messageOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
        byte[] messageIndices = {};
        Object[] result = new Object[1];
        // Only byteIndices is supplied; the int and char arrays stay null, which works because
        // useByteIndices sends decodeString down the byte path.
        decodeString(messageOffset, null, messageIndices, null, result);
        // The decoded text is interned and the resource name appended, so one message names
        // exactly one absent child.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rebuilds a string from one of the index arrays into the decoded alphabet; the result goes to result[0]
    private static void decodeString(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices, Object[] result) {
        // Every Throwable, checked ones from reflection included, ends up in rethrow so the method
        // needs no throws clause.
        try {
            int unused = 2 % 2;
            // Holds length and index for the decode loops; the same object is handed twice to a
            // reflective call after each char is written.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            Throwable failure;
            decode: {
                if (table != null) {
                    int step = decodeCounter + 43;
                    decodeState = step % 128;
                    int length;
                    char[] mapped;
                    int position;
                    // With the initial decodeCounter of 1 the step is 44, even, so mapping starts
                    // at position 0.
                    if (step % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                        position = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    while (position < length) {
                        int loopStep = decodeState + 75;
                        decodeCounter = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char encoded = table[position];
                            char decoded;
                            try {
                                Object[] invokeArgs = {(int) encoded};
                                // Methods are cached in ReflectionCache by an int key; a null
                                // result means the method has not been loaded yet, so load is
                                // called with the same key and a parameter list of one int.
                                Object method = ReflectionCache.get(-266190856);
                                if (method == null) {
                                    method = ReflectionCache.load(KeyEvent.getDeadChar(0, 0) + 26,
                                            View.MeasureSpec.getSize(0) + 2200,
                                            (char) (55234 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            350973864, false, "", new Class[]{int.class});
                                }
                                // Invoking with a null receiver means the loaded method is static;
                                // it turns one encoded char into a Character.
                                decoded = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[position] = decoded;
                            position %= 1;
                        } else {
                            char encoded = table[position];
                            char decoded;
                            try {
                                Object[] invokeArgs = {(int) encoded};
                                Object method = ReflectionCache.get(-266190856);
                                if (method == null) {
                                    method = ReflectionCache.load((ViewConfiguration.getLongPressTimeout()
                                            >> 16) + 26, AndroidCharacter.getMirror('0') + 2152,
                                            (char) (55234 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                            350973864, false, "", new Class[]{int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[position] = decoded;
                            // This branch advances one slot per char, so a table of length n takes
                            // n calls to the mapping method.
                            position++;
                        }
                        int endStep = decodeCounter + 49;
                        decodeState = endStep % 128;
                        int parity = endStep % 2;
                    }
                    // Later lookups use the mapped copy; the static alphabet array itself is not
                    // written.
                    table = mapped;
                }
                int keySeed = alphabetKey;
                int key;
                try {
                    Object[] invokeArgs = {keySeed};
                    Object method = ReflectionCache.get(1596886212);
                    // The key comes from a reflective static call on alphabetKey and is subtracted
                    // from each table char below.
                    key = (Integer) ((Method) (method == null
                            ? ReflectionCache.load((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                            + 40, 118 - ExpandableListView.getPackedPositionType(0L),
                            (char) ((android.os.Process.myPid() >> 22) + 31112), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (useByteIndices) {
                    // Reads the index array back to front: for a length of 3, chars[0] uses
                    // byteIndices[2] and chars[2] uses byteIndices[0]; offset is added to each
                    // index before the table lookup.
                    cursor.length = byteIndices.length;
                    char[] chars = new char[cursor.length];
                    cursor.index = 0;
                    // cursor.index is not incremented in this loop, so the loop moves forward only
                    // through the reflective call that receives the cursor.
                    while (cursor.index < cursor.length) {
                        int loopStep = decodeState + 69;
                        decodeCounter = loopStep % 128;
                        int parity = loopStep % 2;
                        chars[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset]
                                - key);
                        try {
                            Object[] invokeArgs = {cursor, cursor};
                            Object method = ReflectionCache.get(-48914213);
                            if (method == null) {
                                int size = ExpandableListView.getPackedPositionGroup(0L) + 34;
                                int start = 2031 - AndroidCharacter.getMirror('0');
                                char salt = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8567);
                                byte nameStart = (byte) -1;
                                byte nameCount = (byte) (nameStart + 1);
                                method = ReflectionCache.load(size, start, salt, 433909899, false,
                                        buildMethodName(nameStart, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // The finished array becomes the result; callers read it from result[0].
                    String decodedText = new String(chars);
                    int endStep = decodeState + 25;
                    decodeCounter = endStep % 128;
                    if (endStep % 2 == 0) {
                        int trap = 68 / 0;
                        result[0] = decodedText;
                        return;
                    }
                    result[0] = decodedText;
                    return;
                }
                if (!useCharIndices) {
                    // Same reversed order as the byte path, but offset is subtracted from each int
                    // index and this loop advances cursor.index itself.
                    cursor.length = intIndices.length;
                    char[] chars = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        chars[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset]
                                - key);
                        cursor.index++;
                        int loopStep = decodeCounter + 5;
                        decodeState = loopStep % 128;
                        int parity = loopStep % 2;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int branchStep = decodeState + 89;
                decodeCounter = branchStep % 128;
                char[] chars;
                if (branchStep % 2 == 0) {
                    cursor.length = charIndices.length;
                    chars = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    // With an odd branch step the output starts at slot 0 and covers the whole
                    // char array.
                    cursor.length = charIndices.length;
                    chars = new char[cursor.length];
                    cursor.index = 0;
                }
                while (true) {
                    if (cursor.index >= cursor.length) {
                        result[0] = new String(chars);
                        return;
                    }
                    int loopStep = decodeCounter + 97;
                    decodeState = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        chars[cursor.index] = (char) (table[charIndices[cursor.length >> cursor.index] >> offset]
                                - key);
                        try {
                            Object[] invokeArgs = {cursor, cursor};
                            Object method = ReflectionCache.get(-48914213);
                            if (method == null) {
                                float complex = TypedValue.complexToFloat(0);
                                int size = 34 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                                int start = ImageFormat.getBitsPerPixel(0) + 1984;
                                char salt = (char) (8567 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte nameStart = (byte) -1;
                                byte nameCount = (byte) (nameStart + 1);
                                method = ReflectionCache.load(size, start, salt, 433909899, false,
                                        buildMethodName(nameStart, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    } else {
                        // Mirrors the int path's reversed order and offset subtraction, with the
                        // cursor again advanced only through the reflective call.
                        chars[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset]
                                - key);
                        try {
                            Object[] invokeArgs = {cursor, cursor};
                            Object method = ReflectionCache.get(-48914213);
                            if (method == null) {
                                int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34;
                                int start = TextUtils.indexOf("", '0') + 1984;
                                float distance = PointF.length(0.0F, 0.0F);
                                char salt = (char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 8567);
                                byte nameStart = (byte) -1;
                                byte nameCount = (byte) (nameStart + 1);
                                method = ReflectionCache.load(size, start, salt, 433909899, false,
                                        buildMethodName(nameStart, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
            }
            // A Method.invoke failure is an InvocationTargetException; rethrowing its cause
            // surfaces the exception the invoked method actually threw.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement only tells the compiler the block
            // cannot complete normally.
            throw rethrow(undeclared);
        }
    }

    /**
     * Binds an already inflated view, following the same route through bindViews and createBinding
     * as inflate.
     */
    private static ActivityEducationalVideoViewBinding bind(View view) {
        return (ActivityEducationalVideoViewBinding) bindViews(new Object[]{view}, 449905823, -449905823,
                (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from the methodNameBytes table
    private static String buildMethodName(int start, short count, short seed) {
        // The output holds 3*count + 1 bytes; the first byte is seed*4 + 104 and each later byte
        // is the previous one minus the next table byte.
        int value = seed * 4 + 104;
        int last = count * 3;
        // cursor is advanced before each read, so the first table byte used is at index start + 5.
        int cursor = start + 4;
        byte[] source = methodNameBytes;
        byte[] out = new byte[last + 1];
        int position;
        if (source == null) {
            position = 0;
            value = cursor + -value;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            // The check runs after each write, so a count of 0 returns a one-byte string without
            // reading the table.
            if (position == last) {
                // This String constructor sets the high byte of each char to 0, so each output
                // char is its byte value masked to 0..255.
                return new String(out, 0);
            }
            cursor++;
            position++;
            value += -source[cursor];
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, letting a checked Throwable escape undeclared;
     * the RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
