/*
 * Click listener shared by three lists; its action code decides how holder, data and extra are
 * cast. Code 0 is for bookmark rows: data is the bookmarks activity and extra is the bookmark,
 * which is returned to the caller as an "action_open_bookmark" result. Code 1 is for media rows:
 * data is a category string and extra is the media item, which is opened in a matching details
 * activity. Any other code is for plan rows: data is a Context and extra is the plan, and the
 * default payment setting chooses the payment screen.
 */
package app.bookmarks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.plans.PlanAdapter;
import app.ui.listeners.SimpleDismissListener;
import app.ui.media.MediaAdapter;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.plans.Plan;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.payment.Payment;
import com.calmenix.makkitvseries.ui.payment.PaymentPaypal;
import com.calmenix.makkitvseries.ui.payment.PaymentStripe;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.applovin.impl.z20;
import com.criteo.publisher.advancednative.q_2;

public final class ItemClickListener implements View.OnClickListener {

  /**
   * Picks the branch in onClick and so decides how the other three fields are cast. If the code
   * and the objects do not match, a ClassCastException is thrown on click.
   */
  public final int action;
  public final RecyclerView.ViewHolder holder;
  public final Object data;
  public final Parcelable extra;

  public ItemClickListener(RecyclerView.ViewHolder holder, Object data, Parcelable extra, int action) {
    this.action = action;
    this.holder = holder;
    this.data = data;
    this.extra = extra;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        final BookmarkAdapter.BookmarkViewHolder viewHolder = (BookmarkAdapter.BookmarkViewHolder) holder;
        // Tapping a row that is currently selected does nothing here.
        if (!viewHolder.selected) {
          final BookmarkAdapter.BookmarkListener listener = (BookmarkAdapter.BookmarkListener) data;
          if (listener != null) {
            // The listener is cast to the bookmarks activity and then finished, so it must be that
            // activity.
            Activity bookmarksActivity = (BrowserBookmarksActivity) listener;
            Intent intent = new Intent("action_open_bookmark");
            intent.putExtra("bookmark", (BrowserBookmarkItem) extra);
            // -1 is RESULT_OK. The caller receives the bookmark under the "bookmark" extra, and
            // this screen closes.
            bookmarksActivity.setResult(-1, intent);
            bookmarksActivity.finish();
          }
        }
        break;
      case 1:
        final MediaAdapter.MediaViewHolder viewHolder2 = (MediaAdapter.MediaViewHolder) holder;
        final String category = (String) data;
        final Media media = (Media) extra;

        final MediaAdapter adapter = viewHolder2.adapter;
        // Categories other than "movie", "serie" and "anime" fall through without opening
        // anything. A null category throws in the string switch.
        switch (category) {
          case "movie":
            final Intent moDetailsIntent = new Intent(adapter.context, MovieDetailsActivity.class);
            moDetailsIntent.putExtra("movie", media);
            adapter.context.startActivity(moDetailsIntent);
            break;
          case "serie":
            final Intent valleVoIntent = new Intent(adapter.context, ValleVoActivity.class);
            // All three categories pass the media item under the "movie" extra key, whichever
            // screen they open.
            valleVoIntent.putExtra("movie", media);
            adapter.context.startActivity(valleVoIntent);
            break;
          case "anime":
            final Intent animeDetailsIntent = new Intent(adapter.context, AnimeDetailsActivity.class);
            animeDetailsIntent.putExtra("movie", media);
            adapter.context.startActivity(animeDetailsIntent);
            break;
        }
        break;
      default:
        final PlanAdapter.PlanViewHolder viewHolder3 = (PlanAdapter.PlanViewHolder) this.holder;
        final PlanAdapter adapter1 = viewHolder3.adapter;
        // The setting is read on each click, so a changed setting applies on the next tap.
        final String payment = adapter1.listener.getSettings().getDefaultPayment();
        final Context context = (Context) data;
        final Plan plan = (Plan) extra;
        // The literals are on the left of equals, so a null or unknown setting matches no branch
        // and the click does nothing.
        if ("All".equals(payment)) {
          final Intent paymentIntent = new Intent(context, Payment.class);
          paymentIntent.putExtra("payment", plan);
          context.startActivity(paymentIntent);
        } else if ("Paypal".equals(payment)) {
          // Without a client id, a warning dialog is shown instead of the payment screen.
          if (null != adapter1.listener.getSettings().getPaypalClientId()) {
            final Intent paypalIntent = new Intent(context, PaymentPaypal.class);
            paypalIntent.putExtra("payment", plan);
            context.startActivity(paypalIntent);
          } else {
            final Dialog dialog = z20.b(context, 1, R.layout.dialog_paypal_warning, true);
            WindowManager.LayoutParams params = q_2.e(dialog.getWindow(), 0);

            com.facebook.appevents.h_2.h(dialog, params);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new SimpleDismissListener(dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 1));
            dialog.show();
            // The params are written back to the window after show(), so the wrap-content width
            // and height apply to the shown dialog.
            dialog.getWindow().setAttributes(params);
          }
        } else if ("Stripe".equals(payment)) {
          final Intent stripeIntent = new Intent(context, PaymentStripe.class);
          stripeIntent.putExtra("payment", plan);
          context.startActivity(stripeIntent);
        }
        break;
    }
  }
}
