/*
 * Shows a settings screen with a title and an action button that opens a system chooser for
 * sharing text, then reacts to the target the user picks. Setup goes restoreState → invokeCreate →
 * performCreate, which runs the base restoreState, inflates the binding and wires the button. A
 * click goes listener → onShareClick → handleShareClick → buildShareChooser, which fills an intent
 * from runtime-decoded names and string resources, then starts a chooser that reports back to
 * AppChooserReceiver through a broadcast PendingIntent. A string resource that starts with a
 * decoded prefix is treated as encoded and passed through decodeResourceString; otherwise it is
 * used verbatim. The static initializer must set charTable and xorKey before decodeString builds
 * LOG_TAG, and the receiver reads that tag through getLogTag.
 */
package com.velberen.credittracker.shared.ui;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ActivitySettingsShareBinding;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import runtime.CipherState;
import runtime.IndexHolder;
import runtime.MethodResolver;

public class SettingsShareActivity extends Hilt_SettingsShareActivity {
    /**
     * XOR key that decodeResourceString applies to every byte; set once by initXorKey during class
     * initialization.
     */
    private static byte xorKey;
    /**
     * Source characters for decodeString, which translates the whole table and then copies one
     * slice out of it on each call.
     */
    private static char[] charTable;
    /**
     * Byte deltas that buildMethodName adds up to form the names of methods looked up through
     * MethodResolver.
     */
    private static final byte[] methodNameData = {};
    /**
     * Only its low four bits are used: 162 & 0xf = 2, which becomes nameSeed for one of the
     * lookups in decodeString.
     */
    private static final int methodNameSeed;
    // Counters used only for the opaque branch conditions below.
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int controlCounter;
    private static int controlCounterNext;
    /**
     * Tag for every LogInstrumentation call here and, through getLogTag, in AppChooserReceiver;
     * fixed once in the static initializer.
     */
    private static final String LOG_TAG;
    /**
     * Filled by Hilt field injection through the generated Hilt_SettingsShareActivity base class.
     */
    @Inject
    AnalyticsRepository analyticsRepository;
    /**
     * Kept from the inflated binding in performCreate.
     */
    private AppCompatImageView imageView;

