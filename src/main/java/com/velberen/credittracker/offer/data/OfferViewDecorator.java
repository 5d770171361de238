/*
 * Wraps an Offer together with a Context so screens can read the offer's display fields and get an
 * Intent that opens it. Most accessors read straight through to the Offer, but four of the public
 * ones pack their arguments into an array and go through the static dispatch method, whose
 * selector picks the title, the title check, the localized label or the English-only check.
 * createIntent sorts the offer's experience type into a web view, the offer details screen, an
 * action intent on the application URL, or an error. Names it compares against and its log texts
 * are built at run time by decodeString and decodeChars from static tables, which the static
 * initializer sets up before anything else runs. Most methods also step the shared static counters
 * callCounter and callCounterNext.
 */
package com.velberen.credittracker.offer.data;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.offers.Offer;
import com.velberen.credittracker.api.model.offers.OfferCtaLinkDetails;
import com.velberen.credittracker.offer.ui.OfferDetailsActivity;
import com.velberen.credittracker.shared.ui.WebViewActivity;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import decoder.CharCursor;
import decoder.DecodeState;
import decoder.MethodCache;

/**
 * This is a wrapper for the Offer model object that is able to handle various display logic and intent creation.
 */
public class OfferViewDecorator {

    /**
     * Tag for the error logs written by createIntent. Its text is produced once by decodeString in
     * the static initializer, so it is final even though it has no initializer here.
     */
    private static final String LOG_TAG;

    /**
     * The wrapped model. Every accessor except getProgramType reads it on each call, so later
     * changes to the Offer show up through those accessors.
     */
    private Offer offer;

    /**
     * Copied from the offer once, in the constructor. getProgramType and the error path of
     * createIntent use this copy, so they do not see a later change to the offer's program type.
     */
    private String programType;

    /**
     * Used to build activity intents in createIntent. getLocalizedTitle takes its own Context as
     * an argument and does not use this one.
     */
    private Context context;

    /**
     * The offer must not be null, because its program type is read at once. The context is only
     * stored here and is first used when createIntent builds an intent.
     */
    public OfferViewDecorator(Context context, Offer offer) {
        this.offer = offer;
        this.programType = offer.getProgramType();
        this.context = context;
    }

    /**
     * Returns the program type captured at construction. The steps around the read only move the
     * shared counters: with callCounter at 0, tick is 71, so callCounterNext becomes 71; then tock
     * is 71 + 17 = 88, so callCounter becomes 88.
     */
    public final String getProgramType() {
        int zero = 2 % 2;
        int tick = callCounter + 71;
        int next = callCounterNext = tick % 128;
        int parity = tick % 2;
        String programType = this.programType;
        int tock = next + 17;
        callCounter = tock % 128;
        int tockParity = tock % 2;
        return programType;
    }

    /**
     * True only when the offer is marked English-only and the LocaleHelper.dispatch check reports
     * false. The branch that decides this lives in dispatch under selector 3.
     */
    public final boolean isEnglishOnlyForLocale(Resources resources) {
        // dispatch chooses its branch from the sum of the second and third arguments, whatever the
        // identity hash in the salt slot: 643293372 + (-643293369) = 3.
        return (Boolean) dispatch(new Object[]{this, resources}, 643293372, -643293369,
                System.identityHashCode(this));
    }

    /**
     * Returns the offer's title unchanged. -119056172 + 119056172 gives selector 0, which falls to
     * the default branch of dispatch and calls fetchTitle.
     */
    public final String getDecoratedTitle() {
        return (String) dispatch(new Object[]{this}, -119056172, 119056172, System.identityHashCode(this));
    }

    /**
     * -1238604809 + 1238604810 = 1 routes to the static hasProgramType. That method tests the
     * decorated title for emptiness, not the programType field, so the result follows the title.
     */
    public final boolean hasProgramType() {
        return (Boolean) dispatch(new Object[]{this}, -1238604809, 1238604810,
                System.identityHashCode(this));
    }

    /**
     * Reads the subtitle from the offer on each call. getSubtitleText and hasSubtitle both go
     * through here, so all three see the same value.
     */
    public final String getSubtitle() {
        int zero = 2 % 2;
        int tick = callCounterNext + 1;
        callCounter = tick % 128;
        int parity = tick % 2;
        String subtitle = offer.getSubtitle();
        if (parity != 0) {
            int trap = 32 / 0;
        }
        return subtitle;
    }

    public final boolean hasSubtitle() {
        int zero = 2 % 2;
        int tick = callCounterNext + 37;
        callCounter = tick % 128;
        int parity = tick % 2;
        // TextUtils.isEmpty treats both null and a zero-length string as absent. A string holding
        // only a space has length 1, so it still counts as present.
        boolean hasSubtitle = !TextUtils.isEmpty(getSubtitle());
        int tock = callCounterNext + 69;
        callCounter = tock % 128;
        if (tock % 2 != 0) {
            int trap = 83 / 0;
        }
        return hasSubtitle;
    }

