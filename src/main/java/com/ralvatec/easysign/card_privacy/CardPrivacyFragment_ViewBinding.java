/*
 * Binds each of CardPrivacyFragment's ten view fields to its view id under the given root view,
 * and nulls all ten in unbind. findRequiredViewAsType throws if an id is missing from the layout
 * or has a different view type, and the message names the field. The binding has to be made after
 * the fragment's layout is inflated, which onCreateView does by calling ButterKnife.bind(this,
 * view) right after inflating.
 */
package com.ralvatec.easysign.card_privacy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvatec.easysign.R;

public class CardPrivacyFragment_ViewBinding implements Unbinder {
  private CardPrivacyFragment target;

  @UiThread
  public CardPrivacyFragment_ViewBinding(CardPrivacyFragment target, View source) {
    // source is the inflated fragment view, not the activity window, so only views inside
    // fragment_privacy can be found.
    this.target = target;

    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title_text, "field 'eventTitle'", TextView.class);
    target.takeCardLayout = Utils.findRequiredViewAsType(source, R.id.take_card_layout, "field 'takeCardLayout'", RelativeLayout.class);
    target.takeSignatureLayout = Utils.findRequiredViewAsType(source, R.id.take_signature_layout, "field 'takeSignatureLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.apply_button, "field 'applyButton'", Button.class);
    target.firstPreview = Utils.findRequiredViewAsType(source, R.id.first_preview, "field 'firstPreview'", ImageView.class);
    target.secondPreview = Utils.findRequiredViewAsType(source, R.id.second_preview, "field 'secondPreview'", ImageView.class);
    target.acquisitionText = Utils.findRequiredViewAsType(source, R.id.acquisition_text, "field 'acquisitionText'", TextView.class);
    target.dropDownMenuLayout = Utils.findRequiredViewAsType(source, R.id.drop_down_menu_layout, "field 'dropDownMenuLayout'", RelativeLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPrivacyFragment target = this.target;
    // unbind works once: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTitle = null;
    target.takeCardLayout = null;
    target.takeSignatureLayout = null;
    target.backButton = null;
    target.applyButton = null;
    target.firstPreview = null;
    target.secondPreview = null;
    target.acquisitionText = null;
    target.dropDownMenuLayout = null;
    target.dropDownMenu = null;
  }
}
