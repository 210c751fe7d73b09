package app.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.wv_2;

public final class FadeItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    public static final class FadeChangeInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {}

    @NonNull
    @Override
    public final RecyclerView.ItemAnimator.ItemHolderInfo obtainHolderInfo() {
        // obtainHolderInfo returns a FadeChangeInfo. The fade branches in animateChange run
        // only when the infos they receive are FadeChangeInfo instances.
        return new FadeChangeInfo();
    }

    // Fades the old holder out and the new holder in when their infos are FadeChangeInfo.
    @Override
    public final boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder,
            @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        long FADE_DURATION = getChangeDuration();
        if (preInfo instanceof FadeChangeInfo) {
            oldHolder.itemView.animate().alpha(0f).setDuration(FADE_DURATION)
                    .withEndAction(new wv_2(5, this, oldHolder));
        }
        if (postInfo instanceof FadeChangeInfo) {
            // Alpha starts at 0 so the new view does not show at full opacity before its fade-in
            // begins.
            newHolder.itemView.setAlpha(0f);

            newHolder.itemView.animate().alpha(1f).setDuration(FADE_DURATION)
                    .withEndAction(new com.amazon.device.ads.d_2(5, this, newHolder));
        }

        // The base animator still runs its own change handling, and its result is returned
        // unchanged.
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

}
