/*
 * Sends an authentication GET request over an Android network chosen through ConnectivityManager,
 * optionally requiring a cellular transport, and reports one JSON status string to an
 * ICompletionHandler. requestAuth builds the URL (a switch flag plus, with strongAuth, signed
 * device verification data), checks the timeout, registers a NetworkCallback with requestNetwork
 * and posts a delayed timeout message to MyHandler. Three static maps keyed by a random request id
 * hold the handler, the callback and the timeout handler; whichever of onAvailable or
 * MyHandler.handleMessage removes the handler first delivers the result, and the other then finds
 * nothing. httpGet passes through dispatch to fetch, which reads the response body, and
 * decodeString produces option keys, header names and charset names at run time.
 */
package com.melrirel.instaauthsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import decoder.CipherState;
import decoder.MethodCache;

import org.json.JSONObject;

public class InstaAuthSDK
{
    /**
     * Used when the timeout option is missing or fails to parse as a long.
     */
    private static final long DEFAULT_CONNECTIVITY_TIMEOUT = 15000L;
    /**
     * Lower bound checked in requestAuth: a timeout of 4999 is rejected with
     * INVALID_CONNECTIVITY_TIMEOUT, while 5000 is accepted.
     */
    private static final long ABSOLUTE_MIN_CONNECTIVITY_TIMEOUT = 5000L;

    /**
     * Set by ensureKeyAlias and handed to the DeviceVerification constructor, so it must be set
     * before the strongAuth block runs.
     */
    private static String authKeyAlias;
    /**
     * Key material that decodeString reads twice, once for the key length and once for the round
     * keys; the static initializer assigns it before any static method can run.
     */
    private static int[] keyData;
    private static final byte[] emptyBytes = {};

    static {
        initKeyData();
    }

    /**
     * Request id to ICompletionHandler; removing an entry is how a path claims the right to
     * report, so each id gets at most one result from the callback and timeout paths.
     */
    public static final ConcurrentHashMap pendingHandlers = new ConcurrentHashMap();
    /**
     * Request id to MyHandler, removed by onAvailable to cancel the pending timeout message and by
     * handleMessage when it fires.
     */
    public static final ConcurrentHashMap pendingTimeouts = new ConcurrentHashMap();
    /**
     * Request id to NetworkCallback, removed by whichever path reports so that it can unregister
     * the network request.
     */
    public static final ConcurrentHashMap pendingCallbacks = new ConcurrentHashMap();

    /**
     * Only args is used: fetch expects the URL at index 0, a HashMap of headers at index 1 and a
     * Network at index 2; selector, checksum and timestamp are ignored.
     */
    public static Object dispatch(Object[] args, int selector, int checksum, int timestamp) {
        return fetch(args);
    }

