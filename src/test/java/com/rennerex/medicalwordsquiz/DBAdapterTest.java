/*
 * Checks DBAdapter against the bundled word database: before each test the asset file is copied
 * into the app's database path, and each test then opens an adapter on that copy. The tests cover
 * copying only when the file is missing, overwriting through copyDataBase, lookups by id and exact
 * name, and edits that change only existing rows. Every test expects the freshly installed 100-row
 * table.
 */
package com.rennerex.medicalwordsquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
	private Application app;
	private File file;

	/**
	 * Runs before every test; the assertFalse makes sure the file is absent, so
	 * createDatabaseIfNotExists really copies rather than doing nothing.
	 */
	@Before
	public void install() throws IOException {
		app = RuntimeEnvironment.getApplication();
		file = app.getDatabasePath("androidwords5k.db");
		assertFalse(file.exists());
		DBAdapter.createDatabaseIfNotExists(app);
	}

	@Test
	public void installCopiesMissingFileOnlyAndCopyDataBaseOverwrites() throws IOException {
		// Matches the installed file's length against the asset stream's available() count.
		assertEquals(app.getAssets().open("androidwords5k.db").available(), file.length());
		DBAdapter words = new DBAdapter(app).open();
		words.deleteAll();
		words.close();

		// The table was just emptied, so a zero count proves this second call left the existing
		// file alone; words is reused because open returns the adapter.
		DBAdapter.createDatabaseIfNotExists(app);
		assertEquals(0, words.open().GetCount());
		words.close();

		// copyDataBase is expected to overwrite the emptied file with the asset, bringing back all
		// 100 rows, and the static database it leaves is read-only.
		words.copyDataBase();
		SQLiteDatabase db = DBAdapter.getStaticDb();
		assertTrue(db.isReadOnly());
		assertEquals(100, DatabaseUtils.queryNumEntries(db, "Words"));
		db.close();
	}

	@Test
	public void lookUpFindsRowsByIdAndExactName() {
		DBAdapter words = new DBAdapter(app).open();
		assertEquals(100, words.GetCount());
		Cursor all = words.getAllTitles();
		assertEquals(100, all.getCount());
		assertArrayEquals(new String[] {"_id", "WordName", "Definition"}, all.getColumnNames());

		// In the bundled data, id 11 holds "Aorta"; id 101 is past the last of the 100 rows, so
		// its cursor is empty.
		assertEquals("Aorta", words.getTitle(11).getString(1));
		assertEquals(0, words.getTitle(101).getCount());

		long id = words.insertTitle("Crohn's disease");
		// getWord's cursor is read with no moveToFirst, so it must come back already on its first
		// row, while getWord2's cursor has to be moved first.
		assertEquals(id, words.getWord("Crohn's disease").getLong(0));
		Cursor word2 = words.getWord2("Crohn's disease");
		assertTrue(word2.moveToFirst());
		assertEquals(id, word2.getLong(0));
		// The match is exact and case-sensitive: "aorta" finds nothing although "Aorta" exists.
		assertEquals(0, words.getWord("aorta").getCount());

		// Names follow row order, so the inserted name comes last at index 100, after the 100
		// bundled names.
		String[] names = words.getAllNames();
		assertEquals(101, names.length);
		assertEquals("Abdomen", names[0]);
		assertEquals("Crohn's disease", names[100]);
		words.close();
	}

	@Test
	public void editChangesOnlyExistingRows() {
		DBAdapter words = new DBAdapter(app).open();
		// The new row takes id 101, one past the highest bundled id.
		int id = (int) words.insertTitle("Bruxism");
		assertEquals(101, id);
		assertTrue(words.updateTitle(id, "Bruxism", "Grinding or clenching of the teeth."));
		assertEquals("Grinding or clenching of the teeth.", words.getTitle(id).getString(2));
		// updateTitle and deleteTitle return false when no row matched, which is why the second
		// delete of the same id fails.
		assertFalse(words.updateTitle(999, "Nothing", "No such row."));

		assertTrue(words.deleteTitle(id));
		assertFalse(words.deleteTitle(id));
		assertEquals(100, words.GetCount());

		words.deleteAll();
		assertEquals(0, words.GetCount());
		assertEquals(0, words.getAllNames().length);
		words.close();
	}
}
