package helpers;

/**
 * The payment graph's repository binding: a new one for each injection (RepositoryProvider, kind 0).
 */
public class RepositoryHelper {
}
