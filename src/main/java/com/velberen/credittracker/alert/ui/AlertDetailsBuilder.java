/*
 * Builds the rows of an alert details screen on an AlertDetailsActivity and wires up their clicks.
 * The constructor reads enrollment from the FCRSingleton credit summary, and build sets the title.
 * The static helpers append label and value views to the activity's container, or a layout to its
 * contentFrame, and fetch each new view as the last child. Value rows made by addDetailRows and
 * link rows made by addLinkRow get click listeners that call back into access$1100 or access$1200,
 * which pass the text to MapUtils.openMap. The rater and feature strings come from decodeString,
 * which mixes in the static keys that initStatics sets when the class loads.
 */
package com.velberen.credittracker.alert.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.databinding.AlertDetailContentRaterBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.ui.view.ContentRater;
import com.velberen.credittracker.shared.util.MapUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

class AlertDetailsBuilder {
    /**
     * Set by initStatics in the static block and XORed, each with a fixed mask, into every
     * character decodeString produces, so changing any of these three changes all decoded strings.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;
    /**
     * Byte source read by decodeName; after the first byte, each byte of a produced name is a
     * running sum over these entries.
     */
    private static final byte[] nameBytes = {};
    int position;
    /**
     * Preferred over fallbackName by resolveFeatureKey, which falls back to fallbackName only when
     * this is null.
     */
    String callbackName;
    String fallbackTag;
    /**
     * Passed unchanged to the rater in bindRater, after the decoded feature string and the feature
     * key.
     */
    String[] tags;
    String fallbackName;
    /**
     * Filled by loadTitle from the alert_details_title string resource.
     */
    String title;
    /**
     * Stays false unless the credit summary has an Experian summary that reports enrollment in
     * non-credit alerts.
     */
    boolean isEnrolled;

    static {
        // Must run before any decodeString call, because every decoded character mixes in the keys
        // it sets.
        initStatics();
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.getTrimmedLength("");
    }

    /**
     * Forwards the argument array to addDetailRows, which reads it as {activity, label, value};
     * showDetails is the caller in this code.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return addDetailRows(args);
    }

    protected AlertDetailsBuilder() {
        Object[] args = new Object[1];
        // The inner dispatch result is stored in args[0] while the outer call's arguments are
        // evaluated, so the outer dispatch receives the FCRSingleton instance through that array
        // and returns the CreditViewResponse.
        if (((CreditViewResponse) FCRSingleton.dispatch(args, -3677818, 3677822,
                System.identityHashCode(args[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                -2073462488, 2073462490, (int) System.currentTimeMillis())))).getExperianSummary() != null) {
            Object[] args1 = new Object[1];
            // Reached only when getExperianSummary is non-null, so the enrollment call has a
            // summary to read; the response is fetched a second time here rather than reused.
            isEnrolled = ((CreditViewResponse) FCRSingleton.dispatch(args1, -3677818, 3677822,
                    System.identityHashCode(args1[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())))).getExperianSummary()
                    .isEnrolledInNonCreditAlerts();
        }
    }

    // Fills the details screen; the alert's builders add their cards and rows after this.
    protected void build(AlertDetailsActivity alertDetailsActivity) {
        loadTitle(alertDetailsActivity);
    }

    protected void loadTitle(AlertDetailsActivity alertDetailsActivity) {
        this.title = alertDetailsActivity.getString(R.string.alert_details_title);
    }

    /**
     * View.inflate with a root attaches the layout to contentFrame and returns the root, so the
     * new view is read back as the last child; with 3 children before the call, it is the one at
     * index 3.
     */
    static View inflateRow(AlertDetailsActivity alertDetailsActivity, int i) {
        View.inflate(alertDetailsActivity, i, alertDetailsActivity.contentFrame);
        return alertDetailsActivity.contentFrame.getChildAt(alertDetailsActivity.contentFrame.getChildCount() - 1);
    }

