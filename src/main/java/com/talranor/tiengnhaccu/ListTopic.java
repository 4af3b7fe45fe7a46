/*
 * Runs the home screen, which plays looping background music, loads a banner ad and shows a grid
 * of topics. onCreate reads the language flag from config row 1 and the topic names before
 * building the grid. LoadItem pairs each topic image with the name at the same index. Tapping a
 * cell pauses the music and opens ShowItem with the topic index, language and name. The lifecycle
 * overrides pause and resume the music and the ad together.
 */
package com.talranor.tiengnhaccu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ListTopic extends Activity {

	/**
	 * Holds the value of config row 1. It is 0 until onCreate reads it, and checkID also yields 0
	 * when that row is missing.
	 */
	int lang_val = 0;
	DatabaseHandler db;
	String STR_WELCOME = "Please choose a topic!";
	ImageButton imgexit;
	String tp_des[];

	CustomGridViewAdapter customGridAdapter;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	GridView gridView;

	private AdView mAdView;
	
	public MediaPlayer mp = new MediaPlayer();
	int aud[] = {R.raw.bgmusic};
	
	/**
	 * The number of images sets the number of grid cells, so tp_des needs at least this many
	 * entries.
	 */
	int imgtopic[] = {R.drawable.z1,R.drawable.z2,R.drawable.z3,R.drawable.z4};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

		setContentView(R.layout.activity_main);
		
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.setAdListener(new ToastAdListener(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		imgexit = (ImageButton) findViewById(R.id.btnexit);

		// Releases and replaces the MediaPlayer built by the field initializer.
		mp.release();
		mp = MediaPlayer.create(this, aud[0]);

		db = new DatabaseHandler(ListTopic.this);
		lang_val = db.checkID(1);

		// This must be loaded before LoadItem and startTopic, because both index into it.
		tp_des = getResources().getStringArray(R.array.listname);

		mp.setLooping(true);
		mp.start();

		gridView = (GridView) findViewById(R.id.gridView1);
		LoadItem();

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				 startTopic(position);
			}

		});

		imgexit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
				System.exit(0);

			}
		});
	}

	void LoadItem() {
		Bitmap homeIcon;
		int i;

		try {
			gridArray.clear();

			// If tp_des is shorter than imgtopic, the index error is caught below and shown as a
			// toast.
			for (i = 0; i < imgtopic.length; i++) {
				homeIcon = BitmapFactory.decodeResource(this.getResources(),
						imgtopic[i]);
				gridArray.add(new Item(homeIcon, tp_des[i]));
			}
			customGridAdapter = new CustomGridViewAdapter(
					ListTopic.this, R.layout.row_grid, gridArray);
			gridView.setAdapter(customGridAdapter);
		} catch (Exception en) {
			Toast.makeText(getBaseContext(), "Error: " + en.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * topic is the grid position, which is also the index into imgtopic and tp_des.
	 */
	private void startTopic(int topic) {
		try {
			mp.pause();
			Intent myIntent = new Intent(ListTopic.this, ShowItem.class);
			Bundle bundle = new Bundle();
			bundle.putInt("topic", topic);
			bundle.putInt("lang", lang_val);
			bundle.putString("tpdes", tp_des[topic]);
			// The values are nested in a Bundle under the extra "MySubject", so the receiver has
			// to unwrap that Bundle first.
			myIntent.putExtra("MySubject",bundle);
			startActivity(myIntent);
		} catch (Exception en) {
			return;
		}
	}

	@Override
	public void onResume() {

		// This restarts the music that startTopic or onPause paused, for example when returning
		// from ShowItem.
		mp.start();
		mAdView.resume();
		super.onResume();
	}

	@Override
	public void onDestroy() {


		try {

			// Any exception from releasing the player or destroying the ad is swallowed, so
			// super.onDestroy still runs.
			mp.release();
			mAdView.destroy();
		} catch (Exception e) {
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mp.pause();
		mAdView.pause();
		super.onPause();
	}

}
