package com.pelvolia.book.beans;

/**
 * 书评的回复列表
 */
public class Shuping_huifu {
}
