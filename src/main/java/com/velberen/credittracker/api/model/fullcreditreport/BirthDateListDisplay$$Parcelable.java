package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BirthDateListDisplay$$Parcelable
        implements Parcelable, ParcelWrapper
{
    private static char cipherKey;
    private static char[] cipherTable;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters updated by obfuscation arithmetic; they carry no data.
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    public static final Parcelable.Creator<BirthDateListDisplay$$Parcelable> CREATOR;
    private BirthDateListDisplay birthDateListDisplay$$0;

    static
    {
        nameSeed = 85;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        initCipher();
        CREATOR = new Parcelable.Creator()
        {
            private static int creatorCounterA = 1;
            private static int creatorCounterB;

            @Override
            public Object createFromParcel(Parcel paramAnonymousParcel)
            {
                int zero = 2 % 2;
                int next = creatorCounterA + 71;
                creatorCounterB = next % 128;
                int parity = next % 2;
                BirthDateListDisplay$$Parcelable parcelable = createParcelable(paramAnonymousParcel);
                int current = creatorCounterB;
                int mixed = (current & ~0x6b | ~current & 0x6b) - ~((current & 0x6b) << 1) - 1;
                creatorCounterA = mixed % 128;
                int mixedParity = mixed % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int paramAnonymousInt)
            {
                int zero = 2 % 2;
                int current = creatorCounterB;
                int next = (current ^ 0x3c) + ((current & 0x3c) << 1) - 1;
                creatorCounterA = next % 128;
                int parity = next % 2;
                BirthDateListDisplay$$Parcelable[] parcelables = newParcelableArray(paramAnonymousInt);
                int after = creatorCounterB;
                int common = after & 0x45;
                int differing = (after | 0x45) & ~common;
                int carry = common << 1;
                int sum = ((differing | carry) << 1) - (differing ^ carry);
                creatorCounterA = sum % 128;
                int sumParity = sum % 2;
                return parcelables;
            }

            public BirthDateListDisplay$$Parcelable createParcelable(Parcel paramAnonymousParcel)
            {
                int zero = 2 % 2;
                BirthDateListDisplay$$Parcelable parcelable = new BirthDateListDisplay$$Parcelable(BirthDateListDisplay$$Parcelable.read(paramAnonymousParcel,
                        new IdentityCollection()));
                int current = creatorCounterA;
                int doubled = (current & 0x16) + (current | 0x16);
                int next = ~doubled + (doubled << 1);
                creatorCounterB = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public BirthDateListDisplay$$Parcelable[] newParcelableArray(int paramAnonymousInt)
            {
                int zero = 2 % 2;
                BirthDateListDisplay$$Parcelable[] parcelables = new BirthDateListDisplay$$Parcelable[paramAnonymousInt];
                int current = creatorCounterA;
                int next = ((current | 0xf) << 1) - (current ^ 0xf);
                creatorCounterB = next % 128;
                if (next % 2 != 0)
                {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        int next = counterB + 45;
        counterA = next % 128;
        int parity = next % 2;
    }

    @Override
    public Object getParcel()
    {
        int zero = 2 % 2;
        int next = counterB + 91;
        counterA = next % 128;
        int parity = next % 2;
        BirthDateListDisplay display = unwrapDisplay();
        int after = counterA + 83;
        counterB = after % 128;
        int afterParity = after % 2;
        return display;
    }

    public BirthDateListDisplay$$Parcelable(BirthDateListDisplay paramBirthDateListDisplay)
    {
        this.birthDateListDisplay$$0 = paramBirthDateListDisplay;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        int zero = 2 % 2;
        write(this.birthDateListDisplay$$0, paramParcel, paramInt, new IdentityCollection());
        int next = counterA + 65;
        counterB = next % 128;
        if (next % 2 == 0)
        {
            int junk = 92 / 0;
        }
    }

    public static void write(BirthDateListDisplay paramBirthDateListDisplay, Parcel paramParcel, int paramInt, IdentityCollection paramIdentityCollection)
    {
        int zero = 2 % 2;
        int next = counterA + 123;
        counterB = next % 128;
        int parity = next % 2;
        int key = paramIdentityCollection.getKey(paramBirthDateListDisplay);
        if (key != -1)
        {
            int step = counterB + 73;
            counterA = step % 128;
            int stepParity = step % 2;
            paramParcel.writeInt(key);
            return;
        }
        paramParcel.writeInt(paramIdentityCollection.put(paramBirthDateListDisplay));
        int length = ExpandableListView.getPackedPositionGroup(0L) + 11;
        byte shift = (byte) (86 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        char[] data = {};
        Object[] out = new Object[1];
        decode(length, shift, data, out);
        paramParcel.writeString((String) InjectionUtil.ArtificialStackFrames(BirthDateListDisplay.class, paramBirthDateListDisplay,
                ((String) out[0]).intern()));
    }

    public BirthDateListDisplay unwrapDisplay()
    {
        int zero = 2 % 2;
        int next = counterB + 57;
        int current = counterA = next % 128;
        int parity = next % 2;
        BirthDateListDisplay display = this.birthDateListDisplay$$0;
        int after = current + 65;
        counterB = after % 128;
        int afterParity = after % 2;
        return display;
    }

    public static BirthDateListDisplay read(Parcel paramParcel, IdentityCollection paramIdentityCollection)
    {
        int zero = 2 % 2;
        int next = counterA + 43;
        counterB = next % 128;
        int parity = next % 2;
        int i = paramParcel.readInt();
        if (paramIdentityCollection.containsKey(i))
        {
            if (!paramIdentityCollection.isReserved(i))
            {
                BirthDateListDisplay display = (BirthDateListDisplay) paramIdentityCollection.get(i);
                int step = counterB + 103;
                counterA = step % 128;
                int stepParity = step % 2;
                return display;
            }
            int length = TextUtils.getOffsetAfter("", 0) + 169;
            byte shift = (byte) (157 - AndroidCharacter.getMirror('0'));
            char[] data = {};
            Object[] out = new Object[1];
            decode(length, shift, data, out);
            String message = ((String) out[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        int reservedKey = paramIdentityCollection.reserve();
        BirthDateListDisplay display = new BirthDateListDisplay();
        paramIdentityCollection.put(reservedKey, display);
        int length = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte shift = (byte) (87 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        char[] data = {};
        Object[] out = new Object[1];
        decode(length, shift, data, out);
        InjectionUtil.setField(BirthDateListDisplay.class, display, ((String) out[0]).intern(), paramParcel.readString());
        paramIdentityCollection.put(i, display);
        return display;
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int length, byte shift, char[] data, Object[] out)
    {
        try
        {
            int zero = 2 % 2;
            ICustomTabsService state = new ICustomTabsService();
            char[] table = cipherTable;
            Throwable failure;
            decoding:
            {
                if (table != null)
                {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++)
                    {
                        char source = table[index];
                        char mappedChar;
                        try
                        {
                            Object[] args = {(int) source};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null)
                            {
                                int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 41;
                                int offset = 1218 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char key = (char) Color.red(0);
                                byte start = (byte) -1;
                                byte count = (byte) (start + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, offset, key, 1453215924, false,
                                        buildName(start, count, (byte) count), new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable thrown)
                        {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                char rawKey = cipherKey;
                char keyValue;
                try
                {
                    Object[] args = {(int) rawKey};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null)
                    {
                        int nameLength = 41 - (android.os.Process.myTid() >> 22);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = 1219 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, offset, key, 1453215924, false,
                                buildName(start, count, (byte) count), new Class[]{int.class});
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    failure = thrown;
                    break decoding;
                }
                char[] result = new char[length];
                int pairEnd;
                if (length % 2 != 0)
                {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (data[pairEnd] - shift);
                }
                else
                {
                    pairEnd = length;
                }
                if (pairEnd > 1)
                {
                    int next = decodeCounterB + 73;
                    decodeCounterA = next % 128;
                    int parity = next % 2;
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairEnd)
                    {
                        state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1];
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback)
                        {
                            int step = decodeCounterB + 77;
                            decodeCounterA = step % 128;
                            if (step % 2 != 0)
                            {
                                result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt >>> shift);
                                result[state.ICustomTabsCallbackStub % 1] = (char) (state.ICustomTabsCallback - shift);
                            }
                            else
                            {
                                result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - shift);
                                result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - shift);
                            }
                        }
                        else
                        {
                            int rowCheck;
                            try
                            {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null)
                                {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int nameLength = 24 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    int offset = 1926 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char key = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 4344);
                                    byte start = (byte) -1;
                                    byte count = (byte) (start + 4);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, offset, key, -1009003530, false,
                                            buildName(start, count, (byte) (count - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                rowCheck = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable thrown)
                            {
                                failure = thrown;
                                break decoding;
                            }
                            if (rowCheck == state.ICustomTabsService)
                            {
                                int firstIndex;
                                try
                                {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null)
                                    {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int nameLength = 69
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                        int offset = 1150 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        char key = (char) (41096 - TextUtils.getOffsetBefore("", 0));
                                        byte count = (byte) nameBytes.length;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, offset, key, -423821741, false,
                                                buildName((byte) -1, count, (byte) (count - 4)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable thrown)
                                {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.ArtificialStackFrames * keyValue + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                            else if (state.a == state.ArtificialStackFrames)
                            {
                                int step = decodeCounterA + 13;
                                decodeCounterB = step % 128;
                                int stepParity = step % 2;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + keyValue
                                        - 1) % keyValue;
                                state.ICustomTabsService = (state.ICustomTabsService + keyValue - 1) % keyValue;
                                int firstIndex = state.a * keyValue + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * keyValue + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                            else
                            {
                                int firstIndex = state.a * keyValue + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * keyValue
                                        + state.ICustomTabsCallbackStubProxy;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                int next = decodeCounterB + 37;
                decodeCounterA = next % 128;
                int parity = next % 2;
                for (int position = 0; position < length; position++)
                {
                    int step = decodeCounterA + 113;
                    decodeCounterB = step % 128;
                    int stepParity = step % 2;
                    result[position] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    static void initCipher()
    {
        cipherTable = new char[]{};
        cipherKey = '\ucfcc';
    }

    @Override
    public int describeContents()
    {
        int zero = 2 % 2;
        int current = counterA;
        int next = current + 43;
        counterB = next % 128;
        int parity = next % 2;
        int check = current + 39;
        counterB = check % 128;
        if (check % 2 == 0)
        {
            throw null;
        }
        return 0;
    }

    // Builds a reflection name from nameBytes.
    private static String buildName(byte start, short count, int size)
    {
        int index = start + 4;
        int limit = size * 2;
        int current = count * 2 + 113;
        byte[] source = nameBytes;
        byte[] bytes = new byte[limit + 1];
        int position;
        if (source == null)
        {
            position = 0;
            current = index + -limit;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            index++;
            bytes[position] = (byte) current;
            if (position == limit)
            {
                return new String(bytes, 0);
            }
            position++;
            current += -source[index];
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
