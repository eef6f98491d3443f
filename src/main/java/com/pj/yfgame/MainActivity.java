/*
 * A Unity player activity whose public methods the Unity side calls to show or hide a floating
 * banner ad, load and show an interstitial ad with the com.qq.e ad SDK, and vibrate the device.
 * Banner and interstitial display requests are not done directly: they are posted as message codes
 * to a static Handler built in onCreate, which runs the work on the thread that created it. The
 * isHaveCP flag is shared between the interstitial listener, LoadCP and ShowCP, so LoadCP must run
 * and its ad must arrive before ShowCP does anything.
 */
package com.pj.yfgame;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.constants.ErrorCode;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * 广点通 AppID
	 */
	public static final String APPID = "YOUR_APP_ID";
	public static final String BannerPosID = "";
	public static final String SplashPosID = "";

	public static final String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";

	/**
	 * 支持横屏展示的广告位ID
	 */
	public static final String RewardVideoADPosIDSupportH = "YOUR_REWARD_VIDEO_H_POS_ID";
	/**
	 * 不支持横屏展示的广告位ID
	 */
	public static final String RewardVideoADPosIDUnsupportH = "YOUR_REWARD_VIDEO_POS_ID";

	public static final String ContentADPosID = "YOUR_CONTENT_POS_ID";

	public static final String NativeExpressPosID = "YOUR_NATIVE_EXPRESS_POS_ID";

	public static String push_Secret = "";
	public static final String NativePosID = "YOUR_NATIVE_POS_ID";

	public static final String NativeVideoPosID = "YOUR_NATIVE_VIDEO_POS_ID";
	public static final String NativeExpressSupportVideoPosID = "YOUR_NATIVE_EXPRESS_VIDEO_POS_ID";

	/**
	 * Message codes placed in Message.what; the handler only compares them, so they only need to
	 * be distinct.
	 */
	private static final int SHOW_BANNER_AD = 103;
	private static final int HIDE_BANNER_AD = 105;
	private static final int SHOW_CP_AD = 109;
	/**
	 * Created in onCreate; sending a message before onCreate has run would hit a null handler.
	 */
	private static Handler sHandler;
	BannerView banner;
	InterstitialAD iad;
	private SplashAD splashAD;
	/**
	 * Set true by the interstitial listener when an ad arrives, and false on no ad or once ShowCP
	 * has queued the show.
	 */
	public boolean isHaveCP = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHandler();
	}

	// unity 相关操作
	public void hideBannerAd() {
		sendMsgToHandler(HIDE_BANNER_AD);
	}

	public void showBannerAd() {
		sendMsgToHandler(SHOW_BANNER_AD);
	}

	private synchronized void sendMsgToHandler(int type) {
		// obtainMessage takes a pooled Message bound to sHandler and sendToTarget queues it, so
		// the action runs later on the handler's thread, not on the caller's.
		Message msg = sHandler.obtainMessage();
		msg.what = type;
		msg.sendToTarget();
	}

	private void initHandler() {
		// The no-argument Handler binds to the looper of the thread running onCreate, so banner
		// window changes and iad.show run on that thread.
		sHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case SHOW_BANNER_AD:
					// The 15 is handed to GetBanner as showTime, which becomes the banner's
					// setRefresh value.
					GetBanner(15);
					break;
				case HIDE_BANNER_AD:
					CloseBanner();
					break;
				// ShowCP sends this message only after the listener has marked iad loaded.
				case SHOW_CP_AD:
					iad.show();
					break;
				default:
					break;
				}
			}
		};
	}

	//获取Banner 
	public void GetBanner(int showTime) {
		System.out.println("广点通~~~~~~~~~~~~~~~~banner");
		try {
			// A new call first closes the banner shown before, so only one banner window stands.
			CloseBanner();
			banner = new BannerView(this, ADSize.BANNER, APPID, BannerPosID);

			banner.setRefresh(showTime);
			banner.setShowClose(true);
			banner.setADListener(new AbstractBannerADListener() {
				@Override
				public void onADReceiv() {
					System.out.println("广点加载成功");
				}

				@Override
				public void onNoAD(AdError error) {
					System.out.println("没有广告Banner");
				}

				public void onNoAD(ErrorCode.AdError error) {
					System.out.println("广点通错误");
				}

			});
			// 底部居中悬浮显示
			WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
			// Not focusable and not touch-modal, so key input stays with the game and touches
			// outside the banner reach the windows behind it.
			mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			mWmParams.alpha = 1f;
			mWmParams.format = PixelFormat.RGBA_8888;
			mWmParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
			// Any exception from building, adding or loading the banner is printed and swallowed,
			// so the Unity caller sees no error.
			mWindowManager.addView(banner, mWmParams);
			banner.loadAD();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 删除Banner
	public void CloseBanner() {
		if (banner != null) {
			banner.destroy();
			// The field still points at the destroyed view afterwards; the parent check removes
			// the window only while the view is still attached.
			if (banner.getParent() != null) {
				((WindowManager) getSystemService(WINDOW_SERVICE)).removeViewImmediate(banner);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the floating banner window before the activity itself is torn down.
		CloseBanner();
		super.onDestroy();
	}

	// 载入插屏
	public void LoadCP() {
		// While an ad is already loaded, no new InterstitialAD replaces it.
		if (isHaveCP == false) {
			System.out.println("广点通~~~~~~~~~~~~~~~~cp");
			iad = new InterstitialAD(this, APPID, InterstitialPosID);
			iad.setADListener(new AbstractInterstitialADListener() {
				public void onNoAD(ErrorCode.AdError error) {
					System.out.println("插屏错误");
					isHaveCP = false;
				}

				public void onADReceiv() {
					isHaveCP = true;
					System.out.println("CP1加载显示");
				}

				@Override
				public void onADReceive() {
					System.out.println("CP2加载显示");
					isHaveCP = true;
				}

				@Override
				public void onNoAD(AdError error) {
					System.out.println("没有广告CP");
					isHaveCP = false;
				}

			});
			iad.loadAD();
		}
	}

	// 获取是否有插屏广告
	public boolean GetHaveCP() {
		return isHaveCP;
	}

	// 设置震动
	public void SetVibrator(String nTime) {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// 设置震动时长
		vibrator.vibrate(Long.parseLong(nTime));
	}

	// 显示插屏广告
	public void ShowCP(String obName) {
		if (isHaveCP == true) {
			// The flag is cleared at once, so a second ShowCP before another LoadCP does nothing.
			// The CPBack message is sent when the show is queued, not after the ad appears. For
			// example, ShowCP("GameCtrl") queues SHOW_CP_AD and then calls CPBack on GameCtrl. An
			// empty name skips the callback.
			sendMsgToHandler(SHOW_CP_AD);
			isHaveCP = false;
			if (!"".equals(obName)) {
				UnityPlayer.UnitySendMessage(obName, "CPBack", "显示成功");
			}
		}
	}

	public void ShowHubBanner(){
		showBannerAd();
	}

	private String getPosId() {
		// Uses the pos_id intent extra, falling back to the default when it is null or empty.
		String posId = this.getIntent().getStringExtra("pos_id");
		if (TextUtils.isEmpty(posId)) {
			posId = "YOUR_DEFAULT_POS_ID";
		}
		return posId;
	}
}
