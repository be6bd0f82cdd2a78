/*
 * Opens the help and song screens through their menu rows and checks that each shows its string
 * resource in TSCII, at a size set from the screen width.
 */
package in.obneRio.tamilrhymespappapattu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The help screen (menu row 11) and the song screen (menu row 7).
 */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest
{
	@Test
	public void helpScreenShowsItsTextSizedByTheScreenWidth()
	{
		assertShows(AboutActivity.class, 11, R.id.helpTextViewId, R.string.game_help_text, 32);
	}

	@Test
	public void songScreenShowsItsTextSizedByTheScreenWidth()
	{
		assertShows(ThamilukkumAmuthendruActivity.class, 7, R.id.thamilikkumAmuthendruTextViewId,
				R.string.thamilukkum_amuthendru_song_lyrics, 28);
	}

	private static void assertShows( Class<? extends Activity> screen, int row, int textView, int text, int perWidth )
	{
		Activity activity = Robolectric.buildActivity(screen, MainMenuActivityTest.tap(row)).setup().get();
		TextView shown = activity.findViewById(textView);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

		assertEquals(ReEncodeTamil.unicode2tsc(activity.getString(text)), shown.getText().toString());
		// The expected size is widthPixels divided by perWidth in integer arithmetic, taken as sp:
		// a 320-pixel-wide screen with perWidth 32 gives 10 sp, scaled to pixels by the display
		// metrics and compared within 0.01.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, metrics.widthPixels / perWidth, metrics),
				shown.getTextSize(), 0.01f);
	}
}
