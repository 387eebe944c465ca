/*
 * Shows the help page bundled in the app's assets in a WebView, and wires two buttons that start
 * activities. One button opens another HelpScreen over this one, and the other opens the main
 * screen. Nothing here calls finish, so each press adds to the back stack.
 */
package com.rennerex.medicalwordsquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class HelpScreen extends Activity 
{
	 
private Button AboutButton;
private Button MainButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
       super.onCreate(savedInstanceState); 
       setContentView(R.layout.helpmain);
       WebView helpView=(WebView)findViewById(R.id.webView1);
       helpView.loadUrl("file:///android_asset/MWQHelp.html");
       
       //Allows Button Selection from Help Page
       AboutButton = (Button) this.findViewById(R.id.aboutButton);
       AboutButton.setOnClickListener(aboutButtonListener);
       MainButton = (Button) this.findViewById(R.id.mainButton);
       MainButton.setOnClickListener(mainButtonListener);
           }
    
    
    private View.OnClickListener aboutButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     		
    	Intent helpIntent = new Intent(HelpScreen.this, HelpScreen.class);
    	startActivity(helpIntent);
    }
    };
    
   private View.OnClickListener mainButtonListener = new View.OnClickListener() 
    { public void onClick(View v) 
    {     	
    	Intent mainIntent = new Intent(HelpScreen.this, MedicalWordsQuizActivity.class);
    	startActivity(mainIntent);
}
};     


}
