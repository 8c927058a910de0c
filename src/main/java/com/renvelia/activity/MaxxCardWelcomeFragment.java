/*
 * Shows the logged-in member and three lists loaded one after another. onActivityCreated fills in
 * the member from the stored answer. Online, it then blocks touches and starts a chain: a renewal
 * Login when the screen was opened from stored data, then the news, the special offers and the
 * star-class offers. All answers go to the single events handler, which parses by method name,
 * fills the matching list and starts the next request. The tabs switch which list is visible, and
 * log out clears the stored login and opens Home.
 */
package com.renvelia.activity;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.MaxxCardDescAdapter;
import com.renvelia.adapter.MaxxCardSpecialOfferAdapter;
import com.renvelia.adapter.MaxxCardStarClassSpecialOfferAdapter;
import com.renvelia.bean.MaxxCardManuDetailsTo;
import com.renvelia.constant.MaxxCardDetailsConstant;
import com.renvelia.constant.MaxxCardManuConstant;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.loyaltyservice.Loyalty;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The logged-in MaxxCard member: name, card number and points from the stored Login answer, and
 * the MaxxCard news, special offers and star-class special offers.
 */
public class MaxxCardWelcomeFragment extends Fragment {
	RenveliaPref pref;
	MainActivity activity;
	TextView locationNameTv, nameTv, cardTv, pointsTv;
	Button logoutBtn, newsBtn, offerBtn, starClassBtn;
	ListView newsList, offerList, starClassList;
	/**
	 * Each list is rebuilt from scratch whenever its answer arrives.
	 */
	ArrayList<MaxxCardManuDetailsTo> newsDataList, offerDataList, starClassDataList;
	/**
	 * true right after the log in stored a fresh answer. false when Home opens the screen from the
	 * stored answer: it is then renewed by logging in again with the stored email and password.
	 */
	boolean isFromLogin;

