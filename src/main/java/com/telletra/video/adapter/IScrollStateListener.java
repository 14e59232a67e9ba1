/*
 * Callback contract with two no-argument methods, onImmutable and reclaim.
 */
package com.telletra.video.adapter;

public interface IScrollStateListener
{

    public void onImmutable();

    public void reclaim();
}
