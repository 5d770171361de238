/*
 * Supplies the dependency-injection plumbing for the EnterPIIStep1 fragment: on attach it wraps
 * the fragment's context in a Hilt component context and asks for injection once. The component
 * manager is created lazily under a lock, and generatedComponent hands back its component, which
 * the injection step casts to the generated injector type. getContext and onGetLayoutInflater
 * return the wrapped context, so lookups and inflated views see the fragment's component. View
 * models come through Hilt's fragment factory. Many methods also advance shared static counters,
 * and a reflective routine builds the message text used in the attach-time activity check.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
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

public abstract class Hilt_EnterPIIStep1 extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    /**
     * Null until the first ensureComponentContext call, then fixed for the fragment's lifetime;
     * getContext returns this instead of the base context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read by getContext only when the base context is null, to choose between returning null and
     * returning the wrapper.
     */
    private boolean needsContextFix;
    /**
     * Volatile so the double-checked locking in componentManager never sees a half-built manager
     * from another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Dedicated monitor for creating componentManager, so locking does not depend on the fragment
     * object itself.
     */
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded, because both onAttach overloads call it and the work must run at most
     * once per instance.
     */
    private boolean injected = false;
    /**
     * Set only by _nr_setTrace and not read elsewhere in this class.
     */
    private Trace trace;

    Hilt_EnterPIIStep1() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        final int eq = 2 % 2;
        int step = stepStateA + 109;
        stepStateB = step % 128;
        int parity = step % 2;
        // The superclass runs first so that super.getContext() is non-null when
        // ensureComponentContext builds the wrapper from it.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
        int nextStep = stepStateB + 5;
        stepStateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 77 / 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        final int eq = 2 % 2;
        int step = stepStateB + 117;
        stepStateA = step % 128;
        int parity = step % 2;
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the activity now attaching; a
        // different activity makes sameActivity false, and checkState then throws with the decoded
        // message.
        ContextWrapper wrapper = contextWrapper;
        boolean sameActivity;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            int mismatchStep = stepStateB + 75;
            stepStateA = mismatchStep % 128;
            int mismatchParity = mismatchStep % 2;
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // The three decoding arguments come from platform calls rather than literals; decodeString
        // puts its result into decoded[0].
        char seed = (char) (26658 - TextUtils.getOffsetAfter("", 0));
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 93;
        int offset = TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeString(seed, length, offset, decoded);
        // The decoded message is interned before being handed to checkState, which uses it only
        // when the check fails.
        Preconditions.checkState(sameActivity, ((String) decoded[0]).intern());
        // Same order as the Context overload: build the wrapper, then inject.
        ensureComponentContext();
        injectIfNeeded();
        int nextStep = stepStateA + 11;
        stepStateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    private void ensureComponentContext() {
        final int eq = 2 % 2;
        int step = stepStateA + 55;
        stepStateB = step % 128;
        int parity = step % 2;
        // The wrapper is built once from the first available base context and reused on every
        // later call, even after detaching.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        int nextStep = stepStateA + 51;
        stepStateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 79 / 0;
        }
    }

    @Override
    public Context getContext() {
        final int eq = 2 % 2;
        int step = stepStateA + 95;
        stepStateB = step % 128;
        int parity = step % 2;
        // A null base context means the fragment is not attached; the method then returns null
        // unless needsContextFix is true, in which case it falls through and returns the wrapper.
        if (super.getContext() == null) {
            int nextStep = stepStateB + 83;
            stepStateA = nextStep % 128;
            if (nextStep % 2 != 0) {
                boolean fix = needsContextFix;
                int trap = 27 / 0;
                if (!fix) {
                    return null;
                }
            } else if (!needsContextFix) {
                return null;
            }
        }
        // Also covers callers that reach getContext before onAttach has built the wrapper.
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final int eq = 2 % 2;
        int step = stepStateB + 61;
        stepStateA = step % 128;
        LayoutInflater inflater;
        if (step % 2 != 0) {
            LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
            // The platform inflater is cloned around a component-aware wrapper, so views inflated
            // for this fragment resolve dependencies through its component.
            inflater = result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
            int trap = 68 / 0;
        } else {
            LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
            inflater = result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
        }
        int nextStep = stepStateA + 33;
        stepStateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflater;
    }

    @Override
    public final Object generatedComponent() {
        final int eq = 2 % 2;
        int step = stepStateA + 33;
        stepStateB = step % 128;
        int parity = step % 2;
        // Delegates to the lazily created manager; every component request goes through
        // componentManager.
        FragmentComponentManager manager = componentManager();
        if (parity == 0) {
            manager.generatedComponent();
            throw null;
        }
        return manager.generatedComponent();
    }

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the manager exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // dispatchComponentManager builds the manager from the fragment placed in
                    // objects[0].
                    componentManager = (FragmentComponentManager) dispatchComponentManager(new Object[]{this},
                            -996183437, 996183437, System.identityHashCode(this));
                }
            }
        }
        return componentManager;
    }

    /**
     * Unlike componentManager, this builds a new manager on every call and stores nothing.
     */
    private FragmentComponentManager newComponentManager() {
        return (FragmentComponentManager) dispatchComponentManager(new Object[]{this}, -996183437, 996183437,
                System.identityHashCode(this));
    }

    private void injectIfNeeded() {
        final int eq = 2 % 2;
        int step = stepStateB + 87;
        stepStateA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The flag is set before the component is fetched, so a re-entrant call during fetching
        // sees it already set and does nothing.
        if (!injected) {
            injected = true;
            // The component is cast to the generated injector type, and the fragment to its
            // concrete subclass EnterPIIStep1.
            EnterPIIStep1_GeneratedInjector injector = (EnterPIIStep1_GeneratedInjector) generatedComponent();
            EnterPIIStep1 step1 = (EnterPIIStep1) UnsafeCasts.unsafeCast(this);
            int nextStep = stepStateA + 79;
            stepStateB = nextStep % 128;
            int parity = nextStep % 2;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Shared counters that many methods read and rewrite, always reduced modulo 128; they are not
     * synchronized.
     */
    private static int stepStateA = 0;
    private static int stepStateB = 1;
    /**
     * Counters used the same way inside decodeString.
     */
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;
    /**
     * Byte input read by unscramble.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int blockSize = 16;
    /**
     * Character input read by decodeString starting at its offset argument.
     */
    private static char[] decodeChars = {};
    private static long decodeKey = 390605370034845834L;

    /**
     * Reads the fragment from objects[0] and wraps it in a new FragmentComponentManager; each call
     * builds a separate instance.
     */
    public static Object dispatchComponentManager(Object[] objects, int value, int encodedLength,
            int decodeSeed) {
        Hilt_EnterPIIStep1 fragment = (Hilt_EnterPIIStep1) objects[0];
        final int eq = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(fragment);
        int next = stepStateB + 33;
        stepStateA = next % 128;
        final int mod = next % 2;
        return manager;
    }

    // Decodes characters of decodeChars through reflectively resolved helpers and stores the result in outputHolder[0]
    private static void decodeString(char seed, int encodedLength, int offset, Object[] outputHolder) {
        try {
            final int eq = 2 % 2;
            // The loop index lives in a mutable box because it is advanced by a reflectively
            // invoked helper, not by index.value++.
            IntBox index = new IntBox();
            // The first pass fills this array with one mixed value per position; the second pass
            // narrows each value to a char.
            long[] longs = new long[encodedLength];
            index.value = 0;
            Throwable reflectionError;
            while (true) {
                // Reaching the end of the first pass starts the second pass, which resets the
                // index and builds the characters.
                if (index.value >= encodedLength) {
                    char[] builder = new char[encodedLength];
                    index.value = 0;
                    while (true) {
                        if (index.value >= encodedLength) {
                            // After the second pass the characters become the result string,
                            // written into outputHolder[0] for the caller to read.
                            String resultString = new String(builder);
                            int adjusted = decodeStateA + 95;
                            decodeStateB = adjusted % 128;
                            final int secondary = adjusted % 2;
                            outputHolder[0] = resultString;
                            return;
                        }
                        int nextValue = decodeStateB + 97;
                        decodeStateA = nextValue % 128;
                        if (nextValue % 2 != 0) {
                            // Each long keeps only its low 16 bits when cast through int to char.
                            builder[index.value] = (char) (int) longs[index.value];
                            try {
                                Object[] runtime = {index, index};
                                // The helper is looked up by an integer id first; only when that
                                // returns null is it resolved from the descriptor arguments and
                                // then invoked statically with the index box.
                                Object incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (incrementMethod == null) {
                                    long tick = SystemClock.currentThreadTimeMillis();
                                    int arg0 = (tick < -1L ? -1 : (tick == -1L ? 0 : 1)) + 16;
                                    int arg1 = View.MeasureSpec.getMode(0) + 2183;
                                    char arg2 = (char) (32849 - View.getDefaultSize(0, 0));
                                    incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2,
                                            1853807807, false, unscramble((byte) 0, (byte) 0, (byte) 0),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) incrementMethod).invoke(null, runtime);
                            } catch (Throwable t) {
                                // Any failure from lookup or invocation leaves the loop and is
                                // rethrown after the loop.
                                reflectionError = t;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        builder[index.value] = (char) (int) longs[index.value];
                        try {
                            Object[] runtime = {index, index};
                            Object incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (incrementMethod == null) {
                                int arg0 = TextUtils.getTrimmedLength("") + 17;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int arg1 = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 2182;
                                char arg2 = (char) (32848 - ImageFormat.getBitsPerPixel(0));
                                incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2,
                                        1853807807, false, unscramble((byte) 0, (byte) 0, (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) incrementMethod).invoke(null, runtime);
                        } catch (Throwable t) {
                            reflectionError = t;
                            break;
                        }
                    }
                    break;
                }
                int next = decodeStateB + 7;
                decodeStateA = next % 128;
                final int mod = next % 2;
                int chunkIndex = index.value;
                // Precondition: offset plus encodedLength must not exceed decodeChars.length, or
                // this read throws ArrayIndexOutOfBoundsException.
                char keyChar = decodeChars[offset + chunkIndex];
                long local;
                try {
                    // The character is boxed as an Integer for a static helper that takes one int
                    // and returns a Long.
                    Object[] invokeArgs = {Integer.valueOf(keyChar)};
                    Object keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (keyMethod == null) {
                        int arg0 = Gravity.getAbsoluteGravity(0, 0) + 30;
                        int arg1 = Color.argb(0, 0, 0, 0) + 771;
                        char arg2 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 38418);
                        keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2, -1012313643,
                                false, unscramble((byte) 0, (byte) 1, (byte) (1 - 1)), new Class[]{Integer.TYPE});
                    }
                    local = (Long) ((Method) keyMethod).invoke(null, invokeArgs);
                } catch (Throwable t) {
                    reflectionError = t;
                    break;
                }
                long position = chunkIndex;
                long key = decodeKey;
                long mixed;
                try {
                    // The first helper's value, the position, decodeKey and the seed are combined
                    // by a second helper into one long.
                    Object[] mixArgs = {Long.valueOf(local), Long.valueOf(position), Long.valueOf(key),
                            Integer.valueOf(seed)};
                    Object mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (mixMethod == null) {
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(32 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 192,
                                (char) (AndroidCharacter.getMirror('0') + 65112), 1658801404, false, "",
                                new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE});
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable t) {
                    reflectionError = t;
                    break;
                }
                // Storing the mixed value before advancing keeps longs aligned with its positions
                // for the second pass.
                longs[chunkIndex] = mixed;
                try {
                    Object[] innerArgs = {index, index};
                    Object incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (incrementMethod == null) {
                        int arg0 = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
                        int arg1 = View.resolveSize(0, 0) + 2183;
                        char arg2 = (char) (TextUtils.indexOf("", '0') + 32850);
                        incrementMethod = MediaBrowserCompat.CoroutineDebuggingKt(arg0, arg1, arg2, 1853807807,
                                false, unscramble((byte) 0, (byte) 0, (byte) 0),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) incrementMethod).invoke(null, innerArgs);
                    // Only a successful increment continues the loop; a failure falls through to
                    // the break below.
                    continue;
                } catch (Throwable t) {
                    reflectionError = t;
                }
                break;
            }
            // Reflective calls wrap a helper's exception in an InvocationTargetException, so the
            // cause is thrown when present and the original throwable otherwise.
            Throwable cause = reflectionError.getCause();
            if (cause != null) {
                throw cause;
            }
            throw reflectionError;
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves the method through rethrow without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    static {
        // Sets the counters and decode inputs again when the class initializes, repeating the
        // field initializers.
        decodeStateA = 0;
        decodeStateB = 1;
        stepStateA = 0;
        stepStateB = 1;
        decodeChars = new char[]{};
        decodeKey = 390605370034845834L;
    }

    @Override
    public void onStart() {
        final int eq = 2 % 2;
        int stepA = stepStateA + 107;
        stepStateB = stepA % 128;
        int flag = stepA % 2;
        // Lifecycle forwarding; the lines around it only advance the static counters.
        super.onStart();
        int stepB = stepStateB + 35;
        stepStateA = stepB % 128;
        final int flag2 = stepB % 2;
    }

    @Override
    public void onStop() {
        final int eq = 2 % 2;
        int localState = stepStateA + 61;
        stepStateB = localState % 128;
        int localFlag = localState % 2;
        // The superclass stop handling runs before the second counter update.
        super.onStop();
        if (localFlag == 0) {
            throw null;
        }
        int localState2 = stepStateA + 93;
        stepStateB = localState2 % 128;
        final int localFlag2 = localState2 % 2;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final int eq = 2 % 2;
        int step = stepStateB + 59;
        stepStateA = step % 128;
        int parity = step % 2;
        // Hilt's fragment factory wraps the superclass default factory, so view models can be
        // created with injected dependencies.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
        int localFlag = stepStateB + 71;
        stepStateA = localFlag % 128;
        if (localFlag % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return factory;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        final int eq = 2 % 2;
        int stepA = stepStateA + 1;
        int stepB = stepStateB = stepA % 128;
        int flag = stepA % 2;
        try {
            // Stores the trace for the fragment; any exception in this block is ignored.
            this.trace = trace;
            stepA = stepB + 3;
            stepStateA = stepA % 128;
            int flagB = stepA % 2;
        } catch (Exception ignored) {
        }
    }

    // Builds a string from ENCODED_BYTES, each byte adding to a running value that starts from the second argument
    private static String unscramble(byte initial, short multiplier, short length) {
        // The running value starts from multiplier, and each later output byte adds one more input
        // byte to it.
        int value = multiplier * 52 + 65;
        byte[] clean = ENCODED_BYTES;
        // initial sets the read position; it is incremented before each read, so reading begins
        // one past this value.
        int pos = 3 - (initial * 4);
        // The output length is 1 minus four times length, so a negative length makes the array
        // longer.
        int target = 1 - (length * 4);
        byte[] out = new byte[target];
        int index;
        // With no input array, the starting value is replaced by the sum of the start position and
        // the output length.
        if (clean == null) {
            index = 0;
            value = pos + target;
        } else {
            index = 0;
        }
        while (true) {
            pos++;
            int next = index + 1;
            // A byte is written before each read, so an output of n bytes reads only n minus 1
            // input bytes; a one-byte output returns without touching the input array.
            out[index] = (byte) value;
            if (next == target) {
                // This String constructor uses 0 as the high byte, so each byte becomes one char
                // in the range 0 to 255.
                return new String(out, 0);
            }
            byte encodedByte = clean[pos];
            index = next;
            value += encodedByte;
        }
    }
}
