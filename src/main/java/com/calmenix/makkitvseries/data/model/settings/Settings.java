/*
 * Holds the app-wide configuration that Gson builds from one JSON object, one field per key, and
 * hands it out through getters. Strings, ints and the one Integer keep exactly what the JSON held,
 * and fields whose key is absent keep their Java defaults. Apart from the public id, every field
 * is private, and a few have setters (userAgent, adNetwork, header and the four Unity values), so
 * those can differ from the server's copy after parsing. The class applies no defaults, no
 * validation and no rule between fields.
 */
package com.calmenix.makkitvseries.data.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app settings that the server returns from its config call and that SettingsRepository keeps.
 * Flags are 1 for on and 0 for off.
 */
public class Settings {

    @Expose
    @SerializedName("api_key")
    private String apiKey;
    /**
     * Gson ignores any key the JSON sends that has no matching field here. A field whose key is
     * missing keeps the value it had after the implicit no-argument constructor ran: null for
     * strings, 0 for ints.
     */
    @Expose
    @SerializedName("app_name")
    private String appName;
    @Expose
    @SerializedName("app_version")
    private String appVersion;
    /**
     * Like appVersion this is text, and comparing the two with String.compareTo puts "1.10" before
     * "1.9". Ordering by version number needs the dotted parts parsed as numbers first.
     */
    @Expose
    @SerializedName("latest_version")
    private String latestVersion;
    @Expose
    @SerializedName("update_title")
    private String updateTitle;
    @Expose
    @SerializedName("update_message")
    private String updateMessage;
    @Expose
    @SerializedName("update_url")
    private String updateUrl;
    /**
     * The int switches stay 0 when their key is missing, which cannot be told apart from an
     * explicit 0. Gson also accepts a quoted number, so "1" reads as 1, but a JSON true or a
     * fraction such as 0.5 fails the whole Settings parse, not just this field.
     */
    @Expose
    @SerializedName("force_update")
    private int forceUpdate;
    @Expose
    @SerializedName("in_app_update")
    private int inAppUpdate;
    @Expose
    @SerializedName("maintenance_mode")
    private int maintenanceMode;
    @Expose
    @SerializedName("splash_image")
    private String splashImage;
    @Expose
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @Expose
    @SerializedName("website_url")
    private String websiteUrl;
    /**
     * Kept exactly as sent: nothing here adds or strips a trailing slash, so joining it with an
     * image path works only as well as the server wrote it.
     */
    @Expose
    @SerializedName("image_base_url")
    private String imageBaseUrl;
    @Expose
    @SerializedName("default_placeholder")
    private String defaultPlaceholder;
    /**
     * One of the few fields with a setter. An overwritten value lives only in this object, and a
     * new parse brings back what the server sent.
     */
    @Expose
    @SerializedName("user_agent")
    private String userAgent;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("cast_source")
    private String castSource;
    @Expose
    @SerializedName("resolver_key")
    private String resolverKey;
    @Expose
    @SerializedName("tmdb_api_key")
    private String tmdbApiKey;
    @Expose
    @SerializedName("imdb_api_key")
    private String imdbApiKey;
    @Expose
    @SerializedName("paypal_client_id")
    private String paypalClientId;
    @Expose
    @SerializedName("default_payment")
    private String defaultPayment;
    @Expose
    @SerializedName("subtitle_provider")
    private String subtitleProvider;
    @Expose
    @SerializedName("trailer_source")
    private String trailerSource;
    /**
     * Kept as a String although most switches are ints. Gson turns a JSON number 1 into the text
     * "1", so the value must be compared as the string "1", not the number, and a JSON null or a
     * missing key leaves it null.
     */
    @Expose
    @SerializedName("premium_flag")
    private String premiumFlag;
    @Expose
    @SerializedName("access_type")
    private String accessType;
    @Expose
    @SerializedName("external_url")
    private String externalUrl;
    @Expose
    @SerializedName("ad_web_view_url")
    private String adWebViewUrl;
    @Expose
    @SerializedName("ads_before_video_url")
    private String adsBeforeVideoUrl;
    /**
     * Can be replaced through setAdNetwork, so a later read may differ from what the server sent
     * for this key.
     */
    @Expose
    @SerializedName("ad_network")
    private String adNetwork;
    @Expose
    @SerializedName("rewarded_network")
    private String rewardedNetwork;
    /**
     * Each ad network gets its own int switches and its own string ids. The class does not tie
     * them together, so a switch can read 1 while the matching unit id is null.
     */
    @Expose
    @SerializedName("enable_admob_banner")
    private int enableAdmobBanner;
    @Expose
    @SerializedName("enable_admob_interstitial")
    private int enableAdmobInterstitial;
    @Expose
    @SerializedName("enable_admob_reward")
    private int enableAdmobReward;
    @Expose
    @SerializedName("admob_interstitial_unit_id")
    private String admobInterstitialUnitId;
    @Expose
    @SerializedName("admob_reward_unit_id")
    private String admobRewardUnitId;
    @Expose
    @SerializedName("admob_native_enabled")
    private int admobNativeEnabled;
    @Expose
    @SerializedName("admob_native_unit_id")
    private String admobNativeUnitId;
    @Expose
    @SerializedName("enable_applovin_banner")
    private int enableApplovinBanner;
    @Expose
    @SerializedName("enable_applovin_interstitial")
    private int enableApplovinInterstitial;
    @Expose
    @SerializedName("applovin_native_enabled")
    private int applovinNativeEnabled;
    @Expose
    @SerializedName("applovin_native_unit_id")
    private String applovinNativeUnitId;
    @Expose
    @SerializedName("applovin_interstitial_unit_id")
    private String applovinInterstitialUnitId;
    @Expose
    @SerializedName("applovin_reward_unit_id")
    private String applovinRewardUnitId;
    @Expose
    @SerializedName("appodeal_app_key")
    private String appodealAppKey;
    @Expose
    @SerializedName("facebook_interstitial_unit_id")
    private String facebookInterstitialUnitId;
    @Expose
    @SerializedName("facebook_reward_unit_id")
    private String facebookRewardUnitId;
    @Expose
    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;
    @Expose
    @SerializedName("ironsource_interstitial_placement_name")
    private String ironsourceInterstitialPlacementName;
    @Expose
    @SerializedName("ironsource_reward_placement_name")
    private String ironsourceRewardPlacementName;
    /**
     * The four Unity fields are the only ad ids with setters. They can be replaced on this
     * instance at run time while every other network's ids stay as parsed.
     */
    @Expose
    @SerializedName("unity_game_id")
    private String unityGameId;
    @Expose
    @SerializedName("unity_banner_placement_id")
    private String unityBannerPlacementId;
    @Expose
    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;
    @Expose
    @SerializedName("unity_reward_placement_id")
    private String unityRewardPlacementId;
    @Expose
    @SerializedName("vungle_app_id")
    private String vungleAppId;
    @Expose
    @SerializedName("vungle_interstitial_placement_id")
    private String vungleInterstitialPlacementId;
    @Expose
    @SerializedName("vungle_reward_placement_id")
    private String vungleRewardPlacementId;
    @Expose
    @SerializedName("zenvovel_app_key")
    private String zenvovelAppKey;
    @Expose
    @SerializedName("zenvovel_interstitial_id")
    private String zenvovelInterstitialId;
    @Expose
    @SerializedName("zenvovel_reward_unit_id")
    private String zenvovelRewardUnitId;
    /**
     * The switch adWebViewEnabled and the text adWebViewUrl are separate fields: the url may be
     * set while the switch is 0, and the switch may be 1 with a null url.
     */
    @Expose
    @SerializedName("ad_web_view_enabled")
    private int adWebViewEnabled;
    @Expose
    @SerializedName("web_view_launcher")
    private int webViewLauncher;
    /**
     * Parsed like the switches but not limited to 1 or 0. Gson accepts any whole JSON number that
     * fits an int, gives 0 for a missing key, and rejects a fraction such as 5.5, failing the
     * whole parse.
     */
    @Expose
    @SerializedName("webview_countdown")
    private int webviewCountdown;
    @Expose
    @SerializedName("watch_ads_to_unlock")
    private int watchAdsToUnlock;
    @Expose
    @SerializedName("rewarded_before_stream")
    private int rewardedBeforeStream;
    @Expose
    @SerializedName("reward_callback_enabled")
    private int rewardCallbackEnabled;
    @Expose
    @SerializedName("enable_ad_on_close")
    private int enableAdOnClose;
    /**
     * The mode and type ints, here and further down (streamAdMode, playerType, linkMode,
     * sourceType and others), have no allowed values listed in this class; whatever whole number
     * the JSON holds is kept unchanged.
     */
    @Expose
    @SerializedName("episode_ad_mode")
    private int episodeAdMode;
    @Expose
    @SerializedName("stream_ad_mode")
    private int streamAdMode;
    @Expose
    @SerializedName("rewarded_ads")
    private int rewardedAds;
    @Expose
    @SerializedName("enable_player_chooser")
    private int enablePlayerChooser;
    @Expose
    @SerializedName("enable_quality_selection")
    private int enableQualitySelection;
    @Expose
    @SerializedName("enable_multi_servers")
    private int enableMultiServers;
    @Expose
    @SerializedName("source_dialog")
    private int sourceDialog;
    @Expose
    @SerializedName("default_checked")
    private int defaultChecked;
    @Expose
    @SerializedName("player_type")
    private int playerType;
    @Expose
    @SerializedName("external_players_enabled")
    private int externalPlayersEnabled;
    @Expose
    @SerializedName("external_stream")
    private int externalStream;
    @Expose
    @SerializedName("embed_mode")
    private int embedMode;
    @Expose
    @SerializedName("vidsrc_embed")
    private int vidsrcEmbed;
    @Expose
    @SerializedName("link_mode")
    private int linkMode;
    @Expose
    @SerializedName("source_type")
    private int sourceType;
    @Expose
    @SerializedName("use_alternate_links")
    private int useAlternateLinks;
    @Expose
    @SerializedName("use_saved_account")
    private int useSavedAccount;
    @Expose
    @SerializedName("enable_comments")
    private int enableComments;
    @Expose
    @SerializedName("enable_download")
    private int enableDownload;
    @Expose
    @SerializedName("download_mode")
    private int downloadMode;
    @Expose
    @SerializedName("download_options")
    private int downloadOptions;
    @Expose
    @SerializedName("download_requires_login")
    private int downloadRequiresLogin;
    /**
     * Parsed independently of enableDownload. Nothing here keeps the two consistent, so both can
     * read 1 at once.
     */
    @Expose
    @SerializedName("disable_download")
    private int disableDownload;
    /**
     * The login switches here and on the next lines are each parsed from their own key; in this
     * class none of them implies another.
     */
    @Expose
    @SerializedName("login_required")
    private int loginRequired;
    @Expose
    @SerializedName("force_login")
    private int forceLogin;
    @Expose
    @SerializedName("suggestions_login_required")
    private int suggestionsLoginRequired;
    @Expose
    @SerializedName("stream_login")
    private int streamLogin;
    @Expose
    @SerializedName("favorites_online")
    private int favoritesOnline;
    @Expose
    @SerializedName("sync_mode")
    private int syncMode;
    @Expose
    @SerializedName("resume_offline")
    private int resumeOffline;
    @Expose
    @SerializedName("profiles_enabled")
    private int profilesEnabled;
    @Expose
    @SerializedName("device_management")
    private int deviceManagement;
    @Expose
    @SerializedName("device_check_status")
    private int deviceCheckStatus;
    /**
     * An int that is not a 1/0 switch by any rule here; a missing key gives 0, the same as an
     * explicit 0.
     */
    @Expose
    @SerializedName("max_devices")
    private int maxDevices;
    @Expose
    @SerializedName("vpn_check")
    private int vpnCheck;
    @Expose
    @SerializedName("screen_security")
    private int screenSecurity;
    @Expose
    @SerializedName("live_tv_mode")
    private int liveTvMode;
    @Expose
    @SerializedName("streaming_enabled")
    private int streamingEnabled;
    /**
     * Like disableDownload it has a positive counterpart, streamingEnabled, and the class keeps no
     * rule between the two.
     */
    @Expose
    @SerializedName("disable_streaming")
    private int disableStreaming;
    /**
     * The only boxed Integer. A missing key or a JSON null leaves it null instead of 0, so
     * unboxing it, as in getAnimeEnabled() == 1, throws NullPointerException.
     */
    @Expose
    @SerializedName("anime_enabled")
    private Integer animeEnabled;
    /**
     * The enable_* section switches from here on are plain ints like the others; a server that
     * omits one leaves it at 0, which under the 1/0 convention reads as off.
     */
    @Expose
    @SerializedName("enable_episodes")
    private int enableEpisodes;
    @Expose
    @SerializedName("enable_upcoming")
    private int enableUpcoming;
    @Expose
    @SerializedName("enable_networks")
    private int enableNetworks;
    @Expose
    @SerializedName("enable_languages")
    private int enableLanguages;
    @Expose
    @SerializedName("enable_collections")
    private int enableCollections;
    @Expose
    @SerializedName("enable_banners")
    private int enableBanners;
    @Expose
    @SerializedName("enable_media_groups")
    private int enableMediaGroups;
    @Expose
    @SerializedName("enable_latest_streaming")
    private int enableLatestStreaming;
    @Expose
    @SerializedName("enable_auto_scroll")
    private int enableAutoScroll;
    /**
     * Named for hiding rather than enabling, so under the 1/0 convention a missing key, read as 0,
     * means the hiding is off.
     */
    @Expose
    @SerializedName("hide_streaming_featured")
    private int hideStreamingFeatured;
    @Expose
    @SerializedName("hide_header")
    private int hideHeader;
    @Expose
    @SerializedName("show_extra_section")
    private int showExtraSection;
    @Expose
    @SerializedName("simple_browse")
    private int simpleBrowse;
    @Expose
    @SerializedName("enable_blur")
    private int enableBlur;
    @Expose
    @SerializedName("card_layout")
    private int cardLayout;
    @Expose
    @SerializedName("card_style")
    private int cardStyle;
    @Expose
    @SerializedName("layout_mode")
    private int layoutMode;
    @Expose
    @SerializedName("view_mode")
    private int viewMode;
    @Expose
    @SerializedName("details_option")
    private int detailsOption;
    @Expose
    @SerializedName("preview_mode")
    private int previewMode;
    @Expose
    @SerializedName("default_subtitles_enabled")
    private int defaultSubtitlesEnabled;
    @Expose
    @SerializedName("subtitle_auto_search")
    private int subtitleAutoSearch;
    /**
     * Another switch named for the negative case; a missing key gives 0, so the disabling stays
     * off unless the server sends 1.
     */
    @Expose
    @SerializedName("play_disabled")
    private int playDisabled;
    @Expose
    @SerializedName("flag_state")
    private int flagState;
    @Expose
    @SerializedName("subscription_required")
    private int subscriptionRequired;
    @Expose
    @SerializedName("web_cast_enabled")
    private int webCastEnabled;
    @Expose
    @SerializedName("enable_context_holder")
    private int enableContextHolder;
    @Expose
    @SerializedName("header")
    private String header;
    /**
     * App-wide currency text, held apart from the per-plan currency string that Plan carries.
     */
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("logo_url")
    private String logoUrl;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("search_history")
    private int searchHistory;
    @Expose
    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;
    @Expose
    @SerializedName("payment_enabled")
    private int paymentEnabled;
    @Expose
    @SerializedName("paid_features")
    private int paidFeatures;
    @Expose
    @SerializedName("ads_enabled")
    private int adsEnabled;
    @Expose
    @SerializedName("show_lang")
    private int showLang;
    @Expose
    @SerializedName("separate_download")
    private int separateDownload;
    // The user id that the comment and report calls read straight off the settings.
    @Expose
    @SerializedName("id")
    public String id;


