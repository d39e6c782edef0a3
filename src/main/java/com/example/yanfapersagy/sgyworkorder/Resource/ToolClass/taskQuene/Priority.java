/*
 * Task priority levels; compareTo runs higher ordinals first, so declaration order matters.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.taskQuene;

/**
 *
 * 优先级
 */
public enum Priority {
    LOW,DEFAULT,HIGH,Immediately
}
