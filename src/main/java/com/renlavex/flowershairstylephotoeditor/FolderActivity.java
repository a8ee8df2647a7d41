/*
 * Shows the files of the app's save folder as a grid of tiles. A tap decodes the tapped file into
 * Globle.bmp, stores its index in Globle.position and starts FullImageActivity. photoList is both
 * the grid's data and the lookup for a tap, so a tile's position is its index in that list.
 */
package com.renlavex.flowershairstylephotoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The grid of saved photos, listed as FullImageActivity lists them, so a photo's position is its
 * index there.
 */
public class FolderActivity extends AppCompatActivity {
    GridView grid;
    ArrayList<String> photoList = new ArrayList<String>();

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        grid = findViewById(R.id.grid);
        grid.setAdapter(new ImageAdapter(this, photoList));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Globle.bmp = BitmapFactory.decodeFile(photoList.get(position));
                Globle.position = position;
                startActivity(new Intent(FolderActivity.this, FullImageActivity.class));
            }
        });
        // Must run after setAdapter, since listPhotos casts grid.getAdapter() to ImageAdapter to
        // notify it.
        listPhotos();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A photo may have been deleted in FullImageActivity.
        listPhotos();
    }

    private void listPhotos() {
        // Cleared first so a refill on restart does not append the same paths a second time.
        photoList.clear();
        for (File file : getExternalFilesDir("/"+getResources().getString(R.string.app_name)+"/save/").listFiles()) {
            photoList.add(file.getAbsolutePath());
        }
        ((ImageAdapter) grid.getAdapter()).notifyDataSetChanged();
    }
}
