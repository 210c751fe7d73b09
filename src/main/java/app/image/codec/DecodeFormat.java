package app.image.codec;

/**
 * Bitmap configurations that may be preferred
 * When decoding the resource into a Bitmap Image
 */
public enum DecodeFormat {

    /**
     * Prefer ARGB_8888 when decoding
     */
    PREFER_ARGB_8888,

    /**
     * Prefer RGB_565 when decoding
     */
    PREFER_RGB_565;

    /**DEFAULT SETTINGS*/
    public static final DecodeFormat DEFAULT = DecodeFormat.PREFER_ARGB_8888;

}
