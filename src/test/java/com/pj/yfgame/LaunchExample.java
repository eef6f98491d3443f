/*
 * Walks one session as the device and the game would, printing each state. Every ad here is a stub
 * that delivers its results through posts on the main looper, so each call is followed by idling
 * that looper before anything is printed. The splash stage needs looper time rather than a plain
 * idle. Its ad dismisses itself five seconds after showing, and only then does SplashActivity
 * start the next activity. The intent of that activity is used to build MainActivity.
 */
package com.pj.yfgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (Robolectric) launches the app from its manifest, then the calls that the Unity
 * game makes on MainActivity. Run with mvn -q test -Dtest=LaunchExample; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	@Test
	public void run() {
		// Sends android.util.Log output to the console, including the messages that the Unity stub
		// logs.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("launcher: " + launch.getComponent().getClassName());
		SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launch)
				.setup().get();
		// The stub splash ad posts its dismissal at 5000 ms, so 5 seconds of clock is the least
		// that reaches it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash started " + next.getComponent().getClassName()
				+ ", finishing: " + splash.isFinishing());

		MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		game.showBannerAd();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("banner attached: " + game.banner.isAttachedToWindow()
				+ ", views: " + game.banner.getChildCount());
		game.LoadCP();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("GetHaveCP: " + game.GetHaveCP());
		game.ShowCP("GameManager");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing()
				+ ", GetHaveCP: " + game.GetHaveCP());
		game.SetVibrator("300");
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		System.out.println("vibrated ms: " + shadowOf(vibrator).getMilliseconds());
		game.hideBannerAd();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("banner views after hideBannerAd: " + game.banner.getChildCount()
				+ ", attached: " + game.banner.isAttachedToWindow());
	}
}
