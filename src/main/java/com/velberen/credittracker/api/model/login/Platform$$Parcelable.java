/*
 * Wraps a Platform in an Android Parcelable so it can pass through a Parcel, using the Parceler
 * runtime for identity tracking and reflective field access. writeToParcel hands the wrapped
 * object to write, which records it in an IdentityCollection and writes either its existing key,
 * or a new key followed by two string fields. The CREATOR's createFromParcel calls read, which
 * follows the same order to rebuild an instance or reuse one. Field names are produced at run time
 * by decodeString, which needs decodeKey, and the static block sets decodeKey before anything else
 * runs.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoder.DecodeState;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Platform$$Parcelable
  implements Parcelable, ParcelWrapper
{
  /**
   * Passed with every character to the reflectively resolved per-character step in decodeString.
   */
  private static int decodeKey;
  private static final byte[] nameBytes = {};
  /**
   * Masked with 5 in decodeString to derive the byte arguments handed to buildName.
   */
  private static final int nameSeed;
  /**
   * Counters kept modulo 128: a method adds a constant to one counter and stores the result in its
   * partner, and in some methods the parity of the sum picks a branch.
   */
  private static int decodeFlowState;
  private static int decodeFlowStateNext;
  private static int flowState;
  private static int flowStateNext;
  /**
   * The Android framework uses this to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<Platform$$Parcelable> CREATOR;
  private Platform platform$$0;

  static
  {
    nameSeed = 131;
    decodeFlowState = 0;
    decodeFlowStateNext = 1;
    flowState = 0;
    flowStateNext = 1;
    // Must run before CREATOR is built or any decodeString call, since each decoded character
    // reads decodeKey.
    initDecodeKey();
    CREATOR = new Parcelable.Creator()
    {
      // Creator-local counters, updated in the same modulo-128 way as the outer ones.
      private static int creatorState = 1;
      private static int creatorStateNext;

      @Override
      public Object createFromParcel(Parcel parcel)
      {
        int i = 2 % 2;
        int i1 = creatorState;
        // (a & b) + (a | b) equals a + b, so this is creatorState + 17; for example, 1 gives 18,
        // and 18 % 128 is stored.
        int i2 = (i1 & 0x11) + (i1 | 0x11);
        creatorStateNext = i2 % 128;
        int i3 = i2 % 2;
        Platform$$Parcelable parcelable = createParcelable(parcel);
        if (i3 != 0)
        {
          int i4 = 46 / 0;
        }
        return parcelable;
      }

      @Override
      public Object[] newArray(int size)
      {
        int i1 = 2 % 2;
        int state = creatorStateNext;
        // (s | 97) doubled minus (s ^ 97) equals s + 97, so a state of 18 gives 115.
        int i2 = ((state ^ 0x61 | state & 0x61) << 1) - (~state & 0x61 | state & ~0x61);
        creatorState = i2 % 128;
        int i3 = i2 % 2;
        Platform$$Parcelable[] parcelables = newParcelableArray(size);
        int i4 = creatorStateNext + 121;
        creatorState = i4 % 128;
        int i5 = i4 % 2;
        return parcelables;
      }

      public Platform$$Parcelable createParcelable(Parcel parcel)
      {
        int i = 2 % 2;
        // Each top-level read gets a fresh IdentityCollection, so shared references are matched
        // only within this one parcel.
        Platform$$Parcelable parcelable = new Platform$$Parcelable(Platform$$Parcelable.read(parcel, new IdentityCollection()));
        System.identityHashCode(this);
        System.identityHashCode(this);
        return parcelable;
      }

      public Platform$$Parcelable[] newParcelableArray(int size)
      {
        int i1 = 2 % 2;
        int i2 = creatorState;
        int i3 = i2 & 0x1b;
        int i4 = i2 ^ 0x1b | i3;
        // 2·(s | 27) − (s ^ 27) equals s + 27.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        int i6 = i5 % 128;
        creatorStateNext = i6;
        int i7 = i5 % 2;
        Platform$$Parcelable[] parcelables = new Platform$$Parcelable[size];
        int i8 = i6 & 0x19;
        int i9 = (i6 ^ 0x19 | i8) << 1;
        int i10 = -((i6 | 0x19) & ~i8);
        // Both sides reduce to i6 + 25, since x ^ y plus twice x & y is x + y.
        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
        creatorState = i11 % 128;
        int i12 = i11 % 2;
        return parcelables;
      }
    };
    int i = flowState + 77;
    flowStateNext = i % 128;
    int i1 = i % 2;
  }

  @Override
  public Object getParcel()
  {
    int i = 2 % 2;
    int i1 = flowState + 101;
    flowStateNext = i1 % 128;
    int i2 = i1 % 2;
    // Satisfies ParcelWrapper by returning the wrapped object.
    Platform platform = getPlatform();
    if (i2 == 0)
    {
      int i3 = 12 / 0;
    }
    return platform;
  }

  public Platform$$Parcelable(Platform platform)
  {
    this.platform$$0 = platform;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    int i1 = 2 % 2;
    // A fresh IdentityCollection means repeated references are collapsed only within this single
    // write.
    write(this.platform$$0, parcel, flags, new IdentityCollection());
    int i2 = flowState + 19;
    flowStateNext = i2 % 128;
    int i3 = i2 % 2;
  }

  public static void write(Platform platform, Parcel parcel, int flags, IdentityCollection collection)
  {
    int i1 = 2 % 2;
    int i2 = flowState + 35;
    flowStateNext = i2 % 128;
    int i3 = i2 % 2;
    // A key other than -1 means this object was already written in this parcel, so only its key is
    // written, and read resolves that key back to the same instance.
    int key = collection.getKey(platform);
    if (key != -1)
    {
      int i5 = flowStateNext + 81;
      flowState = i5 % 128;
      if (i5 % 2 != 0)
      {
        parcel.writeInt(key);
        throw null;
      }
      parcel.writeInt(key);
      return;
    }
    // The new key goes out before the fields so that read sees it first and can tell new objects
    // from repeats.
    parcel.writeInt(collection.put(platform));
    int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
    char[] cs = {};
    int i6 = 23 + TextUtils.getOffsetAfter("", 0);
    int i7 = 181 - TextUtils.getTrimmedLength("");
    Object[] os = new Object[1];
    decodeString(i5, cs, i6, true, i7, os);
    // First string field, fetched reflectively under the decoded name; read must set the fields in
    // this same order.
    parcel.writeString((String) InjectionUtil.getField(Object.class, Platform.class, platform, ((String) os[0]).intern()));
    int i8 = 8 - View.MeasureSpec.getMode(0);
    char[] cs1 = {};
    int i9 = 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int i10 = 181 - (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] os1 = new Object[1];
    decodeString(i8, cs1, i9, false, i10, os1);
    // Second field, decoded with reverse false; it pairs with the second setField in read.
    parcel.writeString((String) InjectionUtil.getField(Object.class, Platform.class, platform, ((String) os1[0]).intern()));
  }

  public Platform getPlatform()
  {
    int i = 2 % 2;
    int state = flowState;
    int i1 = state + 63;
    flowStateNext = i1 % 128;
    int i2 = i1 % 2;
    Platform platform = this.platform$$0;
    if (i2 == 0)
    {
      int i3 = 68 / 0;
    }
    state += 23;
    flowStateNext = state % 128;
    if (state % 2 == 0)
    {
      int i3 = 16 / 0;
    }
    return platform;
  }

  public static Platform read(Parcel parcel, IdentityCollection collection)
  {
    int i = 2 % 2;
    int i1 = flowState + 105;
    flowStateNext = i1 % 128;
    int i2 = i1 % 2;
    // The leading int is the identity key that write put first.
    int readInt = parcel.readInt();
    if (collection.containsKey(readInt))
    {
      int i3 = flowState + 77;
      flowStateNext = i3 % 128;
      int i4 = i3 % 2;
      // A key that is known but still reserved belongs to an object that an outer read is still
      // building; a ParcelerRuntimeException with a decoded message is thrown instead of returning
      // it.
      if (!collection.isReserved(readInt))
      {
        // A finished earlier object is returned as is, so references that were shared before
        // writing stay shared after reading.
        return (Platform) collection.get(readInt);
      }
      int i5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 142;
      char[] cs = {};
      long uptimeMillis = SystemClock.uptimeMillis();
      int i6 = 170 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
      int i7 = Color.rgb(0, 0, 0) + 16777387;
      Object[] os = new Object[1];
      decodeString(i5, cs, i6, true, i7, os);
      String message = ((String) os[0]).intern();
      throw new ParcelerRuntimeException(message);
    }
    // The empty instance fills a reservation before its fields are read; it is stored under the
    // parcel's key only after both fields are set.
    int reservation = collection.reserve();
    Platform platform = new Platform();
    collection.put(reservation, platform);
    int i4 = 12 - ExpandableListView.getPackedPositionType(0L);
    char[] cs = {};
    int i5 = 22 - MotionEvent.axisFromString("");
    int i6 = -16777035 - Color.rgb(0, 0, 0);
    Object[] os = new Object[1];
    decodeString(i4, cs, i5, true, i6, os);
    // The fields are read in the order write wrote them, and swapping either side would put each
    // string into the other field.
    InjectionUtil.setField(Platform.class, platform, ((String) os[0]).intern(), parcel.readString());
    int i7 = 8 - (ViewConfiguration.getPressedStateDuration() >> 16);
    char[] cs1 = {};
    int i8 = 12 - TextUtils.getOffsetAfter("", 0);
    int i9 = ExpandableListView.getPackedPositionType(0L) + 181;
    Object[] os1 = new Object[1];
    decodeString(i7, cs1, i8, false, i9, os1);
    InjectionUtil.setField(Platform.class, platform, ((String) os1[0]).intern(), parcel.readString());
    // Lets later occurrences of the same key in this parcel resolve to this instance.
    collection.put(readInt, platform);
    return platform;
  }

  // Decodes an obfuscated string into result[0]; per-character steps run through reflectively resolved helpers.
  private static void decodeString(int shift, char[] encoded, int length, boolean reverse, int offset, Object[] result)
  {
    try
    {
      int i3 = 2 % 2;
      DecodeState cursor = new DecodeState();
      // Output buffer; each slot holds the offset character until the per-character step replaces
      // it.
      char[] chars = new char[length];
      cursor.index = 0;
      Throwable e;
      decode: while (true)
      {
        if (cursor.index >= length)
        {
          // Rotates left by shift, and shift must not exceed length or arraycopy throws. With
          // length 5 and shift 2, "abcde" becomes "cdeab".
          if (shift > 0)
          {
            int i4 = decodeFlowState + 125;
            decodeFlowStateNext = i4 % 128;
            int i5 = i4 % 2;
            cursor.shift = shift;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
            System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
          }
          if (reverse)
          {
            // Reverses the buffer; for example, "cdeab" becomes "baedc".
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length)
            {
              reversed[cursor.index] = chars[length - cursor.index - 1];
              try
              {
                Object[] args = {cursor, cursor};
                // The helper is first looked up by a numeric key, and if that yields null it is
                // resolved from the other arguments and a buildName result. Nothing else in this
                // loop changes cursor.index, so the loop relies on this call to move it on.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                if (method == null)
                {
                  int i4 = 33 - KeyEvent.getDeadChar(0, 0);
                  int i5 = 2064 - Color.alpha(0);
                  char c = (char) (20751 - View.resolveSize(0, 0));
                  byte b = (byte) (nameSeed & 5);
                  byte b1 = (byte) -b;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, -108810886, false,
                      buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              }
              catch (Throwable e1)
              {
                // A failing helper ends decoding, and its cause, if any, is rethrown below.
                e = e1;
                break decode;
              }
            }
            chars = reversed;
          }
          result[0] = new String(chars);
          return;
        }
        int i4 = decodeFlowStateNext + 17;
        decodeFlowState = i4 % 128;
        int i5 = i4 % 2;
        // Each encoded char is shifted by offset, then transformed together with decodeKey by the
        // resolved method, whose Character result replaces the slot.
        cursor.current = encoded[cursor.index];
        chars[cursor.index] = (char) (offset + cursor.current);
        int index = cursor.index;
        char c = chars[index];
        int key = decodeKey;
        char charValue;
        try
        {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) c;
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
          if (method == null)
          {
            int i7 = 68 - TextUtils.getCapsMode("", 0, 0);
            int i8 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1150;
            char c1 = (char) (TextUtils.indexOf("", "", 0, 0) + 41096);
            byte b = (byte) 0;
            byte b1 = (byte) (b - 1);
            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, -107704919, false,
                buildName(b, b1, (byte) (b1 + 1)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        }
        catch (Throwable e1)
        {
          e = e1;
          break;
        }
        chars[index] = charValue;
        try
        {
          Object[] args = {cursor, cursor};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
          if (method == null)
          {
            int i7 = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int i8 = 2063 - TextUtils.lastIndexOf("", '0', 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            char c1 = (char) (20752 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            byte b = (byte) (nameSeed & 5);
            byte b1 = (byte) -b;
            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, -108810886, false,
                buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // The loop continues only after the advance step succeeds; on failure control falls to
          // the break with e set.
          continue;
        }
        catch (Throwable e1)
        {
          e = e1;
        }
        break;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so unwrapping the
      // cause rethrows the helper's own exception.
      Throwable cause = e.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw e;
    }
    catch (Throwable thrown)
    {
      // Lets checked throwables escape without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  static void initDecodeKey()
  {
    decodeKey = 1474948354;
  }

  @Override
  public int describeContents()
  {
    // Reports no special contents by returning 0 when it returns normally.
    int i = 2 % 2;
    int i1 = flowState + 39;
    int i2 = flowStateNext = i1 % 128;
    int i3 = i1 % 2;
    int i4 = i2 + 39;
    flowState = i4 % 128;
    if (i4 % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return 0;
  }

  // Builds a reflective lookup name from the byte table.
  private static String buildName(int start, short position, byte count)
  {
    // Emits 1 − 4·count bytes: the first is start·2 + 112, and each later one adds the next table
    // entry, starting at index position + 5. The String(byte[], int) constructor makes each byte a
    // char with high byte 0.
    byte[] bs = nameBytes;
    int i1 = position + 4;
    int i2 = start * 2 + 112;
    int i3 = count * 4;
    byte[] bs1 = new byte[1 - i3];
    int i4 = 0 - i3;
    int i5;
    if (bs == null)
    {
      i5 = 0;
      i2 = i4 + i2;
    }
    else
    {
      i5 = 0;
    }
    while (true)
    {
      i1++;
      bs1[i5] = (byte) i2;
      if (i5 == i4)
      {
        return new String(bs1, 0);
      }
      i5++;
      i2 += bs[i1];
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    // Generic erasure means this cast is never checked at run time, so any Throwable is thrown
    // unchanged.
    throw (T) thrown;
  }
}
