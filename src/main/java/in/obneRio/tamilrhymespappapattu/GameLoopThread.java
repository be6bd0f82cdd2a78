package in.obneRio.tamilrhymespappapattu;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws GameView frame after frame on its surface until setRunning(false).
 */
public class GameLoopThread extends Thread
{
	private GameView view;
	/**
	 * Volatile so that a setRunning(false) from another thread is seen by the loop on its next
	 * check.
	 */
	private volatile boolean running = false;

	public GameLoopThread( GameView view )
	{
		this.view = view;
	}

	public void setRunning( boolean run )
	{
		running = run;
	}

	@Override
	public void run()
	{
		SurfaceHolder holder = view.getHolder();

		while ( running )
		{
			// a null canvas means the surface can't be drawn on now: no frame this time
			Canvas canvas = holder.lockCanvas();
			if ( canvas != null )
			{
				try
				{
					// the same lock onTouchEvent takes, so touches never see a half-drawn frame
					synchronized ( holder )
					{
						view.onDraw(canvas);
					}
				} finally
				{
					// This is in finally so that a throw from onDraw still releases the canvas.
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
