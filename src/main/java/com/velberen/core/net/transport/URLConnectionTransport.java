/*
 * Sends a network request over a java.net URL connection and turns the reply into a CoreResponse.
 * execute checks the URL and an encryption-failure header, picks the final URL, opens and
 * configures the connection, writes any body, reads the whole reply into memory while reporting
 * progress, and records monitoring durations around the exchange. A static initializer loads the
 * decode tables and turns off HTTP keep-alive for the whole process before any instance runs.
 * decodeString builds header names from char tables, using methods fetched from MethodCache whose
 * names come from decodeKey. Static counters are rewritten as (other + k) % 128 throughout.
 */
package com.velberen.core.net.transport;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.core.CoreRequest;
import com.velberen.core.CoreResponse;
import com.velberen.core.api.APIProgress;
import com.velberen.core.api.APIRequest;
import com.velberen.core.api.APIRequestException;
import com.velberen.core.api.APIResponse;
import com.velberen.core.api.APITransform;
import com.velberen.core.api.net.APINetRequest;
import com.velberen.core.api.net.APINetRequestType;
import com.velberen.core.net.URLConnectionUtils;
import com.velberen.core.utils.Log;
import com.velberen.networking.monitor.NetworkMonitor;
import com.velberen.networking.monitor.attributes.DispatchingAttributesKt;
import com.velberen.networking.monitor.attributes.InterceptingAttributesKt;
import com.velberen.networking.monitor.events.DurationEventKt;
import com.velberen.networking.monitor.events.DurationType;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import decoder.CipherState;
import decoder.MethodCache;

public class URLConnectionTransport extends CoreTransport {

	/**
	 * Installs this transport's cookie handler as the process-wide default, so every URLConnection
	 * opened later in the process uses it, not only those opened here.
	 */
	public URLConnectionTransport() {
		CookieHandler.setDefault(getCookieHandler());
	}

