/*
 * Follows the launch from the manifest's launcher intent, through the splash, to the game
 * activity. It then checks that GardeniaLogin holds that activity and can sign in through it.
 */
package com.talnolor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start, as the README runs it: the manifest's launcher, its splash, then the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherShowsTheSplashThenStartsTheGame() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// SplashActivity's background colour, applied to the splash's only view, should be white.
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		// Advancing the clock by SPLASH_MILLIS runs the delayed onSplashStop, which should start
		// BaseActivity and finish the splash.
		ShadowLooper.idleMainLooper(QuickSdkSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// This activity is built from the splash's intent, and BaseActivity's onCreate should
		// register this instance with GardeniaLogin.
		BaseActivity game = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		assertSame(game, GardeniaLogin.getActivity());
		User.getInstance().enterAccount(new UserInfo("1001", "player", "token"));
		// A fresh login follows the logout, so the entered account 1001 should appear in the auth
		// data.
		GardeniaLogin.logout();
		ShadowLooper.idleMainLooper();
		assertTrue(GardeniaLogin.getAuthData().startsWith("userId=1001&"));
	}
}
