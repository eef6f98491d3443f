// Stand-in for the GDT ad SDK (an ad service): a banner that shows a placeholder ad, reloaded
// every refresh seconds until destroyed.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubAds;

public class BannerView extends FrameLayout {
	private final Runnable load = this::load;
	private AbstractBannerADListener listener;
	private int refresh;
	private boolean showClose;

	/**
	 * The size and both ids are ignored here; the real SDK uses the ids to request the ad for that
	 * placement.
	 */
	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void setRefresh(int seconds) {
		refresh = seconds;
	}

	public void setShowClose(boolean showClose) {
		this.showClose = showClose;
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		StubAds.MAIN.post(load);
	}

	private void load() {
		removeAllViews();
		if (StubAds.online(getContext())) {
			StubAds.show(this, 0xFFE65100, showClose ? v -> destroy() : null);
			listener.onADReceiv();
		} else {
			listener.onNoAD(new AdError());
		}
		if (refresh > 0) {
			StubAds.MAIN.postDelayed(load, refresh * 1000L);
		}
	}

	public void destroy() {
		StubAds.MAIN.removeCallbacks(load);
		removeAllViews();
	}
}
