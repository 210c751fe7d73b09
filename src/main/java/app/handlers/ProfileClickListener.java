/*
 * Picks a branch by kind; only kind 1 has one, where target must be an EditProfileActivity, and
 * any other kind ignores the click.
 */
package app.handlers;

import android.view.View;

import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;

import imagepicker.ImagePickerBuilder;
import imagesource.ImageSource;

/**
 * Click listener shared by several screens; kind picks the branch and the type of target.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ProfileClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // A new avatar from the gallery; the activity uploads what the picker returns.
                ImagePickerBuilder picker = new ImagePickerBuilder((EditProfileActivity) target);
                // Cropping is on and only the gallery is used; PNG and JPEG types are offered, and
                // the result is limited to 1080 by 1920 pixels.
                picker.crop = true;
                picker.provider = ImageSource.GALLERY;
                picker.mimeTypes = new String[] {"image/png", "image/jpg", "image/jpeg"};
                picker.maxWidth = 1080;
                picker.maxHeight = 1920;
                // start launches the picker from the activity that was passed to the builder.
                picker.start();
                return;
            }
        }
    }
}
