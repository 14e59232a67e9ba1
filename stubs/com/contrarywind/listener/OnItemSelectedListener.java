/*
 * Stand-in for contrarywind WheelView's OnItemSelectedListener: told the index the wheel has come
 * to rest on after the user moved it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
