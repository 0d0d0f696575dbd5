/*
 * Binds the four views of an event row to the holder's fields by resource id, and unbind clears
 * them again. The constructor runs first, and unbind may run only once, since a second call
 * throws.
 */
package com.ralvatec.easysign.main.events;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class EventListAdapter$EventHolder_ViewBinding implements Unbinder {
  private EventListAdapter.EventHolder target;

  @UiThread
  public EventListAdapter$EventHolder_ViewBinding(EventListAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or the view
    // has another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'subject'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.root = null;
    target.date = null;
    target.subject = null;
    target.city = null;
  }
}
