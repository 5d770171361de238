/*
 * Checks a date-of-birth string typed as month, day and year, and returns a localized error
 * message, or null when the date is accepted. validate splits the text on a separator that
 * decodeChars rebuilds at run time from the keyChars table, then parses three integers and
 * range-checks the month and day. It then compares a Calendar built from those numbers with
 * cut-offs eighteen and 130 years before the current year. decodeChars and its helpers get their
 * character functions through MethodCache and reflection. Static counters, shared by every
 * instance, advance mod 128 on each call, and their parity picks between alternative code paths.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;

import java.lang.reflect.Method;
import java.util.Calendar;

import decoding.DecodeCursor;
import decoding.MethodCache;

/**
 * Follows the Validator shape used in this package: a message string rejects the input and null
 * accepts it.
 */
public class DobValidator implements ValidatorInputLayout.Validator {

    /**
     * Source byte table that decodeMethodName steps through.
     */
    private static final byte[] emptyBytes = new byte[0];
    private static final int keyLength = 41;
    /**
     * stepA and stepB are counters used only inside decodeChars. Each update keeps them in 0..127,
     * and the parity of the sum before the modulo chooses a branch.
     */
    private static int stepA = 0;
    private static int stepB = 1;
    /**
     * stateFlag and stateIndex play the same role for validate. Being static, they carry over
     * between calls and between instances.
     */
    private static int stateFlag = 0;
    private static int stateIndex = 1;
    /**
     * Character table that decodeChars maps and slices; it is assigned in the static initializer.
     */
    private static char[] keyChars;
    /**
     * Source of every returned error string and of the analytics event name.
     */
    private Context context;

    private DobValidator() {
    }

    /**
     * Every message validate returns comes from this context's resources, so it must be non-null
     * before validate runs.
     */
    public DobValidator(Context context) {
        this.context = context;
    }

