/*
 * Inflates the fj_view layout into this LinearLayout and keeps references to its count label, add
 * area and next button. It also exposes a public list and a SureBack setter whose callback takes
 * an address item; no listeners are attached here.
 */
package com.dradarel.massforjiangsu2021.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;

import java.util.ArrayList;
import java.util.List;

public class FjView extends LinearLayout {
    public SureBack sureBack;

    public List fujianList = new ArrayList();

    TextView fjNumTextView;
    LinearLayout toAddFuJianLinearLayout;
    Button nextBtn;

    public FjView(Context context) {
        super(context);
        // Passing this as root attaches the inflated views to this layout, so the lookups below
        // search them.
        LayoutInflater.from(context).inflate(R.layout.fj_view,this);
        fjNumTextView=findViewById(R.id.fjNumTextView);
        toAddFuJianLinearLayout=findViewById(R.id.toAddFuJianLinearLayout);
        nextBtn=findViewById(R.id.nextBtn);
    }

    public void setShowSureBack(SureBack sureBack){
        this.sureBack=sureBack;
    }
    public interface SureBack{
        void sureStrEvent(AddressResultBean.DataBean addressBean);
        
    }
}
