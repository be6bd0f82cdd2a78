/*
 * Shows a song's lyrics in a bundled Tamil font, with the text size scaled to the screen width and
 * the volume keys set to media volume.
 */
package in.obneRio.tamilrhymespappapattu;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class ThamilukkumAmuthendruActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thamilikkum_amuthendru);

		Typeface tamilTypeface = Typeface.createFromAsset(getAssets(), "fonts/TSCu_Paranar.ttf");
		Resources r = getResources();
        
        // Volume keys adjust the media volume.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // One twenty-eighth of the screen width; for example, 1080 pixels gives 38.
        int textSize = metrics.widthPixels / 28;

        TextView t1 = findViewById(R.id.thamilikkumAmuthendruTextViewId);
        t1.setTypeface(tamilTypeface);
        // setTextSize with a single argument reads the value as scaled pixels, so the
        // pixel-derived number is further scaled by the display density.
        t1.setTextSize(textSize);
        t1.setBackgroundResource(R.drawable.ic_menu_green_circle_button);
        // The lyrics go through ReEncodeTamil.unicode2tsc so they match the TSCu font set above.
        t1.setText(ReEncodeTamil.unicode2tsc(r.getString(R.string.thamilukkum_amuthendru_song_lyrics))); 

	}

}

//EoF
