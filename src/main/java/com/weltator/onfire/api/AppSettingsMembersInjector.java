/*
 * Dagger members injector for AppSettings. It is built once with twenty-one providers. Each
 * injectMembers() call pulls a value from every provider and stores it straight into the matching
 * package-private field, which compiles only because the injector shares AppSettings' package.
 * AppSettingsFactory relies on it by injecting each newly built instance before handing it out.
 * AppSettings' read() and write() use the gson and preference fields, so its methods can work only
 * after this injection.
 */
package com.weltator.onfire.api;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.f2prateek.rx.preferences.Preference;

/**
 * Fills the fields of an AppSettings instance from providers given at construction. The injector
 * keeps no per-instance state, so one injector can fill any number of instances.
 */
public final class AppSettingsMembersInjector implements MembersInjector<AppSettings> {
  /**
   * Fills the prefs field with the raw SharedPreferences. The stored settings themselves arrive as
   * typed Preference wrappers instead.
   */
  private final Provider<android.content.SharedPreferences> sharedPreferencesProvider;
  /**
   * Seventeen providers share this String-valued type, so the compiler cannot catch two of them
   * swapped in the constructor or create(). Each one's position alone decides which AppSettings
   * field it fills.
   */
  private final Provider<Preference<java.lang.String>> loginInfoCacheProvider;
  /**
   * Fills userInfoCache, whose presence alone decides AppSettings.isLoggedIn().
   */
  private final Provider<Preference<java.lang.String>> userInfoCacheProvider;
  /**
   * Fills loginType, which saveLoginInfo(), setLoginTypeThree() and setLoginTypeFour() overwrite.
   */
  private final Provider<Preference<java.lang.String>> loginTypeProvider;
  /**
   * Fills hasVoice, which holds a TimedFlag as JSON.
   */
  private final Provider<Preference<java.lang.String>> hasVoiceProvider;
  /**
   * Supplies the Gson that AppSettings uses for every read and write. Which adapters it carries
   * depends on what the provider returns.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;
  /**
   * Supplies the store that AppSettings.logout() empties with removeAll().
   */
  private final Provider<PersistentCookieStore> cookieStoreProvider;
  /**
   * Fills unreadReplyCount, whose JSON counts logout() deletes.
   */
  private final Provider<Preference<java.lang.String>> unreadReplyCountProvider;
  /**
   * AppSettings only deletes this value and serverId, both on logout.
   */
  private final Provider<Preference<java.lang.String>> phpSessionIdProvider;
  private final Provider<Preference<java.lang.String>> serverIdProvider;
  /**
   * Fills launchImageData, the JSON LaunchScreen written by saveLaunchImage().
   */
  private final Provider<Preference<java.lang.String>> launchImageDataProvider;
  /**
   * Fills userBgFileName, which is kept as plain text rather than JSON.
   */
  private final Provider<Preference<java.lang.String>> userBgFileNameProvider;
  /**
   * Fills newsColumnsData. Like rumorColumnsData and circleTab below, it is written only by
   * saveAppConfig().
   */
  private final Provider<Preference<java.lang.String>> newsColumnsDataProvider;
  private final Provider<Preference<java.lang.String>> rumorColumnsDataProvider;
  private final Provider<Preference<java.lang.String>> circleTabProvider;
  /**
   * Fills rongToken, which saveImToken() writes and logout() deletes.
   */
  private final Provider<Preference<java.lang.String>> rongTokenProvider;
  /**
   * The only Boolean-valued provider sits between rongTokenProvider and chargeItemsProvider in every
   * parameter list. Only that position keeps the string providers after it aligned with their
   * fields.
   */
  private final Provider<Preference<java.lang.Boolean>> scheduleCbaProvider;
  /**
   * Fills chargeItems, the JSON list behind getDiamondProducts().
   */
  private final Provider<Preference<java.lang.String>> chargeItemsProvider;
  /**
   * Fills chargeIntro, which saveAppConfig() stores as plain text for getPromotionTitle().
   */
  private final Provider<Preference<java.lang.String>> chargeIntroProvider;
  /**
   * Fills setting, the JSON form of the settings-screen switches that getPushSettings() reads.
   */
  private final Provider<Preference<java.lang.String>> settingProvider;
  /**
   * Fills rongUserId, which saveImUserId() writes and logout() deletes.
   */
  private final Provider<Preference<java.lang.String>> rongUserIdProvider;

