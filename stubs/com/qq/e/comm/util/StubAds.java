// Stand-in internals for the GDT ad SDK (an ad service): when an ad can come, and the placeholder
// ad that the stand-in shows in place of a real one.
package com.qq.e.comm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StubAds {
	public static final Handler MAIN = new Handler(Looper.getMainLooper());

	private StubAds() {
	}

	/** An ad can come only over a connected network. */
	public static boolean online(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Adds a solid placeholder ad with the word 广告 to into, and a 关闭 button when close is given. */
	public static View show(ViewGroup into, int color, View.OnClickListener close) {
		Context context = into.getContext();
		TextView ad = new TextView(context);
		ad.setText("广告");
		ad.setTextSize(24);
		ad.setTextColor(0xFFFFFFFF);
		ad.setBackgroundColor(color);
		ad.setGravity(Gravity.CENTER);
		ad.setPadding(120, 24, 120, 24);
		into.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (close != null) {
			Button button = new Button(context);
			button.setText("关闭");
			button.setOnClickListener(close);
			into.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		}
		return ad;
	}
}
