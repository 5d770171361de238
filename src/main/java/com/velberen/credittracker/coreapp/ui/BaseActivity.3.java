package com.velberen.credittracker.coreapp.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.CustomerPhoneNumberResponse;
import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.data.manager.FeatureManager;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.ui.MissingPIIActivity;
import com.velberen.credittracker.shared.ui.UpdateTermsAndConditionsActivity;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.BFFComponentStateManager;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.PreferencesManager;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import protection.DecodeState;
import protection.MethodRegistry;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends Hilt_BaseActivity {
  static boolean retryFlag;
  private static AppOpsManager.OnOpNotedCallback opNotedCallback;
  private static int decodeCounter;
  private static int decodeParity;
  static int controlCounter;
  static int controlState;
  private static final String TAG;

  private AppUpdateManager appUpdateManager;
  public String defaultTitle;
  public String defaultMessage;
  protected AlertDialog dialog;
  public RestClient restClient;
  private boolean isUpdating;
  public CustomProgressDialog progressDialog;
  private Locale locale;

  private void checkMissingPersonalInfo(boolean isFinished, boolean closing) {
    int i = 2 % 2;
    BaseActivity activity = this;
    restClient.getCustomerPhoneNumber(new ApiCallback<CustomerPhoneNumberResponse>() {
      private static final byte[] nameBytes = {};
      private static final int nameSeed;
      private static int decodeCounter;
      private static int decodeParity;
      private static int controlCounter;
      private static int controlState;
      private static long decodeKey;

      static {
        nameSeed = 221;
        decodeCounter = 0;
        decodeParity = 1;
        controlCounter = 0;
        controlState = 1;
        decodeKey = -379252816326242982L;
      }

      // Decodes an obfuscated string and stores it in out[0].
      private static void decodeMessage(int length, char[] chars, Object[] out) {
        int i1 = 2 % 2;
        DecodeState state = new DecodeState();
        char[] decoded = DecodeState.prepare(decodeKey ^ 0xfd7ea5f3076c89feL, chars, length);
        state.index = 4;
        int i2 = decodeCounter + 39;
        decodeParity = i2 % 128;
        int i3 = i2 % 2;
        while (state.index < decoded.length) {
          int i4 = decodeCounter + 71;
          decodeParity = i4 % 128;
          int i5 = i4 % 2;
          state.offset = state.index - 4;
          int position = state.index;
          long l = decoded[state.index] ^ decoded[state.index % 4];
          long l1 = state.offset;
          long l2 = decodeKey;
          char charValue;
          try {
            Object[] args = new Object[3];
            args[2] = l2;
            args[1] = l1;
            args[0] = l;
            Object method = MethodRegistry.lookup(-2017583314);
            if (method == null) {
              int i7 = 25 - (ViewConfiguration.getLongPressTimeout() >> 16);
              int i8 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1834;
              char c = (char) (38002 - (android.os.Process.myPid() >> 22));
              byte b = (byte) (nameSeed & 3);
              byte b1 = (byte) -b;
              method = MethodRegistry.resolve(i7, i8, c, 1668763518, false,
                  buildName(b, b1, (byte) (b1 + 1)), new Class[]{long.class, long.class, long.class});
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw rethrowUnchecked(cause);
            }
            throw rethrowUnchecked(e);
          }
          decoded[position] = charValue;
          try {
            Object[] args = {state, state};
            Object method = MethodRegistry.lookup(1673083216);
            if (method == null) {
              int i7 = 31 - Color.blue(0);
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int i8 = 436 - (convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
              char c = (char) (Color.alpha(0) + 31774);
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              method = MethodRegistry.resolve(i7, i8, c, -2022676224, false,
                  buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw rethrowUnchecked(cause);
            }
            throw rethrowUnchecked(e);
          }
        }
        out[0] = new String(decoded, 4, decoded.length - 4);
      }

      @Override
      public final void onSuccess(ApiResponse<CustomerPhoneNumberResponse> apiResponse) {
        int i2 = 2 % 2;
        int i3 = controlCounter + 3;
        controlState = i3 % 128;
        if (i3 % 2 == 0 ? apiResponse.getStatusCode() == 2328 : apiResponse.getStatusCode() == 200) {
          if (CollectionUtils.isEmpty(apiResponse.getResponseObject().getCustomerPhoneNumbers())) {
            String tag = BaseActivity.logTagName();
            int blue = Color.blue(0);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeMessage(blue, cs, os);
            LogInstrumentation.e(tag, ((String) os[0]).intern());
            MissingPersonalInfo missingPersonalInfo = new MissingPersonalInfo();
            int i4 = -1 - TextUtils.lastIndexOf("", '0', 0);
            char[] cs1 = {};
            String[] missingData = new String[1];
            Object[] os1 = new Object[1];
            decodeMessage(i4, cs1, os1);
            missingData[0] = ((String) os1[0]).intern();
            missingPersonalInfo.setMissingData(Lists.newArrayList(missingData));
            MissingPIIActivity.startWithInfo(activity, missingPersonalInfo);
            int i5 = controlState + 9;
            controlCounter = i5 % 128;
            int i6 = i5 % 2;
            return;
          }
          String tag = BaseActivity.logTagName();
          int i4 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
          char[] cs = {};
          Object[] os = new Object[1];
          decodeMessage(i4, cs, os);
          LogInstrumentation.d(tag, ((String) os[0]).intern());
          AuthenticationManager.getInstance().completePhoneNumberCheck();
          activity.onPhoneNumberCheckComplete(isFinished, closing);
          return;
        }
        AuthenticationManager.getInstance().completePhoneNumberCheck();
        activity.onPhoneNumberCheckComplete(isFinished, closing);
      }

      @Override
      public final void onError(ApiResponse<CustomerPhoneNumberResponse> apiResponse) {
        int i2 = 2 % 2;
        int i3 = controlState + 73;
        controlCounter = i3 % 128;
        int i4 = i3 % 2;
        AuthenticationManager.getInstance().completePhoneNumberCheck();
        activity.onPhoneNumberCheckComplete(isFinished, closing);
        int i5 = controlCounter + 117;
        controlState = i5 % 128;
        int i6 = i5 % 2;
      }

      // Builds a reflective member name from the encoded byte table.
      private static String buildName(short s, int i, int i1) {
        int i2 = s * 2 + 118;
        byte[] bs = nameBytes;
        int i3 = i + 4;
        int i4 = i1 * 4;
        byte[] bs1 = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6;
        if (bs == null) {
          i2 += -i3;
          i6 = 0;
        } else {
          i6 = 0;
        }
        while (true) {
          bs1[i6] = (byte) i2;
          i3++;
          if (i6 == i5) {
            return new String(bs1, 0);
          }
          i6++;
          i2 += -bs[i3];
        }
      }
    });
    int i1 = controlCounter + 99;
    controlState = i1 % 128;
    if (i1 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  protected final void openUpdateTerms(boolean showLater) throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    int i = 2 % 2;
    Intent intent = new Intent(this, UpdateTermsAndConditionsActivity.class);
    int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        .invoke(null, null)).getApplicationContext().getResources().getString(2132019683).substring(1, 4)
        .length() + 39340;
    char[] cs = {};
    Object[] os = new Object[1];
    decodeString(i1, cs, os);
    intent.putExtra(((String) os[0]).intern(), showLater);
    startActivityForResult(intent, 1000);
    int i2 = controlCounter + 87;
    controlState = i2 % 128;
    int i3 = i2 % 2;
  }

  public final void clearSessionAndFinish() {
    int i = 2 % 2;
    int i1 = controlState + 49;
    controlCounter = i1 % 128;
    int i2 = i1 % 2;
    AuthenticationManager.getInstance().onLogout(this);
    SharedPreferenceUtils.clearSession();
    EventBus.getDefault().removeAllStickyEvents();
    CreditTrackerApplication.getInstance().resetSession();
    SharedPreferenceUtils.clearUser();
    SharedPreferenceUtils.dispatch(new Object[0], 208787423, -208787411,
        (int) System.currentTimeMillis());
    SharedPreferenceUtils.clearAccounts();
    SharedPreferenceUtils.dispatch(new Object[0], 1355622751, -1355622736,
        (int) System.currentTimeMillis());
    SharedPreferenceUtils.clearCache();
    SharedPreferenceUtils.clearFlags();
    SharedPreferenceUtils.clearSettings();
    PreferencesManager.clear(this);
    FeatureManager.reset();
    BFFComponentStateManager.reset();
    ExperienceManager.reset();
    PagesManager.dispatch(new Object[0], 1644060528, -1644060521, (int) System.currentTimeMillis());
    finish();
    int i3 = controlState + 17;
    controlCounter = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  private static Object addSessionRefreshCallback(Object[] os) {
    BaseActivity activity = (BaseActivity) os[0];
    int i = 2 % 2;
    ListenableFuture future = AuthenticationManager.getInstance().refreshSession();
    Futures.addCallback(future, new BaseActivity$6(activity),
        ContextCompat.getMainExecutor(activity));
    int i1 = controlCounter + 11;
    controlState = i1 % 128;
    if (i1 % 2 == 0) {
      int i2 = 30 / 0;
    }
    return future;
  }

  protected final void showMessageDialog(String title, String positiveText, String negativeText) {
    int i = 2 % 2;
    Object[] os = new Object[3];
    CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) (os[0] = new CreditWiseDialogBuilder(this)
        .setTitle(title));
    os[1] = positiveText;
    os[2] = new BaseActivity$$ExternalSyntheticLambda2(this);
    dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os,
        -1331167166, 1331167166, System.identityHashCode(builder)))
        .setNegativeButton(negativeText, new BaseActivity$$ExternalSyntheticLambda3()).setCancelable(false)
        .create();
    if (!isFinishing()) {
      int i1 = controlState + 75;
      controlCounter = i1 % 128;
      int i2 = i1 % 2;
      dialog.show();
      if (i2 != 0) {
        int i3 = 83 / 0;
      }
      int i3 = controlCounter + 83;
      controlState = i3 % 128;
      int i4 = i3 % 2;
    }
  }

  private void dismissProgressAndFinish(DialogInterface dialogInterface) {
    int i = 2 % 2;
    if (progressDialog.isShowing()) {
      int i1 = controlState + 11;
      controlCounter = i1 % 128;
      int i2 = i1 % 2;
      progressDialog.dismiss();
    }
    dialogInterface.dismiss();
    clearSessionAndFinish();
    int i1 = controlCounter + 71;
    controlState = i1 % 128;
    int i2 = i1 % 2;
  }

  static void dismissDialog(DialogInterface dialogInterface) {
    int i = 2 % 2;
    int i1 = controlCounter + 13;
    controlState = i1 % 128;
    int i2 = i1 % 2;
    dialogInterface.dismiss();
    int i3 = controlState + 49;
    controlCounter = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  protected final void showAlertDialog(String title, String message, String detail) {
    try {
      int i = 2 % 2;
      String tag = TAG;
      int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
          .invoke(null, null)).getApplicationContext().getResources().getString(2132017184).substring(3, 4)
          .codePointAt(0) + 56965;
      char[] cs = {};
      Object[] os = new Object[1];
      decodeString(i1, cs, os);
      String prefix = ((String) os[0]).intern();
      LogInstrumentation.d(tag, new StringBuilder(prefix).append(message).toString());
      CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
      if (title == null) {
        title = defaultTitle;
        int i2 = controlCounter + 61;
        controlState = i2 % 128;
        int i3 = i2 % 2;
      }
      CreditWiseDialogBuilder titledBuilder = builder.setTitle(title);
      if (message == null) {
        message = defaultMessage;
        int i2 = controlState + 63;
        controlCounter = i2 % 128;
        int i3 = i2 % 2;
      }
      Object[] os1 = new Object[3];
      os1[0] = titledBuilder.setMessage(message).setDetailText(detail);
      int buttonText = com.velberen.credittracker.R.string.dialog_positive_button;
      BaseActivity$$ExternalSyntheticLambda7 listener = new BaseActivity$$ExternalSyntheticLambda7(this);
      os1[1] = buttonText;
      os1[2] = listener;
      dialog = ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(os1,
          -1043033450, 1043033453, buttonText)).create();
      if (!isFinishing()) {
        int i3 = controlState + 85;
        controlCounter = i3 % 128;
        int i4 = i3 % 2;
        dialog.show();
        if (i4 != 0) {
          throw null;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }
}