    /**
     * queryParams and optionsMap must be non-null, and queryParams is changed by adding the switch
     * entry. The result reaches handler.onResult either on the calling thread (early errors), on
     * the network callback thread, or on the main looper thread (timeout).
     */
    public static void requestAuth(final String strUrl,final Map<String, String> queryParams, final Map<String, String> optionsMap,
                                   final ICompletionHandler handler, Context context)
    {
        HashMap<String, String> authReqHeadersMap = new HashMap<>();

        // The option key is decoded at run time; only the exact value "true" turns on the cellular
        // requirement, and null or any other text leaves it off.
        Object[] cellularKey = new Object[1];
        decodeString(11, new int[]{}, cellularKey);
        String strCellular = optionsMap.get(((String) cellularKey[0]).intern());
        boolean requireCellular = "true".equals(strCellular);

        if(requireCellular) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            Network[] networks = connectivityManager.getAllNetworks();
            NetworkCapabilities networkCapabilities = null;
            // The first network with a cellular transport sets isConnected; the INTERNET
            // capability result is not used, so cellular transport alone is enough to pass this
            // check.
            for(int t=0, m=networks.length;t<m; t++) {
                networkCapabilities = connectivityManager.getNetworkCapabilities(networks[t]);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    isConnected = true;
                    break;
                }
            }
            // Returns before any map entry is created, so nothing has to be removed on this path.
            if (!isConnected) {
                handler.onResult("{\"status\":\"UNABLE_TO_CONNECT\", \"info\":\"Cellular Network is not currently available\"}");
                return;
            }
        }
        // Like the cellular option, only the exact string "true" enables strong authentication.
        final boolean strongAuth = "true".equals(optionsMap.get("strongAuth"));

        // true when cellular is required but the active network is not cellular
        boolean switchState = false;
        // When cellular is required and there is no active network at all, networkCapabilities
        // stays null and switch is sent as true, the same as on Wi-Fi.
        if (requireCellular) {
            switchState = true;
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities networkCapabilities = null;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (null != activeNetwork)
                networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (null != networkCapabilities && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                switchState = false;
        }

        queryParams.put("switch", String.valueOf(switchState));
        String strFinalUrl = appendParams(strUrl, queryParams);

        // key to be used for this user
        String uid = "defaultUser";
        // Uses the fixed uid, so every request in this process shares one alias.
        ensureKeyAlias(strongAuth, uid, context);
        
        String strQueryParam = null;
        if (strongAuth) {

            // Without a key id option, strQueryParam stays null and the URL keeps only the switch
            // and caller parameters.
            Object[] keyIdName = new Object[1];
            decodeString(9, new int[]{}, keyIdName);
            String keyId = optionsMap.get(((String) keyIdName[0]).intern());

            if (keyId != null) {

                // Compute the verification data sent with the request
                String verificationData = "";
                // Any exception in key creation, signing or JSON building is swallowed, leaving
                // verificationData empty; appendParams skips empty values, so the request then
                // goes out without the verification parameter.
                try {
                    // The instance is not kept; the following calls are static, so the constructor
                    // is run before them, with the alias set by ensureKeyAlias.
                    new DeviceVerification(authKeyAlias);

                    DeviceVerification.createKey(keyId);

                    // Compute the certificate and its finger print
                    String strCert = null;
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance must be loaded with a null parameter before
                        // getCertificate can be called on it.
                        keyStore.load(null);
                        X509Certificate certificate = (X509Certificate) keyStore.getCertificate(DeviceVerification.keyAlias);
                        DeviceVerification.encodeCertificate(certificate);
                        strCert = DeviceVerification.encodeCertificate(certificate);
                    } catch (Exception e) {
                        // strCert stays null
                    }

                    // The fingerprint is the URL-safe Base64 of the encoded certificate string's
                    // bytes in the platform default charset.
                    String certificateFingerPrint = Base64.encodeToString(strCert.getBytes(),Base64.URL_SAFE);

                    String md  = DeviceVerification.sign(keyId);
                    // Collects platform, key id, signature, fingerprint and the attestation chain
                    // as one JSON object; the attestation chain is stored as a string, not as a
                    // nested object.
                    JSONObject jsonTokens = new JSONObject();

                    Object[] platformValue = new Object[1];
                    decodeString(7, new int[]{}, platformValue);
                    jsonTokens.put("platform", ((String) platformValue[0]).intern());
                    Object[] keyIdField = new Object[1];
                    decodeString(9, new int[]{}, keyIdField);
                    jsonTokens.put(((String) keyIdField[0]).intern(), keyId);
                    jsonTokens.put("signature", md);
                    jsonTokens.put("",certificateFingerPrint);
                    String attestation = DeviceVerification.getCertificateChainJson().toString();
                    jsonTokens.put("attestation", attestation);

                    // JSONObjectInstrumentation.toString serializes the object the same way as
                    // JSONObject.toString.
                    verificationData = JSONObjectInstrumentation.toString(jsonTokens);
                }
                catch (Exception ex) {
                    ex.getStackTrace();
                }

                // The whole JSON text becomes one URL-encoded query value; since the URL already
                // holds '?' after the switch step, it is appended with '&'.
                Map<String, String> params = new HashMap<>();
                Object[] paramName = new Object[1];
                decodeString(7, new int[]{}, paramName);
                params.put(((String) paramName[0]).intern(), verificationData);

                strQueryParam = appendParams(strFinalUrl, params);
            }
        }

        if (strQueryParam != null)
            strFinalUrl = strQueryParam;

        // getOrDefault supplies "15000" when the option is absent; text such as "abc" fails
        // parsing and also keeps 15000, while "4000" parses and is rejected below.
        Object[] timeoutKey = new Object[1];
        decodeString(19, new int[]{}, timeoutKey);
        String strTimeout = optionsMap.getOrDefault(((String) timeoutKey[0]).intern(), Long.toString(DEFAULT_CONNECTIVITY_TIMEOUT));
        long msTimeoutValue = DEFAULT_CONNECTIVITY_TIMEOUT;
        try {
            msTimeoutValue = Long.parseLong(strTimeout);
        } catch (NumberFormatException nfe) {
            // leave msTimeoutValue as default
        }
        // The random id keys all three maps and is captured by the callback and by MyHandler.
        final String requestId = UUID.randomUUID().toString();

        // Registered before validation so every later error path can report through the same
        // remove-then-report pattern.
        pendingHandlers.put(requestId, handler);
        final String version = android.os.Build.VERSION.RELEASE;
        if (msTimeoutValue < ABSOLUTE_MIN_CONNECTIVITY_TIMEOUT) {
            String errString = "{\"status\":\"INVALID_CONNECTIVITY_TIMEOUT\", \"connectivityTimeout\":\"" + msTimeoutValue + "\", \"info\":\"require " + ABSOLUTE_MIN_CONNECTIVITY_TIMEOUT +
                    " milliseconds or greater\"}";
            handler.onResult(errString);
            pendingHandlers.remove(requestId);
            return;
        }
        // A malformed URL is swallowed here; the flow continues, and fetch later throws inside
        // onAvailable, which reports UNABLE_TO_CONNECT with the exception message.
        try {
            URL parsedUrl = new URL(strFinalUrl);
            if (!parsedUrl.getHost().endsWith("")) {
                String errString = "{\"status\":\"UNAUTHORIZED_DOMAIN\", \"domain\":\"" + parsedUrl.getHost() + "\"}";
                handler.onResult(errString);
                pendingHandlers.remove(requestId);
                return;
            }
        }
        catch (Exception ex) {
            ex.getStackTrace();
        }
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The callback fires only for a network with INTERNET capability and, when required,
            // cellular transport, so httpGet runs over that network even if another one is the
            // default.
            NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            if (requireCellular) {
                networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            }

            // create a  handler that will get called to see if the connectivity timeout has expired
           MyHandler timeoutHandler = new MyHandler(context, connectivityManager, requestId);
            // Stored so onAvailable can cancel the delayed timeout message once a network arrives.
            pendingTimeouts.put(requestId, timeoutHandler);

            final String requestUrl = strFinalUrl;
            // onAvailable runs on the ConnectivityManager callback thread and blocks it for the
            // whole HTTP exchange, which is bounded by fetch's connect and read timeouts rather
            // than by msTimeoutValue.
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(final Network network) {
                    String id = requestId;
                    try {
                        // Removing the timeout handler and its what-1 messages first stops a later
                        // timeout report; if the timeout already fired, its handleMessage has
                        // taken the handler and the removal below returns null, so no second
                        // result is sent.
                        Handler tc = (Handler) pendingTimeouts.remove(id);
                        if (tc != null) {
                            tc.removeMessages(1);
                        }
                        // The NetworkInfo getters only read values; their results are not used.
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (connectivityManager != null) {
                            networkInfo.getTypeName();
                            networkInfo.isConnected();
                            networkInfo.isAvailable();
                            networkInfo.getSubtypeName();
                            networkInfo.getDetailedState();
                            networkInfo.getExtraInfo();
                            // httpGet opens the connection through network.openConnection, which
                            // binds the socket to the requested network.
                            String resp = httpGet(requestUrl, authReqHeadersMap, network);
                            // Same class lock as MyHandler.handleMessage, so claiming the handler
                            // and unregistering the callback cannot interleave with the timeout
                            // path.
                            synchronized (InstaAuthSDK.class) {
                                ICompletionHandler ch = (ICompletionHandler) pendingHandlers.remove(requestId);
                                if (ch != null) {
                                    ConnectivityManager.NetworkCallback cb = (ConnectivityManager.NetworkCallback) pendingCallbacks.remove(requestId);
                                    if (cb != null) {
                                        // Unregistering releases the network request; the 500 ms
                                        // sleep delays the result and holds the class lock while
                                        // it runs.
                                        connectivityManager.unregisterNetworkCallback(cb);
                                        Thread.sleep(500);
                                    }
                                    ch.onResult(resp);
                                }
                            }
                        }
                        else {
                            ICompletionHandler ch = (ICompletionHandler) pendingHandlers.remove(requestId);
                            if (ch != null) {
                                ConnectivityManager.NetworkCallback cb = (ConnectivityManager.NetworkCallback) pendingCallbacks.remove(requestId);
                                if (cb != null) {
                                    connectivityManager.unregisterNetworkCallback(cb);
                                    Thread.sleep(100);
                                }
                                ch.onResult("{\"status\":\"UNABLE_TO_CONNECT\", \"info\":\"Error obtaining requested network\"}");
                            }
                        }
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        ICompletionHandler ch = (ICompletionHandler) pendingHandlers.remove(requestId);
                        if (ch != null) {
                            ConnectivityManager.NetworkCallback cb = (ConnectivityManager.NetworkCallback) pendingCallbacks.remove(requestId);
                            if (cb != null) {
                                connectivityManager.unregisterNetworkCallback(cb);
                            }
                            StringBuilder s = new StringBuilder();
                            s.append("{\"status\":\"UNABLE_TO_CONNECT\", \"info\":\"");
                            s.append(e.getLocalizedMessage().replace("\"", "'"));
                            s.append("\"}");
                            ch.onResult(s.toString());
                        }
                    } finally {
                        pendingHandlers.size();
                    }
                }
            };

            // Stored before requestNetwork so a callback that fires at once can already find and
            // unregister itself.
            pendingCallbacks.put(requestId, networkCallback);
                connectivityManager.requestNetwork(networkRequestBuilder.build(), networkCallback);
            // Message what 1 is the only value handleMessage treats as a timeout; the callback
            // rides along as obj, and the delay is the validated timeout in milliseconds.
            Message timeoutMsg = timeoutHandler.obtainMessage(1, networkCallback);
            timeoutHandler.sendMessageDelayed(timeoutMsg, msTimeoutValue);

        } catch (Exception ex) {
            System.out.println("Exception:" + ex.getStackTrace());
            ex.printStackTrace();

            ICompletionHandler ch = (ICompletionHandler) pendingHandlers.remove(requestId);
            if (ch != null) {
                ch.onResult("{\"status\":\"UNSUPPORTED_ON_VERSION\", \"version\":\"" + version + "\"}");
            }
        }
    }

    /**
     * Two branches depending on whether any headers are given; requestAuth passes a map that is
     * created empty and never filled, so its requests always take the redirect-following branch.
     */
    private static Object fetch(Object[] args)
    {
        String url = (String) args[0];
        Map<String, String> headers = (HashMap) args[1];
        Network network = (Network) args[2];

        URL urlObject = null;
        // One-element holder so the finally block can close whichever stream was opened, including
        // one opened on a redirect hop.
        final InputStream[] inputStream = new InputStream[] {null};
        HttpURLConnection urlConnection = null;
        String responseString = "";

        try {
            urlObject = new URL(url);
            int headersSize = headers.size();

            // Without headers: 15 s read timeout and up to 5 manual redirect hops. With headers:
            // 10 s read timeout, caching off and a single request.
            if (headersSize == 0) {
                urlConnection =
                        (HttpURLConnection) network.openConnection(urlObject);
                try {
                    urlConnection.setReadTimeout(15000 /* milliseconds */);
                    urlConnection.setConnectTimeout(15000 /* milliseconds */);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoInput(true);

                    // Starts the query
                    boolean followRedirect = urlConnection.getInstanceFollowRedirects();
                    // Automatic following is enabled, and the loop below still handles any 3xx
                    // that reaches this code.
                    urlConnection.setInstanceFollowRedirects(true);

                    urlConnection.connect();
                    int response = urlConnection.getResponseCode();
                    // A redirect needs both a non-200 code and a 3xx code: 302 starts the loop,
                    // while 404 does not, and getInputStream on 404 throws to the caller.
                    boolean redirect = (response != HttpURLConnection.HTTP_OK);
                    boolean httpRedirect = response == HttpURLConnection.HTTP_MOVED_TEMP
                            || response == HttpURLConnection.HTTP_MOVED_PERM
                            || response == HttpURLConnection.HTTP_SEE_OTHER
                            || response >= 300 && response < 400;
                    redirect = httpRedirect && redirect;

                    int redirectCount = 0;
                    while (redirect) {
                        // The post-increment allows five hops; on the sixth pass the loop stops
                        // and the body of the last 3xx connection is read.
                        if (redirectCount++ >= 5) {
                            break;
                        }

                        // The Location value goes straight into new URL, so a relative Location
                        // throws MalformedURLException. A response header read under one decoded
                        // name is copied as a request property under another decoded name on the
                        // next hop.
                        String location = urlConnection.getHeaderField("Location");
                        Object[] headerName = new Object[1];
                        decodeString(10, new int[]{}, headerName);
                        String forwardedValue = urlConnection.getHeaderField(((String) headerName[0]).intern());
                        urlConnection = (HttpURLConnection) network.openConnection(new URL(location));
                        Object[] propertyName = new Object[1];
                        decodeString(6, new int[]{}, propertyName);
                        urlConnection.setRequestProperty(((String) propertyName[0]).intern(), forwardedValue);

                        urlConnection.setReadTimeout(15000 /* milliseconds */);
                        urlConnection.setConnectTimeout(15000 /* milliseconds */);
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoInput(true);
                        urlConnection.getInstanceFollowRedirects();
                        urlConnection.setInstanceFollowRedirects(true);

                        // Starts the query
                        urlConnection.connect();
                        response = urlConnection.getResponseCode();
                        redirect = (response != HttpURLConnection.HTTP_OK);
                        httpRedirect = response == HttpURLConnection.HTTP_MOVED_TEMP
                                || response == HttpURLConnection.HTTP_MOVED_PERM
                                || response == HttpURLConnection.HTTP_SEE_OTHER
                                || response >= 300 && response < 400;
                        redirect = httpRedirect && redirect;
                    }
                    // Only the final connection's body is read; earlier hops are replaced without
                    // being read.
                    inputStream[0] = urlConnection.getInputStream();
                    responseString = readStream(inputStream[0]);

                    // Reads the same stream again up to 3 times while the text has at most 2
                    // characters, which covers both an empty body and a body such as {}.
                    int rerequestCount = 0;
                    while((responseString.length() <= 2) && 
                            (rerequestCount < 3)) {
                        responseString = readStream(inputStream[0]);
                        rerequestCount++;
                    }
                } finally {
                    if (inputStream[0] != null) {
                        inputStream[0].close();
                    }
                    urlConnection.disconnect();
                }
            }
            else {
                urlConnection = (HttpURLConnection) network.openConnection(urlObject);
                try {
                    urlConnection.setReadTimeout(10000 /* milliseconds */);
                    urlConnection.setConnectTimeout(15000 /* milliseconds */);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoInput(true);
                    urlConnection.setUseCaches(false);
                    // Each caller header becomes a request property; the key and value locals are
                    // not used further.
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }

                    urlConnection.connect();
                    inputStream[0] = urlConnection.getInputStream();
                    responseString = readStream(inputStream[0]);

                    int rerequestCount = 0;
                    // Unlike the redirect branch, only an empty body triggers the up-to-3
                    // re-reads.
                    while (responseString.isEmpty() && (rerequestCount < 3)) {
                        responseString = readStream(inputStream[0]);
                        rerequestCount++;
                    }
                } finally {
                    if (inputStream[0] != null) {
                        inputStream[0].close();
                    }
                    urlConnection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            // doFinal rethrows the original throwable, checked ones included, so IOException
            // reaches onAvailable's catch unchanged.
            throw doFinal(thrown);
        }
        return responseString;
    }

    // Decrypts an encoded string literal with a 16-round block cipher and stores it in out[0].
    private static void decodeString(int length, int[] encoded, Object[] out) {
        // Each pass turns two ints into four chars: the high and low 16 bits of each int form a
        // 32-bit half. Sixteen rounds XOR a round key into the left half, substitute it, combine
        // it through a reflectively found method and swap halves; roundKeys[16] and roundKeys[17]
        // are applied after undoing the last swap, so the key must hold at least 18 entries.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] key = keyData;
            // Each key word passes through a static method found by id in MethodCache, or loaded
            // and cached when absent; only the length of this copy is used below.
            if (key != null) {
                int count = key.length;
                int[] transformed = new int[count];
                for (int k = 0; k < count; k++) {
                    int value = key[k];
                    int result;
                    try {
                        Object[] callArgs = {value};
                        Object method = MethodCache.find(-1091570964);
                        if (method == null) {
                            method = MethodCache.load(15, 597, (char) 54782, 1512481468, false,
                                    decodeLiteral(0, -1, (short) 0), new Class[]{int.class});
                        }
                        result = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[k] = result;
                }
                key = transformed;
            }
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            // The same transform applied to a second copy, whose first keyLength words become the
            // round keys.
            int[] source = keyData;
            if (source != null) {
                int count = source.length;
                int[] transformed = new int[count];
                for (int k = 0; k < count; k++) {
                    int value = source[k];
                    int result;
                    try {
                        Object[] callArgs = {value};
                        Object method = MethodCache.find(-1091570964);
                        if (method == null) {
                            method = MethodCache.load(15, 597, (char) 54782, 1512481468, false,
                                    decodeLiteral(0, -1, (short) 0), new Class[]{int.class});
                        }
                        result = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[k] = result;
                }
                source = transformed;
            }
            System.arraycopy(source, 0, roundKeys, 0, keyLength);
            state.round = 0;
            // The loop body never assigns state.round directly; it depends on the reflective calls
            // that receive state to move it forward, and each pass reads encoded at round and
            // round + 1.
            while (state.round < encoded.length) {
                block[0] = (char) (encoded[state.round] >> 16);
                block[1] = (char) encoded[state.round];
                block[2] = (char) (encoded[state.round + 1] >> 16);
                block[3] = (char) encoded[state.round + 1];
                state.left = (block[0] << 16) + block[1];
                state.keyC = (block[2] << 16) + block[3];
                // expandKey runs before and after each block on the same roundKeys array, so the
                // key schedule changes from block to block and blocks must be processed in order.
                CipherState.expandKey(roundKeys);
                for (int r = 0; r < 16; r++) {
                    state.left ^= roundKeys[r];
                    int substituted = CipherState.substitute(state.left);
                    int result;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = state;
                        callArgs[2] = state;
                        callArgs[1] = substituted;
                        callArgs[0] = state;
                        Object method = MethodCache.find(-359089511);
                        if (method == null) {
                            method = MethodCache.load(29, 1754, (char) 0, 240249545, false,
                                    decodeLiteral(0, -1, (short) 5),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        result = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.keyC;
                    state.keyC = result;
                }
                int swap = state.left;
                state.left = state.keyC;
                state.keyC = swap;
                state.keyC ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.keyC >>> 16);
                block[3] = (char) state.keyC;
                CipherState.expandKey(roundKeys);
                decoded[state.round * 2] = block[0];
                decoded[state.round * 2 + 1] = block[1];
                decoded[state.round * 2 + 2] = block[2];
                decoded[state.round * 2 + 3] = block[3];
                try {
                    Object[] callArgs = {state, state};
                    Object method = MethodCache.find(-2047896294);
                    if (method == null) {
                        method = MethodCache.load(24, 914, (char) 51742, 1629930826, false,
                                decodeLiteral(0, -1, (short) 6), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, trimming the padding of the last block: three
            // blocks give 12 chars, and length 11 keeps 11 of them.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw doFinal(thrown);
        }
    }

    /**
     * Reads 1024-byte chunks until end of stream and turns each chunk into text on its own with
     * the platform default charset.
     */
    private static String readStream(InputStream is) {
        try {
            StringBuilder sb = new StringBuilder();
            byte[] buffer = new byte[1024];
            int bytesRead;
            String strData = null;
            while ((bytesRead = is.read(buffer)) != -1) {
                strData = new String(buffer, 0, bytesRead);
                sb.append(strData);
            }
            strData = sb.toString();
            return strData;
        } catch (Throwable thrown) {
            throw doFinal(thrown);
        }
    }

    /**
     * Called from the static initializer, so keyData is assigned before decodeString can read it.
     */
    static void initKeyData() {
        keyData = new int[]{};
    }

    /**
     * The headers map and network are passed on unchanged; fetch casts them back by position.
     */
    public static String httpGet(String url, HashMap headers, Network network)
    {
        return (String) dispatch(new Object[]{url, headers, network}, -1563767259, 1563767259,
                (int) System.currentTimeMillis());
    }

    private static String appendParams(String uri, Map<String, String> params) {

        if (params == null || params.isEmpty()) {
            return uri;
        }

        try {
            StringBuilder sb = new StringBuilder(uri);
            boolean hasQ = uri.contains("?");
            char separator = hasQ ? '&' : '?';
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                if (value != null && !value.isEmpty()) {
                    String key = entry.getKey();
                    Object[] keyCharset = new Object[1];
                    // The charset name is decoded for each key and each value; an
                    // UnsupportedEncodingException returns the original uri with no parameters
                    // appended.
                    decodeString(5, new int[]{}, keyCharset);
                    String encodedKey = URLEncoder.encode(key, ((String) keyCharset[0]).intern());
                    Object[] valueCharset = new Object[1];
                    decodeString(5, new int[]{}, valueCharset);
                    String encodedValue = URLEncoder.encode(value, ((String) valueCharset[0]).intern());

                    sb.append(separator);
                    sb.append(encodedKey);
                    sb.append("=");
                    sb.append(encodedValue);

                    separator = '&';
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            return uri;
        }
    }

    /**
     * Does nothing without strongAuth, or when the alias already contains the marker, so the alias
     * is built once per process. Example: uid defaultUser in package com.example.app gives
     * defaultUser_MelrirelStrongAuthKey.v2.com.example.app.
     */
    private static void ensureKeyAlias(boolean strongAuth, String uid, Context context) {
        if (!strongAuth) {
            return;
        }
        if (authKeyAlias != null && authKeyAlias.contains("_MelrirelStrongAuthKey")) {
            return;
        }
        Context appcontext = context.getApplicationContext();
        String packageName = appcontext.getPackageName();
        authKeyAlias = uid + "_MelrirelStrongAuthKey.v2." + packageName;
    }

    // Builds a short literal from the emptyBytes table.
    private static String decodeLiteral(int offset, int index, short base) {
        // The output length is 1 - 2 * offset; with offset 0, as in every call in this file, the
        // loop writes one byte and returns before reading source. new String(bytes, 0) makes each
        // char from one byte with a zero high byte.
        byte[] source = emptyBytes;
        int value = base + 110;
        int position = index + 4;
        int length = 1 - offset * 2;
        byte[] result = new byte[length];
        int count;
        if (source == null) {
            count = 0;
            value = position + -length;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            int next = count + 1;
            result[count] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            byte delta = source[position];
            count = next;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException doFinal(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw doFinal(t) as a statement
        // that ends the path.
        throw (T) thrown;
    }


    /**
     * One instance per request, bound to the main looper, so handleMessage runs on the main
     * thread.
     */
    public static class MyHandler extends Handler {
        private ConnectivityManager connectivityManager = null;
        private String requestId = "";

        public MyHandler(Context context, ConnectivityManager connectivityManager, String requestId) {
            super(Looper.getMainLooper());
            new WeakReference<>(context);
            this.connectivityManager = connectivityManager;
            this.requestId = requestId;
        }

        @Override
        public final void handleMessage(Message msg) {
            InstaAuthSDK.pendingTimeouts.remove(this.requestId);
            if (msg.what != 1) {
                return;
            }
            synchronized (InstaAuthSDK.class) {
                ICompletionHandler handler = (ICompletionHandler) InstaAuthSDK.pendingHandlers.remove(this.requestId);
                if (handler != null) {
                    ConnectivityManager.NetworkCallback cb = (ConnectivityManager.NetworkCallback) InstaAuthSDK.pendingCallbacks.remove(this.requestId);
                    if (cb != null) {
                        Objects.toString(msg.obj);
                        this.connectivityManager.unregisterNetworkCallback(cb);
                    }
                    handler.onResult("{\"status\":\"UNABLE_TO_CONNECT\", \"info\":\"Requested network not available in specified timeout\"}");
                }
            }
        }
    }

}
