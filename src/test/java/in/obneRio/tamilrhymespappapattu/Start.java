package in.obneRio.tamilrhymespappapattu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts the app in Robolectric, its host here: the launcher's activity, with -Dtap=N a click on
 * menu row N and the activity it starts, a picture of the shown screen in target/screen.png.
 * A plain test run does not pick this class up: mvn test -Dtest=Start [-Dtap=N].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void start() throws Exception
	{
		// the device's part: every clip plays for a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

		// The app is opened through its launch intent, as the launcher does.
		Activity shown = show(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("in.obneRio.tamilrhymespappapattu"));

		String tap = System.getProperty("tap");
		if ( tap != null )
		{
			int row = Integer.parseInt(tap);
			ListView list = ((ListActivity) shown).getListView();
			// The row may not be laid out, in which case the clicked view is null. The click still
			// goes by position.
			list.performItemClick(list.getChildAt(row), row, row);
			// The screen the click started is opened with the same intent.
			shown = show(shadowOf(shown).getNextStartedActivity());
		}

		View decor = shown.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		decor.draw(canvas);

		// A SurfaceView draws to its own surface, not into the decor's drawing. So the game is
		// drawn onto the picture by hand.
		View content = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		if ( content instanceof GameView )
		{
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((GameView) content).getFakeSurfaceHolder();
			for ( SurfaceHolder.Callback callback : holder.getCallbacks() )
			{
				// Creating the surface deals the game's rows before the frame is drawn.
				callback.surfaceCreated(holder);
			}
			int[] place = new int[2];
			content.getLocationInWindow(place);
			// The canvas is moved to where the game sits in the window, so its frame lands in
			// place in the picture.
			canvas.translate(place[0], place[1]);
			((GameView) content).onDraw(canvas);
		}

		try ( FileOutputStream out = new FileOutputStream("target/screen.png") )
		{
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Shown: " + shown.getClass().getName());
	}

	private static Activity show( Intent intent ) throws Exception
	{
		// The intent names the class, which must be an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
