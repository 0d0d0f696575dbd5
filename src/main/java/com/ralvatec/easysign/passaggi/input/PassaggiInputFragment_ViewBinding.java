/*
 * Binds the four views of the passaggi search page into PassaggiInputFragment: the back button,
 * the search layout, the event title and the text input. It is built with the fragment's inflated
 * view and undone by unbind, which throws if it runs twice.
 */
package com.ralvatec.easysign.passaggi.input;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class PassaggiInputFragment_ViewBinding implements Unbinder {
  private PassaggiInputFragment target;

  @UiThread
  public PassaggiInputFragment_ViewBinding(PassaggiInputFragment target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    // search_layout is checked only as a RelativeLayout, so any subclass such as
    // RelativeLayoutWithListener also passes.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitle'", TextView.class);
    // The input must be an EditText; the lookup throws otherwise, naming inputView.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassaggiInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.backButton = null;
    target.searchLayout = null;
    target.eventTitle = null;
    target.inputView = null;
  }
}
