/*
 * Base for SingleFragmentToolbarActivity that holds its field-injection step. The constructor,
 * inject and addInjectListener each wrap the activity in a one-element array and call dispatch,
 * whose arithmetic on the key, caller and counter values chooses skipInject or doInject.
 * skipInject registers a Hilt_SingleFragmentToolbarActivity$1 listener that dispatches again once
 * a context exists; doInject fetches the generated component. The per-instance injected flag lets
 * doInject's body run once per activity, while the static counters are shared by every instance.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_SingleFragmentToolbarActivity extends BaseActivity {
  // Opaque-predicate state shared by the control-flow checks below
  private static int opaqueState = 1;
  private static int opaqueCount;
  /**
   * Set before the component is fetched, so a later inject or listener call skips the lookup.
   */
  private boolean injected = false;

  // Runs skipInject when the mixed key expression equals 1, doInject otherwise
  public static Object dispatch(Object[] args, int $key, int $caller, int $counter) {
    // Only equality with 1 decides the branch; args passes through untouched, and both targets
    // return null.
    return $key * -337 + $caller * 339 + (~(~$caller | $key) | ~(~$counter | ~$key) | ~($key | $counter)) * -338 + ~(~$key | $caller) * 338 + (~($key | $caller | $counter) | ~(~$counter | ~$key)) * 338 != 1 ? doInject(args) : skipInject(args);
  }

  Hilt_SingleFragmentToolbarActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    dispatch(new Object[]{this}, 793100383,-793100382,System.identityHashCode(this));
  }

  private static Object skipInject(Object[] Args) {
    Hilt_SingleFragmentToolbarActivity $this = (Hilt_SingleFragmentToolbarActivity) Args[0];
    // Defers the next dispatch until the activity reports an available context.
    $this.addOnContextAvailableListener(new Hilt_SingleFragmentToolbarActivity$1($this));
    int next = opaqueCount + 0x79;
    opaqueState = next % 128;
    if (next % 2 == 0) {
      int trap = 55 / 0;
    }
    return null;
  }

  private static Object doInject(Object[] Args) {
    Hilt_SingleFragmentToolbarActivity $this = (Hilt_SingleFragmentToolbarActivity) Args[0];
    opaqueCount = (opaqueState + 0x6f) % 128;
    // Guard that keeps repeat calls from fetching the component a second time.
    if (!$this.injected) {
      opaqueState = (opaqueCount + 0x3d) % 128;
      $this.injected = true;
      // The cast throws ClassCastException if the component does not implement the generated
      // injector interface.
      SingleFragmentToolbarActivity_GeneratedInjector injector = (SingleFragmentToolbarActivity_GeneratedInjector) $this.generatedComponent();
      Object target = UnsafeCasts.unsafeCast($this);
      opaqueCount = (opaqueState + 79) % 128;
      SingleFragmentToolbarActivity activity = (SingleFragmentToolbarActivity) target;
      opaqueState = (opaqueCount + 7) % 128;
    }
    int last = opaqueCount + 0x67;
    opaqueState = last % 128;
    if (last % 2 == 0) {
      int trap = 45 / 0;
    }
    return null;
  }

  @Override
  public final void inject() {
    dispatch(new Object[]{this}, 2119068326,-2119068326,System.identityHashCode(this));
  }

  private void addInjectListener() {
    // Same key triple as the constructor, so for the same instance it takes the same dispatch
    // branch.
    dispatch(new Object[]{this}, 793100383,-793100382,System.identityHashCode(this));
  }
}
