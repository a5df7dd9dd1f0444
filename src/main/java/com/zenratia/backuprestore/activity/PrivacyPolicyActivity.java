package com.zenratia.backuprestore.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;

/**
 * Shows the privacy policy page in a WebView.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    WebView privacy_web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        privacy_web_view = findViewById(R.id.privacy_web_view);
        // Links open inside this WebView rather than in a browser.
        privacy_web_view.setWebViewClient(new WebViewClient());
        privacy_web_view.loadUrl(EUGeneralHelper.privacy_policy_url);
    }
}
