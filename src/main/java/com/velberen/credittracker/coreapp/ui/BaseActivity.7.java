package com.velberen.credittracker.coreapp.ui;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import androidx.compose.ui.platform.ComposeView;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public abstract class BaseActivity extends Hilt_BaseActivity {
    static boolean debugFlag;
    static int slotIndex;
    static int slotCounter;
    private static final String TAG;
    public String sessionToken;
    public CustomProgressDialog progressDialog;

    private ComposeView composeView;
    private Locale locale;
    boolean itemCallbackFlag;
    private boolean writeFlag;
    private AppUpdateManager appUpdateManager;

    private static AppOpsManager.OnOpNotedCallback opNotedCallback;
    private final BroadcastReceiver receiver;

    private static final byte[] encodedBytes = {};
    private boolean customActionCallback;

    static String getTag() {
        int unused = 2 % 2;
        int step = slotCounter + 115;
        int next = slotIndex = step % 128;
        int parity = step % 2;
        String str = TAG;
        int step2 = next + 113;
        slotCounter = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 32 / 0;
        }
        return str;
    }

    static void callRefreshContent(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotIndex + 63;
        slotCounter = step % 128;
        int parity = step % 2;
        baseActivity.refreshContent();
        int step2 = slotCounter + 23;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void callReloadContent(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotCounter + 15;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.reloadContent();
        int step2 = slotCounter + 45;
        slotIndex = step2 % 128;
        int parity2 = step2 % 2;
    }

    static void callApplyFlags(BaseActivity baseActivity, boolean z, boolean z1) {
        int unused = 2 % 2;
        int step = slotCounter + 53;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.applyFlags(z, z1);
        int step2 = slotCounter + 25;
        slotIndex = step2 % 128;
        int parity2 = step2 % 2;
    }

    static void setItemCallbackFlag(BaseActivity baseActivity, boolean z) {
        int unused = 2 % 2;
        int step = slotCounter + 37;
        int next = slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.itemCallbackFlag = z;
        int step2 = next + 51;
        slotCounter = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void dispatchToggle(BaseActivity baseActivity, boolean z) {
        dispatch(new Object[]{baseActivity, Boolean.valueOf(z)}, -769198936, 769198946,
                (int) System.currentTimeMillis());
    }

    static void setWriteFlag(BaseActivity baseActivity, boolean writeFlag) {
        int unused = 2 % 2;
        int current = slotCounter;
        int step = current + 29;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.writeFlag = writeFlag;
        int step2 = current + 47;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 92 / 0;
        }
    }

    static boolean getItemCallbackFlag(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int current = slotCounter;
        int step = current + 3;
        slotIndex = step % 128;
        int parity = step % 2;
        boolean z = baseActivity.itemCallbackFlag;
        int step2 = current + 69;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    static boolean getCustomActionCallback(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotIndex + 43;
        int next = slotCounter = step % 128;
        int parity = step % 2;
        boolean z = baseActivity.customActionCallback;
        int step2 = next + 83;
        slotIndex = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 41 / 0;
        }
        return z;
    }

    static boolean dispatchQuery(BaseActivity baseActivity) {
        return (Boolean) dispatch(new Object[]{baseActivity}, -1555294722, 1555294728,
                (int) System.currentTimeMillis());
    }

    public static void resetState(BaseActivity baseActivity) {
        int unused = 2 % 2;
        int step = slotIndex + 39;
        slotCounter = step % 128;
        if (step % 2 == 0) {
            dispatch(new Object[]{baseActivity}, -1802649728, 1802649730, System.identityHashCode(baseActivity));
            int trap = 46 / 0;
        } else {
            dispatch(new Object[]{baseActivity}, -1802649728, 1802649730, System.identityHashCode(baseActivity));
        }
        int step2 = slotCounter + 99;
        slotIndex = step2 % 128;
        int parity = step2 % 2;
    }

    public static void checkPackageName(BaseActivity baseActivity) {
        try {
            int unused = 2 % 2;
            int step = slotCounter + 93;
            slotIndex = step % 128;
            int parity = step % 2;
            dispatch(new Object[]{baseActivity}, 1298839054, -1298839045,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 717608452);
            int step2 = slotIndex + 55;
            slotCounter = step2 % 128;
            int parity2 = step2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void updateStatus(BaseActivity baseActivity, AppUpdateInfo appUpdateInfo) {
        int unused = 2 % 2;
        int step = slotIndex + 59;
        slotCounter = step % 128;
        int parity = step % 2;
        baseActivity.handleUpdateStatus(appUpdateInfo);
        int step2 = slotIndex + 73;
        slotCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public static void dismissDialog(BaseActivity baseActivity, DialogInterface dialogInterface) {
        int unused = 2 % 2;
        int step = slotCounter + 47;
        slotIndex = step % 128;
        int parity = step % 2;
        baseActivity.dismissDialog(dialogInterface);
        int step2 = slotIndex + 89;
        slotCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public static void refresh(BaseActivity baseActivity) {
        dispatch(new Object[]{baseActivity}, -595704737, 595704749, (int) System.currentTimeMillis());
    }

    public static void handleDialog(BaseActivity baseActivity, DialogInterface dialogInterface) {
        int unused = 2 % 2;
        int step = slotIndex + 17;
        slotCounter = step % 128;
        int parity = step % 2;
        baseActivity.cancelDialog(dialogInterface);
        int step2 = slotIndex + 71;
        slotCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public static void checkDialogPackage(BaseActivity baseActivity, DialogInterface dialogInterface) {
        try {
            int unused = 2 % 2;
            int step = slotIndex + 77;
            slotCounter = step % 128;
            int parity = step % 2;
            Object[] args = {baseActivity, dialogInterface};
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            if (parity == 0) {
                dispatch(args, 1772171492, -1772171488,
                        ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getPackageName().length() + 215635886);
                int trap = 52 / 0;
            } else {
                dispatch(args, 1772171492, -1772171488,
                        ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getPackageName().length() + 215635886);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from the running sums over encodedBytes.
    private static String decryptString(byte seed, int start, short size) {
        byte[] data = encodedBytes;
        int scaled = size * 4;
        int offset = 4 - start * 4;
        int value = 114 - seed * 2;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (data == null) {
            value += last;
            offset++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                return new String(out, 0);
            }
            value += data[offset];
            offset++;
            pos = nextPos;
        }
    }

    protected abstract boolean isUpdateRequired() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
