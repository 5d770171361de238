/*
 * Creates and holds typed references to the views of the experience banner layout. inflate
 * inflates that layout, adds it to the given parent and hands the new view to bind. bind looks up
 * the title, action button, close button, icon and subtitle children by id and passes them to the
 * private constructor, using the root CardView both as root and as banner card. When a child is
 * missing, bind raises a NullPointerException whose message joins a string built by decodeString
 * with the missing id's resource name. The static counters are shared by every method and are
 * updated on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

/**
 * Instances come only from bind, so every view field refers to a child found by id under the same
 * root.
 */
public final class ExperienceBannerViewBinding implements ViewBinding {
  public final AppCompatButton actionButton;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageView iconView;

  /**
   * Root of the inflated layout, returned through getRootCard and getRoot.
   */
  private final CardView cardView;

  /**
   * bind passes the root here as well, so this is the same CardView instance as cardView.
   */
  private CardView bannerCard;

  @Override
  public final View getRoot() {
      int i = 2 % 2;
      int i2 = flagB + 41;
      flagA = i2 % 128;
      if (i2 % 2 != 0) {
          getRootCard();
          Object obj = null;
          obj.hashCode();
          throw null;
      }
      CardView cardView2 = getRootCard();
      int i4 = flagB + 79;
      flagA = i4 % 128;
      int i3 = i4 % 2;
      return cardView2;
  }

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * bind passes the same CardView as both cardView2 and cardView3, so the root and the banner card
   * are one object.
   */
  private ExperienceBannerViewBinding(CardView cardView2, TextView textView, AppCompatButton appCompatButton, CardView cardView3, AppCompatImageButton appCompatImageButton, AppCompatImageView appCompatImageView, TextView textView2) {
    this.cardView = cardView2;
    this.titleView = textView;
    this.actionButton = appCompatButton;
    this.bannerCard = cardView3;
    this.closeButton = appCompatImageButton;
    this.iconView = appCompatImageView;
    this.subtitleView = textView2;
  }

  /**
   * Returns the root supplied to the constructor and updates flagA from flagB in the same way
   * getRoot does.
   */
  private CardView getRootCard() {
      int i = 2 % 2;
      int i2 = flagB + 41;
      flagA = i2 % 128;
      if (i2 % 2 != 0) {
          Object obj = null;
          obj.hashCode();
          throw null;
      }
      return this.cardView;
  }

