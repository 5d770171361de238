/*
 * Sets an app's launcher badge count by broadcasting an intent that carries the package name, the
 * component's class name under a key built at runtime, and the count. executeBadge gets that key
 * from decodeString. decodeString permutes a char array, then walks it from index 4. It replaces
 * each visited char with the result of a method found through ReflectionCache, while a second
 * reflected call, given the decoder, moves its position. buildName turns bytes of nameBytes into
 * the member names passed to ReflectionCache.load, and failures are rethrown unchecked through
 * sneakyThrow.
 */
package me.leolin.shortcutbadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.Badger;
import me.leolin.shortcutbadger.ShortcutBadgeException;

import internal.ReflectionCache;
import internal.StringDecoder;

public class VivoHomeBadger implements Badger {

    /**
     * decodeBranch and decodeCounter are rewritten modulo 128 on each decodeString pass, so they
     * stay in 0..127.
     */
    private static int decodeBranch;
    private static int decodeCounter;
    /**
     * Read on every loop step of decodeString and passed as the third argument of the first
     * reflected call; XORed with a fixed constant before the initial permute.
     */
    private static long decodeKey;
    /**
     * Byte table read by buildName, and by decodeString for the seed bytes handed to it.
     */
    private static final byte[] nameBytes;
    private static final int nameBase;
    /**
     * Rewritten modulo 128 by executeBadge and getSupportLaunchers, keeping both counters in
     * 0..127.
     */
    private static int badgeBranch;
    private static int badgeCounter;

    @Override
    public final void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException {
        int opaque = 2 % 2;
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        int seed = Color.argb(0, 0, 0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString returns void and writes its String into result[0], so the one-element array
        // serves as an out-parameter.
        decodeString(seed, encoded, result);
        // The decoded text is the extra key under which the receiving launcher finds the
        // component's class name; intern returns the canonical String instance.
        intent.putExtra(((String) result[0]).intern(), componentName.getClassName());
        intent.putExtra("notificationNum", badgeCount);
        // The badge count is sent as given; the broadcast goes to whatever receivers registered
        // for this action.
        context.sendBroadcast(intent);
        int next = badgeCounter + 33;
        badgeBranch = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final List<String> getSupportLaunchers() {
        int opaque = 2 % 2;
        int next = badgeBranch + 35;
        badgeCounter = next % 128;
        int nextParity = next % 2;
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        List<String> launchers = Arrays.asList(new String[]{"com.vivo.launcher"});
        int after = badgeBranch + 107;
        badgeCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return launchers;
    }

    // Decodes an obfuscated string into result[0], resolving the decoding steps by reflection.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            int opaque = 2 % 2;
            StringDecoder decoder = new StringDecoder();
            // The returned array is the working buffer; every later step rewrites it in place, and
            // its first four chars act as a prefix mixed into each later char.
            char[] permute = StringDecoder.permute(decodeKey ^ 0xfd7ea5f3076c89feL, encoded, seed);
            // Starting at 4 leaves the prefix chars untouched and only decodes what follows them.
            decoder.position = 4;
            int next = decodeCounter + 121;
            decodeBranch = next % 128;
            int nextParity = next % 2;
            while (decoder.position < permute.length) {
                int step = decodeCounter + 113;
                decodeBranch = step % 128;
                int stepParity = step % 2;
                // Offset counts from the end of the prefix, so position 4 gives offset 0 and
                // position 9 gives offset 5.
                decoder.offset = decoder.position - 4;
                int target = decoder.position;
                // Each char is XORed with a prefix char chosen by position % 4; for example,
                // position 9 mixes with permute[1].
                long mixed = permute[decoder.position] ^ permute[decoder.position % 4];
                long offset = decoder.offset;
                long key = decodeKey;
                Throwable failure;
                invoke: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The method is fetched by a fixed id; only when lookup yields null is it
                        // loaded with parameters computed from platform calls.
                        Object method = ReflectionCache.lookup(-2017583314);
                        if (method == null) {
                            int start = Color.blue(0) + 25;
                            int length = TextUtils.getTrimmedLength("") + 1834;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The compare chain is the sign of the scroll friction, so nameKey is
                            // 38002 for a positive friction and 38003 for zero.
                            char nameKey = (char) (38003 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte seedByte = (byte) nameBytes[1];
                            byte lengthByte = (byte) (seedByte - 1);
                            method = ReflectionCache.load(start, length, nameKey, 1668763518, false,
                                    buildName(seedByte, lengthByte, (byte) lengthByte), new Class[]{long.class, long.class, long.class});
                        }
                        // The three longs are boxed into the argument array, and the static
                        // method's return value is unboxed as a Character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        // Leaving the labeled block skips the store and jumps straight to the
                        // rethrow code after it.
                        break invoke;
                    }
                    permute[target] = decoded;
                    try {
                        Object[] args = {decoder, decoder};
                        Object method = ReflectionCache.lookup(1673083216);
                        if (method == null) {
                            int start = KeyEvent.getDeadChar(0, 0) + 31;
                            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 436;
                            char nameKey = (char) (31774 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte seedByte = (byte) (nameBytes[1] - 1);
                            byte lengthByte = (byte) seedByte;
                            method = ReflectionCache.load(start, length, nameKey, -2022676224, false,
                                    buildName(seedByte, lengthByte, (byte) lengthByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Success goes back to the loop test, so only a caught failure ever
                        // reaches the rethrow below.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the underlying cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four prefix chars are dropped; a 10-char buffer yields a 6-char string.
            String decoded = new String(permute, 4, permute.length - 4);
            int i2 = decodeBranch + 43;
            decodeCounter = i2 % 128;
            switch (i2 % 2 == 0 ? 'a' : '_') {
                case '_':
                    result[0] = decoded;
                    return;
                default:
                    int i3 = 57 / 0;
                    result[0] = decoded;
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow always throws itself, and its RuntimeException return type only lets
            // this line be written as a throw statement.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so a checked throwable leaves the method without a
        // throws clause for it.
        throw (T) th;
    }

    // Builds a member name from the offsets into nameBytes.
    private static String buildName(int base, short length, int start) {
        // The first output byte is base * 2 + 118, and every later byte subtracts the next source
        // byte from the running value; the output has length * 2 + 1 bytes.
        int value = base * 2 + 118;
        int last = length * 2;
        byte[] source = nameBytes;
        // index is incremented before each read, so the first source byte used is at 4 - start *
        // 4.
        int index = 3 - start * 4;
        byte[] out = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value += -index;
            position = -1;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // The two-argument byte constructor uses 0 as the high byte, so each output byte
                // becomes one char from 0 to 255.
                return new String(out, 0);
            }
            index++;
            value += -source[index];
        }
    }

    static {
        nameBytes = new byte[]{};
        nameBase = 114;
        // Both counter pairs start at 0 and 1.
        decodeBranch = 0;
        decodeCounter = 1;
        badgeBranch = 0;
        badgeCounter = 1;
        decodeKey = -1754444992585817482L;
    }
}
