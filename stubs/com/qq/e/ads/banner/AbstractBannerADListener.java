// Stand-in for the GDT ad SDK (an ad service): what a banner tells of its loads.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
	public abstract void onADReceiv();

	public abstract void onNoAD(AdError error);
}
