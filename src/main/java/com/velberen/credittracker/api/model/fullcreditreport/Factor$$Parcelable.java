/*
 * Wraps a Factor so it can be sent through an Android Parcel, pairing a static write/read protocol
 * with a CREATOR that rebuilds wrappers. write records each Factor in an IdentityCollection: a
 * Factor already seen is written as its identity int alone, and a new one is written as a fresh
 * identity followed by two string fields read by reflection through InjectionUtil. read follows
 * the same order, and it reserves an identity before filling a new Factor so that a repeated
 * reference comes back as the same instance. The reflected field names are not literals;
 * decodeInto builds each one from static tables and keys, so initKeys must run before any decode.
 * Static counters are stepped on most calls and are shared by every instance.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoding.DecodeState;
import decoding.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements both the platform Parcelable contract and Parceler's ParcelWrapper, so callers can
 * get back the wrapped Factor through getParcel.
 */
public class Factor$$Parcelable implements Parcelable, ParcelWrapper
{
  /**
   * The platform finds this field by name when it unmarshals; it is assigned in the static
   * initializer after initKeys.
   */
  public static final Parcelable.Creator<Factor$$Parcelable> CREATOR;
  private static byte[] encryptedBytes;
  private static short[] shortData;
  /**
   * seed, keyOne and keyTwo are set only by initKeys and read only inside decodeInto.
   */
  private static int seed;
  private static int keyOne;
  private static int keyTwo;
  /**
   * Used as the table by decryptString; it is an empty array here.
   */
  private static final byte[] stringData;
  private static final int stringSalt;
  // Control-flow counters used by the string decoder and the accessors.
  private static int cursorA;
  private static int cursorB;
  private static int stateA;
  private static int stateB;
  /**
   * The wrapped instance, held by reference; the constructor stores it as given.
   */
  private Factor factor;

