/*
 * Kotlin no-argument callback that the alert screen attaches to its title; invoking it opens the
 * owning activity's educational content and returns Unit. invoke and invokeAction both pass
 * through dispatchInvoke, which ignores its keys and always calls openContent, and that in turn
 * calls AlertDetailsActivity.dispatch with keys that sum to 1.
 */
package com.velberen.credittracker.alert.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class EducationalContentAction implements Function0 {
	private static int stateA;
	private static int stateB = 1;
	/**
	 * The activity whose educational content is opened; set once by the constructor.
	 */
	private AlertDetailsActivity activity;

	public static Object dispatchInvoke(Object[] args, int key1, int key2, int key3) {
		return openContent(args);
	}

	EducationalContentAction(AlertDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		int zero = 2 % 2;
		// -2 - ~x equals x - 1, so next is stateA + 95; starting from stateA 0 it is 95, which is
		// odd.
		int next = -2 - ~(stateA + 96);
		stateB = next % 128;
		Unit unit;
		if (next % 2 == 0) {
			unit = (Unit) dispatchInvoke(new Object[]{this}, 1622115339, -1622115339, System.identityHashCode(this));
			int crash = 99 / 0;
		} else {
			unit = (Unit) dispatchInvoke(new Object[]{this}, 1622115339, -1622115339, System.identityHashCode(this));
		}
		int current = stateB;
		int masked = current & 0xd;
		// masked - ~((current ^ 13) | masked) - 1 equals current + 13, because a & b plus a | b
		// equals a + b.
		int following = masked - ~(current ^ 0xd | masked) - 1;
		stateA = following % 128;
		if (following % 2 != 0) {
			throw null;
		}
		return unit;
	}

	// Opens the educational content screen of the owning activity.
	private static Object openContent(Object[] args) {
		try {
			EducationalContentAction action = (EducationalContentAction) args[0];
			int zero = 2 % 2;
			int next = stateA + 67;
			stateB = next % 128;
			if (next % 2 == 0) {
				AlertDetailsActivity.dispatch(new Object[]{action.activity}, -1431887827,
						1431887828,
						((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132017747)
						.substring(0, 4).length() + 526969396);
				Unit unit = Unit.INSTANCE;
				throw null;
			}
			// The key sum -1431887827 + 1431887828 = 1 makes AlertDetailsActivity.dispatch choose
			// openEducationalContent for the stored activity.
			AlertDetailsActivity.dispatch(new Object[]{action.activity}, -1431887827,
					1431887828,
					((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getResources().getString(2132017747).substring(0, 4)
					.length() + 526969396);
			Unit unit = Unit.INSTANCE;
			int following = stateB + 73;
			stateA = following % 128;
			if (following % 2 != 0) {
				int crash = 46 / 0;
			}
			return unit;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private Unit invokeAction() {
		return (Unit) dispatchInvoke(new Object[]{this}, 1622115339, -1622115339, System.identityHashCode(this));
	}

	/**
	 * Throws any Throwable without a checked declaration; callers write throw rethrow(x), and it
	 * never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
