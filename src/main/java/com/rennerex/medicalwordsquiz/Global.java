/*
 * Static fields shared across activities: the word names loaded once at start-up, and the latest
 * word and definition that the quiz drew.
 */
package com.rennerex.medicalwordsquiz;

public class Global {
	
	public static String[] names;
	
	public static String strRowID="";
	public static String strWordName="";
	public static String strDefintion="";
	public static String strWordIndex="";
	
	public static String strWinningText="";
	public static int intWinningButton=0;
	
	public static Boolean firstTime=true;
	
}
