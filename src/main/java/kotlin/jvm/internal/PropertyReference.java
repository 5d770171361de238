/*
 * Models a reference to a Kotlin property as a KProperty, with CallableReference holding the
 * owner, name, signature and bound receiver. Bit 1 of the constructor flags marks a synthetic Java
 * property. Such references return themselves from compute(), throw from getReflectedProperty and
 * build their own toString text from strings produced by decodeChars. Equality and hashing use
 * owner, name and signature, and equals also compares the bound receiver. Most methods also step
 * the static counters stateA and stateB modulo 128; these are shared by all instances and never
 * feed a return value except where noted.
 */
package kotlin.jvm.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

import o.DecodeCursor;
import o.MediaBrowserCompat;

public abstract class PropertyReference extends CallableReference implements KProperty {
   /**
    * Taken from bit 1 of the constructor flags and fixed for the object's lifetime; it switches
    * compute, getReflectedProperty and toString onto their synthetic paths.
    */
   private final boolean syntheticJavaProperty;
   /**
    * Only decodeChars steps scratchIndexA and scratchIndexB, while the other methods step stateA
    * and stateB; every update keeps the value in 0..127 through % 128.
    */
   private static int scratchIndexA = 0;
   private static int scratchIndexB = 1;
   private static int stateA = 0;
   private static int stateB = 1;
   /**
    * Byte table that decryptString walks, subtracting successive entries; decodeChars also reads
    * element 1 of it to seed decryptString.
    */
   private static final byte[] encodedBytes = {};
   /**
    * Only the low two bits are used (decodeMask & 3), which gives 149 & 3 = 1.
    */
   private static final int decodeMask = 149;
   /**
    * Passed as the second int argument to the per-character transform in decodeChars.
    */
   private static int key = 1474948375;

   /**
    * Narrows the result to getReflectedProperty, so a subclass overriding that method changes this
    * one as well.
    */
   @Override
   protected KCallable getReflected() {
      int zero = 2 % 2;
      int next = stateB + 33;
      stateA = next % 128;
      int parity = next % 2;
      KProperty reflected = this.getReflectedProperty();
      next = stateA + 97;
      stateB = next % 128;
      parity = next % 2;
      return reflected;
   }

   /**
    * Leaves syntheticJavaProperty false, so compute, getReflectedProperty and toString take their
    * ordinary paths.
    */
   public PropertyReference() {
      this.syntheticJavaProperty = false;
   }

   public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      // resolveFlag must run inside the super call because that call has to come first. Only bit 0
      // reaches CallableReference, and bit 1 is kept here. Example: flags 3 passes true and sets
      // synthetic; flags 2 passes false and sets synthetic.
      super(receiver, owner, name, signature, resolveFlag(flags));
      boolean synthetic;
      if ((flags & 2) == 2) {
         synthetic = true;
      } else {
         synthetic = false;
      }

