// Stand-in for BidMachine Executable.
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}
