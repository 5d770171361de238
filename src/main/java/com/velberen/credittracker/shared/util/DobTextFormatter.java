/*
 * Reformats an EditText's text as it is edited, grouping it into two, two and up to four
 * characters. afterTextChanged strips two decoded strings from the current text and passes the
 * rest to formatDob. It then writes the result back with the cursor at the end, detaching the
 * watcher around setText. Both methods get their separator and removal strings from decodeChars,
 * which turns a slice of the encoded char table into a String by invoking reflectively resolved
 * helper methods; buildName supplies the names for those lookups. The other two TextWatcher
 * callbacks only advance the static buildFlag and switchNumber counters.
 */
package com.velberen.credittracker.shared.util;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public class DobTextFormatter implements TextWatcher {

    /**
     * afterTextChanged detaches and reattaches the watcher on this EditText, so this is the view
     * the watcher is expected to be registered on.
     */
    public DobTextFormatter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int prevSwitchNumber = 2 % 2;
        int inFlow2 = switchNumber + 41;
        buildFlag = inFlow2 % 128;
        int parity = inFlow2 % 2;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int prevSwitchNumber = 2 % 2;
        int inFlow2 = switchNumber + 27;
        buildFlag = inFlow2 % 128;
        int parity = inFlow2 % 2;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int prevSwitchNumber = 2 % 2;
        int nextState = buildFlag + 57;
        switchNumber = nextState % 128;
        int parity = nextState % 2;

        // The text is taken as a String once, so both replacements below work on a snapshot of the
        // current content.
        String updateText = s.toString();
        float pointLength = PointF.length(0.0F, 0.0F);
        char firstKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int firstLength = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int firstOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3;
        Object[] arrayOfObject2 = new Object[1];
        decodeChars(firstKey, firstLength, firstOffset, arrayOfObject2);
        // Every occurrence of the decoded string is removed, so the text is normalised before
        // formatDob regroups it. A second decoded string is removed the same way below.
        String inFlow = updateText.replace(((String) arrayOfObject2[0]).intern(), "");

        char secondKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 45892);
        int secondLength = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float complexValue = TypedValue.complexToFloat(0);
        int secondOffset = 4 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        Object[] arrayOfObject = new Object[1];
        decodeChars(secondKey, secondLength, secondOffset, arrayOfObject);
        inFlow = inFlow.replace(((String) arrayOfObject[0]).intern(), "");

        // Without detaching first, setText would fire this watcher again, and afterTextChanged
        // would recurse on its own output.
        this.editText.removeTextChangedListener(this);
        this.editText.setText(formatDob(inFlow));
        // setText replaces the whole content and its selection, so the cursor is placed explicitly
        // after the last character.
        this.editText.setSelection(this.editText.length());
        this.editText.addTextChangedListener(this);
        // The counters advance again once the text has been rewritten.
        int prevSwitchNumber2 = switchNumber + 125;
        buildFlag = prevSwitchNumber2 % 128;
        int lastParity = prevSwitchNumber2 % 2;
    }

    // Caps the input at eight characters and inserts decoded separators after the second and fourth characters.
    private static String formatDob(String dob) {
        int prevSwitchNumber = 2 % 2;
        // Longer inputs are cut down. Inputs of eight characters or fewer go straight to the
        // grouping checks below.
        if (dob.length() > 8) {
            int nextState = switchNumber + 3;
            buildFlag = nextState % 128;
            if (nextState % 2 != 0) {
                dob = dob.substring(0, 107);
            } else {
                dob = dob.substring(0, 8);
            }
        }

        // Five or more characters get two separators. For example, 01021990 becomes 01, separator,
        // 02, separator, 1990.
        if (dob.length() > 4) {
            StringBuilder builder = new StringBuilder().append(dob.substring(0, 2));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char firstKey = (char) (5544 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int firstLength = 4 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int firstOffset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
            Object[] arrayOfObject2 = new Object[1];
            decodeChars(firstKey, firstLength, firstOffset, arrayOfObject2);
            StringBuilder withSecondPart = builder.append(((String) arrayOfObject2[0]).intern()).append(dob.substring(2, 4));

            char secondKey = (char) (View.MeasureSpec.getMode(0) + 5543);
            int secondLength = 2 - android.text.TextUtils.indexOf("", '0', 0, 0);
            int secondOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            Object[] arrayOfObject = new Object[1];
            decodeChars(secondKey, secondLength, secondOffset, arrayOfObject);
            return withSecondPart.append(((String) arrayOfObject[0]).intern()).append(dob.substring(4, dob.length())).toString();
        }

        // Three or four characters get one separator after the second; for example, 010 becomes
        // 01, separator, 0. Two characters or fewer, including an empty string, fall through and
        // are returned as they are.
        if (dob.length() > 2) {
            StringBuilder builder = new StringBuilder().append(dob.substring(0, 2));
            char separatorKey = (char) (View.getDefaultSize(0, 0) + 5543);
            int separatorLength = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int separatorOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
            Object[] arrayOfObject2 = new Object[1];
            decodeChars(separatorKey, separatorLength, separatorOffset, arrayOfObject2);
            String formatted = builder.append(((String) arrayOfObject2[0]).intern()).append(dob.substring(2, dob.length())).toString();
            int nextState = switchNumber + 41;
            buildFlag = nextState % 128;
            if (nextState % 2 != 0) {
                throw null;
            }
            return formatted;
        }
        return dob;
    }

    // Decodes "length" characters of the encoded table starting at "offset" through reflectively resolved helpers.
    private static void decodeChars(char key, int length, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // IntBox carries the loop index by reference so the reflective helper can change it.
            // Nothing else in either loop changes index.value, so each loop advances only through
            // that call.
            IntBox index = new IntBox();
            // Each output character gets one long, and the longs are narrowed to chars only after
            // every position has been decoded.
            long[] decoded = new long[length];
            index.value = 0;
            while (index.value < length) {
                int position = index.value;
                char encoded = encodedChars[offset + position];
                Throwable failure;
                step:
                {
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // A cached Method is looked up by number first. Only when that returns
                        // null is it resolved from lookup parameters, a key, a number and a name
                        // built by buildName, with the given parameter types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int lookupOffset = android.text.TextUtils.getTrimmedLength("") + 30;
                            int lookupLength = 771 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                            char lookupKey = (char) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 38417);
                            byte nameStart = (byte) 0;
                            byte nameShift = (byte) nameStart;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, -1012313643, false,
                                    buildName(nameStart, nameShift, (byte) nameShift), new Class[]{int.class});
                        }
                        // The first helper's long for this table character feeds the second helper
                        // below.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    long positionValue = position;
                    long keyValue = decodeKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                    + 32, 191 - android.text.TextUtils.indexOf("", '0', 0),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 65160), 1658801404,
                                    false, "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        // The second helper receives the first helper's result, the position,
                        // decodeKey and the caller's key, in that argument order. Its long is the
                        // decoded value for this position.
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    decoded[position] = decodedValue;
                    try {
                        Object[] args = {index, index};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int lookupOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 17;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int lookupLength = 2184 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                            char lookupKey = (char) (View.MeasureSpec.getMode(0) + 32849);
                            byte nameStart = (byte) 0;
                            byte nameShift = (byte) (nameStart + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1853807807, false,
                                    buildName(nameStart, nameShift, (byte) (nameShift - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the failure handling below, which is reached only when
                        // one of the three helper calls throws.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps an exception thrown inside the helper in an
                // InvocationTargetException. The underlying cause is therefore rethrown when
                // present, and otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            char[] chars = new char[length];
            index.value = 0;
            int nextCounter = decodeCounter + 103;
            decodeState = nextCounter % 128;
            int parity = nextCounter % 2;
            while (index.value < length) {
                // The (char) cast keeps the low 16 bits of each decoded long.
                chars[index.value] = (char) (int) decoded[index.value];
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int lookupOffset = 17 - View.MeasureSpec.getMode(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int lookupLength = 2184 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char lookupKey = (char) (32849 - ExpandableListView.getPackedPositionType(0L));
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) (nameStart + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupOffset, lookupLength, lookupKey, 1853807807, false,
                                buildName(nameStart, nameShift, (byte) (nameShift - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String text = new String(chars);
            int nextState = decodeState + 13;
            decodeCounter = nextState % 128;
            int lastParity = nextState % 2;
            // The method returns void, so the string comes back through the one-element array;
            // callers read result[0] and intern it.
            result[0] = text;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table for the reflective lookups.
    private static String buildName(int start, byte shift, int count) {
        // The name has count * 3 + 1 bytes: one starting byte plus one byte per table delta read.
        int last = count * 3;
        byte[] source = NAME_BYTES;
        // The starting byte is derived from shift, and reading of the table begins at index start
        // * 2 + 4.
        int value = 117 - shift * 52;
        int position = start * 2 + 4;
        byte[] name = new byte[last + 1];
        int index;
        if (source == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + last;
        } else {
            index = 0;
        }
        // Each later byte is the previous byte plus the next signed table entry, so the table
        // stores differences between consecutive characters. With count 0, the name is the single
        // starting byte and no table entry is read.
        while (true) {
            name[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps the low eight
                // bits of each byte directly to a char.
                return new String(name, 0);
            }
            byte delta = source[position];
            index++;
            position++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the throwable is rethrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }

    private static final byte[] NAME_BYTES = {};
    private static final int NAME_OFFSET = 80;
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * These counters are rewritten by each watcher callback and by formatDob. Being static, they
     * are shared by all instances.
     */
    private static int buildFlag = 0;
    private static int switchNumber = 1;
    /**
     * decodeChars reads this table at offset + position for each output character.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * This fixed key is passed to the second decode helper for every character.
     */
    private static long decodeKey = 1581689011360306495L;

    /**
     * afterTextChanged rewrites the content of this EditText on each edit.
     */
    private EditText editText;

}
