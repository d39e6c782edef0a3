/*
 * An Android screen where the user picks what kind of object to add to a new order, then relays
 * the chosen list back to its caller. The "type" extra sets at most one mode flag (parts and
 * tools, information point, or repair). Each tap records an object type and label and opens a
 * chooser for a result; the mode decides which request code it uses. onActivityResult reads the
 * chooser's "loucenglist", adds flags that say how the pick was made (mostly through SetParams),
 * and finishes with RESULT_OK. The nav-bar back buttons and the hardware back key also return a
 * result, rebuilt from the last ADDDXS result kept in mData and mChuanZhi.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearXxDiyActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;

/**
 * 选择对象页面
 */
public class AddDuiXiangActivity extends FatherActivity implements View.OnClickListener{

    /**
     * Nav bar found in initData; its left and right button callbacks are wired in initactivity.
     */
    private MyNavView mTitle;
    private TextView searchsj;//竖井
    private TextView searchjz;
    private TextView searchlc;
    private TextView searchkj;
    private TextView searchxt;
    private TextView searchsb;
    private TextView searchbj;
    private TextView searchgj;
    private TextView partline; //部件线
    private TextView systemtopline; //系统和系统线
    private TextView shebeiboline; //部件和设备线
    private TextView suretv; //确定

    private LinearLayout linearLayout;
    private RelativeLayout diyline; //自定义一行
    /**
     * The first three flags are set from the "type" extra in initactivity through an else-if
     * chain, so at most one of them is true. Together they decide which chooser request code each
     * category tap uses.
     */
    private Boolean isparttools = false;
    private Boolean isxinxipoint = false;
    private Boolean isbaoxiu = false;
    /**
     * True only after a tap on the duixiang_sure view. Every other tap and the scan button reset
     * it to false. SetParams and the ADDXXP branch read it to choose between class-option flags
     * and custom-entry flags.
     */
    private Boolean isdiy = false;
    /**
     * Set by the search-row tap and read only by the ADDXXP branch, which reports it as
     * click_search_button "1" or "0".
     */
    private Boolean issearchclick = false; //是否是查找
    /**
     * Category of the last tapped entry ("shaft", "build", "floor", "space", "system", "equip").
     * SetParams copies it into returned items whose obj_type is empty. It stays "" until a
     * category is tapped.
     */
    private String obj_type = "";
    private String project_id;
    /**
     * Read by getParams_2 with a default of 0; the value 1 hides the system and equipment entries
     * in initactivity.
     */
    private int repair_type; //从什么过来的
    /**
     * Puts only repair_type, with no "type" or "projectid", so no mode flag is set, project_id
     * stays null, and the category taps use the default ADDDXS path.
     */
    public  static void launch(Activity activity, int requestCode,int type){
        Intent intent = new Intent(activity, AddDuiXiangActivity.class);
        intent.putExtra("repair_type",type);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * type "1" opens parts and tools mode, "2" information-point mode, "3" repair mode; any other
     * value keeps the default mode.
     */
    public static void launch(Activity activity, int requestCode,String project_id,int repair_type,String type){
        Intent intent = new Intent(activity, AddDuiXiangActivity.class);
        intent.putExtra("projectid",project_id);
        intent.putExtra("repair_type",repair_type);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addduixiang);
        MyLog.getCassName();
        MyLog.e("add_what="+CreateNewOrder.add_what);
        // repair_type must be read before initactivity, which checks it to hide entries. initData
        // must run first as well, because initactivity uses the views it finds.
        getParams_2();
        initData();
        initactivity();
        // Registers this screen with the application object's list of create-order pages.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    private void getParams_2() {

        repair_type =  getIntent().getIntExtra("repair_type",0);
    }

