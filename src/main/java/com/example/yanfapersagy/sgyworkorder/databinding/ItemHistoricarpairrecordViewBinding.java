/*
 * Holds the five views of one history-record row, looked up by id once when bind is called. A
 * missing id fails at once with a NullPointerException that names the id's resource name, not
 * later at first use.
 */
package com.example.yanfapersagy.sgyworkorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.yanfapersagy.sgyworkorder.R;

/** Binding for layout item_historicarpairrecord_view. */
public class ItemHistoricarpairrecordViewBinding extends ViewDataBinding {
  public final View lvItem;

  public final TextView tvDaichuli;

  public final TextView tvPerson;

  public final TextView tvTime;

  public final TextView tvTitle;

  protected ItemHistoricarpairrecordViewBinding(View root) {
    super(root);
    this.lvItem = required(root, R.id.lv_item);
    this.tvDaichuli = required(root, R.id.tv_daichuli);
    this.tvPerson = required(root, R.id.tv_person);
    this.tvTime = required(root, R.id.tv_time);
    this.tvTitle = required(root, R.id.tv_title);
  }

  public static ItemHistoricarpairrecordViewBinding bind(View view) {
    return new ItemHistoricarpairrecordViewBinding(view);
  }

  private static <T extends View> T required(View root, int id) {
    // T follows the field the result is assigned to, so a view of the wrong type fails with a
    // ClassCastException in the constructor.
    T view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
