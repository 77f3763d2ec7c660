/*
 * Lists the song names saved as favorites in the "Musisi" preferences and lets the user open or
 * delete them. loadJudul rebuilds daftarFavorit from the stored values into a plain list whose
 * taps open MainChord. The SelectItem menu entry toggles modePilih: the first press swaps in a
 * multiple-choice list, and the second removes every checked name from the preferences and
 * reloads. menu is kept so the toggle and the item listener can change its first icon.
 */
package com.dravorio.chordlaguterbaik;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Favorite extends Activity implements OnItemClickListener{
	
	ArrayAdapter<String> adapter; 
	/**
	 * 0 means taps open songs; 1 means multiple-choice delete mode, which the first SelectItem
	 * press sets and the second clears.
	 */
	int modePilih = 0;
	ListView lv;
	Menu menu;
	String[] daftarFavorit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		lv = (ListView) findViewById(R.id.fav);
		
				
		loadJudul();

	}
	

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.selectmenu, menu);
        this.menu = menu;
        return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        if (id == android.R.id.home){
        	onBackPressed();
        }
        else if (id == R.id.SelectItem){

        		if (modePilih != 0)
        		{
        			lv.setOnItemClickListener(this);
	        		// The array can hold positions that were checked and later unchecked, stored
	        		// with a false value, so only true entries are collected below.
	        		SparseBooleanArray checked = lv.getCheckedItemPositions();
	        	    ArrayList<String> selectedItems = new ArrayList<String>();
	        	    int i;
	        	    
	        	    for (i = 0; i < checked.size(); i++) 
	        	    {
	        	       int position = checked.keyAt(i);
	        	                 
	        	       if (checked.valueAt(i))
	        	           selectedItems.add(adapter.getItem(position));
	        	    }
	        	    
	        	    String[] outputStrArr = new String[selectedItems.size()];
	        	    
	        	    for (i = 0; i < selectedItems.size(); i++) 
	        	    {
	        	       outputStrArr[i] = selectedItems.get(i);
	        	    }
	        	    
	        	    // Values are removed as keys. MainChord stores each favorite with the song
	        	    // name as both key and value, so the two match.
	        	    for (i = 0;i<outputStrArr.length;i++)
	        	    {
	        	    	SharedPreferences data_musisi = getSharedPreferences("Musisi", MODE_PRIVATE);
	    	    		data_musisi.edit().remove(outputStrArr[i]).commit();
	        	    }
	        		
		    		modePilih=0;
		    		
		    		menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.pilih));
		    		
		    		// Reloading restores single-line items and the song-opening listener, and
		    		// clearChoices drops the old check states.
		    		loadJudul();
		    		lv.clearChoices();
		    		lv.requestLayout();
		    		return false;
	        	    
        		}
        		
        		else {
        			
        			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.delete1));
        			// Built from the current daftarFavorit, so the checked positions map to the
        			// names that the second press deletes.
        			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, android.R.id.text1,daftarFavorit);
            		
            		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);	
            		
                	lv.setAdapter(adapter);
                	
                	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0,View arg1, int arg2,long arg3) {
                       // Two or more checked items show delete2, and one or none shows delete1.
                       // Checking a second item swaps the icons, and unchecking it swaps them
                       // back.
                       if (lv.getCheckedItemCount()>1)
                       {
                    	   menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.delete2)) ;
                       }
                       else
                       { menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.delete1));
                       }
                       
                    }
                	});             
                    modePilih = 1;
        			
        		}
        	}
        	
        	return false;
        }
        
    public void loadJudul(){
    	SharedPreferences data_musisi = getSharedPreferences("Musisi",MODE_PRIVATE);
		
		List<String> favorite = new ArrayList<String>();
        Map<String, ?> allEntries = data_musisi.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet())
        {
        	// The stored value, not the key, becomes the list text.
        	favorite.add(entry.getValue().toString());
        	
        }
        
        daftarFavorit = favorite
        	      .toArray(new String[favorite.size()]);
		
				
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1,daftarFavorit);
		
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View arg1,int pos, long id) {
            		Intent intent = new Intent(Favorite.this, MainChord.class);
            		
            		String pilihFavorit = parent.getItemAtPosition(pos).toString();
                    intent.putExtra("DataSent", pilihFavorit);
                    // Tells MainChord it was opened from here, so its back action returns to this
                    // screen instead of the song list.
                    intent.putExtra("DataPosisiFavorit", "1");
            		startActivity(intent);
                                   
            }
    	});
    
    }
		
        
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						
	}
	
	
	 
			
	@Override
	public void onBackPressed()
	{
				// Back finishes this screen and opens Listlagu, also when in delete mode.
				finish();
				Intent intent = new Intent (this,Listlagu.class);
		        startActivity(intent);
			}
}
