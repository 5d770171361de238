/*
 * A full-screen loading dialog that cannot be cancelled, built from LoadingSpinnerLayoutBinding
 * and showing a message, an icon and a progress bar. The public setters, the private content
 * helpers and the static perform methods all call the static dispatch, which picks a private
 * handler from the sum of its first two int arguments. Each handler takes the dialog from os[0]
 * and any value from os[1]. show() and dismiss() act only when an owner Activity exists and is
 * neither finishing nor destroyed. They post a lambda to that activity's UI thread, which reaches
 * showNow or dismissNow through runShow or runDismiss.
 */
package com.velberen.credittracker.shared.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.velberen.core.ui.components.StandardProgressBar;
import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.LoadingSpinnerLayoutBinding;

public class CustomProgressDialog extends ProgressDialog {
    /**
     * Static, so these two counters are shared by every dialog instance and rewritten by nearly
     * every method below.
     */
    private static int stateIndex;
    private static int sequence = 1;
    /**
     * The four view fields stay null until onCreate runs, which is why each handler null-checks
     * the view it touches.
     */
    private AppCompatImageView iconView;
    private ProgressBar progressBar;
    private TextView messageView;
    private RelativeLayout rootLayout;

    // Routes to a handler chosen by the sum of the two key arguments.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~(i | i2);
        int i5 = ~i;
        int i6 = ~(i5 | i1);
        Object o;
        // Checked bit by bit over all eight combinations, this expression equals i + i1 (with int
        // wraparound) whatever i2 holds, so the third argument never affects routing. For example,
        // setIconResource passes 762446450 and -762446448, which sum to 2 and select
        // applyIconResource.
        switch (i * -813 + i1 * 408 + (~(i3 | i) | i4) * -814 + (~(i3 | ~i2) | i6 | i4) * 407
                + (~(i5 | i2) | i6 | ~(i1 | i2)) * 407) {
            case 1:
                o = applyMessageColor(os);
                break;
            case 2:
                o = applyIconResource(os);
                break;
            case 3:
                o = runShow(os);
                break;
            case 4:
                o = runDismiss(os);
                break;
            case 5:
                o = showNow(os);
                break;
            case 6:
                o = dismissNow(os);
                break;
            // Any sum outside 1 to 6 lands here. setMessage relies on this, because its keys
            // -511018870 and 511018870 sum to 0.
            default:
                o = applyMessage(os);
                break;
        }
        return o;
    }

    /**
     * The int is passed straight to ProgressDialog as its theme argument.
     */
    public CustomProgressDialog(Context context, int i) {
        super(context, i);
        // An owner is recorded only for Activity contexts. show() and dismiss() do nothing while
        // getOwnerActivity() returns null.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
            int i1 = stateIndex;
            int i2 = i1 & 0x51;
            int i3 = (i1 | 0x51) & ~i2;
            int i4 = -(-(i2 << 1));
            int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
            sequence = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 2 % 2;
            }
        }
        int i1 = stateIndex;
        int i2 = (i1 & 0x1a) + (i1 | 0x1a);
        int i3 = ~i2 + (i2 << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        int i = 2 % 2;
        int i1 = stateIndex + 90;
        int i2 = ~i1 + (i1 << 1);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        super.onCreate(bundle);
        Object[] os = new Object[1];
        // The binding is inflated with the dialog's own inflater. Its views are kept in fields
        // below, so handlers can reach them after onCreate returns.
        LoadingSpinnerLayoutBinding binding = LoadingSpinnerLayoutBinding.inflate(getLayoutInflater());
        os[0] = binding;
        // The binding call's result is cast to RelativeLayout and becomes the dialog's content
        // view.
        RelativeLayout layout = (RelativeLayout) LoadingSpinnerLayoutBinding.invoke(os, 1662934728,
                -1662934728, System.identityHashCode(binding));
        int i4 = sequence;
        int i5 = i4 & 0x19;
        int i6 = (i4 | 0x19) & ~i5;
        int i7 = i5 << 1;
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        stateIndex = i8 % 128;
        int i9 = i8 % 2;
        setContentView(layout);
        // These are the only assignments of messageView, iconView, rootLayout and progressBar. A
        // setter called before the first show finds null and its value is dropped, not kept for
        // later.
        messageView = binding.textView;
        AppCompatImageView view = binding.imageView;
        int i10 = stateIndex;
        int i11 = i10 & ~7 | ~i10 & 7;
        int i12 = (i10 & 7) << 1;
        int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
        sequence = i13 % 128;
        StandardProgressBar bar;
        if (i13 % 2 == 0) {
            iconView = view;
            this.rootLayout = binding.getRootLayout();
            bar = binding.progressBar;
            int i14 = 20 / 0;
        } else {
            iconView = view;
            this.rootLayout = binding.getRootLayout();
            bar = binding.progressBar;
        }
        progressBar = bar;
        // With this set, the back key and outside touches cannot close the dialog; only dismiss
        // paths can.
        setCancelable(false);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        int i14 = stateIndex;
        int i15 = ((i14 | 0x32) << 1) - (i14 ^ 0x32) - 1;
        sequence = i15 % 128;
        int i16 = i15 % 2;
        // The background colour covers the whole screen because rootLayout fills the full-size
        // window.
        this.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.loading_background));
        int i17 = sequence;
        int i18 = i17 & 0x27;
        int i19 = i18 + (i17 ^ 0x27 | i18);
        stateIndex = i19 % 128;
        int i20 = i19 % 2;
        // This is the default message colour; setMessageColor can replace it later through a
        // colour resource id.
        messageView.setTextColor(ContextCompat.getColor(getContext(), R.color.loading_message_text));
        int i21 = sequence;
        int i22 = i21 & 0x5f;
        int i23 = -(-(i21 | 0x5f));
        int i24 = (i22 ^ i23) + ((i23 & i22) << 1);
        stateIndex = i24 % 128;
        int i25 = i24 % 2;
    }

    @Override
    public void show() {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = ((i1 | 0x1f) << 1) - (i1 ^ 0x1f);
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // A null owner skips the whole block, so the dialog is not shown at all.
        Activity ownerActivity = getOwnerActivity();
        if (ownerActivity != null) {
            int i4 = sequence;
            int i5 = i4 & 0x7d;
            int i6 = ((i4 | 0x7d) & ~i5) - ~(i5 << 1) - 1;
            stateIndex = i6 % 128;
            if (i6 % 2 != 0) {
                ownerActivity.isFinishing();
                ((Object) null).hashCode();
                throw null;
            }
            // The owner must be neither finishing nor destroyed before anything is posted, so the
            // dialog is not shown on an activity that is going away.
            if (!ownerActivity.isFinishing()) {
                int i7 = sequence;
                int i8 = -2 - ~((i7 ^ 0x40) + ((i7 & 0x40) << 1));
                stateIndex = i8 % 128;
                int i9 = i8 % 2;
                if (!ownerActivity.isDestroyed()) {
                    // Lambda1 reaches dispatch with a key sum of 3 (runShow), which re-dispatches
                    // with a sum of 5 (showNow).
                    ownerActivity.runOnUiThread(new CustomProgressDialog$$ExternalSyntheticLambda1(this));
                    int i10 = sequence;
                    int i11 = i10 & ~0xd | ~i10 & 0xd;
                    int i12 = -(-((i10 & 0xd) << 1));
                    int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                    stateIndex = i13 % 128;
                    int i14 = i13 % 2;
                }
            }
        }
        int i4 = sequence;
        int i5 = ((i4 | 0x15) << 1) - (i4 ^ 0x15);
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 3 / 0;
        }
    }

    /**
     * Handler for key sum 5. It shows the window through super$show and then makes the progress
     * bar visible.
     */
    private static Object showNow(Object[] os) {
        CustomProgressDialog dialog = (CustomProgressDialog) os[0];
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = (i1 & ~0x79 | ~i1 & 0x79) + ((i1 & 0x79) << 1);
        sequence = i2 % 128;
        l1: {
            View view;
            if (i2 % 2 == 0) {
                // super$show is needed because a plain show() would reach the override and post
                // yet another lambda instead of showing.
                dialog.super$show();
                view = dialog.progressBar;
                int i3 = 59 / 0;
                if (view == null) {
                    break l1;
                }
            } else {
                dialog.super$show();
                // Dialog.show runs onCreate on the first show, so progressBar is normally set by
                // this point; the null check covers any other case.
                view = dialog.progressBar;
                if (view == null) {
                    break l1;
                }
            }
            // 0 is View.VISIBLE.
            view.setVisibility(0);
            int i3 = stateIndex;
            int i4 = i3 & ~0x57 | ~i3 & 0x57;
            int i5 = (i3 & 0x57) << 1;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            sequence = i6 % 128;
            int i7 = i6 % 2;
        }
        int i3 = sequence;
        int i4 = i3 & 0x27;
        int i5 = i4 + (i3 ^ 0x27 | i4);
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void dismiss() {
        int i = 2 % 2;
        int i1 = sequence + 97;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        Activity ownerActivity = getOwnerActivity();
        if (ownerActivity != null) {
            int i3 = stateIndex;
            int i4 = i3 & 0x1d;
            int i5 = i3 | 0x1d;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            sequence = i6 % 128;
            int i7 = i6 % 2;
            if (!ownerActivity.isFinishing()) {
                int i8 = sequence;
                int i9 = i8 & 3;
                int i10 = ((i8 ^ 3 | i9) << 1) - ~-((i8 | 3) & ~i9) - 1;
                stateIndex = i10 % 128;
                if (i10 % 2 != 0) {
                    ownerActivity.isDestroyed();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!ownerActivity.isDestroyed()) {
                    // Lambda0 reaches dispatch with a key sum of 4 (runDismiss), which
                    // re-dispatches with a sum of 6 (dismissNow).
                    ownerActivity.runOnUiThread(new CustomProgressDialog$$ExternalSyntheticLambda0(this));
                    int i11 = stateIndex;
                    int i12 = i11 & 0x57;
                    int i13 = ((i11 | 0x57) & ~i12) + (i12 << 1);
                    sequence = i13 % 128;
                    int i14 = i13 % 2;
                }
            }
        }
        System.identityHashCode(this);
        System.identityHashCode(this);
    }

    /**
     * Handler for key sum 6. It hides the progress bar, then closes the window through
     * ProgressDialog's own dismiss.
     */
    private static Object dismissNow(Object[] os) {
        CustomProgressDialog dialog = (CustomProgressDialog) os[0];
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = (i1 ^ 0x3f | i1 & 0x3f) << 1;
        int i3 = -(~i1 & 0x3f | i1 & ~0x3f);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        sequence = i5;
        if (i4 % 2 == 0) {
            ProgressBar bar = dialog.progressBar;
            ((Object) null).hashCode();
            throw null;
        }
        // The bar may be null if the dialog was never created, and then only the dismiss below
        // runs.
        View view = dialog.progressBar;
        if (view != null) {
            int i6 = (i5 & ~0x1b | ~i5 & 0x1b) + ((i5 & 0x1b) << 1);
            stateIndex = i6 % 128;
            view.setVisibility(i6 % 2 != 0 ? 60 : 8);
        }
        // super$dismiss avoids the overridden dismiss(), which would post another lambda rather
        // than close the window.
        dialog.super$dismiss();
        int i6 = stateIndex + 25;
        sequence = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    /**
     * Handler for key sum 0 and for any other unmatched sum. os[1] must be a String or null,
     * because it is cast before use.
     */
    private static Object applyMessage(Object[] os) {
        CustomProgressDialog dialog = (CustomProgressDialog) os[0];
        String s = (String) os[1];
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 & 0x57;
        int i3 = ((i1 | 0x57) & ~i2) + (i2 << 1);
        int i4 = i3 % 128;
        stateIndex = i4;
        if (i3 % 2 != 0) {
            TextView view = dialog.messageView;
            ((Object) null).hashCode();
            throw null;
        }
        // A null messageView means onCreate has not run, and the text is then discarded.
        TextView view = dialog.messageView;
        if (view != null) {
            int i5 = i4 & 0x2d;
            int i6 = ((i4 | 0x2d) & ~i5) + (i5 << 1);
            sequence = i6 % 128;
            int i7 = i6 % 2;
            view.setText(s);
            if (i7 == 0) {
                int i8 = 74 / 0;
            }
        }
        int i5 = stateIndex;
        int i6 = i5 & 0x6b;
        int i7 = i6 - ~-(-(i5 ^ 0x6b | i6)) - 1;
        sequence = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Handler for key sum 1. os[1] holds a colour resource id, not an ARGB value, and is resolved
     * through ContextCompat.getColor against the dialog's context.
     */
    private static Object applyMessageColor(Object[] os) {
        CustomProgressDialog dialog = (CustomProgressDialog) os[0];
        int intValue = ((Number) os[1]).intValue();
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 + 27;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        TextView view = dialog.messageView;
        if (view != null) {
            int i4 = (i1 ^ 0x4e) + ((i1 & 0x4e) << 1) - 1;
            sequence = i4 % 128;
            if (i4 % 2 == 0) {
                view.setTextColor(ContextCompat.getColor(dialog.getContext(), intValue));
                int i5 = 39 / 0;
            } else {
                // Passing R.color.loading_message_text restores the colour that onCreate applies.
                view.setTextColor(ContextCompat.getColor(dialog.getContext(), intValue));
            }
            int i5 = stateIndex;
            int i6 = (i5 ^ 0x51) + ((i5 & 0x51) << 1);
            sequence = i6 % 128;
            int i7 = i6 % 2;
        }
        int i4 = stateIndex;
        int i5 = i4 & 5;
        int i6 = -(-(i4 ^ 5 | i5));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sequence = i7 % 128;
        int i8 = i7 % 2;
        return null;
    }

    /**
     * Handler for key sum 2. os[1] is a drawable resource id handed to setImageResource, and it is
     * ignored while iconView is still null.
     */
    private static Object applyIconResource(Object[] os) {
        CustomProgressDialog dialog = (CustomProgressDialog) os[0];
        int intValue = ((Number) os[1]).intValue();
        int i = 2 % 2;
        int i1 = -2 - ~(stateIndex + 110);
        int i2 = i1 % 128;
        sequence = i2;
        int i3 = i1 % 2;
        ImageView view = dialog.iconView;
        if (view != null) {
            int i4 = i2 & 0x43;
            int i5 = ((i2 ^ 0x43 | i4) << 1) - ((i2 | 0x43) & ~i4);
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
            view.setImageResource(intValue);
            if (i6 != 0) {
                throw null;
            }
            int i7 = sequence;
            int i8 = ((i7 | 0x17) << 1) - (i7 ^ 0x17);
            stateIndex = i8 % 128;
            int i9 = i8 % 2;
        }
        int i4 = stateIndex;
        int i5 = i4 & 0x37;
        int i6 = ((i4 | 0x37) & ~i5) + (i5 << 1);
        sequence = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Handler for key sum 4. It only relays: 1312875962 plus -1312875956 is 6, so the dialog goes
     * on to dismissNow.
     */
    private static Object runDismiss(Object[] os) {
        CustomProgressDialog dialog = (CustomProgressDialog) os[0];
        int i = 2 % 2;
        int i1 = stateIndex;
        int i2 = i1 & 0x65;
        int i3 = ((i1 | 0x65) & ~i2) - ~-(-(i2 << 1)) - 1;
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
            dispatch(new Object[]{dialog}, 1312875962, -1312875956, System.identityHashCode(dialog));
            throw null;
        }
        dispatch(new Object[]{dialog}, 1312875962, -1312875956, System.identityHashCode(dialog));
        int i4 = sequence;
        int i5 = (i4 ^ 4) + ((i4 & 4) << 1);
        int i6 = ~i5 + (i5 << 1);
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    /**
     * Handler for key sum 3. It only relays: 1331382028 plus -1331382023 is 5, so the dialog goes
     * on to showNow.
     */
    private static Object runShow(Object[] os) {
        CustomProgressDialog dialog = (CustomProgressDialog) os[0];
        int i = 2 % 2;
        int i1 = sequence + 73;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            dispatch(new Object[]{dialog}, 1331382028, -1331382023, System.identityHashCode(dialog));
            throw null;
        }
        dispatch(new Object[]{dialog}, 1331382028, -1331382023, System.identityHashCode(dialog));
        int i2 = stateIndex;
        int i3 = (i2 ^ 0x79) + ((i2 & 0x79) << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Because String is more specific than CharSequence, calls with a String argument resolve to
     * this overload rather than ProgressDialog.setMessage(CharSequence).
     */
    public final void setMessage(String s) {
        dispatch(new Object[]{this, s}, -511018870, 511018870, System.identityHashCode(this));
    }

    public final void setIconResource(int i) {
        // The third argument here is the resource id itself; like every third argument, it does
        // not affect which handler runs.
        dispatch(new Object[]{this, Integer.valueOf(i)}, 762446450, -762446448, i);
    }

    public final void setMessageColor(int i) {
        dispatch(new Object[]{this, Integer.valueOf(i)}, 307575086, -307575085, i);
    }

    /**
     * Uses the same keys as runShow's relay, so it goes straight to showNow without the
     * owner-activity checks or the UI-thread post.
     */
    private void showContent() {
        dispatch(new Object[]{this}, 1331382028, -1331382023, System.identityHashCode(this));
    }

    /**
     * Goes straight to dismissNow (key sum 6), bypassing the checks that dismiss() performs.
     */
    private void hideContent() {
        dispatch(new Object[]{this}, 1312875962, -1312875956, System.identityHashCode(this));
    }

    /**
     * Same keys as Lambda0, but called directly: there is no owner-activity check and no thread
     * hop before runDismiss.
     */
    public static void performDismiss(CustomProgressDialog dialog) {
        dispatch(new Object[]{dialog}, 948386901, -948386897, (int) System.currentTimeMillis());
    }

    /**
     * Same keys as Lambda1, but called directly, with no owner-activity check and no thread hop
     * before runShow.
     */
    public static void performShow(CustomProgressDialog dialog) {
        dispatch(new Object[]{dialog}, -1392382340, 1392382343, (int) System.currentTimeMillis());
    }

    /**
     * These bridges let the static handlers call ProgressDialog's show and dismiss. An ordinary
     * instance call would go to this class's overrides.
     */
    private void super$show() {
        super.show();
    }

    private void super$dismiss() {
        super.dismiss();
    }
}
