/*
 * Loads the favourites list either from the remote API or from the view model's state, and
 * prepares a two-column grid to show it. If the favourites-online setting is 1 and a user is
 * signed in, loadFavourites fetches the user over RxJava: the request runs on the io scheduler and
 * StreamingUserInfoObserver receives the result on the main thread. Otherwise it observes the view
 * model's state with a TypedObserver. onCreateView must create the view model before its first
 * loadFavourites call, and the load runs again on every onResume and refresh.
 */
package app.favourites

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentFavouriteMoviesBinding
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import app.ui.upcoming.TypedObserver
import api.ApiClient
import repositories.CommentRepository
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import prefs.AuthSession
import settings.SettingsRepository

class FavouriteMoviesFragment2 : Fragment(), Injectable, Refreshable {

    /**
     * Supplies StreamingDetailViewModel through ViewModelProvider in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: StreamingDetailViewModel

    @Inject
    lateinit var userSession: AuthSession

    @Inject
    lateinit var favouritesFetcher: ApiClient

    @Inject
    lateinit var preferences: SettingsRepository

    @Inject
    lateinit var favouritesSource: CommentRepository

    lateinit var listAdapter: FavouriteMoviesListAdapter

    /**
     * Non-null only between onCreateView and onDestroyView, which is why the lifecycle methods use
     * it with !!.
     */
    @JvmField
    var binding: FragmentFavouriteMoviesBinding?= null
    lateinit var adapter: StreamAdapter


    @SuppressLint("NotifyDataSetChanged")
    override fun refresh() {
        loadFavourites()
    }

    fun loadFavourites() {


        // Signed-in users with remote favourites enabled load them from the API
        if (preferences.getSettings().getFavoritesOnline() == 1 && userSession.getUser() != null)
        {
            favouritesFetcher
                .service.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StreamingUserInfoObserver(this))
        }
        else
        {

            // loadFavourites runs on create, on each resume and on each refresh, so earlier
            // observers are removed first; otherwise every reload would add another TypedObserver
            // to the same state.
            viewModel.state.removeObservers(viewLifecycleOwner)
            viewModel.state.observe(viewLifecycleOwner, TypedObserver(this,5))

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false, null)
        listAdapter = FavouriteMoviesListAdapter(requireContext(), favouritesFetcher, this)
        // Assigned before loadFavourites below, because the non-remote branch reads viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel::class.java)
        adapter = StreamAdapter(favouritesSource ,preferences)
        loadFavourites()



   // Two columns per row.
   binding!!.recyclerView.layoutManager =  androidx.recyclerview.widget.GridLayoutManager(context, 2)
        binding!!.recyclerView.addItemDecoration(ItemSpacingDecoration(1,MediaUtils.dpToPx(requireActivity(),1)))
        binding!!.recyclerView.setHasFixedSize(true)


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView's adapter is cleared before the binding is dropped.
        binding!!.recyclerView.adapter = null

            binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume()
    {
        super.onResume()

            loadFavourites()

    }
}
