/*
 * Base class descriptor that keeps the containing declaration and source element in final fields,
 * and checks each constructor argument for null before the superclass constructor runs. A null
 * argument or a null getter result is passed to throwNotNullViolation, which builds an @NotNull
 * message from an index code and throws. For two parameter names, that message text is produced at
 * run time by decodeString. decodeString resolves helper methods reflectively through MethodCache,
 * using names built by commonCause, and passes each table character through them. The static
 * counter pairs are stepped modulo 128 by several methods and are shared across all instances.
 */
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import runtime.DecoderState;
import runtime.MethodCache;

public abstract class ClassDescriptorBase extends AbstractClassDescriptor {
    /**
     * Table of byte deltas that commonCause adds up when building method names.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue = 47;
    private static int sequence = 0;
    private static int sequenceNext = 1;
    private static int counter = 0;
    private static int counterNext = 1;
    /**
     * Source characters for decodeString, read from the caller's offset onward.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed unchanged as the third argument of the per-character decoding call.
     */
    private static long secretKey = -1917038549268626583L;
    private final DeclarationDescriptor containingDeclaration;
    private final boolean external;
    private final SourceElement source;

    public ClassDescriptorBase(StorageManager storageManager, DeclarationDescriptor containingDeclaration, Name name, SourceElement source, boolean external) {
        // checkArguments sits inside the super(...) argument list so its null checks happen before
        // AbstractClassDescriptor's constructor, and it hands storageManager back as the value
        // passed on.
        super(checkArguments(storageManager, containingDeclaration, name, source), name);
        this.containingDeclaration = containingDeclaration;
        this.source = source;
        this.external = false;
    }

    // Checks the arguments before the superclass constructor sees them.
    private static StorageManager checkArguments(StorageManager storageManager, DeclarationDescriptor containingDeclaration, Name name, SourceElement source) {
        if (storageManager == null) {
            // counter becomes (counterNext + 21) % 128; for example, counterNext 1 gives 22.
            int next = counterNext + 21;
            counter = next % 128;
            int parity = next % 2;
            // Index 0 names storageManager; throwNotNullViolation ends in a throw on every path,
            // so control never continues past this call.
            throwNotNullViolation(0);
        }
        if (containingDeclaration == null) {
            throwNotNullViolation(1);
        }
        // Indexes 2 and 3 take their parameter names from decodeString inside
        // throwNotNullViolation rather than from literals.
        if (name == null) {
            int next = counterNext + 39;
            counter = next % 128;
            int parity = next % 2;
            throwNotNullViolation(2);
        }
        if (source == null) {
            throwNotNullViolation(3);
            int i = 2 % 2;
        }
        // Reached only when all four arguments are non-null; the return value lets the check stand
        // in the super(...) call.
        return storageManager;
    }

    @Override
    public boolean isExternal() {
        int i = 2 % 2;
        // Steps the shared counter: counterNext 1 gives next 58, so counter becomes 58 and parity
        // is 0.
        int next = counterNext + 57;
        counter = next % 128;
        int parity = next % 2;
        boolean result = this.external;
        if (parity != 0) {
            int crash = 68 / 0;
        }
        return result;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        int i = 2 % 2;
        DeclarationDescriptor declarationDescriptor = this.containingDeclaration;
        // Index 4 turns a null here into an IllegalStateException naming getContainingDeclaration;
        // after construction the field holds the already checked argument.
        if (declarationDescriptor == null) {
            int next = counterNext + 25;
            counter = next % 128;
            int parity = next % 2;
            throwNotNullViolation(4);
        }
        // This step reads counter and writes counterNext, the reverse of the step in the null
        // branch.
        int next = counter + 41;
        counterNext = next % 128;
        int parity = next % 2;
        return declarationDescriptor;
    }

    @Override
    public final SourceElement getSource() {
        int i = 2 % 2;
        int next = counter + 5;
        counterNext = next % 128;
        int parity = next % 2;
        SourceElement sourceElement = this.source;
        // Index 5 produces the return-value message naming getSource, thrown as
        // IllegalStateException.
        if (sourceElement == null) {
            throwNotNullViolation(5);
            int afterNext = counterNext + 67;
            counter = afterNext % 128;
            if (afterNext % 2 != 0) {
                int unused = 5 / 4;
            }
        }
        return sourceElement;
    }

