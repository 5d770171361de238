package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExperianAlert$CyberAlertDetail$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private static char[] alphabet;
    private static char alphabetWidth;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowSeed;
    public static final Parcelable.Creator<ExperianAlert$CyberAlertDetail$$Parcelable> CREATOR;
    private ExperianAlert.CyberAlertDetail cyberAlertDetail$$0;

    static {
        nameSeed = 162;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        initKeys();
        CREATOR = new Parcelable.Creator() {
            private static int creatorSeed;
            private static int creatorCounter = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int ignored = 2 % 2;
                int seed = creatorSeed;
                int doubled = (seed ^ 0x29 | seed & 0x29) << 1;
                int negated = -(~seed & 0x29 | seed & ~0x29);
                int step = ((doubled | negated) << 1) - (negated ^ doubled);
                creatorCounter = step % 128;
                if (step % 2 == 0) {
                    createWrapper(parcel);
                    throw null;
                }
                ExperianAlert$CyberAlertDetail$$Parcelable parcelable = createWrapper(parcel);
                int counter = creatorCounter;
                int next = (counter & 0x33) + (counter | 0x33);
                creatorSeed = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int ignored = 2 % 2;
                int counter = creatorCounter;
                int masked = counter & 0x29;
                int rest = (counter | 0x29) & ~masked;
                int shifted = -(-(masked << 1));
                int step = (rest ^ shifted) + ((rest & shifted) << 1);
                creatorSeed = step % 128;
                int parity = step % 2;
                ExperianAlert$CyberAlertDetail$$Parcelable[] parcelables = newWrapperArray(size);
                if (parity != 0) {
                    int fault = 59 / 0;
                }
                int nextCounter = creatorCounter;
                int nextMasked = nextCounter & 0x49;
                int nextRest = -(-(nextCounter ^ 0x49 | nextMasked));
                int next = (nextMasked ^ nextRest) + ((nextRest & nextMasked) << 1);
                creatorSeed = next % 128;
                int nextParity = next % 2;
                return parcelables;
            }

            public ExperianAlert$CyberAlertDetail$$Parcelable createWrapper(Parcel parcel) {
                int ignored = 2 % 2;
                ExperianAlert$CyberAlertDetail$$Parcelable parcelable = new ExperianAlert$CyberAlertDetail$$Parcelable(ExperianAlert$CyberAlertDetail$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int seed = creatorSeed;
                int masked = seed & 0x55;
                int step = ((seed ^ 0x55 | masked) << 1) - ((seed | 0x55) & ~masked);
                creatorCounter = step % 128;
                int parity = step % 2;
                return parcelable;
            }

            public ExperianAlert$CyberAlertDetail$$Parcelable[] newWrapperArray(int size) {
                int ignored = 2 % 2;
                int counter = creatorCounter;
                int masked = counter & 0x4d;
                int rest = -(-(counter ^ 0x4d | masked));
                int step = (masked ^ rest) + ((masked & rest) << 1);
                creatorSeed = step % 128;
                int parity = step % 2;
                ExperianAlert$CyberAlertDetail$$Parcelable[] parcelables = new ExperianAlert$CyberAlertDetail$$Parcelable[size];
                int nextMasked = counter & 0x39;
                int nextRest = -(-(counter ^ 0x39 | nextMasked));
                int next = (nextMasked & nextRest) + (nextRest | nextMasked);
                creatorSeed = next % 128;
                int nextParity = next % 2;
                return parcelables;
            }
        };
        int step = flowSeed + 9;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public Object getParcel() {
        int ignored = 2 % 2;
        int step = flowSeed + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        ExperianAlert.CyberAlertDetail cyberalertdetail = getDetail();
        int next = flowCounter + 121;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return cyberalertdetail;
    }

    public ExperianAlert$CyberAlertDetail$$Parcelable(ExperianAlert.CyberAlertDetail cyberalertdetail)
    {
        cyberAlertDetail$$0 = cyberalertdetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int ignored = 2 % 2;
        write(cyberAlertDetail$$0, parcel, flags, new IdentityCollection());
        int step = flowSeed + 37;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    public static void write(ExperianAlert.CyberAlertDetail cyberalertdetail, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int ignored = 2 % 2;
        int step = flowSeed + 109;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            identitycollection.CoroutineDebuggingKt(cyberalertdetail);
            throw null;
        }
        int key = identitycollection.CoroutineDebuggingKt(cyberalertdetail);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identitycollection.ICustomTabsCallback(cyberalertdetail));
        int nameLength = View.combineMeasuredStates(0, 0) + 8;
        byte nameOffset = (byte) (Drawable.resolveOpacity(0, 0) + 13);
        char[] nameChars = {};
        Object[] nameOut = new Object[1];
        decodeString(nameLength, nameOffset, nameChars, nameOut);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(ExperianAlert.CyberAlertDetail.class, cyberalertdetail,
                ((String) nameOut[0]).intern()));
        new InjectionUtil.GenericType<>();
        int checkLength = 6 - Gravity.getAbsoluteGravity(0, 0);
        byte checkOffset = (byte) (TextUtils.getTrimmedLength("") + 124);
        char[] checkChars = {};
        Object[] checkOut = new Object[1];
        decodeString(checkLength, checkOffset, checkChars, checkOut);
        if (InjectionUtil.CoroutineDebuggingKt(ExperianAlert.CyberAlertDetail.class, cyberalertdetail, ((String) checkOut[0]).intern())
                == null) {
            parcel.writeInt(-1);
            return;
        }
        new InjectionUtil.GenericType<>();
        int sizeLength = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte sizeOffset = (byte) (View.MeasureSpec.getMode(0) + 124);
        char[] sizeChars = {};
        Object[] sizeOut = new Object[1];
        decodeString(sizeLength, sizeOffset, sizeChars, sizeOut);
        parcel.writeInt(((List) InjectionUtil.CoroutineDebuggingKt(ExperianAlert.CyberAlertDetail.class, cyberalertdetail,
                ((String) sizeOut[0]).intern())).size());
        new InjectionUtil.GenericType<>();
        int itemsLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
        byte itemsOffset = (byte) (123 - TextUtils.indexOf("", '0'));
        char[] itemsChars = {};
        Object[] itemsOut = new Object[1];
        decodeString(itemsLength, itemsOffset, itemsChars, itemsOut);
        Iterator iterator = ((List) InjectionUtil.CoroutineDebuggingKt(ExperianAlert.CyberAlertDetail.class, cyberalertdetail,
                ((String) itemsOut[0]).intern())).iterator();
        while (iterator.hasNext()) {
            int loopStep = flowSeed + 97;
            flowCounter = loopStep % 128;
            if (loopStep % 2 != 0) {
                ExperianAlert$CyberAlertField$$Parcelable.write((ExperianAlert.CyberAlertField) iterator.next(), parcel,
                        flags, identitycollection);
                ((Object) null).hashCode();
                throw null;
            }
            ExperianAlert$CyberAlertField$$Parcelable.write((ExperianAlert.CyberAlertField) iterator.next(), parcel, flags,
                    identitycollection);
        }
        int endStep = flowCounter + 5;
        flowSeed = endStep % 128;
        if (endStep % 2 == 0) {
            int fault = 47 / 0;
        }
    }

    public ExperianAlert.CyberAlertDetail getDetail()
    {
        int ignored = 2 % 2;
        int counter = flowCounter;
        int step = counter + 117;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        ExperianAlert.CyberAlertDetail cyberalertdetail = cyberAlertDetail$$0;
        counter += 45;
        flowSeed = counter % 128;
        int parity = counter % 2;
        return cyberalertdetail;
    }

    public static ExperianAlert.CyberAlertDetail read(Parcel parcel, IdentityCollection identitycollection)
    {
        int ignored = 2 % 2;
        int identity = parcel.readInt();
        if (identitycollection.ArtificialStackFrames(identity)) {
            int step = flowSeed + 115;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                identitycollection.ICustomTabsCallbackStub(identity);
                throw null;
            }
            if (!identitycollection.ICustomTabsCallbackStub(identity)) {
                int next = flowSeed + 25;
                flowCounter = next % 128;
                int parity = next % 2;
                return (ExperianAlert.CyberAlertDetail) identitycollection.a(identity);
            }
            int messageLength = 169 - Color.alpha(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte messageOffset = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeString(messageLength, messageOffset, messageChars, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        int reserved = identitycollection.ICustomTabsCallbackStub();
        ExperianAlert.CyberAlertDetail cyberalertdetail1 = new ExperianAlert.CyberAlertDetail();
        identitycollection.ICustomTabsCallback(reserved, cyberalertdetail1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int nameLength = 9 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        long repeatedTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte nameOffset = (byte) (14 - (repeatedTimeout < 0L ? -1 : repeatedTimeout == 0L ? 0 : 1));
        char[] nameChars = {};
        Object[] nameOut = new Object[1];
        decodeString(nameLength, nameOffset, nameChars, nameOut);
        InjectionUtil.a(ExperianAlert.CyberAlertDetail.class, cyberalertdetail1, ((String) nameOut[0]).intern(), parcel.readString());
        int count = parcel.readInt();
        ArrayList arraylist;
        if (count < 0) {
            arraylist = null;
        } else {
            arraylist = new ArrayList<>(count);
            int step = flowSeed + 57;
            flowCounter = step % 128;
            int parity = step % 2;
            for (int index = 0; index < count; index++) {
                arraylist.add(ExperianAlert$CyberAlertField$$Parcelable.read(parcel, identitycollection));
            }
            int next = flowCounter + 101;
            flowSeed = next % 128;
            int nextParity = next % 2;
        }
        int itemsLength = 5 - TextUtils.indexOf("", '0');
        byte itemsOffset = (byte) (124 - ExpandableListView.getPackedPositionType(0L));
        char[] itemsChars = {};
        Object[] itemsOut = new Object[1];
        decodeString(itemsLength, itemsOffset, itemsChars, itemsOut);
        InjectionUtil.a(ExperianAlert.CyberAlertDetail.class, cyberalertdetail1, ((String) itemsOut[0]).intern(), arraylist);
        identitycollection.ICustomTabsCallback(identity, cyberalertdetail1);
        return cyberalertdetail1;
    }

    // Decodes an obfuscated string of the given length into out[0], using the key table.
    private static void decodeString(int length, byte offset, char[] chars, Object[] out)
    {
        try {
            int ignored = 2 % 2;
            ICustomTabsService icustomtabsservice = new ICustomTabsService();
            char[] table = alphabet;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int blobLength = 89 - AndroidCharacter.getMirror('0');
                                int blobOffset = 1217 - TextUtils.lastIndexOf("", '0');
                                char blobKey = (char) Color.alpha(0);
                                byte nameSize = (byte) nameBytes.length;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(blobLength, blobOffset, blobKey, 1453215924, false,
                                        decodeBytes((byte) 0, nameSize, (byte) (nameSize - 4)), new Class[]{int.class});
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table = decodedTable;
                }
                char widthKey = alphabetWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int blobLength = (android.os.Process.myTid() >> 22) + 41;
                        int blobOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1218;
                        char blobKey = (char) (android.os.Process.myTid() >> 22);
                        byte nameSize = (byte) nameBytes.length;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(blobLength, blobOffset, blobKey, 1453215924, false,
                                decodeBytes((byte) 0, nameSize, (byte) (nameSize - 4)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves a last char that is only shifted by the offset.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (chars[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int step = decodeSeed + 99;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    icustomtabsservice.ICustomTabsCallbackStub = 0;
                    while (icustomtabsservice.ICustomTabsCallbackStub < pairEnd) {
                        icustomtabsservice.CoroutineDebuggingKt = chars[icustomtabsservice.ICustomTabsCallbackStub];
                        icustomtabsservice.ICustomTabsCallback = chars[icustomtabsservice.ICustomTabsCallbackStub + 1];
                        if (icustomtabsservice.CoroutineDebuggingKt == icustomtabsservice.ICustomTabsCallback) {
                            result[icustomtabsservice.ICustomTabsCallbackStub] = (char) (icustomtabsservice.CoroutineDebuggingKt - offset);
                            result[icustomtabsservice.ICustomTabsCallbackStub + 1] = (char) (icustomtabsservice.ICustomTabsCallback - offset);
                        } else {
                            int position;
                            try {
                                Object[] args = new Object[13];
                                args[12] = icustomtabsservice;
                                args[11] = (int) width;
                                args[10] = icustomtabsservice;
                                args[9] = icustomtabsservice;
                                args[8] = (int) width;
                                args[7] = icustomtabsservice;
                                args[6] = icustomtabsservice;
                                args[5] = (int) width;
                                args[4] = icustomtabsservice;
                                args[3] = icustomtabsservice;
                                args[2] = (int) width;
                                args[1] = icustomtabsservice;
                                args[0] = icustomtabsservice;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int blobLength = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    int blobOffset = 1926 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char blobKey = (char) (4345 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte nameStart = (byte) 0;
                                    byte nameSize = (byte) (nameStart + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(blobLength, blobOffset, blobKey, -1009003530, false,
                                            decodeBytes(nameStart, nameSize, (byte) (nameSize - 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            if (position == icustomtabsservice.ICustomTabsService) {
                                int sameColumnStep = decodeSeed + 1;
                                decodeCounter = sameColumnStep % 128;
                                int sameColumnParity = sameColumnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = icustomtabsservice;
                                    args[9] = (int) width;
                                    args[8] = icustomtabsservice;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = icustomtabsservice;
                                    args[4] = icustomtabsservice;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = icustomtabsservice;
                                    args[0] = icustomtabsservice;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int blobLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 68;
                                        int blobOffset = 1150 - Color.red(0);
                                        char blobKey = (char) (41096 - Color.blue(0));
                                        byte nameStart = (byte) 0;
                                        byte nameSize = (byte) nameStart;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(blobLength, blobOffset, blobKey, -423821741, false,
                                                decodeBytes(nameStart, nameSize, (byte) nameSize),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = icustomtabsservice.ArtificialStackFrames * width + icustomtabsservice.ICustomTabsService;
                                result[icustomtabsservice.ICustomTabsCallbackStub] = table[firstIndex];
                                result[icustomtabsservice.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (icustomtabsservice.a == icustomtabsservice.ArtificialStackFrames) {
                                int sameRowStep = decodeCounter + 93;
                                decodeSeed = sameRowStep % 128;
                                int sameRowParity = sameRowStep % 2;
                                icustomtabsservice.ICustomTabsCallbackStubProxy = (icustomtabsservice.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                icustomtabsservice.ICustomTabsService = (icustomtabsservice.ICustomTabsService + width - 1) % width;
                                int firstIndex = icustomtabsservice.a * width + icustomtabsservice.ICustomTabsCallbackStubProxy;
                                int secondIndex = icustomtabsservice.ArtificialStackFrames * width + icustomtabsservice.ICustomTabsService;
                                result[icustomtabsservice.ICustomTabsCallbackStub] = table[firstIndex];
                                result[icustomtabsservice.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = icustomtabsservice.a * width + icustomtabsservice.ICustomTabsService;
                                int secondIndex = icustomtabsservice.ArtificialStackFrames * width
                                        + icustomtabsservice.ICustomTabsCallbackStubProxy;
                                result[icustomtabsservice.ICustomTabsCallbackStub] = table[firstIndex];
                                result[icustomtabsservice.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        icustomtabsservice.ICustomTabsCallbackStub += 2;
                    }
                }
                for (int pos = 0; pos < length; pos++) {
                    int xorStep = decodeCounter + 49;
                    decodeSeed = xorStep % 128;
                    int xorParity = xorStep % 2;
                    result[pos] ^= 0x359a;
                }
                out[0] = new String(result);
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

    static void initKeys() {
        alphabet = new char[]{};
        alphabetWidth = '\ucfcc';
    }

    @Override
    public int describeContents() {
        int ignored = 2 % 2;
        int counter = flowCounter;
        int step = counter + 35;
        flowSeed = step % 128;
        int parity = step % 2;
        int next = counter + 119;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    // Builds a reflective member name from the name byte table.
    private static String decodeBytes(short start, short base, byte count) {
        int index = 3 - start * 3;
        int size = 1 - count * 3;
        byte[] source = nameBytes;
        int value = 121 - base * 2;
        byte[] bytes = new byte[size];
        int pos;
        if (source == null) {
            pos = 0;
            value = -index + size;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (++pos == size) {
                return new String(bytes, 0);
            }
            index++;
            value = -source[index] + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

}
