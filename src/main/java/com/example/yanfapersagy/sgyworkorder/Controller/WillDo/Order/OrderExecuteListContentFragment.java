/*
 * Renders one Matters item, passed in as a serializable argument, as a column of rows inside
 * mllRoot. A header row shows the matter's name, description and maintenance status, followed by
 * at most one row per matter step. Steps with an object id become object rows that open
 * OrderObjectInfoDetailActivity. Other steps that have step content show their first step and
 * first feedback as text, a signature or a photo. newInstance must be used so onCreate can read
 * the argument before onCreateView builds the rows.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.PicDialog;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.ArrayList;

public class OrderExecuteListContentFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the Matters and onCreate reads it back.
     */
    private static final String MATTER = "matters";
    private static final String OBJ_ID = "obj_id";
    private static final String ORDER_FROM = "order_from";


    /**
     * Stays null when no arguments were set, and initView then leaves the root empty.
     */
    private Matters mMatters;

    private OnFragmentInteractionListener mListener;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_root)
    LinearLayout mllRoot;


    public static OrderExecuteListContentFragment newInstance(Matters matters) {
        OrderExecuteListContentFragment fragment = new OrderExecuteListContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(MATTER, matters);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once here; onCreateView can run again later and rebuild from the same object.
            mMatters = (Matters) getArguments().getSerializable(MATTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_order_execute_list_content, container, false);
        // Binding must come before initView because initView fills mllRoot.
        unbinder = ButterKnife.bind(this, v);
        initView();

        return v;
    }





    public void initView() {

        // Old rows are cleared so calling initView again does not add duplicates.
        mllRoot.removeAllViews();
        if(mMatters != null){
            LinearLayout meralLineTwo = (LinearLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_orderinfo_event, null);
            TextView orderinfo_tv_event_name  = (TextView) meralLineTwo.findViewById(R.id.tv_event_name);
            TextView orderinfo_tx_event_desc  = (TextView) meralLineTwo.findViewById(R.id.tv_event_desc);
            TextView order_tv_state  = (TextView) meralLineTwo.findViewById(R.id.order_tv_state);
            RelativeLayout order_rl_maintenance = (RelativeLayout) meralLineTwo.findViewById(R.id.order_rl_maintenance);

            orderinfo_tv_event_name.setText(mMatters.matter_name);
            orderinfo_tx_event_desc.setText(mMatters.description);

            // "1" shows a green completed badge and "0" a gray pending badge. Any other value,
            // null included, keeps the layout's default badge.
            if("1".equals(mMatters.has_maintenance_item)){
                order_tv_state.setText("已完成");
                order_tv_state.setTextColor(getResources().getColor(R.color.TextGreen_2C989E));
                order_tv_state.setBackgroundResource(R.drawable.bg_green_2c989e);
            }else if("0".equals(mMatters.has_maintenance_item)){
                order_tv_state.setText("待执行");
                order_tv_state.setTextColor(getResources().getColor(R.color.gray_666666));
                order_tv_state.setBackgroundResource(R.drawable.bg_gray_33000000);
            }

            order_rl_maintenance.setOnClickListener(view -> {
            });


            mllRoot.addView(meralLineTwo);

            // Each step adds at most one row. A step with neither an object id nor any step
            // content adds nothing.
            if(mMatters.matter_steps != null) {
                for (int j = 0 ; j < mMatters.matter_steps.size() ; j ++) {
                    MatterSteps mStep = mMatters.matter_steps.get(j);

                    if (!TextUtils.isEmpty(mStep.obj_id)) {
                        LinearLayout meralLineThree = (LinearLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_orderinfo_event_item1, null);
                        RelativeLayout llayout_object_infoNameLayout = (RelativeLayout) meralLineThree.findViewById(R.id.tv_event_object_item);
                        TextView orderinfo_tv_object_info_name = (TextView) meralLineThree.findViewById(R.id.object_name);
                        TextView orderinfo_tv_object_status = (TextView) meralLineThree.findViewById(R.id.object_status);
                        orderinfo_tv_object_info_name.setText(mStep.obj_name);

                        // pos is the step's index in matter_steps, which is the same index getList
                        // gives it, because getList wraps every step, including steps that get no
                        // object row.
                        final int pos = j;
                        llayout_object_infoNameLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OrderObjectInfoDetailActivity.launch(getMyActivity(), getList(), pos);
                            }
                        });

                        // The status label shows only for finished objects.
                        if (mStep.obj_finish) {
                            orderinfo_tv_object_status.setVisibility(View.VISIBLE);
                        } else {
                            orderinfo_tv_object_status.setVisibility(View.GONE);
                        }

                        mllRoot.addView(meralLineThree);
                    } else if (mStep.steps != null && mStep.steps.size() != 0) {

                        LinearLayout meralLineFour = (LinearLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_orderinfo_event_item2, null);
                        TextView orderinfo_tv_event_step = (TextView) meralLineFour.findViewById(R.id.tv_event_step);
                        TextView orderinfo_tv_event_step_text = (TextView) meralLineFour.findViewById(R.id.tv_event_step_text);
                        LinearLayout orderinfo_layout_feedback = (LinearLayout) meralLineFour.findViewById(R.id.layout_orderinfo_feedback);
                        TextView orderinfo_tv_feedback_step = (TextView) meralLineFour.findViewById(R.id.tv_feedback_step);
                        TextView orderinfo_tv_feedback_content = (TextView) meralLineFour.findViewById(R.id.tv_feedback_content);
                        ImageView iv_feedback_sign = meralLineFour.findViewById(R.id.iv_feedback_sign);
                        TextView tv_feedback_people = (TextView) meralLineFour.findViewById(R.id.tv_feedback_people);

                        // Only the first entry of steps is shown, and an empty sequence or content
                        // is shown as "--".
                        orderinfo_tv_event_step.setText(TextUtils.isEmpty(mStep.steps.get(0).step_sequence) ?
                                "--" : mStep.steps.get(0).step_sequence);
                        orderinfo_tv_event_step_text.setText(TextUtils.isEmpty(mStep.steps.get(0).content) ?
                                "--" : mStep.steps.get(0).content);

                        // Only the first feedback is used. With no feedback the whole feedback
                        // block is hidden.
                        if (mStep.feedback == null || mStep.feedback.size() == 0) {
                            orderinfo_layout_feedback.setVisibility(View.GONE);
                        } else {
                            orderinfo_layout_feedback.setVisibility(View.VISIBLE);
                            orderinfo_tv_feedback_step.setText(TextUtils.isEmpty(mStep.feedback.get(0).step_sequence)?
                                    "--" : mStep.feedback.get(0).step_sequence);
                            tv_feedback_people.setText("执行人：" + (TextUtils.isEmpty(mStep.feedback.get(0).executor_name)?
                                    "--" : mStep.feedback.get(0).executor_name));
                            // Step type "1" shows the text description, "6" a signature and "7" a
                            // photo. Any other type leaves the content text and image as the
                            // layout sets them.
                            if (mStep.feedback.get(0).step_type.equals("1")) {
                                orderinfo_tv_feedback_content.setText(mStep.feedback.get(0).description);
                                iv_feedback_sign.setVisibility(View.GONE);
                            } else if (mStep.feedback.get(0).step_type.equals("6")) {
                                orderinfo_tv_feedback_content.setText("已签字");
                                iv_feedback_sign.setVisibility(View.VISIBLE);
                                if(mStep.feedback.get(0).photos != null && mStep.feedback.get(0).photos.size() != 0) {
                                    // Uses the last photo path appended to the server image
                                    // prefix; for photos ["a.jpg", "b.jpg"] the URL is the prefix
                                    // plus "b.jpg".
                                    String url = API.IP.ServerImageDown + mStep.feedback.get(0).photos.get(mStep.feedback.get(0).photos.size() - 1);
                                    GlideUtils.loadImageViewCornersByPath(getMyActivity(), url, iv_feedback_sign);
                                    // Tapping the thumbnail opens the same URL full size in a
                                    // PicDialog.
                                    iv_feedback_sign.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new PicDialog(getMyActivity(), url, false).show();
                                        }
                                    });
                                }
                            } else if (mStep.feedback.get(0).step_type.equals("7")) {
                                orderinfo_tv_feedback_content.setText("已拍照");
                                iv_feedback_sign.setVisibility(View.VISIBLE);
                                if(mStep.feedback.get(0).photos != null && mStep.feedback.get(0).photos.size() != 0) {
                                    String url = API.IP.ServerImageDown + mStep.feedback.get(0).photos.get(mStep.feedback.get(0).photos.size() - 1);
                                    GlideUtils.loadImageViewCornersByPath(getMyActivity(), url, iv_feedback_sign);
                                    iv_feedback_sign.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new PicDialog(getMyActivity(), url, false).show();
                                        }
                                    });
                                }
                            }


                        }

                        mllRoot.addView(meralLineFour);
                    }
                }
            }

        }
    }

    /**
     * Wraps each matter step in its own one-item list, so outer index i holds step i; three steps
     * give [[s0], [s1], [s2]].
     */
    private ArrayList<ArrayList<MatterSteps>> getList(){
        ArrayList<ArrayList<MatterSteps>> list = new ArrayList<>();
        for(int i = 0 ; i < mMatters.matter_steps.size() ; i ++){
            ArrayList<MatterSteps> matterSteps = new ArrayList<>();
            matterSteps.add(mMatters.matter_steps.get(i));
            list.add(matterSteps);
        }

        return list;
    }


    /**
     * Passes the Uri to the host only when the host registered as a listener in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only when the host implements the interface; otherwise it stays
        // null and onButtonPressed does nothing.
        if (context instanceof OrderExecuteListContentFragment.OnFragmentInteractionListener) {
            mListener = (OrderExecuteListContentFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a host it has left.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding made in onCreateView.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
