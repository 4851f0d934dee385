/*
 * callBack hands over loaded data of type T, and loadFinish reports that loading has ended.
 */
package com.pelvolia.book.utils;

public interface DataCallBack<T> {

	void callBack(T data);

	void loadFinish();
}
