/*
 * Supplies list rows that each pair a title with a Lottie animation, both taken from the same
 * index. The size of titles sets the row count. imageId holds the name of an asset JSON file for
 * each row, so it needs at least as many entries as titles. The Activity given to the constructor
 * provides the inflater, asset reading and dimension resources used in getView.
 */
package com.fenneria.hdvideoplayerallformat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;

import java.util.ArrayList;

public class DrawerItemCustomAdapter extends BaseAdapter {


    Activity activity;
    ArrayList<String> titles;
    String[] imageId;
    private static LayoutInflater inflater = null;
    public class Holder {
        TextView tv_title;
        LottieAnimationView img_ic_menu;
    }

    public  DrawerItemCustomAdapter(Activity activity, ArrayList<String> titles, String[] imageId) {
        this.titles = titles;
        this.activity = activity;
        this.imageId = imageId;

        // The inflater is a static field, so each new adapter overwrites the one that all
        // instances use in getView.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // Only titles is counted, so a shorter imageId array throws in getView once position
        // reaches its length.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.list_view_item_row, null);
        holder.tv_title = rowView.findViewById(R.id.tv_title);
        holder.img_ic_menu =  rowView.findViewById(R.id.img_ic_menu);
        holder.tv_title.setText(titles.get(position));

        // imageId holds asset names of Lottie JSON files
        holder.img_ic_menu.setAnimationFromJson(CommonUtilities.readJSONFromAsset(activity,imageId[position]),imageId[position]);
        holder.img_ic_menu.playAnimation();
        // Rows 2 and 4 get the _5dp dimension as padding on every side, which shrinks the
        // animation inside its view.
        if (position==2 || position==4){
            holder.img_ic_menu.setPadding((int) activity.getResources().getDimension(R.dimen._5dp),(int) activity.getResources().getDimension(R.dimen._5dp),(int) activity.getResources().getDimension(R.dimen._5dp),(int) activity.getResources().getDimension(R.dimen._5dp));
        }
        if (position==2){
            // Row 2 also plays at half speed.
            holder.img_ic_menu.setSpeed(0.5F);
        }

        return rowView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
