/*
 * A RelativeLayout that shows alert-indicator text in its bound label TextView and can turn one
 * phrase of that text into a tappable link. setAlertIndicators keeps the SecuritySummary and links
 * a fixed phrase with this view as the listener. onLinkClick then opens
 * FCRAlertIndicatorDefinitionActivity with the wrapped summary and a title resource id, or logs an
 * error when there is no context. setIndicatorTextUnpinned links text through a separate listener
 * that hands clicks to Utils.dispatch. textView is assigned in onFinishInflate, so the setters
 * need that callback to have run; intent keys and log strings come from decryptString, which reads
 * static keys set by initKeys.
 */
package com.velberen.credittracker.alert.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.SecuritySummary;
import com.velberen.credittracker.databinding.AlertIndicatorRedesignBinding;
import com.velberen.credittracker.fcr.ui.FCRAlertIndicatorDefinitionActivity;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import decode.DecodeState;
import decode.MethodResolver;

import org.parceler.Parcels;

public class AlertIndicator extends RelativeLayout implements CTTextUtils.OnClickableSpanListener {
    /**
     * lengthKey, offsetKey and seedKey are passed as arguments to the helper methods decryptString
     * resolves, and mixed into its index and length arithmetic; initKeys assigns them.
     */
    private static int lengthKey;
    private static int offsetKey;
    /**
     * decryptString reads this short table backwards to produce characters when the byte table is
     * not in use.
     */
    private static short[] encodedShorts;
    private static int seedKey;
    /**
     * Byte table read by decryptString; initKeys replaces it, and decryptString works on
     * transformed copies rather than changing it in place.
     */
    private static byte[] encodedBytes;
    /**
     * decodeName reads bytes from here after the first one, but every shown call passes a half
     * length of 0, so it returns before any read.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * These four counters are advanced by fixed steps modulo 128 throughout the class, and the
     * parity of each step picks a branch; they are static, so every instance shares them.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int branchCounter;
    private static int branchState;
    /**
     * Filled once by the static initializer from decryptString and interned; onLinkClick uses it
     * as the tag when it logs the missing-context error.
     */
    private static final String LOG_TAG;
    /**
     * Last summary given to setAlertIndicators; onLinkClick wraps it into the intent, and it stays
     * null until a summary has been set.
     */
    private SecuritySummary securitySummary;
    /**
     * The binding's label view; every setter writes to it, so it must be assigned by
     * onFinishInflate before any setter is called.
     */
    private TextView textView;