    public final String getTertiaryTitle() {
        int zero = 2 % 2;
        int tick = callCounterNext + 61;
        callCounter = tick % 128;
        int parity = tick % 2;
        Offer offer = this.offer;
        if (parity != 0) {
            offer.getTertiaryTitle();
            throw null;
        }
        return offer.getTertiaryTitle() ;
    }

    /**
     * Same test as hasSubtitle, applied to getTertiaryTitle: null or zero-length gives false.
     */
    public final boolean hasTertiaryTitle() {
        int zero = 2 % 2;
        int tick = callCounter + 39;
        callCounterNext = tick % 128;
        int parity = tick % 2;
        boolean hasTertiaryTitle = !TextUtils.isEmpty(getTertiaryTitle());
        int tock = callCounterNext + 53;
        callCounter = tock % 128;
        int tockParity = tock % 2;
        return hasTertiaryTitle;
    }

    /**
     * Returns the offer's featured image URL as stored; nothing here parses or checks it.
     */
    public final String getFeaturedImageUrl() {
        int zero = 2 % 2;
        int tick = callCounter + 107;
        callCounterNext = tick % 128;
        int parity = tick % 2;
        Offer offer = this.offer;
        if (parity == 0) {
            offer.getFeaturedImageUrl();
            throw null;
        }
        return offer.getFeaturedImageUrl();
    }

    /**
     * Returns exactly what getSubtitle returns. The counters are stepped both here and inside
     * getSubtitle.
     */
    public final String getSubtitleText() {
        int zero = 2 % 2;
        int tick = callCounterNext + 97;
        callCounter = tick % 128;
        int parity = tick % 2;
        String subtitle = getSubtitle();
        int tock = callCounter + 63;
        callCounterNext = tock % 128;
        if (tock % 2 == 0) {
            int trap = 43 / 0;
        }
        return subtitle;
    }

    /**
     * Returns the offer's HTML body text as is; rendering it is left to the caller.
     */
    public final String getBodyHtml() {
        int zero = 2 % 2;
        int tick = callCounter + 53;
        callCounterNext = tick % 128;
        int parity = tick % 2;
        String bodyHtml = offer.getBodyHTML();
        int tock = callCounter + 113;
        callCounterNext = tock % 128;
        if (tock % 2 == 0) {
            int trap = 59 / 0;
        }
        return bodyHtml;
    }

    /**
     * Visible text for the view-details button, read from the offer on each call.
     * getViewDetailsLabel falls back to it.
     */
    public final String getViewDetailsButtonTitle() {
        int zero = 2 % 2;
        int tick = callCounterNext + 5;
        callCounter = tick % 128;
        int parity = tick % 2;
        Offer offer = this.offer;
        if (parity != 0) {
            offer.getViewDetailsButtonTitle();
            ((Object) null).hashCode();
            throw null;
        }
        String viewDetailsButtonTitle = offer.getViewDetailsButtonTitle();
        int tock = callCounterNext + 85;
        callCounter = tock % 128;
        int tockParity = tock % 2;
        return viewDetailsButtonTitle;
    }

    /**
     * Text for accessibility: the offer's own accessibility label when it is non-empty, otherwise
     * the button title. For example, a null label and the title "Details" give "Details".
     */
    public final String getViewDetailsLabel() {
        int zero = 2 % 2;
        if (!TextUtils.isEmpty(offer.getViewDetailsButtonAccessibilityLabel())) {
            int tick = callCounterNext + 29;
            callCounter = tick % 128;
            int parity = tick % 2;
            Offer offer = this.offer;
            if (parity != 0) {
                offer.getViewDetailsButtonAccessibilityLabel();
                ((Object) null).hashCode();
                throw null;
            }
            String accessibilityLabel = offer.getViewDetailsButtonAccessibilityLabel();
            int tock = callCounter + 85;
            callCounterNext = tock % 128;
            int tockParity = tock % 2;
            return accessibilityLabel;
        }

        // Reached when the accessibility label is null or empty. This can still return null if the
        // offer has no button title either.
        return getViewDetailsButtonTitle();
    }

    /**
     * Analytics tag for the view-details button, passed through from the offer unchanged.
     */
    public final String getViewDetailsAnalyticsTag() {
        int zero = 2 % 2;
        int tick = callCounterNext + 59;
        callCounter = tick % 128;
        int parity = tick % 2;
        String analyticsTag = offer.getViewDetailsButtonAnalyticsTag();
        int tock = callCounter + 55;
        callCounterNext = tock % 128;
        int tockParity = tock % 2;
        return analyticsTag;
    }

