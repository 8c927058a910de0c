/*
 * Shows one list row per movie of a cinema, with its thumbnail, its title and up to five
 * seating-class sections of up to twenty show times each, and turns a tapped time into a
 * ticket-buying screen. getView recycles rows through ViewHolder, hides every section and time,
 * then fills and reveals only those the movie's class list names, tagging each time view with its
 * schedule id. Each time view's listener hands its text, its tag and a fixed label for its class
 * to navigate, which records the outgoing fragment and swaps in a BuyTicketsFragment. The
 * sequence-id fields, data and POSITION are shared by all rows and rewritten on every bind.
 */
package com.renvelia.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.activity.BuyTicketsFragment;
import com.renvelia.activity.CinemaInfoFragment;
import com.renvelia.activity.R;
import com.renvelia.bean.CinemaDetailsClassTo;
import com.renvelia.bean.CinemaMovieTo;
import com.renvelia.bean.CinemaTo;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.ImageLoader;

import java.util.ArrayList;

/**
 * The same list object goes to the superclass and to dataList, and getCount and getView read
 * dataList directly, so the number of rows is whatever that list holds when the ListView asks.
 */
public class CinemaInfoAdapter extends ArrayAdapter<CinemaMovieTo>{

	/**
	 * Used for two things only: reaching the layout inflater service when a row has to be built,
	 * and constructing the ImageLoader.
	 */
	Activity activity;
	/**
	 * The movies, one per row; a row position is the index into this list in getCount, getView,
	 * the click listeners and navigate alike.
	 */
	ArrayList<CinemaMovieTo> dataList;
	/**
	 * Holds the movie bound by the most recent getView call and is rewritten on every call, so
	 * after scrolling it names the last row bound, not any particular row on screen.
	 */
	CinemaMovieTo data;
	/**
	 * Created once per adapter and shared by every row, so all thumbnails go through the same
	 * loader.
	 */
	ImageLoader imageLoader; 
	/**
	 * The hosting list screen: navigate takes its FragmentManager to run the replacement and calls
	 * setIndex(0) on it after committing.
	 */
	CinemaInfoFragment fragment;
	/**
	 * Holds the last position passed to getItemViewType, which returns that same value.
	 */
	int POSITION;
	/**
	 * Date text given at construction; every ticket opened from this adapter receives it unchanged
	 * as its show date, whichever row or class was tapped.
	 */
	String showDateDesc;
	/**
	 * Last schedule id written into each class-1 slot. Names ending 11 to 20 take show-time
	 * indexes 0 to 9 and names ending 110 to 200 take indexes 10 to 19, so index 12 lands in
	 * time130_SequenceId. All rows share these fields, so each bind overwrites what the previous
	 * row left; a click reads the id from the tapped view's tag instead.
	 */
	String time11_SequenceId,time12_SequenceId,time13_SequenceId,time14_SequenceId,time15_SequenceId,time16_SequenceId,time17_SequenceId,
	time18_SequenceId,time19_SequenceId,time20_SequenceId,time110_SequenceId,time120_SequenceId,
	time130_SequenceId,time140_SequenceId,time150_SequenceId,time160_SequenceId,time170_SequenceId,
	time180_SequenceId,time190_SequenceId,time200_SequenceId;
	
	/**
	 * Class-2 counterparts of the fields above: 21 to 30 for indexes 0 to 9, then 210 to 300 for
	 * indexes 10 to 19, so index 10 is time210_SequenceId.
	 */
	String time21_SequenceId,time22_SequenceId,time23_SequenceId,time24_SequenceId,time25_SequenceId,time26_SequenceId,time27_SequenceId,
	time28_SequenceId,time29_SequenceId,time30_SequenceId,time210_SequenceId,time220_SequenceId,
	time230_SequenceId,time240_SequenceId,time250_SequenceId,time260_SequenceId,time270_SequenceId,
	time280_SequenceId,time290_SequenceId,time300_SequenceId;

	/**
	 * Class-3 counterparts: 31 to 40, then 310 to 400; index 19, the last slot, is
	 * time400_SequenceId.
	 */
	String time31_SequenceId,time32_SequenceId,time33_SequenceId,time34_SequenceId,time35_SequenceId,time36_SequenceId,time37_SequenceId,
	time38_SequenceId,time39_SequenceId,time40_SequenceId,time310_SequenceId,time320_SequenceId,
	time330_SequenceId,time340_SequenceId,time350_SequenceId,time360_SequenceId,time370_SequenceId,
	time380_SequenceId,time390_SequenceId,time400_SequenceId;

	/**
	 * Class-4 counterparts: 41 to 50, then 410 to 500; index 9 is time50_SequenceId and index 10
	 * is time410_SequenceId.
	 */
	String time41_SequenceId,time42_SequenceId,time43_SequenceId,time44_SequenceId,time45_SequenceId,time46_SequenceId,time47_SequenceId,
	time48_SequenceId,time49_SequenceId,time50_SequenceId,time410_SequenceId,time420_SequenceId,
	time430_SequenceId,time440_SequenceId,time450_SequenceId,time460_SequenceId,time470_SequenceId,
	time480_SequenceId,time490_SequenceId,time500_SequenceId;

	/**
	 * Class-5 counterparts: 51 to 60, then 510 to 600; index 15 is time560_SequenceId.
	 */
	String time51_SequenceId,time52_SequenceId,time53_SequenceId,time54_SequenceId,time55_SequenceId,time56_SequenceId,time57_SequenceId,
	time58_SequenceId,time59_SequenceId,time60_SequenceId,time510_SequenceId,time520_SequenceId,
	time530_SequenceId,time540_SequenceId,time550_SequenceId,time560_SequenceId,time570_SequenceId,
	time580_SequenceId,time590_SequenceId,time600_SequenceId;	
	
	/**
	 * Source of the city name and cinema name handed to each BuyTicketsFragment; read at tap time,
	 * not at construction.
	 */
	CinemaTo cinemaTo;


	/**
	 * Registers the list and row layout with ArrayAdapter, then keeps the collaborators getView
	 * and navigate need. Nothing is checked here: a null list makes getCount throw, while a null
	 * host fragment or cinema only throws once a time is tapped and navigate dereferences it.
	 */
	public CinemaInfoAdapter(Activity act, ArrayList<CinemaMovieTo> list, CinemaInfoFragment frag,CinemaTo cinemaTo,String selectedDate) {
		super(act, R.layout.cinema_info_item, list);

		this.activity=act;
		this.dataList=list;
		this.fragment=frag;
		this.cinemaTo=cinemaTo;			
		this.showDateDesc=selectedDate;
		// One loader for all rows, built on the activity context, so rows that scroll in reuse it
		// rather than each creating their own.
		imageLoader=new ImageLoader(activity);
	}

	/**
	 * Returns the position unchanged after storing it; getView uses the result as the index into
	 * dataList, so the class list read there belongs to the same movie as the thumbnail and title.
	 */
	@Override
	public int getItemViewType(int position) {
		POSITION=position;
		return POSITION;
	}

	/**
	 * A single view type: every row inflates the same layout, so any recycled row can be rebound
	 * to any movie by the reset and fill in getView.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * An empty dataList gives zero rows, and getView is then never called.
	 */
	public int getCount() {
		return dataList.size();
	}

	/**
	 * The position doubles as the id, so a movie's id changes if the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Per-row cache of the looked-up views, kept as the row's tag so a recycled row skips the
	 * findViewById calls. Being static, it holds no reference to the adapter. For class 1 the time
	 * views run movieTimeTv11 to movieTimeTv20 and then movieTimeTv110 to movieTimeTv200 in steps
	 * of ten; classes 2 to 5 repeat this with their own leading digit, so class 3 runs 31 to 40,
	 * then 310 to 400.
	 */
	public static class ViewHolder{
		ImageView imageIV;
		/**
		 * One container per class section; getView hides all five and shows only those whose class
		 * id appears in the movie's class list.
		 */
		LinearLayout layout1,layout2,layout3,layout4,layout5;
		/**
		 * The title, then for each class its status label followed by its twenty time views in
		 * slot order, a hundred time views in all.
		 */
		TextView movieNameTv,movieStatusTv1,movieTimeTv11,movieTimeTv12,movieTimeTv13,movieTimeTv14,movieTimeTv15,
		movieTimeTv16,movieTimeTv17,movieTimeTv18,movieTimeTv19,movieTimeTv20,
		movieTimeTv110,movieTimeTv120,movieTimeTv130,movieTimeTv140,movieTimeTv150,
		movieTimeTv160,movieTimeTv170,movieTimeTv180,movieTimeTv190,movieTimeTv200,
		movieStatusTv2,movieTimeTv21,movieTimeTv22,movieTimeTv23,movieTimeTv24,movieTimeTv25,
		movieTimeTv26,movieTimeTv27,movieTimeTv28,movieTimeTv29,movieTimeTv30,
		movieTimeTv210,movieTimeTv220,movieTimeTv230,movieTimeTv240,movieTimeTv250,
		movieTimeTv260,movieTimeTv270,movieTimeTv280,movieTimeTv290,movieTimeTv300,
		movieStatusTv3,movieTimeTv31,movieTimeTv32,movieTimeTv33,movieTimeTv34,movieTimeTv35,
		movieTimeTv36,movieTimeTv37,movieTimeTv38,movieTimeTv39,movieTimeTv40,
		movieTimeTv310,movieTimeTv320,movieTimeTv330,movieTimeTv340,movieTimeTv350,
		movieTimeTv360,movieTimeTv370,movieTimeTv380,movieTimeTv390,movieTimeTv400,
		movieStatusTv4,movieTimeTv41,movieTimeTv42,movieTimeTv43,movieTimeTv44,movieTimeTv45,
		movieTimeTv46,movieTimeTv47,movieTimeTv48,movieTimeTv49,movieTimeTv50,
		movieTimeTv410,movieTimeTv420,movieTimeTv430,movieTimeTv440,movieTimeTv450,
		movieTimeTv460,movieTimeTv470,movieTimeTv480,movieTimeTv490,movieTimeTv500,
		movieStatusTv5,movieTimeTv51,movieTimeTv52,movieTimeTv53,movieTimeTv54,movieTimeTv55,
		movieTimeTv56,movieTimeTv57,movieTimeTv58,movieTimeTv59,movieTimeTv60,
		movieTimeTv510,movieTimeTv520,movieTimeTv530,movieTimeTv540,movieTimeTv550,
		movieTimeTv560,movieTimeTv570,movieTimeTv580,movieTimeTv590,movieTimeTv600;
	}

