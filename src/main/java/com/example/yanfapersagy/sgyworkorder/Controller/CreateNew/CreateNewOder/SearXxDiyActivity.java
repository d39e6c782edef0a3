/*
 * Lets the user define one custom form field: a kind picked from a popup list of five labels, a
 * description text capped at 40 characters, and either a unit or a list of option texts, then
 * returns it as a single ChuanZhiBean in the result intent under "loucenglist". Option texts live
 * in strlist, and the rows inside lineline are rebuilt from it by addRepairObj or addRepairObjone.
 * Each row's watcher writes its edits back to strlist at its captured index. Several text watchers
 * and the kind picker share the nextSure button, so whichever event fires last decides whether it
 * is enabled. When a "param" bean is passed in, its type code prefills the kind, description, unit
 * and options.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;

import java.util.ArrayList;

/**
 * Registered with MyApplication as a create-order page in onCreate. The screen is returned to the
 * caller only through setResult followed by finish.
 */
public class SearXxDiyActivity extends FatherActivity {

    @BindView(R.id.next_sure)
    TextView nextSure;
    @BindView(R.id.chose_xinxi_Title)
    MyNavView mTitle;
    /**
     * Kept in a field so the popup's own click listener can dismiss it.
     */
    private SelectListPopupWindow selectpop;
    private TextView kongjianname;//控件名称
    private RelativeLayout selectreat, addxuanxiang1, danxuanreat;
    /**
     * The five kind labels. Their order is fixed: indexes 0 to 4 map to type codes "2", "3", "5",
     * "4" and "1" when saving and when prefilling, and the submit branches find the kind by
     * comparing the shown label to these entries.
     */
    private ArrayList<String> list;
    /**
     * Option texts, kept parallel to the rows in lineline: row i edits entry i. Removing an entry
     * must be followed by a rebuild so that the indexes captured by the row listeners match again.
     */
    private ArrayList<String> strlist;
    @BindView(R.id.uespart1)
    TextView uespart1;
    @BindView(R.id.uespart2)
    TextView uespart2;
    @BindView(R.id.shuoming_edit)
    EditText shuomingEdit;
    private EditText danweiedit, editText1;
    private LinearLayout danweiline, lineline, bottli;
    /**
     * Collects the bean built on submit. Each submit path adds exactly one bean and then finishes,
     * so the returned list holds one element.
     */
    private ArrayList<ChuanZhiBean> Stringlist;
    /**
     * Returned under "loucenglist" when the title bar reports index 2.
     */
    private ArrayList<ChuanZhiBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchxxdiy);
        MyLog.getCassName();
        // Binding must follow setContentView, and it must come before initData, because initData
        // uses the bound nextSure and mTitle.
        ButterKnife.bind(this);
        initData();
        // Must run after initData, since prefilling reads list and the views looked up there.
        initActivity();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        selectreat = findViewById(R.id.select_realt);
        danxuanreat = findViewById(R.id.relativeLayouta);
        addxuanxiang1 = findViewById(R.id.add_xuanxiang);
        danweiline = findViewById(R.id.danwei_line);
        Stringlist = new ArrayList<>();
        kongjianname = findViewById(R.id.kongjian_name);
        danweiedit = findViewById(R.id.danwei_editext);
        lineline = findViewById(R.id.lineline1);
        bottli = findViewById(R.id.bottline);
        list = new ArrayList<>();
        strlist = new ArrayList<>();
        arrayList = new ArrayList<>();
        // Order matters: the indexes of these labels are the ones the type-code mapping uses.
        list.add("单选");
        list.add("多选");
        list.add("有单位的数字");
        list.add("无单位的数字");
        list.add("普通文本");
        // The submit button starts disabled with the pale background. The watchers and the picker
        // enable it later.
        nextSure.setEnabled(false);
        nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int index) {
                super.leftClick(v, index);
                // Index 1 finishes without calling setResult, so the caller gets the default
                // canceled result.
                if (index == 1) {//返回
                    SearXxDiyActivity.this.finish();
                } else if (index == 2) {
                    Intent it = new Intent();
                    it.putExtra("loucenglist", arrayList);
                    SearXxDiyActivity.this.setResult(RESULT_OK, it);
                    SearXxDiyActivity.this.finish();
                }
            }
        });

    }

    public void initActivity() {
        // Any non-empty unit text enables submit, whichever kind is selected. The unit-number
        // branch of the submit handler still checks both the unit and the description.
        danweiedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    nextSure.setEnabled(false);
                    nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                } else {
                    nextSure.setEnabled(true);
                    nextSure.setBackgroundResource(R.drawable.chu_li_but_style);
                }
            }
        });
        // Caps the description at num characters and toggles submit on whether the description is
        // empty.
        shuomingEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            private int num = 40;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The sequence is captured here so afterTextChanged can check its length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = shuomingEdit.getSelectionStart();
                selectionEnd = shuomingEdit.getSelectionEnd();
                // When the text grows past 40, the character just before the caret is cut. For
                // example, typing a 41st character at the end gives selectionStart = selectionEnd
                // = 41, so s.delete(40, 41) leaves 40 characters. Calling setText re-enters this
                // watcher, but the length is then 40 and nothing more is removed.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    shuomingEdit.setText(s);
                    shuomingEdit.setSelection(tempSelection);
                    ToastUtils.showMyToast("最多只能输入40个字符");
                }
                if (s.length() == 0) {
                    nextSure.setEnabled(false);
                    nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                } else {
                    nextSure.setEnabled(true);
                    nextSure.setBackgroundResource(R.drawable.chu_li_but_style);
                }

            }
        });
        // Prefill path. The bean's type code chooses which kind label to show and which areas to
        // reveal.
        Intent intent = getIntent();
        ChuanZhiBean object = (ChuanZhiBean) intent.getSerializableExtra("param");
        if (object != null) {
            // Code "2" shows label index 0 and the option area. The saved options are copied into
            // strlist, and rows are rebuilt after each one, so the last call leaves one row per
            // option.
            if (object.type.equals("2")) {
                shuomingEdit.setText(object.obj_name);
                danxuanreat.setVisibility(View.VISIBLE);
                bottli.setVisibility(View.VISIBLE);

                kongjianname.setText(list.get(0));
                for (int i = 0; i < object.xxplist.size(); i++) {
                    strlist.add(object.xxplist.get(i));
                    addRepairObjone(object.xxplist.get(i));
                }
                // Submit is enabled explicitly here because setting the description text may have
                // left it disabled if obj_name was empty.
                nextSure.setEnabled(true);
                nextSure.setBackgroundResource(R.drawable.chu_li_but_style);

            } else if (object.type.equals("1")) {
                shuomingEdit.setText(object.obj_name);
                kongjianname.setText(list.get(4));

            } else if (object.type.equals("5")) {
                shuomingEdit.setText(object.obj_name);
                danweiline.setVisibility(View.VISIBLE);
                kongjianname.setText(list.get(2));
                danweiedit.setText(object.unit);

            } else if (object.type.equals("3")) {
                shuomingEdit.setText(object.obj_name);
                danxuanreat.setVisibility(View.VISIBLE);
                bottli.setVisibility(View.VISIBLE);
                kongjianname.setText(list.get(1));
                for (int i = 0; i < object.xxplist.size(); i++) {
                    strlist.add(object.xxplist.get(i));
                    addRepairObjone(object.xxplist.get(i));
                }
                nextSure.setEnabled(true);
                nextSure.setBackgroundResource(R.drawable.chu_li_but_style);

            } else if (object.type.equals("4")) {
                shuomingEdit.setText(object.obj_name);
                kongjianname.setText(list.get(3));
            }
        }
    }

    /**
     * 按钮的点击事件
     */
    @OnClick({R.id.select_realt, R.id.add_xuanxiang, R.id.next_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_realt:
                SelectKongJian();
                break;
            case R.id.add_xuanxiang:
                // Adds a blank option at the end and rebuilds every row, so the new row's
                // listeners get the last index.
                strlist.add("");
                addRepairObj();
                break;
            case R.id.next_sure:
                // The kind label still holding the prompt text means no kind has been picked from
                // the popup yet.
                if (kongjianname.getText().toString().equals("请选择")) {
                    ToastUtils.showMyToast("请选择控件");
                } else {
                    // The kind is identified by comparing the shown label to the entries of list,
                    // so the label text and list must stay identical.
                    if (kongjianname.getText().toString().equals(list.get(0))) {//单选
                        Intent it = new Intent();
                        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                        chuanZhiBean.obj_name = shuomingEdit.getText().toString().trim();
                        chuanZhiBean.type = "2";
                        chuanZhiBean.isCustom = true;
                        chuanZhiBean.xxplist = new ArrayList<>();
                        // Removes entries equal to the empty string as the index walks forward.
                        if (strlist != null && strlist.size() > 0) {
                            for (int i = 0; i < strlist.size(); i++) {
                                if (strlist.get(i).equals("") || strlist.get(i) == null) {
                                    strlist.remove(i);
                                }
                            }
                        }
                        // xxplist now refers to strlist itself, not to a copy. The new list
                        // created a few lines above is dropped, and the second pass below walks
                        // the same list again.
                        chuanZhiBean.xxplist = strlist;
                        if (chuanZhiBean.xxplist != null && chuanZhiBean.xxplist.size() > 0) {
                            for (int i = 0; i < chuanZhiBean.xxplist.size(); i++) {
                                if (chuanZhiBean.xxplist.get(i).equals("") || chuanZhiBean.xxplist.get(i) == null) {
                                    chuanZhiBean.xxplist.remove(i);
                                }
                            }
                        }
                        // Result contract: RESULT_OK with a one-bean list under "loucenglist",
                        // then finish.
                        Stringlist.add(chuanZhiBean);
                        it.putExtra("loucenglist", Stringlist);
                        SearXxDiyActivity.this.setResult(RESULT_OK, it);
                        SearXxDiyActivity.this.finish();
                    } else if (kongjianname.getText().toString().equals(list.get(2))) {//有单位的数字
                        // The unit-number kind needs both a unit and a description. Otherwise a
                        // toast reports a missing required field and the screen stays open.
                        if (!danweiedit.getText().toString().equals("") && danweiedit.getText().toString() != null && !shuomingEdit.getText().toString().equals("") && shuomingEdit.getText().toString() != null) {
                            Intent it = new Intent();
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = shuomingEdit.getText().toString();
                            chuanZhiBean.type = "5";
                            chuanZhiBean.isCustom = true;
                            chuanZhiBean.unit = danweiedit.getText().toString().trim();
                            Stringlist.add(chuanZhiBean);
                            it.putExtra("loucenglist", Stringlist);
                            SearXxDiyActivity.this.setResult(RESULT_OK, it);
                            SearXxDiyActivity.this.finish();
                        } else {
                            ToastUtils.showMyToast("缺少必填项");
                        }

                    } else if (kongjianname.getText().toString().equals(list.get(1))) {//多选
                        Intent it = new Intent();
                        ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                        chuanZhiBean.obj_name = shuomingEdit.getText().toString().trim();
                        chuanZhiBean.type = "3";
                        chuanZhiBean.isCustom = true;
                        chuanZhiBean.xxplist = new ArrayList<>();
                        if (strlist != null) {
                            for (int i = 0; i < strlist.size(); i++) {
                                if (strlist.get(i).equals("") || strlist.get(i) == null) {
                                    strlist.remove(i);
                                }
                            }
                        }
                        chuanZhiBean.xxplist = strlist;
                        if (chuanZhiBean.xxplist != null && chuanZhiBean.xxplist.size() > 0) {
                            for (int i = 0; i < chuanZhiBean.xxplist.size(); i++) {
                                if (chuanZhiBean.xxplist.get(i).equals("") || chuanZhiBean.xxplist.get(i) == null) {
                                    chuanZhiBean.xxplist.remove(i);
                                }
                            }
                        }
                        Stringlist.add(chuanZhiBean);
                        it.putExtra("loucenglist", Stringlist);
                        SearXxDiyActivity.this.setResult(RESULT_OK, it);
                        SearXxDiyActivity.this.finish();
                    } else if (kongjianname.getText().toString().equals(list.get(3))) {//无单位的数字
                        if (!shuomingEdit.getText().toString().equals("") && shuomingEdit.getText().toString() != null) {
                            Intent it = new Intent();
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = shuomingEdit.getText().toString().trim();
                            chuanZhiBean.type = "4";
                            chuanZhiBean.isCustom = true;
                            Stringlist.add(chuanZhiBean);
                            it.putExtra("loucenglist", Stringlist);
                            SearXxDiyActivity.this.setResult(RESULT_OK, it);
                            SearXxDiyActivity.this.finish();
                        } else {
                            ToastUtils.showMyToast("缺少必填项");
                        }
                    } else if (kongjianname.getText().toString().equals(list.get(4))) {//普通文本
                        if (!shuomingEdit.getText().toString().equals("") && shuomingEdit.getText().toString() != null) {
                            Intent it = new Intent();
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = shuomingEdit.getText().toString().trim();
                            chuanZhiBean.type = "1";
                            chuanZhiBean.isCustom = true;
                            Stringlist.add(chuanZhiBean);
                            it.putExtra("loucenglist", Stringlist);
                            SearXxDiyActivity.this.setResult(RESULT_OK, it);
                            SearXxDiyActivity.this.finish();

                        } else {
                            ToastUtils.showMyToast("缺少必填项");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择控件
     */
    private void SelectKongJian() {
        // A new popup is created on each call. Its outer click listener only dismisses it.
        selectpop = new SelectListPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectpop.dismiss();
            }
        });
        // Hides the popup's button, title and bottom button so that only the list of kinds shows.
        selectpop.setBtn(false, "");
        selectpop.setTitle(false, "");
        selectpop.setBtnbottom(false, "");
        selectpop.setList(list, "String");
        selectpop.setOnItemClickListener(new SelectListPopupWindow.OnRecyclerViewItemClickListener() {


            @Override
            public void onItemClick(int position) {
                // The chosen label is written first, and the branches below read it back from the
                // view.
                kongjianname.setText(list.get(position));
                String name = kongjianname.getText().toString();
                // Choice kinds show the option area, hide the unit line and disable submit until
                // an option row gets text.
                if (name.equals("单选") || name.equals("多选")) {
                    nextSure.setEnabled(false);
                    nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                    danxuanreat.setVisibility(View.VISIBLE);
                    bottli.setVisibility(View.VISIBLE);
                    danweiline.setVisibility(View.GONE);
                    // A blank entry is inserted at the front on every pick. For example, picking a
                    // choice kind twice leaves two blank rows, and any existing options move down
                    // one index before the rows are rebuilt.
                    strlist.add(0, "");
                    addRepairObj();
                } else if (name.equals("无单位的数字") || name.equals("普通文本")) {
                    if (shuomingEdit.getText().toString().equals("") || shuomingEdit.getText().toString() == null) {
                        nextSure.setEnabled(false);
                        nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                    } else {
                        nextSure.setEnabled(true);
                        nextSure.setBackgroundResource(R.drawable.chu_li_but_style);
                    }
                    danxuanreat.setVisibility(View.GONE);
                    bottli.setVisibility(View.GONE);
                    danweiline.setVisibility(View.GONE);
                } else if (name.equals("有单位的数字")) {
                    nextSure.setEnabled(false);
                    nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                    danxuanreat.setVisibility(View.GONE);
                    bottli.setVisibility(View.GONE);
                    danweiline.setVisibility(View.VISIBLE);
                } else {
                    danweiline.setVisibility(View.GONE);
                    danxuanreat.setVisibility(View.GONE);
                    bottli.setVisibility(View.GONE);
                }
            }
        });
        // The popup is anchored at the bottom centre of the window, using the bottomline view only
        // to obtain a window token.
        selectpop.showAtLocation(findViewById(R.id.bottomline), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Rebuilds every option row from strlist. Each row's delete button and text watcher capture
     * that row's index at build time.
     */
    public void addRepairObj() {
        // Old rows are cleared first, so rebuilding never duplicates rows.
        lineline.removeAllViews();
        for (int i = 0; i < strlist.size(); i++) {
            LinearLayout mLinear = (LinearLayout) LayoutInflater.from(SearXxDiyActivity.this).inflate(R.layout.dongtai_item, null);
            final EditText nameLabel = mLinear.findViewById(R.id.left_edit);
            ImageView imgBut = mLinear.findViewById(R.id.right_img);
            nameLabel.setText(strlist.get(i));
            // The index is copied into a local so the anonymous listeners can capture it. It stays
            // correct only until strlist changes size, which is why every removal is followed by a
            // rebuild.
            int position = i;
            imgBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With only one entry, the row is cleared instead of removed, so the option
                    // area always keeps at least one row. Clearing fires the watcher below, which
                    // stores "" and disables submit.
                    if (strlist.size() == 1) {
                        nameLabel.setText("");
                    } else {
                        strlist.remove(position);
                        addRepairObj();
                    }
                }
            });

            // Attached after setText, so filling in the initial text neither writes to strlist nor
            // toggles submit.
            nameLabel.addTextChangedListener(new TextWatcher() {
                String text = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Submit follows only this row's text: clearing any single row disables it,
                    // even if other rows still hold text.
                    if (!nameLabel.getText().toString().equals("") && nameLabel.getText().toString() != null) {
                        nextSure.setEnabled(true);
                        nextSure.setBackgroundResource(R.drawable.chu_li_but_style);
                    } else {
                        nextSure.setEnabled(false);
                        nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                    }
                    text = s.toString();
                    // Writes the edit back so strlist always mirrors what the rows show.
                    strlist.set(position, text);
                }
            });
            lineline.addView(mLinear);
        }
    }

    /**
     * Rebuilds the option rows like addRepairObj does, and also guards against a null strlist.
     * Prefilling calls it once per saved option.
     */
    public void addRepairObjone(String s) {
        lineline.removeAllViews();
        if (strlist != null) {
            for (int i = 0; i < strlist.size(); i++) {
                LinearLayout mLinear = (LinearLayout) LayoutInflater.from(SearXxDiyActivity.this).inflate(R.layout.dongtai_item, null);
                final EditText nameLabel = mLinear.findViewById(R.id.left_edit);
                ImageView imgBut = mLinear.findViewById(R.id.right_img);
                // The row's final text comes from strlist.get(i) on the next line, so every row
                // shows its own entry and not the argument.
                nameLabel.setText(s);
                nameLabel.setText(strlist.get(i));
                // With more than one row, the row is removed by its current position among
                // lineline's children, and the rows are rebuilt through addRepairObj.
                imgBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (strlist.size() == 1) {
                            nameLabel.setText("");
                        } else {
                            // rows are added in list order, so the row index is the list index
                            strlist.remove(lineline.indexOfChild(mLinear));
                            addRepairObj();
                        }
                    }
                });
                // The index is captured for the write-back in afterTextChanged. It stays valid
                // because each removal rebuilds the rows.
                int position = i;
                nameLabel.addTextChangedListener(new TextWatcher() {
                    String text = "";

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // Submit is disabled before every edit, and afterTextChanged re-enables it
                        // only if the row ends up non-empty.
                        nextSure.setEnabled(false);
                        nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An empty row disables submit. Any non-empty row enables it and stores
                        // its text at the captured index.
                        if (s.length() == 0 || nameLabel.getText().toString().equals("")) {
                            nextSure.setEnabled(false);
                            nextSure.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
                        } else {
                            nextSure.setEnabled(true);
                            nextSure.setBackgroundResource(R.drawable.chu_li_but_style);
                        }
                        text = s.toString();
                        strlist.set(position, text);
                    }
                });
                lineline.addView(mLinear);
            }
        }
    }

    /**
     * Inflates one option row and adds it to the relativeLayouta container at full width and 50 dp
     * high, placed below the view whose id editText1 carries.
     */
    public void cearteredit() {
        View mView = LayoutInflater.from(SearXxDiyActivity.this).inflate(R.layout.dongtai_item, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(this, 50));
        layoutParams.addRule(RelativeLayout.BELOW, editText1.getId());
        danxuanreat.addView(mView, layoutParams);
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest whole pixel. For
     * example, 50 dp at density 2.75 gives 50 × 2.75 + 0.5 = 138.0, which becomes 138, and at
     * density 1.5 gives 75.5, which truncates to 75.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
