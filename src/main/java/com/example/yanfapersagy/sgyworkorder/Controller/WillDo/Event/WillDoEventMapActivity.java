/*
 * Shows pending events (or acceptance inspections) for one chosen floor, drawn on either a raster
 * floor image in PhotoView or a digital floor scene in SGraphyView, picked per project by
 * LocalDataOperation.isDigitalMap. The user picks project, then building, then floor in
 * FilterEventView; each pick asks the view model for the next level, and confirming requests the
 * event list. The view model's event-list callback then resolves the map file through checkUpdate
 * and renders it. Taps on the map fill a ViewPager of cards, and a card opens the event's detail
 * screen. projectId, floorId, map_url and the view model's data_Array are the state shared along
 * this path.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinolix.android.cadengine.FloorScene;
import cn.brinolix.android.cadengine.items.PointItem;
import cn.brinolix.android.cadengine.types.Point;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoEventMapVPAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.BaseEventPointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideApp;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FilterEventView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView.PhotoView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.WillDoEventMapViewModel;
import com.lormevio.android.graphy.SGraphyView;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the filter, PhotoView tap, card-fragment and FloorScene single-tap callbacks, so
 * every user interaction arrives back here.
 */
public class WillDoEventMapActivity extends FatherActivity implements FilterEventView.onFilterViewClickListener, PhotoView.onClickListener<QueryPendingEventListBean>, WillDoEventMapFragment.onClickListener, FloorScene.OnSingleTopUp {

    /**
     * Reports results through a (type, result) callback keyed by strings such as
     * "success_get_event_list", and owns the lists read here: mList_project, mList_building,
     * mList_floor, data_Array and mList_event_selected.
     */
    private WillDoEventMapViewModel mViewModel;
    private WillDoEventMapVPAdapter mAdapter;

