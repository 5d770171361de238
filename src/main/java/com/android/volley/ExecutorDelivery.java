/*
 * Posts a request's outcome through an Executor that forwards each Runnable to an Android Handler,
 * so listeners run on that handler's thread in posting order. postResponse marks the request
 * delivered and queues a ResponseDeliveryRunnable; postError wraps the error in a Response and
 * queues the same runnable without marking it. On the handler thread the runnable drops canceled
 * requests, hands the result or error to the request, and finishes it unless the response is
 * intermediate, then runs an optional callback. The finish marker name is built at runtime by
 * decodeString from static keys, tables and methods invoked through reflection, and the static
 * counters shared by run() and decodeString are always reassigned modulo 128.
 */
package com.android.volley;

import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import decode.DecodeState;
import decode.MethodCache;

/**
 * Delivers responses and errors.
 */
public class ExecutorDelivery implements ResponseDelivery {
   /**
    * Used for posting responses, typically to the main thread.
    */
   private final Executor executor;

   /**
    * Creates a new response delivery interface.
    *
    * @param handler {@link Handler} to post responses on
    */
   public ExecutorDelivery(final Handler handler) {
      // Make an Executor that just wraps the handler.
      executor = new Executor() {
         @Override
         public void execute(final Runnable command) {
            // Handler.post queues the command on the handler's Looper thread and returns at once,
            // so delivery never runs synchronously on the caller's thread.
            handler.post(command);
         }
      };
   }

   @Override
   public final void postResponse(final Request<?> request, final Response<?> response) {
      // Delegates with a null runnable, so no post-delivery callback runs.
      postResponse(request, response, null);
   }

   @Override
   public final void postResponse(final Request<?> request, final Response<?> response, final Runnable runnable) {
      // The request is flagged as delivered on the calling thread before the runnable is queued,
      // so the flag is already set when the listener later receives the response.
      request.markDelivered();
      request.addMarker("post-response");

      // Delivery happens later on the executor's thread; the runnable carries the optional
      // callback to run after delivery.
      executor.execute(new ExecutorDelivery.ResponseDeliveryRunnable(request, response, runnable));
   }

   @Override
   public final void postError(final Request<?> request, final VolleyError error) {
      // Unlike postResponse, the request is not marked delivered here.
      request.addMarker("post-error");

      // Wrapping the error in a failed Response lets the same runnable deliver it through its
      // error branch.
      final Response<?> response = Response.error(error);

      executor.execute(new ExecutorDelivery.ResponseDeliveryRunnable(request, response, null));
   }

   /**
    * A Runnable used for delivering network responses to a listener.
    */
   @SuppressWarnings("rawtypes")
   static class ResponseDeliveryRunnable implements Runnable {
      private static short[] shortTable;
      private static final byte[] encodedTable = {};
      private static final int tableOffset;
      // State counters updated along the delivery and decoding paths.
      private static int decodeState;
      /**
       * decodeCounter and decodeState are advanced by decodeString and always reassigned modulo
       * 128, so after class load they stay within 0..127.
       */
      private static int decodeCounter;
      /**
       * runCounter and runState are advanced by run() in the same way.
       */
      private static int runCounter;
      private static int runState;
      // Keys used when decoding the finish marker.
      private static int indexKey;
      /**
       * indexKey, lengthKey and firstCharKey are either passed to the reflective calls in
       * decodeString or XORed there with the 64-bit constant; only the low bits that survive each
       * narrowing cast take effect.
       */
      private static int lengthKey;
      private static int firstCharKey;
      private static byte[] byteTable;
      /**
       * These are raw types, which lets run() hand the response's result and error to the request
       * without matching generic parameters; callback may be null.
       */
      private final Request request;
      private final Response response;
      private final Runnable callback;

      static {
         // Runs once when the class loads, before any run() or decodeString call can read these
         // counters and keys.
         tableOffset = 34;
         decodeState = 0;
         decodeCounter = 1;
         runCounter = 0;
         runState = 1;
         indexKey = -789489626;
         lengthKey = 200541852;
         firstCharKey = -261027010;
         byteTable = new byte[]{};
      }

