/*
 * Shows the upcoming titles as a horizontal carousel that pages one item at a time, with an
 * indicator under it. onCreateView inflates the binding, sets up the toolbar and insets, and shows
 * the progress bar. onViewCreated then gets the view model and configures the list, snap helper
 * and indicator. It starts a background request whose results go into the view model's state, and
 * observes that state to fill the adapter. The injected lateinit fields must be set before
 * onViewCreated, and the binding lives only between onCreateView and onDestroyView.
 */
package app.ui.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.FragmentUpcomingBinding
import app.callbacks.LiveDataConsumer
import app.callbacks.UpcomingErrorHandler
import app.ads.bridge.LogHelper
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.UpcomingViewModel
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import app.ui.listeners.ObservableFlags
import settings.SettingsRepository
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class UpcomingFragment : Fragment(), Injectable {
    /**
     * Reading this before injection assigns it throws UninitializedPropertyAccessException in
     * onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField
    var binding: FragmentUpcomingBinding? = null
    lateinit var viewModel: UpcomingViewModel
    lateinit var preferences: SettingsRepository
    lateinit var imageLoader: ObservableFlags

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(/* layoutInflater = */ inflater,
            /* layoutId = */ R.layout.fragment_upcoming,
            /* viewGroup = */ container,
            /* attachToParent = */ false,
            /* bindingComponent = */ null)
        val binding = this.binding!!
        MediaUtils.setupToolbar(
            requireActivity() as AppCompatActivity, binding.toolbar)
        MediaUtils.setupInsets(activity, binding.insetsView)
        // onPrepareOptionsMenu then clears every item, so the menu stays empty while this fragment
        // is shown.
        setHasOptionsMenu(true)
        binding.progressBar.visibility = View.VISIBLE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val binding = this.binding!!
        // Dropping the adapter lets the RecyclerView release its item views before the binding is
        // cleared.
        binding.recyclerView.adapter = null
        // Glide's in-memory cache is emptied on each view teardown, freeing poster bitmaps the
        // carousel held.
        Glide.get(requireActivity()).clearMemory()
        binding.viewContainer.removeAllViews()
        // Cleared last because every step above reads through the binding.
        this.binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than the view, so the same view model, with its state and
        // disposables, survives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[UpcomingViewModel::class.java]
        val binding = this.binding!!
        binding.progressBar.visibility = View.VISIBLE
        val adapter = UpcomingAdapter(imageLoader)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(1, MediaUtils.dpToPx(requireActivity(), 0))
        )
        // Keeps up to 20 off-screen item views ready without rebinding them.
        binding.recyclerView.setItemViewCacheSize(20)
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper settles each fling on a single item, and the indicator shares that snap
        // helper to follow the settled position.
        snapHelper.attachToRecyclerView(binding.recyclerView).also {
            binding.indicator.attachToRecyclerView(binding.recyclerView, snapHelper)
        }
        binding.indicator.apply {
            // The dot count starts from the new adapter's current size; the registered observer
            // updates it when items arrive or change.
            createIndicators(adapter.itemCount, 0)
            adapter.registerAdapterDataObserver(adapterDataObserver)
        }
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        // Load the upcoming list in the background and publish it to the view model's state
        val repository = viewModel.repository
        // The API key is read synchronously from settings before the request is built.
        val apiKey = repository.settingsManager.getSettings().apiKey
        val request = LogHelper.buildResult(
            repository.api.getUpcoming(apiKey).subscribeOn(Schedulers.io())
        )
        // Items go into viewModel.state, errors go to UpcomingErrorHandler, and completion and
        // subscription need no action.
        val observer = LambdaObserver(LiveDataConsumer(viewModel.state), UpcomingErrorHandler(viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer())
        request.subscribe(observer)
        // The subscription is owned by the view model's disposables, not the view, and each view
        // creation starts another request.
        viewModel.disposables.add(observer)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observer never runs against a cleared binding.
        viewModel.state.observe(viewLifecycleOwner, UpcomingListObserver(this, adapter))
    }
}
