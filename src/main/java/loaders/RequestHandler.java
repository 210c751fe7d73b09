package loaders;

/**
 * A request on the network whose outcome goes to a callback.
 */
public abstract class RequestHandler {
}
