/*
 * Base fragment for the score-change screen that gives it a Hilt-aware context and looks up its
 * generated component. Each onAttach overload calls super first, then builds a ContextWrapper once
 * and runs inject(). inject() runs the lookup only while the injected flag is false. getContext
 * and onGetLayoutInflater hand out the wrapper, or an inflater bound to a new wrapper, so code
 * using them sees the component context. The Activity overload first checks that an existing
 * wrapper belongs to the same activity, and it takes its failure message from decodeString.
 * decodeString rebuilds text from a char array through reflectively resolved helpers, and
 * stringFromBytes builds the helpers' name arguments from a static byte table. The static counters
 * are shared by every instance and are stepped modulo 128.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.shared.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import runtime.MethodCache;
import runtime.ReadState;

public abstract class Hilt_ScoreChangeFragment extends BaseFragment {
    /**
     * Running-sum source table for stringFromBytes, assigned in the static block.
     */
    private static final byte[] encodedBytes;
    private static final int keySeed;
    private static int readIndex;
    /**
     * stateProxy and stateSlot are stepped by each lifecycle method; readIndex and writeIndex are
     * stepped only inside decodeString.
     */
    private static int stateProxy;
    private static int stateSlot;
    /**
     * Passed as the second int argument to the per-character helper in decodeString.
     */
    private static int stateValue;
    private static int writeIndex;
    /**
     * Null until initComponentManager first runs; after that it is reused for the fragment's
     * lifetime.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; when
     * true, getContext returns the wrapper even after the base context is gone.
     */
    private boolean fragmentGetContextFix;
    private boolean injected = false;

    public Hilt_ScoreChangeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        int r = 2 % 2;
        // With stateProxy 1, this sets stateSlot to 28.
        stateSlot = (stateProxy + 27) % 128;
        super.onAttach(context);
        // super.onAttach must come first so that super.getContext() is non-null when the wrapper
        // is built, and the wrapper must exist before inject().
        initComponentManager();
        inject();
        // With stateProxy 1, counter is 100, which is even, so the method returns normally.
        int counter = stateProxy + 99;
        stateSlot = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean flag;
        int r = 2 % 2;
        int counter = stateProxy + 73;
        stateSlot = counter % 128;
        if (counter % 2 != 0) {
            super.onAttach(activity);
            throw null;
        }
        super.onAttach(activity);
        // flag stays true when no wrapper exists yet; it is false only when a wrapper exists whose
        // activity differs from the one now attaching.
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null) {
            stateProxy = (stateSlot + 93) % 128;
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                flag = false;
            } else {
                flag = true;
            }
        } else {
            flag = true;
        }
        // Each decodeString argument is a constant offset by a platform value; View.resolveSize(0,
        // 0) returns 0, so the length is 93.
        int seed = 46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char[] input = {};
        int length = View.resolveSize(0, 0) + 93;
        int xor = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 151;
        Object[] out = new Object[1];
        decodeString(seed, input, length, false, xor, out);
        // When flag is false, checkState throws IllegalStateException carrying the decoded
        // message.
        Preconditions.checkState(flag, ((String) out[0]).intern());
        // Repeats the Context overload's steps; both calls do nothing on a later attach because of
        // the null and injected guards.
        initComponentManager();
        inject();
        int next = stateProxy + 53;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void initComponentManager() {
        int r = 2 % 2;
        // The null check builds the wrapper only once; since it reads super.getContext(), it must
        // be called after the fragment is attached.
        if (this.contextWrapper == null) {
            stateSlot = (stateProxy + 15) % 128;
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        stateSlot = (stateProxy + 111) % 128;
    }

    @Override
    public Context getContext() {
        int r = 2 % 2;
        int counter = stateSlot + 115;
        stateProxy = counter % 128;
        if (counter % 2 == 0) {
            super.getContext();
            throw null;
        }
        // The wrapper is returned while the base context exists or when the fix flag is set;
        // otherwise the method falls through to return null.
        if (super.getContext() != null || this.fragmentGetContextFix) {
            initComponentManager();
            return this.contextWrapper;
        }
        int proxy = stateProxy;
        stateSlot = (proxy + 111) % 128;
        int next = proxy + 125;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            int quotient = 74 / 0;
        }
        return null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int r = 2 % 2;
        int counter = stateProxy + 15;
        stateSlot = counter % 128;
        LayoutInflater inflater;
        if (counter % 2 != 0) {
            // The base inflater is cloned with a wrapper around itself, so views inflated by this
            // fragment resolve the component context.
            LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            inflater = baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
            int quotient = 89 / 0;
        } else {
            LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
            inflater = baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
        }
        int next = stateProxy + 87;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            int quotient = 36 / 0;
        }
        return inflater;
    }

    @Override
    public final void inject() {
        int r = 2 % 2;
        int counter = stateProxy;
        // With stateProxy 1, counter is 122, which is even, so the branch that sets injected to
        // true runs.
        stateSlot = (counter + 109) % 128;
        if (!this.injected) {
            counter += 121;
            stateSlot = counter % 128;
            // Only the even branch sets injected; on the odd branch the flag stays false, so a
            // later call repeats the lookup.
            if (counter % 2 != 0) {
                this.injected = false;
                ScoreChangeFragment_GeneratedInjector injector = (ScoreChangeFragment_GeneratedInjector) generatedComponent();
            } else {
                this.injected = true;
                ScoreChangeFragment_GeneratedInjector injector = (ScoreChangeFragment_GeneratedInjector) generatedComponent();
            }
            ScoreChangeFragment fragment = (ScoreChangeFragment) UnsafeCasts.unsafeCast(this);
        }
    }

    private static void decodeString(int seed, char[] input, int length, boolean flag, int xor, Object[] out) {
        try {
            int r = 2 % 2;
            // ReadState carries mark, current and key, and the reflective helpers read and update
            // it in place.
            ReadState _state = new ReadState();
            char[] carr = new char[length];
            _state.mark = 0;
            // the reflectively resolved method moves _state.mark forward
            while (_state.mark < length) {
                readIndex = (writeIndex + 21) % 128;
                _state.current = input[_state.mark];
                // Each char is first shifted by xor, then replaced by the Character that the (int,
                // int) helper returns for it and stateValue.
                carr[_state.mark] = (char) (xor + _state.current);
                int position = _state.mark;
                char c = carr[position];
                int t = stateValue;
                char decoded;
                try {
                    Object[] args = new Object[]{(int) c, t};
                    // The helper is looked up in MethodCache by key; on a miss it is resolved from
                    // keys that mix constants with platform calls, plus a name argument from
                    // stringFromBytes.
                    Object method = MethodCache.lookup(492690937);
                    if (method == null) {
                        int lengthKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 68;
                        int offsetKey = 1150 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char charKey = (char) (41097 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodCache.resolve(lengthKey, offsetKey, charKey, -107704919, false,
                                stringFromBytes(zero, same, (byte) same), new Class[]{int.class, int.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflective invoke wraps the helper's own exception, so the cause is rethrown
                    // when present to surface the original failure.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                carr[position] = decoded;
                try {
                    Object[] params = new Object[]{_state, _state};
                    Object method = MethodCache.lookup(491453738);
                    if (method == null) {
                        int lengthKey = ExpandableListView.getPackedPositionType(0L) + 33;
                        int offsetKey = 2064 - View.MeasureSpec.getMode(0);
                        char charKey = (char) (20751 - Color.argb(0, 0, 0, 0));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MethodCache.resolve(lengthKey, offsetKey, charKey, -108810886, false,
                                stringFromBytes(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // A positive seed rotates the chars left by seed: length 5 and seed 2 turn abcde into
            // cdeab. A seed larger than length throws ArrayIndexOutOfBoundsException.
            if (seed > 0) {
                writeIndex = (readIndex + 51) % 128;
                _state.key = seed;
                char[] carr1 = new char[length];
                System.arraycopy(carr, 0, carr1, 0, length);
                System.arraycopy(carr1, 0, carr, length - _state.key, _state.key);
                System.arraycopy(carr1, _state.key, carr, 0, length - _state.key);
                writeIndex = (readIndex + 27) % 128;
            }
            // flag reverses the array, for example abc to cba; counter parity picks whether mark
            // starts at 0 or 1.
            if (flag) {
                int counter = readIndex + 77;
                writeIndex = counter % 128;
                char[] carr2;
                if (counter % 2 == 0) {
                    carr2 = new char[length];
                    _state.mark = 1;
                } else {
                    carr2 = new char[length];
                    _state.mark = 0;
                }
                while (_state.mark < length) {
                    carr2[_state.mark] = carr[(length - _state.mark) - 1];
                    try {
                        Object[] params = new Object[]{_state, _state};
                        Object method = MethodCache.lookup(491453738);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int lengthKey = 33 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int offsetKey = 2064 - KeyEvent.getDeadChar(0, 0);
                            char charKey = (char) (ExpandableListView.getPackedPositionType(0L) + 20751);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodCache.resolve(lengthKey, offsetKey, charKey, -108810886, false,
                                    stringFromBytes(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    readIndex = (writeIndex + 121) % 128;
                }
                carr = carr2;
            }
            // The result goes out through out[0] because the method returns nothing.
            String s = new String(carr);
            out[0] = s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds lastIndex + 1 bytes, where lastIndex is count * 3. The first byte is 112 + 2 * first,
     * and each later byte adds encodedBytes[position] to the previous one, starting at position 4
     * + 3 * start. A count of 0 returns after the first byte without reading the table.
     */
    private static String stringFromBytes(int start, int first, byte count) {
        int position = 4 + (start * 3);
        int lastIndex = (count * 3) + 0;
        int current = 112 + (first * 2);
        byte[] source = encodedBytes;
        byte[] result = new byte[(lastIndex + 1)];
        int index = 0;
        // With a null table, current and position are recomputed from lastIndex; the table is read
        // only when more than one byte is requested.
        if (source == null) {
            index = 0;
            current = lastIndex + position;
            position++;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == lastIndex) {
                // This String constructor sets each char to hibyte 0 and the unsigned byte value,
                // so every byte maps to one char from 0 to 255.
                return new String(result, 0);
            }
            index++;
            current += source[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before any instance exists, so the counters and table are set before the first
        // onAttach.
        encodedBytes =  new byte[] {
        } ;
        keySeed = 149;
        readIndex = 0;
        writeIndex = 1;
        stateSlot = 0;
        stateProxy = 1;
        stateValue = 1474948470;
    }

}
