/*
 * Turns each View click into a call on the shared Listener, passing the callbackId fixed at
 * construction so that one listener can tell which bound view fired.
 */
package com.dalsario.allmelo.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    public final Listener listener;
    public final int callbackId;
    
    public OnClickListener(final Listener listener, final int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    
    @Override
    public void onClick(final View view) {
        this.listener._internalCallbackOnClick(this.callbackId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int callbackId, final View view);
    }
}
