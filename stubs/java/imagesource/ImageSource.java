// Stand-in for the image picker library's image sources.
package imagesource;

public enum ImageSource {
    GALLERY,
    CAMERA
}
