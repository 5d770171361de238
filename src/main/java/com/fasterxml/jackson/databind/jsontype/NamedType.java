/*
 * Pairs a Class with an optional logical name and gives the pair value semantics. Equality needs
 * the same Class object and equal names, and the hash is fixed when the object is built. setName
 * turns an empty name into null, so hasName is true only for a non-empty name. toString prints the
 * class name and either the quoted name or, when the name is null, text rebuilt by decodeString
 * from the static tables through helper methods found by MethodRegistry. Most methods also step
 * the shared static counters tokenCursor and tokenStep, which stay in the range 0 to 127.
 */
package com.fasterxml.jackson.databind.jsontype;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Objects;

import decoding.DecodeState;
import decoding.MethodRegistry;

/**
 * Simple value class used for associating a type with optional logical
 * name.
 */
public final class NamedType implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The type being named; equals compares it by reference, not by assignability.
     */
    protected final Class<?> _class;

    /**
     * Holds null or a non-empty string whenever it is set through setName, which the constructor
     * calls last.
     */
    protected String _name;

    /**
     * Computed once in the constructor and never updated, so a later setName call changes equals
     * results without changing hashCode.
     */
    protected final int _hashCode;

    /**
     * Delegates with a null name, so the hash uses only the class name and hasName returns false.
     */
    public NamedType(Class<?> c) { this(c, null); }

    public NamedType(Class<?> c, String name)
    {
        _class = c;
        // The class name's hash is used rather than the Class identity hash, so the value is the
        // same on every run that loads a class of that name.
        int classHash = c.getName().hashCode();
        int divisor = 2;
        int nameHash;
        // A null name adds nothing to the hash; the counter step in this branch does not affect
        // the result.
        if (name == null) {
            int step = tokenCursor + 31;
            tokenStep = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
            nameHash = 0;
        } else {
            // The raw name's hash is taken before setName normalizes it, so the hash reflects the
            // string passed in, not the stored field.
            nameHash = name.hashCode();
            int step = tokenCursor + 105;
            tokenStep = step % 128;
            if (step % 2 == 0) {
                divisor = 3;
            }
            // divisor % divisor is always 0 for divisor 2 or 3, so this line has no effect on the
            // object's fields.
            int remainder = divisor % divisor;
        }
        // Example: class hash H with a null name gives H + 0; the int sum may overflow and wrap,
        // which is harmless for hashing.
        _hashCode = classHash + nameHash;
        // Called last so the name is stored only after _class and _hashCode are final.
        setName(name);
    }

    /*
    /**********************************************************
    /* Public API
    /**********************************************************
     */
    
    public final Class<?> getType()
    {
        int zero = 2 % 2;
        // The counter update keeps values below 128; for example, tokenStep 1 plus 15 gives 16,
        // which is stored in tokenCursor.
        int step = tokenStep + 15;
        int next = tokenCursor = step % 128;
        int parity = step % 2;
        // The class is read into a local first so that the counter bookkeeping after it cannot
        // change the value returned.
        Class<?> type = _class;
        int nextStep = next + 19;
        tokenStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fail = 85 / 0;
        }
        return type;
    }

    public final String getName()
    {
        int zero = 2 % 2;
        int step = tokenCursor + 5;
        int next = tokenStep = step % 128;
        int parity = step % 2;
        // Returns the stored form, which is null for both a null and an empty constructor name.
        String name = _name;
        int nextStep = next + 7;
        tokenCursor = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return name;
    }

    public final void setName(String n)
    {
        int zero = 2 % 2;
        // Example: tokenCursor 0 plus 25 gives 26, stored as tokenStep, and its parity picks the
        // first branch.
        int step = tokenCursor + 25;
        tokenStep = step % 128;
        // The labelled block lets both null checks jump to the shared tail that stores null, while
        // a non-empty name returns early.
        check: {
            if (step % 2 == 0) {
                int fail = 25 / 0;
                if (n == null) {
                    break check;
                }
            } else if (n == null) {
                break check;
            }
            // An empty string falls through to the tail and is stored as null, so "" and null
            // become the same name.
            if (!n.isEmpty()) {
                _name = n;
                return;
            }
        }
        int nextStep = tokenCursor + 45;
        tokenStep = nextStep % 128;
        int parity = nextStep % 2;
        // Reached for both null and empty input.
        _name = null;
    }

    public final boolean hasName()
    {
        int zero = 2 % 2;
        int step = tokenStep + 37;
        int next = step % 128;
        tokenCursor = next;
        int parity = step % 2;
        // Only a non-null _name counts, and setName never stores an empty one, so true means a
        // non-empty name.
        if (_name != null) {
            next += 35;
            tokenStep = next % 128;
            int nextParity = next % 2;
            return true;
        }
        return false;
    }

    /*
    /**********************************************************
    /* Standard methods
    /**********************************************************
     */
    
    @Override
    public final boolean equals(Object o)  
    { 
        int zero = 2 % 2;
        int step = tokenCursor + 67;
        int next = step % 128;
        tokenStep = next;
        int parity = step % 2;
        // A reference to the same object is equal without any field checks.
        if (o == this) {
            next += 107;
            tokenCursor = next % 128;
            int nextParity = next % 2;
            return true;
        }
        if (o == null) {
            next += 43;
            tokenCursor = next % 128;
            int nextParity = next % 2;
            return false;
        }
        // The runtime classes must match exactly; the class is final, so this only rejects objects
        // of other types.
        if (o.getClass() != getClass()) {
            int nextStep = tokenCursor + 15;
            tokenStep = nextStep % 128;
            int nextParity = nextStep % 2;
            return false;
        }
        NamedType id = (NamedType) o;
        // Class objects are compared with ==, so the same class name loaded by two class loaders
        // gives unequal NamedTypes.
        if (_class == id._class) {
            int nextStep = tokenStep + 71;
            tokenCursor = nextStep % 128;
            int nextParity = nextStep % 2;
            // Objects.equals makes two null names equal and a null name unequal to any string.
            if (Objects.equals(_name, id._name)) {
                int lastStep = tokenCursor + 11;
                tokenStep = lastStep % 128;
                int lastParity = lastStep % 2;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode()
    {
        int zero = 2 % 2;
        int step = tokenCursor + 27;
        int next = step % 128;
        tokenStep = next;
        int parity = step % 2;
        // Returns the value fixed in the constructor, which matches equals only while the name has
        // not been changed by setName.
        int hash = _hashCode;
        if (parity == 0) {
            int fail = 27 / 0;
        }
        next += 61;
        tokenCursor = next % 128;
        int nextParity = next % 2;
        return hash;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        // The class name is always written; only the name part depends on whether _name is null.
        StringBuilder builder = new StringBuilder("[NamedType, class ").append(_class.getName()).append(", name: ");
        String shownName;
        // A null name is not printed as null; its text comes from decodeString instead.
        if (_name == null) {
            int step = tokenCursor + 51;
            tokenStep = step % 128;
            int parity = step % 2;
            // These framework calls return fixed values for these inputs, so the arguments are
            // built from constants without being written out as literals.
            byte seedToken = (byte) (-30 - ExpandableListView.getPackedPositionGroup(0L));
            int offsetLimit = 413905635 - View.getDefaultSize(0, 0);
            short paddingLimit = (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 99);
            int lengthSeed = 788633732 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int mixConst = -60 - AndroidCharacter.getMirror('0');
            // Interning makes repeated toString calls share one String instance for this text.
            shownName = decodeString(seedToken, offsetLimit, paddingLimit, lengthSeed, mixConst).intern();
        } else {
            // A present name is wrapped in single quotes so that leading or trailing spaces stay
            // visible.
            shownName = new StringBuilder("'").append(_name).append("'").toString();
        }
        // The closing bracket matches the opening one in the prefix.
        String result = builder.append(shownName).append("]").toString();
        int step = tokenCursor + 25;
        tokenStep = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Read by decodeString when the byte payload is null; each entry is XORed and then added to a
     * key to give a length or a character step.
     */
    private static short[] encodedShorts;

    /**
     * Source bytes for buildLookupString; each one is subtracted from the running byte value.
     */
    private static final byte[] lookupBytes = {};

    private static final int seedByte = 238;

    /**
     * These two counters are stepped only inside decodeString and kept below 128 by % 128.
     */
    private static int stateCursor = 0;

    private static int stateCounter = 1;

    /**
     * This counter and tokenStep are stepped by the instance methods and kept below 128; they are
     * static, so all instances share them.
     */
    private static int tokenCursor = 0;

    private static int tokenStep = 1;

    /**
     * These three keys are passed to the reflected helpers or folded into table indexes and
     * lengths in decodeString.
     */
    private static int keyOne = -325039142;

    private static int keyTwo = 200541868;

    private static int keyThree = -620076755;

    /**
     * The byte table read by decodeString; when it is not null it is used instead of
     * encodedShorts.
     */
    private static byte[] payload = {};

    /**
     * Decodes an obfuscated string constant from the encoded tables.
     */
    private static String decodeString(byte seedToken, int offsetLimit, short paddingLimit, int lengthSeed, int mixConst) {
        // Every failure below is routed to the outer catch, which rethrows it unchecked through
        // rethrow.
        try {
            int zero = 2 % 2;
            // Shared with the reflected helpers: index is the read position, current is the last
            // character built, secondChar is the previous one, and count is the number of
            // characters produced.
            DecodeState stateHolder = new DecodeState();
            StringBuilder outputBuilder = new StringBuilder();
            int lengthKey = keyTwo;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = Integer.valueOf(lengthKey);
                    args[0] = Integer.valueOf(mixConst);
                    // Each helper is first looked up by a numeric id, and loadMethod is called
                    // only if the lookup returns null.
                    Object getLengthMethod = MethodRegistry.findMethod(-1843677316);
                    if (getLengthMethod == null) {
                        int nameOffset = 41 - Drawable.resolveOpacity(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int nameLength = 1219 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char nameKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte lookupSeed = (byte) 0;
                        getLengthMethod = MethodRegistry.loadMethod(nameOffset, nameLength, nameKey, 1993533228, false, buildLookupString(lookupSeed, (byte) lookupSeed, (byte) lookupBytes[0]), new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    // A result of -1 means the length has to be read from the tables below
                    // instead.
                    length = ((Integer) ((Method) getLengthMethod).invoke(null, args)).intValue();
                } catch (Throwable err) {
                    failure = err;
                    break decode;
                }
                int lengthWasEncoded;
                // lengthWasEncoded records which case applied; it also moves the start index by
                // one later on.
                if (length == -1) {
                    lengthWasEncoded = 1;
                } else {
                    int counterStep = stateCounter + 117;
                    stateCursor = counterStep % 128;
                    int counterParity = counterStep % 2;
                    lengthWasEncoded = 0;
                }
                // This is true only when length was -1, so the tables are consulted only in that
                // case.
                if ((lengthWasEncoded ^ 1) == 0) {
                    int counterStep = stateCounter + 85;
                    stateCursor = counterStep % 128;
                    int counterParity = counterStep % 2;
                    byte[] payloadByte_internal = payload;
                    if (payloadByte_internal != null) {
                        int payloadLength = payloadByte_internal.length;
                        byte[] uncompressedBuffer = new byte[payloadLength];
                        // Each payload byte is passed through a one-argument reflected helper, and
                        // the results go into a new buffer in the same positions.
                        for (int internalLoopPos = 0; internalLoopPos < payloadLength; internalLoopPos++) {
                            byte encodedByte = payloadByte_internal[internalLoopPos];
                            byte decodedByte;
                            try {
                                Object[] args2 = new Object[1];
                                args2[0] = Integer.valueOf(encodedByte);
                                Object decompressorMethod = MethodRegistry.findMethod(821933093);
                                if (decompressorMethod == null) {
                                    int nameOffset = 34 - Gravity.getAbsoluteGravity(0, 0);
                                    int nameLength = 1983 - TextUtils.indexOf("", "", 0);
                                    char nameKey = (char) (8567 - KeyEvent.normalizeMetaState(0));
                                    byte lookupSeed = (byte) 0;
                                    byte lookupStep = (byte) lookupSeed;
                                    decompressorMethod = MethodRegistry.loadMethod(nameOffset, nameLength, nameKey, -734731147, false, buildLookupString(lookupSeed, lookupStep, (byte) (lookupStep + 2)), new Class[]{Integer.TYPE});
                                }
                                decodedByte = ((Byte) ((Method) decompressorMethod).invoke(null, args2)).byteValue();
                            } catch (Throwable err) {
                                // The cause of a reflective call's exception is rethrown, so
                                // callers see the helper's own exception rather than the
                                // invocation wrapper.
                                Throwable cause = err.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw err;
                            }
                            uncompressedBuffer[internalLoopPos] = decodedByte;
                        }
                        payloadByte_internal = uncompressedBuffer;
                    }
                    // With a payload, the length comes from one table entry at an index returned
                    // by the helper; without one it comes from encodedShorts.
                    if (payloadByte_internal != null) {
                        int branchStep = stateCounter + 51;
                        stateCursor = branchStep % 128;
                        int decodedLength;
                        // Both branches fetch the same helper and read the same table; they differ
                        // only in how the entry is combined with keyTwo.
                        if (branchStep % 2 != 0) {
                            byte[] table = payload;
                            int offsetKey = keyOne;
                            int tableIndex;
                            try {
                                Object[] args3 = new Object[2];
                                args3[1] = Integer.valueOf(offsetKey);
                                args3[0] = Integer.valueOf(offsetLimit);
                                Object getIndexMethod = MethodRegistry.findMethod(-1843677316);
                                if (getIndexMethod == null) {
                                    int nameOffset = 41 - View.MeasureSpec.getSize(0);
                                    int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1218;
                                    char nameKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    byte lookupSeed = (byte) 0;
                                    getIndexMethod = MethodRegistry.loadMethod(nameOffset, nameLength, nameKey, 1993533228, false, buildLookupString(lookupSeed, (byte) lookupSeed, (byte) lookupBytes[0]), new Class[]{Integer.TYPE, Integer.TYPE});
                                }
                                tableIndex = ((Integer) ((Method) getIndexMethod).invoke(null, args3)).intValue();
                            } catch (Throwable err) {
                                failure = err;
                                break decode;
                            }
                            decodedLength = (byte) (int) (table[tableIndex] / 4065147637755807431L)
                                    / (int) (keyTwo ^ 0x386a4e3d0bf406c7L);
                        } else {
                            byte[] table = payload;
                            int offsetKey = keyOne;
                            int tableIndex;
                            try {
                                Object[] args3 = new Object[2];
                                args3[1] = Integer.valueOf(offsetKey);
                                args3[0] = Integer.valueOf(offsetLimit);
                                Object getIndexMethod = MethodRegistry.findMethod(-1843677316);
                                if (getIndexMethod == null) {
                                    int nameOffset = (KeyEvent.getMaxKeyCode() >> 16) + 41;
                                    int nameLength = 1218 - View.getDefaultSize(0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    char nameKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    byte lookupSeed = (byte) 0;
                                    getIndexMethod = MethodRegistry.loadMethod(nameOffset, nameLength, nameKey, 1993533228, false, buildLookupString(lookupSeed, (byte) lookupSeed, (byte) lookupBytes[0]), new Class[]{Integer.TYPE, Integer.TYPE});
                                }
                                tableIndex = ((Integer) ((Method) getIndexMethod).invoke(null, args3)).intValue();
                            } catch (Throwable err) {
                                failure = err;
                                break decode;
                            }
                            decodedLength = (byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (keyTwo ^ 0x386a4e3d0bf406c7L);
                        }
                        // The length is narrowed to a byte, so it can be negative, and the check
                        // below then yields an empty string.
                        length = (byte) decodedLength;
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offsetLimit + (int) (keyOne ^ 0x386a4e3d0bf406c7L)]
                                ^ 0x386a4e3d0bf406c7L) + (int) (keyTwo ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A zero or negative length skips decoding and returns an empty string.
                if (length > 0) {
                    // Characters are read backwards from this start index, which is why the loop
                    // below uses index--.
                    int startIndex = offsetLimit + length - 2 + (int) (keyOne ^ 0x386a4e3d0bf406c7L);
                    int indexAdjust;
                    if (lengthWasEncoded != 0) {
                        int counterStep = stateCounter + 47;
                        stateCursor = counterStep % 128;
                        int counterParity = counterStep % 2;
                        indexAdjust = 1;
                    } else {
                        indexAdjust = 0;
                    }
                    stateHolder.index = startIndex + indexAdjust;
                    int firstCharKey = keyThree;
                    Object firstResult;
                    try {
                        Object[] args4 = new Object[4];
                        args4[3] = outputBuilder;
                        args4[2] = Integer.valueOf(firstCharKey);
                        args4[1] = Integer.valueOf(lengthSeed);
                        args4[0] = stateHolder;
                        // This four-argument helper sets stateHolder.current to the first
                        // character and returns the builder it should be appended to.
                        Object firstCharMethod = MethodRegistry.findMethod(1530849184);
                        if (firstCharMethod == null) {
                            int nameOffset = KeyEvent.normalizeMetaState(0) + 21;
                            int nameLength = View.resolveSizeAndState(0, 0, 0) + 2043;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char nameKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 12290);
                            byte lookupSeed = (byte) 0;
                            byte lookupStep = (byte) lookupSeed;
                            firstCharMethod = MethodRegistry.loadMethod(nameOffset, nameLength, nameKey, -1074284560, false, buildLookupString(lookupSeed, lookupStep, (byte) lookupStep), new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                        }
                        firstResult = ((Method) firstCharMethod).invoke(null, args4);
                    } catch (Throwable err) {
                        failure = err;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(stateHolder.current);
                    // Each later character is built as an offset from the previous one, so the
                    // first one seeds the chain.
                    stateHolder.secondChar = stateHolder.current;
                    byte[] payloadByte_internal = payload;
                    if (payloadByte_internal != null) {
                        int payloadLength = payloadByte_internal.length;
                        byte[] adjusted = new byte[payloadLength];
                        for (int internalLoopPos = 0; internalLoopPos < payloadLength; internalLoopPos++) {
                            // This adjusted copy is used only to decide payloadAvailable; the loop
                            // below reads and XORs the original payload array itself.
                            adjusted[internalLoopPos] = (byte) (int) (payloadByte_internal[internalLoopPos] ^ 0x386a4e3d0bf406c7L);
                        }
                        int counterStep = stateCursor + 123;
                        stateCounter = counterStep % 128;
                        int counterParity = counterStep % 2;
                        payloadByte_internal = adjusted;
                    }
                    boolean payloadAvailable = payloadByte_internal != null;
                    stateHolder.count = 1;
                    // count starts at 1 because the first character is already appended; the loop
                    // adds length minus 1 more.
                    while (stateHolder.count < length) {
                        if (payloadAvailable) {
                            byte encodedByte = (byte) (int) (payload[stateHolder.index--] ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous character plus the entry added to
                            // paddingLimit and XORed with seedToken, so one wrong entry changes
                            // every character after it.
                            stateHolder.current = (char) (stateHolder.secondChar + ((byte) (encodedByte + paddingLimit) ^ seedToken));
                        } else {
                            short encodedShort = (short) (int) (encodedShorts[stateHolder.index--] ^ 0x386a4e3d0bf406c7L);
                            stateHolder.current = (char) (stateHolder.secondChar + ((short) (encodedShort + paddingLimit) ^ seedToken));
                        }
                        outputBuilder.append(stateHolder.current);
                        stateHolder.secondChar = stateHolder.current;
                        stateHolder.count++;
                    }
                }
                return outputBuilder.toString();
            }
            // Reached only by break decode; the cause of a reflective call's exception is
            // preferred over the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable err3) {
            throw rethrow(err3);
        }
    }

    /**
     * Builds Progress*3+1 bytes. The first byte is 111 minus BackProgress, and each following byte
     * subtracts the next lookupBytes entry. With Progress 0, as every caller passes, one byte is
     * written and the method returns before reading lookupBytes; for example, BackProgress 2 gives
     * the single byte 109.
     */
    private static String buildLookupString(byte Progress, short series, int BackProgress) {
        int FrontProgress = 3 - (series * 4);
        int id = 111 - BackProgress;
        int mag = Progress;
        int s = mag * 3;
        byte[] data = new byte[s + 1];
        byte[] base = lookupBytes;
        int index_str = -1;
        // When the table is null the start value is moved by FrontProgress, and the index is reset
        // before the loop.
        if (base == null) {
            id = FrontProgress + -id;
            index_str = -1;
        }
        while (true) {
            index_str++;
            data[index_str] = (byte) id;
            if (index_str == s) {
                // The hibyte constructor with 0 maps each byte to a char with a zero high byte,
                // with no charset involved.
                return new String(data, 0);
            }
            FrontProgress++;
            // FrontProgress starts at 3 minus series*4, so the series argument chooses where in
            // lookupBytes reading begins.
            id += -base[FrontProgress];
        }
    }

    /**
     * The unchecked cast lets any Throwable, including checked ones, leave a method that declares
     * none; the RuntimeException return type only lets callers write throw rethrow(e) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable Thrower) throws T {
        throw (T) Thrower;
    }
}
