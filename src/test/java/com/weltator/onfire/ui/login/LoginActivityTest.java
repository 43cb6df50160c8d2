/*
 * Drives the phone login screen against canned server answers. submit fills the phone and password
 * fields and taps submit. Each test then checks the fields sent to /api/user/login, what ended up
 * in shared preferences and whether the screen closed. Under OK the login succeeds and under ALT
 * the server refuses it.
 */
package com.weltator.onfire.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.weltator.onfire.CoreTest;
import com.weltator.onfire.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends CoreTest {

    private static void submit(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.tv_submit));
    }

    @Test
    public void phoneLoginKeepsTheUserAndClosesTheScreen() {
        serve(OK);
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        // Both values carry spaces on purpose: the asserted fields have none, so the screen trims
        // phone and password before sending.
        submit(login, " 13800000000 ", " secret ");
        assertEquals(Arrays.asList("phone=13800000000", "password=secret"), sent("/api/user/login").fields);
        // The stored profile JSON comes from the server answer, which is why it holds userid u7
        // although the test never supplies it.
        assertTrue(prefs().getString("myself_data", "").contains("\"userid\":\"u7\""));
        // A phone login is recorded as login type "3"; other screens read this key back, for
        // example the profile editor tests seed it the same way.
        assertEquals("3", prefs().getString("login_type", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordKeepTheUserOut() {
        serve(ALT);
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        // A phone of two spaces counts as empty, so validation stops with the phone toast and
        // sends nothing.
        submit(login, "  ", "secret");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        submit(login, "13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // sent gives null because neither invalid attempt reached the server; only the next,
        // complete submit does.
        assertNull(sent("/api/user/login"));

        submit(login, "13800000000", "wrong");
        assertTrue(sent("/api/user/login") != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login must leave no profile behind and keep the screen open for another try.
        assertFalse(prefs().contains("myself_data"));
        assertFalse(login.isFinishing());
    }
}
