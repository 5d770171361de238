/*
 * Converts EnrollmentVerificationResponse objects to and from an Android Parcel for the Parceler
 * library. It copies four values through InjectionUtil reflection in a fixed order: a string, a
 * string, a list of EnrollmentVerificationQuestion and a string. The field names never appear as
 * literals; each is produced at runtime by fetchText, which builds characters from the static
 * tables set by initKeys and from helper methods reached through MethodLoader. An
 * IdentityCollection shared across one write or read pass maps objects to integer keys, so an
 * instance met twice is stored once and read back as one instance.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import decoder.DecodeState;
import decoder.MethodLoader;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EnrollmentVerificationResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse>
{

  /**
   * Read by fetchText only on the branches where byteTable is null; initKeys does not assign it.
   */
  private static short[] shortTable;
  /**
   * keyA, keyB, seed and byteTable are set once by initKeys from the static block, before CREATOR
   * exists, so every fetchText call sees them filled.
   */
  private static int keyA;
  private static int keyB;
  private static byte[] byteTable;
  private static int seed;
  private static final byte[] emptyBytes = {};
  private static final int nameBase;
  /**
   * Android looks up a static field with exactly this name to rebuild the wrapper from a Parcel.
   */
  public static final Parcelable.Creator<EnrollmentVerificationResponse$$Parcelable> CREATOR;

  /**
   * The wrapped model: supplied by the constructor, written by writeToParcel and handed back by
   * getParcel.
   */
  private com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse enrollmentVerificationResponse$$0;

  static
  {
    nameBase = 10;
    // Must run before any fetchText call, which is why it comes ahead of building CREATOR.
    initKeys();
    CREATOR = new Parcelable.Creator<EnrollmentVerificationResponse$$Parcelable>()
    {
      @Override
      public EnrollmentVerificationResponse$$Parcelable createFromParcel(Parcel parcel$$3)
      {
        // Each top-level unparcel starts a fresh IdentityCollection, so identity keys only have
        // meaning within one parcel.
        return new EnrollmentVerificationResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
      }

      @Override
      public EnrollmentVerificationResponse$$Parcelable[] newArray(int size)
      {
        return new EnrollmentVerificationResponse$$Parcelable[size];
      }
    };
  }

  public EnrollmentVerificationResponse$$Parcelable(com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse enrollmentVerificationResponse$$2)
  {
    enrollmentVerificationResponse$$0 = enrollmentVerificationResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(enrollmentVerificationResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity key, then the values in the exact order read expects, since the parcel
   * carries no field tags; any reordering here must be mirrored in read.
   */
  public static void write(com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse enrollmentVerificationResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identitycollection$$0)
  {
    // getKey returns -1 for an object not yet written in this pass; otherwise only the existing
    // key goes out. For example, the same response reached twice writes its fields the first time
    // and just its key the second time.
    int identity$$0 = identitycollection$$0.getKey(enrollmentVerificationResponse$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
      return;
    }
    // put registers the object and returns its new key, which read uses to register the rebuilt
    // instance.
    parcel$$1.writeInt(identitycollection$$0.put(enrollmentVerificationResponse$$1));
    double degrees$$0 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    Object[] name$$0 = new Object[1];
    // fetchText stores the field name in name$$0[0]; its arguments come from platform calls, so
    // the name exists only at runtime.
    fetchText((byte) (-80 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -740059999 + (ViewConfiguration.getKeyRepeatDelay() >> 16), (short) (-48 - (degrees$$0 > 0.0 ? 1 : degrees$$0 == 0.0 ? 0 : -1)), -437606116 + TextUtils.lastIndexOf("", '0', 0, 0), AndroidCharacter.getMirror('0') - 836507289, name$$0);
    parcel$$1.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentVerificationResponse$$1, ((String) name$$0[0]).intern()));
    Object[] name$$1 = new Object[1];
    fetchText((byte) (Gravity.getAbsoluteGravity(0, 0) + 60), ExpandableListView.getPackedPositionChild(0L) - 740059989, (short) (ExpandableListView.getPackedPositionChild(0L) + 55), -437606113 - View.MeasureSpec.getMode(0), -836507237 - Gravity.getAbsoluteGravity(0, 0), name$$1);
    parcel$$1.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentVerificationResponse$$1, ((String) name$$1[0]).intern()));
    new InjectionUtil.GenericType<List<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion>>();
    float minVolume$$0 = AudioTrack.getMinVolume();
    Object[] name$$2 = new Object[1];
    fetchText((byte) (Color.rgb(0, 0, 0) + 16777302), (minVolume$$0 > 0.0F ? 1 : minVolume$$0 == 0.0F ? 0 : -1) - 740059977, (short) (-88 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), -437606128 - Color.green(0), -836507220 - TextUtils.getOffsetBefore("", 0), name$$2);
    // A null list is written as a count of -1, which read turns back into null. An empty list
    // writes 0 and reads back as an empty ArrayList.
    if (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentVerificationResponse$$1, ((String) name$$2[0]).intern()) == null)
    {
      parcel$$1.writeInt(-1);
    } else
    {
      new InjectionUtil.GenericType<List<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion>>();
      long nanos$$0 = SystemClock.elapsedRealtimeNanos();
      Object[] name$$3 = new Object[1];
      fetchText((byte) (Color.argb(0, 0, 0, 0) + 86), -740059977 - TextUtils.getOffsetAfter("", 0), (short) (-88 - (ViewConfiguration.getTapTimeout() >> 16)), (nanos$$0 < 0L ? -1 : nanos$$0 == 0L ? 0 : 1) - 437606129, -836507220 - ExpandableListView.getPackedPositionType(0L), name$$3);
      // The size goes ahead of the elements so read knows how many entries to consume.
      parcel$$1.writeInt(((List) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentVerificationResponse$$1, ((String) name$$3[0]).intern())).size());
      new InjectionUtil.GenericType<List<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion>>();
      long cpuTime$$0 = android.os.Process.getElapsedCpuTime();
      long nanos$$1 = SystemClock.elapsedRealtimeNanos();
      Object[] name$$4 = new Object[1];
      fetchText((byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 86), (android.os.Process.myTid() >> 22) - 740059977, (short) (-87 - (cpuTime$$0 < 0L ? -1 : cpuTime$$0 == 0L ? 0 : 1)), -437606127 - (nanos$$1 < 0L ? -1 : nanos$$1 == 0L ? 0 : 1), -836507221 - TextUtils.lastIndexOf("", '0', 0), name$$4);
      for (com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion enrollmentVerificationQuestion$$1 : (List<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion>) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentVerificationResponse$$1, ((String) name$$4[0]).intern()))
      {
        // Each element is written with the same IdentityCollection, so a question shared between
        // lists is stored once.
        EnrollmentVerificationQuestion$$Parcelable.write(enrollmentVerificationQuestion$$1, parcel$$1, flags, identitycollection$$0);
      }
    }
    Object[] name$$5 = new Object[1];
    fetchText((byte) ((KeyEvent.getMaxKeyCode() >> 16) + 38), View.getDefaultSize(0, 0) - 740059947, (short) (92 - View.MeasureSpec.getSize(0)), View.resolveSize(0, 0) - 437606132, -836507235 - Gravity.getAbsoluteGravity(0, 0), name$$5);
    parcel$$1.writeString((String) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentVerificationResponse$$1, ((String) name$$5[0]).intern()));
  }

  @Override
  public com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse getParcel()
  {
    return enrollmentVerificationResponse$$0;
  }

  /**
   * Mirrors write: it reads a key and either returns an instance already built in this pass or
   * builds a new one, setting fields by reflection in write's order.
   */
  public static com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse read(Parcel parcel$$2, IdentityCollection identitycollection$$1)
  {
    int identity$$1 = parcel$$2.readInt();
    if (identitycollection$$1.containsKey(identity$$1))
    {
      // A key that is still reserved makes the read fail with a ParcelerRuntimeException whose
      // message also comes from fetchText; a key that is not reserved returns the stored instance.
      if (identitycollection$$1.isReserved(identity$$1))
      {
        long timeout$$0 = ViewConfiguration.getGlobalActionKeyTimeout();
        long cpuTime$$1 = android.os.Process.getElapsedCpuTime();
        Object[] message$$0 = new Object[1];
        fetchText((byte) (99 - TextUtils.getTrimmedLength("")), (timeout$$0 < 0L ? -1 : timeout$$0 == 0L ? 0 : 1) - 740060168, (short) (24 - (cpuTime$$1 < 0L ? -1 : cpuTime$$1 == 0L ? 0 : 1)), -437606164 - TextUtils.indexOf("", "", 0, 0), (byte) KeyEvent.getModifierMetaStateMask() - 836507081, message$$0);
        throw new ParcelerRuntimeException(((String) message$$0[0]).intern());
      }
      return (EnrollmentVerificationResponse) identitycollection$$1.get(identity$$1);
    }
    // The empty instance is registered under a reserved key before its fields are read, so nested
    // reads of questions that point back to it find an entry.
    int key$$0 = identitycollection$$1.reserve();
    EnrollmentVerificationResponse enrollmentverificationresponse$$0 = new EnrollmentVerificationResponse();
    identitycollection$$1.put(key$$0, enrollmentverificationresponse$$0);
    float length$$0 = PointF.length(0.0F, 0.0F);
    long timeout$$1 = ViewConfiguration.getGlobalActionKeyTimeout();
    Object[] name$$6 = new Object[1];
    fetchText((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 80), -740059999 + (length$$0 > 0.0F ? 1 : length$$0 == 0.0F ? 0 : -1), (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 48), -437606118 - TextUtils.lastIndexOf("", '0', 0), (timeout$$1 < 0L ? -1 : timeout$$1 == 0L ? 0 : 1) - 836507242, name$$6);
    // Strings are read in the same order write put them; a mismatch would silently swap field
    // values.
    InjectionUtil.setField(com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentverificationresponse$$0, ((String) name$$6[0]).intern(), parcel$$2.readString());
    long uptime$$0 = SystemClock.uptimeMillis();
    long uptime$$1 = SystemClock.uptimeMillis();
    Object[] name$$7 = new Object[1];
    fetchText((byte) (60 - Color.green(0)), -740059991 + (uptime$$0 < 0L ? -1 : uptime$$0 == 0L ? 0 : 1), (short) (TextUtils.indexOf("", '0', 0, 0) + 55), (uptime$$1 < 0L ? -1 : uptime$$1 == 0L ? 0 : 1) - 437606114, -836507237 - TextUtils.indexOf("", "", 0, 0), name$$7);
    InjectionUtil.setField(com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentverificationresponse$$0, ((String) name$$7[0]).intern(), parcel$$2.readString());
    int int$$0 = parcel$$2.readInt();
    List<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion> list$$0;
    // A negative count is the marker write uses for a null list.
    if (int$$0 < 0)
    {
      list$$0 = null;
    } else
    {
      // The list is presized to the count read, and each element goes through the question wrapper
      // with the shared IdentityCollection.
      list$$0 = new ArrayList<com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationQuestion>(int$$0);
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++)
      {
        list$$0.add(EnrollmentVerificationQuestion$$Parcelable.read(parcel$$2, identitycollection$$1));
      }
    }
    long packedPosition$$0 = ExpandableListView.getPackedPositionForGroup(0);
    Object[] name$$8 = new Object[1];
    fetchText((byte) (86 - KeyEvent.keyCodeFromString("")), -740059977 - (packedPosition$$0 < 0L ? -1 : packedPosition$$0 == 0L ? 0 : 1), (short) (Color.blue(0) - 88), -437606128 - (ViewConfiguration.getTouchSlop() >> 8), -836507220 + (ViewConfiguration.getScrollDefaultDelay() >> 16), name$$8);
    InjectionUtil.setField(com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentverificationresponse$$0, ((String) name$$8[0]).intern(), list$$0);
    long timeout$$2 = ViewConfiguration.getGlobalActionKeyTimeout();
    Object[] name$$9 = new Object[1];
    fetchText((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 38), View.getDefaultSize(0, 0) - 740059947, (short) (92 - TextUtils.indexOf("", "", 0)), -437606132 - View.getDefaultSize(0, 0), (timeout$$2 < 0L ? -1 : timeout$$2 == 0L ? 0 : 1) - 836507236, name$$9);
    InjectionUtil.setField(com.velberen.credittracker.api.model.enrollment.EnrollmentVerificationResponse.class, enrollmentverificationresponse$$0, ((String) name$$9[0]).intern(), parcel$$2.readString());
    // The finished instance is also stored under the key taken from the parcel, so later
    // references to that key in this pass resolve to it.
    identitycollection$$1.put(identity$$1, enrollmentverificationresponse$$0);
    return enrollmentverificationresponse$$0;
  }

  // Decodes an obfuscated string into result[0]; the helper methods are resolved through MethodLoader.
  private static void fetchText(byte mask, int offset, short delta, int stateArg, int lengthArg, Object[] result) {
    // The first character comes from a helper; each later one is the previous character plus a
    // table entry adjusted by delta and mask. The finished string is returned through result[0],
    // since the method is void.
    try {
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int length;
      try {
        // lookup returns a cached helper or null; on null, load builds it from the given arguments
        // and makeName.
        Object lengthMethod = MethodLoader.lookup(-1843677316);
        if (lengthMethod == null) {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          lengthMethod = MethodLoader.load(
              40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
              (KeyEvent.getMaxKeyCode() >> 16) + 1218,
              (char) Color.argb(0, 0, 0, 0),
              1993533228,
              false,
              makeName((byte) 0, (byte) 0, (byte) 0),
              new Class[]{int.class, int.class});
        }
        // Invoked with lengthArg and keyB, the helper gives the character count. A value of -1
        // selects the table-based path below.
        length = (Integer) ((Method) lengthMethod).invoke(null, lengthArg, keyB);
      }
      catch (Throwable throwable) {
        // Method.invoke wraps a thrown exception; throwing the cause passes the helper's own
        // exception up instead of the wrapper.
        Throwable cause = throwable.getCause();
        if (cause != null) throw cause;
        throw throwable;
      }
      // fallback is 1 when the helper returned -1. The length is then taken from a table, and the
      // starting cursor moves up by one.
      int fallback = length == -1 ? 1 : 0;
      if (fallback != 0) {
        byte[] table = byteTable;
        if (table != null) {
          byte[] copy = new byte[table.length];
          // Each byteTable entry goes through another loaded helper, and the results form a new
          // array.
          for (int position = 0; position < table.length; position++) {
            byte tableByte = table[position];
            byte value;
            try {
              Object byteMethod = MethodLoader.lookup(821933093);
              if (byteMethod == null) {
                int first = 34 - Color.alpha(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byteMethod = MethodLoader.load(
                    first,
                    1983 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) (TextUtils.getTrimmedLength("") + 8567),
                    -734731147,
                    false,
                    makeName((byte) 1, (byte) 0, (byte) 0),
                    new Class[]{int.class});
              }
              value = (Byte) ((Method) byteMethod).invoke(null, (int) tableByte);
            }
            catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null) throw cause;
              throw throwable;
            }
            copy[position] = value;
          }
          table = copy;
        }
        if (table != null) {
          int index;
          try {
            Object indexMethod = MethodLoader.lookup(-1843677316);
            if (indexMethod == null) {
              indexMethod = MethodLoader.load(
                  Color.green(0) + 41,
                  View.getDefaultSize(0, 0) + 1218,
                  (char) (KeyEvent.getMaxKeyCode() >> 16),
                  1993533228,
                  false,
                  makeName((byte) 0, (byte) 0, (byte) 0),
                  new Class[]{int.class, int.class});
            }
            index = (Integer) ((Method) indexMethod).invoke(null, offset, keyA);
          }
          catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) throw cause;
            throw throwable;
          }
          length = (byte) ((byte) (int) (byteTable[index] ^ 0x386a4e3d0bf406c7L)
              + (int) (keyB ^ 0x386a4e3d0bf406c7L));
        } else {
          length = (short) ((short) (int) (shortTable[offset
              + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
              + (int) (keyB ^ 0x386a4e3d0bf406c7L));
        }
      }
      // A length of zero or less skips all appending, leaving result[0] as an empty builder's
      // text.
      if (length > 0) {
        // The cursor starts at the highest entry for this string, and the loop walks it downward
        // one entry per character.
        state.cursor = offset + length - 2 + (int) (keyA ^ 0x386a4e3d0bf406c7L) + fallback;
        Object appended;
        try {
          Object appendMethod = MethodLoader.lookup(1530849184);
          if (appendMethod == null) {
            appendMethod = MethodLoader.load(
                21 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (android.os.Process.myTid() >> 22) + 2043,
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 12290),
                -1074284560,
                false,
                makeName((byte) 3, (byte) 0, (byte) 0),
                new Class[]{Object.class, int.class, int.class, Object.class});
          }
          // The helper receives the state, stateArg, seed and builder. Its return value is used as
          // the builder to which state.currentChar, the first character, is appended.
          appended = ((Method) appendMethod).invoke(null, state, stateArg, seed, builder);
        }
        catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) throw cause;
          throw throwable;
        }
        ((StringBuilder) appended).append(state.currentChar);
        state.secondChar = state.currentChar;
        byte[] decodedTable = byteTable;
        if (decodedTable != null) {
          byte[] copy = new byte[decodedTable.length];
          for (int position = 0; position < decodedTable.length; position++) {
            copy[position] = (byte) (int) (decodedTable[position] ^ 0x386a4e3d0bf406c7L);
          }
          decodedTable = copy;
        }
        // Chooses between byteTable and shortTable once for the whole string.
        boolean useBytes = decodedTable != null;
        state.index = 1;
        while (state.index < length) {
          if (useBytes) {
            byte tableByte = (byte) (int) (byteTable[state.cursor--] ^ 0x386a4e3d0bf406c7L);
            // Characters are chained: for example, a previous char of 65 and a masked, adjusted
            // entry of 3 give 68. A wrong entry therefore shifts every later character.
            state.currentChar = (char) (state.secondChar + ((byte) (tableByte + delta) ^ mask));
          } else {
            short tableShort = (short) (int) (shortTable[state.cursor--] ^ 0x386a4e3d0bf406c7L);
            state.currentChar = (char) (state.secondChar + ((short) (tableShort + delta) ^ mask));
          }
          builder.append(state.currentChar);
          state.secondChar = state.currentChar;
          state.index++;
        }
      }
      // The result goes through the array slot because the method returns nothing.
      result[0] = builder.toString();
    } catch (Throwable throwable) {
      // rethrowUnchecked lets checked exceptions from the helpers escape without a throws clause.
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Sets the keys, seed and byte table read by fetchText; the static initializer calls it first.
   */
  static void initKeys() {
    keyA = 669543104;
    keyB = 975704244;
    seed = 299979154;
    byteTable = new byte[]{};
  }

  // Builds the name of a helper method loaded through MethodLoader.
  private static String makeName(byte a, byte b, byte c) {
    // With b and c at 0, the buffer has one slot and the loop returns after its first store
    // without reading emptyBytes. The name is then one character whose code is a + 108.
    int value = a + 108;
    byte[] byteBuffer = emptyBytes;
    int step = b * 3;
    int sourceIndex = c * 3 + 4;
    byte[] byteBuffer2 = new byte[1 - step];
    int last = 0 - step;
    int outIndex;
    if (byteBuffer == null) {
      sourceIndex++;
      value = last + value;
      outIndex = 0;
    } else {
      outIndex = 0;
    }
    while (true) {
      byteBuffer2[outIndex] = (byte) value;
      int next = outIndex + 1;
      if (outIndex == last) {
        // This String constructor takes each byte as the low 8 bits of a char, with the high byte
        // set to the second argument, here 0.
        return new String(byteBuffer2, 0);
      }
      byte increment = byteBuffer[sourceIndex];
      sourceIndex++;
      value += increment;
      outIndex = next;
    }
  }

  /**
   * Returning 0 tells Android the parcel holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Because of erasure the cast to T is unchecked, so any Throwable, checked or not, is thrown
   * as-is; the RuntimeException return type only lets callers write "throw".
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
