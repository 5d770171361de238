/*
 * Runs the notifications-and-alerts settings screen, whose single switch mirrors whether push
 * notifications are currently enabled. onCreate inflates the layout and keeps the switch, and
 * onResume reads the current state through readNotificationEnabled and sets the switch without
 * firing its listener. When the user toggles it, onCheckedChanged launches the permission
 * contract; the result comes back through the lambda class to deliverResult and handleResult,
 * which re-sync the switch and may enable push notifications for the account. Log messages and the
 * permission name are produced at run time by decryptString, which reads the static keyTable. Most
 * methods also advance the shared static counters counterA and counterB.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.velberen.core.ui.components.StandardSwitch;
import com.velberen.credittracker.databinding.ActivityNotificationsAlertsBinding;
import com.velberen.credittracker.pushnotification.view.PushNotificationActivityResult;
import com.velberen.credittracker.pushnotification.view.PushNotificationActivityResultContract;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

import protection.FeistelState;
import protection.MethodCache;

public class NotificationsAndAlertsActivity extends Hilt_NotificationsAndAlertsActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Key schedule for decryptString, assigned by initKeyTable in the static initializer; each
     * entry passes through a cached reflective int-to-int method before it is used as a round key.
     */
    private static int[] keyTable;
    /**
     * Per-step byte deltas consumed by decodeString when it builds member names for
     * MethodCache.load.
     */
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    /**
     * Counters used only inside decryptString; their parity picks branches there, and every update
     * keeps them below 128.
     */
    private static int slotA;
    private static int slotB;
    /**
     * Counters shared by most methods; each method adds a constant to one, stores the sum mod 128
     * in the other, and may branch on the sum's parity.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Tag for the debug logs in onBackPressed and onCheckedChanged, produced once during class
     * initialization.
     */
    private static final String logTag;
    @Inject
    AnalyticsRepository analyticsRepository;
    private StandardSwitch notificationSwitch;
    /**
     * Registered as a field initializer so that it is in place before the activity starts, which
     * registerForActivityResult requires; the Boolean passed to launch is the switch's new state.
     */
    private final ActivityResultLauncher<Boolean> notificationLauncher = registerForActivityResult(
            new PushNotificationActivityResultContract(),
            new NotificationsAndAlertsActivity$$ExternalSyntheticLambda0(this));

    static {
        nameOffset = 104;
        slotA = 0;
        slotB = 1;
        counterA = 0;
        counterB = 1;
        // Must run before decryptString below, because decryptString reads keyTable.
        initKeyTable();
        // The shift yields 0 for any fling velocity under 65536, giving a length of 30 in that
        // case.
        int tagLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30;
        int[] tagData = {};
        Object[] decoded = new Object[1];
        decryptString(tagLength, tagData, decoded);
        // Interned so that every later use shares one instance.
        logTag = ((String) decoded[0]).intern();
        int next = counterA + 45;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public NotificationsAndAlertsActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {}

    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int next = counterA + 79;
        counterB = next % 128;
        return next % 2 != 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int zero = 2 % 2;
        int next = counterA + 13;
        counterB = next % 128;
        int parity = next % 2;
        // super.onCreate must run before the layout is set and before Hilt-injected fields such as
        // analyticsRepository are used.
        super.onCreate(bundle);
        // Transparent system bars let the content draw behind them; the top and bottom inset views
        // are handed to Utils.dispatch below.
        EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
        ActivityNotificationsAlertsBinding binding = ActivityNotificationsAlertsBinding.inflate(getLayoutInflater());
        // The dispatch returns the binding's root RelativeLayout, which becomes the whole content
        // view.
        setContentView((RelativeLayout) ActivityNotificationsAlertsBinding.dispatch(new Object[]{binding}, -1618544865, 1618544865, System.identityHashCode(binding)));
        setComposeView(binding.composeView);
        // Kept in a field because onResume and handleResult both re-sync it.
        this.notificationSwitch = binding.standardSwitch;
        Object[] analyticsContext = {getTopInsetView(), getBottomInsetView()};
        Utils.dispatch(analyticsContext, -1499455171, 1499455181, (int) System.currentTimeMillis());
        setScreenTitle(getString(com.velberen.credittracker.R.string.notifications_alerts_title));
        int after = counterB + 103;
        counterA = after % 128;
        if (after % 2 != 0) {
            int crash = 89 / 0;
        }
    }

    @Override
    public final void onResume() {
        int zero = 2 % 2;
        int next = counterB + 77;
        counterA = next % 128;
        CompoundButton compoundButton;
        Object checked;
        if (next % 2 != 0) {
            // Both branches run the same steps; the parity only decides which way counterA was
            // updated.
            AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.notifications_alerts_screen);
            // The listener is removed before setChecked; otherwise restoring the stored state
            // would call onCheckedChanged and relaunch the permission flow.
            this.notificationSwitch.setOnCheckedChangeListener(null);
            compoundButton = this.notificationSwitch;
            checked = readNotificationEnabled(new Object[]{this}, 1212448511, -1212448511, System.identityHashCode(this));
        } else {
            AnalyticsWrapper.trackEventResource(com.velberen.credittracker.R.string.notifications_alerts_screen);
            this.notificationSwitch.setOnCheckedChangeListener(null);
            compoundButton = this.notificationSwitch;
            checked = readNotificationEnabled(new Object[]{this}, 1212448511, -1212448511, System.identityHashCode(this));
        }
        compoundButton.setChecked((Boolean) checked);
        // Re-attached only after the switch shows the real state, so that only user toggles reach
        // onCheckedChanged.
        this.notificationSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        try {
            int zero = 2 % 2;
            int next = counterB + 55;
            counterA = next % 128;
            // While progressDialog is showing, the back press is swallowed and only a debug line
            // is logged; otherwise the default back handling runs.
            dialogShown: {
                if (next % 2 != 0) {
                    boolean showing = progressDialog.isShowing();
                    int crash = 73 / 0;
                    if (showing) {
                        break dialogShown;
                    }
                } else if (progressDialog.isShowing()) {
                    break dialogShown;
                }
                super.onBackPressed();
                int after = counterA + 113;
                counterB = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            String tag = logTag;
            // The message length is the code point at index 6 of the application's package name
            // minus 61, so a package name shorter than 7 characters throws here and the catch
            // below rethrows it.
            int messageLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(6) - 61;
            int[] messageData = {};
            Object[] decoded = new Object[1];
            decryptString(messageLength, messageData, decoded);
            LogInstrumentation.d(tag, ((String) decoded[0]).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unboxes the same check that onResume and handleResult call directly.
     */
    private boolean isNotificationEnabled() {
        return (Boolean) readNotificationEnabled(new Object[]{this}, 1212448511, -1212448511, System.identityHashCode(this));
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int zero = 2 % 2;
        String tag = logTag;
        int prefixLength = 19 - TextUtils.getCapsMode("", 0, 0);
        int[] prefixData = {};
        Object[] decoded = new Object[1];
        // The decoded prefix is followed in the log by the switch's new value.
        decryptString(prefixLength, prefixData, decoded);
        String prefix = ((String) decoded[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(prefix).append(isChecked).toString());
        // The contract asks for the requested state; the answer arrives later in deliverResult,
        // not here.
        this.notificationLauncher.launch(isChecked);
        int next = counterA + 95;
        counterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Static entry point used by NotificationsAndAlertsActivity$$ExternalSyntheticLambda0; it
     * forwards the contract result to this activity's handleResult.
     */
    public static void deliverResult(NotificationsAndAlertsActivity activity,
            PushNotificationActivityResult result) {
        int zero = 2 % 2;
        int next = counterB + 1;
        counterA = next % 128;
        int parity = next % 2;
        activity.handleResult(result);
        if (parity != 0) {
            throw null;
        }
        int after = counterB + 125;
        counterA = after % 128;
        if (after % 2 != 0) {
            int crash = 30 / 0;
        }
    }

    /**
     * The switch is first re-synced from the real permission and preference state whatever the
     * result says, so a denied request flips it back. Push notifications are then enabled for the
     * account only when the result is both allowed and visible.
     */
    private void handleResult(PushNotificationActivityResult pushNotificationActivityResult) {
        int zero = 2 % 2;
        this.notificationSwitch.setOnCheckedChangeListener(null);
        this.notificationSwitch.setChecked((Boolean) readNotificationEnabled(new Object[]{this}, 1212448511, -1212448511,
                System.identityHashCode(this)));
        this.notificationSwitch.setOnCheckedChangeListener(this);
        if (pushNotificationActivityResult.isAllowed()) {
            int next = counterB + 125;
            counterA = next % 128;
            if (next % 2 != 0) {
                pushNotificationActivityResult.isVisible();
                throw null;
            }
            if (pushNotificationActivityResult.isVisible()) {
                int step = counterA + 55;
                int current = counterB = step % 128;
                int parity = step % 2;
                int after = current + 115;
                counterA = after % 128;
                int afterParity = after % 2;
                // The call passes this activity as context and null as its second argument.
                AccountFeaturesRepository.getInstance().enablePushNotifications(this, null);
            }
        }
    }

    // True when the notification permission is granted (API 33+) and the stored preference allows notifications.
    public static Object readNotificationEnabled(Object[] args, int key, int check, int seed) {
        try {
            boolean enabled = false;
            NotificationsAndAlertsActivity activity = (NotificationsAndAlertsActivity) args[0];
            int zero = 2 % 2;
            int next = counterB + 5;
            counterA = next % 128;
            int parity = next % 2;
            Boolean result;
            // On API 33 and above, a runtime permission check and the stored preference must both
            // pass; below that, only the preference is read.
            if (Build.VERSION.SDK_INT >= 33) {
                // The permission name's length is the application's targetSdkVersion plus 2.
                int permissionLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2;
                int[] permissionData = {};
                Object[] decoded = new Object[1];
                decryptString(permissionLength, permissionData, decoded);
                // checkSelfPermission returns 0 when granted, and the && means the preference is
                // read only after the permission check passes.
                if (ContextCompat.checkSelfPermission(activity, ((String) decoded[0]).intern()) == 0
                        && (Boolean) SharedPreferenceUtils.dispatch(new Object[0], -467853043, 467853056,
                        (int) System.currentTimeMillis())) {
                    int step = counterA + 69;
                    counterB = step % 128;
                    // enabled becomes true only when counterA + 69 is odd; for example, counterA 0
                    // gives 69, so the method returns true if both checks passed.
                    if (step % 2 != 0) {
                        enabled = true;
                    }
                }
                result = enabled;
            } else {
                result = ((Boolean) SharedPreferenceUtils.dispatch(new Object[0], -467853043, 467853056,
                        (int) System.currentTimeMillis())).booleanValue();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts the Feistel-encoded data into a string of the given length, stored in out[0].
    private static void decryptString(int outLength, int[] data, Object[] out) {
        // Each int in keyTable is mapped through a cached reflective method to form the round
        // keys. data is then read two ints at a time as one 64-bit block and run through 16
        // Feistel rounds, with keys 16 and 17 XORed in at the end. Each block writes four chars,
        // and the result is cut to outLength.
        try {
            int zero = 2 % 2;
            FeistelState state = new FeistelState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] source = keyTable;
            Throwable failure;
            // Any failure in the reflective key mapping leaves this block with failure set and
            // skips straight to the rethrow below.
            decode: {
                if (source != null) {
                    int count = source.length;
                    int[] unwrapped = new int[count];
                    int next = slotB + 59;
                    slotA = next % 128;
                    int parity = next % 2;
                    for (int index = 0; index < count; index++) {
                        int entry = source[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            // The method is loaded once and cached under this id; later calls
                            // reuse it.
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int classIndex = 15 - KeyEvent.keyCodeFromString("");
                                int nameIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 597;
                                char tag = (char) (MotionEvent.axisFromString("") + 54783);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                method = MethodCache.load(classIndex, nameIndex, tag, 1512481468, false,
                                        decodeString(low, high, (byte) high), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        unwrapped[index] = value;
                    }
                    source = unwrapped;
                }
                // keys is sized from the mapped table, and the second mapping pass below supplies
                // the values that are copied into it.
                int count = source.length;
                int[] keys = new int[count];
                int[] table = keyTable;
                if (table != null) {
                    int next = slotA + 93;
                    slotB = next % 128;
                    int[] unwrapped;
                    int index;
                    int tableLength;
                    if (next % 2 == 0) {
                        tableLength = table.length;
                        unwrapped = new int[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        unwrapped = new int[tableLength];
                        index = 0;
                    }
                    while (index < tableLength) {
                        int step = slotA + 3;
                        slotB = step % 128;
                        if (step % 2 == 0) {
                            int entry = table[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int classIndex = Drawable.resolveOpacity(0, 0) + 15;
                                    int nameIndex = 597 - TextUtils.indexOf("", "");
                                    char tag = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54782);
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = MethodCache.load(classIndex, nameIndex, tag, 1512481468, false,
                                            decodeString(low, high, (byte) high), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unwrapped[index] = value;
                            index %= 1;
                        } else {
                            int entry = table[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int classIndex = 15 - View.MeasureSpec.getSize(0);
                                    int nameIndex = 597 - TextUtils.getCapsMode("", 0, 0);
                                    char tag = (char) (View.getDefaultSize(0, 0) + 54782);
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = MethodCache.load(classIndex, nameIndex, tag, 1512481468, false,
                                            decodeString(low, high, (byte) high), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unwrapped[index] = value;
                            index++;
                        }
                    }
                    table = unwrapped;
                }
                // Both arrays come from keyTable, so the table always holds at least count entries
                // to copy.
                System.arraycopy(table, 0, keys, 0, count);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Each pair of ints is split into four 16-bit chars and repacked as the
                        // left and right 32-bit halves.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The keys are permuted before and after each block, so each block is
                        // processed under a different key order.
                        FeistelState.permute(keys);
                        // Each round XORs a key into left, mixes it and feeds it to the reflective
                        // round function; the old right becomes left and the function's output
                        // becomes right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= keys[round];
                            int mixed = FeistelState.mix(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.get(-359089511);
                                if (method == null) {
                                    int classIndex = Color.rgb(0, 0, 0) + 16777245;
                                    int nameIndex = 1754 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char tag = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 5);
                                    method = MethodCache.load(classIndex, nameIndex, tag, 240249545, false,
                                            decodeString(low, high, (byte) (high - 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // The final swap cancels the last round's exchange before the two output
                        // keys are XORed in.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keys[16];
                        state.left ^= keys[17];
                        int left = state.left;
                        int right = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        FeistelState.permute(keys);
                        // data.length ints produce data.length * 2 chars, four per block.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // Nothing else here moves state.index, so the loop ends only when this
                        // call advances it past data.length or some call fails.
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.get(-2047896294);
                            if (method == null) {
                                int classIndex = 24 - (android.os.Process.myPid() >> 22);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int nameIndex = 915 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                char tag = (char) (51742 - Color.green(0));
                                byte low = (byte) 0;
                                method = MethodCache.load(classIndex, nameIndex, tag, 1629930826, false,
                                        decodeString(low, (byte) (low | 6), low), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // outLength must not exceed data.length * 2, or this String constructor
                    // throws.
                    out[0] = new String(chars, 0, outLength);
                    return;
                }
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so its
            // cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from the name byte table.
    private static String decodeString(int lengthSeed, int valueSeed, byte indexSeed) {
        int index = indexSeed * 2 + 4;
        int last = lengthSeed * 3;
        int value = valueSeed + 110;
        byte[] source = nameBytes;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                return new String(result, 0);
            }
            value += source[index];
            index++;
            position = nextPosition;
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without being declared; the
     * return type lets callers write throw sneakyThrow(...) so the compiler sees that the path
     * ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
