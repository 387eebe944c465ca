/*
 * Drives the quiz screen by the route a user takes. openQuiz builds the start screen so the
 * database gets installed, clicks Begin, and builds the quiz activity from the intent that click
 * started. Each test then presses the start button to draw a round and inspects the target word
 * and the three answer buttons. The opened helper, also used by the other screen tests, reports
 * which activity a click launched.
 */
package com.rennerex.medicalwordsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDebug;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizScreenTest {
	/**
	 * The three answer buttons, in screen order.
	 */
	private static final int[] ANSWERS = {R.id.answer1button, R.id.answer2button, R.id.answer3button};

	/** Opens the quiz as the app does: the start screen installs the words, then Begin. */
	private static QuizScreen openQuiz() {
		MedicalWordsQuizActivity start = Robolectric.buildActivity(MedicalWordsQuizActivity.class).setup().get();
		start.findViewById(R.id.beginButton).performClick();
		return Robolectric.buildActivity(QuizScreen.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	@Test
	public void startDrawsRoundWithOneWinningDefinition() {
		QuizScreen quiz = openQuiz();
		quiz.findViewById(R.id.startbutton).performClick();
		// After a round is drawn, no database connection may stay open; dbStats lists each open
		// one.
		assertEquals("databases left open", 0, SQLiteDebug.getDatabaseInfo().dbStats.size());

		String word = ((TextView) quiz.findViewById(R.id.targetwordtext)).getText().toString();
		// The target word must match exactly one row, whose third column is the definition that
		// should win.
		Cursor c = new DBAdapter(quiz).open().getWord(word);
		assertEquals(1, c.getCount());
		String definition = c.getString(2);
		int winners = 0;
		SQLiteDatabase db = DBAdapter.getStaticDb();
		for (int id : ANSWERS) {
			Button answer = quiz.findViewById(id);
			// Each button's text must be the definition of exactly one row, so no two answers can
			// share a definition.
			assertEquals(1, DatabaseUtils.queryNumEntries(db, "Words", "Definition = ?",
					new String[] {answer.getText().toString()}));
			answer.performClick();
			// Each click shows a toast. A "Correct" toast must come from the button holding the
			// target's definition, and exactly one button may win.
			if (ShadowToast.getTextOfLatestToast().startsWith("Correct")) {
				winners++;
				assertEquals(definition, answer.getText().toString());
			} else {
				assertEquals("Incorrect, Pick Another Answer", ShadowToast.getTextOfLatestToast());
			}
		}
		db.close();
		assertEquals(1, winners);
	}

	@Test
	public void drawPicksOnlyExistingRows() {
		QuizScreen quiz = openQuiz();
		DBAdapter words = new DBAdapter(quiz).open();
		// Deleting ids 3 to 100 leaves only rows 1 and 2, so across 20 draws the buttons must
		// still get text, which a pick of a deleted id would leave empty.
		for (int id = 3; id <= 100; id++) {
			words.deleteTitle(id);
		}
		words.close();
		for (int round = 0; round < 20; round++) {
			// Clearing the shared word and definition before each round makes sure any text comes
			// from the new draw, not the last one.
			Global.strWordName = "";
			Global.strDefintion = "";
			quiz.findViewById(R.id.startbutton).performClick();
			for (int id : ANSWERS) {
				assertFalse(((Button) quiz.findViewById(id)).getText().toString().isEmpty());
			}
		}
	}

	@Test
	public void footerOpensStartAndHelp() {
		QuizScreen quiz = openQuiz();
		quiz.findViewById(R.id.mainButton).performClick();
		assertTrue(opened(quiz, MedicalWordsQuizActivity.class));
		quiz.findViewById(R.id.aboutButton).performClick();
		assertTrue(opened(quiz, HelpScreen.class));
	}

	/**
	 * Compares the class name of the next activity started from the given one;
	 * getNextStartedActivity consumes that intent, so the next call sees the following start.
	 */
	static boolean opened(Activity from, Class<?> screen) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName().equals(screen.getName());
	}
}
