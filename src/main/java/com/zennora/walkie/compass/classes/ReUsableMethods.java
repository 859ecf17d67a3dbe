/*
 * Groups helpers that open store pages, share the app link, format coordinates and check for a
 * running service. Every store helper goes through CrossAd, which reuses the single VIEW intent
 * built in the constructor, so each call overwrites the URI on that same object. ShareAppLink
 * likewise reuses one SEND intent, so repeated shares overwrite the same extras. convert turns
 * decimal latitude and longitude into degree, minute and second text. isMyServiceRunning scans the
 * running-service list by class name.
 */
package com.zennora.walkie.compass.classes;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

public class ReUsableMethods
{

	Context  context;
	Intent shareIntent,viewIntent;

	public ReUsableMethods(Context ctxt)
	{
	    context=ctxt;

	    viewIntent=new Intent("android.intent.action.VIEW");
	    shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	}

	/**
	 * The try and the catch set the same data and start the same activity, so an exception from
	 * the second attempt reaches the caller.
	 */
	public void CrossAd(String link)
	{
		try
		{
			viewIntent.setData(Uri.parse(link));
		    context.startActivity(viewIntent);
		}
		catch(Exception e){

			viewIntent.setData(Uri.parse(link));
		    context.startActivity(viewIntent);
		}

	}

	public void RateUs() {

	    CrossAd("https://play.google.com/store/apps/details?id=com.example.app.one");

	}

	public void GetProVersion()
	{
        CrossAd("https://play.google.com/store/apps/details?id=com.example.app.two");
	}

	public void CrossAdKoiFish() {

        CrossAd("https://play.google.com/store/apps/details?id=com.example.app.three");
	}

	public void CrossAdMetalDetector()
	{
        CrossAd("https://play.google.com/store/apps/details?id=com.example.app.four");
	}

    public void CrossAdAltimeter()
    {
        CrossAd("https://play.google.com/store/apps/details?id=com.example.app.five");
    }

	public void MoreApps() {

	    CrossAd("https://play.google.com/store/search?q=exampledev&c=apps&authuser");
	}

	public void ShareAppLink() {

		// Builds a plain-text share of this app's store URL from the package name and opens a
		// chooser; the catch repeats the same steps with an http URL.
		try {
		    shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "COMPASS");
			String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			context.startActivity(Intent.createChooser(shareIntent, "Choose one"));
	    } catch (Exception e) {

		    shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "COMPASS");
			String shareBody = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			context.startActivity(Intent.createChooser(shareIntent, "choose one"));

		}

	}

	/**
	 * Returns {latitude, longitude} as D°MM'SS" strings. Math.abs drops the sign, so the output
	 * does not say north or south, east or west.
	 */
	public String[] convert(double latitude, double longitude) 
	{
		String[] compatArr = new String[2];
	    StringBuilder builderLatitude = new StringBuilder();
	    StringBuilder builderLongitude = new StringBuilder();
	 
	    // Location.convert with FORMAT_SECONDS gives "deg:min:sec", so 12.125 splits into 12, 7
	    // and 30.
	    String[] latitudeSplit = android.location.Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":");
	    builderLatitude.append(latitudeSplit[0]);
	    builderLatitude.append("\u00b0");
	    // Minutes 1 to 9 get a leading zero, so 12.125 becomes 12°07'30"; a minute of 0 stays a
	    // single "0".
	    if(Integer.valueOf(latitudeSplit[1])>0 && Integer.valueOf(latitudeSplit[1])<10)
	    {
	    	builderLatitude.append("0"+latitudeSplit[1]);	
	    }
	    else
	    {
	    	builderLatitude.append(latitudeSplit[1]);
	    }
	    
	    builderLatitude.append("'");
	    try
	    {
	    	// Rounds the seconds to the nearest whole number, e.g. 30.4 gives 30. If parsing
	    	// fails, the seconds are left out but the closing quote is still added.
	    	builderLatitude.append(Math.round(Double.valueOf(latitudeSplit[2])));
	    }catch (NumberFormatException e) {
			e.printStackTrace();
		}
	   
	    builderLatitude.append("\"");
	 
	    compatArr[0]=builderLatitude.toString();
	    
	    builderLatitude.append(":");
	    
	    // Longitude follows the same steps, e.g. -0.125 becomes 0°07'30".
	    String[] longitudeSplit = android.location.Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":");
	    builderLongitude.append(longitudeSplit[0]);
	    builderLongitude.append("\u00b0");
	    if(Integer.valueOf(longitudeSplit[1])>0 && Integer.valueOf(longitudeSplit[1])<10)
	    {
	    	builderLongitude.append("0"+longitudeSplit[1]);	
	    }
	    else
	    {
	    	builderLongitude.append(longitudeSplit[1]);
	    }
		builderLongitude.append("'");
		try
		{
			builderLongitude.append(Math.round(Double.valueOf(longitudeSplit[2])));
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}

	    builderLongitude.append("\"");
	    compatArr[1] = builderLongitude.toString();
	    return compatArr;
	}
	
	/**
	 * Returns true at the first running service whose component class equals serviceClass's fully
	 * qualified name; Integer.MAX_VALUE asks for the whole list.
	 */
	public boolean isMyServiceRunning(Class<?> serviceClass) {
		
	    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    
	    for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	    	
	        if (serviceClass.getName().equals(service.service.getClassName())) {
				Log.d("Stop_servive","service is still running");
	            return true;
	        }
	    }
		Log.d("Stop_servive","service is not running");
	    return false;
	}
	
	
}
