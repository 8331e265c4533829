/*
 * Shows the SDK's splash on a white background, then opens BaseActivity and closes the splash.
 */
package com.talnolor.shell;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {


	@Override
	public void onSplashStop() {
		Intent intent = new Intent(SplashActivity.this, BaseActivity.class);
		startActivity(intent);
		
		// Finishing removes the splash from the back stack, so Back from BaseActivity cannot
		// return to it.
		SplashActivity.this.finish();
	}
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}


}
