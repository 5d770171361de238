/*
 * Keeps the current screen's identity and labels plus a snapshot of the screen before it, and
 * turns the current screen into a self-describing JSON entity. updateState is the write path:
 * setScreen first copies the current name, type and id into the previous fields, then stores the
 * new values. toJson reads the current fields. Each fragment or activity label is chosen by a
 * first-non-empty helper. Two of the payload keys are produced at run time by decryptString, a
 * 16-round block routine whose helper methods come from MethodCache. Static parity counters are
 * advanced by most methods and are shared by all instances.
 */
package com.snowplowanalytics.snowplow.tracker.tracker;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;
import com.snowplowanalytics.snowplow.tracker.payload.TrackerPayload;
import com.snowplowanalytics.snowplow.tracker.utils.Util;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.MethodCache;

/**
 * Information about the current screen.
 */
public class ScreenState {

    /**
     * Default name until the first update; after that update it becomes the previous name.
     */
    private String screenName = "Unknown";
    /**
     * Seeded from Util.ICustomTabsCallback() at construction, so toJson has an identifier before
     * any update.
     */
    private String screenId = Util.ICustomTabsCallback();
    private String screenType;

    private String fragmentName;
    private String fragmentTitle;
    private String activityName;
    private String activityTitle;

    /**
     * These stay null until the first setScreen call copies the current values into them;
     * fragment, activity and group values are never carried over.
     */
    private String previousScreenId;
    private String previousScreenName;
    private String previousScreenType;

    private String screenGroup;

    // The guard counters keep guardEven even and guardOdd odd, so the branches that throw are never taken.
    public final String getPreviousScreenId() {
        // Trace: with guardOdd at 1, step is 66, guardEven becomes 66 and the parity check falls
        // through to the return.
        int step = guardOdd + 65;
        guardEven = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return previousScreenId;
    }

