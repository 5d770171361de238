package com.velberen.credittracker.coreapp.application;

import com.velberen.credittracker.alert.config.DefaultITPConfiguration;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.improve.shared.ui.SisSimulatorFragment;
import com.velberen.credittracker.offer.ui.ForYouFragment;
import com.velberen.credittracker.offer.ui.ForYouFragment_MembersInjector;
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.manager.PagesManagerApi;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.data.repository.FeatureRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.data.repository.SharedPreferencesRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepository;
import com.velberen.credittracker.shared.data.repository.UtilsRepositoryImpl;
import com.velberen.credittracker.shared.ui.ExperienceFragment;
import com.velberen.credittracker.shared.ui.ExperienceFragment_MembersInjector;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment;
import com.velberen.credittracker.summary.ui.CreditSummaryFragment_MembersInjector;
import com.velberen.onetag.catalog.OneTagCatalog;
import com.velberen.onetag.config.OneTagBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Provider;

public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
  private static int stateIndex;

  private static int seed = 1;

  static final class SingletonCImpl extends CreditTrackerApplication_HiltComponents.SingletonC {
    private static int counter = 1;

    private static int cursor;

    Provider<GoalRepository> goalRepositoryProvider;

    Provider<FeatureRepository> featureRepositoryProvider;

    Provider<AccountFeaturesRepository> accountFeaturesProvider;

    Provider<LoadingDelegateApi> loadingDelegateProvider;

    Provider<BFFComponentStateRepository> componentStateProvider;

    Provider<AuthenticationRepository> authenticationRepositoryProvider;

    Provider<NewRelicRepository> newRelicProvider;

    Provider<ComponentRepository> componentRepositoryProvider;

    Provider<PagesManagerApi> pagesManagerProvider;

    Provider<ExperienceManagerApi> experienceManagerProvider;

    Provider<AuthenticationManager> authenticationManagerProvider;

    Provider<DefaultITPConfiguration> itpConfigurationProvider;

    Provider<FCRSingleton> fcrSingletonProvider;

    Provider<PushNotificationRepository> pushNotificationProvider;

    Provider<OneTagCatalog> oneTagCatalogProvider;

    private Provider<OneTagBase> oneTagBaseProvider;

    private Provider<UtilsRepositoryImpl> utilsRepositoryImplProvider;

    Provider<RestClient> restClientProvider;

  }

  static final class FragmentCImpl extends CreditTrackerApplication_HiltComponents.FragmentC {
    // Branch counters: each step derives one from the other and picks a path by parity.
    private static int lastIndex;

    private static int sequence = 1;

    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl self = this;

    private static Object injectForYouMembers(Object[] args) {
      FragmentCImpl instance = (FragmentCImpl)args[0];
      ForYouFragment arg0 = (ForYouFragment)args[1];
      int index = 2 % 2;
      int index1 = sequence;
      // This works out to index1 + 81, since (a | b) doubled minus (a ^ b) equals a + b. Starting
      // from sequence = 1 it gives 82, so lastIndex becomes 82 and the first branch below is
      // decided on an odd value.
      int index2 = ((index1 ^ 0x51 | index1 & 0x51) << 1) - (~index1 & 0x51 | index1 & ~0x51);
      // Every counter update takes the result modulo 128. The values start at 1 and only positive
      // constants are added, so both counters stay in 0..127.
      lastIndex = index2 % 128;
      int index3 = index2 % 2;
      Object val0 = instance.singletonComponent.pagesManagerProvider.get();
      int index4 = lastIndex;
      // Lines 107 to 109 compute lastIndex + 9, split into XOR and carry parts. For example, 82
      // becomes 91, which is odd, so the path that ends in throw null is skipped.
      int index5 = index4 & ~9 | ~index4 & 9;
      int index6 = (index4 & 9) << 1;
      int index7 = (index5 ^ index6) + ((index6 & index5) << 1);
      sequence = index7 % 128;
      if (index7 % 2 == 0) {
        // The pages manager is handed to the fragment before the authentication manager and
        // component repository below. Both parity paths make the same dispatch call with the same
        // codes, so only the step after it differs.
        ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (PagesManagerApi)val0}, 676646814, -676646813, (int)System.currentTimeMillis());
        // On this path the method never returns the fragment.
        SingletonCImpl component = instance.singletonComponent;
        throw null;
      }
      ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (PagesManagerApi)val0}, 676646814, -676646813, (int)System.currentTimeMillis());
      // The authentication manager is fetched here, after the pages manager dispatch has
      // completed.
      Object[] args1 = {arg0, (AuthenticationManager)instance.singletonComponent.authenticationManagerProvider.get()};
      // Only the parity of sequence + 55 is used. The remainder modulo 128 is written to lastIndex
      // for the next step.
      int index8 = sequence + 55;
      lastIndex = index8 % 128;
      int index9 = index8 % 2;
      // The clock value is read once and narrowed to int, so the upper bits of the millisecond
      // count are dropped.
      long currentTimeMillis = System.currentTimeMillis();
      Provider<ComponentRepository> provider;
      if (index9 != 0) {
        ForYouFragment_MembersInjector.dispatch(args1, 1651515522, -1651515522, (int)currentTimeMillis);
        provider = instance.singletonComponent.componentRepositoryProvider;
        int index10 = 42 / 0;
      } else {
        ForYouFragment_MembersInjector.dispatch(args1, 1651515522, -1651515522, (int)currentTimeMillis);
        provider = instance.singletonComponent.componentRepositoryProvider;
      }
      int index10 = lastIndex;
      // This equals lastIndex + 87, the same (a | b) doubled minus (a ^ b) identity as above.
      int index11 = ((index10 | 0x57) << 1) - (index10 ^ 0x57);
      sequence = index11 % 128;
      if (index11 % 2 == 0) {
        ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)provider.get()}, -1401904726, 1401904728, (int)System.currentTimeMillis());
        int index12 = 94 / 0;
      } else {
        ForYouFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)provider.get()}, -1401904726, 1401904728, (int)System.currentTimeMillis());
      }
      // Even values of lastIndex + 53 throw at this point. The fragment is returned only when that
      // sum is odd.
      int index12 = lastIndex + 53;
      sequence = index12 % 128;
      if (index12 % 2 == 0) {
        throw null;
      }
      return arg0;
    }

    private static Object injectExperienceMembers(Object[] args) {
      FragmentCImpl instance = (FragmentCImpl)args[0];
      ExperienceFragment arg0 = (ExperienceFragment)args[1];
      int index = 2 % 2;
      // The counters are shared by every FragmentCImpl instance. Each inject method therefore
      // continues from the state the previous call left behind.
      int index1 = lastIndex + 113;
      sequence = index1 % 128;
      if (index1 % 2 == 0) {
        instance.singletonComponent.experienceManagerProvider.get();
        throw null;
      }
      Object val0 = instance.singletonComponent.experienceManagerProvider.get();
      int index2 = sequence;
      int index3 = index2 & 0x6b;
      // The double negation cancels and ~x equals -x - 1, so this reduces to (a & 0x6b) + (a |
      // 0x6b), which is sequence + 107.
      int index4 = index3 - ~-(-(index2 ^ 0x6b | index3)) - 1;
      lastIndex = index4 % 128;
      Provider<NewRelicRepository> provider;
      if (index4 % 2 != 0) {
        // The experience manager is dispatched first, then the NewRelic repository, then
        // analytics.
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (ExperienceManagerApi)val0}, -233460895, 233460896, (int)System.currentTimeMillis());
        provider = instance.singletonComponent.newRelicProvider;
        int index5 = 33 / 0;
      } else {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (ExperienceManagerApi)val0}, -233460895, 233460896, (int)System.currentTimeMillis());
        provider = instance.singletonComponent.newRelicProvider;
      }
      int index5 = sequence;
      int index6 = index5 & 0x41;
      int index7 = (index5 ^ 0x41 | index6) << 1;
      int index8 = -((index5 | 0x41) & ~index6);
      // Here index7 is (sequence | 0x41) doubled and index8 is -(sequence ^ 0x41). The result is
      // their sum, sequence + 65.
      int index9 = ((index7 | index8) << 1) - (index8 ^ index7);
      lastIndex = index9 % 128;
      if (index9 % 2 != 0) {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)provider.get()}, 762736370, -762736368, (int)System.currentTimeMillis());
        int index10 = 34 / 0;
      } else {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)provider.get()}, 762736370, -762736368, (int)System.currentTimeMillis());
      }
      // Only the modulo-128 update to sequence is used. The parity stored in index11 has no effect
      // on the branches that follow.
      int index10 = lastIndex + 51;
      sequence = index10 % 128;
      int index11 = index10 % 2;
      AnalyticsRepository repository = instance.singletonComponent.analyticsRepositoryProvider.get();
      int index12 = sequence;
      int index13 = index12 & 0x3f;
      int index14 = index12 | 0x3f;
      // The AND and OR parts add back up to sequence + 63. An odd result leads to a throw after
      // the analytics dispatch.
      int index15 = ((index13 | index14) << 1) - (index14 ^ index13);
      lastIndex = index15 % 128;
      if (index15 % 2 != 0) {
        ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, repository}, 64374537, -64374537, (int)System.currentTimeMillis());
        ((Object) null).hashCode();
        throw null;
      }
      // Analytics is dispatched on the path that continues to return the fragment.
      ExperienceFragment_MembersInjector.dispatch(new Object[]{arg0, repository}, 64374537, -64374537, (int)System.currentTimeMillis());
      int index16 = sequence;
      // This evaluates to sequence + 76 - 1, which is sequence + 75. Its parity only feeds the
      // next call through lastIndex.
      int index17 = (index16 ^ 0x4c) + ((index16 & 0x4c) << 1) - 1;
      lastIndex = index17 % 128;
      int index18 = index17 % 2;
      return arg0;
    }

    private static Object injectCreditSummaryMembers(Object[] args) {
      FragmentCImpl instance = (FragmentCImpl)args[0];
      CreditSummaryFragment arg0 = (CreditSummaryFragment)args[1];
      int index = 2 % 2;
      int index1 = lastIndex;
      int index2 = index1 & 0x27;
      int index3 = -(-(index1 ^ 0x27 | index2));
      // Here index3 is lastIndex | 0x27, so the sum is lastIndex + 39. Only the parity of the full
      // value picks the branch. The modulo-128 remainder is what gets stored.
      int index4 = ((index2 | index3) << 1) - (index3 ^ index2);
      sequence = index4 % 128;
      Object val1;
      if (index4 % 2 == 0) {
        // The utils repository is dispatched first, then account features. In both branches val1
        // is fetched before the account features dispatch on line 224.
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (UtilsRepository)instance.singletonComponent.utilsRepositoryProvider.get()}, -1081532369, 1081532370, (int)System.currentTimeMillis());
        val1 = instance.singletonComponent.accountFeaturesProvider.get();
        int index5 = 68 / 0;
      } else {
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (UtilsRepository)instance.singletonComponent.utilsRepositoryProvider.get()}, -1081532369, 1081532370, (int)System.currentTimeMillis());
        val1 = instance.singletonComponent.accountFeaturesProvider.get();
      }
      // From here to the return, dependencies are handed over in a fixed order. The order is
      // account features, shared preferences, features, goals, RestClient, analytics, FCR,
      // component state, NewRelic, component repository, and authentication manager.
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AccountFeaturesRepository)val1}, 1459367202, -1459367192, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (SharedPreferencesRepository)instance.singletonComponent.sharedPreferencesProvider.get()}, -1627311602, 1627311606, (int)System.currentTimeMillis());
      Object[] args1 = new Object[2];
      args1[0] = arg0;
      SingletonCImpl component = instance.singletonComponent;
      // The counter advances between building args1 and filling its second slot. The provider is
      // therefore read after sequence changes.
      int index5 = lastIndex + 1;
      sequence = index5 % 128;
      int index6 = index5 % 2;
      args1[1] = (FeatureRepository)component.featureRepositoryProvider.get();
      CreditSummaryFragment_MembersInjector.dispatch(args1, -1443446080, 1443446080, (int)System.currentTimeMillis());
      Object[] args2 = {arg0, (GoalRepository)instance.singletonComponent.goalRepositoryProvider.get()};
      int index7 = lastIndex;
      int index8 = index7 & 0x33;
      int index9 = -(-(index7 ^ 0x33 | index8));
      // Same identity as line 213, giving lastIndex + 51.
      int index10 = ((index8 | index9) << 1) - (index9 ^ index8);
      sequence = index10 % 128;
      int index11 = index10 % 2;
      CreditSummaryFragment_MembersInjector.dispatch(args2, 1635763087, -1635763085, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (RestClient)instance.singletonComponent.restClientProvider.get()}, -437873911, 437873917, (int)System.currentTimeMillis());
      Provider<AnalyticsRepository> analyticsProvider = instance.singletonComponent.analyticsRepositoryProvider;
      // An even lastIndex + 67 runs the analytics and FCR dispatches and then throws.
      int index12 = lastIndex + 67;
      sequence = index12 % 128;
      if (index12 % 2 == 0) {
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AnalyticsRepository)analyticsProvider.get()}, -1146142298, 1146142305, (int)System.currentTimeMillis());
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (FCRSingleton)instance.singletonComponent.fcrSingletonProvider.get()}, -1995420176, 1995420185, (int)System.currentTimeMillis());
        throw null;
      }
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AnalyticsRepository)analyticsProvider.get()}, -1146142298, 1146142305, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (FCRSingleton)instance.singletonComponent.fcrSingletonProvider.get()}, -1995420176, 1995420185, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (BFFComponentStateRepository)instance.singletonComponent.componentStateProvider.get()}, 943374238, -943374233, (int)System.currentTimeMillis());
      // NewRelic is fetched before the parity test, so the provider is called on both paths.
      Object val9 = instance.singletonComponent.newRelicProvider.get();
      int index13 = lastIndex;
      int index14 = index13 & ~0x35 | ~index13 & 0x35;
      int index15 = -(-((index13 & 0x35) << 1));
      // This is lastIndex + 53, made from the XOR and doubled AND terms.
      int index16 = ((index14 | index15) << 1) - (index15 ^ index14);
      sequence = index16 % 128;
      if (index16 % 2 == 0) {
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)val9}, -634693700, 634693703, (int)System.currentTimeMillis());
        CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)instance.singletonComponent.componentRepositoryProvider.get()}, -389391399, 389391407, (int)System.currentTimeMillis());
        SingletonCImpl component2 = instance.singletonComponent;
        throw null;
      }
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (NewRelicRepository)val9}, -634693700, 634693703, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (ComponentRepository)instance.singletonComponent.componentRepositoryProvider.get()}, -389391399, 389391407, (int)System.currentTimeMillis());
      CreditSummaryFragment_MembersInjector.dispatch(new Object[]{arg0, (AuthenticationManager)instance.singletonComponent.authenticationManagerProvider.get()}, 1407571945, -1407571934, (int)System.currentTimeMillis());
      int index17 = lastIndex;
      int index18 = (index17 | 0x79) << 1;
      int index19 = -(~index17 & 0x79 | index17 & ~0x79);
      // index18 + index19 is (a | 0x79) doubled minus (a ^ 0x79), which is lastIndex + 121. The
      // fragment is returned only when that value is odd.
      int index20 = (index18 & index19) + (index19 | index18);
      sequence = index20 % 128;
      if (index20 % 2 == 0) {
        int index21 = 32 / 0;
      }
      return arg0;
    }

    /**
     * Casts the result of dispatch with this component and the fragment. The identity hash of this
     * component is passed as the last argument.
     */
    private SisSimulatorFragment castSisSimulatorFragment(SisSimulatorFragment arg0) {
      return (SisSimulatorFragment)dispatch(new Object[]{this, arg0}, -1149563242, 1149563250, System.identityHashCode(this));
    }

    private ForYouFragment castForYouFragment(ForYouFragment arg0) {
      return (ForYouFragment)dispatch(new Object[]{this, arg0}, -299643629, 299643633, System.identityHashCode(this));
    }

    private ExperienceFragment castExperienceFragment(ExperienceFragment arg0) {
      return (ExperienceFragment)dispatch(new Object[]{this, arg0}, -288936594, 288936597, System.identityHashCode(this));
    }

    private CreditSummaryFragment castCreditSummaryFragment(CreditSummaryFragment arg0) {
      return (CreditSummaryFragment)dispatch(new Object[]{this, arg0}, 103575185, -103575183, System.identityHashCode(this));
    }

    /**
     * Injection entry points pass this component and the fragment to dispatch under a per-fragment
     * pair of codes. Each pair sums to a small positive number.
     */
    @Override
    public final void injectSisSimulatorFragment(SisSimulatorFragment arg0) {
      dispatch(new Object[]{this, arg0}, -968223085, 968223092, System.identityHashCode(this));
    }

    @Override
    public final void injectForYouFragment(ForYouFragment arg0) {
      dispatch(new Object[]{this, arg0}, 660048307, -660048302, System.identityHashCode(this));
    }

    @Override
    public final void injectExperienceFragment(ExperienceFragment arg0) {
      dispatch(new Object[]{this, arg0}, 1983822351, -1983822351, System.identityHashCode(this));
    }

    @Override
    public final void injectCreditSummaryFragment(CreditSummaryFragment arg0) {
      dispatch(new Object[]{this, arg0}, 1428679317, -1428679316, System.identityHashCode(this));
    }

    /**
     * Returns whatever dispatch produces for this component, cast to the Hilt factory type.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getDefaultViewModelFactories(
        ) {
      return (DefaultViewModelFactories.InternalFactoryFactory)dispatch(new Object[]{this}, -2105907398, 2105907404, System.identityHashCode(this));
    }
  }
}
