/*
 * Shows a list of questions, received as a JSON string extra, with one
 * SeeSomethingWrongQuestionView per entry, under a screen title taken from an extra or from a
 * default resource. Callers build the launching Intent with createIntent or createIntentWithExtra,
 * which store the title, the text and an optional model string under extra keys produced by
 * decodeString from the shared static character table. onCreate binds the layout and must assign
 * container and contentRater before loadQuestions uses them. loadQuestions matches a rewritten
 * copy of the JSON string against fifteen candidates to pick a feature name for analytics and for
 * the rater. Several methods also advance the static counters flowSeed and flowState, each time by
 * adding a constant and reducing modulo 128.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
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
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.api.model.seesomethingwrong.SeeSomethingWrongQuestion;
import com.velberen.credittracker.databinding.ActivitySeeSomethingWrongBinding;
import com.velberen.credittracker.shared.ui.view.ContentRater;
import com.velberen.credittracker.shared.ui.view.SeeSomethingWrongQuestionView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.JsonUtil;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import o.MediaBrowserCompat;
import o.IntBox;

/*
  SeeSomethingWrongActivity takes the questions passed to it and shows each one in a SeeSomethingWrongQuestionView
 */
public class SeeSomethingWrongActivity extends Hilt_SeeSomethingWrongActivity {
    /**
     * Character table that decodeString reads from, at index start plus position. initDecodeTable
     * fills it with exactly 1098 chars, so any start and length passed to decodeString must keep
     * start + length within 1098.
     */
    private static char[] encodedChars;
    /**
     * 64-bit value that decodeString passes, together with the position and the caller's key, to
     * the per-character transform. It is set once by initDecodeTable.
     */
    private static long decodeKey;
    /**
     * Byte table that decodeName reads from. With the zero lengths its callers pass, decodeName
     * returns before reading any entry.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeSeed and decodeState are the counter pair used inside decodeString. The code reads
     * decodeSeed to choose a path and writes only decodeState, so decodeSeed keeps the value 0 it
     * gets in the static block.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * flowState and flowSeed are advanced in turn by the activity's methods: each update adds a
     * constant to one of them and stores the sum modulo 128 in the other, so the values always
     * stay in 0..127.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Rater view taken from the binding in onCreate. loadQuestions sets its entry point, reasons
     * and feature on it, so it must be assigned before loadQuestions runs.
     */
    private ContentRater contentRater;
    /**
     * Layout that receives one question view per parsed question, appended in list order.
     */
    private LinearLayout container;

