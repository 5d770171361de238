/*
 * Shows a dialog that explains one figure from a credit report's accounts and balances.
 * onCreateView inflates the view binding, keeps the amount, info and title views, and wires the
 * button to closeFragment, close and dismissDialog. onActivityCreated then reads a tip type, a
 * wrapped CreditReport and an account type from the fragment arguments and fills those views for
 * the chosen tip type. It therefore relies on onCreateView having run first. Argument keys and the
 * log tag are produced at run time by decryptString, and static counters shared by every method
 * are rewritten on each call.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.velberen.core.ui.resizable.ResizableAmountTextView;
import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.CreditReport;
import com.velberen.credittracker.api.model.fcr.AccountsBalancesAccountType;
import com.velberen.credittracker.api.model.fcr.AccountsBalancesTipType;
import com.velberen.credittracker.databinding.FragmentDialogAccountsBalancesToolTipBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

import org.parceler.Parcels;

public class AccountsBalancesTipDialogFragment extends Hilt_AccountsBalancesTipDialogFragment {

    /**
     * Held from onCreateView until onDestroyView, which sets it to null so the fragment does not
     * keep the destroyed view tree reachable.
     */
    private FragmentDialogAccountsBalancesToolTipBinding binding;
    /**
     * For TOTAL and MONTHLY it receives a formatted currency amount with a title; for DEROGATORY
     * and DELINQUENT it receives only a count, with no title.
     */
    private ResizableAmountTextView amountView;

    /**
     * Bound to the layout's infoView; onActivityCreated writes the explanatory text chosen by the
     * tip type here.
     */
    private TextView actionView;

    /**
     * For TOTAL the text comes from a format resource filled with the open or closed label; the
     * other tip types set a fixed string.
     */
    private TextView titleView;

    /**
     * Built once in the static initializer and used only as the log tag in the default branch of
     * onActivityCreated.
     */
    private static final String tag;

    /**
     * Assigned by initDecodeKey and read by decryptString, which combines it with a fixed mask in
     * one of two ways for each character.
     */
    private static long decodeKey;

    private static final int encodedLength;

    /**
     * Read by decodeConstant as the sequence of increments added from one output byte to the next.
     */
    private static final byte[] encodedBytes;
    /**
     * Changed only inside decryptString; each update adds a constant and reduces modulo 128, so
     * the values stay within 0 to 127.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Shared by the lifecycle and helper methods, which each add a constant and store the result
     * modulo 128 into the other counter.
     */
    private static int proxyStateA;
    private static int proxyStateB;

    static {
        encodedBytes = new byte[]{};
        encodedLength = 152;
        decodeStateA = 0;
        decodeStateB = 1;
        proxyStateA = 0;
        proxyStateB = 1;
        // Must run before decryptString on the line below, because decryptString reads decodeKey
        // for every character it produces.
        initDecodeKey();
        PointF.length(0.0F, 0.0F);
        int seed = TextUtils.indexOf("", '0', 0) + 48158;
        char[] chars = {};
        // decryptString returns nothing, so a one-element array serves as its output slot.
        Object[] result = new Object[1];
        decryptString(seed, chars, result);
        // The result is interned once and kept in the static tag field for the life of the class.
        tag = ((String) result[0]).intern();
        TextUtils.indexOf("", "");
        // Starting from proxyStateA = 0, this gives 101, and proxyStateB becomes 101 % 128 = 101.
        int i = proxyStateA + 101;
        proxyStateB = i % 128;
        int i2 = i % 2;
    }

    @Override
    public Context getContext() {
        int i = 2 % 2;
        int i2 = proxyStateB + 111;
        proxyStateA = i2 % 128;
        int i3 = i2 % 2;
        // The value returned is always the one from the Hilt base class; the counter updates
        // around the call do not change it.
        Context context = super.getContext();
        int i4 = proxyStateA + 81;
        proxyStateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 21 / 0;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int i = 2 % 2;
        int i2 = proxyStateA + 77;
        proxyStateB = i2 % 128;
        int i3 = i2 % 2;
        // Returns the factory supplied by the Hilt base class unchanged.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        int i4 = proxyStateA + 125;
        proxyStateB = i4 % 128;
        int i5 = i4 % 2;
        return defaultViewModelProviderFactory;
    }

    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i2 = proxyStateA + 93;
        proxyStateB = i2 % 128;
        int i3 = i2 % 2;
        // The Activity overload only forwards to the base class between counter updates.
        super.onAttach(activity);
        if (i3 == 0) {
            int i4 = 13 / 0;
        }
        int i5 = proxyStateB + 35;
        proxyStateA = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void onAttach(Context context) {
        int i = 2 % 2;
        int i2 = proxyStateB + 79;
        proxyStateA = i2 % 128;
        int i3 = i2 % 2;
        // The Context overload forwards to the base class, where Hilt injection takes place.
        super.onAttach(context);
        int i4 = proxyStateA + 47;
        proxyStateB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int i2 = proxyStateB + 41;
        proxyStateA = i2 % 128;
        int i3 = i2 % 2;
        // The inflater comes from the Hilt base class and is returned unchanged.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        int i4 = proxyStateA + 67;
        proxyStateB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return onGetLayoutInflater;
    }

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decryptString(int i, char[] cArr, Object[] objArr) {
        // Two passes share the holder's index field a. The first turns each input char into a long
        // through a reflective call and adjusts it with decodeKey. The second narrows each long
        // back to a char. Both passes depend on a second reflective call, given the holder twice,
        // to move a forward.
        try {
            int i1 = 2 % 2;
            // The seed is stored in the holder's ArtificialStackFrames field, so the reflective
            // calls can see it along with the running index.
            RemoteActionCompatParcelizer remoteActionCompatParcelizer = new RemoteActionCompatParcelizer();
            remoteActionCompatParcelizer.ArtificialStackFrames = i;
            int length = cArr.length;
            long[] jArr = new long[length];
            // The index starts at zero for the first pass; it is reset again before the second
            // pass reuses the same field.
            remoteActionCompatParcelizer.a = 0;
            Throwable th;
            while (true) {
                // When the index reaches the input length, the first pass is finished and the
                // narrowing pass begins.
                if (remoteActionCompatParcelizer.a >= cArr.length) {
                    char[] cArr2 = new char[length];
                    remoteActionCompatParcelizer.a = 0;
                    while (true) {
                        if (remoteActionCompatParcelizer.a >= cArr.length) {
                            // Built only after every slot of cArr2 has been written by the second
                            // pass.
                            String str = new String(cArr2);
                            int i2 = decodeStateA + 123;
                            decodeStateB = i2 % 128;
                            if (i2 % 2 == 0) {
                                throw null;
                            }
                            objArr[0] = str;
                            return;
                        }
                        int i2 = decodeStateB + 69;
                        decodeStateA = i2 % 128;
                        int i3 = i2 % 2;
                        // The cast keeps only the low 16 bits of each long, which is what fits in
                        // a char.
                        cArr2[remoteActionCompatParcelizer.a] = (char) (int) jArr[remoteActionCompatParcelizer.a];
                        try {
                            Object[] args = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                            // A Method is looked up by an integer id; when that lookup returns
                            // null, the longer overload below is called to obtain it instead.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int i4 = 22
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                int i5 = 660 - View.getDefaultSize(0, 0);
                                char c = (char) (View.MeasureSpec.getMode(0) + 23601);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, -930504990, false,
                                        decodeConstant(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            th = th2;
                            break;
                        }
                    }
                    break;
                }
                // The parity of the counter picks one of two branches. They differ only in whether
                // decodeKey is masked and subtracted or XORed into the value.
                int i2 = decodeStateA + 97;
                decodeStateB = i2 % 128;
                if (i2 % 2 == 0) {
                    int index = remoteActionCompatParcelizer.a;
                    char c = cArr[remoteActionCompatParcelizer.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = remoteActionCompatParcelizer;
                        args[1] = remoteActionCompatParcelizer;
                        args[0] = (int) c;
                        // The char is passed as an int along with the holder, and the invoked
                        // method's result is unboxed as a Long.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            int i3 = Color.blue(0) + 37;
                            int i4 = -16776933 - Color.rgb(0, 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th2) {
                        th = th2;
                        break;
                    }
                    // Subtracts only the bits that decodeKey shares with the mask, because the
                    // mask is applied with AND.
                    jArr[index] = longValue - (decodeKey & 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22;
                            int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 660;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c1 = (char) (23602
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, -930504990, false,
                                    decodeConstant(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Once the index has been advanced, the loop moves on to the next input
                        // char.
                        continue;
                    } catch (Throwable th2) {
                        th = th2;
                    }
                } else {
                    int index = remoteActionCompatParcelizer.a;
                    char c = cArr[remoteActionCompatParcelizer.a];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = remoteActionCompatParcelizer;
                        args[1] = remoteActionCompatParcelizer;
                        args[0] = (int) c;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                    + 37, 283 - (KeyEvent.getMaxKeyCode() >> 16), (char) KeyEvent.getDeadChar(0, 0),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th2) {
                        th = th2;
                        break;
                    }
                    // In this branch the key and the mask are XORed together first, and the result
                    // is then XORed into the value.
                    jArr[index] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {remoteActionCompatParcelizer, remoteActionCompatParcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int i3 = ImageFormat.getBitsPerPixel(0) + 22;
                            int i4 = Color.red(0) + 660;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char c1 = (char) (23602
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, -930504990, false,
                                    decodeConstant(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th2) {
                        th = th2;
                    }
                }
                // Reached only after a reflective call has thrown, with th holding that throwable.
                break;
            }
            // Throwables from Method.invoke arrive wrapped in InvocationTargetException, so the
            // cause is rethrown when present to surface the underlying exception.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            // Passing through rethrow lets checked throwables leave this method without a throws
            // clause.
            throw rethrow(th3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = 2 % 2;
        // The binding is created here and its views are kept in fields for onActivityCreated,
        // which runs later in the lifecycle.
        FragmentDialogAccountsBalancesToolTipBinding inflate = FragmentDialogAccountsBalancesToolTipBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        this.amountView = inflate.amountView;
        this.actionView = this.binding.infoView;
        this.titleView = this.binding.titleView;
        // The click goes through the static closeFragment, which calls the private close and then
        // dismissDialog.
        this.binding.button.setOnClickListener(view -> closeFragment(this));
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature must be called before the dialog's
        // content is set, which is why it happens while the view is being created.
        getDialog().getWindow().requestFeature(1);
        // The root layout of the binding becomes the fragment's view.
        RelativeLayout root = this.binding.getRootLayout();
        int i2 = proxyStateA + 25;
        proxyStateB = i2 % 128;
        if (i2 % 2 != 0) {
            return root;
        }
        throw null;
    }

    private void close() {
        int i = 2 % 2;
        int i2 = proxyStateA + 51;
        proxyStateB = i2 % 128;
        int i3 = i2 % 2;
        // close only delegates; the dismissal itself is done in dismissDialog.
        dismissDialog();
        int i4 = proxyStateB + 101;
        proxyStateA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        int i2 = proxyStateB + 107;
        proxyStateA = i2 % 128;
        if (i2 % 2 != 0) {
            // Both branches call the base class before clearing the binding, so that the view is
            // torn down while the field is still set.
            super.onDestroyView();
            this.binding = null;
            throw null;
        }
        super.onDestroyView();
        this.binding = null;
        int i3 = proxyStateB + 97;
        proxyStateA = i3 % 128;
        int i4 = i3 % 2;
    }

    private void dismissDialog() {
        int i = 2 % 2;
        int i2 = proxyStateA + 119;
        proxyStateB = i2 % 128;
        int i3 = i2 % 2;
        // Dismisses the dialog through the window owned by this DialogFragment.
        getDialog().dismiss();
        int i4 = proxyStateB + 93;
        proxyStateA = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onStart() {
        int i = 2 % 2;
        // The layout is set in onStart because the dialog's window exists by then, and calling
        // setLayout after the base onStart keeps these values.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int i2 = proxyStateB + 63;
            proxyStateA = i2 % 128;
            int i3 = i2 % 2;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog fills the screen width
            // and sizes its height to the content.
            dialog.getWindow().setLayout(-1, -2);
            int i4 = proxyStateA + 105;
            proxyStateB = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        int i = 2 % 2;
        int i2 = proxyStateB + 109;
        proxyStateA = i2 % 128;
        if (i2 % 2 == 0) {
            super.onActivityCreated(bundle);
        } else {
            super.onActivityCreated(bundle);
        }
        // Without arguments, none of the views are filled and they keep the layout's defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int i3 = proxyStateB + 109;
            proxyStateA = i3 % 128;
            int i4 = i3 % 2;
            // Each argument key comes from decryptString with its own seed, so the three lookups
            // use three different keys.
            int seed1 = 11466 - TextUtils.lastIndexOf("", '0', 0, 0);
            char[] chars1 = {};
            Object[] result1 = new Object[1];
            decryptString(seed1, chars1, result1);
            // The tip type is stored as a Serializable enum and selects which content is shown.
            AccountsBalancesTipType accountsBalancesTipType = (AccountsBalancesTipType) arguments.getSerializable(((String) result1[0]).intern());
            int seed2 = 17279 - AndroidCharacter.getMirror('0');
            char[] chars2 = {};
            Object[] result2 = new Object[1];
            decryptString(seed2, chars2, result2);
            // The report is stored as a Parceler-wrapped Parcelable, and Parcels.unwrap gives back
            // the original object.
            CreditReport creditReport = (CreditReport) Parcels.unwrap(arguments.getParcelable(((String) result2[0]).intern()));
            int seed3 = 57803 - KeyEvent.normalizeMetaState(0);
            char[] chars3 = {};
            Object[] result3 = new Object[1];
            decryptString(seed3, chars3, result3);
            AccountsBalancesAccountType accountsBalancesAccountType = (AccountsBalancesAccountType) arguments.getSerializable(((String) result3[0]).intern());
            // A missing tip type skips every branch, leaving the views unfilled and sending no
            // analytics event.
            if (accountsBalancesTipType != null) {
                switch (accountsBalancesTipType) {
                    case TOTAL:
                        String str;
                        // Only OPEN takes this branch; any other account type, including null,
                        // shows the closed-account total.
                        if (accountsBalancesAccountType == AccountsBalancesAccountType.OPEN) {
                            String formatAmount = Utils.formatAmount(creditReport.getTotalOpenAccountBalance());
                            TextView textView = this.titleView;
                            int isEnabled = R.string.isEnabled;
                            str = formatAmount;
                            textView.setText(getString(2132017509, getString(R.string.CaptureSessionStuckQuirk)));
                        } else {
                            str = Utils.formatAmount(creditReport.getTotalClosedAccountBalance());
                            TextView textView2 = this.titleView;
                            int isEnabled = R.string.isEnabled;
                            textView2.setText(getString(2132017509, getString(R.string.BackHandlerKtBackHandler21)));
                        }
                        // The title string comes from the core resizable module's resources, and
                        // the third value is left null.
                        this.amountView.setValues(getString(com.velberen.core.ui.resizable.R.string.resizableTitle), str, null);
                        // The content description is built by Utils.describe from the same
                        // formatted string that is displayed, so screen readers read the amount.
                        this.amountView.setContentDescription(Utils.describe(getActivity(), str));
                        this.actionView.setText(getString(R.string.addCancellable));
                        // Each tip type records its own analytics event through a string resource
                        // id.
                        AnalyticsWrapper.trackEventResource(R.string.MeteringRepeatingSessionMeteringRepeatingConfig);
                        return;
                    case MONTHLY:
                        // intValue drops any fractional part before formatting, so for a decimal
                        // total 123.75 would be shown as 123.
                        String formatAmount2 = Utils.formatAmount(creditReport.getTotalMonthlyPaymentsAmount().intValue());
                        this.amountView.setValues(getString(com.velberen.core.ui.resizable.R.string.resizableTitle), formatAmount2, null);
                        this.amountView.setContentDescription(Utils.describe(getActivity(), formatAmount2));
                        this.actionView.setText(getString(R.string.ProcessingCaptureSession));
                        this.titleView.setText(getString(R.string.ProcessingCaptureSessionExternalSyntheticLambda2));
                        AnalyticsWrapper.trackEventResource(R.string.Camera2CapturePipelineCameraCapturePipelineImpl);
                        return;
                    case DEROGATORY:
                        // Counts are shown with a null title and passed through toString, with no
                        // currency formatting.
                        this.amountView.setValues(null, creditReport.getDerogatoryAccountsCount().toString(), null);
                        this.actionView.setText(getString(R.string.setChecked));
                        this.titleView.setText(getString(R.string.setExpandedFormat));
                        AnalyticsWrapper.trackEventResource(R.string.SafeIterableMapEntry);
                        int i5 = proxyStateB + 27;
                        proxyStateA = i5 % 128;
                        int i6 = i5 % 2;
                        return;
                    case DELINQUENT:
                        this.amountView.setValues(null, creditReport.getDelinquentAccountsCount().toString(), null);
                        this.actionView.setText(getString(R.string.WindowCallbackWrapperApi26Impl));
                        this.titleView.setText(getString(R.string.ViewPropertyAnimatorCompatSet1));
                        AnalyticsWrapper.trackEventResource(R.string.SafeIterableMapDescendingIterator);
                        return;
                    default:
                        // Reached only for tip types without a case above. Both parity branches
                        // log the same message, because Color.red(1) returns (1 >> 16) & 0xFF = 0,
                        // the same as Color.red(0), so both pass the seed 39133.
                        int i7 = proxyStateA + 97;
                        proxyStateB = i7 % 128;
                        if (i7 % 2 == 0) {
                            String str2 = tag;
                            int seed4 = 39133 - Color.red(1);
                            char[] chars4 = {};
                            Object[] result4 = new Object[1];
                            decryptString(seed4, chars4, result4);
                            LogInstrumentation.e(str2, ((String) result4[0]).intern());
                            return;
                        }
                        String str3 = tag;
                        int seed5 = 39133 - Color.red(0);
                        char[] chars5 = {};
                        Object[] result5 = new Object[1];
                        decryptString(seed5, chars5, result5);
                        LogInstrumentation.e(str3, ((String) result5[0]).intern());
                        return;
                }
            }
        }
    }

    static void initDecodeKey() {
        // Called from the static initializer before the first decryptString call, which needs this
        // value.
        decodeKey = -6307450249025752058L;
    }

    /**
     * Static so the click listener lambda can reach the private close through an explicit
     * instance.
     */
    public static void closeFragment(AccountsBalancesTipDialogFragment accountsBalancesTipDialogFragment) {
        int i = 2 % 2;
        int i2 = proxyStateB + 61;
        proxyStateA = i2 % 128;
        int i3 = i2 % 2;
        accountsBalancesTipDialogFragment.close();
        int i4 = proxyStateA + 93;
        proxyStateB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 95 / 0;
        }
    }

    /**
     * Builds a byte array of length i * 3 + 1. The first byte is s2 * 2 + 100, and each later byte
     * adds encodedBytes at a position starting from s * 3 + 4. For example, with s = 0 the reads
     * start at offset 4. If the table is null, the start values shift but the array keeps the
     * length already allocated.
     */
    private static String decodeConstant(int i, short s, short s2) {
        int i2 = (s2 * 2) + 100;
        byte[] bArr = encodedBytes;
        int i3 = (s * 3) + 4;
        byte[] bArr2 = new byte[((i * 3) + 1)];
        if (bArr == null) {
            i3++;
            i2 = i2 + bArr2.length;
            i = 0;
        }
        int i4 = 0;
        while (true) {
            bArr2[i4] = (byte) i2;
            int i5 = i4 + 1;
            if (i5 != bArr2.length) {
                i2 += bArr[i3];
                i3++;
                i4 = i5;
            } else {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char with the same unsigned value.
                return new String(bArr2, 0);
            }
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased and unchecked, so the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }
}
