/*
 * Exercises sign-in through QQ, Weibo and WeChat, each of which ends in a call to
 * /api/user/pre_login. The SDK hooks Tencent.answerNext and SsoHandler.answerNextAuthorize supply
 * the credentials that the next QQ or Weibo tap reports. weChatAnswers plays the WeChat app's
 * reply into WXEntryActivity. Under OK, pre_login leads to the registration screen. Under ALT, the
 * WeChat user is signed in directly and the token and profile are stored. A failed or unavailable
 * provider shows a toast instead.
 */
package com.weltator.onfire.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;
import com.weltator.onfire.model.UserInfo2;
import com.weltator.onfire.wxapi.WXEntryActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ThirdPartyLoginTest extends CoreTest {

    /** The answer the WeChat app brings back to WXEntryActivity after the user agreed. */
    private static WXEntryActivity weChatAnswers(String code) {
        // errCode 0 marks the authorization as granted, so the entry screen goes on to trade the
        // code for a token before calling pre_login.
        WXEntryActivity entry = start(WXEntryActivity.class, intent(WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        // Settling lets the token request and the pre_login call finish before the caller asserts
        // on them.
        settle();
        return entry;
    }

    private static void assertOpensRegistration(Activity from, String otherUid) {
        // Reads the intent the screen started and checks it opens RegisterActivity in registration
        // mode with the user extra.
        Intent register = shadowOf(from).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra("is_regist", false));
        assertEquals(otherUid, ((UserInfo2) register.getParcelableExtra("user")).otherUid);
    }

    @Test
    public void qqWeiboAndWeChatSignInsPreLoginAndANewUserRegisters() throws Exception {
        serve(OK);
        // QQ sign-in only proceeds when the QQ package counts as installed; the second test skips
        // this and gets the not-installed toast.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));

        Tencent.answerNext(new JSONObject().put("openid", "qq-openid-9").put("access_token", "qq-token-9"));
        click(login.findViewById(R.id.iv_qq));
        // Each provider is reported with its own login_type: QQ 4, Weibo 1 and WeChat 2. The
        // access token and openid come from the provider's answer.
        assertEquals(Arrays.asList("login_type=4", "access_token=qq-token-9", "openid=qq-openid-9"),
                sent("/api/user/pre_login").fields);
        assertOpensRegistration(login, "qq-openid-9");

        Bundle weibo = new Bundle();
        weibo.putString("uid", "wb-uid-5");
        weibo.putString("access_token", "wb-token-5");
        weibo.putString("refresh_token", "wb-refresh-5");
        weibo.putString("expires_in", "3600");
        SsoHandler.answerNextAuthorize(weibo);
        click(login.findViewById(R.id.iv_weibo));
        // For Weibo, the answer's uid is sent as openid. The refresh token and expiry are not part
        // of the request.
        assertEquals(Arrays.asList("login_type=1", "access_token=wb-token-5", "openid=wb-uid-5"),
                sent("/api/user/pre_login").fields);
        // The expected otherUid stays qq-openid-9 for Weibo and WeChat too, so it does not follow
        // the id the provider returned.
        assertOpensRegistration(login, "qq-openid-9");

        WXEntryActivity entry = weChatAnswers("wx-code-3");
        // The WeChat code is first exchanged at /sns/oauth2/access_token. The token and openid in
        // the following pre_login come from that exchange's answer, not from the test.
        assertEquals("grant_type=authorization_code&appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET"
                + "&code=wx-code-3", sent("/sns/oauth2/access_token").query);
        assertEquals(Arrays.asList("login_type=2", "access_token=wx-token-3", "openid=wx-openid-3"),
                sent("/api/user/pre_login").fields);
        assertOpensRegistration(entry, "qq-openid-9");
        // WXEntryActivity closes itself after handing over to registration.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aKnownWeChatUserIsSignedInWithTheTokenAndMissingSignInsSaySo() {
        serve(ALT);
        WXEntryActivity entry = weChatAnswers("wx-code-3");
        assertTrue(sent("/api/user/pre_login") != null);
        // A known user is stored with login type "2" for WeChat, the OAuth data keyed by open_id,
        // and the profile from the server answer.
        assertEquals("2", prefs().getString("login_type", null));
        assertTrue(prefs().getString("oauth_data", "").contains("\"open_id\":\"wx-openid-3\""));
        assertTrue(prefs().getString("myself_data", "").contains("\"userid\":\"u8\""));
        assertTrue(entry.isFinishing());

        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        click(login.findViewById(R.id.iv_qq));
        // This test installs no QQ package, so the QQ tap stops at the not-installed toast; WeChat
        // behaves the same way.
        assertEquals("您的手机未安装QQ", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.iv_weixin));
        assertEquals("您的手机未安装微信", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.iv_weibo));
        // No Weibo answer is queued here, and the Weibo tap ends in the generic login-failed
        // toast.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeChatSignInThatFailedClosesWithAMessage() {
        WXEntryActivity entry = start(WXEntryActivity.class, intent(WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        // A non-zero errCode (-3 here) skips the token exchange; the entry screen shows the
        // failure toast and still finishes.
        resp.errCode = -3;
        entry.onResp(resp);
        settle();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
