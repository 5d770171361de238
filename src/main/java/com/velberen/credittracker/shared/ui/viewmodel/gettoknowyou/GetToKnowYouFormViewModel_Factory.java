/*
 * Dagger Factory that supplies GetToKnowYouFormViewModel instances built from an
 * ExperienceManagerApi provider. Each entry point passes an argument array and three ints to
 * dispatch. dispatch works out code plus val and picks one of four private helpers. get and
 * viewModel go through getViewModel to createModel. createModel pulls the manager from the
 * provider and routes to newModel, which constructs the view model. create goes to newFactory.
 * Every helper also advances the shared counters stateA and stateB.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou;

import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetToKnowYouFormViewModel_Factory implements Factory {
  /**
   * Holds the provider that createModel reads on each call. It is fixed at construction.
   */
  private final Provider<ExperienceManagerApi> experienceManagerProvider;

  private static int stateA = 0;

  private static int stateB = 1;

  // Routes to one of the helpers below through a mixed boolean-arithmetic selector.
  public static Object dispatch(Object array[], int code, int val, int val101) {
    int notCode = ~code;
    int notEither = ~(code | val);
    // For every bit pattern this expression equals code + val, and val101 has no effect. Example:
    // get passes -1974766224 and 1974766224, giving 0, which falls through to getViewModel.
    int selector = code * -375 + val * -375 + (~(~val | notCode) | val101 | notEither) * 376
        + (~(code | ~val101) | notEither) * -376 + (~(notCode | val101) | val) * 376;
    if (selector != 1) {
      if (selector != 2) {
        if (selector != 3) {
          // Selector 0 or any value other than 1, 2 and 3 ends up here.
          return getViewModel(array);
        } else {
          return newFactory(array);
        }
      } else{
        return newModel(array);
      }
    } else{
      return createModel(array);
    }
  }

  private static Object getViewModel(Object array[]) {
    GetToKnowYouFormViewModel_Factory instance = (GetToKnowYouFormViewModel_Factory) array[0];
    int zero = 2 % 2;
    int next = stateB + 69;
    stateA = next % 128;
    if (next % 2 != 0) {
      GetToKnowYouFormViewModel model = (GetToKnowYouFormViewModel) dispatch((new Object[] {instance}), -1371259883, 1371259884, System.identityHashCode(instance));
      throw null;
    }
    // -1371259883 plus 1371259884 is 1, so this routes to createModel with the same factory.
    GetToKnowYouFormViewModel model = (GetToKnowYouFormViewModel) dispatch((new Object[] {instance}), -1371259883, 1371259884, System.identityHashCode(instance));
    // -2 - ~x equals x + 1, so after is stateA + 9.
    int after = -2 - ~(stateA + 8);
    stateB = after % 128;
    int parity = after % 2;
    return model;
  }

  private GetToKnowYouFormViewModel_Factory(Provider<ExperienceManagerApi> experienceManagerProvider) {
    this.experienceManagerProvider = experienceManagerProvider;
  }

  private static Object createModel(Object array[]) {
    GetToKnowYouFormViewModel_Factory instance = (GetToKnowYouFormViewModel_Factory) array[0];
    int zero = 2 % 2;
    int state = stateB;
    int mixed = state ^ 0x5b;
    int carry = (state & 0x5b) << 1;
    // The sum of xor and shifted and works out to stateB + 0x5b.
    int sum = (mixed & carry) + (carry | mixed);
    stateA = sum % 128;
    int parity = sum % 2;
    // A manager is taken from the provider on every call. This factory does not cache it.
    ExperienceManagerApi m = instance.experienceManagerProvider.get();
    // -410715042 plus 410715044 is 2, so this selects newModel.
    GetToKnowYouFormViewModel model = (GetToKnowYouFormViewModel) dispatch(new Object[] {m}, -410715042, 410715044, (int) System.currentTimeMillis());
    int current = stateA;
    int after = ((current | 0x7b) << 1) - (current ^ 0x7b);
    stateB = after % 128;
    int afterParity = after % 2;
    return model;
  }

  private static Object newFactory(Object array[]) {
    Provider p = (Provider) array[0];
    int zero = 2 % 2;
    GetToKnowYouFormViewModel_Factory instance = new GetToKnowYouFormViewModel_Factory(p);
    int state = stateB;
    int both = state & 0x71;
    int either = -(-(state ^ 0x71 | both));
    // both plus either equals stateB + 0x71, so stateA becomes (stateB + 113) % 128.
    int sum = (both ^ either) + ((either & both) << 1);
    stateA = sum % 128;
    int parity = sum % 2;
    return instance;
  }

  private static Object newModel(Object array[]) {
    ExperienceManagerApi m = (ExperienceManagerApi) array[0];
    int zero = 2 % 2;
    GetToKnowYouFormViewModel model = new GetToKnowYouFormViewModel(m);
    int state = stateB;
    int either = state | 0x2d;
    int doubled = either << 1;
    int difference = -(~(state & 0x2d) & either);
    // 2·(s|0x2d) − (s^0x2d) equals s + 0x2d, so stateA is (stateB + 45) % 128.
    int sum = (doubled ^ difference) + ((difference & doubled) << 1);
    stateA = sum % 128;
    if (sum % 2 != 0) {
      throw null;
    }
    return model;
  }

  @Override
  public final Object get() {
    return dispatch(new Object[] {this}, -1974766224, 1974766224, System.identityHashCode(this));
  }

  private GetToKnowYouFormViewModel viewModel() {
    return (GetToKnowYouFormViewModel) dispatch(new Object[] {this}, -1371259883, 1371259884, System.identityHashCode(this));
  }

  private static GetToKnowYouFormViewModel newViewModel(ExperienceManagerApi experienceManager) {
    return (GetToKnowYouFormViewModel) dispatch(new Object[] {experienceManager}, -410715042, 410715043 + 1, (int) System.currentTimeMillis());
  }

  public static GetToKnowYouFormViewModel_Factory create(Provider<ExperienceManagerApi> experienceManagerProvider) {
    // The selector is -1786132567 + 1786132570 = 3, which picks newFactory to wrap the provider.
    return (GetToKnowYouFormViewModel_Factory) dispatch(new Object[] {experienceManagerProvider}, -1786132567, 1786132570, (int) System.currentTimeMillis());
  }
}
