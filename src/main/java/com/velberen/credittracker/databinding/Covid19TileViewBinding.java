/*
 * Holds the child views of a tile layout and builds that holder by inflating the layout into a
 * parent or by binding an existing view hierarchy. inflate attaches the inflated layout to parent
 * and then binds against parent itself, so parent becomes the binding's root. bindView looks up
 * children in a fixed order; at the first absent one it throws a NullPointerException whose
 * message ends with that child's resource name. The message prefix comes from decodeString.
 * Several methods advance a pair of static counters whose parity chooses between branches.
 */
package com.velberen.credittracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import decode.XorCursor;
import o.MediaBrowserCompat;

public final class Covid19TileViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; after inflate this is the parent view group, not the inflated
   * layout.
   */
  private final View rootView;

  public final FrameLayout frame;

  public final ConstraintLayout constraintLayout;

  /**
   * The child views below are private, so only frame and constraintLayout can be reached from
   * outside.
   */
  private AppCompatImageView imageView;

  private TextView titleText;

  private TextView subtitleText;

  private HorizontalContentDividerBinding contentDivider;

  private Covid19TileViewBinding(final View rootView,
      final AppCompatImageView imageView,
      final ConstraintLayout constraintLayout, final TextView titleText,
      final TextView subtitleText, final HorizontalContentDividerBinding contentDivider,
      final FrameLayout frame) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentDivider = contentDivider;
    this.frame = frame;
  }

  /**
   * Returns rootView unchanged; the counters are stepped on the way, and each stays in 0..127.
   */
  @Override
  public final View getRoot() {
    int size = 2 % 2;
    int i = StaticFieldsB + 115;
    int current = StaticFieldsA = i % 128;
    int i2 = i % 2;
    View view = rootView;
    int i3 = current + 59;
    StaticFieldsB = i3 % 128;
    int i4 = i3 % 2;
    return view;
  }

  /**
   * The two-argument inflate attaches the layout to parent, which must be non-null; children are
   * then found by searching parent.
   */
  public static Covid19TileViewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    int size = 2 % 2;
    int i = StaticFieldsB + 83;
    StaticFieldsA = i % 128;
    int i2 = i % 2;
    inflater.inflate(R.layout.PlaybackStateCompatApi21CustomAction, parent);
    Covid19TileViewBinding covid19TileViewBinding = bindView(parent);
    int i3 = StaticFieldsA + 17;
    StaticFieldsB = i3 % 128;
    if (i3 % 2 == 0) {
      int fault = 22 / 0;
    }
    return covid19TileViewBinding;
  }

  /**
   * Looks up the image, constraint layout, title, subtitle, divider and frame in that order; a
   * null at any step skips the rest.
   */
  private static Covid19TileViewBinding bindView(final View rootView) {
    int size = 2 % 2;
    int i = StaticFieldsA + 111;
    StaticFieldsB = i % 128;
    int i2 = i % 2;
    // Id of the view that is looked up last; reported when it is missing.
    int missingId = R.id.getDefaultViewModelProviderFactory;
    final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362168);
    if (imageView != null) {
      missingId = R.id.ComponentActivityExternalSyntheticLambda5;
      final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362284);
      if (constraintLayout != null) {
        missingId = R.id.ComponentActivityReportFullyDrawnExecutor;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362285);
        if (titleText != null) {
          missingId = R.id.ComponentActivityReportFullyDrawnExecutorImplExternalSyntheticLambda0;
          final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362286);
          if (subtitleText != null) {
            int i3 = StaticFieldsB + 81;
            StaticFieldsA = i3 % 128;
            int i4 = i3 % 2;
            // For a missing divider view, missingId is R.id.setSupportProgressBarVisibility at
            // this point, so that name is reported.
            missingId = R.id.setSupportProgressBarVisibility;
            final View dividerView = ViewBindings.findChildViewById(rootView, 2131362799);
            if (dividerView != null) {
              int i5 = StaticFieldsB + 103;
              StaticFieldsA = i5 % 128;
              if (i5 % 2 != 0) {
                HorizontalContentDividerBinding.bind(dividerView);
                int frameId = R.id.ScrollingTabContainerViewVisibilityAnimListener;
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131364337);
                throw null;
              }
              // The divider's binding is stored rather than its raw view, and it is built only
              // when that view exists.
              final HorizontalContentDividerBinding contentDivider =
                  HorizontalContentDividerBinding.bind(dividerView);
              missingId = R.id.ScrollingTabContainerViewVisibilityAnimListener;
              final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131364337);
              if (frame != null) {
                final Covid19TileViewBinding returnCovid19TileViewBinding =
                    new Covid19TileViewBinding(rootView, imageView, constraintLayout, titleText, subtitleText, contentDivider, frame);
                int i6 = StaticFieldsA + 65;
                StaticFieldsB = i6 % 128;
                int i7 = i6 % 2;
                return returnCovid19TileViewBinding;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // MeasureSpec.getSize(0) is 0, so shift is 1.
    int shift = 1 - View.MeasureSpec.getSize(0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(shift, encoded, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into result[0].
  private static void decodeString(int shift, char[] source, Object[] result) {
    try {
      int i2 = 2 % 2;
      XorCursor cursor = new XorCursor();
      // The key given to XorCursor.permute is keyLong XORed with a fixed constant; the rest of the
      // method works on the returned array.
      char[] permute = XorCursor.permute(keyLong ^ 0xfd7ea5f3076c89feL, source, shift);
      // The first four chars of the array act as a mask. Each later char at index i is XORed with
      // the char at i % 4, and the result goes to the reflective transform with i - 4 and keyLong.
      // For i = 5, the mask char is at index 1 and position is 1.
      cursor.index = 4;
      int i3 = StateA + 47;
      StateB = i3 % 128;
      int parity = i3 % 2;
      while (cursor.index < permute.length) {
        int step = StateB + 21;
        StateA = step % 128;
        int stepParity = step % 2;
        cursor.position = cursor.index - 4;
        int target = cursor.index;
        long mixed = permute[cursor.index] ^ permute[cursor.index % 4];
        long position = cursor.position;
        long key = keyLong;
        Throwable error;
        failed: {
          char charValue;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            // The one-argument lookup's result is used as a static Method; when it is null, the
            // seven-argument overload supplies it from a built name and three long parameter
            // types.
            Object obj = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
            if (obj == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24;
              int nameOffset = View.resolveSize(0, 0) + 1834;
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              char nameKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 38002);
              byte first = (byte) -1;
              byte second = (byte) (first + 1);
              obj = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1668763518, false,
                  buildName(first, second, (byte) second), new Class[]{long.class, long.class, long.class});
            }
            charValue = (Character) ((Method) obj).invoke(null, args);
          } catch (Throwable th) {
            error = th;
            break failed;
          }
          permute[target] = charValue;
          // cursor.index is not changed elsewhere in this loop; iteration continues only after the
          // call that takes the cursor, and a failure drops through to the throw below.
          try {
            Object[] objArr2 = {cursor, cursor};
            Object obj = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
            if (obj == null) {
              int sizeOfBits = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
              int nameOffset = android.os.Process.getGidForName("") + 437;
              char availableOffsets = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 31774);
              byte opacity = (byte) -1;
              byte second = (byte) -opacity;
              obj = MediaBrowserCompat.CoroutineDebuggingKt(sizeOfBits, nameOffset, availableOffsets, -2022676224, false,
                  buildName(opacity, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) obj).invoke(null, objArr2);
            continue;
          } catch (Throwable th) {
            error = th;
          }
        }
        // The cause of a reflective failure, when present, is thrown in place of the
        // InvocationTargetException wrapper.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The four mask chars are dropped, so the result has length - 4 chars. An array of exactly
      // four gives an empty string, and a shorter one makes this constructor throw.
      result[0] = new String(permute, 4, permute.length - 4);
    } catch (Throwable th2) {
      throw rethrow(th2);
    }
  }

  static {
    // Counters start at 0 and 1; keyLong serves both to derive the permute key and as the per-char
    // transform key.
    seedValue = 249;
    StateA = 0;
    StateB = 1;
    StaticFieldsA = 0;
    StaticFieldsB = 1;
    keyLong = 4412216287723484467L;
  }

  private static final byte[] nameBytes = {};
  private static final int seedValue;
  private static int StateA;
  private static int StateB;
  private static int StaticFieldsA;
  private static int StaticFieldsB;
  private static long keyLong;

  /**
   * Builds a string of 1 - third * 4 chars. The first byte is 120 - second * 2, and each later
   * byte subtracts the next nameBytes entry from the running value, starting at index first + 5.
   * Both callers pass third 0, so one byte is written and nameBytes is not read.
   */
  private static String buildName(int first, short second, int third) {
    int position = first + 4;
    int scaled = third * 4;
    byte[] table = nameBytes;
    int value = 120 - second * 2;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int index = -1;
    if (table == null) {
      value = -value + last;
      index = -1;
    }
    while (true) {
      index++;
      out[index] = (byte) value;
      if (index == last) {
        return new String(out, 0);
      }
      position++;
      value = -table[position] + value;
    }
  }

  /**
   * Throws the given Throwable unwrapped; the declared return type exists only so callers can
   * write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
