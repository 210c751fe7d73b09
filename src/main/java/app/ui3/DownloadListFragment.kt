/*
 * One list screen of downloads fed from the repository's observeAllInfoAndPieces stream.
 * onCreateView builds the adapter, passing the fragment as click or menu listener only when a
 * subclass implements those interfaces, and wires the pause button. onStart subscribes: each
 * emission is filtered with the constructor predicate and pushed to the adapter on the main
 * thread. onStop clears the subscription. The default predicate keeps entries not yet completed.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import selection.AnySelectionPredicate
import selection.DefaultSelectionTracker
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.TextInputDialogFragment
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces
import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem
import download.HttpUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One tab of the downloads screen: the downloads that pass the filter, live from the database.
 * Without a filter it shows the ones still queued or running.
 */
open class DownloadListFragment(
	private val filter: Predicate<InfoAndPieces> = Predicate { !HttpUtils.isCompleted(it.info.statusCode) },
) : Fragment() {

	class Binding(root: View) {
		val messageLayout: View = root.findViewById(R.id.message_layout)
		val messageText: TextView = root.findViewById(R.id.message_text)
		val loadingLayout: View = root.findViewById(R.id.loading_layout)
		val downloadsList: RecyclerView = root.findViewById(R.id.downloads_list)
	}

	lateinit var binding: Binding
	lateinit var downloadsViewModel: DownloadsViewModel
	lateinit var adapter: DownloadListAdapter
	@JvmField
	val disposables = CompositeDisposable()
	// The delete-selected flow (OneTapSignInHandler, kind 0): its confirm dialog, the rows picked, the action mode.
	@JvmField
	var deleteDownloadsDialog: TextInputDialogFragment? = null
	@JvmField
	val selectionTracker = DefaultSelectionTracker<DownloadItem>(null, AnySelectionPredicate(), null)
	@JvmField
	var actionMode: ActionMode? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val root = inflater.inflate(R.layout.fragment_download_list, container, false)
		binding = Binding(root)
		// Scoped to the activity, so every fragment of that activity shares one DownloadsViewModel
		// and its engine.
		downloadsViewModel = ViewModelProvider(requireActivity()).get(DownloadsViewModel::class.java)
		adapter = DownloadListAdapter(this as? DownloadListAdapter.ClickListener, this as? DownloadListAdapter.MenuListener) { item ->
			val engine = downloadsViewModel.engine
			// Any status other than running, including paused or failed, is sent to runDownload.
			if (item.info.statusCode == StatusCode.STATUS_RUNNING) engine.pauseDownload(item.info.id) else engine.runDownload(item.info.id)
		}
		binding.downloadsList.layoutManager = LinearLayoutManager(requireContext())
		binding.downloadsList.adapter = adapter
		return root
	}

	override fun onStart() {
		super.onStart()
		// Only an instance of exactly this class sets the queued message and starts loading here;
		// subclasses skip both.
		if (this::class == DownloadListFragment::class) {
			binding.messageText.text = getString(R.string.queued_download_message_fragment)
			loadDownloads()
		}
	}

	override fun onStop() {
		// clear disposes the current subscription but leaves the container usable, so the next
		// onStart can subscribe again.
		disposables.clear()
		super.onStop()
	}

	fun loadDownloads() {
		// Each emission carries every stored download. Filtering and wrapping in DownloadItem
		// happen before the switch to the main thread, where the views are updated.
		disposables.add(downloadsViewModel.engine.repository.observeAllInfoAndPieces()
			.subscribeOn(Schedulers.io())
			.map { all -> all.filter { filter.test(it) }.map { DownloadItem(it) } }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { items ->
				adapter.items = items
				binding.loadingLayout.visibility = View.GONE
				// An empty result shows the message layout in place of the list; the loading
				// layout hides after the first emission either way.
				binding.messageLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
				binding.downloadsList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
			})
	}
}
