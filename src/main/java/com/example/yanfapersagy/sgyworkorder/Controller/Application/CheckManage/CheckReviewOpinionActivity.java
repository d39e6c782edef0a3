/*
 * Shows a read-only review opinion taken from a ReviewProblemOperationBean passed in the launching
 * Intent: its description text and a three-column grid of its images. onCreate binds the views,
 * wires the back button, then fills them in initData. Each part is hidden when its data is empty,
 * and nothing is filled when the extra is missing.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.ReviewProblemOperationBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;
import java.util.List;

/**
 * 复查意见
 */
public class CheckReviewOpinionActivity extends FatherActivity {

    /**
     * The bean travels as a Serializable extra under the same key initData reads back.
     */
    public static void launch(Activity activity, ReviewProblemOperationBean bean) {
        activity.startActivity(new Intent(activity, CheckReviewOpinionActivity.class).putExtra("ReviewProblemOperationBean", bean));
    }

    private ReviewProblemOperationBean bean;

    @BindView(R.id.myNav)
    MyNavView my_Nav;

    @BindView(R.id.tv_check_review_idea)
    TextView tv_check_review_idea;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_review_idea);
        ButterKnife.bind(this);

        MyLog.getCassName();

        initView();
        initData();
    }

    private void initView() {
        // Only the left button acts and closes the screen; the center and right buttons do
        // nothing.
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int index) {
                finish();
            }

            @Override
            public void centerClick(View v, int index) {
            }

            @Override
            public void rightClick(View v, int index) {
            }
        });
    }


    private void initData() {
        ReviewProblemOperationBean serializableExtra = (ReviewProblemOperationBean) getIntent().getSerializableExtra("ReviewProblemOperationBean");

        bean = serializableExtra;

        // A missing extra leaves bean null, so both views keep their layout defaults.
        if (bean != null) {
            // Text shows only when reviewDesc is neither null nor empty; otherwise the view is
            // removed from the layout with GONE.
            if (!TextUtils.isEmpty(bean.reviewDesc)) {
                tv_check_review_idea.setText(bean.reviewDesc);

                tv_check_review_idea.setVisibility(View.VISIBLE);
            } else {
                tv_check_review_idea.setVisibility(View.GONE);
            }

            if (!CommonUtils.IsNull(bean.iconList)) {
                List<Photos> list = new ArrayList<>();

                // Each entry of iconList becomes a Photos whose key is that entry and whose
                // itemType is 0, in the same order.
                for (int i = 0; i < bean.iconList.size(); i++) {
                    Photos photos = new Photos();
                    photos.key = bean.iconList.get(i);
                    photos.itemType = 0;
                    list.add(photos);
                }

                // Three columns, so for example seven images fill three rows.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

                NodeNinePicNewAdapter adapter = new NodeNinePicNewAdapter(CheckReviewOpinionActivity.this, list, "", false, 0, "2");

                recyclerView.setAdapter(adapter);

                recyclerView.setVisibility(View.VISIBLE);

            } else {
                // With no images the grid is hidden and keeps no adapter.
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

}
