/*
 * Link between the location dialog and its target fragment: supplies the suggestions and receives
 * the chosen text.
 */
package com.ralvatec.easysign.dialogs;

import java.util.List;

public interface LocationDialogInterface {
    void setSelected(String location);
    List<String> getLocation();
}
