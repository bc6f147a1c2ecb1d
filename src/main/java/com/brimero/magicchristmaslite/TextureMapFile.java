/*
 * Reads an asset text file of integer rectangles into a list of Map entries, each holding X, Y,
 * Width and Height. ReadFile passes the text after each line's first '=' to ScanValues, which
 * splits it on spaces. ScanValues feeds each value into the current Map and starts a new one every
 * fourth value. The counter mValueIndex carries over between lines, so one rectangle may span
 * lines.
 */
package com.brimero.magicchristmaslite;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TextureMapFile {

		public class Map
	{
		int X = 0;
		int Y = 0;
		int Width = 0;
		int Height = 0;
		
		/**
		 * Indices 0 to 3 set X, Y, Width and Height; any other index is ignored.
		 */
		public void AddValue(int pValueIndex, int pValue){
			if(pValueIndex == 0) X = pValue;
			if(pValueIndex == 1) Y = pValue;
			if(pValueIndex == 2) Width = pValue;
			if(pValueIndex == 3) Height = pValue;
		}
		
		
	 }
	
	 private ArrayList<Map> mMapList = new ArrayList<Map>();
	 private int NextValue =0;
	 private int mValueIndex =0;  //used to locate x ,y ,width,height
	 private int mTextureIndex =0;
	
	 public void ReadFile(Context pContext ,  String pFileName)
	 {
		  String tempString = " ";
		 BufferedReader in = null;
		    try {
		        in = new BufferedReader(new InputStreamReader(pContext.getAssets().open(pFileName), "UTF-8"));
		 
		        while ( (tempString=in.readLine())!=null)
		        {
		        	// The added space ends the last value, because ScanValues only stores a value
		        	// when it reaches a space.
		        	tempString+=" ";  //used to identify the end of the line
		        	 for(int i=0 ; i < tempString.length();i++)
		 	    	{
		 					 if(tempString.charAt(i) == '=') 
		 					 {
		 						 // Scanning starts two characters past '=', skipping it and one
		 						 // separator: for "tree = 10 20 30 40" the '=' is at 5 and
		 						 // scanning starts at 7. Lines without '=' add nothing.
		 						 ScanValues(i+2, tempString.length(),tempString);
		 						 break;
		 					 }
		 	    	}
		         
		        }
		    } catch (UnsupportedEncodingException e) { e.printStackTrace(); }catch (IOException e) { e.printStackTrace(); }
		    finally 
		    {
		        if (in != null) 
		        {
		            try { in.close(); } catch (IOException e) {   e.printStackTrace();    }
		        }
		    }
		 
	    	
		   }
	 
	 
	 
	 private void ScanValues(int pCharStartValue ,int pEndValue , String pString)
	 {
		 int startPos = pCharStartValue ;
		 
		 for(int i = pCharStartValue; i < pEndValue ; i++)
	    	{
					
				 	if(pString.charAt(i) == ' ') //a space ends each value
				 	{
				 		if(mValueIndex == 0) mMapList.add(new Map());
				 		
				 		Map map = mMapList.get(mMapList.size()-1);
				 		
				 		// The token runs from startPos up to the space. An empty token, as from
				 		// two spaces in a row, or any non-integer makes Integer.parseInt throw
				 		// NumberFormatException, which ReadFile does not catch.
				 		map.AddValue(mValueIndex,Integer.parseInt((String) pString.subSequence(startPos,i)));
				 		
				 		
				 		
				 		mValueIndex++;
				 		if(mValueIndex > 3) mValueIndex = 0; //reset to 0;
				 		startPos = i+1;
				 	}
	         
	    	 }
	 }
	 
	
	 public int GetSize()
	 {
		 
		 return mMapList.size();
	 }
	 
	 public Map GetValue(int pIndex)
	 {
		 
		 // pIndex must be below GetSize, or ArrayList throws IndexOutOfBoundsException.
		 return mMapList.get(pIndex);
	 }
	 

	 
	 public void Clear()
	 {
		 mMapList.clear();
	 }
		
}
