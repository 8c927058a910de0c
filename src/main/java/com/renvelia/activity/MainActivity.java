/*
 * Hosts every screen in one container and routes navigation among them. onCreate stores the device
 * id, builds the header and drawer, then shows the city selection or Home. After that, drawer
 * taps, the city header and the fragments call openScreen, which saves the shown fragment in
 * FragmentContainer before replacing it. Back (callBackPress) restores that saved fragment or
 * leaves the app. The static exitStatus, the cityStatus flag and the two singletons are shared
 * with the fragments, so every navigation step must keep them in step with what is displayed.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvelia.adapter.NavDrawerListAdapter;
import com.renvelia.bean.NavDrawerItem;
import com.renvelia.constant.MaxxCardDetailsConstant;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one activity of the app. It holds the header (drawer button, back button, title and the city
 * header that opens the city selection), the drawer with one row per screen and, last, the MaxxCard
 * row, and R.id.frame_container, where the screens (fragments) are shown.
 */
public class MainActivity extends Activity {

	/** True while back should leave the app (Home and the city selection set it). */
	public static boolean exitStatus;
	/** True while the city selection is shown (CitySelectionFragment sets and clears it). */
	public boolean cityStatus;

	// Drawer rows, in the order of R.array.core_nav_drawer_items; the MaxxCard row is the last.
	static final int ROW_HOME = 0;
	static final int ROW_MOVIES = 1;
	static final int ROW_CINEMAS = 2;
	static final int ROW_BUY_TICKETS = 3;
	static final int ROW_NEWS = 4;
	static final int ROW_FAVORITES = 5;
	static final int ROW_HISTORY = 6;
	static final int ROW_RENVELIA_GOLD = 7;
	static final int ROW_ADVERTISING = 8;
	/**
	 * Used as an index into navDrawerItems, so it must stay the last index of
	 * R.array.core_nav_drawer_items; the list holds exactly one row per title.
	 */
	static final int ROW_MAXX_CARD = 9;

	/**
	 * Holds the city, the device id and the stored MaxxCard Login answer, which this class reads
	 * for the header, the drawer and the MaxxCard row.
	 */
	RenveliaPref pref;

	Button menuBtn;
	Button backBtn;
	TextView headerTitleTv;
	TextView cityHeaderTv;

	LinearLayout drawerPanel;
	ListView drawerList;
	/**
	 * Backs the adapter directly; the menu button replaces the MaxxCard entry in place, so the
	 * adapter must be notified after every change.
	 */
	ArrayList<NavDrawerItem> navDrawerItems;
	NavDrawerListAdapter adapter;

	/**
	 * Layer shown by setClickable and hidden by setNotClickable around requests.
	 */
	View touchBlocker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The screens start again from Home or the city selection below, so no saved screen is
		// restored: several take their data in constructors and cannot be re-created.
		super.onCreate(null);
		// Must come before initView, whose findViewById calls find views only once this layout is
		// set.
		setContentView(R.layout.activity_main);

		pref = new RenveliaPref(this);
		// Stored before any request: the city selection sends it with GetCityList.
		pref.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

		// Order matters: initView finds drawerList, which initDrawer needs, and initListener uses
		// the views from initView and the list and adapter from initDrawer.
		initView();
		initDrawer();
		initListener();

