/*
 * Lists networks in a three-column grid through a NetworkCategoryAdapter built for each view.
 * onCreateView starts the network fetch and observes its categories into that adapter. It also
 * hands the adapter a context, the view model's repository and the injected paging adapter, which
 * other code such as NetworksSearchFunction reads back from it.
 */
package app.browse

import adapters.LoadMoreAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.GenresBinding
import app.ui.media.MediaListAdapter
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel
import javax.inject.Inject

class NetworksFragment : Fragment(), Injectable {

    lateinit var binding: GenresBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: NetworksViewModel

    lateinit var dataSource: NetworkCategoryAdapter

    @Inject
    lateinit var pagingAdapter: MediaListAdapter

    @Inject
    lateinit var footerAdapter: LoadMoreAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenresBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get(NetworksViewModel::class.java)

        // A new adapter is made for each view, so categories from an earlier view are not carried
        // over.
        dataSource = NetworkCategoryAdapter()

        viewModel.fetchNetworks()

        // LiveData delivers only once viewLifecycleOwner is started, which is after onCreateView
        // returns. So the adapter's context, repository and section adapter, assigned below, are
        // set before addCategories first runs. A null emission is skipped.
        viewModel.networks.observe(
            viewLifecycleOwner, NetworksObserver@ { mediaDataHolder: MediaDataHolder? -> if (mediaDataHolder == null) return@NetworksObserver
            dataSource.addCategories(mediaDataHolder.allCategories)
            })
        // One row per network; a network opens a pop-up grid of its titles.
        dataSource.context = requireActivity()
        // The repository goes into the adapter's binding field. NetworksSearchFunction calls
        // search on that field.
        dataSource.binding = viewModel.repository
        dataSource.sectionAdapter = pagingAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = dataSource
        return binding.root
    }
}
