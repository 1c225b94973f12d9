/*
 * Feeds a list view from an ArrayList of string maps, one map per row. getView inflates a row,
 * fills three text views from the map's strCityArea, strOfficeName and strPinCode entries, and
 * styles them with fonts from assets. Tapping a row copies ten entries of its map into intent
 * extras and opens DetailActivity, so these extra keys must match the ones DetailActivity reads.
 */
package com.ralrerel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrerel.R;
import com.ralrerel.activity.DetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PinCodeDetailAdapter extends BaseAdapter {
    Context context;

    // LayoutInflater variable for layout view
    LayoutInflater inflater = null;

    // rows to display
    ArrayList<HashMap<String, String>> arrCollect;
    Typeface fntDemandBold, fntBold, fntMedium, fntRegular;

    /**
     * The list is held by reference, so later changes to it reach getCount and getView.
     */
    public PinCodeDetailAdapter(Context context, ArrayList<HashMap<String, String>> arrCollect) {
        this.context = context;
        this.arrCollect = arrCollect;

        inflater = LayoutInflater.from(context);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return arrCollect.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row map, the same value getItemId gives.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new Holder and a new row are built on every call, convertView is never reused, and the
        // four typefaces are reloaded from assets each time.
        Holder holder = new Holder();
        View rowView = null;
        try {
            fntBold = Typeface.createFromAsset(context.getAssets(), "fonts/AVENIRNEXT-BOLD.TTF");
            fntDemandBold = Typeface.createFromAsset(context.getAssets(), "fonts/AVENIRNEXT-DEMIBOLD.TTF");
            fntMedium = Typeface.createFromAsset(context.getAssets(), "fonts/AVENIRNEXT-MEDIUM.TTF");
            fntRegular = Typeface.createFromAsset(context.getAssets(), "fonts/AVENIRNEXT-REGULAR.TTF");
            rowView = inflater.inflate(R.layout.layout_list_item_main, null);


            holder.tvCityName = (TextView) rowView.findViewById(R.id.tvCityName);
            holder.tvScoName = (TextView) rowView.findViewById(R.id.tvScoName);
            holder.tvPincode = (TextView) rowView.findViewById(R.id.tvPincode);


            // HashMap.get returns null for an absent key, and that null is what reaches setText.
            holder.tvCityName.setText(arrCollect.get(position).get("strCityArea"));
            holder.tvScoName.setText(arrCollect.get(position).get("strOfficeName"));
            holder.tvPincode.setText(arrCollect.get(position).get("strPinCode"));

            holder.tvCityName.setTypeface(fntDemandBold);
            holder.tvScoName.setTypeface(fntRegular);
            holder.tvPincode.setTypeface(fntBold);

            // position is final, so the listener reads the row it was built for.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    Intent mIntent = new Intent(context, DetailActivity.class);
                    System.out.println("strPinCode" + (arrCollect.get(position).get("strPinCode")));
                    mIntent.putExtra("strPinCode", arrCollect.get(position).get("strPinCode"));
                    // Only the office name changes key case on the way (strOfficeName becomes
                    // strofficeName); the other entries keep their names.
                    mIntent.putExtra("strofficeName", arrCollect.get(position).get("strOfficeName"));
                    mIntent.putExtra("strofficeType", arrCollect.get(position).get("strofficeType"));
                    mIntent.putExtra("strDeliverystatus", arrCollect.get(position).get("strDeliverystatus"));
                    mIntent.putExtra("strdivisionname", arrCollect.get(position).get("strdivisionname"));
                    mIntent.putExtra("stregionnamer", arrCollect.get(position).get("stregionnamer"));
                    mIntent.putExtra("strcirclename", arrCollect.get(position).get("strcirclename"));
                    mIntent.putExtra("strTaluk", arrCollect.get(position).get("strTaluk"));
                    mIntent.putExtra("strDistrictname", arrCollect.get(position).get("strDistrictname"));
                    mIntent.putExtra("strStatename", arrCollect.get(position).get("strStatename"));
                    context.startActivity(mIntent);
                }

            });
        } catch (Exception e) {
        }
        // Exceptions are swallowed, so the returned row may be only partly bound, or null when
        // inflation itself failed.
        return rowView;
    }

    /**
     * Holds one row's views for a single getView call; only tvCityName, tvScoName and tvPincode
     * are assigned.
     */
    public class Holder {
        TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9;

        TextView tvCityName, tvScoName, tvPincode;
    }

}
