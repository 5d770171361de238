/*
 * Injects the ForYou fragment through Hilt. On attach it wraps the host context in a Hilt context
 * wrapper, then injects the fragment once through the generated component of a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper, so lookups
 * and inflated views see the component-aware context, and the ViewModel factory is passed through
 * Hilt's fragment factory. The Activity overload of onAttach also checks that a reused wrapper
 * belongs to the new activity, taking its failure message from decodeString, which builds chars
 * through reflectively resolved static helpers.
 */
package com.velberen.credittracker.offer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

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

import o.DecodeState;
import o.MediaBrowserCompat;

/**
 * Declared abstract because injectOnce casts the runtime instance to ForYouFragment.
 * GeneratedComponentManagerHolder exposes componentManager() to Hilt, and TraceFieldInterface
 * receives a Trace through _nr_setTrace.
 */
abstract class Hilt_ForYouFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Byte source for buildLookupName, indexed from s + 5 onward as its running value is updated.
     */
    private static final byte[] dataBytes = {};
    private static final int keyMask;
    private static int counterA;
    private static int counterB;
    // Opaque counters that only steer the branches below
    private static int stateIndex;
    private static int stateIndexAlt;
    private static int stateSeed;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to any thread that reads it as non-null.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Created once in ensureContextWrapper and reused afterwards; its activity is compared in the
     * Activity overload of onAttach.
     */
    private ContextWrapper contextWrapper;
    private Trace trace;
    /**
     * Read from the base context together with the wrapper; when true, getContext returns the
     * wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Private monitor for componentManager, so outside code synchronizing on the fragment cannot
     * block creation.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Makes injectOnce run the injector at most once per instance.
     */
    private boolean injected = false;

    static {
        keyMask = 236;
        counterA = 0;
        counterB = 1;
        stateIndex = 0;
        stateIndexAlt = 1;
        stateSeed = 1474948591;
    }

    /**
     * Builds a manager for the fragment in args[0]; only that element is read. Each call returns a
     * new instance, so caching is left to componentManager.
     */
    public static Object createComponentManager(Object[] args, int p1, int p2, int p3) {
        Hilt_ForYouFragment hiltForYouFragment = (Hilt_ForYouFragment) args[0];
        int i2 = 2 % 2;
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(hiltForYouFragment);
        int i4 = stateIndexAlt + 19;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return fragmentComponentManager;
    }

    @Override
    public void onAttach(Context context) {
        int i2 = 2 % 2;
        int i4 = stateIndex + 31;
        stateIndexAlt = i4 % 128;
        int i5 = i4 % 2;
        // Super runs first so super.getContext() is non-null when ensureContextWrapper reads it.
        super.onAttach(context);
        ensureContextWrapper();
        // Injection comes after the wrapper exists, because the generated component is built
        // against the attached fragment.
        injectOnce();
        int i3 = stateIndexAlt + 97;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i2 = 2 % 2;
        int i4 = stateIndex + 31;
        stateIndexAlt = i4 % 128;
        if (i4 % 2 == 0) {
            super.onAttach(activity);
            throw null;
        }
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean z;
        // A non-null wrapper means an earlier attach happened; findActivity resolves the wrapper's
        // activity, and if that differs from the new one, z becomes false.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            int i5 = stateIndexAlt + 29;
            int i6 = stateIndex = i5 % 128;
            int i7 = i5 % 2;
            int i8 = i6 + 81;
            stateIndexAlt = i8 % 128;
            int i9 = i8 % 2;
            z = false;
        } else {
            z = true;
        }
        char[] cArr = {};
        int length = TextUtils.indexOf("", '0', 0, 0) + 94;
        int rotation = 15 - TextUtils.indexOf("", "", 0);
        int offset = 254 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr;
        Object[] result = objArr = new Object[1];
        decodeString(cArr, length, true, rotation, offset, objArr);
        // Throws IllegalStateException with the decoded message when z is false, so a fragment is
        // never reattached to another activity while keeping a stale wrapper.
        Preconditions.checkState(z, ((String) result[0]).intern());
        // Same order as the Context overload: wrapper first, then injection.
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        int i2 = 2 % 2;
        int i4 = stateIndex + 75;
        stateIndexAlt = i4 % 128;
        int i5 = i4 % 2;
        // The null check makes repeated attaches a no-op, so the wrapper stays bound to the
        // context of the first attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        int i3 = stateIndexAlt + 41;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Context getContext() {
        int i2 = 2 % 2;
        if (super.getContext() == null) {
            int i4 = stateIndex + 53;
            int i5 = i4 % 128;
            stateIndexAlt = i5;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Detached with the fix enabled returns null, as a plain Fragment would; with the fix
            // disabled it falls through and returns the wrapper kept from an earlier attach.
            if (!this.disableGetContextFix) {
                i5 += 31;
                stateIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
                return null;
            }
        }
        ensureContextWrapper();
        ContextWrapper contextWrapper = this.contextWrapper;
        int i3 = stateIndex + 109;
        stateIndexAlt = i3 % 128;
        int i6 = i3 % 2;
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle p1) {
        int i2 = 2 % 2;
        int i4 = stateIndexAlt + 105;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            LayoutInflater inflaterCloneInContext = super.onGetLayoutInflater(p1);
            inflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterCloneInContext, this));
            throw null;
        }
        LayoutInflater inflaterCloneInContext2 = super.onGetLayoutInflater(p1);
        // Clones the inflater around the wrapper so inflated views get the Hilt context; the
        // inflater from super is left unchanged.
        LayoutInflater inflaterCloneInContext3 = inflaterCloneInContext2.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterCloneInContext2, this));
        int i3 = stateIndex + 113;
        stateIndexAlt = i3 % 128;
        if (i3 % 2 == 0) {
            int i22 = 53 / 0;
        }
        return inflaterCloneInContext3;
    }

    @Override
    public final Object generatedComponent() {
        int i2 = 2 % 2;
        int i4 = stateIndex + 19;
        stateIndexAlt = i4 % 128;
        int i5 = i4 % 2;
        // The first call here creates the manager through componentManager.
        Object objGeneratedComponent = componentManager().generatedComponent();
        int i3 = stateIndexAlt + 109;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i6 = 96 / 0;
        }
        return objGeneratedComponent;
    }

    // Decodes obfuscated character data through reflectively resolved helpers
    private static void decodeString(char[] cArr, int i, boolean z, int i2, int i3, Object[] objArr) {
        try {
            int i4 = 2 % 2;
            DecodeState state = new DecodeState();
            // The output buffer is sized by i, not by cArr.length.
            char[] cArr2 = new char[i];
            state.index = 0;
            while (state.index < i) {
                int i6 = counterA + 49;
                counterB = i6 % 128;
                int i7 = i6 % 2;
                state.currentChar = cArr[state.index];
                // Shifts the source char by i3; the char cast wraps modulo 65536, so 65530 + 10
                // becomes 4.
                cArr2[state.index] = (char) (i3 + state.currentChar);
                int position = state.index;
                char c = cArr2[position];
                int seed = stateSeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    // Looks up a cached Method by key. On null it resolves one from the descriptor
                    // arguments with parameter types (int, int).
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i8 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 68;
                        int i9 = 1150 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char c1 = (char) (41095 - TextUtils.indexOf("", '0', 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c1, -107704919, false,
                                buildLookupName(b, b1, (byte) (b1 - 1)), new Class[]{int.class, int.class});
                    }
                    // A null receiver means a static method; the boxed Character result replaces
                    // the shifted char at the same position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Unwraps the InvocationTargetException cause so the caller sees the helper's
                    // own exception; a reflective failure without a cause is rethrown as is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                cArr2[position] = charValue;
                try {
                    Object[] args = {state, state};
                    // The second helper receives state twice. The loop has no increment of its
                    // own, so state.index moves only if this call changes it.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int i8 = TextUtils.getOffsetBefore("", 0) + 33;
                        int i9 = 2063 - android.os.Process.getGidForName("");
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char c1 = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 20751);
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c1, -108810886, false,
                                buildLookupName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by i2. For i = 5 and rotation 2, cArr3 "abcde" puts "ab" at positions
            // 3–4 and "cde" at 0–2, giving "cdeab". A rotation above i makes arraycopy throw.
            if (i2 > 0) {
                state.rotation = i2;
                char[] cArr3 = new char[i];
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                System.arraycopy(cArr3, 0, cArr2, i - state.rotation, state.rotation);
                System.arraycopy(cArr3, state.rotation, cArr2, 0, i - state.rotation);
            }
            // Reverses the buffer into cArr4, so "cdeab" becomes "baedc".
            if (z) {
                char[] cArr4 = new char[i];
                state.index = 0;
                int i12 = counterB + 29;
                counterA = i12 % 128;
                int i13 = i12 % 2;
                while (state.index < i) {
                    cArr4[state.index] = cArr2[i - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        // As in the first loop, only this helper can advance state.index, so loop
                        // termination depends on it.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int lastIndexOf = 32 - TextUtils.lastIndexOf("", '0', 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int i14 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 2063;
                            char c = (char) (TextUtils.lastIndexOf("", '0') + 20752);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lastIndexOf, i14, c, -108810886, false,
                                    buildLookupName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                }
                cArr2 = cArr4;
            }
            // The result is returned through objArr[0] because the method itself is void.
            objArr[0] = new String(cArr2);
        } catch (Throwable th3) {
            // Passes every failure out unchecked, including checked throwables from the unwrapped
            // causes.
            throw rethrow(th3);
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second check inside stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = (FragmentComponentManager) createComponentManager(new Object[]{this},
                            -72167904, 72167904, System.identityHashCode(this));
                }
            }
        }
        return this.componentManager;
    }

    private void injectOnce() {
        int i2 = 2 % 2;
        // The flag is set before the injector runs, so a nested attach does not inject again; if
        // injection throws, the flag stays true.
        if (!this.injected) {
            this.injected = true;
            ((ForYouFragment_GeneratedInjector) generatedComponent())
                    .injectForYouFragment((ForYouFragment) UnsafeCasts.unsafeCast(this));
            int i4 = stateIndexAlt + 105;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = stateIndex + 23;
        stateIndexAlt = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i2 = 2 % 2;
        int i4 = stateIndexAlt + 23;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        if (i5 != 0) {
            // Hilt's fragment factory takes the default factory as its fallback.
            DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
            ((Object) null).hashCode();
            throw null;
        }
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public void onStop() {
        int i2 = 2 % 2;
        int i4 = stateIndex + 63;
        stateIndexAlt = i4 % 128;
        int i5 = i4 % 2;
        super.onStop();
        int i3 = stateIndexAlt + 45;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStart() {
        int i2 = 2 % 2;
        int i4 = stateIndexAlt + 121;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        super.onStart();
        int i3 = stateIndex + 27;
        stateIndexAlt = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private FragmentComponentManager newComponentManager() {
        // Returns a fresh manager on every call and does not touch the cached componentManager
        // field.
        return (FragmentComponentManager) createComponentManager(new Object[]{this}, -72167904, 72167904, System.identityHashCode(this));
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int i2 = 2 % 2;
        int i4 = stateIndex + 55;
        int i5 = i4 % 128;
        stateIndexAlt = i5;
        int i6 = i4 % 2;
        try {
            // Keeps the trace handed in by the tracing agent.
            this.trace = trace;
        } catch (Exception e) {
            return;
        }
        if (i6 == 0) {
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Exception e) {
                return;
            }
        }
        i5 += 67;
        stateIndex = i5 % 128;
        int i7 = i5 % 2;
    }

    // Builds the name passed to the reflective lookup from dataBytes
    private static String buildLookupName(int i, int i2, short s) {
        // i3 is the first output byte, i4 is where reading of dataBytes starts (s + 4,
        // pre-incremented before each read), and i5 sets the length.
        int i3 = i * 2 + 112;
        int i4 = s + 4;
        int i5 = i2 * 4;
        byte[] bArr = dataBytes;
        // The length is 1 - 4·i2: i2 = 0 gives one byte, and i2 = -1 gives five.
        byte[] bArr2 = new byte[1 - i5];
        int last = 0 - i5;
        int i6;
        if (bArr == null) {
            i3 = -i3 + i4;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            bArr2[i6] = (byte) i3;
            // The loop stops right after writing index last, so exactly bArr2.length bytes are
            // written.
            if (i6 == last) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255, so
                // negative bytes become 128–255.
                return new String(bArr2, 0);
            }
            i6++;
            i4++;
            // Each later byte is the running value minus the next dataBytes entry.
            i3 = -bArr[i4] + i3;
        }
    }

    /**
     * Erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type only lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
