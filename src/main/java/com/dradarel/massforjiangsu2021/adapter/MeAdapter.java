/*
 * Fills each MeBean row with an icon, a title and a QBadgeView badge attached to the title text.
 */
package com.dradarel.massforjiangsu2021.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.MeBean;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MeAdapter extends BaseQuickAdapter<MeBean, BaseViewHolder> {

    public Activity activity;

    public MeAdapter(@LayoutRes int layoutResId, @Nullable List<MeBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, MeBean item) {
        // Keeping this holder from being reused for another position means a badge bound to its
        // title never shows over a different item.
        helper.setIsRecyclable(false);
        helper.setImageResource(R.id.main_icon, item.icon)
                .setText(R.id.main_title, item.title)
                .addOnClickListener(R.id.item_click)

        ;
        TextView titleTextView = helper.getView(R.id.main_title);
        // A new badge is bound to the title on each bind and shows getBadgeNum as given, so "3"
        // shows 3.
        QBadgeView badgeView = new QBadgeView(activity);
        badgeView.bindTarget(titleTextView)
                .setBadgeText(item.getBadgeNum())
        ;
        // An empty badge string hides the badge instead of showing an empty marker.
        if (item.getBadgeNum().length() == 0) {
            badgeView.hide(true);
        }

    }
}
