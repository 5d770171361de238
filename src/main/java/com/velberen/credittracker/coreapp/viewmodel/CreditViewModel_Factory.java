/*
 * Builds CreditViewModel instances for Dagger from three providers. Every entry point goes through
 * dispatch, whose code pair selects one of four private static bodies. get() reaches
 * getDispatched, which dispatches to buildFromProviders. That body pulls one value from each
 * provider in a fixed order and dispatches again to constructViewModel, the same body newInstance
 * reaches. create() reaches constructFactory. All instances share the static counters flowCounter
 * and flowState, which each body advances and whose parity picks branches inside the bodies.
 */
package com.velberen.credittracker.coreapp.viewmodel;

import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.manager.PagesManagerApi;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreditViewModel_Factory implements Factory {
  /**
   * Shared by every factory instance. Each body reads flowCounter or flowState, adds a constant
   * and stores the result modulo 128 in the other one.
   */
  private static int flowCounter;

  private static int flowState = 1;

  /**
   * The providers are kept rather than resolved, so each build calls get() on all three again.
   */
  private final Provider<ExperienceManagerApi> experienceManagerProvider;

  private final Provider<PagesManagerApi> pagesManagerProvider;

  private final Provider<NewRelicRepository> newRelicRepositoryProvider;

  // Picks the implementation from the two codes; the last argument does not change the choice.
  public static Object dispatch(Object[] args, int codeA, int codeB, int noise) {
    int notB = ~codeB;
    int notNoise = ~noise;
    // The bitwise terms cancel bit by bit, so selector always equals codeA + codeB. For example,
    // get() passes -2054262868 and 2054262869, which gives 1.
    int selector = codeA * -830 + codeB * 832 + (~(notB | notNoise) | ~(codeA | codeB | noise)) * -831
        + ~(notB | codeA | noise) * -1662
        + (~(codeA | noise) | ~(~codeA | notNoise) | ~(codeB | noise)) * 831;
    // A sum of 1 selects getDispatched, 2 selects constructViewModel and 3 selects
    // constructFactory. A sum of 0, which getViewModel uses, and any other sum both select
    // buildFromProviders.
    return selector != 1 ? selector != 2 ? selector != 3 ? buildFromProviders(args) : constructFactory(args)
        : constructViewModel(args) : getDispatched(args);
  }

  private static Object getDispatched(Object[] args) {
    CreditViewModel_Factory factory = (CreditViewModel_Factory) args[0];
    int i = 2 % 2;
    int counter = flowCounter;
    int left = (counter ^ 0x2b | counter & 0x2b) << 1;
    int right = -(~counter & 0x2b | counter & ~0x2b);
    // These lines reduce to next = counter + 43, because twice (counter | 0x2b) minus (counter ^
    // 0x2b) is plain addition. With counter at 0, next is 43 and odd.
    int next = (left & right) + (right | left);
    flowState = next % 128;
    CreditViewModel model;
    if (next % 2 == 0) {
      model = (CreditViewModel) dispatch(new Object[]{factory}, -2002836930, 2002836930,
          System.identityHashCode(factory));
      int trap = 52 / 0;
    } else {
      // The codes sum to 0, so the model comes from buildFromProviders.
      model = (CreditViewModel) dispatch(new Object[]{factory}, -2002836930, 2002836930,
          System.identityHashCode(factory));
    }
    // Hands the state back to flowCounter, offset by 77, for the next call to start from.
    int step = flowState + 77;
    flowCounter = step % 128;
    int parity = step % 2;
    return model;
  }

  private CreditViewModel_Factory(Provider<ExperienceManagerApi> experienceManagerProvider,
      Provider<PagesManagerApi> pagesManagerProvider,
      Provider<NewRelicRepository> newRelicRepositoryProvider) {
    this.experienceManagerProvider = experienceManagerProvider;
    this.pagesManagerProvider = pagesManagerProvider;
    this.newRelicRepositoryProvider = newRelicRepositoryProvider;
  }

  /**
   * Resolves the experience manager, then the pages manager, then the repository, advancing the
   * shared counters between calls. It then builds the model through constructViewModel rather than
   * calling the constructor directly.
   */
  private static Object buildFromProviders(Object[] args) {
    CreditViewModel_Factory factory = (CreditViewModel_Factory) args[0];
    int i = 2 % 2;
    int counter = flowCounter;
    int merged = counter | 0x71;
    int shifted = merged << 1;
    int negated = -(~(counter & 0x71) & merged);
    // next equals counter + 113. Here negated is -(counter ^ 0x71), shifted is 2 * (counter |
    // 0x71), and (x | y) * 2 - (x ^ y) equals x + y. With counter at 0, flowState becomes 113.
    int next = ((shifted | negated) << 1) - (negated ^ shifted);
    flowState = next % 128;
    int parity = next % 2;
    ExperienceManagerApi experienceManagerApi = factory.experienceManagerProvider.get();
    int state = flowState;
    int masked = state & 0x57;
    int combined = -(-(state ^ 0x57 | masked));
    // step equals state + 87, since (state & 0x57) + (state | 0x57) adds the two operands. From
    // 113 this gives 200, so flowCounter becomes 72.
    int step = (masked ^ combined) + ((combined & masked) << 1);
    flowCounter = step % 128;
    int stepParity = step % 2;
    PagesManagerApi pagesManagerApi = factory.pagesManagerProvider.get();
    int current = flowCounter;
    int xored = current ^ 0x5b;
    int carried = (current & 0x5b) << 1;
    // sum equals current + 91, because xored plus twice the shared bits is addition. From 72 this
    // gives 163, so flowState is 35 and sumParity is 1.
    int sum = ((xored | carried) << 1) - (carried ^ xored);
    flowState = sum % 128;
    int sumParity = sum % 2;
    Object repository = factory.newRelicRepositoryProvider.get();
    if (sumParity == 0) {
      NewRelicRepository newRelicRepository = (NewRelicRepository) repository;
      ((Object) null).hashCode();
      throw null;
    }
    // The codes sum to 2, which routes to constructViewModel. That body sets flowCounter to
    // flowState + 31, which is 66 in this trace.
    CreditViewModel model = (CreditViewModel) dispatch(
        new Object[]{experienceManagerApi, pagesManagerApi, (NewRelicRepository) repository},
        -849133062, 849133064, (int) System.currentTimeMillis());
    int last = flowCounter;
    int lastMasked = last & 0x25;
    int lastCombined = last ^ 0x25 | lastMasked;
    // finalStep equals last + 37. Continuing the trace from 66 gives 103, which is odd, so the
    // model is returned.
    int finalStep = (lastMasked ^ lastCombined) + ((lastCombined & lastMasked) << 1);
    flowState = finalStep % 128;
    if (finalStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return model;
  }

  private static Object constructFactory(Object[] args) {
    // The providers are read in the order create() packs them, and the casts go to raw Provider,
    // so a swapped order would land in the wrong fields.
    Provider experienceManagerProvider = (Provider) args[0];
    Provider pagesManagerProvider = (Provider) args[1];
    Provider newRelicRepositoryProvider = (Provider) args[2];
    int i = 2 % 2;
    CreditViewModel_Factory factory =
        new CreditViewModel_Factory(experienceManagerProvider, pagesManagerProvider, newRelicRepositoryProvider);
    int state = flowState;
    // Reduces to state + 125 by the same addition identity.
    int next = ((state ^ 0x7d | state & 0x7d) << 1) - (~state & 0x7d | state & ~0x7d);
    flowCounter = next % 128;
    int parity = next % 2;
    return factory;
  }

  private static Object constructViewModel(Object[] args) {
    ExperienceManagerApi experienceManagerApi = (ExperienceManagerApi) args[0];
    PagesManagerApi pagesManagerApi = (PagesManagerApi) args[1];
    NewRelicRepository newRelicRepository = (NewRelicRepository) args[2];
    int i = 2 % 2;
    CreditViewModel model = new CreditViewModel(experienceManagerApi, pagesManagerApi, newRelicRepository);
    int state = flowState;
    int masked = state & 0x1f;
    // next equals state + 31. Since ~-(-x) is -x - 1, subtracting it and then 1 leaves masked +
    // (state | 0x1f).
    int next = masked - ~-(-(state ^ 0x1f | masked)) - 1;
    flowCounter = next % 128;
    int parity = next % 2;
    return model;
  }

  @Override
  public final Object get() {
    // The codes sum to 1, which selects getDispatched. The identity hash only fills the noise
    // slot.
    return dispatch(new Object[]{this}, -2054262868, 2054262869, System.identityHashCode(this));
  }

  private CreditViewModel getViewModel() {
    // The codes sum to 0, which enters buildFromProviders directly and skips the counter step in
    // getDispatched.
    return (CreditViewModel) dispatch(new Object[]{this}, -2002836930, 2002836930,
        System.identityHashCode(this));
  }

  private static CreditViewModel newInstance(ExperienceManagerApi experienceManagerApi,
      PagesManagerApi pagesManagerApi, NewRelicRepository newRelicRepository) {
    // The codes sum to 2, which reaches constructViewModel. The arguments must stay in constructor
    // order.
    return (CreditViewModel) dispatch(new Object[]{experienceManagerApi, pagesManagerApi, newRelicRepository},
        -849133062, 849133064, (int) System.currentTimeMillis());
  }

  public static CreditViewModel_Factory create(
      Provider<ExperienceManagerApi> experienceManagerProvider,
      Provider<PagesManagerApi> pagesManagerProvider,
      Provider<NewRelicRepository> newRelicRepositoryProvider) {
    // The codes sum to 3, which reaches constructFactory. That body stores the providers without
    // calling them.
    return (CreditViewModel_Factory) dispatch(
        new Object[]{experienceManagerProvider, pagesManagerProvider, newRelicRepositoryProvider},
        1449346920, -1449346917, (int) System.currentTimeMillis());
  }
}
