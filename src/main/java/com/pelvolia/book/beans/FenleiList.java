package com.pelvolia.book.beans;

/**
 * 分类下的书目一页
 */
public class FenleiList {
}
