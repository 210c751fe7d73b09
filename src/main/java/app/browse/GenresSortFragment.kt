/*
 * Shows every title from the fetched genre categories in a three-column grid, sorted through a
 * single spinner, with both pickers hidden. In onCreateView the view model comes first, because
 * the observer and the fetch both need it. The sort spinner is filled, back closes the activity,
 * the fetch starts, and its results are observed into the injected adapter. Right-to-left handling
 * and the grid setup come last.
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
import app.handlers.SwitchClickListener
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

class GenresSortFragment : Fragment(), Injectable {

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
        // The view model lives in this fragment's viewModelStore, not the activity's, so other
        // screens get their own instance.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get(GenresViewModel::class.java)
        // The sort spinner shows these five labels, and index 0, all genres, is selected first.
        // Their order fixes what each index passed to the listener refers to.
        genreNames = ArrayList()
        genreNames.add(getString(R.string.all_genres))
        genreNames.add(getString(R.string.latest_added))
        genreNames.add(getString(R.string.by_rating))
        genreNames.add(getString(R.string.by_year))
        genreNames.add(getString(R.string.by_views))
        binding.sortButton.setOnClickListener(SwitchClickListener(this, 4))
        binding.emptyView.visibility = View.GONE
        binding.spinner.setItem(genreNames)
        binding.spinner.setSelection(0)
        binding.spinner.onItemSelectedListener =
            TabItemSelectListener(this@GenresSortFragment)
        // Back closes the hosting activity itself, not just this fragment.
        binding.backButton.setOnClickListener { view: View? -> requireActivity().finish() }
        viewModel.fetchGenres()
        // Bound to the view's lifecycle, so results never reach a binding from a destroyed view. A
        // null value returns early without touching the empty view.
        viewModel.genres.observe(
            viewLifecycleOwner, GenresObserver@ { mediaDataHolder: MediaDataHolder? ->
                if (mediaDataHolder == null) {
                    return@GenresObserver
                }
                // No categories shows the empty view. Otherwise the categories' titles are
                // concatenated in order: categories with 5, 0 and 2 titles give a 7-item list, and
                // the empty one adds nothing.
                if (mediaDataHolder.allCategories.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                    val submitList = ArrayList<Any>()
                    for (cat in mediaDataHolder.allCategories) {
                        for (`object` in cat.data) {
                            submitList.add(`object`)
                        }
                    }
                    adapter.submitList(submitList)
                }
            })
        // Only right-to-left locales change anything here: both buttons flip direction and get new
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
        // Added once per inflated view, because the RecyclerView is new each time. Its arguments
        // are 3, as for the grid, and a 0 dp spacing in pixels.
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                3, MediaUtils.dpToPx(
                    requireActivity(),
                    0
                )
            )
        )
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter
        // With both pickers gone, sorting is the only control left.
        binding.genresSpinner.visibility = View.GONE
        binding.networksSpinner.visibility = View.GONE
        return binding.root
    }
}
