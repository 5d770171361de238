package com.velberen.credittracker.authentication.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.velberen.credittracker.alert.util.ItpUtils;
import com.velberen.credittracker.authentication.viewmodel.LoginViewModel;
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.ftux.ui.FTUXPromptActivity;
import com.velberen.credittracker.shared.data.manager.ExperienceManager;
import com.velberen.credittracker.shared.ui.FullscreenDisclaimerFragment;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.NewRelicAppEvent;
import com.velberen.credittracker.shared.util.NewRelicUtils;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import java.util.List;

public class LoginActivity extends Hilt_LoginActivity
        implements View.OnClickListener, TextWatcher, CTTextUtils.OnClickableSpanListener, BiometricsUIAdapter.BiometricAuthenticationCallback {
    private static final String logTag;
    private static boolean loginFlag;
    static int sequenceA;
    static int sequenceB;
    private LoginViewModel viewModel;
    AppCompatButton loginButton;
    private AppCompatImageView logoImage;
    private FullscreenDisclaimerFragment disclaimerFragment;
    private View rootView;

    private boolean keepSignedIn;

    private static Object isNotEmpty(Object[] args) {
        List list = (List) args[0];
        int zero = 2 % 2;
        int next = sequenceA + 7;
        sequenceB = next % 128;
        int parity = next % 2;
        boolean notEmpty = !list.isEmpty();
        int step = sequenceA + 7;
        sequenceB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return notEmpty;
    }

    @Override
    public final void handleLogin(boolean isLoggedIn, boolean isBirthDateValid) {
        try {
            int zero = 2 % 2;
            int next = sequenceB + 39;
            sequenceA = next % 128;
            int parity = next % 2;
            boolean showWarning = false;
            if (parity != 0) {
                ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis()))
                        .booleanValue();
                ((Object) null).hashCode();
                throw null;
            }
            if ((Boolean) ItpUtils.dispatch(new Object[0], 1209978467, -1209978467, (int) System.currentTimeMillis())) {
                NewRelicUtils.recordEvent(NewRelicAppEvent.LOGIN_SUCCESS);
                SharedPreferenceUtils.clearDefault();
                SharedPreferenceUtils.clearSession();
                // The activity to open may be passed in by class name; the credit view is the fallback.
                Class target;
                resolveTarget: {
                    try {
                        Intent current = getIntent();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) + 52;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 7;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 53168);
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        if (current.hasExtra(((String) out[0]).intern())) {
                            Intent source = getIntent();
                            int nameOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(25) + 61;
                            int nameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(1) - 83;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char nameKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 53202);
                            Object[] nameOut = new Object[1];
                            decode(nameOffset, nameLength, nameKey, nameOut);
                            target = Class.forName(source.getStringExtra(((String) nameOut[0]).intern()));
                            break resolveTarget;
                        }
                        target = Class.forName(CreditViewActivity.class.getName());
                    } catch (ClassNotFoundException e) {
                        String tag = logTag;
                        int offset = 1215 - ExpandableListView.getPackedPositionChild(0L);
                        int length = View.getDefaultSize(0, 0) + 34;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char key = (char) (23041 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        LogInstrumentation.e(tag, ((String) out[0]).intern(), e);
                        target = CreditViewActivity.class;
                        break resolveTarget;
                    }
                    int step = sequenceA + 11;
                    sequenceB = step % 128;
                    int stepParity = step % 2;
                }
                Intent intent = new Intent(this, target);
                intent.fillIn(getIntent(), 3);
                String className = intent.getComponent().getClassName();
                Uri data = intent.getData();
                if (className.equals(CreditViewActivity.class.getName())) {
                    if (data != null) {
                        String uri = data.toString();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132021092)
                                .substring(13, 14).codePointAt(0) + 268;
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020267)
                                .substring(9, 10).codePointAt(0) - 85;
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 15955);
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        if (uri.contains(((String) out[0]).intern())) {
                            loadingDialog.dismiss();
                            startActivity(intent);
                            return;
                        }
                    }
                    dispatch(new Object[]{this}, -1548274117, 1548274118,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019471)
                            .substring(0, 3).codePointAt(1) - 1470408922);
                    return;
                }
                loadingDialog.dismiss();
                startActivity(intent);
                return;
            }
            if (isLoggedIn && isBirthDateValid) {
                int step = sequenceB + 19;
                sequenceA = step % 128;
                if (step % 2 != 0) {
                    NewRelicUtils.recordEvent(NewRelicAppEvent.LOGIN_SUCCESS);
                    SharedPreferenceUtils.hasSession();
                    throw null;
                }
                NewRelicUtils.recordEvent(NewRelicAppEvent.LOGIN_SUCCESS);
                Intent intent;
                if (SharedPreferenceUtils.hasSession()) {
                    intent = new Intent(this, FTUXPromptActivity.class);
                    Object decodedValue;
                    if ((Boolean) LocaleHelper.dispatch(new Object[0], -307033624, 307033624,
                            (int) System.currentTimeMillis())) {
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020570)
                                .substring(0, 2).length() + 1248;
                        int length = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 58375);
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        decodedValue = out[0];
                    } else {
                        int offset = 1263 - (KeyEvent.getMaxKeyCode() >> 16);
                        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020907)
                                .substring(7, 8).codePointAt(0) - 84;
                        char key = (char) (7153 - KeyEvent.keyCodeFromString(""));
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        decodedValue = out[0];
                    }
                    String value = ((String) decodedValue).intern();
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 1248;
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 18;
                    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 19776);
                    Object[] out = new Object[1];
                    decode(offset, length, key, out);
                    intent.putExtra(((String) out[0]).intern(), value);
                } else {
                    Class target;
                    try {
                        Intent current = getIntent();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132020773)
                                .substring(0, 34).length() + 134;
                        int length = 28 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char key = (char) (53203 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        if (current.hasExtra(((String) out[0]).intern())) {
                            Intent source = getIntent();
                            int nameOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(18) + 68;
                            int nameLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length();
                            char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 53203);
                            Object[] nameOut = new Object[1];
                            decode(nameOffset, nameLength, nameKey, nameOut);
                            String targetName = source.getStringExtra(((String) nameOut[0]).intern());
                            String tag = logTag;
                            int messageOffset = TextUtils.lastIndexOf("", '0', 0) + 1287;
                            int messageLength = 26 - TextUtils.indexOf("", "", 0);
                            char messageKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(2132017273).substring(0, 6).codePointAt(0) - 80);
                            Object[] messageOut = new Object[1];
                            decode(messageOffset, messageLength, messageKey, messageOut);
                            String prefix = ((String) messageOut[0]).intern();
                            LogInstrumentation.d(tag, new StringBuilder(prefix).append(targetName).toString());
                            target = Class.forName(targetName);
                        } else {
                            target = Class.forName(CreditViewActivity.class.getName());
                        }
                    } catch (ClassNotFoundException e) {
                        String tag = logTag;
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2132018943)
                                .substring(9, 11).codePointAt(0) + 1101;
                        int length = Color.blue(0) + 34;
                        char key = (char) (MotionEvent.axisFromString("") + 23041);
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        LogInstrumentation.e(tag, ((String) out[0]).intern(), e);
                        target = CreditViewActivity.class;
                    }
                    intent = new Intent(this, target);
                    int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132017721)
                            .substring(10, 12).codePointAt(1) + 1203;
                    int length = 42 - View.resolveSizeAndState(0, 0, 0);
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(2132019453).substring(1, 2).codePointAt(0) - 101);
                    Object[] out = new Object[1];
                    decode(offset, length, key, out);
                    intent.putExtra(((String) out[0]).intern(), keepSignedIn);
                    intent.fillIn(getIntent(), 3);
                }
                Object[] args = new Object[1];
                Object[] viewModelArgs = new Object[1];
                args[0] = (PushNotificationRepository) LoginViewModel.dispatch(viewModelArgs, 497014761, -497014761,
                        System.identityHashCode(viewModelArgs[0] = viewModel));
                Utils.dispatch(args, 190699895, -190699892, (int) System.currentTimeMillis());
                String className = intent.getComponent().getClassName();
                Uri data = intent.getData();
                if (className.equals(CreditViewActivity.class.getName())) {
                    if (data != null) {
                        int dataStep = sequenceB + 45;
                        sequenceA = dataStep % 128;
                        int dataParity = dataStep % 2;
                        String uri = data.toString();
                        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 350;
                        int length = 14 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2132018359).substring(3, 4).length() + 15989);
                        Object[] out = new Object[1];
                        decode(offset, length, key, out);
                        if (uri.contains(((String) out[0]).intern())) {
                            loadingDialog.dismiss();
                            startActivity(intent);
                            return;
                        }
                    }
                    dispatch(new Object[]{this}, -1548274117, 1548274118,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2132019471)
                            .substring(0, 3).codePointAt(1) - 1470408922);
                    return;
                }
                loadingDialog.dismiss();
                startActivity(intent);
                return;
            }
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 128;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
            char key = (char) (11647 - View.resolveSizeAndState(0, 0, 0));
            Object[] out = new Object[1];
            decode(offset, length, key, out);
            showErrorMessage(((String) out[0]).intern());
            if (!isLoggedIn) {
                int step = sequenceA + 1;
                sequenceB = step % 128;
                if (step % 2 == 0 ? !isBirthDateValid : !isBirthDateValid) {
                    showWarning = true;
                }
            }
            toggleWarning(showWarning);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Object launchExperience(Object[] args) {
        LoginActivity activity = (LoginActivity) args[0];
        int zero = 2 % 2;
        ExperienceManager.getInstance().fetchExperience(activity, state -> onExperienceFetched(activity, state));
        int next = sequenceA + 67;
        sequenceB = next % 128;
        int parity = next % 2;
        return null;
    }

    static boolean isListEmpty(List list) {
        int zero = 2 % 2;
        int next = sequenceB + 117;
        sequenceA = next % 128;
        int parity = next % 2;
        boolean empty = list.isEmpty();
        boolean result = parity == 0 ? !empty : empty;
        int step = sequenceB + 91;
        sequenceA = step % 128;
        int stepParity = step % 2;
        return result;
    }
}
