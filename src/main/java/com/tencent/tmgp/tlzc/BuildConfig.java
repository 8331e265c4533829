package com.tencent.tmgp.tlzc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
