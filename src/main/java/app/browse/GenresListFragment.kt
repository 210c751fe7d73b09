/*
 * Shows every title from the fetched genre categories in a three-column grid, with a sort spinner,
 * a genre picker and a back button. onCreateView creates the view model, fills the sort spinner,
 * closes the activity on back, and observes the fetched genres into the injected adapter.
 * Afterwards it mirrors the buttons for right-to-left locales, builds the grid and fills the genre
 * picker from the genresList LiveData.
 */
package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenresBinding
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

class GenresListFragment : Fragment(), Injectable {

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


        // Taken from this fragment's own store, so the view model is not shared with the activity.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get(GenresViewModel::class.java)

        // These five sort labels define the spinner's indices, 0 to 4. Index 0, the all-genres
        // label, is selected at start.
        genreNames = ArrayList()
        genreNames.add(getString(R.string.all_genres))
        genreNames.add(getString(R.string.latest_added))
        genreNames.add(getString(R.string.by_rating))
        genreNames.add(getString(R.string.by_year))
        genreNames.add(getString(R.string.by_views))
        binding.sortButton.setOnClickListener(ClickHandler(this, 0))
        binding.emptyView.visibility = View.GONE
        binding.spinner.setItem(genreNames)
        binding.spinner.setSelection(0)
        binding.spinner.onItemSelectedListener =
            TvGenreSelectListener(this@GenresListFragment)
        // Back finishes the whole hosting activity rather than popping only this fragment.
        binding.backButton.setOnClickListener { view: View? -> requireActivity().finish() }

        viewModel.fetchGenres()
        // Emissions arrive only while the view exists. null is skipped and an empty list shows the
        // empty view. Otherwise every category's titles go into one list in order, for example 2
        // categories of 3 titles each give 6 items. Each category's data is asserted non-null.
        viewModel.genres.observe(
            viewLifecycleOwner, GenresListObserver@ { mediaDataHolder: MediaDataHolder? -> if (mediaDataHolder == null) return@GenresListObserver
            if (mediaDataHolder.allCategories.isEmpty()) {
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
        // In a right-to-left default locale the back and sort buttons are laid out right-to-left
        // and get their alternate backgrounds.
        if (MediaUtils.isRtl(Locale.getDefault())) {
            binding.backButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.backButton.setBackgroundResource(R.drawable.bg_episodes_rtl)
            binding.sortButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.sortButton.setBackgroundResource(R.drawable.bg_episodes)
        }

        val gridLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                3,
                MediaUtils.dpToPx(requireActivity(), 0)
            )
        )

        // No item animator is set here, so the RecyclerView keeps its built-in default animator.
        binding.recyclerView.adapter = adapter
        // The genre picker: the chosen genre's series, page after page.
        binding.networksSpinner.visibility = View.GONE
        // Each genresList emission replaces the genre picker's items with its genres. The picker
        // listener is given this fragment.
        viewModel.genresList.observe(viewLifecycleOwner) { genres -> binding.genresSpinner.setItem(genres.genres) }
        binding.genresSpinner.onItemSelectedListener = MovieGenreSelectListener(this)
        return binding.root
    }
}
