package com.zq.article.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen a launch passes through first: it starts MainActivity as a launch from the launcher,
 * so that the app open is reported, and closes.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.start(this, true);
        finish();
    }
}
