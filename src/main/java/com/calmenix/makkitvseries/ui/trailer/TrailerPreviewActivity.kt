/*
 * Shows a full-screen preview for the Media passed as the "movie" extra. onCreate loads movie,
 * anime or series details according to the Media's fields. Observers then fill the screen through
 * the public methods here: image, genres, type label, and trailer playback. Both play methods turn
 * a bare id into a YouTube watch URL, set the static fields on CastHelper and call resolve. The
 * callback then either offers a quality dialog or opens EasyPlexMainPlayer with the first resolved
 * version. binding is cleared in onDestroy, so any of these methods called afterwards throws at
 * binding!!.
 */
package com.calmenix.makkitvseries.ui.trailer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.UpcomingTitlesBinding
import dialogs.PlayerDialogFactory
import dagger.android.HasAndroidInjector
import mediamodels.MediaModel
import qualities.DirectTrailerQualityListener
import qualities.TrailerQualityListener
import app.bundles.CastHelper
import settings.SettingsRepository
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.listeners.AppConfig
import app.ui.listeners.MediaUtils
import app.version.Version
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.data.model.genres.Genre
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import com.calmenix.makkitvseries.ui.search.SearchDataObserver
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel
import com.calmenix.makkitvseries.ui.viewmodels.SerieDetailViewModel
import com.applovin.impl.adview.d0_2
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class TrailerPreviewActivity : AppCompatActivity(),
    HasAndroidInjector {

    /**
     * Returned by androidInjector() so HasAndroidInjector can inject this activity's children.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies settings.resolverKey, which decides whether a resolver key is built before
     * resolving.
     */
    @Inject
    lateinit var userSession: SettingsRepository

    /**
     * Replaced with a new CastHelper on every play call, before its callback is set and resolve
     * runs.
     */
    lateinit var trailerResolver: CastHelper
    // A field for the Java observers that fill the screen (SearchDataObserver, customviews.i_2).
    @JvmField
    var binding: UpcomingTitlesBinding? = null

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview)
        // hideSystemUi is applied here and again in onWindowFocusChanged, because the system bars
        // can come back when focus is lost.
        MediaUtils.hideSystemUi(this, true, 0)
        MediaUtils.applyFullScreen(this)
        val movie = intent.getParcelableExtra<Media>("movie")
        // All three view models are created, but only the one the branch below chooses loads
        // anything.
        val viewModel = ViewModelProvider(this, viewModelFactory)[MovieDetailViewModel::class.java]
        val tvSerieViewModel = ViewModelProvider(this, viewModelFactory)[SerieDetailViewModel::class.java]
        val animeViewModel = ViewModelProvider(this, viewModelFactory)[AnimeViewModel::class.java]

        // A non-null title picks the movie path. Otherwise anime == 1 picks anime, and anything
        // else is treated as a series. If the extra is missing, movie is null, so the check falls
        // through and movie!! throws.
        if (movie?.title != null) {
            viewModel.loadMovieDetails(movie.id)
            viewModel.movieDetail.observe(this, com.paypal.pyplcheckout.ui.feature.home.customviews.i_2(this, 5))
        }
        else if(movie!!.anime == 1){
            animeViewModel.loadAnimeDetail(movie.id)
            animeViewModel.animeDetail.observe(this, SearchDataObserver(this, 5))
        }else{
            tvSerieViewModel.loadSerieDetail(movie.id)
            tvSerieViewModel.serieDetail.observe(
                this,
                com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.e_2(
                    this, 6
                )
            )
        }


    }


    // The names the movie's observer (customviews.i_2 kind 5) calls: the poster, and both trailer kinds.
    fun loadPoster(src: String?) = loadImage(src)

    /**
     * Delegates to playTrailerDirect, so mainTrailer becomes its fallback when resolving fails.
     */
    fun chooseTrailer(trailer: String, name: String, poster: String, mainTrailer: String) =
        playTrailerDirect(trailer, name, poster, mainTrailer)

    /**
     * Glide is tied to the application context, not to this activity. The image is centre-cropped
     * and cross-faded in, and DiskCacheStrategy.RESOURCE caches the transformed result.
     */
    fun loadImage(src: String?) {
        com.bumptech.glide.Glide.with(applicationContext)
            .asDrawable()
            .load(src)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding!!.backdropImage)
    }

    /**
     * Nulls are skipped and ", " is added after every name but the one at the last index; for
     * example, [Action, null, Drama] becomes "Action, Drama". A null list leaves the text empty.
     */
    fun showGenres(genres: List<Genre?>?) {
        var data = ""
        if (genres != null) {
            for (i in genres.indices) {
                if (genres[i] != null) {
                    data += if (i == genres.size - 1) {
                        genres[i]!!.name
                    } else {
                        genres[i]!!.name + ", "
                    }
                }
            }
        }
        binding!!.genresText.text = data
    }



    @SuppressLint("StaticFieldLeak")
    fun playTrailer(trailer: String,name:String,poster:String,qualities:Boolean) {
        var t = trailer
        // When qualities is false, the trailer string goes to the player as it is, without
        // resolving.
        if(qualities){
            // Any string without "youtube" is treated as a video id and prefixed with the YouTube
            // watch-page address.
            if (!t.contains("youtube")) {
                t = "https://www.youtube.com/watch?v=" + trailer
            }
            trailerResolver = CastHelper(this)
            // A resolver key is built only when the setting is non-null and d0_2.f(userSession)
            // returns false; otherwise CastHelper keeps its current static key.
            if (userSession.settings.resolverKey != null) {
                if (!d0_2.f(userSession)) {
                    CastHelper.resolverKey = PlayerDialogFactory.create(
                        userSession,
                        trailerResolver
                    )
                }
            }
            // baseUrl is static on CastHelper, so it is set before every resolve.
            CastHelper.baseUrl = AppConfig.baseUrl
            trailerResolver.callback = object :
                CastHelper.CastCallback {
                override fun onResult(list: ArrayList<Version?>?, hasDrm: Boolean) {
                    // When hasDrm is true, a dialog lists each version's value.
                    // TrailerQualityListener gets the same list, so the tapped index picks the
                    // matching version.
                    if(hasDrm){
                        if(list != null){
                            val listToArray = arrayOfNulls<CharSequence>(list.size)
                            for (i in list.indices) {
                                listToArray[i] = list[i]!!.value
                            }
                            val builder = AlertDialog.Builder(this@TrailerPreviewActivity, R.style.MyAlertDialogTheme)
                            builder.setTitle(getString(R.string.select_qualities))
                            builder.setCancelable(true)
                            builder.setItems(listToArray,TrailerQualityListener(this@TrailerPreviewActivity,name,list,poster))
                            builder.show()
                        }else {
                            // A null list with hasDrm true only shows a short toast.
                            Toast.makeText(this@TrailerPreviewActivity, "NULL", Toast.LENGTH_SHORT).show()

                        }
                    }else{
                        // Without DRM the player starts with the first version's label; list!![0]
                        // throws if the list is null or empty.
                        val intent = Intent(
                            this@TrailerPreviewActivity,
                            EasyPlexMainPlayer::class.java
                        )
                        intent.putExtra(
                            "easyplex_media_key",
                            MediaModel.create(
                                "4", null, null, "trailer",
                                name, list!![0]!!.label, poster, null, null, null, null,
                                null, null, null, null, null, null, 0, null, null, 0, 0,
                                null, null, 0.0f, null, null, 0
                            )
                        )
                        startActivity(intent)
                        // finish() takes the preview off the back stack, so leaving the player
                        // skips it.
                        finish()
                    }

                }
                // A failed resolve does nothing on this path.
                override fun onError() {

                }
            }
            trailerResolver.resolve(t)
        }else{
            val intent = Intent(this, EasyPlexMainPlayer::class.java)
            intent.putExtra(
                "easyplex_media_key",
                MediaModel.create(
                    "4", null, null, "trailer",
                    name, trailer, poster, null, null, null, null, null, null, null, null,
                    null, null, 0, null, null, 0, 0, null, null, 0.0f, null, null, 0
                )
            )
            startActivity(intent)
            finish()
        }


    }


    /**
     * Resolves like playTrailer but always resolves, never calls finish(), and on error plays
     * mainTrailer instead.
     */
    fun playTrailerDirect(trailer: String, name: String, poster: String,mainTrailer:String) {
        var t = trailer
        if (!t.contains("youtube")) {
            t = "https://www.youtube.com/watch?v=" + trailer
        }
        trailerResolver = CastHelper(this)
        if (userSession.settings.resolverKey != null) {
            if (!d0_2.f(userSession)) {
                CastHelper.resolverKey = PlayerDialogFactory.create(
                    userSession,
                    trailerResolver
                )
            }
        }
        CastHelper.baseUrl = AppConfig.baseUrl
        trailerResolver.callback = object : CastHelper.CastCallback {
            override fun onResult(versions: java.util.ArrayList<Version?>?, hasDrm: Boolean) {
                if(hasDrm){
                    if(versions != null){
                        val listToArray = arrayOfNulls<CharSequence>(versions.size)
                        for (i in versions.indices) {
                            listToArray[i] = versions[i]!!.value
                        }
                        val builder = AlertDialog.Builder(this@TrailerPreviewActivity, R.style.MyAlertDialogTheme)
                        builder.setTitle(getString(R.string.select_qualities))
                        builder.setCancelable(true)
                        // DirectTrailerQualityListener receives the versions list so the tapped
                        // index maps to a version.
                        builder.setItems(listToArray,DirectTrailerQualityListener(this@TrailerPreviewActivity,name,versions, poster))
                        builder.show()
                    }else {
                        Toast.makeText(this@TrailerPreviewActivity, "NULL", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    val thisContext: Context = this@TrailerPreviewActivity
                    val intent = Intent(
                        thisContext,
                        EasyPlexMainPlayer::class.java
                    )
                    intent.putExtra(
                        "easyplex_media_key",
                        MediaModel.create(
                            "4", null, null, "trailer",
                            name, versions!![0]!!.label, poster, null, null, null, null,
                            null, null, null, null, null, null, 0, null, null, 0, 0,
                            null, null, 0.0f, null, null, 0
                        )
                    )
                    // The preview is not finished here, so back from the player returns to it.
                    thisContext.startActivity(intent)

                }

            }
            override fun onError() {
                // Fallback: if resolving fails, mainTrailer is played as given.
                val intent = Intent(
                    this@TrailerPreviewActivity,
                    EasyPlexMainPlayer::class.java
                )
                intent.putExtra(
                    "easyplex_media_key",
                    MediaModel.create(
                        "4", null, null, "trailer",
                        name, mainTrailer, poster, null, null, null, null,
                        null, null, null, null, null, null, 0, null, null, 0, 0,
                        null, null, 0.0f, null, null, 0
                    )
                )
                startActivity(intent)
            }

        }
        trailerResolver.resolve(t)
    }


    /**
     * Label precedence: anime == 1 gives ANIME, then a non-null name gives SERIE, and anything
     * else gives MOVIE.
     */
    fun setMediaTypeLabel(media: Media) {
        if(media.anime == 1){
            binding!!.typeLabel.text = "ANIME"
        }else{
            if(media.getName() != null){
                binding!!.typeLabel.text = "SERIE"
            }else{
                binding!!.typeLabel.text = "MOVIE"
            }
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-hides the system bars whenever the window gets focus back, for example after a dialog
        // closes.
        if (hasFocus) {
            MediaUtils.hideSystemUi(this, true, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding with the views; later calls to the binding!! methods will throw.
        binding = null
    }

}
