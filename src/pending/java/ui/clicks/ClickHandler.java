/*
 * Click listener that picks one of four behaviours by actionType; target, model and extraView are
 * stored as Object and cast only inside the chosen case, so a mismatched combination fails with
 * ClassCastException on the click, not at construction.
 */
package ui.clicks;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import api.ApiClient;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.ironsource.ew_2;
import com.paypal.pyplcheckout.ui.feature.shipping.adapter.ShippingMethodsAdapter;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

import app.dialogs2.MediaHomePresenter;

import app.favourites.FavouriteHandler;


import app.ads.bridge.LogHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.SettingsRepository;

import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

public final class ClickHandler implements View.OnClickListener {

    public final Object model;
    public final Object target;
    public final Object extraView;
    public final int actionType;

    public ClickHandler(Object target, Object model,Object extra, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.extraView = extra;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType){
            case 00:
                // Forwards the click to ItemViewHolder.b with the listener, adapter, view holder
                // and clicked view.
                ShippingMethodsAdapter.ItemViewHolder.b((ShippingMethodsAdapter.ShippingMethodsAdapterClickListener) target, (ShippingMethodsAdapter)model,(ShippingMethodsAdapter.ItemViewHolder)extraView,view);
                break;
            case 01:
                // Forwards the click to DialogMaker.o with the dialog maker, text view, progress
                // bar and clicked view.
                DialogMaker.o((DialogMaker) target, (TextView) model, (ProgressBar) extraView,view);
                break;
            case 02: {
                MediaHomePresenter.MediaAdapter adapter = ((MediaHomePresenter.MediaAdapter.MediaViewHolder) target).this$1;
                Context context = adapter.this$0.context;
                Media media = (Media) model;
                // Only the first server entry is used; an empty server list throws
                // IndexOutOfBoundsException before anything launches.
                String url = ((MediaSourceItem) media.getServer().get(0)).getLink();
                SettingsRepository settingsRepository = adapter.this$0.settingsRepository;
                MediaLauncher.vlc(
                        context,
                        url,
                        media,
                        (MediaSourceItem) media.getServer().get(0)
                );
                ((Dialog)extraView).hide();
                break;
            }
            // Any actionType other than 0, 1 or 2, including negatives, reaches this branch.
            default: {
                FavouriteHandler favouriteHandler = (FavouriteHandler) target;
                ApiClient apiClient = favouriteHandler.owner.apiClient;
                String id = ((Media) model).getId();
                // subscribeOn(Schedulers.io()) runs the delete request off the main thread; its
                // outcome goes to ResultObserver, while the dialog below is dismissed without
                // waiting for it.
                LogHelper.buildResult(apiClient.service.deleteMedia(id).subscribeOn(Schedulers.io()))
                        .subscribe(new FavouriteHandler.ResultObserver(favouriteHandler));
                ((Dialog) extraView).dismiss();
                Handler handler = new Handler(Looper.getMainLooper());
                // The ew_2 task runs on the main thread 300 ms after the click.
                handler.postDelayed(new ew_2(favouriteHandler, 4), 300);
                break;
            }

        }
    }

}
