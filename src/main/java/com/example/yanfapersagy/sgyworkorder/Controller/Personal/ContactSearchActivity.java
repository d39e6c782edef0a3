/*
 * Searches the people in the address-book groups passed through the intent. onCreate reads the
 * groups and flattens every group's persons into mPersons. Each keyboard search action then
 * refills mPersonsList, which the adapter displays, with the persons whose name or name_spell
 * contains the typed text. An empty result shows a no-results notice; otherwise the list is shown.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.ContactSearchAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.Persons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryPersonsByProjectIdForAddressListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSearchActivity extends FatherActivity {
    // 导航栏
    @BindView(R.id.mNavView) MyNavView mNavView;
    @BindView(R.id.contact_edt) EditText contactEdt;
    @BindView(R.id.contact_delete) ImageView contactDelete;
    @BindView(R.id.contact_linear_search) LinearLayout contactLinearSearch;
    @BindView(R.id.contact_recycler) RecyclerView contactRecycler;
    private ContactSearchAdapter mAdapter;
    /**
     * The group list handed over by launch, read once in onCreate.
     */
    private List<QueryPersonsByProjectIdForAddressListModel> mModels = new ArrayList<>();
    /**
     * All persons of all groups, in group order; this is the pool every search scans.
     */
    private List<Persons> mPersons = new ArrayList<>();
    /**
     * The current matches. The adapter holds this list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<Persons> mPersonsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        ButterKnife.bind(this);

        mModels = (List<QueryPersonsByProjectIdForAddressListModel>) getIntent()
                .getSerializableExtra("models");
        initView();
        initData();
        initShowExceptionView(contactRecycler, ()-> initData());
    }

    private void initData() {
        // Expects the extra to be present, since a null list would make size() throw.
        for (int position = 0; position < mModels.size(); position++){
            mPersons.addAll(mModels.get(position).persons);
        }

        contactRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactSearchAdapter(this,mPersonsList);
        contactRecycler.setAdapter(mAdapter);

        // Empty text returns before the action check, so searching with nothing typed keeps the
        // previous result. Returning false leaves the editor's default action handling in place.
        contactEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (TextUtils.isEmpty(contactEdt.getText().toString())){
                return false;
            }

            if (actionId == EditorInfo.IME_ACTION_SEARCH ){
                dismissSoftKeyboard();

                // Clearing first makes each search replace the previous matches instead of adding
                // to them.
                mPersonsList.clear();
                searchData(contactEdt.getText().toString());
                mAdapter.notifyDataSetChanged();

                if (CommonUtils.IsNull(mPersonsList)){
                    mShowExceptionUIHelper
                            .setNotice_noContent("搜索无结果")
                            .showNoSearchContent();
                }else {
                    mShowExceptionUIHelper.showContent();
                }
            }
            return false;
        });
    }

    /**
     * Matching is a case-sensitive substring test on either field. For example, "bc" matches a
     * name_spell of "abcd". Each person is added at most once.
     */
    private void searchData(String search) {
        for (int position = 0; position < mPersons.size(); position++){
            if (mPersons.get(position).name.contains(search) || mPersons.get(position).name_spell.contains(search)){
                mPersonsList.add(mPersons.get(position));
            }
        }
    }

    private void initView() {
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int p) {
                finish();
            }

            @Override
            public void centerClick(View view, int p) {

            }

            @Override
            public void rightClick(View view, int p) {

            }
        });

        // Clearing the text triggers the watcher below, which hides this icon again.
        contactDelete.setOnClickListener(v -> {
            contactEdt.setText("");
        });

        contactEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0){
                    contactDelete.setVisibility(View.GONE);
                }else {
                    contactDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The list travels as a Serializable extra, so its class must implement Serializable or the
     * cast throws ClassCastException.
     */
    public static void launch(Activity activity,List<QueryPersonsByProjectIdForAddressListModel> models) {
        Intent intent = new Intent(activity, ContactSearchActivity.class);
        intent.putExtra("models",(Serializable) models);
        activity.startActivity(intent);
    }
}