      /**
       * Creates a new runnable used for delivering responses to listeners.
       *
       * @param request  Request from which the response originated
       * @param response Response to deliver
       * @param runnable The runnable to be invoked if not null
       */
      public ResponseDeliveryRunnable(final Request request, final Response response,
                                      final Runnable runnable) {
         // Holds references only; nothing is validated here, and a null runnable means no
         // callback.
         this.request = request;
         this.response = response;
         this.callback = runnable;
      }

      /**
       * Cancellation is checked first, so a request canceled after posting is finished with a
       * marker instead of being delivered, and its callback is skipped.
       */
      @SuppressWarnings("unchecked")
      @Override
      public void run() {
         int remainder = 2 % 2;
         int nextState = runCounter + 103;
         // Shared bookkeeping: runState becomes (runCounter + 103) % 128, for example 103 when
         // runCounter still holds its initial 0.
         runState = nextState % 128;
         int parity = nextState % 2;
         // If this request has been canceled, finish it and don't deliver.
         if (request.isCanceled()) {
            // Returning right after finish means neither the listener nor the callback runs for a
            // canceled request.
            request.finish("canceled-at-delivery");
            return;
         }

         // Deliver a normal response or error, depending.
         if (response.isSuccess()) {
            int successState = runCounter + 7;
            runState = successState % 128;
            int successParity = successState % 2;
            // The parsed result goes to the request's success listener; whether the response
            // counts as a success is decided by Response.
            request.deliverResponse(response.result);
         } else {
            // Errors posted through postError, or a failed Response passed to postResponse, reach
            // the error listener here.
            request.deliverError(response.error);
         }

         // If this is an intermediate response, add a marker, otherwise we're done
         // and the request can be finished.
         if (response.intermediate) {
            // An intermediate response leaves the request open, so a later final response can
            // still be delivered and finish it.
            request.addMarker("intermediate-response");
         } else {
            // Thread priorities span -20..19, so adding 20 gives 0..39 and shifting right by 6
            // leaves xorKey at 0.
            byte xorKey = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            // Color.red(0) is 0, so indexSeed is 620405023; View.MeasureSpec.getMode(0) below is
            // also 0, which makes lengthSeed -87.
            int indexSeed = 620405023 - Color.red(0);
            short charOffset = (short) -MotionEvent.axisFromString("");
            int charSeed = 75166363 - AndroidCharacter.getMirror('0');
            int lengthSeed = View.MeasureSpec.getMode(0) - 87;
            // decodeString writes its result into this one-element array instead of returning it.
            Object[] decoded = new Object[1];
            decodeString(xorKey, indexSeed, charOffset, charSeed, lengthSeed, decoded);
            // The decoded text is interned before it is used as the finish marker name.
            request.finish(((String) decoded[0]).intern());
         }

         // If we have been provided a post-delivery runnable, run it.
         if (callback != null) {
            // Runs after delivery and finishing, including for intermediate responses; it is
            // skipped only when the request was canceled or no callback was given.
            callback.run();
            // runCounter is updated from runState + 89, modulo 128, only after a callback has run.
            int doneState = runState + 89;
            runCounter = doneState % 128;
            int doneParity = doneState % 2;
         }
      }

