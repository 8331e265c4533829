/*
 * Robolectric tests of GardeniaLogin's sign-in flow against the com.quicksdk classes here, whose
 * User signs in as whichever account enterAccount last set and answers through the notifiers the
 * app registers. Each test starts from a set-up BaseActivity, channel type 7 and a signed-out
 * state. EngineLog returns only the lines the engine wrote since it was made or last read. Tests
 * idle the main looper before checking any work that was posted to it.
 */
package com.talnolor.shell;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;

import com.quicksdk.Extend;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GardeniaLoginTest {
	private static final UserInfo FIRST = new UserInfo("u 1", "张 三&", "t/k=");
	/**
	 * Expected auth for FIRST: the uid fills both userId and pass, a space becomes +, & / = become
	 * %26 %2F %3D, and 张 三 become UTF-8 escapes; QDCode2=7 equals the channel type set before each
	 * test.
	 */
	private static final String FIRST_AUTH =
			"userId=u+1&pass=u+1&userName=%E5%BC%A0+%E4%B8%89%26&token=t%2Fk%3D&QDCode1=41&QDCode2=7";
	private static final UserInfo SECOND = new UserInfo("2002", "second", "tok2");
	private static final String SECOND_AUTH = "userId=2002&pass=2002&userName=second&token=tok2&QDCode1=41&QDCode2=7";
	private BaseActivity activity;

	@Before
	public void startSignedOut() {
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		Extend.getInstance().setChannelType(7);
		// ends an earlier test's sign-in: the login that logout starts fails, with no account entered
		User.getInstance().enterAccount(null);
		GardeniaLogin.logout();
		// Drains what the sign-out posted, so no callback from this reset lands inside a test.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Enters the account User.login will use, logs in and drains the main looper; null makes that
	 * login fail.
	 */
	private static void signIn(UserInfo account) {
		User.getInstance().enterAccount(account);
		GardeniaLogin.login();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loginSignsInOnceAsTheEnteredAccount() {
		EngineLog log = new EngineLog();
		User.getInstance().enterAccount(FIRST);
		// A server-list answer, even an empty JSON object, is expected to start the login.
		GardeniaLogin.getSrvListSuccess("{}");
		ShadowLooper.idleMainLooper();
		assertEquals(FIRST_AUTH, GardeniaLogin.getAuthData());
		assertEquals(Collections.singletonList("native_loginSuccess()"), log.newReports());

		// A second login while already signed in should change nothing.
		signIn(SECOND);
		assertEquals(FIRST_AUTH, GardeniaLogin.getAuthData());
		assertEquals(Collections.emptyList(), log.newReports());
	}

	@Test
	public void loginAskedBeforeInitRunsOnceInitSucceeds() {
		EngineLog log = new EngineLog();
		// Resets the private init flag by reflection; renaming that field in GardeniaLogin breaks
		// this line.
		ReflectionHelpers.setStaticField(GardeniaLogin.class, "m_isInitSuccess", false);
		signIn(FIRST);
		assertEquals(Collections.emptyList(), log.newReports());
		// Sdk.init here calls the InitNotifier's onSuccess at once, which should run the login
		// asked for earlier.
		Sdk.getInstance().init(activity, "code", "key");
		ShadowLooper.idleMainLooper();
		assertEquals(Collections.singletonList("native_loginSuccess()"), log.newReports());
	}

	@Test
	public void authUrlsUseHttps() {
		assertTrue(GardeniaLogin.getBridgeUrl().startsWith("https://"));
		assertTrue(GardeniaLogin.getLoginSettingUrl().startsWith("https://"));
	}

	@Test
	public void failedLoginTellsTheEngineAndALaterLoginSucceeds() {
		EngineLog log = new EngineLog();
		// With no account entered, User.login calls onFailed, which should reach the engine as
		// native_sdkLogout(true).
		signIn(null);
		assertEquals(Collections.singletonList("native_sdkLogout(true)"), log.newReports());
		signIn(SECOND);
		assertEquals(SECOND_AUTH, GardeniaLogin.getAuthData());
	}

	@Test
	public void logoutSignsOutAndInAgain() {
		signIn(FIRST);
		EngineLog log = new EngineLog();
		User.getInstance().enterAccount(SECOND);
		GardeniaLogin.logout();
		ShadowLooper.idleMainLooper();
		// A successful logout should sign straight in again, here as SECOND, after reporting the
		// sign-out.
		assertEquals(Arrays.asList("native_sdkLogout(true)", "native_loginSuccess()"), log.newReports());
		assertEquals(SECOND_AUTH, GardeniaLogin.getAuthData());
	}

	@Test
	public void switchingAccountSignsInAsTheNewAccount() {
		signIn(FIRST);
		// switchAccount calls the SwitchAccountNotifier directly with SECOND; the auth data should
		// follow.
		User.getInstance().switchAccount(SECOND);
		ShadowLooper.idleMainLooper();
		assertEquals(SECOND_AUTH, GardeniaLogin.getAuthData());
	}

	@Test
	public void submitExtendDataHandsTheRoleToTheSdk() throws Exception {
		JSONObject role = new JSONObject("{unbindGold:5, roleId:'r9', roleLevel:'30', roleName:'名字', unionName:'u',"
				+ " zoneId:3, zoneName:'一区', roleCreateTime:1700000000, viplevel:2, subtype:1}");
		// JSON numbers should arrive as strings: zoneId 3 as server ID "3" and viplevel 2 as VIP
		// level "2"; subtype 1 marks a created role.
		GardeniaLogin.submitExtendData(role.toString());
		GameRoleInfo info = User.getInstance().roleInfo;
		assertEquals("r9", info.getGameRoleID());
		assertEquals("3", info.getServerID());
		assertEquals("30", info.getGameUserLevel());
		assertEquals("2", info.getVipLevel());
		assertTrue(User.getInstance().isCreateRole);

		// put returns the same object, so only subtype changes, to 2.
		GardeniaLogin.submitExtendData(role.put("subtype", 2).toString());
		assertFalse(User.getInstance().isCreateRole);

		// Cleared first, so null afterwards proves that a role lacking roleId never reached
		// setGameRoleInfo.
		User.getInstance().roleInfo = null;
		role.remove("roleId");
		GardeniaLogin.submitExtendData(role.toString());
		assertNull(User.getInstance().roleInfo);
	}

	@Test
	public void payStateReachesTheEngineOnTheMainThread() {
		EngineLog log = new EngineLog();
		GardeniaLogin.onPayState(3, 2);
		// onPayState only posts its report, which reaches the engine once the main looper runs.
		assertEquals(Collections.emptyList(), log.newReports());
		ShadowLooper.idleMainLooper();
		assertEquals(Collections.singletonList("native_onPayState(3, 2)"), log.newReports());
	}

	@Test
	public void waitViewReachesTheEngine() {
		EngineLog log = new EngineLog();
		GardeniaLogin.showWaitView(5);
		GardeniaLogin.hideWaitView();
		// These reports need no idling and arrive in call order.
		assertEquals(Arrays.asList("native_showWaitView(5)", "native_hideWaitView()"), log.newReports());
	}

	@Test
	public void uuidIsTheDeviceIdOrZzzz() {
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setDeviceId("356938035643809");
		assertEquals("356938035643809", GardeniaLogin.getUUid());
		// A null device id, and below it a withheld phone-state permission, should both give zzzz.
		telephony.setDeviceId(null);
		assertEquals("zzzz", GardeniaLogin.getUUid());
		telephony.setReadPhoneStatePermission(false);
		assertEquals("zzzz", GardeniaLogin.getUUid());
	}

	@Test
	public void networkIsTwoWithWifiListedElseOne() {
		// Robolectric's own entries have no type name: list only this test's networks
		Map<Integer, NetworkInfo> networks =
				ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkTypeToNetworkInfo");
		networks.clear();
		networks.put(TYPE_MOBILE, network(TYPE_MOBILE, "MOBILE"));
		// With only mobile listed the result is 1; adding WIFI gives 2 even though mobile stays
		// listed.
		assertEquals(1, GardeniaLogin.getCurNetWork());
		networks.put(TYPE_WIFI, network(TYPE_WIFI, "WIFI"));
		assertEquals(2, GardeniaLogin.getCurNetWork());
	}

	private static NetworkInfo network(int type, String typeName) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, type, 0, true, State.CONNECTED);
		// newInstance takes no type name, so it is set here by reflection.
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}
}
