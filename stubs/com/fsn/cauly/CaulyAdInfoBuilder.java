// Stand-in for Cauly's SDK: builds the settings of a banner.
package com.fsn.cauly;

/**
 * Setters only store values, and build() copies them into CaulyAdInfo.
 */
public class CaulyAdInfoBuilder {
	String appCode;
	String effect;
	String bannerHeight;
	int reloadInterval;

	public CaulyAdInfoBuilder(String appCode) {
		this.appCode = appCode;
	}

	public CaulyAdInfoBuilder effect(String effect) {
		this.effect = effect;
		return this;
	}

	public CaulyAdInfoBuilder bannerHeight(String bannerHeight) {
		this.bannerHeight = bannerHeight;
		return this;
	}

	public CaulyAdInfoBuilder reloadInterval(int seconds) {
		reloadInterval = seconds;
		return this;
	}

	public CaulyAdInfo build() {
		return new CaulyAdInfo(appCode, effect, bannerHeight, reloadInterval);
	}
}
