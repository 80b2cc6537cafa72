/*
 * Cocos2d-x activity that loads the native game library and starts banners on creation. It also
 * gives native code static entry points to stop or start the banners. Static fields let those
 * methods reach the live activity and controller.
 */
package com.ixtevia.BuBuCompany;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Skewer extends Cocos2dxActivity {
	static {
        System.loadLibrary("game");
	}

	static Skewer skewer;
	public static BuBuBannerController bannerController;
	
	public static QueueJniWorking queueWorkingState;
	enum QueueJniWorking {
		QueueJniWorking_None,
		QueueJniWorking_BannerStop,
		QueueJniWorking_BannerStart,
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must be set before the JNI methods run, since they post work through it.
		Skewer.skewer = this;
		
		// The two 30s become Adam's request interval and Cauly's reload interval.
		bannerController = new BuBuBannerController(this, "YOUR_ADMOB_PUBLISHER_ID", "YOUR_ADAM_CLIENT_ID", "YOUR_CAULY_APP_CODE", 30, 30);
		bannerController.startBanner();		
	}
	
	// Called from native code; banner views must be touched on the UI thread
	public static void JniBannerStop() {
		(new Thread(new Runnable() {
			public void run() {																
				// The spawned thread only posts work; stopBanner itself runs on the UI thread.
				Skewer.skewer.runOnUiThread(new Runnable() {
	    			@Override
					public void run() {
	    				Skewer.bannerController.stopBanner();
					}
				});
			}
		})).start();
	}

	public static void JniBannerStart() {
		(new Thread(new Runnable() {
			public void run() {																
				Skewer.skewer.runOnUiThread(new Runnable() {
	    			@Override
					public void run() {
	    				Skewer.bannerController.startBanner();
					}
				});
			}
		})).start();
	}
}
