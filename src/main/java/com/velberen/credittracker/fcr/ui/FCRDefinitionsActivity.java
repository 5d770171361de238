/*
 * Screen that shows a title, body text and an optional screen title taken from intent extras, and
 * reports an analytics screen name when one is given. The static launch method builds the intent,
 * putting each value under a key produced by decryptString at runtime, and onCreate reads extras
 * under keys it also obtains from decryptString after inflating the layout and enabling
 * edge-to-edge drawing. decryptString runs a 16-round cipher over character pairs whose round and
 * advance steps are methods fetched through MethodCache, and decodeBytes builds the byte strings
 * handed to MethodCache.load. Static counters sessionIndex, sessionIndexNext, cipherState and
 * cipherStateNext are stepped modulo 128 alongside this work.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.databinding.FcrDefinitionsBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import internal.IndexHolder;
import internal.MethodCache;

public class FCRDefinitionsActivity extends Hilt_FCRDefinitionsActivity {

    /**
     * Bound in onCreate; shows the title extra, or is hidden with its divider when that extra is
     * missing.
     */
    private TextView titleView;
    /**
     * Bound to binding.subtitleView in onCreate, so the body extra is displayed in the subtitle
     * view.
     */
    private TextView bodyView;

    /**
     * Starts this activity with four string extras; each extra key comes from decryptString, with
     * a length built from a platform call plus a constant.
     */
    public static void launch(Context context, String title, String subtitle, String body, String analyticsName) {
        int unused = 2 % 2;
        Intent intent = new Intent(context, FCRDefinitionsActivity.class);
        int titleKeyLength = KeyEvent.keyCodeFromString("") + 17;
        char[] titleKey = {};
        Object[] titleKeyResult = new Object[1];
        decryptString(titleKeyLength, titleKey, titleKeyResult);
        // The cast assumes decryptString stored a String in slot 0; intern returns the canonical
        // instance of that key.
        intent.putExtra(((String) titleKeyResult[0]).intern(), title);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed position is mapped to -1, 0 or 1 and then 16 is added.
        int subtitleKeyLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
        char[] subtitleKey = {};
        Object[] subtitleKeyResult = new Object[1];
        decryptString(subtitleKeyLength, subtitleKey, subtitleKeyResult);
        intent.putExtra(((String) subtitleKeyResult[0]).intern(), subtitle);
        // Shifting right by 8 drops the low byte of the scroll bar size, so for any size under 256
        // this adds 0 and the length is 21.
        int bodyKeyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 21;
        char[] bodyKey = {};
        Object[] bodyKeyResult = new Object[1];
        decryptString(bodyKeyLength, bodyKey, bodyKeyResult);
        intent.putExtra(((String) bodyKeyResult[0]).intern(), body);
        int analyticsKeyLength = android.os.Process.getGidForName("") + 28;
        char[] analyticsKey = {};
        Object[] analyticsKeyResult = new Object[1];
        decryptString(analyticsKeyLength, analyticsKey, analyticsKeyResult);
        intent.putExtra(((String) analyticsKeyResult[0]).intern(), analyticsName);
        // All extras are set before startActivity, so the new instance finds them through
        // getIntent.
        context.startActivity(intent);
        // Sets sessionIndexNext to (sessionIndex + 119) mod 128; with sessionIndex at its initial
        // 0 that gives 119.
        int counter = sessionIndex + 119;
        sessionIndexNext = counter % 128;
        if (counter % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // One try wraps the whole method, so every exception, including reflective ones, leaves
        // through rethrow without being wrapped.
        try {
            int unused = 2 % 2;
            // super.onCreate must run before setContentView and any view lookup.
            super.onCreate(savedInstanceState);
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));

            FcrDefinitionsBinding binding = FcrDefinitionsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setComposeView(binding.composeView);

            titleView = binding.titleView;
            bodyView = binding.subtitleView;

            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());

            // Default screen title from resources; it is replaced below only when the screen-title
            // extra is present.
            setScreenTitle(getResources().getString(com.velberen.credittracker.R.string.fcr_definitions_title));

            // Without extras the views keep their layout defaults and no analytics call is made.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Sets sessionIndex to (sessionIndexNext + 39) mod 128; the parity of the sum
                // picks which of two formulas gives the title key length.
                int titleCounter = sessionIndexNext + 39;
                sessionIndex = titleCounter % 128;
                // Labelled block: a non-null title breaks out early, so the hiding code after the
                // if/else runs only when the title extra is missing.
                titleBlock: {
                    String titleText;
                    if (titleCounter % 2 != 0) {
                        // Length is 95 modulo the package name length of the current application,
                        // fetched reflectively through ActivityThread.currentApplication.
                        int titleKeyLength = 95 % ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication", new Class[1]).invoke(null, null))
                                .getApplicationContext().getPackageName().length();
                        char[] titleKey = {};
                        Object[] titleKeyResult = new Object[1];
                        decryptString(titleKeyLength, titleKey, titleKeyResult);
                        titleText = extras.getString(((String) titleKeyResult[0]).intern());
                        if (titleText != null) {
                            titleView.setText(titleText);
                            break titleBlock;
                        }
                    } else {
                        // Here the length is the package name length minus 12.
                        int titleKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 12;
                        char[] titleKey = {};
                        Object[] titleKeyResult = new Object[1];
                        decryptString(titleKeyLength, titleKey, titleKeyResult);
                        titleText = extras.getString(((String) titleKeyResult[0]).intern());
                        if (titleText != null) {
                            titleView.setText(titleText);
                            break titleBlock;
                        }
                    }
                    // A missing title hides both the title view and its divider, so no empty
                    // header row is left.
                    titleView.setVisibility(View.GONE);
                    findViewById(com.velberen.credittracker.R.id.fcr_definition_title_divider)
                            .setVisibility(View.GONE);
                    int hiddenCounter = sessionIndexNext + 115;
                    sessionIndex = hiddenCounter % 128;
                    int hiddenParity = hiddenCounter % 2;
                }
                // Unlike the title, the body text is set unconditionally.
                TextView bodyTarget = bodyView;
                // The first three characters of the resource string always have length 3 when the
                // substring succeeds, so the length is 3 + 18 = 21.
                int bodyKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132017268).substring(0, 3).length() + 18;
                char[] bodyKey = {};
                Object[] bodyKeyResult = new Object[1];
                decryptString(bodyKeyLength, bodyKey, bodyKeyResult);
                bodyTarget.setText(extras.getString(((String) bodyKeyResult[0]).intern()));
                // The screen-title key is decrypted twice with the same length formula: once to
                // test for the extra and once to read it.
                int screenTitleKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getPackageName().length() - 11;
                char[] screenTitleKey = {};
                Object[] screenTitleKeyResult = new Object[1];
                decryptString(screenTitleKeyLength, screenTitleKey, screenTitleKeyResult);
                if (extras.getString(((String) screenTitleKeyResult[0]).intern()) != null) {
                    // Sets sessionIndexNext to (sessionIndex + 105) mod 128.
                    int screenTitleCounter = sessionIndex + 105;
                    sessionIndexNext = screenTitleCounter % 128;
                    int screenTitleParity = screenTitleCounter % 2;
                    int readKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() - 11;
                    char[] readKey = {};
                    Object[] readKeyResult = new Object[1];
                    decryptString(readKeyLength, readKey, readKeyResult);
                    setScreenTitle(extras.getString(((String) readKeyResult[0]).intern()));
                }
                // Length is the application's targetSdkVersion minus 8.
                int analyticsKeyLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 8;
                char[] analyticsKey = {};
                Object[] analyticsKeyResult = new Object[1];
                decryptString(analyticsKeyLength, analyticsKey, analyticsKeyResult);
                String analyticsName = extras.getString(((String) analyticsKeyResult[0]).intern());
                // TextUtils.isEmpty rejects both null and an empty name, so tracking happens only
                // for a non-empty name.
                if (!TextUtils.isEmpty(analyticsName)) {
                    AnalyticsWrapper.trackScreenName(analyticsName);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The body is empty, but the throws clause still forces any direct caller to handle these
     * checked exceptions.
     */
    public FCRDefinitionsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    /**
     * Decrypts the input two characters at a time with a 16-round Feistel cipher whose round
     * function is loaded by reflection, and stores the first {@code length} characters in
     * {@code output[0]}.
     */
    private static void decryptString(int length, char[] input, Object[] output) {
        try {
            int unused = 2 % 2;
            // The position lives in a holder object so the method invoked by reflection after each
            // pair can change it; the loop ends only once it reaches input.length.
            IndexHolder proxy = new IndexHolder();
            // buffer has the full input length; only its first length characters reach output.
            char[] buffer = new char[input.length];
            proxy.value = 0;
            char[] temp = new char[2];
            int counter = cipherState + 25;
            cipherStateNext = counter % 128;
            int parity = counter % 2;
            while (proxy.value < input.length) {
                int step = cipherState + 75;
                cipherStateNext = step % 128;
                // cipherState is only ever set to 1 in the shown code, so step is 76 and the even
                // branch runs, reading the pair input[i] and input[i+1].
                if (step % 2 != 0) {
                    temp[0] = input[proxy.value];
                    temp[0] = input[proxy.value >> 1];
                } else {
                    temp[0] = input[proxy.value];
                    temp[1] = input[proxy.value + 1];
                }
                try {
                    // sum starts at 58224 and drops by 40503 each round: 17721 after round one and
                    // -22782 after round two, since it is an int.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char high = temp[1];
                        char low = temp[0];
                        // By Java precedence this is (low + sum) ^ ((low << 4) + k), where k is
                        // the low 16 bits of keyCharA XORed with the constant.
                        int mixedLow = low + sum ^ (low << 4) + (char) (int) (keyCharA ^ 0x234a556318e91bf6L);
                        int shiftedLow = low >>> 5;
                        char keyC = keyCharC;
                        Object[] highArgs = new Object[4];
                        highArgs[3] = (int) keyC;
                        highArgs[2] = shiftedLow;
                        highArgs[1] = mixedLow;
                        highArgs[0] = (int) high;
                        // The round method is looked up by id and loaded only on a miss; both
                        // halves of the round use the id -20413153.
                        Object highMethod = MethodCache.get(-20413153);
                        if (highMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The sign of the timeout gives -1, 0 or 1, so nameLength is 37, 36 or
                            // 35; nameSeed uses the same sign of the CPU time.
                            int nameLength = 36
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            int nameOffset = View.getDefaultSize(0, 0) + 695;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char nameSeed = (char) (10529 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            // keyBytes[1] becomes the length, base and offset arguments of
                            // decodeBytes.
                            byte first = (byte) keyBytes[1];
                            byte second = (byte) first;
                            highMethod = MethodCache.load(nameLength, nameOffset, nameSeed, 436327759, false,
                                    decodeBytes(first, second, (byte) second),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The returned Character becomes the new high half before the low half is
                        // mixed from it, so the two calls must stay in this order.
                        char newHigh = (Character) ((Method) highMethod).invoke(null, highArgs);
                        temp[1] = newHigh;
                        char nextLow = temp[0];
                        // Same mixing as above, applied to the new high half with keyCharB.
                        int mixedHigh = newHigh + sum
                                ^ (newHigh << 4) + (char) (int) (keyCharB ^ 0x234a556318e91bf6L);
                        int shiftedHigh = newHigh >>> 5;
                        char keyD = keyCharD;
                        Object[] lowArgs = new Object[4];
                        lowArgs[3] = (int) keyD;
                        lowArgs[2] = shiftedHigh;
                        lowArgs[1] = mixedHigh;
                        lowArgs[0] = (int) nextLow;
                        Object lowMethod = MethodCache.get(-20413153);
                        if (lowMethod == null) {
                            int nameLength = ImageFormat.getBitsPerPixel(0) + 36;
                            int nameOffset = View.resolveSize(0, 0) + 695;
                            char nameSeed = (char) (10528 - Color.green(0));
                            byte first = (byte) keyBytes[1];
                            byte second = (byte) first;
                            lowMethod = MethodCache.load(nameLength, nameOffset, nameSeed, 436327759, false,
                                    decodeBytes(first, second, (byte) second),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        char newLow = (Character) ((Method) lowMethod).invoke(null, lowArgs);
                        temp[0] = newLow;
                        // Decreasing sum after both halves keeps each round's constant different.
                        sum -= 40503;
                    }
                    // After 16 rounds the pair is written back at the same position it was read
                    // from.
                    buffer[proxy.value] = temp[0];
                    buffer[proxy.value + 1] = temp[1];
                    // The holder is passed as both arguments, letting the loaded method read and
                    // update the position.
                    Object[] advanceArgs = {proxy, proxy};
                    Object advanceMethod = MethodCache.get(180711233);
                    if (advanceMethod == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // The zero vector has length 0, so its sign adds 0 and nameLength is 25.
                        int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 25;
                        // makeMeasureSpec(0, 0) is 0, so nameOffset is 1809.
                        int nameOffset = 1809 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        char nameSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte source = keyBytes[1];
                        byte first = (byte) source;
                        advanceMethod = MethodCache.load(nameLength, nameOffset, nameSeed, -301187311, false,
                                decodeBytes(first, (byte) (first + 1), (byte) source),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable error) {
                    // Reflective calls wrap failures in InvocationTargetException; throwing the
                    // cause surfaces the invoked method's own exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // new String(buffer, 0, length) keeps the first length characters and requires length
            // to be no larger than input.length.
            output[0] = new String(buffer, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the four round-key characters read by decryptString; the static initializer calls it
     * before the class can be used.
     */
    static void initKeyChars() {
        keyCharB = '\u7ac1';
        keyCharD = '\ua10c';
        keyCharA = '\u722b';
        keyCharC = '\u24a6';
    }

    /**
     * Always returns true after stepping both session counters modulo 128.
     */
    @Override
    public final boolean isUpdateRequired() {
        int unused = 2 % 2;
        int counter = sessionIndex + 31;
        int next = sessionIndexNext = counter % 128;
        int parity = counter % 2;
        int secondCounter = next + 65;
        sessionIndex = secondCounter % 128;
        int secondParity = secondCounter % 2;
        return true;
    }

    private static int cipherStateNext;
    private static int cipherState;
    private static int sessionIndex;
    private static int sessionIndexNext;
    /**
     * Round-key characters; keyCharA and keyCharC feed the high half, keyCharB and keyCharD the
     * low half.
     */
    private static char keyCharB;
    private static char keyCharD;
    private static char keyCharA;
    private static char keyCharC;
    /**
     * Offsets read by decodeBytes; its element at index 1 also supplies decodeBytes' arguments.
     */
    private static final byte[] keyBytes = {};
    private static final int keySeed;

    static {
        // Counters start as 0/1 pairs, and initKeyChars runs here so the keys are set before any
        // decryptString call.
        keySeed = 249;
        cipherStateNext = 0;
        cipherState = 1;
        sessionIndex = 0;
        sessionIndexNext = 1;
        initKeyChars();
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.getOffsetBefore("", 0);
        AudioTrack.getMaxVolume();
        KeyEvent.keyCodeFromString("");
        // Leaves sessionIndexNext at (0 + 19) mod 128 = 19 after class initialization.
        int counter = sessionIndex + 19;
        sessionIndexNext = counter % 128;
        int parity = counter % 2;
    }

    /** Builds a string of {@code length * 2 + 1} bytes by summing running offsets from {@link #keyBytes}. */
    private static String decodeBytes(byte length, byte base, int offset) {
        // current begins at base + 98 and becomes the first output byte.
        int current = base + 98;
        // position is advanced before each read, so the first offset added comes from keyBytes[4 -
        // offset * 4].
        int position = 3 - offset * 4;
        byte[] source = keyBytes;
        // For example, a length of 2 gives 2 * 2 + 1 = 5 output bytes.
        int size = length * 2 + 1;
        byte[] result = new byte[size];
        int index;
        // Only when source is null is current raised by size before the first byte.
        if (source == null) {
            current += size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) current;
            // Returns after size bytes; the hibyte constructor with 0 maps each byte to a char
            // from 0 to 255.
            if (nextIndex == size) {
                return new String(result, 0);
            }
            position++;
            current += source[position];
            index = nextIndex;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
