/*
 * An empty class that declares no fields or methods and holds no state.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ThreeLevelBuffer;

public class MImageLoader {
}
