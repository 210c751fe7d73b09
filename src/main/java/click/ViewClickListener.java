package click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;
import com.calmenix.makkitvseries.ui.register.RegisterActivity;
import com.calmenix.makkitvseries.ui.register.RegistrationSucess;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * One click listener for several screens; kind picks the branch and the type of target.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RegisterActivity activity = (RegisterActivity) target;
                // A failed validation returns before the button is hidden, so nothing is sent and
                // the form stays usable.
                if (!activity.validation.validate()) {
                    return;
                }
                String name = activity.binding.nameLayout.getEditText().getText().toString();
                String email = activity.binding.emailLayout.getEditText().getText().toString();
                String password = activity.binding.passwordLayout.getEditText().getText().toString();
                // Hiding the button while the request runs keeps a second tap from sending the
                // registration twice.
                activity.binding.registerButton.setVisibility(View.GONE);
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                activity.repository.service.register(name, email, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UserAuthInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(UserAuthInfo user) {
                                // The new account is signed in at once.
                                activity.viewModel.saveUser(user);
                                activity.startActivity(new Intent(activity, RegistrationSucess.class));
                                // Finishing takes the form off the back stack, so Back does not
                                // return to it after the success screen.
                                activity.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The button returns first, so the user can retry whatever the
                                // error was.
                                activity.binding.registerButton.setVisibility(View.VISIBLE);
                                activity.binding.progressBar.setVisibility(View.GONE);
                                String message = activity.getString(R.string.register_failed);
                                // Only HTTP errors carry a server body. A network failure or any
                                // other exception keeps register_failed.
                                if (e instanceof HttpException) {
                                    try {
                                        // A body such as {"message":"Email taken"} shows "Email
                                        // taken". A missing body, a missing key or text that is
                                        // not JSON throws, and the catch keeps the default.
                                        message = new JSONObject(((HttpException) e).response().errorBody().string()).getString("message");
                                    } catch (Exception ignored) {
                                        // the body is not the server's JSON answer: the general message stays
                                    }
                                }
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                return;
            }
            // Kind 3 only finishes the edit-profile screen, returning to whatever opened it.
            case 3:
                ((EditProfileActivity) target).finish();
                return;
        }
    }
}
