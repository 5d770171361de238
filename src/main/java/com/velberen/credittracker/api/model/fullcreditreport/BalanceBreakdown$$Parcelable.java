/*
 * Wraps a BalanceBreakdown so it can travel through an Android Parcel, writing and reading its two
 * string fields by reflection through InjectionUtil. write and read share an IdentityCollection.
 * The first time an object appears it gets a new integer key, written ahead of its fields. Later
 * appearances write only that key, so read can return the same instance. The field names used for
 * reflection are built at runtime by decrypt, which expands packed ints into chars through a keyed
 * 16-round block routine whose helper methods are fetched by
 * MediaBrowserCompat.CoroutineDebuggingKt and called by reflection.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BalanceBreakdown$$Parcelable
    implements Parcelable, ParcelWrapper
{
  /**
   * The wrapped instance stored by the constructor; getParcel returns it and writeToParcel
   * serializes it.
   */
  private BalanceBreakdown balanceBreakdown$$0;
  /**
   * Source bytes for decodeString, read from index start * 2 + 4 onward; each byte is subtracted
   * from a running value.
   */
  private static final byte[] encodedBytes = {};
  /**
   * Key words set by initKeys. decrypt passes each one through a reflectively fetched int-to-int
   * method before using the results as its round schedule.
   */
  private static int[] intKeys;
  private static final int encodedLength = 206;
  /**
   * Counters advanced inside decrypt; each step is kept modulo 128 and only its parity picks a
   * branch.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Shared by all instances and by both static blocks; every method adds a constant to one of
   * these and stores the sum modulo 128 in the other.
   */
  private static int stateA = 0;
  private static int stateB = 1;

  static {
    // Keys have to be in place before any decrypt call, so this block runs first in textual order,
    // ahead of CREATOR and the closing static block.
    initKeys();
  }

  public BalanceBreakdown$$Parcelable(BalanceBreakdown breakdown)
  {
    this.balanceBreakdown$$0 = breakdown;
  }

  @Override
  public Object getParcel()
  {
    int unused = 2 % 2;
    int step = stateB + 37;
    stateA = step % 128;
    int parity = step % 2;
    // Returns the same object getBalanceBreakdown gives, which meets the ParcelWrapper contract.
    BalanceBreakdown breakdown = getBalanceBreakdown();
    int step2 = stateB + 43;
    stateA = step2 % 128;
    if (step2 % 2 != 0) {
      throw null;
    }
    return breakdown;
  }

  public BalanceBreakdown getBalanceBreakdown() {
    int unused = 2 % 2;
    int step = stateA + 1;
    int next = step % 128;
    stateB = next;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    BalanceBreakdown breakdown = this.balanceBreakdown$$0;
    next += 7;
    stateA = next % 128;
    if (next % 2 != 0) {
      int trap = 68 / 0;
    }
    return breakdown;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    int unused = 2 % 2;
    // Uses a fresh IdentityCollection for each top-level write, so keys restart for each parcel;
    // createWrapper likewise reads with a fresh map.
    write(this.balanceBreakdown$$0, parcel, flags, new IdentityCollection());
    int step = stateB + 83;
    stateA = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Writes either an existing identity key on its own, or a new key followed by the two string
   * fields in a fixed order that read must mirror.
   */
  public static void write(BalanceBreakdown breakdown, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int unused = 2 % 2;
    int step = stateA + 81;
    stateB = step % 128;
    if (step % 2 == 0) {
      identityMap.getKey(breakdown);
      ((Object) null).hashCode();
      throw null;
    }
    // The code treats -1 as not yet written. Any other key means this instance is already in the
    // parcel, so only the key goes out and read resolves it from its map.
    int identity = identityMap.getKey(breakdown);
    if (identity != -1) {
      int step2 = stateA + 107;
      stateB = step2 % 128;
      if (step2 % 2 == 0) {
        parcel.writeInt(identity);
        int trap = 68 / 0;
        return;
      }
      parcel.writeInt(identity);
      return;
    }

    // put registers the object and returns its new key, which is written before the fields so read
    // sees it first.
    parcel.writeInt(identityMap.put(breakdown));
    // combineMeasuredStates(0, 0) is 0, so 14 chars of decrypt output form the first field name.
    int length = View.combineMeasuredStates(0, 0) + 14;
    int[] data = {};
    Object[] result = new Object[1];
    decrypt(length, data, result);
    parcel.writeString((String) InjectionUtil.getField(Object.class, BalanceBreakdown.class, breakdown,
        ((String) result[0]).intern()));
    // getSize(0) is 0, giving 18 chars for the second name. This writeString must follow the first
    // because read consumes the strings in the same order.
    int length2 = 18 - View.MeasureSpec.getSize(0);
    int[] data2 = {};
    Object[] result2 = new Object[1];
    decrypt(length2, data2, result2);
    parcel.writeString((String) InjectionUtil.getField(Object.class, BalanceBreakdown.class, breakdown,
        ((String) result2[0]).intern()));
    int step3 = stateB + 111;
    stateA = step3 % 128;
    int parity = step3 % 2;
  }

  @Override
  public int describeContents()
  {
    int unused = 2 % 2;
    int step = stateA + 99;
    int next = stateB = step % 128;
    int parity = step % 2;
    int step2 = next + 65;
    stateA = step2 % 128;
    if (step2 % 2 != 0) {
      throw null;
    }
    // Reports no special contents such as file descriptors.
    return 0;
  }

  /**
   * Reads the identity key first. A known key returns the instance already built; an unknown key
   * creates a new BalanceBreakdown and fills both fields in the order write used.
   */
  public static BalanceBreakdown read(Parcel parcel, IdentityCollection identityMap)
  {
    int unused = 2 % 2;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      int step = stateA + 7;
      stateB = step % 128;
      int parity = step % 2;
      // A key still marked reserved has no finished instance to hand back, so a
      // ParcelerRuntimeException is thrown instead.
      if (!identityMap.isReserved(identity)) {
        return (BalanceBreakdown) identityMap.get(identity);
      }
      // For any timeout below 65536 ms the shift by 16 yields 0, leaving 169 as the message
      // length.
      int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 169;
      int[] data = {};
      Object[] result = new Object[1];
      decrypt(length, data, result);
      String message = ((String) result[0]).intern();
      throw new ParcelerRuntimeException(message);
    }
    // A slot is reserved before the fields are read, and the new object is stored under it at
    // once.
    int reservation = identityMap.reserve();

    BalanceBreakdown breakdown = new BalanceBreakdown();
    identityMap.put(reservation, breakdown);
    // Any velocity below 65536 shifts to 0, so the length is 14, the same as write used for the
    // first name.
    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14;
    int[] data = {};
    Object[] result = new Object[1];
    decrypt(length, data, result);
    InjectionUtil.setField(BalanceBreakdown.class, breakdown, ((String) result[0]).intern(), parcel.readString());
    // Key codes below 65536 shift to 0, giving 18 to match the second name in write.
    int length2 = (KeyEvent.getMaxKeyCode() >> 16) + 18;
    int[] data2 = {};
    Object[] result2 = new Object[1];
    decrypt(length2, data2, result2);
    InjectionUtil.setField(BalanceBreakdown.class, breakdown, ((String) result2[0]).intern(), parcel.readString());
    // Maps the key read from the parcel to this instance, so a later occurrence of that key in the
    // same parcel returns this object.
    identityMap.put(identity, breakdown);
    int step = stateB + 7;
    stateA = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return breakdown;
  }

  // Decrypts the packed characters in data and stores the first length of them as a String in result[0].
  private static void decrypt(int length, int[] data, Object[] result) {
    try {
      int unused = 2 % 2;
      ICustomTabsServiceStub state = new ICustomTabsServiceStub();
      char[] block = new char[4];
      // Two chars are produced per input int. The length passed in must not exceed out.length, or
      // the String constructor at the end throws.
      char[] out = new char[data.length * 2];
      int[] keys = intKeys;
      Throwable error;
      failed: {
        // When keys exist, each one is replaced by an int from a method looked up by id. If the
        // lookup returns null, a second overload builds the method from numeric arguments and a
        // decodeString name.
        if (keys != null) {
          int step = counterB + 95;
          counterA = step % 128;
          int keyCount;
          int[] mapped;
          int index;
          if (step % 2 != 0) {
            keyCount = keys.length;
            mapped = new int[keyCount];
            index = 1;
          } else {
            keyCount = keys.length;
            mapped = new int[keyCount];
            index = 0;
          }
          for (; index < keyCount; index++) {
            int key = keys[index];
            int value;
            try {
              Object[] args = {key};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                int first = View.MeasureSpec.getMode(0) + 15;
                int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 597;
                char third = (char) (54782 - Color.alpha(0));
                byte zero = (byte) 0;
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1512481468, false,
                    decodeString(zero, (byte) (zero | 6), zero), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Jumps straight to the shared handler after the loops, which rethrows the
              // underlying cause.
              error = e;
              break failed;
            }
            mapped[index] = value;
          }
          keys = mapped;
        }
        // schedule takes its size from the first mapped keys but its contents from a second
        // mapping of intKeys, copied in below.
        int keyLength = keys.length;
        int[] schedule = new int[keyLength];
        int[] sourceKeys = intKeys;
        if (sourceKeys != null) {
          int step = counterA + 37;
          counterB = step % 128;
          int keyCount;
          int[] mapped;
          if (step % 2 == 0) {
            keyCount = sourceKeys.length;
            mapped = new int[keyCount];
          } else {
            keyCount = sourceKeys.length;
            mapped = new int[keyCount];
          }
          for (int index = 0; index < keyCount; index++) {
            int step2 = counterB + 55;
            counterA = step2 % 128;
            int parity = step2 % 2;
            int key = sourceKeys[index];
            int value;
            try {
              Object[] args = {key};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                int first = 15 - Color.blue(0);
                int second = View.resolveSizeAndState(0, 0, 0) + 597;
                char third = (char) (54782 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                byte zero = (byte) 0;
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1512481468, false,
                    decodeString(zero, (byte) (zero | 6), zero), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            mapped[index] = value;
          }
          sourceKeys = mapped;
        }
        // The block loop reads schedule[0] through schedule[17], so at least 18 keys are needed.
        System.arraycopy(sourceKeys, 0, schedule, 0, keyLength);
        state.ICustomTabsCallback = 0;
        while (true) {
          // Each pass reads data[i] and data[i+1] and fills out[2i] through out[2i+3]. The index i
          // is held in state and advances only through the reflective call at the end of the pass.
          if (state.ICustomTabsCallback < data.length) {
            block[0] = (char) (data[state.ICustomTabsCallback] >> 16);
            block[1] = (char) data[state.ICustomTabsCallback];
            block[2] = (char) (data[state.ICustomTabsCallback + 1] >> 16);
            block[3] = (char) data[state.ICustomTabsCallback + 1];
            // Joins two 16-bit chars into one 32-bit half; for example chars 0x0001 and 0x0002
            // give 0x00010002.
            state.ArtificialStackFrames = (block[0] << 16) + block[1];
            state.a = (block[2] << 16) + block[3];
            ICustomTabsServiceStub.ICustomTabsCallback(schedule);
            // Sixteen rounds: the left half is XORed with a round key and mixed, a reflective call
            // returns the new value, then the old right half becomes the left and the new value
            // becomes the right.
            for (int round = 0; round < 16; round++) {
              state.ArtificialStackFrames ^= schedule[round];
              int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                if (method == null) {
                  int first = View.resolveSizeAndState(0, 0, 0) + 29;
                  int second = View.resolveSize(0, 0) + 1754;
                  char third = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 240249545, false,
                      decodeString(zero, one, (byte) (one - 1)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown when
                // present to surface the real error.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              state.ArtificialStackFrames = state.a;
              state.a = value;
            }
            // Undoes the last round's swap, then XORs the halves with schedule[16] and
            // schedule[17].
            int swap = state.ArtificialStackFrames;
            state.ArtificialStackFrames = state.a;
            state.a = swap;
            state.a ^= schedule[16];
            state.ArtificialStackFrames ^= schedule[17];
            int left = state.ArtificialStackFrames;
            int right = state.a;
            block[0] = (char) (state.ArtificialStackFrames >>> 16);
            block[1] = (char) state.ArtificialStackFrames;
            block[2] = (char) (state.a >>> 16);
            block[3] = (char) state.a;
            ICustomTabsServiceStub.ICustomTabsCallback(schedule);
            out[state.ICustomTabsCallback * 2] = block[0];
            out[state.ICustomTabsCallback * 2 + 1] = block[1];
            out[state.ICustomTabsCallback * 2 + 2] = block[2];
            out[state.ICustomTabsCallback * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
              if (method == null) {
                int first = 24 - ExpandableListView.getPackedPositionType(0L);
                int second = 962 - AndroidCharacter.getMirror('0');
                char third = (char) (View.MeasureSpec.getMode(0) + 51742);
                byte zero = (byte) 0;
                byte copy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1629930826, false,
                    decodeString(zero, copy, (byte) copy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          // Only the first length chars become the result; any further chars in out are dropped.
          result[0] = new String(out, 0, length);
          return;
        }
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Passes checked throwables through rethrow, so they can leave this method without a throws
      // clause or a wrapper.
      throw rethrow(undeclared);
    }
  }

  static void initKeys() {
    intKeys = new int[] {  };
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked, so the original throwable propagates unchanged. The
    // RuntimeException return type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }

  // Builds a reflective member name by running a subtractive walk over encodedBytes.
  private static String decodeString(int start, byte base, short count) {
    // Output length is count * 3 + 1, so count 1 yields four bytes. The first byte is 116 - base;
    // each later one subtracts the next source byte from the running value.
    int offset = start * 2 + 4;
    byte[] source = encodedBytes;
    int value = 116 - base;
    int length = count * 3 + 1;
    byte[] out = new byte[length];
    decode: {
      int delta;
      int pos;
      if (source == null) {
        delta = length;
        pos = 0;
      } else {
        int index = 0;
        pos = index + 1;
        out[index] = (byte) value;
        if (pos == length) {
          break decode;
        }
        delta = source[offset];
      }
      while (true) {
        value += -delta;
        offset++;
        int index = pos;
        pos = index + 1;
        out[index] = (byte) value;
        if (pos == length) {
          break;
        }
        delta = source[offset];
      }
    }
    // The hibyte form of the String constructor makes each byte the low eight bits of a char with
    // a zero high byte.
    return new String(out, 0);
  }

  /**
   * Android's Parcelable contract finds this static field by name to rebuild wrappers from a
   * parcel and to allocate typed arrays.
   */
  public static final Parcelable.Creator<BalanceBreakdown$$Parcelable> CREATOR = new Parcelable.Creator()
  {
    // Counters for the creator, kept apart from the outer class's counters but stepped the same
    // way, modulo 128.
    private static int creatorStateA = 1;
    private static int creatorStateB;

    @Override
    public Object createFromParcel(Parcel parcel)
    {
      int unused = 2 % 2;
      int current = creatorStateB;
      int sum = (current & 0x3a) + (current | 0x3a);
      // (x & 0x3a) + (x | 0x3a) equals x + 58, and ~s + 2s equals s - 1, so the step is x + 57.
      int step = ~sum + (sum << 1);
      creatorStateA = step % 128;
      int parity = step % 2;
      BalanceBreakdown$$Parcelable wrapper = createWrapper(parcel);
      if (parity == 0) {
        int trap = 68 / 0;
      }
      return wrapper;
    }

    @Override
    public Object[] newArray(int size)
    {
      int unused = 2 % 2;
      int step = creatorStateB + 69;
      creatorStateA = step % 128;
      int parity = step % 2;
      BalanceBreakdown$$Parcelable[] wrappers = newWrapperArray(size);
      int step2 = creatorStateB + 93;
      creatorStateA = step2 % 128;
      int parity2 = step2 % 2;
      return wrappers;
    }

    public BalanceBreakdown$$Parcelable createWrapper(Parcel parcel)
    {
      int unused = 2 % 2;
      // Reads with a new IdentityCollection so identity keys in this parcel are numbered on their
      // own.
      BalanceBreakdown$$Parcelable wrapper = new BalanceBreakdown$$Parcelable(BalanceBreakdown$$Parcelable.read(parcel,
          new IdentityCollection()));
      int current = creatorStateB;
      int low = current & 0x59;
      int high = current ^ 0x59 | low;
      // Works out to current + 89: the two terms reduce to (x & 0x59) and (x | 0x59), and their
      // sum is x + 0x59.
      int step = (low & high) + (high | low);
      creatorStateA = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return wrapper;
    }

    public BalanceBreakdown$$Parcelable[] newWrapperArray(int size) {
      int unused = 2 % 2;
      int current = creatorStateA;
      // Equals current + 43; step2 below equals current + 100 - 1, that is current + 99.
      int step = (current & 0x2b) + (current | 0x2b);
      creatorStateB = step % 128;
      int parity = step % 2;
      // Allocates an array of null slots of the requested size, as Parcelable.Creator.newArray
      // requires.
      BalanceBreakdown$$Parcelable[] wrappers = new BalanceBreakdown$$Parcelable[size];
      int step2 = (current & 0x64) + (current | 0x64) - 1;
      creatorStateB = step2 % 128;
      if (step2 % 2 != 0) {
        throw null;
      }
      return wrappers;
    }
  };

  static {
    // With stateA still at 0 this sets stateB to 103, whose odd parity skips the branch.
    int step = stateA + 103;
    stateB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }
}
