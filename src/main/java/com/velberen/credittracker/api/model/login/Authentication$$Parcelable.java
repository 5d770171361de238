package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Authentication$$Parcelable implements Parcelable, ParcelWrapper<Authentication> {

    private static char cipherKey;
    private static char[] cipherTable;
    private static final byte[] nameBytes = {};
    private static final int nameBase = 174;

    static {
        initCipher();
    }

    private Authentication authentication$$0;

    public Authentication$$Parcelable(Authentication authentication$$2) {
        authentication$$0 = authentication$$2;
    }

    @Override
    public Authentication getParcel() {
        return authentication$$0;
    }

    public static final Creator<Authentication$$Parcelable> CREATOR = new Creator<Authentication$$Parcelable>() {

        @Override
        public Authentication$$Parcelable createFromParcel(Parcel parcel) {
            return new Authentication$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Authentication$$Parcelable[] newArray(int length) {
            return new Authentication$$Parcelable[length];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(authentication$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Authentication authentication, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(authentication);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(authentication));
            int alternativeLength = 10 - (byte) KeyEvent.getModifierMetaStateMask();
            float minVolume = AudioTrack.getMinVolume();
            byte alternativeOffset = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 109);
            Object[] alternativeName = new Object[1];
            decode(alternativeLength, alternativeOffset, new char[]{}, alternativeName);
            Alternative$$Parcelable.write((Alternative) InjectionUtil.ArtificialStackFrames(Authentication.class, authentication, ((String) alternativeName[0]).intern()), parcel, flags, identityMap);
            int setUpLength = 5 - Color.alpha(0);
            byte setUpOffset = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 45);
            Object[] setUpName = new Object[1];
            decode(setUpLength, setUpOffset, new char[]{}, setUpName);
            SetUp$$Parcelable.write((SetUp) InjectionUtil.ArtificialStackFrames(Authentication.class, authentication, ((String) setUpName[0]).intern()), parcel, flags, identityMap);
        }
    }

    public static Authentication read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                int messageLength = 169 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float complexToFloat = TypedValue.complexToFloat(0);
                byte messageOffset = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 100);
                Object[] message = new Object[1];
                decode(messageLength, messageOffset, new char[]{}, message);
                throw new ParcelerRuntimeException(((String) message[0]).intern());
            } else {
                return (Authentication) identityMap.get(id);
            }
        } else {
            int reservation = identityMap.reserve();
            Authentication authentication = new Authentication();
            identityMap.put(reservation, authentication);
            Alternative alternative = Alternative$$Parcelable.read(parcel, identityMap);
            int alternativeLength = TextUtils.indexOf("", "", 0, 0) + 11;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte alternativeOffset = (byte) (110 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] alternativeName = new Object[1];
            decode(alternativeLength, alternativeOffset, new char[]{}, alternativeName);
            InjectionUtil.setField(Authentication.class, authentication, ((String) alternativeName[0]).intern(), alternative);
            SetUp setUp = SetUp$$Parcelable.read(parcel, identityMap);
            int setUpLength = 5 - ExpandableListView.getPackedPositionType(0L);
            byte setUpOffset = (byte) (44 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            Object[] setUpName = new Object[1];
            decode(setUpLength, setUpOffset, new char[]{}, setUpName);
            InjectionUtil.setField(Authentication.class, authentication, ((String) setUpName[0]).intern(), setUp);
            identityMap.put(id, authentication);
            return authentication;
        }
    }

    // Decodes an encoded string of the given length and stores it in out[0]
    private static void decode(int length, byte offset, char[] input, Object[] out) {
        try {
            ICustomTabsService state = new ICustomTabsService();
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char c = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) c};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                        if (method == null) {
                            int alpha = Color.alpha(0) + 41;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            byte zero = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(alpha,
                                    1218 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 1453215924, false,
                                    methodName(zero, zero, (byte) nameBytes.length), new Class[]{int.class});
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            char key;
            try {
                Object[] args = {(int) cipherKey};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                if (method == null) {
                    int start = 41 - TextUtils.indexOf("", "");
                    float maxVolume = AudioTrack.getMaxVolume();
                    int end = 1219 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char marker = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    byte zero = (byte) 0;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, end, marker, 1453215924, false,
                            methodName(zero, zero, (byte) nameBytes.length), new Class[]{int.class});
                }
                key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (input[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.ICustomTabsCallbackStub = 0;
                while (state.ICustomTabsCallbackStub < pairLength) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                    if (state.CoroutineDebuggingKt != state.ICustomTabsCallback) {
                        int firstIndex;
                        try {
                            Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
                                    (int) key, state, state, (int) key, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int start = (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 22;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int end = 1927 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char marker = (char) (MotionEvent.axisFromString("") + 4346);
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, end, marker, -1009003530, false,
                                        methodName(zero, zero, (byte) (zero + 1)),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class});
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (firstIndex == state.ICustomTabsService) {
                            int secondIndex;
                            try {
                                Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
                                        (int) key, state, (int) key, state};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 68;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int end = 1151 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    char marker = (char) (41096 - Color.green(0));
                                    byte zero = (byte) 0;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, end, marker, -423821741, false,
                                            methodName(zero, zero, zero),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class});
                                }
                                secondIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int nextIndex = state.ArtificialStackFrames * key + state.ICustomTabsService;
                            result[state.ICustomTabsCallbackStub] = table[secondIndex];
                            result[state.ICustomTabsCallbackStub + 1] = table[nextIndex];
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy
                                    + key - 1) % key;
                            state.ICustomTabsService = (state.ICustomTabsService + key - 1) % key;
                            int firstPos = state.a * key + state.ICustomTabsCallbackStubProxy;
                            int secondPos = state.ArtificialStackFrames * key + state.ICustomTabsService;
                            result[state.ICustomTabsCallbackStub] = table[firstPos];
                            result[state.ICustomTabsCallbackStub + 1] = table[secondPos];
                        } else {
                            int firstPos = state.a * key + state.ICustomTabsService;
                            int secondPos = state.ArtificialStackFrames * key + state.ICustomTabsCallbackStubProxy;
                            result[state.ICustomTabsCallbackStub] = table[firstPos];
                            result[state.ICustomTabsCallbackStub + 1] = table[secondPos];
                        }
                    } else {
                        result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                        result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                    }
                    state.ICustomTabsCallbackStub += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initCipher() {
        cipherTable = new char[]{};
        cipherKey = '\ucfcc';
    }

    // Builds a lookup name from nameBytes
    private static String methodName(int skip, int count, byte base) {
        int value = 121 - base * 2;
        byte[] data = nameBytes;
        int index = 3 - skip * 2;
        int size = count * 2 + 1;
        byte[] result = new byte[size];
        int pos = 0;
        if (data == null) {
            value += size;
        }
        while (true) {
            index++;
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == size) {
                return new String(result, 0);
            }
            value += data[index];
            pos = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
