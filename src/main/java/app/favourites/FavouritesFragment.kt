/*
 * Builds the My List pager each time the view is created. The movie and series pages are always
 * added, while the anime and channel pages appear only when the settings switch them on. The tab
 * strip is then linked to the pager.
 */
package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.browse.SectionPagerAdapter
import app.callbacks.TabTitleConfigurator
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import settings.SettingsRepository
import javax.inject.Inject

/**
 * My List: one tab each for the saved movies, series, animes (when animes are on) and channels
 * (when streaming is on).
 */
class FavouritesFragment : Fragment(), Injectable {

    /**
     * Must be injected before onCreateView, which reads the flags from it.
     */
    @Inject
    lateinit var settingsManager: SettingsRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_favourites, container, false)
        val pager = view.findViewById<ViewPager2>(R.id.favourites_pager)
        val pages = SectionPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // The pages follow the order in which TabTitleConfigurator titles the tabs.
        pages.addFragment(FavouriteMoviesLoginFragment())
        pages.addFragment(FavouriteMoviesListFragment())
        // Only the value 1 turns a section on and any other value leaves its page out, so with
        // anime off the channels page becomes the third page.
        if (settingsManager.settings.animeEnabled == 1) {
            pages.addFragment(FavouriteMoviesFragment())
        }
        if (settingsManager.settings.streamingEnabled == 1) {
            pages.addFragment(FavouriteMoviesFragment2())
        }
        pager.adapter = pages
        // attach needs the pager's adapter to be set already, which is why pager.adapter is
        // assigned first.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.favourites_tabs), pager, TabTitleConfigurator(this, 0)).attach()
        return view
    }
}
