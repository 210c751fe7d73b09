/*
 * The two counters are static and shared by all instances; stateCode starts at 0 and stateMark at
 * 1. config is held per instance.
 */
package net.torvitia;

/**
 * Holds the configuration that ServiceLocator.init gives it, with the same state counters as
 * ServiceLocator.
 */
public final class PrefsStore {
    public static int stateCode;
    public static int stateMark = 1;

    public AppConfig config;
}
