/*
 * Wires Hilt dependency injection into a fragment base class and builds a precondition message
 * from encoded characters. On attach, the host context is wrapped once by FragmentComponentManager
 * and injection runs, so getContext and the layout inflater hand out contexts tied to this
 * fragment's component. The component manager is created lazily under double-checked locking and
 * shared by generatedComponent and inject. Static counters shared by every instance are stepped on
 * most calls, and their parity decides which branch runs. A New Relic trace object is stored
 * through the agent's field interface.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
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

import o.DecodeState;
import o.MediaBrowserCompat;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Built once in ensureContext from super.getContext(). getContext returns it, and
     * onAttach(Activity) unwraps it to see whether the fragment is being attached to a different
     * activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds what isFragmentGetContextFixDisabled reported when the wrapper was made. When true,
     * getContext keeps returning the existing wrapper after super.getContext() has gone null,
     * instead of null.
     */
    private boolean getContextFixEnabled;
    /**
     * Volatile, so a thread that reads it outside the lock in componentManager sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Read by inject to skip the injection step once this flag is true.
     */
    private boolean injected = false;
    /**
     * Only written, through _nr_setTrace; nothing in this class reads it.
     */
    private Trace trace;

    private static final byte[] keyTable = {};
    private static final int key = 169;
    // counters stepped on every call; their parity picks the branches taken
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateProxy = 0;
    private static int stateService = 1;
    /**
     * Passed as the second argument to the per-character transform in decodeString.
     */
    private static int seed = 1474948470;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    Hilt_BaseFragment() {
    }

    /**
     * super.onAttach must come first, because ensureContext builds its wrapper from
     * super.getContext(), which is only set once the fragment is attached. Injection then runs
     * against the component reached through that wrapper.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        int i = 2 % 2;
        int i2 = stateService;
        int i3 = i2 + 25;
        stateProxy = i3 % 128;
        if (i3 % 2 == 0) {
            super.onAttach(context);
            ensureContext();
            inject();
            int i4 = stateService + 73;
            stateProxy = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        super.onAttach(context);
        ensureContext();
        inject();
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Older attach overload. When a wrapper already exists from an earlier attach, it must belong
     * to this same activity, or Preconditions.checkState fails with the message built by
     * decodeString.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // A null wrapper means this is the first attach, so that case counts as the same activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            int i3 = stateProxy + 99;
            stateService = i3 % 128;
            int i4 = i3 % 2;
            sameActivity = false;
        } else {
            int i3 = stateService + 15;
            stateProxy = i3 % 128;
            int i4 = i3 % 2;
            sameActivity = true;
        }
        // MeasureSpec.getSize(0) and Color.blue(0) are both 0, so the length is 93 and the offset
        // is 151. The rotation is 55 plus the sign of the scroll friction, which is 1 for any
        // positive friction.
        int size = 93 + View.MeasureSpec.getSize(0);
        char[] chars = new char[0];
        int blue = 151 + Color.blue(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i5 = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        Object[] result = new Object[1];
        // The message is built before checkState runs, so it is decoded even when the check
        // passes.
        decodeString(size, chars, blue, 55 + i5, true, result);
        Preconditions.checkState(sameActivity, ((String) result[0]).intern());
        // Runs ensureContext and inject in the same order as onAttach(Context). ensureContext does
        // nothing if the wrapper already exists, and inject does nothing once the injected flag is
        // set.
        ensureContext();
        inject();
        int i6 = stateProxy;
        int i7 = i6 + 47;
        stateService = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Idempotent: the wrapper and the flag are set together, and only when no wrapper exists yet.
     * Later calls keep the first wrapper even if the fragment's base context changes.
     */
    private void ensureContext() {
        int i = 2 % 2;
        int i2 = stateProxy;
        int i3 = i2 + 47;
        stateService = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this.contextWrapper == null) {
            int i5 = i2 + 59;
            stateService = i5 % 128;
            int i6 = i5 % 2;
            // Passes this fragment, so the wrapper can resolve the fragment's own component.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            int i7 = stateService + 21;
            stateProxy = i7 % 128;
            if (i7 % 2 != 0) {
                int i9 = 4 / 2;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        int i = 2 % 2;
        int i2 = stateProxy;
        int i3 = i2 + 69;
        stateService = i3 % 128;
        int i4 = i3 % 2;
        // When the fragment is detached, super.getContext() is null. The result then depends on
        // getContextFixEnabled: false returns null, and true falls through to return the stored
        // wrapper.
        if (super.getContext() == null) {
            if ((this.getContextFixEnabled ? 'G' : '6') != 'G') {
                int i5 = i2 + 123;
                stateService = i5 % 128;
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
        }
        ensureContext();
        return this.contextWrapper;
    }

    /**
     * Unlike getContext, this makes a new wrapper around the inflater's context on every call.
     * Views inflated with the clone therefore get a context that can reach this fragment's
     * component.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i2 = stateService;
        int i3 = i2 + 77;
        stateProxy = i3 % 128;
        int i4 = i3 % 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        LayoutInflater cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        int i5 = stateService + 37;
        stateProxy = i5 % 128;
        int i6 = i5 % 2;
        return cloneInContext;
    }

    /**
     * Delegates to componentManager(), so the first call also creates the manager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        int i = 2 % 2;
        int i2 = stateService;
        int i3 = i2 + 93;
        stateProxy = i3 % 128;
        int i4 = i3 % 2;
        Object generatedComponent = componentManager().generatedComponent();
        int i5 = stateProxy;
        int i6 = i5 + 47;
        stateService = i6 % 128;
        int i7 = i6 % 2;
        return generatedComponent;
    }

    // Rebuilds a string from encoded chars: each char is offset and transformed, then the result is
    // optionally rotated and reversed. The decoded string is stored in result[0].
    private static void decodeString(int length, char[] chars, int offset, int rotation, boolean reverse, Object[] result) {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.mark = 0;
            Throwable error;
            decode:
            while (true) {
                // Nothing else in the loop increments state.mark, so moving to the next index
                // relies on the reflected call made after each char.
                if (state.mark >= length) {
                    if (rotation > 0) {
                        int i2 = stateA + 89;
                        stateB = i2 % 128;
                        int i3 = i2 % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // Copies the first shift chars to the tail; the next line copies the
                        // remaining chars to the front, giving a left rotation.
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.mark = 0;
                        while (state.mark < length) {
                            int i2 = stateA + 29;
                            stateB = i2 % 128;
                            if (i2 % 2 == 0) {
                                reversed[state.mark] = decoded[length >>> state.mark >> 1];
                                try {
                                    Object[] args = {state, state};
                                    // The lookup by number is tried first. Only when it yields
                                    // null is the method obtained through the longer overload,
                                    // named by decodeLiteral and taking two Object parameters.
                                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                    if (advance == null) {
                                        int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 33;
                                        int i4 = android.os.Process.getGidForName("") + 2065;
                                        char c = (char) (20751 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                        byte b = (byte) (key & 7);
                                        byte b1 = (byte) (b - 1);
                                        advance = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -108810886, false,
                                                decodeLiteral(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, args);
                                } catch (Throwable th) {
                                    error = th;
                                    break decode;
                                }
                            } else {
                                // Mirrors the index: with length 5, mark 0 reads index 4 and mark
                                // 4 reads index 0.
                                reversed[state.mark] = decoded[length - state.mark - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                    if (advance == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int i3 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32;
                                        int i4 = android.os.Process.getGidForName("") + 2065;
                                        char c = (char) (20751 - TextUtils.getCapsMode("", 0, 0));
                                        byte b = (byte) (key & 7);
                                        byte b1 = (byte) (b - 1);
                                        advance = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -108810886, false,
                                                decodeLiteral(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, args);
                                } catch (Throwable th) {
                                    error = th;
                                    break decode;
                                }
                            }
                        }
                        int i2 = stateA + 101;
                        stateB = i2 % 128;
                        if (i2 % 2 == 0) {
                            int i3 = 3 / 5;
                        }
                        // The reversed array replaces decoded only after every index has been
                        // filled.
                        decoded = reversed;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                int i2 = stateB + 55;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                state.value = chars[state.mark];
                decoded[state.mark] = (char) (offset + state.value);
                int index = state.mark;
                char c = decoded[index];
                int i4 = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = i4;
                    args[0] = (int) c;
                    // Expects a static method of (int, int) that returns a Character. Its result
                    // overwrites the char just produced from offset + value.
                    Object transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (transform == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i5 = 69 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int i6 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1149;
                        char c1 = (char) (TextUtils.getOffsetBefore("", 0) + 41096);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, -107704919, false,
                                decodeLiteral(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    // Unboxing the Character return value fails if the reflected method returns
                    // null.
                    charValue = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (advance == null) {
                        int i5 = (android.os.Process.myPid() >> 22) + 33;
                        int i6 = 2064 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        char c1 = (char) (20751 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte b = (byte) (key & 7);
                        byte b1 = (byte) (b - 1);
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, -108810886, false,
                                decodeLiteral(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            // Reflection wraps a failure inside the invoked method in an
            // InvocationTargetException. Rethrowing its cause surfaces the real error, and the
            // bare throwable is rethrown when there is no cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // Checked throwables from reflection leave through sneakyThrow unchanged and
            // undeclared.
            throw sneakyThrow(th);
        }
    }

    private FragmentComponentManager createComponentManager() {
        int i = 2 % 2;
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(this);
        int i2 = stateProxy + 83;
        stateService = i2 % 128;
        int i3 = i2 % 2;
        return fragmentComponentManager;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager. Only the first one to take the lock assigns it.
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
     * Does nothing once injected is true. Otherwise the component is cast to
     * BaseFragment_GeneratedInjector, so a component of another type fails here with
     * ClassCastException.
     */
    protected void inject() {
        int i = 2 % 2;
        int i2 = stateProxy;
        int i3 = i2 + 53;
        stateService = i3 % 128;
        int i4 = i3 % 2;
        if (!this.injected) {
            int i5 = i2 + 103;
            stateService = i5 % 128;
            if (i5 % 2 == 0) {
                this.injected = false;
                BaseFragment_GeneratedInjector injector = (BaseFragment_GeneratedInjector) generatedComponent();
            } else {
                this.injected = true;
                BaseFragment_GeneratedInjector injector = (BaseFragment_GeneratedInjector) generatedComponent();
            }
            BaseFragment fragment = (BaseFragment) UnsafeCasts.unsafeCast(this);
        }
        int i6 = stateProxy + 1;
        stateService = i6 % 128;
        int i7 = i6 % 2;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i2 = stateProxy;
        int i3 = i2 + 55;
        stateService = i3 % 128;
        int i4 = i3 % 2;
        // Hilt's fragment factory receives the framework default as its delegate, so view models
        // are created through this fragment's component as well as the default factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (i4 == 0) {
            int i5 = 57 / 0;
        }
        return factory;
    }

    /**
     * Adds nothing to the framework stop beyond stepping the shared counters.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        int i = 2 % 2;
        int i2 = stateService;
        int i3 = i2 + 13;
        stateProxy = i3 % 128;
        int i4 = i3 % 2;
        super.onStop();
        int i5 = stateService + 77;
        stateProxy = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Calls the framework start, then steps the shared counters.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int i = 2 % 2;
        int i2 = stateService;
        int i3 = i2 + 75;
        stateProxy = i3 % 128;
        int i4 = i3 % 2;
        super.onStart();
        if (i4 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        int i = 2 % 2;
        int i2 = stateProxy;
        int i3 = i2 + 81;
        int i4 = i3 % 128;
        stateService = i4;
        if (i3 % 2 != 0) {
            this.trace = trace;
            int i5 = i4 + 37;
            stateProxy = i5 % 128;
            int i6 = i5 % 2;
        } else {
            try {
                this.trace = trace;
                // the NullPointerException raised here is swallowed below
                throw null;
            } catch (Exception e) {
            }
        }
    }

    // Builds a short string by walking keyTable from the given position.
    private static String decodeLiteral(int base, short position, byte size) {
        // The output holds 1 - 2 * size bytes, so a size of 0 gives one byte and a size of -1
        // gives three.
        int i1 = size * 2;
        int i2 = position * 3 + 4;
        byte[] table = keyTable;
        // The first byte is base * 2 + 112, truncated to a byte. Each later byte subtracts the
        // next keyTable entry from the running value.
        int i3 = base * 2 + 112;
        byte[] bytes = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5 = -1;
        if (table == null) {
            // Only runs when the table is null, adjusting the start value and skipping one table
            // position.
            i3 = -i3 + i4;
            i2++;
            i5 = -1;
        }
        while (true) {
            i5++;
            bytes[i5] = (byte) i3;
            // Stops once the last index of the output is filled, and returns the bytes using 0 as
            // the high byte of each char.
            if (i5 == i4) {
                return new String(bytes, 0);
            }
            i3 = -table[i2] + i3;
            i2++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
