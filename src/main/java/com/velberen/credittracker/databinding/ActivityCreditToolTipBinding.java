/*
 * Binds the views of an inflated tooltip layout. inflate inflates the layout and hands its root to
 * bind, which looks up thirteen child views by id in a fixed order and passes them with the root
 * to the private constructor only when every lookup returns non-null. If a lookup fails, bind
 * builds a message from a decoded prefix and the missing id's resource name and throws
 * NullPointerException. getRoot reaches the root through dispatch, rootFromArgs and getRootLayout.
 * The entry methods share the static counters counterA and counterB: each computes a step as
 * counter plus a constant, stores the step modulo 128 in the other counter, and branches on the
 * step's parity.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.ui.view.RatingTextView;

import java.lang.reflect.Method;

import runtime.ReflectionLookup;
import o.IntBox;

public final class ActivityCreditToolTipBinding implements ViewBinding {
  /**
   * Table that buildName reads from; each entry read is added to the running byte value to give
   * the next output byte.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * Written by decodeString as (other counter + constant) % 128, so it stays within 0..127 like
   * the other counters.
   */
  private static int decodeCounterA;
  private static int decodeCounterB;
  private static int counterA;
  private static int counterB;
  /**
   * Source table for decodeString, which reads characters starting at its offset argument.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument of the second reflected call for every character
   * decodeString handles.
   */
  private static long decodeKey;

  /**
   * Root of the inflated layout, returned by getRootLayout and, through dispatch, by getRoot.
   */
  private final RelativeLayout rootView;

  private TextView textView1;

  public final CreditWiseToolbar toolbar;

  public final RatingTextView ratingView1;

  private TextView textView2;

  public final RatingTextView ratingView2;

  private TextView textView3;

  public final TextView textView4;

  public final RatingTextView ratingView3;

  private TextView textView5;

  public final RatingTextView ratingView4;

  private TextView textView6;

  public final TextView textView7;

  public final ConstraintLayout constraintLayout;

  static {
    nameSeed = 230;
    decodeCounterA = 0;
    decodeCounterB = 1;
    counterA = 0;
    counterB = 1;
    encodedChars = new char[]{};
    decodeKey = -2762213132232692711L;
  }

  // Entry point used by getRoot(); the extra arguments are not read.
  public static Object dispatch(Object[] args, int key, int check, int hash) {
    return rootFromArgs(args);
  }

  private static Object rootFromArgs(Object[] args) {
    // getRoot always passes this as the only element, so the cast holds on that path.
    ActivityCreditToolTipBinding binding = (ActivityCreditToolTipBinding) args[0];
    int unused = 2 % 2;
    // Advances the shared counter: with counterA at 0 the step is 7, counterB becomes 7, and the
    // odd step takes the plain return below.
    int step = counterA + 7;
    counterB = step % 128;
    if (step % 2 == 0) {
      binding.getRootLayout();
      throw null;
    }
    return binding.getRootLayout();
  }

  /**
   * Only bind calls this, and only after all lookups have returned non-null, so none of the view
   * fields is stored as null.
   */
  private ActivityCreditToolTipBinding(RelativeLayout rootView, TextView textView1,
      CreditWiseToolbar toolbar, RatingTextView ratingView1, TextView textView2,
      RatingTextView ratingView2, TextView textView3, TextView textView4,
      RatingTextView ratingView3, TextView textView5, RatingTextView ratingView4,
      TextView textView6, TextView textView7, ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.toolbar = toolbar;
    this.ratingView1 = ratingView1;
    this.textView2 = textView2;
    this.ratingView2 = ratingView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.ratingView3 = ratingView3;
    this.textView5 = textView5;
    this.ratingView4 = ratingView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.constraintLayout = constraintLayout;
  }

  // Decodes a string from the encoded char table through reflectively resolved helpers
  // and stores it in result[0].
  private static void decodeString(char seed, int length, int offset, Object[] result) {
    try {
      int unused = 2 % 2;
      // IntBox holds the loop index so that a reflected call can advance it; neither loop changes
      // index.value directly, so the loops depend on that call to finish.
      IntBox index = new IntBox();
      // One value per output character, filled in the first pass and narrowed to char in the
      // second.
      long[] decoded = new long[length];
      index.value = 0;
      while (index.value < length) {
        int step = decodeCounterB + 21;
        decodeCounterA = step % 128;
        int parity = step % 2;
        int position = index.value;
        // Reads encodedChars[offset + position]; offset + length must not exceed the table length,
        // or the array access throws.
        char encoded = encodedChars[offset + position];
        long mixed;
        try {
          Object[] callArgs = {(int) encoded};
          // findCached is tried first, and resolve is called only when it returns null.
          Object method = ReflectionLookup.findCached(660603269);
          if (method == null) {
            int start = 30 - (android.os.Process.myPid() >> 22);
            int count = Color.green(0) + 771;
            char xorChar = (char) (KeyEvent.normalizeMetaState(0) + 38418);
            byte high = (byte) 1;
            byte low = (byte) (high - 1);
            method = ReflectionLookup.resolve(start, count, xorChar, -1012313643, false,
                buildName(high, low, (byte) low), new Class[]{int.class});
          }
          // The reflected method takes the character as an int and returns a Long, which is
          // unboxed into mixed.
          mixed = (Long) ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          // Method.invoke wraps a target's exception in InvocationTargetException, so the cause is
          // rethrown when present, which surfaces the target's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long positionValue = position;
        long key = decodeKey;
        long decodedValue;
        try {
          // Arguments are mixed, position, decodeKey and seed, in the order of the parameter types
          // long, long, long, int declared for the resolved method.
          Object[] callArgs = new Object[4];
          callArgs[3] = (int) seed;
          callArgs[2] = key;
          callArgs[1] = positionValue;
          callArgs[0] = mixed;
          Object method = ReflectionLookup.findCached(-2045371220);
          if (method == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            method = ReflectionLookup.resolve((packedPositionForGroup < 0L ? -1
                : packedPositionForGroup == 0L ? 0 : 1) + 32, KeyEvent.normalizeMetaState(0) + 192,
                (char) (TextUtils.indexOf("", '0', 0) + 65161), 1658801404, false, "",
                new Class[]{long.class, long.class, long.class, int.class});
          }
          decodedValue = (Long) ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[position] = decodedValue;
        try {
          // Both arguments are the same IntBox; this call is the only step in the loop that can
          // move index.value on to the next position.
          Object[] callArgs = {index, index};
          Object method = ReflectionLookup.findCached(-1967682321);
          if (method == null) {
            int start = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int count = 2183 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char xorChar = (char) (32848 - MotionEvent.axisFromString(""));
            byte high = (byte) 0;
            byte low = (byte) high;
            method = ReflectionLookup.resolve(start, count, xorChar, 1853807807, false,
                buildName(high, low, (byte) low), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      char[] chars = new char[length];
      // Reset so the second pass visits the same positions 0 to length - 1 that the first pass
      // filled.
      index.value = 0;
      int resetStep = decodeCounterB + 115;
      decodeCounterA = resetStep % 128;
      int resetParity = resetStep % 2;
      while (index.value < length) {
        int step = decodeCounterA + 77;
        decodeCounterB = step % 128;
        int parity = step % 2;
        // The cast to char keeps only the low 16 bits of each decoded long.
        chars[index.value] = (char) (int) decoded[index.value];
        try {
          Object[] callArgs = {index, index};
          Object method = ReflectionLookup.findCached(-1967682321);
          if (method == null) {
            int start = 17 - Drawable.resolveOpacity(0, 0);
            int count = Color.alpha(0) + 2183;
            char xorChar = (char) (TextUtils.getOffsetBefore("", 0) + 32849);
            byte high = (byte) 0;
            byte low = (byte) high;
            method = ReflectionLookup.resolve(start, count, xorChar, 1853807807, false,
                buildName(high, low, (byte) low), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, callArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The String is handed back through the one-element result array, since the method returns
      // void.
      result[0] = new String(chars);
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked throwables from the reflected calls leave a method that declares
      // none.
      throw sneakyThrow(undeclared);
    }
  }

  public final RelativeLayout getRootLayout() {
    int unused = 2 % 2;
    // With counterA at 0 the step is 89, so counterB becomes 89 and the odd parity skips the
    // branch below.
    int step = counterA + 89;
    counterB = step % 128;
    int parity = step % 2;
    RelativeLayout layout = rootView;
    if (parity == 0) {
      int trap = 91 / 0;
    }
    return layout;
  }

  /**
   * Moves the counters before and after inflateInternal and returns the binding when the steps
   * have the passing parities. Traced from the initial values (counterA 0, counterB 1): the step
   * 109 is odd, inflateInternal and bind leave counterB at 57, the next step is 92, counterA
   * becomes 92, and the even step returns the binding.
   */
  public static ActivityCreditToolTipBinding inflate(LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = counterA + 109;
    counterB = step % 128;
    if (step % 2 == 0) {
      inflateInternal(inflater);
      ((Object) null).hashCode();
      throw null;
    }
    ActivityCreditToolTipBinding binding = inflateInternal(inflater);
    int nextStep = counterB + 35;
    counterA = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned view is the layout's own
   * root and is not attached anywhere; bind then treats it as the root.
   */
  private static ActivityCreditToolTipBinding inflateInternal(LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = counterB + 109;
    counterA = step % 128;
    int parity = step % 2;
    // bind runs between the two counter updates, so the step computed after it starts from
    // whatever counterA value bind left.
    ActivityCreditToolTipBinding binding = bind(inflater.inflate(R.layout.ICustomTabsServiceStub,
        null, false));
    int nextStep = counterA + 59;
    counterB = nextStep % 128;
    int nextParity = nextStep % 2;
    return binding;
  }

  /**
   * Before each lookup, id is set to the id about to be looked up, so when a check fails id names
   * the view that was not found.
   */
  private static ActivityCreditToolTipBinding bind(View rootView) {
    int unused = 2 % 2;
    int id = R.id.CoroutineDebuggingKt;
    TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.CoroutineDebuggingKt);
    // Leaving this labeled block, by break or by failing any nested null check, leads to the
    // exception path after it; success returns from inside.
    missingId: {
      if (textView1 != null) {
        // On a first inflate counterA is 90 here, giving step 145 and counterB 17.
        int textStep = counterA + 55;
        counterB = textStep % 128;
        int textParity = textStep % 2;
        id = R.id.ParcelableVolumeInfo;
        CreditWiseToolbar toolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(rootView,
            R.id.ParcelableVolumeInfo);
        if (toolbar != null) {
          id = R.id.ResultReceiverMyRunnable;
          RatingTextView ratingView1 = (RatingTextView) ViewBindings.findChildViewById(rootView,
              R.id.ResultReceiverMyRunnable);
          if (ratingView1 != null) {
            id = R.id.BackEventCompatCompanion;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView,
                R.id.BackEventCompatCompanion);
            if (textView2 != null) {
              // Both parity branches look up the same id; with counterB at 17 the step is 76,
              // which is even, so the else branch runs.
              int ratingStep = counterB + 59;
              counterA = ratingStep % 128;
              RatingTextView ratingView2;
              if (ratingStep % 2 != 0) {
                id = R.id.r8lambdaKUbBm7ckfqTc9QCgukC86fguu4;
                ratingView2 = (RatingTextView) ViewBindings.findChildViewById(rootView,
                    R.id.r8lambdaKUbBm7ckfqTc9QCgukC86fguu4);
                int trap = 40 / 0;
                if (ratingView2 == null) {
                  break missingId;
                }
              } else {
                id = R.id.r8lambdaKUbBm7ckfqTc9QCgukC86fguu4;
                ratingView2 = (RatingTextView) ViewBindings.findChildViewById(rootView,
                    R.id.r8lambdaKUbBm7ckfqTc9QCgukC86fguu4);
                if (ratingView2 == null) {
                  break missingId;
                }
              }
              // On that first inflate, counterB is still 17 here, so counterA becomes 126.
              int labelStep = counterB + 109;
              counterA = labelStep % 128;
              int labelParity = labelStep % 2;
              id = R.id.r8lambdaibk6u1HK7J3AWKL_Wn934v2UVI8;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView,
                  R.id.r8lambdaibk6u1HK7J3AWKL_Wn934v2UVI8);
              if (textView3 != null) {
                // With counterA at 126 the step is 163, so counterB becomes 35 and the odd step
                // takes the else branch.
                int detailStep = counterA + 37;
                counterB = detailStep % 128;
                TextView textView4;
                if (detailStep % 2 == 0) {
                  id = R.id.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda0;
                  textView4 = (TextView) ViewBindings.findChildViewById(rootView,
                      R.id.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda0);
                  int trap = 76 / 0;
                  if (textView4 == null) {
                    break missingId;
                  }
                } else {
                  id = R.id.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda0;
                  textView4 = (TextView) ViewBindings.findChildViewById(rootView,
                      R.id.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda0);
                  if (textView4 == null) {
                    break missingId;
                  }
                }
                id = R.id.ActivityResultContractsStartActivityForResult;
                RatingTextView ratingView3 = (RatingTextView) ViewBindings.findChildViewById(rootView,
                    R.id.ActivityResultContractsStartActivityForResult);
                if (ratingView3 != null) {
                  id = R.id.Keep;
                  TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.Keep);
                  if (textView5 != null) {
                    id = R.id.onPostCreate;
                    RatingTextView ratingView4 = (RatingTextView) ViewBindings.findChildViewById(rootView,
                        R.id.onPostCreate);
                    if (ratingView4 != null) {
                      // Traced further, counterA 126 gives step 137 and counterB 9;
                      // inflateInternal then adds 59 to counterA, giving 185 and counterB 57.
                      int finalStep = counterA + 11;
                      counterB = finalStep % 128;
                      int finalParity = finalStep % 2;
                      id = R.id.onNightModeChanged;
                      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView,
                          R.id.onNightModeChanged);
                      if (textView6 != null) {
                        id = R.id.setEmojiCompatEnabled;
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView,
                            R.id.setEmojiCompatEnabled);
                        if (textView7 != null) {
                          id = R.id.AppCompatReceiveContentHelper;
                          ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                              R.id.AppCompatReceiveContentHelper);
                          if (constraintLayout != null) {
                            // Casting the root assumes the layout's top element is a
                            // RelativeLayout; any other type throws ClassCastException.
                            RelativeLayout root = (RelativeLayout) rootView;
                            return new ActivityCreditToolTipBinding(root, textView1, toolbar,
                                ratingView1, textView2, ratingView2, textView3, textView4, ratingView3,
                                textView5, ratingView4, textView6, textView7, constraintLayout);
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
    // Reached only when a lookup returned null; getResourceName gives the package-qualified name
    // of the id that failed.
    String resourceName = rootView.getResources().getResourceName(id);
    char seed = (char) (-1 - ImageFormat.getBitsPerPixel(0));
    int length = 31 - KeyEvent.getDeadChar(0, 0);
    int offset = KeyEvent.keyCodeFromString("");
    Object[] result = new Object[1];
    decodeString(seed, length, offset, result);
    // The decoded prefix is interned and the resource name is appended to it, forming the
    // exception message.
    String message = ((String) result[0]).intern().concat(resourceName);
    // NullPointerException reports a required view missing from the layout rather than returning a
    // partial binding.
    throw new NullPointerException(message);
  }

  @Override
  public final View getRoot() {
    // Passes this as args[0]; dispatch ignores the three int arguments and returns getRootLayout's
    // result, which is cast back to View.
    return (View) dispatch(new Object[]{this}, -1960223246, 1960223246, System.identityHashCode(this));
  }

  // Builds a lookup name from the byte table.
  private static String buildName(short high, short low, int size) {
    // out holds 1 - 2*size bytes and the loop returns when written reaches -2*size, so size must
    // be 0 or less; both callers pass 0, and the loop then writes one byte before returning.
    int doubled = size * 2;
    // The first output byte comes from high alone, while low sets where reading of the table
    // starts.
    int current = high * 52 + 65;
    int cursor = 4 - low * 3;
    byte[] source = nameBytes;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int written = -1;
    if (source == null) {
      current += cursor;
      cursor++;
      written = -1;
    }
    while (true) {
      written++;
      out[written] = (byte) current;
      if (written == last) {
        // The String(byte[], int) constructor uses each byte as the low 8 bits of a char and the
        // given value, here 0, as its high 8 bits.
        return new String(out, 0);
      }
      // Each further byte is the previous output byte plus the next table entry, a running sum
      // over the table.
      current = source[cursor] + current;
      cursor++;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast does not check the type and the throwable is rethrown unchanged;
    // the RuntimeException return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