    protected final void bindRater(AlertDetailsActivity alertDetailsActivity) {
        // Inflates the rater layout into contentFrame and keeps its ContentRater on the activity
        // so that later code can reach it.
        alertDetailsActivity.rater =
                AlertDetailContentRaterBinding.inflate(LayoutInflater.from(alertDetailsActivity),
                        alertDetailsActivity.contentFrame).contentRater;
        ContentRater rater = alertDetailsActivity.rater;
        // Seed and mask come from platform values read at call time; the string decodeString
        // leaves in result[0] is interned and passed as the first argument below.
        int seed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 535082528;
        char[] encoded = {};
        char mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char[] table = {};
        char[] key = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, mask, table, key, result);
        rater.setReasonsAndAnalyticsTagsByFeature(((String) result[0]).intern(), resolveFeatureKey(), this.tags);
    }

    protected static void addRow(AlertDetailsActivity alertDetailsActivity, String str, String str2) {
        // TextUtils.isEmpty treats null and "" alike, so a missing value adds neither the label
        // nor the value.
        if (!TextUtils.isEmpty(str2)) {
            // Inflated without a parent and added afterwards, so both views get the container's
            // default layout params rather than the ones in their layout XML.
            TextView inflateTextView = (TextView) View.inflate(alertDetailsActivity,
                    R.layout.alert_detail_label, null);
            TextView inflateLinkRow = (TextView) View.inflate(alertDetailsActivity,
                    R.layout.alert_detail_value, null);
            inflateTextView.setText(str);
            inflateLinkRow.setText(str2);
            // LinkMovementMethod lets link spans inside the value text respond to taps; without it
            // they render but do nothing.
            inflateLinkRow.setMovementMethod(LinkMovementMethod.getInstance());
            alertDetailsActivity.container.addView(inflateTextView);
            alertDetailsActivity.container.addView(inflateLinkRow);
        }
    }

    /**
     * Like addRow, it skips empty values, but it attaches each view directly to the container and
     * makes the value a coloured, clickable item.
     */
    private static Object addDetailRows(Object[] objArr) {
        AlertDetailsActivity alertDetailsActivity = (AlertDetailsActivity) objArr[0];
        String str = (String) objArr[1];
        String str2 = (String) objArr[2];
        if (!TextUtils.isEmpty(str2)) {
            View.inflate(alertDetailsActivity, R.layout.alert_detail_label, alertDetailsActivity.container);
            // Each inflate returns the container, so the label and then the value are read as the
            // last child right after their own inflate; with 4 existing children they land at
            // indexes 4 and 5.
            TextView inflateTextView = (TextView) alertDetailsActivity.container.getChildAt(
                    alertDetailsActivity.container.getChildCount() - 1);
            View.inflate(alertDetailsActivity, R.layout.alert_detail_value, alertDetailsActivity.container);
            TextView inflateLinkRow = (TextView) alertDetailsActivity.container.getChildAt(
                    alertDetailsActivity.container.getChildCount() - 1);
            inflateTextView.setText(str);
            inflateLinkRow.setText(str2);
            inflateLinkRow.setTextColor(ContextCompat.getColor(alertDetailsActivity, R.color.link_text));
            // The listener keeps str2 and, on click, passes it and the clicked view to
            // access$1100.
            inflateLinkRow.setOnClickListener(new AlertRowClickListener(str2));
        }
        return null;
    }

    /**
     * Passes the row's value and the clicked view's context to MapUtils.openMap.
     */
    static void access$1100(String str, View view) {
        MapUtils.openMap(view.getContext(), str);
    }

    /**
     * Unlike addRow, there is no empty check, so both views are added even when str2 is null or
     * empty.
     */
    protected static void addLinkRow(AlertDetailsActivity alertDetailsActivity, String str, String str2) {
        View.inflate(alertDetailsActivity, R.layout.alert_detail_link_label, alertDetailsActivity.container);
        ((TextView) alertDetailsActivity.container.getChildAt(alertDetailsActivity.container.getChildCount() - 1)).setText(str);
        View.inflate(alertDetailsActivity, R.layout.alert_detail_link, alertDetailsActivity.container);
        TextView textView = (TextView) (alertDetailsActivity.container.getChildAt(
                alertDetailsActivity.container.getChildCount() - 1));
        // The same text that is shown here is what AlertLinkClickListener later passes to
        // access$1200.
        textView.setOnClickListener(new AlertLinkClickListener(str2));
        textView.setText(str2);
    }

    /**
     * Same body as access$1100, but reached from AlertLinkClickListener.
     */
    static void access$1200(String str, View view) {
        MapUtils.openMap(view.getContext(), str);
    }

    protected final String resolveFeatureKey() {
        String str = this.callbackName;
        // Lowercases in the default locale; if both callbackName and fallbackName are null,
        // toLowerCase throws NullPointerException.
        String lowerCase = (str == null ? this.fallbackName : str).toLowerCase(Locale.getDefault());
        int targetSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 123570479;
        // Each encoded array holds one char, and decodeString outputs exactly cArr.length chars,
        // so the target and the replacement are each one character long.
        char[] targetEncoded = {'\u6958'};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested ternary gives the sign of the value (-1, 0 or 1), which is subtracted from
        // the base to form the mask; the same pattern appears below.
        char targetMask = (char) (22040 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        char[] targetTable = {};
        char[] targetKey = {};
        Object[] target = new Object[1];
        decodeString(targetSeed, targetEncoded, targetMask, targetTable, targetKey, target);
        String targetText = ((String) target[0]).intern();
        int replacementSeed = -1360871139 - TextUtils.indexOf("", '0');
        char[] replacementEncoded = {'\uf010'};
        long uptimeMillis = SystemClock.uptimeMillis();
        char replacementMask = (char) (39771 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        char[] replacementTable = {};
        char[] replacementKey = {};
        Object[] replacement = new Object[1];
        decodeString(replacementSeed, replacementEncoded, replacementMask, replacementTable, replacementKey, replacement);
        // String.replace swaps every occurrence of the target for the replacement and returns the
        // lowercased name unchanged when none occur.
        return lowerCase.replace(targetText, ((String) replacement[0]).intern());
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decodeString(int i3, char[] cArr, char c, char[] cArr2, char[] cArr3, Object[] objArr) {
        try {
            // The state carries the loop index in CoroutineDebuggingKt and a value read back from
            // ArtificialStackFrames, and it is shared between this loop and the reflectively
            // invoked helpers.
            ICustomTabsService_Parcel state = new ICustomTabsService_Parcel();
            int keyLength = cArr3.length;
            char[] keyChars = new char[keyLength];
            int tableLength = cArr2.length;
            char[] tableChars = new char[tableLength];
            // The inputs are copied so that the in-place updates below leave the caller's arrays
            // as they were.
            System.arraycopy(cArr3, 0, keyChars, 0, keyLength);
            System.arraycopy(cArr2, 0, tableChars, 0, tableLength);
            keyChars[0] ^= c;
            tableChars[2] += (char) i3;
            int length = cArr.length;
            char[] decoded = new char[length];
            state.CoroutineDebuggingKt = 0;
            // Produces one output char per input char; the index starts at 0 and is advanced only
            // at the end of each pass.
            while (state.CoroutineDebuggingKt < length) {
                int firstIndex;
                try {
                    Object[] args = {state};
                    // Each helper is first looked up by an int key; only when that returns null is
                    // it resolved again from a name, an int key and parameter types, and it is
                    // then invoked statically.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(AndroidCharacter.getMirror('0') - 32,
                                2246 - MotionEvent.axisFromString(""),
                                (char) (59293 - (ViewConfiguration.getTapTimeout() >> 16)), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Rethrows the cause when there is one, so an exception raised inside the
                    // invoked method surfaces instead of the reflective InvocationTargetException
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int nameLength = 14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int nameOffset = 598 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char nameMask = (char) (54781 - ExpandableListView.getPackedPositionChild(0L));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameMask, 2052617870, false,
                                decodeName(b, b1, (byte) (b1 + 2)), new Class[]{Object.class});
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The modulo 4 makes this read cycle through the first four entries of keyChars as
                // the index grows.
                int keyProduct = keyChars[state.CoroutineDebuggingKt % 4] * 32718;
                char tableChar = tableChars[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = keyProduct;
                    args[0] = state;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int nameLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
                        int nameOffset = -16776415 - Color.rgb(0, 0, 0);
                        char nameMask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameMask, -1676170234, false,
                                decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedKey = keyChars[secondIndex] * 32718;
                char mixedTableChar = tableChars[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixedTableChar;
                    args[0] = mixedKey;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int nameLength = TextUtils.indexOf("", "") + 43;
                        int nameOffset = 1259 - Drawable.resolveOpacity(0, 0);
                        char nameMask = (char) (Color.red(0) + 16855);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameMask, 1857473474, false,
                                decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The computed char and the state's ArtificialStackFrames value are written back
                // at secondIndex, so later passes read the updated entries.
                tableChars[secondIndex] = charValue;
                keyChars[secondIndex] = state.ArtificialStackFrames;
                int position = state.CoroutineDebuggingKt;
                char encodedChar = cArr[state.CoroutineDebuggingKt];
                // Each output char is the updated key entry XOR the encoded char XOR the three
                // static keys, each masked with the same 64-bit constant, with the result narrowed
                // to char.
                decoded[position] = (char) (int) (keyChars[secondIndex] ^ encodedChar ^ (keyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                state.CoroutineDebuggingKt++;
            }
            objArr[0] = new String(decoded);
        } catch (Throwable th) {
            // Putting throw in front tells the compiler the method ends here, while rethrow itself
            // lets checked exceptions leave without a throws clause.
            throw rethrow(th);
        }
    }

    static void initStatics() {
        keyLong = -2211835783358727520L;
        keyInt = -412632416;
        keyChar = '\u2f2f';
    }

    protected static void showDetails(AlertDetailsActivity activity, String str, String str2) {
        // Routes through dispatch, so the rows are added by addDetailRows with str as the label
        // and str2 as the value.
        dispatch(new Object[]{activity, str, str2}, 891429636, -891429636, (int) System.currentTimeMillis());
    }

    // Builds the name of a reflectively resolved method from nameBytes.
    private static String decodeName(int i, byte b, short s) {
        // The name starts at data index i * 2 + 4 and holds 1 - 2 * b bytes; its first byte is 69
        // - s, and each later byte adds the next data entry to the previous one.
        int index = i * 2 + 4;
        byte[] data = nameBytes;
        int value = 69 - s;
        int length = 1 - b * 2;
        byte[] out = new byte[length];
        int pos;
        if (data == null) {
            pos = 0;
            value = length + value;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                // new String(bytes, hibyte) with hibyte 0 turns each byte b into the char (b &
                // 0xff), with a zero high byte.
                return new String(out, 0);
            }
            value += data[index];
            index++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, leave a method whose only
        // declared exception is the generic T.
        throw (T) th;
    }
}
