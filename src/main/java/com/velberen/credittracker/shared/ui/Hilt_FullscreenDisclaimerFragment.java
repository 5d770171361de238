/*
 * Provides the dependency-injection base for a full-screen dialog fragment. It wraps the
 * fragment's context so Hilt can find its components, creates a FragmentComponentManager on first
 * use, and routes both the layout inflater and the default ViewModel factory through Hilt. Each
 * onAttach overload calls ensureContext and then injectOnce, so the context wrapper exists before
 * generatedComponent first asks for the component. componentManager goes through dispatchCall to
 * lazyComponent, which builds the manager at most once per instance under a lock. Most methods
 * also advance static counters modulo 128, and every instance shares these counters.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import support.DecodeState;
import support.MethodResolver;

abstract class Hilt_FullscreenDisclaimerFragment extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    /**
     * decodeBytes reads its bytes from this array, and decodeChars takes element 2 as the seed for
     * each decodeBytes call.
     */
    private static final byte[] encodedText = {};

    private static final int encodedTextShift;

    // Counters driving the opaque branch checks in decodeChars.
    private static int decodeCounter;

    private static int decodeState;

    // Counters driving the opaque branch checks in the instance methods.
    private static int branchCounter;

    private static int branchState;

    /**
     * decodeChars XORs this value, keyInt and keyChar each with the same 64-bit constant, and all
     * three then go into the mask applied to every output character.
     */
    private static long keyLong;

    private static int keyInt;

    private static char keyChar;

    /**
     * Hilt context wrapper around the host context. ensureContext creates it only once, getContext
     * returns it, and onAttach(Activity) checks it against the Activity being attached.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first read in lazyComponent cannot see a reference to a manager
     * that is only partly built by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Set by _nr_setTrace; no code shown here reads it.
     */
    private Trace _nr_trace;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is false
     * and the host context is null, getContext returns null instead of the wrapper.
     */
    private boolean contextFixApplied;

    /**
     * Final, so every thread in lazyComponent locks the same monitor for this instance.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Lets injectOnce run its body once per instance, even though both onAttach overloads call it
     * and the fragment can be attached again.
     */
    private boolean injected = false;

    static {
        encodedTextShift = 128;
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        // Seeds the counters. If onAttach(Context) is the first method to run after class load,
        // its step is 1 + 101 = 102, so branchCounter becomes 102.
        branchState = 1;
        keyLong = -6836523498873001510L;
        keyInt = -412632416;
        keyChar = '\ubaa0';
    }

    /**
     * Ignores key, negatedKey and identity. It forwards args to lazyComponent, which needs args[0]
     * to be this fragment.
     */
    public static Object dispatchCall(Object[] args, int key, int negatedKey, int identity) {
        return lazyComponent(args);
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int step = branchState + 101;
        branchCounter = step % 128;
        int parity = step % 2;
        // Must come before ensureContext, because ensureContext wraps super.getContext(), which
        // has no host context until the superclass has attached.
        super.onAttach(context);
        ensureContext();
        injectOnce();
        int nextStep = branchCounter + 39;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 34 / 0;
        }
    }

    /**
     * If a wrapper remains from an earlier attach, findActivity unwraps it to its Activity. The
     * check passes only when that is the same object as the Activity now attaching.
     */
    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        boolean sameActivity;
        if (contextWrapper != null) {
            int step = branchState + 55;
            branchCounter = step % 128;
            int parity = step % 2;
            // Compares by reference, so an Activity recreated for the same screen counts as
            // different, and checkState then fails.
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                int mismatchStep = branchState + 103;
                int counter = branchCounter = mismatchStep % 128;
                int mismatchParity = mismatchStep % 2;
                int nextStep = counter + 73;
                branchState = nextStep % 128;
                int nextParity = nextStep % 2;
                sameActivity = false;
            } else {
                sameActivity = true;
            }
        } else {
            // No wrapper yet means this is the first attach, so there is nothing to compare and
            // the check passes.
            sameActivity = true;
        }
        char[] key = {};
        char[] table = {};
        char keyXor = (char) (TextUtils.getTrimmedLength("") + 2109);
        // makeMeasureSpec(0, 0) is 0, so tableOffset is 409175869. decodeChars adds it to element
        // 2 of its table copy.
        int tableOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 409175869;
        char[] input = {};
        Object[] message = new Object[1];
        // Decodes the failure message for the check below.
        decodeChars(key, table, keyXor, tableOffset, input, message);
        // The message is decoded even when the check passes. intern returns the canonical String
        // instance for that text.
        Preconditions.checkState(sameActivity, ((String) message[0]).intern());
        ensureContext();
        injectOnce();
    }

    /**
     * Reads super.getContext() twice: once to wrap it and once to read the context-fix flag.
     * Because the null test comes first, later calls keep the wrapper made on the first call.
     */
    private void ensureContext() {
        int zero = 2 % 2;
        int step = branchCounter + 69;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        int nextStep = branchCounter + 53;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Hands out the Hilt wrapper instead of the raw host context, so lookups made through the
     * fragment's context reach its component.
     */
    @Override
    public Context getContext() {
        int zero = 2 % 2;
        if (super.getContext() == null) {
            int state = branchState;
            int step = state + 79;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // When the host context is null and the flag is true, control falls through to
            // ensureContext. That call returns the wrapper already held, since componentContext is
            // not null.
            if (!contextFixApplied) {
                state += 5;
                branchCounter = state % 128;
                int parity = state % 2;
                return null;
            }
        }
        ensureContext();
        ContextWrapper contextWrapper = componentContext;
        int nextStep = branchState + 57;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = branchCounter + 1;
        branchState = step % 128;
        int parity = step % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater contextInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        int nextStep = branchCounter + 9;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 74 / 0;
        }
        return contextInflater;
    }

    @Override
    public final Object generatedComponent() {
        int zero = 2 % 2;
        int step = branchCounter + 107;
        branchState = step % 128;
        if (step % 2 == 0) {
            componentManager().generatedComponent();
            throw null;
        }
        return componentManager().generatedComponent();
    }

    /**
     * Its only caller is lazyComponent, inside the lock, so each instance builds at most one
     * manager.
     */
    private FragmentComponentManager createComponentManager() {
        int zero = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(this);
        int step = branchState + 11;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return manager;
    }

    // Decodes an obfuscated string into out[0], resolving its helper methods reflectively.
    private static void decodeChars(char[] key, char[] table, char keyXor, int tableOffset, char[] input, Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries the running index and the value written by the update method. Each
            // reflected method receives it, so rounds depend on one another.
            DecodeState state = new DecodeState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Works on copies, so the XOR, the add and the per-round writes below never change the
            // caller's key or table arrays.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyXor;
            tableCopy[2] += (char) tableOffset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            // Produces one output character per input character. On success, output has the same
            // length as input.
            while (state.index < inputLength) {
                int step = decodeCounter + 117;
                decodeState = step % 128;
                int parity = step % 2;
                Throwable failure;
                round: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        // Each helper is first looked up by a fixed id. Only if that yields null
                        // is it loaded with arguments computed from platform calls and
                        // decodeBytes, and it is then invoked as a static Method.
                        Object firstMethod = MethodResolver.lookup(-753666793);
                        if (firstMethod == null) {
                            firstMethod = MethodResolver.load(16
                                    - (ViewConfiguration.getJumpTapTimeout() >> 16), View.MeasureSpec.getSize(0) + 2247,
                                    (char) (59293 - TextUtils.getCapsMode("", 0, 0)), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // first selects the table entry used in this round, and second selects the
                        // key slot that the round rewrites.
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodResolver.lookup(-1634654498);
                        if (secondMethod == null) {
                            int size = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int offset = 598 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char mask = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 54781);
                            byte seed = (byte) encodedText[2];
                            secondMethod = MethodResolver.load(size, offset, mask, 2052617870, false,
                                    decodeBytes((byte) 2, seed, (byte) seed), new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // Leaves the labeled block with the error recorded, skipping the rest of
                        // the round and going to the unwrapping code after the block.
                        break round;
                    }
                    // Key slots cycle every four characters. For example, index 5 uses keyCopy[1],
                    // and its value is scaled by 32718 before the update call gets it.
                    int keyValue = keyCopy[state.index % 4] * 32718;
                    char tableValue = tableCopy[first];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableValue;
                        updateArgs[1] = keyValue;
                        updateArgs[0] = state;
                        Object updateMethod = MethodResolver.lookup(2027879510);
                        if (updateMethod == null) {
                            int size = KeyEvent.getDeadChar(0, 0) + 19;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 800;
                            char mask = (char) View.resolveSize(0, 0);
                            byte seed = encodedText[2];
                            byte seedByte = (byte) seed;
                            updateMethod = MethodResolver.load(size, offset, mask, -1676170234, false,
                                    decodeBytes((byte) (seed + 1), seedByte, (byte) seedByte), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // The mix method combines the scaled key slot chosen by second with the table
                    // entry at first, and returns the new character for tableCopy[second].
                    int mixedKey = keyCopy[second] * 32718;
                    char mixedTable = tableCopy[first];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixedTable;
                        mixArgs[0] = mixedKey;
                        Object mixMethod = MethodResolver.lookup(-1971348590);
                        if (mixMethod == null) {
                            int size = TextUtils.getOffsetAfter("", 0) + 43;
                            int offset = 1259 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char mask = (char) (16855 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte seed = (byte) encodedText[2];
                            byte seedByte = (byte) seed;
                            mixMethod = MethodResolver.load(size, offset, mask, 1857473474, false,
                                    decodeBytes(seed, seedByte, (byte) seedByte), new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // Writing these back means the next round reads the table and key changed by
                    // this one, so characters cannot be decoded on their own.
                    tableCopy[second] = mixed;
                    keyCopy[second] = state.value;
                    int outIndex = state.index;
                    char inputChar = input[state.index];
                    // The output character is the rewritten key slot XOR the input character XOR
                    // the three static key terms. The char cast keeps only the low 16 bits.
                    output[outIndex] = (char) (int) (keyCopy[second] ^ inputChar ^ (keyLong ^ 0xe14dfb12e767baa0L)
                            ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                    state.index++;
                    int nextStep = decodeCounter + 91;
                    decodeState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // An exception thrown inside an invoked method arrives wrapped, with the real
                // error as its cause. The cause is thrown when present, so callers see the
                // underlying error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Set only after every character has been decoded. If any round fails, out[0] is left
            // untouched.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without being declared.
            throw rethrow(thrown);
        }
    }

    // Lazily creates the component manager with double-checked locking.
    private static Object lazyComponent(Object[] args) {
        // A ClassCastException results if args[0] is not this fragment type.
        Hilt_FullscreenDisclaimerFragment fragment = (Hilt_FullscreenDisclaimerFragment) args[0];
        if (fragment.componentManager == null) {
            synchronized (fragment.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (fragment.componentManager == null) {
                    fragment.componentManager = fragment.createComponentManager();
                }
            }
        }
        return fragment.componentManager;
    }

    private void injectOnce() {
        int zero = 2 % 2;
        if (!injected) {
            // The flag is set before the component is fetched. If that fetch throws, later
            // attaches still skip this block.
            injected = true;
            // Only the component casts remain; nothing is injected.
            FullscreenDisclaimerFragment_GeneratedInjector injector = (FullscreenDisclaimerFragment_GeneratedInjector) generatedComponent();
            FullscreenDisclaimerFragment fragment = (FullscreenDisclaimerFragment) UnsafeCasts.unsafeCast(this);
            int step = branchState + 65;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        int nextStep = branchCounter + 45;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int step = branchCounter + 5;
        branchState = step % 128;
        int parity = step % 2;
        // DefaultViewModelFactories receives the superclass factory as its delegate, so Hilt can
        // supply factories for injected ViewModels.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
        int nextStep = branchCounter + 121;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return factory;
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int step = branchCounter + 51;
        branchState = step % 128;
        int parity = step % 2;
        // Apart from the counter steps, this only forwards to the superclass.
        super.onStop();
        if (parity == 0) {
            int trap = 49 / 0;
        }
        int nextStep = branchCounter + 29;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStart() {
        int zero = 2 % 2;
        int step = branchCounter + 107;
        branchState = step % 128;
        int parity = step % 2;
        // Apart from the counter steps, this only forwards to the superclass.
        super.onStart();
        int nextStep = branchState + 1;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 41 / 0;
        }
    }

    public final FragmentComponentManager componentManager() {
        // The entry point for the manager. dispatchCall ignores the key pair and the identity hash
        // and uses only the array holding this.
        return (FragmentComponentManager) dispatchCall(new Object[]{this}, 2116791887, -2116791887, System.identityHashCode(this));
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        int zero = 2 % 2;
        int step = branchCounter + 9;
        // The chained assignment stores the new branchState locally, and the step after the
        // assignment adds 25 to it.
        int state = branchState = step % 128;
        int parity = step % 2;
        try {
            _nr_trace = trace;
        } catch (Exception e) {
            return;
        }
        int nextStep = state + 25;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns a string of count * 4 + 1 bytes. The first byte is 69 - offset, and each following
     * byte subtracts the next source byte, reading from index start * 2 + 4. With count 1, the
     * result has 5 bytes and reads 4 source bytes.
     */
    private static String decodeBytes(int offset, byte count, int start) {
        byte[] source = encodedText;
        int value = 69 - offset;
        int position = start * 2 + 4;
        int last = count * 4;
        byte[] result = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = -value + position++;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0 and
                // whose low byte is that byte.
                return new String(result, 0);
            }
            byte next = source[position];
            position++;
            value = -next + value;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable can escape without being declared.
     * Because it returns RuntimeException, callers can write throw rethrow(x) and the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
