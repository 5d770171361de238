/*
 * Gathers the child views of a PersonalInformationView layout into one object by looking each one
 * up by resource id. If a view is missing, it throws a NullPointerException that names the first
 * id not found. bind checks the ids in a fixed order inside a labeled block, and only when every
 * lookup succeeds does it call the private constructor. On the failure path, the message prefix
 * comes from decodeString, which runs each character through two methods resolved by reflection
 * and cached in MethodCache. decodeMemberName builds those method names, and rethrow passes any
 * throwable on unchanged.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.resizable.ResizableStandardTextView;
import com.velberen.credittracker.fcr.ui.view.personalinfo.PersonalInformationView;

import java.lang.reflect.Method;

import protection.MethodCache;
import protection.Permutation;

public final class FcrPersonalInformationBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to PersonalInformationView; getRoot hands back this same
   * object.
   */
  private final PersonalInformationView rootView;

  public final LinearLayout containerLayout;

  public final RelativeLayout headerLayout;

  private TextView titleText;

  public final TextView valueText;

  public final AppCompatImageView iconImage;

  public final LinearLayout detailsLayout;

  private TextView subtitleText;

  public final TextView secondaryText;

  /**
   * Set from the same cast of the root in bind, so it refers to the same object as rootView.
   */
  private PersonalInformationView personalInfoView;

  public final RelativeLayout footerLayout;

  public final ResizableStandardTextView resizableText;

  private TextView rowTextA;

  public final LinearLayout rowLayout;

  private TextView rowTextB;

  public final TextView rowTextC;

  private TextView rowTextD;

  public final TextView rowTextE;

  private TextView rowTextF;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument here
   * is ever null.
   */
  private FcrPersonalInformationBinding(PersonalInformationView rootView,
      LinearLayout containerLayout, RelativeLayout headerLayout,
      TextView titleText, TextView valueText,
      AppCompatImageView iconImage, LinearLayout detailsLayout,
      TextView subtitleText, TextView secondaryText,
      PersonalInformationView personalInfoView, RelativeLayout footerLayout,
      ResizableStandardTextView resizableText, TextView rowTextA,
      LinearLayout rowLayout, TextView rowTextB, TextView rowTextC,
      TextView rowTextD, TextView rowTextE, TextView rowTextF) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.subtitleText = subtitleText;
    this.secondaryText = secondaryText;
    this.personalInfoView = personalInfoView;
    this.footerLayout = footerLayout;
    this.resizableText = resizableText;
    this.rowTextA = rowTextA;
    this.rowLayout = rowLayout;
    this.rowTextB = rowTextB;
    this.rowTextC = rowTextC;
    this.rowTextD = rowTextD;
    this.rowTextE = rowTextE;
    this.rowTextF = rowTextF;
  }

  @Override
  public final PersonalInformationView getRoot() {
    return rootView;
  }

  /**
   * The root must be a PersonalInformationView; the cast below only happens after the first eight
   * lookups succeed.
   */
  public static FcrPersonalInformationBinding bind(View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the id whose lookup failed.
    missingId: {
      // id is set before each lookup, so a failure reports this exact view rather than an earlier
      // one.
      id = 2131361927;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, 2131361927);
      if (containerLayout == null) {
        break missingId;
      }
      id = 2131362087;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131362087);
      if (headerLayout == null) {
        break missingId;
      }
      id = 2131362088;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131362088);
      if (titleText == null) {
        break missingId;
      }
      id = 2131362089;
      TextView valueText = ViewBindings.findChildViewById(rootView, 2131362089);
      if (valueText == null) {
        break missingId;
      }
      id = 2131362118;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131362118);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131362448;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, 2131362448);
      if (detailsLayout == null) {
        break missingId;
      }
      id = 2131362449;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131362449);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131362450;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, 2131362450);
      if (secondaryText == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, not with the missing-view
      // NullPointerException.
      PersonalInformationView personalInformationView = (PersonalInformationView) rootView;

      id = 2131362770;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131362770);
      if (footerLayout == null) {
        break missingId;
      }
      id = 2131363601;
      ResizableStandardTextView resizableText = ViewBindings.findChildViewById(rootView, 2131363601);
      if (resizableText == null) {
        break missingId;
      }
      id = 2131363788;
      TextView rowTextA = ViewBindings.findChildViewById(rootView, 2131363788);
      if (rowTextA == null) {
        break missingId;
      }
      id = 2131363798;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, 2131363798);
      if (rowLayout == null) {
        break missingId;
      }
      id = 2131363799;
      TextView rowTextB = ViewBindings.findChildViewById(rootView, 2131363799);
      if (rowTextB == null) {
        break missingId;
      }
      id = 2131363802;
      TextView rowTextC = ViewBindings.findChildViewById(rootView, 2131363802);
      if (rowTextC == null) {
        break missingId;
      }
      id = 2131364016;
      TextView rowTextD = ViewBindings.findChildViewById(rootView, 2131364016);
      if (rowTextD == null) {
        break missingId;
      }
      id = 2131364017;
      TextView rowTextE = ViewBindings.findChildViewById(rootView, 2131364017);
      if (rowTextE == null) {
        break missingId;
      }
      id = 2131364146;
      TextView rowTextF = ViewBindings.findChildViewById(rootView, 2131364146);
      if (rowTextF == null) {
        break missingId;
      }

      return new FcrPersonalInformationBinding((PersonalInformationView) rootView, containerLayout,
          headerLayout, titleText, valueText, iconImage, detailsLayout, subtitleText, secondaryText,
          personalInformationView, footerLayout, resizableText, rowTextA, rowLayout, rowTextB, rowTextC,
          rowTextD, rowTextE, rowTextF);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] result = new Object[1];
    // decodeString writes its text into result[0], since a void method cannot return it directly.
    decodeString(android.os.Process.myPid() >> 22, new char[]{}, result);
    // The message is the decoded prefix followed directly by the resource name.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeString(int hash, char[] str, Object[] result) {
    // The outer catch routes any failure through rethrow, so checked exceptions from reflection
    // leave this method undeclared and unchanged.
    try {
      Permutation permutation = new Permutation();
      // The first four characters of the permuted array act as a key; real text starts at index 4.
      char[] chars = Permutation.permute(xorKey ^ 0xfd7ea5f3076c89feL, str, hash);
      permutation.index = 4;
      // The loop never increments permutation.index itself, so the second reflective call must
      // advance it or the loop does not end. For index 5, offset is 1 and the character is XORed
      // with chars[1].
      while (permutation.index < chars.length) {
        permutation.offset = permutation.index - 4;
        int i = permutation.index;
        try {
          Object[] objArr = new Object[3];
          objArr[2] = xorKey;
          objArr[1] = (long) permutation.offset;
          objArr[0] = (long) (chars[permutation.index] ^ chars[permutation.index % 4]);
          // A null from the cache means the method has not been loaded yet, so loadMethod resolves
          // it once and later passes reuse the cached one.
          Object method = MethodCache.findMethod(-2017583314);
          if (method == null) {
            // Resolve the method on first use.
            byte nameSeed = (byte) (seedByte & 3);
            byte nameCount = (byte) (nameSeed - 1);
            method = MethodCache.loadMethod(Color.blue(0) + 25, TextUtils.indexOf("", '0', 0, 0) + 1835,
                (char) (android.os.Process.getGidForName("") + 38003), 1668763518, false,
                decodeMemberName(nameSeed, nameCount, nameCount),
                new Class[]{long.class, long.class, long.class});
          }
          // The returned Character replaces the character at i, the position read before the call.
          chars[i] = (Character) ((Method) method).invoke(null, objArr);
          // The same permutation object is passed twice; this is the call the loop relies on to
          // move index forward.
          Object[] objArr1 = {permutation, permutation};
          method = MethodCache.findMethod(1673083216);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte nameSeed = (byte) 0;
            method = MethodCache.loadMethod(
                32 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                436 - TextUtils.indexOf("", "", 0),
                (char) (AndroidCharacter.getMirror('0') + 31726), -2022676224, false,
                decodeMemberName(nameSeed, nameSeed, nameSeed),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, objArr1);
        } catch (Throwable th) {
          // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
          // surface the real error; without a cause the throwable itself is rethrown.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Drops the four key characters; an array of length 9 yields a five-character string.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds the name of a reflectively looked-up method from encodedBytes.
  private static String decodeMemberName(byte base, int count, int start) {
    // The name has count*4+1 bytes. The first byte is base*2+118, and each later byte adds the
    // next encodedBytes entry, starting at index 4-2*start. For count 1 and start 0, it reads
    // entries 4 through 7 to fill bytes 1 through 4.
    int index = 3 - start * 2;
    int length = count * 4 + 1;
    int value = base * 2 + 118;
    byte[] source = encodedBytes;
    byte[] name = new byte[length];
    int pos;
    // When there is no source table, length is added to the starting value; both branches
    // otherwise start writing at position 0.
    if (source == null) {
      value += length;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      name[pos] = (byte) value;
      // Returns once the last byte is written, so with count 0 it returns after one byte and never
      // reads the table.
      if (next == length) {
        // This String constructor uses a high byte of 0, so each byte becomes a char from 0 to
        // 255.
        return new String(name, 0);
      }
      index++;
      value += source[index];
      pos = next;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is; the RuntimeException
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  private static final byte[] encodedBytes = new byte[]{};

  private static final int seedByte = 61;

  /**
   * Not final; it feeds both the permute key and the third argument of every per-character call.
   */
  private static long xorKey = -7065572333266883758L;
}
