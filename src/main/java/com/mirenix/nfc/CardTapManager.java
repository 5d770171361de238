package com.mirenix.nfc;

import android.app.Activity;

import com.mirenix.model.CardReadCallback;

/**
 * Common interface for NFC card tap managers.
 */
public interface CardTapManager {

	boolean enableReading(Activity activity, CardReadCallback callback);

	void disableReading(Activity activity);

	void releaseReading(Activity activity);

}
