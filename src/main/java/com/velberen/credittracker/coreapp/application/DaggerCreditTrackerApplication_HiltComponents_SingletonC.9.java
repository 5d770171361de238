package com.velberen.credittracker.coreapp.application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_Factory;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_Factory;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_Factory;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Component implementation that holds the providers for the view-model scope and exposes them as
 * class-keyed maps. The two static counters are read and rewritten modulo 128 as the methods run.
 */
public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
    private static int mirroredCounter;
    private static int counter = 1;

    /**
     * One instance per view-model component. It keeps a link to its ActivityRetainedCImpl parent
     * and caches a provider for each view model that needs injected dependencies.
     */
    static final class ViewModelCImpl extends CreditTrackerApplication_HiltComponents.ViewModelC {
        private static int viewModelCounter = 1;
        private static int viewModelMirroredCounter;
        private Provider<CreditViewModel> creditViewModelProvider;
        private Provider<FTUXPromptViewModel> fTUXPromptViewModelProvider;
        private Provider<GetToKnowYouFormViewModel> getToKnowYouFormViewModelProvider;
        private Provider<OfferViewModel> offerViewModelProvider;
        private Provider<PushNotificationViewModel> pushNotificationViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<ProtectViewModel> protectViewModelProvider;
        private Provider<TCPromotionViewModel> tCPromotionViewModelProvider;
        private Provider<ExperienceViewModel> experienceViewModelProvider;
        private ActivityRetainedCImpl activityRetainedCImpl;

        // Builds the lazy class-key map of all view model providers.
        private static Object buildHiltViewModelMap(Object[] os) {
            // The caller passes the component as the first array slot. Any other object there
            // fails this cast with ClassCastException.
            ViewModelCImpl impl = (ViewModelCImpl) os[0];
            int i = 2 % 2;
            int i1 = viewModelCounter;
            // The xor term plus the shifted carry term adds the two values, so i2 equals i1 +
            // 0x2f. For example, a counter of 1 gives 48, and 48 % 128 is 48.
            int i2 = (i1 ^ 0x2f) + ((i1 & 0x2f) << 1);
            ViewModelCImpl.viewModelMirroredCounter = i2 % 128;
            int i3 = i2 % 2;
            ImmutableMap.Builder builder = ImmutableMap.builder()
                    .put(BottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    (BottomSheetViewModel_Factory) BottomSheetViewModel_Factory.dispatch(new Object[0],
                    -827762644, 827762646, (int) System.currentTimeMillis()))
                    .put(CancellationCompleteBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    (CancellationCompleteBottomSheetViewModel_Factory) CancellationCompleteBottomSheetViewModel_Factory.dispatch(new Object[0],
                    -596995222, 596995222, (int) System.currentTimeMillis()));
            String s = CancellationConfirmationBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
            int i4 = viewModelCounter;
            int i5 = i4 & 0x41;
            int i6 = (i4 | 0x41) & ~i5;
            int i7 = -(-(i5 << 1));
            // i6 is i4 ^ 0x41 and i7 is twice (i4 & 0x41), so their carry-sum is i4 + 0x41. For
            // example, 1 gives 66.
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            ViewModelCImpl.viewModelMirroredCounter = i8 % 128;
            int i9 = i8 % 2;
            ImmutableMap.Builder builder1 = builder.put(s,
                    (CancellationConfirmationBottomSheetViewModel_Factory) CancellationConfirmationBottomSheetViewModel_Factory.dispatch(new Object[0],
                    -1494925095, 1494925097, (int) System.currentTimeMillis()))
                    .put(CreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.creditViewModelProvider)
                    .put(EmailInformationalBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    (EmailInformationalBottomSheetViewModel_Factory) EmailInformationalBottomSheetViewModel_Factory.dispatch(new Object[0],
                    1299666079, -1299666077, (int) System.currentTimeMillis()));
            int i10 = viewModelCounter;
            int i11 = i10 & 0x39;
            int i12 = i10 ^ 0x39 | i11;
            // i12 reduces to i10 | 0x39, and (x & k) + (x | k) equals x + k, so i13 is i10 + 0x39.
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            ViewModelCImpl.viewModelMirroredCounter = i13 % 128;
            int i14 = i13 % 2;
            ImmutableMap.Builder builder2 = builder1.put(ExperienceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.experienceViewModelProvider)
                    .put(FTUXPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.fTUXPromptViewModelProvider);
            String s1 = FormComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
            if (i14 != 0) {
                int i15 = 93 / 0;
            }
            // This step reads the mirrored counter and writes the main counter, the reverse of the
            // earlier steps.
            int mirrored = ViewModelCImpl.viewModelMirroredCounter;
            // The subtraction of the complement cancels the trailing - 1, which leaves mirrored +
            // 0x51.
            int i15 = (mirrored & ~0x51 | ~mirrored & 0x51) - ~((mirrored & 0x51) << 1) - 1;
            viewModelCounter = i15 % 128;
            int i16 = i15 % 2;
            ImmutableMap.Builder builder3 = builder2.put(s1,
                    (FormComponentViewModel_Factory) FormComponentViewModel_Factory.dispatch(new Object[0],
                    -1930502034, 1930502034, (int) System.currentTimeMillis()))
                    .put(GetToKnowYouFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.getToKnowYouFormViewModelProvider)
                    .put(ITPWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    (ITPWebViewViewModel_Factory) ITPWebViewViewModel_Factory.dispatch(new Object[0],
                    306097031, -306097028, (int) System.currentTimeMillis()));
            int mirrored1 = ViewModelCImpl.viewModelMirroredCounter;
            // Twice (m | k) minus (m ^ k) equals m + k, so i17 is mirrored1 + 0x7b.
            int i17 = ((mirrored1 | 0x7b) << 1) - (mirrored1 ^ 0x7b);
            viewModelCounter = i17 % 128;
            int i18 = i17 % 2;
            ImmutableMap.Builder builder4 = builder3.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.loginViewModelProvider)
                    .put(NavPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    (NavPanelViewModel_Factory) NavPanelViewModel_Factory.dispatch(new Object[0], -293547070, 293547071,
                    (int) System.currentTimeMillis()));
            String s2 = OfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
            int i19 = viewModelCounter;
            // (x & k) + (x | k) equals x + k, so i20 is i19 + 0x15.
            int i20 = (i19 & 0x15) + (i19 | 0x15);
            ViewModelCImpl.viewModelMirroredCounter = i20 % 128;
            ImmutableMap.Builder builder5;
            if (i20 % 2 != 0) {
                builder5 = builder4.put(s2, impl.offerViewModelProvider)
                        .put(PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        (PopoverModalViewModel_Factory) PopoverModalViewModel_Factory.dispatch(new Object[0],
                        -39855852, 39855852, (int) System.currentTimeMillis()))
                        .put(ProtectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        impl.protectViewModelProvider);
                int i21 = 0 / 0;
            } else {
                // Both branches put the same three entries in the same order, so the finished map
                // does not depend on which branch runs.
                builder5 = builder4.put(s2, impl.offerViewModelProvider)
                        .put(PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        (PopoverModalViewModel_Factory) PopoverModalViewModel_Factory.dispatch(new Object[0],
                        -39855852, 39855852, (int) System.currentTimeMillis()))
                        .put(ProtectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        impl.protectViewModelProvider);
            }
            ImmutableMap.Builder builder6 = builder5.put(PushNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.pushNotificationViewModelProvider)
                    .put(TCPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    impl.tCPromotionViewModelProvider);
            String s3 = TopNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
            int mirrored2 = ViewModelCImpl.viewModelMirroredCounter;
            // Adding (m ^ 2) and twice (m & 2) gives m + 2, and the - 1 leaves m + 1.
            int i21 = (mirrored2 ^ 2) + ((mirrored2 & 2) << 1) - 1;
            viewModelCounter = i21 % 128;
            int i22 = i21 % 2;
            // build() fixes the entry order as insertion order, and LazyClassKeyMap.of makes the
            // result queryable by class.
            Map map = LazyClassKeyMap.of(builder6.put(s3,
                    (TopNavigationViewModel_Factory) TopNavigationViewModel_Factory.dispatch(new Object[0], -160666273,
                    160666274, (int) System.currentTimeMillis())).build());
            int mirrored3 = ViewModelCImpl.viewModelMirroredCounter;
            // i23 is twice (m | 0x77) and i24 is -(m ^ 0x77). Adding the AND and OR of two values
            // gives their sum, so i25 is m + 0x77.
            int i23 = (mirrored3 ^ 0x77 | mirrored3 & 0x77) << 1;
            int i24 = -(~mirrored3 & 0x77 | mirrored3 & ~0x77);
            int i25 = (i23 & i24) + (i24 | i23);
            viewModelCounter = i25 % 128;
            if (i25 % 2 == 0) {
                throw null;
            }
            return map;
        }

        // No assisted view model factories are bound, so the map is empty.
        private static Object buildHiltViewModelAssistedMap(Object[] os) {
            // The component is taken from slot 0 here too, matching the array built in
            // getHiltViewModelAssistedMap.
            ViewModelCImpl impl = (ViewModelCImpl) os[0];
            int i = 2 % 2;
            // The counter update uses plain addition here and is reduced modulo 128 like the
            // others.
            int i1 = viewModelMirroredCounter + 1;
            viewModelCounter = i1 % 128;
            if (i1 % 2 == 0) {
                ImmutableMap.of();
                throw null;
            }
            // An empty immutable map means no view model in this component uses assisted
            // injection.
            return ImmutableMap.of();
        }

        /**
         * Hilt's view-model factory reads this map to decide which class it may construct. A view
         * model whose key is absent from the map cannot be created through Hilt.
         */
        @Override
        public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The component travels in a one-element array, which matches the os[0] cast in the
            // builder. The identity hash code is passed as the last argument.
            return (Map) dispatch(new Object[]{this}, -1284114107, 1284114109,
                    System.identityHashCode(this));
        }

        @Override
        public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Same calling shape as getHiltViewModelMap, with the component in slot 0 of the
            // array.
            return (Map) dispatch(new Object[]{this}, 872636013, -872636012, System.identityHashCode(this));
        }

        // Sets up the view model providers for the given saved state.
        private void initialize(SavedStateHandle handle) {
            // The handle goes in slot 1 next to the component, so whatever receives it must read
            // both slots in that order. This must run before either map getter, because the map
            // reads the provider fields that it sets.
            dispatch(new Object[]{this, handle}, -173119075, 173119075, System.identityHashCode(this));
        }
    }
}
