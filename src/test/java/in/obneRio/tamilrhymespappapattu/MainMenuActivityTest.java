/*
 * Checks the main menu's twelve rows, with each row's label, icon and background colour, and that
 * tapping rows starts the right screens. Its tap helpers are shared by the other screen tests,
 * which open their screens with the intent a real tap produces.
 */
package in.obneRio.tamilrhymespappapattu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest
{
	/**
	 * Expected label strings, in menu row order.
	 */
	private static final int[] labels = { R.string.menu_text_song, R.string.menu_text_find_animals_game,
			R.string.olindirukkumUirEluthuMenuHeadingText, R.string.menu_text_join_dots_game,
			R.string.menu_text_slate_game, R.string.TamilUiraMeiaGame_MenuHeadingText,
			R.string.fma_what_is_the_missing_letter_main_menu, R.string.thamilukkum_amuthendru_song_menu_heading,
			R.string.TamilEluthukkal, R.string.menu_text_game, R.string.tamil_kids_games_description_main_menu_text,
			R.string.menu_text_game_help };

	/**
	 * Expected icon drawables, one per row, in the same order as labels.
	 */
	private static final int[] icons = { R.drawable.icon_kaivesamma, R.drawable.ic_animals,
			R.drawable.ic_menu_hidden_alphabet, R.drawable.ic_join_dots, R.drawable.ic_slate,
			R.drawable.ic_menu_uira_meia, R.drawable.ic_menu_ah_letter, R.drawable.ic_menu_thamilukkum_amuthendru,
			R.drawable.ic_menu_tamileluthukkal, R.drawable.icon_car, R.drawable.ic_menu_tamil_kids_games_description,
			R.drawable.icon_question };

	/**
	 * Taps a row of the menu, as a user does, and gives the intent of the screen it starts.
	 */
	static Intent tap( MainMenuActivity menu, int row )
	{
		// The row number serves as both position and id; the clicked view is null.
		menu.getListView().performItemClick(null, row, row);
		// getNextStartedActivity pops the oldest intent not yet taken, so each tap on one menu
		// reads back the intent of its own click.
		return shadowOf(menu).getNextStartedActivity();
	}

	static Intent tap( int row )
	{
		return tap(Robolectric.setupActivity(MainMenuActivity.class), row);
	}

	@Test
	public void listsTwelveRowsWithTheirTamilLabelIconAndAlternateColour()
	{
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		ListAdapter adapter = menu.getListAdapter();

		assertEquals(12, adapter.getCount());
		for ( int row = 0; row < 12; row++ )
		{
			View rowView = adapter.getView(row, null, menu.getListView());
			TextView label = rowView.findViewById(R.id.mainMenuTextViewID);
			ImageView icon = rowView.findViewById(R.id.mainMenuImageViewID);

			// Labels are shown as TSCII, so the expected text is the string resource run through
			// ReEncodeTamil.
			assertEquals(ReEncodeTamil.unicode2tsc(menu.getString(labels[row])), label.getText().toString());
			assertEquals(icons[row], shadowOf(icon.getDrawable()).getCreatedFromResId());
			// Rows alternate colour: even rows are #556b2f, odd rows #006400.
			assertEquals(Color.parseColor(row % 2 == 0 ? "#556b2f" : "#006400"),
					((ColorDrawable) rowView.getBackground()).getColor());
		}
	}

	@Test
	public void rowsStartTheirScreensByName()
	{
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		int[] rows = { 0, 7, 9, 11 };
		String[] screens = { "DisplayScreenActivity", "ThamilukkumAmuthendruActivity", "GameActivity", "AboutActivity" };

		for ( int i = 0; i < rows.length; i++ )
		{
			Intent started = tap(menu, rows[i]);
			// The target is matched by its fully qualified class name.
			assertEquals("in.obneRio.tamilrhymespappapattu." + screens[i], started.getComponent().getClassName());
			// the manifest registers it
			assertNotNull(menu.getPackageManager().resolveActivity(started, 0));
			if ( rows[i] == 0 )
			{
				// Only row 0 is checked for the extra: the rhyme screen gets TypeToPlay set to the
				// string 1.
				assertEquals("1", started.getStringExtra("TypeToPlay"));
			}
		}
	}
}
