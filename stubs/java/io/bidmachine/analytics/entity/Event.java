// Stand-in for BidMachine analytics Event (named by the app only as a type).
package io.bidmachine.analytics.entity;

public class Event {
}
