// Stand-in for AdMob's old SDK: an ad that a listener is told about.
package com.google.ads;

public interface Ad {
}
