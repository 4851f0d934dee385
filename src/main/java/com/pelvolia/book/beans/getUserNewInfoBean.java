/*
 * Holds status and message strings plus a nested body of profile values. Every value, including
 * numeric-looking ones such as rank and experience, is a String and must be parsed before
 * arithmetic.
 */
package com.pelvolia.book.beans;

/**
 * @Description 更新用户信息接收bean getUserNewInfoBean
 */
public class getUserNewInfoBean {
    public String ret;
    public String msg;
    public body body;
    public class body{
        public String nickname;
        public String rank;
        public String experience;
        public String total_needs_experience;
        public String remain;
        public String integral;
        public String is_baoyue;
    }
}
