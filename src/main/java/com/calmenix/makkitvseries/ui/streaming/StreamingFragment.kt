/*
 * Shows a genre browsing screen as a three-column grid, backed by StreamingGenresViewModel.
 * onCreateView inflates the binding, gets the view model through the injected factory and starts
 * loading genres. GenresObserver receives the result for the view's lifetime. It also sets the
 * initial loading state: progress visible, empty layout hidden. onViewCreated then enables the
 * options menu so it can be cleared, schedules StreamingTaskRunnable kind 0 after 1.5 seconds and
 * hooks up pull-to-refresh. The binding, view model and adapter are public lateinit fields that
 * other classes read and change, such as StreamingGenreSelectionListener, so they are only valid
 * once onCreateView has run.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.content.ContextCompat as ColorCompat
import databinding.StreamingBinding
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel
import java.util.Locale
import javax.inject.Inject

class StreamingFragment : Fragment(), Injectable {

    /**
     * Set by dependency injection through the Injectable marker; it must be filled before
     * onCreateView reads it, or access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: StreamingGenresViewModel
    lateinit var binding: StreamingBinding
    lateinit var adapter: StreamingGenresAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view and the FragmentManager
        // attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_streaming,
            container,
            false,
            null
        )
        // Scoping the provider to this fragment keeps the same view model across configuration
        // changes of this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[StreamingGenresViewModel::class.java]
        viewModel.loadGenres()
        viewModel.loadGenres()
        // Observing with viewLifecycleOwner removes GenresObserver when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.genres.observe(viewLifecycleOwner, GenresObserver(this))

        if(MediaUtils.isRtl(Locale.getDefault())){
            binding.filterButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.filterButton.setBackgroundResource(R.drawable.bg_episodes_rtl)
        }

            // The filter button swaps itself for the genre spinner;
            // StreamingGenreSelectionListener swaps them back after a pick.
            binding.filterButton.setOnClickListener {
            binding.genreSpinnerLayout.visibility = View.VISIBLE
            binding.filterButton.visibility = View.GONE
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                1,MediaUtils.dpToPx(requireActivity(),1),
            )
        )
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.alpha = 1F
        binding.emptyLayout.visibility = View.GONE
        // The adapter is built here and kept in the adapter field.
        adapter = StreamingGenresAdapter(context)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the menu on every prepare removes any items the host would add while this
        // fragment shows; setHasOptionsMenu(true) below is what makes this callback run.
        menu.clear()
    }

    /**
     * Lint annotation: callers must only reach this on API 23 or later.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The runnable runs on the main thread 1500 ms after the view is created.
        Handler(Looper.getMainLooper()).postDelayed(StreamingTaskRunnable(this, 0), 1500)
        binding.swipeContainer.setOnRefreshListener(StreamingRefreshListener(this))
        // The four colours cycle in the refresh spinner in the order given.
        binding.swipeContainer.setColorSchemeColors(
            ColorCompat.getColor(
                requireActivity(),
                android.R.color.holo_blue_bright
            ),
            ColorCompat.getColor(
                requireActivity(),
                android.R.color.holo_green_light
            ),
            ColorCompat.getColor(
                requireActivity(),
                android.R.color.holo_orange_light
            ),
            ColorCompat.getColor(
                requireActivity(),
                android.R.color.holo_red_light
            )
        )
    }
}
