/*
 * Reacts to search results for DiscoverFragment, plus two callbacks that only pass fragment on,
 * casting fragment to whatever type each callback needs. With index 0, accept logs the error. With
 * any other index, it reads the result's search list and switches the screen between the result
 * list and the no-results layout, updating the fragment's search adapter in place.
 */
package app.callbacks

import android.view.View
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.search.DiscoverFragment
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import timber.log.Timber
import org.bidon.sdk.adapter.AdEvent
import io.reactivex.rxjava3.functions.Consumer
import app.model.HomeContent

class DiscoverResultHandler(
    @JvmField val fragment : Any, @JvmField val index : Int
) : Consumer<Any>, com.criteo.publisher.s_2.a_2, InneractiveFullScreenAdRewardedListener {

    override fun a_6(): Any? {
        return com.criteo.publisher.s_2.k(fragment as com.criteo.publisher.s_2)
    }

    override fun accept(result: Any) {
        if (index == 0) {
            result as Throwable
            Timber.d("In onError()%s", result.message)
        } else {
            result as HomeContent
            fragment as DiscoverFragment
            val binding = fragment.binding
            // A null item list and an empty one both show the no-results layout. getSearchResults() is read
            // again below, so it must return the same list.
            if (result.getSearchResults() != null && !result.getSearchResults().isEmpty()) {
                binding.resultsContainer.visibility = View.VISIBLE
                val list = result.getSearchResults()
                // The bar is hidden only if it is visible, so a bar that is INVISIBLE stays
                // INVISIBLE.
                if (binding.progressBar.visibility == View.VISIBLE) {
                    binding.progressBar.visibility = View.GONE
                }
                // With three results the title reads the search_results text followed by " - 3".
                binding.resultsTitle.text =
                    fragment.getString(R.string.search_results) + " - " + list.size
                fragment.mediaList = (list)
                binding.recentSearchesLayout.visibility = View.GONE
                binding.resultsRecyclerView.visibility = View.VISIBLE
                binding.popularLayout.visibility = View.GONE
                binding.filtersLayout.visibility = View.GONE
                binding.resultsHeader.visibility = View.VISIBLE
                binding.resultsFooter.visibility = View.VISIBLE
                // searchAdapter is asserted non-null; if it is null this throws after several
                // views have already changed.
                val adapter = fragment.searchAdapter!!
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                val activity = fragment.requireActivity()
                val settings = fragment.settings
                adapter.media = list
                adapter.context = activity
                adapter.settings = settings
                // media, context and settings are all set before the redraw is requested.
                adapter.notifyDataSetChanged()
                binding.noResultsLayout.visibility = View.GONE
            } else {
                // This branch leaves resultsFooter and progressBar as they were.
                binding.resultsContainer.visibility = View.GONE
                binding.recentSearchesLayout.visibility = View.GONE
                binding.resultsRecyclerView.visibility = View.GONE
                binding.popularLayout.visibility = View.GONE
                binding.filtersLayout.visibility = View.GONE
                binding.resultsHeader.visibility = View.GONE
                binding.noResultsLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onAdRewarded(p0: InneractiveAdSpot?) {
        fragment as org.bidon.dtexchange.impl.i_2
        val ad = fragment.b.getAd()
        // No reward event is emitted when getAd returns null, and OnReward always gets null as its
        // second argument.
        if (ad != null) {
            fragment.emitEvent(AdEvent.OnReward(ad, null))
        }
    }
}
