package com.calmenix.makkitvseries.ui.viewmodels;

import members.MembersInjector;

@SuppressWarnings("all")
public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
}
