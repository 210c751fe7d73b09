package app.image.codec;

/**
 * The Display Settings Colors Space
 */
public enum ColorSpace {

    /**
     * S - RGB Color Space
     */
    SRGB,

    /**
     * Display P3 Color Space
     */
    DISPLAY_P3

}
