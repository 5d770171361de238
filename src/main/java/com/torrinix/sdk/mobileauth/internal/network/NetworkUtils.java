/*
 * Obtains a network from the platform for the caller and reports whether airplane mode is on,
 * logging each step. requestNetwork maps a NetworkType to a transport, registers a
 * NetworkCallbackHandler with the ConnectivityManager and blocks until that callback finds a
 * usable network or the timeout passes. The callback builds a NetworkHandler for the first network
 * with a state other than NO, then keeps that handler's state current until the network is lost.
 * The logger name is produced at construction by decode1, which transforms characters through
 * methods looked up by reflection.
 */
package com.torrinix.sdk.mobileauth.internal.network;

import android.content.Context;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.torrinix.sdk.core.Logger;
import com.torrinix.sdk.core.LoggerFactory;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import o.DecodeState;
import o.MediaBrowserCompat;

public class NetworkUtils {
    private static final byte[] decodeTable = {};
    private static final int decodeSeed = 0xbc;
    /**
     * Static counters shared by every instance; each update reduces a sum with % 128, so they stay
     * within 0 to 127.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Read on every decode1 call, both masked for prepareChars and passed with each character to
     * the reflective transform.
     */
    private static long decodeKey = -1218071885024852591L;
    private final Context context;
    private final Logger logger;

