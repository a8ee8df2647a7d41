/*
 * Builds every tile as a new ImageView, ignoring convertView. Each tile is 300 pixels tall, as
 * wide as its column, and shows the file at getItem(position).
 */
package com.renlavex.flowershairstylephotoeditor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * The tiles of a grid of image files, in the order of their paths.
 */
public class ImageAdapter extends ArrayAdapter<String> {
    public ImageAdapter(Context context, List<String> paths) {
        super(context, 0, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half size per side, so a 60x80 photo becomes a 30x40 bitmap.
        options.inSampleSize = 2;
        imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
        return imageView;
    }
}
