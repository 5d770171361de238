/*
 * Holds the settings for a Latin-script text recognizer: an executor, a fixed model name and a set
 * of module names and numbers that a caller reads through the interface getters. Most getters
 * return constants; three of them choose between two answers according to whether
 * `TextRecognizerOptionsUtils` reports a named module available, checked through the instance's
 * `AtomicReference`. One getter builds its string at run time by passing the static char table
 * through `b`, which calls static methods looked up in `MethodCache`. Equality and hashing depend
 * only on the executor. A shared default instance is created during class initialisation, after
 * the char table is filled.
 */
package com.google.mlkit.vision.text.latin;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Objects;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.internal.TextRecognizerOptionsUtils;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import support.LoopCounter;
import support.MethodCache;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    /**
     * Source table for `b`; it is filled by `ICustomTabsCallbackStubProxy()` in the static
     * initialiser, and `b` copies it rather than changing it.
     */
    private static char[] ICustomTabsCallback;
    /**
     * Byte table read by `$$c` starting at index `i * 4 + 4`; with the arguments passed in this
     * class, `$$c` returns before reading it.
     */
    private static final byte[] $$a = {};
    private static final int $$b;
    /**
     * `$10` and `$11` are changed only inside `b`'s loops, while the two counters below are
     * changed by the instance methods; each stores a sum mod 128, so all four stay within 0 to
     * 127.
     */
    private static int $10;
    private static int $11;
    private static int ICustomTabsServiceStubProxy;
    private static int ICustomTabsServiceStub;
    /**
     * Shared default built by `Builder`; the builder's executor field is not assigned anywhere in
     * this class, so this instance carries a null executor.
     */
    public static final TextRecognizerOptions ArtificialStackFrames;
    /**
     * Per-instance holder handed to `TextRecognizerOptionsUtils` on each availability check in
     * `CoroutineDebuggingKt()`.
     */
    private AtomicReference a = new AtomicReference();
    /**
     * The only state compared by `equals` and mixed into `hashCode`; returned unchanged by
     * `ICustomTabsCallback()`.
     */
    private final Executor ICustomTabsCallbackStub;
    /**
     * Model name; every constructor call stores the same literal, so it never tells two instances
     * apart and is left out of `equals`.
     */
    private final String CoroutineDebuggingKt;

    static {
        $$b = 161;
        $10 = 0;
        $11 = 1;
        ICustomTabsServiceStubProxy = 0;
        ICustomTabsServiceStub = 1;
        // The char table has to exist before `b` can run, so it is filled here, ahead of building
        // the default instance.
        ICustomTabsCallbackStubProxy();
        ArtificialStackFrames = new Builder().CoroutineDebuggingKt();
        int i = ICustomTabsServiceStub + 37;
        ICustomTabsServiceStubProxy = i % 128;
        if (i % 2 != 0) {
            int i2 = 69 / 0;
        }
    }

    /**
     * Accepts any executor, including null as passed by the default instance; the model name is
     * fixed whatever executor is given.
     */
    public TextRecognizerOptions(Executor executor) {
        this.ICustomTabsCallbackStub = executor;
        this.CoroutineDebuggingKt = "taser_tflite_gocrlatin_mbv2_scriptid_aksara_layout_gcn_mobile";
    }

    static void ICustomTabsCallbackStubProxy() {
        ICustomTabsCallback = new char[]{'\uf49b', '\uf529'};
    }

    // Decodes a string from the static char table: each char is mapped through resolved methods,
    // then the result is rotated, optionally reversed and shifted.
    private static void b(boolean z, byte[] bArr, int[] iArr, Object[] objArr) {
        try {
            int i = 2 % 2;
            // A single counter object is shared by the chaining, reversing and shifting loops
            // below; `loopCounter.index` is reset before each of the first two.
            LoopCounter loopCounter = new LoopCounter();
            // `iArr` layout: slot 0 is the start offset into the table, slot 1 the length to take,
            // slot 2 the amount subtracted from each char, slot 3 the left-rotation distance.
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr = ICustomTabsCallback;
            Throwable th;
            decoding: {
                // Each table char is replaced by the result of a one-argument static method that
                // is fetched from `MethodCache` by key and resolved only when the cache returns
                // null.
                if (cArr != null) {
                    int length = cArr.length;
                    char[] cArr2 = new char[length];
                    int i6 = 0;
                    while (i6 < length) {
                        char c = cArr[i6];
                        char charValue;
                        try {
                            Object[] objArr2 = {(int) c};
                            Object obj = MethodCache.get(-426567072);
                            if (obj == null) {
                                char c2 = (char) (View.MeasureSpec.getMode(0) + 6230);
                                int i7 = View.MeasureSpec.getMode(0) + 36;
                                int i8 = 338 - View.combineMeasuredStates(0, 0);
                                byte b2 = (byte) 0;
                                byte b3 = (byte) (b2 + 2);
                                obj = MethodCache.resolve(c2, i7, i8, -1405671755, false,
                                        $$c(b2, b3, (byte) (b3 - 2)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) obj).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            // A failed lookup or call leaves the labelled block with the throwable
                            // saved, skipping the remaining steps and going to the rethrow below.
                            break decoding;
                        }
                        cArr2[i6] = charValue;
                        i6++;
                        int i9 = $10 + 117;
                        $11 = i9 % 128;
                        int i10 = i9 % 2;
                    }
                    cArr = cArr2;
                }
                // Only `i3` chars starting at offset `i2` of the mapped table are kept; later
                // steps work on this slice alone.
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr, i2, cArr3, 0, i3);
                // With a flag array, each output char is computed from the current char and the
                // previous output char (`c3`, starting at `'\0'`), so every result depends on all
                // the chars before it.
                if (bArr != null) {
                    char[] cArr4 = new char[i3];
                    loopCounter.index = 0;
                    char c3 = '\0';
                    while (loopCounter.index < i3) {
                        int i11 = $11 + 7;
                        $10 = i11 % 128;
                        // Which of the two methods runs depends on both the flag and the counter's
                        // parity: when `i11` is odd, a flag of 0 selects the first method; when it
                        // is even, a flag of 1 does.
                        if (i11 % 2 != 0 ? bArr[loopCounter.index] == 0 : bArr[loopCounter.index] == 1) {
                            int i12 = loopCounter.index;
                            char c4 = cArr3[loopCounter.index];
                            char charValue2;
                            try {
                                Object[] objArr3 = new Object[2];
                                objArr3[1] = (int) c3;
                                objArr3[0] = (int) c4;
                                Object obj2 = MethodCache.get(-547453779);
                                if (obj2 == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    obj2 = MethodCache.resolve((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 50939),
                                            38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            234 - View.MeasureSpec.getSize(0), -1778730888, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                charValue2 = (Character) ((Method) obj2).invoke(null, objArr3);
                            } catch (Throwable th2) {
                                th = th2;
                                break decoding;
                            }
                            cArr4[i12] = charValue2;
                        } else {
                            int i12 = loopCounter.index;
                            char c4 = cArr3[loopCounter.index];
                            char charValue2;
                            try {
                                Object[] objArr3 = new Object[2];
                                objArr3[1] = (int) c3;
                                objArr3[0] = (int) c4;
                                Object obj3 = MethodCache.get(-1963777626);
                                if (obj3 == null) {
                                    char c5 = (char) Color.blue(0);
                                    int i13 = Color.blue(0) + 26;
                                    int i14 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 616;
                                    byte b4 = (byte) 0;
                                    byte b5 = (byte) (b4 + 3);
                                    obj3 = MethodCache.resolve(c5, i13, i14, -1068032653,
                                            false, $$c(b4, b5, (byte) (b5 - 3)), new Class[]{int.class, int.class});
                                }
                                charValue2 = (Character) ((Method) obj3).invoke(null, objArr3);
                            } catch (Throwable th2) {
                                th = th2;
                                break decoding;
                            }
                            cArr4[i12] = charValue2;
                        }
                        // The char just produced becomes the chaining input for the next position.
                        c3 = cArr4[loopCounter.index];
                        try {
                            // This loop has no increment of its own; it moves forward only if the
                            // method invoked here changes `loopCounter.index`, which is why the
                            // counter object is passed in.
                            Object[] objArr4 = {loopCounter, loopCounter};
                            Object obj4 = MethodCache.get(1991710018);
                            if (obj4 == null) {
                                char c6 = (char) KeyEvent.keyCodeFromString("");
                                int i15 = TextUtils.lastIndexOf("", '0') + 26;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int i16 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 1924;
                                byte b6 = (byte) 0;
                                byte b7 = (byte) b6;
                                obj4 = MethodCache.resolve(c6, i15, i16, 1007888791, false,
                                        $$c(b6, b7, (byte) b7), new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj4).invoke(null, objArr4);
                        } catch (Throwable th2) {
                            th = th2;
                            break decoding;
                        }
                    }
                    cArr3 = cArr4;
                }
                // Rotates the slice left by `i5`: with length 5 and `i5` 2, "abcde" becomes
                // "cdeab", because the first two chars move to the end and the remaining three
                // move to the front.
                if (i5 > 0) {
                    char[] cArr5 = new char[i3];
                    System.arraycopy(cArr3, 0, cArr5, 0, i3);
                    int i17 = i3 - i5;
                    System.arraycopy(cArr5, 0, cArr3, i17, i5);
                    System.arraycopy(cArr5, i5, cArr3, 0, i17);
                }
                // Reverses the slice, so "cdeab" becomes "baedc".
                if (z) {
                    char[] cArr6 = new char[i3];
                    loopCounter.index = 0;
                    while (loopCounter.index < i3) {
                        cArr6[loopCounter.index] = cArr3[i3 - loopCounter.index - 1];
                        loopCounter.index++;
                    }
                    cArr3 = cArr6;
                }
                // Subtracts `iArr[2]`, which is the same value as `i4`, from every char; with a
                // shift of 3, 'd' becomes 'a'.
                if (i4 > 0) {
                    int i18 = 0;
                    while (true) {
                        loopCounter.index = i18;
                        if (loopCounter.index >= i3) {
                            break;
                        }
                        cArr3[loopCounter.index] = (char) (cArr3[loopCounter.index] - iArr[2]);
                        i18 = loopCounter.index + 1;
                    }
                }
                // The result is passed back through the caller's one-slot array instead of as a
                // return value.
                objArr[0] = new String(cArr3);
                return;
            }
            // Reflective calls wrap the target's exception, so the cause is thrown when there is
            // one, leaving the failure that happened inside the invoked method.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            throw rethrow$(th3);
        }
    }

    /**
     * Picks the module name from the availability check: when `CoroutineDebuggingKt()` is true it
     * gives the "dynamite.text.latin" name, otherwise the "vision.ocr" name.
     */
    private static Object CoroutineDebuggingKt(Object[] objArr) {
        TextRecognizerOptions textRecognizerOptions = (TextRecognizerOptions) objArr[0];
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStubProxy + 35;
        ICustomTabsServiceStub = i2 % 128;
        int i3 = i2 % 2;
        if (true != textRecognizerOptions.CoroutineDebuggingKt()) {
            return "com.google.android.gms.vision.ocr";
        }
        int i4 = ICustomTabsServiceStubProxy + 121;
        ICustomTabsServiceStub = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 0 / 0;
        }
        return "com.google.mlkit.dynamite.text.latin";
    }

    /**
     * The three int arguments are ignored; the call is passed straight to the single-argument
     * version.
     */
    public static Object CoroutineDebuggingKt(Object[] objArr, int i, int i2, int i3) {
        return CoroutineDebuggingKt(objArr);
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final String ICustomTabsCallbackStub() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStub + 71;
        ICustomTabsServiceStubProxy = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = {1, 1};
        int[] iArr = {};
        Object[] objArr = new Object[1];
        b(true, bArr, iArr, objArr);
        String intern = ((String) objArr[0]).intern();
        int i4 = ICustomTabsServiceStub + 77;
        ICustomTabsServiceStubProxy = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final String ICustomTabsCallback_Parcel() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStubProxy + 117;
        ICustomTabsServiceStub = i2 % 128;
        int i3 = i2 % 2;
        boolean z = CoroutineDebuggingKt();
        if (i3 == 0 ? true != z : true != z) {
            return "play-services-mlkit-text-recognition";
        }
        int i4 = ICustomTabsServiceStubProxy + 29;
        ICustomTabsServiceStub = i4 % 128;
        int i5 = i4 % 2;
        return "text-recognition";
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final String a() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStubProxy;
        int i3 = i2 + 11;
        ICustomTabsServiceStub = i3 % 128;
        int i4 = i3 % 2;
        String str = this.CoroutineDebuggingKt;
        int i5 = i2 + 95;
        ICustomTabsServiceStub = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final String ICustomTabsServiceStubProxy() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStub;
        int i3 = i2 + 63;
        ICustomTabsServiceStubProxy = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        i2 += 35;
        ICustomTabsServiceStubProxy = i2 % 128;
        int i4 = i2 % 2;
        return "optional-module-text-latin";
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final String ICustomTabsServiceStub() {
        return (String) CoroutineDebuggingKt(new Object[]{this}, 1419659140, -1419659140, System.identityHashCode(this));
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final int ArtificialStackFrames() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStub + 87;
        ICustomTabsServiceStubProxy = i2 % 128;
        if (i2 % 2 != 0) {
            CoroutineDebuggingKt();
            ((Object) null).hashCode();
            throw null;
        }
        if (CoroutineDebuggingKt()) {
            return 24317;
        }
        int i3 = ICustomTabsServiceStub + 105;
        ICustomTabsServiceStubProxy = i3 % 128;
        int i4 = i3 % 2;
        return 24306;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStub + 77;
        ICustomTabsServiceStubProxy = i2 % 128;
        int i3 = i2 % 2;
        Executor executor = this.ICustomTabsCallbackStub;
        int hashCode;
        if (i3 != 0) {
            Object[] objArr = new Object[0];
            objArr[0] = executor;
            hashCode = Objects.hashCode(objArr);
        } else {
            hashCode = Objects.hashCode(new Object[]{executor});
        }
        int i4 = ICustomTabsServiceStub + 125;
        ICustomTabsServiceStubProxy = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return hashCode;
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final boolean CoroutineDebuggingKt() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStubProxy + 3;
        ICustomTabsServiceStub = i2 % 128;
        int i3 = i2 % 2;
        boolean z = TextRecognizerOptionsUtils.CoroutineDebuggingKt(this.a, "com.google.mlkit.dynamite.text.latin");
        int i4 = ICustomTabsServiceStub + 57;
        ICustomTabsServiceStubProxy = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final Executor ICustomTabsCallback() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStubProxy;
        int i3 = i2 + 35;
        ICustomTabsServiceStub = i3 % 128;
        int i4 = i3 % 2;
        Executor executor = this.ICustomTabsCallbackStub;
        int i5 = i2 + 55;
        ICustomTabsServiceStub = i5 % 128;
        int i6 = i5 % 2;
        return executor;
    }

    @Override // com.google.mlkit.vision.text.TextRecognizerOptionsInterface
    public final int ICustomTabsService() {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStubProxy + 89;
        int i3 = i2 % 128;
        ICustomTabsServiceStub = i3;
        int i4 = i2 % 2 == 0 ? 0 : 1;
        i3 += 89;
        ICustomTabsServiceStubProxy = i3 % 128;
        int i5 = i3 % 2;
        return i4;
    }

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int i2 = ICustomTabsServiceStubProxy;
        int i3 = i2 + 13;
        ICustomTabsServiceStub = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextRecognizerOptions)) {
            i2 += 15;
            ICustomTabsServiceStub = i2 % 128;
            int i4 = i2 % 2;
            return false;
        }
        return Objects.equal(this.ICustomTabsCallbackStub, ((TextRecognizerOptions) obj).ICustomTabsCallbackStub);
    }

    // Builds the string handed to the method resolver from the $$a byte table.
    private static String $$c(int i, int i2, byte b) {
        // The first output byte is `i2 + 102`; each later byte subtracts the next `$$a` entry from
        // the running value, and the output holds `b * 4 + 1` bytes.
        int i3 = i2 + 102;
        int i4 = i * 4 + 4;
        int i5 = b * 4;
        byte[] bArr = $$a;
        // When `b` is 0, as in every call from `b`, the array holds one byte and the loop stores
        // it and returns before reading `$$a`.
        byte[] bArr2 = new byte[i5 + 1];
        int i6;
        if (bArr == null) {
            int i7 = i4;
            i7++;
            i6 = 0;
            i3 = -i4 + i3;
            i4 = i7;
        } else {
            i6 = 0;
        }
        while (true) {
            bArr2[i6] = (byte) i3;
            if (i6 == i5) {
                // The two-argument byte constructor puts each byte into the low half of a char
                // with a zero high byte.
                return new String(bArr2, 0);
            }
            i6++;
            byte b2 = bArr[i4];
            i4++;
            i3 = -b2 + i3;
        }
    }

    /**
     * The unchecked cast lets any `Throwable`, checked or not, leave `b` unchanged without being
     * declared; the `RuntimeException` return type exists only so that callers can write `throw`.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Provides no setters, so `CoroutineDebuggingKt()` builds an instance from whatever its
     * executor field holds, which here is null.
     */
    public static class Builder {
        private Executor a;

        public final TextRecognizerOptions CoroutineDebuggingKt() {
            return new TextRecognizerOptions(a);
        }
    }
}
