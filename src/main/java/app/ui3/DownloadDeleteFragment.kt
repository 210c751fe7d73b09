/*
 * Lists downloads through its superclass with a CompletedDownloadsFilter and lets the user delete
 * one after confirming in a dialog. The download picked for deletion lives in downloadForDeletion
 * and is saved and restored across recreation. The dialog is found again by its tag rather than
 * kept only as a field. Item clicks run a database lookup off the main thread and hand the result
 * to callbacks on the main thread. onStart shows the message view, loads the list and subscribes
 * to the activity-scoped dialog view model, which onActivityCreated must have set first.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.f1_2
import androidx.lifecycle.ViewModelProvider
import app.bundles.MediaHelpers
import app.dialogs.TextInputDialogFragment
import app.downloads.CompletedDownloadsFilter
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo
import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem
import com.applovin.impl.r00
import com.applovin.impl.x30
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

class DownloadDeleteFragment : DownloadListFragment(CompletedDownloadsFilter()), DownloadListAdapter.ClickListener, DownloadListAdapter.MenuListener {
	/**
	 * Obtained from the activity's ViewModelProvider, so every fragment of that activity shares
	 * this instance and its dialog events.
	 */
	private lateinit var viewModel: TextInputDialogFragment.SharedViewModel

	/**
	 * Holds the download picked for deletion until the dialog reports a result, and is null when
	 * nothing is pending.
	 */
	var downloadForDeletion: DownloadInfo? = null

	/**
	 * The delete confirmation dialog, if one has been shown.
	 */
	var deleteDialog: TextInputDialogFragment? = null

	@Deprecated("")
	@Suppress("DEPRECATION")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		if (savedInstanceState != null) {
			// Restoring this keeps a dialog that survived recreation tied to the download it was
			// opened for.
			downloadForDeletion = savedInstanceState.getParcelable(DOWNLOAD_FOR_DELETION_KEY)
		}
		// This is null when no dialog is showing; otherwise it points to the instance the fragment
		// manager recreated, not a new one.
		deleteDialog = childFragmentManager.findFragmentByTag(DELETE_DIALOG_TAG) as TextInputDialogFragment?
		viewModel = ViewModelProvider(requireActivity()).get(TextInputDialogFragment.SharedViewModel::class.java)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// A null value is stored as is, and on restore it gives back a null target.
		outState.putParcelable(DOWNLOAD_FOR_DELETION_KEY, downloadForDeletion)
		super.onSaveInstanceState(outState)
	}

	override fun onItemClicked(download: DownloadItem) {
		val engine = downloadsViewModel.engine
		val id = download.info.id
		// The lookup is subscribed on the io scheduler so the database read stays off the main
		// thread.
		val source = engine.repository.database.downloadDao().getInfoById(id).subscribeOn(Schedulers.io())
		// Results are delivered on the main thread so the callbacks can touch the UI.
		val observedSource = SingleObserveOn(source, AndroidSchedulers.mainThread())
		// If the filter rejects the info, the Maybe completes empty and only the empty completion
		// action runs.
		val filtered = MaybeFilterSingle(observedSource, MediaHelpers(10))
		val observer = MaybeCallbackObserver(f1_2(engine, 7), x30(3, engine, id), Functions.EMPTY_ACTION)
		filtered.subscribe(observer)
		// The observer is tracked by the engine's disposables, so its lifetime follows the engine,
		// not this fragment.
		engine.disposables.add(observer)
	}

	override fun onItemMenuClicked(itemId: Int, download: DownloadItem) {
		// Any other menu id is ignored and leaves the pending deletion unchanged.
		if (itemId == R.id.delete_menu) {
			// This is set before the checks below, so it changes even when no new dialog is shown.
			downloadForDeletion = download.info
			if (isAdded) {
				val fragmentManager = childFragmentManager
				// The tag check stops a second dialog from stacking on a repeated tap while one is
				// already shown.
				if (fragmentManager.findFragmentByTag(DELETE_DIALOG_TAG) == null) {
					deleteDialog = TextInputDialogFragment.newInstance(
						getString(R.string.deleting),
						getString(R.string.delete_selected_download),
						getString(R.string.ok),
						getString(R.string.cancel),
						R.layout.dialog_delete_downloads,
						false,
					)
					deleteDialog!!.show(fragmentManager, DELETE_DIALOG_TAG)
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()

		// The message is shown and the list hidden before loading starts.
		binding.messageLayout.visibility = View.VISIBLE
		binding.downloadsList.visibility = View.GONE
		binding.messageText.visibility = View.VISIBLE
		binding.loadingLayout.visibility = View.GONE
		binding.messageText.text = getString(R.string.completed_download_message_fragment)
		loadDownloads()

		val events = viewModel.events
		// With ON_ERROR_MISSING, an error on the events stream is not handled by this observer.
		val observer = LambdaObserver(r00(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		events.subscribe(observer)
		// Added to the fragment's own disposables, so the subscription is released with them.
		disposables.add(observer)
	}

	companion object {
		/**
		 * Tag for delete confirmation dialog retained fragment.
		 */
		private const val DELETE_DIALOG_TAG = "delete_download_dialog"

		/**
		 * Key to access download for deletion inside saved instance state.
		 */
		private const val DOWNLOAD_FOR_DELETION_KEY = "download_for_deletion"
	}
}