    static {
        nameSeed = 177;
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        // Must run before the first decryptString call below, because decryptString reads
        // offsetKey, lengthKey, seedKey and encodedBytes.
        initKeys();
        float maxVolume = AudioTrack.getMaxVolume();
        byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        // Each argument joins a constant with the result of a platform call. For example,
        // View.getDefaultSize(0, 0) returns 0, so index is -73907756, and Color.blue(0) is 0, so
        // lengthSeed is -103.
        int index = View.getDefaultSize(0, 0) - 73907756;
        short shift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        int seed = 1898305148 - (KeyEvent.getMaxKeyCode() >> 16);
        int lengthSeed = -103 - Color.blue(0);
        Object[] out = new Object[1];
        decryptString(mask, index, shift, seed, lengthSeed, out);
        // Cast to String because decryptString reports its result through the Object array; the
        // interned value is kept in LOG_TAG for the life of the class.
        LOG_TAG = ((String) out[0]).intern();
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getLongPressTimeout();
        Color.red(0);
        ViewConfiguration.getWindowTouchSlop();
        int step = branchCounter + 109;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Views built in code are not inflated, so the framework never calls onFinishInflate for them;
     * this constructor calls it itself so that textView gets bound.
     */
    public AlertIndicator(Context context) {
        super(context);
        onFinishInflate();
    }

    /**
     * Constructor used by layout inflation, which calls onFinishInflate once the XML children
     * exist; textView is bound there.
     */
    public AlertIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AlertIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
    
    @Override
    protected void onFinishInflate() {
        int zero = 2 % 2;
        int step = branchState + 61;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            super.onFinishInflate();
            textView = AlertIndicatorRedesignBinding.bind(this).label;
            throw null;
        }
        // The super call comes first, and the binding then finds the label child among the
        // inflated children and keeps it for the setters.
        super.onFinishInflate();
        textView = AlertIndicatorRedesignBinding.bind(this).label;
        int nextStep = branchState + 19;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores the summary before checking its content, so a later link click sends the latest
     * summary even when the label text is left unchanged.
     */
    public void setAlertIndicators(SecuritySummary securitySummary) {
        int zero = 2 % 2;
        int step = branchState + 97;
        branchCounter = step % 128;
        int parity = step % 2;
        // The summary must not be null, because its content is read here before anything else.
        String combinedSecuritySummaryContent = securitySummary.getCombinedSecuritySummaryContent();
        this.securitySummary = securitySummary;
        // TextUtils.isEmpty is true for both null and "", so missing content leaves the label's
        // earlier text and movement method as they were.
        if (!TextUtils.isEmpty(combinedSecuritySummaryContent)) {
            // The suffix resource is appended to the content. The builder gets the whole text, the
            // one link-text phrase to link, this view as the click listener and the link colour.
            String combinedSummaryText = combinedSecuritySummaryContent + getContext().getString(R.string.alert_indicator_link_suffix);
            LinkifiedTextBuilder builder = new LinkifiedTextBuilder(getContext(), combinedSummaryText,
                    new String[]{getContext().getString(R.string.alert_indicator_link_text)},
                    this, R.color.alert_indicator_link);
            textView.setText(CTTextUtils.linkifyBuilder(builder));
            // Without LinkMovementMethod, clickable spans in a TextView do not receive taps, so
            // onLinkClick would never be called.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        int nextStep = branchCounter + 109;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Replaces the label with plain text. A LinkMovementMethod set by an earlier link setter stays
     * on the view, because this method does not reset it.
     */
    public void setAlertIndicatorText(String text) {
        int zero = 2 % 2;
        int step = branchState + 25;
        branchCounter = step % 128;
        int parity = step % 2;
        textView.setText(text);
        int nextStep = branchCounter + 55;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Click callback for the span built in setAlertIndicators. It ignores url and opens the
     * definition screen for the stored summary.
     */
    @Override
    public final void onLinkClick(View view, String url) {
        int zero = 2 % 2;
        int step = branchState + 61;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            getContext();
            ((Object) null).hashCode();
            throw null;
        }
        Context context = getContext();
        // getContext on a view is normally non-null; the null case skips the launch and only logs
        // an error under LOG_TAG.
        if (context != null) {
            Intent intent = new Intent(context, FCRAlertIndicatorDefinitionActivity.class);
            byte mask = (byte) (TextUtils.indexOf("", '0', 0) + 1);
            int index = -73907742 + (ViewConfiguration.getTouchSlop() >> 8);
            float complexToFloat = TypedValue.complexToFloat(0);
            short shift = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            // The key comes from decryptString like LOG_TAG. View.combineMeasuredStates(0, 0) is
            // 0, so seed is 1898305198, and Color.argb(0, 0, 0, 0) is 0, so lengthSeed is -103.
            int seed = View.combineMeasuredStates(0, 0) + 1898305198;
            int lengthSeed = Color.argb(0, 0, 0, 0) - 103;
            Object[] out = new Object[1];
            decryptString(mask, index, shift, seed, lengthSeed, out);
            // The summary is wrapped with Parceler so it can travel as a Parcelable extra; the
            // receiving activity has to unwrap it with the same key.
            intent.putExtra(((String) out[0]).intern(), Parcels.wrap(securitySummary));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte secondMask = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int secondIndex = -73907725 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            short secondShift = (short) (-1 - TextUtils.indexOf("", '0'));
            int secondSeed = 1898305185 - TextUtils.indexOf("", "", 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int secondLengthSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 104;
            Object[] secondOut = new Object[1];
            decryptString(secondMask, secondIndex, secondShift, secondSeed, secondLengthSeed, secondOut);
            // The extra is the string resource id as an int, not the resolved text, so the
            // receiver has to look it up.
            intent.putExtra(((String) secondOut[0]).intern(), R.string.alert_indicator_definition_title);
            context.startActivity(intent);
            return;
        }
        // Reached only when there is no context. The message is decoded with its own argument set
        // and logged through the New Relic log wrapper.
        String tag = LOG_TAG;
        byte mask = (byte) TextUtils.indexOf("", "", 0, 0);
        int index = ExpandableListView.getPackedPositionGroup(0L) - 73907705;
        short shift = (short) TextUtils.indexOf("", "", 0, 0);
        int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 1898305162;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int lengthSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 103;
        Object[] out = new Object[1];
        decryptString(mask, index, shift, seed, lengthSeed, out);
        LogInstrumentation.e(tag, ((String) out[0]).intern());
        int nextStep = branchCounter + 85;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 70 / 0;
        }
    }

    public void setIndicatorTextUnpinned(String str) {
        int zero = 2 % 2;
        // Separate listener, so these links do not open the definition screen. Each click goes to
        // Utils.dispatch with the clicked view's context and the link text.
        CTTextUtils.OnClickableSpanListener listener = new CTTextUtils.OnClickableSpanListener() {
            private static int clickState = 1;
            private static int clickCounter;

            // The three int arguments are ignored; all the work is done by handleClick on the
            // packed array.
            public static Object dispatchClick(Object[] args, int code, int offset, int hash) {
                return handleClick(args);
            }

            private static Object handleClick(Object[] args) {
                // The array layout is fixed by onLinkClick below: index 0 is the listener, 1 the
                // clicked View, 2 the url string.
                CTTextUtils.OnClickableSpanListener self = (CTTextUtils.OnClickableSpanListener) args[0];
                Object[] linkArgs = new Object[2];
                View view = (View) args[1];
                String text = (String) args[2];
                int zero = 2 % 2;
                int counter = clickCounter;
                // (c & 0x41) + (c | 0x41) equals c + 0x41, because a + b = (a & b) + (a | b); with
                // clickCounter 0 the step is 65 and clickState becomes 65.
                int step = (counter & 0x41) + (counter | 0x41);
                clickState = step % 128;
                int parity = step % 2;
                // Utils.dispatch receives a two-element array of the context and the link text,
                // and the fixed codes, with the current time truncated to int as the last
                // argument.
                linkArgs[0] = view.getContext();
                linkArgs[1] = text;
                Utils.dispatch(linkArgs, 2047552565, -2047552553, (int) System.currentTimeMillis());
                int nextCounter = clickCounter;
                int both = nextCounter & 0x4b;
                int either = nextCounter | 0x4b;
                // Since both is a subset of either, this reduces to either + both, which is
                // nextCounter + 0x4b; with counter 0 the step is 75.
                int nextStep = ((both | either) << 1) - (either ^ both);
                clickState = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int fault = 84 / 0;
                }
                return null;
            }

            @Override
            public final void onLinkClick(View view, String url) {
                // Packs this, view and url in the order handleClick reads them.
                dispatchClick(new Object[]{this, view, url}, -386457415, 386457415, System.identityHashCode(this));
            }
        };
        // The phrase to link comes from Utils.getLinkText applied to the same string, and the
        // trailing true flag, with linkifyBuilderAlt, selects the other linkify path.
        LinkifiedTextBuilder builder = new LinkifiedTextBuilder(
                getContext(), str, new String[]{Utils.getLinkText(str)}, listener, R.color.alert_indicator_link, true
        );
        textView.setText(CTTextUtils.linkifyBuilderAlt(builder));
        // Needed here for the same reason as in setAlertIndicators: spans only get taps through
        // LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        int step = branchCounter + 1;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(byte mask, int index, short shift, int seed, int lengthSeed, Object[] out) {
        // Helper methods are found by numeric id through MethodResolver.find, loaded with
        // MethodResolver.load when not yet found, and called by reflection with static targets. A
        // length comes first; if it is positive, one helper writes the first character and the
        // loop adds the rest. The string ends in out[0], and any failure leaves through rethrow.
        try {
            int zero = 2 % 2;
            DecodeState parcel = new DecodeState();
            StringBuilder strBuilder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    Object method = MethodResolver.find(-1843677316);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "", 0, 0) + 41;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int second = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1217;
                        char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte nameHalfLength = (byte) 0;
                        byte nameBase = (byte) (nameHalfLength + 3);
                        method = MethodResolver.load(first, second, third, 1993533228, false,
                                decodeName(nameHalfLength, nameBase, (byte) (nameBase - 4)), new Class[]{int.class, int.class});
                    }
                    // The length helper takes (lengthSeed, lengthKey) and returns an Integer; a
                    // result of -1 switches to the table-based length below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                int useBytes;
                if (length == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    int step = decodeState + 77;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // A transformed copy is built through a per-byte helper, so encodedBytes
                    // itself is not changed.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            byte value = bytes[pos];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodResolver.find(821933093);
                                if (method == null) {
                                    int first = 34 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int second = 1983 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char third = (char) (8568
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte nameHalfLength = (byte) 0;
                                    byte nameBase = (byte) (nameHalfLength + 2);
                                    method = MethodResolver.load(first, second, third, -734731147, false,
                                            decodeName(nameHalfLength, nameBase, (byte) (nameBase - 3)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[pos] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int nextStep = decodeCounter + 99;
                        decodeState = nextStep % 128;
                        int value;
                        if (nextStep % 2 == 0) {
                            byte[] source = encodedBytes;
                            int offsetKeyValue = offsetKey;
                            int sourceIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKeyValue;
                                args[0] = index;
                                Object method = MethodResolver.find(-1843677316);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = 41
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 1218;
                                    char third = (char) Gravity.getAbsoluteGravity(0, 0);
                                    byte nameHalfLength = (byte) 0;
                                    byte nameBase = (byte) (nameHalfLength + 3);
                                    method = MethodResolver.load(first, second, third, 1993533228, false,
                                            decodeName(nameHalfLength, nameBase, (byte) (nameBase - 4)), new Class[]{int.class, int.class});
                                }
                                sourceIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            value = (byte) (int) (source[sourceIndex] * 4065147637755807431L)
                                    >>> (int) (lengthKey ^ 0x386a4e3d0bf406c7L);
                        } else {
                            byte[] source = encodedBytes;
                            int offsetKeyValue = offsetKey;
                            int sourceIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKeyValue;
                                args[0] = index;
                                Object method = MethodResolver.find(-1843677316);
                                if (method == null) {
                                    int first = 41 - Drawable.resolveOpacity(0, 0);
                                    int second = 1218 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char third = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    byte nameHalfLength = (byte) 0;
                                    byte nameBase = (byte) (nameHalfLength + 3);
                                    method = MethodResolver.load(first, second, third, 1993533228, false,
                                            decodeName(nameHalfLength, nameBase, (byte) (nameBase - 4)), new Class[]{int.class, int.class});
                                }
                                sourceIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            value = (byte) (int) (source[sourceIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (lengthKey ^ 0x386a4e3d0bf406c7L);
                        }
                        length = (byte) value;
                    } else {
                        // Reached on the -1 path when there is no byte table: the length is taken
                        // from encodedShorts at an index made from index and offsetKey.
                        length = (short) ((short) (int) (encodedShorts[index
                                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of 0 or less skips decoding, so no characters are added and out[0] gets
                // an empty builder's string.
                if (length > 0) {
                    int start = index + length - 2 + (int) (offsetKey ^ 0x386a4e3d0bf406c7L);
                    int adjust;
                    if (useBytes != 0) {
                        int step = decodeState + 17;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    // Start of the backwards read; the byte path starts one element further on
                    // than the short path.
                    parcel.position = start + adjust;
                    int seedKeyValue = seedKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = strBuilder;
                        args[2] = seedKeyValue;
                        args[1] = seed;
                        args[0] = parcel;
                        // This helper takes the parcel, seed, seedKey and the builder, and returns
                        // the builder. The cast and append expect it to have set parcel.current to
                        // the first character.
                        Object method = MethodResolver.find(1530849184);
                        if (method == null) {
                            int first = 21 - Color.blue(0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int second = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 2042;
                            char third = (char) (TextUtils.lastIndexOf("", '0') + 12291);
                            byte nameHalfLength = (byte) 0;
                            byte nameBase = (byte) nameHalfLength;
                            method = MethodResolver.load(first, second, third, -1074284560, false,
                                    decodeName(nameHalfLength, nameBase, (byte) (nameBase - 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    ((StringBuilder) result).append(parcel.current);
                    // secondChar always holds the previous character, because each new character
                    // is stored as an offset from it.
                    parcel.secondChar = parcel.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int pos = 0; pos < count; pos++) {
                            decoded[pos] = (byte) (int) (bytes[pos] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int counter = decodeCounter;
                        int step = counter + 125;
                        decodeState = step % 128;
                        int parity = step % 2;
                        int nextStep = counter + 71;
                        decodeState = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            int filler = 4 % 3;
                        }
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    // counter starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more and the result has length characters.
                    parcel.counter = 1;
                    while (parcel.counter < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[parcel.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous one plus ((value + shift) ^ mask);
                            // for example, a previous char of 97 with value + shift = 1 and mask 0
                            // gives 98. position-- walks the table backwards.
                            parcel.current = (char) (parcel.secondChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[parcel.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.current = (char) (parcel.secondChar + ((short) (value + shift) ^ mask));
                        }
                        strBuilder.append(parcel.current);
                        parcel.secondChar = parcel.current;
                        parcel.counter++;
                    }
                }
                out[0] = strBuilder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is rethrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every Throwable, checked ones included, goes out through rethrow, so this method
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer before any decryptString call. It also replaces
     * encodedBytes, which changes the byte-path checks in decryptString.
     */
    static void initKeys() {
        offsetKey = 261339371;
        lengthKey = 200541857;
        seedKey = -2060570878;
        encodedBytes = new byte[]{};
    }

    // Builds the name of a reflectively resolved method from nameBytes.
    private static String decodeName(short halfLength, byte base, byte offset) {
        // Builds a byte array of halfLength * 2 + 1 entries: the first is 111 - base, and each
        // later one adds the next nameBytes entry to the running value. With halfLength 0, as in
        // every shown call, one byte is written and the method returns before reading nameBytes.
        byte[] source = nameBytes;
        int value = 111 - base;
        int size = halfLength * 2;
        int pos = offset + 4;
        byte[] byteArray = new byte[size + 1];
        int written = -1;
        if (source == null) {
            value += size;
        }
        while (true) {
            written++;
            byteArray[written] = (byte) value;
            if (written == size) {
                // This String constructor sets each char's high byte to 0, so each char is the
                // byte's unsigned low 8 bits.
                return new String(byteArray, 0);
            }
            pos++;
            value += source[pos];
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown from a method without
     * a throws clause. The RuntimeException return type lets callers write throw rethrow(e), so
     * the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
