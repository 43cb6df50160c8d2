package com.weltator.onfire.api;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.f2prateek.rx.preferences.Preference;

/**
 * Fills the fields of an AppSettings instance from providers given at construction. The injector
 * keeps no per-instance state, so one injector can fill any number of instances.
 */
public final class ConfigMembersInjector implements MembersInjector<AppSettings> {
  private final Provider<android.content.SharedPreferences> sharedPreferencesProvider;
  /**
   * Seventeen providers share this String-valued type, so the compiler cannot catch two of them
   * swapped in the constructor or create(). Each one's position alone decides which AppSettings
   * field it fills.
   */
  private final Provider<Preference<java.lang.String>> stringProvider1;
  private final Provider<Preference<java.lang.String>> stringProvider2;
  private final Provider<Preference<java.lang.String>> stringProvider3;
  private final Provider<Preference<java.lang.String>> stringProvider4;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<PersistentCookieStore> cookieStoreProvider;
  private final Provider<Preference<java.lang.String>> stringProvider5;
  private final Provider<Preference<java.lang.String>> stringProvider6;
  private final Provider<Preference<java.lang.String>> stringProvider7;
  private final Provider<Preference<java.lang.String>> stringProvider8;
  private final Provider<Preference<java.lang.String>> stringProvider9;
  private final Provider<Preference<java.lang.String>> stringProvider10;
  private final Provider<Preference<java.lang.String>> stringProvider11;
  private final Provider<Preference<java.lang.String>> stringProvider12;
  private final Provider<Preference<java.lang.String>> stringProvider13;
  /**
   * The only Boolean-valued provider sits between stringProvider13 and stringProvider14 in every
   * parameter list. Only that position keeps the string providers after it aligned with their
   * fields.
   */
  private final Provider<Preference<java.lang.Boolean>> booleanProvider;
  private final Provider<Preference<java.lang.String>> stringProvider14;
  private final Provider<Preference<java.lang.String>> stringProvider15;
  private final Provider<Preference<java.lang.String>> stringProvider16;
  private final Provider<Preference<java.lang.String>> stringProvider17;

  public ConfigMembersInjector(
      Provider<android.content.SharedPreferences> sharedPreferencesProvider, 
      Provider<Preference<java.lang.String>> stringProvider1, 
      Provider<Preference<java.lang.String>> stringProvider2, 
      Provider<Preference<java.lang.String>> stringProvider3, 
      Provider<Preference<java.lang.String>> stringProvider4, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<PersistentCookieStore> cookieStoreProvider, 
      Provider<Preference<java.lang.String>> stringProvider5, 
      Provider<Preference<java.lang.String>> stringProvider6, 
      Provider<Preference<java.lang.String>> stringProvider7, 
      Provider<Preference<java.lang.String>> stringProvider8, 
      Provider<Preference<java.lang.String>> stringProvider9, 
      Provider<Preference<java.lang.String>> stringProvider10, 
      Provider<Preference<java.lang.String>> stringProvider11, 
      Provider<Preference<java.lang.String>> stringProvider12, 
      Provider<Preference<java.lang.String>> stringProvider13, 
      Provider<Preference<java.lang.Boolean>> booleanProvider, 
      Provider<Preference<java.lang.String>> stringProvider14, 
      Provider<Preference<java.lang.String>> stringProvider15, 
      Provider<Preference<java.lang.String>> stringProvider16, 
      Provider<Preference<java.lang.String>> stringProvider17) {  
    // Java assertions run only when enabled. With them off, a null provider is stored silently and
    // fails later with a NullPointerException inside injectMembers(), not here.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert stringProvider1 != null;
    this.stringProvider1 = stringProvider1;
    assert stringProvider2 != null;
    this.stringProvider2 = stringProvider2;
    assert stringProvider3 != null;
    this.stringProvider3 = stringProvider3;
    assert stringProvider4 != null;
    this.stringProvider4 = stringProvider4;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert cookieStoreProvider != null;
    this.cookieStoreProvider = cookieStoreProvider;
    assert stringProvider5 != null;
    this.stringProvider5 = stringProvider5;
    assert stringProvider6 != null;
    this.stringProvider6 = stringProvider6;
    assert stringProvider7 != null;
    this.stringProvider7 = stringProvider7;
    assert stringProvider8 != null;
    this.stringProvider8 = stringProvider8;
    assert stringProvider9 != null;
    this.stringProvider9 = stringProvider9;
    assert stringProvider10 != null;
    this.stringProvider10 = stringProvider10;
    assert stringProvider11 != null;
    this.stringProvider11 = stringProvider11;
    assert stringProvider12 != null;
    this.stringProvider12 = stringProvider12;
    assert stringProvider13 != null;
    this.stringProvider13 = stringProvider13;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert stringProvider14 != null;
    this.stringProvider14 = stringProvider14;
    assert stringProvider15 != null;
    this.stringProvider15 = stringProvider15;
    assert stringProvider16 != null;
    this.stringProvider16 = stringProvider16;
    assert stringProvider17 != null;
    this.stringProvider17 = stringProvider17;
  }

