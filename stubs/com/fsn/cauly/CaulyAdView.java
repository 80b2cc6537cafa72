// Stand-in for Cauly's SDK: a plain view that keeps what the app hands it (its settings, its
// listener, whether it is paused). It has no network and shows no ad; a test playing Cauly answers
// through getAdViewListener().
package com.fsn.cauly;

import android.content.Context;
import android.widget.FrameLayout;

public class CaulyAdView extends FrameLayout {
	CaulyAdInfo adInfo;
	CaulyAdViewListener adViewListener;
	boolean paused;

	public CaulyAdView(Context context) {
		super(context);
	}

	public void setAdInfo(CaulyAdInfo adInfo) {
		this.adInfo = adInfo;
	}

	public void setAdViewListener(CaulyAdViewListener listener) {
		adViewListener = listener;
	}

	public CaulyAdViewListener getAdViewListener() {
		return adViewListener;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}
}
