/*
 * Shows a maintenance notice and keeps the user on it until the activity stops. onCreate inflates
 * the layout and passes the activity and its text view through dispatchUpdate to updateMessage.
 * updateMessage reads launch-intent extras whose keys come from decrypt, and picks the message
 * text using isLocaleMatch. A long press on the container can open DevSettingsActivity through
 * handleLongPress and launchDevSettings. Almost every method advances the shared static counters
 * flowCounter and flowState, and decrypt turns int arrays into strings with keys resolved through
 * MethodCache.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.databinding.ActivityDownForMaintenenceBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.LocaleHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import support.CipherBlock;
import support.MethodCache;

/**
 * Screen shown while the service is down for maintenance.
 */

@AndroidEntryPoint
public class DownForMaintenanceActivity extends Hilt_DownForMaintenanceActivity {

    /**
     * Byte table read by methodName when it builds the names that MethodCache.load receives.
     */
    private static final byte[] METHOD_NAME_BYTES = {};
    private static final int METHOD_NAME_SEED;
    /**
     * Counter pair advanced only inside decrypt, each step taking the other value plus a constant
     * modulo 128, so both stay within 0..127.
     */
    private static int decryptCounter;
    private static int decryptState;
    /**
     * Counter pair shared by every instance and static method here; each update has the form
     * (other + constant) % 128, and the parity values computed next to them are discarded.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Source of the round keys; decrypt resolves a copy on every call and never writes it back.
     */
    private static int[] keySchedule;

    /**
     * Layout root that receives the long-press listener in onCreate.
     */
    private LinearLayout container;
    /**
     * Set by updateMessage, not by onCreate, so it stays null until that call has run.
     */
    private TextView messageView;

    static {
        METHOD_NAME_SEED = 242;
        decryptCounter = 0;
        decryptState = 1;
        flowCounter = 0;
        flowState = 1;
        keySchedule = new int[]{};
    }

