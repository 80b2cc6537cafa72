// Stand-in for AdMob's old SDK: a plain view that keeps what the app hands it. It has no network
// and shows no ad; a test playing AdMob answers through getAdListener().
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	AdListener adListener;
	AdRequest lastRequest;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
