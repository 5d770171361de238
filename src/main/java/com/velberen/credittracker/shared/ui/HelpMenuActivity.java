/*
 * Builds the help screen: a list of FAQ topics followed by support, web page and external-link
 * entries, where a tap opens FAQActivity, SendMessageActivity, WebViewActivity or an outside link,
 * and an OK result from the send-message screen shows a confirmation dialog. restoreState inflates
 * the layout, fills menuItems through dispatch and addMenuEntries, then passes the list from
 * buildMenuEntries to HelpMenuAdapter with this activity as click listener. menuItems is shared by
 * list building and click routing, so it must be filled before buildMenuEntries runs. Several
 * labels, intent keys and the link text are rebuilt at run time by decodeString from keyChars and
 * seedValue. The static flowStateA and flowStateB counters are advanced by most methods.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ActivityBaseSettingsBinding;
import com.velberen.credittracker.faq.ui.FAQActivity;
import com.velberen.credittracker.shared.data.adapter.HelpMenuAdapter;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import o.CallDispatcher;
import o.MediaBrowserCompat;

public class HelpMenuActivity extends Hilt_HelpMenuActivity implements HelpMenuAdapter.HelpMenuClickedListener {

    /**
     * Source table for decodeString, read at index accStart + position, so every caller's accStart
     * + length must stay inside it; assigned by initTables.
     */
    private static char[] keyChars;

    /**
     * Passed as the seed argument to the second reflected step for every character that
     * decodeString produces.
     */
    private static long seedValue;

    /**
     * Byte table that decodeBytes subtracts from its running value; the shown callers return
     * before reading it.
     */
    private static final byte[] encodedData = {};

    /**
     * Only its low three bits are used: 113 & 7 = 1, which gives decodeString the bytes 1 and -1
     * for decodeBytes.
     */
    private static final int decodeMask;

    /**
     * Touched only inside decodeString: each step adds a constant to one counter and stores the
     * sum mod 128 in the other, and the parity of that sum picks a branch.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;

    /**
     * Same add-and-mod-128 pattern as the decode counters, shared by the static block, the
     * instance methods and addMenuEntries; for example, from flowStateA = 1 the static block
     * computes 1 + 103 = 104 and stores 104 in flowStateB.
     */
    private static int flowStateB;
    private static int flowStateA;

    /**
     * Decoded once in the static initializer and used as the log tag when onHelpItemClicked gets
     * an unrecognised label.
     */
    private static String versionTag;

    /**
     * Set in restoreState from the binding's recyclerView and given its layout manager and adapter
     * there.
     */
    private RecyclerView menuList;

    @Inject
    AnalyticsRepository analyticsRepository;

    /**
     * Maps each FAQ topic title to the analytics string resource logged when it is tapped;
     * LinkedHashMap keeps insertion order, so topics appear in the order addMenuEntries puts them,
     * and a repeated title would keep its first position but take the later id.
     */
    private LinkedHashMap<String, Integer> menuItems = new LinkedHashMap<>();

    static {
        // The counters and tables have to be set before decodeString runs, because it reads
        // keyChars and seedValue.
        decodeMask = 113;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowStateB = 0;
        flowStateA = 1;
        initTables();
        // KeyEvent.getMaxKeyCode() >> 16 is 0 while the key-code maximum is below 65536,
        // View.resolveSize(0, 0) returns 0 under an unspecified measure spec, and
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so this call gets start 0, length 16 and
        // delta 40738.
        int i = KeyEvent.getMaxKeyCode() >> 16;
        int i1 = View.resolveSize(0, 0) + 16;
        char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 40738);
        Object[] os = new Object[1];
        decodeString(i, i1, c, os);
        // intern makes equal decoded strings share one instance, as every decodeString caller in
        // this class does.
        versionTag = ((String) os[0]).intern();
        android.os.Process.myTid();
        Gravity.getAbsoluteGravity(0, 0);
        PointF.length(0.0F, 0.0F);
        Color.blue(0);
        TextUtils.indexOf("", '0', 0);
        SystemClock.elapsedRealtime();
        // The parity of the sum decides whether class initialisation completes.
        int i2 = flowStateA + 103;
        flowStateB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Ignores its three int arguments and forwards to addMenuEntries, so args[0] must be a
     * HelpMenuActivity or the cast there throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return addMenuEntries(args);
    }

    public HelpMenuActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * Steps run in a fixed order: the content view is set before the compose, inset and recycler
     * views are taken from the binding, and menuItems is filled before buildMenuEntries reads its
     * keys. Any throwable, including reflective ones, leaves through sneakyThrow unwrapped.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        try {
            int i3 = 2 % 2;
            super.restoreState(savedInstanceState);
            // Draws behind transparent status and navigation bars; the top and bottom inset views
            // are then handed to Utils.dispatch.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            ActivityBaseSettingsBinding inflate = ActivityBaseSettingsBinding.inflate(getLayoutInflater());
            setContentView(inflate.getRoot());
            setComposeView(inflate.composeView);
            this.menuList = inflate.recyclerView;
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            setScreenTitle(getString(R.string.help_menu_title));
            // The fourth argument comes from the application reached through the hidden
            // ActivityThread.currentApplication call; substring(11, 14) always has length 3,
            // giving 574266903, and it throws if that resource string is shorter than 14
            // characters. dispatch ignores the value.
            dispatch(new Object[]{this}, -1400311921, 1400311921,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019747).substring(11, 14)
                    .length() + 574266900);
            // Vertical list, one row per entry from buildMenuEntries.
            this.menuList.setLayoutManager(new LinearLayoutManager(this));
            // Passing this as listener routes each row tap back to onHelpItemClicked with the
            // row's label.
            this.menuList.setAdapter(new HelpMenuAdapter(buildMenuEntries(), this));
            int i4 = flowStateB + 67;
            flowStateA = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 94 / 0;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable instead of wrapping it, so checked reflection
            // exceptions reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs the viewed event on every resume, including each return from a screen started here.
     */
    @Override
    public final void onResume() {
        int i2 = 2 % 2;
        int i4 = flowStateA + 85;
        flowStateB = i4 % 128;
        int i5 = i4 % 2;
        super.onResume();
        AnalyticsWrapper.trackEventResource(R.string.analytics_help_menu_viewed);
        int i6 = flowStateA + 33;
        flowStateB = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Always returns true; what the base class does with it lies outside this class.
     */
    @Override
    public final boolean isUpdateRequired() {
        int i2 = 2 % 2;
        int i3 = flowStateA + 5;
        flowStateB = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * The request code to match depends on the parity of flowStateB + 73: an odd sum compares with
     * 1000, the code onHelpItemClicked uses for SendMessageActivity, and an even sum compares with
     * 7034. Any other code returns after the base-class call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i5 = 2 % 2;
        int i6 = flowStateB + 73;
        flowStateA = i6 % 128;
        if ((i6 % 2 != 0 ? '@' : (char) 19) != '@') {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != 7034) {
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != 1000) {
                return;
            }
        }
        // -1 is Activity.RESULT_OK; cancelled or failed sends show nothing.
        if (resultCode == -1) {
            AnalyticsWrapper.trackEventResource(R.string.analytics_message_sent);
            Object[] args = new Object[3];
            // The builder, the OK button text id and a null third element are passed through
            // CreditWiseDialogBuilder.dispatch, whose return value is cast back to the builder
            // before create and show.
            args[0] = new CreditWiseDialogBuilder(this)
                    .setMessageText(getString(R.string.message_sent_dialog_message));
            int buttonText = R.string.dialog_ok;
            args[1] = buttonText;
            args[2] = null;
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, buttonText))
                    .create().show();
            int i8 = flowStateA + 41;
            flowStateB = i8 % 128;
            int i9 = i8 % 2;
        }
    }

    /**
     * Returns rows in a fixed order: a decoded prefix plus the header entry, every menuItems key
     * in insertion order, one decoded string, a decoded prefix plus the support entry, then the
     * web-page and external-link labels.
     */
    private List<String> buildMenuEntries() {
        try {
            int i5 = 2 % 2;
            List<String> arrayList = new ArrayList<>();
            // With a key-code maximum below 65536 start is 16; length and delta follow
            // targetSdkVersion, for example target 34 gives length 7 and delta 56740.
            int start = (KeyEvent.getMaxKeyCode() >> 16) + 16;
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 27;
            char delta = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 56706);
            Object[] out = new Object[1];
            decodeString(start, length, delta, out);
            String prefix = ((String) out[0]).intern();
            arrayList.add(new StringBuilder(prefix).append(getString(R.string.help_menu_header_entry)).toString());
            // Keys are the FAQ titles, so the list shows exactly the topics addMenuEntries added,
            // and none if it never ran.
            Iterator<String> it = this.menuItems.keySet().iterator();
            int i6 = flowStateA + 47;
            flowStateB = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 5 % 2;
            }
            while (it.hasNext()) {
                int i8 = flowStateA + 123;
                flowStateB = i8 % 128;
                if (i8 % 2 != 0) {
                    arrayList.add(it.next());
                    throw null;
                }
                arrayList.add(it.next());
            }
            int start1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 11;
            // The drawing-cache size shifted right by 24 is 0 for any size below 16 MiB, which
            // leaves length 7.
            int length1 = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char delta1 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020989).substring(2, 3)
                    .codePointAt(0) + 15664);
            Object[] out1 = new Object[1];
            decodeString(start1, length1, delta1, out1);
            arrayList.add(((String) out1[0]).intern());
            // substring(1, 2) always has length 1, so start2 is 16.
            int start2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019218).substring(1, 2)
                    .length() + 15;
            // TextUtils.indexOf on an empty string returns -1, so length2 is 8;
            // AudioTrack.getMinVolume() is 0.0, so its sign is 0 and delta2 is 56741.
            int length2 = TextUtils.indexOf("", '0', 0, 0) + 9;
            float minVolume = AudioTrack.getMinVolume();
            char delta2 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 56741);
            Object[] out2 = new Object[1];
            decodeString(start2, length2, delta2, out2);
            String prefix1 = ((String) out2[0]).intern();
            arrayList.add(new StringBuilder(prefix1).append(getString(R.string.help_menu_support_entry)).toString());
            // These last two labels must equal the strings onHelpItemClicked compares with,
            // because taps are routed by label equality.
            arrayList.add(getString(R.string.help_menu_web_page));
            arrayList.add(getString(R.string.help_menu_external_link));
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the key table into out[0].
    private static void decodeString(int accStart, int length, char delta, Object[] out) {
        // Works in two passes over CallDispatcher.index: the first turns each key character into a
        // long through two reflected static methods, the second narrows each long to a char.
        try {
            int i1 = 2 % 2;
            // The loops never increment index themselves; they rely on the reflected call that
            // receives the dispatcher twice to move it forward.
            CallDispatcher dispatcher = new CallDispatcher();
            long[] values = new long[length];
            dispatcher.index = 0;
            while (dispatcher.index < length) {
                int i7 = decodeCounterB + 41;
                decodeCounterA = i7 % 128;
                int i8 = i7 % 2;
                int position = dispatcher.index;
                // Reading past the end of keyChars throws ArrayIndexOutOfBoundsException, which
                // reaches the caller through sneakyThrow.
                char keyChar = keyChars[accStart + position];
                long mixed;
                try {
                    Object[] args = {(int) keyChar};
                    // The Method is first looked up by a fixed id; only when that returns null is
                    // it resolved through the longer overload with computed arguments.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        // lastIndexOf on an empty string returns -1, so first is 30; thread CPU
                        // time is never below -1, so second is 771; the minimum volume 0.0 gives
                        // third 38418.
                        int first = 29 - TextUtils.lastIndexOf("", '0');
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int second = 772 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        float minVolume = AudioTrack.getMinVolume();
                        char third = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38418);
                        // Passes 0, -1 and 0 to decodeBytes as offset, length and tableOffset.
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                decodeBytes(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                    }
                    // The target is static, so the receiver is null, and the boxed Long result is
                    // unboxed into mixed.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause shows the caller the original exception.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The second step combines the first result with the character's position,
                // seedValue and delta, so the same key characters produce different output at
                // different positions or with a different delta.
                long positionLong = position;
                long seed = seedValue;
                long result;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) delta;
                    args[2] = seed;
                    args[1] = positionLong;
                    args[0] = mixed;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        // With a tap timeout below 65536 ms and a key-code maximum below 65536,
                        // the arguments are 32, 192 and 65160.
                        method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getTapTimeout() >> 16) + 32,
                                Color.blue(0) + 192, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 65160), 1658801404,
                                false, "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    result = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                values[position] = result;
                try {
                    Object[] args = {dispatcher, dispatcher};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int first = 16 - android.os.Process.getGidForName("");
                        int second = 2183 - TextUtils.indexOf("", "", 0, 0);
                        char third = (char) (32849 - (KeyEvent.getMaxKeyCode() >> 16));
                        // 113 & 7 = 1, so offset 1, length -1 and tableOffset 0 go to decodeBytes.
                        byte b = (byte) (decodeMask & 7);
                        byte b1 = (byte) -b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                decodeBytes(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i9 = decodeCounterA + 85;
                decodeCounterB = i9 % 128;
                int i10 = i9 % 2;
            }
            char[] chars = new char[length];
            // index is reset to 0 so the second pass starts from the first stored value.
            dispatcher.index = 0;
            while (dispatcher.index < length) {
                int i11 = decodeCounterB + 111;
                decodeCounterA = i11 % 128;
                Throwable failure;
                failed: {
                    if (i11 % 2 != 0) {
                        chars[dispatcher.index] = (char) (int) values[dispatcher.index];
                        try {
                            Object[] args = {dispatcher, dispatcher};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16;
                                int second = 2183 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char third = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 32849);
                                byte b = (byte) (decodeMask & 7);
                                byte b1 = (byte) -b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                        decodeBytes(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            failure = th2;
                            break failed;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The double cast keeps only the low 16 bits of each long as the character.
                    chars[dispatcher.index] = (char) (int) values[dispatcher.index];
                    try {
                        Object[] args = {dispatcher, dispatcher};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            // Packed position 0 is a group position, so getPackedPositionChild
                            // returns -1 and first is 17, the same value the maxVolume-based
                            // branch gets from a maximum volume of 1.0.
                            int first = ExpandableListView.getPackedPositionChild(0L) + 18;
                            int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2183;
                            char third = (char) (TextUtils.indexOf("", "") + 32849);
                            byte b = (byte) (decodeMask & 7);
                            byte b1 = (byte) -b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                    decodeBytes(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the failure handling below when the advancing call succeeds.
                        continue;
                    } catch (Throwable th3) {
                        failure = th3;
                    }
                }
                // Reached only when the advancing call threw; as in the first pass, the wrapped
                // cause is rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Callers read the result from out[0], so the array must have at least one element.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds the seven FAQ topics, keyed by their localised titles, with their analytics ids; a
     * second run puts the same keys again without changing their order.
     */
    private static Object addMenuEntries(Object[] args) {
        HelpMenuActivity activity = (HelpMenuActivity) args[0];
        int i6 = 2 % 2;
        int i7 = flowStateA + 89;
        flowStateB = i7 % 128;
        int i8 = i7 % 2;
        // The order of these puts is the order the topics appear in the list.
        activity.menuItems.put(activity.getString(R.string.faq_topic_1), Integer.valueOf(R.string.analytics_faq_topic_1));
        activity.menuItems.put(activity.getString(R.string.faq_topic_2), Integer.valueOf(R.string.analytics_faq_topic_2));
        activity.menuItems.put(activity.getString(R.string.faq_topic_3), Integer.valueOf(R.string.analytics_faq_topic_3));
        activity.menuItems.put(activity.getString(R.string.faq_topic_4), Integer.valueOf(R.string.analytics_faq_topic_4));
        activity.menuItems.put(activity.getString(R.string.faq_topic_5), Integer.valueOf(R.string.analytics_faq_topic_5));
        activity.menuItems.put(activity.getString(R.string.faq_topic_6), Integer.valueOf(R.string.analytics_faq_topic_6));
        activity.menuItems.put(activity.getString(R.string.faq_topic_7), Integer.valueOf(R.string.analytics_faq_topic_7));
        int i9 = flowStateB + 33;
        flowStateA = i9 % 128;
        if (i9 % 2 != 0) {
            return null;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Routes by the tapped label: a menuItems key opens FAQActivity, the send-message label opens
     * SendMessageActivity for a result, the web-page label opens WebViewActivity, the
     * external-link label opens a decoded link, and any other label is only logged.
     */
    @Override
    public final void onHelpItemClicked(String itemName) {
        try {
            int getPackedPositionForChild = 2 % 2;
            if (this.menuItems.containsKey(itemName)) {
                // Integer.valueOf never returns null, so the null check only matters if some other
                // code stores a null value.
                Integer moduleName = this.menuItems.get(itemName);
                if (moduleName != null) {
                    int i5 = flowStateA + 57;
                    flowStateB = i5 % 128;
                    if (!(i5 % 2 != 0)) {
                        // Both branches log the topic's analytics id with an empty extra-parameter
                        // array.
                        AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(moduleName.intValue()), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, moduleName.intValue());
                    } else {
                        AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(moduleName.intValue()), new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, moduleName.intValue());
                    }
                }
                // The tapped title goes into the intent under a decoded key, so FAQActivity has to
                // read the extra under the same key.
                Intent intent = new Intent(this, FAQActivity.class);
                // Color.green(0) is 0, so start is 31.
                int start = Color.green(0) + 31;
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 19;
                char delta = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020292)
                        .substring(45, 46).codePointAt(0) + 58968);
                Object[] out = new Object[1];
                decodeString(start, length, delta, out);
                intent.putExtra(((String) out[0]).intern(), itemName);
                startActivity(intent);
            } else if (getString(R.string.help_menu_send_message).equals(itemName)) {
                // 1000 is the request code onActivityResult matches on the odd-parity path.
                startActivityForResult(SendMessageActivity.createIntent(this), 1000);
                int i7 = flowStateB + 61;
                flowStateA = i7 % 128;
                int i8 = i7 % 2;
            } else if (getString(R.string.help_menu_web_page).equals(itemName)) {
                Intent intent2 = new Intent(this, WebViewActivity.class);
                int start = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018833)
                        .substring(6, 7).length() + 46;
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
                char delta = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019387)
                        .substring(9, 11).length() + 63223);
                Object[] out = new Object[1];
                decodeString(start, length, delta, out);
                // The int 1 goes under a decoded key for WebViewActivity to read.
                intent2.putExtra(((String) out[0]).intern(), 1);
                startActivity(intent2);
            } else if (getString(R.string.help_menu_external_link).equals(itemName)) {
                String language = LocaleHelper.getCurrentLocale().getLanguage();
                // start is the third character of the package name minus 52, so renaming the
                // package changes which key characters are decoded.
                int start = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 52;
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020926)
                        .substring(54, 57).length() - 1;
                char delta = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 54625);
                Object[] out = new Object[1];
                decodeString(start, length, delta, out);
                language.equals(((String) out[0]).intern());
                int start1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132019156)
                        .substring(0, 2).length() + 57;
                int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017274)
                        .substring(3, 5).codePointAt(1) - 79;
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis is positive once the device has run for any time, so the sign adds
                // 1 and delta1 is 22314.
                char delta1 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22313);
                Object[] out1 = new Object[1];
                decodeString(start1, length1, delta1, out1);
                // Utils.openLink receives the decoded text, taken here as the link to open.
                Utils.openLink(this, ((String) out1[0]).intern());
            } else {
                // Labels that are neither menuItems keys nor one of the three compared labels,
                // such as the header row, end here.
                String tag = versionTag;
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so start is 94; the touch slop shifted right by 8
                // gives the delta.
                int start = 94 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(18) - 48;
                char delta = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] out = new Object[1];
                decodeString(start, length, delta, out);
                // Logged at error level through the instrumented logger, with versionTag as the
                // tag.
                LogInstrumentation.e(tag, ((String) out[0]).intern());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer before the first decodeString call; calling it again
     * resets keyChars and seedValue to the same values.
     */
    static void initTables() {
        keyChars = new char[]{};
        seedValue = 138525901028851539L;
    }

    /**
     * Makes the same dispatch call as restoreState, so it fills menuItems the same way.
     */
    private void populateMenuItems() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, -1400311921, 1400311921,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019747).substring(11, 14)
                .length() + 574266900);
    }

    /**
     * Builds a buffer of 1 - 2 * tableOffset bytes and fills it from a running value that
     * subtracts encodedData bytes starting at length + 5; every shown caller passes tableOffset 0,
     * so the buffer holds one byte and the loop returns after storing the first value, before
     * reading encodedData. The String(byte[], int) constructor with high byte 0 turns each byte
     * into one char.
     */
    private static String decodeBytes(byte offset, short length, int tableOffset) {
        byte[] bArr = encodedData;
        int doubled = tableOffset * 2;
        int cursor = length + 4;
        int current = 117 - offset * 52;
        byte[] bArr2 = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (bArr == null) {
            current = last + -cursor;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            cursor++;
            bArr2[position] = (byte) current;
            int next = position + 1;
            if (position == last) {
                return new String(bArr2, 0);
            }
            current += -bArr[cursor];
            position = next;
        }
    }

    /**
     * The unchecked cast is erased, so the throwable itself is thrown whether checked or not; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...) so the compiler
     * sees the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
