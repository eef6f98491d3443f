/*
 * Checks the ad calls that MainActivity exposes to the game, run against the stub ad SDK. Each
 * test starts from a freshly set-up activity. Stub loads report through posts on the main looper,
 * so a test calls a method, idles the looper, and only then inspects the result. It looks at the
 * banner view, the ready flag from GetHaveCP, the latest dialog or the log under the Unity tag.
 */
package com.pj.yfgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.WindowManager;

import com.qq.e.ads.banner.BannerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so that a test can drive later lifecycle steps such as destroy.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void loadAndIdle() {
		activity.LoadCP();
		idle();
	}

	/**
	 * Two children means the placeholder ad plus the close button, and the stub banner adds that
	 * button only after setShowClose(true).
	 */
	private static void assertLoaded(BannerView banner) {
		assertTrue(banner.isAttachedToWindow());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER,
				((WindowManager.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(2, banner.getChildCount());
	}

	@Test
	public void showBannerAdAndShowHubBannerLoadBanners() {
		activity.showBannerAd();
		idle();
		BannerView first = activity.banner;
		assertLoaded(first);
		activity.ShowHubBanner();
		idle();
		assertNotSame(first, activity.banner);
		assertFalse(first.isAttachedToWindow());
		assertLoaded(activity.banner);
		controller.destroy();
		assertFalse(activity.banner.isAttachedToWindow());
	}

	@Test
	public void hideBannerAdDestroysBanner() {
		activity.showBannerAd();
		idle();
		activity.hideBannerAd();
		// Fifteen seconds lets any reload that the banner had scheduled come due; destroy cancels
		// it, so the child count stays at 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals(0, activity.banner.getChildCount());
		assertFalse(activity.banner.isAttachedToWindow());
	}

	@Test
	public void loadCPMarksAdReady() {
		activity.LoadCP();
		// The ready flag stays false until the posted load result has run.
		assertFalse(activity.GetHaveCP());
		idle();
		assertTrue(activity.GetHaveCP());
	}

	@Test
	public void loadCPWithoutNetworkHasNone() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the stub loads report onNoAD instead of a received ad.
		shadowOf(cm).setActiveNetworkInfo(null);
		loadAndIdle();
		assertFalse(activity.GetHaveCP());
	}

	@Test
	public void showCPShowsAdAndTellsTheGame() {
		loadAndIdle();
		activity.ShowCP("GameManager");
		// ShowCP clears the ready flag at once, before the dialog appears on the next idle.
		assertFalse(activity.GetHaveCP());
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The stub UnityPlayer logs object.method(message), so this is the CPBack message sent to
		// GameManager.
		assertEquals("GameManager.CPBack(显示成功)", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void showCPWithEmptyNameOrNothingLoaded() {
		activity.ShowCP("GameManager");
		idle();
		assertNull(ShadowDialog.getLatestDialog());
		loadAndIdle();
		activity.ShowCP("");
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
	}

	@Test
	public void setVibrator() {
		activity.SetVibrator("300");
		assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertThrows(NumberFormatException.class, () -> activity.SetVibrator("abc"));
	}
}
