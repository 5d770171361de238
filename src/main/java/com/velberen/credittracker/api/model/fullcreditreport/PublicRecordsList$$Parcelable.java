package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PublicRecordsList$$Parcelable
    implements Parcelable, ParcelWrapper<PublicRecordsList>
{

    private static char keyChar;
    private static long keyLong;
    private static char[] keyChars;
    private static final byte[] byteTable = new byte[0];
    private static final int keyOffset;
    private static int callCounterA;
    private static int callCounterB;
    private static int parcelState;
    private static int stateIndex;
    public static final Parcelable.Creator<PublicRecordsList$$Parcelable> CREATOR;
    private PublicRecordsList publicRecordsList;

    static {
        keyOffset = 13;
        callCounterA = 0;
        callCounterB = 1;
        parcelState = 0;
        stateIndex = 1;
        initStringTables();
        CREATOR = new Parcelable.Creator<PublicRecordsList$$Parcelable>()
        {

            private int creatorState;

            private int creatorIndex = 1;

            @Override
            public PublicRecordsList$$Parcelable createFromParcel(Parcel parcel) {
                int unused = 2 % 2;
                int counter = creatorIndex;
                int first = -2 - ~((counter & 0x44) + (counter | 0x44));
                creatorState = first % 128;
                int firstParity = first % 2;
                PublicRecordsList$$Parcelable parcelable = new PublicRecordsList$$Parcelable(PublicRecordsList$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int state = creatorState;
                int mixed = state & ~0x6d | ~state & 0x6d;
                int shifted = (state & 0x6d) << 1;
                int second = ((mixed | shifted) << 1) - (shifted ^ mixed);
                creatorIndex = second % 128;
                if (second % 2 == 0) {
                    int fault = 56 / 0;
                }
                int latest = creatorIndex;
                int flipped = latest ^ 1;
                int third = ((latest & 1 | flipped) << 1) - flipped;
                creatorState = third % 128;
                int thirdParity = third % 2;
                return parcelable;
            }

            @Override
            public PublicRecordsList$$Parcelable[] newArray(int size) {
                int unused = 2 % 2;
                int counter = creatorIndex;
                int first = (counter & 0x29) + (counter | 0x29);
                creatorState = first % 128;
                int firstParity = first % 2;
                int state = creatorState;
                int masked = state & 0x77;
                int second = masked - ~-(-(state ^ 0x77 | masked)) - 1;
                creatorIndex = second % 128;
                int secondParity = second % 2;
                PublicRecordsList$$Parcelable[] parcelables = new PublicRecordsList$$Parcelable[size];
                int masked2 = state & 0x53;
                int third = masked2 - ~-(-(state ^ 0x53 | masked2)) - 1;
                creatorIndex = third % 128;
                if (third % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (firstParity != 0) {
                    int fault = 39 / 0;
                }
                return parcelables;
            }
        };
        int check = parcelState + 23;
        stateIndex = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    static void initStringTables() {
        keyChars = new char[]{};
        keyChar = '\ucfcc';
        keyLong = -8787506750546047399L;
    }

    @Override
    public int describeContents() {
        int unused = 2 % 2;
        int counter = stateIndex;
        int first = counter + 5;
        parcelState = first % 128;
        int firstParity = first % 2;
        int second = counter + 75;
        parcelState = second % 128;
        if (second % 2 != 0) {
            int fault = 51 / 0;
        }
        return 0;
    }

    @Override
    public PublicRecordsList getParcel() {
        int unused = 2 % 2;
        int first = stateIndex + 49;
        parcelState = first % 128;
        int firstParity = first % 2;
        int counter = parcelState;
        int second = counter + 121;
        stateIndex = second % 128;
        int secondParity = second % 2;
        PublicRecordsList list = publicRecordsList;
        int third = counter + 121;
        stateIndex = third % 128;
        int thirdParity = third % 2;
        int fourth = stateIndex + 105;
        parcelState = fourth % 128;
        int fourthParity = fourth % 2;
        return list;
    }

    public PublicRecordsList$$Parcelable(PublicRecordsList publicRecordsList) {
        this.publicRecordsList = publicRecordsList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int unused = 2 % 2;
        write(publicRecordsList, parcel, flags, new IdentityCollection());
        int next = stateIndex + 37;
        parcelState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Field names are decoded at runtime and the fields are accessed reflectively.
    public static void write(PublicRecordsList publicRecordsList, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        int identity = identityCollection.getKey(publicRecordsList);
        if (identity != -1) {
            int next = stateIndex + 57;
            parcelState = next % 128;
            int parity = next % 2;
            parcel.writeInt(identity);
            int after = parcelState + 33;
            stateIndex = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        parcel.writeInt(identityCollection.put(publicRecordsList));
        int nameLength1 = 16 - Color.blue(0);
        byte nameOffset1 = (byte) (-16777120 - Color.rgb(0, 0, 0));
        char[] nameChars1 = {};
        Object[] nameOut1 = new Object[1];
        decodeTableString(nameLength1, nameOffset1, nameChars1, nameOut1);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut1[0]).intern()));
        int nameSeed2 = 6947 - Color.red(0);
        char[] nameChars2 = {};
        Object[] nameOut2 = new Object[1];
        decodeXorString(nameSeed2, nameChars2, nameOut2);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut2[0]).intern()));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int nameLength3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23;
        byte nameOffset3 = (byte) (TextUtils.indexOf("", '0') + 1);
        char[] nameChars3 = {};
        Object[] nameOut3 = new Object[1];
        decodeTableString(nameLength3, nameOffset3, nameChars3, nameOut3);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut3[0]).intern()));
        int nameSeed4 = 19309 - (android.os.Process.myTid() >> 22);
        char[] nameChars4 = {};
        Object[] nameOut4 = new Object[1];
        decodeXorString(nameSeed4, nameChars4, nameOut4);
        Bankruptcy$$Parcelable.write((Bankruptcy) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut4[0]).intern()), parcel, flags, identityCollection);
        int nameLength5 = TextUtils.indexOf("", '0', 0) + 12;
        byte nameOffset5 = (byte) (View.combineMeasuredStates(0, 0) + 114);
        char[] nameChars5 = {};
        Object[] nameOut5 = new Object[1];
        decodeTableString(nameLength5, nameOffset5, nameChars5, nameOut5);
        MaritalItem$$Parcelable.write((MaritalItem) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut5[0]).intern()), parcel, flags, identityCollection);
        int nameLength6 = View.resolveSizeAndState(0, 0, 0) + 11;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte nameOffset6 = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 88);
        char[] nameChars6 = {};
        Object[] nameOut6 = new Object[1];
        decodeTableString(nameLength6, nameOffset6, nameChars6, nameOut6);
        Foreclosure$$Parcelable.write((Foreclosure) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut6[0]).intern()), parcel, flags, identityCollection);
        int nameSeed7 = 55331 - View.resolveSize(0, 0);
        char[] nameChars7 = {};
        Object[] nameOut7 = new Object[1];
        decodeXorString(nameSeed7, nameChars7, nameOut7);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut7[0]).intern()));
        int nameLength8 = 21 - Gravity.getAbsoluteGravity(0, 0);
        byte nameOffset8 = (byte) (124 - MotionEvent.axisFromString(""));
        char[] nameChars8 = {};
        Object[] nameOut8 = new Object[1];
        decodeTableString(nameLength8, nameOffset8, nameChars8, nameOut8);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut8[0]).intern()));
        int nameSeed9 = 26251 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] nameChars9 = {};
        Object[] nameOut9 = new Object[1];
        decodeXorString(nameSeed9, nameChars9, nameOut9);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut9[0]).intern()));
        int nameLength10 = Drawable.resolveOpacity(0, 0) + 16;
        byte nameOffset10 = (byte) (52 - TextUtils.lastIndexOf("", '0', 0, 0));
        char[] nameChars10 = {};
        Object[] nameOut10 = new Object[1];
        decodeTableString(nameLength10, nameOffset10, nameChars10, nameOut10);
        MiscPublicRecord$$Parcelable.write((MiscPublicRecord) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class,
                publicRecordsList, ((String) nameOut10[0]).intern()), parcel, flags, identityCollection);
        int nameLength11 = KeyEvent.keyCodeFromString("") + 8;
        byte nameOffset11 = (byte) (42 - KeyEvent.getDeadChar(0, 0));
        char[] nameChars11 = {};
        Object[] nameOut11 = new Object[1];
        decodeTableString(nameLength11, nameOffset11, nameChars11, nameOut11);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut11[0]).intern()));
        int nameLength12 = TextUtils.lastIndexOf("", '0', 0) + 10;
        byte nameOffset12 = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 41);
        char[] nameChars12 = {};
        Object[] nameOut12 = new Object[1];
        decodeTableString(nameLength12, nameOffset12, nameChars12, nameOut12);
        LegalItem$$Parcelable.write((LegalItem) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut12[0]).intern()), parcel, flags, identityCollection);
        int nameSeed13 = 40993 - Color.blue(0);
        char[] nameChars13 = {};
        Object[] nameOut13 = new Object[1];
        decodeXorString(nameSeed13, nameChars13, nameOut13);
        RegisteredItem$$Parcelable.write((RegisteredItem) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class,
                publicRecordsList, ((String) nameOut13[0]).intern()), parcel, flags, identityCollection);
        int nameSeed14 = (ViewConfiguration.getPressedStateDuration() >> 16) + 2063;
        char[] nameChars14 = {};
        Object[] nameOut14 = new Object[1];
        decodeXorString(nameSeed14, nameChars14, nameOut14);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut14[0]).intern()));
        int nameLength15 = 28 - ExpandableListView.getPackedPositionChild(0L);
        float length = PointF.length(0.0F, 0.0F);
        byte nameOffset15 = (byte) (27 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        char[] nameChars15 = {};
        Object[] nameOut15 = new Object[1];
        decodeTableString(nameLength15, nameOffset15, nameChars15, nameOut15);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut15[0]).intern()));
        int nameSeed16 = (ViewConfiguration.getTouchSlop() >> 8) + 57787;
        char[] nameChars16 = {};
        Object[] nameOut16 = new Object[1];
        decodeXorString(nameSeed16, nameChars16, nameOut16);
        TaxLien$$Parcelable.write((TaxLien) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut16[0]).intern()), parcel, flags, identityCollection);
        int nameSeed17 = 31405 - AndroidCharacter.getMirror('0');
        char[] nameChars17 = {};
        Object[] nameOut17 = new Object[1];
        decodeXorString(nameSeed17, nameChars17, nameOut17);
        Garnishment$$Parcelable.write((Garnishment) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut17[0]).intern()), parcel, flags, identityCollection);
        int nameSeed18 = TextUtils.getOffsetBefore("", 0) + 6761;
        char[] nameChars18 = {};
        Object[] nameOut18 = new Object[1];
        decodeXorString(nameSeed18, nameChars18, nameOut18);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut18[0]).intern()));
        int nameSeed19 = Color.blue(0) + 13577;
        char[] nameChars19 = {};
        Object[] nameOut19 = new Object[1];
        decodeXorString(nameSeed19, nameChars19, nameOut19);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut19[0]).intern()));
        int nameSeed20 = ExpandableListView.getPackedPositionChild(0L) + 61152;
        char[] nameChars20 = {};
        Object[] nameOut20 = new Object[1];
        decodeXorString(nameSeed20, nameChars20, nameOut20);
        parcel.writeInt(((Integer) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut20[0]).intern())).intValue());
        int nameSeed21 = 167 - TextUtils.getOffsetBefore("", 0);
        char[] nameChars21 = {};
        Object[] nameOut21 = new Object[1];
        decodeXorString(nameSeed21, nameChars21, nameOut21);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut21[0]).intern()));
        int nameSeed22 = ExpandableListView.getPackedPositionGroup(0L) + 22973;
        char[] nameChars22 = {};
        Object[] nameOut22 = new Object[1];
        decodeXorString(nameSeed22, nameChars22, nameOut22);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut22[0]).intern()));
        int nameLength23 = 24 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte nameOffset23 = (byte) (26 - TextUtils.getTrimmedLength(""));
        char[] nameChars23 = {};
        Object[] nameOut23 = new Object[1];
        decodeTableString(nameLength23, nameOffset23, nameChars23, nameOut23);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut23[0]).intern()));
        int nameLength24 = 22 - View.combineMeasuredStates(0, 0);
        byte nameOffset24 = (byte) (95 - View.combineMeasuredStates(0, 0));
        char[] nameChars24 = {};
        Object[] nameOut24 = new Object[1];
        decodeTableString(nameLength24, nameOffset24, nameChars24, nameOut24);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut24[0]).intern()));
        int nameSeed25 = android.os.Process.getGidForName("") + 51522;
        char[] nameChars25 = {};
        Object[] nameOut25 = new Object[1];
        decodeXorString(nameSeed25, nameChars25, nameOut25);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut25[0]).intern()));
        int nameSeed26 = TextUtils.indexOf("", '0') + 62348;
        char[] nameChars26 = {};
        Object[] nameOut26 = new Object[1];
        decodeXorString(nameSeed26, nameChars26, nameOut26);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut26[0]).intern()));
        long uptimeMillis = SystemClock.uptimeMillis();
        int nameLength27 = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        byte nameOffset27 = (byte) (40 - View.getDefaultSize(0, 0));
        char[] nameChars27 = {};
        Object[] nameOut27 = new Object[1];
        decodeTableString(nameLength27, nameOffset27, nameChars27, nameOut27);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut27[0]).intern()));
        int nameSeed28 = (byte) KeyEvent.getModifierMetaStateMask() + 23012;
        char[] nameChars28 = {};
        Object[] nameOut28 = new Object[1];
        decodeXorString(nameSeed28, nameChars28, nameOut28);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut28[0]).intern()));
        int nameLength29 = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte nameOffset29 = (byte) (60 - TextUtils.indexOf("", '0', 0));
        char[] nameChars29 = {};
        Object[] nameOut29 = new Object[1];
        decodeTableString(nameLength29, nameOffset29, nameChars29, nameOut29);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut29[0]).intern()));
        int nameSeed30 = 26879 - (ViewConfiguration.getEdgeSlop() >> 16);
        char[] nameChars30 = {};
        Object[] nameOut30 = new Object[1];
        decodeXorString(nameSeed30, nameChars30, nameOut30);
        parcel.writeString((String) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class, publicRecordsList,
                ((String) nameOut30[0]).intern()));
        int nameLength31 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte nameOffset31 = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 115);
        char[] nameChars31 = {};
        Object[] nameOut31 = new Object[1];
        decodeTableString(nameLength31, nameOffset31, nameChars31, nameOut31);
        FinancialCounseling$$Parcelable.write((FinancialCounseling) InjectionUtil.ArtificialStackFrames(PublicRecordsList.class,
                publicRecordsList, ((String) nameOut31[0]).intern()), parcel, flags, identityCollection);
    }

    // Decodes a string by XOR-ing each reflectively transformed char with the long key.
    private static void decodeXorString(int seed, char[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = data.length;
            long[] decoded = new long[length];
            state.a = 0;
            int next = callCounterA + 25;
            callCounterB = next % 128;
            int parity = next % 2;
            Throwable failure;
            while (true) {
                if (state.a >= data.length) {
                    char[] chars = new char[length];
                    state.a = 0;
                    while (true) {
                        if (state.a >= data.length) {
                            String result = new String(chars);
                            int after = callCounterB + 105;
                            callCounterA = after % 128;
                            int afterParity = after % 2;
                            out[0] = result;
                            return;
                        }
                        chars[state.a] = (char) (int) decoded[state.a];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int lookupLength = 21 - KeyEvent.getDeadChar(0, 0);
                                int lookupStart = 660 - TextUtils.getTrimmedLength("");
                                char lookupKey = (char) (23601 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte keyStart = (byte) -byteTable[3];
                                byte keyCount = (byte) (keyStart + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, -930504990, false,
                                        buildKeyString(keyStart, keyCount, (byte) keyCount), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int index = state.a;
                char current = data[state.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(37 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                283 - TextUtils.indexOf("", ""), (char) Gravity.getAbsoluteGravity(0, 0), 871061962,
                                false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[index] = value ^ (keyLong ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int lookupLength = ExpandableListView.getPackedPositionType(0L) + 21;
                        int lookupStart = 660 - TextUtils.getTrimmedLength("");
                        char lookupKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 23601);
                        byte keyStart = (byte) -byteTable[3];
                        byte keyCount = (byte) (keyStart + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, -930504990, false,
                                buildKeyString(keyStart, keyCount, (byte) keyCount), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static PublicRecordsList read(Parcel parcel, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        int next = parcelState + 29;
        stateIndex = next % 128;
        int identity;
        lookup: {
            if (next % 2 == 0) {
                identity = parcel.readInt();
                boolean known = identityCollection.containsKey(identity);
                int fault = 20 / 0;
                if (!known) {
                    break lookup;
                }
            } else {
                identity = parcel.readInt();
                if (!identityCollection.containsKey(identity)) {
                    break lookup;
                }
            }
            if (!identityCollection.isReserved(identity)) {
                int step = stateIndex + 69;
                parcelState = step % 128;
                if (step % 2 != 0) {
                    PublicRecordsList cached = (PublicRecordsList) identityCollection.get(identity);
                    throw null;
                }
                return (PublicRecordsList) identityCollection.get(identity);
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int messageLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 168;
            byte messageOffset = (byte) (KeyEvent.getDeadChar(0, 0) + 41);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeTableString(messageLength, messageOffset, messageChars, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        int reserved = identityCollection.reserve();
        PublicRecordsList publicRecordsList = new PublicRecordsList();
        identityCollection.put(reserved, publicRecordsList);
        int nameLength1 = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        byte nameOffset1 = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 96);
        char[] nameChars1 = {};
        Object[] nameOut1 = new Object[1];
        decodeTableString(nameLength1, nameOffset1, nameChars1, nameOut1);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut1[0]).intern(), parcel.readString());
        int nameSeed2 = 6947 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] nameChars2 = {};
        Object[] nameOut2 = new Object[1];
        decodeXorString(nameSeed2, nameChars2, nameOut2);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut2[0]).intern(), parcel.readString());
        int nameLength3 = 24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte nameOffset3 = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] nameChars3 = {};
        Object[] nameOut3 = new Object[1];
        decodeTableString(nameLength3, nameOffset3, nameChars3, nameOut3);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut3[0]).intern(), parcel.readString());
        Bankruptcy bankruptcy = Bankruptcy$$Parcelable.read(parcel, identityCollection);
        int nameSeed4 = (android.os.Process.myTid() >> 22) + 19309;
        char[] nameChars4 = {};
        Object[] nameOut4 = new Object[1];
        decodeXorString(nameSeed4, nameChars4, nameOut4);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut4[0]).intern(), bankruptcy);
        MaritalItem maritalItem = MaritalItem$$Parcelable.read(parcel, identityCollection);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int nameLength5 = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte nameOffset5 = (byte) (115 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        char[] nameChars5 = {};
        Object[] nameOut5 = new Object[1];
        decodeTableString(nameLength5, nameOffset5, nameChars5, nameOut5);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut5[0]).intern(), maritalItem);
        Foreclosure foreclosure = Foreclosure$$Parcelable.read(parcel, identityCollection);
        int nameLength6 = KeyEvent.keyCodeFromString("") + 11;
        byte nameOffset6 = (byte) (TextUtils.indexOf("", "", 0, 0) + 89);
        char[] nameChars6 = {};
        Object[] nameOut6 = new Object[1];
        decodeTableString(nameLength6, nameOffset6, nameChars6, nameOut6);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut6[0]).intern(), foreclosure);
        int nameSeed7 = 55379 - AndroidCharacter.getMirror('0');
        char[] nameChars7 = {};
        Object[] nameOut7 = new Object[1];
        decodeXorString(nameSeed7, nameChars7, nameOut7);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut7[0]).intern(), parcel.readString());
        int nameLength8 = 21 - TextUtils.indexOf("", "", 0);
        byte nameOffset8 = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 125);
        char[] nameChars8 = {};
        Object[] nameOut8 = new Object[1];
        decodeTableString(nameLength8, nameOffset8, nameChars8, nameOut8);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut8[0]).intern(), parcel.readString());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int nameSeed9 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26252;
        char[] nameChars9 = {};
        Object[] nameOut9 = new Object[1];
        decodeXorString(nameSeed9, nameChars9, nameOut9);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut9[0]).intern(), parcel.readString());
        MiscPublicRecord miscPublicRecord = MiscPublicRecord$$Parcelable.read(parcel, identityCollection);
        int nameLength10 = (android.os.Process.myTid() >> 22) + 16;
        byte nameOffset10 = (byte) (View.MeasureSpec.getMode(0) + 53);
        char[] nameChars10 = {};
        Object[] nameOut10 = new Object[1];
        decodeTableString(nameLength10, nameOffset10, nameChars10, nameOut10);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut10[0]).intern(), miscPublicRecord);
        int nameLength11 = MotionEvent.axisFromString("") + 9;
        byte nameOffset11 = (byte) (TextUtils.getCapsMode("", 0, 0) + 42);
        char[] nameChars11 = {};
        Object[] nameOut11 = new Object[1];
        decodeTableString(nameLength11, nameOffset11, nameChars11, nameOut11);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut11[0]).intern(), parcel.readString());
        LegalItem legalItem = LegalItem$$Parcelable.read(parcel, identityCollection);
        int nameLength12 = TextUtils.indexOf("", "", 0, 0) + 9;
        byte nameOffset12 = (byte) (41 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        char[] nameChars12 = {};
        Object[] nameOut12 = new Object[1];
        decodeTableString(nameLength12, nameOffset12, nameChars12, nameOut12);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut12[0]).intern(), legalItem);
        RegisteredItem registeredItem = RegisteredItem$$Parcelable.read(parcel, identityCollection);
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        int nameSeed13 = 40994 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
        char[] nameChars13 = {};
        Object[] nameOut13 = new Object[1];
        decodeXorString(nameSeed13, nameChars13, nameOut13);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut13[0]).intern(), registeredItem);
        int nameSeed14 = 2063 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char[] nameChars14 = {};
        Object[] nameOut14 = new Object[1];
        decodeXorString(nameSeed14, nameChars14, nameOut14);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut14[0]).intern(), parcel.readString());
        int nameLength15 = android.os.Process.getGidForName("") + 30;
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        byte nameOffset15 = (byte) (26 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1));
        char[] nameChars15 = {};
        Object[] nameOut15 = new Object[1];
        decodeTableString(nameLength15, nameOffset15, nameChars15, nameOut15);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut15[0]).intern(), parcel.readString());
        TaxLien taxLien = TaxLien$$Parcelable.read(parcel, identityCollection);
        int nameSeed16 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 57787;
        char[] nameChars16 = {};
        Object[] nameOut16 = new Object[1];
        decodeXorString(nameSeed16, nameChars16, nameOut16);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut16[0]).intern(), taxLien);
        Garnishment garnishment = Garnishment$$Parcelable.read(parcel, identityCollection);
        int nameSeed17 = TextUtils.getCapsMode("", 0, 0) + 31357;
        char[] nameChars17 = {};
        Object[] nameOut17 = new Object[1];
        decodeXorString(nameSeed17, nameChars17, nameOut17);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut17[0]).intern(), garnishment);
        int nameSeed18 = 6760 - MotionEvent.axisFromString("");
        char[] nameChars18 = {};
        Object[] nameOut18 = new Object[1];
        decodeXorString(nameSeed18, nameChars18, nameOut18);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut18[0]).intern(), parcel.readString());
        long uptimeMillis = SystemClock.uptimeMillis();
        int nameSeed19 = 13578 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] nameChars19 = {};
        Object[] nameOut19 = new Object[1];
        decodeXorString(nameSeed19, nameChars19, nameOut19);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut19[0]).intern(), parcel.readString());
        int nameSeed20 = ExpandableListView.getPackedPositionGroup(0L) + 61151;
        char[] nameChars20 = {};
        Object[] nameOut20 = new Object[1];
        decodeXorString(nameSeed20, nameChars20, nameOut20);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut20[0]).intern(), parcel.readInt());
        int nameSeed21 = 167 - TextUtils.getOffsetBefore("", 0);
        char[] nameChars21 = {};
        Object[] nameOut21 = new Object[1];
        decodeXorString(nameSeed21, nameChars21, nameOut21);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut21[0]).intern(), parcel.readString());
        int nameSeed22 = 22973 - TextUtils.getOffsetAfter("", 0);
        char[] nameChars22 = {};
        Object[] nameOut22 = new Object[1];
        decodeXorString(nameSeed22, nameChars22, nameOut22);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut22[0]).intern(), parcel.readString());
        int nameLength23 = 24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte nameOffset23 = (byte) (26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        char[] nameChars23 = {};
        Object[] nameOut23 = new Object[1];
        decodeTableString(nameLength23, nameOffset23, nameChars23, nameOut23);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut23[0]).intern(), parcel.readString());
        int nameLength24 = 22 - KeyEvent.keyCodeFromString("");
        byte nameOffset24 = (byte) (ExpandableListView.getPackedPositionType(0L) + 95);
        char[] nameChars24 = {};
        Object[] nameOut24 = new Object[1];
        decodeTableString(nameLength24, nameOffset24, nameChars24, nameOut24);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut24[0]).intern(), parcel.readString());
        int nameSeed25 = android.os.Process.getGidForName("") + 51522;
        char[] nameChars25 = {};
        Object[] nameOut25 = new Object[1];
        decodeXorString(nameSeed25, nameChars25, nameOut25);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut25[0]).intern(), parcel.readString());
        int nameSeed26 = TextUtils.getTrimmedLength("") + 62347;
        char[] nameChars26 = {};
        Object[] nameOut26 = new Object[1];
        decodeXorString(nameSeed26, nameChars26, nameOut26);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut26[0]).intern(), parcel.readString());
        int nameLength27 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
        byte nameOffset27 = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40);
        char[] nameChars27 = {};
        Object[] nameOut27 = new Object[1];
        decodeTableString(nameLength27, nameOffset27, nameChars27, nameOut27);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut27[0]).intern(), parcel.readString());
        int nameSeed28 = 23011 - TextUtils.indexOf("", "");
        char[] nameChars28 = {};
        Object[] nameOut28 = new Object[1];
        decodeXorString(nameSeed28, nameChars28, nameOut28);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut28[0]).intern(), parcel.readString());
        int nameLength29 = View.resolveSizeAndState(0, 0, 0) + 15;
        byte nameOffset29 = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 61);
        char[] nameChars29 = {};
        Object[] nameOut29 = new Object[1];
        decodeTableString(nameLength29, nameOffset29, nameChars29, nameOut29);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut29[0]).intern(), parcel.readString());
        int nameSeed30 = 26879 - Color.alpha(0);
        char[] nameChars30 = {};
        Object[] nameOut30 = new Object[1];
        decodeXorString(nameSeed30, nameChars30, nameOut30);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut30[0]).intern(), parcel.readString());
        FinancialCounseling financialCounseling = FinancialCounseling$$Parcelable.read(parcel, identityCollection);
        int nameLength31 = TextUtils.lastIndexOf("", '0') + 20;
        byte nameOffset31 = (byte) (116 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        char[] nameChars31 = {};
        Object[] nameOut31 = new Object[1];
        decodeTableString(nameLength31, nameOffset31, nameChars31, nameOut31);
        InjectionUtil.setField(PublicRecordsList.class, publicRecordsList, ((String) nameOut31[0]).intern(), financialCounseling);
        identityCollection.put(identity, publicRecordsList);
        return publicRecordsList;
    }

    // Decodes a string by substituting char pairs through the key table.
    private static void decodeTableString(int length, byte offset, char[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            ICustomTabsService state = new ICustomTabsService();
            char[] table = keyChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int lookupLength = 41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int lookupStart = TextUtils.indexOf("", "", 0, 0) + 1218;
                                char lookupKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                byte keyStart = (byte) -byteTable[3];
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, 1453215924, false,
                                        buildKeyString(keyStart, (byte) (keyStart + 1), (byte) keyOffset), new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int lookupLength = AndroidCharacter.getMirror('0') - 7;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int lookupStart = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1217;
                        char lookupKey = (char) View.resolveSizeAndState(0, 0, 0);
                        byte keyStart = (byte) -byteTable[3];
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, 1453215924, false,
                                buildKeyString(keyStart, (byte) (keyStart + 1), (byte) keyOffset), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    int next = callCounterA + 97;
                    callCounterB = next % 128;
                    if (next % 2 == 0) {
                        pairLength = length + 9;
                        result[pairLength] = (char) (data[pairLength] - offset);
                    } else {
                        pairLength = length - 1;
                        result[pairLength] = (char) (data[pairLength] - offset);
                    }
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int next = callCounterB + 1;
                    callCounterA = next % 128;
                    int parity = next % 2;
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairLength) {
                        state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1];
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                            result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                        } else {
                            int position;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int lookupLength = 23 - (ViewConfiguration.getTapTimeout() >> 16);
                                    int lookupStart = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1926;
                                    char lookupKey = (char) (4345 - TextUtils.indexOf("", ""));
                                    byte keyStart = (byte) -byteTable[3];
                                    byte keyCount = (byte) (keyStart + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, -1009003530, false,
                                            buildKeyString(keyStart, keyCount, (byte) (keyCount | 0x13)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            if (position == state.ICustomTabsService) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int lookupLength = 67 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1);
                                        int lookupStart = Color.argb(0, 0, 0, 0) + 1150;
                                        char lookupKey = (char) (41095 - TextUtils.lastIndexOf("", '0', 0));
                                        byte keyStart = (byte) -byteTable[3];
                                        byte keyCount = (byte) (keyStart + 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, -423821741, false,
                                                buildKeyString(keyStart, keyCount, (byte) (keyCount | 0x15)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                int step = callCounterB + 103;
                                callCounterA = step % 128;
                                int stepParity = step % 2;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                int next = callCounterA + 81;
                callCounterB = next % 128;
                int parity = next % 2;
                for (int index = 0; index < length; index++) {
                    int step = callCounterB + 45;
                    callCounterA = step % 128;
                    int stepParity = step % 2;
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static String buildKeyString(byte offset, short nbi, int keyFrag) {
        byte[] table = byteTable;
        int index = offset + 4;
        int value = keyFrag + 100;
        int length = nbi * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == length) {
                return new String(bytes, 0);
            }
            index++;
            value += table[index];
            position = nextPosition;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
