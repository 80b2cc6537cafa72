// Stand-in for AdMob's old SDK: the size of a banner.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
