/*
 * Binds an account detail section layout: bind looks up two children of the given root view by id.
 * It wraps the first child in its own FcrDetailsRowContainerBinding and casts the second to
 * AccountDetailsNameView. It returns an instance that exposes both, together with the root cast to
 * FCRAccountDetailSectionView. When a child is missing, bind throws NullPointerException with a
 * message made of a prefix from decryptString plus the missing id's resource name. decryptString
 * resolves its character transforms reflectively through MethodCache, decodeName supplies a name
 * to some of those loads, and rethrow propagates whatever the invoked methods throw.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.account.AccountDetailsNameView;
import com.velberen.credittracker.fcr.ui.view.account.FCRAccountDetailSectionView;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodCache;

public final class FcrAccountDetailSectionBinding implements ViewBinding {
  // Lookup table used by decodeName.
  private static final byte[] NAME_TABLE = {};

  // Encoded source characters used by decryptString.
  private static char[] encodedChars = new char[]{};

  /**
   * Returned by getRoot, and typed as FCRAccountDetailSectionView because bind casts the root to
   * that type.
   */
  @NonNull
  private final FCRAccountDetailSectionView rootView;

  /**
   * Nested binding for the first child, created by FcrDetailsRowContainerBinding.bind.
   */
  @NonNull
  public final FcrDetailsRowContainerBinding detailsRowContainer;

  @NonNull
  public final AccountDetailsNameView nameView;

  /**
   * Private, so bind is the only way to build an instance; the three views are stored without
   * further checks.
   */
  private FcrAccountDetailSectionBinding(@NonNull FCRAccountDetailSectionView rootView,
      @NonNull FcrDetailsRowContainerBinding detailsRowContainer,
      @NonNull AccountDetailsNameView nameView) {
    this.rootView = rootView;
    this.detailsRowContainer = detailsRowContainer;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FCRAccountDetailSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcrAccountDetailSectionBinding bind(@NonNull View rootView) {
    // id names the child being looked up at each stage and is updated before the second lookup, so
    // the message at the end reports whichever lookup failed.
    int id = R.id.setCheckMarkDrawable;
    View detailsRowContainer = ViewBindings.findChildViewById(rootView, 2131363910);
    if (detailsRowContainer != null) {
      // The nested binding is built before the second child is checked, so a missing name view
      // still throws after this call.
      FcrDetailsRowContainerBinding binding_detailsRowContainer = FcrDetailsRowContainerBinding.bind(detailsRowContainer);
      id = R.id.setSwitchPadding;
      AccountDetailsNameView nameView = (AccountDetailsNameView) ViewBindings.findChildViewById(rootView, 2131364388);
      if (nameView != null) {
        // The cast requires the layout's root to be an FCRAccountDetailSectionView; any other view
        // type throws ClassCastException here.
        return new FcrAccountDetailSectionBinding((FCRAccountDetailSectionView) rootView, binding_detailsRowContainer, nameView);
      }
    }
    // Reached only when a lookup returned null; getResourceName turns id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] objArr = new Object[1];
    decryptString(new byte[]{}, true, new int[]{}, objArr);
    // The prefix left in objArr[0] is interned and the resource name is appended to it.
    missingId = ((String) objArr[0]).intern().concat(missingId);
    throw new NullPointerException(missingId);
  }

  // params: offset, length, shift, rotation
  private static void decryptString(byte[] mask, boolean reverse, int[] params, Object[] out) {
    // Works in a fixed order: each char of encodedChars is mapped through a cached reflective
    // method, then length chars are copied from offset. Next each char is optionally transformed
    // by mask, then the array is rotated left, optionally reversed, and shifted down. The result
    // goes into out[0] because the method returns nothing.
    DecodeCursor cursor = new DecodeCursor();
    int offset = params[0];
    int length = params[1];
    int shift = params[2];
    int rotation = params[3];
    char[] source = encodedChars;
    if (source != null) {
      char[] mapped = new char[source.length];
      for (int i = 0; i < source.length; i++) {
        char value;
        try {
          Object[] args = {(int) source[i]};
          // MethodCache.get is tried first, and load runs only when it returns null, so the load
          // arguments are computed only on a cache miss.
          Object method = MethodCache.get(1596916003);
          if (method == null) {
            method = MethodCache.load((android.os.Process.myPid() >> 22) + 40,
                KeyEvent.getDeadChar(0, 0) + 118,
                (char) (Gravity.getAbsoluteGravity(0, 0) + 31112), -1142533773, false, "",
                new Class[]{int.class});
          }
          value = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable fault) {
          Throwable cause = fault.getCause();
          // A reflective invoke wraps the target's exception, so its cause is rethrown when
          // present, otherwise the throwable itself.
          throw rethrow(cause != null ? cause : fault);
        }
        mapped[i] = value;
      }
      source = mapped;
    }
    char[] result = new char[length];
    // Throws if offset plus length runs past the end of the mapped array.
    System.arraycopy(source, offset, result, 0, length);
    if (mask != null) {
      char[] decoded = new char[length];
      cursor.index = 0;
      char previous = '\0';
      while (cursor.index < length) {
        int position = cursor.index;
        char current = result[cursor.index];
        char value;
        // A mask byte of 1 selects one transform and any other value selects the second. Both
        // receive the current char and the previously decoded one, so each output depends on the
        // one before it, starting from the null char.
        if (mask[cursor.index] == 1) {
          try {
            Object[] args = new Object[2];
            args[1] = (int) previous;
            args[0] = (int) current;
            Object method = MethodCache.get(-1572799673);
            if (method == null) {
              int first = 36 - TextUtils.indexOf("", "", 0, 0);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int second = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 532;
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              char third = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
              method = MethodCache.load(first, second, third, 1183427351, false,
                  decodeName((byte) 0, (byte) 0, (byte) 1), new Class[]{int.class, int.class});
            }
            value = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable fault) {
            Throwable cause = fault.getCause();
            throw rethrow(cause != null ? cause : fault);
          }
        } else {
          try {
            Object[] args = new Object[2];
            args[1] = (int) previous;
            args[0] = (int) current;
            Object method = MethodCache.get(953205604);
            if (method == null) {
              long cpuTime = android.os.Process.getElapsedCpuTime();
              int first = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 23;
              float minVolume = AudioTrack.getMinVolume();
              int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 345;
              float minVolumeAgain = AudioTrack.getMinVolume();
              char third = (char) ((minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 3705);
              method = MethodCache.load(first, second, third, -602303692, false,
                  decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class, int.class});
            }
            value = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable fault) {
            Throwable cause = fault.getCause();
            throw rethrow(cause != null ? cause : fault);
          }
        }
        decoded[position] = value;
        // This reads back the value just stored at position, because the cursor has not moved yet.
        previous = decoded[cursor.index];
        // Advances the cursor to the next character.
        try {
          // The while loop has no increment of its own; within the loop, cursor.index changes only
          // through this call.
          Object[] args = {cursor, cursor};
          Object method = MethodCache.get(-898039892);
          if (method == null) {
            int first = 30 - (android.os.Process.myTid() >> 22);
            int second = 252 - MotionEvent.axisFromString("");
            float pointLength = PointF.length(0.0F, 0.0F);
            method = MethodCache.load(first, second,
                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 783396860, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable fault) {
          Throwable cause = fault.getCause();
          throw rethrow(cause != null ? cause : fault);
        }
      }
      result = decoded;
    }
    // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab. A rotation of
    // zero or less skips this step.
    if (rotation > 0) {
      char[] copy = new char[length];
      System.arraycopy(result, 0, copy, 0, length);
      System.arraycopy(copy, rotation, result, 0, length - rotation);
      System.arraycopy(copy, 0, result, length - rotation, rotation);
    }
    // Reversal runs after rotation, so in the example above cdeab becomes baedc.
    if (reverse) {
      char[] reversed = new char[length];
      cursor.index = 0;
      for (; cursor.index < length; cursor.index++) {
        reversed[cursor.index] = result[(length - cursor.index) - 1];
      }
      result = reversed;
    }
    if (shift > 0) {
      cursor.index = 0;
      for (; cursor.index < length; cursor.index++) {
        // params[2] holds the same value as shift; each char drops by it, so with shift 1 the char
        // c becomes b.
        result[cursor.index] = (char) (result[cursor.index] - params[2]);
      }
    }
    out[0] = new String(result);
  }

  /**
   * Builds a string of 1 - 2*count bytes. The first byte is start + 105, and each later byte is
   * the previous one minus the next NAME_TABLE entry, read from index seed*3+4 onward. With count
   * 0 the loop returns after one byte without reading the table. new String(bytes, 0) makes each
   * char the byte's unsigned value.
   */
  private static String decodeName(int seed, byte count, int start) {
    int index = seed * 3 + 4;
    byte[] table = NAME_TABLE;
    int doubled = count * 2;
    int value = start + 105;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int position = -1;
    // With a null table, index moves one step further and value first drops by the old index.
    if (table == null) {
      int next = index;
      next++;
      position = -1;
      value = -index + value;
      index = next;
    }
    while (true) {
      position++;
      bytes[position] = (byte) value;
      if (position == last) {
        return new String(bytes, 0);
      }
      byte delta = table[index];
      index++;
      value = -delta + value;
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The declared RuntimeException return type lets callers write throw rethrow(...), so the
    // compiler accepts each catch block as ending there.
    throw (T) thrown;
  }
}
