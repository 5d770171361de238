package com.velberen.core;

import android.app.Application;
import android.content.Context;

import com.velberen.core.utils.Log;

import java.util.ArrayList;

public class CoreApplication extends Application {
	
	private static final String TAG = "CoreApplication";
	
	/**
	 * Null until the framework runs onCreate, so both static getters return null before then.
	 */
	private static CoreApplication instance;
	
	// Shared Callback object to initialize Library classes
	private static final APIApplication apiApplication = new APIApplication() {
		@Override
		public final Application getApplication() {
			// Looked up on each call, so the callback keeps working although it is created before
			// instance is set.
			return CoreApplication.getApplication();
		}

		@Override
		public final Context getContext() {
			return CoreApplication.getContext();
		}
	};
	
	@Override
	public void onCreate() {
		// instance is assigned before the provider is initialized, so library code reached from
		// super.onCreate() through the shared callback already gets this application rather than
		// null.
		instance = this;
		
		// Set shared Callback before super.onCreate()
		APIApplicationProvider.initialize(apiApplication);
		
		super.onCreate();

		Log.debug();
		
		Log.debug();
	}

	/**
	 * Called when the entire application is being terminated.
	 * This method is provided for testing only. It is not practical to gauge when an 
	 * application framework will call this method, so do not use this method in 
	 * released applications. Applications that need to do additional teardown for
	 * shutdowns when the host process is killed use other means to perform such tasks.
	 */
	@Override
	public void onTerminate() {
		Log.debug();

		super.onTerminate();
	}

	/**
	 * Called at run-time when the Android system detects that this application thread is
	 * consuming increased amounts of memory.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.warn();
	}
	
	/**
	 * Returns the application context used to initialize SDK.
	 * This is for SDK settings and initializations only. Apps must always use their own 
	 * Application context or an Activity context.
	 * 
	 * It is important to not set this context as instance variables, that are statically
	 * accessible, because it may cause memory leaks.
	 * 
	 * @return Application
	 */
	@Deprecated
	public static Application getApplication() {
		return instance;
	}
	
	/**
	 * Returns the base Context of this Application, or null if it has not been created yet.
	 * Not to be used in Activity Context methods, such as opening dialogs.
	 * This is for SDK settings and initializations only. Apps must always use their own 
	 * Activity context for Activity methods.
	 * 
	 * It is important to not set this context as instance variables, that are statically
	 * accessible, because it may cause memory leaks.
	 *  
	 * @return Context
	 */
	@Deprecated
	public static Context getContext() {
		// Hands out the base context, not the Application object; use getApplication() where the
		// Application itself is needed.
		return (instance != null) ? instance.getBaseContext() : null;
	}
	
	/**
	 * Registered callbacks.
	 */
	private final ArrayList<FragmentLifecycleCallbacks> callbacks = 
			new ArrayList<>();
									
	/**
	 * Each dispatch method works on its own snapshot, so callbacks added or removed during a pass
	 * do not change that pass.
	 */
	final void iterateCallbacks() {
		Object[] callbackArray = getCallbackArray();
		if (callbackArray != null) {
			for (int i = 0; i < callbackArray.length; i++) {
				FragmentLifecycleCallbacks callback = (FragmentLifecycleCallbacks) callbackArray[i];
			}
		}
	}
	
	final void dispatchParcel() {
		Object[] callbackArray = getCallbackArray();
		if (callbackArray != null) {
			for (int i = 0; i < callbackArray.length; i++) {
				FragmentLifecycleCallbacks callback = (FragmentLifecycleCallbacks) callbackArray[i];
			}
		}
	}
	
	final void dispatchServiceStub() {
		Object[] callbackArray = getCallbackArray();
		if (callbackArray != null) {
			for (int i = 0; i < callbackArray.length; i++) {
				FragmentLifecycleCallbacks callback = (FragmentLifecycleCallbacks) callbackArray[i];
			}
		}
	}
	
	final void dispatchCallbackStub() {
		Object[] callbackArray = getCallbackArray();
		if (callbackArray != null) {
			for (int i = 0; i < callbackArray.length; i++) {
				FragmentLifecycleCallbacks callback = (FragmentLifecycleCallbacks) callbackArray[i];
			}
		}
	}
	
	final void dispatchCallbackStubProxy() {
		Object[] callbackArray = getCallbackArray();
		if (callbackArray != null) {
			for (int i = 0; i < callbackArray.length; i++) {
				FragmentLifecycleCallbacks callback = (FragmentLifecycleCallbacks) callbackArray[i];
			}
		}
	}
	
	final void dispatchCallback() {
		Object[] callbackArray = getCallbackArray();
		if (callbackArray != null) {
			for (int i = 0; i < callbackArray.length; i++) {
				FragmentLifecycleCallbacks callback = (FragmentLifecycleCallbacks) callbackArray[i];
			}
		}
	}
	
	final void dispatchServiceStubProxy() {
		Object[] callbackArray = getCallbackArray();
		if (callbackArray != null) {
			for (int i = 0; i < callbackArray.length; i++) {
				FragmentLifecycleCallbacks callback = (FragmentLifecycleCallbacks) callbackArray[i];
			}
		}
	}
	
	/**
	 * Retrieve callbacks or null if no callbacks.
	 */
	private Object[] getCallbackArray() {
		Object[] callbackArray;
		synchronized (callbacks) {
			// Snapshot taken under the list's lock so the dispatch loops iterate a copy without
			// holding it. An empty list gives null, which every caller checks before looping.
			callbackArray = (!callbacks.isEmpty()) ? callbacks.toArray() : null;
		}
		return callbackArray;
	}
	
	public interface FragmentLifecycleCallbacks {
	}
}
