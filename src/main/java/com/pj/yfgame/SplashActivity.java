/*
 * Shows a splash ad in a full-screen overlay window and then opens MainActivity and finishes. The
 * canJump flag ties the ad's end to the activity's lifecycle: forward starts MainActivity only
 * while the activity is in the foreground after a first resume, and otherwise re-arms the flag so
 * the next onResume does the jump. A granted permission result makes a fresh ad request into the
 * same container.
 */
package com.pj.yfgame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.ErrorCode;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends Activity{

    private RelativeLayout container;
    /**
     * True only while a jump may happen right away: onPause clears it, and onResume or a deferred
     * forward sets it.
     */
    private boolean canJump;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        container = new RelativeLayout(this);
        System.out.println("~~~~~~~~~~~~~AAAAA");
        
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
       
        // 开屏广告容器以全屏悬浮窗口显示
        WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so the overlay passes key input and outside touches
        // to the windows beneath it.
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mWmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWmParams.alpha = 1f;
        mWmParams.format = PixelFormat.RGBA_8888;
        mWmParams.gravity = Gravity.CENTER;
        // The container lives in its own window, not in the activity's view, so onDestroy must
        // remove it from the WindowManager.
        mWindowManager.addView(this.container, mWmParams);
        
        requestAds();
	}

	private void requestAds() {
		/*这里配置你的开屏广告的appid已经pos_id*/
		String appId = "YOUR_SPLASH_APP_ID";
		String adId = "YOUR_SPLASH_POS_ID";
		System.out.println("~~~~~开屏广告调用~~~~~~~AAAAA");
		// 创建开屏广告
        new SplashAD(this, this.container, appId, adId, new SplashADListener() {
            @Override
            public void onNoAD(AdError error) {
            	System.out.println("~~~A~~3");
                forward();
            }

            @Override
            public void onADDismissed() {
            	System.out.println("~~~~~广告显示完毕~~~~~~~~AAAAA");
                forward();
            }

            @Override
            public void onADPresent() {
            	System.out.println("~~~~~广告加载成功~~~~~~~~AAAAA");
            }
            public void onNoAD(ErrorCode.AdError ad) {
            	System.out.println("~~~~~广告加载失败~~~~~~~~AAAAA:");
            	System.out.println("~~~~~广告加载失败~"+":"+ad.toString());
                forward();
            }
            // 倒计时回调
            @Override
            public void onADTick(long l) {
            	System.out.println("~~~A~~1");
            }
            
            // 广告曝光时的回调
            @Override
            public void onADExposure() {
            	System.out.println("~~~A~~2");
            }
            // 广告被点击时的回调
            @Override
            public void onADClicked() {
            	System.out.println("~~~~~广告被点击~~~~~~~~AAAAA");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes a forward that runs while the activity is hidden (for example
        // after an ad click) only re-arm it instead of starting MainActivity.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: the ad is dismissed while paused, so forward sets canJump true; onResume then
        // sees true and jumps. On the first resume canJump is still false, so it is only set.
        if (canJump) {
            forward();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeViewImmediate(this.container);
        super.onDestroy();
    }

    /**
     * 可跳转时进入主页，否则标记为下次可跳转
     */
    private void forward() {
        if (canJump) {
        	System.out.println("~~~~~跳转");
        	startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            canJump = true;
        }
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only request code 1 is handled. Any denied result shows a toast and finishes; an empty
		// result array shows an error toast and finishes; if all are granted, the ad is requested
		// again.
		switch (requestCode){
			case 1:
			if (grantResults.length >0){
				for (int result : grantResults){
					if (result != PackageManager.PERMISSION_GRANTED){
						Toast.makeText(this,"必须同意所有权限才能使用本程序",Toast.LENGTH_SHORT).show();
						finish();
						return;
					}
				}
				requestAds();
			}else {
				Toast.makeText(this,"发生未知错误",Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
			default:
			break;
		}
	}
}
