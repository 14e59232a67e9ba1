/*
 * Adapter contract giving view type count, holder class per position, per-type enabled flag.
 */
package com.telletra.video.adapter;

public interface TAdapterDelegate
{

    public int getViewTypeCount();

    public Class<? extends TViewHolder> viewHolderAtPosition(int position);

    public boolean enabled(int ViewType);
}
