// Stand-in for the image picker library's image sources, under their obfuscated name.
package fg;

public enum a_2 {
    GALLERY,
    CAMERA
}
