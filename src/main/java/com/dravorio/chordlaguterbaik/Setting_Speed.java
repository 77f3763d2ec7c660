/*
 * Lets the user pick the auto-scroll speed for a song on a 0–100 seek bar and sends the choice
 * back to MainChord. The last position is kept in the "posisi" preferences, and while dragging,
 * values 49 to 51 show "Stop" in both labels. On release, the value is saved and a new MainChord
 * is opened with the song name from DataSent, after which this screen finishes.
 */
package com.dravorio.chordlaguterbaik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

public class Setting_Speed extends Activity {
	SeekBar setNilai;
	int nilaiSementara;
	TextView count,count2;
	String DataSent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_speed);
		
		setNilai = (SeekBar)findViewById(R.id.seekBar1);
		count = (TextView) findViewById(R.id.count1);
		count2 = (TextView) findViewById(R.id.count2);
		
		DataSent = getIntent().getStringExtra("DataSent");
		
		SharedPreferences data_scroll = getSharedPreferences("posisi",Context.MODE_PRIVATE);
    	// 50, the stop zone, is used when no position is saved yet.
    	int a = data_scroll.getInt("posisiNilai", 50);
		
		setNilai.setProgress(a);
		// A release without a move sends the saved position.
		nilaiSementara = a;
		
		setNilai.setMax(100);
		
		// Set after setProgress, so the restored position fires no change event and the labels
		// keep their layout text until the bar moves.
		setNilai.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			//onStopTrackingTouch itu saat dilepas
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				//Ketika scroll ke nilai 50,51 atau 49 screen dikembalikan ke Main Chord
				if (nilaiSementara == 50 | nilaiSementara == 0 | nilaiSementara == 51 | nilaiSementara == 49){
					String convertNilai;
					if (nilaiSementara == 0){
						// Storing 1 rather than 0 means the bar reopens at 1.
						convertNilai = "1";
				        Intent intent = new Intent (Setting_Speed.this, MainChord.class);
						intent.putExtra("NilaiAkhir", convertNilai);
						intent.putExtra("DataSent", DataSent);
					
						SharedPreferences data_scroll = getSharedPreferences("posisi",Context.MODE_PRIVATE);
				    	SharedPreferences.Editor edit_data = data_scroll.edit();
				    	edit_data.putInt("posisiNilai", 1);
				    	edit_data.commit();
				        startActivity(intent);
				        finish();
					}
					
					else if (nilaiSementara == 50 | nilaiSementara == 51 | nilaiSementara == 49){
				        Intent intent = new Intent (Setting_Speed.this, MainChord.class);
						intent.putExtra("DataSent", DataSent);
					
						SharedPreferences data_scroll = getSharedPreferences("posisi",Context.MODE_PRIVATE);
				    	SharedPreferences.Editor edit_data = data_scroll.edit();
				    	edit_data.putInt("posisiNilai", 50);
				    	edit_data.commit();
				        startActivity(intent);
				        finish();
					}
				}
				
				else{
					String convertNilai = String.valueOf(nilaiSementara);
					Intent intent = new Intent (Setting_Speed.this, MainChord.class);
		    		intent.putExtra("NilaiAkhir", convertNilai);
		    		intent.putExtra("DataSent", DataSent);
		    		
		    		
					SharedPreferences data_scroll = getSharedPreferences("posisi",Context.MODE_PRIVATE);
			    	SharedPreferences.Editor edit_data = data_scroll.edit();
			    	edit_data.putInt("posisiNilai", nilaiSementara);
			    	edit_data.commit();
			    	
		    		startActivity(intent);
		    		finish();
		    		
				}
				
			}
			
			
			//onStartTrackingTouch ketika ditekan
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}
			
			//ketika progress sedang berubah
			@Override
			public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
				// Keeps the live value for onStopTrackingTouch, which only receives the SeekBar.
				nilaiSementara = progress;
		
				
				if (nilaiSementara == 50 | nilaiSementara == 51 | nilaiSementara == 49){
					count.setText("Stop");
					count2.setText("Stop");
				}
				
				else {
					count.setText("Lambat");
					count2.setText("Cepat");
				}
				
			}
		});
		
	}

}
