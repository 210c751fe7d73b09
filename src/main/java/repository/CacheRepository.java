package repository;

/** Given to the player screen by the object graph; the screen reads nothing from it yet. */
public class CacheRepository {
}
