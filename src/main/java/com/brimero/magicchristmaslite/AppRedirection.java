/*
 * Shows a dialog that cannot be cancelled and names the app's live wallpaper. Its single button
 * opens the wallpaper chooser through an intent action, shows a toast asking the user to pick the
 * app, and then closes this activity.
 */
package com.brimero.magicchristmaslite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class AppRedirection
  extends Activity
{
  String appName;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // The name is read once here and reused by the message, the title and the toast inside the
    // click handler.
    appName = getString(R.string.app_name);
    
    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    alertDialog.setMessage("Thank you for installing '" + appName + "' live wallpaper! \n\n" + "Tap 'Continue' and select it from the following screen to use it.").setTitle(appName).setIcon(R.drawable.icon).setCancelable(false).setPositiveButton("Continue", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int id)
      {
        // Opens the system live wallpaper picker
        Intent intent = new Intent();
        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        startActivity(intent);
        
        Toast.makeText(getApplicationContext(), "Please select '" + appName + "'!", 10).show();
        
        // The dialog is not cancelable, so this button is its only way out, and finishing here
        // ends the activity right after the chooser is started.
        AppRedirection.this.finish();
      }
    });
    AlertDialog alert = alertDialog.create();
    alert.show();
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
  }
}
