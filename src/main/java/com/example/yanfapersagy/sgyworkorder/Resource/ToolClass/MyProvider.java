package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import androidx.core.content.FileProvider;

/**
 * FileProvider
 * 我们需要的图片、文件等都需要转成Uri对象供打开相机图库等第三方应用程序使用
 */
public class MyProvider extends FileProvider {
}
