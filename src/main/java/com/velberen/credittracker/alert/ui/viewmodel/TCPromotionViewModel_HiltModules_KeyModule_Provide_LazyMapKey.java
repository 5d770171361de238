package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class TCPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    private static final byte[] dataTable = {};
    private static final int tableSize = 118;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stubIndex = 0;
    private static int seedOffset = 1;
    private static long key;
    private static char[] chars;
    public static String decodedName;

    static {
        initData();
        char seed = (char) (TextUtils.getTrimmedLength("") + 38793);
        int decodeLen = 68 - View.combineMeasuredStates(0, 0);
        int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] result = new Object[1];
        decodeString(seed, decodeLen, offset, result);
        decodedName = ((String) result[0]).intern();
        stubIndex = (seedOffset + 125) % 128;
    }

    private static void decodeString(char seed, int decodeLen, int offset, Object[] result) {
        IntBox intBox = new IntBox();
        long[] longData = new long[decodeLen];
        intBox.value = 0;
        counterB = (counterA + 5) % 128;
        while (intBox.value < decodeLen) {
            int tempInt = counterB + 59;
            counterA = tempInt % 128;
            if (tempInt % 2 != 0) {
                int idx = intBox.value;
                char charData = chars[offset >> idx];
                long reduced;
                try {
                    Object[] methodArgs = {(int) charData};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int lookupSize = 30 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int lookupOffset = 771 - ExpandableListView.getPackedPositionGroup(0L);
                        char lookupKey = (char) ((android.os.Process.myPid() >> 22) + 38418);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                -1012313643, false, unscramble(zero, one, (byte) (one - 1)),
                                new Class[]{int.class});
                    }
                    reduced = (Long) ((Method) method).invoke(null, methodArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) cause = e;
                    throw sneakyThrow(cause);
                }
                long rereduced;
                try {
                    Object[] callArgs = new Object[]{reduced, (long) idx, key, (int) seed};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "") + 32,
                                192 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (Color.blue(0) + 65160), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    rereduced = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) cause = e;
                    throw sneakyThrow(cause);
                }
                longData[idx] = rereduced;
                try {
                    // advances intBox.value
                    Object[] resetArgs = new Object[]{intBox, intBox};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int lookupSize = TextUtils.getOffsetBefore("", 0) + 17;
                        int lookupOffset = Gravity.getAbsoluteGravity(0, 0) + 2183;
                        char lookupKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 32850);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                1853807807, false, unscramble(zero, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, resetArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) cause = e;
                    throw sneakyThrow(cause);
                }
            } else {
                int idx = intBox.value;
                char charData = chars[offset + idx];
                long reduced;
                try {
                    Object[] methodArgs = {(int) charData};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int lookupSize = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29;
                        int lookupOffset = 771 - View.getDefaultSize(0, 0);
                        char lookupKey = (char) (38417 - TextUtils.lastIndexOf("", '0'));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                -1012313643, false, unscramble(zero, one, (byte) (one - 1)),
                                new Class[]{int.class});
                    }
                    reduced = (Long) ((Method) method).invoke(null, methodArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) cause = e;
                    throw sneakyThrow(cause);
                }
                long reduced2;
                try {
                    Object[] callArgs = new Object[]{reduced, (long) idx, key, (int) seed};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        int lookupSize = (android.os.Process.myTid() >> 22) + 32;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize,
                                192 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) (65160 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1658801404,
                                false, "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    reduced2 = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) cause = e;
                    throw sneakyThrow(cause);
                }
                longData[idx] = reduced2;
                try {
                    // advances intBox.value
                    Object[] resetArgs = new Object[]{intBox, intBox};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int lookupSize = 18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int lookupOffset = TextUtils.getOffsetBefore("", 0) + 2183;
                        char lookupKey = (char) (Color.blue(0) + 32849);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                1853807807, false, unscramble(zero, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, resetArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) cause = e;
                    throw sneakyThrow(cause);
                }
            }
        }
        char[] output = new char[decodeLen];
        intBox.value = 0;
        while (intBox.value < decodeLen) {
            int tempInt = counterB + 25;
            counterA = tempInt % 128;
            if (tempInt % 2 != 0) {
                output[intBox.value] = (char) longData[intBox.value];
                try {
                    Object[] callArgs = new Object[]{intBox, intBox};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int lookupSize = 17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int lookupOffset = View.MeasureSpec.getSize(0) + 2183;
                        char lookupKey = (char) (TextUtils.indexOf("", "") + 32849);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                                1853807807, false, unscramble(zero, same, (byte) same),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) cause = e;
                    throw sneakyThrow(cause);
                }
                // always throws ArithmeticException
                int trap = 36 / 0;
                continue;
            }
            output[intBox.value] = (char) longData[intBox.value];
            try {
                Object[] callArgs = new Object[]{intBox, intBox};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int lookupSize = 18 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int lookupOffset = 2183 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char lookupKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32849);
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupSize, lookupOffset, lookupKey,
                            1853807807, false, unscramble(zero, same, (byte) same),
                            new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) cause = e;
                throw sneakyThrow(cause);
            }
        }
        result[0] = new String(output);
    }

    static void initData() {
        chars = new char[]{};
        key = 7873109240801832433L;
    }

    private static String unscramble(byte scale, short adjust, short offset) {
        int len = scale * 4;
        int prev = 3 - (offset * 3);
        int first = (adjust * 52) + 65;
        byte[] result = new byte[len + 1];
        int i = 0;
        byte[] table = dataTable;
        if (table == null) {
            first = len + -prev;
        }
        while (true) {
            result[i] = (byte) first;
            if (i != len) {
                i++;
                prev++;
                first += -table[prev];
            } else {
                return new String(result, 0);
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
