/*
 * Covers the shared phone form in its three modes, chosen by intent extras. With is_regist true it
 * registers, and a UserInfo2 extra adds the third-party identity. With is_bind_phone it binds a
 * phone, and with is_regist false it resets the password. fill only sets the three fields; each
 * test taps tv_code (send a verification code) or tv_submit itself. It then checks the request
 * fields, the latest toast and whether the screen finished.
 */
package com.weltator.onfire.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;
import com.weltator.onfire.model.UserInfo2;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends CoreTest {

    private static void fill(RegisterActivity screen, String phone, String code, String password) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void aQqUserRegistersWithThePhoneAndGoesOnToTheProfile() {
        serve(OK);
        // The login screen is started first because a successful registration is expected to
        // launch the profile editor from it and close it as well.
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        // These UserInfo2 fields reappear in the regist request as login_type, other_uid,
        // screen_name, sex and headimgurl, in that order after phone, code and password.
        UserInfo2 user = new UserInfo2();
        user.loginType = "4";
        user.otherUid = "qq-openid-9";
        user.nickname = "QQ球迷";
        user.gender = "2";
        user.avatar = "http://127.0.0.1/img/qq9.jpg";
        RegisterActivity register = start(RegisterActivity.class,
                intent(RegisterActivity.class).putExtra("is_regist", true).putExtra("user", user));

        // Only the phone is needed to request a code; it goes in the query string of send_code
        // rather than in form fields.
        fill(register, "13800000000", "", "");
        click(register.findViewById(R.id.tv_code));
        assertEquals("phone=13800000000", sent("/api/captcha/send_code").query);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        fill(register, "13800000000", "5678", "secret");
        click(register.findViewById(R.id.tv_submit));
        assertEquals(Arrays.asList("phone=13800000000", "code=5678", "password=secret", "login_type=4",
                "other_uid=qq-openid-9", "screen_name=QQ球迷", "sex=2", "headimgurl=http://127.0.0.1/img/qq9.jpg"),
                sent("/api/user/regist").fields);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Success closes the registration screen, and the next started activity is read from the
        // login screen's shadow, not from the registration screen.
        assertTrue(register.isFinishing());
        assertEquals(UpdateUserDetailActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void bindingAPhoneAndResettingThePassword() {
        serve(OK);
        RegisterActivity bind = start(RegisterActivity.class, intent(RegisterActivity.class).putExtra("is_bind_phone", true));
        fill(bind, "13800000000", "5678", "secret");
        click(bind.findViewById(R.id.tv_submit));
        // Binding sends the same three fields as a plain registration, but to
        // /api/user/bind_phone.
        assertEquals(Arrays.asList("phone=13800000000", "code=5678", "password=secret"), sent("/api/user/bind_phone").fields);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        RegisterActivity reset = start(RegisterActivity.class, intent(RegisterActivity.class).putExtra("is_regist", false));
        fill(reset, "13800000000", "5678", "newsecret");
        click(reset.findViewById(R.id.tv_submit));
        // The reset mode posts to the registration path but names the password field newpassword,
        // so the server can tell a reset from a new account.
        assertEquals(Arrays.asList("phone=13800000000", "code=5678", "newpassword=newsecret"), sent("/api/user/regist").fields);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void missingFieldsAndServerRefusalsKeepTheScreenOpen() {
        serve(ALT);
        RegisterActivity register = start(RegisterActivity.class, intent(RegisterActivity.class).putExtra("is_regist", true));
        // The code button is tapped with an empty form, so the missing-phone check fires before
        // any send_code request.
        click(register.findViewById(R.id.tv_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A code of one space counts as missing; the code is checked before the password.
        fill(register, "13800000000", " ", "secret");
        click(register.findViewById(R.id.tv_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill(register, "13800000000", "5678", "");
        click(register.findViewById(R.id.tv_submit));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // None of the three invalid submits reached /api/user/regist.
        assertNull(sent("/api/user/regist"));

        // The phone still holds the value filled above, so this tap does send the request, and the
        // toast now carries the server's refusal.
        click(register.findViewById(R.id.tv_code));
        assertTrue(sent("/api/captcha/send_code") != null);
        assertEquals("发送太频繁", ShadowToast.getTextOfLatestToast());
        fill(register, "13800000000", "5678", "secret");
        click(register.findViewById(R.id.tv_submit));
        assertTrue(sent("/api/user/regist") != null);
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        // Both refusals (code sent too often, phone already registered) leave the screen open.
        assertFalse(register.isFinishing());
    }
}
