/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PhotoView;

public class MyPhotoViewAttacher{
}
