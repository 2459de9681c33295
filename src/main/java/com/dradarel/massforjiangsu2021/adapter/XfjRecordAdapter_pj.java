/*
 * Binds rating-list rows for the same record bean, again switching the views it fills on the
 * "isOld" preference, which is read at each bind. In the old layout each record has two rating
 * columns, xfbmTextView and zrdwTextView, and both are filled by one rule. A stored rating code is
 * shown as a label on a transparent background with dark text. An empty code shows a prompt whose
 * background is blue when the matching can-rate flag equals "1" and grey otherwise. A status icon
 * is then picked from the flags and the second rating, and the other layout mirrors
 * XfjRecordAdapter's numbered row.
 */
package com.dradarel.massforjiangsu2021.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.XfjRecordBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import java.util.List;

public class XfjRecordAdapter_pj extends BaseQuickAdapter<XfjRecordBean.DataBean, BaseViewHolder> {

    public XfjRecordAdapter_pj(@LayoutRes int layoutResId, @Nullable List<XfjRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Colors passed to setBackgroundColor and setTextColor here are ARGB ints from Color, not
     * color resource ids.
     */
    @SuppressLint({"SupportAnnotationUsage", "ResourceAsColor"})
    @Override
    protected void convert(final BaseViewHolder helper, XfjRecordBean.DataBean item) {

        boolean isOld = SharedPreferencesUtil.getBoolean(mContext, "isOld");
        if (isOld){
            // The second line embeds the string from getMydpjend as is, with no date formatting.
            helper.setText(R.id.xfjbhTextView, "信访件编号:" + item.getXfjbh())
                    .setText(R.id.xfsjTextView, "请于"+ item.getMydpjend() + "前进行评价")
                    .addOnClickListener(R.id.item_click);

            // 校验信访部门评价是否为空
            if (item.getPjxfbmMyz().length() > 0) {
                // Background and text color are reset because rows are recycled. Without this, a
                // rated row could keep the blue or grey button look of an unrated row bound
                // earlier.
                helper.setBackgroundColor(R.id.xfbmTextView, Color.TRANSPARENT)
                        .setTextColor(R.id.xfbmTextView, Color.parseColor("#111111"));
                // Codes 0, 1 and 3 map to three labels. Any other non-empty code, "2" included,
                // clears the text.
                switch (item.getPjxfbmMyz()) {
                    case "0" :
                        helper.setText(R.id.xfbmTextView, "满意");
                        break;
                    case "1" :
                        helper.setText(R.id.xfbmTextView, "基本满意");
                        break;
                    case "3" :
                        helper.setText(R.id.xfbmTextView, "不满意");
                        break;

                    default:
                        helper.setText(R.id.xfbmTextView, "");
                }
            }else{
                // The prompt text is the same in both sub-cases; only the colors depend on the
                // permission flag.
                helper.setText(R.id.xfbmTextView, "去评价") ;

                // 判断是否允许评价
                if(item.getCanPjxfbmConvert().equals("1")){
                    helper.setBackgroundColor(R.id.xfbmTextView, Color.parseColor("#ff1e82d2"))
                            .setTextColor(R.id.xfbmTextView,Color.parseColor("#FFFFFF"));
                }else{
                    helper.setBackgroundColor(R.id.xfbmTextView, Color.parseColor("#999999"))
                            .setTextColor(R.id.xfbmTextView,Color.parseColor("#FFFFFF"));
                }
            }


            // Same rule as above, applied to zrdwTextView using the Pjzrdw fields.
            if( item.getPjzrdwMyz().length() > 0){
                helper.setBackgroundColor(R.id.zrdwTextView, Color.TRANSPARENT)
                        .setTextColor(R.id.zrdwTextView, Color.parseColor("#111111"));
                switch (item.getPjzrdwMyz()) {
                    case "0" :
                        helper.setText(R.id.zrdwTextView, "满意");
                        break;
                    case "1" :
                        helper.setText(R.id.zrdwTextView, "基本满意");
                        break;
                    case "3" :
                        helper.setText(R.id.zrdwTextView, "不满意");
                        break;

                    default:
                        helper.setText(R.id.zrdwTextView, "");
                }
            }else{
                helper.setText(R.id.zrdwTextView, "去评价") ;
                // 判断是否允许评价
                if(item.getCanPjzrdwConvert().equals("1")){
                    helper.setBackgroundColor(R.id.zrdwTextView, Color.parseColor("#ff1e82d2"))
                            .setTextColor(R.id.zrdwTextView,Color.parseColor("#FFFFFF"));
                }else{
                    helper.setBackgroundColor(R.id.zrdwTextView, Color.parseColor("#999999"))
                            .setTextColor(R.id.zrdwTextView,Color.parseColor("#FFFFFF"));
                }

            }

            // 评价按钮可操作的类型。
            helper.setImageResource(R.id.stateImageView, 0);
            // Worked cases: flags "1" and "0" with an empty second rating give xfj_dpj, and any
            // flags with a non-empty second rating give xfj_ypj. The first rating is never
            // consulted for the icon.
            if (item.canPjxfbmConvert.equals("1") || item.canPjzrdwConvert.equals("1")  ){
                // Order matters. The check below runs last, so a non-empty second rating replaces
                // this image. If neither check passes, the image stays empty.
                helper.setImageResource(R.id.stateImageView,R.mipmap.xfj_dpj);
            }
            if(item.getPjzrdwMyz().length() > 0){
                helper.setImageResource(R.id.stateImageView,R.mipmap.xfj_ypj);
            }

        }else {
            // Same numbered-row binding as the non-old branch of XfjRecordAdapter.
            helper.setText(R.id.xhTextView, (helper.getAdapterPosition() + 1) + "")
                    .setText(R.id.xfjztTextView,item.getXfjztmc())
                    .setText(R.id.xfjsjTextView, item.getXfrq())
                    .setText(R.id.contentTextView, item.getXfzt())
                    .addOnClickListener(R.id.item_click);
        }


    }
}
