/*
 * Opens the streaming details screen for each Media the observable emits, passing it under the
 * "movie" extra; completion, errors and the subscription handle are ignored.
 */
package app.ui.media;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class StreamingDetailsSubscriber implements Observer {
   public final MediaDetailFragment.MediaActionHandler holder;

   public StreamingDetailsSubscriber(MediaDetailFragment.MediaActionHandler handler) {
      this.holder = handler;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(@NotNull Throwable throwable) {
   }

   @Override
   public void onNext(@NotNull Object item) {
      Media media = (Media) item;
      // Each emitted item starts a new activity, so an observable that emits twice opens the
      // screen twice.
      Intent intent = new Intent(this.holder.fragment.context, StreamingetailsActivity.class);
      intent.putExtra("movie", media);
      this.holder.fragment.context.startActivity(intent);
   }

   @Override
   public void onSubscribe(@NotNull Disposable disposable) {
   }
}