  /**
   * The constructor only stores the providers and calls no get(). A provider's own failures
   * therefore first appear at the first injectMembers().
   */
  public AppSettingsMembersInjector(
      Provider<android.content.SharedPreferences> sharedPreferencesProvider, 
      Provider<Preference<java.lang.String>> loginInfoCacheProvider, 
      Provider<Preference<java.lang.String>> userInfoCacheProvider, 
      Provider<Preference<java.lang.String>> loginTypeProvider, 
      Provider<Preference<java.lang.String>> hasVoiceProvider, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<PersistentCookieStore> cookieStoreProvider, 
      Provider<Preference<java.lang.String>> unreadReplyCountProvider, 
      Provider<Preference<java.lang.String>> phpSessionIdProvider, 
      Provider<Preference<java.lang.String>> serverIdProvider, 
      Provider<Preference<java.lang.String>> launchImageDataProvider, 
      Provider<Preference<java.lang.String>> userBgFileNameProvider, 
      Provider<Preference<java.lang.String>> newsColumnsDataProvider, 
      Provider<Preference<java.lang.String>> rumorColumnsDataProvider, 
      Provider<Preference<java.lang.String>> circleTabProvider, 
      Provider<Preference<java.lang.String>> rongTokenProvider, 
      Provider<Preference<java.lang.Boolean>> scheduleCbaProvider, 
      Provider<Preference<java.lang.String>> chargeItemsProvider, 
      Provider<Preference<java.lang.String>> chargeIntroProvider, 
      Provider<Preference<java.lang.String>> settingProvider, 
      Provider<Preference<java.lang.String>> rongUserIdProvider) {  
    // Java assertions run only when enabled. With them off, a null provider is stored silently and
    // fails later with a NullPointerException inside injectMembers(), not here.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert loginInfoCacheProvider != null;
    this.loginInfoCacheProvider = loginInfoCacheProvider;
    assert userInfoCacheProvider != null;
    this.userInfoCacheProvider = userInfoCacheProvider;
    assert loginTypeProvider != null;
    this.loginTypeProvider = loginTypeProvider;
    assert hasVoiceProvider != null;
    this.hasVoiceProvider = hasVoiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert cookieStoreProvider != null;
    this.cookieStoreProvider = cookieStoreProvider;
    assert unreadReplyCountProvider != null;
    this.unreadReplyCountProvider = unreadReplyCountProvider;
    assert phpSessionIdProvider != null;
    this.phpSessionIdProvider = phpSessionIdProvider;
    assert serverIdProvider != null;
    this.serverIdProvider = serverIdProvider;
    assert launchImageDataProvider != null;
    this.launchImageDataProvider = launchImageDataProvider;
    assert userBgFileNameProvider != null;
    this.userBgFileNameProvider = userBgFileNameProvider;
    assert newsColumnsDataProvider != null;
    this.newsColumnsDataProvider = newsColumnsDataProvider;
    assert rumorColumnsDataProvider != null;
    this.rumorColumnsDataProvider = rumorColumnsDataProvider;
    assert circleTabProvider != null;
    this.circleTabProvider = circleTabProvider;
    assert rongTokenProvider != null;
    this.rongTokenProvider = rongTokenProvider;
    assert scheduleCbaProvider != null;
    this.scheduleCbaProvider = scheduleCbaProvider;
    assert chargeItemsProvider != null;
    this.chargeItemsProvider = chargeItemsProvider;
    assert chargeIntroProvider != null;
    this.chargeIntroProvider = chargeIntroProvider;
    assert settingProvider != null;
    this.settingProvider = settingProvider;
    assert rongUserIdProvider != null;
    this.rongUserIdProvider = rongUserIdProvider;
  }

