/*
 * Builds each main-menu row from main_menu_layout. The label is drawn in the TSCu_Paranar font
 * loaded from assets, and the icon is chosen by the row's position. Rows alternate between two
 * green backgrounds.
 */
package in.obneRio.tamilrhymespappapattu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MainMenuListAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private final String[] values;
	  Typeface typeface;
	  /**
	   * Indexed by the same position as values, so it needs at least as many entries as there are
	   * labels. A shorter array throws ArrayIndexOutOfBoundsException in getView.
	   */
	  int[] imageID={R.drawable.icon_kaivesamma,R.drawable.ic_animals,R.drawable.ic_menu_hidden_alphabet,R.drawable.ic_join_dots,R.drawable.ic_slate,R.drawable.ic_menu_uira_meia,R.drawable.ic_menu_ah_letter,R.drawable.ic_menu_thamilukkum_amuthendru,R.drawable.ic_menu_tamileluthukkal, R.drawable.icon_car,R.drawable.ic_menu_tamil_kids_games_description,R.drawable.icon_question};
	  

	  public MainMenuListAdapter(Context context, String[] values) {
	    super(context, R.layout.main_menu_layout, values);
	    this.context = context;
	    this.values = values;
	    // The font is loaded once per adapter and shared by every row.
	    typeface=Typeface.createFromAsset(context.getAssets(),"fonts/TSCu_Paranar.ttf");
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // convertView is never reused, so each call inflates a fresh row.
	    View rowView = inflater.inflate(R.layout.main_menu_layout, parent, false);
	    TextView textView = rowView.findViewById(R.id.mainMenuTextViewID);
	    textView.setTypeface(typeface);
	    ImageView imageView = rowView.findViewById(R.id.mainMenuImageViewID);
	    textView.setText(values[position]);
	    imageView.setImageResource(imageID[position]);

	    // Alternate row background colours
	    if(position%2!=0){
	    	// Odd positions (1, 3, …) get #006400, and even positions (0, 2, …) get #556b2f.
	    	rowView.setBackgroundColor(Color.parseColor("#006400"));
	    }else{
	    	rowView.setBackgroundColor(Color.parseColor("#556b2f"));
	    }

	    return rowView;
	  }
}
