/*
 * Sets up dependency injection for a fragment by wrapping its context in a component-aware
 * ContextWrapper and running injection once when the fragment attaches. Both onAttach overloads
 * call createComponentManager and then inject. The wrapper is built lazily once and reused by
 * getContext, while onGetLayoutInflater wraps each inflater separately. The Activity overload also
 * checks that a fragment attached again keeps the same activity, using a message decoded by
 * decryptInto. Static counters are stepped modulo 128 along the way.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import cipher.CipherState;
import o.MediaBrowserCompat;

public abstract class Hilt_EnterPIIOTPGetCodeFragment extends OTPBaseFragment {
    private static final int seed = 0x52;

    private static int stateIndexA;
    /**
     * Mixed with a fixed mask for CipherState.permute, and passed unchanged to the per-character
     * method in decryptInto.
     */
    private static long key;
    private static int stateIndexB;
    /**
     * Byte table that decodeString reads from index b+5 onward, and only when it produces more
     * than one byte.
     */
    private static final byte[] encodedBytes19;

    static {
        encodedBytes19 = new byte[]{};
        stateIndexA = 0;
        stateIndexB = 1;
        key = 1855714379833320688L;
    }

    /**
     * Created on the first createComponentManager call and kept afterwards; getContext returns it.
     */
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix; when false, getContext returns null while the fragment has
     * no base context.
     */
    private boolean contextFromFix;

    private static int opStateA = 0;

    /**
     * Guards inject so the generated component is fetched only once, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    private static int opStateB = 1;

    @Override
    public void onAttach(Context root) {
        int i = 2 % 2;
        int i2 = stateIndexB + 115;
        stateIndexA = i2 % 128;
        int i4 = i2 % 2;
        super.onAttach(root);
        createComponentManager();
        inject();
        int i3 = stateIndexB;
        int i42 = i3 + 19;
        stateIndexA = i42 % 128;
        if (i42 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        super.onAttach(activity);
        ContextWrapper current = componentContext;
        boolean attachedToSameActivity;
        // A missing wrapper counts as the same activity; only a wrapper tied to a different
        // activity makes the check below fail.
        if (current != null && FragmentComponentManager.findActivity(current) != activity) {
            attachedToSameActivity = false;
        } else {
            int i5 = stateIndexA + 67;
            stateIndexB = i5 % 128;
            if (i5 % 2 == 0) {
                int i2 = 4 % 3;
            }
            attachedToSameActivity = true;
        }
        int start = TextUtils.indexOf("", "", 0);
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decryptInto(start, encoded, decoded);
        // Throws IllegalStateException when the flag is false; the message comes from decryptInto
        // and is interned.
        Preconditions.checkState(attachedToSameActivity, ((String) decoded[0]).intern());
        createComponentManager();
        inject();
        int i7 = stateIndexA;
        int i8 = i7 + 105;
        stateIndexB = i8 % 128;
        int i22 = i8 % 2;
    }

    private void createComponentManager() {
        int i = 2 % 2;
        // Only the first call builds the wrapper; super.getContext is used so this class's own
        // getContext override is bypassed.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            int i4 = stateIndexA;
            int i3 = i4 + 9;
            stateIndexB = i3 % 128;
            int i2 = i3 % 2;
        }
        int i22 = stateIndexA + 43;
        stateIndexB = i22 % 128;
        int i6 = i22 % 2;
    }

    // Decodes the characters after the 4-character header through reflectively resolved helpers.
    private static void decryptInto(int i, char[] input, Object[] output) {
        try {
            int i2 = 2 % 2;
            CipherState backtrace = new CipherState();

            char[] greekAlphaTable;
            // The input is first permuted under the key XORed with a fixed mask, starting at i;
            // the first four characters of the result serve as a repeating mask and header.
            greekAlphaTable = CipherState.permute(key ^ 0xFD7EA5F3076C89FEL, input, i);
            backtrace.index = 4;
            int i3 = opStateB + 27;
            opStateA = i3 % 128;
            int i4 = i3 % 2;
            // Nothing in this method advances backtrace.index, so the loop ends only through the
            // second reflective call, which receives the CipherState.
            while (backtrace.index < greekAlphaTable.length) {
                int i5 = opStateB + 103;
                opStateA = i5 % 128;
                int i6 = i5 % 2;
                backtrace.shift = backtrace.index - 4;
                int ballot3 = backtrace.index;
                // Each character from index 4 on is XORed with the header character at index % 4,
                // so index 6 uses header character 2.
                long j3 = greekAlphaTable[backtrace.index] ^ greekAlphaTable[backtrace.index % 4];
                long offset = backtrace.shift;
                long keyValue = key;
                try {
                    Object[] rhsTable;
                    rhsTable = new Object[3];
                    rhsTable[2] = keyValue;
                    rhsTable[1] = offset;
                    rhsTable[0] = j3;

                    // Looks up a cached Method by id and resolves it with a three-long signature
                    // when absent. It is invoked statically with the masked value, its offset past
                    // the header and the key, and its Character result overwrites the slot.
                    Object lhsReal = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (lhsReal == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        lhsReal = MediaBrowserCompat.CoroutineDebuggingKt(25 - (android.os.Process.myTid() >> 22), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1834, (char) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 38001), 1668763518, false, decodeString(0, (byte) (0 ^ -1), (byte) ((0 ^ -1) + 1)), new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                    }
                    greekAlphaTable[ballot3] = (Character) ((Method) lhsReal).invoke(null, rhsTable);

                    Object[] rhsTable2;
                    rhsTable2 = new Object[2];
                    rhsTable2[1] = backtrace;
                    rhsTable2[0] = backtrace;

                    Object lhsReal2 = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (lhsReal2 == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        lhsReal2 = MediaBrowserCompat.CoroutineDebuggingKt(Drawable.resolveOpacity(0, 0) + 31, (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 436, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 31774), -2022676224, false, decodeString(0, (byte) (0 ^ -1), (byte) -(0 ^ -1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) lhsReal2).invoke(null, rhsTable2);
                } catch (Throwable th2) {
                    // Reflective failures arrive wrapped, so the cause is rethrown when present;
                    // the outer catch then passes it on unchecked.
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            // The four header characters are dropped, so the result is four characters shorter
            // than the permuted array.
            output[0] = new String(greekAlphaTable, 4, greekAlphaTable.length - 4);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Context getContext() {
        int i = 2 % 2;
        int i2 = stateIndexB;
        int i3 = i2 + 99;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
        // Without a base context, null is returned unless contextFromFix is set; when it is set, a
        // wrapper is still built and returned.
        if (super.getContext() == null && !contextFromFix) {
            int i5 = stateIndexA;
            int i6 = i5 + 79;
            stateIndexB = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }
        createComponentManager();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i2 = stateIndexB;
        int i3 = i2 + 107;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
        LayoutInflater exported_value = super.onGetLayoutInflater(savedInstanceState);
        // Building a wrapper around this inflater, rather than reusing componentContext, lets
        // views it inflates resolve dependencies through the fragment's component.
        LayoutInflater exported_value2 = exported_value.cloneInContext(FragmentComponentManager.createContextWrapper(exported_value, this));
        int i5 = stateIndexB;
        int i6 = i5 + 115;
        stateIndexA = i6 % 128;
        int i7 = i6 % 2;
        return exported_value2;
    }

    @Override
    protected final void inject() {
        int i = 2 % 2;
        int i2 = stateIndexB;
        int i3 = i2 + 35;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
        // Only the first call does any work; the flag is set before the component is fetched.
        if (!injected) {
            int i5 = i2 + 45;
            stateIndexA = i5 % 128;
            if (i5 % 2 != 0) {
                injected = true;
                // The generated component is cast to the injector type, so a component of any
                // other type throws ClassCastException here.
                EnterPIIOTPGetCodeFragment_GeneratedInjector injector = (EnterPIIOTPGetCodeFragment_GeneratedInjector) generatedComponent();
            } else {
                injected = true;
                EnterPIIOTPGetCodeFragment_GeneratedInjector injector = (EnterPIIOTPGetCodeFragment_GeneratedInjector) generatedComponent();
            }
            EnterPIIOTPGetCodeFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    // Builds a short string from the encoded byte table; with a null table only the first byte is written.
    private static String decodeString(int i, byte b, int length) {
        // The output has 1 - 4*i bytes, so i must not be positive; with i 0 the loop returns after
        // its first write without reading the table.
        int seedHash = 120 - length * 2;
        int keyIdx = b + 4;
        byte[] key = encodedBytes19;
        int len = i * 4;
        byte[] result = new byte[1 - len];
        int last = 0 - len;
        int pos;
        if (key == null) {
            pos = 0;
            seedHash = last + seedHash;
        } else {
            pos = 0;
        }
        while (true) {
            // Each byte is a running sum: the starting seed plus every table byte read so far.
            result[pos] = (byte) seedHash;
            keyIdx++;
            if (pos == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low eight bits.
                return new String(result, 0);
            }
            byte delta = key[keyIdx];
            pos++;
            seedHash += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so checked throwables pass through; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }

}
