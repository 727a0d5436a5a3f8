/*
 * Builds MainActivity under Robolectric through its setup lifecycle, runs what the main looper has
 * queued, then prints the loader text and, when a dialog has been shown, its title, message and
 * two button labels.
 */
package com.ObsaRo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.ObsaRo.Activities.MainActivity;
import com.ObsaRo.Activities.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone would (mvn test -Dtest=StartApp) and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp 
{
	@Test
	public void start() 
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted to the main thread during setup, such as the stub licence checker's
		// refusal, before anything is read.
		shadowOf(Looper.getMainLooper()).idle();
		
		TextView loaderText = (TextView) activity.findViewById(R.id.loaderText);
		System.out.println("Screen: " + loaderText.getText());
		// Null when no dialog was shown; the cast expects any dialog shown to be an AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null) 
		{
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			System.out.println("        " + shadowOf(dialog).getMessage());
			// getButton gives null for a button the dialog lacks, so this expects both a positive
			// and a negative button.
			System.out.println("        [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
		}
	}
}
