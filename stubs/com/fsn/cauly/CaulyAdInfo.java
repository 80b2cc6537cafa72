// Stand-in for Cauly's SDK: the settings of a banner, made by CaulyAdInfoBuilder.
package com.fsn.cauly;

public class CaulyAdInfo {
	final String appCode;
	final String effect;
	final String bannerHeight;
	final int reloadInterval;

	CaulyAdInfo(String appCode, String effect, String bannerHeight, int reloadInterval) {
		this.appCode = appCode;
		this.effect = effect;
		this.bannerHeight = bannerHeight;
		this.reloadInterval = reloadInterval;
	}
}
