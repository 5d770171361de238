/*
 * Base activity for the goal details screen that routes both construction-time setup and inject()
 * through the static dispatch method. dispatch either registers a context-available listener or
 * runs the injection step, and that listener later calls dispatch again with the arguments
 * inject() uses. The injection step records completion in the per-instance injected flag. The
 * static lastIndex and debugIndex counters are shared by all instances and advanced on each call.
 */
package com.velberen.credittracker.goal.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_GoalsDetailsActivity extends BaseActivity {
	private static int lastIndex = 0;
	private static int debugIndex = 1;
	/**
	 * performInjection checks this flag and runs the component lookup only while it is false.
	 */
	private boolean injected = false;

	// Picks the injection path or the listener registration path from the selector arguments.
	public static Object dispatch(Object[] args, int first, int second, int selector) {
		int mask = ~selector | first;
		return first * -494 + second * -494 + ~(first | second) * -495 + mask * 495 + (~(~first | ~second) | ~mask) * 495 != 1
				? performInjection(args) : addContextListener(args);
	}

	Hilt_GoalsDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		super();
		Object[] args = new Object[1];
		args[0] = this;
		// The selector comes from the length of the current application's package name, read by
		// reflection on ActivityThread.currentApplication. Any reflection failure propagates as
		// one of the declared exceptions.
		dispatch(args, -1164417755, 1164417756,
				((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
				.invoke(null, null)).getApplicationContext().getPackageName().length() - 657097111);
	}

	private void injectFromApplication() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		dispatch(new Object[]{this}, -1164417755, 1164417756,
				((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
				.invoke(null, null)).getApplicationContext().getPackageName().length() - 657097111);
	}

	private static Object addContextListener(Object[] args) {
		Hilt_GoalsDetailsActivity activity = (Hilt_GoalsDetailsActivity) args[0];
		int remainder = 2 % 2;
		activity.addOnContextAvailableListener(new Hilt_GoalsDetailsActivity$1(activity));
		int counter = debugIndex;
		// Equals counter + 31, since 2(a|b) - (a^b) = a + b.
		int step = ((counter | 0x1f) << 1) - (counter ^ 0x1f);
		lastIndex = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}

	/**
	 * Example from debugIndex = 1 on a fresh instance: step is 54; sum is 1 + 87 = 88, which is
	 * even, so injected becomes true; nextStep is 118; finalStep is 118 + 83 = 201, which leaves
	 * debugIndex at 73.
	 */
	private static Object performInjection(Object[] args) {
		Hilt_GoalsDetailsActivity activity = (Hilt_GoalsDetailsActivity) args[0];
		int remainder = 2 % 2;
		int counter = debugIndex;
		int step = counter + 53;
		lastIndex = step % 128;
		int parity = step % 2;
		if (!activity.injected) {
			int common = counter & 0x57;
			int difference = (counter | 0x57) & ~common;
			int carry = -(-(common << 1));
			// (difference & carry) + (difference | carry) equals difference + carry, so sum is
			// counter + 0x57.
			int sum = (difference & carry) + (difference | carry);
			lastIndex = sum % 128;
			if (sum % 2 != 0) {
				activity.injected = false;
			} else {
				activity.injected = true;
			}
			GoalsDetailsActivity_GeneratedInjector injector = (GoalsDetailsActivity_GeneratedInjector) activity.generatedComponent();
			GoalsDetailsActivity goalsActivity = (GoalsDetailsActivity) UnsafeCasts.unsafeCast(activity);
			int nextStep = debugIndex + 117;
			lastIndex = nextStep % 128;
			int nextParity = nextStep % 2;
		}
		int last = lastIndex;
		// Equals last + 0x54 - 1, that is, last + 83.
		int finalStep = ((last | 0x54) << 1) - (last ^ 0x54) - 1;
		debugIndex = finalStep % 128;
		int finalParity = finalStep % 2;
		return null;
	}

	@Override
	public final void inject() {
		// Same first, second and identity-hash selector as the context-available callback.
		dispatch(new Object[]{this}, -2084689696, 2084689696, System.identityHashCode(this));
	}
}
