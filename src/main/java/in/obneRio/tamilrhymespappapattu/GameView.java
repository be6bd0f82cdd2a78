package in.obneRio.tamilrhymespappapattu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Draws rows of moving letter sprites; touching the sprite whose letter matches the challenge
 * letter scores a point and deals a new set.
 */
public class GameView extends SurfaceView implements TextToSpeech.OnInitListener
{
	private Bitmap bmp;
	private Bitmap bmp_tamil_question;
	private Bitmap bmp_point_image;
	private SurfaceHolder holder;
	private GameLoopThread tamilgameLoopThread;
	private TextToSpeech tts;
	private long lastClick;

	private String textSpeak = "Letter A";

	Context localcontext = null;

	SpriteWork spritework = null;

	String tamilLetterForSprite = ".";

	int totalSpritesPossible = 1;

	private List<SpriteWork> spritesList = new ArrayList<SpriteWork>();

	int screenHeight = 0;
	int screenWidth = 0;

	Typeface typeface;
	private String challengeLetter = "";
	private boolean challengeAnswered = false;
	int gamePoints = 0;
	int fontSize = 0;

	MediaPlayer mediaPlay = null;
	private Locale locale;

	public GameView(Context context)
	{
		super(context);
		this.localcontext = context;

	}

	/**
	 * Must run before the surface is created, because the surface callbacks and drawing rely on
	 * bmp, screen size and the thread set up here.
	 */
	void init( DisplayMetrics display, Typeface typeface, Locale locale )
	{
		// the language is set in onInit, once the engine is ready
		this.locale = locale;
		tts = new TextToSpeech(localcontext, this);

		screenHeight = display.heightPixels;
		screenWidth = display.widthPixels;
		gamePoints = 0;

		fontSize = getResources().getDimensionPixelSize(
				R.dimen.text_size_small);
		this.typeface = typeface;
		bmp = BitmapFactory.decodeResource(getResources(), R.drawable.car_img);

		bmp_tamil_question = BitmapFactory.decodeResource(getResources(),
				R.drawable.tamil_question);

		// Replaces the dimension read above, so header text scales with the car image height, e.g.
		// 120 px gives 30.
		fontSize = bmp.getHeight() / 4;

		// create the game loop thread
		createThreadOBj();

		holder = getHolder();

		// add the callback to the surfaceholder to intercept events
		holder.addCallback(new SurfaceHolder.Callback()
		{
			@Override
			public void surfaceDestroyed( SurfaceHolder holder )
			{
				boolean retry = true;
				if (tamilgameLoopThread != null)
				{
					tamilgameLoopThread.setRunning(false);
					// join is retried until it succeeds so the surface is not torn down while the
					// loop thread might still draw on it.
					while (retry)
					{
						try
						{
							tamilgameLoopThread.join();
							retry = false;
						} catch (InterruptedException e)
						{

						}
					}
				}
			}

			@Override
			public void surfaceCreated( SurfaceHolder holder )
			{
				// Initate Sprites and put them on Canvas, before the loop thread draws them
				createSprites();

				// A fresh thread is built each time because a thread that has finished cannot be
				// started again.
				createThreadOBj();
				tamilgameLoopThread.setRunning(true);
				tamilgameLoopThread.start();
			}

			@Override
			public void surfaceChanged( SurfaceHolder holder, int format, int width, int height )
			{
			}
		});

	}

	private void createThreadOBj()
	{
		tamilgameLoopThread = new GameLoopThread(this);
	}

	/**
	 * Sprite i sits at height (i + 1) rows, so row 0 is left for the header and the last row for
	 * the footer.
	 */
	private void createSprites()
	{
		// one sprite row per car height, leaving room for the header and footer
		totalSpritesPossible = (screenHeight / bmp.getHeight()) - 2;

		int fontSize = getResources().getDimensionPixelSize(
				R.dimen.text_size_small);
		int printHeight = bmp.getHeight();

		// a surface created again gets a new set of rows, not one more
		spritesList.clear();
		for (int i = 0; i < totalSpritesPossible; i++)
		{
			spritework = new SpriteWork( this,
					bmp,
					new String(Letters.getRandomLetter()),
					fontSize,
					printHeight * (i + 1),
					typeface
			);
			
			spritesList.add(spritework);
		}

		// Choose the ONLY ONE LETTER CHALLENGE amongst the above chosen letters
		createRefreshChallengeLetter();
	}