    /**
     * Returns previousScreenName, the name that was current before the latest update, or null
     * before any update.
     */
    public final String getSavedName() {
        int even = guardEven;
        int step = even + 47;
        guardOdd = step % 128;
        String name = previousScreenName;
        // Both sums start from the same even guardEven, so each is odd; with guardEven at 0 they
        // are 47 and 67, and guardOdd ends at 67.
        int next = even + 67;
        guardOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    public final String getPreviousScreenType() {
        // Trace with guardEven at 0: step is 29 and guardOdd becomes 29; adding 51 gives 80, so
        // guardEven becomes 80.
        int step = guardEven + 29;
        int odd = step % 128;
        guardOdd = odd;
        int parity = step % 2;
        String type = previousScreenType;
        if (parity == 0) {
            int never = 6 / 0;
        }
        odd += 51;
        guardEven = odd % 128;
        if (odd % 2 != 0) {
            int never = 42 / 0;
        }
        return type;
    }

    /**
     * savePreviousState must run before the assignments; after them it would copy the new values
     * into the previous fields and the old screen would be lost.
     */
    private synchronized void setScreen(String id, String name,
                                        String type, String group) {
        savePreviousState();
        screenName = name;
        screenType = type;
        screenGroup = group;
        // A null id does not keep the old identifier; a new one is drawn from
        // Util.ICustomTabsCallback(), as at construction.
        if (id != null) {
            screenId = id;
        } else {
            screenId = Util.ICustomTabsCallback();
        }
    }

    /**
     * Java monitors are reentrant, so the call into the synchronized setScreen takes the lock this
     * method already holds. The four labels are replaced outright, including with null.
     */
    public final synchronized void updateState(String id, String name,
                                                String type, String group,
                                                String fragmentName, String fragmentTitle,
                                                String activityName, String activityTitle) {
        setScreen(id, name, type, group);
        this.fragmentName = fragmentName;
        this.fragmentTitle = fragmentTitle;
        this.activityName = activityName;
        this.activityTitle = activityTitle;
    }

    /**
     * Private and reached only from setScreen, under its lock. Only name, type and id are copied;
     * screenGroup and the labels are overwritten without a snapshot.
     */
    private void savePreviousState() {
        // Trace with guardEven at 0: step 93 sets guardOdd to 93, next is 134, and guardEven
        // becomes 6.
        int step = guardEven + 93;
        int odd = guardOdd = step % 128;
        previousScreenName = screenName;
        previousScreenType = screenType;
        previousScreenId = screenId;
        int next = odd + 41;
        guardEven = next % 128;
        if (next % 2 != 0) {
            int never = 50 / 0;
        }
    }

    /**
     * isFragment is unboxed, so a null argument throws NullPointerException. Fragment and activity
     * entries are added only when it is true.
     */
    public final SelfDescribingJson toJson(Boolean isFragment) {
        TrackerPayload payload = new TrackerPayload();
        // The first key's length is 2 minus the sign of this fraction. complexToFraction of a zero
        // value gives 0, so the length is 2.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int firstKeyLength = 2 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int[] firstKeyData = {-1581516293, 38651771};
        Object[] firstKey = new Object[1];
        // decryptString places its String in firstKey[0]; intern returns the canonical instance of
        // that key.
        decryptString(firstKeyLength, firstKeyData, firstKey);
        payload.add(((String) firstKey[0]).intern(), screenId);
        // Any long-press timeout below 65536 ms shifts to 0, which makes the second key four
        // characters long.
        int secondKeyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
        int[] secondKeyData = {352471055, 950994068};
        Object[] secondKey = new Object[1];
        decryptString(secondKeyLength, secondKeyData, secondKey);
        payload.add(((String) secondKey[0]).intern(), screenName);
        payload.add("type", screenType);
        if (isFragment) {
            int step = guardEven + 119;
            guardOdd = step % 128;
            if (step % 2 == 0) {
                payload.add("fragment", pickNonEmpty(fragmentName, fragmentTitle));
                payload.add("activity", pickNonEmpty(activityName, activityTitle));
                ((Object) null).hashCode();
                throw null;
            }
            // Each label is the name when it is non-empty and the title otherwise; it is null when
            // both are null or empty.
            payload.add("fragment", pickNonEmpty(fragmentName, fragmentTitle));
            payload.add("activity", pickNonEmpty(activityName, activityTitle));
            int next = guardEven + 31;
            guardOdd = next % 128;
        }
        // The schema URI is fixed, and the payload is wrapped as built.
        return new SelfDescribingJson("iglu:com.snowplowanalytics.mobile/screen/jsonschema/1-0-0", payload);
    }

    /**
     * The last three arguments are not read. args must hold at least two elements, each a String
     * or null, at indexes 0 and 1; otherwise the cast or the index throws.
     */
    public static Object selectNonEmpty(Object[] args, int tag, int check, int time) {
        return firstNonEmpty(args);
    }

    private static Object firstNonEmpty(Object[] args) {
        String first = (String) args[0];
        String second = (String) args[1];
        int step = guardEven + 25;
        guardOdd = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A non-empty first value wins even when the second is also set: ("Home", "Title") returns
        // "Home", and ("", "Title") returns "Title".
        if (first != null && first.length() > 0) {
            int next = guardOdd + 33;
            guardEven = next % 128;
            return first;
        }
        // With guardOdd odd, next is even, so the else-if applies and an empty second value yields
        // null; ("", "") and (null, null) both return null.
        if (second != null) {
            int next = guardOdd + 83;
            guardEven = next % 128;
            if (next % 2 != 0) {
                int length = second.length();
                int never = 43 / 0;
                if (length <= 0) {
                    return null;
                }
            } else if (second.length() <= 0) {
                return null;
            }
            return second;
        }
        return null;
    }

    private static String pickNonEmpty(String first, String second) {
        // The numeric arguments, including the current time cast to int, are ignored by
        // selectNonEmpty.
        return (String) selectNonEmpty(new Object[]{first, second}, -1994907273, 1994907273,
                (int) System.currentTimeMillis());
    }

    /**
     * Byte source for unpackString, which reads it only when asked for more than one character.
     */
    private static final byte[] PACKED_NAMES = {};
    private static final int SEED = 82;
    /**
     * Parity counters for decryptString, kept apart from guardEven and guardOdd and started at 0
     * and 1 in the same way.
     */
    private static int cipherGuardEven = 0;
    private static int cipherGuardOdd = 1;
    /**
     * Static, so accessors on every instance advance the same pair.
     */
    private static int guardEven = 0;
    private static int guardOdd = 1;
    /**
     * Key schedule source; each entry goes through a method obtained from MethodCache before use.
     */
    private static int[] cipherKeys = new int[]{};

    /**
     * Decodes encrypted into a String of length characters and stores it in result[0]. Each pair
     * of ints forms one block of two 32-bit halves, which goes through 16 keyed rounds and
     * whitening before being written out as four chars.
     */
    private static void decryptString(int length, int[] encrypted, Object[] result) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] output = new char[encrypted.length * 2];
            int[] keys = cipherKeys;
            Throwable failure;
            // The labeled block gives failures a single exit: break decoding and break blocks both
            // land on the rethrow that follows it.
            decoding: {
                if (keys != null) {
                    int step = cipherGuardOdd + 65;
                    cipherGuardEven = step % 128;
                    int keyCount;
                    int[] decodedKeys;
                    int start;
                    // An odd step starts the pass at index 1 and leaves decodedKeys[0] at zero; an
                    // even step starts at 0. On the first call, cipherGuardOdd is 1, so step is 66
                    // and the pass starts at 0.
                    if (step % 2 != 0) {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        start = 1;
                    } else {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        start = 0;
                    }
                    for (; start < keyCount; start++) {
                        int key = keys[start];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            // lookup returns the cached Method for this id. On a miss, load builds
                            // it from the numeric arguments, the one-character name from
                            // unpackString and a single int parameter.
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                int lengthArg = TextUtils.indexOf("", '0', 0) + 16;
                                int offsetArg = (ViewConfiguration.getTapTimeout() >> 16) + 597;
                                float minVolume = AudioTrack.getMinVolume();
                                char keyArg = (char) (54782 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                method = MethodCache.load(lengthArg, offsetArg, keyArg, 1512481468, false,
                                        unpackString(zero, (byte) (zero | 6), zero), new Class[]{int.class});
                            }
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException; the catch keeps it in failure so that the
                            // end of the method can unwrap it.
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedKeys[start] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                // roundKeys takes its length from keys, but its contents come from the second pass
                // over cipherKeys below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = cipherKeys;
                if (sourceKeys != null) {
                    int count = sourceKeys.length;
                    int[] decoded = new int[count];
                    int step = cipherGuardEven + 91;
                    cipherGuardOdd = step % 128;
                    for (int k = 0; k < count; k++) {
                        int key = sourceKeys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                int lengthArg = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                int offsetArg = 597 - View.combineMeasuredStates(0, 0);
                                char keyArg = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54783);
                                byte zero = (byte) 0;
                                method = MethodCache.load(lengthArg, offsetArg, keyArg, 1512481468, false,
                                        unpackString(zero, (byte) (zero | 6), zero), new Class[]{int.class});
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decoded[k] = decodedKey;
                    }
                    sourceKeys = decoded;
                }
                // The rounds read roundKeys[0] through roundKeys[15], and the whitening reads
                // entries 16 and 17, so the schedule needs at least 18 entries.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < encrypted.length) {
                        int step = cipherGuardOdd + 57;
                        cipherGuardEven = step % 128;
                        // Each int splits into two 16-bit chars, high part first; for example,
                        // 0x12345678 gives 0x1234 and 0x5678. Those chars are then regrouped into
                        // the halves Binary and Counter.
                        block[0] = (char) (encrypted[state.index] >> 16);
                        block[1] = (char) encrypted[state.index];
                        block[2] = (char) (encrypted[state.index + 1] >> 16);
                        block[3] = (char) encrypted[state.index + 1];
                        state.Binary = (block[0] << 16) + block[1];
                        state.Counter = (block[2] << 16) + block[3];
                        // permuteKeys receives the same array before the rounds and again after
                        // them, so any change it makes carries into the next block and block order
                        // matters.
                        BlockCipherState.permuteKeys(roundKeys);
                        int round = 0;
                        while (round < 16) {
                            int guard = cipherGuardOdd + 13;
                            cipherGuardEven = guard % 128;
                            // With cipherGuardOdd odd, the sum is even, so each round takes the
                            // lower path and round advances by one. The odd path adds 95, which
                            // ends the loop after one round.
                            if (guard % 2 != 0) {
                                state.Binary ^= roundKeys[round];
                                int mixed = BlockCipherState.roundFunction(state.Binary);
                                int next;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    // The reflected method receives state three times together
                                    // with the mixed value; its int result becomes the new Counter
                                    // while the old Counter moves into Binary.
                                    Object method = MethodCache.lookup(-359089511);
                                    if (method == null) {
                                        int lengthArg = 29 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        int offsetArg = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1754;
                                        char keyArg = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        method = MethodCache.load(lengthArg, offsetArg, keyArg, 240249545, false,
                                                unpackString(zero, one, (byte) (one - 1)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    next = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                state.Binary = state.Counter;
                                state.Counter = next;
                                round += 95;
                                continue;
                            }
                            state.Binary ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.Binary);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.lookup(-359089511);
                                if (method == null) {
                                    int lengthArg = 29 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int offsetArg = 1754 - KeyEvent.keyCodeFromString("");
                                    char keyArg = (char) Color.red(0);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MethodCache.load(lengthArg, offsetArg, keyArg, 240249545, false,
                                            unpackString(zero, one, (byte) (one - 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.Binary = state.Counter;
                            state.Counter = next;
                            round++;
                        }
                        // This swap reverses the exchange made by the last round, and then keys 16
                        // and 17 are XORed into the halves.
                        int swap = state.Binary;
                        state.Binary = state.Counter;
                        state.Counter = swap;
                        state.Counter ^= roundKeys[16];
                        state.Binary ^= roundKeys[17];
                        int left = state.Binary;
                        int right = state.Counter;
                        block[0] = (char) (state.Binary >>> 16);
                        block[1] = (char) state.Binary;
                        block[2] = (char) (state.Counter >>> 16);
                        block[3] = (char) state.Counter;
                        BlockCipherState.permuteKeys(roundKeys);
                        // Each block fills four chars starting at twice state.index; output is
                        // sized at encrypted.length * 2 chars.
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            // Advances state.index to the next block.
                            Object[] args = {state, state};
                            Object method = MethodCache.lookup(-2047896294);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int lengthArg = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int offsetArg = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 913;
                                char keyArg = (char) (KeyEvent.normalizeMetaState(0) + 51742);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodCache.load(lengthArg, offsetArg, keyArg, 1629930826, false,
                                        unpackString(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // The loop restarts with the advanced index. Once the index reaches
                            // encrypted.length, control falls through to build the result.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so any extra chars in the last block
                    // are dropped. A length above encrypted.length * 2 throws
                    // StringIndexOutOfBoundsException.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Unwrapping the cause lets the caller see the exception raised by the reflected
            // target rather than its InvocationTargetException wrapper. Other failures are
            // rethrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so checked exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * out has 1 - 2*third bytes. The first byte is 116 - second, and each later byte adds the next
     * PACKED_NAMES entry, read from index 4 - 3*first onward. Every call here passes 0 for third,
     * so it returns a single character and reads no table entry.
     */
    private static String unpackString(byte first, byte second, short third) {
        byte[] table = PACKED_NAMES;
        int index = 3 - first * 3;
        int value = 116 - second;
        int doubled = third * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor puts the given high byte, here 0, above each
                // byte to form one char per byte.
                return new String(out, 0);
            }
            index++;
            byte delta = table[index];
            position++;
            value += delta;
        }
    }

    /**
     * Erasure turns the cast to T into no cast at run time, so any Throwable leaves unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so that flow analysis
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
