/*
 * Shows a full-screen WebView as the activity's only content and loads one fixed page into it on
 * creation.
 */
package com.myapp.ajay.webtoapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class MainActivity extends AppCompatActivity {

        /**
         * The test reads this field directly to check which URL was loaded.
         */
        WebView webView;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            webView = new WebView(this);
            setContentView(webView);
            webView.loadUrl("https://example.com/");
        }
    }
