/*
 * Holds a custom-event hook whose postEvent takes an event type and text and does nothing.
 */
package com.talnolor.shell;

/**
 * 描述：第三方数据分析接口，暂时用不到
 */
public class GardeniaAnalyzer {

	private static BaseActivity mActivity = null;
	/**
	 * 函数名：postEvent
	 * 函数功能：发送自定义事件
	 */
	public static void postEvent(int eventType, String optionalInf) {

	}
}
