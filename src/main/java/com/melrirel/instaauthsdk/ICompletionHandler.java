package com.melrirel.instaauthsdk;

public interface ICompletionHandler {

    //Called on completion, passing the resulting response
    void onResult(String response);
}
