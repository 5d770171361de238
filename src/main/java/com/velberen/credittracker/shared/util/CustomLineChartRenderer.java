/*
 * Draws the circle markers of a line chart onto a Canvas, one data set at a time, each with an
 * optional inner circle of half the radius, and remembers one highlighted entry whose point gets
 * no inner circle. The public highlight method and the overridden ICustomTabsCallback(Canvas) each
 * pack this renderer and their argument into an Object array and call dispatch. dispatch hands the
 * array to highlight2 or drawCirclesInternal according to an arithmetic test on two fixed keys and
 * the identity hash. highlight2 writes the highlighted and highlightEntry fields, and
 * drawCirclesInternal reads them, so a highlight shows on the next draw. Two static counters are
 * rewritten throughout, and their parity picks between alternative branches.
 */
package com.velberen.credittracker.shared.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.CircleBuffer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Everything it draws with (paints, the animator, the chart provider, the circle buffers and the
 * int range fields) is reached through the renderer reference passed in the argument array. The
 * highlight pair below is the instance state that highlight2 fills in.
 */
public class CustomLineChartRenderer extends LineChartRenderer {

    // State counters stepped along the control flow.
    private static int sFlag;
    /**
     * sIndex starts at 1 and sFlag at 0. Both are static, so every renderer instance and every
     * call picks up the values the previous call left behind.
     */
    private static int sIndex = 1;

    /**
     * highlight2 sets this to true. While it is true, drawCirclesInternal withholds the inner
     * circle from the point whose position equals the index looked up for highlightEntry.
     */
    private boolean highlighted;
    /**
     * Resolved to an index inside each data set at draw time. While it is null, the lookup is
     * replaced by -1, and no point position can equal that.
     */
    private Entry highlightEntry;