    @Override
    public final String validate(String dateText) {
        int modCheck = 2 % 2;
        // Each counter step adds a constant to one counter and stores the result mod 128 in the
        // other, so the two values leapfrog each other across calls.
        int nextIndex = stateIndex + 65;
        stateFlag = nextIndex % 128;
        int parity = nextIndex % 2;
        // TextUtils.isEmpty is true for null and for the empty string, so both get the
        // required-field message. Text made only of spaces passes this test and later fails
        // parsing, which gives the invalid-date message.
        if (TextUtils.isEmpty(dateText)) {
            int nextFlag = stateFlag + 119;
            stateIndex = nextFlag % 128;
            if (nextFlag % 2 == 0) {
                context.getString(R.string.dob_required_error);
                throw null;
            }
            String emptyError = context.getString(R.string.dob_required_error);
            int refreshedIndex = stateFlag + 77;
            stateIndex = refreshedIndex % 128;
            int parityNext = refreshedIndex % 2;
            return emptyError;
        }

        // decodeChars writes its result into parsed[0]. The key bytes choose, per character, which
        // of two transforms is applied.
        byte[] methodInput = {0, 1, 1};
        int[] metaParams = {};
        Object[] parsed = new Object[1];
        decodeChars(methodInput, false, metaParams, parsed);
        // The decoded separator is interned and then used as the split pattern, which String.split
        // treats as a regular expression.
        String[] dateParts = dateText.split(((String) parsed[0]).intern());

        int month;
        int day;
        int year;
        try {
            // Parts are read in the order month, day, year, and any parts after the third are
            // ignored.
            month = Integer.parseInt(dateParts[0]);
            day = Integer.parseInt(dateParts[1]);
            year = Integer.parseInt(dateParts[2]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
            return context.getString(R.string.dob_invalid_error);
        }

        // Month must lie in 1..12; any other value falls through to the invalid-date message at
        // the end.
        if (month <= 12 && month > 0) {
            int flag = stateFlag;
            int dayStep = flag + 25;
            stateIndex = dayStep % 128;
            // On the path where the counter sum is odd, the day is bounded only by 31, not by the
            // length of the given month. For example, month 2 with day 30 passes here, and a
            // lenient Calendar, the default from getInstance, rolls it into early March.
            if ((dayStep % 2 == 0 ? day <= 105 : day <= 31) && day > 0) {
                flag += 69;
                stateIndex = flag % 128;
                int branchParity = flag % 2;

                try {
                    Calendar givenDate;
                    if (branchParity == 0) {
                        givenDate = Calendar.getInstance();
                        givenDate.set(Calendar.MONTH, month);
                        givenDate.set(Calendar.MONTH, day);
                        givenDate.set(Calendar.ERA, year);

                        Calendar today = Calendar.getInstance();
                        int currentYear = today.get(Calendar.YEAR);
                        today.set(Calendar.ERA, currentYear % 71);

                        if (givenDate.after(today)) {
                            AnalyticsWrapper.trackEvent(context.getString(R.string.dob_underage_event));
                            String underageError = context.getString(R.string.dob_underage_error);
                            int refreshedFlag = stateFlag + 57;
                            stateIndex = refreshedFlag % 128;
                            if (refreshedFlag % 2 == 0) {
                                throw null;
                            }
                            return underageError;
                        }
                    } else {
                        // Both this Calendar and today start from Calendar.getInstance, so they
                        // keep the current time of day. They differ in time only by the
                        // milliseconds between the two calls.
                        givenDate = Calendar.getInstance();
                        // Calendar months are zero-based while the input month starts at 1
                        givenDate.set(Calendar.MONTH, month - 1);
                        givenDate.set(Calendar.DATE, day);
                        givenDate.set(Calendar.YEAR, year);

                        Calendar today = Calendar.getInstance();
                        int currentYear = today.get(Calendar.YEAR);
                        // The cut-off is today's day and month, eighteen years back. If the
                        // current year is Y, a birth date in Y-18 on today's day and month is not
                        // after the cut-off, because givenDate was created first and holds the
                        // earlier time, so it is accepted. A birth date one day later is rejected
                        // as underage.
                        today.set(Calendar.YEAR, currentYear - 18);

                        if (givenDate.after(today)) {
                            // An analytics event is recorded before the underage message is
                            // returned.
                            AnalyticsWrapper.trackEvent(context.getString(R.string.dob_underage_event));
                            String underageError = context.getString(R.string.dob_underage_error);
                            int refreshedFlag = stateFlag + 57;
                            stateIndex = refreshedFlag % 128;
                            if (refreshedFlag % 2 == 0) {
                                throw null;
                            }
                            return underageError;
                        }
                    }

                    // Lower bound: a date more than 130 years before now is reported as invalid
                    // rather than underage. Both calendar paths reach this check once the underage
                    // test passes.
                    Calendar tooOld = Calendar.getInstance();
                    tooOld.set(Calendar.YEAR, tooOld.get(Calendar.YEAR) - 130);

                    if (givenDate.before(tooOld)) {
                        return context.getString(R.string.dob_invalid_error);
                    }
                    // null tells the caller the date is accepted.
                    return null;
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
                    return context.getString(R.string.dob_invalid_error);
                }
            }
        }

        // Reached when the month or day is out of range.
        return context.getString(R.string.dob_invalid_error);
    }

    // Decodes a string from the shared character table using the given key and layout.
    private static void decodeChars(byte[] key, boolean reverse, int[] config, Object[] output) {
        try {
            int mod = 2 % 2;
            DecodeCursor helper = new DecodeCursor();
            // config holds four values: the start and length of the slice taken from the table, a
            // value subtracted from each character at the end when positive, and a left-rotation
            // count. It must have at least four entries.
            int codeStart = config[0];
            int codeLength = config[1];
            int flipFlag = config[2];
            int shift = config[3];
            // When keyChars is set, every character is first mapped through a one-argument
            // function taken from MethodCache, which is loaded and cached on the first miss. The
            // mapped copy replaces the table for this call only.
            char[] sourceCopy = keyChars;

            if (sourceCopy != null) {
                int copyLength = sourceCopy.length;
                char[] obfuscated = new char[copyLength];

                for (int i = 0; i < obfuscated.length; i++) {
                    int nextStep = stepA + 113;
                    stepB = nextStep % 128;
                    int stepParity = nextStep % 2;
                    char g = sourceCopy[i];
                    char decoded;
                    try {
                        Object[] arguments = {(int) g};
                        Object unhash = MethodCache.find(1596916003);
                        if (unhash == null) {
                            float instance = TypedValue.complexToFloat(0);
                            unhash = MethodCache.load(40 - (instance > 0.0F ? 1 : instance == 0.0F ? 0 : -1),
                                    118 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 31112), -1142533773, false, "",
                                    new Class[]{int.class});
                        }
                        // Reflection wraps anything the target throws in
                        // InvocationTargetException. The cause is rethrown so the real error
                        // surfaces, and the outer catch passes it on through sneakyThrow.
                        decoded = (Character) ((Method) unhash).invoke(null, arguments);
                    } catch (Throwable invokeError) {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                    obfuscated[i] = decoded;
                }

                sourceCopy = obfuscated;
            }

            char[] extractedValues = new char[codeLength];
            // Takes codeLength characters starting at codeStart. A slice that runs past the end of
            // the table throws IndexOutOfBoundsException.
            System.arraycopy(sourceCopy, codeStart, extractedValues, 0, codeLength);

            // With a key, each character is passed, together with the previous output character,
            // to one of two two-argument functions. The key byte and the parity of the advancing
            // counter decide which one, and the key must be at least codeLength long.
            if (key != null) {
                char[] processedData = new char[codeLength];
                helper.index = 0;
                char tempValue = 0;

                while (helper.index < codeLength) {
                    int nextState = stepB + 1;
                    stepA = nextState % 128;
                    boolean shouldTransform;

                    if (nextState % 2 != 0) {
                        shouldTransform = key[helper.index] == 0;
                    } else {
                        shouldTransform = key[helper.index] == 1;
                    }

                    if (shouldTransform) {
                        int currentIndex = helper.index;
                        char currentChar = extractedValues[helper.index];
                        char transformed;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = (int) tempValue;
                            arguments[0] = (int) currentChar;
                            Object transformFunc = MethodCache.find(-1572799673);
                            if (transformFunc == null) {
                                int lookupStart = 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int lookupLength = TextUtils.getOffsetBefore("", 0) + 532;
                                float zero = TypedValue.complexToFloat(0);
                                char lookupKey = (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                transformFunc = MethodCache.load(lookupStart, lookupLength, lookupKey, 1183427351, false,
                                        decodeMethodName(first, second, (byte) second),
                                        new Class[]{int.class, int.class});
                            }
                            transformed = (Character) ((Method) transformFunc).invoke(null, arguments);
                        } catch (Throwable invokeError) {
                            Throwable cause = invokeError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invokeError;
                        }
                        processedData[currentIndex] = transformed;
                    } else {
                        int currentIndex = helper.index;
                        char currentChar = extractedValues[helper.index];
                        char transformed;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = (int) tempValue;
                            arguments[0] = (int) currentChar;
                            Object transformFunc = MethodCache.find(953205604);
                            if (transformFunc == null) {
                                int lookupStart = 24 - TextUtils.indexOf("", "");
                                int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 345;
                                char lookupKey = (char) (3705 - ExpandableListView.getPackedPositionType(0L));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                transformFunc = MethodCache.load(lookupStart, lookupLength, lookupKey, -602303692, false,
                                        decodeMethodName(first, second, (byte) (second - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            transformed = (Character) ((Method) transformFunc).invoke(null, arguments);
                        } catch (Throwable invokeError) {
                            Throwable cause = invokeError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invokeError;
                        }
                        processedData[currentIndex] = transformed;
                        int afterStep = stepA + 35;
                        stepB = afterStep % 128;
                        if (afterStep % 2 == 0) {
                            int unusedQuotient = 2 / 5;
                        }
                    }

                    // The character just written becomes the second argument for the next one, so
                    // each result depends on the one before it; the first character is paired with
                    // 0.
                    tempValue = processedData[helper.index];

                    try {
                        Object[] arguments = {helper, helper};
                        // Nothing else in this loop changes helper.index, so the loop relies on
                        // this reflective call, given the cursor twice, to move it forward.
                        Object advance = MethodCache.find(-898039892);
                        if (advance == null) {
                            advance = MethodCache.load((android.os.Process.getThreadPriority(0) + 20 >> 6) + 30,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 253,
                                    (char) TextUtils.getOffsetBefore("", 0), 783396860, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, arguments);
                    } catch (Throwable invokeError) {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                }
                extractedValues = processedData;
            }

            // Rotates left by shift. With codeLength 5 and shift 2, abcde has swapPoint 3: ab
            // moves to positions 3..4 and cde to 0..2, giving cdeab.
            if (shift > 0) {
                char[] split = new char[codeLength];
                System.arraycopy(extractedValues, 0, split, 0, codeLength);
                int swapPoint = codeLength - shift;
                System.arraycopy(split, 0, extractedValues, swapPoint, shift);
                System.arraycopy(split, shift, extractedValues, 0, swapPoint);
            }

            // Reverses the whole slice when requested; this runs after the rotation.
            if (!!reverse) {
                char[] reversed = new char[codeLength];
                helper.index = 0;
                while (helper.index < codeLength) {
                    reversed[helper.index] = extractedValues[codeLength - helper.index - 1];
                    helper.index++;
                }
                extractedValues = reversed;
            }

            // As the last step, subtracts config[2] from every character; with a value of 3, d
            // becomes a.
            if (flipFlag > 0) {
                helper.index = 0;
                while (helper.index < codeLength) {
                    extractedValues[helper.index] = (char) (extractedValues[helper.index] - config[2]);
                    helper.index++;
                }
            }

            // The caller reads the built string from output[0].
            String result = new String(extractedValues);
            output[0] = result;
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions from the reflective calls leave this method
            // without being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Decodes a short name from the byte table.
    private static String decodeMethodName(int offset, byte start, byte length) {
        byte[] source = emptyBytes;
        // The output length is 1 - 3*length, and the read position starts at 3 - 3*offset. The
        // first byte written is 106 - start, and each later byte is the previous one minus the
        // next table entry.
        int resultLength = 1 - length * 3;
        int position = 3 - offset * 3;
        int value = 106 - start;
        byte[] resultArray = new byte[resultLength];
        int charIndex;
        if (source == null) {
            charIndex = 0;
            value += -resultLength;
        } else {
            charIndex = 0;
        }
        while (true) {
            position++;
            resultArray[charIndex] = (byte) value;
            if (++charIndex == resultLength) {
                // new String(byte[], int) uses the second argument as the high byte of each char.
                // With 0, each byte becomes one char in 0..255.
                return new String(resultArray, 0);
            }
            value += -source[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable is thrown as it is. The
        // declared return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    static {
        // Assigned once, when the class loads.
        keyChars = new char[]{};
    }

}
