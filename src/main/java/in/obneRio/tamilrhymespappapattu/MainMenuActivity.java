/*
 * Shows a list of twelve menu labels and opens a different screen when a row is tapped. Each label
 * is read from string resources and passed through ReEncodeTamil.unicode2tsc. In onListItemClick,
 * the row's position alone picks the target activity by its fully qualified class name. The label
 * order here, the icon order in MainMenuListAdapter and the position branches must therefore stay
 * in step. Positions 0 and 2 also pass a "TypeToPlay" extra.
 */
package in.obneRio.tamilrhymespappapattu;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class MainMenuActivity extends ListActivity {

	/**
	 * Set in onCreate and only read there, to fetch the label strings.
	 */
	Resources res;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res=getResources();
        // Menu labels are converted to TSC encoding for display with the TSCu font
        String[] menuTextID={
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.menu_text_song)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.menu_text_find_animals_game)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.olindirukkumUirEluthuMenuHeadingText)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.menu_text_join_dots_game)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.menu_text_slate_game)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.TamilUiraMeiaGame_MenuHeadingText)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.fma_what_is_the_missing_letter_main_menu)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.thamilukkum_amuthendru_song_menu_heading)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.TamilEluthukkal)), 
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.menu_text_game)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.tamil_kids_games_description_main_menu_text)),
        		ReEncodeTamil.unicode2tsc(res.getString(R.string.menu_text_game_help))
        };
        // The adapter shows menuTextID[i] beside its own icon at index i, so a new label needs an
        // icon at the same index in the adapter.
        MainMenuListAdapter adapter=new MainMenuListAdapter(this,menuTextID);
        setListAdapter(adapter);
    }
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Position is the zero-based row index, so tapping the fourth row gives 3 and opens
		// JoinDotsActivity. A position outside 0 to 11 matches no branch, and the tap does
		// nothing.
		if(position==0){
			Intent myIntent=new Intent();
			// The target is named by package and full class name rather than by class literal. If
			// that class is not declared as an activity for this package, startActivity throws
			// ActivityNotFoundException.
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.DisplayScreenActivity");
			// The value is the String "1", not an int, so the receiver has to read it with
			// getStringExtra. Reading it with getIntExtra would return the default value.
			myIntent.putExtra("TypeToPlay","1");
			startActivity(myIntent);
		}else if(position==1){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.PuzzleActivity");
			startActivity(myIntent);
		}else if(position==2){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.OlindirukkumUirEluthuGameActivity");
			// Same key as the song entry, with a different String value.
			myIntent.putExtra("TypeToPlay","UPPER_CASE");
			startActivity(myIntent);
		}else if(position==3){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.JoinDotsActivity");
			startActivity(myIntent);
		}else if(position==4){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.SlateActivity");
			startActivity(myIntent);
		}else if(position==5){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.UiraMeiaGameActivity");
			startActivity(myIntent);
		}else if(position==6){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.FindMissingAlphabetsGameActivity");
			startActivity(myIntent);
		}else if(position==7){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.ThamilukkumAmuthendruActivity");
			startActivity(myIntent);
		}else if(position==8){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.TamilEluthukkalMenuActivity");
			startActivity(myIntent);
		}else if(position==9){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.GameActivity");
			startActivity(myIntent);
		}else if(position==10){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.TamilKidsGamesDescriptionActivity");
			startActivity(myIntent);
		}else if(position==11){
			Intent myIntent=new Intent();
			myIntent.setClassName("in.obneRio.tamilrhymespappapattu","in.obneRio.tamilrhymespappapattu.AboutActivity");
			startActivity(myIntent);
		}
		
		
	}

	/**
	 * The body is empty. Every launch above uses startActivity without a request code, so none of
	 * them delivers a result here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	
}
