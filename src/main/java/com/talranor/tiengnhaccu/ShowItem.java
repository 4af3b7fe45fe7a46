/*
 * Builds the swipeable pages for one topic, reading the topic index, screen title and language
 * code from the bundle and passing that topic's rows of names, pictures, sounds and name clips to
 * a ViewPagerAdapter.
 */
package com.talranor.tiengnhaccu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

/**
 * Topic screen: a page per instrument of the topic that ListTopic hands on in "MySubject".
 * Each topic's names, pictures, sounds and name clips are indexed together.
 */
public class ShowItem extends Activity {

	/**
	 * Each table is indexed by topic 0 to 3, then by position in the topic, and position i means
	 * one instrument in all four: topic 1 position 2 is the saxophone's name, picture, sound and
	 * name clip.
	 */
	int names[] = {R.array.topic1,R.array.topic2,R.array.topic3,R.array.topic4};
	int image[][] = {
			{R.drawable.guitar,R.drawable.violin,R.drawable.harp},
			{R.drawable.flute,R.drawable.trumpet,R.drawable.saxophone},
			{R.drawable.drum,R.drawable.xylophone,R.drawable.cymbals},
			{R.drawable.piano,R.drawable.organ,R.drawable.accordion}};
	int sound[][] = {
			{R.raw.guitar,R.raw.violin,R.raw.harp},
			{R.raw.flute,R.raw.trumpet,R.raw.saxophone},
			{R.raw.drum,R.raw.xylophone,R.raw.cymbals},
			{R.raw.piano,R.raw.organ,R.raw.accordion}};
	int sound_name[][] = {
			{R.raw.name_guitar,R.raw.name_violin,R.raw.name_harp},
			{R.raw.name_flute,R.raw.name_trumpet,R.raw.name_saxophone},
			{R.raw.name_drum,R.raw.name_xylophone,R.raw.name_cymbals},
			{R.raw.name_piano,R.raw.name_organ,R.raw.name_accordion}};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_item);

		// getBundleExtra gives null when the intent has no "MySubject" bundle, and the next line
		// then throws.
		Bundle bundle = getIntent().getBundleExtra("MySubject");
		// A topic outside 0 to 3 throws ArrayIndexOutOfBoundsException at names[topic].
		int topic = bundle.getInt("topic");
		setTitle(bundle.getString("tpdes"));

		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// The language code passes through unchanged; the adapter chooses speech or recorded clips
		// from it.
		viewPager.setAdapter(new ViewPagerAdapter(this, getResources().getStringArray(names[topic]),
				image[topic], sound[topic], sound_name[topic], bundle.getInt("lang")));
	}
}
