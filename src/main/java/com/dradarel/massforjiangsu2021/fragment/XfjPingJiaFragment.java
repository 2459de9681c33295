/*
 * A fragment that shows and collects two parallel evaluations, one for the xfbm section and one
 * for the zrdw section. Each section has a level picked from StaticData.mydpjLevels, a free-text
 * field, and a list of reasons that appears when the level is "不满意". The host assigns
 * mydpjStatusBean, mydList, code, xfjbh and action. onCreateView builds both reason lists,
 * requests a captcha image, and calls loadUI, which fills in earlier results through showPjData
 * and then shows, hides or disables widgets according to the status flags. submitEvent checks the
 * input, builds a JSON body, posts it to one of two endpoints, and on success calls action.go.
 */
package com.dradarel.massforjiangsu2021.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.adapter.BmyyyAdapter;
import com.dradarel.massforjiangsu2021.bean.BmyyyBean;
import com.dradarel.massforjiangsu2021.bean.MydpjResultBean;
import com.dradarel.massforjiangsu2021.bean.SimpleXfjDetailResutlBean;
import com.dradarel.massforjiangsu2021.bean.TuPianResultBean;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.interfaces.Action;
import com.dradarel.massforjiangsu2021.util.ApiMethodUtil;
import com.dradarel.massforjiangsu2021.util.EditLimitUtil;
import com.dradarel.massforjiangsu2021.util.ImageUtil;
import com.dradarel.massforjiangsu2021.util.NetWorkUtil;
import com.dradarel.massforjiangsu2021.util.StaticData;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.qsinong.qlog.QLog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tech.gujin.toast.ToastUtil;

