package com.velberen.credittracker.coreapp.application;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationCompleteBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.CancellationConfirmationBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_HiltModules;
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_HiltModules;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_HiltModules;
import com.velberen.credittracker.coreapp.viewmodel.CreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_HiltModules;
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_HiltModules;
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_HiltModules;
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_HiltModules;
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.form.FormComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.GetToKnowYouFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_HiltModules;
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class DaggerCreditTrackerApplication_HiltComponents_SingletonC {
  private static int outerBranchState;
  private static int outerBranchSeed = 1;

  /**
   * Holds the class-key map of view model keys built in write; branchState and branchSeed are
   * static, so every instance and every call shares and advances the same two counters.
   */
  static final class ActivityCImpl extends CreditTrackerApplication_HiltComponents.ActivityC {
    private static int branchState;
    private static int branchSeed = 1;

    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    // Builds the lazy class-key map of view model keys; the arithmetic only drives opaque branches.
    private static Object write(Object[] os) {
      // os[0] must be an ActivityCImpl or the cast throws ClassCastException; any further elements
      // are ignored.
      ActivityCImpl impl = (ActivityCImpl) os[0];
      int i = 2 % 2;
      int seed = ActivityCImpl.branchSeed;
      int i1 = seed & 0x43;
      // i2 reduces to seed | 0x43, so with the initial seed of 1 this gives 67.
      int i2 = -(-(seed ^ 0x43 | i1));
      // ((a | b) << 1) - (a ^ b) equals a + b, so this is i1 + i2; from seed 1 it is 1 + 67 = 68.
      int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
      // Stores the running sum modulo 128; a negative sum would give a negative remainder, since
      // Java's % keeps the sign.
      branchState = i3 % 128;
      int i4 = i3 % 2;
      // Each entry's value is the Boolean returned by that view model's KeyModule.dispatch,
      // unboxed and re-boxed. The paired arguments are always the negatives of each other, and the
      // last is the low 32 bits of the current time.
      ImmutableMap.Builder builder = ImmutableMap.builder()
          .put(BottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.bottomSheetKey,
              Boolean.valueOf(((Boolean) BottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0], 1617649949,
                  -1617649949, (int) System.currentTimeMillis())).booleanValue()))
          .put(CancellationCompleteBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.cancellationCompleteKey,
              Boolean.valueOf(((Boolean) CancellationCompleteBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  324675551, -324675551, (int) System.currentTimeMillis())).booleanValue()));
      // Read before the identity-hash arithmetic so the same key is used on both sides of the
      // comparison below.
      String confirmationKey = CancellationConfirmationBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.cancellationConfirmationKey;
      // The identity hash of impl feeds both sides of the comparison at line 122, so the branch
      // taken can differ from one instance to another.
      int identityHashCode = System.identityHashCode(impl);
      int i5 = 0xfee3ffef & identityHashCode;
      int i6 = (0xfee3ffef | identityHashCode) & ~i5;
      int i7 = ~identityHashCode;
      int i8 = ~(i6 & i5 | i6 ^ i5);
      int i9 = 0x9e62198a ^ i7;
      int i10 = 0x9e62198a & i7;
      int i11 = i10 & i9 | i9 ^ i10;
      int i12 = ~(i11 & 0x95c0892 | (i11 & 0xf6a3f76d | ~i11 & 0x95c0892));
      int i13 = (i8 & i12 | i8 ^ i12) * 497;
      int i14 = (0xe31d0180 | i13) << 1;
      int i15 = -(i13 ^ 0xe31d0180);
      int i16 = ~identityHashCode;
      int i17 = i16 & 0xf6a3f76d | 0xf6a3f76d ^ i16;
      int i18 = (i17 | ~i17) & ~i17;
      int i19 = 0xf7bff77d & i18 | ~i18 & 0x8400882;
      int i20 = i18 & 0x8400882;
      int i21 = i20 & i19 | i19 ^ i20;
      int i22 = 0x9f7e199a & identityHashCode;
      int i23 = (identityHashCode | 0x9f7e199a) & ~i22;
      int i24 = ~(i23 & i22 | i23 ^ i22);
      int i25 = ~i24 & i21 | ~i21 & i24;
      int i26 = i24 & i21;
      int i27 = ((i14 | i15) << 1) - (i15 ^ i14) - ~((i26 & i25 | i25 ^ i26) * 497) - 1;
      // A second read of the identity hash of the same object; it returns the same value as
      // identityHashCode above.
      int identityHashCode1 = System.identityHashCode(impl);
      int i28 = 0x85935fef & identityHashCode1;
      int i29 = ~i28 & (0x85935fef | identityHashCode1);
      int i30 = i28 & i29 | i29 ^ i28;
      int i31 = -~-(-((i30 & 0xa280e848 | i30 ^ 0xa280e848) * -627));
      int i32 = (0x94d8338 & i31) + (i31 | 0x94d8338) - 1;
      int i33 = ~identityHashCode1;
      int i34 = 0x7a6ca010 & i33 | identityHashCode1 & 0x85935fef | 0x7a6ca010 & identityHashCode1;
      int i35 = (i34 | ~i34) & ~i34;
      int i36 = 0xa280e848 & i35 | ~i35 & 0x5d7f17b7;
      int i37 = i35 & 0x5d7f17b7;
      int i38 = -(-((i36 & i37 | i36 ^ i37) * -627));
      int i39 = i32 & i38;
      int i40 = ((i32 ^ i38 | i39) << 1) - ((i38 | i32) & ~i39);
      int i41 = i33 & 0x7a6ca010 | ~i33 & 0x85935fef;
      int i42 = 0x85935fef & i33;
      int i43 = i42 & i41 | i41 ^ i42;
      int i44 = (i43 | ~i43) & ~i43;
      int i45 = 0x5d7f17b7 ^ identityHashCode1;
      int i46 = identityHashCode1 & 0x5d7f17b7;
      int i47 = ~(i46 & i45 | i45 ^ i46);
      int i48 = (i47 & i44 | (~i47 & i44 | ~i44 & i47)) * 627;
      // Both sides reduce to sums of products and wrap on int overflow, so only the full 32-bit
      // result decides which branch runs.
      if (i27 > ((i40 | i48) << 1) - (i48 ^ i40)) {
        // Adds the confirmation, credit, email, experience and FTUX entries in this order, after
        // the two entries already in builder.
        ImmutableMap.Builder builder1 = builder.put(confirmationKey,
            Boolean.valueOf(((Boolean) CancellationConfirmationBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                1566101977, -1566101977, (int) System.currentTimeMillis())).booleanValue()))
            .put(CreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedString,
                Boolean.valueOf(((Boolean) CreditViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    -482965761, 482965761, (int) System.currentTimeMillis())).booleanValue()))
            .put(EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.encodedChars,
                Boolean.valueOf(((Boolean) EmailInformationalBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    -1073207599, 1073207599, (int) System.currentTimeMillis())).booleanValue()))
            .put(ExperienceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.experienceKey,
                Boolean.valueOf(((Boolean) ExperienceViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    1942830856, -1942830856, (int) System.currentTimeMillis())).booleanValue()))
            .put(FTUXPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.ftuxKey,
                Boolean.valueOf(((Boolean) FTUXPromptViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    1721627681, -1721627681, (int) System.currentTimeMillis())).booleanValue()));
        String formKey = FormComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.keyString;
        // Reads branchState, which may have been updated by an earlier call, not only by the step
        // at line 66.
        int i49 = branchState;
        int i50 = i49 ^ 0x4b;
        // Together with lines 142 and 143 this computes branchState + 0x4b, because (x & y) + (x |
        // y) equals x + y. From a fresh start: 68 + 75 = 143, and 143 % 128 = 15.
        int i51 = (i49 & 0x4b | i50) << 1;
        int i52 = -i50;
        int i53 = (i51 & i52) + (i51 | i52);
        ActivityCImpl.branchSeed = i53 % 128;
        // An odd sum takes this branch; the 143 from the worked example is odd, so a first call
        // from the initial seed comes here.
        if (i53 % 2 != 0) {
          // builder2 carries every earlier entry and adds the form, get-to-know-you, ITP web view,
          // login and nav panel entries.
          ImmutableMap.Builder builder2 = builder1.put(formKey,
              Boolean.valueOf(((Boolean) FormComponentViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  187461991, -187461991, (int) System.currentTimeMillis())).booleanValue()))
              .put(GetToKnowYouFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey.seedState,
                  Boolean.valueOf(((Boolean) GetToKnowYouFormViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      -1621611832, 1621611832, (int) System.currentTimeMillis())).booleanValue()))
              .put(ITPWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.stateIndex,
                  Boolean.valueOf(((Boolean) ITPWebViewViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      -1099722438, 1099722438, (int) System.currentTimeMillis())).booleanValue()))
              .put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.xorKey,
                  Boolean.valueOf(((Boolean) LoginViewModel_HiltModules.KeyModule.dispatch(new Object[0], -860270014,
                      860270014, (int) System.currentTimeMillis())).booleanValue()))
              .put(NavPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.resultString,
                  Boolean.valueOf(((Boolean) NavPanelViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      -856059369, 856059369, (int) System.currentTimeMillis())).booleanValue()));
          String offerKey = OfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey.offerKey;
          int offerSeed = ActivityCImpl.branchSeed;
          // (x & 0x68) + (x | 0x68) - 1 is x + 103. With branchSeed 15 this is 118, stored as
          // branchState 118.
          int i54 = (offerSeed & 0x68) + (offerSeed | 0x68) - 1;
          branchState = i54 % 128;
          int i55 = i54 % 2;
          ImmutableMap.Builder builder3 = builder2.put(offerKey,
              Boolean.valueOf(((Boolean) OfferViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  -1615642253, 1615642253, (int) System.currentTimeMillis())).booleanValue()))
              .put(PopoverModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.popoverModalKey,
                  Boolean.valueOf(((Boolean) PopoverModalViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                      433084214, -433084214, (int) System.currentTimeMillis())).booleanValue()));
          String protectKey = ProtectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.charBuffer;
          // The protect value is fetched before the counter update, and the entry is added
          // afterwards on line 179.
          Boolean b = ((Boolean) ProtectViewModel_HiltModules.KeyModule.dispatch(new Object[0], -1217062646,
              1217062646, (int) System.currentTimeMillis())).booleanValue();
          int protectSeed = ActivityCImpl.branchSeed;
          // (x ^ 0x6f) + ((x & 0x6f) << 1) is x + 111. From branchSeed 15 this is 126, so i57 is
          // 0.
          int i56 = (protectSeed ^ 0x6f) + ((protectSeed & 0x6f) << 1);
          branchState = i56 % 128;
          int i57 = i56 % 2;
          ImmutableMap.Builder builder4 = builder3.put(protectKey, b);
          String pushKey = PushNotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decryptedValue;
          Object[] pushArgs = new Object[0];
          // Both paths assign builder5 and topNavigationKey in the same way, so the code after the
          // if sees the same entries whichever path runs.
          ImmutableMap.Builder builder5;
          String topNavigationKey;
          if (i57 != 0) {
            builder5 = builder4.put(pushKey,
                Boolean.valueOf(((Boolean) PushNotificationViewModel_HiltModules.KeyModule.dispatch(pushArgs,
                    1967035930, -1967035930, (int) System.currentTimeMillis())).booleanValue()))
                .put(TCPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.seedOffset,
                    Boolean.valueOf(((Boolean) TCPromotionViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                        -1509412625, 1509412625, (int) System.currentTimeMillis())).booleanValue()));
            topNavigationKey = TopNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.charTable;
            int i58 = 74 / 0;
          } else {
            // The path taken when i57 is 0, which follows from the worked values above.
            builder5 = builder4.put(pushKey,
                Boolean.valueOf(((Boolean) PushNotificationViewModel_HiltModules.KeyModule.dispatch(pushArgs,
                    1967035930, -1967035930, (int) System.currentTimeMillis())).booleanValue()))
                .put(TCPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.seedOffset,
                    Boolean.valueOf(((Boolean) TCPromotionViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                        -1509412625, 1509412625, (int) System.currentTimeMillis())).booleanValue()));
            topNavigationKey = TopNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.charTable;
          }
          // The top-navigation entry is added last, and the finished ImmutableMap is then wrapped
          // by LazyClassKeyMap.of. Every key appears once here; a repeated key would make
          // ImmutableMap's build step throw.
          Map map = LazyClassKeyMap.of(builder5.put(topNavigationKey,
              Boolean.valueOf(((Boolean) TopNavigationViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  -2119616222, 2119616222, (int) System.currentTimeMillis())).booleanValue()))
              .CoroutineDebuggingKt());
          int i58 = branchState;
          // branchState + 0x21 by the same sum identity; 126 + 33 = 159, so branchSeed becomes 31.
          // The next call therefore starts from 31, not 1.
          int i59 = (i58 ^ 0x21) + ((i58 & 0x21) << 1);
          ActivityCImpl.branchSeed = i59 % 128;
          int i60 = i59 % 2;
          return map;
        }
        builder1.put(formKey,
            Boolean.valueOf(((Boolean) FormComponentViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                187461991, -187461991, (int) System.currentTimeMillis())).booleanValue()))
            .put(GetToKnowYouFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey.seedState,
                Boolean.valueOf(((Boolean) GetToKnowYouFormViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                    -1621611832, 1621611832, (int) System.currentTimeMillis())).booleanValue()));
        String webViewKey = ITPWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.stateIndex;
        Boolean.valueOf(((Boolean) ITPWebViewViewModel_HiltModules.KeyModule.dispatch(new Object[0],
            -1099722438, 1099722438, (int) System.currentTimeMillis())).booleanValue());
        ((Object) null).hashCode();
        throw null;
      }
      builder.put(confirmationKey,
          Boolean.valueOf(((Boolean) CancellationConfirmationBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
              1566101977, -1566101977, (int) System.currentTimeMillis())).booleanValue()))
          .put(CreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.decodedString,
              Boolean.valueOf(((Boolean) CreditViewModel_HiltModules.KeyModule.dispatch(new Object[0],
                  -482965761, 482965761, (int) System.currentTimeMillis())).booleanValue()));
      String emailKey = EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.encodedChars;
      Boolean.valueOf(((Boolean) EmailInformationalBottomSheetViewModel_HiltModules.KeyModule.dispatch(new Object[0],
          -1073207599, 1073207599, (int) System.currentTimeMillis())).booleanValue());
      ((Object) null).hashCode();
      throw null;
    }

  }
}