    @BindView(R.id.mVp_content)
    ViewPager mVp_content;
    @BindView(R.id.vpi_wde_map)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.cv_wde_map)
    RelativeLayout mCardView;
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.mapView)
    PhotoView mMapView;
    @BindView(R.id.view_false)
    View view_false;
    @BindView(R.id.filterEventView)
    FilterEventView mFilterEventView;

    @BindView(R.id.graphyView)
    SGraphyView graphyView;

    /**
     * Null until initDigitScene runs, from onResume on a digital-map project or from
     * onCertainClick; loadPngOrDigitMap and showDigitMap dereference it.
     */
    private FloorScene scene;
    /**
     * Created on the first showDigitMap call; a single thread keeps successive map loads from
     * running at the same time.
     */
    private ExecutorService singleExecutorService;

    /**
     * Card fragments for the bottom pager, rebuilt from scratch by initList and by onSingUp.
     */
    private List<Fragment> mList_fragment = new ArrayList<>();
    /**
     * projectId, buildId and floorId are cleared by onTitleClick and set level by level in
     * onContentItemClick; onResume requests events with whatever values they hold at the time.
     */
    private String projectId;
    private String buildId;
    private String floorId;
    private String title_floorName;
    private String title_buildName;
    private String title_projectName;
    /**
     * Taken from the chosen floor's floor_map; when empty, the event-list callback shows the
     * no-content state instead of loading a map.
     */
    private String map_url;
    private String[] mTitle = new String[0];
    /**
     * Decode size for Glide, computed by scaleImg from the source image size.
     */
    private int width, height;
    private int currentPos = -1;
    /**
     * Filter level of the last item picked: 0 project, 1 building, 2 floor. The building and floor
     * callbacks open level mType + 1.
     */
    private int mType;
    //查询条件
    private StringBuffer filterTitle = new StringBuffer();
    //请求地图下载
    private API downloadApi;
    /**
     * Read from the launch intent; it picks the nav title and whether right-button index 7
     * switches to the list screen.
     */
    private boolean isEvent;

    /**
     * Tap hit radius in scene units at the default scale; onSingUp divides it by the current zoom.
     */
    private float distance = 1800f;

    private float realDistance = 0f;


    /**
     * 启动
     */
    public static void launch(Activity activity, boolean isEvent) {
        Intent intent = new Intent(activity, WillDoEventMapActivity.class);
        // The same key is read back by getParams_2.
        intent.putExtra("isEvent", isEvent);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_do_event_map);
        // Binding has to come before getParams_2 and initView, because both touch the bound views.
        ButterKnife.bind(this);
        // Balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        getParams_2();
        initView();

        // Registers this screen with the application so that exitEventActivity, from the nav back
        // button or the back key, can close it.
        MyApplication.getSelf().addEventActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes sure the scene exists and drops the previous points before the list is fetched
        // again; loadPngOrDigitMap adds them back from the fresh data.
        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
            initDigitScene();
            scene.removeAllItem();
        }
        // Fetched on every resume, so returning from a detail screen reloads events and, through
        // the callback, the map.
        mViewModel.sendRequest_getEventList(projectId, floorId, "0", false);
    }

    private void initDigitScene() {
        // Created once and attached to graphyView; setOnSingleTopUp routes taps on the scene to
        // onSingUp.
        if (scene == null) {
            scene = new FloorScene();
            graphyView.setScene(scene);
            scene.setCanEdit(false);
            scene.setOnSingleTopUp(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterEventBus bean) {
        boolean isRefresh = bean.isRefresh;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        recycleBitmap();
    }

    /**
     * The bitmap currently shown in PhotoView, kept so onDestroy can recycle it.
     */
    private Bitmap resource = null;

    /**
     * Only acts when a bitmap was set. After recycling, PhotoView's reference is also cleared so
     * it does not draw the recycled bitmap.
     */
    private void recycleBitmap() {
        if (resource != null) {
            resource.recycle();
            resource = null;
            mMapView.recycler();
            mMapView.setImageBitmap(null);
        }
    }

    private void initView() {
        //初始化下载的接口连接管理器,一次
        downloadApi = MyApplication.getRetrofit_download().create(API.class);
        //隐藏显示地图的view
        mMapView.setVisibility(View.GONE);
        graphyView.setVisibility(View.GONE);
        //显示占位布局，隐藏卡片
        view_false.setVisibility(View.VISIBLE);
        mCardView.setVisibility(View.GONE);
        //nav
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int selectIndex) {
                MyApplication.getSelf().exitEventActivity();
            }

            @Override
            public void rightClick(View view, int selectIndex) {
                switch (selectIndex) {
                    case 6:
                        showCreateNewPopup(view);
                        break;
                    case 7:
                        if (isEvent) {
                            PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("event_map_mode", false);
                            WillDoEventActivity.launch(WillDoEventMapActivity.this);
                            overridePendingTransition(0, 0);
                        }
                        break;
                }
            }
        });
        //viewModel
        mViewModel = new WillDoEventMapViewModel((type, result) -> {
            switch (type) {
                case "success_get_building":
                    dismiss();
                    mFilterEventView.showPopupView(mViewModel.mList_building, mType + 1);
                    mFilterEventView.setContentViewVisibility(View.VISIBLE);
                    break;
                case "success_get_floor":
                    dismiss();
                    mFilterEventView.showPopupView(mViewModel.mList_floor, mType + 1);
                    mFilterEventView.setContentViewVisibility(View.VISIBLE);
                    break;
                case "success_get_event_list":
                case "success_get_event_list_zero":
                    //恢复
                    mFilterEventView.setContentViewVisibility(View.GONE);
                    if (TextUtils.isEmpty(map_url)) {
                        dismiss();
                        mShowExceptionUIHelper.refreshUI(2);
                    } else {
                        loadPngOrDigitMap();
                    }
                    break;
            }
        }, this);

        mFilterEventView.initEventTitle(mViewModel.getFilterTitle(3))
                .setListener(this);

        mMapView.setType(1);
        // Retry only re-requests when a floor has been chosen; without one, there is nothing to
        // fetch.
        initShowExceptionView(view_false, () -> {
            //重新加载
            if (TextUtils.isEmpty(floorId)) {

            } else {
                mViewModel.sendRequest_getEventList(projectId, floorId, "0", false);
            }
        }).setNotice_noContent("暂无数据\n请选择项目建筑楼层");
        // Starts in state 2, the same state used when a floor has no map; state 3 is set once a
        // map is rendered.
        mShowExceptionUIHelper.refreshUI(2);

    }

    /**
     * 点击事件
     */
    private void click(int pos) {
        // pos indexes data_Array on digital maps and mList_event_selected otherwise, matching the
        // index each card or PhotoView marker was built from. Entries that are not event beans
        // open nothing.
        QueryPendingEventListBean resultBean = null;
        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
            if (mViewModel.data_Array.get(pos).cell_Value instanceof QueryPendingEventListBean) {
                resultBean = (QueryPendingEventListBean) mViewModel.data_Array.get(pos).cell_Value;
            }
        } else {
            if (mViewModel.mList_event_selected.get(pos) instanceof QueryPendingEventListBean) {
                resultBean = (QueryPendingEventListBean) mViewModel.mList_event_selected.get(pos);
            }
        }
        if (resultBean != null)
            CheckDetailsActivityHelp.launch(this, true, resultBean.eventId, resultBean.eventStateId, resultBean.eventTypeId, resultBean.projectId, isEvent, "0", false);
    }

    private void initList() {
        // Each fragment gets its index i in mList_event_selected, not its position in the pager,
        // so skipped non-event entries do not shift the index that click later uses.
        mList_fragment.clear();
        for (int i = 0; i < mViewModel.mList_event_selected.size(); i++) {
            if (mViewModel.mList_event_selected.get(i) instanceof QueryPendingEventListBean) {
                QueryPendingEventListBean bean = (QueryPendingEventListBean) mViewModel.mList_event_selected.get(i);
                mList_fragment.add(WillDoEventMapFragment.newInstance(bean, i));//创新对象
            }
        }
        // One slot per page; the adapter receives an array of nulls, so the pages have no titles.
        mTitle = new String[mList_fragment.size()];
        mAdapter = new WillDoEventMapVPAdapter(getSupportFragmentManager(), mTitle, mList_fragment);//初始化adapter
        //2、关联
        mVp_content.setPageMargin(DensityUtils.dp2px(this, 10));
        mVp_content.setAdapter(mAdapter);
        mCirclePageIndicator.setViewPager(mVp_content);
        //3、数字指示器UI
        mCirclePageIndicator.setRadius(DensityUtils.dp2px(this, 3));
        mCirclePageIndicator.setBackgroundColor(getResources().getColor(R.color.BgGray_f7f7f7));
        mCirclePageIndicator.setPageColor(getResources().getColor(R.color.bgGray_bbbed6));//未选中的颜色
        mCirclePageIndicator.setFillColor(getResources().getColor(R.color.BgBlue_303b8a));//选中的颜色
        mCirclePageIndicator.setStrokeColor(getResources().getColor(R.color.bgGray_bbbed6));//边线颜色
        mCirclePageIndicator.setStrokeWidth(1);
        mCirclePageIndicator.setVisibility(View.VISIBLE);
        //4、判断
        if (CommonUtils.IsNull(mList_fragment))
            mCardView.setVisibility(View.GONE);
        else
            mCardView.setVisibility(View.VISIBLE);
    }

    private void addPoint(BaseEventPointBean bean) {
        // y is negated, so scene y runs opposite to gisCoordinate.y; onSingUp negates the tap's y
        // to match. Float.parseFloat throws if a coordinate is null or not numeric.
        Point point = new Point();
        point.setMX(Float.parseFloat(bean.gisCoordinate.x));
        point.setMY(-Float.parseFloat(bean.gisCoordinate.y));
        point.setOvertime(bean.isOvertime);
        point.setCheckReiew(false);
        PointItem item = new PointItem(point, null);
        item.setVisible(true);
        // A large z-order keeps the points drawn above the floor geometry.
        item.setZOrder(100000f);
        scene.getPointItemList().add(item);
    }

    /**
     * 加载图片
     */
    private void loadPngOrDigitMap() {
        // Digital maps rebuild the scene's point list from data_Array, one point per event bean,
        // before the map itself loads. Image maps get their markers later, in setBitmap.
        view_false.setVisibility(View.GONE);
        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
            mMapView.setVisibility(View.GONE);
            graphyView.setVisibility(View.VISIBLE);
            scene.getPointItemList().clear();
            for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                if (mViewModel.data_Array.get(i).cell_Value instanceof QueryPendingEventListBean) {
                    QueryPendingEventListBean resultBean = (QueryPendingEventListBean) mViewModel.data_Array.get(i).cell_Value;
                    BaseEventPointBean bean = new BaseEventPointBean(resultBean.gisCoordinate, resultBean.isOvertime);
                    addPoint(bean);
                }
            }
        } else {
            mMapView.setVisibility(View.VISIBLE);
            graphyView.setVisibility(View.GONE);
        }
        // Result types: "exist_has_update" shows the cached file only if it is still on disk;
        // "exist_no_update" and "download_update" show the returned file; "no_exist" loads from
        // the server address API.IP.ServerImageDown plus map_url with no file.
        mViewModel.checkUpdate(this, projectId, map_url, floorId, (type, result) -> {
            switch (type) {
                case "exist_has_update"://判断有更新，然后没更新前的存在判断
                    File file_2 = (File) result;
                    if (file_2.exists()) {
                        if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                            showDigitMap("", file_2, true);
                        } else
                            showImgToImageView("", file_2, true);
                    }
                    break;
                case "exist_no_update":
                case "download_update":
                    File file_1 = (File) result;
                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                        showDigitMap("", file_1, true);
                    } else
                        showImgToImageView("", file_1, true);
                    break;
                case "no_exist":
                    if (LocalDataOperation.getInstance().isDigitalMap(projectId)) {
                        showDigitMap(API.IP.ServerImageDown + map_url, null, false);
                    } else
                        showImgToImageView(API.IP.ServerImageDown + map_url, null, false);
                    break;
            }
        });
    }

    /**
     * The scene is loaded off the UI thread, from file bytes or a URL. Redrawing and fitting are
     * posted back to the UI thread, after the load finishes.
     */
    private void showDigitMap(String url, File file, boolean isFile) {
        if (singleExecutorService == null) {// 线程池创建
            singleExecutorService = Executors.newSingleThreadExecutor();
        }
        singleExecutorService.execute(() -> {
            if (isFile) {
                scene.loadOfflineMap(SDCardHelper.readFileToByte(file));
            } else {
                scene.loadUrl(url, true);
            }
            runOnUiThread(() -> {
                scene.reStartDraw();
                setMapDataToSGraphyView();
            });
        });
    }

    private void setMapDataToSGraphyView() {
        // 设定状态
        mShowExceptionUIHelper.refreshUI(3);

        graphyView.setScale(1.0f);
        graphyView.setDefaultScale(1e-7f);//0.0000001
        graphyView.setMinScale(1e-7f);//0.0000001
        graphyView.setMaxScale(1e6f);//1000000
        graphyView.fitSceneToView();
        graphyView.setDefaultScale(graphyView.getScale());
        graphyView.moveRange();
        dismiss();
    }

    /**
     * Divisor by which the image is decoded smaller than its source; it is reset to 1 per load,
     * raised by scaleImg, and handed to PhotoView with the bitmap.
     */
    private int orignScale = 1;

    /**
     * From a file, the size is read directly. From the network, Retrofit downloads the image only
     * to read its size from the stream, then Glide fetches the URL again. Every failure step shows
     * the same download-failed message. file is null on that path.
     */
    private void showImgToImageView(String url, File file, boolean isFile) {
        if (isFile) {
            int[] i = ScreenUtils.getImageWHForFile(file);
            orignScale = 1;
            showScaleImg(i, url, file, true);
        } else {
            downloadApi.retrofitDownloadFile(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        InputStream is = response.body().byteStream();
                        if (is != null) {
                            try {
                                int[] i = ScreenUtils.getImageWHForStream(is);
                                orignScale = 1;
                                showScaleImg(i, url, file, false);
                            } catch (IOException e) {
                                showErrorWithStatus("图片下载失败");
                            }
                        } else {
                            showErrorWithStatus("图片下载失败");
                        }
                    } else {
                        showErrorWithStatus("图片下载失败");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    showErrorWithStatus("图片下载失败");
                }
            });
        }
    }

    /**
     * The size from scaleImg is passed to SimpleTarget, so Glide decodes straight to the reduced
     * width and height. On failure only large images are retried, and scaleImg shrinks them
     * again; a smaller image shows the download error.
     */
    private void showScaleImg(int[] i, String url, File file, boolean isFile) {
        //参数
        scaleImg(i);
        // Memory and disk caches are both skipped, so each load decodes from the source at the
        // size scaleImg just computed.
        if (isFile) {
            GlideApp.with(this)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(file)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                Log.e("weimoya", "w1:" + resource.getWidth() + ",h1:" + resource.getHeight());
                                setBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // The size array i is unchanged on each retry while orignScale keeps
                            // growing, so each retry decodes smaller. Retries stop only on
                            // success.
                            if (i[0] > 6000 || i[1] > 6000) {
                                showScaleImg(i, url, file, true);
                            } else {
                                showErrorWithStatus("图片下载失败");
                            }
                        }
                    });

        } else {
            GlideApp.with(this)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(url)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                Log.e("weimoya", "w1:" + resource.getWidth() + ",h1:" + resource.getHeight());
                                setBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (i[0] > 6000 || i[1] > 6000) {
                                showScaleImg(i, url, file, false);
                            } else {
                                showErrorWithStatus("图片下载失败");
                            }
                        }
                    });
        }
    }

    /**
     * For example, 8000x4000 with orignScale reset to 1 gives orignScale 2 and 4000x2000; a retry
     * gives 3 and 2666x1333, since integer division truncates. A 3000x2000 image is decoded at
     * full size with orignScale 1.
     */
    private void scaleImg(int[] i) {
        if (i[0] > 6000 || i[1] > 6000) {
            orignScale = orignScale + 1;
            width = i[0] / orignScale;
            height = i[1] / orignScale;
        } else {
            orignScale = 1;
            width = i[0];
            height = i[1];
        }
        Log.e("weimoya", "w:" + width + ",h:" + height + ",orignScale" + orignScale);
    }

    private void setBitmap(Bitmap resource) {
        // Kept so recycleBitmap can free it in onDestroy.
        this.resource = resource;
        mShowExceptionUIHelper.refreshUI(3);
        mMapView.invalidate();
        // Posted so the bitmap and the marker data reach PhotoView together, after the pending
        // invalidate. orignScale tells PhotoView how much the bitmap was reduced.
        mMapView.post(() -> {
            mMapView.setScaleBitmap(resource, orignScale);
            mMapView.setData(mViewModel.data_Array, "0", false);
            dismiss();
        });
    }

    //=======================================其他====================================

    private void getParams_2() {
        // Runs after ButterKnife.bind in onCreate, because it writes the nav title.
        isEvent = getIntent().getBooleanExtra("isEvent", false);
        if (isEvent)
            myNav.setTitle("待处理事件");
        else
            myNav.setTitle("承接查验");
    }

    //================================筛选条件点击===============================


    @Override
    public void onTitleClick(int pos) {
        // Any tap on the filter title discards the earlier project, building and floor choice, so
        // choosing always starts again at the project level. A second tap just closes the open
        // popup.
        mCardView.setVisibility(View.GONE);
        filterTitle = new StringBuffer();
        floorId = null;
        buildId = null;
        projectId = null;
        if (mFilterEventView.isVisible()) {
            mFilterEventView.setContentViewVisibility(View.GONE);
        } else {
            mFilterEventView.initContent(mViewModel.mFilterBeans[pos].count)
                    .showPopupView(mViewModel.mList_project, 0);
            mFilterEventView.setContentViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContentItemClick(int pos, int type) {
        // Project and building picks fetch the next level, whose callback opens it. A floor pick
        // only records floorId and the map URL until confirm. Names get a "-" prefix, so the title
        // reads project-building-floor.
        currentPos = pos;
        mType = type;
        switch (mType) {
            case 0:
                UserContent bean1 = (UserContent) mViewModel.mList_project.get(currentPos).cell_Value;
                title_projectName = bean1.projectName;
                projectId = bean1.projectId;
                mViewModel.sendRequest_getBuilding(projectId, false);
                break;
            case 1:
                QueryBuildListBean bean2 = (QueryBuildListBean) mViewModel.mList_building.get(currentPos).cell_Value;
                title_buildName = "-" + bean2.build_local_name;
                buildId = bean2.build_id;
                mViewModel.sendRequest_getFloor(projectId, buildId, false);
                break;
            case 2:
                QueryFloorWithOrderBean bean3 = (QueryFloorWithOrderBean) mViewModel.mList_floor.get(currentPos).cell_Value;
                title_floorName = "-" + bean3.floor_local_name;
                floorId = bean3.floor_id;
                map_url = bean3.floor_map;
                break;
        }
    }

    @Override
    public void onCertainClick() {
        // Checked from the top level down, and the first missing level is reported.
        if (TextUtils.isEmpty(projectId)) {
            showFail("请选择项目");
            return;
        }
        if (TextUtils.isEmpty(buildId)) {
            showFail("请选择建筑");
            return;
        }
        if (TextUtils.isEmpty(floorId)) {
            showFail("请选择楼层");
            return;
        }
        filterTitle.append(title_projectName);
        filterTitle.append(title_buildName);
        filterTitle.append(title_floorName);
        //设置title
        mFilterEventView.setTitle(filterTitle.toString(), 0);
        // Created even for image-map projects, so removeAllItem has a scene to act on. The old
        // floor's points, PhotoView markers and image are cleared before the new request.
        initDigitScene();
        scene.removeAllItem();
        mMapView.setAddress(-1, -1);
        mMapView.mList_data.clear();
        mMapView.setImageDrawable(null);

        mViewModel.sendRequest_getEventList(projectId, floorId, "0", false);
        // Resets the pick index now that the selection is used.
        currentPos = -1;
    }

    @Override
    public void getData(List<QueryPendingEventListBean> data) {
        // Called back from a card fragment with a list of events; it replaces the current
        // selection and rebuilds the cards from it.
        mViewModel.mList_event_selected.clear();
        mViewModel.mList_event_selected.addAll(data);
        initList();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the whole event flow registered in onCreate instead of only finishing this
        // screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            MyApplication.getSelf().exitEventActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //PhotoView侦听
    @Override
    public void onClick(int pos) {
        // Hides the current cards, then opens the tapped event's details.
        mCardView.setVisibility(View.GONE);
        click(pos);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops scene drawing while the screen is not visible.
        graphyView.setDrawing(false);
    }

    @Override
    public void onSingUp(float mx, float my) {
        mList_fragment.clear();
        // Keeps the hit radius the same on screen at any zoom: with default scale 0.01 and current
        // scale 0.02 (zoomed in twice), 1800 becomes 900 scene units.
        realDistance = distance * graphyView.getDefaultScale() / graphyView.getScale();
        for (int i = 0; i < mViewModel.data_Array.size(); i++) {
            if (mViewModel.data_Array.get(i).cell_Value instanceof QueryPendingEventListBean) {
                QueryPendingEventListBean bean = (QueryPendingEventListBean) mViewModel.data_Array.get(i).cell_Value;
                // Plain Euclidean distance, with my negated to undo the y flip applied in
                // addPoint. Every event inside the radius gets a card.
                if (Math.sqrt(
                        Math.pow(Math.abs(mx - Float.parseFloat(bean.gisCoordinate.x)), 2)
                                + Math.pow(Math.abs(-my - Float.parseFloat(bean.gisCoordinate.y)), 2)
                ) < realDistance) {
                    // Index i points into data_Array, which click uses for digital maps.
                    mList_fragment.add(WillDoEventMapFragment.newInstance(bean, i));//创新对象
                }
            }
        }
        //4、判断
        if (CommonUtils.IsNull(mList_fragment)) {
            mCardView.setVisibility(View.GONE);
        } else {
            mTitle = new String[mList_fragment.size()];
            mAdapter = new WillDoEventMapVPAdapter(getSupportFragmentManager(), mTitle, mList_fragment);//初始化adapter
            //2、关联
            mVp_content.setPageMargin(DensityUtils.dp2px(this, 10));
            mVp_content.setAdapter(mAdapter);
            mCirclePageIndicator.setViewPager(mVp_content);
            //3、数字指示器UI
            mCirclePageIndicator.setRadius(DensityUtils.dp2px(this, 3));
            mCirclePageIndicator.setBackgroundColor(getResources().getColor(R.color.BgGray_f7f7f7));
            mCirclePageIndicator.setPageColor(getResources().getColor(R.color.bgGray_bbbed6));//未选中的颜色
            mCirclePageIndicator.setFillColor(getResources().getColor(R.color.BgBlue_303b8a));//选中的颜色
            mCirclePageIndicator.setStrokeColor(getResources().getColor(R.color.bgGray_bbbed6));//边线颜色
            mCirclePageIndicator.setStrokeWidth(1);
            mCirclePageIndicator.setVisibility(View.VISIBLE);
            //4、判断
            mCardView.setVisibility(View.VISIBLE);
        }
    }
}