    /**
     * The three int arguments are ignored; only params reaches updateMessage, which casts
     * params[0] to this activity and params[1] to a TextView, so callers must keep that order.
     */
    public static Object dispatchUpdate(Object[] params, int first, int second, int third)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return updateMessage(params);
    }

    /**
     * Starts DevSettingsActivity with an explicit intent; returning true tells the long-press
     * listener that the event was consumed.
     */
    private boolean launchDevSettings() {
        int unused = 2 % 2;
        Intent intent = new Intent(this, DevSettingsActivity.class);
        startActivity(intent);
        // Advances flowState after the launch; the parity is not used.
        int step = flowCounter + 43;
        flowState = step % 128;
        int parity = step % 2;

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int unused = 2 % 2;
            int step = flowState + 35;
            flowCounter = step % 128;
            int parity = step % 2;
            // super.onCreate must run before getLayoutInflater and setContentView, so the Hilt
            // base class is set up before the layout is inflated.
            super.onCreate(savedInstanceState);
            Object[] params = new Object[2];
            final ActivityDownForMaintenenceBinding binding = ActivityDownForMaintenenceBinding
                    .inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Kept in a field because the long-press listener further down is attached to this
            // view.
            container = binding.container;

            params[0] = this;
            params[1] = binding.textView;
            // The message is filled in synchronously during onCreate; any failure in it is
            // rethrown unchecked by the catch at the end.
            dispatchUpdate(params, -1403650021, 1403650021,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(6) + 1634580294);

            // The decoded length depends on runtime data: if the resource string has at least five
            // characters, substring(0, 5).length() is 5, so 5 + 5 gives 10; a shorter string makes
            // substring throw.
            int flagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018929).substring(0, 5)
                    .length() + 5;
            int[] flagData = {};
            Object[] flagResult = new Object[1];
            // decrypt writes its string into flagResult[0], which is why a one-element array is
            // passed.
            decrypt(flagLength, flagData, flagResult);
            String flag = ((String) flagResult[0]).intern();
            // Length comes from the app's target SDK level minus 25, read through the current
            // Application context.
            int expectedLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
            int[] expectedData = {};
            Object[] expectedResult = new Object[1];
            decrypt(expectedLength, expectedData, expectedResult);

            // A long press opens the developer settings unless both decoded values match.
            if (!flag.equals(((String) expectedResult[0]).intern())) {
                // The listener is attached only on the mismatch path; when the two strings are
                // equal, the container gets no long-press handling.
                container.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Delegates to the static helper so the counter updates and the launch
                        // stay in one place.
                        return handleLongPress(DownForMaintenanceActivity.this);
                    }
                });
            }
            int after = flowCounter + 83;
            flowState = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            // Rethrows any failure, checked ones included, without wrapping it, so onCreate needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the message extras from the launch intent and formats the message accordingly.
     */
    @SuppressWarnings("unused")
    private static Object updateMessage(final Object[] params) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The casts depend on dispatchUpdate's caller putting the activity first and the TextView
        // second.
        final DownForMaintenanceActivity activity = (DownForMaintenanceActivity) params[0];
        final TextView messageView = (TextView) params[1];
        int unused = 2 % 2;

        Intent appLinksIntent = activity.getIntent();
        int enabledKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) - 92;
        int[] enabledKeyData = {};
        Object[] enabledKey = new Object[1];
        decrypt(enabledKeyLength, enabledKeyData, enabledKey);
        // Nothing is shown unless the decoded boolean extra is present and true; a missing extra
        // falls back to false and the method returns null without touching the text view.
        if (appLinksIntent.getBooleanExtra(((String) enabledKey[0]).intern(), false)) {
            int step = flowCounter + 25;
            flowState = step % 128;
            int stepParity = step % 2;
            Intent messageIntent = activity.getIntent();
            // If the resource string has at least 13 characters, substring(0, 13).length() is 13,
            // and adding 29 gives a key length of 42.
            int messageKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019078).substring(0, 13)
                    .length() + 29;
            int[] messageKeyData = {};
            Object[] messageKey = new Object[1];
            decrypt(messageKeyLength, messageKeyData, messageKey);
            String replacementText;
            // The presence test and the later read use separately decoded keys; when the test
            // finds no extra, the text falls back to the empty string.
            if (messageIntent.getStringExtra(((String) messageKey[0]).intern()) != null) {
                Intent replacementIntent = activity.getIntent();
                // TextUtils.lastIndexOf on an empty string returns -1, so the length is 41 - (-1)
                // = 42.
                int replacementKeyLength = 41 - TextUtils.lastIndexOf("", '0', 0);
                int[] replacementKeyData = {};
                Object[] replacementKey = new Object[1];
                decrypt(replacementKeyLength, replacementKeyData, replacementKey);
                replacementText = replacementIntent.getStringExtra(((String) replacementKey[0]).intern());
            } else {
                int elseStep = flowCounter + 13;
                flowState = elseStep % 128;
                int elseParity = elseStep % 2;
                replacementText = "";
            }
            Intent alternateIntent = activity.getIntent();
            // The length is the code point of the fourth character of the resource string's first
            // four characters, minus 55, so the string needs at least four characters.
            int alternateKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019494).substring(0, 4)
                    .codePointAt(3) - 55;
            int[] alternateKeyData = {};
            Object[] alternateKey = new Object[1];
            decrypt(alternateKeyLength, alternateKeyData, alternateKey);
            String alternateText;
            // Same pattern as above: the alternate text is read only when the probed extra exists,
            // and is otherwise empty.
            if (alternateIntent.getStringExtra(((String) alternateKey[0]).intern()) != null) {
                Intent alternateValueIntent = activity.getIntent();
                int alternateValueKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .length() + 14;
                int[] alternateValueKeyData = {};
                Object[] alternateValueKey = new Object[1];
                decrypt(alternateValueKeyLength, alternateValueKeyData, alternateValueKey);
                alternateText = alternateValueIntent.getStringExtra(((String) alternateValueKey[0]).intern());
                int alternateStep = flowCounter + 39;
                flowState = alternateStep % 128;
                int alternateParity = alternateStep % 2;
            } else {
                alternateText = "";
            }
            // Stores the view on the activity even when it is null, so the field reflects the last
            // dispatch.
            activity.messageView = messageView;
            if (messageView != null) {
                int genericDowntimeMessageResourceId = R.string.ImageProcessorRequest;
                // When the current language differs from the decoded code, the alternate extra
                // replaces the primary one before formatting.
                if (!isLocaleMatch()) {
                    int localeStep = flowState + 69;
                    flowCounter = localeStep % 128;
                    if (localeStep % 2 != 0) {
                        int trap = 79 / 0;
                    }
                    replacementText = alternateText;
                }
                // The chosen text is substituted into a format string resource and parsed as HTML,
                // so markup in the extra is rendered as styled text.
                messageView.setText(Html.fromHtml(activity.getString(2132020864, replacementText)));
                int textStep = flowState + 27;
                flowCounter = textStep % 128;
                int textParity = textStep % 2;
            }
        }
        return null;
    }

    @SuppressWarnings("unused")
    /* Checks whether the current locale's language equals the decoded language code.
     */
    private static boolean isLocaleMatch() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int unused = 2 % 2;
        int step = flowState + 67;
        flowCounter = step % 128;
        int parity = step % 2;
        // LocaleHelper supplies the app's current locale; only its language part is compared.
        String localeCode = LocaleHelper.getCurrentLocale().getLanguage();
        // The length comes from the seventh code point of the package name minus 110, so the
        // package name must have at least seven characters.
        int languageLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(6) - 110;
        // Two ints form one block, so decrypt produces four characters, of which the first
        // languageLength are kept.
        int[] languageData = {1737871465, 1482064816};
        Object[] language = new Object[1];
        decrypt(languageLength, languageData, language);
        // String.equals is case-sensitive, so a language code that differs only in case does not
        // match.
        boolean matches = localeCode.equals(((String) language[0]).intern());
        int after = flowCounter + 81;
        flowState = after % 128;
        int afterParity = after % 2;
        return matches;
    }

    @Override
    public void onResume() {
        int unused = 2 % 2;
        int step = flowState + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        // super.onResume runs before tracking, so the analytics event fires after the activity is
        // resumed.
        super.onResume();

        // Records an analytics event identified by a string resource id each time the screen
        // resumes.
        AnalyticsWrapper.trackStringResource(R.string.SafeIterableMapIteratorWithAdditions);
        int after = flowState + 99;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onStop() {
        int unused = 2 % 2;
        int step = flowCounter + 77;
        flowState = step % 128;
        int parity = step % 2;
        // super.onStop is called before the reset and finish, as the framework requires.
        super.onStop();

        // Clears authentication state whenever the screen leaves the foreground, including when
        // DevSettingsActivity is launched over it.
        AuthenticationManager.reset();

        // Finishing in onStop means returning to the app does not bring this screen back.
        finish();
        int after = flowState + 19;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an encoded string constant of the given length into result[0].
     */
    private static void decrypt(int length, int[] data, Object[] result) {
        // All checked failures in this method pass through sneakyThrow at the end, so callers see
        // the original exception type.
        try {
            int unused = 2 % 2;
            // Holds the two 32-bit halves of the current block and its index; it is also passed to
            // the reflective round and step methods.
            CipherBlock block = new CipherBlock();
            char[] chunk = new char[4];
            // Every int in data gives two chars, so output has room for the whole block stream,
            // and result keeps only its first length chars.
            char[] output = new char[data.length * 2];
            int[] keys = keySchedule;
            Throwable failure;
            keyLoad: {
                // Each entry is passed through a reflective int-to-int method, looked up in
                // MethodCache by id and loaded from methodName's result when absent.
                if (keys != null) {
                    int step = decryptState + 73;
                    decryptCounter = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] resolvedKeys = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                int arg0 = 15 - TextUtils.indexOf("", "");
                                int arg1 = View.combineMeasuredStates(0, 0) + 597;
                                char arg2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54782);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MethodCache.load(arg0, arg1, arg2, 1512481468, false,
                                        methodName(seed, seedCopy, (byte) (seedCopy - 1)), new Class[]{int.class});
                            }
                            // The reflective result is unboxed, so a method that returns null
                            // would throw a NullPointerException here.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Recording the throwable and leaving the labelled block sends control
                            // to the rethrow logic after it.
                            failure = thrown;
                            break keyLoad;
                        }
                        resolvedKeys[i] = value;
                    }
                    keys = resolvedKeys;
                }
                // roundKeys is sized from the resolved keys, while its contents are copied from
                // the resolved schedule just below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] schedule = keySchedule;
                if (schedule != null) {
                    int step = decryptCounter + 43;
                    decryptState = step % 128;
                    int parity = step % 2;
                    int scheduleCount = schedule.length;
                    int[] resolvedSchedule = new int[scheduleCount];
                    int i = 0;
                    while (i < scheduleCount) {
                        int loopStep = decryptCounter + 53;
                        decryptState = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int key = schedule[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int arg0 = 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int arg1 = 597
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    char arg2 = (char) (54783 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.load(arg0, arg1, arg2, 1512481468, false,
                                            methodName(seed, seedCopy, (byte) (seedCopy - 1)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break keyLoad;
                            }
                            resolvedSchedule[i] = value;
                        } else {
                            int key = schedule[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int arg0 = 15
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    int arg1 = View.resolveSize(0, 0) + 597;
                                    long elapsed = SystemClock.elapsedRealtime();
                                    char arg2 = (char) (54783 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.load(arg0, arg1, arg2, 1512481468, false,
                                            methodName(seed, seedCopy, (byte) (seedCopy - 1)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break keyLoad;
                            }
                            resolvedSchedule[i] = value;
                            i++;
                        }
                    }
                    schedule = resolvedSchedule;
                }
                // Copies keyCount entries, so the schedule needs at least that many; later code
                // reads indexes 16 and 17, so at least 18 are required.
                System.arraycopy(schedule, 0, roundKeys, 0, keyCount);
                block.index = 0;
                blocks: while (true) {
                    // The block loop ends when block.index reaches data.length, and only that exit
                    // produces a result.
                    if (block.index >= data.length) {
                        // Throws if length exceeds output's size; for example, two data ints give
                        // four chars, so length may be at most 4.
                        result[0] = new String(output, 0, length);
                        return;
                    }
                    // Each block reads data[index] and data[index + 1], so data needs an even
                    // number of entries.
                    chunk[0] = (char) (data[block.index] >> 16);
                    chunk[1] = (char) data[block.index];
                    chunk[2] = (char) (data[block.index + 1] >> 16);
                    chunk[3] = (char) data[block.index + 1];
                    // Splitting into 16-bit chars and joining them again gives back the same int:
                    // 0x00010002 becomes chars 1 and 2, then (1 << 16) + 2 = 65538.
                    block.left = (chunk[0] << 16) + chunk[1];
                    block.right = (chunk[2] << 16) + chunk[3];
                    // The key order is reversed before the rounds and reversed again after them,
                    // so roundKeys is back in its original order for the next block.
                    CipherBlock.reverseKeys(roundKeys);
                    int round = 0;
                    while (round < 16) {
                        // Each of the 16 rounds XORs the left half with that round's key, mixes it
                        // with roundFunction, and combines it through a reflective call whose
                        // result becomes the new right half.
                        block.left ^= roundKeys[round];
                        int mixed = CipherBlock.roundFunction(block.left);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = block;
                            args[2] = block;
                            args[1] = mixed;
                            args[0] = block;
                            Object method = MethodCache.get(-359089511);
                            if (method == null) {
                                int arg0 = TextUtils.lastIndexOf("", '0', 0) + 30;
                                int arg1 = 1753 - TextUtils.lastIndexOf("", '0', 0);
                                char arg2 = (char) TextUtils.getCapsMode("", 0, 0);
                                byte seed = (byte) 0;
                                method = MethodCache.load(arg0, arg1, arg2, 240249545, false,
                                        methodName(seed, (byte) (seed + 5), (byte) -1),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break blocks;
                        }
                        // The halves swap at the end of each round: the old right half becomes
                        // left.
                        block.left = block.right;
                        block.right = value;
                        round++;
                        int roundStep = decryptCounter + 121;
                        decryptState = roundStep % 128;
                        int roundParity = roundStep % 2;
                    }
                    // Swaps once more after the 16 rounds, then applies the two remaining keys, 16
                    // to the right half and 17 to the left.
                    int swap = block.left;
                    block.left = block.right;
                    block.right = swap;
                    block.right ^= roundKeys[16];
                    block.left ^= roundKeys[17];
                    int leftValue = block.left;
                    int rightValue = block.right;
                    chunk[0] = (char) (block.left >>> 16);
                    chunk[1] = (char) block.left;
                    chunk[2] = (char) (block.right >>> 16);
                    chunk[3] = (char) block.right;
                    CipherBlock.reverseKeys(roundKeys);
                    // A block at index i fills chars 2i to 2i + 3, so a block at index 2 writes
                    // positions 4 through 7.
                    output[block.index * 2] = chunk[0];
                    output[block.index * 2 + 1] = chunk[1];
                    output[block.index * 2 + 2] = chunk[2];
                    output[block.index * 2 + 3] = chunk[3];
                    try {
                        Object[] args = {block, block};
                        // A reflective step call on the block runs after each write and before the
                        // next loop test; a failure here leaves the block loop.
                        Object method = MethodCache.get(-2047896294);
                        if (method == null) {
                            int arg0 = 24 - KeyEvent.normalizeMetaState(0);
                            int arg1 = (byte) KeyEvent.getModifierMetaStateMask() + 915;
                            char arg2 = (char) (51741 - TextUtils.indexOf("", '0'));
                            byte seed = (byte) 0;
                            method = MethodCache.load(arg0, arg1, arg2, 1629930826, false,
                                    methodName(seed, (byte) (seed | 6), (byte) -1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int blockStep = decryptCounter + 59;
                    decryptState = blockStep % 128;
                    int blockParity = blockStep % 2;
                }
            }
            // Reflective invocation wraps errors, so the cause is rethrown when present and the
            // recorded throwable only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isAllowed() {
        int unused = 2 % 2;
        // Both updates start from the same flowCounter value; the value the method returns is
        // false.
        int current = flowCounter;
        int step = current + 27;
        flowState = step % 128;
        int parity = step % 2;
        int after = current + 89;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean isUpdateRequired() {
        int unused = 2 % 2;
        // Requests an update only when flowCounter + 29 is even: with flowCounter 3 the step is
        // 32, so the result is true and flowState becomes 32.
        int step = flowCounter + 29;
        flowState = step % 128;
        return step % 2 == 0;
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
        // Because super.onBackPressed is not called, pressing back only advances the counters.
        int unused = 2 % 2;
        int step = flowCounter + 97;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Repeats onCreate's dispatch for any given TextView, sending this activity and that view
     * through dispatchUpdate to updateMessage.
     */
    private void dispatchMessage(TextView messageView) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Object[] params = new Object[2];
        params[0] = this;
        params[1] = messageView;
        dispatchUpdate(params, -1403650021, 1403650021,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(6) + 1634580294);
    }

    /**
     * Static entry point used by the long-press listener; its result is the launch result, true
     * when DevSettingsActivity was started.
     */
    public static boolean handleLongPress(final DownForMaintenanceActivity activity) {
        int unused = 2 % 2;
        int step = flowCounter + 3;
        flowState = step % 128;
        int parity = step % 2;
        boolean launched = activity.launchDevSettings();
        int after = flowCounter + 87;
        flowState = after % 128;
        if (after % 2 == 0) {
            int trap = 40 / 0;
        }
        return launched;
    }

    /**
     * Builds a reflective method name from the seed bytes.
     */
    @SuppressWarnings("All")
    private static String methodName(byte seed, short offset, int start) {
        // The byte array holds 1 - 2*seed entries; with seed 0 it has one entry, so the loop
        // writes offset + 110 once and returns before reading the table.
        int index = start + 4;
        int doubled = seed * 2;
        byte[] source = METHOD_NAME_BYTES;
        int value = offset + 110;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (source == null) {
            value = last + -index;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            // position starts at -1 and is raised before each write, so the method returns as soon
            // as the byte at index last has been written.
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // each byte becomes one char in 0..255 after sign masking.
                return new String(bytes, 0);
            }
            index++;
            // Each further byte is the previous value minus the next table entry.
            value += -source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable escapes; the RuntimeException return
        // type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }

}
