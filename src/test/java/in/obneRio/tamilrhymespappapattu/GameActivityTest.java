/*
 * Plays the car letter game opened from menu row 9, on a fake surface whose callbacks the tests
 * fire by hand, with clips that end after 300 ms of idled main looper. The tests read the view's
 * private rows and challenge letter by reflection and touch rows at points worked out from the car
 * bitmap. They check points, the clip played, the letters dealt after a right answer and the
 * sprite colour flag, as well as the drawing loop, a sprite's touch box and bounds, and the
 * letter-to-clip lookup.
 */
package in.obneRio.tamilrhymespappapattu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	private static final List<String> letters = Arrays.asList(Letters.upperCaseLetters);

	private GameActivity activity;
	private GameView view;
	private ShadowSurfaceView.FakeSurfaceHolder holder;
	private Bitmap car;

	@Before
	public void startTheGame()
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// Starts the flag true so the tests can see whether a round turns it false.
		SpriteWork.flipSpriteColor = true;
		activity = Robolectric.buildActivity(GameActivity.class, MainMenuActivityTest.tap(9)).setup().get();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		car = BitmapFactory.decodeResource(activity.getResources(), R.drawable.car_img);
		holder = shadowOf(view).getFakeSurfaceHolder();
		// Each test begins with the surface created and ends, in endTheGame, with it destroyed.
		surface(true);
	}

	@After
	public void endTheGame()
	{
		surface(false);
	}

	private void surface( boolean created )
	{
		for ( SurfaceHolder.Callback callback : holder.getCallbacks() )
		{
			if ( created )
			{
				callback.surfaceCreated(holder);
			} else
			{
				callback.surfaceDestroyed(holder);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T field( Object owner, String name ) throws Exception
	{
		// getDeclaredField searches only the owner's own runtime class, so an inherited field is
		// not found.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/**
	 * Touches the middle of the car on the row; no frame has moved the cars from the left edge.
	 */
	private void touch( int row )
	{
		// Row r spans car heights r+1 to r+2, so with a 100-pixel car, row 2 is touched at y 350;
		// a frame is a quarter of the bitmap's width, so width/8 is its middle.
		float y = car.getHeight() * (row + 1) + car.getHeight() / 2f;
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, car.getWidth() / 8f, y, 0));
	}

	private void assertPlays( int clip )
	{
		assertTrue(view.mediaPlay.isPlaying());
		assertEquals(clip, shadowOf(view.mediaPlay).getSourceResId());
	}

	private static void clipEnds()
	{
		// Runs the main looper for the 300 ms each clip lasts, so the playing clip completes and
		// what follows it plays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	private int rowOf( List<SpriteWork> sprites, String letter )
	{
		for ( int row = 0; row < sprites.size(); row++ )
		{
			if ( sprites.get(row).getSpriteTamilLetter().equals(letter) )
			{
				return row;
			}
		}
		return -1;
	}

	@Test
	public void touchingTheChallengeLetterScoresClapsAndDealsNewLetters() throws Exception
	{
		List<SpriteWork> sprites = field(view, "spritesList");
		// The rows fill the screen less two car heights: an 800-pixel screen with 100-pixel cars
		// gives 6.
		assertEquals(view.screenHeight / car.getHeight() - 2, sprites.size());
		for ( SpriteWork sprite : sprites )
		{
			assertTrue(letters.contains(sprite.getSpriteTamilLetter()));
		}
		String challenge = field(view, "challengeLetter");
		int row = rowOf(sprites, challenge);
		assertTrue(row >= 0);

		touch(row);
		assertEquals(1, view.gamePoints);
		assertPlays(Letters.audio_files[Letters.getSoundFile(challenge)]);

		// a second touch within 500 ms is ignored
		ShadowMediaPlayer player = shadowOf(view.mediaPlay);
		touch(row);
		assertEquals(1, view.gamePoints);
		assertSame(player, shadowOf(view.mediaPlay));

		for ( SpriteWork sprite : sprites )
		{
			// With every row blanked, any letter seen after the clap must have been dealt anew.
			sprite.setSpriteTamilLetter("-");
		}
		clipEnds();
		assertPlays(R.raw.clap);
		for ( SpriteWork sprite : sprites )
		{
			assertTrue(letters.contains(sprite.getSpriteTamilLetter()));
		}
		assertFalse(SpriteWork.flipSpriteColor);
		challenge = field(view, "challengeLetter");
		assertTrue(rowOf(sprites, challenge) >= 0);

		// the game times touches by the wall clock: 501 ms after the first, they count again
		Thread.sleep(501);
		touch(rowOf(sprites, challenge));
		assertEquals(2, view.gamePoints);
	}

	@Test
	public void touchingAnotherLetterScoresNothingAndBeeps() throws Exception
	{
		List<SpriteWork> sprites = field(view, "spritesList");
		String challenge = field(view, "challengeLetter");
		String other = letters.get(challenge.equals(letters.get(0)) ? 1 : 0);
		// The row after the challenge's, wrapping at the end, gets a letter that differs from the
		// challenge.
		int row = (rowOf(sprites, challenge) + 1) % sprites.size();
		sprites.get(row).setSpriteTamilLetter(other);

		touch(row);
		assertEquals(0, view.gamePoints);
		assertPlays(Letters.audio_files[Letters.getSoundFile(other)]);

		clipEnds();
		assertPlays(R.raw.beep);
		assertEquals(other, sprites.get(row).getSpriteTamilLetter());
		// A wrong answer keeps the row's letter and leaves the flag as startTheGame set it.
		assertTrue(SpriteWork.flipSpriteColor);
	}

	@Test
	public void comingBackToTheGameKeepsOneSetOfRows() throws Exception
	{
		List<SpriteWork> sprites = field(view, "spritesList");
		int rows = sprites.size();
		surface(false);
		surface(true);
		// sprites is the view's live list, so an unchanged size shows that recreating the surface
		// added no second set of rows.
		assertEquals(rows, sprites.size());
	}

	@Test(timeout = 10000)
	public void loopDrawsFramesUntilTheSurfaceIsDestroyed() throws Exception
	{
		AtomicInteger drawn = new AtomicInteger();
		AtomicInteger posted = new AtomicInteger();
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// lockCanvas always returns a canvas here, so every turn of the loop draws and posts a
		// frame.
		ShadowSurfaceView.FakeSurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder()
		{
			@Override
			public Canvas lockCanvas()
			{
				return canvas;
			}

			@Override
			public void unlockCanvasAndPost( Canvas frame )
			{
				posted.incrementAndGet();
			}
		};
		// GameLoopThread asks its view for the holder, so overriding getHolder routes the loop to
		// the counting surface.
		GameView drawnView = new GameView(activity)
		{
			@Override
			public SurfaceHolder getHolder()
			{
				return surface;
			}

			@Override
			protected void onDraw( Canvas frame )
			{
				super.onDraw(frame);
				drawn.incrementAndGet();
			}
		};
		drawnView.init(activity.getResources().getDisplayMetrics(), null, Locale.US);
		view = drawnView;
		// Pointing view and holder at the new view makes surface() and endTheGame act on it.
		holder = surface;

		surface(true);
		while ( posted.get() < 3 )
		{
			Thread.sleep(10);
		}
		surface(false);

		int frames = posted.get();
		Thread.sleep(50);
		// No posts in the 50 ms after destruction means the loop has stopped; equal counts mean
		// each drawn frame was posted.
		assertEquals(frames, posted.get());
		assertEquals(frames, drawn.get());
	}

	@Test
	public void spriteRulesKeepItsFrameOnTheViewAndCountTouchesInsideIt() throws Exception
	{
		int frameWidth = car.getWidth() / 4;
		int top = car.getHeight();
		int bottom = top + car.getHeight();
		// The bounds are strict: with a 400-by-100 car at top 100, x 1 to 99 with y 101 to 199
		// counts, while x 0 or 100 and y 100 or 200 do not.
		SpriteWork sprite = new SpriteWork(view, car, "அ", 24, top, null);

		assertFalse(sprite.isTouched(0, top + 1));
		assertFalse(sprite.isTouched(frameWidth, top + 1));
		assertFalse(sprite.isTouched(1, top));
		assertFalse(sprite.isTouched(1, bottom));
		assertTrue(sprite.isTouched(1, top + 1));
		assertTrue(sprite.isTouched(frameWidth - 1, bottom - 1));

		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		for ( int frame = 0; frame < 1000; frame++ )
		{
			sprite.drawThis(canvas);
			int x = field(sprite, "x_position");
			// Over 1000 frames, the whole frame must stay between 0 and the view's width.
			assertTrue(x >= 0 && x + frameWidth <= view.getWidth());
		}
	}

	@Test
	public void soundFileIsTheLettersIndexOrTheFirst()
	{
		assertEquals(0, Letters.getSoundFile("அ"));
		assertEquals(12, Letters.getSoundFile("க்"));
		assertEquals(29, Letters.getSoundFile("ன்"));
		// A letter not in the list falls back to clip 0.
		assertEquals(0, Letters.getSoundFile("x"));
	}
}
