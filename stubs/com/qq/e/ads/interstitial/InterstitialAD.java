// Stand-in for the GDT ad SDK (an ad service): an interstitial whose ad is a full-screen
// placeholder in a dialog.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubAds;

public class InterstitialAD {
	private final Activity activity;
	private AbstractInterstitialADListener listener;

	/**
	 * Both ids are ignored here, whereas the real SDK requests its ad by them.
	 */
	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		StubAds.MAIN.post(() -> {
			if (StubAds.online(activity)) {
				listener.onADReceive();
			} else {
				listener.onNoAD(new AdError());
			}
		});
	}

	public void show() {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		FrameLayout frame = new FrameLayout(activity);
		StubAds.show(frame, 0xFF1565C0, v -> dialog.dismiss());
		dialog.setContentView(frame);
		dialog.show();
	}
}
