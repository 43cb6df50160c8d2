/*
 * Every stored value passes through one typed Preference field. Objects go through read(), which
 * turns stored JSON back into the requested type with gson, and through write(), which stores
 * gson's JSON or null. AppSettingsMembersInjector sets every field, so no method here can run
 * until that injection has happened, for example through AppSettingsFactory.get().
 */
package com.weltator.onfire.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltator.onfire.model.AppConfig;
import com.weltator.onfire.model.GoodsItem;
import com.weltator.onfire.model.LaunchScreen;
import com.weltator.onfire.model.NewsChannel;
import com.weltator.onfire.model.OAuthToken;
import com.weltator.onfire.model.RewardResponse;
import com.weltator.onfire.model.TabGroup;
import com.weltator.onfire.model.TimedFlag;
import com.weltator.onfire.model.UserInfo2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The session and the settings kept on the device: the signed-in user and how they signed in
 * (login type 1 Weibo, 2 WeChat, 3 phone, 4 QQ), the session cookies, the settings switches, the
 * message counts and filters, and what the app config and the launch config last brought.
 * Objects are kept as JSON in the preferences that AppSettingsMembersInjector hands in.
 */
public class AppSettings {
    SharedPreferences prefs;
    /**
     * loginType, userBgFileName, rongToken, rongUserId and chargeIntro keep plain text, and this
     * class only deletes phpSessionId and serverId. Each of the other String preferences holds a
     * JSON document that goes through read() and write().
     */
    Preference<String> loginInfoCache;
    Preference<String> userInfoCache;
    Preference<String> loginType;
    Preference<String> hasVoice;
    Gson gson;
    PersistentCookieStore cookieStore;
    Preference<String> unreadReplyCount;
    Preference<String> phpSessionId;
    Preference<String> serverId;
    Preference<String> launchImageData;
    Preference<String> userBgFileName;
    Preference<String> newsColumnsData;
    Preference<String> rumorColumnsData;
    Preference<String> circleTab;
    Preference<String> rongToken;
    /**
     * Written only by saveAppConfig, from config.scheduleCBA.
     */
    Preference<Boolean> scheduleCba;
    Preference<String> chargeItems;
    Preference<String> chargeIntro;
    Preference<String> setting;
    Preference<String> rongUserId;

    public AppSettings() {
    }

    /**
     * Null and empty text both mean nothing is stored, and both give null. Otherwise gson parses
     * the text into the given type, and malformed JSON makes gson throw. Taking a Type rather than
     * a Class is what lets generic lists keep their element type.
     */
    private <T> T read(Preference<String> preference, Type type) {
        String json = preference.get();
        return TextUtils.isEmpty(json) ? null : gson.<T>fromJson(json, type);
    }

    /**
     * A null value is handed to the preference as null rather than being serialized into the JSON
     * text null.
     */
    private void write(Preference<String> preference, Object value) {
        preference.set(value == null ? null : gson.toJson(value));
    }

    public boolean isLoggedIn() {
        // Logged-in state depends only on stored user info being present, and the OAuth token in
        // loginInfoCache is not checked. The JSON is parsed again on every call.
        return getUserInfo() != null;
    }

    public UserInfo2 getUserInfo() {
        return read(userInfoCache, UserInfo2.class);
    }

    public void saveUserInfo(UserInfo2 user) {
        write(userInfoCache, user);
    }

    public String getLoginType() {
        return loginType.get();
    }

    /**
     * Stores the text "3", not a number, and getLoginType() returns it unchanged.
     */
    public void setLoginTypeThree() {
        loginType.set("3");
    }

    public void setLoginTypeFour() {
        loginType.set("4");
    }

    public OAuthToken getLoginInfo() {
        return read(loginInfoCache, OAuthToken.class);
    }

