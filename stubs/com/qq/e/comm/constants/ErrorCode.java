// Stand-in for the GDT ad SDK (an ad service): only the nested type that the app names.
package com.qq.e.comm.constants;

public class ErrorCode {
	public static class AdError {
	}
}
