/*
 * Backs a ListView of points of interest. Each row shows a name, an address, a 1-based index tag
 * and the straight-line distance from the location passed to the constructor. getView reuses rows
 * through a ViewHolder kept in the view tag and recomputes the distance on every call. A
 * navigation area in each row reports its position to the listener set with
 * setOnLocationClickListener.
 */
package com.dradarel.massforjiangsu2021.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dradarel.massforjiangsu2021.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends BaseAdapter {

    /**
     * The initial empty list is replaced by the constructor's reference, so later changes to the
     * caller's list appear after notifyDataSetChanged.
     */
    private List<PoiInfo> dataList = new ArrayList<>();
    private Context mContext;
    private LocationOnClickListener mOnClickListener;
    /**
     * The origin for every distance. getView reads its location, so that location must be
     * non-null.
     */
    private PoiInfo myLocationPoiInfo;
    public LocationListAdapter(Context mContext, List<PoiInfo> dataList, PoiInfo myLocationPoiInfo){
        this.mContext = mContext;
        this.dataList = dataList;
        this.myLocationPoiInfo = myLocationPoiInfo;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once. Otherwise the cached holder is taken from the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.location_list_item,null);
            holder.textKilometre = convertView.findViewById(R.id.text_kilometre);
            holder.textView = convertView.findViewById(R.id.text_name);
            holder.textAddress = convertView.findViewById(R.id.text_address);
            holder.locationTagTV = convertView.findViewById(R.id.location_overlay_tag);
            holder.locationLL = convertView.findViewById(R.id.dao_hang_ll);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(dataList.get(position).name);
        holder.textAddress.setText(dataList.get(position).address);
        LatLng endPoiLaLng = new LatLng(dataList.get(position).location.latitude,dataList.get(position).location.longitude);
        // DistanceUtil returns metres. Dividing by 1000 and formatting with ###.00 gives
        // kilometres with two decimals, so 1234.5 m shows as 1.23. Because the pattern has no
        // required integer digit, 500 m shows as .50.
        double meters = DistanceUtil.getDistance(new LatLng(myLocationPoiInfo.location.latitude,myLocationPoiInfo.location.longitude),endPoiLaLng);
        DecimalFormat decimalFormat=new DecimalFormat("###.00");
        String km=decimalFormat.format(meters/1000);
        holder.textKilometre.setText(km + "公里");
        // The tag numbers rows from 1, so position 0 shows 1.
        holder.locationTagTV.setText(""+(position + 1));
        // The click listener is attached only if one was set before this row was bound. A listener
        // set later reaches a row only after that row is bound again.
        if(mOnClickListener != null){
            holder.locationLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickListener.onClickListener(view,position);
                }
            });
        }
        return convertView;
    }

    public void setOnLocationClickListener(LocationOnClickListener listener){
        this.mOnClickListener = listener;
    }

    class ViewHolder{
        TextView textKilometre;
        TextView textView;
        TextView textAddress;
        TextView locationTagTV;
        LinearLayout locationLL;
    }

    public interface LocationOnClickListener{
        void onClickListener(View view,int position);
    }
}
