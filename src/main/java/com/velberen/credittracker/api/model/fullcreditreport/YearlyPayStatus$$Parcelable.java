package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class YearlyPayStatus$$Parcelable implements Parcelable, ParcelWrapper<com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus> {

    private com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus yearlyPayStatus;

    public YearlyPayStatus$$Parcelable(com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus yearlyPayStatus) {
        this.yearlyPayStatus = yearlyPayStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(yearlyPayStatus, parcel, flags, new IdentityCollection());
    }

    public static void write(com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus yearlyPayStatus, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(yearlyPayStatus);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(yearlyPayStatus));
            Object[] yearField = new Object[1];
            decodeString(4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (51 - TextUtils.indexOf("", "", 0)), new char[]{}, yearField);
            parcel.writeInt(((Integer) InjectionUtil.ArtificialStackFrames(YearlyPayStatus.class, yearlyPayStatus, ((String) yearField[0]).intern())).intValue());
            Object[] yearDisplayField = new Object[1];
            decodeString(12 - Long.signum(SystemClock.uptimeMillis()), (byte) (Gravity.getAbsoluteGravity(0, 0) + 89), new char[]{}, yearDisplayField);
            parcel.writeString((String) InjectionUtil.ArtificialStackFrames(YearlyPayStatus.class, yearlyPayStatus, ((String) yearDisplayField[0]).intern()));
            Object[] listField = new Object[1];
            decodeString(64 - AndroidCharacter.getMirror('0'), (byte) (TextUtils.getCapsMode("", 0, 0) + 26), new char[]{}, listField);
            List<com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus> list = (List) InjectionUtil.CoroutineDebuggingKt(YearlyPayStatus.class, yearlyPayStatus, ((String) listField[0]).intern());
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                for (com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus monthlyPayStatus : list) {
                    MonthlyPayStatus$$Parcelable.write(monthlyPayStatus, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus getParcel() {
        return yearlyPayStatus;
    }

    public static final Parcelable.Creator<YearlyPayStatus$$Parcelable> CREATOR = new Parcelable.Creator<YearlyPayStatus$$Parcelable>() {
        @Override
        public YearlyPayStatus$$Parcelable createFromParcel(Parcel parcel) {
            return new YearlyPayStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public YearlyPayStatus$$Parcelable[] newArray(int size) {
            return new YearlyPayStatus$$Parcelable[size];
        }
    };

    public static com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                Object[] message = new Object[1];
                decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 169, (byte) (101 - (ViewConfiguration.getPressedStateDuration() >> 16)), new char[]{}, message);
                throw new ParcelerRuntimeException(((String) message[0]).intern());
            }
            return (com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus yearlyPayStatus = new com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus();
        identityMap.put(reservation, yearlyPayStatus);
        Object[] yearField = new Object[1];
        decodeString(((android.os.Process.getThreadPriority(0) + 20) >> 6) + 4, (byte) (Long.signum(SystemClock.elapsedRealtime()) + 50), new char[]{}, yearField);
        InjectionUtil.setField(YearlyPayStatus.class, yearlyPayStatus, ((String) yearField[0]).intern(), parcel.readInt());
        Object[] yearDisplayField = new Object[1];
        decodeString(Color.alpha(0) + 11, (byte) (88 - TextUtils.indexOf("", '0')), new char[]{}, yearDisplayField);
        InjectionUtil.setField(YearlyPayStatus.class, yearlyPayStatus, ((String) yearDisplayField[0]).intern(), parcel.readString());
        int size = parcel.readInt();
        ArrayList<com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus> list = null;
        if (size >= 0) {
            list = new ArrayList<com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus>(size);
            for (int index = 0; index < size; ++index) {
                list.add(MonthlyPayStatus$$Parcelable.read(parcel, identityMap));
            }
        }
        Object[] listField = new Object[1];
        decodeString(17 - Long.signum(SystemClock.uptimeMillis()), (byte) (26 - TextUtils.getTrimmedLength("")), new char[]{}, listField);
        InjectionUtil.setField(YearlyPayStatus.class, yearlyPayStatus, ((String) listField[0]).intern(), list);
        identityMap.put(identity, yearlyPayStatus);
        return yearlyPayStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final int tableSize = 160;

    // Builds a lookup name from the bytes of encodedTable.
    private static String decodeTableString(byte offset, short base, byte start) {
        int shift = offset * 3, position = 4 - start * 3, value = base * 2 + 113;
        byte[] table = encodedTable;
        byte[] bytes = new byte[1 - shift];
        int last = 0 - shift;
        if (table == null) {
            value += last;
            ++position;
        }
        for (int index = 0;;) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last)
                break;
            value += table[position];
            ++position;
            index = next;
        }
        return new String(bytes, 0);
    }
    private static final byte[] encodedTable = {};
    private static int sequenceIndex = 0;
    private static int sequenceIndexAlt = 1;
    private static char[] charTable;
    private static char seedChar;

    static {
        initTables();
    }

    static void initTables() {
        charTable = new char[]{};
        seedChar = '\ucfcc';
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decodeString(int length, byte key, char[] encoded, Object[] out) {
        ICustomTabsService result = new ICustomTabsService();
        char[] table = charTable;
        if (table != null) {
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            int index = 0;
            while (index < tableLength) {
                char mappedChar;
                try {
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(-16777175 - Color.rgb(0, 0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1218, (char) TextUtils.indexOf("", "", 0, 0), 1453215924, false, decodeTableString((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
                    }
                    mappedChar = (Character) ((Method) method).invoke(null, new Object[]{(int) table[index]});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                mapped[index] = mappedChar;
                index++;
                int counter = sequenceIndex + 65;
                sequenceIndexAlt = counter % 128;
            }
            table = mapped;
        }
        char seed;
        try {
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
            if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                method = MediaBrowserCompat.CoroutineDebuggingKt(MotionEvent.axisFromString("") + 42, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1217, (char) KeyEvent.keyCodeFromString(""), 1453215924, false, decodeTableString((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
            }
            seed = (Character) ((Method) method).invoke(null, new Object[]{(int) seedChar});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        char[] decoded = new char[length];
        int pairEnd;
        if (length % 2 != 0) {
            pairEnd = length - 1;
            decoded[pairEnd] = (char) (encoded[pairEnd] - key);
        } else {
            pairEnd = length;
        }
        if (pairEnd > 1) {
            result.ICustomTabsCallbackStub = 0;
            while (result.ICustomTabsCallbackStub < pairEnd) {
                int counter = sequenceIndex + 3;
                sequenceIndexAlt = counter % 128;
                if (counter % 2 == 0) {
                    result.CoroutineDebuggingKt = encoded[result.ICustomTabsCallbackStub];
                    result.ICustomTabsCallback = encoded[result.ICustomTabsCallbackStub - 1];
                } else {
                    result.CoroutineDebuggingKt = encoded[result.ICustomTabsCallbackStub];
                    result.ICustomTabsCallback = encoded[result.ICustomTabsCallbackStub + 1];
                }
                if (result.CoroutineDebuggingKt == result.ICustomTabsCallback) {
                    decoded[result.ICustomTabsCallbackStub] = (char) (result.CoroutineDebuggingKt - key);
                    decoded[result.ICustomTabsCallbackStub + 1] = (char) (result.ICustomTabsCallback - key);
                    int pairCounter = sequenceIndex + 39;
                    sequenceIndexAlt = pairCounter % 128;
                } else {
                    int paired;
                    try {
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(android.os.Process.getGidForName("") + 24, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1926, (char) (View.combineMeasuredStates(0, 0) + 4345), -1009003530, false, decodeTableString((byte) 0, (byte) 3, (byte) 0),
                                    new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
                        }
                        paired = (Integer) ((Method) method).invoke(null, new Object[]{result, result, (int) seed, result, result, (int) seed, result, result, (int) seed, result, result, (int) seed, result});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    if (paired == result.ICustomTabsService) {
                        int first;
                        try {
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(69 - Long.signum(android.os.Process.getElapsedCpuTime()), 1150 - View.resolveSize(0, 0), (char) (Long.signum(SystemClock.uptimeMillis()) + 41095), -423821741, false, decodeTableString((byte) 0, (byte) encodedTable.length, (byte) ((byte) encodedTable.length - 4)),
                                        new Class[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class});
                            }
                            first = (Integer) ((Method) method).invoke(null, new Object[]{result, result, (int) seed, (int) seed, result, result, (int) seed, (int) seed, result, (int) seed, result});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow(cause != null ? cause : e);
                        }
                        int second = result.ArtificialStackFrames * seed + result.ICustomTabsService;
                        decoded[result.ICustomTabsCallbackStub] = table[first];
                        decoded[result.ICustomTabsCallbackStub + 1] = table[second];
                    } else if (result.a == result.ArtificialStackFrames) {
                        result.ICustomTabsCallbackStubProxy = (result.ICustomTabsCallbackStubProxy + seed - 1) % seed;
                        result.ICustomTabsService = (result.ICustomTabsService + seed - 1) % seed;
                        int first = result.a * seed + result.ICustomTabsCallbackStubProxy;
                        int second = result.ArtificialStackFrames * seed + result.ICustomTabsService;
                        decoded[result.ICustomTabsCallbackStub] = table[first];
                        decoded[result.ICustomTabsCallbackStub + 1] = table[second];
                    } else {
                        int first = result.a * seed + result.ICustomTabsService;
                        int second = result.ArtificialStackFrames * seed + result.ICustomTabsCallbackStubProxy;
                        decoded[result.ICustomTabsCallbackStub] = table[first];
                        decoded[result.ICustomTabsCallbackStub + 1] = table[second];
                    }
                }
                result.ICustomTabsCallbackStub += 2;
            }
        }
        int index = 0;
        while (index < length) {
            int counter = sequenceIndex + 115;
            sequenceIndexAlt = counter % 128;
            if (counter % 2 == 0) {
                decoded[index] ^= 0x7682;
                index += 115;
                continue;
            }
            decoded[index] ^= 0x359a;
            index++;
        }
        out[0] = new String(decoded);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
