/*
 * Gives the fragment a dependency-injection component and a context wrapper that carries it. On
 * attach, the wrapper is built once from the base context, and inject runs once against a
 * FragmentComponentManager that is created lazily under a lock. getContext and the layout inflater
 * both return the wrapped context, so lookups and inflated views see the component. The
 * Activity-based attach first checks that an existing wrapper still belongs to the same activity.
 * Its failure message is built at runtime by decodeString, which runs each char through methods
 * looked up with MethodResolver.
 */
package com.velberen.credittracker.alert.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;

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

import protection.CipherState;
import protection.MethodResolver;

abstract class Hilt_AlertsFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

   private static final byte[] NAME_BYTES = {};
   private static long stringKey = 8725191338929418696L;

   private Trace _nr_trace;
   private ContextWrapper contextWrapper;
   private boolean injected = false;
   private final Object componentManagerLock = new Object();
   /**
    * Written once under componentManagerLock; volatile so the unlocked read in componentManager
    * sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean fragmentGetContextFix;

   public void onAttach(Context context) {
      // super runs first so super.getContext() is non-null before ensureContext builds the wrapper
      // from it.
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // A wrapper from an earlier attach must resolve to this same activity; a first attach has a
      // null wrapper and passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         valid = false;
      } else {
         valid = true;
      }

      // The pid is shifted right by 22, so any pid below 4194304 gives a seed of 0.
      int seed = Process.myPid() >> 22;
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(seed, encoded, result);
      // The message is decoded even when valid is true; checkState throws only when valid is
      // false.
      Preconditions.checkState(valid, ((String) result[0]).intern());
      this.ensureContext();
      this.inject();
   }

   private void ensureContext() {
      // The wrapper is built only once, so a later attach reuses it, which is why
      // onAttach(Activity) compares it against the new activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public Context getContext() {
      Context context;
      // Returns null only when the base context is null and the flag is false; otherwise it
      // returns the wrapper, creating it first if needed.
      if (super.getContext() == null && !this.fragmentGetContextFix) {
         context = null;
      } else {
         this.ensureContext();
         context = this.contextWrapper;
      }

      return context;
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a wrapper so views it inflates get a context tied to this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the second null check inside the lock stops two threads from each
      // creating a manager.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   private FragmentComponentManager createComponentManager() {
      // dispatch ignores the selector, checksum and identity arguments and builds a manager for
      // args[0], which is this fragment.
      return (FragmentComponentManager) dispatch(new Object[]{this}, -379415148, 379415148,
              System.identityHashCode(this));
   }

   private void inject() {
      // The flag keeps repeated attaches from injecting twice; the cast throws ClassCastException
      // if the component is not the expected injector type.
      if (!this.injected) {
         this.injected = true;
         AlertsFragment_GeneratedInjector injector = (AlertsFragment_GeneratedInjector)this.generatedComponent();
         AlertsFragment fragment = (AlertsFragment)UnsafeCasts.unsafeCast(this);
      }

   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the framework's default factory, so view models can be created through the
      // component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void onStart() {
      super.onStart();
   }

   public void onStop() {
      super.onStop();
   }

   public void _nr_setTrace(Trace trace) {
      try {
         this._nr_trace = trace;
      } catch (Exception e) {
         ;
      }

   }

   public static Object dispatch(Object[] args, int selector, int checksum, int identity) {
      return createManager(args);
   }

   private static Object createManager(Object[] args) {
      Hilt_AlertsFragment fragment = (Hilt_AlertsFragment)args[0];
      return new FragmentComponentManager(fragment);
   }

   // Decrypts the given chars into result[0]; each char is transformed through reflectively resolved helpers.
   private static void decodeString(int seed, char[] encoded, Object[] result) {
      try {
         CipherState state = new CipherState();
         // The first four decoded chars act only as mixing keys; the loop starts after them and
         // the result drops them.
         char[] chars = CipherState.decode(stringKey ^ 0xfd7ea5f3076c89feL, encoded, seed);
         state.index = 4;
         while (state.index < chars.length) {
            state.offset = state.index - 4;
            int position = state.index;
            // Each char from index 4 on is XORed with one of the first four chars, cycling by
            // index % 4, then passed with its offset and the key to the transform method.
            long mixed = chars[state.index] ^ chars[state.index % 4];
            long offset = state.offset;
            long key = stringKey;
            try {
               Object transform = MethodResolver.find(-2017583314);
               // When no cached method is found, it is resolved from values computed by platform
               // calls and a name built by decodeName.
               if (transform == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int start = 26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                  float length = PointF.length(0.0F, 0.0F);
                  int span = 1834 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                  char mask = (char) (38002 - (ViewConfiguration.getPressedStateDuration() >> 16));
                  transform = MethodResolver.resolve(start, span, mask, 1668763518, false,
                          decodeName((byte) 0, (byte) 0, (byte) 0), new Class[]{long.class, long.class, long.class});
               }
               chars[position] = (Character) ((Method) transform).invoke(null, new Object[]{mixed, offset, key});

               Object advance = MethodResolver.find(1673083216);
               if (advance == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31;
                  int span = 436 - TextUtils.indexOf("", "", 0, 0);
                  char mask = (char) (31774 - TextUtils.indexOf("", "", 0, 0));
                  advance = MethodResolver.resolve(start, span, mask, -2022676224, false,
                          decodeName((byte) 0, (byte) 0, (byte) 1), new Class[]{Object.class, Object.class});
               }
               ((Method) advance).invoke(null, new Object[]{state, state});
            } catch (Throwable e) {
               // Method.invoke wraps a helper's exception in an InvocationTargetException;
               // rethrowing the cause surfaces the helper's own exception.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         // Builds the result from the chars after the four key positions; a length below 4 throws.
         result[0] = new String(chars, 4, chars.length - 4);
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves through rethrow without a throws clause.
         throw rethrow(thrown);
      }
   }

   // Builds a method name from NAME_BYTES for the reflective lookup.
   private static String decodeName(short offsetSeed, int lengthSeed, int valueSeed) {
      // With lengthSeed 0 the array holds one byte and the loop returns on its first pass, so
      // NAME_BYTES is never read. That byte is 120 - 2 * valueSeed, so 120 for seed 0 and 118 for
      // seed 1.
      int length = lengthSeed * 3;
      int value = 120 - valueSeed * 2;
      int offset = offsetSeed * 2 + 4;
      byte[] source = NAME_BYTES;
      byte[] name = new byte[1 - length];
      int last = 0 - length;
      int index;
      if (source == null) {
         int step = offset;
         index = 0;
         offset++;
         value += -step;
      } else {
         index = 0;
      }
      while (true) {
         name[index] = (byte) value;
         if (index == last) {
            return new String(name, 0);
         }
         byte delta = source[offset];
         index++;
         offset++;
         value += -delta;
      }
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast erases to Throwable, so the original object is thrown unchanged; the
      // return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
