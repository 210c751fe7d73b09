/*
 * Shows every title from the fetched genre categories in a three-column grid, with a sort spinner
 * and a genre picker above it. onCreateView sets everything up in one pass: it creates the view
 * model, fills the sort spinner, starts the genre fetch, and observes the results into the
 * injected adapter. It then mirrors the buttons for right-to-left locales, builds the grid and
 * fills the genre picker from a second LiveData. The spinner listeners receive this fragment.
 */
package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenresBinding
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel
import com.paypal.pyplcheckout.ui.feature.home.customviews.n_2
import java.util.Locale
import javax.inject.Inject

class GenresBrowseFragment : Fragment(), Injectable {

    lateinit var binding: GenresBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GenresViewModel

    @Inject
    lateinit var adapter: MediaAdapter

    lateinit var genreNames: ArrayList<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenresBinding.inflate(inflater, container, false)

        // The view model is keyed to this fragment's own viewModelStore, so it survives the view
        // being re-created but is not shared with the activity or with sibling fragments.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get(GenresViewModel::class.java)
        // The labels have a fixed order, so index 0, which setSelection(0) picks, is the
        // all-genres entry. Reordering them changes which label sits at each index the listener
        // receives.
        genreNames = ArrayList()
        genreNames.add(getString(R.string.all_genres))
        genreNames.add(getString(R.string.latest_added))
        genreNames.add(getString(R.string.by_rating))
        genreNames.add(getString(R.string.by_year))
        genreNames.add(getString(R.string.by_views))
        binding.sortButton.setOnClickListener(n_2(this, 2))
        binding.emptyView.visibility = View.GONE
        binding.spinner.setItem(genreNames)
        binding.spinner.setSelection(0)
        binding.spinner.onItemSelectedListener =
            SectionSpinnerListener(this@GenresBrowseFragment)

        viewModel.fetchGenres()
        // Tied to viewLifecycleOwner, so a destroyed view's binding is never updated. A null value
        // is skipped and an empty category list shows the empty view. Otherwise the categories are
        // flattened in order: categories of 3 and 2 titles become one 5-item list. allCategories
        // and each data list must be non-null.
        viewModel.genres.observe(
            viewLifecycleOwner, ContinueButtonObserver@ { mediaDataHolder: MediaDataHolder? -> if (mediaDataHolder == null) return@ContinueButtonObserver
            if (mediaDataHolder.allCategories!!.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
                val submitList = ArrayList<Any>()
                for (cat in mediaDataHolder.allCategories!!) {
                    for (`object` in cat.data!!) {
                        submitList.add(`object`)
                    }
                }
                adapter.submitList(submitList)
            }
            })
        // Only a right-to-left default locale flips the back and sort buttons and swaps their
        // backgrounds.
        if (MediaUtils.isRtl(Locale.getDefault())) {
            binding.backButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.backButton.setBackgroundResource(R.drawable.bg_episodes_rtl)
            binding.sortButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.sortButton.setBackgroundResource(R.drawable.bg_episodes)
        }


        val gridLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        // Each onCreateView inflates a new RecyclerView, so the decoration is never stacked twice.
        // It is given the grid's 3 and a 0 dp gap converted to pixels.
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                3,
                MediaUtils.dpToPx(requireActivity(), 0)
            )
        )

        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter
        // The genre picker: the chosen genre's movies, page after page.
        binding.networksSpinner.visibility = View.GONE
        viewModel.genresList.observe(viewLifecycleOwner) { genres -> binding.genresSpinner.setItem(genres.genres) }
        binding.genresSpinner.onItemSelectedListener = GenreSpinnerListener(this)
        return binding.root
    }
}