  /**
   * viewGroup must be non-null, since addView is called on it directly.
   */
  public static ExperienceBannerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      int i = 2 % 2;
      int i2 = flagA + 99;
      flagB = i2 % 128;
      int i3 = i2 % 2;
      // attachToRoot is false, so inflate returns the layout's own root; the next line then adds
      // that root to the parent.
      View inflate = layoutInflater.inflate(R.layout.experience_banner_view, viewGroup, false);
      viewGroup.addView(inflate);
      // bind returns the binding, or throws if one of the required children is absent.
      return bind(inflate);
  }

  /**
   * Read only by decodeName; every call in this file passes i = 0, and for that input decodeName
   * returns without reading this array.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED = 71;
  private static int decodeCounter = 0;
  private static int decodeToggle = 1;
  private static int flagA = 0;
  private static int flagB = 1;
  /**
   * Source characters for decodeString, read at offset plus the running position in one of its two
   * branches.
   */
  private static char[] cipherChars = new char[]{};
  /**
   * Passed unchanged to the second reflected helper for every character decodeString produces.
   */
  private static long cipherKey = -4248795128069317165L;

  // Decodes a string of the given length from cipherChars; the reflectively resolved helper advances the index.
  private static void decodeString(char key, int length, int offset, Object[] out) {
      try {
          int i = 2 % 2;
          // IntBox is mutable, so the third helper can advance the loop position in place; the
          // loop has no increment of its own.
          IntBox index = new IntBox();
          // Holds one long per output character, filled in the first pass and narrowed to chars in
          // the second.
          long[] decoded = new long[length];
          index.value = 0;
          // Each pass maps one source char through the first helper, combines that result with the
          // position, cipherKey and key through the second, stores it at decoded[position], then
          // calls the third helper with index twice.
          while (index.value < length) {
              int i2 = decodeToggle + 1;
              decodeCounter = i2 % 128;
              // Which branch runs depends on the parity of the shared counter; both branches call
              // the same three helper keys and differ in how they index cipherChars and how they
              // build fallback lookup arguments.
              if (i2 % 2 != 0) {
                  int position = index.value;
                  char source = cipherChars[offset % position];
                  long transformed;
                  try {
                      Object[] args = {(int) source};
                      // The helper is looked up by an integer key; only when that returns null is
                      // the longer lookup run with a name from decodeName and a parameter type
                      // list matching args.
                      Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                      if (method == null) {
                          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                          int i5 = 30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                          int i6 = 771 - Color.argb(0, 0, 0, 0);
                          char c2 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 38418);
                          byte b = (byte) 0;
                          byte b1 = (byte) b;
                          method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                  decodeName(b, b1, (byte) b1), new Class[]{int.class});
                      }
                      transformed = (Long) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                      Throwable cause = e.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw e;
                  }
                  long element = position;
                  long keyValue = cipherKey;
                  long result;
                  try {
                      Object[] args = new Object[4];
                      // The array is filled in the order of the parameter types given to the
                      // fallback lookup: transformed, position, cipherKey, key.
                      args[3] = (int) key;
                      args[2] = keyValue;
                      args[1] = element;
                      args[0] = transformed;
                      Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                      if (method == null) {
                          method = MediaBrowserCompat.CoroutineDebuggingKt(32
                                  - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                  192 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                  (char) ((byte) KeyEvent.getModifierMetaStateMask() + 65161), 1658801404, false,
                                  "", new Class[]{long.class, long.class, long.class, int.class});
                      }
                      result = (Long) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                      Throwable cause = e.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw e;
                  }
                  decoded[position] = result;
                  try {
                      Object[] args = {index, index};
                      Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                      if (method == null) {
                          int i5 = TextUtils.getTrimmedLength("") + 17;
                          int i6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 2183;
                          char c2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 32849);
                          byte b = (byte) 0;
                          byte b1 = (byte) (b + 1);
                          method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                  decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                      }
                      ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                      Throwable cause = e.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw e;
                  }
              } else {
                  int position = index.value;
                  // With the values bind passes (offset 0, length 31), this branch reads
                  // cipherChars[0] through cipherChars[30] as position runs from 0 to 30.
                  char source = cipherChars[offset + position];
                  long transformed;
                  try {
                      Object[] args = {(int) source};
                      Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                      if (method == null) {
                          int i5 = 29 - (byte) KeyEvent.getModifierMetaStateMask();
                          int i6 = (ViewConfiguration.getTouchSlop() >> 8) + 771;
                          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                          char c2 = (char) (38419
                                  - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                          byte b = (byte) 0;
                          byte b1 = (byte) b;
                          method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                  decodeName(b, b1, (byte) b1), new Class[]{int.class});
                      }
                      transformed = (Long) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                      Throwable cause = e.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw e;
                  }
                  long element2 = position;
                  long keyValue = cipherKey;
                  long result;
                  try {
                      Object[] args = new Object[4];
                      args[3] = (int) key;
                      args[2] = keyValue;
                      args[1] = element2;
                      args[0] = transformed;
                      Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                      if (method == null) {
                          int i5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 32;
                          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                          method = MediaBrowserCompat.CoroutineDebuggingKt(i5,
                                  193 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                  (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 65160),
                                  1658801404, false, "",
                                  new Class[]{long.class, long.class, long.class, int.class});
                      }
                      result = (Long) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                      Throwable cause = e.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw e;
                  }
                  decoded[position] = result;
                  try {
                      Object[] args = {index, index};
                      Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                      if (method == null) {
                          int i5 = ImageFormat.getBitsPerPixel(0) + 18;
                          int i6 = 2183 - Color.argb(0, 0, 0, 0);
                          char c2 = (char) (View.resolveSize(0, 0) + 32849);
                          byte b = (byte) 0;
                          byte b1 = (byte) (b + 1);
                          method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                  decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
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
              // Updates decodeToggle, so the branch taken on the next pass can differ from this
              // one.
              int i3 = decodeCounter + 7;
              decodeToggle = i3 % 128;
              if (i3 % 2 == 0) {
                  int i4 = 4 / 3;
              }
          }
          // Second pass: each long keeps only its low 16 bits when cast to char; the index is
          // reset and again advanced only by the helper.
          char[] cArr = new char[length];
          index.value = 0;
          while (index.value < length) {
              int i5 = decodeToggle + 113;
              decodeCounter = i5 % 128;
              int i6 = i5 % 2;
              cArr[index.value] = (char) ((int) decoded[index.value]);
              try {
                  Object[] args = {index, index};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                  if (method == null) {
                      int i7 = View.MeasureSpec.getSize(0) + 17;
                      int i8 = ExpandableListView.getPackedPositionChild(0L) + 2184;
                      char c1 = (char) (32848 - TextUtils.indexOf("", '0', 0, 0));
                      byte b = (byte) 0;
                      byte b1 = (byte) (b + 1);
                      method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, 1853807807, false,
                              decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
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
          // The method is void, so the result goes back through the caller's one-element array.
          out[0] = new String(cArr);
      } catch (Throwable thrown) {
          // Any Throwable from the helpers, checked or not, leaves this method unchanged and
          // without a throws clause.
          throw sneakyThrow(thrown);
      }
  }

  /**
   * Expects the root of the experience banner layout; the root itself is cast to CardView, so any
   * other root type throws ClassCastException.
   */
  private static ExperienceBannerViewBinding bind(View view) {
      int i = 2 % 2;
      int i2 = flagA + 9;
      flagB = i2 % 128;
      if (i2 % 2 == 0) {
          int i3 = R.id.experience_banner_title;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.experience_banner_title);
          Object obj = null;
          obj.hashCode();
          throw null;
      }
      // i4 always holds the id of the lookup that was made last, so on failure the message names
      // the child that was not found.
      int i4 = R.id.experience_banner_title;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.experience_banner_title);
      // The nested checks stop at the first missing child: a null title, button, close button,
      // icon or subtitle skips the remaining lookups and reaches the throw below.
      if (textView != null) {
          i4 = R.id.experience_banner_action;
          AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.experience_banner_action);
          if (appCompatButton != null) {
              CardView cardView2 = (CardView) view;
              i4 = R.id.experience_banner_close;
              AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.experience_banner_close);
              if (appCompatImageButton != null) {
                  // Updates flagB from flagA before the icon lookup; both branches look up the
                  // same id.
                  int i5 = flagA + 99;
                  flagB = i5 % 128;
                  AppCompatImageView appCompatImageView;
                  if (i5 % 2 == 0) {
                      i4 = R.id.experience_banner_icon;
                      appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.experience_banner_icon);
                      int i6 = 35 / 0;
                  } else {
                      i4 = R.id.experience_banner_icon;
                      appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.experience_banner_icon);
                  }
                  if (appCompatImageView != null) {
                      i4 = R.id.experience_banner_subtitle;
                      TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.experience_banner_subtitle);
                      if (textView2 != null) {
                          // Reached only when all five children were found.
                          return new ExperienceBannerViewBinding(cardView2, textView, appCompatButton, cardView2, appCompatImageButton, appCompatImageView, textView2);
                      }
                  }
              }
          }
      }
      // Gives the full resource name of the missing child, which is added to the end of the
      // message.
      String resourceName = view.getResources().getResourceName(i4);
      // On these zero inputs MeasureSpec.getSize gives 0, resolveSizeAndState gives 0 and
      // Color.red gives 0, so decodeString receives key 0, length 31 and offset 0.
      char c = (char) View.MeasureSpec.getSize(0);
      int length = View.resolveSizeAndState(0, 0, 0) + 31;
      int offset = Color.red(0);
      Object[] objArr = new Object[1];
      decodeString(c, length, offset, objArr);
      // The decoded prefix is interned before the resource name is joined to it.
      throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  /**
   * The cast to T is erased at run time, so the throwable is thrown as it is; callers write throw
   * sneakyThrow(e) so the compiler sees that the path ends, and the return value is never
   * produced.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
  }

  // Builds a method name from NAME_BYTES for the reflective lookups.
  private static String decodeName(int i, byte b, short s) {
      // Output length is 1 - 4i bytes and the loop stops when i5 reaches -4i, so with the i = 0
      // every caller here passes, the buffer has one byte and the method returns right after
      // writing it.
      int i2 = i * 4;
      // The first byte comes from b alone; each later byte, if any, is the previous one plus the
      // next NAME_BYTES entry, read from index 4 + 3s onward.
      int i6 = 117 - (b * 52);
      byte[] bArr = NAME_BYTES;
      int i4 = 4 + (s * 3);
      byte[] bArr2 = new byte[1 - i2];
      int i7 = 0 - i2;
      int i5 = 0;
      if (bArr == null) {
          i6 = i4 + i7;
          i4 += 1;
      }
      while (true) {
          bArr2[i5] = (byte) i6;
          if (i5 == i7) {
              // The hibyte constructor builds each char from 0 in the high byte and the unsigned
              // value of the buffer byte.
              return new String(bArr2, 0);
          }
          byte next = bArr[i4];
          i5++;
          i4++;
          i6 += next;
      }
  }
}
