/*
 * A vertical card that shows an alert's details. The constructor inflates a header holding an
 * icon, a header view and a content view, and the add and bind methods then append rows, so rows
 * appear in the order they are added. Link, address and action rows get click listeners that route
 * through the static on...Clicked methods to open a map, a URL, an accounts screen, a credit
 * report or educational content. The three screen openers first track an analytics event. Log text
 * and extras keys come from decode, which needs cipherKey set by the static initializer first, and
 * dispatch lets other code reach three members by numeric key.
 */
package com.velberen.credittracker.alert.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.databinding.AlertDetailsHeaderAndContentBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.fcr.ui.CreditReportFragment;
import com.velberen.credittracker.fcr.ui.FCRAccountsBalancesActivity;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.ui.SingleFragmentToolbarActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.MapUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.ReflectionCache;

public class AlertDetailCard extends LinearLayout {

    /**
     * Key mixed into every decode call; it has to be set by initKey before any decode runs.
     */
    private static long cipherKey;
    /**
     * Byte source that decodeMethodName subtracts from its running value, one entry for each
     * produced byte after the first.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Log tag for the error that bindTitleView logs when the title row cannot be found.
     */
    private static final String TAG;
    private AppCompatImageView iconView;
    private TextView subtitleView;
    /**
     * Set only by bindTitleView; it stays null until that method runs and finds the title row.
     */
    private TextView titleView;
    private TextView textView;

    static {
        // decode reads cipherKey, so initKey has to run before TAG is built.
        initKey();
        TAG = decode(1, new char[]{}).intern();
    }

