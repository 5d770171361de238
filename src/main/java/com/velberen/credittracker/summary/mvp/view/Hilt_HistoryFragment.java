/*
 * An abstract Fragment base that connects a history screen to Hilt's FragmentComponentManager. On
 * attach, it wraps the host context in a component-aware ContextWrapper and runs a one-time
 * injection step. It also serves that wrapper from getContext, wraps the layout inflater and the
 * ViewModel factory the same way, and keeps a New Relic Trace. The component manager is created
 * lazily under double-checked locking on a private monitor. Most methods advance the shared static
 * counters flowCounter and flowIndex modulo 128 and pick branches by their parity. decodeMessage
 * builds the message text for the activity check in onAttach(Activity), resolving its helper
 * methods reflectively through MediaBrowserCompat lookups.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

abstract class Hilt_HistoryFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Fallback source that decodeMessage reads when messageBytes is null; the read position moves
     * downward, one element per character.
     */
    private static short[] encodedShorts;
    /**
     * Deltas that decodeName adds one after another from a start position; every call in this
     * class asks for a size of 1, so the table is never indexed and its emptiness does not matter.
     */
    private static final byte[] nameBytes = {};
    private static final int NAME_SEED;
    // Counters that drive the branch selection inside decodeMessage.
    private static int branchSeed;
    private static int branchState;
    // Counters that drive the branch selection in the instance methods.
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Salts passed to the reflective helpers in decodeMessage and mixed with a 64-bit constant
     * there; after the (int) casts only the low 32 bits of each XOR survive.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int builderKey;
    /**
     * Non-null, so decodeMessage takes its byte-array path instead of reading encodedShorts.
     */
    private static byte[] messageBytes;
    /**
     * Volatile so the unsynchronized first read in componentManager() sees a fully constructed
     * manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built once by ensureContextWrapper; onAttach(Activity) uses it to detect reattachment to a
     * different activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; getContext
     * returns null for a detached fragment only while this is false.
     */
    private boolean contextFixed;
    private Trace trace;
    /**
     * Private monitor for the double-checked creation in componentManager(), separate from the
     * fragment's own monitor.
     */
    private final Object lock = new Object();
    /**
     * Makes injectFragment run its body once, although both onAttach overloads call it.
     */
    private boolean injectionDone = false;

    static {
        NAME_SEED = 139;
        branchSeed = 0;
        branchState = 1;
        flowCounter = 0;
        flowIndex = 1;
        // Starting values for the salts that decodeMessage reads.
        indexKey = -642799622;
        lengthKey = 200541854;
        builderKey = 1366460435;
        messageBytes = new byte[]{};
    }

    /**
     * Ignores its three int arguments and forwards args to createComponentManager, which expects
     * args[0] to be this fragment.
     */
    public static Object callCreateComponentManager(Object[] args, int first, int second, int third) {
        return createComponentManager(args);
    }

    @Override
    public void onAttach(Context context) {
        int zero = 2 % 2;
        int next = flowIndex + 75;
        flowCounter = next % 128;
        int parity = next % 2;
        // super.onAttach must run first, because ensureContextWrapper reads super.getContext(),
        // which is null before the host is attached.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
        int after = flowCounter + 31;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int zero = 2 % 2;
        int next = flowIndex + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean sameActivity;
        // A wrapper left from an earlier attach that resolves to a different activity makes
        // sameActivity false, and the checkState call below then fails with the decoded message.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            int step = flowCounter + 97;
            int stepIndex = flowIndex = step % 128;
            int stepParity = step % 2;
            int back = stepIndex + 39;
            flowCounter = back % 128;
            int backParity = back % 2;
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        // Each argument for decodeMessage is a fixed constant shifted by a framework call that
        // returns the same result for these constant inputs.
        byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int index = 765746883 - Color.red(0);
        short shift = (short) (27 - TextUtils.lastIndexOf("", '0'));
        int seed = -1518767717 + View.resolveSizeAndState(0, 0, 0);
        int lengthArg = -90 - TextUtils.getOffsetAfter("", 0);
        Object[] out = new Object[1];
        decodeMessage(mask, index, shift, seed, lengthArg, out);
        // decodeMessage leaves its String in out[0]; it becomes the failure message when the
        // fragment was attached to another activity.
        Preconditions.checkState(sameActivity, ((String) out[0]).intern());
        ensureContextWrapper();
        injectFragment();
        int after = flowIndex + 115;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Creates the wrapper only when none exists, so repeated attaches and getContext calls reuse
     * it. Both branches read super.getContext() rather than the overridden getContext, which
     * itself calls this method and would otherwise recurse.
     */
    private void ensureContextWrapper() {
        int zero = 2 % 2;
        int next = flowCounter + 103;
        int nextIndex = next % 128;
        flowIndex = nextIndex;
        int parity = next % 2;
        if (contextWrapper == null) {
            nextIndex += 95;
            flowCounter = nextIndex % 128;
            if (nextIndex % 2 != 0) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                throw null;
            }
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        int zero = 2 % 2;
        int next = flowCounter + 123;
        flowIndex = next % 128;
        int parity = next % 2;
        // When the fragment is detached, super.getContext() is null; unless the fix flag is set,
        // callers get null instead of a stale wrapper.
        if (super.getContext() == null && !contextFixed) {
            int step = flowIndex + 93;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return null;
        }
        // Otherwise the wrapper is created on demand and returned in place of the raw host
        // context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int zero = 2 % 2;
        int next = flowIndex + 45;
        flowCounter = next % 128;
        int parity = next % 2;
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the framework inflater into a Hilt wrapper context, so views inflated for this
        // fragment see the fragment's component.
        LayoutInflater wrappedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
        int after = flowIndex + 39;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return wrappedInflater;
    }

    @Override
    public final Object generatedComponent() {
        int zero = 2 % 2;
        int next = flowCounter + 47;
        flowIndex = next % 128;
        int parity = next % 2;
        // Delegates to the lazily created manager; the first call here may create it.
        Object component = componentManager().generatedComponent();
        int after = flowCounter + 95;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return component;
    }

    /**
     * Binds a new FragmentComponentManager to the fragment passed in args[0]; reached only through
     * callCreateComponentManager.
     */
    private static Object createComponentManager(Object[] args) {
        Hilt_HistoryFragment fragment = (Hilt_HistoryFragment) args[0];
        int zero = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(fragment);
        int next = flowCounter + 49;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return manager;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both passed the outer test from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = (FragmentComponentManager) callCreateComponentManager(new Object[]{this},
                            -955417634, 955417634, System.identityHashCode(this));
                }
            }
        }
        return componentManager;
    }

    private void injectFragment() {
        int zero = 2 % 2;
        int state = flowIndex;
        int next = state + 7;
        flowCounter = next % 128;
        int parity = next % 2;
        // The flag is set before the component is fetched, so a second attach does not repeat this
        // step. The cast to HistoryFragment_GeneratedInjector throws ClassCastException if the
        // component does not implement that interface.
        if (!injectionDone) {
            state += 7;
            flowCounter = state % 128;
            int stateParity = state % 2;
            injectionDone = true;
            HistoryFragment_GeneratedInjector injector = (HistoryFragment_GeneratedInjector) generatedComponent();
            HistoryFragment fragment = (HistoryFragment) UnsafeCasts.unsafeCast(this);
            int after = flowIndex + 99;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int zero = 2 % 2;
        int next = flowCounter + 99;
        flowIndex = next % 128;
        ViewModelProvider.Factory factory;
        if (next % 2 == 0) {
            // Wraps the fragment's default factory with Hilt's fragment factory, so view models
            // for this fragment are created through Hilt.
            factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            int trap = 17 / 0;
        } else {
            factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
        int after = flowIndex + 27;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return factory;
    }

    // Decodes an obfuscated message and stores it in out[0].
    private static void decodeMessage(byte mask, int index, short shift, int seed, int lengthArg, Object[] out) {
        try {
            int zero = 2 % 2;
            // Cursor for the decoding: ArtificialStackFrames is the read position,
            // ICustomTabsCallback counts characters, ICustomTabsCallbackStub holds the current
            // character and a holds the previous one.
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int lengthSalt = lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSalt;
                    lengthArgs[0] = lengthArg;
                    // Looks up a cached helper by numeric id; on a miss it resolves one from
                    // coordinates, a name from decodeName and parameter types, then invokes it as
                    // a static Method with a null receiver.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int first = MotionEvent.axisFromString("") + 42;
                        int second = 1218 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char third = (char) View.MeasureSpec.getMode(0);
                        byte nameStart = (byte) 0;
                        byte nameLength = (byte) nameStart;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                                decodeName(nameStart, nameLength, (byte) (nameLength + 3)), new Class[]{int.class, int.class});
                    }
                    // The helper turns lengthArg and the salt into the message length; -1 means
                    // the length must be read from the tables below.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                }
                int lengthMissing;
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    // When the length is missing, each byte of messageBytes is passed through
                    // another reflective helper into a new array, leaving messageBytes itself
                    // unchanged.
                    byte[] bytes = messageBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            byte current = bytes[pos];
                            byte convertedByte;
                            try {
                                Object[] byteArgs = {(int) current};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 34;
                                    int second = View.MeasureSpec.getMode(0) + 1983;
                                    char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 8568);
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) nameStart;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147, false,
                                            decodeName(nameStart, nameLength, (byte) (nameLength + 2)), new Class[]{int.class});
                                }
                                convertedByte = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            converted[pos] = convertedByte;
                        }
                        bytes = converted;
                    }
                    // With a byte source the length is read at an index that a helper computes
                    // from index and its salt; otherwise it comes from encodedShorts. The (byte)
                    // narrowing limits the first case to -128..127, while the (short) path allows
                    // -32768..32767.
                    if (bytes != null) {
                        byte[] source = messageBytes;
                        int indexSalt = indexKey;
                        int resolvedIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexSalt;
                            indexArgs[0] = index;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int first = 41 - TextUtils.getOffsetBefore("", 0);
                                int second = Color.rgb(0, 0, 0) + 16778434;
                                char third = (char) View.resolveSizeAndState(0, 0, 0);
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) nameStart;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                                        decodeName(nameStart, nameLength, (byte) (nameLength + 3)), new Class[]{int.class, int.class});
                            }
                            resolvedIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[resolvedIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[index
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A zero or negative length skips decoding, and out[0] receives an empty string.
                if (length > 0) {
                    int seedValue = branchSeed;
                    int branch = seedValue + 19;
                    branchState = branch % 128;
                    int start;
                    int adjust;
                    offsetDone: {
                        // branchSeed is only read in this class, so it stays 0; branch is 19,
                        // which is odd, so the second formula sets start and branchState becomes
                        // 19.
                        if (branch % 2 == 0) {
                            start = index - length >> 4 >>> (int) (indexKey - 4065147637755807431L);
                            if (lengthMissing != 0) {
                                adjust = 1;
                                break offsetDone;
                            }
                        } else {
                            start = index + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
                            if (lengthMissing != 0) {
                                adjust = 1;
                                break offsetDone;
                            }
                        }
                        seedValue += 51;
                        branchState = seedValue % 128;
                        int seedParity = seedValue % 2;
                        adjust = 0;
                    }
                    // adjust is 1 only when the length came from the tables, which moves the first
                    // read one position higher.
                    state.ArtificialStackFrames = start + adjust;
                    int builderSalt = builderKey;
                    Object appended;
                    try {
                        Object[] builderArgs = new Object[4];
                        builderArgs[3] = builder;
                        builderArgs[2] = builderSalt;
                        builderArgs[1] = seed;
                        builderArgs[0] = state;
                        // This helper receives the cursor, seed, salt and builder and returns the
                        // builder; its current character is appended first and also becomes the
                        // previous character for the loop.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The lookup coordinates shift by the sign of CPU time and uptime and
                            // by the high bits of the process id.
                            int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int second = 2044 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char third = (char) (12290 - (android.os.Process.myPid() >> 22));
                            byte nameStart = (byte) 0;
                            byte nameLength = (byte) nameStart;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1074284560, false,
                                    decodeName(nameStart, nameLength, (byte) nameLength),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, builderArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] bytes = messageBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            // branchSeed is 0, so branchStep is 75, which is odd; each byte
                            // therefore takes the XOR path.
                            int branchStep = branchSeed + 75;
                            branchState = branchStep % 128;
                            if (branchStep % 2 == 0) {
                                converted[pos] = (byte) (int) (bytes[pos] | 0x386a4e3d0bf406c7L);
                            } else {
                                converted[pos] = (byte) (int) (bytes[pos] ^ 0x386a4e3d0bf406c7L);
                            }
                        }
                        bytes = converted;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    // The count starts at 1 because one character is already in the builder; a
                    // length of 3 runs the loop for counts 1 and 2, giving 3 characters in total.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        if (hasBytes != 0) {
                            // branchStep is 101, which is odd, so the second branch runs: it reads
                            // at the cursor and then decrements it, walking the source backwards.
                            int branchStep = branchSeed + 101;
                            branchState = branchStep % 128;
                            int decoded;
                            if (branchStep % 2 == 0) {
                                byte current = (byte) (int) (messageBytes[state.ArtificialStackFrames = state.ArtificialStackFrames]
                                        & 0x386a4e3d0bf406c7L);
                                decoded = state.a % ((byte) (current - shift) ^ mask);
                            } else {
                                byte current = (byte) (int) (messageBytes[state.ArtificialStackFrames--]
                                        ^ 0x386a4e3d0bf406c7L);
                                // Each character is the previous one plus the shifted, masked
                                // source value, so an error in one character carries into every
                                // later one; (char) keeps the low 16 bits.
                                decoded = state.a + ((byte) (current + shift) ^ mask);
                            }
                            state.ICustomTabsCallbackStub = (char) decoded;
                        } else {
                            short current = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (current + shift) ^ mask));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                // Only a run without failures reaches this store.
                out[0] = builder.toString();
                return;
            }
            // A helper's exception arrives wrapped, for example in InvocationTargetException from
            // Method.invoke, so its cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable unchanged, including checked ones this method does not
            // declare.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int next = flowIndex + 29;
        flowCounter = next % 128;
        int parity = next % 2;
        // Delegates to Fragment.onStop; the counter update before it only sets the parity used
        // afterwards.
        super.onStop();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStart() {
        int zero = 2 % 2;
        int next = flowCounter + 101;
        flowIndex = next % 128;
        int parity = next % 2;
        // Delegates to Fragment.onStart after advancing flowIndex.
        super.onStart();
        if (parity == 0) {
            int trap = 55 / 0;
        }
    }

    /**
     * Builds a fresh manager through the same factory call as componentManager(), without storing
     * it in the cached field.
     */
    private FragmentComponentManager newComponentManager() {
        return (FragmentComponentManager) callCreateComponentManager(new Object[]{this}, -955417634, 955417634,
                System.identityHashCode(this));
    }

    /**
     * Stores the Trace object supplied through TraceFieldInterface; both parity paths make the
     * same assignment.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
        int zero = 2 % 2;
        int next = flowCounter + 33;
        int nextIndex = next % 128;
        flowIndex = nextIndex;
        int parity = next % 2;
        traced: {
            Exception error;
            try {
                if (parity != 0) {
                    this.trace = trace;
                    break traced;
                }
                this.trace = trace;
            } catch (Exception caught) {
                error = caught;
                return;
            }
            try {
                try {
                    int trap = 98 / 0;
                } catch (Exception caught) {
                    error = caught;
                    return;
                }
            } catch (Throwable caught) {
                throw caught;
            }
        }
        nextIndex += 31;
        flowCounter = nextIndex % 128;
        if (nextIndex % 2 != 0) {
            int trap = 61 / 0;
        }
    }

    // Builds a reflective member name from the nameBytes table.
    private static String decodeName(short start, byte length, int base) {
        int position = start * 4 + 4;
        int value = 111 - base;
        int size = length * 3 + 1;
        byte[] table = nameBytes;
        byte[] result = new byte[size];
        int count;
        if (table == null) {
            value = position + value;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int nextCount = count + 1;
            result[count] = (byte) value;
            if (nextCount == size) {
                return new String(result, 0);
            }
            value += table[position];
            position++;
            count = nextCount;
        }
    }

    /**
     * The unchecked cast to the inferred type T lets a checked Throwable leave through a method
     * with no throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
