/*
 * Wraps an AccountsBalancesItem so Android can pass it through a Parcel, with Parceler's identity
 * tracking so that an item written twice in one pass is stored once and comes back as the same
 * instance. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand off to the static write and read methods. Those two must keep the same field order: two
 * strings, an int flag, a string, then title. The field names for the reflective reads and writes
 * are built at run time by decodeString, from char data and key chars that the static block sets
 * up. Every method also steps static counters that all instances share.
 */
package com.velberen.credittracker.fcr.data.account;

import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountsBalancesItem$$Parcelable implements Parcelable, ParcelWrapper
{
  /**
   * buildName reads deltas from this array only when the requested length is above 0. Every call
   * shown asks for length 0, so no element is read.
   */
  private static final byte[] NAME_DELTAS = {};
  private static final int NAME_BASE;
  /**
   * decodeString steps decodeCounter and decodeParity on each pair and each round and reduces them
   * modulo 128, so they stay within 0 to 127. They hold no decoded data.
   */
  private static int decodeCounter;
  private static int decodeParity;
  /**
   * Instance and static methods step flowCounter and flowParity the same way. Because they are
   * static, every wrapper and thread shares them, and they hold no item data.
   */
  private static int flowCounter;
  private static int flowParity;
  /**
   * It is assigned after initChars, so the key chars exist before any field name is decoded.
   */
  public static final Parcelable.Creator<AccountsBalancesItem$$Parcelable> CREATOR;
  /**
   * This is the item that getParcel returns and that writeToParcel writes.
   */
  private AccountsBalancesItem accountsBalancesItem$$0;

  static
  {
    NAME_BASE = 93;
    decodeCounter = 0;
    decodeParity = 1;
    flowCounter = 0;
    flowParity = 1;
    // This must run before any decodeString call, because every round reads the four key chars it
    // sets.
    initChars();
    CREATOR = new Parcelable.Creator()
    {
      private static int creatorParity = 1;
      private static int creatorCounter;

      // Routes to array creation or parcel reading depending on the mixed keys
      public static Object dispatch(Object[] args, int first, int second, int third)
      {
        int notFirst = ~first;
        int notSecond = ~second;
        int notThird = ~third;
        // Bit by bit, the expression reduces to first + second, and the terms with third cancel
        // out. The create keys give -2090797935 + 2090797936 = 1, so createFromArgs runs. The
        // array keys give 1738009081 + -1738009081 = 0, so newArrayFromArgs runs.
        return first * -209 + second * -209 + ~(notFirst | notSecond) * 210 + (~(notSecond | notThird) | ~(notFirst | third)) * 210
            + (~(first | notSecond | third) | ~(second | (notFirst | notThird))) * 210 != 1 ? newArrayFromArgs(args) : createFromArgs(args);
      }

      @Override
      public Object createFromParcel(Parcel parcel)
      {
        int zero = 2 % 2;
        int next = creatorParity + 123;
        creatorCounter = next % 128;
        if (next % 2 != 0)
        {
          AccountsBalancesItem$$Parcelable parcelable = (AccountsBalancesItem$$Parcelable) dispatch(new Object[]{parcel},
              -2090797935, 2090797936, (int) System.currentTimeMillis());
          throw null;
        }
        // The create keys sum to 1, so dispatch reads a new wrapper from the parcel. The current
        // time passed as the third key does not change the route.
        AccountsBalancesItem$$Parcelable parcelable = (AccountsBalancesItem$$Parcelable) dispatch(new Object[]{parcel},
            -2090797935, 2090797936, (int) System.currentTimeMillis());
        int sum = creatorParity + 50;
        // ~sum + (sum << 1) equals sum - 1, so creatorCounter becomes (creatorParity + 49) % 128.
        int after = ~sum + (sum << 1);
        creatorCounter = after % 128;
        int afterParity = after % 2;
        return parcelable;
      }

      @Override
      public Object[] newArray(int size)
      {
        int zero = 2 % 2;
        int current = creatorCounter;
        // (c ^ 0x3f) + ((c & 0x3f) << 1) equals c + 63. For c = 0 it gives 63.
        int next = (current ^ 0x3f) + ((current & 0x3f) << 1);
        creatorParity = next % 128;
        if (next % 2 == 0)
        {
          AccountsBalancesItem$$Parcelable[] parcelables = (AccountsBalancesItem$$Parcelable[]) dispatch(new Object[]{Integer.valueOf(size)},
              1738009081, -1738009081, size);
          ((Object) null).hashCode();
          throw null;
        }
        // The array keys sum to 0, so dispatch builds an array of the given size. A negative size
        // throws NegativeArraySizeException.
        return (AccountsBalancesItem$$Parcelable[]) dispatch(new Object[]{Integer.valueOf(size)}, 1738009081, -1738009081,
            size);
      }

      private static Object createFromArgs(Object[] args)
      {
        Parcel parcel = (Parcel) args[0];
        int zero = 2 % 2;
        // Each top-level read gets its own IdentityCollection, so identity keys are shared only
        // within one read of one item graph.
        AccountsBalancesItem$$Parcelable parcelable = new AccountsBalancesItem$$Parcelable(AccountsBalancesItem$$Parcelable.read(parcel,
            new IdentityCollection()));
        int current = creatorCounter;
        int shared = current & 0x67;
        int next = shared + (current ^ 0x67 | shared);
        creatorParity = next % 128;
        if (next % 2 == 0)
        {
          throw null;
        }
        return parcelable;
      }

      private static Object newArrayFromArgs(Object[] args)
      {
        int size = ((Number) args[0]).intValue();
        int zero = 2 % 2;
        int current = creatorParity;
        int next = (current & 0x2f) + (current | 0x2f);
        creatorCounter = next % 128;
        int parity = next % 2;
        // Every slot starts as null, which is what newArray has to return.
        AccountsBalancesItem$$Parcelable[] parcelables = new AccountsBalancesItem$$Parcelable[size];
        int toggled = current & ~0x25 | ~current & 0x25;
        int carry = (current & 0x25) << 1;
        int after = (toggled & carry) + (carry | toggled);
        creatorCounter = after % 128;
        int afterParity = after % 2;
        return parcelables;
      }

      // newTypedArray and createTyped route through dispatch with the same keys as newArray and
      // createFromParcel.
      private static AccountsBalancesItem$$Parcelable[] newTypedArray(int size)
      {
        return (AccountsBalancesItem$$Parcelable[]) dispatch(new Object[]{Integer.valueOf(size)}, 1738009081, -1738009081,
            size);
      }

      private static AccountsBalancesItem$$Parcelable createTyped(Parcel parcel)
      {
        return (AccountsBalancesItem$$Parcelable) dispatch(new Object[]{parcel}, -2090797935, 2090797936,
            (int) System.currentTimeMillis());
      }
    };
    int next = flowCounter + 99;
    flowParity = next % 128;
    int parity = next % 2;
  }

  /**
   * Only the reference is stored, with no copy made, so later changes to the item show up when it
   * is written.
   */
  public AccountsBalancesItem$$Parcelable(AccountsBalancesItem accountsBalancesItem$$2)
  {
    this.accountsBalancesItem$$0 = accountsBalancesItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    int zero = 2 % 2;
    // A fresh IdentityCollection keeps identity keys local to this one parcel write.
    write(this.accountsBalancesItem$$0, parcel$$0, flags, new IdentityCollection());
    int next = flowCounter + 45;
    flowParity = next % 128;
    int parity = next % 2;
  }

  public static void write(AccountsBalancesItem accountsBalancesItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0)
  {
    int zero = 2 % 2;
    // getKey returns -1 for an item not yet written in this pass. Any other value means the item
    // is already in the parcel, so only its key is written, and read resolves that key back to the
    // same instance.
    int identity$$2 = identityCollection$$0.getKey(accountsBalancesItem$$1);
    if (identity$$2 != -1)
    {
      parcel$$1.writeInt(identity$$2);
      int next = flowCounter + 89;
      flowParity = next % 128;
      if (next % 2 == 0)
      {
        ((Object) null).hashCode();
        throw null;
      }
      return;
    }
    // put assigns a new key, and that key goes into the parcel before the fields. This lets read
    // register the instance before it reads them.
    parcel$$1.writeInt(identityCollection$$0.put(accountsBalancesItem$$1));
    // Each name length is a constant shifted by the sign of a platform value. decodeString keeps
    // that many decoded chars as the field name passed to InjectionUtil.
    int firstLength = 16 - TextUtils.indexOf("", "", 0, 0);
    char[] firstChars = {};
    Object[] firstName = new Object[1];
    decodeString(firstLength, firstChars, firstName);
    // InjectionUtil reads the private field by name straight from the item, without going through
    // its getters.
    parcel$$1.writeString((String) InjectionUtil.getField(String.class, AccountsBalancesItem.class, accountsBalancesItem$$1,
        ((String) firstName[0]).intern()));
    int secondLength = 6 - TextUtils.indexOf("", "", 0);
    char[] secondChars = {};
    Object[] secondName = new Object[1];
    decodeString(secondLength, secondChars, secondName);
    parcel$$1.writeString((String) InjectionUtil.getField(String.class, AccountsBalancesItem.class, accountsBalancesItem$$1,
        ((String) secondName[0]).intern()));
    float minVolume = AudioTrack.getMinVolume();
    int thirdLength = 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    char[] thirdChars = {};
    Object[] thirdName = new Object[1];
    decodeString(thirdLength, thirdChars, thirdName);
    // The Boolean is written as 1 for true and 0 for false, to match read, which treats only 1 as
    // true.
    parcel$$1.writeInt(((Boolean) InjectionUtil.getField(Boolean.class, AccountsBalancesItem.class, accountsBalancesItem$$1,
        ((String) thirdName[0]).intern())).booleanValue() ? 1 : 0);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int fourthLength = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    char[] fourthChars = {};
    Object[] fourthName = new Object[1];
    decodeString(fourthLength, fourthChars, fourthName);
    parcel$$1.writeString((String) InjectionUtil.getField(String.class, AccountsBalancesItem.class, accountsBalancesItem$$1,
        ((String) fourthName[0]).intern()));
    // title is written last and through direct field access, so read must also take it last.
    parcel$$1.writeString(accountsBalancesItem$$1.title);
    int next = flowParity + 123;
    flowCounter = next % 128;
    int parity = next % 2;
  }

  @Override
  public int describeContents()
  {
    int zero = 2 % 2;
    int next = flowParity + 103;
    flowCounter = next % 128;
    int parity = next % 2;
    // The parcel carries no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public AccountsBalancesItem getParcel()
  {
    int zero = 2 % 2;
    int current = flowParity;
    int next = current + 69;
    flowCounter = next % 128;
    int parity = next % 2;
    // The wrapped reference itself is returned, not a copy.
    AccountsBalancesItem item = this.accountsBalancesItem$$0;
    int after = current + 67;
    flowCounter = after % 128;
    if (after % 2 != 0)
    {
      int trap = 59 / 0;
    }
    return item;
  }

  public static AccountsBalancesItem read(Parcel parcel$$3, IdentityCollection identityCollection$$1)
  {
    int zero = 2 % 2;
    // The first int is the identity key that write put into the parcel.
    int identity$$3 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$3))
    {
      int next = flowCounter + 33;
      flowParity = next % 128;
      if (next % 2 == 0)
      {
        identityCollection$$1.isReserved(identity$$3);
        ((Object) null).hashCode();
        throw null;
      }
      // A key that is present but still reserved has no finished instance to return, so reading
      // stops with a ParcelerRuntimeException whose message is decoded at run time.
      if (!identityCollection$$1.isReserved(identity$$3))
      {
        // For a key already read, the existing instance is returned, so references written once
        // come back shared.
        AccountsBalancesItem accountsBalancesItem$$4 = (AccountsBalancesItem) identityCollection$$1.get(identity$$3);
        int after = flowCounter + 11;
        flowParity = after % 128;
        if (after % 2 == 0)
        {
          int trap = 60 / 0;
        }
        return accountsBalancesItem$$4;
      }
      int messageLength = 169 - TextUtils.indexOf("", "", 0, 0);
      char[] messageChars = {};
      Object[] message = new Object[1];
      decodeString(messageLength, messageChars, message);
      String text = ((String) message[0]).intern();
      throw new ParcelerRuntimeException(text);
    }
    // The item is placed under a reserved key before its fields are read, so the collection
    // already holds it while those reads run.
    int reservation = identityCollection$$1.reserve();
    // This relies on the public no-argument constructor of AccountsBalancesItem.
    AccountsBalancesItem accountsBalancesItem$$4 = new AccountsBalancesItem();
    identityCollection$$1.put(reservation, accountsBalancesItem$$4);
    // Fields are set by decoded name in exactly the order write used. Any difference in order or
    // count would shift every later value.
    int firstLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
    char[] firstChars = {};
    Object[] firstName = new Object[1];
    decodeString(firstLength, firstChars, firstName);
    InjectionUtil.setField(AccountsBalancesItem.class, accountsBalancesItem$$4, ((String) firstName[0]).intern(), parcel$$3.readString());
    int secondLength = TextUtils.indexOf("", "", 0, 0) + 6;
    char[] secondChars = {};
    Object[] secondName = new Object[1];
    decodeString(secondLength, secondChars, secondName);
    InjectionUtil.setField(AccountsBalancesItem.class, accountsBalancesItem$$4, ((String) secondName[0]).intern(), parcel$$3.readString());
    boolean lastItem;
    // Only the exact value 1 restores true. Zero, or any other int, gives false.
    if (parcel$$3.readInt() != 1)
    {
      int next = flowCounter + 31;
      flowParity = next % 128;
      int parity = next % 2;
      lastItem = false;
    }
    else
    {
      lastItem = true;
    }
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int thirdLength = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    char[] thirdChars = {};
    Object[] thirdName = new Object[1];
    decodeString(thirdLength, thirdChars, thirdName);
    InjectionUtil.setField(AccountsBalancesItem.class, accountsBalancesItem$$4, ((String) thirdName[0]).intern(), lastItem);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int fourthLength = 12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    char[] fourthChars = {};
    Object[] fourthName = new Object[1];
    decodeString(fourthLength, fourthChars, fourthName);
    InjectionUtil.setField(AccountsBalancesItem.class, accountsBalancesItem$$4, ((String) fourthName[0]).intern(), parcel$$3.readString());
    accountsBalancesItem$$4.title = parcel$$3.readString();
    // The item is recorded under the key read from the parcel, so later references to that key in
    // this read resolve to it.
    identityCollection$$1.put(identity$$3, accountsBalancesItem$$4);
    int after = flowCounter + 115;
    flowParity = after % 128;
    if (after % 2 == 0)
    {
      throw null;
    }
    return accountsBalancesItem$$4;
  }

  /**
   * Decodes paramArray two chars at a time. Each pair goes through 16 rounds: in each round the
   * second char is replaced using the first char mixed with delta, a left shift by 4 and lib4v,
   * plus the first char shifted right by 5 and lib3v. The first char is then replaced the same way
   * from the new second char, using lib1v and lib2v. delta starts at 58224 and drops by 40503 each
   * round. The first S decoded chars become result[0].
   */
  private static void decodeString(int S, char[] paramArray, Object[] result)
  {
    try
    {
      int zero = 2 % 2;
      ICustomTabsCallbackStubProxy proxy = new ICustomTabsCallbackStubProxy();
      char[] decoded = new char[paramArray.length];
      proxy.a = 0;
      char[] pair = new char[2];
      // paramArray needs an even length, because each step also reads the char at index proxy.a +
      // 1.
      while (proxy.a < paramArray.length)
      {
        int step = decodeCounter + 3;
        decodeParity = step % 128;
        int stepParity = step % 2;
        pair[0] = paramArray[proxy.a];
        pair[1] = paramArray[proxy.a + 1];
        int delta = 58224;
        int round = 0;
        while (true)
        {
          Throwable failure;
          attempt:
          {
            if (round < 16)
            {
              int roundStep = decodeParity + 21;
              decodeCounter = roundStep % 128;
              int roundParity = roundStep % 2;
              char high = pair[1];
              char low = pair[0];
              // Each half-round result comes from a static method, found by reflection, that takes
              // four ints and returns a Character.
              int mixedLow = low + delta ^ (low << 4) + (char) (int) (lib4v ^ 0x234a556318e91bf6L);
              int shiftedLow = low >>> 5;
              char keyLow = lib3v;
              char newHigh;
              try
              {
                Object[] args = new Object[4];
                args[3] = (int) keyLow;
                args[2] = shiftedLow;
                args[1] = mixedLow;
                args[0] = (int) high;
                // The method is fetched by an int key. Only when that lookup returns null is it
                // resolved again, from a computed offset, count and seed and a name from
                // buildName, with four int parameters.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                if (method == null)
                {
                  int offset = View.MeasureSpec.getSize(0) + 35;
                  int count = 695 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                  char seed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10528);
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 436327759, false,
                      buildName(first, second, (byte) (second - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newHigh = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable caught)
              {
                failure = caught;
                break attempt;
              }
              pair[1] = newHigh;
              char currentLow = pair[0];
              int mixedHigh = newHigh + delta
                  ^ (newHigh << 4) + (char) (int) (lib1v ^ 0x234a556318e91bf6L);
              int shiftedHigh = newHigh >>> 5;
              char keyHigh = lib2v;
              char newLow;
              try
              {
                Object[] args = new Object[4];
                args[3] = (int) keyHigh;
                args[2] = shiftedHigh;
                args[1] = mixedHigh;
                args[0] = (int) currentLow;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                if (method == null)
                {
                  int offset = 34 - TextUtils.lastIndexOf("", '0');
                  int count = 694 - TextUtils.indexOf("", '0', 0, 0);
                  float minVolume = AudioTrack.getMinVolume();
                  char seed = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10528);
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, 436327759, false,
                      buildName(first, second, (byte) (second - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLow = (Character) ((Method) method).invoke(null, args);
              }
              catch (Throwable caught)
              {
                failure = caught;
                break attempt;
              }
              pair[0] = newLow;
              delta -= 40503;
              round++;
              continue;
            }
            // After the 16 rounds, the pair is stored back at the positions it was read from.
            decoded[proxy.a] = pair[0];
            decoded[proxy.a + 1] = pair[1];
            try
            {
              Object[] args = {proxy, proxy};
              // This call receives proxy twice. The outer loop ends only if the call moves proxy.a
              // forward, since nothing else here changes it.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
              if (method == null)
              {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24;
                int count = ExpandableListView.getPackedPositionGroup(0L) + 1809;
                char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MediaBrowserCompat.CoroutineDebuggingKt(offset, count, seed, -301187311, false,
                    buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            }
            catch (Throwable caught)
            {
              failure = caught;
              break attempt;
            }
            int endStep = decodeParity + 63;
            decodeCounter = endStep % 128;
            int endParity = endStep % 2;
            break;
          }
          // Reflection wraps failures in InvocationTargetException, so the underlying cause is
          // rethrown when one exists; otherwise the failure itself is rethrown.
          Throwable cause = failure.getCause();
          if (cause != null)
          {
            throw cause;
          }
          throw failure;
        }
      }
      // S must not exceed the decoded length, or the String constructor throws
      // StringIndexOutOfBoundsException.
      result[0] = new String(decoded, 0, S);
    }
    catch (Throwable thrown)
    {
      // sneakyThrow passes checked throwables on unchanged, without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Only the low 16 bits of the result take part in decoding, because decodeString casts lib4v XOR
   * the long constant to char.
   */
  static void initChars(){
      lib1v = '\u1f55';
      lib2v = '\u3f3a';
      lib4v = '\u3a79';
      lib3v = '\u2919';
  }

  /**
   * Builds a string of third * 4 + 1 bytes. It starts at byte value 99 - second and adds
   * NAME_DELTAS entries from index 4 - first * 3 for each later byte. With third 0 it writes one
   * byte and returns without reading the array. String(byte[], int) turns each byte into a char
   * with a high byte of 0.
   */
  private static String buildName(byte first, int second, byte third)
  {
    int index = 4 - first * 3;
    int length = third * 4;
    int value = 99 - second;
    byte[] deltas = NAME_DELTAS;
    byte[] bytes = new byte[length + 1];
    int position;
    // A null array shifts the start value by the length and moves the index forward by one.
    if (deltas == null)
    {
      position = 0;
      value += length;
      index++;
    }
    else
    {
      position = 0;
    }
    while (true)
    {
      bytes[position] = (byte) value;
      if (position == length)
      {
        return new String(bytes, 0);
      }
      position++;
      value += deltas[index];
      index++;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so checked throwables get past the compiler. The RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }

  /**
   * These fields are declared after the static block, but initChars assigns them while that block
   * runs, before CREATOR exists.
   */
  private static char lib1v;
  private static char lib2v;
  private static char lib4v;
  private static char lib3v;
}
