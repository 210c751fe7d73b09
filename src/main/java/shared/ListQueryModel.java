/*
 * Pairs an Rx Predicate over list items with the ViewState that holds the search filter and sort
 * order; both are fixed when it is built.
 */
package shared;

import app.ui3.ViewState;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * A downloads list's query: its own filter, then the search state's filter and sort order.
 */
public class ListQueryModel {
    public final Predicate<Object> filter;
    public final ViewState query;

    public ListQueryModel(Predicate<Object> filter, ViewState query) {
        this.filter = filter;
        this.query = query;
    }
}