    static {
        // Initial counter values. They are set before initDecodeTable is called, so nothing in
        // this block reads a counter before it is given a value.
        nameSeed = 48;
        decodeSeed = 0;
        decodeState = 1;
        flowState = 0;
        flowSeed = 1;
        // Fills encodedChars and decodeKey. It has to run here, in class initialisation, because
        // every decodeString call in the class reads both fields.
        initDecodeTable();
        TextUtils.getOffsetAfter("", 0);
        TextUtils.lastIndexOf("", '0', 0);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getTouchSlop();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        View.resolveSize(0, 0);
        Color.rgb(0, 0, 0);
        android.os.Process.getGidForName("");
        View.MeasureSpec.getSize(0);
        AudioTrack.getMaxVolume();
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollDefaultDelay();
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getJumpTapTimeout();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getScrollBarFadeDuration();
        Color.rgb(0, 0, 0);
        TextUtils.indexOf("", '0', 0);
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getTouchSlop();
        KeyEvent.keyCodeFromString("");
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getFadingEdgeLength();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getDoubleTapTimeout();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionChild(0L);
        Color.rgb(0, 0, 0);
        SystemClock.uptimeMillis();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getJumpTapTimeout();
        PointF.length(0.0F, 0.0F);
        SystemClock.elapsedRealtimeNanos();
        View.MeasureSpec.getSize(0);
        KeyEvent.getMaxKeyCode();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getFadingEdgeLength();
        KeyEvent.getMaxKeyCode();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.lastIndexOf("", '0');
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", "", 0);
        KeyEvent.getModifierMetaStateMask();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.lastIndexOf("", '0', 0, 0);
        Drawable.resolveOpacity(0, 0);
        TypedValue.complexToFloat(0);
        Color.argb(0, 0, 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getLongPressTimeout();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.getCapsMode("", 0, 0);
        android.os.Process.myTid();
        ViewConfiguration.getJumpTapTimeout();
        // Worked example: with flowSeed at 1, next is 68 and flowState becomes 68 % 128 = 68.
        int next = flowSeed + 67;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Entry point taking an argument array and three integer keys. The keys are ignored and args
     * goes straight to resolveHandleBack, which expects args[0] to be this activity.
     * isUpdateRequired is the caller here and casts the result to Boolean.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return resolveHandleBack(args);
    }

    /**
     * Does no work of its own. It declares the reflection exceptions that the class's other
     * methods also declare.
     */
    public SeeSomethingWrongActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * Builds the launching Intent. If title equals a string built by decodeString, title is
     * swapped for a second string from the table. Title is then used as a format pattern filled
     * with the current locale's language code, and it is stored with text under two extra keys
     * also taken from the table. A null title throws at the first equals call.
     */
    public static Intent createIntent(Context context, String title, String text) {
        int zero = 2 % 2;
        // The parity of this sum decides which comparison string is built. Both branches break out
        // of the block early when title does not match, so no replacement happens in that case.
        int next = flowSeed + 41;
        flowState = next % 128;
        resolveTitle: {
            if (next % 2 != 0) {
                int start = MotionEvent.axisFromString("") - 1;
                int length = 3 << AndroidCharacter.getMirror('\u0017');
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (-1 - (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1));
                Object[] out = new Object[1];
                decodeString(start, length, key, out);
                if (!title.equals(((String) out[0]).intern())) {
                    break resolveTitle;
                }
            } else {
                int start = -1 - MotionEvent.axisFromString("");
                int length = AndroidCharacter.getMirror('0') + 5;
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                Object[] out = new Object[1];
                decodeString(start, length, key, out);
                if (!title.equals(((String) out[0]).intern())) {
                    break resolveTitle;
                }
            }
            // Replacement case: reached only when title matched a comparison string. The platform
            // calls here give fixed offsets: TextUtils.indexOf on an empty string returns -1, so
            // start is 53, and getAbsoluteGravity(0, 0) is 0, so length is 57.
            int start = TextUtils.indexOf("", '0') + 54;
            int length = Gravity.getAbsoluteGravity(0, 0) + 57;
            // A small platform velocity shifted right by 16 gives 0, so the key is 23115.
            char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23115);
            Object[] out = new Object[1];
            decodeString(start, length, key, out);
            title = ((String) out[0]).intern();
            // Counter update on the replacement path only. Both outcomes of the block rejoin at
            // the Intent construction below.
            int replaced = flowSeed + 53;
            flowState = replaced % 128;
            int replacedParity = replaced % 2;
        }
        // Explicit Intent aimed at this activity. onCreate and loadQuestions look up extras on it
        // under keys built with the same decodeString arithmetic.
        Intent intent = new Intent(context, SeeSomethingWrongActivity.class);
        // The only format argument. If title has no format specifier, String.format returns it
        // unchanged because extra arguments are ignored. If title has a specifier that needs a
        // different type or more arguments, format throws.
        Object[] formatArgs = {LocaleHelper.getCurrentLocale().getLanguage()};
        // Key for the title extra. getPackedPositionGroup(0L) is 0, so start is 110. A positive
        // scroll friction makes length 29, and a non-negative thread time makes the key 56259.
        int titleKeyStart = 110 - ExpandableListView.getPackedPositionGroup(0L);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int titleKeyLength = 30 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char titleKeyChar = (char) (56260 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] titleKeyOut = new Object[1];
        decodeString(titleKeyStart, titleKeyLength, titleKeyChar, titleKeyOut);
        intent.putExtra(((String) titleKeyOut[0]).intern(), String.format(title, formatArgs));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Key for the text extra. getPackedPositionForGroup(0) is 0, so start is 139.
        // axisFromString("") returns -1, so length is 45, and an index search of "" in "" gives 0,
        // so the key is 0.
        int textKeyStart = 139 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int textKeyLength = MotionEvent.axisFromString("") + 46;
        char textKeyChar = (char) TextUtils.indexOf("", "", 0);
        Object[] textKeyOut = new Object[1];
        decodeString(textKeyStart, textKeyLength, textKeyChar, textKeyOut);
        intent.putExtra(((String) textKeyOut[0]).intern(), text);
        return intent;
    }

