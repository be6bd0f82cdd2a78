/*
 * Starts the letter game without a title bar. It takes the display size, loads the SUNDARAM font
 * from assets and hands both, with Locale.US, to a new GameView that becomes the whole content
 * view.
 */
package in.obneRio.tamilrhymespappapattu;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Window;

import com.google.ads.AdView;

import java.util.Locale;

public class GameActivity extends Activity
{
	private AdView adView;
	TextToSpeech talker;
	

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// This must come before setContentView, because Android rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/SUNDARAM-0812.ttf");

		getIntent().getStringExtra("TypeToPlay");
		GameView tamilGameView = new GameView(getBaseContext());
		tamilGameView.init( displaymetrics, typeface, Locale.US );
		setContentView(tamilGameView);
	}
	
}