    /**
     * The getters hand back fields as stored, with no fallback: a String getter returns null for a
     * key the JSON lacked, and an int getter returns 0.
     */
    public String getApiKey() {
        return apiKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getInAppUpdate() {
        return inAppUpdate;
    }

    public int getMaintenanceMode() {
        return maintenanceMode;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public String getDefaultPlaceholder() {
        return defaultPlaceholder;
    }

    /**
     * May return a value set through setUserAgent rather than the one parsed from the server.
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Overwrites the parsed user agent on this instance only; every holder of this same Settings
     * object sees the new value.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getLanguage() {
        return language;
    }

    public String getCastSource() {
        return castSource;
    }

    public String getResolverKey() {
        return resolverKey;
    }

    public String getTmdbApiKey() {
        return tmdbApiKey;
    }

    public String getImdbApiKey() {
        return imdbApiKey;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getDefaultPayment() {
        return defaultPayment;
    }

    public String getSubtitleProvider() {
        return subtitleProvider;
    }

    public String getTrailerSource() {
        return trailerSource;
    }

    public String getPremiumFlag() {
        return premiumFlag;
    }

    public String getAccessType() {
        return accessType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getAdWebViewUrl() {
        return adWebViewUrl;
    }

    public String getAdsBeforeVideoUrl() {
        return adsBeforeVideoUrl;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    /**
     * Replaces the parsed ad network name, changing what every later getAdNetwork call on this
     * object returns.
     */
    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public String getRewardedNetwork() {
        return rewardedNetwork;
    }

    public int getEnableAdmobBanner() {
        return enableAdmobBanner;
    }

    public int getEnableAdmobInterstitial() {
        return enableAdmobInterstitial;
    }

    public int getEnableAdmobReward() {
        return enableAdmobReward;
    }

    public String getAdmobInterstitialUnitId() {
        return admobInterstitialUnitId;
    }

    public String getAdmobRewardUnitId() {
        return admobRewardUnitId;
    }

    public int getAdmobNativeEnabled() {
        return admobNativeEnabled;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    public int getEnableApplovinBanner() {
        return enableApplovinBanner;
    }

    public int getEnableApplovinInterstitial() {
        return enableApplovinInterstitial;
    }

    public int getApplovinNativeEnabled() {
        return applovinNativeEnabled;
    }

    public String getApplovinNativeUnitId() {
        return applovinNativeUnitId;
    }

    public String getApplovinInterstitialUnitId() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    public String getAppodealAppKey() {
        return appodealAppKey;
    }

    public String getFacebookInterstitialUnitId() {
        return facebookInterstitialUnitId;
    }

    public String getFacebookRewardUnitId() {
        return facebookRewardUnitId;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronsourceInterstitialPlacementName() {
        return ironsourceInterstitialPlacementName;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourceRewardPlacementName;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    /**
     * Each Unity setter replaces one parsed id on its own, so changing the game id leaves the
     * three placement ids as they were.
     */
    public void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    public String getUnityBannerPlacementId() {
        return unityBannerPlacementId;
    }

    public void setUnityBannerPlacementId(String unityBannerPlacementId) {
        this.unityBannerPlacementId = unityBannerPlacementId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public void setUnityInterstitialPlacementId(String unityInterstitialPlacementId) {
        this.unityInterstitialPlacementId = unityInterstitialPlacementId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public void setUnityRewardPlacementId(String unityRewardPlacementId) {
        this.unityRewardPlacementId = unityRewardPlacementId;
    }

    public String getVungleAppId() {
        return vungleAppId;
    }

    public String getVungleInterstitialPlacementId() {
        return vungleInterstitialPlacementId;
    }

    public String getVungleRewardPlacementId() {
        return vungleRewardPlacementId;
    }

    public String getZenvovelAppKey() {
        return zenvovelAppKey;
    }

    public String getZenvovelInterstitialId() {
        return zenvovelInterstitialId;
    }

    public String getZenvovelRewardUnitId() {
        return zenvovelRewardUnitId;
    }

    public int getAdWebViewEnabled() {
        return adWebViewEnabled;
    }

    public int getWebViewLauncher() {
        return webViewLauncher;
    }

    public int getWebviewCountdown() {
        return webviewCountdown;
    }

    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getRewardedBeforeStream() {
        return rewardedBeforeStream;
    }

    public int getRewardCallbackEnabled() {
        return rewardCallbackEnabled;
    }

    public int getEnableAdOnClose() {
        return enableAdOnClose;
    }

    public int getEpisodeAdMode() {
        return episodeAdMode;
    }

    public int getStreamAdMode() {
        return streamAdMode;
    }

    public int getRewardedAds() {
        return rewardedAds;
    }

    public int getEnablePlayerChooser() {
        return enablePlayerChooser;
    }

    public int getEnableQualitySelection() {
        return enableQualitySelection;
    }

    public int getEnableMultiServers() {
        return enableMultiServers;
    }

    public int getSourceDialog() {
        return sourceDialog;
    }

    public int getDefaultChecked() {
        return defaultChecked;
    }

    public int getPlayerType() {
        return playerType;
    }

    public int getExternalPlayersEnabled() {
        return externalPlayersEnabled;
    }

    public int getExternalStream() {
        return externalStream;
    }

    public int getEmbedMode() {
        return embedMode;
    }

    public int getVidsrcEmbed() {
        return vidsrcEmbed;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getUseAlternateLinks() {
        return useAlternateLinks;
    }

    public int getUseSavedAccount() {
        return useSavedAccount;
    }

    public int getEnableComments() {
        return enableComments;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public int getDownloadOptions() {
        return downloadOptions;
    }

    public int getDownloadRequiresLogin() {
        return downloadRequiresLogin;
    }

    public int getDisableDownload() {
        return disableDownload;
    }

    public int getLoginRequired() {
        return loginRequired;
    }

    public int getForceLogin() {
        return forceLogin;
    }

    public int getSuggestionsLoginRequired() {
        return suggestionsLoginRequired;
    }

    public int getStreamLogin() {
        return streamLogin;
    }

    public int getFavoritesOnline() {
        return favoritesOnline;
    }

    public int getSyncMode() {
        return syncMode;
    }

    public int getResumeOffline() {
        return resumeOffline;
    }

    public int getProfilesEnabled() {
        return profilesEnabled;
    }

    public int getDeviceManagement() {
        return deviceManagement;
    }

    public int getDeviceCheckStatus() {
        return deviceCheckStatus;
    }

    public int getMaxDevices() {
        return maxDevices;
    }

    public int getVpnCheck() {
        return vpnCheck;
    }

    public int getScreenSecurity() {
        return screenSecurity;
    }

    public int getLiveTvMode() {
        return liveTvMode;
    }

    public int getStreamingEnabled() {
        return streamingEnabled;
    }

    public int getDisableStreaming() {
        return disableStreaming;
    }

    /**
     * Returns the boxed value, which may be null; compare with Integer.valueOf(1).equals(...) or
     * check for null before unboxing.
     */
    public Integer getAnimeEnabled() {
        return animeEnabled;
    }

    public int getEnableEpisodes() {
        return enableEpisodes;
    }

    public int getEnableUpcoming() {
        return enableUpcoming;
    }

    public int getEnableNetworks() {
        return enableNetworks;
    }

    public int getEnableLanguages() {
        return enableLanguages;
    }

    public int getEnableCollections() {
        return enableCollections;
    }

    public int getEnableBanners() {
        return enableBanners;
    }

    public int getEnableMediaGroups() {
        return enableMediaGroups;
    }

    public int getEnableLatestStreaming() {
        return enableLatestStreaming;
    }

    public int getEnableAutoScroll() {
        return enableAutoScroll;
    }

    public int getHideStreamingFeatured() {
        return hideStreamingFeatured;
    }

    public int getHideHeader() {
        return hideHeader;
    }

    public int getShowExtraSection() {
        return showExtraSection;
    }

    public int getSimpleBrowse() {
        return simpleBrowse;
    }

    public int getEnableBlur() {
        return enableBlur;
    }

    public int getCardLayout() {
        return cardLayout;
    }

    public int getCardStyle() {
        return cardStyle;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getViewMode() {
        return viewMode;
    }

    public int getDetailsOption() {
        return detailsOption;
    }

    public int getPreviewMode() {
        return previewMode;
    }

    public int getDefaultSubtitlesEnabled() {
        return defaultSubtitlesEnabled;
    }

    public int getSubtitleAutoSearch() {
        return subtitleAutoSearch;
    }

    public int getPlayDisabled() {
        return playDisabled;
    }

    public int getFlagState() {
        return flagState;
    }

    public int getSubscriptionRequired() {
        return subscriptionRequired;
    }

    public int getWebCastEnabled() {
        return webCastEnabled;
    }

    public int getEnableContextHolder() {
        return enableContextHolder;
    }

    /**
     * Replaces the header text held by this instance.
     */
    public void setHeader(String header) {
        this.header = header;
    }

    public String getCurrency() {
        return currency;
    }

    // PasswordForget calls it as a method of this name.
    public String logoUrl() {
        return logoUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSearchHistory() {
        return searchHistory;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public int getPaymentEnabled() {
        return paymentEnabled;
    }

    public int getPaidFeatures() {
        return paidFeatures;
    }

    public int getAdsEnabled() {
        return adsEnabled;
    }

    public int getShowLang() {
        return showLang;
    }

    /**
     * Like the other int getters, returns 0 when separate_download was absent from the JSON.
     */
    public int getSeparateDownload() {
        return separateDownload;
    }
}
