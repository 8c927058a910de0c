/*
 * Shows the list of promotions. Once the activity exists, it binds the views, hooks the row tap
 * and, if the network is up, asks Schedule for promos with the stored device id. The async
 * callback parses the JSON reply into PromoTo rows and hands them to PromoAdapter. A tap writes
 * the chosen promo id into RenveliaPref and swaps in PromoDetailsFragment. initView reads
 * getView(), so it can only run once onCreateView has returned the inflated layout.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.PromoAdapter;
import com.renvelia.bean.PromoTo;
import com.renvelia.constant.PromotionDetailsConstant;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list of current promotions (Home's Promos tile). A tap stores the promo id and opens
 * PromoDetailsFragment.
 */
public class PromoFragment extends Fragment {
	/**
	 * Preferences wrapper: gives the city name for the location label and the device id for the
	 * request, and receives the tapped promo id.
	 */
	RenveliaPref pref;
	ListView listView;
	ArrayList<PromoTo> dataList;
	PromoAdapter adapter;
	TextView locationNameTv;
	/**
	 * The host, cast once in onActivityCreated; the dialogs and the callback use it for
	 * callBackPress and the setClickable/setNotClickable pair.
	 */
	MainActivity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_promos, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must come before initListener, because the listener is set on the listView that
		// initView looks up.
		initView();
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "PromoFragment");
		initListener();
		// Without network no request is made, and OK on the dialog goes back.
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
		} else {
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener()
			{
				@Override
				public void onOkClick()
				{
					activity.callBackPress();
				}
			}).show();
		}
	}

	public void initView()
	{
		pref = new RenveliaPref(getActivity());
		listView = (ListView) getView().findViewById(R.id.promo_list);
		Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationNameTv = (TextView) getView().findViewById(R.id.promo_setlocation_txt);
		// The label is the fixed prefix plus the stored city, so a city of Pune reads "Location:
		// Pune".
		locationNameTv.setText("Location: " + pref.getCityName());
		locationNameTv.setTypeface(semiBold);
		// Starts empty; the service callback replaces it with a fresh list on every reply.
		dataList = new ArrayList<PromoTo>();

		((MainActivity) getActivity()).setHeaderText("PROMOS");
	}

	public void initListener()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				PromoTo to = (PromoTo) parent.getItemAtPosition(position);
				// PromoDetailsFragment takes no arguments; it reads the id from pref.
				pref.setPromoId(to.getPromoId());

				Fragment fragment = new PromoDetailsFragment();

				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				// Order matters: the fragment now on screen is saved into FragmentContainer before
				// CurrentFragmentSingletone is pointed at the new one below; swapped, the saved
				// value would be the details fragment itself.
				FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				CurrentFragmentSingletone.setFragment(fragment);
				transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
				// No addToBackStack call is made, so the fragment manager's back stack gets no
				// entry for this swap.
				transaction.replace(R.id.frame_container, fragment, "fragment");
				transaction.commit();
			}
		});
	}

	public void callService()
	{
		// setClickable here and setNotClickable at the end of the finished callback bracket the
		// request.
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			public void Wsdl2CodeStartedRequest()
			{

			}

			public void Wsdl2CodeFinished(String methodName, Object Data)
			{
				// A new list per reply, so a repeated reply never appends to older rows.
				dataList = new ArrayList<PromoTo>();
				try
				{
					JSONObject mainObject = new JSONObject(Data.toString());
					// Only an error field of "0" builds the list; any other value, a missing field
					// included, shows the no-promos dialog instead.
					if (mainObject.optString(PromotionDetailsConstant.ERROR_DESC).equals("0"))
					{
						JSONArray array = mainObject.optJSONArray(PromotionDetailsConstant.PROMO_ARRAY);
						// Each entry becomes a PromoTo with id, title and image; optString does
						// not throw on a missing key.
						for (int i = 0; i < array.length(); i++)
						{
							JSONObject object = array.optJSONObject(i);
							PromoTo to = new PromoTo();
							to.setPromoId(object.optString(PromotionDetailsConstant.PROMO_ID));
							to.setPromoTitle(object.optString(PromotionDetailsConstant.PROMO_TITLE));
							to.setPromoImage(object.optString(PromotionDetailsConstant.PROMO_IMAGE));
							dataList.add(to);
						}
						// The adapter is built only after the whole array is read, so the list
						// shows every row at once.
						initList();
					}
					else
					{
						new AlertDialog(getActivity(), "No promos are available", new DialogListener()
						{
							@Override
							public void onOkClick()
							{
								activity.callBackPress();
							}
						}).show();
					}
				}
				catch (Exception e)
				{
					// A parse failure only prints the trace; the list view keeps its current
					// adapter, and setNotClickable still runs after.
					e.printStackTrace();
				}
				activity.setNotClickable();
			}

			public void Wsdl2CodeFinishedWithException(Exception ex)
			{

			}

			public void Wsdl2CodeEndedRequest()
			{

			}
		});
		try {
			// The call returns at once and the reply arrives in Wsdl2CodeFinished above; a failure
			// to start the request is only printed.
			schedule.GetPromoAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}

	public void initList()
	{
		// A new adapter every time, over the list just filled.
		adapter = new PromoAdapter(getActivity(), dataList);
		listView.setAdapter(adapter);
	}
}
