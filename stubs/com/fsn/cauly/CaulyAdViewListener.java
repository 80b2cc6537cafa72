// Stand-in for Cauly's SDK: the callbacks a CaulyAdView gives its listener.
package com.fsn.cauly;

public interface CaulyAdViewListener {
	void onReceiveAd(CaulyAdView adView, boolean isChargeableAd);

	void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg);

	void onShowLandingScreen(CaulyAdView adView);

	void onCloseLandingScreen(CaulyAdView adView);
}