    /**
     * Request codes for the choosers. Each matches one branch of onActivityResult, which decides
     * which extras go back to the caller.
     */
    private static final int ADDXXP = 3000;
    private static final int ADDDXS = 1100;
    private static final int BAOXIU = 1001;
    private static final int ADDTOOLS = 2000;
    /**
     * Label of the last tapped category, returned as click_class_name. The part and tool entries
     * update it only in parts and tools mode.
     */
    private String name; //名字
    public void initData() {
        mTitle = (MyNavView)findViewById(R.id.chose_jianzu_Title);
        searchsj = (TextView)findViewById(R.id.object_Cenote); //竖井
        searchjz = (TextView)findViewById(R.id.duixiang_jianzhuti);
        searchlc = (TextView)findViewById(R.id.duixiang_louceng);
        searchkj = (TextView)findViewById(R.id.duixiang_kongjian);
        searchxt = (TextView)findViewById(R.id.duixiang_syshili);
        searchsb = (TextView)findViewById(R.id.duixiang_sbshili);
        searchbj = (TextView)findViewById(R.id.duixiang_part);
        searchgj = (TextView)findViewById(R.id.duixiang_tools);
        partline = (TextView) findViewById(R.id.part_line);
        systemtopline = (TextView)findViewById(R.id.system_topline);
        shebeiboline = (TextView)findViewById(R.id.shebei_bottomline);
        suretv = (TextView)findViewById(R.id.duixiang_sure);
        linearLayout = (LinearLayout)findViewById(R.id.gotosearch_line);
        diyline = (RelativeLayout)findViewById(R.id.relativeLayout4);
        // Nothing shown adds to this list; it is put as loucenglist on every back-navigation exit.
        list = new ArrayList<ChuanZhiBean>();
        searchlc.setOnClickListener(this);
        searchsb.setOnClickListener(this);
        searchxt.setOnClickListener(this);
        searchsj.setOnClickListener(this);
        searchjz.setOnClickListener(this);
        searchkj.setOnClickListener(this);
        searchbj.setOnClickListener(this);
        searchgj.setOnClickListener(this);
        suretv.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
    }

