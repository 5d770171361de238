/*
 * Holds an int and a string, which can travel in a Parcel and be compared by value. writeToParcel
 * writes the int as field 1 and the string as field 2 between SafeParcelWriter header calls.
 * equals compares both fields, while hashCode uses only the int. toString joins the int, a
 * separator that b rebuilds from a one-element char array, and the string. Most methods also step
 * the shared static counters a and ICustomTabsCallbackStub modulo 128. The static block must set
 * the key before b runs.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

public class ClientIdentity extends AbstractSafeParcelable
{
    private static final int $$b;
    /**
     * Byte table read by $$c; the calls shown pass a length seed of zero, so the table is never
     * indexed.
     */
    private static final byte[] $$a = {};
    public static final Parcelable.Creator<ClientIdentity> CREATOR;
    /**
     * $10 and $11 are counters stepped only inside b.
     */
    private static int $10;
    private static int $11;
    /**
     * Key passed with every character to the per-character method that b loads; it is set by
     * ICustomTabsCallback().
     */
    private static int ICustomTabsCallback;
    /**
     * Shared step counters, kept in the range 0 to 127 by the modulo in each instance method.
     */
    private static int a;
    private static int ICustomTabsCallbackStub;
    /**
     * Sent as parcel field 2 and compared in equals, but ignored by hashCode.
     */
    public final String ArtificialStackFrames;
    /**
     * Sent as parcel field 1 and the only input to hashCode.
     */
    public final int CoroutineDebuggingKt;
    
    static {
        $$b = 36;
        $10 = 0;
        $11 = 1;
        ICustomTabsCallbackStub = 0;
        a = 1;
        // Runs before any call to b, because b reads ICustomTabsCallback for every character.
        ICustomTabsCallback();
        CREATOR = new zaa();
        final int step = a + 71;
        ICustomTabsCallbackStub = step % 128;
        final int parity = step % 2;
    }
    
    /**
     * Both values are stored as given, with no checks.
     */
    public ClientIdentity(final int value, final String text) {
        this.CoroutineDebuggingKt = value;
        this.ArtificialStackFrames = text;
    }
    
    @Override
    public final boolean equals(final Object o) {
        final int ignored = 2 % 2;
        final int step = a + 35;
        int counter = step % 128;
        ICustomTabsCallbackStub = counter;
        final int parity = step % 2;
        // The identity check returns early; otherwise both fields must match, so equal objects
        // share CoroutineDebuggingKt and therefore share hashCode.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientIdentity)) {
            counter += 55;
            a = counter % 128;
            final int parity2 = counter % 2;
            return false;
        }
        final ClientIdentity clientIdentity = (ClientIdentity)o;
        return clientIdentity.CoroutineDebuggingKt == this.CoroutineDebuggingKt
                && Objects.equal(clientIdentity.ArtificialStackFrames, this.ArtificialStackFrames);
    }
    
    @Override
    public final String toString() {
        final int ignored = 2 % 2;
        final StringBuilder sb = new StringBuilder().append(this.CoroutineDebuggingKt);
        final long threadTime = SystemClock.currentThreadTimeMillis();
        final int rotation = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        final char[] encoded = { '\0' };
        // length must not exceed encoded.length, because b reads encoded up to length.
        final int length = 49 - AndroidCharacter.getMirror('0');
        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        final int offset = 74 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        final Object[] result = new Object[1];
        b(rotation, encoded, length, false, offset, result);
        // The separator is interned, so repeated toString calls share one instance of it.
        final String string = sb.append(((String)result[0]).intern()).append(this.ArtificialStackFrames).toString();
        final int step = ICustomTabsCallbackStub + 125;
        a = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return string;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int ignored = 2 % 2;
        final int step = ICustomTabsCallbackStub + 105;
        a = step % 128;
        final int parity = step % 2;
        final int value = this.CoroutineDebuggingKt;
        // The header position returned here must be passed to finishObjectHeader so it can record
        // the object's size after the fields are written.
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 are what a reader of this parcel must use to find the int and the
        // string.
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.writeString(parcel, 2, this.ArtificialStackFrames, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        final int step2 = a + 73;
        ICustomTabsCallbackStub = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
    }
    
    // Rebuilds an encoded character sequence into result[0], resolving its helper methods reflectively.
    private static void b(final int rotation, final char[] encoded, final int length, final boolean reverse, final int offset, final Object[] result) {
        try {
            final int ignored = 2 % 2;
            final DecodeState state = new DecodeState();
            // One output slot per input character; each is filled with offset plus the encoded
            // char, then replaced by the loaded method's result.
            char[] chars = new char[length];
            state.mark = 0;
            Throwable error;
            decode: while (true) {
                if (state.mark >= length) {
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab". rotation must not exceed length, or arraycopy throws.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        final char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    if (reverse) {
                        final int step = $10 + 69;
                        $11 = step % 128;
                        final int parity = step % 2;
                        // Reverses the buffer, so reversed[i] = chars[length - 1 - i]; mark is
                        // reset so the loop can count positions again.
                        final char[] reversed = new char[length];
                        state.mark = 0;
                        while (state.mark < length) {
                            final int step2 = $11 + 29;
                            $10 = step2 % 128;
                            final int parity2 = step2 % 2;
                            reversed[state.mark] = chars[length - state.mark - 1];
                            try {
                                final Object[] args = { state, state };
                                // Looks up the Method by id and loads it through MethodCache.load
                                // only when it is absent. The loop relies on this call to move
                                // state.mark forward, since nothing here increments it.
                                Object method = MethodCache.find(491453738);
                                if (method == null) {
                                    final int id = (ViewConfiguration.getPressedStateDuration() >> 16) + 33;
                                    final int salt = android.os.Process.getGidForName("") + 2065;
                                    final float scrollFriction = ViewConfiguration.getScrollFriction();
                                    final char tag = (char)((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 20750);
                                    final byte zero = (byte)0;
                                    final byte zeroCopy = (byte)zero;
                                    method = MethodCache.load(id, salt, tag, -108810886, false,
                                            $$c(zero, zeroCopy, (byte)(zeroCopy + 1)), new Class[] { Object.class, Object.class });
                                }
                                ((Method)method).invoke(null, args);
                            }
                            catch (Throwable t) {
                                // A failed call leaves the loop through the labelled break and
                                // goes to the rethrow path below.
                                error = t;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                final int step = $10 + 123;
                $11 = step % 128;
                final int parity = step % 2;
                state.current = encoded[state.mark];
                chars[state.mark] = (char)(offset + state.current);
                final int position = state.mark;
                final char shifted = chars[position];
                final int key = ICustomTabsCallback;
                char decoded;
                try {
                    final Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int)shifted;
                    // Per-character transform, called with the shifted char and the key; its
                    // Character result overwrites the slot.
                    Object method = MethodCache.find(492690937);
                    if (method == null) {
                        final int id = View.resolveSize(0, 0) + 68;
                        final int salt = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1150;
                        final char tag = (char)((ViewConfiguration.getEdgeSlop() >> 16) + 41096);
                        final byte zero = (byte)0;
                        final byte zeroCopy = (byte)zero;
                        method = MethodCache.load(id, salt, tag, -107704919, false,
                                $$c(zero, zeroCopy, (byte)zeroCopy), new Class[] { int.class, int.class });
                    }
                    decoded = (Character)((Method)method).invoke(null, args);
                }
                catch (Throwable t) {
                    error = t;
                    break;
                }
                chars[position] = decoded;
                try {
                    final Object[] args = { state, state };
                    // Same state-advancing call as in the reverse loop; it must finish before the
                    // next iteration reads state.mark.
                    Object method = MethodCache.find(491453738);
                    if (method == null) {
                        final int id = View.combineMeasuredStates(0, 0) + 33;
                        final int salt = View.combineMeasuredStates(0, 0) + 2064;
                        final char tag = (char)(20750 - (byte)KeyEvent.getModifierMetaStateMask());
                        final byte zero = (byte)0;
                        final byte zeroCopy = (byte)zero;
                        method = MethodCache.load(id, salt, tag, -108810886, false,
                                $$c(zero, zeroCopy, (byte)(zeroCopy + 1)), new Class[] { Object.class, Object.class });
                    }
                    ((Method)method).invoke(null, args);
                    continue;
                }
                catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reflective calls wrap the callee's exception, so its cause is thrown when present,
            // to surface the underlying error.
            final Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        }
        catch (Throwable thrown) {
            // rethrow$ never returns; it lets b throw any Throwable, checked or not, without a
            // throws clause.
            throw rethrow$(thrown);
        }
    }
    
    /**
     * Sets the key that b reads; the static block calls it before CREATOR is built.
     */
    static void ICustomTabsCallback() {
        ClientIdentity.ICustomTabsCallback = 1474948446;
    }
    
    /**
     * Uses only the int, which keeps it consistent with equals: objects that are equal always
     * share the int.
     */
    @Override
    public final int hashCode() {
        final int ignored = 2 % 2;
        final int step = ICustomTabsCallbackStub + 109;
        final int counter = a = step % 128;
        final int parity = step % 2;
        final int value = this.CoroutineDebuggingKt;
        final int step2 = counter + 53;
        ICustomTabsCallbackStub = step2 % 128;
        if (step2 % 2 != 0) {
            final int trap = 29 / 0;
        }
        return value;
    }
    
    // Builds a string from the byte table, starting at the given seeds.
    private static String $$c(final byte lengthSeed, final int indexSeed, final byte valueSeed) {
        // The length is always odd, 2n + 1; with a seed of 0 it is 1, so one byte is stored and
        // the method returns before reading the table.
        final int length = lengthSeed * 2 + 1;
        final byte[] table = ClientIdentity.$$a;
        int value = valueSeed * 2 + 112;
        // The index is pre-incremented before each table read, so the first read comes after one
        // step from this start.
        int index = 3 - indexSeed * 4;
        final byte[] array = new byte[length];
        int position;
        if (table == null) {
            value = length + value;
            position = 0;
        }
        else {
            position = 0;
        }
        while (true) {
            ++index;
            final int next = position + 1;
            array[position] = (byte)value;
            if (next == length) {
                // The deprecated hibyte constructor maps each byte to a char whose high byte is
                // zero.
                return new String(array, 0);
            }
            value += table[index];
            position = next;
        }
    }
    
    /**
     * The unchecked cast lets a checked Throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
