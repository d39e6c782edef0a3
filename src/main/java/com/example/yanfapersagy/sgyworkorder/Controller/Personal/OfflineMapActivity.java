/*
 * Lists offline floor maps as a two-level list: each OfflineMapModel holds buildings, and each
 * building holds floors. The first group is expanded. When the view model reports "load_success",
 * LocalDataOperation drives three steps through directives. "DEAL_IO_DATA" checks, for every floor
 * that names a map file, whether that file exists, and rolls the results up into per-building and
 * per-group counts and flags. "SHOW_DIALOG_IN_MAIN" hands over a Disposable to keep.
 * "DEAL_DATA_NEXT" builds the adapter and dismisses the dialog. offlineMapModelList and disposable
 * are shared between these callbacks and onDestroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.OfflineMapAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OfflineMapModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.OfflineMapViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class OfflineMapActivity extends FatherActivity {
    @BindView(R.id.my_nav)
    MyNavView myNavView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public OfflineMapViewModel viewModel;
    OfflineMapAdapter offlineMapAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_map);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        myNavView.menuClick(new MyNavClick() {

            @Override
            public void leftClick(View view, int id) {
                finish();
            }

            @Override
            public void centerClick(View view, int id) {

            }

            @Override
            public void rightClick(View view, int id) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The view model reports back through a directive string; only "load_success" is handled,
        // so any other directive is ignored here.
        viewModel = new OfflineMapViewModel((directive, obj) -> {
            switch (directive) {
                case "load_success":
                    offlineMapModelList = (List<OfflineMapModel>) obj;
                    // If IsNull is true for the result, no processing starts and the RecyclerView
                    // keeps whatever adapter it already had.
                    if (!CommonUtils.IsNull(offlineMapModelList)) {
                        LocalDataOperation.getInstance().dealLocalData(OfflineMapActivity.this, new BaseViewModelInterface() {
                            @Override
                            public void SendDircetive(String directive, Object obj) {
                                switch (directive) {
                                    // Here obj is the emitter; this step must push true into it
                                    // once all counting is done.
                                    case "DEAL_IO_DATA":
                                        int gSize = offlineMapModelList.size();
                                        for (int i = 0; i < gSize; i++) {
                                            OfflineMapModel offlineMapModel = offlineMapModelList.get(i);
                                            //让第一个分组展开
                                            if (i == 0) {
                                                offlineMapModel.isExpand = true;
                                            } else {
                                                offlineMapModel.isExpand = false;
                                            }

                                            if (!CommonUtils.IsNull(offlineMapModel.buildings)) {
                                                int ctSize = offlineMapModel.buildings.size();
                                                for (int j = 0; j < ctSize; j++) {
                                                    OfflineMapModel.Building child = offlineMapModel.buildings.get(j);
                                                    if (!CommonUtils.IsNull(child.floors)) {
                                                        int chSize = child.floors.size();
                                                        for (int k = 0; k < chSize; k++) {
                                                            OfflineMapModel.Building.Floor itemM = child.floors.get(k);
                                                            // Floors with no map name are skipped entirely, so
                                                            // they count neither as having a map nor as
                                                            // downloaded.
                                                            if (itemM != null && !TextUtils.isEmpty(itemM.floorMap)) {
                                                                // The counters only ever increase and are never
                                                                // reset here, so they rely on each model arriving
                                                                // with every count at zero; running this pass twice
                                                                // over the same objects would double them.
                                                                child.hasFloorSize ++ ;
                                                                // The folder path is rebuilt for every floor: the SD
                                                                // card base dir, then the offline map path from
                                                                // LocalDataOperation, then a separator. floorMap is
                                                                // appended to it as a relative file name.
                                                                String userPath = SDCardHelper.getSDCardBaseDir() + File.separator
                                                                        + LocalDataOperation.getInstance().getOfflineMapFilePath(OfflineMapActivity.this) + File.separator;
                                                                File file = new File(userPath + itemM.floorMap);
                                                                // Whether the file exists is the only test used for
                                                                // "downloaded".
                                                                if(file.exists()){
                                                                    child.hasDownloadFloorSize ++ ;
                                                                    itemM.hasDownload = true;
                                                                }else {
                                                                    itemM.hasDownload = false;
                                                                }
                                                            }
                                                        }

                                                        // Example: a building has 3 floors, 2 of which name
                                                        // a map, and only 1 of those files exists. It ends
                                                        // with hasFloorSize 2, hasDownloadFloorSize 1,
                                                        // hasFloorMap true and hasAllFloorDownLoad false.
                                                        child.hasFloorMap = child.hasFloorSize > 0 ;

                                                        // The >0 guard stops a building with no maps (0 ==
                                                        // 0) from being marked fully downloaded.
                                                        if(child.hasDownloadFloorSize>0){
                                                            child.hasAllFloorDownLoad = child.hasDownloadFloorSize == child.hasFloorSize;
                                                            if(child.hasAllFloorDownLoad){
                                                                // A group counts a building as downloaded only when
                                                                // every one of its map-bearing floors is present.
                                                                offlineMapModel.hasDownloadBuildingSize ++ ;
                                                            }
                                                        }else {
                                                            child.hasAllFloorDownLoad = false;
                                                        }

                                                        if(child.hasFloorMap){
                                                            offlineMapModel.hasBuildingSize ++ ;
                                                        }
                                                    }else {
                                                        // A building with no floor list gets both flags
                                                        // false and adds to neither group counter.
                                                        child.hasFloorMap = false;
                                                        child.hasAllFloorDownLoad = false;
                                                    }
                                                }

                                                // The same guard applies at group level. With 2 map
                                                // buildings and both fully downloaded,
                                                // hasAllBuildingDownLoad is true; with 0 downloaded
                                                // it stays false even when the group has no map
                                                // buildings.
                                                if(offlineMapModel.hasDownloadBuildingSize>0){
                                                    offlineMapModel.hasAllBuildingDownLoad = offlineMapModel.hasDownloadBuildingSize == offlineMapModel.hasBuildingSize;
                                                }else {
                                                    offlineMapModel.hasAllBuildingDownLoad = false;
                                                }

                                            }
                                        }
                                        ((ObservableEmitter) obj).onNext(true);
                                        break;
                                    case "SHOW_DIALOG_IN_MAIN":
                                        // Kept in a field so that both DEAL_DATA_NEXT and
                                        // onDestroy can dispose it.
                                        disposable = (Disposable) obj;
                                        break;
                                    case "DEAL_DATA_NEXT":
                                        // The null and isDisposed checks let this step run even
                                        // when no Disposable was delivered or it has already
                                        // ended.
                                        if (disposable != null && !disposable.isDisposed()) {
                                            disposable.dispose();
                                        }
                                        // A new adapter is made on each load, so a retry from the
                                        // exception view replaces the previous one.
                                        offlineMapAdapter = new OfflineMapAdapter(OfflineMapActivity.this, offlineMapModelList);
                                        recyclerView.setAdapter(offlineMapAdapter);
                                        //点击组头切换展开与折叠
                                        offlineMapAdapter.setOnHeaderClickListener((adapter1, holder, groupPosition) -> {
                                            if (offlineMapAdapter.isExpand(groupPosition)) {
                                                //折叠分组
                                                offlineMapAdapter.collapseGroup(groupPosition);
                                            } else {
                                                offlineMapAdapter.expandGroup(groupPosition);
                                            }
                                        });
                                        dismiss();
                                        break;
                                }
                            }
                        });
                    }
                    break;
            }
        }, this);

        // The retry action reruns the same query, so the whole load_success path runs again.
        initShowExceptionView(recyclerView, () -> viewModel.queryFloorByPersonId());
        viewModel.queryFloorByPersonId();
    }


    /**
     * Set in load_success before dealLocalData is called, and read later by DEAL_IO_DATA and
     * DEAL_DATA_NEXT.
     */
    List<OfflineMapModel> offlineMapModelList;
    Disposable disposable;


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, OfflineMapActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a Disposable that is still live when the screen closes before DEAL_DATA_NEXT
        // has run.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