    /**
     * The context is kept for reading global settings and fetching the connectivity system
     * service; the logger name is the interned string built by decode1.
     */
    public NetworkUtils(final Context context) {
        int seed = -ImageFormat.getBitsPerPixel(0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decode1(seed, encoded, result);
        this.logger = LoggerFactory.getLogger(((String) result[0]).intern());
        this.context = context;
    }

    // Decodes the given characters and stores the resulting string in objArr[0].
    private static void decode1(int seed, char[] array, Object[] objArr) {
        try {
            int tempInt = 2 % 2;
            DecodeState state = new DecodeState();
            // The first four prepared chars act as a header: each later char is XORed with the
            // header char at position % 4, so position 9 uses chars[1], and only chars from index
            // 4 onward reach the result.
            char[] chars = DecodeState.prepareChars(decodeKey ^ 0xfd7ea5f3076c89feL, array, seed);
            state.position = 4;
            while (state.position < chars.length) {
                int i2 = decodeCounterA + 99;
                decodeCounterB = i2 % 128;
                int i3 = i2 % 2;
                // offset is the char's index within the payload, so position 4 gives offset 0; it
                // is passed along with the XORed value and the key.
                state.offset = state.position - 4;
                int index = state.position;
                long value = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = decodeKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // The transform is first fetched by a numeric id; when that yields null it is
                    // resolved with the longer overload and a (long, long, long) signature, then
                    // invoked statically to return a Character written back in place.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        int i5 = 25 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int i6 = 1834 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char c = (char) (38001 - TextUtils.indexOf("", '0', 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1668763518, false,
                                decodeString(b, b1, (byte) (b1 - 1)), new Class[]{long.class, long.class, long.class});
                    }
                    char decoded = (Character) ((Method) method).invoke(null, args);
                    chars[index] = decoded;

                    // The second reflective call gets state as both arguments; the loop relies on
                    // it to move state.position forward, since nothing else in the loop body
                    // changes it.
                    Object[] stateArgs = {state, state};
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (advance == null) {
                        int i5 = TextUtils.lastIndexOf("", '0') + 32;
                        int i6 = 436 - Gravity.getAbsoluteGravity(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                + 31773);
                        byte b = (byte) 0;
                        byte b1 = b;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, -2022676224, false,
                                decodeString(b, b1, b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to surface the real exception; the outer catch then passes
                    // it through sneakyThrow undeclared.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i5 = decodeCounterA + 51;
                decodeCounterB = i5 % 128;
                int i6 = i5 % 2;
            }
            // The four header chars are skipped; a chars array of exactly four yields an empty
            // string.
            objArr[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a byte array whose first entry is derived from beginKey and whose later entries each
     * add the next table byte to a running value.
     */
    private static String decodeString(byte offset, short beginKey, short i) {
        int decodeValue = beginKey * 2 + 118;
        byte[] table = decodeTable;
        int beginKey2 = 4 - i * 4;
        // Every call in this class passes offset 0, giving a length of 1, so the loop stores one
        // byte and returns before it reads the table.
        int decodeLength = 1 - offset * 3;
        byte[] decodedName = new byte[decodeLength];
        int decodeOffset = 0;
        if (table == null) {
            decodeValue = decodeLength + decodeValue;
            beginKey2++;
        }
        while (true) {
            int next = decodeOffset + 1;
            decodedName[decodeOffset] = (byte) decodeValue;
            if (next == decodeLength) {
                // The (byte[], int) String constructor uses each byte as the low eight bits of a
                // char, with the given high byte of 0.
                return new String(decodedName, 0);
            }
            decodeValue += table[beginKey2];
            beginKey2++;
            decodeOffset = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the throwable leaves unchanged whatever its
        // type; the RuntimeException return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }

	/**
	 * Returns true when the global airplane-mode setting is nonzero, logging before and after the
	 * read.
	 */
	public final boolean isAirplaneModeOn() {
		int tempInt = 2 % 2;
		int i2 = stateA + 81;
		stateB = i2 % 128;
		if (i2 % 2 == 0) {
			this.logger.debug("isAirplaneMode(): Checking if device is in airplane mode.");
		} else {
			this.logger.debug("isAirplaneMode(): Checking if device is in airplane mode.");
		}
		// A missing setting is read as 0, so an unset value counts as airplane mode off.
		boolean z = Settings.Global.getInt(this.context.getContentResolver(), "airplane_mode_on", 0) != 0;
		Logger logger = this.logger;
		StringBuilder sb = new StringBuilder("isAirplaneMode(): Airplane mode ");
		String state;
		// When the mode is on the appended word is empty, so the message reads "Airplane mode
		// active."; when off it reads "Airplane mode IS NOT active."
		if (z) {
			int i3 = stateB + 117;
			stateA = i3 % 128;
			if (i3 % 2 != 0) {
				int i4 = 76 / 0;
			}
			state = "";
		} else {
			int i3 = stateB + 75;
			stateA = i3 % 128;
			state = "IS NOT";
		}
		sb.append(state);
		sb.append(" active.");
		logger.debug(sb.toString());
		return z;
	}

    /**
     * Throws IllegalStateException when the system service is unavailable; requestNetwork lets it
     * propagate before any callback is registered.
     */
    private ConnectivityManager getConnectivityManager() {
		int tempInt = 2 % 2;
		int i = stateB + 69;
		stateA = i % 128;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
        	int i2 = stateA + 99;
			stateB = i2 % 128;
        	int i3 = i2 % 2;
        	int i4 = stateA + 53;
			stateB = i4 % 128;
        	if (i4 % 2 == 0) {
        		int i5 = 17 / 0;
        	}
            return connectivityManager;
        }
        this.logger.warn("ConnectivityManager is null!");
        throw new IllegalStateException("ConnectivityManager not available!");
    }

	/**
	 * The returned values are the platform's NetworkCapabilities transport constants: WIFI maps to
	 * 1 (Wi-Fi), WIRED to 3 (Ethernet), and any other type to 0 (cellular).
	 */
	private static int transportType(NetworkType type) {
		int tempInt = 2 % 2;
		switch (type) {
		case WIFI: {
			int i = stateA + 125;
			stateB = i % 128;
			if (i % 2 == 0) {
				throw null;
			}
			return 1;
		}
		case WIRED:
			return 3;
		default: {
			int i2 = stateB + 77;
			stateA = i2 % 128;
			if (i2 % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return 0;
		}
		}
	}

    /**
     * Blocks the calling thread for up to timeout milliseconds and returns the NetworkHandler for
     * the first usable network, or null when none appears in time.
     */
    public final NetworkHandler requestNetwork(NetworkType type, int timeout) {
		int b = 2 % 2;
        final ConnectivityManager connectivityManager = getConnectivityManager();
        // Capability 12 is NET_CAPABILITY_INTERNET, so only networks offering internet access
        // match the request.
        NetworkRequest build = new NetworkRequest.Builder().addCapability(12).addTransportType(transportType(type)).build();
        final NetworkCallbackHandler callback = new NetworkCallbackHandler(connectivityManager);
        this.logger.debug("Network %s requested, waiting (%d)ms for result (%s)", type, timeout, Thread.currentThread());
        // The unregister action is set before registration, because updateState ignores events
        // until it is present and hands it to the NetworkHandler it creates.
        callback.setUnregisterAction(new Runnable() {
            @Override
            public void run() {
                connectivityManager.unregisterNetworkCallback(callback);
            }
        });
        connectivityManager.requestNetwork(build, callback);
        NetworkHandler awaitHandler = callback.awaitHandler((long) timeout);
        int i = stateA + 73;
        stateB = i % 128;
        if (i % 2 == 0) {
        	throw null;
        }
        return awaitHandler;
    }

	/**
	 * Receives platform network events on a thread other than the waiting caller's, and hands the
	 * first usable network across to awaitHandler through the latch.
	 */
	static class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
		/**
		 * Volatile because the callback thread writes these fields and the waiting thread reads
		 * them.
		 */
		private volatile Runnable unregisterAction;
		private final ConnectivityManager manager;
        private volatile NetworkHandler handler;
        private final CountDownLatch latch;
        private final Logger logger;

        private NetworkCallbackHandler(ConnectivityManager manager2) {
            this.logger = LoggerFactory.getLogger("network-callback");
            // A count of one: the first countDown releases awaitHandler.
            this.latch = new CountDownLatch(1);
            this.manager = manager2;
        }

        public final void setUnregisterAction(Runnable unregisterAction2) {
            this.unregisterAction = unregisterAction2;
        }

        @Override
        public void onAvailable(Network network) {
            NetworkCapabilities networkCapabilities = null;
            // Capabilities can be null if the network has already gone, in which case the event is
            // dropped.
            networkCapabilities = this.manager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                this.logger.trace("available network %s", network);
                updateState(network, networkCapabilities);
            }
        }

        @Override
		public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
			updateState(network, networkCapabilities);
		}

        /**
         * A network counts only when it is validated; for example, validated NO with internet YES
         * gives state NO, and no handler is created. Events for networks other than the current
         * handler's are only logged.
         */
        private void updateState(Network network, NetworkCapabilities networkCapabilities) {
            if (this.unregisterAction == null) {
                this.logger.warn("network callback already unregistered");
                return;
            }
            try {
                NetCaps caps = new NetCaps(networkCapabilities);
                CapabilityState state;
                if (caps.validated() == CapabilityState.YES) {
                    state = caps.internet();
                } else {
                    state = CapabilityState.NO;
                }
                if (this.handler != null && this.handler.getNetwork().equals(network)) {
                    this.logger.trace("update validated network %s %s", (Object) network, (Object) caps);
                    this.handler.setState(state);
                    return;
                }
                if (this.handler == null && state != CapabilityState.NO) {
                    this.logger.trace("found validated network %s %s", (Object) network, (Object) caps);
                    this.handler = new NetworkHandler(network, this.unregisterAction);
                    this.handler.setState(state);
                    this.latch.countDown();
                    return;
                }
                this.logger.trace("update network %s %s", (Object) network, (Object) caps);
            } catch (RuntimeException e) {
                // Runtime failures are logged here rather than thrown back into the platform's
                // callback dispatch.
                this.logger.error("fatal network callback error", (Throwable) e);
            }
        }

        @Override
        public void onLost(Network network) {
            // Only loss of the network currently held by the handler triggers its runOnce; losses
            // of other networks are ignored.
            if (this.handler != null && this.handler.getNetwork().equals(network)) {
                this.logger.trace("lost network %s", (Object) network);
                this.handler.runOnce();
            }
        }

        public final NetworkHandler awaitHandler(long timeout) {
            try {
                this.latch.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Interruption restores the thread's interrupt flag and then falls through to the
                // same check as a timeout.
                Thread.currentThread().interrupt();
            }
            if (this.handler == null) {
                // With no network found, the callback is unregistered so the request does not stay
                // registered after the caller receives null.
                this.unregisterAction.run();
            }
            return this.handler;
        }
    }
}