      this.syntheticJavaProperty = synthetic;
      int next = stateA + 75;
      stateB = next % 128;
      int parity = next % 2;
   }

   // Lowest flag bit selects the JVM-internal marker passed to CallableReference.
   private static boolean resolveFlag(int flags) {
      boolean result;
      // Only bit 0 decides the result, and the counter steps inside the branch do not change it.
      // Example: flags 5 gives 5 & 1 = 1, so the method returns true.
      if ((flags & 1) == 1) {
         int base = stateB;
         int first = base + 23;
         stateA = first % 128;
         int parity = first % 2;
         int second = base + 1;
         stateA = second % 128;
         if (second % 2 == 0) {
            int zero = 2 % 2;
         }

         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Ordinary references cast super.getReflected() to KProperty, so the reflected callable must be
    * a property. Synthetic ones always throw an UnsupportedOperationException whose message comes
    * from decodeChars.
    */
   protected KProperty getReflectedProperty() {
      int zero = 2 % 2;
      int next = stateA + 5;
      int wrapped = next % 128;
      stateB = wrapped;
      int parity = next % 2;
      if (!this.syntheticJavaProperty) {
         wrapped += 113;
         stateA = wrapped % 128;
         parity = wrapped % 2;
         return (KProperty) super.getReflected();
      } else {
         char[] encoded = {};
         // Each decodeChars argument is a fixed base adjusted by a platform call on constant
         // inputs. The sign of the packed position (-1, 0 or 1) is added to the offset base 183.
         int length = 136 - Color.blue(0);
         int rotation = 116 - KeyEvent.normalizeMetaState(0);
         long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
         int sign;
         if (packedPosition < 0L) {
            sign = -1;
         } else if (packedPosition == 0L) {
            sign = 0;
         } else {
            sign = 1;
         }

         int offset = sign + 183;
         Object[] result = new Object[1];
         decodeChars(encoded, length, false, rotation, offset, result);
         // Interning makes the message the pooled String instance for that text.
         String message = ((String) result[0]).intern();
         throw new UnsupportedOperationException(message);
      }
   }

   @Override
   public KCallable compute() {
      int zero = 2 % 2;
      // Non-synthetic references resolve through CallableReference. The synthetic branch returns
      // this, which toString detects with callable != this.
      if (!this.syntheticJavaProperty) {
         return super.compute();
      } else {
         int base = stateB;
         int first = base + 61;
         stateA = first % 128;
         int parity = first % 2;
         int second = base + 77;
         stateA = second % 128;
         if (second % 2 != 0) {
            int quotient = 72 / 0;
         }

         return (KCallable) this;
      }
   }

   @Override
   public boolean equals(Object other) {
      int zero = 2 % 2;
      int next = stateB + 49;
      int wrapped = next % 128;
      stateA = wrapped;
      if (next % 2 != 0) {
         throw null;
      }

      if (other == this) {
         wrapped += 79;
         int current = stateB = wrapped % 128;
         int parity = wrapped % 2;
         int following = current + 33;
         stateA = following % 128;
         parity = following % 2;
         return true;
      } else if (other instanceof PropertyReference) {
         PropertyReference reference = (PropertyReference) other;
         if (this.getOwner().equals(reference.getOwner()) && this.getName().equals(reference.getName())) {
            next = stateB + 75;
            stateA = next % 128;
            int parity = next % 2;
            if (this.getSignature().equals(reference.getSignature())
                  && Intrinsics.areEqual(this.getBoundReceiver(), reference.getBoundReceiver())) {
               next = stateA + 67;
               stateB = next % 128;
               return next % 2 != 0;
            }
         }

         return false;
      } else if (other instanceof KProperty) {
         // Lets the other KProperty compare itself with this reference's computed callable, so
         // comparing with a resolved reflective property is decided by that object's equals.
         return other.equals(this.compute());
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int zero = 2 % 2;
      int next = stateB + 89;
      stateA = next % 128;
      int parity = next % 2;
      // Combines owner, name and signature with multiplier 31 and leaves out the bound receiver.
      // References that equals treats as equal therefore still share a hash. Example: hashes 1, 2
      // and 3 give (1*31+2)*31+3 = 1026.
      int hash = (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
      next = stateA + 5;
      stateB = next % 128;
      parity = next % 2;
      return hash;
   }

   @Override
   public String toString() {
      int zero = 2 % 2;
      // compute returns this only for synthetic references; any other result is a resolved
      // callable whose own toString is used.
      KCallable callable = this.compute();
      if (callable != this) {
         int next = stateA + 31;
         stateB = next % 128;
         if (next % 2 == 0) {
            String text = callable.toString();
            int quotient = 26 / 0;
            return text;
         }

         return callable.toString();
      } else {
         char[] prefixChars = {};
         // The prefix is decoded first and the property name is appended directly after it; the
         // suffix follows. Rotation is 8 minus the window touch slop shifted right by 8 bits.
         int prefixLength = TextUtils.getCapsMode("", 0, 0) + 9;
         int prefixRotation = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
         int prefixOffset = 191 - KeyEvent.getDeadChar(0, 0);
         Object[] prefixResult = new Object[1];
         decodeChars(prefixChars, prefixLength, false, prefixRotation, prefixOffset, prefixResult);
         String prefix = ((String) prefixResult[0]).intern();
         StringBuilder builder = new StringBuilder(prefix).append(this.getName());
         char[] suffixChars = {};
         long cpuTime = android.os.Process.getElapsedCpuTime();
         int sign;
         if (cpuTime < 0L) {
            sign = -1;
         } else if (cpuTime == 0L) {
            sign = 0;
         } else {
            sign = 1;
         }

         // The sign of the elapsed CPU time is subtracted from 38, so a positive time gives 37.
         // The sign of the uptime is added to 31 for the rotation.
         int suffixLength = 38 - sign;
         long uptime = SystemClock.uptimeMillis();
         if (uptime < 0L) {
            sign = -1;
         } else if (uptime == 0L) {
            sign = 0;
         } else {
            sign = 1;
         }

         int suffixRotation = sign + 31;
         int suffixOffset = 180 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
         Object[] suffixResult = new Object[1];
         decodeChars(suffixChars, suffixLength, false, suffixRotation, suffixOffset, suffixResult);
         String text = builder.append(((String) suffixResult[0]).intern()).toString();
         int next = stateA + 33;
         stateB = next % 128;
         int parity = next % 2;
         return text;
      }
   }

   // Decodes an encoded char array: shifts each char, rotates the result and optionally reverses it.
   private static void decodeChars(char[] encoded, int length, boolean reverse, int rotation, int offset, Object[] result) {
      // For each position, the offset is added to the encoded char, and the sum and key go to a
      // reflectively obtained static method whose Character result replaces it. The loop body
      // never increments cursor.mark itself, so termination depends on the second reflective call,
      // which receives the cursor twice.
      try {
         int zero = 2 % 2;
         // The cursor carries the loop index (mark), the current char and the rotation shift, and
         // the same object is handed to the advance call.
         DecodeCursor cursor = new DecodeCursor();
         char[] decoded = new char[length];
         cursor.mark = 0;

         while (cursor.mark < length) {
            cursor.currentChar = encoded[cursor.mark];
            decoded[cursor.mark] = (char) (offset + cursor.currentChar);
            int position = cursor.mark;
            char current = decoded[position];
            int seed = key;
            char charValue;
            try {
               Object[] args = new Object[2];
               args[1] = seed;
               args[0] = (int) current;
               // Looks up a cached method by a numeric id. On null, it builds the method from name
               // parameters and decryptString output, with parameter types (int, int).
               Object transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
               if (transform == null) {
                  int nameLength = 68 - TextUtils.getOffsetAfter("", 0);
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  int nameOffset = 1151 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                  char nameKey = (char) (41096 - (android.os.Process.myPid() >> 22));
                  byte startByte = (byte) (decodeMask & 3);
                  byte lengthByte = (byte) encodedBytes[1];
                  transform = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -107704919, false,
                        decryptString(startByte, lengthByte, (byte) lengthByte), new Class[]{int.class, int.class});
               }
               // Method.invoke wraps failures in an InvocationTargetException; the catch rethrows
               // the cause when present so callers see the underlying exception.
               charValue = (Character) ((Method) transform).invoke(null, args);
            } catch (Throwable error) {
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }

            decoded[position] = charValue;

            try {
               Object[] args = {cursor, cursor};
               Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
               if (advance == null) {
                  int nameLength = 33 - Color.argb(0, 0, 0, 0);
                  int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2064;
                  char nameKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20751);
                  byte nameByte = (byte) encodedBytes[1];
                  byte nameByteCopy = (byte) nameByte;
                  advance = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                        decryptString(nameByte, nameByteCopy, (byte) nameByteCopy), new Class[]{Object.class, Object.class});
               }
               ((Method) advance).invoke(null, args);
            } catch (Throwable error) {
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }

         // Rotates left by rotation positions. Example: "abcde" with rotation 2 copies "ab" to the
         // end and "cde" to the front, giving "cdeab". The arraycopy calls need rotation <=
         // length.
         if (rotation > 0) {
            int next = scratchIndexA + 61;
            scratchIndexB = next % 128;
            int parity = next % 2;
            cursor.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
            System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
         }

         // In the even-parity branch each slot reads decoded[length - mark - 1], a plain reversal.
         // Example: for length 3, mark 0 reads index 2.
         if (reverse) {
            char[] reversed = new char[length];
            cursor.mark = 0;

            while (cursor.mark < length) {
               int next = scratchIndexB + 19;
               scratchIndexA = next % 128;
               if (next % 2 != 0) {
                  reversed[cursor.mark] = decoded[length - cursor.mark];

                  try {
                     Object[] args = {cursor, cursor};
                     Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                     if (advance == null) {
                        int nameLength = 33 - View.combineMeasuredStates(0, 0);
                        int nameOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2064;
                        char nameKey = (char) (Color.alpha(0) + 20751);
                        byte nameByte = (byte) encodedBytes[1];
                        byte nameByteCopy = (byte) nameByte;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                              decryptString(nameByte, nameByteCopy, (byte) nameByteCopy), new Class[]{Object.class, Object.class});
                     }
                     ((Method) advance).invoke(null, args);
                  } catch (Throwable error) {
                     Throwable cause = error.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw error;
                  }
               } else {
                  reversed[cursor.mark] = decoded[length - cursor.mark - 1];

                  try {
                     Object[] args = {cursor, cursor};
                     Object advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                     if (advance == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int nameLength = 33 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        int nameOffset = 2064 - View.resolveSize(0, 0);
                        char nameKey = (char) (TextUtils.indexOf("", "", 0) + 20751);
                        byte nameByte = (byte) encodedBytes[1];
                        byte nameByteCopy = (byte) nameByte;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                              decryptString(nameByte, nameByteCopy, (byte) nameByteCopy), new Class[]{Object.class, Object.class});
                     }
                     ((Method) advance).invoke(null, args);
                  } catch (Throwable error) {
                     Throwable cause = error.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw error;
                  }
               }
            }

            decoded = reversed;
         }

         // The method is void, so the decoded string is handed back through slot 0 of the caller's
         // array.
         result[0] = new String(decoded);
      } catch (Throwable thrown) {
         // Any throwable, checked or not, passes through rethrow, so the signature needs no throws
         // clause.
         throw rethrow(thrown);
      }
   }

   // Builds a method name from the encoded byte table.
   private static String decryptString(int startSeed, int lengthSeed, short indexSeed) {
      // Allocates 1 - 2*lengthSeed bytes, so lengthSeed must be 0 or negative. The value starts at
      // 114 - 2*startSeed, and the index starts at 3 - 3*indexSeed and is incremented before each
      // read. Example: lengthSeed -1 gives 3 bytes and last = 2, so positions 0, 1 and 2 are
      // written.
      byte[] table = encodedBytes;
      int doubledLength = lengthSeed * 2;
      int value = 114 - startSeed * 2;
      int index = 3 - indexSeed * 3;
      byte[] output = new byte[1 - doubledLength];
      int last = 0 - doubledLength;
      int position;
      if (table == null) {
         position = 0;
         value = index + -last;
      } else {
         position = 0;
      }

      while (true) {
         output[position] = (byte) value;
         if (position == last) {
            // Uses the String(byte[], int hibyte) constructor: each char is the byte's low 8 bits
            // with a zero high byte.
            return new String(output, 0);
         }

         index++;
         position++;
         value += -table[index];
      }
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the throwable propagates unchanged. The
      // RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
