/*
 * Provides a base Fragment that sets up Hilt injection through FragmentComponentManager before the
 * subclass runs. Both onAttach overloads call super first, then injectIfNeeded to wrap the host
 * context once in contextWrapper, then inject, which the injected flag limits to one run.
 * getContext and onGetLayoutInflater then hand out that wrapper, so context lookups and inflated
 * views carry this fragment's component, which componentManager creates lazily under
 * componentLock. decodeString and decodeName build the failure message for the attach
 * precondition, and many methods also step the shared static counters flowSeed and flowCounter.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import o.ICustomTabsService;
import o.MediaBrowserCompat;

abstract class Hilt_LiveUsernameFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Byte table read by decodeName after its first output byte, starting at index start * 2 + 4.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 203;
    // Counters advanced by the string decoder's padding code.
    private static int decodeStep = 0;
    private static int decodeState = 1;
    // Counters advanced by the branch padding in the lifecycle methods.
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Source characters for decodeString; each is passed through a reflectively invoked method
     * before use, and a null array skips that mapping.
     */
    private static char[] decodeAlphabet = {};
    /**
     * Passed through the same reflective method as the alphabet to give the width used in
     * decodeString's index arithmetic.
     */
    private static char decodeKey = '\ucfcc';
    /**
     * Created once by injectIfNeeded from the fragment's own context and returned by getContext.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built instance
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext
     * returns null when the parent context is null and this is false.
     */
    private boolean needsContextFix;
    /**
     * Set through the TraceFieldInterface callback _nr_setTrace.
     */
    private Trace trace;
    /**
     * Lock guarding the lazy creation of componentManager; final so all threads synchronize on the
     * same object.
     */
    private final Object componentLock = new Object();
    /**
     * Guards inject so a second attach callback does not repeat injection.
     */
    private boolean injected = false;

    /**
     * Reads the fragment from args[0] and builds its wrapper only while contextWrapper is null, so
     * later calls from getContext or the other onAttach overload keep the first wrapper.
     * superGetContext is used instead of getContext, since getContext itself calls this method and
     * would recurse. The % 128 steps keep flowCounter and flowSeed between 0 and 127. Always
     * returns null.
     */
    public static Object injectIfNeeded(Object[] args, int keyLow, int keyHigh, int identity) {
        Hilt_LiveUsernameFragment fragment = (Hilt_LiveUsernameFragment) args[0];
        int padding = 2 % 2;
        int next = flowSeed + 33;
        int step = next % 128;
        flowCounter = step;
        int parity = next % 2;
        if (fragment.contextWrapper == null) {
            step += 3;
            flowSeed = step % 128;
            int stepParity = step % 2;
            fragment.contextWrapper = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment);
            fragment.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext());
        }
        return null;
    }

    /**
     * Runs super.onAttach first so the base Fragment has its host context before injectIfNeeded
     * wraps it, then injects the component.
     */
    @Override
    public void onAttach(Context context) {
        int padding = 2 % 2;
        int next = flowSeed + 51;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            super.onAttach(context);
            injectIfNeeded(new Object[]{this}, -477660209, 477660209, System.identityHashCode(this));
            inject();
            int after = flowCounter + 49;
            flowSeed = after % 128;
            int afterParity = after % 2;
            return;
        }
        super.onAttach(context);
        injectIfNeeded(new Object[]{this}, -477660209, 477660209, System.identityHashCode(this));
        inject();
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Verifies that an existing wrapper belongs to the given activity before injecting; with no
     * wrapper yet the check passes, and when FragmentComponentManager.findActivity on the wrapper
     * yields another activity, Preconditions.checkState fails with the message decoded below.
     */
    @Override
    public void onAttach(Activity activity) {
        int padding = 2 % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean attachedToSameActivity = true;
        if (contextWrapper != null) {
            int next = flowSeed + 43;
            flowCounter = next % 128;
            int parity = next % 2;
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                int mismatch = flowSeed + 47;
                flowCounter = mismatch % 128;
                int mismatchParity = mismatch % 2;
                attachedToSameActivity = false;
            }
        }
        // Length and offset come from fixed numbers combined with framework calls on empty or
        // constant input; decodeString writes the resulting string into decoded[0].
        int messageLength = 93 - TextUtils.getOffsetAfter("", 0);
        Object[] decoded = new Object[1];
        decodeString(messageLength, (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 32), new char[0], decoded);
        // The interned string is the failure message; checkState throws when
        // attachedToSameActivity is false, so injection never runs for a mismatched activity.
        Preconditions.checkState(attachedToSameActivity, ((String) decoded[0]).intern());
        injectIfNeeded(new Object[]{this}, -477660209, 477660209, System.identityHashCode(this));
        inject();
    }

    /**
     * Returns the Hilt wrapper instead of the raw host context. When the parent context is null
     * the wrapper is returned only if needsContextFix is true, otherwise null; before returning,
     * injectIfNeeded builds the wrapper if it is still missing.
     */
    @Override
    public Context getContext() {
        int padding = 2 % 2;
        int next = flowSeed + 119;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            super.getContext();
            throw null;
        }
        if (super.getContext() == null) {
            int check = flowSeed + 107;
            flowCounter = check % 128;
            if (check % 2 != 0) {
                boolean fixFlag = this.needsContextFix;
                int quotient = 16 / 0;
                if (!fixFlag) {
                    return null;
                }
            } else if (!this.needsContextFix) {
                return null;
            }
        }
        injectIfNeeded(new Object[]{this}, -477660209, 477660209, System.identityHashCode(this));
        return this.contextWrapper;
    }

    /**
     * Clones the parent inflater with a wrapper context built over it, so views inflated through
     * the returned inflater see a context tied to this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int padding = 2 % 2;
        int next = flowCounter + 59;
        flowSeed = next % 128;
        int parity = next % 2;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        LayoutInflater cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        int after = flowCounter + 107;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return cloneInContext;
    }

    /**
     * Delegates to the component manager, which builds or returns the fragment's component; inject
     * casts the result to the generated injector.
     */
    @Override
    public final Object generatedComponent() {
        int padding = 2 % 2;
        int next = flowCounter + 1;
        flowSeed = next % 128;
        int parity = next % 2;
        FragmentComponentManager componentManager = componentManager();
        if (parity == 0) {
            componentManager.generatedComponent();
            throw null;
        }
        return componentManager.generatedComponent();
    }

    /**
     * Creates the manager for this fragment; its only caller is the synchronized block in
     * componentManager.
     */
    private FragmentComponentManager createComponentManager() {
        int padding = 2 % 2;
        FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(this);
        int next = flowCounter + 71;
        flowSeed = next % 128;
        int parity = next % 2;
        return fragmentComponentManager;
    }

    /**
     * Double-checked locking: the outer null check skips the lock once a manager exists, and the
     * inner check stops two threads that both saw null from building two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Sets injected before fetching the component, so a reentrant call during generatedComponent
     * returns at once. The cast to LiveUsernameFragment_GeneratedInjector throws
     * ClassCastException if the component does not implement that interface, and
     * UnsafeCasts.unsafeCast treats this base as the concrete subclass.
     */
    private void inject() {
        int padding = 2 % 2;
        if (this.injected) {
            return;
        }
        int next = flowSeed + 13;
        flowCounter = next % 128;
        int parity = next % 2;
        this.injected = true;
        LiveUsernameFragment_GeneratedInjector injector = (LiveUsernameFragment_GeneratedInjector) generatedComponent();
        LiveUsernameFragment fragment = (LiveUsernameFragment) UnsafeCasts.unsafeCast(this);
        int after = flowSeed + 41;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Passes the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
     * the factory it builds, so view model creation for this fragment goes through Hilt.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int padding = 2 % 2;
        int next = flowCounter + 7;
        flowSeed = next % 128;
        int parity = next % 2;
        ViewModelProvider.Factory createFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        int after = flowSeed + 65;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return createFactory;
    }

    // Decodes the encoded characters into a string stored in result[0].
    private static void decodeString(int length, byte offset, char[] input, Object[] result) {
        // Every Throwable from the steps below is caught here and rethrown unchanged through
        // sneakyThrow, so checked reflective exceptions leave without a throws clause.
        try {
            int padding = 2 % 2;
            // Mutable state for the pair loop: it holds the current position and the two input
            // characters, the reflective helpers receive it in their argument arrays, and the
            // index arithmetic below reads its fields.
            ICustomTabsService state = new ICustomTabsService();
            char[] alphabet = decodeAlphabet;
            Throwable failure;
            // A failure in any reflective call stores the Throwable in failure and breaks out of
            // this block, skipping the output so the code after it rethrows instead.
            decoding: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] mapped = new char[alphabetLength];
                    // Each alphabet character is replaced by the Character returned from the
                    // reflective method, so later indices select mapped characters.
                    for (int i = 0; i < alphabetLength; i++) {
                        char ch = alphabet[i];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) ch};
                            // Asks for a Method by numeric key first; on null, the longer overload
                            // of the same call receives numbers derived from framework calls on
                            // empty input plus a name from decodeName.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int lookupStart = 41 - (ViewConfiguration.getScrollBarSize() >> 8);
                                int lookupEnd = 1217 - MotionEvent.axisFromString("");
                                char lookupChar = (char) TextUtils.indexOf("", "");
                                byte seed = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, 1453215924, false,
                                        decodeName(seed, (byte) seed, (byte) NAME_BYTES.length), new Class[]{int.class});
                            }
                            // Static invocation with a null receiver and the character boxed as an
                            // int; the result is unboxed as Character.
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[i] = mappedChar;
                    }
                    int step = decodeStep + 21;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    alphabet = mapped;
                }
                // The key goes through the same method, and the returned char serves as width, the
                // multiplier when a pair's indices are computed as x * width + y.
                char key = decodeKey;
                char width;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int lookupStart = View.resolveSize(0, 0) + 41;
                        int lookupEnd = TextUtils.getTrimmedLength("") + 1218;
                        char lookupChar = (char) View.getDefaultSize(0, 0);
                        byte seed = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, 1453215924, false,
                                decodeName(seed, (byte) seed, (byte) NAME_BYTES.length), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                char[] output = new char[length];
                int pairedLength;
                // Odd lengths handle the last character alone by subtracting offset; length 5
                // gives pairedLength 4, output[4] = input[4] - offset, and the loop covers pairs
                // (0,1) and (2,3).
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (input[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairedLength) {
                        state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                        // Identical characters in a pair skip the table and are only shifted down
                        // by offset.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                            output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                        } else {
                            int checkValue;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                // A second reflective helper, under its own key, receives state
                                // and width several times; its Integer result is compared with
                                // state.ICustomTabsService to choose among the three index cases
                                // below.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int lookupStart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22;
                                    int lookupEnd = 1925 - TextUtils.indexOf("", '0', 0, 0);
                                    char lookupChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 4345);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, -1009003530, false,
                                            decodeName(seed, seedCopy, (byte) (seedCopy + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                checkValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // First case: the first index comes from a third reflective helper,
                            // the second from ArtificialStackFrames * width + ICustomTabsService;
                            // with width 8, values 2 and 3 give 2 * 8 + 3 = 19.
                            if (checkValue == state.ICustomTabsService) {
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int lookupStart = 116 - AndroidCharacter.getMirror('0');
                                        int lookupEnd = TextUtils.lastIndexOf("", '0', 0, 0) + 1151;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        char lookupChar = (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 41095);
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, -423821741, false,
                                                decodeName(seed, seedCopy, (byte) seedCopy),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                int step = decodeStep + 73;
                                decodeState = step % 128;
                                int stepParity = step % 2;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                            }
                        }
                        // Advances to the next pair; the update after it cycles decodeStep within
                        // 0 to 127.
                        state.ICustomTabsCallbackStub += 2;
                        int step = decodeState + 21;
                        decodeStep = step % 128;
                        int stepParity = step % 2;
                    }
                }
                // Final pass XORs every output character, the odd trailing one included, with the
                // fixed mask before building the string.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflective failures usually arrive wrapped in InvocationTargetException, so the
            // underlying cause is thrown when present and the caught Throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards to super.onStop; the steps around it only update flowSeed and flowCounter modulo
     * 128.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        int padding = 2 % 2;
        int next = flowCounter + 107;
        flowSeed = next % 128;
        int parity = next % 2;
        super.onStop();
        int after = flowSeed + 47;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Forwards to super.onStart, stepping the shared counters before and after.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        int padding = 2 % 2;
        int next = flowSeed + 123;
        flowCounter = next % 128;
        int parity = next % 2;
        super.onStart();
        int after = flowCounter + 61;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            int quotient = 29 / 0;
        }
    }

    /**
     * Implements TraceFieldInterface by storing the supplied Trace in trace before any branch on
     * the counters.
     */
    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        int padding = 2 % 2;
        int next = flowCounter + 123;
        int step = next % 128;
        flowSeed = step;
        this.trace = trace;
        if (next % 2 == 0) {
            try {
                int quotient = 64 / 0;
            } catch (Exception e) {
                return;
            }
        }
        step += 83;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int quotient = 11 / 0;
        }
    }

    /**
     * Builds the context wrapper without injecting, through the same call the attach paths use.
     */
    private void initializeComponentContext() {
        injectIfNeeded(new Object[]{this}, -477660209, 477660209, System.identityHashCode(this));
    }

    // Builds a lookup name from NAME_BYTES.
    private static String decodeName(byte seed, short start, int shift) {
        byte[] bytes = NAME_BYTES;
        // Reading starts at start * 2 + 4 and the first output byte is 121 - shift * 2; each later
        // byte adds the next table entry to the running value.
        int index = start * 2 + 4;
        int value = 121 - shift * 2;
        int doubled = seed * 2;
        // Output length is 1 - 2 * seed, so seed 0 gives one byte and negative seeds give more;
        // last is the final index, the length minus one.
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (bytes == null) {
            value = last + value;
            index++;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            // With seed 0, last is 0, so the first byte is written and the string returned before
            // the table is read.
            if (position == last) {
                // The String(byte[], int) constructor puts 0 in each char's high byte, so every
                // byte becomes one char from 0 to 255.
                return new String(out, 0);
            }
            value += bytes[index];
            index++;
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so the original Throwable leaves as is, while
     * callers write throw sneakyThrow(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Fragment.getContext directly, bypassing the override above, which returns
     * contextWrapper and would recurse into injectIfNeeded.
     */
    private Context superGetContext() {
        return super.getContext();
    }
}
