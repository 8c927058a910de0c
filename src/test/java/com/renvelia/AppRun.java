/*
 * Drives the app end to end under Robolectric. SplashActivity is set up, the intent it starts is
 * used to build MainActivity, and the main looper is pumped until the touch blocker drops. The
 * current fragment's class name is then printed to standard output, followed by every visible text
 * of the window and of any open dialog. It asserts nothing.
 */
package com.renvelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvelia.activity.MainActivity;
import com.renvelia.activity.R;
import com.renvelia.activity.SplashActivity;
import com.renvelia.singletone.CurrentFragmentSingletone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the app's run command (README, "Run the app"). Surefire picks it up only by name
 * (-Dtest=AppRun). It starts SplashActivity as a launcher does, follows it into MainActivity,
 * waits for the answers of the running stand-in service and prints the screen reached with its
 * visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

	@Test
	public void run() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Under Robolectric the splash only records the activity it starts, so MainActivity is
		// built here from that same intent to keep its extras.
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		// Requests run on worker threads and answer on the main looper; the touch blocker is up
		// from each request to its answer.
		View blocker = main.findViewById(R.id.touch_blocker);
		long start = System.currentTimeMillis();
		// Waits at most 20 seconds. The blocker can still be down before the first request starts,
		// so a stop only counts after 2 seconds.
		while (System.currentTimeMillis() - start < 20000) {
			shadowOf(Looper.getMainLooper()).idle();
			if (blocker.getVisibility() != View.VISIBLE && System.currentTimeMillis() - start > 2000)
				break;
			Thread.sleep(50);
		}
		// One last pass runs whatever was posted during the final sleep.
		shadowOf(Looper.getMainLooper()).idle();

		StringBuilder out = new StringBuilder();
		out.append("Screen: ").append(CurrentFragmentSingletone.getFragment().getClass().getSimpleName()).append('\n');
		texts(main.getWindow().getDecorView(), out);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("Dialog:\n");
			texts(dialog.getWindow().getDecorView(), out);
		}
		System.out.println(out);
	}

	/** The texts of the visible TextViews (and Buttons) under view; list rows through their adapter. */
	static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Buttons are TextViews, so their labels are caught here too. Blank texts are skipped and
		// inner line breaks become spaces.
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0)
				out.append("  ").append(text.toString().trim().replace('\n', ' ')).append('\n');
		} else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			// Rows are built from the adapter with no convertView, so rows scrolled out of view
			// are printed as well. A null adapter prints nothing.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++)
				texts(adapter.getView(i, null, list), out);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				texts(group.getChildAt(i), out);
		}
	}
}
