// Stand-in for the image picker library's builder under its obfuscated name: a source, the allowed
// types, crop factors, crop on or off and the largest size; a() makes the same request as
// ImagePickerBuilder.start().
package eg;

import android.app.Activity;

import imagepicker.ImagePickerBuilder;

public class b_2 {
    private final Activity activity;
    public fg.a_2 a;
    public String[] b;
    public float c;
    public float d;
    public boolean e;
    public int f;
    public int g;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passes only b on, while the library also applies source, crop and size.
     */
    public void a() {
        ImagePickerBuilder builder = new ImagePickerBuilder(activity);
        builder.mimeTypes = b;
        builder.start();
    }
}
