/*
 * Wraps a drawer profile panel view that the caller has already inflated, resolving its guest,
 * signed-in user, payment and error views by id in the constructor. Unlike the data-binding
 * classes beside it, it has no inflate method and no base class. It holds nothing beyond these
 * references and the panel root, which is kept for callers that need the whole view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.R;

/**
 * The profile panel at the top of the home drawer (layout/home_profile_panel.xml).
 */
public final class HomeProfileBinding {

    @NonNull
    public final View root;

    @NonNull
    public final LinearLayout guestLayout;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final LinearLayout userInfoGroup;

    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView verifiedIcon;

    @NonNull
    public final TextView userNameView;

    @NonNull
    public final TextView userEmailView;

    @NonNull
    public final Button editButton;

    @NonNull
    public final Button logoutButton;

    public final Button deleteAccountButton;

    @NonNull
    public final LinearLayout paymentLayout;

    @NonNull
    public final Button subscribeButton;

    @NonNull
    public final TextView errorView;

    /**
     * root must be non-null, since every lookup runs findViewById on it.
     */
    public HomeProfileBinding(@NonNull View root) {
        this.root = root;
        guestLayout = root.findViewById(R.id.guestLayout);
        loginButton = root.findViewById(R.id.loginButton);
        userInfoGroup = root.findViewById(R.id.userInfoGroup);
        avatarLayout = root.findViewById(R.id.avatarLayout);
        avatarImage = root.findViewById(R.id.avatarImage);
        verifiedIcon = root.findViewById(R.id.verifiedIcon);
        userNameView = root.findViewById(R.id.userNameView);
        userEmailView = root.findViewById(R.id.userEmailView);
        editButton = root.findViewById(R.id.editButton);
        logoutButton = root.findViewById(R.id.logoutButton);
        deleteAccountButton = root.findViewById(R.id.deleteAccountButton);
        paymentLayout = root.findViewById(R.id.paymentLayout);
        subscribeButton = root.findViewById(R.id.subscribeButton);
        errorView = root.findViewById(R.id.errorView);
    }
}
