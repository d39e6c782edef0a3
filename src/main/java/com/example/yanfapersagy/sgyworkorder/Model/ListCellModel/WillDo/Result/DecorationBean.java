package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

/**
 * 修饰Bean
 */
public class DecorationBean {
    /**
     * guid	资源id	string
     url	资源url	string
     */
    public String guid;
    /**
     * Paired with guid above, and either may be null when not set.
     */
    public String url;
}
