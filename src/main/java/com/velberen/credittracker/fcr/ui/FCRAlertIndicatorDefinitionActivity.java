/*
 * Shows up to three security notices (fraud, freeze and deceased details) from a SecuritySummary
 * passed in the launching intent's extras. onCreate inflates the layout and binds each section's
 * container and text view to fields. It then reads the summary and an analytics resource id from
 * extras, using keys built by decodeString, and finally calls populateDetails. populateDetails
 * makes visible each section whose text is non-null, and the freeze and deceased texts get
 * clickable phrases through bindLink, whose listener opens a decoded URL. The static counters
 * stateIndex and stateCounter are stepped modulo 128 by most methods, and checked exceptions from
 * reflection are rethrown unchecked through sneakyThrow.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.api.model.fullcreditreport.SecuritySummary;
import com.velberen.credittracker.databinding.ActivityFcrAlertIndicatorDefinitionBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;
import com.velberen.credittracker.shared.util.Utils;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import guard.CharCursor;
import o.IntBox;
import guard.MethodCache;

import org.parceler.Parcels;

@AndroidEntryPoint
public class FCRAlertIndicatorDefinitionActivity extends Hilt_FCRAlertIndicatorDefinitionActivity {

    /**
     * Character table that decodeString reads at offset plus position; it is assigned in
     * initStatics, so every decode depends on the static initializer having run first.
     */
    private static char[] keyChars;
    /**
     * Third argument of the four-argument combining call in decodeString, shared by every decoded
     * string; assigned in initStatics.
     */
    private static long writeSeed;
    /**
     * Byte source that decodeName reads forward from its starting position when a name is longer
     * than one byte.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength;
    /**
     * cursorA is assigned only here and in the static initializer, so it stays 0; decodeString
     * writes derived values into cursorB.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Paired counters: each step adds a constant to one of them and stores the sum modulo 128 in
     * the other, so both stay in 0..127.
     */
    private static int stateIndex;
    private static int stateCounter;

    /**
     * The section views below are bound in onCreate before populateDetails reads them; calling
     * populateDetails earlier would dereference null fields.
     */
    private LinearLayout freezeContainer;
    private LinearLayout deceasedContainer;
    private TextView deceasedText;
    private LinearLayout fraudContainer;
    private TextView freezeText;
    /**
     * Unwrapped from the intent extras; it stays null when the intent has no extras, and
     * populateDetails then changes no section.
     */
    private SecuritySummary securitySummary;
    private TextView fraudText;

    static {
        encodedLength = 43;
        cursorA = 0;
        cursorB = 1;
        stateIndex = 0;
        stateCounter = 1;
        // Must run before any decodeString call, because it sets keyChars and writeSeed, which the
        // decoder reads.
        initStatics();
        // These framework calls run only for their evaluation; their results are discarded.
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getKeyRepeatTimeout();
        // With stateCounter just set to 1, next is 28 and stateIndex becomes 28; 28 is even, so
        // the throwing branch below is not taken during class initialization.
        int next = stateCounter + 27;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public FCRAlertIndicatorDefinitionActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every step runs inside one try so that checked reflection exceptions leave through
        // sneakyThrow unchanged.
        try {
            int zero = 2 % 2;
            // Steps the shared counter pair: with stateCounter at 1 this stores 48 in stateIndex;
            // the parity value is computed but does not choose a path here.
            int next = stateCounter + 47;
            stateIndex = next % 128;
            int parity = next % 2;
            // super.onCreate must run first: the Hilt base class performs injection there, and the
            // window must exist before edge-to-edge and setContentView are applied.
            super.onCreate(savedInstanceState);
            // Draws behind transparent status and navigation bars; the top and bottom inset views
            // are passed to Utils.dispatch further down.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            // Inflates the view binding through a dispatch entry that takes the layout inflater
            // wrapped in an Object array, and casts the result to the binding type.
            ActivityFcrAlertIndicatorDefinitionBinding inflate = (ActivityFcrAlertIndicatorDefinitionBinding) ActivityFcrAlertIndicatorDefinitionBinding.dispatchInflate(new Object[]{getLayoutInflater()},
                    -1493884675, 1493884675, (int) System.currentTimeMillis());
            setContentView(inflate.getRoot());
            // Hands the binding's compose view to the base class before the section views are
            // picked out.
            setComposeView(inflate.composeView);
            // Fraud, freeze and deceased sections map in that order to the section, inner and
            // footer layouts of the binding, each with its own text view.
            fraudContainer = inflate.sectionLayout;
            fraudText = inflate.titleText;
            freezeContainer = inflate.innerLayout;
            freezeText = inflate.subtitleText;
            deceasedContainer = inflate.footerLayout;
            deceasedText = inflate.footerText;
            // getExtras returns null when the intent carries no extras; then neither the summary
            // nor the analytics id is read.
            Bundle mIntent = getIntent().getExtras();
            if (mIntent != null) {
                // Another counter step, this time from stateCounter + 117; with stateCounter at 1,
                // stateIndex becomes 118.
                int step = stateCounter + 117;
                stateIndex = step % 128;
                int stepParity = step % 2;
                // Offset, length and key for the extras key are derived at runtime from the
                // application package name, a view helper and a string resource, then handed to
                // decodeString.
                int summaryOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(24) + 60;
                // View.getDefaultSize(0, 0) yields 0 for an unspecified measure spec, so the key
                // is 16 characters long.
                int summaryLength = 16 - View.getDefaultSize(0, 0);
                // The substring(22, 24) always has length 2 when it succeeds, so the key char is
                // 42272 + 2; a resource string shorter than 24 characters would throw instead.
                char summaryKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019447)
                        .substring(22, 24).length() + 42272);
                Object[] summaryName = new Object[1];
                // decodeString writes its result into summaryName[0], which is why a one-element
                // array is passed rather than a return value being used.
                decodeString(summaryOffset, summaryLength, summaryKey, summaryName);
                // The decoded string is interned and used as the extras key; Parcels.unwrap turns
                // the stored Parcelable back into the SecuritySummary model.
                securitySummary = (SecuritySummary) Parcels.unwrap(mIntent.getParcelable(((String) summaryName[0])
                        .intern()));
                int idOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 140;
                // getPackedPositionGroup(0L) is 0, so the analytics key is 21 characters long; its
                // offset comes from the target SDK level plus 140.
                int idLength = 21 - ExpandableListView.getPackedPositionGroup(0L);
                char idKey = (char) (21635 - (byte) KeyEvent.getModifierMetaStateMask());
                Object[] idName = new Object[1];
                decodeString(idOffset, idLength, idKey, idName);
                // A missing key gives the default 0, which suppresses the analytics event below.
                int indicatorId = mIntent.getInt(((String) idName[0]).intern(), 0);
                if (indicatorId != 0) {
                    // Only a non-zero resource id is reported, so screens launched without it send
                    // no event.
                    AnalyticsWrapper.trackEventResource(indicatorId);
                }
            }
            // Passes the top and bottom inset views in an Object array to the Utils dispatch entry
            // together with fixed selector values.
            Utils.dispatch(new Object[]{getTopInsetView(),
                    getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            setScreenTitle(getString(com.velberen.credittracker.R.string.fcr_alert_indicator_definition_title));
            // Runs last, after the views are bound and securitySummary has been read, because it
            // reads both.
            populateDetails();
        } catch (Throwable thrown) {
            // Any throwable, including the InvocationTargetException causes rethrown by the
            // decoder, leaves onCreate unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from keyChars into out[0]
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Runs in two phases over one shared IntBox index. Phase one fills values[i] for each i
        // below length: it maps keyChars[offset + i] through a reflective int-to-Long call, then
        // combines that result with i, writeSeed and key through a second reflective call. Phase
        // two narrows each long to a char and builds the String. Nothing in either loop changes
        // position.value except the reflective step call, which receives the box twice, so the
        // loops rely on that call to move the index on. With length 0 the first check passes at
        // once, and out[0] receives a String with no characters.
        try {
            int zero = 2 % 2;
            // The index lives in a mutable box so that the reflectively invoked step method can
            // update it in place.
            IntBox position = new IntBox();
            long[] values = new long[length];
            position.value = 0;
            while (true) {
                Throwable e;
                l2: {
                    // The index reaching length ends phase one; the index is then reset to 0 and
                    // phase two copies values into chars.
                    if (position.value >= length) {
                        char[] chars = new char[length];
                        position.value = 0;
                        // next is computed once from cursorA (0 + 23), so cursorB is set to 23 on
                        // each pass of the copy loop.
                        int next = cursorA + 23;
                        while (true) {
                            cursorB = next % 128;
                            int parity = next % 2;
                            if (position.value >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            // The cast keeps only the low 16 bits of each long; for example 65601
                            // becomes char 65, because 65601 is 65536 plus 65.
                            chars[position.value] = (char) (int) values[position.value];
                            try {
                                Object[] args = {position, position};
                                // MethodCache.get returns the method cached under this id, or
                                // null; on null, MethodCache.resolve builds it from the name
                                // parameters, a decodeName result and the parameter types, and the
                                // result is invoked statically with a null receiver.
                                Object method = MethodCache.get(-1967682321);
                                if (method == null) {
                                    int nameOffset = 17 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int nameLength = 2183 - TextUtils.getOffsetBefore("", 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char nameKey = (char) (32850
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte nameSeed = (byte) 0;
                                    byte nameSeedCopy = (byte) nameSeed;
                                    method = MethodCache.resolve(nameOffset, nameLength, nameKey, 1853807807, false,
                                            decodeName(nameSeed, nameSeedCopy, (byte) nameSeedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure in the step call leaves the copy loop; the shared
                                // handler after the labelled block then unwraps and rethrows it.
                                e = thrown;
                                break;
                            }
                            next = cursorA + 51;
                        }
                    } else {
                        // With cursorA fixed at 0, next is 51, odd, so this branch is skipped and
                        // each character goes through the path that reads keyChars[offset +
                        // index].
                        int next = cursorA + 51;
                        cursorB = next % 128;
                        if (next % 2 == 0) {
                            int index = position.value;
                            char ch = keyChars[offset % index];
                            long mapped;
                            try {
                                Object[] args = {(int) ch};
                                Object method = MethodCache.get(660603269);
                                if (method == null) {
                                    int nameOffset = 30 - TextUtils.indexOf("", "");
                                    int nameLength = 771 - Gravity.getAbsoluteGravity(0, 0);
                                    char nameKey = (char) (AndroidCharacter.getMirror('0') + 38370);
                                    byte nameSeed = (byte) 0;
                                    byte nameSeedCopy = (byte) nameSeed;
                                    method = MethodCache.resolve(nameOffset, nameLength, nameKey, -1012313643, false,
                                            decodeName(nameSeed, nameSeedCopy, (byte) (nameSeedCopy + 1)), new Class[]{int.class});
                                }
                                mapped = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long indexValue = index;
                            long writeKey = FCRAlertIndicatorDefinitionActivity.writeSeed;
                            long encoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = writeKey;
                                args[1] = indexValue;
                                args[0] = mapped;
                                Object method = MethodCache.get(-2045371220);
                                if (method == null) {
                                    method = MethodCache.resolve(TextUtils.indexOf("", "", 0, 0) + 32,
                                            191 - MotionEvent.axisFromString(""),
                                            (char) (65160 - View.combineMeasuredStates(0, 0)), 1658801404, false, "",
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                encoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            values[index] = encoded;
                            try {
                                Object[] args = {position, position};
                                Object method = MethodCache.get(-1967682321);
                                if (method == null) {
                                    int nameOffset = KeyEvent.getDeadChar(0, 0) + 17;
                                    int nameLength = 2183 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    char nameKey = (char) (View.MeasureSpec.getMode(0) + 32849);
                                    byte nameSeed = (byte) 0;
                                    byte nameSeedCopy = (byte) nameSeed;
                                    method = MethodCache.resolve(nameOffset, nameLength, nameKey, 1853807807, false,
                                            decodeName(nameSeed, nameSeedCopy, (byte) nameSeedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int index = position.value;
                        // Precondition: offset + length must not exceed keyChars.length, or this
                        // read throws ArrayIndexOutOfBoundsException.
                        char ch = keyChars[offset + index];
                        long mapped;
                        try {
                            // The char is boxed as an int to match the int.class parameter type
                            // given when the method is resolved.
                            Object[] args = {(int) ch};
                            Object method = MethodCache.get(660603269);
                            if (method == null) {
                                int nameOffset = 30 - (android.os.Process.myTid() >> 22);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int nameLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 770;
                                char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 38419);
                                byte nameSeed = (byte) 0;
                                byte nameSeedCopy = (byte) nameSeed;
                                method = MethodCache.resolve(nameOffset, nameLength, nameKey, -1012313643, false,
                                        decodeName(nameSeed, nameSeedCopy, (byte) (nameSeedCopy + 1)), new Class[]{int.class});
                            }
                            // The reflective result is cast to Long and unboxed; a null result
                            // would throw NullPointerException here.
                            mapped = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Failures in this phase break out of the labelled block to one exit
                            // that unwraps the cause.
                            e = thrown;
                            break l2;
                        }
                        long indexValue = index;
                        long writeKey = FCRAlertIndicatorDefinitionActivity.writeSeed;
                        long encoded;
                        try {
                            // The argument order is fixed by the resolved signature (long, long,
                            // long, int): mapped value, index, writeSeed, then the key char
                            // widened to int.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = writeKey;
                            args[1] = indexValue;
                            args[0] = mapped;
                            Object method = MethodCache.get(-2045371220);
                            if (method == null) {
                                int nameOffset = 32 - Color.red(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodCache.resolve(nameOffset,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 191,
                                        (char) (65160 - Gravity.getAbsoluteGravity(0, 0)), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            encoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break l2;
                        }
                        // Each slot is written at the current index before the step call advances
                        // it, so phase one fills values in order.
                        values[index] = encoded;
                        try {
                            Object[] args = {position, position};
                            Object method = MethodCache.get(-1967682321);
                            if (method == null) {
                                int nameOffset = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int nameLength = 2183 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char nameKey = (char) (TextUtils.indexOf("", "", 0) + 32849);
                                byte nameSeed = (byte) 0;
                                byte nameSeedCopy = (byte) nameSeed;
                                method = MethodCache.resolve(nameOffset, nameLength, nameKey, 1853807807, false,
                                        decodeName(nameSeed, nameSeedCopy, (byte) nameSeedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the top of the outer loop, which rechecks the index
                            // against length.
                            continue;
                        } catch (Throwable thrown) {
                            e = thrown;
                        }
                    }
                }
                // Reflective invoke wraps the target's exception in InvocationTargetException, so
                // the cause is rethrown when present and the wrapper itself otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void populateDetails() {
        try {
            int zero = 2 % 2;
            // When stateCounter is still 1 from class initialization, stateIndex is 48 or 118
            // after onCreate, so next is 85 or 155; both are odd, and the throw below is skipped.
            int next = stateIndex + 37;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            SecuritySummary summary = securitySummary;
            // Without a summary, no section's visibility or text is changed.
            if (summary != null) {
                String fraud = summary.getFraudDetailsContent();
                String freeze = securitySummary.getFreezeDetailsContent();
                String deceased = securitySummary.getDeceasedDetailsContent();
                // The three sections are handled independently: a null content string leaves only
                // that section's container unchanged.
                if (fraud != null) {
                    // Fraud details are shown as plain text, with no clickable phrase.
                    fraudText.setText(fraud);
                    fraudContainer.setVisibility(View.VISIBLE);
                    int step = stateCounter + 99;
                    stateIndex = step % 128;
                    int stepParity = step % 2;
                }
                if (freeze != null) {
                    int step = stateIndex + 103;
                    stateCounter = step % 128;
                    int stepParity = step % 2;
                    TextView view = freezeText;
                    // The offset is the code point at index 9 of a resource string minus 32, so it
                    // follows whatever that string holds at runtime.
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018695)
                            .substring(9, 10).codePointAt(0) - 32;
                    // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the phrase
                    // length is 60.
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 60;
                    char key = (char) (TextUtils.indexOf("", '0', 0) + 47762);
                    // A one-element array, because the freeze text carries one clickable phrase.
                    String[] linkedWords = new String[1];
                    Object[] result = new Object[1];
                    decodeString(offset, length, key, result);
                    linkedWords[0] = ((String) result[0]).intern();
                    int urlOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35;
                    // substring(0, 22) has length 22 when the resource string is long enough, so
                    // the URL length is 60.
                    int urlLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132020285)
                            .substring(0, 22).length() + 38;
                    char urlKey = (char) (47761 - (ViewConfiguration.getTapTimeout() >> 16));
                    Object[] urlResult = new Object[1];
                    decodeString(urlOffset, urlLength, urlKey, urlResult);
                    // Applies the clickable phrase and the decoded URL to the freeze text; the
                    // container is made visible only after binding succeeds.
                    bindLink(view, freeze, linkedWords, ((String) urlResult[0]).intern());
                    freezeContainer.setVisibility(View.VISIBLE);
                }
                if (deceased != null) {
                    TextView view = deceasedText;
                    // substring(1, 2) has length 1, so this offset is 60.
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019402)
                            .substring(1, 2).length() + 59;
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018923)
                            .substring(5, 7).codePointAt(0) - 62;
                    char key = (char) (TextUtils.indexOf("", '0') + 13746);
                    // Two phrases in the deceased text link to the same URL, so both decoded
                    // strings go into one array.
                    String[] linkedWords = new String[2];
                    Object[] result = new Object[1];
                    decodeString(offset, length, key, result);
                    linkedWords[0] = ((String) result[0]).intern();
                    int secondOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 67;
                    // complexToFraction(0, 0, 0) is 0.0, so the second phrase length is 64.
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int secondLength = 64 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    char secondKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(17) - 101);
                    Object[] secondResult = new Object[1];
                    decodeString(secondOffset, secondLength, secondKey, secondResult);
                    linkedWords[1] = ((String) secondResult[0]).intern();
                    int urlOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132018502)
                            .substring(0, 3).codePointAt(1) - 41;
                    int urlLength = 34 - TextUtils.indexOf("", '0', 0, 0);
                    char urlKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 13710);
                    Object[] urlResult = new Object[1];
                    // Both phrases share this decoded URL, which bindLink passes to the click
                    // listener.
                    decodeString(urlOffset, urlLength, urlKey, urlResult);
                    bindLink(view, deceased, linkedWords, ((String) urlResult[0]).intern());
                    deceasedContainer.setVisibility(View.VISIBLE);
                    // The counter pair is stepped only after the deceased section has been shown.
                    int step = stateIndex + 85;
                    stateCounter = step % 128;
                    int stepParity = step % 2;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets msg on textView with each string in linkedWords turned into a clickable span through
     * LinkifiedTextBuilder; a click on any of them runs the listener below, which opens url.
     * LinkMovementMethod is installed afterwards so the spans receive touch events.
     */
    private void bindLink(TextView textView, String msg, String[] linkedWords, String url) {
        int zero = 2 % 2;
        // The listener needs the enclosing activity to call startActivity, so it captures this
        // reference along with url.
        FCRAlertIndicatorDefinitionActivity activity = this;
        // The anonymous listener keeps its own static counters and tables; they are separate from
        // the outer class's fields of the same names.
        CTTextUtils.OnClickableSpanListener onClickableSpanListener = new CTTextUtils.OnClickableSpanListener() {
            private static final byte[] encodedBytes = {};
            private static final int encodedLength;
            private static int cursorA;
            private static int cursorB;
            private static int stateIndex;
            private static int stateCounter;
            private static char[] keyChars;
            private static int keyOffset;
            private static boolean useCharTable;
            private static boolean useByteTable;

            static {
                encodedLength = 18;
                cursorA = 0;
                cursorB = 1;
                stateIndex = 0;
                stateCounter = 1;
                keyChars = new char[]{};
                // Seed passed to the reflective shift method in decodeChars; the returned shift is
                // subtracted from each table character.
                keyOffset = 1089839271;
                // useByteTable is assigned only here, to true, so decodeChars takes the byte-index
                // path and returns before the char and int paths.
                useCharTable = true;
                useByteTable = true;
            }

            @Override
            public final void onLinkClick(View v, String text) {
                int zero = 2 % 2;
                // The action string is decoded on each click rather than cached.
                int actionOffset = 126 - TextUtils.indexOf("", '0');
                byte[] actionBytes = {};
                Object[] result = new Object[1];
                decodeChars(actionOffset, null, actionBytes, null, result);
                String actionView = ((String) result[0]).intern();
                // Uri.parse does not validate url; a malformed value still yields a Uri, and the
                // resolve check below decides whether anything opens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(actionView, uri);
                // resolveActivity returns null when no installed app handles the intent; skipping
                // startActivity then avoids ActivityNotFoundException, so the click does nothing.
                if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                    int step = stateCounter + 63;
                    stateIndex = step % 128;
                    int stepParity = step % 2;
                    activity.startActivity(intent);
                    int afterStep = stateIndex + 25;
                    stateCounter = afterStep % 128;
                    int afterParity = afterStep % 2;
                }
                int endStep = stateIndex + 113;
                stateCounter = endStep % 128;
                int endParity = endStep % 2;
            }

            // Decodes an obfuscated string from keyChars using one of the index tables into out[0]
            private static void decodeChars(int offset, int[] indices, byte[] byteIndices, char[] charIndices, Object[] out) {
                // Works in three steps. If keyChars is non-null, each of its chars is first mapped
                // through a reflective int-to-Character call into a new table. A shift is then
                // obtained from keyOffset through a reflective int-to-Integer call. Finally the
                // string is read through one of three index arrays, in reverse order. For example,
                // with byteIndices {5, 7}, offset 10 and shift 3, decoded[0] is table[17] - 3 and
                // decoded[1] is table[15] - 3.
                int zero = 2 % 2;
                CharCursor cursor = new CharCursor();
                char[] table = keyChars;
                Throwable e;
                l1: {
                    if (table != null) {
                        int step = cursorB + 89;
                        cursorA = step % 128;
                        int stepParity = step % 2;
                        // The mapped table has the same length as keyChars, and the original array
                        // is left unchanged.
                        int length = table.length;
                        char[] decoded = new char[length];
                        for (int i = 0; i < length; i++) {
                            int loopStep = cursorA + 17;
                            cursorB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            char c = table[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodCache.get(-266190856);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = MethodCache.resolve(26
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 2199,
                                            (char) (55233
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                            350973864, false, "", new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break l1;
                            }
                            decoded[i] = charValue;
                        }
                        table = decoded;
                    }
                    // The shift is computed once per decode and applied to every character.
                    int seed = keyOffset;
                    int shift;
                    try {
                        Object[] args = {seed};
                        Object method = MethodCache.get(1596886212);
                        shift = (Integer) ((Method) (method == null
                                ? MethodCache.resolve(40 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 118,
                                (char) (KeyEvent.getDeadChar(0, 0) + 31112), -1142432620, false, "",
                                new Class[]{int.class}) : method)).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break l1;
                    }
                    if (useByteTable) {
                        int step = cursorA + 51;
                        cursorB = step % 128;
                        int stepParity = step % 2;
                        // Only byteIndices is read on this path; the int and char index arrays may
                        // be null, as they are for the caller.
                        cursor.length = byteIndices.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            // Indices are consumed from last to first, so the output is the
                            // reverse of the index order.
                            decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset]
                                    - shift);
                            // Nothing here changes cursor.index; the loop relies on the reflective
                            // step call, which receives the cursor twice, to move it forward.
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MethodCache.get(-48914213);
                                if (method == null) {
                                    int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                                    int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 1983;
                                    char nameKey = (char) (8566 - TextUtils.indexOf("", '0', 0));
                                    byte nameSeed = (byte) (encodedBytes[3] - 1);
                                    byte nameSeedCopy = (byte) nameSeed;
                                    method = MethodCache.resolve(nameOffset, nameLength, nameKey, 433909899, false,
                                            decodeMethodName(nameSeed, nameSeedCopy, (byte) nameSeedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break l1;
                            }
                        }
                        // Returns as soon as the byte path finishes, so the flags decide which
                        // index array is used.
                        out[0] = new String(decoded);
                        return;
                    }
                    if (useCharTable) {
                        cursor.length = charIndices.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int step = cursorA + 115;
                            cursorB = step % 128;
                            if (step % 2 == 0) {
                                decoded[cursor.index] = (char) (table[charIndices[cursor.length << cursor.index]
                                        % offset] * shift);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodCache.get(-48914213);
                                    if (method == null) {
                                        int nameOffset = 33 - ImageFormat.getBitsPerPixel(0);
                                        int nameLength = KeyEvent.normalizeMetaState(0) + 1983;
                                        char nameKey = (char) (8567 - ExpandableListView.getPackedPositionGroup(0L));
                                        byte nameSeed = (byte) (encodedBytes[3] - 1);
                                        byte nameSeedCopy = (byte) nameSeed;
                                        method = MethodCache.resolve(nameOffset, nameLength, nameKey, 433909899, false,
                                                decodeMethodName(nameSeed, nameSeedCopy, (byte) nameSeedCopy), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    e = thrown;
                                    break l1;
                                }
                            } else {
                                // Mirrors the byte path but subtracts offset from the looked-up
                                // index instead of adding it.
                                decoded[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index]
                                        - offset] - shift);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodCache.get(-48914213);
                                    if (method == null) {
                                        int nameOffset = 34 - View.MeasureSpec.getMode(0);
                                        int nameLength = 1983 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        char nameKey = (char) (8567 - KeyEvent.keyCodeFromString(""));
                                        byte nameSeed = (byte) (encodedBytes[3] - 1);
                                        byte nameSeedCopy = (byte) nameSeed;
                                        method = MethodCache.resolve(nameOffset, nameLength, nameKey, 433909899, false,
                                                decodeMethodName(nameSeed, nameSeedCopy, (byte) nameSeedCopy), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    e = thrown;
                                    break l1;
                                }
                            }
                        }
                        String decodedString = new String(decoded);
                        int step = cursorB + 21;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        out[0] = decodedString;
                        return;
                    }
                    // The int path advances its index directly, with no reflective step call.
                    cursor.length = indices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = cursorB + 93;
                        cursorA = step % 128;
                        int stepParity = step % 2;
                        decoded[cursor.index] = (char) (table[indices[cursor.length - 1 - cursor.index] - offset]
                                - shift);
                        cursor.index++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Same unwrapping as in the outer decoder, but through sneakyThrow, because this
                // method declares no checked exceptions.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }

            // Builds the name of a reflectively resolved method from encodedBytes
            private static String decodeMethodName(short base, short count, short start) {
                // Writes count * 2 + 1 bytes: the first is 104 - base * 4, and each later byte is
                // the previous one minus source[++position], with position starting at 3 - start *
                // 2. With count 0 the loop stores the first byte and returns without reading
                // source.
                byte[] source = encodedBytes;
                int value = 104 - base * 4;
                int position = 3 - start * 2;
                int last = count * 2;
                byte[] result = new byte[last + 1];
                int index;
                if (source == null) {
                    value = -value + position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    int nextIndex = index + 1;
                    if (index == last) {
                        // new String(bytes, 0) uses the high-byte constructor: each char is the
                        // byte's unsigned value, with a high byte of 0.
                        return new String(result, 0);
                    }
                    position++;
                    value = -source[position] + value;
                    index = nextIndex;
                }
            }
        };
        // The listener is built before the text, so every span in this text view shares one
        // listener and one url.
        textView.setText(CTTextUtils.linkifyBuilder(new LinkifiedTextBuilder(this, msg, linkedWords, onClickableSpanListener, 0)));
        // Without LinkMovementMethod the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        int next = stateIndex + 17;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Resets the two decoder inputs; the static initializer calls it once, before any decoding.
     */
    static void initStatics() {
        keyChars = new char[]{};
        writeSeed = -1836541996116864422L;
    }

    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        // Steps the counter pair twice, from stateIndex + 121 and then from the new stateCounter +
        // 97, before answering.
        int next = stateIndex + 121;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        int step = counter + 97;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unreachable = 79 / 0;
        }
        // The result is true on every path that completes normally, whatever the counters hold.
        return true;
    }

    // Builds the name of a reflectively resolved method from encodedBytes
    private static String decodeName(byte first, byte second, short third) {
        // Writes 1 - second * 2 bytes, starting with third * 52 + 65 and adding source[++position]
        // for each later byte, with position starting at 3 - first * 4. Every call in this class
        // passes 0 for first and second, so the result is a single byte (65 when third is 0, 117
        // when third is 1) and encodedBytes is never read.
        byte[] source = encodedBytes;
        int count = second * 2;
        int position = 3 - first * 4;
        int value = third * 52 + 65;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        if (source == null) {
            index = -1;
            value = position + last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            position++;
            value = source[position] + value;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable object is
        // thrown; the RuntimeException return type lets callers write throw sneakyThrow(e), which
        // never completes normally.
        throw (T) thrown;
    }
}
