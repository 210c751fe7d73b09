package com.calmenix.makkitvseries.ui.search;

import injection.MemberInjection;

/**
 * Member injector type for DiscoverFragment. It declares no members of its own.
 */
public final class DiscoverFragment_MembersInjector implements MemberInjection<DiscoverFragment> {
}
