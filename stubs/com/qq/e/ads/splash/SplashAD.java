// Stand-in for the GDT ad SDK (an ad service): a splash ad, requested at once, that shows a
// placeholder in the container for a 5-second countdown and is then dismissed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubAds;

public class SplashAD {
	private static final int SECONDS = 5;

	public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
			SplashADListener listener) {
		StubAds.MAIN.post(() -> {
			if (!StubAds.online(activity)) {
				listener.onNoAD(new AdError());
				return;
			}
			StubAds.show(container, 0xFF2E7D32, null).setOnClickListener(v -> listener.onADClicked());
			listener.onADPresent();
			listener.onADExposure();
			for (int i = 0; i <= SECONDS; i++) {
				long left = (SECONDS - i) * 1000L;
				StubAds.MAIN.postDelayed(() -> {
					if (left > 0) {
						listener.onADTick(left);
					} else {
						listener.onADDismissed();
					}
				}, i * 1000L);
			}
		});
	}
}
