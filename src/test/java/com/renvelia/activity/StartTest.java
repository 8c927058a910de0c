package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void laterStartShowsHomeWithTheStoredCity() {
		MainActivity main = launchHome();
		waitForScreen(HomeFragment.class);
		assertEquals("Location: Jakarta", text(main, R.id.home_location_tv));
	}
}
