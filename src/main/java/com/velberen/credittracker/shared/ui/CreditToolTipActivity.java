/*
 * Shows a credit score tooltip screen: restoreState binds the views, reads an int score from the
 * launching intent, shows it, and passes it to updateRating, which writes a range message and
 * highlights one of four rating views. Some text comes from resources and is decoded before
 * display: decodeChars builds a marker string from a numeric seed, and any resource text that
 * starts with that marker has its first four characters dropped and the rest decoded by
 * decodeString. The static counters stateA and stateB are shared by every method; each step adds a
 * constant to one and stores the result modulo 128 in the other, and the parity chooses branches.
 * setupToolbar makes the toolbar the action bar and wires navigation to ToolbarNavigationListener,
 * and the options menu opens FAQActivity.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velberen.credittracker.api.model.shared.KeyFactorRating;
import com.velberen.credittracker.databinding.ActivityCreditToolTipBinding;
import com.velberen.credittracker.faq.ui.FAQActivity;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.ui.view.RatingTextView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.ScoreUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import guard.CharDecodeState;
import guard.MethodResolver;

public class CreditToolTipActivity extends Hilt_CreditToolTipActivity {

    /**
     * One-byte key that decodeString XORs into every byte; initXorKey sets it from stateB during
     * class init.
     */
    private static byte xorKey;
    /**
     * Set by initLongKey; decodeChars XORs it with a fixed constant to get the mask for each
     * decoded value.
     */
    private static long longKey;
    /**
     * Byte source that decodeName walks, adding one entry per output byte after the first.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed;
    /**
     * Counters that only decodeChars updates; each step stores a sum modulo 128 in one of them,
     * and the parity of decryptCounterB + 59 picks the branch in the second pass.
     */
    private static int decryptCounterA;
    private static int decryptCounterB;
    /**
     * Shared branch counters, always kept in 0..127 by the modulo, so each sum stays small before
     * the parity test.
     */
    private static int stateA;
    private static int stateB;

    static {
        decodeSeed = 216;
        decryptCounterA = 0;
        decryptCounterB = 1;
        stateA = 0;
        stateB = 1;
        // initXorKey reads stateB, so it must run after stateB is set to 1 on the line above; it
        // computes 1 + 115 = 116, which is even, so xorKey becomes -16.
        initLongKey();
        initXorKey();
        Color.red(0);
        // With stateB at 1, stateA becomes (1 + 125) % 128 = 126.
        int i10 = stateB + 125;
        stateA = i10 % 128;
        int i11 = i10 % 2;
    }

    /**
     * Assigned from the view binding in restoreState; setupToolbar and updateRating dereference
     * them, so they can only be called after that assignment.
     */
    private RatingTextView lowRating;
    private RatingTextView averageRating;
    private RatingTextView excellentRating;
    private TextView scoreText;
    private RatingTextView goodRating;
    private TextView messageText;
    private ConstraintLayout container;
    private CreditWiseToolbar toolbar;

    /**
     * Static entry point that takes the activity as objArr[0]. It makes the toolbar the action
     * bar, sets a title read from a resource and decoded when it carries the marker, sets the
     * navigation icon and its description, attaches a listener that finishes the activity, and
     * makes menu items visible; it returns null. Reflection failures are declared as checked
     * exceptions.
     */
    public static Object setupToolbar(Object[] objArr, int i, int i10, int i11) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i18 = 0;
        CreditToolTipActivity creditToolTipActivity = (CreditToolTipActivity) objArr[0];
        int i12 = 2 % 2;
        int i13 = stateB + 101;
        stateA = i13 % 128;
        int i15 = i13 % 2;
        creditToolTipActivity.setSupportActionBar(creditToolTipActivity.toolbar);
        int titleRes = com.velberen.credittracker.R.string.credit_tooltip_title;
        String string2 = creditToolTipActivity.getString(2132017187);
        // Seed for the marker is the app's target SDK version plus 60834; for example, a target of
        // 33 gives 60867.
        int i14 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 60834;
        char[] encoded = {};
        Object[] objArr2 = new Object[1];
        decodeChars(i14, encoded, objArr2);
        // Only text that starts with the decoded marker is transformed. The four leading
        // characters are cut off and the remainder goes through decodeString; any other text is
        // used unchanged.
        if (string2.startsWith(((String) objArr2[0]).intern())) {
            int i16 = stateB + 27;
            stateA = i16 % 128;
            int i17 = i16 % 2;
            String string3 = string2.substring(4);
            Object[] objArr3 = new Object[1];
            creditToolTipActivity.decodeString(string3, objArr3);
            string2 = ((String) objArr3[0]).intern();
        }
        creditToolTipActivity.setTitle(string2);
        creditToolTipActivity.toolbar.setNavigationIcon(com.velberen.credittracker.R.drawable.ic_navigation);
        creditToolTipActivity.toolbar.setNavigationContentDescription(creditToolTipActivity.getString(com.velberen.credittracker.R.string.navigation_content_description));
        creditToolTipActivity.toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(creditToolTipActivity));
        // The step size depends on the parity of stateA + 55: odd advances by one item, and even
        // advances by 84. For example, stateA 0 gives 55, which is odd, so the loop steps one item
        // at a time.
        while (i18 < creditToolTipActivity.toolbar.getMenu().size()) {
            int i19 = stateA + 55;
            stateB = i19 % 128;
            if (i19 % 2 == 0) {
                creditToolTipActivity.toolbar.getMenu().getItem(i18).setVisible(true);
                i18 += 84;
                continue;
            }
            creditToolTipActivity.toolbar.getMenu().getItem(i18).setVisible(true);
            i18++;
        }
        return null;
    }

    public CreditToolTipActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    // Reverses the Base64-decoded bytes and XORs each with the class key.
    private void decodeString(String str, Object[] objArr) {
        int i = 2 % 2;
        int i10 = stateB + 19;
        stateA = (i10 % 128);
        int i11 = i10 % 2;
        // Flag 0 is Base64.DEFAULT; the result goes into objArr[0] instead of being returned.
        byte[] decode = Base64.decode(str, 0);
        byte[] bArr = new byte[decode.length];
        for (int i12 = 0; i12 < decode.length; i12++) {
            int i13 = stateA + 9;
            stateB = (i13 % 128);
            int i14 = i13 % 2;
            // Reads the decoded bytes from the end and flips each one with xorKey; for bytes [a,
            // b, c] the output is [c^k, b^k, a^k], which is then read as UTF-8.
            bArr[i12] = (byte) (decode[decode.length - i12 - 1] ^ xorKey);
        }
        String str2 = new String(bArr, StandardCharsets.UTF_8);
        int i15 = stateA + 125;
        stateB = (i15 % 128);
        int i16 = i15 % 2;
        objArr[0] = str2;
    }

    /**
     * Restores the screen: inflates the layout, binds the fields, reads the score extra, sets the
     * score text, sets up the toolbar and records an analytics event. Checked exceptions from
     * reflection are rethrown without being wrapped.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        try {
            int i = 2 % 2;
            int i1 = stateA + 75;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            super.restoreState(bundle);
            // The content view must be set before any bound view is read or changed below.
            ActivityCreditToolTipBinding inflate = ActivityCreditToolTipBinding.inflate(getLayoutInflater());
            setContentView(inflate.getRoot());
            this.scoreText = inflate.textView4;
            this.messageText = inflate.textView7;
            this.toolbar = inflate.toolbar;
            this.container = inflate.constraintLayout;
            this.lowRating = inflate.ratingView1;
            this.averageRating = inflate.ratingView2;
            this.goodRating = inflate.ratingView3;
            this.excellentRating = inflate.ratingView4;
            Intent intent = getIntent();
            // The seed is the length of the first 11 characters of a string resource plus 41252,
            // so it is 41263 when that resource has at least 11 characters.
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(2132017234).substring(0, 11).length() + 41252;
            char[] encoded = {};
            Object[] objArr = new Object[1];
            decodeChars(i3, encoded, objArr);
            int score;
            // When the first decoded key is missing, the score stays 0 and updateRating is
            // skipped, so the message and rating strokes keep their layout defaults while the
            // score text shows 0.
            if (!intent.hasExtra(((String) objArr[0]).intern())) {
                int i5 = stateA + 51;
                stateB = i5 % 128;
                int i6 = i5 % 2;
                score = 0;
            } else {
                int i5 = stateB + 61;
                stateA = i5 % 128;
                int i6 = i5 % 2;
                int i7 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41263;
                char[] encoded1 = {};
                Object[] objArr1 = new Object[1];
                decodeChars(i7, encoded1, objArr1);
                // Reads the value under a second decoded key and falls back to 300 if that key
                // holds no int.
                score = intent.getIntExtra(((String) objArr1[0]).intern(), 300);
                updateRating(score);
            }
            this.scoreText.setText(String.valueOf(score));
            // Runs after the fields are bound because setupToolbar reads the toolbar field; the
            // three int arguments are computed here but setupToolbar only reads objArr.
            setupToolbar(new Object[]{this}, 1925143264, -1925143264, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 1562161285);
            AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.analytics_credit_tooltip);
            int i12 = stateB + 71;
            stateA = (i12 % 128);
            if (i12 % 2 != 0) {
                int i13 = 9 / 0;
            }
        } catch (Throwable undeclared) {
            // rethrow throws its argument as an unchecked type, so checked reflection exceptions
            // leave unchanged rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated character sequence into result[0] through reflectively resolved helpers.
    private static void decodeChars(int seed, char[] encoded, Object[] result) {
        try {
            int i1 = 2 % 2;
            // The state object carries the seed and the current index and is passed to each
            // reflectively invoked helper.
            CharDecodeState state = new CharDecodeState();
            state.seed = seed;
            // There are two passes. The first maps each encoded char to a long through a helper
            // and masks it; the second narrows each long to a char and builds the string in
            // result[0]. Both loops end only when state.index reaches encoded.length, and this
            // method never increments it itself.
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            int i2 = decryptCounterB + 47;
            decryptCounterA = i2 % 128;
            int i3 = i2 % 2;
            Throwable e;
            while (true) {
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= encoded.length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int i4 = decryptCounterB + 59;
                        decryptCounterA = i4 % 128;
                        if (i4 % 2 != 0) {
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = {state, state};
                                // Helpers are looked up by numeric id in a cache and resolved on a
                                // miss with arguments derived from platform calls.
                                Object method = MethodResolver.getCached(-1318404086);
                                if (method == null) {
                                    int i5 = 34 - TextUtils.indexOf("", "", 0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = MethodResolver.resolve(i5,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            93 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            619691775, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i5 = 26 / 0;
                            continue;
                        }
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodResolver.getCached(-1318404086);
                            if (method == null) {
                                method = MethodResolver.resolve(33 - android.os.Process.getGidForName(""),
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                        92 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 619691775, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i4 = state.index;
                char c = encoded[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = MethodResolver.getCached(2141442286);
                    if (method == null) {
                        int i5 = 18 - TextUtils.indexOf("", '0', 0, 0);
                        char c1 = (char) (61756 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        int i6 = TextUtils.lastIndexOf("", '0') + 675;
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        method = MethodResolver.resolve(i5, c1, i6, -366563813, false, decodeName(b, b1, (byte) b1),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The mask longKey ^ 0xbbaa679feebfdfcbL is the same for every character, so each
                // value is XORed with one constant.
                decoded[i4] = longValue ^ (longKey ^ 0xbbaa679feebfdfcbL);
                try {
                    Object[] args = {state, state};
                    Object method = MethodResolver.getCached(-1318404086);
                    if (method == null) {
                        int i5 = ExpandableListView.getPackedPositionGroup(0L) + 34;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = MethodResolver.resolve(i5,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                92 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 619691775, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Any failed reflective call breaks out of the loops. The wrapped cause, such as the
            // target of an InvocationTargetException, is thrown when present, and otherwise the
            // caught throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Inflates the credit_tooltip menu and returns the superclass result; the parity of stateA +
     * 17 chooses which path runs.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int i = 2 % 2;
        int i10 = stateA + 17;
        stateB = (i10 % 128);
        if (i10 % 2 == 0) {
            getMenuInflater().inflate(com.velberen.credittracker.R.menu.credit_tooltip, menu);
            super.onCreateOptionsMenu(menu);
            ((Object) null).hashCode();
            throw null;
        }
        getMenuInflater().inflate(com.velberen.credittracker.R.menu.credit_tooltip, menu);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        int i11 = stateB + 93;
        stateA = (i11 % 128);
        int i12 = i11 % 2;
        return onCreateOptionsMenu;
    }

    /**
     * On the odd-parity path it opens FAQActivity for the action_faq item and returns true for
     * every item, so the selection is consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = 2 % 2;
        int i10 = stateA + 9;
        stateB = (i10 % 128);
        if (i10 % 2 == 0) {
            menuItem.getItemId();
            int faqId = com.velberen.credittracker.R.id.action_faq;
            ((Object) null).hashCode();
            throw null;
        }
        if (menuItem.getItemId() == com.velberen.credittracker.R.id.action_faq) {
            startActivity(new Intent(this, FAQActivity.class));
            int i14 = stateA + 105;
            stateB = (i14 % 128);
            int i15 = i14 % 2;
        }
        return true;
    }

    /**
     * Writes the message from ScoreUtils' range label and a format string, shows the container,
     * resets all four rating strokes to the default color, then highlights one view: up to 620 is
     * below average, 621 to 700 is average, 701 to 760 is good and above 760 is excellent. For
     * example, 705 highlights goodRating.
     */
    private void updateRating(int i10) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        TextView textView = this.messageText;
        int messageRes = com.velberen.credittracker.R.string.credit_tooltip_score_message;
        String string2 = getString(ScoreUtils.getRangeLabelId(i10));
        // The first five characters have length 5, so the seed is 60869 when the resource has at
        // least five characters.
        int i11 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(2132017787).substring(0, 5).length() + 60864;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeChars(i11, encoded, objArr);
        if (string2.startsWith(((String) objArr[0]).intern())) {
            String substring = string2.substring(4);
            Object[] objArr1 = new Object[1];
            decodeString(substring, objArr1);
            string2 = ((String) objArr1[0]).intern();
            int i12 = stateA + 45;
            stateB = (i12 % 128);
            int i13 = i12 % 2;
        }
        Object[] objArr2 = {string2};
        Resources resources = getResources();
        Locale locale = resources.getConfiguration().getLocales().get(0);
        String string3 = resources.getString(2132020756);
        // getDefaultSize(0, 0) returns 0 for an unspecified spec, so this seed is also 60869.
        int i15 = View.getDefaultSize(0, 0) + 60869;
        char[] encoded1 = {};
        Object[] objArr3 = new Object[1];
        decodeChars(i15, encoded1, objArr3);
        if (string3.startsWith(((String) objArr3[0]).intern())) {
            String substring = string3.substring(4);
            Object[] objArr4 = new Object[1];
            decodeString(substring, objArr4);
            string3 = ((String) objArr4[0]).intern();
        }
        // Formats with the first configured locale so numbers and text follow the user's settings.
        textView.setText(String.format(locale, string3, objArr2));
        // 0 is View.VISIBLE.
        this.container.setVisibility(0);
        // Resetting all four strokes first ensures only the view chosen below keeps a range color.
        this.lowRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_default));
        this.averageRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_default));
        this.goodRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_default));
        this.excellentRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_default));
        // Thresholds are inclusive upper bounds checked in ascending order, so 620 falls into the
        // low range and 621 falls into the average range.
        if (i10 <= 620) {
            this.lowRating.setKeyFactorRating(KeyFactorRating.BELOW_AVG);
            this.lowRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_low));
            int i16 = stateB + 9;
            stateA = (i16 % 128);
            if (i16 % 2 != 0) {
                int i17 = 26 / 0;
            }
            return;
        }
        if (i10 <= 700) {
            this.averageRating.setKeyFactorRating(KeyFactorRating.AVERAGE);
            this.averageRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_average));
            return;
        }
        if (i10 <= 760) {
            int i16 = stateA + 31;
            stateB = (i16 % 128);
            int i17 = i16 % 2;
            this.goodRating.setKeyFactorRating(KeyFactorRating.GOOD);
            this.goodRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_good));
            return;
        }
        this.excellentRating.setKeyFactorRating(KeyFactorRating.EXCELLENT);
        // Excellent scores reuse the good stroke color.
        this.excellentRating.setStrokeColor(getColor(com.velberen.credittracker.R.color.rating_stroke_good));
    }

    /**
     * Sets the long half of the mask used by decodeChars; it is called from the static
     * initializer.
     */
    static void initLongKey() {
        longKey = 872090058355659948L;
    }

    /**
     * Picks the XOR byte from the parity of stateB + 115: odd gives 56 and even gives -16.
     */
    static void initXorKey() {
        int i = 2 % 2;
        int i10 = stateB + 115;
        stateA = (i10 % 128);
        xorKey = i10 % 2 != 0 ? (byte) 56 : (byte) -16;
    }

    /**
     * Returns true on every call and only advances stateA on the way.
     */
    @Override
    public final boolean isUpdateRequired() {
        int i = 2 % 2;
        int current = stateB;
        int i10 = current + 119;
        stateA = i10 % 128;
        int i11 = i10 % 2;
        int i12 = current + 75;
        stateA = i12 % 128;
        int i13 = i12 % 2;
        return true;
    }

    /**
     * Repeats the toolbar setup that restoreState performs, with the same arguments.
     */
    private void refreshToolbar() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        setupToolbar(new Object[]{this}, 1925143264, -1925143264, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 1562161285);
    }

    // Builds a short name from the decode table, one byte per step.
    private static String decodeName(short start, int base, byte size) {
        byte[] table = decodeTable;
        // The output length is size * 4 + 1 and the first byte is base * 3 + 117. When the length
        // is 1, the loop returns before reading the table.
        int value = base * 3 + 117;
        int length = size * 4 + 1;
        int position = start + 4;
        byte[] out = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            value += length;
        } else {
            written = 0;
        }
        while (true) {
            out[written] = (byte) value;
            written++;
            position++;
            if (written == length) {
                // The hibyte form of the String constructor with 0 puts each byte into the low
                // eight bits of a char.
                return new String(out, 0);
            }
            value += table[position];
        }
    }

    /**
     * Generic throw that the compiler treats as unchecked; the RuntimeException return type lets
     * callers write throw rethrow(e) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
