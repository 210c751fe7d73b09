/*
 * Fills a movie-detail layout with one actor's data, starting from the Cast passed in the intent.
 * The header comes straight from that Cast. Birthday and biography arrive later through the view
 * model's castDetails LiveData. The title grid is driven by castId: Transformations.switchMap
 * feeds each new id to CastersSearchFactory, and the LiveData it produces is observed. Both view
 * model calls take the id as a string.
 */
package com.calmenix.makkitvseries.ui.casts

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.browse.MediaAdapter
import app.callbacks.CastersSearchFactory
import app.databinding.MovieDetailBinding
import app.ui.listeners.MediaUtils
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.model.credits.Cast
import com.calmenix.makkitvseries.di.Injectable
import com.calmenix.makkitvseries.ui.viewmodels.CastersViewModel
import com.paypal.pyplcheckout.ui.feature.home.customviews.l0_2
import javax.inject.Inject

/**
 * An actor's page, opened from a cast row with the actor under the "cast" extra: photo, name, what
 * the actor is known for, birthday and biography, then the actor's filmography page after page; a
 * title opens its details screen.
 */
class CastDetailsActivity : AppCompatActivity(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediaAdapter: MediaAdapter

    lateinit var viewModel: CastersViewModel

    lateinit var binding: MovieDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.movie_detail)
        // The factory is an injected field, so this line must stay after super.onCreate, where the
        // injection happens.
        viewModel = ViewModelProvider(this, viewModelFactory)[CastersViewModel::class.java]
        // The extra is required: when it is missing, the !! throws NullPointerException and the
        // screen fails to open.
        val cast = intent.getParcelableExtra<Cast>("cast")!!
        binding.textMovieTitle.text = cast.name
        MediaUtils.loadImage(this, cast.profilePath, binding.imageMoviePoster)
        // The server keeps no social accounts of the cast.
        binding.facebook.visibility = View.GONE
        binding.instagram.visibility = View.GONE
        binding.twitter.visibility = View.GONE
        // The progress bar stays visible until the first details arrive.
        viewModel.castDetails.observe(this) { details ->
            binding.birthday.text = details.birthday
            binding.textOverviewLabel.text = details.biography
            binding.progressBar.visibility = View.GONE
        }
        viewModel.loadCastDetails(cast.id.toString())
        binding.recyclerViewCastMovieDetail.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerViewCastMovieDetail.adapter = mediaAdapter
        // Set before the switchMap is observed; LiveData keeps the value, so the mapping runs as
        // soon as the observer becomes active.
        viewModel.castId.value = cast.id.toString()
        Transformations.switchMap(viewModel.castId, CastersSearchFactory(viewModel)).observe(this, l0_2(this, 1))
    }
}
