/*
 * Wraps one FieldChanges object so it can travel through an Android Parcel with the Parceler
 * runtime. writeToParcel passes the wrapped object to the static write, which registers it in an
 * IdentityCollection and then writes six fields, each read by reflection through InjectionUtil.
 * CREATOR.createFromParcel calls read, which consumes the same values in the same order and sets
 * them back on a new instance. The field names used for reflection are computed at run time by
 * decryptString, which depends on the four key chars that initKeys assigns during class
 * initialization. The static int counters are shared by most methods and change on each call.
 */
package com.velberen.credittracker.api.model.scorechange;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.credittracker.api.model.creditsummary.InterpolatedContent;
import com.velberen.credittracker.api.model.creditsummary.InterpolatedContent$$Parcelable;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable for the framework and ParcelWrapper so Parceler can unwrap the stored
 * FieldChanges through getParcel.
 */
@SuppressWarnings("unchecked")
public class FieldChanges$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped instance is set only by the constructor, returned by getParcel and
     * getFieldChanges, and serialized by writeToParcel.
     */
    private FieldChanges fieldChanges$$0;

    /**
     * The four key chars are read by the round computations in decryptString. They stay zero until
     * initKeys runs, so any decoding before class initialization finishes would use different
     * keys.
     */
    private static char charKeyOne;
    private static char charKeyTwo;
    private static char charKeyThree;
    private static char keyFour;

    private static final byte[] encodedBytes = {};

    private static final int seed = 103;
    /**
     * Each update keeps these counters in 0..127 through % 128 on non-negative sums. decodeIndexA
     * and decodeIndexB serve decryptString, and nextState and currentState serve the other
     * methods.
     */
    private static int decodeIndexA=0;
    private static int decodeIndexB=1;
    private static int nextState =0;
    private static int currentState =1;

    static {
        // This is the first static block, so the keys are in place before CREATOR is built and
        // before any read or write can call decryptString.
        initKeys();
    }

    /**
     * The framework finds this public static field by its name to rebuild instances from a Parcel.
     */
    public static final Creator<FieldChanges$$Parcelable> CREATOR = new Creator<FieldChanges$$Parcelable>() {
        // creatorCounter is only read inside this class and keeps its default of 0. The sums
        // written to pendingOffset are therefore fixed numbers.
        private static int creatorCounter;
        private static int pendingOffset =1;
        @Override
        public FieldChanges$$Parcelable createFromParcel(Parcel parcel$$2) {
            int i = 2 % 2;
            int i2 = creatorCounter;
            // (a & b) + (a | b) equals a + b. With creatorCounter at 0 this gives 113, and
            // pendingOffset becomes 113.
            int i3 = (i2 & 113) + (i2 | 113);
            pendingOffset = i3 % 128;
            int i4 = i3 % 2;
            FieldChanges$$Parcelable fieldChanges$$Parcelable = readFieldChanges(parcel$$2);
            int i5 = creatorCounter;
            int i6 = i5 | 124;
            // (a | b) * 2 - (a ^ b) is also a + b. Here it gives 0 + 124 - 1 = 123.
            int i7 = (i6 << 1) - (i5 ^ 124) - 1;
            pendingOffset = i7 % 128;
            int i8 = i7 % 2;
            return fieldChanges$$Parcelable;
        }

        @Override
        public FieldChanges$$Parcelable[] newArray(int size) {
            int i = 2 % 2;
            int i2 = creatorCounter;
            int i3 = i2 | 125;
            // This gives 0 + 125 = 125, so i5 is 1 and the branch below is skipped.
            int i4 = (i3 << 1) - (i2 ^ 125);
            pendingOffset = i4 % 128;
            int i5 = i4 % 2;
            FieldChanges$$Parcelable[] newFieldChangesArray = newFieldChangesArray(size);
            if (i5 == 0) {
                int i6 = 76 / 0;
            }
            return newFieldChangesArray;
        }
        public FieldChanges$$Parcelable readFieldChanges(Parcel parcel$$3) {
            int i = 2 % 2;
            // Each top-level read gets a fresh IdentityCollection, so shared references are
            // matched only within one parcel.
            FieldChanges$$Parcelable fieldChanges$$Parcelable = new FieldChanges$$Parcelable(FieldChanges$$Parcelable.read(parcel$$3, new IdentityCollection()));
            int i2 = creatorCounter;
            int i3 = (i2 | 17) + (i2 & 17);
            pendingOffset = i3 % 128;
            int i4 = i3 % 2;
            return fieldChanges$$Parcelable;
        }

        public FieldChanges$$Parcelable[] newFieldChangesArray(int size) {
            int i = 2 % 2;
            int i2 = creatorCounter;
            // With the counter at 0, i3 is 103 and i4 is 1, so the array is returned. Its size
            // slots hold null, and a negative size throws NegativeArraySizeException.
            int i3 = (i2 & 103) + (i2 | 103);
            pendingOffset = i3 % 128;
            int i4 = i3 % 2;
            FieldChanges$$Parcelable[] fieldChanges$$ParcelableArr = new FieldChanges$$Parcelable[size];
            if (i4 != 0) {
                return fieldChanges$$ParcelableArr;
            }
            throw null;
        }
    };

    static {
        // This block runs after CREATOR is initialized because static code runs in textual order.
        // Here 0 + 19 = 19, so currentState becomes 19 and the odd remainder skips the branch.
        int i = nextState + 19;
        currentState = i % 128;
        if (i % 2 == 0) {
            int i1 = 3 / 0;
        }
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = currentState + 25;
        nextState = i1 % 128;
        int i2 = i1 % 2;
        FieldChanges fieldChanges = getFieldChanges();
        int i3 = nextState + 115;
        currentState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 72 / 0;
        }
        return fieldChanges;
    }

    /**
     * Stores the given reference as is. Changes made to the object later are visible through
     * getParcel.
     */
    public FieldChanges$$Parcelable(FieldChanges fieldChanges$$2) {
        this.fieldChanges$$0 = fieldChanges$$2;
    }
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        int i = 2 % 2;
        // A fresh IdentityCollection per call means repeated references are collapsed only inside
        // this one write. The flags are passed on to the nested InterpolatedContent writes.
        write(fieldChanges$$0, parcel$$0, flags, new IdentityCollection());
        int i2 = currentState + 77;
        nextState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 68 / 0;
        }
    }
    public static void write(FieldChanges fieldChanges, Parcel parcel, int i, IdentityCollection identityMap) {
        int i2 = 2 % 2;
        // getKey returns -1 for an object not yet written. Any other key means the object was
        // already written in this pass, so only that key goes out as a back reference.
        int key = identityMap.getKey(fieldChanges);
        if (key != -1) {
            int i3 = currentState + 57;
            nextState = i3 % 128;
            if (i3 % 2 != 0) {
                parcel.writeInt(key);
                int i4 = 75 / 0;
            } else {
                parcel.writeInt(key);
            }
            return;
        } else {
            // The newly assigned key is written first because read takes this leading int to
            // decide between a new object and a back reference.
            parcel.writeInt(identityMap.put(fieldChanges));
            char[] cArr = {};
            // The first argument to decryptString sets how many decoded chars make up the
            // resulting field name.
            int i5 = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] objArr = new Object[1];
            decryptString(i5, cArr, objArr);
            // The boolean goes out as 1 or 0. read treats only 1 as true. A null Boolean would
            // throw NullPointerException on unboxing.
            parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, FieldChanges.class, fieldChanges, ((String) objArr[0]).intern())).booleanValue() ? 1 : 0);
            char[] cArr2 = {};
            int i6 = 9 - View.MeasureSpec.getMode(0);
            Object[] objArr2 = new Object[1];
            decryptString(i6, cArr2, objArr2);
            parcel.writeString((String) InjectionUtil.getField(Object.class, FieldChanges.class, fieldChanges, ((String) objArr2[0]).intern()));
            char[] cArr3 = {};
            int myTid = 11 + (android.os.Process.myTid() >> 22);
            Object[] objArr3 = new Object[1];
            decryptString(myTid, cArr3, objArr3);
            parcel.writeString((String) InjectionUtil.getField(Object.class, FieldChanges.class, fieldChanges, ((String) objArr3[0]).intern()));
            char[] cArr4 = {};
            int indexOf = 15 - TextUtils.indexOf("", '0', 0, 0);
            Object[] objArr4 = new Object[1];
            decryptString(indexOf, cArr4, objArr4);
            // Nested content shares identityMap, so one InterpolatedContent object referenced by
            // both fields is written in full once and then as a key.
            InterpolatedContent$$Parcelable.write((InterpolatedContent) InjectionUtil.getField(Object.class, FieldChanges.class, fieldChanges, ((String) objArr4[0]).intern()), parcel, i, identityMap);
            char[] cArr5 = {};
            int lastIndexOf = 11 - TextUtils.lastIndexOf("", '0', 0);
            Object[] objArr5 = new Object[1];
            decryptString(lastIndexOf, cArr5, objArr5);
            // The field order (boolean, string, string, content, string, content) must match read
            // exactly, or each later value lands in the wrong field.
            parcel.writeString((String) InjectionUtil.getField(Object.class, FieldChanges.class, fieldChanges, ((String) objArr5[0]).intern()));
            char[] cArr6 = {};
            int lastIndexOf2 = 10 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] objArr6 = new Object[1];
            decryptString(lastIndexOf2, cArr6, objArr6);
            InterpolatedContent$$Parcelable.write((InterpolatedContent) InjectionUtil.getField(Object.class, FieldChanges.class, fieldChanges, ((String) objArr6[0]).intern()), parcel, i, identityMap);
        }
        int i7 = currentState + 41;
        nextState = i7 % 128;
        int i8 = i7 % 2;
    }
    public FieldChanges getFieldChanges() {
        int i = 2 % 2;
        int i2 = currentState + 123;
        int i3 = i2 % 128;
        nextState = i3;
        int i4 = i2 % 2;
        FieldChanges fieldChanges = fieldChanges$$0;
        int i5 = i3 + 15;
        currentState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return fieldChanges;
    }
    public static FieldChanges read(Parcel parcel, IdentityCollection identityMap) {
        int i = 2 % 2;
        // The leading int is the identity key that write put out first.
        int readInt = parcel.readInt();
        if (!identityMap.containsKey(readInt)) {
            // A key is reserved and the new instance stored before its fields are read, so nested
            // reads in this same parcel work against an up-to-date map.
            int key = identityMap.reserve();
            FieldChanges fieldChanges = new FieldChanges();
            identityMap.put(key, fieldChanges);
            char[] cArr = {};
            boolean z = true;
            int scrollBarSize = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] objArr = new Object[1];
            decryptString(scrollBarSize, cArr, objArr);
            String intern = ((String) objArr[0]).intern();
            // Any value other than 1 leaves z false. For example, 1 gives true, while 0 or 2 gives
            // false.
            if (parcel.readInt() != 1) {
                int i2 = currentState + 87;
                int i3 = i2 % 128;
                nextState = i3;
                int i4 = i2 % 2;
                int i5 = i3 + 93;
                currentState = i5 % 128;
                int i6 = i5 % 2;
                z = false;
            }
            InjectionUtil.setField(FieldChanges.class, fieldChanges, intern, Boolean.valueOf(z));
            char[] cArr2 = {};
            int indexOf = 8 - TextUtils.indexOf("", '0', 0, 0);
            Object[] objArr2 = new Object[1];
            decryptString(indexOf, cArr2, objArr2);
            InjectionUtil.setField(FieldChanges.class, fieldChanges, ((String) objArr2[0]).intern(), parcel.readString());
            char[] cArr3 = {};
            int indexOf2 = 11 - TextUtils.indexOf("", "");
            Object[] objArr3 = new Object[1];
            decryptString(indexOf2, cArr3, objArr3);
            InjectionUtil.setField(FieldChanges.class, fieldChanges, ((String) objArr3[0]).intern(), parcel.readString());
            // The nested object is read before its field name is decoded, which keeps the parcel
            // reads in the order write produced them.
            InterpolatedContent read = InterpolatedContent$$Parcelable.read(parcel, identityMap);
            char[] cArr4 = {};
            int size = 16 - (android.os.Process.myTid() >> 22);
            Object[] objArr4 = new Object[1];
            decryptString(size, cArr4, objArr4);
            InjectionUtil.setField(FieldChanges.class, fieldChanges, ((String) objArr4[0]).intern(), read);
            char[] cArr5 = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i7 = 13 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1);
            Object[] objArr5 = new Object[1];
            decryptString(i7, cArr5, objArr5);
            InjectionUtil.setField(FieldChanges.class, fieldChanges, ((String) objArr5[0]).intern(), parcel.readString());
            InterpolatedContent read2 = InterpolatedContent$$Parcelable.read(parcel, identityMap);
            char[] cArr6 = {};
            int gidForName = 10 - android.os.Process.getGidForName("");
            Object[] objArr6 = new Object[1];
            decryptString(gidForName, cArr6, objArr6);
            InjectionUtil.setField(FieldChanges.class, fieldChanges, ((String) objArr6[0]).intern(), read2);
            // Registering under the parcel's own key lets later back references to readInt return
            // this same instance.
            identityMap.put(readInt, fieldChanges);
            return fieldChanges;
        } else if (!identityMap.isReserved(readInt)) {
            // A key that is known and not merely reserved returns the cached object and consumes
            // no further data.
            return (FieldChanges) identityMap.get(readInt);
        } else {
            char[] cArr7 = {};
            // A key that is still only reserved cannot be resolved to a finished object, so the
            // read fails with ParcelerRuntimeException.
            int minimumFlingVelocity = 169 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] objArr7 = new Object[1];
            decryptString(minimumFlingVelocity, cArr7, objArr7);
            throw new ParcelerRuntimeException(((String) objArr7[0]).intern());
        }
    }

    // Decodes the cipher text two chars at a time through reflectively resolved round functions.
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            // cursor.a is the index into the input. Each outer pass decodes the pair at cursor.a
            // and cursor.a + 1.
            ICustomTabsCallbackStubProxy cursor = new ICustomTabsCallbackStubProxy();
            char[] cArr3 = new char[cArr.length];
            cursor.a = 0;
            char[] cArr4 = new char[2];
            while (cursor.a < cArr.length) {
                // decodeIndexB is never reassigned, so i3 is 44, which is even. The else branch is
                // always taken and a true pair of chars is loaded.
                int i3 = decodeIndexB + 43;
                decodeIndexA = i3 % 128;
                if (i3 % 2 != 0) {
                    cArr4[1] = cArr[cursor.a];
                    cArr4[0] = cArr[cursor.a];
                } else {
                    cArr4[0] = cArr[cursor.a];
                    cArr4[1] = cArr[cursor.a + 1];
                }
                // c2 starts at 58224 and drops by 40503 after each of the 16 rounds, giving 17721
                // after the first round. It is an int, so it goes negative rather than wrapping.
                int c2 = 58224;
                int i4 = 0;
                while (true) {
                    Throwable failure;
                    round: {
                        if (i4 < 16) {
                            int i9 = decodeIndexB + 9;
                            decodeIndexA = i9 % 128;
                            int i10 = i9 % 2;
                            char c3 = cArr4[1];
                            char c4 = cArr4[0];
                            // + binds tighter than ^, so this is (c4 + c2) ^ ((c4 << 4) + key).
                            // The char cast keeps only the low 16 bits of the long XOR.
                            int i7 = c4 + c2 ^ (c4 << 4) + (char) (int) (charKeyThree ^ 0x234a556318e91bf6L);
                            int i8 = c4 >>> 5;
                            char key = keyFour;
                            char first;
                            try {
                                Object[] objArr2 = new Object[4];
                                objArr2[3] = (int) key;
                                objArr2[2] = i8;
                                objArr2[1] = i7;
                                objArr2[0] = (int) c3;
                                // Looks up the round function by its numeric id. When the lookup
                                // gives null, the longer overload builds it from descriptor
                                // arguments with four int parameter types.
                                Object CoroutineDebuggingKt2 = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (CoroutineDebuggingKt2 == null) {
                                    int i11 = 35 - Drawable.resolveOpacity(0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int i12 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 694;
                                    char c5 = (char) (10528 - KeyEvent.normalizeMetaState(0));
                                    byte b = (byte) 0;
                                    CoroutineDebuggingKt2 = MediaBrowserCompat.CoroutineDebuggingKt(i11, i12, c5, 436327759, false, decodeBytes((int) b, b, (byte) (b + 1)), new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                                }
                                // The reflective result is unboxed from Character. The new value
                                // replaces the second half before the next step uses it.
                                first = (Character) ((Method) CoroutineDebuggingKt2).invoke(null, objArr2);
                            } catch (Throwable th) {
                                failure = th;
                                // Leaving the labeled block with failure set skips the rest of the
                                // round and goes straight to the rethrow below.
                                break round;
                            }
                            cArr4[1] = first;
                            char c6 = cArr4[0];
                            // The mirror step uses the updated second half together with
                            // charKeyOne and charKeyTwo to replace the first half.
                            int i13 = first + c2 ^ (first << 4) + (char) (int) (charKeyOne ^ 0x234a556318e91bf6L);
                            int i14 = first >>> 5;
                            char key2 = charKeyTwo;
                            char second;
                            try {
                                Object[] objArr3 = new Object[4];
                                objArr3[3] = (int) key2;
                                objArr3[2] = i14;
                                objArr3[1] = i13;
                                objArr3[0] = (int) c6;
                                Object CoroutineDebuggingKt3 = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                if (CoroutineDebuggingKt3 == null) {
                                    byte b2 = (byte) 0;
                                    CoroutineDebuggingKt3 = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getPressedStateDuration() >> 16) + 35, 695 - Color.blue(0), (char) (10529 + TextUtils.lastIndexOf("", '0')), 436327759, false, decodeBytes((int) b2, b2, (byte) (b2 + 1)), new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                                }
                                second = (Character) ((Method) CoroutineDebuggingKt3).invoke(null, objArr3);
                            } catch (Throwable th2) {
                                failure = th2;
                                break round;
                            }
                            cArr4[0] = second;
                            c2 -= 40503;
                            i4++;
                            int i15 = decodeIndexB + 73;
                            decodeIndexA = i15 % 128;
                            int i16 = i15 % 2;
                            continue;
                        }
                        // After 16 rounds the transformed pair is copied into the output at the
                        // same positions.
                        cArr3[cursor.a] = cArr4[0];
                        cArr3[cursor.a + 1] = cArr4[1];
                        try {
                            Object[] objArr4 = {cursor, cursor};
                            // The cursor is passed as both arguments. The outer loop can end only
                            // if this call moves cursor.a to or past the input length.
                            Object CoroutineDebuggingKt4 = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                            if (CoroutineDebuggingKt4 == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int i17 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24;
                                int i18 = 1809 - TextUtils.getCapsMode("", 0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char c7 = (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1);
                                byte b3 = (byte) 0;
                                CoroutineDebuggingKt4 = MediaBrowserCompat.CoroutineDebuggingKt(i17, i18, c7, -301187311, false, decodeBytes((int) b3, b3, (byte) b3), new Class[]{Object.class, Object.class});
                            }
                            ((Method) CoroutineDebuggingKt4).invoke(null, objArr4);
                            // This exits the round loop only after the advance call has succeeded.
                            break;
                        } catch (Throwable th3) {
                            failure = th3;
                        }
                    }
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the real error.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // i must not exceed the input length, or the String constructor throws
            // StringIndexOutOfBoundsException.
            objArr[0] = new String(cArr3, 0, i);
        } catch (Throwable thrown) {
            // Lets checked throwables escape without a throws clause on this method.
            throw rethrow(thrown);
        }
    }


    /**
     * Sets all four key chars to fixed values. Calling it again only restores the same values.
     */
    static void initKeys() {
        charKeyOne = 38104;
        charKeyTwo = 59600;
        charKeyThree = 61559;
        keyFour = 15428;
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        // The result depends on the parity of currentState + 43. For example, with currentState at
        // 19 after the static block, i2 is 62, so the method returns 0.
        int i2 = currentState + 43;
        int i3 = i2 % 128;
        nextState = i3;
        int i4 = i2 % 2 != 0 ? 1 : 0;
        int i5 = i3 + 57;
        currentState = i5 % 128;
        int i6 = i5 % 2;
        return i4;
    }



    /**
     * Builds b1 * 3 + 1 bytes. The first byte is 99 - len, and each later byte subtracts
     * encodedBytes[k], starting at k = 4 - 3b. Both calls in decryptString pass b1 = 0, so exactly
     * one byte is produced and the table is never read.
     */
    private static String decodeBytes(int b, byte b1, int len){
        int n = 99-len;
        int m = b1*3;
        int k = -b*3+4;
        int j = m + 1;
        byte[] decodedBytes = new byte[j];

        byte[] p = encodedBytes;
        int i = 0;
        if(p == null){
            n += -m;
        }else{
            decodedBytes[i++] = (byte) n;
            if(i==j){
                // The String(byte[], int) constructor uses 0 as the high byte, so each char equals
                // its byte value taken as unsigned.
                return new String(decodedBytes, 0);
            }
            n += -p[k++];
        }
        while (true){
            decodedBytes[i++] = (byte) n;
            if(i==j){
                return new String(decodedBytes, 0);
            }
            n += -p[k++];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time. The declared RuntimeException
        // return type lets callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
