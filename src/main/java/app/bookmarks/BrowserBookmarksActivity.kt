/*
 * Shows stored browser bookmarks in a list with multi-select, and drives a contextual action bar
 * from the selection to edit, delete, share or select all. onCreate wires the view model, binding,
 * adapter and selection tracker. The tracker's observer opens, retitles and closes the action bar,
 * and actionModeCallback handles that bar's menu. onStart subscribes to the bookmark stream from
 * the database and hands each item to a handler built with the adapter. onStop clears every
 * subscription held in disposables, including ones started from the action bar or deleteBookmarks.
 * Scroll position and selection are saved in onSaveInstanceState and come back through onCreate,
 * onRestoreInstanceState and onResume.
 */
package app.bookmarks

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.f0_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BookmarkDeleteTask
import app.callbacks.DialogActionHandler
import app.callbacks.ErrorLogger
import app.databinding.ActivityBrowserBookmarksBinding
import app.misc.ViewModelHelpers
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem
import com.applovin.impl.g20
import com.applovin.impl.lx_2
import com.google.android.exoplayer2.analytics.u_2
import contracts.ResultContract
import repository.ListFlattener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlattenIterable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import selection.AnySelectionPredicate
import selection.SelectionSnapshot
import selection.SelectionTracker
import selection.SelectionTrackerImpl
import selection.StorageStrategy
import text.TextPatterns
import androidx.core.util.Preconditions as Checks

class BrowserBookmarksActivity : AppCompatActivity(), BookmarkAdapter.BookmarkListener {

