/*
 * Copies a ProfileEligibilityDsdResponse into an Android Parcel and rebuilds it, as the Parcelable
 * wrapper that Parceler expects. Before each object, write puts an integer identity from an
 * IdentityCollection, and read uses that identity to give back an instance it has already built,
 * so a repeated reference is written once. The three string fields are read and set reflectively
 * through InjectionUtil, and each field name is a string that unpack builds at run time. Parcel
 * data is positional, so read must take the fields in the same order that write puts them. unpack
 * depends on table and marker, which the static initializer sets up through initTable, and it
 * rethrows any failure unchecked through sneakyThrow.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.graphics.PointF;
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

import decoding.CipherState;
import decoding.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfileEligibilityDsdResponse$$Parcelable implements Parcelable, ParcelWrapper<ProfileEligibilityDsdResponse> {
  private static final int blobLength;
  /**
   * Byte source that literal walks when it builds names for MethodCache.load; its bytes are taken
   * as successive differences from a starting value.
   */
  private static final byte[] blob = {};
  /**
   * Character grid used by unpack; each entry goes through a reflectively loaded helper before it
   * is indexed, and initTable must fill it first.
   */
  private static char[] table;
  private ProfileEligibilityDsdResponse profileEligibilityDsdResponse;
  /**
   * Android calls this creator to unmarshal; each createFromParcel starts a new
   * IdentityCollection, so identities are shared only within one top-level read.
   */
  public static final Parcelable.Creator<ProfileEligibilityDsdResponse$$Parcelable> CREATOR = new Parcelable.Creator<ProfileEligibilityDsdResponse$$Parcelable>() {
    @Override
    public ProfileEligibilityDsdResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ProfileEligibilityDsdResponse$$Parcelable(ProfileEligibilityDsdResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ProfileEligibilityDsdResponse$$Parcelable[] newArray(int size) {
      return new ProfileEligibilityDsdResponse$$Parcelable[size];
    }
  };
  /**
   * Its helper-mapped value becomes key in unpack, which is both the grid's row width and the
   * modulus for column shifts.
   */
  private static char marker;
  static {
    // Class initialization runs once, and initTable must finish before any write or read reaches
    // unpack, since unpack reads table and marker.
    blobLength = 10;
    initTable();
  }

  /**
   * Stores the reference as given; getParcel hands back the same object.
   */
  public ProfileEligibilityDsdResponse$$Parcelable(ProfileEligibilityDsdResponse response) {
    profileEligibilityDsdResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per top-level write means identities only link references inside
    // this one call.
    write(profileEligibilityDsdResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(ProfileEligibilityDsdResponse response, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written; for one already written, only its identity
    // goes out, and read resolves it from its own map.
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // The identity is assigned and written before any field, so the reader sees it first and can
    // register the new instance under it.
    parcel.writeInt(identityMap.put(response));
    long elapsedRealtime = SystemClock.elapsedRealtime();
    char[] encoded = {};
    Object[] out = new Object[1];
    // The conditional gives -1, 0 or 1 from the sign of the clock value, and unpack leaves the
    // resulting string in out[0].
    unpack(9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 73), encoded, out);
    // The unpacked string is the field name for InjectionUtil.getField; the value is cast to
    // String and written, and writeString accepts null.
    parcel.writeString((String) InjectionUtil.getField(Object.class, ProfileEligibilityDsdResponse.class, response, ((String) out[0]).intern()));
    long uptimeMillis = SystemClock.uptimeMillis();
    encoded = new char[]{};
    out = new Object[1];
    unpack((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13, (byte) (Color.rgb(0, 0, 0) + 16777261), encoded, out);
    // Second field; its position here must match the second setField in read.
    parcel.writeString((String) InjectionUtil.getField(Object.class, ProfileEligibilityDsdResponse.class, response, ((String) out[0]).intern()));
    float length = PointF.length(0.0F, 0.0F);
    encoded = new char[]{};
    out = new Object[1];
    unpack(14 - TextUtils.indexOf("", "", 0), (byte) (32 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), encoded, out);
    // Third and last field; adding a field means adding a matching write here and a matching read
    // in the same position.
    parcel.writeString((String) InjectionUtil.getField(Object.class, ProfileEligibilityDsdResponse.class, response, ((String) out[0]).intern()));
  }

  @Override
  public ProfileEligibilityDsdResponse getParcel() {
    return profileEligibilityDsdResponse;
  }

  public static ProfileEligibilityDsdResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity that is not reserved already has a finished instance, which is returned so
    // shared references stay shared.
    if (identityMap.containsKey(identity)) {
      if (!identityMap.isReserved(identity)) {
        return (ProfileEligibilityDsdResponse) identityMap.get(identity);
      }
      // A reserved identity has no usable object yet, so the read fails with a
      // ParcelerRuntimeException whose message unpack builds.
      char[] encoded = {};
      Object[] out = new Object[1];
      unpack(169 - TextUtils.getOffsetBefore("", 0), (byte) (KeyEvent.keyCodeFromString("") + 6), encoded, out);
      String message = ((String) out[0]).intern();
      throw new ParcelerRuntimeException(message);
    }
    // The reservation is made and filled before the fields are read, so the new instance is
    // registered in the map while its fields are still being set.
    int reservation = identityMap.reserve();
    // Relies on the class's implicit no-arg constructor.
    ProfileEligibilityDsdResponse response = new ProfileEligibilityDsdResponse();
    identityMap.put(reservation, response);
    float complexToFloat = TypedValue.complexToFloat(0);
    char[] encoded = {};
    Object[] out = new Object[1];
    unpack((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8, (byte) (72 - TextUtils.indexOf("", '0', 0, 0)), encoded, out);
    // Fields are set in the same order write produced them; each readString may return null.
    InjectionUtil.setField(ProfileEligibilityDsdResponse.class, response, ((String) out[0]).intern(), parcel.readString());
    long uptimeMillis = SystemClock.uptimeMillis();
    encoded = new char[]{};
    out = new Object[1];
    unpack((KeyEvent.getMaxKeyCode() >> 16) + 14, (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 44), encoded, out);
    InjectionUtil.setField(ProfileEligibilityDsdResponse.class, response, ((String) out[0]).intern(), parcel.readString());
    encoded = new char[]{};
    out = new Object[1];
    unpack((byte) KeyEvent.getModifierMetaStateMask() + 15, (byte) (31 - TextUtils.indexOf("", '0', 0, 0)), encoded, out);
    InjectionUtil.setField(ProfileEligibilityDsdResponse.class, response, ((String) out[0]).intern(), parcel.readString());
    // Registers the instance under the identity read from the parcel so later back-references
    // resolve to it.
    identityMap.put(identity, response);
    return response;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  /**
   * Sets the grid and key source that unpack reads.
   */
  static void initTable() {
    table = new char[]{
    };
    marker = '\ucfcc';
  }

  /**
   * Builds a byte string whose length is 1 - 2*objId. It starts at major*2 + 113 and then
   * subtracts each next blob byte from offset on, with offset starting at 4 - 2*length. With objId
   * 0, the array holds one byte, limit is 0, and the loop returns after the first store without
   * reading data.
   */
  private static String literal(int length, byte objId, byte major) {
    byte[] data = blob;
    int val = major * 2 + 113;
    int offset = 4 - length * 2;
    int doubled = objId * 2;
    byte[] bytes = new byte[1 - doubled];
    int limit = 0 - doubled;
    int i = -1;
    if (data == null) {
      int next = offset;
      next++;
      val = offset + -val;
      offset = next;
    }
    while (true) {
      i++;
      bytes[i] = (byte) val;
      if (i == limit) {
        // The hibyte constructor puts a zero high byte on each byte to make a char.
        return new String(bytes, 0);
      }
      byte step = data[offset];
      offset++;
      // Each later byte is the previous one minus the next data byte, so the blob holds
      // differences rather than values.
      val += -step;
    }
  }

  // Decodes an encoded literal into out[0] using the character grid and reflectively resolved helpers.
  private static void unpack(int length, byte shift, char[] chars, Object[] out) {
    try {
      CipherState state = new CipherState();
      char[] grid = table;
      Throwable failure;
      decode: {
        // Each grid entry is mapped through the helper; any throwable leaves the labeled block and
        // is rethrown after it.
        if (grid != null) {
          int size = grid.length;
          char[] decodedGrid = new char[size];
          for (int index = 0; index < size; index++) {
            char entry = grid[index];
            char value;
            try {
              Object[] args = {(int) entry};
              Object method = MethodCache.lookup(-1302920988);
              // When lookup gives null, load supplies the method, which is invoked as static with
              // a single int argument.
              if (method == null) {
                method = MethodCache.load(40 - (byte) KeyEvent.getModifierMetaStateMask(), 1218 - (android.os.Process.myTid() >> 22), (char) View.MeasureSpec.getSize(0), 1453215924, false, literal(0, (byte) 0, (byte) 0), new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedGrid[index] = value;
          }
          grid = decodedGrid;
        }
        char rawKey = marker;
        char key;
        try {
          Object[] args = {(int) rawKey};
          Object method = MethodCache.lookup(-1302920988);
          if (method == null) {
            method = MethodCache.load(KeyEvent.getDeadChar(0, 0) + 41, ExpandableListView.getPackedPositionGroup(0L) + 1218, (char) Color.alpha(0), 1453215924, false, literal(0, (byte) 0, (byte) 0), new Class[]{int.class});
          }
          key = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // An odd length leaves a last char with no partner, which is decoded alone by subtracting
        // shift. For example, length 9 gives pairLength 8 and result[8] = chars[8] - shift.
        char[] result = new char[length];
        int pairLength;
        if (length % 2 != 0) {
          pairLength = length - 1;
          result[pairLength] = (char) (chars[pairLength] - shift);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          state.index = 0;
          while (state.index < pairLength) {
            state.first = chars[state.index];
            state.second = chars[state.index + 1];
            // An identical pair takes no grid lookup, and both chars only drop by shift.
            if (state.first == state.second) {
              result[state.index] = (char) (state.first - shift);
              result[state.index + 1] = (char) (state.second - shift);
            } else {
              int column;
              try {
                Object[] args = {state, state, (int) key, state, state, (int) key, state, state, (int) key, state, state, (int) key, state};
                Object method = MethodCache.lookup(655524774);
                if (method == null) {
                  method = MethodCache.load(22 - TextUtils.indexOf("", '0', 0, 0), (android.os.Process.myTid() >> 22) + 1926, (char) (KeyEvent.getDeadChar(0, 0) + 4345), -1009003530, false, literal(0, (byte) 0, (byte) 3), new Class[]{
                          Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              // When the pair shares a column, the helper returns firstIndex and the second index
              // comes from secondRow and secondColumn directly.
              if (column == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = {state, state, (int) key, (int) key, state, state, (int) key, (int) key, state, (int) key, state};
                  Object method = MethodCache.lookup(41266691);
                  if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = MethodCache.load((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 68, 1151 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (41097 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), -423821741, false, literal(0, (byte) 0, (byte) blob.length), new Class[]{
                            Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                int secondIndex = state.secondRow * key + state.secondColumn;
                result[state.index] = grid[firstIndex];
                result[state.index + 1] = grid[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // In the same row, each column moves one left with wraparound. With key 5, column
                // 0 becomes (0 + 4) % 5 = 4.
                state.firstColumn = (state.firstColumn + key - 1) % key;
                state.secondColumn = (state.secondColumn + key - 1) % key;
                int firstIndex = state.firstRow * key + state.firstColumn;
                int secondIndex = state.secondRow * key + state.secondColumn;
                result[state.index] = grid[firstIndex];
                result[state.index + 1] = grid[secondIndex];
              } else {
                // Otherwise the two chars swap columns. With key 5, first (1,2) and second (3,0)
                // give indices 1*5+0 = 5 and 3*5+2 = 17.
                int firstIndex = state.firstRow * key + state.secondColumn;
                int secondIndex = state.secondRow * key + state.firstColumn;
                result[state.index] = grid[firstIndex];
                result[state.index + 1] = grid[secondIndex];
              }
            }
            state.index += 2;
          }
        }
        // Every char is XORed with the same mask after the pair step, including an odd trailing
        // char.
        for (int i = 0; i < length; i++) {
          result[i] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // rethrown when present to surface the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause. The
   * RuntimeException return type lets callers write throw sneakyThrow(e), though the method itself
   * always throws.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
