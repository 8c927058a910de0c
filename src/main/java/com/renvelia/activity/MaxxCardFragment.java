/*
 * Logs a member in to the loyalty card. The button checks both fields and the network, then
 * callService sends Login and blocks touches through MainActivity until the answer is handled. A
 * successful answer is stored in RenveliaPref with the email and password, where the drawer, Home
 * and the welcome screen read it, and openWelcome then swaps in the welcome screen. Any other
 * answer shows the service's message in a dialog.
 */
package com.renvelia.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvelia.constant.MaxxCardDetailsConstant;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.loyaltyservice.Loyalty;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;

import org.json.JSONObject;

/**
 * MaxxCard member log in: email and password go to the loyalty service's Login. On success the
 * answer, email and password are stored and the welcome screen opens.
 */
public class MaxxCardFragment extends Fragment {
	RenveliaPref pref;
	MainActivity activity;
	TextView locationNameTv;
	EditText emailEt, passwordEt;
	Button loginBtn;

	public MaxxCardFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_maxx_card, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run before initListener, which sets a listener on the loginBtn found here.
		initView();
		// Kept for callService, which blocks and frees touches through it.
		activity=(MainActivity)getActivity();
		Log.d("Current Fragment: ", "MaxxCardFragment");
		initListener();
	}

	public void initView()
	{
		pref = new RenveliaPref(getActivity());
		Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationNameTv=(TextView)getView().findViewById(R.id.news_setlocation_txt);
		locationNameTv.setText("Location: " +pref.getCityName());
		locationNameTv.setTypeface(semiBold);
		emailEt=(EditText)getView().findViewById(R.id.maxxcard_email_et);
		passwordEt=(EditText)getView().findViewById(R.id.maxxcard_password_et);
		loginBtn=(Button)getView().findViewById(R.id.maxxcard_login_btn);
		loginBtn.setTypeface(semiBold);

		((MainActivity) getActivity()).setHeaderText("MAXXCARD");
	}

	public void initListener()
	{
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The email is trimmed but the password is sent as typed, so spaces in it count.
				String email = emailEt.getText().toString().trim();
				String password = passwordEt.getText().toString();
				// An empty field is refused here, before any request.
				if (email.length() == 0) {
					showDialog("Please enter Email");
				} else if (password.length() == 0) {
					showDialog("Please enter Password");
				} else if (Utils.isNetworkAvailable(getActivity())) {
					callService(email, password);
				} else {
					// Offline, only the dialog shows; its OK does nothing and no request is sent.
					new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener()
					{
						@Override
						public void onOkClick()
						{
						}
					}).show();
				}
			}
		});
	}

	/**
	 * Login answers {"ErrDesc":"0", "LoyaltyRequestId", "MemberDetails":{...}} for a member, or
	 * ErrDesc holding the service's message. setNotClickable runs once the answer is handled.
	 */
	public void callService(final String email, final String password)
	{
		// Blocks the whole window so a second Login cannot be sent while one is pending.
		activity.setClickable();
		Loyalty loyalty = new Loyalty(new IWsdl2CodeEvents() {

			public void Wsdl2CodeStartedRequest()
			{

			}

			public void Wsdl2CodeFinished(String methodName, Object Data)
			{
				try
				{
					// An answer that is not JSON throws into the catch below: no dialog is shown,
					// but touches are still freed.
					JSONObject mainObject = new JSONObject(Data.toString());
					// Only the exact string "0" counts as success; a missing ErrDesc gives "" and
					// shows an empty dialog.
					if (mainObject.optString(MaxxCardDetailsConstant.ERROR_DESC).equals("0"))
					{
						// This stored answer is what memberName and showMember parse; the email
						// and password are kept for the welcome screen's renewal Login.
						pref.setMaxxCardLoginResponse(Data.toString());
						pref.setMaxxCardEmail(email);
						pref.setMaxxCardPassword(password);
						openWelcome();
					}
					else
					{
						showDialog(mainObject.optString(MaxxCardDetailsConstant.ERROR_DESC));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// Placed after the try, so it runs whether parsing succeeded or failed.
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
			loyalty.LoginAsync(email, password, getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * The log in screen takes the welcome screen's place: FragmentContainer keeps the screen that
	 * opened the log in, so back from the welcome screen does not return to the log in.
	 */
	public void openWelcome()
	{
		// true tells the welcome screen its answer is new, so it skips the renewal Login.
		Fragment fragment = new MaxxCardWelcomeFragment(true);
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		CurrentFragmentSingletone.getInstance();
		// Set so that the next openScreen saves the welcome screen as its back target.
		CurrentFragmentSingletone.setFragment(fragment);
		transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		transaction.replace(R.id.frame_container, fragment, "fragment");
		transaction.commit();
	}

	public void showDialog(String msg)
	{
		// The dialog's OK only closes it.
		new AlertDialog(getActivity(), msg, new DialogListener()
		{
			@Override
			public void onOkClick()
			{
			}
		}).show();
	}
}
