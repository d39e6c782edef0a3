/*
 * Connects eight views of the asset management page layout, six button layouts plus the image and
 * tip views, to the page's single onViewClicked handler, and removes those connections again in
 * unbind. The constructor looks up each view in the given source view and attaches a listener that
 * passes on the tapped view, so the handler must tell the views apart by the view it receives.
 * unbind may run only once after construction; a second call throws.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;

public class Asset_Management_Page_ViewBinding implements Unbinder {
  /**
   * Page that receives every forwarded click; unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  private Asset_Management_Page target;

  private View buttonLayout1View;

  private View buttonLayout2View;

  private View buttonLayout3View;

  private View buttonLayout4View;

  private View buttonLayout5View;

  private View buttonLayout6View;

  private View imageView;

  private View tipView;

  public Asset_Management_Page_ViewBinding(final Asset_Management_Page target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, so the page layout must
    // contain all eight ids; the quoted text only names the binding in that error message.
    buttonLayout1View = Utils.findRequiredView(source, R.id.buttonLayout1, "method 'onViewClicked'");
    // The debouncing listener filters rapid repeat taps before doClick runs, and passes the tapped
    // view on unchanged.
    buttonLayout1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    buttonLayout2View = Utils.findRequiredView(source, R.id.buttonLayout2, "method 'onViewClicked'");
    buttonLayout2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    buttonLayout3View = Utils.findRequiredView(source, R.id.buttonLayout3, "method 'onViewClicked'");
    buttonLayout3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    buttonLayout4View = Utils.findRequiredView(source, R.id.buttonLayout4, "method 'onViewClicked'");
    buttonLayout4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    buttonLayout5View = Utils.findRequiredView(source, R.id.buttonLayout5, "method 'onViewClicked'");
    buttonLayout5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    buttonLayout6View = Utils.findRequiredView(source, R.id.buttonLayout6, "method 'onViewClicked'");
    buttonLayout6View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and tip views share the same handler as the six buttons.
    imageView = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    imageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tipView = Utils.findRequiredView(source, R.id.tip, "method 'onViewClicked'");
    tipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Asset_Management_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener captured the page, so clearing the listeners, not just the fields,
    // is what releases the page from these views.
    buttonLayout1View.setOnClickListener(null);
    buttonLayout1View = null;
    buttonLayout2View.setOnClickListener(null);
    buttonLayout2View = null;
    buttonLayout3View.setOnClickListener(null);
    buttonLayout3View = null;
    buttonLayout4View.setOnClickListener(null);
    buttonLayout4View = null;
    buttonLayout5View.setOnClickListener(null);
    buttonLayout5View = null;
    buttonLayout6View.setOnClickListener(null);
    buttonLayout6View = null;
    imageView.setOnClickListener(null);
    imageView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
