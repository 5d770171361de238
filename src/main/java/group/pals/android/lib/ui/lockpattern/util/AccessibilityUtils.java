package group.pals.android.lib.ui.lockpattern.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;

import com.velberen.core.utils.AssetFileLoader;
import com.velberen.core.utils.CollectionUtils;
import com.velberen.core.utils.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.DecodeState;
import helpers.MethodCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccessibilityUtils {

    private static boolean servicesLoaded;
    private static int offsetKey;
    private static int mixKey;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int stringKeyC;
    private static final byte[] decodeTable = {};
    private static final int seedValue;

    // Parity counters that steer the branches below.
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    private static List<String> ignorableServices;

    static {
        seedValue = 150;
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initConstants();
        ignorableServices = new ArrayList<>();
        int counter = stateD + 81;
        stateC = counter % 128;
        int parity = counter % 2;
    }

    public static Object matchesFilter(Object[] objArray, int cc,
            int l, int r) {
        return matchesIgnorableId(objArray);
    }

    /**
     * Checks whether any enabled, non-ignorable accessibility service requests
     * touch exploration mode.
     */
    public static boolean isKeyFilterServiceEnabled(Context context) {
        int a = 2 % 2;
        int counter = stateC + 75;
        stateD = counter % 128;
        int parity = counter % 2;
        boolean b = keyFilterEnabled(context);
        int next = stateC + 101;
        stateD = next % 128;
        int nextParity = next % 2;
        return b;
    }

    private static boolean keyFilterEnabled(Context context) {
        int a = 2 % 2;
        int counter = stateC + 75;
        stateD = counter % 128;
        int parity = counter % 2;
        boolean b = anyKeyFilterFlag(context);
        int next = stateD + 107;
        stateC = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
        return b;
    }

    /**
     * Return list of all enabled accessibility services, without the ignorable ones.
     */
    private static List<AccessibilityServiceInfo> getEnabledServices(Context context) {
        int a = 2 % 2;
        List<AccessibilityServiceInfo> activeServices = new ArrayList<>();
        if (context == null) {
            return activeServices;
        }

        int counter = stateD + 9;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            AccessibilityManager am = (AccessibilityManager) context
                    .getSystemService(Context.ACCESSIBILITY_SERVICE);
            throw null;
        }
        AccessibilityManager am = (AccessibilityManager) context
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null) {
            int step = stateD + 25;
            stateC = step % 128;
            if (step % 2 != 0) {
                boolean empty = CollectionUtils.isNullOrEmpty(
                        am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK));
                int trap = 87 / 0;
                if (empty) {
                    return activeServices;
                }
            } else if (CollectionUtils.isNullOrEmpty(
                    am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK))) {
                return activeServices;
            }
            activeServices.addAll(am.getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_ALL_MASK));
            loadIgnorableServices(context);
            if (!CollectionUtils.isNullOrEmpty(ignorableServices)) {
                List<AccessibilityServiceInfo> ignoredServices = new ArrayList<>();
                for (AccessibilityServiceInfo activeService : activeServices) {
                    if (isIgnorableService(activeService)) {
                        ignoredServices.add(activeService);
                    }
                }

                if (!CollectionUtils.isNullOrEmpty(ignoredServices)) {
                    activeServices.removeAll(ignoredServices);
                }
                return activeServices;
            }
        }

        return activeServices;
    }

    /**
     * Get all ignorable services in a JSON file.
     */
    private static void loadIgnorableServices(Context context) {
        int a = 2 % 2;
        if (servicesLoaded) {
            return;
        }

        try {
            String json = AssetFileLoader.load(context, "ignorable_accessibility_services.json");
            JSONArray array = new JSONObject(json).optJSONArray("ignorableAccessibilityServices");
            if (array == null) {
                return;
            }

            int counter = stateC + 97;
            stateD = counter % 128;
            if (counter % 2 != 0) {
                if (array.length() == 0) {
                    return;
                }
            } else {
                int length = array.length();
                int trap = 32 / 0;
                if (length == 0) {
                    return;
                }
            }

            int i = 0;
            while (i < array.length()) {
                int step = stateD + 73;
                stateC = step % 128;
                if (step % 2 != 0) {
                    ignorableServices.add(array.optString(i));
                    i += 86;
                } else {
                    ignorableServices.add(array.optString(i));
                    i++;
                }
                int next = stateC + 79;
                stateD = next % 128;
                int nextParity = next % 2;
            }
            servicesLoaded = true;
        } catch (JSONException ex) {
            servicesLoaded = false;
            int i2 = -64 - (ViewConfiguration.getTapTimeout() >> 16);
            byte b = (byte) KeyEvent.keyCodeFromString("");
            short s = (short) (122 - Color.argb(0, 0, 0, 0));
            int i3 = -511448348 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int i4 = -1966561001 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] objArr = new Object[1];
            decodeString(i2, b, s, i3, i4, objArr);
            String str = (String) objArr[0];
            Log.reportError();
        }
    }

    private static Object matchesIgnorableId(Object[] args) {
        AccessibilityServiceInfo serviceInfo = (AccessibilityServiceInfo) args[0];
        int a = 2 % 2;
        Iterator<String> filters = ignorableServices.iterator();
        int counter = stateC + 29;
        stateD = counter % 128;
        int parity = counter % 2;

        String filter;
        do {
            if (!filters.hasNext()) {
                return false;
            }
            int step = stateD + 13;
            stateC = step % 128;
            if (step % 2 != 0) {
                String skipped = filters.next();
                serviceInfo.getId();
                ((Object) null).hashCode();
                throw null;
            }
            filter = filters.next();
        } while (serviceInfo.getId() == null
                || !serviceInfo.getId().toLowerCase().contains(filter.toLowerCase()));

        return true;
    }

    private static boolean anyKeyFilterFlag(Context context) {
        int a = 2 % 2;
        int counter = stateD + 55;
        stateC = counter % 128;
        int parity = counter % 2;
        List<AccessibilityServiceInfo> services = getEnabledServices(context);
        if (!CollectionUtils.isNullOrEmpty(services)) {
            for (AccessibilityServiceInfo service : services) {
                int flag = service.flags & AccessibilityServiceInfo.FLAG_REQUEST_TOUCH_EXPLORATION_MODE;
                if (flag != AccessibilityServiceInfo.FLAG_REQUEST_TOUCH_EXPLORATION_MODE) {
                    int step = stateD + 65;
                    stateC = step % 128;
                    int stepParity = step % 2;
                    if (flag == 0) {
                        continue;
                    }
                }
                return true;
            }
            return false;
        }

        int current = stateD;
        int next = current + 95;
        stateC = next % 128;
        int nextParity = next % 2;
        int last = current + 67;
        stateC = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Decodes an obfuscated string into output[0].
     */
    private static void decodeString(int keyCode, byte lastChar, short shiftSize, int offset,
            int stage, Object[] output) {
        try {
            int a = 2 % 2;
            DecodeState con = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int key = mixKey;
            Throwable error;
            decode: {
                int byteVal;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = keyCode;
                    Object method = MethodCache.getCachedMethod(-729663040);
                    if (method == null) {
                        int nameLength = 21 - TextUtils.indexOf("", "");
                        char nameKey = (char) TextUtils.getOffsetBefore("", 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1990;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.loadMethod(nameLength, nameKey, nameOffset, 1090996021, false,
                                unscrambleString(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{int.class, int.class});
                    }
                    byteVal = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }

                int size;
                if (byteVal == -1) {
                    int counter = stateA + 79;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    size = 1;
                } else {
                    size = 0;
                }

                if (size != 0) {
                    int counter = stateA;
                    int next = counter + 7;
                    stateB = next % 128;
                    int parity = next % 2;
                    byte[] bT = byteTable;
                    if (bT != null) {
                        int length = bT.length;
                        byte[] tmp = new byte[length];
                        counter += 41;
                        stateB = counter % 128;
                        int counterParity = counter % 2;
                        int index = 0;
                        while (index < length) {
                            byte raw = bT[index];
                            byte decoded;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodCache.getCachedMethod(-427550175);
                                if (method == null) {
                                    int nameLength = 36 - TextUtils.getTrimmedLength("");
                                    char nameKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                    int nameOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 374;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.loadMethod(nameLength, nameKey, nameOffset, 1929471188,
                                            false, unscrambleString(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                            new Class[]{int.class});
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            tmp[index] = decoded;
                            index++;
                            int step = stateA + 41;
                            stateB = step % 128;
                            int stepParity = step % 2;
                        }
                        bT = tmp;
                    }

                    if (bT != null) {
                        byte[] table = byteTable;
                        int offsetValue = offsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetValue;
                            args[0] = offset;
                            Object method = MethodCache.getCachedMethod(-729663040);
                            if (method == null) {
                                int nameLength = 21 - (ViewConfiguration.getTouchSlop() >> 8);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char nameKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                int nameOffset = android.os.Process.getGidForName("") + 1992;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.loadMethod(nameLength, nameKey, nameOffset, 1090996021, false,
                                        unscrambleString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        byteVal = (byte) ((byte) (int) (table[position] ^ 0xd630b6129f60ae77L)
                                + (int) (mixKey ^ 0xd630b6129f60ae77L));
                    } else {
                        byteVal = (short) ((short) (int) (shortTable[offset
                                + (int) (offsetKey ^ 0xd630b6129f60ae77L)] ^ 0xd630b6129f60ae77L)
                                + (int) (mixKey ^ 0xd630b6129f60ae77L));
                    }
                }

                if (byteVal > 0) {
                    con.index = offset + byteVal - 2
                            + (int) (offsetKey ^ 0xd630b6129f60ae77L) + size;
                    int keyC = stringKeyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = keyC;
                        args[1] = stage;
                        args[0] = con;
                        Object method = MethodCache.getCachedMethod(-122676799);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 35;
                            char nameKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int nameOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 338;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.loadMethod(nameLength, nameKey, nameOffset, 1832216372, false,
                                    unscrambleString(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(con.current);
                    con.previous = con.current;

                    byte[] bT = byteTable;
                    if (bT != null) {
                        int counter = stateA + 77;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        int length = bT.length;
                        byte[] tmp = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int step = stateA + 47;
                            stateB = step % 128;
                            if (step % 2 == 0) {
                                tmp[index] = (byte) (int) (bT[index] - -3012707959611281801L);
                                continue;
                            }
                            tmp[index] = (byte) (int) (bT[index] ^ 0xd630b6129f60ae77L);
                            index++;
                        }
                        bT = tmp;
                    }
                    int dataSize = bT != null ? 1 : 0;
                    con.count = 1;
                    while (con.count < byteVal) {
                        if (dataSize != 1) {
                            short value = (short) (int) (shortTable[con.index--] ^ 0xd630b6129f60ae77L);
                            con.current = (char) (con.previous + ((short) (value + shiftSize) ^ lastChar));
                        } else {
                            byte value = (byte) (int) (byteTable[con.index--] ^ 0xd630b6129f60ae77L);
                            con.current = (char) (con.previous + ((byte) (value + shiftSize) ^ lastChar));
                        }
                        sb.append(con.current);
                        con.previous = con.current;
                        con.count++;
                    }
                }
                output[0] = sb.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initConstants() {
        offsetKey = -2128823445;
        mixKey = -1621053915;
        stringKeyC = -363333283;
        byteTable = new byte[] {
        };
    }

    private static boolean isIgnorableService(AccessibilityServiceInfo service) {
        return (boolean) matchesFilter(new Object[] {service}, -295757489, 295757489,
                (int) System.currentTimeMillis());
    }

    /**
     * Builds a reflective member name from the decode table.
     */
    private static String unscrambleString(short keycode, short state, byte modifierState) {
        int i = 4 - state * 3;
        byte[] value = decodeTable;
        int m = modifierState + 68;
        int count = keycode * 4;
        byte[] res = new byte[count + 1];
        int s;
        if (value == null) {
            s = 0;
            i++;
            m += count;
        } else {
            s = 0;
        }
        while (true) {
            res[s] = (byte) m;
            if (s == count) {
                return new String(res, 0);
            }
            s++;
            byte b = value[i];
            i++;
            m += b;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
