/*
 * Click listener that asks the owning AdController2's media repository API to load data on the io
 * scheduler. The result is delivered on the main thread to the fragment's LoadDataObserver, which
 * gets the button, container and image button this listener was built with.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LoadDataClickListener implements View.OnClickListener {

    public final Button button;

    public final LinearLayout container;

    public final ImageButton imageButton;

    public final AdController2 fragment;

    public LoadDataClickListener(AdController2 fragment, Button button, LinearLayout container, ImageButton imageButton) {
        this.fragment = fragment;
        this.button = button;
        this.container = container;
        this.imageButton = imageButton;
    }

    @Override
    public final void onClick(View view) {
        AdController2 fragment = this.fragment;

        // LoadDataObserver is an inner class, so it is created through fragment.new and is bound
        // to this fragment instance.
        fragment.mediaRepository.api.loadData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment.new LoadDataObserver(
                        this.button, this.container, this.imageButton));
    }
}
