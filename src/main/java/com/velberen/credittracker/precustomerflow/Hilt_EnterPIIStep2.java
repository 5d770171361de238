/*
 * Gives the EnterPIIStep2 fragment its Hilt dependency-injection setup. Both onAttach overloads
 * call the parent first, then ensureComponent to build a context wrapper bound to this fragment,
 * then injectOnce, which acts only on the first call. getContext and onGetLayoutInflater hand out
 * that wrapper so later code resolves through the fragment's component. The onAttach(Activity)
 * check message is produced by decodeInto, which loads its helper methods by reflection and uses
 * decryptString for a loader argument. Each method also advances the shared static counters.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.ReflectionHelper;

/**
 * Its subclasses get injection through the fragment lifecycle callbacks below, with no setup of
 * their own.
 */
abstract class Hilt_EnterPIIStep2 extends EnterPIIBaseFragment {
    /**
     * Holds the byte deltas that decryptString adds one at a time to build its output.
     */
    private static final byte[] encryptedBytes = {};
    private static final int keyCount = 94;
    /**
     * These four static counters are shared by all instances; each update stores a sum modulo 128,
     * so stored values stay between 0 and 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Used only in decodeInto, where it is XORed with a fixed constant to form the per-character
     * mask.
     */
    private static long keyMask = -1198919827783134684L;
    /**
     * Created lazily by ensureComponent and then reused, so every caller gets the same wrapper for
     * this fragment.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, recorded when the
     * wrapper is first built; getContext reads it.
     */
    private boolean contextFixed;
    /**
     * Set before the component is fetched, so any later call to injectOnce does nothing.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        int unused = 2 % 2;
        int step = stateB + 65;
        stateA = step % 128;
        if (step % 2 != 0) {
            super.onAttach(context);
            this.ensureComponent();
            this.injectOnce();
            int trap = 11 / 0;
        } else {
            // The parent attach runs first, so super.getContext() is set before ensureComponent
            // wraps it.
            super.onAttach(context);
            this.ensureComponent();
            this.injectOnce();
        }

        int next = stateB + 43;
        stateA = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onAttach(Activity activity) {
        int unused = 2 % 2;
        int step = stateA + 121;
        stateB = step % 128;
        int parity = step % 2;
        super.onAttach(activity);
        // A wrapper only exists if this fragment was attached before; the check below makes sure a
        // re-attach uses the same activity.
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity;
        if (wrapper != null) {
            int next = stateB + 17;
            stateA = next % 128;
            if (next % 2 != 0) {
                FragmentComponentManager.findActivity(wrapper);
                throw null;
            }
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        } else {
            // The first attach has nothing to compare against, so the check passes.
            sameActivity = true;
        }

        int key = 14321 - Color.green(0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeInto(key, encoded, result);
        // checkState fails when sameActivity is false, using the decoded string as its message.
        Preconditions.checkState(sameActivity, ((String) result[0]).intern());
        this.ensureComponent();
        this.injectOnce();
    }

    private void ensureComponent() {
        int unused = 2 % 2;
        int step = stateB + 111;
        int next = step % 128;
        stateA = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The wrapper is built only once, so later calls keep the same instance even after a
        // re-attach.
        if (this.componentContext == null) {
            next += 3;
            stateB = next % 128;
            if (next % 2 == 0) {
                this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                throw null;
            }
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Decodes the given chars through reflectively loaded helpers and stores the string in out[0].
    private static void decodeInto(int key, char[] input, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            state.key = key;
            int length = input.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                if (state.index >= input.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int step = counterB + 75;
                    counterA = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (state.index >= input.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each decoded long.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // The method is taken from the helper's cache when present; otherwise
                            // it is loaded and passed a name built by decryptString.
                            Object method = ReflectionHelper.getCachedMethod(742444722);
                            if (method == null) {
                                int first = TextUtils.getOffsetAfter("", 0) + 21;
                                int second = 660 - Color.alpha(0);
                                char marker = (char) (23601 - TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionHelper.loadMethod(first, second, marker, -930504990, false,
                                        decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }

                int step = counterA + 95;
                counterB = step % 128;
                int parity = step % 2;
                int position = state.index;
                char current = input[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionHelper.getCachedMethod(-685635174);
                    if (method == null) {
                        method = ReflectionHelper.loadMethod(37 - Color.argb(0, 0, 0, 0),
                                283 - (ViewConfiguration.getTapTimeout() >> 16), (char) TextUtils.getOffsetAfter("", 0),
                                871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }

                // The mask is the XOR of keyMask with a constant, so every character uses the same
                // 64-bit mask.
                decoded[position] = value ^ (keyMask ^ 0x63ac783c8156cb00L);

                try {
                    Object[] args = {state, state};
                    Object method = ReflectionHelper.getCachedMethod(742444722);
                    if (method == null) {
                        int first = TextUtils.getOffsetAfter("", 0) + 21;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 659;
                        char marker = (char) (23601 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionHelper.loadMethod(first, second, marker, -930504990, false,
                                decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }

            // Errors thrown inside an invoked method usually arrive wrapped, so the underlying
            // cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passing everything through rethrow lets checked exceptions leave this method without
            // a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public Context getContext() {
        int unused = 2 % 2;
        // With no host context yet and contextFixed false, this returns null instead of building a
        // wrapper.
        if (super.getContext() == null) {
            int current = stateA;
            int step = current + 53;
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (!this.contextFixed) {
                current += 19;
                stateB = current % 128;
                if (current % 2 == 0) {
                    throw null;
                }
                return null;
            }
        }

        // Otherwise the wrapper is created on demand and returned in place of the parent's
        // context.
        this.ensureComponent();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int unused = 2 % 2;
        int step = stateB + 43;
        stateA = step % 128;
        if (step % 2 != 0) {
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            throw null;
        }
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper bound to this fragment means views it inflates get a
        // context tied to the fragment's component.
        LayoutInflater wrapped = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
        int next = stateA + 89;
        stateB = next % 128;
        int parity = next % 2;
        return wrapped;
    }

    @Override
    protected final void injectOnce() {
        int unused = 2 % 2;
        int current = stateA;
        int step = current + 5;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The flag makes repeated calls from both onAttach overloads harmless.
        if (!this.injected) {
            current += 15;
            stateB = current % 128;
            int parity = current % 2;
            this.injected = true;
            // generatedComponent supplies the component that is cast to this fragment's generated
            // injector type.
            EnterPIIStep2_GeneratedInjector injector = (EnterPIIStep2_GeneratedInjector) this.generatedComponent();
            EnterPIIStep2 fragment = (EnterPIIStep2) UnsafeCasts.unsafeCast(this);
        }
    }

    /**
     * Writes seed * 4 + 100 as the first byte, then adds the next delta from encryptedBytes for
     * each further byte, reading from index 4 - offset * 4. The output length is 1 - 3 *
     * lengthFactor, so lengthFactor must be zero or negative; for example -1 gives 4 bytes.
     */
    private static String decryptString(short offset, int lengthFactor, int seed) {
        int span = lengthFactor * 3;
        int value = seed * 4 + 100;
        int position = 4 - offset * 4;
        byte[] source = encryptedBytes;
        byte[] result = new byte[1 - span];
        int last = 0 - span;
        int index = -1;
        // When there is no source array, the start index and first value are shifted instead.
        if (source == null) {
            position++;
            value = last + value;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor sets the high byte of each char to 0, so every byte maps
                // straight to one char.
                return new String(result, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable, checked or not, is thrown unchanged;
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
