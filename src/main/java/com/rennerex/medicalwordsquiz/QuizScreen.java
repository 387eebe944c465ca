/*
 * Runs the quiz. Pressing start draws three random words, shows each one's definition on an answer
 * button, and then picks one of the three at random as the target word shown in the text field.
 * Each draw goes through GetFourWords, which writes the chosen word and definition into Global, so
 * each result has to be read from Global before the next draw. The answer buttons only report
 * whether their flag marks the winner.
 */
package com.rennerex.medicalwordsquiz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Random;

public class QuizScreen extends Activity 
{
private DBAdapter dbadapter;

private Button AboutButton;
private Button DailyButton;
private Button MainButton;

private Button StartButton;
private Button BeginButton;

private Button Answer1Button;
private Button Answer2Button;
private Button Answer3Button;

private EditText targetText;


private Integer tempInt=0;

//Variables Used to Determine Correct Answer on Test Screen
   private Boolean Answer1Win=false;
   private Boolean Answer2Win=false;
   private Boolean Answer3Win=false;
   
   
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
       super.onCreate(savedInstanceState); 
       setContentView(R.layout.quiz);
       
       //Allows Button Selection from Quiz Page
       StartButton = (Button) this.findViewById(R.id.startbutton);
       StartButton.setOnClickListener(startButtonListener);
       Answer1Button = (Button) this.findViewById(R.id.answer1button);
       Answer1Button.setOnClickListener(answer1ButtonListener);
       Answer2Button = (Button) this.findViewById(R.id.answer2button);
       Answer2Button.setOnClickListener(answer2ButtonListener);
       Answer3Button = (Button) this.findViewById(R.id.answer3button);
       Answer3Button.setOnClickListener(answer3ButtonListener);
       MainButton = (Button) this.findViewById(R.id.mainButton);
       MainButton.setOnClickListener(mainButtonListener);
       AboutButton = (Button) this.findViewById(R.id.aboutButton);
       AboutButton.setOnClickListener(aboutButtonListener);
       }
    
    

    private View.OnClickListener mainButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     	
    	Intent mainIntent = new Intent(QuizScreen.this, MedicalWordsQuizActivity.class);
    	startActivity(mainIntent);
    }
    };
    
    private View.OnClickListener aboutButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     		
    	Intent helpIntent = new Intent(QuizScreen.this, HelpScreen.class);
    	startActivity(helpIntent);
    }
    };

    /**
     * Reads the flag set by the last start press; a wrong pick leaves the round open for another
     * guess.
     */
    private View.OnClickListener answer1ButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {         
    	if (Answer1Win){
    		Toast.makeText(QuizScreen.this, "Correct ", 2).show();   
    	}else{
    		Toast.makeText(QuizScreen.this, "Incorrect, Pick Another Answer", 2).show();   
    	}
}
};
    private View.OnClickListener answer2ButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     	
    	if (Answer2Win){
    		Toast.makeText(QuizScreen.this, "Correct", 2).show();   
    	}else{
    		Toast.makeText(QuizScreen.this, "Incorrect, Pick Another Answer", 2).show();   
    	}
}
};

    private View.OnClickListener answer3ButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     	
    	if (Answer3Win){
    		Toast.makeText(QuizScreen.this, "Correct", 2).show();   
    	}else{
    		Toast.makeText(QuizScreen.this, "Incorrect, Pick Another Answer", 2).show();   
    	}
}
};

    private View.OnClickListener startButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     
    	//Random winning position
    	Random rand=new Random();
    	// nextInt(3) gives 0, 1 or 2, so x + 1 in the switch is 1, 2 or 3, and one of the three
    	// cases always runs.
    	int x = rand.nextInt(2 + 1);
    	
    	targetText=(EditText) findViewById(R.id.targetwordtext);
    	Answer1Button=(Button) findViewById(R.id.answer1button);
    	Answer2Button=(Button) findViewById(R.id.answer2button);
    	Answer3Button=(Button) findViewById(R.id.answer3button);
    	
    	// Each draw overwrites Global.strWordName and strDefintion, so the word is copied into
    	// strAnswer1 before the next draw replaces it.
    	QuizScreen.this.GetFourWords();
    	
    	Answer1Button.setText(Global.strDefintion.toString());
    	String strAnswer1=Global.strWordName;
    	// The flags are cleared as each button is refilled so the previous round's winner cannot
    	// carry over; the switch then sets exactly one of them.
    	Answer1Win=false;
    	QuizScreen.this.GetFourWords();
    	
    	Answer2Button.setText(Global.strDefintion.toString());
    	String strAnswer2=Global.strWordName;
    	Answer2Win=false;
    	QuizScreen.this.GetFourWords();
    	
    	Answer3Button.setText(Global.strDefintion.toString());
    	String strAnswer3=Global.strWordName;
    	Answer3Win=false;
    	    	
    	// For example, x = 1 gives case 2, so the second button's word becomes the target text and
    	// only Answer2Win is true.
    	switch(x + 1)
    	{
    	case 1:
	    	targetText.setText(strAnswer1);
	    	Answer1Win=true;
	    	break;
    	case 2:
    		targetText.setText(strAnswer2);
	    	Answer2Win=true;
	    	break;
    	case 3:
	    	targetText.setText(strAnswer3);
	    	Answer3Win=true;
	    	break;
    	default:
    		targetText.setText("Uh-oh!");
    	}
}
};
    
    /**
     * Draws one random word: it counts the rows, picks an _id from 1 to that count, and copies
     * that row's word and definition into Global, opening a fresh DBAdapter for each step. If no
     * row has that _id, Global keeps what the previous draw left. An empty table makes nextInt(0)
     * throw IllegalArgumentException. The return value is always null, so callers read Global
     * instead.
     */
    private String[] GetFourWords()
    {
    int tempCnt;
    dbadapter = new DBAdapter(this);
    dbadapter.open();
    tempCnt =  dbadapter.GetCount();
    dbadapter.close();
    
    //Get Random Value to compare
    	Random rand=new Random();
    	
    	//Get Random Number that matches the rowID
    	int x = rand.nextInt(tempCnt) + 1;
    	
    	//Get Record associated with randomnumber (i.e. rowID)
    	dbadapter = new DBAdapter(this);
    	dbadapter.open();
    	
    	//Get Current Word/Defn
    	Cursor c = dbadapter.getTitle(x);
         if (c.moveToFirst()) 
         {
        	 Global.strWordName=c.getString(1);
        	 Global.strDefintion=c.getString(2);         
         }
         c.close();
         dbadapter.close();
         //Retry once if the definition is too long
         if (Global.strDefintion.length()>=150){
         	dbadapter = new DBAdapter(this);
         	dbadapter.open();
         	tempCnt =  dbadapter.GetCount();
         	dbadapter.close();
         	//Get Random Number that matches the rowID
         	x = rand.nextInt(tempCnt) + 1;
         	//Get Record associated with random number (i.e. rowID)
         	dbadapter = new DBAdapter(this);
         	dbadapter.open();
         	
         	//Get Current Word/Defn
         	Cursor c1 = dbadapter.getTitle(x);
             if (c1.moveToFirst()) 
             {
                 Global.strWordName=c1.getString(1);
                 Global.strDefintion=c1.getString(2);         
             }
             c1.close();
             dbadapter.close();
         }
    	
    	return null;  
    }

}
