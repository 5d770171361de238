/*
 * Fills an alert detail header from an AlertDetailViewModel, choosing how to lay out the body text
 * from the alert's type string. bind first sets the title, date and footer. It then resolves the
 * type string to a numeric case: a hashCode switch narrows the candidates and an equals check
 * against a string from decodeChars or decodeCharPairs confirms the match. The numeric case picks
 * one of three body builders. Those builders write into bodyView and can add tappable spans: an
 * address link opens through MapUtils and a phone link goes to trackEvent. The views are looked up
 * in onFinishInflate, which must run before bind.
 */
package com.velberen.credittracker.alert.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.data.AlertDetailViewModel;
import com.velberen.credittracker.databinding.TuExperianAlertDetailHeaderViewBinding;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;
import com.velberen.credittracker.shared.util.MapUtils;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.Method;

import runtime.CharDecoderState;
import runtime.MethodCache;
import runtime.PairDecoderState;

/**
 * A RelativeLayout whose child views come from the TuExperianAlertDetailHeaderView binding; it
 * holds no alert state beyond the text and visibility it sets on those children.
 */
public class TuExperianAlertDetailsHeaderView extends RelativeLayout {
    /**
     * Byte table read by buildName; every call in this class passes a count of zero, so no byte of
     * it is read.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * Folded into every value in the first pass of decodeChars by XOR together with a second fixed
     * constant.
     */
    private static long singleKey = -5050065156374862991L;
    /**
     * The four char keys feed each round of decodeCharPairs: the mix keys are XORed with a
     * constant and added into the mixed term, and the round keys are passed straight to the
     * resolved helper.
     */
    private static char secondMixKey = '\uba80';
    private static char secondRoundKey = '\u5410';
    private static char firstMixKey = '\ub220';
    private static char firstRoundKey = '\ufd24';

    /**
     * The five view fields are null until onFinishInflate assigns them, so bind must not run
     * before inflation has finished.
     */
    private TextView titleView;
    private TextView bodyView;
    private TextView dateView;
    private TextView footerView;
    private AppCompatImageView icon;

    /**
     * A view built in code is not inflated, so the framework never calls onFinishInflate for it;
     * the call here is what assigns the view fields.
     */
    public TuExperianAlertDetailsHeaderView(Context context) {
        super(context);
        onFinishInflate();
    }