    public AlertDetailCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this card as parent attaches the header layout as the first children, so
        // every later row is appended after it. subtitleView takes the binding's header view, and
        // titleView is not set here.
        AlertDetailsHeaderAndContentBinding binding = AlertDetailsHeaderAndContentBinding.inflate(LayoutInflater.from(context), this);
        this.iconView = binding.iconView;
        this.textView = binding.contentView;
        this.subtitleView = binding.headerView;
    }

    public final void setTitleText(String str) {
        // Null or empty text adds nothing. The row is inflated without a parent, so the returned
        // view is the row itself, and addView then attaches it; clicking it opens a map for the
        // same text.
        if (!TextUtils.isEmpty(str)) {
            TextView textView = (TextView) inflate(getContext(), R.layout.alert_detail_link_row, null);
            textView.setText(str);
            textView.setOnClickListener(new AlertDetailCard$$ExternalSyntheticLambda0(textView, str));
            addView(textView);
        }
    }

    public final void bindTitleView() {
        // Attaches the title row to the card. findViewById returns the first view with that id, so
        // after a second call titleView still points at the first title row.
        inflate(getContext(), R.layout.alert_detail_title_row, this);
        TextView textView = (TextView) findViewById(R.id.alert_detail_title);
        this.titleView = textView;
        if (textView != null) {
            textView.setText(getResources().getString(R.string.alert_detail_title));
            return;
        }
        // Reached only when the card holds no view with the expected id; titleView stays null.
        LogInstrumentation.e(TAG, decode(1, new char[]{}).intern());
    }

    public final AppCompatImageView getIconView() {
        return this.iconView;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    public final void addTextRow(String str) {
        // Inflating with this card as root returns the card, not the row, so the new row is
        // fetched as the last child.
        inflate(getContext(), R.layout.alert_detail_text_row, this);
        TextView textView = (TextView) getChildAt(getChildCount() - 1);
        textView.setText(str);
    }

    public final void addUrlRow(String urlText) {
        // A null or empty URL adds no row. The click listener carries urlText to onUrlClicked.
        if (!TextUtils.isEmpty(urlText)) {
            TextView urlView = (TextView) inflate(getContext(), R.layout.alert_detail_link_row, null);
            urlView.setText(urlText);
            urlView.setOnClickListener(new AlertDetailCard$$ExternalSyntheticLambda4(urlText));
            addView(urlView);
        }
    }

    public final void addLabelValueRow(String label, String value) {
        inflate(getContext(), R.layout.alert_detail_label_value_row, this);
        // The row must be a RelativeLayout whose first child shows the label and whose second
        // child shows the value; another child order would swap them or fail the casts.
        RelativeLayout relativeLayout = (RelativeLayout) getChildAt(getChildCount() - 1);
        TextView textView = (TextView) relativeLayout.getChildAt(0);
        TextView textView2 = (TextView) relativeLayout.getChildAt(1);
        textView.setText(label);
        textView2.setText(value);
    }

    public final void addRow(int i, int i2) {
        // i is the label's string resource and i2 the resource passed on to educational content.
        // The branch is chosen by comparing resolved text, not ids: if i resolves to the same text
        // as alert_action_credit_report, the row opens the credit report, and any other label
        // opens educational content with i2 and that label.
        inflate(getContext(), R.layout.alert_detail_action_row, this);
        LinearLayout linearLayout = (LinearLayout) getChildAt(getChildCount() - 1);
        final String string = getResources().getString(i);
        if (string.equals(getResources().getString(R.string.alert_action_accounts_balances))) {
            linearLayout.setOnClickListener(new AlertDetailCard$$ExternalSyntheticLambda1(this));
        } else if (string.equals(getResources().getString(R.string.alert_action_credit_report))) {
            linearLayout.setOnClickListener(new AlertDetailCard$$ExternalSyntheticLambda2(this));
        } else {
            linearLayout.setOnClickListener(new AlertDetailCard$$ExternalSyntheticLambda3(this, i2, string));
        }
        ((TextView) linearLayout.getChildAt(0)).setText(string);
    }

    private void openAccountsBalances() {
        // The analytics event name is built from a format resource with one decoded argument; the
        // other two openers use the same pattern.
        AnalyticsWrapper.trackEvent(getResources().getString(2132019842, decode(1, new char[]{}).intern()));
        Intent intent = new Intent(getContext(), FCRAccountsBalancesActivity.class);
        // Boolean extra set to true, under a key decoded at run time.
        intent.putExtra(decode(1, new char[]{}).intern(), true);
        getContext().startActivity(intent);
    }

    private void openEducationalContent(int i, String articleTitle) {
        // Here the format argument is the text of resource i rather than a decoded constant.
        AnalyticsWrapper.trackEvent(getResources().getString(2132019842, getResources().getString(i)));
        Context context = getContext();
        // The intent comes from EducationalContentActivity.newIntent with a decoded argument, and
        // the article title travels as an extra.
        Intent intent = EducationalContentActivity.newIntent(context, decode(1, new char[]{}).intern());
        intent.putExtra(decode(1, new char[]{}).intern(), articleTitle);
        getContext().startActivity(intent);
    }

    private void showCreditReportPage() {
        AnalyticsWrapper.trackEvent(getResources().getString(2132019842, decode(1, new char[]{}).intern()));
        Object[] formatArgs = new Object[1];
        Object[] singletonArgs = new Object[1];
        // Fetches the FCRSingleton instance, then passes it as the single argument to get the
        // CreditViewResponse. The pull date from that response's credit report is formatted with a
        // decoded pattern.
        singletonArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0], -2073462488, 2073462490, (int) System.currentTimeMillis());
        CreditViewResponse response = (CreditViewResponse) FCRSingleton.dispatch(singletonArgs, -3677818, 3677822, System.identityHashCode(singletonArgs[0]));
        String pullDate = response.getCreditReport().getPullDate();
        formatArgs[0] = Utils.formatDate(pullDate, decode(1, new char[]{}).intern());
        // Opens CreditReportFragment in a toolbar activity titled by credit_report_title. The
        // formatted pull date fills a second string resource, and the final argument is empty.
        Intent specifyTitleOverrideAction = SingleFragmentToolbarActivity.createIntent(getContext(), CreditReportFragment.class.getName(), getContext().getString(R.string.credit_report_title), getContext().getString(2132017823, formatArgs), "");
        getContext().startActivity(specifyTitleOverrideAction);
    }

    // The builders' forwarder: route 0 the icon view, 1 an address row (args[1]), 2 the text view
    // of the card in args[0].
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        AlertDetailCard card = (AlertDetailCard) args[0];
        // Example: key 5 and offset -4 sum to 1, so args[1] is added as an address row and null is
        // returned. Any sum other than 0 or 1, not just 2, returns the text view.
        switch (key + offset) {
            case 0:
                return card.getIconView();
            case 1:
                card.setTitleText((String) args[1]);
                return null;
            default:
                return card.getTextView();
        }
    }

    public static void onAccountsBalancesClicked(AlertDetailCard card) {
        card.openAccountsBalances();
    }

    public static void onEducationalContentClicked(AlertDetailCard card, int i, String s) {
        card.openEducationalContent(i, s);
    }

    public static void onCreditReportClicked(AlertDetailCard card) {
        card.showCreditReportPage();
    }

    static void onAddressClicked(TextView view, String s) {
        // The address row's own context and text are handed to MapUtils.openMap.
        MapUtils.openMap(view.getContext(), s);
    }

    static void onUrlClicked(String s, View view) {
        // Passes the clicked view's context and the URL to Utils.dispatch.
        Utils.dispatch(new Object[]{view.getContext(), s}, 2047552565, -2047552553, (int) System.currentTimeMillis());
    }

    static void initKey() {
        // The only assignment of cipherKey; every decode call depends on it.
        cipherKey = 6084456361592672623L;
    }

    // Decodes an encrypted string constant, resolving the per-character step methods by reflection
    private static String decode(int count, char[] encoded) {
        try {
            CipherState state = new CipherState();
            // prepare combines a derived key with the encoded chars and the count. The first four
            // chars of its output form a header: each later char is XORed with header char index %
            // 4 before the per-char step, and the returned string drops the header.
            char[] chars = CipherState.prepare(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, count);
            state.index = 4;
            while (state.index < chars.length) {
                // offset counts from zero within the payload, so index 4 gives offset 0.
                state.offset = state.index - 4;
                int position = state.index;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = cipherKey;
                    charArgs[1] = (long) state.offset;
                    charArgs[0] = (long) (chars[state.index] ^ chars[state.index % 4]);
                    // The step method is looked up in ReflectionCache by id and resolved only on a
                    // miss.
                    Object decodeChar = ReflectionCache.get(-2017583314);
                    if (decodeChar == null) {
                        decodeChar = ReflectionCache.resolve(25, 1834, (char) 38002, 1668763518, false,
                                decodeMethodName(0, (short) 0, (short) -1), new Class[]{long.class, long.class, long.class});
                    }
                    // Writes the decoded char back in place, so chars holds the plain text once
                    // the loop finishes.
                    chars[position] = (Character) ((Method) decodeChar).invoke(null, charArgs);
                    Object[] stateArgs = {state, state};
                    // Nothing else in the loop changes state.index, so the loop ends only because
                    // this step advances it.
                    Object advance = ReflectionCache.get(1673083216);
                    if (advance == null) {
                        advance = ReflectionCache.resolve(31, 436, (char) 31774, -2022676224, false,
                                decodeMethodName(1, (short) 0, (short) -1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, so throwing the
                    // cause surfaces the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved method from NAME_BYTES
    private static String decodeMethodName(int seed, short length, short start) {
        // The result holds length*2+1 bytes. The first byte is 120 - seed*2, and each next byte is
        // the previous one minus the next source byte, read from index start+5 on. With length 0,
        // only the start byte is written and the method returns before reading source, giving a
        // one-char string.
        int last = length * 2;
        int position = start + 4;
        int value = 120 - seed * 2;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[last + 1];
        int index = 0;
        if (source == null) {
            value -= last;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor maps each byte to a char whose high byte is zero.
                return new String(result, 0);
            }
            value -= source[position];
            index++;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
