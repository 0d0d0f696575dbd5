/*
 * Binds the event list's continue button and recycler view into EventListFragment, and releases
 * them in unbind. The constructor needs the fragment's inflated view as source.
 */
package com.ralvatec.easysign.main.events;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class EventListFragment_ViewBinding implements Unbinder {
  private EventListFragment target;

  @UiThread
  public EventListFragment_ViewBinding(EventListFragment target, View source) {
    this.target = target;

    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
    // If either lookup throws, the fields after it stay unset; the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.event_list_container, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.continueButton = null;
    target.recyclerView = null;
  }
}