    public void saveLoginInfo(String type, String openId, String accessToken, String refreshToken) {
        OAuthToken token = new OAuthToken();
        token.type = type;
        token.openId = openId;
        token.accessToken = accessToken;
        token.refreshToken = refreshToken;
        // The earlier token is replaced as a whole. The login type is then set to the same type
        // text, so getLoginType() matches the token; for example, type "2" records a WeChat login.
        write(loginInfoCache, token);
        loginType.set(type);
    }

    /**
     * Forgets the user, the third-party token, the session cookies and the message counts; the
     * device's settings stay.
     */
    public void logout() {
        userInfoCache.delete();
        loginInfoCache.delete();
        loginType.delete();
        phpSessionId.delete();
        serverId.delete();
        unreadReplyCount.delete();
        rongToken.delete();
        rongUserId.delete();
        cookieStore.removeAll();
    }

    public com.weltator.onfire.api.model.AppSettings getPushSettings() {
        com.weltator.onfire.api.model.AppSettings settings =
                read(setting, com.weltator.onfire.api.model.AppSettings.class);
        // Never returns null. With nothing stored, the model class's defaults apply: push and net
        // on, font size 1.
        return settings == null ? new com.weltator.onfire.api.model.AppSettings() : settings;
    }

    public void saveAppSettings(com.weltator.onfire.api.model.AppSettings settings) {
        write(setting, settings);
    }

    public RewardResponse.RewardCounts getUnreadReplyCount() {
        RewardResponse.RewardCounts counts = read(unreadReplyCount, RewardResponse.RewardCounts.class);
        // An empty count object is returned when nothing is stored, so callers need no null check.
        return counts == null ? new RewardResponse.RewardCounts() : counts;
    }

    public void saveUnreadReplyCount(RewardResponse.RewardCounts counts) {
        write(unreadReplyCount, counts);
    }

    public TimedFlag getHasVoice() {
        TimedFlag flag = read(hasVoice, TimedFlag.class);
        // When nothing is stored, the result is a false flag with time 0.
        return flag == null ? new TimedFlag(false, 0L) : flag;
    }

    public void saveHasVoice(boolean enabled, long time) {
        write(hasVoice, new TimedFlag(enabled, time));
    }

    public LaunchScreen getLaunchImage() {
        return read(launchImageData, LaunchScreen.class);
    }

    public void saveLaunchImage(LaunchScreen launchScreen) {
        write(launchImageData, launchScreen);
    }

    public String getUserBgFileName() {
        return userBgFileName.get();
    }

    public void saveUserBgFileName(String path) {
        userBgFileName.set(path);
    }

    public void saveImToken(String token) {
        rongToken.set(token);
    }

    public void saveImUserId(String userId) {
        rongUserId.set(userId);
    }

    /**
     * Keeps what the app config brings for the screens that read it later.
     */
    public void saveAppConfig(AppConfig config) {
        // config must be non-null. A null list field inside it is written as a null preference
        // value.
        write(newsColumnsData, config.newsColumns);
        write(rumorColumnsData, config.rumorColumns);
        write(circleTab, config.circleTab);
        write(chargeItems, config.chargeItems);
        // chargeIntro is stored as raw text, so getPromotionTitle() reads it back without gson.
        chargeIntro.set(config.chargeIntro);
        scheduleCba.set(config.scheduleCBA);
    }

    public ArrayList<NewsChannel> getNewsColumns() {
        // The anonymous TypeToken subclass captures ArrayList<NewsChannel>. With a plain class
        // literal, gson would not know the element type. Returns null when nothing is stored.
        return read(newsColumnsData, new TypeToken<ArrayList<NewsChannel>>() {}.getType());
    }

    public ArrayList<String> getRumorColumns() {
        return read(rumorColumnsData, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public TabGroup getForumTabs() {
        return read(circleTab, TabGroup.class);
    }

    public List<GoodsItem> getDiamondProducts() {
        List<GoodsItem> products = read(chargeItems, new TypeToken<List<GoodsItem>>() {}.getType());
        // Returns an empty list, never null, when nothing is stored.
        return products == null ? new ArrayList<GoodsItem>() : products;
    }

    public String getPromotionTitle() {
        return chargeIntro.get();
    }
}
