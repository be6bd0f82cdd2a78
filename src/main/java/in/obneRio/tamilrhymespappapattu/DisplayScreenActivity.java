/*
 * Shows one nursery rhyme picture and plays its audio clip, with next, previous and refresh
 * buttons. The rhyme index and the MediaPlayer are static, so they outlive each activity instance.
 * Every button changes or keeps imageNumber and then restarts the activity. The new onCreate
 * releases any old player, starts the clip at that index and shows the matching image.
 * displayImages and audio_files are read with the same index, so their entries must stay in the
 * same order and length.
 */
package in.obneRio.tamilrhymespappapattu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

public class DisplayScreenActivity extends Activity
{
	static Context con;

	public static Integer[] displayImages = 
	{
		R.drawable.tamil_rhymes_kaiveesamma_kaiveesu,
		R.drawable.tamil_rhymes_mambazham_am_mambazham,
		R.drawable.tamil_rhymes_china_china_motor,
		R.drawable.tamil_rhymes_nila_nila_odi_vaa,
		R.drawable.tamil_rhymes_sainthadamma_sainthaadu
	};

	
	/**
	 * Static so that the chosen rhyme survives refreshSlateActivity, which replaces this instance
	 * with a new one.
	 */
	static  int imageNumber = 0;	
	static  MediaPlayer  startMediaPlay = null;
	public  static boolean initilizedAlready = false;

	public static int screenHeight = 0;
	public static int screenWidth = 0;

	Resources res;

	/**
	 * Entry i is the clip for displayImages[i].
	 */
	public Integer[] audio_files = new Integer[] 
	{ 
		R.raw.tamil_rhymes_kaiveesamma_kaiveesu,
		R.raw.tamil_rhymes_mambazham_am_mambazham,
		R.raw.tamil_rhymes_china_china_motor,
		R.raw.tamil_rhymes_nila_nila_odi_vaa,
		R.raw.tamil_rhymes_sainthadamma_sainthaadu
	};

	int location = 0;
	ImageView mainImageView = null;

	ImageButton homeButton = null;

	OnClickListener homeButtonClick = null;
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		con = getBaseContext();
		
		//
		// this is to know the screen dimensions which can be used during refresh
		//
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		 
		getIntent();
		
		//
		// Get the resources 
		//
		res = getResources();
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		
		// play the audio clip of the current rhyme
		try 
		{
			// A clip still playing from the previous instance is released first.
			// MediaPlayer.create returns null when a clip cannot be prepared, so start then throws
			// and the catch leaves the screen silent.
			releaseMediaPlayers();
			startMediaPlay = MediaPlayer.create( getBaseContext(), this.audio_files[imageNumber]);
			startMediaPlay.start();
		} 
		catch ( Exception e)
		{
		}

		setContentView( R.layout.displayscreenlayout );

		mainImageView = findViewById( R.id.drawOnImageView );
		mainImageView.setImageResource( displayImages[imageNumber] );

		Button nextButton = findViewById(R.id.displayscreen_on_image_next_button_id );
		
		OnClickListener nextSelector;
		nextSelector = new OnClickListener()
		{
            @Override
            public void onClick( android.view.View v)
            {
                imageNumber++;
                
                // Wraps from the last rhyme, index 4, back to 0.
                if ( imageNumber == displayImages.length )
                {
                	imageNumber = 0;
                }
                
                refreshSlateActivity();
            }
		};
		nextButton.setOnClickListener( nextSelector );
		
		Button previousButton = findViewById(R.id.displayscreen_image_previous_button_id );
		
		OnClickListener previousButtonSelector;
		previousButtonSelector = new OnClickListener()
		{
            @Override
            public void onClick( android.view.View v)
            {
                imageNumber--;
                
                // There is no wrap here: from 0 the decrement gives -1, which is set back to 0, so
                // previous stays on the first rhyme.
                if ( imageNumber <= 0 )
                {
                	imageNumber = 0;
                }
                refreshSlateActivity();
            }
		};
		previousButton.setOnClickListener( previousButtonSelector );

		Button refreshButton = findViewById(R.id.displayscreen_image_refresh_button_id );
		
		OnClickListener refreshButtonSelector;
		refreshButtonSelector = new OnClickListener()
		{
            @Override
            public void onClick( android.view.View v)
            {
                refreshSlateActivity();
            }
		};
		refreshButton.setOnClickListener( refreshButtonSelector );
	}
	
	@Override
	public void finish()
	{
		// Releases the shared player, so leaving the screen also stops the clip.
		releaseMediaPlayers();
		super.finish();
	}

	protected  void releaseMediaPlayers()
	{
		if( startMediaPlay != null)
		{
			startMediaPlay.release();
			
			startMediaPlay = null;
		}
	}
	
	 /**
	  * Finishes this instance and starts it again with the same intent. The new onCreate reads the
	  * static imageNumber, so a refresh replays the current rhyme from the start.
	  */
	 public void refreshSlateActivity()
    {
        this.finish();
        this.startActivity(getIntent());
    }
}
