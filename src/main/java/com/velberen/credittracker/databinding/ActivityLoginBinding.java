/*
 * Binds the login screen's inflated layout to typed fields: inflate() inflates the layout, then
 * bind() looks up the logo, the footer help layout and the login layout by id and wraps the two
 * included layouts in their own bindings. Every public entry point steps the shared static
 * counters flowStateA and flowStateB, and some parity branches end in a throw instead of a result.
 * If a required child is missing, bind() builds a message with decryptString, appends the resource
 * name of the absent id, and throws NullPointerException. decryptString and decodeName look up
 * helper methods through ReflectionCache and resolve them on a cache miss.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import internal.DecodeState;
import internal.ReflectionCache;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Read as the character source by decryptString when encodedData is null; each element is XORed
   * with the long constant and then narrowed.
   */
  private static short[] encodedShorts;
  private static final byte[] nameData = {};
  private static final int nameSeed = 52;
  /**
   * Parity counters stepped only inside decryptString, each update taken mod 128 so they stay in
   * 0..127.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Shared by getRootView, inflate, inflateLayout, bind and rootFromArgs, each writing one from
   * the other plus a constant, mod 128, so the branch taken depends on the order of earlier calls.
   */
  private static int flowStateB = 0;
  private static int flowStateA = 1;
  /**
   * Mixed into decryptString's index and length arithmetic after XOR with the same long constant;
   * keyB is also passed to the first reflective call and keyC to the character step.
   */
  private static int keyA = -2076608060;
  private static int keyB = 200541908;
  private static int keyC = -705166712;
  private static byte[] encodedData = {};

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LoginFooterHelpLayoutBinding footerHelpLayout;

  /**
   * Holds the same ScrollView object as rootView, because bind() passes its cast root for both
   * parameters.
   */
  private ScrollView scrollView;

  @NonNull
  public final LoginLayoutBinding loginLayout;

  // Entry point used by getRoot(); args[0] is the binding instance.
  public static Object dispatch(Object[] args, int seed, int seedComplement, int identityHash) {
    // Only args[0] is read; the seed, complement and identity hash passed by getRoot() are
    // ignored.
    return rootFromArgs(args);
  }

  private static Object rootFromArgs(Object[] args) {
    ActivityLoginBinding binding = (ActivityLoginBinding) args[0];
    int ignored = 2 % 2;
    // Example: with flowStateB at 0, next is 69, flowStateA becomes 69, and because 69 is odd the
    // normal path below runs.
    int next = flowStateB + 69;
    flowStateA = next % 128;
    if (next % 2 == 0) {
      binding.getRootView();
      throw null;
    }
    ScrollView view = binding.getRootView();
    int after = flowStateA + 49;
    flowStateB = after % 128;
    // The root view is returned only when flowStateA + 49 is even; an odd sum takes the throwing
    // branch.
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return view;
  }

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView logo,
      @NonNull LoginFooterHelpLayoutBinding footerHelpLayout, @NonNull ScrollView scrollView,
      @NonNull LoginLayoutBinding loginLayout) {
    this.rootView = rootView;
    this.logo = logo;
    this.footerHelpLayout = footerHelpLayout;
    this.scrollView = scrollView;
    this.loginLayout = loginLayout;
  }

  /**
   * Returns the stored root ScrollView; the counter steps around the read have no effect on the
   * value. Example: with flowStateA at 1, next is 122, so flowStateB becomes 122 and flowStateA
   * becomes 137 % 128 = 9.
   */
  @NonNull
  public final ScrollView getRootView() {
    int ignored = 2 % 2;
    int next = flowStateA + 121;
    int state = flowStateB = next % 128;
    int ignoredParity = next % 2;
    ScrollView view = rootView;
    int after = state + 15;
    flowStateA = after % 128;
    int ignoredAfter = after % 2;
    return view;
  }

  /**
   * Public factory that steps the counters and delegates to inflateLayout, returning its binding
   * unchanged.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    int ignored = 2 % 2;
    int next = flowStateA + 11;
    flowStateB = next % 128;
    int ignoredParity = next % 2;
    ActivityLoginBinding binding = inflateLayout(inflater);
    int after = flowStateB + 3;
    flowStateA = after % 128;
    int ignoredAfter = after % 2;
    return binding;
  }

  private static ActivityLoginBinding inflateLayout(LayoutInflater inflater) {
    int ignored = 2 % 2;
    int next = flowStateA + 53;
    flowStateB = next % 128;
    int layoutId;
    boolean attachToRoot;
    // Parity chooses attachToRoot, but because the parent passed to inflate is null,
    // LayoutInflater ignores that flag and both branches inflate the same detached layout.
    if (next % 2 != 0) {
      layoutId = R.layout.activity_login;
      attachToRoot = true;
    } else {
      layoutId = R.layout.activity_login;
      attachToRoot = false;
    }
    ActivityLoginBinding binding = bind(inflater.inflate(layoutId, null, attachToRoot));
    int after = flowStateA + 77;
    flowStateB = after % 128;
    int ignoredAfter = after % 2;
    return binding;
  }

  /**
   * Fails unless all three required children are present; id always holds the last id looked up,
   * so the error path below names exactly the view that was missing.
   */
  private static ActivityLoginBinding bind(View rootView) {
    int ignored = 2 % 2;
    int id = R.id.logo;
    AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (logo != null) {
      id = R.id.footerHelpLayout;
      View footerHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerHelpLayout != null) {
        // An even value takes the branch below, which binds the footer and looks up the login
        // layout but then throws rather than returning.
        int next = flowStateB + 41;
        flowStateA = next % 128;
        if (next % 2 == 0) {
          LoginFooterHelpLayoutBinding.bind(footerHelpLayout);
          ScrollView scrollView = (ScrollView) rootView;
          int unusedId = R.id.loginLayout;
          ViewBindings.findChildViewById(rootView, R.id.loginLayout);
          throw null;
        }
        LoginFooterHelpLayoutBinding bindingFooterHelpLayout = LoginFooterHelpLayoutBinding.bind(footerHelpLayout);
        // The inflated root is itself the ScrollView, so this cast is what the binding stores as
        // both rootView and scrollView.
        ScrollView scrollView = (ScrollView) rootView;
        id = R.id.loginLayout;
        View loginLayout = ViewBindings.findChildViewById(rootView, id);
        if (loginLayout != null) {
          LoginLayoutBinding bindingLoginLayout = LoginLayoutBinding.bind(loginLayout);
          // Child bindings are created before the constructor so the included layouts are
          // validated first; a missing loginLayout falls through to the error path.
          ActivityLoginBinding binding = new ActivityLoginBinding(scrollView, logo, bindingFooterHelpLayout,
              scrollView, bindingLoginLayout);
          int after = flowStateB + 101;
          flowStateA = after % 128;
          int ignoredAfter = after % 2;
          return binding;
        }
      }
    }
    // Builds the error message: getResourceName turns the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    byte xorKey = (byte) (TextUtils.indexOf("", "", 0, 0) - 56);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    int start = 1882358013 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    short offset = (short) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
    int seed = 552860670 - Color.rgb(0, 0, 0);
    long elapsed = SystemClock.elapsedRealtime();
    int lengthSeed = 13 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
    Object[] result = new Object[1];
    // Each decryptString argument here comes from a fixed platform call combined with a constant,
    // so the same prefix is produced on each failure.
    decryptString(xorKey, start, offset, seed, lengthSeed, result);
    // The decoded prefix is interned and then joined with the resource name to form the message of
    // the thrown NullPointerException.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decryptString(byte xorKey, int start, short offset, int seed, int lengthSeed, Object[] out) {
    // Any failure inside is rethrown through sneakyThrow, so checked throwables escape this method
    // without a throws clause.
    try {
      int ignored = 2 % 2;
      // state carries position, index, current and secondChar between the reflective helper and
      // the decoding loop below.
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int lengthKey = keyB;
      Throwable failure;
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = lengthSeed;
          // The helper is fetched from ReflectionCache by a fixed key; only on a miss is it
          // resolved with a name built by decodeName and a parameter list of two ints.
          Object method = ReflectionCache.findMethod(-1843677316);
          if (method == null) {
            int nameLength = TextUtils.lastIndexOf("", '0') + 42;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int nameOffset = 1218 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            char nameKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = ReflectionCache.resolveMethod(nameLength, nameOffset, nameKey, 1993533228, false,
                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
          }
          // Reflective calls wrap failures, so the catch records the throwable and breaks out of
          // the decode block, where its cause, if any, is rethrown instead.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        int adjust;
        // A length of -1 sets adjust only when the counter step gives an odd value; adjust is then
        // added to the start position below.
        if (length == -1) {
          int next = counterA + 53;
          counterB = next % 128;
          if (next % 2 != 0) {
            adjust = 1;
          } else {
            adjust = 0;
          }
        } else {
          adjust = 0;
        }
        if (adjust != 0) {
          byte[] data = encodedData;
          if (data != null) {
            int dataLength = data.length;
            byte[] decoded = new byte[dataLength];
            // Each byte is passed one at a time through a reflectively resolved one-int helper; a
            // failure inside it surfaces as its underlying cause.
            for (int index = 0; index < dataLength; index++) {
              byte value = data[index];
              byte decodedValue;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.findMethod(821933093);
                if (method == null) {
                  int nameLength = 34 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  int nameOffset = 1982 - (byte) KeyEvent.getModifierMetaStateMask();
                  char nameKey = (char) (View.getDefaultSize(0, 0) + 8567);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = ReflectionCache.resolveMethod(nameLength, nameOffset, nameKey, -734731147, false,
                      decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                }
                decodedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              decoded[index] = decodedValue;
            }
            data = decoded;
          }
          if (data != null) {
            byte[] source = encodedData;
            int indexKey = keyA;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = indexKey;
              args[0] = start;
              Object method = ReflectionCache.findMethod(-1843677316);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int nameLength = 41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                float pointLength = PointF.length(0.0F, 0.0F);
                int nameOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1218;
                char nameKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = ReflectionCache.resolveMethod(nameLength, nameOffset, nameKey, 1993533228, false,
                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            // Recomputes length from one data element at the index returned by the helper, offset
            // by keyB.
            length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
          } else {
            length = (short) ((short) (int) (encodedShorts[start
                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
          }
        }
        // A length of zero or less skips decoding, so out[0] receives an empty string.
        if (length > 0) {
          // Characters are read backwards starting here, so the text is produced from the highest
          // index down.
          state.position = start + length - 2
              + (int) (keyA ^ 0x386a4e3d0bf406c7L) + adjust;
          int charKey = keyC;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = charKey;
            args[1] = seed;
            args[0] = state;
            // This helper receives state, seed, keyC and the builder and returns the builder; the
            // first character it leaves in state.current is then appended.
            Object method = ReflectionCache.findMethod(1530849184);
            if (method == null) {
              long cpuTime = android.os.Process.getElapsedCpuTime();
              int nameLength = 22 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
              int nameOffset = TextUtils.indexOf("", '0', 0) + 2044;
              char nameKey = (char) (View.resolveSizeAndState(0, 0, 0) + 12290);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = ReflectionCache.resolveMethod(nameLength, nameOffset, nameKey, -1074284560, false,
                  decodeName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decode;
          }
          ((StringBuilder) appended).append(state.current);
          // Each later character is computed relative to secondChar, so this must be set before
          // the loop runs.
          state.secondChar = state.current;
          byte[] data = encodedData;
          if (data != null) {
            int dataLength = data.length;
            byte[] decoded = new byte[dataLength];
            for (int index = 0; index < dataLength; index++) {
              decoded[index] = (byte) (int) (data[index] ^ 0x386a4e3d0bf406c7L);
            }
            data = decoded;
          }
          int useBytes;
          // useBytes picks the source: encodedData when present, otherwise encodedShorts.
          if (data != null) {
            useBytes = 1;
          } else {
            int next = counterA + 105;
            counterB = next % 128;
            int ignoredParity = next % 2;
            useBytes = 0;
          }
          state.index = 1;
          // Appends length - 1 more characters, each equal to the previous one plus ((element +
          // offset) XOR xorKey), moving position down by one each time.
          while (state.index < length) {
            int next = counterB + 103;
            counterA = next % 128;
            if (next % 2 != 0) {
              ((Object) null).hashCode();
              throw null;
            }
            if ((useBytes ^ 1) != 1) {
              byte value = (byte) (int) (encodedData[state.position--]
                  ^ 0x386a4e3d0bf406c7L);
              state.current = (char) (state.secondChar + ((byte) (value + offset) ^ xorKey));
            } else {
              short value = (short) (int) (encodedShorts[state.position--]
                  ^ 0x386a4e3d0bf406c7L);
              state.current = (char) (state.secondChar + ((short) (value + offset) ^ xorKey));
            }
            builder.append(state.current);
            state.secondChar = state.current;
            state.index++;
          }
        }
        // The result is handed back through out rather than a return value, which is why bind()
        // reads result[0].
        out[0] = builder.toString();
        return;
      }
      // Unwraps the cause from reflective invocation failures so callers see the helper's own
      // exception.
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
   * Routes through dispatch with this as the only argument that is read; the result is the same
   * root ScrollView that getRootView returns.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return (View) dispatch(new Object[]{this}, 1320849432, -1320849432, System.identityHashCode(this));
  }

  // Builds a method name for reflective lookup from nameData.
  private static String decodeName(byte countKey, short startKey, byte firstKey) {
    // The first output byte is firstKey + 108, and each following byte is the previous one minus
    // the next table entry.
    int value = firstKey + 108;
    byte[] table = nameData;
    int current = 4 - startKey * 2;
    int scaled = countKey * 4;
    // The result length is 1 - 4 * countKey; every caller here passes 0, giving one byte with last
    // equal to 0, so the loop stops after the first write.
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    done: {
      int delta;
      int written;
      int cursor;
      if (table == null) {
        delta = value;
        written = 0;
        cursor = current;
      } else {
        int slot = 0;
        result[slot] = (byte) value;
        written = slot + 1;
        if (slot == last) {
          break done;
        }
        delta = table[current];
        cursor = current;
        current = value;
      }
      // Walks the table from the start index, writing one byte per step until the slot index
      // reaches last.
      while (true) {
        cursor++;
        int slot = written;
        current += -delta;
        result[slot] = (byte) current;
        written = slot + 1;
        if (slot == last) {
          break;
        }
        delta = table[cursor];
      }
    }
    // Uses the deprecated String(byte[], int hibyte) constructor, so each byte becomes a char with
    // a zero high byte.
    return new String(result, 0);
  }

  /**
   * T is inferred as an unchecked type at the call site, so any throwable, checked or not, is
   * rethrown as is; the return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
