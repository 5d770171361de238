/*
 * Kotlin no-argument function bound to a LoginActivity. invoke routes through dispatch to
 * handleInvoke, which calls dismiss on the object returned by LoginActivity.access$1100 and then
 * calls onDialogDismissed on the activity. Both static fields are shared by all instances and are
 * rewritten on every call, so the branch taken depends on the values earlier calls left behind.
 */
package com.velberen.credittracker.authentication.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class LoginActivity$1 implements Function0 {
    // Branch state; the parity of the computed value picks the path taken.
    private static int counter;
    private static int seed = 1;
    private LoginActivity this$0;

    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleInvoke(args);
    }

    LoginActivity$1(LoginActivity loginActivity) {
        this.this$0 = loginActivity;
    }

    private Unit invokeDismiss() {
        return (Unit) dispatch(new Object[]{this}, -1373673765, 1373673765, System.identityHashCode(this));
    }

    private static Object handleInvoke(Object[] objArr) {
        LoginActivity$1 loginActivity$1 = (LoginActivity$1) objArr[0];
        int zero = 2 % 2;
        int entry = counter + 92;
        // ~entry + (entry << 1) equals entry - 1. Starting from counter 0, this gives 91, which is
        // odd, so control reaches the lower path.
        int entrySum = ~entry + (entry << 1);
        seed = entrySum % 128;
        if (entrySum % 2 == 0) {
            LoginActivity.access$1100(loginActivity$1.this$0).dismiss();
            loginActivity$1.this$0.onDialogDismissed();
            ((Object) null).hashCode();
            throw null;
        }
        // dismiss is called before onDialogDismissed, so the activity's handler runs only after
        // dismiss has returned.
        LoginActivity.access$1100(loginActivity$1.this$0).dismiss();
        loginActivity$1.this$0.onDialogDismissed();
        // Continuing the trace, 91 + 37 = 128, so counter goes back to 0.
        int exit = seed + 37;
        counter = exit % 128;
        if (exit % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override
    public Object invoke() {
        int zero = 2 % 2;
        int entry = counter;
        int entryMasked = entry & 0x1b;
        int entryMixed = entry ^ 0x1b | entryMasked;
        // Starting from counter 0: masked 0, mixed 27, sum 54 - 27 = 27, which is odd.
        // handleInvoke overwrites seed before it reads it.
        int entrySum = ((entryMasked | entryMixed) << 1) - (entryMixed ^ entryMasked);
        seed = entrySum % 128;
        Unit unit;
        if (entrySum % 2 == 0) {
            unit = (Unit) dispatch(new Object[]{this}, -1373673765, 1373673765, System.identityHashCode(this));
            int fault = 67 / 0;
        } else {
            unit = (Unit) dispatch(new Object[]{this}, -1373673765, 1373673765, System.identityHashCode(this));
        }
        int exit = counter;
        int exitShifted = (exit ^ 0x23 | exit & 0x23) << 1;
        int exitNegated = -(~exit & 0x23 | exit & ~0x23);
        int exitSum = (exitShifted & exitNegated) + (exitNegated | exitShifted);
        seed = exitSum % 128;
        int exitParity = exitSum % 2;
        return unit;
    }
}
