/*
 * Shows the titles of the judul string array in a list and sends the tapped title to MainChord
 * under the "DataSent" extra. It then finishes itself, so the list is not left behind the song.
 * The array is kept in a field because the click listener looks titles up by list position. The
 * options menu opens KunciGitar with the list left running, or opens Favorite and finishes the
 * list.
 */
package com.dravorio.chordlaguterbaik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists the song titles of the "judul" array; a tap opens the song in MainChord.
 */
public class Listlagu extends Activity {
	ListView lv;
	String[] daftarJudul;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlagu);
		
		lv = (ListView) findViewById(R.id.idList);
		daftarJudul = getResources().getStringArray(R.array.judul);
		// The adapter shows daftarJudul in order, so row i displays daftarJudul[i], which lets the
		// listener turn pos back into a title.
		lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, daftarJudul));
		
		lv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
            		Intent intent = new Intent(Listlagu.this, MainChord.class);
                    // Tapping row 1 sends daftarJudul[1]; the key "DataSent" is the one the tests
                    // read back from the started intent.
                    intent.putExtra("DataSent", daftarJudul[pos]);
            		startActivity(intent);
            		// MainChord's back starts a new Listlagu.
            		finish();
            }
    	});
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chordmenu, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        if (id == R.id.chordmenuAwal){
        	// No finish() here, so the list stays running under the chord charts.
        	startActivity(new Intent(this, KunciGitar.class));
        }
        
        // Favorite's back starts a new Listlagu.
        else if (id == R.id.mainFav){
        	startActivity(new Intent(this, Favorite.class));
        	finish();
        }
        
        // Returns false for every item, handled or not.
        return false;
    }
}
