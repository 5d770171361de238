/*
 * Gives the EnterPIIStep5 fragment its Hilt wiring. On attach it wraps the host context in a
 * component context, lazily builds one FragmentComponentManager per instance under double-checked
 * locking, and marks the fragment injected once. getContext, onGetLayoutInflater and the
 * view-model factory all go through that wrapper or manager, so inflated views and view models see
 * the generated component. Static counters (flowState, flowStep, decodeCounter, decodeToggle) are
 * advanced modulo 128 throughout, and their parity picks between branches. decipher rebuilds the
 * message passed to the attach-time precondition from a character table plus reflectively loaded
 * helpers, and decodeString builds the string handed to MethodCache.load.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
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

import cipher.CipherState;
import cipher.MethodCache;

public abstract class Hilt_EnterPIIStep5 extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Source bytes read by decodeString; it walks them at the offsets derived from its arguments.
     */
    private static final byte[] encodedBytes = {};
    private static final int decoderSeed;
    /**
     * decodeCounter and decodeToggle are stepped by each other inside decipher, always kept in
     * 0..127 by the modulo 128 updates.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * flowState and flowStep are updated in turn by nearly every instance method; each new value
     * is the other plus a constant, reduced modulo 128, and the sum's parity chooses a branch.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Table whose characters are transformed one by one at the start of decipher and then indexed
     * as row * width + column.
     */
    private static char[] cipherTable;
    /**
     * Seed that decipher passes through the same reflective transform as the table to obtain the
     * table's row width.
     */
    private static char tableWidthKey;
    /**
     * Trace handed in through _nr_setTrace; nothing else in this class reads it.
     */
    private Trace trace;
    /**
     * Wrapper around the base context created once by ensureComponentContext and returned by
     * getContext; null until the first attach.
     */
    private ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix on first context creation; when false, getContext returns
     * null while the fragment has no base context.
     */
    private boolean getContextFix;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully constructed
     * manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager = null;
    private final Object lock = new Object();
    /**
     * Set before the component is fetched in inject, so that both onAttach overloads running on
     * one fragment inject at most once.
     */
    private boolean injected = false;

    static {
        decoderSeed = 31;
        decodeCounter = 0;
        decodeToggle = 1;
        flowState = 0;
        flowStep = 1;
        cipherTable = new char[]{};
        tableWidthKey = '\ucfcc';
    }

    /**
     * Static factory called from componentManager and createComponentManager; only objArr[0], the
     * fragment, is used and the three int arguments do not affect the result.
     */
    public static Object newComponentManager(Object[] objArr, int i, int i2, int i3) {
        Hilt_EnterPIIStep5 hilt_EnterPIIStep5 = (Hilt_EnterPIIStep5) objArr[0];
        int i4 = 2 % 2;
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(hilt_EnterPIIStep5);
        int i5 = flowStep + 87;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return fragmentComponentManager;
    }

    Hilt_EnterPIIStep5() {
    }

    @Override
    public void onAttach(Context context) {
        int i = flowState + 69;
        flowStep = i % 128;
        if (i % 2 == 0) {
            super.onAttach(context);
            ensureComponentContext();
            inject();
            throw null;
        }
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment may be attached again later; z stays true when no wrapper exists yet or when
        // the wrapper's activity is the one now attaching, and becomes false otherwise.
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        if (contextWrapper != null) {
            int i3 = flowState + 75;
            flowStep = i3 % 128;
            if (i3 % 2 == 0) {
                Context context = FragmentComponentManager.findActivity(contextWrapper);
                int i4 = 66 / 0;
                if (context != activity) {
                    z = false;
                }
            } else if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                z = false;
            }
        }
        if (z) {
            int i7 = flowStep + 53;
            flowState = i7 % 128;
            int i8 = i7 % 2;
        }
        // Builds the precondition message from an empty input; the byte offset and length come
        // from platform calls combined as a sign comparison, and the result is read back from
        // objArr[0].
        char[] cArr = new char[0];
        float minVolume = AudioTrack.getMinVolume();
        Object[] objArr = new Object[1];
        decipher(cArr, (byte) (83 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))), (short) (93 + (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1))), objArr);
        // Fails with the deciphered message when the stored wrapper belongs to a different
        // activity than this attach.
        Preconditions.checkState(z, ((String) objArr[0]).intern());
        ensureComponentContext();
        inject();
        int i5 = flowStep + 23;
        flowState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Creates the component wrapper lazily from the base context, so repeated attaches reuse the
     * first wrapper and the context-fix flag is read only once.
     */
    private void ensureComponentContext() {
        int i1 = flowStep + 9;
        int i2 = i1 % 128;
        flowState = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (this.componentContext == null) {
            int i = i2 + 9;
            flowStep = i % 128;
            int i3 = i % 2;
            // Both calls use super.getContext() to avoid recursing into the overridden getContext,
            // which itself calls this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        int i = flowStep + 55;
        flowState = i % 128;
        int i2 = i % 2;
        if (super.getContext() == null) {
            int i3 = flowState + 11;
            int i4 = i3 % 128;
            flowStep = i4;
            if (i3 % 2 == 0) {
                throw null;
            }
            if (!this.getContextFix) {
                int i5 = i4 + 75;
                flowState = i5 % 128;
                int i6 = i5 % 2;
                return null;
            }
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = flowState + 31;
        flowStep = i % 128;
        if (i % 2 == 0) {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            LayoutInflater cloned = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            int i2 = 41 / 0;
            return cloned;
        }
        LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));
    }

    @Override
    public final Object generatedComponent() {
        int i = flowStep + 49;
        flowState = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            componentManager().generatedComponent();
            throw null;
        }
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the first null test skips the lock once the manager exists, the
     * second inside the lock stops two threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    // Passes this fragment as element 0 of the argument array; the identity hash
                    // code is an extra argument that newComponentManager ignores.
                    this.componentManager = (FragmentComponentManager) newComponentManager(new Object[]{this}, 910063003, -910063003, System.identityHashCode(this));
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Builds a fresh manager without storing it or taking the lock; componentManager remains the
     * path that caches one.
     */
    private FragmentComponentManager createComponentManager() {
        return (FragmentComponentManager) newComponentManager(new Object[]{this}, 910063003, -910063003, System.identityHashCode(this));
    }

    /**
     * Runs once per instance thanks to the injected flag; it fetches the generated component,
     * which builds the component manager on first use, and casts both it and this fragment.
     */
    private void inject() {
        int i = flowState;
        int i2 = i + 5;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        if (!this.injected) {
            int i4 = i + 125;
            flowStep = i4 % 128;
            int i5 = i4 % 2;
            this.injected = true;
            EnterPIIStep5_GeneratedInjector injector = (EnterPIIStep5_GeneratedInjector) generatedComponent();
            EnterPIIStep5 fragment = (EnterPIIStep5) UnsafeCasts.unsafeCast(this);
        }
        int i6 = flowStep + 51;
        flowState = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = flowStep + 89;
        flowState = i % 128;
        boolean z = i % 2 != 0;
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        if (z) {
            DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
            throw null;
        }
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    // Decrypts a string: the table and its width are transformed reflectively, the input is
    // then read in pairs against the table and every character is finally XOR-ed.
    private static void decipher(char[] cArr, byte b, int i, Object[] objArr) {
        try {
            CipherState state = new CipherState();
            char[] table = cipherTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int i3 = 0;
                while (i3 < length) {
                    int i4 = decodeCounter + 17;
                    decodeToggle = i4 % 128;
                    if (i4 % 2 == 0) {
                        char c = table[i3];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            // The transform method is looked up by key first and loaded only when
                            // the lookup returns null; the load arguments are built from platform
                            // calls and constants.
                            Object method = MethodCache.getCached(-1302920988);
                            if (method == null) {
                                int i5 = 41 - (android.os.Process.myPid() >> 22);
                                int i6 = 1218 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char c1 = (char) Gravity.getAbsoluteGravity(0, 0);
                                byte b1 = (byte) 0;
                                method = MethodCache.load(i5, i6, c1, 1453215924, false,
                                        decodeString(b1, (byte) b1, (byte) encodedBytes.length), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Reflective invocation wraps errors thrown by the target, so the
                            // cause is rethrown when present to surface the helper's own
                            // exception.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decodedTable[i3] = decoded;
                        i3 <<= 1;
                        continue;
                    }
                    char c = table[i3];
                    char decoded;
                    try {
                        Object[] args = {(int) c};
                        Object method = MethodCache.getCached(-1302920988);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int i5 = 41 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                            int i6 = 1218 - (android.os.Process.myPid() >> 22);
                            char c1 = (char) KeyEvent.normalizeMetaState(0);
                            byte b1 = (byte) 0;
                            method = MethodCache.load(i5, i6, c1, 1453215924, false,
                                    decodeString(b1, (byte) b1, (byte) encodedBytes.length), new Class[]{int.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedTable[i3] = decoded;
                    i3++;
                }
                table = decodedTable;
            }
            char widthKey = tableWidthKey;
            char width;
            try {
                Object[] args = {(int) widthKey};
                Object method = MethodCache.getCached(-1302920988);
                if (method == null) {
                    int i5 = (ViewConfiguration.getTapTimeout() >> 16) + 41;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    int i6 = 1218 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1));
                    char c1 = (char) KeyEvent.getDeadChar(0, 0);
                    byte b1 = (byte) 0;
                    method = MethodCache.load(i5, i6, c1, 1453215924, false,
                            decodeString(b1, (byte) b1, (byte) encodedBytes.length), new Class[]{int.class});
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // For an odd length the last character is decoded alone by subtracting b, and the pair
            // loop then covers only the even prefix; for example i = 5 gives i2 = 4, output[4] =
            // input[4] - b, and pairs start at 0 and 2.
            char[] cArr4 = new char[i];
            int i2;
            if (i % 2 != 0) {
                i2 = i - 1;
                cArr4[i2] = (char) (cArr[i2] - b);
            } else {
                i2 = i;
            }
            // Pair loop reads input[index] and input[index + 1], so it needs an even bound i2 no
            // larger than the input length.
            if (i2 > 1) {
                state.index = 0;
                while (state.index < i2) {
                    state.first = cArr[state.index];
                    state.second = cArr[state.index + 1];
                    // A pair of identical characters is not looked up in the table; both
                    // characters are just shifted down by b.
                    if (state.first == state.second) {
                        int i7 = decodeToggle + 11;
                        decodeCounter = i7 % 128;
                        int i8 = i7 % 2;
                        cArr4[state.index] = (char) (state.first - b);
                        cArr4[state.index + 1] = (char) (state.second - b);
                    } else {
                        int column;
                        try {
                            // A reflective helper takes the shared state and table width and
                            // returns a column that is compared with state.secondColumn to choose
                            // the case below.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = MethodCache.getCached(655524774);
                            if (method == null) {
                                int i5 = ImageFormat.getBitsPerPixel(0) + 24;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int i6 = (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 1926;
                                char c1 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4345);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodCache.load(i5, i6, c1, -1009003530, false,
                                        decodeString(b1, b2, (byte) (b2 + 1)),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // In this case one output index comes from a second reflective helper and
                        // the other is the second character's own cell, secondRow * width +
                        // secondColumn.
                        if (column == state.secondColumn) {
                            int i9 = decodeCounter + 107;
                            decodeToggle = i9 % 128;
                            int i10 = i9 % 2;
                            int intValue;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = MethodCache.getCached(41266691);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i5 = 69 - (currentThreadTimeMillis < -1L ? -1
                                            : (currentThreadTimeMillis == -1L ? 0 : 1));
                                    float pointLength = PointF.length(0.0f, 0.0f);
                                    int i6 = 1150 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1));
                                    char c1 = (char) (41096 - Color.red(0));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodCache.load(i5, i6, c1, -423821741, false,
                                            decodeString(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int i11 = state.secondRow * width + state.secondColumn;
                            cArr4[state.index] = table[intValue];
                            cArr4[state.index + 1] = table[i11];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int i20 = state.firstRow * width + state.firstColumn;
                            int i21 = state.secondRow * width + state.secondColumn;
                            cArr4[state.index] = table[i20];
                            cArr4[state.index + 1] = table[i21];
                        } else {
                            int i26 = state.firstRow * width + state.secondColumn;
                            int i27 = state.secondRow * width + state.firstColumn;
                            cArr4[state.index] = table[i26];
                            cArr4[state.index + 1] = table[i27];
                        }
                    }
                    state.index += 2;
                    int i28 = decodeToggle + 47;
                    decodeCounter = i28 % 128;
                    if (i28 % 2 != 0) {
                        int i29 = 4 / 5;
                    }
                }
            }
            // Every output character, including the odd trailing one, is XOR-ed with the same
            // constant before the String is built.
            for (int i30 = 0; i30 < i; i30++) {
                int i31 = decodeToggle + 63;
                decodeCounter = i31 % 128;
                int i32 = i31 % 2;
                cArr4[i30] ^= 0x359a;
            }
            objArr[0] = new String(cArr4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces s * 4 + 1 bytes: the first is 121 - 2 * b and each later one subtracts the next
     * encodedBytes entry, starting at index 4 - 3 * s2.
     */
    private static String decodeString(short s, short s2, byte b) {
        int i = 121 - b * 2;
        int i1 = 3 - s2 * 3;
        byte[] bArr = encodedBytes;
        int i2 = s * 4;
        byte[] bArr2 = new byte[i2 + 1];
        int i3 = -1;
        // When there is no source array the start value becomes i1 - i2 instead of 121 - 2 * b.
        if (bArr == null) {
            i = i1 + -i2;
        }
        while (true) {
            i3++;
            i1++;
            bArr2[i3] = (byte) i;
            if (i3 == i2) {
                // Uses the high-byte String constructor, so each byte becomes one char whose high
                // byte is zero.
                return new String(bArr2, 0);
            }
            i += -bArr[i1];
        }
    }

    @Override
    public void onStop() {
        int i = flowStep + 115;
        flowState = i % 128;
        int i2 = i % 2;
        super.onStop();
        int i3 = flowState + 75;
        flowStep = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onStart() {
        int i = flowState + 91;
        flowStep = i % 128;
        int i2 = i % 2;
        super.onStart();
        if (i2 == 0) {
            throw null;
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            int i = flowStep;
            int i2 = i + 17;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            this.trace = trace;
            int i4 = i + 63;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        } catch (Exception unused) {
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
