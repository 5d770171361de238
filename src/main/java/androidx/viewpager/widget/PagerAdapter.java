package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public abstract class PagerAdapter {
    private static final byte[] encodedBytes32 = {};
    private static final int encodedSeed = 12;
    private static int sRotatorA = 0;
    private static int sRotatorB = 1;
    private static int sFrameCursor = 0;
    private static int sFrameCursorB = 1;
    private static char[] encodedChars = new char[]{};
    private DataSetObserver dataSetObserver;
    private final DataSetObservable observable = new DataSetObservable();

    public static Object dispatchObserverSet(Object[] objArr, int i, int i2, int i3) {
        return assignObserver(objArr);
    }

    public static float getPageWidth() {
        int i = 2 % 2;
        int i1 = sFrameCursor + 43;
        int i2 = sFrameCursorB = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 119;
        sFrameCursor = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return 1.0f;
    }

    private static String decodeName(byte s, int s2, short s3) {
        byte[] copyOf = encodedBytes32;
        int b = 106 - s2;
        int b2 = s * 2;
        int b3 = 4 - (s3 * 2);
        byte[] bf = new byte[(b2 + 1)];
        int b4;
        if (copyOf == null) {
            s2 = b3;
            b3++;
            b += s2;
            b4 = 0;
        } else {
            b4 = 0;
        }
        while (true) {
            bf[b4] = (byte) b;
            if (b4 == b2) {
                return new String(bf, 0);
            }
            b4++;
            b = copyOf[b3] + b;
            b3++;
        }
    }

    @Deprecated
    private static Object throwDecoded() {
        int b = 2 % 2;
        byte[] bArr = {};
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(bArr, false, iArr, objArr);
        throw new UnsupportedOperationException(((String) objArr[0]).intern());
    }

    @Deprecated
    private static void throwDecodedError() {
        int i = 2 % 2;
        byte[] bArr = {};
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(bArr, true, iArr, objArr);
        throw new UnsupportedOperationException(((String) objArr[0]).intern());
    }

    public void startUpdate(ViewGroup container) {
        int b = 2 % 2;
        int i1 = sFrameCursorB + 97;
        sFrameCursor = i1 % 128;
        if (i1 % 2 != 0) {
            int i = 2 / 0;
        }
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Object throwDecoded;
        int i = 2 % 2;
        int i1 = sFrameCursor + 105;
        sFrameCursorB = i1 % 128;
        if (i1 % 2 == 0) {
            throwDecoded = throwDecoded();
            int i2 = 25 / 0;
        } else {
            throwDecoded = throwDecoded();
        }
        int i3 = sFrameCursorB + 103;
        sFrameCursor = i3 % 128;
        int i4 = i3 % 2;
        return throwDecoded;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        int i = 2 % 2;
        int i1 = sFrameCursor + 67;
        sFrameCursorB = i1 % 128;
        int i2 = i1 % 2;
        throwDecodedError();
        int i4 = sFrameCursorB + 73;
        sFrameCursor = i4 % 128;
        int i3 = i4 % 2;
    }

    // The adapter's current page; the pager calls it as the library's PagerAdapter declares it.
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
        int b = 2 % 2;
        int i1 = sFrameCursorB + 85;
        sFrameCursor = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public abstract int getCount();

    public void restoreState(Parcelable state, ClassLoader loader) {
        int i = 2 % 2;
        int i1 = sFrameCursor + 67;
        sFrameCursorB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        int i = 2 % 2;
        int i1 = sFrameCursor + 9;
        sFrameCursorB = i1 % 128;
        int i2 = i1 % 2;
        this.observable.registerObserver(observer);
        if (i2 == 0) {
            throw null;
        }
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        int i = 2 % 2;
        int i1 = sFrameCursorB + 55;
        sFrameCursor = i1 % 128;
        int i2 = i1 % 2;
        this.observable.unregisterObserver(observer);
        int i3 = sFrameCursor + 67;
        sFrameCursorB = i3 % 128;
        int i4 = i3 % 2;
    }

    public CharSequence getPageTitle(int position) {
        int b = 2 % 2;
        int i2 = sFrameCursorB + 3;
        int i3 = sFrameCursor = i2 % 128;
        int i4 = i2 % 2;
        int i5 = i3 + 93;
        sFrameCursorB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object assignObserver(Object[] objArr) {
        PagerAdapter adapter = (PagerAdapter) objArr[0];
        DataSetObserver observer = (DataSetObserver) objArr[1];
        synchronized (adapter) {
            adapter.dataSetObserver = observer;
        }
        return null;
    }

    final void setObserver(DataSetObserver observer) {
        dispatchObserverSet(new Object[]{this, observer}, -362876342, 362876342, System.identityHashCode(this));
    }

    public Parcelable saveState() {
        int b = 2 % 2;
        int i = sFrameCursor;
        int i1 = i + 93;
        sFrameCursorB = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i + 53;
        sFrameCursorB = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public void notifyDataSetChanged() {
        int i = 2 % 2;
        int i1 = sFrameCursor + 99;
        sFrameCursorB = i1 % 128;
        int i2 = i1 % 2;
    }

    public abstract boolean isViewFromObject(View view, Object object);

    // Decodes a slice of encodedChars (offset, length, shift and rotation taken from iArr) into objArr[0].
    private static void decodeString(byte[] bArr, boolean z, int[] iArr, Object[] objArr) {
        try {
            int i5 = 2 % 2;
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr3 = encodedChars;
            Throwable error;
            decode: {
                if (cArr3 != null) {
                    int length = cArr3.length;
                    char[] cArr4 = new char[length];
                    int index = 0;
                    while (index < length) {
                        int r1 = sRotatorB + 21;
                        sRotatorA = r1 % 128;
                        int r2 = r1 % 2;
                        char source = cArr3[index];
                        char charValue;
                        try {
                            Object[] args = {(int) source};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                int nameLength = TextUtils.getCapsMode("", 0, 0) + 40;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                        118 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        cArr4[index] = charValue;
                        index++;
                        int r3 = sRotatorB + 17;
                        sRotatorA = r3 % 128;
                        int r4 = r3 % 2;
                    }
                    int r5 = sRotatorA + 53;
                    sRotatorB = r5 % 128;
                    int r6 = r5 % 2;
                    cArr3 = cArr4;
                }
                char[] cArr5 = new char[i2];
                System.arraycopy(cArr3, i, cArr5, 0, i2);
                if (bArr != null) {
                    int r7 = sRotatorA + 81;
                    sRotatorB = r7 % 128;
                    char[] cArr;
                    char c;
                    if (r7 % 2 == 0) {
                        cArr = new char[i2];
                        cursor.ArtificialStackFrames = 0;
                        c = '\u0001';
                    } else {
                        cArr = new char[i2];
                        cursor.ArtificialStackFrames = 0;
                        c = '\0';
                    }
                    while (cursor.ArtificialStackFrames < i2) {
                        int r8 = sRotatorA + 115;
                        sRotatorB = r8 % 128;
                        if (r8 % 2 == 0 ? bArr[cursor.ArtificialStackFrames] == 1
                                : bArr[cursor.ArtificialStackFrames] == 1) {
                            int i10 = cursor.ArtificialStackFrames;
                            char current = cArr5[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = (int) c;
                                objArr2[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int nameLength = android.os.Process.getGidForName("") + 37;
                                    int tableIndex = Color.argb(0, 0, 0, 0) + 532;
                                    char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, tableIndex, key,
                                            1183427351, false, decodeName(zero, nameIndex, (byte) nameIndex),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, objArr2);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            cArr[i10] = charValue;
                        } else {
                            int i11 = cursor.ArtificialStackFrames;
                            char current = cArr5[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = (int) c;
                                objArr2[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int nameLength = 25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int tableIndex = 345 - View.MeasureSpec.getMode(0);
                                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 3706);
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) (zero + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, tableIndex, key,
                                            -602303692, false, decodeName(zero, nameIndex, (byte) (nameIndex - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, objArr2);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            cArr[i11] = charValue;
                        }
                        c = cArr[cursor.ArtificialStackFrames];
                        try {
                            Object[] objArr3 = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                int nameLength = Gravity.getAbsoluteGravity(0, 0) + 30;
                                float minVolume = AudioTrack.getMinVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 253,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 783396860,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, objArr3);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                    cArr5 = cArr;
                }
                if (i4 > 0) {
                    int r9 = sRotatorA + 19;
                    sRotatorB = r9 % 128;
                    int r10 = r9 % 2;
                    char[] cArr6 = new char[i2];
                    System.arraycopy(cArr5, 0, cArr6, 0, i2);
                    int split = i2 - i4;
                    System.arraycopy(cArr6, 0, cArr5, split, i4);
                    System.arraycopy(cArr6, i4, cArr5, 0, split);
                }
                if (z) {
                    char[] cArr2 = new char[i2];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < i2) {
                        cArr2[cursor.ArtificialStackFrames] = cArr5[i2 - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    cArr5 = cArr2;
                }
                if (i3 > 0) {
                    int r11 = sRotatorB + 31;
                    sRotatorA = r11 % 128;
                    int r12 = r11 % 2;
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < i2) {
                        int r13 = sRotatorA + 125;
                        sRotatorB = r13 % 128;
                        int r14 = r13 % 2;
                        cArr5[cursor.ArtificialStackFrames] = (char) (cArr5[cursor.ArtificialStackFrames] - iArr[2]);
                        cursor.ArtificialStackFrames++;
                    }
                }
                objArr[0] = new String(cArr5);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