  static
  {
    stringData = new byte[0];

    stringSalt = 162;
    cursorA = 0;
    cursorB = 1;
    stateA = 0;
    stateB = 1;
    // Must run before CREATOR is built and before any decodeInto call, because decodeInto reads
    // keyOne, keyTwo, seed and encryptedBytes.
    initKeys();
    CREATOR = new Parcelable.Creator()
    {
      private static int creatorStateA;
      private static int creatorStateB = 1;

      @Override
      public Object createFromParcel(Parcel parcel)
      {
        int unused = 2 % 2;
        int current = creatorStateB;
        int masked = current & 0x7d;
        int toggled = (current | 0x7d) & ~masked;
        int doubled = -(-(masked << 1));
        int next = ((toggled | doubled) << 1) - (toggled ^ doubled);
        // Worked example with creatorStateB at 1: masked = 1, toggled = 124, doubled = 2, so next
        // = 252 - 126 = 126, which is 1 + 0x7d; 126 is even, so the method returns
        // readFromParcel(parcel).
        creatorStateA = next % 128;
        if (next % 2 != 0) {
          readFromParcel(parcel);
          ((Object) null).hashCode();
          throw null;
        }
        return readFromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
        int unused = 2 % 2;
        int current = creatorStateB;
        // The bit expression reduces to current + 0x53; with creatorStateB at 1 this gives 84, and
        // % 128 keeps the counter in 0..127.
        int next = (current & ~0x53 | ~current & 0x53) - ~-(-((current & 0x53) << 1)) - 1;
        creatorStateA = next % 128;
        int parity = next % 2;

        Factor$$Parcelable[] parcelables = newArrayHelper(size);

        int after = creatorStateB;
        int masked = after & 0xb;
        int combined = after ^ 0xb | masked;
        // With creatorStateB at 1: masked = 1, combined = 11, following = 24 - 10 = 12 (1 + 0xb),
        // which is even, so the array is returned.
        int following = ((masked | combined) << 1) - (combined ^ masked);
        creatorStateA = following % 128;
        if (following % 2 != 0) {
          throw null;
        }
        return parcelables;
      }

      public Factor$$Parcelable readFromParcel(Parcel parcel)
      {
        int unused = 2 % 2;
        // Each top-level unmarshal starts a new IdentityCollection, so identities only link
        // Factors that are inside one parcel payload.
        Factor$$Parcelable parcelable = new Factor$$Parcelable(Factor$$Parcelable.read(parcel, new IdentityCollection()));
        int current = creatorStateB;
        int masked = current & 0x31;
        // Reduces to current + 0x31, which is 50 when creatorStateB is 1.
        int next = ((current | 0x31) & ~masked) + (masked << 1);
        creatorStateA = next % 128;
        int parity = next % 2;

        return parcelable;
      }

      public Factor$$Parcelable[] newArrayHelper(int size)
      {
        int unused = 2 % 2;
        int current = creatorStateB;
        int next = current + 61;
        creatorStateA = next % 128;
        int parity = next % 2;

        // Elements start as null; a negative size makes the array allocation throw
        // NegativeArraySizeException.
        Factor$$Parcelable[] parcelables = new Factor$$Parcelable[size];
        int following = current + 87;
        creatorStateA = following % 128;
        if (following % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return parcelables;
      }
    };

    // stateB is 1 at this point, so next is 8 and stateA becomes 8, the value that later counter
    // steps start from.
    int next = stateB + 7;
    stateA = next % 128;
    if (next % 2 != 0)
    {
      int crash = 3 / 0;
    }
  }

  public Factor$$Parcelable(Factor factor)
  {
    this.factor = factor;
  }

  @Override
  public Object getParcel()
  {
    int unused = 2 % 2;
    int next = stateA + 119;
    stateB = next % 128;
    int parity = next % 2;

    // Returns the same reference that getFactor returns; the counter steps around it do not change
    // the result.
    Factor parcelFactor = getFactor();

    int following = stateA + 69;
    stateB = following % 128;
    int followingParity = following % 2;

    return parcelFactor;
  }

  /**
   * Writes one Factor as an int identity and then, only for a Factor not yet recorded in
   * identityMap, its two string fields in a fixed order that read must match.
   */
  public static void write(Factor factor, Parcel outboundParcel, int flags, IdentityCollection identityMap)
  {
    int unused = 2 % 2;
    // With stateA at 8 after static init, next is 83; that is odd, so the else branch does the
    // lookup.
    int next = stateA + 75;
    stateB = next % 128;

    lookup:
    {
      int identity;
      if (next % 2 == 0) {
        identity = identityMap.getKey(factor);
        int crash = 2 / 0;
        if (identity == -1) {
          break lookup;
        }
      } else {
        identity = identityMap.getKey(factor);
        // getKey returns -1 for a Factor not yet in the map, which leads to the full write below.
        if (identity == -1) {
          break lookup;
        }
      }
      int following = stateA + 7;
      stateB = following % 128;
      int parity = following % 2;

      // Back-reference: only the identity is written, with no fields, so the reader must resolve
      // it from its own map.
      outboundParcel.writeInt(identity);
      return;
    }

    // put records the Factor and returns its new identity, which is written ahead of the fields so
    // read can register the object before it reads them.
    outboundParcel.writeInt(identityMap.put(factor));

    // These five values are the arguments to decodeInto; each combines a platform call with a
    // fixed offset, and the decoded string is the name of the Factor field to read.
    byte key = (byte)(ViewConfiguration.getDoubleTapTimeout() >> 16);

    int start = TextUtils.lastIndexOf("", '0', 0) - 1437027747;

    short addend = (short)Drawable.resolveOpacity(0, 0);

    int charKey = KeyEvent.keyCodeFromString("") + 968701717;

    int length = -1109516048 + (ViewConfiguration.getScrollBarSize() >> 8);

    Object[] decoded = new Object[1];

    decodeInto(key, start, addend, charKey, length, decoded);

    // InjectionUtil.getField reads the named private field reflectively; Parcel.writeString also
    // accepts a null value.
    outboundParcel.writeString((String)InjectionUtil.getField(Object.class, Factor.class, factor, ((String)decoded[0]).intern()));

    byte secondKey = (byte)(ViewConfiguration.getLongPressTimeout() >> 16);

    int secondStart = (android.os.Process.myTid() >> 22) - 1437027743;

    short secondAddend = (short)Color.blue(0);

    int secondCharKey = TextUtils.indexOf("", '0') + 968701703;

    int secondLength = (KeyEvent.getMaxKeyCode() >> 16) - 1109516043;

    Object[] secondDecoded = new Object[1];

    decodeInto(secondKey, secondStart, secondAddend, secondCharKey, secondLength, secondDecoded);

    // The second field must come after the first, because read calls setField in this same order.
    outboundParcel.writeString((String)InjectionUtil.getField(Object.class, Factor.class, factor, ((String)secondDecoded[0]).intern()));

    int last = stateA + 67;
    stateB = last % 128;
    if (last % 2 == 0) {
      throw null;
    }
  }

  /**
   * Returns the stored reference; the counter updates around it only write stateB.
   */
  public Factor getFactor() {
    int unused = 2 % 2;
    int current = stateA;
    int next = current + 117;
    stateB = next % 128;
    int parity = next % 2;

    Factor result = factor;
    int following = current + 43;
    stateB = following % 128;
    int followingParity = following % 2;

    return result;
  }

  /**
   * Reads one Factor written by write: the identity comes first, then either a lookup of an object
   * already read or a new Factor filled from two strings.
   */
  public static Factor read(Parcel parcel, IdentityCollection identityMap)
  {
    int unused = 2 % 2;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      int next = stateA + 85;
      stateB = next % 128;
      int parity = next % 2;

      // A known identity that is not reserved belongs to a Factor that is fully read, so the same
      // instance is returned and shared references stay shared.
      if (!identityMap.isReserved(identity))
      {
        int following = stateA + 35;
        stateB = following % 128;
        int followingParity = following % 2;

        Factor existing = (Factor)identityMap.get(identity);

        int last = stateB + 51;
        stateA = last % 128;
        int lastParity = last % 2;

        return existing;
      }
      // This path is reached when the identity is still reserved, which means the Factor is still
      // being read; it builds a message with decodeInto and throws ParcelerRuntimeException.
      float maxVolume = AudioTrack.getMaxVolume();

      // The key is the sign of the maximum volume minus 1, using the same three-way comparison as
      // the other sign tests below.
      byte key = (byte)((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);

      int start = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1437027916;

      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);

      short addend = (short)(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);

      int charKey = ImageFormat.getBitsPerPixel(0) + 968701668;

      float complexValue = TypedValue.complexToFloat(0);

      int length = -1109515885 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);

      Object[] decoded = new Object[1];

      decodeInto(key, start, addend, charKey, length, decoded);

      String message = ((String)decoded[0]).intern();

      throw new ParcelerRuntimeException(message);
    }
    // Reserving the identity before reading fields lets a nested reference to this identity be
    // caught by the reserved check above.
    int reservation = identityMap.reserve();
    Factor factor = new Factor();
    identityMap.put(reservation, factor);

