/*
 * Lets the user pick an incident location and submit it. Tapping the area text opens an
 * AddressView popup; the choice is stored in lastAddressBean and shown as text. The sure button
 * hands that choice to sureBack and refuses to proceed until a location has been picked.
 */
package com.dradarel.massforjiangsu2021.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.lxj.xpopup.XPopup;

import tech.gujin.toast.ToastUtil;

public class SfdView extends LinearLayout {

    public Activity activity;
    public TextView sfdView_area;
    public Button sfdView_sure;
    public AddressView addressView;
    /**
     * Last location chosen in the AddressView. It is null until the first pick, and the sure
     * button checks it.
     */
    public AddressResultBean.DataBean lastAddressBean;

    /**
     * 按钮点击后回调接口
     */
    public SureBack sureBack;

    public void setShowSureBack(SureBack sureBack) {
        this.sureBack = sureBack;
    }

    public interface SureBack {
        void sureStrEvent(AddressResultBean.DataBean lastAddressBean);
    }

    public SfdView(final Context context) {
        super(context);
        // The context must be an Activity, since it is cast here and again when the AddressView is
        // created.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.sfd_view,this);

        sfdView_area = findViewById(R.id.sfdView_area);
        sfdView_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The AddressView is built once, on the first tap, and reused for later taps; its
                // callback is wired only at creation.
                if(addressView == null){
                    addressView = new AddressView(context,(Activity) context);
                    addressView.sureBack = new AddressView.SureBack() {
                        @Override
                        public void sureEvent(String value, AddressResultBean.DataBean lastAddressBean) {
                            SfdView.this.lastAddressBean = lastAddressBean;
                            // The shown text is the chosen record's getWtsdqc value.
                            sfdView_area.setText(SfdView.this.lastAddressBean.getWtsdqc());
                        }
                    };

                }

                new XPopup.Builder(context).asCustom(addressView).show();
            }
        });

        sfdView_sure = findViewById(R.id.sfdView_sure);
        sfdView_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lastAddressBean == null){
                    ToastUtil.show("请选择事发地");
                    return;
                }


                // With no callback set, a valid tap does nothing.
                if(sureBack != null){
                    sureBack.sureStrEvent(lastAddressBean);
                }

            }
        });

    }
}
