// Stand-in for the image picker library's builder: no crop screen here, start() asks the system for
// an image of the allowed types and the result comes back to the activity under REQUEST_CODE.
package imagepicker;

import android.app.Activity;
import android.content.Intent;

import imagesource.ImageSource;

public class ImagePickerBuilder {
    public static final int REQUEST_CODE = 2404;

    public final Activity activity;
    public boolean crop;
    public ImageSource provider;
    public String[] mimeTypes;
    public int maxWidth;
    public int maxHeight;
    public float cropX;
    public float cropY;

    public ImagePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (mimeTypes != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
