/*
 * Builds the browse tab's pager from the saved settings. The simple layout gets one grid page;
 * otherwise there is one genre page per type, and the anime page is added only when anime is
 * enabled. A networks page follows when networks are enabled. A TabLayoutMediator links the tab
 * strip to the pager, and SwitchCallback names each tab by its position, so its titles must follow
 * this page order.
 */
package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.SwitchCallback
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.di.Injectable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import settings.SettingsRepository
import javax.inject.Inject

/**
 * The browse tab: one page per type (movies, series, animes) or, in the simple layout, one page of
 * every type, then the networks page; each page lists its titles by genre and by sort.
 */
class BrowseFragment : Fragment(), Injectable {

    @Inject
    lateinit var settingsManager: SettingsRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_browse, container, false)
        val pager = view.findViewById<ViewPager2>(R.id.browse_pager)
        // The adapter runs on the child fragment manager and the view's lifecycle, so the pages
        // are created and destroyed with this fragment's view.
        val pages = SectionPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        val settings = settingsManager.settings
        // The pages follow the order in which SwitchCallback titles the tabs.
        if (settings.simpleBrowse == 1) {
            pages.addFragment(GenresGridFragment())
        } else {
            pages.addFragment(GenresBrowseFragment())
            pages.addFragment(GenresListFragment())
            if (settings.animeEnabled == 1) {
                pages.addFragment(GenresSortFragment())
            }
        }
        // Each flag counts as on only when it equals 1, and any other value leaves the page out.
        // For example, simple browse on with networks on gives two pages: the grid, then networks.
        if (settings.enableNetworks == 1) {
            pages.addFragment(NetworksLoadingFragment())
        }
        pager.adapter = pages
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.browse_tabs), pager, SwitchCallback(this, 0)).attach()
        return view
    }
}
