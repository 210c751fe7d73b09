/*
 * Watches the discover search field. As the text changes between blank and non-blank, it toggles
 * the clear button. After each edit it either closes the suggestions for empty text, or shows the
 * loader and sends the full text into the fragment's query subject. Whitespace-only text counts as
 * blank for the clear button but is still sent as a query.
 */
package com.calmenix.makkitvseries.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import io.reactivex.rxjava3.subjects.PublishSubject

internal class SearchTextWatcher(
        private val fragment: DiscoverFragment,
        private val queryRelay: PublishSubject<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Trimming every character up to ' ' also removes tabs and other control characters, so
        // "\t " counts as blank.
        if (s.toString().trim { it <= ' ' }.length == 0) {
            fragment.binding.clearSearch.visibility = View.GONE
        } else {
            fragment.binding.clearSearch.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {
        // The list is cleared and the placeholder shown only when the text is exactly empty and
        // mediaList exists.
        if (s.toString() == "") {
            if (fragment.mediaList != null) {
                fragment.mediaList!!.clear()
                fragment.binding.searchPlaceholder.visibility = View.VISIBLE
                fragment.binding.noResults.visibility = View.GONE
                fragment.binding.clearSearch.visibility = View.GONE
            }
        }
        if (s.toString().isEmpty()) {
            fragment.hideSearchSuggestions()
        } else {
            fragment.binding.loader.visibility = View.VISIBLE
            queryRelay.onNext(s.toString())
        }
    }
}
