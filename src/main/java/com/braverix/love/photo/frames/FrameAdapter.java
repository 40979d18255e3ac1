package com.braverix.love.photo.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

 /**
  * Supplies one ImageView per frame resource, in array order.
  */
 public final class FrameAdapter extends BaseAdapter {
       private Context context;
       public FrameAdapter(Context con) {
        this.context = con;
        
     }
     
     /**
      * These are drawable resource ids. The gallery position indexes straight into this array, and
      * getCount is its length.
      */
     private Integer[] frameResources = {
         2130837779, 2130837790, 2130837801, 2130837812, 2130837818, 2130837819, 2130837820,
         2130837821, 2130837822, 2130837780, 2130837781, 2130837782, 2130837783, 2130837784,
         2130837785, 2130837786, 2130837787, 2130837788, 2130837789, 2130837791, 2130837792,
         2130837793, 2130837794, 2130837795, 2130837796, 2130837797, 2130837798, 2130837799,
         2130837800, 2130837802, 2130837803, 2130837804, 2130837805, 2130837806, 2130837807,
         2130837808, 2130837809, 2130837810, 2130837811, 2130837813, 2130837814, 2130837815,
         2130837816, 2130837817
     };
     
     
     @Override
     public final int getCount() {
        return frameResources.length;
     }

     /**
      * Both the item and the id are the position, so a selection maps back to frameResources by
      * index.
      */
     @Override
     public final Object getItem(int position) {
        return position;
     }
     
     

     @Override
     public final long getItemId(int position) {
        return position;
     }

     @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(frameResources[position]);
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
        // FIT_XY stretches the drawable to the view bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        
        return imageView;
     }
  }
