// Stand-in for the GDT ad SDK (an ad service): what a splash ad tells of its course.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
	void onNoAD(AdError error);

	void onADDismissed();

	void onADPresent();

	void onADTick(long millisUntilFinished);

	void onADExposure();

	void onADClicked();
}