    // Decodes a string from the character table into out[0].
    private static void decodeString(int start, int length, char key, Object[] out) {
        // Runs in two passes over positions 0 to length - 1. The first pass turns each table char
        // into a long through two reflective calls and stores the result in decoded. The second
        // pass narrows each long to a char and builds the String. Position advances only through a
        // third reflective call that receives the IntBox, so each loop ends only if that call
        // moves index.value to length.
        try {
            int zero = 2 % 2;
            // Mutable counter shared with the advancing call. A plain int local could not be
            // changed by a reflective callee.
            IntBox index = new IntBox();
            long[] decoded = new long[length];
            index.value = 0;
            while (true) {
                Throwable failure;
                step: {
                    // First pass done: every slot of decoded is filled, so the loop switches to
                    // building characters, starting again from position 0.
                    if (index.value >= length) {
                        // Length 0 skips both passes and yields an empty String in out[0].
                        char[] chars = new char[length];
                        index.value = 0;
                        while (true) {
                            if (index.value >= length) {
                                // Sole normal exit. Callers read out[0] as a String and intern it
                                // before use.
                                out[0] = new String(chars);
                                return;
                            }
                            // Bookkeeping only: decodeState is written here, but the path choice
                            // below reads decodeSeed.
                            int next = decodeSeed + 117;
                            decodeState = next % 128;
                            int parity = next % 2;
                            // The cast keeps only the low 16 bits of each long. For example, a
                            // value of 65601 becomes the char 65 (65601 - 65536).
                            chars[index.value] = (char) (int) decoded[index.value];
                            try {
                                Object[] args = {index, index};
                                // Each reflective target is first requested by an integer id. Only
                                // when that returns null is the longer lookup call made, with a
                                // start, length, key, id, flag, name and parameter types. The
                                // returned object is always cast to Method and invoked statically
                                // with null as the receiver.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int lookupStart = 17 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int lookupLength = TextUtils.getOffsetBefore("", 0) + 2183;
                                    char lookupKey = (char) (32849 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    // The offset and length are both 0, so decodeName builds a
                                    // one-byte name from its seed alone.
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                            1853807807, false, decodeName(nameOffset, nameLength, (byte) nameLength),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                // A failure while advancing the counter leaves the loop and
                                // reaches the shared unwrapping code below.
                                failure = caught;
                                break;
                            }
                        }
                    } else {
                        // With decodeSeed at 0, next is 71, which is odd. The even-sum branch is
                        // therefore skipped and the path starting at the position read below runs.
                        int next = decodeSeed + 71;
                        decodeState = next % 128;
                        if (next % 2 == 0) {
                            int position = index.value;
                            char encoded = encodedChars[start >> position];
                            long charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                                if (method == null) {
                                    int lookupStart = (KeyEvent.getMaxKeyCode() >> 16) + 30;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int lookupLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 770;
                                    char lookupKey = (char) (38418 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                            -1012313643, false, decodeName(nameOffset, nameLength, (byte) (nameLength + 1)),
                                            new Class[]{int.class});
                                }
                                // The target must return a boxed Long. Any other result type
                                // causes a ClassCastException, which the outer catch passes to
                                // rethrow.
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                // An InvocationTargetException carries the real failure as its
                                // cause, so the cause is thrown when present. Otherwise the caught
                                // throwable itself is thrown.
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            long positionValue = position;
                            long keyValue = decodeKey;
                            long decodedValue;
                            try {
                                // The argument order must match the parameter types used in the
                                // lookup: the char value, the position, decodeKey, and the
                                // caller's key widened to int.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = positionValue;
                                args[0] = charValue;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getKeyRepeatDelay()
                                            >> 16) + 32, 192 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65160),
                                            1658801404, false, "",
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decodedValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            decoded[position] = decodedValue;
                            try {
                                Object[] args = {index, index};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int lookupStart = MotionEvent.axisFromString("") + 18;
                                    int lookupLength = TextUtils.indexOf("", '0', 0) + 2184;
                                    char lookupKey = (char) (32849 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                            1853807807, false, decodeName(nameOffset, nameLength, (byte) nameLength),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Moves straight to the next position once the counter call has
                                // returned.
                                continue;
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                        }
                        // Main per-position step. It reads the table char at start + position, so
                        // a start or length past the 1098 filled entries throws
                        // ArrayIndexOutOfBoundsException, which ends up rethrown unchecked.
                        int position = index.value;
                        char encoded = encodedChars[start + position];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                            if (method == null) {
                                // The platform terms add 0 here (getMode(0) is 0, and a zero
                                // packed position compares as 0), so the lookup uses start 30,
                                // length 771 and key 38418.
                                int lookupStart = View.MeasureSpec.getMode(0) + 30;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int lookupLength = 771 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                char lookupKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 38418);
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                        -1012313643, false, decodeName(nameOffset, nameLength, (byte) (nameLength + 1)),
                                        new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Records the failure and leaves the step block. The unwrapping below
                            // then throws either its cause or the failure itself.
                            failure = caught;
                            break step;
                        }
                        long positionValue = position;
                        long keyValue = decodeKey;
                        long decodedValue;
                        try {
                            // Same four-argument shape as the lookup's parameter types. The result
                            // is the value stored for this position.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = positionValue;
                            args[0] = charValue;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(32
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 192,
                                        (char) (65160 - View.MeasureSpec.getSize(0)), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break step;
                        }
                        // Stored by position, so each slot is written once per call before the
                        // second pass reads it.
                        decoded[position] = decodedValue;
                        try {
                            Object[] args = {index, index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int lookupStart = 17 - (ViewConfiguration.getTouchSlop() >> 8);
                                int lookupLength = TextUtils.getTrimmedLength("") + 2183;
                                char lookupKey = (char) (View.MeasureSpec.getMode(0) + 32849);
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupLength, lookupKey,
                                        1853807807, false, decodeName(nameOffset, nameLength, (byte) nameLength),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Next position. The loop re-tests index.value against length at the
                            // top.
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                }
                // Shared exit for failures recorded on the main path. Unwrapping the cause
                // surfaces the callee's own exception rather than the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause. Callers
            // therefore see reflection failures and table range errors as unchecked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same Intent as createIntent, plus extrasModel stored under one more key from the table. Any
     * title replacement and formatting rules of createIntent apply unchanged.
     */
    public static Intent createIntentWithExtra(Context context, String title, String text, String extrasModel) {
        int zero = 2 % 2;
        int next = flowSeed + 9;
        flowState = next % 128;
        int parity = next % 2;
        Intent intent = createIntent(context, title, text);
        // Key arithmetic: getAbsoluteGravity(0, 0) is 0, so start is 184.
        // getPackedPositionChild(0L) returns -1 for a group position, so length is 10. The touch
        // slop shifted right by 8 is 0, so the key is 55882.
        int keyStart = 184 - Gravity.getAbsoluteGravity(0, 0);
        int keyLength = ExpandableListView.getPackedPositionChild(0L) + 11;
        char keyChar = (char) (55882 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] keyOut = new Object[1];
        decodeString(keyStart, keyLength, keyChar, keyOut);
        intent.putExtra(((String) keyOut[0]).intern(), extrasModel);
        int check = flowState + 41;
        flowSeed = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            int next = flowSeed + 95;
            flowState = next % 128;
            int parity = next % 2;
            // The base class's onCreate runs first, before any view or field set-up in this
            // method.
            super.onCreate(savedInstanceState);
            // Draws behind the system bars with transparent colours for both light and dark
            // styles. The inset views handled below are what keep content clear of the bars.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));

            // inflate view
            ActivitySeeSomethingWrongBinding binding = ActivitySeeSomethingWrongBinding.inflate(getLayoutInflater());
            // The binding's root becomes the content view. Its compose view, content layout and
            // rater are then kept for later steps.
            setContentView(binding.getRoot());
            setComposeView(binding.composeView);
            container = binding.contentLayout;
            contentRater = binding.contentRater;
            // Passes the top and bottom inset views to Utils.dispatch with two fixed integer keys
            // and the current time cut to int.
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());

            // get extras, load questions
            Intent intent = getIntent();
            // Numbers for the extra key are built from the current Application context, obtained
            // through the platform's ActivityThread.currentApplication by reflection, using
            // resource strings and the package name. Changing those resources or the package name
            // changes the key produced.
            int hasTitleStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019089).substring(5, 6)
                    .codePointAt(0) + 74;
            int hasTitleLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 99;
            char hasTitleKey = (char) (55881 - TextUtils.indexOf("", '0'));
            Object[] hasTitleOut = new Object[1];
            decodeString(hasTitleStart, hasTitleLength, hasTitleKey, hasTitleOut);
            // The title comes from the Intent only when the extra is present. Otherwise the
            // default title resource is used, so launches without a title still show a heading.
            if (intent.hasExtra(((String) hasTitleOut[0]).intern())) {
                int titleNext = flowState + 119;
                flowSeed = titleNext % 128;
                int titleParity = titleNext % 2;
                Intent titleIntent = getIntent();
                // The modifier mask cast to byte makes the subtrahend part of start. Length and
                // key both follow the app's target SDK version.
                int titleStart = 183 - (byte) KeyEvent.getModifierMetaStateMask();
                int titleLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
                char titleKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 55847);
                Object[] titleOut = new Object[1];
                decodeString(titleStart, titleLength, titleKey, titleOut);
                // getStringExtra returns null when the value under that key is not a String, so
                // the title can be null in that case.
                setScreenTitle(titleIntent.getStringExtra(((String) titleOut[0]).intern()));
            } else {
                setScreenTitle(getString(com.velberen.credittracker.R.string.see_something_wrong_title));
            }
            // Runs only after container and contentRater are assigned above, because it adds views
            // to the first and configures the second.
            loadQuestions();
        } catch (Throwable undeclared) {
            // Reflection and table failures from this method surface as unchecked exceptions
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the questions JSON from the Intent, adds one question view per entry, and configures
     * the rater. The JSON string is rewritten and matched against known candidates to choose the
     * feature name used for analytics. If the questions extra is absent, no views are added and
     * the rater is left untouched.
     */
    private void loadQuestions() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int entryNext = flowSeed + 121;
        flowState = entryNext % 128;
        int entryParity = entryNext % 2;
        Intent intent = getIntent();
        // Key built from the package name and from a resource string slice. Because substring(14,
        // 17) always has length 3, that term adds a fixed 3 to the length as long as the string
        // has at least 17 characters.
        int hasQuestionsStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) + 11;
        int hasQuestionsLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019189).substring(14, 17)
                .length() + 26;
        char hasQuestionsKey = (char) (56259 - Color.blue(0));
        Object[] hasQuestionsOut = new Object[1];
        decodeString(hasQuestionsStart, hasQuestionsLength, hasQuestionsKey, hasQuestionsOut);
        // Everything that shows or configures content depends on this extra. Without it, the
        // method only updates the counters at the end.
        if (intent.hasExtra(((String) hasQuestionsOut[0]).intern())) {
            Intent questionsIntent = getIntent();
            int questionsStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018187).substring(0, 1)
                    .length() + 109;
            int questionsLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019119).substring(21, 22)
                    .codePointAt(0) - 3;
            char questionsKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019198).substring(1, 2)
                    .codePointAt(0) + 56149);
            Object[] questionsOut = new Object[1];
            decodeString(questionsStart, questionsLength, questionsKey, questionsOut);
            // The raw JSON string is kept, not just parsed. It is used again below for the marker
            // check and the feature-key rewrite.
            String questionsFromExtras = questionsIntent.getStringExtra(((String) questionsOut[0]).intern());
            // Deserialize data to place questions on the screen
            ArrayList<SeeSomethingWrongQuestion> questions = (ArrayList<SeeSomethingWrongQuestion>) JsonUtil.fromJsonList(
                    this,
                    questionsFromExtras,
                    SeeSomethingWrongQuestion.class);
            // dynamically add views
            for (int i = 0; i < questions.size(); i++) {
                SeeSomethingWrongQuestionView surveyItem = new SeeSomethingWrongQuestionView(this);
                surveyItem.bindQuestion(i, questions.get(i));
                container.addView(surveyItem);
            }
            Intent intent2 = getIntent();
            int hasEntryStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017893).substring(1, 2)
                    .codePointAt(0) + 28;
            int hasEntryLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019254).substring(1, 2)
                    .codePointAt(0) - 66;
            char hasEntryKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
            Object[] hasEntryOut = new Object[1];
            decodeString(hasEntryStart, hasEntryLength, hasEntryKey, hasEntryOut);
            // The entry point is optional. When the extra is absent, setEntryPoint is never called
            // and the rater keeps whatever entry point it already had.
            if (intent2.hasExtra(((String) hasEntryOut[0]).intern())) {
                Intent entryIntent = getIntent();
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() is 0.0, which compares as 0, so start is 139.
                int entryStart = 139 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int entryLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017585)
                        .substring(2, 3).codePointAt(0) - 52;
                char entryKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
                Object[] entryOut = new Object[1];
                decodeString(entryStart, entryLength, entryKey, entryOut);
                String entryPoint = entryIntent.getStringExtra(((String) entryOut[0]).intern());
                contentRater.setEntryPoint(entryPoint);
            }
            // Reasons shown by the rater, taken from a fixed resource array rather than from the
            // Intent.
            String[] reasonsProductArray = getResources()
                    .getStringArray(com.velberen.credittracker.R.array.see_something_wrong_reasons);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Elapsed realtime is positive, so start is 194. resolveSizeAndState(0, 0, 0) is 0, so
            // length is 4.
            int prefixStart = 195 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int prefixLength = 4 - View.resolveSizeAndState(0, 0, 0);
            char prefixKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 37062);
            Object[] prefixOut = new Object[1];
            decodeString(prefixStart, prefixLength, prefixKey, prefixOut);
            // Default search text for the rewrite below. It is replaced by an alternative string
            // when the marker string is not found in the JSON.
            String featureShort = ((String) prefixOut[0]).intern();
            int markerStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(26) + 93;
            int markerLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 24;
            char markerKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 37055);
            Object[] markerOut = new Object[1];
            decodeString(markerStart, markerLength, markerKey, markerOut);
            // The marker is matched anywhere in the raw JSON, so its presence in any question
            // field keeps the default search text.
            if (!questionsFromExtras.contains(((String) markerOut[0]).intern())) {
                int prefixNext = flowState + 125;
                flowSeed = prefixNext % 128;
                int prefixParity = prefixNext % 2;
                int altPrefixStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019239)
                        .substring(23, 24).codePointAt(0) + 82;
                int altPrefixLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132021128)
                        .substring(0, 4).codePointAt(2) - 94;
                char altPrefixKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 46990);
                Object[] altPrefixOut = new Object[1];
                decodeString(altPrefixStart, altPrefixLength, altPrefixKey, altPrefixOut);
                featureShort = ((String) altPrefixOut[0]).intern();
            }
            int replacementStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020865).substring(6, 7)
                    .length() + 200;
            int replacementLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020793).substring(6, 7)
                    .length() + 3;
            char replacementKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020873).substring(53, 56)
                    .codePointAt(0) - 100);
            Object[] replacementOut = new Object[1];
            decodeString(replacementStart, replacementLength, replacementKey, replacementOut);
            // String.replace swaps every literal occurrence, not just the first. When featureShort
            // does not occur, featureKey equals the raw JSON unchanged.
            String featureKey = questionsFromExtras.replace(featureShort, ((String) replacementOut[0]).intern());
            // Map the feature key to an index by its hash, then confirm with equals
            int featureIndex;
            // Two-step match: the hash picks a case cheaply, and only inside the case is the
            // candidate string built and compared with equals. A hash collision with an unequal
            // string therefore yields -1, just as an unknown hash does.
            switch (featureKey.hashCode()) {
                case -2020923502:
                    {
                        // Color.alpha(0) is 0, so this candidate starts at index 946. Its length
                        // follows the target SDK version.
                        int caseStart = Color.alpha(0) + 946;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 25;
                        char caseKey = (char) TextUtils.getCapsMode("", 0, 0);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 0;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -2019084291:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132019310)
                                .substring(6, 7).length() + 887;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(23) - 39;
                        char caseKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 1;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -1926406264:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 805;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018550)
                                .substring(44, 51).codePointAt(4) - 42;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 15415);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 2;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -1824536706:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 753;
                        // The modifier mask cast to byte feeds the length, and resolveSize(0, 0)
                        // is 0, so the key is 45657.
                        int caseLength = 51 - (byte) KeyEvent.getModifierMetaStateMask();
                        char caseKey = (char) (45657 - View.resolveSize(0, 0));
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 3;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -1150009851:
                    {
                        // getDefaultSize(0, 0) is 0, so start is 721.
                        int caseStart = 721 - View.getDefaultSize(0, 0);
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017198)
                                .substring(12, 13).codePointAt(0) - 41;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017859).substring(52, 65).codePointAt(9) + 37125);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 4;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -1130765157:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 629;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018381)
                                .substring(0, 4).codePointAt(2) + 13;
                        char caseKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            int caseNext = flowState + 27;
                            flowSeed = caseNext % 128;
                            int caseParity = caseNext % 2;
                            featureIndex = 5;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -967640460:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017211)
                                .substring(4, 5).codePointAt(0) + 570;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 27;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132019459).substring(15, 17).codePointAt(0) - 111);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 6;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -863759282:
                    {
                        // Color.alpha(0) and combineMeasuredStates(0, 0) are both 0, so start is
                        // 539 and length is 63.
                        int caseStart = Color.alpha(0) + 539;
                        int caseLength = View.combineMeasuredStates(0, 0) + 63;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132018499).substring(8, 13).codePointAt(1) + 697);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            int caseNext = flowSeed + 87;
                            flowState = caseNext % 128;
                            featureIndex = caseNext % 2 != 0 ? 126 : 7;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case -422078353:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132019800)
                                .substring(6, 7).codePointAt(0) + 451;
                        int caseLength = (ViewConfiguration.getEdgeSlop() >> 16) + 56;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().codePointAt(6) - 112);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            int caseNext = flowState + 13;
                            flowSeed = caseNext % 128;
                            int caseParity = caseNext % 2;
                            featureIndex = 8;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case 258071489:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 401;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 19;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132018817).substring(1, 2).length() - 1);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 9;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case 857719111:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018394)
                                .substring(5, 6).length() + 381;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 19;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 35);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 10;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case 989220575:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) + 213;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132019066)
                                .substring(12, 13).codePointAt(0) + 26;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132017923).substring(0, 6).codePointAt(1) - 105);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 11;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case 1248074973:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017307)
                                .substring(84, 87).codePointAt(0) + 219;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) - 36;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 28);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = 12;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                case 1375037241:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018573)
                                .substring(26, 27).length() + 204;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 23;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() + 63795);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        // The comparison is written the other way round, but the outcome follows
                        // the same rule: 13 on a match, -1 otherwise.
                        if (!featureKey.equals(((String) caseOut[0]).intern())) {
                            featureIndex = -1;
                            break;
                        }
                        featureIndex = 13;
                        break;
                    }
                case 2027370582:
                    {
                        int caseStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132019222)
                                .substring(9, 11).codePointAt(0) - 101;
                        int caseLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132017248)
                                .substring(61, 64).length() + 50;
                        char caseKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132019729).substring(0, 1).codePointAt(0) - 67);
                        Object[] caseOut = new Object[1];
                        decodeString(caseStart, caseLength, caseKey, caseOut);
                        if (featureKey.equals(((String) caseOut[0]).intern())) {
                            int caseNext = flowState + 81;
                            flowSeed = caseNext % 128;
                            int caseParity = caseNext % 2;
                            featureIndex = 14;
                            break;
                        }
                        featureIndex = -1;
                        break;
                    }
                // Any unlisted hash means no known feature: featureIndex -1 leads to an empty
                // feature name and no screen tracking below.
                default:
                    featureIndex = -1;
                    break;
            }
            String feature;
            // Each index picks its own feature-name string. That name fills the single format
            // argument of one shared screen-name resource, which is sent to analytics.
            switch (featureIndex) {
                case 0:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_0);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        // The screen name is the resource 2132020811 formatted with the feature
                        // name, so every matched case reports under the same pattern.
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 1:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_1);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 2:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_2);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 3:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_3);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 4:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_4);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        // Counter update on this case only. The feature name and tracking are the
                        // same as in the other cases.
                        int caseNext = flowState + 113;
                        flowSeed = caseNext % 128;
                        int caseParity = caseNext % 2;
                        break;
                    }
                case 5:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_5);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 6:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_6);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 7:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_7);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 8:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_8);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 9:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_9);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 10:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_10);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 11:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_11);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 12:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_12);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 13:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_13);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                case 14:
                    {
                        Object[] formatArgs = new Object[1];
                        feature = getString(com.velberen.credittracker.R.string.feature_name_14);
                        formatArgs[0] = feature;
                        int stateRes = com.velberen.credittracker.R.string.feature_analytics_state;
                        AnalyticsWrapper.trackScreenName(getString(2132020811, formatArgs));
                        break;
                    }
                default:
                    // With an empty feature, the rater still receives the reasons array. No screen
                    // name is tracked.
                    feature = "";
                    break;
            }
            ContentRater rater = contentRater;
            // The process id shifted right by 22 is 0 for ids below 4194304, giving start 1006.
            // The jump tap timeout shifted by 16 is 0, giving length 27.
            int raterStart = (android.os.Process.myPid() >> 22) + 1006;
            int raterLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
            char raterKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019031).substring(13, 14)
                    .length() + 53348);
            Object[] raterOut = new Object[1];
            decodeString(raterStart, raterLength, raterKey, raterOut);
            // The rater receives a tag from the table, the chosen feature name and the reasons
            // array in one call, after the question views are already in place.
            rater.setReasonsAndAnalyticsTagsByFeature(((String) raterOut[0]).intern(), feature, reasonsProductArray);
        }
        int exitNext = flowState + 57;
        flowSeed = exitNext % 128;
        if (exitNext % 2 == 0) {
            int crash = 96 / 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int zero = 2 % 2;
        int next = flowSeed + 11;
        flowState = next % 128;
        int parity = next % 2;
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled. Other codes just reach the base class call above.
        if (requestCode == 1000) {
            int check = flowState + 51;
            flowSeed = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            // A non-OK result is ignored with no event or dialog. An OK result is tracked and then
            // confirmed to the user.
            if (resultCode == RESULT_OK) {
                AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.see_something_wrong_result_ok_action);
                Object[] args = new Object[3];
                CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
                int okRes = com.velberen.credittracker.R.string.dialog_ok;
                // The positive button is labelled with a fixed string resource and has a null
                // listener.
                args[0] = builder.setPositiveButton(getString(2132021050), null);
                int messageRes = com.velberen.credittracker.R.string.dialog_message;
                // The message is passed as a resource id in the argument array. The dispatch
                // returns a builder, which is cast back, created and shown at once.
                args[1] = 2132020456;
                args[2] = null;
                ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453,
                        2132020456)).create().show();
            }
        }
    }

    /**
     * Takes the activity from args[0], so a wrong element type throws ClassCastException. When it
     * returns normally, the result is always Boolean true, after the counters are updated.
     */
    private static Object resolveHandleBack(Object[] args) {
        SeeSomethingWrongActivity activity = (SeeSomethingWrongActivity) args[0];
        int zero = 2 % 2;
        int next = flowSeed + 117;
        // flowState is stored and read back in one step, so the second update builds on the new
        // value. For example, with flowSeed 1, flowState becomes 118 and check is 175.
        int state = flowState = next % 128;
        int parity = next % 2;
        int check = state + 57;
        flowSeed = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    static void initDecodeTable() {
        try {
            // The buffer view reads two bytes per char in big-endian order, so filling 1098 chars
            // needs 2196 bytes. ISO-8859-1 maps each string char to exactly one byte.
            char[] chars = new char[1098];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1098);
            encodedChars = chars;
            // Fixed 64-bit value set once, after the table, and read by every per-character
            // transform.
            decodeKey = 8971869921098213420L;
        } catch (Throwable undeclared) {
            // Any failure here happens during class initialisation, so the class cannot be used
            // afterwards.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean isUpdateRequired() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // dispatch ignores its three integer keys, so the result is always the true from
        // resolveHandleBack. For reference, the reflected substring(4, 10) has length 6, making
        // the last key 1893088608.
        return (Boolean) dispatch(new Object[]{this}, 390451303, -390451303,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132017941).substring(4, 10)
                .length() + 1893088602);
    }

    // Builds a method name from the name table.
    private static String decodeName(short offset, byte length, byte seed) {
        // Worked example for the callers' arguments (offset 0, length 0, seed 0): current is 65,
        // scaled is 0, position is 3, result holds one byte and last is 0. The loop stores 65 and
        // returns a one-char String without reading the table. Seed 1 gives 117 instead.
        byte[] source = nameBytes;
        int current = seed * 52 + 65;
        int scaled = length * 4;
        int position = 3 - offset * 3;
        // The array size and the stop index both come from length: size 1 - 4 * length and stop
        // index -4 * length. A length of 0 gives one slot at index 0.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            index = 0;
            current = -position + last;
        } else {
            index = 0;
        }
        while (true) {
            // Each later byte is the previous value minus the table entry at the next position, so
            // the table is read only when the loop goes past index 0.
            result[index] = (byte) current;
            if (index == last) {
                // The second argument is the high byte of each char. With 0, every byte maps to a
                // char from 0 to 255.
                return new String(result, 0);
            }
            index++;
            position++;
            current = -source[position] + current;
        }
    }

    /**
     * Throws its argument unchanged. At each call site T is inferred as RuntimeException, so
     * checked throwables pass without a throws clause. The RuntimeException return type lets
     * callers write throw rethrow(x), which tells the compiler that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