    /**
     * Chooses the destination from the offer's experience type, and gives null when the type is
     * null. Otherwise the switch sets typeIndex: 0 opens the application URL in WebViewActivity, 1
     * or 2 open OfferDetailsActivity, 3 builds an action intent on the application URL, and -1
     * (any unmatched type) falls back to WebViewActivity when an application URL exists, or else
     * logs and throws RuntimeException.
     */
    public final Intent createIntent() {
        int zero = 2 % 2;
        // The switch below calls hashCode, which would fail on null, so this check comes first.
        // Callers must handle the null result.
        if (offer.experienceType == null) {
            return null;
        }
        String experienceType = offer.experienceType;
        experienceType.hashCode();
        int typeIndex;
        // The hash code narrows the type to one candidate name, and each case then compares the
        // text with equals. Two types that share a hash code but differ in text therefore still
        // end up at -1.
        switch (experienceType.hashCode()) {
            case 82844283:
                {
                    // The platform calls here get zero inputs and evaluate to zero, so the decode
                    // parameters come out as shift 8, length 20 and base 141.
                    int shift = View.MeasureSpec.getSize(0) + 8;
                    char[] encoded = {};
                    float complex = TypedValue.complexToFloat(0);
                    int length = 20 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                    int base = 141 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] decoded;
                    Object[] name = decoded = new Object[1];
                    decodeChars(shift, encoded, length, true, base, decoded);
                    // intern lets repeated decodes of the same name share one String. equals does
                    // the actual comparison, so interning does not change the match.
                    if (experienceType.equals(((String) name[0]).intern())) {
                        typeIndex = 0;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            case 869206377:
                {
                    int[] nameInfo = {};
                    Object[] name = new Object[1];
                    decodeString(null, true, nameInfo, name);
                    if (experienceType.equals(((String) name[0]).intern())) {
                        int tick = callCounter + 119;
                        callCounterNext = tick % 128;
                        if (tick % 2 == 0) {
                            typeIndex = 0;
                            break;
                        }
                        typeIndex = 1;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            case 1580080041:
                {
                    // getPackedPositionType(0L) is 0 for a zero packed value, so shift is 8 here
                    // as well.
                    int shift = 8 - ExpandableListView.getPackedPositionType(0L);
                    char[] encoded = {};
                    int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9;
                    int base = (ViewConfiguration.getTapTimeout() >> 16) + 138;
                    Object[] decoded;
                    Object[] name = decoded = new Object[1];
                    decodeChars(shift, encoded, length, true, base, decoded);
                    if (experienceType.equals(((String) name[0]).intern())) {
                        int tick = callCounterNext + 101;
                        callCounter = tick % 128;
                        int parity = tick % 2;
                        // A match on this name leads to the details screen, the same destination
                        // as index 1.
                        typeIndex = 2;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            case 1863357065:
                {
                    byte[] nameFlags = {};
                    int[] nameInfo = {};
                    Object[] name = new Object[1];
                    decodeString(nameFlags, true, nameInfo, name);
                    if (experienceType.equals(((String) name[0]).intern())) {
                        // Index 3 leads to a plain action intent whose data is the application
                        // URL, not to an in-app screen.
                        typeIndex = 3;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            default:
                typeIndex = -1;
                break;
        }
        // Index 0 skips this whole block and reaches the WebViewActivity return at the end of the
        // method.
        if (typeIndex != 0) {
            if (typeIndex != 1 && typeIndex != 2) {
                if (typeIndex != 3) {
                    // An unknown type still gets a web view as long as an application URL is
                    // present. In that case the error is only logged, with the experience type
                    // placed between a decoded prefix and a decoded suffix.
                    if (!TextUtils.isEmpty(offer.getApplicationUrl())) {
                        String tag = LOG_TAG;
                        byte[] prefixFlags = {};
                        int[] prefixInfo = {};
                        Object[] prefix = new Object[1];
                        decodeString(prefixFlags, false, prefixInfo, prefix);
                        String prefixText = ((String) prefix[0]).intern();
                        StringBuilder message = new StringBuilder(prefixText).append(offer.experienceType);
                        byte[] suffixFlags = {};
                        int[] suffixInfo = {};
                        Object[] suffix = new Object[1];
                        decodeString(suffixFlags, false, suffixInfo, suffix);
                        LogInstrumentation.e(tag, message.append(((String) suffix[0]).intern()).toString());
                        // Same destination as index 0, reached here after the log line.
                        return WebViewActivity.createIntent(context, offer.getApplicationUrl(), offer.getSubtitle());
                    }
                    // With no URL to fall back on, the log message and the exception message are
                    // each built around the program type, and the method ends by throwing. Callers
                    // must be ready for a RuntimeException when a type is unknown and the offer
                    // has no application URL.
                    String tag = LOG_TAG;
                    int shift = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char[] encoded = {};
                    int length = 32 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int base = 156 - TextUtils.indexOf("", "", 0, 0);
                    Object[] decoded;
                    Object[] prefix = decoded = new Object[1];
                    decodeChars(shift, encoded, length, true, base, decoded);
                    String prefixText = ((String) prefix[0]).intern();
                    StringBuilder message = new StringBuilder(prefixText).append(programType);
                    int suffixShift = View.resolveSize(0, 0) + 37;
                    char[] suffixEncoded = {};
                    int suffixLength = 36 - TextUtils.indexOf("", '0', 0, 0);
                    int suffixBase = ImageFormat.getBitsPerPixel(0) + 150;
                    Object[] suffixDecoded;
                    Object[] suffix = suffixDecoded = new Object[1];
                    decodeChars(suffixShift, suffixEncoded, suffixLength, true, suffixBase, suffixDecoded);
                    LogInstrumentation.e(tag, message.append(((String) suffix[0]).intern()).toString());
                    int errorShift = TextUtils.getTrimmedLength("") + 1;
                    char[] errorEncoded = {};
                    int errorLength = 32 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int errorBase = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 155;
                    Object[] errorDecoded;
                    Object[] errorPrefix = errorDecoded = new Object[1];
                    decodeChars(errorShift, errorEncoded, errorLength, true, errorBase, errorDecoded);
                    String errorPrefixText = ((String) errorPrefix[0]).intern();
                    StringBuilder errorMessage = new StringBuilder(errorPrefixText).append(programType);
                    int errorSuffixShift = TextUtils.lastIndexOf("", '0', 0, 0) + 38;
                    char[] errorSuffixEncoded = {};
                    int errorSuffixLength = TextUtils.lastIndexOf("", '0') + 38;
                    int errorSuffixBase = KeyEvent.getDeadChar(0, 0) + 149;
                    Object[] errorSuffixDecoded;
                    Object[] errorSuffix = errorSuffixDecoded = new Object[1];
                    decodeChars(errorSuffixShift, errorSuffixEncoded, errorSuffixLength, true, errorSuffixBase,
                            errorSuffixDecoded);
                    String error = errorMessage.append(((String) errorSuffix[0]).intern()).toString();
                    // RuntimeException is unchecked, so nothing in the signature of createIntent
                    // warns callers about it.
                    throw new RuntimeException(error);
                }
                byte[] actionFlags = {};
                int[] actionInfo = {};
                Object[] action = new Object[1];
                decodeString(actionFlags, false, actionInfo, action);
                String actionName = ((String) action[0]).intern();
                // The action comes from a decoded name. The data Uri is parsed from the
                // application URL without the emptiness check used on the unknown-type path.
                Intent intent = new Intent(actionName);
                intent.setData(Uri.parse(offer.getApplicationUrl()));
                return intent;
            }
            // Index 1 or 2: the details activity receives the whole offer. The details title is
            // added as an extra only when the offer has a details object.
            Intent intent = OfferDetailsActivity.createIntent(context, offer);
            if (offer.getDetails() != null) {
                String title = offer.getDetails().getDetailsTitle();
                byte[] keyFlags = {};
                int[] keyInfo = {};
                Object[] key = new Object[1];
                decodeString(keyFlags, true, keyInfo, key);
                // The extra's key is decoded at run time. The title value can be null if the
                // details carry none.
                intent.putExtra(((String) key[0]).intern(), title);
            }
            int tick = callCounterNext + 117;
            callCounter = tick % 128;
            int parity = tick % 2;
            return intent;
        }
        // Index 0 path: the application URL opens in WebViewActivity, with the offer's subtitle
        // passed alongside it.
        return WebViewActivity.createIntent(context, offer.getApplicationUrl(), offer.getSubtitle());
    }

    /**
     * Builds the same kind of action intent as index 3 in createIntent, but for any URL the caller
     * passes. It needs no decorator instance and no context.
     */
    public static Intent createUrlIntent(String url) {
        int zero = 2 % 2;
        byte[] actionFlags = {};
        int[] actionInfo = {};
        Object[] action = new Object[1];
        decodeString(actionFlags, false, actionInfo, action);
        String actionName = ((String) action[0]).intern();
        Intent intent = new Intent(actionName);
        intent.setData(Uri.parse(url));
        int tick = callCounterNext + 45;
        callCounter = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intent;
    }

    /**
     * Returns the text of the English-only or the all-languages string resource for this offer.
     * -1294547643 + 1294547645 = 2 sends the call to getStringForLocale with the given context.
     */
    public final String getLocalizedTitle(Context context) {
        return (String) dispatch(new Object[]{this, context}, -1294547643, 1294547645,
                System.identityHashCode(this));
    }

    /**
     * Analytics tag for the Spanish disclaimer, passed through from the offer.
     */
    public final String getSpanishDisclaimerAnalyticsTag() {
        int zero = 2 % 2;
        int tick = callCounter + 87;
        callCounterNext = tick % 128;
        int parity = tick % 2;
        String spanishDisclaimerAnalyticsTag = offer.getSpanishDisclaimerAnalyticsTag();
        if (parity == 0) {
            int trap = 27 / 0;
        }
        return spanishDisclaimerAnalyticsTag;
    }

    /**
     * Spanish disclaimer text from the offer; null or empty values are returned as they are.
     */
    public final String getSpanishDisclaimerText() {
        int zero = 2 % 2;
        int tick = callCounter + 19;
        callCounterNext = tick % 128;
        int parity = tick % 2;
        String spanishDisclaimerText = offer.getSpanishDisclaimerText();
        int tock = callCounter + 87;
        callCounterNext = tock % 128;
        if (tock % 2 == 0) {
            int trap = 9 / 0;
        }
        return spanishDisclaimerText;
    }

    /**
     * Passes through the offer's display-new flag.
     */
    public final boolean isDisplayNew() {
        int zero = 2 % 2;
        int tick = callCounterNext + 71;
        callCounter = tick % 128;
        int parity = tick % 2;
        boolean displayNew = offer.isDisplayNew();
        int tock = callCounter + 65;
        callCounterNext = tock % 128;
        int tockParity = tock % 2;
        return displayNew;
    }

    /**
     * Returns the call-to-action link details object that the offer itself returns; nothing here
     * copies it.
     */
    public final OfferCtaLinkDetails getCtaLinkDetails() {
        int zero = 2 % 2;
        int tick = callCounter + 37;
        callCounterNext = tick % 128;
        int parity = tick % 2;
        OfferCtaLinkDetails ctaLinkDetails = offer.getCtaLinkDetails();
        int tock = callCounter + 79;
        callCounterNext = tock % 128;
        if (tock % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ctaLinkDetails;
    }

    /**
     * Must run before any decode: decodeChars reads charKey for its per-char transform, and
     * decodeString reads charTable as its source. The static initializer therefore calls this
     * before decoding LOG_TAG.
     */
    static void initTables() {
        charKey = 1474948464;
        charTable = new char[]{};
    }

    /**
     * Decodes a string from the shared char table: each char is transformed through a reflectively
     * resolved method, then the result is optionally rotated, reversed and shifted down.
     */
    private static void decodeString(byte[] flags, boolean reverse, int[] resultInfo, Object[] result) {
        try {
            int zero = 2 % 2;
            CharCursor biascodeParcel = new CharCursor();
            // resultInfo holds four ints in a fixed order: start offset into the table, length of
            // the result, a downward shift applied to every char, and a left-rotation amount. It
            // must have at least four entries.
            int offset = resultInfo[0], len = resultInfo[1], rh = resultInfo[2], rf = resultInfo[3];
            char charList[] = charTable;
            Throwable failure;
            decode: {
                // When the table is present, every table char is first mapped through a
                // reflectively resolved one-argument method into a new array. The shared table
                // itself is not changed.
                if (charList != null) {
                    int tick = decodeCounter + 39;
                    decodeCounterNext = tick % 128;
                    int parity = tick % 2;
                    int length = charList.length;
                    char[] newList = new char[length];
                    for (int i = 0; i < length; i++) {
                        char encodedChar = charList[i];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            // The method is fetched from MethodCache by key. Only when that gives
                            // null is it resolved from the numeric parameters. The result is
                            // invoked with a null receiver, and its value is unboxed as a
                            // Character.
                            Object method = MethodCache.lookup(1596916003);
                            if (method == null) {
                                method = MethodCache.resolve((ViewConfiguration.getJumpTapTimeout()
                                        >> 16) + 40, 118 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 31112), -1142533773, false,
                                        "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure leaves the labelled block. The code after the block
                            // throws the wrapped cause when there is one, so the invoked method's
                            // own exception surfaces instead of the reflection wrapper.
                            failure = th;
                            break decode;
                        }
                        newList[i] = charValue;
                    }
                    charList = newList;
                }
                // Copies the requested slice; offset plus len must not exceed the table length, or
                // arraycopy throws.
                char[] cList = new char[len];
                System.arraycopy(charList, offset, cList, 0, len);
                // With flags present, each output char depends on the previous output char (calc,
                // starting at zero), so positions must be produced in order. The flag for each
                // position picks one of two reflective two-argument transforms, and flags must be
                // at least len long.
                if (flags != null) {
                    int tick = decodeCounter + 121;
                    decodeCounterNext = tick % 128;
                    int parity = tick % 2;
                    char[] decoded = new char[len];
                    biascodeParcel.index = 0;
                    char calc = '\0';
                    while (true) {
                        if (biascodeParcel.index >= len) {
                            cList = decoded;
                            break;
                        }
                        int loopTick = decodeCounter + 39;
                        decodeCounterNext = loopTick % 128;
                        int loopParity = loopTick % 2;
                        if (flags[biascodeParcel.index] == 1) {
                            int index = biascodeParcel.index;
                            char current = cList[biascodeParcel.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) calc;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(-1572799673);
                                if (method == null) {
                                    int nameSeed = 36 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int nameOffset = 532 - Color.red(0);
                                    char nameKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    // With mask 202, mask & 0x3c is 8, which becomes the seed
                                    // passed to decodeKey.
                                    byte seedByte = (byte) (mask & 0x3c);
                                    byte zeroByte = (byte) 0;
                                    method = MethodCache.resolve(nameSeed, nameOffset, nameKey, 1183427351, false,
                                            decodeKey(seedByte, zeroByte, (byte) zeroByte),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // On this branch the unwrapped cause is thrown at once instead of
                                // leaving the block, but the outer catch still passes it through
                                // rethrow.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = biascodeParcel.index;
                            char current = cList[biascodeParcel.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) calc;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(953205604);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int nameSeed = (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 23;
                                    int nameOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 345;
                                    char nameKey = (char) (3705 - View.resolveSize(0, 0));
                                    byte zeroByte = (byte) 0;
                                    method = MethodCache.resolve(nameSeed, nameOffset, nameKey, -602303692, false,
                                            decodeKey((byte) 9, zeroByte, (byte) zeroByte),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // The output char just written becomes the chaining input for the next
                        // position.
                        calc = decoded[biascodeParcel.index];
                        // advances the cursor
                        try {
                            Object[] args = {biascodeParcel, biascodeParcel};
                            Object method = MethodCache.lookup(-898039892);
                            if (method == null) {
                                int nameSeed = (android.os.Process.myPid() >> 22) + 30;
                                float distance = PointF.length(0.0F, 0.0F);
                                method = MethodCache.resolve(nameSeed,
                                        (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 253,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                }
                if (rf > 0) {
                    char[] copy = new char[len];
                    System.arraycopy(cList, 0, copy, 0, len);
                    // Left rotation by rf: with len 5 and rf 2, "abcde" becomes "cdeab", because
                    // the first rf chars move to the end. An rf greater than len makes split
                    // negative, and arraycopy throws.
                    int split = len - rf;
                    System.arraycopy(copy, 0, cList, split, rf);
                    System.arraycopy(copy, rf, cList, 0, split);
                }
                // Reversal runs after rotation, and the order matters: "cdeab" reversed is
                // "baedc", which rotating after reversing would not give.
                if (reverse) {
                    char[] reversed = new char[len];
                    biascodeParcel.index = 0;
                    while (biascodeParcel.index < len) {
                        reversed[biascodeParcel.index] = cList[len - biascodeParcel.index - 1];
                        biascodeParcel.index++;
                    }
                    cList = reversed;
                }
                // The shift is applied last, to the rotated and reversed chars. Each char is
                // lowered by resultInfo[2], the same value as rh, and the char cast wraps any
                // result below zero.
                if (rh > 0) {
                    biascodeParcel.index = 0;
                    while (biascodeParcel.index < len) {
                        cList[biascodeParcel.index] = (char) (cList[biascodeParcel.index] - resultInfo[2]);
                        biascodeParcel.index++;
                    }
                }
                // Callers pass a one-element array, read the string back from slot 0 and then
                // intern it.
                result[0] = new String(cList);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method undeclared. The throw keyword in
            // front of its result only tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a string from the given chars: each char is offset by the base and transformed through a
     * reflectively resolved method, then the result is optionally rotated and reversed.
     */
    private static void decodeChars(int shift, char[] source, int length, boolean reverse, int base,
                                    Object[] result) {
        try {
            int zero = 2 % 2;
            // DecodeState carries the loop index, the current source char and the rotation amount.
            // The reflective step call is what advances the index, so the loops depend on that
            // call to finish.
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            int tick = decodeCounterNext + 113;
            decodeCounter = tick % 128;
            int parity = tick % 2;
            Throwable failure;
            decode: while (true) {
                // The rotation and reversal below run only after every position has been
                // transformed.
                if (state.index >= length) {
                    if (shift > 0) {
                        int shiftTick = decodeCounterNext + 79;
                        decodeCounter = shiftTick % 128;
                        int shiftParity = shiftTick % 2;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Left rotation by shift: with length 4 and shift 1, "wxyz" becomes
                        // "xyzw". shift must not exceed length.
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    if (reverse) {
                        int reverseTick = decodeCounterNext + 125;
                        decodeCounter = reverseTick % 128;
                        char[] reversed;
                        if (reverseTick % 2 != 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            int loopTick = decodeCounterNext + 85;
                            decodeCounter = loopTick % 128;
                            if (loopTick % 2 != 0) {
                                reversed[state.index] = chars[length / state.index >>> 1];
                                try {
                                    Object[] stepArgs = {state, state};
                                    Object step = MethodCache.lookup(491453738);
                                    if (step == null) {
                                        int nameSeed = TextUtils.indexOf("", "", 0, 0) + 33;
                                        int nameOffset = Color.red(0) + 2064;
                                        char nameKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20751);
                                        byte zeroByte = (byte) 0;
                                        byte sameByte = (byte) zeroByte;
                                        step = MethodCache.resolve(nameSeed, nameOffset, nameKey, -108810886, false,
                                                decodeKey(zeroByte, sameByte, (byte) sameByte),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) step).invoke(null, stepArgs);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                            } else {
                                // Mirrors the array: position i takes chars[length - i - 1]. The
                                // index again advances through the reflective step call.
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] stepArgs = {state, state};
                                    Object step = MethodCache.lookup(491453738);
                                    if (step == null) {
                                        int nameSeed = 33 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        int nameOffset = View.resolveSizeAndState(0, 0, 0) + 2064;
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char nameKey = (char) ((degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 20751);
                                        byte zeroByte = (byte) 0;
                                        byte sameByte = (byte) zeroByte;
                                        step = MethodCache.resolve(nameSeed, nameOffset, nameKey, -108810886, false,
                                                decodeKey(zeroByte, sameByte, (byte) sameByte),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) step).invoke(null, stepArgs);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                            }
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int loopTick = decodeCounter + 37;
                decodeCounterNext = loopTick % 128;
                int loopParity = loopTick % 2;
                state.current = source[state.index];
                // Each source char is raised by base before the transform, and the char cast keeps
                // the low 16 bits: base 141 on a source char of 5 gives 146.
                chars[state.index] = (char) (base + state.current);
                int index = state.index;
                char value = chars[index];
                // charKey, set in initTables, is the second argument of every per-char transform
                // call, so all output of decodeChars depends on it.
                int key = charKey;
                char transformed;
                try {
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    transformArgs[0] = (int) value;
                    Object transform = MethodCache.lookup(492690937);
                    if (transform == null) {
                        int nameSeed = TextUtils.getOffsetAfter("", 0) + 68;
                        int nameOffset = 1150 - (android.os.Process.myTid() >> 22);
                        char nameKey = (char) (41096 - View.combineMeasuredStates(0, 0));
                        byte seedByte = (byte) (mask & 7);
                        byte offsetByte = (byte) (seedByte - 2);
                        transform = MethodCache.resolve(nameSeed, nameOffset, nameKey, -107704919, false,
                                decodeKey(seedByte, offsetByte, (byte) offsetByte), new Class[]{int.class, int.class});
                    }
                    // A failure here leaves the loop with failure set, and the code after the loop
                    // throws its cause when there is one.
                    transformed = (Character) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                chars[index] = transformed;
                // advances the state's index
                try {
                    Object[] stepArgs = {state, state};
                    Object step = MethodCache.lookup(491453738);
                    if (step == null) {
                        int nameSeed = 33 - (android.os.Process.myTid() >> 22);
                        int nameOffset = View.getDefaultSize(0, 0) + 2064;
                        char nameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 20751);
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        step = MethodCache.resolve(nameSeed, nameOffset, nameKey, -108810886, false,
                                decodeKey(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                    }
                    ((Method) step).invoke(null, stepArgs);
                    // On success the loop goes on with the advanced index. The break below is
                    // reached only when the step call failed.
                    continue;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // Reflection wraps the exception of the invoked method, so the cause is thrown when
            // present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the name of a reflectively resolved method from the encoded byte table.
     */
    private static String decodeKey(int seed, byte offset, int length) {
        // Builds a String byte by byte: out has 1 - 3 * length bytes, the first is 114 - seed, and
        // each next byte is the previous value minus the next source byte, starting at index
        // offset * 4 + 4. With length 0, as in every call shown, out has one byte, and the loop
        // returns after writing it.
        byte[] source = encodedBytes;
        int index = offset * 4 + 4;
        int value = 114 - seed;
        int scaled = length * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos = -1;
        if (source == null) {
            value = -value + last;
            index++;
            pos = -1;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int) constructor puts high byte 0 above each byte, so each
                // byte b becomes the char b & 0xff, with no charset involved.
                return new String(out, 0);
            }
            value = -source[index] + value;
            index++;
        }
    }

    /**
     * dispatch selector 2: picks the English-only or the all-languages resource from the offer's
     * flag and resolves it with the passed context, so the text follows that context's locale.
     */
    private static Object getStringForLocale(Object[] arg) {
        OfferViewDecorator decoratorLocal = (OfferViewDecorator) arg[0];
        Context contextLocal = (Context) arg[1];
        int zero = 2 % 2;
        int tick = callCounterNext + 5;
        callCounter = tick % 128;
        int parity = tick % 2;
        int stringRes;
        if (decoratorLocal.offer.isEnglishOnly()) {
            stringRes = R.string.offer_english_only;
        } else {
            stringRes = R.string.offer_all_languages;
            int tock = callCounter + 23;
            callCounterNext = tock % 128;
            int tockParity = tock % 2;
        }
        return contextLocal.getString(stringRes);
    }

    /**
     * Runs for dispatch selector 0 and for any selector outside 1 to 3; it returns the offer's raw
     * title.
     */
    private static Object fetchTitle(Object[] args) {
        OfferViewDecorator decorator1 = (OfferViewDecorator) args[0];
        int zero = 2 % 2;
        int tick = callCounterNext + 101;
        callCounter = tick % 128;
        int parity = tick % 2;
        String title = decorator1.offer.getTitle();
        if (parity != 0) {
            int trap = 84 / 0;
        }
        int tock = callCounter + 95;
        callCounterNext = tock % 128;
        int tockParity = tock % 2;
        return title;
    }

    /**
     * dispatch selector 1: both arms of the ternary make the same selector-0 call, so the result
     * is whether the title is non-empty. The counter parity only decides which of the identical
     * arms runs.
     */
    private static Object hasProgramType(Object[] args) {
        OfferViewDecorator decoratorLocal = (OfferViewDecorator) args[0];
        int zero = 2 % 2;
        int tick = callCounter + 117;
        callCounterNext = tick % 128;
        return !TextUtils.isEmpty(tick % 2 == 0
                ? (String) dispatch(new Object[]{decoratorLocal}, -119056172, 119056172,
                System.identityHashCode(decoratorLocal))
                : (String) dispatch(new Object[]{decoratorLocal}, -119056172, 119056172,
                System.identityHashCode(decoratorLocal)));
    }

    /**
     * Routes a call to one of the implementations above; the target is selected by an expression
     * over the three int arguments.
     */
    public static Object dispatch(Object[] args, int key, int keyOffset, int salt) {
        // The selector equals key + keyOffset for every salt. Checked bit by bit, the weighted
        // terms add up to the number of set bits among key and keyOffset: for example, a key bit
        // of 1 and an offset bit of 0 give 477 - 476 = 1. Callers therefore choose the branch by
        // making the two ints sum to 0, 1, 2 or 3.
        int inverseOffset = ~keyOffset;
        int mixed = ~(inverseOffset | key | salt);
        int selector = key * 477 + keyOffset * -475 + (~(~key | keyOffset) | mixed) * -476 + mixed * 952
                + ~(key | (inverseOffset | ~salt)) * 476;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    result = fetchTitle(args);
                } else {
                    OfferViewDecorator decorator = (OfferViewDecorator) args[0];
                    Resources resources = (Resources) args[1];
                    int zero = 2 % 2;
                    int tick = callCounterNext + 23;
                    callCounter = tick % 128;
                    int parity = tick % 2;
                    // An English-only result needs both the offer flag and a false answer from
                    // LocaleHelper.dispatch. Because && short-circuits, LocaleHelper is not called
                    // at all for offers that are not English-only.
                    if (decorator.offer.isEnglishOnly()
                            && !(Boolean) LocaleHelper.dispatch(new Object[0], -307033624, 307033624,
                            (int) System.currentTimeMillis())) {
                        int tock = callCounterNext + 75;
                        callCounter = tock % 128;
                        int tockParity = tock % 2;
                        result = true;
                    } else {
                        result = false;
                    }
                }
            } else {
                result = getStringForLocale(args);
            }
        } else {
            result = hasProgramType(args);
        }
        return result;
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler accepts throwing any
     * Throwable without a throws clause. The return type exists only so that callers can write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by initTables and passed as the second argument to every per-char transform in
     * decodeChars.
     */
    private static int charKey;
    /**
     * Source table for decodeString, assigned by initTables; a null value would skip the per-char
     * mapping step.
     */
    private static char[] charTable;
    /**
     * Byte source that decodeKey walks, starting at offset * 4 + 4.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Set to 202 in the static initializer. decodeString uses mask & 0x3c (8) and decodeChars uses
     * mask & 7 (2) as seeds for decodeKey.
     */
    private static final int mask;
    // counters for the decode routines
    private static int decodeCounter;
    /**
     * Both stay in 0..127 because each write is taken mod 128; they start at 0 and 1.
     */
    private static int decodeCounterNext;
    // counters for the instance accessors
    private static int callCounter;
    /**
     * Shared by every instance. Each method adds a fixed odd constant and stores the sum mod 128,
     * so the current values depend on the order of all earlier calls across the class.
     */
    private static int callCounterNext;

    static {
        // The counters and mask must hold their starting values before initTables and the LOG_TAG
        // decode below read them.
        mask = 202;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        // The tables must exist before decodeString runs a few lines below.
        initTables();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getFadingEdgeLength();
        Color.rgb(0, 0, 0);
        // One flag per output position, so the decoded tag can be at most 18 chars long, and the
        // decode takes the chained branch of decodeString.
        byte[] tagFlags = {0, 0, 1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1};
        int[] tagInfo = {};
        Object[] tag = new Object[1];
        decodeString(tagFlags, false, tagInfo, tag);
        LOG_TAG = ((String) tag[0]).intern();
        ViewConfiguration.getEdgeSlop();
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getScrollBarSize();
        // With callCounter still 0, tick is 97, so callCounterNext starts at 97 for the first
        // accessor call, and the branch below is not taken.
        int tick = callCounter + 97;
        callCounterNext = tick % 128;
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

}
