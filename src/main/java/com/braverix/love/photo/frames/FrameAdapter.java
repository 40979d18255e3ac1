/*
 * Feeds a Gallery with one thumbnail ImageView per entry of a fixed table of 44 drawable
 * resources. A position indexes straight into that table, and both the item and its id are simply
 * the position.
 */
package com.braverix.love.photo.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

 public final class FrameAdapter extends BaseAdapter {
       private Context context;
       public FrameAdapter(Context con) {
        this.context = con;
        
     }
     
     /**
      * Order defines gallery position: position 0 shows thumb1 and position 43 shows thumb44.
      * Adding or removing entries changes getCount and shifts every later position.
      */
     private Integer[] frameResources = {
         R.drawable.thumb1, R.drawable.thumb2, R.drawable.thumb3, R.drawable.thumb4,
         R.drawable.thumb5, R.drawable.thumb6, R.drawable.thumb7, R.drawable.thumb8,
         R.drawable.thumb9, R.drawable.thumb10, R.drawable.thumb11, R.drawable.thumb12,
         R.drawable.thumb13, R.drawable.thumb14, R.drawable.thumb15, R.drawable.thumb16,
         R.drawable.thumb17, R.drawable.thumb18, R.drawable.thumb19, R.drawable.thumb20,
         R.drawable.thumb21, R.drawable.thumb22, R.drawable.thumb23, R.drawable.thumb24,
         R.drawable.thumb25, R.drawable.thumb26, R.drawable.thumb27, R.drawable.thumb28,
         R.drawable.thumb29, R.drawable.thumb30, R.drawable.thumb31, R.drawable.thumb32,
         R.drawable.thumb33, R.drawable.thumb34, R.drawable.thumb35, R.drawable.thumb36,
         R.drawable.thumb37, R.drawable.thumb38, R.drawable.thumb39, R.drawable.thumb40,
         R.drawable.thumb41, R.drawable.thumb42, R.drawable.thumb43, R.drawable.thumb44
     };
     
     
     @Override
     public final int getCount() {
        return frameResources.length;
     }

     @Override
     public final Object getItem(int position) {
        // Returns the boxed position, not the drawable id, so a caller gets the index and needs
        // frameResources to reach the resource.
        return position;
     }
     
     

     @Override
     public final long getItemId(int position) {
        return position;
     }

     @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds a fresh ImageView.
        ImageView imageView = new ImageView(context);
        // position must lie in 0..43, or the array access throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(frameResources[position]);
        // The params type matches a Gallery parent; with FIT_XY the image is stretched to whatever
        // size the view ends up with.
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        
        return imageView;
     }
  }
