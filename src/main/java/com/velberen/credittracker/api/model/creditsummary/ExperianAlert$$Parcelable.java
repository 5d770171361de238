/*
 * Moves an alert model object, with its list of cyber-alert details, into and out of an Android
 * Parcel. writeToParcel and the static write emit an identity key, then sixteen strings, two
 * booleans as ints and a length-prefixed detail list, reaching each field by name through
 * InjectionUtil. CREATOR's createFromParcel calls read, which takes the same values in the same
 * order. Each field name is built at run time by decodeChars or decodeWithKey, which depend on
 * values set in init and on helper methods found through MethodLookup. A shared IdentityCollection
 * lets an object met twice in one pass be written once and then referred to by its key.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import support.DecodeProxy;
import support.MethodLookup;
import support.DecodeState;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Adapts one alert to the platform Parcelable contract and to Parceler's ParcelWrapper, so callers
 * holding the wrapper can get the model back through getParcel.
 */
public class ExperianAlert$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped instance, set only by the constructor; writeToParcel serialises it and getAlert
     * returns it.
     */
    private ExperianAlert experianAlert;

    /**
     * Decoding settings, assigned only in init. The static block calls init before CREATOR is
     * built, so every later decode sees these values.
     */
    private static boolean useCharKey;
    private static boolean useByteKey;
    /**
     * Passed with each char to the helper method that decodeChars looks up.
     */
    private static int keyMask;
    /**
     * Key table that decodeWithKey indexes; each char is first mapped through a looked-up helper
     * before use.
     */
    private static char[] charKey;
    /**
     * Seed handed to a looked-up helper whose int result becomes keyShift in decodeWithKey.
     */
    private static int keyOffset;
    /**
     * Source bytes for decodeByteString, whose length also sets count in decodeChars. It is
     * declared above the static block, so it is initialised before init runs.
     */
    private static final byte[] keyBytes = {};
    private static final int keyLength = 70;
    /**
     * Step counters shared by every method. Each update reduces a sum modulo 128, so from
     * non-negative values they stay in 0..127, and the parity of a step picks a branch.
     */
    private static int decodeFlow = 0;
    private static int decodeFlowNext = 1;
    private static int parcelFlow = 0;
    private static int parcelFlowNext = 1;
    /**
     * Required by the Parcelable contract; it is assigned in the static block only after init has
     * run.
     */
    public static final Parcelable.Creator<ExperianAlert$$Parcelable> CREATOR;

    static {
        // init must come first, because the decoders read charKey, keyOffset and keyMask; field
        // initialisers written above this block have already run.
        init();
        CREATOR = new Parcelable.Creator() {
            // Counters private to the anonymous creator and shared by its four methods.
            private static int creatorFlow;
            private static int creatorFlowNext = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int flow = creatorFlow;
                // The bit steps add 3. carry holds the bits flow shares with 3, sum is flow XOR 3,
                // and (sum & s) + (sum | s) equals sum + s, so step = (flow ^ 3) + 2·(flow & 3) =
                // flow + 3. For flow 5: carry 1, sum 6, shifted 2, step 8.
                int carry = flow & 3;
                int sum = (flow | 3) & ~carry;
                int shifted = -(-(carry << 1));
                int step = (sum & shifted) + (sum | shifted);
                creatorFlowNext = step % 128;
                int parity = step % 2;
                // All parcel reading goes through createParcelable, which wraps the result of
                // read.
                ExperianAlert$$Parcelable parcelable = createParcelable(parcel);
                int next = creatorFlowNext;
                // low + ((next ^ 27) | low) reduces to (next & 27) + (next | 27), which is next +
                // 27. For next 8: low 8, the OR gives 27, and nextStep is 35.
                int low = next & 0x1b;
                int nextStep = low + (next ^ 0x1b | low);
                creatorFlow = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int fail = 3 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                // Plain addition here; creatorFlow becomes (creatorFlowNext + 3) modulo 128.
                int step = creatorFlowNext + 3;
                creatorFlow = step % 128;
                int parity = step % 2;
                ExperianAlert$$Parcelable[] parcelables = createArray(size);
                int flow = creatorFlow;
                // 2·(f | 50) − (f ^ 50) equals (f | 50) + (f & 50), that is f + 50, so nextStep is
                // f + 49. For f 1: 102 − 51 − 1 = 50.
                int nextStep = ((flow | 0x32) << 1) - (flow ^ 0x32) - 1;
                creatorFlowNext = nextStep % 128;
                if (nextStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }

            public ExperianAlert$$Parcelable createParcelable(Parcel parcel) {
                int zero = 2 % 2;
                // A new IdentityCollection per top-level read means identity keys are resolved
                // only within this one parcel.
                ExperianAlert$$Parcelable parcelable = new ExperianAlert$$Parcelable(ExperianAlert$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int flow = creatorFlow;
                // (low ^ high) + ((high & low) << 1) is another way to write low + high, and (flow
                // & 25) + (flow | 25) equals flow + 25. For flow 6: low 0, high 31, step 31.
                int low = flow & 0x19;
                int high = flow ^ 0x19 | low;
                int step = (low ^ high) + ((high & low) << 1);
                creatorFlowNext = step % 128;
                int parity = step % 2;
                return parcelable;
            }

            public ExperianAlert$$Parcelable[] createArray(int size) {
                int zero = 2 % 2;
                // The counter moves by 85; size goes straight into the array allocation, so a
                // negative size throws NegativeArraySizeException.
                int step = creatorFlowNext + 85;
                creatorFlow = step % 128;
                int parity = step % 2;
                ExperianAlert$$Parcelable[] parcelables = new ExperianAlert$$Parcelable[size];
                if (parity != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        // parcelFlowNext still holds its initial 1 at this point, so step is 94. parcelFlow
        // becomes 94 and, since 94 is even, the throw is not reached.
        int step = parcelFlowNext + 93;
        parcelFlow = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public ExperianAlert$$Parcelable(ExperianAlert experianAlert) {
        // createParcelable passes the result of read here; writeToParcel later serialises whatever
        // was stored.
        this.experianAlert = experianAlert;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // Each top-level write starts a fresh IdentityCollection, so keys begin anew per parcel;
        // flags is passed down to the nested detail writes.
        write(experianAlert, parcel, flags, new IdentityCollection());
        // Counter update only; the parcel contents are complete once write returns.
        int step = parcelFlow + 9;
        parcelFlowNext = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void write(ExperianAlert alert, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        // Any key other than -1 means this alert was already written in this pass, so only that
        // key goes out and the field data is not repeated.
        int identity = identityCollection.getKey(alert);
        if (identity != -1) {
            int step = parcelFlow + 91;
            parcelFlowNext = step % 128;
            if (step % 2 == 0) {
                parcel.writeInt(identity);
                int fail = 62 / 0;
                return;
            }
            parcel.writeInt(identity);
            return;
        }
        // The alert is recorded before its fields are written, so any later call to write with the
        // same alert in this pass takes the key-only branch above.
        parcel.writeInt(identityCollection.put(alert));
        Object[] name;
        // Every field follows the same pattern: build its name into name[0], intern it, and read
        // the value from the alert through InjectionUtil.getField. The parcel carries no names, so
        // this sequence must match read exactly.
        decodeChars(new char[]{}, 4 - TextUtils.getOffsetAfter("", 0), false,
                1 - TextUtils.indexOf("", "", 0), 245 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                name = new Object[1]);
        // Parcel.writeString accepts null, so an unset string field is written and later read back
        // as null.
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        int offset = ImageFormat.getBitsPerPixel(0) + 128;
        byte[] encodedBytes = {};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        offset = Drawable.resolveOpacity(0, 0) + 127;
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        offset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        // The Boolean is unboxed and written as 1 or 0, so this field must hold a non-null value;
        // read treats only 1 as true.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern())).booleanValue() ? 1 : 0);
        char[] encodedChars = {};
        int length = 10 - ExpandableListView.getPackedPositionChild(0L);
        int rotation = 10 - View.resolveSize(0, 0);
        int base = 245 - Color.red(0);
        name = new Object[1];
        // The true flag makes decodeChars reverse its buffer after any rotation; the false calls
        // leave the order as rotated.
        decodeChars(encodedChars, length, true, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = TextUtils.indexOf("", "") + 12;
        rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        base = -16776973 - Color.rgb(0, 0, 0);
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = 4 - (ViewConfiguration.getTouchSlop() >> 8);
        long clock = SystemClock.elapsedRealtime();
        rotation = clock < 0L ? -1 : clock == 0L ? 0 : 1;
        base = TextUtils.lastIndexOf("", '0') + 255;
        name = new Object[1];
        decodeChars(encodedChars, length, false, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = ExpandableListView.getPackedPositionType(0L) + 6;
        rotation = 5 - TextUtils.getOffsetAfter("", 0);
        base = TextUtils.getOffsetBefore("", 0) + 245;
        name = new Object[1];
        decodeChars(encodedChars, length, false, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
        rotation = 3 - View.getDefaultSize(0, 0);
        base = TextUtils.indexOf("", "", 0) + 252;
        name = new Object[1];
        decodeChars(encodedChars, length, false, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = Drawable.resolveOpacity(0, 0) + 11;
        rotation = 6 - ExpandableListView.getPackedPositionType(0L);
        base = TextUtils.indexOf("", '0', 0) + 246;
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        offset = -16777089 - Color.rgb(0, 0, 0);
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        // Second boolean, written the same way; read takes it as the twelfth value.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern())).booleanValue() ? 1 : 0);
        offset = TextUtils.getOffsetAfter("", 0) + 127;
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = ExpandableListView.getPackedPositionType(0L) + 8;
        float measure = PointF.length(0.0F, 0.0F);
        rotation = 1 - (measure > 0.0F ? 1 : measure == 0.0F ? 0 : -1);
        base = 251 - View.resolveSize(0, 0);
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = 16 - KeyEvent.getDeadChar(0, 0);
        rotation = 7 - TextUtils.indexOf("", '0', 0);
        base = 244 - (byte) KeyEvent.getModifierMetaStateMask();
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        new InjectionUtil.GenericType<>();
        offset = TextUtils.getCapsMode("", 0, 0) + 127;
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        // The list decides the framing. A null list is written as a single -1; otherwise its size
        // comes first, then each detail, and read treats any negative count as null.
        if (InjectionUtil.getField(Object.class, ExperianAlert.class, alert, ((String) name[0]).intern()) != null) {
            new InjectionUtil.GenericType<>();
            offset = 127 - ExpandableListView.getPackedPositionType(0L);
            encodedBytes = new byte[]{};
            name = new Object[1];
            decodeWithKey(offset, null, encodedBytes, null, name);
            // The field is fetched again by a freshly built name for the size and again for the
            // iterator; all three lookups must name the same list.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                    ((String) name[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            offset = TextUtils.indexOf("", "") + 127;
            encodedBytes = new byte[]{};
            name = new Object[1];
            decodeWithKey(offset, null, encodedBytes, null, name);
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                    ((String) name[0]).intern())).iterator();
            while (iterator.hasNext()) {
                int step = parcelFlowNext + 49;
                parcelFlow = step % 128;
                int parity = step % 2;
                // Each element is cast to CyberAlertDetail and written by that type's own writer
                // with the same parcel, flags and identityCollection, so the keys stay in one
                // numbering for the whole pass.
                ExperianAlert$CyberAlertDetail$$Parcelable.write((ExperianAlert.CyberAlertDetail) iterator.next(),
                        parcel, flags, identityCollection);
            }
        } else {
            parcel.writeInt(-1);
        }
        offset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        encodedBytes = new byte[]{-114, -124};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        float friction = ViewConfiguration.getScrollFriction();
        offset = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 126;
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
        encodedChars = new char[]{};
        length = 13 - ImageFormat.getBitsPerPixel(0);
        rotation = 2 - View.MeasureSpec.getSize(0);
        base = ExpandableListView.getPackedPositionType(0L) + 246;
        name = new Object[1];
        // Last value in the stream; read consumes its counterpart last, just before it records the
        // alert under its key.
        decodeChars(encodedChars, length, false, rotation, base, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ExperianAlert.class, alert,
                ((String) name[0]).intern()));
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        // Returns 0, meaning no special objects such as file descriptors. The counters move twice:
        // with parcelFlowNext 0, parcelFlow becomes 77 and parcelFlowNext becomes (77 + 73) % 128
        // = 22.
        int step = parcelFlowNext + 77;
        int flow = parcelFlow = step % 128;
        int parity = step % 2;
        int nextStep = flow + 73;
        parcelFlowNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return 0;
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        // Implements ParcelWrapper's unwrap by returning the same instance getAlert gives; only
        // the counters change.
        int step = parcelFlow + 47;
        parcelFlowNext = step % 128;
        int parity = step % 2;
        ExperianAlert alert = getAlert();
        int nextStep = parcelFlow + 105;
        parcelFlowNext = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fail = 41 / 0;
        }
        return alert;
    }

    public ExperianAlert getAlert() {
        int zero = 2 % 2;
        // Returns the stored reference as it is; the surrounding steps only advance the counters.
        int step = parcelFlow + 83;
        int flow = parcelFlowNext = step % 128;
        int parity = step % 2;
        ExperianAlert alert = experianAlert;
        int nextStep = flow + 103;
        parcelFlow = nextStep % 128;
        int nextParity = nextStep % 2;
        return alert;
    }

    public static ExperianAlert read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int step = parcelFlowNext + 3;
        parcelFlow = step % 128;
        int parity = step % 2;
        // The first int is the identity key that write put out before any field data.
        int identity = parcel.readInt();
        // A known key that is no longer reserved names a finished object from earlier in this
        // read, and that same instance is returned.
        if (identityCollection.containsKey(identity)) {
            if (!identityCollection.isReserved(identity)) {
                int nextStep = parcelFlowNext + 117;
                parcelFlow = nextStep % 128;
                int nextParity = nextStep % 2;
                return (ExperianAlert) identityCollection.get(identity);
            }
            // A key that is still reserved points at an object whose fields are still being read.
            // In that case a ParcelerRuntimeException with a built message is thrown instead of
            // returning a half-filled alert.
            int offset = View.resolveSizeAndState(0, 0, 0) + 127;
            byte[] encodedBytes = {};
            Object[] message = new Object[1];
            decodeWithKey(offset, null, encodedBytes, null, message);
            String text = ((String) message[0]).intern();
            throw new ParcelerRuntimeException(text);
        }
        // For an unseen key a new slot is reserved and the empty alert is stored in it before any
        // field is read, so the object exists in the collection while its fields are filled.
        int reservation = identityCollection.reserve();
        ExperianAlert alert = new ExperianAlert();
        identityCollection.put(reservation, alert);
        Object[] name;
        decodeChars(new char[]{}, 4 - TextUtils.getOffsetAfter("", 0), false,
                -ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0) + 245, name = new Object[1]);
        // setField stores by field name, in the same order write used: three strings, then the
        // first boolean.
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        int offset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte[] encodedBytes = {};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        offset = 126 - TextUtils.indexOf("", '0');
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        boolean flag;
        // Only exactly 1 gives true; any other int, including -1 or 2, gives false.
        if (parcel.readInt() == 1) {
            int flagStep = parcelFlow + 39;
            parcelFlowNext = flagStep % 128;
            int flagParity = flagStep % 2;
            flag = true;
        } else {
            flag = false;
        }
        long clock = SystemClock.elapsedRealtime();
        offset = 128 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), flag);
        char[] encodedChars = {};
        float measure = PointF.length(0.0F, 0.0F);
        int length = (measure > 0.0F ? 1 : measure == 0.0F ? 0 : -1) + 11;
        int rotation = 10 - TextUtils.getCapsMode("", 0, 0);
        int base = 245 - Color.green(0);
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        // The string fields from here to the second boolean match write's fifth through eleventh
        // values, one-for-one.
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        length = 12 - View.resolveSizeAndState(0, 0, 0);
        rotation = Color.green(0) + 1;
        base = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 243;
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        rotation = timeout < 0L ? -1 : timeout == 0L ? 0 : 1;
        base = 254 - (android.os.Process.myPid() >> 22);
        name = new Object[1];
        decodeChars(encodedChars, length, false, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        offset = View.resolveSizeAndState(0, 0, 0) + 127;
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        length = 6 - TextUtils.indexOf("", "");
        rotation = TextUtils.indexOf("", "", 0) + 5;
        base = MotionEvent.axisFromString("") + 246;
        name = new Object[1];
        decodeChars(encodedChars, length, false, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        length = 8 - (ViewConfiguration.getScrollBarSize() >> 8);
        rotation = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        base = Gravity.getAbsoluteGravity(0, 0) + 252;
        name = new Object[1];
        decodeChars(encodedChars, length, false, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        length = 11 - TextUtils.getCapsMode("", 0, 0);
        rotation = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        base = 245 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        // Same rule as the first boolean: only 1 is true.
        boolean secondFlag = parcel.readInt() == 1;
        offset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), secondFlag);
        clock = SystemClock.elapsedRealtime();
        offset = 128 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        long nanos = SystemClock.elapsedRealtimeNanos();
        length = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 7;
        rotation = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        base = android.os.Process.getGidForName("") + 252;
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        nanos = SystemClock.elapsedRealtimeNanos();
        length = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 15;
        rotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
        base = 245 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        name = new Object[1];
        decodeChars(encodedChars, length, true, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        // A count of -1, which write emits for a null list, or any other negative value leaves
        // details null. For a count of 3, an ArrayList with capacity 3 is built and three details
        // are read in turn.
        int count = parcel.readInt();
        AbstractCollection details;
        if (count < 0) {
            int listStep = parcelFlow + 11;
            parcelFlowNext = listStep % 128;
            int listParity = listStep % 2;
            details = null;
        } else {
            details = new ArrayList<>(count);
            int index = 0;
            while (index < count) {
                // Each detail is read by its own reader, using the same identityCollection, so
                // keys written anywhere in the alert's pass resolve here.
                details.add(ExperianAlert$CyberAlertDetail$$Parcelable.read(parcel, identityCollection));
                index++;
                int listStep = parcelFlow + 43;
                parcelFlowNext = listStep % 128;
                if (listStep % 2 == 0) {
                    int ignored = 3 / 5;
                }
            }
        }
        offset = 127 - Color.alpha(0);
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        // The list, or null, is assigned only after all its elements have been consumed; three
        // strings follow in the parcel.
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), details);
        offset = Color.rgb(0, 0, 0) + 16777343;
        encodedBytes = new byte[]{-114, -124};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        offset = 127 - View.combineMeasuredStates(0, 0);
        encodedBytes = new byte[]{};
        name = new Object[1];
        decodeWithKey(offset, null, encodedBytes, null, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        encodedChars = new char[]{};
        length = ImageFormat.getBitsPerPixel(0) + 15;
        timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        rotation = 3 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
        base = 245 - TextUtils.indexOf("", '0');
        name = new Object[1];
        decodeChars(encodedChars, length, false, rotation, base, name);
        InjectionUtil.setField(ExperianAlert.class, alert, ((String) name[0]).intern(), parcel.readString());
        // The alert is also filed under the key taken from the parcel, so later occurrences of
        // that key in this read return this instance through the branch at the top.
        identityCollection.put(identity, alert);
        return alert;
    }

    // Decodes one of the three encoded inputs against the (decoded) char key; the result goes into result[0].
    private static void decodeWithKey(int offset, int[] encodedInts, byte[] encodedBytes, char[] encodedChars,
            Object[] result) {
        // Works in three stages. Each char of charKey is mapped through a helper from MethodLookup
        // into decodedKey; keyShift is derived from keyOffset through a second helper; then one
        // char is produced per input element by indexing the key and adjusting by keyShift. Which
        // input array is read depends on useCharKey and useByteKey; with the values init assigns,
        // the encodedBytes branch is the one reached.
        try {
            int zero = 2 % 2;
            // decodeProxy carries the loop index and length, so the helper invoked with it can
            // move the loop forward.
            DecodeProxy decodeProxy = new DecodeProxy();
            char[] key = charKey;
            Throwable error;
            decoding: {
                if (key != null) {
                    int size = key.length;
                    char[] decodedKey = new char[size];
                    for (int index = 0; index < size; index++) {
                        char value = key[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            // When findMethod yields null, loadMethod is asked for the helper
                            // instead, declared with one int parameter; it is invoked statically
                            // and its result unboxed to Character.
                            Object method = MethodLookup.findMethod(-266190856);
                            if (method == null) {
                                method = MethodLookup.loadMethod(TextUtils.indexOf("", '0', 0) + 27,
                                        2200 - KeyEvent.normalizeMetaState(0),
                                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 55234), 350973864,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure ends all decoding: the labelled break leaves the block
                            // with error set, and the code after it rethrows.
                            error = e;
                            break decoding;
                        }
                        decodedKey[index] = charValue;
                    }
                    key = decodedKey;
                }
                int seed = keyOffset;
                int keyShift;
                try {
                    Object[] args = {seed};
                    // keyShift comes from the same find-or-load pattern, with keyOffset as the
                    // only argument.
                    Object method = MethodLookup.findMethod(1596886212);
                    keyShift = (Integer) ((Method) (method == null
                            ? MethodLookup.loadMethod(View.MeasureSpec.getMode(0) + 40,
                            118 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (-16746104 - Color.rgb(0, 0, 0)), -1142432620, false, "", new Class[]{int.class})
                            : method)).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                if (useCharKey) {
                    decodeProxy.second = encodedBytes.length;
                    char[] decoded = new char[decodeProxy.second];
                    decodeProxy.index = 0;
                    int step = decodeFlow + 75;
                    decodeFlowNext = step % 128;
                    int parity = step % 2;
                    // Nothing in this loop raises decodeProxy.index directly; it ends only when
                    // the helper invoked with decodeProxy moves index up to second.
                    while (decodeProxy.index < decodeProxy.second) {
                        int nextStep = decodeFlowNext + 117;
                        decodeFlow = nextStep % 128;
                        if (nextStep % 2 != 0) {
                            decoded[decodeProxy.index] = (char) (key[encodedBytes[decodeProxy.second % 1 * decodeProxy.index] / offset]
                                    + keyShift);
                            try {
                                Object[] args = {decodeProxy, decodeProxy};
                                Object method = MethodLookup.findMethod(-48914213);
                                if (method == null) {
                                    int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 34;
                                    int second = TextUtils.lastIndexOf("", '0', 0, 0) + 1984;
                                    char tag = (char) (KeyEvent.keyCodeFromString("") + 8567);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = MethodLookup.loadMethod(first, second, tag, 433909899, false,
                                            decodeByteString(start, count, (byte) count),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        } else {
                            // Input is read from the end. With second 4, index 0 takes
                            // encodedBytes[3] and index 1 takes encodedBytes[2], so the output
                            // order is the reverse of the input before key lookup. Each element is
                            // shifted by offset to index the key, and keyShift is subtracted.
                            decoded[decodeProxy.index] = (char) (key[encodedBytes[decodeProxy.second - 1 - decodeProxy.index] + offset]
                                    - keyShift);
                            try {
                                Object[] args = {decodeProxy, decodeProxy};
                                Object method = MethodLookup.findMethod(-48914213);
                                if (method == null) {
                                    int first = 34 - TextUtils.getOffsetBefore("", 0);
                                    int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1983;
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    char tag = (char) (8568 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = MethodLookup.loadMethod(first, second, tag, 433909899, false,
                                            decodeByteString(start, count, (byte) count),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useByteKey) {
                    // This branch reads encodedChars, again from the end, subtracting offset from
                    // each element before indexing the key.
                    decodeProxy.second = encodedChars.length;
                    char[] decoded = new char[decodeProxy.second];
                    decodeProxy.index = 0;
                    while (decodeProxy.index < decodeProxy.second) {
                        decoded[decodeProxy.index] = (char) (key[encodedChars[decodeProxy.second - 1 - decodeProxy.index] - offset]
                                - keyShift);
                        try {
                            Object[] args = {decodeProxy, decodeProxy};
                            Object method = MethodLookup.findMethod(-48914213);
                            if (method == null) {
                                int first = View.getDefaultSize(0, 0) + 34;
                                int second = 1983 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char tag = (char) (8566 - TextUtils.lastIndexOf("", '0'));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = MethodLookup.loadMethod(first, second, tag, 433909899, false,
                                        decodeByteString(start, count, (byte) count),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        int step = decodeFlowNext + 7;
                        decodeFlow = step % 128;
                        int parity = step % 2;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Fallback over encodedInts. It is the only loop that increments decodeProxy.index
                // itself, so it does not depend on a helper to finish.
                decodeProxy.second = encodedInts.length;
                char[] decoded = new char[decodeProxy.second];
                decodeProxy.index = 0;
                while (decodeProxy.index < decodeProxy.second) {
                    decoded[decodeProxy.index] = (char) (key[encodedInts[decodeProxy.second - 1 - decodeProxy.index] - offset]
                            - keyShift);
                    decodeProxy.index++;
                }
                String text = new String(decoded);
                int step = decodeFlowNext + 49;
                decodeFlow = step % 128;
                int parity = step % 2;
                result[0] = text;
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present, and the wrapper only when there is none.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows the exact Throwable, checked ones included, without the method having to
            // declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills every setting the two decoders read except keyBytes, and turns on both branch flags
     * that decodeWithKey tests.
     */
    static void init() {
        charKey = new char[]{};
        keyOffset = 1089839246;
        useByteKey = true;
        useCharKey = true;
        keyMask = 1474948545;
    }

    // Builds a string from the encoded chars, then optionally rotates and reverses it; the result goes into result[0].
    private static void decodeChars(char[] encoded, int length, boolean reverse, int rotation, int base,
            Object[] result) {
        // Fills buffer one char at a time: base plus the encoded char, then that value with
        // keyMask goes through a looked-up helper whose returned char replaces it. A second
        // helper, given state, is the only thing that moves state.mark on. When mark reaches
        // length, the buffer is rotated left by rotation if that is positive, reversed if asked,
        // and the string goes into result[0].
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] buffer = new char[length];
            state.mark = 0;
            Throwable error;
            decoding: while (true) {
                if (state.mark >= length) {
                    // Left rotation via a copy: for length 5, rotation 2 and buffer abcde,
                    // copy[2..4] lands at 0..2 and copy[0..1] at 3..4, giving cdeab. A rotation
                    // above length makes arraycopy throw IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(buffer, 0, copy, 0, length);
                        System.arraycopy(copy, 0, buffer, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, buffer, 0, length - state.shift);
                        int rotateStep = decodeFlow + 41;
                        decodeFlowNext = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                    }
                    if (reverse) {
                        int reverseStep = decodeFlowNext + 25;
                        decodeFlow = reverseStep % 128;
                        char[] reversed;
                        if (reverseStep % 2 != 0) {
                            reversed = new char[length];
                            state.mark = 1;
                        } else {
                            reversed = new char[length];
                            state.mark = 0;
                        }
                        while (state.mark < length) {
                            int loopStep = decodeFlow + 85;
                            decodeFlowNext = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Mirrors the buffer: for length 3, mark 0 takes buffer[2] and mark 2
                            // takes buffer[0]. The loop again depends on the helper to advance
                            // mark.
                            reversed[state.mark] = buffer[length - state.mark - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodLookup.findMethod(491453738);
                                if (method == null) {
                                    int first = Color.alpha(0) + 33;
                                    int second = Drawable.resolveOpacity(0, 0) + 2064;
                                    char tag = (char) (TextUtils.indexOf("", "", 0) + 20751);
                                    byte start = (byte) 0;
                                    byte count = (byte) (start + 5);
                                    method = MethodLookup.loadMethod(first, second, tag, -108810886, false,
                                            decodeByteString(start, count, (byte) (count - 5)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                        buffer = reversed;
                    }
                    result[0] = new String(buffer);
                    return;
                }
                int step = decodeFlowNext + 111;
                decodeFlow = step % 128;
                int parity = step % 2;
                state.current = encoded[state.mark];
                // base is added to the raw char and the sum narrowed to char, so it wraps modulo
                // 65536.
                buffer[state.mark] = (char) (base + state.current);
                int position = state.mark;
                char value = buffer[position];
                int mask = keyMask;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = mask;
                    args[0] = (int) value;
                    Object method = MethodLookup.findMethod(492690937);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int first = 68 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int second = 1149 - ImageFormat.getBitsPerPixel(0);
                        char tag = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41096);
                        // count, and the values derived from it, come from the length of keyBytes
                        // and feed decodeByteString for the helper's lookup.
                        byte count = (byte) keyBytes.length;
                        method = MethodLookup.loadMethod(first, second, tag, -107704919, false,
                                decodeByteString((byte) 0, count, (byte) (count - 4)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                buffer[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = MethodLookup.findMethod(491453738);
                    if (method == null) {
                        int first = 33 - Color.argb(0, 0, 0, 0);
                        int second = (ViewConfiguration.getTouchSlop() >> 8) + 2064;
                        char tag = (char) (20751 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte start = (byte) 0;
                        byte count = (byte) (start + 5);
                        method = MethodLookup.loadMethod(first, second, tag, -108810886, false,
                                decodeByteString(start, count, (byte) (count - 5)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Control returns to the length check only after both helper calls succeed;
                    // any failure leaves the loop with error set.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Same rethrow rule as decodeWithKey: a wrapped cause wins over the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces count·2 + 1 bytes. The first byte is seed·2 + 104, and each next byte is the
     * previous one minus the following byte of keyBytes, read from index start·4 + 4 onward. With
     * count 1 the output is v, v − keyBytes[p], v − keyBytes[p] − keyBytes[p+1].
     */
    private static String decodeByteString(int start, int seed, short count) {
        int position = start * 4 + 4;
        byte[] source = keyBytes;
        int length = count * 2;
        int value = seed * 2 + 104;
        byte[] output = new byte[length + 1];
        int index;
        // Only when keyBytes is null: the read position moves by one and the first value becomes
        // length minus the seed-based value.
        if (source == null) {
            position++;
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            if (index == length) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // char with the same low eight bits, one char per byte.
                return new String(output, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable leaves unchanged whatever its type;
     * returning RuntimeException lets callers write throw sneakyThrow(...) so Java treats that
     * path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
