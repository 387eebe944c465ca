/*
 * Starts the start screen from a first-launch state and checks that it installs the word database,
 * fills the shared name list, opens the quiz and help screens, and logs one analytics session
 * start and one end. The session messages are read back from the Android log under the FlurryAgent
 * tag.
 */
package com.rennerex.medicalwordsquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MedicalWordsQuizActivityTest {

	@Test
	public void startInstallsWordsLoadsNamesAndOpensQuizAndHelp() {
		// Resetting the shared Global state gives setup its first-launch path, and Global.names
		// has to be filled anew for the length check to pass.
		Global.firstTime = true;
		Global.names = null;
		ActivityController<MedicalWordsQuizActivity> controller =
				Robolectric.buildActivity(MedicalWordsQuizActivity.class).setup();
		MedicalWordsQuizActivity start = controller.get();

		// Setup is expected to show no toast at all.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(start.getDatabasePath("androidwords5k.db").isFile());
		assertEquals(100, Global.names.length);
		assertEquals("Abdomen", Global.names[0]);

		start.findViewById(R.id.beginButton).performClick();
		assertTrue(QuizScreenTest.opened(start, QuizScreen.class));
		start.findViewById(R.id.aboutButton).performClick();
		assertTrue(QuizScreenTest.opened(start, HelpScreen.class));

		// Stopping the activity must end the session, so the log then holds exactly the start and
		// end entries, in that order.
		controller.stop();
		assertArrayEquals(new String[] {"onStartSession MedicalWordsQuizActivity",
				"onEndSession MedicalWordsQuizActivity"}, flurryLog());
	}

	/**
	 * Keeps only INFO-level messages logged under the FlurryAgent tag, in the order they were
	 * logged.
	 */
	private static String[] flurryLog() {
		return ShadowLog.getLogsForTag("FlurryAgent").stream().filter(l -> l.type == Log.INFO)
				.map(l -> l.msg).toArray(String[]::new);
	}
}
