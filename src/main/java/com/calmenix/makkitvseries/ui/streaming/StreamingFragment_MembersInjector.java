/*
 * Declares a members injector for StreamingFragment with no members.
 */
package com.calmenix.makkitvseries.ui.streaming;

public final class StreamingFragment_MembersInjector
        implements injection.MembersInjector<StreamingFragment> {
}