    lateinit var binding: ActivityBrowserBookmarksBinding
    lateinit var viewModel: ApplicationViewModel
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: BookmarkAdapter
    /**
     * Scroll state of the layout manager, filled by onSaveInstanceState or onRestoreInstanceState
     * and applied in onResume; null means there is nothing to restore.
     */
    @JvmField
    var listState: Parcelable? = null
    /**
     * The open contextual action bar, or null when none is shown; onSelectionChanged checks for
     * null to decide whether to start a new one.
     */
    @JvmField
    var actionMode: ActionMode? = null
    lateinit var selectionTracker: SelectionTrackerImpl<BrowserBookmarkItem>
    /**
     * Holds every live Rx subscription; onStop clears it, so results that arrive after the
     * activity stops are not delivered.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Handles the contextual bar opened by the selection observer; every action reads the
     * selection through a fresh SelectionSnapshot copy rather than the live selection.
     */
    @JvmField
    val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.browser_bookmarks_action_mode, menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val id = item.getItemId()
            val activity = this@BrowserBookmarksActivity
            if (id == R.id.edit_bookmark_menu) {
                // Only the first key of the copied selection is edited, cast to BrowserBookmark
                // for the intent; with an empty selection nothing is launched, and the bar still
                // closes below.
                val selected = SelectionSnapshot<BrowserBookmarkItem>()
                activity.selectionTracker.copySelection(selected)
                val iterator = selected.keys.iterator()
                if (iterator.hasNext()) {
                    val bookmark = iterator.next() as BrowserBookmark
                    val intent = Intent(activity, EditBookmarkActivity::class.java)
                    intent.putExtra("bookmark", bookmark)
                    activity.resultLauncher.launch(intent, null)
                }
                mode.finish()
            } else {
                // Errors from the delete and share chains go to RxJava's default missing-error
                // handler, which reports them to RxJavaPlugins.
                val errorHandler = Functions.ON_ERROR_MISSING
                if (id == R.id.delete_bookmark_menu) {
                    val selected = SelectionSnapshot<BrowserBookmarkItem>()
                    activity.selectionTracker.copySelection(selected)
                    // The selected items are mapped one by one and gathered into a single list,
                    // which the handler receives once; no scheduler is set, so this runs on the
                    // calling thread.
                    val source = ObservableFromIterable(selected)
                    val mapper = lx_2(3)
                    val bookmarksList = ObservableMap(source, mapper).toList()
                    val onDeleted = DialogActionHandler(activity, 6)
                    val observer = ConsumerSingleObserver(onDeleted, errorHandler)
                    bookmarksList.subscribe(observer)
                    // Added to disposables so onStop disposes it if it is still pending.
                    activity.disposables.add(observer)
                    mode.finish()
                } else if (id == R.id.share_bookmark_menu) {
                    val selected = SelectionSnapshot<BrowserBookmarkItem>()
                    activity.selectionTracker.copySelection(selected)
                    val source = ObservableFromIterable(selected)
                    val mapper = u_2()
                    val bookmarksList = ObservableMap(source, mapper).toList()
                    val onShared = com.applovin.impl.sdk.ad.n_2(activity)
                    val observer = ConsumerSingleObserver(onShared, errorHandler)
                    bookmarksList.subscribe(observer)
                    activity.disposables.add(observer)
                    mode.finish()
                } else if (id == R.id.select_all_menu && activity.adapter.itemCount > 0) {
                    val tracker = activity.selectionTracker
                    val selection = tracker.selection
                    val keyProvider = tracker.keyProvider
                    // Position 0 becomes the range anchor only if it is already selected or
                    // selecting it succeeds; the range then extends to the last position, e.g.
                    // with 5 items it covers positions 0 through 4.
                    if (selection.contains(keyProvider.getKey(0)) || tracker.select(keyProvider.getKey(0))) {
                        tracker.startRange(0)
                    }
                    activity.selectionTracker.extendRange(activity.adapter.itemCount - 1, 0)
                }
            }
            return true
        }

        // Edit works on one bookmark, so its item is shown only while at most one item is
        // selected.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.findItem(R.id.edit_bookmark_menu).setVisible(selectionTracker.selection.size() <= 1)
            return true
        }

        // Clears the selection whenever the bar closes, whether through an action's finish() or
        // through the user dismissing it, so no items stay selected without a bar.
        override fun onDestroyActionMode(mode: ActionMode) {
            selectionTracker.clearSelection()
        }
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; the edit action launches EditBookmarkActivity through it
     * and BookmarkResultCallback receives the result.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContract(0), BookmarkResultCallback(this))

    /**
     * Deletes on the io scheduler and delivers success or failure on the main thread, each
     * callback built with the same bookmarks list; the observer joins disposables so onStop drops
     * a pending result.
     */
    override fun deleteBookmarks(bookmarks: List<BrowserBookmark>) {
        val deletion = viewModel.repository.database.bookmarkDao().delete(bookmarks).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val observed = SingleObserveOn(deletion, mainThread)
        val onDeleted = BookmarkDeleteTask(this, bookmarks)
        val onError = g20(this, bookmarks)
        val observer = ConsumerSingleObserver(onDeleted, onError)
        observed.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Back closes the activity directly.
     */
    override fun onBackPressed() {
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        applicationContext
        val pattern = TextPatterns.pattern
        // The theme is set before super.onCreate so it applies to every view inflated from here
        // on.
        setTheme(R.style.AppTheme_Translucent_Dark)
        super.onCreate(savedInstanceState)
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelHelpers.createViewModel(
                store, factory, extras,
                ApplicationViewModel::class.java, "modelClass"
            )
        val modelClass = f0_2.e("modelClass", ApplicationViewModel::class.java, "modelClass", "<this>")
        val className = modelClass.f()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Fetches the ApplicationViewModel from this activity's store under a key made of the
        // default-key prefix and the class name; a class with no name has already thrown above,
        // before any lookup.
        this.viewModel = provider.a("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass) as ApplicationViewModel
        this.binding = androidx.databinding.DataBindingUtil.setContentView<ActivityBrowserBookmarksBinding>(
                this,
                R.layout.activity_browser_bookmarks
            ) as ActivityBrowserBookmarksBinding
        this.setSupportActionBar(this.binding.toolbar)
        val actionBar = this.supportActionBar
        // The up arrow is shown only when the toolbar yields an action bar; onOptionsItemSelected
        // treats it as finish.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        this.adapter = BookmarkAdapter(this)
        val manager = LinearLayoutManager(this)
        this.layoutManager = manager
        this.binding.bookmarksList.setLayoutManager(manager)
        val currentBinding = this.binding
        currentBinding.bookmarksList.setEmptyView(currentBinding.emptyView)
        this.binding.bookmarksList.setAdapter(this.adapter)
        val recyclerView = this.binding.bookmarksList
        // Item keys come from the adapter, while touch positions on the list are resolved by the
        // gesture listener.
        val keyProvider = BookmarkAdapter.BookmarkKeyProvider(this.adapter)
        val detailsLookup = BookmarkAdapter.BookmarkGestureListener(recyclerView)
        // The selection is saved in a Bundle as Parcelable keys.
        val storageStrategy = StorageStrategy.ParcelableStrategy<BrowserBookmarkItem>(
            BrowserBookmarkItem::class.java
        )
        // Throws IllegalArgumentException if BrowserBookmarkItem is not Parcelable, which the
        // storage strategy above depends on.
        Checks.checkArgument(
            Parcelable::class.java.isAssignableFrom(
                BrowserBookmarkItem::class.java
            )
        )
        val selectionTrackerBuilder = SelectionTracker.Builder<BrowserBookmarkItem>(
            recyclerView,
            keyProvider,
            detailsLookup,
            storageStrategy
        )
        // Any item may be selected.
        selectionTrackerBuilder.selectionPredicate = AnySelectionPredicate()
        this.selectionTracker = selectionTrackerBuilder.build()
        // The observer is added before state is restored below, so a restored selection reaches
        // onSelectionRestored and reopens the action bar.
        this.selectionTracker.addObserver(object : SelectionTracker.Observer<BrowserBookmarkItem>() {
            override fun onSelectionChanged() {
                // Three cases: the first selection opens the bar and shows the count; an empty
                // selection closes the bar and resets actionMode to null so the next selection
                // opens a fresh one; otherwise the count is refreshed.
                if (selectionTracker.hasSelection() && actionMode == null) {
                    actionMode = startSupportActionMode(actionModeCallback)
                    val size: Int = selectionTracker.selection.size()
                    actionMode!!.setTitle(size.toString())
                } else if (!selectionTracker.hasSelection()) {
                    val mode = actionMode
                    mode?.finish()
                    actionMode = null
                } else {
                    val size: Int = selectionTracker.selection.size()
                    actionMode!!.setTitle(size.toString())
                    val selected: Int = selectionTracker.selection.size()
                    // Only sizes 1 and 2 can flip the edit item's visibility set in
                    // onPrepareActionMode, e.g. going from 1 to 2 hides it and going from 2 to 1
                    // shows it, so only then is the menu prepared again.
                    if (selected == 1 || selected == 2) {
                        actionMode!!.invalidate()
                    }
                }
            }

            // Reopens the bar after the selection is restored from saved state, with the restored
            // count as its title.
            override fun onSelectionRestored() {
                actionMode = startSupportActionMode(actionModeCallback)
                val size: Int = selectionTracker.selection.size()
                actionMode!!.setTitle(size.toString())
            }
        })
        if (savedInstanceState != null) {
            selectionTracker.onRestoreInstanceState(savedInstanceState)
        }
        // The adapter gets the tracker only after it is built and any saved selection is restored.
        adapter.selection = selectionTracker
    }

    /**
     * Returns true for every item, so the menu event counts as handled even when it is not home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Runs after onStart and before onResume, so the saved scroll state is ready when onResume
     * applies it.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            this.listState = savedInstanceState.getParcelable("bookmarks_list_state")
        }
    }

    /**
     * Reapplies the last known scroll state on each resume, if one was saved or restored.
     */
    public override fun onResume() {
        super.onResume()
        val state = this.listState
        if (state != null) {
            this.layoutManager.onRestoreInstanceState(state)
        }
    }

    /**
     * The state is kept both in the field and in the bundle, so a resume without a full recreate
     * also restores it.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        this.listState = this.layoutManager.onSaveInstanceState()
        outState.putParcelable("bookmarks_list_state", this.listState)
        this.selectionTracker.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Each start opens one subscription to the bookmark stream, read on the io scheduler; the
     * emitted lists are flattened into single items and delivered on the main thread.
     */
    public override fun onStart() {
        super.onStart()
        val bookmarks = viewModel.repository.database.bookmarkDao().observeBookmarks().subscribeOn(Schedulers.io())
        val flattener = ListFlattener()
        ObjectHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
        val observed = FlowableFlattenIterable(bookmarks, flattener, Flowable.bufferSize()).observeOn(AndroidSchedulers.mainThread())
        // RequestMax asks for an unbounded count, so every flattened item is delivered.
        val subscription = observed.subscribeWith(LambdaSubscriber(ErrorLogger(this.adapter, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE))
        this.disposables.add(subscription)
    }

    /**
     * clear() rather than dispose() leaves the container usable, so the next onStart can add a new
     * subscription.
     */
    public override fun onStop() {
        super.onStop()
        this.disposables.clear()
    }
}
