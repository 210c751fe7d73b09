/*
 * Reacts to a genre being picked in an AdapterView by showing the genre's name and requesting that
 * genre's media page from the API. When a page arrives on the main thread, it rebuilds the
 * interstitial ads manager, detaches the previously observed derived list, pushes the genre id
 * into the activity's genreLiveData and observes a new switchMap over it. The companion's weak
 * reference is the only state carried between successive selections, and it lets each new load
 * drop the prior observer.
 */
package com.calmenix.makkitvseries.ui.player.activities

import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import adapters.InterstitialAdsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.callbacks.SearchPagerFactory
import com.calmenix.makkitvseries.data.model.genres.Genre
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.model.page.MediaPage
import java.lang.ref.WeakReference

class GenreSelectionListener(private val playerActivity: EasyPlexMainPlayer) : AdapterView.OnItemSelectedListener {
    companion object {
        // The derived list last observed, kept across the listeners that each genres load creates.
        private var genreMedia: WeakReference<LiveData<*>>? = null
    }

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
        // The cast assumes the adapter holds Genre items; any other item type throws
        // ClassCastException here.
        val selectedgenre = adapterView.getItemAtPosition(i) as Genre
        val id = selectedgenre.id
        val genre = selectedgenre.name
        playerActivity.binding.genreLabel.text = genre
        // The request runs on the io scheduler and results come back on the main thread, so onNext
        // may touch views and LiveData directly; errors and completion have empty handlers, so a
        // failed request changes only the label set above.
        playerActivity.commentRepository.api.getMediaByGenre(id, playerActivity.session.settings.apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<MediaPage> {
            override fun onError(e: Throwable) {}
            override fun onSubscribe(d: Disposable) {}
            override fun onComplete() {}

            @SuppressLint("SetTextI18n")
            override fun onNext(mediaPage: MediaPage) {
                playerActivity.interstitialAdsManager = InterstitialAdsManager(playerActivity, playerActivity.settings, playerActivity.preferences, playerActivity.session, playerActivity.configs)
                // Removing the old list's observers first means that only the list built below
                // reacts when genreLiveData changes.
                genreMedia?.get()?.removeObservers(playerActivity)
                playerActivity.genreLiveData.value = id.toString()
                // The value is set before the switchMap is created and observed, so the new
                // observer gets this genre's mapping as soon as it becomes active. For example,
                // genre id 28 is stored as "28".
                val media = Transformations.switchMap(playerActivity.genreLiveData, SearchPagerFactory(playerActivity, 1))
                media.observe(playerActivity, com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.e_2(playerActivity, 5))
                genreMedia = WeakReference(media)
            }
        })
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
