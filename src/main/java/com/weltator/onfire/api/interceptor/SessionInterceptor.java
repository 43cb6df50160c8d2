/*
 * Rewrites each outgoing request with a fixed Referer, login query parameters chosen by the stored
 * login type, and a PHPSESSID cookie when a session id is stored. After the call it saves any
 * PHPSESSID or SERVERID values the server sets back into their preferences. These preferences are
 * shared state that is read and written on every request, so the cookie saved from one response is
 * sent with the next.
 */
package com.weltator.onfire.api.interceptor;

import android.text.TextUtils;

import com.weltator.onfire.api.AppSettings;

import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import com.f2prateek.rx.preferences.Preference;

/**
 * SessionInterceptorMembersInjector fills these fields. Calling intercept() before injection throws
 * NullPointerException.
 */
public final class SessionInterceptor implements Interceptor {
    Preference<String> loginType;
    AppSettings appSettings;
    Preference<String> sessionId;
    Preference<String> serverId;

    public SessionInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder builder = chain.request()
                .newBuilder();

        // header() replaces any Referer the caller already set, where addHeader would add a second
        // one.
        builder.header("Referer", "http://app.sportsapp.example");

        // Types "1" and "2" add login_type, plus access_token and openid when they are non-empty.
        // For example, /list?page=1 with type "2", token "t" and openid "o" goes out as
        // /list?page=1&login_type=2&access_token=t&openid=o. addQueryParameter appends, so a
        // caller-supplied login_type ends up duplicated rather than replaced.
        if ("2".equals(loginType.get()) || "1".equals(loginType.get())) {
            HttpUrl.Builder url = chain.request().url()
                    .newBuilder()
                    .addQueryParameter("login_type", loginType.get());

            if(!TextUtils.isEmpty(appSettings.getLoginInfo().accessToken)) {
                url.addQueryParameter("access_token", appSettings.getLoginInfo().accessToken);
            }

            if(!TextUtils.isEmpty(appSettings.getLoginInfo().openId)) {
                url.addQueryParameter("openid", appSettings.getLoginInfo().openId);
            }
            builder.url(url.build());
        } else if("4".equals(loginType.get()) && appSettings.getLoginInfo() != null) {
            HttpUrl.Builder url = chain.request().url()
                    .newBuilder()
                    .addQueryParameter("login_type", loginType.get());

            if(!TextUtils.isEmpty(appSettings.getLoginInfo().accessToken)) {
                url.addQueryParameter("access_token", appSettings.getLoginInfo().accessToken);
            }

            if(!TextUtils.isEmpty(appSettings.getLoginInfo().openId)) {
                url.addQueryParameter("openid", appSettings.getLoginInfo().openId);
            }
            builder.url(url.build());
        } else if ("3".equals(loginType.get())) {
            HttpUrl.Builder url = chain.request().url()
                    .newBuilder()
                    .addQueryParameter("login_type", loginType.get());

            builder.url(url.build());
        }

        // A version-0 HttpCookie prints in Netscape form as just PHPSESSID=value, so the domain,
        // comment URL and path set below never reach the header. addHeader adds a second Cookie
        // header rather than merging with one the caller set.
        if (sessionId.isSet() && !TextUtils.isEmpty(sessionId.get())) {
            HttpCookie cookie = new HttpCookie("PHPSESSID", sessionId.get());
            cookie.setDomain("sportsapp.example");
            cookie.setCommentURL("sportsapp.example");
            cookie.setPath("/");
            cookie.setVersion(0);

            builder.addHeader("Cookie", cookie.toString());
        }

        Response res = chain.proceed(builder.build());
        // Set-Cookie headers are parsed in order, so if several set PHPSESSID the last one wins.
        // Names are matched case-sensitively, and HttpCookie.parse throws IllegalArgumentException
        // on a header it cannot parse.
        List<String> cookies = res.headers().values("Set-Cookie");
        for (int i = 0; i < cookies.size(); i++) {
            List<HttpCookie> list = HttpCookie.parse(cookies.get(i));
            for (HttpCookie one : list) {
                if (one.getName().equals("PHPSESSID")) {
                    sessionId.set(one.getValue());
                } else if (one.getName().equals("SERVERID")) {
                    serverId.set(one.getValue());
                }
            }
        }

        return res;
    }
}
