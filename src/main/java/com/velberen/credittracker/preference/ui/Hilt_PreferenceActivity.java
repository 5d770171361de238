/*
 * Base activity that gets member injection into a PreferenceActivity. Every entry point goes
 * through dispatch, which picks a routine from its two integer arguments. The constructor passes
 * values that add up to 0, which registers a context-available listener. That listener and
 * inject() pass values that add up to 1, which runs injectActivity. The per-instance injected flag
 * makes repeated injection requests run the injector only once. The static branchCounter and
 * branchState values are shared by all instances and only change on each call.
 */
package com.velberen.credittracker.preference.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_PreferenceActivity extends BaseActivity {
   private static int branchCounter = 1;
   /**
    * Set just before the component is fetched, so a second request through the listener or
    * inject() does nothing.
    */
   private boolean injected = false;
   private static int branchState;

   /**
    * Adds a listener that later sends this activity back through dispatch to be injected, so
    * injection waits until the activity has a context.
    */
   private static Object registerListener(Object[] args) {
      Hilt_PreferenceActivity activity = (Hilt_PreferenceActivity) args[0];
      int i = 2 % 2;
      activity.addOnContextAvailableListener(new Hilt_PreferenceActivity$1(activity));
      int state = branchState;
      int next = (state ^ 0x53) - ~-(-((state & 0x53) << 1)) - 1;
      branchCounter = next % 128;
      int parity = next % 2;
      return null;
   }

   /**
    * Takes the activity from args[0] and injects it through the injector interface of its
    * generated component; the injected flag turns later calls into no-ops.
    */
   private static Object injectActivity(Object[] args) {
      Hilt_PreferenceActivity activity = (Hilt_PreferenceActivity) args[0];
      int i = 2 % 2;
      int counter = branchCounter;
      int and = counter & 0x7d;
      int or = counter | 0x7d;
      int next = ((and | or) << 1) - (and ^ or);
      branchState = next % 128;
      if (next % 2 != 0) {
         boolean alreadyInjected = activity.injected;
         throw null;
      }
      // Both parity branches set the flag and fetch the component in the same way, so the
      // injection below runs at most once per activity.
      if (!activity.injected) {
         int injectStep = (counter ^ 0x5d) + ((counter & 0x5d) << 1);
         branchState = injectStep % 128;
         Object component;
         if (injectStep % 2 != 0) {
            activity.injected = true;
            component = activity.generatedComponent();
         } else {
            activity.injected = true;
            component = activity.generatedComponent();
         }
         ((PreferenceActivity_GeneratedInjector) component)
               .injectPreferenceActivity((PreferenceActivity) UnsafeCasts.unsafeCast(activity));
         int current = branchCounter;
         int masked = current & 0x4f;
         int result = ((current ^ 0x4f | masked) << 1) - ((current | 0x4f) & ~masked);
         branchState = result % 128;
         int resultParity = result % 2;
      }
      int state = branchState;
      int last = (state ^ 0x45) + ((state & 0x45) << 1);
      branchCounter = last % 128;
      int lastParity = last % 2;
      return null;
   }

   Hilt_PreferenceActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
         InvocationTargetException {
      super();
      Object[] args = new Object[1];
      args[0] = this;
      // The third argument has no effect on dispatch's choice, so this always registers the
      // listener; building it still uses reflection on ActivityThread.currentApplication and an
      // app resource, which can throw the declared exceptions.
      dispatch(args, 505178742, -505178742,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2132019105).substring(1, 4)
            .length() + 1248151579);
   }

   /**
    * Makes the same dispatch as the constructor, so each call adds one more listener.
    */
   private void setupInjection() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
         InvocationTargetException {
      dispatch(new Object[]{this}, 505178742, -505178742,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2132019105).substring(1, 4)
            .length() + 1248151579);
   }

   // Chooses between registering the context listener and injecting, depending on the argument values.
   public static Object dispatch(Object[] args, int first, int second, int third) {
      int notSecond = ~second;
      // For any third, the expression reduces to first + second, since the two third-dependent
      // terms together equal -366*(first & second). Example: -1795524840 + 1795524841 = 1 selects
      // injectActivity, and 505178742 + -505178742 = 0 selects registerListener.
      return first * 367 + second * 367 + (first | second) * -366 + (~(notSecond | third) | first) * -366
            + (~(first | notSecond | third) | ~(second | ~first)) * 366 != 1
            ? registerListener(args) : injectActivity(args);
   }

   @Override
   public final void inject() {
      // Its selectors add up to 1, so this reaches injectActivity; if the listener has already
      // injected, the injected flag makes it a no-op.
      dispatch(new Object[]{this}, -1795524840, 1795524841, System.identityHashCode(this));
   }
}
