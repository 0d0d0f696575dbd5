/*
 * Assigns the results fragment's views from the inflated layout by id and clears them again in
 * unbind. ButterKnife.bind(this, view) in onCreateView constructs it.
 */
package com.ralvatec.easysign.passaggi.results;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class PassaggiResultsFragment_ViewBinding implements Unbinder {
  private PassaggiResultsFragment target;

  @UiThread
  public PassaggiResultsFragment_ViewBinding(PassaggiResultsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.eventTitleText = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitleText'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.searchQueryText = Utils.findRequiredViewAsType(source, R.id.search_query_text, "field 'searchQueryText'", TextView.class);
    target.resultsCounterText = Utils.findRequiredViewAsType(source, R.id.results_counter, "field 'resultsCounterText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.results_container, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassaggiResultsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.eventTitleText = null;
    target.backButton = null;
    target.searchQueryText = null;
    target.resultsCounterText = null;
    target.recyclerView = null;
  }
}
