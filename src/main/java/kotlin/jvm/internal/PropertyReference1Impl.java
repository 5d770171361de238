/*
 * Implements a property reference with one receiver on top of PropertyReference1, and both
 * constructors pass PropertyReference.NO_RECEIVER as the bound receiver. One constructor takes the
 * owner class and flags directly. The other derives the owner from the container's Java class and
 * the flags from referenceFlags. get calls the getter with the receiver. Both referenceFlags and
 * get read counter and write counterNext.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl extends PropertyReference1 {
    /**
     * Shared static step values; counter is only read in this class, while counterNext is
     * overwritten on each call.
     */
    private static int counter = 0;
    private static int counterNext = 1;
    public PropertyReference1Impl(KDeclarationContainer container, String name, String signature) {
        // A container that is not a ClassBasedDeclarationContainer makes the cast throw
        // ClassCastException; referenceFlags runs in the argument list, so it finishes before the
        // superclass constructor starts.
        super(PropertyReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) container).getJClass(), name, signature, referenceFlags(container));
    }

    public PropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(PropertyReference.NO_RECEIVER, owner, name, signature, flags);
    }

    // Flags are 0 for a KClass container and 1 otherwise; also advances the counter.
    private static int referenceFlags(KDeclarationContainer container) {
        int value = counter;
        int flipped = value ^ 9;
        // Reduces to counter + 9, because (value & 9 | flipped) is value | 9 and ~-flipped is
        // flipped - 1; with counter 0 this gives 9.
        int next = ((value & 9 | flipped) << 1) - ~-flipped - 1;
        counterNext = next % 128;
        int isClass;
        if (next % 2 == 0) {
            isClass = container instanceof KClass ? 1 : 0;
            int crash = 87 / 0;
        } else {
            isClass = container instanceof KClass ? 1 : 0;
        }
        // Parsed as (isClass & ~1) ^ (~isClass & 1), which equals isClass ^ 1 for inputs 0 and 1.
        return isClass & ~1 ^ ~isClass & 1;
    }

    @Override
    public Object get(Object receiver) {
        int i = 2 % 2;
        int value = counter;
        int low = value & 0x37;
        int merged = value ^ 0x37 | low;
        // low is value & 0x37 and merged is value | 0x37, so their sum is value + 55; counter 0
        // stores 55.
        int next = (low ^ merged) + ((merged & low) << 1);
        counterNext = next % 128;
        int parity = next % 2;
        // The getter receives the receiver as its only argument, and its result is returned
        // unchanged.
        Object result = getGetter().call(new Object[]{receiver});
        // Integer mixing of the identity hash; divides by zero when the comparison holds.
        int hash = System.identityHashCode(this);
        int notHash = ~hash;
        int mix1 = ~notHash & 0xb553e2ff | notHash & 0x4aac1d00;
        int mix2 = 0xb553e2ff & notHash;
        int mix3 = mix1 & mix2 | mix1 ^ mix2;
        int mix4 = (mix3 | ~mix3) & ~mix3;
        int mix5 = 0xb5a0d39f ^ hash;
        int mix6 = 0xb5a0d39f & hash;
        int mix7 = ~(mix5 & mix6 | mix5 ^ mix6);
        int mix8 = mix4 & mix7;
        int mix9 = (mix4 | mix7) & ~mix8;
        int mix10 = (mix9 & mix8 | mix9 ^ mix8) * 333;
        int mix11 = ~mix10 & 0x209e7ebf | 0xdf618140 & mix10;
        int mix12 = -(-((mix10 & 0x209e7ebf) << 1));
        int mix13 = (mix11 ^ mix12) + ((mix12 & mix11) << 1);
        int mix14 = notHash & 0xb553e2ff | hash & 0x4aac1d00;
        int mix15 = 0xb553e2ff & hash;
        int mix16 = ~(mix14 & mix15 | mix14 ^ mix15);
        int mix17 = ~hash;
        int mix18 = mix17 ^ 0xb5a0d39f;
        int mix19 = mix17 & 0xb5a0d39f;
        int mix20 = ~(mix19 & mix18 | mix18 ^ mix19);
        int mix21 = mix16 & mix20;
        int mix22 = -~(((mix20 | mix16) & ~mix21 | mix21) * 333);
        int left = ((mix13 | mix22) << 1) - (mix22 ^ mix13) - 1;
        // Holds the same value as hash, since identityHashCode is stable for one object, so both
        // sides of the final comparison depend only on this object's identity hash.
        int hash2 = System.identityHashCode(this);
        int notHash2 = ~hash2;
        int mix23 = 0x467ec9a9 & notHash2;
        int mix24 = (notHash2 | 0x467ec9a9) & ~mix23;
        int mix25 = ~(mix24 & mix23 | mix24 ^ mix23);
        int mix26 = 0x1bd85e99 & mix25;
        int mix27 = (mix25 | 0x1bd85e99) & ~mix26;
        int mix28 = (mix27 & mix26 | mix27 ^ mix26) * -235;
        int mix29 = 0x3e3422c7 ^ mix28;
        int mix30 = (mix28 & 0x3e3422c7 | mix29) << 1;
        int mix31 = -mix29;
        int mix32 = (mix30 & mix31) + (mix30 | mix31);
        int mix33 = 0x467ec9a9 & hash2;
        int mix34 = (0x467ec9a9 | hash2) & ~mix33;
        int mix35 = -~-(-((~(mix33 & mix34 | mix34 ^ mix33) | 0x1bd85e99) * -470));
        int mix36 = ((mix32 | mix35) << 1) - (mix35 ^ mix32);
        int mix37 = ~mix36 + (mix36 << 1);
        int mix38 = 0x5ffedfb9 & hash2;
        int mix39 = (hash2 | 0x5ffedfb9) & ~mix38;
        int mix40 = ~(mix39 & mix38 | mix39 ^ mix38);
        int mix41 = (mix40 & 0x2584889 | 0x2584889 ^ mix40) * 235;
        int mix42 = mix37 & mix41;
        int mix43 = -(-(mix41 ^ mix37 | mix42));
        if (left <= ((mix42 | mix43) << 1) - (mix43 ^ mix42)) {
            int i2 = 69 / 0;
        }
        return result;
    }
}
