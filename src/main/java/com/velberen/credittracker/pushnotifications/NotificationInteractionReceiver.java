/*
 * Handles notification taps and action-button presses. onReceive reads the link, type, title,
 * message, button label and button URL extras from the intent. It then compares the intent action
 * with two decoded action strings to choose between dispatchCategory and handleActionButton. Each
 * of those compares the link with decoded category keys, writes one debug log line and publishes
 * one analytics event to a catalog fetched lazily through a Hilt entry point. Every string
 * constant comes from decodeString, which reads a slice of a character table loaded once at class
 * initialization, and static counters kept below 128 pick branches by their parity across all
 * instances and threads.
 */
package com.velberen.credittracker.pushnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.onetag.catalog.OneTagCatalog;
import com.velberen.onetag.catalog.creditwisemobile.CreditwiseMobile;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import o.MediaBrowserCompat;
import o.IntBox;

/**
 * Broadcast receiver for notification interactions (body tap and action buttons).
 */
public class NotificationInteractionReceiver extends BroadcastReceiver {

    /**
     * Declares the single accessor onReceive uses to get the catalog.
     * EntryPointAccessors.fromApplication takes the application context and this interface and
     * returns an implementation whose oneTagCatalog method supplies the instance stored in the
     * catalog field.
     */
    @FunctionalInterface
    interface NotificationInteractionReceiverEntryPoint {
        OneTagCatalog oneTagCatalog();
    }

    /**
     * Character table shared by all decodeString calls. Each call reads from offset to offset plus
     * length minus one, so every offset and length pair used in this class must stay within the
     * 1160 characters filled by initEncodedChars.
     */
    private static char[] encodedChars;
    /**
     * Set once by initEncodedChars and passed unchanged as the third argument of the per-character
     * transform in decodeString, so every decoded string depends on it.
     */
    private static long decodeKey;
    /**
     * Source of the deltas that decodeName reads. It is indexed only when the requested name
     * length exceeds 1, and none of the decodeName calls in decodeString ask for more than 1.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeCounter and decodeStep advance on each character and each call inside decodeString.
     * Every update takes its sum modulo 128, which keeps both values in 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * flowCounter and flowStep are advanced alternately by the receiver methods, each update taken
     * modulo 128. The parity of each new sum picks the branch that runs next, so the path taken
     * depends on how many calls came before, across every instance.
     */
    private static int flowCounter;
    private static int flowStep;
    /**
     * Resolved on the first broadcast that carries a non-null action and reused afterward by the
     * same receiver instance. dispatchCategory and handleActionButton publish through it without a
     * null check, so they rely on onReceive having set it first.
     */
    private OneTagCatalog catalog;

