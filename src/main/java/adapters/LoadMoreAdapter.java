package adapters;

/**
 * The footer of the networks screen's list: the screen keeps one but never attaches it, so it
 * declares nothing.
 */
public class LoadMoreAdapter {
}