public class XfjPingJiaFragment extends Fragment {
    @BindView(R.id.xfbm_level)
    TextView xfbmLevel;
    @BindView(R.id.xfbmMaterialEditText)
    MaterialEditText xfbmMaterialEditText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.zrdw_level)
    TextView zrdwLevel;
    @BindView(R.id.zrdwMaterialEditText)
    MaterialEditText zrdwMaterialEditText;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    @BindView(R.id.showScrollView)
    ScrollView showScrollView;
    @BindView(R.id.xfbmLinearLayout)
    LinearLayout xfbmLinearLayout;
    @BindView(R.id.zrdwLinearLayout)
    LinearLayout zrdwLinearLayout;
    @BindView(R.id.yzmLinearLayout)
    LinearLayout yzmLinearLayout;
    @BindView(R.id.tupianBtn)
    Button tupianBtn;
    @BindView(R.id.yzmMaterialEditText)
    MaterialEditText yzmMaterialEditText;
    @BindView(R.id.submitBtn)
    LinearLayout submitBtn;

    /**
     * Two independent adapters: adapter draws list in recyclerView (xfbm section) and adapter2
     * draws list2 in recyclerView2 (zrdw section).
     */
    private BmyyyAdapter adapter;
    private BmyyyAdapter adapter2;
    private List<BmyyyBean> base_list = new ArrayList<>();
    /**
     * onCreateView replaces list and list2 before the adapters are built with those same
     * instances, so changing a bean's selected flag here is what the adapter draws after
     * notifyDataSetChanged.
     */
    private List<BmyyyBean> list = new ArrayList<>();
    private List<BmyyyBean> list2 = new ArrayList<>();

    /**
     * Called with "刷新" after a successful save. It is dereferenced without a check, so the host
     * must set it before any submit can succeed.
     */
    public Action action;
    /**
     * isCanPjxfbm and isCanPjzrdw decide which section is editable and whether the captcha row and
     * submit button appear. A null value makes loadUI hide the whole scroll view.
     */
    public SimpleXfjDetailResutlBean.DataBean.MydpjStatusBean mydpjStatusBean;

    /**
     * Earlier results. showPjData reads only lists of size 1 or 2. With two entries, index 0
     * always fills the xfbm section and index 1 the zrdw section, whatever their mydlx.
     */
    public List<MydpjResultBean> mydList = new ArrayList<>();

    /**
     * Latest captcha data. It is null until the first successful fetch, and submitEvent refuses to
     * send while it is null.
     */
    public TuPianResultBean.DataBean lastTupianData;
    /**
     * An empty code selects api_mydpj_save and a non-empty one selects api_mydpj_saveByCode. Both
     * code and xfjbh also go into the request body as they stand.
     */
    public String code = "";
    public String xfjbh = "";

    /**
     * Each title becomes one reason row. Selected titles are sent verbatim, and earlier results
     * are matched against them by substring.
     */
    public String[] bmyyys = new String[]{"工作人员的服务态度不好","工作效率低","未依法按政策解决信访问题","未按期出具答复意见书并送达","其他"};

    public XfjPingJiaFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds fresh beans on every call, so list and list2 never share a bean object and selecting
     * a reason in one section leaves the other untouched.
     */
    public List<BmyyyBean> getBmyyyBeanList() {
        List<BmyyyBean> beans = new ArrayList<>();
        for (String title : bmyyys) {
            beans.add(new BmyyyBean(title,0,false));
        }
        return  beans;
    }

    /**
     * Only stores the value. Nothing on screen changes until loadUI runs, which onCreateView does.
     */
    public void setMydpjStatusBean(SimpleXfjDetailResutlBean.DataBean.MydpjStatusBean mydpjStatusBean) {
        this.mydpjStatusBean = mydpjStatusBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xfj_pingjia, container, false);
        ButterKnife.bind(this, view);

        list = getBmyyyBeanList();
        list2 = getBmyyyBeanList();

        // A staggered grid with a span count of 1 in the vertical direction lays the reasons out
        // as a single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new BmyyyAdapter(R.layout.item_bmyyy, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Beans marked ignore by showPjData, when the section cannot be evaluated, return
                // here before any toggle, so prefilled reasons stay fixed.
                if (list.get(position).ignore == true) {return;}
                // The row and its icon flip the same flag. For example, selected false becomes
                // true after one tap on either, and a second tap turns it back to false.
                if (view.getId() == R.id.item_click) {
                    list.get(position).selected = !list.get(position).selected;
                    adapter.notifyDataSetChanged();
                }
                if (view.getId() == R.id.item_bmyyy_icon) {
                    list.get(position).selected = !list.get(position).selected;
                    adapter.notifyDataSetChanged();
                }

            }
        });

        recyclerView.setAdapter(adapter);

        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter2 = new BmyyyAdapter(R.layout.item_bmyyy, list2);
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Same read-only guard and toggle rules as the first list, applied to list2 for
                // the zrdw section.
                if (list2.get(position).ignore == true) {return;}
                if (view.getId() == R.id.item_click) {
                    list2.get(position).selected = !list2.get(position).selected;
                    adapter2.notifyDataSetChanged();
                }
                if (view.getId() == R.id.item_bmyyy_icon) {
                    list2.get(position).selected = !list2.get(position).selected;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        recyclerView2.setAdapter(adapter2);

        // Both reason lists start hidden. They appear only when "不满意" is picked or when an earlier
        // result has pjmyz 3.
        recyclerView.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);

        // Only the two comment fields get the input limit from EditLimitUtil; the captcha field
        // does not.
        EditLimitUtil.setEditTextInhibitInputSpeChat(xfbmMaterialEditText);
        EditLimitUtil.setEditTextInhibitInputSpeChat(zrdwMaterialEditText);

        // The captcha request starts first, so an image is usually ready before submit. loadUI
        // then fills earlier results and sets visibility.
        tupianEvent();
        loadUI();

        return view;
    }

    /**
     * The level pickers write the chosen text into the level TextView. submitEvent later maps that
     * text back to a pjmyz code, so the displayed text is the value that gets submitted.
     */
    @OnClick({R.id.xfbm_level, R.id.zrdw_level, R.id.tupianBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xfbm_level:
                //信访办
                new XPopup.Builder(getActivity())
                        .asCenterList("请选择", StaticData.mydpjLevels, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                xfbmLevel.setText(text);

                                // Picking another level hides the reasons but keeps their selected
                                // flags. submitEvent collects reasons only while the level text is
                                // "不满意".
                                if (text.equals("不满意")) recyclerView.setVisibility(View.VISIBLE);
                                else recyclerView.setVisibility(View.GONE);
                            }
                        }).show();
                break;
            case R.id.zrdw_level:
                new XPopup.Builder(getActivity())
                        .asCenterList("请选择", StaticData.mydpjLevels, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                zrdwLevel.setText(text);

                                if (text.equals("不满意")) recyclerView2.setVisibility(View.VISIBLE);
                                else recyclerView2.setVisibility(View.GONE);
                            }
                        }).show();
                break;
            // Tapping the image requests a new captcha, which replaces lastTupianData and the
            // button background on success.
            case R.id.tupianBtn:
                tupianEvent();
                break;
            case R.id.submitBtn:
                submitEvent();
                break;
        }
    }

    /**
     * Copies earlier results from mydList into the widgets. Sizes other than 1 and 2 change
     * nothing here.
     */
    public void showPjData() {

        if (mydList.size() == 1) {
            MydpjResultBean bean = mydList.get(0);
            // With a single result, mydlx 2 selects the zrdw list and adapter for the reasons, and
            // any other mydlx selects the xfbm ones. The text fields below are filled only for
            // mydlx 1 or 2.
            boolean zrdw = bean.getMydlx() == 2;
            String levelName = "";
            // pjmyz 0, 1 and 3 map to the three level texts. Any other value leaves levelName
            // empty, so the level TextView is set to empty text. For example, pjmyz 3 gives "不满意"
            // and also opens the reason list below.
            switch (bean.getPjmyz()) {
                case 0:
                    levelName = "满意";
                    break;
                case 1:
                    levelName = "基本满意";
                    break;
                case 3:
                    levelName = "不满意";
                    break;
            }
            if (bean.getPjmyz() == 3) {
                (zrdw ? recyclerView2 : recyclerView).setVisibility(View.VISIBLE);
                String bmyyy = bean.getBmyyy();
                for (BmyyyBean bmyyyBean : zrdw ? list2 : list) {
                    // When the matching section cannot be evaluated, every bean is marked ignore,
                    // so the click handlers refuse toggles. Otherwise the beans stay tappable with
                    // the earlier choices preselected.
                    if ((zrdw ? mydpjStatusBean.isCanPjzrdw() : mydpjStatusBean.isCanPjxfbm()) == false) {bmyyyBean.ignore = true;}

                    // Matching uses contains on the stored string. For example, bmyyy "工作效率低,其他"
                    // selects the second and fifth titles. Selection is only ever set to true
                    // here, never cleared.
                    if (bmyyy.contains(bmyyyBean.getTitle()) == true) {bmyyyBean.selected = true;}
                }
                (zrdw ? adapter2 : adapter).notifyDataSetChanged();
            }

            //类型1：信访办客评，类型2：责任单位客评
            if (bean.getMydlx() == 1) {
                xfbmLevel.setText(levelName);
                xfbmMaterialEditText.setText(bean.getPjnr());
            }
            if (bean.getMydlx() == 2) {
                zrdwLevel.setText(levelName);
                zrdwMaterialEditText.setText(bean.getPjnr());
            }
        }

        if (mydList.size() == 2) {
            // Two results: index 0 is treated as the xfbm evaluation without checking its mydlx.
            MydpjResultBean xfbmBean = mydList.get(0);
            String xfbmLevelName = "";
            switch (xfbmBean.getPjmyz()) {
                case 0:
                    xfbmLevelName = "满意";
                    break;
                case 1:
                    xfbmLevelName = "基本满意";
                    break;
                case 3:
                    xfbmLevelName = "不满意";
                    break;
            }
            xfbmLevel.setText(xfbmLevelName);

            if (xfbmBean.getPjmyz() == 3) {
                recyclerView.setVisibility(View.VISIBLE);
                String bmyyy = xfbmBean.getBmyyy();
                for (BmyyyBean bmyyyBean : list) {
                    if (mydpjStatusBean.isCanPjxfbm() == false) {bmyyyBean.ignore = true;}

                    if (bmyyy.contains(bmyyyBean.getTitle()) == true) {bmyyyBean.selected = true;}
                }
                adapter.notifyDataSetChanged();
            }

            xfbmMaterialEditText.setText(xfbmBean.getPjnr());

            // Index 1 is treated as the zrdw evaluation.
            MydpjResultBean zrdwBean = mydList.get(1);
            String zrdwLevelName = "";
            switch (zrdwBean.getPjmyz()) {
                case 0:
                    zrdwLevelName = "满意";
                    break;
                case 1:
                    zrdwLevelName = "基本满意";
                    break;
                case 3:
                    zrdwLevelName = "不满意";
                    break;
            }
            zrdwLevel.setText(zrdwLevelName);
            if (zrdwBean.getPjmyz() == 3) {
                recyclerView2.setVisibility(View.VISIBLE);
                String bmyyy = zrdwBean.getBmyyy();
                for (BmyyyBean bmyyyBean : list2) {
                    if (mydpjStatusBean.isCanPjzrdw() == false) {bmyyyBean.ignore = true;}

                    if (bmyyy.contains(bmyyyBean.getTitle()) == true) {bmyyyBean.selected = true;}
                }
                adapter2.notifyDataSetChanged();
            }
            zrdwMaterialEditText.setText(zrdwBean.getPjnr());
        }
    }

    /**
     * showPjData runs first so the level TextViews already hold any earlier text. The final
     * visibility checks below test whether that text is empty.
     */
    public void loadUI() {
        showPjData();

        // With no status bean the scroll view is hidden and no flags are applied, although
        // showPjData has already filled the widgets.
        if (mydpjStatusBean == null) {
            showScrollView.setVisibility(View.GONE);
            return;
        }
        if (mydpjStatusBean.isCanPjxfbm() == true) {
            xfbmLinearLayout.setVisibility(View.VISIBLE);
        }
        if (mydpjStatusBean.isCanPjzrdw() == true) {
            zrdwMaterialEditText.setVisibility(View.VISIBLE);
        }

        // A disabled view does not deliver taps, so the level picker for this section cannot open
        // and its text field cannot be edited.
        if (mydpjStatusBean.isCanPjxfbm() == false) {
            xfbmLevel.setEnabled(false);
            xfbmMaterialEditText.setEnabled(false);
        }
        if (mydpjStatusBean.isCanPjzrdw() == false) {
            zrdwLevel.setEnabled(false);
            zrdwMaterialEditText.setEnabled(false);

            // With two earlier results and zrdw not evaluable, the zrdw section is hidden here.
            // The check at the end of this method decides its final visibility.
            if (mydList.size() == 2) {
                zrdwLinearLayout.setVisibility(View.GONE);
            }
        }

        // The captcha row and submit button show when at least one section can be evaluated.
        if (mydpjStatusBean.isCanPjxfbm() == false && mydpjStatusBean.isCanPjzrdw() == false) {
            yzmLinearLayout.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
        } else {
            yzmLinearLayout.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        }

        // The empty message appears only when there are no earlier results and neither section can
        // be evaluated.
        if (mydList.size() == 0 && mydpjStatusBean.isCanPjxfbm() == false && mydpjStatusBean.isCanPjzrdw() == false) {
            showScrollView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            showScrollView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        }

        // These last two checks set each section's visibility regardless of earlier lines. A
        // section is hidden only when it cannot be evaluated and has no level text. For example,
        // canPjzrdw false with zrdwLevel "满意" leaves the zrdw section visible.
        if (mydpjStatusBean.isCanPjzrdw() == false && zrdwLevel.getText().toString().trim().length() == 0) {
            zrdwLinearLayout.setVisibility(View.GONE);
        } else {
            zrdwLinearLayout.setVisibility(View.VISIBLE);
        }
        if (mydpjStatusBean.isCanPjxfbm() == false && xfbmLevel.getText().toString().trim().length() == 0) {
            xfbmLinearLayout.setVisibility(View.GONE);
        } else {
            xfbmLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests a new captcha with no parameters. On code 0 the image becomes the button
     * background, the placeholder text is cleared, and the data is kept for its captchaKey. Any
     * failure shows a toast and keeps the previous lastTupianData.
     */
    public void tupianEvent() {
        HashMap map = new HashMap<>();

        NetWorkUtil.GET(getActivity(), false, "加载图片验证码", ApiMethodUtil.api_tupian_yanzhengma, map, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                TuPianResultBean tuPianResultBean = new Gson().fromJson(response, TuPianResultBean.class);
                if (tuPianResultBean.getCode() == 0) {
                    // The data-URI prefix is stripped so only the base64 payload reaches
                    // ImageUtil.base64ToDrawable.
                    Drawable drawable = ImageUtil.base64ToDrawable(tuPianResultBean.getData().getImg().replace("data:image/png;base64,", ""));
                    tupianBtn.setBackground(drawable);
                    tupianBtn.setText("");
                    lastTupianData = tuPianResultBean.getData();
                } else {
                    ToastUtil.show("图片验证码获取失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("图片验证码获取失败");
            }
        });
    }

    /**
     * Checks run in order: captcha presence, then the xfbm section, then the zrdw section. Each
     * failure shows a toast and returns before any request is made.
     */
    public void submitEvent() {
        // With no captcha yet, it requests one and stops; the user has to tap submit again.
        if (lastTupianData == null) {
            ToastUtil.show("请先获取图形验证码");
            tupianEvent();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("captcha", yzmMaterialEditText.getText().toString().trim());
        // The captcha key must belong to the image the user read. Both server answers (success
        // and rejection) clear the typed code and fetch a new image, so the next attempt pairs a
        // fresh key with the shown image; a failed request keeps them.
        map.put("captchaKey",lastTupianData.getCaptchaKey());
        map.put("code", code);
        map.put("xfjbh", xfjbh);

        // A section's keys are added only when it can be evaluated, so a section that cannot be
        // evaluated is absent from the body.
        if (mydpjStatusBean.isCanPjxfbm() == true) {
            if (xfbmLevel.getText().length() == 0) {
                ToastUtil.show("请对信访部门进行评价");
                return;
            }

            // The reason list is put into the map before the emptiness check, but the return still
            // stops the request, so an empty list is never sent.
            if (xfbmLevel.getText().equals("不满意") == true) {
                List<String> chosenBmyyys = new ArrayList<>();
                for (BmyyyBean bmyyyBean : list) {
                    if (bmyyyBean.selected) {
                        chosenBmyyys.add(bmyyyBean.getTitle());
                    }
                }
                map.put("xfbmBmyyy", chosenBmyyys);

                if (chosenBmyyys.size() == 0) {
                    ToastUtil.show("请选择信访部门不满意原因");
                    return;
                }
            }

            // The inverse of showPjData's mapping. For example, "基本满意" gives "1". Text outside the
            // three levels leaves pjmyz as an empty string.
            String pjmyz = "";
            switch (xfbmLevel.getText().toString().trim()) {
                case "满意":
                    pjmyz = "0";
                    break;
                case "基本满意":
                    pjmyz = "1";
                    break;
                case "不满意":
                    pjmyz = "3";
                    break;
            }
            // For the xfbm section, "不满意" also requires non-blank comment text.
            if (pjmyz.equals("3") && xfbmMaterialEditText.getText().toString().trim().length() == 0) {
                ToastUtil.show("请输入信访部门不满意内容");
                return;
            }
            map.put("xfbmPjmyz", pjmyz);
            map.put("xfbmPjnr", xfbmMaterialEditText.getText().toString().trim());
        }

        if (mydpjStatusBean.isCanPjzrdw() == true) {
            if (zrdwLevel.getText().length() == 0) {
                ToastUtil.show("请对责任单位进行评价");
                return;
            }

            if (zrdwLevel.getText().equals("不满意") == true) {
                List<String> chosenBmyyys = new ArrayList<>();
                for (BmyyyBean bmyyyBean : list2) {
                    if (bmyyyBean.selected) {
                        chosenBmyyys.add(bmyyyBean.getTitle());
                    }
                }
                map.put("zrdwBmyyy", chosenBmyyys);

                if (chosenBmyyys.size() == 0) {
                    ToastUtil.show("请选择责任单位不满意原因");
                    return;
                }
            }

            String pjmyz = "";
            switch (zrdwLevel.getText().toString().trim()) {
                case "满意":
                    pjmyz = "0";
                    break;
                case "基本满意":
                    pjmyz = "1";
                    break;
                case "不满意":
                    pjmyz = "3";
                    break;
            }
            // These values go into the map before the comment check, but the check's return still
            // prevents the request.
            map.put("zrdwPjmyz", pjmyz);
            map.put("zrdwPjnr", zrdwMaterialEditText.getText().toString().trim());

            if (pjmyz.equals("3") && zrdwMaterialEditText.getText().toString().trim().length() == 0) {
                ToastUtil.show("请输入责任单位不满意内容");
                return;
            }
        }

        QLog.i(new Gson().toJson(map));
        // Gson serializes the reason lists as JSON arrays and the other values as strings in the
        // body.
        String url = code.length() == 0 ? ApiMethodUtil.api_mydpj_save : ApiMethodUtil.api_mydpj_saveByCode;
        Log.e("打印map", new Gson().toJson(map));
        Log.e("打印url", url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkUtil.POST_body(getActivity(), true, "正在提交", url, requestBody, new NetWorkUtil.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("提交人网上投诉", response);
                UserInfBean resultBean = new Gson().fromJson(response, UserInfBean.class);
                // The response is parsed as UserInfBean and only its code and msg are read. Code 0
                // counts as success.
                if (resultBean.getCode() == 0) {
                    ToastUtil.show("提交成功");

                    // The confirm handler is empty, so the dialog only informs the user and
                    // closes.
                    new XPopup.Builder(getActivity())
                            .asConfirm("提示", "评价成功", "", "确认", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }, null, true).show();

                    yzmMaterialEditText.setText("");
                    tupianEvent();
                    // Lets the host react to the saved evaluation, after the captcha has been
                    // reset.
                    action.go("刷新");
                } else {
                    yzmMaterialEditText.setText("");
                    tupianEvent();
                    // On rejection the server's msg is shown as is.
                    ToastUtil.show(resultBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("提交失败");
            }
        });
    }
}
