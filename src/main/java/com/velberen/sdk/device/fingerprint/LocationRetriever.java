/*
 * Collects a device location from the platform LocationManager using the GPS and network providers
 * and writes it, with a status code, into a caller-supplied GeoLocationInfo buffer, notifying an
 * optional listener after each write. queryLocation stores the context, buffer and time and
 * accuracy limits, seeds lastLocation from each provider's last known fix, publishes it and then
 * starts live updates. LocationUpdateListener stores every new fix; a fix that is recent and
 * accurate enough stops the updates and starts a silence period. TimeoutHandler ends a search that
 * found no such fix, and SilenceExpiredHandler restarts updates once the silence is over. Several
 * private operations are reached through dispatch, and static counters kept modulo 128 pick
 * between branches on each call.
 */
package com.velberen.sdk.device.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

class LocationRetriever {
    /**
     * Source of the round keys for decodeStrings; each entry is passed through a reflectively
     * loaded int-to-int method before use.
     */
    private static int[] idTable = {};
    /**
     * decodeTable supplies the successive byte deltas read by buildName. counterA and counterB are
     * rolling values modulo 128 advanced by decodeStrings, and stateIndexA and stateIndexB are
     * advanced the same way by the location methods; the parity of a new value picks which branch
     * runs.
     */
    private static final byte[] decodeTable = {}; private static final int keyBase = 190; private static int counterB = 0; private static int counterA = 1; private static int stateIndexB = 0; private static int stateIndexA = 1;

