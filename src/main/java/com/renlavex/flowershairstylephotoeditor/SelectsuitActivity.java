package com.renlavex.flowershairstylephotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The grid of suits. A tapped suit opens the camera screen showing it.
 */
public class SelectsuitActivity extends AppCompatActivity {
    GridView grid;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        grid = findViewById(R.id.grid);
        // A copy: the camera screen that a tap starts clears and refills itemList.
        grid.setAdapter(new ImageAdapter(this, new ArrayList<String>(CameraActivity.itemList)));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the suit's index in itemList as copied here. The camera screen
                // opens on that page, so both must list the suit folder in the same order.
                startActivity(new Intent(SelectsuitActivity.this, CameraActivity.class)
                        .putExtra("id", position).putExtra("from_grid", true));
                // Finished, so Back from the camera screen does not return to this grid.
                finish();
            }
        });
    }
}
