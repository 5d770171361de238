/*
 * Moves a SecuritySummary in and out of an Android Parcel while keeping object identity, so an
 * instance already seen in the same pass is sent as a key instead of its fields. write registers
 * the object in an IdentityCollection and then writes four strings, each read by reflection from a
 * field whose name decrypt builds at runtime. read consumes the same four strings in the same
 * order and sets them on a fresh instance. decrypt builds each name by passing characters through
 * methods fetched from MethodCache, then rotating and optionally reversing them. The static
 * initializer sets cipherKey before CREATOR or any decrypt call can run.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SecuritySummary$$Parcelable
    implements Parcelable, ParcelWrapper<SecuritySummary>
{

    /**
     * Key passed with every character to the reflected transform in decrypt; only initCipherKey
     * assigns it.
     */
    private static int cipherKey;
    /**
     * Byte source for decodeName; each name byte after the first adds one entry of this array to a
     * running value.
     */
    private static final byte[] nameBytes = {};

    /**
     * Instance this wrapper holds; writeToParcel serializes it and getParcel hands it back.
     */
    private SecuritySummary securitySummary;

    /**
     * Static initializers run in source order, so this runs after the two fields above and before
     * CREATOR is built.
     */
    static
    {
        initCipherKey();
    }

  /**
   * Android finds this field by name to rebuild the wrapper from a parcel.
   */
  public static final SecuritySummary$$Parcelable.Creator<SecuritySummary$$Parcelable> CREATOR =
      new Parcelable.Creator<SecuritySummary$$Parcelable>()
      {

          @Override
          public SecuritySummary$$Parcelable createFromParcel(Parcel parcel) {
              // Each rebuild starts a new IdentityCollection, so identity keys are only shared
              // within one read pass.
              return new SecuritySummary$$Parcelable(read(parcel, new IdentityCollection()));
          }

          @Override
          public SecuritySummary$$Parcelable[] newArray(int size) {
              return new SecuritySummary$$Parcelable[size];
          }

      };

    /**
     * Rebuilds a SecuritySummary, reading the identity key first. A key already in identityMap
     * means the object appeared earlier in this pass, and the stored instance is returned.
     * Otherwise four strings follow, read in exactly the order write wrote them.
     */
    public static SecuritySummary read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // A reserved key refers to an object whose read has begun but not finished. The
            // message for the exception is produced by decrypt first.
            if (identityMap.isReserved(identity)) {
                Object[] message = new Object[1];
                decrypt(93 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{},
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 169, true,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 261, message);
                String str = ((String) message[0]).intern();
                throw new ParcelerRuntimeException(str);
            }
            return (SecuritySummary) identityMap.get(identity);
        }
        // Takes a slot in identityMap and stores the new instance there before any field is read.
        int reservation = identityMap.reserve();
        SecuritySummary securitySummary$$res = new SecuritySummary();
        identityMap.put(reservation, securitySummary$$res);

        Object[] fieldName = new Object[1];
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The arguments come from platform calls with fixed results: makeMeasureSpec(0, 0) is 0,
        // the sign of convertQuartSecToDecDegrees(0) is 0 and getOffsetAfter("", 0) is 0, giving
        // shift 12, length 19 and offset 270.
        decrypt(12 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{},
                (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 19, true,
                270 - TextUtils.getOffsetAfter("", 0), fieldName);
        // Reflection sets the private field, so SecuritySummary needs no setter; the name is the
        // string decrypt left in fieldName[0].
        InjectionUtil.setField(SecuritySummary.class, securitySummary$$res, ((String) fieldName[0]).intern(), parcel.readString());

        fieldName = new Object[1];
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // With the positive zoom-controls timeout and a positive uptime, the second name uses
        // shift 16, length 20 and offset 271, the same values as the second call in write.
        int shift = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = 21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        long uptimeMillisAgain = SystemClock.uptimeMillis();
        int offset = 272 - (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1);
        decrypt(shift, new char[]{}, length, true, offset, fieldName);
        InjectionUtil.setField(SecuritySummary.class, securitySummary$$res, ((String) fieldName[0]).intern(), parcel.readString());

        fieldName = new Object[1];
        long uptimeMillisThird = SystemClock.uptimeMillis();
        decrypt((uptimeMillisThird < 0L ? -1 : uptimeMillisThird == 0L ? 0 : 1) + 7, new char[]{},
                (android.os.Process.myPid() >> 22) + 22, true,
                269 - Color.green(0), fieldName);
        InjectionUtil.setField(SecuritySummary.class, securitySummary$$res, ((String) fieldName[0]).intern(), parcel.readString());

        fieldName = new Object[1];
        // TextUtils.indexOf on an empty string returns -1, so length becomes 30 and offset 272,
        // and the short scroll delay shifted right by 16 is 0, giving shift 25.
        decrypt(25 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{},
                29 - TextUtils.indexOf("", '0'), true,
                TextUtils.indexOf("", '0') + 273, fieldName);
        InjectionUtil.setField(SecuritySummary.class, securitySummary$$res, ((String) fieldName[0]).intern(), parcel.readString());

        // Registers the finished instance under the key read from the parcel, so a later
        // occurrence of that key in this pass returns it without reading fields.
        identityMap.put(identity, securitySummary$$res);
        return securitySummary$$res;
    }

    public SecuritySummary$$Parcelable(SecuritySummary securitySummary) {
        this.securitySummary = securitySummary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a fresh IdentityCollection, so identity keys never carry over between
        // separate parcels.
        write(securitySummary, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference or a full record: the identity key, then four strings taken
     * by reflection from the instance. The name fetched at each position must equal the one read
     * builds at the same position, because read assigns values strictly in write order.
     */
    public static void write(SecuritySummary securitySummary, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(securitySummary);
        // getKey yields -1 for an instance not yet in identityMap. Any other value means the
        // instance was written earlier in this pass, so only its key is emitted.
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        // put registers the instance and returns its new key, which read later uses to store the
        // rebuilt object.
        parcel.writeInt(identityMap.put(securitySummary));

        Object[] fieldName = new Object[1];
        // These arguments give shift 12, length 19 and offset 270, matching the first call in
        // read, so both sides name the same field.
        decrypt(Gravity.getAbsoluteGravity(0, 0) + 12, new char[]{},
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19, true,
                270 - KeyEvent.getDeadChar(0, 0), fieldName);
        parcel.writeString(((String) InjectionUtil.getField(Object.class, SecuritySummary.class, securitySummary, ((String) fieldName[0]).intern())));

        fieldName = new Object[1];
        decrypt(16 - (ViewConfiguration.getTapTimeout() >> 16), new char[]{},
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20, true,
                271 - (ViewConfiguration.getTapTimeout() >> 16), fieldName);
        parcel.writeString(((String) InjectionUtil.getField(Object.class, SecuritySummary.class, securitySummary, ((String) fieldName[0]).intern())));

        fieldName = new Object[1];
        decrypt(TextUtils.indexOf("", "", 0, 0) + 8, new char[]{},
                21 - (byte) KeyEvent.getModifierMetaStateMask(), true,
                TextUtils.getCapsMode("", 0, 0) + 269, fieldName);
        parcel.writeString(((String) InjectionUtil.getField(Object.class, SecuritySummary.class, securitySummary, ((String) fieldName[0]).intern())));

        fieldName = new Object[1];
        // When myTid() >> 22 is 0 and getBitsPerPixel(0) is -1, this gives shift 25, length 30 and
        // offset 272, matching the fourth call in read.
        decrypt((android.os.Process.myTid() >> 22) + 25, new char[]{},
                View.getDefaultSize(0, 0) + 30, true,
                271 - ImageFormat.getBitsPerPixel(0), fieldName);
        parcel.writeString(((String) InjectionUtil.getField(Object.class, SecuritySummary.class, securitySummary, ((String) fieldName[0]).intern())));
    }

    @Override
    public SecuritySummary getParcel() {
        return securitySummary;
    }

    /**
     * Returns 0 because only ints and strings go into the parcel, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must run before decrypt is first used, which the static block guarantees.
     */
    static void initCipherKey() {
        cipherKey = 1474948584;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decrypt(int shift, char[] data, int length, boolean reverse, int offset, Object[] out) {
        // The result goes into out[0] rather than a return value; each caller reads it back as a
        // String and interns it.
        try {
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            // Each character starts as offset plus the matching entry of data, then is replaced by
            // the Character the reflected method returns for that char and cipherKey. The loop
            // body never increments state.index itself; progress depends on the second reflected
            // call, which receives state.
            while (state.index < length) {
                state.current = data[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = chars[position];
                int key = cipherKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Looks the method up by integer key. When it is absent, the method is
                    // obtained from MethodCache.load, using a decodeName result and the parameter
                    // types int, int.
                    Object method = MethodCache.get(492690937);
                    if (method == null) {
                        method = MethodCache.load(View.resolveSize(0, 0) + 68,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1150,
                                (char) (41096 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                -107704919, false, decodeName((short) 1, (short) -1, (byte) 0),
                                new Class[]{int.class, int.class});
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown inside the target, so the cause is
                    // rethrown when present; otherwise the reflective failure itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.get(491453738);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = MethodCache.load((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32,
                                KeyEvent.keyCodeFromString("") + 2064,
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 20751),
                                -108810886, false, decodeName((short) 0, (short) -1, (byte) 0),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Left-rotates the characters by shift: for length 5 and shift 2, abcde becomes cdeab.
            // shift must not exceed length or arraycopy throws.
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // Reversal comes after rotation, so the example above would end as baedc. As in the
            // first loop, the index moves only through the reflected call.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.get(491453738);
                        if (method == null) {
                            method = MethodCache.load(32 - TextUtils.indexOf("", '0'),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2064,
                                    (char) (MotionEvent.axisFromString("") + 20752),
                                    -108810886, false, decodeName((short) 0, (short) -1, (byte) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves decrypt unchanged through sneakyThrow, so
            // callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string argument for MethodCache.load from nameBytes.
    private static String decodeName(short start, short offset, byte count) {
        // The first byte is 114 - 2 * start. Each later byte adds source[position] to the running
        // value, with position equal to offset + 5 on the first read.
        int position = offset + 4;
        int value = 114 - start * 2;
        byte[] source = nameBytes;
        // The result has count * 2 + 1 bytes. With count 0 the loop stores the first byte and
        // returns at once, never reading source.
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor maps each byte to a char whose high byte is 0.
                return new String(bytes, 0);
            }
            value += source[position];
            index = next;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
