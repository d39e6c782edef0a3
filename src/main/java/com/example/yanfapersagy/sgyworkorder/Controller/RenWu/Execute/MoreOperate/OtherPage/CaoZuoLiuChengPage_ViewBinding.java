/*
 * Connects the view fields of CaoZuoLiuChengPage to the views in its layout, and sends clicks on
 * seven of those views to the page's single onViewClicked handler. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor searches any root it is
 * given. Each id is looked up under that root, cast to the field's type and stored on the target.
 * The seven clickable views are also kept in this object's own fields so that unbind can remove
 * their listeners later. unbind may run only once: it clears every target field and every
 * listener, then marks the bindings as cleared.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class CaoZuoLiuChengPage_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here is what makes a second unbind call fail.
   */
  private CaoZuoLiuChengPage target;

  /**
   * This field and the six view fields below it hold the clickable views, so unbind can set their
   * click listeners to null without searching the layout again.
   */
  private View llTakePhotoView;

  private View llScanCodeView;

  private View btnBottomView;

  private View btnPreView;

  private View btnNextView;

  private View llNfcView;

  private View resumeTvView;

  /**
   * The decor view holds the inflated content only after setContentView has run, so this
   * constructor must be called after that; otherwise the required lookups below throw.
   */
  public CaoZuoLiuChengPage_ViewBinding(CaoZuoLiuChengPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaoZuoLiuChengPage_ViewBinding(final CaoZuoLiuChengPage target, View source) {
    this.target = target;

    // This one local is reused for each clickable view: it is found, cast and stored on the
    // target, then kept here and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, if the id is missing under source or the view has another type. One missing id
    // therefore stops the whole binding.
    target.view_control = Utils.findRequiredViewAsType(source, R.id.view_control, "field 'view_control'", RelativeLayout.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto, "field 'tvTakePhoto'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvCaozuoSecond = Utils.findRequiredViewAsType(source, R.id.caozuo_second_tv, "field 'tvCaozuoSecond'", TextView.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_takePhoto, "field 'ivTakePhoto'", ImageView.class);
    // Clickable views use findRequiredView and castView as two separate steps, because the uncast
    // View is also kept for unbind and its error text names the click method as well.
    view = Utils.findRequiredView(source, R.id.ll_takePhoto, "field 'llTakePhoto' and method 'onViewClicked'");
    target.llTakePhoto = Utils.castView(view, R.id.ll_takePhoto, "field 'llTakePhoto'", LinearLayout.class);
    llTakePhotoView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the page has
        // to tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tv_scanCode, "field 'tvScanCode'", TextView.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scanCode, "field 'ivScanCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scanCode, "field 'llScanCode' and method 'onViewClicked'");
    target.llScanCode = Utils.castView(view, R.id.ll_scanCode, "field 'llScanCode'", LinearLayout.class);
    llScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // The layout id caoZuoLiuChengBut is bound to the field btn_bottom, so the id and the field
    // name differ.
    view = Utils.findRequiredView(source, R.id.caoZuoLiuChengBut, "field 'btn_bottom' and method 'onViewClicked'");
    target.btn_bottom = Utils.castView(view, R.id.caoZuoLiuChengBut, "field 'btn_bottom'", TextView.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv_steps = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'mRv_steps'", RecyclerView.class);
    target.tvObjName = Utils.findRequiredViewAsType(source, R.id.tv_objName, "field 'tvObjName'", TextView.class);
    target.tv_nfc = Utils.findRequiredViewAsType(source, R.id.tv_nfc, "field 'tv_nfc'", TextView.class);
    target.tvObjCode = Utils.findRequiredViewAsType(source, R.id.tv_objCode, "field 'tvObjCode'", TextView.class);
    // btn_pre and btn_next are ImageButtons, unlike the TextView and LinearLayout click targets
    // above; a view of another type under these ids would throw during the cast.
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btn_pre' and method 'onViewClicked'");
    target.btn_pre = Utils.castView(view, R.id.btn_pre, "field 'btn_pre'", ImageButton.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", ImageButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.iv_order_photo = Utils.findRequiredViewAsType(source, R.id.iv_order_photo, "field 'iv_order_photo'", ImageView.class);
    target.iv_order_scan = Utils.findRequiredViewAsType(source, R.id.iv_order_scan, "field 'iv_order_scan'", ImageView.class);
    target.iv_order_nfc = Utils.findRequiredViewAsType(source, R.id.iv_order_nfc, "field 'iv_order_nfc'", ImageView.class);
    target.error_state_linear = Utils.findRequiredViewAsType(source, R.id.error_state_linear, "field 'error_state_linear'", LinearLayout.class);
    target.error_state_iv = Utils.findRequiredViewAsType(source, R.id.error_state_iv, "field 'error_state_iv'", ImageView.class);
    target.error_state_tv = Utils.findRequiredViewAsType(source, R.id.error_state_tv, "field 'error_state_tv'", TextView.class);
    target.normal_state = Utils.findRequiredViewAsType(source, R.id.normal_state, "field 'normal_state'", TextView.class);
    target.ll_object_select = Utils.findRequiredViewAsType(source, R.id.ll_object_select, "field 'll_object_select'", RelativeLayout.class);
    target.caozuoliucheng_relative = Utils.findRequiredViewAsType(source, R.id.caozuoliucheng_relative, "field 'caozuoliucheng_relative'", RelativeLayout.class);
    target.working_time_ll = Utils.findRequiredViewAsType(source, R.id.working_time_ll, "field 'working_time_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_nfc, "field 'll_nfc' and method 'onViewClicked'");
    target.ll_nfc = Utils.castView(view, R.id.ll_nfc, "field 'll_nfc'", LinearLayout.class);
    llNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.working_time_tv = Utils.findRequiredViewAsType(source, R.id.working_time_tv, "field 'working_time_tv'", TextView.class);
    target.pauseFl = Utils.findRequiredViewAsType(source, R.id.pause_fl, "field 'pauseFl'", FrameLayout.class);
    // resume_tv is the last clickable view; it sits inside the layout that pause_fl points to only
    // if the layout nests it there, which this code does not check.
    view = Utils.findRequiredView(source, R.id.resume_tv, "field 'resumeTv' and method 'onViewClicked'");
    target.resumeTv = Utils.castView(view, R.id.resume_tv, "field 'resumeTv'", TextView.class);
    resumeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.batchChooseTv = Utils.findRequiredViewAsType(source, R.id.tv_batch_choose, "field 'batchChooseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CaoZuoLiuChengPage target = this.target;
    // A second unbind call throws instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is reset, so even a partial unbind counts as done.
    this.target = null;

    // Nulling the view fields lets the page drop its references to the view tree once it is
    // unbound; any later access to these fields on the page will hit null.
    target.view_control = null;
    target.tvTakePhoto = null;
    target.root = null;
    target.tvCaozuoSecond = null;
    target.ivTakePhoto = null;
    target.llTakePhoto = null;
    target.tvScanCode = null;
    target.ivScanCode = null;
    target.llScanCode = null;
    target.llBottom = null;
    target.btn_bottom = null;
    target.mRv_steps = null;
    target.tvObjName = null;
    target.tv_nfc = null;
    target.tvObjCode = null;
    target.btn_pre = null;
    target.btn_next = null;
    target.iv_state = null;
    target.iv_order_photo = null;
    target.iv_order_scan = null;
    target.iv_order_nfc = null;
    target.error_state_linear = null;
    target.error_state_iv = null;
    target.error_state_tv = null;
    target.normal_state = null;
    target.ll_object_select = null;
    target.caozuoliucheng_relative = null;
    target.working_time_ll = null;
    target.ll_nfc = null;
    target.working_time_tv = null;
    target.pauseFl = null;
    target.resumeTv = null;
    target.batchChooseTv = null;

    // Each listener captured the target, so a view still holding its listener would keep the page
    // reachable; removing the listeners ends that link.
    llTakePhotoView.setOnClickListener(null);
    llTakePhotoView = null;
    llScanCodeView.setOnClickListener(null);
    llScanCodeView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llNfcView.setOnClickListener(null);
    llNfcView = null;
    resumeTvView.setOnClickListener(null);
    resumeTvView = null;
  }
}
