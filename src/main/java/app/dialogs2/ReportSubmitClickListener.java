/*
 * A click listener whose three Object fields are read differently per mode. Mode 0 treats owner as
 * an Observer, value as a Media and extra as a History, and starts the player with the first
 * video's link. Any other mode treats owner as an AnimeDetailsActivity, value as an EditText and
 * extra as a String passed before the message. It sends the typed text as a report through the
 * view model's API, feeds the result into reportLiveData and observes that data with a
 * ReportObserver2 given the dialog.
 */
package app.dialogs2;

import app.ui.holders.Observer;
import app.dialogs2.MediaHomePresenter.MediaHomeListener;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;

import java.util.Objects;

import app.callbacks.WebStorageClearListener;
import app.details.listeners.ReportObserver2;
import app.handlers.SwitchingListener;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.sources.MediaSourceItem;
import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class ReportSubmitClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final Object owner;
    public final Object value;
    public final int mode;
    public final Object extra;


    /**
     * No types are checked here. A mismatch with the mode fails at the casts in onClick.
     */
    public ReportSubmitClickListener(Object obj, Object obj2, Object obj3, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = obj;
        this.value = obj2;
        this.extra = obj3;
        this.dialog = dialog;
    }


    public void onClick( View view )
    {
        Dialog dialog = this.dialog;
        Object extra = this.extra;
        Object value = this.value;
        Object owner = this.owner;
        switch ( mode )
        {
            case 0:
                //for episodes
                Observer observer = ( Observer ) owner;
                Media media = ( Media ) value;
                // This always uses get(0), the first video, and passes the fixed 0 as well. The
                // dialog hides after startPlayer returns.
                MediaHomeListener.startPlayer( observer.listener, media, 0, ( History ) extra, (( MediaSourceItem ) media.getVideos().get( 0 )).getLink() );
                dialog.hide();
                break;
            default:
                //for animes: submit the report typed by the user
                AnimeDetailsActivity activity = ( AnimeDetailsActivity ) owner;
                EditText text = ( EditText ) value;
                text.getText();
                // Only a null Editable stops the report. Empty text is still sent.
                if ( text.getText() != null )
                {
                    AnimeViewModel viewModel = activity.animeViewModel;
                    // The token is read from the activity's vpnChecker session when the click
                    // happens.
                    String token = activity.vpnChecker.getSession().getToken();
                    String message = text.getText().toString();
                    // The report request is subscribed on Schedulers.io() and sends the typed text
                    // under the access token.
                    Observable stream = LogHelper.buildResult( viewModel.repository.api.sendReport( token, ( String ) extra, message ).subscribeOn( Schedulers.io() ) );
                    androidx.lifecycle.MutableLiveData<Report> reportData = viewModel.reportLiveData;
                    // Throws NullPointerException before any subscription if the view model holds
                    // no LiveData.
                    Objects.requireNonNull( reportData );
                    WebStorageClearListener consumer = new WebStorageClearListener( reportData );
                    SwitchingListener errorHandler = new SwitchingListener( viewModel, 1 );
                    // Success values go to the consumer wrapping reportLiveData, and errors to
                    // SwitchingListener with mode 1. The completion and subscription hooks are
                    // no-ops.
                    LambdaObserver singleObserver = new LambdaObserver<>( consumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer() );
                    stream.subscribe( singleObserver );
                    // Adds the subscription to the view model's CompositeDisposable, so disposing
                    // that container also disposes the request.
                    viewModel.compositeDisposable.add( singleObserver );
                    // The observer follows the activity's lifecycle and receives the dialog. It is
                    // registered after subscribe has been called.
                    activity.animeViewModel.reportLiveData.observe( activity, new ReportObserver2( activity, dialog ) );
                }
                break;
        }
    }

}
