/*
 * Builds LoginViewModel objects from a provider of Application and a provider of
 * PushNotificationRepository, sending each entry point through one static dispatch method. create
 * stores both providers in a new factory. get calls each provider once and passes both values to
 * the LoginViewModel constructor, and newInstance constructs directly from values it is given.
 * Each routine also advances two static counters modulo 128, and these are shared by every
 * instance without synchronization.
 */
package com.velberen.credittracker.authentication.viewmodel;

import android.app.Application;

import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory {
  /**
   * Each routine reads one counter, adds a fixed amount and stores the sum modulo 128 in the
   * other; in some routines the parity of that sum picks a branch.
   */
  private static int primaryCounter = 1;

  private static int secondaryCounter;

  /**
   * Called once for every view model that provideInstance builds; its value becomes the first
   * constructor argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PushNotificationRepository> repositoryProvider;

  // Picks the target routine from a mixed-arithmetic function of the three keys.
  public static Object dispatch(Object[] args, int first, int second, int third) {
    int notSecond = ~second;
    int mixed = ~third | notSecond;
    int notFirst = ~first;
    // The whole expression reduces to first + second, so third has no effect. get's pair
    // 1059291102 and -1059291099 sums to 3 (getChecked), getViewModel's sums to 0
    // (provideInstance), create's to 2 (createFactory) and newInstance's to 1 (construct); any
    // other sum also reaches provideInstance.
    int selector = first * -112 + second * -112 + (~mixed | first) * 226
        + (~(first | mixed) | (~(second | notFirst) | ~(notFirst | third))) * -113
        + ~(notSecond | third) * 113;
    return selector != 1 ? selector != 2 ? selector != 3 ? provideInstance(args) : getChecked(args)
        : createFactory(args) : construct(args);
  }

  /**
   * Backs get: adds 13 to primaryCounter into secondaryCounter, and on an even sum returns what
   * provideInstance builds, since its key pair sums to 0. From the starting primaryCounter of 1
   * the sum is 14, which takes the return path.
   */
  private static Object getChecked(Object[] args) {
    LoginViewModel_Factory factory = (LoginViewModel_Factory) args[0];
    int zero = 2 % 2;
    int step = primaryCounter + 13;
    secondaryCounter = step % 128;
    if (step % 2 != 0) {
      LoginViewModel model = (LoginViewModel) dispatch(new Object[]{factory}, 1836315433, -1836315433,
          System.identityHashCode(factory));
      ((Object) null).hashCode();
      throw null;
    }
    return (LoginViewModel) dispatch(new Object[]{factory}, 1836315433, -1836315433,
        System.identityHashCode(factory));
  }

  /**
   * Reached only from createFactory, which create selects through dispatch.
   */
  private LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PushNotificationRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls the Application provider first and the repository provider second, then has construct
   * (key sum 1) build the view model from the two values.
   */
  private static Object provideInstance(Object[] args) {
    LoginViewModel_Factory factory = (LoginViewModel_Factory) args[0];
    int zero = 2 % 2;
    int firstRead = secondaryCounter;
    // Since (x & k) + (x | k) equals x + k, this is secondaryCounter + 0x34 - 1, that is, plus 51.
    int firstStep = (firstRead & 0x34) + (firstRead | 0x34) - 1;
    primaryCounter = firstStep % 128;
    int firstParity = firstStep % 2;
    Application application = factory.applicationProvider.get();
    int secondRead = secondaryCounter;
    int overlap = secondRead & 0x2b;
    // Reduces to secondaryCounter + 0x2b (43), because ~-y is y - 1 and (x | k) & ~(x & k) is x ^
    // k.
    int secondStep = ((secondRead ^ 0x2b | overlap) << 1) - ~-((secondRead | 0x2b) & ~overlap) - 1;
    primaryCounter = secondStep % 128;
    int secondParity = secondStep % 2;
    Object repositoryObject = factory.repositoryProvider.get();
    PushNotificationRepository repository;
    if (secondParity == 0) {
      repository = (PushNotificationRepository) repositoryObject;
      int trap = 49 / 0;
    } else {
      repository = (PushNotificationRepository) repositoryObject;
    }
    int thirdRead = secondaryCounter;
    // XOR plus doubled AND equals the sum, so 0x53 (83) is added.
    int thirdStep = (thirdRead ^ 0x53) + ((thirdRead & 0x53) << 1);
    primaryCounter = thirdStep % 128;
    int thirdParity = thirdStep % 2;
    // The clock value only fills the third key, which dispatch ignores.
    LoginViewModel model = (LoginViewModel) dispatch(new Object[]{application, repository}, -649023033, 649023034,
        (int) System.currentTimeMillis());
    int lastStep = secondaryCounter + 75;
    primaryCounter = lastStep % 128;
    if (lastStep % 2 == 0) {
      int trap = 67 / 0;
    }
    return model;
  }

  /**
   * Stores args[0] as the Application provider and args[1] as the repository provider without
   * calling either; the counter update afterwards adds 0x79 (121) and does not affect the result.
   */
  private static Object createFactory(Object[] args) {
    Provider applicationProvider = (Provider) args[0];
    Provider repositoryProvider = (Provider) args[1];
    int zero = 2 % 2;
    LoginViewModel_Factory factory = new LoginViewModel_Factory(applicationProvider, repositoryProvider);
    int counter = secondaryCounter;
    int overlap = counter & 0x79;
    int step = overlap + (counter ^ 0x79 | overlap);
    primaryCounter = step % 128;
    int parity = step % 2;
    return factory;
  }

  private static Object construct(Object[] args) {
    Application application = (Application) args[0];
    PushNotificationRepository repository = (PushNotificationRepository) args[1];
    int zero = 2 % 2;
    // args[0] and args[1] are cast to Application and PushNotificationRepository, so other
    // argument types fail with ClassCastException.
    LoginViewModel model = new LoginViewModel(application, repository);
    int counter = secondaryCounter;
    int overlap = counter & 0x51;
    int doubled = (counter ^ 0x51 | overlap) << 1;
    int negated = -((counter | 0x51) & ~overlap);
    // doubled plus negated is 2(x | k) - (x ^ k), which is x + 0x51, so 81 is added.
    int step = (doubled & negated) + (negated | doubled);
    primaryCounter = step % 128;
    int parity = step % 2;
    return model;
  }

  @Override
  public final Object get() {
    return dispatch(new Object[]{this}, 1059291102, -1059291099, System.identityHashCode(this));
  }

  private LoginViewModel getViewModel() {
    // Uses the pair that sums to 0, going straight to provideInstance without getChecked's counter
    // step.
    return (LoginViewModel) dispatch(new Object[]{this}, 1836315433, -1836315433, System.identityHashCode(this));
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PushNotificationRepository> repositoryProvider) {
    // The pair sums to 2, selecting createFactory.
    return (LoginViewModel_Factory) dispatch(new Object[]{applicationProvider, repositoryProvider}, 273340141,
        -273340139, (int) System.currentTimeMillis());
  }

  private static LoginViewModel newInstance(Application application,
      PushNotificationRepository repository) {
    // The pair sums to 1, selecting construct, the same step provideInstance ends with.
    return (LoginViewModel) dispatch(new Object[]{application, repository}, -649023033, 649023034,
        (int) System.currentTimeMillis());
  }
}
