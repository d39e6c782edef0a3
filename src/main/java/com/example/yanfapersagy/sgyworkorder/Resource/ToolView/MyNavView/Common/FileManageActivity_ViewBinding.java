/*
 * Binds the file selector view in an activity's layout to that activity's field, and clears it
 * again on unbind. The one-argument constructor looks the view up from the window's decor view.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yanfapersagy.sgyworkorder.R;
import com.hz.android.fileselector.FileSelectorView;

public class FileManageActivity_ViewBinding implements Unbinder {
  private FileManageActivity target;

  public FileManageActivity_ViewBinding(FileManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileManageActivity_ViewBinding(FileManageActivity target, View source) {
    this.target = target;

    target.fileSelectorView = Utils.findRequiredViewAsType(source, R.id.file_selector_view, "field 'fileSelectorView'", FileSelectorView.class);
  }

  @Override
  public void unbind() {
    FileManageActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileSelectorView = null;
  }
}
