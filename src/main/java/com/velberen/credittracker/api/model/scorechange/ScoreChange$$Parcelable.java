/*
 * Wraps a ScoreChange model so Android can move it through a Parcel, writing and reading its
 * private fields by name through Parceler's InjectionUtil. The static write and read methods
 * mirror each other: every field value goes out and comes back in the same order and format, so a
 * change to one must be matched in the other. Field names are not literals but are rebuilt at run
 * time by decodeChars and decodeString, which rely on methods found through MethodResolver and on
 * the static keys set in initTables. An IdentityCollection shared across one write or read call
 * lets an object seen twice go out once and come back as the same instance. Many methods step
 * static counters modulo 128 and let their parity pick between branches.
 */
package com.velberen.credittracker.api.model.scorechange;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.creditsummary.InterpolatedContent;
import com.velberen.credittracker.api.model.creditsummary.InterpolatedContent$$Parcelable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.CharDecodeState;
import o.IntBox;
import runtime.MethodResolver;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The CREATOR field lets the platform rebuild instances from a Parcel, and the ParcelWrapper side
 * hands back the wrapped model through getParcel.
 */
public class ScoreChange$$Parcelable
    implements Parcelable, ParcelWrapper
{

  /**
   * sequenceCounter and flagCounter are stepped against each other by the instance methods, write
   * and read; each update adds a positive constant and keeps the result in 0..127 through % 128.
   */
  private static int sequenceCounter;
  private static int stateCounterB;
  private static final int tableSeed = 138;
  /**
   * charTable is the source array decodeString indexes from its offset argument; initTables fills
   * it, and the static initializer calls initTables before anything can decode.
   */
  private static char[] charTable;
  /**
   * encodedTable is the byte source decodeLiteral subtracts from its running byte value once more
   * than one byte is needed.
   */
  private static final byte[] encodedTable = new byte[]{};
  /**
   * keyLong goes to the second transform in decodeString, and keyInt goes with each character to
   * the transform in decodeChars.
   */
  private static long keyLong;
  private static int flagCounter;
  /**
   * stateCounterA and stateCounterB are stepped only inside decodeChars and decodeString, apart
   * from their start values.
   */
  private static int stateCounterA;
  private static int keyInt;
  public static final Creator<ScoreChange$$Parcelable> CREATOR;
  /**
   * The wrapped model; the constructor stores the reference as given, without a check or copy, and
   * getScoreChange and getParcel return that same reference.
   */
  private com.velberen.credittracker.api.model.scorechange.ScoreChange scoreChange$$0;

 static {
  // Counters start from fixed values, so the parity choices made during class setup are the same
  // on every load; flagCounter 0 plus 3 at the end of this block gives sequenceCounter 3, which is
  // odd, so the null throw there is skipped.
  stateCounterA = 0;
  stateCounterB = 1;
  flagCounter = 0;
  sequenceCounter = 1;
  // initTables must run before CREATOR can be used and before any field name is decoded, since
  // both decoders read the tables and keys it sets.
  initTables();
   // The anonymous Creator keeps its own pair of counters, separate from the outer ones, and is
   // the entry point the platform uses to rebuild wrappers from a Parcel.
   CREATOR = new Creator() {
      private static int creatorCounter = 1;
      private static int creatorFlag;

      // Delegates to createParcelable and steps creatorCounter and creatorFlag around it; starting
      // from creatorCounter 1, creatorFlag becomes 74 here.
      @Override
      public Object createFromParcel(Parcel parcel) {
          int i = 2 % 2;
          int i1 = creatorCounter + 73;
          creatorFlag = i1 % 128;
          int i2 = i1 % 2;
          ScoreChange$$Parcelable parcelable = createParcelable(parcel);
          int flag = creatorFlag;
          // The expression reduces to flag + 59: (flag ^ 0x3b | flag & 0x3b) is flag | 0x3b, the
          // inner term is flag ^ 0x3b, and ~-x equals x - 1, so the whole is 2 * (flag | 0x3b) -
          // (flag ^ 0x3b), which is flag + 0x3b. With creatorFlag 87 the new creatorCounter is 146
          // % 128 = 18.
          int i3 = ((flag ^ 0x3b | flag & 0x3b) << 1) - ~-(~flag & 0x3b | flag & ~0x3b) - 1;
          creatorCounter = i3 % 128;
          int i4 = i3 % 2;
          return parcelable;
      }

      // Builds the array through newParcelableArray; the chain of bit operations only feeds a
      // comparison made after the array exists and never changes the array or its length.
      @Override
      public Object[] newArray(int size) {
          int i1 = 2 % 2;
          int i2 = ~size;
          int i3 = ~(0xee7ee4e6 & i2 | 0xee7ee4e6 ^ i2);
          int i4 = ~(0x2cf905fc | size);
          int i5 = -(-((i3 & i4 | i3 ^ i4) * 210));
          int i6 = 0x5efc18f6 & i5;
          // ((a | c) & ~(a & c)) is a ^ c, and adding (a & c) << 1 gives a + c, so i7 is i5 +
          // 0x5efc18f6 with int wraparound; the same identity makes i21 equal i19 + 0xcc412c3e.
          int i7 = ((i5 | 0x5efc18f6) & ~i6) + (i6 << 1);
          int i8 = ~size & (i2 | size);
          int i9 = 0x2cf905fc & i8;
          int i10 = (0x2cf905fc | i8) & ~i9;
          int i11 = i10 & i9 | i10 ^ i9;
          int i12 = ~(i11 & 0x11811b19 | i11 ^ 0x11811b19);
          int i13 = ~(~0x810118 & size | (~0x810118 & i2 | 0x810118 & size));
          int i14 = ~i13 & i12 | ~i12 & i13;
          int i15 = i12 & i13;
          int i16 = (i15 & i14 | i14 ^ i15) * 210;
          int i17 = (i7 & i16) + (i7 | i16);
          int i18 = 0x1531fea1 & i2;
          int i19 = ((0x1531fea1 | i2) & ~i18 | i18) * -757;
          int i20 = 0xcc412c3e & i19;
          int i21 = ((i19 | 0xcc412c3e) & ~i20) - ~(i20 << 1) - 1;
          int i22 = 0x5d33ffa9 & size;
          int i23 = (0x5d33ffa9 | size) & ~i22;
          int i24 = -(-(~(i23 & i22 | i23 ^ i22) * 1514));
          int i25 = i21 & i24;
          int i26 = -(-(i21 ^ i24 | i25));
          // ((x | y) << 1) - (x ^ y) equals x + y; here x is i21 & i24 and y works out to i21 |
          // i24, so i27 is i21 + i24. For x 5 and y 3: 7 << 1 is 14, minus 6 gives 8.
          int i27 = ((i25 | i26) << 1) - (i26 ^ i25);
          int i28 = ~i2 & 0x5d229d89 | 0xa2dd6276 & i2;
          int i29 = 0x5d229d89 & i2;
          int i30 = ~(i29 & i28 | i28 ^ i29);
          int i31 = 0x116220 ^ i30;
          int i32 = i30 & 0x116220;
          int i33 = i32 & i31 | i31 ^ i32;
          int i34 = i2 & 0xb7fdfef7 | 0x48020108 & size;
          int i35 = 0xb7fdfef7 & size;
          int i36 = ~(i34 & i35 | i34 ^ i35);
          int i37 = i33 & i36;
          int i38 = (i36 | i33) & ~i37;
          int i39 = (i38 & i37 | i38 ^ i37) * 757;
          ScoreChange$$Parcelable[] parcelables = newParcelableArray(size);
          // By the same identity the right side is i27 + i39; the comparison only decides whether
          // the integer division on the next line runs, after parcelables is already built.
          if (i17 <= ((i27 | i39) << 1) - (i39 ^ i27)) {
              int i40 = 62 / 0;
          }
          return parcelables;
      }

      // Reads the model with a fresh IdentityCollection, so back-references inside one parcel
      // resolve only against objects read in this call. The counter step uses creatorFlag + 13;
      // with creatorFlag 74 that is 87, odd, so the null branch is skipped.
      public ScoreChange$$Parcelable createParcelable(Parcel parcel) {
          int i = 2 % 2;
          ScoreChange$$Parcelable parcelable = new ScoreChange$$Parcelable(ScoreChange$$Parcelable.read(parcel,
                  new IdentityCollection()));
          int i1 = creatorFlag + 13;
          creatorCounter = i1 % 128;
          if (i1 % 2 == 0) {
              ((Object) null).hashCode();
              throw null;
          }
          return parcelable;
      }

      // i4 works out to creatorCounter + 45, since (i2 & 0x2d) plus (i2 ^ 0x2d | i2 & 0x2d), which
      // is i2 | 0x2d, equals i2 + 0x2d. A negative size makes the allocation throw
      // NegativeArraySizeException after creatorFlag has been updated.
      public ScoreChange$$Parcelable[] newParcelableArray(int size) {
          int i1 = 2 % 2;
          int i2 = creatorCounter;
          int i3 = i2 & 0x2d;
          int i4 = i3 + (i2 ^ 0x2d | i3);
          creatorFlag = i4 % 128;
          int i5 = i4 % 2;
          ScoreChange$$Parcelable[] parcelables = new ScoreChange$$Parcelable[size];
          if (i5 != 0) {
              throw null;
          }
          return parcelables;
      }

  };
   // The same parity pattern closes the initializer; with the starting values, i is 3 and
   // sequenceCounter becomes 3.
   int i = flagCounter + 3;
   sequenceCounter = i % 128;
   if (i % 2 == 0) 
   {
     ((Object) null).hashCode();
     throw null;
    }
}

  /**
   * As the ParcelWrapper accessor this gives unwrapping callers the same model object the
   * constructor stored. Both branches call getScoreChange, which steps the counters again; with
   * sequenceCounter 3, i1 is 14, even, so the plain return is taken.
   */
  @Override
  public Object getParcel() {
      int i = 2 % 2;
      int i1 = sequenceCounter + 11;
      flagCounter = i1 % 128;
      if (i1 % 2 != 0) {
          getScoreChange();
          ((Object) null).hashCode();
          throw null;
      }
      return getScoreChange();
  }

  public ScoreChange$$Parcelable(com.velberen.credittracker.api.model.scorechange.ScoreChange scoreChange) {
      super();
      scoreChange$$0 = scoreChange;
  }

  /**
   * Each call starts a new IdentityCollection, so identity sharing spans only this model and what
   * is nested under it, and flags passes unchanged to nested writers. The counter check after
   * write only decides whether a division runs; the parcel contents are already complete by then.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int i = 2 % 2;
    write(scoreChange$$0, parcel, flags, new IdentityCollection());
    int i2 = sequenceCounter + 77;
    flagCounter = i2 % 128;
    if (i2 % 2 != 0)
    {
     int i3 = 83 / 0;
    }
  }

  /**
   * Writes the identity key, then ten field values: nullable boxed ints as a -1 marker or a 1
   * followed by the value, strings directly, the nested content through its own wrapper, the
   * boolean as 1 or 0, and the list as -1 or its size followed by each element. read must consume
   * exactly the same sequence.
   */
  public static void write(com.velberen.credittracker.api.model.scorechange.ScoreChange scoreChange, Parcel parcel, int flags, IdentityCollection identity) {
      int i = 2 % 2;
      int i2 = sequenceCounter + 41;
      flagCounter = i2 % 128;
      if (i2 % 2 != 0)
      {
          identity.getKey(scoreChange);
          ((Object) null).hashCode();
          throw null;
      }
      // A key other than -1 means this instance was already written during the current call, so
      // only that key goes out and the reader maps it back to the object it already built.
      // Otherwise identity.put assigns a new key, written ahead of the fields, which read later
      // uses to register the rebuilt object.
      int key = identity.getKey(scoreChange);
   if (key != -1)
   {
    int i4 = sequenceCounter + 35;
    flagCounter = i4 % 128;
    int i5 = i4 % 2;
    parcel.writeInt(key);
    return;
   } 
    parcel.writeInt(identity.put(scoreChange));
    // Each field access below follows the same steps: decode the field name into a one-slot Object
    // array, intern it, then read the field reflectively with InjectionUtil.getField under that
    // name. The numeric arguments come from platform calls combined with constants and choose
    // where and how far each decoder reads.
    char[] cs = {};
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int i4 = 21 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int i5 = 2 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    int i6 = 196 - TextUtils.getOffsetBefore("", 0);
    Object[] os = new Object[1];
    decodeChars(cs, i4, false, i5, i6, os);
    // The first field is an int fetched as Integer and unboxed; read sets it back from the
    // matching readInt.
    parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os[0]).intern())).intValue());
    long elapsedRealtime = SystemClock.elapsedRealtime();
    char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
    long elapsedRealtime1 = SystemClock.elapsedRealtime();
    int i7 = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 15;
    int i8 = (ViewConfiguration.getTapTimeout() >> 16) + 169;
    Object[] os2 = new Object[1];
    decodeString(c, i7, i8, os2);
   // A nullable Integer is written as -1 for null; otherwise 1 followed by its value, fetched
   // again under a name decoded by a second call.
   if (InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange, ((String) os2[0]).intern()) == null)
   {
    parcel.writeInt(-1);
   } 
   else
   {
    parcel.writeInt(1);
    char c1 = (char) (Color.rgb(0, 0, 0) + 16777216);
    int i9 = View.resolveSize(0, 0) + 16;
    int i10 = 169 - KeyEvent.getDeadChar(0, 0);
    Object[] os3 = new Object[1];
    decodeString(c1, i9, i10, os3);
    parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os3[0]).intern())).intValue());
   }
    char[] cs1 = {};
    int i9 = 16 - MotionEvent.axisFromString("");
    int i10 = 17 - (ViewConfiguration.getTouchSlop() >> 8);
    int i11 = 195 - TextUtils.getOffsetAfter("", 0);
    Object[] os3 = new Object[1];
    decodeChars(cs1, i9, false, i10, i11, os3);
    // writeString also carries null, so a String field needs no marker and read gets null back
    // from readString.
    parcel.writeString((String) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os3[0]).intern()));
    char[] cs2 = {};
    int i12 = 17 - ExpandableListView.getPackedPositionGroup(0L);
    float length = PointF.length(0.0F, 0.0F);
    int i13 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12;
    int i14 = 196 - Color.alpha(0);
    Object[] os4 = new Object[1];
    decodeChars(cs2, i12, true, i13, i14, os4);
   // Second nullable Integer, using the same -1 or 1-then-value layout.
   if (InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange, ((String) os4[0]).intern()) == null)
   {
    parcel.writeInt(-1);
   }
   else
   {
    parcel.writeInt(1);
    char[] cs3 = {};
    int i15 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17;
    int i16 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
    int i17 = 195 - TextUtils.indexOf("", '0', 0);
    Object[] os5 = new Object[1];
    decodeChars(cs3, i15, true, i16, i17, os5);
    parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os5[0]).intern())).intValue());
    int i18 = sequenceCounter + 117;
    flagCounter = i18 % 128;
    int i19 = i18 % 2;
   }
    float length1 = PointF.length(0.0F, 0.0F);
    char c1 = (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
    int i15 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
    float minVolume = AudioTrack.getMinVolume();
    int i16 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 185;
    Object[] os5 = new Object[1];
    decodeString(c1, i15, i16, os5);
    // A plain int field; in read it is the one set right after the second nullable Integer.
    parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os5[0]).intern())).intValue());
    char c2 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
    int i17 = 17 - KeyEvent.keyCodeFromString("");
    float minVolume1 = AudioTrack.getMinVolume();
    int i18 = 204 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
    Object[] os6 = new Object[1];
    decodeString(c2, i17, i18, os6);
    // Second String field, written like the first.
    parcel.writeString((String) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os6[0]).intern()));
    char[] cs3 = {};
    int i19 = 12 - View.combineMeasuredStates(0, 0);
    int i20 = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int i21 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 197;
    Object[] os7 = new Object[1];
    decodeChars(cs3, i19, true, i20, i21, os7);
    // The nested InterpolatedContent goes through its own wrapper with the same parcel, flags and
    // identity, so an object shared between this model and the nested one is written once.
    InterpolatedContent$$Parcelable.write((InterpolatedContent) InjectionUtil.getField(Object.class, ScoreChange.class,
            scoreChange, ((String) os7[0]).intern()), parcel, flags, identity);
    char[] cs4 = {};
    int i22 = 8 - TextUtils.lastIndexOf("", '0');
    int i23 = TextUtils.getOffsetAfter("", 0) + 6;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int i24 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 198;
    Object[] os8 = new Object[1];
    decodeChars(cs4, i22, true, i23, i24, os8);
    // The Boolean from getField is unboxed and written as 1 or 0; read treats only 1 as true.
    parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os8[0]).intern())).booleanValue() ? 1 : 0);
    new InjectionUtil.GenericType<>();
    char c3 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 65106);
    int i25 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 16;
    int i26 = TextUtils.getOffsetAfter("", 0) + 221;
    Object[] os9 = new Object[1];
    decodeString(c3, i25, i26, os9);
   // A null list is written as -1 with no elements; otherwise its size and then each FieldChanges
   // through its wrapper, so an empty list writes 0 and reads back as an empty list, not null.
   // Unlike the nullable Integers, no 1 marker precedes the size.
   if (InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange, ((String) os9[0]).intern()) == null)
   {
    int i27 = flagCounter + 117;
    sequenceCounter = i27 % 128;
    int i28 = i27 % 2;
    parcel.writeInt(-1);
   }
   else
   {
    new InjectionUtil.GenericType<>();
    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
    char c4 = (char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 65105);
    int i27 = ExpandableListView.getPackedPositionType(0L) + 16;
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    int i28 = 222 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
    Object[] os10 = new Object[1];
    decodeString(c4, i27, i28, os10);
    parcel.writeInt(((List) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os10[0]).intern())).size());
    new InjectionUtil.GenericType<>();
    char c5 = (char) (65106 - View.MeasureSpec.makeMeasureSpec(0, 0));
    float maxVolume = AudioTrack.getMaxVolume();
    int i29 = 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    int i30 = 221 - KeyEvent.normalizeMetaState(0);
    Object[] os11 = new Object[1];
    decodeString(c5, i29, i30, os11);
    // Elements go out in the list's iteration order and read appends them in the same order, so
    // order survives the round trip.
    for (FieldChanges changes : (List<FieldChanges>) (List) InjectionUtil.getField(Object.class, ScoreChange.class,
            scoreChange, ((String) os11[0]).intern()))
    {
     FieldChanges$$Parcelable.write(changes, parcel, flags, identity);
    }
   }
    char c4 = (char) (TextUtils.getTrimmedLength("") + 52761);
    int i27 = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
    int i28 = Gravity.getAbsoluteGravity(0, 0) + 237;
    Object[] os10 = new Object[1];
    decodeString(c4, i27, i28, os10);
   // The last nullable Integer; the null branch returns right after writing -1, since nothing
   // follows it.
   if (InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange, ((String) os10[0]).intern()) == null)
   {
    int i29 = flagCounter + 39;
    sequenceCounter = i29 % 128;
    int i30 = i29 % 2;
    parcel.writeInt(-1);
    return;
   }
    parcel.writeInt(1);
    float scrollFriction1 = ViewConfiguration.getScrollFriction();
    char c5 = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 52760);
    int i29 = View.MeasureSpec.getMode(0) + 16;
    int i30 = 237 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] os11 = new Object[1];
    decodeString(c5, i29, i30, os11);
    // When present, the value follows the 1 marker and ends the record.
    parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, ScoreChange.class, scoreChange,
            ((String) os11[0]).intern())).intValue());
  }

  /**
   * Returns the stored model; the counter step only decides whether a division runs before the
   * return.
   */
  public com.velberen.credittracker.api.model.scorechange.ScoreChange getScoreChange() {
      int i = 2 % 2;
      int i2 = sequenceCounter + 39;
      flagCounter = i2 % 128;
      int i3 = i2 % 2;
      com.velberen.credittracker.api.model.scorechange.ScoreChange scoreChange = scoreChange$$0;
   if (i3 != 0)
   {
    int i4 = 36 / 0;
   }
    return scoreChange;
  }

  /**
   * Reads in the order write produced. The first int is the identity key: a known key that is not
   * reserved returns the object already built, while a reserved key belongs to an object an outer
   * read in this call is still filling, so a ParcelerRuntimeException is thrown instead of
   * returning it. An unknown key starts a new object.
   */
  public static com.velberen.credittracker.api.model.scorechange.ScoreChange read(Parcel parcel, IdentityCollection identity) {
      int i = 2 % 2;
      int readInt = parcel.readInt();
    if (identity.containsKey(readInt))
    {
    if (!identity.isReserved(readInt))
    {
     int i1 = sequenceCounter + 5;
     flagCounter = i1 % 128;
     if (i1 % 2 != 0)
     {
      ScoreChange scoreChange = (ScoreChange) identity.get(readInt);
      int i2 = 27 / 0;
      return scoreChange;
     }
     return (ScoreChange) identity.get(readInt);
    }
    // The exception message is decoded only in this failure branch, so the normal read path never
    // builds it.
    char c = (char) (View.getDefaultSize(0, 0) + 23921);
    int i1 = 169 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    float maxVolume = AudioTrack.getMaxVolume();
    int i2 = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] os = new Object[1];
    decodeString(c, i1, i2, os);
    String message = ((String) os[0]).intern();
    throw new ParcelerRuntimeException(message);
    }
    // A new key is reserved and the empty model put under it before any field is read; it is
    // registered under the key read from the parcel only after all fields are set.
    int i1 = identity.reserve();
    com.velberen.credittracker.api.model.scorechange.ScoreChange scoreChange = new com.velberen.credittracker.api.model.scorechange.ScoreChange();
    identity.put(i1, scoreChange);
    char[] cs = {};
    int i2 = TextUtils.getCapsMode("", 0, 0) + 20;
    int i3 = TextUtils.indexOf("", '0') + 3;
    int i4 = 196 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] os = new Object[1];
    decodeChars(cs, i2, false, i3, i4, os);
    // Each setField mirrors a getField in write: the name is decoded the same way and the value
    // comes from the next parcel entry, so the reads here must stay aligned with write.
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os[0]).intern(), parcel.readInt());
    // The first readInt is the marker and is discarded; only when it is not negative is a second
    // readInt taken as the value. Entries -1 give null and consume one int; entries 1, 42 give 42
    // and consume two.
    Integer integer = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
    char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    int i5 = 15 - MotionEvent.axisFromString("");
    int i6 = (android.os.Process.myTid() >> 22) + 169;
    Object[] os2 = new Object[1];
    decodeString(c, i5, i6, os2);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os2[0]).intern(), integer);
    char[] cs1 = {};
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int i7 = 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    int i8 = Gravity.getAbsoluteGravity(0, 0) + 17;
    int i9 = 195 - KeyEvent.normalizeMetaState(0);
    Object[] os3 = new Object[1];
    decodeChars(cs1, i7, false, i8, i9, os3);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os3[0]).intern(), parcel.readString());
    Integer integer1;
   // Second nullable Integer, same marker-then-value layout.
   if (parcel.readInt() < 0)
   {
    integer1 = null;
   }
   else
   {
    integer1 = parcel.readInt();
    int i10 = flagCounter + 77;
    sequenceCounter = i10 % 128;
    int i11 = i10 % 2;
   }
    char[] cs2 = {};
    int i10 = (ViewConfiguration.getTapTimeout() >> 16) + 17;
    int i11 = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
    int i12 = 196 - View.MeasureSpec.getSize(0);
    Object[] os4 = new Object[1];
    decodeChars(cs2, i10, true, i11, i12, os4);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os4[0]).intern(), integer1);
    char c1 = (char) (-1 - TextUtils.indexOf("", '0', 0));
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int i13 = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int i14 = 185 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    Object[] os5 = new Object[1];
    decodeString(c1, i13, i14, os5);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os5[0]).intern(), parcel.readInt());
    char c2 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
    int i15 = Color.green(0) + 17;
    float minVolume = AudioTrack.getMinVolume();
    int i16 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 204;
    Object[] os6 = new Object[1];
    decodeString(c2, i15, i16, os6);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os6[0]).intern(), parcel.readString());
    // The nested content is read with the same identity, matching the shared identity in write.
    InterpolatedContent content = InterpolatedContent$$Parcelable.read(parcel, identity);
    char[] cs3 = {};
    int i17 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 12;
    int i18 = 7 - View.resolveSize(0, 0);
    int i19 = 198 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] os7 = new Object[1];
    decodeChars(cs3, i17, true, i18, i19, os7);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os7[0]).intern(), content);
    // Only 1 means true; any other int reads as false.
    boolean firstView = parcel.readInt() == 1;
    char[] cs4 = {};
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int i20 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10;
    int i21 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
    int i22 = 197 - TextUtils.lastIndexOf("", '0', 0);
    Object[] os8 = new Object[1];
    decodeChars(cs4, i20, true, i21, i22, os8);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os8[0]).intern(), firstView);
    // A negative size means the list was null; otherwise exactly size elements are read in order
    // into a list presized to size, and a size of 0 yields an empty list.
    int size = parcel.readInt();
    List<FieldChanges> list;
   if (size < 0)
   {
    int i23 = sequenceCounter + 77;
    flagCounter = i23 % 128;
    if (i23 % 2 != 0)
    {
        ((Object) null).hashCode();
        throw null;
    }
    list = null;
   }
   else
   {
    list = new ArrayList<>(size);
    for (int i23 = 0; i23 < size; i23++)
    {
     list.add(FieldChanges$$Parcelable.read(parcel, identity));
    }
   }
    char c3 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 65106);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    int i23 = 17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
    int i24 = View.MeasureSpec.getMode(0) + 221;
    Object[] os9 = new Object[1];
    decodeString(c3, i23, i24, os9);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os9[0]).intern(), list);
    Integer integer2;
   // Last nullable Integer, read with the same marker rule.
   if (parcel.readInt() < 0)
   {
    int i25 = flagCounter + 37;
    sequenceCounter = i25 % 128;
    if (i25 % 2 == 0)
    {
        throw null;
    }
    integer2 = null;
   }
   else
   {
    integer2 = parcel.readInt();
   }
    char c4 = (char) (AndroidCharacter.getMirror('0') + 52713);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int i25 = 16 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
    int i26 = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 238;
    Object[] os10 = new Object[1];
    decodeString(c4, i25, i26, os10);
    InjectionUtil.setField(ScoreChange.class, scoreChange, ((String) os10[0]).intern(), integer2);
    // From here on, a later reference to this key within the same read returns this instance
    // instead of building another.
    identity.put(readInt, scoreChange);
    return scoreChange;
  }

  // Decodes an obfuscated string from src into dest[0].
  private static void decodeChars(char[] src, int length, boolean reverse, int rotation, int offset, Object[] dest) {
      // Builds length characters: each is src[mark] plus offset, then passed with keyInt through a
      // resolved method whose Character result replaces it. The loop ends only when state.mark
      // reaches length, and the only code that moves mark inside it is the resolved method invoked
      // with state, so that call advances it. The array is then optionally rotated and reversed
      // before becoming the String in dest[0]. src must hold at least length elements.
      try {
          int i3 = 2 % 2;
          CharDecodeState state = new CharDecodeState();
          char[] param = new char[length];
          state.mark = 0;
          while (true) {
              Throwable e;
              l2: {
                  if (state.mark >= length) {
                      // A positive rotation moves the array left by that many places: with length
                      // 5 and rotation 2, "abcde" becomes "cdeab", since the last 2 slots get the
                      // first 2 characters and the first 3 slots get the rest. A rotation above
                      // length makes arraycopy throw IndexOutOfBoundsException.
                      if (rotation > 0) {
                          state.rotation = rotation;
                          char[] copy = new char[length];
                          System.arraycopy(param, 0, copy, 0, length);
                          System.arraycopy(copy, 0, param, length - state.rotation, state.rotation);
                          System.arraycopy(copy, state.rotation, param, 0, length - state.rotation);
                      }
                      // When reverse is set, slot i takes the character from slot length - i - 1
                      // in the else branch below, so "cdeab" would become "baedc". The other
                      // parity branch indexes differently; both advance mark through the same
                      // resolved method.
                      if (reverse) {
                          int i4 = stateCounterB + 115;
                          stateCounterA = i4 % 128;
                          int i5 = i4 % 2;
                          char[] reversed = new char[length];
                          state.mark = 0;
                          while (true) {
                              if (state.mark >= length) {
                                  param = reversed;
                                  break;
                              }
                              int i6 = stateCounterB + 23;
                              stateCounterA = i6 % 128;
                              if (i6 % 2 != 0) {
                                  reversed[state.mark] = param[length - state.mark >>> 1];
                                  try {
                                      Object[] args = {state, state};
                                      // When lookup returns null, load is asked for the method
                                      // with computed arguments and a name from decodeLiteral, and
                                      // the result is invoked as a static method taking two Object
                                      // arguments.
                                      Object method = MethodResolver.lookup(491453738);
                                      if (method == null) {
                                          int i7 = 33 - (android.os.Process.myPid() >> 22);
                                          long uptimeMillis = SystemClock.uptimeMillis();
                                          int i8 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2063;
                                          char c = (char) (AndroidCharacter.getMirror('0') + 20703);
                                          byte b = (byte) 0;
                                          method = MethodResolver.load(i7, i8, c, -108810886, false,
                                                  decodeLiteral(b, (byte) (b | 0x31), b),
                                                  new Class[]{Object.class, Object.class});
                                      }
                                      ((Method) method).invoke(null, args);
                                  } catch (Throwable e1) {
                                      e = e1;
                                      break l2;
                                  }
                              } else {
                                  reversed[state.mark] = param[length - state.mark - 1];
                                  try {
                                      Object[] args = {state, state};
                                      Object method = MethodResolver.lookup(491453738);
                                      if (method == null) {
                                          int i7 = 33 - TextUtils.getTrimmedLength("");
                                          int i8 = View.MeasureSpec.makeMeasureSpec(0, 0) + 2064;
                                          char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20751);
                                          byte b = (byte) 0;
                                          method = MethodResolver.load(i7, i8, c, -108810886, false,
                                                  decodeLiteral(b, (byte) (b | 0x31), b),
                                                  new Class[]{Object.class, Object.class});
                                      }
                                      ((Method) method).invoke(null, args);
                                  } catch (Throwable e1) {
                                      // Method.invoke wraps an exception thrown by the target in
                                      // InvocationTargetException, so its cause is rethrown when
                                      // present to surface the original error.
                                      Throwable cause = e1.getCause();
                                      if (cause != null) {
                                          throw cause;
                                      }
                                      throw e1;
                                  }
                              }
                          }
                      }
                      // Another counter parity check runs before the result is stored; dest[0]
                      // receives the finished String.
                      String s = new String(param);
                      int i4 = stateCounterB + 15;
                      stateCounterA = i4 % 128;
                      if (i4 % 2 != 0) {
                          ((Object) null).hashCode();
                          throw null;
                      }
                      dest[0] = s;
                      return;
                  }
                  // Each source char is shifted by offset before the keyed transform; the sum is
                  // cast to char, so it wraps modulo 65536.
                  state.current = src[state.mark];
                  param[state.mark] = (char) (offset + state.current);
                  int mark = state.mark;
                  char c = param[mark];
                  int i4 = keyInt;
                  char charValue;
                  try {
                      Object[] args = new Object[2];
                      args[1] = i4;
                      args[0] = (int) c;
                      Object method = MethodResolver.lookup(492690937);
                      if (method == null) {
                          int i5 = 68 - Color.argb(0, 0, 0, 0);
                          int i6 = (ViewConfiguration.getScrollBarSize() >> 8) + 1150;
                          char c1 = (char) (41096 - ExpandableListView.getPackedPositionType(0L));
                          byte b = (byte) 0;
                          method = MethodResolver.load(i5, i6, c1, -107704919, false,
                                  decodeLiteral(b, (byte) (b | 0x2f), b), new Class[]{int.class, int.class});
                      }
                      // The resolved method takes the shifted character and keyInt as ints and
                      // returns a Character, which is unboxed into the same slot.
                      charValue = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e1) {
                      e = e1;
                      break l2;
                  }
                  param[mark] = charValue;
                  try {
                      Object[] args = {state, state};
                      Object method = MethodResolver.lookup(491453738);
                      if (method == null) {
                          int i5 = 33 - TextUtils.getTrimmedLength("");
                          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                          int i6 = 2063 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                          char c1 = (char) (20751
                                  - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                          byte b = (byte) 0;
                          method = MethodResolver.load(i5, i6, c1, -108810886, false,
                                  decodeLiteral(b, (byte) (b | 0x31), b), new Class[]{Object.class, Object.class});
                      }
                      ((Method) method).invoke(null, args);
                      continue;
                  } catch (Throwable e1) {
                      e = e1;
                  }
              }
              // Every failure inside the loop lands here: the invoke wrapper is peeled to its
              // cause if there is one, and rethrow lets checked exceptions escape without a throws
              // clause.
              Throwable cause = e.getCause();
              if (cause != null) {
                  throw cause;
              }
              throw e;
          }
      } catch (Throwable undeclared) {
          throw rethrow(undeclared);
      }
  }

  // Decodes an obfuscated string from charTable into out[0].
  private static void decodeString(char key, int length, int offset, Object[] out) {
      // Works in two passes over length slots held in a long array. The first reads charTable from
      // offset, maps each char through one resolved method to a long, then combines that long with
      // the slot index, keyLong and key in a second resolved method; the second pass narrows each
      // long to a char. Within each pass the IntBox index moves only through the resolved method
      // called with the box. offset + length must not exceed charTable's length.
      try {
          int i2 = 2 % 2;
          IntBox box = new IntBox();
          long[] values = new long[length];
          box.value = 0;
          Throwable e;
          while (true) {
              if (box.value >= length) {
                  char[] chars = new char[length];
                  box.value = 0;
                  while (true) {
                      // The cast to char keeps the low 16 bits of each stored long, so any higher
                      // bits of a second-stage result are dropped.
                      if (box.value >= length) {
                          out[0] = new String(chars);
                          return;
                      }
                      int i3 = stateCounterA + 119;
                      stateCounterB = i3 % 128;
                      if (i3 % 2 == 0) {
                          chars[box.value] = (char) (int) values[box.value];
                          try {
                              Object[] args = {box, box};
                              Object method = MethodResolver.lookup(-1967682321);
                              if (method == null) {
                                  int i4 = Color.green(0) + 17;
                                  int i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 2184;
                                  char c1 = (char) (Gravity.getAbsoluteGravity(0, 0) + 32849);
                                  byte b = (byte) 0;
                                  byte b1 = (byte) b;
                                  method = MethodResolver.load(i4, i5, c1, 1853807807, false,
                                          decodeLiteral(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                              }
                              ((Method) method).invoke(null, args);
                          } catch (Throwable e1) {
                              e = e1;
                              break;
                          }
                          ((Object) null).hashCode();
                          throw null;
                      }
                      chars[box.value] = (char) (int) values[box.value];
                      try {
                          Object[] args = {box, box};
                          Object method = MethodResolver.lookup(-1967682321);
                          if (method == null) {
                              int i4 = (ViewConfiguration.getTapTimeout() >> 16) + 17;
                              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                              int i5 = 2184
                                      - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                              char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 32849);
                              byte b = (byte) 0;
                              byte b1 = (byte) b;
                              method = MethodResolver.load(i4, i5, c1, 1853807807, false,
                                      decodeLiteral(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                          }
                          ((Method) method).invoke(null, args);
                      } catch (Throwable e1) {
                          e = e1;
                          break;
                      }
                  }
                  break;
              }
              int i3 = stateCounterA + 33;
              stateCounterB = i3 % 128;
              int i4 = i3 % 2;
              int i5 = box.value;
              // The char at offset plus the current index is sent as an int to the first resolved
              // method, which returns a Long.
              char c1 = charTable[offset + i5];
              long longValue;
              try {
                  Object[] args = {(int) c1};
                  Object method = MethodResolver.lookup(660603269);
                  if (method == null) {
                      int i6 = 30 - View.MeasureSpec.getSize(0);
                      float pointLength = PointF.length(0.0F, 0.0F);
                      int i7 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 771;
                      char c2 = (char) (38418 - (ViewConfiguration.getLongPressTimeout() >> 16));
                      byte b = (byte) 0;
                      method = MethodResolver.load(i6, i7, c2, -1012313643, false,
                              decodeLiteral(b, (byte) (b | 0x34), b), new Class[]{int.class});
                  }
                  longValue = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                  e = e1;
                  break;
              }
              // The second resolved method receives, in order, the first result, the index as a
              // long, keyLong and the key char as an int.
              long l = i5;
              long l1 = keyLong;
              long longValue1;
              try {
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = l1;
                  args[1] = l;
                  args[0] = longValue;
                  Object method = MethodResolver.lookup(-2045371220);
                  if (method == null) {
                      method = MethodResolver.load((ViewConfiguration.getWindowTouchSlop() >> 8) + 32,
                              192 - View.MeasureSpec.getSize(0),
                              (char) (65160 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 1658801404,
                              false, "", new Class[]{long.class, long.class, long.class, int.class});
                  }
                  longValue1 = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                  e = e1;
                  break;
              }
              // values holds each second-stage result at its index until the second pass converts
              // it.
              values[i5] = longValue1;
              try {
                  Object[] args = {box, box};
                  Object method = MethodResolver.lookup(-1967682321);
                  if (method == null) {
                      int i6 = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                      long elapsedRealtime = SystemClock.elapsedRealtime();
                      int i7 = 2184 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                      char c2 = (char) (32848
                              - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                      byte b = (byte) 0;
                      byte b1 = (byte) b;
                      method = MethodResolver.load(i6, i7, c2, 1853807807, false,
                              decodeLiteral(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  continue;
              } catch (Throwable e1) {
                  e = e1;
              }
              break;
          }
          // Same unwrapping as in decodeChars: a cause from InvocationTargetException is rethrown
          // in place of the wrapper.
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
   * Sets charTable and the two keys read by decodeString and decodeChars.
   */
  static void initTables() { charTable = new char[]{};
  keyLong = 4035924981810620071L;
  keyInt = 1474948372; }

  /**
   * Returning 0 declares that the parcel carries no special objects such as file descriptors; the
   * counter steps before it only decide whether a null throw happens.
   */
  @Override
  public int describeContents() {
      int i = 2 % 2;
      int i1 = flagCounter + 61;
      int i2 = sequenceCounter = i1 % 128;
      int i3 = i1 % 2;
      int i4 = i2 + 61;
      flagCounter = i4 % 128;
      if (i4 % 2 != 0) {
          throw null;
      }
  return 0; }

  /**
   * Builds count * 3 + 1 bytes: the first is base + 65, and each next one is the previous minus
   * the encodedTable entry at an index that starts at 3 - start * 3 and is incremented before each
   * read. With count 0, as in every call in this class, the loop writes one byte and returns
   * before reading the table. Bytes become chars through the String(byte[], int) constructor with
   * high byte 0.
   */
  private static String decodeLiteral(int start, short base, int count) {
      int i2 = count * 3;
      int i3 = 3 - start * 3;
      int i4 = base + 65;
      byte[] bs = encodedTable;
      byte[] bs1 = new byte[i2 + 1];
      int i5 = -1;
      if (bs == null) {
          i5 = -1;
          i4 = -i3 + i2;
      }
      while (true) {
          i5++;
          bs1[i5] = (byte) i4;
          i3++;
          if (i5 == i2) {
              return new String(bs1, 0);
          }
          i4 = -bs[i3] + i4;
      }
  }

  /**
   * Throws the given Throwable unchanged; the unchecked cast to T lets checked exceptions pass
   * without a throws clause, and the RuntimeException return type lets callers write throw
   * rethrow(x) so the compiler sees the path end. It never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