	public MaxxCardWelcomeFragment(boolean isFromLogin) {
		this.isFromLogin = isFromLogin;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_maxx_card_welcome, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run before initListener and showMember, which use its views; activity is
		// set next, before setClickable and the events handler use it.
		initView();
		activity=(MainActivity)getActivity();
		Log.d("Current Fragment: ", "MaxxCardWelcomeFragment");
		initListener();
		// Shown before any request so the stored data appears at once; a renewed answer calls
		// showMember again.
		showMember();
		// Offline, the member stays shown from the stored answer and no list is asked for.
		if (Utils.isNetworkAvailable(getActivity())) {
			// Touches stay blocked until the handler reaches the end of the chain.
			activity.setClickable();
			// A fresh log in already has a new answer, so the chain starts at the news.
			if (isFromLogin)
				callNews();
			else
				callLogin();
		} else {
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener()
			{
				@Override
				public void onOkClick()
				{
				}
			}).show();
		}
	}

	public void initView()
	{
		pref = new RenveliaPref(getActivity());
		Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationNameTv=(TextView)getView().findViewById(R.id.news_setlocation_txt);
		locationNameTv.setText("Location: " +pref.getCityName());
		locationNameTv.setTypeface(semiBold);
		nameTv=(TextView)getView().findViewById(R.id.maxxcard_welcome_name_tv);
		nameTv.setTypeface(semiBold);
		cardTv=(TextView)getView().findViewById(R.id.maxxcard_welcome_card_tv);
		pointsTv=(TextView)getView().findViewById(R.id.maxxcard_welcome_points_tv);
		logoutBtn=(Button)getView().findViewById(R.id.maxxcard_logout_btn);
		newsBtn=(Button)getView().findViewById(R.id.maxxcard_news_btn);
		offerBtn=(Button)getView().findViewById(R.id.maxxcard_offer_btn);
		starClassBtn=(Button)getView().findViewById(R.id.maxxcard_starclass_btn);
		newsList=(ListView)getView().findViewById(R.id.maxxcard_news_list);
		offerList=(ListView)getView().findViewById(R.id.maxxcard_offer_list);
		starClassList=(ListView)getView().findViewById(R.id.maxxcard_starclass_list);
		// Starts on the news tab, with the other two lists GONE.
		showTab(newsBtn, newsList);

		((MainActivity) getActivity()).setHeaderText("MAXXCARD");
	}

	public void initListener()
	{
		newsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTab(newsBtn, newsList);
			}
		});
		offerBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTab(offerBtn, offerList);
			}
		});
		starClassBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTab(starClassBtn, starClassList);
			}
		});
		// Log out forgets the member: Home's tile then opens the log in and the drawer shows "Log In".
		logoutBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty answer fails MainActivity's length test and memberName's parse, so the
				// MaxxCard row then opens the log in screen.
				pref.setMaxxCardLoginResponse("");
				pref.setMaxxCardEmail("");
				pref.setMaxxCardPassword("");
				// Goes through openScreen, which saves this screen as Home's back target.
				activity.reCreateHome();
			}
		});
	}

	/**
	 * Shows one of the three lists; its button is marked chosen.
	 */
	public void showTab(Button tabBtn, ListView list)
	{
		// Both arrays use the same order, so index i pairs each button with its list.
		Button[] tabs = { newsBtn, offerBtn, starClassBtn };
		ListView[] lists = { newsList, offerList, starClassList };
		for (int i = 0; i < tabs.length; i++) {
			boolean chosen = tabs[i] == tabBtn;
			tabs[i].setBackgroundResource(chosen ? R.drawable.buy_tickets_btn_back : R.drawable.city_list_item_back_gold);
			tabs[i].setTextColor(chosen ? Color.WHITE : Color.BLACK);
			// Buttons and lists are compared by reference. For showTab(offerBtn, offerList), the
			// offer button gets the first drawable and white text, the other two get the second
			// drawable and black text, and only offerList is visible.
			lists[i].setVisibility(lists[i] == list ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The stored answer is {"ErrDesc":"0", "LoyaltyRequestId", "MemberDetails":{FirstName,
	 * LastName, CardNumber, ..., "BalanceList":[{PointsRemaining, IsDefault, ...}]}}. The points
	 * shown are those of the default balance, else of the first.
	 */
	public void showMember()
	{
		try
		{
			// An empty or cleared answer throws here, and the catch leaves the texts as the layout
			// set them.
			JSONObject mainObject = new JSONObject(pref.getMaxxCardLoginResponse());
			JSONObject member = mainObject.getJSONObject(MaxxCardDetailsConstant.MEMBER_DETAILS_OBJ);
			nameTv.setText(member.optString(MaxxCardDetailsConstant.FIRST_NAME) + " " + member.optString(MaxxCardDetailsConstant.LAST_NAME));
			cardTv.setText("Card No: " + member.optString(MaxxCardDetailsConstant.CARD_NUMBER));
			// Stays "0" when there is no balance list or it is empty.
			String points = "0";
			JSONArray balanceList = member.optJSONArray(MaxxCardDetailsConstant.BALANCE_LIST_ARRAY);
			if (balanceList != null) {
				for (int i = 0; i < balanceList.length(); i++) {
					JSONObject balance = balanceList.optJSONObject(i);
					// Each match overwrites points, so the last default balance wins, and with no
					// default the first stays. [{300,false},{120,true}] gives 120;
					// [{300,false},{50,false}] gives 300.
					if (i == 0 || balance.optBoolean(MaxxCardDetailsConstant.BALANCE_IS_DEFAULT)) {
						// optDouble gives 0 for a missing or non-numeric value.
						double remaining = balance.optDouble(MaxxCardDetailsConstant.BALANCE_REMAINING_POINT, 0);
						// Whole numbers lose the ".0": 120.0 gives "120", while 12.5 stays "12.5".
						points = remaining == Math.floor(remaining) ? String.valueOf((long) remaining) : String.valueOf(remaining);
					}
				}
			}
			pointsTv.setText("Points: " + points);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * One handler for the chain of requests: Login (when renewing), then the news, the special
	 * offers and the star-class special offers, each started when the one before has answered.
	 * setNotClickable runs after the last.
	 */
	IWsdl2CodeEvents events = new IWsdl2CodeEvents() {

		public void Wsdl2CodeStartedRequest()
		{

		}

		public void Wsdl2CodeFinished(String methodName, Object Data)
		{
			try
			{
				// An answer that is not JSON throws to the catch, and the chain still goes on
				// below.
				JSONObject mainObject = new JSONObject(Data.toString());
				// The branch is chosen by the method name each call reports, so these names must
				// match the ones Loyalty and Schedule pass.
				if (methodName.equals("Login"))
				{
					// A renewed answer replaces the stored one; any other answer leaves it.
					if (mainObject.optString(MaxxCardDetailsConstant.ERROR_DESC).equals("0"))
					{
						pref.setMaxxCardLoginResponse(Data.toString());
						showMember();
					}
				}
				else if (mainObject.optString(MaxxCardManuConstant.ERROR_DESC).equals("0"))
				{
					if (methodName.equals("GetMaxxCardNews"))
					{
						newsDataList = new ArrayList<MaxxCardManuDetailsTo>();
						// When the array is missing, optJSONArray gives null and length() throws,
						// which is caught below and leaves this list unset.
						JSONArray array = mainObject.optJSONArray(MaxxCardManuConstant.LATESTMAXXCARDNEWS);
						for (int i = 0; i < array.length(); i++)
						{
							JSONObject object = array.optJSONObject(i);
							MaxxCardManuDetailsTo to = new MaxxCardManuDetailsTo();
							to.setMaxxCardNewsId(object.optLong(MaxxCardManuConstant.MAXCARDNEWSID));
							to.setMaxxCardNewsTitle(object.optString(MaxxCardManuConstant.MAXCARDNEWSTITLE));
							to.setMaxxCardNewsDescription(object.optString(MaxxCardManuConstant.MAXXCARDNEWSDESCRIPTION));
							to.setMaxxCardNewPublishDate(object.optString(MaxxCardManuConstant.MAXCARDNEWPUBLICDATE));
							to.setMaxxCardNewsImageURL(object.optString(MaxxCardManuConstant.MAXXCARDNEWSIMAGEURL));
							to.setMaxxCardNewsMedia(object.optString(MaxxCardManuConstant.MAXCARDNEWSMEDIA));
							to.setMaxxCardNewsValidFrom(object.optString(MaxxCardManuConstant.MAXCARDNEWSVALIDFROM));
							to.setMaxxCardNewsValidTo(object.optString(MaxxCardManuConstant.MAXCARDNEWSVALIDTO));
							to.setMaxxCardNewsStatus(object.optString(MaxxCardManuConstant.MAXXCARDNEWSSTATUS));
							newsDataList.add(to);
						}
						// A new adapter each time replaces whatever the list showed before.
						newsList.setAdapter(new MaxxCardDescAdapter(getActivity(), newsDataList));
					}
					else if (methodName.equals("GetMaxxCardSpecialOffer"))
					{
						offerDataList = new ArrayList<MaxxCardManuDetailsTo>();
						JSONArray array = mainObject.optJSONArray(MaxxCardManuConstant.LATESTMAXXCARDSPECIALOFFER);
						for (int i = 0; i < array.length(); i++)
						{
							JSONObject object = array.optJSONObject(i);
							MaxxCardManuDetailsTo to = new MaxxCardManuDetailsTo();
							to.setSpecialOfferId(object.optLong(MaxxCardManuConstant.SPECIALOFFERID));
							to.setSpecialOfferTitle(object.optString(MaxxCardManuConstant.SPECIALOFFERTITLE));
							to.setSpecialOfferDescription(object.optString(MaxxCardManuConstant.SPECIALOFFERDESCRIPTION));
							to.setSpecialOfferImageURL(object.optString(MaxxCardManuConstant.SPECIALOFFERIMAGEURL));
							offerDataList.add(to);
						}
						offerList.setAdapter(new MaxxCardSpecialOfferAdapter(getActivity(), offerDataList));
					}
					else if (methodName.equals("GetMaxxCardStarClassSpecialOffer"))
					{
						starClassDataList = new ArrayList<MaxxCardManuDetailsTo>();
						JSONArray array = mainObject.optJSONArray(MaxxCardManuConstant.LATESTMAXXCARDSTARCLASSSPECIALOFFER);
						for (int i = 0; i < array.length(); i++)
						{
							JSONObject object = array.optJSONObject(i);
							MaxxCardManuDetailsTo to = new MaxxCardManuDetailsTo();
							to.setStarClassSpecialOfferId(object.optLong(MaxxCardManuConstant.STARCLASSSPECIALOFFERID));
							to.setStarClassSpecialOfferTitle(object.optString(MaxxCardManuConstant.STARCLASSSPECIALOFFERTITLE));
							to.setStarClassSpecialOfferDescription(object.optString(MaxxCardManuConstant.STARCLASSSPECIALOFFERDESCRIPTION));
							to.setStarClassSpecialOfferImageURL(object.optString(MaxxCardManuConstant.STARCLASSSPECIALOFFERIMAGEURL));
							starClassDataList.add(to);
						}
						starClassList.setAdapter(new MaxxCardStarClassSpecialOfferAdapter(getActivity(), starClassDataList));
					}
				}
			}
			catch (Exception e)
			{
				// Parsing failures are only logged. The step after the catch still starts the next
				// request, and any method name other than the first three, normally the star-class
				// answer, ends the chain by freeing touches.
				e.printStackTrace();
			}
			// The next request starts whatever this one answered.
			if (methodName.equals("Login"))
				callNews();
			else if (methodName.equals("GetMaxxCardNews"))
				callSpecialOffer();
			else if (methodName.equals("GetMaxxCardSpecialOffer"))
				callStarClassSpecialOffer();
			else
				activity.setNotClickable();
		}

		public void Wsdl2CodeFinishedWithException(Exception ex)
		{

		}

		public void Wsdl2CodeEndedRequest()
		{

		}
	};

	public void callLogin()
	{
		try {
			// Uses the email and password stored by the log in screen; a renewal that does not
			// answer "0" keeps the old stored answer.
			new Loyalty(events).LoginAsync(pref.getMaxxCardEmail(), pref.getMaxxCardPassword(), getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}

	public void callNews()
	{
		try {
			// Sends the device id that MainActivity.onCreate stored before any request; the two
			// calls below do the same.
			new Schedule(events).GetMaxxCardNewsAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}

	public void callSpecialOffer()
	{
		try {
			new Schedule(events).GetMaxxCardSpecialOfferAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}

	public void callStarClassSpecialOffer()
	{
		try {
			new Schedule(events).GetMaxxCardStarClassSpecialOfferAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}
}
