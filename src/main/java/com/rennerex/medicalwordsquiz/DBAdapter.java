/*
 * Wraps one SQLite table of words, where each row holds a word, its definition and an index text,
 * and the filled database ships as an app asset. createDatabaseIfNotExists copies that asset into
 * the app's database folder before anything opens it. An instance is then used through open, some
 * queries or edits on the shared db handle, and close. The static DATABASE_PATH is shared by the
 * copy code, copyDataBase and getStaticDb, and it is reset from a context by the constructor and
 * by createDatabaseIfNotExists.
 */
package com.rennerex.medicalwordsquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBAdapter {
	public static final String KEY_ROWID		= "_id";
	public static final String KEY_FIELD1		= "WordName";
    public static final String KEY_FIELD2		= "Definition";
    public static final String KEY_FIELD3		= "WordIndex";
    
    private static final String TAG = "DBAdapter";
    /**
     * Target of the asset copy and the file getStaticDb opens. It must match where DatabaseHelper
     * keeps DATABASE_NAME, or the helper will not see the copied words, so it is taken from the
     * context's database folder wherever a context reaches this class.
     */
    private static String DATABASE_PATH = "/data/data/com.rennerex.medicalwordsquiz/databases/";
    
    private static final String DATABASE_NAME = "androidwords5k.db";
    private static final String DATABASE_TABLE = "Words";
    private static final int DATABASE_VERSION = 1;
    
    /**
     * Run by DatabaseHelper.onCreate when the open helper creates the database itself; its column
     * names match the KEY_ constants that every query below uses.
     */
    private static final String DATABASE_CREATE =
    "create table Words(_id integer primary key autoincrement, WordName text," +
    "Definition text,WordIndex text);";
    
    private final Context context;
    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;
    
    public DBAdapter(Context ctx) 
    {
	   context = ctx;
	   // Recomputes the shared path from this context, so the copy code and getStaticDb point at
	   // the same file the helper opens by DATABASE_NAME.
	   DATABASE_PATH = ctx.getDatabasePath(DATABASE_NAME).getParent() + "/";
       DBHelper = new DatabaseHelper(context);
    }
        
    /**
     * Opens DATABASE_NAME in the context's database folder. onCreate builds the table when the
     * helper finds the database new, and onUpgrade runs when the stored version is below
     * DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {
            DatabaseHelper(Context context){ 
            	super(context, DATABASE_NAME, null, DATABASE_VERSION); 
            }
            @Override
            public void onCreate(SQLiteDatabase db){
            	db.execSQL(DATABASE_CREATE);
            }
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
            {
	            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
	            + newVersion + ", which will destroy all old data");
	            db.execSQL("DROP TABLE IF EXISTS titles");
	            onCreate(db);
            }
    }  
    
    public static void createDatabaseIfNotExists(Context context) throws IOException
    {
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        // The asset is copied when the folder is missing (it is created first) or the file is
        // missing. An existing file is kept, because doUpgrade is fixed at false and the delete
        // branch does not run.
        boolean createDb = false;
        File dbDir = new File(DATABASE_PATH);
        File dbFile = new File( DATABASE_PATH + DATABASE_NAME );
        if( ! dbDir.exists() )
        {
            /* directory doesn't exist, create it and copy the database */
            dbDir.mkdir();
            createDb = true;
        } else if ( ! dbFile.exists() )
        {
            /* database file doesn't exist, copy it */
            createDb = true;
        } 
        else
        {
            /* database exists */
            boolean doUpgrade = false;
            
            /* if an upgrade is needed */
            if( doUpgrade )
            {
                /* delete db file */
                dbFile.delete();
                createDb = true;
            }
        }
        if( createDb )
        {
            //copy db from assets
            InputStream myInput;
            // Any IOException from opening or reading the asset goes to the caller. The bytes move
            // over in 1024-byte chunks until read returns -1 at the end of the asset.
            myInput = context.getAssets().open(DATABASE_NAME);
            OutputStream myOutput = new FileOutputStream(dbFile);
            //Transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
            	myOutput.write(buffer, 0, length);
            }
            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }
    }  
    
    /**
     * Opens a separate read-only connection straight on the file, bypassing DatabaseHelper, so the
     * caller owns it and must close it.
     */
    public static SQLiteDatabase getStaticDb()
    {
    	return SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
    }
    
    /**
     * Must run before any query or edit, since they all use db. It returns this so the call can be
     * chained after new.
     */
    public DBAdapter open() throws SQLException 
    {
        db = DBHelper.getWritableDatabase();
        return this;
    }
        
	/**
	 * Closes the connection that open gave; db is not cleared, so the adapter needs open again
	 * before further use.
	 */
	public void close(){
        DBHelper.close();
    }
	
	//---insert a title into the database---
    public long insertTitle(String WordName) 
    {
    	ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_FIELD1, WordName);
        return db.insert(DATABASE_TABLE, null, initialValues);
    }
        
    //---deletes a particular title---
    public boolean deleteTitle(int rowId) 
    {
    	// Returns true when at least one row with that _id was removed, and false when none
    	// matched.
    	return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }
    
    //---delete all---
    public void deleteAll(){
    	db.delete(DATABASE_TABLE, null, null);
    }
        
    //---retrieves all the titles---
    public Cursor getAllTitles(){
    	return db.query(DATABASE_TABLE, new String[] {
    			KEY_ROWID, 
    			KEY_FIELD1,
    			KEY_FIELD2}, 
    			null, 
    			null, 
    			null, 
    			null, 
    			null);
    }
       
    //---retrieves a particular title---
    public Cursor getTitle(int rowId) throws SQLException 
    {
    	// This is a distinct query by _id, left on its first row; when no row matches, the cursor
    	// is empty and moveToFirst just returns false.
    	Cursor mCursor =
    		db.query(true, DATABASE_TABLE, new String[] {
 				KEY_ROWID,
    			KEY_FIELD1,
 				KEY_FIELD2}, 
    			KEY_ROWID + "=" + rowId, 
    			null,
    			null, 
    			null, 
    			null, 
    			null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    //---retrieves a particular word---
    public Cursor getWord(String strWord) throws SQLException 
    {
        // The word is bound as a ? argument, so it is matched exactly as given. The cursor is left
        // on the first match if there is one.
        Cursor mCursor =
		db.query(false, DATABASE_TABLE, new String[] {
		KEY_ROWID,
		KEY_FIELD1,
		KEY_FIELD2}, 
        KEY_FIELD1 + "=?", 
        new String[] {strWord},
        null, 
        null, 
        null, 
        null);
    	if (mCursor != null) {
    		mCursor.moveToFirst();
    	}
    	return mCursor;
    }
    
    //---retrieves a particular word---
    public Cursor getWord2(String strWord)
    {
    	// Matches the same way as getWord, but the cursor comes back before its first row, so the
    	// caller must move it.
    	String[] columns = {KEY_ROWID,KEY_FIELD1,KEY_FIELD2};
        Cursor c = db.query(DATABASE_TABLE, columns, KEY_FIELD1+"=?", new String[] {strWord}, null, null, null);
        return c;
    	}
    
    //---updates a title---
    public boolean updateTitle(int rowId, String WordName,String Definition)
    {
    	ContentValues args = new ContentValues();
        args.put(KEY_FIELD1, WordName);
        args.put(KEY_FIELD2, Definition);
        return db.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }
    
    /**
     * A new cursor sits before its first row, so moveToNext visits each row once and fills result
     * in query order. An empty table yields a zero-length array rather than null.
     */
    public String[] getAllNames(){
		Cursor cursor = db.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_FIELD1},null,null,null,null,null);
		String[] result = null;
		if (cursor.getCount() > 0) {
			result = new String[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				result[i] = cursor.getString(cursor.getColumnIndex(KEY_FIELD1));
				i++;
			}
		}
		else{
			result = new String[0];
		}
		cursor.close();
		return result;
	}
    
    public int GetCount(){
    	// Counts rows by fetching every _id; for example, a table of 5000 words returns 5000.
    	Cursor cursor = db.query(DATABASE_TABLE, new String[] {KEY_ROWID}, null, null, null, null, null);
    	int count = cursor.getCount();
    	cursor.close();
 	   return count;
	}

    /**
     * Copies the asset over the database file like createDatabaseIfNotExists, but logs errors
     * instead of throwing. If either stream fails to open, it returns before writing. A read or
     * write failure is logged, and the streams are still flushed and closed.
     */
    public void copyDataBase(){
        InputStream myInput = null;
        try {
            myInput = context.getAssets().open(DATABASE_NAME);
        }
        catch (IOException e1) {
            Log.i(toString(),e1.toString());
            return;
            }
            //Open the empty db as the output stream
            OutputStream myOutput = null;
            try {
              myOutput = new FileOutputStream(DATABASE_PATH+DATABASE_NAME);
            }
            catch (FileNotFoundException e) {
                 Log.i(toString(),e.toString());
                 return;
            }
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            try {
              while ((length = myInput.read(buffer))>0){
                    myOutput.write(buffer, 0, length);
              }
              }
            catch (IOException e) {
                Log.i(toString(),e.toString());
            }
            //Close the streams
            try {
              myOutput.flush();
            }
            catch (IOException e) {
                Log.i(toString(),e.toString());
            }
            try {
                myOutput.close();
              }
            catch (IOException e) {
                Log.i(toString(),e.toString());
            }
            try {
                myInput.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
    }
}
