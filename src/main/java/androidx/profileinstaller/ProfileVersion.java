package androidx.profileinstaller;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;

import decoding.CharCursor;
import o.MediaBrowserCompat;

public class ProfileVersion {
    private static long ICustomTabsService;
    private static final byte[] $$a = {};
    private static final int $$b;
    private static int $10;
    private static int $11;
    private static int ICustomTabsCallback_Parcel;
    private static int ICustomTabsServiceStubProxy;
    static final byte[] ICustomTabsServiceStub;
    static final byte[] ICustomTabsCallbackStubProxy;
    static final byte[] ICustomTabsCallback;
    static final byte[] CoroutineDebuggingKt;
    static final byte[] a;
    static final byte[] ArtificialStackFrames;
    static final byte[] ICustomTabsCallbackStub;

    static {
        $$b = 105;
        $10 = 0;
        $11 = 1;
        ICustomTabsCallback_Parcel = 0;
        ICustomTabsServiceStubProxy = 1;
        ICustomTabsCallback();
        ICustomTabsServiceStub = new byte[]{};
        ICustomTabsCallbackStubProxy = new byte[]{};
        ICustomTabsCallback = new byte[]{};
        CoroutineDebuggingKt = new byte[]{};
        a = new byte[]{};
        ArtificialStackFrames = new byte[]{};
        ICustomTabsCallbackStub = new byte[]{};
        int counter = ICustomTabsCallback_Parcel + 103;
        ICustomTabsServiceStubProxy = counter % 128;
        int counterParity = counter % 2;
    }

    static String ArtificialStackFrames(byte[] version) {
        int parity = 2 % 2;
        if (!Arrays.equals(version, a)) {
            if (Arrays.equals(version, CoroutineDebuggingKt)) {
                int counter = ICustomTabsServiceStubProxy + 59;
                ICustomTabsCallback_Parcel = counter % 128;
                String decoded;
                if (counter % 2 != 0) {
                    int seed = 1 % KeyEvent.getDeadChar(1, 1);
                    char[] encoded = {};
                    Object[] result = new Object[1];
                    b(seed, encoded, result);
                    decoded = ((String) result[0]).intern();
                } else {
                    int seed = 1 - KeyEvent.getDeadChar(0, 0);
                    char[] encoded = {};
                    Object[] result = new Object[1];
                    b(seed, encoded, result);
                    decoded = ((String) result[0]).intern();
                }
                return decoded;
            }
            return "!";
        }
        int counter = ICustomTabsCallback_Parcel + 23;
        ICustomTabsServiceStubProxy = counter % 128;
        int counterParity = counter % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int seed = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        b(seed, encoded, result);
        return ((String) result[0]).intern();
    }

    // Decodes the given characters through reflectively resolved helpers; the text is stored in result[0].
    private static void b(int seed, char[] encoded, Object[] result) {
        try {
            int parity = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] chars = CharCursor.prepare(ICustomTabsService ^ 0xfd7ea5f3076c89feL, encoded, seed);
            cursor.position = 4;
            int counter = $11 + 105;
            $10 = counter % 128;
            int counterParity = counter % 2;
            while (cursor.position < chars.length) {
                int loopCounter = $10 + 121;
                $11 = loopCounter % 128;
                int loopParity = loopCounter % 2;
                cursor.offset = cursor.position - 4;
                int index = cursor.position;
                long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
                long offset = cursor.offset;
                long key = ICustomTabsService;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int first = 24 - ExpandableListView.getPackedPositionChild(0L);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int second = 1835 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char marker = (char) (38002 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte nameOffset = (byte) 0;
                            byte nameLength = (byte) nameOffset;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1668763518, false,
                                    $$c(nameOffset, nameLength, (byte) nameLength), new Class[]{long.class, long.class, long.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    chars[index] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int first = 31 - View.MeasureSpec.getMode(0);
                            int second = 436 - Color.alpha(0);
                            char marker = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 31774);
                            byte nameOffset = (byte) ($$b & 7);
                            byte nameLength = (byte) (nameOffset - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -2022676224, false,
                                    $$c(nameOffset, nameLength, (byte) nameLength), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static void ICustomTabsCallback() {
        ICustomTabsService = 2290840054892545897L;
    }

    // Builds a name by accumulating the bytes of $$a starting at the given position.
    private static String $$c(int offset, byte length, short start) {
        int index = start * 4 + 4;
        int value = 120 - offset * 2;
        int last = length * 3;
        byte[] table = $$a;
        byte[] out = new byte[last + 1];
        int pos;
        if (table == null) {
            int previous = index;
            index++;
            value += previous;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte step = table[index];
            pos++;
            index++;
            value = step + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
