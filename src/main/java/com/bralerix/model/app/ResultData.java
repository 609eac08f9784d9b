package com.bralerix.model.app;

/**
 * The answer of a content API request.
 */
public class ResultData<T> {
    public T data;

    public ResultData(T data) {
        this.data = data;
    }
}
