package com.velberen.credittracker.coreapp.application;

import android.app.Application;
import android.content.Context;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository_Factory;
import com.velberen.credittracker.di.DispatcherModule_ProvideIoDispatcherFactory;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.manager.PagesManagerApi;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository;
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository_Factory;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.util.FCMRegistrationProvider;
import com.velberen.credittracker.shared.util.FCMRegistrationProvider_Factory;
import com.velberen.onetag.catalog.OneTagCatalog;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
  /**
   * Both counters are static, so every instance of this class shares them and each call below
   * moves them on. They stay below 128 because each update is taken modulo 128.
   */
  private static int branchState;
  private static int branchSeed = 1;

  /**
   * Application-wide component. It holds the providers that the view, activity and view model
   * builders reach through their singletonCImpl field.
   */
  static final class SingletonCImpl extends CreditTrackerApplication_HiltComponents.SingletonC {
    private static int branchSeed = 1;
    private static int branchState;

    /**
     * Self-reference handed to child builders, so each child resolves bindings against this same
     * singleton component.
     */
    private final SingletonCImpl singletonCImpl = this;

    Provider<AnalyticsRepository> analyticsRepositoryProvider;

    Provider<Application> applicationProvider;

    Provider<AuthenticationManager> authenticationManagerProvider;

    Provider<AuthenticationRepository> authenticationRepositoryProvider;

    Provider<BFFComponentStateRepository> bFFComponentStateRepositoryProvider;

    Provider<ComponentRepository> componentRepositoryProvider;

    private Provider<Context> contextProvider;

    Provider<ExperienceManagerApi> experienceManagerProvider;

    private Provider<FCMRegistrationProvider> fCMRegistrationProvider;

    Provider<OneTagCatalog> oneTagCatalogProvider;

    Provider<PagesManagerApi> pagesManagerProvider;

    Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

    Provider<RestClient> restClientProvider;

    /**
     * Fills the provider fields. args[0] is the component and args[1] is the
     * ApplicationContextModule. The fields are assigned in a fixed order because a later factory
     * reads a provider that an earlier step stores.
     */
    private static Object initProviders(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      ApplicationContextModule module = (ApplicationContextModule) args[1];
      int zero = 2 % 2;
      int seed = branchSeed;
      // (a | b) << 1 minus (a ^ b) equals a + b. With branchSeed at its initial 1, mixed is 1 +
      // 0x4f = 80, which is even, so this branch is not taken.
      int mixed = ((seed | 0x4f) << 1) - (seed ^ 0x4f);
      branchState = mixed % 128;
      if (mixed % 2 != 0) {
        instance.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(module);
        FCMRegistrationProvider_Factory fcmFactory = (FCMRegistrationProvider_Factory) FCMRegistrationProvider_Factory.dispatch(new Object[0],
            -584827766, 584827767, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      instance.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(module);
      // DoubleCheck.provider memoizes the factory, so the component hands out one
      // FCMRegistrationProvider for its whole lifetime.
      instance.fCMRegistrationProvider = DoubleCheck.provider((FCMRegistrationProvider_Factory) FCMRegistrationProvider_Factory.dispatch(new Object[0],
          -584827766, 584827767, (int) System.currentTimeMillis()));
      DispatcherModule_ProvideIoDispatcherFactory ioDispatcherFactory = (DispatcherModule_ProvideIoDispatcherFactory) DispatcherModule_ProvideIoDispatcherFactory.dispatch(new Object[0],
          1448238636, -1448238636, (int) System.currentTimeMillis());
      // This read has to come after the assignment above. Otherwise the push repository factory
      // would receive the field's earlier value.
      Provider<FCMRegistrationProvider> fcmProvider = instance.fCMRegistrationProvider;
      int state = branchState;
      int common = state & 0x79;
      int difference = (state | 0x79) & ~common;
      int carry = -(-(common << 1));
      // (d & c) + (d | c) equals d + c, so sum is state + 0x79 built from its bitwise parts.
      int sum = (difference & carry) + (difference | carry);
      branchSeed = sum % 128;
      if (sum % 2 == 0) {
        instance.pushNotificationRepositoryProvider = DoubleCheck.provider((PushNotificationRepository_Factory) PushNotificationRepository_Factory.dispatch(new Object[]{ioDispatcherFactory,
            fcmProvider}, -1500757056, 1500757056, (int) System.currentTimeMillis()));
        Provider<AuthenticationManager> managerProvider = instance.authenticationManagerProvider;
        ((Object) null).hashCode();
        throw null;
      }
      // The push notification repository is memoized the same way and depends on the IO dispatcher
      // factory and the FCM provider created above.
      instance.pushNotificationRepositoryProvider = DoubleCheck.provider((PushNotificationRepository_Factory) PushNotificationRepository_Factory.dispatch(new Object[]{ioDispatcherFactory,
          fcmProvider}, -1500757056, 1500757056, (int) System.currentTimeMillis()));
      // The factory takes its dependencies by position: authentication manager, REST client, IO
      // dispatcher, then context. Reordering this array passes the wrong object to the factory.
      Object[] factoryArgs = new Object[4];
      factoryArgs[0] = instance.authenticationManagerProvider;
      int next = branchState + 97;
      branchSeed = next % 128;
      int nextParity = next % 2;
      factoryArgs[1] = instance.restClientProvider;
      factoryArgs[2] = (DispatcherModule_ProvideIoDispatcherFactory) DispatcherModule_ProvideIoDispatcherFactory.dispatch(new Object[0],
          1448238636, -1448238636, (int) System.currentTimeMillis());
      factoryArgs[3] = instance.contextProvider;
      AuthenticationRepository_Factory authenticationFactory = (AuthenticationRepository_Factory) AuthenticationRepository_Factory.dispatch(factoryArgs,
          1786964940, -1786964939, (int) System.currentTimeMillis());
      int after = branchState + 89;
      branchSeed = after % 128;
      int afterParity = after % 2;
      // Memoized, so every request for AuthenticationRepository in this component returns the same
      // instance.
      instance.authenticationRepositoryProvider = DoubleCheck.provider(authenticationFactory);
      int last = branchSeed;
      // -2 - ~x equals x - 1, and the inner expression is last + 0x3a, so lastMixed is last + 0x3a
      // - 1.
      int lastMixed = -2 - ~(((last | 0x3a) << 1) - (last ^ 0x3a));
      branchState = lastMixed % 128;
      int lastParity = lastMixed % 2;
      return null;
    }

    /**
     * Returns the catalog from the stored provider. It requires oneTagCatalogProvider to have been
     * set beforehand, or get() is called on null.
     */
    private static Object provideOneTagCatalog(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      int zero = 2 % 2;
      int seed = branchSeed;
      int xorPart = seed ^ 0x13;
      int andPart = -(-((seed & 0x13) << 1));
      int mixed = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
      branchState = mixed % 128;
      int parity = mixed % 2;
      OneTagCatalog catalog = instance.oneTagCatalogProvider.get();
      int next = branchSeed;
      int andNext = next & 0x15;
      int orNext = next | 0x15;
      int nextMixed = ((andNext | orNext) << 1) - (orNext ^ andNext);
      branchState = nextMixed % 128;
      int nextParity = nextMixed % 2;
      return catalog;
    }

    /**
     * Always returns an empty ImmutableSet. The parity counters are updated around it without
     * affecting the result.
     */
    private static Object buildImmutableSet(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      int zero = 2 % 2;
      int seed = branchSeed;
      int andPart = seed & 0x63;
      int orPart = -(-(seed ^ 0x63 | andPart));
      int mixed = (andPart ^ orPart) + ((orPart & andPart) << 1);
      branchState = mixed % 128;
      int parity = mixed % 2;
      ImmutableSet<Boolean> set = ImmutableSet.of();
      int next = branchState + 36;
      int nextMixed = ~next + (next << 1);
      branchSeed = nextMixed % 128;
      int nextParity = nextMixed % 2;
      return set;
    }

    /**
     * The byte argument only selects the package-visible constructor overload. It carries no
     * value.
     */
    private static Object createActivityRetainedCBuilder(Object[] args) {
      SingletonCImpl instance = (SingletonCImpl) args[0];
      int zero = 2 % 2;
      ActivityRetainedCBuilder builder = new ActivityRetainedCBuilder(instance.singletonCImpl, (byte) 0);
      int next = branchState + 57;
      branchSeed = next % 128;
      int parity = next % 2;
      return builder;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // All public entry points go through the shared dispatch with an (op, check) pair that
      // selects the handler. The identity hash is passed as the salt.
      return (ActivityRetainedComponentBuilder) dispatch(new Object[]{this}, -1987012227, 1987012229,
          System.identityHashCode(this));
    }

    @Override
    public final OneTagCatalog oneTagCatalog() {
      return (OneTagCatalog) dispatch(new Object[]{this}, 858673789, -858673789,
          System.identityHashCode(this));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
      return (Set<Boolean>) dispatch(new Object[]{this}, 1859863646, -1859863642,
          System.identityHashCode(this));
    }

    /**
     * Provider setup is split across initialize and initialize2, and each routes to a separate
     * handler through dispatch.
     */
    private void initialize(ApplicationContextModule module) {
      dispatch(new Object[]{this, module}, -1416150260, 1416150261, System.identityHashCode(this));
    }

    private void initialize2(ApplicationContextModule module) {
      dispatch(new Object[]{this, module}, -1959243136, 1959243139, System.identityHashCode(this));
    }
  }

  /**
   * Collects the singleton, retained and activity components plus a View, then builds a ViewCImpl
   * bound to them.
   */
  static final class ViewCBuilder implements CreditTrackerApplication_HiltComponents$ViewC$Builder {
    private static int branchState;
    private static int branchSeed = 1;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    // Mixed boolean/arithmetic expression that picks one of the handlers below.
    public static Object dispatch(Object[] args, int op, int check, int salt) {
      int notOp = ~op;
      int notCheck = ~check;
      int selector = op * 592 + check * -590 + ~(notOp | check) * -1182 + (~(op | check) | ~(notOp | notCheck | ~salt)) * -591
          + (salt | notOp | notCheck) * 591;
      return selector != 1 ? selector != 2 ? selector != 3 ? setView(args) : buildBridge(args) : buildViewCImpl(args)
          : viewBridge(args);
    }

    /**
     * Repackages the builder and view into a fresh array and re-enters dispatch with the pair that
     * routes to the view setter.
     */
    private static Object viewBridge(Object[] args) {
      Object[] forwarded = new Object[2];
      ViewCBuilder builder = (ViewCBuilder) args[0];
      forwarded[0] = builder;
      forwarded[1] = (View) args[1];
      int zero = 2 % 2;
      int state = branchState;
      int andPart = state & 7;
      int shifted = (state ^ 7 | andPart) << 1;
      int negated = -((state | 7) & ~andPart);
      // Written as x ^ y plus twice (x & y), which equals x + y. The result's parity picks between
      // the two dispatch calls below.
      int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
      branchSeed = mixed % 128;
      ViewCBuilder result;
      if (mixed % 2 == 0) {
        result = (ViewCBuilder) dispatch(forwarded, -1589306884, 1589306884,
            System.identityHashCode(builder));
        int crash = 50 / 0;
      } else {
        result = (ViewCBuilder) dispatch(forwarded, -1589306884, 1589306884,
            System.identityHashCode(builder));
      }
      int next = branchState + 1;
      branchSeed = next % 128;
      int parity = next % 2;
      return result;
    }

    /**
     * Forwards to the handler that builds the component. The parity check afterwards decides
     * whether the result is returned.
     */
    private static Object buildBridge(Object[] args) {
      Object[] forwarded = new Object[1];
      ViewCBuilder builder = (ViewCBuilder) (forwarded[0] = (ViewCBuilder) args[0]);
      int zero = 2 % 2;
      int next = branchState + 23;
      branchSeed = next % 128;
      int parity = next % 2;
      CreditTrackerApplication_HiltComponents.ViewC component = (CreditTrackerApplication_HiltComponents.ViewC) dispatch(forwarded,
          -771095219, 771095221, System.identityHashCode(builder));
      int after = -2 - ~(branchState + 86);
      branchSeed = after % 128;
      if (after % 2 == 0) {
        throw null;
      }
      return component;
    }

    private ViewCBuilder(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
    }

    /**
     * Stores the view and returns the same builder so calls can be chained.
     */
    private static Object setView(Object[] args) {
      ViewCBuilder viewCBuilderInstance = (ViewCBuilder) args[0];
      View viewInstance = (View) args[1];
      int zero = 2 % 2;
      int seed = branchSeed;
      // (seed & 0x37) + (seed | 0x37) equals seed + 0x37. For seed 1 this gives 56, so branchState
      // becomes 56.
      int mixed = (seed & 0x37) + (seed | 0x37);
      branchState = mixed % 128;
      int parity = mixed % 2;
      // A null view throws here, so a builder never holds a null view after this call.
      viewCBuilderInstance.view = Preconditions.checkNotNull(viewInstance);
      int state = branchState;
      int next = (state & ~0x6d | ~state & 0x6d) + ((state & 0x6d) << 1);
      int reduced = next % 128;
      branchSeed = reduced;
      int nextParity = next % 2;
      // Evaluates to reduced + 0x1c - 1. For reduced 0 this is 27.
      int last = (reduced & 0x1c) + (reduced | 0x1c) - 1;
      branchState = last % 128;
      int lastParity = last % 2;
      return viewCBuilderInstance;
    }

    /**
     * Fails with checkBuilderRequirement when view() was never called, so build() cannot run ahead
     * of setting the view.
     */
    private static Object buildViewCImpl(Object[] args) {
      ViewCBuilder viewCBuilderInstance = (ViewCBuilder) args[0];
      int zero = 2 % 2;
      Preconditions.checkBuilderRequirement(viewCBuilderInstance.view, View.class);
      SingletonCImpl singletonCImpl = viewCBuilderInstance.singletonCImpl;
      ActivityRetainedCImpl activityRetainedCImpl = viewCBuilderInstance.activityRetainedCImpl;
      ActivityCImpl activityCImpl = viewCBuilderInstance.activityCImpl;
      View view = viewCBuilderInstance.view;
      // The component receives only the three parent components. The stored view is read but not
      // passed to the constructor.
      ViewCImpl component = new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
      int state = branchState;
      int mixed = (state ^ 0x37) + ((state & 0x37) << 1);
      branchSeed = mixed % 128;
      int parity = mixed % 2;
      return component;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
      return (ViewComponentBuilder) dispatch(new Object[]{this, view}, 1993205195, -1993205194,
          System.identityHashCode(this));
    }

    private ViewCBuilder attachView(View view) {
      return (ViewCBuilder) dispatch(new Object[]{this, view}, -1589306884, 1589306884,
          System.identityHashCode(this));
    }

    @Override
    public final ViewComponent build() {
      return (ViewComponent) dispatch(new Object[]{this}, -1257330431, 1257330434,
          System.identityHashCode(this));
    }

    private CreditTrackerApplication_HiltComponents.ViewC buildViewC() {
      return (CreditTrackerApplication_HiltComponents.ViewC) dispatch(new Object[]{this},
          -771095219, 771095221, System.identityHashCode(this));
    }

    /**
     * Package-visible constructor that only delegates, with the marker byte ignored. Callers
     * outside the class go through this one.
     */
    ViewCBuilder(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam, byte marker) {
      this(singletonCImplParam, activityRetainedCImplParam, activityCImplParam);
    }
  }

  /**
   * Leaf component that holds references to its parents so its bindings can resolve against them.
   */
  static final class ViewCImpl extends CreditTrackerApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam,
        ActivityCImpl activityCImplParam) {
      this.singletonCImpl = singletonCImplParam;
      this.activityRetainedCImpl = activityRetainedCImplParam;
      this.activityCImpl = activityCImplParam;
    }
  }

  /**
   * Collects a SavedStateHandle and a ViewModelLifecycle for building the view model component.
   */
  static final class ViewModelCBuilder implements CreditTrackerApplication_HiltComponents$ViewModelC$Builder {
    private static int branchState;
    private static int branchSeed = 1;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle handle;

    private ViewModelLifecycle lifecycle;

    // Mixed boolean/arithmetic expression that picks one of the handlers.
    public static Object dispatch(Object[] args, int op, int check, int salt) {
      int notOp = ~op;
      int mask = ~(notOp | salt) | ~(~check | notOp);
      int selector = op * -495 + check * -495 + mask * 992 + (~(op | ~salt | check) | mask) * -496 + (check | salt) * 496;
      return selector != 1
          ? selector != 2
          ? selector != 3 ? selector != 4 ? selector != 5 ? buildViewModelC(args) : buildBridge(args) : setViewModelLifecycle(args)
          : setSavedStateHandle(args) : viewModelLifecycleBridge(args) : savedStateHandleBridge(args);
    }

    /**
     * Re-dispatches the builder and lifecycle pair to the lifecycle setter. The bitwise mixing
     * below only moves the shared counters and the branch parity.
     */
    private static Object viewModelLifecycleBridge(Object[] args) {
      Object[] forwarded = new Object[2];
      ViewModelCBuilder builder = (ViewModelCBuilder) (forwarded[0] = (ViewModelCBuilder) args[0]);
      forwarded[1] = (ViewModelLifecycle) args[1];
      int zero = 2 % 2;
      int next = branchSeed + 123;
      branchState = next % 128;
      int parity = next % 2;
      int identityHashCode = System.identityHashCode(builder);
      ViewModelCBuilder result;
      if (parity != 0) {
        result = (ViewModelCBuilder) dispatch(forwarded, 1339999785, -1339999781, identityHashCode);
        int crash = 97 / 0;
      } else {
        result = (ViewModelCBuilder) dispatch(forwarded, 1339999785, -1339999781, identityHashCode);
      }
      int seed = branchSeed;
      int xorPart = seed ^ 0x3d;
      int andPart = -(-((seed & 0x3d) << 1));
      // This reduces to seed + 0x3d. For seed 1 the result is 62, which is even.
      int mixed = ((xorPart | andPart) << 1) - (andPart ^ xorPart);
      branchState = mixed % 128;
      if (mixed % 2 != 0) {
        int crash = 16 / 0;
      }
      return result;
    }
  }
}