  @Override
  public void injectMembers(AppSettings instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call of injectMembers() calls get() again on all 21 providers, one per field.
    instance.prefs = sharedPreferencesProvider.get();
    instance.loginInfoCache = stringProvider1.get();
    instance.userInfoCache = stringProvider2.get();
    instance.loginType = stringProvider3.get();
    instance.hasVoice = stringProvider4.get();
    instance.gson = gsonProvider.get();
    // The cookie store provider fills the field named cookieStore; keep this pairing if either
    // name changes.
    instance.cookieStore = cookieStoreProvider.get();
    instance.unreadReplyCount = stringProvider5.get();
    instance.phpSessionId = stringProvider6.get();
    instance.serverId = stringProvider7.get();
    instance.launchImageData = stringProvider8.get();
    instance.userBgFileName = stringProvider9.get();
    instance.newsColumnsData = stringProvider10.get();
    instance.rumorColumnsData = stringProvider11.get();
    instance.circleTab = stringProvider12.get();
    instance.rongToken = stringProvider13.get();
    instance.scheduleCba = booleanProvider.get();
    instance.chargeItems = stringProvider14.get();
    instance.chargeIntro = stringProvider15.get();
    instance.setting = stringProvider16.get();
    instance.rongUserId = stringProvider17.get();
  }

  /**
   * Static factory with the same parameter order as the constructor. Each call builds a new
   * injector and runs the same null assertions.
   */
  public static MembersInjector<AppSettings> create(
      Provider<android.content.SharedPreferences> sharedPreferencesProvider, 
      Provider<Preference<java.lang.String>> stringProvider1, 
      Provider<Preference<java.lang.String>> stringProvider2, 
      Provider<Preference<java.lang.String>> stringProvider3, 
      Provider<Preference<java.lang.String>> stringProvider4, 
      Provider<com.google.gson.Gson> gsonProvider, 
      Provider<PersistentCookieStore> cookieStoreProvider, 
      Provider<Preference<java.lang.String>> stringProvider5, 
      Provider<Preference<java.lang.String>> stringProvider6, 
      Provider<Preference<java.lang.String>> stringProvider7, 
      Provider<Preference<java.lang.String>> stringProvider8, 
      Provider<Preference<java.lang.String>> stringProvider9, 
      Provider<Preference<java.lang.String>> stringProvider10, 
      Provider<Preference<java.lang.String>> stringProvider11, 
      Provider<Preference<java.lang.String>> stringProvider12, 
      Provider<Preference<java.lang.String>> stringProvider13, 
      Provider<Preference<java.lang.Boolean>> booleanProvider, 
      Provider<Preference<java.lang.String>> stringProvider14, 
      Provider<Preference<java.lang.String>> stringProvider15, 
      Provider<Preference<java.lang.String>> stringProvider16, 
      Provider<Preference<java.lang.String>> stringProvider17) {  
    return new ConfigMembersInjector(
        sharedPreferencesProvider, 
        stringProvider1, 
        stringProvider2, 
        stringProvider3, 
        stringProvider4, 
        gsonProvider, 
        cookieStoreProvider, 
        stringProvider5, 
        stringProvider6, 
        stringProvider7, 
        stringProvider8, 
        stringProvider9, 
        stringProvider10, 
        stringProvider11, 
        stringProvider12, 
        stringProvider13, 
        booleanProvider, 
        stringProvider14, 
        stringProvider15, 
        stringProvider16, 
        stringProvider17);
  }
}