	@Override
	protected void onDraw( Canvas canvas )
	{
		canvas.drawColor(Color.GRAY);

		Paint pt1 = new Paint();
		pt1.setColor(Color.BLUE);
		Rect rectTopHeader = new Rect(0, 0, screenWidth, bmp.getHeight());
		canvas.drawRect(rectTopHeader, pt1);
		pt1.setStyle(Paint.Style.STROKE);
		pt1.setStrokeWidth(1);
		pt1.setColor(Color.GREEN);
		canvas.drawRect(rectTopHeader, pt1);

		// this is for drawing the line seperating the Score
		Rect rectSeperator = new Rect((screenWidth * 2 / 3), 0, screenWidth,
				bmp.getHeight());
		canvas.drawRect(rectSeperator, pt1);

		// Tamil question image across the left half of the header
		Rect rect_src_tamil_question = new Rect(
				0, 0, bmp_tamil_question.getWidth(),
				bmp_tamil_question.getHeight());
		Rect rect_dst_tamil_question = new Rect(0, 0, screenWidth / 2, bmp_tamil_question.getHeight() );

		canvas.drawBitmap( bmp_tamil_question, rect_src_tamil_question, rect_dst_tamil_question, null );
			
		// display the CHALLENGE LETTER
		Paint pTamilText = new Paint();

		pTamilText.setColor(Color.GREEN);
		pTamilText.setStyle(Paint.Style.FILL);
		pTamilText.setTextSize(fontSize * 2);
		pTamilText.setTypeface(this.typeface);

		canvas.drawText(
				challengeLetter,
				(screenWidth / 2),
				( bmp.getHeight() + fontSize ) / 2,
				pTamilText
		);

		// points on the right side of the header
		Paint pTamilText2 = new Paint();
		pTamilText2.setColor(Color.GREEN);
		pTamilText2.setTextSize(fontSize * 2);
		pTamilText2.setTypeface(this.typeface);

		// The score starts just right of the separator drawn at two thirds of the width.
		canvas.drawText( "" + this.gamePoints, (screenWidth * 2 / 3) + fontSize, (bmp.getHeight() + fontSize)/2, pTamilText2 );

		for ( SpriteWork spritework : spritesList )
		{
			spritework.drawThis(canvas);
		}

		// Road look
		drawRoad(canvas);

		Paint pt2 = new Paint();
		pt2.setColor(Color.YELLOW);
		Rect rectBottom = new Rect(0, bmp.getHeight()
				* (totalSpritesPossible + 1), screenWidth, screenHeight);
		canvas.drawRect(rectBottom, pt2);
		pt2.setStyle(Paint.Style.STROKE);
		pt2.setStrokeWidth(3);
		pt2.setColor(Color.GREEN);
		canvas.drawRect(rectBottom, pt2);
	}

	@Override
	public boolean onTouchEvent( MotionEvent event )
	{
		// ignore touches within 500 ms of the last one, and until a found letter is redealt
		if (!challengeAnswered && System.currentTimeMillis() - lastClick > 500)
		{
			lastClick = System.currentTimeMillis();

			// Locked on the holder so the sprite list is not changed mid-scan by code
			// synchronizing on the same object.
			synchronized ( getHolder() )
			{
				for ( int i = 0; i < spritesList.size(); i++ )
				{
					SpriteWork tempSprite = spritesList.get(i);

					// Every touched sprite is checked, so overlapping sprites can each give a
					// sound and a point.
					if ( tempSprite.isTouched(event.getX(), event.getY()) )
					{
						if ((challengeLetter.equals( tempSprite.getSpriteTamilLetter() )))
						{
							//
							// RIGHT ANSWER
							//
							playSuccessSound( challengeLetter );
							
							gamePoints++;
							challengeAnswered = true;
						} else
						{
							playWrongSound( tempSprite.getSpriteTamilLetter() );
						}
					}
				} // end of for loop

			} // end of synchronized
		} // end of touch

		return super.onTouchEvent(event);
	}

