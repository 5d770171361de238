/*
 * Base fragment that sends its context, layout inflater and view model factory through Hilt's
 * FragmentComponentManager and runs one-time injection when attached. On attach,
 * initContextWrapper wraps the host context once, then dispatchInject reaches inject, which marks
 * the instance injected and fetches the component from the lazily built, lock-guarded manager.
 * getContext and onGetLayoutInflater hand out the wrapped context, so views and code below the
 * fragment resolve through its component. Most methods also advance the shared static counters
 * flowCounter and flowToggle, and onAttach(Activity) checks the activity match using a message
 * built by decodeString and the reflective helpers it calls.
 */
package com.velberen.credittracker.offer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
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

import o.IconCompatParcelizer;
import o.MediaBrowserCompatItemCallback;

/**
 * generatedComponent() fulfils GeneratedComponentManagerHolder and _nr_setTrace fulfils
 * TraceFieldInterface, so both interfaces are served by members of this class.
 */
public abstract class Hilt_OfferItemFragment extends Fragment
    implements GeneratedComponentManagerHolder, TraceFieldInterface
{

    /**
     * Byte deltas read by decodeName; its index starts at 3 - start * 4 and grows by one per
     * output byte after the first.
     */
    private static final byte[] NAME_TABLE = {};
    /**
     * Set to 1 in the static block, so the decodeName calls below pass (byte)(NAME_SEED - 1),
     * which is 0, as length and start.
     */
    private static final int NAME_SEED;
    /**
     * decodeCounter and decodeToggle are advanced only inside decodeString, each stored as (other
     * + constant) % 128, so they stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * flowCounter and flowToggle are shared by the lifecycle and injection methods; each write is
     * (other + constant) % 128, so they stay in 0..127.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Passed as the second int argument to the per-character method that decodeString invokes
     * reflectively.
     */
    private static int charKey;
    /**
     * Volatile so the unlocked first check in componentManager() sees a fully constructed manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; getContext only returns the
     * wrapper while detached if this is true.
     */
    private boolean contextFixed;
    private Trace trace;
    /**
     * Built at most once by initContextWrapper and then reused, so a later attach keeps the first
     * wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Monitor for the second, locked null check in componentManager(); it is final and set in the
     * constructor, so it exists before any call.
     */
    private final Object lock;
    /**
     * Set by inject before the component is fetched, so a repeat or nested injection call does
     * nothing.
     */
    private boolean injected;

    static
    {
        NAME_SEED = 1;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        charKey = 937157172;
    }

    /**
     * The three int arguments are not read; args is forwarded to inject, which expects args[0] to
     * be this fragment.
     */
    public static Object dispatchInject(Object[] args, int tag, int negatedTag, int identityHash)
    {
        return inject(args);
    }

    Hilt_OfferItemFragment()
    {
        lock = new Object();
        injected = false;
    }

    /**
     * super.onAttach runs first so super.getContext() is non-null when initContextWrapper builds
     * the wrapper; injection comes last.
     */
    @Override
    public void onAttach(Context context)
    {
        int ignored = 2 % 2;
        // With the initial flowToggle of 1, step is 26, which is even, so the branch is skipped
        // and the normal path at the bottom runs, leaving flowCounter at 26.
        int step = flowToggle + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            super.onAttach(context);
            initContextWrapper();
            dispatchInject(new Object[]{this}, 1284408693, -1284408693, System.identityHashCode(this));
            throw null;
        }
        // In androidx the base onAttach(Context) also calls onAttach(Activity) when there is a
        // host activity, so the wrapper and injection may already exist here; the null check and
        // the injected flag make these repeat calls no-ops.
        super.onAttach(context);
        initContextWrapper();
        dispatchInject(new Object[]{this}, 1284408693, -1284408693, System.identityHashCode(this));
    }

    /**
     * Besides the work done by onAttach(Context), this overload checks that an existing wrapper
     * was built for this same activity.
     */
    @Override
    public void onAttach(Activity activity)
    {
        int ignored = 2 % 2;
        int step = flowCounter + 19;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            super.onAttach(activity);
            throw null;
        }
        super.onAttach(activity);
        // sameActivity is true when no wrapper exists yet or when the wrapper's activity is this
        // exact activity instance, since != compares references.
        ContextWrapper wrapper = contextWrapper;
        boolean sameActivity;
        if (wrapper != null) {
            int checkStep = flowToggle + 55;
            flowCounter = checkStep % 128;
            if (checkStep % 2 != 0) {
                FragmentComponentManager.findActivity(wrapper);
                ((Object) null).hashCode();
                throw null;
            }
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                int mismatchStep = flowCounter + 17;
                flowToggle = mismatchStep % 128;
                int mismatchParity = mismatchStep % 2;
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        } else {
            sameActivity = true;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int decodeOffset = 151 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int decodeRotation = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int decodeLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 93;
        char[] encoded = {};
        // decodeString writes its output string into result[0]; the interned string is only used
        // as the failure message below.
        Object[] result = new Object[1];
        decodeString(decodeOffset, decodeRotation, decodeLength, encoded, true, result);
        // Fails when the fragment is attached to a different activity than the one its kept
        // wrapper belongs to, before any new wrapper or injection step runs.
        Preconditions.checkState(sameActivity, ((String) result[0]).intern());
        initContextWrapper();
        dispatchInject(new Object[]{this}, 1284408693, -1284408693, System.identityHashCode(this));
    }

    /**
     * Builds the wrapper only while contextWrapper is null, so each fragment keeps a single
     * wrapper around the first host context it saw.
     */
    private void initContextWrapper()
    {
        int ignored = 2 % 2;
        if (contextWrapper == null) {
            int step = flowCounter + 1;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                throw null;
            }
            // The wrapper and the flag both read super.getContext(), the unwrapped host context,
            // not the overridden getContext() that returns the wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            int nextStep = flowCounter + 29;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Returns the Hilt wrapper instead of the raw host context, so callers of getContext() see the
     * fragment component.
     */
    @Override
    public Context getContext()
    {
        int ignored = 2 % 2;
        int step = flowCounter + 91;
        flowToggle = step % 128;
        int parity = step % 2;
        // With no host context, the fragment is detached; it returns null unless contextFixed is
        // true, in which case the existing or new wrapper is returned.
        if (super.getContext() == null) {
            int nullStep = flowCounter + 85;
            flowToggle = nullStep % 128;
            if (nullStep % 2 == 0) {
                throw null;
            }
            if (!contextFixed) {
                return null;
            }
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Clones the inflater from the base class in a context that wraps it, so views inflated
     * through it resolve through this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        int ignored = 2 % 2;
        int step = flowCounter + 85;
        flowToggle = step % 128;
        int parity = step % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        LayoutInflater wrappedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        int nextStep = flowToggle + 55;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return wrappedInflater;
    }

    /**
     * Delegates to the lazily created manager, creating it on first use through
     * componentManager().
     */
    @Override
    public final Object generatedComponent()
    {
        int ignored = 2 % 2;
        int step = flowToggle + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        FragmentComponentManager manager = componentManager();
        if (parity != 0) {
            manager.generatedComponent();
            throw null;
        }
        Object component = manager.generatedComponent();
        int nextStep = flowToggle + 7;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return component;
    }

    // Decodes an obfuscated character array and stores the resulting string in result[0].
    private static void decodeString(int offset, int rotation, int length, char[] encoded, boolean reverse, Object[] result)
    {
        // Every failure, checked or not, is passed out through rethrow without being declared.
        try {
            int ignored = 2 % 2;
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            char[] decoded = new char[length];
            cursor.ICustomTabsCallback = 0;
            // For each index, the char is first offset by adding offset to encoded[i], then
            // replaced by the Character returned from a reflectively invoked static (int, int)
            // method given the char and charKey.
            while (cursor.ICustomTabsCallback < length) {
                int step = decodeCounter + 83;
                decodeToggle = step % 128;
                int parity = step % 2;
                cursor.a = encoded[cursor.ICustomTabsCallback];
                decoded[cursor.ICustomTabsCallback] = (char) (offset + cursor.a);
                int index = cursor.ICustomTabsCallback;
                char current = decoded[index];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1597861499);
                    // When the lookup by id gives null, the method comes from
                    // MediaBrowserCompatItemCallback.a with a name from decodeName and the listed
                    // parameter types.
                    if (method == null) {
                        int lookupLength = Gravity.getAbsoluteGravity(0, 0) + 26;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char lookupChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                        int lookupOffset = View.resolveSizeAndState(0, 0, 0) + 2050;
                        int seed = NAME_SEED;
                        byte seedByte = (byte) (seed - 1);
                        method = MediaBrowserCompatItemCallback.a(lookupLength, lookupChar, lookupOffset, -893906802, false,
                                decodeName(seedByte, (byte) seedByte, (byte) seed), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Exceptions thrown inside the invoked method arrive wrapped; the cause, when
                    // present, is rethrown so callers see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-912511529);
                    if (method == null) {
                        int lookupLength = 35 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char lookupChar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 54574);
                        int lookupOffset = TextUtils.getOffsetBefore("", 0) + 598;
                        byte seedByte = (byte) (NAME_SEED - 1);
                        byte seedCopy = (byte) seedByte;
                        method = MediaBrowserCompatItemCallback.a(lookupLength, lookupChar, lookupOffset, 1545163554, false,
                                decodeName(seedByte, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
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
            // Rotates left by rotation: for length 5, rotation 2 and "abcde", copy[0..1] goes to
            // the tail and copy[2..4] to the front, giving "cdeab". rotation must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                int step = decodeToggle + 21;
                decodeCounter = step % 128;
                int parity = step % 2;
                cursor.CoroutineDebuggingKt = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.CoroutineDebuggingKt, cursor.CoroutineDebuggingKt);
                System.arraycopy(copy, cursor.CoroutineDebuggingKt, decoded, 0, length - cursor.CoroutineDebuggingKt);
                int nextStep = decodeToggle + 43;
                decodeCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int unusedRemainder = 5 % 4;
                }
            }
            // When reverse is set, the odd-step branch fills reversed[i] from decoded[length - i -
            // 1]; "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                cursor.ICustomTabsCallback = 0;
                while (cursor.ICustomTabsCallback < length) {
                    int step = decodeCounter + 15;
                    decodeToggle = step % 128;
                    Throwable failure;
                    if (step % 2 == 0) {
                        reversed[cursor.ICustomTabsCallback] = decoded[cursor.ICustomTabsCallback * length];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-912511529);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int lookupLength = 35 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char lookupChar = (char) (-16722641 - Color.rgb(0, 0, 0));
                                int lookupOffset = 598 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte seedByte = (byte) (NAME_SEED - 1);
                                byte seedCopy = (byte) seedByte;
                                method = MediaBrowserCompatItemCallback.a(lookupLength, lookupChar, lookupOffset, 1545163554, false,
                                        decodeName(seedByte, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    } else {
                        reversed[cursor.ICustomTabsCallback] = decoded[length - cursor.ICustomTabsCallback - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-912511529);
                            if (method == null) {
                                int lookupLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 35;
                                char lookupChar = (char) (54575 - (ViewConfiguration.getTouchSlop() >> 8));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int lookupOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 597;
                                byte seedByte = (byte) (NAME_SEED - 1);
                                byte seedCopy = (byte) seedByte;
                                method = MediaBrowserCompatItemCallback.a(lookupLength, lookupChar, lookupOffset, 1545163554, false,
                                        decodeName(seedByte, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Either branch that fails lands here, and the wrapped cause is preferred over
                    // the reflective wrapper as in the loops above.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                decoded = reversed;
            }
            // The string is built from the final array, after the offset step, the per-char
            // replacement, the rotation and the optional reversal.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw here only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a manager bound to this fragment; only componentManager() calls it, under the lock.
     */
    private FragmentComponentManager createComponentManager()
    {
        int ignored = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(this);
        int step = flowCounter + 123;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return manager;
    }

    /**
     * Double-checked locking: the first null check skips the lock once a manager exists, and the
     * second inside the lock stops two threads from both creating one.
     */
    public final FragmentComponentManager componentManager()
    {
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
     * Sets the flag before fetching the component, so a repeat call from either onAttach overload
     * or injectSelf skips the body. The component is cast to OfferItemFragment_GeneratedInjector,
     * and the cast throws if the component does not implement it. Always returns null.
     */
    private static Object inject(Object[] args)
    {
        Hilt_OfferItemFragment fragment = (Hilt_OfferItemFragment) args[0];
        int ignored = 2 % 2;
        if (!fragment.injected) {
            int step = flowCounter + 3;
            flowToggle = step % 128;
            int parity = step % 2;
            fragment.injected = true;
            OfferItemFragment_GeneratedInjector injector = (OfferItemFragment_GeneratedInjector) fragment.generatedComponent();
            OfferItemFragment target = (OfferItemFragment) UnsafeCasts.unsafeCast(fragment);
        }
        int step = flowToggle + 125;
        flowCounter = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Passes this fragment and the base factory to DefaultViewModelFactories.getFragmentFactory,
     * whose result becomes the factory for this fragment's view models.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        int ignored = 2 % 2;
        int step = flowCounter + 67;
        flowToggle = step % 128;
        int parity = step % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        if (parity == 0) {
            DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
            ((Object) null).hashCode();
            throw null;
        }
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    /**
     * Besides calling super.onStop(), only advances the shared counters.
     */
    @Override
    public void onStop()
    {
        int ignored = 2 % 2;
        int step = flowToggle + 25;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onStop();
        if (parity != 0) {
            int quotient = 12 / 0;
        }
    }

    /**
     * Besides calling super.onStart(), only advances the shared counters.
     */
    @Override
    public void onStart()
    {
        int ignored = 2 % 2;
        int step = flowCounter + 73;
        flowToggle = step % 128;
        int parity = step % 2;
        super.onStart();
        int nextStep = flowToggle + 7;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same dispatch call as the attach paths; the injected flag turns any call after the first
     * into a no-op.
     */
    private void injectSelf()
    {
        dispatchInject(new Object[]{this}, 1284408693, -1284408693, System.identityHashCode(this));
    }

    /**
     * Keeps the given trace object in the trace field; the counter updates around it do not affect
     * what is stored.
     */
    @Override
    public void _nr_setTrace(Trace trace)
    {
        int ignored = 2 % 2;
        int toggle = flowToggle;
        int step = toggle + 83;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            this.trace = trace;
        } catch (Exception e) {
            return;
        }
        int nextStep = toggle + 55;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Builds a reflective lookup name from NAME_TABLE.
    private static String decodeName(byte length, byte start, short seed)
    {
        // value starts at 122 - 2 * seed and index at 3 - 4 * start. Each later byte is the
        // previous value minus table[index], with index advanced before it is read.
        int value = 122 - seed * 2;
        int index = 3 - start * 4;
        byte[] table = NAME_TABLE;
        // The output holds length * 4 + 1 bytes. With length 0, out[0] is written and the loop
        // returns before reading the table.
        int last = length * 4;
        byte[] out = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = -index + value;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            index++;
            int next = position + 1;
            if (position == last) {
                // new String(bytes, hibyte) with hibyte 0 maps each byte to the char with the same
                // unsigned value, 0 to 255.
                return new String(out, 0);
            }
            byte delta = table[index];
            position = next;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so any Throwable, including a checked one, propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
