// Stand-in for MobileFuse ExtendedAdType.
package com.mobilefuse.sdk;

public enum ExtendedAdType {
}
