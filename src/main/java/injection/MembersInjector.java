package injection;

/**
 * Stands for dagger's generated members injector of T. The hand-written object graph
 * (com.calmenix.makkitvseries.di.AppGraph) fills the fields itself, so this declares nothing.
 */
public interface MembersInjector<T> {
}
