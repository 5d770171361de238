/*
 * A Hilt base class that FCRAccountsFragment builds on, so the fragment gets a dependency
 * component, a component-aware Context and LayoutInflater, and Hilt's ViewModel factory. The
 * component manager is created once on first use and shared by generatedComponent, injectOnce and
 * the context wrappers. Both onAttach overloads build the context wrapper and set the injection
 * flag. The legacy Activity overload first checks that any existing wrapper belongs to the same
 * activity, using a message produced by decryptString. decodeName supplies a name for one of
 * decryptString's reflective lookups, and sneakyThrow rethrows what those calls raise.
 */
package com.velberen.credittracker.fcr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

abstract class Hilt_FCRAccountsFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    private static final byte[] NAME_BYTES = {};
    /**
     * XORed with a fixed constant in decryptString to mask every value returned by the
     * per-character reflective call.
     */
    private static long stringKey = -6872491548103254944L;

    /**
     * Holds the flag read from FragmentGetContextFix when the wrapper is built; getContext
     * consults it while the base fragment has no context.
     */
    private boolean contextFixed;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Guards injectOnce so repeated attaches do its work only once per instance.
     */
    private boolean injected = false;
    private final Object lock = new Object();
    private Trace trace;

    private FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        } catch (Exception e) {
        }
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the manager exists, and
     * the second check inside the lock stops two threads from each creating one.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A fragment with no wrapper yet passes; a reattach to a different activity than the one
        // the wrapper was built from fails the check below.
        boolean sameActivity = contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity;
        Object[] message = new Object[1];
        decryptString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54917, new char[]{}, message);
        Preconditions.checkState(sameActivity, ((String) message[0]).intern());
        // The wrapper must exist before injectOnce, which reaches the component through
        // generatedComponent.
        injectIfNeeded();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        injectOnce();
    }

    private void injectIfNeeded() {
        // The wrapper is created once and reused across later attaches, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without this early return, a detached fragment would hand out its cached wrapper even
        // though the base fragment reports no context.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware context, so views inflated by this
        // fragment see the same dependency scope.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void injectOnce() {
        if (!this.injected) {
            // The flag is set before the component is read, so a failure in generatedComponent
            // does not make a later attach retry.
            this.injected = true;
            FCRAccountsFragment_GeneratedInjector injector = (FCRAccountsFragment_GeneratedInjector) generatedComponent();
            FCRAccountsFragment fragment = (FCRAccountsFragment) UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so Hilt's factory can create ViewModels, with the framework
        // default passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decryptString(int key, char[] encoded, Object[] result) {
        try {
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            // The key seeds the shared state object that both reflective helpers receive on every
            // call.
            state.ArtificialStackFrames = key;
            int length = encoded.length;
            long[] mixed = new long[length];
            state.a = 0;
            // Nothing in this loop increments state.a itself; it relies on the second reflective
            // call, which gets the state object, to move the index forward.
            while (state.a < encoded.length) {
                int index = state.a;
                char ch = encoded[state.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    // When the cached lookup returns null, the method is resolved from
                    // runtime-computed arguments and the given parameter types instead.
                    if (method == null) {
                        int first = 37 - (android.os.Process.myTid() >> 22);
                        int second = (byte) KeyEvent.getModifierMetaStateMask() + 284;
                        // PointF.length(0, 0) is 0, so the char argument built from its sign below
                        // is 0.
                        float zero = PointF.length(0.0F, 0.0F);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap the target's exceptions, so the underlying cause is
                    // rethrown when present rather than the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The index is saved before the calls because the helper may change state.a, and
                // the result goes to the slot of the character just read.
                mixed[index] = value ^ (stringKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = TextUtils.indexOf("", '0', 0) + 22;
                        int second = 660 - TextUtils.indexOf("", "", 0, 0);
                        char third = (char) (TextUtils.indexOf("", "", 0) + 23601);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A second pass narrows each masked long to a char, keeping only its low 16 bits,
            // again advancing through the helper.
            char[] decoded = new char[length];
            state.a = 0;
            while (state.a < encoded.length) {
                decoded[state.a] = (char) (int) mixed[state.a];
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "") + 21;
                        int second = 659 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char third = (char) (23601 - (android.os.Process.myPid() >> 22));
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(decoded);
        } catch (Throwable t) {
            // Lets checked exceptions from the reflective calls escape without a throws clause on
            // this method.
            throw sneakyThrow(t);
        }
    }

    private static String decodeName(byte start, int offset, byte count) {
        int index = 4 - offset * 4;
        // With count 0 the length is 1, so the loop writes one byte and returns before ever
        // reading from data.
        int length = count * 2 + 1;
        int value = start * 2 + 100;
        byte[] data = NAME_BYTES;
        byte[] decoded = new byte[length];
        int position;
        if (data == null) {
            int previous = index;
            index++;
            value = -value + previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            // The exit check comes before the next read, so data is indexed once for each byte
            // after the first, and length must be at least 1.
            if (next == length) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // to one char.
                return new String(decoded, 0);
            }
            byte delta = data[index];
            index++;
            value = -delta + value;
            position = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged
        // and the declared return type is never reached.
        throw (T) thrown;
    }
}
