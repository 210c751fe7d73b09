package adplayer;

/**
 * Ce qu un Fsm State d'auto-play peut recevoir.
 */

public enum AdEvent2 {
    HAS_PREROLL_AD,

    NO_PREROLL_AD,

    PRE_ROLL_AD_RECEIVED,

    AD_RECEIVED,

    EMPTY_AD,

    SHOW_ADS,

    NEXT_AD,

    AD_CLICK,
    AD_FINISH,

    VPAID_MANIFEST,

    VPAID_FINISH,

    BACK_TO_PLAYER_FROM_VAST_AD,

    MAKE_AD_CALL,

    MOVIE_FINISH,

    ERROR,
    /**
     * INITIALIZE is the last constant; adding new constants after it keeps existing ordinals
     * unchanged.
     */
    INITIALIZE
}
