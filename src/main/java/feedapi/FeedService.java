package feedapi;

/**
 * The feed's calls on the server, as the graph hands them to FeedRepository.
 */
public interface FeedService {
}
