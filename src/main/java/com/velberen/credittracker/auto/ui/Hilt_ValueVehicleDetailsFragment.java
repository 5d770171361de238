/*
 * Supplies the Hilt base for the value-vehicle details fragment by wrapping the host context in a
 * component context wrapper and running member injection once after attach. getContext and
 * onGetLayoutInflater hand out that wrapper, so code and views using the fragment's context reach
 * its component. componentContext and contextFixApplied are filled lazily by
 * ensureComponentContext, which needs an attached fragment and must run before inject. Static
 * counter and step fields are updated as methods run. A private decoder builds the message for the
 * activity check from static tables, using methods it looks up by reflection.
 */
package com.velberen.credittracker.auto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.shared.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public abstract class Hilt_ValueVehicleDetailsFragment extends BaseFragment {
   private static final byte[] encodedBytes = {};
   private static short[] encodedShorts;
   private static final int seed;
   private static int stepA;
   private static int stepB;
   /**
    * Null until ensureComponentContext first runs; nothing shown clears it, so every later call
    * reuses the same wrapper.
    */
   private ContextWrapper componentContext;
   /**
    * Cached result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read by getContext to
    * choose what to return once super.getContext() is null.
    */
   private boolean contextFixApplied;
   private static int counterA;
   private static int counterB;
   private static int cipherKeyA;
   private static int cipherKeyB;
   private static int cipherKeyC;
   private static byte[] byteTable;
   /**
    * Guards inject so its body runs once per instance, although both onAttach overloads call it.
    */
   private boolean injected = false;

   public Hilt_ValueVehicleDetailsFragment() {
   }

   @Override
   public void onAttach(Context context) {
      int unused = 2 % 2;
      // Each counter step adds a constant and keeps the sum modulo 128; the parity values computed
      // alongside are not read afterwards.
      int hash = counterA + 91;
      counterB = hash % 128;
      int parity = hash % 2;
      super.onAttach(context);
      // Runs after super.onAttach so that super.getContext() is non-null when the wrapper is
      // built, and before inject so the component is reachable.
      this.ensureComponentContext();
      this.inject();
      int nextHash = counterA + 115;
      counterB = nextHash % 128;
      int nextParity = nextHash % 2;
   }

   @Override
   public void onAttach(Activity activity) {
      int unused = 2 % 2;
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // With no wrapper yet the check passes. Otherwise the activity found through the existing
      // wrapper must be the one now attaching, so a fragment re-attached to a different activity
      // fails the precondition below.
      if (wrapper != null) {
         int hash = counterB + 89;
         counterA = hash % 128;
         if (hash % 2 != 0) {
            FragmentComponentManager.findActivity(wrapper);
            throw null;
         }
         if (FragmentComponentManager.findActivity(wrapper) != activity) {
            int nextHash = counterB + 89;
            counterA = nextHash % 128;
            int parity = nextHash % 2;
            sameActivity = false;
         } else {
            sameActivity = true;
         }
      } else {
         sameActivity = true;
      }

      // The five arguments to decryptString each combine a platform call with a constant; together
      // they pick and key the text decoded into message[0].
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      // Maps the sign of packedPosition (-1, 0 or 1) to a key of 0, 1 or 2.
      byte xorKey = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
      int index = -651061973 - (android.os.Process.myPid() >> 22);
      short addend = (short) (100 - KeyEvent.normalizeMetaState(0));
      int seedValue = 1084055759 - TextUtils.indexOf("", "", 0, 0);
      int lengthSeed = View.MeasureSpec.getMode(0) - 11;
      Object[] message = new Object[1];
      decryptString(xorKey, index, addend, seedValue, lengthSeed, message);
      // checkState fails with the decoded text as its message only when sameActivity is false; the
      // decoding runs on every call regardless.
      Preconditions.checkState(sameActivity, ((String) message[0]).intern());
      // Repeating these calls is idempotent: the wrapper is created only if missing, and inject
      // skips its body after the first run.
      this.ensureComponentContext();
      this.inject();
   }

   private void ensureComponentContext() {
      int unused = 2 % 2;
      int hash = counterB + 11;
      int next = hash % 128;
      counterA = next;
      int parity = hash % 2;
      // Only the first call builds the wrapper, and super.getContext() must already return the
      // host context, so this needs an attached fragment.
      if (this.componentContext == null) {
         next += 89;
         counterB = next % 128;
         if (next % 2 == 0) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            throw null;
         }
         // Built from the unwrapped host context plus this fragment, so FragmentComponentManager
         // can link the wrapper to this fragment.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read together with the wrapper and cached, so getContext does not query the flag again.
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         int nextHash = counterB + 107;
         counterA = nextHash % 128;
         int nextParity = nextHash % 2;
      }
   }

   @Override
   public Context getContext() {
      int unused = 2 % 2;
      // When attached, the component wrapper is returned instead of the raw host context. When
      // detached, the cached wrapper is returned only if contextFixApplied is set; otherwise the
      // result is null, as with a plain detached fragment.
      if (super.getContext() == null) {
         int hash = counterA + 43;
         int next = hash % 128;
         counterB = next;
         if (hash % 2 == 0) {
            boolean fixFlag = this.contextFixApplied;
            int trap = 4 / 0;
            if (fixFlag) {
               this.ensureComponentContext();
               return this.componentContext;
            }
         } else if (this.contextFixApplied) {
            this.ensureComponentContext();
            return this.componentContext;
         }
         next += 27;
         int current = counterA = next % 128;
         int parity = next % 2;
         int nextHash = current + 83;
         counterB = nextHash % 128;
         if (nextHash % 2 == 0) {
            throw null;
         }
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      int unused = 2 % 2;
      int hash = counterA + 45;
      counterB = hash % 128;
      int parity = hash % 2;
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A new wrapper is built around the inflater's own context on each call, separate from
      // componentContext, and the inflater is cloned onto it so inflated views resolve this
      // fragment's component.
      LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      int nextHash = counterA + 5;
      counterB = nextHash % 128;
      int nextParity = nextHash % 2;
      return cloned;
   }

   @Override
   public final void inject() {
      int unused = 2 % 2;
      int hash = counterA + 59;
      counterB = hash % 128;
      if (hash % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      // The flag is set before the component lookup, so any second call, including one from the
      // other onAttach overload, skips this block.
      if (!this.injected) {
         this.injected = true;
         // generatedComponent() supplies the component, cast to the injector interface generated
         // for ValueVehicleDetailsFragment; UnsafeCasts then casts this to the concrete subclass
         // without a check.
         ValueVehicleDetailsFragment_GeneratedInjector injector = (ValueVehicleDetailsFragment_GeneratedInjector) this
            .generatedComponent();
         ValueVehicleDetailsFragment fragment = (ValueVehicleDetailsFragment) UnsafeCasts.unsafeCast(this);
         int nextHash = counterB + 101;
         counterA = nextHash % 128;
         int parity = nextHash % 2;
      }
   }

   // Decodes an obfuscated string into result[0]; the length and start position come from reflectively resolved helpers.
   private static void decryptString(byte xorKey, int index, short addend, int seedValue, int lengthSeed, Object[] result) {
      try {
         int unused = 2 % 2;
         ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
         StringBuilder builder = new StringBuilder();
         // Snapshot of cipherKeyB, passed with lengthSeed to the helper that yields the character
         // count.
         int keyB = cipherKeyB;
         Throwable failure;
         // Any failing reflective call leaves this labelled block with failure set. The code below
         // then rethrows that failure's cause when it has one, for example the exception wrapped
         // by Method.invoke.
         decode: {
            int count;
            try {
               Object[] args = new Object[2];
               args[1] = keyB;
               args[0] = lengthSeed;
               // Methods are fetched from a cache by numeric id. On a miss, the method is resolved
               // from a ctor-built name and the listed parameter types, then invoked statically.
               Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
               if (method == null) {
                  int first = (KeyEvent.getMaxKeyCode() >> 16) + 41;
                  int second = Color.blue(0) + 1218;
                  char marker = (char) TextUtils.indexOf("", "");
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false,
                        ctor(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
               }
               count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               failure = e;
               break decode;
            }

            int useTable;
            // A count of -1 selects the byteTable path; any other value is used as the count
            // directly.
            if (count == -1) {
               useTable = 1;
            } else {
               useTable = 0;
            }

            if (useTable != 0) {
               byte[] table = byteTable;
               // Each byte is passed through a reflective single-int method into a new array;
               // byteTable itself is left unchanged.
               if (table != null) {
                  int tableLength = table.length;
                  byte[] decoded = new byte[tableLength];
                  for (int pos = 0; pos < tableLength; pos++) {
                     byte raw = table[pos];
                     byte value;
                     try {
                        Object[] args = {(int) raw};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                        if (method == null) {
                           int first = 82 - AndroidCharacter.getMirror('0');
                           int second = TextUtils.getTrimmedLength("") + 1983;
                           float scrollFriction = ViewConfiguration.getScrollFriction();
                           char marker = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                 + 8566);
                           byte zero = (byte) 0;
                           byte zeroCopy = (byte) zero;
                           method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -734731147, false,
                                 ctor(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                        }
                        value = (Byte) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break decode;
                     }
                     decoded[pos] = value;
                  }
                  table = decoded;
               }

               // On the table path the count is re-read from byteTable at a helper-computed index.
               // The (int) cast keeps the low 32 bits of the XOR with the long constant and the
               // (byte) cast keeps 8, so the count lies in -128..127 here.
               if (table != null) {
                  byte[] rawTable = byteTable;
                  int keyA = cipherKeyA;
                  int tableIndex;
                  try {
                     Object[] args = new Object[2];
                     args[1] = keyA;
                     args[0] = index;
                     Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                     if (method == null) {
                        int first = Color.green(0) + 41;
                        int second = View.resolveSizeAndState(0, 0, 0) + 1218;
                        char marker = (char) View.resolveSize(0, 0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1993533228, false,
                              ctor(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                     }
                     tableIndex = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break decode;
                  }
                  count = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x386a4e3d0bf406c7L)
                        + (int) (cipherKeyB ^ 0x386a4e3d0bf406c7L));
               } else {
                  count = (short) ((short) (int) (encodedShorts[index
                        + (int) (cipherKeyA ^ 0x386a4e3d0bf406c7L)]
                        ^ 0x386a4e3d0bf406c7L) + (int) (cipherKeyB ^ 0x386a4e3d0bf406c7L));
               }
            }

            // A count of zero or less skips decoding, and result[0] becomes the empty builder's
            // text.
            if (count > 0) {
               // Start offset for a backward walk: ArtificialStackFrames is post-decremented for
               // each character read, and the table path starts one slot further.
               int start = index + count - 2 + (int) (cipherKeyA ^ 0x386a4e3d0bf406c7L);
               int extra;
               if (useTable != 0) {
                  int step = stepA + 15;
                  stepB = step % 128;
                  int parity = step % 2;
                  extra = 1;
               } else {
                  extra = 0;
               }
               parcel.ArtificialStackFrames = start + extra;
               int keyC = cipherKeyC;
               Object appended;
               try {
                  Object[] args = new Object[4];
                  args[3] = builder;
                  args[2] = keyC;
                  args[1] = seedValue;
                  args[0] = parcel;
                  // The reflective call takes the parcel, seedValue, keyC and builder and returns
                  // the builder. The parcel's current character is then appended to it as the
                  // first output character.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                  if (method == null) {
                     int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21;
                     int second = Color.green(0) + 2043;
                     float minVolume = AudioTrack.getMinVolume();
                     char marker = (char) (12290 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1074284560, false,
                           ctor(zero, zeroCopy, (byte) (zeroCopy + 3)),
                           new Class[]{Object.class, int.class, int.class, Object.class});
                  }
                  appended = ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break decode;
               }
               ((StringBuilder) appended).append(parcel.ICustomTabsCallbackStub);
               // The previous character is kept in parcel.a because each next character is
               // computed from it.
               parcel.a = parcel.ICustomTabsCallbackStub;

               byte[] table = byteTable;
               if (table != null) {
                  int step = stepA + 51;
                  stepB = step % 128;
                  int parity = step % 2;
                  int tableLength = table.length;
                  byte[] decoded = new byte[tableLength];
                  for (int pos = 0; pos < tableLength; pos++) {
                     // Only the low 8 bits of the XOR survive the byte cast, so each entry is
                     // flipped by a single fixed byte.
                     decoded[pos] = (byte) (int) (table[pos] ^ 0x386a4e3d0bf406c7L);
                  }
                  table = decoded;
               }

               int fromTable;
               if (table != null) {
                  int step = stepB + 1;
                  stepA = step % 128;
                  int parity = step % 2;
                  fromTable = 1;
               } else {
                  int step = stepB + 105;
                  stepA = step % 128;
                  int parity = step % 2;
                  fromTable = 0;
               }

               // The counter starts at 1 because the first character is already appended, so the
               // loop emits count - 1 more for count characters in all.
               parcel.ICustomTabsCallback = 1;
               while (parcel.ICustomTabsCallback < count) {
                  int step = stepA + 91;
                  stepB = step % 128;
                  int parity = step % 2;
                  if (fromTable != 0) {
                     byte entry = (byte) (int) (byteTable[parcel.ArtificialStackFrames--]
                           ^ 0x386a4e3d0bf406c7L);
                     // Characters are delta-coded: with previous 'A' (65) and ((entry + addend) ^
                     // xorKey) equal to 1, the next character is 'B' (66).
                     parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (entry + addend) ^ xorKey));
                  } else {
                     short entry = (short) (int) (encodedShorts[parcel.ArtificialStackFrames--]
                           ^ 0x386a4e3d0bf406c7L);
                     parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (entry + addend) ^ xorKey));
                  }
                  builder.append(parcel.ICustomTabsCallbackStub);
                  parcel.a = parcel.ICustomTabsCallbackStub;
                  parcel.ICustomTabsCallback++;
               }
            }
            // The string is handed back through the caller's one-element array instead of a return
            // value.
            result[0] = builder.toString();
            return;
         }

         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // Because sneakyRethrow never returns, the throw here exists only to satisfy the
         // compiler, and checked Throwables escape without being declared.
         throw sneakyRethrow(thrown);
      }
   }

   // Builds a short string from encodedBytes, used as a name for the reflective lookups above.
   private static String ctor(short count, short offset, short base) {
      // Each output byte is a running sum: the first is base + 108, and each later one adds the
      // next source byte, read from index 4 - offset * 2 onwards. count * 2 + 1 bytes are written,
      // so count 1 gives three bytes: 108 + base, then that plus source[4 - offset * 2], then that
      // plus the following source byte.
      int value = base + 108;
      int position = 4 - offset * 2;
      int last = count * 2;
      byte[] source = encodedBytes;
      byte[] out = new byte[last + 1];
      int written;
      if (source == null) {
         int previous = position;
         position++;
         value = previous + last;
         written = 0;
      } else {
         written = 0;
      }

      while (true) {
         out[written] = (byte) value;
         int next = written + 1;
         if (written == last) {
            // This deprecated String constructor sets each char to the byte's value in 0..255,
            // with a zero high byte.
            return new String(out, 0);
         }
         byte step = source[position];
         position++;
         value += step;
         written = next;
      }
   }

   /**
    * The cast to T is unchecked and erased, so the original Throwable object is thrown unchanged
    * while callers need not declare it.
    */
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Counters and steps start at 0 and 1. The cipher keys are fixed and are always XORed with
      // the long constant where they are used. byteTable is set non-null here and never
      // reassigned, so decryptString takes its table branches at each null check.
      seed = 155;
      stepA = 0;
      stepB = 1;
      counterA = 0;
      counterB = 1;
      cipherKeyA = 758803474;
      cipherKeyB = 200541871;
      cipherKeyC = -1265198745;
      byteTable = new byte[]{};
   }
}
