/*
 * Shows the help screen: the game help string is converted by ReEncodeTamil.unicode2tsc and shown
 * in a scrollable TextView that uses a bundled Tamil font, with its text size scaled to the screen
 * width.
 */
package in.obneRio.tamilrhymespappapattu;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class AboutActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_layout);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/TSCu_Paranar.ttf");
		Resources res = getResources();
		// The volume keys adjust music volume while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		int fontSize = 0;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Text size grows with screen width: a 720-pixel-wide display gives 720 / 32 = 22, which
		// setTextSize reads as scaled pixels.
		fontSize = displaymetrics.widthPixels / 32;
		TextView tv = findViewById(R.id.helpTextViewId);
		tv.setTypeface(typeface);
		tv.setTextSize(fontSize);
		tv.setMovementMethod(new ScrollingMovementMethod());
		tv.setBackgroundResource(R.drawable.ic_menu_green_circle_button);

		tv.setText(ReEncodeTamil.unicode2tsc(res.getString(R.string.game_help_text)));

	}

}
