/*
 * Replaces Glide's request manager so that every request is built as a GlideRequest. Glide's load
 * and asX calls create their builders through as, so overriding that one method covers them.
 * Callers can then cast the builders they get back.
 */
package util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's generated-API request manager, written by hand: every request it starts is a
 * {@link GlideRequest}, so callers may cast the builders they get.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passes this manager and its context, so the request is tied to this manager's lifecycle.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
}
