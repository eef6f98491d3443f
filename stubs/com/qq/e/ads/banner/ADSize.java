// Stand-in for the GDT ad SDK (an ad service): banner sizes.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
