/*
 * Base fragment that connects a fragment to Dagger Hilt injection. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects once: dispatch hands the instance to
 * performInject, which takes the generated component from a lazily built FragmentComponentManager.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return objects tied to
 * that wrapper or component, so later views and view models see the injected graph. The lifecycle
 * and accessor methods read and rewrite the static counters branchSeed and branchCounter.
 * decodeString and decodeName build text at run time through reflective lookups, and decodeString
 * supplies the precondition message checked in onAttach(Activity).
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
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

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public abstract class Hilt_OutOfWalletQuestionsFragmentV2 extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Built once by ensureContextWrapper. getContext returns it, and onAttach(Activity) checks
     * that its activity matches the one being attached.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext returns the wrapper even while super.getContext() is null.
     */
    private boolean contextFixEnabled;
    /**
     * Volatile so the double-checked initialisation in componentManager publishes a fully
     * constructed manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Monitor guarding the one-time creation of componentManager.
     */
    private final Object lock = new Object();
    /**
     * Set by performInject before it fetches the component, so any later call for the same
     * instance skips the injection body.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    Hilt_OutOfWalletQuestionsFragmentV2() {}
    
    /**
     * Wraps the instance in a one-element array because dispatch and performInject take their
     * arguments as Object[].
     */
    private void inject() {
        dispatch(new Object[]{this}, 1374444074, -1374444074, System.identityHashCode(this));
    }
    
    @Override
    public void onAttach(final Context context) {
        // Steps the shared counters: branchCounter becomes (branchSeed + 33) % 128, which stays
        // within 0..127; from the start value branchSeed = 1 this gives 34.
        int unused = 2 % 2;
        int next = branchSeed + 33;
        branchCounter = next % 128;
        int parity = next % 2;
        // super.onAttach must run first so super.getContext() is set before ensureContextWrapper
        // wraps it.
        super.onAttach(context);
        this.ensureContextWrapper();
        // Injection runs only after the wrapper exists, because the component manager may need the
        // wrapped context to find the host.
        dispatch(new Object[]{this}, 1374444074, -1374444074, System.identityHashCode(this));
        int next2 = branchCounter + 107;
        branchSeed = next2 % 128;
        int parity2 = next2 % 2;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        // Activity overload of attach; it repeats the Context path but first checks that any
        // existing wrapper belongs to this activity.
        int unused = 2 % 2;
        int next = branchSeed + 95;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            super.onAttach(activity);
            throw null;
        }
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // True when there is no wrapper yet, or when the wrapper unwraps to the same activity
        // object.
        boolean sameActivity;
        if (wrapper != null) {
            int next2 = branchSeed + 95;
            branchCounter = next2 % 128;
            if (next2 % 2 != 0) {
                Context attached = FragmentComponentManager.findActivity(wrapper);
                int fault = 90 / 0;
                if (attached == activity) {
                    sameActivity = true;
                } else {
                    sameActivity = false;
                }
            } else if (FragmentComponentManager.findActivity(wrapper) == activity) {
                sameActivity = true;
            } else {
                sameActivity = false;
            }
        } else {
            // First attach with no wrapper, so there is nothing to compare against.
            sameActivity = true;
        }
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int messageLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 93;
        byte messageOffset = (byte) (TextUtils.indexOf("", '0') + 29);
        char[] encoded = {};
        // decodeString returns nothing; it writes the decoded text into message[0], which is read
        // on the next line.
        Object[] message = new Object[1];
        decodeString(messageLength, messageOffset, encoded, message);
        // Rejects reuse of a wrapper built for another activity, using the decoded text as the
        // message.
        Preconditions.checkState(sameActivity, ((String) message[0]).intern());
        // From here the method follows the same order as the Context overload: build the wrapper
        // if missing, then inject.
        this.ensureContextWrapper();
        dispatch(new Object[]{this}, 1374444074, -1374444074, System.identityHashCode(this));
        int next3 = branchSeed + 35;
        branchCounter = next3 % 128;
        if (next3 % 2 != 0) {
            int fault = 59 / 0;
        }
    }
    
    private void ensureContextWrapper() {
        int unused = 2 % 2;
        // The wrapper and the flag are set together, only on the first call, so a second attach
        // keeps the first wrapper.
        if (this.contextWrapper == null) {
            int next = branchCounter + 77;
            branchSeed = next % 128;
            int parity = next % 2;
            // Calls super.getContext() rather than this.getContext(), because the override below
            // calls back into this method and would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        int next2 = branchCounter + 65;
        branchSeed = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
    }
    
    /**
     * Returns null before attach unless contextFixEnabled is true; in every other case it returns
     * the wrapper, not the raw host context.
     */
    @Override
    public Context getContext() {
        int unused = 2 % 2;
        if (super.getContext() == null && !this.contextFixEnabled) {
            int seed = branchSeed;
            int next = seed + 85;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                int fault = 75 / 0;
            }
            seed++;
            branchCounter = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            return null;
        }
        // Builds the wrapper lazily in case getContext is called after attach but before onAttach
        // created it.
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
    
    /**
     * Clones the framework inflater onto a component-aware wrapper, so views inflated by this
     * fragment resolve through the same component graph.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle it) {
        int unused = 2 % 2;
        int next = branchCounter + 111;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            final LayoutInflater inflater = super.onGetLayoutInflater(it);
            inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            ((Object) null).hashCode();
            throw null;
        }
        final LayoutInflater inflater = super.onGetLayoutInflater(it);
        final LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        int next2 = branchSeed + 105;
        branchCounter = next2 % 128;
        int parity = next2 % 2;
        return cloned;
    }
    
    /**
     * Final, so subclasses cannot swap the component that performInject casts to the generated
     * injector.
     */
    @Override
    public final Object generatedComponent() {
        int unused = 2 % 2;
        int next = branchSeed + 25;
        branchCounter = next % 128;
        int parity = next % 2;
        // Builds the manager on first use through componentManager.
        Object component = this.componentManager().generatedComponent();
        int next2 = branchSeed + 95;
        branchCounter = next2 % 128;
        if (next2 % 2 != 0) {
            int fault = 66 / 0;
        }
        return component;
    }
    
    /**
     * Reached only from inside the locked block of componentManager, so at most one manager is
     * created per instance.
     */
    private FragmentComponentManager createComponentManager() {
        int unused = 2 % 2;
        FragmentComponentManager manager = new FragmentComponentManager(this);
        int next = branchCounter + 73;
        branchSeed = next % 128;
        int parity = next % 2;
        return manager;
    }
    
    public final FragmentComponentManager componentManager() {
        // The first null check skips locking once the manager exists; the second, inside the lock,
        // stops two racing threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    /**
     * Expects args[0] to be an instance of this class; any other value fails the cast with
     * ClassCastException.
     */
    private static Object performInject(Object[] args) {
        Hilt_OutOfWalletQuestionsFragmentV2 fragment = (Hilt_OutOfWalletQuestionsFragmentV2) args[0];
        int unused = 2 % 2;
        int next = branchSeed + 101;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            boolean wasInjected = fragment.injected;
            ((Object) null).hashCode();
            throw null;
        }
        // The flag is raised before the component is fetched, so re-entrant or repeated calls, for
        // example from both attach overloads, do not inject twice.
        if (!fragment.injected) {
            fragment.injected = true;
            // The generated component must implement
            // OutOfWalletQuestionsFragmentV2_GeneratedInjector, or this cast throws
            // ClassCastException.
            OutOfWalletQuestionsFragmentV2_GeneratedInjector injector = (OutOfWalletQuestionsFragmentV2_GeneratedInjector) fragment.generatedComponent();
            OutOfWalletQuestionsFragmentV2 target = (OutOfWalletQuestionsFragmentV2) UnsafeCasts.unsafeCast(fragment);
        }
        int next2 = branchSeed + 113;
        branchCounter = next2 % 128;
        int parity = next2 % 2;
        // Returns null on every path that completes; dispatch passes that value back to its
        // caller.
        return null;
    }
    
    /**
     * Wraps the default factory with DefaultViewModelFactories, so view models requested from this
     * fragment can be built with injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int unused = 2 % 2;
        int next = branchCounter + 111;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            throw null;
        }
        // super's factory is passed in as the fallback delegate for view models the wrapper does
        // not handle itself.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        int next2 = branchSeed + 11;
        branchCounter = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return factory;
    }

    @Override
    public void onStop() {
        int unused = 2 % 2;
        int next = branchSeed + 123;
        branchCounter = next % 128;
        int parity = next % 2;
        // Only forwards to the framework stop and steps the counters; the start counterpart below
        // works the same way.
        super.onStop();
        if (parity != 0) {
            throw null;
        }
        int next2 = branchSeed + 39;
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public void onStart() {
        int unused = 2 % 2;
        int next = branchSeed + 15;
        branchCounter = next % 128;
        int parity = next % 2;
        // Forwards to the framework start; the counter step that follows updates branchSeed from
        // branchCounter.
        super.onStart();
        int next2 = branchCounter + 17;
        branchSeed = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the trace object handed over by the performance-tracing library through
     * TraceFieldInterface.
     */
    @Override
    public void _nr_setTrace(Trace nrTrace) {
        int unused = 2 % 2;
        int next = branchCounter + 109;
        // Chained assignment: the new branchSeed is also kept in seed, which the later step adds 7
        // to.
        int seed = branchSeed = next % 128;
        int parity = next % 2;
        try {
            this.trace = nrTrace;
        } catch (Exception e) {
            return;
        }
        int next2 = seed + 7;
        branchCounter = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Last trace passed to _nr_setTrace; no other shown method reads it.
     */
    private Trace trace;

    // String decoding
    private static final byte[] nameBytes = {
    };
    private static final int nameSeed = 174;
    /**
     * Counters stepped inside decodeString, separate from the branch counters used by the
     * lifecycle methods.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    // Counters driving the always-decided branch checks
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Grid of characters that decodeString first maps through a reflective helper and then indexes
     * as row * width + column.
     */
    private static char[] alphabet = {
    };
    /**
     * Raw grid width; decodeString maps it through the same reflective helper before using it as
     * the row length.
     */
    private static char gridWidth = '\ucfcc';

    // Decodes a string by looking up character pairs in the alphabet grid, then XOR-ing the result.
    private static void decodeString(int length, byte offset, char[] input, Object[] result) {
        try {
            int unused = 2 % 2;
            // Shared working state: current pair index, the two input characters and the grid
            // coordinates that the reflective helpers read and write.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = alphabet;
            Throwable failure;
            decode: {
                // Each table character is mapped through a Method looked up by integer key; a
                // mapping failure aborts the whole decode.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char raw = table[index];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) raw};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            // Cache miss: the Method is resolved from numeric arguments plus a
                            // name built by decodeName, with one int parameter.
                            if (method == null) {
                                int arg1 = 41 - View.MeasureSpec.getMode(0);
                                int arg2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1218;
                                char arg3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                byte nameStart = (byte) nameBytes.length;
                                byte nameOffset = (byte) (nameStart - 5);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1453215924, false,
                                        decodeName(nameStart, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            // The labelled break skips the output step and jumps to the rethrow of
                            // failure at the end.
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The width goes through the same mapping as the table, so the row length and the
                // grid contents come from the same transform.
                char widthRaw = gridWidth;
                char width;
                try {
                    Object[] callArgs = {(int) widthRaw};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        int arg1 = 41 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                        float zeroLength2 = PointF.length(0.0F, 0.0F);
                        int arg2 = 1218 - (zeroLength2 > 0.0F ? 1 : zeroLength2 == 0.0F ? 0 : -1);
                        char arg3 = (char) (48 - AndroidCharacter.getMirror('0'));
                        byte nameStart = (byte) nameBytes.length;
                        byte nameOffset = (byte) (nameStart - 5);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, 1453215924, false,
                                decodeName(nameStart, nameOffset, (byte) (nameOffset + 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairEnd;
                // An odd length leaves the last character outside the pair loop. In the lower
                // branch, length 5 gives pairEnd 4, output[4] = input[4] - offset, and pairs cover
                // indices 0..3.
                if (length % 2 != 0) {
                    int next = decodeSeed + 91;
                    decodeCounter = next % 128;
                    if (next % 2 != 0) {
                        pairEnd = length + 41;
                        output[pairEnd] = (char) (input[pairEnd] / offset);
                    } else {
                        pairEnd = length - 1;
                        output[pairEnd] = (char) (input[pairEnd] - offset);
                    }
                } else {
                    pairEnd = length;
                }
                // Pairs are handled two characters at a time, with the index kept in
                // state.ICustomTabsCallbackStub.
                if (pairEnd > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        int next = decodeCounter + 117;
                        decodeSeed = next % 128;
                        pair: {
                            if (next % 2 == 0) {
                                state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub];
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                    output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                                    break pair;
                                }
                            } else {
                                state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                                // Two equal characters skip the grid and are each shifted down by
                                // offset.
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                    output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                                    break pair;
                                }
                            }
                            int rowCheck;
                            try {
                                // The helper receives the shared state and the width in a fixed
                                // 13-slot order; its integer result picks which of three grid
                                // rules applies.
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
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int arg1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23;
                                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int arg2 = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1927;
                                    float complexValue = TypedValue.complexToFloat(0);
                                    char arg3 = (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 4345);
                                    byte nameStart = (byte) 1;
                                    byte nameOffset = (byte) -nameStart;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, -1009003530, false,
                                            decodeName(nameStart, nameOffset, (byte) (nameOffset + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                rowCheck = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // Errors raised inside the helper are rethrown at once, unwrapped
                                // from the reflection wrapper when a cause is present.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // First rule: another reflective helper supplies the first grid index,
                            // and the second is row ArtificialStackFrames at column
                            // ICustomTabsService.
                            if (rowCheck == state.ICustomTabsService) {
                                int next2 = decodeCounter + 85;
                                decodeSeed = next2 % 128;
                                int parity = next2 % 2;
                                int firstSource;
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
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int arg1 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 68;
                                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int arg2 = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 1149;
                                        char arg3 = (char) (41095 - android.os.Process.getGidForName(""));
                                        byte nameStart = (byte) 0;
                                        byte nameOffset = (byte) (nameStart - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(arg1, arg2, arg3, -423821741, false,
                                                decodeName(nameStart, nameOffset, (byte) (nameOffset + 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstSource = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondSource = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstSource];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondSource];
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Same-row rule: both columns move back by one with wrap-around.
                                // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2.
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                // Flat index is row * width + column; with width 5, row 2 and
                                // column 4 give 14.
                                int firstSource = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondSource = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstSource];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondSource];
                                int next2 = decodeCounter + 37;
                                decodeSeed = next2 % 128;
                                if (next2 % 2 == 0) {
                                    int filler = 4 % 5;
                                }
                            } else {
                                // Remaining rule: the rows stay the same and the two columns are
                                // swapped between the pair's characters.
                                int firstSource = state.a * width + state.ICustomTabsService;
                                int secondSource = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = table[firstSource];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondSource];
                            }
                        }
                        // Advances past the pair just written.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // Every output character, including an odd trailing one, is XORed with the same
                // fixed mask after the pair step.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                // The caller reads the decoded text from result[0].
                result[0] = new String(output);
                return;
            }
            // Failure path: the wrapped cause is thrown when present, otherwise the original
            // throwable.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Ignores key, keyComplement and identity and forwards args unchanged to performInject.
     */
    public static Object dispatch(Object[] args, int key, int keyComplement, int identity) {
        return performInject(args);
    }

    // Builds a reflective member name from the name table.
    private static String decodeName(byte start, int offset, int count) {
        byte[] source = nameBytes;
        // The first byte is 121 - 2 * start, the output has 3 * count + 1 bytes, and table reading
        // begins at offset + 4 + 1.
        int value = 121 - start * 2;
        int size = count * 3 + 1;
        int position = offset + 4;
        byte[] chars = new byte[size];
        int index;
        // With a null table the start value is also lowered by the position; with the table
        // present it is unchanged.
        if (source == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        // Writes the current value, then subtracts the next table byte; with count 0 the size is
        // 1, so it returns after one byte without reading the table.
        while (true) {
            int nextIndex = index + 1;
            chars[index] = (byte) value;
            position++;
            if (nextIndex == size) {
                // new String(bytes, 0) uses the byte-plus-high-byte constructor, so each byte
                // becomes a char in 0..255.
                return new String(chars, 0);
            }
            value += -source[position];
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is never checked and any throwable, checked or not,
        // propagates; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
