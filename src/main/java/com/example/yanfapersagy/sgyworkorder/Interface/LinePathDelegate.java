/*
 * Abstract base that adds nothing, so subclasses must implement all three touch callbacks.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public abstract class LinePathDelegate implements LinePathInterface {

}
