/*
 * Builds the discover/search screen: a text field whose input is debounced into searches, a
 * history-based suggestion panel, a results list, and either a genre grid or a media list, chosen
 * by the card style setting. Typed text flows from SearchTextWatcher into a PublishSubject, then
 * through debounce, mapping, deduplication and switchMap into a handler on the main thread.
 * Injected fields must be set before onCreateView, which dereferences viewModelFactory, settings
 * and stateHolder with !!. setupMediaList runs during onCreateView and again from onResume
 * whenever the network is available.
 */
package com.calmenix.makkitvseries.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DiscoverResultHandler
import callbacks.DiscoverSearchScrollListener
import app.callbacks.TabTitleConfigurator
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel
import com.calmenix.makkitvseries.ui.viewmodels.SearchViewModel
import databinding.FragmentSearchBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.model.HomeContent
import settings.SettingsRepository
import app.ui.media.MediaListAdapter
import repositories.CommentRepository
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import util.SearchStateHolder
import util.SlideAnimation
import java.util.Collections
import java.util.concurrent.TimeUnit

class DiscoverFragment : Fragment(), Injectable {
    lateinit var binding: FragmentSearchBinding
    /**
     * This field is created in onCreateView. hideSearchSuggestions, showSearchSuggestions and the
     * history flag all depend on it, so they can only run after the view exists.
     */
    @JvmField
    var suggestionAdapter: AdapterSuggestionSearch? = null
    @JvmField
    var stateHolder: SearchStateHolder? = null
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null
    @JvmField
    var styleData: CommentRepository? = null
    @JvmField
    var imageLoader: MediaListAdapter? = null
    @JvmField
    var settings: SettingsRepository? = null
    /**
     * Holds the search pipeline subscription created in setupSearchDebounce.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    @JvmField
    var searchViewModel: SearchViewModel? = null
    @JvmField
    var genresViewModel: GenresViewModel? = null
    @JvmField
    var searchAdapter: SearchAdapter? = null
    @JvmField
    var styleAdapter: DiscoverStyleAdapter? = null
    /**
     * SearchTextWatcher clears this list when the query becomes empty, and skips that whole reset
     * while the list is null.
     */
    @JvmField
    var mediaList: MutableList<Media>? = null
    /**
     * Closes the keyboard for whichever view has focus and collapses the suggestion panel; when no
     * view has focus, only the panel is hidden.
     */
    fun hideSearchSuggestions() {
        val currentFocus = requireActivity().currentFocus
        if (currentFocus != null) {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        if (binding.suggestionsLayout.visibility == View.VISIBLE) {
            binding.suggestionsLayout.visibility = View.GONE
        }
    }

    /**
     * Each call adds another text watcher and another subscription to the same field.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetTextI18n")
    fun setupSearchDebounce() {
        binding.noResults.visibility = View.GONE
        // For example, typing b, a, t with less than 300 ms between keys sends three values here,
        // but only "bat" passes the debounce. If the mapped value equals the previous one,
        // distinctUntilChanged stops a second search.
        val queryRelay = PublishSubject.create<String>()
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, queryRelay))
        // Waits for typing to pause and only keeps the results of the latest query
        val s = queryRelay.debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation()).map(SubtitleConfigFactory() as Function<String, String>).distinctUntilChanged().switchMap(SearchQueryMapper(this) as Function<String, Observable<HomeContent>>).observeOn(AndroidSchedulers.mainThread()).subscribe(DiscoverResultHandler(this, 1), SearchErrorHandler(this) as Consumer<Throwable>)
        disposables.add(s)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The activity theme is switched before inflation, so the layout is inflated under the
        // translucent dark theme.
        requireActivity().setTheme(R.style.AppTheme_Translucent_Dark)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false, null)
        binding.setStateHolder(stateHolder)
        // Both ViewModels are scoped to this fragment, not to the activity.
        searchViewModel = ViewModelProvider(this, viewModelFactory!!).get(SearchViewModel::class.java)
        genresViewModel = ViewModelProvider(this, viewModelFactory!!).get(GenresViewModel::class.java)
        searchAdapter = SearchAdapter()
        styleAdapter = DiscoverStyleAdapter(styleData, imageLoader)
        // cardStyle 1 fetches genres and shows the genre grid. Any other value shows the media
        // list and its title instead.
        if (settings!!.settings.cardStyle == 1) {
            genresViewModel!!.fetchGenres()
            genresViewModel!!.genresList.observe(viewLifecycleOwner, SearchDataObserver(this, 0))
            binding.mediaRecycler.visibility = View.GONE
            binding.mediaListTitle.visibility = View.GONE
            binding.genresRecycler.visibility = View.VISIBLE
        } else {
            binding.genresRecycler.visibility = View.GONE
            binding.mediaRecycler.visibility = View.VISIBLE
            binding.mediaListTitle.visibility = View.VISIBLE
        }
        MediaUtils.setupToolbar(requireActivity() as AppCompatActivity, binding.toolbar)
        MediaUtils.applyFullScreen(activity)
        binding.resultsRecycler.adapter = searchAdapter
        binding.resultsRecycler.layoutManager = LinearLayoutManager(requireActivity())
        binding.resultsRecycler.addItemDecoration(ItemSpacingDecoration(1, MediaUtils.dpToPx(requireActivity(), DEFAULT_INT_ZERO)))
        binding.resultsRecycler.setHasFixedSize(true)
        // RecyclerView keeps up to eight off-screen rows bound before recycling them, which makes
        // scrolling back cheaper.
        binding.resultsRecycler.setItemViewCacheSize(8)
        binding.suggestionsRecycler.layoutManager = LinearLayoutManager(requireActivity())
        binding.suggestionsRecycler.setHasFixedSize(true)
        suggestionAdapter = AdapterSuggestionSearch(requireActivity())
        binding.suggestionsRecycler.adapter = suggestionAdapter
        // hasHistory is computed once here, from the history the adapter holds when it is
        // constructed.
        stateHolder!!.hasHistory.set(suggestionAdapter!!.history.size > 0)
        suggestionAdapter!!.itemClickListener = TabTitleConfigurator(this, 1)
        // Both setup calls rely on binding, searchAdapter and the view models created above, so
        // they must come after them.
        setupMediaList()
        setupSearchDebounce()
        binding.scrollView.setOnScrollChangeListener(DiscoverSearchScrollListener(this))
        setHasOptionsMenu(true)
        // A searchHistory value of 1 opens the suggestion panel with an animation; any other value
        // keeps the panel hidden.
        if (settings!!.settings.searchHistory == 1) {
            showSearchSuggestions()
        } else {
            binding.suggestionsLayout.visibility = View.GONE
        }
        // Until the user types, the loader, results, no-results message and clear button all start
        // hidden.
        binding.loader.visibility = View.GONE
        binding.resultsRecycler.visibility = View.GONE
        binding.noResults.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
        // Genres are laid out in a four-column grid.
        binding.genresRecycler.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.genresRecycler.addItemDecoration(ItemSpacingDecoration(1, MediaUtils.dpToPx(requireActivity(), DEFAULT_INT_ZERO)))
        binding.genresRecycler.itemAnimator = DefaultItemAnimator()
        binding.genresRecycler.adapter = styleAdapter
        // search() is called after setupMediaList has attached its observer to
        // searchViewModel.results.
        searchViewModel!!.search()
        binding.clearSearch.setOnClickListener(SearchClickHandler(this, 0))
        binding.searchInput.setOnClickListener(SearchActionClickHandler(this, 0))
        binding.backButton.setOnClickListener(SearchNavClickHandler(this, 0))
        // Only cardStyle 0 hides the genres header. A value such as 2 shows the header while the
        // genre grid stays hidden.
        if (settings!!.settings.cardStyle == 0) {
            binding.genresHeader.visibility = View.GONE
        } else {
            binding.genresHeader.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the shared options menu removes items that the activity or other fragments
        // added while this screen is shown.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // The list is set up again only when the network is available; when offline, a resume
        // leaves it unchanged.
        if (MediaUtils.isNetworkAvailable(requireActivity())) {
            setupMediaList()
        }
    }

    /**
     * Points mediaRecycler at the same SearchAdapter instance used by resultsRecycler, so both
     * lists show the same adapter's data. The observer is bound to viewLifecycleOwner, so it is
     * removed when the view is destroyed.
     */
    fun setupMediaList() {
        binding.mediaRecycler.adapter = searchAdapter
        binding.mediaRecycler.layoutManager = LinearLayoutManager(requireActivity())
        binding.mediaRecycler.addItemDecoration(ItemSpacingDecoration(1, MediaUtils.dpToPx(requireActivity(), DEFAULT_INT_ZERO)))
        binding.mediaRecycler.setHasFixedSize(true)
        binding.mediaRecycler.setItemViewCacheSize(8)
        searchViewModel!!.results.observe(viewLifecycleOwner, SearchChangeObserver(this, 0))
    }

    /**
     * Reloads the saved history, reverses it so the most recent entries come first, then animates
     * the panel open from zero height to its measured height.
     */
    fun showSearchSuggestions() {
        // This check runs before the history is reloaded below.
        if (suggestionAdapter!!.history.size == DEFAULT_INT_ZERO) {
            binding.suggestionsLayout.visibility = View.GONE
        }
        val adapter = suggestionAdapter!!
        adapter.history = adapter.loadHistory()
        Collections.reverse(adapter.history)
        adapter.notifyDataSetChanged()
        binding.suggestionsLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = binding.suggestionsLayout.measuredHeight

        // Start collapsed so the animation can expand it to the measured height
        binding.suggestionsLayout.layoutParams.height = DEFAULT_INT_ZERO
        binding.suggestionsLayout.visibility = View.VISIBLE
        val a: Animation = SlideAnimation(binding.suggestionsLayout, targetHeight)
        // The duration is the height in dp used as milliseconds. For example, 600 px at density
        // 3.0 gives 200 ms, so every panel opens at 1 dp per millisecond.
        a.duration = (targetHeight / binding.suggestionsLayout.context.resources.displayMetrics.density).toInt().toLong()
        binding.suggestionsLayout.startAnimation(a)
        binding.suggestionsLayout.startAnimation(a)
    }

    companion object {
        private const val DEFAULT_INT_ZERO = 0
    }
}
