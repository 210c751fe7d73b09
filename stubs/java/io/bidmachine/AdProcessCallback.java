// Stand-in for BidMachine AdProcessCallback.
package io.bidmachine;

public interface AdProcessCallback {
    void processDestroy();
}
