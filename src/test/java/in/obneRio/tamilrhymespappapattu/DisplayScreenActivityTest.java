/*
 * Drives the rhyme screen through its previous, next and refresh buttons under Robolectric. After
 * each click it checks the static rhyme index, that the shared static player is playing that
 * rhyme's clip, and which picture is shown. Each click finishes the screen and starts a new one,
 * which the helpers open in its place; a second test checks that finishing releases the player.
 */
package in.obneRio.tamilrhymespappapattu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DisplayScreenActivityTest
{
	@Before
	public void setUp()
	{
		// Every clip lasts 1000 ms. imageNumber is static, so it is reset here or one test's last
		// rhyme would carry into the next.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		DisplayScreenActivity.imageNumber = 0;
	}

	private static DisplayScreenActivity open( Intent intent )
	{
		return Robolectric.buildActivity(DisplayScreenActivity.class, intent).setup().get();
	}

	/**
	 * Clicks a button and opens the screen that the click restarts.
	 */
	private static DisplayScreenActivity click( DisplayScreenActivity screen, int button )
	{
		screen.findViewById(button).performClick();
		// The buttons restart the screen rather than change it in place; the new intent is popped
		// from the shadow's queue of started activities.
		assertTrue(screen.isFinishing());
		return open(shadowOf(screen).getNextStartedActivity());
	}

	private static void assertShows( DisplayScreenActivity screen, int rhyme )
	{
		assertEquals(rhyme, DisplayScreenActivity.imageNumber);
		assertTrue(DisplayScreenActivity.startMediaPlay.isPlaying());
		assertEquals(screen.audio_files[rhyme].intValue(), shadowOf(DisplayScreenActivity.startMediaPlay).getSourceResId());
		ImageView picture = screen.findViewById(R.id.drawOnImageView);
		assertEquals(DisplayScreenActivity.displayImages[rhyme].intValue(), shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void buttonsMoveThroughTheRhymesPlayingAndShowingEach()
	{
		DisplayScreenActivity screen = open(MainMenuActivityTest.tap(0));
		assertShows(screen, 0);

		// Previous on rhyme 0 stays on 0, while next after rhyme 4 wraps to 0 further down.
		screen = click(screen, R.id.displayscreen_image_previous_button_id);
		assertShows(screen, 0);

		for ( int rhyme = 1; rhyme < 5; rhyme++ )
		{
			screen = click(screen, R.id.displayscreen_on_image_next_button_id);
			assertShows(screen, rhyme);
		}

		MediaPlayer before = DisplayScreenActivity.startMediaPlay;
		screen = click(screen, R.id.displayscreen_image_refresh_button_id);
		assertShows(screen, 4);
		// Refresh keeps the rhyme but plays it on a new player.
		assertNotSame(before, DisplayScreenActivity.startMediaPlay);

		screen = click(screen, R.id.displayscreen_image_previous_button_id);
		assertShows(screen, 3);

		screen = click(screen, R.id.displayscreen_on_image_next_button_id);
		screen = click(screen, R.id.displayscreen_on_image_next_button_id);
		assertShows(screen, 0);
	}

	@Test
	public void finishingReleasesThePlayer()
	{
		DisplayScreenActivity screen = open(MainMenuActivityTest.tap(0));
		ShadowMediaPlayer player = shadowOf(DisplayScreenActivity.startMediaPlay);

		screen.finish();

		// Finishing sets the static player to null, and its shadow reaches END, the state after
		// release.
		assertNull(DisplayScreenActivity.startMediaPlay);
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}
}
