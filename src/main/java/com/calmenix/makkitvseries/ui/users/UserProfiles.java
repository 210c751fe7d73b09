/*
 * Lists, picks and edits the account's viewing profiles. onCreate takes its UI state from the
 * adapter, attaches the row handlers and the button handlers, then loads the profiles through
 * ProfilesLoadObserver. Adding a profile and changing an avatar both open the image picker.
 * onActivityResult tells the two apart by selectedProfileId and uploads either a new profile or a
 * new avatar. ProfilesReloadObserver shows the answer the same way as the first load.
 */
package com.calmenix.makkitvseries.ui.users;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;

import app.handlers.ActivityClickListener;
import app.handlers.ClickActionListener;
import app.handlers.MenuClickListener;
import app.handlers.MultiActionListener;
import app.handlers.ObservableUiState;
import app.handlers.SwitchingListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.base.BaseActivity;

import databinding.ActivityUserProfilesBinding;

import imagepicker.ImagePickerBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import prefs.AuthSession;

/**
 * The account's viewing profiles: pick one to watch as, or manage them (add with a name and an
 * avatar, change an avatar, delete).
 */
public class UserProfiles extends AppCompatActivity implements Injectable {

    public ApiClient apiRepository;
    public AuthSession sessionStore;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Must already be set when onCreate runs, since its listener becomes profilesViewModel and the
     * method configures it right away.
     */
    public ProfilesAdapter profilesAdapter;
    public ObservableUiState profilesViewModel;
    public ActivityUserProfilesBinding binding;
    /** The profile whose avatar the picker replaces; null while the picker adds a profile. */
    public String selectedProfileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profiles);
        // The screen's UI state comes from the adapter, so the list and the title share one
        // source.
        profilesViewModel = profilesAdapter.listener;
        profilesAdapter.selectionListener = new SwitchingListener(this, 0);
        profilesAdapter.clickListener = new MultiActionListener(this, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(profilesAdapter);
        // Keeps titleText in step with the observable title on every change. A title set before
        // this callback is attached is not copied.
        profilesViewModel.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.titleText.setText(profilesViewModel.title.get());
            }
        });

        binding.manageButton.setOnClickListener(new MenuClickListener(this, 0));
        binding.doneButton.setOnClickListener(new ClickActionListener(this, 0));
        binding.addButton.setOnClickListener(v -> {
            // Cleared so that the picked image is uploaded as a new profile and not as a
            // replacement avatar.
            selectedProfileId = null;
            new ActivityClickListener(this, 0).onClick(v);
        });
        binding.mainAccountButton.setOnClickListener(v -> {
            // The flag is saved with apply(), which does not block. finish() then removes this
            // screen, so Back from the main screen does not return here.
            prefsEditor.putBoolean("main_account", true).apply();
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        });

        apiRepository.service.getUserProfiles().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfilesLoadObserver(new ProfileInfoObserver()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the image picker, one that carries a URI, is handled;
        // everything else is ignored.
        if (requestCode != ImagePickerBuilder.REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri image = data.getData();
        File file = new File(image.getPath());
        // The image is sent as the multipart part "avatar", using the file's own name.
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        io.reactivex.rxjava3.core.Observable<UserAuthInfo> request;
        // A non-null id means the picker was opened for an existing profile, so only its avatar is
        // changed. Otherwise the text in the name field becomes the new profile's name.
        if (selectedProfileId != null) {
            request = apiRepository.service.updateProfileAvatar(selectedProfileId, avatar);
        } else {
            String name = binding.nameLayout.getEditText().getText().toString();
            request = apiRepository.service.addProfile(RequestBody.create(name, MediaType.parse("text/plain")), avatar);
        }
        // Reset before the request runs, so the next pick defaults to adding a profile.
        selectedProfileId = null;
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfilesReloadObserver(this));
    }

    /** The screen that ProfilesLoadObserver fills. */
    public final class ProfileInfoObserver {
        /**
         * Gives ProfilesLoadObserver a reference to the activity it fills.
         */
        public final UserProfiles outer = UserProfiles.this;
    }

    /** Shows the profiles again after one was added, changed or deleted. */
    public static final class ProfilesReloadObserver implements Observer<UserAuthInfo> {

        private final UserProfiles profiles;
        private final ProfilesLoadObserver load;

        public ProfilesReloadObserver(UserProfiles profiles) {
            this.profiles = profiles;
            // The profile list is shown through the same observer used for the first load.
            this.load = new ProfilesLoadObserver(profiles.new ProfileInfoObserver());
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(UserAuthInfo user) {
            // The name field is emptied only after a save succeeds, so a failed add keeps the
            // typed name.
            profiles.binding.nameLayout.getEditText().setText("");
            load.onNext(user);
        }

        @Override
        public void onError(Throwable e) {
            // A failed save only shows a toast; the list shown stays as it was.
            Toast.makeText(profiles, R.string.profile_not_saved, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
