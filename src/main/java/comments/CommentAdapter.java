/*
 * Feeds comment rows to a RecyclerView. The list, context, session and repository arrive together
 * through setComments (or setItems). onBindViewHolder fills each item_comment row from the list
 * and compares the session's user id with the comment's owner to decide whether the menu shows.
 * The screen sets the CommentCallback and avatar ClickListener directly on the public fields. Each
 * holder exposes its adapter, so per-row listeners can reach these fields.
 */
package comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;

import java.util.ArrayList;
import java.util.List;

import app.comments.Comment;
import app.databinding.ItemCommentBinding;
import app.listeners.MenuClickListener;
import prefs.AuthSession;
import repositories.CommentRepository;

/**
 * The comments of a title, each with its author; the menu of a comment shows only to its author.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Starts empty, so getItemCount gives zero before any setComments. setComments never stores
     * null here.
     */
    public List<Comment> comments = new ArrayList<>();
    public Context context;
    public AuthSession sessions;
    public CommentRepository repository;
    public CommentCallback commentCallback;
    public ClickListener imageClickListener;

    public void setComments(List<Comment> comments, Context context, AuthSession sessions, CommentRepository repository) {
        // A null list becomes an empty one, so counting and binding never see null. The given list
        // is kept as passed, and no notify call follows, so the caller must refresh the
        // RecyclerView itself.
        this.comments = comments != null ? comments : new ArrayList<>();
        this.context = context;
        this.sessions = sessions;
        this.repository = repository;
    }

    // The name the episode-comment observers call it by.
    public void setItems(List<Comment> comments, Context context, AuthSession sessions, CommentRepository repository) {
        setComments(comments, context, sessions, repository);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.binding.userName.setText(comment.getUserName());
        holder.binding.commentText.setText(comment.getMessage());
        // With no session the id is null and no row shows a menu. Otherwise the session's id is
        // compared with each comment's user id.
        Integer me = sessions != null ? sessions.getSession().getId() : null;
        // 0 is View.VISIBLE and 8 is View.GONE, so another user's comment keeps no space for the
        // menu.
        holder.binding.menuButton.setVisibility(me != null && me.equals(comment.getUserId()) ? 0 : 8);
        // Set on every bind, even when hidden, so a recycled row's menu always carries the comment
        // now shown in it.
        holder.binding.menuButton.setOnClickListener(new MenuClickListener(2, holder, comment));
        // The avatar handler is attached only when one is set. It gets no row or comment, so every
        // avatar tap looks the same to it.
        if (imageClickListener != null) {
            holder.binding.userAvatar.setOnClickListener(v -> imageClickListener.onClick());
        }
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final ItemCommentBinding binding;
        /**
         * Lets code that holds only a holder reach the adapter's session, repository and
         * callbacks.
         */
        public final CommentAdapter adapter = CommentAdapter.this;

        public CommentViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Hears that the list changed on the server, so the screen can reload it. */
    public interface CommentCallback {
        void onCommentsChanged();

        // The name the episode comments' delete callback (app.bookmarks.BookmarkMenuHandler) runs under.
        default void execute() {
        }
    }

    /**
     * Called with no argument, so the receiver cannot tell which comment's avatar was tapped.
     */
    public interface ClickListener {
        void onClick();
    }
}
