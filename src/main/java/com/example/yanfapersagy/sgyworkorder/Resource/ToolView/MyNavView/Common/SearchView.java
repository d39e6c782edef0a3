/*
 * Wraps an inflated search layout in a LinearLayout: an edit box with clear and search icons, an
 * optional left drop-down for picking an object type, and a RecyclerView plus an
 * ExpandableListView for results, which the host fills through the getters. Search requests and
 * keyboard-hide requests go to a SearchViewListener. That listener is the hosting Context only
 * when the Context implements the interface; otherwise both requests are skipped. The drop-down
 * stays hidden until setLeftFilterViewVisible loads its entries. The popup that lists them is
 * built on the first tap from those entries, so they must be loaded before that tap.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.ObjectClassInfoBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;

import java.util.ArrayList;

/**
 * 描    述：公用的带下拉框的吧
 */
public class SearchView extends LinearLayout {

    /**
     * Taken from the constructor's Context and never set elsewhere, so it stays null when the
     * Context does not implement SearchViewListener.
     */
    private SearchViewListener mListener;
    private View mContentView;
    private RecyclerView mRecyclerView;
    private ExpandableListView mExpandLv;
    private EditText mSearchEdt;
    private LinearLayout mLl_search, mLl_searchContent;
    private ImageView mIv_search, mIv_delete;
    private Context mContext;
    private MyPopWindow mPopup_filter;
    /**
     * Filled in step with mList_filter by setLeftFilterViewVisible, so index i of the popup's name
     * list maps back to the bean at index i here.
     */
    private ArrayList<ObjectClassInfoBean> mList = new ArrayList<>();
    private ArrayList<String> mList_filter = new ArrayList<>();
    private TextView tv_objName;
    private ImageView iv_arrow;
    /**
     * Current drop-down choice sent with every search; both stay null until a popup item is
     * picked, so earlier searches send null for them.
     */
    private String objType;
    private String objName;
    private FrameLayout node_add_search_frame;
    private View view_space;
    private RelativeLayout node_add_search_relative;

    public SearchView(Context context) {
        this(context, null, -1);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof SearchViewListener) {
            mListener = (SearchViewListener) context;
        }
        mContext = context;
        initView();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ExpandableListView getExpandLv() {
        return mExpandLv;
    }

    private void initView() {
        // Inflated without a parent and then added with MATCH_PARENT params, so these params
        // decide the content's size inside this layout.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.common_search_view, null, false);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLl_search = mContentView.findViewById(R.id.ll_search);
        mLl_searchContent = mContentView.findViewById(R.id.ll_searchContent);
        node_add_search_relative = mContentView.findViewById(R.id.node_add_search_relative);
        // The drop-down starts hidden; setLeftFilterViewVisible is the only shown call that
        // reveals it.
        mLl_search.setVisibility(GONE);
        mIv_search = mContentView.findViewById(R.id.iv_search);
        node_add_search_frame = mContentView.findViewById(R.id.node_add_search_frame);
        view_space = mContentView.findViewById(R.id.view_space);
        mRecyclerView = mContentView.findViewById(R.id.project_item_rv);
        mExpandLv = mContentView.findViewById(R.id.expand_lv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIv_delete = mContentView.findViewById(R.id.iv_delete);
        tv_objName = mContentView.findViewById(R.id.tv_objName);
        iv_arrow = mContentView.findViewById(R.id.iv_arrow);
        // mSearchEdt is assigned a few lines below, which works because the lambda reads the field
        // only on click; setting empty text also runs afterTextChanged, which hides the icon as
        // well.
        mIv_delete.setOnClickListener(v -> {
            mSearchEdt.setText("");
            mIv_delete.setVisibility(GONE);
        });
        mSearchEdt = mContentView.findViewById(R.id.edt_search);
        mSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown exactly while the box holds text: typing one character
                // shows it, and deleting that character hides it.
                if (TextUtils.isEmpty(s.toString())) {
                    mIv_delete.setVisibility(View.GONE);
                } else {
                    mIv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returning false leaves the IME action to its default handling even after a search has
        // been sent.
        mSearchEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                // Arguments go in the order text, objType, objName, which match onSearch's name,
                // queryCode and queryClass parameters by position.
                mListener.onSearch(mSearchEdt.getText().toString(), objType, objName);
            }
            return false;
        });
        mIv_search.setOnClickListener(
                v -> {
                    if (mListener != null) {
                        mListener.onSearch(mSearchEdt.getText().toString(), objType, objName);
                    }
                });
        mLl_search.setOnClickListener(this::skipPopup);
    }

    /**
     * Asks the listener to hide the keyboard, marks the arrow selected, creates the popup once
     * from mList_filter, then dismisses it if it is showing or shows it anchored at v. Picking an
     * item or dismissing clears the arrow's selected state again.
     */
    private void skipPopup(View v) {
        if (mListener != null) {
            mListener.onHideSoft();
        }
        iv_arrow.setSelected(true);
        if (mPopup_filter == null) {
            mPopup_filter = new MyPopWindow(getContext()) {
                @Override
                protected void onItemClick(int position) {
                    iv_arrow.setSelected(false);
                    // position indexes mList because the popup was built from mList_filter, which
                    // holds the same names in the same order.
                    objName = mList.get(position).name;
                    objType = mList.get(position).type;
                    tv_objName.setText(objName);
                }
            };
            mPopup_filter.setViewWidth(100);
            mPopup_filter.setDisMissListener(() -> iv_arrow.setSelected(false));
            mPopup_filter.addPopWindow(mList_filter, R.drawable.men_bg, 7);
        }
        if (mPopup_filter.isShowing()) {
            mPopup_filter.dismiss();
        } else {
            mPopup_filter.showPopWindowByDown2(v);
        }
    }

    /**
     * Reveals the drop-down, hides the search icon and spacer, and appends one bean per name. The
     * type array must be at least as long as the name array, and a second call appends the same
     * entries again.
     */
    public void setLeftFilterViewVisible() {
        mLl_search.setVisibility(View.VISIBLE);
        mIv_search.setVisibility(View.GONE);
        view_space.setVisibility(View.GONE);
        String[] strings_name = getResources().getStringArray(R.array.array_create_order_object_name);
        String[] strings_type = getResources().getStringArray(R.array.array_create_order_object_type);
        for (int i = 0; i < strings_name.length; i++) {
            mList.add(new ObjectClassInfoBean(strings_type[i], strings_name[i]));
            mList_filter.add(strings_name[i]);
        }
    }

    /**
     * textHintColor is a color resource id, resolved through the Context's resources, not a raw
     * color value.
     */
    public void setHint(String hint_text, int textHintColor) {
        mSearchEdt.setHintTextColor(mContext.getResources().getColor(textHintColor));
        mSearchEdt.setHint(hint_text);
    }

    public String getAllText() {
        return mSearchEdt.getText().toString();
    }

    public void setExpandListViewVisible() {
        mExpandLv.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * true hides the search row container and false shows it again.
     */
    public void setNoSearch(boolean b) {
        if (b) {
            node_add_search_relative.setVisibility(View.GONE);
        } else {
            node_add_search_relative.setVisibility(View.VISIBLE);
        }
    }

    public void setRootBackgroundGray() {
        mRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.bgGray_f7f7f7));
        mExpandLv.setBackgroundColor(mContext.getResources().getColor(R.color.bgGray_f7f7f7));
    }


    /**
     * Implemented by the hosting Context to receive searches and keyboard-hide requests.
     */
    public interface SearchViewListener {
        void onSearch(String name, String queryCode, String queryClass);

        void onHideSoft();
    }


}
