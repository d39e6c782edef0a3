/*
 * Contract for a view that shows progress, error, success, info and status messages, with show,
 * dismiss and a query for whether it is showing.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public interface IBaseView {

    public  void  showWithProgress();

    public  void  showErrorWithStatus(String error);

    public  void  showSuccessWithStatus(String  success);

    public  void  showInfoWithStatus(String  info);

    public  void dismiss();

    public  void show();

    public  boolean isShowing();

    public  void  showWithStatus(String  info);
}
