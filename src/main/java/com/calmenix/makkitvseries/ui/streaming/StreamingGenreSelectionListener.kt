/*
 * Reacts to a spinner pick by hiding the spinner, showing the filter button and the genre name,
 * and then rebuilding the results stream for that genre. genrePosts holds the current stream so
 * its observers can be detached before the next one is attached.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.calmenix.makkitvseries.data.model.genres.Genre

class StreamingGenreSelectionListener(@JvmField val fragment: StreamingFragment)  : AdapterView.OnItemSelectedListener {

    private var genrePosts: LiveData<*>? = null

    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        index: Long
    ) {
        with(fragment){
            binding.genreSpinnerLayout.visibility = View.GONE
            binding.filterButton.visibility = View.VISIBLE
            // adapterView!! and the cast require the spinner's items to be Genre objects.
            val spinnerData = adapterView!!.getItemAtPosition(i) as Genre
            val genreId: Int = spinnerData.id
            val name: String = spinnerData.name
            binding.selectedGenre.text = name
            // Each pick builds a new LiveData; dropping the old one's observers stops earlier
            // genres from still pushing results to the screen.
            this@StreamingGenreSelectionListener.genrePosts?.removeObservers(viewLifecycleOwner)
            viewModel.genreId.value = genreId.toString()
            // switchMap calls getByGenres again whenever genreId changes; genres!! throws if
            // genreId holds null.
            val posts = Transformations.switchMap(viewModel.genreId) {
                        genres ->
                    viewModel.getByGenres(genres!!, false)
             }
            posts.observe(viewLifecycleOwner, SearchResultsObserver(this@StreamingGenreSelectionListener,name))
            this@StreamingGenreSelectionListener.genrePosts = posts

        }


    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }
}
