// Stand-in for the GDT ad SDK (an ad service): the error handed to onNoAD.
package com.qq.e.comm.util;

public class AdError {
}
