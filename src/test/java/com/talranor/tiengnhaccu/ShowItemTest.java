/*
 * Robolectric tests of a topic screen opened by tapping the first home cell: what each page shows,
 * what tapping a picture or a name plays, and how sound and speech are stopped when a page leaves
 * the pager. page() finds a page's view through a tag equal to its position.
 */
package com.talranor.tiengnhaccu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ShowItemTest {
	ShowItem topic;
	ViewPager pager;
	ViewPagerAdapter adapter;

	// Opens the first topic from the home screen, as a tap on its cell does.
	@Before
	public void open() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ListTopic home = Robolectric.buildActivity(ListTopic.class).setup().get();
		home.gridView.performItemClick(null, 0, 0);
		topic = Robolectric.buildActivity(ShowItem.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// Runs queued main-thread work so the pager has built its pages before they are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		pager = topic.findViewById(R.id.pager);
		adapter = (ViewPagerAdapter) pager.getAdapter();
	}

	View page(int position, int id) {
		// findViewWithTag gives null for a page the pager no longer holds; the swipe test checks
		// for exactly that null.
		return pager.findViewWithTag(position).findViewById(id);
	}

	@Test
	public void opensPagePerInstrument() {
		assertEquals("Strings", topic.getTitle());
		assertEquals(3, adapter.getCount());
		assertEquals("Guitar", ((TextView) page(0, R.id.txt)).getText().toString());
		assertEquals(R.drawable.guitar, shadowOf(((ImageView) page(0, R.id.img)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tappingPictureStopsPreviousAndPlaysSound() {
		page(0, R.id.img).performClick();
		// adapter.mp is replaced on each tap, so the first player is kept here to check that it
		// reached END once the second picture played.
		MediaPlayer first = adapter.mp;
		assertTrue(first.isPlaying());
		assertEquals(R.raw.guitar, shadowOf(first).getSourceResId());
		page(1, R.id.img).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(adapter.mp.isPlaying());
		assertEquals(R.raw.violin, shadowOf(adapter.mp).getSourceResId());
	}

	@Test
	public void tappingNameSpeaksItInEnglish() {
		// In the default locale a tapped name is spoken by the speech engine instead of a recorded
		// clip.
		page(0, R.id.txt).performClick();
		assertEquals("Guitar", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	@Config(qualifiers = "vi-rVN")
	public void tappingNamePlaysRecordedClipInVietnamese() {
		// In the vi-rVN locale the same tap plays the recorded name clip through adapter.mp.
		page(0, R.id.txt).performClick();
		assertTrue(adapter.mp.isPlaying());
		assertEquals(R.raw.name_guitar, shadowOf(adapter.mp).getSourceResId());
	}

	@Test
	public void swipingPageAwayStopsSoundAndEarlierSpeechEngines() {
		page(0, R.id.img).performClick();
		TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// Two steps put page 0 beyond the pager's default off-screen limit of one page, so the
		// pager destroys it.
		pager.setCurrentItem(1);
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(pager.findViewWithTag(0));
		// Destroying the page has stopped the player and shut down the speech engine created
		// before the swipe.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(adapter.mp).getState());
		assertTrue(shadowOf(engine).isShutdown());
	}
}
