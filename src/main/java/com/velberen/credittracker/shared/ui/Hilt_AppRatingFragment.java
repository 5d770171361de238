/*
 * Supplies the dependency-injection plumbing for a rating dialog fragment. On attach it wraps the
 * host context in a Hilt fragment context and injects once through the generated component.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out that wrapped
 * context or a Hilt-aware factory, so views and view models resolve through the same component.
 * The component manager is created lazily, once per instance, behind dispatch and a per-instance
 * lock. The static counters and char tables are shared by every instance and updated without
 * synchronization; decodeString builds the attach-check failure message from them at run time.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

/**
 * inject casts this to AppRatingFragment, so any object built from this abstract base is expected
 * to be that subclass; TraceFieldInterface is why _nr_setTrace exists.
 */
abstract class Hilt_AppRatingFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Byte table that decodeName walks, subtracting each entry from a running byte value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_KEY;
    // Counters that drive the opaque branches of the string decoder.
    private static int decodeOutput;
    private static int decodeInput;
    // Counters that drive the opaque branches of the lifecycle methods.
    private static int branchCounter;
    private static int branchState;
    /**
     * Char table that decodeString reads, starting at its offset argument and indexed by character
     * position.
     */
    private static char[] encodedChars;
    /**
     * Passed to the per-character transform as its third argument, together with the position and
     * the caller's key char.
     */
    private static long decodeKey;
    /**
     * Volatile so that the unlocked first check in lazyComponentManager sees either null or a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Hilt wrapper around the base context; it is created once in initializeComponentContext and
     * then returned by getContext.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the Hilt flag when the wrapper is created; while it is false, getContext returns
     * null after the fragment loses its base context.
     */
    private boolean disableGetContextFix;
    /**
     * Holds the tracing object handed in through _nr_setTrace.
     */
    private Trace trace;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component is fetched, so repeated attach callbacks inject at most once.
     */
    private boolean injected = false;

    static {
        NAME_KEY = 219;
        decodeOutput = 0;
        decodeInput = 1;
        branchCounter = 0;
        branchState = 1;
        encodedChars = new char[]{};
        decodeKey = -4638772750938541186L;
    }

    /**
     * Ignores selector, check and hash and always returns the lazily created manager for the
     * fragment in args[0].
     */
    public static Object dispatch(Object[] args, int selector, int check, int hash) {
        return lazyComponentManager(args);
    }

    @Override
    public void onAttach(Context context) {
        int i = 2 % 2;
        // Each step adds a constant to one counter and stores the sum modulo 128 in the other,
        // e.g. 0 + 121 gives 121; the parity result i2 is not used.
        int i1 = branchCounter + 121;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        super.onAttach(context);
        initializeComponentContext();
        inject();
        int i3 = branchCounter + 119;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        super.onAttach(activity);
        // A null wrapper means this is the first attach, so there is nothing to compare and the
        // check passes.
        ContextWrapper wrapper = componentContext;
        boolean sameActivity;
        if (wrapper != null) {
            int i1 = branchCounter + 55;
            branchState = i1 % 128;
            if (i1 % 2 == 0) {
                FragmentComponentManager.findActivity(wrapper);
                ((Object) null).hashCode();
                throw null;
            }
            // findActivity follows the wrapper's base contexts to the activity; a reference
            // comparison, not equals, decides whether the host changed.
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        } else {
            sameActivity = true;
        }
        // These three values only choose the slice of encodedChars and the key char for the
        // message; the message is decoded even when the check will pass.
        int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        int length = 93 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 62225);
        Object[] message = new Object[1];
        decodeString(offset, length, key, message);
        // checkState fails with the decoded message only when sameActivity is false; intern
        // returns the pooled copy of the string.
        Preconditions.checkState(sameActivity, ((String) message[0]).intern());
        // Both calls are idempotent: the wrapper is built only while null and injection is skipped
        // once injected is set.
        initializeComponentContext();
        inject();
        int i3 = branchState + 119;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Uses super.getContext() rather than the overridden getContext, which itself calls this
     * method, so the two never recurse into each other.
     */
    private void initializeComponentContext() {
        int i = 2 % 2;
        int i1 = branchState + 73;
        int i2 = i1 % 128;
        branchCounter = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (componentContext == null) {
            i2 += 13;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context that was just wrapped, so both fields
            // are set together.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        int i3 = branchCounter + 107;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 30 / 0;
        }
    }

    @Override
    public Context getContext() {
        int i = 2 % 2;
        int i1 = branchCounter + 125;
        branchState = i1 % 128;
        if (i1 % 2 == 0) {
            super.getContext();
            throw null;
        }
        // A null base context means the fragment is detached; with the fix flag false this returns
        // null rather than a stale wrapper.
        if (super.getContext() == null) {
            int i2 = branchCounter + 25;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            if (!disableGetContextFix) {
                return null;
            }
        }
        // When attached, this makes sure the wrapper exists even if getContext is called before
        // onAttach has built it.
        initializeComponentContext();
        return componentContext;
    }

    // Decodes a string from the char table through reflectively resolved helpers.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Two passes share one position counter: the first fills values with a transformed number
        // for each position, the second narrows each to a char and builds out[0].
        try {
            int i = 2 % 2;
            // The position lives in a box because the reflective helper invoked with (box, box) is
            // what moves it forward; no other line in these loops increments it.
            IntBox box = new IntBox();
            long[] values = new long[length];
            box.value = 0;
            while (true) {
                Throwable error;
                failed: {
                    // Once the first pass has covered all length positions, the counter is reset
                    // and the conversion pass begins.
                    if (box.value >= length) {
                        char[] chars = new char[length];
                        box.value = 0;
                        while (true) {
                            if (box.value >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int i3 = decodeInput + 121;
                            decodeOutput = i3 % 128;
                            int i4 = i3 % 2;
                            // Casting the long to char keeps only its low 16 bits.
                            chars[box.value] = (char) (int) values[box.value];
                            try {
                                Object[] args = {box, box};
                                // A null result from the one-argument lookup leads to the longer
                                // resolution call; either way, the object is cast to Method and
                                // invoked statically with the shared box.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int i5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17;
                                    int i6 = 2183 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char c1 = (char) (32848 - ImageFormat.getBitsPerPixel(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, 1853807807, false,
                                            decodeName(b, b1, (byte) -b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // break leaves the inner conversion loop; control then drops out
                                // of the labeled block to the unwrapping code below.
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        // The counter's parity picks one of two copies of the per-position step;
                        // both make the same three reflective calls but read encodedChars at
                        // different indexes.
                        int i3 = decodeInput + 43;
                        decodeOutput = i3 % 128;
                        if (i3 % 2 == 0) {
                            int index = box.value;
                            char c1 = encodedChars[offset + index];
                            long longValue;
                            try {
                                // The char is widened to an int and boxed; the helper's result is
                                // unboxed as a Long.
                                Object[] args = {(int) c1};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int i5 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int i6 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 771;
                                    char c2 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 38418);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                            decodeName(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps an exception thrown by the helper in
                                // InvocationTargetException, so its cause is rethrown when
                                // present; otherwise the reflective failure itself is rethrown.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long position = index;
                            long keyValue = decodeKey;
                            long decoded;
                            try {
                                // Arguments are filled in the order long, long, long, int to match
                                // the parameter types given to the lookup: transformed char,
                                // position, decodeKey, key.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = position;
                                args[0] = longValue;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                                if (method == null) {
                                    int i5 = 80 - AndroidCharacter.getMirror('0');
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i5,
                                            193
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 65160),
                                            1658801404, false, "",
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // The transformed number is stored at its position before the counter
                            // is advanced.
                            values[index] = decoded;
                            try {
                                Object[] args = {box, box};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int i5 = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int i6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 2183;
                                    char c2 = (char) (32849 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                            decodeName(b, b1, (byte) -b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // continue restarts the outer loop, which checks the advanced
                                // position against length again.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int index = box.value;
                        char c1 = encodedChars[offset >>> index];
                        long longValue;
                        try {
                            Object[] args = {(int) c1};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                            if (method == null) {
                                int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30;
                                int i6 = TextUtils.indexOf("", "") + 771;
                                char c2 = (char) (38418 - Color.green(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                        decodeName(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labeled block sends any failure in this branch to the
                            // shared unwrapping code at its end.
                            break failed;
                        }
                        long position = index;
                        long keyValue = decodeKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = position;
                            args[0] = longValue;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0') + 33,
                                        192 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (65160 - ExpandableListView.getPackedPositionType(0L)), 1658801404,
                                        false, "", new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        values[index] = decoded;
                        try {
                            Object[] args = {box, box};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i5 = 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int i6 = 2183 - KeyEvent.keyCodeFromString("");
                                char c2 = (char) (32849 - View.getDefaultSize(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                        decodeName(b, b1, (byte) -b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Shared exit for failures from either pass: the wrapped cause is rethrown if
                // present, otherwise the throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables from reflection leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i1 = branchCounter + 105;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        LayoutInflater cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
        int i3 = branchState + 85;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return cloneInContext;
    }

    @Override
    public final Object generatedComponent() {
        int i = 2 % 2;
        int i1 = branchState + 71;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((FragmentComponentManager) dispatch(new Object[]{this}, -2059841284, 2059841284,
                    System.identityHashCode(this))).generatedComponent();
            ((Object) null).hashCode();
            throw null;
        }
        return ((FragmentComponentManager) dispatch(new Object[]{this}, -2059841284, 2059841284,
                System.identityHashCode(this))).generatedComponent();
    }

    /**
     * Called only from lazyComponentManager while the instance lock is held.
     */
    private FragmentComponentManager createComponentManager() {
        int i = 2 % 2;
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(this);
        int i1 = branchState + 73;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return fragmentComponentManager;
    }

    /**
     * Double-checked locking: the unlocked read covers the common case, and the second check
     * inside the lock stops two racing threads from each building a manager.
     */
    private static Object lazyComponentManager(Object[] args) {
        Hilt_AppRatingFragment fragment = (Hilt_AppRatingFragment) args[0];
        if (fragment.componentManager == null) {
            synchronized (fragment.componentManagerLock) {
                if (fragment.componentManager == null) {
                    fragment.componentManager = fragment.createComponentManager();
                }
            }
        }
        return fragment.componentManager;
    }

    /**
     * Guarded by injected, so the work runs on the first call only; both parity branches set the
     * flag and fetch the generated injector in the same way.
     */
    private void inject() {
        int i = 2 % 2;
        int i1 = branchState + 21;
        int i2 = i1 % 128;
        branchCounter = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (!injected) {
            i2 += 49;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                injected = true;
                AppRatingFragment_GeneratedInjector injector = (AppRatingFragment_GeneratedInjector) generatedComponent();
            } else {
                injected = true;
                AppRatingFragment_GeneratedInjector injector = (AppRatingFragment_GeneratedInjector) generatedComponent();
            }
            // Assigning the result inserts a checked cast, so an instance that is not an
            // AppRatingFragment fails here with ClassCastException.
            AppRatingFragment fragment = (AppRatingFragment) UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i1 = branchState + 61;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
        if (i2 != 0) {
            int i3 = 27 / 0;
        }
        return factory;
    }

    @Override
    public void onStop() {
        int i = 2 % 2;
        int i1 = branchState + 85;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onStop();
        int i3 = branchState + 75;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStart() {
        int i = 2 % 2;
        int i1 = branchCounter + 75;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        super.onStart();
        int i3 = branchCounter + 23;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Public accessor that goes through the same lazy creation as generatedComponent.
     */
    public final FragmentComponentManager componentManager() {
        return (FragmentComponentManager) dispatch(new Object[]{this}, -2059841284, 2059841284,
                System.identityHashCode(this));
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int i = 2 % 2;
        int i1 = branchState;
        int i2 = i1 + 49;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        assigned: {
            try {
                if (i3 == 0) {
                    this.trace = trace;
                    break assigned;
                }
                this.trace = trace;
            } catch (Exception e) {
                return;
            }
            try {
                int i4 = 85 / 0;
            } catch (Exception e) {
                return;
            }
        }
        i1 += 23;
        branchCounter = i1 % 128;
        int i4 = i1 % 2;
    }

    // Builds a member name from the byte table for reflective lookup.
    private static String decodeName(int lengthSeed, int offsetSeed, short valueSeed) {
        // The three seeds give the start index, output length and first byte, e.g. lengthSeed -1
        // gives length 1 - (-3) = 4.
        int index = offsetSeed + 4;
        int length = 1 - lengthSeed * 3;
        byte[] table = NAME_BYTES;
        int value = 117 - valueSeed * 52;
        byte[] out = new byte[length];
        int pos;
        // Only a null table reaches this branch, where the starting value comes from index and
        // length instead of valueSeed.
        if (table == null) {
            pos = 0;
            value = index + -length;
        } else {
            pos = 0;
        }
        // Each round writes the current value and then, unless length bytes are done, subtracts
        // the next table byte; a length of 1 returns before any table read.
        while (true) {
            index++;
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each output char
                // is its byte taken as 0 to 255.
                return new String(out, 0);
            }
            byte step = table[index];
            pos = next;
            value += -step;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, and the erased cast rethrows the
     * original throwable unchanged; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
