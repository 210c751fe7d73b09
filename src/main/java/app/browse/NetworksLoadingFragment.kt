/*
 * Shows one network's titles in a three-column grid, with a network picker as the only visible
 * control. Only the networks LiveData drives the screen. One observer submits the first category's
 * titles to the injected adapter, and another fills the picker with all categories. The picker's
 * listener receives this fragment.
 */
package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.GenresBinding
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel
import javax.inject.Inject

class NetworksLoadingFragment : Fragment(), Injectable {

    lateinit var binding: GenresBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: NetworksViewModel

    @Inject
    lateinit var adapter: MediaAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GenresBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get(NetworksViewModel::class.java)
        // Hidden because this screen offers no sorting.
        binding.sortButton.visibility = View.GONE
        viewModel.fetchNetworks()
        // A null value is skipped. Otherwise the adapter gets the first category's data, or null
        // when allCategories is null or empty.
        viewModel.networks.observe(
            viewLifecycleOwner,
            Observer@ { mediaDataHolder: MediaDataHolder? -> if (mediaDataHolder == null) return@Observer
            adapter.submitList(mediaDataHolder.allCategories?.firstOrNull()?.data)
            })
        // The network picker: the chosen network's titles, page after page.
        binding.spinner.visibility = View.GONE
        binding.genresSpinner.visibility = View.GONE
        // This second observer on the same LiveData runs after the first on each emission, since
        // it was registered later. It fills the picker with every category, so the first picker
        // entry is the network whose titles the grid shows.
        viewModel.networks.observe(viewLifecycleOwner) { networks -> binding.networksSpinner.setItem(networks.allCategories) }
        binding.networksSpinner.onItemSelectedListener = NetworkSpinnerListener(this)
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapter
        return binding.root
    }
}