    /**
     * Used by layout inflation; the view fields are assigned later, when the inflater calls
     * onFinishInflate after adding the children.
     */
    public TuExperianAlertDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuExperianAlertDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The binding finds the children inside this view. The names do not line up: subtitleText
        // becomes bodyView, labelText becomes dateView and detailText becomes footerView.
        TuExperianAlertDetailHeaderViewBinding binding = TuExperianAlertDetailHeaderViewBinding.bind(this);
        this.titleView = binding.titleText;
        this.bodyView = binding.subtitleText;
        this.dateView = binding.labelText;
        this.footerView = binding.detailText;
        this.icon = binding.icon;
    }

    /**
     * Sets title, date and footer first, then runs at most one body builder. If the type string
     * matches none of the known cases, type stays -1 and the body is left as it was.
     */
    public final void bind(AlertDetailViewModel alert) {
        bindTitle(alert);

        // Resolves the alert key to one of the known types by comparing against encoded keys.
        String key = alert.getAlertType();
        int type = -1;
        Object[] decoded = new Object[1];
        // The hash only narrows the candidates, because different strings can share a hash; each
        // case still confirms the match with equals before setting type.
        switch (key.hashCode()) {
            case -2091377222: {
                // decodeChars writes its result into decoded[0]. One holder serves every case,
                // because only one case runs per call.
                decodeChars(25357 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 0;
                }
                break;
            }
            case -2065961337: {
                float length = PointF.length(0.0F, 0.0F);
                // The nested conditional turns the float into its sign, 1, 0 or -1, before that
                // sign is subtracted from the constant.
                decodeChars(48731 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 1;
                }
                break;
            }
            case -1890732938: {
                decodeCharPairs(View.getDefaultSize(0, 0) + 12, new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 2;
                }
                break;
            }
            case -1671924455: {
                decodeChars(ExpandableListView.getPackedPositionGroup(0L) + 56393, new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 3;
                }
                break;
            }
            case -1146754863: {
                decodeCharPairs(15 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 4;
                }
                break;
            }
            case -709106625: {
                decodeCharPairs(TextUtils.getOffsetAfter("", 0) + 16, new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 5;
                }
                break;
            }
            case -361513855: {
                decodeCharPairs(15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 6;
                }
                break;
            }
            case 176466296: {
                decodeCharPairs(10 - KeyEvent.getDeadChar(0, 0), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 7;
                }
                break;
            }
            case 248987687: {
                decodeChars(8171 - TextUtils.getOffsetAfter("", 0), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 8;
                }
                break;
            }
            case 736513590: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // As in the case above, the float is reduced to its sign before it is subtracted.
                decodeChars(10651 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 9;
                }
                break;
            }
            case 1410875533: {
                decodeChars(Gravity.getAbsoluteGravity(0, 0) + 10427, new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 10;
                }
                break;
            }
            case 1440502356: {
                decodeCharPairs(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 11;
                }
                break;
            }
            case 1814745484: {
                decodeCharPairs(TextUtils.lastIndexOf("", '0', 0, 0) + 14, new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 12;
                }
                break;
            }
            case 1857516937: {
                decodeChars(12569 - TextUtils.getOffsetBefore("", 0), new char[]{}, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    type = 13;
                }
                break;
            }
            default:
                break;
        }

        // Ten cases get the full body with address and phone links, two get the address as plain
        // text, and two get the address linked inside a formatted sentence.
        switch (type) {
            case 0:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                bindFull(alert);
                break;
            case 1:
            case 13:
                bindDate(alert);
                break;
            case 4:
            case 5:
                bindLinkedText(alert);
                break;
            default:
                break;
        }
    }

    /**
     * Each of title, date and footer is set and shown only when its value is non-empty. When a
     * value is empty, that view's visibility is not touched, so it keeps whatever the layout gave
     * it.
     */
    private void bindTitle(AlertDetailViewModel alert) {
        if (!TextUtils.isEmpty(alert.getTitle())) {
            this.titleView.setText(alert.getTitle());
            this.titleView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(alert.getDateDisplay())) {
            // The icon is created against the current theme and placed at the start of dateView;
            // the other three drawable slots are cleared with null.
            Object dateIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_alert_date, getContext().getTheme());
            this.dateView.setCompoundDrawablesWithIntrinsicBounds(DrawableCompat.wrap((VectorDrawableCompat) dateIcon), null, null, null);
            this.dateView.setText(alert.getDateDisplay());
            this.dateView.setVisibility(View.VISIBLE);
        }

        // The footer string comes from AlertDetailViewModel.dispatch, called with the alert and
        // its identity hash. It is called twice, once for the emptiness check and once for
        // setText.
        if (!TextUtils.isEmpty((String) AlertDetailViewModel.dispatch(new Object[]{alert}, 1822620812, -1822620812, System.identityHashCode(alert)))) {
            this.footerView.setText((String) AlertDetailViewModel.dispatch(new Object[]{alert}, 1822620812, -1822620812, System.identityHashCode(alert)));
            this.footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the body from the same dispatch value that bindFull uses. When an address exists, the
     * body is replaced by alert_body_link_format filled with the earlier body plus a separator and
     * then the address, and the address becomes a tappable link.
     */
    private void bindLinkedText(AlertDetailViewModel alert) {
        if (!TextUtils.isEmpty((String) AlertDetailViewModel.dispatch(new Object[]{alert}, 1405242194, -1405242191, System.identityHashCode(alert)))) {
            this.bodyView.setText((String) AlertDetailViewModel.dispatch(new Object[]{alert}, 1405242194, -1405242191, System.identityHashCode(alert)));
        }

        if (!TextUtils.isEmpty(alert.getAddressDisplay())) {
            CTTextUtils.OnClickableSpanListener clickListener = (view, linkUrl) -> {
                MapUtils.openUrl(view.getContext(), linkUrl);
            };

            CharSequence strLine = "";
            // The separator is added only when the body already has text, so an alert with an
            // address but no body text passes an empty first argument to the format.
            if(!TextUtils.isEmpty(this.bodyView.getText())) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.bodyView.getText().toString());
                Object[] separator = new Object[1];
                decodeChars(34217 - TextUtils.indexOf("", "", 0, 0), new char[]{'\u287b'}, separator);
                sb.append(((String) separator[0]).intern());
                strLine = sb.toString();
            }

            // The second argument is the whole formatted sentence, and the array names the address
            // as the substring to make clickable.
            LinkifiedTextBuilder linkBody = new LinkifiedTextBuilder(
                                                    getContext(),
                                                    String.format(getContext().getString(R.string.alert_body_link_format), strLine,alert.getAddressDisplay()),
                                                    new String[] {alert.getAddressDisplay()},
                                                    clickListener,
                                                    0);
            bodyView.setText(CTTextUtils.linkifyBuilder(linkBody));
            // Without LinkMovementMethod, the clickable spans are drawn but do not respond to
            // taps.
            bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The body is shown only if one of the steps above left text in it; otherwise its
        // visibility is left unchanged.
        if (!TextUtils.isEmpty(this.bodyView.getText())) {
            this.bodyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the address into bodyView as plain text with no link, and shows bodyView only if it
     * ends up with text.
     */
    private void bindDate(AlertDetailViewModel alert) {
        if (!TextUtils.isEmpty(alert.getAddressDisplay())) {
            this.bodyView.setText(alert.getAddressDisplay());
        }

        if (!TextUtils.isEmpty(this.bodyView.getText())) {
            this.bodyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the body from up to three parts in order: the dispatch text, an address link and a
     * phone link. Each part is appended to the current bodyView text through a
     * SpannableStringBuilder, so spans from earlier parts survive.
     */
    private void bindFull(AlertDetailViewModel alert) {
        // Records whether the dispatch text was set, so the address separator is only placed after
        // existing text.
        boolean bulletPrefix = false;

        if (!TextUtils.isEmpty((String) AlertDetailViewModel.dispatch(new Object[]{alert}, 1405242194, -1405242191, System.identityHashCode(alert)))) {
            this.bodyView.setText((String) AlertDetailViewModel.dispatch(new Object[]{alert}, 1405242194, -1405242191, System.identityHashCode(alert)));
            bulletPrefix = true;
        }

        if (!TextUtils.isEmpty(alert.getAddressDisplay())) {
            CharSequence currentText = this.bodyView.getText();
            // The current text is copied into a builder rather than replaced, which keeps the
            // first part ahead of the address.
            SpannableStringBuilder bodyText1 = new SpannableStringBuilder(currentText);

            CTTextUtils.OnClickableSpanListener clickListener = (view, linkUrl) -> {
                MapUtils.openUrl(view.getContext(), linkUrl);
            };

            // Here the link text is the address itself, so the whole appended part is tappable and
            // opens through MapUtils.
            LinkifiedTextBuilder bodyText = new LinkifiedTextBuilder(getContext(), alert.getAddressDisplay(), new String[] {alert.getAddressDisplay()},clickListener, 0);
            String separator;
            if (bulletPrefix) {
                Object[] decoded = new Object[1];
                decodeChars(34217 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{'\u287b'}, decoded);
                separator = ((String) decoded[0]).intern();
            } else {
                separator = "";
            }
            bodyText1.append(separator);
            bodyText1.append(CTTextUtils.linkifyBuilder(bodyText));
            bodyView.setText(bodyText1);
            bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The phone part is always preceded by the separator, and tapping its link calls
        // trackEvent with the link text instead of opening anything.
        if (!TextUtils.isEmpty(alert.getPhone())) {
            CharSequence currentText = this.bodyView.getText();
            SpannableStringBuilder bodyText1 = new SpannableStringBuilder(currentText);
            CTTextUtils.OnClickableSpanListener linkClickListener = (view, linkUrl) -> {
                trackEvent(linkUrl);
            };

            LinkifiedTextBuilder footerText = new LinkifiedTextBuilder(getContext(), alert.getPhone(), new String[] {alert.getPhone()}, linkClickListener, 0);
            Object[] separator = new Object[1];
            decodeChars(34217 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{'\u287b'}, separator);
            bodyText1.append(((String) separator[0]).intern());
            bodyText1.append(CTTextUtils.linkifyBuilder(footerText));

            bodyView.setText(bodyText1);
            bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Shown only when at least one part produced text.
        if (!TextUtils.isEmpty(bodyView.getText())) {
            this.bodyView.setVisibility(View.VISIBLE);
        }

        // The icon is chosen by comparing the alert's type resource id with two string resource
        // ids. For any other id the drawable is left as it is, but the icon is still made visible
        // below.
        if (alert.getTypeResId() == R.string.UseCaseTypeCompanionWhenMappings) {
            this.icon.setImageDrawable(
                    DrawableCompat.wrap((VectorDrawableCompat) VectorDrawableCompat.create(getResources(), R.drawable.ic_alert_source_primary, null)));
        } else if (alert.getTypeResId() == R.string.ActionBarBackgroundDrawableApi21Impl) {
            this.icon.setImageDrawable(
                    DrawableCompat.wrap((VectorDrawableCompat) VectorDrawableCompat.create(getResources(), R.drawable.ic_alert_source_secondary, null)));
        }

        icon.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the context and the tapped text to Utils.dispatch; the last argument is the current
     * time in milliseconds, narrowed to int.
     */
    private void trackEvent(String event) {
        Utils.dispatch(new Object[]{getContext(), event}, 2047552565, -2047552553, (int) System.currentTimeMillis());
    }

    // Decodes one char per input char through reflectively resolved helpers.
    private static void decodeChars(int seed, char[] encoded, Object[] out) {
        // Two passes over the input share one state object. The first pass turns each char into a
        // long through a resolved helper and then calls a second helper. The second pass narrows
        // each long to a char, calling that second helper again.
        try {
            CharDecoderState state = new CharDecoderState();
            state.seed = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            // Nothing shown here changes state.index inside the loop, so the loop ends only
            // because the second resolved helper moves the index forward.
            while (state.index < encoded.length) {
                // The index is copied before the helpers run, so the result is stored at the
                // position that was read even after the index has moved.
                int index = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = {(int) c, state, state};
                    // The helper is looked up by id first; on a miss it is resolved from the
                    // computed arguments, and it is then called as a static method with a null
                    // receiver.
                    Object method = MethodCache.get(-685635174);
                    if (method == null) {
                        int first = 36 - TextUtils.indexOf("", '0', 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = MethodCache.resolve(first,
                                283 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (-1 - TextUtils.indexOf("", '0', 0)), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps failures from the called method, so the cause is unwrapped
                    // to throw the original error. A throwable with no cause is rethrown
                    // unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper's result is XORed with both constants; only its low 16 bits survive
                // the char cast in the second pass.
                decoded[index] = value ^ (0x63ac783c8156cb00L ^ singleKey);
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.get(742444722);
                    if (method == null) {
                        int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21;
                        int second = 659 - ImageFormat.getBitsPerPixel(0);
                        char third = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 23601);
                        method = MethodCache.resolve(first, second, third, -930504990, false,
                                buildName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Resetting the index lets the second pass walk the same positions again, advanced by
            // the same helper as the first pass.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // The long is cast first to int and then to char, so bits above the low 16 are
                // dropped.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.get(742444722);
                    if (method == null) {
                        int first = (android.os.Process.myTid() >> 22) + 21;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 660;
                        char third = (char) ((android.os.Process.myPid() >> 22) + 23601);
                        method = MethodCache.resolve(first, second, third, -930504990, false,
                                buildName((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The caller reads the string from out[0] and casts it.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Decodes the input two chars at a time in 16 rounds and keeps the first `length` chars.
    private static void decodeCharPairs(int length, char[] encoded, Object[] out) {
        // Works on two chars at a time, reading encoded[index] and encoded[index + 1], so the
        // input is expected to have an even length. Each pair goes through 16 rounds before it is
        // stored.
        try {
            PairDecoderState state = new PairDecoderState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < encoded.length) {
                pair[0] = encoded[state.index];
                pair[1] = encoded[state.index + 1];
                // The round sum starts at 58224 and drops by 40503 each round: 58224, then 17721,
                // then -22782, and so on. It is plain int arithmetic, so it goes negative without
                // any error.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    try {
                        char low = pair[1];
                        char high = pair[0];
                        // Because + binds tighter than ^, this is (high + sum) ^ ((high << 4) +
                        // key). The shift and the key are added before the XOR.
                        int mixed = high + sum
                                ^ (high << 4) + (char) (int) (firstMixKey ^ 0x234a556318e91bf6L);
                        int shifted = high >>> 5;
                        char roundKey = firstRoundKey;
                        Object[] args = {(int) low, mixed, shifted, (int) roundKey};
                        Object method = MethodCache.get(-20413153);
                        if (method == null) {
                            int first = 35 - TextUtils.indexOf("", "");
                            int second = (android.os.Process.myPid() >> 22) + 695;
                            char third = (char) (10527 - android.os.Process.getGidForName(""));
                            method = MethodCache.resolve(first, second, third, 436327759, false,
                                    buildName((byte) 0, (byte) 0, (byte) 2),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The first update rewrites the second char of the pair; the second update
                        // below uses that new value to rewrite the first char, so the two calls
                        // must stay in this order.
                        char value = (Character) ((Method) method).invoke(null, args);
                        pair[1] = value;

                        char otherHigh = pair[0];
                        int otherMixed = value + sum ^ (value << 4)
                                + (char) (int) (secondMixKey ^ 0x234a556318e91bf6L);
                        int otherShifted = value >>> 5;
                        char otherRoundKey = secondRoundKey;
                        Object[] otherArgs = {(int) otherHigh, otherMixed, otherShifted, (int) otherRoundKey};
                        Object otherMethod = MethodCache.get(-20413153);
                        if (otherMethod == null) {
                            int first = 35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int second = 695 - TextUtils.indexOf("", "", 0);
                            char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 10529);
                            otherMethod = MethodCache.resolve(first, second, third, 436327759, false,
                                    buildName((byte) 0, (byte) 0, (byte) 2),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        pair[0] = (Character) ((Method) otherMethod).invoke(null, otherArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    sum -= 40503;
                }
                // Both chars are stored at the index read for this pair before the helper below
                // moves the index.
                decoded[state.index] = pair[0];
                decoded[state.index + 1] = pair[1];
                try {
                    // As in decodeChars, nothing else here changes state.index, so the outer loop
                    // relies on this call to advance it past the pair.
                    Object[] args = {state, state};
                    Object method = MethodCache.get(180711233);
                    if (method == null) {
                        int first = 25 - Color.green(0);
                        int second = 1808 - TextUtils.indexOf("", '0', 0, 0);
                        char third = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        method = MethodCache.resolve(first, second, third, -301187311, false,
                                buildName((byte) 0, (byte) 0, (byte) 1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept; length must not exceed the input length, or
            // the String constructor throws StringIndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds the name of a helper method from NAME_DATA.
    private static String buildName(byte count, byte offset, short base) {
        // Produces count * 4 + 1 bytes as a running sum: it starts at 100 - base, writes the
        // current value, then adds the next table byte. With count 0 it writes one byte and
        // returns before reading the table.
        int dataIndex = 4 - offset * 2;
        int last = count * 4;
        int value = 100 - base;
        byte[] data = NAME_DATA;
        byte[] name = new byte[last + 1];
        int i = 0;
        if (data == null) {
            dataIndex++;
            value += last;
        }
        while (true) {
            name[i] = (byte) value;
            if (i == last) {
                // This String constructor uses 0 as the high byte of every char, so each char
                // equals its byte read as unsigned.
                return new String(name, 0);
            }
            value += data[dataIndex];
            dataIndex++;
            i++;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through undeclared. The
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats that path as ending there.
        throw (T) thrown;
    }
}
