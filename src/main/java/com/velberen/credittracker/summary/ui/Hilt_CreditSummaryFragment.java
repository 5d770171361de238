/*
 * Hilt base class for the credit summary fragment: it wraps the fragment's context so Hilt
 * bindings resolve, builds the component manager lazily, and injects the fragment once on attach.
 * Both onAttach overloads create the context wrapper, which is kept for the fragment's life, then
 * route through dispatch to injectFragment. getContext, onGetLayoutInflater and generatedComponent
 * all read from that same wrapper and component manager. unscrambleChars and decodeLiteral turn
 * stored character and byte data into strings, calling helper methods found by reflection along
 * the way.
 */
package com.velberen.credittracker.summary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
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

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

abstract class Hilt_CreditSummaryFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Byte table that decodeLiteral walks by index, subtracting one entry per output byte.
     */
    private static final byte[] keyBytes = {};
    private static final int keyLength = 58;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * The three seed fields are each XORed with the same 64-bit mask in unscrambleChars, and all
     * three results go into every output character.
     */
    private static long seedLong = -3362392201356829157L;
    private static int seedInt = -412632416;
    private static char seedChar = 47776;
    /**
     * Created once by initContextWrapper and never replaced, so getContext keeps returning the
     * same wrapper for the fragment's whole life.
     */
    private ContextWrapper contextWrapper;
    private Trace trace;
    /**
     * Volatile so the unlocked first null check in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns the
     * wrapper even after the platform context has gone null.
     */
    private boolean contextFix;
    private final Object lock = new Object();
    /**
     * Set before injection runs, so repeated attach calls inject only once.
     */
    private boolean injected = false;

    /**
     * Only the array is used; the three int arguments are ignored and the array's first element
     * must be this fragment.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return injectFragment(objArr);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        int i = 2 % 2;
        int i2 = stateIndexB + 99;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // that override runs first, while the wrapper is still null.
        super.onAttach(context);
        // The wrapper must exist before injection, because generatedComponent and getContext both
        // rely on it.
        initContextWrapper();
        dispatch(new Object[]{this}, 379905028, -379905028, System.identityHashCode(this));
        int i4 = stateIndexA + 13;
        stateIndexB = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i2 = stateIndexA + 49;
        stateIndexB = i2 % 128;
        boolean validContext;
        ContextWrapper wrapper;
        if (i2 % 2 == 0) {
            super.onAttach(activity);
            wrapper = this.contextWrapper;
            int i3 = 75 / 0;
        } else {
            super.onAttach(activity);
            wrapper = this.contextWrapper;
        }
        // With no wrapper yet the attach is accepted; on a later attach, the kept wrapper must
        // belong to this same activity, or checkState fails.
        if (wrapper == null) {
            validContext = true;
        } else if (FragmentComponentManager.findActivity(wrapper) != activity) {
            int i3 = stateIndexA + 57;
            stateIndexB = i3 % 128;
            int i4 = i3 % 2;
            validContext = false;
        } else {
            validContext = true;
        }
        char[] encoded = new char[0];
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // The sign comparison adds -1, 0 or 1 to the key passed to unscrambleChars.
        char key = (char) (52010 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1));
        char[] table = new char[0];
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int shift = 1201754260 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char[] keyChars = new char[0];
        Object[] result = new Object[1];
        unscrambleChars(encoded, key, table, shift, keyChars, result);
        // The string unscrambleChars leaves in result[0] becomes the failure message for
        // checkState.
        Preconditions.checkState(validContext, ((String) result[0]).intern());
        // Harmless if onAttach(Context) already ran: initContextWrapper only builds the wrapper
        // when it is null, and injectFragment checks the injected flag.
        initContextWrapper();
        dispatch(new Object[]{this}, 379905028, -379905028, System.identityHashCode(this));
    }

    private void initContextWrapper() {
        int i = 2 % 2;
        int i2 = stateIndexA;
        int i3 = i2 + 31;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
        // Lazy creation means every caller shares one wrapper built around the first non-null
        // platform context.
        if (this.contextWrapper == null) {
            i2 += 11;
            stateIndexB = i2 % 128;
            if (i2 % 2 == 0) {
                this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                this.contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                int i5 = 21 / 0;
            } else {
                this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                this.contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        }
        int i6 = stateIndexB + 77;
        stateIndexA = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        int i = 2 % 2;
        // Once the platform context is gone, the method returns null unless contextFix is set;
        // with the flag set it still hands back the stored wrapper.
        if (super.getContext() == null) {
            int i2 = stateIndexB + 97;
            stateIndexA = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (!this.contextFix) {
                return null;
            }
        }
        initContextWrapper();
        Context context = this.contextWrapper;
        int i3 = stateIndexB + 19;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
        return context;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i2 = stateIndexB + 85;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone bound to a Hilt context wrapper lets views inflated for this
        // fragment reach the fragment's component.
        LayoutInflater cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        int i4 = stateIndexA + 53;
        stateIndexB = i4 % 128;
        int i5 = i4 % 2;
        return cloneInContext;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        int i = 2 % 2;
        int i2 = stateIndexB + 103;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
        // Goes through componentManager, so the first call also builds the manager.
        Object component = componentManager().generatedComponent();
        int i4 = stateIndexA + 97;
        stateIndexB = i4 % 128;
        int i5 = i4 % 2;
        return component;
    }

    private FragmentComponentManager createComponentManager() {
        int i = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(this);
        int i2 = stateIndexB + 81;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
        return manager;
    }

    // Decodes the scrambled characters of "encoded" and stores the resulting string in result[0].
    private static void unscrambleChars(char[] encoded, char key, char[] table, int shift, char[] keyChars, Object[] result) {
        try {
            int i = 2 % 2;
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            // Works on copies of keyChars and table, so the caller's arrays are left unchanged
            // even though entries are overwritten below.
            int keyCount = keyChars.length;
            char[] keyCopy = new char[keyCount];
            int tableCount = table.length;
            char[] tableCopy = new char[tableCount];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyCount);
            System.arraycopy(table, 0, tableCopy, 0, tableCount);
            keyCopy[0] ^= key;
            tableCopy[2] += (char) shift;
            int length = encoded.length;
            char[] decoded = new char[length];
            // CoroutineDebuggingKt on the state object is the loop position; it indexes encoded
            // and decoded and is stepped once per character.
            state.CoroutineDebuggingKt = 0;
            while (state.CoroutineDebuggingKt < length) {
                int i2 = stateB + 55;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                int tableIndex;
                try {
                    Object[] args = {state};
                    // Each helper is first looked up by a single int id; only if that returns null
                    // is the longer lookup with extra arguments and a parameter type list used.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(16 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                                2247 - TextUtils.getOffsetAfter("", 0),
                                (char) (59292 - TextUtils.lastIndexOf("", '0', 0, 0)), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method; throwing the cause
                    // passes the helper's own exception up instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        int first = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int second = 596 - android.os.Process.getGidForName("");
                        char third = (char) (TextUtils.indexOf("", "", 0) + 54782);
                        byte seed = (byte) -1;
                        byte next = (byte) (seed + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
                                decodeLiteral(seed, next, (byte) next), new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The position modulo 4 indexes keyCopy, so keyChars must hold at least four
                // entries for this read to stay in range.
                int scrambledKey = keyCopy[state.CoroutineDebuggingKt % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scrambledKey;
                    args[0] = state;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int first = 19 - View.getDefaultSize(0, 0);
                        int second = 801 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char third = (char) (Color.rgb(0, 0, 0) + 16777216);
                        byte seed = (byte) -1;
                        byte next = (byte) (seed + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
                                decodeLiteral(seed, next, (byte) (next + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedKey = keyCopy[keyIndex] * 32718;
                char tableChar2 = tableCopy[tableIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = mixedKey;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int first = 43 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int second = 1259 - Gravity.getAbsoluteGravity(0, 0);
                        char third = (char) (TextUtils.indexOf("", "", 0, 0) + 16855);
                        byte seed = (byte) -1;
                        byte next = (byte) (seed + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
                                decodeLiteral(seed, next, (byte) (next + 2)), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back into tableCopy and keyCopy at keyIndex makes each later character
                // depend on the ones decoded before it.
                tableCopy[keyIndex] = charValue;
                keyCopy[keyIndex] = state.ArtificialStackFrames;
                int position = state.CoroutineDebuggingKt;
                char encodedChar = encoded[state.CoroutineDebuggingKt];
                // The output character is the low 16 bits of the XOR of the updated key entry, the
                // encoded character and the three masked seeds.
                decoded[position] = (char) (int) (keyCopy[keyIndex] ^ encodedChar ^ (seedLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (seedInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (seedChar ^ 0xe14dfb12e767baa0L));
                state.CoroutineDebuggingKt++;
            }
            String str = new String(decoded);
            int i4 = stateA + 57;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            result[0] = str;
        } catch (Throwable th) {
            // rethrow lets checked exceptions from the reflective calls leave this method without
            // a throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips locking once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private static Object injectFragment(Object[] objArr) {
        Hilt_CreditSummaryFragment fragment = (Hilt_CreditSummaryFragment) objArr[0];
        int i = 2 % 2;
        int i2 = stateIndexB + 99;
        int i3 = i2 % 128;
        stateIndexA = i3;
        int i4 = i2 % 2;
        // Only the first call injects; the flag is set before the component is asked, and later
        // calls return null with no effect.
        if (!fragment.injected) {
            i3 += 123;
            stateIndexB = i3 % 128;
            int i5 = i3 % 2;
            fragment.injected = true;
            ((CreditSummaryFragment_GeneratedInjector) fragment.generatedComponent())
                    .injectCreditSummaryFragment((CreditSummaryFragment) UnsafeCasts.unsafeCast(fragment));
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i2 = stateIndexA + 7;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
        // Wraps the default factory in Hilt's fragment factory, so ViewModels requested by this
        // fragment can receive injected dependencies.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        int i4 = stateIndexA + 55;
        stateIndexB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return factory;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        int i = 2 % 2;
        int i2 = stateIndexA + 77;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
        super.onStop();
        int i4 = stateIndexB + 81;
        stateIndexA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int i = 2 % 2;
        int i2 = stateIndexB + 13;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
        super.onStart();
        if (i3 != 0) {
            int i4 = 75 / 0;
        }
    }

    private void inject() {
        dispatch(new Object[]{this}, 379905028, -379905028, System.identityHashCode(this));
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        int i = 2 % 2;
        int i2 = stateIndexB + 111;
        int i3 = stateIndexA = i2 % 128;
        int i4 = i2 % 2;
        try {
            // Stores the trace handed in through the tracing interface; nothing in this class
            // reads it.
            this.trace = trace;
        } catch (Exception e) {
            return;
        }
        int i5 = i3 + 11;
        stateIndexB = i5 % 128;
        int i6 = i5 % 2;
    }

    // Builds a short literal from the keyBytes table.
    private static String decodeLiteral(int offset, short count, int base) {
        int doubled = count * 2;
        int index = offset + 4;
        int value = base + 67;
        byte[] table = keyBytes;
        // The output holds 1 - 2*count bytes, and the loop stops at the last index. With count 0
        // it writes one byte and returns before reading the table.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // A null table subtracts the current value from the index once before the loop; otherwise
        // the value starts at base + 67.
        if (table == null) {
            value = index + -value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every character,
                // so each byte becomes one char.
                return new String(bytes, 0);
            }
            position++;
            // Each later byte is the previous value minus the table entry at the next index,
            // starting from offset + 5.
            value += -table[index];
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable is rethrown unwrapped; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
