package com.example.yanfapersagy.sgyworkorder.Interface;

public interface BaseViewModelInterface {


    /**
     * The payload is untyped, so the implementer must cast it itself.
     */
    void SendDircetive(String title, Object  object);

    /**
     * A load callback that can be passed where a SimpleDelegate is expected.
     */
    interface BaseViewModelBackResult extends SimpleDelegate {
        void onLoadSuccess(Object object);

        @Override
        default void success(Object object) {
            onLoadSuccess(object);
        }
    }
}
