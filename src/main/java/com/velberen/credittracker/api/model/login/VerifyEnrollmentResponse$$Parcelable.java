/*
 * Copies a VerifyEnrollmentResponse into an Android Parcel and rebuilds it from one, as a Parceler
 * wrapper. write records the object in an IdentityCollection and then stores five boolean values
 * as ints, reading each field reflectively through InjectionUtil. read consumes the same id and
 * ints in order and sets them on a fresh instance. Every field name handed to InjectionUtil comes
 * from decodeString, which works from the static tables that initTables assigns. CREATOR is the
 * entry point Android uses to rebuild wrappers, and the static counters stateA to stateD are
 * stepped by many of the methods along the way.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.IntPair;
import runtime.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VerifyEnrollmentResponse$$Parcelable implements Parcelable, ParcelWrapper {

  /**
   * The wrapped instance that writeToParcel serializes and that unwrap and getParcel hand out; it
   * is set once in the constructor.
   */
  private VerifyEnrollmentResponse verifyEnrollmentResponse;
  /**
   * Bytes that buildKey adds one at a time to its running value; decodeString also derives
   * buildKey's arguments from its fourth element.
   */
  private static final byte[] keyBytes;
  private static final int keyLength;
  /**
   * These flags choose which key array decodeString reads. The byte flag is checked first, so it
   * wins when both are true.
   */
  private static boolean useByteKey;
  private static boolean useCharKey;
  /**
   * Passed through a reflected method in decodeString to get the amount subtracted from every
   * decoded char.
   */
  private static int decodeOffset;
  /**
   * Source chars that decodeString maps one by one through a reflected method before indexing into
   * them.
   */
  private static char[] decodeTable;
  /**
   * Each step keeps these counters in 0 to 127 with % 128. stateA and stateB are stepped inside
   * decodeString, while stateC and stateD are stepped by the serialization methods.
   */
  private static int stateA;
  private static int stateB;
  private static int stateC;
  private static int stateD;


  static {
    keyBytes = new byte[]{};
    keyLength = 50;
    stateA = 0;
    stateB = 1; stateC = 0; stateD = 1;
    // This must run before any decodeString call, because the decode table, offset and key flags
    // are assigned nowhere else.
    initTables();
  }



  /**
   * Android looks up this public static CREATOR to rebuild wrappers. Its stateE and stateF
   * counters are separate from the outer class's counters.
   */
  public static final Parcelable.Creator<VerifyEnrollmentResponse$$Parcelable> CREATOR = new Parcelable.Creator() {
      private int stateE;
      private int stateF = 1;

      @Override
      public Object createFromParcel(Parcel parcel) {
          // (i2 ^ 39) + ((i2 & 39) << 1) equals i2 + 39, because xor adds without carries and the
          // shifted and supplies the carries. For example, i2 = 1 gives 38 + 2 = 40.
          int i = 2 % 2; int i2 = stateF; int i3 = (i2 ^ 39) + ((i2 & 39) << 1); stateE = i3 % 128; int i4 = i3 % 2;
          VerifyEnrollmentResponse$$Parcelable createFromParcelHelper = createFromParcelHelper(parcel);
          int i5 = stateF; int i6 = (i5 ^ 57) + ((i5 & 57) << 1); stateE = i6 % 128; if (!(i6 % 2 != 0)) {
              return createFromParcelHelper;
          }
          int i7 = 22 / 0;
          return createFromParcelHelper;
      }

      // Each top-level read starts a fresh IdentityCollection, just as writeToParcel does for each
      // write. Ids are therefore only meaningful within a single parcel.
      public  VerifyEnrollmentResponse$$Parcelable createFromParcelHelper(Parcel parcel) {
          int i = 2 % 2; VerifyEnrollmentResponse$$Parcelable createFromParcelHelper = new VerifyEnrollmentResponse$$Parcelable(VerifyEnrollmentResponse$$Parcelable.read(parcel, new IdentityCollection()));
          // (i2 & 99) + (i2 | 99) also equals i2 + 99, since and plus or counts each shared bit
          // twice and each other bit once. For example, 1 gives 1 + 99 = 100.
          int i2 = stateF; int i3 = (i2 & 99) + (i2 | 99); stateE = i3 % 128; int i4 = i3 % 2;
          return createFromParcelHelper;
      }

      @Override
      public Object[] newArray(int size) {
          // Android calls this to allocate a typed wrapper array, whose elements start out null.
          int i = 2 % 2; int i2 = stateE; int i3 = (i2 ^ 73) + ((i2 & 73) << 1); stateF = i3 % 128; int i4 = i3 % 2;
          VerifyEnrollmentResponse$$Parcelable[] newArrayHelper = newArrayHelper(size);
          int i5 = stateF + 81; stateE = i5 % 128; int i6 = i5 % 2;
          return newArrayHelper;
      }

      public  VerifyEnrollmentResponse$$Parcelable[] newArrayHelper(int size) {
          int i = 2 % 2; int i2 = stateE; int i3 = (i2 & 67) + (i2 | 67); stateF = i3 % 128;
          if (i3 % 2 == 0) {
              VerifyEnrollmentResponse$$Parcelable[] parcelables = new VerifyEnrollmentResponse$$Parcelable[size];
              throw null;
          }
          VerifyEnrollmentResponse$$Parcelable[] parcelables = new VerifyEnrollmentResponse$$Parcelable[size];
          int i4 = i2 + 31; stateF = i4 % 128; int i5 = i4 % 2;
          return parcelables;
      }
  };

  static {
    int i = stateD + 13; stateC = i % 128;
    if (i % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
    }
  }

  /**
   * Stores the given reference itself rather than a copy, so later changes to that instance appear
   * in whatever is written afterwards.
   */
  public VerifyEnrollmentResponse$$Parcelable(VerifyEnrollmentResponse verifyEnrollmentResponse) {
    this.verifyEnrollmentResponse = verifyEnrollmentResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per call means repeated references are tracked only within this one
    // parcel.
    int i = 2 % 2; write(verifyEnrollmentResponse, parcel, flags, new IdentityCollection());
    int i2 = stateC + 97; stateD = i2 % 128; int i3 = i2 % 2;
  }

  public static void write(VerifyEnrollmentResponse verifyEnrollmentResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
      int i = 2 % 2; int i2 = stateD + 81; stateC = i2 % 128; int i3 = i2 % 2;
      // getKey yields -1 for an instance not yet recorded. Any other value means the instance was
      // already written, so only its id goes out, as a back-reference.
      int identity = identityCollection.getKey(verifyEnrollmentResponse);
      if (i3 == 0) {
          if (identity != -1) {
              parcel.writeInt(identity);
              return;
          }
      } else {
          int i4 = 46 / 0;
          if (identity != -1) {
              parcel.writeInt(identity);
              return;
          }
      }
      // put records the instance and returns its new id. Writing that id first lets read tell a
      // new object from a back-reference.
      parcel.writeInt(identityCollection.put(verifyEnrollmentResponse));
      // Each of the five blocks below derives a field name with decodeString, reads that boolean
      // field reflectively and writes 1 for true or 0 for false. read must consume the ints in
      // this same order, or values land in the wrong fields.
      int keyCode = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
      byte[] key = {};
      Object[] out = new Object[1];
      decodeString(keyCode, null, key, null, out);
      parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out[0]).intern())).booleanValue() ? 1 : 0);
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      // Maps degrees to 1 when positive, 0 when zero and -1 otherwise, NaN included, and then adds
      // 127.
      int coordinateType = (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 127;
      byte[] key2 = {};
      Object[] out2 = new Object[1];
      decodeString(coordinateType, null, key2, null, out2);
      parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out2[0]).intern())).booleanValue() ? 1 : 0);
      int indexOf = 126 - TextUtils.indexOf("", '0', 0);
      byte[] key3 = {};
      Object[] out3 = new Object[1];
      decodeString(indexOf, null, key3, null, out3);
      parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out3[0]).intern())).booleanValue() ? 1 : 0);
      int keyCode2 = KeyEvent.keyCodeFromString("") + 127;
      byte[] key4 = {};
      Object[] out4 = new Object[1];
      decodeString(keyCode2, null, key4, null, out4);
      parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out4[0]).intern())).booleanValue() ? 1 : 0);
      int alpha = 127 - Drawable.resolveOpacity(0, 0);
      byte[] key5 = {};
      Object[] out5 = new Object[1];
      decodeString(alpha, null, key5, null, out5);
      parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out5[0]).intern())).booleanValue() ? 1 : 0);
      int i7 = stateD + 39; stateC = i7 % 128;
      if (i7 % 2 != 0) {
          throw null;
      }
  }

  /**
   * Returns the very instance held by this wrapper, not a copy.
   */
  public VerifyEnrollmentResponse unwrap() {
    int i = 2 % 2; int i2 = stateC + 51; int i3 = i2 % 128; stateD = i3; VerifyEnrollmentResponse verifyEnrollmentResponse = this.verifyEnrollmentResponse;
    if (!(i2 % 2 != 0)) {
        int i4 = 75 / 0;
    }
    int i5 = i3 + 125; stateC = i5 % 128; if (i5 % 2 == 0) {
        return verifyEnrollmentResponse;
    }
    int i8 = 18 / 0;
    return verifyEnrollmentResponse;
  }

  public static VerifyEnrollmentResponse read(Parcel parcel, IdentityCollection identityCollection) {
    int i = 2 % 2; int readInt = parcel.readInt();
    // A known id is either a finished object, which is returned as is, or one still reserved
    // because its fields are being read further up the call stack. In the reserved case the graph
    // loops back into an unfinished instance, so reading stops with an exception.
    if (identityCollection.containsKey(readInt)) {
      if (!identityCollection.isReserved(readInt)) {
          int i2 = stateC + 77; stateD = i2 % 128; int i3 = i2 % 2;
        return (VerifyEnrollmentResponse) identityCollection.get(readInt);
      }
      int offsetAfter = TextUtils.getOffsetAfter("", 0) + 127;
      byte[] key = {};
      Object[] out = new Object[1];
      decodeString(offsetAfter, null, key, null, out);
      String intern = ((String) out[0]).intern();
      throw new ParcelerRuntimeException(intern);
    }
    // The new instance is registered under the reserved slot before any field is read, and under
    // readInt once all five fields are set.
    int reservation = identityCollection.reserve();
    // This relies on VerifyEnrollmentResponse keeping a no-argument constructor.
    VerifyEnrollmentResponse verifyEnrollmentResponse = new VerifyEnrollmentResponse();
    identityCollection.put(reservation, verifyEnrollmentResponse);
    // Only an int of exactly 1 reads as true; 0 or any other value gives false.
    boolean firstFlag = parcel.readInt() == 1;
    int axisFromString = 126 - MotionEvent.axisFromString("");
    byte[] key2 = {};
    Object[] out2 = new Object[1];
    decodeString(axisFromString, null, key2, null, out2);
    // setField finds the field by the decoded name at run time, so the compiler does not catch a
    // name that matches no field of VerifyEnrollmentResponse.
    InjectionUtil.setField(VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out2[0]).intern(), firstFlag);
    boolean secondFlag = parcel.readInt() == 1;
    int resolveSize = 127 - View.resolveSize(0, 0);
    byte[] key3 = {};
    Object[] out3 = new Object[1];
    decodeString(resolveSize, null, key3, null, out3);
    InjectionUtil.setField(VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out3[0]).intern(), secondFlag);
    boolean thirdFlag = parcel.readInt() == 1;
    int deadChar = 127 - KeyEvent.getDeadChar(0, 0);
    byte[] key4 = {};
    Object[] out4 = new Object[1];
    decodeString(deadChar, null, key4, null, out4);
    InjectionUtil.setField(VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out4[0]).intern(), thirdFlag);
    boolean fourthFlag;
    if (parcel.readInt() == 1) {
        int i5 = stateC + 119; stateD = i5 % 128;
        fourthFlag = i5 % 2 != 0;
    } else {
        fourthFlag = false;
    }
    int maximumFlingVelocity = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
    byte[] key5 = {};
    Object[] out5 = new Object[1];
    decodeString(maximumFlingVelocity, null, key5, null, out5);
    InjectionUtil.setField(VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out5[0]).intern(), fourthFlag);
    boolean fifthFlag;
    // The fifth int follows the same rule: 1 gives true and anything else gives false.
    if (parcel.readInt() == 1) {
        int i6 = stateD + 29; stateC = i6 % 128; int i7 = i6 % 2;
        fifthFlag = true;
    } else {
        fifthFlag = false;
    }
    int normalizeMetaState = 127 - KeyEvent.normalizeMetaState(0);
    byte[] key6 = {};
    Object[] out6 = new Object[1];
    decodeString(normalizeMetaState, null, key6, null, out6);
    InjectionUtil.setField(VerifyEnrollmentResponse.class, verifyEnrollmentResponse, ((String) out6[0]).intern(), fifthFlag);
    identityCollection.put(readInt, verifyEnrollmentResponse);
    return verifyEnrollmentResponse;
  }

    /**
     * Builds a string of count * 2 + 1 chars. The first char is 104 + base * 4, plus the length
     * when keyBytes is null, and each later char adds the next byte of keyBytes, starting just
     * after index 3 - start * 3. For example, count 2, start 1 and base 1 give 5 chars: the first
     * is 108, and the rest add keyBytes[1] through keyBytes[4] in turn.
     */
    private static String buildKey(byte count, short start, int base) {
        int position = 0;
        int size = (count * 2) + 1;
        int index = 3 - (start * 3);
        int value = 104 + (base * 4);
        byte[] bytes = new byte[size];
        if (keyBytes == null) {
            value += size;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == size) {
                // The hibyte constructor with 0 turns each byte into the char with that low byte,
                // so negative bytes become chars 128 to 255.
                return new String(bytes, 0);
            }
            index++;
            value += keyBytes[index];
            position = nextPosition;
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without a throws clause, because the cast to
     * T is erased and unchecked. It never returns; the RuntimeException return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes a string from the static tables and the given key into result[0].
    private static void decodeString(int keyCode, int[] intKey, byte[] byteKey, char[] charKey, Object[] result) {
        try {
            IntPair pair = new IntPair();
            char[] table = decodeTable;
            Throwable failure;
            // Leaving this block through break means a reflected call failed. Every successful
            // path returns from inside it.
            decode: {
                // Each table char goes through a reflected int-to-Character method into a new
                // array, so decodeTable itself is left unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int index = 0;
                    while (index < length) {
                        char c = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.lookup(-266190856);
                            if (method == null) {
                                method = MethodCache.resolve(26 - View.getDefaultSize(0, 0), 2199 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (TextUtils.indexOf("", '0') + 55235), 350973864, false, "", new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                        index++;
                        int i2 = stateB + 105;
                        stateA = i2 % 128;
                        int i3 = i2 % 2;
                    }
                    table = decodedTable;
                }
                // The reflected method turns decodeOffset into the value subtracted from every
                // output char.
                int offset = decodeOffset;
                int intValue;
                try {
                    Object[] args = {offset};
                    Object method = MethodCache.lookup(1596886212);
                    intValue = (Integer) ((Method) (method == null
                            ? MethodCache.resolve(40 - View.MeasureSpec.getSize(0), 16777334 + Color.rgb(0, 0, 0), (char) (31111 - TextUtils.lastIndexOf("", '0', 0)), -1142432620, false, "", new Class[]{int.class})
                            : method)).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // Exactly one key array is used: byteKey when useByteKey is set, otherwise charKey
                // when useCharKey is set, otherwise intKey. The chosen array must be non-null.
                if (useByteKey) {
                    pair.second = byteKey.length;
                    char[] chars = new char[pair.second];
                    pair.first = 0;
                    int i4 = stateA + 9;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    while (pair.first < pair.second) {
                        // The key is read back to front: with a key of length 3, position 0 uses
                        // key[2] and position 2 uses key[0]. The byte key adds keyCode to its
                        // entry, whereas the char and int keys subtract it.
                        chars[pair.first] = (char) (table[byteKey[(pair.second - 1) - pair.first] + keyCode] - intValue);
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodCache.lookup(-48914213);
                            if (method == null) {
                                int blue = Color.blue(0) + 34;
                                int edgeSlop = 1983 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char c = (char) (8567 - TextUtils.getOffsetAfter("", 0));
                                byte b = (byte) (keyBytes[3] - 1);
                                method = MethodCache.resolve(blue, edgeSlop, c, 433909899, false, buildKey(b, b, b), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                if (useCharKey) {
                    int i6 = stateA + 107;
                    stateB = i6 % 128;
                    char[] chars;
                    if (i6 % 2 == 0) {
                        pair.second = charKey.length;
                        chars = new char[pair.second];
                        pair.first = 1;
                    } else {
                        pair.second = charKey.length;
                        chars = new char[pair.second];
                        pair.first = 0;
                    }
                    while (pair.first < pair.second) {
                        chars[pair.first] = (char) (table[charKey[(pair.second - 1) - pair.first] - keyCode] - intValue);
                        try {
                            Object[] args = {pair, pair};
                            Object method = MethodCache.lookup(-48914213);
                            if (method == null) {
                                float length = PointF.length(0.0f, 0.0f);
                                int sizeArg = 34 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1);
                                int tapTimeout = 1983 - (ViewConfiguration.getTapTimeout() >> 16);
                                char c = (char) (KeyEvent.getDeadChar(0, 0) + 8567);
                                byte b = (byte) (keyBytes[3] - 1);
                                method = MethodCache.resolve(sizeArg, tapTimeout, c, 433909899, false, buildKey(b, b, b), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        int i7 = stateA + 67;
                        stateB = i7 % 128;
                        if (i7 % 2 == 0) {
                            int i8 = 5 % 2;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                pair.second = intKey.length;
                char[] chars = new char[pair.second];
                pair.first = 0;
                // This branch advances pair.first itself; the other branches pass pair to a
                // reflected method inside their loops.
                while (pair.first < pair.second) {
                    chars[pair.first] = (char) (table[intKey[(pair.second - 1) - pair.first] - keyCode] - intValue);
                    pair.first++;
                }
                result[0] = new String(chars);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause, when
            // present, is rethrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every failure leaves as an unchecked throw through sneakyThrow, which is why
            // decodeString declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the decode inputs. Both key flags are set, so decodeString takes the byte-key
     * branch.
     */
    static void initTables() {
        decodeTable = new char[]{};
        decodeOffset = 1089839237;
        useCharKey = true;
        useByteKey = true;
    }

    /**
     * ParcelWrapper's accessor, returning the wrapped instance through unwrap.
     */
    @Override
    public Object getParcel() {
        int i = 2 % 2; int i2 = stateD + 97; stateC = i2 % 128;
        if (i2 % 2 != 0) {
            unwrap();
            ((Object) null).hashCode();
            throw null;
        }
        return unwrap();
    }

  /**
   * Returns 0 because the parcel holds only ints and no file descriptors.
   */
  @Override
  public int describeContents() {
    int i = 2 % 2; int i2 = stateD; int i3 = i2 + 37; stateC = i3 % 128; int i4 = i3 % 2;
    int i5 = i2 + 93; stateC = i5 % 128; int i6 = i5 % 2;
    return 0;
  }

}
