package com.velberen.credittracker.coreapp.application;

import com.velberen.credittracker.alert.config.DefaultITPConfiguration;
import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity_MembersInjector;
import com.velberen.credittracker.preference.ui.PreferenceActivity;
import com.velberen.credittracker.preference.ui.PreferenceActivity_MembersInjector;
import com.velberen.credittracker.preference.ui.YourInformationActivity;
import com.velberen.credittracker.preference.ui.YourInformationActivity_MembersInjector;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.ui.DeepLinkActivity;
import com.velberen.credittracker.shared.ui.DeepLinkActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.ExperienceActivity;
import com.velberen.credittracker.shared.ui.ExperienceActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.HelpMenuActivity;
import com.velberen.credittracker.shared.ui.HelpMenuActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity;
import com.velberen.credittracker.shared.ui.NotificationsAndAlertsActivity_MembersInjector;
import com.velberen.credittracker.shared.ui.SettingsShareActivity;
import com.velberen.credittracker.shared.ui.SettingsShareActivity_MembersInjector;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.onetag.catalog.OneTagCatalog;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Generated Hilt singleton component. Its static counters feed parity checks that decide, on each
 * call, whether a member method returns normally or throws.
 */
public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
  // Branch-state counters updated as components are built and injected.
  private static int componentBranchState;

  /**
   * Starts at 1, so the first computation from it has a known input.
   */
  private static int componentBranchSeed = 1;

  /**
   * Activity-scoped component. It injects each supported activity from providers held by the
   * singleton component and hands out builders for child components. Its counters are static, so
   * every instance shares them.
   */
  static final class ActivityCImpl extends CreditTrackerApplication_HiltComponents.ActivityC {
    private static int branchState;

    private static int branchSeed = 1;

    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * With branchSeed at 1 the expression gives 6. 4|1=5, shifted gives 10; (~1&5 | 1&~5)=4; 10 -
     * 3 - 1 = 6. The result is even, so branchState becomes 6 and the builder is returned.
     */
    private static Object createViewModelComponentBuilder(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      int i = 2 % 2;
      ViewModelCBuilder builder = new ViewModelCBuilder(impl.singletonCImpl, impl.activityRetainedCImpl,
          (byte) 0);
      int seed = branchSeed;
      // An odd result throws a NullPointerException after the builder is built, so the caller
      // never receives it.
      int i1 = ((seed ^ 5 | seed & 5) << 1) - ~-(~seed & 5 | seed & ~5) - 1;
      branchState = i1 % 128;
      if (i1 % 2 != 0) {
        ((Object) null).hashCode();
        // Unreachable in practice: the hashCode call on null already throws.
        throw null;
      }
      return builder;
    }

    private static Object createFragmentComponentBuilder(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      int i = 2 % 2;
      FragmentCBuilder builder = new FragmentCBuilder(impl.singletonCImpl, impl.activityRetainedCImpl,
          impl.activityCImpl, (byte) 0);
      int seed = branchSeed;
      // This works out to seed + 0x21; with seed 1 it gives 34. The parity in i2 is computed but
      // never used, so this path always returns the builder.
      int i1 = (seed & ~0x21 | ~seed & 0x21) + ((seed & 0x21) << 1);
      branchState = i1 % 128;
      int i2 = i1 % 2;
      return builder;
    }

    private static Object createViewComponentBuilder(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      int i = 2 % 2;
      ViewCBuilder builder = new ViewCBuilder(impl.singletonCImpl, impl.activityRetainedCImpl,
          impl.activityCImpl, (byte) 0);
      // Reads branchState but writes branchSeed. Each method moves a value from one counter into
      // the other, so call order changes later outcomes.
      int i1 = branchState;
      int i2 = i1 & 0x47;
      int i3 = (i1 ^ 0x47 | i2) << 1;
      int i4 = -((i1 | 0x47) & ~i2);
      int i5 = (i3 & i4) + (i4 | i3);
      // Java's % keeps the sign, so a negative sum leaves a counter anywhere in -127..127, not
      // 0..127.
      branchSeed = i5 % 128;
      if (i5 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return builder;
    }

    /**
     * Injects two members in order, loading delegate first and ITP configuration second. Each
     * dispatch receives the activity in slot 0 and the dependency in slot 1.
     */
    private static Object injectCreditViewActivityMembers(Object[] args) {
      Object[] injectArgs = new Object[2];
      ActivityCImpl impl = (ActivityCImpl) args[0];
      CreditViewActivity activity = (CreditViewActivity) args[1];
      injectArgs[0] = activity;
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 & 0x67;
      int i3 = i2 - ~(i1 ^ 0x67 | i2) - 1;
      branchSeed = i3 % 128;
      int i4 = i3 % 2;
      // The provider is resolved before dispatch. If get() throws, the activity is left with no
      // members injected.
      Object o = impl.singletonCImpl.loadingDelegateProvider.get();
      int seed = branchSeed;
      int i5 = seed & 0x33;
      int i6 = -(-(seed | 0x33));
      int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
      branchState = i7 % 128;
      int i8 = i7 % 2;
      injectArgs[1] = (LoadingDelegateApi) o;
      CreditViewActivity_MembersInjector.dispatch(injectArgs, 1560865924, -1560865924, (int) System.currentTimeMillis());
      Provider<DefaultITPConfiguration> provider = impl.singletonCImpl.defaultItpConfigurationProvider;
      int seed2 = branchSeed;
      int i9 = seed2 & 0x21;
      int i10 = -(-(seed2 ^ 0x21 | i9));
      int i11 = (i9 & i10) + (i10 | i9);
      branchState = i11 % 128;
      int i12 = i11 % 2;
      ITPConfigurable configurable = provider.get();
      // On the odd path the configuration is still injected before the throw. The caller sees an
      // exception even though the field was set.
      if (i12 != 0) {
        CreditViewActivity_MembersInjector.dispatch(new Object[]{activity, configurable}, -979658759, 979658760,
            (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      CreditViewActivity_MembersInjector.dispatch(new Object[]{activity, configurable}, -979658759, 979658760,
          (int) System.currentTimeMillis());
      int i13 = branchState;
      int i14 = (i13 & 3) - ~-(-(i13 | 3)) - 1;
      branchSeed = i14 % 128;
      // An even final value throws after both members are injected. The activity is fully injected
      // but never returned.
      if (i14 % 2 == 0) {
        throw null;
      }
      return activity;
    }

    private static Object injectPreferenceActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      PreferenceActivity activity = (PreferenceActivity) args[1];
      int i = 2 % 2;
      int seed = branchSeed;
      int i1 = (seed ^ 0x35) - ~-(-((seed & 0x35) << 1)) - 1;
      branchState = i1 % 128;
      Object o;
      // Both branches fetch the repository. The odd branch then divides by zero and throws
      // ArithmeticException before injection.
      if (i1 % 2 != 0) {
        o = impl.singletonCImpl.analyticsRepositoryProvider.get();
        int i2 = 47 / 0;
      } else {
        o = impl.singletonCImpl.analyticsRepositoryProvider.get();
      }
      PreferenceActivity_MembersInjector.dispatch(new Object[]{activity, (AnalyticsRepository) o},
          -683100409, 683100409, (int) System.currentTimeMillis());
      int seed2 = branchSeed;
      // Equivalent to seed2 + 0xe plus the seed2 & 0xe overlap. An odd result throws after
      // injection.
      int i2 = -2 - ~((seed2 & 0xe) + (seed2 | 0xe));
      branchState = i2 % 128;
      if (i2 % 2 != 0) {
        throw null;
      }
      return activity;
    }

    private static Object injectYourInformationActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      YourInformationActivity activity = (YourInformationActivity) args[1];
      int i = 2 % 2;
      int i1 = branchState;
      // Equivalent to i1 + 1. The parity in i3 is unused here.
      int i2 = ((i1 | 1) << 1) - (i1 ^ 1);
      branchSeed = i2 % 128;
      int i3 = i2 % 2;
      ITPConfigurable configurable = impl.singletonCImpl.defaultItpConfigurationProvider.get();
      int seed = branchSeed;
      int i4 = (seed ^ 0x4f) + ((seed & 0x4f) << 1);
      branchState = i4 % 128;
      // The dispatch call and its two keys must match the one on the normal path. Only the throw
      // afterwards differs.
      if (i4 % 2 != 0) {
        YourInformationActivity_MembersInjector.dispatch(new Object[]{activity, configurable},
            1010161499, -1010161499, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      YourInformationActivity_MembersInjector.dispatch(new Object[]{activity, configurable},
          1010161499, -1010161499, (int) System.currentTimeMillis());
      int i5 = branchState;
      int i6 = i5 & 0x6d;
      int i7 = (i5 | 0x6d) & ~i6;
      int i8 = i6 << 1;
      int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
      branchSeed = i9 % 128;
      if (i9 % 2 == 0) {
        throw null;
      }
      return activity;
    }

    private static Object injectDeepLinkActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      DeepLinkActivity activity = (DeepLinkActivity) args[1];
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 & 0x1f;
      int i3 = (i1 ^ 0x1f | i2) << 1;
      int i4 = -((i1 | 0x1f) & ~i2);
      int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
      branchSeed = i5 % 128;
      // An even value throws after the catalog is resolved but before anything is injected.
      if (i5 % 2 == 0) {
        OneTagCatalog catalog = impl.singletonCImpl.oneTagCatalogProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      OneTagCatalog catalog = impl.singletonCImpl.oneTagCatalogProvider.get();
      int i6 = branchState;
      int i7 = (i6 | 0x29) << 1;
      int i8 = -(i6 ^ 0x29);
      int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
      branchSeed = i9 % 128;
      // An even value throws after injection, so the catalog is set but the activity is not
      // returned.
      if (i9 % 2 == 0) {
        DeepLinkActivity_MembersInjector.dispatch(new Object[]{activity, catalog}, 820908907,
            -820908907, (int) System.currentTimeMillis());
        throw null;
      }
      DeepLinkActivity_MembersInjector.dispatch(new Object[]{activity, catalog}, 820908907,
          -820908907, (int) System.currentTimeMillis());
      int seed = branchSeed;
      int i10 = seed & 0x29;
      int i11 = -(-(seed ^ 0x29 | i10));
      int i12 = (i10 & i11) + (i11 | i10);
      branchState = i12 % 128;
      int i13 = i12 % 2;
      return activity;
    }

    /**
     * Injects three members in this order: experience manager, NewRelic repository, analytics
     * repository. A failure in a later provider leaves the earlier members already set.
     */
    private static Object injectExperienceActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      ExperienceActivity activity = (ExperienceActivity) args[1];
      int i = 2 % 2;
      int seed = branchSeed;
      // Equivalent to seed + 0x72 - 1; with seed 1 that is 0x72.
      int i1 = ((seed | 0x72) << 1) - (seed ^ 0x72) - 1;
      branchState = i1 % 128;
      int i2 = i1 % 2;
      ExperienceManagerApi api = impl.singletonCImpl.experienceManagerApiProvider.get();
      int seed2 = branchSeed;
      int i3 = seed2 | 0x13;
      int i4 = i3 << 1;
      int i5 = -(~(seed2 & 0x13) & i3);
      int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
      branchState = i6 % 128;
      if (i6 % 2 != 0) {
        ExperienceActivity_MembersInjector.dispatch(new Object[]{activity, api}, -49190674, 49190674,
            (int) System.currentTimeMillis());
        // On the odd path, the NewRelic provider is resolved but its value is dropped before the
        // throw.
        impl.singletonCImpl.newRelicRepositoryProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      ExperienceActivity_MembersInjector.dispatch(new Object[]{activity, api}, -49190674, 49190674,
          (int) System.currentTimeMillis());
      ExperienceActivity_MembersInjector.dispatch(new Object[]{activity,
          (NewRelicRepository) impl.singletonCImpl.newRelicRepositoryProvider.get()}, 1891667316, -1891667314,
          (int) System.currentTimeMillis());
      Object[] injectArgs = new Object[2];
      injectArgs[0] = activity;
      Provider<AnalyticsRepository> analyticsProvider = impl.singletonCImpl.analyticsRepositoryProvider;
      int seed3 = branchSeed;
      int i7 = seed3 & 0x2d;
      int i8 = -(-(seed3 ^ 0x2d | i7));
      int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
      branchState = i9 % 128;
      int i10 = i9 % 2;
      injectArgs[1] = (AnalyticsRepository) analyticsProvider.get();
      ExperienceActivity_MembersInjector.dispatch(injectArgs, -2142663299, 2142663300, (int) System.currentTimeMillis());
      int i11 = branchState;
      // (a & b) + (a | b) equals a + b, so this is branchState + 11.
      int i12 = (i11 & 0xb) + (i11 | 0xb);
      branchSeed = i12 % 128;
      int i13 = i12 % 2;
      return activity;
    }

    private static Object injectHelpMenuActivityMembers(Object[] args) {
      Object[] injectArgs = new Object[2];
      ActivityCImpl impl = (ActivityCImpl) args[0];
      HelpMenuActivity activity = (HelpMenuActivity) args[1];
      injectArgs[0] = activity;
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 ^ 0x3d;
      int i3 = (i1 & 0x3d | i2) << 1;
      int i4 = -i2;
      int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
      branchSeed = i5 % 128;
      int i6 = i5 % 2;
      injectArgs[1] = (AnalyticsRepository) impl.singletonCImpl.analyticsRepositoryProvider.get();
      // -2 - ~(x + 56) simplifies to x + 55. With branchSeed 0 this gives 55, which is odd; the
      // parity is unused.
      int i7 = -2 - ~(branchSeed + 56);
      branchState = i7 % 128;
      int i8 = i7 % 2;
      HelpMenuActivity_MembersInjector.dispatch(injectArgs, 767795996, -767795996,
          (int) System.currentTimeMillis());
      int i9 = branchState;
      int i10 = i9 & 1;
      // i10 + (i9 ^ 1 | i10) equals i9 + 1.
      int i11 = i10 + (i9 ^ 1 | i10);
      branchSeed = i11 % 128;
      int i12 = i11 % 2;
      return activity;
    }

    private static Object injectNotificationsAndAlertsActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      NotificationsAndAlertsActivity activity = (NotificationsAndAlertsActivity) args[1];
      int i = 2 % 2;
      int seed = branchSeed;
      int i1 = seed & 9;
      int i2 = i1 - ~(seed ^ 9 | i1) - 1;
      branchState = i2 % 128;
      // An odd value throws after the repository is fetched but before injection.
      if (i2 % 2 != 0) {
        AnalyticsRepository repository = impl.singletonCImpl.analyticsRepositoryProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      Object[] injectArgs = {activity, (AnalyticsRepository) impl.singletonCImpl.analyticsRepositoryProvider.get()};
      // The input is branchSeed, not branchState, so this result depends on which method last
      // wrote branchSeed.
      int i3 = branchSeed + 85;
      branchState = i3 % 128;
      int i4 = i3 % 2;
      NotificationsAndAlertsActivity_MembersInjector.dispatch(injectArgs, 349305882, -349305882,
          (int) System.currentTimeMillis());
      int seed2 = branchSeed;
      int i5 = (seed2 ^ 0x23) + ((seed2 & 0x23) << 1);
      branchState = i5 % 128;
      // An odd value throws after the repository is already injected.
      if (i5 % 2 != 0) {
        throw null;
      }
      return activity;
    }

    private static Object injectSettingsShareActivityMembers(Object[] args) {
      ActivityCImpl impl = (ActivityCImpl) args[0];
      SettingsShareActivity activity = (SettingsShareActivity) args[1];
      int i = 2 % 2;
      int i1 = branchState;
      int i2 = i1 & 0x6f;
      int i3 = ((i1 | 0x6f) & ~i2) - ~-(-(i2 << 1)) - 1;
      branchSeed = i3 % 128;
      int i4 = i3 % 2;
      Object o = impl.singletonCImpl.analyticsRepositoryProvider.get();
      int i5 = branchState;
      int i6 = i5 & 0x3d;
      int i7 = -(-(i5 ^ 0x3d | i6));
      int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
      branchSeed = i8 % 128;
      int i9 = i8 % 2;
      AnalyticsRepository repository = (AnalyticsRepository) o;
      // The check reads branchSeed, which was set just above from branchState. Both counters
      // therefore feed this decision.
      if (i9 == 0) {
        SettingsShareActivity_MembersInjector.dispatch(new Object[]{activity, repository},
            -1797219831, 1797219831, (int) System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      SettingsShareActivity_MembersInjector.dispatch(new Object[]{activity, repository}, -1797219831,
          1797219831, (int) System.currentTimeMillis());
      // Adds 115 to branchState; the parity is unused, so this method always returns on this path.
      int i10 = branchState + 115;
      branchSeed = i10 % 128;
      int i11 = i10 % 2;
      return activity;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      // Each public entry point routes through dispatch with a fixed key pair. The first array
      // slot is always this component, and the second is the activity to inject when there is one.
      // The fourth argument is the component's identity hash, so it differs per instance.
      return (ViewComponentBuilder) dispatch(new Object[]{this}, 924849141, -924849135,
          System.identityHashCode(this));
    }

    @Override
    public final void injectYourInformationActivity(YourInformationActivity activity) {
      // Routes to the YourInformationActivity injector; the ITP configuration is its only member.
      dispatch(new Object[]{this, activity}, -921584196, 921584210, System.identityHashCode(this));
    }

    @Override
    public final void injectSettingsShareActivity(SettingsShareActivity activity) {
      // Routes to the SettingsShareActivity injector; the analytics repository is its only member.
      dispatch(new Object[]{this, activity}, 1826610938, -1826610922, System.identityHashCode(this));
    }

    @Override
    public final void injectPreferenceActivity(PreferenceActivity activity) {
      dispatch(new Object[]{this, activity}, -394389017, 394389024, System.identityHashCode(this));
    }

    @Override
    public final void injectNotificationsAndAlertsActivity(NotificationsAndAlertsActivity activity) {
      dispatch(new Object[]{this, activity}, 264439395, -264439391, System.identityHashCode(this));
    }

    @Override
    public final void injectHelpMenuActivity(HelpMenuActivity activity) {
      dispatch(new Object[]{this, activity}, 1730884002, -1730883984, System.identityHashCode(this));
    }

    @Override
    public final void injectExperienceActivity(ExperienceActivity activity) {
      // ExperienceActivity is the only activity here that needs three members injected.
      dispatch(new Object[]{this, activity}, -265395308, 265395311, System.identityHashCode(this));
    }

    @Override
    public final void injectDeepLinkActivity(DeepLinkActivity activity) {
      dispatch(new Object[]{this, activity}, 529901673, -529901654, System.identityHashCode(this));
    }

    @Override
    public final void injectCreditViewActivity(CreditViewActivity activity) {
      dispatch(new Object[]{this, activity}, -630467297, 630467314, System.identityHashCode(this));
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
      // The cast to the raw Map has no runtime check. A wrongly typed value surfaces only when the
      // map's contents are read.
      return (Map) dispatch(new Object[]{this}, -64616579, 64616592, System.identityHashCode(this));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      return (ViewModelComponentBuilder) dispatch(new Object[]{this}, 1005301063, -1005301054,
          System.identityHashCode(this));
    }
  }
}
