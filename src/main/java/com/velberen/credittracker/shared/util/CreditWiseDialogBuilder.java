package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.ApiResponse;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import runtime.DecodeState;
import runtime.MethodRegistry;

/**
 * A credit wise dialog builder.  This builder extends {@link AlertDialog.Builder}.
 */
public class CreditWiseDialogBuilder extends AlertDialog.Builder {

    private final Context context;

    // Error message specific members.
    private String messageText;
    private String errorCodeKey;

    // Alert dialog specific members.
    private CharSequence title;
    private String positiveText;
    private String negativeText;
    private String neutralText;

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener neutralListener;

    // Progress dialog specific members.
    private int progress;
    private int total;
    private boolean indeterminate;

    private boolean cancelable;

    /**
     * Create a new credit wise dialog builder.
     *
     * @param context context used to create the dialog.
     */
    public CreditWiseDialogBuilder(Context context) {
        super(context, R.style.CreditWiseDialog);

        this.context = context;
    }

    /**
     * Create a new credit wise dialog builder that takes the error title, content and code key
     * from the given response.
     *
     * @param context     context used to create the dialog.
     * @param apiResponse API response object with an error context.
     */
    public CreditWiseDialogBuilder(Context context, ApiResponse apiResponse) {
        super(context, R.style.CreditWiseDialog);

        this.context = context;
        this.title = apiResponse.getErrorTitle();
        this.messageText = apiResponse.getErrorContent();
        this.errorCodeKey = apiResponse.getErrorCodeKey();
    }

    /**
     * Set the title string.
     *
     * @param text title text.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setTitleText(final CharSequence text) {
        int i = 2 % 2;
        int i1 = guardStateNext + 21;
        int i2 = i1 % 128;
        guardState = i2;
        int i3 = i1 % 2;
        if (text != null) {
            i2 += 119;
            guardStateNext = i2 % 128;
            int i4 = i2 % 2;
            title = text.toString();
            int i5 = guardStateNext + 93;
            guardState = i5 % 128;
            int i6 = i5 % 2;
        }
        return this;
    }

    /**
     * Set the title for the dialog.
     *
     * @param resId the resource id to set the title for.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setTitleResource(final int resId) {
        int i1 = 2 % 2;
        int i2 = guardState + 31;
        guardStateNext = i2 % 128;
        int i3 = i2 % 2;
        title = context.getString(resId);
        int i4 = guardStateNext + 109;
        guardState = i4 % 128;
        int i5 = i4 % 2;
        return this;
    }

    /**
     * Set the negative button through the handler dispatch.
     *
     * @param resId    the resource id of the string for negative button.
     * @param listener negative button click listener.
     * @return builder used to create the dialog.
     */
    public final CreditWiseDialogBuilder setNegativeButtonResource(final int resId,
            final DialogInterface.OnClickListener listener) {
        return (CreditWiseDialogBuilder) dispatch(new Object[]{this, Integer.valueOf(resId), listener},
                -1043033450, 1043033453, resId);
    }

    /**
     * Set the positive button.
     *
     * @param text     charsequence of the string for positive button.
     * @param listener positive button click listener.
     * @return builder used to create the dialog.
     */
    public final CreditWiseDialogBuilder setPositiveButton(final CharSequence text, final DialogInterface.OnClickListener listener) {
        return (CreditWiseDialogBuilder) dispatch(new Object[]{this, text, listener}, -1331167166, 1331167166,
                System.identityHashCode(this));
    }

    /**
     * Set the negative button.
     *
     * @param resId    the resource id of the string for negative button.
     * @param listener negative button click listener.
     * @return builder used to create the dialog.
     */
    public final CreditWiseDialogBuilder setNegativeButton(final int resId, final DialogInterface.OnClickListener listener) {
        int i1 = 2 % 2;
        int i2 = guardState + 61;
        guardStateNext = i2 % 128;
        if (i2 % 2 == 0) {
            negativeText = context.getString(resId);
            negativeListener = listener;
            ((Object) null).hashCode();
            throw null;
        }
        negativeText = context.getString(resId);
        negativeListener = listener;

        return this;
    }

