package com.example.yanfapersagy.sgyworkorder.Interface;

public interface BaseViewModelInterface {


    /**
     * The payload is untyped, so the implementer must cast it itself.
     */
    void SendDircetive(String title, Object  object);
}
