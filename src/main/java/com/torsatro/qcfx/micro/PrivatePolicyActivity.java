/*
 * Shows a privacy-policy page and then a user-agreement page in a WebView before starting the main
 * activity, whose class name is read from an asset. The asset texts are read in onCreate. If the
 * privacy flag is already stored, or an asset read fails, the activity forwards at once. The first
 * agree switches to the user page and the second stores both flags and launches; disagree ends the
 * process.
 */
package com.torsatro.qcfx.micro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class PrivatePolicyActivity extends Activity {
    public static final String IS_AGREED_PRIVACY = "IS_AGREED_PRIVACY";
    public static final String IS_AGREED_SERVICES = "IS_AGREED_SERVICES";


    private TextView policy_title;
    private WebView webView;
    private String main;
    private String policy; //隐私政策
    private String user; //用户协议


    /**
     * Both flags are stored before launching, so later starts skip the pages. finish() takes this
     * screen off the back stack.
     */
    private void goGameActivity() {
        SpUtil.getInstance().saveBoolean(IS_AGREED_PRIVACY,true);
        SpUtil.getInstance().saveBoolean(IS_AGREED_SERVICES,true);
        Intent intent = new Intent();
        intent.setClassName(this, main);
        startActivity(intent);
        finish();
    }
    /**
     * The \A delimiter makes next() return the whole stream as one token. An empty asset makes
     * next() throw NoSuchElementException rather than IOException.
     */
    public static String readAssetAsString(Context context, String filename) throws IOException {
        InputStream stream = context.getAssets().open(filename);
        Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
        String result = scanner.next();
        scanner.close();
        return result;
    }
    /** Base64 keeps a '#' or '%' in the page from cutting or garbling it. */
    private void loadPage(String html) {
        webView.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                "text/html",
                "base64");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any SpUtil.getInstance() call, which returns null until init.
        SpUtil.init(this);
        setContentView(ResourceUtil.getLayoutId(this, "qc_policy_layout"));
        try {
            main = readAssetAsString(this, "qc_main.txt");
            policy = readAssetAsString(this, "qc_private.txt");
            user = readAssetAsString(this, "qc_user.txt");
            // Only the privacy flag is checked, since goGameActivity writes both flags together.
            if (SpUtil.getInstance().getBoolean(IS_AGREED_PRIVACY)) {
                goGameActivity();
                return;
            }

            webView = findViewById(ResourceUtil.getId(this, "web_view"));
            policy_title = findViewById(ResourceUtil.getId(this, "policy_title"));
            findViewById(ResourceUtil.getId(this, "tv_disagree")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    // System.exit ends the whole process, not only this activity.
                    System.exit(0);
                }
            });
            findViewById(ResourceUtil.getId(this, "tv_agree")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title text tracks which page is showing. While it reads the
                    // privacy-guide title, agree switches to the user agreement; any other title
                    // launches the main activity.
                    if (TextUtils.equals("隐私协议引导", policy_title.getText().toString())) {
                        policy_title.setText("用户协议引导");
                        loadPage(user);
                    } else {
                        goGameActivity();
                    }
                }
            });


            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);

            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            webView.setWebViewClient(new WebViewClient());
            settings.setDomStorageEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);

            webView.setVerticalScrollBarEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // The transparent background and zero-alpha drawable let the layout behind show
            // through the page.
            webView.setBackgroundColor(Color.TRANSPARENT);
            Drawable background = webView.getBackground();
            if (background != null) {
                background.setAlpha(0);
            }

            // Remote WebView debugging is on only in debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            settings.setDefaultTextEncodingName("UTF-8");
            loadPage(policy);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed read skips the pages, and goGameActivity still stores both agreement flags.
            goGameActivity();
        }

    }

}
