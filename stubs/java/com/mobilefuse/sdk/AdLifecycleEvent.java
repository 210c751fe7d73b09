// Stand-in for MobileFuse AdLifecycleEvent.
package com.mobilefuse.sdk;

public enum AdLifecycleEvent {
}
