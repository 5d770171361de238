/*
 * Connects the views of the goal seekbar layout to typed fields, so that callers can use them
 * without looking each one up by id. `inflate` inflates the layout, adds it to the given parent
 * and hands the new view to `bind`. `bind` looks up each child by id, in a fixed order, and builds
 * the binding only when every lookup succeeds. Otherwise it throws a `NullPointerException` whose
 * message is a prefix made by `decodeString` followed by the resource name of the first missing
 * id. Each method also moves two shared static counters, keeping each counter within 0 to 127, and
 * uses their parity to choose between branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardButton;
import com.velberen.credittracker.R;
import com.velberen.credittracker.goal.ui.view.GoalSeekbarLayout;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.ReflectionCache;

public final class GoalSeekbarLayoutBinding implements ViewBinding {
  private static short[] shortTable;

  /**
   * Empty byte array read by `decodeName`. With the first argument 0, which every call here
   * passes, `decodeName` returns before it indexes this array.
   */
  private static final byte[] encodedChars = {};

  private static final int blueHealthBuff;

  // Branch counters used only inside decodeString
  private static int decodeFlowIndex;

  /**
   * Starts at 1, as `decodeFlowIndex` starts at 0. Each update stores a non-negative sum mod 128,
   * so both counters stay between 0 and 127.
   */
  private static int decodeFlowState;

  // Branch counters used by the binding methods
  private static int RENDERED_BY_PONG_FULL_HEALTH;

  /**
   * Starts at 1 beside `RENDERED_BY_PONG_FULL_HEALTH` at 0. Each binding method adds a constant to
   * one of the pair and stores the sum mod 128 in the other.
   */
  private static int LIFE_DRAIN_BUFF;

  /**
   * XORed with the long constant in `decodeString`, where the casts keep only the low bits. It is
   * passed to the resolved index method together with `paramInt1`, and it offsets `paramInt1` when
   * `shortTable` is read.
   */
  private static int keyA;

  /**
   * Passed with `paramInt3` to the resolved method that produces the length `j`. It is also XORed
   * with the same long constant and added to the table entry on the `byteTable` and `shortTable`
   * paths.
   */
  private static int keyB;

  /**
   * Passed as the third argument of the four-argument helper that loads the first character into
   * `state` in `decodeString`.
   */
  private static int keyC;

  /**
   * Set to an empty array by the static initializer. `decodeString` copies it entry by entry when
   * it takes the byte path.
   */
  private static byte[] byteTable;

  public final StandardButton cancelButton;

  private RelativeLayout detailLayout;

  public final StandardButton editButton;

  private RelativeLayout endLayout;

  public final TextView sizeText;

  private LinearLayout valueRow;

  public final TextView stateB;

  public final AppCompatSeekBar seekBar;

  public final LinearLayout loadingIndicator;

  public final TextView goalText;

  /**
   * `bind` passes the root view twice to the constructor, so this field holds the same object as
   * `root`.
   */
  private GoalSeekbarLayout seekbarLayout;

  public final TextView stateA;

  public final RelativeLayout scoreSummary;

  public final LinearLayout controlsRow;

  public final AppCompatImageButton increaseButton;

  /**
   * The inflated top-level view, which `getRoot` returns by way of `getRootLayout`.
   */
  private final GoalSeekbarLayout root;

  public final StandardButton saveButton;

  public final AppCompatImageButton decreaseButton;

  /**
   * Returns the root by calling `getRootLayout`, after adding 73 to `RENDERED_BY_PONG_FULL_HEALTH`
   * and storing the sum mod 128 in `LIFE_DRAIN_BUFF`. Trace from the initial values: 0 + 73 = 73,
   * which is odd, so the even branch is skipped. `getRootLayout` then computes 73 + 53 = 126 and
   * 126 + 53 = 179, which leaves `LIFE_DRAIN_BUFF` at 51. Finally 51 + 83 = 134 sets
   * `RENDERED_BY_PONG_FULL_HEALTH` to 6.
   */
  @Override
  public View getRoot() {
    int i = 2 % 2;
    i = RENDERED_BY_PONG_FULL_HEALTH + 73;
    LIFE_DRAIN_BUFF = i % 128;
    if (i % 2 == 0) {
      getRootLayout();
      Object object = (Object) null;
      object.hashCode();
      throw null;
    } 
    GoalSeekbarLayout goalSeekbarLayout = getRootLayout();
    i = LIFE_DRAIN_BUFF + 83;
    RENDERED_BY_PONG_FULL_HEALTH = i % 128;
    i %= 2;
    return goalSeekbarLayout;
  }

  /**
   * Only `bind` calls this constructor. Arguments map to fields by position, so the order here
   * must match the order of the `new` call in `bind`.
   */
  private GoalSeekbarLayoutBinding(GoalSeekbarLayout paramGoalSeekbarLayout, RelativeLayout paramRelativeLayout, TextView paramTextView1, StandardButton paramStandardButton1, StandardButton paramStandardButton2, StandardButton paramStandardButton3, LinearLayout paramLinearLayout1, AppCompatSeekBar paramAppCompatSeekBar, LinearLayout paramLinearLayout2, AppCompatImageButton paramAppCompatImageButton1, AppCompatImageButton paramAppCompatImageButton2, GoalSeekbarLayout paramGoalSeekbarLayout1, TextView paramTextView2, TextView paramTextView3, LinearLayout paramLinearLayout3, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, TextView paramTextView4) {
    this.root = paramGoalSeekbarLayout;
    this.scoreSummary = paramRelativeLayout;
    this.sizeText = paramTextView1;
    this.cancelButton = paramStandardButton1;
    this.editButton = paramStandardButton2;
    this.saveButton = paramStandardButton3;
    this.controlsRow = paramLinearLayout1;
    this.seekBar = paramAppCompatSeekBar;
    this.valueRow = paramLinearLayout2;
    this.decreaseButton = paramAppCompatImageButton1;
    this.increaseButton = paramAppCompatImageButton2;
    this.seekbarLayout = paramGoalSeekbarLayout1;
    this.stateA = paramTextView2;
    this.stateB = paramTextView3;
    this.loadingIndicator = paramLinearLayout3;
    this.detailLayout = paramRelativeLayout1;
    this.endLayout = paramRelativeLayout2;
    this.goalText = paramTextView4;
  }

  /**
   * Reads `root` after updating the counter pair. An odd sum of `LIFE_DRAIN_BUFF` + 53 selects the
   * first branch; an even sum goes on to return the field.
   */
  private GoalSeekbarLayout getRootLayout() {
    int i = 2 % 2;
    i = LIFE_DRAIN_BUFF + 53;
    RENDERED_BY_PONG_FULL_HEALTH = i % 128;
    if (i % 2 != 0) {
      throw null;
    } 
    GoalSeekbarLayout goalSeekbarLayout = this.root;
    i = RENDERED_BY_PONG_FULL_HEALTH + 53;
    LIFE_DRAIN_BUFF = i % 128;
    i %= 2;
    return goalSeekbarLayout;
  }

  /**
   * The parent must be non-null, since `addView` is called on it.
   */
  public static GoalSeekbarLayoutBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
    int i = 2 % 2;
    i = RENDERED_BY_PONG_FULL_HEALTH + 35;
    LIFE_DRAIN_BUFF = i % 128;
    i %= 2;
    // The `false` flag makes the parent supply layout parameters without attaching the view. The
    // next line performs the attach explicitly.
    View view = paramLayoutInflater.inflate(R.layout.goal_seekbar_layout, paramViewGroup, false);
    // The inflated view becomes the last child of the parent before the binding is built.
    paramViewGroup.addView(view);
    GoalSeekbarLayoutBinding binding = bind(view);
    i = RENDERED_BY_PONG_FULL_HEALTH + 103;
    LIFE_DRAIN_BUFF = i % 128;
    i %= 2;
    return binding;
  }

  /**
   * Each child is looked up inside the view just inflated. Each lookup is entered only when the
   * one before it found a non-null view.
   */
  private static GoalSeekbarLayoutBinding bind(View paramView) {
    int i = 2 % 2;
    // `j` always holds the id of the lookup in progress. When the chain stops,
    // `getResourceName(j)` therefore names the first id that was not found.
    int j = 2131362307;
    RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(paramView, 2131362307);
    // Labelled block that ends at the error path. A null result either breaks out of it directly
    // or drops out of the nested ifs to the same place.
    missing: {
      if (relativeLayout != null) {
        j = 2131362308;
        TextView textView1 = (TextView)ViewBindings.findChildViewById(paramView, 2131362308);
        if (textView1 != null) {
          j = 2131362641;
          StandardButton standardButton1 = (StandardButton)ViewBindings.findChildViewById(paramView, 2131362641);
          if (standardButton1 != null) {
            i = RENDERED_BY_PONG_FULL_HEALTH + 35;
            LIFE_DRAIN_BUFF = i % 128;
            if (i % 2 == 0) {
              j = 2131362646;
              standardButton1 = (StandardButton)ViewBindings.findChildViewById(paramView, 2131362646);
              throw null;
            } 
            j = 2131362646;
            StandardButton standardButton3 = (StandardButton)ViewBindings.findChildViewById(paramView, 2131362646);
            if (standardButton3 != null) {
              j = 2131362652;
              StandardButton standardButton4 = (StandardButton)ViewBindings.findChildViewById(paramView, 2131362652);
              if (standardButton4 != null) {
                j = 2131362653;
                LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(paramView, 2131362653);
                if (linearLayout2 != null) {
                  j = 2131362654;
                  AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar)ViewBindings.findChildViewById(paramView, 2131362654);
                  if (appCompatSeekBar != null) {
                    i = LIFE_DRAIN_BUFF + 3;
                    RENDERED_BY_PONG_FULL_HEALTH = i % 128;
                    i %= 2;
                    j = 2131362655;
                    LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(paramView, 2131362655);
                    if (linearLayout3 != null) {
                      j = 2131362656;
                      AppCompatImageButton appCompatImageButton1 = (AppCompatImageButton)ViewBindings.findChildViewById(paramView, 2131362656);
                      if (appCompatImageButton1 != null) {
                        j = 2131362657;
                        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton)ViewBindings.findChildViewById(paramView, 2131362657);
                        if (appCompatImageButton2 != null) {
                          // The top-level view itself must be a `GoalSeekbarLayout`; any other
                          // type makes this cast throw `ClassCastException`.
                          GoalSeekbarLayout goalSeekbarLayout = (GoalSeekbarLayout)paramView;
                          j = 2131363530;
                          TextView textView2 = (TextView)ViewBindings.findChildViewById(paramView, 2131363530);
                          if (textView2 != null) {
                            j = 2131363544;
                            TextView textView3 = (TextView)ViewBindings.findChildViewById(paramView, 2131363544);
                            if (textView3 != null) {
                              i = RENDERED_BY_PONG_FULL_HEALTH + 39;
                              LIFE_DRAIN_BUFF = i % 128;
                              if (i % 2 == 0) {
                                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(paramView, 2131363929);
                                throw null;
                              } 
                              j = 2131363929;
                              LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(paramView, 2131363929);
                              if (linearLayout1 != null) {
                                j = 2131363991;
                                RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(paramView, 2131363991);
                                if (relativeLayout1 != null) {
                                  i = LIFE_DRAIN_BUFF + 1;
                                  RENDERED_BY_PONG_FULL_HEALTH = i % 128;
                                  RelativeLayout relativeLayout2;
                                  if (i % 2 != 0) {
                                    j = 2131364204;
                                    relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(paramView, 2131364204);
                                    i = 22 / 0;
                                    if (relativeLayout2 == null)
                                      break missing; 
                                  } else {
                                    j = 2131364204;
                                    relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(paramView, 2131364204);
                                    if (relativeLayout2 == null)
                                      break missing; 
                                  } 
                                  j = 2131364205;
                                  TextView textView4 = (TextView)ViewBindings.findChildViewById(paramView, 2131364205);
                                  // This is the only successful exit; every found view and the
                                  // root are handed to the constructor in field order.
                                  if (textView4 != null)
                                    return new GoalSeekbarLayoutBinding(goalSeekbarLayout, relativeLayout, textView1, standardButton1, standardButton3, standardButton4, linearLayout2, appCompatSeekBar, linearLayout3, appCompatImageButton1, appCompatImageButton2, goalSeekbarLayout, textView2, textView3, linearLayout1, relativeLayout1, relativeLayout2, textView4); 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null. The resource name of the missing id becomes the
    // end of the exception message.
    String resourceName = paramView.getResources().getResourceName(j);
    // These five values, built from framework calls and constants, are the arguments to
    // `decodeString`. They fix which entries it reads and how each character is derived.
    byte b = (byte)((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 95);
    int k = -1309127289 + (byte)KeyEvent.getModifierMetaStateMask();
    float f = TypedValue.complexToFloat(0);
    short s = (short)(f > 0.0F ? 1 : (f == 0.0F ? 0 : -1));
    long l = ExpandableListView.getPackedPositionForGroup(0);
    int m = 1517562832 - (l < 0L ? -1 : (l == 0L ? 0 : 1));
    int n = ImageFormat.getBitsPerPixel(0) - 36;
    Object[] result = new Object[1];
    decodeString(b, k, s, m, n, result);
    // The decoded prefix is interned and joined directly to the resource name, with no separator
    // added.
    String message = ((String)result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in paramArrayOfObject[0]
  private static void decodeString(byte paramByte, int paramInt1, short paramShort, int paramInt2, int paramInt3, Object[] paramArrayOfObject) {
    // Every failure ends in the outer catch. A reflective call that fails is unwrapped to its
    // cause there and thrown without being wrapped again.
    try {
      int i = 2 % 2;
      // `state` carries the read position, the loop counter and the last two characters between
      // the helper call and the loop below.
      DecodeState state = new DecodeState();
      StringBuilder stringBuilder = new StringBuilder();
      int k = keyB;
      Throwable throwable;
      failure: {
        int j;
        try {
          Object[] args = new Object[2];
          args[1] = k;
          args[0] = paramInt3;
          // The method is fetched from `ReflectionCache` under this integer key. Only on a miss is
          // it resolved from the computed arguments and a one-character name from `decodeName`.
          // The result, stored in `j`, is the number of characters to produce.
          Object object1 = ReflectionCache.getCached(-1843677316);
          if (object1 == null) {
            int m = 41 - (KeyEvent.getMaxKeyCode() >> 16);
            int n = 1218 - (ViewConfiguration.getTapTimeout() >> 16);
            char c = (char)(-1 - ImageFormat.getBitsPerPixel(0));
            byte b3 = 0;
            byte b2 = (byte)(b3 - 1);
            object1 = ReflectionCache.resolve(m, n, c, 1993533228, false, decodeName(b3, b2, (byte)(b2 + 4)), new Class[] { int.class, int.class });
          } 
          j = (Integer)((Method)object1).invoke(null, args);
        } catch (Throwable t) {
          throwable = t;
          break failure;
        } 
        boolean bool;
        // The table path is taken only when `j` is -1 and the counter sum is odd; otherwise `bool`
        // stays false and `j` is used as returned.
        if (j == -1) {
          int m = decodeFlowIndex + 43;
          decodeFlowState = m % 128;
          bool = m % 2 != 0;
        } else {
          bool = false;
        } 
        // When `byteTable` is non-null, each entry is passed through a resolved single-argument
        // method into a new array of the same length. That array replaces the table for the next
        // step.
        if (bool) {
          byte[] arrayOfByte = byteTable;
          if (arrayOfByte != null) {
            int length = arrayOfByte.length;
            byte[] arrayOfByte1 = new byte[length];
            int idx = 0;
            while (idx < length) {
              int m = decodeFlowState + 15;
              decodeFlowIndex = m % 128;
              if (m % 2 != 0) {
                byte b = arrayOfByte[idx];
                byte value;
                try {
                  Object[] args = { (int)b };
                  Object object1 = ReflectionCache.getCached(821933093);
                  if (object1 == null) {
                    int n = (ViewConfiguration.getTapTimeout() >> 16) + 34;
                    int n1 = 1983 - View.MeasureSpec.getSize(0);
                    char c = (char)(TextUtils.getOffsetBefore("", 0) + 8567);
                    byte b3 = 0;
                    byte b2 = (byte)(b3 - 1);
                    object1 = ReflectionCache.resolve(n, n1, c, -734731147, false, decodeName(b3, b2, (byte)(b2 + 3)), new Class[] { int.class });
                  } 
                  value = (Byte)((Method)object1).invoke(null, args);
                } catch (Throwable t) {
                  throwable = t;
                  break failure;
                } 
                arrayOfByte1[idx] = value;
                continue;
              } 
              byte b = arrayOfByte[idx];
              byte value;
              try {
                Object[] args = { (int)b };
                Object object1 = ReflectionCache.getCached(821933093);
                if (object1 == null) {
                  float f = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int n = 34 - (f > 0.0F ? 1 : (f == 0.0F ? 0 : -1));
                  int n1 = TextUtils.indexOf("", '0') + 1984;
                  long l = SystemClock.currentThreadTimeMillis();
                  char c = (char)((l < -1L ? -1 : (l == -1L ? 0 : 1)) + 8566);
                  byte b3 = 0;
                  byte b2 = (byte)(b3 - 1);
                  object1 = ReflectionCache.resolve(n, n1, c, -734731147, false, decodeName(b3, b2, (byte)(b2 + 3)), new Class[] { int.class });
                } 
                value = (Byte)((Method)object1).invoke(null, args);
              } catch (Throwable t) {
                throwable = t;
                break failure;
              } 
              arrayOfByte1[idx] = value;
              idx++;
            } 
            arrayOfByte = arrayOfByte1;
          } 
          // A length of -1 is replaced here. With the byte table present, the entry at a resolved
          // index, XORed with the constant and added to `keyB`, supplies the new length. Otherwise
          // a `shortTable` entry at `paramInt1` plus the masked `keyA` supplies it.
          if (arrayOfByte != null) {
            int m = decodeFlowState + 87;
            decodeFlowIndex = m % 128;
            int n = m % 2;
            byte[] arrayOfByte1 = byteTable;
            int keyValue = keyA;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = keyValue;
              args[0] = paramInt1;
              Object object1 = ReflectionCache.getCached(-1843677316);
              if (object1 == null) {
                long l = ViewConfiguration.getZoomControlsTimeout();
                int n1 = (l < 0L ? -1 : (l == 0L ? 0 : 1)) + 40;
                int n2 = View.combineMeasuredStates(0, 0) + 1218;
                char c = (char)TextUtils.getOffsetAfter("", 0);
                byte b3 = 0;
                byte b2 = (byte)(b3 - 1);
                object1 = ReflectionCache.resolve(n1, n2, c, 1993533228, false, decodeName(b3, b2, (byte)(b2 + 4)), new Class[] { int.class, int.class });
              } 
              index = (Integer)((Method)object1).invoke(null, args);
            } catch (Throwable t) {
              throwable = t;
              break failure;
            } 
            j = (byte)((byte)(int)(arrayOfByte1[index] ^ 0x386A4E3D0BF406C7L) + (int)(keyB ^ 0x386A4E3D0BF406C7L));
          } else {
            j = (short)((short)(int)(shortTable[paramInt1 + (int)(keyA ^ 0x386A4E3D0BF406C7L)] ^ 0x386A4E3D0BF406C7L) + (int)(keyB ^ 0x386A4E3D0BF406C7L));
            int m = decodeFlowIndex + 69;
            decodeFlowState = m % 128;
            int n = m % 2;
          } 
        } 
        // A length of zero or less skips all character work, so an empty string is stored in
        // `paramArrayOfObject[0]`.
        if (j > 0) {
          int n = paramInt1 + j - 2 + (int)(keyA ^ 0x386A4E3D0BF406C7L);
          int extra;
          if (bool) {
            extra = 1;
          } else {
            int m = decodeFlowState + 7;
            decodeFlowIndex = m % 128;
            if (m % 2 != 0) {
              int i1 = 5 / 4;
            } 
            extra = 0;
          } 
          // The start position is `paramInt1 + j - 2`, plus the masked `keyA`, plus 1 when the
          // table path chose the length. For example, `paramInt1` 10 and `j` 5 on the direct path
          // give 13 before the key term.
          state.index = n + extra;
          int i1 = keyC;
          Object object2;
          try {
            Object[] args = new Object[4];
            args[3] = stringBuilder;
            args[2] = i1;
            args[1] = paramInt2;
            args[0] = state;
            // This four-argument helper receives `state`, `paramInt2`, `keyC` and the builder. It
            // returns the builder, to which the first character loaded into `state.currentChar` is
            // then appended.
            Object object1 = ReflectionCache.getCached(1530849184);
            if (object1 == null) {
              long l = ExpandableListView.getPackedPositionForGroup(0);
              int n1 = (l < 0L ? -1 : (l == 0L ? 0 : 1)) + 21;
              int n2 = 2043 - (ViewConfiguration.getFadingEdgeLength() >> 16);
              long l1 = ExpandableListView.getPackedPositionForChild(0, 0);
              char c = (char)(12289 - (l1 < 0L ? -1 : (l1 == 0L ? 0 : 1)));
              byte b2 = 0;
              byte b3 = (byte)(b2 - 1);
              object1 = ReflectionCache.resolve(n1, n2, c, -1074284560, false, decodeName(b2, b3, (byte)(b3 + 1)), new Class[] { Object.class, int.class, int.class, Object.class });
            } 
            object2 = ((Method)object1).invoke(null, args);
          } catch (Throwable t) {
            throwable = t;
            break failure;
          } 
          ((StringBuilder)object2).append(state.currentChar);
          // Each later character is built relative to the one before it, so the first character
          // must be saved here before the loop starts.
          state.secondChar = state.currentChar;
          byte[] arrayOfByte1 = byteTable;
          if (arrayOfByte1 != null) {
            int length = arrayOfByte1.length;
            byte[] arrayOfByte = new byte[length];
            int idx = 0;
            while (idx < length) {
              int m = decodeFlowState + 3;
              decodeFlowIndex = m % 128;
              if (m % 2 != 0) {
                arrayOfByte[idx] = (byte)(int)(arrayOfByte1[idx] ^ 0x386A4E3D0BF406C7L);
                idx >>>= 1;
                continue;
              } 
              arrayOfByte[idx] = (byte)(int)(arrayOfByte1[idx] ^ 0x386A4E3D0BF406C7L);
              idx++;
            } 
            arrayOfByte1 = arrayOfByte;
          } 
          boolean useBytes;
          if (arrayOfByte1 != null) {
            int flow = decodeFlowState;
            int m = flow + 117;
            decodeFlowIndex = m % 128;
            int n1 = m % 2;
            m = flow + 119;
            decodeFlowIndex = m % 128;
            n1 = m % 2;
            useBytes = true;
          } else {
            useBytes = false;
          } 
          // The counter starts at 1 because the first character is already appended. The loop
          // therefore adds `j - 1` more characters, making `j` in all.
          state.counter = 1;
          while (state.counter < j) {
            int m = decodeFlowState + 73;
            decodeFlowIndex = m % 128;
            int n1 = m % 2;
            if (useBytes) {
              // The read position moves downward by one per character. Each table entry is masked
              // with the constant, added to `paramShort`, XORed with `paramByte`, and added to the
              // previous character.
              byte b4 = (byte)(int)(byteTable[state.index--] ^ 0x386A4E3D0BF406C7L);
              state.currentChar = (char)(state.secondChar + ((byte)(b4 + paramShort) ^ paramByte));
            } else {
              short s2 = (short)(int)(shortTable[state.index--] ^ 0x386A4E3D0BF406C7L);
              state.currentChar = (char)(state.secondChar + ((short)(s2 + paramShort) ^ paramByte));
              m = decodeFlowIndex + 65;
              decodeFlowState = m % 128;
              n1 = m % 2;
            } 
            stringBuilder.append(state.currentChar);
            state.secondChar = state.currentChar;
            state.counter++;
          } 
        } 
        // The caller reads the result from slot 0 of the array, since the method returns nothing.
        paramArrayOfObject[0] = stringBuilder.toString();
        return;
      } 
      // Reflective calls wrap exceptions thrown by the target in an exception whose cause is the
      // real error. The cause is thrown when present; otherwise the caught throwable itself is
      // thrown.
      Throwable cause = throwable.getCause();
      if (cause != null) {
        throw cause;
      } 
      throw throwable;
    } catch (Throwable t) {
      // `rethrow` lets checked throwables leave this method without a `throws` clause.
      throw rethrow(t);
    } 
  }

  // Builds a reflective member name from encodedChars
  private static String decodeName(byte paramByte, int paramInt, short paramShort) {
    // The first output byte is `111 - paramShort`, unless `encodedChars` is null, in which case it
    // is adjusted by the starting index.
    int value = 111 - paramShort;
    byte[] arrayOfByte = encodedChars;
    int i = paramInt + 4;
    // The output length is `1 - 2 * paramByte`, so the first argument 0 used at every call site
    // gives a one-byte name.
    int length = 1 - paramByte * 2;
    byte[] arrayOfByte1 = new byte[length];
    int j;
    if (arrayOfByte == null) {
      j = 0;
      value = i + -value;
    } else {
      j = 0;
    } 
    // The exit check runs after each byte is written. With a length of 1, the method returns on
    // the first pass without reading the source array.
    while (true) {
      i++;
      int k = j + 1;
      arrayOfByte1[j] = (byte)value;
      if (k == length) {
        return new String(arrayOfByte1, 0);
      } 
      byte b = arrayOfByte[i];
      j = k;
      value += -b;
    } 
  }

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to `T` is erased at runtime, so the throwable passes through as itself,
    // checked or not. The declared return type only lets callers write `throw rethrow(t)`.
    throw (T)thrown;
  }

  static {
    // All counter seeds, keys and the empty `byteTable` are set here, before any binding or
    // decoding method can run.
    blueHealthBuff = 211;
    decodeFlowIndex = 0;
    decodeFlowState = 1;
    RENDERED_BY_PONG_FULL_HEALTH = 0;
    LIFE_DRAIN_BUFF = 1;
    keyA = 1173599421;
    keyB = 200541827;
    keyC = -1367354694;
    byteTable = new byte[] {};
  }
}
