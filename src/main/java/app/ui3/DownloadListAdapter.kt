/*
 * Shows download rows in a RecyclerView and reports user actions through three callbacks given at
 * construction. Assigning items replaces the whole list and redraws every row. Each bind writes
 * the file name, a status line chosen from the status code, a progress bar and a pause/play
 * button, and rewires the row tap, the pause button and a one-entry delete popup to the current
 * item. A null menu listener hides the menu button; a null click listener makes taps do nothing.
 */
package app.ui3

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode
import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem
import download.HttpUtils

/**
 * Rows of downloads: name, state and progress; a tap goes to the ClickListener, the row's menu to
 * the MenuListener, the pause button pauses or resumes.
 */
class DownloadListAdapter(
	private val clickListener: ClickListener?,
	private val menuListener: MenuListener?,
	private val pauseListener: (DownloadItem) -> Unit,
) : RecyclerView.Adapter<DownloadListAdapter.ViewHolder>() {

	interface ClickListener {
		fun onItemClicked(download: DownloadItem)
	}

	interface MenuListener {
		fun onItemMenuClicked(itemId: Int, download: DownloadItem)
	}

	/**
	 * Every assignment redraws all rows; no per-item change notifications are sent.
	 */
	var items: List<DownloadItem> = emptyList()
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
		ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_download_list, parent, false))

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = items[position]
		val info = item.info
		val context = holder.itemView.context
		holder.name.text = info.fileName
		// An unknown total of 0 or less shows "?" in place of a size.
		val size = if (info.totalBytes > 0) Formatter.formatFileSize(context, info.totalBytes) else "?"
		// The first matching branch wins: success, then any error code with its message or a
		// generic text, then running, paused, and everything else as waiting. A running item with
		// an unknown total reads as downloading, the downloaded size, then "/ ?".
		holder.status.text = when {
			info.statusCode == StatusCode.STATUS_SUCCESS -> context.getString(R.string.download_finished) + " · " + size
			HttpUtils.isError(info.statusCode) -> info.statusMsg ?: context.getString(R.string.download_failed)
			info.statusCode == StatusCode.STATUS_RUNNING ->
				context.getString(R.string.downloading) + " · " + Formatter.formatFileSize(context, item.downloadedBytes) + " / " + size
			info.statusCode == StatusCode.STATUS_PAUSED -> context.getString(R.string.download_paused)
			else -> context.getString(R.string.download_waiting)
		}
		// Only a running download with no known total spins; every other state shows a fixed bar.
		holder.progress.isIndeterminate = info.statusCode == StatusCode.STATUS_RUNNING && info.totalBytes <= 0
		// Percent is computed in Long before the Int conversion. For example, 5242880 of 20971520
		// bytes gives 524288000 / 20971520 = 25; an unknown total shows 0.
		holder.progress.progress = if (info.totalBytes > 0) (item.downloadedBytes * 100 / info.totalBytes).toInt() else 0
		val completed = HttpUtils.isCompleted(info.statusCode)
		holder.progress.visibility = if (completed) View.GONE else View.VISIBLE
		holder.pause.visibility = if (completed) View.GONE else View.VISIBLE
		holder.pause.setImageResource(if (info.statusCode == StatusCode.STATUS_RUNNING)
			android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
		// All listeners are set again on each bind, so a recycled row acts on its new item.
		holder.pause.setOnClickListener { pauseListener(item) }
		holder.itemView.setOnClickListener { clickListener?.onItemClicked(item) }
		holder.menu.visibility = if (menuListener == null) View.GONE else View.VISIBLE
		holder.menuListener = menuListener
		// The popup is built on each tap and offers only delete; the chosen menu item id goes to
		// the MenuListener together with this row's item.
		holder.menu.setOnClickListener { view ->
			val popup = PopupMenu(context, view)
			popup.menu.add(0, R.id.delete_menu, 0, R.string.delete)
			popup.setOnMenuItemClickListener { menuItem ->
				menuListener?.onItemMenuClicked(menuItem.itemId, item)
				true
			}
			popup.show()
		}
	}

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val name: TextView = view.findViewById<TextView>(R.id.download_name)
		val status: TextView = view.findViewById<TextView>(R.id.download_status)
		val progress: ProgressBar = view.findViewById(R.id.download_progress)
		val pause: ImageButton = view.findViewById(R.id.download_pause)
		val menu: View = view.findViewById(R.id.download_menu)
		// The row's menu listener, for the row popup's item listener (ui.streaming.MenuItemClickListener).
		var menuListener: MenuListener? = null
	}
}
