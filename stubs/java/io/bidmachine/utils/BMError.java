// Stand-in for BidMachine BMError (named by the app only as a type).
package io.bidmachine.utils;

public class BMError {
}
