/*
 * DisplayImage tags the view with the URL and queues the download on a shared pool of worker
 * threads. download opens the URL with 30-second timeouts and decodes the stream into a bitmap. A
 * main-thread handler then sets the bitmap only if the view's tag still holds the same URL.
 */
package com.renvelia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image from a URL in an ImageView. The download runs on a worker thread and the bitmap
 * is set on the main thread, unless the view has been given another URL in the meantime (list
 * rows are recycled).
 */
public class ImageLoader {

	/**
	 * Static, so all loaders share the same three workers; daemon threads do not keep the process
	 * alive.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "image-loader");
		t.setDaemon(true);
		return t;
	});

	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// The tag is set first, even for a blank URL, so any earlier pending load for this view
		// stops matching and cannot overwrite it.
		imageView.setTag(url);
		if (url == null || url.trim().length() == 0)
			return;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap == null)
					return;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// If the row was rebound to another URL in the meantime, this stale bitmap
						// is dropped.
						if (url.equals(imageView.getTag()))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	private static Bitmap download(String src) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(src).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			InputStream input = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
