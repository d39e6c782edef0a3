/*
 * Shows one work matter as a card inside a host activity: the matter name, a "before start" group
 * for step types 8 and 9 (photo and location) and an "after end" group for step types 6 and 7
 * (signature and photo), each styled by whether its steps are finished. onCreate reads the matter
 * and flags from the arguments built by newInstance, then onCreateView binds the views and calls
 * initView. initView filters the preparation steps through getPrePareSteps, records their indices
 * in the position fields and picks icons, backgrounds and text colours. Tapping a group either
 * opens a SelectListPopupWindow of the available actions or, when only one applies, runs it
 * directly; each action ends as an integer code sent to the host through
 * onTitleFragmentClickListener. getPrePareSteps caches its result in mList, which isFinished and
 * getCertainStep read, so it must have run before a popup is built.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateYuLanActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are filled by ButterKnife.bind in onCreateView and released in
 * onDestroyView, so they may only be touched between those two calls.
 */
public class OrderContentNameCardFragment extends BaseFragment implements View.OnTouchListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.order_matter_title)
    TextView orderMatterTitle;
    @BindView(R.id.tv_matterName)
    EditText tvMatterName;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_takePhoto_pre)
    ImageView ivTakePhotoPre;
    @BindView(R.id.iv_takePhoto_after)
    ImageView ivTakePhotoAfter;
    @BindView(R.id.iv_sign_after)
    ImageView ivSignAfter;
    @BindView(R.id.tv_before_des)
    TextView tvBeforeDes;
    @BindView(R.id.tv_after_des)
    TextView tvAfterDes;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.ll_before)
    LinearLayout llBefore;
    @BindView(R.id.ll_after)
    LinearLayout llAfter;
    @BindView(R.id.before_linear)
    LinearLayout before_linear;
    @BindView(R.id.after_linear)
    LinearLayout after_linear;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.space1)
    View space1;
    @BindView(R.id.space2)
    View space2;
    Unbinder unbinder;
    /**
     * Set from the arguments; they decide whether the back and next arrows are shown and wired to
     * the host's leftClick and rightClick.
     */
    private boolean mCanLeft;
    private boolean mCanRight;
    /**
     * Each holds the index in the filtered preparation list of the step whose first sub-step has
     * type 6, 7, 8 or 9, or -1 when there is none; initView fills them and initAfter reads them.
     */
    private int position6 = -1;
    private int position7 = -1;
    private int position8 = -1;
    private int position9 = -1;

    /**
     * When true the groups open their popups on tap and unfinished steps get the green, actionable
     * style; when false, finished and unfinished steps alike get the grey icons.
     */
    private boolean isEditText;
    /**
     * In preview mode the step type is read from each preparation step itself rather than from its
     * first sub-step, and every icon gets the grey variant.
     */
    private boolean isFromPreview;

    /**
     * One-based position of this matter and the total count, shown in the title as "(now/all)";
     * both default to 0 when absent from the arguments.
     */
    private int mNowIndex;

    private int mAllIndex;

    //结束后签字
    private String sign_desc = "结束后签字";
    /**
     * Cache of the last filtered preparation steps; it starts empty so isFinished and
     * getCertainStep return false or null before initView has run.
     */
    private List<MatterSteps> mList = new ArrayList<>();

    /**
     * Packs every value into the argument Bundle rather than fields so the fragment can be
     * recreated by the system with the same state; Matters must be Serializable for
     * putSerializable.
     */
    public static OrderContentNameCardFragment newInstance(Matters matters, boolean isEditText,
                                                           boolean isFromPreview,
                                                           boolean canLeft, boolean canRight, int nowIndex, int allIndex) {
        OrderContentNameCardFragment fragment = new OrderContentNameCardFragment();
        Bundle args = new Bundle();
        args.putSerializable("matters", matters);
        args.putBoolean("isEditText", isEditText);
        args.putBoolean("isFromPreview", isFromPreview);
        args.putBoolean("canLeft", canLeft);
        args.putBoolean("canRight", canRight);
        args.putInt("nowIndex", nowIndex);
        args.putInt("allIndex", allIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every flag keeps its default (false, index 0), mMatter stays null, and
        // initView draws nothing for the matter.
        if (getArguments() != null) {
            mMatter = (Matters) getArguments().getSerializable("matters");
            isEditText = getArguments().getBoolean("isEditText", false);
            isFromPreview = getArguments().getBoolean("isFromPreview", false);
            mCanLeft = getArguments().getBoolean("canLeft", false);
            mCanRight = getArguments().getBoolean("canRight", false);
            mNowIndex = getArguments().getInt("nowIndex", 0);
            // The label for an unfinished signature starts as the fixed text and is replaced below
            // when the selected work order configures its own text; the chain of null checks stops
            // at the first missing level.
            mAllIndex = getArguments().getInt("allIndex", 0);
            //获取结束后签字的字样
            if (MyApplication.getSelf().nowChoseOrderContent != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null) {
                // Only a sign_flag of exactly "1" swaps in the configured sign_desc; any other
                // value, including null, keeps the default label.
                if ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.sign_flag)) {//结束后要签字
                    sign_desc = MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.sign_desc;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_content_name_card, container, false);
        // The views must be bound before initView, because initView writes straight into the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The arrows dispatch to leftClick or rightClick only for the three known host activity
        // types; in any other host a tap does nothing.
        if (mCanLeft) {
            backIv.setVisibility(View.VISIBLE);
            backIv.setOnClickListener((v) -> {
                if (getActivity() instanceof OrderInfoActivity) {
                    ((OrderInfoActivity) getActivity()).leftClick();
                } else if (getActivity() instanceof CreateYuLanActivity) {
                    ((CreateYuLanActivity) getActivity()).leftClick();
                } else if (getActivity() instanceof OrderExecuteListActivity) {
                    ((OrderExecuteListActivity) getActivity()).leftClick();
                }
            });
        } else {
            backIv.setVisibility(View.GONE);
        }
        if (mCanRight) {
            nextIv.setVisibility(View.VISIBLE);
            nextIv.setOnClickListener(v -> {
                if (getActivity() instanceof OrderInfoActivity) {
                    ((OrderInfoActivity) getActivity()).rightClick();
                } else if (getActivity() instanceof CreateYuLanActivity) {
                    ((CreateYuLanActivity) getActivity()).rightClick();
                } else if (getActivity() instanceof OrderExecuteListActivity) {
                    ((OrderExecuteListActivity) getActivity()).rightClick();
                }
            });
        } else {
            nextIv.setVisibility(View.GONE);
        }

        // For example nowIndex 2 and allIndex 5 give the title "工作事项（2/5）".
        orderMatterTitle.setText("工作事项（" + mNowIndex + "/" + mAllIndex + "）");

        // The touch listener lets the multi-line name field scroll inside a scrolling parent; see
        // onTouch.
        tvMatterName.setOnTouchListener(this);

        return view;
    }


    /**
     * Each branch sets visibility or images only when its step exists, so the icons' starting
     * state comes from the layout, and the empty-group labels at the end are based on that final
     * visibility.
     */
    public void initView() {
        if (!CommonUtils.IsNull(mMatter)) {
            if (!TextUtils.isEmpty(mMatter.matter_name)) {
                tvMatterName.setText(mMatter.matter_name);
            } else {
                // An empty or missing name is shown as "--" rather than a blank field.
                tvMatterName.setText("--");
            }
            // This call also refreshes mList, which the popups later read.
            List<MatterSteps> prePareSteps = getPrePareSteps(mMatter.matter_steps);
            if (!CommonUtils.IsNull(prePareSteps)) {
                // Preview shows which operations exist without any progress state: each matching
                // icon is made visible with its grey image and both descriptions are grey.
                if (isFromPreview) {
                    tvBeforeDes.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));
                    ivSignAfter.setImageResource(R.mipmap.qianzi4);
                    ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
                    ivTakePhotoPre.setImageResource(R.mipmap.photo4);
                    ivLocation.setImageResource(R.mipmap.daoda4);
                    for (int i = 0; i < prePareSteps.size(); i++) {
                        // Here the type comes from the preparation step itself; types 6 and 7
                        // belong to the after group, 8 and 9 to the before group, and any other
                        // type is ignored.
                        if ("7".equals(prePareSteps.get(i).step_type) || "6".equals(prePareSteps.get(i).step_type)) {//结束后
                            if ("6".equals(prePareSteps.get(i).step_type)) {//签字
                                ivSignAfter.setVisibility(View.VISIBLE);
                                ivSignAfter.setImageResource(R.mipmap.qianzi4);
                            } else if ("7".equals(prePareSteps.get(i).step_type)) {
                                ivTakePhotoAfter.setVisibility(View.VISIBLE);
                                ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
                            }
                        } else if ("8".equals(prePareSteps.get(i).step_type) || "9".equals(prePareSteps.get(i).step_type)) {//开始前
                            if ("8".equals(prePareSteps.get(i).step_type)) {
                                ivTakePhotoPre.setVisibility(View.VISIBLE);
                                ivTakePhotoPre.setImageResource(R.mipmap.photo4);
                            } else if ("9".equals(prePareSteps.get(i).step_type)) {
                                ivLocation.setVisibility(View.VISIBLE);
                                ivLocation.setImageResource(R.mipmap.daoda4);
                            }
                        }
                    }
                } else {
                    // The indices are reset on each pass because onCreateView, and with it
                    // initView, can run again on the same fragment instance.
                    position6 = -1;
                    position7 = -1;
                    position8 = -1;
                    position9 = -1;

                    // Steps whose sub-step list is empty are skipped, so steps.get(0) below is
                    // only reached when a first sub-step exists, and only that first sub-step's
                    // type and finish flags are checked.
                    for (int i = 0; i < prePareSteps.size(); i++) {
                        if (!CommonUtils.IsNull(prePareSteps.get(i).steps)) {
                            // A step counts as finished when either step_finish or PeiEn_isEnd is
                            // true; this rule is repeated in each branch and in isFinished.
                            if ("7".equals(prePareSteps.get(i).steps.get(0).step_type) || "6".equals(prePareSteps.get(i).steps.get(0).step_type)) {//结束后
                                if ("6".equals(prePareSteps.get(i).steps.get(0).step_type)) {//签字
                                    position6 = i;
                                    ivSignAfter.setVisibility(View.VISIBLE);
                                    ivSignAfter.setImageResource(R.mipmap.qianzi4);
                                    // Outside edit mode the signature icon stays grey whatever its
                                    // state; in edit mode an unfinished signature turns the after
                                    // group green with the active icon.
                                    if (!isEditText) {
                                        ivSignAfter.setImageResource(R.mipmap.qianzi4);
                                    } else {
                                        if (prePareSteps.get(i).steps.get(0).step_finish || prePareSteps.get(i).steps.get(0).PeiEn_isEnd) {//已经完成了
                                            after_linear.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_d9d9d9));
                                            ivSignAfter.setImageResource(R.mipmap.qianzi4);
                                            tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));
                                        } else {//还未完成或未填写
                                            if (isEditText) {//编辑时显示可编辑的样式
                                                after_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                ivSignAfter.setImageResource(R.mipmap.qianzi3);
                                                tvAfterDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                            }
                                        }
                                    }
                                } else if ("7".equals(prePareSteps.get(i).steps.get(0).step_type)) {
                                    // Same styling as the signature branch, applied to the after
                                    // photo icon.
                                    position7 = i;
                                    ivTakePhotoAfter.setVisibility(View.VISIBLE);
                                    if (!isEditText) {
                                        ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
                                    } else {
                                        if (prePareSteps.get(i).steps.get(0).step_finish || prePareSteps.get(i).steps.get(0).PeiEn_isEnd) {//已经完成了
                                            ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
                                            after_linear.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_d9d9d9));
                                            tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));
                                        } else {
                                            if (isEditText) {//编辑时显示可编辑的样式
                                                after_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                ivTakePhotoAfter.setImageResource(R.mipmap.photo3);
                                                tvAfterDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                            }
                                        }
                                    }
                                }

                                // Once both after steps have been seen, the pair's combined state
                                // overrides the single-step styling above, so the result does not
                                // depend on which one came first in the list.
                                if (position6 != -1 && position7 != -1) {//都显示
                                    // Both finished: the whole after group goes grey. Otherwise,
                                    // in edit mode, the group stays green and each icon shows its
                                    // own state, for example a finished photo with an unfinished
                                    // signature gives qianzi3 and photo2.
                                    if ((prePareSteps.get(position6).steps.get(0).step_finish || prePareSteps.get(position6).steps.get(0).PeiEn_isEnd)
                                            && (prePareSteps.get(position7).steps.get(0).step_finish || prePareSteps.get(position7).steps.get(0).PeiEn_isEnd)) {
                                        after_linear.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_d9d9d9));
                                        ivSignAfter.setImageResource(R.mipmap.qianzi4);
                                        tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));
                                    } else {
                                        if (isEditText) {
                                            // Signature unfinished, photo finished.
                                            if (!prePareSteps.get(position6).steps.get(0).step_finish && !prePareSteps.get(position6).steps.get(0).PeiEn_isEnd
                                                    && (prePareSteps.get(position7).steps.get(0).step_finish || prePareSteps.get(position7).steps.get(0).PeiEn_isEnd)) {
                                                after_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                tvAfterDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                                ivSignAfter.setImageResource(R.mipmap.qianzi3);
                                                ivTakePhotoAfter.setImageResource(R.mipmap.photo2);
                                            } else if ((prePareSteps.get(position6).steps.get(0).step_finish || prePareSteps.get(position6).steps.get(0).PeiEn_isEnd)
                                                    && !prePareSteps.get(position7).steps.get(0).step_finish && !prePareSteps.get(position7).steps.get(0).PeiEn_isEnd) {
                                                // Signature finished, photo unfinished: the icon
                                                // choice mirrors the previous case.
                                                after_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                tvAfterDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                                ivSignAfter.setImageResource(R.mipmap.qianzi2);
                                                ivTakePhotoAfter.setImageResource(R.mipmap.photo3);
                                            } else {
                                                // Both unfinished: both icons use the 2 variants on
                                                // a green group.
                                                after_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                ivSignAfter.setImageResource(R.mipmap.qianzi2);
                                                ivTakePhotoAfter.setImageResource(R.mipmap.photo2);
                                                tvAfterDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                            }
                                        }
                                    }
                                }
                            } else if ("8".equals(prePareSteps.get(i).steps.get(0).step_type) || "9".equals(prePareSteps.get(i).steps.get(0).step_type)) {//开始前
                                // Before photo step; finishing it re-enables the after group, and
                                // leaving it unfinished in edit mode first greys the after group
                                // through initAfter.
                                if ("8".equals(prePareSteps.get(i).steps.get(0).step_type)) {
                                    position8 = i;
                                    ivTakePhotoPre.setVisibility(View.VISIBLE);
                                    ivTakePhotoPre.setImageResource(R.mipmap.photo4);

                                    if (!isEditText) {
                                        ivTakePhotoPre.setImageResource(R.mipmap.photo4);
                                    } else {
                                        if (prePareSteps.get(i).steps.get(0).step_finish || prePareSteps.get(i).steps.get(0).PeiEn_isEnd) {//已经完成了
                                            // Enabling ll_after here lets the after group take
                                            // taps once this before step is done; the checks after
                                            // the loop disable it again if the other before step
                                            // is still open.
                                            llAfter.setEnabled(true);
                                            before_linear.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_d9d9d9));
                                            tvBeforeDes.setTextColor(getResources().getColor(R.color.gray_666666));
                                        } else {//还未完成或未填写
                                            if (isEditText) {//编辑时显示可编辑的样式
                                                // initAfter only acts on after steps already seen,
                                                // so when they come later in the list the blocks
                                                // after the loop apply the same greying.
                                                initAfter();//初始化
                                                before_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                ivTakePhotoPre.setImageResource(R.mipmap.photo3);
                                                tvBeforeDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                            }
                                        }
                                    }
                                } else if ("9".equals(prePareSteps.get(i).steps.get(0).step_type)) {
                                    // Location step, styled the same way as the before photo, with
                                    // the daoda icons.
                                    position9 = i;
                                    ivLocation.setVisibility(View.VISIBLE);
                                    ivLocation.setImageResource(R.mipmap.daoda4);

                                    if (!isEditText) {
                                        ivLocation.setImageResource(R.mipmap.daoda4);
                                    } else {
                                        if (prePareSteps.get(i).steps.get(0).step_finish || prePareSteps.get(i).steps.get(0).PeiEn_isEnd) {//已经完成了
                                            llAfter.setEnabled(true);
                                            before_linear.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_d9d9d9));
                                            tvBeforeDes.setTextColor(getResources().getColor(R.color.gray_666666));
                                        } else {//还未完成或未填写
                                            if (isEditText) {//编辑时显示可编辑的样式
                                                initAfter();//初始化
                                                before_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                ivLocation.setImageResource(R.mipmap.daoda3);
                                                tvBeforeDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                            }
                                        }
                                    }
                                }
                                //拍照和位置都存在时，按两者的完成情况设置样式
                                if (position8 != -1 && position9 != -1) {
                                    // Both before steps present: as with the after pair, the
                                    // combined state overrides the single-step styling, for
                                    // example photo unfinished with location finished gives daoda2
                                    // and photo3 on a green group.
                                    if ((prePareSteps.get(position8).steps.get(0).step_finish || prePareSteps.get(position8).steps.get(0).PeiEn_isEnd)
                                            && (prePareSteps.get(position9).steps.get(0).step_finish || prePareSteps.get(position9).steps.get(0).PeiEn_isEnd)) {
                                        before_linear.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_d9d9d9));
                                        ivLocation.setImageResource(R.mipmap.daoda4);
                                        tvBeforeDes.setTextColor(getResources().getColor(R.color.gray_666666));
                                        ivTakePhotoPre.setImageResource(R.mipmap.photo4);
                                    } else {
                                        if (isEditText) {
                                            // Photo unfinished, location finished.
                                            if (!prePareSteps.get(position8).steps.get(0).step_finish && !prePareSteps.get(position8).steps.get(0).PeiEn_isEnd
                                                    && (prePareSteps.get(position9).steps.get(0).step_finish || prePareSteps.get(position9).steps.get(0).PeiEn_isEnd)) {
                                                before_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                tvBeforeDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                                ivLocation.setImageResource(R.mipmap.daoda2);
                                                ivTakePhotoPre.setImageResource(R.mipmap.photo3);
                                            } else if ((prePareSteps.get(position8).steps.get(0).step_finish || prePareSteps.get(position8).steps.get(0).PeiEn_isEnd)
                                                    && !prePareSteps.get(position9).steps.get(0).step_finish && !prePareSteps.get(position9).steps.get(0).PeiEn_isEnd) {//如果位置还未完成
                                                // Photo finished, location unfinished.
                                                before_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                tvBeforeDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                                ivLocation.setImageResource(R.mipmap.daoda3);
                                                ivTakePhotoPre.setImageResource(R.mipmap.photo2);
                                            } else {
                                                // Neither finished: both icons use the 2 variants.
                                                before_linear.setBackground(getResources().getDrawable(R.drawable.bg_green_3bacb2));
                                                ivLocation.setImageResource(R.mipmap.daoda2);
                                                ivTakePhotoPre.setImageResource(R.mipmap.photo2);
                                                tvBeforeDes.setTextColor(getResources().getColor(R.color.white_FFFFFF));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            //开始前
            if (position8 != -1 && position9 != -1) {
                // With both before steps present, an unfinished one makes the after group
                // transparent, disabled and grey. Trace in edit mode for [type 9 finished, type 8
                // unfinished, type 6 unfinished]: the loop leaves the after group green with
                // qianzi3, then this block sets it transparent, disables ll_after and resets the
                // icon to qianzi4.
                if (!CommonUtils.IsNull(prePareSteps)) {
                    if ((!CommonUtils.IsNull(prePareSteps.get(position8).steps) && !prePareSteps.get(position8).steps.get(0).step_finish && !prePareSteps.get(position8).steps.get(0).PeiEn_isEnd)
                            || (!CommonUtils.IsNull(prePareSteps.get(position9).steps) && !prePareSteps.get(position9).steps.get(0).step_finish && !prePareSteps.get(position9).steps.get(0).PeiEn_isEnd)) {
                        after_linear.setBackgroundColor(getResources().getColor(R.color.BgTransparentWhite_00000000));
                        llAfter.setEnabled(false);
                        tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));
                        if (position6 != -1) {
                            ivSignAfter.setImageResource(R.mipmap.qianzi4);
                        }
                        if (position7 != -1) {
                            ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
                        }
                    }

                }
            }

            // Same gating when only one before step exists: that step alone decides whether the
            // after group is disabled.
            if (position8 != -1 || position9 != -1) {
                // Only the photo step exists.
                if (position9 == -1) {
                    if (!CommonUtils.IsNull(prePareSteps) && position8 != -1) {
                        if (!CommonUtils.IsNull(prePareSteps.get(position8).steps) && !prePareSteps.get(position8).steps.get(0).step_finish && !prePareSteps.get(position8).steps.get(0).PeiEn_isEnd) {
                            after_linear.setBackgroundColor(getResources().getColor(R.color.BgTransparentWhite_00000000));
                            llAfter.setEnabled(false);
                            tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));
                            if (position6 != -1) {
                                llAfter.setEnabled(false);
                                ivSignAfter.setImageResource(R.mipmap.qianzi4);
                            }
                            if (position7 != -1) {
                                llAfter.setEnabled(false);
                                ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
                            }
                        }
                    }
                } else if (position8 == -1) {
                    // Only the location step exists.
                    if (!CommonUtils.IsNull(prePareSteps) && position9 != -1) {
                        if (!CommonUtils.IsNull(prePareSteps.get(position9).steps) && !prePareSteps.get(position9).steps.get(0).step_finish && !prePareSteps.get(position9).steps.get(0).PeiEn_isEnd) {
                            after_linear.setBackgroundColor(getResources().getColor(R.color.BgTransparentWhite_00000000));
                            llAfter.setEnabled(false);
                            tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));
                            if (position6 != -1) {
                                llAfter.setEnabled(false);
                                ivSignAfter.setImageResource(R.mipmap.qianzi4);
                            }
                            if (position7 != -1) {
                                llAfter.setEnabled(false);
                                ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
                            }
                        }
                    }
                }
            }

            // When neither after icon ended up visible the description reads "无结束后操作" (no
            // after-end operation) in the lighter grey; the next check does the same for the
            // before group.
            if (ivSignAfter.getVisibility() == View.GONE && ivTakePhotoAfter.getVisibility() == View.GONE) {
                tvAfterDes.setText("无结束后操作");
                tvAfterDes.setTextColor(getResources().getColor(R.color.gray_A6A6A6));
            }
            if (ivTakePhotoPre.getVisibility() == View.GONE && ivLocation.getVisibility() == View.GONE) {
                tvBeforeDes.setText("无开始前操作");
                tvBeforeDes.setTextColor(getResources().getColor(R.color.gray_A6A6A6));
            }

        }
    }


    /**
     * 初始化成不可编辑的样式
     */
    private void initAfter() {
        // Makes the after group non-actionable: transparent background, grey text, grey icons, and
        // ll_after disabled when a signature or photo step has already been seen. Nothing happens
        // while both position6 and position7 are -1.
        if (position6 != -1 || position7 != -1) {
            after_linear.setBackgroundColor(getResources().getColor(R.color.BgTransparentWhite_00000000));
            tvAfterDes.setTextColor(getResources().getColor(R.color.gray_666666));

            if (position6 != -1) {
                llAfter.setEnabled(false);
                ivSignAfter.setImageResource(R.mipmap.qianzi4);
            }
            if (position7 != -1) {
                llAfter.setEnabled(false);
                ivTakePhotoAfter.setImageResource(R.mipmap.photo4);
            }
        }
    }

    /**
     * The matter shown by this card, read from the arguments in onCreate; a null value makes
     * initView skip all drawing.
     */
    private Matters mMatter;

    /**
     * 得到准备步骤（obj_id为空的步骤）
     */
    private List<MatterSteps> getPrePareSteps(ArrayList<MatterSteps> matter_steps) {
        // Returns null, not an empty list, when there are no steps, and in that case mList keeps
        // its previous value.
        if (CommonUtils.IsNull(matter_steps)) {
            return null;
        }
        List<MatterSteps> list = new ArrayList<>();
        for (int i = 0; i < matter_steps.size(); i++) {
            // Steps with an empty or null obj_id are the preparation steps; all others are left
            // out, so order is kept and duplicates stay.
            if (TextUtils.isEmpty(matter_steps.get(i).obj_id)) {//准备步骤
                list.add(matter_steps.get(i));
            }
        }
        // Caching here is what lets isFinished and getCertainStep answer without being given the
        // list.
        mList = list;
        return list;
    }

    /**
     * Returns the first cached step whose first sub-step has the given type, or null when none
     * matches, when mList is null, or before getPrePareSteps has run.
     */
    private MatterSteps getCertainStep(String type) {

        if (!CommonUtils.IsNull(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                if (!CommonUtils.IsNull(mList.get(i).steps)) {
                    if (type.equals(mList.get(i).steps.get(0).step_type)) {
                        return mList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * True as soon as any cached step of the given type has step_finish or PeiEn_isEnd on its
     * first sub-step; false when none does or nothing is cached.
     */
    private boolean isFinished(String type) {
        if (!CommonUtils.IsNull(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                if (!CommonUtils.IsNull(mList.get(i).steps)) {
                    if (type.equals(mList.get(i).steps.get(0).step_type)) {
                        if (mList.get(i).steps.get(0).step_finish || mList.get(i).steps.get(0).PeiEn_isEnd) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike the popups, this path checks mListener for null before calling it.
     */
    public void onButtonPressed(int index, MatterSteps step) {
        if (mListener != null) {
            mListener.onTitleFragmentClick(index, step);
        }
    }

    /**
     * Set only when the host context implements the interface, cleared in onDetach; the popup
     * handlers call it directly.
     */
    private onTitleFragmentClickListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof onTitleFragmentClickListener) {
            mListener = (onTitleFragmentClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("tag=========", "onDestroyView");
        // Unbinding releases the view references bound in onCreateView.
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("tag========", "onDestroy");

    }

    /**
     * Codes sent by the popups: 1 take before photo, 4 view before photo, 7 reach location, 8
     * location already reached, 2 take after photo, 5 view after photo, 3 sign, 6 view signature.
     * The step argument is non-null only for the view codes, and even then only when
     * getCertainStep found one.
     */
    public interface onTitleFragmentClickListener {
        void onTitleFragmentClick(int index, MatterSteps step);
    }

    @OnClick({R.id.ll_after, R.id.ll_before})
    public void onViewClicked(View view) {
        // In edit mode a tap always opens the popup; otherwise the popup opens only when the
        // checks below pass.
        switch (view.getId()) {
            case R.id.ll_before:
                if (isEditText) {
                    showPrePopup();
                } else {
                    // The check reads step_type on each preparation step itself and only
                    // step_finish on its first sub-step; PeiEn_isEnd is not considered here.
                    List<MatterSteps> prePareSteps = getPrePareSteps(mMatter.matter_steps);
                    boolean isPass = false;
                    if (!CommonUtils.IsNull(prePareSteps)) {
                        isPass = true;
                        // isPass stays true when no type 8 or 9 step exists, when such a step has
                        // no sub-steps, or when every one is finished; the first unfinished one
                        // ends the loop with false. An empty step list leaves it false.
                        for (int i = 0; i < prePareSteps.size(); i++) {
                            if ("8".equals(prePareSteps.get(i).step_type) || "9".equals(prePareSteps.get(i).step_type)) {
                                if ("8".equals(prePareSteps.get(i).step_type)) {
                                    if (!CommonUtils.IsNull(prePareSteps.get(i).steps)) {
                                        if (!prePareSteps.get(i).steps.get(0).step_finish) {
                                            isPass = false;
                                            break;
                                        }
                                    }
                                } else if ("9".equals(prePareSteps.get(i).step_type)) {
                                    if (!CommonUtils.IsNull(prePareSteps.get(i).steps)) {
                                        if (!prePareSteps.get(i).steps.get(0).step_finish) {
                                            isPass = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isPass) {
                        showPrePopup();
                    }
                }
                break;
            case R.id.ll_after:
                if (isEditText) {
                    showAfterPopup();
                } else {
                    // Same check for the after group, with types 6 and 7.
                    List<MatterSteps> prePareSteps = getPrePareSteps(mMatter.matter_steps);
                    boolean isPass = false;
                    if (!CommonUtils.IsNull(prePareSteps)) {
                        isPass = true;
                        for (int i = 0; i < prePareSteps.size(); i++) {
                            if ("6".equals(prePareSteps.get(i).step_type) || "7".equals(prePareSteps.get(i).step_type)) {
                                if ("6".equals(prePareSteps.get(i).step_type)) {
                                    if (!CommonUtils.IsNull(prePareSteps.get(i).steps)) {
                                        if (!prePareSteps.get(i).steps.get(0).step_finish) {
                                            isPass = false;
                                            break;
                                        }
                                    }
                                } else if ("7".equals(prePareSteps.get(i).step_type)) {
                                    if (!CommonUtils.IsNull(prePareSteps.get(i).steps)) {
                                        if (!prePareSteps.get(i).steps.get(0).step_finish) {
                                            isPass = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isPass) {
                        showAfterPopup();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the matter name field is handled; touches on other views pass straight through.
        switch (v.getId()) {
            case R.id.tv_matterName:
                // While the text can scroll, the parent is asked not to take over the gesture, so
                // a vertical drag scrolls the text; on ACTION_UP the parent gets it back.
                if (canVerticalScroll(tvMatterName)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false leaves the event to the EditText's own handling, so scrolling and cursor
        // placement still work.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        // -1 tests scrolling up and 1 tests scrolling down; either direction counts.
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    /**
     * Kept as a field so the cancel callback can dismiss the popup it belongs to.
     */
    private SelectListPopupWindow mPopup;

    /**
     * Builds the before-group options from the icons made visible in initView, labelled by
     * isFinished: "查看开始前拍照" (view before photo) or "开始前拍照" (take before photo), then "已到达指定位置"
     * (location reached) or "到达指定位置" (reach location).
     */
    private void showPrePopup() {
        final List<String> list = new ArrayList<>();

        if (ivTakePhotoPre.getVisibility() == View.VISIBLE) {
            if (isFinished("8")) {
                list.add("查看开始前拍照");
            } else {
                list.add("开始前拍照");
            }
        }
        if (ivLocation.getVisibility() == View.VISIBLE) {
            if (isFinished("9")) {
                list.add("已到达指定位置");
            } else {
                list.add("到达指定位置");
            }
        }


        // A single option runs at once without a popup; with no option at all nothing happens.
        if (list.size() == 1) {
            switch (list.get(0)) {
                case "查看开始前拍照":
                    MatterSteps certainStep = getCertainStep("8");
                    mListener.onTitleFragmentClick(4, certainStep);
                    break;
                case "开始前拍照":
                    mListener.onTitleFragmentClick(1, null);
                    break;
                case "已到达指定位置":
                    mListener.onTitleFragmentClick(8, null);
                    break;
                case "到达指定位置":
                    mListener.onTitleFragmentClick(7, null);
                    break;
            }
        } else if (list.size() > 0) {
            // Two options: the list is shown at the bottom centre of the root view, and the chosen
            // row is mapped back to its code by its label text, so the labels here must match the
            // ones added above.
            mPopup = new SelectListPopupWindow(getMyActivity(), v -> mPopup.dismiss());
            mPopup.setBtn(false, "");
            mPopup.setTitle(false, "");
            mPopup.setBtnbottom(true, "取消");
            mPopup.setList(list, "string");
            mPopup.setOnItemClickListener(p -> {
                switch (list.get(p)) {
                    case "查看开始前拍照":
                        MatterSteps certainStep = getCertainStep("8");
                        mListener.onTitleFragmentClick(4, certainStep);
                        break;
                    case "开始前拍照":
                        mListener.onTitleFragmentClick(1, null);
                        break;
                    case "已到达指定位置":
                        mListener.onTitleFragmentClick(8, null);
                        break;
                    case "到达指定位置":
                        mListener.onTitleFragmentClick(7, null);
                        break;
                }
            });
            mPopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }


    /**
     * Builds the after-group options the same way: photo first, then signature, using sign_desc as
     * the label of an unfinished signature.
     */
    private void showAfterPopup() {
        final List<String> list = new ArrayList<>();

        if (ivTakePhotoAfter.getVisibility() == View.VISIBLE) {
            if (isFinished("7")) {
                list.add("查看结束后拍照");
            } else {
                list.add("结束后拍照");
            }
        }
        if (ivSignAfter.getVisibility() == View.VISIBLE) {

            if (isFinished("6")) {
                list.add("查看结束后签字");
            } else {
                // sign_desc may be the configured text read in onCreate, so it cannot be a fixed
                // case label; the switches below reach code 3 through their default branch
                // instead.
                list.add(sign_desc);
            }
        }


        // A single option runs at once; for example with only an unfinished signature step the
        // label is sign_desc, no case matches it, and code 3 is sent.
        if (list.size() == 1) {
            switch (list.get(0)) {
                case "查看结束后拍照":
                    MatterSteps certainStep = getCertainStep("7");
                    mListener.onTitleFragmentClick(5, certainStep);
                    break;
                case "结束后拍照":
                    mListener.onTitleFragmentClick(2, null);
                    break;
                case "查看结束后签字":
                    certainStep = getCertainStep("6");
                    mListener.onTitleFragmentClick(6, certainStep);
                    break;
                // Any label other than the three fixed ones, in practice sign_desc, means "sign".
                default:
                    mListener.onTitleFragmentClick(3, null);
                    break;
            }
        } else if (list.size() > 0) {
            mPopup = new SelectListPopupWindow(getMyActivity(), v -> mPopup.dismiss());
            mPopup.setBtn(false, "");
            mPopup.setTitle(false, "");
            mPopup.setBtnbottom(true, "取消");
            mPopup.setList(list, "string");
            // Row selection maps the label to its code as in the single-option case; the view
            // codes 5 and 6 also pass the matching cached step.
            mPopup.setOnItemClickListener(p -> {
                MatterSteps certainStep = null;
                switch (list.get(p)) {
                    case "查看结束后拍照":
                        certainStep = getCertainStep("7");
                        mListener.onTitleFragmentClick(5, certainStep);
                        break;
                    case "结束后拍照":
                        mListener.onTitleFragmentClick(2, null);
                        break;
                    case "查看结束后签字":
                        certainStep = getCertainStep("6");
                        mListener.onTitleFragmentClick(6, certainStep);
                        break;
                    default:
                        mListener.onTitleFragmentClick(3, null);
                        break;
                }
            });
            mPopup.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


}
