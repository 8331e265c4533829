/* Stand-in for the QuickSDK sign-in and payment SDK (com.quicksdk), which no registry serves: only the members the app calls. */
package com.quicksdk;

/** The channel type is whatever the stand-in is set to. */
public class Extend {
	private static final Extend instance = new Extend();
	private int channelType;

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return channelType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}
}