    /**
     * Set the negative button.
     *
     * @param text     charsequence of the string for negative button.
     * @param listener negative button click listener.
     * @return builder used to create the dialog.
     */
    public final CreditWiseDialogBuilder setNegativeButtonText(final CharSequence text, final DialogInterface.OnClickListener listener) {
        int i = 2 % 2;
        int i1 = guardStateNext + 41;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        negativeText = text.toString();
        negativeListener = listener;
        int i3 = guardStateNext + 29;
        guardState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }

        return this;
    }

    /**
     * Set the message text.
     *
     * @param text text to display.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setMessageText(final CharSequence text) {
        int i = 2 % 2;
        if (text != null) {
            int i1 = guardStateNext + 105;
            guardState = i1 % 128;
            int i2 = i1 % 2;
            messageText = text.toString();
        }
        int i1 = guardStateNext + 49;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        return this;
    }

    /**
     * Set the message string resource id.
     *
     * @param msgId string resource id.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setMessageId(final int msgId) {
        int i1 = 2 % 2;
        int i2 = guardState + 113;
        guardStateNext = i2 % 128;
        int i3 = i2 % 2;
        messageText = context.getString(msgId);
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Set the error code key.
     *
     * @param errorCodeKey error code key.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setErrorCodeKey(final String errorCodeKey) {
        int i = 2 % 2;
        int i1 = guardState + 91;
        int i2 = i1 % 128;
        guardStateNext = i2;
        int i3 = i1 % 2;
        if (errorCodeKey != null) {
            this.errorCodeKey = errorCodeKey;
            i2 += 27;
            guardState = i2 % 128;
            int i4 = i2 % 2;
        }
        return this;
    }

    /**
     * Set the progress shown by the progress dialog.
     *
     * @param progress int representing the current progress.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setProgress(final int progress) {
        int i = 2 % 2;
        int i1 = guardState;
        int i2 = i1 + 123;
        guardStateNext = i2 % 128;
        int i3 = i2 % 2;
        this.progress = progress;
        int i4 = i1 + 57;
        guardStateNext = i4 % 128;
        int i5 = i4 % 2;
        return this;
    }

    /**
     * Set the total shown by the progress dialog.
     *
     * @param total int representing the total progress.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setTotal(final int total) {
        int i = 2 % 2;
        int i1 = guardStateNext + 39;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        this.total = total;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Clear the indeterminate flag.
     *
     * @return builder.
     */
    public final CreditWiseDialogBuilder setIndeterminate() {
        int i = 2 % 2;
        int i1 = guardState + 97;
        int i2 = guardStateNext = i1 % 128;
        int i3 = i1 % 2;
        indeterminate = false;
        int i4 = i2 + 19;
        guardState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Set the cancelable flag for the dialog.
     *
     * @param cancelable boolean representing whether the dialog is cancelable.
     * @return builder.
     */
    public final CreditWiseDialogBuilder setCancelableOption(final boolean cancelable) {
        int i = 2 % 2;
        int i1 = guardState + 11;
        guardStateNext = i1 % 128;
        if (i1 % 2 == 0) {
            this.cancelable = cancelable;
            super.setCancelable(cancelable);
            int i2 = 19 / 0;
        } else {
            this.cancelable = cancelable;
            super.setCancelable(cancelable);
        }
        return this;
    }

    /**
     * Set the {@link ApiResponse} object to create a request dialog from.  The error title of the response
     * is used as the dialog title and its error content as the dialog message.  Where these are missing,
     * the given defaults are used.
     *
     * @param apiResponse    the {@link ApiResponse} to use for the dialog.
     * @param defaultTitle   title to use if no title exists in the {@link ApiResponse}.
     * @param defaultMessage message to use if no message exists in the {@link ApiResponse}.
     * @param <T>            object representing the type of the {@link ApiResponse}
     * @return builder.
     */
    public final <T> CreditWiseDialogBuilder setResponse(final ApiResponse<T> apiResponse, final CharSequence defaultTitle,
                                               final CharSequence defaultMessage) {
        return (CreditWiseDialogBuilder) dispatch(new Object[]{this, apiResponse, defaultTitle, defaultMessage},
                376656082, -376656081, System.identityHashCode(this));
    }

    @Override
    public final AlertDialog create() {
        int i = 2 % 2;
        final AlertDialog dialog = super.create();

        if (title != null) {
            TextView titleView = (TextView) dialog.getLayoutInflater().inflate(R.layout.dialog_title, null);
            titleView.setText(title);

            dialog.setCustomTitle(titleView);
        }

        String message = messageText;
        boolean isLinkify;
        if (message != null && CTTextUtils.matchesPattern(message)) {
            int i2 = guardState + 13;
            guardStateNext = i2 % 128;
            int i3 = i2 % 2;
            isLinkify = true;
        } else {
            isLinkify = false;
        }

        if (messageText != null) {
            int i2 = guardState + 117;
            guardStateNext = i2 % 128;
            int i3 = i2 % 2;
            Pattern pattern = (Pattern) Utils.dispatch(new Object[0], -571489108, 571489113,
                    (int) System.currentTimeMillis());
            TextView msgView = (TextView) dialog.getLayoutInflater().inflate(R.layout.dialog_message, null);

            if (title == null) {
                int i4 = guardState + 43;
                guardStateNext = i4 % 128;
                if (i4 % 2 == 0) {
                    msgView.setTextColor(getContext().getResources().getColor(R.color.dialog_message_text));
                    int i5 = 6 / 0;
                } else {
                    msgView.setTextColor(getContext().getResources().getColor(R.color.dialog_message_text));
                }
            }

            if (errorCodeKey != null) {
                int i4 = guardStateNext + 57;
                guardState = i4 % 128;
                int i5 = i4 % 2;
                msgView.setText(context.getString(R.string.error_message_with_code,
                        messageText, errorCodeKey));
            } else {
                msgView.setText(messageText);
            }
            if (isLinkify) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int seed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17706;
                char[] chars = {};
                Object[] decoded = new Object[1];
                decodeChars(seed, chars, decoded);
                Linkify.addLinks(msgView, pattern, ((String) decoded[0]).intern());
                msgView.setLinkTextColor(ContextCompat.getColor(context, R.color.dialog_link_text));
                msgView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (messageText != null) {
                Matcher matcher = Patterns.WEB_URL.matcher(messageText);
                matcher.find();
            }
            dialog.setView(msgView);
        }

        final DialogInterface.OnClickListener defaultPositiveListener =
                new CreditWiseDialogBuilder$$ExternalSyntheticLambda2();

        String positiveButtonText = positiveText;
        if (positiveButtonText == null) {
            int i2 = guardState + 9;
            guardStateNext = i2 % 128;
            if (i2 % 2 == 0) {
                positiveButtonText = context.getString(R.string.dialog_ok);
                int i3 = 58 / 0;
            } else {
                positiveButtonText = context.getString(R.string.dialog_ok);
            }
        }
        final DialogInterface.OnClickListener positiveButtonListener =
                (positiveListener != null) ? positiveListener : defaultPositiveListener;

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener);

        if (isLinkify && negativeListener == null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    context.getString(R.string.dialog_report_error),
                    new CreditWiseDialogBuilder$$ExternalSyntheticLambda3(this));
        } else {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        return dialog;
    }

    private void reportError() {
        int i = 2 % 2;
        int i1 = guardStateNext + 53;
        guardState = i1 % 128;
        if (i1 % 2 != 0) {
            Utils.dispatch(new Object[]{context, Utils.buildReport(messageText)}, 2047552565, -2047552553,
                    (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        Utils.dispatch(new Object[]{context, Utils.buildReport(messageText)}, 2047552565, -2047552553,
                (int) System.currentTimeMillis());
    }

    /**
     * Create the dialog from the dialog builder.
     *
     * @param customView view to attach to the dialog.
     * @return the dialog created.
     */
    public final AlertDialog createDialog(final View customView) {
        int i = 2 % 2;
        final AlertDialog dialog = super.create();

        if (title != null) {
            TextView titleView = (TextView) dialog.getLayoutInflater().inflate(R.layout.dialog_title, null);
            titleView.setText(title);

            dialog.setCustomTitle(titleView);
        }

        if (customView != null) {
            dialog.setView(customView);
        }

        final CreditWiseDialogBuilder$$ExternalSyntheticLambda4 dismissListener =
                new CreditWiseDialogBuilder$$ExternalSyntheticLambda4();
        if (!TextUtils.isEmpty(positiveText)) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText,
                    (positiveListener == null) ? dismissListener : positiveListener);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            DialogInterface.OnClickListener listener = negativeListener;
            if (listener == null) {
                int i1 = guardState + 101;
                guardStateNext = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 46 / 0;
                }
                listener = dismissListener;
            }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, listener);
            int i1 = guardStateNext + 51;
            guardState = i1 % 128;
            int i2 = i1 % 2;
        }

        if (!TextUtils.isEmpty(neutralText)) {
            int i1 = guardStateNext + 89;
            guardState = i1 % 128;
            dialog.setButton(i1 % 2 != 0 ? 106 : DialogInterface.BUTTON_NEUTRAL, null, dismissListener);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        int i1 = guardState + 1;
        guardStateNext = i1 % 128;
        int i2 = i1 % 2;
        return dialog;
    }

    /**
     * Create a progress dialog.
     *
     * @return AlertDialog to be shown.
     */
    public final AlertDialog createProgressDialog() {
        int i = 2 % 2;
        final AlertDialog dialog = super.create();

        View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        dialog.setView(inflate);

        ((AppCompatButton) inflate.findViewById(R.id.progress_first_button))
                .setOnClickListener(new CreditWiseDialogBuilder$$ExternalSyntheticLambda0(dialog));

        ((AppCompatButton) inflate.findViewById(R.id.progress_second_button))
                .setOnClickListener(new CreditWiseDialogBuilder$$ExternalSyntheticLambda1(dialog));
        TextView uploaded = inflate.findViewById(R.id.progress_count_text);
        uploaded.setText(Html.fromHtml(context.getString(R.string.progress_count_format, progress, total)));

        TextView total = inflate.findViewById(R.id.progress_remaining_text);
        total.setText(getContext().getString(R.string.progress_remaining_format, +(this.total - progress)));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        AnalyticsWrapper.trackEventResource(R.string.analytics_progress_dialog);

        int i1 = guardStateNext + 83;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        return dialog;
    }

    public final AlertDialog.Builder CoroutineDebuggingKt(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        int i = 2 % 2;
        int i1 = guardStateNext + 67;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) dispatch(new Object[]{this, charSequence,
                onClickListener}, -1331167166, 1331167166, System.identityHashCode(this));
        int i3 = guardStateNext + 19;
        guardState = i3 % 128;
        int i4 = i3 % 2;
        return builder;
    }

    @Override
    public final AlertDialog.Builder setMessage(CharSequence charSequence) {
        int i = 2 % 2;
        int i1 = guardState + 37;
        guardStateNext = i1 % 128;
        if (i1 % 2 == 0) {
            setMessageText(charSequence);
            throw null;
        }
        CreditWiseDialogBuilder builder = setMessageText(charSequence);
        int i2 = guardStateNext + 17;
        guardState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 38 / 0;
        }
        return builder;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        int i = 2 % 2;
        int i1 = guardStateNext + 15;
        guardState = i1 % 128;
        if (i1 % 2 != 0) {
            setNegativeButtonText(charSequence, onClickListener);
            ((Object) null).hashCode();
            throw null;
        }
        CreditWiseDialogBuilder builder = setNegativeButtonText(charSequence, onClickListener);
        int i2 = guardState + 1;
        guardStateNext = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return builder;
    }

    @Override
    public final AlertDialog.Builder setTitle(int i) {
        int i1 = 2 % 2;
        int i2 = guardState + 47;
        guardStateNext = i2 % 128;
        int i3 = i2 % 2;
        CreditWiseDialogBuilder builder = setTitleResource(i);
        if (i3 == 0) {
            int i4 = 72 / 0;
        }
        return builder;
    }

    @Override
    public final AlertDialog.Builder setMessage(int i) {
        int i1 = 2 % 2;
        int i2 = guardStateNext + 89;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        CreditWiseDialogBuilder builder = setMessageId(i);
        int i4 = guardState + 55;
        guardStateNext = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 84 / 0;
        }
        return builder;
    }

    public final AlertDialog.Builder ArtificialStackFrames(int i, DialogInterface.OnClickListener onClickListener) {
        int i1 = 2 % 2;
        int i2 = guardStateNext + 43;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        CreditWiseDialogBuilder builder = (CreditWiseDialogBuilder) dispatch(new Object[]{this,
                Integer.valueOf(i), onClickListener}, -1043033450, 1043033453, i);
        int i4 = guardState + 9;
        guardStateNext = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return builder;
    }

    @Override
    public final AlertDialog.Builder setTitle(CharSequence charSequence) {
        int i = 2 % 2;
        int i1 = guardStateNext + 31;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        CreditWiseDialogBuilder builder = setTitleText(charSequence);
        int i3 = guardStateNext + 23;
        guardState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return builder;
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        return ((AlertDialog.Builder)dispatch(new Object[]{this, Integer.valueOf(i), onClickListener}, -729401322, 729401326, i));
    }

    @Override
    public final AlertDialog.Builder setCancelable(boolean z) {
        return ((AlertDialog.Builder)dispatch(new Object[]{this, Boolean.valueOf(z)}, -1686806666, 1686806671, System.identityHashCode(this)));
    }

    public static void reportErrorFor(CreditWiseDialogBuilder creditWiseDialogBuilder) {
        int i = 2 % 2;
        int i2 = guardStateNext + 17;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        creditWiseDialogBuilder.reportError();
        int i4 = guardStateNext + 17;
        guardState = i4 % 128;
        int i5 = i4 % 2;
    }

    static void access$1100(DialogInterface dialogInterface) {
        int i = 2 % 2;
        int i1 = guardStateNext + 15;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        dialogInterface.dismiss();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = guardState + 99;
        guardStateNext = i3 % 128;
        int i4 = i3 % 2;
    }

    static void access$1200(AlertDialog dialog) {
        int i = 2 % 2;
        int i1 = guardState + 63;
        guardStateNext = i1 % 128;
        int i2 = i1 % 2;
        Object[] args = new Object[2];
        int eventId = R.string.analytics_progress_first_button;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        args[0] = eventId;
        args[1] = entries;
        AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
        dialog.dismiss();
        int i3 = guardState + 47;
        guardStateNext = i3 % 128;
        int i4 = i3 % 2;
    }

    static void access$1300(AlertDialog dialog) {
        int i = 2 % 2;
        int i1 = guardState + 17;
        guardStateNext = i1 % 128;
        if (i1 % 2 == 0) {
            Object[] args = new Object[2];
            int eventId = R.string.analytics_progress_second_button;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            args[0] = eventId;
            args[1] = entries;
            AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
        } else {
            Object[] args = new Object[2];
            int eventId = R.string.analytics_progress_second_button;
            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
            args[0] = eventId;
            args[1] = entries;
            AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
        }
        dialog.dismiss();
    }

    static void access$1400(DialogInterface dialogInterface) {
        dispatch(new Object[]{dialogInterface}, 1795142531, -1795142529, (int) System.currentTimeMillis());
    }

    private static final byte[] decodeTable = {};
    private static final int decodeKey = 150;
    private static int guardCounterA;
    private static int guardCounterB;
    static int guardState;
    static int guardStateNext;

    private static long longKey;

    static {
        guardCounterA = 0;
        guardCounterB = 1;
        guardState = 0;
        guardStateNext = 1;
        longKey = 38231863969747989L;
    }

    private static Object applyResponse(Object[] args) {
        CreditWiseDialogBuilder creditWiseDialogBuilder = (CreditWiseDialogBuilder) args[0];
        ApiResponse apiResponse = (ApiResponse) args[1];
        CharSequence charSequence = (CharSequence) args[2];
        CharSequence charSequence2 = (CharSequence) args[3];
        int i = 2 % 2;
        int i2 = guardStateNext + 47;
        guardState = i2 % 128;
        if (i2 % 2 != 0) {
            String errorTitle = apiResponse.getErrorTitle();
            int i3 = 40 / 0;
            if (errorTitle != null) {
                charSequence = apiResponse.getErrorTitle();
            }
        } else if (apiResponse.getErrorTitle() != null) {
            charSequence = apiResponse.getErrorTitle();
        }
        creditWiseDialogBuilder.setTitleText(charSequence);
        if (apiResponse.getErrorContent() != null) {
            int i4 = guardState + 23;
            guardStateNext = i4 % 128;
            if (i4 % 2 == 0) {
                charSequence2 = apiResponse.getErrorContent();
                int i5 = 19 / 0;
            } else {
                charSequence2 = apiResponse.getErrorContent();
            }
        }
        creditWiseDialogBuilder.setMessageText(charSequence2);
        return creditWiseDialogBuilder;
    }

    private static Object applyNegativeButton(Object[] args) {
        CreditWiseDialogBuilder creditWiseDialogBuilder = (CreditWiseDialogBuilder) args[0];
        int intValue = ((Number) args[1]).intValue();
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) args[2];
        int i = 2 % 2;
        int i2 = guardState + 67;
        guardStateNext = i2 % 128;
        if (i2 % 2 == 0) {
            creditWiseDialogBuilder.setNegativeButton(intValue, onClickListener);
            throw null;
        }
        AlertDialog.Builder negativeButton = creditWiseDialogBuilder.setNegativeButton(intValue, onClickListener);
        int i3 = guardStateNext + 5;
        guardState = i3 % 128;
        int i4 = i3 % 2;
        return negativeButton;
    }

    private static Object setPositiveText(Object[] args) {
        CreditWiseDialogBuilder creditWiseDialogBuilder = (CreditWiseDialogBuilder) args[0];
        CharSequence charSequence = (CharSequence) args[1];
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) args[2];
        int i = 2 % 2;
        int i2 = guardStateNext + 73;
        guardState = i2 % 128;
        if (i2 % 2 != 0) {
            creditWiseDialogBuilder.positiveText = charSequence.toString();
            creditWiseDialogBuilder.positiveListener = onClickListener;
            ((Object) null).hashCode();
            throw null;
        }
        creditWiseDialogBuilder.positiveText = charSequence.toString();
        creditWiseDialogBuilder.positiveListener = onClickListener;
        int i3 = guardState + 31;
        guardStateNext = i3 % 128;
        int i4 = i3 % 2;
        return creditWiseDialogBuilder;
    }

    private static Object dismissDialog(Object[] args) {
        DialogInterface dialogInterface = (DialogInterface) args[0];
        int i = 2 % 2;
        int i2 = guardState + 51;
        guardStateNext = i2 % 128;
        int i3 = i2 % 2;
        dialogInterface.dismiss();
        if (i3 == 0) {
            throw null;
        }
        int i4 = guardState + 39;
        guardStateNext = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    private static Object applyCancelable(Object[] args) {
        CreditWiseDialogBuilder creditWiseDialogBuilder = (CreditWiseDialogBuilder) args[0];
        boolean booleanValue = ((Boolean) args[1]).booleanValue();
        int i = 2 % 2;
        int i2 = guardStateNext + 19;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        AlertDialog.Builder cancelableOption = creditWiseDialogBuilder.setCancelableOption(booleanValue);
        int i4 = guardStateNext + 27;
        guardState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 60 / 0;
        }
        return cancelableOption;
    }

    private static Object applyPositiveButton(Object[] args) {
        CreditWiseDialogBuilder creditWiseDialogBuilder = (CreditWiseDialogBuilder) args[0];
        int intValue = ((Number) args[1]).intValue();
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) args[2];
        int i = 2 % 2;
        int i2 = guardState + 125;
        guardStateNext = i2 % 128;
        int i3 = i2 % 2;
        creditWiseDialogBuilder.positiveText = creditWiseDialogBuilder.context.getString(intValue);
        creditWiseDialogBuilder.positiveListener = onClickListener;
        int i4 = guardStateNext + 109;
        guardState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 17 / 0;
        }
        return creditWiseDialogBuilder;
    }

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~(~i1 | i);
        int i4 = ~(i | i2);
        // The selector reduces to i + i1.
        switch (i * 659 + i1 * -657 + (~(~i | i1) | i3 | i4) * -658 + i3 * 658 + (i4 | i3) * 658) {
            case 1:
                return applyResponse(args);
            case 2:
                return dismissDialog(args);
            case 3:
                return applyNegativeButton(args);
            case 4:
                return applyPositiveButton(args);
            case 5:
                return applyCancelable(args);
            default:
                return setPositiveText(args);
        }
    }

    private static String decodeString(int half, int seed, byte shift) {
        int value = seed * 3 + 100;
        byte[] table = decodeTable;
        int last = half * 2;
        int offset = 4 - shift * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value += -last;
            offset++;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value += -table[offset];
            offset++;
        }
    }

    private static void decodeChars(int seed, char[] chars, Object[] out) {
        try {
            int i1 = 2 % 2;
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    int i2 = guardCounterA + 41;
                    guardCounterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = 2 % 4;
                    }
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] invokeArgs = {state, state};
                            Object method = MethodRegistry.lookup(742444722);
                            if (method == null) {
                                int i3 = 21 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int i4 = TextUtils.getCapsMode("", 0, 0) + 660;
                                char key = (char) (View.resolveSizeAndState(0, 0, 0) + 23601);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MethodRegistry.resolve(i3, i4, key, -930504990, false,
                                        decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break;
                        }
                    }
                    break;
                }
                int i2 = guardCounterB + 49;
                guardCounterA = i2 % 128;
                if (i2 % 2 != 0) {
                    int index = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] invokeArgs = new Object[3];
                        invokeArgs[2] = state;
                        invokeArgs[1] = state;
                        invokeArgs[0] = (int) ch;
                        Object method = MethodRegistry.lookup(-685635174);
                        if (method == null) {
                            method = MethodRegistry.resolve(TextUtils.getCapsMode("", 0, 0)
                                    + 37, Color.green(0) + 283, (char) TextUtils.getOffsetAfter("", 0),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    values[index] = longValue % (longKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] invokeArgs = {state, state};
                        Object method = MethodRegistry.lookup(742444722);
                        if (method == null) {
                            int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21;
                            int i4 = 660 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 23602);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodRegistry.resolve(i3, i4, key, -930504990, false,
                                    decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, invokeArgs);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                } else {
                    int index = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] invokeArgs = new Object[3];
                        invokeArgs[2] = state;
                        invokeArgs[1] = state;
                        invokeArgs[0] = (int) ch;
                        Object method = MethodRegistry.lookup(-685635174);
                        if (method == null) {
                            method = MethodRegistry.resolve((android.os.Process.myPid() >> 22) + 37,
                                    View.MeasureSpec.getMode(0) + 283,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    values[index] = longValue ^ (longKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] invokeArgs = {state, state};
                        Object method = MethodRegistry.lookup(742444722);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int i3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21;
                            int i4 = 659 - ExpandableListView.getPackedPositionChild(0L);
                            char key = (char) (23601 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodRegistry.resolve(i3, i4, key, -930504990, false,
                                    decodeString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, invokeArgs);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                break;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
