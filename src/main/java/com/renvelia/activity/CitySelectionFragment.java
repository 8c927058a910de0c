/*
 * Shows a searchable list of cities fetched from the schedule web service, and saves the chosen
 * city before moving on to the home screen. onActivityCreated binds the views and installs the
 * search filter. It then requests the city list only when a network is available; otherwise it
 * shows a dialog whose OK goes back. The response callback builds cityList with an "All Cities"
 * entry first, and initList turns the names into an ArrayAdapter whose filter the search box
 * drives. A click stores the city's name and id in preferences, records the fragment being left in
 * FragmentContainer, and replaces the frame with a new HomeFragment.
 */
package com.renvelia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class CitySelectionFragment extends Fragment {
	RenveliaPref pref;
	EditText cityEt;
	ListView listView;
	MainActivity activity;
	ArrayAdapter<String> adapter;
	/**
	 * Each entry maps "name" and "id". Once loaded, index 0 is always the added "All Cities" entry
	 * with id "0".
	 */
	ArrayList<HashMap<String, String>> cityList;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.city_selection_fragment,
				container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initView();

		// Assigned only after initView, which is why initView casts getActivity() itself instead
		// of using this field. initListener and callService both rely on the field being set.
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "CitySelectionFragment");
		initListener();
		
		
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
		} else {
			new AlertDialogForInternetChecking(getActivity(),SplashActivity.internetMsg,
					new DialogListener() {

						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
		}
		
		// Runs whether or not the network check passed, so the header and exit flag are set even
		// when the offline dialog is showing.
		activity.setCityHeader();
		activity.exitStatus = true;
	}

	public void initView() {
		cityEt = (EditText) getView()
				.findViewById(R.id.city_selection_city_et);
		listView = (ListView) getView().findViewById(R.id.city_selection_lv);

		pref = new RenveliaPref(getActivity());
		cityList = new ArrayList<HashMap<String, String>>();
		
		((MainActivity) getActivity()).setHeaderText("CITY");
		((MainActivity) getActivity()).cityStatus = true;
	}

	public void initListener() {

		cityEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// the adapter exists only once the city list has loaded
				if (adapter != null) {
					adapter.getFilter().filter(s);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * setClickable here is paired with setNotClickable at the end of the success callback.
	 */
	public void callService() {
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception exception) {
				// Skips the dialog when the fragment is no longer attached, since getActivity()
				// would then give no context to build it from.
				if (isAdded())
					new AlertDialog(getActivity(), "Cities are not available", new DialogListener() {
						@Override
						public void onOkClick() {
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object response) {
				System.out.println("City List:___________________"
						+ response.toString());
				// Rebuilt on every response, so a repeated call never appends to an older list.
				cityList = new ArrayList<HashMap<String, String>>();
				try {
					JSONObject obj = new JSONObject(response.toString());
					// "0" marks success. Any other value, including a missing field (optString
					// gives ""), shows the alert and leaves the list empty.
					if (obj.optString("ErrorDesc").equals("0")) {

						JSONArray cityArray = obj.optJSONArray("Cities");
						
						// Inserted before the server's cities, so two cities from the server give
						// a three-entry list with "All Cities" at position 0.
						HashMap<String, String> data = new HashMap<String, String>();
						data.put("name", "All Cities");
						data.put("id", "0");
						cityList.add(data);
						
						// A missing "Cities" array leaves cityArray null, so length() throws. The
						// catch below logs it and no adapter is created.
						for (int i = 0; i < cityArray.length(); i++) {
							JSONObject eachData = cityArray.optJSONObject(i);
							data = new HashMap<String, String>();
							data.put("name", eachData.optString("CityName"));
							data.put("id", eachData.optString("CityId"));

							cityList.add(data);
						}
						initList();
					} else {						
						new AlertDialog(getActivity(), "Cities are not available",
								new DialogListener() {
									
									@Override
									public void onOkClick() {
										
									}
								}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after parsing whatever its outcome, restoring pan mode for the keyboard and
				// re-enabling clicks.
				activity.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});
		try {
			schedule.GetCityListAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies names in cityList order, so with no filter, adapter position i matches cityList index
	 * i.
	 */
	public void initList() {
		String valueArray[];

		valueArray = new String[cityList.size()];
		for (int i = 0; i < cityList.size(); i++) {
			valueArray[i] = cityList.get(i).get("name");
		}

		adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.city_list_item, R.id.city_list_name_tv, valueArray);
		listView.setAdapter(adapter);
		activity.hideDrawer();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// the position refers to the filtered list, so look the city up by name
				String name = adapter.getItem(position);
				// Starts from the same index, then the loop swaps in the first entry with the
				// clicked name. Example: typing "Pa" leaves "Paris" at position 0 while cityList
				// index 0 is "All Cities"; the loop finds Paris. With duplicate names, the first
				// match wins.
				HashMap<String, String> data = cityList.get(position);
				for (HashMap<String, String> city : cityList) {
					if (name != null && name.equals(city.get("name"))) {
						data = city;
						break;
					}
				}
				pref.setCityName(data.get("name"));
				pref.setCityCode(data.get("id"));

				HomeFragment homeFragment = new HomeFragment();

				FragmentContainer fragmentContainer = FragmentContainer.getInstance();
				CurrentFragmentSingletone currentFragmentSingletone = CurrentFragmentSingletone.getInstance();
				// Saves the fragment being left before the singleton is pointed at the new one.
				fragmentContainer.setFragment(currentFragmentSingletone.getFragment());

				if (homeFragment != null) {
					
					// Reverses what this screen changed: initList hid the drawer and initView set
					// cityStatus to true.
					activity.showDrawer();
					activity.backCityHeader();
					activity.cityStatus = false;
					
					FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    currentFragmentSingletone = CurrentFragmentSingletone.getInstance();
                    // The singleton is updated before commit, so it already names HomeFragment
                    // when the replace runs.
                    currentFragmentSingletone.setFragment(homeFragment);

                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                    fragmentTransaction.replace(R.id.frame_container, homeFragment, "fragment");
                    fragmentTransaction.commit();
				}
			}
		});

	}
}
