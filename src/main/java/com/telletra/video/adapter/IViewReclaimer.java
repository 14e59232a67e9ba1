/*
 * Single-method contract that receives a View handed back for reclaiming.
 */
package com.telletra.video.adapter;

import android.view.View;

public interface IViewReclaimer
{

    public void reclaimView(View convertView);
}
