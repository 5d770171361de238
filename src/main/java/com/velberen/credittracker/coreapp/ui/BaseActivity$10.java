/*
 * Function0 that runs a stored callback and returns Unit. invoke goes through dispatch to
 * invokeCallback, which calls the Function0 held in val$callback. Around that call the class steps
 * two private static counters by fixed amounts modulo 128.
 */
package com.velberen.credittracker.coreapp.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class BaseActivity$10 implements Function0 {
    private static int flowState;
    private static int flowCounter = 1;
    private BaseActivity val$activity;
    private Function0 val$callback;

    BaseActivity$10(BaseActivity baseActivity, Function0 function0) {
        this.val$activity = baseActivity;
        this.val$callback = function0;
    }

    // Routes the packed call to invokeCallback; the int arguments are not used.
    public static Object dispatch(Object[] args, int id, int checkId, int extra) {
        return invokeCallback(args);
    }

    @Override
    public Object invoke() {
        int zero = 2 % 2;
        int state = flowState;
        // Adds 87 to flowState, because common plus (state | 0x57) equals state + 0x57; from 0,
        // flowCounter becomes 87.
        int common = state & 0x57;
        int sum = common - ~(state ^ 0x57 | common) - 1;
        flowCounter = sum % 128;
        int parity = sum % 2;
        Unit unit = (Unit) dispatch(new Object[]{this}, 2038594597, -2038594597,
                System.identityHashCode(this));
        int after = flowState;
        // doubled is twice (after | 0x67) and negated is minus (after ^ 0x67), so total is after +
        // 103; with after at 66 it is 169, and flowCounter becomes 41.
        int doubled = (after ^ 0x67 | after & 0x67) << 1;
        int negated = -(~after & 0x67 | after & ~0x67);
        int total = (doubled & negated) + (negated | doubled);
        flowCounter = total % 128;
        if (total % 2 == 0) {
            int trap = 16 / 0;
        }
        return unit;
    }

    private static Object invokeCallback(Object[] args) {
        BaseActivity$10 target = (BaseActivity$10) args[0];
        int zero = 2 % 2;
        int counter = flowCounter;
        // Adds 107 to flowCounter: from 87 the sum is 194, so flowState becomes 66 and the even
        // sum takes the branch that invokes the callback.
        int common = counter & 0x6b;
        int diff = (counter | 0x6b) & ~common;
        int carry = -(-(common << 1));
        int sum = (diff & carry) + (diff | carry);
        flowState = sum % 128;
        Unit unit;
        if (sum % 2 != 0) {
            target.val$callback.invoke();
            unit = Unit.INSTANCE;
            int trap = 86 / 0;
        } else {
            target.val$callback.invoke();
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    private Unit runCallback() {
        return (Unit) dispatch(new Object[]{this}, 2038594597, -2038594597, System.identityHashCode(this));
    }
}