	private void createRefreshChallengeLetter()
	{
		Random rand = new Random();
		// nextInt throws if spritesList is empty, so at least one sprite row is required.
		int index = rand.nextInt(spritesList.size());

		SpriteWork spritework = spritesList.get(index);

		// The challenge is always picked from the letters on screen, so a correct answer always
		// exists.
		challengeLetter = new String( spritework.getSpriteTamilLetter() );
		challengeAnswered = false;
	}

	public void refreshScreenLetters()
	{
		// toggle color
		SpriteWork.toggleSpriteColor();
		// create a new set of letters
		for ( SpriteWork spritework : spritesList )
		{
			spritework.setSpriteTamilLetter( new String( Letters.getRandomLetter() ) );
		}

		createRefreshChallengeLetter();
	}

	protected void releaseMediaPlayers()
	{
		if (mediaPlay != null)
		{
			mediaPlay.release();

			mediaPlay = null;
		}
	}

	public void playCharacterSound( String spriteCharacter )
	{
		int soundFileRef = Letters.getSoundFile(spriteCharacter);

		releaseMediaPlayers();
		// soundFileRef is the index into upperCaseLetters, so audio_files must keep the same
		// order.
		mediaPlay = MediaPlayer.create( localcontext, Letters.audio_files[soundFileRef] );

		mediaPlay.start();

	}

	private void playSuccessSound( String spriteCharacter )
	{
		releaseMediaPlayers();
		int soundFileRef = Letters.getSoundFile(spriteCharacter);
		mediaPlay = MediaPlayer.create( localcontext, Letters.audio_files[soundFileRef] );

		mediaPlay.start();

		mediaPlay.setOnCompletionListener( new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
				mediaPlay = MediaPlayer.create(localcontext,
						R.raw.clap);
				mediaPlay.start();
				// The board is redealt only once the letter sound has finished, not at the moment
				// of the touch.
				refreshScreenLetters();

			}
		});


	}

	
	private void playWrongSound( String spriteCharacter )
	{
		releaseMediaPlayers();
		int soundFileRef = Letters.getSoundFile(spriteCharacter);
		mediaPlay = MediaPlayer.create( localcontext, Letters.audio_files[soundFileRef] );

		mediaPlay.start();

		mediaPlay.setOnCompletionListener( new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
				mediaPlay = MediaPlayer.create(localcontext,
						R.raw.beep);
				mediaPlay.start();
				
				// no letter refresh for wrong answer
			}
		});

	}
	
	@Override
	public void onInit( int status )
	{
		// an engine that fails may answer within the constructor, before tts is set
		if (status == TextToSpeech.SUCCESS)
		{
			tts.setLanguage(locale);
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// the game's activity is destroyed: its sound and speech engine go with it
		releaseMediaPlayers();
		tts.shutdown();
	}

	/**
	 * This is for the ROAD FEEL
	 * @param canvas
	 */
	public void drawRoad( Canvas canvas )
	{
		Paint pt3 = new Paint();
		pt3.setColor(Color.BLACK);

		Bitmap bmpRoad = BitmapFactory.decodeResource( getResources(),
				R.drawable.road );

		for (int i = 0; i < totalSpritesPossible; i++)
		{
			// thin road line below each sprite row
			Rect rectDst = new Rect( 0,
					bmp.getHeight() * (i + 2), screenWidth,
					bmp.getHeight() * (i + 2) + 3);

			canvas.drawBitmap( bmpRoad, null, rectDst, pt3 );
		}
	}
}
