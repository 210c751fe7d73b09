/*
 * Declares DiscoverFragment's members injector, with no members of its own.
 */
package com.calmenix.makkitvseries.ui.search;

import injection.MembersInjector;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
}
