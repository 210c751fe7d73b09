// Stand-in for Remote Config's stored config; the defaults are all it ever holds.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
