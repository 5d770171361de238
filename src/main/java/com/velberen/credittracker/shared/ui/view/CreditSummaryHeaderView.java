/*
 * Custom RelativeLayout header that shows up to three text lines and an optional tag container,
 * and moves itself vertically as an AppBarLayout collapses. onFinishInflate binds the child views
 * through the generated binding, and the setTitle and setTitleAndSubtitle overloads all end in the
 * five-argument version, which fills or hides each text view and records whether a start margin is
 * wanted. updateHeaderOffset, called with the app bar, loads cached dimensions, computes how far
 * the bar has collapsed, then either centres this view in the bar's visible height or holds it at
 * a toolbar-relative position, fading title and subtitle in opposite directions. The static
 * counters branchState and branchCounter are shared by every instance and stepped inside the
 * methods, and the log tag and log prefixes are produced by decode().
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.CreditSummaryHeaderViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.IntBox;
import runtime.MethodResolver;

public class CreditSummaryHeaderView extends RelativeLayout {
    // Encoded string table and key used by decode().
    private static char[] encodedChars;
    private static long decodeKey;
    private static final byte[] decodeBytes = {};
    private static final int decodeSeed;
    private static int decodeCounter;
    private static int decodeState;
    // Counters stepped on every call; some parities lead to a throw.
    private static int branchState;
    private static int branchCounter;
    private static final String logTag;
    /**
     * Bound in onFinishInflate; every setter and updateHeaderOffset dereferences these view
     * fields, so they must not run before binding.
     */
    private TextView titleText;
    private TextView subtitleText;
    private TextView headerText;
    /**
     * Root of the binding; loadDimensions gives it a start margin when startMarginEnabled is set.
     */
    private LinearLayout contentLayout;
    private FrameLayout container;

    /**
     * Pixel dimensions loaded lazily by loadDimensions; zero means not yet loaded, so a dimension
     * that resolves to 0 is read again on each call.
     */
    private int defaultMargin;
    private int cachedMargin;
    private int cachedOffset;
    private int cachedPadding;


    /**
     * Set by the five-argument setTitleAndSubtitle, but it only takes effect the next time
     * loadDimensions runs.
     */
    private boolean startMarginEnabled;

    static {
        decodeSeed = 59;
        decodeCounter = 0;
        decodeState = 1;
        branchState = 0;
        branchCounter = 1;
        // Must run before decode below, because decode reads encodedChars and decodeKey, which
        // this call fills.
        initDecodeTables();
        // The key, length and offset passed to decode are built from platform calls with empty or
        // zero inputs.
        char key = (char) KeyEvent.normalizeMetaState(0);
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 24;
        int offset = TextUtils.indexOf("", '0') + 1;
        Object[] result = new Object[1];
        decode(key, length, offset, result);
        // Interned and used as the tag for both debug log calls in updateHeaderOffset.
        logTag = ((String) result[0]).intern();
        int step = branchState + 53;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Inflates the layout straight into this view (attachToRoot true). Binding is then started by
     * a direct onFinishInflate call, so the view fields are set before any setter runs.
     */
    public CreditSummaryHeaderView(Context con) {
        super(con);
        LayoutInflater.from(con).inflate(R.layout.credit_summary_header_view, this, true);
        onFinishInflate();
    }

    /**
     * The XML constructors leave binding to onFinishInflate, which the inflater calls once the
     * children have been added.
     */
    public CreditSummaryHeaderView(Context con, AttributeSet attrs) {
        super(con, attrs);
    }

    public CreditSummaryHeaderView(Context con, AttributeSet attrs, int defStyleAttr) {
        super(con, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        int zero = 2 % 2;
        int step = branchState + 105;
        branchCounter = step % 128;
        int parity = step % 2;
        super.onFinishInflate();
        // bind(this) finds the children by their ids inside this view; the binding's footerText is
        // stored as headerText and becomes the target of firstTitle.
        CreditSummaryHeaderViewBinding binding = CreditSummaryHeaderViewBinding.bind(this);
        contentLayout = binding.container;
        headerText = binding.footerText;
        titleText = binding.titleText;
        subtitleText = binding.subtitleText;
        // The tag container is the root layout of the included pill tag; the five-argument setter
        // shows or hides it.
        container = binding.pillTag.getRootLayout();
        int endStep = branchCounter + 51;
        branchState = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes a string from the encoded table; the per-char transforms are resolved reflectively.
    private static void decode(char key, int length, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // The loop index lives in a mutable IntBox so that the reflectively resolved method,
            // invoked as (box, box), can advance it; the loop only ends through that call.
            IntBox box = new IntBox();
            long[] decoded = new long[length];
            box.value = 0;
            // First pass: for each position it reads encodedChars[offset + index], transforms it,
            // then mixes the result with the position, decodeKey and key into decoded[index]. It
            // requires offset + length to be within encodedChars.
            while (box.value < length) {
                int step = decodeCounter + 75;
                decodeState = step % 128;
                Throwable failure;
                attempt: {
                    // Both branches run the same three reflective steps; the parity only chooses
                    // which expressions build the lookup arguments when a method is not yet
                    // cached.
                    if (step % 2 == 0) {
                        int index = box.value;
                        char encoded = encodedChars[offset + index];
                        long transformed;
                        try {
                            Object[] args = {(int) encoded};
                            // getCached returns a method already resolved for this id or null, and
                            // only the null case pays for MethodResolver.resolve.
                            Object method = MethodResolver.getCached(660603269);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameLength = 31 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int nameOffset = AndroidCharacter.getMirror('0') + 723;
                                char nameKey = (char) (38418 - KeyEvent.getDeadChar(0, 0));
                                byte base = (byte) 0;
                                byte arg = (byte) base;
                                method = MethodResolver.resolve(nameLength, nameOffset, nameKey, -1012313643, false,
                                        decodeName(base, arg, (byte) arg), new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the resolved method is static; its
                            // boxed Long result is unboxed here.
                            transformed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        long position = index;
                        long tableKey = CreditSummaryHeaderView.decodeKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = tableKey;
                            args[1] = position;
                            args[0] = transformed;
                            Object method = MethodResolver.getCached(-2045371220);
                            if (method == null) {
                                int nameLength = 32 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 192;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = MethodResolver.resolve(nameLength, nameOffset,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 65160), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        decoded[index] = mixed;
                        try {
                            Object[] args = {box, box};
                            Object method = MethodResolver.getCached(-1967682321);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16;
                                int nameOffset = 2183 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char nameKey = (char) (32848 - TextUtils.lastIndexOf("", '0'));
                                byte base = (byte) 0;
                                byte arg = (byte) (base + 1);
                                method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 1853807807, false,
                                        decodeName(base, arg, (byte) (arg - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue is reached only after all three calls succeed, so the
                            // rethrow code below runs only for a caught failure.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    } else {
                        int index = box.value;
                        char encoded = encodedChars[offset + index];
                        long transformed;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodResolver.getCached(660603269);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 30;
                                int nameOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 771;
                                char nameKey = (char) (38418 - Color.red(0));
                                byte base = (byte) 0;
                                byte arg = (byte) base;
                                method = MethodResolver.resolve(nameLength, nameOffset, nameKey, -1012313643, false,
                                        decodeName(base, arg, (byte) arg), new Class[]{int.class});
                            }
                            transformed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        long position = index;
                        long tableKey = CreditSummaryHeaderView.decodeKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = tableKey;
                            args[1] = position;
                            args[0] = transformed;
                            Object method = MethodResolver.getCached(-2045371220);
                            if (method == null) {
                                method = MethodResolver.resolve((android.os.Process.getThreadPriority(0)
                                        + 20 >> 6) + 32, 192 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 65160),
                                        1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        decoded[index] = mixed;
                        try {
                            Object[] args = {box, box};
                            Object method = MethodResolver.getCached(-1967682321);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int nameOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2182;
                                char nameKey = (char) (32849 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte base = (byte) 0;
                                byte arg = (byte) (base + 1);
                                method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 1853807807, false,
                                        decodeName(base, arg, (byte) (arg - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Reflective invoke wraps exceptions thrown by the target, so the cause is
                // rethrown first to surface the real exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Second pass narrows each long to a char, keeping only its low 16 bits, and advances
            // the index through the same reflective increment.
            char[] chars = new char[length];
            box.value = 0;
            while (box.value < length) {
                chars[box.value] = (char) (int) decoded[box.value];
                try {
                    Object[] args = {box, box};
                    Object method = MethodResolver.getCached(-1967682321);
                    if (method == null) {
                        int nameLength = Drawable.resolveOpacity(0, 0) + 17;
                        int nameOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2183;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char nameKey = (char) (32849
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte base = (byte) 0;
                        byte arg = (byte) (base + 1);
                        method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 1853807807, false,
                                decodeName(base, arg, (byte) (arg - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int step = decodeCounter + 45;
                decodeState = step % 128;
                int parity = step % 2;
            }
            // result is an out-parameter; on any failure result[0] stays unset because the
            // exception propagates first.
            result[0] = new String(chars);
        } catch (Throwable error) {
            // Rethrows every caught throwable, checked ones included, without declaring them.
            throw sneakyThrow(error);
        }
    }

    /**
     * Sets only the header line; title and subtitle are passed empty, so setTextOrHide hides both.
     */
    public void setTitle(String string) {
        int zero = 2 % 2;
        int step = branchCounter + 77;
        branchState = step % 128;
        int parity = step % 2;
        // Through the three-argument overload this also hides the tag container and leaves the
        // start margin off.
        setTitleAndSubtitle(string, "", "");
        int endStep = branchState + 99;
        branchCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int fault = 46 / 0;
        }
    }

    /**
     * Defaults both flags to false, so the tag container becomes GONE and loadDimensions adds no
     * start margin.
     */
    public void setTitleAndSubtitle(CharSequence firstTitle, CharSequence secondTitle, CharSequence firstSubtitle) {
        int zero = 2 % 2;
        int step = branchState + 117;
        branchCounter = step % 128;
        int parity = step % 2;
        setTitleAndSubtitle(firstTitle, secondTitle, firstSubtitle, false, false);
        int endStep = branchCounter + 67;
        branchState = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * firstTitle goes to headerText, secondTitle to titleText and firstSubtitle to subtitleText;
     * each is hidden when empty.
     */
    public void setTitleAndSubtitle(CharSequence firstTitle, CharSequence secondTitle, CharSequence firstSubtitle, boolean firstsubtitleEnabled, boolean topLayoutVisible) {
        int zero = 2 % 2;
        int step = branchState + 87;
        branchCounter = step % 128;
        int parity = step % 2;
        setTextOrHide(headerText, firstTitle );
        setTextOrHide(titleText, secondTitle );
        setTextOrHide(subtitleText,firstSubtitle);
        // Only recorded here; the margin is applied later by loadDimensions inside
        // updateHeaderOffset.
        startMarginEnabled = firstsubtitleEnabled;
        int visibility;
        if (!topLayoutVisible) {
            visibility = GONE;
        } else {
            int visibleStep = branchState + 53;
            branchCounter = visibleStep % 128;
            int visibleParity = visibleStep % 2;
            visibility = VISIBLE;
        }
        // GONE rather than INVISIBLE, so a hidden tag takes no space in the layout.
        container.setVisibility(visibility);}

    /**
     * Null or empty text (TextUtils.isEmpty) hides the view and clears its text, so no stale text
     * stays; any other text is set and shown.
     */
    private static void setTextOrHide(TextView textView, CharSequence str){
        int zero = 2 % 2;
        int step = branchState + 27;
        branchCounter = step % 128;
        int parity = step % 2;
        if(TextUtils.isEmpty(str)){
            textView.setVisibility(GONE);
            textView.setText("");
            int emptyStep = branchCounter + 33;
            branchState = emptyStep % 128;
            int emptyParity = emptyStep % 2;
        }
        else{
            textView.setText(str);
            textView.setVisibility(VISIBLE);
        }
        // Set in both cases so that link spans in later text are clickable; for example, a Spanned
        // string with a URLSpan responds to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());}




    /**
     * Resolves the theme's actionBarSize attribute to pixels, or returns 0 when the theme does not
     * define it.
     */
    private int getActionBarHeight() {
        int zero = 2 % 2;
        TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int step = branchState + 15;
            branchCounter = step % 128;
            int parity = step % 2;
            // Converts the complex dimension with the display metrics; for example, 56dp at
            // density 3.0 gives 168px.
            return TypedValue.complexToDimensionPixelSize(tv.data, getContext().getResources().getDisplayMetrics());
            }
        else{
            int step = branchCounter + 91;
            branchState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return 0;}
    }

    /**
     * Caches the header dimensions on first use, then applies the start margin once if it was
     * requested.
     */
    private void loadDimensions() {
        int zero = 2 % 2;
        int step = branchCounter + 115;
        branchState = step % 128;
        int parity = step % 2;
        if (cachedOffset == 0) {
            cachedOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.credit_summary_header_offset);
            int offsetStep = branchCounter + 79;
            branchState = offsetStep % 128;
            int offsetParity = offsetStep % 2;}
        if (defaultMargin==0 ){defaultMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.credit_summary_header_default_margin);}
        if (cachedPadding==0 ){
            int paddingStep = branchCounter + 85;
            branchState = paddingStep % 128;
            int paddingParity = paddingStep % 2;
            cachedPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.credit_summary_header_padding);}
        if(cachedMargin == 0){cachedMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.credit_summary_header_margin); }
        // The margin is applied only while the flag is set and the current start margin is 0, so
        // it is added once and never removed when the flag is cleared later.
        if(startMarginEnabled && ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).getMarginStart() == 0){
            ((ViewGroup.MarginLayoutParams)contentLayout.getLayoutParams()).setMarginStart(getContext().getResources().getDimensionPixelOffset(R.dimen.credit_summary_header_margin_start));
            // The layout params are changed in place, so a new layout pass must be requested for
            // the margin to take effect.
            requestLayout();
        }
    }

    /**
     * Meant to be called as the app bar scrolls; it repositions and fades the texts and always
     * returns true.
     */
    public final boolean updateHeaderOffset(AppBarLayout appBarLayout) {
        int zero = 2 % 2;
        int step = branchState + 73;
        branchCounter = step % 128;
        int parity = step % 2;
        loadDimensions();
        // A zero scroll range makes the division below give NaN or Infinity, and those values then
        // go into the alpha calls.
        int appBarHeight = appBarLayout.getTotalScrollRange();
        // Collapse fraction from 0 to 1; for example, a scroll range of 400 and an app bar y of
        // -100 give 0.25.
        float percentageComplete = Math.abs(appBarLayout.getY()) / appBarHeight;
        int toolbarHeight = getActionBarHeight();

        int subTitleHeight = 0;
        int parentPadding = getContext().getResources().getDimensionPixelSize(R.dimen.credit_summary_header_subtitle_spacing);
        // Subtitle height plus its spacing counts only while the subtitle is VISIBLE, so a hidden
        // subtitle adds nothing.
        if (subtitleText.getVisibility() == VISIBLE) {
            int visibleStep = branchCounter + 71;
            branchState = visibleStep % 128;
            int visibleParity = visibleStep % 2;
            subTitleHeight = subtitleText.getHeight()+parentPadding;}

        // Centres this view in the app bar's visible height; for example, bar height 600, y -100
        // and view height 100 give (600 - 100 - 100) / 2 = 200.
        float yPos = (appBarLayout.getHeight() + appBarLayout.getY() - getHeight()) / 2;
        // Threshold example: toolbar 168, header 60 and subtitle 40 give |168 - 60 - 40 + 10| =
        // 78, so yPos 200 takes the centring branch.
        if (yPos >= Math.abs(toolbarHeight - headerText.getHeight() - subTitleHeight+10)) {
            char key = (char) (TextUtils.indexOf("", "") + 38506);
            int length = View.resolveSizeAndState(0, 0, 0) + 19;
            int offset = 23 - View.MeasureSpec.getSize(0);
            Object[] result = new Object[1];
            decode(key, length, offset, result);
            String prefix = ((String) result[0]).intern();
            LogInstrumentation.d(logTag, prefix+yPos);
            // Centring branch: the view follows the bar's centre and the title stays fully opaque.
            setY(yPos);
            titleText.setAlpha(1f);
            int offsetStep = branchCounter + 71;
            branchState = offsetStep % 128;
            int offsetParity = offsetStep % 2;
        } else {
            char key = (char) KeyEvent.keyCodeFromString("");
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
            int offset = 42 - KeyEvent.normalizeMetaState(0);
            Object[] result = new Object[1];
            decode(key, length, offset, result);
            String prefix = ((String) result[0]).intern();
            LogInstrumentation.d(logTag, prefix+(toolbarHeight - headerText.getHeight() - subTitleHeight) / 2);

            // Pinned branch: with the numbers above, (168 - 60 - 40) / 2 = 34; subtracting the
            // bar's negative y, for example -300, gives 334, which cancels the bar's upward shift.
            setY((float) ((float)toolbarHeight - headerText.getHeight() - subTitleHeight) / 2 - appBarLayout.getY());
            // Title fades out as the bar collapses, reaching alpha 0 when the fraction is 1.
            titleText.setAlpha(1f - percentageComplete);
        }
        // The subtitle fades in the opposite direction from the title, in both branches.
        subtitleText.setAlpha(percentageComplete);
        int endStep = branchCounter + 55;
        branchState = endStep % 128;
        int endParity = endStep % 2;
        return true;
    }

    /**
     * Fills the static table and key that decode reads; called from the static initializer.
     */
    static void initDecodeTables() {
        encodedChars = new char[]{};
        decodeKey = 7090447500925641451L;
    }

    // Builds a short member name from the byte table for reflective lookup.
    private static String decodeName(short lengthArg, int valueArg, int indexArg) {
        // Builds a byte array of length 1 - 2 * lengthArg, starting from value and subtracting
        // successive bytes of decodeBytes. Every call shown passes lengthArg 0, which writes a
        // single byte and returns before the source is read.
        int value = 117 - valueArg * 52;
        int index = 3 - indexArg * 2;
        int doubled = lengthArg * 2;
        byte[] source = decodeBytes;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (source == null) {
            pos = 0;
            value = index + -last;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int nextPos = pos + 1;
            index++;
            if (pos == last) {
                // This String constructor uses 0 as the high byte for every char, so each byte
                // becomes one char.
                return new String(out, 0);
            }
            byte delta = source[index];
            pos = nextPos;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes out undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
