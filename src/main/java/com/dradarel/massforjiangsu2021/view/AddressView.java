/*
 * Bottom popup that lets the user pick an address level by level: province, then city, then
 * district, each on its own tab over one shared list. On create it fetches the top level. Tapping
 * an item renames the current tab, drops any deeper tabs and fetches that item's children by id.
 * tabChangeEvent then caches the result, adds a tab and selects it. Selecting a tab, whether by
 * the user or in code, copies that level's cache into the adapter list. The SureBack callback
 * receives the last tapped item on confirm, on a third-level tap, or when a level comes back
 * empty.
 */
package com.dradarel.massforjiangsu2021.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.AddressAdapter;
import com.dradarel.massforjiangsu2021.bean.AddressResultBean;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.HyLog;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.XClickUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.gujin.toast.ToastUtil;

/**
 * 地址
 */
public class AddressView extends BottomPopupView {

    //选择层级 默认到第三层
    public int cj=3;

    public SureBack sureBack;
    /**
     * Last tapped item at any level; confirm and the empty-children case only deliver when it is
     * non-null.
     */
    AddressResultBean.DataBean addressBean;

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nav_left)
    TextView navLeft;
    @BindView(R.id.nav_title)
    TextView navTitle;
    @BindView(R.id.nav_right)
    TextView navRight;


    AddressAdapter adapter;
    /**
     * Backing list of the adapter, refilled in place; replacing the object would detach it from
     * the adapter.
     */
    List<AddressResultBean.DataBean> list=new ArrayList<>();
    Activity activity;
    List<List> tabList=new ArrayList<>();
    /**
     * Per-level caches keep the response lists themselves, never this.list, because
     * dataChangeEvent clears this.list before copying a cache into it.
     */
    List address_shengBeanList=new ArrayList();
    //当前层级-省
    AddressResultBean.DataBean address_shengBean;
    //当前层级-市
    List address_shiBeanList=new ArrayList();
    AddressResultBean.DataBean address_shiBean;
    //当前层级-区
    List address_quBeanList=new ArrayList();
    AddressResultBean.DataBean address_quBean;

    int lastTab=0;

    public AddressView(@NonNull Context context) {
        super(context);
    }

    public AddressView(@NonNull Context context,Activity activity) {
        super(context);
        this.activity=activity;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.address_view;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        xTablayout.addTab(xTablayout.newTab().setText("请选择"));

        // Fires both for user taps and for select() calls in tabChangeEvent, refreshing the list
        // from that level's cache.
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                dataChangeEvent(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter=new AddressAdapter(R.layout.item_address,list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that XClickUtil counts as a fast repeat are dropped, so one tap issues one
                // child request.
                if(XClickUtil.isFastDoubleClick(view, 3L)){
                    return;
                }
                itemClick(position,list);
            }
        });
        recyclerView.setAdapter(adapter);
        loadShengData();

    }

    public void loadShengData(){
        Map<String,String> map=new HashMap();
        NetWorkUtil.GET(activity, true, "获取数据", ApiMethodUtil.api_addressShengList, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                AddressResultBean resultBean=new Gson().fromJson(response,AddressResultBean.class);
                if (resultBean.getCode()==0){
                    tabChangeEvent(0,resultBean.getData());
                }else {
                    ToastUtil.show("地址获取失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("地址获取失败");
            }
        });
    }

    public void loadXianQuData(AddressResultBean.DataBean parentBean,String id,int tabIndex){
        Map<String,String> map=new HashMap();
        map.put("parentId",id);
        NetWorkUtil.GET(activity, true, "获取数据", ApiMethodUtil.api_addressListbyParentId, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                HyLog.e(response);

                // This message means the parent has no child list. The user is only told; nothing
                // is delivered and the popup stays open.
                if (response.contains("未查询到问题属地列表")){
                    ToastUtil.show("已到达最小行政单位");
                    return;
                }

                try {
                    AddressResultBean resultBean=new Gson().fromJson(response,AddressResultBean.class);
                    if (resultBean.getCode()==0){
                        //判断长度 为0 跳出来
                        if (resultBean.getData().size()==0){
                            // An empty child list makes the tapped parent the final choice. For
                            // example, tapping a city on tab 1 calls this with tabIndex 2; if data
                            // is empty, parentBean is marked with cj 3 and delivered in place of a
                            // district.
                            if (sureBack!=null){
                                if (addressBean!=null){
                                    parentBean.setCj(3);
                                    sureBack.sureEvent(parentBean.getWtsdqc(),parentBean);
                                }
                                // Dismissal happens only when a callback is set; without one the
                                // popup stays on the current level.
                                dismiss();
                            }
                            return;
                        }
                        tabChangeEvent(tabIndex,resultBean.getData());
                    }else {
                        ToastUtil.show("地址获取失败");
                    }
                }catch (Exception e){
                    // Any exception while parsing or reading the result, such as a null data list,
                    // ends here.
                    ToastUtil.show("数据格式异常");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("地址获取失败");
            }
        });
    }

    @OnClick({R.id.nav_left, R.id.nav_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_left:
                AddressView.this.dismiss();
                break;
            case R.id.nav_right:
                // Confirm acts only with a callback set and delivers whatever was tapped last, so
                // confirming after picking just a province returns the province.
                if (sureBack!=null){
                    if (addressBean!=null){
                        sureBack.sureEvent(addressBean.getWtsdqc(),addressBean);
                    }
                    AddressView.this.dismiss();
                }
                break;
        }
    }

    public void setShowSureBack(SureBack sureBack){
        this.sureBack=sureBack;
    }
    public interface SureBack{
        void sureEvent(String address,AddressResultBean.DataBean addressBean);
    }

    /**
     * tab变换事件 获取当前层级数据
     * @param position
     */
    public void dataChangeEvent(int position){
        Log.e("hy-当期层级",position+"");
        Log.e("hy-省",address_shengBeanList.size()+"");
        Log.e("hy-市",address_shiBeanList.size()+"");
        Log.e("hy-区",address_quBeanList.size()+"");
        // Positions other than 0, 1 and 2 leave the list as it is.
        if (position==0){
            list.clear();
            list.addAll(address_shengBeanList);
            adapter.notifyDataSetChanged();
        }
        if (position==1){
            list.clear();
            list.addAll(address_shiBeanList);
            adapter.notifyDataSetChanged();
        }
        if (position==2){
            list.clear();
            list.addAll(address_quBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * tab层级发生变化
     * @param position
     * @param list
     */
    public void tabChangeEvent(int position,List<AddressResultBean.DataBean> list){
        Log.e("hy-tabChangeEvent",position+"");

        if (position==0){

            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            // The cache is stored before select() so that a tab listener call reads the new level.
            address_shengBeanList=list;

            xTablayout.getTabAt(0).select();
        }
        if (position==1){

            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            address_shiBeanList=list;

            // A fresh tab is appended for the new level. itemClick has already removed deeper
            // tabs, so this tab lands at index 1, and selecting it makes the listener copy
            // address_shiBeanList, just assigned above, into the list.
            xTablayout.addTab(xTablayout.newTab().setText("请选择"));
            xTablayout.getTabAt(1).select();

        }
        if (position==2){

            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
            address_quBeanList=list;

            xTablayout.addTab(xTablayout.newTab().setText("请选择"));
            xTablayout.getTabAt(2).select();

        }

        Log.e("hy-sheng",address_shengBeanList.size()+"");
        Log.e("hy-shi",address_shiBeanList.size()+"");
        Log.e("hy-qu",address_quBeanList.size()+"");
    }

    /**
     * item点击事件
     * @param position
     * @param list
     */
    public void itemClick(int position,List<AddressResultBean.DataBean> list){

        // The current tab is renamed to the tapped item's name before any request, so a failed
        // request still leaves it renamed.
        xTablayout.getTabAt(xTablayout.getSelectedTabPosition()).setText(this.list.get(position).getWtsdmc());

        addressBean=list.get(position);
        //第一个tab
        if (xTablayout.getSelectedTabPosition()==0){
            address_shengBean=list.get(position);
            //查找下级地址
            //移除第三个数据
            if (xTablayout.getTabCount()>2){
                // Tabs are removed from the highest index down so that index 1 still names the
                // second tab; for example, three tabs collapse to just the province tab before the
                // city list arrives.
                xTablayout.removeTabAt(2);
            }
            //移除第二个数据
            if (xTablayout.getTabCount()>1){
                xTablayout.removeTabAt(1);
            }
            loadXianQuData(
                    addressBean,
                    addressBean.getWtsdid()+"",1);
        }

        //第二个tab
        if (xTablayout.getSelectedTabPosition()==1){
            address_shiBean=list.get(position);
            //查找下级地址
            //移除第三个数据
            if (xTablayout.getTabCount()>2){
                xTablayout.removeTabAt(2);
            }
            // Children of a city go to tab 2; their tab is added only when the response arrives.
            loadXianQuData(
                    this.list.get(position),
                    this.list.get(position).getWtsdid()+"",2);
        }

        //第三个tab
        if (xTablayout.getSelectedTabPosition()==2){
           // The third level is final: no further request is made, and the tapped item is
           // delivered and the popup closed if a callback is set.
           address_quBean=list.get(position);

           //触发回调
            if (sureBack!=null){
                sureBack.sureEvent(addressBean.getWtsdqc(),addressBean);
               dismiss();
           }
        }

    }

}
