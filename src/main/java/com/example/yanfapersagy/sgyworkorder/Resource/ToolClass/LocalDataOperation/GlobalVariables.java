/*
 * Persists Java-serialized objects as files in the app's internal files directory, and keeps
 * offline queues of pending check submissions and saved work orders there. A lazily created
 * singleton owns three single-thread executors, and each queue's read-modify-write work goes to
 * its own executor, so updates to one list file run one after another instead of interleaving.
 * Queue file paths join FILEDIR, Constant.user_id and a key from LocalDataOperation, which gives
 * each user id separate files. Readers get results through ModelInterface.sendModel on the
 * executor thread. Serialization failures are logged and swallowed, and a failed restore returns
 * null.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Request.RequestSaveEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus.PersonCenterEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ConfigFile;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class GlobalVariables {

    /**
     * volatile lets the double-checked locking in getInstance see only a fully constructed
     * instance.
     */
    private static volatile GlobalVariables mGlobalVariables = null;

    /**
     * Creates a four-thread pool on the first call and returns that same pool afterwards. It is
     * separate from the three single-thread executors, so work submitted here can run in parallel.
     */
    public ExecutorService getExecutorLitePal() {
        if (singleExecutorLitePal == null) {
            singleExecutorLitePal = Executors.newFixedThreadPool(4);
        }
        return singleExecutorLitePal;
    }

    private ExecutorService singleExecutorLitePal;

    /**
     * Each executor keeps one group of file operations in order: order-content submissions,
     * pending checks, and offline saved orders.
     */
    private GlobalVariables() {
        singleExecutorForAllNeedSubmitOrderContent = Executors.newSingleThreadExecutor();
        singleExecutorForAllNeedSubmitCheck = Executors.newSingleThreadExecutor();
        singleExecutorForAllNeedSaveOrder = Executors.newSingleThreadExecutor();
    }

    /**
     * Evaluated at class load, so MyApplication's context must already exist when GlobalVariables
     * is first touched. It ends with a separator so that file names can be appended directly.
     */
    public static final String FILEDIR = MyApplication.getContext().getFilesDir().getAbsolutePath() + File.separator;
    private static OrderContentItem orderContentItem;

    public static GlobalVariables getInstance() {
        if (mGlobalVariables == null) {
            synchronized (GlobalVariables.class) {
                if (mGlobalVariables == null) {
                    mGlobalVariables = new GlobalVariables();
                }
            }
        }
        return mGlobalVariables;
    }

    /**
     * Writes on the caller's thread, unlike the queue methods below. objectName is relative to
     * FILEDIR.
     */
    public void setOrderContentItem(OrderContentItem orderContentItem, String objectName) {
        saveObject(FILEDIR + objectName, orderContentItem);
    }

    public OrderContentItem getOrderContentItem(String objectName) {
        return (OrderContentItem) restoreObject(FILEDIR + objectName);
    }

    public static final String TAG = "NewGlobalVariables";

    /**
     * objectName is a full path here, so callers prepend FILEDIR themselves. The file is
     * overwritten on each call. An IOException, including NotSerializableException for an object
     * that is not Serializable, is only logged, so the caller never learns that a write failed.
     */
    public void saveObject(String objectName, Object saveObject) {
        File file = new File(objectName);
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(saveObject);
        } catch (IOException e) {
            Log.e(TAG, "save Exception1");
            e.printStackTrace();
        } finally {
            // Closing oos also closes fos beneath it, so the second close has no further effect.
            try {
                if (oos != null) {
                    oos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "save Exception2");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when the file is absent and when reading fails, for example on a corrupt
     * file or a ClassNotFoundException, which the broad catch also covers. Callers cannot tell
     * these two cases apart.
     */
    public Object restoreObject(String objectName) {
        Object getObject = null;
        File file = new File(objectName);
        if (!file.exists()) return null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            getObject = ois.readObject();
        } catch (Exception e) {
            Log.e(TAG, "restore Exception1");
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "restore Exception2");
                e.printStackTrace();
            }
        }
        return getObject;
    }

    /**
     * The boolean result of delete is ignored.
     */
    public void deleteObjectFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    public ExecutorService singleExecutorForAllNeedSubmitOrderContent;

    /**
     * This file name has no user-id prefix, unlike the other queues. The result is null when the
     * file is missing or does not hold a List, and the cast is unchecked, so element types are not
     * verified.
     */
    public List<OrderContentModel> getOrderContentModelList() {
        Object o = restoreObject(FILEDIR + ConfigFile.CaCheString.AllNeedSubmitOrder.getName());
        return (o != null && o instanceof List) ? (List<OrderContentModel>) o : null;
    }

    public void deleteOrderContentModel(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            Object o = restoreObject(FILEDIR + ConfigFile.CaCheString.AllNeedSubmitOrder.getName());
            if (o != null && o instanceof List) {
                List<OrderContentModel> orderContentModels = (List<OrderContentModel>) o;
                if (!CommonUtils.IsNull(orderContentModels)) {
                    for (int i = 0; i < orderContentModels.size(); i++) {
                        if (orderContentModels.get(i) != null && orderId.equals(orderContentModels.get(i).orderId)) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the current user's pending-check list on the caller's thread. The result is null when
     * the file is missing or does not hold a List.
     */
    public List<RequestSaveEventBean> getRequestSaveEventBeanList() {
        Object o = restoreObject(FILEDIR + Constant.user_id + LocalDataOperation.getInstance().ALL_NEED_SUBMIT_CHECK);
        return (o != null && o instanceof List) ? (List<RequestSaveEventBean>) o : null;
    }

    public ExecutorService singleExecutorForAllNeedSubmitCheck;

    /**
     * Upserts onto the pending-check file through singleExecutorForAllNeedSubmitCheck, so this
     * method and deleteRequestSaveEventBean never interleave their read-modify-write steps. It
     * returns at once, and a null bean is ignored.
     */
    public void saveRequestSaveEventBean(RequestSaveEventBean requestSaveEventBean) {
        if (requestSaveEventBean != null) {
            singleExecutorForAllNeedSubmitCheck.submit(
                    new Runnable() {
                        @Override
                        public void run() {
                            List<RequestSaveEventBean> requestSaveEventBeans = getRequestSaveEventBeanList();
                            // When no file exists yet, a new list holding only this bean is
                            // started.
                            if (requestSaveEventBeans == null) {
                                requestSaveEventBeans = new ArrayList<>();
                                requestSaveEventBeans.add(requestSaveEventBean);
                                GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id + LocalDataOperation.getInstance().ALL_NEED_SUBMIT_CHECK, requestSaveEventBeans);
                            } else {
                                // A bean with an eventId replaces the first stored entry that has
                                // the same eventId. For example, stored [A(e1), B(e2)] plus B'(e2)
                                // gives [A, B'], while C(e3) gives [A, B, C]. A bean with no
                                // eventId is always appended, so saving it again adds a second
                                // copy.
                                if (!TextUtils.isEmpty(requestSaveEventBean.eventId)) {
                                    boolean needChange = false;
                                    for (int i = 0, size = requestSaveEventBeans.size(); i < size; i++) {
                                        // Matching calls equals on the new bean's eventId, so
                                        // stored entries with a null eventId never match.
                                        if (!TextUtils.isEmpty(requestSaveEventBean.eventId) && requestSaveEventBean.eventId.equals(requestSaveEventBeans.get(i).eventId)) {
                                            requestSaveEventBeans.set(i, requestSaveEventBean);
                                            needChange = true;
                                            break;
                                        }
                                    }
                                    if (!needChange) {
                                        requestSaveEventBeans.add(requestSaveEventBean);
                                    }
                                    GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id + LocalDataOperation.getInstance().ALL_NEED_SUBMIT_CHECK, requestSaveEventBeans);
                                } else {
                                    requestSaveEventBeans.add(requestSaveEventBean);
                                    GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id + LocalDataOperation.getInstance().ALL_NEED_SUBMIT_CHECK, requestSaveEventBeans);
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Reads the current user's saved-order list. It is called only from tasks on
     * singleExecutorForAllNeedSaveOrder.
     */
    private List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBean() {
        Object o = GlobalVariables.getInstance().restoreObject(FILEDIR + Constant.user_id + LocalDataOperation.getInstance().ALL_NEED_SUBMIT_ORDER);
        return (o != null && o instanceof List) ? (List<GetCheckAssignExecuteListBean>) o : null;
    }

    /**
     * Reads and writes of offline orders share this executor, so a read submitted after a save
     * sees that save's result.
     */
    public ExecutorService singleExecutorForAllNeedSaveOrder;

    /**
     * The list, which may be null, is delivered on the executor thread and not the main thread.
     */
    public void getCheckAssignExecuteListBeanSubmit(ModelInterface modelInterface) {
        singleExecutorForAllNeedSaveOrder.submit(() -> {
            List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBeans = getCheckAssignExecuteListBean();
            if (modelInterface != null) {
                modelInterface.sendModel(getCheckAssignExecuteListBeans);
            }
        });
    }

    /**
     * Content files are named FILEDIR + user id + orderId, the same path that
     * saveOfflineOrderContent and the two-argument saveOfflineOrderList write. sendModel(null) is
     * sent when the file is missing or holds another type, so a non-null callback is always
     * invoked.
     */
    public void getOffLineOrderContent(String orderId, ModelInterface modelInterface) {
        singleExecutorForAllNeedSaveOrder.submit(() -> {
            Object o = GlobalVariables.getInstance().restoreObject(FILEDIR + Constant.user_id + orderId);
            if (o != null && o instanceof OrderContentItem) {
                if (modelInterface != null) {
                    modelInterface.sendModel((OrderContentItem) o);
                }
            } else if (modelInterface != null) {
                modelInterface.sendModel(null);
            }
        });
    }

    /**
     * Appends without checking for an existing entry, so saving the same order twice lists it
     * twice. orderContentItem and its workOrder must be non-null, because their orderId names the
     * content file, which is written after the list file.
     */
    public void saveOfflineOrderList(GetCheckAssignExecuteListBean getCheckAssignExecuteListBean, OrderContentItem orderContentItem) {
        if (getCheckAssignExecuteListBean != null) {
            singleExecutorForAllNeedSaveOrder.submit(() -> {
                List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBeans = getCheckAssignExecuteListBean();
                if (getCheckAssignExecuteListBeans == null) {
                    getCheckAssignExecuteListBeans = new ArrayList<>();
                }
                getCheckAssignExecuteListBeans.add(getCheckAssignExecuteListBean);
                GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id + LocalDataOperation.getInstance().ALL_NEED_SUBMIT_ORDER, getCheckAssignExecuteListBeans);
                GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id + orderContentItem.workOrder.orderId, orderContentItem);
            });
        }
    }

    /**
     * Replaces the whole stored list with the given one and does not merge with it.
     */
    public void saveOfflineOrderList(List<GetCheckAssignExecuteListBean> getCheckAssignExecuteListBean) {
        if (getCheckAssignExecuteListBean != null) {
            singleExecutorForAllNeedSaveOrder.submit(() -> {
                GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id + LocalDataOperation.getInstance().ALL_NEED_SUBMIT_ORDER, getCheckAssignExecuteListBean);
            });
        }
    }

    /**
     * Overwrites only the content file for this order's orderId and leaves the order list
     * unchanged.
     */
    public void saveOfflineOrderContent(OrderContentItem orderContentItem) {
        if (orderContentItem != null) {
            singleExecutorForAllNeedSaveOrder.submit(() -> {
                GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id + orderContentItem.workOrder.orderId, orderContentItem);
            });
        }
    }

    /**
     * Runs on the check executor after any saves queued before it. The caller supplies the
     * already-modified list, which replaces the stored file wholesale. A null list is written as a
     * serialized null, which later reads back as null.
     */
    public void deleteRequestSaveEventBean(RequestSaveEventBean removeRequestSaveEventBean, List<RequestSaveEventBean> changedRequestSaveEventBeanList) {
        singleExecutorForAllNeedSubmitCheck.submit(
                new Runnable() {
                    @Override
                    public void run() {
                        if (removeRequestSaveEventBean != null) {
                            // The matching draft entry is removed from preferences before the
                            // queue is rewritten.
                            deleteFromDraftForCheck(removeRequestSaveEventBean.draftCurrentTime);
                        }
                        GlobalVariables.getInstance().saveObject(FILEDIR + Constant.user_id +
                                LocalDataOperation.getInstance().ALL_NEED_SUBMIT_CHECK, changedRequestSaveEventBeanList);
                    }
                }
        );
    }

    /**
     * A currentTime of 0 means there is no draft timestamp, so nothing is removed. The draft set
     * is keyed by Constant.person_id plus a string resource, and it needs a live Activity for its
     * Context and resources, so the step is skipped when getLastActivity returns null.
     */
    private void deleteFromDraftForCheck(long currentTime) {
        if (currentTime != 0) {
            Activity lastActivity = MyApplication.getInstance().getLastActivity();
            if (lastActivity != null) {
                Set<String> collection = PreferencesUtility.getInstance(lastActivity).getCollection(Constant.person_id + lastActivity.getResources().getString(R.string.str_common_new_event));
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    String next = (String) iterator.next();
                    // Matching is by substring. Every entry containing the decimal digits of the
                    // timestamp is removed, so a time of 12345 also removes an entry containing
                    // 123456.
                    if(next.contains(currentTime+"")){
                        iterator.remove();
                    }
                }
                PreferencesUtility.getInstance(lastActivity).setSetToSet(Constant.person_id + lastActivity.getResources().getString(R.string.str_common_new_event), collection);
                // Posted from the executor thread so that subscribers learn the drafts have
                // changed.
                EventBus.getDefault().post(new PersonCenterEventBus().setDraftChanged(true));
            }
        }
    }
}
