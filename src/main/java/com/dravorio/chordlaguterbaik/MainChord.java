/*
 * Displays the chord text of one song, named by the DataSent extra and read from an asset file,
 * with optional auto-scroll, a light/dark toggle and a favorite button. onCreate reads the text,
 * starts a scroll timer only when NilaiAkhir is present, applies the stored light state and notes
 * whether Favorite opened it. The menu persists the light state in "lightStatus", sends the song
 * name to Setting_Speed, opens KunciGitar, or stores the name in "Musisi". onBackPressed uses
 * StatusLokasi to rebuild either Favorite or Listlagu as a fresh task, and onDestroy stops the
 * timer.
 */
package com.dravorio.chordlaguterbaik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class MainChord extends Activity{
	EditText MainChordTXT;
	InputStream loadChord;
	ScrollView geser;
	RelativeLayout background;
	String settingGET;
	/**
	 * Song name from DataSent. It forms the asset name and is passed on to Setting_Speed and into
	 * the favorites.
	 */
	String dataGet;
	CountDownTimer timer;
	
	
	/**
	 * statusLampu holds the light state: 1 light background, 0 dark; it mirrors "status" in "lightStatus".
	 */
	int statusLampu = 1; int StatusLokasi = 0;//status lokasi itu untuk 0 = listlagu dan 1 = favorite yg langsung ke Mainchord

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mainchord);

		
		// Show the Up button in the action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);
		
		MainChordTXT = (EditText) findViewById(R.id.mainChordTXT);
		
		settingGET = getIntent().getStringExtra("NilaiAkhir");
		geser = (ScrollView) findViewById(R.id.Geser);
		background = (RelativeLayout) findViewById(R.id.mainchordID);

		try //Proses read file .txt
	    {
			dataGet = getIntent().getStringExtra("DataSent");
			
			loadChord = getAssets().open(dataGet+".txt");
			
			// The whole asset is read into one buffer sized by available() and decoded with the
			// platform default charset.
			int size = loadChord.available();
		    byte[] buffer = new byte[size];
		    loadChord.read(buffer);
		    loadChord.close();
		    String textChord = new String(buffer);
	    	MainChordTXT.setText(textChord);
	    } 
	    catch (IOException e) 
	    {
			e.printStackTrace();
		}
		
		
		//Proses Scroll Automatic-----------
		if (settingGET != null)
		{
			// NilaiAkhir is the tick interval in milliseconds, with one pixel scrolled per tick
			// over a fixed 180000 ms. For example, "20" scrolls 50 pixels per second for 9000
			// ticks, and scrolling stops after three minutes.
			int i = Integer.parseInt(settingGET);
			timer = new CountDownTimer(180000, i) 
		{
			public void onTick(long millisUntilFinished)
			{
			    geser.scrollBy(0, 1); // scroll one pixel.
			}
			public void onFinish()
			{
			}
		}.start();
		}	
		//baca Shared Preferences untuk lihat status lampu
		SharedPreferences data_share = getSharedPreferences("lightStatus",Context.MODE_PRIVATE);
		// Defaults to 1 (light) when nothing is saved. A stored 0 gives white text on black, and
		// any other value leaves the layout's colours.
		statusLampu = data_share.getInt("status", 1);
	
		if (statusLampu == 0){
			background.setBackgroundColor(Color.BLACK);
			MainChordTXT.setTextColor(Color.WHITE);
		}
		
		//------------------ Lihat data
		String a = getIntent().getStringExtra("DataPosisiFavorit");
		/*Kalau data posisi di dapat dari activity favorite maka set 
		 *bahwa dilakukan dari activity lain adalah dari Favorite*/
		if (a != null){
			// Favorite passes "1". Without the extra, StatusLokasi stays 0 and back leads to
			// Listlagu.
			StatusLokasi = Integer.parseInt(a);
		}
		
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.light, menu);
        
        //Set icon Lampu
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
        	menu.getItem(0).setIcon(R.drawable.lampu_putih);
        	menu.getItem(1).setIcon(R.drawable.altimeter);
        	menu.getItem(2).setIcon(R.drawable.image1);
        }
        else
        {
        	menu.getItem(0).setIcon(R.drawable.lampu_hitam);
        	menu.getItem(1).setIcon(R.drawable.altimeter_black);
        	menu.getItem(2).setIcon(R.drawable.favorite);
        }
        
        
        
        return true;
    }
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        if (id == R.id.menulight){
        	//Kontrol untuk mengubah warna background berdasarkan saat menu di klik
			if(statusLampu>0){
				background.setBackgroundColor(Color.BLACK);
				MainChordTXT.setTextColor(Color.WHITE);
				statusLampu = 0;
				
				//Menyimpan status untuk nilai lampu /----------------

				SharedPreferences data_share = getSharedPreferences("lightStatus",Context.MODE_PRIVATE);
		    	SharedPreferences.Editor edit_data = data_share.edit();
		    	edit_data.putInt("status", 0);
		    	edit_data.commit();
			}
			
			else{
				background.setBackgroundColor(Color.WHITE);
				MainChordTXT.setTextColor(Color.BLACK);
				statusLampu = 1;
				//Menyimpan status untuk nilai lampu /----------------

				SharedPreferences data_share = getSharedPreferences("lightStatus",Context.MODE_PRIVATE);
		    	SharedPreferences.Editor edit_data = data_share.edit();
		    	edit_data.putInt("status", 1);
		    	edit_data.commit();
			}
        }
        
        //jadi ketika di klik Back di ActionBar
        else if (id == android.R.id.home) {
        	onBackPressed();

        }
        
        // ke setting speed
        else if (id == R.id.scroll){
            Intent intent = new Intent (this,Setting_Speed.class);
            // Forwards the song name so Setting_Speed can reopen this song with the new scroll
            // setting.
            intent.putExtra("DataSent", dataGet);
            startActivity(intent);
          
        }
        
        
        else if (id == R.id.chordmenuMain){
        	Intent intent = new Intent(this,KunciGitar.class);
            startActivity(intent);
        }

        else if (id == R.id.favoriteMenu){
        	SharedPreferences cek_favorit = getSharedPreferences("Musisi",MODE_PRIVATE);
        	// "none" marks a song that is not yet stored.
        	String ambilfavorit = cek_favorit.getString(dataGet, "none");
        	
        	if (ambilfavorit.equals("none")){
        		new AlertDialog.Builder(this).setMessage("Tambahkan " +dataGet+ " Ke Favorit ?")
			      .setCancelable(false)
			      .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
			          public void onClick(DialogInterface dialog, int id)
			          {
			        	  SharedPreferences data_musisi = getSharedPreferences("Musisi",Context.MODE_PRIVATE);
			      		  SharedPreferences.Editor edit_data = data_musisi.edit();
			      		  // Key and value are both the song name. Favorite lists the values and
			      		  // removes by the same string.
			      		  edit_data.putString(dataGet, dataGet);
			      		  edit_data.commit();
			      		  Toast.makeText(getBaseContext(), "Chord "+dataGet+" telah ditambahkan", Toast.LENGTH_LONG).show();
			            		  
			        	
			          }
			      })
			      .setNegativeButton("Tidak", null)
			      .show();
        	}
        	
        	else {
        		Toast.makeText(getBaseContext(), "Chord telah berada di Favorit", Toast.LENGTH_SHORT).show();
        		
        	}

        }
        
        return false;
    }
	
	
	@Override
	public void onBackPressed()
	{
		if (StatusLokasi == 1)
		{
			StatusLokasi = 0;
			finish();
			Intent intent = new Intent (this,Favorite.class);
			// NEW_TASK with CLEAR_TASK starts the target as the only activity of a fresh task,
			// dropping the screens stacked under this one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		    startActivity(intent);
		}
		
		else
		{
			finish();
			Intent intent = new Intent (this,Listlagu.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		    startActivity(intent);
		}
	    
		super.onBackPressed();
	}
	
	@Override
	protected void onDestroy()
	{
		// The scroll timer would keep ticking on a closed screen.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}
}
