/*
 * Supplies the dependency-injection plumbing for a Hilt fragment. When the fragment attaches, it
 * builds a context wrapper tied to this fragment through FragmentComponentManager and then runs a
 * guarded injection step. getContext and onGetLayoutInflater hand out that wrapper, or an inflater
 * cloned onto it, in place of the plain host context, so anything that asks for a context or
 * inflates views reaches the component. The static counters stateA/stateB and stateX/stateY are
 * rewritten modulo 128 in most methods, and some branches depend on their parity. decryptChars
 * builds the failure message for the attach check by driving reflective helpers in a loop over
 * char buffers.
 */
package com.velberen.credittracker.auto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public abstract class Hilt_ValueVehicleConsentFragment extends BaseFragment {
    /**
     * Source bytes that decodeString steps through after its first output byte.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODED_LENGTH = 195;
    /**
     * The four counters always stay in 0–127 because each update ends in % 128; they are shared by
     * all instances of the class.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateX = 0;
    private static int stateY = 1;
    /**
     * These three values are XORed with one 64-bit constant inside decryptChars, and the results
     * are folded into every output character.
     */
    private static long key = 5546089091795465143L;
    private static int xorMask = -412632416;
    private static char keyChar = '\ubaa0';
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When
     * super.getContext() is null, getContext returns the wrapper only if this is true, and returns
     * null otherwise.
     */
    private boolean contextFixEnabled;
    /**
     * Stays null until the first attach or getContext call. It is then created once and reused for
     * the fragment's lifetime.
     */
    private ContextWrapper componentManager;
    /**
     * Makes inject run its body at most once, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    /**
     * super.onAttach must run first so that super.getContext() returns the host context that
     * createComponentManager wraps.
     */
    @Override
    public void onAttach(Context context) {
        int outerBound = 2 % 2;
        stateX = (stateY + 23) % 128;
        super.onAttach(context);
        createComponentManager();
        inject();
        stateY = (stateX + 49) % 128;
    }

    @Override
    public void onAttach(Activity activity) {
        int outerBound = 2 % 2;
        stateX = (stateY + 95) % 128;
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the same activity. If it points at
        // a different activity, contextLoaded becomes false and the state check below fails. With
        // no wrapper yet, the check passes.
        ContextWrapper contextWrapper = componentManager;
        boolean contextLoaded;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            stateY = (stateX + 43) % 128;
            contextLoaded = false;
        } else {
            contextLoaded = true;
        }

        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom timeout is subtracted from the base. A positive timeout gives
        // 369337514, zero gives 369337515 and a negative one gives 369337516.
        int blockId = 369337515 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        char[] encodedChars = {};
        char seedChar = (char) (View.MeasureSpec.getMode(0) + 62581);
        char[] idChars = {};
        char[] keyChars = {};
        Object[] result = new Object[1];
        // decryptChars writes its text into result[0]. That text serves as the failure message for
        // the check below.
        decryptChars(blockId, encodedChars, seedChar, idChars, keyChars, result);
        String stageName = (String) result[0];
        Preconditions.checkState(contextLoaded, stageName.intern());
        // Both calls are idempotent: the wrapper is kept if it already exists, and inject skips
        // its body once injected is set.
        createComponentManager();
        inject();
    }

    /**
     * Uses super.getContext() rather than the overridden getContext, which calls back into this
     * method and would otherwise recurse.
     */
    private void createComponentManager() {
        int outer = 2 % 2;
        if (componentManager == null) {
            stateY = (stateX + 113) % 128;
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context once, when the wrapper is first made, and
            // never refreshed.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            stateY = (stateX + 81) % 128;
        }
    }

    /**
     * Returns the component wrapper instead of the host context. While the fragment has no host
     * context, it returns null unless contextFixEnabled is true.
     */
    @Override
    public Context getContext() {
        int outer = 2 % 2;
        stateY = (stateX + 105) % 128;
        if (super.getContext() == null) {
            int next = stateY + 113;
            stateX = next % 128;
            if (next % 2 != 0) {
                boolean fixFlag = contextFixEnabled;
                int trap = 93 / 0;
                if (!fixFlag) {
                    return null;
                }
            } else if (!contextFixEnabled) {
                return null;
            }
        }
        // Creates the wrapper on demand, so getContext can return it even when onAttach has not
        // created one yet.
        createComponentManager();
        ContextWrapper contextWrapper = componentManager;
        stateX = (stateY + 117) % 128;
        return contextWrapper;
    }

    /**
     * The inflater is cloned onto a wrapper around itself, so views inflated from it see a context
     * tied to this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int outer = 2 % 2;
        stateX = (stateY + 109) % 128;
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater clonedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
        int next = stateX + 115;
        stateY = next % 128;
        if (next % 2 == 0) {
            int trap = 8 / 0;
        }
        return clonedInflater;
    }

    @Override
    public final void inject() {
        int outer = 2 % 2;
        int next = (stateX + 7) % 128;
        stateY = next;
        if (!injected) {
            next += 113;
            stateX = next % 128;
            injected = true;
            // generatedComponent() must implement ValueVehicleConsentFragment_GeneratedInjector,
            // and this instance must be a ValueVehicleConsentFragment, or these casts throw.
            ValueVehicleConsentFragment_GeneratedInjector injector = (ValueVehicleConsentFragment_GeneratedInjector) generatedComponent();
            ValueVehicleConsentFragment fragment = (ValueVehicleConsentFragment) UnsafeCasts.unsafeCast(this);
            stateX = (stateY + 49) % 128;
        }

        stateY = (stateX + 53) % 128;
    }

    // Decodes the obfuscated chars through reflective helpers and stores the string in outArr[0].
    private static void decryptChars(int parentId, char[] encoded, char keyLength, char[] idBuffer, char[] keyBuffer, Object[] outArr) {
        try {
            int stamp = 2 % 2;
            // The counter field CoroutineDebuggingKt of this object serves as the loop index. The
            // object is also passed to each helper, and the helpers can update its fields between
            // steps.
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            // The key and id arrays are copied, so the caller's arrays stay unchanged while the
            // loop rewrites the copies.
            char[] stateBuffer = new char[keyBuffer.length];
            char[] keyCopy = new char[idBuffer.length];
            System.arraycopy(keyBuffer, 0, stateBuffer, 0, stateBuffer.length);
            System.arraycopy(idBuffer, 0, keyCopy, 0, keyCopy.length);
            // Seeds the copies: the first key slot is XORed with the keyLength char, and the third
            // id slot is shifted by parentId.
            stateBuffer[0] ^= keyLength;
            keyCopy[2] += (char) parentId;
            char[] result = new char[encoded.length];
            state.CoroutineDebuggingKt = 0;
            stateB = (stateA + 83) % 128;
            while (state.CoroutineDebuggingKt < encoded.length) {
                stateA = (stateB + 69) % 128;
                int hashedKey1;
                try {
                    Object[] args = {state};
                    // MediaBrowserCompat.CoroutineDebuggingKt is first asked by integer id. If
                    // that returns null, a longer overload is called with size and name arguments,
                    // and its result is invoked as a static Method.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(16
                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                TextUtils.getOffsetAfter("", 0) + 2247,
                                (char) (59293 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 937076039, false,
                                "", new Class[]{Object.class});
                    }
                    hashedKey1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    // Method.invoke wraps a helper's own exception. Rethrowing the cause passes
                    // that exception on unwrapped, and the caught throwable itself is rethrown
                    // only when it has no cause.
                    Throwable err2 = err.getCause();
                    if (err2 == null) {
                        throw err;
                    }
                    throw err2;
                }

                int hashKey;
                try {
                    Object[] args = {state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        int lookupA = View.resolveSizeAndState(0, 0, 0) + 15;
                        int lookupB = 597 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char lookupChar = (char) (TextUtils.getTrimmedLength("") + 54782);
                        byte seed = (byte) 0;
                        byte shift = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 2052617870, false,
                                decodeString(seed, shift, (byte) shift), new Class[]{Object.class});
                    }
                    hashKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    Throwable err2 = err.getCause();
                    if (err2 == null) {
                        throw err;
                    }
                    throw err2;
                }

                // The key slot is chosen by the loop index mod 4, so positions 0–3 use slots 0–3
                // and position 4 wraps back to slot 0.
                int scrambled = stateBuffer[state.CoroutineDebuggingKt % 4] * 32718;
                char keyValue = keyCopy[hashedKey1];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyValue;
                    args[1] = scrambled;
                    args[0] = state;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int lookupA = AndroidCharacter.getMirror('0') - 29;
                        int lookupB = 801 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char lookupChar = (char) ExpandableListView.getPackedPositionType(0L);
                        byte seed = (byte) 0;
                        byte shift = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -1676170234, false,
                                decodeString(seed, shift, (byte) (shift + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    Throwable err2 = err.getCause();
                    if (err2 == null) {
                        throw err;
                    }
                    throw err2;
                }

                int scrambled2 = stateBuffer[hashKey] * 32718;
                char keyValue2 = keyCopy[hashedKey1];
                char hashKey2;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyValue2;
                    args[0] = scrambled2;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int lookupA = (ViewConfiguration.getJumpTapTimeout() >> 16) + 43;
                        int lookupB = 1259 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        char lookupChar = (char) (TextUtils.getOffsetBefore("", 0) + 16855);
                        byte seed = (byte) 0;
                        byte shift = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 1857473474, false,
                                decodeString(seed, shift, (byte) (shift + 2)), new Class[]{int.class, int.class});
                    }
                    hashKey2 = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    Throwable err2 = err.getCause();
                    if (err2 == null) {
                        throw err;
                    }
                    throw err2;
                }

                // Writing the helper results back into both buffers makes each later character
                // depend on every earlier step.
                keyCopy[hashKey] = hashKey2;
                stateBuffer[hashKey] = state.ArtificialStackFrames;
                int index = state.CoroutineDebuggingKt;
                char encodedChar = encoded[state.CoroutineDebuggingKt];
                // The output character combines, by XOR, the updated key slot, the encoded input
                // character and the three masked constants. The final (char) cast keeps only the
                // low 16 bits.
                result[index] = (char) (int) (stateBuffer[hashKey] ^ encodedChar ^ (key ^ 0xe14dfb12e767baa0L)
                        ^ (int) (xorMask ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                state.CoroutineDebuggingKt++;
            }

            // The String is built from exactly encoded.length characters, so an empty encoded
            // array yields an empty string.
            String decoded = new String(result);
            stateB = (stateA + 83) % 128;
            outArr[0] = decoded;
        } catch (Throwable thrown) {
            // The generic rethrow lets checked throwables leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Emits last + 1 bytes, where last is offset * 4. The first byte is key + 67, and each later
     * byte adds the next entry of ENCODED_BYTES to a running value, starting at index 4 - encoded
     * * 2. With offset 0, as in every call here, the loop returns after one byte and ENCODED_BYTES
     * is not read.
     */
    private static String decodeString(int encoded, short offset, short key) {
        int byteIdx = 3 - encoded * 2;
        int value = key + 67;
        int last = offset * 4;
        byte[] encodedBytes = ENCODED_BYTES;
        byte[] decodedBytes = new byte[last + 1];
        int i = -1;
        if (encodedBytes == null) {
            value += last;
        }
        while (true) {
            i++;
            decodedBytes[i] = (byte) value;
            if (i == last) {
                // The (byte[], int) String constructor sets each char to (hibyte << 8) | (b &
                // 0xff). A high byte of 0 therefore maps every byte to a char from 0 to 255.
                return new String(decodedBytes, 0);
            }
            byteIdx++;
            value += encodedBytes[byteIdx];
        }
    }

    /**
     * Because T is erased, the cast is unchecked, so any Throwable, checked or not, is thrown as
     * is. The declared RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