  /**
   * Injection is not atomic. If a provider throws part way through, fields assigned before it keep
   * their new values and later ones keep what they held, which is null for a newly built instance.
   * Whether repeated calls hand out shared objects depends on each provider, not on this class.
   */
  @Override
  public void injectMembers(AppSettings instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call of injectMembers() calls get() again on all 21 providers, one per field.
    instance.prefs = sharedPreferencesProvider.get();
    instance.loginInfoCache = loginInfoCacheProvider.get();
    instance.userInfoCache = userInfoCacheProvider.get();
    instance.loginType = loginTypeProvider.get();
    instance.hasVoice = hasVoiceProvider.get();
    instance.gson = gsonProvider.get();
    // The cookie store provider fills the field named cookieStore; keep this pairing if either
    // name changes.
    instance.cookieStore = cookieStoreProvider.get();
    instance.unreadReplyCount = unreadReplyCountProvider.get();
    instance.phpSessionId = phpSessionIdProvider.get();
    instance.serverId = serverIdProvider.get();
    instance.launchImageData = launchImageDataProvider.get();
    instance.userBgFileName = userBgFileNameProvider.get();
    instance.newsColumnsData = newsColumnsDataProvider.get();
    instance.rumorColumnsData = rumorColumnsDataProvider.get();
    instance.circleTab = circleTabProvider.get();
    instance.rongToken = rongTokenProvider.get();
    // This is the one Boolean preference. Swapping it with a neighbouring String provider would
    // fail to compile, unlike a swap between two String providers.
    instance.scheduleCba = scheduleCbaProvider.get();
    instance.chargeItems = chargeItemsProvider.get();
    instance.chargeIntro = chargeIntroProvider.get();
    instance.setting = settingProvider.get();
    // This is the last field set. After this line, every AppSettings method has the fields it
    // reads.
    instance.rongUserId = rongUserIdProvider.get();
  }

  /**
   * Static factory with the same parameter order as the constructor. Each call builds a new
   * injector and runs the same null assertions.
   */
  public static MembersInjector<AppSettings> create(
      Provider<android.content.SharedPreferences> sharedPreferencesProvider, 
      Provider<Preference<java.lang.String>> loginInfoCacheProvider, 
      Provider<Preference<java.lang.String>> userInfoCacheProvider, 
      Provider<Preference<java.lang.String>> loginTypeProvider, 
      Provider<Preference<java.lang.String>> hasVoiceProvider, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<PersistentCookieStore> cookieStoreProvider, 
      Provider<Preference<java.lang.String>> unreadReplyCountProvider, 
      Provider<Preference<java.lang.String>> phpSessionIdProvider, 
      Provider<Preference<java.lang.String>> serverIdProvider, 
      Provider<Preference<java.lang.String>> launchImageDataProvider, 
      Provider<Preference<java.lang.String>> userBgFileNameProvider, 
      Provider<Preference<java.lang.String>> newsColumnsDataProvider, 
      Provider<Preference<java.lang.String>> rumorColumnsDataProvider, 
      Provider<Preference<java.lang.String>> circleTabProvider, 
      Provider<Preference<java.lang.String>> rongTokenProvider, 
      Provider<Preference<java.lang.Boolean>> scheduleCbaProvider, 
      Provider<Preference<java.lang.String>> chargeItemsProvider, 
      Provider<Preference<java.lang.String>> chargeIntroProvider, 
      Provider<Preference<java.lang.String>> settingProvider, 
      Provider<Preference<java.lang.String>> rongUserIdProvider) {  
    // Returns the interface type, so callers depend only on MembersInjector<AppSettings> and not
    // on this concrete class.
    return new AppSettingsMembersInjector(
        sharedPreferencesProvider, 
        loginInfoCacheProvider, 
        userInfoCacheProvider, 
        loginTypeProvider, 
        hasVoiceProvider, 
        gsonProvider, 
        cookieStoreProvider, 
        unreadReplyCountProvider, 
        phpSessionIdProvider, 
        serverIdProvider, 
        launchImageDataProvider, 
        userBgFileNameProvider, 
        newsColumnsDataProvider, 
        rumorColumnsDataProvider, 
        circleTabProvider, 
        rongTokenProvider, 
        scheduleCbaProvider, 
        chargeItemsProvider, 
        chargeIntroProvider, 
        settingProvider, 
        rongUserIdProvider);
  }
}
