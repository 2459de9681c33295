/*
 * Turns a list of Msg into list rows and reuses recycled rows through a ViewHolder kept in the
 * view's tag. The layout passed in must contain left_layout, right_layout, left_msg and right_msg.
 */
package com.dradarel.massforjiangsu2021.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.Msg;

import java.util.List;

/**
 * Chat rows of the voice complaint: a system prompt (type 0) on the left, the user's answer
 * (type 1) on the right. Each row layout holds both bubbles and shows one of them.
 */
public class MsgAdapter extends ArrayAdapter<Msg> {

    /**
     * Kept here for getView's own inflation of new rows.
     */
    private int resourceId;

    public MsgAdapter(Activity context, int layoutResId, List<Msg> objects) {
        super(context, layoutResId, objects);
        resourceId = layoutResId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Msg msg = getItem(position);
        View view;
        ViewHolder viewHolder;
        // 复用已有的行
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself. parent is still given so
            // the row root's layout params apply.
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.leftLayout = view.findViewById(R.id.left_layout);
            viewHolder.rightLayout = view.findViewById(R.id.right_layout);
            viewHolder.leftMsg = view.findViewById(R.id.left_msg);
            viewHolder.rightMsg = view.findViewById(R.id.right_msg);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Any type other than TYPE_LEFT, not only TYPE_RIGHT, is shown on the right.
        if (msg.getType() == Msg.TYPE_LEFT) {
            // 系统提示：显示左边，隐藏右边
            viewHolder.leftLayout.setVisibility(View.VISIBLE);
            // Both visibilities are set on every call because a recycled row may still show the
            // other side from its last message.
            viewHolder.rightLayout.setVisibility(View.GONE);
            viewHolder.leftMsg.setText(msg.getContent());
        } else {
            // 用户回答：显示右边，隐藏左边
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            viewHolder.leftLayout.setVisibility(View.GONE);
            viewHolder.rightMsg.setText(msg.getContent());
        }
        return view;
    }

    /**
     * One row's views, looked up once at inflation so that rebinding needs no findViewById.
     */
    class ViewHolder {
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView leftMsg;
        TextView rightMsg;
    }
}
