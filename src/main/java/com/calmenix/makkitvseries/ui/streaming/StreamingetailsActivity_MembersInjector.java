/*
 * Declares a members injector for StreamingetailsActivity with no members.
 */
package com.calmenix.makkitvseries.ui.streaming;

public final class StreamingetailsActivity_MembersInjector
        implements injection.MembersInjector<StreamingetailsActivity> {
}