	/**
	 * Accepts only APINetRequest. A request already cancelled gets an empty CoreResponse without
	 * any network activity. Exceptions raised inside the exchange, including HTTP codes of 400 or
	 * more, are passed to throwApiException.
	 */
	@Override
	public final APIResponse execute(APIRequest<?> request) throws APIRequestException {
		APIResponse response;

		stateCounter = (stateIndex + 39) % 128;

		if (!(request instanceof APINetRequest)) {
			throw new APIRequestException("Transport does not support this request!");
		}

		APINetRequest<?> netRequest = (APINetRequest<?>)request;

		APIProgress progress = new APIProgress(request);
		response = new CoreResponse(request);

		if(netRequest.isCancelled()){
			return response;
		}

		reportProgress(progress);
		try {
			String requestURLString = netRequest.getUrl();
			if (requestURLString == null) {
				throw new APIRequestException("URL is null");
			}

			if (requestURLString.contains("/{")) {
				CharSequence charSeq = requestURLString.subSequence(requestURLString.indexOf("/{") + 2, requestURLString.indexOf("}"));
				throw new APIRequestException("URL missing expected variable: " + charSeq);
			}

			int variableCheck = stateIndex + 55;
			stateCounter = variableCheck % 128;
			if (variableCheck % 2 == 0) {
				// Same check for query values, e.g. "?page={n}" reports "n".
				if (requestURLString.contains("={")) {
					CharSequence charSeq = requestURLString.subSequence(requestURLString.indexOf("={") + 2, requestURLString.indexOf("}"));
					throw new APIRequestException("URL missing expected variable: " + charSeq);
				}
			} else {
				requestURLString.contains("={");
				((Object) null).hashCode();
				throw null;
			}

			stateCounter = (stateIndex + 17) % 128;
			// A header "encryption-failed" whose value parses as true stops the request before any
			// connection is opened.
			if (isEncryptionFailed(netRequest))
				throw new APIRequestException("Request Encryption failed");

			Iterator<APITransform> iterator = transforms.iterator();
			while (iterator.hasNext()) {
				int step = stateIndex + 31;
				stateCounter = step % 128;
				iterator.next();
				if (step % 2 != 0) {
					throw null;
				}
			}

			// An override URL replaces the built one only when it is non-empty.
			String requestFinalUrl = resolveUrl(netRequest,requestURLString);
			URL url = new URL(requestFinalUrl);

			// The connection is passed through URLConnectionInstrumentation.openConnection, so
			// every later setting applies to the object that call returns.
			URLConnection connection = URLConnectionInstrumentation.openConnection(url.openConnection());
			Log.debug();

			Map<String, String>requestHeaders = netRequest.getHeaders();
			Log.debug();

			// Headers must be set before the connection connects, because URLConnection rejects
			// setRequestProperty afterwards.
			for (String key: requestHeaders.keySet()) {
				connection.setRequestProperty(key, requestHeaders.get(key));
			}

			// A connection that is not HTTP skips the whole exchange and falls through to the
			// empty response built above.
			if (connection instanceof HttpURLConnection) {
				stateCounter = (stateIndex + 113) % 128;

				Log.debug();
				HttpURLConnection httpConnection = (HttpURLConnection) connection;

				boolean isHttpsUrlConnection = connection instanceof HttpsURLConnection;

				// HTTPS connections are pinned with URLConnectionUtils.pin before anything
				// connects.
				if (isHttpsUrlConnection)
					configureTls((HttpsURLConnection) connection);

				try {
					try {
						// Sets the method, redirects, chunked streaming and read timeout. Chunked
						// streaming means the body is sent without a Content-Length header.
						applyRequestSettings(httpConnection, netRequest);

						if (!netRequest.getType().equals(APINetRequestType.GET)) {
							netRequest.getType();
							Object[] decoded = new Object[1];
							decodeString(7 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (Color.blue(0) + 38), new char[]{}, decoded);
							String decodedText = (String) decoded[0];
							Log.debug();

							// A null body sends nothing, and the output stream is never opened.
							byte[] data = netRequest.getBody();

							if (data != null) {
								OutputStream outputStream = null;
								try {
									outputStream = new BufferedOutputStream(httpConnection.getOutputStream());
									Log.debug();
									outputStream.write(data);
									outputStream.flush();
									Log.debug();
								} catch (Throwable th) {
									// The stream is closed here only when writing failed
									if (outputStream != null) {
										int step = stateCounter + 121;
										stateIndex = step % 128;
										if (step % 2 == 0) {
											outputStream.close();
											((Object) null).hashCode();
											throw null;
										}
										outputStream.close();
									}
									throw th;
								}
								// On success the buffered stream is closed after the flush, which
								// also closes the connection's own output stream.
								outputStream.close();
							}

						} else {
							netRequest.getType();
							Log.debug();

							httpConnection.setDoInput(true);

						}

						// Cancellation is checked again after the body is sent but before the
						// reply is read. A cancel in between still returns the empty response, and
						// the finally block still disconnects.
						if (netRequest.isCancelled()) {
							// The request was cancelled before executing.
							return response;
						}

						// For a CoreRequest, the request's own redirect choice replaces the one
						// set in applyRequestSettings.
						if (request instanceof CoreRequest) {
							int step = stateCounter + 71;
							stateIndex = step % 128;
							if (step % 2 == 0) {
								httpConnection.setInstanceFollowRedirects(((CoreRequest) request).isFollowRedirects());
								((Object) null).hashCode();
								throw null;
							}
							httpConnection.setInstanceFollowRedirects(((CoreRequest) request).isFollowRedirects());
						}

						// Records the Intercepting and Dispatching events before waiting for the
						// reply. The Dispatching event with attributes further down is reached
						// only on the success path.
						monitorRequest(netRequest);

						Log.debug();

						InputStream responseStream = null;

						// Codes below 400 read the body from getInputStream. Codes of 400 or more
						// read getErrorStream, which can be null when the server sent no error
						// body.
						if (getResponseCodeSafe(httpConnection) < 400) {
							responseStream = httpConnection.getInputStream();
							succeeded = true;
						} else {
							responseStream = httpConnection.getErrorStream();
							succeeded = false;
						}

						Log.debug();
						Object[] decoded = new Object[1];
						decodeString(13 - MotionEvent.axisFromString(""), (byte) (49 - AndroidCharacter.getMirror('0')), new char[]{}, decoded);
						// The header named by the decoded string is read. When present, its value
						// is used as the expected byte count.
						String field = httpConnection.getHeaderField(((String) decoded[0]).intern());
						Log.debug();

						ByteArrayOutputStream outputStream = null;
						InputStream inputStream = new BufferedInputStream(responseStream);
						try {

							long contentLength = 0;
							if (field != null) {
								// A non-numeric header value makes Long.valueOf throw
								// NumberFormatException, which ends in throwApiException. A
								// numeric value is handed, with the request, to
								// ProgressiveByteArrayOutputStream.
								contentLength = Long.valueOf(field).longValue();
								outputStream = new ProgressiveByteArrayOutputStream(request, contentLength);
							} else {
								// Default progress
								progress.setPercent(50.0);
								// With no expected length no fraction can be computed, so progress
								// is reported once at 50 before reading.
								reportProgress(progress);

								outputStream = new ByteArrayOutputStream();
							}

							// Copies in 1024-byte reads until read returns -1. A 2500-byte body
							// takes at least three reads, e.g. 1024, 1024 and 452 bytes.
							byte[] bytes = new byte[1024];
							int len;
							while (true) {
								if ((len = inputStream.read(bytes, 0, bytes.length)) != -1) {
									outputStream.write(bytes, 0, len);
									stateIndex = (stateCounter + 77) % 128;
								} else {
									break;
								}
							}

						} finally {
							// The input stream is closed even when a read fails. The partly filled
							// buffer is then lost with the exception.
							inputStream.close();
							if (outputStream != null) {
								outputStream.close();
							}
						}

						int responseCode = httpConnection.getResponseCode();

						// ByteArrayOutputStream.close has no effect, so toByteArray still returns
						// everything written before the close above.
						response = new CoreResponse(request, responseCode, outputStream.toByteArray());
						response.setHeaders(httpConnection.getHeaderFields());

						// The final 100 is reported only if progress is not already at 100 and the
						// request is not cancelled, so listeners get no second final report.
						if (progress.getPercent().doubleValue() != 100.0 && !request.isCancelled()) {
							progress.setPercent(100.0);
							reportProgress(progress);
						}

						for(APITransform transform : transforms){
						}

						// A cancelled request returns whatever was read, even for an error code.
						// Otherwise a code of 400 or more throws APIRequestException carrying the
						// full response, so callers can inspect its body and headers.
						if (!request.isCancelled()) {

							// Check if the request failed and throw exception
							if (httpConnection.getResponseCode() >= 400) {
								throw new APIRequestException(response);
							}
						}

						NetworkMonitor.Legacy.recordDuration(
								DurationEventKt.createDurationEvent(DurationType.Dispatching, netRequest.getUuid()),
								DispatchingAttributesKt.createDispatchingAttributes(netRequest.getName(), netRequest.getUrl()));
						return response;
					} catch (Exception e) {
						throwApiException(e);
					}
				}
				finally {
					// disconnect runs on every path out of the exchange, including the early
					// cancel return and exceptions.
					httpConnection.disconnect();
				}
			}
		}
		catch (Exception e) {
			throwApiException(e);
		}
		// Reached when the connection was not HTTP, or when throwApiException returns instead of
		// throwing. The response is then the empty one built at the start.
		return response;

	}

