/* Stand-in for the QuickSDK sign-in and payment SDK (com.quicksdk), which no registry serves: only the members the app calls. */
package com.quicksdk;

import android.app.Activity;

/** init() answers the InitNotifier at once: the stand-in has nothing to set up. */
public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK.getInstance().initNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {
	}
}
