/*
 * Shows a checkbox whose label carries two tappable link phrases and reports its toggles as form
 * events. The layout is bound in onFinishInflate, which attaches the check listener and builds the
 * linked label. Each toggle travels from that listener through applyTermsChecked and
 * dispatchTermsChecked to notifyTermsChecked. That method logs an analytics event on checking and
 * tells the FormEventListener whether the terms form was submitted or dismissed. Tapping a link
 * opens WebViewActivity with an int extra whose key string comes from decodeChars. The static
 * counters are shared by every instance and rewritten as these methods run.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.shared.FormEventFormType;
import com.velberen.credittracker.databinding.AcceptTermConditionBinding;
import com.velberen.credittracker.shared.ui.WebViewActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public class AcceptTermConditionView extends LinearLayout implements CTTextUtils.OnClickableSpanListener {
    private static final byte[] encodedBytes = {};
    private static final int keyOffset = 73;
    // stateA/stateB and stateCounter/stateStep feed the opaque parity checks below.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Combined by XOR with a second constant in decodeChars to form the mask applied to each
     * decoded element.
     */
    private static long cipherKey = 4802560570451548201L;
    private static int stateCounter = 0;
    private static int stateStep = 1;
    /**
     * Bound from the inflated layout in onFinishInflate and null until then, so
     * setupTermsAndConditionsView must not run before binding.
     */
    private AppCompatCheckBox checkBox;
    /**
     * notifyTermsChecked calls this without a null check, so it must be set before the user can
     * toggle the box.
     */
    private FormEventListener listener;
    /**
     * Read from resources in setupTermsAndConditionsView. onLinkClick matches the tapped span text
     * against these with equals, so the spans and these fields must come from the same strings.
     */
    private String firstLinkText;
    private String secondLinkText;

    /**
     * Used from code. It inflates the layout into this view and calls onFinishInflate itself,
     * because the framework only calls it after inflating from XML. Without that call checkBox
     * would stay null.
     */
    public AcceptTermConditionView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.accept_term_condition, this, true);
        this.onFinishInflate();
    }

    /**
     * XML inflation path: the framework adds the children and then calls onFinishInflate, which
     * does the binding.
     */
    public AcceptTermConditionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AcceptTermConditionView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    /**
     * Order matters here. checkBox must be bound before the listener is attached and before
     * setupTermsAndConditionsView, which reads the checkbox's current text to build the linked
     * label.
     */
    @Override
    protected void onFinishInflate() {
        int unused = 2 % 2;
        super.onFinishInflate();
        this.checkBox = AcceptTermConditionBinding.bind(this).checkBox;
        this.checkBox.setOnCheckedChangeListener(new AcceptTermConditionView$$ExternalSyntheticLambda0(this));
        this.setupTermsAndConditionsView();
        int counter = stateB + 23;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 79 / 0;
        }
    }

    /**
     * Instance step of the toggle path: applyTermsChecked calls it, and it passes the flag on to
     * notifyTermsChecked.
     */
    private void dispatchTermsChecked(boolean checked) {
        int unused = 2 % 2;
        int counter = stateA + 87;
        stateB = counter % 128;
        int parity = counter % 2;
        this.notifyTermsChecked(checked);
        if (parity == 0) {
            throw null;
        }
        int next = stateB + 31;
        stateA = next % 128;
        int nextParity = next % 2;
    }

    // Decodes the given chars with key through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeChars(int key, char[] encoded, Object[] out) {
        // Two passes share the index state.a, which is reset to 0 before each pass; a pass ends
        // once the index reaches encoded.length. The first pass turns each char into a long
        // through a reflectively found method. The second narrows each long to a char and builds
        // the String. Each method is looked up by id, and when that lookup gives null it is
        // resolved by a second lookup from computed arguments.
        try {
            int unused = 2 % 2;
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.a = 0;
            Throwable error;
            while (true) {
                if (state.a >= encoded.length) {
                    char[] chars = new char[length];
                    state.a = 0;
                    while (true) {
                        if (state.a >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int counter = stateStep + 109;
                        stateCounter = counter % 128;
                        if (counter % 2 != 0) {
                            chars[state.a] = (char) (int) decoded[state.a];
                            try {
                                Object[] args = {state, state};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    int first = (KeyEvent.getMaxKeyCode() >> 16) + 21;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int second = 660 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char marker = (char) (View.MeasureSpec.getSize(0) + 23601);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                            decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            throw null;
                        }
                        chars[state.a] = (char) (int) decoded[state.a];
                        try {
                            Object[] args = {state, state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int first = 20 - ExpandableListView.getPackedPositionChild(0L);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int second = 661 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                char marker = (char) ((android.os.Process.myTid() >> 22) + 23601);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                        decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                int counter = stateStep + 99;
                stateCounter = counter % 128;
                int parity = counter % 2;
                int index = state.a;
                char current = encoded[state.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(37 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 283,
                                (char) (ViewConfiguration.getTapTimeout() >> 16), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // XOR with a fixed mask is its own inverse, so the mask cipherKey ^ constant is
                // applied once to each element.
                decoded[index] = longValue ^ (cipherKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 21;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int second = 660 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        char marker = (char) (MotionEvent.axisFromString("") + 23602);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -930504990, false,
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reached only after an invocation failed. Reflection wraps the target's exception, so
            // its cause is thrown when present, otherwise the caught Throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a string from encodedBytes for the reflective helper lookup.
    private static String decodeBytes(byte first, byte second, byte third) {
        // The result holds 1 - 4*first bytes, and its first byte is 100 - 2*second. Each later
        // byte subtracts the source byte at the next index, starting from 4 - 4*third. If source
        // were null, value would be raised by -last before the loop.
        byte[] source = encodedBytes;
        int value = 100 - second * 2;
        int scaled = first * 4;
        int sourceIndex = 3 - third * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (source == null) {
            value += -last;
        }
        while (true) {
            sourceIndex++;
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // This String constructor uses each byte as the low 8 bits of a char whose high
                // byte is 0.
                return new String(result, 0);
            }
            value += -source[sourceIndex];
        }
    }

    /**
     * Checking logs the terms_condition_checked analytics event with no extra entries, then
     * reports TERMS_CONDITION as submitted. Unchecking reports it as dismissed and logs no event.
     */
    private void notifyTermsChecked(boolean checked) {
        int unused = 2 % 2;
        int counter = stateB + 115;
        int next = counter % 128;
        stateA = next;
        int parity = counter % 2;
        if (checked) {
            next += 79;
            stateB = next % 128;
            // Both parity paths do the same work and differ only in how the argument array is
            // built.
            if (next % 2 == 0) {
                int eventId = R.string.terms_condition_checked;
                AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                // The event id goes both inside the array and as the last int argument.
                AnalyticsWrapper.dispatch(new Object[]{Integer.valueOf(eventId), entries}, -1391956110, 1391956110, eventId);
                this.listener.onFormSubmitted(FormEventFormType.TERMS_CONDITION);
                return;
            }
            Object[] args = new Object[2];
            int eventId = R.string.terms_condition_checked;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            args[0] = eventId;
            args[1] = entries;
            AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
            this.listener.onFormSubmitted(FormEventFormType.TERMS_CONDITION);
            return;
        }
        this.listener.onFormDismissed(FormEventFormType.TERMS_CONDITION);
    }

    /**
     * Stores the listener that notifyTermsChecked calls, replacing any earlier one.
     */
    public void setFormEventListener(FormEventListener formEventListener) {
        int unused = 2 % 2;
        int counter = stateB + 1;
        int next = counter % 128;
        stateA = next;
        int parity = counter % 2;
        this.listener = formEventListener;
        if (parity != 0) {
            throw null;
        }
        next += 67;
        stateB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Can run again after setup. It rebuilds the spans from the checkbox's current text and
     * re-reads both link phrases each time.
     */
    public void setupTermsAndConditionsView() {
        int n = 2 % 2;
        this.firstLinkText = this.getContext().getString(R.string.terms_condition_first_link);
        this.secondLinkText = this.getContext().getString(R.string.terms_condition_second_link);
        // The two phrases become clickable spans that call onLinkClick on this view.
        // LinkMovementMethod is needed for taps on those spans to reach them.
        SpannableString spannableString = CTTextUtils.linkifyBuilder(new LinkifiedTextBuilder(this.getContext(),
                this.checkBox.getText().toString(), new String[]{this.firstLinkText, this.secondLinkText}, this, 0));
        this.checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        this.checkBox.setText(spannableString);
        // A fixed content description makes accessibility services announce this string rather
        // than the label text.
        this.checkBox.setContentDescription(this.getContext().getString(R.string.terms_condition_content_description));
        int n2 = stateA + 23;
        stateB = n2 % 128;
        n2 %= 2;
    }

    /**
     * Static entry used by the checkbox listener class; it calls dispatchTermsChecked on the given
     * view.
     */
    public static void applyTermsChecked(AcceptTermConditionView acceptTermConditionView, boolean bl) {
        int n = 2 % 2;
        int counter = stateA + 59;
        stateB = counter % 128;
        int parity = counter % 2;
        acceptTermConditionView.dispatchTermsChecked(bl);
        int n2 = stateA + 59;
        stateB = n2 % 128;
        n2 %= 2;
    }

    /**
     * Receives the tapped span's text. The first link adds an int extra of 1 and the second an
     * extra of 2, each under a key built by decodeChars. Any other text opens WebViewActivity with
     * no such extra. The label spans are rebuilt afterwards.
     */
    @Override
    public final void onLinkClick(View view, String string) {
        int n = 2 % 2;
        Intent intent = new Intent(this.getContext(), WebViewActivity.class);
        if (string.equals(this.firstLinkText)) {
            int n2 = stateA + 61;
            stateB = n2 % 128;
            n = n2 % 2;
            n = TextUtils.lastIndexOf("", '0', 0, 0) + 48074;
            char[] chars = new char[0];
            Object[] result = new Object[1];
            AcceptTermConditionView.decodeChars(n, chars, result);
            // intern returns the canonical String instance for the decoded key. The value 1 marks
            // the first link, as 2 marks the second below.
            intent.putExtra(((String) result[0]).intern(), 1);
            n2 = stateA + 47;
            stateB = n2 % 128;
            n = n2 % 2;
        } else if (string.equals(this.secondLinkText)) {
            n = 48073 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char[] chars = new char[0];
            Object[] result = new Object[1];
            AcceptTermConditionView.decodeChars(n, chars, result);
            intent.putExtra(((String) result[0]).intern(), 2);
        }
        this.getContext().startActivity(intent);
        this.setupTermsAndConditionsView();
        int n3 = stateB + 35;
        stateA = n3 % 128;
        if (n3 % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable, checked or not, is thrown as
     * it is. The RuntimeException return type lets callers write throw rethrow(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
