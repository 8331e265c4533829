/*
 * Connects the native game layer to the QuickSDK for login, logout, account switching and role
 * reporting. init must run first: it stores the activity that later calls use, registers the SDK
 * callbacks, then starts the SDK. Login requests from native code go through login() and the
 * static Handler. The Handler and the callbacks share m_isInitSuccess and m_isLogin, so a request
 * made before the SDK finishes initializing is held and replayed. A successful SDK login builds
 * AuthData and tells native code through native_loginSuccess. The other static getters supply
 * fixed settings, device and network facts to the native side.
 */
package com.talnolor.shell;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

/**
 * 描述：登录登出接口
 */

public class GardeniaLogin {

	/**
	 * Message codes for myHandler; login() and the callbacks post only these two values.
	 */
	private static final int final_SDK_Login = 1008;
	private static final int final_SDK_Logout = 1009;
	public static final String ipAdress = "https://dev.game.example:8080";
	/**
	 * Stays null until the first SDK login success with a non-null user, so getAuthData returns
	 * null before then.
	 */
	private static String AuthData = null;
	private static BaseActivity mActivity = null;
	private static boolean m_isInitSuccess = false;
	/**
	 * Has two meanings: an SDK login call is in progress, or, while init is not done, a login was
	 * asked for and must be replayed.
	 */
	private static boolean m_isLogin = false;
	static boolean isLandscape = true;

