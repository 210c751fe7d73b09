// Stand-in for BidMachine Function.
package io.bidmachine;

public interface Function<T, R> {
    R apply(T value);
}
