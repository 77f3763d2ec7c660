/*
 * Shows a guitar chord chart picked from a spinner in the action bar. onCreateOptionsMenu fills
 * the spinner with the chord names. Each selection turns the name into an asset file name, and
 * open decodes that asset into the ImageView.
 */
package com.dravorio.chordlaguterbaik;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class KunciGitar extends Activity implements AdapterView.OnItemSelectedListener{
	ImageView load;
	InputStream loadInput;
	MenuItem mitem;
	
	/**
	 * Each entry doubles as an asset name: "Kunci A" loads "Kunci A.jpg".
	 */
	final String items[] = { "Kunci A", "Kunci B", "Kunci C", "Kunci D",
            "Kunci E", "Kunci F", "Kunci G"};
	
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kuncigitar);
		load = (ImageView) findViewById(R.id.gambarChord);
		
		// Show the Up button in the action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.pilihkunci, menu);
		mitem = menu.findItem(R.id.Kunci);
		// The pilihkunci menu must give the Kunci item a Spinner action view, or this cast fails.
		Spinner spin = (Spinner) mitem.getActionView();

		
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1,items);
			
		  spin.setAdapter(adapter);
		  spin.setOnItemSelectedListener(this);
		  return true;
        
    }
	
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		int id = item.getItemId();
        if (id == android.R.id.home) {
        	finish();
        }
        
        return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {

        final String posisi = parent.getItemAtPosition(pos).toString()+".jpg";
        
        
        open(posisi);
		}
    

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}
	public void open(String posisi){
		
		
        
        try {
        	
        	// The stream is closed once the image is decoded.
        	loadInput = getAssets().open(posisi);


	            Drawable a = Drawable.createFromStream(loadInput, null);
	            loadInput.close();
	            load.setImageDrawable(a);
	            

        } catch (IOException e) {
            // When the asset is missing or unreadable, the previous image stays and a toast names
            // the file.
            Toast.makeText(KunciGitar.this, "Error to Open " + posisi, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
         
    }
}
