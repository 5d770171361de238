/*
 * Base for SpanishOfferDisclaimerActivity that holds its field-injection step. The constructor and
 * addInjectListener pass the activity and its identity hash to dispatch, and inject passes a
 * package-name-derived counter. Depending on dispatch's arithmetic, skipInject registers a
 * Hilt_SpanishOfferDisclaimerActivity$1 listener whose callback repeats inject's call, and
 * doInject fetches the generated component. The per-instance injected flag limits that fetch to
 * once per activity. Reflective failures in inject surface unchecked through sneakyThrow.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_SpanishOfferDisclaimerActivity extends BaseActivity {
  // Opaque-predicate state shared by the control-flow checks below
  private static int opaqueCount;
  private static int opaqueState = 1;
  /**
   * Per instance, unlike the static counters; it is set before the component lookup so repeat
   * calls skip it.
   */
  private boolean injected = false;

  // Runs skipInject when the mixed key expression equals 1, doInject otherwise
  public static Object dispatch(Object[] args, int $key, int $caller, int $counter) {
    // Only equality with 1 decides the branch; args passes through unchanged, and both targets
    // return null.
    return $key * -1939 + $caller * 971 + (~(~$caller | $key) | ~(~$counter | $caller)) * -970 + ~($caller | ~$key) * 1940 + (~(~$key | ~$caller) | ~(~$counter | $caller)) * 970 != 1 ? doInject(args) : skipInject(args);
  }

  Hilt_SpanishOfferDisclaimerActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    dispatch(new Object[]{this}, -86535997,86535998,System.identityHashCode(this));
  }

  private static Object skipInject(Object[] Args) {
    Hilt_SpanishOfferDisclaimerActivity $this = (Hilt_SpanishOfferDisclaimerActivity) Args[0];
    // Defers the next dispatch until the activity reports an available context.
    $this.addOnContextAvailableListener(new Hilt_SpanishOfferDisclaimerActivity$1($this));
    opaqueCount = (opaqueState + 0x21) % 128;
    return null;
  }

  private static Object doInject(Object[] Args) {
    Hilt_SpanishOfferDisclaimerActivity $this = (Hilt_SpanishOfferDisclaimerActivity) Args[0];
    int next = opaqueState + 0x47;
    opaqueCount = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    // Guard that keeps repeat calls from fetching the component again.
    if (!$this.injected) {
      $this.injected = true;
      // The cast throws ClassCastException if the component does not implement the generated
      // injector interface.
      SpanishOfferDisclaimerActivity_GeneratedInjector injector = (SpanishOfferDisclaimerActivity_GeneratedInjector) $this.generatedComponent();
      Object target = UnsafeCasts.unsafeCast($this);
      opaqueState = (opaqueCount + 41) % 128;
      SpanishOfferDisclaimerActivity activity = (SpanishOfferDisclaimerActivity) target;
      opaqueCount = (opaqueState + 53) % 128;
    }
    opaqueState = (opaqueCount + 0x3d) % 128;
    return null;
  }

  @Override
  public final void inject() {
    try {
      // The counter here comes from the application's package-name length, not the identity hash,
      // so a failure in the reflective lookup aborts inject.
      dispatch(new Object[]{this}, -1913849901,1913849901,((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 873444353);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private void addInjectListener() {
    // Same key triple as the constructor, so for the same instance it takes the same dispatch
    // branch.
    dispatch(new Object[]{this}, -86535997,86535998,System.identityHashCode(this));
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
