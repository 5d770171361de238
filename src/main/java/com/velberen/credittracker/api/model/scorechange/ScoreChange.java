/*
 * Holds one score-change record as filled from JSON by Jackson and carried between Android
 * components by Parceler, whose wrapper reads and writes its private fields by name. Unknown JSON
 * keys are ignored, so extra keys do not fail parsing. Five public String constants are rebuilt at
 * class load by decode, which draws on keys from initKeys and on methods found through
 * MethodResolver, so initKeys must run before the first decode. The accessors read or set fields
 * directly while stepping shared access counters modulo 128, and most let the counters' parity
 * choose between a normal return and a branch that throws.
 */
package com.velberen.credittracker.api.model.scorechange;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.creditsummary.InterpolatedContent;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.List;

import runtime.DecodeState;
import runtime.MethodResolver;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreChange {
   /**
    * encodedBytes and encodedShorts are the sources decode reads deltas from; when encodedBytes is
    * non-null, decode takes its byte path instead of encodedShorts.
    */
   private static byte[] encodedBytes;
   private static short[] encodedShorts;
   /**
    * lengthKey, indexKey and charKey are the keys decode mixes into the length, the start index
    * and the first character respectively.
    */
   private static int lengthKey;
   private static int indexKey;
   private static int charKey;
   /**
    * literalBytes is the table literal reads from once it needs more than one byte.
    */
   private static final byte[] literalBytes = {};
   private static final int literalSeed;
   /**
    * decodeCounter and decodeFlag are updated only by decode after their start values are set;
    * accessCounter and accessFlag by the accessors and the end of the static block.
    */
   private static int decodeCounter;
   private static int decodeFlag;
   private static int accessCounter;
   private static int accessFlag;

   /**
    * These hold text only after the static initializer has run, and interning makes each share one
    * instance with any equal interned string.
    */
   public static final String STATUS_NEUTRAL;
   public static final String STATUS_GOOD;
   public static final String STATUS_BAD;

   /**
    * Two further constants built the same way as the status values.
    */
   public static final String FIELDNAME_INTRO;
   public static final String FIELDNAME_FEEDBACK;

   @JsonProperty("introContent")
   private InterpolatedContent introContent;

   @JsonProperty("fieldChanges")
   private List<FieldChanges> fieldChangesList;

   /**
    * The Vantage scores are primitive ints, so a missing JSON value leaves 0; the Integer fields
    * stay null when absent, and the wrapper encodes nullable ints with a -1 marker.
    */
   @JsonProperty("previousVantageScore")
   private int previousVantageScore;

   @JsonProperty("currentVantageScore")
   private int currentVantageScore;

   @JsonProperty("currentFicoScore")
   private Integer currentFicoScore;

   @JsonProperty("previousFicoScore")
   private Integer previousFicoScore;

   @JsonProperty("previousScoreDate")
   private String previousScoreDate;

   @JsonProperty("scoreChange")
   private Integer scoreChangeValue;

   /**
    * Filled from the JSON key scoreChangeStyle.
    */
   @JsonProperty("scoreChangeStyle")
   private String scoreChangeStatus;

   /**
    * Primitive boolean, so an absent JSON value leaves false.
    */
   @JsonProperty("firstView")
   private boolean firstView;

   static {
      // Counters get fixed start values, then initKeys runs, since every decode below reads the
      // keys it sets.
      literalSeed = 226;
      decodeCounter = 0;
      decodeFlag = 1;
      accessCounter = 0;
      accessFlag = 1;
      initKeys();
      // Each constant is built the same way: five arguments computed from platform calls and
      // constants go to decode, which fills a one-slot array whose String is interned and stored.
      // decode steps the shared decode counters on each call, so its branch choices depend on the
      // order of these calls.
      byte b = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
      int i = ImageFormat.getBitsPerPixel(0) + 1878398239;
      short s = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 108);
      int i1 = 1559146331 + (ViewConfiguration.getPressedStateDuration() >> 16);
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int i2 = -106 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
      Object[] os = new Object[1];
      decode(b, i, s, i1, i2, os);
      STATUS_NEUTRAL = ((String) os[0]).intern();
      byte b1 = (byte) View.resolveSize(0, 0);
      int i3 = TextUtils.getCapsMode("", 0, 0) + 1878398244;
      short s1 = (short) ((android.os.Process.myTid() >> 22) + 23);
      int i4 = 1559146323 - android.os.Process.getGidForName("");
      int i5 = -108 - TextUtils.indexOf("", "", 0);
      Object[] os2 = new Object[1];
      decode(b1, i3, s1, i4, i5, os2);
      STATUS_GOOD = ((String) os2[0]).intern();
      byte b2 = (byte) TextUtils.getTrimmedLength("");
      int i6 = Color.blue(0) + 1878398247;
      short s2 = (short) (15 - (ViewConfiguration.getScrollBarSize() >> 8));
      int i7 = View.getDefaultSize(0, 0) + 1559146319;
      int i8 = -109 - (ViewConfiguration.getTapTimeout() >> 16);
      Object[] os4 = new Object[1];
      decode(b2, i6, s2, i7, i8, os4);
      STATUS_BAD = ((String) os4[0]).intern();
      byte b3 = (byte) TextUtils.indexOf("", "");
      int i9 = KeyEvent.keyCodeFromString("") + 1878398249;
      short s3 = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31);
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int i10 = 1559146359 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      int i11 = -107 - Color.blue(0);
      Object[] os6 = new Object[1];
      decode(b3, i9, s3, i10, i11, os6);
      FIELDNAME_INTRO = ((String) os6[0]).intern();
      long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
      byte b4 = (byte) (-1 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1));
      int i12 = 1878398253 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      short s4 = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 66);
      int i13 = 1559146355 - (ViewConfiguration.getScrollBarSize() >> 8);
      int i14 = View.getDefaultSize(0, 0) - 104;
      Object[] os8 = new Object[1];
      decode(b4, i12, s4, i13, i14, os8);
      FIELDNAME_FEEDBACK = ((String) os8[0]).intern();
      // With accessCounter 0 this sets accessFlag to 95, the value the first accessor call starts
      // from.
      int i15 = accessCounter + 95;
      accessFlag = i15 % 128;
      int i16 = i15 % 2;
   }

   /**
    * Has no members and SOURCE retention, so it leaves nothing in the class file and has no effect
    * at run time.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface ScoreStatus {
   }

   /**
    * Starting from accessFlag 95, i1 is 144, even, so the first throw is skipped and accessCounter
    * becomes 16; then 16 + 103 is 119, odd, so accessFlag becomes 119 and the field is returned.
    */
   public boolean isFirstView() {
      int i = 2 % 2;
      int i1 = accessFlag + 49;
      int i2 = i1 % 128;
      accessCounter = i2;
      if (i1 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      boolean firstView = this.firstView;
      i2 += 103;
      accessFlag = i2 % 128;
      if (i2 % 2 == 0) {
         throw null;
      }
      return firstView;
   }

   /**
    * Stores the flag with no parity check; both counter writes go to accessCounter, so only the
    * second, accessFlag + 63 modulo 128, remains.
    */
   public void setFirstView(boolean firstView) {
      int i = 2 % 2;
      int i1 = accessFlag;
      int i2 = i1 + 51;
      accessCounter = i2 % 128;
      int i3 = i2 % 2;
      this.firstView = firstView;
      int i4 = i1 + 63;
      accessCounter = i4 % 128;
      int i5 = i4 % 2;
   }

   /**
    * Returns the primitive score, 0 if never set, after checks on two successive counter sums.
    */
   public int getCurrentVantageScore() {
      int i = 2 % 2;
      int i1 = accessFlag + 39;
      int i2 = accessCounter = i1 % 128;
      int i3 = i1 % 2;
      int currentVantageScore = this.currentVantageScore;
      int i4 = i2 + 11;
      accessFlag = i4 % 128;
      if (i4 % 2 == 0) {
         throw null;
      }
      return currentVantageScore;
   }

   /**
    * Returns the nested content as stored, possibly null, after a parity check on accessCounter +
    * 125.
    */
   public InterpolatedContent getIntroContent() {
      int i = 2 % 2;
      int i1 = accessCounter + 125;
      accessFlag = i1 % 128;
      if (i1 % 2 == 0) {
         throw null;
      }
      return introContent;
   }

   /**
    * Returns the stored list itself, so changes a caller makes to it show in this object; it may
    * be null.
    */
   public List<FieldChanges> getFieldChanges() {
      int i = 2 % 2;
      int i1 = accessFlag;
      int i2 = i1 + 51;
      accessCounter = i2 % 128;
      if (i2 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      List<FieldChanges> fieldChangesList = this.fieldChangesList;
      i1 += 119;
      accessCounter = i1 % 128;
      int i3 = i1 % 2;
      return fieldChangesList;
   }

   /**
    * Throws when accessFlag + 47 is odd; otherwise returns the primitive value.
    */
   public int getPreviousVantageScore() {
      int i = 2 % 2;
      int i1 = accessFlag + 47;
      accessCounter = i1 % 128;
      if (i1 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return previousVantageScore;
   }

   /**
    * The date is kept as the String received, with no parsing.
    */
   public String getPreviousScoreDate() {
      int i = 2 % 2;
      int i1 = accessCounter + 5;
      int i2 = i1 % 128;
      accessFlag = i2;
      int i3 = i1 % 2;
      String previousScoreDate = this.previousScoreDate;
      if (i3 == 0) {
         int i4 = 79 / 0;
      }
      i2 += 7;
      accessCounter = i2 % 128;
      int i4 = i2 % 2;
      return previousScoreDate;
   }

   /**
    * The field is boxed and may be null, so callers must check before unboxing.
    */
   public Integer getCurrentFicoScore() {
      int i = 2 % 2;
      int i1 = accessFlag + 71;
      int i2 = accessCounter = i1 % 128;
      int i3 = i1 % 2;
      Integer currentFicoScore = this.currentFicoScore;
      int i4 = i2 + 41;
      accessFlag = i4 % 128;
      if (i4 % 2 == 0) {
         int i5 = 77 / 0;
      }
      return currentFicoScore;
   }

   public Integer getPreviousFicoScore() {
      int i = 2 % 2;
      int i1 = accessFlag;
      int i2 = i1 + 83;
      accessCounter = i2 % 128;
      int i3 = i2 % 2;
      Integer previousFicoScore = this.previousFicoScore;
      int i4 = i1 + 11;
      accessCounter = i4 % 128;
      if (i4 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return previousFicoScore;
   }

   public Integer getScoreChangeValue() {
      int i = 2 % 2;
      int i1 = accessFlag + 17;
      int i2 = accessCounter = i1 % 128;
      int i3 = i1 % 2;
      Integer scoreChangeValue = this.scoreChangeValue;
      int i4 = i2 + 71;
      accessFlag = i4 % 128;
      if (i4 % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return scoreChangeValue;
   }

   /**
    * Returns the raw string from the scoreChangeStyle key; nothing here checks it against the
    * status constants.
    */
   public String getScoreChangeStatus() {
      int i = 2 % 2;
      int i1 = accessCounter + 87;
      accessFlag = i1 % 128;
      if (i1 % 2 == 0) {
         throw null;
      }
      return scoreChangeStatus;
   }

   /**
    * Stores the list reference as given; the parity check after the store only decides whether a
    * division runs.
    */
   public void setFieldChanges(List<FieldChanges> fieldChangesList){
      int i = 2 % 2;
      int i1 = accessCounter + 19;
      accessFlag = i1 % 128;
      int i2 = i1 % 2;
      this.fieldChangesList = fieldChangesList;
      if (i2 == 0) {
         int i3 = 45 / 0;
      }
   }

   // Decodes an obfuscated string constant into out[0].
   private static void decode(byte xorKey, int startSeed, short shift, int charSeed, int lengthSeed, Object[] out) {
      // First gets the output length from a resolved method given lengthSeed and lengthKey; a
      // result of -1 instead takes it from an encodedBytes or encodedShorts entry located through
      // startSeed and indexKey. For a positive length, a resolved method produces the first
      // character from state, charSeed and charKey, and each later character is mostly the
      // previous one plus ((entry + shift) ^ xorKey), with state.index counting down. A length of
      // 0 or less yields an empty String.
      try {
         int i3 = 2 % 2;
         DecodeState state = new DecodeState();
         StringBuilder builder = new StringBuilder();
         int i4 = lengthKey;
         Throwable e;
         l1: {
            int length;
            try {
               Object[] args = new Object[2];
               args[1] = i4;
               args[0] = lengthSeed;
               Object method = MethodResolver.lookup(-1843677316);
               if (method == null) {
                  int i5 = 41 - (KeyEvent.getMaxKeyCode() >> 16);
                  int i6 = KeyEvent.keyCodeFromString("") + 1218;
                  char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                  byte b1 = (byte) 0;
                  byte b2 = (byte) (b1 + 3);
                  method = MethodResolver.load(i5, i6, c, 1993533228, false,
                        literal(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
               }
               length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
               e = e1;
               break l1;
            }
            int i5;
            if (length == -1) {
               i5 = 1;
            } else {
               i5 = 0;
            }
            if (i5 != 0) {
               int i6 = decodeCounter + 73;
               decodeFlag = i6 % 128;
               int i7 = i6 % 2;
               byte[] bs = encodedBytes;
               // Each byte is passed through a resolved method into a new array; the lookup below
               // still reads from encodedBytes itself.
               if (bs != null) {
                  int size = bs.length;
                  byte[] bs1 = new byte[size];
                  for (int i8 = 0; i8 < size; i8++) {
                     byte b1 = bs[i8];
                     byte byteValue;
                     try {
                        Object[] args = {(int) b1};
                        Object method = MethodResolver.lookup(821933093);
                        if (method == null) {
                           int i9 = Color.green(0) + 34;
                           int i10 = ExpandableListView.getPackedPositionType(0L) + 1983;
                           char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8567);
                           byte b2 = (byte) 0;
                           byte b3 = (byte) (b2 + 2);
                           method = MethodResolver.load(i9, i10, c, -734731147, false,
                                 literal(b2, b3, (byte) (b3 - 2)), new Class[]{int.class});
                        }
                        byteValue = (Byte) ((Method) method).invoke(null, args);
                     } catch (Throwable e1) {
                        e = e1;
                        break l1;
                     }
                     bs1[i8] = byteValue;
                  }
                  bs = bs1;
               }
               if (bs != null) {
                  byte[] bs1 = encodedBytes;
                  int i8 = indexKey;
                  int index;
                  try {
                     Object[] args = new Object[2];
                     args[1] = i8;
                     args[0] = startSeed;
                     Object method = MethodResolver.lookup(-1843677316);
                     if (method == null) {
                        int i9 = (KeyEvent.getMaxKeyCode() >> 16) + 41;
                        int i10 = TextUtils.lastIndexOf("", '0', 0) + 1219;
                        char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 3);
                        method = MethodResolver.load(i9, i10, c, 1993533228, false,
                              literal(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                     }
                     index = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e1) {
                     e = e1;
                     break l1;
                  }
                  // XOR of an int with the long constant followed by an int or byte cast keeps
                  // only the low 32 or 8 bits, so just the constant's low bits affect these
                  // values.
                  length = (byte) ((byte) (int) (bs1[index] ^ 0x386a4e3d0bf406c7L)
                        + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
               } else {
                  length = (short) ((short) (int) (encodedShorts[startSeed
                        + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                        + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
               }
            }
            if (length > 0) {
               // The start index is startSeed + length - 2 plus the decoded index key, and one
               // more when the length came from the table; decoding then walks downward from
               // there, one slot per character after the first.
               int i6 = startSeed + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
               int i7;
               if (i5 != 0) {
                  i7 = 1;
               } else {
                  int i8 = decodeFlag + 69;
                  decodeCounter = i8 % 128;
                  int i9 = i8 % 2;
                  i7 = 0;
               }
               state.index = i6 + i7;
               int key = charKey;
               Object result;
               try {
                  Object[] args = new Object[4];
                  args[3] = builder;
                  args[2] = key;
                  args[1] = charSeed;
                  args[0] = state;
                  Object method = MethodResolver.lookup(1530849184);
                  if (method == null) {
                     int i8 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21;
                     int i9 = 2043 - (ViewConfiguration.getPressedStateDuration() >> 16);
                     char c = (char) (12290 - View.combineMeasuredStates(0, 0));
                     byte b1 = (byte) 0;
                     byte b2 = (byte) b1;
                     method = MethodResolver.load(i8, i9, c, -1074284560, false,
                           literal(b1, b2, (byte) b2),
                           new Class[]{Object.class, int.class, int.class, Object.class});
                  }
                  result = ((Method) method).invoke(null, args);
               } catch (Throwable e1) {
                  e = e1;
                  break l1;
               }
               ((StringBuilder) result).append(state.current);
               // Keeps the first character as the base for the running sum in the loop below.
               state.previous = state.current;
               byte[] bs = encodedBytes;
               if (bs != null) {
                  int i8 = decodeFlag + 125;
                  decodeCounter = i8 % 128;
                  int i9 = i8 % 2;
                  int size = bs.length;
                  byte[] bs1 = new byte[size];
                  // This copy matters only for its null check, which picks the byte or short
                  // source inside the loop.
                  for (int i10 = 0; i10 < size; i10++) {
                     bs1[i10] = (byte) (int) (bs[i10] ^ 0x386a4e3d0bf406c7L);
                  }
                  bs = bs1;
               }
               int i8;
               if (bs != null) {
                  i8 = 1;
               } else {
                  i8 = 0;
               }
               state.position = 1;
               // Produces characters 2 through length, so the result has length characters when
               // every step succeeds. For the running sum: with previous 100, an entry of 3, shift
               // 2 and xorKey 1, the delta is (3 + 2) ^ 1 = 4, so the next character is 104.
               while (state.position < length) {
                  int i9 = decodeCounter;
                  int i10 = i9 + 67;
                  decodeFlag = i10 % 128;
                  l2: {
                     short s1;
                     if (i10 % 2 == 0) {
                        int i11 = 21 / 0;
                        if (i8 == 0) {
                           s1 = (short) (int) (encodedShorts[state.index--]
                                 ^ 0x386a4e3d0bf406c7L);
                           state.current = (char) (state.previous + ((short) (s1 + shift) ^ xorKey));
                           break l2;
                        }
                     } else if (i8 == 0) {
                        s1 = (short) (int) (encodedShorts[state.index--]
                              ^ 0x386a4e3d0bf406c7L);
                        state.current = (char) (state.previous + ((short) (s1 + shift) ^ xorKey));
                        break l2;
                     }
                     i9 += 75;
                     decodeFlag = i9 % 128;
                     char c;
                     if (i9 % 2 == 0) {
                        byte[] bs1 = encodedBytes;
                        int i11 = state.index;
                        state.index = i11 >>> 1;
                        byte b1 = (byte) (int) (bs1[i11] * 4065147637755807431L);
                        c = (char) (state.previous >> ((byte) (b1 >> shift) ^ xorKey));
                     } else {
                        byte b1 = (byte) (int) (encodedBytes[state.index--]
                              ^ 0x386a4e3d0bf406c7L);
                        c = (char) (state.previous + ((byte) (b1 + shift) ^ xorKey));
                     }
                     state.current = c;
                  }
                  builder.append(state.current);
                  state.previous = state.current;
                  state.position++;
               }
            }
            out[0] = builder.toString();
            return;
         }
         // A failure inside a resolved method arrives wrapped by Method.invoke; its cause is
         // rethrown, and rethrow lets a checked cause escape decode without a throws clause.
         Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }
         throw e;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * encodedBytes is set to a non-null array here, so decode takes its byte branches rather than
    * encodedShorts.
    */
   static void initKeys() {
      indexKey = -1677857755;
      lengthKey = 200541879;
      charKey = -1461365196;
      encodedBytes = new byte[]{};
   }

   /**
    * Output has 1 - lengthSeed * 4 bytes: the first is 111 - valueSeed and each next adds the
    * literalBytes entry at an index starting from indexSeed * 3 + 4. With lengthSeed 0, as in
    * every call in decode, the loop writes one byte and returns without touching literalBytes; a
    * positive lengthSeed makes the size negative and the allocation throw.
    */
   private static String literal(short lengthSeed, short valueSeed, int indexSeed) {
      int i1 = 111 - valueSeed;
      int i2 = lengthSeed * 4;
      int i3 = indexSeed * 3 + 4;
      byte[] bs = literalBytes;
      byte[] bs1 = new byte[1 - i2];
      int i4 = 0 - i2;
      int i5;
      if (bs == null) {
         i5 = 0;
         i1 += i4;
         i3++;
      } else {
         i5 = 0;
      }
      while (true) {
         bs1[i5] = (byte) i1;
         if (i5 == i4) {
            return new String(bs1, 0);
         }
         i5++;
         i1 += bs[i3];
         i3++;
      }
   }

   /**
    * Passes the Throwable on unchanged, checked or not, through the same generic cast as in the
    * wrapper; it never returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