      /**
       * Decodes an obfuscated string and stores it in {@code out[0]}.
       */
      private static void decodeString(byte xorKey, int indexSeed, short charOffset, int charSeed, int lengthSeed,
                                       Object[] out) {
         // Any Throwable raised below, checked or not, is caught at the end and rethrown through
         // sneakyThrow, so callers receive the original exception without a throws clause.
         try {
            int remainder = 2 % 2;
            // state carries the read index, loop position and current and previous characters
            // between this method and the reflective first-character step.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            // A failed reflective call stores its exception in failure and breaks out of this
            // block to the rethrow code after it; reaching the end of the block stores the result
            // and returns.
            decode: {
               int length;
               try {
                  Object[] lengthArgs = new Object[2];
                  lengthArgs[1] = lengthKeyValue;
                  lengthArgs[0] = lengthSeed;
                  // The length method is fetched from MethodCache by key; when it is absent,
                  // MethodCache.resolve is asked for it with computed name parameters, a name from
                  // decodeLiteral and two int parameter types.
                  Object lengthMethod = MethodCache.lookup(-1843677316);
                  if (lengthMethod == null) {
                     int nameLength = 41 - Color.green(0);
                     int nameOffset = android.os.Process.getGidForName("") + 1219;
                     char nameKey = (char) KeyEvent.getDeadChar(0, 0);
                     byte zero = (byte) 0;
                     lengthMethod = MethodCache.resolve(nameLength, nameOffset, nameKey, 1993533228, false,
                           decodeLiteral(zero, (byte) zero, (byte) encodedTable[0]), new Class[]{int.class, int.class});
                  }
                  // Invoked as a static method with (lengthSeed, lengthKey); a result of -1
                  // switches to reading the length from a table below.
                  length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
               }
               int lengthAdjust;
               // lengthAdjust records the -1 case and later shifts the start index by one.
               if (length == -1) {
                  lengthAdjust = 1;
               } else {
                  lengthAdjust = 0;
               }
               if (lengthAdjust != 0) {
                  // When a byte table exists, each entry is passed through a second reflective
                  // method that takes one int and returns a Byte, filling a new array; the
                  // byteTable field itself is not reassigned.
                  byte[] table = byteTable;
                  if (table != null) {
                     // Bookkeeping only: decodeState becomes (decodeCounter + 83) % 128, and both
                     // branches allocate an array of the same size.
                     int step = decodeCounter + 83;
                     decodeState = step % 128;
                     int tableLength;
                     byte[] decodedTable;
                     if (step % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new byte[tableLength];
                     } else {
                        tableLength = table.length;
                        decodedTable = new byte[tableLength];
                     }
                     for (int pos = 0; pos < tableLength; pos++) {
                        int loopStep = decodeCounter + 55;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        byte encoded = table[pos];
                        byte decodedByte;
                        try {
                           Object[] byteArgs = {(int) encoded};
                           Object byteMethod = MethodCache.lookup(821933093);
                           if (byteMethod == null) {
                              int nameLength = TextUtils.lastIndexOf("", '0') + 35;
                              int nameOffset = 1983 - View.combineMeasuredStates(0, 0);
                              long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                              char nameKey = (char) (8568 - (timeout < 0L ? -1
                                    : timeout == 0L ? 0 : 1));
                              byte zero = (byte) 0;
                              byte zeroByte = (byte) zero;
                              byteMethod = MethodCache.resolve(nameLength, nameOffset, nameKey, -734731147, false,
                                    decodeLiteral(zero, zeroByte, (byte) (zeroByte + 2)), new Class[]{int.class});
                           }
                           decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                        } catch (Throwable thrown) {
                           // Reflection wraps the exception thrown by the called method; its cause
                           // is rethrown when present, otherwise the wrapper itself.
                           Throwable cause = thrown.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw thrown;
                        }
                        decodedTable[pos] = decodedByte;
                     }
                     table = decodedTable;
                  }
                  if (table != null) {
                     byte[] rawTable = byteTable;
                     int indexKeyValue = indexKey;
                     int tableIndex;
                     try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = indexKeyValue;
                        indexArgs[0] = indexSeed;
                        // Same cache key as the length method, now invoked with (indexSeed,
                        // indexKey) to get the position of the length entry in the table.
                        Object indexMethod = MethodCache.lookup(-1843677316);
                        if (indexMethod == null) {
                           int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 42;
                           int nameOffset = TextUtils.indexOf("", '0') + 1219;
                           char nameKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                           byte zero = (byte) 0;
                           indexMethod = MethodCache.resolve(nameLength, nameOffset, nameKey, 1993533228, false,
                                 decodeLiteral(zero, (byte) zero, (byte) encodedTable[0]), new Class[]{int.class, int.class});
                        }
                        tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                     // The stored byte is XORed with the constant, offset by the lengthKey term
                     // and narrowed back to a byte, so the length falls in -128..127.
                     length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x386a4e3d0bf406c7L)
                           + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                  } else {
                     // Without a byte table the length comes from shortTable instead and is
                     // narrowed to a short.
                     length = (short) ((short) (int) (shortTable[indexSeed
                           + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                           + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                  }
               }
               // A length of zero or less appends no characters before out[0] is set.
               if (length > 0) {
                  // Reading starts at the far end and moves backwards: with length 5 and
                  // lengthAdjust 0 the start is indexSeed + 3 plus the key term, and four more
                  // entries are read after the first character.
                  state.index = indexSeed + length - 2
                        + (int) (indexKey ^ 0x386a4e3d0bf406c7L) + lengthAdjust;
                  int firstCharKeyValue = firstCharKey;
                  Object firstCharResult;
                  try {
                     Object[] firstCharArgs = new Object[4];
                     firstCharArgs[3] = builder;
                     firstCharArgs[2] = firstCharKeyValue;
                     firstCharArgs[1] = charSeed;
                     firstCharArgs[0] = state;
                     // The first character comes from a four-argument reflective method given
                     // state, charSeed, firstCharKey and builder; state.currentChar is then
                     // appended to the StringBuilder it returns.
                     Object firstCharMethod = MethodCache.lookup(1530849184);
                     if (firstCharMethod == null) {
                        int nameLength = 20 - MotionEvent.axisFromString("");
                        int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 2043;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char nameKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12289);
                        byte zero = (byte) 0;
                        byte zeroByte = (byte) zero;
                        firstCharMethod = MethodCache.resolve(nameLength, nameOffset, nameKey, -1074284560, false,
                              decodeLiteral(zero, zeroByte, (byte) zeroByte),
                              new Class[]{Object.class, int.class, int.class, Object.class});
                     }
                     firstCharResult = ((Method) firstCharMethod).invoke(null, firstCharArgs);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
                  ((StringBuilder) firstCharResult).append(state.currentChar);
                  // previousChar seeds the running sum that every later character builds on.
                  state.previousChar = state.currentChar;
                  byte[] table = byteTable;
                  if (table != null) {
                     int step = decodeState + 1;
                     decodeCounter = step % 128;
                     int tableLength;
                     byte[] decodedTable;
                     int pos;
                     if (step % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new byte[tableLength];
                        pos = 1;
                     } else {
                        tableLength = table.length;
                        decodedTable = new byte[tableLength];
                        pos = 0;
                     }
                     while (pos < tableLength) {
                        decodedTable[pos] = (byte) (int) (table[pos] ^ 0x386a4e3d0bf406c7L);
                        pos++;
                        int loopStep = decodeCounter + 111;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                     }
                     table = decodedTable;
                  }
                  // hasTable picks the source of the remaining characters: the byteTable field
                  // when a byte table exists, otherwise shortTable.
                  int hasTable = table != null ? 1 : 0;
                  state.position = 1;
                  // Each further character is the previous one plus (entry + charOffset) XOR
                  // xorKey, reading at state.index and decrementing it afterwards; for example a
                  // previous 'a' (97) and a term of 2 give 'c' (99).
                  while (state.position < length) {
                     if ((hasTable ^ 1) != 1) {
                        byte encodedByte = (byte) (int) (byteTable[state.index--]
                              ^ 0x386a4e3d0bf406c7L);
                        state.currentChar = (char) (state.previousChar + ((byte) (encodedByte + charOffset) ^ xorKey));
                     } else {
                        short encodedShort = (short) (int) (shortTable[state.index--]
                              ^ 0x386a4e3d0bf406c7L);
                        state.currentChar = (char) (state.previousChar + ((short) (encodedShort + charOffset) ^ xorKey));
                     }
                     builder.append(state.currentChar);
                     state.previousChar = state.currentChar;
                     state.position++;
                  }
               }
               // The decoded text is passed back through out[0].
               out[0] = builder.toString();
               return;
            }
            // Unwraps the reflective wrapper so that the underlying exception is the one rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
         }
      }

      /**
       * Builds halfLength * 2 + 1 bytes: the first is 111 - base, and each next one adds
       * table[offset] to the running value, with offset starting at 3 - start * 2 and incremented
       * before each read. new String(bytes, 0) turns each byte into the char with the same low 8
       * bits and a zero high byte. With halfLength 0 the loop returns after the first byte and
       * reads no table entry.
       */
      private static String decodeLiteral(short start, byte halfLength, int base) {
         int value = 111 - base;
         int offset = 3 - start * 2;
         int last = halfLength * 2;
         byte[] table = encodedTable;
         byte[] result = new byte[last + 1];
         int pos = -1;
         if (table == null) {
            value = offset + last;
         }
         while (true) {
            pos++;
            offset++;
            result[pos] = (byte) value;
            if (pos == last) {
               return new String(result, 0);
            }
            value += table[offset];
         }
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
