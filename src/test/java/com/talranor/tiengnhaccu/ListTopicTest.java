/*
 * Robolectric tests of the home screen: the four-cell topic grid, its looping music, the intent a
 * tapped cell sends, pausing and resuming, the exit button and the stored language setting. open()
 * builds a fresh ListTopic before each test.
 */
package com.talranor.tiengnhaccu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ListTopicTest {
	ActivityController<ListTopic> controller;
	ListTopic home;

	@Before
	public void open() {
		// Giving every data source one second of media lets the shadow player prepare and start
		// any clip; it has to be set before setup(), which starts the music.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(ListTopic.class).setup();
		home = controller.get();
	}

	@Test
	public void opensOnTopicGridWithLoopingMusic() {
		String[] names = home.getResources().getStringArray(R.array.listname);
		assertEquals(4, home.gridView.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			Item item = (Item) home.gridView.getAdapter().getItem(i);
			assertEquals(names[i], item.title);
			assertNotNull(item.image);
		}
		assertTrue(home.mp.isPlaying());
		assertTrue(home.mp.isLooping());
	}

	@Test
	public void tappingTopicPausesMusicAndOpensIt() {
		// Taps the third cell, so the bundle should hold topic 2, language 1 in the default locale
		// and the third grid name as the title.
		home.gridView.performItemClick(null, 2, 2);
		assertFalse(home.mp.isPlaying());
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(ShowItem.class.getName(), started.getComponent().getClassName());
		Bundle subject = started.getBundleExtra("MySubject");
		assertEquals(2, subject.getInt("topic"));
		assertEquals(1, subject.getInt("lang"));
		assertEquals("Percussion", subject.getString("tpdes"));
	}

	@Test
	public void leavingPausesMusicAndComingBackRestartsIt() {
		controller.pause();
		assertFalse(home.mp.isPlaying());
		// Stopping, restarting and resuming is the path an activity takes when the user comes back
		// to it.
		controller.stop().restart().resume();
		assertTrue(home.mp.isPlaying());
	}

	@Test
	public void exitButtonFinishesAndEndsProcess() {
		int[] status = {-1};
		// Turns System.exit into a SecurityException that records the exit code, so the test JVM
		// keeps running; the empty checkPermission lets the manager be installed and removed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException();
			}
		});
		try {
			home.imgexit.performClick();
			fail();
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally so later tests run without the exit trap.
			System.setSecurityManager(null);
		}
		assertTrue(home.isFinishing());
		assertEquals(0, status[0]);
	}

	@Test
	@Config(qualifiers = "vi-rVN")
	public void languageSettingFollowsCountryAndUpdates() {
		// In the vi-rVN locale the language sent with a topic is 0, where the default locale gives
		// 1.
		home.gridView.performItemClick(null, 0, 0);
		assertEquals(0, shadowOf(home).getNextStartedActivity().getBundleExtra("MySubject").getInt("lang"));
		DatabaseHandler db = new DatabaseHandler(home);
		// Only id 1 is changed, so checkID(1) reads 5 while id 2 still reads 0.
		db.updateID(1, 5);
		assertEquals(5, db.checkID(1));
		assertEquals(0, db.checkID(2));
	}
}