    // The inputs to decodeInto are built from platform calls plus fixed offsets, as in write; the
    // result names the field to set.
    byte key = (byte)View.resolveSizeAndState(0, 0, 0);

    int start = -1437027748 + (ViewConfiguration.getPressedStateDuration() >> 16);

    short addend = (short)TextUtils.getCapsMode("", 0, 0);

    int charKey = 968701717 - Color.argb(0, 0, 0, 0);

    int length = -1109516048 - TextUtils.indexOf("", "", 0, 0);

    Object[] decoded = new Object[1];

    decodeInto(key, start, addend, charKey, length, decoded);

    // Fills the first field from the next string in the parcel, in the same order write used.
    InjectionUtil.setField(Factor.class, factor, ((String)decoded[0]).intern(), parcel.readString());

    byte secondKey = (byte)Color.blue(0);

    int secondStart = -1437027743 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);

    short secondAddend = (short)(ViewConfiguration.getLongPressTimeout() >> 16);

    int secondCharKey = View.MeasureSpec.getSize(0) + 968701702;

    int secondLength = -1109516043 - (android.os.Process.myPid() >> 22);

    Object[] secondDecoded = new Object[1];

    decodeInto(secondKey, secondStart, secondAddend, secondCharKey, secondLength, secondDecoded);

    // Reads the second string into the second decoded field name, matching write's second
    // writeString.
    InjectionUtil.setField(Factor.class, factor, ((String)secondDecoded[0]).intern(), parcel.readString());

    // Registers the Factor under the identity that the sender wrote, so later back-references in
    // this payload resolve to it.
    identityMap.put(identity, factor);

    return factor;
  }

  @Override
  public int describeContents()
  {
    int unused = 2 % 2;
    int current = stateB;
    int next = current + 39;
    stateA = next % 128;
    int parity = next % 2;

    int following = current + 113;
    stateA = following % 128;
    if (following % 2 != 0) {
      int crash = 73 / 0;
    }
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    int unused = 2 % 2;
    // A new IdentityCollection per call means identity numbering starts over for each parcel
    // written.
    write(factor, parcel, flags, new IdentityCollection());
    int next = stateA + 51;
    stateB = next % 128;
    if (next % 2 == 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeInto(byte xorKey, int startIndex, short addend, int charKey, int encodedLength, Object[] result)
  {
    try
    {
      // The string length comes either from a reflective call on encodedLength and keyTwo or, when
      // that call returns -1, from the tables.
      int unused = 2 % 2;
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int lengthKey = keyTwo;
      Throwable failure;
      decoding:
      {
        int length;
        try
        {
          Object[] lengthArgs = new Object[2];
          lengthArgs[1] = lengthKey;
          lengthArgs[0] = encodedLength;
          // MethodCache is keyed by a numeric id; on a miss resolveMethod builds the Method, which
          // is then invoked statically with the two int arguments.
          Object lengthMethod = MethodCache.getCachedMethod(-1843677316);
          if (lengthMethod == null)
          {
            int nameOffset = KeyEvent.getDeadChar(0, 0) + 41;
            int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 1218;
            char nameKey = (char)(ViewConfiguration.getWindowTouchSlop() >> 8);
            byte zero = (byte)0;
            byte same = (byte)zero;
            lengthMethod = MethodCache.resolveMethod(nameOffset, nameLength, nameKey, 1993533228, false,
                decryptString(zero, same, (byte)same), new Class[]{int.class, int.class});
          }
          length = (Integer)((Method)lengthMethod).invoke(null, lengthArgs);
        }
        catch (Throwable e)
        {
          failure = e;
          break decoding;
        }
        int fromTable;
        // A length of -1 selects the table path below, which reads the length from encryptedBytes
        // or shortData.
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if (fromTable != 0)
        {
          byte[] bytes = encryptedBytes;
          // initKeys sets encryptedBytes to a non-null array, so this block runs; each byte is
          // passed through a reflectively resolved method.
          if (bytes != null)
          {
            int next = cursorB + 45;
            cursorA = next % 128;
            int count;
            byte[] decodedBytes;
            int index;
            if (next % 2 != 0) {
              count = bytes.length;
              decodedBytes = new byte[count];
              index = 1;
            } else {
              count = bytes.length;
              decodedBytes = new byte[count];
              index = 0;
            }
            for (; index < count; index++)
            {
              byte value = bytes[index];
              byte decodedValue;
              try
              {
                Object[] byteArgs = {(int)value};
                Object byteMethod = MethodCache.getCachedMethod(821933093);
                if (byteMethod == null)
                {
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int nameOffset = 34 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                  int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 1983;
                  char nameKey = (char)(8567 - (android.os.Process.myTid() >> 22));
                  byte zero = (byte)0;
                  byte one = (byte)(zero + 1);
                  byteMethod = MethodCache.resolveMethod(nameOffset, nameLength, nameKey, -734731147, false,
                      decryptString(zero, one, (byte)(one - 1)), new Class[]{int.class});
                }
                decodedValue = (Byte)((Method)byteMethod).invoke(null, byteArgs);
              }
              catch (Throwable e)
              {
                failure = e;
                break decoding;
              }
              decodedBytes[index] = decodedValue;
            }
            bytes = decodedBytes;
          }
          if (bytes != null)
          {
            byte[] table = encryptedBytes;
            int indexKey = keyOne;
            int tableIndex;
            try
            {
              Object[] indexArgs = new Object[2];
              indexArgs[1] = indexKey;
              indexArgs[0] = startIndex;
              Object indexMethod = MethodCache.getCachedMethod(-1843677316);
              if (indexMethod == null)
              {
                int nameOffset = TextUtils.indexOf("", "", 0) + 41;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1218;
                char nameKey = (char)View.MeasureSpec.getMode(0);
                byte zero = (byte)0;
                byte same = (byte)zero;
                indexMethod = MethodCache.resolveMethod(nameOffset, nameLength, nameKey, 1993533228, false,
                    decryptString(zero, same, (byte)same), new Class[]{int.class, int.class});
              }
              tableIndex = (Integer)((Method)indexMethod).invoke(null, indexArgs);
            }
            catch (Throwable e)
            {
              failure = e;
              break decoding;
            }
            // The length becomes the table entry at the resolved index, XORed with the constant
            // and added to the masked keyTwo, then narrowed to a byte.
            length = (byte)((byte)(int)(table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                + (int)(keyTwo ^ 0x386a4e3d0bf406c7L));
          }
          else
          {
            length = (short)((short)(int)(shortData[startIndex
                + (int)(keyOne ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int)(keyTwo ^ 0x386a4e3d0bf406c7L));
          }
        }
        // When length is zero or negative no characters are built, and result[0] is the empty
        // string.
        if (length > 0)
        {
          int next = cursorB + 9;
          cursorA = next % 128;
          int position;
          int adjust;
          if (next % 2 != 0) {
            position = startIndex >>> length << 4 >>> (int)(keyOne / 4065147637755807431L);
            if (fromTable == 1) {
              adjust = 1;
            } else {
              adjust = 0;
            }
          } else {
            position = startIndex + length - 2 + (int)(keyOne ^ 0x386a4e3d0bf406c7L);
            if ((fromTable ^ 1) == 0) {
              adjust = 1;
            } else {
              adjust = 0;
            }
          }
          // position is where the backward walk starts; adjust adds 1 only when the length came
          // from the tables.
          state.position = position + adjust;
          int seedValue = seed;
          Object firstResult;
          try
          {
            Object[] firstArgs = new Object[4];
            firstArgs[3] = builder;
            firstArgs[2] = seedValue;
            firstArgs[1] = charKey;
            firstArgs[0] = state;
            Object firstMethod = MethodCache.getCachedMethod(1530849184);
            if (firstMethod == null)
            {
              int nameOffset = Color.argb(0, 0, 0, 0) + 21;
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              int nameLength = 2043 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
              char nameKey = (char)((android.os.Process.myPid() >> 22) + 12290);
              byte zero = (byte)0;
              byte three = (byte)(zero + 3);
              firstMethod = MethodCache.resolveMethod(nameOffset, nameLength, nameKey, -1074284560, false,
                  decryptString(zero, three, (byte)(three - 3)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The reflective call gets state, charKey, seed and the builder; state.current is then
            // appended as the first character and kept as the previous one.
            firstResult = ((Method)firstMethod).invoke(null, firstArgs);
          }
          catch (Throwable e)
          {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((StringBuilder)firstResult).append(state.current);
          state.secondChar = state.current;

          byte[] bytes = encryptedBytes;
          if (bytes != null)
          {
            int step = cursorB + 105;
            cursorA = step % 128;
            int count;
            byte[] decodedBytes;
            if (step % 2 != 0) {
              count = bytes.length;
              decodedBytes = new byte[count];
            } else {
              count = bytes.length;
              decodedBytes = new byte[count];
            }
            int index = 0;
            while (index < count)
            {
              int loopStep = cursorB + 21;
              cursorA = loopStep % 128;
              if (loopStep % 2 != 0)
              {
                decodedBytes[index] = (byte)(int)(bytes[index] + 4065147637755807431L);
                index <<= 1;
                continue;
              }
              decodedBytes[index] = (byte)(int)(bytes[index] ^ 0x386a4e3d0bf406c7L);
              index++;
            }
            int after = cursorA + 9;
            cursorB = after % 128;
            if (after % 2 == 0)
            {
              int filler = 5 / 4;
            }
            bytes = decodedBytes;
          }
          int useBytes = bytes != null ? 1 : 0;
          state.count = 1;
          // The first character is already appended, so this loop adds length - 1 more; each new
          // character is the previous one plus ((entry + addend) ^ xorKey), and the tables are
          // read backwards through position--. For example, a previous char of 97 and a step of 1
          // give 98.
          while (state.count < length)
          {
            if (useBytes != 0)
            {
              byte value = (byte)(int)(encryptedBytes[state.position--] ^ 0x386a4e3d0bf406c7L);

              state.current = (char)(state.secondChar + ((byte)(value + addend) ^ xorKey));
            }
            else
            {
              short value = (short)(int)(shortData[state.position--] ^ 0x386a4e3d0bf406c7L);

              state.current = (char)(state.secondChar + ((short)(value + addend) ^ xorKey));
            }
            builder.append(state.current);
            state.secondChar = state.current;
            state.count++;
          }
        }
        // result is an out-parameter because decodeInto returns nothing; callers read element 0
        // and intern it.
        result[0] = builder.toString();
        return;
      }
      // A failure from either reflective length or index call lands here; its cause is unwrapped
      // the same way as above.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }
    catch (Throwable undeclared)
    {
      // rethrow lets a checked Throwable escape a method that declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Sets the keys and the byte table that decodeInto reads; the static initializer calls it before
   * CREATOR is assigned.
   */
  static void initKeys()
  {
    keyOne = 1582516363;

    keyTwo = 1238751697;

    seed = -843657319;

    encryptedBytes = new byte[0];
  }

  /**
   * Builds a string of 1 - 2*lengthArg bytes; every call here passes lengthArg 0, so chars holds
   * one byte, valueArg + 108, and the loop returns on its first pass without reading table.
   */
  private static String decryptString(int lengthArg, int valueArg, short indexArg)
  {
    int doubled = lengthArg * 2;
    int index = indexArg * 4 + 4;
    int value = valueArg + 108;
    byte[] table = stringData;
    byte[] chars = new byte[1 - doubled];
    int last = 0 - doubled;
    int position;
    if (table == null)
    {
      position = 0;
      value = index + -last;
      index++;
    }
    else
    {
      position = 0;
    }
    while (true)
    {
      chars[position] = (byte)value;
      if (position == last) {
        // The String(byte[], int) constructor puts the given high byte above each byte's low 8
        // bits; here the high byte is 0.
        return new String(chars, 0);
      }
      position++;
      value += -table[index];
      index++;
    }
  }

  /**
   * The unchecked cast to T is erased at run time, so the original Throwable is thrown unchanged;
   * the RuntimeException return type only lets callers write throw rethrow(...), and the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }

}
