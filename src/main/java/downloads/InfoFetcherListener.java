/*
 * A single-method callback, so it can be passed as a lambda.
 */
package downloads;

/** Hears that the info fetcher has no fetch left running. */
public interface InfoFetcherListener {

    void onFinished();
}
