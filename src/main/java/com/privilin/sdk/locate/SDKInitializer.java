package com.privilin.sdk.locate;

import android.content.Context;

/** SDK-wide setup; isChinese picks the language of PriviLinConfigException messages. */
public final class SDKInitializer {
	public static boolean isChinese = false;

	private SDKInitializer() {
	}

	public static void init(Context context) {
		isChinese = "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
	}
}
