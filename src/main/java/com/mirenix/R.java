package com.mirenix;

public final class R {
   public static final class animator {
      public static int viewEnterAnimator = 2130837511;
      public static int exitSetAnimator = 2130837509;
      public static int viewExitAnimator = 2130837510;
      public static int enterSetAnimator = 2130837505;
   }

   public static final class id {
      public static int popupRoot = 2131361936;
      public static int tapCardRoot = 2131361935;
      public static int statusText = 2131361940;
      public static int detailsText = 2131361937;
      public static int phoneHandsView = 2131361941;
      public static int buttonBar = 2131361942;
      public static int footerText = 2131361943;
      public static int primaryButton = 2131361945;
      public static int iconView = 2131361944;
      public static int animatedContent = 2131361947;
      public static int closeButton = 2131361954;
      public static int messageTitle = 2131364254;
      public static int antennaText = 2131364202;
      public static int secondaryButton = 2131361946;
      public static int headerView = 2131361938;
      public static int progressView = 2131361950;
      public static int messageDetails = 2131362094;
      public static int cardImage = 0x7f0a4d00;
      public static int phoneImage = 0x7f0a4d01;
      public static int phoneHandImage = 0x7f0a4d02;
      public static int phoneAntennaImage = 0x7f0a4d03;
      public static int cardHandImage = 0x7f0a4d04;
   }

   public static final class integer {
      public static int animationDuration = 2131427330;
   }

   public static final class layout {
      public static int listItemLayout = 2131559085;
      public static int popupLayout = 2131559084;
      public static int tapCardLayout = 2131559086;
      public static int dialogLayout = 2131558431;
      public static int contentLayout = 2131559087;
   }

   public static final class string {
      public static int cancelLabel = 2132017222;
      public static int continueLabel = 2132017226;
      public static int titleFormat = 2132017223;
      public static int tapCardHint = 2132017225;
      public static int retryLabel = 2132017232;
      public static int closeLabel = 2132017230;
      public static int backLabel = 2132017231;
      public static int helpLabel = 2132017228;
      public static int errorTitle = 2132017229;
      public static int loadingText = 2132017235;
      public static int settingsLabel = 2132017237;
      public static int messageHeading = 2132017240;
      public static int antennaRelativeTopFormat = 2132017245;
      public static int successMessage = 2132017239;
      public static int failureMessage = 2132017238;
      public static int antennaInfoFormat = 2132017244;
      public static int retryMessage = 2132017249;
      public static int retryMessageAlt = 2132017248;
      public static int cancelMessage = 2132017247;
      public static int dismissLabel = 2132017234;
      public static int appNameText = 2132017224;
      public static int doneLabel = 2132017233;
      public static int okLabel = 2132017236;
      public static int cancel = 0x7f14dc00;
      public static int open_settings = 0x7f147c1c;
      public static int wrong_card_title = 0x7f144d02;
      public static int wrong_card_body = 0x7f144d03;
      public static int try_again = 0x7f144d04;
      public static int there_was_an_issue_title = 0x7f144d05;
      public static int there_was_an_issue_body = 0x7f144d06;
      public static int close_window = 0x7f144d07;
      public static int nfc_not_supported_title = 0x7f144d08;
      public static int nfc_not_supported_body = 0x7f144d09;
      public static int nfc_not_enabled_title = 0x7f144d0a;
      public static int nfc_not_enabled_body = 0x7f144d0b;
      public static int general_nfc_read_fail_title = 0x7f144d0c;
      public static int general_nfc_read_fail_body = 0x7f144d0d;
      public static int device_blocked_title = 0x7f144d0e;
      public static int device_blocked_body = 0x7f144d0f;
      public static int timed_out_title = 0x7f144d10;
      public static int timed_out_body = 0x7f144d11;
      public static int success_title = 0x7f144d12;
      public static int success_body = 0x7f144d13;
      public static int card_tap_partial_read_fail = 0x7f144d14;
   }

   public static final class styleable {
      public static int version = 1;
      public static int lastIndex;
      public static int[] attributeIds = new int[]{2130968674, 2130970911};
      public static int nfcAntennaConfig = 0;
      public static int startAnimations = 1;
   }
}
