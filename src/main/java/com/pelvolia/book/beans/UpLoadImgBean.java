/*
 * Holds status and message strings, plus a nested body whose only field is the headimg string.
 */
package com.pelvolia.book.beans;

/**
 * @Description 头像上传信息接收bean
 * UpLoadImgBean
 *
 */
public class UpLoadImgBean {
    public String ret;
    public String msg;
    public body body;

    public class body {
        public String headimg;
    }
}
