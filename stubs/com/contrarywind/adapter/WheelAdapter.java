/*
 * Stand-in for contrarywind WheelView's WheelAdapter: the items a WheelView shows, each drawn as
 * the text of getItem(index).
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
