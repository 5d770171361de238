package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AddressDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.CreditorInfo;
import com.velberen.credittracker.databinding.FcrLenderInfoRemarksBinding;
import com.velberen.credittracker.shared.util.MapUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.LaunchDialerEvent;
import com.velberen.credittracker.shared.util.event.MapAddressEvent;

import java.lang.reflect.Method;
import java.util.List;

import runtime.CipherCursor;
import runtime.MethodCache;

import org.greenrobot.eventbus.EventBus;

/**
 * Reusable row showing a title, lender info and remarks.
 */
public class FCRLenderInfoRemarksView extends RelativeLayout {

    private static final byte[] KEY_TABLE = {};
    private static char secondAddKey = '\u3764';
    private static char secondShiftKey = '\u14ce';
    private static char firstAddKey = '\u2f7e';
    private static char firstShiftKey = '\u76df';

    private TextView titleView;
    private TextView addressView;
    private View actionView;
    private TextView phoneView;
    private ImageView iconView;
    private TextView labelView;
    private TextView remarksView;
    private TextView addressLabelView;
    private LinearLayout phoneRow;
    private LinearLayout remarksRow;
    private String noneText;
    private String phoneNumber;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        FcrLenderInfoRemarksBinding binder = FcrLenderInfoRemarksBinding.bind(this);
        titleView = binder.headerText;
        addressView = binder.valueText;
        addressView.setOnClickListener(v -> onAddressClick());
        actionView = binder.divider.getRoot();
        phoneView = binder.detailsText;
        phoneView.setOnClickListener(v -> onPhoneClick());
        iconView = binder.statusIcon;
        labelView = binder.footerLabelText;
        remarksView = binder.footerValueText;
        addressLabelView = binder.labelText;
        phoneRow = binder.detailsLayout;
        remarksRow = binder.footerLayout;
        noneText = getContext().getString(R.string.none_text);
    }

    /**
     * Construct a new {@code FCRLenderInfoRemarksView} of the specified class
     *
     * @param context the context
     */
    public FCRLenderInfoRemarksView(Context context) {
        super(context);
    }

    /**
     * Construct a new {@code FCRLenderInfoRemarksView} of the specified class
     *
     * @param context the context
     * @param attrs   attribute set
     */
    public FCRLenderInfoRemarksView(Context context,
                                    AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Construct a new {@code FCRLenderInfoRemarksView} of the specified class
     *
     * @param context  the context
     * @param attrs    attribute set
     * @param defStyle the default style attribute
     */
    public FCRLenderInfoRemarksView(Context context,
                                    AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called when the address field is clicked, broadcasts the address
     * using an {@link MapAddressEvent}
     */
    private void onAddressClick() {

        postMapAddressEvent();
    }

    /**
     * Called when the phone info row is clicked, Broadcasts a
     * {@link LaunchDialerEvent}
     */
    private void onPhoneClick() {
        dialPhone();
    }

    /**
     * bind the view with a title label and creditor and remarks
     * general information.
     *
     * @param title          view title
     * @param creditor       lender information
     * @param remarkFromFico remarks to list
     */
    public final void bind(String title, CreditorInfo creditor, List<String> remarkFromFico) {
        titleView.setText(title);
        updateAddressEnabled();

        if (creditor != null) {
            if (creditor.getCreditorAddressComponents() != null) {
                addressView.setText(addressText(creditor));
            } else {
                if (TextUtils.isEmpty(creditor.getCreditorAddressContent())) {
                    addressLabelView.setVisibility(View.GONE);
                    addressView.setText(noneText);
                } else {
                    addressView.setText(addressText(creditor));
                }
            }
        } else {
            addressLabelView.setVisibility(View.GONE);
            addressView.setText(noneText);
        }

        if (addressView.getText().toString().equalsIgnoreCase(noneText)) {
            addressView.setEnabled(false);
        }

        if (creditor == null || creditor.getCreditorTelephoneDisplay() == null) {
            phoneRow.setVisibility(View.GONE);
        } else {
            phoneNumber = creditor.getCreditorTelephoneDisplay();
            phoneView.setText(phoneNumber);
            if (phoneNumber.equalsIgnoreCase(noneText)) {
                phoneView.setTextColor(ContextCompat.getColor(getContext(), R.color.none_text_color));
            }
        }

        if (remarkFromFico == null || remarkFromFico.isEmpty()) {
            remarksRow.setVisibility(View.GONE);
        } else {
            remarksView.setText(joinRemarks(remarkFromFico));
        }
    }

    /**
     * Format the address string for a given creditor
     *
     * @param creditor the creditor to get address from
     * @return a formatted string representing the full address
     */
    private static String addressText(CreditorInfo creditor) {
        if (creditor.getCreditorAddressComponents() != null) {
            final AddressDisplay address = creditor.getCreditorAddressComponents();

            final String street = address.getUnparsedStreet() == null
                    ? "" : address.getUnparsedStreet()
                    + decode(1 - KeyEvent.getDeadChar(0, 0), new char[]{'\ude6e', '\u2c55'}).intern();
            final String cityName = (String) Utils.dispatch(new Object[]{address}, -1395483282,
                    1395483283, (int) System.currentTimeMillis());
            return street + cityName;
        }
        return creditor.getCreditorAddressContent();
    }

    /**
     * Join a list of remarks in a nicer string
     *
     * @param remarks the list to join
     * @return a string representing the remarks list
     */
    private static String joinRemarks(List<String> remarks) {
        final StringBuilder joiner = new StringBuilder();

        for (String r : remarks) {
            joiner.append(r).append(decode(Long.signum(SystemClock.elapsedRealtime()) + 1,
                    new char[]{'\u617c', '\u6185'}).intern());
        }

        return joiner.toString();
    }

    /**
     * Posts a {@link LaunchDialerEvent} for the phone number
     * unless it is the placeholder text
     */
    private void dialPhone() {
        if (!phoneNumber.equalsIgnoreCase(noneText)) {
            EventBus.getDefault().post(new LaunchDialerEvent(phoneNumber));
        }
    }

    /**
     * Call to update if address View is Enabled or not
     */
    private void updateAddressEnabled() {
        if (!MapUtils
                .canOpenBrowser(getContext())) {
            addressView.setEnabled(false);
        }
    }

    /**
     * Posts a {@link MapAddressEvent} with the address text using {@link org.greenrobot.eventbus.EventBus}
     */
    private void postMapAddressEvent() {
        EventBus.getDefault().
                post
                (new MapAddressEvent(addressView.getText().toString()));
    }

    /**
     * Decodes an encoded character block into a string of the given length,
     * running each pair of characters through 16 rounds of reflectively loaded steps.
     */
    private static String decode(int length, char[] encoded) {
        try {
            CipherCursor cursor = new CipherCursor();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (cursor.position < encoded.length) {
                block[0] = encoded[cursor.position];
                block[1] = encoded[cursor.position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (firstAddKey ^ 0x234a556318e91bf6L);
                    Object step = MethodCache.get(-20413153);
                    if (step == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        step = MethodCache.load((ViewConfiguration.getEdgeSlop() >> 16) + 35,
                                694 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (10529 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                436327759, false, lookupKey(0, (byte) 1, (byte) -1),
                                new Class[]{int.class, int.class, int.class, int.class});
                    }
                    block[1] = (Character) ((Method) step).invoke(null, (int) right, mixedLeft, left >>> 5,
                            (int) firstShiftKey);

                    char newRight = block[1];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (secondAddKey ^ 0x234a556318e91bf6L);
                    step = MethodCache.get(-20413153);
                    if (step == null) {
                        step = MethodCache.load(35 - (ViewConfiguration.getTapTimeout() >> 16),
                                696 - Long.signum(SystemClock.elapsedRealtimeNanos()),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 10528),
                                436327759, false, lookupKey(0, (byte) 1, (byte) -1),
                                new Class[]{int.class, int.class, int.class, int.class});
                    }
                    block[0] = (Character) ((Method) step).invoke(null, (int) left, mixedRight, newRight >>> 5,
                            (int) secondShiftKey);
                    sum -= 40503;
                }
                decoded[cursor.position] = block[0];
                decoded[cursor.position + 1] = block[1];
                Object advance = MethodCache.get(180711233);
                if (advance == null) {
                    advance = MethodCache.load(Drawable.resolveOpacity(0, 0) + 25, Color.green(0) + 1809,
                            (char) (-1 - TextUtils.lastIndexOf("", '0')), -301187311, false,
                            lookupKey(0, (byte) 0, (byte) -1), new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, cursor, cursor);
            }
            return new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // unwrap exceptions raised inside the reflectively invoked steps
            Throwable cause = thrown.getCause();
            throw sneakyThrow(cause != null ? cause : thrown);
        }
    }

    /**
     * Builds the lookup key passed to {@link MethodCache} from the key table.
     */
    private static String lookupKey(int offset, short start, byte index) {
        int value = 99 - start;
        byte[] table = KEY_TABLE;
        int position = index + 4;
        int scaled = offset * 4;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        if (table == null) {
            value = last + -position;
        }
        int i = 0;
        while (true) {
            out[i] = (byte) value;
            if (i == last) {
                return new String(out, 0);
            }
            position++;
            i++;
            value += -table[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
