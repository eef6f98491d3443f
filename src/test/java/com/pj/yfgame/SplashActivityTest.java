/*
 * Checks the splash stage: SplashActivity shows the stub splash ad in a container window, then
 * starts MainActivity and finishes once the ad is over. The ad's course runs on the main looper,
 * so tests advance its clock to step through the 5-second countdown. The jump is expected only
 * while the activity is resumed. A failed or finished ad that arrives before then is held until
 * the next resume. The permission tests feed results straight into onRequestPermissionsResult.
 */
package com.pj.yfgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static ViewGroup container(SplashActivity activity) {
		// The first view held by the window manager is taken to be the splash container.
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
		return (ViewGroup) windows.getViews().get(0);
	}

	private static void assertJumped(SplashActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(new ComponentName(activity, MainActivity.class), next.getComponent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launcherShowsSplashAdThenStartsMainActivity() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch)
				.setup();
		SplashActivity activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup container = container(activity);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
		// One child: the splash placeholder, which the stub adds without a close button.
		assertEquals(1, container.getChildCount());
		// The ad shows at 0 ms, ticks at 0 to 4000 ms and dismisses at 5000 ms. So 4 seconds in
		// nothing has started, and the fifth second brings the jump.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertJumped(activity);
		controller.destroy();
		// Destroying the activity is expected to remove the container window.
		assertFalse(container.isAttachedToWindow());
	}

	@Test
	public void noAdBeforeResumeJumpsOnResume() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// Only created: the no-ad result arrives on idle while the activity is not yet resumed.
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		controller.start().resume();
		assertJumped(controller.get());
	}

	@Test
	public void adEndingWhilePausedJumpsOnNextResume() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// Pausing before the countdown ends means the dismissal at 5000 ms lands while paused.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		controller.resume();
		assertJumped(controller.get());
	}

	@Test
	public void permissionResult() {
		int granted = PackageManager.PERMISSION_GRANTED;
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// With everything granted the container gets a second placeholder, so the splash ad is
		// requested again into the same container.
		activity.onRequestPermissionsResult(1, new String[] { "a", "b" }, new int[] { granted, granted });
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, container(activity).getChildCount());

		activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		activity.onRequestPermissionsResult(1, new String[] { "a", "b" },
				new int[] { granted, PackageManager.PERMISSION_DENIED });
		assertEquals("必须同意所有权限才能使用本程序", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Empty result arrays count as an unknown error and show a different toast.
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertEquals("发生未知错误", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
