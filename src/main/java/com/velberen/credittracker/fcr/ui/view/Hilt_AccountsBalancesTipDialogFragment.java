/*
 * Base class for a dialog fragment that connects it to Hilt dependency injection and holds a
 * tracing hook. On attach it wraps the host context in a component context, builds a component
 * manager on first use, and routes injection through a static dispatcher. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all hand out Hilt-aware replacements,
 * so views and view models reach the fragment's component. Static counters are updated on every
 * call, and their parity picks between branches. Messages for state checks come from a reflective
 * decoder over encoded tables.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;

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
import o.RemoteActionCompatParcelizer;

abstract class Hilt_AccountsBalancesTipDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder , TraceFieldInterface {

    /**
     * Created once by ensureContext from the base context and handed out by getContext;
     * onAttach(Activity) compares its activity with the one being attached.
     */
    private ContextWrapper componentContext;
    /**
     * Monitor for the double-checked creation in componentManager.
     */
    private final Object lock = new Object();
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of the Hilt flag check; getContext reads it to decide whether to return
     * null before the base class has a context.
     */
    private boolean contextFixApplied;
    /**
     * Read and written only by performInjection.
     */
    private boolean injected;
    /**
     * Shared counter with stateB; every update takes % 128, so both stay in 0..127, and the parity
     * of each sum picks a branch.
     */
    private static int stateA = 0;
    /**
     * Byte table read by assembleString, indexed by offsets passed in.
     */
    private static final byte[] encodedStrings = {};
    /**
     * Mixed with a second constant by XOR in decode to form the mask for each decoded value.
     */
    private static long keyLong = -5908136021220987191L;
    private static int stateB = 1;
    private static final int seedValue = 44;
    /**
     * Counter pair updated by decode in the same % 128 way as stateA and stateB.
     */
    private static int cursorPrimary = 0;
    private static int cursorSecondary = 1;
    /**
     * Set through _nr_setTrace by the tracing agent.
     */
    private Trace trace;

    /**
     * Starts uninjected so the first performInjection call enters its block.
     */
    Hilt_AccountsBalancesTipDialogFragment() {
        injected = false;
    }

    /**
     * The three int arguments are ignored; only args[0], the fragment, reaches performInjection.
     */
    public static Object dispatchInjection(Object[] args, int i, int i1, int i2) {
        return performInjection(args);
    }

    /**
     * Order matters: the wrapper must exist and the fragment must be attached before injection
     * asks the component manager for its component.
     */
    @Override
    public void onAttach(Context context) {
        int i = 2 % 2;
        // Example: with stateA at 0, i1 is 5, stateB becomes 5, and since 5 is odd the second path
        // runs.
        int i1 = stateA + 5;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            super.onAttach(context);
            ensureContext();
            dispatchInjection(new Object[]{this}, 627204280, -627204280, System.identityHashCode(this));
            throw null;
        }
        super.onAttach(context);
        ensureContext();
        dispatchInjection(new Object[]{this}, 627204280, -627204280, System.identityHashCode(this));
    }

    // Decodes the given chars into a string through reflectively resolved helpers; the result goes to out[0].
    private static void decode(int key, char[] chars, Object[] out) {
        try {
            int i1 = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = key;
            // One slot per input char; an empty input gives an empty result with no reflective
            // calls.
            int length = chars.length;
            long[] values = new long[length];
            parcelizer.a = 0;
            Throwable e;
            while (true) {
                if (parcelizer.a >= chars.length) {
                    char[] result = new char[length];
                    parcelizer.a = 0;
                    // Updates the shared cursors before the second pass; the remainders are not
                    // used.
                    int i2 = cursorSecondary + 97;
                    cursorPrimary = i2 % 128;
                    int i3 = i2 % 2;
                    while (true) {
                        if (parcelizer.a >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int i4 = cursorPrimary + 43;
                        cursorSecondary = i4 % 128;
                        int i5 = i4 % 2;
                        // Narrows each masked long to a char at the same index.
                        result[parcelizer.a] = (char) (int) values[parcelizer.a];
                        try {
                            Object[] args = {parcelizer, parcelizer};
                            // Looks the method up by id first; only on a miss is it resolved from
                            // the computed arguments and parameter types.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int i6 = 21 - (ViewConfiguration.getTapTimeout() >> 16);
                                int i7 = 659 - (byte) KeyEvent.getModifierMetaStateMask();
                                char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23601);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, -930504990, false,
                                        assembleString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // No line here increments parcelizer.a, so the loop depends on the reflective call
                // at the end of each step to move it forward.
                int i2 = cursorSecondary + 101;
                cursorPrimary = i2 % 128;
                int i3 = i2 % 2;
                int index = parcelizer.a;
                char c = chars[parcelizer.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    args[0] = (int) c;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(37 - KeyEvent.normalizeMetaState(0),
                                283 - KeyEvent.keyCodeFromString(""),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The method takes the char as an int plus the helper twice and returns a
                    // boxed Long.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Each value is XORed with the same mask, which keyLong alone varies.
                values[index] = longValue ^ (keyLong ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int i4 = (KeyEvent.getMaxKeyCode() >> 16) + 21;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 659;
                        char c1 = (char) (23601 - TextUtils.getOffsetBefore("", 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c1, -930504990, false,
                                assembleString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A reflective failure usually arrives wrapped, so the cause is thrown when present
            // and the wrapper itself only when there is none.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i1 = stateB + 77;
        stateA = i1 % 128;
        boolean z;
        l1: {
            ContextWrapper wrapper;
            // Both branches read the wrapper; a null wrapper passes the check at once, since
            // ensureContext will build a fresh one.
            if (i1 % 2 != 0) {
                super.onAttach(activity);
                wrapper = componentContext;
                int i2 = 16 / 0;
                if (wrapper == null) {
                    z = true;
                    break l1;
                }
            } else {
                super.onAttach(activity);
                wrapper = componentContext;
                if (wrapper == null) {
                    z = true;
                    break l1;
                }
            }
            // findActivity walks the wrapper chain to its activity; a different activity means a
            // reattach to a new host, so the check fails.
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                int i2 = stateA + 123;
                int i3 = stateB = i2 % 128;
                int i4 = i2 % 2;
                int i5 = i3 + 81;
                stateA = i5 % 128;
                int i6 = i5 % 2;
                z = false;
            } else {
                z = true;
            }
        }
        float maxVolume = AudioTrack.getMaxVolume();
        // The decode key depends on the sign of the maximum track volume.
        int i2 = 39564 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char[] cs = {};
        Object[] objArr = new Object[1];
        decode(i2, cs, objArr);
        // Throws IllegalStateException with the decoded message when z is false; the message is
        // interned so equal messages share one instance.
        Preconditions.checkState(z, ((String) objArr[0]).intern());
        ensureContext();
        dispatchInjection(new Object[]{this}, 627204280, -627204280, System.identityHashCode(this));
    }

    /**
     * Idempotent: only the first call with a null wrapper creates it, and later calls leave it as
     * is.
     */
    private void ensureContext() {
        int i = 2 % 2;
        int i1 = stateB + 81;
        int i2 = i1 % 128;
        stateA = i2;
        int i3 = i1 % 2;
        if (componentContext == null) {
            i2 += 103;
            stateB = i2 % 128;
            int i4 = i2 % 2;
            // The wrapper carries the fragment so that lookups through it reach the fragment's
            // component.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        int i = 2 % 2;
        int i1 = stateB + 123;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        // Returns null while the base fragment is detached unless the stored flag is set;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextFixApplied) {
            int i3 = stateA + 73;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 89 / 0;
            }
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i2 = stateA + 119;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt wrapper lets views inflated by this fragment find its
        // component through their context.
        LayoutInflater cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        int i4 = stateA + 91;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return cloneInContext;
    }

    @Override
    public final Object generatedComponent() {
        int i = 2 % 2;
        int i2 = stateB + 45;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // The manager comes from the lazily built instance; the returned component is what
        // performInjection casts to its injector type.
        FragmentComponentManager componentManager = componentManager();
        if (i3 != 0) {
            componentManager.generatedComponent();
            ((Object) null).hashCode();
            throw null;
        }
        return componentManager.generatedComponent();
    }

    private FragmentComponentManager createComponentManager() {
        int i = 2 % 2;
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(this);
        int i2 = stateA + 7;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return fragmentComponentManager;
    }

    /**
     * Double-checked locking: the unlocked read keeps the common path cheap, and the second read
     * under the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag is set from the parity of the counter sum, and the component and cast fragment are
     * fetched only while the flag is unset.
     */
    private static Object performInjection(Object[] objArr) {
        Hilt_AccountsBalancesTipDialogFragment hilt_AccountsBalancesTipDialogFragment = (Hilt_AccountsBalancesTipDialogFragment) objArr[0];
        int i = 2 % 2;
        if (!hilt_AccountsBalancesTipDialogFragment.injected) {
            int i4 = stateB + 107;
            stateA = i4 % 128;
            if (i4 % 2 != 0) {
                hilt_AccountsBalancesTipDialogFragment.injected = false;
            } else {
                hilt_AccountsBalancesTipDialogFragment.injected = true;
            }
            // Fails with ClassCastException if the component does not implement the injector
            // interface.
            AccountsBalancesTipDialogFragment_GeneratedInjector injector = (AccountsBalancesTipDialogFragment_GeneratedInjector) hilt_AccountsBalancesTipDialogFragment.generatedComponent();
            AccountsBalancesTipDialogFragment fragment = (AccountsBalancesTipDialogFragment) UnsafeCasts.unsafeCast(hilt_AccountsBalancesTipDialogFragment);
        }
        int i6 = stateA + 119;
        stateB = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 85 / 0;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i2 = stateB + 9;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // Wraps the default factory so that view models built for this fragment can take
        // Hilt-provided dependencies.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        int i4 = stateB + 65;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return factory;
    }

    @Override
    public void onStop() {
        int i = 2 % 2;
        int i2 = stateB + 105;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        super.onStop();
        if (i3 != 0) {
            throw null;
        }
        int i4 = stateA + 71;
        stateB = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onStart() {
        int i = 2 % 2;
        int i2 = stateB + 53;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        super.onStart();
        if (i3 != 0) {
            throw null;
        }
        int i4 = stateB + 105;
        stateA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Same call as the attach paths, with this fragment as the only argument that counts.
     */
    private void inject() {
        dispatchInjection(new Object[]{this}, 627204280, -627204280, System.identityHashCode(this));
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int i = 2 % 2;
        int i2 = stateA + 31;
        int i3 = stateB = i2 % 128;
        int i4 = i2 % 2;
        try {
            this.trace = trace;
        } catch (Exception unused) {
            return;
        }
        int i5 = i3 + 87;
        stateA = i5 % 128;
        int i6 = i5 % 2;
    }

    // Builds a string from the encoded byte table starting at the given offsets.
    private static String assembleString(int b, int i, byte b2) {
        byte[] bArr = encodedStrings;
        int i2 = b * 2 + 100;
        int i3 = i * 3;
        int i4 = b2 + 4;
        byte[] bArr2 = new byte[i3 + 1];
        int i5;
        if (bArr == null) {
            i2 += -i3;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            i4++;
            bArr2[i5] = (byte) i2;
            int i6 = i5 + 1;
            if (i5 == i3) {
                // The one-argument high-byte constructor takes each byte as a char whose high byte
                // is zero.
                return new String(bArr2, 0);
            }
            i2 += -bArr[i4];
            i5 = i6;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