    private ArrayList<ChuanZhiBean> list;
    public void initactivity() {
        Intent intent = getIntent();
        project_id = intent.getStringExtra("projectid");
        // May be null, as with the short launch overload, so each check below tests for null
        // before equals.
        String stringExtra = intent.getStringExtra("type");
        mTitle.setTitle("选择对象");
        // Parts and tools mode shows the part and tool entries with their divider lines. Those
        // taps then return through ADDTOOLS.
        if (stringExtra != null && stringExtra.equals("1")){ //包含部件，工具
            searchbj.setVisibility(View.VISIBLE);
            searchgj.setVisibility(View.VISIBLE);
            shebeiboline.setVisibility(View.VISIBLE);
            partline.setVisibility(View.VISIBLE);
            mTitle.setTitle("选择对象/部件/工具");
            isparttools = true;
        }else if(stringExtra != null && stringExtra.equals("2")){ //添加信息点
            mTitle.setTitle("添加新对象和信息点");
            shebeiboline.setVisibility(View.GONE);
            diyline.setVisibility(View.GONE);
            isxinxipoint = true;
            linearLayout.setVisibility(View.GONE);
        }else if(stringExtra != null && stringExtra.equals("3")){
            Log.e("tag","新建保修!");
            isbaoxiu = true;
            project_id = intent.getStringExtra("projectid");
        }

        // Hiding applies on top of any mode, so repair_type 1 with type "1" still shows parts and
        // tools but no system or equipment entry.
        if (repair_type == 1){ //报修隐藏掉设备和系统
            searchxt.setVisibility(View.GONE);
            searchsb.setVisibility(View.GONE);
        }
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                // Position 1 in information-point mode finishes with no setResult call, so the
                // caller gets Android's default RESULT_CANCELED and no data.
                if (position == 1){
                    if (isxinxipoint){ //信息点过来的
                        finish();
                    }else{
                        Intent intent = new Intent();
                        // In add-object mode, clears CreateNewOrder.isFinished and rebuilds the
                        // flags from the last ADDDXS result. If no such result arrived yet, mData
                        // is null and SetParams skips the system and domain button extras.
                        if (CreateNewOrder.add_what == CreateNewOrder.AddWhat.ADD_OBJECT){
                            MyLog.e("添加对象返回");
                            CreateNewOrder.isFinished = false;
                            SetParams(mData,intent,mChuanZhi);
                            intent.putExtra("loucenglist",list);
                        }else{
                            MyLog.e("不是添加对象返回");
                            intent.putExtra("loucenglist",list);
                        }
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else if(position == 2){
                    Intent intent = new Intent();
                    if (CreateNewOrder.add_what == CreateNewOrder.AddWhat.ADD_OBJECT){
                        MyLog.e("添加对象退出");
                        CreateNewOrder.isFinished = false;
                        SetParams(mData,intent,mChuanZhi);
                        intent.putExtra("loucenglist",list);
                    }else{
                        MyLog.e("不是添加对象退出");
                        intent.putExtra("loucenglist",list);
                    }
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void rightClick(View v, int position) {
                // Scanning resets the custom flag and reports through ADDDXS, so a scanned object
                // returns like a chooser pick.
                if (position == 6){ //扫码
                    isdiy = false;
                    ScanCodeActivitytwo.launch(AddDuiXiangActivity.this, project_id, ADDDXS);
                }
            }
        });
    }
    /**
     * Last ADDDXS result intent and its list, kept so the back paths can rebuild the same flags
     * without a new pick.
     */
    private Intent mData;
    private ArrayList<ChuanZhiBean> mChuanZhi;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case ADDDXS: //添加对象返回
                // Stored before the result check, so a cancelled chooser leaves mData as whatever
                // it returned, often null.
                mData = data;
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                    this.mChuanZhi = loucenglist;
                    //返回
                    if (loucenglist != null && loucenglist.size() > 0) { //不为空
                        Intent intent = new Intent();
                        SetParams(data,intent,loucenglist);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("loucenglist",loucenglist);
                        SetParams(data,intent,loucenglist);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
                break;
            // Repair-mode results carry only the list, with none of the click flags SetParams
            // adds.
            case  BAOXIU:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
           // Parts and tools results pass through SetParams, so empty obj_type fields are filled
           // and the click flags are added.
           case ADDTOOLS:
               if (resultCode == RESULT_OK) {
                   Intent intent = new Intent();
                   intent.putExtra("loucenglist", (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                   SetParams(data,intent, (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist"));
                   setResult(RESULT_OK,intent);
                   finish();
               }
                break;
                // Builds the flags inline instead of calling SetParams. It adds
                // click_search_button and keyword_num but not isdiy or the system and domain
                // buttons, and it leaves items' obj_type untouched. With a null or empty list,
                // only loucenglist goes back.
                case ADDXXP://创建信息点
                    if (resultCode == RESULT_OK) {
                        ArrayList<ChuanZhiBean> loucenglist = (ArrayList<ChuanZhiBean>) data.getSerializableExtra("loucenglist");
                        Intent intent = new Intent();
                        intent.putExtra("loucenglist",loucenglist);
                        if (loucenglist != null && loucenglist.size() > 0) { //不为空
                            if (!isdiy){//不是自定义位置的
                                intent.putExtra("click_class_option","1");
                                intent.putExtra("click_class_name",name); //名字
                                intent.putExtra("click_custom_button","0");
                                intent.putExtra("custom_result","");
                            }else{
                                intent.putExtra("click_class_option","0");
                                intent.putExtra("click_custom_button","1");
                                intent.putExtra("click_class_name","");
                                // Uses the first item's obj_name as the custom name; any other
                                // items are ignored for this flag.
                                intent.putExtra("custom_result",loucenglist.get(0).obj_name); //自定义名字
                            }
                            if (issearchclick){
                                intent.putExtra("click_search_button","1");
                            }else{
                                intent.putExtra("click_search_button","0");
                            }
                            // Copies the chooser's keywordnum as keyword_num, or "" when the
                            // chooser sent none.
                            String stringExtra = data.getStringExtra("keywordnum");
                            if (stringExtra != null){
                                intent.putExtra("keyword_num",stringExtra);
                            }else{
                                intent.putExtra("keyword_num","");
                            }
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                    break;
        }
    }

    /**设置各种参数**/
    private void SetParams(Intent data, Intent intent, ArrayList<ChuanZhiBean> loucenglist) {
        // Changes items in place, so the caller's list changes too. In the ADDDXS case that list
        // is also mChuanZhi. For example, after a floor tap a custom row with an empty obj_type
        // becomes "floor". Rows that already have a type keep it.
        if (!CommonUtils.IsNull(loucenglist)){
            for (int i = 0; i < loucenglist.size(); i++) {
                if (TextUtils.isEmpty(loucenglist.get(i).obj_type)){  //自定义的一行
                    loucenglist.get(i).obj_type = obj_type;
                }
            }
        }
        // Copies the two button flags only when the chooser set them; otherwise the extras are
        // left out entirely.
        if (data != null){
            String stringExtra = data.getStringExtra("click_system_button");
            String stringExtra1 = data.getStringExtra("click_domain_button");
            if (stringExtra != null){
                intent.putExtra("click_system_button",stringExtra);
            }
            if (stringExtra1 != null){
                intent.putExtra("click_domain_button",stringExtra1);
            }
        }
        intent.putExtra("loucenglist",loucenglist);
        // Flag values are the strings "1" and "0", not booleans. A category pick sends class
        // option "1" with the tapped label. A custom pick sends custom button "1" and an empty
        // class name.
        if (!isdiy){ //不是自定义位置的
            intent.putExtra("click_class_option","1");
            intent.putExtra("click_class_name",name); //名字
            intent.putExtra("click_custom_button","0");
            intent.putExtra("custom_result","");
            MyLog.e("不是自定义");
        }else{
            intent.putExtra("click_class_option","0");
            intent.putExtra("click_class_name",""); //名字
            intent.putExtra("click_custom_button","1");
            // With a null or empty list no custom_result extra is written, whereas the category
            // branch always writes "".
            if (loucenglist != null && loucenglist.size() > 0){
                intent.putExtra("custom_result",loucenglist.get(0).obj_name); //自定义名字
            }
            MyLog.e("是自定义");
        }
        // Unlike the string flags, this one is put as a boolean.
        intent.putExtra("isdiy",isdiy);
    }

    @Override
    public void onClick(View v) {
        // Each category case resets the custom flag and records obj_type and name, then picks a
        // target by mode. Parts and tools mode sends type "1" with ADDTOOLS. Information-point
        // mode sends "2" with ADDXXP. Repair mode sends "3", or "4" for space, system and
        // equipment, with BAOXIU. Otherwise no type is sent and ADDDXS is used.
        switch (v.getId()){
            // The shaft entry reuses the floor chooser and tells it to list shafts through
            // isShaft.
            case R.id.object_Cenote: //竖井
                isdiy = false;
                obj_type = "shaft";
                name = "竖井";
                if (isparttools){
                    Intent intent = new Intent(this,ChoseLouCengActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("isShaft",true);
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                }else if(isxinxipoint){//过来创建信息点
                    Intent intent = new Intent(this, ChoseLouCengActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("isShaft",true);
                    intent.putExtra("type","2");
                    startActivityForResult(intent,ADDXXP);
                }else if (isbaoxiu){
                    Intent intent = new Intent(this, ChoseLouCengActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("isShaft",true);
                    intent.putExtra("type","3");
                    startActivityForResult(intent,BAOXIU);
                }else{
                    Intent intent = new Intent(this, ChoseLouCengActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("isShaft",true);
                    startActivityForResult(intent,ADDDXS);
                }
                break;
            case R.id.duixiang_jianzhuti:
                isdiy = false;
                obj_type = "build";
                name = "建筑";
                if (isparttools){
                    Intent intent = new Intent(this,ChoseJianZhuActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                }else if (isxinxipoint){
                    Intent intent = new Intent(this, ChoseJianZhuActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","2");
                    startActivityForResult(intent,ADDXXP);
                }else if (isbaoxiu){
                    Intent intent = new Intent(this, ChoseJianZhuActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","3");
                    startActivityForResult(intent,BAOXIU);
                }else{
                    Intent intent = new Intent(this, ChoseJianZhuActivity.class);
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDDXS);
                }
                break;
            case R.id.duixiang_louceng:
                isdiy = false;
                obj_type = "floor";
                name = "楼层";
                if (isparttools){
                    Intent intent = new Intent(this, ChoseLouCengActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                }else if (isxinxipoint){
                    Intent intent = new Intent(this, ChoseLouCengActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","2");
                    startActivityForResult(intent,ADDXXP);
                }else if(isbaoxiu){
                    Intent intent = new Intent(this, ChoseLouCengActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","3");
                    startActivityForResult(intent,BAOXIU);
                }else{
                    Intent intent = new Intent(this, ChoseLouCengActivity.class);
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDDXS);
                }

                break;
            case R.id.duixiang_kongjian:
                isdiy = false;
                obj_type ="space";
                name = "空间";
                if (isparttools){
                    // In parts and tools mode the space chooser gets only project_id, with no type
                    // extra.
                    Intent intent = new Intent(this, ChoseKongJianActivity.class);
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                } else if (isxinxipoint){

                    Intent intent = new Intent(this, ChoseKongJianActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","2");
                    startActivityForResult(intent,ADDXXP);

                }else if (isbaoxiu){
                    Intent intent = new Intent(this, ChoseKongJianActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","4");
                    startActivityForResult(intent,BAOXIU);
                }else{
                    Intent intent = new Intent(this, ChoseKongJianActivity.class);
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDDXS);
                }
                break;
            case R.id.duixiang_syshili:
                isdiy = false;
                obj_type ="system";
                name = "系统";
                if (isparttools){
                    Intent intent = new Intent(this, ChoseSystemActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                }else if (isxinxipoint){
                    Intent intent = new Intent(this, ChoseSystemActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDXXP);
                }else if (isbaoxiu){
                    Intent intent = new Intent(this, ChoseSystemActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","4");
                    startActivityForResult(intent,BAOXIU);
                }else{
                    Intent intent = new Intent(this, ChoseSystemActivity.class);
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDDXS);
                }
                break;
            case R.id.duixiang_sbshili:
                isdiy = false;
                name = "设备";
                obj_type = "equip";
                if (isparttools){
                    Intent intent = new Intent(this, ChoseShebeiActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                }else if (isxinxipoint){
                    Intent intent = new Intent(this, ChoseShebeiActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDXXP);
                }else if(isbaoxiu){
                    Intent intent = new Intent(this, ChoseShebeiActivity.class);
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","4");
                    startActivityForResult(intent,BAOXIU);
                }else{
                    Intent intent = new Intent(this, ChoseShebeiActivity.class);
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDDXS);
                }
                break;
            case R.id.duixiang_part:
                isdiy = false;
                // Outside parts and tools mode the chooser opens without a request code or
                // project_id, so nothing comes back through onActivityResult and name is not
                // updated.
                if (isparttools){
                    name = "部件";
                    Intent intent = new Intent(this, ChoseBuJianActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                }else {
                    MyLog.e("？？？？？？？？？？？？？？？？");
                    startActivity(new Intent(this, ChoseBuJianActivity.class));
                }
                break;
            case R.id.duixiang_tools:
                isdiy = false;
                if (isparttools){
                    name = "工具";
                    Intent intent = new Intent(this, ChoseToolsActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("project_id",project_id);
                    startActivityForResult(intent,ADDTOOLS);
                }else{
                    MyLog.e("？？？？？？？？？？？？？？？？");
                    startActivity(new Intent(this, ChoseToolsActivity.class));
                }
                break;
            // Search uses the key "projectid", not the "project_id" key the category choosers get.
            // Its result returns through ADDDXS like a default pick.
            case R.id.gotosearch_line:
                issearchclick = true;
                isdiy = false;
                Intent intent = new Intent(this, ChoseDXSearchActivity.class);
                intent.putExtra("type","0");
                if (isbaoxiu){
                    intent.putExtra("projectid",project_id);
                }else{
                    intent.putExtra("projectid",project_id);
                }
                startActivityForResult(intent,ADDDXS);
                break;
            // Custom entry does not change obj_type or name, so SetParams fills untyped rows with
            // the last tapped category, or "" if none was tapped. Information-point mode uses the
            // SearXxDiyActivity screen with ADDXXP; every other mode uses NewOrderdiyActivity with
            // ADDDXS.
            case R.id.duixiang_sure:
                isdiy = true;
                if (isxinxipoint){
                    Intent intent1 = new Intent(this, SearXxDiyActivity.class);
                    intent1.putExtra("projectid",project_id);
                    intent1.putExtra("objtype","1");
                    startActivityForResult(intent1,ADDXXP);
                } else if (isbaoxiu){
                    Intent intent1 = new Intent(this, NewOrderdiyActivity.class);
                    intent1.putExtra("projectid",project_id);
                    intent1.putExtra("objtype","1");
                    startActivityForResult(intent1,ADDDXS);
                }else{
                    Intent intent1 = new Intent(this, NewOrderdiyActivity.class);
                    intent1.putExtra("projectid",project_id);
                    intent1.putExtra("objtype","1");
                    startActivityForResult(intent1,ADDDXS);
                }
                break;

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //监听退出
        // Only the first back-key event of a press is handled, so a held key does not send the
        // result again. The result is the same one the nav-bar back button builds.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            if (CreateNewOrder.add_what == CreateNewOrder.AddWhat.ADD_OBJECT){
                CreateNewOrder.isFinished = false;
                SetParams(mData,intent,mChuanZhi);
                intent.putExtra("loucenglist",list);
            }else{
                intent.putExtra("loucenglist",list);
            }
            setResult(RESULT_OK,intent);
            finish();

        }
        // Returns false for every key, so the framework treats each event as unhandled.
        return false;
    }

}
