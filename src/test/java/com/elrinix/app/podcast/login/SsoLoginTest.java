/*
 * Walks through single sign-on with the test doing the web view's part. The SSO link on the login
 * screen must start SSOLoginActivity, which is then built from that same intent. The test fetches
 * the page the web view was told to load, posts the page's form itself and hands the redirect to
 * the web view's client. Home must then open, the SSO screen must finish, and the stored token
 * must be the one the redirect carries.
 */
package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.LoginActivity;
import com.elrinix.app.podcast.ui.login.SSOLoginActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.TokenStorage;

/** S4: single sign-on in a web page; the page's redirect carries the token, which logs the user in and opens home. */
@RunWith(RobolectricTestRunner.class)
public class SsoLoginTest {
    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
    }

    @Test
    public void theWebLogInPageLogsInThroughItsRedirect() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_sso_login).performClick();
        Intent sso = shadowOf(app).getNextStartedActivity();
        assertEquals(SSOLoginActivity.class.getName(), sso.getComponent().getClassName());
        SSOLoginActivity screen = Robolectric.buildActivity(SSOLoginActivity.class, sso).setup().get();
        WebView web = screen.findViewById(R.id.webView);

        // What the web view does with the page it was given: load it, fill in its form, post it.
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        HttpURLConnection get = (HttpURLConnection) page.openConnection();
        String html = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The pattern needs method before action, both in double quotes; with any other markup
        // find fails and the fetched page is printed as the message.
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(html);
        assertTrue(html, form.find());
        // A relative action is resolved against the page's URL, keeping that URL's scheme, host
        // and port.
        HttpURLConnection post = (HttpURLConnection) new URL(page, form.group(1)).openConnection();
        // Not following redirects keeps the 302 and its Location header visible; if followed, the
        // connection would fetch the target and the header would be lost.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream body = post.getOutputStream()) {
            body.write("email=ana%40example.org&password=stories2024".getBytes(StandardCharsets.UTF_8));
        }
        // Any other code, such as a 200 from a followed or refused post, fails here before the
        // Location header is read.
        assertEquals(302, post.getResponseCode());
        String redirect = post.getHeaderField("Location");
        // Handing the redirect to the client imitates the web view being sent to that address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);

        Intent next = Screens.nextScreen();
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The stored login is the one the page issued: the server answers the app's calls as Ana.
        assertTrue(redirect.contains("access_token=" + TokenStorage.getAccessToken(app) + "&"));
        assertEquals("Ana Ruiz", ApiClient.getService().requestUserProfile(0, "").execute().body().getUser_profile().getNickname());
    }
}
