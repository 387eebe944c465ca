/*
 * Entry screen: it makes sure the word database has been copied from assets, loads every word name
 * into Global once per process, and offers buttons to start the quiz or open help. It also
 * brackets its visible lifetime with a Flurry analytics session, started in onStart and ended in
 * onStop.
 */
package com.rennerex.medicalwordsquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.io.IOException;

public class MedicalWordsQuizActivity extends Activity {

static final String dbName="androidwords.db";
static final String wordsTable="Words";

static final String colID="_id";
static final String colWordName="WordName";
static final String colDefinition="Definition";
static final String colWordIndex="WordIndex";

private Integer tempInt=0;

//Variables Used to Determine Correct Answer on Test Screen
   private Boolean Answer1Win=false;
   private Boolean Answer2Win=false;
   private Boolean Answer3Win=false;

   private String[] names;
   private DBAdapter dbadapter;
   private Button AboutButton;
   private Button DailyButton;
   private Button BeginButton;
   private Button StartButton;
   private Button Answer1Button;
   private Button Answer2Button;
   private Button Answer3Button;
   private EditText targetText;
   private Button MainButton;
/** Called when the activity is first created. */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);   
    
    // The copy has to run before the DBAdapter below opens the database; otherwise the helper
    // would create a fresh database with an empty table. A failed copy only shows a toast, and the
    // screen carries on.
    try 
	{
		//Create database if doesn't exist
		DBAdapter.createDatabaseIfNotExists(this);
	} catch (IOException e) 
	{
		e.printStackTrace();
		Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();		
	}
    
//set static names variable values if first time app is run
    
     if(Global.firstTime) // Is this the first time?
     {
     dbadapter = new DBAdapter(this);
     dbadapter.open();
     Global.names = dbadapter.getAllNames();
     dbadapter.close();
     Global.firstTime=false;
     }
   
     
    BeginButton = (Button)this.findViewById(R.id.beginButton); 
    BeginButton.setOnClickListener(beginButtonListener);
    AboutButton = (Button)this.findViewById(R.id.aboutButton);
    AboutButton.setOnClickListener(aboutButtonListener);
    
}    
    private View.OnClickListener beginButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    { 
    	Intent quizIntent = new Intent(MedicalWordsQuizActivity.this, QuizScreen.class);
    	startActivity(quizIntent);
    }
    };
    
    private View.OnClickListener aboutButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     		
    	Intent helpIntent = new Intent(MedicalWordsQuizActivity.this, HelpScreen.class);
    	startActivity(helpIntent);
    }
    };

	@Override
	public void onStart() 
	{
		super.onStart();
    	// Each session started here is ended in onStop, so sessions pair with the screen being
    	// visible.
    	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() 
	{
		super.onStop();
    	FlurryAgent.onEndSession(this);
	}

}