    static {
        methodNameSeed = 162;
        decodeCounter = 0;
        decodeCounterNext = 1;
        controlCounter = 0;
        controlCounterNext = 1;
        // Order matters: decodeString reads charTable, so initCharTable must run before the
        // LOG_TAG decode below; initXorKey reads controlCounter, which was set to 0 just above.
        initCharTable();
        initXorKey();
        int[] tagRanges = {};
        byte[] tagFlags = {1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0};
        Object[] tagResult = new Object[1];
        // reverse is true here, so the decoded slice is reversed before LOG_TAG is interned.
        decodeString(true, tagRanges, tagFlags, tagResult);
        LOG_TAG = ((String) tagResult[0]).intern();
        int counter = controlCounterNext + 45;
        controlCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Ignores key, check and salt; args[0] must be the activity and args[1] the saved-state
     * Bundle, as performCreate casts them in that order.
     */
    public static Object invokeCreate(Object[] args, int key, int check, int salt) {
        return performCreate(args);
    }

    // Base64-decodes, reverses and XORs an encoded resource string into result[0].
    private void decodeResourceString(String encoded, Object[] result) {
        int zero = 2 % 2;
        int counter = controlCounter + 13;
        controlCounterNext = counter % 128;
        byte[] decoded;
        int length;
        if (counter % 2 == 0) {
            // Flag 1 is Base64.NO_PADDING and 0 is Base64.DEFAULT; padding flags do not change
            // decoding, so both branches yield the same bytes.
            decoded = Base64.decode(encoded, 1);
            length = decoded.length;
        } else {
            decoded = Base64.decode(encoded, 0);
            length = decoded.length;
        }
        byte[] reversed = new byte[length];
        int counter2 = controlCounterNext + 69;
        controlCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            int remainder = 2 % 3;
        }
        // Byte i of the output is byte length-1-i of the input XORed with xorKey; with input
        // {0x10, 0x20} and key 45 (0x2D), the output is {0x0D, 0x3D}.
        for (int index = 0; index < decoded.length; index++) {
            reversed[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
        }
        // Bytes that do not form valid UTF-8 become replacement characters rather than raising an
        // error.
        String text = new String(reversed, StandardCharsets.UTF_8);
        int counter3 = controlCounterNext + 101;
        controlCounter = counter3 % 128;
        if (counter3 % 2 != 0) {
            throw null;
        }
        result[0] = text;
    }

    public SettingsShareActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    public static void start(Context context) {
        int zero = 2 % 2;
        // Uses an explicit intent for this class, so the system starts this screen without intent
        // resolution.
        context.startActivity(new Intent(context, SettingsShareActivity.class));
        int counter = controlCounter + 39;
        controlCounterNext = counter % 128;
        int parity = counter % 2;
    }

    private static Object performCreate(Object[] args) {
        SettingsShareActivity activity = (SettingsShareActivity) args[0];
        Bundle bundle = (Bundle) args[1];
        int zero = 2 % 2;
        // Runs the base class restoreState first, so its setup is done before this screen inflates
        // and sets its own views.
        activity.superOnCreated(bundle);
        // A transparent scrim is used for both light and dark bars, and the content draws behind
        // the system bars.
        EdgeToEdge.enable(activity, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
        ActivitySettingsShareBinding binding = ActivitySettingsShareBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        // Hands the binding's compose view to the base class before the inset views are read on
        // the next lines.
        activity.setComposeView(binding.composeView);
        activity.imageView = binding.imageView;
        // The listener holds this activity so that a click can reach the static onShareClick with
        // the right instance.
        binding.actionButton.setOnClickListener(new SettingsShareActivity$$ExternalSyntheticLambda0(activity));
        // Passes the base class's top and bottom inset views to Utils.applyInsets, which matters
        // because edge-to-edge drawing puts content under the system bars.
        Utils.applyInsets(activity.getTopInsetView(), activity.getBottomInsetView());
        Resources resources = activity.getResources();
        // The title comes from a string resource; if it starts with the decoded prefix, everything
        // after its first four characters is decoded, otherwise the text is shown as is.
        String title = resources.getString(R.string.setFirstBaselineToTopHeight);
        int[] prefixRanges = {};
        byte[] prefixFlags = {};
        Object[] prefixResult = new Object[1];
        decodeString(false, prefixRanges, prefixFlags, prefixResult);
        if (title.startsWith(((String) prefixResult[0]).intern())) {
            int counter = controlCounterNext + 1;
            controlCounter = counter % 128;
            int parity = counter % 2;
            String encoded = title.substring(4);
            if (parity != 0) {
                Object[] decoded = new Object[1];
                activity.decodeResourceString(encoded, decoded);
                ((String) decoded[0]).intern();
                ((Object) null).hashCode();
                throw null;
            }
            Object[] decoded = new Object[1];
            // decodeResourceString writes its output into decoded[0], and interning keeps a single
            // shared instance of the title.
            activity.decodeResourceString(encoded, decoded);
            title = ((String) decoded[0]).intern();
        }
        // The base class displays the title, whether it was decoded or used verbatim.
        activity.setScreenTitle(title);
        int counter = controlCounterNext + 113;
        controlCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 1 / 0;
        }
        return null;
    }

    /**
     * Reached only through onShareClick; all intent building is delegated to buildShareChooser.
     */
    private void handleShareClick() {
        int zero = 2 % 2;
        int counter = controlCounter + 79;
        controlCounterNext = counter % 128;
        int parity = counter % 2;
        buildShareChooser();
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public final void onResume() {
        int zero = 2 % 2;
        int counter = controlCounter + 51;
        controlCounterNext = counter % 128;
        int parity = counter % 2;
        // The base onResume runs first, then the screen view is reported to AnalyticsWrapper each
        // time the screen returns to the foreground.
        super.onResume();
        AnalyticsWrapper.trackStringResource(R.string.ImageCaptureOnImageCapturedCallback);
        int counter2 = controlCounter + 79;
        controlCounterNext = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Logs a share event, builds an intent with a decoded action and type and three text extras,
     * asks the package manager which activities accept it, and opens a chooser only if at least
     * one does.
     */
    private void buildShareChooser() {
        int zero = 2 % 2;
        AnalyticsWrapper.trackEventResource(R.string.ImageCaptureScreenFlash);
        int[] actionRanges = {};
        byte[] actionFlags = {};
        Object[] actionResult = new Object[1];
        decodeString(false, actionRanges, actionFlags, actionResult);
        String action = ((String) actionResult[0]).intern();
        // The action name is decoded at runtime rather than read from Intent constants.
        Intent intent = new Intent(action);
        int[] typeRanges = {};
        byte[] typeFlags = {};
        Object[] typeResult = new Object[1];
        // The MIME type is the one decode here that uses reverse = true.
        decodeString(true, typeRanges, typeFlags, typeResult);
        intent.setType(((String) typeResult[0]).intern());
        int[] firstKeyRanges = {};
        byte[] firstKeyFlags = {};
        Object[] firstKeyResult = new Object[1];
        decodeString(false, firstKeyRanges, firstKeyFlags, firstKeyResult);
        // The first extra value is read from its resource without the prefix check; the same
        // resource is used again as the chooser title.
        intent.putExtra(((String) firstKeyResult[0]).intern(),
                getResources().getString(R.string.AppCompatTextViewSuperCallerApi26));
        int[] secondKeyRanges = {};
        byte[] secondKeyFlags = {};
        Object[] secondKeyResult = new Object[1];
        decodeString(false, secondKeyRanges, secondKeyFlags, secondKeyResult);
        String secondKey = ((String) secondKeyResult[0]).intern();
        Resources resources = getResources();
        String secondValue = resources.getString(R.string.AppCompatTextViewSuperCallerApi28);
        int[] secondPrefixRanges = {};
        byte[] secondPrefixFlags = {};
        Object[] secondPrefixResult = new Object[1];
        decodeString(false, secondPrefixRanges, secondPrefixFlags, secondPrefixResult);
        // The second value follows the same rule as the title: it is decoded only when it starts
        // with the prefix, and the first four characters are dropped.
        if (secondValue.startsWith(((String) secondPrefixResult[0]).intern())) {
            int counter = controlCounter + 39;
            controlCounterNext = counter % 128;
            if (counter % 2 == 0) {
                String encoded = secondValue.substring(4);
                Object[] decoded = new Object[1];
                decodeResourceString(encoded, decoded);
                ((String) decoded[0]).intern();
                ((Object) null).hashCode();
                throw null;
            }
            String encoded = secondValue.substring(4);
            Object[] decoded = new Object[1];
            decodeResourceString(encoded, decoded);
            secondValue = ((String) decoded[0]).intern();
        }
        intent.putExtra(secondKey, secondValue);
        int[] thirdKeyRanges = {};
        byte[] thirdKeyFlags = {};
        Object[] thirdKeyResult = new Object[1];
        decodeString(false, thirdKeyRanges, thirdKeyFlags, thirdKeyResult);
        String thirdKey = ((String) thirdKeyResult[0]).intern();
        Resources resources1 = getResources();
        String thirdValue = resources1.getString(R.string.AppCompatTextViewSuperCaller);
        int[] thirdPrefixRanges = {};
        byte[] thirdPrefixFlags = {};
        Object[] thirdPrefixResult = new Object[1];
        decodeString(false, thirdPrefixRanges, thirdPrefixFlags, thirdPrefixResult);
        // The third value gets the same prefix check and four-character strip before it is added.
        if (thirdValue.startsWith(((String) thirdPrefixResult[0]).intern())) {
            int counter = controlCounter + 77;
            controlCounterNext = counter % 128;
            int parity = counter % 2;
            String encoded = thirdValue.substring(4);
            Object[] decoded = new Object[1];
            decodeResourceString(encoded, decoded);
            thirdValue = ((String) decoded[0]).intern();
        }
        intent.putExtra(thirdKey, thirdValue);
        List targetIntents = new ArrayList<>();
        // Flag 0 asks for matching activities with no extra match options; if the list is empty,
        // no chooser is shown and nothing is logged.
        List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(intent, 0);
        if (!queryIntentActivities.isEmpty()) {
            String tag = LOG_TAG;
            int[] countRanges = {};
            byte[] countFlags = {};
            Object[] countResult = new Object[1];
            decodeString(false, countRanges, countFlags, countResult);
            String countLabel = ((String) countResult[0]).intern();
            // Logs the decoded label followed by the number of matching activities, for example
            // the label then 3.
            LogInstrumentation.i(tag, new StringBuilder(countLabel).append(queryIntentActivities.size()).toString());
            // For each match, builds an intent with the same decoded action and type, limits it to
            // that package name lowercased with the default locale, and adds it to targetIntents.
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                int[] targetActionRanges = {};
                byte[] targetActionFlags = {};
                Object[] targetActionResult = new Object[1];
                decodeString(false, targetActionRanges, targetActionFlags, targetActionResult);
                String targetAction = ((String) targetActionResult[0]).intern();
                Intent targetIntent = new Intent(targetAction);
                int[] targetTypeRanges = {};
                byte[] targetTypeFlags = {};
                Object[] targetTypeResult = new Object[1];
                decodeString(true, targetTypeRanges, targetTypeFlags, targetTypeResult);
                targetIntent.setType(((String) targetTypeResult[0]).intern());
                targetIntent.setPackage(resolveInfo.activityInfo.packageName.toLowerCase(Locale.getDefault()));
                targetIntents.add(targetIntent);
            }
            // Request code 11 and an explicit intent for AppChooserReceiver make the callback
            // target this class's receiver.
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 11, new Intent(this, AppChooserReceiver.class),
                    201326592);
            // Passing the PendingIntent's IntentSender lets the system send the broadcast to
            // AppChooserReceiver once the user picks a target.
            startActivity(Intent.createChooser(intent, getString(R.string.AppCompatTextViewSuperCallerApi26),
                    broadcast.getIntentSender()));
            int counter = controlCounter + 17;
            controlCounterNext = counter % 128;
            int parity = counter % 2;
        }
        int counter = controlCounterNext + 47;
        controlCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string from the character table into result[0].
    private static void decodeString(boolean reverse, int[] ranges, byte[] flags, Object[] result) {
        try {
            int zero = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // ranges must hold four ints: [0] the slice start in the table, [1] the slice length,
            // [2] a value subtracted from each char when positive, and [3] a left rotation.
            int start = ranges[0];
            int length = ranges[1];
            int shift = ranges[2];
            int rotation = ranges[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When a table exists, every char is run through a one-argument method that
                // MethodResolver returns from its cache or resolves by name on the first miss, and
                // the table is rebuilt this way on every call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] translated = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int counter = decodeCounter + 79;
                        decodeCounterNext = counter % 128;
                        if (counter % 2 == 0) {
                            char encodedChar = table[position];
                            char decodedChar;
                            try {
                                Object[] callArgs = {(int) encodedChar};
                                Object method = MethodResolver.getCached(-1091839083);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int sizeArg = 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char charArg = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    int offsetArg = (ViewConfiguration.getPressedStateDuration() >> 16) + 553;
                                    byte nameSeed = (byte) 0;
                                    byte nameIndex = (byte) nameSeed;
                                    method = MethodResolver.resolve(sizeArg, charArg, offsetArg, 728671584, false,
                                            buildMethodName(nameSeed, nameIndex, (byte) nameIndex),
                                            new Class[]{int.class});
                                }
                                // Any failure in resolving or invoking is stored in failure and
                                // the block is left; the code after the labelled block unwraps and
                                // rethrows it.
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            translated[position] = decodedChar;
                            position >>= 1;
                            continue;
                        }
                        char encodedChar = table[position];
                        char decodedChar;
                        try {
                            Object[] callArgs = {(int) encodedChar};
                            Object method = MethodResolver.getCached(-1091839083);
                            if (method == null) {
                                int sizeArg = 15 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char charArg = (char) Color.green(0);
                                int offsetArg = View.resolveSize(0, 0) + 553;
                                byte nameSeed = (byte) 0;
                                byte nameIndex = (byte) nameSeed;
                                method = MethodResolver.resolve(sizeArg, charArg, offsetArg, 728671584, false,
                                        buildMethodName(nameSeed, nameIndex, (byte) nameIndex),
                                        new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        translated[position] = decodedChar;
                        position++;
                    }
                    table = translated;
                }
                char[] chars = new char[length];
                // Copies chars [start, start + length) of the translated table, so start + length
                // must not exceed the table length.
                System.arraycopy(table, start, chars, 0, length);
                // Each flag picks one of two two-argument methods that combine the current char
                // with the previous output char, which starts as '\0'; with flags {1, 0}, char 0
                // uses the first method with previous 0, and char 1 uses the second with previous
                // set to mixed[0].
                if (flags != null) {
                    int counter = decodeCounter + 117;
                    decodeCounterNext = counter % 128;
                    int parity = counter % 2;
                    char[] mixed = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (holder.index >= length) {
                            chars = mixed;
                            break;
                        }
                        if (flags[holder.index] == 1) {
                            int target = holder.index;
                            char current = chars[holder.index];
                            char decodedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodResolver.getCached(1173149903);
                                if (method == null) {
                                    int sizeArg = TextUtils.getCapsMode("", 0, 0) + 24;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char charArg = (char) (49295
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    int offsetArg = Color.red(0) + 693;
                                    byte nameSeed = (byte) methodNameData.length;
                                    byte nameIndex = (byte) (nameSeed - 4);
                                    method = MethodResolver.resolve(sizeArg, charArg, offsetArg, -798382534, false,
                                            buildMethodName(nameSeed, nameIndex, (byte) nameIndex),
                                            new Class[]{int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable throwable) {
                                // This branch rethrows directly, cause first, instead of going
                                // through failure; either way, the unwrapped throwable reaches the
                                // outer catch.
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            mixed[target] = decodedChar;
                        } else {
                            int target = holder.index;
                            char current = chars[holder.index];
                            char decodedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = MethodResolver.getCached(-748522295);
                                if (method == null) {
                                    int sizeArg = 19 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    char charArg = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 61757);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int offsetArg = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 673;
                                    byte nameSeed = (byte) (methodNameSeed & 0xf);
                                    byte nameIndex = (byte) (nameSeed - 2);
                                    method = MethodResolver.resolve(sizeArg, charArg, offsetArg, 1189546556, false,
                                            buildMethodName(nameSeed, nameIndex, (byte) nameIndex),
                                            new Class[]{int.class, int.class});
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            mixed[target] = decodedChar;
                        }
                        // previous is updated before the index moves, so each output char feeds
                        // into the next one.
                        previous = mixed[holder.index];
                        try {
                            // The index is advanced by a resolved method that receives holder; the
                            // loop ends only when that call moves holder.index up to length.
                            Object[] callArgs = {holder, holder};
                            Object method = MethodResolver.getCached(-164207039);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int sizeArg = 61 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                char charArg = (char) TextUtils.indexOf("", "");
                                int offsetArg = View.MeasureSpec.getSize(0) + 1408;
                                byte nameSeed = (byte) 1;
                                byte nameIndex = (byte) (nameSeed - 1);
                                method = MethodResolver.resolve(sizeArg, charArg, offsetArg, 1672681652, false,
                                        buildMethodName(nameSeed, nameIndex, (byte) nameIndex),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                }
                int index;
                if (rotation > 0) {
                    int counter = decodeCounter + 107;
                    decodeCounterNext = counter % 128;
                    if (counter % 2 == 0) {
                        char[] copy = new char[length];
                        index = 0;
                        System.arraycopy(chars, 0, copy, 1, length);
                        System.arraycopy(copy, 1, chars, length << rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length * rotation);
                    } else {
                        // Rotates left by rotation places: with "abcde", length 5 and rotation 2,
                        // split is 3, "ab" moves to the end and "cde" to the front, giving
                        // "cdeab"; rotation must not exceed length, or split goes negative.
                        index = 0;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                } else {
                    index = 0;
                }
                // Reverses the chars in place order: "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        holder.index = index;
                        if (holder.index >= length) {
                            break;
                        }
                        int counter = decodeCounterNext + 43;
                        decodeCounter = counter % 128;
                        int parity = counter % 2;
                        reversed[holder.index] = chars[length - holder.index - 1];
                        index = holder.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts ranges[2], the same value as shift, from every char; with shift 3, 'd'
                // becomes 'a'.
                if (shift > 0) {
                    holder.index = 0;
                    int counter = decodeCounter + 95;
                    decodeCounterNext = counter % 128;
                    int parity = counter % 2;
                    while (holder.index < length) {
                        int loopCounter = decodeCounterNext + 1;
                        decodeCounter = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        chars[holder.index] = (char) (chars[holder.index] - ranges[2]);
                        holder.index++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Reflective failures usually wrap the real error, so the cause is thrown when
            // present, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked or not, leave this method without being
            // declared.
            throw rethrow(throwable);
        }
    }

    static void initCharTable() {
        // Called from the static initializer before any decodeString call reads charTable.
        charTable = new char[]{};
    }

    static void initXorKey() {
        int zero = 2 % 2;
        int counter = controlCounter + 23;
        controlCounterNext = counter % 128;
        // At class initialization controlCounter is 0, so counter is 23, which is odd, and the key
        // becomes -16; AppChooserReceiver sets the same value directly.
        xorKey = counter % 2 == 0 ? (byte) 45 : (byte) -16;
    }

    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int counter = controlCounterNext + 99;
        int current = controlCounter = counter % 128;
        int parity = counter % 2;
        int counter2 = current + 69;
        controlCounterNext = counter2 % 128;
        if (counter2 % 2 == 0) {
            throw null;
        }
        // Tells the base class that an update is required for this screen.
        return true;
    }

    @Override
    public final void restoreState(Bundle bundle) {
        try {
            // invokeCreate ignores salt, but the salt is still computed first: it fetches the
            // current Application by reflection through ActivityThread and reads the code point at
            // index 1 of a string resource's first four characters. Any failure there is rethrown
            // unchecked, and performCreate does not run.
            invokeCreate(new Object[]{this, bundle}, -231519480, 231519480,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017873).substring(0, 4)
                    .codePointAt(1) + 1125658621);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Gives AppChooserReceiver access to the private LOG_TAG, so both classes log under one tag.
     */
    static String getLogTag() {
        int zero = 2 % 2;
        int current = controlCounter;
        int counter = current + 5;
        controlCounterNext = counter % 128;
        int parity = counter % 2;
        String tag = LOG_TAG;
        int counter2 = current + 45;
        controlCounterNext = counter2 % 128;
        if (counter2 % 2 == 0) {
            throw null;
        }
        return tag;
    }

    public static void onShareClick(SettingsShareActivity activity) {
        int zero = 2 % 2;
        int counter = controlCounter + 29;
        controlCounterNext = counter % 128;
        int parity = counter % 2;
        // Static entry point used by the button listener; forwards to the instance method on the
        // captured activity.
        activity.handleShareClick();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Builds the name of a reflectively resolved method from methodNameData.
    private static String buildMethodName(byte seed, int index, int offset) {
        // The first byte is seed + 101 and the name has 1 - index * 3 bytes; each later byte adds
        // data[position], starting at position offset * 3 + 4. With seed 0 and index 0, the name
        // is a single byte of value 101; with index -4, it has 13 bytes.
        int value = seed + 101;
        int size = 1 - index * 3;
        byte[] data = methodNameData;
        int position = offset * 3 + 4;
        byte[] name = new byte[size];
        int written;
        if (data == null) {
            value = size + position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            name[written] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor maps each byte to a char with high byte 0,
                // so the values act as 8-bit codes.
                return new String(name, 0);
            }
            value += data[position];
            position++;
            written = next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable leaves unchanged without a
        // checked-exception declaration; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    /**
     * Receives the chooser broadcast: it logs the component, looks up and records the app label
     * through Utils.recordShareTarget, then starts the intent, and shows an error dialog if that
     * start raises a SecurityException.
     */
    public static class AppChooserReceiver extends BroadcastReceiver {
        /**
         * Key set by initCipherKey; decodeString XORs it with a constant before passing it to
         * CipherState.prepare, and also passes the raw value into each character step.
         */
        private static long cipherKey;
        private static final byte[] methodNameData = {};
        private static final int methodNameSeed;
        private static int decodeCounter;
        private static int decodeCounterNext;
        private static int controlCounter;
        private static int controlCounterNext;
        private static byte xorKey;

        static {
            // Only the low three bits are used: 161 & 7 = 1, which becomes nameSeed in
            // decodeString.
            methodNameSeed = 161;
            decodeCounter = 0;
            decodeCounterNext = 1;
            controlCounter = 0;
            controlCounterNext = 1;
            initCipherKey();
            // Same value the outer class derives in initXorKey, so both decodeResourceString
            // methods apply the same key.
            xorKey = -16;
            int counter = controlCounter + 21;
            controlCounterNext = counter % 128;
            if (counter % 2 == 0) {
                int trap = 59 / 0;
            }
        }

        // Base64-decodes, reverses and XORs an encoded resource string into result[0].
        private void decodeResourceString(String encoded, Object[] result) {
            int zero = 2 % 2;
            int counter = controlCounter + 43;
            controlCounterNext = counter % 128;
            int parity = counter % 2;
            // Unlike the outer class, this always decodes with Base64.DEFAULT before the reverse
            // and XOR.
            byte[] decoded = Base64.decode(encoded, 0);
            byte[] reversed = new byte[decoded.length];
            int index = 0;
            while (index < decoded.length) {
                int loopCounter = controlCounter + 95;
                controlCounterNext = loopCounter % 128;
                if (loopCounter % 2 == 0) {
                    reversed[index] = (byte) (decoded[decoded.length * index << 1] ^ xorKey);
                    index += 105;
                    continue;
                }
                // As in the outer class, output byte i is input byte length-1-i XORed with xorKey.
                reversed[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
                index++;
            }
            result[0] = new String(reversed, StandardCharsets.UTF_8);
        }

        // Decodes an obfuscated character array into result[0].
        private static void decodeString(int seed, char[] encoded, Object[] result) {
            try {
                int zero = 2 % 2;
                CipherState state = new CipherState();
                // prepare returns the working chars; the first four act only as a mixing key, and
                // output starts at position 4.
                char[] chars = CipherState.prepare(cipherKey ^ 0x2d7ad3d184ac39ceL, encoded, seed);
                state.position = 4;
                int counter = decodeCounter + 85;
                decodeCounterNext = counter % 128;
                int parity = counter % 2;
                while (state.position < chars.length) {
                    int loopCounter = decodeCounter + 11;
                    decodeCounterNext = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    state.offset = state.position - 4;
                    int position = state.position;
                    // Each char is XORed with one of the first four chars, cycling by position %
                    // 4; position 5, for example, mixes with chars[1].
                    long mixed = chars[state.position] ^ chars[state.position % 4];
                    long offset = state.offset;
                    long key = cipherKey;
                    Throwable failure;
                    step: {
                        char decodedChar;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = key;
                            // The step method receives the mixed value, its offset from the start
                            // of the output (position - 4) and cipherKey.
                            callArgs[1] = offset;
                            callArgs[0] = mixed;
                            Object method = MethodResolver.getCached(533475008);
                            if (method == null) {
                                int sizeArg = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char charArg = (char) View.resolveSize(0, 0);
                                int offsetArg = ExpandableListView.getPackedPositionChild(0L) + 1953;
                                byte nameSeed = (byte) (methodNameSeed & 7);
                                byte nameIndex = (byte) (nameSeed - 1);
                                method = MethodResolver.resolve(sizeArg, charArg, offsetArg, -1974906827, false,
                                        buildMethodName(nameSeed, nameIndex, (byte) nameIndex),
                                        new Class[]{long.class, long.class, long.class});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break step;
                        }
                        chars[position] = decodedChar;
                        try {
                            // The position is advanced by a resolved method that receives state;
                            // the loop ends only when that call moves state.position to
                            // chars.length.
                            Object[] callArgs = {state, state};
                            Object method = MethodResolver.getCached(1815059025);
                            if (method == null) {
                                int sizeArg = View.MeasureSpec.getMode(0) + 29;
                                char charArg = (char) (AndroidCharacter.getMirror('0') - 48);
                                int offsetArg = AndroidCharacter.getMirror('0') + 1481;
                                byte nameSeed = (byte) 0;
                                byte nameIndex = (byte) nameSeed;
                                method = MethodResolver.resolve(sizeArg, charArg, offsetArg, -106240860, false,
                                        buildMethodName(nameSeed, nameIndex, (byte) nameIndex),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable throwable) {
                            failure = throwable;
                        }
                    }
                    // A reflective failure is unwrapped to its cause when present and rethrown
                    // through the outer catch.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Drops the four key chars; for a seven-char array, the result is the three chars
                // at positions 4 to 6.
                String text = new String(chars, 4, chars.length - 4);
                int endCounter = decodeCounterNext + 13;
                decodeCounter = endCounter % 128;
                int endParity = endCounter % 2;
                result[0] = text;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int zero = 2 % 2;
            int counter = controlCounterNext + 109;
            int current = counter % 128;
            controlCounter = current;
            int parity = counter % 2;
            ApplicationInfo applicationInfo = null;
            if (parity != 0) {
                throw null;
            }
            // A null intent, or one with no component, returns without logging or starting
            // anything.
            if (intent != null) {
                current += 93;
                controlCounterNext = current % 128;
                if (current % 2 == 0) {
                    ComponentName component = intent.getComponent();
                    int trap = 53 / 0;
                    if (component == null) {
                        return;
                    }
                } else if (intent.getComponent() == null) {
                    return;
                }
                // flattenToShortString gives the form package/class; an empty result skips all
                // further handling.
                if (!TextUtils.isEmpty(intent.getComponent().flattenToShortString())) {
                    String flattenToShortString = intent.getComponent().flattenToShortString();
                    String tag = SettingsShareActivity.getLogTag();
                    int componentSeed = 1 - TextUtils.getTrimmedLength("");
                    char[] componentEncoded = {};
                    Object[] componentResult = new Object[1];
                    decodeString(componentSeed, componentEncoded, componentResult);
                    String componentLabel = ((String) componentResult[0]).intern();
                    LogInstrumentation.i(tag, new StringBuilder(componentLabel).append(flattenToShortString).toString());
                    // Keeps the part before the first slash (code point 47) as the package name.
                    String packageName = flattenToShortString.substring(0, flattenToShortString.indexOf(47));
                    PackageManager packageManager = null;
                    lookup: {
                        try {
                            packageManager = context.getPackageManager();
                            // A NameNotFoundException is logged and handling continues, with
                            // applicationInfo still null.
                            applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                            String appTag = SettingsShareActivity.getLogTag();
                            int appSeed = ExpandableListView.getPackedPositionType(0L) + 1;
                            char[] appEncoded = {};
                            Object[] appResult = new Object[1];
                            decodeString(appSeed, appEncoded, appResult);
                            String appLabel = ((String) appResult[0]).intern();
                            LogInstrumentation.i(appTag,
                                    new StringBuilder(appLabel)
                                    .append(packageManager.getApplicationLabel(applicationInfo).toString())
                                    .toString());
                            // Records the human-readable app label, not the package name.
                            Utils.recordShareTarget(packageManager.getApplicationLabel(applicationInfo).toString());
                        } catch (PackageManager.NameNotFoundException e) {
                            String errorTag = SettingsShareActivity.getLogTag();
                            int errorSeed = Color.red(0) + 1;
                            char[] errorEncoded = {};
                            Object[] errorResult = new Object[1];
                            decodeString(errorSeed, errorEncoded, errorResult);
                            String errorLabel = ((String) errorResult[0]).intern();
                            LogInstrumentation.e(errorTag, new StringBuilder(errorLabel).append(e.getMessage()).toString());
                            break lookup;
                        }
                        int lookupCounter = controlCounterNext + 51;
                        controlCounter = lookupCounter % 128;
                        int lookupParity = lookupCounter % 2;
                    }
                    try {
                        // Re-launches the received intent; a normal start returns immediately.
                        context.startActivity(intent);
                        return;
                    } catch (SecurityException e) {
                        // On a SecurityException, the message is logged and a dialog shows the app
                        // label in a formatted message.
                        String errorTag = SettingsShareActivity.getLogTag();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int errorSeed = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                        char[] errorEncoded = {};
                        Object[] errorResult = new Object[1];
                        decodeString(errorSeed, errorEncoded, errorResult);
                        String errorLabel = ((String) errorResult[0]).intern();
                        LogInstrumentation.e(errorTag, new StringBuilder(errorLabel).append(e.getMessage()).toString());
                        CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(context);
                        CreditWiseDialogBuilder titledBuilder = builder.setTitleResource(R.string.setTextMetricsParamsCompat);
                        Object[] formatArgs = {packageManager.getApplicationLabel(applicationInfo).toString()};
                        Resources resources = context.getResources();
                        Locale locale = resources.getConfiguration().getLocales().get(0);
                        // The message follows the same prefix rule as the outer screen's strings
                        // and is formatted with the first configured locale.
                        String message = resources.getString(R.string.setPrecomputedText);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int prefixSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
                        char[] prefixEncoded = {};
                        Object[] prefixResult = new Object[1];
                        decodeString(prefixSeed, prefixEncoded, prefixResult);
                        if (message.startsWith(((String) prefixResult[0]).intern())) {
                            String encodedMessage = message.substring(4);
                            Object[] decoded = new Object[1];
                            decodeResourceString(encodedMessage, decoded);
                            message = ((String) decoded[0]).intern();
                            int messageCounter = controlCounterNext + 91;
                            controlCounter = messageCounter % 128;
                            int messageParity = messageCounter % 2;
                        }
                        // Builds the dialog with the title resource and the formatted message,
                        // then shows it.
                        titledBuilder.setMessageText(String.format(locale, message, formatArgs)).create().show();
                        return;
                    }
                }
            }
        }

        static void initCipherKey() {
            // Called from the static initializer before any decodeString call reads cipherKey.
            cipherKey = -3796407635463280115L;
        }

        // Builds the name of a reflectively resolved method from methodNameData.
        private static String buildMethodName(int seed, short index, int offset) {
            // The first byte is seed * 2 + 104 and the name has offset * 2 + 1 bytes; each later
            // byte subtracts data[position], starting at position index * 3 + 4. With seed 1,
            // index 0 and offset 0, the name is a single byte of value 106.
            int position = index * 3 + 4;
            int value = seed * 2 + 104;
            int last = offset * 2;
            byte[] data = methodNameData;
            byte[] name = new byte[last + 1];
            int written;
            if (data == null) {
                int previous = position;
                position++;
                value = previous + -last;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                name[written] = (byte) value;
                int next = written + 1;
                if (written == last) {
                    return new String(name, 0);
                }
                byte delta = data[position];
                position++;
                value += -delta;
                written = next;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same unchecked rethrow as the outer class, kept separate for this nested class.
            throw (T) thrown;
        }
    }

    private void superOnCreated(Bundle bundle) {
        // Lets the static performCreate reach the superclass restoreState, which a static method
        // cannot call through super.
        super.restoreState(bundle);
    }
}
