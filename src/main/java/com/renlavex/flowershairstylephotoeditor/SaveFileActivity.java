package com.renlavex.flowershairstylephotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo just taken with the chosen suit over it, and saves that picture.
 */
public class SaveFileActivity extends AppCompatActivity {
    ImageView photo, save;
    Bitmap result;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save_file);

        // The suit is fitted into the photo and centred, as the flipper fits it over the preview.
        // With no suit (an empty suit folder) the photo is kept as taken.
        result = Globle.captureimage.copy(Bitmap.Config.ARGB_8888, true);
        if (Globle.suitimage != null) {
            Matrix matrix = new Matrix();
            // Example: a 240x320 suit on a 210x280 photo scales by min(210/240, 280/320) = 0.875
            // and fills it exactly. A 480x320 suit would scale by 0.4375 to 210x140, placed 70
            // down.
            matrix.setRectToRect(new RectF(0, 0, Globle.suitimage.getWidth(), Globle.suitimage.getHeight()),
                    new RectF(0, 0, result.getWidth(), result.getHeight()), Matrix.ScaleToFit.CENTER);
            // Drawn on the mutable copy, so Globle.captureimage stays as taken. The filter smooths
            // the scaled suit.
            new Canvas(result).drawBitmap(Globle.suitimage, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        photo = findViewById(R.id.photo);
        photo.setImageBitmap(result);
        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File folder = getExternalFilesDir("/"+getResources().getString(R.string.app_name)+"/save/");
                try {
                    // A new file each time, in the folder that the folder screen lists.
                    File file = File.createTempFile("IMG_", ".jpg", folder);
                    FileOutputStream out = new FileOutputStream(file);
                    result.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    // Shown only once close has returned without an exception.
                    Toast.makeText(SaveFileActivity.this, "Photo saved", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
