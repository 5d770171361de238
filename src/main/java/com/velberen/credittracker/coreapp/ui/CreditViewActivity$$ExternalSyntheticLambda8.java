/*
 * androidx Observer that forwards each new ExperienceViewState, together with the captured
 * activity and ExperienceViewModel, to CreditViewActivity.handleExperienceState. onChanged passes
 * itself and the value through the static dispatch to invokeTarget. invokeTarget derives flowState
 * from flowCheck and takes the handling branch when the result is even. On that branch it updates
 * flowCheck and then flowState again around the handler call.
 */
package com.velberen.credittracker.coreapp.ui;

import androidx.lifecycle.Observer;

import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel;
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceViewState;

public final class CreditViewActivity$$ExternalSyntheticLambda8 implements Observer {
    private static int flowState;
    private static int flowCheck = 1;
    private CreditViewActivity activity;
    private ExperienceViewModel viewModel;

    public CreditViewActivity$$ExternalSyntheticLambda8(CreditViewActivity activity, ExperienceViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        dispatch(new Object[]{this, obj}, 706687372, -706687372, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda8 lambda = (CreditViewActivity$$ExternalSyntheticLambda8) args[0];
        Object value = args[1];
        int zero = 2 % 2;
        // Static counters are advanced on every call and select the branch taken.
        int current = flowCheck;
        int both = current & 0x41;
        int shifted = (current ^ 0x41 | both) << 1;
        int negated = -((current | 0x41) & ~both);
        // shifted is 2 * (a | b) and negated is -(a ^ b), and this line computes shifted +
        // negated, so next is flowCheck + 0x41. From the initial flowCheck of 1, next is 66 and
        // flowState is 66.
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        int nextMod = next % 128;
        flowState = nextMod;
        if (next % 2 == 0) {
            CreditViewActivity activity = lambda.activity;
            ExperienceViewModel model = lambda.viewModel;
            // The cast throws ClassCastException if the observed value is not an
            // ExperienceViewState.
            ExperienceViewState state = (ExperienceViewState) value;
            int low = nextMod & 0x1f;
            int high = -(-(nextMod ^ 0x1f | low));
            // This is nextMod + 31, so the first call sets flowCheck to 97. An odd flowCheck gives
            // an even next, and an even nextMod gives an odd mixed, so flowCheck stays odd and
            // each call takes this branch.
            int mixed = (low ^ high) + ((high & low) << 1);
            flowCheck = mixed % 128;
            int mixedParity = mixed % 2;
            CreditViewActivity.handleExperienceState(new Object[]{activity, model, state});
            int check = flowCheck;
            // The expression reduces to flowCheck + 0x7b, so after the first call flowState is (97
            // + 123) % 128 = 92.
            int after = ((check ^ 0x7b | check & 0x7b) << 1) - ~-(~check & 0x7b | check & ~0x7b) - 1;
            flowState = after % 128;
            int afterParity = after % 2;
            return null;
        }
        CreditViewActivity activity = lambda.activity;
        ExperienceViewModel model = lambda.viewModel;
        ExperienceViewState state = (ExperienceViewState) value;
        ((Object) null).hashCode();
        throw null;
    }
}