	/**
	 * Builds or rebinds one row in four stages: obtain a view and its holder, show the image and
	 * title, reset then fill the class sections, and attach listeners to all hundred time views.
	 * pos and holder are final so the listeners can capture them; a listener set during this bind
	 * replaces the one left from the row's previous movie, so a tap always uses the latest pos.
	 */
	public View getView(final int pos, View convertView, ViewGroup parent) {
		View view;
		LayoutInflater inflater;
		final ViewHolder holder;
		// A null convertView means the ListView has no row to offer for reuse, so the layout is
		// inflated and every view is looked up once.
		if(convertView==null)
		{
			// The inflater comes from the activity's system services, which is why the activity is
			// kept as a field.
			inflater=(LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// With a null root the row is returned unattached, and layout parameters on the
			// layout's root element are not applied; the ListView attaches the returned view
			// itself.
			view=inflater.inflate(R.layout.cinema_info_item, null);
			holder=new ViewHolder();
			// Only the image, the title and the five status labels are null-checked later; every
			// time view and section layout is dereferenced without a check, so the row layout must
			// provide all of those ids.
			holder.imageIV=(ImageView)view.findViewById(R.id.cinema_info_item_iv);
			holder.movieNameTv=(TextView)view.findViewById(R.id.cinema_info_item_movie_name_tv);
			// Class 1 layout
			holder.movieStatusTv1=(TextView)view.findViewById(R.id.cinema_info_item_status_tv1);
			// These ten class-1 views take show-time indexes 0 to 9, in this order.
			holder.movieTimeTv11=(TextView)view.findViewById(R.id.cinema_info_item_time_tv11);
			holder.movieTimeTv12=(TextView)view.findViewById(R.id.cinema_info_item_time_tv12);
			holder.movieTimeTv13=(TextView)view.findViewById(R.id.cinema_info_item_time_tv13);
			holder.movieTimeTv14=(TextView)view.findViewById(R.id.cinema_info_item_time_tv14);
			holder.movieTimeTv15=(TextView)view.findViewById(R.id.cinema_info_item_time_tv15);
			holder.movieTimeTv16=(TextView)view.findViewById(R.id.cinema_info_item_time_tv16);
			holder.movieTimeTv17=(TextView)view.findViewById(R.id.cinema_info_item_time_tv17);
			holder.movieTimeTv18=(TextView)view.findViewById(R.id.cinema_info_item_time_tv18);
			holder.movieTimeTv19=(TextView)view.findViewById(R.id.cinema_info_item_time_tv19);
			holder.movieTimeTv20=(TextView)view.findViewById(R.id.cinema_info_item_time_tv20);
			// The next ten class-1 views, named in steps of ten, take indexes 10 to 19;
			// movieTimeTv110 is index 10 and movieTimeTv200 is index 19.
			holder.movieTimeTv110=(TextView)view.findViewById(R.id.cinema_info_item_time_tv110);
			holder.movieTimeTv120=(TextView)view.findViewById(R.id.cinema_info_item_time_tv120);
			holder.movieTimeTv130=(TextView)view.findViewById(R.id.cinema_info_item_time_tv130);
			holder.movieTimeTv140=(TextView)view.findViewById(R.id.cinema_info_item_time_tv140);
			holder.movieTimeTv150=(TextView)view.findViewById(R.id.cinema_info_item_time_tv150);
			holder.movieTimeTv160=(TextView)view.findViewById(R.id.cinema_info_item_time_tv160);
			holder.movieTimeTv170=(TextView)view.findViewById(R.id.cinema_info_item_time_tv170);
			holder.movieTimeTv180=(TextView)view.findViewById(R.id.cinema_info_item_time_tv180);
			holder.movieTimeTv190=(TextView)view.findViewById(R.id.cinema_info_item_time_tv190);
			holder.movieTimeTv200=(TextView)view.findViewById(R.id.cinema_info_item_time_tv200);
			// Class 2 layout
			holder.movieStatusTv2=(TextView)view.findViewById(R.id.cinema_info_item_status_tv2);
			// Class 2 keeps the same order: 21 to 30 for indexes 0 to 9, then 210 to 300.
			holder.movieTimeTv21=(TextView)view.findViewById(R.id.cinema_info_item_time_tv21);
			holder.movieTimeTv22=(TextView)view.findViewById(R.id.cinema_info_item_time_tv22);
			holder.movieTimeTv23=(TextView)view.findViewById(R.id.cinema_info_item_time_tv23);
			holder.movieTimeTv24=(TextView)view.findViewById(R.id.cinema_info_item_time_tv24);
			holder.movieTimeTv25=(TextView)view.findViewById(R.id.cinema_info_item_time_tv25);
			holder.movieTimeTv26=(TextView)view.findViewById(R.id.cinema_info_item_time_tv26);
			holder.movieTimeTv27=(TextView)view.findViewById(R.id.cinema_info_item_time_tv27);
			holder.movieTimeTv28=(TextView)view.findViewById(R.id.cinema_info_item_time_tv28);
			holder.movieTimeTv29=(TextView)view.findViewById(R.id.cinema_info_item_time_tv29);
			holder.movieTimeTv30=(TextView)view.findViewById(R.id.cinema_info_item_time_tv30);
			holder.movieTimeTv210=(TextView)view.findViewById(R.id.cinema_info_item_time_tv210);
			holder.movieTimeTv220=(TextView)view.findViewById(R.id.cinema_info_item_time_tv220);
			holder.movieTimeTv230=(TextView)view.findViewById(R.id.cinema_info_item_time_tv230);
			holder.movieTimeTv240=(TextView)view.findViewById(R.id.cinema_info_item_time_tv240);
			holder.movieTimeTv250=(TextView)view.findViewById(R.id.cinema_info_item_time_tv250);
			holder.movieTimeTv260=(TextView)view.findViewById(R.id.cinema_info_item_time_tv260);
			holder.movieTimeTv270=(TextView)view.findViewById(R.id.cinema_info_item_time_tv270);
			holder.movieTimeTv280=(TextView)view.findViewById(R.id.cinema_info_item_time_tv280);
			holder.movieTimeTv290=(TextView)view.findViewById(R.id.cinema_info_item_time_tv290);
			holder.movieTimeTv300=(TextView)view.findViewById(R.id.cinema_info_item_time_tv300);
			// Class 3 layout
			holder.movieStatusTv3=(TextView)view.findViewById(R.id.cinema_info_item_status_tv3);
			// Class 3 slots in index order; the class-4 and class-5 lookups below repeat this
			// pattern with their own digits.
			holder.movieTimeTv31=(TextView)view.findViewById(R.id.cinema_info_item_time_tv31);
			holder.movieTimeTv32=(TextView)view.findViewById(R.id.cinema_info_item_time_tv32);
			holder.movieTimeTv33=(TextView)view.findViewById(R.id.cinema_info_item_time_tv33);
			holder.movieTimeTv34=(TextView)view.findViewById(R.id.cinema_info_item_time_tv34);
			holder.movieTimeTv35=(TextView)view.findViewById(R.id.cinema_info_item_time_tv35);
			holder.movieTimeTv36=(TextView)view.findViewById(R.id.cinema_info_item_time_tv36);
			holder.movieTimeTv37=(TextView)view.findViewById(R.id.cinema_info_item_time_tv37);
			holder.movieTimeTv38=(TextView)view.findViewById(R.id.cinema_info_item_time_tv38);
			holder.movieTimeTv39=(TextView)view.findViewById(R.id.cinema_info_item_time_tv39);
			holder.movieTimeTv40=(TextView)view.findViewById(R.id.cinema_info_item_time_tv40);
			holder.movieTimeTv310=(TextView)view.findViewById(R.id.cinema_info_item_time_tv310);
			holder.movieTimeTv320=(TextView)view.findViewById(R.id.cinema_info_item_time_tv320);
			holder.movieTimeTv330=(TextView)view.findViewById(R.id.cinema_info_item_time_tv330);
			holder.movieTimeTv340=(TextView)view.findViewById(R.id.cinema_info_item_time_tv340);
			holder.movieTimeTv350=(TextView)view.findViewById(R.id.cinema_info_item_time_tv350);
			holder.movieTimeTv360=(TextView)view.findViewById(R.id.cinema_info_item_time_tv360);
			holder.movieTimeTv370=(TextView)view.findViewById(R.id.cinema_info_item_time_tv370);
			holder.movieTimeTv380=(TextView)view.findViewById(R.id.cinema_info_item_time_tv380);
			holder.movieTimeTv390=(TextView)view.findViewById(R.id.cinema_info_item_time_tv390);
			holder.movieTimeTv400=(TextView)view.findViewById(R.id.cinema_info_item_time_tv400);
			// Class 4 layout
			holder.movieStatusTv4=(TextView)view.findViewById(R.id.cinema_info_item_status_tv4);
			// Class 4: movieTimeTv41 is index 0 and movieTimeTv50 is index 9.
			holder.movieTimeTv41=(TextView)view.findViewById(R.id.cinema_info_item_time_tv41);
			holder.movieTimeTv42=(TextView)view.findViewById(R.id.cinema_info_item_time_tv42);
			holder.movieTimeTv43=(TextView)view.findViewById(R.id.cinema_info_item_time_tv43);
			holder.movieTimeTv44=(TextView)view.findViewById(R.id.cinema_info_item_time_tv44);
			holder.movieTimeTv45=(TextView)view.findViewById(R.id.cinema_info_item_time_tv45);
			holder.movieTimeTv46=(TextView)view.findViewById(R.id.cinema_info_item_time_tv46);
			holder.movieTimeTv47=(TextView)view.findViewById(R.id.cinema_info_item_time_tv47);
			holder.movieTimeTv48=(TextView)view.findViewById(R.id.cinema_info_item_time_tv48);
			holder.movieTimeTv49=(TextView)view.findViewById(R.id.cinema_info_item_time_tv49);
			holder.movieTimeTv50=(TextView)view.findViewById(R.id.cinema_info_item_time_tv50);
			holder.movieTimeTv410=(TextView)view.findViewById(R.id.cinema_info_item_time_tv410);
			holder.movieTimeTv420=(TextView)view.findViewById(R.id.cinema_info_item_time_tv420);
			holder.movieTimeTv430=(TextView)view.findViewById(R.id.cinema_info_item_time_tv430);
			holder.movieTimeTv440=(TextView)view.findViewById(R.id.cinema_info_item_time_tv440);
			holder.movieTimeTv450=(TextView)view.findViewById(R.id.cinema_info_item_time_tv450);
			holder.movieTimeTv460=(TextView)view.findViewById(R.id.cinema_info_item_time_tv460);
			holder.movieTimeTv470=(TextView)view.findViewById(R.id.cinema_info_item_time_tv470);
			holder.movieTimeTv480=(TextView)view.findViewById(R.id.cinema_info_item_time_tv480);
			holder.movieTimeTv490=(TextView)view.findViewById(R.id.cinema_info_item_time_tv490);
			holder.movieTimeTv500=(TextView)view.findViewById(R.id.cinema_info_item_time_tv500);
			// Class 5 layout
			holder.movieStatusTv5=(TextView)view.findViewById(R.id.cinema_info_item_status_tv5);
			// Class 5: movieTimeTv51 to movieTimeTv60 for indexes 0 to 9.
			holder.movieTimeTv51=(TextView)view.findViewById(R.id.cinema_info_item_time_tv51);
			holder.movieTimeTv52=(TextView)view.findViewById(R.id.cinema_info_item_time_tv52);
			holder.movieTimeTv53=(TextView)view.findViewById(R.id.cinema_info_item_time_tv53);
			holder.movieTimeTv54=(TextView)view.findViewById(R.id.cinema_info_item_time_tv54);
			holder.movieTimeTv55=(TextView)view.findViewById(R.id.cinema_info_item_time_tv55);
			holder.movieTimeTv56=(TextView)view.findViewById(R.id.cinema_info_item_time_tv56);
			holder.movieTimeTv57=(TextView)view.findViewById(R.id.cinema_info_item_time_tv57);
			holder.movieTimeTv58=(TextView)view.findViewById(R.id.cinema_info_item_time_tv58);
			holder.movieTimeTv59=(TextView)view.findViewById(R.id.cinema_info_item_time_tv59);
			holder.movieTimeTv60=(TextView)view.findViewById(R.id.cinema_info_item_time_tv60);
			// movieTimeTv510 to movieTimeTv600 take class-5 indexes 10 to 19.
			holder.movieTimeTv510=(TextView)view.findViewById(R.id.cinema_info_item_time_tv510);
			holder.movieTimeTv520=(TextView)view.findViewById(R.id.cinema_info_item_time_tv520);
			holder.movieTimeTv530=(TextView)view.findViewById(R.id.cinema_info_item_time_tv530);
			holder.movieTimeTv540=(TextView)view.findViewById(R.id.cinema_info_item_time_tv540);
			holder.movieTimeTv550=(TextView)view.findViewById(R.id.cinema_info_item_time_tv550);
			holder.movieTimeTv560=(TextView)view.findViewById(R.id.cinema_info_item_time_tv560);
			holder.movieTimeTv570=(TextView)view.findViewById(R.id.cinema_info_item_time_tv570);
			holder.movieTimeTv580=(TextView)view.findViewById(R.id.cinema_info_item_time_tv580);
			holder.movieTimeTv590=(TextView)view.findViewById(R.id.cinema_info_item_time_tv590);
			holder.movieTimeTv600=(TextView)view.findViewById(R.id.cinema_info_item_time_tv600);

			//Layouts
			holder.layout1=(LinearLayout)view.findViewById(R.id.cinema_info_item_layout1);
			// The five section containers, one per class id from 1 to 5; each status label and its
			// twenty time views live inside one of them.
			holder.layout2=(LinearLayout)view.findViewById(R.id.cinema_info_item_layout2);
			holder.layout3=(LinearLayout)view.findViewById(R.id.cinema_info_item_layout3);
			holder.layout4=(LinearLayout)view.findViewById(R.id.cinema_info_item_layout4);
			holder.layout5=(LinearLayout)view.findViewById(R.id.cinema_info_item_layout5);

			// Storing the holder as the tag is what lets the reuse branch recover it without
			// another lookup.
			view.setTag(holder);

		}else{
			// A recycled row still shows the previous movie's texts, tags and visibilities until
			// the reset and fill below replace them.
			holder=(ViewHolder)convertView.getTag();
			view=convertView;
		}

		// Cached in the shared data field; the click listeners do not use it and look the movie up
		// again by pos.
		data=dataList.get(pos);
		// The image loads only for a non-blank thumbnail. A blank one clears what a recycled row
		// showed, and its pending load. The null check covers a layout without the image view.
		if(holder.imageIV!=null && data.getThumbImage().trim().length()>0)
		{   
			// Trims, then replaces each inner space with %20 before loading; for example " img
			// one.jpg " becomes "img%20one.jpg". Other characters are passed on as they are, and
			// getThumbImage must not return null since it is trimmed without a check.
			String imageURL=(data.getThumbImage().trim()).replace(" ", "%20");
			imageLoader.DisplayImage(imageURL, holder.imageIV);

		}
		else if(holder.imageIV!=null)
		{
			imageLoader.DisplayImage("", holder.imageIV);
			holder.imageIV.setImageDrawable(null);
		}

		// getMovieName must not be null, since it is trimmed without a check; only a non-blank
		// name is written to the title view and sent to the debug log.
		if(holder.movieNameTv!=null && data.getMovieName().trim().length()>0)
		{   
			holder.movieNameTv.setText(data.getMovieName());
			Log.d("HERE MovieName",data.getMovieName());
		}		
		// Equals pos, since getItemViewType returns its argument, so the class list comes from the
		// same movie as data.
		int getPosition=getItemViewType(pos);
		// Prints both values to standard output on every bind; by the step above they are always
		// equal.
		System.out.println("Position: "+getPosition+"Main: "+pos);
		// Each entry is one seating class with an id, a name and an ordered list of show times;
		// the list must not be null, because its size drives the loop below.
		ArrayList<CinemaDetailsClassTo>showList= dataList.get(getPosition).getClassList();


		//Hiding all layouts and times
		holder.layout1.setVisibility(View.GONE);
		// Every section layout is hidden first, so a recycled row cannot keep sections of the
		// movie it showed before; a section becomes visible again only if the loop below meets its
		// class id. GONE also removes it from layout, so an absent class takes no space.
		holder.layout2.setVisibility(View.GONE);
		holder.layout3.setVisibility(View.GONE);
		holder.layout4.setVisibility(View.GONE);
		holder.layout5.setVisibility(View.GONE);

		// All hundred time views are reset, not just those the previous movie used, since the
		// holder keeps no count of how many were shown.
		holder.movieTimeTv11.setVisibility(View.GONE);
		holder.movieTimeTv12.setVisibility(View.GONE);
		holder.movieTimeTv13.setVisibility(View.GONE);
		holder.movieTimeTv14.setVisibility(View.GONE);
		holder.movieTimeTv15.setVisibility(View.GONE);
		holder.movieTimeTv16.setVisibility(View.GONE);
		holder.movieTimeTv17.setVisibility(View.GONE);
		holder.movieTimeTv18.setVisibility(View.GONE);
		holder.movieTimeTv19.setVisibility(View.GONE);
		holder.movieTimeTv20.setVisibility(View.GONE);

		// Hidden views keep their old text and tag, but a GONE view receives no taps, so a stale
		// tag is never read by a listener.
		holder.movieTimeTv110.setVisibility(View.GONE);
		holder.movieTimeTv120.setVisibility(View.GONE);
		holder.movieTimeTv130.setVisibility(View.GONE);
		holder.movieTimeTv140.setVisibility(View.GONE);
		holder.movieTimeTv150.setVisibility(View.GONE);
		holder.movieTimeTv160.setVisibility(View.GONE);
		holder.movieTimeTv170.setVisibility(View.GONE);
		holder.movieTimeTv180.setVisibility(View.GONE);
		holder.movieTimeTv190.setVisibility(View.GONE);
		holder.movieTimeTv200.setVisibility(View.GONE);

		// Class-2 slots for indexes 0 to 9; the same reset follows for the remaining sections.
		holder.movieTimeTv21.setVisibility(View.GONE);
		holder.movieTimeTv22.setVisibility(View.GONE);
		holder.movieTimeTv23.setVisibility(View.GONE);
		holder.movieTimeTv24.setVisibility(View.GONE);
		holder.movieTimeTv25.setVisibility(View.GONE);
		holder.movieTimeTv26.setVisibility(View.GONE);
		holder.movieTimeTv27.setVisibility(View.GONE);
		holder.movieTimeTv28.setVisibility(View.GONE);
		holder.movieTimeTv29.setVisibility(View.GONE);
		holder.movieTimeTv30.setVisibility(View.GONE);

		holder.movieTimeTv210.setVisibility(View.GONE);
		holder.movieTimeTv220.setVisibility(View.GONE);
		holder.movieTimeTv230.setVisibility(View.GONE);
		holder.movieTimeTv240.setVisibility(View.GONE);
		holder.movieTimeTv250.setVisibility(View.GONE);
		holder.movieTimeTv260.setVisibility(View.GONE);
		holder.movieTimeTv270.setVisibility(View.GONE);
		holder.movieTimeTv280.setVisibility(View.GONE);
		holder.movieTimeTv290.setVisibility(View.GONE);
		holder.movieTimeTv300.setVisibility(View.GONE);

		// Class-3 slots, hidden in the same way before any fill.
		holder.movieTimeTv31.setVisibility(View.GONE);
		holder.movieTimeTv32.setVisibility(View.GONE);
		holder.movieTimeTv33.setVisibility(View.GONE);
		holder.movieTimeTv34.setVisibility(View.GONE);
		holder.movieTimeTv35.setVisibility(View.GONE);
		holder.movieTimeTv36.setVisibility(View.GONE);
		holder.movieTimeTv37.setVisibility(View.GONE);
		holder.movieTimeTv38.setVisibility(View.GONE);
		holder.movieTimeTv39.setVisibility(View.GONE);
		holder.movieTimeTv40.setVisibility(View.GONE);

		holder.movieTimeTv310.setVisibility(View.GONE);
		holder.movieTimeTv320.setVisibility(View.GONE);
		holder.movieTimeTv330.setVisibility(View.GONE);
		holder.movieTimeTv340.setVisibility(View.GONE);
		holder.movieTimeTv350.setVisibility(View.GONE);
		holder.movieTimeTv360.setVisibility(View.GONE);
		holder.movieTimeTv370.setVisibility(View.GONE);
		holder.movieTimeTv380.setVisibility(View.GONE);
		holder.movieTimeTv390.setVisibility(View.GONE);
		holder.movieTimeTv400.setVisibility(View.GONE);

		// Class-4 slots for indexes 0 to 9.
		holder.movieTimeTv41.setVisibility(View.GONE);
		holder.movieTimeTv42.setVisibility(View.GONE);
		holder.movieTimeTv43.setVisibility(View.GONE);
		holder.movieTimeTv44.setVisibility(View.GONE);
		holder.movieTimeTv45.setVisibility(View.GONE);
		holder.movieTimeTv46.setVisibility(View.GONE);
		holder.movieTimeTv47.setVisibility(View.GONE);
		holder.movieTimeTv48.setVisibility(View.GONE);
		holder.movieTimeTv49.setVisibility(View.GONE);
		holder.movieTimeTv50.setVisibility(View.GONE);

		holder.movieTimeTv410.setVisibility(View.GONE);
		holder.movieTimeTv420.setVisibility(View.GONE);
		holder.movieTimeTv430.setVisibility(View.GONE);
		holder.movieTimeTv440.setVisibility(View.GONE);
		holder.movieTimeTv450.setVisibility(View.GONE);
		holder.movieTimeTv460.setVisibility(View.GONE);
		holder.movieTimeTv470.setVisibility(View.GONE);
		holder.movieTimeTv480.setVisibility(View.GONE);
		holder.movieTimeTv490.setVisibility(View.GONE);
		holder.movieTimeTv500.setVisibility(View.GONE);

		// Class-5 slots for indexes 0 to 9; after this group every section and slot in the row is
		// GONE.
		holder.movieTimeTv51.setVisibility(View.GONE);
		holder.movieTimeTv52.setVisibility(View.GONE);
		holder.movieTimeTv53.setVisibility(View.GONE);
		holder.movieTimeTv54.setVisibility(View.GONE);
		holder.movieTimeTv55.setVisibility(View.GONE);
		holder.movieTimeTv56.setVisibility(View.GONE);
		holder.movieTimeTv57.setVisibility(View.GONE);
		holder.movieTimeTv58.setVisibility(View.GONE);
		holder.movieTimeTv59.setVisibility(View.GONE);
		holder.movieTimeTv60.setVisibility(View.GONE);

		holder.movieTimeTv510.setVisibility(View.GONE);
		holder.movieTimeTv520.setVisibility(View.GONE);
		holder.movieTimeTv530.setVisibility(View.GONE);
		holder.movieTimeTv540.setVisibility(View.GONE);
		holder.movieTimeTv550.setVisibility(View.GONE);
		holder.movieTimeTv560.setVisibility(View.GONE);
		holder.movieTimeTv570.setVisibility(View.GONE);
		holder.movieTimeTv580.setVisibility(View.GONE);
		holder.movieTimeTv590.setVisibility(View.GONE);
		holder.movieTimeTv600.setVisibility(View.GONE);
		// End of setting visibilities
		for(int j=0;j<showList.size();j++)
		{

			// The five if-blocks compare the trimmed id with "1" to "5"; an entry with any other
			// id shows nothing. The ids are distinct, so at most one block runs per entry, and
			// order within showList does not matter. If two entries share an id, the later one
			// overwrites the status text and the slots it reaches, while higher slots keep the
			// earlier entry's times.
			if(showList.get(j).getClassId().trim().equals("1"))
			{
				// The section is revealed even when the class has no show times, which leaves a
				// labelled section with no time views.
				holder.layout1.setVisibility(View.VISIBLE);
				// The name is trimmed before it is checked and written; only a non-blank name
				// replaces the label's text.
				if(holder.movieStatusTv1!=null && showList.get(j).getClassName().trim().length()>0)
				{
					holder.movieStatusTv1.setText(showList.get(j).getClassName().trim());
				}
				Log.d("HERE Movie class id ", showList.get(j).getClassId());
				Log.d("HERE Movie class name ", showList.get(j).getClassName());
				// getShowTimeList must not return null; an empty list leaves every slot of this
				// section hidden.
				if((showList.get(j).getShowTimeList()).size()>0)
				{   
				
					// Index i picks the slot: 0 to 9 go to movieTimeTv11 to movieTimeTv20 and 10
					// to 19 to movieTimeTv110 to movieTimeTv200. A class with 23 times shows the
					// first 20; indexes 20 to 22 match no branch and are dropped.
					for (int i=0;i<(showList.get(j).getShowTimeList()).size();i++)
					{   
						
						// The displayed text is the schedule time exactly as given; navigate later
						// keeps only the part before its first newline.
						String time=showList.get(j).getShowTimeList().get(i).getScheduleTime();
						Log.d("KSKSKS Time ", showList.get(j).getShowTimeList().get(i).getScheduleTime());
						Log.d("KSKSKS Seq Id", showList.get(j).getShowTimeList().get(i).getScheduleId());
						// The schedule id travels with the view as its tag, which is what this
						// slot's click listener reads.
						String time_SequenceId=showList.get(j).getShowTimeList().get(i).getScheduleId();
						// Each branch does the same writes: text, tag, VISIBLE and the shared
						// field. Because every branch that makes a slot visible also tags it, any
						// visible slot has a non-null tag for its listener to call toString on.
						if(i==0)
						{
							Log.d("KSKSKS time", time);
							holder.movieTimeTv11.setText(time);
							holder.movieTimeTv11.setTag(time_SequenceId);
							holder.movieTimeTv11.setVisibility(View.VISIBLE);
							// Shared across rows: it ends up holding the first class-1 id of
							// whichever row was bound last, and is read only by a log line in this
							// slot's listener.
							time11_SequenceId=time_SequenceId;
						}
						if(i==1)
						{
							holder.movieTimeTv12.setText(time);
							holder.movieTimeTv12.setVisibility(View.VISIBLE);
							holder.movieTimeTv12.setTag(time_SequenceId);
							time12_SequenceId=time_SequenceId;
						}
						if(i==2)
						{
							holder.movieTimeTv13.setText(time);
							holder.movieTimeTv13.setVisibility(View.VISIBLE);
							holder.movieTimeTv13.setTag(time_SequenceId);
							time13_SequenceId=time_SequenceId;
						}
						if(i==3)
						{
							holder.movieTimeTv14.setText(time);
							holder.movieTimeTv14.setVisibility(View.VISIBLE);
							holder.movieTimeTv14.setTag(time_SequenceId);
							time14_SequenceId=time_SequenceId;
						}
						if(i==4)
						{
							holder.movieTimeTv15.setText(time);
							holder.movieTimeTv15.setVisibility(View.VISIBLE);
							holder.movieTimeTv15.setTag(time_SequenceId);
							time15_SequenceId=time_SequenceId;
						}
						if(i==5)
						{
							holder.movieTimeTv16.setText(time);
							holder.movieTimeTv16.setVisibility(View.VISIBLE);
							holder.movieTimeTv16.setTag(time_SequenceId);
							time16_SequenceId=time_SequenceId;
						}
						if(i==6)
						{
							holder.movieTimeTv17.setText(time);
							holder.movieTimeTv17.setVisibility(View.VISIBLE);
							holder.movieTimeTv17.setTag(time_SequenceId);
							time17_SequenceId=time_SequenceId;
						}
						if(i==7)
						{
							holder.movieTimeTv18.setText(time);
							holder.movieTimeTv18.setVisibility(View.VISIBLE);
							holder.movieTimeTv18.setTag(time_SequenceId);
							time18_SequenceId=time_SequenceId;
						}
						if(i==8)
						{
							holder.movieTimeTv19.setText(time);
							holder.movieTimeTv19.setVisibility(View.VISIBLE);
							holder.movieTimeTv19.setTag(time_SequenceId);
							time19_SequenceId=time_SequenceId;
						}
						if(i==9)
						{
							holder.movieTimeTv20.setText(time);
							holder.movieTimeTv20.setVisibility(View.VISIBLE);
							holder.movieTimeTv20.setTag(time_SequenceId);
							time20_SequenceId=time_SequenceId;
						}
						// i equal to 10 starts the second ten slots, whose names step by ten:
						// index 10 goes to movieTimeTv110, index 15 to movieTimeTv160.
						if(i==10)
						{   
							Log.d("KSKSKS time", time);
							holder.movieTimeTv110.setText(time);
							holder.movieTimeTv110.setVisibility(View.VISIBLE);
							holder.movieTimeTv110.setTag(time_SequenceId);
							time110_SequenceId=time_SequenceId;
						}
						if(i==11)
						{
							holder.movieTimeTv120.setText(time);
							holder.movieTimeTv120.setVisibility(View.VISIBLE);
							holder.movieTimeTv120.setTag(time_SequenceId);
							time120_SequenceId=time_SequenceId;
						}
						if(i==12)
						{
							holder.movieTimeTv130.setText(time);
							holder.movieTimeTv130.setVisibility(View.VISIBLE);
							holder.movieTimeTv130.setTag(time_SequenceId);
							time130_SequenceId=time_SequenceId;
						}	
						if(i==13)
						{
							holder.movieTimeTv140.setText(time);                                                                           
							holder.movieTimeTv140.setTag(time_SequenceId);
							holder.movieTimeTv140.setVisibility(View.VISIBLE);
							time140_SequenceId=time_SequenceId;
						}
						if(i==14)
						{
							holder.movieTimeTv150.setText(time);
							holder.movieTimeTv150.setTag(time_SequenceId);
							holder.movieTimeTv150.setVisibility(View.VISIBLE);
							time150_SequenceId=time_SequenceId;
						}
						if(i==15)
						{
							holder.movieTimeTv160.setText(time);
							holder.movieTimeTv160.setTag(time_SequenceId);
							holder.movieTimeTv160.setVisibility(View.VISIBLE);
							time160_SequenceId=time_SequenceId;
						}
						if(i==16)
						{
							holder.movieTimeTv170.setText(time);
							holder.movieTimeTv170.setTag(time_SequenceId);
							holder.movieTimeTv170.setVisibility(View.VISIBLE);
							time170_SequenceId=time_SequenceId;
						}

						if(i==17)
						{
							holder.movieTimeTv180.setText(time);
							holder.movieTimeTv180.setTag(time_SequenceId);
							holder.movieTimeTv180.setVisibility(View.VISIBLE);
							time180_SequenceId=time_SequenceId;
						}
						if(i==18)
						{
							holder.movieTimeTv190.setText(time);
							holder.movieTimeTv190.setTag(time_SequenceId);
							holder.movieTimeTv190.setVisibility(View.VISIBLE);
							time190_SequenceId=time_SequenceId;
						}
						// Index 19 is the last slot; any higher index runs through the loop
						// without making a view visible.
						if(i==19)
						{
							holder.movieTimeTv200.setText(time);
							holder.movieTimeTv200.setTag(time_SequenceId);
							holder.movieTimeTv200.setVisibility(View.VISIBLE);
							time200_SequenceId=time_SequenceId;
						}
					}
				}
			}
			// Same fill as class 1, into layout2 and the movieTimeTv21 series; taps on these slots
			// carry the class-2 label set in the listeners further down.
			if(showList.get(j).getClassId().trim().equals("2"))

			{
				holder.layout2.setVisibility(View.VISIBLE);
				if(holder.movieStatusTv2!=null && showList.get(j).getClassName().trim().length()>0)
				{
					holder.movieStatusTv2.setText(showList.get(j).getClassName().trim());
				}
				Log.d("KSKSKS Movie class id ", showList.get(j).getClassId());
				Log.d("KSKSKS Movie classname ", showList.get(j).getClassName());
				if((showList.get(j).getShowTimeList()).size()>0)
				{
					// Example: a class-2 entry with three times fills movieTimeTv21, movieTimeTv22
					// and movieTimeTv23 and leaves the other seventeen class-2 slots hidden.
					for (int i=0;i<(showList.get(j).getShowTimeList()).size();i++)
					{
						String time=showList.get(j).getShowTimeList().get(i).getScheduleTime();
						Log.d("KSKSKS Seq Id", showList.get(j).getShowTimeList().get(i).getScheduleId());
						String time_SequenceId=showList.get(j).getShowTimeList().get(i).getScheduleId();
						if(i==0)
						{
							holder.movieTimeTv21.setText(time);
							holder.movieTimeTv21.setTag(time_SequenceId);
							holder.movieTimeTv21.setVisibility(View.VISIBLE);
							time21_SequenceId=time_SequenceId;
						}
						if(i==1)
						{
							holder.movieTimeTv22.setText(time);
							holder.movieTimeTv22.setTag(time_SequenceId);
							holder.movieTimeTv22.setVisibility(View.VISIBLE);
							time22_SequenceId=time_SequenceId;
						}
						if(i==2)
						{
							holder.movieTimeTv23.setText(time);
							holder.movieTimeTv23.setTag(time_SequenceId);
							holder.movieTimeTv23.setVisibility(View.VISIBLE);
							time23_SequenceId=time_SequenceId;
						}
						if(i==3)
						{
							holder.movieTimeTv24.setText(time);
							holder.movieTimeTv24.setTag(time_SequenceId);
							holder.movieTimeTv24.setVisibility(View.VISIBLE);
							time24_SequenceId=time_SequenceId;
						}
						if(i==4)
						{
							holder.movieTimeTv25.setText(time);
							holder.movieTimeTv25.setTag(time_SequenceId);
							holder.movieTimeTv25.setVisibility(View.VISIBLE);
							time25_SequenceId=time_SequenceId;
						}
						if(i==5)
						{
							holder.movieTimeTv26.setText(time);
							holder.movieTimeTv26.setTag(time_SequenceId);
							holder.movieTimeTv26.setVisibility(View.VISIBLE);
							time26_SequenceId=time_SequenceId;
						}
						if(i==6)
						{
							holder.movieTimeTv27.setText(time);
							holder.movieTimeTv27.setTag(time_SequenceId);
							holder.movieTimeTv27.setVisibility(View.VISIBLE);
							time27_SequenceId=time_SequenceId;
						}
						if(i==7)
						{
							holder.movieTimeTv28.setText(time);
							holder.movieTimeTv28.setTag(time_SequenceId);
							holder.movieTimeTv28.setVisibility(View.VISIBLE);
							time28_SequenceId=time_SequenceId;
						}
						if(i==8)
						{
							holder.movieTimeTv29.setText(time);
							holder.movieTimeTv29.setTag(time_SequenceId);
							holder.movieTimeTv29.setVisibility(View.VISIBLE);
							time29_SequenceId=time_SequenceId;
						}
						if(i==9)
						{
							holder.movieTimeTv30.setText(time);
							holder.movieTimeTv30.setTag(time_SequenceId);
							holder.movieTimeTv30.setVisibility(View.VISIBLE);
							time30_SequenceId=time_SequenceId;
						}
						// Index 10 of class 2 lands in movieTimeTv210, index 11 in movieTimeTv220.
						if(i==10)
						{
							holder.movieTimeTv210.setText(time);
							holder.movieTimeTv210.setTag(time_SequenceId);
							holder.movieTimeTv210.setVisibility(View.VISIBLE);
							time210_SequenceId=time_SequenceId;
						}
						if(i==11)
						{
							holder.movieTimeTv220.setText(time);
							holder.movieTimeTv220.setTag(time_SequenceId);
							holder.movieTimeTv220.setVisibility(View.VISIBLE);
							time220_SequenceId=time_SequenceId;
						}
						if(i==12)
						{
							holder.movieTimeTv230.setText(time);
							holder.movieTimeTv230.setTag(time_SequenceId);
							holder.movieTimeTv230.setVisibility(View.VISIBLE);
							time230_SequenceId=time_SequenceId;
						}
						if(i==13)
						{
							holder.movieTimeTv240.setText(time);
							holder.movieTimeTv240.setTag(time_SequenceId);
							holder.movieTimeTv240.setVisibility(View.VISIBLE);
							time240_SequenceId=time_SequenceId;
						}
						if(i==14)
						{
							holder.movieTimeTv250.setText(time);
							holder.movieTimeTv250.setTag(time_SequenceId);
							holder.movieTimeTv250.setVisibility(View.VISIBLE);
							time250_SequenceId=time_SequenceId;
						}
						if(i==15)
						{
							holder.movieTimeTv260.setText(time);
							holder.movieTimeTv260.setTag(time_SequenceId);
							holder.movieTimeTv260.setVisibility(View.VISIBLE);
							time260_SequenceId=time_SequenceId;
						}
						if(i==16)
						{
							holder.movieTimeTv270.setText(time);
							holder.movieTimeTv270.setTag(time_SequenceId);
							holder.movieTimeTv270.setVisibility(View.VISIBLE);
							time270_SequenceId=time_SequenceId;
						}
						if(i==17)
						{
							holder.movieTimeTv280.setText(time);
							holder.movieTimeTv280.setTag(time_SequenceId);
							holder.movieTimeTv280.setVisibility(View.VISIBLE);
							time280_SequenceId=time_SequenceId;
						}
						if(i==18)
						{
							holder.movieTimeTv290.setText(time);
							holder.movieTimeTv290.setTag(time_SequenceId);
							holder.movieTimeTv290.setVisibility(View.VISIBLE);
							time290_SequenceId=time_SequenceId;
						}
						if(i==19)
						{
							holder.movieTimeTv300.setText(time);
							holder.movieTimeTv300.setTag(time_SequenceId);
							holder.movieTimeTv300.setVisibility(View.VISIBLE);
							time300_SequenceId=time_SequenceId;
						}
					}
				}
			}

			// Class 3 fills layout3, movieTimeTv31 to movieTimeTv40 and then movieTimeTv310 to
			// movieTimeTv400.
			if(showList.get(j).getClassId().trim().equals("3"))
			{
				holder.layout3.setVisibility(View.VISIBLE);
				if(holder.movieStatusTv3!=null && showList.get(j).getClassName().trim().length()>0)
				{
					holder.movieStatusTv3.setText(showList.get(j).getClassName().trim());
				}
				Log.d("KSKSKS Movie class id ", showList.get(j).getClassId());
				Log.d("KSKSKS Movie classname ", showList.get(j).getClassName());
				if((showList.get(j).getShowTimeList()).size()>0)
				{
					// Twelve class-3 times would show in movieTimeTv31 to movieTimeTv40, then
					// movieTimeTv310 and movieTimeTv320.
					for (int i=0;i<(showList.get(j).getShowTimeList()).size();i++)
					{
						String time=showList.get(j).getShowTimeList().get(i).getScheduleTime();
						Log.d("KSKSKS Seq Id", showList.get(j).getShowTimeList().get(i).getScheduleId());
						String time_SequenceId=showList.get(j).getShowTimeList().get(i).getScheduleId();
						if(i==0)
						{
							holder.movieTimeTv31.setText(time);
							holder.movieTimeTv31.setTag(time_SequenceId);
							holder.movieTimeTv31.setVisibility(View.VISIBLE);
							time31_SequenceId=time_SequenceId;
						}
						if(i==1)
						{
							holder.movieTimeTv32.setText(time);
							holder.movieTimeTv32.setTag(time_SequenceId);
							holder.movieTimeTv32.setVisibility(View.VISIBLE);
							time32_SequenceId=time_SequenceId;
						}
						if(i==2)
						{
							holder.movieTimeTv33.setText(time);
							holder.movieTimeTv33.setTag(time_SequenceId);
							holder.movieTimeTv33.setVisibility(View.VISIBLE);
							time33_SequenceId=time_SequenceId;
						}
						if(i==3)
						{
							holder.movieTimeTv34.setText(time);
							holder.movieTimeTv34.setTag(time_SequenceId);
							holder.movieTimeTv34.setVisibility(View.VISIBLE);
							time34_SequenceId=time_SequenceId;
						}
						if(i==4)
						{
							holder.movieTimeTv35.setText(time);
							holder.movieTimeTv35.setTag(time_SequenceId);
							holder.movieTimeTv35.setVisibility(View.VISIBLE);
							time35_SequenceId=time_SequenceId;
						}
						if(i==5)
						{
							holder.movieTimeTv36.setText(time);
							holder.movieTimeTv36.setTag(time_SequenceId);
							holder.movieTimeTv36.setVisibility(View.VISIBLE);
							time36_SequenceId=time_SequenceId;
						}
						if(i==6)
						{
							holder.movieTimeTv37.setText(time);
							holder.movieTimeTv37.setTag(time_SequenceId);
							holder.movieTimeTv37.setVisibility(View.VISIBLE);
							time37_SequenceId=time_SequenceId;
						}
						if(i==7)
						{
							holder.movieTimeTv38.setText(time);
							holder.movieTimeTv38.setTag(time_SequenceId);
							holder.movieTimeTv38.setVisibility(View.VISIBLE);
							time38_SequenceId=time_SequenceId;
						}
						if(i==8)
						{
							holder.movieTimeTv39.setText(time);
							holder.movieTimeTv39.setTag(time_SequenceId);
							holder.movieTimeTv39.setVisibility(View.VISIBLE);
							time39_SequenceId=time_SequenceId;
						}
						if(i==9)
						{
							holder.movieTimeTv40.setText(time);
							holder.movieTimeTv40.setTag(time_SequenceId);
							holder.movieTimeTv40.setVisibility(View.VISIBLE);
							time40_SequenceId=time_SequenceId;
						}
						if(i==10)
						{
							holder.movieTimeTv310.setText(time);
							holder.movieTimeTv310.setTag(time_SequenceId);
							holder.movieTimeTv310.setVisibility(View.VISIBLE);
							time310_SequenceId=time_SequenceId;
						}
						if(i==11)
						{
							holder.movieTimeTv320.setText(time);
							holder.movieTimeTv320.setTag(time_SequenceId);
							holder.movieTimeTv320.setVisibility(View.VISIBLE);
							time320_SequenceId=time_SequenceId;
						}
						if(i==12)
						{
							holder.movieTimeTv330.setText(time);
							holder.movieTimeTv330.setTag(time_SequenceId);
							holder.movieTimeTv330.setVisibility(View.VISIBLE);
							time330_SequenceId=time_SequenceId;
						}
						if(i==13)
						{
							holder.movieTimeTv340.setText(time);
							holder.movieTimeTv340.setTag(time_SequenceId);
							holder.movieTimeTv340.setVisibility(View.VISIBLE);
							time340_SequenceId=time_SequenceId;
						}
						if(i==14)
						{
							holder.movieTimeTv350.setText(time);
							holder.movieTimeTv350.setTag(time_SequenceId);
							holder.movieTimeTv350.setVisibility(View.VISIBLE);
							time350_SequenceId=time_SequenceId;
						}
						if(i==15)
						{
							holder.movieTimeTv360.setText(time);
							holder.movieTimeTv360.setTag(time_SequenceId);
							holder.movieTimeTv360.setVisibility(View.VISIBLE);
							time360_SequenceId=time_SequenceId;
						}
						if(i==16)
						{
							holder.movieTimeTv370.setText(time);
							holder.movieTimeTv370.setTag(time_SequenceId);
							holder.movieTimeTv370.setVisibility(View.VISIBLE);
							time370_SequenceId=time_SequenceId;
						}
						if(i==17)
						{
							holder.movieTimeTv380.setText(time);
							holder.movieTimeTv380.setTag(time_SequenceId);
							holder.movieTimeTv380.setVisibility(View.VISIBLE);
							time380_SequenceId=time_SequenceId;
						}
						if(i==18)
						{
							holder.movieTimeTv390.setText(time);
							holder.movieTimeTv390.setTag(time_SequenceId);
							holder.movieTimeTv390.setVisibility(View.VISIBLE);
							time390_SequenceId=time_SequenceId;
						}
						if(i==19)
						{
							holder.movieTimeTv400.setText(time);
							holder.movieTimeTv400.setTag(time_SequenceId);
							holder.movieTimeTv400.setVisibility(View.VISIBLE);
							time400_SequenceId=time_SequenceId;
						}
					}
				}
			}


			// Class 4 uses layout4 and the slots from movieTimeTv41; like the other blocks it
			// tests the entry's id, not the loop index, so a class-4 entry can sit anywhere in
			// showList.
			if(showList.get(j).getClassId().trim().equals("4"))
			{
				holder.layout4.setVisibility(View.VISIBLE);
				if(holder.movieStatusTv4!=null && showList.get(j).getClassName().trim().length()>0)
				{
					holder.movieStatusTv4.setText(showList.get(j).getClassName().trim());
				}
				Log.d("KSKSKS Movie class id ", showList.get(j).getClassId());
				Log.d("KSKSKS Movie classname ", showList.get(j).getClassName());
				if((showList.get(j).getShowTimeList()).size()>0)
				{
					// Exactly twenty class-4 times fill every slot, ending with index 19 in
					// movieTimeTv500.
					for (int i=0;i<(showList.get(j).getShowTimeList()).size();i++)
					{
						String time=showList.get(j).getShowTimeList().get(i).getScheduleTime();
						Log.d("KSKSKS Seq Id", showList.get(j).getShowTimeList().get(i).getScheduleId());
						String time_SequenceId=showList.get(j).getShowTimeList().get(i).getScheduleId();
						if(i==0)
						{
							holder.movieTimeTv41.setText(time);
							holder.movieTimeTv41.setTag(time_SequenceId);
							holder.movieTimeTv41.setVisibility(View.VISIBLE);
							time41_SequenceId=time_SequenceId;
						}
						if(i==1)
						{
							holder.movieTimeTv42.setText(time);
							holder.movieTimeTv42.setTag(time_SequenceId);
							holder.movieTimeTv42.setVisibility(View.VISIBLE);
							time42_SequenceId=time_SequenceId;
						}
						if(i==2)
						{
							holder.movieTimeTv43.setText(time);
							holder.movieTimeTv43.setTag(time_SequenceId);
							holder.movieTimeTv43.setVisibility(View.VISIBLE);
							time43_SequenceId=time_SequenceId;
						}
						if(i==3)
						{
							holder.movieTimeTv44.setText(time);
							holder.movieTimeTv44.setTag(time_SequenceId);
							holder.movieTimeTv44.setVisibility(View.VISIBLE);
							time44_SequenceId=time_SequenceId;
						}
						if(i==4)
						{
							holder.movieTimeTv45.setText(time);
							holder.movieTimeTv45.setTag(time_SequenceId);
							holder.movieTimeTv45.setVisibility(View.VISIBLE);
							time45_SequenceId=time_SequenceId;
						}
						if(i==5)
						{
							holder.movieTimeTv46.setText(time);
							holder.movieTimeTv46.setTag(time_SequenceId);
							holder.movieTimeTv46.setVisibility(View.VISIBLE);
							time46_SequenceId=time_SequenceId;
						}
						if(i==6)
						{
							holder.movieTimeTv47.setText(time);
							holder.movieTimeTv47.setTag(time_SequenceId);
							holder.movieTimeTv47.setVisibility(View.VISIBLE);
							time47_SequenceId=time_SequenceId;
						}
						if(i==7)
						{
							holder.movieTimeTv48.setText(time);
							holder.movieTimeTv48.setTag(time_SequenceId);
							holder.movieTimeTv48.setVisibility(View.VISIBLE);
							time48_SequenceId=time_SequenceId;
						}
						if(i==8)
						{
							holder.movieTimeTv49.setText(time);
							holder.movieTimeTv49.setTag(time_SequenceId);
							holder.movieTimeTv49.setVisibility(View.VISIBLE);
							time49_SequenceId=time_SequenceId;
						}
						if(i==9)
						{
							holder.movieTimeTv50.setText(time);
							holder.movieTimeTv50.setTag(time_SequenceId);
							holder.movieTimeTv50.setVisibility(View.VISIBLE);
							time50_SequenceId=time_SequenceId;
						}
						if(i==10)
						{
							holder.movieTimeTv410.setText(time);
							holder.movieTimeTv410.setTag(time_SequenceId);
							holder.movieTimeTv410.setVisibility(View.VISIBLE);
							time410_SequenceId=time_SequenceId;
						}
						if(i==11)
						{
							holder.movieTimeTv420.setText(time);
							holder.movieTimeTv420.setTag(time_SequenceId);
							holder.movieTimeTv420.setVisibility(View.VISIBLE);
							time420_SequenceId=time_SequenceId;
						}
						if(i==12)
						{
							holder.movieTimeTv430.setText(time);
							holder.movieTimeTv430.setTag(time_SequenceId);
							holder.movieTimeTv430.setVisibility(View.VISIBLE);
							time430_SequenceId=time_SequenceId;
						}
						if(i==13)
						{
							holder.movieTimeTv440.setText(time);
							holder.movieTimeTv440.setTag(time_SequenceId);
							holder.movieTimeTv440.setVisibility(View.VISIBLE);
							time440_SequenceId=time_SequenceId;
						}
						if(i==14)
						{
							holder.movieTimeTv450.setText(time);
							holder.movieTimeTv450.setTag(time_SequenceId);
							holder.movieTimeTv450.setVisibility(View.VISIBLE);
							time450_SequenceId=time_SequenceId;
						}
						if(i==15)
						{
							holder.movieTimeTv460.setText(time);
							holder.movieTimeTv460.setTag(time_SequenceId);
							holder.movieTimeTv460.setVisibility(View.VISIBLE);
							time460_SequenceId=time_SequenceId;
						}
						if(i==16)
						{
							holder.movieTimeTv470.setText(time);
							holder.movieTimeTv470.setTag(time_SequenceId);
							holder.movieTimeTv470.setVisibility(View.VISIBLE);
							time470_SequenceId=time_SequenceId;
						}
						if(i==17)
						{
							holder.movieTimeTv480.setText(time);
							holder.movieTimeTv480.setTag(time_SequenceId);
							holder.movieTimeTv480.setVisibility(View.VISIBLE);
							time480_SequenceId=time_SequenceId;
						}
						if(i==18)
						{
							holder.movieTimeTv490.setText(time);
							holder.movieTimeTv490.setTag(time_SequenceId);
							holder.movieTimeTv490.setVisibility(View.VISIBLE);
							time490_SequenceId=time_SequenceId;
						}
						if(i==19)
						{
							holder.movieTimeTv500.setText(time);
							holder.movieTimeTv500.setTag(time_SequenceId);
							holder.movieTimeTv500.setVisibility(View.VISIBLE);
							time500_SequenceId=time_SequenceId;
						}
					}
				}
			}
			// Class 5 is the last id handled; an id such as "6" falls through all five tests and
			// its times are never shown.
			if(showList.get(j).getClassId().trim().equals("5"))
			{
				holder.layout5.setVisibility(View.VISIBLE);
				if(holder.movieStatusTv5!=null && showList.get(j).getClassName().trim().length()>0)
				{
					holder.movieStatusTv5.setText(showList.get(j).getClassName().trim());
				}
				Log.d("KSKSKS Movie class id ", showList.get(j).getClassId());
				Log.d("KSKSKS Movie classname ", showList.get(j).getClassName());
				if((showList.get(j).getShowTimeList()).size()>0)
				{
					// Index 13 here goes to movieTimeTv540, index 10 to movieTimeTv510.
					for (int i=0;i<(showList.get(j).getShowTimeList()).size();i++)
					{
						String time=showList.get(j).getShowTimeList().get(i).getScheduleTime();
						Log.d("KSKSKS Seq Id", showList.get(j).getShowTimeList().get(i).getScheduleId());
						String time_SequenceId=showList.get(j).getShowTimeList().get(i).getScheduleId();
						if(i==0)
						{
							holder.movieTimeTv51.setText(time);
							holder.movieTimeTv51.setTag(time_SequenceId);
							holder.movieTimeTv51.setVisibility(View.VISIBLE);
							time51_SequenceId=time_SequenceId;
						}
						if(i==1)
						{
							holder.movieTimeTv52.setText(time);
							holder.movieTimeTv52.setTag(time_SequenceId);
							holder.movieTimeTv52.setVisibility(View.VISIBLE);
							time52_SequenceId=time_SequenceId;
						}
						if(i==2)
						{
							holder.movieTimeTv53.setText(time);
							holder.movieTimeTv53.setTag(time_SequenceId);
							holder.movieTimeTv53.setVisibility(View.VISIBLE);
							time53_SequenceId=time_SequenceId;
						}
						if(i==3)
						{
							holder.movieTimeTv54.setText(time);
							holder.movieTimeTv54.setTag(time_SequenceId);
							holder.movieTimeTv54.setVisibility(View.VISIBLE);
							time54_SequenceId=time_SequenceId;
						}
						if(i==4)
						{
							holder.movieTimeTv55.setText(time);
							holder.movieTimeTv55.setTag(time_SequenceId);
							holder.movieTimeTv55.setVisibility(View.VISIBLE);
							time55_SequenceId=time_SequenceId;
						}
						if(i==5)
						{
							holder.movieTimeTv56.setText(time);
							holder.movieTimeTv56.setTag(time_SequenceId);
							holder.movieTimeTv56.setVisibility(View.VISIBLE);
							time56_SequenceId=time_SequenceId;
						}
						if(i==6)
						{
							holder.movieTimeTv57.setText(time);
							holder.movieTimeTv57.setTag(time_SequenceId);
							holder.movieTimeTv57.setVisibility(View.VISIBLE);
							time57_SequenceId=time_SequenceId;
						}
						if(i==7)
						{
							holder.movieTimeTv58.setText(time);
							holder.movieTimeTv58.setTag(time_SequenceId);
							holder.movieTimeTv58.setVisibility(View.VISIBLE);
							time58_SequenceId=time_SequenceId;
						}
						if(i==8)
						{
							holder.movieTimeTv59.setText(time);
							holder.movieTimeTv59.setTag(time_SequenceId);
							holder.movieTimeTv59.setVisibility(View.VISIBLE);
							time59_SequenceId=time_SequenceId;
						}
						if(i==9)
						{
							holder.movieTimeTv60.setText(time);
							holder.movieTimeTv60.setTag(time_SequenceId);
							holder.movieTimeTv60.setVisibility(View.VISIBLE);
							time60_SequenceId=time_SequenceId;
						}
						if(i==10)
						{
							holder.movieTimeTv510.setText(time);
							holder.movieTimeTv510.setTag(time_SequenceId);
							holder.movieTimeTv510.setVisibility(View.VISIBLE);
							time510_SequenceId=time_SequenceId;
						}
						if(i==11)
						{
							holder.movieTimeTv520.setText(time);
							holder.movieTimeTv520.setTag(time_SequenceId);
							holder.movieTimeTv520.setVisibility(View.VISIBLE);
							time520_SequenceId=time_SequenceId;
						}
						if(i==12)
						{
							holder.movieTimeTv530.setText(time);
							holder.movieTimeTv530.setTag(time_SequenceId);
							holder.movieTimeTv530.setVisibility(View.VISIBLE);
							time530_SequenceId=time_SequenceId;
						}
						if(i==13)
						{
							holder.movieTimeTv540.setText(time);
							holder.movieTimeTv540.setTag(time_SequenceId);
							holder.movieTimeTv540.setVisibility(View.VISIBLE);
							time540_SequenceId=time_SequenceId;
						}
						if(i==14)
						{
							holder.movieTimeTv550.setText(time);
							holder.movieTimeTv550.setTag(time_SequenceId);
							holder.movieTimeTv550.setVisibility(View.VISIBLE);
							time550_SequenceId=time_SequenceId;
						}
						if(i==15)
						{
							holder.movieTimeTv560.setText(time);
							holder.movieTimeTv560.setTag(time_SequenceId);
							holder.movieTimeTv560.setVisibility(View.VISIBLE);
							time560_SequenceId=time_SequenceId;
						}
						if(i==16)
						{
							holder.movieTimeTv570.setText(time);
							holder.movieTimeTv570.setTag(time_SequenceId);
							holder.movieTimeTv570.setVisibility(View.VISIBLE);
							time570_SequenceId=time_SequenceId;
						}
						if(i==17)
						{
							holder.movieTimeTv580.setText(time);
							holder.movieTimeTv580.setTag(time_SequenceId);
							holder.movieTimeTv580.setVisibility(View.VISIBLE);
							time580_SequenceId=time_SequenceId;
						}
						if(i==18)
						{
							holder.movieTimeTv590.setText(time);
							holder.movieTimeTv590.setTag(time_SequenceId);
							holder.movieTimeTv590.setVisibility(View.VISIBLE);
							time590_SequenceId=time_SequenceId;
						}
						if(i==19)
						{
							holder.movieTimeTv600.setText(time);
							holder.movieTimeTv600.setTag(time_SequenceId);
							holder.movieTimeTv600.setVisibility(View.VISIBLE);
							time600_SequenceId=time_SequenceId;
						}
					}
				}
			}
		}


		//Class 1 times
		holder.movieTimeTv11.setOnClickListener(new View.OnClickListener() {
			// Listeners are attached to all hundred time views on every bind, hidden ones
			// included; a GONE view receives no taps, so only slots filled above can fire. Each
			// new listener replaces the old one and captures this bind's pos and holder.
			@Override
			public void onClick(View v) {
				Log.d("KKKKK movieTimeTv11", "movieTimeTv11");
				// The time text and the shared field are joined with no separator between them.
				Log.d("KSKSKS Movie time : ", holder.movieTimeTv11.getText()+time11_SequenceId+" "+showDateDesc);
				// Arguments: the row position, that row's movie id, the class-1 ticket label, the
				// adapter's date, the trimmed time text and the schedule id from this view's tag.
				// The movie id is read at tap time, from whatever dataList holds at pos then.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv11.getText().toString().trim(),holder.movieTimeTv11.getTag().toString());
			}
		});

		holder.movieTimeTv12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("KKKKK movieTimeTv12", "movieTimeTv12");
				// Same call as the first slot, differing only in which view supplies the text and
				// the tag.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv12.getText().toString().trim(),holder.movieTimeTv12.getTag().toString());
			}
		});

		holder.movieTimeTv13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("KKKKK movieTimeTv13", "movieTimeTv13");
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv13.getText().toString().trim(),holder.movieTimeTv13.getTag().toString());
			}
		});

		holder.movieTimeTv14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("KKKKK movieTimeTv14", "movieTimeTv14");
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv14.getText().toString().trim(),holder.movieTimeTv14.getTag().toString());
			}
		});

		holder.movieTimeTv15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv15.getText().toString().trim(),holder.movieTimeTv15.getTag().toString());
			}
		});

		holder.movieTimeTv16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv16.getText().toString().trim(),holder.movieTimeTv16.getTag().toString());
			}
		});

		holder.movieTimeTv17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv17.getText().toString().trim(),holder.movieTimeTv17.getTag().toString());
			}
		});

		holder.movieTimeTv18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv18.getText().toString().trim(),holder.movieTimeTv18.getTag().toString());
			}
		});

		holder.movieTimeTv19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv19.getText().toString().trim(),holder.movieTimeTv19.getTag().toString());
			}
		});

		holder.movieTimeTv20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv20.getText().toString().trim(),holder.movieTimeTv20.getTag().toString());
			}
		});

		holder.movieTimeTv110.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs the shared index-10 field, which reflects the last bound row, while the
				// navigate call below it uses this view's own tag.
				Log.d("KSKSKS Movie time : ", holder.movieTimeTv110.getText()+time110_SequenceId);
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv110.getText().toString().trim(),holder.movieTimeTv110.getTag().toString());
			}
		});

		holder.movieTimeTv120.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv120.getText().toString().trim(),holder.movieTimeTv120.getTag().toString());
			}
		});

		holder.movieTimeTv130.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv130.getText().toString().trim(),holder.movieTimeTv130.getTag().toString());
			}
		});

		holder.movieTimeTv140.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv140.getText().toString().trim(),holder.movieTimeTv140.getTag().toString());
			}
		});

		holder.movieTimeTv150.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv150.getText().toString().trim(),holder.movieTimeTv150.getTag().toString());
			}
		});

		holder.movieTimeTv160.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv160.getText().toString().trim(),holder.movieTimeTv160.getTag().toString());
			}
		});

		holder.movieTimeTv170.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv170.getText().toString().trim(),holder.movieTimeTv170.getTag().toString());
			}
		});

		holder.movieTimeTv180.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv180.getText().toString().trim(),holder.movieTimeTv180.getTag().toString());
			}
		});

		holder.movieTimeTv190.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv190.getText().toString().trim(),holder.movieTimeTv190.getTag().toString());
			}
		});

		holder.movieTimeTv200.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Regular",showDateDesc,holder.movieTimeTv200.getText().toString().trim(),holder.movieTimeTv200.getTag().toString());
			}
		});

		//Class 2 times

		holder.movieTimeTv21.setOnClickListener(new View.OnClickListener() {
			// Class-2 slots pass the second ticket label. Which label goes with which section is
			// fixed here by slot, not taken from the class name shown in the status label.
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv21.getText().toString().trim(),holder.movieTimeTv21.getTag().toString());
			}
		});

		holder.movieTimeTv22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv22.getText().toString().trim(),holder.movieTimeTv22.getTag().toString());
			}
		});

		holder.movieTimeTv23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv23.getText().toString().trim(),holder.movieTimeTv23.getTag().toString());
			}
		});

		holder.movieTimeTv24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv24.getText().toString().trim(),holder.movieTimeTv24.getTag().toString());
			}
		});

		holder.movieTimeTv25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv25.getText().toString().trim(),holder.movieTimeTv25.getTag().toString());
			}
		});

		holder.movieTimeTv26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv26.getText().toString().trim(),holder.movieTimeTv26.getTag().toString());
			}
		});

		holder.movieTimeTv27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv27.getText().toString().trim(),holder.movieTimeTv27.getTag().toString());
			}
		});

		holder.movieTimeTv28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv28.getText().toString().trim(),holder.movieTimeTv28.getTag().toString());
			}
		});

		holder.movieTimeTv29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv29.getText().toString().trim(),holder.movieTimeTv29.getTag().toString());
			}
		});

		holder.movieTimeTv30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv30.getText().toString().trim(),holder.movieTimeTv30.getTag().toString());
			}
		});

		holder.movieTimeTv210.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// movieTimeTv210 is class-2 index 10; its listener is the same apart from the view
				// it reads.
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv210.getText().toString().trim(),holder.movieTimeTv210.getTag().toString());
			}
		});

		holder.movieTimeTv220.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv220.getText().toString().trim(),holder.movieTimeTv220.getTag().toString());
			}
		});

		holder.movieTimeTv230.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv230.getText().toString().trim(),holder.movieTimeTv230.getTag().toString());
			}
		});

		holder.movieTimeTv240.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv240.getText().toString().trim(),holder.movieTimeTv240.getTag().toString());
			}
		});

		holder.movieTimeTv250.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv250.getText().toString().trim(),holder.movieTimeTv250.getTag().toString());
			}
		});

		holder.movieTimeTv260.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv260.getText().toString().trim(),holder.movieTimeTv260.getTag().toString());
			}
		});

		holder.movieTimeTv270.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv270.getText().toString().trim(),holder.movieTimeTv270.getTag().toString());
			}
		});

		holder.movieTimeTv280.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv280.getText().toString().trim(),holder.movieTimeTv280.getTag().toString());
			}
		});

		holder.movieTimeTv290.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv290.getText().toString().trim(),holder.movieTimeTv290.getTag().toString());
			}
		});

		holder.movieTimeTv300.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Ultra XD",showDateDesc,holder.movieTimeTv300.getText().toString().trim(),holder.movieTimeTv300.getTag().toString());
			}
		});

		//Class 3 times
		holder.movieTimeTv31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Class-3 slots pass the third ticket label together with their own time text and
				// tag.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv31.getText().toString().trim(),holder.movieTimeTv31.getTag().toString());
			}
		});

		holder.movieTimeTv32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv32.getText().toString().trim(),holder.movieTimeTv32.getTag().toString());
			}
		});

		holder.movieTimeTv33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv33.getText().toString().trim(),holder.movieTimeTv33.getTag().toString());
			}
		});

		holder.movieTimeTv34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv34.getText().toString().trim(),holder.movieTimeTv34.getTag().toString());
			}
		});

		holder.movieTimeTv35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv35.getText().toString().trim(),holder.movieTimeTv35.getTag().toString());
			}
		});

		holder.movieTimeTv36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv36.getText().toString().trim(),holder.movieTimeTv36.getTag().toString());
			}
		});

		holder.movieTimeTv37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv37.getText().toString().trim(),holder.movieTimeTv37.getTag().toString());
			}
		});

		holder.movieTimeTv38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv38.getText().toString().trim(),holder.movieTimeTv38.getTag().toString());
			}
		});

		holder.movieTimeTv39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv39.getText().toString().trim(),holder.movieTimeTv39.getTag().toString());
			}
		});

		holder.movieTimeTv40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv40.getText().toString().trim(),holder.movieTimeTv40.getTag().toString());
			}
		});

		holder.movieTimeTv310.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// movieTimeTv310 is class-3 index 10.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv310.getText().toString().trim(),holder.movieTimeTv310.getTag().toString());
			}
		});

		holder.movieTimeTv320.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv320.getText().toString().trim(),holder.movieTimeTv320.getTag().toString());
			}
		});

		holder.movieTimeTv330.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv330.getText().toString().trim(),holder.movieTimeTv330.getTag().toString());
			}
		});

		holder.movieTimeTv340.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv340.getText().toString().trim(),holder.movieTimeTv340.getTag().toString());
			}
		});

		holder.movieTimeTv350.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv350.getText().toString().trim(),holder.movieTimeTv350.getTag().toString());
			}
		});

		holder.movieTimeTv360.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv360.getText().toString().trim(),holder.movieTimeTv360.getTag().toString());
			}
		});

		holder.movieTimeTv370.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv370.getText().toString().trim(),holder.movieTimeTv370.getTag().toString());
			}
		});

		holder.movieTimeTv380.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv380.getText().toString().trim(),holder.movieTimeTv380.getTag().toString());
			}
		});

		holder.movieTimeTv390.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv390.getText().toString().trim(),holder.movieTimeTv390.getTag().toString());
			}
		});

		holder.movieTimeTv400.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Gold",showDateDesc,holder.movieTimeTv400.getText().toString().trim(),holder.movieTimeTv400.getTag().toString());
			}
		});

		//Class 4 times
		holder.movieTimeTv41.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Class-4 slots pass the fourth ticket label.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv41.getText().toString().trim(),holder.movieTimeTv41.getTag().toString());
			}
		});

		holder.movieTimeTv42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv42.getText().toString().trim(),holder.movieTimeTv42.getTag().toString());
			}
		});

		holder.movieTimeTv43.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv43.getText().toString().trim(),holder.movieTimeTv43.getTag().toString());
			}
		});

		holder.movieTimeTv44.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv44.getText().toString().trim(),holder.movieTimeTv44.getTag().toString());
			}
		});

		holder.movieTimeTv45.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv45.getText().toString().trim(),holder.movieTimeTv45.getTag().toString());
			}
		});

		holder.movieTimeTv46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv46.getText().toString().trim(),holder.movieTimeTv46.getTag().toString());
			}
		});

		holder.movieTimeTv47.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv47.getText().toString().trim(),holder.movieTimeTv47.getTag().toString());
			}
		});

		holder.movieTimeTv48.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv48.getText().toString().trim(),holder.movieTimeTv48.getTag().toString());
			}
		});

		holder.movieTimeTv49.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv49.getText().toString().trim(),holder.movieTimeTv49.getTag().toString());
			}
		});

		holder.movieTimeTv50.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv50.getText().toString().trim(),holder.movieTimeTv50.getTag().toString());
			}
		});

		holder.movieTimeTv410.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// movieTimeTv410 is class-4 index 10.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv410.getText().toString().trim(),holder.movieTimeTv410.getTag().toString());
			}
		});

		holder.movieTimeTv420.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv420.getText().toString().trim(),holder.movieTimeTv420.getTag().toString());
			}
		});

		holder.movieTimeTv430.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv430.getText().toString().trim(),holder.movieTimeTv430.getTag().toString());
			}
		});

		holder.movieTimeTv440.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv440.getText().toString().trim(),holder.movieTimeTv440.getTag().toString());
			}
		});

		holder.movieTimeTv450.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv450.getText().toString().trim(),holder.movieTimeTv450.getTag().toString());
			}
		});

		holder.movieTimeTv460.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv460.getText().toString().trim(),holder.movieTimeTv460.getTag().toString());
			}
		});

		holder.movieTimeTv470.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv470.getText().toString().trim(),holder.movieTimeTv470.getTag().toString());
			}
		});

		holder.movieTimeTv480.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv480.getText().toString().trim(),holder.movieTimeTv480.getTag().toString());
			}
		});

		holder.movieTimeTv490.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv490.getText().toString().trim(),holder.movieTimeTv490.getTag().toString());
			}
		});

		holder.movieTimeTv500.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Junior",showDateDesc,holder.movieTimeTv500.getText().toString().trim(),holder.movieTimeTv500.getTag().toString());
			}
		});

		//Class 5 times


		holder.movieTimeTv51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Class-5 slots pass the fifth ticket label.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv51.getText().toString().trim(),holder.movieTimeTv51.getTag().toString());
			}
		});

		holder.movieTimeTv52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv52.getText().toString().trim(),holder.movieTimeTv52.getTag().toString());
			}
		});

		holder.movieTimeTv53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv53.getText().toString().trim(),holder.movieTimeTv53.getTag().toString());
			}
		});

		holder.movieTimeTv54.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv54.getText().toString().trim(),holder.movieTimeTv54.getTag().toString());
			}
		});

		holder.movieTimeTv55.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv55.getText().toString().trim(),holder.movieTimeTv55.getTag().toString());
			}
		});

		holder.movieTimeTv56.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv56.getText().toString().trim(),holder.movieTimeTv56.getTag().toString());
			}
		});

		holder.movieTimeTv57.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv57.getText().toString().trim(),holder.movieTimeTv57.getTag().toString());
			}
		});

		holder.movieTimeTv58.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv58.getText().toString().trim(),holder.movieTimeTv58.getTag().toString());
			}
		});

		holder.movieTimeTv59.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv59.getText().toString().trim(),holder.movieTimeTv59.getTag().toString());
			}
		});

		holder.movieTimeTv60.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv60.getText().toString().trim(),holder.movieTimeTv60.getTag().toString());
			}
		});

		holder.movieTimeTv510.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// movieTimeTv510 is class-5 index 10; the ten listeners from here to
				// movieTimeTv600 cover indexes 10 to 19.
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv510.getText().toString().trim(),holder.movieTimeTv510.getTag().toString());
			}
		});

		holder.movieTimeTv520.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv520.getText().toString().trim(),holder.movieTimeTv520.getTag().toString());
			}
		});

		holder.movieTimeTv530.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv530.getText().toString().trim(),holder.movieTimeTv530.getTag().toString());
			}
		});

		holder.movieTimeTv540.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv540.getText().toString().trim(),holder.movieTimeTv540.getTag().toString());
			}
		});

		holder.movieTimeTv550.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv550.getText().toString().trim(),holder.movieTimeTv550.getTag().toString());
			}
		});

		holder.movieTimeTv560.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv560.getText().toString().trim(),holder.movieTimeTv560.getTag().toString());
			}
		});

		holder.movieTimeTv570.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv570.getText().toString().trim(),holder.movieTimeTv570.getTag().toString());
			}
		});

		holder.movieTimeTv580.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv580.getText().toString().trim(),holder.movieTimeTv580.getTag().toString());
			}
		});

		holder.movieTimeTv590.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv590.getText().toString().trim(),holder.movieTimeTv590.getTag().toString());
			}
		});

		holder.movieTimeTv600.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigate(pos,dataList.get(pos).getMovieId(),"Screenhall Deluxe",showDateDesc,holder.movieTimeTv600.getText().toString().trim(),holder.movieTimeTv600.getTag().toString());
			}
		});

		// Returns the freshly inflated or reused row, now holding this movie's data and listeners.
		return view;
	}

	/**
	 * Opens the ticket screen for one show. position indexes dataList for the movie name; movieId
	 * and ticketType come from the tapped slot; showDate is the adapter's date; movieTime is the
	 * slot text and schedule_Id its tag. position must still be valid in dataList when the tap
	 * happens.
	 */
	public void navigate(int position,String movieId,String ticketType,String showDate,String movieTime,String schedule_Id)
	{		
		Log.d("SSSSS Time Schedule:", schedule_Id);
		Log.d("SSSSS Navigate:", showDate);

		// Keeps the text before the first line break: "7:15\nextra" yields "7:15", text without a
		// break is kept whole, and an empty string gives one empty element, so timeArr[0] always
		// exists.
		String timeArr[]=movieTime.split("\n");

		// The seventh argument is the literal "movie"; the trimmed movie name and both cinema
		// fields are read now, at tap time, so they reflect the list and cinema as they are at
		// that moment.
		Fragment frag=new BuyTicketsFragment(dataList.get(position).getMovieName().trim(),movieId,cinemaTo.getCityName(),cinemaTo.getCinemaName(),ticketType,showDate,"movie",timeArr[0]);
		//Saving the current fragment
		FragmentContainer.getInstance();
		CurrentFragmentSingletone.getInstance();
		// The fragment currently recorded as shown is stored in FragmentContainer before
		// CurrentFragmentSingletone is pointed at the new one below; swapping these steps would
		// store the new fragment instead of the outgoing one.
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

		if(frag!=null)
		{
			// The FragmentManager comes from the host list fragment, so the swap happens in the
			// container that manager owns.
			FragmentManager fragmentManager = fragment.getFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			CurrentFragmentSingletone.getInstance();
			// From here on CurrentFragmentSingletone names the ticket fragment, which the next
			// navigate call will move into FragmentContainer.
			CurrentFragmentSingletone.setFragment(frag);
			// Must come before replace: custom animations apply only to operations added after
			// them in the same transaction.
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
			// Replaces whatever fragment sits in frame_container; every ticket screen opened this
			// way gets the same tag, "fragment".
			transaction.replace(R.id.frame_container, frag, "fragment");
			Bundle bundle=new Bundle();
			// The schedule id goes in the arguments under the key "Schedule Id", space included;
			// the ticket fragment has to read that exact key.
			bundle.putString("Schedule Id",schedule_Id);
			// Set while the fragment is still unattached, which setArguments requires; the
			// transaction has not run yet because it is only queued by commit below.
			frag.setArguments(bundle);
			// commit schedules the transaction on the main thread; it runs after this method
			// returns, not during it.
			transaction.commit();
			// Called on the host right after commit, before the queued replacement has run.
			fragment.setIndex(0);
		}
	}

}
