/* Stand-in for the QuickSDK sign-in and payment SDK (com.quicksdk), which no registry serves: only the members the app calls. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Sign-in: login() signs in as the account last entered with enterAccount(), as the SDK's own login
 * screen would take it, and fails with none; switchAccount() is the SDK's menu switching to another.
 */
public class User {
	private static final User instance = new User();
	private UserInfo account;
	public GameRoleInfo roleInfo;
	public boolean isCreateRole;

	public static User getInstance() {
		return instance;
	}

	public void enterAccount(UserInfo account) {
		this.account = account;
	}

	public void switchAccount(UserInfo account) {
		this.account = account;
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
	}

	public void login(Activity activity) {
		if (account != null) {
			QuickSDK.getInstance().loginNotifier.onSuccess(account);
		} else {
			QuickSDK.getInstance().loginNotifier.onFailed("no account entered", "");
		}
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		this.roleInfo = roleInfo;
		this.isCreateRole = isCreateRole;
	}
}
