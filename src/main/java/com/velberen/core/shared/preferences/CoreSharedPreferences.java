/*
 * Implements the preferences API as a thin wrapper over Android SharedPreferences that stores and
 * reads int values by key. Each write and each read is followed by Log.logOperation(). The
 * observers set and resource provider are kept as state but no shown method uses them.
 */
package com.velberen.core.shared.preferences;

import android.content.SharedPreferences;

import com.velberen.core.utils.Log;
import com.velberen.shared.preferences.api.APISharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

public class CoreSharedPreferences implements APISharedPreferences {

	private final SharedPreferences sharedPreferences;

	private final SharedPreferences.Editor editor;

	private final ResourceProvider resourceProvider;

	private final Set<Object> observers = new LinkedHashSet<>();

	public CoreSharedPreferences(SharedPreferences sharedPreferences, ResourceProvider resourceProvider) {
		this.sharedPreferences = sharedPreferences;
		// One editor is created here and shared by every write, so each putInt reuses it rather
		// than calling edit() again.
		this.editor = sharedPreferences.edit();
		this.resourceProvider = resourceProvider;
	}

	@Override
	public final APISharedPreferences putInt(String key, int value) {
		return storeInt(key, value);
	}

	private CoreSharedPreferences storeInt(String key, int value) {
		// apply() commits asynchronously, but the value is visible to reads on this
		// SharedPreferences right away.
		editor.putInt(key, value).apply();
		Log.logOperation();
		return this;
	}

	@Override
	public final Integer getInt(String key) {
		return readInt(key);
	}

	private int readInt(String key) {
		// A missing key reads as 0, so getInt never returns null even though its declared type is
		// Integer.
		int result = sharedPreferences.getInt(key, 0);
		Log.logOperation();
		return result;
	}

}
