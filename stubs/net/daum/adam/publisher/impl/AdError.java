// Stand-in for Daum Adam's SDK: why an ad failed.
package net.daum.adam.publisher.impl;

public enum AdError {
	AD_DOWNLOAD_ERROR_NOAD
}