    // Decodes a string from the encoded character table into out[0].
    private static void decodeString(char seed, int offset, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            DecoderState state = new DecoderState();
            // One decoded value per output character: the first loop fills it and the second
            // narrows it to chars.
            long[] decoded = new long[length];
            // Apart from this reset, nothing in the loop assigns state.index, so each pass depends
            // on the reflective step call below to move it forward.
            state.index = 0;
            while (state.index < length) {
                // sequence is read but not written here, so step stays the same for the whole
                // call; with sequence 0 it is 59, which is odd, so the second branch runs.
                int step = sequence + 59;
                sequenceNext = step % 128;
                Throwable error;
                // The labeled block collects the throwable from a failed reflective call. break
                // failure skips the remaining calls and jumps to the unwrapping code after the
                // block. A successful pass leaves through continue instead.
                failure: {
                    if (step % 2 == 0) {
                        int position = state.index;
                        char encoded = encodedChars[offset / position];
                        long mapped;
                        try {
                            Object[] callArgs = {(int) encoded};
                            Object method = MethodCache.get(1486088241);
                            if (method == null) {
                                char lookupChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int lookupLength = 30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 1691;
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                method = MethodCache.resolve(lookupChar, lookupLength, lookupOffset, 305648868, false,
                                        commonCause(nameSeed, nameOffset, (byte) nameOffset), new Class[]{int.class});
                            }
                            mapped = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break failure;
                        }
                        long positionValue = position;
                        long key = secretKey;
                        long decodedValue;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = (int) seed;
                            callArgs[2] = key;
                            callArgs[1] = positionValue;
                            callArgs[0] = mapped;
                            Object method = MethodCache.get(468083017);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char lookupChar = (char) (47370 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int lookupLength = 61 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int lookupOffset = TextUtils.indexOf("", "", 0, 0) + 1530;
                                byte nameSeed = (byte) (seedValue & 2);
                                byte nameOffset = (byte) (nameSeed - 2);
                                method = MethodCache.resolve(lookupChar, lookupLength, lookupOffset, 1363303836, false,
                                        commonCause(nameSeed, nameOffset, (byte) nameOffset),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break failure;
                        }
                        decoded[position] = decodedValue;
                        try {
                            Object[] callArgs = {state, state};
                            Object method = MethodCache.get(-1196403053);
                            if (method == null) {
                                char lookupChar = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int lookupLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 100;
                                int lookupOffset = TextUtils.indexOf("", "", 0, 0) + 1222;
                                byte nameSeed = (byte) (seedValue & 3);
                                byte nameOffset = (byte) (nameSeed - 3);
                                method = MethodCache.resolve(lookupChar, lookupLength, lookupOffset, -233543098, false,
                                        commonCause(nameSeed, nameOffset, (byte) nameOffset), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    } else {
                        int position = state.index;
                        // Reads the character at offset + position, so offset marks where this
                        // string starts in encodedChars and length must stay within the table.
                        char encoded = encodedChars[offset + position];
                        long mapped;
                        try {
                            Object[] callArgs = {(int) encoded};
                            // On a cache miss, the method is resolved from lookup values computed
                            // from platform calls and a name from commonCause. It is then invoked
                            // statically with the character as an int and returns a long.
                            Object method = MethodCache.get(1486088241);
                            if (method == null) {
                                char lookupChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int lookupLength = 28 - TextUtils.lastIndexOf("", '0', 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int lookupOffset = 1692 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                method = MethodCache.resolve(lookupChar, lookupLength, lookupOffset, 305648868, false,
                                        commonCause(nameSeed, nameOffset, (byte) nameOffset), new Class[]{int.class});
                            }
                            mapped = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break failure;
                        }
                        long positionValue = position;
                        long key = secretKey;
                        long decodedValue;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = (int) seed;
                            callArgs[2] = key;
                            callArgs[1] = positionValue;
                            // The argument order matches the resolved parameter types long, long,
                            // long, int: the mapped value, the position, secretKey, then the seed.
                            callArgs[0] = mapped;
                            Object method = MethodCache.get(468083017);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char lookupChar = (char) (47370 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int lookupLength = 60 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int lookupOffset = ExpandableListView.getPackedPositionType(0L) + 1530;
                                byte nameSeed = (byte) (seedValue & 2);
                                byte nameOffset = (byte) (nameSeed - 2);
                                method = MethodCache.resolve(lookupChar, lookupLength, lookupOffset, 1363303836, false,
                                        commonCause(nameSeed, nameOffset, (byte) nameOffset),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break failure;
                        }
                        // The decoded value is stored at the current position before the step call
                        // can change state.index.
                        decoded[position] = decodedValue;
                        try {
                            // The step method receives the same state object twice and is looked
                            // up under its own cache id.
                            Object[] callArgs = {state, state};
                            Object method = MethodCache.get(-1196403053);
                            if (method == null) {
                                char lookupChar = (char) Color.alpha(0);
                                int lookupLength = Color.blue(0) + 101;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int lookupOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1221;
                                byte nameSeed = (byte) (seedValue & 3);
                                byte nameOffset = (byte) (nameSeed - 3);
                                method = MethodCache.resolve(lookupChar, lookupLength, lookupOffset, -233543098, false,
                                        commonCause(nameSeed, nameOffset, (byte) nameOffset), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            // A successful step skips the exception handling after the labeled
                            // block and starts the next pass.
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    }
                }
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException, so its cause is rethrown when present; otherwise the
                // invoke failure itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                int step = sequence + 81;
                sequenceNext = step % 128;
                int parity = step % 2;
                // The cast keeps only the low 16 bits of each decoded long.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] callArgs = {state, state};
                    Object method = MethodCache.get(-1196403053);
                    if (method == null) {
                        char lookupChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int lookupLength = TextUtils.getOffsetBefore("", 0) + 101;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int lookupOffset = 1222
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        byte nameSeed = (byte) (seedValue & 3);
                        byte nameOffset = (byte) (nameSeed - 3);
                        method = MethodCache.resolve(lookupChar, lookupLength, lookupOffset, -233543098, false,
                                commonCause(nameSeed, nameOffset, (byte) nameOffset), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Same unwrapping as in the first loop, so the called method's own exception
                    // reaches the caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String str = new String(chars);
            int step = sequence + 99;
            sequenceNext = step % 128;
            int parity = step % 2;
            // The method returns void, so callers pass a one-element array and read the string
            // from slot 0.
            out[0] = str;
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(th);
        }
    }

    private static void throwNotNullViolation(int i) {
        int unused = 2 % 2;
        String format;
        if (i != 4 && i != 5) {
            int next = counterNext + 39;
            counter = next % 128;
            int parity = next % 2;
            // The three %s slots take the parameter name, the class path and the method name, in
            // that order.
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
            if (parity != 0) {
                int crash = 31 / 0;
            }
        } else {
            format = "@NotNull method %s.%s must not return null";
        }
        int size;
        if (i != 4 && i != 5) {
            int next = counterNext + 103;
            counter = next % 128;
            // Argument messages get 3 or 5 slots depending on counter parity; String.format
            // ignores extra arguments, so the two extra null slots do not change the text.
            size = next % 2 != 0 ? 5 : 3;
        } else {
            // Return messages fill only two slots: the class path and the method name.
            size = 2;
        }
        Object[] objArr = new Object[size];
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4 && i != 5) {
                        objArr[0] = "storageManager";
                    } else {
                        objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorBase";
                    }
                } else {
                    // For index 3, and for index 2 below, the parameter name is decoded at run
                    // time from a seed, offset and length that combine platform calls with fixed
                    // numbers, and the result is interned.
                    char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 62641);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                    Object[] decoded = new Object[1];
                    decodeString(seed, offset, length, decoded);
                    objArr[0] = ((String) decoded[0]).intern();
                }
            } else {
                char seed = (char) (24192 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int offset = 6 - Color.red(0);
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                Object[] decoded = new Object[1];
                decodeString(seed, offset, length, decoded);
                objArr[0] = ((String) decoded[0]).intern();
            }
        } else {
            objArr[0] = "containingDeclaration";
        }
        if (i != 4) {
            if (i != 5) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorBase";
            } else {
                objArr[1] = "getSource";
            }
        } else {
            // For i = 4, the message becomes "@NotNull method
            // kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorBase.getContainingDeclaration
            // must not return null".
            objArr[1] = "getContainingDeclaration";
        }
        if (i != 4 && i != 5) {
            // Argument failures always come from the constructor, which the JVM names <init>.
            objArr[2] = "<init>";
            int next = counterNext + 115;
            counter = next % 128;
            int parity = next % 2;
        }
        // For i = 1, this gives "Argument for @NotNull parameter 'containingDeclaration' of
        // kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorBase.<init> must not be
        // null".
        String message = String.format(format, objArr);
        throw i != 4 && i != 5 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Builds a string of start * 3 + 1 characters. The first byte is byte0 + 107, and each later
     * byte adds the next entry of encodedBytes, read from index headerSize * 2 + 4. With start 0,
     * it writes one byte and returns without reading the table.
     */
    private static String commonCause(byte byte0, byte headerSize, int start) {
        byte[] data = encodedBytes;
        int value = byte0 + 107;
        int position = headerSize * 2 + 4;
        int last = start * 3;
        byte[] result = new byte[last + 1];
        int index;
        if (data == null) {
            // With no table, the read position advances once and the starting value also adds the
            // old position.
            int step = position;
            position++;
            value += step;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char with the same low 8 bits, so negative bytes become chars 128 to 255.
                return new String(result, 0);
            }
            byte delta = data[position];
            position++;
            value += delta;
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast does nothing at run time and checked
        // exceptions escape without a throws clause; the RuntimeException return type lets callers
        // write throw sneakyThrow(th) so the compiler sees the path end.
        throw (T) thrown;
    }
}
