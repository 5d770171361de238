/*
 * Carries a FeatureInteraction across an Android Parcel through the Parceler runtime, whose
 * IdentityCollection gives each object a number so that an object seen again is written as that
 * number alone. writeToParcel passes the wrapped object to write, which emits the identity int,
 * then a string, a null flag with an optional boolean, and an int, each taken from the object by
 * field name through InjectionUtil. read consumes the same sequence in the same order and puts the
 * values back by name. The field names and one error message come from transformChars, which
 * builds each string from a char array, a key and a rotation through reflective helpers looked up
 * via MediaBrowserCompat. Most methods here also update the shared static counters.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.DecoderState;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements both Android's Parcelable and Parceler's ParcelWrapper, so one object can be written
 * to a Parcel and later unwrapped to the FeatureInteraction it holds.
 */
public class FeatureInteraction$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Set once by the constructor and handed out unchanged by getParcelTyped.
     */
    private FeatureInteraction featureInteraction;
    /**
     * Passed as the second argument of the reflective per-character step in transformChars; it is
     * assigned only by initKeyValue, which runs during class initialization.
     */
    private static int keyValue;
  /**
   * Table that buildKey subtracts from; with the zero counts passed in this file, buildKey returns
   * before indexing it.
   */
  private static final byte[] keyBytes = {};
  private static final int keyLength=88;
  /**
   * Shared counters; each update stores a sum reduced modulo 128.
   */
  private static int stateA=0;
  private static int stateB= 1 ;
  private static int stateC=0;
  private static int stateD=1;

  static void initKeyValue( ){
      keyValue=1474948410;
  }
    /**
     * Android finds this static field by name to rebuild wrappers from a Parcel; both of its
     * methods delegate to the typed helpers below.
     */
    public static final Parcelable.Creator<FeatureInteraction$$Parcelable> CREATOR = new Parcelable.Creator() {
      // Declared inside the anonymous class, so it shadows the outer stateD: the creator's methods
      // read and write this copy, which starts at 0.
      private static int stateD;
      private static int stateE=1;

        @Override
        public Object createFromParcel(Parcel parcel) {
            final int i3 = 2 % 2;
            final int i4 = stateD;
            final int i5 = i4 & 0x25;
            final int i6 = i5 - ~(i4 ^ 0x25 | i5) - 1;
            stateE = i6 % 128;
            final int i7 = i6 % 2;
            // The real reading happens in createFromParcelTyped; the arithmetic around the call
            // only moves the creator's counters.
            FeatureInteraction$$Parcelable parcelable = createFromParcelTyped(parcel);
            final int i8 = stateD;
            final int i9 = ((i8 | 0x65) << 1) - (i8 ^ 0x65);
            stateE = i9 % 128;
            if (i9 % 2 == 0) {
                int i10 = 44 / 0;
            }

            return parcelable;
      }

        @Override
        public Object[] newArray(int size) {
            final int i3 = 2 % 2;
            final int i4 = stateD;
            final int i5 = i4 & 0x63;
            final int i6 = ((i4 | 0x63) & ~i5) - ~-(-(i5 << 1)) - 1;
            stateE = i6 % 128;
            final int i7 = i6 % 2;
            FeatureInteraction$$Parcelable[] parcelables = newArrayTyped(size);
            final int i8 = stateE;
            final int i9 = i8 & 0xb;
            final int i10 = i8 ^ 0xb | i9;
            final int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            stateD = i11 % 128;
            if (i11 % 2 != 0) {
                throw null;
            }
            return parcelables;
        }

        public FeatureInteraction$$Parcelable createFromParcelTyped(Parcel parcel) {
            final int i3 = 2 % 2;

        // A fresh IdentityCollection per top-level read means identity numbers in this parcel
        // resolve only against objects read in this same call.
        final FeatureInteraction$$Parcelable parcelable = new FeatureInteraction$$Parcelable(FeatureInteraction$$Parcelable.read(parcel, new IdentityCollection()));
            final int i4 = stateD;
            final int i5 = i4 & 0x55;
            final int i6 = -(-(i4 ^ 0x55 | i5));
            final int i7 = (i5 & i6) + (i6 | i5);
            stateE = i7 % 128;
            final int i8 = i7 % 2;

            return parcelable;
      }

        public FeatureInteraction$$Parcelable[] newArrayTyped(int size) {
            final int i3 = 2 % 2;
            final int i4 = stateE + 59;
            final int i5 = i4 % 128;
            stateD = i5;
            if (i4 % 2 != 0) {
                FeatureInteraction$$Parcelable[] output = new FeatureInteraction$$Parcelable[size];
                throw null;
            }
            // The returned array holds nulls of the requested length.
            FeatureInteraction$$Parcelable[] output = new FeatureInteraction$$Parcelable[size];
            final int i6 = i5 & 0xf;
            final int i7 = -(-(i5 ^ 0xf | i6));
            final int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            stateE = i8 % 128;
            final int i9 = i8 % 2;

            return output;
      }
        
    };
  static {
      // Sets keyValue when the class is initialized, before any call can reach transformChars.
      initKeyValue();
      final int i3 = stateD + 89;
      stateC = i3 % 128;
      final int i4 = i3 % 2;
  }

    public FeatureInteraction$$Parcelable(FeatureInteraction interaction) {
        featureInteraction = interaction;
    }

    /**
     * The result depends on the parity of stateD + 49: from the initial stateD of 1 that sum is
     * 50, which is even, so 0 is returned.
     */
    @Override
    public int describeContents() {
        final int i3 = 2 % 2;
        int i4 = stateD;
        final int i5 = i4 + 49;
        stateC = i5 % 128;
        final int i6 = i5 % 2 != 0 ? 1 : 0;
        i4 += 101;
        stateC = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return i6;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final int i3 = 2 % 2;

        // Starts each parcel write with an empty identity map, matching the fresh map used on the
        // read side.
        write(featureInteraction, parcel, flags, new IdentityCollection());
        final int i4 = stateC + 91;
        stateD = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

    }

    /**
     * The field order written here (string, null flag with optional boolean, int) is exactly the
     * order read consumes, so the two must change together.
     */
    public static void write(FeatureInteraction interaction, Parcel parcel, int flags, IdentityCollection identityMap) {
        final int i1 = 2 % 2;
        final int i2 = stateD + 107;
        stateC = i2 % 128;
        final int i3 = i2 % 2;

        final int identityHash = identityMap.getKey(interaction);
        // An object already in the map is written as its key alone, so shared references stay
        // shared after reading.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
            return;
        }
        // put assigns the next key and records the object before its fields are written.
        parcel.writeInt(identityMap.put(interaction));
        int i5 = 1 - TextUtils.getOffsetBefore("", 0);
        char[] chars = {};
        int i6 = 7 - Color.argb(0, 0, 0, 0);
        int i7 = (android.os.Process.myPid() >> 22) + 223;
        Object[] decoded = new Object[1];
        // The ints and flag computed above select the string transformChars produces from the
        // empty char array; it is used as a field name.
        transformChars(i5, chars, i6, false, i7, decoded);
        // Reads the field of that name reflectively and writes it as a string.
        parcel.writeString((String) InjectionUtil.getField(Object.class, FeatureInteraction.class, interaction,
                ((String) decoded[0]).intern()));
        int i8 = Color.rgb(0, 0, 0) + 16777228;
        char[] chars1 = {};
        int i9 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
        int i10 = 221 - Color.red(0);
        Object[] decoded1 = new Object[1];
        transformChars(i8, chars1, i9, false, i10, decoded1);
        // A null field is written as -1 with no value after it; read treats any negative flag as
        // null.
        if (InjectionUtil.getField(Object.class, FeatureInteraction.class, interaction, ((String) decoded1[0]).intern())
                == null) {
            int i11 = stateC + 31;
            stateD = i11 % 128;
            int i12 = i11 % 2;
            parcel.writeInt(-1);
        } else {
            // A non-null field is written as flag 1, then the boolean as 1 or 0.
            parcel.writeInt(1);
            int i11 = (android.os.Process.myTid() >> 22) + 12;
            char[] chars2 = {};
            int i12 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
            int i13 = 221 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded2 = new Object[1];
            transformChars(i11, chars2, i12, false, i13, decoded2);
            parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, FeatureInteraction.class, interaction,
                    ((String) decoded2[0]).intern())).booleanValue() ? 1 : 0);
        }
        int i11 = 2 - TextUtils.lastIndexOf("", '0');
        char[] chars2 = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        int i12 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16;
        int i13 = 223 - View.resolveSizeAndState(0, 0, 0);
        Object[] decoded2 = new Object[1];
        transformChars(i11, chars2, i12, true, i13, decoded2);
        // The last field is read as an Integer and written as a plain int.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, FeatureInteraction.class, interaction,
                ((String) decoded2[0]).intern())).intValue());
        int i14 = stateD + 55;
        stateC = i14 % 128;
        int i15 = i14 % 2;

    }

    /**
     * ParcelWrapper's accessor; it returns the same object as getParcelTyped.
     */
    @Override
    public Object getParcel() {
        final int i3 = 2 % 2;
        final int i4 = stateD + 41;
        stateC = i4 % 128;
        if (i4 % 2 != 0) {
            getParcelTyped();
            throw null;
      }
        final FeatureInteraction interaction = getParcelTyped();
        final int i5 = stateC + 23;
        stateD  = i5 %128;
        final int i6 = i5 % 2;
        return interaction;
  }

    public FeatureInteraction getParcelTyped() {
        final int i3 = 2 % 2;
        final int i4 = stateC + 41;
        final int i5 = stateD = i4 % 128;
        final int i6 = i4 % 2;
        final FeatureInteraction interaction = featureInteraction;
        final int i7 = i5 + 113;
        stateC = i7 % 128;
        final int i8 = i7 % 2;

        return interaction;
    }

    /**
     * The first int is the identity: if it is already mapped and complete, the stored instance is
     * returned and nothing more is read; if it is mapped but only reserved, reading stops with a
     * ParcelerRuntimeException.
     */
    public static FeatureInteraction read(Parcel parcel, IdentityCollection identityMap) {
        final int i3 = 2 % 2;

        final int i4 = stateC + 69;
        stateD = i4 % 128;
        final int i5 = i4 % 2;
        final int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                final int i7 = stateC + 59;
                stateD = i7 % 128;
                FeatureInteraction interaction;
                if (i7 % 2 == 0) {
                    interaction = (FeatureInteraction) identityMap.get(identity);
                    int i8 = 29 / 0;
                } else {
                    interaction = (FeatureInteraction) identityMap.get(identity);
                }
                return interaction;
            }
            int i7 = TextUtils.indexOf("", "", 0) + 1;
            char[] chars = {};
            int i8 = KeyEvent.getDeadChar(0, 0) + 169;
            int i9 = 211 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded = new Object[1];
            transformChars(i7, chars, i8, true, i9, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        
        // reserve takes the next slot in the map, and the new instance fills it right after
        // construction; the parcel's identity number is mapped only at the end.
        int reservation = identityMap.reserve();
        String feature = parcel.readString();
        // feature is the only value passed through the constructor; the other two are set by name
        // afterwards.
        FeatureInteraction interaction = new FeatureInteraction(feature);
        identityMap.put(reservation, interaction);
        final Boolean allowFeature;

        // Mirrors write: a negative flag means null and no boolean follows; otherwise the next int
        // gives true when it is 1 and false for any other value.
        if (parcel.readInt() < 0) {
            final int i9 = stateC + 25;
            stateD = i9 % 128;
            if (i9 % 2 == 0) {
                int i10 = 42 / 0;
            }
            allowFeature = null;
        } else {
            final boolean value;
            if (parcel.readInt() != 1) {
                final int i11 = stateD + 41;
                stateC = i11 % 128;
                final int i12 = i11 % 2;
                value = false;
            } else {
                value = true;
            }
            allowFeature = value;
        }
        int i13 = -16777204 - Color.rgb(0, 0, 0);
        char[] chars = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i14 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13;
        int i15 = TextUtils.indexOf("", "") + 221;
        Object[] decoded = new Object[1];
        transformChars(i13, chars, i14, false, i15, decoded);
        // Sets the Boolean field named by this decode, possibly to null.
        InjectionUtil.setField(FeatureInteraction.class, interaction, ((String) decoded[0]).intern(), allowFeature);
        int i16 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
        char[] chars1 = {};
        int i17 = 16 - View.combineMeasuredStates(0, 0);
        int i18 = View.MeasureSpec.getMode(0) + 223;
        Object[] decoded1 = new Object[1];
        transformChars(i16, chars1, i17, true, i18, decoded1);
        // The record's final int goes into the field named by the second decode.
        InjectionUtil.setField(FeatureInteraction.class, interaction, ((String) decoded1[0]).intern(), parcel.readInt());
      // Maps the parcel's identity number to the finished object, so later references in the same
      // parcel resolve to it.
      identityMap.put(identity, interaction);
        return interaction;
  }

 // Decodes an obfuscated string and stores the result in masterKey[0].
 private static void transformChars(int param, char[] input, int shift, boolean sort, int key, Object[] masterKey ){
        // Each position starts as key plus the input char and is replaced by the Character a
        // reflective call returns for that char and keyValue; the whole array is then optionally
        // rotated by param and, when sort is true, reversed.
        try {
            final int phi = 2 % 2;
            DecoderState c = new DecoderState();
            // shift is the output length and the loop bound, not a displacement.
            char[] result = new char[shift];
            c.mark = 0;
            int i3 = stateA + 117;
            Throwable error;
            decode:
            while (true) {
                stateB = i3 % 128;
                final int i4 = i3 % 2;
                if (c.mark < shift) {
                    final int i5 = stateB + 35;
                    stateA = i5 % 128;
                    final int i6 = i5 % 2;
                    // c.mark is the loop index; nothing in this method increments it, so the loop
                    // can only advance through the second reflective call, which receives c.
                    c.current = input[c.mark];
                    result[c.mark] = (char) (key + c.current);
                    int index = c.mark;
                    char ch = result[index];
                    int currentKey = keyValue;
                    char decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = currentKey;
                        args[0] = (int) ch;
                        // The method is fetched by number; if that returns null, a second lookup
                        // resolves it from these values, a name from buildKey and the parameter
                        // types int, int.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i9 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 67;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int i10 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1150;
                            char c1 = (char) (Color.argb(0, 0, 0, 0) + 41096);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i9, i10, c1, -107704919, false,
                                    buildKey(b, b1, (byte) (b1 + 1)), new Class[]{int.class, int.class});
                        }
                        // The invoked static method must return a Character, whose value replaces
                        // the char at this position.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Any failure leaves the loop so the error can be unwrapped after it.
                        error = t;
                        break;
                    }
                    result[index] = decodedChar;
                    try {
                        Object[] args = {c, c};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int i9 = KeyEvent.keyCodeFromString("") + 33;
                            int i10 = 2064 - ExpandableListView.getPackedPositionGroup(0L);
                            char c1 = (char) (View.resolveSizeAndState(0, 0, 0) + 20751);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i9, i10, c1, -108810886, false,
                                    buildKey(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    i3 = stateA + 75;
                    continue;
                }

                // Rotation moves the first param chars to the end: for shift 5 and param 2, abcde
                // becomes cdeab.
                if (param > 0) {
                    c.shift = param;
                    final char[] result1 = new char[shift];
                    System.arraycopy(result, 0, result1, 0, shift);
                    System.arraycopy(result1, 0, result, shift - c.shift, c.shift);
                    System.arraycopy(result1, c.shift, result, 0, shift - c.shift);
                }

                // Reversal: with shift 3, abc becomes cba; the same reflective call as in the main
                // loop advances c.mark here.
                if (sort) {
                    final char[] result1 = new char[shift];
                    c.mark = 0;
                    while (c.mark < shift) {
                        result1[c.mark] = result[shift - c.mark - 1];
                        try {
                            Object[] args = {c, c};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                int i6 = 32 - android.os.Process.getGidForName("");
                                int i7 = TextUtils.getTrimmedLength("") + 2064;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char c1 = (char) (20752
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c1, -108810886, false,
                                        buildKey(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            // Breaks out of the labelled outer loop, not just the reversal loop,
                            // so the error reaches the unwrapping code below.
                            break decode;
                        }
                    }
                    result = result1;
                }

                masterKey[0] = new String(result);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when present, otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }

  }

private static String buildKey(short startCharIndex, byte charCount, int asciiOffset)
          {
              // The first byte is 114 minus twice asciiOffset; each later byte subtracts the next
              // keyBytes entry from the previous value, starting at keyBytes[4 - 3 *
              // startCharIndex].
              int offset = 114 - (asciiOffset * 2);
              byte[] mangledKey = keyBytes;
              // The result holds charCount * 3 + 1 bytes, so a charCount of 0 yields one byte and
              // returns before keyBytes is read.
              int keyLength = (charCount * 3);
              byte[] originalKey = new byte[keyLength + 1];
              int startPos = 3 - (startCharIndex * 3);

              int index = 0;
              if (mangledKey == null) {
                  offset = -startPos + keyLength;
              }
              while (true) {
                  originalKey[index] = (byte) offset;
                  startPos++;
                  if (index == keyLength) {
                      // A hibyte of 0 turns each byte into a char whose high byte is zero.
                      return new String(originalKey, 0);
                  }
                  index++;
                  offset = -mangledKey[startPos] + offset;
              }
          }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