    // Decrypts a string from packed int data through reflectively resolved cipher rounds.
    private static void decodeStrings(int count, int[] data, Object[] out) {
        // Any failure inside the labelled blocks is stored in failure and rethrown after them,
        // unwrapping getCause so the exception thrown inside a reflective call surfaces instead of
        // its InvocationTargetException wrapper; the outer catch passes everything through
        // sneakyThrow unchecked.
        try {
            int parity = 2 % 2;
            // The CipherState carries the block index and the two 32-bit halves keyB and keyC, and
            // is handed as an argument to the reflective round and step methods.
            CipherState algorithm = new CipherState();
            // One 64-bit block as four 16-bit chars, reused for every block.
            char[] block = new char[4];
            // Each int yields two chars, so a pair of ints gives four chars; only the first count
            // chars reach the result.
            char[] chars = new char[data.length * 2];
            // First pass: every idTable entry is mapped through the method cached under
            // -1091570964 into a new array.
            int[] decoded = idTable;
            Throwable failure;
            decode: {
                if (decoded != null) {
                    int next = counterA + 75;
                    counterB = next % 128;
                    int length;
                    int[] copy;
                    int index;
                    // The starting index, 1 or 0, follows the parity of the counter; a slot that
                    // is skipped stays zero in the new array.
                    if (next % 2 != 0) {
                        length = decoded.length;
                        copy = new int[length];
                        index = 1;
                    } else {
                        length = decoded.length;
                        copy = new int[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        int entry = decoded[index];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            // A cache miss loads the method with MethodCache.load; its length,
                            // offset and key arguments are computed from platform calls on empty
                            // or zero inputs, and each fallback path computes them in its own way.
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int nameLength = 15 - TextUtils.getCapsMode("", 0, 0);
                                int nameOffset = 596 - (byte) KeyEvent.getModifierMetaStateMask();
                                char nameKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54782);
                                byte zero = (byte) 0;
                                method = MethodCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                                        buildName(zero, (byte) (zero | 6), zero), new Class[]{int.class});
                            }
                            // Invoking with a null receiver requires the loaded method to be
                            // static; its Integer result is unboxed into the new array.
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        copy[index] = value;
                    }
                    // Only the length of this mapped array is used below, to size keys; the key
                    // values come from the second pass over idTable.
                    decoded = copy;
                }
                int length = decoded.length;
                int[] keys = new int[length];
                // Second pass over idTable, mapped through the same cached method; its result is
                // copied into keys.
                int[] source = idTable;
                if (source != null) {
                    int next = counterA + 75;
                    counterB = next % 128;
                    int sourceLength;
                    int[] converted;
                    int index;
                    if (next % 2 != 0) {
                        sourceLength = source.length;
                        converted = new int[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        converted = new int[sourceLength];
                        index = 0;
                    }
                    // The odd and even branches map an entry the same way and differ only in how
                    // the load arguments are computed on a cache miss.
                    while (index < sourceLength) {
                        int step = counterA + 103;
                        counterB = step % 128;
                        if (step % 2 != 0) {
                            int entry = source[index];
                            int value;
                            try {
                                Object[] callArgs = {entry};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int nameLength = Color.red(0) + 15;
                                    float origin = PointF.length(0.0F, 0.0F);
                                    int nameOffset = (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 597;
                                    char nameKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 54783);
                                    byte zero = (byte) 0;
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                                            buildName(zero, (byte) (zero | 6), zero), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[index] = value;
                            continue;
                        }
                        int entry = source[index];
                        int value;
                        try {
                            Object[] callArgs = {entry};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 15;
                                int nameOffset = 597 - (android.os.Process.myPid() >> 22);
                                char nameKey = (char) (54781 - MotionEvent.axisFromString(""));
                                byte zero = (byte) 0;
                                method = MethodCache.load(nameLength, nameOffset, nameKey, 1512481468, false,
                                        buildName(zero, (byte) (zero | 6), zero), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        converted[index] = value;
                        index++;
                    }
                    source = converted;
                }
                // keys must hold at least 18 words, because the rounds read keys[0] to keys[15]
                // and the output step reads keys[16] and keys[17].
                System.arraycopy(source, 0, keys, 0, length);
                algorithm.index = 0;
                // Each pass handles two ints of data as one 64-bit block: each int splits into its
                // high and low chars, so 0x12345678 gives 0x1234 and 0x5678, and recombining them
                // restores keyB as the left half and keyC as the right.
                rounds: while (true) {
                    if (algorithm.index < data.length) {
                        block[0] = (char) (data[algorithm.index] >> 16);
                        block[1] = (char) data[algorithm.index];
                        block[2] = (char) (data[algorithm.index + 1] >> 16);
                        block[3] = (char) data[algorithm.index + 1];
                        algorithm.keyB = (block[0] << 16) + block[1];
                        algorithm.keyC = (block[2] << 16) + block[3];
                        CipherState.rotateKeys(keys);
                        int next = counterA + 63;
                        counterB = next % 128;
                        int nextParity = next % 2;
                        int round = 0;
                        // Feistel-style rounds: keyB is xored with that round's key word and
                        // mixed, the reflective round method combines the result with the state,
                        // and the halves then shift so the old keyC becomes keyB and the round
                        // output becomes keyC.
                        while (round < 16) {
                            int step = counterB + 73;
                            counterA = step % 128;
                            if (step % 2 == 0) {
                                algorithm.keyB ^= keys[round];
                                int mixed = CipherState.mix(algorithm.keyB);
                                int value;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = algorithm;
                                    callArgs[2] = algorithm;
                                    callArgs[1] = mixed;
                                    callArgs[0] = algorithm;
                                    Object method = MethodCache.get(-359089511);
                                    if (method == null) {
                                        int nameLength = 29 - TextUtils.indexOf("", "");
                                        int nameOffset = KeyEvent.keyCodeFromString("") + 1754;
                                        char nameKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        method = MethodCache.load(nameLength, nameOffset, nameKey, 240249545, false,
                                                buildName(zero, one, (byte) (one - 1)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break rounds;
                                }
                                algorithm.keyB = algorithm.keyC;
                                algorithm.keyC = value;
                                round += 80;
                                continue;
                            }
                            algorithm.keyB ^= keys[round];
                            int mixed = CipherState.mix(algorithm.keyB);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = algorithm;
                                callArgs[2] = algorithm;
                                callArgs[1] = mixed;
                                callArgs[0] = algorithm;
                                Object method = MethodCache.get(-359089511);
                                if (method == null) {
                                    int nameLength = 77 - AndroidCharacter.getMirror('0');
                                    long uptime = SystemClock.elapsedRealtime();
                                    int nameOffset = 1755 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                    char nameKey = (char) Drawable.resolveOpacity(0, 0);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, 240249545, false,
                                            buildName(zero, one, (byte) (one - 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // In this branch a failed round call is rethrown at once,
                                // unwrapped to its cause when one exists, rather than stored in
                                // failure.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            algorithm.keyB = algorithm.keyC;
                            algorithm.keyC = value;
                            round++;
                        }
                        // After the rounds the halves are swapped back and whitened with the last
                        // two key words, the usual output step of a Feistel network.
                        int swap = algorithm.keyB;
                        algorithm.keyB = algorithm.keyC;
                        algorithm.keyC = swap;
                        algorithm.keyC ^= keys[16];
                        algorithm.keyB ^= keys[17];
                        int left = algorithm.keyB;
                        int right = algorithm.keyC;
                        // The unsigned shift >>> makes the high char the top 16 bits of each half
                        // even when the half is negative.
                        block[0] = (char) (algorithm.keyB >>> 16);
                        block[1] = (char) algorithm.keyB;
                        block[2] = (char) (algorithm.keyC >>> 16);
                        block[3] = (char) algorithm.keyC;
                        CipherState.rotateKeys(keys);
                        // The four output chars go to positions index*2 through index*2+3, so the
                        // block taken from data[index] and data[index+1] lands at the matching
                        // place in chars.
                        chars[algorithm.index * 2] = block[0];
                        chars[(algorithm.index * 2) + 1] = block[1];
                        chars[algorithm.index * 2 + 2] = block[2];
                        chars[algorithm.index * 2 + 3] = block[3];
                        // Nothing else in the loop changes algorithm.index, so moving to the next
                        // block depends on this reflective step method, which receives the state
                        // twice.
                        try {
                            Object[] callArgs = {algorithm, algorithm};
                            Object method = MethodCache.get(-2047896294);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 24;
                                int nameOffset = TextUtils.getTrimmedLength("") + 914;
                                char nameKey = (char) (TextUtils.getCapsMode("", 0, 0) + 51742);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodCache.load(nameLength, nameOffset, nameKey, 1629930826, false,
                                        buildName(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // count must not exceed chars.length, which is twice data.length; the chars
                    // after count are dropped.
                    out[0] = new String(chars, 0, count);
                    return;
                }
            }
            // Reached only through break decode, or through the break that leaves the rounds loop,
            // after failure has been set.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Selects the operation encoded by the command, flags and token arguments.
    private static Object dispatch(Object[] args, int command, int flags, int token) {
        // The switch value reduces to command + flags for any token. The terms c&t&~f and c&(f|~t)
        // do not overlap and together equal c, so they add -783*c; ~flags*-783 adds 783*flags+783,
        // and the last term's -783 cancels it. For example, -2014532465 + 2014532467 = 2 selects
        // the listener case.
        int notCommand = ~command;
        int notToken = ~token;
        switch (command * 784 + flags * -782 + ~flags * -783 + ~(notCommand | notToken | flags) * -783
                + (notCommand | ~(flags | notToken)) * 783) {
            case 1:
                return checkFreshness(args);
            case 2:
                // Creates the update listener lazily and keeps it in the field, so every
                // requestLocationUpdates call and the later removeUpdates call use the same
                // instance; removeUpdates can only detach a listener that was registered as that
                // same object.
                LocationRetriever that = (LocationRetriever) args[0];
                int parity = 2 % 2;
                int next = stateIndexA + 85;
                stateIndexB = next % 128;
                int nextParity = next % 2;
                if (that.updateListener == null) {
                    that.updateListener = that.new LocationUpdateListener();
                    int step = stateIndexB + 111;
                    stateIndexA = step % 128;
                    int stepParity = step % 2;
                }
                return that.updateListener;
            case 3:
                return cancelAllRequests(args);
            default:
                return scheduleSilenceFor(args);
        }
    }

    /**
     * Log tag used by the error messages; the info messages pass the same literal directly.
     */
    private final String tag;
    /**
     * The what code that scheduleTimeout posts and cancelTimeout looks for and removes.
     */
    private final int timeoutWhat = 1200;
    /**
     * The what code posted by scheduleSilence and removed by cancelSilence.
     */
    private final int silenceMessage = 1201;
    private final int minTimeMillis = 30000;
    private final int minDistance = 10;
    private LocationManager locationManager = null;
    private LocationProvider gpsProvider = null;
    private LocationProvider networkProvider = null;
    private Context context = null;
    /**
     * Caller-owned buffer that putResult fills through setLocation with lastLocation and status.
     */
    private DeviceInfo.GeoLocationInfo locationInfo;
    /**
     * Set from t1 minutes in queryLocation and used as the delay of the timeout message.
     */
    private long intervalMillis = 0;
    /**
     * Set from t3 minutes and read by isFresh as the largest accepted fix age.
     */
    private long maxAgeMillis = 0;
    private long expiryMillis = 0;
    /**
     * Largest accepted Location.getAccuracy value, compared inclusively in isFresh.
     */
    private int maxAccuracy = 0;
    /**
     * Set from t2 minutes and used as the delay of the silence message.
     */
    private long timeoutMillis = 0;
    /**
     * Set when a provider is missing, disabled or refused by a SecurityException; when both flags
     * are true the status becomes 1.
     */
    private boolean gpsDenied;
    private boolean networkDenied;
    private Location lastLocation = null;
    private LocationUpdateListener updateListener = null;
    /**
     * Code passed with each result: 0 after a query or restart or a fresh fix, 1 when both
     * providers are unavailable, 4 when no GPS provider exists, and 3 or 5 after a timeout
     * depending on counter parity.
     */
    private int status = 0;

    LocationRetriever() {
        this.tag = "LocationRetriever";
    }

    /**
     * Entry point that sets up one search. Times arrive in minutes, except t4 in days: t1 = 2
     * gives an intervalMillis of 120000, and t4 = 1 gives 86400000.
     */
    final void queryLocation(Context context, long t1, long t2, long t3, long t4, int accuracy, DeviceInfo.GeoLocationInfo locationInfo, OnLocationDataChangedListener listener) {
        int parity = 2 % 2;
        int next = stateIndexA + 11;
        stateIndexB = next % 128;
        LogInstrumentation.i("LocationRetriever", "queryLocation");
        if (next % 2 != 0) {
            int fault = 87 / 0;
        }
        // A null buffer ends the call before any field changes, so no result is published and no
        // updates start.
        if (locationInfo == null) {
            int step = stateIndexB + 97;
            stateIndexA = step % 128;
            int stepParity = step % 2;
            LogInstrumentation.e("LocationRetriever", "mobile SDK: internal problem, queryLocation, null locationInfoBuffer");
            return;
        }
        this.status = 0;
        this.networkDenied = this.gpsDenied;
        this.context = context;
        this.locationInfo = locationInfo;
        this.dataListener = listener;
        // The service name comes from decodeStrings and is interned before getSystemService; the
        // cast needs that service to be a LocationManager, otherwise it throws ClassCastException.
        int nameLength = 56 - AndroidCharacter.getMirror('0');
        int[] serviceData = {};
        Object[] service = new Object[1];
        decodeStrings(nameLength, serviceData, service);
        LocationManager manager = this.locationManager = (LocationManager) context.getSystemService(((String) service[0]).intern());
        this.intervalMillis = t1 * 60000L;
        this.timeoutMillis = t2 * 60000L;
        this.maxAgeMillis = 60000L * t3;
        this.expiryMillis = 86400000L * t4;
        this.maxAccuracy = accuracy;
        // getProvider can throw SecurityException without location permission; the flag is set and
        // the method goes on so the network provider can still be tried.
        try {
            this.gpsProvider = manager.getProvider("gps");
            int providerStep = stateIndexB + 53;
            stateIndexA = providerStep % 128;
            if (providerStep % 2 == 0) {
                int remainder = 5 % 4;
            }
        } catch (SecurityException e) {
            this.gpsDenied = true;
        }
        // A missing GPS provider sets status 4 without marking GPS as denied, so the status stays
        // 4 unless both flags later become true.
        if (this.gpsProvider == null) {
            this.status = 4;
            int missingStep = stateIndexB + 69;
            stateIndexA = missingStep % 128;
            int missingParity = missingStep % 2;
        } else {
            if (!this.locationManager.isProviderEnabled("gps")) {
                int disabledStep = stateIndexB + 117;
                stateIndexA = disabledStep % 128;
                int disabledParity = disabledStep % 2;
                this.gpsDenied = true;
            }
            // The GPS last known fix is stored first; the network provider's last known location
            // is stored afterwards and so replaces it whenever that call returns.
            try {
                setLastLocation(this.locationManager.getLastKnownLocation("gps"));
            } catch (SecurityException e2) {
                this.gpsDenied = true;
            }
        }
        try {
            this.networkProvider = this.locationManager.getProvider("network");
            if (!this.locationManager.isProviderEnabled("network")) {
                this.networkDenied = true;
            }
            setLastLocation(this.locationManager.getLastKnownLocation("network"));
        } catch (SecurityException e3) {
            this.networkDenied = true;
        }
        if (this.gpsDenied) {
            int deniedStep = stateIndexA + 81;
            stateIndexB = deniedStep % 128;
            if (deniedStep % 2 != 0) {
                int fault = 66 / 0;
            }
            if (this.networkDenied) {
                this.status = 1;
            }
        }
        // Publishes the cached fix right away, before any live update arrives, and then starts the
        // live search.
        putResult();
        startLocationUpdates();
    }

    private LocationUpdateListener createListener() {
        // Command plus flags is 2, so this returns the single lazily created update listener.
        return (LocationUpdateListener) dispatch(new Object[]{this}, -2014532465, 2014532467, System.identityHashCode(this));
    }

    /**
     * Registers the shared listener on the main looper for each enabled provider, with a 30 s
     * minimum time and a 10 m minimum distance, and starts the timeout only if at least one
     * registration succeeded.
     */
    private void startLocationUpdates() {
        try {
            int parity = 2 % 2;
            int next = stateIndexB + 51;
            stateIndexA = next % 128;
            int branch = next % 2;
            LogInstrumentation.i("LocationRetriever", "startLocationUpdate");
            this.gpsDenied = this.networkDenied;
            try {
                this.gpsProvider = this.locationManager.getProvider("gps");
                if (branch == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            } catch (SecurityException e) {
                this.gpsDenied = true;
            }
            try {
                boolean flag = false;
                if (this.gpsProvider != null) {
                    int gpsStep = stateIndexA + 73;
                    stateIndexB = gpsStep % 128;
                    int gpsParity = gpsStep % 2;
                    if (this.locationManager.isProviderEnabled("gps")) {
                        // Updates go to the main looper, so onLocationChanged runs on the main
                        // thread whatever thread started the search.
                        this.locationManager.requestLocationUpdates("gps", 30000L, 10.0f, (LocationUpdateListener) dispatch(new Object[]{this}, -2014532465, 2014532467, System.identityHashCode(this)), Looper.getMainLooper());
                        flag = true;
                    } else {
                        this.gpsDenied = true;
                    }
                }
                try {
                    this.networkProvider = this.locationManager.getProvider("network");
                } catch (SecurityException e2) {
                    this.networkDenied = true;
                }
                // A missing or disabled network provider is marked denied; otherwise the same
                // listener instance is registered for it as well.
                if (this.networkProvider == null || !this.locationManager.isProviderEnabled("network")) {
                    this.networkDenied = true;
                } else {
                    this.locationManager.requestLocationUpdates("network", 30000L, 10.0f, (LocationUpdateListener) dispatch(new Object[]{this}, -2014532465, 2014532467, System.identityHashCode(this)), Looper.getMainLooper());
                    int networkStep = stateIndexA + 103;
                    stateIndexB = networkStep % 128;
                    int networkParity = networkStep % 2;
                    flag = true;
                }
                if (this.gpsDenied && this.networkDenied) {
                    this.status = 1;
                }
                // flag is true only when at least one provider was registered, so no timeout is
                // pending while nothing is listening.
                if (flag) {
                    int timeoutStep = stateIndexB + 31;
                    stateIndexA = timeoutStep % 128;
                    if (timeoutStep % 2 != 0) {
                        scheduleTimeout();
                        return;
                    }
                    scheduleTimeout();
                    ((Object) null).hashCode();
                    throw null;
                }
            } catch (SecurityException e) {
                // requestLocationUpdates can still throw SecurityException after the provider
                // checks; it is logged and no timeout is scheduled.
                LogInstrumentation.e(this.tag, "Cannot add listener: GPS Permissions not granted!");
            }
            int endStep = stateIndexB + 79;
            stateIndexA = endStep % 128;
            if (endStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The buffer is updated before the listener is called, so onLocationDataChanged always sees
     * the new location and status.
     */
    private void putResult() {
        int parity = 2 % 2;
        int next = stateIndexB + 11;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        LogInstrumentation.i("LocationRetriever", "putResult");
        this.locationInfo.setLocation(this.lastLocation, this.status);
        OnLocationDataChangedListener listener = this.dataListener;
        if (listener != null) {
            int step = stateIndexA + 9;
            stateIndexB = step % 128;
            int stepParity = step % 2;
            listener.onLocationDataChanged();
            if (stepParity != 0) {
                int fault = 50 / 0;
            }
        }
    }

    /**
     * Handles dispatch case 3: detaches the shared listener from the LocationManager, doing
     * nothing when either of them is null; it always returns null.
     */
    private static Object cancelAllRequests(Object[] args) {
        LocationRetriever that = (LocationRetriever) args[0];
        int parity = 2 % 2;
        int next = stateIndexB + 13;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        LogInstrumentation.i("LocationRetriever", "cancelAllRequests");
        LocationManager manager = that.locationManager;
        if (manager != null) {
            int step = stateIndexB + 53;
            int state = step % 128;
            stateIndexA = state;
            int stepParity = step % 2;
            LocationUpdateListener listener = that.updateListener;
            if (listener != null) {
                state += 77;
                stateIndexB = state % 128;
                int stateParity = state % 2;
                try {
                    manager.removeUpdates(listener);
                    return null;
                } catch (SecurityException e) {
                    LogInstrumentation.e(that.tag, "Cannot remove listener: GPS Permissions not granted!");
                    return null;
                }
            }
        }
        return null;
    }

    private void setLastLocation(Location location) {
        synchronized (this) {
            this.lastLocation = location;
        }
    }

    /**
     * A location is fresh when it is younger than maxAgeMillis, a strict comparison, and its
     * accuracy is at most maxAccuracy. For example, with a limit of 120000 ms and an accuracy
     * limit of 50, a fix 90 s old with accuracy 25 passes; null is never fresh.
     */
    private boolean isFresh(Location location) {
        int parity = 2 % 2;
        if (location != null) {
            int next = stateIndexA + 59;
            stateIndexB = next % 128;
            int nextParity = next % 2;
            if (System.currentTimeMillis() - location.getTime() < this.maxAgeMillis && location.getAccuracy() <= this.maxAccuracy) {
                return true;
            }
        }
        int step = stateIndexA + 75;
        stateIndexB = step % 128;
        int stepParity = step % 2;
        return false;
    }

    private void sendTimeoutOp() {
        // Command plus flags is 3, so this runs cancelAllRequests and removes the location
        // updates.
        dispatch(new Object[]{this}, 1667350531, -1667350528, System.identityHashCode(this));
    }

    /**
     * Handles dispatch case 1: args holds the retriever and the location, and the result comes
     * back boxed as a Boolean.
     */
    private static Object checkFreshness(Object[] args) {
        LocationRetriever that = (LocationRetriever) args[0];
        Location location = (Location) args[1];
        int parity = 2 % 2;
        int next = stateIndexB + 117;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        boolean fresh = that.isFresh(location);
        int step = stateIndexB + 125;
        stateIndexA = step % 128;
        int stepParity = step % 2;
        return fresh;
    }

    /**
     * Handles the default dispatch case, reached when command plus flags is 0, by restarting the
     * silence period.
     */
    private static Object scheduleSilenceFor(Object[] args) {
        LocationRetriever that = (LocationRetriever) args[0];
        int parity = 2 % 2;
        int next = stateIndexB + 3;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        that.scheduleSilence();
        int step = stateIndexA + 99;
        stateIndexB = step % 128;
        int stepParity = step % 2;
        return null;
    }

    /**
     * The one listener registered with every provider; owner points at the enclosing retriever,
     * and the private constructor means only dispatch case 2 creates it.
     */
    class LocationUpdateListener implements LocationListener {
        private LocationRetriever owner;

        private LocationUpdateListener() {
            this.owner = LocationRetriever.this;
        }

        @Override
        public void onLocationChanged(Location location) {
            LogInstrumentation.i("LocationRetriever", "onLocationChanged");
            LocationRetriever.setLastLocationOf(this.owner, location);
            if (((Boolean) dispatch(new Object[]{this.owner, getLastLocation(this.owner)}, -790036398, 790036399, (int) System.currentTimeMillis())).booleanValue()) {
                LocationRetriever.cancelAllRequestsOf(this.owner);
                LocationRetriever.cancelTimeoutOf(this.owner);
                dispatch(new Object[]{this.owner}, 21401656, -21401656, (int) System.currentTimeMillis());
                clearStatus(this.owner);
            }
            LocationRetriever.putResultOf(this.owner);
        }

        /**
         * Provider enable and disable events are ignored, so a provider switched off mid-search
         * affects the status only through the timeout.
         */
        @Override
        public void onProviderDisabled(String str) {
        }

        @Override
        public void onProviderEnabled(String str) {
        }

        @Override
        public void onStatusChanged(String str, int i, Bundle bundle) {
        }
    }

    /**
     * Called by putResult after the GeoLocationInfo buffer has been updated.
     */
    interface OnLocationDataChangedListener {
        void onLocationDataChanged();
    }

    /**
     * Runs when no fresh fix arrived within intervalMillis: clears pending messages, sets status 3
     * or 5, removes the updates through dispatch case 3, publishes the last fix and starts the
     * silence period, so nothing is requested again until the silence expires.
     */
    private void handleTimeout() {
        int parity = 2 % 2;
        int next = stateIndexA + 35;
        stateIndexB = next % 128;
        LogInstrumentation.i("LocationRetriever", "handleTimeout");
        cancelTimeout();
        cancelSilence();
        if (next % 2 != 0) {
            this.status = 5;
        } else {
            this.status = 3;
        }
        dispatch(new Object[]{this}, 1667350531, -1667350528, System.identityHashCode(this));
        putResult();
        scheduleSilence();
        int step = stateIndexB + 83;
        stateIndexA = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Ends the silence: clears both kinds of message, resets the status to 0 and registers for
     * updates again, so the search, then timeout or fresh fix, then silence cycle repeats.
     */
    private void handleSilenceExpired() {
        int parity = 2 % 2;
        int next = stateIndexA + 33;
        stateIndexB = next % 128;
        int nextParity = next % 2;
        LogInstrumentation.i("LocationRetriever", "handleSilenceExpired");
        cancelTimeout();
        cancelSilence();
        this.status = 0;
        startLocationUpdates();
        int step = stateIndexA + 83;
        stateIndexB = step % 128;
        int stepParity = step % 2;
    }

    /**
     * The existing timeout is cancelled first, so at most one timeout message is pending.
     */
    private void scheduleTimeout() {
        int parity = 2 % 2;
        int next = stateIndexB + 27;
        stateIndexA = next % 128;
        if (next % 2 == 0) {
            cancelTimeout();
            this.timeoutHandler.sendEmptyMessageDelayed(949, this.intervalMillis);
        } else {
            cancelTimeout();
            this.timeoutHandler.sendEmptyMessageDelayed(this.timeoutWhat, this.intervalMillis);
        }
        int step = stateIndexA + 35;
        stateIndexB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Removes only a pending message whose what code is timeoutWhat.
     */
    private void cancelTimeout() {
        int parity = 2 % 2;
        if (this.timeoutHandler.hasMessages(this.timeoutWhat)) {
            int next = stateIndexB + 63;
            stateIndexA = next % 128;
            int nextParity = next % 2;
            Handler handler = this.timeoutHandler;
            if (nextParity == 0) {
                handler.removeMessages(8525);
            } else {
                handler.removeMessages(this.timeoutWhat);
            }
            int step = stateIndexA + 123;
            stateIndexB = step % 128;
            int stepParity = step % 2;
        }
    }

    /**
     * Cancelling first keeps a single silence message pending; it fires after timeoutMillis.
     */
    private void scheduleSilence() {
        int parity = 2 % 2;
        int next = stateIndexB + 113;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        cancelSilence();
        this.silenceHandler.sendEmptyMessageDelayed(this.silenceMessage, this.timeoutMillis);
        int step = stateIndexB + 27;
        stateIndexA = step % 128;
        int stepParity = step % 2;
    }

    private void cancelSilence() {
        int parity = 2 % 2;
        int next = stateIndexA + 33;
        stateIndexB = next % 128;
        if (next % 2 != 0 ? this.silenceHandler.hasMessages(2337) : this.silenceHandler.hasMessages(this.silenceMessage)) {
            this.silenceHandler.removeMessages(this.silenceMessage);
            int step = stateIndexA + 39;
            stateIndexB = step % 128;
            int stepParity = step % 2;
        }
    }

    /**
     * Stops the search: cancels both messages, removes the updates and drops the manager, the
     * providers and both listeners, while lastLocation, locationInfo and context stay. A later
     * queryLocation sets everything up again, and dispatch case 2 then creates a new update
     * listener.
     */
    final void reset() {
        int parity = 2 % 2;
        int next = stateIndexB + 21;
        stateIndexA = next % 128;
        if (next % 2 != 0) {
            cancelTimeout();
            cancelSilence();
            dispatch(new Object[]{this}, 1667350531, -1667350528, System.identityHashCode(this));
            this.locationManager = null;
            this.gpsProvider = null;
            this.networkProvider = null;
            this.dataListener = null;
            this.updateListener = null;
            return;
        }
        cancelTimeout();
        cancelSilence();
        dispatch(new Object[]{this}, 1667350531, -1667350528, System.identityHashCode(this));
        this.locationManager = null;
        this.gpsProvider = null;
        this.networkProvider = null;
        this.dataListener = null;
        this.updateListener = null;
        throw null;
    }

    /**
     * Static accessors such as this one let the inner listener and the handlers reach the
     * retriever's private members.
     */
    static void cancelTimeoutOf(LocationRetriever locationRetriever) {
        int parity = 2 % 2;
        int next = stateIndexA + 51;
        stateIndexB = next % 128;
        int nextParity = next % 2;
        locationRetriever.cancelTimeout();
        if (nextParity != 0) {
            throw null;
        }
        int step = stateIndexA + 51;
        stateIndexB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void scheduleSilenceOf(LocationRetriever locationRetriever) {
        // Command plus flags is 0, so the default case restarts the silence period.
        dispatch(new Object[]{locationRetriever}, 21401656, -21401656, (int) System.currentTimeMillis());
    }

    static void setLastLocationOf(LocationRetriever locationRetriever, Location location) {
        int parity = 2 % 2;
        int next = stateIndexA + 49;
        stateIndexB = next % 128;
        int nextParity = next % 2;
        locationRetriever.setLastLocation(location);
        if (nextParity != 0) {
            throw null;
        }
        int step = stateIndexB + 107;
        stateIndexA = step % 128;
        int stepParity = step % 2;
    }

    static void putResultOf(LocationRetriever locationRetriever) {
        int parity = 2 % 2;
        int next = stateIndexB + 1;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        locationRetriever.putResult();
        if (nextParity == 0) {
            throw null;
        }
    }

    static boolean isFreshOf(LocationRetriever locationRetriever, Location location) {
        // Command plus flags is 1, so this runs checkFreshness and unboxes its Boolean.
        return (Boolean) dispatch(new Object[]{locationRetriever, location}, -790036398, 790036399, (int) System.currentTimeMillis());
    }

    static void handleTimeoutOf(LocationRetriever locationRetriever) {
        int parity = 2 % 2;
        int next = stateIndexB + 11;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        locationRetriever.handleTimeout();
        int step = stateIndexB + 15;
        stateIndexA = step % 128;
        int stepParity = step % 2;
    }

    static void handleSilenceExpiredOf(LocationRetriever locationRetriever) {
        int parity = 2 % 2;
        int next = stateIndexA + 73;
        stateIndexB = next % 128;
        int nextParity = next % 2;
        locationRetriever.handleSilenceExpired();
        int step = stateIndexA + 123;
        stateIndexB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void cancelAllRequestsOf(LocationRetriever locationRetriever) {
        int parity = 2 % 2;
        int next = stateIndexA + 17;
        stateIndexB = next % 128;
        if (next % 2 != 0) {
            // Command plus flags is 3, so both branches run cancelAllRequests.
            dispatch(new Object[]{locationRetriever}, 1667350531, -1667350528, System.identityHashCode(locationRetriever));
            throw null;
        }
        dispatch(new Object[]{locationRetriever}, 1667350531, -1667350528, System.identityHashCode(locationRetriever));
        int step = stateIndexB + 33;
        stateIndexA = step % 128;
        int stepParity = step % 2;
    }

    static void clearStatus(LocationRetriever locationRetriever) {
        int parity = 2 % 2;
        int next = stateIndexA + 1;
        int state = stateIndexB = next % 128;
        int nextParity = next % 2;
        locationRetriever.status = 0;
        int step = state + 87;
        stateIndexA = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Reads the field without the lock that setLastLocation takes; callers run on the main looper,
     * the same thread that delivers the updates.
     */
    static Location getLastLocation(LocationRetriever locationRetriever) {
        int parity = 2 % 2;
        int next = stateIndexB + 29;
        int state = stateIndexA = next % 128;
        int nextParity = next % 2;
        Location location = locationRetriever.lastLocation;
        int step = state + 63;
        stateIndexB = step % 128;
        int stepParity = step % 2;
        return location;
    }

    // Builds a member name from the byte table for reflective lookup.
    private static String buildName(int start, int shift, short size) {
        // The result holds size*3+1 bytes. The first byte starts from 116 minus shift, and each
        // later byte adds the next decodeTable entry, starting at index start*2+4.
        int last = size * 3;
        byte[] table = decodeTable;
        int position = start * 2 + 4;
        int value = 116 - shift;
        byte[] result = new byte[last + 1];
        int written;
        if (table == null) {
            written = 0;
            value = position + value;
            position++;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            if (written == last) {
                // String(byte[], int hibyte) uses 0 as the high byte, so each byte becomes one
                // char.
                return new String(result, 0);
            }
            written++;
            value += table[position];
            position++;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked ones included,
     * propagates without a throws clause; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the retriever weakly so a pending message does not keep it alive; every message it
     * receives triggers handleSilenceExpired, whatever its what code.
     */
    static class SilenceExpiredHandler extends Handler {
        private WeakReference<LocationRetriever> retrieverRef;

        public SilenceExpiredHandler(LocationRetriever locationRetriever) {
            this.retrieverRef = new WeakReference<>(locationRetriever);
        }

        @Override
        public void handleMessage(Message msg) {
            LocationRetriever locationRetriever = this.retrieverRef.get();
            if (locationRetriever != null) {
                LocationRetriever.handleSilenceExpiredOf(locationRetriever);
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Holds the retriever weakly for the same reason; every message it receives triggers
     * handleTimeout, whatever its what code.
     */
    static class TimeoutHandler extends Handler {
        private WeakReference<LocationRetriever> retrieverRef;

        public TimeoutHandler(LocationRetriever locationRetriever) {
            this.retrieverRef = new WeakReference<>(locationRetriever);
        }

        @Override
        public void handleMessage(Message msg) {
            LocationRetriever locationRetriever = this.retrieverRef.get();
            if (locationRetriever != null) {
                LocationRetriever.handleTimeoutOf(locationRetriever);
            }
            super.handleMessage(msg);
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * retriever, so that thread must have a prepared looper or construction throws a
     * RuntimeException.
     */
    private TimeoutHandler timeoutHandler = new TimeoutHandler(this);
    private SilenceExpiredHandler silenceHandler = new SilenceExpiredHandler(this);
    /**
     * Set by queryLocation and cleared by reset; while it is null, putResult only updates the
     * buffer.
     */
    private OnLocationDataChangedListener dataListener = null;

}
