/*
 * Adapts one stored target to ten callback interfaces; each method casts the target to what its
 * callback needs and either forwards to it or uses it as state. The handled work includes logging
 * errors, gathering raw text from a jsoup node traversal into a StringBuilder, running a dialog
 * item's work off the main thread and finishing on it, scheduling stored transport contexts, and
 * routing bottom navigation taps to fragments.
 */
package app.callbacks;

import android.app.Dialog;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.WebView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.search.DiscoverFragment;
import com.calmenix.makkitvseries.ui.streaming.StreamingFragment;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import com.applovin.impl.b10;
import com.applovin.impl.gy_2;
import com.appodeal.ads.services.firebase.FirebaseService$c;
import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.mobilefuse.sdk.AdController;
import com.mobilefuse.sdk.AdLifecycleEvent;
import com.mobilefuse.sdk.AdLifecycleEventListener;
import com.mobilefuse.sdk.ExtendedAdType;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;

import app.adapters.ItemDialogAdapter;
import app.browse.BrowseFragment;
import playback.PlaybackEventData;
import app.home.AdController2;
import app.livetv.LiveTvFragment;
import app.models.DialogItem;
import app.ui3.DownloadsFragment;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

public final class MultiListenerDelegate implements Consumer, NavigationBarView.OnItemSelectedListener, OnSuccessListener,
        com.criteo.publisher.s_2.a_2, FeatureManager.Callback, SynchronizationGuard.CriticalSection, AdLifecycleEventListener, WebViewCompat.WebMessageListener, ItemDialogAdapter.Callback, NodeVisitor {
    /**
     * Typed as Object, so a wrong target type shows up only as a ClassCastException when the
     * matching callback fires.
     */
    public final Object target;

    public MultiListenerDelegate(Object obj) {
        this.target = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.b((com.criteo.publisher.s_2) this.target);
    }

    @Override
    public void accept(Object obj) {
        // The message is appended to the format text, so a message of timeout logs as In
        // onError()timeout; the cause is then logged as a separate entry.
        Throwable throwable = (Throwable) obj;
        Object[] objArr = {throwable.getMessage()};
        Timber.Tree tree = Timber.Forest;
        tree.e("In onError()%s", objArr);
        tree.e(throwable.getCause());
    }

    /**
     * Called on entering each node of a traversal; text, data and CDATA nodes append their whole
     * raw content in traversal order, while elements and comments append nothing.
     */
    @Override
    public void head(Node node, int depth) {
        StringBuilder sb2 = (StringBuilder) this.target;
        if (node instanceof TextNode) {
            sb2.append(((TextNode) node).getWholeText());
        } else if (node instanceof DataNode) {
            sb2.append(((DataNode) node).getWholeData());
        } else if (node instanceof CDataNode) {
            sb2.append(((CDataNode) node).text());
        }
    }

    /**
     * Nothing is done on leaving a node, since head already collected its text.
     */
    @Override
    public void tail(Node node, int depth) {
    }

    /**
     * Starts the selected item's work as a Completable and returns at once; completion and errors
     * arrive later.
     */
    @Override
    public void loadAndShowDialog(DialogItem item, Dialog dialog) {
        PlaybackEventData.Config eventKey = AdController2.PLAYBACK_EVENT_KEY;
        AdController2 fragment = (AdController2) this.target;
        com.google.firebase.remoteconfig.internal.e_2 task = new com.google.firebase.remoteconfig.internal.e_2(fragment, item);
        // The callable runs on the io scheduler, keeping the work off the main thread.
        Completable subscribed = new CompletableFromCallable(task).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Completion and error callbacks are moved to the Android main thread.
        Completable completable = new CompletableObserveOn(subscribed, mainThread);
        b10 completeAction = new b10(fragment, dialog);
        gy_2 errorConsumer = new gy_2();
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, completeAction);
        completable.subscribe(observer);
        // Adding the observer to the fragment's composite disposable lets the fragment cancel the
        // pending work together with its other subscriptions.
        fragment.compositeDisposable.add(observer);
        // Called right after subscribing, before the io work has finished.
        fragment.onSelectionHandled();
    }

    @Override
    public Object execute() {
        // Runs inside the synchronization guard; each context returned by loadActiveContexts is
        // scheduled with attempt number 1, and null is returned because the section has no result.
        WorkInitializer initializer = (WorkInitializer) this.target;
        for (TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public void onAdLifecycleEvent(AdLifecycleEvent adLifecycleEvent, ExtendedAdType extendedAdType, Map map) throws Throwable {
        ((AdController) this.target).onAdLifecycleEvent(adLifecycleEvent, extendedAdType, map);
    }

    @Override
    public void onCompleted(boolean enabled) {
        FacebookException.a((String) this.target, enabled);
    }

    @Override
    public void onPostMessage(WebView webView, WebMessageCompat message, Uri uri, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        ((WebViewBridgeInterface) this.target).onHandleCallback(webView, message, uri, isMainFrame, replyProxy);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseService$c.a((Function1) this.target, obj);
    }

    /**
     * Maps the tapped item id to a fragment and loads it under a tag; any id not matched by a
     * branch loads AdController2.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int navigationFlag = BaseActivity.navigationFlag;
        BaseActivity activity = (BaseActivity) this.target;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_search) {
            activity.loadFragment(new DiscoverFragment(), "DiscoverFragment");
        } else if (itemId == R.id.navigation_browse) {
            activity.loadFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
        } else if (itemId == R.id.navigation_download) {
            activity.loadFragment(new DownloadsFragment(), DownloadsFragment.class.getSimpleName());
        } else if (itemId == R.id.navigation_live) {
            // The settings decide which live screen is shown
            if (activity.settingsManager.getSettings().getLiveTvMode() == 1) {
                // Only live TV mode 1 opens LiveTvFragment; 0, 2 or any other value opens
                // StreamingFragment.
                activity.loadFragment(new LiveTvFragment(), LiveTvFragment.class.getSimpleName());
            } else {
                activity.loadFragment(new StreamingFragment(), "StreamingFragment");
            }
        } else {
            activity.loadFragment(new AdController2(), AdController2.class.getSimpleName());
        }
        // Returning true marks the tapped item as selected in the navigation bar, for every id.
        return true;
    }
}
