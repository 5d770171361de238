/*
 * Binds the inflated accounts screen: a root LinearLayout plus six child views, five wrapped in
 * their own section bindings and one ComposeView held directly. inflate hands the inflater to
 * inflateLayout, which inflates the layout without a parent and passes the view to bind. bind
 * looks each child up by id in a fixed order and either builds the instance or throws a
 * NullPointerException naming the first id it could not find. getRoot and getRootLayout both reach
 * the root field through dispatch and dispatchRootView. The static counters change along these
 * paths, are shared by all instances, and decide which branch inflate and bind take.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import guard.DecodeState;
import o.MediaBrowserCompat;

public final class ActivityFcrAccountsBinding implements ViewBinding {
    /**
     * getProcessedServiceToken walks this array, and decodeString reads its element 0 to build
     * that method's arguments.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * The four counters are static and are not synchronized. Each update takes a sum mod 128, so
     * starting from 0 and 1 they stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeParity;
    private static int flowCounter;
    private static int flowParity;
    /**
     * decodeString passes this as the second int argument to the per-character method it calls by
     * reflection.
     */
    private static int charKey;
    /**
     * This is the inflated view itself, cast in bind. Only dispatchRootView reads it.
     */
    private final LinearLayout rootLayout;
    public final FcrAccountDetailSectionBinding detailSection;
    public final FcrAccountDetailHeaderBinding detailHeader;
    public final ComposeView composeView;
    public final FcrSeeSomethingWrongLayoutBinding seeSomethingWrongLayout;
    public final FcrLenderInfoRemarksBinding lenderInfoRemarks;
    public final FcrPaymentDetailSectionBinding paymentDetailSection;
    public final FcrAccountStatusSectionBinding accountStatusSection;

    static {
        nameSeed = 225;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        charKey = 1474948558;
    }

    /**
     * key, negatedKey and hash are ignored. args always goes to dispatchRootView, so callers must
     * put the binding at args[0].
     */
    public static Object dispatch(Object[] args, int key, int negatedKey, int hash) {
        return dispatchRootView(args);
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // Only flowParity changes here. The returned view does not depend on these values.
        int next = flowCounter + 77;
        flowParity = next % 128;
        int parity = next % 2;
        // The keys and the identity hash have no effect. The result is this binding's rootLayout
        // field.
        LinearLayout layout = (LinearLayout) dispatch(new Object[]{this}, -491793430, 491793430,
                System.identityHashCode(this));
        int after = flowCounter + 103;
        flowParity = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    /**
     * Only bind calls this, and only after each of the seven views was found non-null.
     */
    private ActivityFcrAccountsBinding(LinearLayout rootLayout, FcrAccountDetailSectionBinding detailSection,
            FcrAccountDetailHeaderBinding detailHeader, ComposeView composeView,
            FcrSeeSomethingWrongLayoutBinding seeSomethingWrongLayout,
            FcrLenderInfoRemarksBinding lenderInfoRemarks, FcrPaymentDetailSectionBinding paymentDetailSection,
            FcrAccountStatusSectionBinding accountStatusSection) {
        this.rootLayout = rootLayout;
        this.detailSection = detailSection;
        this.detailHeader = detailHeader;
        this.composeView = composeView;
        this.seeSomethingWrongLayout = seeSomethingWrongLayout;
        this.lenderInfoRemarks = lenderInfoRemarks;
        this.paymentDetailSection = paymentDetailSection;
        this.accountStatusSection = accountStatusSection;
    }

    // Expects the binding as args[0] and returns its root layout.
    private static Object dispatchRootView(Object[] args) {
        // A non-binding at args[0] fails with ClassCastException, and an empty array fails with
        // ArrayIndexOutOfBoundsException.
        ActivityFcrAccountsBinding binding = (ActivityFcrAccountsBinding) args[0];
        int unused = 2 % 2;
        int counter = flowCounter;
        int next = counter + 103;
        flowParity = next % 128;
        int parity = next % 2;
        LinearLayout layout = binding.rootLayout;
        // Both sums use the counter value read above. With flowCounter 0, flowParity becomes 103
        // and then 25.
        int after = counter + 25;
        flowParity = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    public static ActivityFcrAccountsBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int next = flowCounter + 99;
        flowParity = next % 128;
        // The branch follows the parity of flowCounter. With flowCounter 0, next is 99, which is
        // odd, so the binding comes from the call below.
        if (next % 2 == 0) {
            inflateLayout(inflater);
            throw null;
        }
        ActivityFcrAccountsBinding binding = inflateLayout(inflater);
        int after = flowCounter + 7;
        flowParity = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    private static ActivityFcrAccountsBinding inflateLayout(LayoutInflater inflater) {
        int unused = 2 % 2;
        // This reads flowParity and writes flowCounter, the reverse of inflate, so it changes
        // inflate's next branch. With flowParity 1, next is 48 and flowCounter becomes 48.
        int next = flowParity + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        // The null parent and attachToRoot false leave the root unattached and without parent
        // layout params, so the caller must place it, for example with setContentView.
        ActivityFcrAccountsBinding binding = bind(inflater.inflate(R.layout.activity_fcr_accounts,
                null, false));
        int after = flowCounter + 125;
        flowParity = after % 128;
        // With flowCounter 48, after is 173, which is odd, so the binding is returned.
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    // Binds the child views; if one is missing, throws with the name of its resource id.
    private static ActivityFcrAccountsBinding bind(View view) {
        int unused = 2 % 2;
        // missingId is set before each lookup. When a lookup returns null, the failure path
        // therefore reports exactly that child.
        int missingId = R.id.fcr_account_detail_section;
        // ViewBindings.findChildViewById searches the children of view for the given id and
        // returns null when none matches.
        View detailSectionView = ViewBindings.findChildViewById(view, 2131361848);
        if (detailSectionView != null) {
            int next = flowParity + 101;
            flowCounter = next % 128;
            // break missing skips construction and jumps to the failure path, with missingId still
            // holding the header id.
            missing: {
                View detailHeaderView;
                FcrAccountDetailSectionBinding detailSection;
                // The branch depends on the parity of flowParity + 101. Both arms bind the detail
                // section and then look up the header.
                if (next % 2 != 0) {
                    detailSection = FcrAccountDetailSectionBinding.bind(detailSectionView);
                    missingId = R.id.fcr_account_detail_header;
                    detailHeaderView = ViewBindings.findChildViewById(view, 2131361849);
                    int trap = 42 / 0;
                    if (detailHeaderView == null) {
                        break missing;
                    }
                } else {
                    detailSection = FcrAccountDetailSectionBinding.bind(detailSectionView);
                    missingId = R.id.fcr_account_detail_header;
                    detailHeaderView = ViewBindings.findChildViewById(view, 2131361849);
                    if (detailHeaderView == null) {
                        break missing;
                    }
                }
                // From here each lookup is nested. Any null falls out of every if to the
                // resource-name lookup below.
                FcrAccountDetailHeaderBinding detailHeader = FcrAccountDetailHeaderBinding.bind(detailHeaderView);
                missingId = R.id.fcr_compose_view;
                // The ComposeView is kept as is, with no section binding of its own.
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
                if (composeView != null) {
                    missingId = R.id.fcr_see_something_wrong;
                    View seeSomethingWrongView = ViewBindings.findChildViewById(view, 2131363443);
                    if (seeSomethingWrongView != null) {
                        FcrSeeSomethingWrongLayoutBinding seeSomethingWrongLayout =
                                FcrSeeSomethingWrongLayoutBinding.bind(seeSomethingWrongView);
                        missingId = R.id.fcr_lender_info_remarks;
                        View lenderInfoView = ViewBindings.findChildViewById(view, 2131363461);
                        if (lenderInfoView != null) {
                            FcrLenderInfoRemarksBinding lenderInfoRemarks =
                                    FcrLenderInfoRemarksBinding.bind(lenderInfoView);
                            missingId = R.id.fcr_payment_detail_section;
                            View paymentDetailView = ViewBindings.findChildViewById(view, 2131363777);
                            if (paymentDetailView != null) {
                                // This counter update does not affect which views are bound.
                                int step = flowParity + 59;
                                flowCounter = step % 128;
                                int stepParity = step % 2;
                                FcrPaymentDetailSectionBinding paymentDetailSection =
                                        FcrPaymentDetailSectionBinding.bind(paymentDetailView);
                                missingId = R.id.fcr_account_status_section;
                                View accountStatusView = ViewBindings.findChildViewById(view, 2131364159);
                                if (accountStatusView != null) {
                                    FcrAccountStatusSectionBinding accountStatusSection =
                                            FcrAccountStatusSectionBinding.bind(accountStatusView);
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    return new ActivityFcrAccountsBinding(rootLayout, detailSection, detailHeader,
                                            composeView, seeSomethingWrongLayout, lenderInfoRemarks,
                                            paymentDetailSection, accountStatusSection);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the id that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        // rotation, length and offset come from platform calls on fixed or empty inputs combined
        // with constants.
        int rotation = MotionEvent.axisFromString("") + 23;
        char[] encoded = {};
        int length = 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int offset = 220 - TextUtils.getTrimmedLength("");
        Object[] result = new Object[1];
        decodeString(rotation, encoded, length, true, offset, result);
        // The text produced by decodeString becomes the prefix of the message, followed by the
        // resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        // A layout that lacks any of these ids therefore fails at bind time, not at first use of
        // the missing view.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int rotation, char[] encoded, int length, boolean reverse, int offset,
            Object[] result) {
        try {
            int unused = 2 % 2;
            // DecodeState carries index, current and rotation. The loops never increment index
            // themselves; a reflective call advances it, so each loop ends only if that call does.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = encoded[state.index];
                // Each encoded char is first shifted by offset. The reflected static method,
                // called with that value and charKey, then gives the final char.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = charKey;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = key;
                        callArgs[0] = (int) shifted;
                        // The method is first fetched by a numeric key. On null it is looked up
                        // from a class index, a name offset, a key char, a name from
                        // getProcessedServiceToken and the (int, int) parameter types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int classIndex = 68 - Color.alpha(0);
                            int nameOffset = 1150 - Color.green(0);
                            char nameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 41096);
                            byte first = nameBytes[0];
                            byte second = first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, nameOffset, nameKey,
                                    -107704919, false, getProcessedServiceToken(first, second, (byte) (second + 1)),
                                    new Class[]{int.class, int.class});
                        }
                        // The null receiver means the method is static. Its boxed result is cast
                        // to Character and unboxed.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // Any failure in the lookup or the call leaves the block and goes to the
                        // rethrow below, with no character written.
                        break failed;
                    }
                    decoded[position] = charValue;
                    // Advances state.index to the next character.
                    try {
                        // state is passed as both arguments. This call is what moves state.index
                        // forward.
                        Object[] callArgs = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33;
                            int nameOffset = TextUtils.getOffsetBefore("", 0) + 2064;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char nameKey = (char) (20752
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            byte first = nameBytes[0];
                            byte second = first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, nameOffset, nameKey,
                                    -108810886, false, getProcessedServiceToken(first, second, second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        // On success, continue skips the rethrow that follows the labeled block.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Method.invoke wraps errors from the called method in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // This rotates left by rotation places, which must not exceed length or arraycopy
            // throws. With length 5 and rotation 2, abcde becomes cdeab: copy[2..5) goes to the
            // front and copy[0..2) to the end.
            if (rotation > 0) {
                int next = decodeCounter + 75;
                decodeParity = next % 128;
                int parity = next % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                int after = decodeParity + 59;
                decodeCounter = after % 128;
                int afterParity = after % 2;
            }
            // Reversal fills reversed[i] from decoded[length - 1 - i], so cdeab becomes baedc. The
            // index again moves forward only through the reflective call.
            if (reverse) {
                int next = decodeCounter + 27;
                decodeParity = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int step = decodeCounter + 43;
                    decodeParity = step % 128;
                    int stepParity = step % 2;
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] callArgs = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 33;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int nameOffset = 2064 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            char nameKey = (char) (TextUtils.lastIndexOf("", '0') + 20752);
                            byte first = nameBytes[0];
                            byte second = first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, nameOffset, nameKey,
                                    -108810886, false, getProcessedServiceToken(first, second, second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        // Failures are unwrapped as in the first loop, so the underlying exception
                        // propagates.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables, including a rethrown cause, escape without a
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * This takes the same dispatch path as getRoot but skips the counter updates and returns the
     * LinearLayout type.
     */
    public final LinearLayout getRootLayout() {
        return (LinearLayout) dispatch(new Object[]{this}, -491793430, 491793430,
                System.identityHashCode(this));
    }

    // Builds a name for reflective lookup from the bytes in nameBytes.
    private static String getProcessedServiceToken(int lengthSeed, int indexSeed, int valueSeed) {
        // The output holds 3 * lengthSeed + 1 bytes. With lengthSeed 0 the single byte is 114 - 2
        // * valueSeed, and source is never read. With lengthSeed 1 there are four bytes, and three
        // source bytes are read from 5 - 4 * indexSeed onward.
        int length = lengthSeed * 3 + 1;
        byte[] source = nameBytes;
        int value = 114 - valueSeed * 2;
        int index = 5 - indexSeed * 4;
        byte[] out = new byte[length];
        int written;
        if (source == null) {
            int start = index;
            written = 0;
            index++;
            value = length + -start;
        } else {
            written = 0;
        }
        // Each step writes the current value and then subtracts the next source byte. The index
        // goes up by one for every byte after the first.
        while (true) {
            out[written] = (byte) value;
            if (++written == length) {
                // The String(byte[], int) constructor with high byte 0 maps each byte b to the
                // char with code b & 0xff.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