		// First start (no city stored) asks for the city; later starts open Home.
		Fragment fragment;
		// Trimming means a stored name of only spaces counts as no city.
		if (pref.getCityName().trim().length() == 0) {
			fragment = new CitySelectionFragment();
		} else {
			fragment = new HomeFragment();
		}
		// Both possible first screens leave the app on back.
		exitStatus = true;
		FragmentContainer.getInstance();
		// FragmentContainer is static and outlives an earlier activity instance, so a saved screen
		// left over from it would otherwise be restored by back.
		FragmentContainer.setFragment(null);
		CurrentFragmentSingletone.getInstance();
		// Recorded so that the next openScreen can save this fragment as its back target.
		CurrentFragmentSingletone.setFragment(fragment);
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Every screen uses the same tag and no back stack entry is added, so back is handled only
		// by callBackPress and never by the fragment manager.
		ft.replace(R.id.frame_container, fragment, "fragment");
		ft.commit();
	}

	public void initView() {
		menuBtn = (Button) findViewById(R.id.header_menu_btn);
		backBtn = (Button) findViewById(R.id.header_back_btn);
		headerTitleTv = (TextView) findViewById(R.id.header_title_tv);
		cityHeaderTv = (TextView) findViewById(R.id.header_city_tv);
		// Empty on first start, until a city is chosen.
		cityHeaderTv.setText(pref.getCityName());

		drawerPanel = (LinearLayout) findViewById(R.id.drawer_panel);
		drawerList = (ListView) findViewById(R.id.drawer_list);
		touchBlocker = findViewById(R.id.touch_blocker);
	}

	public void initDrawer() {
		// Titles and icons are paired by index; getResourceId gives 0 for a missing icon entry.
		String[] titles = getResources().getStringArray(R.array.core_nav_drawer_items);
		TypedArray icons = getResources().obtainTypedArray(R.array.core_nav_drawer_icons);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		for (int i = 0; i < titles.length; i++) {
			navDrawerItems.add(new NavDrawerItem(titles[i], icons.getResourceId(i, 0)));
		}
		// The TypedArray must not be read after recycle, so all icon ids are copied out first.
		icons.recycle();

		adapter = new NavDrawerListAdapter(this, navDrawerItems);
		drawerList.setAdapter(adapter);
	}

	public void initListener() {
		menuBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu button toggles the panel; the drawer's only state is this visibility.
				if (drawerPanel.getVisibility() == View.VISIBLE) {
					closeDrawerPanel();
				} else {
					// the MaxxCard row reads "Log In" until a member is logged in, then the member
					navDrawerItems.set(ROW_MAXX_CARD, new NavDrawerItem(memberName(), navDrawerItems.get(ROW_MAXX_CARD).getIcon()));
					// Redraws the rows, since the list was changed in place rather than through
					// the adapter.
					adapter.notifyDataSetChanged();
					drawerPanel.setVisibility(View.VISIBLE);
				}
			}
		});

		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callBackPress();
			}
		});

		cityHeaderTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closed first so the panel is not left over the city selection.
				closeDrawerPanel();
				// Passing true shows the back button and clears exitStatus, and the screen the
				// header was tapped on becomes the back target.
				openScreen(new CitySelectionFragment(), true);
			}
		});

		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				closeDrawerPanel();
				displayView(position);
			}
		});
	}

	/** The member's name from the stored MaxxCard Login answer ("" when none is stored). */
	String memberName() {
		try {
			// getJSONObject throws JSONException when the stored answer is empty, is not JSON, or
			// has no member object; each of these gives "".
			JSONObject member = new JSONObject(pref.getMaxxCardLoginResponse()).getJSONObject(MaxxCardDetailsConstant.MEMBER_DETAILS_OBJ);
			// optString gives "" for a missing name, so FirstName "A" and LastName "B" give "A B",
			// while a member with only "A" gives "A ".
			return member.optString(MaxxCardDetailsConstant.FIRST_NAME) + " " + member.optString(MaxxCardDetailsConstant.LAST_NAME);
		} catch (JSONException e) {
			return "";
		}
	}

	/**
	 * Opens the screen of a drawer row, as its Home tile does.
	 */
	void displayView(int position) {
		Fragment fragment;
		// position is the tapped row's index; any position not listed here, ROW_MAXX_CARD
		// included, falls to default.
		switch (position) {
		case ROW_HOME:
			fragment = new HomeFragment();
			break;
		case ROW_MOVIES:
			fragment = new MoviesFragment();
			break;
		case ROW_CINEMAS:
			fragment = new CinemasFragment();
			break;
		case ROW_BUY_TICKETS:
			fragment = new BuyTicketsFragment("", "", "", "", "", "", "", "");
			break;
		case ROW_NEWS:
			fragment = new NewsFragment();
			break;
		case ROW_FAVORITES:
			fragment = new FavoritesFragment();
			break;
		case ROW_HISTORY:
			fragment = new HistoryFragment();
			break;
		case ROW_RENVELIA_GOLD:
			fragment = new RenveliaGoldFragment();
			break;
		case ROW_ADVERTISING:
			fragment = new AdvertisementsFragment();
			break;
		default:
			// the MaxxCard row: the welcome screen once a member is logged in, else the log in
			if (pref.getMaxxCardLoginResponse().trim().length() > 10) {
				// Passing false makes the welcome screen renew the stored answer with a new Login.
				// An empty answer, as stored by log out, fails the length test above and opens the
				// log in screen.
				fragment = new MaxxCardWelcomeFragment(false);
			} else {
				fragment = new MaxxCardFragment();
			}
			break;
		}
		// Home shows no back button and sets exitStatus itself.
		openScreen(fragment, position != ROW_HOME);
	}

	/**
	 * The screens' navigation: the shown screen is saved in FragmentContainer, then the new one
	 * replaces it.
	 */
	void openScreen(Fragment fragment, boolean leavingHome) {
		FragmentContainer.getInstance();
		CurrentFragmentSingletone.getInstance();
		// Only one back target is kept, and it is overwritten here. Home → Movies → Cinemas: back
		// from Cinemas shows Movies, and since callBackPress then clears the container, the next
		// back shows a new Home.
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
		// With false (Home, reCreateHome), the back button and exitStatus are left for the new
		// screen to set.
		if (leavingHome) {
			showBackBtn();
			exitStatus = false;
		}
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Set before commit so the singleton names the fragment being shown, which the next
		// openScreen saves.
		CurrentFragmentSingletone.setFragment(fragment);
		// Must be set before replace to apply to it; callBackPress sets no animation.
		ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		ft.replace(R.id.frame_container, fragment, "fragment");
		ft.commit();
	}

	@Override
	public void onBackPressed() {
		// An open drawer takes the first back press and nothing else happens.
		if (drawerPanel.getVisibility() == View.VISIBLE) {
			closeDrawerPanel();
		} else {
			callBackPress();
		}
	}

	/**
	 * Back: leaves the app on Home and on the first city selection (exitStatus), else returns to
	 * the screen saved in FragmentContainer (Home when none is saved). The city selection opened
	 * from the city header, with a city already stored, returns to the screen it was opened from.
	 */
	public void callBackPress() {
		// This branch does not return: it restores the drawer button and the city header, then
		// falls through to show the saved screen.
		if (cityStatus && pref.getCityName().trim().length() > 0) {
			cityStatus = false;
			showDrawer();
			backCityHeader();
		} else if (exitStatus) {
			finish();
			return;
		}

		Fragment fragment = FragmentContainer.getFragment();
		if (fragment == null) {
			// With nothing saved, back always lands on a new Home.
			fragment = new HomeFragment();
		}
		// only one screen is saved: back from the screen returned to leads Home
		FragmentContainer.setFragment(null);
		// an answer that comes after its screen has gone can no longer free the screen
		setNotClickable();
		// Repeats openScreen's leavingHome step for the restored screen.
		if (!(fragment instanceof HomeFragment)) {
			showBackBtn();
			exitStatus = false;
		}
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Kept current so that a later openScreen saves the restored screen.
		CurrentFragmentSingletone.setFragment(fragment);
		ft.replace(R.id.frame_container, fragment, "fragment");
		ft.commit();
	}

	/** Opens a new Home (after the payment session has timed out). */
	public void reCreateHome() {
		// Goes through openScreen, so the screen being left is saved as Home's back target.
		openScreen(new HomeFragment(), false);
	}

	public void setHeaderText(String text) {
		headerTitleTv.setText(text);
	}

	public void hideBackBtn() {
		backBtn.setVisibility(View.GONE);
	}

	public void showBackBtn() {
		backBtn.setVisibility(View.VISIBLE);
	}

	/** The shown screen's drawer row is marked and its name becomes the header. */
	void selectRow(int row, String header) {
		// row must be one of the ROW_ constants so that the marked row matches the shown screen.
		drawerList.setItemChecked(row, true);
		setHeaderText(header);
	}

	public void clickOnHome() {
		selectRow(ROW_HOME, "HOME");
	}

	public void clickOnMovie() {
		selectRow(ROW_MOVIES, "MOVIES");
	}

	public void clickOnCinema() {
		selectRow(ROW_CINEMAS, "CINEMAS");
	}

	/** The booking screens pass their own header ("PAYMENT PAGE", "ORDER CONFIRMATION"). */
	public void clickOnBuyTickets(String header) {
		selectRow(ROW_BUY_TICKETS, header);
	}

	public void clickOnNews() {
		selectRow(ROW_NEWS, "NEWS");
	}

	public void clickOnFavorites() {
		selectRow(ROW_FAVORITES, "FAVORITES");
	}

	public void clickOnHistory() {
		selectRow(ROW_HISTORY, "HISTORY");
	}

	public void clickOnRenveliaGold() {
		selectRow(ROW_RENVELIA_GOLD, "RENVELIA GOLD");
	}

	public void clickOnAdvertising() {
		selectRow(ROW_ADVERTISING, "ADVERTISING");
	}

	/**
	 * Called before a request: a layer over the whole window takes the touches, so nothing can be
	 * tapped until setNotClickable() (after the answer) removes it.
	 */
	public void setClickable() {
		// runOnUiThread lets request callbacks on other threads call this; on the UI thread it
		// runs at once.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				touchBlocker.setVisibility(View.VISIBLE);
			}
		});
	}

	/** Called after a request's answer: the screen can be used again. */
	public void setNotClickable() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both methods only set visibility, so calling either twice has the same effect as
				// once.
				touchBlocker.setVisibility(View.GONE);
			}
		});
	}

	public void showCustomAlert(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/** The city selection is shown: its header button is not needed there. */
	public void setCityHeader() {
		// INVISIBLE, unlike GONE, keeps the view's space in the header.
		cityHeaderTv.setVisibility(View.INVISIBLE);
	}

	/** The city selection is left: the city header comes back with the stored city. */
	public void backCityHeader() {
		cityHeaderTv.setText(pref.getCityName());
		cityHeaderTv.setVisibility(View.VISIBLE);
	}

	/** No drawer until a city is chosen: its button goes and the panel closes. */
	public void hideDrawer() {
		// Closed before the button goes, so no open panel is left without its button.
		closeDrawerPanel();
		menuBtn.setVisibility(View.GONE);
	}

	public void showDrawer() {
		menuBtn.setVisibility(View.VISIBLE);
	}

	void closeDrawerPanel() {
		// GONE is what the menu button and onBackPressed test to know the drawer is closed.
		drawerPanel.setVisibility(View.GONE);
	}
}
