// Stand-in for the zbar camera QR scanner (com.zbar.lib, not served): the picture data a decoder reads; there is no decoder here, the app only declares a field of this type.
package com.zbar.lib.bitmap;

public abstract class LuminanceSource {
}
