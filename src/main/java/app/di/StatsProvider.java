/*
 * Supplies a newly made StatsCollector on each get() through the static provideSessionStats, so
 * this factory never shares a collector.
 */
package app.di;

import stats.StatsCollector;

public final class StatsProvider implements dagger.internal.Factory {
    public final AppModule module;

    public StatsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideSessionStats(module);
    }

    public static StatsCollector provideSessionStats(AppModule instance) {
        return new StatsCollector();
    }
}
