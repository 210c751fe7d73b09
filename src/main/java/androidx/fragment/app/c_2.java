/*
 * An RxJava Action whose run picks its work by the kind given at construction. With kind 1 the
 * action saves d through the view model's repository. c and d are cast only inside the matching
 * branch, so a wrong pair fails with ClassCastException only when the action runs. Any other kind
 * does nothing.
 */
package androidx.fragment.app;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Dispatches on kind b. Kind 1 expects a MovieDetailViewModel and the Media it keeps in the local
 * list.
 */
public final class c_2 implements Action {
    public final int b;
    public final Object c;
    public final Object d;

    public c_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 1:
                ((MovieDetailViewModel) c).repository.saveMedia((Media) d);
                return;
        }
    }
}