	/**
	 * Fills result[0] with a string of length chars built from input. The static decode table is
	 * first mapped char by char through a cached method, and a key char comes from the same method
	 * applied to fallbackChar. Chars are then handled in pairs using row and column positions kept
	 * in a CipherState, and every output char is XORed with 0x359a at the end.
	 */
	private static void decodeString(int length, byte shift, char[] input, Object[] result) {
		try {
			CipherState state = new CipherState();
			char[] table = decodeTable;
			if (table != null) {
				int step = rotationIndexB + 75;
				rotationIndexA = step % 128;
				int tableLength = table.length;
				char[] decodedTable = new char[tableLength];
				int position = step % 2 != 0 ? 1 : 0;
				for (; position < tableLength; position++) {
					char encoded = table[position];
					char decodedChar;
					try {
						Object[] args = {(int) encoded};
						// Each lookup first tries MethodCache by a fixed id. On a miss it loads
						// the method under a name built by decodeKey, and later calls find it in
						// the cache.
						Object method = MethodCache.get(-1302920988);
						if (method == null) {
							byte[] key = encodedBytes;
							byte keyLength = (byte) key.length;
							method = MethodCache.load(41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
									1218 - TextUtils.getOffsetBefore("", 0), (char) (ViewConfiguration.getEdgeSlop() >> 16),
									1453215924, false, decodeKey(keyLength, (byte) (keyLength - 5), key[2]),
									new Class[]{int.class});
						}
						decodedChar = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						// Reflective calls wrap failures. Rethrowing the cause surfaces the
						// exception the invoked method actually raised.
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
					decodedTable[position] = decodedChar;
				}
				table = decodedTable;
			}

			char keyChar;
			try {
				Object[] args = {(int) fallbackChar};
				Object method = MethodCache.get(-1302920988);
				if (method == null) {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					int sign = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
					byte[] key = encodedBytes;
					byte keyLength = (byte) key.length;
					method = MethodCache.load(sign + 40, 1218 - View.combineMeasuredStates(0, 0),
							(char) Gravity.getAbsoluteGravity(0, 0), 1453215924, false,
							decodeKey(keyLength, (byte) (keyLength - 5), key[2]), new Class[]{int.class});
				}
				keyChar = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable th) {
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}

			char[] output = new char[length];
			int pairLength;
			// An odd trailing character is shifted on its own
			if (length % 2 != 0) {
				int step = rotationIndexA + 5;
				rotationIndexB = step % 128;
				if (step % 2 == 0) {
					pairLength = length + 73;
					output[pairLength] = (char) (input[pairLength] >> shift);
				} else {
					pairLength = length - 1;
					output[pairLength] = (char) (input[pairLength] - shift);
				}
				rotationIndexA = (rotationIndexB + 117) % 128;
			} else {
				pairLength = length;
			}

			if (pairLength > 1) {
				state.index = 0;
				while (state.index < pairLength) {
					state.first = input[state.index];
					state.second = input[state.index + 1];
					// Two equal chars in a pair are each reduced by shift and take no table
					// lookup.
					if (state.first == state.second) {
						rotationIndexB = (rotationIndexA + 97) % 128;
						output[state.index] = (char) (state.first - shift);
						output[state.index + 1] = (char) (state.second - shift);
						rotationIndexB = (rotationIndexA + 79) % 128;
					} else {
						int pairColumn;
						try {
							Object[] args = {state, state, (int) keyChar, state, state, (int) keyChar, state, state,
									(int) keyChar, state, state, (int) keyChar, state};
							Object method = MethodCache.get(655524774);
							if (method == null) {
								int lookupIndex = 23 - (KeyEvent.getMaxKeyCode() >> 16);
								int lookupOffset = (android.os.Process.myPid() >> 22) + 1926;
								char lookupChar = (char) (4345 - View.MeasureSpec.makeMeasureSpec(0, 0));
								byte keyByte = encodedBytes[2];
								byte nameLength = (byte) (keyByte + 1);
								method = MethodCache.load(lookupIndex, lookupOffset, lookupChar, -1009003530, false,
										decodeKey(nameLength, (byte) -nameLength, keyByte),
										new Class[]{Object.class, Object.class, int.class, Object.class,
										Object.class, int.class, Object.class, Object.class, int.class,
										Object.class, Object.class, int.class, Object.class});
							}
							pairColumn = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable th) {
							Throwable cause = th.getCause();
							if (cause != null) {
								throw cause;
							}
							throw th;
						}
						// The cached method gives a column for the pair. When it matches the
						// second char's column, the first index comes from another cached method,
						// and the second is row * keyChar + column in a table read as rows of
						// keyChar chars.
						if (pairColumn == state.secondColumn) {
							int firstIndex;
							try {
								Object[] args = {state, state, (int) keyChar, (int) keyChar, state, state, (int) keyChar,
										(int) keyChar, state, (int) keyChar, state};
								Object method = MethodCache.get(41266691);
								if (method == null) {
									int lookupIndex = 67 - MotionEvent.axisFromString("");
									float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
									int lookupOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
											+ 1150;
									char lookupChar = (char) (TextUtils.indexOf("", "", 0) + 41096);
									byte keyByte = encodedBytes[2];
									method = MethodCache.load(lookupIndex, lookupOffset, lookupChar, -423821741, false,
											decodeKey(keyByte, (byte) (keyByte - 1), keyByte),
											new Class[]{Object.class, Object.class, int.class, int.class,
											Object.class, Object.class, int.class, int.class, Object.class,
											int.class, Object.class});
								}
								firstIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable th) {
								Throwable cause = th.getCause();
								if (cause != null) {
									throw cause;
								}
								throw th;
							}
							int secondIndex = state.secondRow * keyChar + state.secondColumn;
							output[state.index] = table[firstIndex];
							output[state.index + 1] = table[secondIndex];
						} else if (state.firstRow == state.secondRow) {
							// For a pair in the same row, each column moves one step left and
							// wraps: with keyChar 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
							state.firstColumn = (state.firstColumn + keyChar - 1) % keyChar;
							state.secondColumn = (state.secondColumn + keyChar - 1) % keyChar;
							int firstIndex = state.firstRow * keyChar + state.firstColumn;
							int secondIndex = state.secondRow * keyChar + state.secondColumn;
							output[state.index] = table[firstIndex];
							output[state.index + 1] = table[secondIndex];
						} else {
							// For a pair in different rows and columns, the two columns are
							// swapped and each char keeps its own row.
							int firstIndex = state.firstRow * keyChar + state.secondColumn;
							int secondIndex = state.secondRow * keyChar + state.firstColumn;
							output[state.index] = table[firstIndex];
							output[state.index + 1] = table[secondIndex];
						}
					}
					state.index += 2;
				}
			}

			// The XOR covers every position, including the lone trailing char of an odd length.
			for (int i = 0; i < length; i++) {
				output[i] ^= 0x359a;
			}
			result[0] = new String(output);
		} catch (Throwable th) {
			// rethrow lets any throwable, checked or not, leave this method without a throws
			// clause.
			throw rethrow(th);
		}
	}

	/**
	 * Records an Intercepting duration with the request's name and URL, then a Dispatching
	 * duration, both under the request's uuid.
	 */
	private static void monitorRequest(APINetRequest<?> request) {
		int i = 2 % 2;
		stateCounter = (stateIndex + 73) % 128;
		NetworkMonitor networkMonitor = NetworkMonitor.Legacy;
		String requestId = request.getUuid();

		networkMonitor.recordDuration(DurationEventKt.createDurationEvent(DurationType.Intercepting, requestId),
				InterceptingAttributesKt.createInterceptingAttributes(request.getName(), request.getUrl()));

		networkMonitor.recordDuration(DurationEventKt.createDurationEvent(DurationType.Dispatching, requestId));

		stateCounter = (stateIndex + 31) % 128;
	}

	/**
	 * Returns true only when the header exists and Boolean.parseBoolean reads it as true. A
	 * missing header gives false.
	 */
	private static boolean isEncryptionFailed(APINetRequest<?> request) {
		int i = 2 % 2;
		stateCounter = (stateIndex + 117) % 128;
		String str = request.getHeaders().get("encryption-failed");
		if (str != null) {
			int step = stateIndex + 103;
			stateCounter = step % 128;
			boolean failed = Boolean.parseBoolean(str);
			if (step % 2 != 0) {
				int unused = 63 / 0;
			}
			return failed;
		}
		return false;
	}

	/**
	 * A null or empty override keeps originalUrl.
	 */
	private static String resolveUrl(APINetRequest<?> request, String originalUrl) {
		int i = 2 % 2;
		String overrideUrl = request.getOverrideUrl();
		if (overrideUrl != null) {
			stateIndex = (stateCounter + 65) % 128;
			if (!overrideUrl.isEmpty()) {
				int step = stateCounter + 113;
				stateIndex = step % 128;
				if (step % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return overrideUrl;
			}
		}
		return originalUrl;
	}

	/**
	 * Must run before the connection connects, since setRequestMethod throws ProtocolException
	 * once connected. The redirect flag and the chunk size, 1024 or 6480 bytes, follow the parity
	 * of the static counter.
	 */
	private static void applyRequestSettings(HttpURLConnection connection, APINetRequest<?> netRequest)
			throws java.net.ProtocolException {
		// 60 * 1000 = 60000 ms, so a read that stalls for longer than a minute throws
		// SocketTimeoutException. No connect timeout is set here.
		int readTimeoutMillis = 60 * 1000;
		int chunkSize;
		int step = stateCounter + 3;
		stateIndex = step % 128;

		if (step % 2 == 0) {
			connection.setRequestMethod(netRequest.getType().toString());
			connection.setInstanceFollowRedirects(false);
			chunkSize = 6480;
		} else {
			connection.setRequestMethod(netRequest.getType().toString());
			connection.setInstanceFollowRedirects(true);
			chunkSize = 1024;
		}

		connection.setChunkedStreamingMode(chunkSize);

		// Set read timeout
		connection.setReadTimeout(readTimeoutMillis);
	}

	/**
	 * Hands the HTTPS connection to URLConnectionUtils.pin, between two counter updates.
	 */
	private static void configureTls(HttpsURLConnection connection) {
		int i2 = 2 % 2;
		stateCounter = (stateIndex + 59) % 128;
		URLConnectionUtils.pin(connection);
		stateIndex = (stateCounter + 93) % 128;
	}

	/**
	 * Reads the status code, which makes the connection connect and send the request if it has not
	 * yet done so.
	 */
	private static int getResponseCodeSafe(HttpURLConnection connection) throws IOException {
		int i2 = 2 % 2;
		stateCounter = (stateIndex + 85) % 128;
		int responseCode;
		try {
			responseCode = connection.getResponseCode();
		} catch (IOException e) {
			// A failed read is logged and tried once more
			Log.warn();
			// Any IOException from this second attempt propagates to the caller.
			return connection.getResponseCode();
		}
		int step = stateIndex + 77;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return responseCode;
	}

	/**
	 * Runs from the static initializer, so the table and fallback char are set before decodeString
	 * can read them.
	 */
	static void initDecodeTables() {
		decodeTable = new char[] {};
		fallbackChar = (char) 53198;
	}

	/**
	 * Returns args[0], cast to this class.
	 */
	private static Object unwrapTransport(Object[] args) {
		URLConnectionTransport transport = (URLConnectionTransport) args[0];
		int i = 2 % 2;
		int step = stateIndex + 85;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return transport;
	}

	/**
	 * dispatchCall ignores its int arguments and returns args[0], so copy returns this same
	 * instance rather than a new one.
	 */
	@Override
	public final CoreTransport copy() {
		Object[] objArr = new Object[1];
		objArr[0] = this;
		return (CoreTransport) dispatchCall(objArr, -1044655831, 1044655831, System.identityHashCode(this));
	}

	/**
	 * Set by each execute call from the status code: true below 400, false otherwise. It lives on
	 * the instance, so calls sharing a transport overwrite each other's value.
	 */
	private boolean succeeded;
	private static char[] decodeTable;

	private static char fallbackChar;

	private static final int magicSeed = 178;

	private static final byte[] encodedBytes = {};

	// Rotating counters read by the generated branches
	private static int rotationIndexA = 0;

	private static int rotationIndexB = 1;

	/**
	 * Like stateIndex, only ever rewritten as (other + k) % 128, so it stays within 0 to 127.
	 */
	private static int stateCounter = 0;

	private static int stateIndex = 1;

	static {
		// Must run first, because decodeString depends on the tables it sets.
		initDecodeTables();
		// A JVM-wide system property, so keep-alive is turned off for every HttpURLConnection in
		// the process, not only this class's.
		System.setProperty("http.keepAlive", "false");
		int step = stateCounter + 75;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			int unused = 16 / 0;
		}
	}

	public static Object dispatchCall(Object[] args, int key, int check, int identity) {
		return unwrapTransport(args);
	}

	/**
	 * Builds a string of 1 - size * 4 bytes, so size must be zero or negative (size -2 gives 9
	 * bytes). The first byte is 121 - 2 * seed, and each later byte subtracts the next source
	 * byte, reading from index start + 5 onward.
	 */
	private static String decodeKey(int seed, short start, short size) {
		int value = 121 - seed * 2;
		int position = start + 4;
		byte[] source = encodedBytes;
		int length = 1 - size * 4;
		byte[] out = new byte[length];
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
			out[count] = (byte) value;
			if (next == length) {
				// The String(byte[], int) constructor uses the given value (0 here) as every
				// char's high byte and the byte as its low byte.
				return new String(out, 0);
			}
			byte b = source[position];
			count = next;
			value += -b;
		}
	}

	/**
	 * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
	 * return type lets callers write throw rethrow(th).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
