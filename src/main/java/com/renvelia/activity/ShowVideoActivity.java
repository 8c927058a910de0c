/*
 * Opens a WebView on a trailer embed page, built by appending the passed id to the
 * core_trailer_embed_link string. It forwards the activity's pause, resume and destroy to that
 * WebView.
 */
package com.renvelia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays a movie trailer. MovieInfoFragment passes the trailer's id (the last segment of its
 * address) in the extra "url"; the embed page of that id is shown in a WebView.
 */
public class ShowVideoActivity extends Activity {

	WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_video);

		String videoId = getIntent().getStringExtra("url");

		webView = (WebView) findViewById(R.id.show_video_wv);
		webView.getSettings().setJavaScriptEnabled(true);
		// the player's own pages stay inside this screen
		webView.setWebViewClient(new WebViewClient());
		// The id is appended as is, with no separator added; a missing extra appends the text
		// "null".
		webView.loadUrl(getString(R.string.core_trailer_embed_link) + videoId);
	}

	@Override
	protected void onPause() {
		// The WebView is paused before the activity's own pause, so the page stops its work while
		// hidden.
		webView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected void onDestroy() {
		// destroy releases the WebView before the activity goes, and the view must not be used
		// after it.
		webView.destroy();
		super.onDestroy();
	}
}
