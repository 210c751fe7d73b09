package com.calmenix.makkitvseries.ui.viewmodels;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
    // SettingsViewModel takes everything through its constructor: no field to inject.
    @Override
    public void injectMembers(SettingsViewModel instance) {
    }
}
