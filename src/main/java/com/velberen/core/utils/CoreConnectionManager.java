/*
 * Reports the device's connectivity and relays connectivity-change broadcasts. The query methods
 * ask the ConnectivityManager for the active network and test its type and connected flag. The
 * inner receiver acts only when the manager's active flag is set and the intent's action is
 * CONNECTIVITY_ACTION. It then copies the state, both network infos, a reason string and the
 * failover flag into the instance fields through the static accessors, and posts one Message to
 * each registered Handler. setTimestamp stores a round-trip latency in a static field shared by
 * all instances and passes it to a new ThreadManager.
 */
package com.velberen.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public class CoreConnectionManager implements ConnectionManager {

    /**
     * The tag comes from the ConnectionManager interface's canonical name, not this class's. The
     * receiver calls getTag before each Log call.
     */
    private static final String TAG = ConnectionManager.class.getCanonicalName();

    /**
     * Stays UNKNOWN until the receiver handles its first connectivity broadcast while active.
     * After that it is only ever CONNECTED or NOT_CONNECTED.
     */
    private State state = State.UNKNOWN;
    private String extraReason;
    private NetworkInfo networkInfo;
    /**
     * The second network named by EXTRA_OTHER_NETWORK_INFO, for example during a handover. It is
     * null when the broadcast carries none.
     */
    private NetworkInfo otherNetworkInfo;
    private boolean failover;
    /**
     * Gates onReceive: while false, connectivity broadcasts leave every field untouched and only
     * reach the warn log.
     */
    private boolean active;

    /**
     * Static, so one value is shared by every instance. -1 means no measurement;
     * setTimestamp(null) puts it back to -1.
     */
    private static long latency = -1;

    /**
     * Maps each listener Handler to the what code used when a Message is obtained for it in
     * onReceive.
     */
    private final HashMap<Handler, Integer> handlers = new HashMap<>();
    private final ConnectivityBroadcastReceiver receiver = new ConnectivityBroadcastReceiver();

    /**
     * Used for message.obj, so handlers get the NetworkInfo carried by the intent itself rather
     * than the stored field.
     */
    private static NetworkInfo getNetworkInfoExtra(Intent intent) {
        return (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
    }

    /**
     * Unlike the other checks, this one does not test isConnected, so any active network of type
     * WIFI counts. It also calls getSystemService directly instead of going through
     * getActiveNetworkInfo.
     */
    @Override
    public final boolean isWifiConnected(final Context context) {
        if (context == null) {
            return false;
        }
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkinfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkinfo != null
                && activeNetworkinfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True only when the active network exists, is connected and is TYPE_MOBILE. A null context or
     * a missing active network gives false.
     */
    @Override
    public final boolean isMobileConnected(final Context context) {
        if (context == null) {
            return false;
        }
        final NetworkInfo networkInfo =
                getActiveNetworkInfo(context);
        return networkInfo != null
                && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Returns null for a null context, a missing ConnectivityManager or no active network. Every
     * caller treats null as not connected.
     */
    private static NetworkInfo getActiveNetworkInfo(final Context context) {
        if (context == null) {
            return null;
        }
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    @Override
    public final boolean isConnected(final Context context) {
        if (context == null)
            return false;

        final NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * There is no context check here, because getActiveNetworkInfo already returns null for a null
     * context, which makes the result false.
     */
    @Override
    public final boolean isBluetoothConnected(final Context context) {
        final NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null
                && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH;
    }

    /**
     * Fast means the mapped ConnectionType is WIFI or 4G. For example, a connected mobile network
     * with subtype LTE maps to CONNECTION_4G and returns true. EDGE maps to CONNECTION_2G and
     * returns false, and a missing or disconnected network returns false.
     */
    public final boolean isConnectedToFastNetwork(final Context context) {
        if (context != null) {
            final NetworkInfo networkInfo =
                    getActiveNetworkInfo(context);
            if (networkInfo != null && networkInfo.isConnected()) {
                final ConnectionType type =
                        getConnectionType(networkInfo.getType(), networkInfo.getSubtype());
                if (type == ConnectionType.CONNECTION_WIFI ||
                        type == ConnectionType.CONNECTION_4G) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null clears the stored latency. A non-null value is stored, then handed to a ThreadManager
     * so it can adjust thread count and speed.
     */
    @Override
    public final void setTimestamp(Long roundTripTime) {
        if (roundTripTime == null) {
            latency = -1;
            LatencyAlgorithm.LatencySpeed speed = LatencyAlgorithm.LatencySpeed.SLOW;
        } else {
            latency = roundTripTime;

            // A fresh ThreadManager is created on every call, and updateThreadCount runs before
            // updateSpeed.
            final ThreadManager threadManager = new ThreadManager();
            threadManager.updateThreadCount(latency);
            threadManager.updateSpeed(latency);
        }
    }

    /**
     * Any WIFI network maps to CONNECTION_WIFI whatever its subtype. Mobile networks are bucketed
     * by radio subtype, and every other network type gives CONNECTION_UNKNOWN.
     */
    private static ConnectionType getConnectionType(
            final int type,
            final int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return ConnectionType.CONNECTION_WIFI;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // The grouping is coarse. For example, EVDO_0 gives 3G but EVDO_A and EVDO_B give 4G,
            // and UMTS, EHRPD and all HSPA variants also count as 4G, so isConnectedToFastNetwork
            // accepts them.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return ConnectionType.CONNECTION_2G;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return ConnectionType.CONNECTION_2G;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return ConnectionType.CONNECTION_2G;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return ConnectionType.CONNECTION_3G;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return ConnectionType.CONNECTION_2G;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return ConnectionType.CONNECTION_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return ConnectionType.CONNECTION_4G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return ConnectionType.CONNECTION_4G;
                // Any mobile subtype not listed above falls out of the switch and gives
                // CONNECTION_UNKNOWN, which isConnectedToFastNetwork treats as slow.
                default:
                    break;
            }
        }
        return ConnectionType.CONNECTION_UNKNOWN;
    }

    /**
     * These static accessors take the manager explicitly. The inner receiver reads and writes the
     * outer instance's fields through them, always passing CoreConnectionManager.this.
     */
    static String getTag() {
        return TAG;
    }

    static void setState(CoreConnectionManager manager, State state) {
        manager.state = state;
    }

    static void setExtraReason(CoreConnectionManager manager, String extraReason) {
        manager.extraReason = extraReason;
    }

    static void setOtherNetworkInfo(CoreConnectionManager manager, NetworkInfo otherNetworkInfo) {
        manager.otherNetworkInfo = otherNetworkInfo;
    }

    static void setNetworkInfo(CoreConnectionManager manager, NetworkInfo networkInfo) {
        manager.networkInfo = networkInfo;
    }

    static void setFailover(CoreConnectionManager manager, boolean failover) {
        manager.failover = failover;
    }

    static State getState(CoreConnectionManager manager) {
        return manager.state;
    }

    static NetworkInfo getOtherNetworkInfo(CoreConnectionManager manager) {
        return manager.otherNetworkInfo;
    }

    static NetworkInfo getNetworkInfo(CoreConnectionManager manager) {
        return manager.networkInfo;
    }

    static boolean isActive(CoreConnectionManager manager) {
        return manager.active;
    }

    static HashMap<Handler, Integer> getHandlers(CoreConnectionManager manager) {
        return manager.handlers;
    }

    /**
     * A non-static inner class, so each receiver is bound to the manager that created it and
     * writes that manager's state.
     */
    class ConnectivityBroadcastReceiver extends BroadcastReceiver {

        private static final byte[] DECODE_BYTES = {};
        private static final int DECODE_BASE = 236;
        private static int decodeCounterA = 0;
        private static int decodeCounterB = 1;
        private static long decodeKey = 1246612426704999538L;

        /**
         * Decodes an obfuscated string from the given seed and characters into result[0].
         */
        private static void decodeString(int seed, char[] chars, Object[] result) {
            int unused = 2 % 2;
            RemoteActionCompatParcelizer cursor = new RemoteActionCompatParcelizer();
            cursor.ArtificialStackFrames = seed;
            // Works in two passes over chars. The first turns each char into a long through a
            // reflectively obtained method and combines it with decodeKey into values. The second
            // narrows each long to a char and builds the String stored in result[0].
            int length = chars.length;
            long[] values = new long[length];
            // cursor.a is the index shared by both passes. This method only resets it to 0, so
            // each pass advances only when the reflective call invoked with cursor changes it.
            cursor.a = 0;
            // The two static counters are updated on every step, and the parity of their sum picks
            // the branch. The two first-pass branches combine the looked-up long with decodeKey
            // differently: an addition with an OR in one, an XOR in the other.
            int step = decodeCounterB + 111;
            decodeCounterA = step % 128;
            if (step % 2 != 0) {
                int ignored = 5 / 5;
            }
            Throwable failure;
            while (true) {
                if (cursor.a >= chars.length) {
                    char[] decoded = new char[length];
                    cursor.a = 0;
                    while (true) {
                        if (cursor.a >= chars.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int branch = decodeCounterB + 77;
                        decodeCounterA = branch % 128;
                        if (branch % 2 != 0) {
                            decoded[cursor.a] = (char) (int) values[cursor.a];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int first = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 22;
                                    int second = 659 - TextUtils.lastIndexOf("", '0');
                                    char third = (char) (23601 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                            decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            throw null;
                        }
                        decoded[cursor.a] = (char) (int) values[cursor.a];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int first = 21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                int second = 660 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char third = (char) (23601 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                        decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                // Same parity scheme as the second pass. Each branch looks up its conversion
                // method by id first and builds it from computed arguments only when that lookup
                // returns null.
                int branch = decodeCounterA + 17;
                decodeCounterB = branch % 128;
                if (branch % 2 == 0) {
                    int index = cursor.a;
                    char current = chars[cursor.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(38
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    331 - AndroidCharacter.getMirror('0'), (char) View.resolveSizeAndState(0, 0, 0),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[index] = longValue + (decodeKey | 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int first = 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int second = 659 - TextUtils.indexOf("", '0');
                            char third = (char) (23601 - View.MeasureSpec.getMode(0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                } else {
                    int index = cursor.a;
                    char current = chars[cursor.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(37 - TextUtils.getOffsetBefore("", 0),
                                    283 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[index] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int first = TextUtils.getOffsetAfter("", 0) + 21;
                            int second = 659 - TextUtils.lastIndexOf("", '0');
                            char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23601);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                    decodeName(zero, minusOne, (byte) (minusOne + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                break;
            }
            // Any throwable from a lookup or invoke ends decoding. If it has a cause, such as the
            // target exception wrapped by Method.invoke, the cause is rethrown; otherwise the
            // throwable itself is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                rethrow(cause);
            }
            rethrow(failure);
        }

        // Rethrows any throwable unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
            // The cast to T is erased at runtime, so a checked exception escapes a method whose
            // signature declares none.
            throw (T) throwable;
        }

        private static String decodeName(short base, short offset, int count) {
            int index = offset + 4;
            byte[] source = DECODE_BYTES;
            int scaled = count * 3;
            int value = base * 3 + 100;
            byte[] bytes = new byte[1 - scaled];
            int last = 0 - scaled;
            int position;
            if (source == null) {
                value += index;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                bytes[position] = (byte) value;
                if (position == last) {
                    return new String(bytes, 0);
                }
                position++;
                value = source[index] + value;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // First, a debug pass over every extra key, or a single debug call when the intent has
            // no extras, before any state changes.
            final Bundle extras = intent.getExtras();

            if (extras != null) {
                for (String s : extras.keySet()) {
                    CoreConnectionManager.getTag();
                    extras.get(s);
                    Log.d();
                }
            } else {
                CoreConnectionManager.getTag();
                Log.d();
            }

            // Both conditions must hold: the action must be CONNECTIVITY_ACTION and the manager
            // must be active. Any other action, or an inactive manager, goes to the warn branch
            // and leaves state and handlers untouched.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION) && isActive(CoreConnectionManager.this)) {
                // EXTRA_NO_CONNECTIVITY true gives NOT_CONNECTED; false or absent gives CONNECTED.
                // So a broadcast about one network dropping while another stays up still yields
                // CONNECTED.
                setState(CoreConnectionManager.this, intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) ? State.NOT_CONNECTED : State.CONNECTED);
                setNetworkInfo(CoreConnectionManager.this, (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO));
                setOtherNetworkInfo(CoreConnectionManager.this, (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO));
                // The key for the reason extra is built at runtime by decodeString into
                // decoded[0], then interned before the lookup. The seed subtracts the process id
                // shifted right by 22 from a fixed base.
                final Object[] decoded = new Object[1];
                decodeString(34981 - (android.os.Process.myPid() >> 22), new char[]{}, decoded);
                setExtraReason(CoreConnectionManager.this, intent.getStringExtra(((String) decoded[0]).intern()));
                // Defaults to false when the broadcast has no failover extra.
                setFailover(CoreConnectionManager.this, intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false));
                CoreConnectionManager.getTag();
                CoreConnectionManager.getNetworkInfo(CoreConnectionManager.this);
                if (getOtherNetworkInfo(CoreConnectionManager.this) != null) {
                    getOtherNetworkInfo(CoreConnectionManager.this);
                }
                getState(CoreConnectionManager.this);
                Log.d();
                // Every registered handler gets its own Message. Its what is the Integer mapped to
                // that handler, arg1 is the State ordinal, and obj is the intent's NetworkInfo.
                // Because arg1 is an ordinal, reordering the State constants changes what
                // receivers decode.
                for (Handler handler : CoreConnectionManager.getHandlers(CoreConnectionManager.this).keySet()) {
                    final Message message = Message.obtain(handler, CoreConnectionManager.getHandlers(CoreConnectionManager.this).get(handler));
                    message.arg1 = CoreConnectionManager.getState(CoreConnectionManager.this).ordinal();
                    message.obj = getNetworkInfoExtra(intent);
                    handler.sendMessage(message);
                }
            } else {
                // Warn path for other actions or an inactive manager. It reads the current state
                // for logging only.
                CoreConnectionManager.getTag();
                CoreConnectionManager.getState(CoreConnectionManager.this);
                Log.w();
            }
        }
    }
}
