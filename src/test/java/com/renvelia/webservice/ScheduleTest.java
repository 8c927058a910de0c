/*
 * Calls Schedule's GetCityListAsync against CinemaServer and records what reaches the
 * IWsdl2CodeEvents callbacks. Each finished call is kept as "method|data" text and each exception
 * in a separate list. setUp starts the server before every test and builds a plain Activity that
 * is passed to the call. Both tests wait on the finished list, which gets an entry on success and
 * after a fault alike.
 */
package com.renvelia.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvelia.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.CinemaServer;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	private final List<String> finished = new ArrayList<>();
	private final List<Exception> failures = new ArrayList<>();
	private Activity activity;

	private final IWsdl2CodeEvents handler = new IWsdl2CodeEvents() {
		public void Wsdl2CodeFinished(String methodName, Object data) {
			finished.add(methodName + "|" + data);
		}
		public void Wsdl2CodeFinishedWithException(Exception ex) {
			failures.add(ex);
		}
		public void Wsdl2CodeStartedRequest() {
		}
		public void Wsdl2CodeEndedRequest() {
		}
	};

	@Before
	public void setUp() {
		TestSupport.startServer();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void cityListRoundTripDeliversTheDataFileCities() throws Exception {
		new Schedule(handler).GetCityListAsync("device-1", activity);
		TestSupport.waitUntil(() -> !finished.isEmpty());

		// The limit of 2 keeps any bar inside the answer in answer[1], which is then parsed as
		// JSON.
		String[] answer = finished.get(0).split("\\|", 2);
		assertEquals("GetCityList", answer[0]);
		JSONObject json = new JSONObject(answer[1]);
		assertEquals("0", json.getString("ErrorDesc"));
		JSONArray cities = json.getJSONArray("Cities");
		// The count is compared with the server's own data rather than a fixed number, so it
		// follows edits of the cities there.
		int expected = CinemaServer.data().getAsJsonArray("cities").size();
		assertEquals(expected, cities.length());
		assertTrue(cities.getJSONObject(0).has("CityName"));
		assertTrue(failures.isEmpty());
	}

	@Test
	public void faultGoesToTheExceptionCallbackAndFinishedGetsEmptyText() throws Exception {
		// The loyalty endpoint has no GetCityList operation: the stand-in answers a SOAP fault.
		String loyaltyLink = activity.getString(com.renvelia.activity.R.string.test_api_loyalty_link);
		new Schedule(handler, loyaltyLink).GetCityListAsync("device-1", activity);
		TestSupport.waitUntil(() -> !finished.isEmpty());

		assertEquals(1, failures.size());
		assertTrue(failures.get(0).getMessage().contains("GetCityList"));
		// After the fault, finished still fires, with data whose text is empty. A null would have
		// printed "GetCityList|null".
		assertEquals("GetCityList|", finished.get(0));
	}
}