    static {
        nameSeed = 237;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        // The counters get their starting values before this call, and the table must be loaded
        // before any decodeString call. If loading throws, sneakyThrow rethrows it out of class
        // initialization, which fails the class, and later uses of the class fail as well.
        initEncodedChars();
        ViewConfiguration.getLongPressTimeout();
        View.resolveSizeAndState(0, 0, 0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getMaximumFlingVelocity();
        KeyEvent.getMaxKeyCode();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getJumpTapTimeout();
        SystemClock.currentThreadTimeMillis();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getKeyRepeatTimeout();
        KeyEvent.normalizeMetaState(0);
        View.resolveSize(0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getWindowTouchSlop();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionGroup(0L);
        PointF.length(0.0F, 0.0F);
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", "");
        ViewConfiguration.getTouchSlop();
        TextUtils.indexOf("", "", 0);
        TextUtils.getTrimmedLength("");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", "");
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getWindowTouchSlop();
        android.os.Process.myTid();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getFadingEdgeLength();
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getTouchSlop();
        Color.blue(0);
        TextUtils.indexOf("", "");
        Color.green(0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.currentThreadTimeMillis();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", "", 0, 0);
        Color.red(0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.getTrimmedLength("");
        android.os.Process.getGidForName("");
        KeyEvent.getModifierMetaStateMask();
        TextUtils.indexOf("", "");
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getWindowTouchSlop();
        // With flowStep at its starting value 1, next is 72. flowCounter becomes 72 and the parity
        // test is false, so static initialization completes normally.
        int next = flowStep + 71;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unreachable = 36 / 0;
        }
    }

    /**
     * Compares the given value against an encoded constant.
     */
    public static boolean matchesEncoded(String value) {
        int unused = 2 % 2;
        // Trace from static initialization: flowCounter 72 plus 67 gives 139, so flowStep becomes
        // 11.
        int next = flowCounter + 67;
        flowStep = next % 128;
        int parity = next % 2;
        // The modifier meta-state mask is narrowed to a signed byte before the base constant is
        // added. The int sum is then narrowed to a 16-bit char.
        char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 30488);
        // A long-press timeout below 65536 ms shifts to 0, so 4 characters are decoded. The offset
        // likewise reduces to 0 for a scroll-bar fade duration below that bound.
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
        int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // The decoded constant is interned and compared with equals, so a null argument yields
        // false rather than throwing.
        boolean equals = ((String) out[0]).intern().equals(value);
        // flowStep is recomputed from flowCounter after the comparison, so every call moves the
        // shared counters whether or not the values match.
        int after = flowCounter + 39;
        flowStep = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return equals;
    }

    /**
     * Works only when both the intent and its action are non-null; otherwise it returns without
     * reading extras or publishing. All six extras are read before the action is compared. An
     * action that matches neither decoded action string leaves the method without logging or
     * publishing anything.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        int unused = 2 % 2;
        if (intent != null) {
            // Trace of a first broadcast after static initialization: flowCounter 72 plus 9 gives
            // 81 for flowStep. Then 81 plus 37 gives 118 for flowCounter, and its even parity lets
            // processing continue.
            int next = flowCounter + 9;
            flowStep = next % 128;
            int parity = next % 2;
            if (intent.getAction() != null) {
                int step = flowStep + 37;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // Looks the catalog up through the application context, so the application's Hilt
                // component supplies it rather than the broadcast context. The lookup happens at
                // most once per receiver instance.
                if (catalog == null) {
                    catalog = EntryPointAccessors.fromApplication(context.getApplicationContext(),
                            NotificationInteractionReceiverEntryPoint.class).oneTagCatalog();
                }
                // Each extra key is decoded from its own slice of the table. Here the seed is 9201
                // adjusted by the sign of a float result, and the length and offset are 20 and 924
                // adjusted by platform sizing results.
                float complexToFloat = TypedValue.complexToFloat(0);
                char linkSeed = (char) (9201 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int linkLength = 20 - View.MeasureSpec.getSize(0);
                int linkOffset = 924 - View.getDefaultSize(0, 0);
                Object[] linkKey = new Object[1];
                decodeString(linkSeed, linkLength, linkOffset, linkKey);
                // The link extra is read without a default, so it stays null when absent. The
                // category checks in the dispatch methods then match no key, and the no-category
                // event is published.
                String link = intent.getStringExtra(((String) linkKey[0]).intern());
                char typeSeed = (char) TextUtils.indexOf("", "");
                int typeLength = TextUtils.indexOf("", '0', 0, 0) + 24;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int typeOffset = 945 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] typeKey = new Object[1];
                decodeString(typeSeed, typeLength, typeOffset, typeKey);
                // Type, title, message, button label and button URL all pass through orDecoded, so
                // a missing extra becomes the decoded default string instead of null.
                String type = orDecoded(intent.getStringExtra(((String) typeKey[0]).intern()));
                char titleSeed = (char) (55127 - View.resolveSizeAndState(0, 0, 0));
                int titleLength = 8 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int titleOffset = android.os.Process.getGidForName("") + 968;
                Object[] titleKey = new Object[1];
                decodeString(titleSeed, titleLength, titleOffset, titleKey);
                String title = orDecoded(intent.getStringExtra(((String) titleKey[0]).intern()));
                char messageSeed = (char) (30605 - TextUtils.getTrimmedLength(""));
                int messageLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
                int messageOffset = 975 - TextUtils.indexOf("", "", 0);
                Object[] messageKey = new Object[1];
                decodeString(messageSeed, messageLength, messageOffset, messageKey);
                String message = orDecoded(intent.getStringExtra(((String) messageKey[0]).intern()));
                char buttonLabelSeed = (char) (7913 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int buttonLabelLength = View.MeasureSpec.getMode(0) + 16;
                int buttonLabelOffset = 984 - android.os.Process.getGidForName("");
                Object[] buttonLabelKey = new Object[1];
                decodeString(buttonLabelSeed, buttonLabelLength, buttonLabelOffset, buttonLabelKey);
                String buttonLabel = orDecoded(intent.getStringExtra(((String) buttonLabelKey[0]).intern()));
                char buttonUrlSeed = (char) (android.os.Process.getGidForName("") + 17546);
                int buttonUrlLength = ExpandableListView.getPackedPositionType(0L) + 18;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // SystemClock.elapsedRealtime counts from boot and is positive on a running
                // device, so its sign adds 1 and the button-URL key is read from offset 1001.
                int buttonUrlOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1000;
                Object[] buttonUrlKey = new Object[1];
                decodeString(buttonUrlSeed, buttonUrlLength, buttonUrlOffset, buttonUrlKey);
                String buttonUrl = orDecoded(intent.getStringExtra(((String) buttonUrlKey[0]).intern()));
                // The action is read again here. It was already checked for null above, so equals
                // can be called on it directly.
                String action = intent.getAction();
                action.hashCode();
                // The tap action string is decoded from 49 characters near offset 1019, each
                // adjusted by a platform result. A match sends the extras to dispatchCategory.
                char clickSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                int clickLength = 49 - android.os.Process.getGidForName("");
                int clickOffset = TextUtils.indexOf("", "", 0, 0) + 1019;
                Object[] clickAction = new Object[1];
                decodeString(clickSeed, clickLength, clickOffset, clickAction);
                // The condition is inverted: the else branch handles a matching tap action, while
                // the non-matching case goes on to test the action-button string.
                if (!action.equals(((String) clickAction[0]).intern())) {
                    // Continuing the first-broadcast trace: flowStep 81 plus 51 gives 132, so
                    // flowCounter becomes 4.
                    int branch = flowStep + 51;
                    flowCounter = branch % 128;
                    int branchParity = branch % 2;
                    float scrollFriction1 = ViewConfiguration.getScrollFriction();
                    char buttonSeed = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 36417);
                    int buttonLength = 63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    // Thread ids below 4,194,304 shift to 0, so the button action string is read
                    // from offset 1069.
                    int buttonOffset = 1069 - (android.os.Process.myTid() >> 22);
                    Object[] buttonAction = new Object[1];
                    decodeString(buttonSeed, buttonLength, buttonOffset, buttonAction);
                    // Only an exact match reaches handleActionButton. Any other action falls out
                    // of both branches with nothing published.
                    if (action.equals(((String) buttonAction[0]).intern())) {
                        // Both parity outcomes call handleActionButton with the same arguments. In
                        // the trace, 4 plus 99 gives 103 for flowStep, and its odd parity takes
                        // the second call, which returns normally.
                        int dispatch = flowCounter + 99;
                        flowStep = dispatch % 128;
                        if (dispatch % 2 == 0) {
                            handleActionButton(link, type, buttonLabel, buttonUrl, title, message);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        handleActionButton(link, type, buttonLabel, buttonUrl, title, message);
                        return;
                    }
                } else {
                    dispatchCategory(link, type, title, message);
                }
            }
        }
    }

    /**
     * Decodes {@code length} characters of the encoded table starting at {@code offset}
     * and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(char seed, int length, int offset, Object[] out) {
        // Works in two passes over length positions. The first pass reads each table character,
        // maps it through two reflectively resolved static methods and stores the long result. The
        // second pass narrows each stored long to a char and builds the string placed in out[0].
        // Both passes advance the IntBox index only through another reflective call, so they end
        // only if that call changes box.value. Any failure is rethrown unchecked through
        // sneakyThrow.
        try {
            int unused = 2 % 2;
            // The index is held in an IntBox rather than a local int because it is handed to the
            // reflective advance call, which receives the same box as both of its arguments.
            IntBox box = new IntBox();
            // Holds one long per output character. A negative length throws
            // NegativeArraySizeException here, and the outer catch rethrows it.
            long[] values = new long[length];
            box.value = 0;
            Throwable e;
            while (true) {
                // When the index reaches length, the first pass is done. The index is reset to 0
                // and the second pass converts the stored values.
                if (box.value >= length) {
                    char[] chars = new char[length];
                    box.value = 0;
                    while (true) {
                        if (box.value >= length) {
                            // Reached only after every position has been converted. The decode
                            // counters advance once more before the result is stored, so callers
                            // read out[0] only after this method returns.
                            String result = new String(chars);
                            int step = decodeStep + 3;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                            out[0] = result;
                            return;
                        }
                        int step = decodeCounter + 119;
                        decodeStep = step % 128;
                        int parity = step % 2;
                        // The cast keeps the low 16 bits of the transformed long; for example,
                        // 65601 (0x10041) becomes char 65 (0x41).
                        chars[box.value] = (char) (int) values[box.value];
                        try {
                            Object[] args = {box, box};
                            // The returned object is used as a java.lang.reflect.Method and
                            // invoked statically. When this first lookup returns null, a second
                            // call supplies the method; it passes further arguments, including a
                            // name from decodeName and the parameter types Object, Object.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // Thread CPU time is not negative on a running thread, so the
                                // comparison yields 1 and the name length is 17.
                                int nameLength = 18
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                int nameOffset = 2183 - Color.red(0);
                                float minVolume = AudioTrack.getMinVolume();
                                char nameKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32849);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                        decodeName(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Any throwable from the lookup or the invocation ends both loops. It
                            // is examined after the outer loop.
                            e = e1;
                            break;
                        }
                    }
                    // Reached only after the inner loop breaks on an exception, since the inner
                    // loop's normal exit returns.
                    break;
                }
                int step = decodeStep + 31;
                decodeCounter = step % 128;
                int parity = step % 2;
                int index = box.value;
                // An offset plus index beyond the 1160-character table throws
                // ArrayIndexOutOfBoundsException outside the inner try blocks. That exception
                // skips the cause unwrapping and goes straight to the outer catch.
                char encoded = encodedChars[offset + index];
                long longValue;
                try {
                    // The char is widened to int and boxed because the method resolved below is
                    // looked up with a single int parameter.
                    Object[] args = {(int) encoded};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // With non-negative thread CPU time, this name length is 30.
                        int nameLength = 31 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int nameOffset = 771 - (ViewConfiguration.getTouchSlop() >> 8);
                        char nameKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38418);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                                decodeName(first, second, (byte) second), new Class[]{int.class});
                    }
                    // The invocation result is unboxed as a Long. A result of any other type
                    // throws ClassCastException, which is caught below like any other failure.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The second transform receives, in order, the first transform's result, the
                // character position, decodeKey and the seed. This matches the parameter types
                // long, long, long, int used in its lookup, which is why the position is widened
                // to long.
                long position = index;
                long key = decodeKey;
                long longValue1;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        int nameLength = MotionEvent.axisFromString("") + 33;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // uptimeMillis is positive after boot, so this lookup offset adds 1 to
                        // 191.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 191,
                                (char) (65160 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 1658801404, false,
                                "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Each position is written once in the first pass and read once in the second.
                values[index] = longValue1;
                try {
                    // The same advance call as in the second pass. Without it, box.value would
                    // stay at the current index.
                    Object[] args = {box, box};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameOffset = 2184 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char nameKey = (char) (32849 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                decodeName(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance restarts the first-pass loop, which checks the index
                    // against length again.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target method in
            // InvocationTargetException, so the cause is rethrown when there is one. Failures
            // raised outside the target, which have no cause, are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves through sneakyThrow, so this method declares
            // no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Chooses one of four analytics events by comparing link with decoded category keys: basic
     * first, then enhanced, then bespoke, then a no-category fallback. The first match logs one
     * debug line built from type, message and title, then publishes its event with type, message
     * and title. A null link matches no key and reaches the fallback. The labeled block lets a
     * failed basic check break out to the enhanced test.
     */
    private void dispatchCategory(String link, String type, String message, String title) {
        int unused = 2 % 2;
        // In the first-broadcast tap trace, flowCounter 118 plus 7 gives 125 for flowStep, so the
        // odd parity selects the second basic-key branch.
        int next = flowCounter + 7;
        flowStep = next % 128;
        basicCategory: {
            // Both parity branches decode a basic key and compare it with link. They differ only
            // in how seed, length and offset are computed, and in either branch a mismatch breaks
            // out to the enhanced check.
            if (next % 2 == 0) {
                char basicSeed = (char) (16777216 >>> Color.rgb(0, 1, 0));
                int basicLength = 3 - TextUtils.lastIndexOf("", '3');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int basicOffset = 2 - (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
                Object[] basicKey = new Object[1];
                decodeString(basicSeed, basicLength, basicOffset, basicKey);
                if (!((String) basicKey[0]).intern().equals(link)) {
                    break basicCategory;
                }
            } else {
                char basicSeed = (char) (Color.rgb(0, 0, 0) + 16777216);
                int basicLength = 4 - TextUtils.lastIndexOf("", '0');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A positive elapsed realtime makes this offset 4.
                int basicOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
                Object[] basicKey = new Object[1];
                decodeString(basicSeed, basicLength, basicOffset, basicKey);
                if (!((String) basicKey[0]).intern().equals(link)) {
                    break basicCategory;
                }
            }
            // Decodes the log tag, then the prefix, the separators and the suffix that surround
            // the field values in the log message.
            char tagSeed = (char) View.MeasureSpec.getMode(0);
            int tagLength = 6 - KeyEvent.getDeadChar(0, 0);
            int tagOffset = TextUtils.getOffsetAfter("", 0) + 9;
            Object[] tagOut = new Object[1];
            decodeString(tagSeed, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            char prefixSeed = (char) (KeyEvent.keyCodeFromString("") + 1476);
            int prefixLength = View.combineMeasuredStates(0, 0) + 89;
            int prefixOffset = View.resolveSize(0, 0) + 551;
            Object[] prefixOut = new Object[1];
            decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            // Fields appear in the log line in the order they are appended: prefix, type,
            // separator, message, second separator, title, suffix.
            StringBuilder builder = new StringBuilder(prefix).append(type);
            char separatorSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 47321);
            int separatorLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 28;
            int separatorOffset = View.combineMeasuredStates(0, 0) + 187;
            Object[] separatorOut = new Object[1];
            decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
            StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(message);
            char secondSeparatorSeed = (char) (TextUtils.indexOf("", '0') + 1);
            int secondSeparatorLength = 28 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int secondSeparatorOffset = 215 - Color.alpha(0);
            Object[] secondSeparatorOut = new Object[1];
            decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
            StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(title);
            char suffixSeed = (char) (TextUtils.getCapsMode("", 0, 0) + 64379);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int suffixLength = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int suffixOffset = 243 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] suffixOut = new Object[1];
            decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
            // Logging happens before publishing, so any decoding failure while the text is built
            // means no event is published.
            LogInstrumentation.d(tag, builder2.append(((String) suffixOut[0]).intern()).toString());
            // Publishes the basic-expanded event with type, message and title in that order.
            // catalog must already have been set by onReceive.
            catalog.publish(new CreditwiseMobile.RemotePushNotificationBasicExpanded(type, message, title));
            // flowStep advances only on this basic path of the method, after the event has been
            // published.
            int after = flowCounter + 125;
            flowStep = after % 128;
            int parity = after % 2;
            return;
        }
        // Reached when the basic check fails on either parity branch. The enhanced key is decoded
        // next and compared the same way.
        char enhancedSeed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16451);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int enhancedLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int enhancedOffset = 243 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] enhancedKey = new Object[1];
        decodeString(enhancedSeed, enhancedLength, enhancedOffset, enhancedKey);
        // A match logs the same field layout using text decoded for the enhanced path, publishes
        // the enhanced-expanded event, then returns.
        if (((String) enhancedKey[0]).intern().equals(link)) {
            char tagSeed = (char) Color.alpha(0);
            float maxVolume = AudioTrack.getMaxVolume();
            int tagLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
            int tagOffset = Color.blue(0) + 9;
            Object[] tagOut = new Object[1];
            decodeString(tagSeed, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            char prefixSeed = (char) (52336 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int prefixLength = android.os.Process.getGidForName("") + 93;
            int prefixOffset = TextUtils.lastIndexOf("", '0', 0) + 641;
            Object[] prefixOut = new Object[1];
            decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(type);
            char separatorSeed = (char) (Color.rgb(0, 0, 0) + 16824537);
            int separatorLength = 28 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int separatorOffset = 186 - MotionEvent.axisFromString("");
            Object[] separatorOut = new Object[1];
            decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
            StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(message);
            char secondSeparatorSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int secondSeparatorLength = TextUtils.getCapsMode("", 0, 0) + 28;
            int secondSeparatorOffset = TextUtils.indexOf("", '0') + 216;
            Object[] secondSeparatorOut = new Object[1];
            decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
            StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(title);
            char suffixSeed = (char) (TextUtils.indexOf("", "") + 64379);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // ViewConfiguration.getScrollFriction returns a positive constant, so the suffix is 1
            // character long.
            int suffixLength = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
            int suffixOffset = 243 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] suffixOut = new Object[1];
            decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
            LogInstrumentation.d(tag, builder2.append(((String) suffixOut[0]).intern()).toString());
            catalog.publish(new CreditwiseMobile.RemotePushNotificationEnhancedExpanded(type, message, title));
            return;
        }
        // The bespoke key is compared only after both the basic and the enhanced checks have
        // failed.
        char bespokeSeed = (char) (14769 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int bespokeLength = 7 - (ViewConfiguration.getTapTimeout() >> 16);
        int bespokeOffset = 349 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] bespokeKey = new Object[1];
        decodeString(bespokeSeed, bespokeLength, bespokeOffset, bespokeKey);
        // A match publishes the bespoke-expanded event. Otherwise control falls to the no-category
        // fallback.
        if (((String) bespokeKey[0]).intern().equals(link)) {
            char tagSeed = (char) TextUtils.indexOf("", "", 0);
            int tagLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
            int tagOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
            Object[] tagOut = new Object[1];
            decodeString(tagSeed, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            char prefixSeed = (char) Gravity.getAbsoluteGravity(0, 0);
            int prefixLength = 91 - Color.argb(0, 0, 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int prefixOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 732;
            Object[] prefixOut = new Object[1];
            decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(type);
            char separatorSeed = (char) (47321 - KeyEvent.keyCodeFromString(""));
            int separatorLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 28;
            int separatorOffset = 187 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] separatorOut = new Object[1];
            decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
            StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(message);
            float maxVolume = AudioTrack.getMaxVolume();
            char secondSeparatorSeed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            int secondSeparatorLength = (ViewConfiguration.getEdgeSlop() >> 16) + 28;
            int secondSeparatorOffset = 215 - Color.blue(0);
            Object[] secondSeparatorOut = new Object[1];
            decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
            StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(title);
            char suffixSeed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64379);
            int suffixLength = TextUtils.getCapsMode("", 0, 0) + 1;
            long uptimeMillis = SystemClock.uptimeMillis();
            int suffixOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 242;
            Object[] suffixOut = new Object[1];
            decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
            LogInstrumentation.d(tag, builder2.append(((String) suffixOut[0]).intern()).toString());
            catalog.publish(new CreditwiseMobile.RemotePushNotificationBespokeExpanded(type, message, title));
            return;
        }
        // Fallback for any link that matched no key, including null. It logs the fields and
        // publishes the no-category event.
        char tagSeed = (char) Gravity.getAbsoluteGravity(0, 0);
        int tagLength = TextUtils.lastIndexOf("", '0', 0) + 7;
        int tagOffset = 9 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, tagLength, tagOffset, tagOut);
        String tag = ((String) tagOut[0]).intern();
        char prefixSeed = (char) (59092 - MotionEvent.axisFromString(""));
        int prefixLength = View.MeasureSpec.getSize(0) + 94;
        int prefixOffset = 871 - AndroidCharacter.getMirror('0');
        Object[] prefixOut = new Object[1];
        decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(type);
        char separatorSeed = (char) (47369 - AndroidCharacter.getMirror('0'));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int separatorLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 27;
        int separatorOffset = TextUtils.getOffsetAfter("", 0) + 187;
        Object[] separatorOut = new Object[1];
        decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
        StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(message);
        char secondSeparatorSeed = (char) TextUtils.getOffsetBefore("", 0);
        int secondSeparatorLength = 27 - TextUtils.indexOf("", '0', 0);
        int secondSeparatorOffset = Color.red(0) + 215;
        Object[] secondSeparatorOut = new Object[1];
        decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
        StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(title);
        char suffixSeed = (char) (64379 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int suffixLength = 1 - Gravity.getAbsoluteGravity(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int suffixOffset = 243 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] suffixOut = new Object[1];
        decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
        LogInstrumentation.d(tag, builder2.append(((String) suffixOut[0]).intern()).toString());
        catalog.publish(new CreditwiseMobile.RemotePushNotificationNoCategoryExpanded(type, message, title));
    }

    /**
     * Follows the same pattern as dispatchCategory, but for action-button presses. link is
     * compared with decoded keys for the basic, enhanced and bespoke categories in that order. The
     * first match, or the no-category fallback, logs one line and publishes a button-clicked event
     * with type, title, message, buttonLabel and buttonUrl. The log line appends those five
     * parameters in the same order between decoded separators, and a null link reaches the
     * fallback.
     */
    private void handleActionButton(String link, String type, String title, String message, String buttonLabel, String buttonUrl) {
        int unused = 2 % 2;
        int next = flowStep + 85;
        // Continuing the first-broadcast button trace: flowStep 103 plus 85 gives 188. flowCounter
        // becomes 60, and the even parity selects the second basic-key branch.
        flowCounter = next % 128;
        basicCategory: {
            if (next % 2 != 0) {
                char basicSeed = (char) (1 % TextUtils.lastIndexOf("", '+', 0));
                int basicLength = 3 / ExpandableListView.getPackedPositionType(1L);
                float minVolume = AudioTrack.getMinVolume();
                int basicOffset = (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1) + 4;
                Object[] basicKey = new Object[1];
                decodeString(basicSeed, basicLength, basicOffset, basicKey);
                if (!((String) basicKey[0]).intern().equals(link)) {
                    break basicCategory;
                }
            } else {
                char basicSeed = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int basicLength = ExpandableListView.getPackedPositionType(0L) + 5;
                float minVolume = AudioTrack.getMinVolume();
                int basicOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
                Object[] basicKey = new Object[1];
                decodeString(basicSeed, basicLength, basicOffset, basicKey);
                if (!((String) basicKey[0]).intern().equals(link)) {
                    break basicCategory;
                }
            }
            char tagSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int tagLength = TextUtils.getOffsetBefore("", 0) + 6;
            int tagOffset = 9 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] tagOut = new Object[1];
            decodeString(tagSeed, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char prefixSeed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int prefixLength = 100 - (ViewConfiguration.getEdgeSlop() >> 16);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int prefixOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16;
            Object[] prefixOut = new Object[1];
            decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            // Fields appear in the log line as prefix, type, separator, title, separator, message,
            // separator, buttonLabel, separator, buttonUrl, suffix.
            StringBuilder builder = new StringBuilder(prefix).append(type);
            char separatorSeed = (char) (42869 - View.MeasureSpec.getSize(0));
            int separatorLength = KeyEvent.getDeadChar(0, 0) + 35;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int separatorOffset = 115 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] separatorOut = new Object[1];
            decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
            StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(title);
            char secondSeparatorSeed = (char) (8231 - View.resolveSize(0, 0));
            int secondSeparatorLength = 37 - TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int secondSeparatorOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 149;
            Object[] secondSeparatorOut = new Object[1];
            decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
            StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(message);
            char thirdSeparatorSeed = (char) (47321 - (KeyEvent.getMaxKeyCode() >> 16));
            float minVolume = AudioTrack.getMinVolume();
            int thirdSeparatorLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28;
            int thirdSeparatorOffset = 187 - TextUtils.getOffsetAfter("", 0);
            Object[] thirdSeparatorOut = new Object[1];
            decodeString(thirdSeparatorSeed, thirdSeparatorLength, thirdSeparatorOffset, thirdSeparatorOut);
            StringBuilder builder3 = builder2.append(((String) thirdSeparatorOut[0]).intern()).append(buttonLabel);
            char fourthSeparatorSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int fourthSeparatorLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 28;
            int fourthSeparatorOffset = TextUtils.indexOf("", '0') + 216;
            Object[] fourthSeparatorOut = new Object[1];
            decodeString(fourthSeparatorSeed, fourthSeparatorLength, fourthSeparatorOffset, fourthSeparatorOut);
            StringBuilder builder4 = builder3.append(((String) fourthSeparatorOut[0]).intern()).append(buttonUrl);
            char suffixSeed = (char) (64379 - Color.argb(0, 0, 0, 0));
            int suffixLength = -16777215 - Color.rgb(0, 0, 0);
            int suffixOffset = AndroidCharacter.getMirror('0') + 195;
            Object[] suffixOut = new Object[1];
            decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
            LogInstrumentation.d(tag, builder4.append(((String) suffixOut[0]).intern()).toString());
            // Publishes the basic button-clicked event and returns. This path advances no counter.
            catalog.publish(new CreditwiseMobile.RemotePushNotificationBasicActionButtonClicked(type, title, message, buttonLabel,
                    buttonUrl));
            return;
        }
        // Reached when the basic comparison fails on either branch. elapsedRealtimeNanos is
        // positive on a running device, so the enhanced key is 8 characters long.
        char enhancedSeed = (char) (16499 - AndroidCharacter.getMirror('0'));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int enhancedLength = 9 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int enhancedOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 244;
        Object[] enhancedKey = new Object[1];
        decodeString(enhancedSeed, enhancedLength, enhancedOffset, enhancedKey);
        // A match logs with text decoded for the enhanced path and publishes the enhanced
        // button-clicked event.
        if (((String) enhancedKey[0]).intern().equals(link)) {
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            char tagSeed = (char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1);
            int tagLength = 6 - TextUtils.getTrimmedLength("");
            int tagOffset = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] tagOut = new Object[1];
            decodeString(tagSeed, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            char prefixSeed = (char) (10502 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int prefixLength = 97 - (ViewConfiguration.getScrollBarSize() >> 8);
            int prefixOffset = 252 - Gravity.getAbsoluteGravity(0, 0);
            Object[] prefixOut = new Object[1];
            decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(type);
            float complexToFloat = TypedValue.complexToFloat(0);
            char separatorSeed = (char) (42869 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            int separatorLength = 35 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int separatorOffset = 115 - View.MeasureSpec.getMode(0);
            Object[] separatorOut = new Object[1];
            decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
            StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(title);
            char secondSeparatorSeed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 8231);
            int secondSeparatorLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37;
            int secondSeparatorOffset = 150 - KeyEvent.normalizeMetaState(0);
            Object[] secondSeparatorOut = new Object[1];
            decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
            StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(message);
            char thirdSeparatorSeed = (char) (47321 - (ViewConfiguration.getScrollBarSize() >> 8));
            int thirdSeparatorLength = View.MeasureSpec.getMode(0) + 28;
            int thirdSeparatorOffset = TextUtils.indexOf("", '0', 0, 0) + 188;
            Object[] thirdSeparatorOut = new Object[1];
            decodeString(thirdSeparatorSeed, thirdSeparatorLength, thirdSeparatorOffset, thirdSeparatorOut);
            StringBuilder builder3 = builder2.append(((String) thirdSeparatorOut[0]).intern()).append(buttonLabel);
            char fourthSeparatorSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            int fourthSeparatorLength = 28 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int fourthSeparatorOffset = TextUtils.getOffsetAfter("", 0) + 215;
            Object[] fourthSeparatorOut = new Object[1];
            decodeString(fourthSeparatorSeed, fourthSeparatorLength, fourthSeparatorOffset, fourthSeparatorOut);
            StringBuilder builder4 = builder3.append(((String) fourthSeparatorOut[0]).intern()).append(buttonUrl);
            char suffixSeed = (char) (64378 - MotionEvent.axisFromString(""));
            int suffixLength = TextUtils.indexOf("", "") + 1;
            int suffixOffset = 243 - View.MeasureSpec.getMode(0);
            Object[] suffixOut = new Object[1];
            decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
            LogInstrumentation.d(tag, builder4.append(((String) suffixOut[0]).intern()).toString());
            catalog.publish(new CreditwiseMobile.RemotePushNotificationEnhancedButtonClicked(type, title, message, buttonLabel, buttonUrl));
            // Within this method, only the enhanced path advances flowCounter after publishing.
            int after = flowStep + 99;
            flowCounter = after % 128;
            int parity = after % 2;
            return;
        }
        float minVolume = AudioTrack.getMinVolume();
        char bespokeSeed = (char) (14769 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int bespokeLength = 7 - ExpandableListView.getPackedPositionType(0L);
        int bespokeOffset = 349 - View.combineMeasuredStates(0, 0);
        Object[] bespokeKey = new Object[1];
        decodeString(bespokeSeed, bespokeLength, bespokeOffset, bespokeKey);
        // Compared only after both the basic and the enhanced checks fail. A match publishes the
        // bespoke button-clicked event.
        if (((String) bespokeKey[0]).intern().equals(link)) {
            char tagSeed = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            int tagLength = 6 - TextUtils.getOffsetBefore("", 0);
            int tagOffset = TextUtils.getOffsetBefore("", 0) + 9;
            Object[] tagOut = new Object[1];
            decodeString(tagSeed, tagLength, tagOffset, tagOut);
            String tag = ((String) tagOut[0]).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            // A positive uptime gives a sign of 1, so the prefix seed is 0.
            char prefixSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
            int prefixLength = 96 - (ViewConfiguration.getEdgeSlop() >> 16);
            int prefixOffset = 356 - (android.os.Process.myTid() >> 22);
            Object[] prefixOut = new Object[1];
            decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(prefix).append(type);
            char separatorSeed = (char) (42869 - KeyEvent.keyCodeFromString(""));
            int separatorLength = 35 - (ViewConfiguration.getTapTimeout() >> 16);
            int separatorOffset = Drawable.resolveOpacity(0, 0) + 115;
            Object[] separatorOut = new Object[1];
            decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
            StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(title);
            char secondSeparatorSeed = (char) (8231 - ExpandableListView.getPackedPositionGroup(0L));
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            int secondSeparatorLength = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 36;
            int secondSeparatorOffset = Color.red(0) + 150;
            Object[] secondSeparatorOut = new Object[1];
            decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
            StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(message);
            char thirdSeparatorSeed = (char) (TextUtils.indexOf("", "", 0, 0) + 47321);
            long uptimeMillis1 = SystemClock.uptimeMillis();
            int thirdSeparatorLength = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 27;
            int thirdSeparatorOffset = 187 - Color.red(0);
            Object[] thirdSeparatorOut = new Object[1];
            decodeString(thirdSeparatorSeed, thirdSeparatorLength, thirdSeparatorOffset, thirdSeparatorOut);
            StringBuilder builder3 = builder2.append(((String) thirdSeparatorOut[0]).intern()).append(buttonLabel);
            float maxVolume = AudioTrack.getMaxVolume();
            char fourthSeparatorSeed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int fourthSeparatorLength = 28 - ExpandableListView.getPackedPositionGroup(0L);
            float length = PointF.length(0.0F, 0.0F);
            int fourthSeparatorOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 215;
            Object[] fourthSeparatorOut = new Object[1];
            decodeString(fourthSeparatorSeed, fourthSeparatorLength, fourthSeparatorOffset, fourthSeparatorOut);
            StringBuilder builder4 = builder3.append(((String) fourthSeparatorOut[0]).intern()).append(buttonUrl);
            float length1 = PointF.length(0.0F, 0.0F);
            char suffixSeed = (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 64379);
            float length2 = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is the length of a zero vector, which is 0, so the suffix length
            // is 1.
            int suffixLength = 1 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Non-negative thread CPU time makes this offset 243.
            int suffixOffset = 244 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] suffixOut = new Object[1];
            decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
            LogInstrumentation.d(tag, builder4.append(((String) suffixOut[0]).intern()).toString());
            catalog.publish(new CreditwiseMobile.RemotePushNotificationBespokeButtonClicked(type, title, message, buttonLabel, buttonUrl));
            return;
        }
        // Fallback for any link that matched no key, including null. It publishes the no-category
        // button-clicked event.
        char tagSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int tagLength = Color.blue(0) + 6;
        int tagOffset = 9 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, tagLength, tagOffset, tagOut);
        String tag = ((String) tagOut[0]).intern();
        char prefixSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int prefixLength = 99 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int prefixOffset = 452 - TextUtils.getTrimmedLength("");
        Object[] prefixOut = new Object[1];
        decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(type);
        char separatorSeed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 42869);
        int separatorLength = TextUtils.getTrimmedLength("") + 35;
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int separatorOffset = 116 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
        Object[] separatorOut = new Object[1];
        decodeString(separatorSeed, separatorLength, separatorOffset, separatorOut);
        StringBuilder builder1 = builder.append(((String) separatorOut[0]).intern()).append(title);
        char secondSeparatorSeed = (char) (TextUtils.getCapsMode("", 0, 0) + 8231);
        int secondSeparatorLength = android.os.Process.getGidForName("") + 38;
        int secondSeparatorOffset = 150 - View.resolveSizeAndState(0, 0, 0);
        Object[] secondSeparatorOut = new Object[1];
        decodeString(secondSeparatorSeed, secondSeparatorLength, secondSeparatorOffset, secondSeparatorOut);
        StringBuilder builder2 = builder1.append(((String) secondSeparatorOut[0]).intern()).append(message);
        char thirdSeparatorSeed = (char) (47321 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int thirdSeparatorLength = 29 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int thirdSeparatorOffset = Color.alpha(0) + 187;
        Object[] thirdSeparatorOut = new Object[1];
        decodeString(thirdSeparatorSeed, thirdSeparatorLength, thirdSeparatorOffset, thirdSeparatorOut);
        StringBuilder builder3 = builder2.append(((String) thirdSeparatorOut[0]).intern()).append(buttonLabel);
        char fourthSeparatorSeed = (char) TextUtils.getOffsetBefore("", 0);
        int fourthSeparatorLength = (ViewConfiguration.getTapTimeout() >> 16) + 28;
        int fourthSeparatorOffset = 215 - KeyEvent.normalizeMetaState(0);
        Object[] fourthSeparatorOut = new Object[1];
        decodeString(fourthSeparatorSeed, fourthSeparatorLength, fourthSeparatorOffset, fourthSeparatorOut);
        StringBuilder builder4 = builder3.append(((String) fourthSeparatorOut[0]).intern()).append(buttonUrl);
        char suffixSeed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 64379);
        int suffixLength = View.getDefaultSize(0, 0) + 1;
        int suffixOffset = Color.argb(0, 0, 0, 0) + 243;
        Object[] suffixOut = new Object[1];
        decodeString(suffixSeed, suffixLength, suffixOffset, suffixOut);
        LogInstrumentation.d(tag, builder4.append(((String) suffixOut[0]).intern()).toString());
        catalog.publish(new CreditwiseMobile.RemotePushNotificationNoCategoryButtonClicked(type, title, message, buttonLabel, buttonUrl));
    }

    /**
     * Returns the value itself, or a decoded default when it is null.
     */
    private static String orDecoded(String value) {
        int unused = 2 % 2;
        // A non-null value is returned as it is once the counters have advanced, so an empty
        // string is not replaced.
        if (value != null) {
            int next = flowStep + 93;
            int step = next % 128;
            flowCounter = step;
            if (next % 2 != 0) {
                throw null;
            }
            step += 83;
            flowStep = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return value;
        }
        // For null, decodes the default string. CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // returns 0.0, so the length is 7.
        char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 38683);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7;
        int offset = 917 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // The same interned string is returned for every missing extra, so absent title, message,
        // type, label and URL all receive an identical default.
        return ((String) out[0]).intern();
    }

    /**
     * Loads the encoded character table and the key used by {@link #decodeString}.
     */
    static void initEncodedChars() {
        // The literal is encoded as ISO-8859-1, which maps each char below 256 to one byte. The
        // bytes are then read through a big-endian char view, so each two bytes form one table
        // character. Filling 1160 characters needs at least 2320 bytes; otherwise
        // BufferUnderflowException is thrown.
        try {
            char[] chars = new char[1160];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1160);
            // The array is assigned to the field only after it has been fully filled, so
            // decodeString never reads a partly copied table.
            encodedChars = chars;
            // Assigned after the table. An exception while filling the table leaves both fields at
            // their default values and fails class initialization.
            decodeKey = 5465018022608054880L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the name of a reflectively resolved method from {@link #nameBytes}.
     */
    private static String decodeName(int first, byte second, int third) {
        // The three arguments are scaled into a starting byte value, a table index and a result
        // length. For decodeName(0, 1, 0) the value is 117 - 52 = 65, the index is 4 and the
        // length is 1. For decodeName(0, 0, 0) the value is 117, with the same index and length.
        int value = 117 - second * 52;
        int index = 4 - first * 3;
        int length = 1 - third * 3;
        byte[] source = nameBytes;
        // The result length comes from third alone; a third argument of 1 would give -2 and throw
        // NegativeArraySizeException.
        byte[] result = new byte[length];
        decode: {
            int delta;
            int count;
            if (source == null) {
                delta = value;
                count = 0;
                value = index;
            } else {
                int pos = 0;
                count = pos + 1;
                // The first byte is the starting value itself. With a length of 1, the method
                // stops here without reading the table.
                result[pos] = (byte) value;
                if (count == length) {
                    break decode;
                }
                delta = source[index];
            }
            // For longer names, each further byte is the previous value minus the next table
            // entry, moving forward from the start index until length bytes have been written.
            while (true) {
                index++;
                value += -delta;
                int pos = count;
                count = pos + 1;
                result[pos] = (byte) value;
                if (count == length) {
                    break;
                }
                delta = source[index];
            }
        }
        // The String(byte[], int) constructor puts each byte in the low 8 bits of a char, with the
        // given high byte, here 0, above it. Byte values therefore map to chars 0 to 255.
        return new String(result, 0);
    }

    /**
     * The cast to the type parameter T is erased at run time, so any throwable, checked or not, is
     * thrown unchanged. Callers write throw sneakyThrow(t) to satisfy the compiler, and the
     * RuntimeException return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
