/*
 * RxJava mapping step that turns a typed query into a search request. Queries of three or more
 * characters are first saved as JSON to the suggestion history in shared preferences. Every query,
 * short or long, is then sent to the repository's searchMedia with the API key from settings,
 * subscribed on the IO scheduler.
 */
package com.calmenix.makkitvseries.ui.search;

import com.calmenix.makkitvseries.ui.viewmodels.SearchViewModel;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class SearchQueryMapper implements Function {
    public final DiscoverFragment fragment;

    public SearchQueryMapper(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // Function
    public final Object apply(Object obj) {
        String query = (String) obj;
        DiscoverFragment discoverFragment = fragment;
        discoverFragment.getClass();
        // A query shorter than 3 characters, such as "ab", is still searched but not recorded.
        if (query.length() >= 3) {
            // Keeps at most eight distinct queries, newest last.
            AdapterSuggestionSearch suggestionAdapter = discoverFragment.suggestionAdapter;
            List<String> history = suggestionAdapter.loadHistory();
            AdapterSuggestionSearch.SearchObject searchObject = new AdapterSuggestionSearch.SearchObject(0);
            // searchObject.terms is this same list, so the edits below are what gets serialised;
            // loadHistory must return a mutable list.
            searchObject.terms = history;
            // Removing and re-adding moves a repeated query to the end: history [a, b, c] with
            // query b becomes [a, c, b]. Only one entry is dropped per call.
            if (history.contains(query)) {
                history.remove(query);
            }
            history.add(query);
            if (history.size() > 8) {
                history.remove(0);
            }
            String json = new Gson().toJson(searchObject, AdapterSuggestionSearch.SearchObject.class);
            // apply() writes in the background, so the search below does not wait for the history
            // to be saved.
            suggestionAdapter.preferences.edit().putString("_SEARCH_HISTORY_KEY", json).apply();
        }
        SearchViewModel searchViewModel = discoverFragment.searchViewModel;
        String apiKey = discoverFragment.settings.getSettings().getApiKey();
        // subscribeOn(Schedulers.io()) runs the network subscription off the calling thread.
        return searchViewModel.repository.api.searchMedia(query, apiKey).subscribeOn(Schedulers.io());
    }
}
