/*
 * Tap handler for a cast row. It opens CastDetailsActivity with the Cast as the "cast" extra, but
 * only when the row's source flag is false, which CastAdapter sets for a null or "IMDB" cast
 * source; otherwise the tap does nothing.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;

public final class CastClickListener implements View.OnClickListener
{
    public final CastAdapter.CastViewHolder holder;
    public final boolean isTmdbSource;
    public final Cast cast;

    public CastClickListener(CastAdapter.CastViewHolder castViewHolder, boolean tmdbSource, Cast cast) {
        holder = castViewHolder;
        isTmdbSource = tmdbSource;
        this.cast = cast;
    }

    @Override
    public final void onClick(View view) {
        if (!isTmdbSource) {
            CastAdapter adapter = this.holder.outer();
            Intent intent = new Intent(adapter.context, CastDetailsActivity.class);
            intent.putExtra("cast", cast);
            // NEW_TASK is set because the activity is started through the adapter's Context, which
            // need not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }

}
