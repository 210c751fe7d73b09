/*
 * Shows one upcoming title passed in as a JSON extra. onCreate inflates the bound layout, then
 * puts the decoded title into a LiveData that this activity observes through TypedObserver case 0,
 * which receives the title. Because LiveData keeps its value, the title reaches the observer once
 * the activity becomes active, even though the value is set during onCreate.
 */
package com.calmenix.makkitvseries.ui.upcoming

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.databinding.UpcomingTitlesBinding
import app.ui.upcoming.TypedObserver
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.model.upcoming.Upcoming
import com.calmenix.makkitvseries.di.Injectable
import com.google.gson.Gson
import settings.SettingsRepository
import javax.inject.Inject

/**
 * An upcoming title, given as JSON under the "upcoming" extra: shows it, then plays its link.
 */
class UpcomingTitlesActivity : AppCompatActivity(), Injectable {

    @Inject
    lateinit var sessionRepository: SettingsRepository

    /**
     * Assigned first thing in onCreate, and reading it before then throws.
     */
    lateinit var binding: UpcomingTitlesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview)
        val upcoming = MutableLiveData<Upcoming>()
        upcoming.observe(this, TypedObserver(this, 0))
        // Gson returns null for a missing extra, so the observer then receives null instead of an
        // Upcoming.
        upcoming.value = Gson().fromJson(intent.getStringExtra("upcoming"), Upcoming::class.java)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