	/**
	 * Notifiers are registered before Sdk.init, so the init result callback is in place before
	 * initialization can report back.
	 */
	public static void init(BaseActivity activity) {
		mActivity = activity;

		QuickSDK.getInstance().setIsLandScape(isLandscape);

		System.out.println("GardeniaLogin init");
		initQkNotifiers();
		Sdk.getInstance().init(mActivity, "PRODUCT_CODE_PLACEHOLDER",
				"PRODUCT_KEY_PLACEHOLDER");
		Sdk.getInstance().onCreate(mActivity);
	}

	
	/**
	 * A static Handler built with the no-argument constructor binds to the Looper of the thread
	 * that first initializes this class. That thread must already have a Looper.
	 */
	static Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The SDK login is called only when init is done and no login is running. A repeat
			// request while m_isLogin is set is dropped. A request before init only sets the flag,
			// which the init callback then replays.
			case final_SDK_Login:
				if (!m_isLogin && m_isInitSuccess) {
							System.out.println("login2");
							m_isLogin = true;
							System.out.println("login3");
							User.getInstance().login(mActivity);
						
				} else if (!m_isInitSuccess) {
					m_isLogin = true; // 初始化成功后再登录
				}
				break;
			case final_SDK_Logout:
				// The argument is always true here, for cancel, failure, logout and account switch
				// alike.
				native_sdkLogout(true);
				break;
			}
			super.handleMessage(msg);
		}
	};
	

	public static void initQkNotifiers() {

		
		System.out.println("initQkNotifiers0");
		// 设置初始化方法回调
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				System.out.println("initQkNotifiers onSuccess");
				// 初始化成功，如果是国内渠道，可以开放登入方法。

				m_isInitSuccess = true;

				System.out.println("initQkNotifiers1");
				// The flag is cleared before the message is re-sent. Otherwise handleMessage would
				// see m_isLogin set and drop the replayed request.
				if (m_isLogin) {
					System.out.println("initQkNotifiers2");
					m_isLogin = false;
					myHandler.sendEmptyMessage(final_SDK_Login);
				}
			}

			@Override
			public void onFailed(String error, String trace) {

				// 初始化失败
				System.out.println("initQkNotifiers onFailed");
			}

		});

		// 设置登入方法回调
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				
				System.out.println("login3");
				// 登陆成功逻辑 用户信息在userinfo这个对象里面
				if (userInfo != null) {
					
					System.out.println("login4");
					String uid = userInfo.getUID();
					String token = userInfo.getToken();
					System.out.println("uid=" + uid);
					
					// The uid is encoded once and reused for both userId and pass. With uid "a b",
					// URLCodec gives "a+b" for both.
					String encodedUid = StringUtil.urlEncode(uid);
					// Each value is URL-encoded, so a value containing "&" or "=" cannot break the
					// query string. The channel codes are appended as plain integers.
					AuthData = "userId=" + encodedUid + "&pass="+ encodedUid +"&userName="+ StringUtil.urlEncode(userInfo.getUserName())+ "&token=" + StringUtil.urlEncode(token) + "&QDCode1=" + GardeniaLogin.getQDCode1()+ "&QDCode2=" + GardeniaLogin.getQDCode2();
					System.out.println("login4");
					// 授权数据含 token，不输出到日志
					System.out.println("AuthData ready");
					// If userInfo is null, nothing here runs, AuthData keeps its old value and
					// m_isLogin stays set.
					native_loginSuccess();
				}
			}

			@Override
			public void onCancel() {
				
				// Clearing the flag lets a later login() reach the SDK again. Native code is then
				// told through the logout message.
				m_isLogin = false;
				System.out.println("LoginNotifier onCancel");
				myHandler.sendEmptyMessage(final_SDK_Logout);
			}

			@Override
			public void onFailed(String error, String trace) {
				
				m_isLogin = false;
				// 登陆失败
				System.out.println("LoginNotifier onFailed");
				myHandler.sendEmptyMessage(final_SDK_Logout);
			}

		});

		// 设置注销方法回调
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				// 注销成功
				System.out.println("LogoutNotifier onSuccess");
				// The logout message is queued before the login message that login() sends. The
				// Handler runs them in that order, so native code hears of the logout first.
				// m_isLogin is cleared before either message is handled.
				myHandler.sendEmptyMessage(final_SDK_Logout);
				m_isLogin = false;
				login(); 
			}

			@Override
			public void onFailed(String error, String trace) {
				// 注销失败
				System.out.println("LogoutNotifier onFailed");
			}

		});

		// 设置切换帐号方法回调
		QuickSDK.getInstance().setSwitchAccountNotifier(
				new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						// 切换帐号成功 userinfo为用户信息 建议 CP开发商处理原有登入状态。
						logout();
						System.out.println("SwitchAccountNotifier onSuccess");
						myHandler.sendEmptyMessage(final_SDK_Logout);
						m_isLogin = false;
						login();
					}

					@Override
					public void onFailed(String error, String trace) {
						// 切换帐号失败
						System.out.println("SwitchAccountNotifier onFailed");
					}

					@Override
					public void onCancel() {
						// 取消切换
						System.out.println("SwitchAccountNotifier onCancel");
					}

				});

		// 设置支付方法回调
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
					String extrasParams) {
				// sdkOrderID 快速通道订单号（可能为空）
				// cpOrderID 商户订单号
				// extrasParams 支付成功后回传参数
			}

			@Override
			public void onFailed(String cpOrderID, String error, String trace) {
				// cpOrderID 商户订单号
				// error 错误码 参考 QkError
				// trace 错误描述
			}

			@Override
			public void onCancel(String cpOrderID) {
				// cpOrderID 商户订单号
			}

		});

	}

	/**
	 * Returns null until init has run.
	 */
	public static BaseActivity getActivity() {
		return mActivity;
	}

	/**
	 * 函数名：getPlatform
	 * 函数功能：获取平台名称
	 */
	public static String getPlatform() {
		System.out.println("Platform:android");

		return "android";
	}

	/**
	 * 函数名：getSrvListSuccess
	 * 函数功能：服务器列表获取成功，发起登录
	 */
	public static void getSrvListSuccess(String json) {
		System.out.println("getSrvListSuccess");
		GardeniaLogin.login();
	}
	
	
	
	
	/**
	 * 函数名：getAuthData
	 * 函数功能：获取授权数据
	 */
	public static String getAuthData() {
		// The result holds the user token. It is null until an SDK login succeeds with a user.
		return AuthData;		
	}

	/**
	 * 函数名：bridgeAuthSuccess
	 * 函数功能：游戏鉴权成功的回调
	 */
	public static void bridgeAuthSuccess(String loginResult) {
		System.out.println("bridgeAuthSuccess");
		
	}

	/**
	 * 函数名：getLoginSettingUrl
	 * 函数功能：动态获取服务器列表
	 */
	public static String getLoginSettingUrl() {
		// The path is joined to the fixed ipAdress base; getBridgeUrl uses the same base with
		// another path.
		return ipAdress + "/auth/api/serverInfo";
	}

	/**
	 * 函数名：getBackupLoginSettingUrl
	 * 函数功能：动态获取服务器列表
	 */
	public static String getBackupLoginSettingUrl() {
		System.out.println("getBackupLoginSettingUrl");
		return "";
	}

	/**
	 * 函数名：getBridgeUrl
	 * 函数功能：游戏鉴权URL
	 */
	public static String getBridgeUrl() {
		System.out.println("getBridgeUrl");
		
		return ipAdress + "/auth/api/loginAuth";
	}

	/**
	 * 函数名：getQDKey
	 * 函数功能：获取渠道key
	 */
	public static String getQDKey() {
		System.out.println("getQDKey");
		return "qdkey";
	}

	/**
	 * 函数名：getGameKey
	 * 函数功能：获取游戏key
	 */
	public static String getGameKey() {
		System.out.println("getGameKey");
		return "gamekey";
	}

	/**
	 * 函数名：getUUid
	 * 函数功能：获取手机唯一标识
	 */
	public static String getUUid() {
		String uuid = "zzzz";
		System.out.println("getUUid");
		// Needs mActivity, so init must have run first, or this line throws a
		// NullPointerException.
		TelephonyManager tm = (TelephonyManager) mActivity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		String DeviceId = null;
		try {
			DeviceId = tm.getDeviceId();
		} catch (SecurityException e) {
			System.out.println("getUUid: " + e.getMessage());
		}
		// An empty or null device id also falls back to the fixed string.
		if(DeviceId != null&& !DeviceId.isEmpty()){
			uuid = DeviceId;
		}
		return uuid;
	}

	/**
	 * 函数名：getSuffix
	 * 函数功能：获取后缀
	 */
	public static String getSuffix() {
		System.out.println("getSuffix");
		return "Suffix";
	}

	/**
	 * 函数名：getQDCode1
	 * 函数功能：获取渠道号
	 */
	public static int getQDCode1() {
		int code1 = 41;//渠道号
		System.out.println("getQDCode1");
		return code1;
	}

	/**
	 * 函数名：getQDCode2
	 * 函数功能：获取子渠道号
	 */
	public static int getQDCode2() {
		System.out.println("getQDCode2");
		// Comes from the SDK at call time, not from a constant, so it can differ by the channel
		// the build runs under.
		return Extend.getInstance().getChannelType();
	}

	/**
	 * 函数名：isAccountManger
	 * 函数功能：是否需要账号管理
	 */
	public static boolean isAccountManger() {
		System.out.println("isAccountManger");
		return false;
	}

	/**
	 * 函数名：showAccountManger
	 * 函数功能：弹出账号管理界面
	 */
	public static void showAccountManger() {
		System.out.println("showAccountManger");
	}

	/**
	 * 函数名：submitExtendData
	 * 函数功能：提交游戏数据
	 */
	public static void submitExtendData(String json) {
		// The whole JSON payload, not only its keys, is printed to standard output.
		System.out.println("submitExtendData");
		System.out.println(json);
		try {
			JSONObject jsonToken = new JSONObject(json);
			// Every key read here is required. A missing or mistyped key throws JSONException, the
			// catch below prints it, and nothing reaches the SDK.
			int unbindGold = jsonToken.getInt("unbindGold");
			String roleId = jsonToken.getString("roleId");
			String roleLevel = jsonToken.getString("roleLevel");
			String roleName = jsonToken.getString("roleName");
			String unionName = jsonToken.getString("unionName");
			int zoneId = jsonToken.getInt("zoneId");
			String zoneName = jsonToken.getString("zoneName");
			long roleCreateTime = jsonToken.getLong("roleCreateTime");
			int viplevel = jsonToken.getInt("viplevel");
			int subtype = jsonToken.getInt("subtype");
			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(String.valueOf(zoneId));// 服务器编号（可空）
			gameRoleInfo.setServerName(zoneName);// 服务器名称
			gameRoleInfo.setGameRoleName(roleName);// 角色名称
			gameRoleInfo.setGameRoleID(roleId);// 角色ID
			gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
			gameRoleInfo.setVipLevel(String.valueOf(viplevel));// 角色VIP等级（可空）
			gameRoleInfo.setGameBalance(String.valueOf(unbindGold));// 角色游戏币余额（可空）
			gameRoleInfo.setGameUserLevel(roleLevel);// 角色游戏等级（可空）
			gameRoleInfo.setPartyName(unionName);// 所在帮派（可空）
			gameRoleInfo.setRoleCreateTime(String.valueOf(roleCreateTime));// 角色游戏创建时间（可空）
			// The party, gender, power and profession fields are fixed literals, not taken from
			// the JSON.
			gameRoleInfo.setPartyId("1100");// 所在帮派ID（可空）
			gameRoleInfo.setGameRoleGender("男");// 角色性别（可空）
			gameRoleInfo.setGameRolePower("38");// 角色战力（可空）
			gameRoleInfo.setPartyRoleId("11");// 帮派角色ID（可空）
			gameRoleInfo.setPartyRoleName("帮主");// 帮派内角色名
			gameRoleInfo.setProfessionId("38");// 角色职业ID（可空）
			gameRoleInfo.setProfession("法师");// 角色职业名（可空）
			gameRoleInfo.setFriendlist("无");// 角色好友列表（可空）

			// subtype 1 passes true as the SDK flag; any other value, including 0 or 2, passes
			// false.
			if (subtype == 1) {
				User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,
						true);
			} else {
				User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo,
						false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 函数名：selectServer
	 * 函数功能：选择登入的服务器
	 */
	public static void selectServer(int server) {
		System.out.println("selectServer");
		
	}

	/**
	 * 函数名：needShowUserCenter
	 * 函数功能：是否需要用户中心
	 */
	public static boolean needShowUserCenter() {
		System.out.println("needShowUserCenter");
		
		return false;
	}

	/**
	 * Only posts a message. The SDK call happens later on the Handler's thread, under the rules in
	 * handleMessage.
	 */
	public static void login() {
		System.out.println("login1");
		myHandler.sendEmptyMessage(final_SDK_Login);
	}

	
	/**
	 * Unlike login(), this calls the SDK right away on the caller's thread and clears the flag
	 * right after.
	 */
	public static void logout() {
		System.out.println("logout");
		User.getInstance().logout(
				mActivity);
		m_isLogin = false;
	}

	private static void goChargeView() {
	}

	protected static String createLoginURL() {
		return null;
	}

	public static void showUserCenter() {
		System.out.println("showUserCenter");
	}

	public static boolean needShowCustomTopupView() {

		System.out.println("needShowCustomTopupView");
		return false;
	}

	public static void loginError(int errorState) {
		System.out.println("loginError");
	}
	
	/**
	 * Returns 2 if any network whose type name is exactly "WIFI" is connected, and 1 in every
	 * other case. That includes a null service, a null or empty list, or only mobile data.
	 */
	public static int getCurNetWork() {
		ConnectivityManager connectivity;
		connectivity = (ConnectivityManager) mActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) 
		{
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
						System.out.println(i + "===状态===" + info[i].getState());
						System.out.println(i + "===类型===" + info[i].getTypeName());
						return 2;
					}
				}
			}
			else
			{
				return 1;
			}
		}
		
		return 1;
	
	}
	
	public static void hideWaitView(){
		native_hideWaitView();
	}
	
	public static void showWaitView(final int nSec){
		
		native_showWaitView(nSec);
	}
	
	/**
	 * The native methods are resolved from a library loaded elsewhere; calling one before it is
	 * loaded throws UnsatisfiedLinkError.
	 */
	public static native void native_loginSuccess();
	public static native void native_excuteLogOutCallBack();
	public static native void native_sdkLogout(boolean isChangeAcount);
	public static native void native_cancelUpdate();
	public static native void native_disConnectGameServer();
	public static native int native_getSelectServer();
	public static native void native_getServerList();

	public static native void native_onPayState(final int nState,final int curnetWorkState);

	public static native void native_showWaitView(final int nSec);
	public static native void native_hideWaitView();

	public static native String native_getCurrentPlayerInfo();

	public static void onPayState(final int nState,final int curnetWorkState) {
		

	        // Posting to the main Looper makes the native payment callback run on the main thread,
	        // whatever thread called onPayState.
	        new Handler(Looper.getMainLooper()).post(new Runnable() {  
	                public void run() { 
	                	native_onPayState(nState, curnetWorkState);
	                }
	        });
	
	}
}
