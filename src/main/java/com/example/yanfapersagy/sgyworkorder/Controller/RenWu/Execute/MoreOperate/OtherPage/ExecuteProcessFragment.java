/*
 * Lists the execution records of the work order currently chosen in MyApplication
 * (nowChoseOrderContent.workOrder.woExecRecord). initView, run from onCreateView, sets the
 * no-content notice and creates the MediaManager. It then shows the empty state when there are no
 * records, or builds ExecuteProcessModel and binds its data_Array to the list through
 * CaoZuoJiLu_Adatper. The model's callback opens a PicDialog for "imageClick" and
 * CaoZuoJiLuDetailPage for "pointDetailClick". The MediaManager follows the fragment lifecycle: it
 * is stopped on pause, resumed on resume and released on destroy.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.CaoZuoJiLu_Adatper;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.ExecuteProcessModel;

import java.util.ArrayList;

/**
 * 执行流程
 */
public class ExecuteProcessFragment extends BaseFragment {

    /**
     * Created in initView and shared with the list adapter. The pause, resume and destroy hooks
     * all call it, so it must exist before they run.
     */
    private MediaManager mMediaManager;
    private ExecuteProcessModel my_ViewModel;

    /**
     * Set only when the host context implements OnFragmentInteractionListener, and cleared on
     * detach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    @BindView(R.id.mListView)
    MaintenanceDetails maintenanceDetails;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ExecuteProcessFragment() {
    }

    /**
     * Attaches an empty argument Bundle; no values are passed in.
     */
    public static ExecuteProcessFragment newInstance() {
        ExecuteProcessFragment fragment = new ExecuteProcessFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_execute_process, container, false);
        // Binding comes before initView, which uses the bound maintenanceDetails and layoutNodata.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any record playback when the fragment leaves the foreground.
        mMediaManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMediaManager.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player for good. The fragment does not recreate it after this.
        mMediaManager.release();
    }

    private void initView() {
        // The retry action is empty, so the exception view offers no reload.
        initShowExceptionView(maintenanceDetails, () -> {
        }).setNotice_noContent("暂无执行记录");
        // Must exist before setRepair, which hands it to the adapter.
        mMediaManager = new MediaManager(getMyActivity(), null);

        // A null or empty record list goes straight to the empty state, and no view model is
        // built.
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord == null || MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size() == 0) {
            setNodata();
        } else {
            initPage();
            setRepair();
        }
    }

    private void initPage() {
        // "imageClick" carries a String for the picture dialog. "pointDetailClick" carries an
        // ArrayList.
        my_ViewModel = new ExecuteProcessModel((name, params) -> {
            if (name.equals("imageClick")) {
                PicDialog picDialog = new PicDialog(getMyActivity(), (String) params, false);
                picDialog.show();
            }
            if (name.equals("pointDetailClick")) {
                Intent intent = new Intent(getMyActivity(), CaoZuoJiLuDetailPage.class);
                // The list reaches the detail page through the shared MyApplication field, not as
                // an intent extra.
                MyApplication.getSelf().pageConfirmResult = (ArrayList) params;
                startActivity(intent);
            }
        }, getMyActivity());
        // data_Array is checked right after construction, so the model must fill it during
        // construction.
        if (my_ViewModel.data_Array.size() < 1) {
            setNodata();
        }
    }

    private void setRepair() {
        // The list view and its adapter get the same data_Array instance.
        ArrayList<Universal_Cell_Class> myArray = my_ViewModel.data_Array;
        // 设置新的自定义adapter
        maintenanceDetails.init_Data(myArray, new CaoZuoJiLu_Adatper(my_ViewModel.data_Array, getMyActivity(), mMediaManager));
        // Hides the no-data layout so only the list is visible.
        layoutNodata.setVisibility(View.GONE);
        maintenanceDetails.setVisibility(View.VISIBLE);
    }

    private void setNodata() {
        mShowExceptionUIHelper.refreshUI(2);
    }

    /**
     * Forwards uri to the host when it registered as a listener; otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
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
        // Clears the bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }

    /**
     * Contract a host activity can implement to receive onButtonPressed calls.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
