package com.weltator.onfire.api.interceptor;

import android.text.TextUtils;

import com.weltator.onfire.api.AppSettings;

import e.ab;
import e.s;
import e.t;
import e.z;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import com.f2prateek.rx.preferences.Preference;

/**
 * SessionInterceptorMembersInjector fills these fields. Calling a() before injection throws
 * NullPointerException.
 */
public final class SessionInterceptor implements t {
    Preference<String> loginType;
    AppSettings userInfo;
    Preference<String> sessionId;
    Preference<String> serverId;

    public SessionInterceptor() {
    }

    @Override
    public ab a(t.a_2 chain) throws IOException {

        z.a_2 builder = chain.a()
                .e();

        builder.a("Referer", "http://app.sportsapp.example");

        // Types "1", "2" and "4" add login_type plus access_token and openid when those are
        // non-empty. Type "4" also requires getLoginInfo() to be non-null. Type "3" adds
        // login_type only, and any other value leaves the URL unchanged.
        if ("2".equals(loginType.get()) || "1".equals(loginType.get())) {
            s.a_2 url = chain.a().a()
                    .n()
                    .a("login_type", loginType.get());

            if(!TextUtils.isEmpty(userInfo.getLoginInfo().accessToken)) {
                url.a("access_token", userInfo.getLoginInfo().accessToken);
            }

            if(!TextUtils.isEmpty(userInfo.getLoginInfo().openId)) {
                url.a("openid", userInfo.getLoginInfo().openId);
            }
            builder.a(url.c());
        } else if("4".equals(loginType.get()) && userInfo.getLoginInfo() != null) {
            s.a_2 url = chain.a().a()
                    .n()
                    .a("login_type", loginType.get());

            if(!TextUtils.isEmpty(userInfo.getLoginInfo().accessToken)) {
                url.a("access_token", userInfo.getLoginInfo().accessToken);
            }

            if(!TextUtils.isEmpty(userInfo.getLoginInfo().openId)) {
                url.a("openid", userInfo.getLoginInfo().openId);
            }
            builder.a(url.c());
        } else if ("3".equals(loginType.get())) {
            s.a_2 url = chain.a().a()
                    .n()
                    .a("login_type", loginType.get());

            builder.a(url.c());
        }

        if (sessionId.isSet() && !TextUtils.isEmpty(sessionId.get())) {
            HttpCookie cookie = new HttpCookie("PHPSESSID", sessionId.get());
            cookie.setDomain("sportsapp.example");
            cookie.setCommentURL("sportsapp.example");
            cookie.setPath("/");
            // With version 0, toString() gives plain name=value, such as "PHPSESSID=abc". The
            // domain, path and comment URL never reach the header.
            cookie.setVersion(0);

            builder.b("Cookie", cookie.toString());
        }

        ab res = chain.a(builder.a());
        // Every response is scanned, and a later PHPSESSID or SERVERID cookie overwrites the
        // stored value. Cookie names are matched case-sensitively.
        List<String> cookies = res.g().c("Set-Cookie");
        for (int i = 0; i < cookies.size(); i++) {
            // HttpCookie.parse throws IllegalArgumentException on a malformed header, and that
            // exception leaves this method.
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
