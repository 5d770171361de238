/*
 * Base fragment that supplies a Hilt component to a PreferenceLanguageFragment. On attach, it
 * first calls the superclass, then wraps the host context once in ensureContext, then runs inject.
 * inject asks generatedComponent for the component, which comes from a FragmentComponentManager
 * built lazily under a per-instance lock. getContext, the layout inflater and the default
 * ViewModel factory all hand out Hilt-aware wrappers instead of the plain ones. The static
 * moduleSize and value counters are shared by every instance and stepped on each call.
 * decodeString and decodeName build the text for the attach check.
 */
package com.velberen.credittracker.preference.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import runtime.DecodeState;

abstract class Hilt_PreferenceLanguageFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is false,
    * getContext returns null once the fragment has no host context.
    */
   private boolean contextDetached;
   /**
    * Created once by ensureContext and then returned by getContext for as long as a host context
    * exists.
    */
   private ContextWrapper baseContext;
   private static int moduleSize = 1;
   private boolean injected = false;
   private static long privateIndex = -3907196209485067554L;
   private static int value = 0;
   /**
    * Volatile so the double-checked locking in componentManager never shows another thread a
    * manager that is only partly built.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Receives the value passed to _nr_setTrace.
    */
   private Trace trace;
   private static final byte[] encodedBytes = {};
   private static final int encodedSeed = 75;
   /**
    * Per-instance monitor, so only one thread of each fragment builds its component manager.
    */
   private final Object lock = new Object();
   private static int decodeCounter = 0;
   private static int decodeState = 1;

   /**
    * Only args[0] is used; the three integer arguments do not change the result, which is a new
    * manager bound to that fragment.
    */
   public static Object createComponentManager(Object[] args, int first, int second, int third) {
      Hilt_PreferenceLanguageFragment fragment = (Hilt_PreferenceLanguageFragment) args[0];
      int i = 2 % 2;
      FragmentComponentManager manager = new FragmentComponentManager(fragment);
      int next = moduleSize + 3;
      value = next % 128;
      int parity = next % 2;
      return manager;
   }

   @Override
   public void onAttach(Context context) {
      int i = 2 % 2;
      int next = moduleSize + 65;
      value = next % 128;
      if (next % 2 != 0) {
         super.onAttach(context);
         this.ensureContext();
         this.inject();
         int unused = 47 / 0;
      } else {
         super.onAttach(context);
         this.ensureContext();
         this.inject();
      }
      int after = moduleSize + 9;
      value = after % 128;
      if (after % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   // Decodes the given characters into a string stored in result[0].
   private static void decodeString(int offset, char[] encoded, Object[] result) {
      try {
         int i = 2 % 2;
         DecodeState state = new DecodeState();
         // The first four unpacked chars act as a repeating mask for the rest, and the returned
         // text starts after them.
         char[] chars = DecodeState.unpack(privateIndex ^ 0xfd7ea5f3076c89feL, encoded, offset);
         state.position = 4;
         int step = decodeState + 97;
         decodeCounter = step % 128;
         int stepParity = step % 2;
         while (state.position < chars.length) {
            int loopStep = decodeCounter + 27;
            decodeState = loopStep % 128;
            int loopParity = loopStep % 2;
            // state.offset is the zero-based index of the current char within the text part.
            state.offset = state.position - 4;
            int index = state.position;
            // XORs the current char with its mask char, chosen by position modulo 4.
            long mixed = chars[state.position] ^ chars[state.position % 4];
            long offsetValue = state.offset;
            long key = privateIndex;
            Throwable error;
            decodeStep: {
               char charValue;
               try {
                  Object[] callArgs = new Object[3];
                  callArgs[2] = key;
                  callArgs[1] = offsetValue;
                  callArgs[0] = mixed;
                  // Looks up a cached reflective method by id, and builds it from a decoded name
                  // and three long parameter types if the lookup returns nothing.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                  if (method == null) {
                     int length = 25 - View.getDefaultSize(0, 0);
                     int start = TextUtils.indexOf("", '0', 0, 0) + 1835;
                     char seed = (char) (38002 - (ViewConfiguration.getLongPressTimeout() >> 16));
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(length, start, seed, 1668763518, false,
                           decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                           new Class[]{long.class, long.class, long.class});
                  }
                  // The invoked method's Character result replaces the char in place.
                  charValue = (Character) ((Method) method).invoke(null, callArgs);
               } catch (Throwable e) {
                  error = e;
                  break decodeStep;
               }
               chars[index] = charValue;
               try {
                  // Passes the state twice to a second reflective method; the loop needs it to
                  // move state.position forward, because nothing else shown here changes it.
                  Object[] callArgs = {state, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                  if (method == null) {
                     int length = 31 - KeyEvent.normalizeMetaState(0);
                     float minVolume = AudioTrack.getMinVolume();
                     int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 436;
                     char seed = (char) (31774 - TextUtils.indexOf("", ""));
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(length, start, seed, -2022676224, false,
                           decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, callArgs);
                  continue;
               } catch (Throwable e) {
                  error = e;
               }
            }
            // Reflective failures arrive wrapped, so the underlying cause is thrown when present,
            // and otherwise the wrapper itself.
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         // Builds the text from the decoded chars, skipping the four mask chars.
         result[0] = new String(chars, 4, chars.length - 4);
      } catch (Throwable thrown) {
         // Lets any Throwable, checked or not, leave without being declared.
         throw rethrow(thrown);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      int i = 2 % 2;
      int step = value + 117;
      moduleSize = step % 128;
      int stepParity = step % 2;
      super.onAttach(activity);
      ContextWrapper wrapper = this.baseContext;
      boolean attachValid;
      int next;
      if (wrapper != null) {
         int check = value + 69;
         moduleSize = check % 128;
         int checkParity = check % 2;
         if (FragmentComponentManager.findActivity(wrapper) != activity) {
            int mismatch = moduleSize + 59;
            value = mismatch % 128;
            if (mismatch % 2 != 0) {
               attachValid = true;
            } else {
               attachValid = false;
            }
         } else {
            next = moduleSize + 23;
            value = next % 128;
            int parity = next % 2;
            attachValid = true;
         }
      } else {
         next = moduleSize + 23;
         value = next % 128;
         int parity = next % 2;
         attachValid = true;
      }
      // getPackedPositionType(0L) gives 0, the group type, so the decode starts at offset 0.
      int packedPositionType = ExpandableListView.getPackedPositionType(0L);
      char[] encoded = {};
      Object[] decoded = new Object[1];
      decodeString(packedPositionType, encoded, decoded);
      Preconditions.checkState(attachValid, ((String) decoded[0]).intern());
      this.ensureContext();
      this.inject();
   }

   /**
    * Wraps the host context only the first time; later calls leave baseContext and contextDetached
    * as they are.
    */
   private void ensureContext() {
      int i = 2 % 2;
      int next = moduleSize + 81;
      value = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      if (this.baseContext == null) {
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         int created = moduleSize + 59;
         value = created % 128;
         int createdParity = created % 2;
      }
      int last = value + 53;
      moduleSize = last % 128;
      int lastParity = last % 2;
   }

   @Override
   public Context getContext() {
      int i = 2 % 2;
      if (super.getContext() == null) {
         int current = value;
         int step = current + 35;
         moduleSize = step % 128;
         int stepParity = step % 2;
         if (!this.contextDetached) {
            current += 121;
            int stored = moduleSize = current % 128;
            int currentParity = current % 2;
            int last = stored + 121;
            value = last % 128;
            int lastParity = last % 2;
            return null;
         }
      }
      this.ensureContext();
      return this.baseContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      int i = 2 % 2;
      int next = value + 9;
      moduleSize = next % 128;
      if (next % 2 == 0) {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
         ((Object) null).hashCode();
         throw null;
      }
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      int i = 2 % 2;
      int next = moduleSize + 71;
      value = next % 128;
      int parity = next % 2;
      Object component = this.componentManager().generatedComponent();
      int after = value + 91;
      moduleSize = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return component;
   }

   /**
    * Builds a new manager each time it is called and does not touch the cached field.
    */
   private FragmentComponentManager buildComponentManager() {
      return (FragmentComponentManager) createComponentManager(new Object[]{this}, 27896268, -27896268,
            System.identityHashCode(this));
   }

   public final FragmentComponentManager componentManager() {
      // The unsynchronized check skips the lock once the manager exists, and the second check
      // stops two threads from both building one.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = (FragmentComponentManager) createComponentManager(new Object[]{this},
                     27896268, -27896268, System.identityHashCode(this));
            }
         }
      }
      return this.componentManager;
   }

   /**
    * The injected flag is set before the component is fetched, so a repeated call returns early
    * and the component is looked up at most once.
    */
   private void inject() {
      int i = 2 % 2;
      int next = value + 27;
      moduleSize = next % 128;
      if (next % 2 == 0) {
         boolean alreadyInjected = this.injected;
         int unused = 68 / 0;
         if (alreadyInjected) {
            return;
         }
      } else if (this.injected) {
         return;
      }
      this.injected = true;
      // The component must implement the generated injector interface, or this cast throws
      // ClassCastException.
      PreferenceLanguageFragment_GeneratedInjector injector =
            (PreferenceLanguageFragment_GeneratedInjector) this.generatedComponent();
      PreferenceLanguageFragment fragment = (PreferenceLanguageFragment) UnsafeCasts.unsafeCast(this);
      int after = moduleSize + 61;
      value = after % 128;
      int afterParity = after % 2;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      int i = 2 % 2;
      int next = value + 25;
      moduleSize = next % 128;
      int parity = next % 2;
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
      if (parity == 0) {
         int unused = 72 / 0;
      }
      return factory;
   }

   @Override
   public void onStop() {
      int i = 2 % 2;
      int next = moduleSize + 113;
      value = next % 128;
      int parity = next % 2;
      super.onStop();
      int after = value + 13;
      moduleSize = after % 128;
      int afterParity = after % 2;
   }

   @Override
   public void onStart() {
      int i = 2 % 2;
      int next = moduleSize + 115;
      value = next % 128;
      int parity = next % 2;
      super.onStart();
      if (parity != 0) {
         int unused = 81 / 0;
      }
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      int i = 2 % 2;
      int next = moduleSize + 49;
      value = next % 128;
      int parity = next % 2;
      try {
         if (parity == 0) {
            this.trace = trace;
            return;
         }
         this.trace = trace;
      } catch (Exception e) {
         return;
      }
      try {
         int unused = 72 / 0;
      } catch (Exception ignored) {
      }
   }

   // Builds the name of a method looked up through reflection.
   private static String decodeName(int lengthSeed, short start, short base) {
      // The output has 1 - 4*lengthSeed bytes. Each byte is the running value, which then falls by
      // the next byte read from encodedBytes, starting at index 4 - 4*start.
      int current = base * 2 + 118;
      int scaled = lengthSeed * 4;
      int source = 4 - start * 4;
      byte[] bytes = encodedBytes;
      byte[] out = new byte[1 - scaled];
      int last = 0 - scaled;
      int index = -1;
      if (bytes == null) {
         source++;
         current += -last;
      }
      while (true) {
         index++;
         out[index] = (byte) current;
         // The loop stops once the last slot is filled, before any further read; with lengthSeed 0
         // it writes one byte and reads nothing.
         if (index == last) {
            // The String(byte[], int) constructor uses 0 as the high byte of every char.
            return new String(out, 0);
         }
         byte b = bytes[source];
         source++;
         current += -b;
      }
   }

   /**
    * The unchecked cast to T lets a checked exception escape without a throws clause, and the
    * RuntimeException return type lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
