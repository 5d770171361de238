/*
 * Supplies the dependency-injection plumbing that a Hilt fragment subclass relies on. It wraps the
 * fragment's context in a component-aware ContextWrapper, lazily builds one
 * FragmentComponentManager, marks injection done on attach, and routes layout inflation and the
 * default ViewModel factory through Hilt. Both attach paths call dispatch, which forwards to
 * ensureContext to create the wrapper, and then injectOnce, which fetches the component through
 * componentManager; getContext relies on the same wrapper, so attach must run first. Static
 * counters indexA and indexB are updated mod 128 in most methods, and their parity selects
 * branches.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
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
import o.RemoteActionCompatParcelizer;

/**
 * Abstract with a package-private constructor, so only subclasses in this package extend it;
 * GeneratedComponentManagerHolder lets Hilt reach the component, and TraceFieldInterface accepts a
 * tracing object.
 */
public abstract class Hilt_EnterPIIStep2Redesign extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Read by decodeName as a sequence of signed deltas added to a running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int keyOffset = 4;
    /**
     * slotA and slotB are shared by decodeString only, always reduced mod 128.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * indexA and indexB are static, so every instance shares them; each update keeps them in
     * 0..127 and their parity steers later branches.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * Combined with a second constant by XOR in decodeString to form the mask applied to every
     * token.
     */
    private static long keyMask = 2140180427125341037L;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Null until ensureContext first runs; afterwards it is reused, returned by getContext and
     * checked against the activity in onAttach(Activity).
     */
    private ContextWrapper contextWrapper;
    private Trace trace;
    /**
     * When false and the fragment has no host context, getContext returns null instead of the
     * wrapper.
     */
    private boolean contextAvailable;
    private final Object lock = new Object();
    /**
     * Set before the component is fetched, so a second attach returns early from injectOnce.
     */
    private boolean injected = false;

    /**
     * The three int arguments are ignored; every caller passes an array holding only this.
     */
    public static Object dispatch(Object[] args, int argc, int variant, int id) {
        return ensureContext(args);
    }

    Hilt_EnterPIIStep2Redesign() {
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        // Example: with indexB at 1, number is 26, indexA becomes 26, and since 26 is even the
        // character is a tab, so the first branch runs and returns.
        int number = indexB + 25;
        indexA = number % 128;
        if ((number % 2 != 0 ? '8' : '\t') != '8') {
            // super.onAttach must run first so superGetContext returns the host context when
            // ensureContext builds the wrapper.
            super.onAttach(context);
            dispatch(new Object[]{this}, 1107164057, -1107164057, System.identityHashCode(this));
            injectOnce();
            return;
        }
        super.onAttach(context);
        dispatch(new Object[]{this}, 1107164057, -1107164057, System.identityHashCode(this));
        injectOnce();
        throw null;
    }

    // Decodes the encoded characters in key through reflective helpers and stores the result in out[0].
    private static void decodeString(int variant, char[] key, Object[] out) {
        // Two passes over key: the first turns each char into a masked long token in buffer, the
        // second narrows each token to a char and builds the string. Both loops stop only when
        // action.a reaches key.length, and no shown statement changes action.a apart from
        // resetting it to 0.
        try {
            int zero = 2 % 2;
            RemoteActionCompatParcelizer action = new RemoteActionCompatParcelizer();
            action.ArtificialStackFrames = variant;
            int length = key.length;
            // One long slot per input character, filled by the first pass and read by the second.
            long[] buffer = new long[length];
            action.a = 0;
            Throwable error;
            while (true) {
                if (action.a >= key.length) {
                    char[] chars = new char[length];
                    action.a = 0;
                    slotB = (slotA + 71) % 128;
                    while (true) {
                        if (action.a >= key.length) {
                            String str = new String(chars);
                            int number = slotA + 101;
                            slotB = number % 128;
                            if (number % 2 == 0) {
                                throw null;
                            }
                            out[0] = str;
                            return;
                        }
                        chars[action.a] = (char) buffer[action.a];
                        try {
                            Object[] args = {action, action};
                            // When the lookup by id yields null, the method is resolved from a
                            // descriptor whose arguments are derived from platform values and
                            // decodeName.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int first = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int second = Color.rgb(0, 0, 0) + 16777876;
                                char third = (char) (23601 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte seed = (byte) (keyOffset - 4);
                                byte seedCopy = seed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                        decodeName(seed, seedCopy, seedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                slotA = (slotB + 53) % 128;
                int index = action.a;
                char code = key[action.a];
                long token;
                try {
                    Object[] args = new Object[3];
                    args[2] = action;
                    args[1] = action;
                    args[0] = (int) code;
                    // Resolves the helper that turns one character code, plus the shared state
                    // object, into a Long token.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 282,
                                (char) Color.blue(0), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    token = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // Unmasks the token with the XOR of keyMask and the constant; the second pass
                // keeps only its low 16 bits.
                buffer[index] = token ^ (keyMask ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {action, action};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = Drawable.resolveOpacity(0, 0) + 21;
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int second = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 659;
                        char third = (char) (View.resolveSize(0, 0) + 23601);
                        byte seed = (byte) (keyOffset - 4);
                        byte seedCopy = seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName(seed, seedCopy, seedCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Any failure from a reflective call leaves the loops; an InvocationTargetException is
            // unwrapped so the helper's own exception propagates.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity;
        int zero = 2 % 2;
        int number = indexB + 73;
        indexA = number % 128;
        checked: {
            ContextWrapper wrapper;
            if (number % 2 != 0) {
                super.onAttach(activity);
                wrapper = this.contextWrapper;
                int unreachable = 86 / 0;
                // No wrapper yet means nothing to compare, so the check passes.
                if (wrapper == null) {
                    sameActivity = true;
                    break checked;
                }
            } else {
                super.onAttach(activity);
                wrapper = this.contextWrapper;
                if (wrapper == null) {
                    sameActivity = true;
                    break checked;
                }
            }
            // Identity comparison: a fragment reattached to a different activity while keeping its
            // old wrapper fails the check.
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                indexA = (indexB + 35) % 128;
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        }
        char[] key = {};
        Object[] out = new Object[1];
        // The failure message is decoded on each call and interned before use.
        decodeString((View.getDefaultSize(0, 0) + 34819), key, out);
        // Throws IllegalStateException with the decoded message when the activities differ, before
        // any dispatch or injection.
        Preconditions.checkState(sameActivity, ((String) out[0]).intern());
        dispatch(new Object[]{this}, 1107164057, -1107164057, System.identityHashCode(this));
        injectOnce();
        indexA = (indexB + 49) % 128;
    }

    /**
     * Only the first call creates the wrapper; later calls leave it and contextAvailable
     * untouched.
     */
    private static Object ensureContext(Object[] args) {
        Hilt_EnterPIIStep2Redesign instance = (Hilt_EnterPIIStep2Redesign) args[0];
        int zero = 2 % 2;
        indexB = (indexA + 5) % 128;
        if (instance.contextWrapper == null) {
            // Uses superGetContext rather than getContext, because getContext itself calls
            // dispatch and would recurse back here.
            instance.contextWrapper = FragmentComponentManager.createContextWrapper(instance.superGetContext(), instance);
            instance.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(instance.superGetContext());
        }
        int number = indexB + 87;
        indexA = number % 128;
        if (number % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        int zero = 2 % 2;
        if (super.getContext() == null) {
            int base = indexB;
            indexA = (base + 3) % 128;
            if (!this.contextAvailable) {
                base += 17;
                indexA = base % 128;
                return null;
            }
        }
        dispatch(new Object[]{this}, 1107164057, -1107164057, System.identityHashCode(this));
        ContextWrapper wrapper = this.contextWrapper;
        int number = indexA + 83;
        indexB = number % 128;
        if (number % 2 == 0) {
            throw null;
        }
        return wrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int zero = 2 % 2;
        indexA = (indexB + 67) % 128;
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater clonedInflater = localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
        indexB = (indexA + 85) % 128;
        return clonedInflater;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        int zero = 2 % 2;
        indexA = (indexB + 45) % 128;
        Object generatedComponent = componentManager().generatedComponent();
        int number = indexB + 89;
        indexA = number % 128;
        if (number % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return generatedComponent;
    }

    private FragmentComponentManager createComponentManager() {
        int zero = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(this);
        int number = indexA + 9;
        indexB = number % 128;
        if (number % 2 == 0) {
            int unreachable = 15 / 0;
        }
        return manager;
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the manager exists, the inner
     * one stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Idempotent per instance: the first call sets injected and fetches the component; every later
     * call returns at the flag check.
     */
    private void injectOnce() {
        int zero = 2 % 2;
        int number = indexA + 77;
        indexB = number % 128;
        if (number % 2 == 0) {
            boolean alreadyInjected = this.injected;
            int unreachable = 5 / 0;
            if (alreadyInjected) {
                return;
            }
        } else if (this.injected) {
            return;
        }
        this.injected = true;
        // Fetching the component here also forces componentManager to build the manager if no
        // earlier call did.
        EnterPIIStep2Redesign_GeneratedInjector injector = (EnterPIIStep2Redesign_GeneratedInjector) generatedComponent();
        EnterPIIStep2Redesign fragment = (EnterPIIStep2Redesign) UnsafeCasts.unsafeCast(this);
        indexB = (indexA + 29) % 128;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        indexA = (indexB + 89) % 128;
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        indexB = (indexA + 65) % 128;
        return factory;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        int zero = 2 % 2;
        indexA = (indexB + 83) % 128;
        super.onStop();
        int number = indexB + 31;
        indexA = number % 128;
        if (number % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int zero = 2 % 2;
        indexA = (indexB + 87) % 128;
        super.onStart();
        indexB = (indexA + 27) % 128;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int zero = 2 % 2;
        int base = indexA;
        int number = base + 93;
        indexB = number % 128;
        this.trace = trace;
        if (number % 2 == 0) {
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Exception e) {
                return;
            }
        }
        base += 55;
        indexB = base % 128;
    }

    /**
     * Same call the attach paths make; ensures the wrapper exists.
     */
    private void dispatchSelf() {
        dispatch(new Object[]{this}, 1107164057, -1107164057, System.identityHashCode(this));
    }

    // Builds a string from the encoded byte table, starting at a seeded value and offset.
    private static String decodeName(int lengthSeed, short valueSeed, short offsetSeed) {
        // Callers pass one seed for all three parameters; the start value, table position and
        // output length are linear in it.
        int value = 100 - valueSeed * 4;
        int pos = offsetSeed * 2 + 4;
        // A positive length needs lengthSeed of 0 or less; each step below 0 adds four output
        // bytes.
        int length = 1 - lengthSeed * 4;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int index;
        // With no table, the start value is shifted by the initial position, which then advances
        // by one.
        if (source == null) {
            int step = pos;
            pos++;
            value += step;
            index = 0;
        } else {
            index = 0;
        }
        // Writes the current value, stops once length bytes are written, otherwise adds the next
        // table delta; the table is never read before the first write.
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor maps each byte to a char whose high byte is 0.
                return new String(result, 0);
            }
            byte delta = source[pos];
            pos++;
            value += delta;
            index = next;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable leaves without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives ensureContext the unwrapped host context, bypassing the overridden getContext.
     */
    private Context superGetContext() {
        return super.getContext();
    }
}
