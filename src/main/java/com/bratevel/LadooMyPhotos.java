/*
 * Lists every image in the device's external media store as a grid of micro thumbnails, and opens
 * LadooSplashHomeActivity with the tapped image. onCreate queries the store in _ID order. It
 * fetches each thumbnail and file path up front into parallel arrays indexed by cursor position,
 * then closes the cursor, so PhotoGridAdapter serves only from those arrays. Each cell's click
 * listener recovers its array index from the image view's id.
 */
package com.bratevel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bratevel.sports.photoeditor.R;

public class LadooMyPhotos extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photos);
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        // Sorting by _ID fixes the row order, so index i in both arrays refers to the same image.
        Cursor imageCursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media._ID);
        int image_column_index = imageCursor.getColumnIndex(MediaStore.Images.Media._ID);
        this.imageCount = imageCursor.getCount();
        this.thumbnails = new Bitmap[this.imageCount];
        this.imagePaths = new String[this.imageCount];
        // Every thumbnail is fetched on this thread before the grid appears, so opening time grows
        // with the number of images; an empty result leaves zero-length arrays and an empty grid.
        for (int i = 0; i < this.imageCount; i++) {
            imageCursor.moveToPosition(i);
            int id = imageCursor.getInt(image_column_index);
            int dataColumnIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
            thumbnails[i] = MediaStore.Images.Thumbnails.getThumbnail(getApplicationContext().getContentResolver(),
                    id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
            imagePaths[i] = imageCursor.getString(dataColumnIndex);
        }
        GridView imageGrid = findViewById(R.id.PhoneImageGrid);
        photoAdapter = new PhotoGridAdapter();
        imageGrid.setAdapter(photoAdapter);
        // Closing here is possible because the adapter reads only the arrays filled above, never
        // the cursor.
        imageCursor.close();
    }

    public class PhotoGridAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        @SuppressLint("WrongConstant")
        public PhotoGridAdapter() {
            inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return LadooMyPhotos.this.imageCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View concertView, ViewGroup parent) {
            View holder = concertView;
            ThumbHolder thumbHolder;
            // A recycled cell reuses the ThumbHolder stored in its tag, so findViewById runs only
            // when a new cell is inflated.
            if (holder == null) {
                thumbHolder = new ThumbHolder();
                holder = inflater.inflate(R.layout.galleryitem, null);
                thumbHolder.thumbImage = holder
                        .findViewById(R.id.thumbImage);
                holder.setTag(thumbHolder);
            } else {
                thumbHolder = (ThumbHolder) holder.getTag();
            }
            // The view id carries the position for the click listener
            thumbHolder.thumbImage.setId(position);
            // A new listener is attached on every bind, replacing the one left from the cell's
            // previous position.
            thumbHolder.thumbImage.setOnClickListener(new ThumbClickListener());
            thumbHolder.thumbImage.setImageBitmap(LadooMyPhotos.this.thumbnails[position]);
            return holder;
        }

        class ThumbClickListener implements View.OnClickListener {

            public ThumbClickListener() {
            }

            @Override
            public void onClick(View view) {
                int position = view.getId();

                Intent intent = new Intent(LadooMyPhotos.this, LadooSplashHomeActivity.class);
                intent.setDataAndType(Uri.parse("file://" + imagePaths[position]), "image/*");
                intent.putExtra("path", imagePaths[position]);
                startActivity(intent);
            }

        }
    }

    class ThumbHolder {
        public ImageView thumbImage;

        public ThumbHolder() {
        }
    }

    /**
     * imageCount, imagePaths and thumbnails are filled together in onCreate and must stay the same
     * length, since getCount and getView index them by grid position.
     */
    public int imageCount;
    public String[] imagePaths;
    public Bitmap[] thumbnails;
    public PhotoGridAdapter photoAdapter;
}