    // Selects the implementation from the key arithmetic.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        // drawCirclesInternal casts args[1] to Canvas and highlight2 casts it to Entry. Each
        // caller's keys must therefore make the expression equal 1 exactly when a Canvas is
        // passed, or the cast throws ClassCastException. Both callers in this class pass their own
        // identity hash as key3. Both targets end by returning null, so dispatch yields null
        // whenever it returns.
        int notKey2 = ~key2;
        return key1 * -300 + key2 * 302 + ~(key1 | key2 | key3) * -301 + (~(notKey2 | key3) | ~(~key3 | key1)) * -301 + (~(~key1 | key3) | notKey2) * 301
                != 1 ? highlight2(args) : drawCirclesInternal(args);
    }

    /**
     * Passes the provider, animator and viewport handler to the base renderer. No field of this
     * class is set here, so highlighted starts false and highlightEntry null by Java defaults.
     */
    public CustomLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Expects args[0] to be the renderer and args[1] the Canvas. It walks every data set from the
     * provider and computes a start and end index into the set's entries. It fills the set's
     * circle buffer and then draws one outer circle per point that passes the position checks. An
     * inner circle is drawn as well when the point's colour differs from the paint held in
     * holePaint and the point is not the highlighted one.
     */
    private static Object drawCirclesInternal(Object[] args) {
        CustomLineChartRenderer renderer = (CustomLineChartRenderer) args[0];
        Canvas canvas = (Canvas) args[1];
        int zero = 2 % 2;
        int state = sIndex;
        int step1 = (state ^ 0x53) + ((state & 0x53) << 1);
        sFlag = step1 % 128;
        int parity2 = step1 % 2;
        // Every outer circle is filled, so the style is set once before any data set. The same
        // paint is then recoloured per point further down.
        renderer.ICustomTabsServiceStub.setStyle(Paint.Style.FILL);
        ChartAnimator animator = renderer.ICustomTabsCallback;
        int step3 = sFlag;
        int step4 = (step3 ^ 0x5f | step3 & 0x5f) << 1;
        int step5 = -(~step3 & 0x5f | step3 & ~0x5f);
        int step6 = ((step4 | step5) << 1) - (step5 ^ step4);
        sIndex = step6 % 128;
        if (step6 % 2 == 0) {
            animator.ICustomTabsCallback();
            renderer.ICustomTabsCallback.ArtificialStackFrames();
            throw null;
        }
        // Both animation phases are read once per draw and shared by all data sets. phaseX later
        // scales how many points are drawn, and both phases are handed to each circle buffer.
        float phaseX = animator.ICustomTabsCallback();
        float phaseY = renderer.ICustomTabsCallback.ArtificialStackFrames();
        // The values derived from the identity hash from here to the if below only choose which
        // branch loads dataSets. Both branches make the same call, so the list does not depend on
        // the outcome.
        int hash = System.identityHashCode(renderer);
        int bits7 = ~(~0x454800 & hash | 0xffbab7ff ^ hash) * -301;
        int bits8 = 0x966dde20 ^ bits7;
        int bits9 = ((bits7 & 0x966dde20 | bits8) << 1) - ~-bits8 - 1;
        int bits10 = 0x97476e11 & hash;
        int bits11 = ~bits10 & (0x97476e11 | hash);
        int bits12 = ~(bits10 & bits11 | bits11 ^ bits10);
        int bits13 = ~hash;
        int bits14 = bits13 & ~0xe54924;
        int bits15 = ~(bits14 | ~bits14 & (bits13 | 0xff1ab6db));
        int bits16 = (bits15 & bits12 | bits12 ^ bits15) * -301;
        int bits17 = (bits9 ^ bits16 | bits9 & bits16) << 1;
        int bits18 = -(bits16 & ~bits9 | ~bits16 & bits9);
        int bits19 = 0xe54924 & ~hash | hash & ~0xe54924;
        int bits20 = 0xe54924 & hash;
        int bits21 = ~(bits20 & bits19 | bits19 ^ bits20);
        int bits22 = ~bits21 & 0x97476e11 | 0x68b891ee & bits21;
        int bits23 = bits21 & 0x97476e11;
        int bits24 = -2 - ~((bits17 ^ bits18) + ((bits18 & bits17) << 1) - ~((bits23 & bits22 | bits22 ^ bits23) * 301));
        int hash1 = System.identityHashCode(renderer);
        int bits25 = ~hash1;
        int bits26 = ~hash1 & (bits25 | hash1);
        int bits27 = ~(0xbb53e8fa ^ bits26 | 0xbb53e8fa & bits26);
        int bits28 = bits25 & 0xad9f8fad | hash1 & 0x52607052;
        int bits29 = 0xad9f8fad & hash1;
        int bits30 = ~(bits28 ^ bits29 | bits28 & bits29);
        int bits31 = ~bits30 & bits27 | ~bits27 & bits30;
        int bits32 = bits27 & bits30;
        int bits33 = (bits31 & bits32 | bits31 ^ bits32) * -370;
        int bits34 = 0xe7282315 & bits33;
        int bits35 = bits34 + (bits33 ^ 0xe7282315 | bits34);
        int bits36 = 0xad9f8fad ^ bits26;
        int bits37 = 0xad9f8fad & bits26;
        int bits38 = ~(bits36 & bits37 | bits36 ^ bits37);
        int bits39 = ~(0xbb53e8fa ^ hash1 | hash1 & 0xbb53e8fa);
        int bits40 = bits38 & bits39 | bits38 ^ bits39;
        int bits41 = bits40 ^ 0xa91388a8;
        int bits42 = bits40 & 0xa91388a8;
        int bits43 = -(-((bits42 & bits41 | bits41 ^ bits42) * -370));
        int bits44 = ((bits35 ^ bits43 | bits35 & bits43) << 1) - (bits43 & ~bits35 | ~bits43 & bits35);
        int bits45 = bits44 & 0x5e3b82d0;
        int bits46 = (bits44 ^ 0x5e3b82d0 | bits45) << 1;
        int bits47 = -((0x5e3b82d0 | bits44) & ~bits45);
        List<LineDataSet> dataSets;
        if (bits24 <= (bits46 & bits47) + (bits47 | bits46)) {
            // The index i into this list also selects the circle buffer in
            // renderer.ArtificialStackFrames. That array must hold at least as many buffers as
            // there are data sets, or buffers[i] throws ArrayIndexOutOfBoundsException.
            dataSets = renderer.ICustomTabsCallbackStub.ICustomTabsCallback().CoroutineDebuggingKt();
        } else {
            dataSets = renderer.ICustomTabsCallbackStub.ICustomTabsCallback().CoroutineDebuggingKt();
        }
        int i = 0;
        // Each pass handles one data set. The i++ at the bottom is reached both when a set is
        // drawn and when it is skipped, so one set's result never stops the next set from being
        // processed.
        while (i < dataSets.size()) {
            int step49 = sFlag;
            int step50 = ((step49 | 0x15) << 1) - (~step49 & 0x15 | step49 & ~0x15);
            sIndex = step50 % 128;
            if (step50 % 2 == 0) {
                LineDataSet dataSet = dataSets.get(i);
                ((Object) null).hashCode();
                throw null;
            }
            LineDataSet dataSet = dataSets.get(i);
            int step51 = sFlag;
            int step52 = step51 & 0x51;
            int step53 = step52 + (step51 ^ 0x51 | step52);
            sIndex = step53 % 128;
            if (step53 % 2 == 0) {
                dataSet.MediaBrowserCompatMediaItem1();
                throw null;
            }
            // A set is drawn only when both boolean checks on it are true. Otherwise control falls
            // straight to i++ with no drawing and no paint changes.
            if (dataSet.MediaBrowserCompatMediaItem1() && dataSet.MediaBrowserCompatApi23()) {
                int step54 = sFlag;
                int step55 = step54 & 0x27;
                int step56 = -(-(step54 | 0x27));
                int step57 = ((step55 | step56) << 1) - (step56 ^ step55);
                sIndex = step57 % 128;
                int parity58 = step57 % 2;
                // A set whose int getter returns 0 goes to the else branch at the bottom, which
                // only steps the counters. So such a set contributes no circles even when both
                // boolean checks passed.
                if (dataSet.ICustomTabsCallback_Parcel() != 0) {
                    renderer.a.setColor(dataSet.ICustomTabsCallbackStub());
                    int step59 = sFlag + 84;
                    int step60 = ~step59 + (step59 << 1);
                    sIndex = step60 % 128;
                    Transformer transformer;
                    if (step60 % 2 == 0) {
                        transformer = renderer.ICustomTabsCallbackStub.ICustomTabsCallback((YAxis.AxisDependency) DataSet.ICustomTabsCallback(new Object[]{dataSet},
                                -1264382602, 1264382605, System.identityHashCode(dataSet)));
                        int trap61 = 40 / 0;
                    } else {
                        // The axis dependency is obtained through DataSet's static dispatch with
                        // this set as the only argument and cast to YAxis.AxisDependency. The
                        // provider then returns the Transformer that the circle buffer is passed
                        // through below.
                        transformer = renderer.ICustomTabsCallbackStub.ICustomTabsCallback((YAxis.AxisDependency) DataSet.ICustomTabsCallback(new Object[]{dataSet},
                                -1264382602, 1264382605, System.identityHashCode(dataSet)));
                    }
                    int state1 = sIndex;
                    int step61 = state1 & 0x5b;
                    int step62 = -(-(state1 ^ 0x5b | step61));
                    int step63 = (step61 & step62) + (step62 | step61);
                    sFlag = step63 % 128;
                    List<Entry> entries;
                    int fromX;
                    fromXResolved: {
                        minXNonNegative: {
                            if (step63 % 2 != 0) {
                                entries = dataSet.MediaBrowserCompatItemCallbackStubApi23();
                                int minX = renderer.ICustomTabsCallback_Parcel;
                                int trap66 = 77 / 0;
                                if (minX >= 0) {
                                    break minXNonNegative;
                                }
                            } else {
                                // entries is the list later fed to the buffer. Its size is the
                                // upper clamp for rangeEnd, so an empty list gives rangeEnd 0
                                // whatever the other inputs are.
                                entries = dataSet.MediaBrowserCompatItemCallbackStubApi23();
                                // A negative renderer.ICustomTabsCallback_Parcel falls back to 0,
                                // so fromX is never negative. For example, -3 gives fromX 0, while
                                // 5 is used as it is.
                                if (renderer.ICustomTabsCallback_Parcel >= 0) {
                                    break minXNonNegative;
                                }
                            }
                            int step65 = sFlag;
                            int step66 = step65 & 0x19;
                            int step67 = step65 | 0x19;
                            int step68 = (step66 ^ step67) + ((step67 & step66) << 1);
                            sIndex = step68 % 128;
                            int parity69 = step68 % 2;
                            fromX = 0;
                            break fromXResolved;
                        }
                        fromX = renderer.ICustomTabsCallback_Parcel;
                        int step65 = sFlag;
                        int step66 = step65 & 0x25;
                        int step67 = -(-(step65 | 0x25));
                        int step68 = ((step66 | step67) << 1) - (step67 ^ step66);
                        sIndex = step68 % 128;
                        int parity69 = step68 % 2;
                    }
                    // Looks up the entry at fromX. Together with entryTo, it fixes where drawing
                    // starts and ends within this set.
                    Entry entryFrom = dataSet.CoroutineDebuggingKt(fromX);
                    int toX = renderer.ICustomTabsService;
                    int step66 = sFlag;
                    int step67 = step66 & 0x41;
                    int step68 = ((step66 ^ 0x41 | step67) << 1) - ~-(~step67 & (step66 | 0x41)) - 1;
                    sIndex = step68 % 128;
                    if (step68 % 2 == 0) {
                        dataSet.CoroutineDebuggingKt(toX);
                        throw null;
                    }
                    // The entry for the renderer's ICustomTabsService value marks the far end of
                    // the range.
                    Entry entryTo = dataSet.CoroutineDebuggingKt(toX);
                    int diff;
                    // This is a reference comparison. diff is 1 when both lookups returned the
                    // same Entry object and 0 otherwise, and its negation negDiff enters the
                    // rangeStart arithmetic below.
                    if (entryFrom == entryTo) {
                        int step70 = sFlag;
                        int step71 = step70 & 0x25;
                        int step72 = (step70 | 0x25) & ~step71;
                        int step73 = -(-(step71 << 1));
                        int step74 = (step72 ^ step73) + ((step72 & step73) << 1);
                        sIndex = step74 % 128;
                        int parity75 = step74 % 2;
                        diff = 1;
                    } else {
                        int step70 = sFlag;
                        int step71 = ((step70 | 0x3b) << 1) - (step70 ^ 0x3b);
                        sIndex = step71 % 128;
                        int parity72 = step71 % 2;
                        diff = 0;
                    }
                    // fromPosition is the position of entryFrom within the set. It is combined
                    // with negDiff and the identity hash to form rangeStart.
                    int fromPosition = dataSet.CoroutineDebuggingKt(entryFrom);
                    int negDiff = -diff;
                    int hash2 = System.identityHashCode(renderer);
                    int bits72 = negDiff * -495;
                    int bits73 = -(-(fromPosition * -495));
                    int bits74 = ((bits72 ^ bits73 | bits72 & bits73) << 1) - (~bits73 & bits72 | bits73 & ~bits72);
                    int bits75 = ~negDiff;
                    int step76 = sFlag;
                    int step77 = step76 & 0x55;
                    int step78 = (step76 | 0x55) & ~step77;
                    int step79 = -(-(step77 << 1));
                    int step80 = (step78 ^ step79) + ((step78 & step79) << 1);
                    int step81 = step80 % 128;
                    sIndex = step81;
                    int parity82 = step80 % 2;
                    int bits83 = ~fromPosition;
                    int bits84 = ~fromPosition & (bits83 | fromPosition);
                    int bits85 = bits75 & bits84;
                    int bits86 = (bits84 | bits75) & ~bits85;
                    int bits87 = ~(bits85 & bits86 | bits86 ^ bits85);
                    int bits88 = ~negDiff;
                    int bits89 = bits88 ^ hash2;
                    int bits90 = ~hash2;
                    int bits91 = bits88 & hash2;
                    int bits92 = ~(bits89 ^ bits91 | bits89 & bits91);
                    int bits93 = bits87 & bits92;
                    int bits94 = 992 * ((bits87 | bits92) & ~bits93 | bits93);
                    int bits95 = bits74 & bits94;
                    int bits96 = bits95 + (bits74 ^ bits94 | bits95);
                    int bits97 = bits75 & bits83;
                    int bits98 = ~(bits97 | ~bits97 & (bits75 | bits83));
                    int bits99 = bits88 & bits90 | ~bits88 & hash2;
                    int bits100 = bits88 & hash2;
                    int bits101 = bits100 & bits99 | bits99 ^ bits100;
                    int bits102 = (bits101 | ~bits101) & ~bits101;
                    int bits103 = bits102 & bits98 | (~bits102 & bits98 | ~bits98 & bits102);
                    int step104 = step81 & 0x69;
                    int step105 = step81 ^ 0x69 | step104;
                    int step106 = ((step104 | step105) << 1) - (step105 ^ step104);
                    sFlag = step106 % 128;
                    int rangeStart;
                    int lowerEnd;
                    int toPosition;
                    int toOffset;
                    // Counter parity picks one of two ways to form rangeStart, lowerEnd and
                    // toOffset. toPosition, the position of entryTo, is taken the same way in
                    // both.
                    if (step106 % 2 != 0) {
                        int bits110 = ~hash2;
                        int bits111 = bits75 & bits110 | ~bits110 & negDiff;
                        int bits112 = bits110 & negDiff;
                        int bits113 = bits111 & bits112 | bits111 ^ bits112;
                        int bits114 = bits113 & bits83 | ~bits113 & fromPosition;
                        int bits115 = bits113 & fromPosition;
                        int bits116 = bits115 & bits114 | bits114 ^ bits115;
                        int bits117 = (bits116 | ~bits116) & ~bits116;
                        int bits118 = -(bits117 & bits103 | bits103 ^ bits117);
                        int bits119 = bits118 & ~0x1ef;
                        int bits120 = bits118 ^ 0xfffffe10 | bits119;
                        int bits121 = -(-(((bits119 | bits120) << 1) - (bits120 ^ bits119)));
                        int bits122 = ((bits96 | bits121) << 1) - (bits121 ^ bits96);
                        int bits123 = -~-((fromPosition ^ hash2 | fromPosition & hash2) * 496);
                        // Here rangeStart is clamped to at least 1, lowerEnd is three times
                        // rangeStart, and toOffset is 0. For example, rangeStart 4 gives lowerEnd
                        // 12.
                        rangeStart = Math.max(((bits122 | bits123) << 1) - (bits123 ^ bits122) - 1, 1);
                        lowerEnd = rangeStart * 3;
                        toPosition = dataSet.CoroutineDebuggingKt(entryTo);
                        toOffset = 0;
                    } else {
                        int bits110 = bits90 & negDiff;
                        int bits111 = (bits90 | negDiff) & ~bits110;
                        int bits112 = bits110 & bits111 | bits111 ^ bits110 | fromPosition;
                        int bits113 = (bits112 | ~bits112) & ~bits112;
                        int bits114 = ~bits113 & bits103 | ~bits103 & bits113;
                        int bits115 = bits113 & bits103;
                        int bits116 = bits96 - ~-(-((bits115 & bits114 | bits114 ^ bits115) * -496)) - 1;
                        int bits117 = fromPosition & hash2;
                        int bits118 = ~bits117 & (fromPosition | hash2);
                        int bits119 = -(-((bits117 & bits118 | bits118 ^ bits117) * 496));
                        int bits120 = bits116 ^ bits119;
                        int bits121 = (bits119 & bits116) << 1;
                        // Here rangeStart is clamped to at least 0, lowerEnd is rangeStart plus 2,
                        // and toOffset is 1. For example, rangeStart 4 gives lowerEnd 6, and
                        // rangeStart 0 gives lowerEnd 2.
                        rangeStart = Math.max(((bits120 | bits121) << 1) - (bits121 ^ bits120), 0);
                        toPosition = dataSet.CoroutineDebuggingKt(entryTo);
                        toOffset = 1;
                        lowerEnd = rangeStart + 2;
                    }
                    // toOffset, toPosition and the identity hash produce the candidate end value.
                    // The candidate is weighed against lowerEnd in the rangeEnd clamp.
                    int hash3 = System.identityHashCode(renderer);
                    int bits110 = toOffset * -496;
                    int bits111 = -(-(toPosition * -496));
                    int bits112 = ~toOffset;
                    int bits113 = ~toPosition;
                    int bits114 = bits112 & bits113;
                    int bits115 = ~bits114 & (bits112 | bits113);
                    int bits116 = (bits110 ^ bits111) - ~((bits110 & bits111) << 1) - 1 + ~(bits114 & bits115 | bits115 ^ bits114) * 497;
                    int state2 = sIndex;
                    int step117 = ((state2 ^ 0x1d | state2 & 0x1d) << 1) - (~state2 & 0x1d | state2 & ~0x1d);
                    sFlag = step117 % 128;
                    int bits118;
                    int bits119;
                    // Counter parity again picks between two derivations of the pieces that make
                    // up the candidate end value. Both derivations draw only on toOffset,
                    // toPosition and the identity hash.
                    if (step117 % 2 != 0) {
                        int bits120 = bits112 ^ bits113;
                        int bits121 = bits112 & bits113;
                        int bits122 = bits120 & bits121 | bits120 ^ bits121;
                        int bits123 = bits122 ^ hash3;
                        int bits124 = bits122 & hash3;
                        int bits125 = bits124 & bits123 | bits123 ^ bits124;
                        int bits126 = (bits125 | ~bits125) & ~bits125;
                        int bits127 = (bits113 | toPosition) & ~toPosition;
                        int bits128 = ~hash3;
                        int bits129 = bits127 & bits128 | bits127 ^ bits128;
                        int bits130 = bits112 & bits129 | ~bits129 & toOffset;
                        int bits131 = bits129 & toOffset;
                        int bits132 = ~(bits130 & bits131 | bits130 ^ bits131);
                        int bits133 = bits126 & bits132;
                        bits118 = bits116 % (497 >>> ((bits132 | bits126) & ~bits133 | bits133));
                        int bits134 = ~toOffset;
                        int bits135 = ~hash3 & (bits128 | hash3);
                        int bits136 = ~bits135 & bits134 | ~bits134 & bits135;
                        int bits137 = bits134 & bits135;
                        int bits138 = bits137 & bits136 | bits136 ^ bits137;
                        bits119 = (bits138 | ~bits138) & ~bits138;
                    } else {
                        int bits120 = ~toOffset & (bits112 | toOffset);
                        int bits121 = bits120 & bits113 | bits120 ^ bits113;
                        int bits122 = bits121 ^ hash3;
                        int bits123 = bits121 & hash3;
                        int bits124 = ~(bits123 & bits122 | bits122 ^ bits123);
                        int bits125 = (bits113 | toPosition) & ~toPosition;
                        int bits126 = ~hash3;
                        int bits127 = bits125 & bits126;
                        int bits128 = (bits125 | bits126) & ~bits127;
                        int bits129 = bits128 & bits127 | bits128 ^ bits127;
                        int bits130 = bits129 & toOffset | bits129 ^ toOffset;
                        int bits131 = (bits130 | ~bits130) & ~bits130;
                        int bits132 = bits124 ^ bits131;
                        int bits133 = bits131 & bits124;
                        int bits134 = (bits133 & bits132 | bits132 ^ bits133) * 497;
                        int bits135 = bits116 & bits134;
                        bits118 = ((bits116 ^ bits134 | bits135) << 1) - ((bits134 | bits116) & ~bits135);
                        int bits136 = (~hash3 | hash3) & bits126;
                        int bits137 = ~bits136 & bits112 | ~bits112 & bits136;
                        int bits138 = bits112 & bits136;
                        bits119 = ~(bits138 & bits137 | bits137 ^ bits138);
                    }
                    int bits120 = ~toOffset;
                    int bits121 = bits120 & toPosition | bits120 ^ toPosition;
                    int bits122 = (bits121 | ~bits121) & ~bits121;
                    int bits123 = ~bits122 & bits119 | ~bits119 & bits122;
                    int bits124 = bits119 & bits122;
                    int bits125 = bits124 & bits123 | bits123 ^ bits124;
                    int bits126 = ~toPosition;
                    int bits127 = bits126 & toOffset;
                    int bits128 = (bits126 | toOffset) & ~bits127;
                    int bits129 = bits128 & bits127 | bits128 ^ bits127;
                    int bits130 = bits129 & hash3;
                    int bits131 = (bits129 | hash3) & ~bits130;
                    int bits132 = ~(bits131 & bits130 | bits131 ^ bits130);
                    int bits133 = 497 * (bits132 & bits125 | bits125 ^ bits132);
                    int bits134 = bits118 & bits133;
                    // rangeEnd is at least lowerEnd unless entries.size() is smaller, because
                    // Math.min is applied last. For example, with lowerEnd 6, a candidate of 5 and
                    // 20 entries, rangeEnd is 6, but with only 5 entries it is 5.
                    int rangeEnd = Math.min(Math.max(lowerEnd, bits134 - ~(bits118 ^ bits133 | bits134) - 1), entries.size());
                    // Buffers are shared across draws and indexed by data set position. Each set's
                    // buffer is refilled on every call before its values are read.
                    CircleBuffer[] buffers = renderer.ArtificialStackFrames;
                    int state3 = sIndex;
                    int step135 = state3 & 0x3b;
                    int step136 = (state3 | 0x3b) & ~step135;
                    int step137 = -(-(step135 << 1));
                    int step138 = (step136 ^ step137) + ((step136 & step137) << 1);
                    sFlag = step138 % 128;
                    CircleBuffer buffer;
                    if (step138 % 2 != 0) {
                        buffer = buffers[i];
                        buffer.ICustomTabsCallbackStub(phaseX, phaseY);
                        buffer.CoroutineDebuggingKt(rangeStart);
                        buffer.ICustomTabsCallback(rangeEnd);
                        buffer.ArtificialStackFrames(entries);
                        transformer.a(buffer.ICustomTabsCallback);
                        int trap139 = 50 / 0;
                    } else {
                        // The phases and the range limits are handed to the buffer before the
                        // entries, so they apply when the entries are fed in. The buffer's float
                        // array is then passed to the transformer, and the loop below reads its x
                        // and y values from that same array.
                        buffer = buffers[i];
                        buffer.ICustomTabsCallbackStub(phaseX, phaseY);
                        buffer.CoroutineDebuggingKt(rangeStart);
                        buffer.ICustomTabsCallback(rangeEnd);
                        buffer.ArtificialStackFrames(entries);
                        transformer.a(buffer.ICustomTabsCallback);
                    }
                    // The inner circle's radius is half the value that the same getter supplies as
                    // the outer radius. For example, an outer radius of 8 gives an inner radius of
                    // 4.
                    float halfSize = dataSet.CoroutineDebuggingKt() / 2.0F;
                    int negStart = -rangeStart;
                    // The bit expression in the outer brackets equals rangeEnd plus negStart,
                    // which is rangeEnd minus rangeStart. The result is that difference scaled by
                    // phaseX, plus rangeStart, then rounded up. For example, rangeStart 2,
                    // rangeEnd 10 and phaseX 0.5 give ceil(4 + 2) = 6.
                    int count = (int) Math.ceil((((rangeEnd ^ negStart | rangeEnd & negStart) << 1) - (~rangeEnd & negStart | ~negStart & rangeEnd)) * phaseX
                            + rangeStart);
                    int step141 = sIndex + 87;
                    sFlag = step141 % 128;
                    int parity142 = step141 % 2;
                    int j = 0;
                    // The buffer holds two floats per point, so j covers count << 1 floats in
                    // steps of 2, and j / 2 is the point's position. A count of 6 visits j = 0, 2,
                    // 4, 6, 8 and 10.
                    while (j < count << 1) {
                        int step144 = sFlag;
                        int step145 = step144 & 5;
                        int step146 = step144 | 5;
                        int step147 = (step145 & step146) + (step146 | step145);
                        sIndex = step147 % 128;
                        if (step147 % 2 == 0) {
                            float x = buffer.ICustomTabsCallback[j];
                            float[] points = buffer.ICustomTabsCallback;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // x is read at the even offset j. The y coordinate comes from a second
                        // offset that is computed below from j and the identity hash.
                        float x = buffer.ICustomTabsCallback[j];
                        float[] points = buffer.ICustomTabsCallback;
                        int hash4 = System.identityHashCode(renderer);
                        int state4 = sIndex;
                        int step148 = ~state4 & 0x5f | state4 & ~0x5f;
                        int step149 = -(-((state4 & 0x5f) << 1));
                        int step150 = (step148 ^ step149) + ((step148 & step149) << 1);
                        sFlag = step150 % 128;
                        int parity151 = step150 % 2;
                        int bits152 = j * -712;
                        int bits153 = ((0x2ca | bits152) << 1) - (bits152 ^ 0x2ca);
                        int step154 = state4 & 0x21;
                        int step155 = state4 | 0x21;
                        int step156 = (step154 ^ step155) + ((step155 & step154) << 1);
                        int step157 = step156 % 128;
                        sFlag = step157;
                        if (step156 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int bits158 = (~hash4 | hash4) & ~hash4;
                        int bits159 = ~1 & bits158;
                        int bits160 = ~((bits158 | 0xfffffffe) & ~bits159 | bits159);
                        int bits161 = ~j & ~1 | j & 1;
                        int bits162 = ~1 & j;
                        int bits163 = bits161 & bits162 | bits161 ^ bits162;
                        int step164 = (step157 ^ 0x5d | step157 & 0x5d) << 1;
                        int step165 = -(step157 & ~0x5d | 0x5d & ~step157);
                        int step166 = ((step164 | step165) << 1) - (step164 ^ step165);
                        int step167 = step166 % 128;
                        sIndex = step167;
                        int bits168;
                        if (step166 % 2 == 0) {
                            int bits169 = (~bits163 | bits163) & ~bits163;
                            int bits170 = bits160 & bits169;
                            // Counter parity chooses between two formulas for the intermediate
                            // bits168. That value is then combined with j and the identity hash to
                            // give yIndex.
                            bits168 = -713 >> ((bits160 | bits169) & ~bits170 | bits170
                                    | ~(~j & (~j | j) | 1 | hash4));
                        } else {
                            int bits169 = (bits163 | ~bits163) & ~bits163;
                            int bits170 = ~bits169 & bits160 | ~bits160 & bits169;
                            int bits171 = bits160 & bits169;
                            int bits172 = bits171 & bits170 | bits170 ^ bits171;
                            int bits173 = ~j;
                            int bits174 = bits173 ^ 1;
                            int bits175 = bits173 & 1;
                            int bits176 = bits175 & bits174 | bits174 ^ bits175;
                            int bits177 = bits176 & hash4;
                            int bits178 = ~((bits176 | hash4) & ~bits177 | bits177);
                            int bits179 = bits172 ^ bits178;
                            int bits180 = bits172 & bits178;
                            bits168 = (bits180 & bits179 | bits179 ^ bits180) * -713;
                        }
                        int bits169 = bits153 & bits168;
                        int bits170 = bits169 + (bits168 ^ bits153 | bits169);
                        int bits171 = ~j;
                        int bits172 = bits171 & ~1 | ~bits171 & 1;
                        int bits173 = bits171 & 1;
                        int bits174 = bits173 & bits172 | bits172 ^ bits173;
                        int bits175 = ~hash4;
                        int bits176 = bits174 & bits175 | ~bits174 & hash4;
                        int bits177 = bits174 & hash4;
                        int bits178 = ~(bits177 & bits176 | bits176 ^ bits177) * 1426;
                        int step179 = step167 & 0x29;
                        int step180 = step179 - ~-(-(step167 ^ 0x29 | step179)) - 1;
                        sFlag = step180 % 128;
                        int yIndex;
                        if (step180 % 2 != 0) {
                            int bits182 = ~j & (~j | j);
                            int bits183 = (bits175 | hash4) & ~hash4;
                            yIndex = (bits170 >> bits178) * (713 >> ~(bits182 & bits183 | bits182 ^ bits183));
                        } else {
                            int bits182 = -~-(-bits178);
                            int bits183 = (bits170 ^ bits182) + ((bits182 & bits170) << 1) - 1;
                            int bits184 = ~j;
                            int bits185 = bits184 & bits175 | (~bits175 & bits184 | ~bits184 & bits175);
                            int bits186 = -~-(-(((bits185 | ~bits185) & ~bits185) * 713));
                            yIndex = ((bits183 | bits186) << 1) - (bits186 ^ bits183) - 1;
                        }
                        // y is read from the same transformed array as x. So x and y both refer to
                        // the buffer contents for this data set.
                        float y = points[yIndex];
                        // When this first test on x fails, control skips the whole holeCheck block
                        // and reaches the break further down. That ends the loop, so no later
                        // point of this data set is drawn.
                        if (renderer.RemoteActionCompatParcelizer.ICustomTabsCallback(x)) {
                            holeCheck: {
                                // A failing second test on x, or a failing test on y below, only
                                // skips the current point. j still advances after holeCheck and
                                // the loop continues.
                                if (renderer.RemoteActionCompatParcelizer.ArtificialStackFrames(x)) {
                                    int state5 = sIndex;
                                    int step182 = ((state5 | 0x45) << 1) - (state5 ^ 0x45);
                                    sFlag = step182 % 128;
                                    int parity183 = step182 % 2;
                                    if (!!renderer.RemoteActionCompatParcelizer.ICustomTabsCallback_Parcel(y)) {
                                        int state6 = sIndex;
                                        int step184 = (state6 & 5) + (state6 | 5);
                                        sFlag = step184 % 128;
                                        int parity185 = step184 % 2;
                                        // pointIndex is the point's position within the buffer,
                                        // counted from 0. It is used both for the colour lookup
                                        // and for the comparison with the highlighted entry's
                                        // index.
                                        int pointIndex = j / 2;
                                        int step187 = state6 & 0x31;
                                        int step188 = -(-(state6 | 0x31));
                                        int step189 = (step187 & step188) + (step188 | step187);
                                        sFlag = step189 % 128;
                                        int circleColor;
                                        // The colour index is formed from pointIndex and
                                        // rangeStart, and the two branches differ. For example,
                                        // with pointIndex 3 and rangeStart 2, this branch asks for
                                        // colour 1 and the other asks for colour 5.
                                        if (step189 % 2 != 0) {
                                            circleColor = dataSet.ICustomTabsCallbackStub((pointIndex & negStart) + (pointIndex | negStart));
                                        } else {
                                            int bits191 = pointIndex ^ rangeStart;
                                            int bits192 = -(-((pointIndex & rangeStart) << 1));
                                            circleColor = dataSet.ICustomTabsCallbackStub((bits191 ^ bits192) + ((bits191 & bits192) << 1));
                                        }
                                        Paint paint = renderer.ICustomTabsServiceStub;
                                        int state7 = sIndex;
                                        int step191 = (state7 & ~0x23 | ~state7 & 0x23) + ((state7 & 0x23) << 1);
                                        sFlag = step191 % 128;
                                        if (step191 % 2 != 0) {
                                            paint.setColor(circleColor);
                                            dataSet.CoroutineDebuggingKt();
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        // The outer circle is drawn with the filled paint in the
                                        // point's own colour. Its radius is the full value of the
                                        // set's float getter.
                                        paint.setColor(circleColor);
                                        canvas.drawCircle(x, y, dataSet.CoroutineDebuggingKt(),
                                                renderer.ICustomTabsServiceStub);
                                        Paint holePaint = renderer.a;
                                        int state8 = sIndex;
                                        int step192 = state8 & 1;
                                        int step193 = -(-(state8 ^ 1 | step192));
                                        int step194 = (step192 & step193) + (step193 | step192);
                                        sFlag = step194 % 128;
                                        int parity195 = step194 % 2;
                                        // The inner circle is only worth drawing when it would be
                                        // visible. If the point's colour equals the colour of
                                        // holePaint, the hole and the highlight lookup are both
                                        // skipped.
                                        if (circleColor != holePaint.getColor()) {
                                            int state9 = sIndex;
                                            int step196 = ((state9 | 0x7e) << 1) - (state9 ^ 0x7e);
                                            int step197 = ~step196 + (step196 << 1);
                                            int step198 = step197 % 128;
                                            sFlag = step198;
                                            int parity199 = step197 % 2;
                                            Entry selected = renderer.highlightEntry;
                                            int selectedIndex;
                                            // The stored entry is looked up in the current data
                                            // set on every point. While nothing is highlighted, -1
                                            // stands in, and it never equals a pointIndex, which
                                            // starts at 0.
                                            if (selected != null) {
                                                int step201 = (step198 ^ 0x78) + ((step198 & 0x78) << 1) - 1;
                                                sIndex = step201 % 128;
                                                if (step201 % 2 == 0) {
                                                    dataSet.CoroutineDebuggingKt(selected);
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                selectedIndex = dataSet.CoroutineDebuggingKt(selected);
                                            } else {
                                                int step201 = step198 & ~0x39 | ~step198 & 0x39;
                                                int step202 = -(-((step198 & 0x39) << 1));
                                                int step203 = (step201 ^ step202) + ((step201 & step202) << 1);
                                                sIndex = step203 % 128;
                                                int parity204 = step203 % 2;
                                                selectedIndex = -1;
                                            }
                                            // The highlighted point gets no inner hole.
                                            if (renderer.highlighted) {
                                                int step201 = -2 - ~(sIndex + 86);
                                                sFlag = step201 % 128;
                                                int parity202 = step201 % 2;
                                                // Leaving holeCheck here skips only the inner
                                                // circle. The outer circle has already been drawn
                                                // and j still advances, so the highlighted point
                                                // shows as a solid dot.
                                                if (pointIndex == selectedIndex) {
                                                    break holeCheck;
                                                }
                                            }
                                            // The inner circle has the same centre as the outer
                                            // one and half its radius. It is painted with the
                                            // paint held in holePaint.
                                            canvas.drawCircle(x, y, halfSize, renderer.a);
                                            int step201 = sFlag;
                                            int step202 = step201 & 0xd;
                                            int step203 = ((step201 | 0xd) & ~step202) + (step202 << 1);
                                            sIndex = step203 % 128;
                                            int parity204 = step203 % 2;
                                        }
                                    }
                                }
                            }
                            // This advances to the next x,y pair. It is reached after every point
                            // that passed the first x test, whether or not any circle was drawn.
                            j += 2;
                            int state5 = sIndex;
                            int step182 = (state5 ^ 0x5d | state5 & 0x5d) << 1;
                            int step183 = -(~state5 & 0x5d | state5 & ~0x5d);
                            int step184 = (step182 ^ step183) + ((step183 & step182) << 1);
                            sFlag = step184 % 128;
                            int parity185 = step184 % 2;
                            continue;
                        }
                        int step182 = sFlag;
                        int step183 = step182 & ~0x23 | ~step182 & 0x23;
                        int step184 = -(-((step182 & 0x23) << 1));
                        int step185 = (step183 ^ step184) + ((step184 & step183) << 1);
                        int step186 = step185 % 128;
                        sIndex = step186;
                        int parity187 = step185 % 2;
                        int step188 = step186 & 0x3b;
                        int step189 = step186 ^ 0x3b | step188;
                        int step190 = ((step188 | step189) << 1) - (step189 ^ step188);
                        sFlag = step190 % 128;
                        if (step190 % 2 != 0) {
                            int remainder191 = 2 % 4;
                        }
                        // This break is reached only after the first x test fails. It leaves the
                        // point loop for this data set, and control goes to i++ and the next set.
                        break;
                    }
                } else {
                    System.identityHashCode(renderer);
                    System.identityHashCode(renderer);
                    int state1 = sIndex;
                    int step59 = state1 & 0x73;
                    int step60 = (state1 | 0x73) & ~step59;
                    int step61 = step59 << 1;
                    int step62 = (step60 & step61) + (step60 | step61);
                    sFlag = step62 % 128;
                    int parity63 = step62 % 2;
                }
            }
            // Moves on to the next data set. i stays in step with the buffer index used above.
            i++;
            int state1 = sIndex;
            int step54 = (state1 & 0x55) + (state1 | 0x55);
            sFlag = step54 % 128;
            int parity55 = step54 % 2;
        }
        System.identityHashCode(renderer);
        System.identityHashCode(renderer);
        // There is no result to report. The circles are drawn straight onto the canvas passed in
        // args[1].
        return null;
    }

    /**
     * Expects inputs[0] to be the renderer and inputs[1] the Entry to highlight, which may be
     * null. It only stores state and draws nothing, so the effect appears when drawCirclesInternal
     * next runs.
     */
    private static Object highlight2(Object[] inputs) {
        CustomLineChartRenderer renderer = (CustomLineChartRenderer) inputs[0];
        Entry entry = (Entry) inputs[1];
        int zero = 2 % 2;
        int state = sIndex;
        int step1 = -2 - ~((state ^ 0x38) + ((state & 0x38) << 1));
        sFlag = step1 % 128;
        int parity2 = step1 % 2;
        // The flag and the entry are written together, so drawCirclesInternal sees the new entry
        // whenever it sees the flag.
        renderer.highlighted = true;
        renderer.highlightEntry = entry;
        int step3 = state & 0x79;
        int step4 = step3 + (state ^ 0x79 | step3);
        sFlag = step4 % 128;
        if (step4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Packs this renderer and the entry in the order highlight2 reads them. The keys must steer
     * dispatch to highlight2, because the other target would fail casting the entry to Canvas.
     */
    public final void highlight(Entry entry) {
        dispatch(new Object[]{this, entry}, 642960211, -642960211, System.identityHashCode(this));
    }

    @Override
    public final void ICustomTabsCallback(Canvas canvas) {
        dispatch(new Object[]{this, canvas}, 1687452115, -1687452114, System.identityHashCode(this));
    }
}
