/*
 * Handles the result of an MX enrollment request by logging only. Neither the response nor the
 * throwable is read, and no caller is notified. Each callback picks one of two branches from a
 * static counter's parity, and each branch builds an offset and a seed from platform calls. It
 * passes them to decode, which turns an input char array into a String by looking up three helper
 * methods reflectively and combining their outputs with constant XOR keys. The decoded text is
 * interned and logged through LogInstrumentation.i under RestClient's tag. decodeString builds the
 * names used in those reflective lookups from the static encodedData bytes.
 */
package com.velberen.credittracker.api;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.model.enrollment.EnrollmentMxResponse;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$16 implements Callback<EnrollmentMxResponse> {
   /**
    * decodeString reads these bytes one by one and subtracts each from a running value.
    */
   private static final byte[] encodedData = {};
   private static final int encodedSeed;
   /**
    * cursorA and cursorB advance once per character inside decode; stateA and stateB advance once
    * per callback. All are kept below 128 by the modulo steps.
    */
   private static int cursorA;
   private static int cursorB;
   private static int stateA;
   private static int stateB;
   /**
    * These three key parts are never used directly. Each is XORed with the same 64-bit constant at
    * the point of use in decode.
    */
   private static long xorKeyLong;
   private static int xorKeyInt;
   private static char xorKeyChar;
   private RestClient client;

   static {
      encodedSeed = 234;
      cursorA = 0;
      cursorB = 1;
      stateA = 0;
      stateB = 1;
      xorKeyLong = -2938513477502750714L;
      xorKeyInt = -412632416;
      xorKeyChar = '\ubaa0';
   }

   RestClient$16(RestClient client) {
      super();
      this.client = client;
   }

   @Override
   public void onResponse(Call<EnrollmentMxResponse> call, Response<EnrollmentMxResponse> response) {
      int ignored = 2 % 2;
      // The parity of stateB + 23 picks the branch. For example, stateB 1 gives 24, which is even,
      // so the else branch runs and stateA becomes 24.
      int next = stateB + 23;
      stateA = next % 128;
      String tag;
      Object message;
      if (next % 2 != 0) {
         tag = RestClient.getTag();
         long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 1);
         int offset = 1658197951 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
         char[] input = {};
         char seed = (char) (58645 % (ViewConfiguration.getScrollDefaultDelay() >>> 13));
         char[] table = {};
         char[] state = {};
         Object[] out = new Object[1];
         // decode writes its String into out[0] instead of returning it, so message must be read
         // from the array afterwards.
         decode(offset, input, seed, table, state, out);
         message = out[0];
      } else {
         tag = RestClient.getTag();
         long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
         int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1658197951;
         char[] input = {};
         char seed = (char) (58645 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
         char[] table = {};
         char[] state = {};
         Object[] out = new Object[1];
         decode(offset, input, seed, table, state, out);
         message = out[0];
      }

      // The cast assumes decode stored a String. intern returns the canonical pooled copy, and
      // only this decoded text is logged, never the response.
      LogInstrumentation.i(tag, ((String) message).intern());
      // stateB becomes (stateA + 15) % 128. The parity value is computed but not used.
      int after = stateA + 15;
      stateB = after % 128;
      int parity = after % 2;
   }

   @Override
   public void onFailure(Call<EnrollmentMxResponse> call, Throwable e) {
      int ignored = 2 % 2;
      // For example, stateA 0 gives 121, an odd result, so the else branch runs and stateB becomes
      // 121.
      int next = stateA + 121;
      stateB = next % 128;
      String tag;
      Object message;
      if (next % 2 == 0) {
         tag = RestClient.getTag();
         int offset = -940197963 >> KeyEvent.getDeadChar(1, 0);
         char[] input = {};
         char seed = (char) (48611 / View.combineMeasuredStates(1, 0));
         char[] table = {};
         char[] state = {};
         Object[] out = new Object[1];
         decode(offset, input, seed, table, state, out);
         message = out[0];
      } else {
         tag = RestClient.getTag();
         int offset = KeyEvent.getDeadChar(0, 0) - 940197963;
         char[] input = {};
         char seed = (char) (48611 - View.combineMeasuredStates(0, 0));
         char[] table = {};
         char[] state = {};
         Object[] out = new Object[1];
         decode(offset, input, seed, table, state, out);
         message = out[0];
      }

      // The throwable e is not included in the log line, so the failure cause is not recorded
      // here.
      LogInstrumentation.i(tag, ((String) message).intern());
      int after = stateA + 57;
      stateB = after % 128;
      int parity = after % 2;
   }

   // Decodes a string through helper methods resolved reflectively at runtime; the result goes to out[0].
   private static void decode(int offset, char[] input, char seed, char[] table, char[] state, Object[] out) {
      try {
         int ignored = 2 % 2;
         // parcel's CoroutineDebuggingKt field is the loop position and is passed to every
         // reflective call. Its ArtificialStackFrames field is copied into the working state after
         // each step.
         ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
         int stateLength = state.length;
         char[] stateCopy = new char[stateLength];
         int tableLength = table.length;
         char[] tableCopy = new char[tableLength];
         // state and table are copied so the caller's arrays stay unchanged. Only the copies are
         // adjusted by seed at index 0 and by offset at index 2.
         System.arraycopy(state, 0, stateCopy, 0, stateLength);
         System.arraycopy(table, 0, tableCopy, 0, tableLength);
         stateCopy[0] ^= seed;
         tableCopy[2] += (char) offset;
         int length = input.length;
         char[] decoded = new char[length];
         parcel.CoroutineDebuggingKt = 0;
         // Each pass produces one output character at the current position; the loop ends once
         // every input character is consumed.
         while (parcel.CoroutineDebuggingKt < length) {
            int next = cursorA + 107;
            cursorB = next % 128;
            int parity = next % 2;
            Throwable failure;
            failed: {
               int firstIndex;
               int secondIndex;
               try {
                  Object[] firstArgs = {parcel};
                  // The single-int overload is tried first; only when it returns null is the
                  // longer overload called with lookup values and a name.
                  Object firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                  if (firstMethod == null) {
                     firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "", 0, 0) + 16,
                           ExpandableListView.getPackedPositionGroup(0L) + 2247,
                           (char) (59292 - ExpandableListView.getPackedPositionChild(0L)), 937076039, false,
                           "", new Class[]{Object.class});
                  }
                  // The first helper's Integer result indexes tableCopy; the second helper's
                  // result below indexes both stateCopy and tableCopy.
                  firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                  Object[] secondArgs = {parcel};
                  Object secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                  if (secondMethod == null) {
                     int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                     int lookupOffset = View.resolveSizeAndState(0, 0, 0) + 597;
                     char lookupKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54782);
                     byte base = (byte) 0;
                     byte baseCopy = (byte) base;
                     secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 2052617870, false,
                           decodeString(base, baseCopy, (byte) baseCopy), new Class[]{Object.class});
                  }
                  secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
               // position % 4 confines this read to the first four entries of the state copy.
               int product = stateCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
               char tableChar = tableCopy[firstIndex];
               try {
                  Object[] updateArgs = new Object[3];
                  updateArgs[2] = (int) tableChar;
                  updateArgs[1] = product;
                  updateArgs[0] = parcel;
                  Object updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                  if (updateMethod == null) {
                     int lookupLength = 18 - TextUtils.indexOf("", '0', 0);
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     int lookupOffset = 801 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                     char lookupKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                     byte base = (byte) 0;
                     byte baseCopy = (byte) base;
                     updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -1676170234, false,
                           decodeString(base, baseCopy, (byte) (baseCopy + 1)), new Class[]{Object.class, int.class, int.class});
                  }
                  ((Method) updateMethod).invoke(null, updateArgs);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
               int secondProduct = stateCopy[secondIndex] * 32718;
               char secondTableChar = tableCopy[firstIndex];
               char mixedChar;
               try {
                  Object[] mixArgs = new Object[2];
                  mixArgs[1] = (int) secondTableChar;
                  mixArgs[0] = secondProduct;
                  Object mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                  if (mixMethod == null) {
                     int lookupLength = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                     int lookupOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1259;
                     char lookupKey = (char) (16855 - Drawable.resolveOpacity(0, 0));
                     byte base = (byte) 0;
                     byte baseCopy = (byte) base;
                     mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 1857473474, false,
                           decodeString(base, baseCopy, (byte) (baseCopy + 2)), new Class[]{int.class, int.class});
                  }
                  // The mixed character replaces tableCopy[secondIndex], so later characters see
                  // the modified table.
                  mixedChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
               } catch (Throwable t) {
                  failure = t;
                  break failed;
               }
               tableCopy[secondIndex] = mixedChar;
               stateCopy[secondIndex] = parcel.ArtificialStackFrames;
               int position = parcel.CoroutineDebuggingKt;
               char inputChar = input[parcel.CoroutineDebuggingKt];
               // The output character is the updated state entry XOR the input character XOR three
               // key parts, each first XORed with the same 64-bit constant. The cast keeps only
               // the low 16 bits.
               decoded[position] = (char) (int) (stateCopy[secondIndex] ^ inputChar ^ (xorKeyLong ^ 0xe14dfb12e767baa0L)
                     ^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L)
                     ^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
               parcel.CoroutineDebuggingKt++;
               int after = cursorB + 63;
               cursorA = after % 128;
               int afterParity = after % 2;
               continue;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException.
            // Rethrowing the cause, when there is one, surfaces the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // decoded has exactly one slot per input character, so the String matches the input's
         // length.
         out[0] = new String(decoded);
      } catch (Throwable thrown) {
         // rethrow throws any Throwable without a checked-exception declaration. The throw
         // statement only satisfies the compiler, because rethrow never returns.
         throw rethrow(thrown);
      }
   }

   /**
    * Output length is 1 - 4 * lengthSeed. The first byte is valueSeed + 67, and each later byte
    * subtracts the next encodedData byte, read from index 4 - 2 * indexSeed onward. For example,
    * lengthSeed -1 yields five bytes, written at indices 0 through 4.
    */
   private static String decodeString(byte indexSeed, byte lengthSeed, byte valueSeed) {
      byte[] source = encodedData;
      int value = 4 - indexSeed * 2;
      int scaledLength = lengthSeed * 4;
      int start = valueSeed + 67;
      byte[] decoded = new byte[1 - scaledLength];
      int lastIndex = 0 - scaledLength;
      done: {
         int sourceIndex;
         int delta;
         int writeIndex;
         if (source == null) {
            sourceIndex = value;
            delta = lastIndex;
            writeIndex = 0;
         } else {
            int index = 0;
            sourceIndex = value;
            value = start;
            decoded[index] = (byte) value;
            writeIndex = index + 1;
            if (index == lastIndex) {
               break done;
            }
            delta = source[sourceIndex];
         }

         while (true) {
            value += -delta;
            sourceIndex++;
            int index = writeIndex;
            decoded[index] = (byte) value;
            writeIndex = index + 1;
            if (index == lastIndex) {
               break;
            }
            delta = source[sourceIndex];
         }
      }
      // The String(byte[], int hibyte) constructor puts hibyte 0 in each char's upper half, so
      // each byte maps to a char in the range 0 to 255.
      return new String(decoded, 0);
   }

   /**
    * The unchecked cast to T lets a checked Throwable escape without a throws clause. The declared
    * RuntimeException return type lets callers write "throw rethrow(...)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
