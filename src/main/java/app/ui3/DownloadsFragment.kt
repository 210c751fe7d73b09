/*
 * Builds the downloads screen from fragment_downloads: a two-page ViewPager2 whose page 0 is
 * DownloadListFragment and page 1 is DownloadDeleteFragment, a TabLayout tied to it by
 * TabLayoutMediator, and three buttons. The add button opens AddDownloadDialog with default
 * AddInitParams in the child fragment manager, and the browser and settings buttons start their
 * activities.
 */
package app.ui3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.ui.adddownload.AddInitParams
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.BrowserActivity
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.SettingsActivity
import com.google.android.exoplayer2.analytics.u_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import download.AddDownloadDialog

/**
 * The bottom navigation's download tab: queued and completed downloads, adding one by link, the
 * download manager's browser and settings. (The shell of permission and About, manager.DownloadManagerFragment,
 * joins once app.callbacks.DialogActionHandler, which also serves the bookmarks screen, is in the build.)
 */
class DownloadsFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val root = inflater.inflate(R.layout.fragment_downloads, container, false)
		val pager = root.findViewById<ViewPager2>(R.id.view_pager)
		// FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager and
		// lifecycle, and creates each page only when the pager first needs its position.
		pager.adapter = object : FragmentStateAdapter(this) {
			override fun getItemCount() = 2
			// Since getItemCount is fixed at 2 the position is only 0 or 1, so every position
			// other than 0 yields the delete page.
			override fun createFragment(position: Int): Fragment =
				if (position == 0) DownloadListFragment() else DownloadDeleteFragment()
		}
		// attach() needs the pager's adapter to be set already, which is why it follows the
		// adapter assignment; it builds one tab per page from the adapter's item count.
		TabLayoutMediator(root.findViewById<TabLayout>(R.id.tab_layout), pager, u_2()).attach()
		root.findViewById<View>(R.id.add_download).setOnClickListener {
			// The dialog is shown under the same tag it is looked up by, so a tap while one is
			// registered adds no second dialog.
			if (childFragmentManager.findFragmentByTag("add_download_dialog") == null) {
				AddDownloadDialog.newInstance(AddInitParams()).show(childFragmentManager, "add_download_dialog")
			}
		}
		root.findViewById<View>(R.id.open_browser).setOnClickListener {
			startActivity(Intent(requireContext(), BrowserActivity::class.java))
		}
		root.findViewById<View>(R.id.open_settings).setOnClickListener {
			startActivity(Intent(requireContext(), SettingsActivity::class.java))
		}
		return root
	}
}
