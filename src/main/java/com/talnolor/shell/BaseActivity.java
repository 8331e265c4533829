/*
 * Loads the native gardenia library at class load, then on creation initialises login, then
 * payment, with this activity.
 */
package com.talnolor.shell;

import android.app.Activity;
import android.os.Bundle;

/**
 * 描述：游戏主界面，加载引擎并启动登录和充值接口；画面由引擎绘制
 */
public class BaseActivity extends Activity {
	static {
		System.loadLibrary("gardenia");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GardeniaLogin.init(this);
		GardeniaPay.init(this);
	}
}
