package com.pelvolia.book.view;

/**
 * Called after the gallery has moved to a new position.
 */
public interface OnGalleryChangeListener {
    /**
     * 图册改变后触发动作
     *
     * @param position 当前改变的位置
     */
    public void onGalleryChange(int position);
}
