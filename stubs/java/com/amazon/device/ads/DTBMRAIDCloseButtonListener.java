// Stand-in for Amazon APS DTBMRAIDCloseButtonListener.
package com.amazon.device.ads;

public interface DTBMRAIDCloseButtonListener {
    void useCustomButtonUpdated();
}
