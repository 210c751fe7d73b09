/*
 * Shows every title from the fetched genre categories in a three-column grid, with only a sort
 * spinner as a control, because both pickers are hidden. onCreateView runs one setup pass: it
 * creates the view model, fills the sort spinner, starts the fetch and observes it into the
 * injected adapter. It then adjusts for right-to-left locales and builds the grid. No listener is
 * set on the back button here.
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
import com.applovin.impl.k30
import java.util.Locale
import javax.inject.Inject

class GenresGridFragment : Fragment(), Injectable {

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


        // Scoped to this fragment's viewModelStore, so this view model instance belongs to this
        // fragment alone.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get(GenresViewModel::class.java)

        // The sort spinner gets these five labels in this order, starting on index 0, the
        // all-genres label. The listener is handed this fragment and receives the picked index.
        genreNames = ArrayList()
        genreNames.add(getString(R.string.all_genres))
        genreNames.add(getString(R.string.latest_added))
        genreNames.add(getString(R.string.by_rating))
        genreNames.add(getString(R.string.by_year))
        genreNames.add(getString(R.string.by_views))
        binding.sortButton.setOnClickListener(k30(this, 4))
        binding.emptyView.visibility = View.GONE
        binding.spinner.setItem(genreNames)
        binding.spinner.setSelection(0)
        binding.spinner.onItemSelectedListener =
            NetworksItemSelectedListener(this@GenresGridFragment)

        viewModel.fetchGenres()
        // A null emission is ignored. No categories means the empty view is shown. Otherwise the
        // titles of all categories are joined in category order, so 4 and 1 titles give a 5-item
        // list for the adapter. Both allCategories and each category's data are asserted non-null.
        viewModel.genres.observe(
            viewLifecycleOwner, GenresGridObserver@ { mediaDataHolder: MediaDataHolder? -> if (mediaDataHolder == null) return@GenresGridObserver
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
        // Right-to-left locales get the back and sort buttons flipped, each with its own
        // replacement background.
        if (MediaUtils.isRtl(Locale.getDefault())) {
            binding.backButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.backButton.setBackgroundResource(R.drawable.bg_episodes_rtl)
            binding.sortButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.sortButton.setBackgroundResource(R.drawable.bg_episodes)
        }

        val gridLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gridLayoutManager

        // The RecyclerView is new with each binding, so the decoration is added once per view. It
        // uses 3, as the grid does, and a 0 dp gap.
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
        // Hiding both pickers leaves the sort spinner as the only filter on this screen.
        binding.genresSpinner.visibility = View.GONE
        binding.networksSpinner.visibility = View.GONE
        return binding.root
    }
}
