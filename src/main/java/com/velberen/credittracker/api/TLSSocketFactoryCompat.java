/*
 * SSLSocketFactory wrapper that passes the cipher-suite queries and every createSocket overload to
 * the wrapped factory. Each created socket goes through enableTlsProtocols, which narrows an
 * SSLSocket's enabled protocols to the one-entry protocols array. That entry is built once in the
 * static initializer: initSeed sets seed, and then decodeString assembles the name from
 * framework-derived numbers and interns it. decodeString changes characters through methods it
 * fetches from MethodCache and calls by reflection, so their failures surface through rethrow. The
 * index and counter fields are static and are rewritten on each call.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import runtime.DecodeState;
import runtime.MethodCache;

public class TLSSocketFactoryCompat extends SSLSocketFactory {
    /**
     * Passed as the second int to the per-character method in decodeString; it must be set by
     * initSeed before any decoding.
     */
    private static int seed;
    private static final byte[] encodedBytes = {};
    private static final int encodedBase;
    private static int counterA;
    private static int counterB;
    private static int indexB;
    private static int indexA;
    private static final String[] protocols;
    /**
     * The wrapped factory; every socket and cipher-suite list comes from it. The constructor does
     * not check it for null.
     */
    final SSLSocketFactory delegate;

    static {
        encodedBase = 211;
        counterA = 0;
        counterB = 1;
        indexB = 0;
        indexA = 1;
        // Must come before decodeString, which reads seed for every character.
        initSeed();
        int i = 5 - ImageFormat.getBitsPerPixel(0);
        int i1 = (KeyEvent.getMaxKeyCode() >> 16) + 7;
        int i2 = 174 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr = new Object[1];
        decodeString(i, new char[0], i1, true, i2, objArr);
        // The decoded name becomes the only entry, so enableTlsProtocols enables exactly one
        // protocol on each SSLSocket.
        protocols = new String[]{((String) objArr[0]).intern()};
        int i3 = indexB + 115;
        indexA = i3 % 128;
        int i4 = i3 % 2;
    }

    public TLSSocketFactoryCompat(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        int i = 2 % 2;
        int i1 = indexB + 3;
        indexA = i1 % 128;
        int i2 = i1 % 2;
        // The suites are returned exactly as the delegate reports them; only protocols are
        // narrowed, never cipher suites.
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        if (i2 == 0) {
            int i3 = 18 / 0;
        }
        int i3 = indexB + 61;
        indexA = i3 % 128;
        int i4 = i3 % 2;
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int i = 2 % 2;
        int i1 = indexA + 1;
        indexB = i1 % 128;
        int i2 = i1 % 2;
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        int i3 = indexB + 93;
        indexA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return supportedCipherSuites;
    }

    @Override
    public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        int i1 = 2 % 2;
        int i2 = indexA + 33;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        // This is the layered overload: it wraps an already connected socket for the host and
        // port, and it closes the underlying socket with the layer only when the boolean is true.
        Socket enableTlsProtocols = enableTlsProtocols(this.delegate.createSocket(socket, str, i, z));
        int i4 = indexB + 9;
        indexA = i4 % 128;
        int i5 = i4 % 2;
        return enableTlsProtocols;
    }

    @Override
    public Socket createSocket(String str, int i) throws IOException {
        int i1 = 2 % 2;
        int i2 = indexB + 39;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        Socket enableTlsProtocols = enableTlsProtocols(this.delegate.createSocket(str, i));
        if (i3 == 0) {
            int i4 = 68 / 0;
        }
        int i4 = indexB + 35;
        indexA = i4 % 128;
        int i5 = i4 % 2;
        return enableTlsProtocols;
    }

    @Override
    public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        int i3 = 2 % 2;
        int i4 = indexA + 117;
        indexB = i4 % 128;
        int i5 = i4 % 2;
        // The delegate creates and connects the socket first, and the protocols are narrowed
        // afterwards on the returned object.
        Socket createSocket = this.delegate.createSocket(str, i, inetAddress, i2);
        if (i5 != 0) {
            enableTlsProtocols(createSocket);
            throw null;
        }
        return enableTlsProtocols(createSocket);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        int i1 = 2 % 2;
        int i2 = indexB + 53;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        Socket enableTlsProtocols = enableTlsProtocols(this.delegate.createSocket(inetAddress, i));
        int i4 = indexB + 109;
        indexA = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 85 / 0;
        }
        return enableTlsProtocols;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        int i3 = 2 % 2;
        int i4 = indexB + 113;
        indexA = i4 % 128;
        int i5 = i4 % 2;
        Socket enableTlsProtocols = enableTlsProtocols(this.delegate.createSocket(inetAddress, i, inetAddress2, i2));
        if (i5 == 0) {
            int i6 = 59 / 0;
        }
        return enableTlsProtocols;
    }

    // Restricts SSL sockets to the configured protocol list; other sockets pass through unchanged.
    private static Socket enableTlsProtocols(Socket socket) {
        int i = 2 % 2;
        int i1 = indexB + 23;
        int i2 = i1 % 128;
        indexA = i2;
        int i3 = i1 % 2;
        // A socket that is not an SSLSocket is returned untouched. setEnabledProtocols replaces
        // the enabled set, so every protocol not in protocols is disabled; a name the socket does
        // not support makes it throw IllegalArgumentException.
        if (socket instanceof SSLSocket) {
            i2 += 85;
            indexB = i2 % 128;
            if (i2 % 2 != 0) {
                ((SSLSocket) socket).setEnabledProtocols(protocols);
                throw null;
            }
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        int i4 = indexB + 75;
        indexA = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return socket;
    }

    // Decodes an encoded string using reflectively resolved helper methods; the result goes into out[0].
    private static void decodeString(int preDefinedLength, char[] toBeDecoded, int length, boolean reverse, int extractedInt, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            // The output buffer holds exactly length characters, and every index below length in
            // toBeDecoded is read into it.
            char[] cArr5 = new char[length];
            state.mark = 0;
            Throwable e;
            decode: while (true) {
                // Once every position is filled, the buffer is rotated and then, if asked,
                // reversed, before the String is built.
                if (state.mark >= length) {
                    if (preDefinedLength > 0) {
                        state.shift = preDefinedLength;
                        char[] cArr6 = new char[length];
                        System.arraycopy(cArr5, 0, cArr6, 0, length);
                        // This is a left rotation by shift. For example, "abcde" with shift 2
                        // becomes "cdeab". A shift greater than length makes arraycopy throw
                        // IndexOutOfBoundsException.
                        System.arraycopy(cArr6, 0, cArr5, length - state.shift, state.shift);
                        System.arraycopy(cArr6, state.shift, cArr5, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] cArr7 = new char[length];
                        state.mark = 0;
                        while (state.mark < length) {
                            int i4 = counterB + 53;
                            counterA = i4 % 128;
                            int i5 = i4 % 2;
                            // This mirrors the buffer, so "cdeab" becomes "baedc". Nothing else in
                            // this loop changes state.mark, so the loop advances only through the
                            // reflective call below.
                            cArr7[state.mark] = cArr5[length - state.mark - 1];
                            try {
                                Object[] args = {state, state};
                                // The resolved Method is cached under an int key, so
                                // MethodCache.resolve runs only while getCached returns null.
                                Object method = MethodCache.getCached(491453738);
                                if (method == null) {
                                    int i6 = 32 - ImageFormat.getBitsPerPixel(0);
                                    int i7 = TextUtils.getTrimmedLength("") + 2064;
                                    char c = (char) (Color.argb(0, 0, 0, 0) + 20751);
                                    byte b = (byte) 0;
                                    byte b1 = b;
                                    method = MethodCache.resolve(i6, i7, c, -108810886, false,
                                            decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                        }
                        cArr5 = cArr7;
                    }
                    String s = new String(cArr5);
                    int i4 = counterA + 3;
                    counterB = i4 % 128;
                    if (i4 % 2 == 0) {
                        int i5 = 11 / 0;
                        out[0] = s;
                        return;
                    }
                    out[0] = s;
                    return;
                }
                int i4 = counterB + 119;
                counterA = i4 % 128;
                int i5 = i4 % 2;
                state.current = toBeDecoded[state.mark];
                // Each input character is first offset by extractedInt. For example, with
                // extractedInt 10, an input char 65 becomes 75 before the reflective transform
                // with seed replaces it.
                cArr5[state.mark] = (char) (extractedInt + state.current);
                int mark = state.mark;
                char c = cArr5[mark];
                int currentSeed = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentSeed;
                    args[0] = (int) c;
                    Object method = MethodCache.getCached(492690937);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int i6 = 69 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int i7 = 1149 - TextUtils.lastIndexOf("", '0');
                        float minVolume = AudioTrack.getMinVolume();
                        char c1 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41096);
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = MethodCache.resolve(i6, i7, c1, -107704919, false,
                                decodeBytes(b, b1, (byte) (b1 + 1)), new Class[]{int.class, int.class});
                    }
                    // The invoked method must return a Character, because unboxing anything else
                    // throws ClassCastException, which is caught just below.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The transformed character overwrites the offset value at the same index, so only
                // the transformed value reaches the rotation step.
                cArr5[mark] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.getCached(491453738);
                    if (method == null) {
                        int i6 = 32 - ImageFormat.getBitsPerPixel(0);
                        int i7 = 2064 - Color.argb(0, 0, 0, 0);
                        char c1 = (char) (20751 - View.combineMeasuredStates(0, 0));
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = MethodCache.resolve(i6, i7, c1, -108810886, false,
                                decodeBytes(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // This continue is the loop's only way to the next character; any exception
                    // from resolving or invoking falls through to the break and leaves the loop.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps errors from the target in InvocationTargetException, so the
            // cause is thrown in place of the wrapper when one exists.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // This lets checked exceptions leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    static void initSeed() {
        seed = 1474948393;
    }

    /**
     * Builds a String of 1 - 3*b bytes. The first byte is 114 - 2*i, and each later byte adds the
     * next entry of encodedBytes, starting at index 4 - 2*s. With b equal to 0, the loop returns
     * after one byte without reading the table.
     */
    private static String decodeBytes(short s, byte b, int i) {
        int i2 = 4 - (s * 2);
        int scaled = b * 3;
        int i5 = 114 - (i * 2);
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[(1 - scaled)];
        int i4 = 0 - scaled;
        int i3 = 0;
        if (bArr == null) {
            i2++;
            i5 += i4;
        }
        while (true) {
            bArr2[i3] = (byte) i5;
            if (i3 == i4) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char of its unsigned value and ignores any charset.
                return new String(bArr2, 0);
            }
            i3++;
            byte next = bArr[i2];
            i2++;
            i5 += next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. Declaring
        // RuntimeException as the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
