/*
 * Shows favourite movies in a grid, taken from getFavourites on favouritesRepository.service when
 * the sync-mode check passes, or else from the loginFavourites LiveData of a MoviesListViewModel
 * shared at activity scope. onCreateView inflates the binding and builds the adapter, the view
 * models and a FavoriteMovieAdapter presenter. It then loads before it configures the
 * RecyclerView. onResume and refresh() load again. Remote data reaches LoginMoviesConsumer and
 * local data reaches a SearchDataObserver, and both are given this fragment.
 */
package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiClient
import repositories.CommentRepository
import app.databinding.FragmentFavouriteMoviesBinding
import prefs.AuthSession
import settings.SettingsRepository
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.search.SearchDataObserver
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel
import com.calmenix.makkitvseries.ui.viewmodels.MoviesListViewModel
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FavouriteMoviesLoginFragment : Fragment(), Injectable, Refreshable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onCreateView from the four injected dependencies.
     */
    @JvmField
    var loginPresenter: FavoriteMovieAdapter? = null
    var moviesViewModel: MoviesListViewModel? = null

    @Inject
    lateinit var preferences: AuthSession

    @Inject
    lateinit var favouritesRepository: ApiClient

    @Inject
    lateinit var loginRepository: CommentRepository

    @Inject
    lateinit var apiService: SettingsRepository

    @JvmField
    var binding: FragmentFavouriteMoviesBinding? = null
    @JvmField
    var adapter: FavouriteMoviesListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favourite_movies, container,
            false, null
        )
        adapter = FavouriteMoviesListAdapter(requireContext(), favouritesRepository, this)
        val activity = requireActivity()
        // Scoped to the activity, so other fragments that request MoviesListViewModel from the
        // activity's store get this same instance and its loginFavourites data.
        moviesViewModel = ViewModelProvider(activity, viewModelFactory)[MoviesListViewModel::class.java]
        val loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        loginPresenter = FavoriteMovieAdapter(loginRepository, apiService, favouritesRepository, preferences)
        loadFavourites()
        binding!!.recyclerView.layoutManager = GridLayoutManager(getActivity(), 3)
        // The decoration gets 1 and a spacing of 0 dp converted to pixels, while the grid has 3
        // columns.
        binding!!.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                1,
                MediaUtils.dpToPx(requireActivity(), 0)
            )
        )
        binding!!.recyclerView.setHasFixedSize(true)
        return binding!!.getRoot()
    }

    fun loadFavourites() {
        // Remote favourites for a signed-in user in sync mode 1, local ones otherwise.
        if (apiService.getSettings().getSyncMode() == 1 && preferences.getUser() != null) {
            // The network call runs on a new thread and LoginMoviesConsumer gets the result on the
            // main thread; errors are only printed.
            favouritesRepository.service.getFavourites()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginMoviesConsumer(this), { it.printStackTrace() })
        } else {
            // The view model is activity-scoped, so this LiveData outlives the view. Old observers
            // are removed before one tied to the current viewLifecycleOwner is added.
            moviesViewModel!!.loginFavourites.removeObservers(viewLifecycleOwner)
            moviesViewModel!!.loginFavourites.observe(
                viewLifecycleOwner,
                SearchDataObserver(this, 4)
            )
        }
    }

    override fun refresh() {
        loadFavourites()
    }

    /**
     * Reloads on every resume, so the first display loads twice.
     */
    override fun onResume() {
        super.onResume()
        loadFavourites()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached and binding dropped, because the fragment's fields outlive the
        // destroyed view.
        binding!!.recyclerView.adapter = null
        binding = null
    }
}
